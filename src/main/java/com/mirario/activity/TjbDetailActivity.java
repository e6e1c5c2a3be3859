/*
 * Shows the product's rate, remaining, total and single-purchase limit amounts fetched in one
 * request, and routes taps to buying, a rate explanation dialog, web pages and the purchase record
 * list. loadDetail runs on create and on each pull-to-refresh. Its callback stores the response
 * data in detail, which onClick reads, so every tap is ignored until a load has succeeded. The buy
 * button's label and its action both depend on whether the remaining amount is above zero.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.model.ProductDetail2;
import com.mirario.model.response.ProductDetail2Result;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.dialog.AlertDialog2;

import java.math.BigDecimal;

public class TjbDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@Bind(R.id.swipeRefreshLayout)
	BlueSwipeRefreshLayout swipeRefreshLayout;

	@Bind(R.id.tv_rate_dsp)
	TextView rate_dsp;

	@Bind(R.id.tv_rate)
	TextView rate;

	@Bind(R.id.tv_surplusAmount)
	TextView surplusAmount;

	@Bind(R.id.tv_total_amount)
	TextView total_amount;

	@Bind(R.id.tv_limit_amount)
	TextView limit_amount;

	@Bind(R.id.tv_pay_type)
	TextView pay_type;

	@Bind(R.id.btn_buy)
	Button btnBuy;

	/**
	 * Assigned only when the result code is 2000, which can set it to null if that response has no
	 * data. A null result or any other code leaves the previous value in place.
	 */
	ProductDetail2 detail;

	private AlertDialog2 dialog;

	@Override
	protected void initView() {
		setContentView(R.layout.tjb_detail);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		swipeRefreshLayout.setOnRefreshListener(this);

		loadDetail();
	}

	public void loadDetail() {
		// The flag is true only when the pull-to-refresh spinner is not already running, so the
		// first load and a pull refresh start the task differently.
		new NetworkTask(TjbDetailActivity.this, !swipeRefreshLayout.isRefreshing()) {

			@Override
			public BaseResponse work() {
				return requestDetail();
			}

			public ProductDetail2Result requestDetail() {
				String url = String.format("https://portal.example/app/tjb/detail");
				return HttpUtils.getJson(url, ProductDetail2Result.class);
			}

			@Override
			public void onResult(BaseResponse result) {
				onDetailLoaded((ProductDetail2Result) result);
			}

			public void onDetailLoaded(ProductDetail2Result result) {
				// The spinner is stopped first, so it ends on success, on an error code and on a
				// null result alike.
				swipeRefreshLayout.setRefreshing(false);

				if (result != null) {
					if (result.getResultCode() == 2000 && (detail = result.getData()) != null) {
						rate_dsp.setText(detail.getInterestRate());
						rate.setText(detail.getDailyEarnings());
						surplusAmount.setText(CommonUtils.formatMoneyTwoDecimals(detail.getSurplusAmount()));
						total_amount.setText(CommonUtils.formatMoneyTwoDecimals(detail.getTotal()));
						limit_amount.setText(CommonUtils.formatMoneyTwoDecimals(detail.getSinglePurchase()) + "元");
						// With a remaining amount of 0 the button reads as sold out. The buy
						// branch in onClick repeats this test, so a tap while sold out does
						// nothing.
						if (detail.getSurplusAmount().compareTo(BigDecimal.ZERO) > 0) {
							btnBuy.setText("立即投资");
						} else {
							btnBuy.setText("已售完");
						}
					} else {
						ToastUtil.show(TjbDetailActivity.this, result.getMsg());
					}
				} else {
					ToastUtil.show(TjbDetailActivity.this, "网络错误");
				}
			}

		}.start();
	}

	@OnClick({R.id.btn_buy, R.id.pay_type_tip, R.id.rl_bidDetail,
			R.id.rl_contract, R.id.rl_problem, R.id.rl_investment_record, R.id.tv_pay_type})
	public void onClick(View v) {

		if (detail == null) {
			return;
		}

		switch (v.getId()) {
			case R.id.btn_buy:
				if (detail.getSurplusAmount().compareTo(BigDecimal.ZERO) > 0) {
					// The buy screen opens when no user is stored in currentUser, or when
					// checkRealNameAuth returns true for this activity.
					if (AppHelper.currentUser == null
							|| AppHelper.checkRealNameAuth(TjbDetailActivity.this, false)) {
						AppHelper.startActivity(TjbDetailActivity.this, TjbBuyActivity.class, true);
					}
				}
				break;
			case R.id.pay_type_tip:
			case R.id.tv_pay_type:
				// The dialog is built once, on the first tap of either view, and reused
				// afterwards.
				if (dialog == null) {
					dialog = new AlertDialog2(TjbDetailActivity.this);
					dialog.setTitle("计息方式说明");
					dialog.setMessage("计息日起，每满30天收益增0.5%，最高11.8%");
					dialog.getMessageView().setGravity(Gravity.LEFT);
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(true);
				}
				dialog.show();
				break;
			case R.id.rl_bidDetail:
				AppHelper.openWebView(TjbDetailActivity.this, detail.getDetailUrl(), "项目详情", false);
				break;
			case R.id.rl_investment_record:
				AppHelper.startActivity(TjbDetailActivity.this, TjbBuyRecordActivity.class, false);
				break;
			case R.id.rl_contract:
				AppHelper.openWebView(TjbDetailActivity.this, detail.getContractUrl(), "合同范本", false);
				break;
			case R.id.rl_problem:
				AppHelper.openWebView(TjbDetailActivity.this, detail.getProblemsUrl(), "常见问题", false);
				break;

			default:
				break;
		}
	}

	@Override
	public void onRefresh() {
		loadDetail();
	}
}
