/*
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener: the Baidu SDK and its location
 * service are not served here.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
