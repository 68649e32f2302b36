/*
 * Serializable record of device attributes held entirely as strings. They are read and written
 * through plain getters and setters with no parsing or conversion, so numeric values such as
 * screen sizes stay text.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    /**
     * Each described attribute starts as "", so getters return an empty string rather than null on
     * a fresh object. A setter given null stores null.
     */
    private String screen_width = "";
    private String screen_height = "";
    private String ip = "";
    private String sdk_veriosn = "";
    private String cpu = "";
    private String ram = "";
    private String mac = "";
    private String device_carrier = "";
    private String network_type = "";
    /**
     * These extra fields are non-transient, so default Java serialization writes them along with
     * the attributes. This class offers no accessors for them, so they are written with their
     * initial values.
     */
    private int extraCount = -54810;
    private String extraTag = "ezlguxabshwojy";
    private String extraLabel = "iyxgmpvonqaz";
    private String extraToken = "qdazcwuhfoytn";
    private double extraRatio = -84810;
    private double scaleFactor = -7727;

    /**
     * Runs the field initializers only, leaving every attribute at its initial value.
     */
    public DeviceInfo() {
    }

    public String getCpu() {
        return cpu;
    }

    public String getDevice_carrier() {
        return device_carrier;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public String getRam() {
        return ram;
    }

    public String getScreen_height() {
        return screen_height;
    }

    public String getScreen_width() {
        return screen_width;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setDevice_carrier(String device_carrier) {
        this.device_carrier = device_carrier;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public void setScreen_height(String screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_width(String screen_width) {
        this.screen_width = screen_width;
    }

}
