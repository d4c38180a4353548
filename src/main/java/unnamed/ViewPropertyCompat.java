/*
 * Reads and writes a view's translationX, alpha and x through AnimatorCompat.wrap(view) when
 * AnimatorCompat.useAnimator is true, and directly on the View through LegacyViewAccess otherwise.
 * The flag is checked on every call, so changing it switches the path for all later calls.
 */
package unnamed;

import android.view.View;

public abstract class ViewPropertyCompat {

    /**
     * Thin static calls straight to the View methods, used when the animator path is off.
     */
    private abstract static class LegacyViewAccess
    {
        static void setTranslationX(View view, float value)
        {
            view.setTranslationX(value);
        }

        static void setAlpha(View view, float value)
        {
            view.setAlpha(value);
        }

        static float getX(View view)
        {
            return view.getX();
        }

        static float getTranslationX(View view)
        {
            return view.getTranslationX();
        }
    }

    public static void setTranslationX(View view, float value)
    {
        // Each setter and getter below makes this same flag test before choosing a path.
        if (AnimatorCompat.useAnimator)
        {
            AnimatorCompat.wrap(view).setTranslationX(value);
            return;
        } else
        {
            LegacyViewAccess.setTranslationX(view, value);
            return;
        }
    }

    public static void setAlpha(View view, float value)
    {
        if (AnimatorCompat.useAnimator)
        {
            AnimatorCompat.wrap(view).setAlpha(value);
        } else
        {
            LegacyViewAccess.setAlpha(view, value);
        }
    }

    public static float getX(View view)
    {
        if (AnimatorCompat.useAnimator)
            return AnimatorCompat.wrap(view).getX();
        else
            return LegacyViewAccess.getX(view);
    }

    public static float getTranslationX(View view)
    {
        if (AnimatorCompat.useAnimator)
            return AnimatorCompat.wrap(view).getTranslationX();
        else
            return LegacyViewAccess.getTranslationX(view);
    }
}
