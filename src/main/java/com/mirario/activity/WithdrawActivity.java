/*
 * Shows a withdrawal form. On creation it loads the user's cash account from the server and fills
 * in the bank name with the card's last four digits, the usable balance, and a hint. After that,
 * every edit of the amount recalculates the fee and the net amount. Amounts under 100 are priced
 * locally, while larger ones ask the server for the fee. A shared sequence counter makes sure only
 * the reply for the newest edit updates the labels. A handler counts down the SMS button text once
 * a second.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.BankCardInfo2;
import com.mirario.model.response.BigDecimalResult;
import com.mirario.model.response.BankCardInfo2Result;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

import java.math.BigDecimal;

@Deprecated
@PageMeta
public class WithdrawActivity extends BaseActivity {

    @Bind(R.id.tv_bankcard_info)
    TextView bankcard_info;

    @Bind(R.id.tv_wl_balance)
    TextView wl_balance;

    @Bind(R.id.et_amount)
    EditText amount;

    @Bind(R.id.tv_fee)
    TextView fee;

    @Bind(R.id.tv_real_amount)
    TextView real_amount;

    @Bind(R.id.et_smsNo)
    EditText smsNo;

    @Bind(R.id.btn_sendSms)
    Button sendSms;

    @Bind(R.id.et_pwd)
    EditText pwd;

    /**
     * Set by loadCashMsg from the server reply. While it is null the amount watcher ignores edits,
     * so no fee appears before the account has loaded.
     */
    BankCardInfo2 cashAccount;

    /**
     * Decremented before it is shown, so the first tick displays 119.
     */
    private int countdownSeconds = 120;
    private boolean isCountingDown = false;
    /**
     * Incremented by every updateFee call, including the local branches. A late server reply is
     * therefore discarded even after the amount has dropped below 100.
     */
    private int feeRequestSeq = 0;

    private Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each message 0 is one tick. The handler reposts itself a second later until the
                // count reaches zero, then restores the button text and clears the flag.
                case 0:
                    sendSms.setText("(" + --countdownSeconds + ")秒后重发");
                    if (countdownSeconds <= 0) {
                        sendSms.setText("发送验证码");
                        isCountingDown = false;
                    } else {
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;

                default:
                    break;
            }
        }

    };

    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (cashAccount == null) {
                return;
            }
            // Blank or non-numeric text is treated as 0, so clearing the field resets both labels
            // to 0.00.
            if (CommonUtils.isBlank("" + s) || !CommonUtils.isNumeric("" + s)) {
                s = "0";
            }
            BigDecimal value = new BigDecimal("" + s);
            updateFee(value);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.withdraw);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so the content view and binding
        // must already be set up by then.
        amount.addTextChangedListener(amountWatcher);
        loadCashMsg();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick, so the handler never updates the button after the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void loadCashMsg() {
        new NetworkTask<BankCardInfo2Result>(this, false) {

            @Override
            public BankCardInfo2Result work() {
                return fetchCashMsg();
            }

            public BankCardInfo2Result fetchCashMsg() {
                return HttpUtils.getJson("https://mportal.finance.example/portal/myAccount/getCashMsg", BankCardInfo2Result.class);
            }

            @Override
            public void onResult(BankCardInfo2Result result) {
                if (result != null) {
                    // The assignment happens inside the condition. Only result code 2000 with
                    // non-null data fills the labels, and any other reply shows the server's
                    // message instead.
                    if (result.getResultCode() == 2000 && (cashAccount = result.getData()) != null) {
                        // Example: a card ending in "…7890" is shown as "<bank name>(7890)".
                        bankcard_info.setText(cashAccount.getBankName() + "(" + (cashAccount.getBankCard()
                                .substring(cashAccount.getBankCard().length()-4)) + ")");
                        wl_balance.setText(CommonUtils.formatMoneyTwoDecimals(cashAccount.getUseMoney()) + "元");
                        amount.setHint("当前可提现余额" + CommonUtils.formatMoneyTwoDecimals(cashAccount.getUseMoney()) + "元");
                    } else {
                        ToastUtil.show(WithdrawActivity.this, result.getMsg());
                    }
                } else {
                    // A null result is reported as a network error.
                    ToastUtil.show(WithdrawActivity.this, "网络错误");
                }
            }

        }.start();

    }

    // Below 100 the fee is a flat 1.00; larger amounts get their fee from the server.
    public void updateFee(final BigDecimal amount_) {
        // Captured before branching, so that this call's number can be compared when a server
        // reply comes back.
        final int seq = ++feeRequestSeq;
    	// Worked cases: 0 or less gives fee 0.00 and net 0.00. 0.5 or 1 gives fee 1.00 and net
    	// 0.00, so the net is never negative. 50 gives fee 1.00 and net 49.00.
    	if (amount_.compareTo(BigDecimal.ZERO) <= 0) {
    		fee.setText("0.00元");
    		real_amount.setText("0.00元");
    	} else if (amount_.compareTo(new BigDecimal(1)) <= 0) {
			fee.setText("1.00元");
			real_amount.setText("0.00元");
		}else if (amount_.compareTo(new BigDecimal(100)) < 0) {
			fee.setText("1.00元");
			real_amount.setText(CommonUtils.formatMoneyTwoDecimals(amount_.subtract(new BigDecimal(1)))+"元");
		} else {
	        // Every change at or above 100 starts its own request. Only the response for the latest
	        // change sets the labels.
	        new NetworkTask<BigDecimalResult>(this, false) {
	            @Override
	            public BigDecimalResult work() {
	                return fetchFee();
	            }
	            public BigDecimalResult fetchFee() {
	            	// The amount goes into the path through BigDecimal's string form, e.g. 250
	            	// becomes ".../getCashFee/250".
	            	String url = String.format("https://mportal.finance.example/portal/myAccount/getCashFee/%s", amount_);
	                return HttpUtils.getJson(url, BigDecimalResult.class);
	            }
	
	            @Override
	            public void onResult(BigDecimalResult result) {
	            	// A failed, null or non-2000 reply leaves whatever the labels already show.
	            	if (seq == feeRequestSeq && result != null && result.getResultCode() == 2000) {
	            		final BigDecimal bigDecimal = result.getData();
	            		if (bigDecimal != null) {
	            			fee.setText(CommonUtils.formatMoneyTwoDecimals(bigDecimal)+"元");
                			// Net is the amount minus the server fee, e.g. 500 with a fee of 2.00
                			// gives 498.00.
                			real_amount.setText(CommonUtils.formatMoneyTwoDecimals(amount_.subtract(bigDecimal))+"元");
	            		}
	            	}
	            }
	        }.start();
		}
    }
}
