package com.ralrovo.wifimanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import com.ralrovo.wifimanager.activities.AskPermissionActivity;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays Android's part for a flow of screens under Robolectric: starts each activity that the app
 * starts, hands a finished activity's result to the one that asked for it, and drops finished ones.
 * Intents for screens outside the app (settings, browser, share sheet) are only recorded.
 */
public class FlowDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> live = new ArrayList<>();
    public final List<Intent> outside = new ArrayList<>();
    private final Map<Activity, Activity> parents = new HashMap<>();
    private final PrintStream log;

    public FlowDriver(PrintStream log) {
        this.log = log;
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            live.add(c);
            c.setup();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The topmost activity that is not finishing. */
    public Activity top() {
        for (int i = live.size() - 1; i >= 0; i--) {
            if (!live.get(i).get().isFinishing()) return live.get(i).get();
        }
        return null;
    }

    public ActivityController<? extends Activity> controller(Activity a) {
        for (ActivityController<? extends Activity> c : live) if (c.get() == a) return c;
        return null;
    }

    /** Lets time pass on the main looper, then follows the started and finished screens. */
    public Activity settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            ShadowActivity.IntentForResult forResult;
            List<Intent> forResults = new ArrayList<>();
            while (!live.isEmpty() && (forResult = shadowOf(live.get(0).get()).getNextStartedActivityForResult()) != null) {
                if (forResult.requestCode >= 0) forResults.add(forResult.intent);
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                changed = true;
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())
                        || app.getPackageManager().resolveActivity(next, PackageManager.MATCH_ALL) == null) {
                    outside.add(next);
                    continue;
                }
                Activity parent = top();
                boolean isForResult = false;
                for (Intent i : forResults) isForResult |= i.filterEquals(next);
                Activity child = start(next);
                if (isForResult && parent != null) parents.put(child, parent);
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(live)) {
                Activity a = c.get();
                if (!a.isFinishing()) continue;
                changed = true;
                Activity parent = parents.remove(a);
                if (parent != null && !parent.isDestroyed()) {
                    shadowOf(parent).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                live.remove(c);
                if (!a.isDestroyed()) c.destroy();
            }
            if (!changed) break;
        }
        return top();
    }

    /** The user allows what the screen last asked for in the system permission dialog. */
    public boolean allowRequestedPermissions(Activity a) {
        for (int i = outside.size() - 1; i >= 0; i--) {
            Intent request = outside.get(i);
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction())) continue;
            outside.remove(i);
            String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(names);
            shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
            return true;
        }
        return false;
    }

    /** What a first-time user does on each screen. */
    public void firstRunStep(Activity a) {
        String name = a.getClass().getSimpleName();
        if (name.equals("SplashActivity")) {
            click(a, R.id.cbPrivacy, "the privacy box");
            click(a, R.id.layoutStart, "Start");
        } else if (name.startsWith("TutorialActivityTutorial")) {
            click(a, com.application.tutorial.R.id.btn_next, "Next");
        } else if (a instanceof AskPermissionActivity) {
            click(a, R.id.btn_next, "Next");
            while (settle(0) == a && allowRequestedPermissions(a)) {
                say("  > allows what the system dialog asks");
            }
            for (Dialog d : FlowDriver.dialogs(a)) {
                say("  > taps OK; allows caller ID over other apps in the settings, comes back");
                ((androidx.appcompat.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
                ShadowSettings.setCanDrawOverlays(true);
                controller(a).pause().stop().restart().start().resume();
                break;
            }
        } else if (name.equals("LanguageActivity")) {
            click(a, com.application.appsrc.R.id.btn_continue_new, "Continue");
        } else if (name.startsWith("BillingListActivity")) {
            a.onBackPressed();
        }
    }


    private void click(Activity a, int id, String what) {
        say("  > taps " + what);
        a.findViewById(id).performClick();
    }

    private void say(String s) {
        if (log != null) log.println(s);
    }

    /** The dialogs shown over a screen. */
    public static List<Dialog> dialogs(Activity a) {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != a) c = ((ContextWrapper) c).getBaseContext();
            if (c == a && d.isShowing()) out.add(d);
        }
        return out;
    }

    /** The visible texts of a screen and of the dialogs shown over it. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        for (Dialog d : dialogs(a)) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (!(v instanceof ViewGroup) && v.getContentDescription() != null) {
            out.add("[" + v.getContentDescription() + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
