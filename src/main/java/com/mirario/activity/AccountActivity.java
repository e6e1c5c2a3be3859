/*
 * Shows the signed-in user's account page and lets the user change the avatar, nickname and
 * region, or open the member-level and planner-level pages. onCreate prepares two fixed temporary
 * image files and registers a broadcast receiver; both the initial load and every refresh
 * broadcast go through loadUserInfo, which starts two independent requests whose callbacks fill
 * the labels and store userInfo and financeInfo. Clicks do nothing until userInfo has been set by
 * a successful load. Changing the avatar is a chain of activity results: a camera (request 1) or
 * gallery (request 2) result is passed to cropImage, and the crop result (request 3) triggers
 * uploadHeadImg.
 */
package com.mirario.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.MasterInfo;
import com.mirario.model.UserInfo;
import com.mirario.model.response.MasterInfoResult;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.StringResult;
import com.mirario.model.response.UserInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.RefreshUserInfoReceiver;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.dialog.ProvinceCityPickerDialog;
import com.mirario.widget.dialog.SelectPictureDialog;

import java.io.File;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

/**
 * 账户信息
 */
@PageMeta
public class AccountActivity extends BaseActivity {

    /**
     * 头像
     */
    @Bind(R.id.iv_user_icon)
    ImageView user_icon;

    /**
     * 昵称
     */
    @Bind(R.id.tv_nickName)
    TextView nickName;

    /**
     * 所在地区
     */
    @Bind(R.id.tv_address)
    TextView address;

    /**
     * 会员等级
     */
    @Bind(R.id.tv_memberLvl)
    TextView memberLvl;

    /**
     * 理财师等级
     */
    @Bind(R.id.tv_masterLvl)
    TextView masterLvl;


    /**
     * Created on the first avatar click and reused after that.
     */
    SelectPictureDialog pictureDialog;

    /**
     * Created on the first region click and reused, so it keeps the listener and preselected ids
     * it was given then.
     */
    ProvinceCityPickerDialog cityPickerDialog;
    /**
     * Both stay 0 until a load returns positive province and city ids and non-empty names for
     * both; they seed the picker's preselection.
     */
    int provinceId;
    int cityId;

    UserInfo userInfo;
    MasterInfo financeInfo;
    /**
     * Cached on the first successful lookup, so later clicks open the page without another
     * request; while it is blank, each click asks again.
     */
    String memberUrl;
    /**
     * The camera and crop paths are fixed, so each new capture or crop overwrites the previous
     * temporary file.
     */
    File cameraFile = null;
    Uri cameraUri = null;
    File cropFile = null;
    Uri cropUri = null;

