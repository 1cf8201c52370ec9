/*
 * Drives MainActivity's photo picking through Robolectric's shadows, feeding each gallery request
 * a solid-colour PNG behind a content URI. Two answered picks must fill the static photo fields
 * and launch an editor showing those bitmaps, while a cancelled pick must store nothing and leave
 * the activity running.
 */
package com.lanvalor.lovedualphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void start() {
        // The photos live in static fields, which outlast a single test in the same class loader;
        // clearing them lets each test see only its own picks, and the cancel test's null check
        // relies on it.
        MainActivity.leftBitmap = null;
        MainActivity.rightBitmap = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Expects a gallery pick to have been asked for and answers it with a photo of the given colour. */
    private void answerPick(String name, int color) {
        // Pops the oldest request still waiting for a result, so two calls in a row answer two
        // successive picks in order.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri photo = Uri.parse("content://gallery/" + name);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        TestViews.solid(color).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The bytes must be registered under the URI before receiveResult delivers the answer, so
        // that the activity's ContentResolver can open them as if a gallery served them.
        shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void picksLeftThenRightPhotoAndOpensTheEditorShowingBoth() {
        // One tap is answered twice below, so the test expects MainActivity to ask for the right
        // photo by itself once the left one arrives.
        main.findViewById(R.id.pick).performClick();
        answerPick("left", Color.RED);
        answerPick("right", Color.BLUE);
        assertEquals(Color.RED, MainActivity.leftBitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, MainActivity.rightBitmap.getPixel(0, 0));

        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(Dual_Frames_Activity.class.getName(), editor.getComponent().getClassName());
        Activity frames = Robolectric.buildActivity(Dual_Frames_Activity.class, editor).setup().get();
        // assertSame checks identity, so the editor must show the very Bitmap objects that
        // MainActivity stored, not decoded copies.
        assertSame(MainActivity.leftBitmap, ((BitmapDrawable) ((ImageView) frames.findViewById(R.id.imageView2)).getDrawable()).getBitmap());
        assertSame(MainActivity.rightBitmap, ((BitmapDrawable) ((ImageView) frames.findViewById(R.id.imageView3)).getDrawable()).getBitmap());
    }

    @Test
    public void aCancelledPickStaysOnTheStartScreen() {
        main.findViewById(R.id.pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // The pick itself is all that was started.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivity().getAction());
        // Reading the result queue left the pick in the plain started-activity queue; null on the
        // next read shows that no editor followed.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(MainActivity.leftBitmap);
        assertFalse(main.isFinishing());
    }
}
