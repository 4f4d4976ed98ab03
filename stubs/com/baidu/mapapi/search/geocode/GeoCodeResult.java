// Stand-in for the Baidu map SDK (not served by any registry): result of an address lookup (never produced here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
