/*
 * Loads one target's event timeline for a period in the background and hands it to
 * OnTimeLineCallback on the main thread, in groups of three. doInBackground filters the events,
 * inserts blank markers and partitions the list, and onPostExecute delivers the groups.
 */
package com.ralrovo.wifimanager.appusages;

import android.app.usage.UsageEvents;
import android.content.Context;
import android.os.AsyncTask;

import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FetchAppTimelineTask extends AsyncTask<String,Void,List<List<AppData>>>{
    /**
     * Held weakly so that the task does not keep the context alive, which means get() may return
     * null once the context is collected.
     */
    private WeakReference<Context> mContext;
    private OnTimeLineCallback mCallback;
    private int duration;
    FetchAppTimelineTask(Context context,OnTimeLineCallback callback,int duration){
        mContext = new WeakReference<>(context);
        mCallback = callback;
        this.duration = duration;
    }

    @Override
    protected List<List<AppData>> doInBackground(String... strings) {
        // Requires at least one execute argument, because calling with none throws
        // ArrayIndexOutOfBoundsException.
        List<AppData> apps= DataManager.getInstance().getTargetAppTimeline(mContext.get(),strings[0],duration);
        List<AppData> newApps =  new ArrayList<>();
        for(AppData data:apps){

            // Events of type 7 and of type NONE are dropped entirely.
            if(data.mEventType!=7 && data.mEventType!= UsageEvents.Event.NONE){

                if(data.mEventType == UsageEvents.Event.MOVE_TO_BACKGROUND){
                  // The copy is added before the original, so each MOVE_TO_BACKGROUND event
                  // appears as a -1 blank entry followed by the event itself.
                  AppData cloneData = data.copy();
                    cloneData.mEventType = -1; //to represent blank signals
                    newApps.add(cloneData);
                }
                newApps.add(data);
            }

        }
        // Lists.partition gives consecutive groups of three with a shorter last one. For example,
        // 7 entries become groups of 3, 3 and 1.
        return Lists.partition(newApps,3);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(List<List<AppData>> appData) {
        mCallback.onTimeLineFetched(appData);
    }
    public interface OnTimeLineCallback{
        void onTimeLineFetched(List<List<AppData>> data);
    }
}
