/*
 * Shows the outcome of a withdrawal from two string extras, the amount and the time. The amount is
 * parsed as a BigDecimal and shown to two decimals with a 元 suffix. The time has a fixed 14:00:00
 * appended. The done button closes the screen.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;

import java.math.BigDecimal;

public class TjbWithdrawResultActivity extends BaseActivity {

    @Bind(R.id.tv_time)
    TextView time;

    @Bind(R.id.tv_amount)
    TextView amount;


    @Override
    protected void initView() {
        setContentView(R.layout.tjb_withdraw_result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String amounts = intent.getStringExtra("amount");
        String times = intent.getStringExtra("time");
        try {
            // If the amount extra is missing or not a number, the BigDecimal constructor throws.
            // The catch only logs it, and because the time line comes after, the time is left
            // unset as well.
            amount.setText(CommonUtils.formatMoneyTwoDecimals(new BigDecimal(amounts)) + "元");
            // Only the date part comes in the extra, so a time value X is shown as "X 14:00:00".
            time.setText(times + " 14:00:00");
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @OnClick (R.id.btn_done)
    public void done() {
        this.finish();
    }
}
