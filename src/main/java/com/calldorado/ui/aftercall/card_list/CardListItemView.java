/*
 * Builds a clickable list row in code: an icon view on the left, and a vertical column with a
 * header line and a description line on the right. A divider is pinned to the bottom of the row.
 * Every constructor runs init, so the three getters return views that are already in place for the
 * caller to fill with an icon and text.
 */
package com.calldorado.ui.aftercall.card_list;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calldorado.ui.views.SvgFontView;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;

import unnamed.guC;

public class CardListItemView extends FrameLayout {
        private SvgFontView svgFontView;
        private TextView textHeaderView;
        private TextView textDescriptionView;

        public CardListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);

            init();
        }

        public CardListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            init();
        }

        public CardListItemView(Context context, AttributeSet attrs) {
            super(context, attrs);

            init();
        }

        public CardListItemView(Context context) {
            super(context);
            init();
        }


        private void init() {
            this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // The background comes from ViewUtil.setBackgroundAttr. setClickable makes the whole
            // frame take presses, not only its children.
            ViewUtil.setBackgroundAttr(getContext(), this);
            setClickable(true);

            LinearLayout containerLinearLayout = new LinearLayout(getContext());
            containerLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            containerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            containerLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

            // Despite its name, paddingLeft is used for both the left and right sides (15dp); 12dp
            // applies to the top and bottom.
            int paddingLeft = CustomizationUtil.convertDpToPixel(15, getContext().getApplicationContext());
            int paddingTopBottom = CustomizationUtil.convertDpToPixel(12, getContext().getApplicationContext());
            containerLinearLayout.setPadding(paddingLeft, paddingTopBottom, paddingLeft, paddingTopBottom);

            // The icon view gets wrap-content size and no content here; the caller sets it through
            // getSvgFontView.
            svgFontView = new SvgFontView(getContext());
            LinearLayout.LayoutParams svgFontViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            svgFontView.setLayoutParams(svgFontViewParams);




            containerLinearLayout.addView(svgFontView);
            LinearLayout textContainerLinearLayout = new LinearLayout(getContext());

            LinearLayout.LayoutParams textContainerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // A 30dp left margin separates the text column from the icon. The column's
            // MATCH_PARENT width takes the rest of the row.
            textContainerLayoutParams.setMargins(CustomizationUtil.convertDpToPixel(30, getContext()), 0, 0, 0);
            textContainerLinearLayout.setLayoutParams(textContainerLayoutParams);

            textContainerLinearLayout.setOrientation(LinearLayout.VERTICAL);


            textHeaderView = new TextView(getContext());
            textHeaderView.setTextColor(Color.parseColor("#44444f"));
            // The header size is 16 in sp units, so it follows the user's font scale.
            textHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textHeaderView.setGravity(Gravity.LEFT);


            LinearLayout.LayoutParams textHeaderParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textHeaderView.setLayoutParams(textHeaderParams);
            textContainerLinearLayout.addView(textHeaderView);


            textDescriptionView = new TextView(getContext());
            textDescriptionView.setTextColor(Color.parseColor("#44444f"));
            // The one-argument setTextSize reads the value from guC.sXD() in sp.
            textDescriptionView.setTextSize(guC.sXD());
            textDescriptionView.setGravity(Gravity.LEFT);
            // The header and description share one LayoutParams instance, so changing its margins
            // or size in code affects both lines.
            textDescriptionView.setLayoutParams(textHeaderParams);

            textContainerLinearLayout.addView(textDescriptionView);


            containerLinearLayout.addView(textContainerLinearLayout);


            View bottomDivider = new View(getContext());
            // A bottom divider of guC.MDh() dp in #f2f3f4. It is added after the content, so it
            // draws over the last pixels of the row's bottom padding.
            FrameLayout.LayoutParams bottomDividerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, CustomizationUtil.convertDpToPixel(guC.MDh(),getContext()));
            bottomDividerParams.gravity = Gravity.BOTTOM;
            bottomDivider.setLayoutParams(bottomDividerParams);
            bottomDivider.setBackgroundColor(Color.parseColor("#f2f3f4"));

            addView(containerLinearLayout);
            addView(bottomDivider);

        }

        /**
         * The getters hand out the children created in init, which stay the same for the view's
         * lifetime.
         */
        public SvgFontView getSvgFontView() {
            return svgFontView;
        }

        public TextView getTextDescriptionView() {
            return textDescriptionView;
        }

        public TextView getTextHeaderView() {
            return textHeaderView;
        }
    }
