package com.ralrovo.wifimanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralrovo.wifimanager.activities.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the app under Robolectric as Android starts it, the manifest's
 * Application and then the launcher, followed screen by screen as a first-time user goes. Prints
 * each screen with its visible texts and saves a PNG of each in target/screens. Not a test of the
 * default run: `mvn -B -q test -Dtest=StartRun`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    private final FlowDriver driver = new FlowDriver(System.out);
    private final List<Activity> seen = new ArrayList<>();

    @Test
    public void run() {
        System.out.println("Application: " + driver.app.getClass().getName());
        Intent launcher = driver.app.getPackageManager().getLaunchIntentForPackage(driver.app.getPackageName());
        driver.start(launcher);
        Activity a = driver.settle(6000);
        while (a != null && !seen.contains(a)) {
            seen.add(a);
            show(a);
            if (a instanceof MainActivityNew) break;
            driver.firstRunStep(a);
            a = driver.settle(6000);
        }
    }

    private void show(Activity a) {
        System.out.println("Screen " + (seen.size()) + ": " + a.getClass().getName());
        for (String t : FlowDriver.texts(a)) System.out.println("  | " + t.replace('\n', ' '));
        try {
            View v = a.getWindow().getDecorView();
            Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            File dir = new File("target/screens");
            dir.mkdirs();
            File f = new File(dir, seen.size() + "-" + a.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (saved " + f + ")");
        } catch (Throwable e) {
            System.out.println("  (no PNG: " + e + ")");
        }
    }
}
