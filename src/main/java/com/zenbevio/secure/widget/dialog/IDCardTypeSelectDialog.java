/*
 * Shows ID card types as a list in a dialog and reports the tapped row to a listener through
 * IDCardTypeItemClickListener, which gets this object, the listener and the dialog. setIdtypeArray
 * must be called before show, because show passes the current array straight to the adapter.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.widget.ListView;

import com.zenbevio.secure.adapter.StringPairAdapter;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.IdCardTypeSelectView;

public class IDCardTypeSelectDialog {
    /**
     * Static, so every instance shares it and each show replaces it.
     */
    static StringPairAdapter mSelectAdapter;
    
    String[][] idtype_array;
    
    String[][] def_type = new String[][] { };
    
    public void setIdtypeArray(String[][] idtype_array) {
        this.idtype_array = idtype_array;
    }
    
    public void show(Context context, final IDCardTypeSelectListener listener) {
        IdCardTypeSelectView v_view = new IdCardTypeSelectView(context);
        ListView list = (ListView) v_view.findViewById(AppResources.ResourceIds.idTypeList);
        final BaseDialog dialog = new BaseDialog(context);
        mSelectAdapter = new StringPairAdapter(context);
        mSelectAdapter.setRows(idtype_array);
        list.setAdapter(mSelectAdapter);
        list.setOnItemClickListener(new IDCardTypeItemClickListener(this, listener, dialog));

        dialog.view(v_view);
        dialog.title(0);
        dialog.show();
    }
    
    public interface IDCardTypeSelectListener {
        void onSelect(String[] rtn);
    }
}
