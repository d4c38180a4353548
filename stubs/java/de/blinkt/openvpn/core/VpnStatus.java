package de.blinkt.openvpn.core;

import java.io.File;

/**
 * Stand-in for the OpenVPN engine's status log, which cannot be had here. The stand-in keeps no
 * log file, so there is no cache to set up.
 */
public class VpnStatus {

    public static void initLogCache(File cacheDir) {
    }
}
