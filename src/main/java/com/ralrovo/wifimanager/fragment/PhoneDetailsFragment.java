/*
 * Lists device facts as label and value rows, with one banner-ad row among them. onCreateView gets
 * the TelephonyManager and default Display, then init_Data fills two parallel lists: data holds
 * values and text holds labels, added in matching order. PhoneDetailsAdapter binds row i from both
 * lists and picks the view type by position alone. Because of that, the order of adds in init_Data
 * decides which entry becomes the ad row, and telephonyManager and mDisplay must be set before
 * init_Data runs.
 */
package com.ralrovo.wifimanager.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;

import engine.app.adshandler.AHandler;

import java.util.ArrayList;
import java.util.List;

public class PhoneDetailsFragment extends Fragment {
    private Display mDisplay;
    private ArrayList<String> text, data;
    private TelephonyManager telephonyManager;

    public PhoneDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;
        view = inflater.inflate(R.layout.fragment_phone_details, container, false);
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        mDisplay=getActivity().getWindowManager().getDefaultDisplay();
        RecyclerView listView = (RecyclerView) view.findViewById( R.id.listView1);
        text = new ArrayList<>();
        data = new ArrayList<>();

        init_Data();
        // The adapter takes values first and labels second, matching the order of its constructor
        // parameters.
        listView.setAdapter(new PhoneDetailsAdapter(getContext(),data,text));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Every value add is followed by its label add, and each value gets a leading space. Eight
     * rows result, indices 0 to 7.
     */
    private void init_Data() {
        data.add(" " + Build.MODEL);
        text.add("Phone Model:");
        data.add(" " + Vendor());
        text.add("Device Manufacturer:");
        data.add( " " + mDisplay.getWidth() + " * " + mDisplay.getHeight());
        text.add("Phone Resolution:");
        String IMEI_Number_Holder = getImei();
        data.add(" " + IMEI_Number_Holder);
        text.add("Device IMEI:");
        // This placeholder must stay the fifth entry, index 4, because the adapter renders that
        // index as the banner and its text is never shown.
        data.add("QUANTUM ADS");
        text.add("QUANTUM:");
        String OSVERSION = AndroidOSName();
        data.add(" " + OSVERSION);
        text.add("Android OS Name:");
        String APIVERION = getAPI();
        data.add(" " + APIVERION);
        text.add("API Level:");
        getNetworkCountryIso();
        data.add(" " + getNetworkCountryIso());
        text.add("Device Network Country ISO:");
    }

    /**
     * Below API 29 the IMEI comes from getDeviceId, which needs the phone-state permission. On 29
     * and above the method returns "Not Found" without querying.
     */
    private String getImei() {
        if(Build.VERSION.SDK_INT<29){
            return telephonyManager.getDeviceId();
        }else {
            return "Not Found";
        }
    }


    /**
     * The country code is upper-cased, so "us" is shown as "US".
     */
    private String getNetworkCountryIso() {
        return telephonyManager.getNetworkCountryIso().toUpperCase();
    }

    private String getAPI() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    /**
     * DATA_CONNECTED maps to "Enabled" and every other data state to "Disabled". This method gets
     * its own TelephonyManager from the activity instead of the field, so it needs an attached
     * activity.
     */
    public String getDataState() {
        int state = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDataState();
        System.out.println("Got data as " + state);
        if (state == TelephonyManager.DATA_CONNECTED) {
            return "Enabled";
        } else {
            return "Disabled";
        }
    }

    /**
     * Build.VERSION.SDK is the API level as a string, for example "30", which maps to "Android
     * 11". Several levels share one name, and any level outside 8 to 34 falls to "Not Found".
     */
    private String AndroidOSName() {
        String CodeName = "Not Found";
        String codename= Build.VERSION.SDK;
        System.out.println("here is my os "+codename);
        switch (codename){
            case "34":
                CodeName="Android 14";
                break;
            case "33":
                CodeName="Android 13";
                break;
            case "32":
                CodeName="Android 12L";
                break;
            case "31":
                CodeName="Android 12";
                break;
            case "30":
                CodeName="Android 11";
                break;
            case "29":
                CodeName="Android 10";
                break;
            case "28":
                CodeName="Pie";
                break;
            case "27":
            case "26":
                CodeName="Oreo";
                break;
            case "25":
            case "24":
                CodeName="Nougat";
                break;
            case "23":
                CodeName="Marshmallow";
                break;
            case "22":
                CodeName="LOLLIPOP_MR1";
                break;
            case "21":
                CodeName="Lollipop";
                break;
            case "20":
            case "19":
                CodeName="KitKat";
                break;
            case "18":
            case "17":
            case "16":
                CodeName="Jelly Bean";
                break;
            case "15":
            case "14":
                CodeName="Ice Cream Sandwich";
                break;
            case "13":
            case "12":
            case "11":
                CodeName="Honeycomb";
                break;
            case "10":
            case "9":
                CodeName="Gingerbread";
                break;
            case "8":
                CodeName="Froyo";
                break;
            default:
                CodeName = "Not Found";
                break;
        }
        return CodeName;
    }

