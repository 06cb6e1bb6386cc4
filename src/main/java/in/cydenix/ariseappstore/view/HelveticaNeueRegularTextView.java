/*
 * Draws text in a regular-weight font bundled with the app. Each of the three constructors lets
 * TextView initialise from its arguments, then reads the font file from assets and sets it as the
 * typeface.
 */
package in.cydenix.ariseappstore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HelveticaNeueRegularTextView extends TextView {
    public HelveticaNeueRegularTextView(Context context){
        super(context);
        applyCustomFont();
    }

    public HelveticaNeueRegularTextView(Context context , AttributeSet attrs){
        super(context , attrs);
        applyCustomFont();
    }

    public HelveticaNeueRegularTextView(Context context, AttributeSet attrs , int defStyle){
        super(context,attrs ,defStyle);
        applyCustomFont();
    }

    /**
     * Reads the font from the path relative to the assets folder, so the file name must match
     * exactly.
     */
    private void applyCustomFont(){
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(),"fonts/helveticaneueregular.ttf");
        setTypeface(customFont);
    }

    /**
     * Only delegates to TextView, so drawing is the same as the parent's.
     */
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
    }
}
