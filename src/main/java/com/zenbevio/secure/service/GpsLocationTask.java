/*
 * Runs on its own thread to start GPS updates for the current session's order. It copies the last
 * known fix into the order at once, then loops so PayLocationListener can receive newer fixes. If
 * no GPS provider is enabled, or any step throws, it returns without looping.
 */
package com.zenbevio.secure.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

/* package */class GpsLocationTask implements Runnable {

	final PayService service;

	GpsLocationTask(PayService service) {
		this.service = service;
	}

	@Override
	public void run() {

		// A Looper must be prepared on this non-main thread before requestLocationUpdates, because
		// the updates are delivered through it.
		Looper.prepare();
		try {
			service.locationManager = (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
			if (service.locationManager == null || !service.locationManager.isProviderEnabled("gps")) {
				return;
			}

			// Requests fixes at most every 1000 ms or every 1 metre of movement, delivered to the
			// service's shared listener.
			service.locationManager.requestLocationUpdates("gps", 1000, 1.0F, service.locationListener);

			Location loc = service.locationManager.getLastKnownLocation("gps");
			if (loc != null) {
				service.session.getPayOrder().latitude = loc.getLatitude();
				service.session.getPayOrder().longitude = loc.getLongitude();
			}

		} catch (Exception ex) {
			return;
		}
		Looper.loop();
	}

}
