/*
 * Extends the OK dialog with a cancel button: it installs the dialog_confirm layout, and a cancel
 * click dismisses the dialog before calling the optional OnCancelListener.
 */
package com.mirario.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mirario.R;

public class ConfirmDialog extends AlertDialog2 {
    @Override
    protected void initView() {
        setContentView(R.layout.dialog_confirm);
    }

    /**
     * Initialized after AlertDialog2's constructor returns, when the layout is already set; that
     * layout must contain btn_cancel.
     */
    TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);

    public ConfirmDialog(Context context) {
        super(context);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
            }
        });
    }

    OnCancelListener cancelListener;

    public ConfirmDialog setOnCancelClickListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }
    public ConfirmDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public interface OnCancelListener {
        void onCancelClick();
    }
}
