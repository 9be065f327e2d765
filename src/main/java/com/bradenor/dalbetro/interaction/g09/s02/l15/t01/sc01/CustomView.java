/*
 * Runs a timed sorting activity: 22 tile layouts sit in a horizontal tray (linear[4]) and there
 * are four rows (linear[0..3]), each with its own pre-inflated slot views. The tiles, rows, slots
 * and several shared mutable arrays and lists are all handed to one LongTouchListener and one
 * DragListener, and this view reads the score and tray size back every second. Play starts only
 * when the intro audio completes: tiles get their touch listener and startMyTimer begins a
 * countdown from 300. A tick ends the round when the tray is empty or time runs out, shows a
 * result in textTS[2] and fades in the bottom button layout. reinitialize empties the rows, puts
 * the tiles back in the tray and restarts the timer.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc01;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CustomView extends DisposableRelativeLayout
{
	public Context context;
	public RelativeLayout rootContainer;
	public HorizontalScrollView horScrollView;
	/**
	 * Names stored per row, one list per row; created empty in the constructor and shared with
	 * both listeners.
	 */
	public ArrayList<String> carbohydrateStored, proteinStored, oilStored, fodderStored;
	public LongTouchListener longTouchListener;
	public DragListener drag;
    public ViewAnimation viewAnimation=new ViewAnimation();
	private Timer timer;
	/**
	 * Holds 23 entries: the 22 tiles in dragrelativeid order, then the bottom button layout at
	 * index 22, which is hidden on reset and animated in when a round ends.
	 */
	public RelativeLayout[] dragrelative=new RelativeLayout[23];

	public LinearLayout[] linear=new LinearLayout[5];
	public Drawable[] drawable=new Drawable[22];
	public ImageView[] imageOil=new ImageView[7];
	public ImageView[] imageCarbo=new ImageView[6];
	public ImageView[] imagePro=new ImageView[6];
	public ImageView[] imageFodder=new ImageView[3];
	public TextView[] textOil=new TextView[7];
	public TextView[] textCarbo=new TextView[6];
	public TextView[] textPro=new TextView[6];
	public TextView[] textFodder=new TextView[3];
	public TextView[] textTS=new TextView[5];
	public TextView[] dragtext=new TextView[22];
	
	public View[] addLayout1=new View[6];
	public View[] addLayout2=new View[6];
	public View[] addLayout3=new View[7];
	public View[] addLayout4=new View[3];
	
	/**
	 * Indexes into textTS: 0 is the countdown, 1 the score, 2 the result/retry text, and 3 and 4
	 * are the buttons wired to the DragListener.
	 */
	public int[] textTSid={R.id.time,R.id.score,R.id.welldoneText,R.id.myansText,R.id.showAnsText};
	public int[] dragtextid={R.id.wheatDragText,R.id.peaDragText,R.id.lentilDragText,R.id.linseedDragText,R.id.sorghumDragText,
            R.id.milletDragText,R.id.castorDragText,R.id.soyabeanDragText1,R.id.oatsDragText1,R.id.groundnutDragText,R.id.riceDragText,
            R.id.oatsDragText2,R.id.maizeDragText,R.id.pigeonpeaDragText,R.id.blackgramDragText,R.id.sesameDragText,R.id.sudangrassDragText,
            R.id.mustardDragText,R.id.sunflowerDragText,R.id.soyabeanDragText2,R.id.greenDragText,R.id.berseemDragText};
	public int[] dragrelativeid={R.id.wheatDrag,R.id.peaDrag,R.id.lentilDrag,R.id.linseedDrag,R.id.sorghumDrag,
			R.id.milletDrag,R.id.castorDrag,R.id.soyabeanDrag1,R.id.oatsDrag1,R.id.groundnutDrag,R.id.riceDrag,R.id.oatsDrag2,
			R.id.maizeDrag,R.id.pigeonpeaDrag,R.id.blackgramDrag,R.id.sesameDrag,R.id.sudangrassDrag,
			R.id.mustardDrag,R.id.sunflowerDrag,R.id.soyabeanDrag2,R.id.greenDrag,R.id.berseemDrag,R.id.bottomButtonlay};
	public int[] relativeid={R.id.wheatDrag,R.id.peaDrag,R.id.lentilDrag,R.id.linseedDrag,R.id.sorghumDrag,R.id.milletDrag,
		R.id.castorDrag,R.id.soyabeanDrag1};
	/**
	 * One image name per tile, parallel to dragtextid, so drawable[m] is the image for tile m; the
	 * same name appears twice at positions 8 and 11, and at 7 and 19.
	 */
	public String[]  drawableString={"t1_01_01","t1_01_21","t1_01_15","t1_01_11","t1_01_12","t1_01_06","t1_01_02","t1_01_18",
			"t1_01_04","t1_01_03","t1_01_10","t1_01_04","t1_01_09","t1_01_16","t1_01_22","t1_01_17","t1_01_20","t1_01_13",
			"t1_01_08","t1_01_18","t1_01_14","t1_01_07"};
	/**
	 * scoreVal is a one-element array, so writes to scoreVal[0] made through the reference given
	 * to the listeners are seen by the timer here.
	 */
	public int timeVal=300,scoreVal[]={0};
	public int linearid[]={ R.id.carbohydrate,R.id.protein,R.id.oil,R.id.fodder,R.id.hor_outer_layout_id};
	/**
	 * scoreCheckValue has one entry per tile and starts with 1 at positions 2, 8, 14 and 20;
	 * reinitialize restores exactly this pattern.
	 */
	public int[] index={0,0,0,0,0,0,0,0,0,0},scoreCheckValue={0,0,1,0,0,0,0,0,1,0,0,0,0,0,1,0,0,0,0,0,1,0};
	public boolean[] oatbeanCheck={false,false,false,false,false,false},dragValue={false,false,false,false};

	@SuppressWarnings("ResourceType")
	public CustomView (Context context)
	{
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then added, so this view becomes the parent of the whole
		// screen and the later findViewById calls search it.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l15_t01_sc01, null);
		addView(rootContainer);

        ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
		for(int i=0;i<dragrelative.length;i++)

			dragrelative[i]=(RelativeLayout)findViewById(dragrelativeid[i]);
		for(int j=0;j<dragtext.length;j++)

			dragtext[j]=(TextView)findViewById(dragtextid[j]);
		for(int k=0;k<textTS.length;k++)

			textTS[k]=(TextView)findViewById(textTSid[k]);
		for(int l=0;l<linear.length;l++)

			linear[l]=(LinearLayout)findViewById(linearid[l]);

		// Builds all 22 tile images once; the array is shared with both listeners rather than
		// being decoded again on each drop.
		for(int m=0;m<drawable.length;m++)

			drawable[m]=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableString[m]));

			// Slot views per row: 6, 6, 7 and 3, 22 in all, one per tile. They are inflated with
			// their row only for layout parameters (attachToRoot is false), so every row stays
			// empty until something adds the slots.
			for(int i=0;i<6;i++)
			{
				addLayout1[i]=LayoutInflater.from(context).inflate(R.layout.cbse_g09_s02_l15_t01_sc01_droplay, linear[0],false);
				textCarbo[i]=(TextView)addLayout1[i].findViewById(R.id.dropLayText);
				imageCarbo[i]=(ImageView)addLayout1[i].findViewById(R.id.dropLayImage);
			}
			for(int i=0;i<6;i++)
			{
				addLayout2[i]=LayoutInflater.from(context).inflate(R.layout.cbse_g09_s02_l15_t01_sc01_droplay, linear[1],false);
				textPro[i]=(TextView)addLayout2[i].findViewById(R.id.dropLayText);
				imagePro[i]=(ImageView)addLayout2[i].findViewById(R.id.dropLayImage);
			}
			for(int i=0;i<7;i++)
			{
				addLayout3[i]=LayoutInflater.from(context).inflate(R.layout.cbse_g09_s02_l15_t01_sc01_droplay, linear[2],false);
				textOil[i]=(TextView)addLayout3[i].findViewById(R.id.dropLayText);
				imageOil[i]=(ImageView)addLayout3[i].findViewById(R.id.dropLayImage);
			}
			for(int i=0;i<3;i++)
			{
				addLayout4[i]=LayoutInflater.from(context).inflate(R.layout.cbse_g09_s02_l15_t01_sc01_droplay, linear[3],false);
				textFodder[i]=(TextView)addLayout4[i].findViewById(R.id.dropLayText);
				imageFodder[i]=(ImageView)addLayout4[i].findViewById(R.id.dropLayImage);
			}


		for(int i=0;i<drawable.length;i++){
		}
		defaultColor();
		horScrollView = (HorizontalScrollView) findViewById(R.id.hor_scrollview_id);
		// consume touches so the scroll view cannot be scrolled by hand
		horScrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		carbohydrateStored = new ArrayList<>();
		proteinStored = new ArrayList<>();
		oilStored = new ArrayList<>();
		fodderStored = new ArrayList<>();
		// Both listeners receive the same arrays and lists as fields here, so a change made
		// through either one is visible to the other and to startMyTimer.
		longTouchListener=new LongTouchListener(context,this,dragrelative,linear,drawable,imageOil,imageCarbo,imagePro,imageFodder,addLayout1,addLayout2,addLayout3,addLayout4,textTS,textOil,textCarbo,textPro,textFodder,scoreVal,index,dragValue,scoreCheckValue,carbohydrateStored,proteinStored,oilStored,fodderStored,oatbeanCheck);
		drag=new DragListener(context,this,dragrelative,linear,drawable,imageOil,imageCarbo,imagePro,imageFodder,addLayout1,addLayout2,addLayout3,addLayout4,index,dragValue,textTS,null,textOil,textCarbo,textPro,textFodder,scoreVal,scoreCheckValue,carbohydrateStored,proteinStored,oilStored,fodderStored,oatbeanCheck);

		// The result text and both buttons stay disabled until the round ends or the listeners
		// enable them.
		textTS[2].setEnabled(false);
		textTS[3].setEnabled(false);
		textTS[4].setEnabled(false);

		// Cancels the countdown before disposing views, because a pending tick would otherwise
		// keep posting updates to a destroyed screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				if(timer!=null)
					timer.cancel();
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		// Nothing can be dragged before this audio completes; its completion callback is what
		// attaches the tile listeners and starts the first timer.
		playAudio("cbse_g09_s02_l15_1_01_1");
	}
	/**
	 * Reached only when time runs out: shows the three texts and enables 2 and 4 but leaves 3
	 * disabled, and makes a tap on the result text start a new round.
	 */
	private void callClick(){


        textTS[2].setVisibility(VISIBLE);
        textTS[3].setVisibility(VISIBLE);
        textTS[4].setVisibility(VISIBLE);
		textTS[2].setEnabled(true);
		textTS[4].setEnabled(true);
        textTS[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reinitialize();
			}
		});


	}
	@SuppressWarnings("ResourceType")
	private void defaultColor(){
		ResourceUtil.setBackgroundCompat(textTS[2],ResourceUtil.createColorStateDrawable("#66daf9","#7c4dff",0));
		ResourceUtil.setBackgroundCompat(textTS[3],ResourceUtil.createColorStateDrawable("#66daf9","#7c4dff", 0));
		ResourceUtil.setBackgroundCompat(textTS[4],ResourceUtil.createColorStateDrawable("#66daf9","#7c4dff",0));

	}
	/**
	 * Resets all shared state in place, not by allocating new arrays, because the listeners hold
	 * references to these exact arrays; new arrays would leave them scoring against stale values.
	 */
	private void reinitialize(){
		dragrelative[22].clearAnimation();
		dragrelative[22].setVisibility(View.INVISIBLE);
		textTS[2].setEnabled(false);
		textTS[3].setEnabled(false);
		textTS[4].setEnabled(false);
		scoreVal[0]=0;
		textTS[1].setText(ViewHelper.newBuilderWithString("").append(scoreVal[0]).toString());
		// The 400 ms delay matches the one used after the intro audio; the timer then shows 300 on
		// its first tick.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
                startMyTimer();
			}
		}, 400);
		for(int i=0;i<index.length;i++){
			index[i]=0;
		}
		// The four fixed positions are set again inside the loop on every pass, so the final
		// contents equal the declared initial pattern.
		for(int i=0;i<scoreCheckValue.length;i++)
		{
			scoreCheckValue[i]=0;
			scoreCheckValue[2]=1;
			scoreCheckValue[8]=1;
			scoreCheckValue[14]=1;
			scoreCheckValue[20]=1;
		}
		timeVal=300;
		scoreVal[0]=0;
		index[2]=0;
		index[3]=0;
		index[4]=0;
		index[5]=0;
		dragValue[0]=false;
		dragValue[1]=false;
		dragValue[2]=false;
		dragValue[3]=false;
		int carbohydrate=linear[0].getChildCount();
		int protien=linear[1].getChildCount();
		int oil=linear[2].getChildCount();
		int fodder=linear[3].getChildCount();
		int dragBottomLayout=linear[4].getChildCount();
		ViewHelper.logValue("eee", dragBottomLayout);


		textTS[2].clearAnimation();
		textTS[2].setEnabled(false);
		textTS[2].setVisibility(View.GONE);
		// Clearing the tray first detaches every tile it still holds, so the loop below finds a
		// null parent for each of them.
		if(dragBottomLayout>0)
			linear[4].removeAllViews();
		if(carbohydrate>0){
			linear[0].removeAllViews();
		}
		if(protien>0){
			linear[1].removeAllViews();
		}
		if(oil>0){
			linear[2].removeAllViews();
		}
		if(fodder>0){
			linear[3].removeAllViews();
		}
		// Returns every detached tile to the tray at its array index, restoring the original
		// order: tile 0 at position 0, tile 1 at 1, and so on, as long as every earlier tile was
		// re-added too. A layout whose parent is still set is only logged.
		for(int i=0;i<dragrelative.length;i++){
			RelativeLayout lay=(RelativeLayout)dragrelative[i].getParent();
			if(lay==null)
			linear[4].addView(dragrelative[i],i);
			else
				ViewHelper.logValue("not null",lay);
		}

		// Also applies to index 22, the bottom button layout.
		for(int i=0;i<dragrelative.length;i++)
		{
			dragrelative[i].setEnabled(true);
			dragrelative[i].setOnTouchListener(longTouchListener);
		}

	}

	/**
	 * Creates a new Timer on each call and stores it in timer so the destroy listener can cancel
	 * the latest one.
	 */
	private void startMyTimer()
	{
		Timer t = new Timer();
		timer = t;
		// The Handler is bound to the thread that calls startMyTimer, so all view updates below
		// run on that thread and not on the Timer thread.
		final Handler handler = new Handler();
		t.schedule(new TimerTask() {



			@Override
			public void run() {
				handler.post(new Runnable() {

					@Override
					public void run() {
							int dragBottomLayout=linear[4].getChildCount();
                        // Shows the value and then decrements it: the first tick shows 300, the
                        // tick that shows 0 leaves timeVal at -1, and so the time-out branch fires
                        // on the 301st tick, about 300 seconds after start.
                        ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""), timeVal, textTS[0]);
                        timeVal--;

                            // An empty tray with the score at 220 is a full success; a score other
                            // than 220 with an empty tray falls through to the next branch if it
                            // is lower.
                            if(scoreVal[0]==220&&dragBottomLayout==0){

								textTS[2].setVisibility(View.VISIBLE);
								ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString("Well done!\nYour score: "), drag.scoreVal[0], textTS[2]);
								textTS[2].setEnabled(true);
								t.cancel();
								t.purge();
								viewAnimation.alphaTrans(dragrelative[22], 0.0f, 1.0f, 0,0, ResourceUtil.getDpAsPixelX(80),0, 500, 100, 500, 0);

							}
							else if((scoreVal[0]<220&&dragBottomLayout==0)){

								// The tray is empty but the score is below 220: the round ends
								// with a retry prompt, and tapping it calls reinitialize.
								textTS[2].setVisibility(View.VISIBLE);
								textTS[2].setText(ViewHelper.newBuilderWithString("Good attempt!\nYour score: ").append(drag.scoreVal[0]).append("\nTry again!").toString());
								textTS[2].setEnabled(true);
								textTS[2].setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										reinitialize();
									}
								});
								t.cancel();
								t.purge();
								viewAnimation.alphaTrans(dragrelative[22], 0.0f, 1.0f, 0,0, ResourceUtil.getDpAsPixelX(80),0, 500, 100, 500, 0);

							}  
							//after time finished
							else if((scoreVal[0]<220&&dragBottomLayout!=0&&timeVal<0))
							{   
								// Time is up with tiles still in the tray, so the round stops even
								// though sorting is not finished.
								textTS[2].setVisibility(View.VISIBLE);
								textTS[2].setText("Try Again");
								t.cancel();
								t.purge();
								viewAnimation.alphaTrans(dragrelative[22], 0.0f, 1.0f, 0,0, ResourceUtil.getDpAsPixelX(80),0, 500, 100, 500, 0);

								// Disables the tiles left in the tray and drops their long-click
								// listeners so they cannot be used after the round ends.
								for(int i=0;i<dragBottomLayout;i++)
								{
									(linear[4].getChildAt(i)).setEnabled(false);
									(linear[4].getChildAt(i)).setOnLongClickListener(null);
								}
								callClick();

							}

						}


				});
			}

		}, 0, 1000);
	}
	/**
	 * After the clip completes, waits 400 ms, then attaches the long-touch listener to all 23
	 * layouts, wires buttons 3 and 4 to the DragListener and starts the countdown.
	 */
	public void playAudio(String text)
	{

		ResourceUtil.playAudio(text, new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				postThreadDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						for (int i = 0; i < dragrelative.length; i++)
						{
							dragrelative[i].setOnTouchListener(longTouchListener);
						}
						textTS[3].setOnClickListener(drag);
						textTS[4].setOnClickListener(drag);
						startMyTimer();
					}
				}, 400);
			}
		});
	}
}
