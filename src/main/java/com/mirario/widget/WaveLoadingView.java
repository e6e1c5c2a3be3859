package com.mirario.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形水波进度，水位高度为进度百分比，中间显示百分比文字
 */
public class WaveLoadingView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path circlePath = new Path();
    private Path wavePath = new Path();
    /**
     * 进度 0-100
     */
    private int progress;
    /**
     * 波浪的相位，每帧移动一点形成流动效果
     */
    private float phase;

    public WaveLoadingView(Context context) {
        super(context);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressValue(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float radius = size / 2f;
        float border = size / 40f + 1;

        canvas.save();
        circlePath.reset();
        circlePath.addCircle(radius, radius, radius - border, Path.Direction.CW);
        canvas.clipPath(circlePath);
        // 背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffe6f5fa);
        canvas.drawRect(0, 0, size, size, paint);
        // 水波
        float level = size * (100 - progress) / 100f;
        float amplitude = progress == 0 || progress == 100 ? 0 : size / 25f;
        wavePath.reset();
        wavePath.moveTo(0, size);
        for (float x = 0; x <= size; x += 2) {
            wavePath.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / size + phase));
        }
        wavePath.lineTo(size, size);
        wavePath.close();
        paint.setColor(0xff7bd0e8);
        canvas.drawPath(wavePath, paint);
        canvas.restore();

        // 外圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        paint.setColor(0xff3baccc);
        canvas.drawCircle(radius, radius, radius - border / 2f, paint);

        // 百分比文字
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff555555);
        paint.setTextSize(size / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(progress + "%", radius, radius - (fm.ascent + fm.descent) / 2f, paint);

        if (amplitude > 0) {
            phase += 0.15f;
            postInvalidateDelayed(40);
        }
    }
}
