/*
 * Stand-in for Baidu's location listener.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /** location is null when no location could be had. */
    public abstract void onReceiveLocation(BDLocation location);
}
