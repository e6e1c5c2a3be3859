/*
 * Drives the signed-in user's personal-center screen. It loads profile, bank card, account assets,
 * the Hx account and an auto-repay status through NetworkTasks, paints the results into the bound
 * views, and routes taps to other activities. loadUserData starts the requests together and shares
 * one CountDownLatch among them; a background thread waits on it, then posts to refreshHandler to
 * stop the spinner. Receivers registered in onCreate react to logout, refresh requests,
 * unread-message changes and account events. Cached results in userInfo, accountAssetInfo,
 * eAccountInfo and financeStatus gate later clicks.
 */
package com.mirario.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.activity.AccountActivity;
import com.mirario.activity.AuthenticateActivity;
import com.mirario.activity.ClaimsRecordActivity;
import com.mirario.activity.GestureLockActivity;
import com.mirario.activity.HelpCenterActivity;
import com.mirario.activity.InviteFriendActivity;
import com.mirario.activity.LoginActivity;
import com.mirario.activity.MasterActivity;
import com.mirario.activity.MasterNotActivity;
import com.mirario.activity.MessageNoticeActivity;
import com.mirario.activity.MyAssetActivity;
import com.mirario.activity.MyBorrowedMoneyActivity;
import com.mirario.activity.MyCoinActivity;
import com.mirario.activity.MyEAccountActivity;
import com.mirario.activity.MyInvestmentRecordActivity;
import com.mirario.activity.MyTicketActivity;
import com.mirario.activity.RechargeActivity2;
import com.mirario.activity.RefundCalendarActivity;
import com.mirario.activity.RepaymentCalendarActivity;
import com.mirario.activity.SettingActivity;
import com.mirario.activity.WithdrawActivity2;
import com.mirario.base.BaseFragment;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.BankCard2;
import com.mirario.model.HxAccountInfo;
import com.mirario.model.MasterInfo;
import com.mirario.model.UserAccountInfo;
import com.mirario.model.UserInfo;
import com.mirario.model.response.BankCard2Result;
import com.mirario.model.response.HxAccountInfoResult;
import com.mirario.model.response.MasterInfoResult;
import com.mirario.model.response.StringResult;
import com.mirario.model.response.UserAccountInfoResult;
import com.mirario.model.response.UserInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.RefreshUserInfoReceiver;
import com.mirario.receiver.UserLogoutReceiver;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.PreferenceHelper;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.IconLayout;
import com.mirario.widget.NavButton;
import com.mirario.widget.dialog.CloseableDialog;

import java.math.BigDecimal;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 个人中心Fragment
 */
