/*
 * On click, opens the PayIntro screen through BaseActivity, which selects it by the activity_proxy
 * extra. startActivity is called on the dialog's mContext, and no result is expected.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

class CompletePayInfoIntroListener implements View.OnClickListener {
    CompletePayInfoIntroListener(CompletePayInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.mContext, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayIntro");
        dialog.mContext.startActivity(intent);
    }

    final CompletePayInfoDialog dialog;
}
