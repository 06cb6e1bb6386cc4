/*
 * Builds the bold and light HelveticaNeue text views through their Context and AttributeSet
 * constructor, then reads each view's typeface through Robolectric's ShadowTypeface font
 * description. The bold view must have the BOLD style and the light view the sans-serif-light
 * family.
 */
package in.cydenix.ariseappstore.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class HelveticaNeueTextViewTest {

    @Test
    public void boldAndLightViewsInflateWithTheirStyle() {
        // Layout inflation calls the Context and AttributeSet constructor.
        ShadowTypeface.FontDesc bold = shadowOf(new HelveticaNeueBoldTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build()).getTypeface()).getFontDescription();
        assertEquals(Typeface.BOLD, bold.getStyle());
        // For the light view only the family name is checked, not the style.
        ShadowTypeface.FontDesc light = shadowOf(new HelveticaNeueLightTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build()).getTypeface()).getFontDescription();
        assertEquals("sans-serif-light", light.getFamilyName());
    }
}
