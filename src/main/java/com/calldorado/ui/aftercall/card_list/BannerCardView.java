/*
 * Builds an ad banner row entirely in code, with no layout resource. Each of the four constructors
 * runs init, so every getter returns a ready view once construction ends. The row holds an image
 * on the left, an outlined install button with a small sponsored label above it on the right, and
 * a column of title, one-line description and rating stars between them. A thin divider sits along
 * the bottom. Callers fill these children through the getters; the class itself sets no content.
 */
package com.calldorado.ui.aftercall.card_list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calldorado.android.R;
import com.calldorado.ui.views.CustomRatingBar;
import com.calldorado.ui.views.SvgFontView;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;

import unnamed.guC;

public class BannerCardView extends FrameLayout {
	private ImageView bannerImageView;
	private Button bannerInstallButton;
	private TextView bannerSponsoredTextView;
	private TextView bannerTitleTextView;
	private TextView bannerDescriptionTextView;
	private CustomRatingBar bannerRatingBar;
	private Context context;

	public BannerCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public BannerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public BannerCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BannerCardView(Context context) {
		super(context);
		init(context);
	}


	/**
	 * Relies on RelativeLayout rules that refer to the image and button by id, so those two views
	 * get ids before any rule uses getId(). The sponsored label and the text column are never
	 * referenced by a rule and get none.
	 */
	private void init(Context context) {
		this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		RelativeLayout infoRelativeLayout = new RelativeLayout(context);
		// The row height is fixed: guC.hGy() is taken as dp and converted to pixels. The image,
		// button and text column are all vertically centered inside that height.
		infoRelativeLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CustomizationUtil.convertDpToPixel(guC.hGy(), context)));
		int padding = CustomizationUtil.convertDpToPixel(15, context.getApplicationContext());

		infoRelativeLayout.setPadding(padding, 0, padding, 0);

		bannerImageView = new ImageView(context);
		ViewUtil.setId(bannerImageView);
		RelativeLayout.LayoutParams bannerImageViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		bannerImageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);

		bannerImageView.setLayoutParams(bannerImageViewParams);
		infoRelativeLayout.addView(bannerImageView);



		bannerInstallButton = new Button(context);
		ViewUtil.setId(bannerInstallButton);
		// Both the View and TextView minimum setters are zeroed so that neither minimum keeps the
		// button larger than its text plus padding.
		bannerInstallButton.setMinimumWidth(0);
		bannerInstallButton.setMinimumHeight(0);
		bannerInstallButton.setMinWidth(0);
		bannerInstallButton.setMinHeight(0);
		bannerInstallButton.setAllCaps(false);
		bannerInstallButton.setGravity(Gravity.CENTER);
		bannerInstallButton.setTextColor(Color.parseColor("#456281"));
		bannerInstallButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

		// A 12dp horizontal and 3dp vertical padding keeps the button compact. getContext() is the
		// same context that was handed to super.
		int buttonPadding = CustomizationUtil.convertDpToPixel(12, getContext());
		int buttonPaddingTopBottom = CustomizationUtil.convertDpToPixel(3, getContext());

		bannerInstallButton.setPadding(buttonPadding, buttonPaddingTopBottom, buttonPadding, buttonPaddingTopBottom);
		// The stroke color from installButtonShape matches the text color set above (#456281), so
		// the border and label read as one outline button.
		bannerInstallButton.setBackground(installButtonShape(context));

		RelativeLayout.LayoutParams bannerInstallButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bannerInstallButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bannerInstallButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bannerInstallButton.setLayoutParams(bannerInstallButtonParams);

		infoRelativeLayout.addView(bannerInstallButton);


		bannerSponsoredTextView = new TextView(context);
		bannerSponsoredTextView.setTextColor(Color.parseColor("#858796"));
		bannerSponsoredTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		RelativeLayout.LayoutParams bannerSponsoredTextViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		bannerSponsoredTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// The label is right-aligned above the button with a 5dp bottom margin. This works only
		// because the button already has an id at this point.
		bannerSponsoredTextViewParams.addRule(RelativeLayout.ABOVE, bannerInstallButton.getId());
		bannerSponsoredTextViewParams.setMargins(0, 0, 0, CustomizationUtil.convertDpToPixel(5, context));

		bannerSponsoredTextView.setLayoutParams(bannerSponsoredTextViewParams);
		infoRelativeLayout.addView(bannerSponsoredTextView);




		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);

		RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		// The MATCH_PARENT width is limited by the RIGHT_OF and LEFT_OF rules, so the column fills
		// only the gap between image and button, minus 10dp on each side.
		linearLayoutParams.addRule(RelativeLayout.RIGHT_OF, bannerImageView.getId());
		linearLayoutParams.addRule(RelativeLayout.LEFT_OF, bannerInstallButton.getId());
		linearLayoutParams.setMargins(CustomizationUtil.convertDpToPixel(10, context), 0,
				CustomizationUtil.convertDpToPixel(10, context), 0);

		linearLayout.setLayoutParams(linearLayoutParams);

		bannerTitleTextView = new TextView(context);
		bannerTitleTextView.setTextColor(Color.parseColor("#FFFFFFFF"));
		bannerTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		LinearLayout.LayoutParams bannerTitleTextViewParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		bannerTitleTextViewParams.setMargins(0, 0, 0, CustomizationUtil.convertDpToPixel(2, context));

		bannerTitleTextView.setLayoutParams(bannerTitleTextViewParams);
		linearLayout.addView(bannerTitleTextView);



		bannerDescriptionTextView = new TextView(context);
		bannerDescriptionTextView.setTextColor(Color.parseColor("#858796"));
		bannerDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		// The description is held to one line and cut at the end with an ellipsis, so a long text
		// cannot push the rating bar down.
		bannerDescriptionTextView.setSingleLine(true);
		bannerDescriptionTextView.setEllipsize(TextUtils.TruncateAt.END);
		LinearLayout.LayoutParams bannerDescriptionTextViewParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		bannerDescriptionTextView.setLayoutParams(bannerDescriptionTextViewParams);
		linearLayout.addView(bannerDescriptionTextView);



		bannerRatingBar = new CustomRatingBar(context);

		LinearLayout.LayoutParams ratingBarParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		ratingBarParams.setMargins(0, CustomizationUtil.convertDpToPixel(3, context), 0, 0);

		bannerRatingBar.setLayoutParams(ratingBarParams);

		// A padding of -1dp pulls the stars one dp to the left. The stars are spaced 1dp apart.
		bannerRatingBar.setPadding(CustomizationUtil.convertDpToPixel(-1, context), 0, 0, 0);
		bannerRatingBar.setStarPadding(CustomizationUtil.convertDpToPixel(1, context));

		// One SvgFontView produces both star images: it is colored, converted, recolored and
		// converted again. Each drawable is taken right after its color is set, so moving a
		// setColor call changes which star gets which color.
		SvgFontView fontView = new SvgFontView(context, R.font.aftercall_rating_empty);
		fontView.setColor(Color.parseColor("#3b5998"));
		fontView.setSize(12);

		bannerRatingBar.setStarOnResource(ViewUtil.convertViewToDrawable(context, fontView));

		fontView.setColor(Color.parseColor("#99ffffff"));

		bannerRatingBar.setStarOffResource(ViewUtil.convertViewToDrawable(context, fontView));

		bannerRatingBar.setOnlyForDisplay(true);
		bannerRatingBar.setHalfStars(false);
		// setupStars runs after the display-only flag, whole-star mode and both star drawables are
		// set.
		bannerRatingBar.setupStars();

		linearLayout.addView(bannerRatingBar);

		infoRelativeLayout.addView(linearLayout);

		View bottomDivider = new View(getContext());
		// The divider height is guC.MDh() taken as dp. Gravity BOTTOM pins it to the frame's
		// bottom edge, and because it is added after the row it draws over the row there.
		FrameLayout.LayoutParams bottomDividerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CustomizationUtil.convertDpToPixel(guC.MDh(),getContext()));
		bottomDividerParams.gravity = Gravity.BOTTOM;
		bottomDivider.setLayoutParams(bottomDividerParams);
		bottomDivider.setBackgroundColor(Color.parseColor("#f2f3f4"));

		addView(infoRelativeLayout);
		addView(bottomDivider);
	}

	private ShapeDrawable applyBackground() {
		ShapeDrawable shapeDrawable = new ShapeDrawable();
		Paint paint = shapeDrawable.getPaint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.TRANSPARENT);
		paint = shapeDrawable.getPaint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(Color.RED);
		return null;
	}

	/**
	 * Expects at least three bitmaps: index 0 is the background, 1 the secondary progress and 2
	 * the progress; a shorter array throws. The eight radii give each of the four corners a 5px x
	 * and y radius. Only layers 1 and 2 are wrapped in a ClipDrawable that clips from the left, so
	 * their drawable level decides how much shows.
	 */
	private Drawable buildRatingBarDrawables(Bitmap[] bitmap) {
		int[] ids = new int[3];
		ids[0] = android.R.id.background;
		ids[1] = android.R.id.secondaryProgress;
		ids[2] = android.R.id.progress;
		float[] radii = {5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f};
		Drawable[] drawables = new Drawable[3];
		for (int i = 0; i < drawables.length; i++) {
			ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
			// REPEAT tiles the bitmap across the width, while CLAMP stretches the edge pixels down
			// the height instead of tiling.
			BitmapShader bitmapShader = new BitmapShader(bitmap[i], Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
			shapeDrawable.getPaint().setShader(bitmapShader);
			ClipDrawable clipDrawable = new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
			if (i == 0) {
				//keep background see id above
				drawables[i] = shapeDrawable;
			} else {
				drawables[i] = clipDrawable; //secondary progress and progress
			}
		}
		LayerDrawable layerDrawable = new LayerDrawable(drawables);
		// Each layer is tagged with the platform progress ids so a progress widget can find the
		// background and progress layers by id.
		for (int i = 0; i < 3; i++)
			//apply our ids to the layerdrawable
			layerDrawable.setId(i, ids[i]);
		return layerDrawable;
	}


	/**
	 * Builds a new drawable on each call: a 1dp #456281 stroke, a transparent fill and a 4dp
	 * corner radius.
	 */
	public static Drawable installButtonShape(Context context) {
		GradientDrawable shape = new GradientDrawable();
		shape.setStroke(CustomizationUtil.convertDpToPixel(1, context), Color.parseColor("#456281"));
		shape.setColor(Color.TRANSPARENT);
		shape.setCornerRadius(CustomizationUtil.convertDpToPixel(4, context));

		return shape;
	}

	/**
	 * The getters return the same child instances that init created and placed, so callers write
	 * ad content straight into the laid-out views.
	 */
	public TextView getBannerDescriptionTextView() {
		return bannerDescriptionTextView;
	}

	public ImageView getBannerImageView() {
		return bannerImageView;
	}

	public Button getBannerInstallButton() {
		return bannerInstallButton;
	}

	public CustomRatingBar getBannerRatingBar() {
		return bannerRatingBar;
	}

	public TextView getBannerSponsoredTextView() {
		return bannerSponsoredTextView;
	}

	public TextView getBannerTitleTextView() {
		return bannerTitleTextView;
	}

}