    @Override
    protected void initView() {
        setContentView(R.layout.account);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent directories are created first so that the camera and crop apps can write to
        // these files when handed the content URIs below.
        cameraFile = new File(ToastUtil.getAppDir(this).getAbsolutePath() + "/camera", "temp_camera.jpg");
        if (!cameraFile.getParentFile().exists()) {
            cameraFile.getParentFile().mkdirs();
        }
        // A FileProvider content URI lets other apps write the picture through a granted
        // permission rather than through a raw file path.
        cameraUri = FileProvider.getUriForFile(this, "com.mirario.fileprovider", cameraFile);
        cropFile = new File(ToastUtil.getAppDir(this).getAbsolutePath() + "/crop", "temp_crop.jpg");
        if (!cropFile.getParentFile().exists()) {
            cropFile.getParentFile().mkdirs();
        }
        cropUri = FileProvider.getUriForFile(this, "com.mirario.fileprovider", cropFile);
        // Loading starts before the receiver is registered; the receiver only handles later
        // refresh broadcasts.
        loadUserInfo();
        IntentFilter intentFilter = new IntentFilter(
                "com.mirario.receiver.refreshUserInfoReceiver");
        registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreate, so it stops calling loadUserInfo once
        // the activity is gone.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    public void loadUserInfo() {
        // With no current user, nothing is requested, and the labels and userInfo keep their
        // previous values.
        if (AppHelper.currentUser == null) {
            Logger.logWarning("非法请求");
        } else {
            // The two requests run independently, so their results can arrive in either order;
            // neither callback reads what the other sets.
            new NetworkTask(this, false) {
                @Override
                public BaseResponse work() {
                    return fetch();
                }

                public UserInfoResult fetch() {
                    return HttpUtils.getJson("https://mportal.company.example/api/loginRegist/getUserMsg", UserInfoResult.class);
                }

                @Override
                public void onResult(BaseResponse result) {
                    handleResult((UserInfoResult) result);
                }

                public void handleResult(UserInfoResult result) {
                    if (result != null) {
                        // Only result code 2000 is taken as success; any other code or a null
                        // result leaves every label unchanged.
                        if (result.getResultCode() == 2000) {
                            userInfo = result.getData();
                            if (userInfo != null) {
                                if (!CommonUtils.isBlank(userInfo.getHeadImg())) {
                                    // The avatar bypasses both Picasso's memory cache and the HTTP
                                    // cache, so a new picture uploaded under the same URL is shown
                                    // at once.
                                    Picasso.with(AccountActivity.this)
                                            .load(userInfo.getHeadImg())
                                            .networkPolicy(NetworkPolicy.NO_CACHE,
                                                    NetworkPolicy.NO_STORE)
                                            .memoryPolicy(MemoryPolicy.NO_CACHE,
                                                    MemoryPolicy.NO_STORE)
                                            .placeholder(R.drawable.user_default_icon)
                                            .into(user_icon);
                                }
                                // A name equal to the phone number is treated as no nickname, so
                                // the label is left as the layout sets it; onClick uses the same
                                // test to decide whether editing is allowed.
                                if (!CommonUtils.isBlank(userInfo.getUserName()) && !userInfo.getUserName().equals(userInfo.getUserPhone())) {
                                    nickName.setText(userInfo.getUserName());
                                }
                                // The region is shown only when both ids are positive and both
                                // names are present, for example "P C" from province name "P" and
                                // city name "C"; otherwise the ids keep their earlier values.
                                if (userInfo.getProvinceId() > 0 && userInfo.getCityId() > 0 && !CommonUtils.isEmpty(userInfo.getProvinceName()) && !CommonUtils.isEmpty(userInfo.getCityName())) {
                                    provinceId = userInfo.getProvinceId();
                                    cityId = userInfo.getCityId();
                                    address.setText(userInfo.getProvinceName() + " " + userInfo.getCityName());
                                }
                                // Builds, for example, "T3,距离下一等级差" followed by the two-decimal
                                // amount from formatMoneyTwoDecimals and "元".
                                memberLvl.setText("T" + userInfo.getGradeValue() + String.format(",距离下一等级差%S元", CommonUtils.formatMoneyTwoDecimals(userInfo.getToNextLevelMoney())));
                            }
                        }
                    }
                }
            }.start();

            new NetworkTask(this, false) {
                @Override
                public BaseResponse work() {
                    return fetch();
                }

                public MasterInfoResult fetch() {
                    return HttpUtils.getJson("https://mportal.company.example/api/finance/getIsFinance", MasterInfoResult.class);
                }

                @Override
                public void onResult(BaseResponse result) {
                    handleResult((MasterInfoResult) result);
                }

                public void handleResult(MasterInfoResult result) {
                    if (result != null) {
                        if (result.getResultCode() == 2000) {
                            financeInfo = result.getData();
                            // Shows "LV" plus the level only when the user is flagged 1 and has a
                            // positive level; a missing payload, a non-2000 code and a null result
                            // all show the non-planner text.
                            if (financeInfo != null && financeInfo.getIsFinace() == 1 && financeInfo.getLevelNumber() > 0) {
                                masterLvl.setText("LV" + financeInfo.getLevelNumber());
                            } else {
                                masterLvl.setText("非理财师");
                            }
                        } else {
                            masterLvl.setText("非理财师");
                        }
                    } else {
                        masterLvl.setText("非理财师");
                    }
                }
            }.start();
        }
    }

