package in.cydenix.ariseappstore.view;

import android.widget.TextView;

/**
 * Only this package or subclasses can construct it; layout inflation needs a Context constructor,
 * which is absent.
 */
public class HelveticaNeueLightTextView extends TextView {
    protected HelveticaNeueLightTextView() {
        super(null);
    }
}
