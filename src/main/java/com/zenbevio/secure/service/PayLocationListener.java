/*
 * Receives GPS fixes for the service and writes the first one into the current session order's
 * latitude and longitude. It then unregisters itself from the location manager, so later fixes are
 * ignored. This adds to the last known fix that GpsLocationTask copied when updates started.
 */
package com.zenbevio.secure.service;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/* package */class PayLocationListener implements LocationListener {

    final PayService service;

    PayLocationListener(PayService service) {
        this.service = service;
    }

    @Override
    public void onLocationChanged(Location loc) {
        if (loc == null) {
            return;
        }
        // Coordinates are written before updates are removed. Any exception, such as a session
        // cleared when its payment ended, is swallowed silently.
        try {
            service.session.getPayOrder().latitude = loc.getLatitude();
            service.session.getPayOrder().longitude = loc.getLongitude();

            if (service.locationManager != null && service.locationListener != null) {
                service.locationManager.removeUpdates(service.locationListener);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Required by the LocationListener interface; this and the two callbacks below do nothing.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

}
