package com.android.vpnapp.models;

/**
 * One VPN server of the list: the country shown, its flag and .ovpn file (both asset paths), the
 * credentials handed to the engine, and its place in the list. Stored as JSON by SessionManager.
 */
public class Server {

    private String country;
    private String flagIconPath;
    private String ovpn;
    private String ovpnUserName;
    private String ovpnUserPassword;
    private String purchasedType;
    private int index;

    public Server(String country, String flagIconPath, String ovpn, String ovpnUserName,
                  String ovpnUserPassword, String purchasedType) {
        this.country = country;
        this.flagIconPath = flagIconPath;
        this.ovpn = ovpn;
        this.ovpnUserName = ovpnUserName;
        this.ovpnUserPassword = ovpnUserPassword;
        this.purchasedType = purchasedType;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagIconPath() {
        return flagIconPath;
    }

    public String getOvpn() {
        return ovpn;
    }

    public String getOvpnUserName() {
        return ovpnUserName;
    }

    public String getOvpnUserPassword() {
        return ovpnUserPassword;
    }

    public String getPurchasedType() {
        return purchasedType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
