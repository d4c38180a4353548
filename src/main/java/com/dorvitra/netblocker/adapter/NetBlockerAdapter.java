/*
 * Drives a RecyclerView of per-app network rules, with one block switch per app and ad rows mixed
 * in, and turns each switch tap into stored block state. A tap goes from the click listener in
 * onBindViewHolder through an optional free-tier limit check on Slave.ETC_2 and a dialog, then
 * into manageAppBlock or matching inline code, and then into updateRule. updateRule writes the
 * rule's flags to SharedPreferences files, copies them onto related packages and reloads
 * ServiceSinkhole. Each change also moves the stored total of blocked apps by one and broadcasts
 * the running count locally under ACTION_COUNT_MESSAGE. Rules are loaded through set, searched by
 * name through getFilter, and all unblocked by disableSwitch.
 */
package com.dorvitra.netblocker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.quantum.whousemywifi.R;
import com.dorvitra.netblocker.netblocker.Rule;
import com.dorvitra.netblocker.netblocker.ServiceSinkhole;
import com.dorvitra.netblocker.utils.AppSharedPreferences;
import com.dorvitra.netblocker.utils.OnInternetBlockerDialogClick;

import engine.app.adshandler.AHandler;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from mData: a rule whose isAdsView is true is drawn as an ad row, and every other rule
 * as an app row with a block switch.
 */
