/*
 * Shows speed test results as checkable rows in a list view; each row shows upload, download and
 * the part of the datetime before the first comma. Checkbox marks live in a boolean array that
 * runs alongside the item list by position. update swaps in a new list and clears every mark.
 * Ticking a box stores its state and then calls the listener. getSelectedItem gathers the ticked
 * items, and select all or unselect all fill the array and redraw.
 */
package com.ralrovo.wifimanager.speedtest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.speedtest.model.SpeedDataItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class SpeedHistoryAdapter extends BaseAdapter {
    private LayoutInflater inflate;
    /**
     * Public, but mCheckStates must stay the same length as this list, so replace it through
     * update rather than assigning it directly.
     */
    public ArrayList<SpeedDataItem> arrayList;
    /**
     * Held weakly; getView reads it back each time it inflates a new row.
     */
    private WeakReference<Context> context;
    /**
     * Slot i says whether row i is ticked; it is sized from the list in the constructor and in
     * update.
     */
    public boolean[] mCheckStates;
    private OnItemClickListener onItemClickListener;

   public SpeedHistoryAdapter(Context context, ArrayList<SpeedDataItem> arrayList, OnItemClickListener onItemClickListener) {
        this.context = new WeakReference(context);
        this.arrayList = arrayList;
        this.onItemClickListener = onItemClickListener;
        this.inflate = LayoutInflater.from(context);
        this.mCheckStates = new boolean[arrayList.size()];
    }

    public void update(ArrayList<SpeedDataItem> arrayList) {
        this.arrayList = arrayList;
        this.mCheckStates = new boolean[arrayList.size()];
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.arrayList.size();
    }

    /**
     * Returns the boxed position, not the data item; row data is read from arrayList instead.
     */
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolderHistory viewHolderHistory;
        // A row is inflated only when there is no recycled view; its views are cached in a holder
        // stored as the view's tag.
        if (view == null) {
            LayoutInflater from = LayoutInflater.from((Context) this.context.get());
            this.inflate = from;
            view = from.inflate(R.layout.adapter_speed_history, viewGroup, false);
            viewHolderHistory = new ViewHolderHistory();
            viewHolderHistory.date = (TextView) view.findViewById(R.id.date);
            viewHolderHistory.upload = (TextView) view.findViewById(R.id.upload);
            viewHolderHistory.download = (TextView) view.findViewById(R.id.download);
            viewHolderHistory.cb = (CheckBox) view.findViewById(R.id.cb);
            view.setTag(viewHolderHistory);
        } else {
            viewHolderHistory = (ViewHolderHistory) view.getTag();
        }
        SpeedDataItem speedDataItem = (SpeedDataItem) this.arrayList.get(i);
        try {
            viewHolderHistory.upload.setText(speedDataItem.getUploadSpeed());
            viewHolderHistory.download.setText(speedDataItem.getDownloadSpeed());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        viewHolderHistory.date.setText(speedDataItem.getDatetime());
        // Only the first piece of the datetime is shown; for example, "x,y" splits to "x" and "y",
        // and "x" lands in the date field.
        String[] split = speedDataItem.getDatetime().split(",");
        System.out.println("HistoryAdapter.getView..." + split[0] + "  " + split[1] + "  " + speedDataItem.getDatetime());
        // Only the part before the comma is shown
        viewHolderHistory.date.setText(split[0]);
        // Recycled views keep the last row's tick, so the box is reset from the array for this
        // position.
        viewHolderHistory.cb.setChecked(this.mCheckStates[i]);
        // The click listener is replaced on every bind, so a recycled checkbox writes to the slot
        // of the row it now shows.
        viewHolderHistory.cb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SpeedHistoryAdapter.this.mCheckStates[i] =
                        ((CheckBox) view).isChecked();
                // Called after the slot is written, so the listener can already see the new state
                // through getSelectedItem.
                SpeedHistoryAdapter.this.onItemClickListener.onItemClick();
            }
        });
        return view;
    }

    private SpeedDataItem getProduct(int i) {
        return (SpeedDataItem) getItem(i);
    }

    private static class ViewHolderHistory {
        private CheckBox cb;
        private TextView date;
        private TextView download;
        private TextView upload;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Walks the marks in list order; for states [true, false, true] it returns items 0 and 2, and
     * an empty list when nothing is ticked.
     */
    public ArrayList<SpeedDataItem> getSelectedItem() {
        ArrayList<SpeedDataItem> selected = new ArrayList<>();
        for (int i = 0; i < this.mCheckStates.length; i++) {
            if (this.mCheckStates[i]) {
                selected.add(this.arrayList.get(i));
            }
        }
        return selected;
    }

    public void onSelectAll() {
        // notifyDataSetChanged makes visible rows rebind, and step 79 then shows the new ticks.
        Arrays.fill(this.mCheckStates, true);
        notifyDataSetChanged();
    }

    public void unselectAll() {
        Arrays.fill(this.mCheckStates, false);
        notifyDataSetChanged();
    }
}
