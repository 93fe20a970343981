/*
 * Stand-in for Baidu's reverse geocoding result; the app reads nothing of it.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
