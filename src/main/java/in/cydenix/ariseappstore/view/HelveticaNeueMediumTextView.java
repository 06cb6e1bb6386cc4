/*
 * Draws text in a medium-weight font bundled with the app. Each constructor first lets TextView
 * set itself up, then loads the font file from the app's assets and applies it.
 */
package in.cydenix.ariseappstore.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HelveticaNeueMediumTextView extends TextView {

    public HelveticaNeueMediumTextView(Context context){
        super(context);
        applyCustomFont();
    }

    public HelveticaNeueMediumTextView(Context context, AttributeSet attrs){
        super(context ,attrs);
        applyCustomFont();
    }

    public HelveticaNeueMediumTextView(Context context ,AttributeSet attrs , int defStyle){
        super(context,attrs,defStyle);
        applyCustomFont();
    }

    /**
     * Runs only after the super constructor, so getContext() already returns the view's context.
     * If the asset path does not match a bundled file, font loading fails.
     */
    private void applyCustomFont(){
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/helveticaneuemedium.ttf");
        setTypeface(customFont);
    }
}
