package de.blinkt.openvpn.core;

/**
 * Stand-in for the OpenVPN engine's worker thread, which cannot be had here: stop() ends the
 * session that OpenVPNService is running.
 */
public class OpenVPNThread {

    public static void stop() {
        OpenVPNService.stopRunning();
    }
}
