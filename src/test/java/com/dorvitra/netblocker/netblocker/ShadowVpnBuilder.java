package com.dorvitra.netblocker.netblocker;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Test shadow of VpnService.Builder: records the apps that an interface is built for, and
 * establish() hands back a temporary file in place of a TUN device, whose close is only recorded
 * (a real close reaches into java.io, which the JVM keeps closed). The String forms of
 * addAddress and addRoute parse with Android's libcore, which the JVM lacks: they hand on to the
 * InetAddress forms.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    /** The apps of the last interface established; null while none was. */
    public static List<String> apps;
    public static boolean closed;

    @RealObject
    private VpnService.Builder realBuilder;
    private final List<String> allowed = new ArrayList<>();

    public static void reset() {
        apps = null;
        closed = false;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) throws IOException {
        return realBuilder.addAddress(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) throws IOException {
        return realBuilder.addRoute(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) {
        allowed.add(packageName);
        return realBuilder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        apps = allowed;
        closed = false;
        return new ParcelFileDescriptor(ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)) {
            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
