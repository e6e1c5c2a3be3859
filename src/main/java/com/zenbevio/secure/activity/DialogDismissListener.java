/*
 * Click handler that dismisses the activity's current dialog. It reads the dialog field at click
 * time.
 */
package com.zenbevio.secure.activity;

import android.view.View;

import com.zenbevio.secure.util.DialogUtils;

class DialogDismissListener implements View.OnClickListener {

	final BaseActivity activity;

	DialogDismissListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		DialogUtils.dismissDialog(activity.dialog);
	}
}
