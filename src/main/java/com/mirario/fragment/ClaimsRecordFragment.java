/*
 * Shows one of three paged claim lists, chosen by the "type" argument as a TransferableStatus and
 * KZR by default. afterViewCreated picks the matching adapter, loadClaimsByType starts a
 * PagedListTask against that type's endpoint, and both use claimsList. Only the ZRZ list restarts
 * a one-second handler tick after a result code of 2000; the tick advances each item's server time
 * and reloads page 1 once an end time is reached. For types other than YZR, a TRANSFER investment
 * broadcast or a local transfer-apply broadcast also reloads page 1. onDestroy removes those
 * receivers under the same condition.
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
import android.widget.BaseAdapter;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.ClaimsRecordKzrAdapter;
import com.mirario.adapter.ClaimsRecordYzrAdapter;
import com.mirario.adapter.ClaimsRecordZrzAdapter;
import com.mirario.base.BaseLazyFragment;
import com.mirario.enums.ProductType;
import com.mirario.enums.TransferableStatus;
import com.mirario.model.ClaimsProgressInfo;
import com.mirario.model.response.ClaimsRecordItemListResult;
import com.mirario.model.response.ClaimsTransferInfoListResult;
import com.mirario.model.response.ClaimsProgressInfoListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.InvestmentSuccessReceiver;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Function: 债权记录
 */
