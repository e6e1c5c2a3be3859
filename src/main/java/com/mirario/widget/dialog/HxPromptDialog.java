/*
 * A prompt dialog that declares the same four bound views as CloseableDialog and inflates the same
 * layout in initView. Its no-argument constructor can be reached only from subclasses and the
 * package.
 */
package com.mirario.widget.dialog;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;

public class HxPromptDialog extends BaseDialog {
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.btn_ok)
    Button btnOk;

    protected HxPromptDialog() {
        super(null);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_new_eaccount);
    }
}
