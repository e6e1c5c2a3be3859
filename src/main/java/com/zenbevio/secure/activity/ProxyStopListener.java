/*
 * Title-bar back click handler that forwards to notifyProxyStop, which calls the proxy's
 * onBackClick.
 */
package com.zenbevio.secure.activity;

import android.view.View;

class ProxyStopListener implements View.OnClickListener {

	final BaseActivity activity;

	ProxyStopListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.notifyProxyStop();
	}
}
