/*
 * Bound Android service that exposes the payment binder and holds the current session. When the
 * host app declares fine-location permission, it also adds device info and a GPS fix to the order.
 * pay parses the order, stores the session and launches the payment screen through a callback
 * registered per calling pid. onDestroy stops location updates and clears all stored sessions.
 */
package com.zenbevio.secure.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.SparseArray;

import com.zenbevio.android.app.IPayService;
import com.zenbevio.secure.util.DeviceInfo;
import com.zenbevio.secure.util.PayActivities;
import com.zenbevio.secure.util.PaySessionManager;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PaySession;

import org.json.JSONException;
import org.json.JSONObject;

public class PayService extends Service {

	/**
	 * Static, so callbacks keyed by the caller's process id outlive any single service instance.
	 */
	public static final SparseArray callbacks = new SparseArray();

	/**
	 * Created once per service instance during field initialization, and returned from every
	 * onBind.
	 */
	private final IPayService.Stub binder = createBinder();

	/* package */PaySession session;

	/* package */LocationManager locationManager;

	/* package */LocationListener locationListener = new PayLocationListener(this);

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (locationManager != null && locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
		PaySessionManager.clear();
		PayActivities.clear();
	}

	private IPayService.Stub createBinder() {
		return new PayServiceStub(this);
	}

	/* package */final PayOrder parseOrder(String orderInfo) throws JSONException {
		// The clock is read before parsing, and that reading becomes the order's startTime.
		long localTime = SystemClock.elapsedRealtime();
		JSONObject json = new JSONObject(orderInfo);
		return new PayOrder(json, localTime);
	}

	/* package */final void startLocationIfPermitted() {
		boolean accessFineLocation = false;
		try {
			// Checks only the permissions declared in the host app's manifest, not whether they
			// were granted at runtime. Any lookup failure counts as not declared.
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
			if (pi.requestedPermissions != null) {
				for (String permission : pi.requestedPermissions) {
					if (permission.equals(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
						accessFineLocation = true;
						break;
					}
				}
			}
		} catch (Exception ex) {
		}

		if (accessFineLocation) {
			startLocationThread();
			// session and its order must already be set, which pay does just before calling this.
			// Device info is written here, while coordinates arrive later from the GPS thread.
			session.getPayOrder().extra = DeviceInfo.getInfo(this);
		}
	}

	private void startLocationThread() {
		// A separate thread is used because GpsLocationTask prepares and loops its own Looper to
		// receive location callbacks.
		Thread locationThread = new Thread(new GpsLocationTask(this));
		locationThread.start();
	}

}
