/*
 * Runs a four-board ordering quiz. Four question buttons slide and fade in, and they respond to
 * touch only after the intro audio ends. Each button opens a board whose three or six items sit
 * one per slot and must be reordered by long-press dragging. Pressing a button on a board with no
 * correct answer yet shuffles its items so that no item starts in the slot its answer check
 * expects. A drop swaps picture and label between the dragged item and the target item instead of
 * moving views. Each slot's label is then compared with a fixed string, and a match locks that
 * item and feeds the board's counter.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t01.sc01;

import static app.core.ResourceUtil.createColorStateDrawable;
import static app.core.ResourceUtil.getPngBitmap;
import static app.core.ResourceUtil.setBackgroundCompat;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.tracking.events.ActionTracker;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The prefix of a field name tells which board it belongs to: no prefix is the left-top board, and
 * leftBottom_, rightBottom_ and rightTop_ are the other three. The right-top board holds two sets,
 * one with names ending in 1 and one without. Within a set, relativeLayoutImgTv<Name> is a
 * draggable item, relativeLayoutImgTvFirst/Second/Third<Name> are its three slots,
 * relativeLayout<Name> is re-backgrounded on long-press, and img<Name> and textView<Name> show the
 * item's picture and label.
 */
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Items and slots are matched by object identity (==) throughout the listeners. A slot field
	 * does not follow its item: after a shuffle, relativeLayoutImgTvFirstWood can hold any of the
	 * three items.
	 */
	public RelativeLayout relativeLayoutLeftTop, relativeLayoutLeftBottom,
			relativeLayoutRightBottom, relativeLayoutRightTop,
			relativeLayoutWood, relativeLayoutLPG, relativeLayoutCoal,
			relativeLayoutImgTvWood, relativeLayoutImgTvLPG,
			relativeLayoutImgTvCoal, relativeLayoutImgTvFirstWood,
			relativeLayoutImgTvSecondLPG, relativeLayoutImgTvThirdCoal,
			leftBottom_relativeLayoutWood, leftBottom_relativeLayoutLPG,
			leftBottom_relativeLayoutCoal, leftBottom_relativeLayoutImgTvWood,
			leftBottom_relativeLayoutImgTvLPG, leftBottom_relativeLayoutImgTvCoal,
			leftBottom_relativeLayoutImgTvFirstWood,
			leftBottom_relativeLayoutImgTvSecondLPG,
			leftBottom_relativeLayoutImgTvThirdCoal,
			rightBottom_relativeLayoutDiesel, rightBottom_relativeLayoutLPG,
			rightBottom_relativeLayoutCoal, rightBottom_relativeLayoutImgTvDiesel,
			rightBottom_relativeLayoutImgTvLPG, rightBottom_relativeLayoutImgTvCoal,
			rightBottom_relativeLayoutImgTvFirstDiesel,
			rightBottom_relativeLayoutImgTvSecondLPG,
			rightBottom_relativeLayoutImgTvThirdCoal,
			rightTop_relativeLayoutEthanol1, rightTop_relativeLayoutLPG1,
			rightTop_relativeLayoutCoal1, rightTop_relativeLayoutImgTvEthanol1,
			rightTop_relativeLayoutImgTvLPG1, rightTop_relativeLayoutImgTvCoal1,
			rightTop_relativeLayoutImgTvFirstEthanol1,
			rightTop_relativeLayoutImgTvSecondLPG1,
			rightTop_relativeLayoutImgTvThirdCoal1, rightTop_relativeLayoutWood,
			rightTop_relativeLayoutLPG, rightTop_relativeLayoutCoal,
			rightTop_relativeLayoutImgTvWood, rightTop_relativeLayoutImgTvLPG,
			rightTop_relativeLayoutImgTvCoal, rightTop_relativeLayoutImgTvFirstWood,
			rightTop_relativeLayoutImgTvSecondLPG,
			rightTop_relativeLayoutImgTvThirdCoal;

	/**
	 * Hold the HTML question text set at the end of loadContainer. Only text is written to them.
	 */
	public TextView tvLeftTop_Question,tvLeftBottom_Question,tvRightBottom_Question,tvRightTop_Question1,tvRightTop_Question;
	
	/**
	 * The first four are the question buttons that open the boards. The rest are item labels: each
	 * drop rewrites them, and the answer check compares them against fixed strings.
	 */
	public TextView textViewLeftTop, textViewLeftBottom, textViewRightBottom,
			textViewRightTop, textViewWood, textViewLPG, textViewCoal,
			leftBottom_textViewWood, leftBottom_textViewLPG,
			leftBottom_textViewCoal, rightBottom_textViewDiesel,
			rightBottom_textViewLPG, rightBottom_textViewCoal,
			rightTop_textViewEthanol1, rightTop_textViewLPG1,
			rightTop_textViewCoal1, rightTop_textViewWood, rightTop_textViewLPG,
			rightTop_textViewCoal;

	/**
	 * Each drop copies bitmaps between these in the same way as the labels. The copy casts every
	 * drawable to BitmapDrawable, so each of these must hold one.
	 */
	public ImageView imgWood, imgLPG, imgCoal, leftBottom_imgWood,
			leftBottom_imgLPG, leftBottom_imgCoal, rightBottom_imgDiesel,
			rightBottom_imgLPG, rightBottom_imgCoal, rightTop_imgEthanol1,
			rightTop_imgLPG1, rightTop_imgCoal1, rightTop_imgWood,
			rightTop_imgLPG, rightTop_imgCoal;

	/**
	 * Close buttons for the boards. Pressing one resets the screen through resetViews.
	 * imageViewCloseOverlay3 also clears the valWood, valLPG and valCoal flags first.
	 */
	public ImageView imageViewCloseOverlay1, imageViewCloseOverlay2,
			imageViewCloseOverlay3, imageViewCloseOverlay4;

	/**
	 * Stays hidden until all three flags of the first right-top set are 1.
	 */
	public RelativeLayout leftTop_relativeLayoutSecond;

	/**
	 * Rebuilt on every press of the left-top button while count1 is 0. Only the order after
	 * Collections.shuffle is used.
	 */
	public ArrayList<RelativeLayout> relativeLayouts;

	public ArrayList<RelativeLayout> leftBottom_relativeLayouts;

	public ArrayList<RelativeLayout> rightBottom_relativeLayouts;

	public ArrayList<RelativeLayout> rightTop_relativeLayouts;

	/**
	 * The two right-top sets are shuffled independently, so each set's three items stay within
	 * their own three slots.
	 */
	public ArrayList<RelativeLayout> rightTop_relativeLayouts1;

	public RelativeLayout rootContainer;

	public float dX, dY;

	/**
	 * imageDrag is captured at long-press time and read at drop time. imageDrop holds the drop
	 * target's bitmap as it was before the drop overwrote it.
	 */
	public Bitmap imageDrag, imageDrop;

	/**
	 * Each flag goes to 1 when its slot's label matches the expected one. Nothing shown resets
	 * them, so a 1 stays for the life of the view. The same holds for lftbtm and rgtbtm below.
	 */
	public int lfttop1, lfttop2, lfttop3;

	public int lftbtm1, lftbtm2, lftbtm3;

	public int rgtbtm1, rgtbtm2, rgtbtm3;

	/**
	 * Flags for the three slots of the first right-top set, in slot order first, second, third.
	 * Despite their names, they track the slots and not the fuels. imageViewCloseOverlay3 sets all
	 * three back to 0.
	 */
	public int valLPG, valWood, valCoal;

	/**
	 * count1 to count4 belong to the left-top, left-bottom, right-bottom and right-top boards.
	 * Only zero versus nonzero is ever read: while zero, a press reshuffles the board and closing
	 * empties it. Once nonzero, the board keeps its layout.
	 */
	public int count1, count2, count3, count4;

	/**
	 * dragtext is the label captured on long-press. The droptext fields are a snapshot of every
	 * label taken at the start of each drop, and swapText is the target's old label, which is
	 * handed to the dragged item.
	 */
	public String dragtext = "", droptext1 = "", swapText = "", droptext2 = "",
			droptext3 = "", leftBottom_droptext1 = "", leftBottom_droptext2 = "",
			leftBottom_droptext3 = "", rightBottom_droptext1 = "",
			rightBottom_droptext2 = "", rightBottom_droptext3 = "",
			rightTop_droptext11 = "", rightTop_droptext21 = "",
			rightTop_droptext31 = "", rightTop_droptext1 = "",
			rightTop_droptext2 = "", rightTop_droptext3 = "";

	/**
	 * The layout is inflated with a null parent and then added as the only child. loadContainer
	 * must run after addView, because findViewById searches this view's subtree and would return
	 * null for every id before the root is attached.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.activity_source_of_energy_t1, null);
		addView(rootContainer);
		loadContainer();
		// Registered with ResourceUtil so that leaving the screen disposes this view's resources
		// and releases the shared media player.
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Binds every view, gates the question buttons on the audio, starts their entry animations,
	 * and attaches the touch, long-click and drag listeners. Binding has to come first, since each
	 * later step calls methods on the bound fields and a null field would throw.
	 */
	private void loadContainer() {
		textViewLeftTop = (TextView) findViewById(R.id.textLeftTop);
		textViewLeftBottom = (TextView) findViewById(R.id.textLeftBottom);
		textViewRightTop = (TextView) findViewById(R.id.textRightTop);
		textViewRightBottom = (TextView) findViewById(R.id.textRightBottom);
		
		tvLeftTop_Question=(TextView)findViewById(R.id.tvLeftTop_Question);
		tvLeftBottom_Question=(TextView)findViewById(R.id.tvLeftBottom_Question);
		tvRightBottom_Question=(TextView)findViewById(R.id.tvRightBottom_Question);
		tvRightTop_Question1=(TextView)findViewById(R.id.tvRightTop_Question1);
		tvRightTop_Question=(TextView)findViewById(R.id.tvRightTop_Question);

		textViewWood = (TextView) findViewById(R.id.textViewWood);
		textViewLPG = (TextView) findViewById(R.id.textViewLPG);
		textViewCoal = (TextView) findViewById(R.id.textViewCoal);

		leftBottom_textViewWood = (TextView) findViewById(R.id.leftBottom_textViewWood);
		leftBottom_textViewLPG = (TextView) findViewById(R.id.leftBottom_textViewLPG);
		leftBottom_textViewCoal = (TextView) findViewById(R.id.leftBottom_textViewCoal);

		rightBottom_textViewDiesel = (TextView) findViewById(R.id.rightBottom_textViewDiesel);
		rightBottom_textViewLPG = (TextView) findViewById(R.id.rightBottom_textViewLPG);
		rightBottom_textViewCoal = (TextView) findViewById(R.id.rightBottom_textViewCoal);

		rightTop_textViewEthanol1 = (TextView) findViewById(R.id.rightTop_textViewEthanol1);
		rightTop_textViewLPG1 = (TextView) findViewById(R.id.rightTop_textViewLPG1);
		rightTop_textViewCoal1 = (TextView) findViewById(R.id.rightTop_textViewCoal1);
		rightTop_textViewWood = (TextView) findViewById(R.id.rightTop_textViewWood);
		rightTop_textViewLPG = (TextView) findViewById(R.id.rightTop_textViewLPG);
		rightTop_textViewCoal = (TextView) findViewById(R.id.rightTop_textViewCoal);

		imageViewCloseOverlay1 = (ImageView) findViewById(R.id.imageViewCloseOverlay1);
		imageViewCloseOverlay2 = (ImageView) findViewById(R.id.imageViewCloseOverlay2);
		imageViewCloseOverlay4 = (ImageView) findViewById(R.id.imageViewCloseOverlay4);
		imageViewCloseOverlay3 = (ImageView) findViewById(R.id.imageViewCloseOverlay3);

		leftTop_relativeLayoutSecond = (RelativeLayout) findViewById(R.id.leftTop_relativeLayoutSecond);
		relativeLayoutLeftTop = (RelativeLayout) findViewById(R.id.relativeLayoutLeftTop);
		relativeLayoutLeftBottom = (RelativeLayout) findViewById(R.id.relativeLayoutLeftBottom);
		relativeLayoutRightBottom = (RelativeLayout) findViewById(R.id.relativeLayoutRightBottom);
		relativeLayoutRightTop = (RelativeLayout) findViewById(R.id.relativeLayoutRightTop);

		relativeLayoutWood = (RelativeLayout) findViewById(R.id.relativeLayoutWood);
		relativeLayoutLPG = (RelativeLayout) findViewById(R.id.relativeLayoutLPG);
		relativeLayoutCoal = (RelativeLayout) findViewById(R.id.relativeLayoutCoal);
		relativeLayoutImgTvWood = (RelativeLayout) findViewById(R.id.relativeLayoutImgTvWood);
		relativeLayoutImgTvLPG = (RelativeLayout) findViewById(R.id.relativeLayoutImgTvLPG);
		relativeLayoutImgTvCoal = (RelativeLayout) findViewById(R.id.relativeLayoutImgTvCoal);
		relativeLayoutImgTvFirstWood = (RelativeLayout) findViewById(R.id.relativeLayoutImgTvFirstWood);
		relativeLayoutImgTvSecondLPG = (RelativeLayout) findViewById(R.id.relativeLayoutImgTvSecondLPG);
		relativeLayoutImgTvThirdCoal = (RelativeLayout) findViewById(R.id.relativeLayoutImgTvThirdCoal);
		leftBottom_relativeLayoutWood = (RelativeLayout) findViewById(R.id.leftBottom_relativeLayoutWood);
		leftBottom_relativeLayoutLPG = (RelativeLayout) findViewById(R.id.leftBottom_relativeLayoutLPG);
		leftBottom_relativeLayoutCoal = (RelativeLayout) findViewById(R.id.leftBottom_relativeLayoutCoal);
		leftBottom_relativeLayoutImgTvWood = (RelativeLayout) findViewById(R.id.leftBottom_relativeLayoutImgTvWood);
		leftBottom_relativeLayoutImgTvLPG = (RelativeLayout) findViewById(R.id.leftBottom_relativeLayoutImgTvLPG);
		leftBottom_relativeLayoutImgTvCoal = (RelativeLayout) findViewById(R.id.leftBottom_relativeLayoutImgTvCoal);
		leftBottom_relativeLayoutImgTvFirstWood = (RelativeLayout) findViewById(R.id.leftBottom_relativeLayoutImgTvFirstWood);
		leftBottom_relativeLayoutImgTvSecondLPG = (RelativeLayout) findViewById(R.id.leftBottom_relativeLayoutImgTvSecondLPG);
		leftBottom_relativeLayoutImgTvThirdCoal = (RelativeLayout) findViewById(R.id.leftBottom_relativeLayoutImgTvThirdCoal);
		rightBottom_relativeLayoutDiesel = (RelativeLayout) findViewById(R.id.rightBottom_relativeLayoutDiesel);
		rightBottom_relativeLayoutLPG = (RelativeLayout) findViewById(R.id.rightBottom_relativeLayoutLPG);
		rightBottom_relativeLayoutCoal = (RelativeLayout) findViewById(R.id.rightBottom_relativeLayoutCoal);
		rightBottom_relativeLayoutImgTvDiesel = (RelativeLayout) findViewById(R.id.rightBottom_relativeLayoutImgTvDiesel);
		rightBottom_relativeLayoutImgTvLPG = (RelativeLayout) findViewById(R.id.rightBottom_relativeLayoutImgTvLPG);
		rightBottom_relativeLayoutImgTvCoal = (RelativeLayout) findViewById(R.id.rightBottom_relativeLayoutImgTvCoal);
		rightBottom_relativeLayoutImgTvFirstDiesel = (RelativeLayout) findViewById(R.id.rightBottom_relativeLayoutImgTvFirstDiesel);
		rightBottom_relativeLayoutImgTvSecondLPG = (RelativeLayout) findViewById(R.id.rightBottom_relativeLayoutImgTvSecondLPG);
		rightBottom_relativeLayoutImgTvThirdCoal = (RelativeLayout) findViewById(R.id.rightBottom_relativeLayoutImgTvThirdCoal);
		rightTop_relativeLayoutEthanol1 = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutEthanol1);
		rightTop_relativeLayoutLPG1 = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutLPG1);
		rightTop_relativeLayoutCoal1 = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutCoal1);
		// The lookup id here has a double underscore, as does the one for
		// rightTop_relativeLayoutImgTvWood below. It must match the layout resource exactly.
		rightTop_relativeLayoutImgTvEthanol1 = (RelativeLayout) findViewById(R.id.rightTop__relativeLayoutImgTvEthanol1);
		rightTop_relativeLayoutImgTvLPG1 = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutImgTvLPG1);
		rightTop_relativeLayoutImgTvCoal1 = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutImgTvCoal1);
		rightTop_relativeLayoutImgTvFirstEthanol1 = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutImgTvFirstEthanol1);
		rightTop_relativeLayoutImgTvSecondLPG1 = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutImgTvSecondLPG1);
		rightTop_relativeLayoutImgTvThirdCoal1 = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutImgTvThirdCoal1);
		rightTop_relativeLayoutWood = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutWood);
		rightTop_relativeLayoutLPG = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutLPG);
		rightTop_relativeLayoutCoal = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutCoal);
		rightTop_relativeLayoutImgTvWood = (RelativeLayout) findViewById(R.id.rightTop__relativeLayoutImgTvWood);
		rightTop_relativeLayoutImgTvLPG = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutImgTvLPG);
		rightTop_relativeLayoutImgTvCoal = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutImgTvCoal);
		rightTop_relativeLayoutImgTvFirstWood = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutImgTvFirstWood);
		rightTop_relativeLayoutImgTvSecondLPG = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutImgTvSecondLPG);
		rightTop_relativeLayoutImgTvThirdCoal = (RelativeLayout) findViewById(R.id.rightTop_relativeLayoutImgTvThirdCoal);

		imgWood = (ImageView) findViewById(R.id.imgWood);
		imgLPG = (ImageView) findViewById(R.id.imgLPG);
		imgCoal = (ImageView) findViewById(R.id.imgCoal);
		leftBottom_imgWood = (ImageView) findViewById(R.id.leftBottom_imgWood);
		leftBottom_imgLPG = (ImageView) findViewById(R.id.leftBottom_imgLPG);
		leftBottom_imgCoal = (ImageView) findViewById(R.id.leftBottom_imgCoal);
		rightBottom_imgDiesel = (ImageView) findViewById(R.id.rightBottom_imgDiesel);
		rightBottom_imgLPG = (ImageView) findViewById(R.id.rightBottom_imgLPG);
		rightBottom_imgCoal = (ImageView) findViewById(R.id.rightBottom_imgCoal);
		rightTop_imgEthanol1 = (ImageView) findViewById(R.id.rightTop_imgEthanol1);
		rightTop_imgLPG1 = (ImageView) findViewById(R.id.rightTop_imgLPG1);
		rightTop_imgCoal1 = (ImageView) findViewById(R.id.rightTop_imgCoal1);
		rightTop_imgWood = (ImageView) findViewById(R.id.rightTop_imgWood);
		rightTop_imgLPG = (ImageView) findViewById(R.id.rightTop_imgLPG);
		rightTop_imgCoal = (ImageView) findViewById(R.id.rightTop_imgCoal);

		// The four question buttons get their touch listener only inside onCompletion. Until the
		// clip finishes, touching them does nothing, while the close buttons below respond at
		// once.
		ResourceUtil.playAudio("cbse_g10_s02_l14_vo3_sfx",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						textViewLeftTop.setOnTouchListener(new OnTouchListner());
						textViewLeftBottom
								.setOnTouchListener(new OnTouchListner());
						textViewRightTop.setOnTouchListener(new OnTouchListner());
						textViewRightBottom
								.setOnTouchListener(new OnTouchListner());
					}
				});
		// The arguments run: alpha 0 to 1 over 800 ms after 200 ms, translate over 800 ms after
		// 200 ms, then start x, end x, start y, end y. For this button, x goes from -35 to 0 and y
		// from -69 to 0, both passed through getDpAsPixelX, so it slides in from up and left into
		// its layout position. The next three calls flip the signs, so each button enters from its
		// own corner.
		risingScreenAnimation(textViewLeftTop, 0.0f, 1.0f, 800, 200, 800, 200,
				-35, 0, -69, 0, true);

		risingScreenAnimation(textViewLeftBottom, 0.0f, 1.0f, 800, 200, 800,
				200, -35, 0, 69, 0, true);

		risingScreenAnimation(textViewRightTop, 0.0f, 1.0f, 800, 200, 800, 200,
				35, 0, -69, 0, true);

		risingScreenAnimation(textViewRightBottom, 0.0f, 1.0f, 800, 200, 800,
				200, 35, 0, 69, 0, true);

		// Close buttons share the touch listener class, which tells them apart from the question
		// buttons by identity.
		imageViewCloseOverlay1.setOnTouchListener(new OnTouchListner());
		imageViewCloseOverlay2.setOnTouchListener(new OnTouchListner());
		imageViewCloseOverlay4.setOnTouchListener(new OnTouchListner());
		imageViewCloseOverlay3.setOnTouchListener(new OnTouchListner());

		// Every item on every board gets a long-click listener. A long press is the only way a
		// drag starts.
		relativeLayoutImgTvWood.setOnLongClickListener(new OnLongClickListner());
		relativeLayoutImgTvLPG.setOnLongClickListener(new OnLongClickListner());
		relativeLayoutImgTvCoal.setOnLongClickListener(new OnLongClickListner());

		leftBottom_relativeLayoutImgTvWood
				.setOnLongClickListener(new OnLongClickListner());
		leftBottom_relativeLayoutImgTvLPG
				.setOnLongClickListener(new OnLongClickListner());
		leftBottom_relativeLayoutImgTvCoal
				.setOnLongClickListener(new OnLongClickListner());

		rightBottom_relativeLayoutImgTvDiesel
				.setOnLongClickListener(new OnLongClickListner());
		rightBottom_relativeLayoutImgTvLPG
				.setOnLongClickListener(new OnLongClickListner());
		rightBottom_relativeLayoutImgTvCoal
				.setOnLongClickListener(new OnLongClickListner());

		rightTop_relativeLayoutImgTvEthanol1
				.setOnLongClickListener(new OnLongClickListner());
		rightTop_relativeLayoutImgTvLPG1
				.setOnLongClickListener(new OnLongClickListner());
		rightTop_relativeLayoutImgTvCoal1
				.setOnLongClickListener(new OnLongClickListner());
		rightTop_relativeLayoutImgTvWood
				.setOnLongClickListener(new OnLongClickListner());
		rightTop_relativeLayoutImgTvLPG
				.setOnLongClickListener(new OnLongClickListner());
		rightTop_relativeLayoutImgTvCoal
				.setOnLongClickListener(new OnLongClickListner());
		
		// Items, not slots, are the drop targets. A drop therefore always lands on another item,
		// and the handler swaps content between the two.
		relativeLayoutImgTvWood.setOnDragListener(new MyDragListener());
		relativeLayoutImgTvLPG.setOnDragListener(new MyDragListener());
		relativeLayoutImgTvCoal.setOnDragListener(new MyDragListener());
		leftBottom_relativeLayoutImgTvWood.setOnDragListener(new MyDragListener());
		leftBottom_relativeLayoutImgTvLPG.setOnDragListener(new MyDragListener());
		leftBottom_relativeLayoutImgTvCoal.setOnDragListener(new MyDragListener());
		rightBottom_relativeLayoutImgTvDiesel.setOnDragListener(new MyDragListener());
		rightBottom_relativeLayoutImgTvLPG.setOnDragListener(new MyDragListener());
		rightBottom_relativeLayoutImgTvCoal.setOnDragListener(new MyDragListener());
		rightTop_relativeLayoutImgTvEthanol1.setOnDragListener(new MyDragListener());
		rightTop_relativeLayoutImgTvLPG1.setOnDragListener(new MyDragListener());
		rightTop_relativeLayoutImgTvCoal1.setOnDragListener(new MyDragListener());
		rightTop_relativeLayoutImgTvWood.setOnDragListener(new MyDragListener());
		rightTop_relativeLayoutImgTvLPG.setOnDragListener(new MyDragListener());
		rightTop_relativeLayoutImgTvCoal.setOnDragListener(new MyDragListener());
		
		// Html.fromHtml turns the font tag into a coloured span and the br tag into a line break.
		// The right-top board gets two questions, one per item set.
		tvLeftTop_Question.setText(Html.fromHtml("Arrange these fuels in "
				+ "<font color='#ffffff'>decreasing order</font>"
				+ "<br/>"+"of calorific value."));

		tvLeftBottom_Question.setText(Html.fromHtml("Arrange these fuels in "
				+ "<font color='#ffffff'>decreasing order</font>"
				+ "<br/>"+"of smoke produced when burnt."));

		tvRightBottom_Question.setText(Html.fromHtml("Arrange these fuels in "
				+ "<font color='#ffffff'>decreasing order</font>"
				+ "<br/>"+"of ignition temperature."));

		tvRightTop_Question1.setText(Html.fromHtml("Arrange these fuels in "
				+ "<font color='#ffffff'>increasing order</font>"
				+ "<br/>"+"of ease of availability."));

		tvRightTop_Question.setText(Html.fromHtml("Arrange these fuels in "
				+ "<font color='#ffffff'>increasing order</font>"
				+ " of cost."));
	}

	/**
	 * One instance is created per view, but it keeps no state of its own. Every branch picks its
	 * action by comparing the touched view with the fields.
	 */
	private class OnTouchListner implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The method returns true for every action. Consuming ACTION_DOWN is what makes
			// Android deliver the ACTION_UP that opens a board or closes it.
			switch (event.getAction()) {
			// Release either opens the board of the touched question button or runs the reset for
			// the touched close button.
			case MotionEvent.ACTION_UP:
				if (v == textViewLeftTop || v == textViewLeftBottom
						|| v == textViewRightBottom || v == textViewRightTop) {
					// Disabling all four buttons locks out the other boards, because Android does
					// not call an OnTouchListener on a disabled view. resetViews, reached from a
					// close button, enables them again.
					setBackgroundCompat(v,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					hideText();
				}

				if (textViewLeftTop == v) {
					relativeLayoutLeftTop.setVisibility(View.VISIBLE);
				} else if (imageViewCloseOverlay1 == v) {
					// On release the close button gets the t1_g bitmap back; ACTION_DOWN below
					// swapped in t1_h while it was pressed.
					imageViewCloseOverlay1.setImageBitmap(getPngBitmap("t1_g"));
					resetViews();
				} else if (textViewLeftBottom == v) {
					relativeLayoutLeftBottom.setVisibility(View.VISIBLE);
				} else if (imageViewCloseOverlay2 == v) {
					imageViewCloseOverlay2.setImageBitmap(getPngBitmap("t1_g"));
					resetViews();
				} else if (textViewRightBottom == v) {
					relativeLayoutRightBottom.setVisibility(View.VISIBLE);
				} else if (imageViewCloseOverlay4 == v) {
					imageViewCloseOverlay4.setImageBitmap(getPngBitmap("t1_g"));
					resetViews();
				} else if (textViewRightTop == v) {
					relativeLayoutRightTop.setVisibility(View.VISIBLE);
				} else if (imageViewCloseOverlay3 == v) {
					imageViewCloseOverlay3.setImageBitmap(getPngBitmap("t1_g"));
					// Only this close button clears the right-top slot flags. count4 is left as it
					// is, so a right-top board that already scored keeps its arrangement.
					valWood = 0;
					valLPG = 0;
					valCoal = 0;
					resetViews();
				}
				break;

			// A press repaints the button and, while its board's counter is 0, rearranges that
			// board. This runs before ACTION_UP makes the board visible, so the board first
			// appears already shuffled.
			case MotionEvent.ACTION_DOWN:
				if (v == textViewLeftTop || v == textViewLeftBottom
						|| v == textViewRightBottom || v == textViewRightTop) {
					setBackgroundCompat(v,
							createColorStateDrawable("#3bb9ff", "#FFDDB5", 0.0f));
				}
				// Left-top rule: slot First expects LPG, Second expects Coal and Third expects
				// Wood, matching the label checks in the drop handler. The items are shuffled into
				// the list, and each is placed in its slot only if that would not be its expected
				// slot. The cases below then fill the slots left empty, so every slot ends up
				// holding exactly one wrong item.
				if (v == textViewLeftTop && count1 == 0) {

					relativeLayouts = new ArrayList<RelativeLayout>();

					String s4 = "relativeLayoutImgTvWood : "
							+ relativeLayoutImgTvWood;
					String s5 = "relativeLayoutImgTvLPG : "
							+ relativeLayoutImgTvLPG;
					String s6 = "relativeLayoutImgTvCoal : "
							+ relativeLayoutImgTvCoal;
					relativeLayouts.add(relativeLayoutImgTvWood);
					relativeLayouts.add(relativeLayoutImgTvLPG);
					relativeLayouts.add(relativeLayoutImgTvCoal);
					// Detaches the items from their starting slots. After resetViews has emptied
					// the slots, these removeView calls find no such child and change nothing, and
					// all three items are added again below.
					relativeLayoutImgTvFirstWood.removeView(relativeLayoutImgTvWood);
					relativeLayoutImgTvSecondLPG.removeView(relativeLayoutImgTvLPG);
					relativeLayoutImgTvThirdCoal.removeView(relativeLayoutImgTvCoal);
					Collections.shuffle(relativeLayouts);
					String s1 = "relativeLayouts[0] : "
							+ String.valueOf(relativeLayouts.get(0));

					String s2 = "relativeLayouts[1] : "
							+ String.valueOf(relativeLayouts.get(1));

					String s3 = "relativeLayouts[2] : "
							+ String.valueOf(relativeLayouts.get(2));
					// Example: the shuffle gives [Coal, Wood, LPG]. Coal is not LPG, so it goes to
					// First. Wood is not Coal, so it goes to Second. LPG is not Wood, so it goes
					// to Third. None of the cases below match, and the board opens fully wrong.
					if (relativeLayouts.get(0) != relativeLayoutImgTvLPG)
						relativeLayoutImgTvFirstWood.addView(relativeLayouts
								.get(0));
					if (relativeLayouts.get(1) != relativeLayoutImgTvCoal)
						relativeLayoutImgTvSecondLPG.addView(relativeLayouts
								.get(1));
					if (relativeLayouts.get(2) != relativeLayoutImgTvWood)
						relativeLayoutImgTvThirdCoal.addView(relativeLayouts
								.get(2));
					// Re-place items that the shuffle left in their correct slots
					if (relativeLayouts.get(0) == relativeLayoutImgTvLPG
							&& relativeLayouts.get(1) == relativeLayoutImgTvCoal
							&& relativeLayouts.get(2) == relativeLayoutImgTvWood) {
						// Shuffle [LPG, Coal, Wood]: every item matched its slot, so nothing was
						// added. Rotating gives First = Coal, Second = Wood and Third = LPG.
						notSetToCorrectPosition(relativeLayoutImgTvFirstWood,
								relativeLayoutImgTvSecondLPG,
								relativeLayoutImgTvThirdCoal,
								relativeLayouts.get(1), relativeLayouts.get(2),
								relativeLayouts.get(0));
					} else if (relativeLayouts.get(0) != relativeLayoutImgTvLPG
							&& relativeLayouts.get(1) != relativeLayoutImgTvCoal
							&& relativeLayouts.get(2) == relativeLayoutImgTvWood) {
						// Here the third item is Wood and the first is not LPG, so the shuffle was
						// [Coal, LPG, Wood]. First already holds Coal. Second is emptied and
						// refilled with Wood, and Third gets LPG.
						notSetToCorrectPosition(relativeLayoutImgTvSecondLPG,
								relativeLayoutImgTvThirdCoal, null,
								relativeLayouts.get(2), relativeLayouts.get(1),
								null);
					} else if (relativeLayouts.get(0) == relativeLayoutImgTvLPG) {
						// The first item is LPG and the all-correct case has been ruled out, so
						// the shuffle was [LPG, Wood, Coal]. First is empty, Second holds Wood and
						// Third holds Coal. The call moves Wood to First and puts LPG in Second.
						notSetToCorrectPosition(relativeLayoutImgTvFirstWood,
								relativeLayoutImgTvSecondLPG, null,
								relativeLayouts.get(1), relativeLayouts.get(0),
								null);
					} else if (relativeLayouts.get(1) == relativeLayoutImgTvCoal) {
						// The second item is Coal and the first is not LPG, so the shuffle was
						// [Wood, Coal, LPG]. First holds Wood, Second is empty and Third holds
						// LPG. The call puts Coal in First and Wood in Second.
						notSetToCorrectPosition(relativeLayoutImgTvFirstWood,
								relativeLayoutImgTvSecondLPG, null,
								relativeLayouts.get(1), relativeLayouts.get(0),
								null);
					}
				} else if (v == textViewLeftBottom && count2 == 0) {
					leftBottom_relativeLayouts = new ArrayList<RelativeLayout>();
					leftBottom_relativeLayouts
							.add(leftBottom_relativeLayoutImgTvWood);
					leftBottom_relativeLayouts
							.add(leftBottom_relativeLayoutImgTvLPG);
					leftBottom_relativeLayouts
							.add(leftBottom_relativeLayoutImgTvCoal);
					leftBottom_relativeLayoutImgTvFirstWood
							.removeView(leftBottom_relativeLayoutImgTvWood);
					leftBottom_relativeLayoutImgTvSecondLPG
							.removeView(leftBottom_relativeLayoutImgTvLPG);
					leftBottom_relativeLayoutImgTvThirdCoal
							.removeView(leftBottom_relativeLayoutImgTvCoal);
					Collections.shuffle(leftBottom_relativeLayouts);
					if (leftBottom_relativeLayouts.get(0) != leftBottom_relativeLayoutImgTvWood)
						leftBottom_relativeLayoutImgTvFirstWood
								.addView(leftBottom_relativeLayouts.get(0));
					if (leftBottom_relativeLayouts.get(1) != leftBottom_relativeLayoutImgTvCoal)
						leftBottom_relativeLayoutImgTvSecondLPG
								.addView(leftBottom_relativeLayouts.get(1));
					if (leftBottom_relativeLayouts.get(2) != leftBottom_relativeLayoutImgTvLPG)
						leftBottom_relativeLayoutImgTvThirdCoal
								.addView(leftBottom_relativeLayouts.get(2));
					if (leftBottom_relativeLayouts.get(0) == leftBottom_relativeLayoutImgTvWood
							&& leftBottom_relativeLayouts.get(1) == leftBottom_relativeLayoutImgTvCoal
							&& leftBottom_relativeLayouts.get(2) == leftBottom_relativeLayoutImgTvLPG) {
						notSetToCorrectPosition(
								leftBottom_relativeLayoutImgTvFirstWood,
								leftBottom_relativeLayoutImgTvSecondLPG,
								leftBottom_relativeLayoutImgTvThirdCoal,
								leftBottom_relativeLayouts.get(1),
								leftBottom_relativeLayouts.get(2),
								leftBottom_relativeLayouts.get(0));
					} else if (leftBottom_relativeLayouts.get(0) != leftBottom_relativeLayoutImgTvWood
							&& leftBottom_relativeLayouts.get(1) != leftBottom_relativeLayoutImgTvCoal
							&& leftBottom_relativeLayouts.get(2) == leftBottom_relativeLayoutImgTvLPG) {
						notSetToCorrectPosition(
								leftBottom_relativeLayoutImgTvSecondLPG,
								leftBottom_relativeLayoutImgTvThirdCoal, null,
								leftBottom_relativeLayouts.get(2),
								leftBottom_relativeLayouts.get(1), null);
					} else if (leftBottom_relativeLayouts.get(0) == leftBottom_relativeLayoutImgTvWood) {
						notSetToCorrectPosition(
								leftBottom_relativeLayoutImgTvFirstWood,
								leftBottom_relativeLayoutImgTvSecondLPG, null,
								leftBottom_relativeLayouts.get(1),
								leftBottom_relativeLayouts.get(0), null);
					} else if (leftBottom_relativeLayouts.get(1) == leftBottom_relativeLayoutImgTvCoal) {
						notSetToCorrectPosition(
								leftBottom_relativeLayoutImgTvFirstWood,
								leftBottom_relativeLayoutImgTvSecondLPG, null,
								leftBottom_relativeLayouts.get(1),
								leftBottom_relativeLayouts.get(0), null);
					}
					// Undoes any long-press highlight and any earlier locked, faded state, so
					// every item on a freshly shuffled board can be dragged again.
					setBackgroundCompat(leftBottom_relativeLayoutWood,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					setBackgroundCompat(leftBottom_relativeLayoutLPG,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					setBackgroundCompat(leftBottom_relativeLayoutCoal,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					leftBottom_relativeLayoutImgTvWood.setEnabled(true);
					leftBottom_relativeLayoutImgTvCoal.setEnabled(true);
					leftBottom_relativeLayoutImgTvLPG.setEnabled(true);
					leftBottom_relativeLayoutImgTvWood.setAlpha(1.0f);
					leftBottom_relativeLayoutImgTvCoal.setAlpha(1.0f);
					leftBottom_relativeLayoutImgTvLPG.setAlpha(1.0f);

				}

				else if (v == textViewRightBottom && count3 == 0) {
					rightBottom_relativeLayouts = new ArrayList<RelativeLayout>();
					rightBottom_relativeLayouts
							.add(rightBottom_relativeLayoutImgTvDiesel);
					rightBottom_relativeLayouts
							.add(rightBottom_relativeLayoutImgTvLPG);
					rightBottom_relativeLayouts
							.add(rightBottom_relativeLayoutImgTvCoal);
					rightBottom_relativeLayoutImgTvFirstDiesel
							.removeView(rightBottom_relativeLayoutImgTvDiesel);
					rightBottom_relativeLayoutImgTvSecondLPG
							.removeView(rightBottom_relativeLayoutImgTvLPG);
					rightBottom_relativeLayoutImgTvThirdCoal
							.removeView(rightBottom_relativeLayoutImgTvCoal);
					Collections.shuffle(rightBottom_relativeLayouts);
					if (rightBottom_relativeLayouts.get(0) != rightBottom_relativeLayoutImgTvCoal)
						rightBottom_relativeLayoutImgTvFirstDiesel
								.addView(rightBottom_relativeLayouts.get(0));
					if (rightBottom_relativeLayouts.get(1) != rightBottom_relativeLayoutImgTvLPG)
						rightBottom_relativeLayoutImgTvSecondLPG
								.addView(rightBottom_relativeLayouts.get(1));
					if (rightBottom_relativeLayouts.get(2) != rightBottom_relativeLayoutImgTvDiesel)
						rightBottom_relativeLayoutImgTvThirdCoal
								.addView(rightBottom_relativeLayouts.get(2));
					if (rightBottom_relativeLayouts.get(0) == rightBottom_relativeLayoutImgTvCoal
							&& rightBottom_relativeLayouts.get(1) == rightBottom_relativeLayoutImgTvLPG
							&& rightBottom_relativeLayouts.get(2) == rightBottom_relativeLayoutImgTvDiesel) {
						notSetToCorrectPosition(
								rightBottom_relativeLayoutImgTvFirstDiesel,
								rightBottom_relativeLayoutImgTvSecondLPG,
								rightBottom_relativeLayoutImgTvThirdCoal,
								rightBottom_relativeLayouts.get(1),
								rightBottom_relativeLayouts.get(2),
								rightBottom_relativeLayouts.get(0));
					} else if (rightBottom_relativeLayouts.get(0) != rightBottom_relativeLayoutImgTvCoal
							&& rightBottom_relativeLayouts.get(1) != rightBottom_relativeLayoutImgTvLPG
							&& rightBottom_relativeLayouts.get(2) == rightBottom_relativeLayoutImgTvDiesel) {
						notSetToCorrectPosition(
								rightBottom_relativeLayoutImgTvSecondLPG,
								rightBottom_relativeLayoutImgTvThirdCoal, null,
								rightBottom_relativeLayouts.get(2),
								rightBottom_relativeLayouts.get(1), null);
					} else if (rightBottom_relativeLayouts.get(0) == rightBottom_relativeLayoutImgTvCoal) {
						notSetToCorrectPosition(
								rightBottom_relativeLayoutImgTvFirstDiesel,
								rightBottom_relativeLayoutImgTvSecondLPG, null,
								rightBottom_relativeLayouts.get(1),
								rightBottom_relativeLayouts.get(0), null);
					} else if (rightBottom_relativeLayouts.get(1) == rightBottom_relativeLayoutImgTvLPG) {
						notSetToCorrectPosition(
								rightBottom_relativeLayoutImgTvFirstDiesel,
								rightBottom_relativeLayoutImgTvSecondLPG, null,
								rightBottom_relativeLayouts.get(1),
								rightBottom_relativeLayouts.get(0), null);
					}
					setBackgroundCompat(
							rightBottom_relativeLayoutDiesel,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					setBackgroundCompat(rightBottom_relativeLayoutLPG,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					setBackgroundCompat(rightBottom_relativeLayoutCoal,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					rightBottom_relativeLayoutImgTvDiesel.setEnabled(true);
					rightBottom_relativeLayoutImgTvCoal.setEnabled(true);
					rightBottom_relativeLayoutImgTvLPG.setEnabled(true);
					rightBottom_relativeLayoutImgTvDiesel.setAlpha(1.0f);
					rightBottom_relativeLayoutImgTvCoal.setAlpha(1.0f);
					rightBottom_relativeLayoutImgTvLPG.setAlpha(1.0f);

				} else if (v == textViewRightTop && count4 == 0) {
					rightTop_relativeLayouts1 = new ArrayList<RelativeLayout>();
					rightTop_relativeLayouts = new ArrayList<RelativeLayout>();
					rightTop_relativeLayouts1
							.add(rightTop_relativeLayoutImgTvEthanol1);
					rightTop_relativeLayouts1
							.add(rightTop_relativeLayoutImgTvLPG1);
					rightTop_relativeLayouts1
							.add(rightTop_relativeLayoutImgTvCoal1);
					rightTop_relativeLayouts
							.add(rightTop_relativeLayoutImgTvWood);
					rightTop_relativeLayouts
							.add(rightTop_relativeLayoutImgTvLPG);
					rightTop_relativeLayouts
							.add(rightTop_relativeLayoutImgTvCoal);
					rightTop_relativeLayoutImgTvFirstEthanol1
							.removeView(rightTop_relativeLayoutImgTvEthanol1);
					rightTop_relativeLayoutImgTvSecondLPG1
							.removeView(rightTop_relativeLayoutImgTvLPG1);
					rightTop_relativeLayoutImgTvThirdCoal1
							.removeView(rightTop_relativeLayoutImgTvCoal1);
					rightTop_relativeLayoutImgTvFirstWood
							.removeView(rightTop_relativeLayoutImgTvWood);
					rightTop_relativeLayoutImgTvSecondLPG
							.removeView(rightTop_relativeLayoutImgTvLPG);
					rightTop_relativeLayoutImgTvThirdCoal
							.removeView(rightTop_relativeLayoutImgTvCoal);
					Collections.shuffle(rightTop_relativeLayouts1);
					Collections.shuffle(rightTop_relativeLayouts);
					if (rightTop_relativeLayouts1.get(0) != rightTop_relativeLayoutImgTvEthanol1)
						rightTop_relativeLayoutImgTvFirstEthanol1
								.addView(rightTop_relativeLayouts1.get(0));
					if (rightTop_relativeLayouts1.get(1) != rightTop_relativeLayoutImgTvCoal1)
						rightTop_relativeLayoutImgTvSecondLPG1
								.addView(rightTop_relativeLayouts1.get(1));
					if (rightTop_relativeLayouts1.get(2) != rightTop_relativeLayoutImgTvLPG1)
						rightTop_relativeLayoutImgTvThirdCoal1
								.addView(rightTop_relativeLayouts1.get(2));
					if (rightTop_relativeLayouts1.get(0) == rightTop_relativeLayoutImgTvEthanol1
							&& rightTop_relativeLayouts1.get(1) == rightTop_relativeLayoutImgTvCoal1
							&& rightTop_relativeLayouts1.get(2) == rightTop_relativeLayoutImgTvLPG1) {
						notSetToCorrectPosition(
								rightTop_relativeLayoutImgTvFirstEthanol1,
								rightTop_relativeLayoutImgTvSecondLPG1,
								rightTop_relativeLayoutImgTvThirdCoal1,
								rightTop_relativeLayouts1.get(1),
								rightTop_relativeLayouts1.get(2),
								rightTop_relativeLayouts1.get(0));
					} else if (rightTop_relativeLayouts1.get(0) != rightTop_relativeLayoutImgTvEthanol1
							&& rightTop_relativeLayouts1.get(1) != rightTop_relativeLayoutImgTvCoal1
							&& rightTop_relativeLayouts1.get(2) == rightTop_relativeLayoutImgTvLPG1) {
						notSetToCorrectPosition(
								rightTop_relativeLayoutImgTvSecondLPG1,
								rightTop_relativeLayoutImgTvThirdCoal1, null,
								rightTop_relativeLayouts1.get(2),
								rightTop_relativeLayouts1.get(1), null);
					} else if (rightTop_relativeLayouts1.get(0) == rightTop_relativeLayoutImgTvEthanol1) {
						notSetToCorrectPosition(
								rightTop_relativeLayoutImgTvFirstEthanol1,
								rightTop_relativeLayoutImgTvSecondLPG1, null,
								rightTop_relativeLayouts1.get(1),
								rightTop_relativeLayouts1.get(0), null);
					} else if (rightTop_relativeLayouts1.get(1) == rightTop_relativeLayoutImgTvCoal1) {
						notSetToCorrectPosition(
								rightTop_relativeLayoutImgTvFirstEthanol1,
								rightTop_relativeLayoutImgTvSecondLPG1, null,
								rightTop_relativeLayouts1.get(1),
								rightTop_relativeLayouts1.get(0), null);
					}
					// The second right-top set uses the same placement and repair cases as the
					// first, but with its own list and its own slots.
					if (rightTop_relativeLayouts.get(0) != rightTop_relativeLayoutImgTvWood)
						rightTop_relativeLayoutImgTvFirstWood
								.addView(rightTop_relativeLayouts.get(0));
					if (rightTop_relativeLayouts.get(1) != rightTop_relativeLayoutImgTvLPG)
						rightTop_relativeLayoutImgTvSecondLPG
								.addView(rightTop_relativeLayouts.get(1));
					if (rightTop_relativeLayouts.get(2) != rightTop_relativeLayoutImgTvCoal)
						rightTop_relativeLayoutImgTvThirdCoal
								.addView(rightTop_relativeLayouts.get(2));
					if (rightTop_relativeLayouts.get(0) == rightTop_relativeLayoutImgTvWood
							&& rightTop_relativeLayouts.get(1) == rightTop_relativeLayoutImgTvLPG
							&& rightTop_relativeLayouts.get(2) == rightTop_relativeLayoutImgTvCoal) {
						notSetToCorrectPosition(
								rightTop_relativeLayoutImgTvFirstWood,
								rightTop_relativeLayoutImgTvSecondLPG,
								rightTop_relativeLayoutImgTvThirdCoal,
								rightTop_relativeLayouts.get(1),
								rightTop_relativeLayouts.get(2),
								rightTop_relativeLayouts.get(0));
					} else if (rightTop_relativeLayouts.get(0) != rightTop_relativeLayoutImgTvWood
							&& rightTop_relativeLayouts.get(1) != rightTop_relativeLayoutImgTvLPG
							&& rightTop_relativeLayouts.get(2) == rightTop_relativeLayoutImgTvCoal) {
						notSetToCorrectPosition(
								rightTop_relativeLayoutImgTvSecondLPG,
								rightTop_relativeLayoutImgTvThirdCoal, null,
								rightTop_relativeLayouts.get(2),
								rightTop_relativeLayouts.get(1), null);
					} else if (rightTop_relativeLayouts.get(0) == rightTop_relativeLayoutImgTvWood) {
						notSetToCorrectPosition(
								rightTop_relativeLayoutImgTvFirstWood,
								rightTop_relativeLayoutImgTvSecondLPG, null,
								rightTop_relativeLayouts.get(1),
								rightTop_relativeLayouts.get(0), null);
					} else if (rightTop_relativeLayouts.get(1) == rightTop_relativeLayoutImgTvLPG) {
						notSetToCorrectPosition(
								rightTop_relativeLayoutImgTvFirstWood,
								rightTop_relativeLayoutImgTvSecondLPG, null,
								rightTop_relativeLayouts.get(1),
								rightTop_relativeLayouts.get(0), null);
					}
					// All six right-top frames and items are reset at once, because the two sets
					// are always reshuffled together.
					setBackgroundCompat(rightTop_relativeLayoutEthanol1,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					setBackgroundCompat(rightTop_relativeLayoutLPG1,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					setBackgroundCompat(rightTop_relativeLayoutCoal1,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					setBackgroundCompat(rightTop_relativeLayoutWood,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					setBackgroundCompat(rightTop_relativeLayoutLPG,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					setBackgroundCompat(rightTop_relativeLayoutCoal,
							createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
					rightTop_relativeLayoutImgTvEthanol1.setEnabled(true);
					rightTop_relativeLayoutImgTvCoal1.setEnabled(true);
					rightTop_relativeLayoutImgTvLPG1.setEnabled(true);
					rightTop_relativeLayoutImgTvWood.setEnabled(true);
					rightTop_relativeLayoutImgTvCoal.setEnabled(true);
					rightTop_relativeLayoutImgTvLPG.setEnabled(true);
					rightTop_relativeLayoutImgTvEthanol1.setAlpha(1.0f);
					rightTop_relativeLayoutImgTvCoal1.setAlpha(1.0f);
					rightTop_relativeLayoutImgTvLPG1.setAlpha(1.0f);
					rightTop_relativeLayoutImgTvWood.setAlpha(1.0f);
					rightTop_relativeLayoutImgTvCoal.setAlpha(1.0f);
					rightTop_relativeLayoutImgTvLPG.setAlpha(1.0f);

				}
				// The pressed image goes on at ACTION_DOWN and is replaced at ACTION_UP.
				if (imageViewCloseOverlay1 == v) {
					imageViewCloseOverlay1.setImageBitmap(getPngBitmap("t1_h"));
				} else if (imageViewCloseOverlay2 == v) {
					imageViewCloseOverlay2.setImageBitmap(getPngBitmap("t1_h"));
				} else if (imageViewCloseOverlay4 == v) {
					imageViewCloseOverlay4.setImageBitmap(getPngBitmap("t1_h"));
				} else if (imageViewCloseOverlay3 == v) {
					imageViewCloseOverlay3.setImageBitmap(getPngBitmap("t1_h"));
				}
				break;

			default:

				break;
			}
			return true;
		}

	}

	/**
	 * Puts view1 into relativeLayout1, view2 into relativeLayout2 and, when given, view3 into
	 * relativeLayout3. The first two slots are emptied first because addView throws
	 * IllegalStateException for a view that still has a parent, and in the repair cases view1 or
	 * view2 may still sit in one of those slots. The third slot is not emptied, so callers pass
	 * one only when it is empty, which happens only in the all-correct case where nothing was
	 * added. Example: with First empty and Second holding Wood, passing Wood then LPG leaves First
	 * = Wood and Second = LPG.
	 */
	public void notSetToCorrectPosition(RelativeLayout relativeLayout1,
			RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
			View view1, View view2, View view3) {
		relativeLayout1.removeAllViews();
		relativeLayout2.removeAllViews();
		relativeLayout1.addView(view1);
		relativeLayout2.addView(view2);
		if (relativeLayout3 != null)
			relativeLayout3.addView(view3);

	}

	/**
	 * Records what is being dragged, highlights its frame, and starts the platform drag with the
	 * pressed item as local state.
	 */
	private class OnLongClickListner implements OnLongClickListener {

		@Override
		public boolean onLongClick(View v) {
			// The if-chains for the boards are independent, but the pressed view is a single
			// object, so at most one branch in the whole method runs. The result is one imageDrag
			// and one dragtext.
			if (v == relativeLayoutImgTvWood) {
				// The cast requires the image to hold a BitmapDrawable, otherwise it throws
				// ClassCastException. The bitmap is kept by reference and written into the target
				// during the drop.
				imageDrag = ((BitmapDrawable) imgWood.getDrawable()).getBitmap();
				dragtext = textViewWood.getText().toString();
				setBackgroundCompat(relativeLayoutWood,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
				dX = v.getX();
				dY = v.getY();
			} else if (v == relativeLayoutImgTvLPG) {
				imageDrag = ((BitmapDrawable) imgLPG.getDrawable()).getBitmap();
				dragtext = textViewLPG.getText().toString();
				setBackgroundCompat(relativeLayoutLPG,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			} else if (v == relativeLayoutImgTvCoal) {
				imageDrag = ((BitmapDrawable) imgCoal.getDrawable()).getBitmap();
				dragtext = textViewCoal.getText().toString();
				setBackgroundCompat(relativeLayoutCoal,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			}

			if (v == leftBottom_relativeLayoutImgTvWood) {
				imageDrag = ((BitmapDrawable) leftBottom_imgWood.getDrawable())
						.getBitmap();
				dragtext = leftBottom_textViewWood.getText().toString();
				setBackgroundCompat(leftBottom_relativeLayoutWood,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			} else if (v == leftBottom_relativeLayoutImgTvLPG) {
				imageDrag = ((BitmapDrawable) leftBottom_imgLPG.getDrawable())
						.getBitmap();
				dragtext = leftBottom_textViewLPG.getText().toString();
				setBackgroundCompat(leftBottom_relativeLayoutLPG,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			} else if (v == leftBottom_relativeLayoutImgTvCoal) {
				imageDrag = ((BitmapDrawable) leftBottom_imgCoal.getDrawable())
						.getBitmap();
				dragtext = leftBottom_textViewCoal.getText().toString();
				setBackgroundCompat(leftBottom_relativeLayoutCoal,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			}
			if (v == rightBottom_relativeLayoutImgTvDiesel) {
				imageDrag = ((BitmapDrawable) rightBottom_imgDiesel.getDrawable())
						.getBitmap();
				dragtext = rightBottom_textViewDiesel.getText().toString();
				setBackgroundCompat(rightBottom_relativeLayoutDiesel,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			} else if (v == rightBottom_relativeLayoutImgTvLPG) {
				imageDrag = ((BitmapDrawable) rightBottom_imgLPG.getDrawable())
						.getBitmap();
				dragtext = rightBottom_textViewLPG.getText().toString();
				setBackgroundCompat(rightBottom_relativeLayoutLPG,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			} else if (v == rightBottom_relativeLayoutImgTvCoal) {
				imageDrag = ((BitmapDrawable) rightBottom_imgCoal.getDrawable())
						.getBitmap();
				dragtext = rightBottom_textViewCoal.getText().toString();
				setBackgroundCompat(rightBottom_relativeLayoutCoal,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			}
			if (v == rightTop_relativeLayoutImgTvEthanol1) {
				imageDrag = ((BitmapDrawable) rightTop_imgEthanol1.getDrawable())
						.getBitmap();
				dragtext = rightTop_textViewEthanol1.getText().toString();
				setBackgroundCompat(rightTop_relativeLayoutEthanol1,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			} else if (v == rightTop_relativeLayoutImgTvLPG1) {
				imageDrag = ((BitmapDrawable) rightTop_imgLPG1.getDrawable())
						.getBitmap();
				dragtext = rightTop_textViewLPG1.getText().toString();
				setBackgroundCompat(rightTop_relativeLayoutLPG1,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			} else if (v == rightTop_relativeLayoutImgTvCoal1) {
				imageDrag = ((BitmapDrawable) rightTop_imgCoal1.getDrawable())
						.getBitmap();
				dragtext = rightTop_textViewCoal1.getText().toString();
				setBackgroundCompat(rightTop_relativeLayoutCoal1,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			}
			if (v == rightTop_relativeLayoutImgTvWood) {
				imageDrag = ((BitmapDrawable) rightTop_imgWood.getDrawable())
						.getBitmap();
				dragtext = rightTop_textViewWood.getText().toString();
				setBackgroundCompat(rightTop_relativeLayoutWood,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			} else if (v == rightTop_relativeLayoutImgTvLPG) {
				imageDrag = ((BitmapDrawable) rightTop_imgLPG.getDrawable())
						.getBitmap();
				dragtext = rightTop_textViewLPG.getText().toString();
				setBackgroundCompat(rightTop_relativeLayoutLPG,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			} else if (v == rightTop_relativeLayoutImgTvCoal) {
				imageDrag = ((BitmapDrawable) rightTop_imgCoal.getDrawable())
						.getBitmap();
				dragtext = rightTop_textViewCoal.getText().toString();
				setBackgroundCompat(rightTop_relativeLayoutCoal,
						createColorStateDrawable("#3bb9ff", "#FFFFFF", 0.0f));
			}

			// The ClipData is empty because the payload travels in imageDrag and dragtext. The
			// pressed view is passed as local state, which is how the drop handler learns which
			// item was dragged. Flags 0 requests an ordinary in-app drag.
			ClipData data = ClipData.newPlainText("", "");
			DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
			v.startDrag(data, shadowBuilder, v, 0);
			return false;
		}

	}

	/**
	 * One instance is attached to each item. v is the item dropped onto, and the local state is
	 * the item being dragged.
	 */
	private class MyDragListener implements OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			// The method returns true for every event, including ACTION_DRAG_STARTED. That keeps
			// each item registered for the rest of the drag, so it receives ACTION_DROP.
			switch (event.getAction()) {

			case DragEvent.ACTION_DRAG_STARTED:
				break;

			case DragEvent.ACTION_DRAG_ENTERED:
				break;

			case DragEvent.ACTION_DRAG_LOCATION:
				break;

			case DragEvent.ACTION_DRAG_EXITED:
				break;

			case DragEvent.ACTION_DROP:
				// The dragged item itself. Its identity decides both which board's labels are
				// checked and which item receives the target's old content.
				View view = (View) event.getLocalState();
				ViewGroup owner = (ViewGroup) view.getParent();
				// Removing and re-adding under the same owner leaves the dragged view in its own
				// slot as that slot's only child. Items never change slots during a drop; only
				// their pictures and labels do.
				owner.removeView(view);
				
				owner.addView(view);

				view.setVisibility(View.VISIBLE);
				// Snapshots all fifteen item bitmaps and all fifteen labels on every board before
				// anything is written. The target's old content can then still be handed to the
				// dragged item after the target has been overwritten.
				Bitmap imgdrop = ((BitmapDrawable) imgLPG.getDrawable()).getBitmap();
				Bitmap imgdrop1 = ((BitmapDrawable) imgCoal.getDrawable()).getBitmap();
				Bitmap imgdrop2 = ((BitmapDrawable) imgWood.getDrawable()).getBitmap();
				Bitmap leftBottom_imgdrop = ((BitmapDrawable) leftBottom_imgLPG.getDrawable())
						.getBitmap();
				Bitmap leftBottom_imgdrop1 = ((BitmapDrawable) leftBottom_imgCoal.getDrawable())
						.getBitmap();
				Bitmap leftBottom_imgdrop2 = ((BitmapDrawable) leftBottom_imgWood.getDrawable())
						.getBitmap();
				Bitmap rightBottom_imgdrop = ((BitmapDrawable) rightBottom_imgLPG.getDrawable())
						.getBitmap();
				Bitmap rightBottom_imgdrop1 = ((BitmapDrawable) rightBottom_imgCoal.getDrawable())
						.getBitmap();
				Bitmap rightBottom_imgdrop2 = ((BitmapDrawable) rightBottom_imgDiesel
						.getDrawable()).getBitmap();
				Bitmap rightTop_imgdrop = ((BitmapDrawable) rightTop_imgLPG1.getDrawable())
						.getBitmap();
				Bitmap rightTop_imgdrop1 = ((BitmapDrawable) rightTop_imgCoal1.getDrawable())
						.getBitmap();
				Bitmap rightTop_imgdrop2 = ((BitmapDrawable) rightTop_imgEthanol1.getDrawable())
						.getBitmap();
				Bitmap rightTop_imgdrop3 = ((BitmapDrawable) rightTop_imgLPG.getDrawable())
						.getBitmap();
				Bitmap rightTop_imgdrop4 = ((BitmapDrawable) rightTop_imgCoal.getDrawable())
						.getBitmap();
				Bitmap rightTop_imgdrop5 = ((BitmapDrawable) rightTop_imgWood.getDrawable())
						.getBitmap();

				droptext1 = textViewWood.getText().toString();
				droptext2 = textViewCoal.getText().toString();
				droptext3 = textViewLPG.getText().toString();
				leftBottom_droptext1 = leftBottom_textViewWood.getText()
						.toString();
				leftBottom_droptext2 = leftBottom_textViewCoal.getText()
						.toString();
				leftBottom_droptext3 = leftBottom_textViewLPG.getText()
						.toString();
				rightBottom_droptext1 = rightBottom_textViewDiesel.getText()
						.toString();
				rightBottom_droptext2 = rightBottom_textViewCoal.getText()
						.toString();
				rightBottom_droptext3 = rightBottom_textViewLPG.getText()
						.toString();
				rightTop_droptext11 = rightTop_textViewEthanol1.getText()
						.toString();
				rightTop_droptext21 = rightTop_textViewCoal1.getText()
						.toString();
				rightTop_droptext31 = rightTop_textViewLPG1.getText().toString();
				rightTop_droptext1 = rightTop_textViewWood.getText().toString();
				rightTop_droptext2 = rightTop_textViewCoal.getText().toString();
				rightTop_droptext3 = rightTop_textViewLPG.getText().toString();

				// Put the dragged item on the drop target and keep the target's old content for the swap
				if (v == relativeLayoutImgTvWood) {
					imgWood.setImageBitmap(imageDrag);
					textViewWood.setText(dragtext.toString());
					imageDrop = imgdrop2;
					swapText = droptext1;
				} else if (v == relativeLayoutImgTvCoal) {
					imgCoal.setImageBitmap(imageDrag);
					textViewCoal.setText(dragtext.toString());
					imageDrop = imgdrop1;
					swapText = droptext2;
				} else if (v == relativeLayoutImgTvLPG) {
					imgLPG.setImageBitmap(imageDrag);
					textViewLPG.setText(dragtext.toString());
					imageDrop = imgdrop;
					swapText = droptext3;
				}
				// Each board has its own chain, but v is one view, so across all chains at most
				// one target is written, and imageDrop and swapText come from that target alone.
				if (v == leftBottom_relativeLayoutImgTvWood) {
					leftBottom_imgWood.setImageBitmap(imageDrag);
					leftBottom_textViewWood.setText(dragtext.toString());
					imageDrop = leftBottom_imgdrop2;
					swapText = leftBottom_droptext1;
				} else if (v == leftBottom_relativeLayoutImgTvCoal) {
					leftBottom_imgCoal.setImageBitmap(imageDrag);
					leftBottom_textViewCoal.setText(dragtext.toString());
					imageDrop = leftBottom_imgdrop1;
					swapText = leftBottom_droptext2;
				} else if (v == leftBottom_relativeLayoutImgTvLPG) {
					leftBottom_imgLPG.setImageBitmap(imageDrag);
					leftBottom_textViewLPG.setText(dragtext.toString());
					imageDrop = leftBottom_imgdrop;
					swapText = leftBottom_droptext3;
				}
				if (v == rightBottom_relativeLayoutImgTvDiesel) {
					rightBottom_imgDiesel.setImageBitmap(imageDrag);
					rightBottom_textViewDiesel.setText(dragtext.toString());
					imageDrop = rightBottom_imgdrop2;
					swapText = rightBottom_droptext1;
				} else if (v == rightBottom_relativeLayoutImgTvCoal) {
					rightBottom_imgCoal.setImageBitmap(imageDrag);
					rightBottom_textViewCoal.setText(dragtext.toString());
					imageDrop = rightBottom_imgdrop1;
					swapText = rightBottom_droptext2;
				} else if (v == rightBottom_relativeLayoutImgTvLPG) {
					rightBottom_imgLPG.setImageBitmap(imageDrag);
					rightBottom_textViewLPG.setText(dragtext.toString());
					imageDrop = rightBottom_imgdrop;
					swapText = rightBottom_droptext3;
				}
				if (v == rightTop_relativeLayoutImgTvEthanol1) {
					rightTop_imgEthanol1.setImageBitmap(imageDrag);
					rightTop_textViewEthanol1.setText(dragtext.toString());
					imageDrop = rightTop_imgdrop2;
					swapText = rightTop_droptext11;
				} else if (v == rightTop_relativeLayoutImgTvCoal1) {
					rightTop_imgCoal1.setImageBitmap(imageDrag);
					rightTop_textViewCoal1.setText(dragtext.toString());
					imageDrop = rightTop_imgdrop1;
					swapText = rightTop_droptext21;
				} else if (v == rightTop_relativeLayoutImgTvLPG1) {
					rightTop_imgLPG1.setImageBitmap(imageDrag);
					rightTop_textViewLPG1.setText(dragtext.toString());
					imageDrop = rightTop_imgdrop;
					swapText = rightTop_droptext31;
				}
				if (v == rightTop_relativeLayoutImgTvWood) {
					rightTop_imgWood.setImageBitmap(imageDrag);
					rightTop_textViewWood.setText(dragtext.toString());
					imageDrop = rightTop_imgdrop5;
					swapText = rightTop_droptext1;
				} else if (v == rightTop_relativeLayoutImgTvCoal) {
					rightTop_imgCoal.setImageBitmap(imageDrag);
					rightTop_textViewCoal.setText(dragtext.toString());
					imageDrop = rightTop_imgdrop4;
					swapText = rightTop_droptext2;
				} else if (v == rightTop_relativeLayoutImgTvLPG) {
					rightTop_imgLPG.setImageBitmap(imageDrag);
					rightTop_textViewLPG.setText(dragtext.toString());
					imageDrop = rightTop_imgdrop3;
					swapText = rightTop_droptext3;
				}
				// This completes the swap. Example: the dragged item shows Coal and is dropped on
				// an item showing LPG. The target now shows Coal, and swapText, taken from the
				// snapshot, gives the dragged item LPG. Dropping an item on itself writes the same
				// values back.
				if (view == relativeLayoutImgTvWood) {
					imgWood.setImageBitmap(imageDrop);
					textViewWood.setText(swapText.toString());
				} else if (view == relativeLayoutImgTvCoal) {
					imgCoal.setImageBitmap(imageDrop);
					textViewCoal.setText(swapText.toString());
				} else if (view == relativeLayoutImgTvLPG) {
					imgLPG.setImageBitmap(imageDrop);
					textViewLPG.setText(swapText.toString());
				}
				if (view == leftBottom_relativeLayoutImgTvWood) {
					leftBottom_imgWood.setImageBitmap(imageDrop);
					leftBottom_textViewWood.setText(swapText.toString());
				} else if (view == leftBottom_relativeLayoutImgTvCoal) {
					leftBottom_imgCoal.setImageBitmap(imageDrop);
					leftBottom_textViewCoal.setText(swapText.toString());
				} else if (view == leftBottom_relativeLayoutImgTvLPG) {
					leftBottom_imgLPG.setImageBitmap(imageDrop);
					leftBottom_textViewLPG.setText(swapText.toString());
				}
				if (view == rightBottom_relativeLayoutImgTvDiesel) {
					rightBottom_imgDiesel.setImageBitmap(imageDrop);
					rightBottom_textViewDiesel.setText(swapText.toString());
				} else if (view == rightBottom_relativeLayoutImgTvCoal) {
					rightBottom_imgCoal.setImageBitmap(imageDrop);
					rightBottom_textViewCoal.setText(swapText.toString());
				} else if (view == rightBottom_relativeLayoutImgTvLPG) {
					rightBottom_imgLPG.setImageBitmap(imageDrop);
					rightBottom_textViewLPG.setText(swapText.toString());
				}
				if (view == rightTop_relativeLayoutImgTvEthanol1) {
					rightTop_imgEthanol1.setImageBitmap(imageDrop);
					rightTop_textViewEthanol1.setText(swapText.toString());
				} else if (view == rightTop_relativeLayoutImgTvCoal1) {
					rightTop_imgCoal1.setImageBitmap(imageDrop);
					rightTop_textViewCoal1.setText(swapText.toString());
				} else if (view == rightTop_relativeLayoutImgTvLPG1) {
					rightTop_imgLPG1.setImageBitmap(imageDrop);
					rightTop_textViewLPG1.setText(swapText.toString());
				}
				if (view == rightTop_relativeLayoutImgTvWood) {
					rightTop_imgWood.setImageBitmap(imageDrop);
					rightTop_textViewWood.setText(swapText.toString());
				} else if (view == rightTop_relativeLayoutImgTvCoal) {
					rightTop_imgCoal.setImageBitmap(imageDrop);
					rightTop_textViewCoal.setText(swapText.toString());
				} else if (view == rightTop_relativeLayoutImgTvLPG) {
					rightTop_imgLPG.setImageBitmap(imageDrop);
					rightTop_textViewLPG.setText(swapText.toString());
				}
				String checkval = new StringBuilder("")
						.append(textViewWood.getText().toString()).toString();
				// Recorded once for every drop, whichever board it happens on, and again for each
				// slot that matches below.
				ActionTracker.trackAction();

				// The left-top labels are checked only when the dragged item belongs to that
				// board. Each slot's child 0 is its item, and that item's child 1 is cast to
				// TextView. All three slots must be filled and items must keep this child layout,
				// or getChildAt returns null or the cast fails.
				if (view == relativeLayoutImgTvWood
						|| view == relativeLayoutImgTvCoal
						|| view == relativeLayoutImgTvLPG) {
					TextView relay = (TextView) ((RelativeLayout) relativeLayoutImgTvFirstWood
							.getChildAt(0)).getChildAt(1);
					// The comparison is exact and case-sensitive. The expected left-top order is
					// LPG, Coal, Wood.
					if (relay.getText().toString().equals("LPG")) {
						// The item's child 0 gets the #067009 fill, then the item is disabled and
						// faded to 0.4. Android skips touch and drag listeners on disabled views,
						// so a solved item can no longer be dragged or dropped on.
						setBackgroundCompat(((RelativeLayout)relativeLayoutImgTvFirstWood.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						relativeLayoutImgTvFirstWood.getChildAt(0)
								.setEnabled(false);
						relativeLayoutImgTvFirstWood.getChildAt(0)
								.setAlpha(0.4f);
						ActionTracker.trackAction();
						view.setVisibility(View.VISIBLE);
						lfttop1 = 1;
					}

					TextView relay1 = (TextView) ((RelativeLayout) relativeLayoutImgTvSecondLPG
							.getChildAt(0)).getChildAt(1);
					if (relay1.getText().toString().equals("Coal")) {
						setBackgroundCompat(((RelativeLayout)relativeLayoutImgTvSecondLPG.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						ActionTracker.trackAction();
						relativeLayoutImgTvSecondLPG.getChildAt(0).setEnabled(
								false);
						relativeLayoutImgTvSecondLPG.getChildAt(0)
								.setAlpha(0.4f);
						view.setVisibility(View.VISIBLE);
						lfttop2 = 1;
					}

					TextView relay2 = (TextView) ((RelativeLayout) relativeLayoutImgTvThirdCoal
							.getChildAt(0)).getChildAt(1);
					if (relay2.getText().toString().equals("Wood")) {
						setBackgroundCompat(((RelativeLayout)relativeLayoutImgTvThirdCoal.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						ActionTracker.trackAction();
						relativeLayoutImgTvThirdCoal.getChildAt(0).setEnabled(
								false);
						relativeLayoutImgTvThirdCoal.getChildAt(0).setAlpha(0.4f);
						view.setVisibility(View.VISIBLE);
						lfttop3 = 1;
					}
				}

				// A single correct slot is enough to fade the left-top button and raise count1.
				// The flags are never cleared, so after the first match count1 rises again on
				// every later drop on any board. That is harmless, because only count1 != 0 is
				// read.
				if (lfttop1 == 1 || lfttop2 == 1 || lfttop3 == 1) {
					textViewLeftTop.setAlpha(0.6f);
					count1++;
				}

				// Left-bottom expects the labels Wood, Coal and LPG in slots First, Second and
				// Third, and sets lftbtm1 to lftbtm3.
				if (view == leftBottom_relativeLayoutImgTvLPG
						|| view == leftBottom_relativeLayoutImgTvCoal
						|| view == leftBottom_relativeLayoutImgTvWood) {
					TextView relay = (TextView) ((RelativeLayout) leftBottom_relativeLayoutImgTvFirstWood
							.getChildAt(0)).getChildAt(1);
					if (relay.getText().toString().equals("Wood")) {
						setBackgroundCompat(((RelativeLayout)leftBottom_relativeLayoutImgTvFirstWood.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						leftBottom_relativeLayoutImgTvFirstWood.getChildAt(0)
								.setEnabled(false);
						leftBottom_relativeLayoutImgTvFirstWood.getChildAt(0)
								.setAlpha(0.4f);
						ActionTracker.trackAction();
						view.setVisibility(View.VISIBLE);
						lftbtm1 = 1;
					}

					TextView relay1 = (TextView) ((RelativeLayout) leftBottom_relativeLayoutImgTvSecondLPG
							.getChildAt(0)).getChildAt(1);
					if (relay1.getText().toString().equals("Coal")) {
						setBackgroundCompat(((RelativeLayout)leftBottom_relativeLayoutImgTvSecondLPG.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						ActionTracker.trackAction();
						leftBottom_relativeLayoutImgTvSecondLPG.getChildAt(0)
								.setEnabled(false);
						leftBottom_relativeLayoutImgTvSecondLPG.getChildAt(0)
								.setAlpha(0.4f);
						view.setVisibility(View.VISIBLE);
						lftbtm2 = 1;
					}

					TextView relay2 = (TextView) ((RelativeLayout) leftBottom_relativeLayoutImgTvThirdCoal
							.getChildAt(0)).getChildAt(1);
					if (relay2.getText().toString().equals("LPG")) {
						setBackgroundCompat(((RelativeLayout)leftBottom_relativeLayoutImgTvThirdCoal.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						ActionTracker.trackAction();
						leftBottom_relativeLayoutImgTvThirdCoal.getChildAt(0)
								.setEnabled(false);
						leftBottom_relativeLayoutImgTvThirdCoal.getChildAt(0)
								.setAlpha(0.4f);

						view.setVisibility(View.VISIBLE);
						lftbtm3 = 1;
					}
				}
				if (lftbtm1 == 1 || lftbtm2 == 1 || lftbtm3 == 1) {
					textViewLeftBottom.setAlpha(0.6f);
					count2++;
				}
				// Right-bottom expects the labels Coke, LPG and Diesel in slots First, Second and
				// Third, and sets rgtbtm1 to rgtbtm3.
				if (view == rightBottom_relativeLayoutImgTvDiesel
						|| view == rightBottom_relativeLayoutImgTvCoal
						|| view == rightBottom_relativeLayoutImgTvLPG) {
					TextView relay = (TextView) ((RelativeLayout) rightBottom_relativeLayoutImgTvFirstDiesel
							.getChildAt(0)).getChildAt(1);
					if (relay.getText().toString().equals("Coke")) {
						setBackgroundCompat(((RelativeLayout)rightBottom_relativeLayoutImgTvFirstDiesel.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						rightBottom_relativeLayoutImgTvFirstDiesel.getChildAt(0)
								.setEnabled(false);
						rightBottom_relativeLayoutImgTvFirstDiesel.getChildAt(0)
								.setAlpha(0.4f);
						ActionTracker.trackAction();
						view.setVisibility(View.VISIBLE);
						rgtbtm1 = 1;
					}

					TextView relay1 = (TextView) ((RelativeLayout) rightBottom_relativeLayoutImgTvSecondLPG
							.getChildAt(0)).getChildAt(1);
					if (relay1.getText().toString().equals("LPG")) {
						setBackgroundCompat(((RelativeLayout)rightBottom_relativeLayoutImgTvSecondLPG.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						ActionTracker.trackAction();
						rightBottom_relativeLayoutImgTvSecondLPG.getChildAt(0)
								.setEnabled(false);
						rightBottom_relativeLayoutImgTvSecondLPG.getChildAt(0)
								.setAlpha(0.4f);
						view.setVisibility(View.VISIBLE);
						rgtbtm2 = 1;
					}

					TextView relay2 = (TextView) ((RelativeLayout) rightBottom_relativeLayoutImgTvThirdCoal
							.getChildAt(0)).getChildAt(1);
					if (relay2.getText().toString().equals("Diesel")) {
						setBackgroundCompat(((RelativeLayout)rightBottom_relativeLayoutImgTvThirdCoal.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						ActionTracker.trackAction();
						rightBottom_relativeLayoutImgTvThirdCoal.getChildAt(0)
								.setEnabled(false);
						rightBottom_relativeLayoutImgTvThirdCoal.getChildAt(0)
								.setAlpha(0.4f);
						view.setVisibility(View.VISIBLE);
						rgtbtm3 = 1;
					}
				}
				if (rgtbtm1 == 1 || rgtbtm2 == 1 || rgtbtm3 == 1) {
					textViewRightBottom.setAlpha(0.6f);
					count3++;
				}

				// The first right-top set expects Ethanol, Coal and LPG. Matching sets valWood,
				// valLPG and valCoal for the first, second and third slot respectively.
				if (view == rightTop_relativeLayoutImgTvEthanol1
						|| view == rightTop_relativeLayoutImgTvCoal1
						|| view == rightTop_relativeLayoutImgTvLPG1) {
					TextView relay = (TextView) ((RelativeLayout) rightTop_relativeLayoutImgTvFirstEthanol1
							.getChildAt(0)).getChildAt(1);
					if (relay.getText().toString().equals("Ethanol")) {
						setBackgroundCompat(((RelativeLayout)rightTop_relativeLayoutImgTvFirstEthanol1.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						rightTop_relativeLayoutImgTvFirstEthanol1.getChildAt(0).setEnabled(false);
						rightTop_relativeLayoutImgTvFirstEthanol1.getChildAt(0).setAlpha(0.4f);
						ActionTracker.trackAction();
						view.setVisibility(View.VISIBLE);
						valWood = 1;
					}

					TextView relay1 = (TextView) ((RelativeLayout) rightTop_relativeLayoutImgTvSecondLPG1
							.getChildAt(0)).getChildAt(1);
					if (relay1.getText().toString().equals("Coal")) {
						setBackgroundCompat(((RelativeLayout)rightTop_relativeLayoutImgTvSecondLPG1.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						ActionTracker.trackAction();
						rightTop_relativeLayoutImgTvSecondLPG1.getChildAt(0)
								.setEnabled(false);
						rightTop_relativeLayoutImgTvSecondLPG1.getChildAt(0)
								.setAlpha(0.4f);
						view.setVisibility(View.VISIBLE);
						valLPG = 1;
					}

					TextView relay2 = (TextView) ((RelativeLayout) rightTop_relativeLayoutImgTvThirdCoal1
							.getChildAt(0)).getChildAt(1);
					if (relay2.getText().toString().equals("LPG")) {
						setBackgroundCompat(((RelativeLayout)rightTop_relativeLayoutImgTvThirdCoal1.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						ActionTracker.trackAction();
						rightTop_relativeLayoutImgTvThirdCoal1.getChildAt(0)
								.setEnabled(false);
						rightTop_relativeLayoutImgTvThirdCoal1.getChildAt(0)
								.setAlpha(0.4f);
						view.setVisibility(View.VISIBLE);
						valCoal = 1;
					}
				}
				// Unlike the other boards, right-top scores only when all three of its first-set
				// slots are correct. Because the flags stay at 1 until imageViewCloseOverlay3
				// clears them, every later drop raises count4 again.
				if (valWood == 1 && valCoal == 1 && valLPG == 1) {
					leftTop_relativeLayoutSecond.setVisibility(View.VISIBLE);
					textViewRightTop.setAlpha(0.6f);
					count4++;
				}

				// The second right-top set expects Coal, Petrol and Ethanol. A match here tints
				// and locks the item, but sets no flag and leaves count4 alone.
				if (view == rightTop_relativeLayoutImgTvWood
						|| view == rightTop_relativeLayoutImgTvCoal
						|| view == rightTop_relativeLayoutImgTvLPG) {
					TextView relay = (TextView) ((RelativeLayout) rightTop_relativeLayoutImgTvFirstWood
							.getChildAt(0)).getChildAt(1);
					if (relay.getText().toString().equals("Coal")) {
						setBackgroundCompat(((RelativeLayout)rightTop_relativeLayoutImgTvFirstWood.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						rightTop_relativeLayoutImgTvFirstWood.getChildAt(0)
								.setEnabled(false);
						rightTop_relativeLayoutImgTvFirstWood.getChildAt(0)
								.setAlpha(0.4f);
						ActionTracker.trackAction();
						view.setVisibility(View.VISIBLE);

					}

					TextView relay1 = (TextView) ((RelativeLayout) rightTop_relativeLayoutImgTvSecondLPG
							.getChildAt(0)).getChildAt(1);
					if (relay1.getText().toString().equals("Petrol")) {
						setBackgroundCompat(((RelativeLayout)rightTop_relativeLayoutImgTvSecondLPG.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						ActionTracker.trackAction();
						rightTop_relativeLayoutImgTvSecondLPG.getChildAt(0)
								.setEnabled(false);
						rightTop_relativeLayoutImgTvSecondLPG.getChildAt(0)
								.setAlpha(0.4f);
						view.setVisibility(View.VISIBLE);

					}

					TextView relay2 = (TextView) ((RelativeLayout) rightTop_relativeLayoutImgTvThirdCoal
							.getChildAt(0)).getChildAt(1);
					if (relay2.getText().toString().equals("Ethanol")) {
						setBackgroundCompat(((RelativeLayout)rightTop_relativeLayoutImgTvThirdCoal.getChildAt(0)).getChildAt(0), createColorStateDrawable("#3bb9ff", "#067009", 0.0f));
						ActionTracker.trackAction();
						rightTop_relativeLayoutImgTvThirdCoal.getChildAt(0)
								.setEnabled(false);
						rightTop_relativeLayoutImgTvThirdCoal.getChildAt(0)
								.setAlpha(0.4f);
						view.setVisibility(View.VISIBLE);
					}
				}
				break;

			// ACTION_DRAG_ENDED falls through to default and needs no handling, since all state
			// changes happen at drop time.
			case DragEvent.ACTION_DRAG_ENDED:

			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Re-enables the question buttons and hides every board. It empties the slots of each board
	 * whose counter is still 0, so the next press of that button rebuilds the board from scratch.
	 * Example: closing a left-top board with no correct slot empties it, and the next press
	 * reshuffles all three items.
	 */
	public void resetViews() {
		textViewLeftTop.setEnabled(true);
		textViewLeftBottom.setEnabled(true);
		textViewRightBottom.setEnabled(true);
		textViewRightTop.setEnabled(true);
		relativeLayoutLeftTop.setVisibility(View.INVISIBLE);
		relativeLayoutLeftBottom.setVisibility(View.INVISIBLE);
		relativeLayoutRightBottom.setVisibility(View.INVISIBLE);
		relativeLayoutRightTop.setVisibility(View.INVISIBLE);
		// With count1 still 0, the board's state is thrown away. Once a slot has been solved,
		// count1 is nonzero, so the arrangement and the locked items survive closing and
		// reopening.
		if (count1 == 0) {
			relativeLayoutImgTvFirstWood.removeAllViews();
			relativeLayoutImgTvSecondLPG.removeAllViews();
			relativeLayoutImgTvThirdCoal.removeAllViews();
		}
		if (count2 == 0) {
			leftBottom_relativeLayoutImgTvFirstWood.removeAllViews();
			leftBottom_relativeLayoutImgTvSecondLPG.removeAllViews();
			leftBottom_relativeLayoutImgTvThirdCoal.removeAllViews();
		}
		if (count3 == 0) {
			rightBottom_relativeLayoutImgTvFirstDiesel.removeAllViews();
			rightBottom_relativeLayoutImgTvSecondLPG.removeAllViews();
			rightBottom_relativeLayoutImgTvThirdCoal.removeAllViews();
		}
		// The right-top board clears both of its sets together, matching the way its press
		// shuffles both together.
		if (count4 == 0) {
			rightTop_relativeLayoutImgTvFirstEthanol1.removeAllViews();
			rightTop_relativeLayoutImgTvSecondLPG1.removeAllViews();
			rightTop_relativeLayoutImgTvThirdCoal1.removeAllViews();
			rightTop_relativeLayoutImgTvFirstWood.removeAllViews();
			rightTop_relativeLayoutImgTvSecondLPG.removeAllViews();
			rightTop_relativeLayoutImgTvThirdCoal.removeAllViews();
		}

	}

	/**
	 * Called on every question-button release. It keeps a second board from opening over the first
	 * until a close button runs resetViews.
	 */
	public void hideText() {
		textViewLeftTop.setEnabled(false);
		textViewLeftBottom.setEnabled(false);
		textViewRightBottom.setEnabled(false);
		textViewRightTop.setEnabled(false);

	}

	/**
	 * Fades and slides a view into place. toXDelta and toYDelta are where the slide starts and
	 * toXDelta2 and toYDelta2 where it ends, all passed through ResourceUtil.getDpAsPixelX. The
	 * durations and offsets are in milliseconds: 800 and 200 run each part from 200 ms to 1000 ms
	 * after start.
	 */
	public void risingScreenAnimation(View viewname, float startAlphaFrom,
			float startAlphaTo, int alphaDuration, int startOffsetAlpha,
			int translateDuration, int startOffsetTranslate, int toXDelta,
			int toXDelta2, int toYDelta, int toYDelta2, boolean boolFillAfter) {
		final AlphaAnimation alphaAnimation = new AlphaAnimation(startAlphaFrom,
				startAlphaTo);
		alphaAnimation.setDuration(alphaDuration);
		alphaAnimation.setStartOffset(startOffsetAlpha);

		// The view is made visible before the animation starts, so it appears at alpha 0 and fades
		// in rather than popping in afterwards.
		viewname.setVisibility(View.VISIBLE);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				ResourceUtil.getDpAsPixelX(toXDelta), ResourceUtil.getDpAsPixelX(toXDelta2),
				ResourceUtil.getDpAsPixelX(toYDelta), ResourceUtil.getDpAsPixelX(toYDelta2));
		translateAnimation.setDuration(translateDuration);
		translateAnimation.setStartOffset(startOffsetTranslate);

		// Passing false lets each child animation keep its own interpolator. setFillAfter on the
		// set holds the final position and full alpha after both parts end, instead of snapping
		// back.
		final AnimationSet unionAnimation = new AnimationSet(false);
		unionAnimation.setFillAfter(boolFillAfter);

		unionAnimation.addAnimation(translateAnimation);
		unionAnimation.addAnimation(alphaAnimation);
		viewname.startAnimation(unionAnimation);

	}
}
