/*
 * Folds each location fix into running statistics held in static fields of GPSCalculationsService:
 * current, maximum and average speed in m/s and km/h, plus the latest coordinates. It then stores
 * the fix and its arrival time on the owning service instance. The statistics are static and
 * shared by all instances, while the last fix and time are per instance. Provider status callbacks
 * do nothing.
 */
package com.zensazo.common.library.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.SystemClock;

final class LocationUpdateListener implements LocationListener {
    final GPSCalculationsService service;

    LocationUpdateListener(GPSCalculationsService service) {
        this.service = service;
    }

    public final void onLocationChanged(Location location) {
        if(location == null) {
            return;
        }

        // The fix is counted before averaging, so the divisions below never see zero.
        GPSCalculationsService.sampleCount++;

        double speed = GPSCalculationsService.round(location.getSpeed()); // m/s

        GPSCalculationsService.speedMps = speed;
        // 1 m/s is 3.6 km/h, so 10 m/s becomes 36 km/h.
        GPSCalculationsService.speedKmh = GPSCalculationsService.round(speed * 3.6D);
        if(GPSCalculationsService.speedMps > GPSCalculationsService.maxSpeedMps) GPSCalculationsService.maxSpeedMps = GPSCalculationsService.speedMps;
        if(GPSCalculationsService.speedKmh > GPSCalculationsService.maxSpeedKmh) GPSCalculationsService.maxSpeedKmh = GPSCalculationsService.speedKmh;

        GPSCalculationsService.totalSpeedMps += GPSCalculationsService.speedMps;
        GPSCalculationsService.totalSpeedKmh += GPSCalculationsService.speedKmh;
        // This is a running mean of the rounded speeds: a total of 30 after 3 fixes gives 10.
        GPSCalculationsService.averageSpeedMps = GPSCalculationsService.round(GPSCalculationsService.totalSpeedMps / GPSCalculationsService.sampleCount);
        GPSCalculationsService.averageSpeedKmh = GPSCalculationsService.round(GPSCalculationsService.totalSpeedKmh / GPSCalculationsService.sampleCount);
        GPSCalculationsService.latitude = GPSCalculationsService.round(location.getLatitude());
        GPSCalculationsService.longitude = GPSCalculationsService.round(location.getLongitude());
        // Monotonic time since boot, unaffected by wall-clock changes.
        service.lastUpdateTime = SystemClock.elapsedRealtime();
        service.lastLocation = location;
    }

    public final void onProviderDisabled(String provider) {}

    public final void onProviderEnabled(String provider) {}

    public final void onStatusChanged(String provider, int status, Bundle extras) {}
}
