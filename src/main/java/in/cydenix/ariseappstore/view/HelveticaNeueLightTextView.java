package in.cydenix.ariseappstore.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view in the system's light sans-serif; layout inflation uses the Context and AttributeSet
 * constructor.
 */
public class HelveticaNeueLightTextView extends TextView {
    public HelveticaNeueLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
