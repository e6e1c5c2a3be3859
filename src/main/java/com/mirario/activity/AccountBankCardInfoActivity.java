/*
 * Shows the single-transaction and daily amount limits for one bank. onCreate reads the bank id
 * from the "id" extra and calls loadBankLimit, which fetches the limits for that id. On code 2000
 * with data, each limit is shown as a yen sign followed by the amount formatted by
 * CommonUtils.formatMoneyTwoDecimals. A response with another code or no data shows the server
 * message, and no response at all shows a network-error toast.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.AmountLimit;
import com.mirario.model.response.BidRecordResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

@PageMeta
public class AccountBankCardInfoActivity extends BaseActivity {

    private AmountLimit bankLimit;
    private int bankId;

    @Bind(R.id.tv_single_limit)
    TextView single_limit;
    @Bind(R.id.tv_day_limit)
    TextView day_limit;

    @Override
    protected void initView() {
        setContentView(R.layout.account_bankcard_info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is absent, and that value is still placed in the request
        // path.
        bankId = getIntent().getIntExtra("id", -1);
        loadBankLimit();
    }

    public void loadBankLimit() {
        new NetworkTask(this, false) {

            @Override
            public void onResult(BaseResponse result) {
                handleBankLimitResult((BidRecordResult) result);
            }

            @Override
            public BaseResponse work() {
                return fetchBankLimit();
            }

            public BidRecordResult fetchBankLimit() {
                return HttpUtils.getJson(String.format(
                        "https://mportal.example/app/myAccount/getBankLimit/%s", bankId),
                        BidRecordResult.class);
            }

            public void handleBankLimitResult(BidRecordResult result) {
                if (result != null) {
                    // bankLimit is assigned only when the code is 2000, through short-circuit
                    // evaluation; null data falls to the else branch and shows the server message.
                    if (result.getResultCode() == 2000
                            && (bankLimit = result.getData()) != null) {
                        single_limit.setText(
                                "¥" + CommonUtils.formatMoneyTwoDecimals(bankLimit.getSingle_amt()));
                        day_limit.setText(
                                "¥" + CommonUtils.formatMoneyTwoDecimals(bankLimit.getDay_amt()));
                    } else {
                        ToastUtil.show(AccountBankCardInfoActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(AccountBankCardInfoActivity.this, "网络错误");
                }
            }
        }.start();
    }

}
