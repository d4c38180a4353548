package com.ralrovo.wifimanager.activities;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrovo.wifimanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class KeyActivityTest {

    @Test
    public void generatedKeyHasTheChosenLengthAndIsCopied() {
        ActivityController<KeyActivity> controller = Robolectric.buildActivity(KeyActivity.class).setup();
        KeyActivity activity = controller.get();
        TextView password = activity.findViewById(R.id.tvPassword);
        shadowOf(Looper.getMainLooper()).idle();
        // 256 bit is preselected
        assertEquals(32, Base64.decode(password.getText().toString(), Base64.DEFAULT).length);

        Spinner spinner = activity.findViewById(R.id.spinner);
        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        String key = password.getText().toString();
        assertEquals(16, Base64.decode(key, Base64.DEFAULT).length);

        activity.findViewById(R.id.ivRefresh).performClick();
        String next = password.getText().toString();
        assertEquals(16, Base64.decode(next, Base64.DEFAULT).length);

        activity.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(next, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
