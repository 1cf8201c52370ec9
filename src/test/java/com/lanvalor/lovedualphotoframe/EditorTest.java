/*
 * Drives the frame editor through its views under Robolectric and checks the results. The frame
 * list toggles and sets the background, and photo gestures change only their own image matrix.
 * Every effect thumbnail previews a distinct colour matrix, which a tap copies to both photos.
 * Dragging the text moves its margins. Numbered view and drawable ids are found by name through
 * reflection on the generated R classes.
 */
package com.lanvalor.lovedualphotoframe;

import static com.lanvalor.lovedualphotoframe.TestViews.drag;
import static com.lanvalor.lovedualphotoframe.TestViews.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * Native graphics give real bitmap pixels and real matrix maths, which the pixel and matrix checks
 * need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class EditorTest {

    private Dual_Frames_Activity activity;

    @Before
    public void openEditor() {
        // Each test starts from a freshly opened editor.
        activity = TestViews.openEditor();
    }

    private static int id(String name) throws Exception {
        // An id that does not exist throws, which fails the test instead of skipping that item.
        return R.id.class.getField(name).getInt(null);
    }

    private static int firstPixel(Drawable drawable) {
        // Drawables are compared by their top-left pixel, since the background and a newly loaded
        // drawable are different objects.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    @Test
    public void frameButtonTogglesTheListAndEachThumbnailSetsItsFrame() throws Exception {
        View frameButton = activity.findViewById(R.id.frame11);
        View list = activity.findViewById(R.id.leftMenuOptions);
        ImageView background = activity.findViewById(R.id.framebk);
        frameButton.performClick();
        frameButton.performClick();
        // Two clicks open and then close the list.
        assertEquals(View.GONE, list.getVisibility());
        for (int i = 1; i <= 19; i++) {
            frameButton.performClick();
            assertEquals("opened before frame " + i, View.VISIBLE, list.getVisibility());
            activity.findViewById(id("smlframe" + i)).performClick();
            assertEquals(View.GONE, list.getVisibility());
            int frame = R.drawable.class.getField("duallove" + i).getInt(null);
            // Each thumbnail must both close the list and put its own frame on the background.
            assertEquals("frame " + i, firstPixel(activity.getDrawable(frame)), firstPixel(background.getBackground()));
        }
    }

    @Test
    public void dragMovesAPhotoAndTwoFingersZoomAndTurnIt() {
        ImageView left = activity.findViewById(R.id.imageView2);
        ImageView right = activity.findViewById(R.id.imageView3);
        drag(left, 100, 100, 130, 110);
        float[] values = new float[9];
        left.getImageMatrix().getValues(values);
        // From an untouched photo, a drag of 30 by 10 px leaves only that translation.
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(10, values[Matrix.MTRANS_Y], 0.01);

        // The second finger goes from 100 px right of the first to 200 px below it: twice as far,
        // turned by 90 degrees.
        left.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        // Pointer index 1 is packed into the action's pointer bits to mark the second finger going
        // down.
        left.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 150, 50));
        left.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 50, 50, 250));
        float[] unit = {1, 0};
        left.getImageMatrix().mapVectors(unit);
        assertEquals(0, unit[0], 0.01);
        // A unit vector mapped through a double zoom and a quarter turn points straight up or down
        // with length 2; the sign is left open.
        assertEquals(2, Math.abs(unit[1]), 0.01);

        // Lifting the second finger keeps the zoom and turn; the first finger then drags on
        // from where it is.
        Matrix pinched = new Matrix(left.getImageMatrix());
        left.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 50, 250));
        left.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 50));
        pinched.postTranslate(10, 0);
        // Matrix equality checks all nine values, so the drag must add only the finger's 10 px.
        assertEquals(pinched, left.getImageMatrix());
        left.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60, 50));

        // The other photo keeps its own matrix.
        drag(right, 100, 100, 120, 100);
        right.getImageMatrix().getValues(values);
        // Identity plus 20 px across shows that the left photo's gestures did not reach the right
        // one.
        assertArrayEquals(new float[]{1, 0, 20, 0, 1, 0, 0, 0, 1}, values, 0.01f);
    }

    private static float[] colorMatrix(ImageView view) {
        ColorFilter filter = view.getColorFilter();
        if (filter == null) {
            // No filter stands for the original look.
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) filter).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void effectListPreviewsEachEffectAndAppliesTheTappedOneToBothPhotos() throws Exception {
        View effectButton = activity.findViewById(R.id.effect);
        View list = activity.findViewById(R.id.leftMenuOptions2);
        effectButton.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        effectButton.performClick();
        assertEquals(View.GONE, list.getVisibility());

        ImageView left = activity.findViewById(R.id.imageView2);
        ImageView right = activity.findViewById(R.id.imageView3);
        // There are 23 entries, the original and 22 effects, and the original's entry is null.
        float[][] previews = new float[23][];
        for (int i = 0; i < 23; i++) {
            ImageView thumbnail = activity.findViewById(id(i == 0 ? "ef_original" : "ef" + i));
            previews[i] = colorMatrix(thumbnail);
            for (int j = 0; j < i; j++) {
                // Every pair of thumbnails must differ, so no effect repeats another.
                assertFalse("effects " + j + " and " + i + " look alike", Arrays.equals(previews[j], previews[i]));
            }
            thumbnail.performClick();
            // A tolerance of 0 demands the very same matrix on the photos as on the thumbnail.
            assertArrayEquals(previews[i], colorMatrix(left), 0);
            assertArrayEquals(previews[i], colorMatrix(right), 0);
        }
        activity.findViewById(R.id.ef_original).performClick();
        assertNull(left.getColorFilter());
        assertNull(right.getColorFilter());
    }

    @Test
    public void draggingTheLoveTextMovesIt() {
        View text = activity.findViewById(R.id.txtlove);
        drag(text, 10, 10, 300, 200);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
        // The text is centred under the finger, so its margins are the end point less half its
        // size.
        assertEquals(300 - text.getWidth() / 2, params.leftMargin);
        assertEquals(200 - text.getHeight() / 2, params.topMargin);
    }
}
