/*
 * Closes a dialog when one of its buttons is clicked.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.DialogInterface;

class AgreementSelectDismissListener implements DialogInterface.OnClickListener
{
    final AgreementSelectDialog dialog;

    AgreementSelectDismissListener(AgreementSelectDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The parameter shadows the field, so this dismisses the DialogInterface that delivered
        // the click.
        dialog.dismiss();
    }
}
