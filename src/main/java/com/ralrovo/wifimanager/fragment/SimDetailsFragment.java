/*
 * Shows details of the inserted SIM and offers four tap targets, each of which dials a
 * provider-specific USSD code. onCreateView first asks for CALL_PHONE and wires the four click
 * handlers. It then calls init_Data, which reads SIM fields from TelephonyManager into data2 and
 * picks CURRENT_PROVIDER from the operator name, and init_newSimUI, which copies data2 into the
 * text views and adds a banner. The click handlers read CURRENT_PROVIDER only when tapped, so they
 * see the value init_Data set even though they are registered before it runs. Dialing needs
 * CALL_PHONE; if it is missing, a tap requests it, and onRequestPermissionsResult can re-ask
 * through a dialog when a rationale is due.
 */
package com.ralrovo.wifimanager.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralrovo.wifimanager.R;

import engine.app.adshandler.AHandler;

import java.util.ArrayList;
import java.util.List;

public class SimDetailsFragment extends Fragment {
    private TelephonyManager telephonyManager;
    /**
     * Holds SIM fields by fixed index: 0 operator name, 1 serial or "Not Found", 2 a fixed
     * literal, 3 country ISO, 4 operator code; init_newSimUI reads indexes 0, 1, 3 and 4 only.
     */
    private ArrayList<String> data2;
    /**
     * Returned by getSIMNumber in place of a serial when READ_PHONE_STATE is not granted below
     * Android 10, so the serial row then shows this text.
     */
    private static final String TODO = "ok";
    /**
     * Static, so every instance of this fragment shares it; getSIMoperatorNmae and init_Data both
     * overwrite it.
     */
    private static String operator;
    /**
     * Each click handler rebuilds ussd; encodedHash is the percent-encoded '#', needed because a
     * raw '#' in a tel: URI would start a fragment and cut the code short.
     */
    private String ussd, encodedHash = Uri.encode("#");
    /**
     * Provider ids compared against CURRENT_PROVIDER; they are never reassigned.
     */
    private int AIRTEL = 1, IDEA = 2, RELIENCE = 3, VODAFONE = 4, AIRCEL = 5,
            TATA = 6, BSNL = 7, TELENOR = 8, VIDEOCON = 9, MTNL = 10, MTS = 11;
    /**
     * Stays at the first provider id when init_Data finds no matching operator name.
     */
    private int CURRENT_PROVIDER = AIRTEL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sim_details, container, false);
        // The permission request is asynchronous, so the view is built while the prompt is
        // showing.
        askPermission();
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        data2 = new ArrayList<String>();
        RelativeLayout checkBalance = view.findViewById(R.id.checkbalance);
        RelativeLayout checkData = view.findViewById(R.id.checkdata);
        RelativeLayout checkBestOffer = view.findViewById(R.id.ckeckbestoffer);
        RelativeLayout checkMobileNumber = view.findViewById(R.id.checkmobnumber);
        // Balance check: maps the provider id to its USSD code, and several providers share the
        // same code.
        checkBalance.setOnClickListener(v -> {
            if (CURRENT_PROVIDER == AIRTEL) {
                ussd = "*123" + encodedHash;
            } else if (CURRENT_PROVIDER == IDEA) {
                ussd = "*121" + encodedHash;
            } else if (CURRENT_PROVIDER == VODAFONE) {
                ussd = "*141" + encodedHash;
            } else if (CURRENT_PROVIDER == RELIENCE) {
                ussd = "*367" + encodedHash;
            } else if (CURRENT_PROVIDER == AIRCEL) {
                ussd = "*125" + encodedHash;
            } else if (CURRENT_PROVIDER == TATA) {
                ussd = "*111" + encodedHash;
            } else if (CURRENT_PROVIDER == BSNL) {
                ussd = "*123" + encodedHash;
            } else if (CURRENT_PROVIDER == TELENOR) {
                ussd = "*222*2" + encodedHash;
            } else if (CURRENT_PROVIDER == VIDEOCON) {
                ussd = "*123" + encodedHash;
            } else if (CURRENT_PROVIDER == MTNL) {
                ussd = "*444" + encodedHash;
            } else if (CURRENT_PROVIDER == MTS) {
                ussd = "*123" + encodedHash;
            }
            System.out.println("USSD is  " + ussd);
            // Without CALL_PHONE the tap only requests it and returns, so the user has to tap
            // again after granting.
            if (!checkPermissionNew()) { requestPermissionNew(); return; }
            // ACTION_CALL dials at once without a confirmation screen, which is why CALL_PHONE is
            // checked just before; this class does not read the result of request code 1.
            startActivityForResult(new Intent("android.intent.action.CALL", Uri.parse("tel:" + ussd)), 1);
        });
        // Data-usage check, with the same flow as the balance handler but its own code table.
        checkData.setOnClickListener(v -> {
            if (CURRENT_PROVIDER == AIRTEL) {
                ussd = "*123*11" + encodedHash;
            } else if (CURRENT_PROVIDER == IDEA) {
                ussd = "*125" + encodedHash;
            } else if (CURRENT_PROVIDER == VODAFONE) {
                ussd = "*111*6*2" + encodedHash;
            } else if (CURRENT_PROVIDER == RELIENCE) {
                ussd = "*367*3" + encodedHash;
            } else if (CURRENT_PROVIDER == AIRCEL) {
                ussd = "*126*4" + encodedHash;
            } else if (CURRENT_PROVIDER == TATA) {
                ussd = "*111*1" + encodedHash;
            } else if (CURRENT_PROVIDER == BSNL) {
                ussd = "*112" + encodedHash;
            } else if (CURRENT_PROVIDER == TELENOR) {
                ussd = "*363*4" + encodedHash;
            } else if (CURRENT_PROVIDER == VIDEOCON) {
                ussd = "*141" + encodedHash;
            } else if (CURRENT_PROVIDER == MTNL) {
                ussd = "*446" + encodedHash;
            }
            System.out.println("USSD is  " + ussd);
            if (!checkPermissionNew()) { requestPermissionNew(); return; }
            startActivityForResult(new Intent("android.intent.action.CALL", Uri.parse("tel:" + ussd)), 1);
        });
        // Offer lookup; only the first six provider ids have codes here.
        checkBestOffer.setOnClickListener(v -> {
            if (CURRENT_PROVIDER == AIRTEL) {
                ussd = "*121" + encodedHash;
            } else if (CURRENT_PROVIDER == IDEA) {
                ussd = "*111" + encodedHash;
            } else if (CURRENT_PROVIDER == VODAFONE) {
                ussd = "*121" + encodedHash;
            } else if (CURRENT_PROVIDER == RELIENCE) {
                ussd = "*777" + encodedHash;
            } else if (CURRENT_PROVIDER == AIRCEL) {
                ussd = "*789" + encodedHash;
            } else if (CURRENT_PROVIDER == TATA) {
                ussd = "*191*9*8" + encodedHash;
            }
            if (!checkPermissionNew()) { requestPermissionNew(); return; }
            startActivityForResult(new Intent("android.intent.action.CALL", Uri.parse("tel:" + ussd)), 1);
        });
        // Own-number lookup; three providers share the same short code.
        checkMobileNumber.setOnClickListener(v -> {
            if (CURRENT_PROVIDER == AIRTEL) {
                ussd = "*282" + encodedHash;
            } else if (CURRENT_PROVIDER == IDEA) {
                ussd = "*789" + encodedHash;
            } else if (CURRENT_PROVIDER == VODAFONE) {
                ussd = "*111*2" + encodedHash;
            } else if (CURRENT_PROVIDER == RELIENCE) {
                ussd = "*1" + encodedHash;
            } else if (CURRENT_PROVIDER == AIRCEL) {
                ussd = "*1" + encodedHash;
            } else if (CURRENT_PROVIDER == TATA) {
                ussd = "*1" + encodedHash;
            } else if (CURRENT_PROVIDER == VODAFONE) {
                ussd = "*111*6" + encodedHash;
            }
            if (!checkPermissionNew()) { requestPermissionNew(); return; }
            startActivityForResult(new Intent("android.intent.action.CALL", Uri.parse("tel:" + ussd)), 1);
        });
        // Must run before init_newSimUI, which reads data2 by index.
        init_Data();
        init_newSimUI(view);
        return view;
    }

    /**
     * Fills data2 in the fixed index order, then sets CURRENT_PROVIDER by substring tests on the
     * lowercased operator name. The first branch whose substring matches wins, so a name
     * containing two of the substrings takes the earlier branch.
     */
    private void init_Data() {
        // Prefixing with "" turns a null result into the text "null" instead of storing null.
        data2.add("" + getSIMoperatorNmae());
        // getSIMNumber is called twice here; a null result stores "Not Found", the marker that
        // init_newSimUI tests for.
        if (getSIMNumber() != null) {
            data2.add("" + getSIMNumber());
        } else {
            data2.add("Not Found");
        }
        data2.add("QUANTUM ADS");

        data2.add("" + getSimCountryIso());
        data2.add("" + getSimOperatorCode());


        operator = getSIMoperatorNmae();
        System.out.println(" CURRENT_PROVIDER " + operator);
        // Lowercased so the substring tests below ignore case.
        operator = operator.toLowerCase();
        if (operator.contains("airtel")) {
            CURRENT_PROVIDER = AIRTEL;
        } else if (operator.contains("idea")) {
            CURRENT_PROVIDER = IDEA;
        } else if (operator.contains("relia")) {
            CURRENT_PROVIDER = RELIENCE;
        } else if (operator.contains("vodaf")) {
            CURRENT_PROVIDER = VODAFONE;
        } else if (operator.contains("aircel")) {
            CURRENT_PROVIDER = AIRCEL;
        } else if (operator.contains("tata")) {
            CURRENT_PROVIDER = TATA;
        } else if (operator.contains("bsnl")) {
            CURRENT_PROVIDER = BSNL;
        } else if (operator.contains("telenor")) {
            CURRENT_PROVIDER = TELENOR;
        } else if (operator.contains("videocon")) {
            CURRENT_PROVIDER = VIDEOCON;
        } else if (operator.contains("mtnl")) {
            CURRENT_PROVIDER = MTNL;
        } else if (operator.contains("mts")) {
            CURRENT_PROVIDER = MTS;
        } else {
            // With no match, CURRENT_PROVIDER keeps its previous value, which is the first
            // provider id on a fresh instance.
            System.out.println(" CURRENT_PROVIDER " + CURRENT_PROVIDER);
        }
    }

    private String getSIMNumber() {
        String operator = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return TODO;
            }
            operator = telephonyManager.getSimSerialNumber();
        }
        return operator;
    }

    /**
     * Stores the operator name in the static field as a side effect, then returns a second reading
     * of it.
     */
    private String getSIMoperatorNmae() {
        operator = telephonyManager.getSimOperatorName();
        return telephonyManager.getSimOperatorName();
    }

    private String getSimCountryIso() {
        return telephonyManager.getSimCountryIso();
    }

    private String getSimOperatorCode() {
        return telephonyManager.getSimOperator();
    }

    /**
     * Returns the numeric SIM state constant as a decimal string.
     */
    public String getSimState() {
        return telephonyManager.getSimState() + "";
    }

    /**
     * Linear scan over all installed applications; returns true on the first exact package-name
     * match and false otherwise.
     */
    public boolean isPackageExisted(String targetPackage) {
        PackageManager pm = getActivity().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(targetPackage)) return true;
        }
        return false;
    }

    /**
     * Copies data2 into the four text views, then adds the rectangle banner view that AHandler
     * returns to adsView.
     */
    private void init_newSimUI(View view) {
        TextView tv1, tv2, tv3, tv4;
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        LinearLayout layout = view.findViewById(R.id.lay2);
        System.out.println("SimDetailsFragment.init_newSimUI sdjfghskjgfd " + data2.toString());
        // The values read are shown; a serial that could not be read ("Not Found", always so from
        // Android 10) hides its row. Only a missing list shows "NA" everywhere.
        if (data2 != null && !data2.isEmpty()) {
            tv1.setText("" + data2.get(0));
            if (data2.get(1).contains("Not Found")) {
                layout.setVisibility(View.GONE);
            } else {
                tv2.setText("" + data2.get(1));
                layout.setVisibility(View.VISIBLE);
            }
            tv3.setText("" + data2.get(3));
            tv4.setText("" + data2.get(4));
        } else {
            tv1.setText("NA");
            tv2.setText("NA");
            tv3.setText("NA");
            tv4.setText("NA");
        }

        LinearLayout adsView = view.findViewById(R.id.adsView);
        adsView.addView(AHandler.getInstance().getBannerRectangle(getActivity(), "SimDetails_Page"));
    }

    /**
     * Requests CALL_PHONE only when it is not already granted.
     */
    private void askPermission() {
        if (!checkPermissionNew()) {
            requestPermissionNew();
        }
    }


    private boolean checkPermissionNew() {
        int result1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
        return result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionNew() {
        // 1010 is the request code matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1010);
    }

    /**
     * Acts only on request 1010 when the first result is a denial and a rationale is due: it shows
     * a dialog whose OK re-requests through the fragment's own requestPermissions. An empty grant
     * array, a grant, or a denial with no rationale does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1010) {
            if (grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                        showMessageOKCancel((dialog, which) -> requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1010));
                    }
                }
            }
        }
    }

    /**
     * The negative button finishes the host activity, not only this fragment.
     */
    private void showMessageOKCancel(DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage("You need to allow access to both the permissions")
                .setPositiveButton(getResources().getString(R.string.yes), okListener)
                .setNegativeButton(getResources().getString(R.string.not_now), (dialog, which) -> getActivity().finish())

                .create()
                .show();
    }
}
