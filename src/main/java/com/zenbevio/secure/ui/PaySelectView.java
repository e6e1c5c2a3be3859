/*
 * Body of the pay dialog: the goods and amount line and the row of the selected card, which is
 * tapped to change the card.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

public class PaySelectView extends LinearLayout {

    public PaySelectView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DialogUtils.dipToPx(context, 16F);
        setPadding(padding, padding, padding, padding);

        TextView goodsInfo = new TextView(context);
        goodsInfo.setId(AppResources.ResourceIds.goodsInfo);
        goodsInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        goodsInfo.setTextColor(0xFF333333);
        addView(goodsInfo, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout selectCard = new LinearLayout(context);
        selectCard.setId(AppResources.ResourceIds.selectCard);
        selectCard.setOrientation(HORIZONTAL);
        selectCard.setGravity(Gravity.CENTER_VERTICAL);
        selectCard.setClickable(true);
        selectCard.setBackgroundColor(0xFFF5F5F5);
        int rowPadding = DialogUtils.dipToPx(context, 10F);
        selectCard.setPadding(rowPadding, rowPadding, rowPadding, rowPadding);

        TextView selectCardText = new TextView(context);
        selectCardText.setId(AppResources.ResourceIds.selectCardText);
        selectCardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        selectCardText.setTextColor(0xFF333333);
        selectCard.addView(selectCardText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));

        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(0xFF999999);
        selectCard.addView(arrow, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        addView(selectCard, params);
    }
}
