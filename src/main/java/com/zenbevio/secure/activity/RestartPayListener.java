/*
 * Title-bar close click handler that calls restartPayIntro, which closes the proxy and opens a
 * fresh PayIntro screen.
 */
package com.zenbevio.secure.activity;

import android.view.View;

class RestartPayListener implements View.OnClickListener {

	final BaseActivity activity;

	RestartPayListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.restartPayIntro();
	}

}
