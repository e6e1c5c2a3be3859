/*
 * Shows the detail of one claim transfer, chosen by the "id" intent extra, and lets the user
 * cancel it. onCreate calls loadDetail, whose network task fetches a TransferBidInfo, fills the
 * text views and starts a once-per-second countdown in countdownHandler; pull-to-refresh repeats
 * the load. The countdown advances the fetched server time rather than reading the device clock.
 * Both an expired countdown and a successful cancel send the same broadcast and close the screen.
 * The cancel button opens a confirmation dialog, built lazily, whose OK posts the cancel request.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.enums.ProductType;
import com.mirario.enums.YesNoFlag;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.model.response.TransferBidInfoResult;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.TransferBidInfo;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * 债权转让 - 转让详情
 */
@PageMeta
public class ClaimsRecordDetailZrzActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_surplus)
    TextView surplus;
    @Bind(R.id.tv_progress_text)
    TextView progress_text;
    @Bind(R.id.tv_transfer_amount)
    TextView transfer_amount;
    @Bind(R.id.tv_transfer_num)
    TextView transfer_num;
    @Bind(R.id.tv_interest)
    TextView interest;
    @Bind(R.id.tv_transfer_price)
    TextView transfer_price;
    @Bind(R.id.tv_lost_amount)
    TextView lost_amount;
    @Bind(R.id.tv_transfer_fee)
    TextView transfer_fee;
    @Bind(R.id.tv_transfer_time)
    TextView transfer_time;
    @Bind(R.id.tv_bankTag)
    TextView tv_bankTag;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Transfer id from the intent, or -1 when the extra is missing; both the detail request and
     * the cancel request use it.
     */
    private int claimsId;
    /**
     * Latest fetched detail, shared by the countdown, formatRemainingTime and the loader; each
     * tick changes its current time in place.
     */
    TransferBidInfo transferDetail;
    ConfirmDialog cancelDialog;

    /**
     * Message 0 is the only countdown tick. Each tick schedules the next one only while time
     * remains and the detail holds both times, so a missing time stops the loop without any
     * notice.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (transferDetail != null && transferDetail.getCurrentTimeMillis() != null && transferDetail.getEndTime() != null) {
                        // The remaining time is checked before the clock is advanced. For example,
                        // with 1000 ms left, this tick moves the clock to the end, shows the ended
                        // text and schedules one more tick, which then sees 0 and finishes.
                        long remaining = transferDetail.getEndTime().getTime() - transferDetail.getCurrentTimeMillis().getTime();
                        if (remaining > 0) {
                            Calendar cal = Calendar.getInstance();
                            // Adds one second to the current time the server supplied, so the
                            // countdown stays on the server's timeline.
                            cal.setTime(transferDetail.getCurrentTimeMillis());
                            cal.add(Calendar.SECOND, 1);
                            transferDetail.setCurrentTimeMillis(cal.getTime());
                            surplus.setText(formatRemainingTime());
                            countdownHandler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            // Same broadcast as after a successful cancel, carrying investType
                            // TRANSFER, sent before the screen closes.
                            Intent broadIntent = new Intent("com.mirario.receiver.investmentSuccessReceiver");
                            broadIntent.putExtra("investType", ProductType.TRANSFER.name());
                            sendBroadcast(broadIntent);
                            finish();
                        }
                    }
                    break;

            }
        }
    };

    /**
     * Formats the time left as zero-padded hours, minutes and seconds; hours are not wrapped into
     * days. For example, 3,723,000 ms gives 01小时02分03秒. Returns the ended text when either time is
     * missing or no time remains.
     */
    public String formatRemainingTime() {
        String remainingTime = "";
        long remainingMillis;
        if (transferDetail == null || transferDetail.getEndTime() == null || transferDetail.getCurrentTimeMillis() == null) {
            remainingTime = "已结束";
        } else {
            remainingMillis = transferDetail.getEndTime().getTime() - transferDetail.getCurrentTimeMillis().getTime();
            if (remainingMillis > 0) {
                int hour = (int) (remainingMillis / (1000 * 60 * 60));
                // The 1000L factors make the subtraction run in long arithmetic before the result
                // is cast back to int.
                int minute = (int) ((remainingMillis - hour * 60 * 60 * 1000L) / (1000 * 60));
                int second = (int) ((remainingMillis - hour * 60 * 60 * 1000L - minute * 60 * 1000L) / 1000);
                remainingTime += (hour < 10 ? "0" + hour : hour) + "小时";
                remainingTime += (minute < 10 ? "0" + minute : minute) + "分";
                remainingTime += (second < 10 ? "0" + second : second) + "秒";
            } else {
                remainingTime = "已结束";
            }
        }
        return remainingTime;
    }

    @Override
    protected void initView() {
        claimsId = getIntent().getIntExtra("id", -1);
        setContentView(R.layout.claims_record_zrz_detail);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(getString(R.string.detail));
        // swipeRefreshLayout must already be bound here, which is why this call comes after
        // super.onCreate.
        swipeRefreshLayout.setOnRefreshListener(this);
        loadDetail();
    }

    public void loadDetail() {
        // The flag is true only when the load does not come from the pull-to-refresh spinner: true
        // on first open and false on a swipe.
        new NetworkTask(this, !swipeRefreshLayout.isRefreshing()) {

            @Override
            public void onResult(BaseResponse baseResponse) {
                TransferBidInfoResult result = (TransferBidInfoResult) baseResponse;
                showTransferInfo(result);
            }

            @Override
            public BaseResponse work() {
                return requestTransferInfo();
            }

            public TransferBidInfoResult requestTransferInfo() {
                return HttpUtils.getJson(String.format("https://mportal.finance-app.example/app/claims/show/transferInfo/%s", claimsId), TransferBidInfoResult.class);
            }


            public void showTransferInfo(TransferBidInfoResult result) {
                swipeRefreshLayout.setRefreshing(false);
                if (result != null) {
                    // 2000 is the success code. transferDetail is assigned only when the code
                    // matches, so a failed code keeps the previous detail. A success with no data
                    // sets it to null and shows the server message.
                    if (result.getResultCode() == 2000 && (transferDetail = result.getData()) != null) {
                        // Clearing any pending tick before scheduling keeps a single countdown
                        // loop. Without this, each refresh would add another loop and the clock
                        // would run faster than real time.
                        countdownHandler.removeMessages(0);
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                        title.setText(transferDetail.getBidTitle() + " " + transferDetail.getBidCode());
                        // When the flag is Y, the bank tag is shown and cancelling is disabled.
                        if (YesNoFlag.Y == transferDetail.getIsHx()) {
                            tv_bankTag.setVisibility(View.VISIBLE);
                            btnCancel.setEnabled(false);
                        } else {
                            btnCancel.setEnabled(true);
                            tv_bankTag.setVisibility(View.GONE);
                        }
                        surplus.setText(formatRemainingTime());
                        // Progress is a fraction scaled to a percentage. For example, 0.25 × 100
                        // gives 25.00, because BigDecimal multiplication adds the scales.
                        progress_text.setText("已转让" + transferDetail.getBuyProgress().multiply(new BigDecimal(100)) + "%");
                        transfer_amount.setText(CommonUtils.formatMoneyTwoDecimals(transferDetail.getTransferClaimsAmount()) + "元");
                        transfer_num.setText(transferDetail.getTransferNum() + "");
                        interest.setText(CommonUtils.formatMoneyTwoDecimals(transferDetail.getYjlxSum()) + "元");
                        transfer_price.setText(CommonUtils.formatMoneyTwoDecimals(transferDetail.getTransferPrice()) + "元");
                        // The shortfall is the claim amount minus the transfer price; for example,
                        // 10000 − 9800 shows 200.
                        lost_amount.setText(CommonUtils.formatMoneyTwoDecimals(transferDetail.getTransferClaimsAmount().subtract(transferDetail.getTransferPrice())) + "元");
                        transfer_fee.setText(CommonUtils.formatMoneyTwoDecimals(transferDetail.getTransferFee()) + "元");
                        // With no start time, the field keeps whatever text it had before.
                        if (transferDetail.getStartTime() != null)
                            transfer_time.setText(CommonUtils.formatDate(transferDetail.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        ToastUtil.show(ClaimsRecordDetailZrzActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(ClaimsRecordDetailZrzActivity.this, getString(R.string.error_network));
                }
            }

        }.start();
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        // The dialog is built once and reused, so the OK listener is attached only once.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(this);
            cancelDialog.setTitleVisibility(View.VISIBLE);
            cancelDialog.setTitle("提示");
            cancelDialog.getMessageView().setGravity(Gravity.LEFT);
            cancelDialog.setMessage("已转让部分无法撤销，是否确定撤销?");
            cancelDialog.setOnOkListener(new AlertDialog2.OnOkListener() {
                @Override
                public void onOkClick() {
                    cancelTransfer();
                }
            });
        }
        cancelDialog.show();
    }

    public void cancelTransfer() {
        new NetworkTask(ClaimsRecordDetailZrzActivity.this, true) {
            @Override
            public void onResult(BaseResponse baseResponse) {
                showCancelResult((ObjectResult) baseResponse);
            }

            @Override
            public BaseResponse work() {
                return requestCancel();
            }

            public ObjectResult requestCancel() {
                return HttpUtils.postJson(String.format("https://mportal.finance-app.example/app/claims/transfer/cancel/%s", claimsId), ObjectResult.class);
            }

            public void showCancelResult(ObjectResult result) {
                if (result != null) {
                    // On success, the same broadcast as the expired countdown is sent and the
                    // screen closes; any other code shows the server message.
                    if (result.getResultCode() == 2000) {
                        ToastUtil.show(ClaimsRecordDetailZrzActivity.this, "撤销成功");
                        Intent broadIntent = new Intent("com.mirario.receiver.investmentSuccessReceiver");
                        broadIntent.putExtra("investType", ProductType.TRANSFER.name());
                        sendBroadcast(broadIntent);
                        finish();
                    } else {
                        ToastUtil.show(ClaimsRecordDetailZrzActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(ClaimsRecordDetailZrzActivity.this, "网络错误");
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending tick so the handler does not update views or call finish again after
        // the activity is gone.
        countdownHandler.removeMessages(0);
    }
}
