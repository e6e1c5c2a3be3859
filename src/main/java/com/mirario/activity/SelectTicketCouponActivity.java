/*
 * Shows the user's held coupons, loaded from the coupon list endpoint, and hands the one the user
 * marks back to the calling screen. onCreate reads the bid context and any coupon already chosen
 * from the intent, builds the adapter over the shared coupons list, and calls loadCoupons.
 * Pull-to-refresh and taps on the error view both reload through the same ListRefreshTask path. On
 * done, the first coupon flagged as selected is returned under the "ticket" extra. If none is
 * flagged, the screen either asks for confirmation or finishes directly, depending on whether any
 * coupon was enabled.
 */
package com.mirario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.SelectTicketCouponAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.ActivityCoupon;
import com.mirario.model.response.ActivityCouponListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.ListRefreshTask;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择持有的加息券
 */
@PageMeta
public class SelectTicketCouponActivity
    extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
{

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    ListView listview;

    /**
     * The same list object is handed to the adapter and to every ListRefreshTask, and onClick
     * reads selection flags from it, so this reference must not be replaced.
     */
    List<ActivityCoupon> coupons = new ArrayList<>();
    SelectTicketCouponAdapter adapter;

    int bidId;
    String investType = "";
    String bidType;
    int bidCycle;
    double money;
    ActivityCoupon ticket;

    @Override
    protected void initView()
    {
        setContentView(R.layout.bid_select_ticket_coupon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The bound view fields are used right after this call, so the code relies on the base
        // class having set the layout and bound the views by then.
        super.onCreate(savedInstanceState);


        Intent intent = getIntent();
        // Missing int and double extras fall back to 0, and a missing string extra yields null,
        // which overwrites the "" initializer of investType.
        bidId = intent.getIntExtra("bidId",0);
        investType = intent.getStringExtra("investType");
        bidType = intent.getStringExtra("bidType");
        bidCycle = intent.getIntExtra("bidCycle", 0);
        money = intent.getDoubleExtra("money", 0);
        // This is the coupon the caller already holds, or null. Its id is used after each load to
        // re-mark the matching fetched coupon as selected.
        ticket = (ActivityCoupon)intent.getSerializableExtra("ticket");

        swipeRefreshLayout.setOnRefreshListener(this);
        // Taps on the error view arrive in onClick under the errorViewContainer case, which shows
        // loading and reloads.
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();

        // The adapter must exist before loadCoupons runs, because each task is constructed with
        // it.
        adapter = new SelectTicketCouponAdapter(this, coupons, investType, bidType, bidCycle, money);
        listview.setAdapter(adapter);

        loadCoupons();
    }

    public void loadCoupons()
    {
        ListRefreshTask task = new ListRefreshTask(this, swipeRefreshLayout, sceneLayout, adapter, coupons)
        {
            public ActivityCouponListResult requestCoupons()
            {
                String url = String.format("https://mportal.finance.example/api/project/coupon/list?projectType=ZT");

                return HttpUtils.getJson(url, ActivityCouponListResult.class);
            }

            @Override
            public BaseResponse fetch()
            {
                return requestCoupons();
            }

            @Override
            public void onResult(BaseResponse response)
            {
                // The cast holds because fetch returns whatever requestCoupons produced, which is
                // an ActivityCouponListResult.
                ActivityCouponListResult result = (ActivityCouponListResult)response;

                //如果已经选了加息券，找到获取后的加息券，将其选择状态设为 true
                if (ticket != null && result.getResultCode() == 2000)
                {
                    List<ActivityCoupon> couponList = result.getData();
                    if (couponList != null)
                    {
                        for (ActivityCoupon coupon : couponList)
                        {
                            if (coupon.getId() == ticket.getId())
                            {
                                coupon.setSelect(true);
                            }
                        }
                    }
                }

                // Marking happens before super.onResult receives the result, so the preselection
                // is already set on the data it gets. Responses whose code is not 2000 skip the
                // marking but still pass through.
                super.onResult(result);
            }
        };
        task.start();
    }

    @Override
    @OnClick(R.id.btn_done)
    public void onClick(View view)
    {
        // The errorViewContainer case is reached through the listener set in onCreate, and
        // btn_done is reached through the view binder.
        switch (view.getId())
        {
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadCoupons();
                break;
            case R.id.btn_done:
                // Only the first coupon with its select flag set is taken; the loop breaks there,
                // so any later flagged coupons are ignored.
                for (ActivityCoupon coupon : coupons)
                {
                    if (coupon.isSelect())
                    {
                        selectedCoupon = coupon;
                        break;
                    }
                }
                if (selectedCoupon != null)
                {
                    finishWithCoupon(selectedCoupon);
                }
                else
                {
                    //没有选中的券，统计不可用的券
                    int count = 0;
                    // For example, with 3 coupons of which 1 is disabled, count is 1 and 1 < 3, so
                    // the dialog appears. With all 3 disabled, count is 3 and the screen finishes
                    // without asking. An empty list gives 0 < 0, which is false, so it also
                    // finishes without asking.
                    for (ActivityCoupon coupon : coupons)
                    {
                        if (!coupon.isEnable()) count++;
                    }

                    if (count < coupons.size())
                    {
                        //如果有大于 不可用 的劵 -> 不选择，提示
                        if (dialog == null)
                        {
                            // The dialog is built on the first tap only and reused afterwards; its
                            // OK action finishes with no coupon.
                            dialog = new ConfirmDialog(this);
                            dialog.setMessage((CharSequence) "确定不使用加息券吗?");
                            dialog.setOnOkListener(new AlertDialog2.OnOkListener()
                            {
                                @Override
                                public void onOkClick()
                                {
                                    finishWithCoupon(null);
                                }
                            });
                        }
                        dialog.show();
                    }
                    else
                    {
                        finishWithCoupon(null);
                    }
                }
                break;
        }
    }

    ConfirmDialog dialog;
    ActivityCoupon selectedCoupon = null;

    /**
     * The "ticket" extra is added only for a non-null coupon, so when nothing was chosen the
     * caller gets an intent with no extras. The result is set before finish so it reaches the
     * caller.
     */
    public void finishWithCoupon(ActivityCoupon coupon)
    {
        Intent intent = new Intent();
        if (coupon != null)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ticket", coupon);
            intent.putExtras(bundle);
        }

        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh runs the same load as the first one, including the preselection of the
        // held coupon.
        loadCoupons();
    }
}
