package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.os.Bundle;

import com.calldorado.Calldorado;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

/**
 * Stand-in for the caller-ID SDK's after-call screen (the SDK is not served): shown when a call
 * ends, it holds only the after-call view that the app handed to Calldorado.
 */
public class CallerIdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalldoradoCustomView view = Calldorado.getAfterCallView();
        if (view == null) {
            finish();
            return;
        }
        setContentView(view.showIn(this));
    }
}
