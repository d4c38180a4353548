package engine.app.server.v4;

/** One after-call campaign: its image and where a click leads. */
public class CdoCampianList {
    public String image = "";
    public String click_url = "";
    public String redirect_to = "";
    public String redirect_type = "";
}
