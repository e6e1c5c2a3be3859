/*
 * Passes the tapped ID card type, a String array taken from IDCardTypeSelectDialog's static
 * adapter, to the select listener, then closes the dialog.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

class IDCardTypeItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // getItem must return a String[] for this position, or the cast throws ClassCastException
        // before the listener runs.
        String[] typeArray = (String[]) IDCardTypeSelectDialog.mSelectAdapter.getItem(position);
        listener.onSelect(typeArray);
        dialog.dismiss();
    }

    IDCardTypeItemClickListener(IDCardTypeSelectDialog owner, IDCardTypeSelectDialog.IDCardTypeSelectListener listener, BaseDialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.dialog = dialog;
    }

    final IDCardTypeSelectDialog owner;
    final IDCardTypeSelectDialog.IDCardTypeSelectListener listener;
    final BaseDialog dialog;
}
