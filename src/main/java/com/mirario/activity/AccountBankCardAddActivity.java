/*
 * Collects a user's name, ID number and bank card number and registers the card with the server;
 * when type is 1 it also requires a branch region and branch name. onCreate reads type and
 * type_ext from the intent, sets the title, and calls loadUserInfo, which prefills and locks the
 * name and ID fields and, when completing card info, the card number. firstNext validates input,
 * then obtains a bank id either from the saved card or from a lookup by card number. addBankCard
 * then posts the card; on success it syncs user info and finishes with RESULT_OK. provinceIndex
 * and cityIndex are written by the picker callback and encoded into the region id.
 */
package com.mirario.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.BankCard2;
import com.mirario.model.BankCardInfo;
import com.mirario.model.RealNameInfo;
import com.mirario.model.response.BankCardInfoResult;
import com.mirario.model.response.RealNameInfoResult;
import com.mirario.model.response.BankCard2Result;
import com.mirario.model.response.ObjectResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.dialog.ProvinceCityPickerDialog;

@PageMeta
public class AccountBankCardAddActivity extends BaseActivity {

    /**
     * The value 1 shows the branch row, and firstNext then requires a region and a branch name;
     * any other value hides the row. Comes from the "type" extra and defaults to 0.
     */
    private int type = 0;

    /**
     * When it equals "addCardInfo", the title changes and the saved card number is fetched. With
     * type 1 and that card loaded, the bank lookup is also skipped.
     */
    private String typeExt;

    @Bind(R.id.et_realName)
    EditText realName;
    @Bind(R.id.et_idCardNo)
    EditText idCardNo;
    @Bind(R.id.et_cardNo)
    EditText cardNo;
    @Bind(R.id.ll_sub)
    View ll_sub;
    @Bind(R.id.et_sub)
    EditText sub;
    @Bind(R.id.tv_address)
    TextView address;


    /**
     * Set only by a real-name response with code 2000 and data. firstNext refuses to submit while
     * it is null, so submission waits for that request.
     */
    RealNameInfo realNameInfo;
    BankCardInfo bankInfo;
    /**
     * Saved card from the second request in loadUserInfo; its bank id is reused in firstNext when
     * present.
     */
    BankCard2 userBankCard;
    /**
     * Created on the first selectAddress call and reused afterwards.
     */
    ProvinceCityPickerDialog cityPicker;
    /**
     * Zero, the initial value, counts as no region chosen; firstNext requires both indexes above
     * zero when type is 1.
     */
    int provinceIndex;
    int cityIndex;
    /**
     * Stays empty unless type is 1, so the add request then sends an empty subBank.
     */
    String subBank = "";

    @Override
    protected void initView() {
        setContentView(R.layout.account_bankcard_add);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        typeExt = intent.getStringExtra("type_ext");
        if ("addCardInfo".equals(typeExt)) {
            setTitle("补全银行卡信息");
        } else {
            setTitle("添加快捷卡");
        }

        // The branch row is shown only for type 1.
        if (type == 1) {
            ll_sub.setVisibility(View.VISIBLE);
        } else {
            ll_sub.setVisibility(View.GONE);
        }
        loadUserInfo();
    }

