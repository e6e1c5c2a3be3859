/*
 * Applies a card chosen from BankcardSelectDialog to PaySelectSmsDialog, or opens the PayMain
 * screen when the other-card option is chosen.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;

class PaySelectSmsBankcardListener implements BankcardSelectDialog.SelectListener {
    @Override
    public void onSelect(BankCard bankcard) {
        // Cards are compared by reference, so picking the same object again changes nothing.
        if (dialog.mSelectBankCard != bankcard) {
            dialog.updateSelectCard(bankcard);
            // If the countdown is still running for the earlier card, it is finished and the SMS
            // send info is hidden.
            if (!dialog.mTimeCount.isFinish()) {
                dialog.mTimeCount.finish();
                dialog.mSmsSendInfo.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onSelectOther() {
        Intent intent = new Intent(dialog.mContext, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayMain");
        dialog.mContext.startActivity(intent);
    }

    PaySelectSmsBankcardListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    final PaySelectSmsDialog dialog;
}
