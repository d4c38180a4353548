package engine.app.adshandler;

import android.content.Context;
import android.widget.LinearLayout;

/** The wrapper a cached rectangle banner lives in, so that it can move from screen to screen. */
public class BannerRactangleCaching extends LinearLayout {
    public BannerRactangleCaching(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
