package engine.app.server.v2;

import java.util.ArrayList;

/** Holds the config's cross-promotion ("game") list. */
public class GameServiceV2ResponseHandler {
    private static GameServiceV2ResponseHandler instance;
    private ArrayList<GameProvidersResponce> list = new ArrayList<>();

    public static synchronized GameServiceV2ResponseHandler getInstance() {
        if (instance == null) {
            instance = new GameServiceV2ResponseHandler();
        }
        return instance;
    }

    public ArrayList<GameProvidersResponce> getGameV2FeaturesListResponse() {
        return list;
    }

    public void setGameV2FeaturesListResponse(ArrayList<GameProvidersResponce> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }
}