    /**
     * 监听用户信息变化
     */
    RefreshUserInfoReceiver refreshReceiver = new RefreshUserInfoReceiver(new RefreshUserInfoReceiver.RefreshUserInfoListener() {
        @Override
        public void onRefreshUserInfo() {
            loadUserInfo();
        }
    });

    @OnClick({R.id.icon, R.id.nickname, R.id.address, R.id.memberLvl, R.id.masterLvl})
    public void onClick(View v) {
        // Clicks are ignored until a user-info load has succeeded, because every branch below
        // reads userInfo or state set alongside it.
        if (userInfo != null) {
            switch (v.getId()) {
                case R.id.icon:
                    if (pictureDialog == null) {
                        pictureDialog = new SelectPictureDialog(this);
                    }
                    pictureDialog.show();
                    break;
                case R.id.nickname:
                    // Opens the nickname editor only while no real nickname exists (blank or equal
                    // to the phone number), so a nickname set once cannot be changed here.
                    if (CommonUtils.isBlank(userInfo.getUserName()) || userInfo.getUserName().equals(userInfo.getUserPhone())) {
                        AppHelper.startActivity(this, AccountNicknameActivity.class, false);
                    }
                    break;
                case R.id.address:
                    if (cityPickerDialog == null) {

                        cityPickerDialog = new ProvinceCityPickerDialog(this);
                        // The picker gets the ids known when it is first built; later loads change
                        // the fields but not this dialog.
                        cityPickerDialog.setProvinceId(provinceId);
                        cityPickerDialog.setCityId(cityId);
                        cityPickerDialog.setOnOkListener(new ProvinceCityPickerDialog.OnAddressSelectedListener() {
                            @Override
                            public void onAddressSelected(final int provinceId, String provinceName, final int cityId, String cityName) {
                                new NetworkTask(AccountActivity.this, true) {
                                    @Override
                                    public BaseResponse work() {
                                        return fetch();
                                    }

                                    public ObjectResult fetch() {
                                        // The chosen ids are sent as path segments, for example
                                        // ".../updateAreaInfo/11/101" for province 11 and city
                                        // 101.
                                        return HttpUtils.getJson(String.format("https://mportal.company.example/api/base/updateAreaInfo/%s/%s", provinceId, cityId), ObjectResult.class);
                                    }

                                    @Override
                                    public void onResult(BaseResponse result) {
                                        handleResult((ObjectResult) result);
                                    }

                                    public void handleResult(ObjectResult result) {
                                        if (result != null) {
                                            if (result.getResultCode() == 2000) {
                                                ToastUtil.showToast(AccountActivity.this, "设置成功");
                                                // Reloads user info so the region label shows the
                                                // server's stored names, rather than the names
                                                // passed to this listener.
                                                loadUserInfo();
                                            } else {
                                                ToastUtil.showToast(AccountActivity.this, result.getMsg());
                                            }
                                        } else {
                                            ToastUtil.showToast(AccountActivity.this, "网络错误");
                                        }
                                    }
                                }.start();
                            }
                        });
                    }
                    cityPickerDialog.show();
                    break;
                case R.id.memberLvl:
                    // On the first click the page URL is fetched and opened from the callback; if
                    // the server returns a blank URL, nothing opens and the next click asks again.
                    if (CommonUtils.isBlank(memberUrl)) {
                        new NetworkTask(this, false) {
                            @Override
                            public BaseResponse work() {
                                return fetch();
                            }

                            public StringResult fetch() {
                                return HttpUtils.getJson("https://mportal.company.example/api/index/getUrlByCode?requestCode=PHEGDACHANGE_URL", StringResult.class);
                            }

                            @Override
                            public void onResult(BaseResponse result) {
                                handleResult((StringResult) result);
                            }

                            public void handleResult(StringResult result) {
                                if (result != null && result.getResultCode() == 2000) {
                                    memberUrl = result.getData();
                                    if (!CommonUtils.isBlank(memberUrl)) {
                                        AppHelper.openWebView(AccountActivity.this, memberUrl, "会员等级", false);
                                    }
                                }
                            }
                        }.start();
                    } else {
                        AppHelper.openWebView(this, memberUrl, "会员等级", false);
                    }
                    break;
                case R.id.masterLvl:
                    // Uses the same test as the label in loadUserInfo, so the page opened always
                    // matches the level text shown.
                    if (financeInfo != null && financeInfo.getIsFinace() == 1 && financeInfo.getLevelNumber() > 0) {
                        AppHelper.startActivity(this, MasterActivity.class, false);
                    } else {
                        AppHelper.startActivity(this, MasterNotActivity.class, false);
                    }
                    break;
            }
        }
    }

