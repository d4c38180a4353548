package com.tools.wifi.model;

/**
 * One device found on the local network: its name, hardware address and IP address.
 */
public class WifiScan {
    private String device;
    private String mac;
    private String address;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "WifiScan{device=" + device + ", mac=" + mac + ", address=" + address + "}";
    }
}
