/*
 * Runs a three-step withdrawal screen: open an account, activate it, then withdraw. lazyLoad
 * fetches account data and balance. On success, loadWithdrawStatus starts two independent
 * requests: one picks step 1 or 2, the other stores the guide URL. Failures fall back to step 0 or
 * 1 through showStep. Clicks arrive through onClick, which reads the accountInfo and
 * withdrawGuideUrl values those callbacks filled. submitWithdraw checks the typed amount against
 * the fetched balance before opening the withdrawal page in a web view.
 */
package com.mirario.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.activity.AuthenticateActivity;
import com.mirario.activity.MyBorrowedMoneyActivity;
import com.mirario.base.BaseLazyFragment;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.HxAccountInfo;
import com.mirario.model.response.HxAccountInfoResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.task.WebViewTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.AutoViewPageWithIndicator;
import com.mirario.widget.dialog.CloseableDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WithdrawBankFragment extends BaseLazyFragment
{
	@Bind(R.id.btn_newBankAccount)
	Button btnNewBankAccount;

	@Bind(R.id.ll_first)
	LinearLayout llFirst;

	@Bind(R.id.iv_head)
	AppCompatImageView ivHead;
	@Bind(R.id.btn_authenticateY)
	Button btnAuthenticateY;
	@Bind(R.id.btn_authenticateN)
	Button btnAuthenticateN;

	@Bind(R.id.ll_second)
	LinearLayout llSecond;

	@Bind(R.id.btn_commit)
	AppCompatButton btnCommit;

	@Bind(R.id.ll_third)
	View llThird;

	@Bind(R.id.tv_remainderNum)
	AppCompatTextView tvRemainderNum;
	@Bind(R.id.et_withdrawNum)
	EditText etWithdrawNum;

	/**
	 * Stays null until lazyLoad's response arrives. It is assigned result.getData() before the
	 * result code is checked, so the null checks in onClick only show whether any data came back.
	 */
	HxAccountInfo accountInfo;
	/**
	 * Stays null until the guide URL request succeeds. The tv_withdraw_guide click does nothing
	 * while it is null.
	 */
	String withdrawGuideUrl = null;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.withdraw_bank, null);
		return view;
	}

	@Override
	public void afterViewCreated() {
		// The watcher is added here because the bound views exist at this point. submitWithdraw
		// still validates the raw text itself.
		etWithdrawNum.requestFocus();
		etWithdrawNum.addTextChangedListener(CommonUtils.decimalLimitWatcher(2));
	}

	@Override
	public void lazyLoad() {
		new NetworkTask(getContext(), true)
		{
			@Override
			public BaseResponse work() {
				return request();
			}

			@Override
			public void onResult(BaseResponse result) {
				handleResult((HxAccountInfoResult) result);
			}

			public HxAccountInfoResult request() {
				String url = "https://portal.lender.example/app/hxaccount/eaccountAndBalance";
				HxAccountInfoResult result = HttpUtils.getJson(url, HxAccountInfoResult.class);
				return result;
			}

			public void handleResult(HxAccountInfoResult result) {
				if (result != null) {
					accountInfo = result.getData();
					// Only code 2000 with non-null data shows the balance and goes on to the
					// status checks. Any other code, or missing data, shows step 0.
					if (result.getResultCode() == 2000 && accountInfo != null) {
						tvRemainderNum.setText(CommonUtils.formatMoneyTwoDecimals(accountInfo.getBalance()));

						loadWithdrawStatus();
					} else {
						showStep(0);
					}
				} else {
					// A null result means no response was parsed, so the network error toast is
					// shown as well.
					showStep(0);
					ToastUtil.show(WithdrawBankFragment.this.getContext(), WithdrawBankFragment.this.getString(R.string.error_network));
				}
			}
		}.start();
	}

	//查询提现状态并获取提现指引地址
	void loadWithdrawStatus() {
		// Both requests are started back to back and finish independently, so the step may change
		// before or after the guide URL is stored.
		new NetworkTask(getActivity(), false)
		{
			@Override
			public BaseResponse work() {
				return request();
			}

			@Override
			public void onResult(BaseResponse result) {
				handleResult((StringResult) result);
			}

			public StringResult request() {
				final String url = "https://portal.lender.example/app/hxwithdraw/withdrawCount";
				StringResult result = HttpUtils.getJson(url, StringResult.class);
				return result;
			}

			public void handleResult(StringResult result) {
				super.onResult(result);
				if (result != null) {
					// Step 2 is shown only for code 2000 with data equal to YesNoFlag.Y's string.
					// Any other answer, including a null result, leaves step 1.
					if (result.getResultCode() == 2000 && YesNoFlag.Y.toString().equals(result.getData())) {
						showStep(2);
					} else {
						showStep(1);
					}
				} else {
					showStep(1);
				}
			}
		}.start();

		new NetworkTask(getContext(), false)
		{
			@Override
			public BaseResponse work() {
				return request();
			}

			@Override
			public void onResult(BaseResponse result) {
				handleResult((StringResult) result);
			}

			public StringResult request() {
				// The %s is filled with the request code on the next line.
				final String url = "https://portal.lender.example/app/index/getUrlByCode?requestCode=%s";
				StringResult result = HttpUtils.getJson(String.format(url, "HX_WITHDRAW_URL"), StringResult.class);
				return result;
			}

			public void handleResult(StringResult result) {
				super.onResult(result);
				// The URL is kept only for code 2000 with non-null data. Otherwise
				// withdrawGuideUrl keeps its previous value, which is null on first load.
				if (result != null && result.getResultCode() == 2000 && result.getData() != null) {
					withdrawGuideUrl = result.getData();
				} else {
					ToastUtil.show(WithdrawBankFragment.this.context, WithdrawBankFragment.this.getString(R.string.error_network));
				}
			}
		}.start();
	}

	@OnClick({R.id.btn_commit, R.id.btn_newBankAccount, R.id.btn_authenticateY, R.id.btn_authenticateN,
		R.id.btn_downloadApk, R.id.tv_withdraw_guide, R.id.tv_withdrawGuide})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_commit:
				// Commit is ignored until account data exists, because submitWithdraw reads the
				// balance from accountInfo.
				if (accountInfo != null) {
					submitWithdraw();
				}
				break;

			case R.id.btn_newBankAccount:
				AppHelper.startActivity(getContext(), AuthenticateActivity.class, true);
				break;

			case R.id.btn_authenticateY:
				// The panel switches to step 2 at once. The repay authorization check runs
				// afterwards and does not hold back this switch.
				showStep(2);
				checkAutoRepay();
				break;

			case R.id.btn_authenticateN:
			// Both ids open the image slideshow, while tv_withdraw_guide below opens a web page.
			case R.id.tv_withdrawGuide:
				showWithdrawGuide();
				break;

			case R.id.btn_downloadApk:
				// If the bank app is installed, it is launched by package name. Otherwise its APK
				// link from accountInfo is downloaded, and nothing happens while accountInfo is
				// null.
				if (ToastUtil.isAppInstalled(getContext(), "com.ghbank.directbank")) {
					startActivity(getContext().getPackageManager().getLaunchIntentForPackage("com.ghbank.directbank"));
				} else {
					if (accountInfo != null) {
						AppHelper.downloadFile(getContext(), accountInfo.getHxApk(), getString(R.string.hxAppName));
					}
				}
				break;

			case R.id.tv_withdraw_guide:
				if (withdrawGuideUrl != null) {
					// Opens the guide URL fetched in loadWithdrawStatus.
					AppHelper.openWebView(getContext(), withdrawGuideUrl, "提现指引", false);
				}
				break;
			default:
				break;
		}
	}

	//华兴还款授权校验
	private void checkAutoRepay() {
		new NetworkTask(context, true)
		{
			@Override
			public BaseResponse work() {
				return request();
			}

			@Override
			public void onResult(BaseResponse result) {
				handleResult((StringResult) result);
			}

			public StringResult request() {
				final String url = "https://portal.lender.example/app/hxAutoRepayAuthor/isauto";
				StringResult result = HttpUtils.getJson(url, StringResult.class);
				return result;
			}

			public void handleResult(StringResult result) {
				// The dialog appears only for code 2000 with Y. Any other outcome, including a
				// failed request, produces no feedback. Confirming opens MyBorrowedMoneyActivity.
				if (result != null && result.getResultCode() == 2000 && YesNoFlag.Y.toString().equals(result.getData())) {

					new CloseableDialog(WithdrawBankFragment.this.getContext())
						.setConfirmText(WithdrawBankFragment.this.getString(R.string.hx_authTitle))
						.setMessage(WithdrawBankFragment.this.getString(R.string.hx_authMsg))
						.setOnConfirmClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v) {
								AppHelper.startActivity(WithdrawBankFragment.this.getContext(), MyBorrowedMoneyActivity.class, false);
							}
						}).show();
				}
			}
		}.start();
	}

	//提交提现
	private void submitWithdraw() {
		// The text is trimmed, so an entry of only spaces counts as blank.
		String withdrawNumStr = etWithdrawNum.getText().toString().trim();
		// There are three outcomes. Blank input is rejected. Numeric input above zero is compared
		// with the balance. Anything else is rejected, including zero and negative amounts. The
		// zero test parses to a double and builds a BigDecimal from its string: "0.00" becomes 0.0
		// and fails, while "10.5" passes.
		if (CommonUtils.isBlank(withdrawNumStr)) {
			ToastUtil.show(context, "金额不能为空");
			etWithdrawNum.requestFocus();
		} else if (CommonUtils.isNumeric(withdrawNumStr)
			&& BigDecimal.ZERO.compareTo(new BigDecimal(Double.parseDouble(withdrawNumStr) + ""))
			< 0) {
			//可用余额
			if (new BigDecimal(withdrawNumStr).compareTo(accountInfo.getBalance()) > 0) {
				// This branch is reached when the raw text as a BigDecimal exceeds the balance.
				// For example, 100.01 against a balance of 100.00 is rejected, while exactly
				// 100.00 goes on to submit.
				ToastUtil.show(context, "输入金额不能大于华兴存管账户金额");
				etWithdrawNum.requestFocus();
			} else {
				// The amount is placed in the query exactly as typed after trimming, without
				// reformatting.
				String url = String.format("https://portal.lender.example/app/hxwithdraw/withdraw?amount=%s", withdrawNumStr);
				new WebViewTask(getContext(), true, url, "账户提现").start();
			}
		} else {
			ToastUtil.show(context, "请输入正确的金额");
			etWithdrawNum.requestFocus();
		}
	}

	/**
	 * Eight slide images, listed in display order.
	 */
	Integer[] guideImageIds = new Integer[]{
		R.drawable.withdraw0,
		R.drawable.withdraw1,
		R.drawable.withdraw2,
		R.drawable.withdraw3,
		R.drawable.withdraw4,
		R.drawable.withdraw5,
		R.drawable.withdraw6,
		R.drawable.withdraw7
	};
	/**
	 * The list is reused: showWithdrawGuide clears and refills it on each call, so repeated opens
	 * don't stack extra pages.
	 */
	private List<View> guideViews = new ArrayList<>(guideImageIds.length);

	void showWithdrawGuide() {
		guideViews.clear();
		for (int i = 0; i < guideImageIds.length; i++) {
			// A new ImageView is built for every slide on each call, and Picasso loads the
			// drawable into it.
			ImageView iv = new ImageView(getContext());
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			Picasso.with(getContext()).load(guideImageIds[i]).into(iv);
			guideViews.add(iv);
		}

		final Dialog dialog = new Dialog(getContext(), R.style.fullScreenTranslucentDialog);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.withdraw_guide, null);

		final AutoViewPageWithIndicator pager = (AutoViewPageWithIndicator) view.findViewById(R.id.myViewPager);
		pager.setPages(guideViews, R.layout.item_viewpage_indicator, true);

		View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btn_last) {
					pager.turnPage(false);
				} else if (v.getId() == R.id.btn_next) {
					pager.turnPage(true);
				} else {
					pager.stopAutoScroll();
					dialog.cancel();
				}
			}
		};
		view.findViewById(R.id.btn_last).setOnClickListener(listener);
		view.findViewById(R.id.btn_next).setOnClickListener(listener);
		view.findViewById(R.id.btn_close).setOnClickListener(listener);

		// Clearing the decor padding and setting MATCH_PARENT for width and height makes the
		// dialog window fill the screen edge to edge.
		dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);

		// Auto-scroll is stopped on every dismissal path, such as the back key, not only on
		// btn_close.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface d) {
				pager.stopAutoScroll();
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}

	/*
	 * 调整步骤步骤
	 */
	public void showStep(int step) {
		// Exactly one of the three panels is visible after a valid step. A value other than 0, 1
		// or 2 leaves visibility unchanged.
		if (step == 0) {//开通账户
			llFirst.setVisibility(View.VISIBLE);
			llSecond.setVisibility(View.GONE);
			llThird.setVisibility(View.GONE);
		} else if (step == 1) { //激活账户
			llFirst.setVisibility(View.GONE);
			llSecond.setVisibility(View.VISIBLE);
			llThird.setVisibility(View.GONE);
		} else if (step == 2) { //提现
			llFirst.setVisibility(View.GONE);
			llSecond.setVisibility(View.GONE);
			llThird.setVisibility(View.VISIBLE);
		}
	}
}
