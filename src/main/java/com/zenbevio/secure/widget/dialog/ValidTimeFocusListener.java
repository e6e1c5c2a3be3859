/*
 * Calls the dialog's selectDate on every focus change of the field, whether focus is gained or
 * lost, because hasFocus is not checked.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class ValidTimeFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        dialog.selectDate();
    }

    ValidTimeFocusListener(CompletePayInfoDialog dialog) {
        this.dialog = dialog;
    }

    final CompletePayInfoDialog dialog;
}
