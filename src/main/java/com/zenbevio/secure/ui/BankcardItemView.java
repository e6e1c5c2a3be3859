/*
 * Row of the card switch dialog: the card text and a status line (hidden unless the card cannot
 * be used).
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

public class BankcardItemView extends LinearLayout {

    public BankcardItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DialogUtils.dipToPx(context, 14F);
        setPadding(padding, padding, padding, padding);

        TextView cardText = new TextView(context);
        cardText.setId(AppResources.ResourceIds.cardItemText);
        cardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cardText.setTextColor(0xFF333333);
        addView(cardText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView status = new TextView(context);
        status.setId(AppResources.ResourceIds.cardItemStatus);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        status.setTextColor(0xFFFE5000);
        status.setVisibility(View.GONE);
        addView(status, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
