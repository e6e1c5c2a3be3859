/*
 * Custom view that draws a circular progress indicator: an outer ring, a clockwise arc for the
 * current progress, a filled centre disc, and two lines of text centred on the disc. All colours,
 * stroke widths, the range and both texts are read from XML attributes in the constructor, and
 * public setters change them later. setProgress does not jump straight to its target. It resets
 * progress to zero, and a handler then adds one every 20 ms and redraws each time until the
 * clamped target is reached, so onDraw renders every intermediate step.
 */
package com.mirario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.mirario.R;

/**
 * 圆环进度条
 */
public class TjbProgressBar extends View {

    /**
     * One Paint is reused for every shape and text in onDraw, so each drawing step sets the style,
     * colour and width it needs before it draws.
     */
    private Paint paint;
    /**
     * Denominator for the arc sweep, overwritten from the progressMax attribute; onDraw skips the
     * arc when it is zero or negative.
     */
    private int maxValue = 100;
    private int ringColor;//外圆环颜色
    private float ringWidth;//外圆环宽度
    private int progressColor;//进度颜色
    private float progressWidth;//进度宽度
    private int centerColor;//圆心颜色
    private float centerWidth;//圆心宽度


    /**
     * 当前进度
     */
    private int progress;
    /**
     * Text drawn higher up in the centre disc; it comes from the dspText attribute, so it stays
     * null when that attribute is unset.
     */
    private String dspText; //显示0的文字
    private int dspTextColor;
    private float dspTextSize;
    /**
     * Text drawn at the centre of the disc.
     */
    private String rateText; //0%的文字
    private int rateTextColor;
    private float rateTextSize;

    /**
     * Target the handler animation counts up to; progress climbs by one per 20 ms tick until it
     * reaches this value.
     */
    private int pendingProgress = 0;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * view; message 0 is the animation tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Each tick advances one unit and redraws, so a target of 60 takes 60 ticks,
                    // roughly 1.2 seconds.
                    progress++;
                    invalidate();

