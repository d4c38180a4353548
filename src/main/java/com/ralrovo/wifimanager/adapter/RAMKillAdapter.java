/*
 * Lists apps by label and icon, then clears them away one row at a time before handing control
 * back to RAMActivity. kill starts a chain of delayed calls on a Handler, each removing the top
 * row. ViewHolder implements the library's AnimateViewHolder hooks with a slide-and-fade remove
 * animation.
 */
package com.ralrovo.wifimanager.adapter;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.RAMActivity;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class RAMKillAdapter extends RecyclerView.Adapter<RAMKillAdapter.ViewHolder> {
    private final Context context;
    /**
     * Replaced by setNewList and shrunk from the front by kill.
     */
    private ArrayList<ApplicationInfo> data;

    public RAMKillAdapter(ArrayList<ApplicationInfo> list, Context context) {
        this.data = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cpu_kill_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Label and icon are loaded from the package manager on every bind.
        holder.name.setText(data.get(position).loadLabel(context.getPackageManager()));
        holder.icon.setImageDrawable(data.get(position).loadIcon(context.getPackageManager()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sends no change notification, so the shown rows update only when the caller notifies the
     * adapter.
     */
    public void setNewList(ArrayList<ApplicationInfo> list) {
        data = list;
    }

    /**
     * Removes the first rows, up to eleven, at 300 ms intervals, matching the 300 ms remove
     * animation, and stops once the list is empty; finishAndRestart comes 300 ms after the last
     * removal. The context must be a RAMActivity.
     */
    public void kill() {
        kill(11);
    }

    /**
     * rows is how many more removals are allowed. Example with three apps: kill(11), kill(10) and
     * kill(9) each remove one row, and 300 ms later the list is empty, so finishAndRestart runs.
     * If the list is already empty, nothing is removed and finishAndRestart runs after 300 ms.
     */
    private void kill(int rows) {
        if (!data.isEmpty()) {
            data.remove(0);
            notifyItemRangeRemoved(0, 1);
        }
        // The no-argument Handler posts to the calling thread's Looper, so kill must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            if (rows > 1 && !data.isEmpty()) {
                kill(rows - 1);
            } else {
                //Activity Finished
                ((RAMActivity) context).finishAndRestart();
            }
        }, 300);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {
        private final TextView name;
        private final ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvAppName);
            icon = itemView.findViewById(R.id.ivIcon);
        }

        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
            System.out.println("agent on pre removal");
        }

        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener) {
            // Slides the row right by its own width while fading it out; passing the listener lets
            // the animator know when the removal ends.
            itemView.animate().translationX(itemView.getWidth()).alpha(0).setDuration(300).setListener(listener).start();
        }

        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener) {
        }
    }
}
