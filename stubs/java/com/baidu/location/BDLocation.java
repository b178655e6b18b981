/*
 * Stand-in for the Baidu location SDK's BDLocation: the Baidu SDK and its location service are not
 * served here; the stand-in client only ever makes a failed fix (no position).
 */
package com.baidu.location;

public class BDLocation {
    /** The SDK's "could not locate" result code. */
    static final int TYPE_CRITERIA_EXCEPTION = 62;

    private final int locType;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }
}
