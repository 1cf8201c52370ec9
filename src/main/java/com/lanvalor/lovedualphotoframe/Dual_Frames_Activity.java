/*
 * Runs the editing screen that shows two photos over a selectable frame drawable, with a draggable
 * caption, stickers and colour effects. onCreate inflates frame_land and wires the caption, text,
 * save and sticker controls. It then calls initFrameViews, which loads the two bitmaps from
 * MainActivity, attaches the pinch, drag and rotate handling to both photos and binds the frame
 * thumbnails, and ends by calling initEffectViews to route the effect thumbnails to onClick. Both
 * photo handlers share one set of matrix, point and mode fields, and each reseeds them from its
 * own photo on ACTION_DOWN. Caption changes go through a chain of dialogs that starts at
 * showCustomFontDialog. Saving copies the frame layout's drawing cache into ImageHolder.bitmap,
 * opens Share, and then shows the interstitial that was loaded at the end of onCreate.
 */
package com.lanvalor.lovedualphotoframe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import sticker.StickerLayout;

public class Dual_Frames_Activity extends Activity implements View.OnClickListener, ColorPicker.OnColorChangedListener {

    /**
     * Static, so it can be read without an instance of this activity. initFrameViews points it at
     * the left bitmap taken from MainActivity.
     */
    public static Bitmap sourceBitmap;
    /**
     * Static references to the two photo views. Each touch listener writes the view it receives
     * back into its field, and onClick applies effects through these fields.
     */
    public static ImageView leftPhoto;
    public static ImageView rightPhoto;
    /**
     * Thumbnails in the frame list. Each one, when tapped, sets the matching duallove drawable as
     * the frame background.
     */
    ImageView frameThumb6;
    ImageView frameThumb7;
    ImageView frameThumb8;
    ImageView frameThumb9;
    ImageView frameThumb10;
    ImageView frameThumb11;
    ImageView frameThumb12;
    ImageView frameThumb13;
    ImageView frameThumb14;
    ImageView frameThumb15;
    ImageView frameThumb16;
    ImageView frameThumb17;
    ImageView frameThumb18;
    ImageView frameThumb19;
    /**
     * Effect thumbnails. initEffectViews renders each one with an effect, and a tap on it applies
     * that effect to both photos.
     */
    ImageView originalEffectView;
    ImageView effectView1;
    ImageView effectView2;
    ImageView effectView3;
    ImageView effectView4;
    ImageView effectView5;
    ImageView effectView6;
    ImageView effectView7;
    ImageView effectView8;
    ImageView effectView9;
    ImageView effectView10;
    ImageView effectView11;
    ImageView effectView12;
    ImageView effectView13;
    ImageView effectView14;
    ImageView effectView15;
    ImageView effectView16;
    ImageView effectView17;
    ImageView effectView18;
    ImageView effectView19;
    ImageView effectView20;
    ImageView effectView21;
    ImageView effectView22;
    /**
     * Opens the caption dialog chain.
     */
    ImageView textButton;
    /**
     * Caption view that the size, colour, style and text dialogs all write to, and that dragView
     * moves.
     */
    TextView loveText;
    ValueBar valueBar;
    LinearLayout fontMenu;
    ImageView frameBackground;
    FrameLayout frameLayout;
    LinearLayout leftMenu;
    LinearLayout effectMenu;
    ColorPicker colorPicker;
    /**
     * Caption size picked in the size dialog. It starts at 0, and OK there sets the text size to
     * this value plus 15.
     */
    int fontSize;
    LinearLayout colorMenu;
    ImageView saveButton;
    ImageView frameMenuButton;
    ImageView effectMenuButton;
    ImageView stickerButton;
    ImageView frameThumb1;
    ImageView frameThumb2;
    ImageView frameThumb3;
    ImageView frameThumb4;
    ImageView frameThumb5;
    /**
     * Track whether leftMenu and effectMenu are visible. The toggle buttons read them to decide
     * whether the next tap shows or hides the list.
     */
    Boolean leftMenuOpen = false;
    Boolean effectMenuOpen = false;
    /**
     * Finger angle, in degrees, when the current pinch began. Later moves rotate by the difference
     * from it.
     */
    float startAngle = 0.0f;
    /**
     * Guard hideFontMenu and hideColorMenu, which touch their layouts only while the matching flag
     * is true.
     */
    boolean fontMenuOpen = false;
    boolean colorMenuOpen = false;
    /**
     * Filled with the two pointer positions on ACTION_POINTER_DOWN and cleared on ACTION_DOWN and
     * ACTION_UP. While it is non-null, a zoom move also rotates and skips the translate step.
     */
    private float[] touchPoints = null;
    private StickerLayout stickerLayout;
    /**
     * Working matrix, written to the touched photo after every event.
     */
    private Matrix imageMatrix = new Matrix();
    /**
     * Pivot for scaling, fixed at the midpoint of the two fingers when the pinch starts.
     */
    private PointF midPoint = new PointF();
    /**
     * Gesture state. It is 1 after the first finger goes down (logged as DRAG), 2 after a second
     * finger lands more than 10 pixels away (ZOOM), and 0 after a second finger lifts.
     */
    private int touchMode = 0;
    /**
     * Latest finger angle in degrees, compared with startAngle on each zoom move.
     */
    private float rotationAngle = 0.0f;
    /**
     * Finger spacing when the pinch starts, used as the denominator of the scale factor. Mode 2 is
     * entered only when this exceeds 10, so the division on ACTION_MOVE never uses zero or a tiny
     * value.
     */
    private float oldDistance = 1.0f;
    /**
     * Matrix as it stood when the current drag or pinch began. Each move rebuilds imageMatrix from
     * it, so offsets and scales do not add up across move events.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * Origin for drag offsets, in view coordinates.
     */
    private PointF startPoint = new PointF();
    /**
     * Interstitial Ad
     */
    private InterstitialAd interstitialAd;


