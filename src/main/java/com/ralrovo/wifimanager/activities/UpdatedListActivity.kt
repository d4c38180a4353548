/*
 * Lists installed apps in one of three modes chosen by the "_data" intent extra: user-installed
 * apps, updated system apps, or the packages named in a "_key_notification" string-list extra.
 * Each mode starts an AsyncTask that reads icon, label, APK size, first install time and, in two
 * modes, version from PackageManager on a background thread, appending AppDetail objects to a list
 * owned by the activity and keeping it sorted by name. Its onPostExecute wraps that list in a new
 * UpdateListAdapter and attaches it to the RecyclerView. A search field filters through the
 * adapter, and emptying it reloads the current mode. onResume and onActivityResult use
 * AppSharedPreferences flags to move to other screens or reload after an uninstall.
 */
package com.ralrovo.wifimanager.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.AsyncTask
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrovo.wifimanager.R
import com.ralrovo.wifimanager.adapter.UpdateListAdapter
import com.ralrovo.wifimanager.model.AppDetail
import com.ralrovo.wifimanager.utils.AppSharedPreferences

import engine.app.adshandler.AHandler

import java.io.File
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date

import kotlin.math.log10
import kotlin.math.pow

/**
 * BaseActivity supplies the layout through getLayoutID and calls initialize for setup. The mode
 * string in value is read once in initialize and then steers loading, titles, search reloads and
 * resume behaviour.
 */
class UpdatedListActivity : BaseActivity() {

    /**
     * Empty-state label; it is hidden again whenever the search text is cleared.
     */
    @kotlin.jvm.JvmField
    var noApps: TextView? = null
    /**
     * Its adapter is replaced, not updated, each time a loader finishes.
     */
    @kotlin.jvm.JvmField
    var recyclerView: RecyclerView? = null
    private var progress: ProgressDialog? = null
    /**
     * Package names for the checked-apps loader, taken from the intent extra or from
     * preference.updateApps. LoadCheckedApplications reads it with !!, so it must be non-null
     * before that task runs.
     */
    private var data: ArrayList<String>? = null
    private var preference: AppSharedPreferences? = null
    /**
     * Compared case-insensitively against "Downloaded_Apps", "System_Apps", "_key_notification"
     * and "Update_Found". If the extra is absent it is null, and every `?.equals(...) == true`
     * test is false, so no loader starts.
     */
    private var value: String? = ""
    /**
     * Filled by LoadApplications on its background thread and handed to the adapter as the same
     * list object. It must be a list, not null, before the task executes, because the task appends
     * with !!.
     */
    private var installedApps: MutableList<AppDetail>? = null
    private var appListViewAdapter: UpdateListAdapter? = null
    /**
     * Same role as installedApps, but filled by LoadSystemApplications.
     */
    private var systemApps: MutableList<AppDetail>? = null
    private var searchApp: EditText? = null
    private var toolbar: Toolbar? = null

    /**
     * Target list of LoadCheckedApplications. It is replaced with a fresh list before each load
     * and on every resume, so entries from an earlier load do not pile up.
     */
    private var installedAppChecked: MutableList<AppDetail>? = null

    override fun getLayoutID() = R.layout.activity_update_list

