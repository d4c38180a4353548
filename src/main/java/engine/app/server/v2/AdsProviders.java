package engine.app.server.v2;

/** One entry of a slot's provider list: which network serves the slot, with which ad unit. */
public class AdsProviders {
    public String provider_id = "";
    public String ad_id = "";
}
