/*
 * Shows the user's cash-back vouchers and returns the one the user marks to the calling screen.
 * onCreate reads the bid context and any voucher already chosen from the intent, then creates the
 * adapter over the shared returnTickets list and starts loading. Which endpoint is used depends on
 * investType: "ZT" fetches the list for bidId, and any other value uses a separate list URL. On
 * done, the first flagged voucher is returned under "ticket". With none flagged, a confirm dialog
 * appears only if at least one voucher is enabled.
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
import com.mirario.adapter.SelectTicketReturnAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.CashVoucher;
import com.mirario.model.response.CashVoucherListResult;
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
 * 选择持有的返现券
 */
@PageMeta
public class SelectTicketReturnActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    ListView listview;

    /**
     * This one list is shared by the adapter, each ListRefreshTask and onClick's scan of selection
     * flags.
     */
    List<CashVoucher> returnTickets = new ArrayList<>();
    SelectTicketReturnAdapter adapter;
    int bidId;
    String investType = "";
    String bidType;
    int bidCycle;
    double money;
    CashVoucher ticket;

    @Override
    protected void initView() {
        setContentView(R.layout.bid_select_ticket_return);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so the base class must have set the
        // layout and bound the views by then.
        super.onCreate(savedInstanceState);


        Intent intent = getIntent();
        // A missing bidId defaults to 0. The "ZT" branch puts that value straight into the URL
        // path, so the caller is expected to supply it.
        bidId = intent.getIntExtra("bidId", 0);
        investType = intent.getStringExtra("investType");
        bidType = intent.getStringExtra("bidType");
        bidCycle = intent.getIntExtra("bidCycle", 0);
        money = intent.getDoubleExtra("money", 0);
        // Holds the previously chosen voucher, or null; after each load its id marks the matching
        // fetched voucher as selected.
        ticket = (CashVoucher) intent.getSerializableExtra("ticket");

        swipeRefreshLayout.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();

        // The adapter must be created before loadReturnTickets, because the task receives it in
        // its constructor.
        adapter = new SelectTicketReturnAdapter(this, returnTickets, investType, bidType, bidCycle, money);
        listview.setAdapter(adapter);

        loadReturnTickets();
    }

    public void loadReturnTickets() {
        ListRefreshTask task = new ListRefreshTask(this, swipeRefreshLayout, sceneLayout, adapter, returnTickets) {
            public CashVoucherListResult requestReturnTickets() {
                String url;
                // The constant is the receiver of equals, so a null investType (missing extra)
                // safely takes the else branch. For example, investType "ZT" with bidId 12 puts 12
                // at the end of the cash list path.
                if ("ZT".equals(investType))
                    url = String.format("https://mportal.finance.example/api/project/cash/list/%s", bidId);
                else
                    url = String.format("https://mportal.finance.example/api/project/cashListForZR");

                return HttpUtils.getJson(url, CashVoucherListResult.class);
            }

            @Override
            public BaseResponse fetch() {
                return requestReturnTickets();
            }

            @Override
            public void onResult(BaseResponse response) {
                // The cast is valid because fetch returns requestReturnTickets'
                // CashVoucherListResult.
                CashVoucherListResult result = (CashVoucherListResult) response;

                //如果已经选了返现券，找到获取后的返现券，将其选择状态设为 true
                if (ticket != null && result.getResultCode() == 2000) {
                    List<CashVoucher> ticketList = result.getData();
                    if (ticketList != null) {
                        for (CashVoucher cashVoucher : ticketList) {
                            if (cashVoucher.getId() == ticket.getId()) {
                                cashVoucher.setSelect(true);
                            }
                        }
                    }
                }

                // The selection is restored before super.onResult handles the data. When the
                // result code is not 2000, the marking is skipped but the response is still passed
                // on.
                super.onResult(result);
            }
        };
        task.start();
    }

    @Override
    @OnClick(R.id.btn_done)
    public void onClick(View view) {
        // Error-view taps come from the listener set in onCreate, and done taps come through the
        // view binder.
        switch (view.getId()) {
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadReturnTickets();
                break;
            case R.id.btn_done:
                // Stops at the first voucher whose select flag is set; any later selected vouchers
                // are not considered.
                for (CashVoucher returnTicket : returnTickets) {
                    if (returnTicket.isSelect()) {
                        selectedTicket = returnTicket;
                        break;
                    }
                }
                if (selectedTicket != null) {
                    finishWithTicket(selectedTicket);
                } else {
                    //没有选中的返现券，统计不满足要求的券
                    int count = 0;
                    // For example, with 4 vouchers of which 2 fail the requirements, count is 2
                    // and 2 < 4, so the user is asked to confirm. With all 4 disabled, or with no
                    // vouchers at all, the screen finishes with no voucher and no prompt.
                    for (CashVoucher returnTicket : returnTickets) {
                        if (!returnTicket.isEnable()) count++;
                    }

                    if (count < returnTickets.size()) {
                        //如果有大于 不满足要求 的劵 -> 不选择，提示
                        if (dialog == null) {
                            // The dialog is created once and shown again on later taps; confirming
                            // finishes with no voucher.
                            dialog = new ConfirmDialog(this);
                            dialog.setMessage((CharSequence) "确定不使用返现券吗?");
                            dialog.setOnOkListener(new AlertDialog2.OnOkListener() {
                                @Override
                                public void onOkClick() {
                                    finishWithTicket(null);
                                }
                            });
                        }
                        dialog.show();
                    } else {
                        finishWithTicket(null);
                    }
                }
                break;
        }
    }

    ConfirmDialog dialog;
    CashVoucher selectedTicket = null;

    /**
     * The voucher goes under the "ticket" extra only when non-null; the result is set before
     * finish so the caller receives it.
     */
    public void finishWithTicket(CashVoucher ticket) {
        Intent intent = new Intent();
        if (ticket != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ticket", ticket);
            intent.putExtras(bundle);
        }

        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the full load, including choosing the endpoint by investType.
        loadReturnTickets();
    }
}
