/*
 * Handles a tap in the bank list. It looks up the bank at that position in BankSelectDialog's
 * static adapter, passes it to the select listener, then closes the dialog.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevio.secure.model.BankItem;

final class BankItemClickListener implements AdapterView.OnItemClickListener {

    final BankSelectDialog.SelectListener listener;
    final BaseDialog dialog;

    BankItemClickListener(BankSelectDialog.SelectListener listener, BaseDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter is static, so this reads whichever item list BankTypeCheckListener last set
        // on it.
        BankItem bank = BankSelectDialog.mBankItemSelectAdapter.getItemAt(position);
        listener.onSelect(bank);
        dialog.dismiss();
    }
}
