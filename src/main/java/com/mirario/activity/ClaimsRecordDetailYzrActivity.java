/*
 * Shows the details of one transferred claim, identified by the integer "id" intent extra.
 * initView reads that id and sets the layout, onCreate wires pull-to-refresh and starts the first
 * load, and onRefresh repeats the same load. loadTransferInfo runs a NetworkTask whose work step
 * fetches the record as JSON and whose onResult step fills the bound text views, stops the refresh
 * spinner and reports errors with a toast. Tapping the rl_detail row toggles the extra info block
 * and its arrow icon.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.TransferBidInfo;
import com.mirario.model.response.TransferBidInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;

/**
 * 已转让债权记录详情
 */
@PageMeta
public class ClaimsRecordDetailYzrActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener {
    private int claimId;
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_surplus)
    TextView surplus;
    @Bind(R.id.tv_progress_text)
    TextView progress_text;
    /**
     * Holds the last record received. It is assigned inside the success check of showTransferInfo
     * only when the result code is 2000, so a 2000 response without data sets it to null, while
     * any other failure leaves it unchanged.
     */
    TransferBidInfo transferInfo;

    @Bind(R.id.tv_transfer_income)
    TextView transfer_income;//总预计获得本息
    @Bind(R.id.tv_transfer_al_num)
    TextView transfer_al_num;//已转让份数
    @Bind(R.id.tv_transfer_al_amount)
    TextView transfer_al_amount;//已转让金额
    @Bind(R.id.tv_transfer_fee)
    TextView transfer_fee;//转让附加费
    @Bind(R.id.tv_interest)
    TextView interest;//转让利息
    @Bind(R.id.tv_lost_amount)
    TextView lost_amount;//转让损失
    @Bind(R.id.tv_transfer_amount)
    TextView transfer_amount;//转让债权金额
    @Bind(R.id.tv_transfer_num)
    TextView transfer_num;//转让份数
    @Bind(R.id.tv_transfer_price)
    TextView transfer_price;//转让价格

    @Bind(R.id.tv_bankTag)
    TextView tv_bankTag;
    @Bind(R.id.tv_transfer_time)
    TextView transfer_time;//创建时间
    @Bind(R.id.tv_transfer_end_time)
    TextView transfer_end_time;//转让截至
    @Bind(R.id.iv_up_down)
    ImageView iv_up_down;
    @Bind(R.id.ll_info)
    View ll_info;
    @Override
    protected void initView() {
        // The value -1 is used when the caller passed no "id" extra, and the request is then still
        // sent with -1 in its path.
        claimId = getIntent().getIntExtra("id", -1);
        setContentView(R.layout.claims_record_yzr_detail);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.detail));
        // swipeRefreshLayout must already be bound here, because a null field would throw
        // NullPointerException at this call. After this, pulling down calls onRefresh on this
        // activity.
        swipeRefreshLayout.setOnRefreshListener(this);
        loadTransferInfo();
    }

    @OnClick(R.id.rl_detail)
    public void showHideDetailInfo() {
        // isShown is true only when ll_info and all its ancestors are visible. So an open block is
        // collapsed with a down arrow, and a hidden block is expanded with an up arrow.
        if (ll_info.isShown()) {
            iv_up_down.setImageResource(R.drawable.down);
            ll_info.setVisibility(View.GONE);
        } else {
            iv_up_down.setImageResource(R.drawable.up);
            ll_info.setVisibility(View.VISIBLE);
        }
    }

    public void loadTransferInfo() {

        // The second argument is true for the first load from onCreate and false for a
        // pull-to-refresh, when the layout's own spinner is already showing.
        NetworkTask loadTransferInfoTask = new NetworkTask(this, !swipeRefreshLayout.isRefreshing()) {

            public TransferBidInfoResult requestTransferInfo() {
                // %s formats the int claimId in decimal, e.g. id 42 gives a path ending in
                // /transferInfo/42. The parsed result is returned from work and then handed to
                // onResult.
                return HttpUtils.getJson(String.format("https://mportal.example/portal/claims/show/transferInfo/%s", claimId), TransferBidInfoResult.class);
            }

            @Override
            public BaseResponse work() {
                TransferBidInfoResult result = requestTransferInfo();
                return result;
            }

            @Override
            public void onResult(BaseResponse response) {
                showTransferInfo((TransferBidInfoResult) response);
            }

            public void showTransferInfo(TransferBidInfoResult response) {
                // The spinner is stopped before any check, so it ends on success, on a server
                // error and on a null response alike.
                swipeRefreshLayout.setRefreshing(false);
                if (response != null) {
                    // a successful code without data is reported like an error
                    if (response.getResultCode() == 2000 && (transferInfo = response.getData()) != null) {
                        title.setText(transferInfo.getBidTitle() + " " + transferInfo.getBidCode());
                        if (YesNoFlag.Y == transferInfo.getIsHx()) {
                            tv_bankTag.setVisibility(View.VISIBLE);
                        } else {
                            tv_bankTag.setVisibility(View.GONE);
                        }
                        // Expected income is the total buy price plus the total buy interest minus
                        // the total buy fee, e.g. 1000 + (50 − 5) shows 1045.00元. A null amount
                        // here would throw NullPointerException.
                        transfer_income.setText(CommonUtils.formatMoneyTwoDecimals(
                                transferInfo.getTotalBuyPrice().add(transferInfo.getTotalBuyInterest().subtract(transferInfo.getTotalBuyFee()))) + "元");
                        transfer_al_amount.setText(CommonUtils.formatMoneyTwoDecimals(
                                transferInfo.getTotalBuyClaimsAmount()) + "元");
                        // The subtraction runs before the string concatenation, since both
                        // operators share precedence and group left to right. For example, 10
                        // shares with 3 remaining shows "7".
                        transfer_al_num.setText(transferInfo.getTransferNum() - transferInfo.getRemainBuyNum() + "");
                        transfer_fee.setText(CommonUtils.formatMoneyTwoDecimals(
                                transferInfo.getTransferFee()) + "元");
                        interest.setText(CommonUtils.formatMoneyTwoDecimals(
                                transferInfo.getTotalBuyInterest()) + "元");
                        // Transfer loss is the claims amount already bought minus what buyers
                        // paid, e.g. 1000 − 980 shows 20.00元. The difference is negative if buyers
                        // paid more than the claims amount.
                        lost_amount.setText(CommonUtils.formatMoneyTwoDecimals(transferInfo.getTotalBuyClaimsAmount().
                                subtract(transferInfo.getTotalBuyPrice()))
                                + "元");
                        transfer_amount.setText(CommonUtils.formatMoneyTwoDecimals(
                                transferInfo.getTransferClaimsAmount()) + "元");
                        transfer_num.setText(transferInfo.getTransferNum() + "");
                        transfer_price.setText(CommonUtils.formatMoneyTwoDecimals(
                                transferInfo.getTransferPrice()) + "元");

                        // Times are set only when present. A missing time leaves whatever text the
                        // view already had, including a value from an earlier load.
                        if (transferInfo.getStartTime() != null)
                            transfer_time.setText(CommonUtils.formatDate(transferInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                        if (transferInfo.getEndTime() != null)
                            transfer_end_time.setText(CommonUtils.formatDate(transferInfo.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        // Reached for a non-2000 code or missing data, and shows the server's own
                        // message.
                        ToastUtil.showToast(ClaimsRecordDetailYzrActivity.this, response.getMsg());
                    }
                } else {
                    // A null response means no result was produced, and it is reported as a
                    // network error.
                    ToastUtil.showToast(ClaimsRecordDetailYzrActivity.this, "网络错误");
                }
            }
        };
        loadTransferInfoTask.start();
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is already running here, so loadTransferInfo passes false to the
        // task.
        loadTransferInfo();
    }
}
