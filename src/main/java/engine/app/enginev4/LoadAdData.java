package engine.app.enginev4;

/** The index into a slot's provider list that a waterfall has reached. */
public class LoadAdData {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
