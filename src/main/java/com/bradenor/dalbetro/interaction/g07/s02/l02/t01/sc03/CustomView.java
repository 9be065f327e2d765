/*
 * Runs a drag-and-drop matching exercise in which six labels are long-pressed and dropped onto
 * eight drop targets, three of which all expect the same "Sucking" label. The constructor inflates
 * the layout and looks up every view. It plays two narration clips in sequence and only then
 * enables the labels, while a horizontal scroll hint runs right and back. A drop flows from
 * MyDragListener into dragStr, which compares the label with the target's expected text and colors
 * the row; animSet's end callback then clears a wrong drop or marks a right one and bumps its
 * counter. The counters a1 to a9 are shared by the drop handler, which skips targets already
 * solved, and welldoneSound, which plays the closing clip when the counts reach their goals.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t01.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Implements OnClickListener only for the scroll-below sign; the drag sources and drop targets use
 * the inner listener classes instead.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener  {

	public Context ctx;
	public RelativeLayout rootContainer;


	public HorizontalScrollView scrollView_Horizontal;
	public ScrollView scrollView_Vertical;


	public CustomView(Context context) {
		super(context);
		ctx = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root element's layout attributes are not applied;
		// the result is then added as this view's only child.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l02_t1_3, null);
		addView(rootContainer);
		// Must run after addView, because its findViewById calls search this view's children and
		// would return null before the inflated tree is attached.
		loadContainer();
		
		// When the screen is destroyed, this view's resources are disposed and the shared media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }
    
	
	private void  loadContainer(){
		scrollView_Horizontal = (HorizontalScrollView) findViewById(R.id.scrollLay_Horizontal);
		scrollView_Vertical = (ScrollView) findViewById(R.id.scroll_Vertical);




		scroll_V_rel = (RelativeLayout) findViewById(R.id.scroll_V_rel);
		scroll_H_rel = (RelativeLayout) findViewById(R.id.scroll_H_rel);

		rel_Snail = (RelativeLayout) findViewById(R.id.rel_Snail);
		rel_Ant = (RelativeLayout) findViewById(R.id.rel_Ant);
		rel_Eagle = (RelativeLayout) findViewById(R.id.rel_Eagle);
		rel_Humming = (RelativeLayout) findViewById(R.id.rel_Humming);
		rel_Lice = (RelativeLayout) findViewById(R.id.rel_Lice);
		rel_Mosquito = (RelativeLayout) findViewById(R.id.rel_Mosquito);
		rel_Butterfly = (RelativeLayout) findViewById(R.id.rel_Butterfly);
		rel_HouseFly = (RelativeLayout) findViewById(R.id.rel_HouseFly);


		drop_Snail  = (TextView) findViewById(R.id.drop_Snail);
		drop_Ant  = (TextView) findViewById(R.id.drop_Ant);
		drop_Eagle  = (TextView) findViewById(R.id.drop_Eagle);
		drop_Humming  = (TextView) findViewById(R.id.drop_Humming);
		drop_Lice  = (TextView) findViewById(R.id.drop_Lice);
		drop_Mosquito  = (TextView) findViewById(R.id.drop_Mosquito);
		drop_Butterfly  = (TextView) findViewById(R.id.drop_Butterfly);
		drop_HouseFly  = (TextView) findViewById(R.id.drop_HouseFly);


		rightTick_Snail = (TextView) findViewById(R.id.rightTick_Snail);
		rightTick_Ant = (TextView) findViewById(R.id.rightTick_Ant);
		rightTick_Eagle = (TextView) findViewById(R.id.rightTick_Eagle);
		rightTick_Humming = (TextView) findViewById(R.id.rightTick_Humming);
		rightTick_Lice = (TextView) findViewById(R.id.rightTick_Lice);
		rightTick_Mosquito = (TextView) findViewById(R.id.rightTick_Mosquito);
		rightTick_Butterfly = (TextView) findViewById(R.id.rightTick_Butterfly);
		rightTick_Housefly = (TextView) findViewById(R.id.rightTick_Housefly);


		dragtxt_Scraping = (TextView) findViewById(R.id.dragtxt_Scraping);
		dragtxt_ScrapingAndChewing = (TextView) findViewById(R.id.dragtxt_ScrapingAndChewing);
		dragtxt_CapturingandSwallowing = (TextView) findViewById(R.id.dragtxt_CapturingandSwallowing);
		dragtxt_Siphoning = (TextView) findViewById(R.id.dragtxt_Siphoning);
		dragtxt_Sponging = (TextView) findViewById(R.id.dragtxt_Sponging);
		dragtxt_Sucking = (TextView) findViewById(R.id.dragtxt_Sucking);

		
		scrollBelowSign = (TextView) findViewById(R.id.scrollBelowSign);
		scrollBelowSign.setOnClickListener(this);
		/// drag source ka listener dene ke liye use krenge..
		dragtxt_Scraping.setOnLongClickListener(new MyTouchListener());
		dragtxt_ScrapingAndChewing.setOnLongClickListener(new MyTouchListener());
		dragtxt_CapturingandSwallowing.setOnLongClickListener(new MyTouchListener());
		dragtxt_Siphoning.setOnLongClickListener(new MyTouchListener());
		dragtxt_Sponging.setOnLongClickListener(new MyTouchListener());
		dragtxt_Sucking.setOnLongClickListener(new MyTouchListener());

		// All six sources stay disabled until playAudio's step-2 completion enables them; a
		// disabled view fires no long click, so no drag can start during the narration.
		dragtxt_Scraping.setEnabled(false);
		dragtxt_ScrapingAndChewing.setEnabled(false);
		dragtxt_CapturingandSwallowing.setEnabled(false);
		dragtxt_Siphoning.setEnabled(false);
		dragtxt_Sponging.setEnabled(false);
		dragtxt_Sucking.setEnabled(false); 


		// drag destination ka listener dene ke liye use krenge..
		drop_Snail.setOnDragListener(new MyDragListener());
		drop_Ant.setOnDragListener(new MyDragListener());
		drop_Eagle.setOnDragListener(new MyDragListener());
		drop_Humming.setOnDragListener(new MyDragListener());
		drop_Lice.setOnDragListener(new MyDragListener());
		drop_Mosquito.setOnDragListener(new MyDragListener());
		drop_Butterfly.setOnDragListener(new MyDragListener());
		drop_HouseFly.setOnDragListener(new MyDragListener());
		
		// Posted so it runs after layout, when the horizontal scroll view has measured content to
		// scroll; step 4 makes the end callback scroll back to 0.
		scrollView_Horizontal.post(new Runnable() {

			@Override
			public void run() {
				scroolToRight(4, 0, ResourceUtil.getDpAsPixelX(1000), 0, 2000, 1100);
			}
		});
		
		playAudio(1,"cbse_g07_s02_l02_t1_3a");
		// Besides resetting the vertical scroll, this assigns objectAnimator, which the drag
		// listener cancels without a null check, so it must run before any drop or drag-location
		// event.
		translateScrollView(0,0);

	}
	
	/**
	 * Converts the event's view-relative coordinates to screen coordinates, e.g. a visible rect at
	 * left 100, top 200 with event x 10.4, y 20.6 gives (110, 221).
	 */
	public static Point getTouchPositionFromDragEvent(View item, DragEvent event) {
		Rect rItem = new Rect();
		item.getGlobalVisibleRect(rItem);
		return new Point(rItem.left + Math.round(event.getX()), rItem.top
				+ Math.round(event.getY()));
	}


	public RelativeLayout scroll_V_rel;
	public RelativeLayout scroll_H_rel;

	public RelativeLayout rel_Snail;
	public RelativeLayout rel_Ant;
	public RelativeLayout rel_Eagle;
	public RelativeLayout rel_Humming;
	public RelativeLayout rel_Lice;
	public RelativeLayout rel_Mosquito;
	public RelativeLayout rel_Butterfly;
	public RelativeLayout rel_HouseFly;


	public TextView drop_Snail;
	public TextView drop_Ant;
	public TextView drop_Eagle;
	public TextView drop_Humming;
	public TextView drop_Lice;
	public TextView drop_Mosquito;
	public TextView drop_Butterfly;
	public TextView drop_HouseFly;



	public TextView rightTick_Snail;
	public TextView rightTick_Ant;
	public TextView rightTick_Eagle;
	public TextView rightTick_Humming;
	public TextView rightTick_Lice;
	public TextView rightTick_Mosquito;
	public TextView rightTick_Butterfly;
	public TextView rightTick_Housefly;



	public TextView dragtxt_Scraping;
	public TextView dragtxt_ScrapingAndChewing;
	public TextView dragtxt_CapturingandSwallowing;
	public TextView dragtxt_Siphoning;
	public TextView dragtxt_Sponging;
	public TextView dragtxt_Sucking;
	
	public TextView scrollBelowSign;


	/**
	 * dragtext is the label of the view being dragged, set in swapStructure; droptext is the drop
	 * target's text, read when the drop arrives.
	 */
	public String dragtext = "";
	public String droptext = "";
	public int suckingValue=0;
	// correct drops per animal; a4 counts all "Sucking" drops together
	public int a1 =0; // snail (Scraping)
	public int a2 =0; // ant (Scraping and Chewing)
	public int a3 =0; // eagle (Capturing and Swallowing)
	public int a4 =0; // Sucking drops in total
	public int a5 =0; // lice (Sucking)
	public int a6 =0; // mosquito (Sucking)
	public int a9 =0; // humming bird (Sucking)
	public int a7 =0; // butterfly (Siphoning)
	public int a8 =0; // house fly (Sponging)

	public int mScrollDistance;
	
	/**
	 * The auto-scroll animator for the vertical list; it is replaced on each translateScrollView
	 * call and cancelled by the drag listener.
	 */
	public ObjectAnimator objectAnimator;
	
	/**
	 * Holds "up", "down" or "", the edge the current auto-scroll heads toward, so a change of
	 * direction can cancel and restart the animator.
	 */
	public String scrollDirection = "";
	
	/**
	 * Animates alpha, translation and scale with the given from/to values, duration and delay; the
	 * scaleX animator's end callback does the marking work chosen by tag.
	 */
	public void  animSet(final View view, final int tag, int translateXFValue,
			int translateXTValue, int translateYFValue, int translateYTValue,
			float alphaFValue, float alphaTValue, float scaleXFValue,
			float scaleXTValue, float scaleYFValue, float scaleYTValue,
			int duration, int delay)
	{
		AnimatorSet animatorSet = new AnimatorSet ();

		// The alpha animator is started here directly and is also passed to the set below together
		// with the others.
		ObjectAnimator txtfiled1 = ObjectAnimator.ofFloat(view, "alpha", alphaFValue,alphaTValue);
		txtfiled1.setDuration(duration);
		txtfiled1.setStartDelay(delay);
		txtfiled1.start();


		ObjectAnimator animatorY = ViewHelper.playFloatReturn(view, "translationY", new float[] {translateYFValue,translateYTValue}, duration, delay) ;
		ObjectAnimator animatorX = ViewHelper.playFloatReturn(view, "translationX", new float[] {translateXFValue,translateXTValue}, duration, delay) ;

		ObjectAnimator animatorScaleX = ViewHelper.playFloatReturn(view, "scaleX", new float[] {scaleXFValue,scaleXTValue}, duration, delay) ;
		animatorScaleX.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {


			}
			@Override
			public void onAnimationRepeat(Animator animation) {

			}
			@Override
			public void onAnimationEnd(Animator animation) {

				// Tags 1 to 8 mean a wrong drop on that row: the row background is reset and the
				// wrong label is cleared from the target.
				if(tag==1)
				{
					rel_Snail.setBackgroundColor(Color.parseColor("#3e2622"));
					drop_Snail.setText("");
				}
				else if(tag==2)
				{
					rel_Ant.setBackgroundColor(Color.parseColor("#3e2622"));
					drop_Ant.setText("");
				}
				else if(tag==3)
				{
					rel_Eagle.setBackgroundColor(Color.parseColor("#3e2622"));
					drop_Eagle.setText("");
				}
				else if(tag==4)
				{
					rel_Humming.setBackgroundColor(Color.parseColor("#3e2622"));
					drop_Humming.setText("");
				}
				else if(tag==5)
				{
					rel_Lice.setBackgroundColor(Color.parseColor("#3e2622"));
					drop_Lice.setText("");
				}
				else if(tag==6)
				{
					rel_Mosquito.setBackgroundColor(Color.parseColor("#3e2622"));
					drop_Mosquito.setText("");
				}
				else if(tag==7)
				{
					rel_Butterfly.setBackgroundColor(Color.parseColor("#3e2622"));
					drop_Butterfly.setText("");
				}
				else if(tag==8)
				{
					rel_HouseFly.setBackgroundColor(Color.parseColor("#3e2622"));
					drop_HouseFly.setText("");
				}

				// Tags 11 to 88 mean a right drop: the tick shows and the counter rises. Any other
				// tag, including 1 to 8, returns here, so only right drops reach welldoneSound.
				if(tag==11)
				{
					rel_Snail.setBackgroundColor(Color.parseColor("#3f2723"));
					rightTick_Snail.setVisibility(View.VISIBLE);

					dragtxt_Scraping.setVisibility(View.INVISIBLE);
					dragtxt_Scraping.setEnabled(false);

					// a1 is incremented as part of this expression.
					String animsetLog = "animset=" + a1++;

				}
				else if(tag==22)
				{
					rel_Ant.setBackgroundColor(Color.parseColor("#3e2622"));
					rightTick_Ant.setVisibility(View.VISIBLE);

					dragtxt_ScrapingAndChewing.setVisibility(View.INVISIBLE);
					dragtxt_ScrapingAndChewing.setEnabled(false);

					a2++;


				}
				else if(tag==33)
				{
					rel_Eagle.setBackgroundColor(Color.parseColor("#3e2622"));
					rightTick_Eagle.setVisibility(View.VISIBLE);

					dragtxt_CapturingandSwallowing.setVisibility(View.INVISIBLE);
					dragtxt_CapturingandSwallowing.setEnabled(false);

					a3++;


				}

				else if(tag==44)
				{
					rel_Humming.setBackgroundColor(Color.parseColor("#3e2622"));
					rightTick_Humming.setVisibility(View.VISIBLE);

					// The one "Sucking" label serves three targets, so its text and color are
					// restored and it stays draggable for the other two.
					dragtxt_Sucking.setText("Sucking");
					dragtxt_Sucking.setBackgroundColor(Color.parseColor("#ffab00"));

					a4++;
					a9++;

					// The label is hidden only on the third Sucking drop, e.g. humming bird and
					// lice give a4 = 2, and mosquito then makes it 3.
					if(a4==3)
					{
						dragtxt_Sucking.setVisibility(View.INVISIBLE);
						dragtxt_Sucking.setEnabled(false);
					}

				}
				else if(tag==55)
				{
					rel_Lice.setBackgroundColor(Color.parseColor("#3e2622"));
					rightTick_Lice.setVisibility(View.VISIBLE);

					dragtxt_Sucking.setText("Sucking");
					dragtxt_Sucking.setBackgroundColor(Color.parseColor("#ffab00"));
					a4++;

					a5++;

					if(a4==3)
					{
						dragtxt_Sucking.setVisibility(View.INVISIBLE);
						dragtxt_Sucking.setEnabled(false);
					}
				}
				else if(tag==66)
				{
					rel_Mosquito.setBackgroundColor(Color.parseColor("#3e2622"));
					rightTick_Mosquito.setVisibility(View.VISIBLE);

					dragtxt_Sucking.setText("Sucking");
					dragtxt_Sucking.setBackgroundColor(Color.parseColor("#ffab00"));
					a4++;

					a6++;

					if(a4==3)
					{
						dragtxt_Sucking.setVisibility(View.INVISIBLE);
						dragtxt_Sucking.setEnabled(false);
					}
				}

				else if(tag==77)
				{
					rel_Butterfly.setBackgroundColor(Color.parseColor("#3e2622"));
					rightTick_Butterfly.setVisibility(View.VISIBLE);

					dragtxt_Siphoning.setVisibility(View.INVISIBLE);
					dragtxt_Siphoning.setEnabled(false);

					a7++;

				}
				else if(tag==88)
				{
					rel_HouseFly.setBackgroundColor(Color.parseColor("#3e2622"));
					rightTick_Housefly.setVisibility(View.VISIBLE);

					dragtxt_Sponging.setVisibility(View.INVISIBLE);
					dragtxt_Sponging.setEnabled(false);

					a8++;

				}
				else
				{
					// Reached by wrong-drop tags, which skip the completion check.
					return;
				}

				welldoneSound();


			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		ObjectAnimator animatorScaleY = ViewHelper.playFloatReturn(view, "scaleY", new float[] {scaleYFValue,scaleYTValue}, duration, delay) ;




		// All from/to pairs in dragStr's calls are equal, so the view keeps its look; the set is
		// used to fire the scaleX end callback after the delay and duration.
		ViewHelper.playTogetherAndShow(animatorSet, new Animator[]{txtfiled1, animatorY, animatorX, animatorScaleX, animatorScaleY},view,0);


	}

	@Override
	public void onClick(View view) {

		// The click sound plays before the id check, for any view routed here.
		ResourceUtil.playSfxSound();
		if(view.getId()==R.id.scrollBelowSign)
		{
			scrollBelowSign.setVisibility(View.INVISIBLE);
			scrollBelowSign.setEnabled(false);
			
			scrollView_Vertical.setVisibility(View.VISIBLE);
			
			// Posted so the scroll runs after the newly visible vertical list has been laid out.
			scrollView_Vertical.post(new Runnable() {
				
				@Override
				public void run() {
					scrollBelowSign.setVisibility(View.INVISIBLE);
					scrollBelowSign.setEnabled(false);
					scrollView_Vertical.fullScroll(ScrollView.FOCUS_UP);
					
					// Scrolls down by 600 dp over 2 s after a 1 s delay; step 4 makes the end
					// callback scroll back up to 0.
					scroolToTop(4, 0, 0, ResourceUtil.getDpAsPixelX(600), 2000, 1000);
				}
			});
		}
		
	}

	/**
	 * Plays a narration clip; finishing step 1 starts step 2, and finishing step 2 enables all six
	 * drag sources. Other steps do nothing on completion.
	 */
	public void playAudio(final int step, String audio)
	{

		ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {

				if(step==1){
					playAudio(2,"cbse_g07_s02_l02_t1_3b");
				}
				if(step==2){

					dragtxt_Scraping.setEnabled(true);
					dragtxt_ScrapingAndChewing.setEnabled(true);
					dragtxt_CapturingandSwallowing.setEnabled(true);
					dragtxt_Siphoning.setEnabled(true);
					dragtxt_Sponging.setEnabled(true);
					dragtxt_Sucking.setEnabled(true);
					
					
					
				}
			
			}
		});	

	}

	/**
	 * Animates the horizontal list's scrollX from sX to sX1; scrollY gets a single value, so it
	 * animates from its current value to sY.
	 */
	public void scroolToRight(final int step,int sX, int sX1,int sY, int duration, int delay)
	{
		
		int startScrollX = sX;
		int stopScrollX = sX1;

		int startScrollY = sY;

		ObjectAnimator animator = ObjectAnimator.ofInt(scrollView_Horizontal, "scrollX",new int[] {startScrollX, stopScrollX});
		ObjectAnimator animator_Y = ObjectAnimator.ofInt(scrollView_Horizontal, "scrollY",new int[] {startScrollY});
		
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.playTogether(animator,animator_Y);
		animatorSet.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				
				ViewHelper.newBuilderWithString("").append(step).toString();
				// Only step 4 chains a return scroll, with step 22, from 1000 dp back to 0; step
				// 22 ends without chaining, so the hint runs once.
				if(step==4)
				{
					ViewHelper.newBuilderWithString("asha444").append(step).toString();
					
					scrollView_Horizontal.post(new Runnable() {

						@Override
						public void run() {
							scroolToRight(22, ResourceUtil.getDpAsPixelX(1000), 0, 0, 1000, 10);

						}
					});
				}

			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});
		animatorSet.start();

	}
	
	/**
	 * Same as scroolToRight on the vertical list: scrollY goes from sY to sY1, and scrollX
	 * animates from its current value to sX.
	 */
	public void scroolToTop(final int step,int sX, int sY,int sY1, int duration, int delay)
	{
		int startScrollY = sY;
		int stopScrollY = sY1;

		int startScrollX = sX;
		
		ObjectAnimator animator = ObjectAnimator.ofInt(scrollView_Vertical, "scrollX",new int[] {startScrollX});
		ObjectAnimator animator_Y = ObjectAnimator.ofInt(scrollView_Vertical, "scrollY",new int[] {startScrollY, stopScrollY});
		
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.playTogether(animator,animator_Y);
		animatorSet.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				
				ViewHelper.newBuilderWithString("").append(step).toString();
				// Step 4 chains step 5, scrolling from 600 dp back to 0; step 5 ends the chain.
				if(step==4)
				{
					ViewHelper.newBuilderWithString("").append(step).toString();
					
					scrollView_Vertical.post(new Runnable() {

						@Override
						public void run() {
							scroolToTop(5, 0, ResourceUtil.getDpAsPixelX(600), 0, 2000, 0);

						}
					});
				}

			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});
		animatorSet.start();

	}

	
	/**
	 * Handles one candidate target per call. If the drop landed on drop_textView, the texts are
	 * swapped and judged against defText; otherwise the dragged view is reset to its own label and
	 * color.
	 */
	public void dragStr(int drpCount, ViewGroup container,View currentView, View dragView, TextView drop_textView,
			String defText,RelativeLayout rel,int tag, int animSet)
	{
		TextView t1;
		if (currentView == drop_textView)  
		{

			// Callers pass the target's counter and call only when it is 0, so this holds for
			// every call from the drop handler.
			if(drpCount==0){
				t1 = (TextView)currentView;
				// Swaps texts: the target gets the dragged label, and the dragged view gets the
				// target's previous text.
				t1.setText(dragtext.toString());

				TextView t2 = (TextView)dragView;
				t2.setText(droptext.toString());

				String s = "";
				s = s+drop_textView.getText().toString();
				
				// A right drop passes the two-digit tag (e.g. 11), and a wrong one passes the
				// single-digit tag (e.g. 1), to select the end-callback branch in animSet.
				if(drop_textView.getText().toString().equals(defText)) 
				{
					rel.setBackgroundColor(Color.parseColor("#01c853"));
					
					animSet(currentView,animSet,0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,300);

					ResourceUtil.playAudio("cbse_g07_s02_l02_positive_sfx1");
	
				}
				else  
				{

					// On a wrong drop, the dragged view gets its own label back and is shown
					// again; the target keeps the wrong text until animSet's tag-1-to-8 branch
					// clears it.
					rel.setBackgroundColor(Color.parseColor("#e53935"));

					t2 = (TextView)dragView;
					t2.setText(dragtext);

					dragView.setVisibility(View.VISIBLE);
					dragView.setBackgroundColor(Color.parseColor("#ffab00"));

					animSet(currentView,tag, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500,300);

					ResourceUtil.playAudio("cbse_g07_s02_l02_negative_sfx");
				}

			}

		}

		else  
		{
			// Calls for open targets other than the one dropped on end here, so even after a swap
			// the dragged view ends up with its own label and is moved to the end of the owner's
			// children.
			container.removeView(dragView);
			container.addView(dragView);
			dragView.setVisibility(View.VISIBLE);
			dragView.setVisibility(View.VISIBLE);
			dragView.setBackgroundColor(Color.parseColor("#ffab00"));
			t1 = (TextView)dragView;
			t1.setText(dragtext);

		}
	}
	
	
	/**
	 * Starts a drag from a label. The shadow is drawn from the view during startDrag while it has
	 * the highlight color, and the view's own color is reset right afterwards.
	 */
	public void swapStructure(View view)
	{
		TextView drag = (TextView)view;
		dragtext = drag.getText().toString();
		ClipData data = ClipData.newPlainText("", "");

		view.setBackgroundColor(Color.parseColor("#28b6f6"));
		DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
		// The dragged view itself is the local state; the drop and drag-end handlers read it back
		// with getLocalState.
		view.startDrag(data, shadowBuilder, view, 0);
		view.setBackgroundColor(Color.parseColor("#ffab00"));

	}

	private final class MyTouchListener implements OnLongClickListener
	{
		@Override
		public boolean onLongClick(View view) 
		{

			swapStructure(view);
			// Returning true consumes the long press.
			return true;
		}
	}

	class MyDragListener implements OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {

			int dragEvent = event.getAction();
			switch (dragEvent) 
			{

			// onDrag returns true for every action, including the drag start, so each of the eight
			// targets gets this event and the reset of the dragged view runs once per target.
			case DragEvent.ACTION_DRAG_ENDED: //dont check current target
			{
				View view = (View) event.getLocalState();
				view.setVisibility(View.VISIBLE);
				view.setBackgroundColor(Color.parseColor("#ffab00"));
				TextView textView = (TextView) view;
				String text = dragtext;
				String text_ID1 = "a1=";

				ViewHelper.setTextAndCreateBuilder(textView, text, text_ID1).append(a1).toString();

			}
			break;
			case DragEvent.ACTION_DROP:
			{
				
				// Dropping stops any auto-scroll still running and clears the direction.
				objectAnimator.cancel();
				scrollDirection = "";
				View dropView = v;
				// Read before dragStr changes the target's text, so the swap can hand the old text
				// to the dragged view.
				droptext = ((TextView) dropView).getText().toString();
				
				View view = (View) event.getLocalState();
				ViewGroup owner = (ViewGroup) view.getParent();

				if(dropView!=drop_Snail && dropView!=drop_Ant && dropView!=drop_Eagle
						&& dropView!=drop_Humming && dropView!=drop_Lice && dropView!=drop_Mosquito
						&& dropView!=drop_Butterfly && dropView!=drop_HouseFly)
				{
					break;
				}

				// Removing and re-adding moves the dragged view to the end of its parent's child
				// list without changing the parent.
				owner.removeView(view);
				owner.addView(view);

				// every still-open drop target is checked; non-target ones only reset the dragged view
				if(a1==0){
					dragStr(a1, owner, v,view, drop_Snail,"Scraping",rel_Snail,1,11);
				}

				if(a2==0){
					dragStr(a2, owner, v,view, drop_Ant,"Scraping and Chewing",rel_Ant,2,22);
				}
				
				if(a3==0){
					dragStr(a3, owner, v,view, drop_Eagle,"Capturing and Swallowing",rel_Eagle,3,33);
				}
				
				// The humming bird target is gated by a9 rather than a4, because a4 counts drops
				// on all three Sucking targets.
				if(a9==0){
					dragStr(a9, owner, v,view, drop_Humming,"Sucking",rel_Humming,4,44);
				}

				if(a5==0){
					dragStr(a5, owner, v,view, drop_Lice,"Sucking",rel_Lice,5,55);
				}
				
				if(a6==0){
					dragStr(a6, owner, v,view, drop_Mosquito,"Sucking",rel_Mosquito,6,66);
				}
				
				if(a7==0){
					dragStr(a7, owner, v,view, drop_Butterfly,"Siphoning",rel_Butterfly,7,77);
				}
				
				if(a8==0){
					dragStr(a8, owner, v,view, drop_HouseFly,"Sponging",rel_HouseFly,8,88);
				}
				
			}
			break;

			case DragEvent.ACTION_DRAG_LOCATION: 
			{
				// Uses screen y, so the thresholds below refer to the screen, not the target view.
				Point p1 = getTouchPositionFromDragEvent(v, event);
				ViewHelper.newBuilderWithString("YYY  ").append(p1.y).toString();
				
				
				
				
				// Above 180 dp the list scrolls toward the vertical list's top, below 340 dp
				// toward its bottom plus 230 dp, and in between auto-scroll stops.
				if(p1.y<ResourceUtil.getPixelsForDpX(180)){
					
					// A switch of direction cancels and restarts; if the same direction is still
					// running, the isStarted check below leaves it alone.
					if(scrollDirection.equals("down"))
					{
					  objectAnimator.cancel();
					  translateScrollView(scrollView_Vertical.getTop(),4000);
					} 
					
					if(!objectAnimator.isStarted())
					{
						translateScrollView(scrollView_Vertical.getTop(),4000);
					}
				
					scrollDirection ="up";
					
				}
				else if(p1.y>ResourceUtil.getPixelsForDpX(340)){
					
					if(scrollDirection.equals("up"))
					{
					  objectAnimator.cancel();
					  translateScrollView(scrollView_Vertical.getBottom()+ResourceUtil.getPixelsForDpX(230),4000);
					}
					
					if(!objectAnimator.isStarted())
					{
					  translateScrollView(scrollView_Vertical.getBottom()+ResourceUtil.getPixelsForDpX(230),4000);
					}
					
					scrollDirection="down";
				
				}
				else
				{
				  objectAnimator.cancel();
				}
				
			}
			break;
		
			default:
				break;

			}

			return true;
			
		}
	}
	
	
	
	/**
	 * yPos is in pixels, and delay is used as the duration. With a single value, the
	 * animator starts from the current scrollY. translateScrollView(0,0) sets scrollY to 0 at
	 * once. Only the latest animator is kept for cancelling.
	 */
	public void translateScrollView(int yPos, int delay)
	{
		objectAnimator = ObjectAnimator.ofInt(scrollView_Vertical,"scrollY", yPos);
		objectAnimator.setDuration(delay).start();
	}

	public void welldoneSound()
	{
		ViewHelper.newBuilderWithString("welldone").append(a1).append(a2).append(a3).append(a4).append(a7).append(a8).toString();
		// Checked after each right drop with exact equality, so the clip plays on the drop that
		// completes the set, e.g. with the five single targets done, the third Sucking drop turns
		// a4 from 2 to 3.
		if(a1==1&&a2==1&&a3==1
				&&a4==3&&a7==1&&a8==1)
		{
			ResourceUtil.playAudio("cbse_g07_s02_l02_welldone");
		}
	}

}
