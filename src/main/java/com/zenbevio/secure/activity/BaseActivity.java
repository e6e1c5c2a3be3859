/*
 * A single Activity class hosts every payment screen. onCreate reads the "activity_proxy" extra,
 * builds the matching ActivityProxy, and uses Plugin when the name isn't recognised. It then
 * forwards lifecycle, key and result callbacks to that proxy. A fresh instance registers itself
 * with PayActivities under the "CallingPid" extra. The overridden start methods copy that pid into
 * every outgoing intent, so each screen in the chain looks up the same PaySession. Title-bar back
 * and close views are wired in onPostCreate, and back presses the proxy leaves unhandled go
 * through showExitDialog.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.activityproxy.ActivityProxy;
import com.zenbevio.secure.activityproxy.Agreement;
import com.zenbevio.secure.activityproxy.BankCardManager;
import com.zenbevio.secure.activityproxy.BankSupport;
import com.zenbevio.secure.activityproxy.PatternLock;
import com.zenbevio.secure.activityproxy.PayAuthIdCard;
import com.zenbevio.secure.activityproxy.PayAuthSms;
import com.zenbevio.secure.activityproxy.PayBankList;
import com.zenbevio.secure.activityproxy.PayFailure;
import com.zenbevio.secure.activityproxy.PayIntro;
import com.zenbevio.secure.activityproxy.PayMain;
import com.zenbevio.secure.activityproxy.Plugin;
import com.zenbevio.secure.activityproxy.SignCard;
import com.zenbevio.secure.activityproxy.SignQuickCard;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.util.PayActivities;
import com.zenbevio.secure.util.PaySessionManager;
import com.zenbevio.secure.widget.dialog.MessageDialog;

public class BaseActivity extends Activity {

	/**
	 * The exit dialog currently on screen. It is package-private so DialogDismissListener and
	 * PayCancelListener can dismiss it.
	 */
	Dialog dialog = null;
	/**
	 * Key into PaySessionManager and PayActivities; stays 0 when the intent carries no
	 * "CallingPid" extra.
	 */
	public int callingPid = 0;
	private ActivityProxy activityProxy;
	/**
	 * Listeners keyed by request code, holding one per code: registering again under the same code
	 * replaces the earlier listener.
	 */
	private SparseArray resultListeners = new SparseArray();

	// Maps the "activity_proxy" extra to the proxy that drives this activity.
	public ActivityProxy createProxy(String s) {
		if (s.equals("Agreement"))
			return new Agreement();
		if (s.equals("BankCardManager"))
			return new BankCardManager();
		if (s.equals("PatternLock"))
			return new PatternLock();
		if (s.equals("PayAuthIdCard"))
			return new PayAuthIdCard();
		if (s.equals("PayAuthSms"))
			return new PayAuthSms();
		if (s.equals("PayBankList"))
			return new PayBankList();
		if (s.equals("PayFailure"))
			return new PayFailure();
		if (s.equals("PayIntro"))
			return new PayIntro();
		if (s.equals("PayMain"))
			return new PayMain();
		if (s.equals("Plugin"))
			return new Plugin();
		if (s.equals("BankSupport"))
			return new BankSupport();
		if (s.equals("SignCard"))
			return new SignCard();
		if (s.equals("SignQuickCard"))
			return new SignQuickCard();

		// Names match exactly and case-sensitively; an unmatched name returns null, which onCreate
		// replaces with Plugin.
		return null;
	}

	/**
	 * Tells the current proxy its screen is closing, then opens a new BaseActivity driven by
	 * PayIntro. It goes through the overridden startActivity, so the pid travels with it. This
	 * activity is not finished here.
	 */
	protected void restartPayIntro() {
		if (activityProxy != null)
			activityProxy.onCloseClick();
		Intent intent = new Intent(this, BaseActivity.class);
		intent.putExtra("activity_proxy", "PayIntro");
		startActivity(intent);
	}

	public void setTitleIconRes(int iconRes) {
		TextView titleView = (TextView) findViewById(AppResources.id.titleText);
		if (titleView == null)
			return;
		// A zero id clears the left drawable; otherwise the resource is drawn at its intrinsic
		// size to the left of the title text.
		if (iconRes == 0)
			titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		else
			titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(iconRes), null, null, null);
	}

	public void registerResultListener(int requestCode, ActivityResultListener listener) {
		if (resultListeners != null)
			resultListeners.put(requestCode, listener);
	}

	public void setTitleIcon(Drawable icon) {
		TextView titleView = (TextView) findViewById(AppResources.id.titleText);
		if (titleView == null)
			return;
		if (icon == null)
			titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		else
			titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
	}

	public void setCloseButtonVisible(boolean visible) {
		View closeView = findViewById(AppResources.id.titleClose);

		if (closeView != null)
			closeView.setVisibility((visible ? View.VISIBLE : View.GONE));
	}

	/**
	 * The title-bar back view only delegates to the proxy's onBackClick; whether the screen closes
	 * is up to the proxy.
	 */
	protected void notifyProxyStop() {
		if (activityProxy != null) {
			activityProxy.onBackClick();
		}
	}

	public void showExitDialog() {
		// altExitPrompt on this session's pay window chooses between the two exit prompt strings
		// below.
		PaySession pay = PaySessionManager.get(callingPid);

		if (PayActivities.shouldConfirmExit(callingPid)) {

			// Any earlier dialog is dismissed before the field is overwritten, so it isn't left
			// showing with no reference to close it.
			DialogUtils.dismissDialog(dialog);

			dialog = MessageDialog.show(this,
					(pay.getPayWindow().altExitPrompt ? AppResources.string.exitPromptAlt : AppResources.string.exitPrompt),
					new DialogDismissListener(this),
					new PayCancelListener(this, pay));

		} else {
			finish();
		}
	}

	public void finish() {
		super.finish();
		// Passing 0 for both animations removes the exit transition; startActivity does the same
		// for entry.
		overridePendingTransition(0, 0);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The listener registered for this request code runs first, and the proxy then receives
		// the same result as well.
		ActivityResultListener listener = (ActivityResultListener) resultListeners.get(requestCode);
		if (listener != null)
			listener.onActivityResult(requestCode, resultCode, data);

		activityProxy.onActivityResult(requestCode, resultCode, data);

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored instance is not resumed: it closes and drops the shared pay state.
		if (savedInstanceState != null) {
			finish();

			// Both clears take no pid, so they are not limited to this activity's calling pid.
			PayActivities.clear();
			PaySessionManager.clear();

		} else {
			callingPid = getIntent().getIntExtra("CallingPid", 0);
			PayActivities.add(callingPid, this);
			activityProxy = createProxy(getIntent().getStringExtra("activity_proxy"));

			if (activityProxy == null)
				activityProxy = new Plugin();
			// attach hands the proxy this activity before the proxy's own onCreate runs.
			activityProxy.attach(this);
			activityProxy.onCreate(savedInstanceState);
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// A restored instance never built a proxy or joined PayActivities, so it skips this
		// teardown.
		if (activityProxy != null) {
			activityProxy.onDestroy();
			PayActivities.remove(callingPid, this);

			if (resultListeners != null) {
				resultListeners.clear();
			}
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The proxy gets the key first; only keys it reports as unhandled reach the exit logic.
		boolean handled = activityProxy.onKeyDown(keyCode, event);
		if (!handled) {
			// A zero repeat count keeps a held back key from reopening the exit dialog on every
			// auto-repeat.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
				showExitDialog();
				handled = true;
			} else {
				handled = super.onKeyDown(keyCode, event);
			}
		}

		return handled;
	}

	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		View backView = findViewById(AppResources.id.titleBack);
		View closeView = findViewById(AppResources.id.titleClose);

		// Back runs notifyProxyStop and close runs restartPayIntro; a view missing from the layout
		// is just skipped.
		if (backView != null) {
			backView.setOnClickListener(new ProxyStopListener(this));
		}
		if (closeView != null) {
			closeView.setOnClickListener(new RestartPayListener(this));
		}

		activityProxy.onPostCreate(savedInstanceState);
	}

	protected void onResume() {
		super.onResume();
		activityProxy.onResume();
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	protected void onStart() {
		super.onStart();
		activityProxy.onStart();
	}

	public void setTitle(int titleId) {
		// Writes to the layout's own title view when there is one, and falls back to the window
		// title otherwise.
		TextView titleView = (TextView) findViewById(AppResources.id.titleText);
		if (titleView != null)
			titleView.setText(titleId);
		else
			super.setTitle(titleId);
	}

	public void setTitle(CharSequence title) {
		TextView titleView = (TextView) findViewById(AppResources.id.titleText);
		if (titleView != null)
			titleView.setText(title);
		else
			super.setTitle(title);
	}

	public void startActivity(Intent intent) {
		// Stamping the pid here means every screen started from this one, restartPayIntro
		// included, joins the same session.
		intent.putExtra("CallingPid", callingPid);

		super.startActivity(intent);
		overridePendingTransition(0, 0);
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		// Carries the same pid, but unlike startActivity it keeps the default transition.
		intent.putExtra("CallingPid", callingPid);

		super.startActivityForResult(intent, requestCode);
	}

	/**
	 * Per-request-code callback registered through registerResultListener and called from
	 * onActivityResult.
	 */
	public static abstract interface ActivityResultListener {

		public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
	}
}
