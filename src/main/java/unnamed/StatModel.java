/*
 * Record of one statistics event: event name, timestamp, ad unit and SDK version, plus a row id.
 * The short constructor sets the row id to -1 for events built without one.
 */
package unnamed;

public class StatModel {

    private long rowId;
    private String event;
    private long timestamp;
    private String adUnit;
    private String cdoVersion;

    public StatModel(String event, long timestamp, String adUnit, String cdoVersion) {
        this(-1, event, timestamp, adUnit, cdoVersion);
    }

    /**
     * Every field is set once here and has only a getter, so an instance never changes after
     * construction.
     */
    public StatModel(long rowId, String event, long timestamp, String adUnit, String cdoVersion) {
        this.rowId = rowId;
        this.event = event;
        this.timestamp = timestamp;
        this.adUnit = adUnit;
        this.cdoVersion = cdoVersion;
    }

    public String getCdoVersion() {
        return cdoVersion;
    }

    public String getEvent() {
        return event;
    }

    public long getRowId() {
        return rowId;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "StatModel{" +
                "rowId=" + rowId +
                ", event='" + event + '\'' +
                ", timestamp=" + timestamp +
                ", adUnit='" + adUnit + '\'' +
                ", cdoVersion='" + cdoVersion + '\'' +
                '}';
    }
}
