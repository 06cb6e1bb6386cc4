package in.cydenix.ariseappstore.view;

import android.widget.TextView;

/**
 * Only this package or subclasses can construct it; layout inflation needs a Context constructor,
 * which is absent.
 */
public class HelveticaNeueBoldTextView extends TextView {
    protected HelveticaNeueBoldTextView() {
        super(null);
    }
}
