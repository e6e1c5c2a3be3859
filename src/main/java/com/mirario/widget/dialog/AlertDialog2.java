/*
 * Shows a modal dialog with a title area, a message and an OK button; an OK click dismisses the
 * dialog first and then calls the optional OnOkListener. BaseDialog's constructor calls initView()
 * before the field initializers here run, so the views are looked up in whichever layout the
 * runtime class installs. Setters return this so calls can be chained.
 */
package com.mirario.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mirario.R;

/**
 * 只有标题和确定按钮的对话框，可以使用setMessage设置文本内容。
 * 通过继承该类，可以实现更复杂的对话框。
 */
public class AlertDialog2 extends BaseDialog {
    /**
     * These run after initView() has set the layout, which must contain btn_ok because the
     * constructor attaches a listener to it.
     */
    View titleContainer = findViewById(R.id.title_container);
    TextView titleView = (TextView) findViewById(R.id.tv_title);
    TextView messageView = (TextView) findViewById(R.id.message);
    TextView okButton = (TextView) findViewById(R.id.btn_ok);

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_alert);
    }

    public AlertDialog2(Context context) {
        super(context);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okListener != null) {
                    okListener.onOkClick();
                }
            }
        });
    }

    OnOkListener okListener;

    public AlertDialog2 setOnOkListener(OnOkListener listener) {
        okListener = listener;
        return this;
    }

    public AlertDialog2 setMessage(CharSequence msg) {
        messageView.setText(msg);
        return this;
    }

    public AlertDialog2 setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TextView getMessageView() {
        return messageView;
    }

    /**
     * Takes a View visibility constant and applies it to the whole title container, not only the
     * title text.
     */
    public AlertDialog2 setTitleVisibility(int visibility) {
        titleContainer.setVisibility(visibility);
        return this;
    }

    public AlertDialog2 setOkText(String text) {
        okButton.setText(text);
        return this;
    }

    public interface OnOkListener {
        void onOkClick();
    }
}