public class NetBlockerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final Context context;
    private final Activity fragment;
    /**
     * Master list for related-package lookups in updateRule. set makes it the caller's own list,
     * while setList, which the filter also calls, replaces it with a copy.
     */
    private List<Rule> listAll = new ArrayList<>();
    /**
     * Search source. Only the constructor and set assign it, so a query matches against the list
     * last passed to set even after filtering has narrowed mData.
     */
    private List<Rule> dummy;
    private final AppSharedPreferences appPreference;
    private final int iconSize;
    /**
     * Rows on screen; after a search it holds just the matching rules.
     */
    private List<Rule> mData;
    private final int ITEM_ADS = 0;
    private final int ITEM_VIEW = 1;
    /**
     * Blocked-app count sent with each count broadcast; every change reloads it from the stored
     * total before moving it by one.
     */
    private int checkAccumulator = 0;

    /**
     * The Activity serves both as the context for preferences, broadcasts and Glide and as the
     * host for the service-off alert.
     */
    public NetBlockerAdapter(Activity fragment) {
        this.context = fragment;
        appPreference = new AppSharedPreferences(context);
        this.fragment = fragment;
        mData = new ArrayList<>();
        dummy = new ArrayList<>();

        // Get icon size
        checkAccumulator = 0;
        TypedValue tv = new TypedValue();
        fragment.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, tv, true);
        // The preferred list item height is resolved to pixels, multiplied by density once more
        // and rounded after adding 1. For example, 128 px at density 2.0 gives round(128 * 2.0 +
        // 1) = 257.
        iconSize = Math.round(TypedValue.complexToDimensionPixelSize(tv.data, fragment.getResources().getDisplayMetrics()) * fragment.getResources().getDisplayMetrics().density + 1f);
        checkAccumulator = appPreference.getTotalBlocked();
    }

    /**
     * Returns null instead of throwing when position is past the end of mData, and
     * onBindViewHolder then binds nothing.
     */
    private Rule getUsageByPosition(int position) {
        return mData.size() > position ? mData.get(position) : null;
    }

    /**
     * Keeps the same mData object but refills it, and takes a fresh copy as the search source.
     * listAll becomes the caller's list itself, so updateRule's changes to related rules land in
     * it.
     */
    public void set(List<Rule> list) {
        this.listAll = list;
        this.mData.clear();
        this.mData.addAll(list);
        this.dummy = new ArrayList<>(list);
        this.notifyDataSetChanged();
    }

    /**
     * Swaps in new copies for listAll and mData without touching dummy, so later searches still
     * use the list given to set.
     */
    public void setList(List<Rule> listObjects) {
        listAll = new ArrayList<>(listObjects);
        mData = new ArrayList<>(listObjects);
        notifyDataSetChanged();

    }

    /**
     * viewType comes from getItemViewType: ITEM_ADS inflates the ad container, and anything else
     * inflates the app row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_ADS) {
            View mainGroup = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_view_layout_net_blocker, parent, false);
            return new MyAdsHolder(mainGroup);

        } else {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_netblocker, parent, false);
            return new ViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int viewType = viewHolder.getItemViewType();

        switch (viewType) {
            case ITEM_ADS:
                // Ad rows stay empty for purchased users or when offline.
                if (!Slave.hasPurchased(context) && Utils.isNetworkConnected(context)) {
                    System.out.println("AdapterRule logs checking for recycler native medium grid");

                    MyAdsHolder myAdsHolder = (MyAdsHolder) viewHolder;
                    // Views left from a recycled holder are removed first so a row never shows two
                    // banners.
                    myAdsHolder.adsLayout.removeAllViews();
                    // The cast holds because context is the Activity given to the constructor.
                    View adUnifiedLarge = AHandler.getInstance().getBannerRectangle((Activity) context,"NetBlocker_PAGE");
                    myAdsHolder.adsLayout.addView(adUnifiedLarge);
                }
                Log.d("MainAdapter_v2", "Hello onBindViewHolder ads " + position);
                break;
            case ITEM_VIEW:

                // A null rule, from a position past mData, leaves the row as it was bound before.
                final Rule rule = getUsageByPosition(position);

                if (rule == null)
                    return;

                final ViewHolder holder = (ViewHolder) viewHolder;

                // Show app name
                holder.mName.setText(rule.name);
                // Show app icon
                if (rule.icon <= 0) {
                    // An icon id of zero or less means there is no resource to load, so the
                    // platform default icon is shown.
                    holder.mIcon.setImageResource(android.R.drawable.sym_def_app_icon);
                } else {
                    Uri uri = Uri.parse("android.resource://" + rule.packageName + "/" + rule.icon);
                    Glide.with(viewHolder.itemView.getContext())
                            .applyDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                            .load(uri)
                            .override(iconSize, iconSize)
                            .into(holder.mIcon);
                }

                // Rows whose rule is not applied get a disabled switch.
                holder.swBlocked.setEnabled(rule.apply);
                // Clearing any checked-change listener before setChecked keeps a recycled holder
                // from reacting to the state being restored.
                holder.swBlocked.setOnCheckedChangeListener(null);
                holder.swBlocked.setChecked(rule.wifi_blocked);
                System.out.println("AdapterRule.onBindViewHolderssss outside " + rule.wifi_blocked + " " + rule.other_blocked);

                // Returning true for ACTION_MOVE consumes move events, so the switch never sees
                // drags; down and up events still reach it.
                holder.swBlocked.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);

                // CompoundButton toggles before calling the click listener, so isChecked here
                // reads the state the user just chose. Each branch below either keeps that state
                // or puts it back.
                holder.swBlocked.setOnClickListener(v -> {
                    if (appPreference.getServiceSwitch()) {
                        // No limit applies when the user has purchased or ETC_2 is null or empty.
                        // manageAppBlock gets the negated state, so it leaves the switch as the
                        // tap made it and stores that.
                        if (Slave.hasPurchased(context) || Slave.ETC_2 == null || Slave.ETC_2.isEmpty()) {
                            Log.d("TAG", "IAP: binding freee");
                            manageAppBlock(holder, rule, !holder.swBlocked.isChecked());
                        } else {
                            Log.d("TAG", "IAP: binding ");
                            try {
                                boolean isChecked = holder.swBlocked.isChecked();
                                // ETC_2 is read as a decimal count; a value that does not parse
                                // throws and lands in the catch below.
                                int etcLimit = Integer.parseInt(Slave.ETC_2.trim());

                                Log.d("TAG", "pref Count: >> " + appPreference.getInternetBlockLimit() + " ETC_2 = " + etcLimit+" isChecked >> "+isChecked);

                                // Three outcomes: a positive limit not yet reached lets the change
                                // through, a limit of zero or less means unlimited, and a reached
                                // limit refuses it. For example, with limit 3 a tap passes when 2
                                // are used, but with 3 used only the dialog appears.
                                if (etcLimit > 0 && appPreference.getInternetBlockLimit() < etcLimit) {

                                    // The tap is undone first, and the code below re-applies it
                                    // once it is allowed.
                                    holder.swBlocked.setChecked(!isChecked);

                                    // Turning a block on goes through the limit dialog, passed
                                    // false here, and only onContinueWithLimit re-applies and
                                    // stores it.
                                    if (isChecked) {
                                        Rule.dialogLimitInternetBlock(context, new OnInternetBlockerDialogClick() {
                                            @Override
                                            public void onContinueWithLimit() {

                                                    // Flips the switch back to the blocked state the
                                                    // user chose, then copies it onto both the wifi and
                                                    // other flags.
                                                    holder.swBlocked.setChecked(!holder.swBlocked.isChecked());

                                                rule.wifi_blocked = holder.swBlocked.isChecked();
                                                rule.other_blocked = holder.swBlocked.isChecked();
                                                updateRule(context, rule, true, listAll);

                                                // The count is reloaded from storage before it
                                                // moves. The block-limit counter only grows when
                                                // blocking, so unblocking does not give a use back.
                                                checkAccumulator = appPreference.getTotalBlocked();
                                                Intent intent = new Intent("com.dorvitra.netblocker.ACTION_COUNT_MESSAGE");

                                                if (holder.swBlocked.isChecked()) {
                                                    checkAccumulator++;
                                                    System.out.println("AdapterRule.onCheckedChanged plus " + checkAccumulator);

                                                    appPreference.setTotalBlocked(appPreference.getTotalBlocked() + 1);

                                                    appPreference.setInternetBlockLimit(appPreference.getInternetBlockLimit() + 1);

                                                    intent.putExtra("status", String.valueOf(checkAccumulator));
                                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                                } else {
                                                    // The stored total is lowered with no floor, while
                                                    // the in-memory count stops at zero.
                                                    appPreference.setTotalBlocked(appPreference.getTotalBlocked() - 1);
                                                    if (checkAccumulator > 0)
                                                        checkAccumulator--;
                                                    System.out.println("AdapterRule.onCheckedChanged minus" + checkAccumulator);

                                                    intent.putExtra("status", String.valueOf(checkAccumulator));
                                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                                }

                                            }

                                            @Override
                                            public void onGetPremium() {
                                                Intent intent = AHandler.getInstance().getShowRemoveAdsPrompt(context, "false", "NetBlocker");
                                                context.startActivity(intent);
                                            }
                                        }, false);
                                    } else {
                                        // Turning a block off skips the dialog: the unchecked
                                        // state is re-applied and stored at once.
                                        holder.swBlocked.setChecked(!holder.swBlocked.isChecked());

                                        rule.wifi_blocked = holder.swBlocked.isChecked();
                                        rule.other_blocked = holder.swBlocked.isChecked();
                                        updateRule(context, rule, true, listAll);

                                        checkAccumulator = appPreference.getTotalBlocked();
                                        Intent intent = new Intent("com.dorvitra.netblocker.ACTION_COUNT_MESSAGE");

                                        if (holder.swBlocked.isChecked()) {
                                            checkAccumulator++;
                                            System.out.println("AdapterRule.onCheckedChanged plus " + checkAccumulator);
                                            appPreference.setTotalBlocked(appPreference.getTotalBlocked() + 1);

                                            appPreference.setInternetBlockLimit(appPreference.getInternetBlockLimit() + 1);
                                            intent.putExtra("status", String.valueOf(checkAccumulator));
                                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                        } else {
                                            appPreference.setTotalBlocked(appPreference.getTotalBlocked() - 1);
                                            if (checkAccumulator > 0)
                                                checkAccumulator--;
                                            System.out.println("AdapterRule.onCheckedChanged minus" + checkAccumulator);
                                            intent.putExtra("status", String.valueOf(checkAccumulator));
                                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                        }
                                    }

                                } else if (etcLimit <= 0) {
                                    Log.d("TAG", "IAP: binding freee etcLimit = 0");
                                    // An unlimited setting is handled the same way as the free
                                    // path.
                                    manageAppBlock(holder, rule, !isChecked);

                                } else {
                                    // Limit reached: the tap is undone and the dialog is shown
                                    // with true. Its continue handler is empty, so the switch
                                    // stays as it was before the tap.
                                    holder.swBlocked.setChecked(!isChecked);
                                    Rule.dialogLimitInternetBlock(context, new OnInternetBlockerDialogClick() {
                                        @Override
                                        public void onGetPremium() {
                                            Intent intent = AHandler.getInstance().getShowRemoveAdsPrompt(context, "false","nETbLOCKER_");
                                            context.startActivity(intent);
                                        }

                                        @Override
                                        public void onContinueWithLimit() {

                                        }
                                    }, true);
                                }
                            } catch (Exception e) {
                                // Any exception in the limited path, such as an unparsable ETC_2,
                                // falls back to the unlimited handling of the switch's current
                                // state.
                                Log.d("TAG", "IAP: binding freee Exception " + e.getMessage());
                                manageAppBlock(holder, rule, !holder.swBlocked.isChecked());
                            }
                        }

                    } else {
                        // With the service switch off, a tap that turned a block on is undone and
                        // an alert shown. A tap that turned one off is left on screen but not
                        // stored.
                        if (holder.swBlocked.isChecked()) {
                            Rule.alertDialog(fragment);
                            holder.swBlocked.setChecked(false);
                        }
                    }
                });

                break;
        }

    }

    /**
     * Sets the switch to the opposite of isChecked1, so callers pass the negation of the state
     * they want; passing false leaves it checked. The result goes onto both the wifi and other
     * flags, is stored, and is counted like the limited path, but without touching the block-limit
     * counter.
     */
    private void manageAppBlock(ViewHolder holder, Rule rule, boolean isChecked1) {
        holder.swBlocked.setChecked(!isChecked1);

        rule.wifi_blocked = holder.swBlocked.isChecked();
        rule.other_blocked = holder.swBlocked.isChecked();
        updateRule(context, rule, true, listAll);


        // Reloading from the stored total keeps the broadcast count in step with storage, whatever
        // changed it since the last tap.
        checkAccumulator = appPreference.getTotalBlocked();
        Intent intent = new Intent("com.dorvitra.netblocker.ACTION_COUNT_MESSAGE");

        if (holder.swBlocked.isChecked()) {
            appPreference.setTotalBlocked(appPreference.getTotalBlocked() + 1);
            checkAccumulator++;
            System.out.println("AdapterRule.onCheckedChanged plus " + checkAccumulator);
            intent.putExtra("status", String.valueOf(checkAccumulator));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            appPreference.setTotalBlocked(appPreference.getTotalBlocked() - 1);
            if (checkAccumulator > 0)
                checkAccumulator--;
            System.out.println("AdapterRule.onCheckedChanged minus" + checkAccumulator);
            intent.putExtra("status", String.valueOf(checkAccumulator));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

    }

    /**
     * Unblocks every app row, stores each through updateRule, and broadcasts a count of zero; the
     * stored total is not changed here.
     */
    public void disableSwitch() {
        List<Rule> ruleList = new ArrayList<Rule>(mData);
        mData.clear();
        for (int i = 0; i < ruleList.size(); i++) {
            Rule rule = ruleList.get(i);
            // Ad rows are skipped, so they drop out of mData until the next set.
            if (!rule.isAdsView) {
                rule.wifi_blocked = false;
                rule.other_blocked = false;
                updateRule(context, rule, true, listAll);
                mData.add(rule);
            }
        }
        Intent intent = new Intent("com.dorvitra.netblocker.ACTION_COUNT_MESSAGE");
        checkAccumulator = 0;
        intent.putExtra("status", String.valueOf(checkAccumulator));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        // A rule with isAdsView set maps to ITEM_ADS (0), and every other rule to ITEM_VIEW (1).
        return !mData.get(position).isAdsView ? ITEM_VIEW : ITEM_ADS;
    }

    @Override
    public int getItemCount() {
        // A null mData counts as empty.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Holds the name, icon and block switch of one app row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final ImageView mIcon;
        private final SwitchCompat swBlocked;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_appName);
            mIcon = itemView.findViewById(R.id.img_app);
            swBlocked = itemView.findViewById(R.id.switch_net_block);
        }
    }

    /**
     * Holds the container that banner views are added to in onBindViewHolder.
     */
    public static class MyAdsHolder extends RecyclerView.ViewHolder {
        private final LinearLayoutCompat adsLayout;

        MyAdsHolder(View itemView) {
            super(itemView);
            adsLayout = itemView.findViewById(R.id.add_holder);
        }
    }

    /**
     * Writes every flag of rule into its own SharedPreferences file keyed by package name, then
     * pushes the same flags onto related packages recursively. Only the top-level call (root true)
     * cancels the app's notification and reloads the service, so one tap causes one reload however
     * many packages are linked.
     */
    private void updateRule(Context context, Rule rule, boolean root, List<Rule> listAll) {
        SharedPreferences prefsWifi = context.getSharedPreferences("wifi", Context.MODE_PRIVATE);
        SharedPreferences prefsOther = context.getSharedPreferences("other", Context.MODE_PRIVATE);
        SharedPreferences prefsApply = context.getSharedPreferences("apply", Context.MODE_PRIVATE);
        SharedPreferences prefsScreenWifi = context.getSharedPreferences("screen_wifi", Context.MODE_PRIVATE);
        SharedPreferences prefsScreenOther = context.getSharedPreferences("screen_other", Context.MODE_PRIVATE);
        SharedPreferences prefsRoaming = context.getSharedPreferences("roaming", Context.MODE_PRIVATE);
        SharedPreferences prefsLockdown = context.getSharedPreferences("lockdown", Context.MODE_PRIVATE);
        SharedPreferences prefsNotify = context.getSharedPreferences("notify", Context.MODE_PRIVATE);

        // A value equal to the rule's default is stored as no entry, so the file holds only
        // overrides. For example, wifi_blocked true with wifi_default false writes true, and
        // setting it back to false removes the key.
        if (rule.wifi_blocked == rule.wifi_default) {
            System.out.println("AdapterRule.updateRule " + rule.packageName);
            prefsWifi.edit().remove(rule.packageName).apply();
        } else {
            System.out.println("AdapterRule.updateRule " + rule.packageName + " " + rule.wifi_blocked);
            prefsWifi.edit().putBoolean(rule.packageName, rule.wifi_blocked).apply();
        }

        if (rule.other_blocked == rule.other_default)
            prefsOther.edit().remove(rule.packageName).apply();
        else
            prefsOther.edit().putBoolean(rule.packageName, rule.other_blocked).apply();

        // apply and notify have no default field: true removes the key and only false is written.
        // lockdown works the other way and is written only when true.
        if (rule.apply)
            prefsApply.edit().remove(rule.packageName).apply();
        else
            prefsApply.edit().putBoolean(rule.packageName, rule.apply).apply();

        if (rule.screen_wifi == rule.screen_wifi_default)
            prefsScreenWifi.edit().remove(rule.packageName).apply();
        else
            prefsScreenWifi.edit().putBoolean(rule.packageName, rule.screen_wifi).apply();

        if (rule.screen_other == rule.screen_other_default)
            prefsScreenOther.edit().remove(rule.packageName).apply();
        else
            prefsScreenOther.edit().putBoolean(rule.packageName, rule.screen_other).apply();

        if (rule.roaming == rule.roaming_default)
            prefsRoaming.edit().remove(rule.packageName).apply();
        else
            prefsRoaming.edit().putBoolean(rule.packageName, rule.roaming).apply();

        if (rule.lockdown)
            prefsLockdown.edit().putBoolean(rule.packageName, rule.lockdown).apply();
        else
            prefsLockdown.edit().remove(rule.packageName).apply();

        if (rule.notify)
            prefsNotify.edit().remove(rule.packageName).apply();
        else
            prefsNotify.edit().putBoolean(rule.packageName, rule.notify).apply();

        rule.updateChanged(context);
        Log.i("NetBlockerFragment", "Updated " + rule);

        // Every rule in listAll whose package is in rule.related takes a copy of all eight flags
        // and is queued to be stored below.
        List<Rule> children = new ArrayList<>();
        for (String pkg : rule.related) {
            for (Rule aRule : listAll)
                if (aRule.packageName.equals(pkg)) {
                    aRule.wifi_blocked = rule.wifi_blocked;
                    aRule.other_blocked = rule.other_blocked;
                    aRule.apply = rule.apply;
                    aRule.screen_wifi = rule.screen_wifi;
                    aRule.screen_other = rule.screen_other;
                    aRule.roaming = rule.roaming;
                    aRule.lockdown = rule.lockdown;
                    aRule.notify = rule.notify;
                    children.add(aRule);
                }
        }

        // The root call works on a copy, so removals do not shrink the caller's listAll; nested
        // calls share and shrink that copy.
        List<Rule> list = (root ? new ArrayList<>(listAll) : listAll);
        // Removing the rule and its children before recursing keeps linked packages from
        // revisiting each other. If A lists B and B lists A, A's call removes both, so B's call
        // finds no A and stops.
        list.remove(rule);

        for (Rule child : children)
            list.remove(child);
        // Children recurse with root false, so their writes add no extra reloads.
        for (Rule child : children)
            updateRule(context, child, false, list);

        // The notification posted under the app's uid is cancelled before the service is reloaded.
        if (root) {
            NotificationManagerCompat.from(context).cancel(rule.uid);

            // Apply rule
            ServiceSinkhole.reload("rule changed", context, false);
        }
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread, reading dummy and mData there;
        // publishResults runs on the main thread and swaps the rows.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Rule> searchList = new ArrayList<Rule>();
                // An empty or null query returns the current mData as it is, not the full dummy
                // list.
                if (constraint == null || constraint.length() == 0) {
                    results.count = mData.size();
                    results.values = mData;

                } else {
                    // Matching is a lowercase substring test on each rule's name, so the query
                    // "Map" matches a name like "City Maps".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < dummy.size(); i++) {
                        String data = dummy.get(i).name;
                        if (data.toLowerCase().contains(constraint.toString())) {
                            Rule obj = dummy.get(i);
                            System.out.println("search NetBlockerAdapter.performFiltering rule "+obj);

                            searchList.add(obj);
                            // results is filled only once something matches, so no match leaves
                            // values null and count zero.
                            results.count = searchList.size();
                            results.values = searchList;
                            System.out.println("search NetBlockerAdapter.performFiltering " + searchList.size());
                        }
                    }

                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // No match empties the rows on screen.
                if (results.values == null && results.count <= 0) {
                    // no result
                    mData.clear();
                    notifyDataSetChanged();
                } else {
                    // has some result
                    mData = (List<Rule>) results.values;
                    // setList copies the results into new listAll and mData lists, so after a
                    // search updateRule's related-package lookup sees only the matching rules.
                    setList(mData);

                    System.out.println("search NetBlockerAdapter.publishResults " + mData.size());
                }

            }
        };
    }

}
