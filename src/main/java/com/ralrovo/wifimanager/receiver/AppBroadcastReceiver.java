/*
 * Keeps two package-name lists stored in AppSharedPreferences in step with package broadcasts.
 * When a package is being replaced or removed, its name is dropped from the update list and the
 * varies list, and each list is written back. Both branches run the same two passes. The replacing
 * check comes first, so a removal that is part of a replacement takes the first branch. Any other
 * broadcast writes nothing.
 */
package com.ralrovo.wifimanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralrovo.wifimanager.utils.AppSharedPreferences;

import java.util.ArrayList;

public class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set from the intent data on each broadcast and compared against by every loop below.
     */
    String packageName;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String datastr = intent.getDataString();
        // Package broadcasts carry data of the form package:<name>, so index 1 after the split is
        // the name; for example, package:com.example.app gives com.example.app.
        String[] packageNames = datastr.split(":");
        AppSharedPreferences prefen = new AppSharedPreferences(context);
        ArrayList<String> updateList = prefen.getUpdateApps();
        ArrayList<String> variesList = prefen.getVariesApps();
        packageName = packageNames[1];

        Bundle extras = intent.getExtras();
        // EXTRA_REPLACING is true when the package is part of an update, so an update drops the
        // entry just as an uninstall does.
        if (extras.containsKey(Intent.EXTRA_REPLACING) && extras.getBoolean(Intent.EXTRA_REPLACING)) {
            System.out.println("BootReceiver.onReceive " + packageName);

            System.out.println("11298 checking size " + updateList.size());
            for (int i = 0; i < updateList.size(); i++) {
                // Only the first match is removed, and the break ends the loop right after the
                // list shrinks, so no index is read from the changed list.
                if (updateList.get(i).equals(packageName)) {
                    updateList.remove(packageName);
                    System.out.println("DownLoadAppDetails.onActivityResult 0");
                    break;
                } else {
                    System.out.println("DownLoadAppDetails.onActivityResult 1");
                }
            }
            System.out.println("11298 checking size again " + updateList.size());
            // Written back even when nothing matched, which stores the list unchanged.
            prefen.setUpdateApps(updateList);

            for (int i = 0; i < variesList.size(); i++) {
                if (variesList.get(i).equals(packageName)) {
                    variesList.remove(packageName);
                    System.out.println("DownLoadAppDetails.onActivityResult variesList 0");
                    break;
                } else {
                    System.out.println("DownLoadAppDetails.onActivityResult variesList 1");
                }
            }
            System.out.println("11298 checking size again variesList " + updateList.size());
            prefen.setVariesApps(variesList);
        } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
            System.out.println("11298 checking size " + updateList.size());
            for (int i = 0; i < updateList.size(); i++) {
                if (updateList.get(i).equals(packageName)) {
                    updateList.remove(packageName);
                    System.out.println("DownLoadAppDetails.onActivityResult 0");
                    break;
                } else {
                    System.out.println("DownLoadAppDetails.onActivityResult 1");
                }
            }
            System.out.println("11298 checking size again " + updateList.size());
            prefen.setUpdateApps(updateList);

            for (int i = 0; i < variesList.size(); i++) {
                if (variesList.get(i).equals(packageName)) {
                    variesList.remove(packageName);
                    System.out.println("DownLoadAppDetails.onActivityResult variesList 0");
                    break;
                } else {
                    System.out.println("DownLoadAppDetails.onActivityResult variesList 1");
                }
            }
            System.out.println("11298 checking size again variesList " + variesList.size());
            prefen.setVariesApps(variesList);
        }
    }
}
