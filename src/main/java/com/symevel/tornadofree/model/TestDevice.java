/*
 * Plain mutable holder pairing a Device with a count of seconds; until the setters run, getDevice
 * returns null and getSeconds returns 0.
 */
package com.symevel.tornadofree.model;

public class TestDevice {

    private Device device;

    private int seconds;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