    //================================
    //         头像更换
    //================================

    public void openGallery() {
        // Below API 19 a generic content picker is used, and from API 19 on an ACTION_PICK on
        // external images; both reply with request code 2.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the picture goes to cameraFile, which is why onActivityResult
        // crops cameraUri instead of reading the returned intent.
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(getImageByCamera, 1);
    }

    /**
     * 裁剪
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The cropped image is written through cropUri into cropFile, which uploadHeadImg later
        // sends.
        intent.putExtra("output", cropUri);
        // the grant covers the picture read (data) and the output written (clip data)
        intent.setClipData(ClipData.newRawUri("output", cropUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", true);

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高  像素
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        // Request code 3 tells onActivityResult that the crop has finished and the upload can
        // start.
        startActivityForResult(intent, 3);
    }

    /**
     * 设置头像
     */
    public void uploadHeadImg() {

        new NetworkTask(this, true) {
            @Override
            public BaseResponse work() {
                return fetch();
            }

            public StringResult fetch() {
                // Sends cropFile as a multipart part named "file"; the file must already hold the
                // cropped image, which the request-3 result ensures.
                MultipartEntity mpentity = new MultipartEntity();
                FileBody filebody = new FileBody(
                        cropFile);
                mpentity.addPart("file", filebody);
                return HttpUtils.postJsonWithEntity("https://mportal.company.example/api/base/uploadUserHeadImg",
                        mpentity, StringResult.class);
            }

            @Override
            public void onResult(BaseResponse result) {
                handleResult((StringResult) result);
            }

            public void handleResult(StringResult result) {
                if (result != null) {
                    if (result.getResultCode() == 2000) {
                        ToastUtil.showToast(AccountActivity.this, "设置成功");
                        // On success the response data is the avatar URL, which is invalidated in
                        // Picasso, together with the URL stored under "user_icon" in prefs, so no
                        // stale image is served from its cache.
                        String headImgUrl = result.getData();
                        //清除旧缓存
                        Picasso.with(AccountActivity.this).invalidate(headImgUrl);
                        //清除本地记录的头像地址的缓存
                        String oldHeadImgUrl = AppHelper.prefs.getString("user_icon", null);
                        if (!CommonUtils.isBlank(oldHeadImgUrl)) {
                            Picasso.with(AccountActivity.this).invalidate(oldHeadImgUrl);
                        }
                        //同步用户信息
                        AppHelper.syncUserInfo((Context) AccountActivity.this);
                    } else {
                        ToastUtil.showToast(AccountActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.showToast(AccountActivity.this, "网络错误");
                }
            }
        }.start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so backing out of the camera, gallery or
        // cropper leaves the current avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:// 来自相机
                    cropImage(cameraUri);
                    break;
                case 2:// 来自相册
                    // Gallery results carry the picked image URI in the returned intent, unlike
                    // camera results, which were written to cameraUri.
                    cropImage(data.getData());
                    break;
                case 3:
                    uploadHeadImg();
                    break;
            }
        }
    }


}
