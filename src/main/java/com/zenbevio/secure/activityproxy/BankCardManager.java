/*
 * Saved cards of the session's pay context, grouped by CardListAdapter (quick cards, then the
 * others) with the current and flagged tags.
 */
package com.zenbevio.secure.activityproxy;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenbevio.secure.adapter.CardListAdapter;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;

public class BankCardManager extends ActivityProxy {

    public BankCardManager() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LinearLayout body = setContentView(ResourceStrings.bankCardManagerTitle);
        PaySession session = getPaySession();
        CardListAdapter adapter = new CardListAdapter(activity, session);
        if (session != null && session.getPayContext() != null) {
            adapter.setCards(session.getPayContext().bankCards);
        }
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        body.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
