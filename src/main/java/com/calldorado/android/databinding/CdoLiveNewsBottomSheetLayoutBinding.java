/*
 * Exposes a CoordinatorLayout as the root view through the ViewBinding contract.
 */
package com.calldorado.android.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CdoLiveNewsBottomSheetLayoutBinding implements ViewBinding {
    private CoordinatorLayout root;

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
