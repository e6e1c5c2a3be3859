/*
 * Reports the tapped row of the bank card list to the dialog's select listener, then closes the
 * dialog.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevio.secure.model.BankCard;

class BankcardItemClickListener implements AdapterView.OnItemClickListener {

    final BankcardSelectDialog dialog;

    BankcardItemClickListener(BankcardSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view,
                            int position, long id) {
        BankCard bankcard = dialog.mBankcardSelectAdapter.getBankCard(position);
        if (dialog.mSelectListener != null) {
            // A null card from the adapter is treated as the other-card row and reported through
            // onSelectOther.
            if (bankcard != null) {
                dialog.mSelectListener.onSelect(bankcard);
            } else {
                dialog.mSelectListener.onSelectOther();
            }
        }
        // Any exception from dismiss is swallowed, so the tap handler does not throw. The listener
        // has already been notified by this point.
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
