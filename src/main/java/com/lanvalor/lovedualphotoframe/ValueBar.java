/*
 * Holds a brightness value from 0 to 1 and draws it as a pointer on a bar that runs from the hue
 * to black. Touches set the value from the x position and call the linked picker's onValueChanged,
 * which reads it back through getValue. The picker in turn calls setHueColor when its hue changes,
 * and that rebuilds the gradient.
 */
package com.lanvalor.lovedualphotoframe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar from the linked ColorPicker's hue on the left down to black on the right. Touching or
 * dragging along it sets the brightness of the picker's colour.
 */
public class ValueBar extends View {

    private final Paint barPaint = new Paint();
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Red matches the picker's starting hue of 0 until setColorPicker syncs it.
     */
    private int hueColor = Color.RED;
    private float value = 1;
    private ColorPicker picker;

    public ValueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        pointerPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (40 * getResources().getDisplayMetrics().density);
        // The preferred size is 240 by 40 dp, six times as wide as it is tall.
        setMeasuredDimension(resolveSize(preferred * 6, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The width is known only now, and the gradient spans exactly that width.
        updateShader();
    }

    /** The bar's gradient changes only with its width and hue, not on every draw. */
    private void updateShader() {
        barPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, hueColor, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
        // Value 1 sits at the left, pure hue, and 0 at the right, black: on a 600 px bar, a value
        // of 0.25 puts the pointer at x 450.
        float x = (1 - value) * getWidth();
        canvas.drawCircle(x, getHeight() / 2f, getHeight() / 3f, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Clamping keeps the value between 0 and 1 when the finger leaves the bar: x 150 of
            // 600 gives 0.75, and x -20 gives 1.
            value = 1 - Math.max(0, Math.min(1, event.getX() / getWidth()));
            invalidate();
            if (picker != null) {
                picker.onValueChanged();
            }
        }
        // Always consumed, so the drag events keep arriving.
        return true;
    }

    void setColorPicker(ColorPicker picker) {
        this.picker = picker;
        setHueColor(picker.getHueColor());
    }

    void setHueColor(int color) {
        hueColor = color;
        updateShader();
        invalidate();
    }

    float getValue() {
        return value;
    }
}
