/*
 * On every click of the pay button, starts payment by calling the PaySelectDialog's doPay.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class PayButtonClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        dialog.doPay();
    }

    PayButtonClickListener(PaySelectDialog dialog) {
        this.dialog = dialog;
    }

    final PaySelectDialog dialog;
}
