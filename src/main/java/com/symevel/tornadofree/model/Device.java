package com.symevel.tornadofree.model;

/**
 * The device as the backend registers it; Gson writes these fields as the JSON "device" object.
 */
public class Device {

    private String token;

    private double latitude;

    private double longitude;

    private String platform;

    private String email;

    public void setToken(String token) {
        this.token = token;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
