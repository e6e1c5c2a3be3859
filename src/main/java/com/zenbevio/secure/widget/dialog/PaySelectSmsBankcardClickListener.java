/*
 * Opens a fresh bank card selector for the payment dialog on each click, wired to the dialog's
 * selection listener.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class PaySelectSmsBankcardClickListener implements View.OnClickListener
{
    final PaySelectSmsDialog dialog;

    PaySelectSmsBankcardClickListener(PaySelectSmsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // Any earlier selector is closed first, and errors from that close are ignored, so the new
        // one still opens.
        if (dialog.mBankcardSelectDialog != null)
        {
            try
            {
                dialog.mBankcardSelectDialog.dismiss();
            }
            catch (Exception e)
            {
            }
        }
        dialog.mBankcardSelectDialog = new BankcardSelectDialog(dialog.mContext, dialog.mPayInfo,
                dialog.mSelectListener);
        dialog.mBankcardSelectDialog.show();
    }
}
