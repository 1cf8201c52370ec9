/*
 * Runs two gallery picks in a row and then opens the editor. The button starts the left pick. Each
 * result is decoded into a static bitmap field, where it outlives this activity. The left result
 * starts the right pick, and the right result opens Dual_Frames_Activity.
 */
package com.lanvalor.lovedualphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import java.io.InputStream;

/**
 * Start screen: asks for the left photo, then the right one, and opens the frame editor with
 * both.
 */
public class MainActivity extends Activity {

    public static Bitmap leftBitmap;
    public static Bitmap rightBitmap;

    /**
     * Request codes that tell onActivityResult which photo a result is for.
     */
    private static final int PICK_LEFT = 1;
    private static final int PICK_RIGHT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhoto(PICK_LEFT);
            }
        });
    }

    private void pickPhoto(int request) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any image type the chooser offers.
        intent.setType("image/*");
        startActivityForResult(intent, request);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // A cancelled pick stays on this screen.
        if (result != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (request == PICK_LEFT) {
                leftBitmap = bitmap;
                // The second pick starts only after the first has been decoded and stored.
                pickPhoto(PICK_RIGHT);
            } else if (request == PICK_RIGHT) {
                rightBitmap = bitmap;
                startActivity(new Intent(this, Dual_Frames_Activity.class));
            }
        } catch (Exception e) {
            // On a read error the chain stops here, with no further pick and no editor.
            e.printStackTrace();
        }
    }
}
