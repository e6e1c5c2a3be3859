/*
 * Click handler for the exit dialog's cancel action. It dismisses the activity's current dialog
 * and, when a session was given, stores a cancelled PayResult on that session.
 */
package com.zenbevio.secure.activity;

import android.view.View;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.util.DialogUtils;

class PayCancelListener implements View.OnClickListener {

	final BaseActivity activity;

	final PaySession result;

	PayCancelListener(BaseActivity activity, PaySession pay) {
		this.activity = activity;
		this.result = pay;
	}

	public void onClick(View v) {
		DialogUtils.dismissDialog(activity.dialog);
		// A null session is skipped, so the dialog still closes.
		if (result != null)
			result.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));
	}

}
