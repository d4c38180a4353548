package engine.app.listener;

public interface onParseDefaultValueListener {
    void onParsingCompleted();
}
