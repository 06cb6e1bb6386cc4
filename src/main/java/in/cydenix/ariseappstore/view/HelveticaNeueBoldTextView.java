package in.cydenix.ariseappstore.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view in the bold style; layout inflation uses the Context and AttributeSet constructor.
 */
public class HelveticaNeueBoldTextView extends TextView {
    public HelveticaNeueBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
