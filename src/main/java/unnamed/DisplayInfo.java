/*
 * Caches the window manager, the resource display metrics and the default display in static
 * fields. Each call to init replaces all three values with those from the given context.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public abstract class DisplayInfo {

    private static DisplayMetrics displayMetrics;
    private static WindowManager windowManager;
    private static Display display;

    public static void init(Context context){
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = context.getResources().getDisplayMetrics();
        display = windowManager.getDefaultDisplay();
    }
}
