/*
 * Shows installed apps with update actions in a RecyclerView, searchable by app-name prefix, with
 * native-ad rows mixed in for users who have not purchased. dummy keeps the unfiltered app list.
 * dataList is what the rows display and, unless purchased, has placeholder entries inserted at
 * index 2 and at each multiple of 8 above 8. getItemViewType applies the same position rule, so
 * placeholders are bound as ad rows and the rest as app rows. Filtering builds matches from dummy
 * and hands them to setListMenu, which rebuilds dataList with fresh placeholders. The context is
 * cast to Activity for ads and for launching details.
 */
package com.ralrovo.wifimanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.AppDetailsActivity;
import com.ralrovo.wifimanager.activities.UpdatedListActivity;
import com.ralrovo.wifimanager.model.AppDetail;

import engine.app.adshandler.AHandler;
import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.List;

public class UpdateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    private List<AppDetail> dataList;
    /**
     * Unfiltered copy of the apps, without ad placeholders; the filter searches this list every
     * time.
     */
    private List<AppDetail> dummy;
    private final int ITEM_ADS = 0;
    private final int ITEM_VIEW = 1;
    private String type;

    public UpdateListAdapter(Context context, List<AppDetail> dataList, String type) {
        this.context = context;
        this.dataList = new ArrayList<>(dataList);
        this.dummy = new ArrayList<>(dataList);
        this.type = type;
        if (!Slave.hasPurchased(context)) {
            for (int i = 0; i < this.dataList.size(); i++) {
                // The loop bound reads the growing size, so inserted placeholders shift later
                // items and count toward the positions. With 3 apps, the insert at 2 gives app0,
                // app1, ad, app2; with 16 apps, placeholders land at 2 and 16. Since && binds
                // tighter than ||, the second test is i % 8 == 0 with i above 8, so the first such
                // index is 16.
                if (i == 2 || i % 8 == 0 && i > 8) {
                    this.dataList.add(i, getDummyApp());
                }
            }
        }

    }

    /**
     * Rebuilds dataList from a filter result as a new list, adds placeholders by the same rule as
     * the constructor, and refreshes all rows.
     */
    private void setListMenu(List<AppDetail> dataList) {
        this.dataList = new ArrayList<>(dataList);
        if (!Slave.hasPurchased(context)) {
            for (int i = 0; i < this.dataList.size(); i++) {
                if (i == 2 || i % 8 == 0 && i > 8)
                    this.dataList.add(i, getDummyApp());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // This has to match the insertion rule in the constructor and setListMenu, because the row
        // type is decided by position alone, not by the item stored there.
        if (!Slave.hasPurchased(context)) {
            if (position == 2 || position % 8 == 0 && position > 8) {
                return ITEM_ADS;
            } else
                return ITEM_VIEW;
        } else
            return ITEM_VIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_ADS:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custum_ads_test, parent, false);
                return new MyAdsHolder(view);
            case ITEM_VIEW:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_update_list, parent, false);
                return new MyViewHolder(itemView);
            default:
                View defaultView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_update_list, parent, false);
                return new MyViewHolder(defaultView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM_ADS:
                MyAdsHolder myadsHolder = (MyAdsHolder) holder;
                // The holder can be reused, so any earlier ad view is removed before a new native
                // ad view is added.
                myadsHolder.adsLayout.removeAllViews();
                myadsHolder.adsLayout.addView(AHandler.getInstance().getNativeMedium((Activity) context, "UpdateList_"));
                break;
            case ITEM_VIEW:
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.imageView.setImageDrawable(dataList.get(position).getImage());
                myViewHolder.appName.setText(dataList.get(position).getAppName());
                myViewHolder.apkSize.setText(String.valueOf(dataList.get(position).getAppSize()));
                myViewHolder.installDate.setText(dataList.get(position).getInstallDate());
                // For these type values the button reads update_now; for any other type the text
                // from the layout is kept.
                if (type.equalsIgnoreCase("Update_Found") || type.equalsIgnoreCase("Tenative_Update") || type.equalsIgnoreCase("Fix_Update")) {
                    myViewHolder.appUpdateButton.setText(context.getString(R.string.update_now));
                } else if (type.equalsIgnoreCase("_key_notification")) {
                    myViewHolder.appUpdateButton.setText(context.getString(R.string.update_now));
                }
                // The button forwards to the row's click, so both share one handler.
                myViewHolder.appUpdateButton.setOnClickListener(v -> myViewHolder.layout.performClick());
                myViewHolder.layout.setOnClickListener(view -> {
                    // position is fixed at bind time and looked up in dataList when clicked.
                    // Without a network only a toast is shown, while the full-screen ad call runs
                    // in both cases.
                    if (isInternetConnected()) {
                        // The details screen is started for a result with request code 74, so the
                        // hosting Activity receives it in onActivityResult.
                        final Intent intent = new Intent(context, AppDetailsActivity.class);
                        intent.putExtra("PackageName", dataList.get(position).getPkgName());
                        intent.putExtra("type", type);
                        System.out.println("package name is here " + dataList.get(position).getPkgName());
                        ((Activity) context).startActivityForResult(intent, 74);
                    } else {
                        Toast.makeText(context, R.string.internetConnetion, Toast.LENGTH_SHORT).show();
                    }
                    AHandler.getInstance().showFullAds((Activity) context, "UpdateListAdapter", "UpdateListAdapter", false);
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                System.out.println("here is the final 0432 " + constraint);
                FilterResults results = new FilterResults();
                ArrayList<AppDetail> searchList = new ArrayList<>();
                // An empty query returns the full dummy list, without ad placeholders.
                if (constraint == null || constraint.length() == 0) {
                    System.out.println("here is the final 0432  if ");
                    results.count = dummy.size();
                    results.values = dummy;
                } else {
                    System.out.println("here is the final 0432  else " + constraint + "  " + dataList.size());
                    // Case-insensitive prefix match: "ca" matches "Camera" but not "Music Cast".
                    String filterPatter = constraint.toString().toLowerCase();
                    for (int i = 0; i < dummy.size(); i++) {
                        System.out.println("here is the final dummy" + dummy.size());
                        if (String.valueOf(dummy.get(i).getAppName()).toLowerCase().startsWith(filterPatter.toString())) {
                            // Matches are new AppDetail objects with six copied fields; version is
                            // not copied.
                            AppDetail detail = new AppDetail();
                            detail.setAppName(dummy.get(i).getAppName());
                            detail.setAppSize(dummy.get(i).getAppSize());
                            detail.setApklength(dummy.get(i).getApklength());
                            detail.setInstallDate(dummy.get(i).getInstallDate());
                            detail.setPkgName(dummy.get(i).getPkgName());
                            detail.setImage(dummy.get(i).getImage());
                            searchList.add(detail);
                            System.out.println("here is the final data " + searchList.size());
                            // count and values are set only on a match, so when nothing matches,
                            // values stays null and count stays 0, which publishResults treats as
                            // empty.
                            results.count = searchList.size();
                            results.values = searchList;
                        }
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, final FilterResults results) {
                System.out.println("constraint " + constraint);
                System.out.println("here if the final result value " + results.values);
                System.out.println("here is final  result count " + results.count);
                System.out.println("here is the final count " + results.count);
                // Null values with no count means a non-empty query found nothing. An empty query
                // gives dummy, even when dummy is empty, and so takes the other branch.
                if ((results.values == null) && (results.count <= 0)) {
                    if (context instanceof UpdatedListActivity) {
                        ((UpdatedListActivity) context).noApps.setVisibility(View.VISIBLE);
                        ((UpdatedListActivity) context).recyclerView.setVisibility(View.GONE);
                    }
                    // Clearing dataList makes getItemCount zero; dummy is untouched, so a later
                    // query can still find every app.
                    dataList.clear();
                    notifyDataSetChanged();
                    System.out.println("here is the final count array " + dataList.size());
                } else {
                    // This assignment is immediately replaced: setListMenu rebuilds dataList from
                    // results.values.
                    dataList = (ArrayList) results.values;
                    // setListMenu copies the result and inserts fresh ad placeholders, so their
                    // positions are counted within the filtered list.
                    setListMenu((List<AppDetail>) results.values);
                    if (context instanceof UpdatedListActivity) {
                        ((UpdatedListActivity) context).noApps.setVisibility(View.GONE);
                        ((UpdatedListActivity) context).recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView appName;
        private TextView apkSize;
        private TextView installDate;
        private Button appUpdateButton;
        private ImageView imageView;
        private RelativeLayout layout;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iconList);
            appName = itemView.findViewById(R.id.listViewAppDisplay);
            apkSize = itemView.findViewById(R.id.listViewApkSize);
            installDate = itemView.findViewById(R.id.listViewInstallationDate);
            appUpdateButton = itemView.findViewById(R.id.listViewClickUpdate);
            layout = itemView.findViewById(R.id.holeLayoutClick);
        }
    }

    public static class MyAdsHolder extends RecyclerView.ViewHolder {
        private LinearLayout adsLayout;

        MyAdsHolder(@NonNull View itemView) {
            super(itemView);
            adsLayout = itemView.findViewById(R.id.relative_ads_background);
        }
    }

    /**
     * Reports a connection only when the service exists and the active network says it is
     * connected; a missing service or no active network gives false.
     */
    private boolean isInternetConnected() {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Placeholder stored at ad positions so indexes line up; its text is never bound, because
     * those positions use the ad layout.
     */
    private AppDetail getDummyApp() {
        AppDetail allAppsModel = new AppDetail();
        allAppsModel.setAppName("demo");
        allAppsModel.setInstallDate("demo");
        allAppsModel.setAppSize("demo");
        allAppsModel.setPkgName("demo");
        allAppsModel.setImage(context.getResources().getDrawable(R.drawable.app_icon));
        allAppsModel.setApklength(1L);
        allAppsModel.setVersion("demo");
        return allAppsModel;
    }
}
