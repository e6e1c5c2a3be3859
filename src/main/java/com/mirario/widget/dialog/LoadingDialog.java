/*
 * Shows the dialog_wait layout with a spinning icon: show() starts the rotation before the dialog
 * appears and dismiss() stops it after the dialog closes.
 */
package com.mirario.widget.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.mirario.R;

public class LoadingDialog extends BaseDialog {
    ImageView loadingIcon;
    Animation spinAnimation;

    public LoadingDialog(Context context) {
        // super() has already set dialog_wait through initView(), so the icon can be looked up
        // here.
        super(context);
        loadingIcon = (ImageView) findViewById(R.id.loading);
        spinAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        // Replaces any interpolator the animation resource declares, so the icon turns at a
        // constant speed.
        spinAnimation.setInterpolator(interpolator);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_wait);
    }

    @Override
    public void show() {
        loadingIcon.startAnimation(spinAnimation);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        loadingIcon.clearAnimation();
    }
}
