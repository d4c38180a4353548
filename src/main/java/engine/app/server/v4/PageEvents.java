/*
 * Gson model pairing a page event name with its event count, both held as strings.
 */
package engine.app.server.v4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageEvents {
    @SerializedName("pageEvent")
    @Expose
    public String pageEvent;
    @SerializedName("eventCount")
    @Expose
    public String eventCount;
}
