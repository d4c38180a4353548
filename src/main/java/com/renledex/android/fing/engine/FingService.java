/*
 * A bound, sticky Android service that builds a set of cooperating components in onCreate and
 * tears them down in onDestroy. The build order matters. The wake lock and Wi-Fi state come first,
 * and the detector takes the Wi-Fi state. The session is built from the Wi-Fi state, data store
 * and wake lock, and the probe, monitor, engine and tracker all receive that session. Clients
 * reach the running instance through Connector, which starts and binds the service and reports
 * connection changes through callbacks. Optional task fields are stopped and cleared under one
 * shared lock.
 */
package com.renledex.android.fing.engine;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import fng.aa;
import fng.c3;
import fng.c4;
import fng.ca;
import fng.g7;
import fng.i2;
import fng.i8;
import fng.jb;
import fng.l3;
import fng.oc;
import fng.pa;
import fng.pd;
import fng.q6;
import fng.qe;
import fng.r7;
import fng.s3;
import fng.u7;
import fng.ua;
import fng.w5;
import fng.x5;
import fng.z6;

public class FingService extends Service {

    /**
     * Makes check, a() and null one atomic step for each task field, so concurrent stop calls run
     * a() at most once per task.
     */
    protected final Object lock = new Object();
    protected c3 settings = new s3();
    protected r7 storage = new i8();
    protected oc dataStore;
    protected u7 wifiState;
    protected x5 detector;
    protected w5 wakeLock;
    protected aa session;
    protected ua tracker;
    protected i2 scheduler;
    protected ca pollTask;
    protected q6 probe;
    protected qe alarmTask;
    protected l3 monitor;
    protected z6 heartbeat;
    protected pd engine;

    /**
     * A single binder is shared by all clients and gives same-process access to this instance
     * through LocalBinder.
     */
    private final IBinder binder = new LocalBinder();

    public aa getSession() {
        return session;
    }

    /**
     * Repeat calls do nothing because the field is null after the first one; the other stop
     * methods follow the same pattern.
     */
    public void stopPollTask() {
        synchronized (lock) {
            if (pollTask != null) {
                pollTask.a();
                pollTask = null;
            }
        }
    }

    public void stopAlarmTask() {
        synchronized (lock) {
            if (alarmTask != null) {
                alarmTask.a();
                alarmTask = null;
            }
        }
    }

    public void stopHeartbeat() {
        synchronized (lock) {
            if (heartbeat != null) {
                heartbeat.a();
                heartbeat = null;
            }
        }
    }

    public void stopScheduler() {
        synchronized (lock) {
            if (scheduler != null) {
                scheduler.a();
                scheduler = null;
            }
        }
    }

    public pd getEngine() {
        return engine;
    }

    @Override
    public IBinder onBind(Intent pIntent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.wakeLock = new w5(this);
        this.wifiState = new u7(this);
        this.detector = new x5(this, wifiState);
        this.dataStore = new jb();
        // session is built as a pa, and the probe constructor casts it back, so the session field
        // must keep that concrete type.
        this.session = new pa(this, wifiState.a(true), dataStore, wakeLock);
        this.probe = new g7(this, (pa) session, detector, dataStore, wakeLock);
        this.monitor = new c4(this, session, dataStore);
        this.engine = new pd(this, session, probe, monitor, wakeLock, wifiState, detector, dataStore);
        this.tracker = new ua(this, session);
    }

    public void clearDiscoveryHook() {
        synchronized (lock) {
        }
    }

    public void clearMonitorHook() {
        synchronized (lock) {
        }
    }

    public void clearTrackerHook() {
        synchronized (lock) {
        }
    }

    public void clearNotifier() {
        synchronized (lock) {
        }
    }

    @Override
    public void onDestroy() {
        // Components are shut down in two passes, each calling its component methods in a fixed
        // order. The optional tasks are stopped next, and super.onDestroy runs last.
        wakeLock.w();
        session.a();
        probe.a();
        monitor.a();
        engine.y0();
        wifiState.b();
        tracker.a();
        session.b();
        probe.b();
        monitor.b();
        engine.q();
        stopScheduler();
        clearNotifier();
        clearMonitorHook();
        stopPollTask();
        stopAlarmTask();
        clearTrackerHook();
        clearDiscoveryHook();
        stopHeartbeat();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent pIntent, int pFlags, int pStartId) {
        // START_STICKY asks the system to recreate the service if its process is killed; the
        // intent and start id are ignored.
        return Service.START_STICKY;
    }

    private final class LocalBinder extends Binder {
        FingService getService() {
            return FingService.this;
        }
    }

    /**
     * A ContextWrapper that owns one ServiceConnection; the constructor begins binding at once.
     */
    public static class Connector extends ContextWrapper {

        private FingService service;
        private Runnable onConnected;
        private Runnable onDisconnected;
        private ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                synchronized (Connector.this) {
                    // The field is assigned before onConnected runs, so the callback can call
                    // getService and isReady.
                    service = ((LocalBinder) binder).getService();
                    if (onConnected != null)
                        onConnected.run();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (Connector.this) {
                    // The field is cleared before onDisconnected runs, so the callback sees
                    // isReady return false.
                    service = null;
                    if (onDisconnected != null)
                        onDisconnected.run();
                }
            }
        };

        public Connector(Context pBase, boolean pAutoForeground, Runnable pOnConnected, Runnable pOnDisconnected) {
            super(pBase);
            this.onConnected = pOnConnected;
            this.onDisconnected = pOnDisconnected;

            Intent sIntent = new Intent(this, FingService.class);
            // Starting the service as well as binding keeps it running after every client unbinds.
            // A bind with BIND_AUTO_CREATE alone ends when the last client unbinds.
            if (pAutoForeground)
                startService(sIntent);
            bindService(sIntent, connection, Context.BIND_AUTO_CREATE);
        }

        /**
         * True only when the service is bound and all nine components built in onCreate are
         * non-null; the optional task fields are not checked.
         */
        public boolean isReady() {
            synchronized (this) {
                FingService service = this.service;
                if (service == null)
                    return false;
                if (service.wakeLock == null || service.wifiState == null || service.detector == null || service.dataStore == null
                        || service.engine == null || service.probe == null || service.monitor == null || service.session == null || service.tracker == null)
                    return false;
                return true;
            }
        }

        /**
         * Returns null before the connection is made or after disconnect, so check isReady first.
         */
        public FingService getService() {
            synchronized (this) {
                return service;
            }
        }

        /**
         * The reference is cleared first so that isReady turns false immediately. The system calls
         * onServiceDisconnected only when a connection is lost, not on unbind, so onDisconnected
         * does not run here. Exceptions from unbindService, such as when the connection was never
         * registered, are swallowed.
         */
        public void disconnect() {
            synchronized (this) {
                service = null;
            }
            try {
                unbindService(connection);
            } catch (Exception ignored) {
            }
        }
    }
}
