/*
 * Body of the ID type picker: one list.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

public class IdCardTypeSelectView extends LinearLayout {

    public IdCardTypeSelectView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        ListView list = new ListView(context);
        list.setId(AppResources.ResourceIds.idTypeList);
        addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
