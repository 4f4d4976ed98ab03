/*
 * Immutable Parcelable location with a longitude, a latitude and an address, used to hand a place
 * to another component.
 */
package com.wellebex.onlinetreat.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图页要显示的位置
 */
public class LocationInfo implements Parcelable {

    private final double longitude;
    private final double latitude;
    private final String address;

    public LocationInfo(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as longitude, then latitude, then address; createFromParcel must read in this
        // order.
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(address);
    }

    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readDouble fills longitude and
            // the second fills latitude, matching writeToParcel.
            return new LocationInfo(in.readDouble(), in.readDouble(), in.readString());
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
