/*
 * Builds a screen of six tissue labels joined by white connector lines, and opens a popup
 * describing whichever label is clicked. The constructor inflates the layout, styles the labels
 * and their shadow images, draws the lines, and starts the first of two narration clips. The
 * labels only get click handling after the second clip finishes, tracked through the shared
 * counter k in playAudio. onClick hides the main layer and shows the popup. It rebuilds the
 * popup's image and its bullet list of DrawComponents views inside tissueLay and pointLay, then
 * starts staggered animations. The close button swaps the two layers back. DrawComponents is one
 * View subclass that draws a line, a filled circle or a text run, chosen by its constructor and
 * its type string.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc14;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Root view of the screen; it acts as the click listener for the six labels and the close button,
 * and routes each click by view id in onClick.
 */
public class TissueCustomViewScreen4 extends DisposableRelativeLayout implements View.OnClickListener {
	public Context ctx;
	public RelativeLayout rootContainer;
	public TextView[] text = new TextView[6];
	/**
	 * textId and shadowId are parallel: index i of each names the label and shadow for the same
	 * tissue, and both must keep six entries to match the text and shadow arrays walked by the
	 * constructor loop.
	 */
	public int[] textId = {R.id.areolarClick, R.id.fibrousClick, R.id.boneClick, R.id.cartilageClick, R.id.bloodClick, R.id.adiposeClick};
	public int[] shadowId = {R.id.areolarShadow, R.id.fibrousShadow, R.id.boneShadow, R.id.cartilageShadow, R.id.bloodShadow, R.id.adiposeShadow};
	public ImageView[] shadow = new ImageView[6];
	public TextView popHeader2;
	/**
	 * Counts finished narration clips; 0 before any clip ends, 1 after the first, 2 after the
	 * second, when the labels become clickable.
	 */
	public int k = 0;
	public RelativeLayout tissueLay;
	public ImageView tissueImg;
	public RelativeLayout pointLay;
	/**
	 * Rebuilt in every tissue case of onClick and applied to tissueImg; it holds the last popup
	 * image size.
	 */
	public RelativeLayout.LayoutParams params;
	public float scale;

	public TissueCustomViewScreen4(Context context) {
		super(context);
		// The built string is discarded
		ViewHelper.newBuilderWithString("").append(ResourceUtil.getTextSizeForResolution(16)).toString();
		this.ctx = context;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the inflated root's own layout_* attributes are not applied; the
		// view then takes default params when added to this layout.
		this.rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l06_t01_sc22, null);
		// The inflated tree must be attached before the findViewById calls below, since they
		// search this view's children.
		this.addView(this.rootContainer);

		// Each label gets one two-colour state background and its shadow another; a missing id in
		// the layout would make findViewById return null and the setBackground call throw.
		for (int i = 0; i < this.text.length; i++) {
			this.text[i] = (TextView) findViewById(this.textId[i]);
			this.text[i].setBackground(ResourceUtil.createColorStateDrawable("#160f62", "#3a30a8", 6f));
			this.shadow[i] = (ImageView) findViewById(this.shadowId[i]);
			this.shadow[i].setBackground(ResourceUtil.createColorStateDrawable("#3a30a8", "#6666B9", 6f));
		}

		// Starts the narration chain; playAudio's completion listener plays the second clip and
		// then enables the labels, so until both clips finish only the close button reacts.
		playAudio("cbse_g09_s02_l06_t01_sc21a");
		this.findViewById(R.id.crossLay).setBackground(ResourceUtil.createColorStateDrawable("#63b5e6", "#273238", 0));
		// The close button is wired at once, unlike the labels, which wait for callClick.
		this.findViewById(R.id.crossLay).setOnClickListener(this);

		this.popHeader2 = (TextView) findViewById(R.id.popHeader2);
		this.tissueLay = (RelativeLayout) findViewById(R.id.tissueLay);
		this.tissueImg = (ImageView) findViewById(R.id.tissueImg);
		this.pointLay = (RelativeLayout) findViewById(R.id.pointsLay);

