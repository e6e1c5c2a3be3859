/*
 * On click, cancels the bank card dialog rather than dismissing it, so any cancel listener
 * registered on it also runs.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class BankcardSelectCancelListener implements View.OnClickListener {

    final BankcardSelectDialog dialog;

    BankcardSelectCancelListener(BankcardSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
