/*
 * Builds a quiz screen where the learner picks one of two labels for each of four pictured items
 * and then checks the picks. The constructor inflates the layout, loads the four images, tints
 * three circle markers, wires the eight option labels to listeners and starts the screen's audio.
 * Each option listener records the pick in that item's pair of flags, keeps counter equal to the
 * number of items with a pick, and swaps listeners so only the unchosen label of the pair stays
 * tappable. When counter reaches 4 the check label gets its listener, which locks every label and
 * colours each pick from the flags.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_2a extends DisposableRelativeLayout {

	// for the screen layout
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	/**
	 * One container per pictured item; the constructor does not look these up, so they stay null
	 * in the code shown.
	 */
	public RelativeLayout orangeRelT3_2a;
	public RelativeLayout watermelonRelT3_2a;
	public RelativeLayout peasRelT3_2a;
	public RelativeLayout mustardRelT3_2a;
	// number of items that have an answer chosen; the check button is enabled at 4
	public int counter = 0;
	// for the tap on image
	public ImageView tapImgVw;

	// for the layout resource
	public ImageView orangeImgVwT3_2a;
	public ImageView watermelonImgVwT3_2a;
	public ImageView peasImgVwT3_2a;
	public ImageView mustardImgVwT3_2a;
	/**
	 * Each item has a pair of flags, one per option label. Both are false until the item's first
	 * tap; after that exactly one is true, and the check listener reads them to colour the labels.
	 */
	public boolean watermelonBool1;
	public boolean watermelonBool2;
	public boolean orangeBool1;
	public boolean orangeBool2;
	public boolean peasBool1;
	public boolean peasBool2;
	public boolean mustardBool1;
	public boolean mustardBool2;

	public TextView IdentifyTxtVw;
	public TextView fourwatermelonTxtVwT3_2a;
	public TextView fourKgwatermelonTxtVwT3_2a;
	public TextView onekgOrangeTxtVwT3_2a;
	public TextView tenOrangeTxtVwT3_2a;
	public TextView two100PeasTxtVwT3_2a;
	public TextView two100gPeasTxtVwT3_2a;
	public TextView thousandmustardTxtVwT3_2a;
	public TextView hundredgmustardTxtVwT3_2a;
	public TextView checkAnsTxtVwT3_2a;
	public TextView circlegreenT3_2aTxtVw;
	public TextView circlegreyT3_2aTxtVw;
	public TextView circlegrey2T3_2aTxtVw;

	public CustomViewT3_2a(Context _context) {
		super(_context);

		inflator = (LayoutInflater) _context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the inflater does not apply the layout_ attributes on the XML root;
		// the inflated tree is then added to this layout as its only child.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l03_t3_2a, null);
		addView(rootcontainer);

		orangeImgVwT3_2a = (ImageView) rootcontainer
				.findViewById(R.id.ivorangeT3_2a);

		watermelonImgVwT3_2a = (ImageView) rootcontainer
				.findViewById(R.id.ivwatermelonT3_2a);

		peasImgVwT3_2a = (ImageView) rootcontainer
				.findViewById(R.id.ivpeasT3_2a);

		mustardImgVwT3_2a = (ImageView) rootcontainer
				.findViewById(R.id.ivmustardT3_2a);

		// Image names are a shared prefix plus a digit; the orange gets 2 and the watermelon 1, so
		// the digit order does not follow the order of the image fields.
		orangeImgVwT3_2a.setImageBitmap(ResourceUtil.getPngBitmap("t3_2a"+"2"));

		watermelonImgVwT3_2a.setImageBitmap(ResourceUtil.getPngBitmap("t3_2a"+"1"));

		peasImgVwT3_2a.setImageBitmap(ResourceUtil.getPngBitmap("t3_2a"+"3"));

		mustardImgVwT3_2a.setImageBitmap(ResourceUtil.getPngBitmap("t3_2a"+"4"));


		IdentifyTxtVw = (TextView) rootcontainer.findViewById(R.id.tvIdentify);

		fourwatermelonTxtVwT3_2a = (TextView) rootcontainer
				.findViewById(R.id.tv4watermelonT3_2a);

		fourKgwatermelonTxtVwT3_2a = (TextView) rootcontainer
				.findViewById(R.id.tv4kgwatermelonT3_2a);

		onekgOrangeTxtVwT3_2a = (TextView) rootcontainer
				.findViewById(R.id.tv1kgorangeT3_2a);

		tenOrangeTxtVwT3_2a = (TextView) rootcontainer
				.findViewById(R.id.tv10orangeT3_2a);

		two100PeasTxtVwT3_2a = (TextView) rootcontainer
				.findViewById(R.id.tv200peasT3_2a);

		two100gPeasTxtVwT3_2a = (TextView) rootcontainer
				.findViewById(R.id.tv200gpeasT3_2a);

		thousandmustardTxtVwT3_2a = (TextView) rootcontainer
				.findViewById(R.id.tv1000mustardT3_2a);

		hundredgmustardTxtVwT3_2a = (TextView) rootcontainer
				.findViewById(R.id.tv100gmustardT3_2a);

		checkAnsTxtVwT3_2a = (TextView) rootcontainer
				.findViewById(R.id.tvcheckT3_2a);


		// Every option label starts tappable; each listener later removes its own label's listener
		// and re-arms the other label of the same item.
		fourwatermelonTxtVwT3_2a
		.setOnClickListener(fourwatermelonTxtVwT3_2aClick);

fourKgwatermelonTxtVwT3_2a
		.setOnClickListener(fourKgwatermelonTxtVwT3_2aClick);

onekgOrangeTxtVwT3_2a
		.setOnClickListener(onekgOrangeTxtVwT3_2aClick);

tenOrangeTxtVwT3_2a
		.setOnClickListener(tenOrangeTxtVwT3_2aClick);

two100PeasTxtVwT3_2a
		.setOnClickListener(two100PeasTxtVwT3_2aClick);

two100gPeasTxtVwT3_2a
		.setOnClickListener(two100gramPeasTxtVwT3_2aClick);

thousandmustardTxtVwT3_2a
		.setOnClickListener(thousandmustardTxtVwT3_2aClick);

hundredgmustardTxtVwT3_2a
		.setOnClickListener(hundredgmustardTxtVwT3_2aClick);

		circlegreenT3_2aTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvcirclegreent3_2a);

		circlegreyT3_2aTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvcirclegreyt3_2a);

		circlegrey2T3_2aTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvcirclegrey2t3_2a);

		// The cast needs each circle's background in the layout to be a GradientDrawable, or a
		// ClassCastException is thrown here. The first circle gets one colour and the other two
		// share a second colour.
		GradientDrawable drawable = (GradientDrawable) circlegreenT3_2aTxtVw
				.getBackground();
		drawable.setColor(Color.parseColor("#007378"));
		GradientDrawable drawable1 = (GradientDrawable) circlegreyT3_2aTxtVw
				.getBackground();
		drawable1.setColor(Color.parseColor("#838383"));
		GradientDrawable drawable2 = (GradientDrawable) circlegrey2T3_2aTxtVw
				.getBackground();
		drawable2.setColor(Color.parseColor("#838383"));

		// Audio starts only once every view is found and wired, as the last steps of construction.
		ResourceUtil.playAudio("cbse_g09_s02_l03_sct3_2a");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Picks the first watermelon option. The decrement and increment together keep counter equal
	 * to the number of items with a pick: with no earlier pick, watermelonBool2 is false, nothing
	 * is subtracted and counter rises by one, e.g. 2 to 3; switching from the other label
	 * subtracts one and adds one, so 3 stays 3. Because this label's listener is removed once it
	 * is chosen, watermelonBool1 is false whenever this runs.
	 */
	public OnClickListener fourwatermelonTxtVwT3_2aClick = new OnClickListener() {

			@Override
			public void onClick(View v) {

				fourwatermelonTxtVwT3_2a.setBackgroundColor(Color.parseColor("#6a1b9a"));
				fourKgwatermelonTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536d7a"));
				if (watermelonBool2)
					counter--;
				if (!watermelonBool1) {
					watermelonBool1 = true;
					watermelonBool2 = false;
					counter++;
				}
				// This test runs after every pick, so switching a label while all four items are
				// answered keeps counter at 4 and sets the same colour and listener on the check
				// label again.
				if(counter==4){
					checkAnsTxtVwT3_2a.setBackgroundColor(Color.parseColor("#273236"));
					checkAnsTxtVwT3_2a.setOnClickListener(checkAnsTxtVwT3_2aClick);

				}
				// Removing this label's listener and re-arming its partner makes the pair act like
				// a radio group: a chosen label ignores taps until the other one is picked.
				fourwatermelonTxtVwT3_2a.setOnClickListener(null);
				fourKgwatermelonTxtVwT3_2a.setOnClickListener(fourKgwatermelonTxtVwT3_2aClick);

			}
		};


	/**
	 * Mirror of the first watermelon listener: sets watermelonBool2 and clears watermelonBool1,
	 * with the same counter arithmetic. The unchosen label gets a lighter grey than the other
	 * listener gives it.
	 */
	public OnClickListener fourKgwatermelonTxtVwT3_2aClick = new OnClickListener() {

			@Override
			public void onClick(View v) {

			fourKgwatermelonTxtVwT3_2a.setBackgroundColor(Color.parseColor("#6a1b9a"));
			fourwatermelonTxtVwT3_2a.setBackgroundColor(Color.parseColor("#79919d"));
			if (watermelonBool1)
					counter--;
				if (!watermelonBool2) {
					watermelonBool2 = true;
					watermelonBool1 = false;
					counter++;
				}
				if(counter==4){
					checkAnsTxtVwT3_2a.setBackgroundColor(Color.parseColor("#273236"));
					checkAnsTxtVwT3_2a.setOnClickListener(checkAnsTxtVwT3_2aClick);

				}
				fourwatermelonTxtVwT3_2a.setOnClickListener(fourwatermelonTxtVwT3_2aClick);
				fourKgwatermelonTxtVwT3_2a.setOnClickListener(null);
			}
		};


	/**
	 * Orange pair, same pattern: the one-kilogram label sets orangeBool1, and the ten label below
	 * sets orangeBool2.
	 */
	public OnClickListener onekgOrangeTxtVwT3_2aClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
				onekgOrangeTxtVwT3_2a.setBackgroundColor(Color.parseColor("#6a1b9a"));
				tenOrangeTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536d7a"));
				if (orangeBool2)
					counter--;
				if (!orangeBool1) {
					orangeBool1 = true;
					orangeBool2 = false;
					counter++;
				}
				if(counter==4){
					checkAnsTxtVwT3_2a.setBackgroundColor(Color.parseColor("#273236"));
					checkAnsTxtVwT3_2a.setOnClickListener(checkAnsTxtVwT3_2aClick);

				}
				onekgOrangeTxtVwT3_2a.setOnClickListener(null);
				tenOrangeTxtVwT3_2a.setOnClickListener(tenOrangeTxtVwT3_2aClick);
			}
		};


	public OnClickListener tenOrangeTxtVwT3_2aClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
				tenOrangeTxtVwT3_2a.setBackgroundColor(Color.parseColor("#6a1b9a"));
				onekgOrangeTxtVwT3_2a.setBackgroundColor(Color.parseColor("#79919d"));
				if (orangeBool1)
					counter--;
				if (!orangeBool2) {
					orangeBool2 = true;
					orangeBool1 = false;
					counter++;
				}
				if(counter==4){
					checkAnsTxtVwT3_2a.setBackgroundColor(Color.parseColor("#273236"));
					checkAnsTxtVwT3_2a.setOnClickListener(checkAnsTxtVwT3_2aClick);

				}
				onekgOrangeTxtVwT3_2a.setOnClickListener(onekgOrangeTxtVwT3_2aClick);
				tenOrangeTxtVwT3_2a.setOnClickListener(null);
			}
		};



	/**
	 * Peas pair: the first label sets peasBool1 and the gram label below sets peasBool2. At
	 * checking, peasBool1 paints red and peasBool2 paints green.
	 */
	public OnClickListener two100PeasTxtVwT3_2aClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
            two100PeasTxtVwT3_2a.setBackgroundColor(Color.parseColor("#6a1b9a"));
			two100gPeasTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536d7a"));
			if (peasBool2)
					counter--;
				if (!peasBool1) {
					peasBool1 = true;
					peasBool2 = false;
					counter++;
				}
				if(counter==4){
					checkAnsTxtVwT3_2a.setBackgroundColor(Color.parseColor("#273236"));
					checkAnsTxtVwT3_2a.setOnClickListener(checkAnsTxtVwT3_2aClick);

				}
				two100PeasTxtVwT3_2a.setOnClickListener(null);
				two100gPeasTxtVwT3_2a.setOnClickListener(two100gramPeasTxtVwT3_2aClick);
			}
		};


	public OnClickListener two100gramPeasTxtVwT3_2aClick = new OnClickListener() {

			@Override
			public void onClick(View v) {

				two100gPeasTxtVwT3_2a.setBackgroundColor(Color.parseColor("#6a1b9a"));
				two100PeasTxtVwT3_2a.setBackgroundColor(Color.parseColor("#79919d"));

				if (peasBool1)
					counter--;
				if (!peasBool2) {
					peasBool2 = true;
					peasBool1 = false;
					counter++;
				}
				if(counter==4){
					checkAnsTxtVwT3_2a.setBackgroundColor(Color.parseColor("#273236"));
					checkAnsTxtVwT3_2a.setOnClickListener(checkAnsTxtVwT3_2aClick);

				}
				two100PeasTxtVwT3_2a.setOnClickListener(two100PeasTxtVwT3_2aClick);
				two100gPeasTxtVwT3_2a.setOnClickListener(null);
			}
		};


	/**
	 * For mustard the flag order is reversed against the label order: the thousand label sets
	 * mustardBool2, and the hundred-gram label below sets mustardBool1. The check listener relies
	 * on this mapping.
	 */
	public OnClickListener thousandmustardTxtVwT3_2aClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
            thousandmustardTxtVwT3_2a.setBackgroundColor(Color.parseColor("#6a1b9a"));
			hundredgmustardTxtVwT3_2a.setBackgroundColor(Color.parseColor("#79919d"));
			if (mustardBool1)
					counter--;
				if (!mustardBool2) {
					mustardBool2 = true;
					mustardBool1 = false;
					counter++;
				}
				if(counter==4){
					checkAnsTxtVwT3_2a.setBackgroundColor(Color.parseColor("#273236"));
					checkAnsTxtVwT3_2a.setOnClickListener(checkAnsTxtVwT3_2aClick);

				}
				thousandmustardTxtVwT3_2a.setOnClickListener(null);
				hundredgmustardTxtVwT3_2a.setOnClickListener(hundredgmustardTxtVwT3_2aClick);
			}
		};



	/**
	 * Sets mustardBool1, which the check listener paints green on this label.
	 */
	public OnClickListener hundredgmustardTxtVwT3_2aClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
			hundredgmustardTxtVwT3_2a.setBackgroundColor(Color.parseColor("#6a1b9a"));
			thousandmustardTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536d7a"));

				if (mustardBool2)
					counter--;
				if (!mustardBool1) {
					mustardBool1 = true;
					mustardBool2 = false;
					counter++;
				}
				if(counter==4){
					checkAnsTxtVwT3_2a.setBackgroundColor(Color.parseColor("#273236"));
					checkAnsTxtVwT3_2a.setOnClickListener(checkAnsTxtVwT3_2aClick);

				}

				thousandmustardTxtVwT3_2a.setOnClickListener(thousandmustardTxtVwT3_2aClick);
				hundredgmustardTxtVwT3_2a.setOnClickListener(null);

			}
		};




	/**
	 * Reachable only once all four items have a pick, because this listener is attached only when
	 * counter is 4. It first detaches every listener, its own included, so no pick can change
	 * after checking, and dims the check label to half opacity.
	 */
	public OnClickListener checkAnsTxtVwT3_2aClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
				checkAnsTxtVwT3_2a.setBackgroundColor(Color.parseColor("#78909c"));
			fourwatermelonTxtVwT3_2a.setOnClickListener(null);
			fourKgwatermelonTxtVwT3_2a.setOnClickListener(null);
			onekgOrangeTxtVwT3_2a.setOnClickListener(null);
			tenOrangeTxtVwT3_2a.setOnClickListener(null);
			two100PeasTxtVwT3_2a.setOnClickListener(null);
			two100gPeasTxtVwT3_2a.setOnClickListener(null);
			thousandmustardTxtVwT3_2a.setOnClickListener(null);
			hundredgmustardTxtVwT3_2a.setOnClickListener(null);
			checkAnsTxtVwT3_2a.setOnClickListener(null);
			// Default colours for three pairs are painted first and then overwritten below. With
			// all four items picked, exactly one branch per item runs, so the final colours always
			// come from the flags.
			onekgOrangeTxtVwT3_2a.setBackgroundColor(Color.parseColor("#1a5f20"));
			tenOrangeTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536d7a"));
			two100gPeasTxtVwT3_2a.setBackgroundColor(Color.parseColor("#1a5f20"));
			two100PeasTxtVwT3_2a.setBackgroundColor(Color.parseColor("#79919d"));
			hundredgmustardTxtVwT3_2a.setBackgroundColor(Color.parseColor("#1a5f20"));
			thousandmustardTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536d7a"));
			checkAnsTxtVwT3_2a.setAlpha((float) 0.5);

				// Green marks one label of each pair and red the other: watermelonBool1 and
				// orangeBool1 paint their first label green, while watermelonBool2 and orangeBool2
				// paint their second label red; the unpicked label of the pair gets a grey.
				if (watermelonBool1) {
						fourwatermelonTxtVwT3_2a.setBackgroundColor(Color.parseColor("#1a5f20"));
						fourKgwatermelonTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536e79"));
					}
				if (watermelonBool2) {
						fourwatermelonTxtVwT3_2a.setBackgroundColor(Color.parseColor("#78909c"));
						fourKgwatermelonTxtVwT3_2a.setBackgroundColor(Color.parseColor("#e43632"));
					}
				if (orangeBool1) {
						onekgOrangeTxtVwT3_2a.setBackgroundColor(Color.parseColor("#1a5f20"));
						tenOrangeTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536d7a"));
					}
				if (orangeBool2) {
						onekgOrangeTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536d7a"));
						tenOrangeTxtVwT3_2a.setBackgroundColor(Color.parseColor("#e43632"));
					}
				// Peas invert the pattern above: peasBool1 turns the first label red, while
				// peasBool2 turns the gram label green.
				if (peasBool1) {
					two100PeasTxtVwT3_2a.setBackgroundColor(Color.parseColor("#e43632"));
					two100gPeasTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536d7a"));
				}
				if (peasBool2) {
					two100gPeasTxtVwT3_2a.setBackgroundColor(Color.parseColor("#1a5f20"));
					two100PeasTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536d7a"));
				}
				// Mustard follows its reversed flag mapping: mustardBool1, set by the hundred-gram
				// label, paints that label green, while mustardBool2, set by the thousand label,
				// paints the thousand label red.
				if (mustardBool1) {
					hundredgmustardTxtVwT3_2a.setBackgroundColor(Color.parseColor("#1a5f20"));
					thousandmustardTxtVwT3_2a.setBackgroundColor(Color.parseColor("#536e79"));
				}
				if (mustardBool2) {
					hundredgmustardTxtVwT3_2a.setBackgroundColor(Color.parseColor("#78909c"));
					thousandmustardTxtVwT3_2a.setBackgroundColor(Color.parseColor("#e43632"));
				}
			}
		};

	}
