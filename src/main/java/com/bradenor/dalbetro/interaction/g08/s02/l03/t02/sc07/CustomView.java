/*
 * Builds an interactive screen of five coloured buttons, each with a text label, and fills a
 * detail area for whichever button is tapped. The constructor inflates the layout and places views
 * at fixed dp positions. It then staggers the intro animations and starts narration whose
 * completion listener sets isaudioFinish. onClick ignores taps until that flag is true. After
 * that, each tap resets every highlight, marks the tapped button and replays the header fades and
 * panel slides. It also fills the bullet rows through drawPropertieslayout and drawUseslayout,
 * swaps the example images and plays that button's clip. fadeView and transView are the shared
 * delayed, fill-after animation helpers.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {
	/**
	 * Static, so it holds the Context of whichever CustomView was constructed last and is shared
	 * by all instances.
	 */
	public static Context context;
	public final RelativeLayout rootContainer;
	/**
	 * Written only by the intro narration's completion listener; onClick checks it before doing
	 * anything.
	 */
	public boolean isaudioFinish = false;
	public TextView btnpolyethylene, btnpolythene, btnpvc, btnbakelite,
			btnmelamine,
			txtInstruction, txtType, txtTypeName, txtProperties, txtUses, txtArrow;
	public TextView txtpolyethylene, txtpolythene, txtpvc, txtbakelite,
			txtmelamine;
	public LinearLayout txtPropertiesDetail, txtUsesDetail;
	public ImageView animateView, invisibleView, imgExample1, imgExample2;
	public Typeface fontRobotoBold;
	/**
	 * Counts accepted taps; only the value 1 is acted on, to fade the instruction on the first
	 * tap.
	 */
	public int counter = 0;

	public CustomView(Context context) {
		super(context);
		CustomView.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added to this view, so findViewById on this and on
		// rootContainer search the same tree.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l03_t02_sc07, null);
		addView(rootContainer);
		
		txtPropertiesDetail = (LinearLayout) rootContainer.findViewById(R.id.txtPropertiesDetail);
		// The detail panels sit at these fixed positions; each tap slides them up into place from
		// 560 dp lower.
		txtPropertiesDetail.setX(ResourceUtil.getDpAsPixelX(390));
		txtPropertiesDetail.setY(ResourceUtil.getPixelsForDpX(390));
		txtUsesDetail = (LinearLayout) rootContainer.findViewById(R.id.txtUsesDetail);
		txtUsesDetail.setX(ResourceUtil.getDpAsPixelX(690));
		txtUsesDetail.setY(ResourceUtil.getPixelsForDpX(390));
		
		btnpolyethylene = (TextView) this.findViewById(R.id.btn_polyethylene);
		btnpolythene = (TextView) this.findViewById(R.id.btn_polythene);
		btnpvc = (TextView) this.findViewById(R.id.btn_pvc);
		btnbakelite = (TextView) this.findViewById(R.id.btn_bakelite);
		btnmelamine = (TextView) this.findViewById(R.id.btn_melamine);
		
		animateView = (ImageView) this.findViewById(R.id.animateView);
		txtpolyethylene = (TextView) this.findViewById(R.id.txtPolyethylene);
		txtpolythene = (TextView) this.findViewById(R.id.txtPolythene);
		txtpvc = (TextView) this.findViewById(R.id.txtPVC);
		txtbakelite = (TextView) this.findViewById(R.id.txtBakelite);
		txtmelamine = (TextView) this.findViewById(R.id.txtMelamine);
		txtArrow = (TextView) findViewById(R.id.txtArrow);
		txtArrow.setX(ResourceUtil.getDpAsPixelX(277));
		
		txtInstruction = (TextView) this.findViewById(R.id.txtInstruction);
		txtInstruction.setX(ResourceUtil.getDpAsPixelX(535));
		txtType = (TextView) this.findViewById(R.id.txtTypeOst);
		txtTypeName = (TextView) this.findViewById(R.id.txtTypeName);
		txtType.setX(ResourceUtil.getDpAsPixelX(400));
		txtType.setY(ResourceUtil.getPixelsForDpX(325));
		txtTypeName.setX(ResourceUtil.getDpAsPixelX(555));
		txtTypeName.setY(ResourceUtil.getPixelsForDpX(325));
		txtType.setShadowLayer(1, 0, 3, Color.parseColor("#000000"));
		txtTypeName.setShadowLayer(1, 0, 3, Color.parseColor("#000000"));
		txtProperties = (TextView) this.findViewById(R.id.txtProperties);
		txtUses = (TextView) this.findViewById(R.id.txtUses);
		txtProperties.setX(ResourceUtil.getDpAsPixelX(400));
		txtProperties.setY(ResourceUtil.getPixelsForDpX(360));
		txtProperties.setShadowLayer(1, 0, 3, Color.parseColor("#000000"));
		txtUses.setX(ResourceUtil.getDpAsPixelX(690));
		txtUses.setY(ResourceUtil.getPixelsForDpX(360));
		txtUses.setShadowLayer(1, 0, 3, Color.parseColor("#000000"));

		imgExample1 = (ImageView) this.findViewById(R.id.imgExample1);
		imgExample2 = (ImageView) this.findViewById(R.id.imgExample2);

		btnpolyethylene.setBackgroundColor(Color.parseColor("#E39A51"));
		btnpolythene.setBackgroundColor(Color.parseColor("#F16643"));
		btnpvc.setBackgroundColor(Color.parseColor("#D83838"));
		btnbakelite.setBackgroundColor(Color.parseColor("#B8161B"));
		btnmelamine.setBackgroundColor(Color.parseColor("#8B3892"));
		
		// Each label slides 330 dp left over 250 ms, with offsets 200 ms apart (1000 to 1800 ms),
		// so they arrive one after another.
		transView(txtpolyethylene, 0, ResourceUtil.getDpAsPixelX(-330), 0, 0, 1000, 250);
		transView(txtpolythene, 0, ResourceUtil.getDpAsPixelX(-330), 0, 0, 1200, 250);
		transView(txtpvc, 0, ResourceUtil.getDpAsPixelX(-330), 0, 0, 1400, 250);
		transView(txtbakelite, 0, ResourceUtil.getDpAsPixelX(-330), 0, 0, 1600, 250);
		transView(txtmelamine, 0, ResourceUtil.getDpAsPixelX(-330), 0, 0, 1800, 250);

		// Same offsets as the matching labels, so each button shrinks as its label arrives; this
		// call also registers the click listener.
		animateEffect(btnpolyethylene, 1000);
		animateEffect(btnpolythene, 1200);
		animateEffect(btnpvc, 1400);
		animateEffect(btnbakelite, 1600);
		animateEffect(btnmelamine, 1800);

		// Starts at 2200 ms, after the last intro animation ends (1800 + 250 = 2050 ms), and stops
		// at 0.8 alpha.
		fadeView(txtInstruction, 0f, .8f, 400, 2200);

		ResourceUtil.forceGcAndNotify();
		// buttons only react once the intro audio has finished
		ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc07_vo1",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mediaPlayer) {
						isaudioFinish = true;
					}
				});

	}

	/**
	 * The pivot (0, 0) is an absolute point, so the button shrinks horizontally to 0.3125 of its
	 * width toward its left edge; fillAfter keeps it shrunk. View animations change only drawing,
	 * so the touch area stays the full original width.
	 */
	private void animateEffect(View view, int StartOffset) {
		ScaleAnimation scaleAnim = new ScaleAnimation(1, 0.3125f, 1, 1, 0f, 0f);
		scaleAnim.setDuration(250);
		scaleAnim.setStartOffset(StartOffset);
		scaleAnim.setFillAfter(true);
		view.startAnimation(scaleAnim);
		view.setOnClickListener(this);
		new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(300),
				ResourceUtil.getPixelsForDpX(108));
	}

	/**
	 * Image 1 fades in at 50 ms and fades out from 9000 to 9700 ms; image 2 fades in starting at
	 * 9700 ms, so the two appear one after the other without overlapping.
	 */
	private void drawImgLayout(String firstImg, String secondImg) {
		new ResourceUtil();
		imgExample1.setImageBitmap(ResourceUtil.getPngBitmap(firstImg));
		new ResourceUtil();
		imgExample2.setImageBitmap(ResourceUtil.getPngBitmap(secondImg));
		AlphaAnimation imgFadeIn = new AlphaAnimation(0f, 1f);
		imgFadeIn.setDuration(700);
		imgFadeIn.setStartOffset(50);
		AlphaAnimation imgFadeOut = new AlphaAnimation(1f, 0f);
		imgFadeOut.setDuration(700);
		imgFadeOut.setStartOffset(9000);
		AnimationSet imgSet = new AnimationSet(true);
		imgSet.addAnimation(imgFadeIn);
		imgSet.addAnimation(imgFadeOut);
		imgSet.setFillAfter(true);
		imgExample1.startAnimation(imgSet);
		fadeView(imgExample2, 0f, 1f, 700, 9700);
	}

	/**
	 * Expects txtPropertiesDetail to have at least five RelativeLayout rows, each with a bullet at
	 * child 0 and text at child 1. Rows past strs.length are set GONE and skipped, and strings
	 * beyond five are ignored. For example, three strings show rows 0 to 2 and hide rows 3 and 4;
	 * no strings hide every row.
	 */
	private void drawPropertieslayout(String... strs) {
		for (int i = 0; i < 5; i++) {
			RelativeLayout rl = (RelativeLayout) txtPropertiesDetail.getChildAt(i);
			if (i < strs.length) {
				rl.setVisibility(View.VISIBLE);
			}
			else {
				rl.setVisibility(View.GONE);
				continue;
			}
			TextView tv = (TextView) rl.getChildAt(1);
			tv.setShadowLayer(1, 0, 2, Color.parseColor("#000000"));
		    tv.setText(strs[i]);  
		    TextView bullet = (TextView) rl.getChildAt(0);
			bullet.setBackgroundResource(R.drawable.circlebullet);
			bullet.setShadowLayer(2, 0, 3, Color.parseColor("#000000"));
		}
	}
	
	
	/**
	 * Same row rules as drawPropertieslayout but over four rows; the three uses given for
	 * bakelite, for example, hide row 3.
	 */
	private void drawUseslayout(String... strs) {
		for (int i = 0; i < 4; i++) {
			RelativeLayout rl = (RelativeLayout) txtUsesDetail.getChildAt(i);
			if (i < strs.length) {
				rl.setVisibility(View.VISIBLE);
			}
			else {
				rl.setVisibility(View.GONE);
				continue;
			}
			TextView tv = (TextView) rl.getChildAt(1);
			tv.setShadowLayer(1, 0, 2, Color.parseColor("#000000"));
		    tv.setText(strs[i]);  
		    TextView bullet = (TextView) rl.getChildAt(0);
			bullet.setBackgroundResource(R.drawable.circlebullet);
			bullet.setShadowLayer(2, 0, 3, Color.parseColor("#000000"));
		}
	}
	
	
	/**
	 * Offset and duration are in milliseconds; fillAfter keeps the final alpha after the animation
	 * ends instead of snapping back.
	 */
	private void fadeView(View view, float fromAlpha, float toAlpha,
			int duration, int startOffset) {
		AlphaAnimation fadeAnim = new AlphaAnimation(fromAlpha, toAlpha);
		fadeAnim.setDuration(duration);
		fadeAnim.setStartOffset(startOffset);
		fadeAnim.setFillAfter(true);
		view.startAnimation(fadeAnim);
	}

	/**
	 * Offsets are pixels relative to the view's laid-out position, and startXX is the delay while
	 * durationXX is the length. Only animateView is made visible here; any other view must already
	 * be visible to be seen.
	 */
	private void transView(View view, int fromXX, int toXX, int fromYY,
			int toYY, int startXX, int durationXX) {
		if (view == animateView) {
			view.setVisibility(View.VISIBLE);
		}

		TranslateAnimation anim = new TranslateAnimation(fromXX, toXX, fromYY,
				toYY);
		anim.setDuration(durationXX);
		anim.setStartOffset(startXX);
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}

	@Override
	public void onClick(View v) {
		// Taps made before the intro narration completes fall through silently.
		if (isaudioFinish == true) {
			String soundName=null;
			// The headers are shown and then faded in from 0 on every accepted tap, so the reveal
			// replays for each button.
			txtType.setVisibility(View.VISIBLE);
			txtTypeName.setVisibility(View.VISIBLE);
			txtProperties.setVisibility(View.VISIBLE);
			txtUses.setVisibility(View.VISIBLE);
			// Incremented before the id is checked, so every accepted tap counts.
			++counter; 
			if (counter == 1) {
				fadeView(txtInstruction, 0.8f, 0f, 150, 0);
			}
			fadeView(txtType, 0, 1, 500, 800);
			fadeView(txtTypeName, 0, 1, 500, 1500);
			fadeView(txtProperties, 0, 1, 500, 2500);
			fadeView(txtUses, 0, 1, 500, 2500);
			// Both panels slide up from 560 dp below, starting at 300 ms and lasting 2800 ms.
			transView(txtPropertiesDetail, 0, 0, ResourceUtil.getPixelsForDpX(560), 0, 300, 2800);
			transView(txtUsesDetail, 0, 0, ResourceUtil.getPixelsForDpX(560), 0, 300, 2800);
			// Every button gets its original colour back before the switch highlights the tapped
			// one, so at most one button is highlighted at a time.
			btnpolyethylene.setBackgroundColor(Color.parseColor("#E39A51"));
			btnpolythene.setBackgroundColor(Color.parseColor("#F16643"));
			btnpvc.setBackgroundColor(Color.parseColor("#D83838"));
			btnbakelite.setBackgroundColor(Color.parseColor("#B8161B"));
			btnmelamine.setBackgroundColor(Color.parseColor("#8B3892"));
			txtArrow.setBackgroundColor(Color.parseColor("#3C9DFF"));
			// transView makes animateView visible, then slides it up from 530 dp below over 700 ms
			// after a 100 ms delay.
			transView(animateView, 0, 0, ResourceUtil.getPixelsForDpX(530), 0,100, 700);
			// Each case plays the effect sound, loads two images, sets the type name, highlights
			// its button and moves txtArrow to that button's fixed Y. It then fills both lists,
			// calls resetHook and chooses a narration clip.
			switch (v.getId()) {
			case R.id.btn_polyethylene:
				ResourceUtil.playSfxSound();
				drawImgLayout("t2_06_01", "t2_06_02");
				txtTypeName.setText("Thermoplastic");
				btnpolyethylene.setBackgroundColor(Color.parseColor("#3C9DFF"));
				txtArrow.setY(ResourceUtil.getPixelsForDpX(35));
				drawPropertieslayout("Light weight", 
						             "Chemical resistant", 
						             "Recyclable");
				drawUseslayout("Food packaging", 
						       "Containers and water bottles");
				ResourceUtil.resetHook();
				soundName = "cbse_g08_s02_l03_t02_sc07_vo2";
				break;
			case R.id.btn_polythene:
				ResourceUtil.playSfxSound();
				drawImgLayout("t2_06_03", "t2_06_04");
				txtTypeName.setText("Thermoplastic");
				btnpolythene.setBackgroundColor(Color.parseColor("#3C9DFF"));
				drawPropertieslayout("Strong and flexible", 
						             "Water resistant", 
						             "Chemical resistant", 
						             "Can be rolled into sheets or moulded into any shape");
				drawUseslayout("Packaging", 
						       "Containers");
				txtArrow.setY(ResourceUtil.getPixelsForDpX(145));
				ResourceUtil.resetHook();
				soundName = "cbse_g08_s02_l03_t02_sc07_vo3";
				break;
			case R.id.btn_pvc:
				ResourceUtil.playSfxSound();
				drawImgLayout("t2_06_05", "t2_06_06");
				btnpvc.setBackgroundColor(Color.parseColor("#3C9DFF"));
				txtTypeName.setText("Thermoplastic");
				drawPropertieslayout("Light weight and durable", 
						             "Water resistant",
						             "Chemical resistant",
						             "Insulator of electricity",
						             "Easy to mould");
				drawUseslayout("Hose-pipes",
						       "Covering of electrical wires",
						       "Toys",
						       "Raincoats");
				txtArrow.setY(ResourceUtil.getPixelsForDpX(255));
				ResourceUtil.resetHook();
				soundName = "cbse_g08_s02_l03_t02_sc07_vo4";
				break;
			case R.id.btn_bakelite:
				ResourceUtil.playSfxSound();
				drawImgLayout("t2_06_07", "t2_06_08");
				btnbakelite.setBackgroundColor(Color.parseColor("#3C9DFF"));
				txtTypeName.setText("Thermosetting");
				drawPropertieslayout("Harder than other plastics", 
						             "Poor conductor of heat and electricity");
				drawUseslayout("Electrical plugs", 
		      			       "Switches",
		      			       "Handles of cooking utensils");
				txtArrow.setY(ResourceUtil.getPixelsForDpX(360));
				ResourceUtil.resetHook();
				soundName = "cbse_g08_s02_l03_t02_sc07_vo5";
				break;
			case R.id.btn_melamine:
				ResourceUtil.playSfxSound();
				txtTypeName.setText("Thermosetting");
				drawImgLayout("t2_06_09", "t2_06_10");
				btnmelamine.setBackgroundColor(Color.parseColor("#3C9DFF"));
				drawPropertieslayout("Poor conductor of heat");
				drawUseslayout("Floor tiles", 
							   "Kitchenware");
				txtArrow.setY(ResourceUtil.getPixelsForDpX(470));
				ResourceUtil.resetHook();
				soundName = "cbse_g08_s02_l03_t02_sc07_vo6";
				break;
			// Returns before playAudio, so soundName is never passed while still null.
			default:
				return;
			}
			// Played without a completion listener, so isaudioFinish stays true and later taps are
			// accepted during this clip.
			ResourceUtil.playAudio(soundName);
		}
	}

}
