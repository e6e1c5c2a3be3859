package com.mirario.widget.gesturepwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势图案的缩略预览：九个小圆点，图案经过的点实心显示
 */
public class LockIndicator extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String path = "";

    public LockIndicator(Context context) {
        super(context);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param path 点序号(0-8)按绘制顺序组成的字符串，空串表示全部未选
     */
    public void setPath(String path) {
        this.path = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cell = size / 3;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        float radius = cell * 0.3f;
        paint.setStrokeWidth(Math.max(1, cell / 15));
        for (int i = 0; i < 9; i++) {
            float cx = left + (i % 3 + 0.5f) * cell;
            float cy = top + (i / 3 + 0.5f) * cell;
            if (path.indexOf(Character.forDigit(i, 10)) >= 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xff3baccc);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(0xffbbbbbb);
            }
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
