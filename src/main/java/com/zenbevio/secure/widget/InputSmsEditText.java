/*
 * Input of the SMS verification code. Its hint names the card and the amount the code is for.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class InputSmsEditText extends EditText {

    public InputSmsEditText(Context context) {
        this(context, null);
    }

    public InputSmsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine(true);
        setHint("请输入短信验证码");
    }

    /**
     * cardInfo is the card's tail number, amount the amount paid; an empty value is left out.
     */
    public void updateSmsInfo(String cardInfo, String amount) {
        StringBuilder hint = new StringBuilder("请输入");
        if (cardInfo != null && cardInfo.length() > 0) {
            hint.append("尾号").append(cardInfo).append("银行卡");
        }
        if (amount != null && amount.length() > 0) {
            hint.append("支付").append(amount).append("元");
        }
        hint.append("的短信验证码");
        setHint(hint.toString());
    }
}
