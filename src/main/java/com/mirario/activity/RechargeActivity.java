/*
 * Recharge screen that loads the recharge config, user profile, account balance and bank card in
 * parallel, then turns a typed amount into a payment. next() checks the input and that all four
 * loads finished, saves a recharge record on the server to get an order id, and submitRecharge
 * builds the payment order from the loaded data and hands it to PaymentHelper. The payment
 * callback posts its outcome to resultHandler, which reports it to the server and then opens the
 * result page or offers a retry that re-posts the same message. The fields below act as shared
 * state, filled by the network tasks and read later by next() and the handler.
 */
package com.mirario.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.pay.core.PaymentHelper;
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
 * 充值
 */
@PageMeta
@Deprecated
public class RechargeActivity extends BaseActivity {

    @Bind(R.id.tv_bankcard_info)
    TextView bankcard_info;
    @Bind(R.id.tv_limit)
    TextView limit;
    @Bind(R.id.tv_balance)
    TextView balance;
    @Bind(R.id.et_amount)
    EditText amount;

    /**
     * Filled by the tasks started in loadUserData; each stays null unless its response arrives
     * with code 2000 and data, and next() refuses to proceed while any of the four is null.
     */
    RechargeConfig config;
    UserInfo user;
    UserAccountInfo accountInfo;
    BankCard2 bankCard;
    /**
     * Lower bound checked in next(); it stays zero unless the config carries a positive minimum,
     * so by default next() only rejects amounts that are not above zero.
     */
    BigDecimal minRecharge = BigDecimal.ZERO;//最小充值金额

    @Override
    protected void initView() {
        setContentView(R.layout.recharge);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // amount is used right after super.onCreate, so the views must already be bound by then;
        // the watcher trims extra decimals as the user types.
        amount.addTextChangedListener(amountWatcher);

        loadUserData();
    }

