/*
 * Builds the rows of worked geometry solutions as fill-in-the-blank lines, one public method per
 * screen, each writing fixed text views into a caller-supplied array of row layouts. Each blank is
 * chosen by hasSolution: false creates an input widget (EditText or Spinner) through
 * MathsResourceUtil and stores it into editTxtArr or spinnerArr, and true adds a read-only answer
 * label showing the matching entry of editTextAns or spinnerAns. The constructor resolves colour
 * and dp-scaled sizes once, and every method reads those shared fields. The widget arrays are kept
 * by reference, so whoever passed them in sees the widgets written into them.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.commonclasses;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class FITBTextInsertions {
	/**
	 * Context used to build every view, and passed on to the MathsResourceUtil helpers.
	 */
	public Context ctx;
	/**
	 * Helper that creates and adds the text views, edit texts and spinners, and paints the rounded
	 * background of answer labels.
	 */
	public MathsResourceUtil mathUtilObj;

	/**
	 * Resolved colour value, not a resource id; also used for the fraction line in
	 * insertExpression.
	 */
	public int 	textColor;
	/**
	 * 12dp converted to pixels; the gap placed before most items that follow something else on the
	 * same row.
	 */
	public int 	leftMargin;
	public int 	textSize;
	/**
	 * 64dp in pixels by default. insertFITBTextSc210 overwrites it with 72dp, so any screen built
	 * afterwards by the same instance gets the wider fields.
	 */
	public int 	editTextWidth;
	/**
	 * Row item height in pixels, supplied by the caller and passed straight into LayoutParams
	 * without conversion.
	 */
	public int 	viewHeight;

	/**
	 * Expected text answers, read only in solution mode. Index i is shown where editTxtArr[i]
	 * would otherwise be created.
	 */
	public String[] editTextAns;
	/**
	 * Filled in place by the screen methods in input mode. Its length must cover the highest index
	 * a screen writes (3 for most screens), or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public EditText[] editTxtArr;

	/**
	 * Spinner answers shown in solution mode, indexed like spinnerArr. insertFITBTextSc308 reads
	 * up to index 5.
	 */
	public String[] spinnerAns;
	public Spinner[] spinnerArr;

	/**
	 * Only stores the arrays; nothing is built until a screen method is called. Sizes go through
	 * ResourceUtil so they scale with the device resolution.
	 */
	public FITBTextInsertions(Context ctx, MathsResourceUtil mathUtilObj, int viewHeight, Spinner[] spinnerArr, EditText[] editTxtArr, String[] spinnerAns , String[] editTextAns) {
		this.ctx = ctx;
		this.mathUtilObj = mathUtilObj;
		textColor = ctx.getResources().getColor(R.color.l03_text_color);
		leftMargin = ResourceUtil.getDpAsPixelX(12);
		textSize = ResourceUtil.getTextSizeForResolution(20);
		editTextWidth = ResourceUtil.getDpAsPixelX(64);
		
		this.viewHeight = viewHeight;
		this.spinnerAns = spinnerAns;
		this.editTextAns = editTextAns;
		this.spinnerArr = spinnerArr;
		this.editTxtArr = editTxtArr;
	}

	/**
	 * Adds a non-editable answer label that takes the place of an input. Here width is in dp and
	 * converted inside (e.g. 56 becomes getDpAsPixelX(56) pixels), while leftMargins is already in
	 * pixels. The label is viewHeight tall, sits at the bottom of its row, has 6dp padding on
	 * every side and a rounded background with radius 4.
	 */
	private void insertAnsTextView(Context ctx, LinearLayout lay, String ans, int leftMargins, int width){
		int widthVar = ResourceUtil.getDpAsPixelX(width);
		LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(widthVar, viewHeight);
		txtParams.setMargins(leftMargins, 0, 0, 0);
		txtParams.gravity = Gravity.BOTTOM;

		int padding = ResourceUtil.getDpAsPixelX(6);
		TextView ansTxtView = new TextView(ctx);
		ansTxtView.setText(ans);
		ansTxtView.setTextColor(textColor);
		ResourceUtil.setScaledTextSize(ansTxtView, textSize);
		ansTxtView.setGravity(Gravity.CENTER);
		ansTxtView.setPadding(padding, padding, padding, padding);
		mathUtilObj.fillRoundRectBgColor(ansTxtView, Color.parseColor("#D4D4D4"), 4f);
		lay.addView(ansTxtView, txtParams);
	}

	/**
	 * Same label as insertAnsTextView, except it is centred in the row instead of bottom-aligned.
	 * This lets it line up with the middle of the taller fraction column built by
	 * insertExpression.
	 */
	private void insertAnsTextView210(Context ctx, LinearLayout lay, String ans, int leftMargins, int width){
		int widthVar = ResourceUtil.getDpAsPixelX(width);
		LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(widthVar, viewHeight);
		txtParams.setMargins(leftMargins, 0, 0, 0);
		txtParams.gravity = Gravity.CENTER;

		int padding = ResourceUtil.getDpAsPixelX(6);
		TextView ansTxtView = new TextView(ctx);
		ansTxtView.setText(ans);
		ansTxtView.setTextColor(textColor);
		ResourceUtil.setScaledTextSize(ansTxtView, textSize);
		ansTxtView.setGravity(Gravity.CENTER);
		ansTxtView.setPadding(padding, padding, padding, padding);
		mathUtilObj.fillRoundRectBgColor(ansTxtView, Color.parseColor("#D4D4D4"), 4f);
		lay.addView(ansTxtView, txtParams);
	}


	// Builds a vertical fraction: the answer field, a dividing line, and "60" below it.
	private void insertExpression(LinearLayout outerLay, boolean hasSolution, int width){
		// Vertical column stacking three items: numerator field, line, and denominator text.
		LinearLayout innerLay = new LinearLayout(ctx);
		innerLay.setOrientation(LinearLayout.VERTICAL);
		if(!hasSolution){
			// Writes slot 1 of editTxtArr, so insertFITBTextSc210 uses slots 0 to 3 with the
			// numerator as slot 1. The 2dp margin is already in pixels.
			editTxtArr[1] = mathUtilObj.insertEditText(ctx, innerLay, textSize, ResourceUtil.getDpAsPixelX(width), viewHeight, ResourceUtil.getDpAsPixelX(2));
		}else{
			// In solution mode, width is forwarded in dp, so the caller's 72 becomes a 72dp label.
			insertAnsTextView(ctx, innerLay, editTextAns[1], ResourceUtil.getDpAsPixelX(2), width);
		}
		
		// The dividing line is an 80dp by 1px ImageView whose background is the text colour. Its
		// 6dp top margin separates it from the numerator.
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(80), 1);
		lineParams.setMargins(0, ResourceUtil.getDpAsPixelX(6), 0, 0);
		ImageView line = new ImageView(ctx);
		line.setBackgroundColor(textColor);
		innerLay.addView(line, lineParams);

		// Indent of 2*leftMargin plus 4dp, that is 12+12+4 = 28dp, which moves the denominator
		// right inside the 80dp-wide column.
		mathUtilObj.insertTextView(ctx, innerLay, "60", textColor, textSize, 2*leftMargin + ResourceUtil.getDpAsPixelX(4));
		outerLay.addView(innerLay);
	}

	/**
	 * Exterior-angle screen with four rows (spLay[0] to spLay[3]) and edit slots 0 to 3. Row 2
	 * holds a fraction, so its neighbours are given vertically centred params to line up with the
	 * taller column.
	 */
	public void insertFITBTextSc210(LinearLayout[] spLay, boolean hasSolution) {
		// Changes the shared field, not a local, so widths for the rest of this method and for
		// later calls on this instance become 72dp.
		editTextWidth = ResourceUtil.getDpAsPixelX(72);
		// Params reserved for the answer field after the fraction. They replace whatever
		// insertEditText set, so that field is centred in the row rather than aligned like the
		// other fields.
		LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(editTextWidth, viewHeight);
		txtParams.setMargins(leftMargin, 0, 0, 0);
		txtParams.gravity = Gravity.CENTER_VERTICAL;

		// Wrap-content with vertical centring, applied to the text views on either side of the
		// fraction.
		LinearLayout.LayoutParams eqParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		eqParams.gravity = Gravity.CENTER_VERTICAL;

		mathUtilObj.insertTextView(ctx, spLay[0], "The total measure of all exterior angles would be ", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[0] = mathUtilObj.insertEditText(ctx, spLay[0], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			// The width is given in dp and matches the 72dp edit field it replaces.
			insertAnsTextView(ctx, spLay[0], editTextAns[0], leftMargin, 72);
		}
		mathUtilObj.insertTextView(ctx, spLay[0], "degrees.", textColor, textSize, leftMargin);

		mathUtilObj.insertTextView(ctx, spLay[1], "The measure of each exterior angle is given as 60°.", textColor, textSize, 0);

		// The returned view's params are replaced by eqParams. Because of this, any margin that
		// insertTextView applied is dropped; here it was 0 anyway.
		mathUtilObj.insertTextView(ctx, spLay[2], "Therefore, the number of exterior angles = \t", textColor, textSize, 0).setLayoutParams(eqParams);
		insertExpression(spLay[2], hasSolution, 72);
		// Replacing the params with eqParams also drops the leftMargin passed to insertTextView,
		// so this text sits right after the fraction.
		mathUtilObj.insertTextView(ctx, spLay[2], "\t = ", textColor, textSize, leftMargin).setLayoutParams(eqParams);
		if(!hasSolution){
			editTxtArr[2] = mathUtilObj.insertEditText(ctx, spLay[2], textSize, editTextWidth, viewHeight, leftMargin);
			// Must come after the insertEditText call, which returns the view and adds it to the
			// row. Setting params later re-lays it out with the centred params.
			editTxtArr[2].setLayoutParams(txtParams);
		}else{
			// Uses the centred label variant so the answer matches the centred edit field it
			// replaces.
			insertAnsTextView210(ctx, spLay[2], editTextAns[2], leftMargin, 56);
		}

		mathUtilObj.insertTextView(ctx, spLay[3], "Hence, the polygon has ", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[3] = mathUtilObj.insertEditText(ctx, spLay[3], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[3], editTextAns[3], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[3], "sides.", textColor, textSize, leftMargin);
	}


	/**
	 * Parallelogram-perimeter screen using rows 0 to 5, spinner slots 0 and 1, and edit slots 0 to
	 * 3. The first option of each spinner is an empty string.
	 */
	public void insertFITBTextSc221(LinearLayout[] spLay, boolean hasSolution){
		String[] spinnerOptions = {"", "Corresponding", "Opposite", "Adjacent"};
		mathUtilObj.insertTextView(ctx, spLay[0], "In a parallelogram, the", textColor, textSize, 0);
		if(!hasSolution){
			// The spinner is 172dp wide, but the answer label that replaces it in solution mode is
			// only 120dp.
			spinnerArr[0] = mathUtilObj.insertSpinner(ctx, spLay[0], ResourceUtil.getDpAsPixelX(172), viewHeight, leftMargin, spinnerOptions);
		}else{
			insertAnsTextView(ctx, spLay[0], spinnerAns[0], leftMargin, 120);
		}
		mathUtilObj.insertTextView(ctx, spLay[0], "sides have same length.", textColor, textSize, leftMargin);

		mathUtilObj.insertTextView(ctx, spLay[1], "Therefore, ", textColor, textSize, 0);
		String[] spinnerOptions1 = {"", "AB\t", "BC\t", "AD\t"};
		if(!hasSolution){
			// The second spinner goes into row 2, not row 1, so "Therefore, " stays alone on row
			// 1. The spinner opens row 2, followed by "= CD = 8 units.".
			spinnerArr[1] = mathUtilObj.insertSpinner(ctx, spLay[2], ResourceUtil.getDpAsPixelX(64), viewHeight, leftMargin, spinnerOptions1);
		}else{
			// A margin of 0 because this label is the first item in row 2.
			insertAnsTextView(ctx, spLay[2], spinnerAns[1], 0, 56);
		}

		mathUtilObj.insertTextView(ctx, spLay[2], "= CD = 8 units.", textColor, textSize, leftMargin);
		mathUtilObj.insertTextView(ctx, spLay[3], "BC = AD =", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[0] = mathUtilObj.insertEditText(ctx, spLay[3], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[3], editTextAns[0], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[3], "units.", textColor, textSize, leftMargin);
		mathUtilObj.insertTextView(ctx, spLay[4], "So, Perimeter = AB + BC + CD + AD", textColor, textSize, 0);
		// A 75dp left margin indents the continuation line under the previous one; the three
		// blanks that follow complete the sum.
		mathUtilObj.insertTextView(ctx, spLay[5], " = 8 + 5 +", textColor, textSize, ResourceUtil.getDpAsPixelX(75));
		if(!hasSolution){
			editTxtArr[1] = mathUtilObj.insertEditText(ctx, spLay[5], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[5], editTextAns[1], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[5], "+", textColor, textSize, leftMargin);
		if(!hasSolution){
			editTxtArr[2] = mathUtilObj.insertEditText(ctx, spLay[5], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[5], editTextAns[2], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[5], "=", textColor, textSize, leftMargin);
		if(!hasSolution){
			editTxtArr[3] = mathUtilObj.insertEditText(ctx, spLay[5], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[5], editTextAns[3], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[5], "units.", textColor, textSize, leftMargin);
	}

	/**
	 * Angle-chasing screen: rows 0 to 6 alternate between a reason line and a "∠ = blank degrees."
	 * line, and fill edit slots 0 to 2. No spinners are used.
	 */
	public void insertFITBTextSc222(LinearLayout[] spLay, boolean hasSolution) {
		mathUtilObj.insertTextView(ctx, spLay[0], "Vertex B is opposite to vertex D", textColor, textSize, 0);
		mathUtilObj.insertTextView(ctx, spLay[1], "Using the property of opposite angles,", textColor, textSize, 0);
		mathUtilObj.insertTextView(ctx, spLay[2], "∠x = ", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[0] = mathUtilObj.insertEditText(ctx, spLay[2], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[2], editTextAns[0], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[2], "degrees.", textColor, textSize, leftMargin);
		mathUtilObj.insertTextView(ctx, spLay[3], "Since ∠x and ∠y are corresponding angles,", textColor, textSize, 0);
		mathUtilObj.insertTextView(ctx, spLay[4], "∠y = ", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[1] = mathUtilObj.insertEditText(ctx, spLay[4], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[4], editTextAns[1], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[4], "degrees.", textColor, textSize, leftMargin);
		mathUtilObj.insertTextView(ctx, spLay[5], "As ∠y and ∠z form a linear pair,", textColor, textSize, 0);
		mathUtilObj.insertTextView(ctx, spLay[6], "∠z = ", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[2] = mathUtilObj.insertEditText(ctx, spLay[6], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[6], editTextAns[2], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[6], "degrees.", textColor, textSize, leftMargin);
	}

	/**
	 * Congruence screen using rows 0 to 6 and spinner slots 0 to 2. It reads no edit slots and
	 * creates no edit fields; rows 4 to 6 are fixed conclusion text.
	 */
	public void insertFITBTextSc224(LinearLayout[] spLay, boolean hasSolution) {
		// 60dp in pixels, shared by the two angle-number spinners. The side spinner on row 1 is
		// 72dp instead.
		int spinnerWidth = ResourceUtil.getDpAsPixelX(60);
		mathUtilObj.insertTextView(ctx, spLay[0], "Applying ASA congruency rule to ∆AOB and ∆COD, we have", textColor, textSize, 0);
		String[] spinnerOptions = {"", "BC\t", "AD\t", "CD\t"};
		mathUtilObj.insertTextView(ctx, spLay[1], "AB = ", textColor, textSize, 0);
		if(!hasSolution){
			spinnerArr[0] = mathUtilObj.insertSpinner(ctx, spLay[1], ResourceUtil.getDpAsPixelX(72), viewHeight, leftMargin, spinnerOptions);
		}else{
			insertAnsTextView(ctx, spLay[1], spinnerAns[0], leftMargin, 56);
		}
		// The two angle spinners use different option lists, so each array is built right before
		// the spinner that uses it.
		String[] spinnerOptions1 = {"", "4\t", "3\t", "2\t"};
		mathUtilObj.insertTextView(ctx, spLay[2], "∠1 = ∠", textColor, textSize, 0);
		if(!hasSolution){
			spinnerArr[1] = mathUtilObj.insertSpinner(ctx, spLay[2], spinnerWidth, viewHeight, leftMargin, spinnerOptions1);
		}else{
			insertAnsTextView(ctx, spLay[2], spinnerAns[1], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[2], "(alternate interior angles)", textColor, textSize, leftMargin);

		String[] spinnerOptions2 = {"", "4\t", "2\t", "1\t"};
		mathUtilObj.insertTextView(ctx, spLay[3], "∠3 = ∠", textColor, textSize, 0);
		if(!hasSolution){
			spinnerArr[2] = mathUtilObj.insertSpinner(ctx, spLay[3], spinnerWidth, viewHeight, leftMargin, spinnerOptions2);
		}else{
			insertAnsTextView(ctx, spLay[3], spinnerAns[2], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[3], "(alternate interior angles)", textColor, textSize, leftMargin);
		mathUtilObj.insertTextView(ctx, spLay[4], "∆AOB ≅ ∆COD", textColor, textSize, 0);
		mathUtilObj.insertTextView(ctx, spLay[5], "This gives AO = CO and BO = DO", textColor, textSize, 0);
		mathUtilObj.insertTextView(ctx, spLay[6], "In other words, the diagonals AC and BD have been bisected at point O.", textColor, textSize, 0);
	}

	/**
	 * Diagonal-length screen using rows 0 to 3, edit slots 0 to 3 and spinner slot 0. Row 2 mixes
	 * a spinner, fixed text and an edit field.
	 */
	public void insertFITBTextSc225(LinearLayout[] spLay, boolean hasSolution) {
		mathUtilObj.insertTextView(ctx, spLay[0], "If OB is 4 units, then OD = ", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[0] = mathUtilObj.insertEditText(ctx, spLay[0], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[0], editTextAns[0], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[0], "units (diagonals bisect each other).", textColor, textSize, leftMargin);

		mathUtilObj.insertTextView(ctx, spLay[1], "So, BD = ", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[1] = mathUtilObj.insertEditText(ctx, spLay[1], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[1], editTextAns[1], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[1], "units.", textColor, textSize, leftMargin);
		String[] spinnerOptions = {"", "BC\t", "AB\t", "AC\t"};
		mathUtilObj.insertTextView(ctx, spLay[2], "Therefore,", textColor, textSize, 0);
		if(!hasSolution){
			// Height is viewHeight plus 2dp, so this spinner is slightly taller than the edit
			// field on the same row.
			spinnerArr[0] = mathUtilObj.insertSpinner(ctx, spLay[2], ResourceUtil.getDpAsPixelX(72), viewHeight + ResourceUtil.getDpAsPixelX(2), leftMargin, spinnerOptions);
		}else{
			insertAnsTextView(ctx, spLay[2], spinnerAns[0], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[2], " = 2 + BD = 2 + 8 = ", textColor, textSize, leftMargin);
		if(!hasSolution){
			editTxtArr[2] = mathUtilObj.insertEditText(ctx, spLay[2], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[2], editTextAns[2], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[2], "units.", textColor, textSize, leftMargin);
		mathUtilObj.insertTextView(ctx, spLay[3], "OA = ", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[3] = mathUtilObj.insertEditText(ctx, spLay[3], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[3], editTextAns[3], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[3], "units.", textColor, textSize, leftMargin);
	}


	/**
	 * Rhombus screen using rows 0 to 3. Each of the first three rows is "variable = side = spinner
	 * (reason) = edit field .", filling spinner and edit slots 0 to 2, and row 3 finishes the
	 * sentence from row 2.
	 */
	public void insertFITBTextSc303(LinearLayout[] spLay, boolean hasSolution) {
		int spinnerWidth = ResourceUtil.getDpAsPixelX(72);
		// 4dp instead of leftMargin, so each closing full stop sits closer to the field before it.
		int leftPad = ResourceUtil.getDpAsPixelX(4);
		mathUtilObj.insertTextView(ctx, spLay[0], "x = OD = ", textColor, textSize, 0);
		// Extra 2dp added to the spinner height in this screen, just as in insertFITBTextSc225.
		int padExtraVal = ResourceUtil.getDpAsPixelX(2);
		// This one array serves as the option list for both the first and second spinners.
		String[] spinnerOptions  = {"", "OA\t", "OB\t", "OC\t"};
		if(!hasSolution){
			spinnerArr[0] = mathUtilObj.insertSpinner(ctx, spLay[0], spinnerWidth, viewHeight+padExtraVal, leftMargin, spinnerOptions);
		}else{
			insertAnsTextView(ctx, spLay[0], spinnerAns[0], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[0], "(rhombus diagonals are bisectors) = ", textColor, textSize, leftMargin);
		if(!hasSolution){
			editTxtArr[0] = mathUtilObj.insertEditText(ctx, spLay[0], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[0], editTextAns[0], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[0], ".", textColor, textSize, leftPad);
		mathUtilObj.insertTextView(ctx, spLay[1], "y = OA = ", textColor, textSize, 0);
		if(!hasSolution){
			spinnerArr[1] = mathUtilObj.insertSpinner(ctx, spLay[1], spinnerWidth, viewHeight+padExtraVal, leftMargin, spinnerOptions);
		}else{
			insertAnsTextView(ctx, spLay[1], spinnerAns[1], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[1], "(rhombus diagonals are bisectors) = ", textColor, textSize, leftMargin);
		if(!hasSolution){
			editTxtArr[1] = mathUtilObj.insertEditText(ctx, spLay[1], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[1], editTextAns[1], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[1], ".", textColor, textSize, leftPad);
		mathUtilObj.insertTextView(ctx, spLay[2], "z = AB = ", textColor, textSize, 0);
		// The third spinner has its own list because its row names a side rather than a
		// half-diagonal.
		String[] spinnerOptions2  = {"", "OB\t", "OC\t", "AD\t"};
		if(!hasSolution){
			spinnerArr[2] = mathUtilObj.insertSpinner(ctx, spLay[2], spinnerWidth, viewHeight+padExtraVal, leftMargin, spinnerOptions2);
		}else{
			insertAnsTextView(ctx, spLay[2], spinnerAns[2], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[2], "(rhombus sides are equal) = ", textColor, textSize, leftMargin);
		if(!hasSolution){
			editTxtArr[2] = mathUtilObj.insertEditText(ctx, spLay[2], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[2], editTextAns[2], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[2], " (using", textColor, textSize, leftMargin);
		mathUtilObj.insertTextView(ctx, spLay[3], "Pythagoras' Theorem).", textColor, textSize, 0);
	}

	/**
	 * Rectangle-diagonal screen using rows 0 to 4, spinner slots 0 and 1, and edit slots 0 and 1.
	 * Row 2 is fixed text only.
	 */
	public void insertFITBTextSc306(LinearLayout[] spLay, boolean hasSolution) {
		mathUtilObj.insertTextView(ctx, spLay[0], "OC is ", textColor, textSize, 0);
		// Shared by both spinners. Entries are words, so the spinner is 120dp wide and the
		// solution label 86dp.
		String[] spinnerOptions  = {"", "Equal to", "Double", "Half of"};
		if(!hasSolution){
			spinnerArr[0] = mathUtilObj.insertSpinner(ctx, spLay[0], ResourceUtil.getDpAsPixelX(120), viewHeight, leftMargin, spinnerOptions);
		}else{
			insertAnsTextView(ctx, spLay[0], spinnerAns[0], leftMargin, 86);
		}
		mathUtilObj.insertTextView(ctx, spLay[0], " the diagonal AC.", textColor, textSize, leftMargin);
		mathUtilObj.insertTextView(ctx, spLay[1], "OD is ", textColor, textSize, 0);
		if(!hasSolution){
			spinnerArr[1] = mathUtilObj.insertSpinner(ctx, spLay[1], ResourceUtil.getDpAsPixelX(120), viewHeight, leftMargin, spinnerOptions);
		}else{
			insertAnsTextView(ctx, spLay[1], spinnerAns[1], leftMargin, 86);
		}
		mathUtilObj.insertTextView(ctx, spLay[1], "the diagonal BD.", textColor, textSize, leftMargin);

		mathUtilObj.insertTextView(ctx, spLay[2], "Since, diagonals of a rectangle are equal their halves are also equal.", textColor, textSize, 0);

		mathUtilObj.insertTextView(ctx, spLay[3], "Therefore, 3x + ", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[0] = mathUtilObj.insertEditText(ctx, spLay[3], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[3], editTextAns[0], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[3], " =\t2x + 4", textColor, textSize, leftMargin);
		// Row 4 ends with the blank; no trailing text is added after it.
		mathUtilObj.insertTextView(ctx, spLay[4], "x\t\t=\t\t", textColor, textSize, 0);
		if(!hasSolution){
			editTxtArr[1] = mathUtilObj.insertEditText(ctx, spLay[4], textSize, editTextWidth, viewHeight, leftMargin);
		}else{
			insertAnsTextView(ctx, spLay[4], editTextAns[1], leftMargin, 56);
		}
	}

	/**
	 * Square-diagonal proof using fifteen rows (spLay[0] to spLay[14]), so the caller must pass at
	 * least that many. It fills spinner slots 0 to 5 and creates no edit fields.
	 */
	public void insertFITBTextSc308(LinearLayout[] spLay, boolean hasSolution) {
		int spinnerWidth = ResourceUtil.getDpAsPixelX(72);
		mathUtilObj.insertTextView(ctx, spLay[0], "To prove the property, we need to prove that the diagonals are", textColor, textSize, 0);
		String[] spinnerOptions  = {"", "BOD\t", "AOC\t", "COD\t"};
		mathUtilObj.insertTextView(ctx, spLay[1], "perpendicular, that is, ∠AOD = ∠", textColor, textSize, 0);
		if(!hasSolution){
			spinnerArr[0] = mathUtilObj.insertSpinner(ctx, spLay[1], ResourceUtil.getDpAsPixelX(88), viewHeight, leftMargin, spinnerOptions);
		}else{
			insertAnsTextView(ctx, spLay[1], spinnerAns[0], leftMargin, 70);
		}
		mathUtilObj.insertTextView(ctx, spLay[1], "= 90°.", textColor, textSize, leftMargin);

		mathUtilObj.insertTextView(ctx, spLay[2], "We already know that the diagonals of any parallelogram are", textColor, textSize, 0);
		String[] spinnerOptions1 = {"", "Copies", "Sections", "Bisectors"};
		if(!hasSolution){
			// This spinner opens row 3 with margin 0, finishing the sentence from row 2. It is
			// 126dp wide, against a 106dp solution label.
			spinnerArr[1] = mathUtilObj.insertSpinner(ctx, spLay[3], ResourceUtil.getDpAsPixelX(126), viewHeight, 0, spinnerOptions1);
		}else{
			insertAnsTextView(ctx, spLay[3], spinnerAns[1], 0, 106);
		}
		mathUtilObj.insertTextView(ctx, spLay[3], "of each other.", textColor, textSize, leftMargin);

		mathUtilObj.insertTextView(ctx, spLay[4], "Using SSS congruency criteria for triangles AOD and COD, we find", textColor, textSize, 0);

		mathUtilObj.insertTextView(ctx, spLay[5], "AO = ", textColor, textSize, 0);
		String[] spinnerOptions2 = {"", "AB\t", "BD\t", "CO\t"};
		if(!hasSolution){
			// Spinners on rows 5 to 7 share the 72dp width, and each has its own option list
			// defined just above it.
			spinnerArr[2] = mathUtilObj.insertSpinner(ctx, spLay[5], spinnerWidth, viewHeight, leftMargin, spinnerOptions2);
		}else{
			insertAnsTextView(ctx, spLay[5], spinnerAns[2], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[5], "(bisected halves of the diagonal)", textColor, textSize, leftMargin);

		mathUtilObj.insertTextView(ctx, spLay[6], "AD = ", textColor, textSize, 0);
		String[] spinnerOptions3 = {"", "AO\t", "BD\t", "CD\t"};
		if(!hasSolution){
			spinnerArr[3] = mathUtilObj.insertSpinner(ctx, spLay[6], spinnerWidth, viewHeight, leftMargin, spinnerOptions3);
		}else{
			insertAnsTextView(ctx, spLay[6], spinnerAns[3], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[6], "(equal sides of a square)", textColor, textSize, leftMargin);

		mathUtilObj.insertTextView(ctx, spLay[7], "OD = ", textColor, textSize, 0);
		String[] spinnerOptions4 = {"", "AD\t", "CD\t", "OD\t"};
		if(!hasSolution){
			spinnerArr[4] = mathUtilObj.insertSpinner(ctx, spLay[7], spinnerWidth, viewHeight, leftMargin, spinnerOptions4);
		}else{
			insertAnsTextView(ctx, spLay[7], spinnerAns[4], leftMargin, 56);
		}
		mathUtilObj.insertTextView(ctx, spLay[7], "(common side)", textColor, textSize, leftMargin);

		mathUtilObj.insertTextView(ctx, spLay[8], "We find triangle AOD is congruent to triangle COD.", textColor, textSize, 0);

		mathUtilObj.insertTextView(ctx, spLay[9], "Hence, ∠AOD = ∠COD", textColor, textSize, 0);
		// Another sentence continued on the next row: the final spinner opens row 11.
		mathUtilObj.insertTextView(ctx, spLay[10], "We also know that angle AOD and angle COD form a", textColor, textSize, 0);
		String[] spinnerOptions5 = {"", "Complementary pair", "Reflex angle", "Linear pair"};
		if(!hasSolution){
			// Widest spinner (220dp) for the phrase options. Its solution label is 126dp with
			// margin 0, since it starts row 11.
			spinnerArr[5] = mathUtilObj.insertSpinner(ctx, spLay[11], ResourceUtil.getDpAsPixelX(220), viewHeight, 0, spinnerOptions5);
		}else{
			insertAnsTextView(ctx, spLay[11], spinnerAns[5], 0, 126);
		}
		// A 4dp margin keeps the full stop close to the spinner or label before it.
		mathUtilObj.insertTextView(ctx, spLay[11], ".", textColor, textSize, ResourceUtil.getDpAsPixelX(4));

		// Rows 12 to 14 are fixed conclusion text with no blanks.
		mathUtilObj.insertTextView(ctx, spLay[12], "∠AOD + ∠COD = 180°", textColor, textSize, 0);
		mathUtilObj.insertTextView(ctx, spLay[13], "2∠AOD = 180° thus, ∠AOD = 90°", textColor, textSize, 0);
		mathUtilObj.insertTextView(ctx, spLay[14], " Hence, ∠AOD = ∠COD = 90°", textColor, textSize, 0);
	}


}
