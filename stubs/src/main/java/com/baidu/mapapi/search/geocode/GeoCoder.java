/*
 * Stand-in for Baidu's geocoder (com.baidu.mapapi.search.geocode), which no package registry
 * serves. Baidu's map search service is not rebuilt: the app never creates a GeoCoder while
 * AddressChangeActivity.ADDRESS_CHANGE_GEOCODER is false (the address page uses Android's own
 * Geocoder), so these are the called members only, and geocode answers nothing.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public boolean geocode(GeoCodeOption option) {
        return false;
    }

    public void destroy() {
    }
}
