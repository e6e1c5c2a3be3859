/*
 * Recharge screen that lets a user top up their balance from a bound bank card. On view creation
 * it chooses between the bind-a-card panel and the recharge panel from the cached user's card
 * state. lazyLoad then fires four independent requests that fill the shared fields payMsg,
 * userInfo, accountInfo and bankCard, and may raise minRecharge. next validates the entered
 * amount, asks the server to create a recharge record, and passes the record id to submitPayment,
 * which builds a payment order and hands it to PaymentManager. The payment outcome is reported
 * back through saveRechargeResult, which either opens the result screen or offers a retry.
 */
package com.mirario.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mirario.R;
import com.mirario.activity.AccountBankCardAddActivity;
import com.mirario.activity.RechargeResultActivity;
import com.mirario.base.BaseLazyFragment;
import com.mirario.enums.BankType;
import com.mirario.model.AmountLimit;
import com.mirario.model.BankCard2;
import com.mirario.model.PayOrderRequest;
import com.mirario.model.RechargeConfig;
import com.mirario.model.RiskUserInfo;
import com.mirario.model.UserAccountInfo;
import com.mirario.model.UserInfo;
import com.mirario.model.response.BankCard2Result;
import com.mirario.model.response.BidRecordResult;
import com.mirario.model.response.IntegerResult;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.RechargeConfigResult;
import com.mirario.model.response.UserAccountInfoResult;
import com.mirario.model.response.UserInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.net.RequestParams;
import com.mirario.pay.core.PaymentManager;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The fields below are filled asynchronously and in no fixed order, so next checks all four loaded
 * objects before it acts.
 */
public class RechargeTjFragment extends BaseLazyFragment {

  private static final String TAG = RechargeTjFragment.class.getSimpleName();

  /**
   * Populated through the generated ViewBinder when onCreateView binds, and set back to null in
   * onDestroyView.
   */
  @Bind(R.id.tv_bankcard_info) TextView bankcard_info;
  @Bind(R.id.tv_limit) TextView limit;
  @Bind(R.id.tv_balance) TextView balance;
  @Bind(R.id.et_amount) EditText amount;
  @Bind(R.id.btn_addcard) Button btnAddcard;
  @Bind(R.id.tip_bandcard) TextView tipBandcard;
  @Bind(R.id.view_two) LinearLayout viewTwo;
  @Bind(R.id.view_first) LinearLayout viewFirst;

  BankCard2 bankCard; // 银行卡信息
  UserAccountInfo accountInfo; // 用户账户信息
  UserInfo userInfo; // 用户基本信息
  /**
   * Payment config from the server: merchant id, notify url, signing key and minimum recharge. It
   * stays null until the config request returns success.
   */
  RechargeConfig payMsg;
  /**
   * Stays zero unless the config reports a positive minimum, in which case next requires any
   * positive amount to also reach it.
   */
  BigDecimal minRecharge = BigDecimal.ZERO; // 最小充值
  /**
   * Gates lazyLoad: while false, no requests are made.
   */
  boolean hasBoundCard = false; // 判断是否绑定了银行卡

