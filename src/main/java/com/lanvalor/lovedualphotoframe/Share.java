/*
 * Shows ImageHolder.bitmap and saves it as a PNG in the shared image store as soon as the screen
 * opens, keeping the new item's Uri in savedUri. The share button sends that same Uri, so the save
 * has to run in onCreate before any tap.
 */
package com.lanvalor.lovedualphotoframe;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.OutputStream;

/**
 * Shows the frame captured into ImageHolder.bitmap, saves it to the device's pictures and sends
 * it on with the share button.
 */
public class Share extends Activity {

    private Uri savedUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        ((ImageView) findViewById(R.id.preview)).setImageBitmap(ImageHolder.bitmap);
        saveImage();
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, savedUri);
                // Lets the receiving app read the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
            }
        });
    }

    private void saveImage() {
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save its own name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "love_frame_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        try {
            // insert creates the empty image entry and returns its content Uri; the PNG is then
            // written through that Uri.
            savedUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream out = getContentResolver().openOutputStream(savedUri);
            // PNG is lossless, so the quality value has no effect on it.
            ImageHolder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed save is reported to the user, and the screen stays open.
            Toast.makeText(this, R.string.not_saved, Toast.LENGTH_SHORT).show();
        }
    }
}