    /**
     * Starts the real-name request and, only when typeExt is "addCardInfo", a separate saved-card
     * request. The two run independently and may finish in any order.
     */
    public void loadUserInfo() {
        new NetworkTask(this, true) {

            @Override
            public void onResult(BaseResponse result) {
                handleRealNameResult((RealNameInfoResult) result);
            }

            @Override
            public BaseResponse work() {
                return fetchRealNameInfo();
            }

            public RealNameInfoResult fetchRealNameInfo() {
                return HttpUtils.getJson(
                        String.format("https://mportal.example/app/myAccount/getRealNameAndIDCard"),
                        RealNameInfoResult.class);
            }

            public void handleRealNameResult(RealNameInfoResult result) {
                if (result != null) {
                    // Because of short-circuit evaluation, realNameInfo is assigned only when the
                    // code is 2000. A 2000 response with null data falls through to the else
                    // branch and toasts the server message.
                    if (result.getResultCode() == 2000
                            && (realNameInfo = result.getData()) != null) {
                        // Each non-blank value is shown and its field disabled so it can't be
                        // edited; a blank value leaves the field editable for manual entry.
                        if (!CommonUtils.isBlank(realNameInfo.getRealName())) {
                            realName.setText(realNameInfo.getRealName());
                            realName.setEnabled(false);
                        }
                        if (!CommonUtils.isBlank(realNameInfo.getIdCard())) {
                            idCardNo.setText(realNameInfo.getIdCard());
                            idCardNo.setEnabled(false);
                        }
                    } else {
                        ToastUtil.show(AccountBankCardAddActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil
                            .show(AccountBankCardAddActivity.this, getString(R.string.error_network));
                }
            }
        }.start();

        if ("addCardInfo".equals(typeExt)) {
            new NetworkTask(this, false) {

                @Override
                public void onResult(BaseResponse result) {
                    handleUserBankCardResult((BankCard2Result) result);
                }

                @Override
                public BaseResponse work() {
                    return fetchUserBankCard();
                }

                public BankCard2Result fetchUserBankCard() {
                    return HttpUtils.getJson(
                            "https://mportal.example/app/myAccount/getUserBankCardNew",
                            BankCard2Result.class);
                }

                public void handleUserBankCardResult(BankCard2Result result) {
                    if (result != null) {
                        if (result.getResultCode() == 2000
                                && (userBankCard = result.getData()) != null) {
                            // Only a non-empty decoded card number is filled in and locked;
                            // otherwise the user types the card number.
                            if (!TextUtils.isEmpty(userBankCard.getDecodeCard())) {
                                cardNo.setText(userBankCard.getDecodeCard());
                                cardNo.setEnabled(false);
                            }
                        } else {
                            ToastUtil.show(AccountBankCardAddActivity.this, result.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountBankCardAddActivity.this,
                                getString(R.string.error_network));
                    }
                }
            }.start();
        }
    }

    /**
     * Checks run in order: real-name data loaded, name, ID number, card number, then for type 1
     * the region and branch name. The first failure shows a toast, focuses its field where there
     * is one, and returns without any request.
     */
    @OnClick(R.id.btn_done)
    public void firstNext() {
        if (realNameInfo == null) {
            ToastUtil.show(this, "请稍候再重试");
            return;
        }

        if (CommonUtils.isBlank(realName.getText().toString())) {
            ToastUtil.show(this, "姓名不能为空");
            realName.requestFocus();
            return;
        }

        if (CommonUtils.isBlank(idCardNo.getText().toString())) {
            ToastUtil.show(this, "身份证不能为空");
            idCardNo.requestFocus();
            return;
        }

        final String cardCode = cardNo.getText().toString();
        if (CommonUtils.isBlank(cardCode)) {
            ToastUtil.show(this, "请输入银行卡号");
            cardNo.requestFocus();
            return;
        }

        if (type == 1) {
            // The region check comes before the branch-name read, so an unpicked region blocks
            // submission even when a branch name is typed.
            if (cityIndex <= 0 || provinceIndex <= 0) {
                ToastUtil.show(this, "请先选择分行所在地");
                return;
            } else {
                subBank = sub.getText().toString();
                if (CommonUtils.isBlank(subBank)) {
                    ToastUtil.show(this, "分行名称不能为空");
                    sub.requestFocus();
                    return;
                }
            }
        }

        // The saved card's bank id is reused only when completing info for type 1 with the saved
        // card already loaded. In every other case the bank id comes from a lookup by card number,
        // and that lookup calls addBankCard on success.
        if (userBankCard != null && type == 1 && "addCardInfo".equals(typeExt)) {
            addBankCard(cardCode, String.valueOf(userBankCard.getBankId()));
        } else {
            new NetworkTask(this, true) {

                @Override
                public void onResult(BaseResponse result) {
                    handleBankInfoResult((BankCardInfoResult) result);
                }

                @Override
                public BaseResponse work() {
                    return fetchBankInfo();
                }

                // The card number is put into the URL path as typed.
                public BankCardInfoResult fetchBankInfo() {
                    return HttpUtils.getJson(
                            String.format(
                                    "https://mportal.example/app/payment/appBank_query/lianlian/%s",
                                    cardCode),
                            BankCardInfoResult.class);
                }

                public void handleBankInfoResult(BankCardInfoResult result) {
                    if (result != null) {
                        if (result.getResultCode() == 2000
                                && (bankInfo = result.getData()) != null) {
                            addBankCard(cardCode, bankInfo.getBankId());
                        } else {
                            ToastUtil.show(AccountBankCardAddActivity.this, result.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountBankCardAddActivity.this,
                                getString(R.string.error_network));
                    }
                }
            }.start();
        }
    }

    /**
     * Posts the card with its bank id, a six-character region id built from the picker indexes,
     * and the branch name. Both callers reach it only after validation has passed.
     */
    public void addBankCard(final String cardCode, final String bankId) {
        new NetworkTask(this, true) {

            @Override
            public void onResult(BaseResponse result) {
                handleAddBankCardResult((ObjectResult) result);
            }

            @Override
            public BaseResponse work() {
                return requestAddBankCard();
            }

            public ObjectResult requestAddBankCard() {
                // Pads each index to at least two digits. For example, provinceIndex 3 and
                // cityIndex 12 give "03" and "12", so regionId is "031200". An index of three or
                // more digits is used as is, which makes the id longer.
                String provinceIndexStr = String.valueOf(provinceIndex);
                String cityIndexStr = String.valueOf(cityIndex);
                String provinceStr = provinceIndexStr;
                if (String.valueOf(provinceIndex).length() < 2) {
                    provinceStr = "0" + provinceIndexStr;
                }
                String cityStr = cityIndexStr;
                if (String.valueOf(cityIndex).length() < 2) {
                    cityStr = "0" + cityIndexStr;
                }
                // cardCode and subBank are URI-encoded, while bankId and the region id are
                // inserted unchanged.
                return HttpUtils.postJson(String.format(
                        "https://mportal.example/app/myAccount/addUserBankCard?cardCode=%s&bankId=%s&regionId=%s&subBank=%s",
                        Uri.encode(cardCode), bankId, provinceStr + cityStr + "00", Uri.encode(subBank)),
                        ObjectResult.class);
            }

            public void handleAddBankCardResult(ObjectResult result) {
                if (result != null) {
                    // User info is synced before setResult(RESULT_OK) and finish, so the caller
                    // receives OK after the sync has been started.
                    if (result.getResultCode() == 2000) {
                        ToastUtil.show(AccountBankCardAddActivity.this, "操作成功");
                        AppHelper.syncUserInfo((Context) AccountBankCardAddActivity.this);
                        AccountBankCardAddActivity.this.setResult(RESULT_OK);
                        AccountBankCardAddActivity.this.finish();
                    } else {
                        ToastUtil.show(AccountBankCardAddActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(AccountBankCardAddActivity.this, getString(R.string.error_network));
                }
            }
        }.start();
    }


    /**
     * The dialog is seeded with the current indexes only when it is first built; later calls
     * reshow the same instance. Its callback stores the chosen indexes, which firstNext checks and
     * addBankCard encodes, and shows the province and city names separated by a space.
     */
    @OnClick(R.id.rl_address)
    public void selectAddress() {
        if (cityPicker == null) {
            cityPicker = new ProvinceCityPickerDialog(this);
            cityPicker.setProvinceId(provinceIndex);
            cityPicker.setCityId(cityIndex);
            cityPicker.setOnOkListener(new ProvinceCityPickerDialog.OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(int provinceIndex, String provinceName, int cityIndex,
                        String cityName) {
                    AccountBankCardAddActivity.this.provinceIndex = provinceIndex;
                    AccountBankCardAddActivity.this.cityIndex = cityIndex;
                    address.setText(provinceName + " " + cityName);
                }
            });
        }
        cityPicker.show();
    }
}
