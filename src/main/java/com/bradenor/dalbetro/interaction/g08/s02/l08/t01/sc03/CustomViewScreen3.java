/*
 * Builds a timed, narrated animation screen. The constructor inflates the layout, looks up the
 * views and sets their bitmaps, then schedules every entrance animation at once, each delayed by
 * its own start offset. It then plays the first voice clip; when that clip completes, the second
 * clip plays and the OST panel fades in. The fields transAnim, fadeAnim and scaleAnim are
 * reassigned by every helper call, so they hold only the most recent animation of each kind.
 * ScreenDestroyHandler cancels those animations, and declareParams must run before any animation
 * method because the helpers dereference the view fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3 extends RelativeLayout{

	public final RelativeLayout rootContainer;
	public RelativeLayout imgScreenLayout, ostScreenLayout;
	public Context context;
	public ImageView line1, line2, line11, line12, line13, line21, line22, line31;
	public ImageView arrow11, arrow12, arrow13, arrow21, arrow22, arrow31;
	public ImageView imgVwCell11, imgVwTissue12, imgVwOrgan13,  imgVwCell21,  imgVwTissue22, imgVwCell31;
	public ImageView imgVwScreenBg;
	public TextView txtVwOst, txtVwOstii, txtVwOrg, txtVwCell11, txtVwTissue12, txtVwOrgan13, txtVwCell21, txtVwTissue22, txtVwCell31; 
	public String mPlayerVoice1, mPlayerVoice2;
	/**
	 * Overwritten on each scaleView/transFadeView call and in animateOSTScreen, so only the
	 * last-created instance of each stays reachable here.
	 */
	public Animation transAnim, fadeAnim, scaleAnim;
	public AnimationSet transFadeSet, positiveEffectSet;
	
	public CustomViewScreen3(Context context) {
		super(context);
		
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l08_t01_sc03, null);
		// The inflated tree must be attached before declareParams, because this.findViewById only
		// searches children of this layout.
		this.addView(rootContainer);
		
		
		// Must precede animateHomeScreen, which dereferences the views assigned here.
		declareParams();
		animateHomeScreen();
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyHandler(this));

		// Audio starts only after every animation is scheduled, so the timeline and the first clip
		// begin together.
		playAudio();
	}
	
	/**
	 * Every animation starts now, and the visible sequence comes only from start offsets in
	 * milliseconds. For example, the first cell appears at 2500+500=3000, the first tissue at
	 * 4500, the organ at 8000 and the last cell at 11500.
	 */
	private void animateHomeScreen(){
		transFadeView(txtVwOrg, 0, 0, -30, 0, 1000, 500); 	// org
		
		// The y scale goes from 0 to 1 while x stays 1, pivoting at (0,0), so the line grows
		// downward from its top over 300 ms, ending at 1800 ms.
		scaleView(line1, 1f, 1f, 0f, 1f, 300, 1500, 0,0); 	// line1
		// The x scale goes from 0 to 1 around pivot x 368 px, starting at 1500+300=1800 ms,
		// exactly when line1 finishes.
		scaleView(line2, 0f,1f,1f,1f,500, 1500+300, 368,0);	// line2
		
		// split screen
		scaleView(line11, 1f, 1f, 0f, 1f, 300, 2500,0, 0); 
		scaleView(line12, 1f, 1f, 0f, 1f, 300, 2500,0,0); 
		scaleView(line13, 1f, 1f, 0f, 1f, 300, 2500,0,0); 
		
		// The arrows start at 2800 ms, the moment the 300 ms line animations that began at 2500
		// end.
		scaleView(arrow11, 1f, 1f, 0f, 1f, 300, 2500+300,0,0); 
		scaleView(arrow12, 1f, 1f, 0f, 1f, 300, 2500+300,0,0); 
		scaleView(arrow13, 1f, 1f, 0f, 1f, 300, 2500+300,0,0); 
		
		// Each image and its label share an offset and distance, so they slide 20 px down and fade
		// in together.
		transFadeView(imgVwCell11, 0,0,-20,0, 2500+ 500, 500);    // cell
		transFadeView(txtVwCell11, 0,0,-20,0, 2500+500, 500);    // cell
		
		transFadeView(imgVwTissue12, 0,0,-20,0, 2000+2500, 500); //tissue
		transFadeView(txtVwTissue12, 0,0,-20,0, 2000+2500, 500); //tissue
		
		scaleView(line21, 1f,1f,0f, 1f, 300, 5000, 0, 0);
		scaleView(arrow21, 1f,1f,0f,1f, 300, 5300, 0,0);
		
		transFadeView(imgVwCell21, 0,0,-20,0,1000+5000, 500);    //cell
		transFadeView(txtVwCell21, 0,0,-20,0,1000+5000, 500);    //cell

		transFadeView(imgVwOrgan13, 0,0,-20,0, 3000+5000, 500); //organ
		transFadeView(txtVwOrgan13, 0,0,-20,0, 3000+5000, 500); //organ
		
		scaleView(line22, 1f, 1f, 0f,1f, 300,8500,0,0);
		scaleView(arrow22,1f, 1f, 0f,1f, 300,8800,0,0);
		
		transFadeView(imgVwTissue22, 0,0,-20,0,1500+ 8500, 500);  //tissue
		transFadeView(txtVwTissue22, 0,0,-20,0,1500+ 8500, 500);  //tissue
	
		scaleView(line31, 1f, 1f, 0f,1f, 300,10700,0,0);
		scaleView(arrow31, 1f, 1f, 0f,1f, 300,11000,0,0);
		
		transFadeView(imgVwCell31, 0,0,-20,0, 1500+10000, 500);  //cell
		transFadeView(txtVwCell31, 0,0,-20,0, 1500+10000, 500);  //cell
		
	}
	
	private void animateOSTScreen(){
		
		/*
		 * Animating the BG of OST Heading (i.e. ShowOst highlight effect)
		 */
		fadeAnim = new AlphaAnimation(0f, 1f);
		// This fade starts 1000 ms after the first clip completes and lasts 800 ms, so it ends at
		// 1800 ms; fill-after keeps it opaque.
		fadeAnim.setDuration(800);
		fadeAnim.setStartOffset(1000);
		fadeAnim.setFillAfter(true);
		imgVwScreenBg.startAnimation(fadeAnim);
		ostScreenLayout.setVisibility(View.VISIBLE);
		
		// The offset of 2000 ms starts these texts after the background fade ends at 1800 ms. They
		// slide 60 px down as they fade in.
		transFadeView(txtVwOst, 0, 0, -60, 0, 1000+1000, 500); // organisation
		transFadeView(txtVwOstii, 0, 0, -60, 0, 1000+1000, 500); // organisation
		
	}
	
	private void clearScreen(){
		
	}
	
	private void declareParams(){
		imgScreenLayout = (RelativeLayout) this.findViewById(R.id.imgScreen);
		ostScreenLayout = (RelativeLayout) this.findViewById(R.id.ostScreen);
		// The panel stays hidden until animateOSTScreen shows it after the first clip completes.
		ostScreenLayout.setVisibility(INVISIBLE);
		
		txtVwOst = (TextView) this.findViewById(R.id.textViewOst);
		txtVwOstii = (TextView) this.findViewById(R.id.textViewOstii);
		txtVwOrg = (TextView) this.findViewById(R.id.textViewOrg);
		
		txtVwCell11 = (TextView) this.findViewById(R.id.textViewCell11);
		txtVwTissue12 = (TextView) this.findViewById(R.id.textViewTissue12);		
		txtVwOrgan13 = (TextView) this.findViewById(R.id.textViewOrgan13);
		txtVwCell21 = (TextView) this.findViewById(R.id.textViewCell21);
		txtVwTissue22 = (TextView) this.findViewById(R.id.textViewTissue22);
		txtVwCell31 = (TextView) this.findViewById(R.id.textViewCell31);
		
		line1 = (ImageView) this.findViewById(R.id.imageViewLine1);
		line2 = (ImageView) this.findViewById(R.id.imageViewLine2);
		
		line11 = (ImageView) this.findViewById(R.id.imageViewLine11);
		line12 = (ImageView) this.findViewById(R.id.imageViewLine12);
		line13 = (ImageView) this.findViewById(R.id.imageViewLine13);
		
		line21 = (ImageView) this.findViewById(R.id.imageViewLine21);
		line22 = (ImageView) this.findViewById(R.id.imageViewLine22);
		line31 = (ImageView) this.findViewById(R.id.imageViewLine31);
		
		arrow11 = (ImageView) this.findViewById(R.id.imageViewArrow11);
		arrow12 = (ImageView) this.findViewById(R.id.imageViewArrow12);
		arrow13 = (ImageView) this.findViewById(R.id.imageViewArrow13);
		arrow21 = (ImageView) this.findViewById(R.id.imageViewArrow21);
		arrow22 = (ImageView) this.findViewById(R.id.imageViewArrow22);
		arrow31 = (ImageView) this.findViewById(R.id.imageViewArrow31);
		
		
		arrow11.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_11"));
		arrow12.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_11"));
		arrow13.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_11"));
		
		arrow21.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_11"));
		arrow22.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_11"));
		
		imgVwCell11 = (ImageView) ViewHelper.setImageAndFindView("t1_03_11", arrow31, this, R.id.imageViewCell11);
		
		imgVwTissue12 = (ImageView) this.findViewById(R.id.imageViewTissue12);
		imgVwOrgan13 = (ImageView) this.findViewById(R.id.imageViewOrgan13);
		imgVwCell21 = (ImageView) this.findViewById(R.id.imageViewCell21);
		imgVwTissue22 = (ImageView) this.findViewById(R.id.imageViewTissue22);
		imgVwCell31 = (ImageView) this.findViewById(R.id.imageViewCell31);
		
		imgVwCell11.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
		imgVwTissue12.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));
		imgVwOrgan13.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
		imgVwCell21.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_09"));
		imgVwTissue22.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_10"));
		
		imgVwScreenBg = (ImageView) ViewHelper.setImageAndFindView("t1_03_08", imgVwCell31, this, R.id.imageViewScreenbg);
		// Kept hidden until animateOSTScreen runs its fade on it.
		imgVwScreenBg.setVisibility(INVISIBLE);
		
		
		// Resource names passed to ResourceUtil.playAudio; the first plays at construction and the
		// second on its completion.
		mPlayerVoice1 = "cbse_g08_s02_l08_t01_f3_vo1_01";
		mPlayerVoice2 = "cbse_g08_s02_l08_t01_f3_vo2_01";
	}

	private void playAudio(){
		//audio listener
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {

			// The order matters: the finished player is released before the second clip starts,
			// and then the OST animations are scheduled.
			@Override
			public void onCompletion(MediaPlayer mp) {
				//nullfy previous mp;
				ResourceUtil.releaseMediaPlayer();
				//play ost audio
				ResourceUtil.playAudio(mPlayerVoice2);
				//animate next screen
				animateOSTScreen();
			}
		};

		ResourceUtil.playAudio(mPlayerVoice1, listener);
	}
	/**
	 * fx/tx and fy/ty are the from/to scales on each axis, and p1/p2 are the pivot in absolute
	 * pixels. Fill-after keeps the final scale once the animation ends.
	 */
	private void scaleView(View view,float fx, float tx, float fy, float ty, int duration, int offset, int p1, int p2){
		scaleAnim = new ScaleAnimation(fx, tx, fy, ty, p1, p2);
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(offset);
		scaleAnim.setFillAfter(true);
		view.startAnimation(scaleAnim);	
	}
	
	/**
	 * The parameter order differs from scaleView: offset comes before duration. Translation values
	 * are pixel deltas, so fy=-30 starts the view 30 px above its place.
	 */
	private void transFadeView(View view,int fx, int tx, int fy, int ty, int offset, int duration){
		transAnim = new TranslateAnimation(fx, tx, fy, ty);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(offset);
		
		fadeAnim = new AlphaAnimation(0f, 1f);
		fadeAnim.setDuration(duration);
		
		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, offset, false);
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);
		// Keeps the view at its final, fully opaque position after the set ends.
		transFadeSet.setFillAfter(true);
		
		view.startAnimation(transFadeSet);
	}
	
}
