/*
 * Body of the bank picker: two tabs (credit card banks, debit card banks) over one bank list.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenbevio.secure.util.DialogUtils;

public class RadioGroupView extends LinearLayout {

    public RadioGroupView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        RadioGroup group = new RadioGroup(context);
        group.setId(AppResources.ResourceIds.bankTypeGroup);
        group.setOrientation(RadioGroup.HORIZONTAL);

        RadioButton first = new RadioButton(context);
        first.setId(AppResources.ResourceIds.bankTypeFirst);
        first.setText(AppResources.ResourceStrings.creditCard);
        group.addView(first, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1F));

        RadioButton second = new RadioButton(context);
        second.setId(AppResources.ResourceIds.bankTypeSecond);
        second.setText(AppResources.ResourceStrings.debitCard);
        group.addView(second, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1F));

        addView(group, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(context);
        list.setId(AppResources.ResourceIds.bankList);
        addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DialogUtils.dipToPx(context, 300F)));
    }
}
