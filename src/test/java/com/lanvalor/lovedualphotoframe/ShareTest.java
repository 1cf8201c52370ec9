/*
 * Follows the path from saving to sharing. Save in the editor is expected to capture the frame
 * view into ImageHolder.bitmap and start Share. While Share is being set up it writes that picture
 * as a PNG to the media store, shows it and confirms this with a toast. Its share button must then
 * offer the stored URI through a chooser. A fixed landscape screen keeps the measured sizes the
 * same on every run.
 */
package com.lanvalor.lovedualphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class ShareTest {

    private Dual_Frames_Activity activity;

    @Before
    public void openEditor() {
        activity = TestViews.openEditor();
    }

    @Test
    public void saveCapturesTheFrameSavesItAsPngAndShareSendsIt() {
        View frame = activity.findViewById(R.id.framely);
        activity.findViewById(R.id.smlframe5).performClick();
        activity.findViewById(R.id.save).performClick();
        // Share opens at once, since no interstitial ad loads.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share.class.getName(), intent.getComponent().getClassName());

        // Robolectric numbers a test's first insert 1.
        Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // This must be registered before Share is built, because Share writes during setup; the
        // toast check below confirms the write finished by then.
        shadowOf(activity.getContentResolver()).registerOutputStream(saved, png);
        Activity share = Robolectric.buildActivity(Share.class, intent).setup().get();
        Bitmap written = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(frame.getWidth(), written.getWidth());
        assertEquals(frame.getHeight(), written.getHeight());
        // sameAs compares every pixel, so the file must match a fresh rendering of the frame view
        // exactly and at full size.
        assertTrue(written.sameAs(TestViews.render(frame)));
        assertSame(ImageHolder.bitmap, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.preview)).getDrawable()).getBitmap());
        assertEquals(share.getString(R.string.saved), ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The wrapped send intent must carry the same URI that the first media store insert
        // received.
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void aSecondSaveHoldsTheChange() {
        activity.findViewById(R.id.save).performClick();
        // No Share activity is built here, so reading ImageHolder.bitmap straight after the click
        // shows that the editor itself stores the capture.
        int before = ImageHolder.bitmap.getPixel(2, 2);
        activity.findViewById(R.id.smlframe12).performClick();
        activity.findViewById(R.id.save).performClick();
        // Frame 12's own top-left pixel is the colour expected at (2, 2) in the new capture. The
        // assertNotEquals first shows that this colour differs from the first capture, so the last
        // check cannot pass if the first capture is left in place.
        int frame12 = ((BitmapDrawable) activity.getDrawable(R.drawable.duallove12)).getBitmap().getPixel(0, 0);
        assertNotEquals(frame12, before);
        assertEquals(frame12, ImageHolder.bitmap.getPixel(2, 2));
    }
}
