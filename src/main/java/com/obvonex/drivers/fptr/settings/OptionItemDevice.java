/*
 * Holds a device's address and name, but only the address is the value string, so the name is not
 * saved or restored through it.
 */
package com.obvonex.drivers.fptr.settings;

/**
 * A device chosen on a search screen; its value is the address.
 */
public class OptionItemDevice extends OptionItem {
    /**
     * Both start as "" so the value is never null before a setter is called.
     */
    private String deviceAddr = "";
    private String deviceName = "";

    public OptionItemDevice(String name, String text, String textHint) {
        super(name, text, textHint);
        type = itemType.itDevice;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String getValueAsString() {
        return deviceAddr;
    }

    @Override
    public void setValueAsString(String value) {
        // Sets only the address; the name keeps whatever it had.
        this.deviceAddr = value;
    }
}
