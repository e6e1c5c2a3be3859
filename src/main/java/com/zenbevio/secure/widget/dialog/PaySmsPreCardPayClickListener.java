/*
 * Forwards a view click to PaySmsDialogPreCard.doPay(), which submits the typed SMS code or shows
 * a toast when the field is empty.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class PaySmsPreCardPayClickListener implements View.OnClickListener
{
    final PaySmsDialogPreCard dialog;

    PaySmsPreCardPayClickListener(PaySmsDialogPreCard dialog)
    {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View arg0)
    {
        dialog.doPay();
    }
}
