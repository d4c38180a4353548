package engine.app.utils;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

public class EngineConstant {
    /** The devices that get test ads: none are registered. */
    public static RequestConfiguration addTestDeviceForAdMob() {
        return new RequestConfiguration.Builder().setTestDeviceIds(new ArrayList<>()).build();
    }
}
