/*
 * Shows the user's bank e-account and lets them top it up. Loading fetches the account and
 * balance; on success it also fetches a guide URL and switches from the open-account panel to the
 * recharge panel. A local broadcast triggers the same reload. Taps go to one `onClick` switch,
 * which opens account creation, card binding, recharge submission or an image guide dialog. The
 * receiver and the view bindings are set up when the view is created and released in
 * `onDestroyView`.
 */
package com.mirario.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.activity.AuthenticateActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.base.BaseLazyFragment;
import com.mirario.model.HxAccountInfo;
import com.mirario.model.response.HxAccountInfoResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.task.WebViewTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.AutoViewPageWithIndicator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RechargeBankFragment extends BaseLazyFragment {

    @Bind(R.id.ll_newBankAccount)
    LinearLayout llNewBankAccount;
    @Bind(R.id.tv_remainMoney)
    TextView tvRemainMoney;
    @Bind(R.id.et_chargeMoney)
    EditText etChargeMoney;
    @Bind(R.id.tv_eaccount)
    TextView tvEaccount;
    @Bind(R.id.ll_rechargeBank)
    LinearLayout llRechargeBank;
    @Bind(R.id.lay_bindCard)
    LinearLayout layBindCard;

    /**
     * Five drawables, shown in this order as the pages of the guide dialog.
     */
    Integer[] guideImageResIds = new Integer[]{
            R.drawable.recharge0,
            R.drawable.recharge1,
            R.drawable.recharge2,
            R.drawable.recharge3,
            R.drawable.recharge4
    };
    /**
     * The initial capacity is taken from the image array, so it matches the five pages that
     * `showRechargeGuide` adds.
     */
    private List<View> guideViews = new ArrayList<>(guideImageResIds.length);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listens for `"action_hx_recharge"` broadcasts for as long as the view exists.
        // `onDestroyView` unregisters this same receiver instance.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(hxRechargeReceiver, new IntentFilter("action_hx_recharge"));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recharge_bank, container, false);
    }

    @Override
    public void afterViewCreated() {
        // Attaches a watcher from `CommonUtils`, built with argument 2, to the amount field before
        // the user can type.
        etChargeMoney.addTextChangedListener(CommonUtils.decimalLimitWatcher(2));

        // A long press copies the trimmed account text to the clipboard. Returning false leaves
        // the long-click event unconsumed.
        tvEaccount.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", tvEaccount.getText().toString().trim()));
                if (clipboardManager.hasPrimaryClip()) {
                    ToastUtil.showToast(getActivity(), getString(R.string.copy_success));
                }
                return false;
            }
        });
    }

    /**
     * On each broadcast, the receiver clears `lazyEnabled` and reruns `lazyLoad`, so the account
     * panel refreshes with that flag false.
     */
    BroadcastReceiver hxRechargeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logInfo("receiverHxRecharge with action=" + intent.getAction());
            lazyEnabled = false;
            lazyLoad();
        }
    };

    @Override
    public void lazyLoad() {
        // The current `lazyEnabled` value is handed to the task. `work` runs the fetch, and
        // `onResult` passes the response to `handleResult`.
        new NetworkTask(getContext(), lazyEnabled) {

            @Override
            public BaseResponse work() {
                return fetchAccountInfo();
            }

            @Override
            public void onResult(BaseResponse response) {
                handleResult((HxAccountInfoResult) response);
            }

            public HxAccountInfoResult fetchAccountInfo() {
                return HttpUtils.getJson("https://mportal.example/app/hxaccount/eaccountAndBalance", HxAccountInfoResult.class);
            }

            public void handleResult(HxAccountInfoResult result) {
                if (result != null) {
                    HxAccountInfo accountInfo = result.getData();
                    // Only result code 2000 with non-null data counts as an open account. Any
                    // other code, or missing data, falls to the else branch and shows the
                    // open-account panel. Only the recharge URL is requested from here, so the
                    // guide links work only after a successful account load.
                    if (result.getResultCode() == 2000 && accountInfo != null) {
                        //首先获取地址
                        loadRechargeUrl();
                        llNewBankAccount.setVisibility(View.GONE);
                        llRechargeBank.setVisibility(View.VISIBLE);
                        // The balance is formatted by `CommonUtils` and followed by the currency
                        // character.
                        String remainMoneyStr = CommonUtils.formatMoneyTwoDecimals(accountInfo.getBalance());
                        tvRemainMoney.setText(remainMoneyStr + "元");
                        tvEaccount.setText(accountInfo.getAccount());
                        // The bind-card panel stays hidden only when `getIsAtv` is `Y`. Any other
                        // value, including null, shows it.
                        if (YesNoFlag.Y == accountInfo.getIsAtv()) {
                            layBindCard.setVisibility(View.GONE);
                        } else {
                            layBindCard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNewBankAccount.setVisibility(View.VISIBLE);
                        llRechargeBank.setVisibility(View.GONE);
                    }
                } else {
                    // A null response means no result came back at all, so a network error is
                    // shown and both panels are left unchanged.
                    ToastUtil.showError(RechargeBankFragment.this.context, getString(R.string.error_network));
                }
            }
        }.start();
    }

    /**
     * Stays null until `loadRechargeUrl` succeeds. The two guide links check it before opening
     * anything.
     */
    String rechargeUrl = null;

    void loadRechargeUrl() {
        new NetworkTask(getContext(), false) {

            @Override
            public BaseResponse work() {
                return fetchRechargeUrl();
            }

            @Override
            public void onResult(BaseResponse response) {
                handleResult((StringResult) response);
            }

            public StringResult fetchRechargeUrl() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/index/getUrlByCode?requestCode=%s", "HX_RECHARGE_URL"), StringResult.class);
            }

            public void handleResult(StringResult result) {
                // The base task's `onResult` runs first, since `onResult` is overridden here. A
                // failure leaves `rechargeUrl` at its earlier value.
                super.onResult(result);
                if (result != null && result.getResultCode() == 2000 && result.getData() != null) {
                    rechargeUrl = result.getData();
                } else {
                    ToastUtil.showError(RechargeBankFragment.this.context, getString(R.string.error_network));
                }
            }
        }.start();
    }

    @OnClick({R.id.btn_newBankAccount, R.id.btn_next, R.id.ll_rechargeBank, R.id.btn_bindCard, R.id.tv_showGuide1, R.id.tv_showRechargeStep, R.id.tv_showGuide2})
    public void onClick(View view) {
        // This one handler serves all seven views wired in the binder, and the view id selects the
        // action.
        switch (view.getId()) {
            case R.id.btn_newBankAccount:
                AppHelper.startActivity(getContext(), AuthenticateActivity.class, true);
                break;
            case R.id.btn_next:
                submitRecharge();
                break;
            case R.id.btn_bindCard:
                new WebViewTask(getActivity(), true, "https://mportal.example/app/hxBindBankCard/bindCard", "账户激活").start();
                break;
            case R.id.tv_showGuide1:
            case R.id.tv_showGuide2:
                // Until the URL has loaded, taps on either guide link do nothing.
                if (!TextUtils.isEmpty(rechargeUrl))
                    AppHelper.openWebView(getContext(), rechargeUrl, "充值指引", false);
                break;
            case R.id.tv_showRechargeStep:
                showRechargeGuide();
        }
    }

    private void submitRecharge() {
        String userInputMoneyStr = etChargeMoney.getText().toString().trim();
        if (TextUtils.isEmpty(userInputMoneyStr)) {
            ToastUtil.showError(context, "金额不能为空");
            etChargeMoney.requestFocus();
        } else if (!(CommonUtils.isNumeric(userInputMoneyStr) && (new BigDecimal(Double.parseDouble(userInputMoneyStr) + "")).compareTo(BigDecimal.ZERO) > 0)) {
            ToastUtil.showError(context, "请输入正确的金额");
            etChargeMoney.requestFocus();
        } else if ((new BigDecimal(Double.parseDouble(userInputMoneyStr) + "")).compareTo(BigDecimal.TEN) < 0) {
            ToastUtil.showError(context, "充值金额不能小于" + CommonUtils.formatMoneyTwoDecimals(BigDecimal.TEN) + "元");
            etChargeMoney.requestFocus();
        } else {
            // The URL carries the trimmed text exactly as typed, not the parsed value. So `"010"`
            // is sent as `"010"`.
            new WebViewTask(getActivity(), false, true, String.format("https://mportal.example/app/hxrecharge/recharge?amount=%s", userInputMoneyStr), "账户充值").start();
        }
    }

    public void showRechargeGuide() {
        // The page list is cleared and rebuilt each time, so opening the guide again does not add
        // duplicate pages.
        guideViews.clear();
        for (int i = 0; i < guideImageResIds.length; i++) {
            ImageView img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(guideImageResIds[i]);
            guideViews.add(img);
        }

        final Dialog dialog = new Dialog(getContext(), R.style.fullScreenTranslucentDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(R.layout.withdraw_guide, null);
        final AutoViewPageWithIndicator pager = (AutoViewPageWithIndicator) layout.findViewById(R.id.myViewPager);
        pager.setPages(guideViews, R.layout.item_viewpage_indicator, true);

        // Previous and next turn the pager. Any other view with this listener, here only
        // `btn_close`, stops auto-scroll and cancels the dialog.
        View.OnClickListener dialogButtonClickedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_last) {
                    pager.turnPage(false);
                } else if (v.getId() == R.id.btn_next) {
                    pager.turnPage(true);
                } else {
                    pager.stopAutoScroll();
                    dialog.cancel();
                }
            }
        };

        layout.findViewById(R.id.btn_last).setOnClickListener(dialogButtonClickedListener);
        layout.findViewById(R.id.btn_next).setOnClickListener(dialogButtonClickedListener);
        layout.findViewById(R.id.btn_close).setOnClickListener(dialogButtonClickedListener);

        // Zero decor padding plus `MATCH_PARENT` in both directions makes the dialog fill the
        // whole screen.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        // Stopping auto-scroll on dismiss also covers ways of closing the dialog that skip the
        // close button, such as the back key.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                pager.stopAutoScroll();
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by `super`, so the `@Bind` fields are filled before
        // `onViewCreated` and `afterViewCreated` use them.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in `onViewCreated`. Unbinding then nulls
        // the view fields, so later code in this fragment must not touch them.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(hxRechargeReceiver);
        ButterKnife.unbind(this);
    }
}