		// Six white connector lines, 4 dp wide, are added to mainContent with ids 1000 to 1005;
		// each pair is a start point and end point in dp, converted to pixels by the
		// DrawComponents line constructor.
		createLine(this.ctx, (RelativeLayout) findViewById(R.id.mainContent), 1000, new int[][]{
				{248, 70}, {390, 140}}, Color.parseColor("#ffffff"), 4);
		createLine(this.ctx, (RelativeLayout) findViewById(R.id.mainContent), 1001, new int[][]{
				{218, 230}, {340, 155}}, Color.parseColor("#ffffff"), 4);
		createLine(this.ctx, (RelativeLayout) findViewById(R.id.mainContent), 1002, new int[][]{
				{238, 390}, {435, 265}}, Color.parseColor("#ffffff"), 4);
		createLine(this.ctx, (RelativeLayout) findViewById(R.id.mainContent), 1003, new int[][]{
				{675, 60}, {437, 208}}, Color.parseColor("#ffffff"), 4);
		createLine(this.ctx, (RelativeLayout) findViewById(R.id.mainContent), 1004, new int[][]{
				{720, 220}, {470, 225}}, Color.parseColor("#ffffff"), 4);
		createLine(this.ctx, (RelativeLayout) findViewById(R.id.mainContent), 1005, new int[][]{
				{675, 370}, {465, 320}}, Color.parseColor("#ffffff"), 4);

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Called only from the audio completion listener once k reaches 2; it attaches this screen as
	 * listener to all six labels.
	 */
	public void callClick() {
		for (int i = 0; i < this.text.length; i++) {
			this.text[i].setOnClickListener(this);
		}
	}

	/**
	 * arcStartingPoints is an {x, y} pair in dp and radius is in dp; both are converted only when
	 * the circle is drawn. The circle gets no id.
	 */
	public DrawComponents createCircle(Context context,
									   RelativeLayout parentLayout, int color, int[] arcStartingPoints, int radius) {
		DrawComponents drawCir = new DrawComponents(context, color,
				arcStartingPoints, radius, "circle");
		parentLayout.addView(drawCir);
		return drawCir;
	}

	/**
	 * pts must hold at least two points of two ints each, read as {{startX, startY}, {stopX,
	 * stopY}}; a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public DrawComponents createLine(Context context, RelativeLayout parentLayout,
									 int tag, int[][] pts, int color, int strokeWidth) {
		DrawComponents draw = new DrawComponents(context, pts[0][0], pts[0][1], pts[1][0], pts[1][1], color,
				strokeWidth, "line");
		parentLayout.addView(draw);
		draw.setId(tag);

		return draw;
	}

	/**
	 * The textPos array is converted to pixels in place by the DrawComponents constructor, so each
	 * call needs a fresh array; reusing one would convert its values twice.
	 */
	public DrawComponents createText(Context context, RelativeLayout parentLayout, int id, Integer[] textPos, int color, int txtSize, String text){
		DrawComponents draw = new DrawComponents(context, textPos, text, color, (int) ResourceUtil.getScaledTextSize(txtSize),"text");
		parentLayout.addView(draw);
		draw.setId(id);
		return draw;
	}

	/**
	 * One view class with three constructors, one per drawing kind; onDraw picks the branch by the
	 * type string, so the string passed must match the constructor used or the fields that branch
	 * reads stay unset.
	 */
	public class DrawComponents extends View {
		/**
		 * paint and paintInner are used only by the line branch, circlePaint only by the circle
		 * branch, and textPaint only by the text branch.
		 */
		public Paint paint = new Paint(), paintInner = new Paint();
		public Paint circlePaint = new Paint();
		public int startX, startY, stopX, stopY, strokeWidth, textSize, radius;
		public String type;
		public int[] arcStartPt;
		public Paint textPaint;
		public Integer[] textPos;
		public String text;

		/**
		 * Line constructor: paint carries the caller's colour for the outer stroke, and paintInner
		 * a fixed blue for the thinner stroke drawn over it.
		 */
		public DrawComponents(Context context, int startX, int startY, int stopX,
							  int stopY, int color, int strokeWidth, String type) {
			super(context);
			paint = new Paint();
			paint.setColor(color);
			paint.setAntiAlias(true);
			this.startX = startX;
			this.startY = startY;
			this.stopX = stopX;
			this.stopY = stopY;
			this.strokeWidth = strokeWidth;
			this.type = type;

			paintInner = new Paint();
			paintInner.setColor(Color.parseColor("#3a30a8"));
			paintInner.setAntiAlias(true);

			// Endpoints are converted from dp to pixels once here, so onDraw uses them directly;
			// all four coordinates go through getDpAsPixelX.
			this.startX = ResourceUtil.getDpAsPixelX(this.startX);
			this.stopX = ResourceUtil.getDpAsPixelX(this.stopX);

			this.startY = ResourceUtil.getDpAsPixelX(this.startY);
			this.stopY = ResourceUtil.getDpAsPixelX(this.stopY);

		}
		
