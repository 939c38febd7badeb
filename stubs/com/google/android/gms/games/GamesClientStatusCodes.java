/*
 * Stand-in for the Play Games client's status codes: the names of the common codes serve.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GamesClientStatusCodes {
    private GamesClientStatusCodes() {
    }

    /**
     * Games-specific codes get no names of their own here, unlike the real class.
     */
    public static String getStatusCodeString(int statusCode) {
        return CommonStatusCodes.getStatusCodeString(statusCode);
    }
}
