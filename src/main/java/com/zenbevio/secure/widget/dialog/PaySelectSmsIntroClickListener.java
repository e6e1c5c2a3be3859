/*
 * Opens the payment introduction screen by starting BaseActivity with the "PayIntro" proxy name,
 * using the payment dialog's context.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

class PaySelectSmsIntroClickListener implements View.OnClickListener
{
    final PaySelectSmsDialog dialog;

    PaySelectSmsIntroClickListener(PaySelectSmsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(dialog.mContext, BaseActivity.class);
        intent.putExtra("activity_proxy",
                "PayIntro");
        // The payment dialog stays open underneath, because nothing here dismisses or finishes it.
        dialog.mContext.startActivity(intent);
    }
}
