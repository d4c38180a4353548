package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for speedviewlib's PointerSpeedometer (not served by the registries here): a small
 * working gauge with the members the app calls. It draws a 270-degree arc with ticks, a pointer at
 * the current speed and the speed in its centre; speedTo moves the pointer there in an animation.
 */
public class PointerSpeedometer extends View {
    private static final float START = 135f, SWEEP = 270f;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float minSpeed = 0f, maxSpeed = 100f, speed = 0f;
    private int tickNumber = 0, tickPadding = 0;
    private ValueAnimator animator;

    public PointerSpeedometer(Context context) {
        this(context, null);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        pointerPaint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        pointerPaint.setStrokeWidth(8f);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
        invalidate();
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public void setTickNumber(int tickNumber) {
        this.tickNumber = tickNumber;
        invalidate();
    }

    public void setTickPadding(int tickPadding) {
        this.tickPadding = tickPadding;
        invalidate();
    }

    /** Moves the pointer to the speed (held within min and max) in two seconds. */
    public void speedTo(float speed) {
        speedTo(speed, 2000L);
    }

    public void speedTo(float target, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        float to = Math.max(minSpeed, Math.min(maxSpeed, target));
        animator = ValueAnimator.ofFloat(speed, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            speed = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (250 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int size = Math.min(width, resolveSize(width, heightMeasureSpec));
        setMeasuredDimension(width, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 14f, cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke;
        arcPaint.setStrokeWidth(stroke);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, START, SWEEP, false, arcPaint);
        float inner = r - stroke - tickPadding * getResources().getDisplayMetrics().density / 4f;
        for (int i = 0; i < tickNumber; i++) {
            double a = Math.toRadians(START + SWEEP * i / Math.max(1, tickNumber - 1));
            canvas.drawLine(cx + (float) Math.cos(a) * inner, cy + (float) Math.sin(a) * inner,
                    cx + (float) Math.cos(a) * (inner - stroke / 2), cy + (float) Math.sin(a) * (inner - stroke / 2), textPaint);
        }
        float range = maxSpeed - minSpeed;
        double a = Math.toRadians(START + SWEEP * (range <= 0 ? 0 : (speed - minSpeed) / range));
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * (r - stroke), cy + (float) Math.sin(a) * (r - stroke), pointerPaint);
        textPaint.setTextSize(size / 8f);
        canvas.drawText(String.valueOf(Math.round(speed)), cx, cy + size / 4f, textPaint);
    }
}
