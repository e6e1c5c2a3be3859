/*
 * On click, opens the PayAuthIdCard screen through BaseActivity, which selects it by the
 * activity_proxy extra.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

class SetSignCodeClickListener implements View.OnClickListener {
    final SetSignCodeDialog dialog;

    SetSignCodeClickListener(SetSignCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.mContext, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayAuthIdCard");
        // The result comes back to mContext's onActivityResult under request code 1.
        dialog.mContext.startActivityForResult(intent, 1);
    }
}
