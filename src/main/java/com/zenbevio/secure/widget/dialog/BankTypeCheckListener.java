/*
 * Switches the bank list between two item lists when the bank-type radio selection changes. It
 * does this by replacing the items of BankSelectDialog's static adapter.
 */
package com.zenbevio.secure.widget.dialog;

import android.widget.RadioGroup;

import com.zenbevio.secure.ui.AppResources;

import java.util.List;

final class BankTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    BankTypeCheckListener(List firstItems, List secondItems) {
        this.firstItems = firstItems;
        this.secondItems = secondItems;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the list unchanged, including -1 when the group is cleared.
        if (checkedId == AppResources.ResourceIds.bankTypeFirst)
            BankSelectDialog.mBankItemSelectAdapter.setItems(firstItems);
        else if (checkedId == AppResources.ResourceIds.bankTypeSecond)
            BankSelectDialog.mBankItemSelectAdapter.setItems(secondItems);
    }

    final List firstItems;
    final List secondItems;
}