    /**
     * Starts four independent requests at once; their responses may arrive in any order, which is
     * why next() checks every field it needs instead of relying on a sequence.
     */
    public void loadUserData(){
        //充值等配置信息
        new NetworkTask(this,false){
            @Override
            public BaseResponse work() {
                return fetch();
            }
            @Override
            public void onResult(BaseResponse response) {
                handleResult((RechargeConfigResult) response);
            }

            public RechargeConfigResult fetch(){
                return HttpUtils.getJson("https://mportal.example/app/payment/getPayMsg",RechargeConfigResult.class);
            }

            public void handleResult(RechargeConfigResult result){
                if(result!=null){
                    // config is assigned only when the code is 2000, because && skips the
                    // assignment otherwise; a 2000 response without data leaves it null and shows
                    // the server message.
                    if(result.getResultCode()==2000 && (config = result.getData())!=null){
                        // Only a positive minimum changes the hint and minRecharge; for example a
                        // minimum of 100 shows 100.00 in the hint and makes next() reject 50.
                        if(config.getMinRecharge().compareTo(BigDecimal.ZERO)>0) {
                            amount.setHint("充值金额" + CommonUtils.formatMoneyTwoDecimals(config.getMinRecharge()) + "元起");
                            minRecharge = config.getMinRecharge();
                        }
                    }else{
                        ToastUtil.showToast(RechargeActivity.this, result.getMsg());
                    }
                }else{
                    ToastUtil.showToast(RechargeActivity.this, "网络错误");
                }
            }

        }.start();

        //用户信息
        new NetworkTask(RechargeActivity.this, false) {

            @Override
            public BaseResponse work() {
                return fetch();
            }

            @Override
            public void onResult(BaseResponse response) {
                handleResult((UserInfoResult) response);
            }

            public UserInfoResult fetch() {
                return HttpUtils.getJson("https://mportal.example/app/loginRegist/getUserMsg", UserInfoResult.class);
            }

            public void handleResult(UserInfoResult result) {
                if (result != null) {
                    // A failed user fetch is silent; user stays null and next() later asks the
                    // user to retry.
                    if (result.getResultCode() == 2000) {
                        user = result.getData();
                    }
                }
            }

        }.start();

        //账户余额
       new NetworkTask(this,false){

            @Override
            public BaseResponse work() {
                return fetch();
            }
            @Override
            public void onResult(BaseResponse response) {
                handleResult((UserAccountInfoResult) response);
            }
            public UserAccountInfoResult fetch(){
                return HttpUtils.getJson("https://mportal.example/app/myAccount/getAccountAssetInfo",UserAccountInfoResult.class);
            }

            public void handleResult(UserAccountInfoResult result){
                if(result!=null) {
                    if (result.getResultCode() == 2000) {
                        // The loaded balance is kept for the success page, which adds the
                        // recharged amount to it.
                        accountInfo = result.getData();
                        if(accountInfo!=null){
                            balance.setText(CommonUtils.formatMoneyTwoDecimals(accountInfo.getBalance_WL()));
                        }
                    }
                }
            }
        }.start();

       //银行卡信息
        new NetworkTask(this,false){

            @Override
            public BaseResponse work() {
                return fetch();
            }

            @Override
            public void onResult(BaseResponse response) {
                handleResult((BankCard2Result) response);
            }

            public BankCard2Result fetch(){
                return HttpUtils.getJson("https://mportal.example/app/myAccount/getUserBankCardNew", BankCard2Result.class);
            }

            public void handleResult(final BankCard2Result result) {
                if (result != null) {
                    // bankCard is set from the data before the usage flag is checked.
                    if (result.getResultCode() == 2000 && (bankCard = result.getData()) != null) {
                        // Only a card flagged Y is shown, and the limit request is chained from
                        // here, so limits load only for an in-use card whose bank code maps to a
                        // known BankType.
                        if("Y".equals(bankCard.getIsUse())) {
                            BankType bankType = BankType.findByCode(bankCard.getBankId());
                            if (bankType != null) {
                                // Shows the bank name with the last four digits of the decoded
                                // card, e.g. a card ending 6789 shows the name followed by (6789).
                                bankcard_info.setText(bankType.getName() + "(" + bankCard.getDecodeCard().substring(bankCard.getDecodeCard().length() - 4) + ")");

                                //单笔限额、单日限额
                                loadBankLimit(bankCard.getId());
                            }
                        }else {
                            ToastUtil.showToast(RechargeActivity.this, "加载失败");
                        }
                    } else {
                        ToastUtil.showToast(RechargeActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.showToast(RechargeActivity.this, "网络错误");
                }
            }
        }.start();


    }

    /**
     * Fetches the per-transaction and per-day limits for the given card id, substituted into the
     * request path, and writes them into the limit text; any failure leaves the text unchanged.
     */
    public void loadBankLimit(final int bankId){
        new NetworkTask(this,false){

            @Override
            public BaseResponse work() {
                return fetch();
            }
            @Override
            public void onResult(BaseResponse response) {
                handleResult((BidRecordResult) response);
            }

            public BidRecordResult fetch(){
                return HttpUtils.getJson(String.format("https://mportal.example/app/myAccount/getBankLimit/%s",bankId),BidRecordResult.class);
            }

            public void handleResult(BidRecordResult result){
                if(result!=null) {
                    if (result.getResultCode() == 2000) {
                        AmountLimit limit0 = result.getData();
                        if(limit0!=null){
                            limit.setText("单笔限额"+CommonUtils.formatMoneyTwoDecimals(limit0.getSingle_amt())+"，单日限额"+CommonUtils.formatMoneyTwoDecimals(limit0.getDay_amt()));
                        }
                    }
                }
            }
        }.start();
    }

    @OnClick(R.id.btn_next)
    public void next(){
        //判断用户信息是否已经加载
        if(user==null||accountInfo==null||bankCard==null||config==null){
            ToastUtil.showToast(this,"请稍候再重试");
            return;
        }

        final String input = amount.getText().toString();
        if(CommonUtils.isBlank(input)){
            ToastUtil.showToast(this,"金额不能为空");
            amount.requestFocus();
        }else{
            if(!CommonUtils.isNumeric(input)){
                ToastUtil.showToast(this,"请输入正确的金额");
                amount.requestFocus();
            }else{
                // The text is parsed as a double and turned into a BigDecimal through its string
                // form, e.g. input 100 becomes 100.0; both bounds are compared on that value.
                final Double amount0 = Double.parseDouble(input);
                // Zero or negative amounts are rejected before the minimum is checked.
                if(new BigDecimal(""+amount0).compareTo(BigDecimal.ZERO)<=0){
                    ToastUtil.showToast(this,"请输入正确的金额");
                    amount.requestFocus();
                }else if(new BigDecimal(""+amount0).compareTo(minRecharge)<0){
                    ToastUtil.showToast(this,"充值金额不能小于"+CommonUtils.formatMoneyTwoDecimals(minRecharge)+"元");
                    amount.requestFocus();
                }else{
                    //先保存充值记录
                    final BankType bankType = BankType.findByCode(bankCard.getBankId());
                    if(bankType!=null) {
                        new NetworkTask(this, true) {

                            @Override
                            public BaseResponse work() {
                                return fetch();
                            }

                            @Override
                            public void onResult(BaseResponse response) {
                                handleResult((IntegerResult) response);
                            }

                            public IntegerResult fetch() {
                                // The raw input text, not the parsed value, is sent as the amount
                                // together with the card id and the bank type name.
                                return HttpUtils.postJson(String.format("https://mportal.example/app/payment/saveAppRechargeRecord?id=%s&amount=%s&bank=%s&chargeWay=ANDROID", bankCard.getId(), input, bankType.toString()), IntegerResult.class);
                            }

                            public void handleResult(IntegerResult result) {
                                if (result != null) {
                                    if (result.getResultCode() == 2000) {
                                        // Only a 2000 response carrying an order id proceeds to
                                        // payment; every other case, including 2000 without data,
                                        // falls through to show the server message.
                                        Integer orderId = result.getData();
                                        if (orderId != null) {
                                            submitRecharge(new BigDecimal(""+amount0),orderId);
                                            return;
                                        }
                                    }

                                    ToastUtil.showToast(RechargeActivity.this, result.getMsg());
                                } else {
                                    ToastUtil.showToast(RechargeActivity.this, "网络错误");
                                }
                            }
                        }.start();
                    }else{
                        ToastUtil.showToast(this,"不支持的银行卡");
                    }
                }
            }
        }
    }


    /**
     * 提交充值申请
     */
    public void submitRecharge(final BigDecimal amount, final Integer orderId) {
        // The timestamp serves both as the order time and, after the payment, as the running
        // number reported to the server, so it is captured once and passed along.
        final String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        //充值请求参数
        PayOrderRequest order = new PayOrderRequest();
        //1、订单号
        order.setNo_order("" + orderId);
        //2、交易时间
        order.setDt_order(timestamp);
        //3、商户号
        order.setOid_partner(config.getOidPartner());
        //4、客户银行卡号
        order.setCard_no(bankCard.getDecodeCard());
        //5、客户身份证号
        order.setId_no(user.getUserIdNumber());
        //6、客户姓名
        order.setAcct_name(user.getRealName());
        //7、用户id
        order.setUser_id(user.getId() + "");
        //8、交易金额
        order.setMoney_order(CommonUtils.formatMoney(amount));
        //9、通知地址
        order.setNotify_url(config.getNotifyUrl());
        //10、风控参数
        RiskUserInfo riskUserInfo = new RiskUserInfo("" + user.getId()
                , CommonUtils.formatDate(user.getRegisterTime(), "yyyyMMddHHmmss")
                , user.getRealName()
                , user.getUserIdNumber()
                , user.getUserPhone()
        );
        // The risk info is serialized to a JSON string with fastjson and stored on the order.
        order.setRisk_item(JSON.toJSONString(riskUserInfo));

        Logger.logWarning("===============充值参数================");
        Logger.logWarning("订单号：" + order.getNo_order());
        Logger.logWarning("商户号：" + order.getOid_partner());
        // Card and ID numbers are masked before logging; the other fields are logged as they are.
        Logger.logWarning("银行卡号：" + maskNumber(order.getCard_no()));
        Logger.logWarning("身份证号：" + maskNumber(order.getId_no()));
        Logger.logWarning("姓名：" + order.getAcct_name());
        Logger.logWarning("用户id：" + order.getUser_id());
        Logger.logWarning("充值金额：" + order.getMoney_order());
        Logger.logWarning("回调地址：" + order.getNotify_url());
        Logger.logWarning("======================================");

        //发起充值
        PaymentHelper.getInstance().pay(this, order, config.getRsaPrivate(), new PaymentHelper.Callback() {
            @Override
            public void onPayResult(boolean result, String code, String msg, String noAgree) {
                Message msg0 = resultHandler.obtainMessage(0);
                // The array order orderId, amount, timestamp, result, code, msg, noAgree must
                // match the unpacking in resultHandler and the copy built in showRetryDialog.
                msg0.obj = new Object[]{orderId, amount, timestamp, result, code, msg, noAgree};
                resultHandler.sendMessage(msg0);
            }
        });
    }

    //日志中只保留号码末四位
    private static String maskNumber(String number) {
        // Example: 6222021234 becomes ****1234; null or a value of four characters or fewer gives
        // only ****, so short values are never shown.
        if (number == null || number.length() <= 4) {
            return "****";
        }
        return "****" + number.substring(number.length() - 4);
    }

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that
     * constructs the activity; it handles only what 0, the payment outcome.
     */
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //充值结果回调
                case 0:
                    //充值结果处理
                    Object[] obj = (Object[]) msg.obj;
                    final Integer orderId = (Integer) obj[0];
                    final BigDecimal amount = (BigDecimal) obj[1];
                    final String timestamp = (String) obj[2];
                    final boolean result = (boolean) obj[3];
                    // Concatenating with an empty string turns a null code, message or agreement
                    // value into the text null instead of leaving it null.
                    final String code = (String) (obj[4] + "");
                    final String msgText = (String) (obj[5] + "");
                    final String noAgree = (String) (obj[6] + "");

                    Logger.logWarning("充值结果：result=" + result + ",code=" + code + ",msg=" + msgText);

                    //通知后台
                    new NetworkTask(RechargeActivity.this, true) {

                        @Override
                        public BaseResponse work() {
                            return fetch();
                        }

                        @Override
                        public void onResult(BaseResponse response) {
                            handleResult((ObjectResult) response);
                        }

                        public ObjectResult fetch() {
                            RequestParams params = new RequestParams();
                            // Reports the order id, the timestamp as running number, Y or N for
                            // the outcome, the payment message and the agreement value.
                            params.add("id", orderId);
                            params.add("runingNumber", timestamp);
                            params.add("result", result ? "Y" : "N");
                            params.add("message", msgText);
                            params.add("noagree", noAgree);

                            return HttpUtils.postJsonWithParams(String.format("https://mportal.example/app/payment/appRechargeNotity"), params, ObjectResult.class);
                        }

                        public void handleResult(ObjectResult result0) {
                            if (result0 != null) {
                                // The result page opens only after the server accepts the report;
                                // a null response or any other code shows the retry dialog
                                // instead.
                                if (result0.getResultCode() == 2000) {
                                    if (result) {
                                        //充值成功

                                        //同步用户数据
                                        AppHelper.syncUserInfo((Context) RechargeActivity.this);

                                        final BankType bankType = BankType.findByCode(bankCard.getBankId());

                                        //跳转充值结果详情页
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("recharge_result", true);
                                        bundle.putString("recharge_type", bankType.getName() + "(" + bankCard.getDecodeCard().substring(bankCard.getDecodeCard().length() - 4) + ")");
                                        bundle.putString("recharge_amount", CommonUtils.formatMoneyTwoDecimals(amount));
                                        // The new balance is computed locally, e.g. a loaded
                                        // balance of 200.00 plus a recharge of 50 shows 250.00.
                                        bundle.putString("balance", CommonUtils.formatMoneyTwoDecimals(accountInfo.getBalance_WL().add(amount)));
                                        AppHelper.startActivity(RechargeActivity.this, RechargeResultActivity.class, bundle, true);
                                    } else {
                                        //跳转充值结果详情页
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("recharge_result", false);
                                        bundle.putString("recharge_fail_reason", msgText);
                                        // On failure the payment message is passed as the reason.
                                        AppHelper.startActivity(RechargeActivity.this, RechargeResultActivity.class, bundle, false);
                                    }
                                } else {
                                    showRetryDialog(orderId, amount, timestamp, result, code, msgText, noAgree);
                                }
                            } else {
                                showRetryDialog(orderId, amount, timestamp, result, code, msgText, noAgree);
                            }
                        }
                    }.start();

                    break;
            }
        }
    };

    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String ss = s.toString();
            int index = ss.indexOf(".");
            //小数位>2
            if (index > 0 && ss.length() - index - 1 > 2) {
                s.delete(index + 3, index + 4);
            }
        }
    };


    //网络错误，是否重试弹框
    public void showRetryDialog(final Integer orderId, final BigDecimal amount, final String timestamp, final boolean result
            , final String code, final String msgText, final String noAgree
    ) {
        final ConfirmDialog dlg = new ConfirmDialog(this);
        dlg.setMessage((CharSequence) "网络错误，请重试！");
        dlg.setOkText("重试");
        dlg.setOnOkListener(new AlertDialog2.OnOkListener() {
            @Override
            public void onOkClick() {
                Message msg = resultHandler.obtainMessage(0);
                msg.obj = new Object[]{orderId, amount, timestamp, result, code, msgText, noAgree};
                resultHandler.sendMessage(msg);
            }
        });
        dlg.show();
    }
}
