package com.mirario.widget.gesturepwd;

/**
 * 验证手势密码时 GestureLockLayout 的回调
 */
public interface GestureLockCallbacks {

    interface OnGestureListener {
        /**
         * 手指抬起，gestureString 为绘制的图案
         */
        void onGestureDrawn(String gestureString);

        /**
         * 与保存的手势一致
         */
        void onGestureSuccess();

        /**
         * 与保存的手势不一致
         */
        void onGestureFailed();
    }
}
