/*
 * Builds an interactive lesson screen: it inflates a layout, gathers its text, layout and image
 * views into arrays filled from parallel id arrays, styles the first six labels and tiles, and
 * builds nine chained animation sequences. The views, the nine sequences, eight loaded drawables
 * and the shared firstClick flags all go to one ClickListener, which handles the clicks. The first
 * six tiles accept clicks at once, but the first eight text views only accept them after the
 * opening audio finishes. enableTap later gives the first three text views a press highlight.
 * Closing the screen disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc04;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * Also serves as the touch listener for the three views wired in enableTap.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {
	/**
	 * Per-item flags shared by reference with ClickListener, so changes it makes are seen here
	 * too.
	 */
	public boolean[] firstClick = {false,false,false,false,false,false,false,false,false,false,false, false, false};
	public RelativeLayout[] relative = new RelativeLayout[12];
	public TextView[] text = new TextView[19];
	/**
	 * Parallel to text: text[i] is looked up by textId[i], so both arrays must keep the same order
	 * and length (19).
	 */
	public int[] textId = {R.id.woodMidSh, R.id.brickMidSh, R.id.iceMidSh, R.id.woodMidRi, R.id.brickMidRi, R.id.iceMidRi, R.id.arrow, R.id.goClick, R.id.conclusion, R.id.gravitationText1, R.id.gravitationText2, R.id.buoyantText1, R.id.buoyantText2, R.id.waterlevel, R.id.waterLevelText, R.id.boxWeightText, R.id.boxWweightWood, R.id.boxWweightStone, R.id.densityText};
	/**
	 * Parallel to relative; the first six entries are the tappable tiles that get styled
	 * backgrounds and click handlers.
	 */
	public int[] relativeId = {R.id.woodMidLay, R.id.brickMidLay, R.id.iceMidLay, R.id.woodRightLay, R.id.brickRightLay, R.id.iceRightLay, R.id.boxLayout, R.id.boxNLayout, R.id.tapLayMiddle, R.id.tapLayMiddleText, R.id.tapLayRight, R.id.tapLayRightText};
	public ImageView[] image = new ImageView[16];
	/**
	 * Parallel to image; index 0 is the view whose pivot is set below, and index 13 gets
	 * drawable[0] as its first background.
	 */
	public int[] imageId = {R.id.box, R.id.gravitationshadow1, R.id.gravitationalArrow1, R.id.gravitationshadow2, R.id.gravitationalArrow2, R.id.buoyantshadow1, R.id.buoyantArrow1, R.id.buoyantshadow2, R.id.buoyantArrow2, R.id.water, R.id.conclusionshadow, R.id.wall, R.id.boxN, R.id.woodRightImage, R.id.brickRightImage, R.id.iceRightImage};
	public Drawable[] drawable = new Drawable[8];
	
	/**
	 * PNG names loaded by index into drawable, so this array needs at least drawable.length (8)
	 * entries.
	 */
	public String[] bitmap = {"t3_1_1b07", "t3_1_1b09", "t3_1_1b08", "t3_1_1b04", "t3_1_1b06", "t3_1_1b05", "t3_1_1b03", "t3_1_1b02"};
	
	public RelativeLayout parentLayout, goLayout, waterLayout;
	/**
	 * Counts completed audio clips; only the first completion turns on the text click handlers.
	 */
	public int k = 0;
	public ClickListener click;
	
	public CustomView(Context context) {		
		super(context);		
		ArrayList<AnimationProperty[]> g1, g2, b1, b2, b3, b4, reset, wt1, wt2;
		
		// Inflated with no parent; the findViewById calls below search this layout, so they rely
		// on addViewToListLayout having attached the view to it.
		RelativeLayout view = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s02_l10_t01_sc13, null);
		
		// Animation steps; each entry holds the properties that run together.
		// addObjectToList adds the last step to a list and returns a fresh list for the next sequence.
		g1 = ViewHelper.addViewToListLayout(this, view);		
		// Each step's start value repeats the end value of the step before it, so the motion is
		// continuous; in g1, translationY runs 0 → 200 → 100 → 160 → 90 → 140 → 90 dp, and the
		// last step is supplied through addAndCreateList.
		g1.add(new AnimationProperty[]{new AnimationProperty(0f, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});		
		g1.add(new AnimationProperty[]{new AnimationProperty(0f, -80f, "rotation", 500), new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-280), "translationX", 500), new AnimationProperty(0, ResourceUtil.getDpAsPixelX(200),"translationY", 500)});		
		g1.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(100), "translationY", 500)});
		g1.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(160), "translationY", 500), new AnimationProperty(-80f, -90f, "rotation", 500)});		
		g1.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(160), ResourceUtil.getDpAsPixelX(90), "translationY", 800)});		
		g1.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(90), ResourceUtil.getDpAsPixelX(140), "translationY", 700)});
		wt1 = ViewHelper.addAndCreateList(g1, new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(140), ResourceUtil.getDpAsPixelX(90), "translationY", 800, 4l)});
		
		wt1.add(new AnimationProperty[]{new AnimationProperty(1f, 1.3f, "scaleY", 400, 1000)});
		wt1.add(new AnimationProperty[]{new AnimationProperty(1.3f, 1.2f, "scaleY", 500)});
		wt1.add(new AnimationProperty[]{new AnimationProperty(1.2f, 1.3f, "scaleY", 800)});
		wt1.add(new AnimationProperty[]{new AnimationProperty(1.3f, 1.1f, "scaleY", 700)});
		g2 = ViewHelper.addAndCreateList(wt1, new AnimationProperty[]{new AnimationProperty(1.1f, 1.16f, "scaleY", 800, 4l)});
		
		g2.add(new AnimationProperty[]{new AnimationProperty(0f, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});		
		g2.add(new AnimationProperty[]{new AnimationProperty(0f, -80f, "rotation", 500), new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-290), "translationX", 500), new AnimationProperty(0, ResourceUtil.getDpAsPixelX(220),"translationY", 500)});
		g2.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(220), ResourceUtil.getDpAsPixelX(120), "translationY", 500)});
		g2.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(120), ResourceUtil.getDpAsPixelX(160), "translationY", 500), new AnimationProperty(-80f, -90f, "rotation", 500)});		
		g2.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(160), ResourceUtil.getDpAsPixelX(90), "translationY", 800)});		
		g2.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(90), ResourceUtil.getDpAsPixelX(140), "translationY", 700)});		
		b1 = ViewHelper.addAndCreateList(g2, new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(140), ResourceUtil.getDpAsPixelX(130), "translationY", 800, 4l)});
		
		b1.add(new AnimationProperty[]{new AnimationProperty(0f, ResourceUtil.getDpAsPixelX(-146), "translationX", 500)});		
		b1.add(new AnimationProperty[]{new AnimationProperty(0f, -80f, "rotation", 500), new AnimationProperty(ResourceUtil.getDpAsPixelX(-146), ResourceUtil.getDpAsPixelX(-290), "translationX", 500), new AnimationProperty(0, ResourceUtil.getDpAsPixelX(310),"translationY", 500)});		
		b1.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250), "translationY", 500)});
		b1.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(250), ResourceUtil.getDpAsPixelX(310), "translationY", 500), new AnimationProperty(-80f, -90f, "rotation", 500)});		
		b1.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(260), "translationY", 800)});		
		b1.add(new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(260), ResourceUtil.getDpAsPixelX(310), "translationY", 700)});		
		b2 = ViewHelper.addAndCreateList(b1, new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(250), "translationY", 800, 4l)});
		
		b2.add(new AnimationProperty[]{new AnimationProperty(0f, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});		
		b2.add(new AnimationProperty[]{new AnimationProperty(0f, -80f, "rotation", 500), new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-290), "translationX", 500), new AnimationProperty(0, ResourceUtil.getDpAsPixelX(380),"translationY", 500)});
		// The rotation step given here completes b2, which therefore has three steps; b3 starts
		// empty.
		b3 = ViewHelper.addAndCreateList(b2, new AnimationProperty[]{new AnimationProperty(-80f, -90f, "rotation", 500)});
		b3.add(new AnimationProperty[]{new AnimationProperty(0f, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});		
		b3.add(new AnimationProperty[]{new AnimationProperty(0f, -80f, "rotation", 500), new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-290), "translationX", 500), new AnimationProperty(0, ResourceUtil.getDpAsPixelX(360),"translationY", 500)});
		// The -80 → -90 rotation completes b3. reset receives only the step passed on the next
		// line, a 50 ms rotation from -90 back to 0.
		reset = ViewHelper.addAndCreateList(b3, new AnimationProperty[]{new AnimationProperty(-80f, -90f, "rotation", 500)});
		b4 = ViewHelper.addAndCreateList(reset, new AnimationProperty[]{new AnimationProperty(-90f, 0f, "rotation", 50)});		
		b4.add(new AnimationProperty[]{new AnimationProperty(0f, ResourceUtil.getDpAsPixelX(-140), "translationX", 500)});		
		b4.add(new AnimationProperty[]{new AnimationProperty(0f, -80f, "rotation", 500), new AnimationProperty(ResourceUtil.getDpAsPixelX(-140), ResourceUtil.getDpAsPixelX(-290), "translationX", 500), new AnimationProperty(0, ResourceUtil.getDpAsPixelX(180),"translationY", 500)});
		// This step is the last one in b4; wt2 starts empty and gets a single scaleY step.
		wt2 = ViewHelper.addAndCreateList(b4, new AnimationProperty[]{new AnimationProperty(ResourceUtil.getDpAsPixelX(180), ResourceUtil.getDpAsPixelX(240), "translationY", 500), new AnimationProperty(-80f, -90f, "rotation", 500)});
		wt2.add(new AnimationProperty[]{new AnimationProperty(1f, 1.1f,"scaleY", 500, 1300)});
		
		// Only the first six text views get the shared rounded background; the others keep their
		// layout styling.
		for(int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
			if(i < 6) {
				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180f));
			}
		}
		
		for(int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
			if(i < 6) {
				ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#fd0059", "#ffffff", 180f));
			}
		}
		for(int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		
		// Every entry of bitmap must name a PNG that getPngBitmap can load, because each result is
		// wrapped in a BitmapDrawable here.
		for(int i = 0; i < drawable.length; i++) {
			drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(bitmap[i]));
		}
		
		parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
		
		new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(115), ResourceUtil.getDpAsPixelX(108));
	
		SpannableString s = new SpannableString("1 kg/L");
		// In "1 kg/L", span 1..3 covers " k" and span 4..5 covers "/", since span ends are
		// exclusive.
		s.setSpan(new RelativeSizeSpan(0.8f), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.9f, s, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Each call takes the string styled in the step before it together with a TextView and
		// returns a new spannable for the next text. Because s5 has no later call, it is set on
		// text[5] directly.
		SpannableString s1 = ViewHelper.setTextAndMakeSpannable(text[0], s, "0.5 kg/L");
		s1.setSpan(new RelativeSizeSpan(0.8f), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.9f, s1, 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString s2 = ViewHelper.setTextAndMakeSpannable(text[1], s1, "0.25 kg/L");
		s2.setSpan(new RelativeSizeSpan(0.8f), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpan(0.9f, s2, 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString s3 = ViewHelper.setTextAndMakeSpannable(text[2], s2, "2 kg");
		ViewHelper.setRelativeSizeSpan(0.8f, s3, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString s4 = ViewHelper.setTextAndMakeSpannable(text[3], s3, "4 kg");
		ViewHelper.setRelativeSizeSpan(0.8f, s4, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString s5 = ViewHelper.setTextAndMakeSpannable(text[4], s4, "8 kg");
		ViewHelper.setRelativeSizeSpan(0.8f, s5, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		text[5].setText(s5);
		
		
		// A top-left pivot makes any rotation or scaling of this view turn and stretch from that
		// corner rather than from its center.
		image[0].setPivotX(0f);
		image[0].setPivotY(0f);
		
		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 0f));
		goLayout = (RelativeLayout) ViewHelper.setBackgroundAndFindView("#67defc", "#ffffff", 0f, text[7], this, R.id.goLay);
		waterLayout = (RelativeLayout) findViewById(R.id.waterLevelLay);
		// Positions here differ from build order: wt1 is at index 4, reset at 6 and b3 at 8.
		// Reordering this list changes which sequence ClickListener finds at each position.
		ArrayList<ArrayList<AnimationProperty[]>> list = new ArrayList<ArrayList<AnimationProperty[]>>();
		list.add(g1);
		list.add(g2);
		list.add(b1);
		list.add(b2);
		list.add(wt1);
		list.add(wt2);
		list.add(reset);
		list.add(b4);
		list.add(b3);
		
		// Shows the first loaded drawable before any click replaces it.
		ResourceUtil.setBackgroundCompat(image[13], drawable[0]);
		click = new ClickListener(context, this, text, image, goLayout, waterLayout, firstClick, list, parentLayout, drawable, relative);
		
		// The six tiles respond at once, unlike the text views, which wait for the first audio to
		// finish.
		for(int i = 0; i < 6; i++) {
			relative[i].setOnClickListener(click);
		}
		
		
		playAudio("cbse_g09_s02_l10_sc13_1_1b");
		// On teardown, the views are disposed first and then the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroy() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
		
	/**
	 * After this, the three views send their raw touch events to onTouch.
	 */
	public void enableTap() {
		text[0].setOnTouchListener(this);
		text[1].setOnTouchListener(this);
		text[2].setOnTouchListener(this);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		{
			// On press, only the touched view turns light blue; move and cancel events change
			// nothing, so a cancelled press keeps this color.
			ResourceUtil.setBackgroundCompat(v, ResourceUtil.createRoundedDrawable("#65b7e7", 6f));
			break;
		}
		case MotionEvent.ACTION_UP:
		{
			// The alpha is never restored, so each released view stays dimmed at 0.4. All three
			// then get their own fixed colors back, which replaces the press highlight.
			v.setAlpha(0.4f);
			ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createRoundedDrawable("#0996f0", 6f));
			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createRoundedDrawable("#471b02", 6f));
			ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createRoundedDrawable("#9a3306", 6f));
			
			break;
		}
		}
		
		return true;
	}
	
	public void playAudio(String str) {
		// The completion callback runs after every clip played through this method, not only the
		// first one.
		ResourceUtil.playAudio(str, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				k++;

				// Clicks are enabled once the first audio has finished
				if(k == 1) {
					// Covers text[0] to text[7], the views before the conclusion text in textId;
					// later completions leave these handlers unchanged.
					for(int i = 0; i < 8; i++) {
						text[i].setOnClickListener(click);
					}
				}
			}
		});
	}
}
