/*
 * Checks that GPSCalculationsService, once created, turns each GPS fix into speed figures held in
 * static fields, plus its last location and update time, and ignores fixes after it is destroyed.
 * Fixes go in through Robolectric's location manager, and the main looper is drained before
 * anything is read.
 */
package com.zensazo.common.library.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class GPSCalculationsServiceTest {
    private static Location fix(float speed, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setSpeed(speed);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void eachGpsFixUpdatesTheSpeedFiguresWhileTheServiceRuns() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // create() alone is enough for the service to receive fixes; the test never calls
        // startCommand.
        ServiceController<GPSCalculationsService> controller =
                Robolectric.buildService(GPSCalculationsService.class).create();
        GPSCalculationsService service = controller.get();

        shadowOf(manager).simulateLocation(fix(10, 48.1, 11.5));
        Location last = fix(20, 48.137154, 11.576124);
        shadowOf(manager).simulateLocation(last);
        shadowOf(Looper.getMainLooper()).idle();

        // Two fixes come in, at 10 and 20 m/s. The current and maximum speeds are 20 m/s, which is
        // 20 × 3.6 = 72 km/h, and the average (10 + 20) / 2 = 15 m/s gives 54 km/h.
        assertEquals(2, GPSCalculationsService.sampleCount);
        assertEquals(20, GPSCalculationsService.speedMps, 0);
        assertEquals(72, GPSCalculationsService.speedKmh, 0);
        assertEquals(20, GPSCalculationsService.maxSpeedMps, 0);
        assertEquals(15, GPSCalculationsService.averageSpeedMps, 0);
        assertEquals(54, GPSCalculationsService.averageSpeedKmh, 0);
        assertEquals(48.137154, GPSCalculationsService.latitude, 0);
        assertEquals(11.576124, GPSCalculationsService.longitude, 0);
        assertEquals(last, service.lastLocation);
        // This holds exactly because Robolectric's clock does not move while the looper is only
        // idled.
        assertEquals(SystemClock.elapsedRealtime(), service.lastUpdateTime);

        // Once destroyed, the service no longer counts fixes, so a third fix at 30 m/s leaves the
        // count at 2.
        controller.destroy();
        shadowOf(manager).simulateLocation(fix(30, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, GPSCalculationsService.sampleCount);
    }
}
