/*
 * Checks installed non-system apps against a server for newer versions and stores the outcome for
 * other screens. initialize fills two parallel lists, package names and version names at matching
 * indexes. It sends the package names through AppApiController and waits for the UpdateResponse
 * callbacks on this activity. Either callback sets the scan-prompt flag and finishes the screen;
 * on success, the apps needing an update and those reported as varying are saved first. On
 * destroy, a toast reports a missing network connection.
 */
package com.ralrovo.wifimanager.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;
import com.ralrovo.wifimanager.versionservice.controller.AppApiController;
import com.ralrovo.wifimanager.versionservice.controller.UpdateResponse;
import com.ralrovo.wifimanager.versionservice.response.AppDetailsResponse;

import engine.app.serviceprovider.Utils;

import java.util.ArrayList;
import java.util.List;

public class ScanPromptActivity extends BaseActivity implements UpdateResponse {

    private ImageView appIcon;
    private TextView appName,updateSize,totalSize;
    /**
     * Parallel to verArr: pkgArr[i] and verArr[i] always describe the same installed package,
     * which onResponseObtained relies on when it looks up a version by package index.
     */
    private ArrayList<String> pkgArr;
    private ArrayList<String> verArr;
    private PackageManager packageManager;
    private AppSharedPreferences preference;


    @Override
    public int getLayoutID() {
        return R.layout.activity_scanprompt;
    }

    @Override
    public void initialize() {
        appIcon=(ImageView)findViewById(R.id.appIcon);
        appName=(TextView)findViewById(R.id.appName);
        updateSize=(TextView)findViewById(R.id.updateSize);
        totalSize=(TextView)findViewById(R.id.totalSize);

        packageManager=getPackageManager();
        preference=new AppSharedPreferences(this);

        // Must run before the request, because it fills pkgArr, which is sent, and verArr, which
        // the response handler compares against.
        getInstalledApps();/*calling the method to retrieve the app package names and versions*/
        new AppApiController(this, this, AppApiController.REQUEST_CHECK_UPDATE).checkUpdateRequest(pkgArr);

        LinearLayout adsLayout=findViewById(R.id.adsLayout);
        adsLayout.addView(getNativeMedium("ScanPrompt"));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }




    /**
     * The server's latest versions: a different version is an update, "Varies with device" a
     * tentative one. The lists are stored for the fix/tentative tabs, and the update list, on
     * resuming, opens them.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onResponseObtained(Object obj, int type, boolean isFromCache) {
        // Example: installed "2.1" with server "2.3" goes to updates, and equal versions go to
        // neither list. A package not in pkgArr, or a null version on either side, is skipped. obj
        // must be a list of AppDetailsResponse, since it is cast.
        ArrayList<String> updates = new ArrayList<>();
        ArrayList<String> varies = new ArrayList<>();
        for (AppDetailsResponse app : (List<AppDetailsResponse>) obj) {
            int index = pkgArr.indexOf(app.package_name);
            if (index < 0 || app.version == null) continue;
            if (app.version.equals("Varies with device")) {
                varies.add(app.package_name);
            } else if (verArr.get(index) != null && !verArr.get(index).equals(app.version)) {
                updates.add(app.package_name);
            }
        }
        preference.setUpdateApps(updates);
        preference.setVariesApps(varies);
        preference.setScanPromp(true);
        finish();
    }

    @Override
    public void onErrorObtained(String message, int type) {
        preference.setScanPromp(true);
        finish();
    }

    public ArrayList<ApplicationInfo> getInstalledApps() {
        ArrayList<ApplicationInfo> res = new ArrayList<ApplicationInfo>();
        List<PackageInfo> packs = packageManager.getInstalledPackages(0);
        verArr = new ArrayList<String>();
        pkgArr = new ArrayList<String>();

        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            if (!isSystemPackage(p)) {
                String appVerName = p.versionName;
                String appPkgName = p.packageName;
                pkgArr.add(appPkgName);
                verArr.add(appVerName);

                ApplicationInfo newInfo = new ApplicationInfo();
                res.add(newInfo);
            }
        }

        return res;
    }

    /**
     * Tests the FLAG_SYSTEM bit, so preinstalled system apps are left out of both lists and never
     * sent to the server.
     */
    public boolean isSystemPackage(PackageInfo pkgInfo) {
        return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) ? true : false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs on every destroy, whether the check succeeded or failed, and shows the toast only
        // when no network is connected at that moment.
        if(!Utils.isNetworkConnected(this))
            Toast.makeText(this, getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
