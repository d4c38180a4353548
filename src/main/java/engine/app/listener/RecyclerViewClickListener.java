package engine.app.listener;

import android.view.View;

public interface RecyclerViewClickListener {
    void onViewClicked(int position);

    void onViewClicked(View view, int position);

    void onListItemClicked(View view, String reDirectUrl);
}
