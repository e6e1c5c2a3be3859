/*
 * Shows a popup that offers to share a cash red packet. The full constructor inflates the layout,
 * binds its text views, fills them from the arguments and dims the host activity. The share button
 * passes the shown title, the second description, the link and the image to
 * AppHelper.shareToSocial, with this window as the post listener. Dimming is 0.5 after
 * construction or showing and 1.0 after dismiss, so the context must be an Activity for these
 * casts.
 */
package com.mirario.popWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class RedPacketShareWindow extends PopupWindow implements SocializeListeners.SnsPostListener {
    /**
     * %s takes totalFace unchanged; for example, "88" becomes the amount in the first description
     * line.
     */
    String shareTextFormat = "您有%s元现金可分享给好友。\n好友抢多少，您再得多少！";
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_desc1)
    TextView tv_desc1;
    @Bind(R.id.tv_desc2)
    TextView tv_desc2;
    @Bind(R.id.tv_totalFace)
    TextView tv_totalFace;
    Context context;
    String imageUrl;
    String targetUrl;

    public RedPacketShareWindow(Context context, String totalFace, String title,
                                String desc, String imageUrl, String targetUrl) {
        this(context);
        View view = View.inflate(context, R.layout.pp_red_packet_share, null);
        setContentView(view);
        // Binding must come after setContentView's inflate and before the setText calls, which
        // read the bound fields.
        ButterKnife.bind(this, view);
        tv_title.setText(title);
        tv_desc1.setText(String.format(shareTextFormat, totalFace));
        tv_desc2.setText(desc);
        tv_totalFace.setText("￥" + totalFace);
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setWindowAlpha((Activity) context, 0.5f);
    }

    @OnClick({R.id.btn_close, R.id.bt_share})
    public void click(View v) {
        if (v.getId() == R.id.btn_close) {
            dismiss();
        } else if (v.getId() == R.id.bt_share) {
            // The text currently displayed is what gets shared, so later edits to these views
            // change the post.
            AppHelper.shareToSocial((Activity) context, tv_title.getText().toString(), tv_desc2.getText().toString(),
                    targetUrl, imageUrl, this);
        }
    }

    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // The alpha is set on the activity's own window, which fades the screen behind the popup;
        // setAttributes applies the change.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public RedPacketShareWindow(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, SocializeEntity socializeEntity) {
        // 200 is the only result code logged as success; every other code is logged as a failure.
        if (i == 200) {
            Logger.logWarning("分享成功");
        } else {
            Logger.logWarning("分享失败");
        }
    }

    @Override
    public void dismiss() {
        // Restores full opacity before closing; otherwise the 0.5 set at construction or showing
        // would stay.
        setWindowAlpha((Activity) context, 1.0f);
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha((Activity) context, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }
}
