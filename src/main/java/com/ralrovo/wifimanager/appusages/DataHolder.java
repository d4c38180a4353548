package com.ralrovo.wifimanager.appusages;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the usage list handed to the app details screen: the app's figures, the range
 * (offset) the list showed and the row's rank.
 */
public class DataHolder implements Parcelable {
    private String mName, mPackageName, mImage;
    private long mEventTime, mUsageTime, mMobile, mUsageForegroundTime, mWifi;
    private int mEventType, mCount, offset, rank;

    public DataHolder(String name, String packageName, String image, long eventTime, long usageTime, int eventType,
                      int count, long mobile, long usageForegroundTime, long wifi, int offset, int rank) {
        mName = name;
        mPackageName = packageName;
        mImage = image;
        mEventTime = eventTime;
        mUsageTime = usageTime;
        mEventType = eventType;
        mCount = count;
        mMobile = mobile;
        mUsageForegroundTime = usageForegroundTime;
        mWifi = wifi;
        this.offset = offset;
        this.rank = rank;
    }

    protected DataHolder(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readInt(),
                in.readInt(), in.readLong(), in.readLong(), in.readLong(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mPackageName);
        dest.writeString(mImage);
        dest.writeLong(mEventTime);
        dest.writeLong(mUsageTime);
        dest.writeInt(mEventType);
        dest.writeInt(mCount);
        dest.writeLong(mMobile);
        dest.writeLong(mUsageForegroundTime);
        dest.writeLong(mWifi);
        dest.writeInt(offset);
        dest.writeInt(rank);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataHolder> CREATOR = new Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel in) {
            return new DataHolder(in);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    public String getmPackageName() { return mPackageName; }
    public long getmUsageTime() { return mUsageTime; }
    public int getmCount() { return mCount; }
    public long getmMobile() { return mMobile; }
    public long getmWifi() { return mWifi; }
    public int getOffset() { return offset; }

    public void setmName(String mName) { this.mName = mName; }
    public void setmPackageName(String mPackageName) { this.mPackageName = mPackageName; }
    public void setmImage(String mImage) { this.mImage = mImage; }
    public void setmEventTime(long mEventTime) { this.mEventTime = mEventTime; }
    public void setmUsageTime(long mUsageTime) { this.mUsageTime = mUsageTime; }
    public void setmEventType(int mEventType) { this.mEventType = mEventType; }
    public void setmCount(int mCount) { this.mCount = mCount; }
    public void setmMobile(long mMobile) { this.mMobile = mMobile; }
    public void setmUsageForegroundTime(long mUsageForegroundTime) { this.mUsageForegroundTime = mUsageForegroundTime; }
    public void setmWifi(long mWifi) { this.mWifi = mWifi; }
    public void setOffset(int offset) { this.offset = offset; }
    public void setRank(int rank) { this.rank = rank; }
}
