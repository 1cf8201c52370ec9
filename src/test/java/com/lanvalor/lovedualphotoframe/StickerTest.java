/*
 * Tests the editor's sticker layer by picking stickers through StickerSelectorListActivity and
 * reading pixels of the rendered layer around its centre, where each new sticker is expected to
 * land. Drags move a sticker, and its corner handles zoom, turn or remove it. Menu buttons and
 * save must hide the handles but keep the sticker, and a touch away from the stickers must move
 * the photo in imageView2.
 */
package com.lanvalor.lovedualphotoframe;

import static com.lanvalor.lovedualphotoframe.TestViews.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class StickerTest {

    // sticker3 is a blue square of 72 px in a 96 px image; sticker1 a pink heart.
    private static final int BLUE = 0xFF2196F3;
    private static final int PINK = 0xFFE91E63;
    private static final int REMOVE_RED = 0xFFD32F2F;

    private Dual_Frames_Activity activity;
    private View stickers;
    private float cx;
    private float cy;

    @Before
    public void openEditor() {
        activity = TestViews.openEditor();
        stickers = activity.findViewById(R.id.sticker_layout);
        cx = stickers.getWidth() / 2f;
        cy = stickers.getHeight() / 2f;
    }

    /** Opens the picker with the share button, taps the sticker at position and hands the result back. */
    private void pickSticker(int position) {
        // The request and its result are passed along by hand, because Robolectric records the
        // picker's start but does not run it.
        activity.findViewById(R.id.share).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickerSelectorListActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(200, request.requestCode);
        Activity picker = Robolectric.buildActivity(StickerSelectorListActivity.class, request.intent).setup().get();
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    private int pixel(float x, float y) {
        return TestViews.render(stickers).getPixel((int) x, (int) y);
    }

    @Test
    public void pickedStickersAppearSelectedAndMoveWhenDragged() {
        pickSticker(2);
        assertEquals(BLUE, pixel(cx, cy));
        // The centred 96 px image has its top-left corner at cx - 48, cy - 48. The point 15 px
        // further left must show the remove handle, so a new sticker starts out selected.
        assertEquals(REMOVE_RED, pixel(cx - 48 - 15, cy - 48));
        drag(stickers, cx, cy, cx + 60, cy);
        // Dragging 60 px to the right moves the 72 px square from cx - 36..cx + 36 to cx + 24..cx
        // + 96, so cx + 90 turns blue and cx - 30 no longer is.
        assertEquals(BLUE, pixel(cx + 90, cy));
        assertNotEquals(BLUE, pixel(cx - 30, cy));

        pickSticker(0);
        assertEquals(PINK, pixel(cx, cy));
        // The second sticker appears on top at the centre, and the first stays where it was
        // dragged.
        assertEquals(BLUE, pixel(cx + 90, cy));
    }

    @Test
    public void handlesZoomTurnAndRemoveTheSticker() {
        pickSticker(2);
        // Zoom handle at the bottom-right corner, dragged twice as far from the centre.
        drag(stickers, cx + 48, cy + 48, cx + 96, cy + 96);
        // Doubling the handle's distance from the centre doubles the scale, so the square grows to
        // 144 px and reaches cx + 72, which makes cx + 60 blue.
        assertEquals(BLUE, pixel(cx + 60, cy));
        // Remove handle at the top-left corner, now twice as far out.
        drag(stickers, cx - 96, cy - 96);
        assertNotEquals(BLUE, pixel(cx, cy));

        pickSticker(2);
        // Rotate handle at the top-right corner, turned by 45 degrees.
        drag(stickers, cx + 48, cy - 48, cx + 68, cy);
        // Going from -45 degrees to 0 degrees about the centre is a 45 degree turn. The square
        // becomes a diamond with |x| + |y| up to about 51, so cx + 45 lies inside it, while (30,
        // 30), which was inside the unturned square, now sums to 60 and lies outside.
        assertEquals(BLUE, pixel(cx + 45, cy));
        assertNotEquals(BLUE, pixel(cx + 30, cy + 30));
    }

    @Test
    public void menusTextAndSaveHideTheHandles() {
        for (int button : new int[]{R.id.frame11, R.id.effect, R.id.text, R.id.save}) {
            pickSticker(2);
            activity.findViewById(button).performClick();
            assertNotEquals(REMOVE_RED, pixel(cx - 48 - 15, cy - 48));
            assertEquals(BLUE, pixel(cx, cy));
        }
    }

    @Test
    public void aTouchAwayFromTheStickersMovesThePhoto() {
        pickSticker(2);
        // The drag moves 30 px right and 20 px down, and the expected translation equals that
        // offset, so the photo's matrix must start untranslated.
        drag(activity.findViewById(R.id.framely), 60, 250, 90, 270);
        float[] values = new float[9];
        ((ImageView) activity.findViewById(R.id.imageView2)).getImageMatrix().getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(20, values[Matrix.MTRANS_Y], 0.01);
    }
}
