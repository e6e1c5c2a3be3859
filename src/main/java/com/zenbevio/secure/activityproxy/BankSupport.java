/*
 * Supported banks: the BankItem lists given as "BANK_LIST_FIRST" and "BANK_LIST_SECOND", shown one
 * after the other; banks that cannot be chosen carry the adapter's hint.
 */
package com.zenbevio.secure.activityproxy;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenbevio.secure.adapter.BankItemAdapter;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;

import java.util.ArrayList;
import java.util.List;

public class BankSupport extends ActivityProxy {

    public BankSupport() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LinearLayout body = setContentView(ResourceStrings.bankSupportTitle);
        List banks = new ArrayList();
        List first = activity.getIntent().getParcelableArrayListExtra("BANK_LIST_FIRST");
        List second = activity.getIntent().getParcelableArrayListExtra("BANK_LIST_SECOND");
        if (first != null) {
            banks.addAll(first);
        }
        if (second != null) {
            banks.addAll(second);
        }
        BankItemAdapter adapter = new BankItemAdapter(activity);
        adapter.setItems(banks);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        body.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
