// Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry serves. Written from the app's calls
// only. A two-thumb slider: keeps its range and both values, draws a track and thumbs, lets the user drag
// the nearer thumb, and tells its listener of every change.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A two-thumb slider that keeps its range and both thumb values, draws a plain gray track with
 * dark thumbs in code and lets a drag move the thumb nearest the touch. Unlike the library, which
 * reads its range, mode and look from its own XML attributes, it ignores the AttributeSet beyond
 * passing it to View, so the range stays 0 to 100 until setRange is called.
 */
public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private OnRangeChangedListener listener;
    private Boolean touchedLeft;

    public RangeSeekBar(Context context) { this(context, null); }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightSeekBar.setProgress(maxProgress);
    }

    public SeekBar getLeftSeekBar() { return leftSeekBar; }

    public SeekBar getRightSeekBar() { return rightSeekBar; }

    public float getMinProgress() { return minProgress; }

    public float getMaxProgress() { return maxProgress; }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) { this.listener = listener; }

    /** Sets the range; the values are kept inside it. */
    public void setRange(float min, float max) {
        minProgress = Math.min(min, max);
        maxProgress = Math.max(min, max);
        update(leftSeekBar.getProgress(), rightSeekBar.getProgress(), false);
    }

    public void setProgress(float leftValue, float rightValue) { update(leftValue, rightValue, false); }

    private void update(float leftValue, float rightValue, boolean fromUser) {
        float left = clamp(Math.min(leftValue, rightValue));
        float right = clamp(Math.max(leftValue, rightValue));
        leftSeekBar.setProgress(left);
        rightSeekBar.setProgress(right);
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, fromUser);
    }

    private float clamp(float value) { return Math.max(minProgress, Math.min(maxProgress, value)); }

    private float thumbRadius() { return getResources().getDisplayMetrics().density * 10f; }

    private float xOf(float value) {
        float start = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - start;
        float span = maxProgress - minProgress;
        return start + (span == 0f ? 0f : (value - minProgress) / span * width);
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - start;
        return width <= 0f ? minProgress : minProgress + (x - start) / width * (maxProgress - minProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius() / 3f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(minProgress), y, xOf(maxProgress), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(leftSeekBar.getProgress()), y, xOf(rightSeekBar.getProgress()), y, paint);
        canvas.drawCircle(xOf(leftSeekBar.getProgress()), y, thumbRadius(), paint);
        canvas.drawCircle(xOf(rightSeekBar.getProgress()), y, thumbRadius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedLeft = Math.abs(event.getX() - xOf(leftSeekBar.getProgress()))
                        <= Math.abs(event.getX() - xOf(rightSeekBar.getProgress()));
                if (listener != null) listener.onStartTrackingTouch(this, touchedLeft);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedLeft == null) return false;
                float value = valueAt(event.getX());
                if (touchedLeft) update(Math.min(value, rightSeekBar.getProgress()), rightSeekBar.getProgress(), true);
                else update(leftSeekBar.getProgress(), Math.max(value, leftSeekBar.getProgress()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedLeft == null) return false;
                if (listener != null) listener.onStopTrackingTouch(this, touchedLeft);
                touchedLeft = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