    /**
     * Angle Calculator
     */
    private float getAngle(MotionEvent event) {
        // Angle of the line from pointer 1 to pointer 0, in degrees between -180 and 180. The
        // event must carry two pointers. With pointer 0 at (200,200) and pointer 1 at (100,100),
        // deltaX and deltaY are both 100, and atan2 gives 45 degrees.
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        double radians  = Math.atan2( deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Mid Point Calculator
     */
    private void computeMidPoint(PointF point, MotionEvent event) {
        // Average of the first two pointers. Fingers at (100,200) and (300,400) set the point to
        // (200,300).
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    /**
     * Touch distance checker
     */
    private float getSpacing(MotionEvent event) {
        // Straight-line distance between the first two pointers. Fingers at (0,0) and (30,40) give
        // 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }


    /**
     * Touch on Image Logger
     */
    private void logTouchEvent(MotionEvent event) {
        // Labels indexed by the masked action code from 0 to 9. Codes 7 to 9 get placeholder
        // labels.
        String[] eventNames = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
                "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };

        StringBuilder builder = new StringBuilder();
        int actionType = event.getAction();
        // ACTION_MASK keeps the low byte, which is the action itself. It drops the pointer index
        // that ACTION_POINTER_DOWN and ACTION_POINTER_UP carry in the higher bits.
        final int actionCode = actionType & MotionEvent.ACTION_MASK;
        builder.append("event ACTION_").append(eventNames[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN
                || actionCode == MotionEvent.ACTION_POINTER_UP) {
            try {
                // Shifting by ACTION_POINTER_ID_SHIFT brings those higher bits down. A raw action
                // of 0x105, a second finger going down, gives 5 after masking and 1 here.
                builder.append("(pid ").append(
                        actionType >> MotionEvent.ACTION_POINTER_ID_SHIFT);
                builder.append(")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        builder.append("[");
        // Appends each active pointer as #index(pid id)=x,y with coordinates cut to int, separated
        // by semicolons. Two fingers log as, for example, [#0(pid 0)=120,340;#1(pid 1)=200,310].
        for (int i = 0; i < event.getPointerCount(); i++) {
            try {
                builder.append("#").append(i);
                builder.append("(pid ").append(event.getPointerId(i));
                builder.append(")=").append((int) event.getX(i));
                builder.append(",").append((int) event.getY(i));
                if (i + 1 < event.getPointerCount())
                    builder.append(";");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        builder.append("]");
        // One debug line per touch event, under the tag Touch.
        Log.d("Touch", builder.toString());
    }


    /**
     * Load Ad Method
     */
    private void loadAd() {
        // Asks for a load only when no ad is ready, so calling this while an ad is already loaded
        // does nothing.
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }

    /**
     * Show Ad Method
     */
    private void showAd() {
        // If the ad was never created or has not finished loading, control goes straight to
        // onAdDismissed. The dismiss callback set up in onCreate calls the same method, so both
        // paths end in one place.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();

        } else {
            onAdDismissed();
        }
    }


    /**
     * Called when the ad is dismissed or could not be shown
     */
    private void onAdDismissed() {
    }

    /**
     * Font Size Dialog Method
     */
    private void showFontSizeDialog() {

        // Title-less dialog from font_size_dialoge. Its slider writes each progress value into
        // fontSize as it moves, and nothing changes on screen until OK.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.font_size_dialoge);

        SeekBar fontSlider = (SeekBar) dialog.findViewById(R.id.setting_font_seekbar);

        fontSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stored in the field, not applied. Cancel leaves the stored value as moved, so an
                // OK in a later dialog uses it unless the slider moves again.
                fontSize = progress;
            }
        });


        // Both buttons are looked up in the dialog's own layout, not the activity's.
        Button bOk = (Button) dialog.findViewById(R.id.bOk);
        Button bCancel = (Button) dialog.findViewById(R.id.bCancel);

        bCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bOk.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds 15 to the progress, so progress 0 gives size 15 and progress 30 gives 45.
                // setTextSize with one float argument uses scaled pixels.
                loveText.setTextSize(fontSize + 15);
                dialog.dismiss();
            }
        });
        // Shown after all listeners are attached. The dialog is created fresh on every call.
        dialog.show();

    }

    /**
     * frameThumbN holds smlframeN and sets the frame dualloveN.
     */
    private void initFrameViews() {
        // Looks up frame thumbnails smlframe1 to smlframe19, the frame background, both photos,
        // the two menu toggles and their menus. The listeners below dereference these fields, so
        // the lookups must come first.
        frameThumb1 = (ImageView) findViewById(R.id.smlframe1);
        frameThumb2 = (ImageView) findViewById(R.id.smlframe2);
        frameThumb3 = (ImageView) findViewById(R.id.smlframe3);
        frameThumb4 = (ImageView) findViewById(R.id.smlframe4);
        frameThumb5 = (ImageView) findViewById(R.id.smlframe5);
        frameThumb6 = (ImageView) findViewById(R.id.smlframe6);
        frameThumb7 = (ImageView) findViewById(R.id.smlframe7);
        frameThumb8 = (ImageView) findViewById(R.id.smlframe8);
        frameThumb9 = (ImageView) findViewById(R.id.smlframe9);
        frameThumb10 = (ImageView) findViewById(R.id.smlframe10);
        frameThumb11 = (ImageView) findViewById(R.id.smlframe11);
        frameThumb12 = (ImageView) findViewById(R.id.smlframe12);
        frameThumb13 = (ImageView) findViewById(R.id.smlframe13);
        frameThumb14 = (ImageView) findViewById(R.id.smlframe14);
        frameThumb15 = (ImageView) findViewById(R.id.smlframe15);
        frameThumb16 = (ImageView) findViewById(R.id.smlframe16);
        frameThumb17 = (ImageView) findViewById(R.id.smlframe17);
        frameThumb18 = (ImageView) findViewById(R.id.smlframe18);
        frameThumb19 = (ImageView) findViewById(R.id.smlframe19);
        frameBackground = (ImageView) findViewById(R.id.framebk);
        leftPhoto = (ImageView) findViewById(R.id.imageView2);
        rightPhoto = (ImageView) findViewById(R.id.imageView3);
        // frame11 is the button that toggles the frame list. effect toggles the effect list.
        frameMenuButton = (ImageView) findViewById(R.id.frame11);
        effectMenuButton = (ImageView) findViewById(R.id.effect);
        leftMenu = (LinearLayout) findViewById(R.id.leftMenuOptions);
        effectMenu = (LinearLayout) findViewById(R.id.leftMenuOptions2);


        // Frame button. It calls stickerLayout.getPreview, then flips leftMenu between GONE and
        // VISIBLE and keeps leftMenuOpen in step. An exception is printed and ends the toggle
        // early.
        frameMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    stickerLayout.getPreview();
                    if (leftMenuOpen) {
                        leftMenu.setVisibility(View.GONE);
                        leftMenuOpen = false;

                    } else {
                        leftMenu.setVisibility(View.VISIBLE);
                        leftMenuOpen = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Effect button. It does the same toggle for effectMenu and effectMenuOpen, with no
        // try/catch, so an exception from getPreview propagates out of the click.
        effectMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerLayout.getPreview();
                if (effectMenuOpen) {
                    effectMenu.setVisibility(View.GONE);
                    effectMenuOpen = false;

                } else {
                    effectMenu.setVisibility(View.VISIBLE);
                    effectMenuOpen = true;
                }
            }
        });
        // Shows the two bitmaps held in MainActivity's static fields. sourceBitmap refers to the
        // left one.
        leftPhoto.setImageBitmap(MainActivity.leftBitmap);
        rightPhoto.setImageBitmap(MainActivity.rightBitmap);
        sourceBitmap=MainActivity.leftBitmap;

        // Turns one or two fingers on the left photo into translate, scale and rotate steps on
        // imageMatrix.
        leftPhoto.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Stores the touched view back in the static field, so the matrix at the end is
                // applied to the view that got the event.
                leftPhoto = (ImageView) v;
                logTouchEvent(event);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Each gesture starts from the touched photo's own matrix.
                        imageMatrix.set(leftPhoto.getImageMatrix());
                        savedMatrix.set(imageMatrix);
                        // startPoint is the origin that later drag offsets are measured from.
                        startPoint.set(event.getX(), event.getY());
                        Log.d("Touch", "mode=DRAG");
                        // There is no break here, so control falls through to the ACTION_UP case.
                        // A new gesture therefore also clears touchPoints, which stops a rotation
                        // left over from an earlier pinch.
                        touchMode = 1;
                    case MotionEvent.ACTION_UP:
                        touchPoints = null;
                        break;


                    // Mode 0 makes later moves of the remaining finger take the translate path
                    // below, measured from savedMatrix and startPoint. Both are taken here, so
                    // the pinched matrix stays and the drag starts where the remaining finger is.
                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        savedMatrix.set(imageMatrix);
                        // getActionIndex gives the finger that lifted. The other finger is taken
                        // as index 1 if index 0 lifted, and index 0 otherwise, so only the first
                        // two pointers are considered.
                        int remaining = event.getActionIndex() == 0 ? 1 : 0;
                        startPoint.set(event.getX(remaining), event.getY(remaining));
                        Log.d("Touch", "mode=NONE");
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A pinch starts only if the fingers are more than 10 pixels apart. Closer
                        // fingers keep the current mode, though touchPoints and startAngle are
                        // still set below.
                        oldDistance = getSpacing(event);
                        Log.d("Touch", "oldDist=" + oldDistance);
                        if (oldDistance > 10f)
                        {
                            savedMatrix.set(imageMatrix);
                            computeMidPoint(midPoint, event);
                            touchMode = 2;
                            Log.d("Touch", "mode=ZOOM");
                        }
                        // Filled from the first two pointers. Later code reads only whether it is
                        // non-null, as the sign that startAngle belongs to this pinch.
                        touchPoints = new float[4];
                        touchPoints[0] = event.getX(0);
                        touchPoints[1] = event.getX(1);
                        touchPoints[2] = event.getY(0);
                        touchPoints[3] = event.getY(1);
                        // Reference angle for this pinch. A move rotates by the change from it.
                        startAngle = getAngle(event);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Zoom path. Each move starts again from savedMatrix, scales by newDist /
                        // oldDistance about midPoint, then rotates by the angle change about the
                        // view's centre. Fingers that start 100 pixels apart at 0 degrees and
                        // reach 150 pixels apart at 30 degrees give scale 1.5 and a 30-degree
                        // turn.
                        if (touchMode == 2) {
                            float newDist = getSpacing(event);
                            Log.d("Touch", "newDist=" + newDist);
                            // A move with the fingers 10 pixels or closer skips the rescale, so
                            // imageMatrix keeps its last value before the rotation is added on
                            // top.
                            if (newDist > 10f) {
                                imageMatrix.set(savedMatrix);
                                float scale = (newDist / oldDistance);
                                imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                            if (touchPoints != null) {
                                rotationAngle = getAngle(event);
                                imageMatrix.postRotate((rotationAngle - startAngle),
                                        leftPhoto.getMeasuredWidth() / 2,
                                        leftPhoto.getMeasuredHeight() / 2);
                                // Leaves the switch without the translate step. During a pinch
                                // with rotation, the photo scales and turns but is not moved with
                                // the fingers.
                                break;
                            }
                        }
                        // drag, or zoom without a rotation start
                        imageMatrix.set(savedMatrix);
                        // Moves by how far pointer 0 is from startPoint, where the first finger
                        // went down or the remaining finger was when the other lifted. The
                        // offset is applied on top of savedMatrix, so it does not add up over
                        // moves.
                        imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        break;
                }
                // Applied after every handled event, including ACTION_UP. Returning true makes
                // this listener receive the rest of the gesture.
                leftPhoto.setImageMatrix(imageMatrix);
                return true;
            }
        });

