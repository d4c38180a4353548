package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969324, 2130969728, 2130969822, 2130969844};
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
    }

    public static final class id {
        private id() {
        }

        public static int item_touch_helper_previous_elevation = 2131362868;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int fastscroll_default_thickness = 2131166144;
        public static int fastscroll_margin = 2131166145;
        public static int fastscroll_minimum_range = 2131166146;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131166194;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131166195;
        public static int item_touch_helper_swipe_escape_velocity = 2131166196;
    }

    public static final class attr {
        private attr() {
        }

        public static int fastScrollEnabled = 2130969151;
        public static int fastScrollHorizontalThumbDrawable = 2130969152;
        public static int fastScrollHorizontalTrackDrawable = 2130969153;
        public static int fastScrollVerticalThumbDrawable = 2130969154;
        public static int fastScrollVerticalTrackDrawable = 2130969155;
        public static int layoutManager = 2130969324;
        public static int recyclerViewStyle = 2130969722;
        public static int reverseLayout = 2130969728;
        public static int spanCount = 2130969822;
        public static int stackFromEnd = 2130969844;
    }
}