		/**
		 * Text constructor: textSize arrives already scaled by createText and is used as the paint
		 * size in pixels.
		 */
		public DrawComponents(Context context, Integer[] textPos, String text, int color, int textSize, String type){
			super(context);

			this.textPaint = new Paint();
			this.textPaint.setColor(color);
			this.textPos = textPos;

			// Writes the converted x back into the caller's array, so textPos holds pixels from
			// here on.
			this.textPos[0] = ResourceUtil.getDpAsPixelX(this.textPos[0]);
			// The two coordinates go through different ResourceUtil conversions.
			this.textPos[1] = ResourceUtil.getPixelsForDpX(this.textPos[1]);
			this.text = text;
			this.type = type;


			textPaint.setTextSize(textSize);
			textPaint.setAntiAlias(true);
		 }
		

		/**
		 * Circle constructor: unlike the line constructor, it keeps centre and radius in dp and
		 * converts them on every onDraw call.
		 */
		public DrawComponents(Context context, int color, int[] arcStartingPoints, int radius, String type) {
			super(context);
			circlePaint.setColor(color);
			circlePaint.setAntiAlias(true);
			circlePaint.setStyle(Paint.Style.FILL);
			this.arcStartPt = arcStartingPoints;
			this.radius = radius;
			this.type = type;
		}

