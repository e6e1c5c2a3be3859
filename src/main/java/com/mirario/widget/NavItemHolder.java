/*
 * Inflates one nav item per MainTab and fills its icon and title from the tab; the tab hosts
 * toggle the selected state of these same image and text ids.
 */
package com.mirario.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.enums.MainTab;

public class NavItemHolder {
    View view;
    @Bind(R.id.tab_img)
    ImageView imageView;
    @Bind(R.id.tab_text)
    TextView textView;

    public NavItemHolder(Context context, MainTab tab){
        // With a null parent the root's layout_ attributes are not applied, so the caller decides
        // placement.
        view = LayoutInflater.from(context).inflate(R.layout.nav_item,null);
        ButterKnife.bind(this,view);

        imageView.setImageResource(tab.getIconRes());
        textView.setText(tab.getTitle());
    }

    public View getView(){
        return view;
    }
}
