package engine.app.adshandler;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import engine.app.listener.onParseDefaultValueListener;
import engine.app.server.v2.AfterCallResponse;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingPremium;
import engine.app.server.v2.BillingPremiumResponseHandler;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.CdoAfterCallScreenCampianResponseHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.GameProvidersResponce;
import engine.app.server.v2.GameServiceV2ResponseHandler;
import engine.app.server.v2.Slave;
import engine.app.server.v4.CdoCampianList;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the engine's config into Slave and the response handlers. The maker's config server is
 * not part of this build: the config is the bundled asset engine_config.json.
 */
public class EngineHandler {
    static final String CONFIG_ASSET = "engine_config.json";
    private final Context context;

    public EngineHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Loads the config's slave values and counts this launch. */
    public void initDefaultValue() {
        JsonObject config = readConfig();
        if (config != null) {
            fillSlave(config.getAsJsonObject("slave"));
        }
        DataHubPreference preference = new DataHubPreference(context);
        int launchCount = Integer.parseInt(preference.getAppLaunchCount()) + 1;
        preference.setAppLaunchCount(String.valueOf(launchCount));
        DataHubConstant.APP_LAUNCH_COUNT = launchCount;
        preference.getInstallTime();
    }

    /** Loads the whole config (slave values, plans, cross-promotion, after-call); then calls back, whatever happened. */
    public void initServices(boolean isForce, onParseDefaultValueListener listener) {
        try {
            JsonObject config = readConfig();
            if (config != null) {
                Gson gson = new Gson();
                fillSlave(config.getAsJsonObject("slave"));
                BillingResponseHandler.getInstance().setBillingResponse(
                        gson.fromJson(config.get("billing"), new TypeToken<ArrayList<Billing>>() {
                        }.getType()));
                BillingPremiumResponseHandler.getInstance().setBillingResponse(
                        gson.fromJson(config.get("billing_premium"), new TypeToken<ArrayList<BillingPremium>>() {
                        }.getType()));
                GameServiceV2ResponseHandler.getInstance().setGameV2FeaturesListResponse(
                        gson.fromJson(config.get("game"), new TypeToken<ArrayList<GameProvidersResponce>>() {
                        }.getType()));
                AfterCallResponse afterCall = gson.fromJson(config.get("after_call"), AfterCallResponse.class);
                if (afterCall != null) {
                    new DataHubPreference(context).setAfterCallResponse(afterCall);
                    Slave.after_call = afterCall.after_call;
                    if (afterCall.campaigns != null) {
                        CdoAfterCallScreenCampianResponseHandler.getInstance()
                                .setCdoAfterCallScreenCampianListResponse(new ArrayList<CdoCampianList>(afterCall.campaigns));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("EngineHandler", "config not read", e);
        }
        listener.onParsingCompleted();
    }

    private JsonObject readConfig() {
        try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_ASSET), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            Log.e("EngineHandler", "no config " + CONFIG_ASSET, e);
            return null;
        }
    }

    /** Each key names a Slave field; only text and list fields are taken, never the purchase flags. */
    static void fillSlave(JsonObject slave) {
        if (slave == null) {
            return;
        }
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> entry : slave.entrySet()) {
            try {
                Field field = Slave.class.getField(entry.getKey());
                if (Modifier.isStatic(field.getModifiers())
                        && (field.getType() == String.class || field.getType() == ArrayList.class)) {
                    field.set(null, gson.fromJson(entry.getValue(), field.getGenericType()));
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.w("EngineHandler", "unknown config key " + entry.getKey());
            }
        }
    }
}
