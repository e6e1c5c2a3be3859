/*
 * Confirm button of the dialog foot.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.Button;

public class ConfirmButtonStyle extends Button {

    public ConfirmButtonStyle(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(0xFFFE5000);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
}
