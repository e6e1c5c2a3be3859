/*
 * Cancel button of the dialog foot.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.Button;

public class CancelButtonStyle extends Button {

    public CancelButtonStyle(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(0xFF666666);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
}
