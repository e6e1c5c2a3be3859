package com.mirario.widget.gesturepwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码绘制区。
 * 手指依次划过的点序号(0-8)连成图案字符串；设置模式把图案交给 GestureEvents 监听器，
 * 验证模式(verifyMode)与保存的图案比较，不一致时以红色显示并回调失败。
 */
public class GestureLockLayout extends View {

    private static final int COLOR_NORMAL = 0x99ffffff;
    private static final int COLOR_SELECTED = 0xff3baccc;
    private static final int COLOR_ERROR = 0xffc70c1e;

    private boolean verifyMode;
    private String storedPattern;
    private GestureEvents.OnGestureListener setupListener;
    private GestureLockCallbacks.OnGestureListener verifyListener;

    /**
     * 已连上的点，按连接顺序
     */
    private List<Integer> selected = new ArrayList<Integer>();
    private boolean drawing;
    private boolean error;
    private float touchX;
    private float touchY;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path linePath = new Path();

    private Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            selected.clear();
            error = false;
            invalidate();
            if (setupListener != null) {
                setupListener.onGestureReset();
            }
        }
    };

    /**
     * 设置手势用
     */
    public GestureLockLayout(Context context, boolean verifyMode, String storedPattern,
                             GestureEvents.OnGestureListener listener) {
        super(context);
        this.verifyMode = verifyMode;
        this.storedPattern = storedPattern;
        this.setupListener = listener;
    }

    /**
     * 验证手势用
     */
    public GestureLockLayout(Context context, boolean verifyMode, String storedPattern,
                             GestureLockCallbacks.OnGestureListener listener) {
        super(context);
        this.verifyMode = verifyMode;
        this.storedPattern = storedPattern;
        this.verifyListener = listener;
    }

    /**
     * 填满 parent 显示
     */
    public void setParentView(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * delay 毫秒后清除图案，期间保留当前图案(如错误的红色)
     */
    public void resetAfterDelay(long delay) {
        removeCallbacks(resetTask);
        postDelayed(resetTask, delay);
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        return (getWidth() - cellSize() * 3) / 2 + (index % 3 + 0.5f) * cellSize();
    }

    private float centerY(int index) {
        return (getHeight() - cellSize() * 3) / 2 + (index / 3 + 0.5f) * cellSize();
    }

    /**
     * 把手指所在的点连上
     */
    private void hitTest(float x, float y) {
        float hitRadius = cellSize() * 0.35f;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= hitRadius * hitRadius && !selected.contains(i)) {
                selected.add(i);
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(resetTask);
                selected.clear();
                error = false;
                drawing = true;
                if (setupListener != null) {
                    setupListener.onGestureStart();
                }
                hitTest(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                hitTest(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!selected.isEmpty()) {
                    onPatternDrawn();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void onPatternDrawn() {
        StringBuilder sb = new StringBuilder();
        for (int index : selected) {
            sb.append(index);
        }
        String pattern = sb.toString();
        if (verifyMode) {
            error = !pattern.equals(storedPattern);
        }
        if (setupListener != null) {
            setupListener.onPatternComplete(pattern);
        }
        if (verifyListener != null) {
            verifyListener.onGestureDrawn(pattern);
            if (verifyMode) {
                if (error) {
                    verifyListener.onGestureFailed();
                } else {
                    verifyListener.onGestureSuccess();
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        float radius = cell * 0.3f;
        int activeColor = error ? COLOR_ERROR : COLOR_SELECTED;

        // 连线
        if (!selected.isEmpty()) {
            linePath.reset();
            for (int i = 0; i < selected.size(); i++) {
                int index = selected.get(i);
                if (i == 0) {
                    linePath.moveTo(centerX(index), centerY(index));
                } else {
                    linePath.lineTo(centerX(index), centerY(index));
                }
            }
            if (drawing) {
                linePath.lineTo(touchX, touchY);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(cell * 0.03f);
            paint.setColor(activeColor);
            canvas.drawPath(linePath, paint);
        }

        // 九个点
        paint.setStrokeWidth(cell * 0.02f);
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? activeColor : COLOR_NORMAL);
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), radius * 0.35f, paint);
            }
        }
    }
}
