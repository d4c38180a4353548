/*
 * Positions a floating window layout on its first global layout pass, then detaches itself. The
 * constructor only stores the window manager, the shared LayoutParams, the layout, the gesture
 * detector and the controller. onGlobalLayout sets gravity, vertical offset and animation on those
 * params and asks the controller to update its frame layout. It then installs a WicTouchListener
 * built from the same params and window manager. The pendingLayout flag and the removal from the
 * supplied ViewTreeObserver keep this work to a single pass.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.wic.WICController;
import com.calldorado.ui.wic.WicLayoutBase;
import com.calldorado.ui.wic.WicTouchListener;

public class WicTreeObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "uWm";
    /**
     * Observer to unregister from after the first pass.
     */
    private ViewTreeObserver treeObserver;
    private final GestureDetector gestureDetector;
    private ConstraintLayout layout;
    private WindowManager.LayoutParams layoutParams;
    /**
     * True until the first layout pass has done the positioning. Passing false at construction
     * skips positioning entirely, but the listener is still unregistered.
     */
    private boolean pendingLayout;
    private WindowManager windowManager;
    private Context context;
    private WicLayoutBase wicLayout;
    private WICController wicController;

    public WicTreeObserver(Context context, GestureDetector gestureDetector, WindowManager windowManager, WindowManager.LayoutParams params,
                           ConstraintLayout layout,
                           WicLayoutBase wicLayout, WICController wicController,
                           boolean pendingLayout, ViewTreeObserver treeObserver
    ) {

        AdLogger2.i(TAG, "WICTreeObserver()");

        this.context = context;
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = params;
        this.layout = layout;
        this.wicLayout = wicLayout;
        this.wicController = wicController;
        this.pendingLayout = pendingLayout;
        this.treeObserver = treeObserver;
    }


    @Override
    public void onGlobalLayout() {
        AdLogger2.i(TAG, "onGlobalLayout()");
        // Positions the WIC only on the first layout pass, then unregisters this listener
        if (layout != null && pendingLayout) {

            pendingLayout = false;

            Configs cfg = CalldoradoApplication.getInstance(context.getApplicationContext()).getConfigs();
            AdLogger2.i(TAG, "isCfgWindowLastLocationSetFromWIC() = " + cfg.getWicConfig().isLastLocationSetFromWic());
            AdLogger2.i(TAG, "isPhoneLocked " + ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode());


            // These writes change the caller's LayoutParams object. With END and CENTER_VERTICAL
            // gravity, y is an offset from the vertical center, so 0 centers the window on the end
            // edge.
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            layoutParams.y = 0;
            // After the first WIC, the last stored y is restored, so the window reappears at the
            // height where it was left.
            if (!cfg.getWicConfig().isFirstTimeWic()) {

                layoutParams.y = cfg.getWicConfig().getLastWicY();

            }

            AdLogger2.i(TAG, "wic start lp.y = " + layoutParams.y + ", lp.x = " + layoutParams.x + ", cfg.isFirstTimeWic()=" + cfg.getWicConfig().isFirstTimeWic());


            layoutParams.windowAnimations = android.R.style.Animation_Translucent;

            wicController.updateFrameLayout();

            // The touch listener is installed only when the controller has a layout base.
            if (wicController.getWicLayoutBase() != null) {


                layout.setOnTouchListener(new WicTouchListener(
                        context,
                        true, gestureDetector,
                        windowManager, null, layoutParams, layout
                ));
            }

        }
        // isAlive guards the removal, since a ViewTreeObserver that is no longer alive throws
        // IllegalStateException. Removal runs on every call, even when positioning was skipped.
        if (treeObserver != null && treeObserver.isAlive()) {
            treeObserver.removeOnGlobalLayoutListener(this);
        }
    }

}
