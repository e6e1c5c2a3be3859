/*
 * Bank picker: BankSelectDialog over the two lists given as "BANK_LIST_FIRST" and
 * "BANK_LIST_SECOND" (BankItem), with "BANK_ITEM" as the current choice. Finishes with RESULT_OK
 * and the picked bank under "BANK_ITEM".
 */
package com.zenbevio.secure.activityproxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.widget.dialog.BankSelectDialog;

public class PayBankList extends ActivityProxy {

    public PayBankList() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(ResourceStrings.bankListTitle);
        Intent intent = activity.getIntent();
        BankSelectDialog.show(activity, intent.getParcelableArrayListExtra("BANK_LIST_FIRST"),
                intent.getParcelableArrayListExtra("BANK_LIST_SECOND"),
                (BankItem) intent.getParcelableExtra("BANK_ITEM"), new BankSelectDialog.SelectListener() {
                    @Override
                    public void onSelect(BankItem bankItem) {
                        Intent data = new Intent();
                        data.putExtra("BANK_ITEM", bankItem);
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    }
                });
    }
}
