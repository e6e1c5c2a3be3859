package com.mirario.widget.gesturepwd;

/**
 * 设置手势密码时 GestureLockLayout 的回调
 */
public interface GestureEvents {

    interface OnGestureListener {
        /**
         * 手指按下，开始绘制
         */
        void onGestureStart();

        /**
         * 图案被清除
         */
        void onGestureReset();

        /**
         * 手指抬起，pattern 为按绘制顺序连起的点序号(0-8)
         */
        void onPatternComplete(String pattern);
    }
}
