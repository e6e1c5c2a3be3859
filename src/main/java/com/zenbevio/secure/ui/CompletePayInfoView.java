/*
 * Body of the "complete card info" dialog: a hint and four rows (holder name, ID number, CVV2,
 * expiry), all hidden until the dialog shows the ones the server asks for. It scrolls, and carries
 * its own layout params so the dialog can cap its height before adding it.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

public class CompletePayInfoView extends ScrollView {

    public CompletePayInfoView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DialogUtils.dipToPx(context, 16F);
        content.setPadding(padding, padding, padding, padding);

        TextView hint = new TextView(context);
        hint.setId(AppResources.ResourceIds.completeHint);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hint.setTextColor(0xFF333333);
        content.addView(hint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        EditText userName = new EditText(context);
        userName.setId(AppResources.ResourceIds.userNameInput);
        userName.setSingleLine(true);
        userName.setHint("持卡人姓名");
        content.addView(row(context, AppResources.ResourceIds.userNameLayout, "姓名", userName));

        EditText idNo = new EditText(context);
        idNo.setId(AppResources.ResourceIds.idNoInput);
        idNo.setSingleLine(true);
        idNo.setHint("证件号码");
        content.addView(row(context, AppResources.ResourceIds.idNoLayout, "证件号", idNo));

        EditText cvv2 = new EditText(context);
        cvv2.setId(AppResources.ResourceIds.cvv2Input);
        cvv2.setSingleLine(true);
        cvv2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        cvv2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
        cvv2.setHint("卡背面末三位");
        content.addView(row(context, AppResources.ResourceIds.cvv2Layout, "CVV2", cvv2));

        TextView validTime = new TextView(context);
        validTime.setId(AppResources.ResourceIds.validTimeText);
        validTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        validTime.setTextColor(0xFF333333);
        validTime.setPadding(0, padding / 2, 0, padding / 2);
        LinearLayout validTimeRow = row(context, AppResources.ResourceIds.validTimeLayout, "有效期", validTime);
        validTimeRow.setClickable(true);
        content.addView(validTimeRow);

        addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private static LinearLayout row(Context context, int id, String label, View input) {
        LinearLayout row = new LinearLayout(context);
        row.setId(id);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setVisibility(View.GONE);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        labelView.setTextColor(0xFF666666);
        row.addView(labelView, new LinearLayout.LayoutParams(DialogUtils.dipToPx(context, 70F),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
        return row;
    }
}
