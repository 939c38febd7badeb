/*
 * A started service that registers a LocationUpdateListener for GPS fixes from onCreate and
 * unregisters it in onDestroy. The running figures live in public statics, so any code in the
 * process can read them without binding. Those statics are initialised only when the class loads,
 * and nothing here resets them, so starting the service again continues from the earlier values.
 */
package com.zensazo.common.library.util;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

/**
 * Listens to GPS fixes while it runs; LocationUpdateListener keeps the running speed figures in
 * the statics below, in m/s and km/h.
 */
public class GPSCalculationsService extends Service {
    public static int sampleCount = 0;
    public static double speedMps = 0;
    public static double speedKmh = 0;
    public static double maxSpeedMps = 0;
    public static double maxSpeedKmh = 0;
    public static double totalSpeedMps = 0;
    public static double totalSpeedKmh = 0;
    public static double averageSpeedMps = 0;
    public static double averageSpeedKmh = 0;
    public static double latitude = 0;
    public static double longitude = 0;

    /** elapsedRealtime of the last fix. */
    public long lastUpdateTime = 0;
    public Location lastLocation = null;

    private LocationManager locationManager;
    private LocationUpdateListener listener;

    /**
     * Rounds to six decimals, about 0.1 m of latitude.
     */
    public static double round(double value) {
        // Math.round gives a long, and dividing by a double brings back six decimals. For example,
        // 12.34567891 becomes 12345678.91, rounds to 12345679 and comes back as 12.345679.
        return Math.round(value * 1000000.0D) / 1000000.0D;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        listener = new LocationUpdateListener(this);
        // A minimum time of 0 and a minimum distance of 0 ask for every fix. Without the fine
        // location permission this call throws SecurityException.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, listener);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops fixes from reaching the listener after the
        // service is gone.
        locationManager.removeUpdates(listener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }
}
