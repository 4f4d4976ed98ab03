// Stand-in for the Baidu map SDK (not served by any registry): the points a bounds is built from.
package com.baidu.mapapi.model;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {

    public static class Builder {
        private final List<LatLng> points = new ArrayList<>();

        public Builder include(LatLng point) {
            points.add(point);
            return this;
        }
    }
}
