/*
 * Stand-in for app.update.core (an SDK that can't be had): looks up the latest versions of the
 * installed apps at the version server that the setting names (the system property
 * "wifimanager.server", e.g. the local server of stubs/server at http://127.0.0.1:8080), by a POST
 * of one package name a line to <server>/versions, whose answer holds "package=version" lines.
 * Without the setting, or when the server fails, the callback hears onFailure.
 */
package app.update.core.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    private RemoteConfig() {
    }

    public interface RemoteConfigCallback {
        void onFailure(boolean success);

        void onComplete(boolean success);
    }

    /** Fetches the versions on a worker thread; the callback runs on the main thread. */
    public void fetchVersions(Context context, ArrayList<AppInfo> apps, RemoteConfigCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> fetched = new HashMap<>();
            try {
                String base = System.getProperty("wifimanager.server");
                if (base == null || base.isEmpty()) {
                    throw new IllegalStateException("no version server set");
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(base + "/versions").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                StringBuilder body = new StringBuilder();
                for (AppInfo app : apps) {
                    body.append(app.getPackageName()).append('\n');
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IllegalStateException("version server answered " + connection.getResponseCode());
                }
                try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        int eq = line.indexOf('=');
                        if (eq > 0) {
                            fetched.put(line.substring(0, eq), line.substring(eq + 1));
                        }
                    }
                }
            } catch (Exception e) {
                main.post(() -> callback.onFailure(false));
                return;
            }
            main.post(() -> {
                synchronized (values) {
                    values.clear();
                    values.putAll(fetched);
                }
                callback.onComplete(true);
            });
        }).start();
    }

    /** The version last fetched for the package, or def. */
    public String getValue(String key, String def, int unused) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? def : value;
        }
    }
}
