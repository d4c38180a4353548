/*
 * One VPN server entry parsed from the server list JSON.
 */
package network.response

import com.google.gson.annotations.SerializedName

import network.BaseModel

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor. When a JSON key is
 * absent, Gson then leaves that field as an empty string.
 */
data class VpnServerItem(
    @SerializedName("vpnname")
    var vpnname: String = "",
    @SerializedName("vpncode")
    var vpncode: String = "",
    @SerializedName("username")
    var username: String = "",
    @SerializedName("password")
    var password: String = "",
    @SerializedName("vpn_flag")
    var vpn_flag: String = "",
    @SerializedName("file_location")
    var file_location: String = "",
    @SerializedName("purchsedType")
    var purchsedType: String = ""
) : BaseModel()
