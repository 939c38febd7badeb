/*
 * Mutable static settings for location updates: an interval in seconds, a retry count and a mode
 * value.
 */
package com.zensazo.common.library.util;

public final class LocationConfig {
    public static int intervalSeconds = 120;
    public static int retryCount = 2;
    public static int mode = 1;
}
