/*
 * Runs a two-step gesture password setup. The first valid pattern is stored and shown on the
 * indicator, and the second must match it. A match saves the pattern, turns gesture locking on and
 * finishes with a true result. isFirstInput and firstPattern carry the state between draws, and
 * the reset text returns to the first step. Any other way of finishing reports false through the
 * same result extra.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;
import com.mirario.util.ToastUtil;
import com.mirario.widget.gesturepwd.GestureEvents;
import com.mirario.widget.gesturepwd.GestureLockLayout;
import com.mirario.widget.gesturepwd.LockIndicator;

public class GestureLockActivity extends BaseActivity {

    @Bind(R.id.lock_indicator)
    LockIndicator mLockIndicator;
    @Bind(R.id.text_tip)
    TextView mTextTip;
    @Bind(R.id.gesture_container)
    FrameLayout mGestureContainer;
    @Bind(R.id.text_show)
    TextView mTextReset;

    /**
     * true while waiting for the first pattern; false while waiting for the confirming draw.
     */
    boolean isFirstInput = true;
    GestureLockLayout gestureView;
    String firstPattern = null;

    @Override
    protected void initView() {
        setContentView(R.layout.gesturepwd_setting_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gesture layout is given this listener, and only onPatternComplete drives the setup
        // steps.
        gestureView = new GestureLockLayout(this, false, "", new GestureEvents.OnGestureListener() {
            @Override
            public void onGestureStart() {
            }

            @Override
            public void onGestureReset() {
            }

            @Override
            public void onPatternComplete(String pattern) {
                // Too-short patterns are rejected without changing the step, so a short first draw
                // does not count as the first input.
                if (!isValidPattern(pattern)) {
                    mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>最少链接4个点, 请重新输入</font>"));
                    gestureView.resetAfterDelay(0L);
                } else {
                    if (isFirstInput) {
                        firstPattern = pattern;
                        showPath(pattern);
                        gestureView.resetAfterDelay(0L);
                        mTextReset.setVisibility(View.VISIBLE);
                        mTextTip.setText("再次绘制手势密码");
                    } else {
                        // A match saves the pattern, enables gesture lock and closes the page with
                        // a true result.
                        if (pattern.equals(firstPattern)) {
                            gestureView.resetAfterDelay(0L);
                            AppHelper.setGesturePassword(pattern);
                            ToastUtil.show(GestureLockActivity.this, "设置成功");
                            AppHelper.setGesturePasswordEnabled(true);
                            finishWithResult(true);
                        } else {
                            mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
                            Animation shakeAnim = AnimationUtils.loadAnimation(GestureLockActivity.this, R.anim.shake);
                            mTextTip.startAnimation(shakeAnim);
                            // On a mismatch the tip shakes and the view resets after a delay,
                            // instead of at once as on the other paths.
                            gestureView.resetAfterDelay(450L);
                        }
                    }
                    // Set after every valid draw, including a mismatch, so the page stays in
                    // confirm mode until the reset text is tapped.
                    isFirstInput = false;
                }
            }

        });
        gestureView.setParentView(mGestureContainer);
        showPath("");
    }

    private void showPath(String pattern) {
        mLockIndicator.setPath(pattern);
    }

    /**
     * Returns to the first step: it clears the indicator, restores the prompt and hides the reset
     * text. firstPattern is replaced on the next valid draw.
     */
    @OnClick(R.id.text_show)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_show:
                isFirstInput = true;
                showPath("");
                mTextTip.setText("绘制手势密码");
                mTextReset.setVisibility(View.GONE);
                break;
        }
    }

    private boolean isValidPattern(String gesturePwd) {
        // Empty or null patterns and any pattern shorter than four characters fail; a length of
        // four or more passes.
        if (TextUtils.isEmpty(gesturePwd) || gesturePwd.length() < 4) {
            return false;
        }
        return true;
    }

    /**
     * The outcome goes back under the "result" key with result code 0. super.finish is called
     * directly because this class's own finish calls back into this method.
     */
    public void finishWithResult(boolean result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", result);
        intent.putExtras(bundle);
        setResult(0, intent);

        super.finish();
    }

    @Override
    public void finish() {
        finishWithResult(false);
    }
}
