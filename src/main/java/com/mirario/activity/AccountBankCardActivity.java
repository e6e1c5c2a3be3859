/*
 * Shows the user's bound quick bank card, or a prompt to bind one, and lets the user open the
 * card's details or start binding. onCreate sets the HTML tip, loads the card and registers a
 * receiver; each refresh broadcast re-runs loadBankCard, whose callback stores bankCard and
 * switches between the card panel and the bind panel. The click handlers read bankCard, so
 * showInfo does nothing until a load has returned a card.
 */
package com.mirario.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.enums.BankType;
import com.mirario.model.BankCard2;
import com.mirario.model.response.BankCard2Result;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.RefreshUserInfoReceiver;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

/**
 * Description 银行卡信息
 */
@PageMeta
public class AccountBankCardActivity extends BaseActivity {

    @Bind(R.id.ll_card)
    View ll_card;
    @Bind(R.id.ll_bind)
    View ll_bind;
    @Bind(R.id.bank_icon)
    ImageView bank_icon;
    @Bind(R.id.bank_name)
    TextView bank_name;
    @Bind(R.id.bank_type)
    TextView bank_type;
    @Bind(R.id.bank_no)
    TextView bank_no;

    @Bind(R.id.tip)
    TextView tip;

    BankCard2 bankCard;

    @Override
    protected void initView() {
        setContentView(R.layout.account_bankcard);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "<br><br>" tags put a blank line between the numbered notes, and the anchor becomes
        // a tappable link through setHtmlTextWithLinks.
        String tipStr = "1. 每位只可将一张银行储蓄卡绑定为快捷卡，请选择常用银行卡进行绑定；绑定后，提现只能提到快捷卡，同卡进出。<br><br>2. 此快捷卡绑定成功后将同步到电脑端的提现，其他提现银行卡将失效。<br><br>3. 为保障您账户资金的安全，如需更换或解绑快捷卡，请联系示例公司客服：<a href='4000000000'>400-0000-000</a>";
        AppHelper.setHtmlTextWithLinks(tip, tipStr);
        loadBankCard();
        IntentFilter intentFilter = new IntentFilter(
                "com.mirario.receiver.refreshUserInfoReceiver");
        registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * 监听用户信息变化
     */
    RefreshUserInfoReceiver refreshReceiver = new RefreshUserInfoReceiver(new RefreshUserInfoReceiver.RefreshUserInfoListener() {
        @Override
        public void onRefreshUserInfo() {
            loadBankCard();
        }
    });

    /**
     * 加载银行卡信息
     */
    public void loadBankCard() {
        new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                return fetch();
            }

            public BankCard2Result fetch() {
                return HttpUtils.getJson("https://mportal.company.example/api/myAccount/getUserBankCardNew", BankCard2Result.class);
            }

            @Override
            public void onResult(BaseResponse result) {
                handleResult((BankCard2Result) result);
            }

            public void handleResult(BankCard2Result result) {
                if (result != null) {
                    // A non-2000 code or a null payload changes nothing on screen; only a null
                    // result shows the network-error toast.
                    if (result.getResultCode() == 2000) {
                        bankCard = result.getData();
                        if (bankCard != null) {
                            // Only an isUse value of "Y" shows the card; any other value,
                            // including null, shows the bind prompt.
                            if ("Y".equals(bankCard.getIsUse())) {
                                ll_card.setVisibility(View.VISIBLE);
                                ll_bind.setVisibility(View.GONE);
                                BankType bankType = BankType.findByCode(bankCard.getBankId());
                                // If the bank id matches no BankType, the card panel is still
                                // shown but keeps its layout defaults for icon, name and number.
                                if (bankType != null) {
                                    bank_icon.setImageResource(bankType.getIconRes());
                                    bank_name.setText(bankType.getName());
                                    String cardNoSub = "";
                                    if (!CommonUtils.isBlank(bankCard.getDecodeCard())) {
                                        // Keeps the last four characters, so "6222000011112222" is
                                        // shown as "**** **** **** 2222"; a blank number shows
                                        // "**** **** **** ****".
                                        cardNoSub = bankCard.getDecodeCard().substring(bankCard.getDecodeCard().length() - 4);
                                    }else {
                                        cardNoSub = "****";
                                    }
                                    bank_no.setText("**** **** **** " + cardNoSub);
                                }
                            } else {
                                ll_card.setVisibility(View.GONE);
                                ll_bind.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(AccountBankCardActivity.this, getString(R.string.error_network));
                }
            }
        }.start();
    }


    @OnClick(R.id.card)
    public void showInfo() {
        if (bankCard != null) {
            Bundle bundle = new Bundle();
            // The details screen receives the card id under the key "id".
            bundle.putInt("id", bankCard.getId());
            AppHelper.startActivity(this, AccountBankCardInfoActivity.class, bundle, false);
        }
    }


    @OnClick(R.id.bind)
    public void bind() {
        // Binding starts only when checkRealNameAuth returns true for this activity.
        if (AppHelper.checkRealNameAuth(AccountBankCardActivity.this, false)) {
            AppHelper.startActivity(this, AccountBankCardAddActivity.class, false);
        }
    }
}
