/*
 * Applies a card chosen in BankcardSelectDialog to PaySelectDialog. When the other-card option is
 * chosen instead, it opens the PayMain screen through BaseActivity's activity_proxy extra.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;

class BankcardSelectCallback implements BankcardSelectDialog.SelectListener {
    @Override
    public void onSelect(BankCard bankcard) {
        dialog.updateSelectCard(bankcard);
    }

    @Override
    public void onSelectOther() {
        Intent intent = new Intent(dialog.mContext, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayMain");
        dialog.mContext.startActivity(intent);
    }

    BankcardSelectCallback(PaySelectDialog dialog) {
        this.dialog = dialog;
    }

    final PaySelectDialog dialog;
}
