package engine.app.server.v2;

/** One row of the premium benefits list (theme 2): its icon and text. */
public class BillingPremium {
    public String icon = "", title = "", sub_title = "";
}
