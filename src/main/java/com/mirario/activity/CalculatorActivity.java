/*
 * A repayment calculator: the user enters an amount, a duration and a yearly rate, and picks one
 * of four repayment types from a wheel dialog. onClick validates the input, maps the chosen index
 * to a mode code, turns the percentage rate into a four-decimal fraction and calls
 * requestCalculation. The server's schedule fills the shared resultItems list shown by the
 * RecyclerView, along with the lent amount and the total interest. Picking the one-time repayment
 * type switches the duration unit label to days.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.CalculatorAdapter;
import com.mirario.base.BaseActivity;
import com.mirario.model.RepaymentSummary;
import com.mirario.model.response.RepaymentSummaryListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.net.RequestParams;
import com.mirario.task.NetworkTask;
import com.mirario.task.SimpleTextWatcher;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.dialog.SingleWheelSelectorDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CalculatorActivity extends BaseActivity {

    @Bind(R.id.et_investNum)
    EditText etInvestNum;

    @Bind(R.id.tv_payType)
    TextView tvPayType;

    @Bind(R.id.rl_payType)
    RelativeLayout rlPayType;

    @Bind(R.id.et_investDuration)
    EditText etInvestDuration;

    @Bind(R.id.tv4_unit)
    TextView tv4Unit;

    @Bind(R.id.et_yearRate)
    EditText etYearRate;

    @Bind(R.id.btn_calculate)
    Button btnCalculate;

    @Bind(R.id.tv_lendNum)
    TextView tvLendNum;

    @Bind(R.id.tv_profit)
    TextView tvProfit;

    @Bind(R.id.recycleView)
    RecyclerView recycleView;

    @Bind(R.id.ll_result)
    LinearLayout llResult;

    @Bind(R.id.tv3_unit)
    TextView tv3Unit;

    /**
     * Created on first use in showPayTypeDialog and reused afterwards, so its listener is attached
     * only once.
     */
    SingleWheelSelectorDialog payTypeDialog;

    /**
     * Starts at 0, matching the first entry of payTypes. Values 0 to 3 select the mode code in
     * onClick.
     */
    int payTypeIndex = 0;

    /**
     * The order matters: a position from this list becomes payTypeIndex. That index is mapped to a
     * mode code in onClick, and position 1 switches the unit to days.
     */
    private List<String> payTypes = Collections.unmodifiableList(Arrays.asList("每月付息", "一次还清", "等额本息", "等额本金"));

    /**
     * The same list instance is held by CalculatorAdapter, so results are swapped in place and the
     * adapter is then notified.
     */
    private List<RepaymentSummary> resultItems = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.calculator);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("计算器");

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(new CalculatorAdapter(resultItems));

        // Keeps at most two digits after the decimal point as the user types. For "8.256", the
        // point is at index 1 and three digits follow, so characters from index 4 on are deleted,
        // leaving "8.25". The delete calls this watcher again, and that pass changes nothing.
        etYearRate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".")) {
                    String str = s.toString();
                    int index = str.indexOf(".");
                    if (str.length() - index - 1 > 2) {
                        s.delete(index + 3, str.length());
                    }
                }
            }
        });
    }

    /**
     * The old result panel is hidden first, so stale figures aren't shown while the new request
     * runs. All four values are sent as strings.
     */
    private void requestCalculation(final String paymentMode, final String amount, final String interestRate, final String periodNum) {
        llResult.setVisibility(View.GONE);

        new NetworkTask(this, true) {

            @Override
            public void onResult(BaseResponse resp) {
                // work returns a RepaymentSummaryListResult, so this cast holds. A null response
                // stays null, and handleResult handles that case.
                handleResult((RepaymentSummaryListResult) resp);
            }

            @Override
            public BaseResponse work() {
                return fetchResult();
            }

            public RepaymentSummaryListResult fetchResult() {
                RequestParams params = new RequestParams();
                params.add("paymentMode", paymentMode);
                params.add("amount", amount);
                params.add("interestRate", interestRate);
                params.add("periodNum", periodNum);
                return HttpUtils.getJsonWithParams("https://mportal.finance.example/app/tools/calculator", params,
                        RepaymentSummaryListResult.class);
            }

            public void handleResult(RepaymentSummaryListResult result) {
                if (result != null) {
                    // Results are shown only when the code is 2000 and there is data. Any other
                    // code shows the server's message, and a null response shows the network error
                    // string.
                    if (result.getResultCode() == 2000 && result.getData() != null) {
                        resultItems.clear();
                        resultItems.addAll(result.getData());
                        recycleView.getAdapter().notifyDataSetChanged();
                        llResult.setVisibility(View.VISIBLE);
                        // The lent amount is read from the input field when the response arrives.
                        // The span covers only the last character, so in "1000 元" the digits keep
                        // the default colour and the unit is grey.
                        SpannableString ss = new SpannableString(etInvestNum.getText().toString().trim() + " 元");
                        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black_gray)), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvLendNum.setText(ss);
                        //总利息
                        SpannableString sss = new SpannableString(resultItems.get(0).getSumInterest() + " 元");
                        sss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black_gray)), sss.length() - 1, sss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvProfit.setText(sss);
                    } else {
                        showToast(result.getMsg());
                    }
                } else {
                    showToast(getString(R.string.error_network));
                }
            }
        }.start();
    }

    /**
     * Reached through the generated binder for both the pay type row and the calculate button.
     */
    @OnClick({R.id.rl_payType, R.id.btn_calculate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_payType:
                showPayTypeDialog();
                break;
            case R.id.btn_calculate:
                if (!validateInput())
                    return;
                // "MYFX" is also the fallback if payTypeIndex were outside 0 to 3.
                String paymentMode = "MYFX";
                switch (payTypeIndex) {
                    case 0:
                        paymentMode = "MYFX";
                        break;
                    case 1:
                        paymentMode = "YCFQ";
                        break;
                    case 2:
                        paymentMode = "DEBX";
                        break;
                    case 3:
                        paymentMode = "DEBJ";
                        break;
                }
                // validateInput has already accepted only numeric text with at most two decimals.
                // Dividing by 100 always gives an exact decimal, so no rounding mode is needed in
                // divide.
                BigDecimal yearRate = new BigDecimal(etYearRate.getText().toString().trim());
                // Converts the percentage to a fraction with 4 decimals: 8.5 gives 0.0850, and 8.25
                // gives 0.0825.
                yearRate = yearRate.divide(new BigDecimal("100")).setScale(4, BigDecimal.ROUND_HALF_EVEN);
                requestCalculation(paymentMode,
                        etInvestNum.getText().toString().trim(),
                        yearRate.toString(),
                        etInvestDuration.getText().toString().trim());
                break;
        }
    }

    /**
     * Each call shows the same dialog. Choosing an entry updates payTypeIndex, the shown type and
     * the duration unit.
     */
    private void showPayTypeDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new SingleWheelSelectorDialog(this);
            payTypeDialog.setItems(payTypes).setOnOkListener(new SingleWheelSelectorDialog.OnWheelSelectedListener() {
                @Override
                public void onWheelSelected(int position, String value) {
                    payTypeIndex = position;
                    tvPayType.setText(value);
                    //一次还清时，投资时长单位按天算
                    if (payTypeIndex == 1) {
                        tv3Unit.setText("天");
                    } else {
                        tv3Unit.setText("月");
                    }
                }
            });
        }
        payTypeDialog.show();
    }

    /**
     * Checks the amount, then the duration, then the rate. It stops at the first failure, shows a
     * toast and focuses that field. The amount must be an integer of at least 100 and a multiple
     * of 100: 300 passes, while 250 and 0 fail. The duration must be an integer from 1 to 100. The
     * rate must be numeric with at most two decimals and lie between 1 and 100 inclusive, so 0.5
     * fails.
     */
    public boolean validateInput() {
        if (TextUtils.isEmpty(etInvestNum.getText().toString().trim())) {
            showToast(getString(R.string.invest_money_cant_null));
            etInvestNum.requestFocus();
            return false;
        } else if (!CommonUtils.isInteger(etInvestNum.getText().toString().trim())) {
            showToast(getString(R.string.invest_input_right_num));
            etInvestNum.requestFocus();
            return false;
        } else {
            Integer investMoney = Integer.valueOf(etInvestNum.getText().toString().trim());
            if (investMoney % 100 != 0 || investMoney < 100) {
                showToast(getString(R.string.invest_input_100multi));
                etInvestNum.requestFocus();
                return false;
            }
        }
        if (TextUtils.isEmpty(etInvestDuration.getText().toString().trim())) {
            showToast(getString(R.string.invest_input_duration));
            etInvestDuration.requestFocus();
            return false;
        } else if (!CommonUtils.isInteger(etInvestDuration.getText().toString().trim())) {
            showToast(getString(R.string.invest_input_right_duration));
            etInvestDuration.requestFocus();
            return false;
        } else {
            Integer investDuration = Integer.valueOf(etInvestDuration.getText().toString().trim());
            if (investDuration < 1 || investDuration > 100) {
                showToast(getString(R.string.invest_input_right_duration));
                etInvestDuration.requestFocus();
                return false;
            }
        }
        if (TextUtils.isEmpty(etYearRate.getText().toString().trim())) {
            showToast(getString(R.string.invest_input_yeatRate));
            etYearRate.requestFocus();
            return false;
        } else if (!CommonUtils.isNumeric(etYearRate.getText().toString().trim()) || CommonUtils.decimalPlaces(etYearRate.getText().toString().trim()) > 2) {
            showToast(getString(R.string.invest_input_right_yeatRate));
            etYearRate.requestFocus();
            return false;
        } else {
            Double yearRate = Double.valueOf(etYearRate.getText().toString().trim());
            if (yearRate < 1 || yearRate > 100) {
                showToast(getString(R.string.invest_input_right_yeatRate));
                etYearRate.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * All user messages in this screen go through ToastUtil with this activity as the context.
     */
    private void showToast(String msg) {
        ToastUtil.show(this, msg);
    }
}