public class ClaimsRecordFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    RefreshListView listview;
    /**
     * Chosen in afterViewCreated from claimsType and passed to every PagedListTask. It stays null
     * for a type that the switch there does not list.
     */
    BaseAdapter adapter;
    /**
     * Raw list used by the adapter and the tasks. Its item type depends on claimsType, and the
     * tick casts every item to ClaimsProgressInfo.
     */
    List claimsList = new ArrayList<>();
    PageInfo paging = new PageInfo();
    /**
     * Remains KZR unless onCreate finds a non-blank type argument. It decides the adapter, the
     * endpoint and whether the receivers are registered.
     */
    TransferableStatus claimsType = TransferableStatus.KZR;
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The cast below holds because, for a given claimsType, only the ZRZ task ever
                    // sends message 0, so ticks run only over ZRZ items.
                    if (claimsList != null && claimsList.size() > 0) {
                        for (Object object : claimsList) {
                            ClaimsProgressInfo claimsProgressInfo = (ClaimsProgressInfo) object;
                            // Items without a server time are skipped and never trigger a reload.
                            Date currentTime = claimsProgressInfo.getServersTime();
                            if (currentTime != null) {
                                // Example: with an end time of 10:00:03 and a server time of
                                // 10:00:00, three ticks advance the server time to 10:00:03. The
                                // fourth tick finds a difference of 0 and reloads.
                                if (claimsProgressInfo.getEndTime().getTime() - claimsProgressInfo.getServersTime().getTime() <= 0) {
                                    handler.removeMessages(0);
                                    // 发送请求刷新列表
                                    onRefresh();
                                    return;
                                } else {
                                    // Advances the item's own Date in place by one second, so the
                                    // stored server time serves as the running clock.
                                    currentTime.setTime(currentTime.getTime() + 1000);
                                }
                            }
                        }
                        // 刷新显示并继续倒计时
                        adapter.notifyDataSetChanged();
                        // Any non-empty list schedules the next tick, so ticking continues until
                        // an item ends, the list empties or onDestroy removes the message.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }

        ;
    };

    /**
     * 投资成功后刷新列表
     */
    InvestmentSuccessReceiver investmentReceiver;

    {
        // Only TRANSFER investments cause a reload; other types and a null type are ignored.
        investmentReceiver = new InvestmentSuccessReceiver(new InvestmentSuccessReceiver.InvestmentSuccessListener() {
            @Override
            public void onInvestmentSuccess(ProductType productType) {
                if (productType != null && productType == ProductType.TRANSFER) {
                    onRefresh();
                }
            }
        });
    }

    /**
     * Logs the received action and reloads from page 1; the rest of the intent is not read.
     */
    BroadcastReceiver transferReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logInfo("receiverHxTransfer with action=" + intent.getAction());
            onRefresh();
        }
    };

    public ClaimsRecordFragment() {}

    @Override
    @SuppressWarnings("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-blank value must exactly match a TransferableStatus constant name, because valueOf
        // throws IllegalArgumentException for any other string.
        String value = getArguments().getString("type");
        if (!CommonUtils.isBlank(value)) {
            claimsType = TransferableStatus.valueOf(value);
        }

        // YZR lists get no receivers. onDestroy() checks the same condition, so registration and
        // removal stay paired.
        if (TransferableStatus.YZR != claimsType) {
            IntentFilter intentFilter = new IntentFilter("com.mirario.receiver.investmentSuccessReceiver");
            // Registered on the context itself, as its senders broadcast globally; transferReceiver
            // goes through LocalBroadcastManager.
            context.registerReceiver(investmentReceiver, intentFilter);
            final String BID_ACTION = "action_hx_transfer_apply";
            LocalBroadcastManager.getInstance(context).registerReceiver(transferReceiver, new IntentFilter(BID_ACTION));
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.claims_record_fragment, container, false);
        return contentView;
    }

    @Override
    public void afterViewCreated() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);

        sceneLayout.setErrorContainerClickListener(this);

        sceneLayout.showLoading();

        // Each adapter must match the endpoint that loadClaimsByType uses for the same claimsType.
        switch (claimsType) {
            case KZR:
                adapter = new ClaimsRecordKzrAdapter(context, claimsList);
                break;
            case ZRZ:
                adapter = new ClaimsRecordZrzAdapter(context, claimsList);
                break;
            case YZR:
                adapter = new ClaimsRecordYzrAdapter(context, claimsList);
                break;
            default:
                break;
        }
        listview.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        loadClaimsByType();
    }

    /**
     * Starts a new task for the current page on each call. KZR and YZR rely only on
     * PagedListTask's own onResult, while ZRZ also restarts the countdown.
     */
    public void loadClaimsByType() {
        switch (claimsType) {
            case KZR: {
                new PagedListTask(context, swipeRefreshLayout, sceneLayout, listview, adapter, claimsList, paging) {
                    @Override
                    public BaseResponse fetch(PageInfo paging) {
                        return fetchCanTransfer(paging);
                    }

                    public ClaimsRecordItemListResult fetchCanTransfer(PageInfo paging) {
                        String data = String
                                .format("https://mportal.example/app/claims/canTransfer/%s/%s", paging.getPageNo(), paging.getPageSize());
                        ClaimsRecordItemListResult blResult = HttpUtils.getJson(data, ClaimsRecordItemListResult.class);
                        return blResult;
                    }
                }.start();
            }
            break;
            case ZRZ: {
                new PagedListTask(context, swipeRefreshLayout, sceneLayout, listview, adapter, claimsList, paging) {
                    @Override
                    public BaseResponse fetch(PageInfo paging) {
                        return fetchInTransfer(paging);
                    }

                    @Override
                    public void onResult(BaseResponse result) {
                        onInTransferResponse((ClaimsProgressInfoListResult) result);
                    }

                    public ClaimsProgressInfoListResult fetchInTransfer(PageInfo paging) {
                        String data = String
                                .format("https://mportal.example/app/claims/inTransfer/%s/%s", paging.getPageNo(), paging.getPageSize());
                        ClaimsProgressInfoListResult blResult = HttpUtils.getJson(data, ClaimsProgressInfoListResult.class);
                        return blResult;
                    }

                    public void onInTransferResponse(ClaimsProgressInfoListResult result) {
                        // The base handling runs first, so the restarted tick counts down what it
                        // leaves in claimsList.
                        super.onResult(result);
                        // 转让中债权列表返回后启动定时handler的倒计时
                        if (result != null && result.getResultCode() == 2000) {
                            // Dropping queued ticks before scheduling keeps a single tick chain
                            // across repeated loads; otherwise server times would advance faster
                            // than one second per second.
                            handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                }.start();
            }
            break;
            case YZR: {
                new PagedListTask(context, swipeRefreshLayout, sceneLayout, listview, adapter, claimsList, paging) {
                    @Override
                    public BaseResponse fetch(PageInfo paging) {
                        return fetchHasTransfer(paging);
                    }

                    public ClaimsTransferInfoListResult fetchHasTransfer(PageInfo paging) {
                        String data = String
                                .format("https://mportal.example/app/claims/hasTransfer/%s/%s", paging.getPageNo(), paging.getPageSize());
                        ClaimsTransferInfoListResult blResult = HttpUtils.getJson(data, ClaimsTransferInfoListResult.class);
                        return blResult;
                    }
                }.start();
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the error scene's container is handled here, and a retry keeps the current page.
        switch (v.getId()) {
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadClaimsByType();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the reload start the list over.
        paging.setPageNo(1);
        loadClaimsByType();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading; for example, after page 1 this fetches page 2.
        paging.setPageNo(paging.getPageNo() + 1);
        loadClaimsByType();
    }

    @Override
    public void onDestroy() {
        // The tick is stopped for every type, while the receivers are unregistered only where
        // onCreate registered them.
        handler.removeMessages(0);
        if (TransferableStatus.YZR != claimsType) {
            context.unregisterReceiver(investmentReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(transferReceiver);
        }
        super.onDestroy();
    }
}
