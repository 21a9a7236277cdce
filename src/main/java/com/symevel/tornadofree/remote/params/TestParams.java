/*
 * Holds a device and a count of seconds, both set only by the constructor and never exposed by
 * getters.
 */
package com.symevel.tornadofree.remote.params;

import com.symevel.tornadofree.model.Device;

public class TestParams {
    private Device device;
    private int seconds;

    public TestParams(Device device, int seconds) {
        this.device = device;
        this.seconds = seconds;
    }
}
