/*
 * Row of the bank and ID type lists: a title, a "not supported" hint and a check mark.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

public class ListItemView extends LinearLayout {

    public ListItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DialogUtils.dipToPx(context, 14F);
        setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setId(AppResources.id.itemTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xFF333333);
        addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));

        TextView hint = new TextView(context);
        hint.setId(AppResources.id.itemHint);
        hint.setText("暂不支持");
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hint.setTextColor(0xFF999999);
        hint.setVisibility(View.GONE);
        addView(hint, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView check = new ImageView(context);
        check.setId(AppResources.id.itemCheck);
        check.setImageResource(android.R.drawable.checkbox_on_background);
        check.setVisibility(View.GONE);
        addView(check, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
