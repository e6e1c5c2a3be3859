/*
 * Shows the user's invite code and a promotional image, and lets the user open a QR screen, share
 * an invite link or view past invites. onCreate starts two background requests. The first only
 * calls the invite entry endpoint. The second loads the spread info, which fills inviteInfo and
 * the views. showCode and share read inviteInfo, so both do nothing until that second request has
 * succeeded.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.SpreadInfo;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.SpreadInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

@PageMeta
public class InviteFriendActivity extends BaseActivity {

    @Bind(R.id.invite_ad) ImageView ad;
    @Bind(R.id.tv_invite_code) TextView inviteCode;

    /**
     * Set only when the spread-info response has result code 2000, and it stays null otherwise,
     * which turns the code and share buttons into no-ops.
     */
    SpreadInfo inviteInfo;

    @Override
    protected void initView() {
        setContentView(R.layout.invite_friend);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        //请求邀请入口接口，结果不使用
        new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                // This task overrides only work, and nothing in this class reads the ObjectResult
                // it returns.
                return fetchInviteInfo();
            }

            public ObjectResult fetchInviteInfo() {
                ObjectResult acinfo = HttpUtils
                        .getJson(String.format("https://mportal.example/app/myAccount/enter/invite"),
                                ObjectResult.class);
                return acinfo;
            }
        }.start();

        //获取邀请码与推广图片
        new NetworkTask(this, false) {
            @Override
            public void onResult(BaseResponse result) {
                // The cast assumes work returned a SpreadInfoResult; a null result passes through
                // the cast and is checked in showSpreadInfo.
                showSpreadInfo((SpreadInfoResult) result);
            }

            @Override
            public BaseResponse work() {
                return fetchSpreadInfo();
            }

            public SpreadInfoResult fetchSpreadInfo() {
                SpreadInfoResult result = HttpUtils
                        .getJson(String.format("https://mportal.example/app/base/getSpreadMsg"),
                                SpreadInfoResult.class);
                return result;
            }

            public void showSpreadInfo(SpreadInfoResult result) {
                // 2000 is the success code, as in LoginActivity; any other code or a null response
                // leaves the screen as the layout drew it.
                if (result != null && result.getResultCode() == 2000) {
                    inviteInfo = result.getData();
                    if (inviteInfo != null) {
                        inviteCode.setText(inviteInfo.getSpreadCode());
                        // A blank image URL skips loading, so the ad keeps its layout image;
                        // otherwise the placeholder shows until the download finishes, and the
                        // picture is scaled and cropped to fill the view.
                        if(!CommonUtils.isBlank(inviteInfo.getImgurl())) {
                            Picasso.with(InviteFriendActivity.this).
                                    load(inviteInfo.getImgurl())
                                    .placeholder(R.drawable.ad_placeholder)
                                    .fit().centerCrop().into(ad);
                        }
                        // The ad is clickable only when a link URL is present; the listener reads
                        // inviteInfo's link at click time, not a copy taken now.
                        if(!CommonUtils.isBlank(inviteInfo.getLinkUrl()))
                        {
                            ad.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppHelper.openWebView(InviteFriendActivity.this,inviteInfo.getLinkUrl(),"",false);
                                }
                            });
                        }
                    }
                }
            }
        }.start();
    }

    @OnClick(R.id.btn_code)
    public void showCode() {
        // Guards against taps before the spread info arrives or after it failed; the QR image URL
        // goes to InviteCodeActivity under the key qr.
        if (inviteInfo != null) {
            Bundle data = new Bundle();
            //图片
            data.putString("qr", inviteInfo.getInviteImg());
            AppHelper.startActivity(this, InviteCodeActivity.class, data, false);
        }
    }

    @OnClick(R.id.btn_shareUrl)
    public void share() {
        // Shares the loaded title, description, icon and invite URL; the listener only logs
        // whether the platform reported status code 200.
        if (inviteInfo != null) {
            AppHelper.shareToSocial(this,
                                    inviteInfo.getTitle()
                                    ,inviteInfo.getDesc()
                                    ,inviteInfo.getIcon(),
                                    inviteInfo.getInviteUrl(),
                    new SocializeListeners.SnsPostListener() {

                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
                    if (stCode == 200) {
                        Logger.logWarning("分享成功");
                    } else {
                        Logger.logWarning("分享失败");
                    }
                }

            });
        }
    }
    @OnClick(R.id.tv_invite_record)
    public void invite_record(){
        // Opens the record list whether or not the spread info has loaded.
        AppHelper.startActivity(this,InviteRecordActivity.class,false);
    }


}
