/*
 * Tests the editor's text tools, all reached through one hub dialog opened by the text button:
 * adding text, choosing among fifteen fonts, setting the size with a slider, and picking a colour
 * on a wheel and a brightness bar. Each result is read back from the txtlove view, and cancel must
 * leave it unchanged. Fonts are compared by rendering a sample, and colours are chosen by tapping
 * computed points.
 */
package com.lanvalor.lovedualphotoframe;

import static com.lanvalor.lovedualphotoframe.TestViews.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class TextToolsTest {

    private Dual_Frames_Activity activity;
    private TextView loveText;

    @Before
    public void openEditor() {
        activity = TestViews.openEditor();
        loveText = activity.findViewById(R.id.txtlove);
    }

    /** Opens the text hub and taps one of its options; returns the dialog that is then on top. */
    private Dialog openFromHub(int option) {
        activity.findViewById(R.id.text).performClick();
        Dialog hub = ShadowDialog.getLatestDialog();
        assertTrue(hub.isShowing());
        hub.findViewById(option).performClick();
        assertFalse(hub.isShowing());
        // Idling runs any work posted to the main looper, such as showing the option's own dialog,
        // so the latest dialog is the new one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void applyClosesTheHub() {
        // Apply opens nothing further, so the latest dialog is the closed hub itself.
        assertFalse(openFromHub(R.id.tapply).isShowing());
    }

    @Test
    public void addTextSetsTheFieldAndCancelKeepsIt() {
        Dialog dialog = openFromHub(R.id.addtxt);
        ((EditText) dialog.findViewById(R.id.edit)).setText("Forever");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Forever", loveText.getText().toString());

        dialog = openFromHub(R.id.addtxt);
        ((EditText) dialog.findViewById(R.id.edit)).setText("Never");
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals("Forever", loveText.getText().toString());

        // Pressing OK straight away must clear the text, so the edit field is expected to open
        // empty rather than holding Forever.
        openFromHub(R.id.addtxt).findViewById(R.id.ok).performClick();
        assertEquals("", loveText.getText().toString());
    }

    /**
     * Typefaces are compared by what they draw, since different fonts are expected to give
     * different pixels for the same text at the same size.
     */
    private static Bitmap sample(Typeface typeface) {
        Bitmap bitmap = Bitmap.createBitmap(160, 40, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(28);
        new Canvas(bitmap).drawText("Love Ag", 2, 30, paint);
        return bitmap;
    }

    @Test
    public void styleShowsFifteenFontsAndATapSetsIt() throws Exception {
        Dialog dialog = openFromHub(R.id.style);
        // The array is indexed 1 to 15 to match the style ids, and slot 0 is unused; each row is
        // compared with all earlier rows, 105 comparisons in all.
        Bitmap[] samples = new Bitmap[16];
        for (int i = 1; i <= 15; i++) {
            // The style ids are looked up by name on R.id through reflection, which throws if one
            // is missing.
            samples[i] = sample(((TextView) dialog.findViewById(R.id.class.getField("style" + i).getInt(null))).getTypeface());
            for (int j = 1; j < i; j++) {
                assertFalse("rows " + j + " and " + i + " share a font", samples[i].sameAs(samples[j]));
            }
        }
        dialog.findViewById(R.id.style7).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(sample(loveText.getTypeface()).sameAs(samples[7]));
    }

    @Test
    public void sizeSetsSliderPlusFifteenAndCancelKeepsIt() {
        Dialog dialog = openFromHub(R.id.size);
        ((SeekBar) dialog.findViewById(R.id.setting_font_seekbar)).setProgress(10);
        dialog.findViewById(R.id.bOk).performClick();
        // Progress 10 plus 15 gives 25 sp, which is converted to pixels with the screen's display
        // metrics to compare with getTextSize.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25, activity.getResources().getDisplayMetrics());
        assertEquals(expected, loveText.getTextSize(), 0.01);

        dialog = openFromHub(R.id.size);
        ((SeekBar) dialog.findViewById(R.id.setting_font_seekbar)).setProgress(40);
        dialog.findViewById(R.id.bCancel).performClick();
        assertEquals(expected, loveText.getTextSize(), 0.01);
    }

    /** Taps the wheel's ring at the given hue, then the bar at the given brightness. */
    private Dialog chooseColor(float hue, float brightness) {
        Dialog dialog = openFromHub(R.id.color);
        View wheel = dialog.findViewById(R.id.picker);
        View bar = dialog.findViewById(R.id.valuebar);
        double angle = Math.toRadians(hue);
        // The tap lands 0.44 of the wheel's width from its centre. Screen y grows downward, so
        // hues run clockwise; at 120 degrees, cos is -0.5 and sin is about 0.87, which puts the
        // tap left of and below the centre.
        float radius = wheel.getWidth() * 0.44f;
        float x = wheel.getWidth() / 2f + (float) (radius * Math.cos(angle));
        float y = wheel.getHeight() / 2f + (float) (radius * Math.sin(angle));
        drag(wheel, x, y);
        // x is the bar's width times 1 - brightness, so brightness 1 taps the left edge and 0.5
        // taps the middle.
        drag(bar, bar.getWidth() * (1 - brightness), bar.getHeight() / 2f);
        return dialog;
    }

    @Test
    public void colourWheelAndBarChooseTheColourThatOkSets() {
        chooseColor(120, 0.5f).findViewById(R.id.bok).performClick();
        // Hue 120 at full saturation and value 0.5 is the expected text colour.
        int green = Color.HSVToColor(new float[]{120, 1, 0.5f});
        assertEquals(green, loveText.getCurrentTextColor());

        chooseColor(240, 1).findViewById(R.id.bcancel).performClick();
        assertEquals(green, loveText.getCurrentTextColor());
    }
}
