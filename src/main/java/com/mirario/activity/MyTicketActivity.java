/*
 * Menu screen that opens one of four ticket pages (coupons, account, fund or return), chosen by
 * the entry that was tapped. The click wiring comes from the id list in show's @OnClick, so those
 * ids and the cases in its switch must be kept in step.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;

@PageMeta
public class MyTicketActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.my_ticket);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ticket_coupon, R.id.ticket_account, R.id.ticket_fund, R.id.ticket_return})
    public void show(View view) {
        // An id outside the four cases matches no branch, so the tap does nothing.
        switch (view.getId()) {
            case R.id.ticket_coupon:
                AppHelper.startActivity(this, MyTicketCouponActivity.class, false);
                break;
            case R.id.ticket_account:
                AppHelper.startActivity(this, MyTicketAccountActivity.class, false);
                break;
            case R.id.ticket_fund:
                AppHelper.startActivity(this, MyTicketFundActivity.class, false);
                break;
            case R.id.ticket_return:
                AppHelper.startActivity(this, MyTicketReturnActivity.class, false);
                break;
        }
    }
}