    /**
     * Sets up the toolbar, list and banner, then starts the loader for the mode in value and wires
     * the search field.
     */
    @SuppressLint("WrongConstant")
    override fun initialize() {
        toolbar = findViewById(R.id.mtoolbar)
        setSupportActionBar(toolbar)
        toolbar?.setTitleTextColor(Color.WHITE)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        preference = AppSharedPreferences(this)
        searchApp = findViewById(R.id.searchdownloadedapp)
        recyclerView = findViewById(R.id.recycleView)
        val mLayoutManager = LinearLayoutManager(this)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.itemAnimator = DefaultItemAnimator()
        noApps = findViewById(R.id.no_apps)
        // Mode selector for the whole screen; it is printed to stdout for tracing.
        value = intent.getStringExtra("_data")
        println("here is the value $value")
        val adsBanner = findViewById<View>(R.id.adsBanner) as LinearLayout
        // The view returned by getBanner for the "UpdateList" key is placed into the adsBanner
        // container.
        adsBanner.addView(getBanner("UpdateList"))
        // equals with ignoreCase true, so "downloaded_apps" also selects this branch.
        if (value?.equals("Downloaded_Apps", true) == true) {
            setTitle(resources.getString(R.string.downloadedApp))
            supportActionBar!!.setTitle(applicationContext.resources.getString(R.string.downloadedApp))
            // The list is created before execute because the background thread appends to it
            // directly.
            installedApps = ArrayList()
            LoadApplications(this).execute()
        } else if (value?.equals("System_Apps", true) == true) {
            setTitle(resources.getString(R.string.systemApp))

            supportActionBar!!.setTitle(applicationContext.resources.getString(R.string.systemApp))
            systemApps = ArrayList()
            LoadSystemApplications(this).execute()
        } else if (value?.equals("_key_notification", true) == true) {
            AHandler.getInstance().v2CallOnBGLaunch(this)
            installedAppChecked = ArrayList()
            println("here is one _key_notification")
            data = ArrayList()
            // This replaces the list created just above. The notification extra must be present,
            // because data!! in the title line throws if getSerializableExtra returns null.
            data = intent.getSerializableExtra("_key_notification") as ArrayList<String>?

            supportActionBar!!.title = applicationContext.resources.getString(R.string.pendingUpdate) + "(" + data!!.size + ")"
            toolbar?.setTitleTextColor(Color.WHITE)
            // The title shows the package count, so three names in the extra give the
            // pendingUpdate text followed by "(3)".
            LoadCheckedApplications(this).execute()
        }

        // Only afterTextChanged does work. Both the user typing and the setText("") in
        // onBackPressed reach it.
        searchApp?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // An empty query reloads the whole list for the mode instead of filtering with
                    // an empty string. Each loader appends, so the existing list is cleared or
                    // replaced first.
                    if (searchApp?.text.toString().isEmpty()) {
                        if (value?.equals("Downloaded_Apps", true) == true) {
                            // A fresh list replaces the one the current adapter still shows. The
                            // loader then fills it and attaches a new adapter.
                            installedApps = ArrayList()
                            LoadApplications(this@UpdatedListActivity).execute()
                        } else if (value?.equals("System_Apps", true) == true) {
                            systemApps = ArrayList()
                            LoadSystemApplications(this@UpdatedListActivity).execute()
                        } else if (value?.equals("Update_Found", true) == true) {
                            installedAppChecked = ArrayList()
                            data = preference!!.updateApps
                            if (data != null && data!!.size > 0) {
                                preference!!.setScanPromp(false)
                                LoadCheckedApplications(this@UpdatedListActivity).execute()
                            }
                        } else if (value?.equals("_key_notification", true) == true) {
                            installedAppChecked = ArrayList()
                            LoadCheckedApplications(this@UpdatedListActivity).execute()
                        }

                        // The list view is shown again and the empty-state label hidden, whatever
                        // the mode.
                        recyclerView?.visibility = View.VISIBLE
                        noApps?.visibility = View.GONE
                    } else {
                        try {
                            // Non-empty text goes to the adapter's Filter. Before any loader has
                            // finished the adapter is null, and the resulting exception is logged
                            // by the catch.
                            appListViewAdapter!!.filter.filter(s.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Inflates main_search; returning true makes the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_search, menu)
        return true
    }

    /**
     * Home runs the same back logic as the hardware key, so an open search closes before the
     * activity does. The search item shows the field, opens the keyboard and focuses it. Both
     * cases then fall through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_search -> {
                searchApp!!.visibility = View.VISIBLE
                showKeyBoard()
                searchApp!!.requestFocus()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called from onActivityResult after an uninstall. It repeats the mode-specific load from
     * initialize with fresh lists, so the removed package is no longer listed. The notification
     * mode re-reads the original intent extra.
     */
    private fun onUnInstallSuccess() {
        if (value?.equals("Downloaded_Apps", true) == true) {
            if (supportActionBar != null) supportActionBar!!.title = applicationContext.resources.getString(
                R.string.downloadedApp
            )
            installedApps = ArrayList()
            LoadApplications(this).execute()
        } else if (value?.equals("System_Apps", true) == true) {
            if (supportActionBar != null) supportActionBar!!.title = applicationContext.resources.getString(R.string.systemApp)
            systemApps = ArrayList()
            LoadSystemApplications(this).execute()
        } else if (value?.equals("_key_notification", true) == true) {
            AHandler.getInstance().v2CallOnBGLaunch(this)
            installedAppChecked = ArrayList()
            println("here is one _key_notification")
            data = ArrayList()
            data = intent.getSerializableExtra("_key_notification") as ArrayList<String>?
            if (supportActionBar != null) supportActionBar!!.title = applicationContext.resources.getString(R.string.pendingUpdate) + "(" + data!!.size + ")"
            toolbar!!.setTitleTextColor(Color.WHITE)
            LoadCheckedApplications(this).execute()
        }
    }

    /**
     * installedAppChecked is reset on every resume. Only the "Update_Found" mode navigates from
     * here, and the check at the end runs for every mode.
     */
    override fun onResume() {
        super.onResume()
        installedAppChecked = ArrayList()
        if (value?.equals("Update_Found", true) == true) {
            // In this mode the toolbar is hidden, although the title is still set.
            toolbar!!.visibility = View.GONE
            if (supportActionBar != null) supportActionBar!!.title = applicationContext.resources
                .getString(R.string.pendingUpdate)
            toolbar!!.setTitleTextColor(Color.WHITE)
            println("here is one two Update_Found")
            data = preference!!.updateApps
            val varies_apps = preference!!.getVariesApps()
            // With the key-checked flag set: if there are pending updates or varying apps,
            // scan-prompt is set and FixTentativeActivity opens. Otherwise ScanPromptActivity
            // opens only when the scan-prompt flag is still false.
            if (preference!!.isKeyChecked()) {
                // && binds tighter than ||, so this reads as (data non-empty) or (varies_apps
                // non-empty).
                if (data != null && data!!.size > 0 || varies_apps != null && varies_apps.size > 0) {
                    // Setting this flag means the check at the end of onResume finishes this
                    // activity right after FixTentativeActivity is started, and clears the flag
                    // again.
                    preference!!.setScanPromp(true)
                    val intent_new = Intent(
                        this, FixTentativeActivity::class.java
                    )
                    intent_new.putExtra("_data", "Update_Found")
                    startActivity(intent_new)
                } else {
                    if (!preference!!.getScanPromp()) {
                        val _intent = Intent(
                            this,
                            ScanPromptActivity::class.java
                        )
                        startActivity(_intent)
                    }
                }
            } else {
                println(
                    "UpdatedListActivity.onResume " + preference!!.getScanPromp() + " " + preference!!.getBackPress()
                )
                // Without the key-checked flag there are three outcomes in order: no scan prompt
                // yet opens ScanPromptActivity, no back press yet opens FixTentativeActivity, and
                // otherwise both flags are reset and this screen closes.
                if (!preference!!.getScanPromp()) {
                    val _intent = Intent(
                        this,
                        ScanPromptActivity::class.java
                    )
                    startActivity(_intent)
                } else if (!preference!!.getBackPress()) {
                    val intent_new = Intent(
                        this,
                        FixTentativeActivity::class.java
                    )
                    intent_new.putExtra("_data", "Update_Found")
                    startActivity(intent_new)
                } else {
                    // Both flags are cleared so the next visit starts again from the scan prompt.
                    preference!!.setBackPress(false)
                    preference!!.setScanPromp(false)
                    finish()
                }
            }
        }


        // Whenever the scan-prompt flag is set on resume, this activity finishes and the flag is
        // cleared, so only one resume acts on it.
        if (preference!!.getScanPromp()) {
            this@UpdatedListActivity.finish()
            preference!!.setScanPromp(false)
        }
    }

    /**
     * The first back press closes an open or non-empty search. Clearing the text fires
     * afterTextChanged with an empty string, which reloads the full list. Only a press with search
     * hidden and empty leaves the screen.
     */
    override fun onBackPressed() {
        if (searchApp!!.text.isNotEmpty() || searchApp!!.visibility == View.VISIBLE) {
            searchApp!!.setText("")
            searchApp!!.visibility = View.GONE
            hideKeyboard(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A reload happens only for request code 74 with RESULT_OK and a returned intent carrying the
     * "isUninstalled" extra. Any other result changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 74 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("isUninstalled")) {
                onUnInstallSuccess()
            }
        }
    }
    /**
     * The dialog is dismissed only if the progress field was set.
     */
    override fun onDestroy() {
        if (progress != null) progress!!.dismiss()
        super.onDestroy()
    }

    /**
     * Builds an AppDetail for each package name in the activity's data list. The activity is held
     * through a WeakReference, and each callback returns early once it has been collected.
     */
    internal class LoadCheckedApplications(activity: UpdatedListActivity) :
        AsyncTask<Void?, Void?, Void?>() {
        private val checkedApps: MutableList<AppDetail>? = activity.installedAppChecked
        private var progressDialog: ProgressDialog? = null
        private val mActivityWeakReference: WeakReference<UpdatedListActivity> =
            WeakReference(activity)

        override fun doInBackground(vararg voids: Void?): Void? {
            val activity: UpdatedListActivity = mActivityWeakReference.get() ?: return null
            val packageManager = activity.packageManager ?: return null
            var appInfo: AppDetail?
            var pInfo: PackageInfo
            // A NameNotFoundException, for example for a package no longer installed, skips only
            // that entry. The loop continues with the rest.
            for (i in 0 until activity.data!!.size) {
                appInfo = AppDetail()
                try {
                    // getApplicationInfo is looked up again for the icon, the label and the APK
                    // path. Each call can throw for a missing package.
                    appInfo.setImage(
                        packageManager.getApplicationIcon(
                            packageManager.getApplicationInfo(
                                activity.data!![i],
                                PackageManager.GET_META_DATA
                            )
                        )
                    )
                    appInfo.setAppName(
                        packageManager.getApplicationLabel(
                            packageManager.getApplicationInfo(
                                activity.data!![i],
                                PackageManager.GET_META_DATA
                            )
                        ).toString()
                    )
                    // Formats as day/month/year, with two-digit day and month and a four-digit
                    // year.
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    // File.length returns 0 for a missing or unreadable path, which getFileSize
                    // renders as "0 B".
                    val size: Long = File(
                        packageManager.getApplicationInfo(activity.data!![i], 0).publicSourceDir
                    ).length()
                    appInfo.setApklength(size)
                    appInfo.setAppSize(getFileSize(size))
                    appInfo.setPkgName(activity.data!![i])
                    pInfo = packageManager.getPackageInfo(activity.data!![i], 0)
                    // firstInstallTime is in epoch milliseconds, which is what Date expects.
                    appInfo.actualdate = pInfo.firstInstallTime
                    val dateString = sdf.format(Date(appInfo.actualdate))
                    appInfo.setInstallDate(dateString)
                    val versionName = pInfo.versionName
                    println("this is version name $versionName")
                    appInfo.setVersion(versionName)
                    // The list is re-sorted after every add, so it stays ordered by app name
                    // ignoring case, with "alpha" before "Beta".
                    checkedApps!!.add(appInfo)
                    Collections.sort(
                        checkedApps!!
                    ) { s1, s2 ->
                        s1.getAppName().toString()
                            .compareTo(s2.getAppName().toString(), ignoreCase = true)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }

            return null
        }

        /**
         * Runs on the main thread before the background work. The dialog is shown only while the
         * activity is still referenced, and a failure to show it is just logged.
         */
        override fun onPreExecute() {
            if (mActivityWeakReference.get() != null) {
                try {
                    progressDialog = ProgressDialog.show(
                        mActivityWeakReference.get(),
                        null,
                        "Please Wait..."
                    )
                    mActivityWeakReference.get()?.progress = progressDialog

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            super.onPreExecute()
        }

        override fun onProgressUpdate(vararg values: Void?) {
            super.onProgressUpdate(*values)
        }

        override fun onCancelled() {
            super.onCancelled()
        }

        /**
         * Runs on the main thread. It builds a new adapter over the filled list, replaces the
         * RecyclerView's adapter and dismisses the dialog. If the activity is gone, nothing is
         * shown and this task's dialog is not dismissed.
         */
        protected override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            val activity: UpdatedListActivity = mActivityWeakReference.get() ?: return
            activity.appListViewAdapter = UpdateListAdapter(
                activity,
                checkedApps,
                activity.value
            )
            activity.recyclerView!!.adapter = activity.appListViewAdapter
            activity.appListViewAdapter!!.notifyDataSetChanged()
            if (progressDialog != null) {

                try {
                    progressDialog!!.dismiss()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Lists every installed application and keeps only those with neither FLAG_SYSTEM nor
     * FLAG_UPDATED_SYSTEM_APP, appending them to installedApps in name order.
     */
    internal class LoadApplications(activity: UpdatedListActivity) :
        AsyncTask<Void?, Void?, Void?>() {
        private var progressDialog: ProgressDialog? = null
        private val mActivityWeakReference: WeakReference<UpdatedListActivity> =
            WeakReference(activity)

        override fun doInBackground(vararg voids: Void?): Void? {
            val activity: UpdatedListActivity = mActivityWeakReference.get() ?: return null
            val packageManager = activity.packageManager ?: return null
            // Flags 0 asks for no extra metadata, because only the packageName, label and flags
            // are read here.
            val installedApplications: MutableList<ApplicationInfo> =
                packageManager.getInstalledApplications(
                    0
                )
            for (i in installedApplications.indices) {
                val p = installedApplications[i]
                // Only apps that are neither system apps nor updated system apps
                if (p.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0 && p.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                    val appInfo = AppDetail()
                    try {
                        appInfo.setImage(packageManager.getApplicationIcon(p.packageName))
                        appInfo.setAppName(packageManager.getApplicationLabel(p))
                        val sdf = SimpleDateFormat("dd/MM/yyyy")
                        val size: Long = File(
                            packageManager.getApplicationInfo(p.packageName, 0).publicSourceDir
                        ).length()
                        appInfo.setApklength(size)
                        appInfo.setAppSize(getFileSize(size))
                        appInfo.setPkgName(p.packageName)
                        val pInfo = packageManager.getPackageInfo(p.packageName, 0)
                        appInfo.actualdate = pInfo.firstInstallTime
                        val dateString = sdf.format(Date(appInfo.actualdate))
                        appInfo.setInstallDate(dateString)
                        val versionName = pInfo.versionName
                        println("this is version name $versionName")
                        appInfo.setVersion(versionName)
                        // The adapter sees this list only after onPostExecute, so appending from
                        // the background thread happens before it is displayed.
                        activity.installedApps!!.add(appInfo)
                        appInfo.let {
                            Collections.sort(
                                activity.installedApps!!
                            ) { s1, s2 ->
                                s1.getAppName().toString()
                                    .compareTo(s2.getAppName().toString(), ignoreCase = true)
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

        /**
         * Unlike the other two loaders, super is called before the dialog is shown.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            if (mActivityWeakReference.get() != null) {
                try {
                    progressDialog = ProgressDialog.show(
                        mActivityWeakReference.get(),
                        null,
                        "Please Wait..."
                    )
                    mActivityWeakReference.get()?.progress = progressDialog

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onCancelled() {
            super.onCancelled()
        }

        /**
         * A fresh adapter is attached, so no notifyDataSetChanged call is made. The superclass is
         * called last here.
         */
        protected override fun onPostExecute(result: Void?) {
            val activity = mActivityWeakReference.get() ?: return
            activity.appListViewAdapter = UpdateListAdapter(
                activity, activity.installedApps, activity.value
            )
            activity.recyclerView!!.adapter = activity.appListViewAdapter
            if (progressDialog != null) {

                try {
                    progressDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            super.onPostExecute(result)
        }
    }

    /**
     * Keeps only applications with FLAG_UPDATED_SYSTEM_APP set and appends them to systemApps in
     * name order. Unlike the other loaders, it does not set a version on the entries.
     */
    internal class LoadSystemApplications(activity: UpdatedListActivity) :
        AsyncTask<Void?, Void?, Void?>() {
        private var progressDialog: ProgressDialog? = null
        private val mActivityWeakReference: WeakReference<UpdatedListActivity> =
            WeakReference(activity)

        override fun doInBackground(vararg params: Void?): Void? {
            val activity: UpdatedListActivity = mActivityWeakReference.get() ?: return null
            val packageManager = activity.packageManager ?: return null
            val installedApplications: MutableList<ApplicationInfo> =
                packageManager.getInstalledApplications(
                    0
                )
            for (i in installedApplications.indices) {
                val packageInfo = installedApplications[i]
                // Only system apps that have been updated
                if (packageInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0) {
                    val appDetail = AppDetail()
                    try {
                        appDetail.setImage(packageManager.getApplicationIcon(packageInfo.packageName))
                        appDetail.setAppName(packageManager.getApplicationLabel(packageInfo))
                        appDetail.setPkgName(packageInfo.packageName)
                        val sdf = SimpleDateFormat("dd/MM/yyyy")
                        val size: Long = File(
                            packageManager.getApplicationInfo(packageInfo.packageName, 0).publicSourceDir
                        ).length()
                        appDetail.setApklength(size)
                        appDetail.setAppSize(getFileSize(size))
                        val pInfo = packageManager.getPackageInfo(packageInfo.packageName, 0)
                        appDetail.actualdate = pInfo.firstInstallTime
                        // Same day/month/year format as the other loaders, applied to the first
                        // install time.
                        appDetail.setInstallDate(sdf.format(Date(appDetail.actualdate)))
                        activity.systemApps!!.add(appDetail)
                        appDetail.let {
                            Collections.sort(
                                activity.systemApps!!
                            ) { s1, s2 ->
                                s1.getAppName().toString()
                                    .compareTo(s2.getAppName().toString(), ignoreCase = true)
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

        override fun onPreExecute() {
            if (mActivityWeakReference.get() != null) {
                try {
                    progressDialog = ProgressDialog.show(
                        mActivityWeakReference.get(),
                        null,
                        "Please Wait..."
                    )
                    mActivityWeakReference.get()?.progress = progressDialog

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            super.onPreExecute()
        }

        override fun onProgressUpdate(vararg values: Void?) {
            super.onProgressUpdate(*values)
        }

        override fun onCancelled() {
            super.onCancelled()
        }

        /**
         * Same hand-off as the other loaders: a new adapter over systemApps replaces the current
         * one, and then the dialog is dismissed.
         */
        protected override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            val activity = mActivityWeakReference.get() ?: return
            activity.appListViewAdapter = UpdateListAdapter(
                activity, activity.systemApps, activity.value
            )
            activity.recyclerView!!.adapter = activity.appListViewAdapter
            if (progressDialog != null) {

                try {
                    progressDialog!!.dismiss()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * Picks the unit from floor(log base 1024 of size) and scales to one optional decimal with
         * grouping. For 500 the index is 0, giving "500 B". For 1536 it is 3.186 / 3.010, about
         * 1.06, which truncates to 1, so 1536 / 1024 gives "1.5 KB". Zero or negative sizes return
         * "0 B" before the logarithm, which would otherwise be undefined.
         */
        fun getFileSize(size: Long): String {
            if (size <= 0) return "0 B"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            return DecimalFormat("#,##0.#").format(
                size / 1024.0.pow(digitGroups.toDouble())
            ) + " " + units[digitGroups]
        }
    }
}
