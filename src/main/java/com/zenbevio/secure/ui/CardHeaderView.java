/*
 * Section header of the saved card list.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

public class CardHeaderView extends LinearLayout {

    public CardHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF0F0F0);
        int padding = DialogUtils.dipToPx(context, 8F);
        setPadding(padding * 2, padding, padding * 2, padding);

        TextView title = new TextView(context);
        title.setId(AppResources.id.headerTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setTextColor(0xFF999999);
        addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