  @Override protected View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment machinery adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.recharge_tj, container, false);
  }

  @Override public void afterViewCreated() {
    super.afterViewCreated();
    /** 充值金额小数后面只保留2位小数 */
    amount.addTextChangedListener(CommonUtils.decimalLimitWatcher(2));

    // A card counts as bound only when the cached user exists, has card info, and that info has
    // isUse equal to "Y". Anything else, including a null user, falls to the else branch.
    if (AppHelper.currentUser != null
        && AppHelper.currentUser.getUserBankCardInfo() != null
        && "Y".equals(AppHelper.currentUser.getUserBankCardInfo().getIsUse())) {
      // Bound card: hide the bind prompt and leave the recharge panel showing.
      viewFirst.setVisibility(View.GONE);
      hasBoundCard = true;
    } else {
      // No bound card: hide the recharge panel and show the binding rules, whose phone number is
      // rendered as a tappable link.
      viewTwo.setVisibility(View.GONE);
      AppHelper.setHtmlTextWithLinks(tipBandcard,
          "1. 每位只可将一张银行储蓄卡绑定为快捷卡，请选择常用银行卡进行绑定；绑定后，提现只能提到快捷卡，同卡进出。<br><br>2. 此快捷卡绑定成功后将同步到电脑端的提现，其他提现银行卡将失效。<br><br>3. 为保障您账户资金的安全，如需更换或解绑快捷卡，请联系示例理财客服：<a href='4001234567'>400-1234-567</a>");
      hasBoundCard = false;
    }
  }

  @OnClick(R.id.btn_addcard) public void onClick() {
    // Request code 1 is matched in onActivityResult to detect a completed card binding.
    startActivityForResult(new Intent(getContext(), AccountBankCardAddActivity.class), 1);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d(TAG, "onActivityResult() called with: requestCode = ["
        + requestCode
        + "], resultCode = ["
        + resultCode
        + "], data = ["
        + data
        + "]");
    // Only a successful return from the card-add screen switches the panels; a cancelled return
    // leaves the bind prompt in place.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      hasBoundCard = true;
      viewFirst.setVisibility(View.GONE);
      viewTwo.setVisibility(View.VISIBLE);
      // The flag is set before this call because lazyLoad does nothing while hasBoundCard is
      // false.
      lazyLoad();
    }
  }

  @Override public void lazyLoad() {
    // All four requests below start together and can finish in any order. Each one writes its own
    // shared field, and next refuses to proceed until every one of them is non-null.
    if (hasBoundCard) {
      new NetworkTask(context, false) {
        @Override public BaseResponse work() {
          return request();
        }

        @Override public void onResult(BaseResponse result) {
          handleResult((RechargeConfigResult) result);
        }

        public RechargeConfigResult request() {
          return HttpUtils.getJson("https://mportal.example/app/payment/getPayMsg",
              RechargeConfigResult.class);
        }

        public void handleResult(RechargeConfigResult result) {
          if (result != null) {
            // The assignment inside the condition stores the config even when its minimum is not
            // positive, so next can still use it.
            if (result.getResultCode() == 2000 && (payMsg = result.getData()) != null) {
              // A zero or negative minimum leaves both the hint and minRecharge unchanged. A
              // minimum of 100 sets the hint and makes next reject any amount below 100.
              if (payMsg.getMinRecharge().compareTo(BigDecimal.ZERO) > 0) {
                amount.setHint("充值金额" + CommonUtils.formatMoneyTwoDecimals(payMsg.getMinRecharge()) + "元起");
                minRecharge = payMsg.getMinRecharge();
              }
            } else {
              ToastUtil.show(context, result.getMsg());
            }
          } else {
            ToastUtil.show(context, getString(R.string.error_network));
          }
        }
      }.start();

      // 加载用户信息
      new NetworkTask(context, false) {

        @Override public BaseResponse work() {
          return request();
        }

        @Override public void onResult(BaseResponse result) {
          handleResult((UserInfoResult) result);
        }

        public UserInfoResult request() {
          return HttpUtils.getJson("https://mportal.example/app/loginRegist/getUserMsg",
              UserInfoResult.class);
        }

        public void handleResult(UserInfoResult result) {
          // Only the stored userInfo is used later; it supplies the identity, name and phone for
          // the payment order and its risk data.
          if (result != null && result.getResultCode() == 2000) {
            userInfo = result.getData();
            if (userInfo != null) {
            }
          }
        }
      }.start();

      // 加载用户账户信息
      new NetworkTask(context, false) {
        @Override public BaseResponse work() {
          return request();
        }

        @Override public void onResult(BaseResponse result) {
          handleResult((UserAccountInfoResult) result);
        }

        public UserAccountInfoResult request() {
          return HttpUtils.getJson("https://mportal.example/app/myAccount/getAccountAssetInfo",
              UserAccountInfoResult.class);
        }

        public void handleResult(UserAccountInfoResult result) {
          if (result != null && result.getResultCode() == 2000) {
            // The loaded balance is reused after a successful recharge to compute the new total
            // shown on the result screen.
            accountInfo = result.getData();
            if (accountInfo != null) {
              // 余额
              balance.setText(CommonUtils.formatMoneyTwoDecimals(accountInfo.getBalance_WL()));
            }
          }
        }
      }.start();

      // 加载用户银行卡
      new NetworkTask(context, false) {
        @Override public BaseResponse work() {
          return request();
        }

        @Override public void onResult(BaseResponse result) {
          handleResult((BankCard2Result) result);
        }

        public BankCard2Result request() {
          return HttpUtils.getJson("https://mportal.example/app/myAccount/getUserBankCardNew",
              BankCard2Result.class);
        }

        public void handleResult(BankCard2Result result) {
          if (result != null) {
            if (result.getResultCode() == 2000 && (bankCard = result.getData()) != null) {
              // A card not marked "Y" is reported as a load failure. bankCard stays assigned, but
              // the label and limits are left unfilled.
              if ("Y".equals(bankCard.getIsUse())) {
                //获取银行卡类型
                BankType bankType = BankType.findByCode(bankCard.getBankId());
                if (bankType != null) {
                  // The label is the bank name followed by the last four digits of the decoded
                  // card number; a card ending in 1234 reads as the name plus (1234).
                  bankcard_info.setText(bankType.getName()
                      + "("
                      + bankCard.getDecodeCard()
                      .substring(bankCard.getDecodeCard().length() - 4)
                      + ")");

                  // Limits need the card id, so the limits request is chained from this callback
                  // rather than started with the other four.
                  loadBankLimit(bankCard.getId());
                }
              } else {
                ToastUtil.show(context, "加载失败");
              }
            } else {
              ToastUtil.show(context, result.getMsg());
            }
          } else {
            ToastUtil.show(context, getString(R.string.error_network));
          }
        }
      }.start();
    }
  }

  @OnClick(R.id.btn_next) public void next() {
    // If any of the four loads is still pending or has failed, the recharge is blocked with a
    // retry-later message.
    if (userInfo == null || accountInfo == null || bankCard == null || payMsg == null) {
      ToastUtil.show(context, "请稍候再重试");
      return;
    }

    final String amountText = amount.getText().toString();
    if (CommonUtils.isBlank(amountText)) {
      ToastUtil.show(context, "金额不能为空");
      amount.requestFocus();
      return;
    }

    // isNumeric runs first, so Double.parseDouble is only reached for numeric text. The double's
    // string form is then turned into a BigDecimal, which means input such as 0 or 0.00 is
    // rejected here.
    if (!CommonUtils.isNumeric(amountText) || (new BigDecimal(""
        + Double.parseDouble(amountText)).compareTo(BigDecimal.ZERO) <= 0)) {
      ToastUtil.show(context, "请输入正确的金额");
      amount.requestFocus();
      return;
    }

    // Compared against minRecharge, which is zero unless the config set a positive floor; with a
    // floor of 100, an entry of 99.99 stops here.
    if (new BigDecimal("" + Double.parseDouble(amountText)).compareTo(minRecharge) < 0) {
      ToastUtil.show(context, "充值金额不能小于" + CommonUtils.formatMoneyTwoDecimals(minRecharge) + "元");
      amount.requestFocus();
      return;
    }

    // The bank type is resolved before the request because its string form is sent as the bank
    // parameter.
    final BankType bankType = BankType.findByCode(bankCard.getBankId());
    if (bankType == null) {
      ToastUtil.show(context, "不支持的银行卡");
      return;
    }

    new NetworkTask(context, true) {
      @Override public BaseResponse work() {
        return request();
      }

      @Override public void onResult(BaseResponse result) {
        handleResult((IntegerResult) result);
      }

      public IntegerResult request() {
        // The raw entered text, not a normalised number, is sent as the amount parameter along
        // with the card id and bank.
        return HttpUtils.postJson(String.format(
            "https://mportal.example/app/payment/saveAppRechargeRecord?id=%s&amount=%s&bank=%s&chargeWay=ANDROID",
            bankCard.getId(),
            amountText,
            bankType.toString()), IntegerResult.class);
      }

      public void handleResult(IntegerResult result) {
        if (result != null) {
          // Only a success code together with a non-null id continues to payment. A success with a
          // null id, or any other code, falls through to show the server message.
          if (result.getResultCode() == 2000) {
            // The returned integer is the recharge record id, which submitPayment uses as the
            // order number.
            Integer id = result.getData();
            if (id != null) {
              //充值确认
              submitPayment(new BigDecimal("" + Double.parseDouble(amountText)), id);
              return;
            }
          }
          ToastUtil.show(context, result.getMsg());
        } else {
          ToastUtil.show(context, "网络错误");
        }
      }
    }.start();
  }

  /**
   * Builds a payment order from the loaded config, card and user, and sends it through
   * PaymentManager. It relies on payMsg, bankCard and userInfo being set, which next checks before
   * it creates the record.
   */
  public void submitPayment(BigDecimal money, final Integer orderId) {
    // The current time to the second serves as the order time, and the same string is reported
    // back as the running number with the result.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    String runningNumber = sdf.format(new Date());

    final PayOrderRequest request = new PayOrderRequest();
    // Using the server record id as the order number links this payment to the record created in
    // next.
    request.setNo_order("" + orderId);
    request.setDt_order(runningNumber);
    request.setOid_partner(payMsg.getOidPartner());
    request.setCard_no(bankCard.getDecodeCard());
    request.setId_no(userInfo.getUserIdNumber());
    request.setAcct_name(userInfo.getRealName());
    request.setUser_id("" + userInfo.getId());
    request.setMoney_order(CommonUtils.formatMoney(money));
    request.setNotify_url(payMsg.getNotifyUrl());
    // 风控参数
    request.setRisk_item(JSON.toJSONString(new RiskUserInfo("" + userInfo.getId(),
        CommonUtils.formatDate(userInfo.getRegisterTime(), "yyyyMMddHHmmss"),
        userInfo.getRealName(), userInfo.getUserIdNumber(), userInfo.getUserPhone())));

    Logger.logWarning("===============充值参数================");
    Logger.logWarning("订单号：" + request.getNo_order());
    Logger.logWarning("商户号：" + request.getOid_partner());
    Logger.logWarning("银行卡号：" + request.getCard_no());
    Logger.logWarning("身份证号：" + request.getId_no());
    Logger.logWarning("姓名：" + request.getAcct_name());
    Logger.logWarning("用户id：" + request.getUser_id());
    Logger.logWarning("充值金额：" + request.getMoney_order());
    Logger.logWarning("回调地址：" + request.getNotify_url());
    Logger.logWarning("风控参数：" + request.getRisk_item());
    Logger.logWarning("======================================");

    PaymentManager.getInstance()
        .pay(getActivity(), request, payMsg.getRsaPrivate(), new PaymentManager.PaymentCallback() {
          @Override public void onPaymentResult(boolean result, String code, String msg,
              String noagree) {
            saveRechargeResult(result, code, msg, noagree, orderId, money, runningNumber);
          }
        });
  }

  /**
   * 提交充值结果
   */
  private void saveRechargeResult(boolean result, String code, String msg, String noagree,
      Integer id, BigDecimal amount, String runningNumber) {
    Logger.logWarning("充值结果：result=" + result + ",code=" + code + ",msg=" + msg);

    new NetworkTask(getContext(), false) {

      @Override public BaseResponse work() {
        return request();
      }

      @Override public void onResult(BaseResponse result) {
        handleResult((ObjectResult) result);
      }

      public ObjectResult request() {
        RequestParams params = new RequestParams();
        // Parameter names, including runingNumber, are sent exactly as written, and the boolean
        // payment result is sent as Y or N.
        params.add("id", id);
        params.add("runingNumber", runningNumber);
        params.add("result", result ? "Y" : "N");
        params.add("message", msg);
        params.add("noagree", noagree);
        return HttpUtils.postJsonWithParams(
            String.format("https://mportal.example/app/payment/appRechargeNotity"), params,
            ObjectResult.class);
      }

      public void handleResult(ObjectResult response) {
        if (response != null) {
          if (response.getResultCode() == 2000) {
            // This result is the payment outcome captured from the enclosing method's parameters,
            // not the server response.
            if (result) {

              //更新用户信息
              AppHelper.syncUserInfo((Context) RechargeTjFragment.this.context);
              // Announces the success locally under the action ACTION_RECHARGE_SUCCESS, for any
              // receiver registered with LocalBroadcastManager.
              LocalBroadcastManager.getInstance(getContext())
                  .sendBroadcast(new Intent("ACTION_RECHARGE_SUCCESS"));

              BankType bankType = BankType.findByCode(bankCard.getBankId());

              Bundle b = new Bundle();
              b.putBoolean("recharge_result", true);
              // Uses the same bank-name-plus-last-four-digits label that the recharge screen
              // shows.
              b.putString("recharge_type",
                  bankType.getName()
                      + "("
                      + bankCard.getDecodeCard().substring(bankCard.getDecodeCard().length() - 4)
                      + ")");
              b.putString("recharge_amount", CommonUtils.formatMoneyTwoDecimals(amount));
              // The new balance is computed locally as the previously loaded balance plus the
              // recharged amount; 50 plus 100 shows 150.00.
              b.putString("balance", CommonUtils.formatMoneyTwoDecimals(
                  accountInfo.getBalance_WL().add(amount)));
              AppHelper.startActivity(RechargeTjFragment.this.context, RechargeResultActivity.class, b, true);
            } else {
              Bundle b = new Bundle();
              b.putBoolean("recharge_result", false);
              b.putString("recharge_fail_reason", msg);
              AppHelper.startActivity(RechargeTjFragment.this.context, RechargeResultActivity.class, b, false);
            }
          } else {
            // Both a server rejection and a missing response lead to the retry dialog, which
            // reports the same payment outcome again rather than starting a new payment.
            showRetryDialog(id, amount, runningNumber, result, code, msg, noagree);
          }
        } else {
          showRetryDialog(id, amount, runningNumber, result, code, msg, noagree);
        }
      }
    }.start();
  }

  public void showRetryDialog(final Integer id, final BigDecimal amount,
      final String runningNumber, final boolean result, final String code, final String msg,
      final String noagree) {
    // Each retry re-runs saveRechargeResult with identical arguments, so the report can be
    // repeated until the server returns success.
    final ConfirmDialog dialog = new ConfirmDialog(context);

    dialog.setMessage("网络错误，请重试！");
    dialog.setOkText("重试");
    dialog.setOnOkListener(new AlertDialog2.OnOkListener() {
      @Override public void onOkClick() {
        saveRechargeResult(result, code, msg, noagree, id, amount, runningNumber);
      }
    });
    dialog.show();
  }

  /**
   * 单笔限额 当日累计限额
   */
  public void loadBankLimit(final int bankId) {
    // Called only from the card request callback once the card id is known. A failed or empty
    // response leaves the limit text unchanged and shows no message.
    new NetworkTask(context, false) {

      @Override public BaseResponse work() {
        return request();
      }

      @Override public void onResult(BaseResponse result) {
        handleResult((BidRecordResult) result);
      }

      public BidRecordResult request() {
        return HttpUtils.getJson(String.format(
            "https://mportal.example/app/myAccount/getBankLimit/%s", bankId), BidRecordResult.class);
      }

      public void handleResult(BidRecordResult result) {
        if (result != null && result.getResultCode() == 2000) {
          AmountLimit al = result.getData();
          if (al != null) {
            String single = CommonUtils.formatMoneyTwoDecimals(al.getSingle_amt());
            String day = CommonUtils.formatMoneyTwoDecimals(al.getDay_amt());
            // Both the single-payment limit and the daily limit are formatted to two decimals and
            // shown on one line.
            limit.setText("单笔限额" + single + "，单日限额" + day);
          }
        }
      }
    }.start();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Fills the annotated fields from the view that the base class returns, through the generated
    // ViewBinder.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding runs after the base teardown and sets every bound view field back to null.
    ButterKnife.unbind(this);
  }
}
