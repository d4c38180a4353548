/*
 * Provides a white, full-width banner frame that holds a horizontally centered empty LinearLayout,
 * which callers reach through getAdviewContainer to insert an ad view. A divider is drawn along
 * the bottom edge.
 */
package com.calldorado.ui.aftercall.card_list;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calldorado.util.CustomizationUtil;

import unnamed.guC;

public class BannerCardViewSimple extends FrameLayout {

	private LinearLayout adviewContainer;

	public BannerCardViewSimple(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public BannerCardViewSimple(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public BannerCardViewSimple(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BannerCardViewSimple(Context context) {
		super(context);
		init(context);
	}

	public LinearLayout getAdviewContainer() {
		return adviewContainer;
	}

	public void init(Context context) {
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setBackgroundColor(Color.parseColor("#ffffff"));

		// Starts with no children. Views added to it are centered horizontally, and it wraps their
		// height.
		adviewContainer = new LinearLayout(context);

		adviewContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams adViewContainerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		View bottomDivider = new View(getContext());
		// The divider height is guC.MDh() dp. Because it is added second with BOTTOM gravity, it
		// overlaps the bottom of the container instead of sitting below it.
		FrameLayout.LayoutParams bottomDividerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CustomizationUtil.convertDpToPixel(guC.MDh(),getContext()));
		bottomDividerParams.gravity = Gravity.BOTTOM;
		bottomDivider.setLayoutParams(bottomDividerParams);
		bottomDivider.setBackgroundColor(Color.parseColor("#f2f3f4"));

		addView(adviewContainer, adViewContainerParams);

		addView(bottomDivider, bottomDividerParams);
	}
}
