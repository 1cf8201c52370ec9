/*
 * Draws a hue ring and a centre disc split into two halves, and turns touches on the ring into a
 * hue. The hue lives in this view, and the brightness lives in the linked ValueBar, which
 * addValueBar ties in both directions. A ring touch stores the hue and pushes the full-strength
 * hue colour to the bar so its gradient follows. onValueChanged then redraws and reports getColor,
 * which joins the hue with the bar's value. The bar calls onValueChanged itself when its
 * brightness moves.
 */
package com.lanvalor.lovedualphotoframe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour wheel of all hues. Touching or dragging on the ring picks the hue at that angle; a
 * linked ValueBar sets the brightness. The centre shows the old colour on the left and the new
 * one on the right.
 */
public class ColorPicker extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * The sweep spreads these seven stops evenly, 60 degrees apart, starting at the view's right
     * and running clockwise, so the angle of a point matches its HSV hue: yellow at 60, green at
     * 120. Red is repeated at the end to close the circle at 360 without a seam.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF centerRect = new RectF();
    private float ringRadius;
    private float ringWidth;
    private float hue;
    private int oldCenterColor;
    private boolean trackingRing;
    private ValueBar valueBar;
    private OnColorChangedListener listener;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Before any touch the hue is 0 and no bar is linked, so the old half starts as full red.
        oldCenterColor = getColor();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (240 * getResources().getDisplayMetrics().density);
        // Taking the smaller side keeps the view square, which onSizeChanged relies on when it
        // sizes the ring from the width alone.
        int size = Math.min(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ringWidth = w / 8f;
        // The radius runs to the middle of the stroke, so the outer edge meets the view edge: at w
        // = 480 the ring is 60 wide with radius 210, spanning 180 to 240 px from the centre.
        ringRadius = w / 2f - ringWidth / 2;
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setShader(new SweepGradient(w / 2f, h / 2f, HUES, null));
        float centerRadius = ringRadius / 2;
        // The centre disc has half the ring radius, 105 px in that example, which leaves a gap
        // inside the ring.
        centerRect.set(w / 2f - centerRadius, h / 2f - centerRadius, w / 2f + centerRadius, h / 2f + centerRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ringRadius, ringPaint);
        centerPaint.setColor(oldCenterColor);
        // Angles start at three o'clock and run clockwise, so 90 to 270 is the left half, the old
        // colour, and 270 round to 90 is the right half, the live colour.
        canvas.drawArc(centerRect, 90, 180, true, centerPaint);
        centerPaint.setColor(getColor());
        canvas.drawArc(centerRect, 270, 180, true, centerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float distance = (float) Math.hypot(dx, dy);
                // A touch counts when it lies within one whole ring width of the stroke's middle,
                // which is half a width past each edge: 150 to 270 px out at w = 480.
                trackingRing = Math.abs(distance - ringRadius) <= ringWidth;
                if (!trackingRing) {
                    // Declining the down means this view gets no further events for that gesture,
                    // so a touch on the disc does nothing.
                    return false;
                }
            // A ring touch falls through from the down case, so the hue is set at once rather than
            // on the first move.
            case MotionEvent.ACTION_MOVE:
                if (trackingRing) {
                    // Screen y grows downward, so the angle runs clockwise like the wheel's hues.
                    hue = ((float) Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
                    if (valueBar != null) {
                        valueBar.setHueColor(getHueColor());
                    }
                    onValueChanged();
                }
                return true;
            default:
                // Up, cancel and other actions end ring tracking, so later moves are ignored until
                // a new down lands on the ring.
                trackingRing = false;
                return true;
        }
    }

    /** Called when the hue or the linked bar's brightness changes. */
    void onValueChanged() {
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    int getHueColor() {
        // Full saturation and value, whatever the bar's brightness, so the bar's bright end always
        // shows the pure hue.
        return Color.HSVToColor(new float[]{hue, 1, 1});
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void addValueBar(ValueBar bar) {
        valueBar = bar;
        // setColorPicker pulls the current hue at once, so the bar shows it even before any touch.
        bar.setColorPicker(this);
    }

    /** The hue now chosen, at the linked bar's brightness. */
    public int getColor() {
        // With no bar linked, brightness is taken as full.
        float value = valueBar == null ? 1 : valueBar.getValue();
        return Color.HSVToColor(new float[]{hue, 1, value});
    }

    public void setOldCenterColor(int color) {
        // Only the left half changes; the listener is not told.
        oldCenterColor = color;
        invalidate();
    }
}
