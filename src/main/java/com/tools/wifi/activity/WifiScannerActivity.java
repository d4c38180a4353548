/*
 * Scans the phone's Wi-Fi subnet for reachable hosts and lists each one with its IP address, MAC
 * address and a display name. The scan starts on open and on each refresh press. A background
 * NetworkSniffTask first adds this phone's own entry, then probes the 255 addresses from .0 to
 * .254 of the local subnet. For each host that answers, it resolves a MAC from the kernel
 * neighbour table, stores the entry in MyDataBase and publishes it to the UI thread, which appends
 * it to wifScanList. The shared list is only changed on the UI thread and is shown by
 * ScannerAdapter. Names the user saved in the database replace the default IP or model name
 * through savedName.
 */
package com.tools.wifi.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.wifi.R;
import com.tools.wifi.adapter.ScannerAdapter;
import com.tools.wifi.database.MyDataBase;
import com.tools.wifi.model.WifiScan;
import com.tools.wifi.utils.AppUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter built in onCreate holds the same wifScanList instance, so changing that list and
 * then calling notifyDataSetChanged is how rows reach the screen.
 */
public class WifiScannerActivity extends BaseActivity {

    private TextView tv_connect_wifi,tv_count,scan_progress;
    private ProgressBar progress_circular;
    private ArrayList<WifiScan> wifScanList;
    private RecyclerView recyclerView;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to recognise this
     * activity's own storage request.
     */
    public int STORAGE_REQUEST_CODE = 100;
    private MyDataBase myDataBase;
    /** The sweep running now; a refresh cancels it before the new one starts. */
    private NetworkSniffTask sniffTask;
    /**
     * DeviceDetailsActivity sends "refresh-adapter" when the user saves a device name; the rows
     * shown take the saved names.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The database is read once per broadcast, not once per row.
            List<WifiScan> saved = myDataBase.getAllWifiScanItem();
            for (WifiScan scan : wifScanList) {
                // The current name is the fallback, so a row with no differing saved name keeps
                // what it shows.
                scan.setDevice(savedName(saved, scan.getAddress(), scan.getDevice()));
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifiscanner);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The list must exist before the adapter is built and before scanNetwork runs, because
        // onPreExecute clears it and adds to it.
        wifScanList=new ArrayList<>();
        tv_connect_wifi = findViewById(R.id.tv_connect_wifi);

        scan_progress=findViewById(R.id.scan_progress);
        tv_count=findViewById(R.id.tv_count);
        progress_circular=findViewById(R.id.progress_circular);
        recyclerView=findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(WifiScannerActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The database must exist before scanNetwork, since getMyDevice and the sweep both read
        // and insert through it.
        myDataBase=new MyDataBase(WifiScannerActivity.this);
        recyclerView.setAdapter(new ScannerAdapter(WifiScannerActivity.this, wifScanList));
        scanNetwork();

        // Each press starts a new task; a sweep still running is cancelled first.
        findViewById(R.id.ivRefresh).setOnClickListener(v -> scanNetwork());

        LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsBanner);
        adsContainer.addView(getBanner("Wifi_scanner_page_"));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refresh-adapter"));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * The name saved for this address, when it differs from the address itself (the name a sweep
     * stores), else the given name. A scan thus keeps the names the user gave.
     */
    private static String savedName(List<WifiScan> saved, String address, String name) {
        for (WifiScan scan : saved) {
            if (address != null && address.equals(scan.getAddress())
                    && scan.getDevice() != null && !scan.getDevice().equals(address)) {
                return scan.getDevice();
            }
        }
        return name;
    }

