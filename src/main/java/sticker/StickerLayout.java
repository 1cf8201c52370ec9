/*
 * Each sticker pairs a bitmap with a matrix from bitmap to layout coordinates. The list order is
 * the drawing order, so later stickers lie on top. A down picks a mode through touchedMode, which
 * tries the selected sticker's handles first and then the stickers from the top down. For move,
 * zoom and rotate it snapshots the matrix, the sticker's centre and the touch point. Every move
 * rebuilds the matrix from that snapshot, so error does not build up. The three handle bitmaps
 * must be set before any sticker is selected, since drawing and hit testing use them.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers put on the frame. A selected sticker shows three handles: remove at its
 * top-left corner, rotate at its top-right and zoom at its bottom-right. Dragging a sticker moves
 * it and tapping one selects it. A touch that hits no sticker or handle is not taken, so the
 * views under this layout keep their gestures.
 */
public class StickerLayout extends FrameLayout {

    /**
     * Touch modes, kept in touchMode from a down until the gesture ends.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int ZOOM = 2;
    private static final int ROTATE = 3;
    private static final int REMOVE = 4;

    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker selected;
    private Bitmap removeHandle;
    private Bitmap zoomHandle;
    private Bitmap rotateHandle;
    private int touchMode = NONE;
    /**
     * Gesture start state, taken at the down and read by every move.
     */
    private final Matrix startMatrix = new Matrix();
    private float startX;
    private float startY;
    private float[] startCenter;

    private static class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** Corner i of the bitmap (0 top-left, 1 top-right, 2 bottom-right) or 3 its centre, on the layout. */
        float[] point(int i) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            // Four x, y pairs in bitmap space; point(i) maps pair i through the matrix, so the
            // point follows moves, scales and turns.
            float[] corners = {0, 0, w, 0, w, h, w / 2, h / 2};
            float[] point = {corners[2 * i], corners[2 * i + 1]};
            matrix.mapPoints(point);
            return point;
        }

        boolean contains(float x, float y) {
            Matrix inverse = new Matrix();
            // Testing in bitmap space through the inverse matrix makes the hit area follow a
            // turned or scaled sticker exactly, rather than its bounding box.
            matrix.invert(inverse);
            float[] points = {x, y};
            inverse.mapPoints(points);
            return points[0] >= 0 && points[1] >= 0 && points[0] <= bitmap.getWidth() && points[1] <= bitmap.getHeight();
        }
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips its own drawing by default; without this call, onDraw would never run.
        setWillNotDraw(false);
    }

    public void setRemoveRes(int res) {
        removeHandle = BitmapFactory.decodeResource(getResources(), res);
    }

    public void setZoomRes(int res) {
        zoomHandle = BitmapFactory.decodeResource(getResources(), res);
    }

    public void setRotateRes(int res) {
        rotateHandle = BitmapFactory.decodeResource(getResources(), res);
    }

    /** Puts the drawable in the middle of the layout, selected. */
    public void addSticker(int drawable) {
        Sticker sticker = new Sticker(BitmapFactory.decodeResource(getResources(), drawable));
        // Centring uses the layout's current size: a 200 px bitmap in a 600 px layout is shifted
        // 200 px across.
        sticker.matrix.setTranslate((getWidth() - sticker.bitmap.getWidth()) / 2f,
                (getHeight() - sticker.bitmap.getHeight()) / 2f);
        stickers.add(sticker);
        selected = sticker;
        invalidate();
    }

    /** Leaves editing: hides every sticker's handles. */
    public void getPreview() {
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, null);
        }
        if (selected != null) {
            drawHandle(canvas, removeHandle, selected.point(0));
            drawHandle(canvas, rotateHandle, selected.point(1));
            drawHandle(canvas, zoomHandle, selected.point(2));
        }
    }

    private void drawHandle(Canvas canvas, Bitmap handle, float[] at) {
        // The handle is drawn centred on the corner.
        canvas.drawBitmap(handle, at[0] - handle.getWidth() / 2f, at[1] - handle.getHeight() / 2f, null);
    }

    private boolean onHandle(Bitmap handle, float[] at, float x, float y) {
        // The hit area is a circle with a radius of half the handle's larger side: 24 px for a 48
        // by 40 handle.
        return Math.hypot(x - at[0], y - at[1]) <= Math.max(handle.getWidth(), handle.getHeight()) / 2f;
    }

    /** The handle of the selected sticker under the touch, else the topmost sticker under it. */
    private int touchedMode(float x, float y) {
        // Handles win over sticker bodies, and remove is tried first where handles overlap.
        if (selected != null) {
            if (onHandle(removeHandle, selected.point(0), x, y)) {
                return REMOVE;
            }
            if (onHandle(rotateHandle, selected.point(1), x, y)) {
                return ROTATE;
            }
            if (onHandle(zoomHandle, selected.point(2), x, y)) {
                return ZOOM;
            }
        }
        // Searching from the end finds the topmost sticker, and a hit also makes it the selected
        // one.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                selected = stickers.get(i);
                return MOVE;
            }
        }
        return NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = touchedMode(x, y);
                if (touchMode == NONE) {
                    // Leaving the down untaken lets the touch reach the views under this layout.
                    return false;
                }
                if (touchMode == REMOVE) {
                    stickers.remove(selected);
                    selected = null;
                    // The mode is reset so the moves of this gesture do nothing while still being
                    // consumed.
                    touchMode = NONE;
                } else {
                    startMatrix.set(selected.matrix);
                    // The centre at the down stays the pivot for the whole gesture, even as the
                    // sticker changes.
                    startCenter = selected.point(3);
                    startX = x;
                    startY = y;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == NONE) {
                    return true;
                }
                float cx = startCenter[0];
                float cy = startCenter[1];
                // Starting from the snapshot makes each move apply the total change since the
                // down.
                selected.matrix.set(startMatrix);
                if (touchMode == MOVE) {
                    selected.matrix.postTranslate(x - startX, y - startY);
                } else if (touchMode == ZOOM) {
                    // The ratio of the finger's distance from the centre now to its distance at
                    // the down: starting 100 px out and moving to 150 px scales by 1.5.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(startX - cx, startY - cy));
                    selected.matrix.postScale(scale, scale, cx, cy);
                } else {
                    // The angle swept by the finger round the centre: moving from the right of it
                    // to below it gives +90, a clockwise turn on screen.
                    double turn = Math.atan2(y - cy, x - cx) - Math.atan2(startY - cy, startX - cx);
                    selected.matrix.postRotate((float) Math.toDegrees(turn), cx, cy);
                }
                invalidate();
                return true;
            default:
                // Up and cancel end the gesture, and the selection stays.
                touchMode = NONE;
                return true;
        }
    }
}