    private String Vendor() {
        return  Build.MANUFACTURER;
    }
    /**
     * The context must be an Activity, because the banner row casts it before asking AHandler for
     * the rectangle banner.
     */
    class PhoneDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final static int TYPE_VIEW_LIST = 1;
        private final static int TYPE_VIEW_ADS = 0;
        private Context context;
        private List<String> data;
        private List<String> text;
        public PhoneDetailsAdapter(Context context, List<String> data, List<String> text) {
            this.context = context;
            this.text=text;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // TYPE_VIEW_LIST inflates the label/value row, and any other type, in practice
            // TYPE_VIEW_ADS, inflates the ad container.
            if (viewType == TYPE_VIEW_LIST) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_phone_details, parent, false);
                return new ListViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(context).inflate(R.layout.ads_layout_view, parent, false);
                return new AdsViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_VIEW_LIST) {
                ListViewHolder listViewHolder = ((ListViewHolder) holder);
                listViewHolder.name.setText( data.get(position));
                listViewHolder.text.setText( text.get(position));


                // The divider shows on every row but the last, so with 8 rows positions 0 to 6
                // show it and position 7 hides it.
                if (position < data.size() - 1) {
                    listViewHolder.divider.setVisibility(View.VISIBLE);
                } else {
                    listViewHolder.divider.setVisibility(View.GONE);
                }

                // Visibility is set again on every bind, so a recycled holder always shows its
                // name, icon and layout.
                listViewHolder.name.setVisibility(View.VISIBLE);
                listViewHolder.icon.setVisibility(View.VISIBLE);
                listViewHolder.appLayout.setVisibility(View.VISIBLE);
            } else {
                AdsViewHolder adsViewHolder = ((AdsViewHolder) holder);
                // Existing children are cleared first, so a rebound ad holder holds only one
                // banner instead of stacking them.
                adsViewHolder.banner_ads.removeAllViews();
                adsViewHolder.banner_ads.addView(AHandler.getInstance().getBannerRectangle((Activity) context,"PhoneDetails"));
            }

        }

        @Override
        public int getItemCount() {
            // The row count comes from data, so text must have at least as many entries, because
            // onBindViewHolder reads text at the same index.
            return data.size();
        }

        /**
         * Position 4, the fixed "QUANTUM ADS" slot, is rendered as the ad row. The row count still
         * comes from data.size().
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 4) {
                return TYPE_VIEW_ADS;
            } else {
                return TYPE_VIEW_LIST;
            }

        }

        /**
         * Holds the LinearLayout that receives the banner view from AHandler.
         */
        public class AdsViewHolder extends RecyclerView.ViewHolder {
            LinearLayout banner_ads;

            public AdsViewHolder(@NonNull View itemView) {
                super(itemView);
                banner_ads = itemView.findViewById(R.id.banner_ads);
            }
        }

        /**
         * Caches the row's views, looked up once per inflated item, so binding does not search the
         * layout again.
         */
        public class ListViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView text;
            ImageView icon;
            LinearLayout appLayout;
            View divider;

            public ListViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_phone_post);
                text = itemView.findViewById(R.id.tv_phone_pre);
                icon =  itemView.findViewById(R.id.iv_phone);
                appLayout = itemView.findViewById(R.id.linearLayout1);
                divider = itemView.findViewById(R.id.view_phone);
            }
        }
    }

    private static class Holder {
        private TextView name, text;
        private ImageView icon;
        private LinearLayout appLayout;
        private View divider;
    }
}
