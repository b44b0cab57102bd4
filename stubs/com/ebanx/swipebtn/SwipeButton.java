/*
 * Stand-in for SwipeButton (com.ebanx.swipebtn; not served by any registry here): a track with a
 * round thumb. Dragging the thumb past 70% of the track, or toggleState() from inactive, makes it
 * active (thumb at the right end, dark track) and tells the OnActiveListener; toggleState() from
 * active returns it to inactive (thumb at the left, light track). No animations.
 */
package com.ebanx.swipebtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The thumb and track are painted in onDraw in fixed colours, and the AttributeSet only goes to
 * RelativeLayout, so this stub reads none of the library's own XML attributes such as the inner
 * text or the button images.
 */
public class SwipeButton extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean active;
    private OnActiveListener onActiveListener;
    private float dragX = -1;

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        this.onActiveListener = onActiveListener;
    }

    public boolean isActive() {
        return active;
    }

    public void toggleState() {
        setActive(!active);
    }

    private void setActive(boolean active) {
        this.active = active;
        dragX = -1;
        invalidate();
        if (active && onActiveListener != null) onActiveListener.onActive();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (active) return false;
                dragX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!active && event.getX() > getWidth() * 0.7f) {
                    setActive(true);
                } else {
                    dragX = -1;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragX = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        paint.setColor(active ? Color.rgb(0x2E, 0x7D, 0x32) : Color.rgb(0xE0, 0xE0, 0xE0));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        float x = active ? getWidth() - radius
                : dragX < 0 ? radius : Math.max(radius, Math.min(getWidth() - radius, dragX));
        paint.setColor(active ? Color.WHITE : Color.rgb(0x42, 0x42, 0x42));
        canvas.drawCircle(x, radius, radius * 0.8f, paint);
    }
}
