/* Stand-in for the publisher's TW module's map request: the start position and the callbacks of the map calls. */
package com.talnora.tc.entity;

import com.talnora.tc.callback.EfunFetchMarkerCallback;
import com.talnora.tc.callback.EfunLocationRequestCallback;
import com.talnora.tc.callback.EfunMapCallback;

public class EfunMapEntity {
    private double latitude;
    private double longitude;
    private EfunMapCallback mapCallback;
    private EfunFetchMarkerCallback markerCallback;
    private EfunLocationRequestCallback locationRequestCallback;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public EfunMapCallback getMapCallback() {
        return mapCallback;
    }

    public void setMapCallback(EfunMapCallback mapCallback) {
        this.mapCallback = mapCallback;
    }

    public EfunFetchMarkerCallback getMarkerCallback() {
        return markerCallback;
    }

    public void setMarkerCallback(EfunFetchMarkerCallback markerCallback) {
        this.markerCallback = markerCallback;
    }

    public EfunLocationRequestCallback getLocationRequestCallback() {
        return locationRequestCallback;
    }

    public void setLocationRequestCallback(EfunLocationRequestCallback locationRequestCallback) {
        this.locationRequestCallback = locationRequestCallback;
    }
}