		/**
		 * Draws according to type; the text check stands alone, and line and circle share an
		 * if/else chain, so each type hits exactly one branch.
		 */
		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (type.equals("text")) {
				canvas.drawText(text, textPos[0], textPos[1], textPaint);
			}
				if (type.equals("line")) {
	                // The inner stroke is 2 px thinner than the outer one. If getDpAsPixelX(4)
	                // returned 8, the white line would be 8 px and the blue core 6 px, leaving
	                // about 1 px of white on each side.
	                this.paintInner.setStrokeWidth(ResourceUtil.getDpAsPixelX(this.strokeWidth) - 2);
	                this.paint.setStrokeWidth(ResourceUtil.getDpAsPixelX(this.strokeWidth));
	                canvas.drawLine(this.startX, this.startY, this.stopX, this.stopY, this.paint);
	                // Inner line is drawn over the outer one, shifted slightly along its direction
	                if (this.startY == this.stopY) {
	                    // Horizontal case: both ends of the inner line are pulled 0.3 px toward
	                    // each other, whichever way the line runs.
	                    if (this.startX > this.stopX) {
	                        canvas.drawLine(this.startX - 0.3f, this.startY, this.stopX + 0.3f, this.stopY, this.paintInner);
	                    } else {
	                        canvas.drawLine(this.startX + 0.3f, this.startY, this.stopX - 0.3f, this.stopY, this.paintInner);
	                    }
	                } else if (this.startX == this.stopX) {
	                    // Vertical case: the same 0.3 px inward pull, applied on y.
	                    if (this.startY > this.stopY) {
	                        canvas.drawLine(this.startX,  this.startY - 0.3f, this.stopX,  this.stopY + 0.3f, this.paintInner);
	                    } else {
	                        canvas.drawLine(this.startX, this.startY + 0.3f, this.stopX, this.stopY - 0.3f, this.paintInner);
	                    }
	                } else {
	                    float xCorrection = 0, yCorrection = 0;
	                    if (this.startY > this.stopY) {
	                        yCorrection = -0.3f;
	                    } else {
	                        yCorrection = 0f;
	                    }
	                    if (this.startX > this.stopX) {
	                        xCorrection = -0.3f;
	                    } else {
	                        xCorrection = 0f;
	                    }
	                    canvas.drawLine(this.startX + xCorrection, this.startY + yCorrection, this.stopX - xCorrection, this.stopY - yCorrection, this.paintInner);
	                }
	            } else if (type.equals("circle")) {
				// Centre x uses getDpAsPixelX and centre y uses getPixelsForDpX, the same pair the
				// text constructor uses, so bullets and their text lines share one vertical scale.
				canvas.drawCircle(ResourceUtil.getDpAsPixelX(this.arcStartPt[0]), ResourceUtil.getPixelsForDpX(this.arcStartPt[1]), ResourceUtil.getDpAsPixelX(this.radius), circlePaint);
			}
		}
	}

	/**
	 * Handles both the six tissue labels and the close button; the animation block after the
	 * switch runs for every click, including the close button.
	 */
	@Override
	public void onClick(View v) {
		// Stops animations still running from the previous popup before its views are removed or
		// reused.
		for (int i = 0; i < pointLay.getChildCount(); i++) {
			pointLay.getChildAt(i).clearAnimation();
		}
		// 4 and 0 are View.INVISIBLE and View.VISIBLE: the main layer is hidden and the popup
		// shown before the content is rebuilt.
		ViewHelper.setChildVisibility(this, R.id.mainLay, 4, R.id.popupLay, 0);

		// Each tissue case follows the same steps: set the header, clear both containers, re-add
		// the image, size it, set its bitmap, then add bullets and text lines to pointLay.
		switch (v.getId()) {
			case R.id.cartilageClick:
				this.popHeader2.setText("Cartilage Tissue");
				// Clears the previous tissue's bullets and text so the new list does not stack on
				// top of it.
				pointLay.removeAllViews();
				tissueLay.removeAllViews();
				// tissueImg is re-added after tissueLay is emptied; adding a view that still had a
				// parent would throw IllegalStateException, so the removal must come first.
				this.tissueLay.addView(tissueImg);

				// Image size in dp, centred in tissueLay; each tissue case sets its own width and
				// height.
				params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(303), ResourceUtil.getPixelsForDpX(305));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				tissueImg.setLayoutParams(params);
				tissueImg.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4a2")));
				// Bullet layout: a 4 dp circle at x 520 and the first text line at x 540, 4 dp
				// lower than the circle. Extra lines of the same bullet go down 20 dp each, so
				// here the circle sits at 140, the text at 144, and its second line at 164.
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 140}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 144}, Color.parseColor("#ffffff"), 16,"Consists of dense matrix of fibres");
				createText(ctx, pointLay, 1500, new Integer[]{540, 164}, Color.parseColor("#ffffff"), 16,"with widely spaced cells");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 200}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 204}, Color.parseColor("#ffffff"), 16,"Enables smooth movement at joints");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 240}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 244}, Color.parseColor("#ffffff"), 16,"Provides flexibility and support");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 280}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 284}, Color.parseColor("#ffffff"), 16,"Found in larynx, nose, trachea");
				createText(ctx, pointLay, 1500, new Integer[]{540, 304}, Color.parseColor("#ffffff"), 16,"(windpipe), bronchial tubes (part of");
				createText(ctx, pointLay, 1500, new Integer[]{540, 324}, Color.parseColor("#ffffff"), 16,"lungs), ends of bones and ribs");
				break;

			// Areolar list: five bullets from y 100 to 300, 40 to 60 dp apart depending on how
			// many text lines the previous bullet used.
			case R.id.areolarClick:
				this.popHeader2.setText("Areolar Tissue");
				pointLay.removeAllViews();
				tissueLay.removeAllViews();
				this.tissueLay.addView(tissueImg);

				params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(327), ResourceUtil.getDpAsPixelX(313));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				tissueImg.setLayoutParams(params);
				tissueImg.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4a8")));
						createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
								520, 100}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 104}, Color.parseColor("#ffffff"), 16,"Consists of a network of fibres");
				createText(ctx, pointLay, 1500, new Integer[]{540, 124}, Color.parseColor("#ffffff"), 16,"connecting the tissues");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 160}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 164}, Color.parseColor("#ffffff"), 16,"Binds the skin to the muscles");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 200}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 204}, Color.parseColor("#ffffff"), 16,"Enables movement");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 240}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 244}, Color.parseColor("#ffffff"), 16,"Provides support, strength and");
				createText(ctx, pointLay, 1500, new Integer[]{540, 264}, Color.parseColor("#ffffff"), 16,"elasticity");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 300}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 304}, Color.parseColor("#ffffff"), 16, "Found in skin, digestive tract,");
				createText(ctx, pointLay, 1500, new Integer[]{540, 324}, Color.parseColor("#ffffff"), 16, "respiratory and urinary tracts, blood");
				createText(ctx, pointLay, 1500, new Integer[]{540, 344}, Color.parseColor("#ffffff"), 16, "vessels, around muscles and joints");
				break;

			// Bone list has six bullets, from y 60 down to 360, the longest list among the cases.
			case R.id.boneClick:
				this.popHeader2.setText("Bone Tissue");
				pointLay.removeAllViews();
				tissueLay.removeAllViews();
				this.tissueLay.addView(tissueImg);

				params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(327), ResourceUtil.getDpAsPixelX(313));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				tissueImg.setLayoutParams(params);
				tissueImg.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4a6")));
						createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
								520, 60}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 64}, Color.parseColor("#ffffff"), 16,"Strong, non-flexible tissue");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 100}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 104}, Color.parseColor("#ffffff"), 16,"Consists of compact and spongy");
				createText(ctx, pointLay, 1500, new Integer[]{540, 124}, Color.parseColor("#ffffff"), 16,"bones and bone cavity called marrow");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 160}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 164}, Color.parseColor("#ffffff"), 16,"Compact bone forms the outer layer");
				createText(ctx, pointLay, 1500, new Integer[]{540, 184}, Color.parseColor("#ffffff"), 16,"and provides protection and support");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 220}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 224}, Color.parseColor("#ffffff"), 16,"Enables bones to bear stress and");
				createText(ctx, pointLay, 1500, new Integer[]{540, 244}, Color.parseColor("#ffffff"), 16,"allow movement");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 280}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 284}, Color.parseColor("#ffffff"), 16,"Spongy bone receives nourishment");
				createText(ctx, pointLay, 1500, new Integer[]{540, 304}, Color.parseColor("#ffffff"), 16,"from the blood passing through the");
				createText(ctx, pointLay, 1500, new Integer[]{540, 324}, Color.parseColor("#ffffff"), 16,"marrow cavities");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 360}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 364}, Color.parseColor("#ffffff"), 16,"Found in all bones of the body");

				break;

			// Fibrous list: six bullets from y 80 to 360; its last text line sits at 384, the
			// lowest text of any case.
			case R.id.fibrousClick:
				this.popHeader2.setText("Fibrous Dense Tissue");
				pointLay.removeAllViews();
				tissueLay.removeAllViews();
				this.tissueLay.addView(tissueImg);

				params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(324), ResourceUtil.getDpAsPixelX(318));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				tissueImg.setLayoutParams(params);
				tissueImg.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4a5")));
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 80}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 84}, Color.parseColor("#ffffff"), 16,"Consists of thicker dense fibres with");
				createText(ctx, pointLay, 1500, new Integer[]{540, 104}, Color.parseColor("#ffffff"), 16,"fewer cells");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 140}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 144}, Color.parseColor("#ffffff"), 16,"Forms tendons and ligaments");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 180}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 184}, Color.parseColor("#ffffff"), 16,"Provides firm attachment of muscles");
				createText(ctx, pointLay, 1500, new Integer[]{540, 204}, Color.parseColor("#ffffff"), 16,"to joints and links bones together at");
				createText(ctx, pointLay, 1500, new Integer[]{540, 224}, Color.parseColor("#ffffff"), 16,"joints");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 260}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 264}, Color.parseColor("#ffffff"), 16,"Reduces friction between muscles");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 300}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 304}, Color.parseColor("#ffffff"), 16,"Prevents overexpansion of organs");
				createText(ctx, pointLay, 1500, new Integer[]{540, 324}, Color.parseColor("#ffffff"), 16,"(like urinary bladder)");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 360}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 364}, Color.parseColor("#ffffff"), 16,"Found between skeletal muscles and");
				createText(ctx, pointLay, 1500, new Integer[]{540, 384}, Color.parseColor("#ffffff"), 16,"skeleton and between bones");
				break;

			// Blood list: five bullets from y 80 to 320, with the second bullet wrapped over three
			// text lines.
			case R.id.bloodClick:
				this.popHeader2.setText("Blood Tissue");
				pointLay.removeAllViews();
				tissueLay.removeAllViews();
				this.tissueLay.addView(tissueImg);

				params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(324), ResourceUtil.getDpAsPixelX(318));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				tissueImg.setLayoutParams(params);
				tissueImg.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4a3")));
					createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
								520, 80}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 84}, Color.parseColor("#ffffff"), 16, "Consists of red blood cells, white");
				createText(ctx, pointLay, 1500, new Integer[]{540, 104}, Color.parseColor("#ffffff"), 16, "blood cells and platelets");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 140}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 144}, Color.parseColor("#ffffff"), 16, "Red blood cells (erythrocytes)");
				createText(ctx, pointLay, 1500, new Integer[]{540, 164}, Color.parseColor("#ffffff"), 16, "distribute oxygen throughout the");
				createText(ctx, pointLay, 1500, new Integer[]{540, 184}, Color.parseColor("#ffffff"), 16, "body");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 220}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 224}, Color.parseColor("#ffffff"), 16, "White blood cells (leukocytes) mount");
				createText(ctx, pointLay, 1500, new Integer[]{540, 244}, Color.parseColor("#ffffff"), 16, "immune responses");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 280}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 284}, Color.parseColor("#ffffff"), 16, "Platelets are involved in blood clotting");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 320}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 324}, Color.parseColor("#ffffff"), 16, "Found inside the blood vessels");
				createText(ctx, pointLay, 1500, new Integer[]{540, 344}, Color.parseColor("#ffffff"), 16, "(arteries, capillaries and veins)");
				break;

			// Adipose list: five bullets from y 80 to 320 with the image square at 324 by 324 dp.
			case R.id.adiposeClick:
				this.popHeader2.setText("Adipose Loose Tissue");
				pointLay.removeAllViews();
				tissueLay.removeAllViews();
				this.tissueLay.addView(tissueImg);

				params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(324), ResourceUtil.getDpAsPixelX(324));
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				tissueImg.setLayoutParams(params);
				tissueImg.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4a4")));

				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 80}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 84}, Color.parseColor("#ffffff"), 16,"Loose fibrous tissue packed with");
				createText(ctx, pointLay, 1500, new Integer[]{540, 104}, Color.parseColor("#ffffff"), 16, "multiple fat cells");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 140}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 144}, Color.parseColor("#ffffff"), 16,"Acts as an insulating layer by");
				createText(ctx, pointLay, 1500, new Integer[]{540, 164}, Color.parseColor("#ffffff"), 16,"reducing heat loss through the");
				createText(ctx, pointLay, 1500, new Integer[]{540, 184}, Color.parseColor("#ffffff"), 16,"skin");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 220}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 224}, Color.parseColor("#ffffff"), 16, "Provides protection and support to");
				createText(ctx, pointLay, 1500, new Integer[]{540, 244}, Color.parseColor("#ffffff"), 16, "various organs");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 280}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 284}, Color.parseColor("#ffffff"), 16, "Stores food in the form of fat");
				createCircle(ctx, pointLay, Color.parseColor("#ffffff"), new int[]{
						520, 320}, 4);
				createText(ctx, pointLay, 1500, new Integer[]{540, 324}, Color.parseColor("#ffffff"), 16, "Found deep in the skin, kidneys,");
				createText(ctx, pointLay, 1500, new Integer[]{540, 344}, Color.parseColor("#ffffff"), 16, "buttocks and breasts");

				break;
			// Close button: reverses the visibility swap, hiding the popup and showing the main
			// layer again.
			case R.id.crossLay:
				ViewHelper.setChildVisibility(this, R.id.popupLay, 4, R.id.mainLay, 0);
				break;
		}
		// Animates tissueLay with a -220 dp offset as one of its arguments; it runs after
		// whichever case matched.
		Animations.trans(this.tissueLay, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 700, 2000);
		for (int i = 0; i < pointLay.getChildCount(); i++) {
			// Every child of pointLay, bullets and text alike, is animated in order of addition;
			// the ninth argument is 2800 + i * 400, so children 0, 1 and 2 get 2800, 3200 and
			// 3600.
			Animations.transFadeView(pointLay.getChildAt(i), 0f, 1f, 0, ResourceUtil.getDpAsPixelX(20), 0, 0, 300, 2800 + (i * 400), true);
		}
	}

	/**
	 * Plays the named clip through ResourceUtil and registers a completion listener that advances
	 * the narration chain; the listener reads and updates the shared field k.
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Second clip follows the first; after it the tissue labels become clickable
				k++;
				// Only the first two completions act: the first starts the second clip, the second
				// calls callClick; any later completion leaves everything unchanged.
				if (k == 1) {
					playAudio("cbse_g09_s02_l06_t01_sc21b");
				} else if (k == 2) {
					callClick();
				}
			}
		});
	}
}
