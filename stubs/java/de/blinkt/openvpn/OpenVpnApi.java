package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Stand-in for the OpenVPN engine's start call, which cannot be had here: it checks that the
 * config names a server and starts OpenVPNService with it. No tunnel is built.
 */
public class OpenVpnApi {

    /** Throws when the config names no "remote" server to connect to. */
    public static void startVpn(Context context, String inlineConfig, String name, String userName,
                                String password) throws RemoteException {
        String remote = OpenVPNService.remoteOf(inlineConfig);
        if (remote == null) throw new RemoteException("The config names no remote server");
        context.startService(new Intent(context, OpenVPNService.class)
                .putExtra(OpenVPNService.EXTRA_CONFIG, inlineConfig)
                .putExtra(OpenVPNService.EXTRA_NAME, name));
    }
}