                    // Once the target is reached no further tick is scheduled; otherwise the next
                    // tick is queued 20 ms later.
                    if (progress >= pendingProgress) {
                        handler.removeMessages(0);
                    } else {
                        handler.sendEmptyMessageDelayed(0, 20);
                    }
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * The numeric defaults for widths and text sizes are given to getDimension, which treats them
     * as raw pixels.
     */
    public TjbProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TjbProgressBar);

        ringColor = typedArray.getColor(R.styleable.TjbProgressBar_ringColor,
                0xff7bd0e8);
        ringWidth = typedArray.getDimension(R.styleable.TjbProgressBar_ringWidth, 5);

        progressColor = typedArray.getColor(R.styleable.TjbProgressBar_progressColor, 0xff7bd0e8);
        progressWidth = typedArray.getDimension(R.styleable.TjbProgressBar_progressWidth, 10);
        centerColor = typedArray.getColor(R.styleable.TjbProgressBar_centerColor, 0xff3baccc);
        centerWidth = typedArray.getDimension(R.styleable.TjbProgressBar_centerWidth, 100);


        maxValue = typedArray.getInteger(R.styleable.TjbProgressBar_progressMax, 100);
        progress = typedArray.getInteger(R.styleable.TjbProgressBar_progress, 0);

        dspTextColor = typedArray.getColor(R.styleable.TjbProgressBar_dspTextColor, 0xffff5f5f);
        dspTextSize = typedArray.getDimension(R.styleable.TjbProgressBar_dspTextSize, 25);
        dspText = typedArray.getString(R.styleable.TjbProgressBar_dspText);

        rateTextColor = typedArray.getColor(R.styleable.TjbProgressBar_rateTextColor, 0xffff5f5f);
        rateTextSize = typedArray.getDimension(R.styleable.TjbProgressBar_rateTextSize, 25);

        rateText = typedArray.getString(R.styleable.TjbProgressBar_rateText);
        // Recycled after the last read, because the TypedArray must not be used after recycle.
        typedArray.recycle();
    }

    public TjbProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both coordinates of the centre come from the width, so the drawing fills a
        // width-by-width square at the top of the view.
        int center = getWidth() / 2; //获取圆心的x坐标
        // The radius is pulled in by half the stroke so the stroke stays inside that square: width
        // 200 and ringWidth 5 give centre 100 and radius (int) 97.5 = 97.
        int radius = (int) (center - ringWidth / 2); //圆环的半径

        //画圆圈
        paint.setColor(ringColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(ringWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(center, center, radius, paint); //画出小圆圈

        //画圆弧
        if (progress > 0 && maxValue > 0) {

            // The arc has its own stroke width, so its radius is recomputed the same way from
            // progressWidth.
            radius = (int) (center - progressWidth / 2); //进度部分的半径
            paint.setColor(progressColor);
            paint.setStrokeWidth(progressWidth);

            RectF oval = new RectF(center - radius, center - radius, center
                    + radius, center + radius); //用于定义的圆弧的形状和大小的界限
            // The sweep starts at -90 degrees (12 o'clock) and runs clockwise; with integer maths,
            // progress 25 of 100 sweeps 25 * 360 / 100 = 90 degrees.
            canvas.drawArc(oval, -90, progress * 360 / maxValue, false, paint); //根据进度画圆弧
        }

        //画圆心
        radius = (int) (center - (getWidth() - centerWidth) / 2); //中心部分的半径

        paint.setColor(centerColor);
        // FILL also applies to both texts below, which reuse the paint without resetting its
        // style.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(centerWidth);
        canvas.drawCircle(center, center, radius, paint);//画出小圆

        //画0%字体
        paint.setStrokeWidth(0);
        paint.setColor(rateTextColor);
        paint.setTextSize(rateTextSize);
        paint.setTypeface(Typeface.DEFAULT); //设置字体
        // Centred horizontally by subtracting half the measured width; the baseline sits half a
        // text size below the centre.
        float textWidth = paint.measureText(rateText);
        canvas.drawText(rateText, center - textWidth / 2, center + rateTextSize / 2, paint);

        //画0文字
        paint.setStrokeWidth(0);
        paint.setColor(dspTextColor);
        paint.setTextSize(dspTextSize);
        paint.setTypeface(Typeface.DEFAULT); //设置字体
        textWidth = paint.measureText(dspText);
        // Same horizontal centring, with the baseline at 0.7 of the centre so this text sits above
        // the rate text: width 200 and size 25 put it at 70 + 12.5 = 82.5.
        canvas.drawText(dspText, center - textWidth / 2, 0.7f * center + dspTextSize / 2, paint);
    }

    /**
     * Clamps to 0..maxValue and then animates from zero, so 150 with max 100 becomes 100, while -5
     * becomes 0 and redraws empty at once. Both branches reset progress to 0 rather than
     * continuing from the current value.
     */
    public synchronized void setProgress(int progress) {

        int prog = progress > maxValue ? maxValue : progress;
        prog = prog >= 0 ? prog : 0;

        if (prog <= 0) {
            this.progress = 0;
            invalidate();
        } else {
            // Pending ticks are dropped first, so an earlier tick chain does not keep running
            // alongside the new one.
            handler.removeMessages(0);
            this.progress = 0;
            pendingProgress = prog;
            handler.sendEmptyMessageDelayed(0, 20);
        }
    }

    public synchronized void setMax(int max) {
        // Only stores the value: the current progress is not re-clamped and nothing is redrawn
        // until something else invalidates.
        maxValue = max;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public int getRingColor() {
        return ringColor;
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
    }

    public float getRingWidth() {
        return ringWidth;
    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    public int getCenterColor() {
        return centerColor;
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
    }

    public float getCenterWidth() {
        return centerWidth;
    }

    public void setCenterWidth(float centerWidth) {
        this.centerWidth = centerWidth;
    }

    public int getDspTextColor() {
        return dspTextColor;
    }

    public void setDspTextColor(int dspTextColor) {
        this.dspTextColor = dspTextColor;
    }

    public float getDspTextSize() {
        return dspTextSize;
    }

    public void setDspTextSize(float dspTextSize) {
        this.dspTextSize = dspTextSize;
    }

    public int getRateTextColor() {
        return rateTextColor;
    }

    public void setRateTextColor(int rateTextColor) {
        this.rateTextColor = rateTextColor;
    }

    public float getRateTextSize() {
        return rateTextSize;
    }

    public void setRateTextSize(float rateTextSize) {
        this.rateTextSize = rateTextSize;
    }

    public int getMax() {
        return maxValue;
    }

    /**
     * Returns the animated value, which lags behind the last setProgress target while ticks are
     * still pending.
     */
    public int getProgress() {
        return progress;
    }

    public String getDspText() {
        return dspText;
    }

    public void setDspText(String dspText) {
        this.dspText = dspText;
    }

    public String getRateText() {
        return rateText;
    }

    public void setRateText(String rateText) {
        this.rateText = rateText;
        // Unlike the colour, width, size and dspText setters, this one redraws at once.
        invalidate();
    }
}