public class MeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.iv_user_icon)
    ImageView user_icon;
    @Bind(R.id.tv_username)
    TextView username;
    @Bind(R.id.iv_lcs)
    ImageView iv_lcs;
    @Bind(R.id.tv_memberLvl)
    TextView memberLvl;
    /**
     * Shows the Balance_WL amount formatted to two decimals, or " - - " after logout.
     */
    @Bind(R.id.tv_tjMoneyNum)
    TextView tvTjMoneyNum;

    @Bind(R.id.tv_hxMoneyNum)
    TextView tvHxMoneyNum;//华兴余额
    @Bind(R.id.message)
    NavButton btnMsg;
    @Bind(R.id.total_assets)
    IconLayout totalAssets;//我的资产
    @Bind(R.id.ll_myBorrow)
    LinearLayout ll_myBorrow;
    @Bind(R.id.repaymentCalendar)
    IconLayout repayCalendar;//还款日历
    @Bind(R.id.myEaccount)
    IconLayout myEaccount;//我的资金账户
    @Bind(R.id.ll_depository_tip)
    LinearLayout ll_depository_tip;//未开通存管提示
    @Bind(R.id.lay_eaccount)
    LinearLayout lay_eaccount;//已开通存管时显示

    /**会员服务URL*/
    private String vipServiceUrl;
    /**账户信息*/
    UserInfo userInfo;
    /**账户资产数据*/
    UserAccountInfo accountAssetInfo;
    /**
     * Cached finance status; openMasterPage requests it only while this is null, and logout resets
     * it so the next user's status is fetched again.
     */
    MasterInfo financeStatus;
    BankCard2 bankCardInfo;
    /**华兴e账户数据*/
    HxAccountInfo eAccountInfo;
    /**是否已查询过自动还款状态*/
    boolean autoRepayAuthorized = false;
    /**开通存管弹窗是否显示过*/
    boolean authDialogShown = false;

    /**用户登出广播*/
    UserLogoutReceiver logoutReceiver = new UserLogoutReceiver(new UserLogoutReceiver.UserLogoutListener() {
        // Resets the screen to its signed-out look and disables pull-to-refresh; only the
        // refresh-user-info broadcast turns refresh back on.
        @Override
        public void onUserLogout() {
            swipeRefreshLayout.setEnabled(false);
            // Clearing financeStatus makes openMasterPage query again for the next user, and
            // clearing accountAssetInfo makes the unread-message receiver ignore later broadcasts
            // until assets reload.
            userInfo = null;
            accountAssetInfo = null;
            financeStatus = null;

            username.setText("请登录");

            iv_lcs.setVisibility(View.GONE);

            totalAssets.setTextRight("");
            repayCalendar.setTextRight("");

            memberLvl.setText("T0");
            tvHxMoneyNum.setText(" - - ");
            tvTjMoneyNum.setText(" - - ");
        }
    });
    /**未读消息广播接收器*/
    BroadcastReceiver unreadMsgReceiver = new BroadcastReceiver() {
        // Subtracts the number carried in MSG_STATE_CHANGE_NUM from the cached unread count and
        // sets the message button's selected state to match. Without cached asset data the
        // broadcast is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logInfo("收到广播：未读消息数减：" + intent.getIntExtra("MSG_STATE_CHANGE_NUM", 0));
            if (accountAssetInfo != null) {
                // A missing extra reads as 0 and leaves the count unchanged. Example: a cached
                // count of 5 and an extra of 2 give 3, so the button stays selected; an extra of 5
                // gives 0 and deselects it.
                accountAssetInfo.setUnReadCount(accountAssetInfo.getUnReadCount() - intent.getIntExtra("MSG_STATE_CHANGE_NUM", 0));
                if (accountAssetInfo.getUnReadCount() > 0) {
                    btnMsg.setSelected(true);
                } else {
                    btnMsg.setSelected(false);
                }
            }
        }
    };

    /**刷新界面数据异步Handler*/
    private Handler refreshHandler = new Handler() {

        // Message 0 is the only one handled, and it just stops the spinner. It is sent when
        // loadUserData runs while signed out and by the latch-waiting thread. The no-argument
        // Handler is tied to the looper of the thread that constructed the fragment, so the
        // spinner call runs there rather than on the waiting thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };
    /**刷新用户信息接收器*/
    RefreshUserInfoReceiver refreshUserInfoReceiver = new RefreshUserInfoReceiver(new RefreshUserInfoReceiver.RefreshUserInfoListener() {
        // Re-enables the pull-to-refresh that logout or lazyLoad disabled, then reloads all user
        // data.
        @Override
        public void onRefreshUserInfo() {
            swipeRefreshLayout.setEnabled(true);
            loadUserData();
        }
    });

    /**
     * Listens on the local broadcast bus for account creation, card binding, recharge, withdraw
     * and invest-bid actions, and reloads only the Hx account section. It passes no latch, so it
     * has no effect on the spinner.
     */
    BroadcastReceiver hxAccountReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logInfo("receiverHxAccountChange with action=" + intent.getAction());
            loadHxAccountInfo(null);
        }
    };

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.me_fragment, container, false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered in onCreate and released in onDestroy, the receivers live for the whole
        // fragment rather than for the view's lifetime.
        super.onCreate(savedInstanceState);

        /*
        获取用户信息广播
         */
        context.registerReceiver(refreshUserInfoReceiver, new IntentFilter("com.mirario.receiver.refreshUserInfoReceiver"));
        /*
        用户登出广播
         */
        context.registerReceiver(logoutReceiver, new IntentFilter("com.mirario.receiver.userLogoutReceiver"));
        /*
        未读消息广播，本地消息减少
         */
        context.registerReceiver(unreadMsgReceiver, new IntentFilter("ACTION_REDUCE_UNREAD_MSD"));
        /*
        华兴账户变动广播
         */
        IntentFilter filter = new IntentFilter("action_hx_create_account");
        filter.addAction("action_hx_bind_card");
        filter.addAction("action_hx_recharge");
        filter.addAction("action_hx_withdraw");
        filter.addAction("action_hx_invest_bid");
        // The Hx actions go through LocalBroadcastManager, so only senders inside this process
        // reach hxAccountReceiver, and onDestroy has to unregister it from that same manager
        // rather than from context.
        LocalBroadcastManager.getInstance(context).registerReceiver(hxAccountReceiver, filter);
    }

    /**
     * 显示开通资金托管
     */
    void showOpenAccountDialog() {
        // Shown at most once per fragment instance, guarded by authDialogShown in the Hx account
        // handler. Confirming opens AuthenticateActivity.
        CloseableDialog dialog = new CloseableDialog(getContext());
        dialog.setTitle("开通华兴存管账户")
                .setMessage("为了响应监管政策,保障您的资金安全,请开通华兴银行资金存管账户.")
                .setConfirmText("立即开通")
                .setOnConfirmClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AppHelper.startActivity(getContext(), AuthenticateActivity.class, false);
                    }
                });

        dialog.show();
    }

    @Override
    public void afterViewCreated() {
        // Pull-to-refresh calls onRefresh, which reruns loadUserData.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 获取账户数据
     */
    public void loadUserData() {
        // Signed-out calls skip every request but still post message 0, so a spinner started
        // elsewhere is turned off.
        if (AppHelper.currentUser == null) {
            Logger.logWarning("非法请求");
            refreshHandler.sendEmptyMessage(0);
        } else {
            // The latch counts one per request that reports back: the Hx account, user info and
            // bank card always, plus auto-repay while autoRepayAuthorized is false. Example: on
            // the first load the count is 4. Once the auto-repay handler has run it sets the flag,
            // so later loads use 3 and loadAutoRepayStatus sends nothing.
            CountDownLatch latch = new CountDownLatch(autoRepayAuthorized ? 3 : 4);
            // Started before the other requests. Its handler counts down only because a non-null
            // latch is passed here.
            loadHxAccountInfo(latch);
            //获取账户信息
            new NetworkTask(context, false) {
                @Override
                public BaseResponse work() {
                    return requestUserMsg();
                }

                @Override
                public void onResult(BaseResponse result) {
                    handleUserMsg((UserInfoResult) result);
                }

                public UserInfoResult requestUserMsg() {
                    return HttpUtils.getJson("https://mportal.example/app/loginRegist/getUserMsg", UserInfoResult.class);
                }

                public void handleUserMsg(UserInfoResult response) {
                    // Counts down before checking the response, so a failed or empty reply still
                    // releases the latch instead of holding the spinner until the timeout.
                    latch.countDown();
                    if (response != null && response.getResultCode() == 2000) {
                        userInfo = response.getData();
                        if (userInfo != null) {
                            // A blank head image falls back to the bundled default icon. A custom
                            // image skips both Picasso's memory cache and the network cache, so
                            // each load downloads it again and a changed picture at the same
                            // address shows up.
                            if (!CommonUtils.isBlank(userInfo.getHeadImg())) {
                                Picasso.with(MeFragment.this.context).load(userInfo.getHeadImg())
                                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)// 禁用缓存
                                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                        .placeholder(R.drawable.user_default_icon)
                                        .into(user_icon);
                            } else {
                                Picasso.with(MeFragment.this.context).load(R.drawable.user_default_icon).into(user_icon);
                            }

                            // A blank user name falls back to the phone number, and only a real
                            // user name is saved under user_nickname in preferences.
                            if (!CommonUtils.isBlank(userInfo.getUserName())) {
                                username.setText(userInfo.getUserName());
                                PreferenceHelper.putPreference(MeFragment.this.getContext(), "user_nickname", userInfo.getUserName());
                            } else {
                                username.setText(userInfo.getUserPhone());
                            }

                            // iv_lcs is visible only when CommonUtils.isEmpty reports a real name;
                            // logout hides it again.
                            if (!CommonUtils.isEmpty(userInfo.getRealName())) {
                                iv_lcs.setVisibility(View.VISIBLE);
                            } else {
                                iv_lcs.setVisibility(View.GONE);
                            }

                            // A grade of 3 shows as T3; zero or a negative grade shows T0, the
                            // same text that logout sets.
                            if (userInfo.getGradeValue() > 0) {
                                memberLvl.setText("T" + userInfo.getGradeValue());
                            } else {
                                memberLvl.setText("T0");
                            }

                            // The asset request is chained here, after user info, because whether
                            // to show the seven-day repay amount depends on isPaymentUser. It is
                            // not counted by the latch, so the spinner can stop before the assets
                            // arrive.
                            if (userInfo.isPaymentUser()) {
                                //是用款方，加载更多内容
                                ll_myBorrow.setVisibility(View.VISIBLE);
                                loadAccountAsset(true);
                            } else {
                                loadAccountAsset(false);
                                ll_myBorrow.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }.start();

            //获取银行卡
            new NetworkTask(context, false) {
                @Override
                public BaseResponse work() {
                    return requestBankCard();
                }

                @Override
                public void onResult(BaseResponse result) {
                    handleBankCard((BankCard2Result) result);
                }

                public BankCard2Result requestBankCard() {
                    return HttpUtils.getJson("https://mportal.example/app/myAccount/getUserBankCardNew", BankCard2Result.class);
                }

                public void handleBankCard(BankCard2Result response) {
                    // Counts down without checking the reply, as the user-info handler does; the
                    // card data is only stored in bankCardInfo.
                    latch.countDown();
                    if (response != null && response.getResultCode() == 2000) {
                        bankCardInfo = response.getData();
                        if (bankCardInfo != null) {
                        }
                    }
                }
            }.start();

            //获取是否自动还款状态
            loadAutoRepayStatus(autoRepayAuthorized, latch);

            // The wait runs on its own thread so the latch can block without holding up the thread
            // that started the tasks. When all counts arrive, or after 60 seconds at most, message
            // 0 stops the spinner. An interrupt is logged and skips that message.
            new Thread() {
                public void run() {
                    try {
                        latch.await(60, TimeUnit.SECONDS);
                        refreshHandler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }

                ;
            }.start();
        }

    }


    /**
     * Runs the auto-repay query only while authorized is false. When it is true no task starts,
     * and the caller has already sized the latch without this request.
     */
    private void loadAutoRepayStatus(boolean authorized, CountDownLatch latch) {
        if (!authorized) {
            new NetworkTask(context, false) {
                @Override
                public BaseResponse work() {
                    return requestAutoRepayStatus();
                }

                @Override
                public void onResult(BaseResponse result) {
                    handleAutoRepay((StringResult) result);
                }

                public StringResult requestAutoRepayStatus() {
                    return HttpUtils.getJson("https://mportal.example/app/hxAutoRepayAuthor/isauto", StringResult.class);
                }

                public void handleAutoRepay(StringResult response) {
                    latch.countDown();
                    // The flag is set as soon as any reply comes back, even a failed or null one,
                    // so later loads stop asking.
                    autoRepayAuthorized = true;
                    if (response != null && response.getResultCode() == 2000) {
                        String auth = response.getData();
                        // A data value equal to YesNoFlag.Y's string shows a dialog whose confirm
                        // button opens MyBorrowedMoneyActivity. Any other value, or a failed
                        // reply, shows nothing.
                        if (YesNoFlag.Y.toString().equals(auth)) {
                            CloseableDialog dialog = new CloseableDialog(MeFragment.this.getContext());
                            dialog.setConfirmText(MeFragment.this.getString(R.string.hx_authTitle))
                                    .setMessage(MeFragment.this.getString(R.string.hx_authMsg))
                                    .setOnConfirmClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            AppHelper.startActivity(MeFragment.this.getContext(), MyBorrowedMoneyActivity.class, false);
                                        }
                                    }).show();
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * 加载华兴e账户信息
     */
    private void loadHxAccountInfo(CountDownLatch latch) {
        // Called with a latch from loadUserData and with null from hxAccountReceiver; only the
        // former ties this reply to the spinner.
        new NetworkTask(getContext(), false) {
            @Override
            public BaseResponse work() {
                return requestHxAccount();
            }

            @Override
            public void onResult(BaseResponse result) {
                handleHxAccount((HxAccountInfoResult) result);
            }

            public HxAccountInfoResult requestHxAccount() {
                return HttpUtils.getJson("https://mportal.example/app/hxaccount/eaccountAndBalance", HxAccountInfoResult.class);
            }

            public void handleHxAccount(HxAccountInfoResult result) {
                if (latch != null) {
                    latch.countDown();
                }
                // A null reply leaves eAccountInfo and the views as they were. Any non-null reply
                // overwrites eAccountInfo, even with null data.
                if (result != null) {
                    eAccountInfo = result.getData();
                    // Success needs result code 2000 and non-null data. Anything else is treated
                    // as an account not yet opened, which hides lay_eaccount and shows
                    // ll_depository_tip instead.
                    if (result.getResultCode() == 2000 && eAccountInfo != null) {
                        lay_eaccount.setVisibility(View.VISIBLE);
                        ll_depository_tip.setVisibility(View.GONE);
                        //显示金额
                        tvHxMoneyNum.setText(CommonUtils.formatMoneyTwoDecimals(eAccountInfo.getBalance()));
                        // isAtv is compared as text with YesNoFlag.Y, ignoring case, so "y" and
                        // "Y" both count as active; only then is the account number shown.
                        if (YesNoFlag.Y.toString().equalsIgnoreCase(eAccountInfo.getIsAtv().toString())) {
                            myEaccount.setTextRight(eAccountInfo.getAccount());
                        } else {
                            //获取到账户号，但未激活
                            myEaccount.setTextRight("尚未激活");
                        }
                    } else {
                        //账户号都没有获取到，此用户没有开通托管账户
                        if (!authDialogShown) {
                            // 弹窗只提示一次
                            showOpenAccountDialog();
                            // Set after the dialog is shown and never reset, so later failed loads
                            // from refreshes or broadcasts only swap the panels and show no
                            // dialog.
                            authDialogShown = true;
                        }
                        tvHxMoneyNum.setText("- -");
                        lay_eaccount.setVisibility(View.GONE);
                        ll_depository_tip.setVisibility(View.VISIBLE);
                    }
                }
            }
        }.start();
    }

    /**
     * 我的资产，交易记录等数据
     */
    private void loadAccountAsset(boolean showRepayAmount) {

        // Not counted by the latch. It runs whenever user info arrives successfully, and fills the
        // wallet balance, the message indicator, the optional repay amount and total assets.
        new NetworkTask(context, false) {
            @Override
            public BaseResponse work() {
                return requestAccountAsset();
            }

            @Override
            public void onResult(BaseResponse result) {
                handleAccountAsset((UserAccountInfoResult) result);
            }

            public UserAccountInfoResult requestAccountAsset() {
                return HttpUtils.getJson("https://mportal.example/app/myAccount/getAccountAssetInfo", UserAccountInfoResult.class);
            }

            public void handleAccountAsset(UserAccountInfoResult response) {
                if (response != null && response.getResultCode() == 2000) {
                    accountAssetInfo = response.getData();
                    if (accountAssetInfo != null) {

                        tvTjMoneyNum.setText(CommonUtils.formatMoneyTwoDecimals(accountAssetInfo.getBalance_WL()));

                        if (accountAssetInfo.getUnReadCount() > 0) {
                            btnMsg.setSelected(true);
                        } else {
                            btnMsg.setSelected(false);
                        }

                        // Only payment users get the seven-day amount written; for other users the
                        // previous right-hand text of repayCalendar stays as it was.
                        if (showRepayAmount) {
                            repayCalendar.setTextRight("近七日待还金额：" + CommonUtils.formatMoneyTwoDecimals(accountAssetInfo.getSenvenDayBorrowMoney()));
                        }

                        // Total assets are the four balances plus both principals plus the Tjb
                        // balance, minus both allRepay values. Every getter must return a non-null
                        // BigDecimal because add or subtract is called on each one. Example: 100 +
                        // 50 + 20 + 10 + 1000 + 500 + 5 − (200 + 100) gives 1385, which is shown
                        // after the total-assets label in two-decimal form.
                        BigDecimal assetsTotal = accountAssetInfo.getBalance_WL().add(accountAssetInfo.getBalance_HXWL())
                                .add(accountAssetInfo.getBalance_SD().add(accountAssetInfo.getBalance_HXSD()))
                                .add(accountAssetInfo.getPrincipal().add(accountAssetInfo.getHx_principal()))
                                .add(accountAssetInfo.getTjbBalance())
                                .subtract(accountAssetInfo.getAllRepay().add(accountAssetInfo.getHx_allRepay()));
                        totalAssets.setTextRight("总资产：" + CommonUtils.formatMoneyTwoDecimals(assetsTotal));
                    }
                }
            }
        }.start();
    }

    /**
     * Fetches the finance status once and reuses it. If the request fails or returns another code,
     * financeStatus stays null and no page opens, so the next tap tries again.
     */
    private void openMasterPage() {
        if (financeStatus == null) {
            new NetworkTask(context, true) {

                @Override
                public BaseResponse work() {
                    return requestFinanceStatus();
                }

                @Override
                public void onResult(BaseResponse result) {
                    handleFinanceStatus((MasterInfoResult) result);
                }

                public MasterInfoResult requestFinanceStatus() {
                    return HttpUtils.getJson("https://mportal.example/app/finance/getIsFinance", MasterInfoResult.class);
                }

                public void handleFinanceStatus(MasterInfoResult response) {
                    if (response != null && response.getResultCode() == 2000) {
                        financeStatus = response.getData();
                        startMasterActivity();
                    }
                }
            }.start();
        } else {
            startMasterActivity();
        }
    }

    private void startMasterActivity() {
        // MasterActivity opens only when isFinace equals 1 and the level is above 0. isFinace 1
        // with level 0, or any other isFinace value, opens MasterNotActivity.
        if (financeStatus != null && financeStatus.getIsFinace() == 1 && financeStatus.getLevelNumber() > 0) {
            AppHelper.startActivity(getActivity(), MasterActivity.class, false);
        } else {
            AppHelper.startActivity(getActivity(), MasterNotActivity.class, false);
        }
    }

    @OnClick({R.id.setting, R.id.help_center})
    public void setting(View view) {
        // Reached without a login check, unlike onClick, so settings and help stay available to
        // signed-out users.
        switch (view.getId()) {
            case R.id.setting://设置
                AppHelper.startActivity(getActivity(), SettingActivity.class, false);
                break;
            case R.id.help_center://帮助中心
                AppHelper.startActivity(getActivity(), HelpCenterActivity.class, false);
                break;
        }
    }

    /**
     * 如果没有登录，先要进行登录操作
     */
    @OnClick({R.id.iv_user_icon, R.id.rl_toAccount, R.id.tv_me_withdraw,
            R.id.tv_me_recharge, R.id.total_assets, R.id.tv_me_coupon,
            R.id.tv_me_tjb, R.id.repaymentCalendar, R.id.myEaccount,
            R.id.message, R.id.ll_vipService,
            R.id.ll_depository_tip,
            R.id.investment, R.id.myBorrow, R.id.calendar,
            R.id.claims, R.id.invite, R.id.master})
    public void onClick(View view) {
        // Every other tap first needs a signed-in user. Without one, the login screen opens with
        // request code 0, handled in onActivityResult, and the tapped target is not opened
        // afterwards.
        if (AppHelper.currentUser == null) {
            AppHelper.startFragmentActivityForResult(this, LoginActivity.class, null, 0);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_user_icon:
            case R.id.rl_toAccount:
                AppHelper.startActivity(getActivity(), AccountActivity.class, false);
                break;
            case R.id.message: // 消息中心
                AppHelper.startActivity(getActivity(), MessageNoticeActivity.class, false);
                break;
            case R.id.ll_vipService://会员服务
                // The vip service address is fetched on first use and cached in vipServiceUrl by
                // the assignment inside the success check. A blank or failed reply opens nothing
                // and leaves the field blank, so the next tap asks again.
                if (CommonUtils.isBlank(vipServiceUrl)) {
                    new NetworkTask(getActivity(), false) {

                        @Override
                        public BaseResponse work() {
                            return requestVipServiceUrl();
                        }

                        @Override
                        public void onResult(BaseResponse result) {
                            handleVipServiceUrl((StringResult) result);
                        }

                        public StringResult requestVipServiceUrl() {
                            return HttpUtils.getJson(String.format("https://mportal.example/app/index/getUrlByCode?requestCode=PHEGDACHANGE_URL"), StringResult.class);
                        }

                        public void handleVipServiceUrl(StringResult result) {
                            if (result != null && result.getResultCode() == 2000 && !CommonUtils.isBlank(vipServiceUrl = result.getData())) {
                                AppHelper.openWebView(MeFragment.this.getActivity(), vipServiceUrl, "会员服务", false);
                            }
                        }
                    }.start();
                } else {
                    AppHelper.openWebView(getActivity(), vipServiceUrl, "会员服务", false);
                }

                break;
            case R.id.ll_depository_tip: //未开通存管
                AppHelper.startActivity(getContext(), AuthenticateActivity.class, false);
                break;
            case R.id.tv_me_coupon:
                AppHelper.startActivity(getActivity(), MyTicketActivity.class, false);
                break;
            case R.id.tv_me_tjb:
                AppHelper.startActivity(getActivity(), MyCoinActivity.class, false);
                break;
            case R.id.tv_me_recharge://充值
                // Recharge and withdraw open only when AppHelper.checkRealNameAuth passes for this
                // context.
                if (AppHelper.checkRealNameAuth(context, false)) {
                    AppHelper.startActivity(getActivity(), RechargeActivity2.class, false);
                }
                break;
            case R.id.tv_me_withdraw://提现
                if (AppHelper.checkRealNameAuth(context, false)) {
                    AppHelper.startActivity(context, WithdrawActivity2.class, false);
                }
                break;
            case R.id.myEaccount://华兴银行存管账户
                // The account screen opens only after Hx account data has loaded; the data travels
                // as a Parcelable under KEY_DATA.
                if (eAccountInfo != null) {
                    Bundle data = new Bundle();
                    data.putParcelable("KEY_DATA", eAccountInfo);
                    AppHelper.startActivity(getActivity(), MyEAccountActivity.class, data, false);
                }
                break;
            case R.id.total_assets://我的资产
                // Unlike myEaccount, this passes accountAssetInfo even while it is still null.
                Bundle data = new Bundle();
                data.putParcelable("KEY_DATA", accountAssetInfo);
                AppHelper.startActivity(getActivity(), MyAssetActivity.class, data, false);
                break;
            case R.id.calendar://到期日历
                AppHelper.startActivity(getActivity(), RefundCalendarActivity.class, false);
                break;
            case R.id.myBorrow://我的借款
                AppHelper.startActivity(getActivity(), MyBorrowedMoneyActivity.class, false);
                break;
            case R.id.repaymentCalendar://还款日历
                AppHelper.startActivity(getActivity(), RepaymentCalendarActivity.class, false);
                break;
            case R.id.investment://我的投资
                AppHelper.startActivity(getActivity(), MyInvestmentRecordActivity.class, false);
                break;
            case R.id.claims://债权
                AppHelper.startActivity(getActivity(), ClaimsRecordActivity.class, false);
                break;
            case R.id.master:
                openMasterPage();
                break;
            case R.id.invite://邀请好友
                AppHelper.startActivity(getActivity(), InviteFriendActivity.class, false);
                break;
        }

    }

    @Override
    public void lazyLoad() {
        // When signed out, pull-to-refresh stays disabled until the refresh-user-info broadcast
        // arrives. When signed in, the spinner is shown by hand, because loadUserData's completion
        // message is what hides it.
        if (AppHelper.currentUser == null) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            loadUserData();
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        loadUserData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, the login started from onClick, is handled. A successful login with
        // no stored gesture password goes straight to gesture setup under request code 1; a
        // cancelled login or missing data does nothing.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    boolean result = data.getBooleanExtra("result", false);
                    Logger.logWarning("登录结果：" + result);
                    if (result && CommonUtils.isBlank(AppHelper.getGesturePassword())) {
                        //未设置手势密码，进行手势密码设置
                        AppHelper.startActivityForResult(getActivity(), GestureLockActivity.class, 1);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        //注销广播
        context.unregisterReceiver(refreshUserInfoReceiver);
        context.unregisterReceiver(logoutReceiver);
        context.unregisterReceiver(unreadMsgReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(hxAccountReceiver);
        // Unregisters the receivers before super.onDestroy(); this list must mirror the registrations made
        // in onCreate().
        super.onDestroy();
    }

}
