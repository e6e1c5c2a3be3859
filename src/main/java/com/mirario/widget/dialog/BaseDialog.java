/*
 * Base for the app's dialogs: themed with base_dialog, non-cancelable, using the standard dialog
 * animation, with the layout supplied by initView().
 */
package com.mirario.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.mirario.R;

public abstract class BaseDialog extends Dialog {
    Context context;

    public BaseDialog(Context context) {
        super(context, R.style.base_dialog);
        this.context = context;
        setCancelable(false);
        getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        // Runs before any subclass field initializer or constructor body, so an override must not
        // rely on subclass state.
        initView();
    }

    protected abstract void initView();
}
