/*
 * Holds a place's name, id and address as plain strings that are set and read through accessors;
 * it has no Gson annotations, so any JSON mapping would use the field names.
 */
package com.belbevo.lfgos.domains;

public class GooglePlaceModel {

    private String placeName;
    private String placeId;
    private String placeAddress;

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }
}
