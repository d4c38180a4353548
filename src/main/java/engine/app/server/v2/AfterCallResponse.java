package engine.app.server.v2;

import engine.app.server.v4.CdoCampianList;

import java.util.List;

/** The after-call card's config: whether it shows ("true") and its campaigns. */
public class AfterCallResponse {
    public String after_call = "";
    public List<CdoCampianList> campaigns;
}
