/*
 * Content of the card switch dialog: a full-window area (a tap outside the list closes the dialog)
 * with the card list in a panel at the bottom.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

public class BankcardListView extends FrameLayout {

    public BankcardListView(Context context) {
        super(context);

        LinearLayout container = new LinearLayout(context);
        container.setId(AppResources.ResourceIds.cardSelectContainer);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        // Consumes taps, so only taps outside the panel reach the root.
        container.setClickable(true);

        ListView list = new ListView(context);
        list.setId(AppResources.ResourceIds.cardList);
        container.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
