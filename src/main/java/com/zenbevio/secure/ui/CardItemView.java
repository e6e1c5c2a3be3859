/*
 * Card row of the saved card list: bank name, card number and a tag.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

public class CardItemView extends LinearLayout {

    public CardItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DialogUtils.dipToPx(context, 14F);
        setPadding(padding, padding, padding, padding);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);

        TextView name = new TextView(context);
        name.setId(AppResources.id.cardName);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setTextColor(0xFF333333);
        texts.addView(name);

        TextView number = new TextView(context);
        number.setId(AppResources.id.cardNumber);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        number.setTextColor(0xFF666666);
        texts.addView(number);

        addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));

        TextView tag = new TextView(context);
        tag.setId(AppResources.id.cardTag);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tag.setTextColor(0xFFFE5000);
        tag.setVisibility(View.GONE);
        addView(tag, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