    private void getPermission() {
        // A scan starts here only if storage read access is already granted; otherwise it waits
        // for the result callback.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
        } else {
            scanNetwork();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_REQUEST_CODE) {
            // Only the first result, the read permission, decides. Enable asks again, which leads
            // back into this callback, and Not now closes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanNetwork();
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(getResources().getString(R.string.requried_permission));
                dialog.setMessage(getResources().getString(R.string.allow_permission_text))
                        .setPositiveButton(getResources().getString(R.string.enable), (dialog1, which) -> ActivityCompat.requestPermissions(WifiScannerActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE))
                        .setNegativeButton(getResources().getString(R.string.not_now), (dialog12, which) -> {
                            dialog12.cancel();
                            finish();
                        });
                AlertDialog alert11 = dialog.create();
                alert11.show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void scanNetwork() {
        WifiManager wifii= (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifii!=null) {
            WifiInfo wifiInfo = wifii.getConnectionInfo();
            // Requiring at least two characters lets getMyDevice strip the quotes around the SSID
            // without going out of bounds.
            if (wifiInfo!=null&&wifiInfo.getSSID()!=null&&wifiInfo.getSSID().length()>=2) {
                tv_connect_wifi.setVisibility(View.VISIBLE);
                tv_count.setVisibility(View.VISIBLE);
                progress_circular.setVisibility(View.VISIBLE);
                // cancel(true) interrupts the old sweep. Its loop and onProgressUpdate both check
                // isCancelled, so rows from the old sweep are not added to the list that the new
                // sweep clears.
                if (sniffTask != null) sniffTask.cancel(true);
                sniffTask = new NetworkSniffTask(WifiScannerActivity.this);
                sniffTask.execute();
            } else {
                // When there is no usable connection, no task is started and the status text asks
                // the user to check Wi-Fi.
                tv_connect_wifi.setVisibility(View.GONE);
                tv_count.setVisibility(View.GONE);
                progress_circular.setVisibility(View.GONE);
                scan_progress.setText(getResources().getString(R.string.please_check_your_wifi_connection));
            }
        }
    }

    private static String getDeviceIpFromArp(String pDevIp) {
        BufferedReader brd = null;
        try {
            // Each line of this table holds IP address, HW type, flags, HW address, mask and
            // device, separated by runs of spaces. The header line never equals an IP address.
            brd = new BufferedReader(new FileReader("/proc/net/arp"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (brd == null) {
            // If the table can't be opened, the lookup falls back to the `ip neigh` output.
            return getARPIpsFromProcess(pDevIp);
        }
        try {
            String line;
            try {
                while ( (line = brd.readLine()) != null) {
                    String[] ipInfo = line.split(" +");
                    if (ipInfo.length < 4 || !pDevIp.equals(ipInfo[0])) {
                        continue;
                    }
                    String macAddr = ipInfo[3];
                    // The six colon-separated pairs check that the entry has a full MAC. A row in
                    // another shape counts as not found.
                    if (macAddr.matches("..:..:..:..:..:..")) {
                        System.out.println("WifiScannerActivity.getDeviceIpFromArp "+ipInfo[0]+" "+ipInfo[3]+" "+ipInfo[5]);
                        return macAddr;
                    }
                    // the first entry for this IP decides; an incomplete MAC means not found
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                brd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "Not Found";
    }

    private static String getARPIpsFromProcess(String pDevIp) {
        try {
            Process arpProc = Runtime.getRuntime().exec("ip neigh");

            BufferedReader brd = new BufferedReader(new InputStreamReader(arpProc.getInputStream()));
            String l;
            while ((l = brd.readLine()) != null) {
                // FAILED entries have no lladdr, so token 4 would not be a MAC.
                if (!l.contains("FAILED")) {
                    String[] mArpEntry = l.split("\\s+");
                    // Needing more than four tokens and a dotted-quad first token skips IPv6
                    // neighbours and lines with no MAC.
                    if (mArpEntry.length > 4 && mArpEntry[0].matches("([0-9]{1,3}\\.){3}[0-9]{1,3}")) {
                        String deviceIp = mArpEntry[0];
                        if (pDevIp.equals(deviceIp)) {
                            System.out.println("WifiScannerActivity.getARPIpsFromProcess "+deviceIp+" "+mArpEntry[4]+" "+mArpEntry[1]);
                            return mArpEntry[4];
                        }
                    }
                }

            }
            brd.close();
            arpProc.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "Not Found";
    }


    private String getDevice(String macAddress) {
        try {
            StringBuilder response = new StringBuilder();
            // The MAC is appended to the path of an HTTP vendor lookup. The response lines are
            // joined with no separator. This runs only on the sweep's background thread, because
            // Android refuses network I/O on the main thread.
            String url = "http://api.macvendors.com/" + macAddress;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection() ;
            connection.setRequestMethod("GET");
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String line;
            while ((line = in.readLine()) != null) {
                response.append(line);
            }
            in.close();

            return response.toString();
        } catch (FileNotFoundException e) {
            return "N/A";
        } catch (IOException e) {
            return null;
        }

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The task is static and holds the activity weakly, so a running sweep does not keep a closed
     * activity reachable. Each callback checks get() before touching views. It takes no input,
     * publishes WifiScan rows and returns no result.
     */
    private static class NetworkSniffTask extends AsyncTask<Void, WifiScan, Void> {
        private WeakReference<WifiScannerActivity> mContextRef;


        private NetworkSniffTask(WifiScannerActivity context) {
            mContextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mContextRef != null && mContextRef.get() != null) {
                // onPreExecute runs on the UI thread before doInBackground, so the list is empty
                // and this phone's entry becomes row one before any host is published.
                mContextRef.get().wifScanList.clear();
                mContextRef.get().getMyDevice();
                mContextRef.get().tv_count.setVisibility(View.VISIBLE);
                mContextRef.get().scan_progress.setText(mContextRef.get().getResources().getString(R.string.please_wait));
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            connectedDevice();
            return null;
        }

        @Override
        protected void onProgressUpdate(WifiScan... values) {
            super.onProgressUpdate(values);
            // Rows arriving after a cancel are dropped, so a superseded sweep cannot add to the
            // new list.
            if (mContextRef != null && mContextRef.get() != null && !isCancelled()) {
                mContextRef.get().scan_progress.setText(mContextRef.get().getResources().getString(R.string.scan_in_progress));
                System.out.println("NetworkSniffTask.onProgressUpdate asghdsajh "+values[0].toString());
                // publishProgress is always called with a single WifiScan, so only values[0] is
                // read.
                mContextRef.get().wifScanList.add(values[0]);
                mContextRef.get().tv_count.setText(mContextRef.get().wifScanList.size() + " " + mContextRef.get().getResources().getString(R.string.device_connected));
                mContextRef.get().recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (mContextRef != null && mContextRef.get() != null) {
                    mContextRef.get().scan_progress.setText(mContextRef.get().getResources().getString(R.string.scan_completed));
                    // The count includes this phone's own row. For example, three hosts found
                    // gives a count of 4.
                    mContextRef.get().tv_count.setText(mContextRef.get().wifScanList.size() + " " + mContextRef.get().getResources().getString(R.string.device_connected));
                    mContextRef.get().progress_circular.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void connectedDevice() {
            try {
                WifiManager wifii= (WifiManager) mContextRef.get( ).getApplicationContext( ).getSystemService(Context.WIFI_SERVICE);
                if(wifii!=null){
                    WifiInfo cc = wifii.getConnectionInfo();
                    String ip=AppUtils.formatIpAddress(cc.getIpAddress());
                    String ipAddress;
                    StringBuilder sb = new StringBuilder();
                    sb.append(ip.substring(0, ip.lastIndexOf(".") + 1));

                    String subnet = sb.toString();
                    // Saved names are read once before the loop, not once per host.
                    List<WifiScan> saved = mContextRef.get().myDataBase.getAllWifiScanItem();
                    // The loop covers 0 to 254 and also stops at once when the task is cancelled.
                    for (int i = 0; i < 255 && !isCancelled(); i++) {
                        InetAddress ee = InetAddress.getByName(subnet + i);
                        ipAddress = ee.getHostAddress();
                        // Each silent address can wait up to 100 ms, so a subnet with no other
                        // hosts takes about 25 seconds.
                        if (ee.isReachable(100)) {
                            String mac;
                            // From Android 10 the `ip neigh` command is used directly. Older
                            // versions read /proc/net/arp first.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                mac = getARPIpsFromProcess(ipAddress);
                            } else {
                                mac = getDeviceIpFromArp(ipAddress);
                            }

                            String device = mContextRef.get().getDevice(mac);
                            System.out.println("WifiScannerActivity.connectedDevice "+device+" "+mac+" "+ipAddress);
                            if (mac != null && ipAddress != null) {
                                WifiScan wifiScan = new WifiScan();
                                // The IP address is the default name unless the database holds a
                                // different name for it.
                                wifiScan.setDevice(savedName(saved, ipAddress, ipAddress));
                                // When no MAC was resolved, the MAC field holds the gateway's IP
                                // address from DhcpInfo, but only if the SSID check passes.
                                if (mac.equals("NA") || mac.equals("Not Found")){
                                    if (cc!=null&&cc.getSSID()!=null&&cc.getSSID().length()>=2) {
                                        wifiScan.setMac(AppUtils.formatIpAddress(wifii.getDhcpInfo().gateway));
                                    }
                                } else {
                                    wifiScan.setMac(mac);
                                }
                                wifiScan.setAddress(ipAddress);
                                // Each host found is written to the database from the background
                                // thread before its row is handed to the UI thread.
                                mContextRef.get().myDataBase.insert(wifiScan);
                                publishProgress(wifiScan);
                            }
                        }
                    }


                }
            } catch (Exception e) {
                // Any exception ends the sweep, and rows already published stay in the list.
                System.out.println("WifiScannerActivity.connectedDevice "+e.getMessage());
            }
        }

    }

    private void getMyDevice() {
        WifiManager wifii= (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wifii!=null){
            WifiInfo wifiInfo = wifii.getConnectionInfo();
            if (wifiInfo!=null&&wifiInfo.getSSID()!=null&&wifiInfo.getSSID().length()>=2) {
                // Strips the surrounding quotes, so "\"HomeNet\"" becomes HomeNet.
                String ssid = wifiInfo.getSSID().substring(1,wifiInfo.getSSID().length()-1);
                tv_connect_wifi.setText(ssid);
                WifiScan wifi=new WifiScan();
                wifi.setMac(AppUtils.getMacAddr(wifii.getDhcpInfo().ipAddress));
                wifi.setAddress(AppUtils.formatIpAddress(wifii.getDhcpInfo().ipAddress));
                // This phone's name is the device model unless a different name was saved for its
                // DHCP-assigned address.
                wifi.setDevice(savedName(myDataBase.getAllWifiScanItem(), wifi.getAddress(), Build.MODEL));
                wifScanList.add(wifi);
                // The phone's own entry is stored like any scanned host, so a name the user gives
                // it can be found again on the next scan.
                myDataBase.insert(wifi);
            }
        }
    }
}
