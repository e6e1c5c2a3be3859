/*
 * Base of every SDK screen. BaseActivity hosts one proxy, chosen by the "activity_proxy" extra, and
 * forwards its life cycle, results, keys and title-bar clicks here. The defaults do nothing; a back
 * click in the title bar acts like the back key. setContentView builds the title bar with the ids
 * BaseActivity looks up and returns the body to fill.
 */
package com.zenbevio.secure.activityproxy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.ConfirmButtonStyle;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.util.PaySessionManager;

public abstract class ActivityProxy {

    protected BaseActivity activity;

    public void attach(BaseActivity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * true when the key was handled; otherwise BaseActivity handles it (back shows the exit dialog).
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onBackClick() {
        activity.showExitDialog();
    }

    public void onCloseClick() {
    }

    /**
     * Pay session of the calling process, or null.
     */
    protected PaySession getPaySession() {
        return PaySessionManager.get(activity.callingPid);
    }

    /**
     * Title bar (back, title, close hidden) above a vertical body, set as the activity's content.
     */
    protected LinearLayout setContentView(String title) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        int padding = DialogUtils.dipToPx(activity, 12F);
        bar.setPadding(padding, padding, padding, padding);

        TextView back = new TextView(activity);
        back.setId(AppResources.id.titleBack);
        back.setText(AppResources.ResourceStrings.back);
        bar.addView(back);

        TextView titleView = new TextView(activity);
        titleView.setId(AppResources.id.titleText);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setText(title);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));

        TextView close = new TextView(activity);
        close.setId(AppResources.id.titleClose);
        close.setText(AppResources.ResourceStrings.close);
        close.setVisibility(View.GONE);
        bar.addView(close);
        root.addView(bar);

        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(padding, padding, padding, padding);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F));

        activity.setContentView(root);
        return body;
    }

    protected TextView addText(LinearLayout body, CharSequence text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(0, 0, 0, DialogUtils.dipToPx(activity, 8F));
        body.addView(view);
        return view;
    }

    protected EditText addInput(LinearLayout body, String hint, int inputType) {
        EditText input = new EditText(activity);
        input.setHint(hint);
        input.setSingleLine(true);
        input.setInputType(inputType);
        body.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return input;
    }

    protected EditText addPasswordInput(LinearLayout body, String hint) {
        return addInput(body, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    protected Button addButton(LinearLayout body, String text, View.OnClickListener listener) {
        Button button = new ConfirmButtonStyle(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DialogUtils.dipToPx(activity, 16F);
        body.addView(button, params);
        return button;
    }

    protected void showToast(String text) {
        DialogUtils.showToast(activity, text, android.widget.Toast.LENGTH_SHORT);
    }

    /**
     * Opens the failure screen, as the pay dialogs' callbacks do.
     */
    protected void showPayFailure(PayResult payResult, String retcode) {
        Intent intent = proxyIntent("PayFailure");
        intent.putExtra("PAY_RESULT_FAILURE", payResult);
        intent.putExtra("PAY_RESULT_RETCODE", retcode);
        intent.putExtra("PAY_RESULT_RETMSG", payResult.getRetMsg());
        activity.startActivity(intent);
    }

    /**
     * Opens another SDK screen in BaseActivity; BaseActivity adds the CallingPid.
     */
    protected Intent proxyIntent(String proxyName) {
        Intent intent = new Intent(activity, BaseActivity.class);
        intent.putExtra("activity_proxy", proxyName);
        return intent;
    }
}
