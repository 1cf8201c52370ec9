/*
 * Sets the state the editor reads when it starts, builds synthetic touch events and renders views
 * to bitmaps, so that tests can act on screens and inspect them. openEditor fills MainActivity's
 * static photos with solid 120 by 90 bitmaps in two known colours, then builds
 * Dual_Frames_Activity without an intent.
 */
package com.lanvalor.lovedualphotoframe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

/**
 * Opens the editor as MainActivity leaves it, and makes touches and pictures for the tests.
 */
final class TestViews {

    static final int LEFT_COLOR = Color.rgb(200, 160, 60);
    static final int RIGHT_COLOR = Color.rgb(60, 160, 200);

    static Dual_Frames_Activity openEditor() {
        MainActivity.leftBitmap = solid(LEFT_COLOR);
        MainActivity.rightBitmap = solid(RIGHT_COLOR);
        return Robolectric.buildActivity(Dual_Frames_Activity.class).setup().get();
    }

    static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A touch event with one pointer for each x, y pair. */
    static MotionEvent touch(int action, float... xy) {
        // Values are read in pairs, so pointer i gets id i; an odd last value is dropped by the
        // integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Down and event times are 0, precision is 1, and the meta state, buttons, device and edge
        // flags are 0; with several pointers the caller must pass a suitable pointer action.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** One finger down at the first x, y pair, moved through the others and lifted at the last. */
    static void drag(View view, float... path) {
        // path needs an even length of at least two, and a single pair makes a tap: a down and an
        // up at the same point.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, path[0], path[1]));
        for (int i = 2; i < path.length; i += 2) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, path[i], path[i + 1]));
        }
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, path[path.length - 2], path[path.length - 1]));
    }

    static Bitmap render(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
