package engine.app.server.v2;

import engine.app.server.v4.CdoCampianList;

import java.util.ArrayList;

/** Holds the after-call campaigns that AHandler hands out in turn. */
public class CdoAfterCallScreenCampianResponseHandler {
    private static CdoAfterCallScreenCampianResponseHandler instance;
    private ArrayList<CdoCampianList> list = new ArrayList<>();

    public static synchronized CdoAfterCallScreenCampianResponseHandler getInstance() {
        if (instance == null) {
            instance = new CdoAfterCallScreenCampianResponseHandler();
        }
        return instance;
    }

    public ArrayList<CdoCampianList> getCdoAfterCallScreenCampianListResponse() {
        return list;
    }

    public void setCdoAfterCallScreenCampianListResponse(ArrayList<CdoCampianList> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }
}
