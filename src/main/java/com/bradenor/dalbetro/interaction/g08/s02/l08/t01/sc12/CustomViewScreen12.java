/*
 * Builds one lesson screen as a view: it inflates a layout, binds its views, then runs three
 * narration clips in a chain of completion listeners, and each clip sets off timed scale, fade and
 * slide animations on four panels and their captions. The menu options stay disabled while the
 * narration plays and are enabled again when the last clip ends. Tapping the first or second
 * option highlights its label, requests a new state from ResourceUtil and registers a destroy
 * listener that disposes the view and releases the media player. The animation fields are
 * reassigned by each helper call, so they hold only the animation built most recently.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc12;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen12 extends DisposableRelativeLayout{
	
	public Context context;
	public final RelativeLayout rootContainer;
	public RelativeLayout menuLayout, sizeScreenLayout2,sizeIILayout1, sizeIILayout2, sizeIILayout3, sizeIILayout4,
	menuOption1, menuOption2, menuOption3;
	public ImageView sizeIIImgVw1, sizeIIImgVw2, sizeIIImgVw3, sizeIIImgVw4;
	public TextView txtVwOption1, txtVwOption2, txtVwOption3;
	public TextView sizeIITxt11, sizeIITxt12, sizeIITxt21, sizeIITxt22, sizeIITxt31, sizeIITxt32, 
	sizeIITxt41, sizeIITxt42, sizeIIOst;	
	public Handler handler;
	public TranslateAnimation transAnim;
	public ScaleAnimation zoomInAnim, zoomOutAnim;
	public AlphaAnimation fadeInAnim, fadeOutAnim;
	public AnimationSet transFadeSet, scaleFadeSet, positiveEffectSet;
	public String mp1SizeScreen2, mp2SizeScreen2, mp3SizeScreen2;
	/**
	 * Built by playAudio(); voCompListener ends the chain, and the other two each start the next
	 * clip.
	 */
	public OnCompletionListener voCompListener, audioSize21, audioSize22;
	
	public CustomViewScreen12(final Context context){
		super(context);
        this.context=context;
        // Inflated without a parent, so the root's XML layout parameters are not applied; addView
        // attaches it with default parameters.
        rootContainer=(RelativeLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s02_l08_t01_sc12,null);
        addView(rootContainer);
        
        ((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		
		ResourceUtil.setPendingStateW(-6);
		
		// declareParams must come before animateSizeScreen2, which dereferences every bound view,
		// and declareAudio must set the clip names before any clip is played.
		declareParams();
		declareAudio();
		
		ResourceUtil.forceGcAndNotify();
		animateSizeScreen2();
		
	}
	
	/**
	 * Plays a three-step pulse on one view, with durOffset shifting the whole pulse; with
	 * durOffset 2000 it shrinks to 0.9 over 2000–2250 ms, grows by 1.3 over 2250–2750 ms and
	 * shrinks to 0.85 over 2750–3000 ms. The scales compose, so the view is held at about 0.9 ×
	 * 1.3 × 0.85 ≈ 0.99 of its size. Each call replaces positiveEffectSet.
	 */
	private void animatePostiveEffect(View animateView, int durOffset, int pivotXPer, int pivotYPer){
		ScaleAnimation zoomIn = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
				ResourceUtil.getDpAsPixelX(pivotXPer),ResourceUtil.getDpAsPixelX(pivotYPer));
		zoomIn.setDuration(250);
		zoomIn.setStartOffset(durOffset);
		
		ScaleAnimation zoomOut = new ScaleAnimation(1, 1.3f, 1, 1.3f,
				ResourceUtil.getDpAsPixelX(pivotXPer),ResourceUtil.getDpAsPixelX(pivotYPer));
		zoomOut.setDuration(500);
		zoomOut.setStartOffset(250 + durOffset);
		
		ScaleAnimation zoomIn2 = new ScaleAnimation(1f, 0.85f, 1f, 0.85f,
				ResourceUtil.getDpAsPixelX(pivotXPer),ResourceUtil.getDpAsPixelX(pivotYPer));
		zoomIn2.setDuration(250);
		zoomIn2.setStartOffset(750 + durOffset);
		
		positiveEffectSet = new AnimationSet(false);
		positiveEffectSet.addAnimation(zoomIn);
		positiveEffectSet.addAnimation(zoomOut);
		positiveEffectSet.addAnimation(zoomIn2);
		positiveEffectSet.setFillAfter(true);
		animateView.startAnimation(positiveEffectSet);
		
	}

	/**
	 * Restarts the first part of the sequence: panels 1 and 2 grow from nothing and fade in over
	 * 500–1500 ms, then each image pulses and its two captions slide in.
	 */
	private void animateSizeScreen2(){
		resetSizeScreen2();
		// Only builds the listeners; audioSize21 would still be null below if this call moved
		// after ResourceUtil.playAudio.
		playAudio();
		disableClicks();
		// Marks option 3 as the current one; resetMenuHeader greys it again when another option is
		// touched.
		txtVwOption3.setTextColor(Color.parseColor("#039AFF"));
		ResourceUtil.playAudio(mp1SizeScreen2, audioSize21);
		
		scaleFadeView(sizeIILayout1, 0, 1, 0, 1, 480, 135, 0.0f, 1f, 500, 1000);
		scaleFadeView(sizeIILayout2, 0, 1, 0, 1, 0, 135, 0.0f, 1f, 500, 1000);
		
		animatePostiveEffect(sizeIIImgVw1, 2000, 80, 100);
		transFadeView(sizeIITxt11, 50, 0, 0, 0, 4000, 500, false);
		transFadeView(sizeIITxt12, 0, 0, -20, 0, 4500, 300, false);
		
		animatePostiveEffect(sizeIIImgVw2, 5000, 64, 65);
		transFadeView(sizeIITxt21, -50, 0, 0, 0, 6000, 500, false);
		transFadeView(sizeIITxt22, 0, 0, -20, 0, 6500, 300, false);
		
		
		
	}
	
	/**
	 * Clip names resolved by ResourceUtil.playAudio and played in order: a, then b, then c.
	 */
	private void declareAudio(){
		mp1SizeScreen2 = "cbse_g08_s02_l08_t01_f6c_02a";
		mp2SizeScreen2 = "cbse_g08_s02_l08_t01_f6c_02b";
		mp3SizeScreen2 = "cbse_g08_s02_l08_t01_f6c_02c";		
	
	}

	private void declareParams() {
		menuLayout = (RelativeLayout) findViewById(R.id.menuLayout);
		sizeScreenLayout2 = (RelativeLayout) findViewById(R.id.sizeScreenLayout2);	
		sizeIILayout1 = (RelativeLayout) findViewById(R.id.SizeIILayout1);
		sizeIILayout2 = (RelativeLayout) findViewById(R.id.SizeIILayout2);
		sizeIILayout3 = (RelativeLayout) findViewById(R.id.SizeIILayout3);
		sizeIILayout4 = (RelativeLayout) findViewById(R.id.SizeIILayout4);
		
		menuOption1 = (RelativeLayout) findViewById(R.id.menuOption1);
		menuOption2 = (RelativeLayout) findViewById(R.id.menuOption2);
		menuOption3 = (RelativeLayout) findViewById(R.id.menuOption3);
		
		// Only options 1 and 2 get listeners, so option 3 is only ever enabled or disabled, never
		// handled.
		menuOption1.setOnClickListener(new MyClickListener());
		menuOption2.setOnClickListener(new MyClickListener());
		menuOption1.setOnTouchListener(new MyTouchListener());
		menuOption2.setOnTouchListener(new MyTouchListener());
		
		
		txtVwOption1	= (TextView)findViewById(R.id.textViewOption1);
		txtVwOption2	= (TextView)findViewById(R.id.textViewOption2);
		txtVwOption3	= (TextView)findViewById(R.id.textViewOption3);
		
		sizeIIImgVw1 = (ImageView)findViewById(R.id.imageViewSizeIIImg1);
		sizeIIImgVw2 = (ImageView)findViewById(R.id.imageViewSizeIIImg2);
		sizeIIImgVw3 = (ImageView)findViewById(R.id.imageViewSizeIIImg3);
		sizeIIImgVw4 = (ImageView)findViewById(R.id.imageViewSizeIIImg4);
		
		
		sizeIIImgVw1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_35"));
		sizeIIImgVw2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_58"));
		sizeIIImgVw3.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_40"));
		
		sizeIITxt11 = (TextView)ViewHelper.setImageAndFindView("t1_06_39", sizeIIImgVw4, this,
				R.id.textViewSizeIIText11);
		sizeIITxt12 = (TextView)findViewById(R.id.textViewSizeIIText12);
		sizeIITxt21 = (TextView)findViewById(R.id.textViewSizeIIText21);
		sizeIITxt22 = (TextView)findViewById(R.id.textViewSizeIIText22);
		sizeIITxt31 = (TextView)findViewById(R.id.textViewSizeIIText31);
		sizeIITxt32 = (TextView)findViewById(R.id.textViewSizeIIText32);
		sizeIITxt41 = (TextView)findViewById(R.id.textViewSizeIIText41);
		sizeIITxt42 = (TextView)findViewById(R.id.textViewSizeIIText42);
		sizeIIOst = (TextView) findViewById(R.id.textViewSizeIIOST);
		
	}
	
	private void disableClicks(){
		menuOption1.setEnabled(false);
		menuOption2.setEnabled(false);
		menuOption3.setEnabled(false);
	}

	/**
	 * Disables all three options, then enables the pressed one again, so it alone can still take
	 * the click while a finger is down.
	 */
	private void disableClicks(View setView){
		disableClicks();
		setView.setEnabled(true);
	}

	private void enableClicks(){
		menuOption1.setEnabled(true);
		menuOption2.setEnabled(true);
		menuOption3.setEnabled(true);
	}

	/**
	 * Registers the cleanup to run later; nothing is disposed until ResourceUtil calls
	 * onScreenDestroy.
	 */
	private void loadScreen(){
		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				clearAnimation();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
	}

	/**
	 * Creates the three completion listeners without playing anything. Each one releases the
	 * current player before it starts the next clip.
	 */
	private void playAudio() {
		voCompListener = new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				enableClicks();
			}
		};
		
		audioSize21 = new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mp2SizeScreen2, audioSize22);
				
				// Panels 1 and 2 scale from 1 to 2 while fading out over 500–1500 ms; panels 3 and
				// 4 grow in later, over 2000–3000 ms.
				scaleFadeView(sizeIILayout1, 1, 2, 1, 2, 480, 135, 1f, 0f, 500, 1000);	
				scaleFadeView(sizeIILayout2, 1, 2, 1, 2, 0, 135, 1f, 0f, 500, 1000);	
				scaleFadeView(sizeIILayout3, 0, 1, 0, 1, 480, 135, 0f, 1f, 2000, 1000);	
				scaleFadeView(sizeIILayout4, 0, 1, 0, 1, 0, 135, 0f, 1f, 2000, 1000);
				// resetSizeScreen2 hid these two panels, and they must be visible for their
				// animations to draw.
				sizeIILayout3.setVisibility(View.VISIBLE);
				sizeIILayout4.setVisibility(View.VISIBLE);
				
				animatePostiveEffect(sizeIIImgVw3, 5500, 60, 15);
				transFadeView(sizeIITxt31, 50, 0, 0, 0, 6500, 500, false);
				transFadeView(sizeIITxt32, 0, 0, -20, 0, 7000, 300, false);
				
				animatePostiveEffect(sizeIIImgVw4, 9500, 40, 40);
				transFadeView(sizeIITxt41, -50, 0, 0, 0, 10500, 500, false);
				transFadeView(sizeIITxt42, 0, 0, -20, 0, 11000, 300, false);
			
			}
		};
		
		audioSize22 = new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mp3SizeScreen2, voCompListener);
				
				// Offsets here are raw pixels, not passed through getDpAsPixelX. The same instance
				// drives both panels, so they move down 90 together after a 500 ms delay and stay
				// there.
				transAnim = new TranslateAnimation(0, 0, 0, 90);
				transAnim.setDuration(500);
				transAnim.setStartOffset(500);
				transAnim.setFillAfter(true);
				sizeIILayout3.startAnimation(transAnim);
				sizeIILayout4.startAnimation(transAnim);
								
				// Starting a new animation replaces the held fade-out on panels 1 and 2; they now
				// slide up 100 while fading back in, and they keep that end state.
				transFadeFillAfterView(sizeIILayout1, 0, 0, 0, -100, 500, 500);
				transFadeFillAfterView(sizeIILayout2, 0, 0, 0, -100, 500, 500);
				// The closing text rises from 50 below, starting at 1500 ms.
				transFadeView(sizeIIOst, 0, 0, 50, 0, 1500, 500, false);
				sizeIIOst.setVisibility(View.VISIBLE);
			}
		};
	}	

	/**
	 * Greys all three labels so that only the option highlighted next stands out.
	 */
	private void resetMenuHeader(){
		txtVwOption1.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption2.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption3.setTextColor(Color.parseColor("#4C494E"));
	}
	
	/**
	 * Hides panels 3, 4 and the closing text, and clears any held animations, so that a rerun
	 * starts from the laid-out state.
	 */
	private void resetSizeScreen2(){
		sizeIILayout3.setVisibility(View.INVISIBLE);
		sizeIILayout4.setVisibility(View.INVISIBLE);
		
		sizeIILayout1.clearAnimation();
		sizeIILayout2.clearAnimation();
		sizeIILayout3.clearAnimation();
		sizeIILayout4.clearAnimation();
		sizeIIOst.clearAnimation();
		sizeIIOst.setVisibility(View.INVISIBLE);
		
	}
	
	/**
	 * Scale and alpha share the duration and offset. For sizeIILayout1 it scales from 0 to 1 about
	 * the point (480, 135), after dp conversion, and fades from 0 to 1 over 500–1500 ms.
	 * Fill-after holds the final frame.
	 */
	private void scaleFadeView(View animView, float fromX, int toX, float fromY, int toY, int pivotX, int pivotY,
			float fromAlpha, float toAlpha, int startOffset, int duration){
		zoomInAnim = new ScaleAnimation(fromX, toX, fromY, toY,
				ResourceUtil.getDpAsPixelX(pivotX),ResourceUtil.getDpAsPixelX(pivotY));
		zoomInAnim.setDuration(duration);
		zoomInAnim.setStartOffset(startOffset);
		
		fadeOutAnim = new AlphaAnimation(fromAlpha, toAlpha);
		fadeOutAnim.setDuration(duration);
		fadeOutAnim.setStartOffset(startOffset);
		
		scaleFadeSet = new AnimationSet(false);
		scaleFadeSet.addAnimation(zoomInAnim);
		scaleFadeSet.addAnimation(fadeOutAnim);
		scaleFadeSet.setFillAfter(true);
		animView.startAnimation(scaleFadeSet);
		
	}
	
	/**
	 * Same as transFadeView with a fade-in, except that the set holds its end position and
	 * opacity.
	 */
	private void transFadeFillAfterView(View animView, int fromXPer, int toXPer, int fromYPer, int toYPer,
			int startOffset, int duration){
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(fromXPer), ResourceUtil.getDpAsPixelX(toXPer), ResourceUtil.getDpAsPixelX(fromYPer),
				ResourceUtil.getDpAsPixelX(toYPer));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);
		
		fadeInAnim = new AlphaAnimation(0, 1);
		fadeInAnim.setDuration(duration);
		fadeInAnim.setStartOffset(startOffset);
		
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeInAnim);
		transFadeSet.setFillAfter(true);
		animView.startAnimation(transFadeSet);
		
	}

	/**
	 * Offsets are in dp and converted through getDpAsPixelX. Without fill-after, the view returns
	 * to its laid-out position and full opacity once the set ends.
	 */
	private void transFadeView(View animView, int fromXPer, int toXPer, int fromYPer, int toYPer,
			int startOffset, int duration, boolean isFillAfter){
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(fromXPer), ResourceUtil.getDpAsPixelX(toXPer),
				ResourceUtil.getDpAsPixelX(fromYPer), ResourceUtil.getDpAsPixelX(toYPer));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);
		fadeInAnim = new AlphaAnimation(0, 1);
		fadeInAnim.setDuration(duration);
		// The fade-out is derived from the fade-in through ViewHelper; it is used only when
		// isFillAfter is true.
		fadeOutAnim = ViewHelper.offsetAndCreateAlpha(fadeInAnim, startOffset, 1, 0);
		fadeOutAnim.setDuration(duration);
		fadeOutAnim.setStartOffset(startOffset);
		
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(transAnim);
		// isFillAfter selects the alpha step rather than fill behaviour: true adds the fade-out,
		// false the fade-in. Every call in this class passes false.
		transFadeSet.addAnimation((isFillAfter) ? fadeOutAnim: fadeInAnim);
		
		animView.startAnimation(transFadeSet);
		
	}
	
	/**
	 * Returning false lets the click listener still receive the tap. Down highlights the view and
	 * disables the others; up or cancel restores them all.
	 */
	class MyTouchListener implements View.OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			
			// Masking removes the pointer-index bits, so only the base action code is matched.
			switch ((action) & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				
				disableClicks(v);
				if(v == menuOption1 || v == menuOption2 || v == menuOption3){
					resetMenuHeader();
				}
				v.setBackgroundColor(Color.parseColor("#00BFFF"));
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				enableClicks();
				v.setBackgroundColor(Color.TRANSPARENT);
				break;
			}
			return false;
		}
	}
	
	/**
	 * Option 1 requests state 5 and option 2 requests state 3. Any other view still plays the
	 * sound effect but returns before any state change.
	 */
	class MyClickListener implements View.OnClickListener{

		@Override
		public void onClick(View clickedView) {
			ResourceUtil.playSfxSound();
			if(clickedView == menuOption1){
				txtVwOption1.setTextColor(Color.parseColor("#039AFF"));
			}
			else if(clickedView == menuOption2){
				txtVwOption2.setTextColor(Color.parseColor("#039AFF"));
			}
			else
				return;
			ResourceUtil.requestStateX(clickedView == menuOption1 ? 5 : 3);
			loadScreen();
		}
	}

}// EOC
