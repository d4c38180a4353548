package com.ralrovo.wifimanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimPhoneActivityTest {

    private static TelephonyManager telephony() {
        return (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static SimPhoneActivity open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimPhoneActivity.class)
                .putExtra("KEY_WHERE", key);
        SimPhoneActivity activity = Robolectric.buildActivity(SimPhoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void phoneDetailsShowTheDevicesValues() {
        shadowOf(telephony()).setNetworkCountryIso("in");
        SimPhoneActivity activity = open(SimPhoneActivity.KEY_TYPE_PHONE);
        assertEquals(activity.getString(R.string.phone_details_title),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.listView1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = list.getChildAt(i).findViewById(R.id.tv_phone_post);
            if (value != null) shown.add(value.getText().toString().trim());
        }
        assertTrue(shown.toString(), shown.contains(Build.MODEL));
        assertTrue(shown.toString(), shown.contains(Build.MANUFACTURER));
        assertTrue(shown.toString(), shown.contains("IN"));
        assertTrue(shown.toString(), shown.contains(String.valueOf(Build.VERSION.SDK_INT)));
        // The resolution row is shown; the ad takes the fixed "QUANTUM ADS" slot instead.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.matches("\\d+ \\* \\d+")));
        assertTrue(shown.toString(), !shown.contains("QUANTUM ADS"));
    }

    @Test
    public void simDetailsShowTheSimsValues() {
        shadowOf(telephony()).setSimOperatorName("Airtel");
        shadowOf(telephony()).setSimCountryIso("in");
        shadowOf(telephony()).setSimOperator("40410");
        SimPhoneActivity activity = open(SimPhoneActivity.KEY_TYPE_SIM);

        assertEquals("Airtel", ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
        assertEquals("in", ((TextView) activity.findViewById(R.id.tv3)).getText().toString());
        assertEquals("40410", ((TextView) activity.findViewById(R.id.tv4)).getText().toString());
        // The SIM serial cannot be read from Android 10: its row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.lay2).getVisibility());
    }
}
