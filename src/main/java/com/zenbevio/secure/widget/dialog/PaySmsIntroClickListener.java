/*
 * Opens the payment introduction screen for PaySmsDialog by starting BaseActivity with the
 * "PayIntro" proxy name.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

class PaySmsIntroClickListener implements View.OnClickListener
{
    final PaySmsDialog dialog;

    PaySmsIntroClickListener(PaySmsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(dialog.mContext, BaseActivity.class);
        intent.putExtra("activity_proxy",
                "PayIntro");
        // The SMS dialog stays open underneath, since nothing is dismissed or finished here.
        dialog.mContext.startActivity(intent);
    }
}
