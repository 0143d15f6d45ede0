// Stand-in for com.jaygoo:RangeSeekBar's RangeSeekBar (library not served): a horizontal bar with
// two thumbs over [min, max] that keep at least minInterval apart, dragged by touch, with only the
// members the project calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBarState[] states = {new SeekBarState(), new SeekBarState()};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float minInterval = 0f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private int draggedThumb = -1;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // The attrs are ignored, so layout XML attributes have no effect, while the library reads
        // its range and look from them.
        super(context, attrs);
    }

    /** The left (index 0) and right (index 1) thumb states. */
    public SeekBarState[] getRangeSeekBarState() {
        states[0].value = leftValue;
        states[1].value = rightValue;
        return states;
    }

    public float getMinInterval() {
        return minInterval;
    }

    public void setMinInterval(float minInterval) {
        this.minInterval = Math.max(0f, minInterval);
    }

    /** Sets the bounds and the minimum distance of the thumbs; the thumbs are kept inside. */
    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        minValue = min;
        maxValue = max;
        setMinInterval(Math.min(minInterval, max - min));
        placeThumbs(leftValue, rightValue);
        invalidate();
    }

    /** Moves both thumbs and tells the listener (not from the user). */
    public void setProgress(float left, float right) {
        placeThumbs(left, right);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void placeThumbs(float left, float right) {
        float l = Math.max(minValue, Math.min(left, maxValue - minInterval));
        float r = Math.min(maxValue, Math.max(right, l + minInterval));
        leftValue = l;
        rightValue = r;
    }

    private float radius() {
        return getHeight() / 4f;
    }

    private float toX(float value) {
        float r = radius();
        return r + (getWidth() - 2 * r) * (value - minValue) / (maxValue - minValue);
    }

    private float toValue(float x) {
        float r = radius();
        float width = Math.max(1f, getWidth() - 2 * r);
        float fraction = Math.max(0f, Math.min(1f, (x - r) / width));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 10f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(toX(minValue), y, toX(maxValue), y, paint);
        // Colours and sizes are fixed here; the library takes them from its attributes and
        // setters.
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawLine(toX(leftValue), y, toX(rightValue), y, paint);
        canvas.drawCircle(toX(leftValue), y, radius(), paint);
        canvas.drawCircle(toX(rightValue), y, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedThumb = Math.abs(value - leftValue) <= Math.abs(value - rightValue) ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggedThumb == 0);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedThumb == 0) {
                    leftValue = Math.max(minValue, Math.min(value, rightValue - minInterval));
                } else if (draggedThumb == 1) {
                    rightValue = Math.min(maxValue, Math.max(value, leftValue + minInterval));
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, leftValue, rightValue, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null && draggedThumb != -1) {
                    listener.onStopTrackingTouch(this, draggedThumb == 0);
                }
                draggedThumb = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
