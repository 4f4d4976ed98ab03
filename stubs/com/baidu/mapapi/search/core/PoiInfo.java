// Stand-in for the Baidu map SDK (not served by any registry): a place's address and position.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String address;
    public LatLng location;
}
