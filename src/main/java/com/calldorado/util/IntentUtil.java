/*
 * Builds and launches Android intents for adding and editing contacts, calling or dialing numbers,
 * opening app settings, web pages and a share chooser, and sends broadcasts for analytics events
 * within the app's own package. Most methods are independent static helpers that fire one intent
 * and swallow the launch failure. The broadcast path first checks for a receiver with
 * hasFirebaseReceiver and reads a config flag, then sends to every matching receiver.
 * isBroadcastDuplicate keeps one timestamp per event type in a private SharedPreferences file, so
 * repeated events within 200 ms can be spotted across calls.
 */
package com.calldorado.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import logging.DebugLog;

import com.calldorado.CalldoradoApplication;
import com.calldorado.search.data_models.Item;

import java.util.List;

public class IntentUtil {

    /**
     * Opens the system insert-contact screen prefilled with the item's name, at most two phone
     * numbers and its first address. The result comes back to the activity under requestCode. If
     * no app handles the intent, nothing happens and the caller is not told.
     */
    public static void insertContact(Activity activity, Item item, int requestCode) {
        String number = "";

        // Joins at most two numbers with a comma, e.g. phones "111" and "222" give "111,222"; a
        // third phone is ignored.
        if (item.getPhones() != null && item.getPhones().size() > 0) {
            number += item.getPhones().get(0).getNumber() + "";
        }

        if (item.getPhones() != null && item.getPhones().size() > 1) {
            number += "," + item.getPhones().get(1).getNumber();
        }

        String name = item.getName();
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

        intent.putExtra(ContactsContract.Intents.Insert.FINISH_ACTIVITY_ON_SAVE_COMPLETED, true);
        intent.putExtra("", true);

        // Each extra is added only when its text is non-empty, so an item without phones sends no
        // PHONE extra at all.
        if (!number.isEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        }
        if (!name.isEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        }
        String addressString = "";

        // Builds the address only from the first address entry: street, then house number, then "
        // , ", then city plus ", ", then zip. Example: street "Main", house "5", city "Oslo", zip
        // "0150" gives "Main 5 , Oslo, 0150".
        if (item.hasAddresses()) {

            if (item.getAddresses().get(0)
                    .getStreet() != null && !item.getAddresses().get(0)
                    .getStreet()
                    .equals("")) {
                addressString += Item.getStreet(item);
                if (Item.getHouseNumber(item) != null && !Item.getHouseNumber(item)
                        .equals("")) {
                    addressString += " " + Item.getHouseNumber(item);
                }
                addressString += " , ";
            }

            String town = "";
            if (item.getAddresses().get(0)
                    .getCity() != null && !item.getAddresses().get(0)
                    .getCity()
                    .equals("")) {
                town += Item.getCity(item);
                if (!town.equals("")) {
                    town += ", ";
                }
            }

            String zip = "";
            if (item.getAddresses().get(0)
                    .getZipCode() != null && !item.getAddresses().get(0)
                    .getZipCode()
                    .equals("")) {
                zip += item.getAddresses().get(0).getZipCode();
            }
            // Zip is appended even when the city is missing, so street "Main" with zip "0150"
            // gives "Main , 0150".
            town += zip;
            addressString += town;
            DebugLog.debug("TEST", addressString + "");
        }

        if (!(addressString.isEmpty())) {
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, addressString);
        }
        try {

            activity.startActivityForResult(intent, requestCode);

        } catch (ActivityNotFoundException ignored) {

        }
    }


    /**
     * With CALL_PHONE granted, this places the call directly with ACTION_CALL, or opens an empty
     * dialer when the number is empty. If that fails because no app handles it or a
     * SecurityException is thrown, it falls back to ACTION_DIAL with the number prefilled. Without
     * the permission it goes straight to that dialer fallback. The listener gets onComplete(null)
     * only when the dialer fallback also throws.
     */
    public static void callNumber(Context context, String phoneNumber, GenericCompletedListener genericCompletedListener) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (TextUtils.isEmpty(phoneNumber)) {
                    context.startActivity(new Intent(Intent.ACTION_DIAL));
                } else {
                    String uri = "tel:" + phoneNumber.trim();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                    context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                try {
                    // Uri.fromParts puts the trimmed number in as the scheme-specific part and
                    // encodes it, whereas the ACTION_CALL path parses a string that was put
                    // together by hand.
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber.trim(), null)));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    if(genericCompletedListener != null) {
                        genericCompletedListener.onComplete(null);
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                try {
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber.trim(), null)));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    if(genericCompletedListener != null) {
                        genericCompletedListener.onComplete(null);
                    }
                }
            }
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber.trim(), null)));
            } catch (Exception e) {
                e.printStackTrace();
                if(genericCompletedListener != null) {
                    genericCompletedListener.onComplete(null);
                }
            }
        }
    }


    /**
     * Finds the contact id with a PhoneLookup query on the item's first number. If nothing
     * matches, it retries with cleanNo, then opens ACTION_EDIT on that contact with the given
     * requestCode. It returns silently when the item has no usable first number or neither lookup
     * finds a contact.
     */
    public static void editContact(Activity activity, Item item, String cleanNo,
                                   int requestCode) {
        DebugLog.debug(Util.TAG, "editContactIntent()    itemIsNull? " + (item.getPhones() == null) + ", " +
                "      TextUtils.isEmpty(item.getPhone().get(0).getNumber()) = " + (item.getPhones() == null || item.getPhones().isEmpty() || TextUtils
                .isEmpty(item.getPhones().get(0).getNumber())) + ",     number = " +
                (item.getPhones() == null || item.getPhones().isEmpty() ? null : item.getPhones().get(0).getNumber()));

        if (item.getPhones() == null || item.getPhones().isEmpty() || TextUtils.isEmpty(item.getPhones().get(0).getNumber())) {
            DebugLog.debug(Util.TAG, "editContactIntent()   item null or empty");
            return;
        }
        DebugLog.debug(Util.TAG, "editContactIntent() 1");

        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(item.getPhones().get(0).getNumber()));
        DebugLog.debug("Edit contact", "Uri = " + uri + ",     cleanNo = " + cleanNo);

        Cursor cursor = activity.getContentResolver().query(uri, new String[]{
                        ContactsContract.PhoneLookup.DISPLAY_NAME,
                        ContactsContract.PhoneLookup._ID},
                null, null, null);
        // Zero means not found; only a positive id leads to the edit screen.
        long id = 0;

        try {
            if (cursor != null && cursor.moveToFirst()) {
                // The _ID column is read as a string and parsed, so a value that is not numeric
                // would throw NumberFormatException.
                id = Long.valueOf(cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID)));
                DebugLog.debug("Edit contact", "Contact id:" + id);
            }
            if (id <= 0) {
                // Retry the lookup with the cleaned number
                uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(cleanNo));

                // The first cursor is closed before the variable is reassigned, because the
                // finally block can only close whichever cursor the variable holds at the end.
                if (cursor != null) {
                    cursor.close();
                }
                cursor = activity.getContentResolver().query(uri, new String[]{
                                ContactsContract.PhoneLookup.DISPLAY_NAME,
                                ContactsContract.PhoneLookup._ID},
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    id = Long.valueOf(cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID)));
                    DebugLog.debug("Edit contact based on clean no", "Contact id:" + id);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The edit intent targets the aggregate contact URI built from the lookup id, not the
        // phone lookup URI.
        if (id > 0) {
            try {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                        id);
                intent.setData(contactUri);
                activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException ignored) {
            }
        } else {
            DebugLog.debug("Edit contact", "Contact not in list");
        }

    }


    /**
     * Adds the package name unencoded as the id query parameter of the Play Store details page.
     */
    public static String getPlayStoreUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /**
     * Opens the system details page for this app's own package, where the user can change
     * permissions. The request code is always 0.
     */
    public static void openAppSettings(Activity act) {
        DebugLog.debug(Util.TAG, "Going to settings");
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + act.getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivityForResult(i, 0);
    }

    /**
     * Returns true when the same eventType was recorded no more than 200 ms ago. The current time
     * is always stored, so a burst of calls keeps extending the window. Example: calls at 1000,
     * 1150 and 1400 ms give false, true, false, because 1400 − 1150 = 250. The first call ever
     * reads the default 0 and is not a duplicate.
     */
    public static boolean isBroadcastDuplicate(Context context, String eventType) {
        boolean isDuplicate = false;
        SharedPreferences prefs = context.getSharedPreferences("calldorado.conf",
                Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long lastEventTime = prefs.getLong(eventType, 0);
        if (now - lastEventTime <= 200) {
            isDuplicate = true;
            DebugLog.debug(Util.TAG, "isBroadcastDuplicate: yes");
        } else {
            DebugLog.debug(Util.TAG, "isBroadcastDuplicate: no");
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(eventType, now);
        // commit writes synchronously, so a call made right after this one already sees the new
        // timestamp.
        editor.commit();

        return isDuplicate;
    }

    /**
     * Looks only in this app's own package for a receiver whose intent filter declares the custom
     * event action; GET_META_DATA does not affect the match.
     */
    public static boolean hasFirebaseReceiver(Context context) {

        Intent testIntent = new Intent();
        testIntent.setAction(IntentUtil.IntentConstants.ACTION_CALLDORADO_FIREBASE);
        testIntent.setPackage(context.getPackageName());

        final PackageManager pm = context.getPackageManager();
        List<ResolveInfo> matches = pm.queryBroadcastReceivers(testIntent,
                PackageManager.GET_META_DATA);
        if (matches.size() > 0) {
            return true;
        }
        DebugLog.debug(Util.TAG, "failed to find a receiver for firebase events");
        return false;

    }


    /**
     * Unlike the other launchers, this has no catch, so an ActivityNotFoundException or a failure
     * from a non-activity context reaches the caller.
     */
    public static void openUrl(Context context, String url) {
        Intent browserintent = new Intent();
        browserintent.setAction(Intent.ACTION_VIEW);
        browserintent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserintent.setData(Uri.parse(url));
        context.startActivity(browserintent);
    }


    /**
     * Sends firebase broadcast only if the app using calldorado as an sdk is listening
     * for the firebase events and firebase events are enabled in the config
     */
    public static void sendFirebaseEvent(Context context, String eventName,
                                         EXTERNAL_BROADCAST_TYPE eventType, String fullText) {
        DebugLog.debug(Util.TAG, "sendFirebaseEventIfPossible()   eventName = " + eventName +
                ",     eventType = " + eventType + ",     fullText = " + fullText);
        try {
            Intent eventIntent = new Intent(IntentConstants.ACTION_CALLDORADO_FIREBASE);
            eventIntent.setPackage(context.getPackageName());
            // Receivers are resolved once, before the check, with flags 0. They are the same set
            // that hasFirebaseReceiver tests.
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(
                    eventIntent, 0);

            // Any exception thrown here, from the config lookup or from sending, is printed and
            // swallowed, so callers never see a failure.
            if (hasFirebaseReceiver(context) &&
                    CalldoradoApplication.getInstance(context)
                            .getSettings()
                            .getConfig()
                            .isFirebaseEnabled()) {

                DebugLog.debug(Util.TAG, "sendFirebaseEventIfPossible()   eventName = " + eventName +
                        ",     eventType = " + eventType + ",     fullText = " + fullText);
                // One intent object is reused: each pass overwrites the extras with the same
                // values and sets a new explicit component, so each broadcast reaches exactly one
                // receiver.
                for (ResolveInfo resolveInfo : receivers) {
                    ComponentName targetComponentName = new ComponentName(
                            resolveInfo.activityInfo.applicationInfo.packageName,
                            resolveInfo.activityInfo.name);

                    eventIntent.putExtra(IntentConstants.EXTERNAL_BROADCAST_EVENT_NAME, eventName);
                    // The type goes out as the enum constant's name, "firebase" or "crashlytics".
                    eventIntent.putExtra(IntentConstants.EXTERNAL_BROADCAST_EVENT_TYPE,
                            eventType.toString());
                    eventIntent.putExtra(IntentConstants.EXTERNAL_BROADCAST_FULL_TEXT, fullText);
                    eventIntent.setComponent(targetComponentName);
                    context.sendBroadcast(eventIntent);
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chooser with no title so the user picks the target app; a failure to launch is
     * printed and ignored.
     */
    public static void shareText(Context context, String subject, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        try {
            context.startActivity(Intent.createChooser(shareIntent, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receivers get these constant names as strings, so renaming a constant changes the value they
     * see.
     */
    public enum EXTERNAL_BROADCAST_TYPE {
        firebase, crashlytics
    }

    /**
     * The action must match the intent filter declared by the host app's receiver, and the extra
     * keys must match what that receiver reads; otherwise events are skipped or arrive empty.
     */
    public static class IntentConstants {

        public static final String ACTION_CALLDORADO_FIREBASE =
                "custom_firebase_event";
        public static final String EXTERNAL_BROADCAST_EVENT_TYPE = "eventType";
        public static final String EXTERNAL_BROADCAST_EVENT_NAME = "eventName";
        public static final String EXTERNAL_BROADCAST_FULL_TEXT = "fullText";
    }
}
