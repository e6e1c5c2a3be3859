/*
 * On any click of the view it is attached to, closes the given dialog, with no other effect.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    DialogDismissClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    final BaseDialog dialog;
}
