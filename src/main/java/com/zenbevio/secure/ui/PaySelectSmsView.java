/*
 * Body of the pay dialog with SMS code: PaySelectView's goods line and card row, then the code
 * input with its send button, and the "code sent" line (hidden until a code is sent).
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.InputSmsEditText;

public class PaySelectSmsView extends PaySelectView {

    public PaySelectSmsView(Context context) {
        super(context);
        int padding = DialogUtils.dipToPx(context, 16F);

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

        LinearLayout.LayoutParams smsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        smsParams.topMargin = padding;
        addView(smsRow, smsParams);

        TextView smsSendInfo = new TextView(context);
        smsSendInfo.setId(AppResources.ResourceIds.smsSendInfo);
        smsSendInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        smsSendInfo.setTextColor(0xFF999999);
        smsSendInfo.setVisibility(View.INVISIBLE);
        addView(smsSendInfo, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
