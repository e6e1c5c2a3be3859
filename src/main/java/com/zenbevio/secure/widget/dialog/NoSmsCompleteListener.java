/*
 * Records in the owning PaySmsDialogPreCard whether extra pay info was completed ("1") or
 * cancelled ("0"). It opens no further dialog.
 */
package com.zenbevio.secure.widget.dialog;

class NoSmsCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final PreCardNoSmsCallback outer;

    NoSmsCompleteListener(PreCardNoSmsCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel() {
        outer.dialog.flag_addinfo = "0";
    }

    @Override
    public void onComplete() {

        outer.dialog.flag_addinfo = "1";
    }
}
