/*
 * Wraps one Device so a request body carries the device details under a single field; the
 * five-argument constructor fills it in one step.
 */
package com.symevel.tornadofree.remote.params;

import com.symevel.tornadofree.model.Device;

public class DeviceParams {
    private Device device;

    public DeviceParams() {

    }

    /**
     * Builds a fresh Device from the five arguments through its setters and stores it with
     * setDevice.
     */
    public DeviceParams(String token, double latitude, double longitude, String platform, String email) {
        Device device = new Device();
        device.setToken(token);
        device.setLatitude(latitude);
        device.setLongitude(longitude);
        device.setPlatform(platform);
        device.setEmail(email);
        setDevice(device);
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
