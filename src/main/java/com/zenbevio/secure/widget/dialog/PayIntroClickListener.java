/*
 * On click, opens the PayIntro screen through BaseActivity, which selects it by the activity_proxy
 * extra. It uses the PaySelectDialog's context, and nothing is expected back.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

class PayIntroClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.mContext, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayIntro");
        dialog.mContext.startActivity(intent);
    }

    PayIntroClickListener(PaySelectDialog dialog) {
        this.dialog = dialog;
    }

    final PaySelectDialog dialog;
}
