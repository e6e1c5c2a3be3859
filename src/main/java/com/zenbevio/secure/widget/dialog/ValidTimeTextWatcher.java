/*
 * Calls the dialog's selectDate once the valid-time text reaches exactly three characters while
 * the field is visible.
 */
package com.zenbevio.secure.widget.dialog;

import android.text.Editable;
import android.view.View;

import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.util.SimpleTextWatcher;

class ValidTimeTextWatcher extends SimpleTextWatcher {
    ValidTimeTextWatcher(CompletePayInfoDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String validTime = s.toString();
        // Blank text, any other length, or a hidden field leaves the text as typed without calling
        // selectDate.
        if (!DialogUtils.isBlank(validTime)
                && validTime.length() == 3
                && dialog.mValidTime.getVisibility() == View.VISIBLE) {
            dialog.selectDate();
        }
    }

    final CompletePayInfoDialog dialog;
}
