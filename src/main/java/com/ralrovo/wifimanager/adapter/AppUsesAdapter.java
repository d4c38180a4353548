/*
 * Shows per-app usage rows in a RecyclerView and, for users who have not purchased, mixes in
 * native ad rows. updateData takes the app list and total, inserts placeholder entries at the ad
 * slots, and refreshes. getItemViewType applies the same slot rule by position, so each
 * placeholder lands on a row that binds as an ad. App rows show name, usage time, count, data use
 * and a share-of-total bar. Tapping an app row opens the details screen with the item's data, then
 * a full-screen ad.
 */
package com.ralrovo.wifimanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.AppDetailsActivity;
import com.ralrovo.wifimanager.appusages.AppData;
import com.ralrovo.wifimanager.appusages.AppUtils;
import com.ralrovo.wifimanager.appusages.DataHolder;

import engine.app.adshandler.AHandler;
import engine.app.server.v2.Slave;

import java.util.List;

public class AppUsesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list; updateData inserts placeholders into it directly.
     */
    private List<AppData> mData;
    /**
     * Denominator for each row's progress bar; zero or less leaves every bar at 0.
     */
    private long mTotal;
    private int offset;
    private Context context;
    private final int ITEM_ADS =0;
    private final int ITEM_VIEW =1;
    public AppUsesAdapter(Context applicationContext) {
        this.context = applicationContext;
    }

    /**
     * Must run before the first bind; until then getItemCount returns 0.
     */
    public void updateData(List<AppData> data, long total,int offset) {
        mData = data;
        mTotal = total;
        this.offset = offset;
        System.out.println("AppUsesAdapter.updateData "+mTotal);

        // Inserting at index i shifts the rest right, and the loop bound grows with the list, so
        // later slots are judged on the grown list. Example with 20 apps: a placeholder goes in at
        // 2 (size 21), then at 16 (size 22). Index 24 is never reached, so the ad slots end up at
        // 2 and 16. Lists shorter than three items get none.
        if(!Slave.hasPurchased(context)) {
            for (int i = 0; i < mData.size(); i++) {
                if ((i == 2) || (i % 8 == 0 && i > 8)) {
                    mData.add(i, getDummyApp());
                }
            }
        }


        notifyDataSetChanged();
    }

    /**
     * Returns null for a position past the end, and onBindViewHolder then leaves that row's views
     * unset.
     */
    private AppData getItemInfoByPosition(int position){
        if(mData.size()>position){
            return mData.get(position);
        }else{
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Ad slots are 2, 16, 24, 32 and so on; 8 itself is excluded by position > 8. This must
        // match the insertion rule in updateData, or an app would be hidden behind an ad or a
        // placeholder bound as an app.
        if(!Slave.hasPurchased(context)) {
            if ((position == 2) || (position % 8 == 0 && position > 8)) {
                return ITEM_ADS;
            } else {
                return ITEM_VIEW;
            }
        }else{
            return ITEM_VIEW;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == ITEM_ADS){
            return new MyAdsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custum_ads_test, parent, false));
        }else{
            View view = inflater.inflate(R.layout.adapter_app_usage, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM_ADS:
                MyAdsHolder adsHolder = (MyAdsHolder) holder;
                // Clearing first keeps a recycled ad row from stacking a second native ad view.
                // The context must be an Activity for this cast and the one in the click handler.
                adsHolder.adsLayout.removeAllViews();
                adsHolder.adsLayout.addView(AHandler.getInstance().getNativeMedium((Activity) context,"AppUses_"));
                break;

            case ITEM_VIEW:
                AppData item = getItemInfoByPosition(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ((ViewHolder) holder).vRL.setVisibility(View.GONE);
                    ((ViewHolder) holder).dataRL.setVisibility(View.GONE);
                }
                if (item != null) {
                    ((ViewHolder) holder).mName.setText(item.mName);
                    ((ViewHolder) holder).mUsage.setText(AppUtils.formatMinutes(item.mUsageTime));
                    ((ViewHolder) holder).mTime.setText(item.mCount+ " Time");
                    ((ViewHolder) holder).data_usage.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).data_usage.setText(AppUtils.humanReadableByteCount(item.mMobile+item.mWifi));
                    // Example: usage 300 against a total of 1200 gives 300*100/1200 = 25; the
                    // guard avoids dividing by zero.
                    if (mTotal > 0) {
                        ((ViewHolder) holder).mProgress.setProgress((int) (item.mUsageTime * 100 / mTotal));
                    } else {
                        ((ViewHolder) holder).mProgress.setProgress(0);
                    }
                    ((ViewHolder) holder).mIcon.setImageDrawable(AppUtils.getPackageIcon(context,item.mPackageName));


                    ((ViewHolder) holder).setOnClickListener(item,offset);
                }
                break;

        }

    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Placeholder that only fills an ad slot; its values are never shown, because its position
     * binds as an ad row.
     */
    private AppData getDummyApp() {
        AppData data = new AppData();
        data.mName = "Demo";
        data.mPackageName ="Demo";
        data.mEventTime = System.currentTimeMillis();
        data.mUsageTime = System.currentTimeMillis();
        data.mEventType = 0;
        data.mCount = 0;
        data.mMobile = System.currentTimeMillis();
        data.mWifi = System.currentTimeMillis();
        data.mUsageForegroundTime =  System.currentTimeMillis();

        return data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName, mUsage, mTime,data_usage;
        private ImageView mIcon;
        private ProgressBar mProgress;
        private View vRL;
        private RelativeLayout dataRL;
        private CardView parent;

        ViewHolder(View v) {
            super(v);
            parent = v.findViewById(R.id.parent);
            mName = v.findViewById(R.id.app_name);
            mUsage = v.findViewById(R.id.app_usage);
            mTime = v.findViewById(R.id.app_time);
            data_usage = v.findViewById(R.id.app_data_usage);
            mIcon = v.findViewById(R.id.app_image);
            mProgress = v.findViewById(R.id.progressBar);
            vRL = v.findViewById(R.id.vRL);
            dataRL = v.findViewById(R.id.dataRL);

            // The button forwards to the card's click, so both run the listener set in
            // setOnClickListener.
            v.findViewById(R.id.btn).setOnClickListener(v1 -> parent.performClick());

        }
        /**
         * Called on each bind, replacing the card's previous listener so a recycled holder opens
         * the item it now shows.
         */
        void setOnClickListener(AppData item,int offset){
            parent.setOnClickListener(v -> {
                // Rank is the holder's adapter position at click time, which counts any ad rows
                // above it; an app just below the ad at 2 gets rank 3.
                DataHolder dataHolder = new DataHolder(item.mName, item.mPackageName,item.mImage,item.mEventTime,item.mUsageTime,item.mEventType,item.mCount,item.mMobile,item.mUsageForegroundTime,item.mWifi,offset,getAdapterPosition());
                dataHolder.setmPackageName(item.mPackageName);
                dataHolder.setmName(item.mName);
                dataHolder.setmImage(item.mImage);
                dataHolder.setmEventTime(item.mEventTime);
                dataHolder.setmUsageTime(item.mUsageTime);
                dataHolder.setmEventType(item.mEventType);
                dataHolder.setmCount(item.mCount);
                dataHolder.setmMobile(item.mMobile);
                dataHolder.setmUsageForegroundTime(item.mUsageForegroundTime);
                dataHolder.setmWifi(item.mWifi);
                dataHolder.setOffset(offset);
                dataHolder.setRank(getAdapterPosition());

                context.startActivity(new Intent(context, AppDetailsActivity.class).putExtra("dataholder",dataHolder).putExtra("type","AppUses"));
                AHandler.getInstance().showFullAds((Activity) context,"AppUsageAdapter","AppUsageAdapter",false);
            });
        }
    }

    public static class MyAdsHolder extends RecyclerView.ViewHolder {
        private LinearLayout adsLayout;
        MyAdsHolder(@NonNull View itemView) {
            super(itemView);
            // onBindViewHolder adds native ads into this container.
            adsLayout = itemView.findViewById(R.id.relative_ads_background);
        }
    }

}
