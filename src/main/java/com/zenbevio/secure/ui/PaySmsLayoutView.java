/*
 * Body of the SMS step: the "code sent to" line, the code input and its send button.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.InputSmsEditText;

public class PaySmsLayoutView extends LinearLayout {

    public PaySmsLayoutView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DialogUtils.dipToPx(context, 16F);
        setPadding(padding, padding, padding, padding);

        TextView smsSendInfo = new TextView(context);
        smsSendInfo.setId(AppResources.ResourceIds.smsSendInfo);
        smsSendInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        smsSendInfo.setTextColor(0xFF666666);
        addView(smsSendInfo, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout smsRow = new LinearLayout(context);
        smsRow.setOrientation(HORIZONTAL);
        smsRow.setGravity(Gravity.CENTER_VERTICAL);

        InputSmsEditText smsCode = new InputSmsEditText(context);
        smsCode.setId(AppResources.ResourceIds.smsCodeEdit);
        smsRow.addView(smsCode, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));

        Button sendSms = new Button(context);
        sendSms.setId(AppResources.ResourceIds.sendSms);
        sendSms.setText("获取");
        smsRow.addView(sendSms, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DialogUtils.dipToPx(context, 10F);
        addView(smsRow, params);
    }
}
