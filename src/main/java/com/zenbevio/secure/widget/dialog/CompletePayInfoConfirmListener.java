/*
 * On confirm, sends the complete-info request only when fillCompleteKey returns true; otherwise
 * nothing is sent.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class CompletePayInfoConfirmListener implements View.OnClickListener {
    CompletePayInfoConfirmListener(CompletePayInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.fillCompleteKey()) {
            dialog.completeRequest();
        }
    }

    final CompletePayInfoDialog dialog;
}
