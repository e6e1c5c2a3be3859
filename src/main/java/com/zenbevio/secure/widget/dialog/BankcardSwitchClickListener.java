/*
 * Replaces any existing bank card dialog of PaySelectDialog with a new one built from its pay info
 * and select listener.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class BankcardSwitchClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (dialog.mBankcardSelectDialog != null) {
            // Errors while closing the old dialog are swallowed, so the new one is still created
            // and shown.
            try {
                dialog.mBankcardSelectDialog.dismiss();
            } catch (Exception e) {
            }
        }
        dialog.mBankcardSelectDialog = new BankcardSelectDialog(dialog.mContext, dialog.mPayInfo, dialog.mSelectListener);
        dialog.mBankcardSelectDialog.show();
    }

    BankcardSwitchClickListener(PaySelectDialog dialog) {
        this.dialog = dialog;
    }

    final PaySelectDialog dialog;
}
