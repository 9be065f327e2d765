/*
 * Builds a screen with five tap targets. Levels 0 and 1 are headed Hypotonic, level 2 Isotonic and
 * levels 3 and 4 Hypertonic, and a cell image grows or shrinks to match the chosen level. The
 * constructor inflates the layout and caches views into the image and text arrays. It starts on
 * the isotonic level and plays two narration clips one after the other. The five cover texts get
 * this view as their click listener only after the second clip ends. Each click swaps the beaker
 * picture, scales image[2] from the last chosen size to the new one through ViewAnimation, and
 * moves the visible label and the disabled cover. checkForPrevClick carries the previous level
 * from one click to the next.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	/**** variables for animation ****/
	public TextView heading;
	public boolean flag1=true;
	public boolean flag2=true;
	public TextView Header;
	public ImageView shadow,shadow1;
	/**
	 * Slots 0 to 4 hold one cell picture per level, filled in the order of imageId; slot 5 is the
	 * beaker, whose background each click replaces.
	 */
	public ImageView[] image=new ImageView[6];
	public boolean audioFinish;
	public boolean first;
	
	/**
	 * Index of the clip now playing in audio; the completion callback advances it, and it reaches
	 * 2 once both clips have finished.
	 */
	public int k=0;
	public String[] audio={
			"cbse_g09_s02_l05_t01_sc4a",
			"cbse_g09_s02_l05_t01_sc4b"
		};
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**** variables for seek bar ****/
	public TextView[] text=new TextView[10];
	/**
	 * Slots 0 to 4 are the level labels and slots 5 to 9 their covers, so label i pairs with cover
	 * i + 5.
	 */
	public int textId[]={R.id.click1,R.id.click2,R.id.click3,R.id.click4,
			R.id.click5,R.id.click1Cover,R.id.click2Cover,R.id.click3Cover,
							R.id.click4Cover,R.id.click5Cover};
	public ObjectAnimator scaleDown;
	/**
	 * At most one entry is true, because setPrevClick clears all of them before the chosen level
	 * is marked; level 2 is never marked.
	 */
	public boolean checkForPrevClick[]={false,false,false,false,false};
	public int seekValue=0;

	public CustomView(Context context) {
		super(context);
		
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout rl=  (RelativeLayout)inflater.inflate(R.layout.cbse_g09_s02_l05_t01_sc04, null);
		addView(rl);
		/**** layoutIDS for animation ****/
		shadow = (ImageView)findViewById(R.id.shadow);
		shadow.setScaleType(ImageView.ScaleType.FIT_XY);
		int imageId[]={R.id.cellLowest,R.id.cellLow,R.id.cellNormal,R.id.cellHigh,R.id.cellHighest,
				R.id.beaker};
		DrawView draw = new DrawView(context);
		
		// Slides the header and its shadow up by 100 dp, with the remaining timing arguments
		// passed to ViewHelper.
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY", new float[]{0,ResourceUtil.getDpAsPixelX(-100)} ,0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow1), "translationY", new float[]{0,ResourceUtil.getDpAsPixelX(-100)} ,0, 500, 4000);
		heading 		= (TextView)findViewById(R.id.heading);

		for(int i=0;i<image.length;i++){
			image[i]=(ImageView)findViewById(imageId[i]);
		}
		for(int i=0;i<text.length;i++){
			text[i]=(TextView)findViewById(textId[i]);
		}
		// Starting state matches level 2: its label shows and its cover is disabled, so the
		// isotonic level cannot be chosen again first.
		text[2].setVisibility(View.VISIBLE);
		text[7].setEnabled(false);
		heading.setText("Isotonic Solution");
		
		playAudio(audio[k]);
		// On screen teardown, frees this layout's resources and the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	/***** animation starts here ******/
	private void increaseContractCellSize(int val) {
		// The other cell pictures are cleared and hidden first, so only the picture for the new
		// level fades in afterwards.
		disposeAll();
		for(int i=0;i<5;i++){
			image[i].clearAnimation();
			image[i].setVisibility(View.INVISIBLE);
		}
			// Each branch starts image[2] at the size of the previously marked level and scales it
			// to the new one, using 0 = 1.3, 1 = 1.1, 2 = 1, 3 = 0.7 and 4 = 0.6. For example,
			// going from level 3 to level 0 scales from 0.7 to 1.3. With nothing marked, the
			// scaling starts from 1.
			if(val==0){
				if(checkForPrevClick[1]){				
					scaleObject(val,1.1f, 1.3f,1.1f, 1.3f);
					setPrevClick();
					checkForPrevClick[val]=true;
					
				}
				else if(checkForPrevClick[3]){				
					scaleObject(val,0.7f, 1.3f,0.7f, 1.3f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
				else if(checkForPrevClick[4]){				
					scaleObject(val,0.6f, 1.3f,0.6f, 1.3f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}

				else{
					scaleObject(val,1f, 1.3f,1f, 1.3f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
			}
			else if(val==1){
				if(checkForPrevClick[0]){				
					scaleObject(val,1.3f, 1.1f,1.3f, 1.1f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
				else if(checkForPrevClick[3]){				
					scaleObject(val,0.7f, 1.1f,0.7f, 1.1f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
				else if(checkForPrevClick[4]){				
					scaleObject(val,0.6f, 1.1f,0.6f, 1.1f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}

				else{
					scaleObject(val,1f, 1.1f,1f, 1.1f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
			}
			else if(val==2){
				// Level 2 keeps image[2] itself on screen at full opacity and only nudges its
				// scale from 1 to 1.01. It does not mark itself, so the next click starts from 1.
				image[2].clearAnimation();
				image[2].setAlpha(1f);
				image[2].setVisibility(View.VISIBLE);
				scaleObject(val,1f, 1.01f,1f, 1.01f);
				setPrevClick();
			}
			else if(val==3){
				if(checkForPrevClick[0]){				
					scaleObject(val, 1.3f,0.7f,1.3f,0.7f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
				else if(checkForPrevClick[1]){				
					scaleObject(val, 1.1f,0.7f,1.1f,0.7f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
				else if(checkForPrevClick[4]){				
					scaleObject(val,0.6f, 0.7f,0.6f, 0.7f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}

				else{
					scaleObject(val,1f, 0.7f,1f, 0.7f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
			}
			else if(val==4){
				if(checkForPrevClick[0]){				
					scaleObject(val, 1.3f,0.6f,1.3f,0.6f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
				else if(checkForPrevClick[1]){				
					scaleObject(val, 1.1f,0.6f,1.1f,0.6f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
				else if(checkForPrevClick[3]){				
					scaleObject(val, 0.7f,0.6f,0.7f,0.6f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}

				else{
					scaleObject(val,1f, 0.6f,1f, 0.6f);
					setPrevClick();
					checkForPrevClick[val]=true;
				}
			}
	}
	/**
	 * Fades v from a to b, moves translationY from translatey to translatex and translationX from
	 * transX to transY, and scales both axes. All of these share dur and delay and are grouped
	 * through playTogetherAndShow.
	 */
	public void animSet(View v,int i,int transX,int transY,int translatey,int translatex,float a,float b,float scaleX0, float scaleX1, float scaleY0, float scaleY1,int dur,int delay){
		ObjectAnimator alhpa = ObjectAnimator.ofFloat(v, "alpha", a,b);
		alhpa.setDuration(dur);
		alhpa.setStartDelay(delay);
		alhpa.start();
		ObjectAnimator translate = ViewHelper.playFloatReturn(v, "translationY", new float[]{translatey,translatex}, dur, delay);
		ObjectAnimator translateX = ViewHelper.playFloatReturn(v, "translationX", new float[]{transX,transY}, dur, delay);
		ObjectAnimator animScaleX = ViewHelper.playFloatReturn(v, "scaleX", new float[]{scaleX0,scaleX1}, dur, delay);
		ObjectAnimator animScaleY = ViewHelper.playFloatReturn(v, "scaleY", new float[]{scaleY0,scaleY1}, dur, delay);
		animScaleY.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				if(i!=2){
				}
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
	
	ViewHelper.playTogetherAndShow(new AnimatorSet(), new Animator[]{alhpa,translate,translateX,animScaleX,animScaleY}, v, 0);
	}
	
	public void scaleObject(int val, float float0, float float1, float float2, float float3) {
		ViewHelper.logStringInt("value of val  ", val);
		image[2].clearAnimation();
		// setPivot takes pixels, so the pivot of (0.75, 1.0) sits at the top-left corner of
		// image[2]. When the one-second scale ends, image[2] fades out unless val is 2.
		viewAnimation.scaleAnimation(image[2],float0,float1,float2,float3,0.75f,1.0f,1000,0,val);
		// Fades the level's own picture in over 700 ms after a 1000 ms offset, so it appears as
		// the scaled image[2] finishes.
		if(val!=2)
			viewAnimation.alphaanimation(image[val], 700, (float)0.0, (float)1.0, 1, 1000);
	}
	/***** class for drawing lines under animation *****/
	class DrawView extends View {
		/**
		 * White, 2 px stroke used for every line drawn.
		 */
		public Paint paint = new Paint();

		public DrawView(Context context) {
			super(context);
			paint.setColor(Color.WHITE);
			paint.setStrokeWidth(2);
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The baseline runs at 17 dp down, from 14 dp to 784 dp across, scaled through
			// getDpAsPixelX.
			canvas.drawLine(ResourceUtil.getDpAsPixelX(14), ResourceUtil.getDpAsPixelX(17), ResourceUtil.getDpAsPixelX(784), ResourceUtil.getDpAsPixelX(17), paint);
			float left = ResourceUtil.getDpAsPixelX(15);

			for(int i=0;i<5;i++)
			{
				// The five ticks land at 15, 207, 399, 591 and 783 dp, spaced 192 dp apart. Their
				// y range of 2 to 38 is given in raw pixels, not dp.
				canvas.drawLine(left, 38, left,2, paint);
				left +=ResourceUtil.getDpAsPixelX(192);
			}
		}
	}
	/***** seek bar animation *****/
	public void hide(){
		// Resets the bar before each choice: all five labels are hidden and all five covers
		// enabled. The click handler then shows one label and disables its cover.
		for(int i=0;i<5;i++){
			text[i].setVisibility(View.INVISIBLE);
		}
		for(int i=5;i<10;i++){
			text[i].setEnabled(true);
		}
	}
	@Override
	public void onClick(View v) {
		ViewHelper.newStringBuilder("call click").append(v.getId()).toString();
		// Every case follows the same steps for cover i + 5: set the heading, set the beaker
		// image, animate the cell to level i, then show label i and disable cover i + 5. Because
		// that cover is disabled, the level on screen cannot be picked twice in a row.
		switch (v.getId()) {
		case R.id.click1Cover: 
			flag1=true;
			heading.setText("Hypotonic Solution");
			image[5].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_1_2_a")));
			increaseContractCellSize(0);
			hide();
			text[0].setVisibility(View.VISIBLE);
			text[5].setEnabled(false);
			break;
				
			case R.id.click2Cover: 
				heading.setText("Hypotonic Solution");
				image[5].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_1_2_d")));
				increaseContractCellSize(1);
				hide();
				text[1].setVisibility(View.VISIBLE);
				text[6].setEnabled(false);
				break;
			case R.id.click3Cover: 
				flag1=false;
				flag2=false;
				heading.setText("Isotonic Solution");
				increaseContractCellSize(2);
				image[5].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_1_2_g")));
				hide();
				text[2].setVisibility(View.VISIBLE);
				text[7].setEnabled(false);
				
				break;
			case R.id.click4Cover: 
				heading.setText("Hypertonic Solution");
				increaseContractCellSize(3);
				image[5].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_1_2_f")));
				hide();
				text[3].setVisibility(View.VISIBLE);
				text[8].setEnabled(false);
				break;
			case R.id.click5Cover: 
				flag2=true;
				heading.setText("Hypertonic Solution");
				increaseContractCellSize(4);
				image[5].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_1_2_j")));
				hide();
				text[4].setVisibility(View.VISIBLE);
				text[9].setEnabled(false);
				break;

			default:
				break;
			}
	}

	/**	
	 * play audio on Completion of CurrentAudio
	 * @param currentAudio
	 */
	public void playAudio(String currentAudio){
		// Completion chains the clips: after the first clip, k becomes 1 and the second clip
		// plays. After the second, k becomes 2, which enables the covers and sets audioFinish.
		ResourceUtil.playAudio(currentAudio,new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				k++;

				if(k < audio.length){
					playAudio(audio[k]);
				}
				if(k==2){
					seekBarListner();
					audioFinish = true;
				}
					
					
			}
		});
	}
	/**
	 * Registers clicks only on the cover texts (slots 5 to 9), not on the labels.
	 */
	public void seekBarListner(){
		for(int i=5;i<10;i++){
			final int j=i;
			text[j].setOnClickListener(this);
		}
	}
	/**
	 * Clears every level mark; callers set the new level right after.
	 */
	public void setPrevClick(){
		for(int i=0;i<5;i++){
			checkForPrevClick[i]=false;
		}
	}

}
