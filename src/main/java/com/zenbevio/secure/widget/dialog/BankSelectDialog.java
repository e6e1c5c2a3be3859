/*
 * Shows a bank picker inside a BaseDialog, where a radio group switches one adapter between two
 * bank lists. Tapping a row is handled by BankItemClickListener, which gets the caller's
 * SelectListener and the dialog. The opening tab and list depend on the current item's cardType
 * and on whether the first list is empty. The adapter sits in a static field that every show()
 * call replaces, so only the most recent picker's adapter is held there.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.zenbevio.secure.adapter.BankItemAdapter;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.RadioGroupView;
import com.zenbevio.secure.model.BankItem;

import java.util.List;

/**终端支持的银行列表和选择*/
public class BankSelectDialog {

    static BankItemAdapter mBankItemSelectAdapter;

    public static void show(Context context, List firstList, List secondList, BankItem paramBankItem,
            SelectListener paramSelectListener) {
        RadioGroupView localRadioGroupView = new RadioGroupView(context);
        RadioGroup localRadioGroup = (RadioGroup) localRadioGroupView.findViewById(AppResources.ResourceIds.bankTypeGroup);
        ListView localListView = (ListView) localRadioGroupView.findViewById(AppResources.ResourceIds.bankList);
        BaseDialog localBaseDialog = new BaseDialog(context);
        mBankItemSelectAdapter = new BankItemAdapter(context);
        // The current choice is marked before any items are set, so the first list that is bound
        // can show it as selected.
        mBankItemSelectAdapter.setSelectedItem(paramBankItem);
        localListView.setAdapter(mBankItemSelectAdapter);
        localListView.setOnItemClickListener(new BankItemClickListener(paramSelectListener, localBaseDialog));
        localRadioGroup.setOnCheckedChangeListener(new BankTypeCheckListener(firstList, secondList));
        // A current item with cardType "0" opens on the second list and the second tab; the tabs
        // are hidden when the first list exists but is empty, because there would be nothing to
        // switch to.
        if ((paramBankItem != null) && (paramBankItem.cardType.equals("0"))) {
            mBankItemSelectAdapter.setItems(secondList);
            localRadioGroup.check(AppResources.ResourceIds.bankTypeSecond);
            if ((firstList != null) && (firstList.size() == 0))
                localRadioGroup.setVisibility(View.GONE);
        } else {
            // The second list is shown alone, with the tabs hidden, only when the first list is
            // empty and the second has entries; every other case, null lists included, opens on
            // the first list and the first tab.
            if ((firstList != null) && (firstList.size() == 0)
                    && (secondList != null) && (secondList.size() > 0)) {
                mBankItemSelectAdapter.setItems(secondList);
                localRadioGroup.setVisibility(View.GONE);
            } else {
                mBankItemSelectAdapter.setItems(firstList);
                localRadioGroup.check(AppResources.ResourceIds.bankTypeFirst);
            }
        }
        localBaseDialog.view(localRadioGroupView);
        // A title of 0 makes BaseDialog hide the whole head.
        localBaseDialog.title(0);
        localBaseDialog.show();
    }

    public interface SelectListener {
        void onSelect(BankItem paramBankItem);
    }

}
