/*
 * Loads and shows one detail record for the account's Tjb section: four UserMsg amounts and four
 * TjbMsg figures. lazyLoad starts a NetworkTask whose work step issues a single GET parsed as
 * MessageInfoResult, and whose onResult step passes that object to handleResult to fill the eight
 * bound labels. The labels come from the binder, so the layout must be inflated and bound before
 * the result arrives.
 */
package com.mirario.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.base.BaseLazyFragment;
import com.mirario.model.MessageInfo;
import com.mirario.model.response.MessageInfoResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

/**
 * 账户 - Tjb - 详情
 */
public class MyTjbInfoDetailFragment extends BaseLazyFragment {

	/**
	 * Last parsed payload. It is assigned inside the success check in handleResult, so it only
	 * holds data after a response with code 2000.
	 */
	MessageInfo detail;

    @Bind(R.id.tv_total_amount) TextView total_amount;
    @Bind(R.id.tv_sd_amount) TextView sd_amount;
    @Bind(R.id.tv_fund_hold_amount) TextView fund_hold_amount;
    @Bind(R.id.tv_project_hold_amount) TextView project_hold_amount;
    @Bind(R.id.tv_project_total_amount) TextView project_total_amount;
    @Bind(R.id.tv_surplus_amount) TextView surplus_amount;
    @Bind(R.id.tv_join_persion) TextView join_persion;
    @Bind(R.id.tv_total_gain_amount) TextView total_gain_amount;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tjb_info_detail_fragment, container, false);
	}

	@Override
	public void lazyLoad() {
		new NetworkTask<MessageInfoResult>(context, false) {
			@Override
			public MessageInfoResult work() {
				return buildRequest();
			}

			@Override
			public void onResult(MessageInfoResult result) {
				handleResult(result);
			}

			public MessageInfoResult buildRequest() {
				String url = String.format("https://mportal.wealth.example/app/myAccount/getTjbDetail");
				return HttpUtils.getJson(url, MessageInfoResult.class);
			}

			// A null result gives the network-error toast. A non-null result whose code is not
			// 2000, or whose data is null, shows the server's message instead. Otherwise the
			// UserMsg and TjbMsg blocks fill their labels independently, and a missing block
			// leaves its labels as they were.
			public void handleResult(MessageInfoResult result) {
				if (result != null) {
					if (result.getResultCode() == 2000 && (detail = result.getData()) != null) {
						MessageInfo.UserMsg user = detail.getUserMsg();
						if (user != null) {
							// Money values go through formatMoneyTwoDecimals and then get a unit
							// suffix.
							total_amount.setText(CommonUtils.formatMoneyTwoDecimals(user.getTjbBalance()) + "元");
							sd_amount.setText(CommonUtils.formatMoneyTwoDecimals(user.getNotClearingMoney()) + "元");
							fund_hold_amount.setText(CommonUtils.formatMoneyTwoDecimals(user.getFundsAmount()) + "元");
							project_hold_amount.setText(CommonUtils.formatMoneyTwoDecimals(user.getCurrentBidAmount()) + "元");
						}
						MessageInfo.TjbMsg mgr = detail.getTjbMsg();
						if (mgr != null) {
							project_total_amount.setText(CommonUtils.formatMoneyTwoDecimals(mgr.getTotal()) + "元");
							surplus_amount.setText(CommonUtils.formatMoneyTwoDecimals(mgr.getCanWithdrawAmount()) + "元");
							// The buy count is shown as-is with its own suffix, without money
							// formatting.
							join_persion.setText(mgr.getBuyCount() + "人");
							total_gain_amount.setText(CommonUtils.formatMoneyTwoDecimals(mgr.getInvestorInterest()) + "元");
						}
					} else {
						ToastUtil.show(context, result.getMsg());
					}
				} else {
					ToastUtil.show(context, "网络错误");
				}
			}
		}.start();
	}

}
