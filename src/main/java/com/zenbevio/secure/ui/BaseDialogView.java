/*
 * Shell of every SDK dialog, built in code: a head with the title and a right icon (hidden until
 * set), a body frame for the content and a foot for the buttons (hidden until buttons are built).
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

public class BaseDialogView extends LinearLayout {

    public BaseDialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DialogUtils.dipToPx(context, 6F));
        setBackgroundDrawable(background);

        LinearLayout head = new LinearLayout(context);
        head.setId(AppResources.ResourceIds.dialogHead);
        head.setOrientation(HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DialogUtils.dipToPx(context, 12F);
        head.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setId(AppResources.ResourceIds.dialogTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setCompoundDrawablePadding(DialogUtils.dipToPx(context, 8F));
        head.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));

        ImageView rightIcon = new ImageView(context);
        rightIcon.setId(AppResources.ResourceIds.dialogTitleRightIcon);
        rightIcon.setVisibility(View.GONE);
        head.addView(rightIcon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(head, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFD7D7D7);
        addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));

        FrameLayout body = new FrameLayout(context);
        body.setId(AppResources.ResourceIds.dialogBody);
        addView(body, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout foot = new LinearLayout(context);
        foot.setId(AppResources.ResourceIds.dialogFoot);
        foot.setOrientation(HORIZONTAL);
        foot.setVisibility(View.GONE);
        addView(foot, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DialogUtils.dipToPx(context, 48F)));
    }
}