        // Same gesture logic as the left photo. It uses the same matrix, point and mode fields,
        // the matrix taken from this photo at each first touch, with each step wrapped in
        // try/catch.
        rightPhoto.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                rightPhoto = (ImageView) v;
                logTouchEvent(event);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:

                        imageMatrix.set(rightPhoto.getImageMatrix());
                        savedMatrix.set(imageMatrix);
                        startPoint.set(event.getX(), event.getY());
                        Log.d("Touch", "mode=DRAG");
                        // Falls through to ACTION_UP as on the left photo, clearing touchPoints at
                        // the start of each gesture.
                        touchMode = 1;

                    case MotionEvent.ACTION_UP:
                        touchPoints = null;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        savedMatrix.set(imageMatrix);
                        int remaining = event.getActionIndex() == 0 ? 1 : 0;
                        startPoint.set(event.getX(remaining), event.getY(remaining));
                        Log.d("Touch", "mode=NONE");
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDistance = getSpacing(event);
                        Log.d("Touch", "oldDist=" + oldDistance);
                        // Same 10-pixel threshold as on the left. The try/catch only prints a
                        // failure, which can leave touchMode unchanged.
                        if (oldDistance > 10f) {
                            try {
                                savedMatrix.set(imageMatrix);
                                computeMidPoint(midPoint, event);
                                touchMode = 2;
                                Log.d("Touch", "mode=ZOOM");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        touchPoints = new float[4];
                        touchPoints[0] = event.getX(0);
                        touchPoints[1] = event.getX(1);
                        touchPoints[2] = event.getY(0);
                        touchPoints[3] = event.getY(1);
                        startAngle = getAngle(event);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // If anything in the zoom block throws before the break, the stack trace
                        // is printed and the move goes on to the translate path below.
                        if (touchMode == 2) {
                            try {
                                float newDist = getSpacing(event);
                                Log.d("Touch", "newDist=" + newDist);
                                if (newDist > 10f) {
                                    try {
                                        imageMatrix.set(savedMatrix);
                                        float scale = (newDist / oldDistance);
                                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                if (touchPoints != null) {
                                    rotationAngle = getAngle(event);
                                    imageMatrix.postRotate((rotationAngle - startAngle),
                                            rightPhoto.getMeasuredWidth() / 2,
                                            rightPhoto.getMeasuredHeight() / 2);
                                    break;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // drag, or zoom without a rotation start
                        imageMatrix.set(savedMatrix);
                        imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        break;
                }
                // Written to the right photo only, since this listener is attached to that view.
                rightPhoto.setImageMatrix(imageMatrix);
                return true;
            }
        });


        // Each thumbnail N sets drawable dualloveN as the background of frameBackground, then
        // closes the frame list. Thumbnails 2 to 19 repeat this with their own drawable.
        frameThumb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting it as a background replaces any frame chosen before.
                frameBackground.setBackgroundResource(R.drawable.duallove1);
                // hideLeftMenu also clears leftMenuOpen, so the next tap on the frame button opens
                // the list again.
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);

            }
        });

        frameThumb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove2);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);

            }
        });
        frameThumb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove3);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove4);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });


        frameThumb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove5);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove6);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove7);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove8);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove9);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });


        frameThumb10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove10);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);

            }
        });
        frameThumb11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove11);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove12);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove13);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove14);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove15);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove16);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove17);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove18);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        frameThumb19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameBackground.setBackgroundResource(R.drawable.duallove19);
                hideLeftMenu();
                leftMenu.setVisibility(View.GONE);
            }
        });
        // Effect thumbnails are wired last, after the photos and frame list are set up.
        initEffectViews();
    }

    /**
     * Finds the original thumbnail and ef1 to ef22, sends each click to this activity's onClick,
     * and passes each thumbnail to the ImageEffects method that onClick applies to both photos for
     * the same id.
     */
    private void initEffectViews() {
        originalEffectView = (ImageView) findViewById(R.id.ef_original);
        originalEffectView.setOnClickListener(this);
        effectView1 = (ImageView) findViewById(R.id.ef1);
        effectView1.setOnClickListener(this);
        effectView2 = (ImageView) findViewById(R.id.ef2);
        effectView2.setOnClickListener(this);
        effectView3 = (ImageView) findViewById(R.id.ef3);
        effectView3.setOnClickListener(this);
        effectView4 = (ImageView) findViewById(R.id.ef4);
        effectView4.setOnClickListener(this);
        effectView5 = (ImageView) findViewById(R.id.ef5);
        effectView5.setOnClickListener(this);
        effectView6 = (ImageView) findViewById(R.id.ef6);
        effectView6.setOnClickListener(this);
        effectView7 = (ImageView) findViewById(R.id.ef7);
        effectView7.setOnClickListener(this);
        effectView8 = (ImageView) findViewById(R.id.ef8);
        effectView8.setOnClickListener(this);
        effectView9 = (ImageView) findViewById(R.id.ef9);
        effectView9.setOnClickListener(this);
        effectView10 = (ImageView) findViewById(R.id.ef10);
        effectView10.setOnClickListener(this);
        effectView11 = (ImageView) findViewById(R.id.ef11);
        effectView11.setOnClickListener(this);
        effectView12 = (ImageView) findViewById(R.id.ef12);
        effectView12.setOnClickListener(this);
        effectView13 = (ImageView) findViewById(R.id.ef13);
        effectView13.setOnClickListener(this);
        effectView14 = (ImageView) findViewById(R.id.ef14);
        effectView14.setOnClickListener(this);
        effectView15 = (ImageView) findViewById(R.id.ef15);
        effectView15.setOnClickListener(this);
        effectView16 = (ImageView) findViewById(R.id.ef16);
        effectView16.setOnClickListener(this);
        effectView17 = (ImageView) findViewById(R.id.ef17);
        effectView17.setOnClickListener(this);
        effectView18 = (ImageView) findViewById(R.id.ef18);
        effectView18.setOnClickListener(this);
        effectView19 = (ImageView) findViewById(R.id.ef19);
        effectView19.setOnClickListener(this);
        effectView20 = (ImageView) findViewById(R.id.ef20);
        effectView20.setOnClickListener(this);
        effectView21 = (ImageView) findViewById(R.id.ef21);
        effectView21.setOnClickListener(this);
        effectView22 = (ImageView) findViewById(R.id.ef22);
        effectView22.setOnClickListener(this);


        // Each thumbnail gets the same ImageEffects call as the matching case in onClick, so a
        // thumbnail and a tap on it use one effect.
        ImageEffects.applyOriginal(originalEffectView);
        ImageEffects.applyEffect1(effectView1);
        ImageEffects.applyEffect2(effectView2);
        ImageEffects.applyEffect3(effectView3);
        ImageEffects.applyEffect4(effectView4);
        ImageEffects.applyEffect5(effectView5);
        ImageEffects.applyEffect6(effectView6);
        ImageEffects.applyEffect7(effectView7);
        ImageEffects.applyEffect8(effectView8);
        ImageEffects.applyEffect9(effectView9);
        ImageEffects.applyEffect10(effectView10);
        ImageEffects.applyEffect11(effectView11);
        ImageEffects.applyEffect12(effectView12);
        ImageEffects.applyEffect13(effectView13);
        ImageEffects.applyEffect14(effectView14);
        ImageEffects.applyEffect15(effectView15);
        ImageEffects.applyEffect16(effectView16);
        ImageEffects.applyEffect17(effectView17);
        ImageEffects.applyEffect18(effectView18);
        ImageEffects.applyEffect19(effectView19);
        ImageEffects.applyEffect20(effectView20);
        ImageEffects.applyEffect21(effectView21);
        ImageEffects.applyEffect22(effectView22);

    }




    /**
     * Keyed on the leftMenuOpen flag toggled by the frame button.
     */
    public void hideLeftMenu() {
        // The visibility change and the flag reset are both inside the try, so if setVisibility
        // throws, leftMenuOpen stays true.
        if (leftMenuOpen) {
            try {
                leftMenu.setVisibility(View.GONE);
                leftMenuOpen = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Required by ColorPicker.OnColorChangedListener, which showColorDialog registers. Live
     * changes are ignored here, and only OK in that dialog applies a colour.
     */
    @Override
    public void onColorChanged(int color) {
    }

    /**
     * Moves a view so its centre follows the finger in raw screen coordinates. The view's layout
     * params must be FrameLayout.LayoutParams, or the cast throws ClassCastException.
     */
    public void dragView(MotionEvent event, View v) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
        // The raw action is compared without ACTION_MASK, so pointer events with index bits set
        // match none of the cases and change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Subtracting half the view's size centres it on the finger. A touch at raw
                // (300,500) on a 100 by 40 view gives leftMargin 250 and topMargin 480.
                layoutParams.topMargin = (int) event.getRawY() - (v.getHeight() / 2);
                layoutParams.leftMargin = (int) event.getRawX() - (v.getWidth() / 2);
                v.setLayoutParams(layoutParams);
        }

    }

    /**
     * Acts only while fontMenuOpen is true, so fontMenu is touched only then.
     */
    public void hideFontMenu() {
        if (fontMenuOpen) {
            fontMenu.setVisibility(View.GONE);
            fontMenuOpen = false;
        }
    }

    /**
     * Same guard for colorMenu and colorMenuOpen.
     */
    public void hideColorMenu() {
        if (colorMenuOpen) {
            colorMenu.setVisibility(View.GONE);
            colorMenuOpen = false;
        }
    }

    /**
     * Color Dialog shower
     */
    public void showColorDialog() {


        // Colour dialog, which can't be closed by touching outside. The ValueBar is linked to the
        // picker, this activity listens for changes, and the current colour is recorded as the old
        // centre colour before any change.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.font_color_dialog);
        dialog.setCanceledOnTouchOutside(false);
        Button btnOk = (Button) dialog.findViewById(R.id.bok);
        Button btncancel = (Button) dialog.findViewById(R.id.bcancel);
        colorPicker = (ColorPicker) dialog.findViewById(R.id.picker);
        valueBar = (ValueBar) dialog.findViewById(R.id.valuebar);

        colorPicker.addValueBar(valueBar);
        colorPicker.setOnColorChangedListener(this);
        colorPicker.setOldCenterColor(colorPicker.getColor());

        btncancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK applies the picked colour to the caption and makes it the new old centre
                // colour. Cancel closes without touching loveText.
                loveText.setTextColor(colorPicker.getColor());
                colorPicker.setOldCenterColor(colorPicker.getColor());
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Style Dialog shower
     */
    public void showFontStyleDialog() {

        // Style dialog with fifteen sample TextViews. Each sample is drawn in the face that
        // tapping it applies to loveText: tv1 uses fifteen.ttf, and tv2 to tv15 use one.otf to
        // forteen.ttf in order.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.font_style);
        dialog.setCanceledOnTouchOutside(false);


        TextView tv1 = (TextView) dialog.findViewById(R.id.style1);
        TextView tv2 = (TextView) dialog.findViewById(R.id.style2);
        TextView tv3 = (TextView) dialog.findViewById(R.id.style3);
        TextView tv4 = (TextView) dialog.findViewById(R.id.style4);
        TextView tv5 = (TextView) dialog.findViewById(R.id.style5);
        TextView tv6 = (TextView) dialog.findViewById(R.id.style6);
        TextView tv7 = (TextView) dialog.findViewById(R.id.style7);
        TextView tv8 = (TextView) dialog.findViewById(R.id.style8);
        TextView tv9 = (TextView) dialog.findViewById(R.id.style9);
        TextView tv10 = (TextView) dialog.findViewById(R.id.style10);
        TextView tv11 = (TextView) dialog.findViewById(R.id.style11);
        TextView tv12 = (TextView) dialog.findViewById(R.id.style12);
        TextView tv13 = (TextView) dialog.findViewById(R.id.style13);
        TextView tv14 = (TextView) dialog.findViewById(R.id.style14);
        TextView tv15 = (TextView) dialog.findViewById(R.id.style15);

        // Each typeface is loaded from the app's assets by file name. A missing file makes
        // createFromAsset throw, and nothing here catches it.
        tv2.setTypeface(Typeface.createFromAsset(getAssets(),        "one.otf"));
        tv3.setTypeface(Typeface.createFromAsset(getAssets(),        "two.ttf"));
        tv4.setTypeface(Typeface.createFromAsset(getAssets(),       "three.ttf"));
        tv5.setTypeface(Typeface.createFromAsset(getAssets(),        "four.ttf"));
        tv6.setTypeface(Typeface.createFromAsset(getAssets(),        "five.otf"));
        tv7.setTypeface(Typeface.createFromAsset(getAssets(),         "six.ttf"));
        tv8.setTypeface(Typeface.createFromAsset(getAssets(),       "seven.ttf"));
        tv9.setTypeface(Typeface.createFromAsset(getAssets(),       "eight.ttf"));
        tv10.setTypeface(Typeface.createFromAsset(getAssets(),       "nine.otf"));
        tv11.setTypeface(Typeface.createFromAsset(getAssets(),        "ten.ttf"));
        tv12.setTypeface(Typeface.createFromAsset(getAssets(),     "eleven.ttf"));
        tv13.setTypeface(Typeface.createFromAsset(getAssets(),     "twelve.ttf"));
        tv14.setTypeface(Typeface.createFromAsset(getAssets(),   "thirteen.ttf"));
        tv15.setTypeface(Typeface.createFromAsset(getAssets(),    "forteen.ttf"));
        tv1.setTypeface(Typeface.createFromAsset(getAssets(),     "fifteen.ttf"));


        // Each tap loads the typeface from its asset again instead of reusing the one built above,
        // applies it to the caption and closes the dialog.
        tv2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),     "one.otf"));
                dialog.dismiss();
            }
        });
        tv3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),     "two.ttf"));
                dialog.dismiss();
            }
        });
        tv4.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	loveText.setTypeface(Typeface.createFromAsset(getAssets(),    "three.ttf"));
                dialog.dismiss();
            }
        });
        tv5.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),      "four.ttf"));
                dialog.dismiss();
            }
        });
        tv6.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),      "five.otf"));
                dialog.dismiss();
            }
        });
        tv7.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),       "six.ttf"));
                dialog.dismiss();
            }
        });
        tv8.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),     "seven.ttf"));
                dialog.dismiss();
            }
        });
        tv9.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),    "eight.ttf"));
                dialog.dismiss();
            }
        });
        tv10.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),     "nine.otf"));
                dialog.dismiss();
            }
        });
        tv11.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),      "ten.ttf"));
                dialog.dismiss();
            }
        });
        tv12.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),   "eleven.ttf"));
                dialog.dismiss();
            }
        });
        tv13.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),   "twelve.ttf"));
                dialog.dismiss();
            }
        });
        tv14.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(), "thirteen.ttf"));
                dialog.dismiss();
            }
        });
        tv15.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),  "forteen.ttf"));
                dialog.dismiss();
            }
        });
        tv1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loveText.setTypeface(Typeface.createFromAsset(getAssets(),   "fifteen.ttf"));
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Text input shower
     */
    public void showTextInputDialog() {

        // Text dialog, which can't be closed by touching outside. OK copies the field's text to
        // loveText even when it is empty, which blanks the caption. Cancel leaves the caption
        // unchanged.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.edittxt_custom);
        dialog.setCanceledOnTouchOutside(false);
        final EditText textField = (EditText) dialog.findViewById(R.id.edit);
        ImageView btnOk = (ImageView) dialog.findViewById(R.id.ok);
        ImageView btncancel = (ImageView) dialog.findViewById(R.id.cancel);

        btncancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied once, so later edits to the closed dialog's field are not
                // seen.
                loveText.setText(textField.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Custom Font Dialog Shower
     */
    public void showCustomFontDialog() {
        // Closes the frame list and any open font or colour menu before showing the hub dialog.
        hideLeftMenu();
        hideFontMenu();
        hideColorMenu();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.custom_font_dialoge);
        dialog.setCanceledOnTouchOutside(false);
        ImageView btnText = (ImageView) dialog.findViewById(R.id.addtxt);
        ImageView btnStyle = (ImageView) dialog.findViewById(R.id.style);
        ImageView btnSize = (ImageView) dialog.findViewById(R.id.size);
        ImageView btnColor = (ImageView) dialog.findViewById(R.id.color);
        ImageView btnApply = (ImageView) dialog.findViewById(R.id.tapply);


        // Shown before the listeners below are attached. Clicks are delivered on the main thread
        // only after this method returns, so none arrives before its listener is set.
        dialog.show();


        // Each option closes this hub and opens its own dialog. Apply only closes the hub, since
        // each sub-dialog applies its change on its own OK.
        btnText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                showTextInputDialog();

            }
        });
        btnStyle.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                showFontStyleDialog();

            }
        });
        btnApply.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        btnSize.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                showFontSizeDialog();

            }
        });
        btnColor.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                showColorDialog();

            }
        });
    }

    /**
     * Adds the sticker chosen in the picker that the sticker button opens.
     */
    @Override
    public void onActivityResult(int request,int result,Intent data)
    {
        try {
            super.onActivityResult(request, result, data);
            if (data != null) {
                if (result == RESULT_OK) {

                    // 200 matches the request code the sticker button uses in onCreate. A result
                    // without data or not RESULT_OK adds nothing.
                    if (request == 200) {

                        // The res extra defaults to 0 when absent, and that value is passed to
                        // addSticker unchanged. Any exception is printed.
                        int res = data.getIntExtra("res", 0);
                        stickerLayout.addSticker(res);

                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed()
    {

        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        // Each effect id applies the same ImageEffects method to both photos, so the two photos
        // get the same effect from each tap. An id not listed, including any other view using this
        // listener, does nothing.
        switch (v.getId()){
            case R.id.ef_original:
                ImageEffects.applyOriginal(leftPhoto);
                ImageEffects.applyOriginal(rightPhoto);
                break;
            case R.id.ef1:
                ImageEffects.applyEffect1(leftPhoto);
                ImageEffects.applyEffect1(rightPhoto);
                break;
            case R.id.ef2:
                ImageEffects.applyEffect2(leftPhoto);
                ImageEffects.applyEffect2(rightPhoto);
                break;
            case R.id.ef3:
                ImageEffects.applyEffect3(leftPhoto);
                ImageEffects.applyEffect3(rightPhoto);
                break;
            case R.id.ef4:
                ImageEffects.applyEffect4(leftPhoto);
                ImageEffects.applyEffect4(rightPhoto);
                break;
            case R.id.ef5:
                ImageEffects.applyEffect5(leftPhoto);
                ImageEffects.applyEffect5(rightPhoto);
                break;
            case R.id.ef6:
                ImageEffects.applyEffect6(leftPhoto);
                ImageEffects.applyEffect6(rightPhoto);
                break;
            case R.id.ef7:
                ImageEffects.applyEffect7(leftPhoto);
                ImageEffects.applyEffect7(rightPhoto);
                break;
            case R.id.ef8:
                ImageEffects.applyEffect8(leftPhoto);
                ImageEffects.applyEffect8(rightPhoto);
                break;
            case R.id.ef9:
                ImageEffects.applyEffect9(leftPhoto);
                ImageEffects.applyEffect9(rightPhoto);
                break;
            case R.id.ef10:
                ImageEffects.applyEffect10(leftPhoto);
                ImageEffects.applyEffect10(rightPhoto);
                break;
            case R.id.ef11:
                ImageEffects.applyEffect11(leftPhoto);
                ImageEffects.applyEffect11(rightPhoto);
                break;
            case R.id.ef12:
                ImageEffects.applyEffect12(leftPhoto);
                ImageEffects.applyEffect12(rightPhoto);
                break;
            case R.id.ef13:
                ImageEffects.applyEffect13(leftPhoto);
                ImageEffects.applyEffect13(rightPhoto);
                break;
            case R.id.ef14:
                ImageEffects.applyEffect14(leftPhoto);
                ImageEffects.applyEffect14(rightPhoto);
                break;
            case R.id.ef15:
                ImageEffects.applyEffect15(leftPhoto);
                ImageEffects.applyEffect15(rightPhoto);
                break;
            case R.id.ef16:
                ImageEffects.applyEffect16(leftPhoto);
                ImageEffects.applyEffect16(rightPhoto);
                break;
            case R.id.ef17:
                ImageEffects.applyEffect17(leftPhoto);
                ImageEffects.applyEffect17(rightPhoto);
                break;
            case R.id.ef18:
                ImageEffects.applyEffect18(leftPhoto);
                ImageEffects.applyEffect18(rightPhoto);
                break;
            case R.id.ef19:
                ImageEffects.applyEffect19(leftPhoto);
                ImageEffects.applyEffect19(rightPhoto);
                break;
            case R.id.ef20:
                ImageEffects.applyEffect20(leftPhoto);
                ImageEffects.applyEffect20(rightPhoto);
                break;
            case R.id.ef21:
                ImageEffects.applyEffect21(leftPhoto);
                ImageEffects.applyEffect21(rightPhoto);
                break;
            case R.id.ef22:
                ImageEffects.applyEffect22(leftPhoto);
                ImageEffects.applyEffect22(rightPhoto);
                break;



        }
    }

    /**
     * Sets up the screen, then the frame and effect lists, then stickers, then the ad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView. FLAG_FULLSCREEN hides the status
        // bar on this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.frame_land);

        loveText = (TextView) findViewById(R.id.txtlove);


        // Every touch on the caption goes to dragView and is consumed, so the caption follows the
        // finger.
        loveText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                dragView(event, v);

                return true;
            }
        });
        textButton = (ImageView) findViewById(R.id.text);
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls getPreview on stickerLayout, then opens the caption dialog chain.
                stickerLayout.getPreview();
                showCustomFontDialog();

            }
        });
        saveButton = (ImageView) findViewById(R.id.save);
        frameLayout = (FrameLayout) findViewById(R.id.framely);
        stickerButton = (ImageView) findViewById(R.id.share);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    stickerLayout.getPreview();
                    // With the drawing cache on, getDrawingCache returns a bitmap of frameLayout
                    // and its children as they are currently drawn. ImageHolder.bitmap holds it
                    // for Share.
                    frameLayout.setDrawingCacheEnabled(true);
                    ImageHolder.bitmap = frameLayout.getDrawingCache();
                    // Both menus are hidden and their flags cleared after the capture.
                    effectMenu.setVisibility(View.GONE);
                    effectMenuOpen = false;
                    leftMenu.setVisibility(View.GONE);
                    leftMenuOpen = false;
                    Intent intent = new Intent(getApplicationContext(), Share.class);
                    startActivity(intent);
                    // Called after Share is started. When no ad is loaded, it goes to
                    // onAdDismissed instead. An exception anywhere in the block is printed and
                    // skips the steps after it.
                    showAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        });
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(getApplicationContext(), StickerSelectorListActivity.class);
                    // Request code 200 is the one onActivityResult checks before adding the
                    // returned sticker.
                    startActivityForResult(i, 200);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Runs before stickerLayout is looked up. Its listeners read stickerLayout only when
        // clicked, and by then onCreate has assigned it.
        initFrameViews();


        stickerLayout = (StickerLayout) findViewById(R.id.sticker_layout);

        // Icon resources for the resize, remove and rotate handles of each sticker.
        stickerLayout.setZoomRes(R.mipmap.ic_resize);
        stickerLayout.setRemoveRes(R.mipmap.ic_remove);
        stickerLayout.setRotateRes(R.mipmap.ic_rotate);

        // Create an ad.
        interstitialAd = new InterstitialAd(this, getString(R.string.INTERSTITIAL_PLACEMENT_ID));
        // Only the dismiss callback does any work, passing on to onAdDismissed. The error, load,
        // click and impression callbacks are empty.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                onAdDismissed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }


        });
        // Runs after the constructor above, because loadAd reads interstitialAd without a null
        // check.
        loadAd();
    }


}
