/*
 * A dismissible prompt dialog with a title, a message, a close icon and a confirm button. initView
 * inflates the layout and binds the views, and the chainable setters then fill in the text and the
 * confirm callback. Tapping the icon or the button closes the dialog, and only the button also
 * reports to the callback.
 */
package com.mirario.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirario.R;

public class CloseableDialog extends BaseDialog {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.btn_ok)
    Button btnOk;

    /**
     * Optional; while it is null the confirm button only closes the dialog.
     */
    private View.OnClickListener clickListener;

    public CloseableDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_new_eaccount);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_ok, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ok:
                dismiss();
                if(clickListener != null) clickListener.onClick(v);
                break;
        }
    }

    /**
     * The title view is made visible here, so a dialog that never gets a title keeps the
     * visibility its layout gives the title.
     */
    public CloseableDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public CloseableDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public CloseableDialog setConfirmText(String text) {
        btnOk.setText(text);
        return this;
    }

    public CloseableDialog setOnConfirmClickListener(View.OnClickListener listener) {
        clickListener = listener;
        return this;
    }
}
