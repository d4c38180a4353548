/*
 * Lists saved speed-test entries in a ListView with a checkbox per row, and tracks which rows are
 * checked. mCheckStates is a flag array parallel to arrayList, created at the list's size in the
 * constructor and in update, so every list swap clears all selections. Checkbox clicks write the
 * flag and call the listener. getSelectedItem, onSelectAll and unselectAll read or overwrite the
 * same array.
 */
package com.ralrovo.wifimanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.model.SpeedDataItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class SpeedHistoryAdapter extends BaseAdapter {
    private WeakReference<Context> context;
    private LayoutInflater inflate;
    public ArrayList<SpeedDataItem> arrayList;
    /**
     * One flag per entry of arrayList, by position; its length has to equal the list size for
     * getView and getSelectedItem to index it.
     */
    public boolean[] mCheckStates;
    private SpeedHistoryAdapter.OnItemClickListener onItemClickListener;

    public SpeedHistoryAdapter(Context context, ArrayList<SpeedDataItem> arrayList, OnItemClickListener onItemClickListener) {
        this.context = new WeakReference<>(context);
        this.arrayList = arrayList;
        this.onItemClickListener = onItemClickListener;
        inflate = LayoutInflater.from(context);
        mCheckStates = new boolean[arrayList.size()];
    }

    /**
     * Replaces the list and allocates a fresh all-false flag array of the new size, so earlier
     * checks are dropped and indexes line up with the new entries.
     */
    public void update(ArrayList<SpeedDataItem> al) {
        this.arrayList = al;
        mCheckStates = new boolean[arrayList.size()];
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SpeedHistoryAdapter.ViewHolderHistory holder;
        if (convertView == null) {
            inflate = LayoutInflater.from(context.get());
            convertView = inflate.inflate(R.layout.adapter_speed_history, parent, false);
            holder = new SpeedHistoryAdapter.ViewHolderHistory();
            holder.date = convertView.findViewById(R.id.date);
            holder.upload = convertView.findViewById(R.id.upload);
            holder.download = convertView.findViewById(R.id.download);
            holder.cb = convertView.findViewById(R.id.cb);
            convertView.setTag(holder);
        } else {
            holder = (SpeedHistoryAdapter.ViewHolderHistory) convertView.getTag();
        }
        final SpeedDataItem item = arrayList.get(position);
        try {
            holder.upload.setText(item.getUploadSpeed());
            holder.download.setText(item.getDownloadSpeed());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String dateTime = item.getDatetime();
        holder.date.setText(dateTime);
        // The datetime is split on commas and only the first piece is shown, replacing the full
        // text set just above: a value "A,B" shows "A". The log line reads the second piece, so
        // the value is expected to contain a comma.
        String[] dText = item.getDatetime().split(",");
        System.out.println("HistoryAdapter.getView..."+dText[0]+"  "+dText[1]+"  "+item.getDatetime());
        String date = dText[0];

        holder.date.setText(date);


        // Rows are recycled, so the checkbox state is restored from the flag array on every bind
        // rather than left over from the row that last used this view.
        holder.cb.setChecked(mCheckStates[position]);
        holder.cb.setOnClickListener(view -> {
            CheckBox cb = (CheckBox) view;
            // The listener is set again on each bind, so a recycled row writes to the position it
            // currently shows.
            mCheckStates[position] = cb.isChecked();
            onItemClickListener.onItemClick();
        });

        return convertView;
    }

    private SpeedDataItem getProduct(int position) {
        return (SpeedDataItem) getItem(position);
    }

    private static class ViewHolderHistory {
        private TextView date;
        private TextView upload;
        private TextView download;

        private CheckBox cb;
    }

    /**
     * Collects checked entries in list order by walking the flag array and picking the entry at
     * each true index.
     */
    public ArrayList<SpeedDataItem> getSelectedItem() {
        ArrayList<SpeedDataItem> fileModels = new ArrayList<>();
        for (int i = 0; i < mCheckStates.length; i++) {
            if (mCheckStates[i]) {
                fileModels.add(arrayList.get(i));
            }
        }
        return fileModels;
    }

    public void onSelectAll() {

        Arrays.fill(mCheckStates, true);
        notifyDataSetChanged();
    }

    public void unselectAll() {
        Arrays.fill(mCheckStates, false);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
