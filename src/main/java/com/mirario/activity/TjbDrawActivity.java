/*
 * Lets the user withdraw money. On create it fetches the withdrawal limits into drawInfo and shows
 * them, while a watcher trims typed amounts to two decimals. Tapping the withdraw button runs
 * validateAmount against drawInfo; if it passes, the amount is posted, and on success the activity
 * broadcasts a success action, syncs user info and opens the result screen with the amount and
 * planned time. Both the submit path and the validation path stop early until drawInfo has loaded.
 */
package com.mirario.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.RepaymentPlan;
import com.mirario.model.response.RepaymentPlanResult;
import com.mirario.model.response.ObjectResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

import java.math.BigDecimal;

@PageMeta
public class TjbDrawActivity extends BaseActivity {

	@Bind(R.id.tv_draw_amount)
	TextView draw_amount;

	@Bind(R.id.tv_persion_draw_amount)
	TextView persion_draw_amount;

	@Bind(R.id.et_amount)
	EditText amount;

	/**
	 * Null until the first load returns code 2000 with data; validateAmount and showResult both
	 * refuse to go on while it is null.
	 */
	RepaymentPlan drawInfo;

	@Override
	protected void initView() {
		setContentView(R.layout.tjb_draw);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		amount.addTextChangedListener(amountWatcher);
		loadDrawMsg();
	}

	public void loadDrawMsg() {
		// Started with false here, while the withdrawal request passes true; what the flag does
		// lies in NetworkTask.
		new NetworkTask(TjbDrawActivity.this, false) {

			@Override
			public BaseResponse work() {
				return requestDrawMsg();
			}

			public RepaymentPlanResult requestDrawMsg() {
				String url = String.format("https://portal.example/app/myAccount/getTjbDrawMsg");
				return HttpUtils.getJson(url, RepaymentPlanResult.class);
			}

			@Override
			public void onResult(BaseResponse result) {
				onDrawMsgLoaded((RepaymentPlanResult) result);
			}

			public void onDrawMsgLoaded(RepaymentPlanResult result) {
				if (result != null) {
					if (result.getResultCode() == 2000 && (drawInfo = result.getData()) != null) {
						draw_amount.setText(CommonUtils.formatMoneyTwoDecimals(drawInfo.getLeftMoney()) + "元");
						persion_draw_amount.setText(CommonUtils.formatMoneyTwoDecimals(drawInfo.getUserTQMoney()) + "元");
						// The hint shows the smaller of the two limits. For example, leftMoney 500
						// and userTQMoney 200 show 200.00, the same cap that validateAmount
						// enforces.
						amount.setHint("当前可提取额度" + CommonUtils.formatMoneyTwoDecimals(
								drawInfo.getLeftMoney().compareTo(drawInfo.getUserTQMoney()) > 0 ? drawInfo.getUserTQMoney()
										: drawInfo.getLeftMoney()) + "元");
					} else {
						ToastUtil.show(TjbDrawActivity.this, result.getMsg());
					}
				} else {
					ToastUtil.show(TjbDrawActivity.this, "网络错误");
				}
			}

		}.start();
	}

	public boolean validateAmount() {
		if (drawInfo == null) {
			ToastUtil.show(TjbDrawActivity.this, "请稍候购买");
			return false;
		}

		String amountStr = amount.getText().toString();
		if (CommonUtils.isBlank(amountStr)) {
			ToastUtil.show(TjbDrawActivity.this, "金额不能为空");
			amount.requestFocus();
			return false;
		} else if (!CommonUtils.isNumeric(amountStr)) {
			ToastUtil.show(TjbDrawActivity.this, "请输入正确的金额");
			amount.requestFocus();
			return false;
		} else {
			// The text is parsed to a double and read back as a BigDecimal through its string
			// form, so any value at or below zero is rejected here even if isNumeric let it
			// through.
			Double doubleAmount = Double.parseDouble(amountStr);
			if (new BigDecimal("" + doubleAmount).compareTo(BigDecimal.ZERO) <= 0) {
				ToastUtil.show(TjbDrawActivity.this, "请输入正确的金额");
				amount.requestFocus();
				return false;
			}

			// The cap is the lower of leftMoney and userTQMoney; with 500 and 200, an input of 250
			// fails and 200 passes.
			BigDecimal maxValue = drawInfo.getLeftMoney().compareTo(drawInfo.getUserTQMoney()) > 0 ?
					drawInfo.getUserTQMoney() : drawInfo.getLeftMoney();
			if (new BigDecimal("" + doubleAmount).compareTo(maxValue) > 0) {
				ToastUtil.show(TjbDrawActivity.this, "输入金额不能大于可提取额度");
				amount.requestFocus();
				return false;
			}
		}

		return true;
	}

	// Keeps at most two digits after the decimal point
	TextWatcher amountWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			String temp = s.toString();
			int posDot = temp.indexOf(".");
			// With no dot, or a dot at index 0, the text is left untouched.
			if (posDot <= 0) {
				return;
			}
			// Each change removes only the third decimal digit. Typing "12.34" into "12.345" gives
			// posDot 2 and 6-2-1 = 3 > 2, so delete(5, 6) restores "12.34".
			if (temp.length() - posDot - 1 > 2) {
				s.delete(posDot + 3, posDot + 4);
			}
		}
	};

	@OnClick(R.id.btn_tjb_draw)
	public void showResult() {
		if (drawInfo == null) {
			return;
		}

		if (validateAmount()) {

			new NetworkTask(this, true) {

				@Override
				public BaseResponse work() {
					return requestWithdraw();
				}

				public ObjectResult requestWithdraw() {
					String url = String.format("https://portal.example/app/tjb/withdraw?amount=%s&investWay=ANDROID",
							TjbDrawActivity.this.amount.getText().toString());
					return HttpUtils.postJson(url, ObjectResult.class);
				}

				@Override
				public void onResult(BaseResponse result) {
					onWithdrawLoaded((ObjectResult) result);
				}

				public void onWithdrawLoaded(ObjectResult response) {
					if (response != null) {
						if (response.getResultCode() == 2000) {
							// On code 2000 the success broadcast and the user sync both run before
							// the result screen opens; that screen receives the amount string and
							// drawInfo's plan time.
							Intent i = new Intent("com.mirario.receiver.drawSuccessReceiver");
							TjbDrawActivity.this.sendBroadcast(i);
							AppHelper.syncUserInfo((Context) TjbDrawActivity.this);
							Bundle bundle = new Bundle();
							bundle.putString("amount", amount.getText().toString());
							bundle.putString("time", drawInfo.getPlanTime());
							AppHelper.startActivity(TjbDrawActivity.this, TjbWithdrawResultActivity.class, bundle, true);
						} else {
							ToastUtil.show(TjbDrawActivity.this, response.getMsg());
						}
					} else {
						ToastUtil.show(TjbDrawActivity.this, "网络错误");
					}
				}

			}.start();
		}

	}

	@OnClick(R.id.question)
	public void help() {
		AppHelper.startActivity(this, TjbDrawHelpActivity.class, false);
	}
}
