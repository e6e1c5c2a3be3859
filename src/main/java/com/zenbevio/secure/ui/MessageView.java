/*
 * Body of a message dialog: one centred text.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

public class MessageView extends LinearLayout {

    public MessageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DialogUtils.dipToPx(context, 20F);
        setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setId(AppResources.ResourceIds.dialogMessage);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setTextColor(0xFF333333);
        message.setGravity(Gravity.CENTER);
        message.setCompoundDrawablePadding(DialogUtils.dipToPx(context, 10F));
        addView(message, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
