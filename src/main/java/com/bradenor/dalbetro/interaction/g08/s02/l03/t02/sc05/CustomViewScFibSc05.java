/*
 * Builds a sorting exercise with six draggable item tiles and six drop areas, split into two
 * groups of three, where each item is accepted only by the areas of its own group. The constructor
 * inflates the layout, loads the tile images and plays the intro clip, then attaches the touch
 * listeners that start drags after 6.5 seconds. On each touch, the touch listener arms only the
 * unfilled drop areas of the touched item's group. The drop listener then fills an area, dims and
 * disables the tile, and bumps counterWelldone until the finish message shows. The shared flags
 * dropA1 to dropF1 record which areas are already filled.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScFibSc05 extends RelativeLayout{
	
	public Context context;

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout dragview;


	/**
	 * Clip names indexed by playAssociatedComponents: 0 plays on construction, 1 when every area
	 * is filled, 2 on each accepted drop, and 3 when a drag leaves this view. The array is static,
	 * so all instances share it, and the destroy listener sets it to null.
	 */
	public static String [] audioFileIds = {
		"cbse_g08_s02_l03_t02_sc05_5a",
		"cbse_g08_s02_l03_t02_sc05_5b",
		"cbse_g08_s02_l03_t02_sc01_positive_sfx_02_01",
		"cbse_g08_s02_l03_t02_sc01_negative_sfx_02_01"
	};
		
	public MediaPlayer mp;
	
	public int glowRadius = 10;
	/**
	 * counterWelldone starts at 10 and gains one for each drop that reaches an armed area, so the
	 * finish check compares against 10 plus the six areas.
	 */
	public int counterWelldone = 10, currentTrack=0, deduct = 35;
	public AlphaAnimation alphaAnim;
	
	public RelativeLayout rlKitchenware, rlBottle, rlBall, rlCoffeMaker,rlTelephone,rlComb;
	public TextView kwareTXT,bottleTXT,ballTXT, coffeMakerTXT, telephoneTXT,combTXT;
	public ImageView dropThermo1ImgVw, dropThermo2ImgVw, dropThermo3ImgVw, dropThermo4ImgVw,dropThermo5ImgVw,dropThermo6ImgVw;
	public ImageView kitchenwareImgVw, BottleImgVw, BallImgVw, CoffeMakerImgVw, TelephoneImgVw,CombImgVw;
	public TextView dropThermo1TxtVw, dropThermo2TxtVw, dropThermo3TxtVw, dropThermo4TxtVw,dropThermo5TxtVw,dropThermo6TxtVw;
	public TextView tvWelldone,tvtap;
	public CustomViewScFibSc05(Context context) 
	{	
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; it is attached to this view by addView further down, after
		// all the lookups are done.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t02_sc05,null);
		
		rlKitchenware = (RelativeLayout) rootContainer.findViewById(R.id.relKitchenWare);
		kwareTXT = (TextView) rootContainer.findViewById(R.id.tvkwareTXT);
		rlBottle = (RelativeLayout) rootContainer.findViewById(R.id.relBottle);
		bottleTXT = (TextView) rootContainer.findViewById(R.id.tvbottleTXT);
		rlBall = (RelativeLayout) rootContainer.findViewById(R.id.relBall);
		ballTXT = (TextView) rootContainer.findViewById(R.id.tvballTXT);
		rlCoffeMaker = (RelativeLayout) rootContainer.findViewById(R.id.relCoffeMaker);
		coffeMakerTXT = (TextView) rootContainer.findViewById(R.id.tvCoffeMakerTXT);
		rlTelephone = (RelativeLayout) rootContainer.findViewById(R.id.relTelephone);
		telephoneTXT = (TextView) rootContainer.findViewById(R.id.tvTelephoneTXT);
		rlComb = (RelativeLayout) rootContainer.findViewById(R.id.relComb);
		combTXT = (TextView) rootContainer.findViewById(R.id.tvCombTXT);
		
		
		
		
		dropThermo1ImgVw = (ImageView) rootContainer.findViewById(R.id.imdropA1);
		dropThermo2ImgVw = (ImageView) rootContainer.findViewById(R.id.imdropA2);
		dropThermo3ImgVw = (ImageView) rootContainer.findViewById(R.id.imdropA3);
		dropThermo4ImgVw = (ImageView) rootContainer.findViewById(R.id.imdropPA4);
		dropThermo5ImgVw = (ImageView) rootContainer.findViewById(R.id.imdropPA5);
		dropThermo6ImgVw = (ImageView) rootContainer.findViewById(R.id.imdropPA6);
		
		kitchenwareImgVw = (ImageView) rootContainer.findViewById(R.id.ivKitchenWare);
		BottleImgVw = (ImageView) rootContainer.findViewById(R.id.ivBottle);
		BallImgVw = (ImageView) rootContainer.findViewById(R.id.ivBall);
		CoffeMakerImgVw = (ImageView) rootContainer.findViewById(R.id.ivCoffeMaker);
		TelephoneImgVw = (ImageView) rootContainer.findViewById(R.id.ivTelephone);
		CombImgVw = (ImageView) rootContainer.findViewById(R.id.ivComb);
		
		kitchenwareImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_01"));
		BottleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_02"));
		BallImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_03"));
		CoffeMakerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_04"));
		TelephoneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_05"));
		CombImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_06"));
		dropThermo1TxtVw = (TextView) rootContainer.findViewById(R.id.tvdropA1);
		dropThermo2TxtVw = (TextView) rootContainer.findViewById(R.id.tvdropA2);
		dropThermo3TxtVw = (TextView) rootContainer.findViewById(R.id.tvdropA3);
		dropThermo4TxtVw = (TextView) rootContainer.findViewById(R.id.tvdropPA4);
		dropThermo5TxtVw = (TextView) rootContainer.findViewById(R.id.tvdropPA5);
		dropThermo6TxtVw = (TextView) rootContainer.findViewById(R.id.tvdropPA6);
		
		
		
		
		tvWelldone = (TextView) rootContainer.findViewById(R.id.tvWelldone);
		tvtap = (TextView) rootContainer.findViewById(R.id.tvtap);
		// The tap hint stays fully visible for 8 seconds, then fades to transparent over 1 second.
		runAnimationFade(tvtap, 1, 0, 1000, 8000);
		
		DROPAREA2Thermo = (RelativeLayout) rootContainer.findViewById(R.id.relDROPAREA2Thermo);
		DROPAREA1Thermo = (RelativeLayout) rootContainer.findViewById(R.id.relDROPAREA1Thermo);
		
		DROPAREA3Thermo = (RelativeLayout) rootContainer.findViewById(R.id.relDROPAREA3Thermo);
		DROPAREA4Thermo = (RelativeLayout) rootContainer.findViewById(R.id.relDROPAREA4Thermo);
		DROPAREA5Thermo = (RelativeLayout) rootContainer.findViewById(R.id.relDROPAREA5Thermo);
		DROPAREA6Thermo = (RelativeLayout) rootContainer.findViewById(R.id.relDROPAREA6Thermo);
		
		// Items become draggable only after the intro audio delay
		handleaudio = new Handler();
		setEnableButtons = new Runnable() {
			@Override
			public void run() {
				rlKitchenware.setOnTouchListener(new MyOnLongClickListener());
				rlBottle.setOnTouchListener(new MyOnLongClickListener());
				rlBall.setOnTouchListener(new MyOnLongClickListener());
				rlCoffeMaker.setOnTouchListener(new MyOnLongClickListener());
				rlTelephone.setOnTouchListener(new MyOnLongClickListener());
				rlComb.setOnTouchListener(new MyOnLongClickListener());
				
			}
		};
		// The Handler and Runnable are kept in fields so the destroy listener can cancel this post
		// if the screen goes away within the 6.5 seconds.
		handleaudio.postDelayed(setEnableButtons, 6500);
		
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		
		
		// Clip 0 starts only once the view tree is built and attached.
		playAssociatedComponents(0);
	}

	/**
	 * Detaches any view animation from v, then cancels and drops alphaAnim when one is set; the
	 * two steps are independent, so a null alphaAnim still clears v.
	 */
	public void clearanimationBack(View v){
		v.setAnimation(null);

		if (alphaAnim!=null) {
			alphaAnim.cancel();
			alphaAnim=null;
		}
	}
	
	/**
	 * Receives drag events for this whole view; returning true for every action, including
	 * ACTION_DRAG_STARTED, keeps it subscribed for the rest of each drag.
	 */
	@Override
	public boolean onDragEvent(DragEvent e) {
		int X = (int) e.getX(), Y = (int) e.getY();

		int animationTime = 500;
		switch (e.getAction()) 
		{
		// When the drag leaves this view, the dragged tile is shown again and slid back from under
		// the exit point to its resting place. The touch listener sets dragview before every drag,
		// so it is non-null here.
		case DragEvent.ACTION_DRAG_EXITED:
			ViewHelper.logDragPosition("ONDRAGEVENT it is :: ", X, ", ", Y);
			dragview.setVisibility(View.VISIBLE);

			int[] coords = new int[2];
			dragview.getLocationOnScreen(coords);
			// The start offset centres the tile on the exit point. With X 400, tile width 100 and
			// screen x 200, translationX starts at 150 and animates to 0; Y gets an extra 10
			// pixels.
			ObjectAnimator animatorX = 
					ObjectAnimator.ofFloat
					(
							dragview, 
							"translationX", 
							X 
							- dragview.getWidth()/2 
							- coords[0], 
							0
					);

			ObjectAnimator animatorY = 
					ObjectAnimator.ofFloat
					(
						dragview, 
						"translationY", 
						Y 
						- dragview.getHeight()/2 
						- coords[1]
						+ 10, 
						0
					);

			AnimatorSet animSet = new AnimatorSet();
			animSet.setDuration(animationTime);
			animSet.playTogether(animatorX, animatorY);
			animSet.start();

			// Re-enabling the tile lets its touch listener fire again, so it can be dragged once
			// more.
			dragview.setEnabled(true);
			
			playAssociatedComponents(3);
			
			break;
		default:
			break;
		}
		return true;
	}
	
	/**
	 * Drop-area listener. The touch listener attaches a new instance to each unfilled area of the
	 * touched item's group, and the instance is removed once that area takes an item.
	 */
	public class MyDragListener implements OnDragListener {
		public Context context;
		public MyDragListener(Context context){
			this.context = context;
		}
		public boolean DEBUG = true;
		public LayoutInflater mInflater;

		@Override
		public boolean onDrag(View v, DragEvent event) {

			// Read on every event, so the dragged tile's background must be a ColorDrawable or the
			// cast throws.
			int containerColor = ((ColorDrawable) dragview.getBackground()).getColor();
			final RelativeLayout view = (RelativeLayout) v;
			
			int action = event.getAction();
			switch (action) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				// Highlights the area while the drag hovers over it.
				view.setBackgroundResource(R.drawable.container_dropshadow);
				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				 int X = (int) event.getX(), Y = (int) event.getY();
		        	

		            if (DEBUG) {
		                ViewHelper
	                    .newBuilderWithLabels(" CLASSr here ::", X, ", ", Y, "  getTop")
	            	  .append(v.getTop())
	                    .toString();
		            }
				
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				// Restores the area's own colour from its content description, which must hold a
				// string Color.parseColor accepts, such as "#RRGGBB".
				view.setBackgroundColor(Color.parseColor(view.getContentDescription().toString()));
				break;
			case DragEvent.ACTION_DROP:

				// Drops the alpha byte of the tile colour: 0xFFAABBCC becomes "ffaabbcc", then
				// "#aabbcc". The area is painted with this colour at the end of the drop.
				String colorCodeContainer = 
						ViewHelper.startBuilder("#")
							.append(Integer.
								toHexString(containerColor).
								substring(2))
							.toString();
				
				// Area 1 accepts only the bottle, ball or comb. Each case plays clip 2, shows the
				// item's image and label in the area, then dims the tile to half opacity and
				// disables it so it cannot be dragged again.
				if (view.getId() == R.id.relDROPAREA1Thermo) {
					// The counter rises for any drop reaching this area, before the item id is
					// checked.
					counterWelldone ++;
					switch (dragview.getId()) {
					case R.id.relBottle:
						playAssociatedComponents(2);
						dropThermo1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_02"));

						dropThermo1TxtVw.setText("Bottle");
						dropA1 = true;
						rlBottle.setAlpha(0.5f);
						rlBottle.setEnabled(false);
						break;
					case R.id.relBall:
						playAssociatedComponents(2);
						dropThermo1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_03"));

						dropThermo1TxtVw.setText("Ball");
						dropA1 = true;
						rlBall.setAlpha(0.5f);
						rlBall.setEnabled(false);
						break;
					case R.id.relComb:
						playAssociatedComponents(2);
						dropThermo1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_06"));

						dropThermo1TxtVw.setText("Comb");
						dropA1 = true;
						rlComb.setAlpha(0.5f);
						rlComb.setEnabled(false);
						break;
					}
					// Once filled, the area's listener is removed so later drags skip it; the
					// touch listener also checks dropA1 before arming this area again.
					if (dropA1) {

					
						DROPAREA1Thermo.setOnDragListener(null);
					}
				}
				/* * *		Factor Two * * * * *	*/
				if (view.getId() == R.id.relDROPAREA2Thermo) {
					counterWelldone++;
					
					switch (dragview.getId()) {
						case R.id.relBottle:
							playAssociatedComponents(2);
							dropThermo2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_02"));

							dropThermo2TxtVw.setText("Bottle");
							rlBottle.setAlpha(0.5f);
							rlBottle.setEnabled(false);
							dropB1 = true;
							break;
						case R.id.relBall:
							playAssociatedComponents(2);
							dropThermo2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_03"));

							dropThermo2TxtVw.setText("Ball");
							rlBall.setAlpha(0.5f);
							rlBall.setEnabled(false);
							dropB1 = true;
							break;
						case R.id.relComb:
							playAssociatedComponents(2);
							dropThermo2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_06"));
							dropThermo2TxtVw.setText("Comb");
							rlComb.setAlpha(0.5f);
							rlComb.setEnabled(false);
							dropB1 = true;
							break;
					}

					if (dropB1) {
						DROPAREA2Thermo.setOnDragListener(null);
					}
				}
				/* * * * * *		Factor Three* * * * * */
				if (view.getId() == R.id.relDROPAREA3Thermo) {
					counterWelldone++;
					
					switch (dragview.getId()) {
						case R.id.relBottle:
							playAssociatedComponents(2);
							dropThermo3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_02"));

							dropThermo3TxtVw.setText("Bottle");
							dropC1 = true;
							rlBottle.setAlpha(0.5f);
							rlBottle.setEnabled(false);
							break;
						case R.id.relBall:
							playAssociatedComponents(2);
							dropThermo3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_03"));

							dropThermo3TxtVw.setText("Ball");
							dropC1 = true;
							rlBall.setAlpha(0.5f);
							rlBall.setEnabled(false);
							break;
						case R.id.relComb:
							playAssociatedComponents(2);
							dropThermo3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_06"));

							dropThermo3TxtVw.setText("Comb");
							dropC1 = true;
							rlComb.setAlpha(0.5f);
							rlComb.setEnabled(false);
							break;
					}
					if (dropC1) {
						DROPAREA3Thermo.setOnDragListener(null);
					}
				}
				/* * * * * *		Factor Four* * * * * */
				if (view.getId() == R.id.relDROPAREA4Thermo) {
					counterWelldone++;
					switch (dragview.getId()) {
						case R.id.relKitchenWare:
							playAssociatedComponents(2);
							dropThermo4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_01"));

							dropThermo4TxtVw.setText("Kitchenware");
							dropD1 = true;
							rlKitchenware.setAlpha(0.5f);
							rlKitchenware.setEnabled(false);
							break;
						case R.id.relCoffeMaker:
							playAssociatedComponents(2);
							dropThermo4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_04"));

							dropThermo4TxtVw.setText("Coffee maker");
							rlCoffeMaker.setAlpha(0.5f);
							rlCoffeMaker.setEnabled(false);
							dropD1 = true;
							break;
						case R.id.relTelephone:
							playAssociatedComponents(2);
							dropThermo4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_05"));
							rlTelephone.setAlpha(0.5f);
							rlTelephone.setEnabled(false);
							dropThermo4TxtVw.setText("Telephone");
							dropD1 = true;
							break;
				
					}
					if (dropD1) {
						DROPAREA4Thermo.setOnDragListener(null);
					}
				}
				
				/* * * * * *		Factor five* * * * * */
				if (view.getId() == R.id.relDROPAREA5Thermo) {
					counterWelldone++;
					switch (dragview.getId()) {
						case R.id.relKitchenWare:
							playAssociatedComponents(2);
							dropThermo5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_01"));
							dropThermo5TxtVw.setText("Kitchenware");
							rlKitchenware.setAlpha(0.5f);
							rlKitchenware.setEnabled(false);
							dropE1 = true;
							break;
						case R.id.relCoffeMaker:
							playAssociatedComponents(2);
							dropThermo5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_04"));
							dropThermo5TxtVw.setText("Coffee Maker");
							rlCoffeMaker.setAlpha(0.5f);
							rlCoffeMaker.setEnabled(false);
							dropE1 = true;
							break;
						case R.id.relTelephone:
							playAssociatedComponents(2);
							dropThermo5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_05"));
							dropThermo5TxtVw.setText("Telephone");
							rlTelephone.setAlpha(0.5f);
							rlTelephone.setEnabled(false);
							dropE1 = true;
							break;
					}
					if (dropE1) {
						DROPAREA5Thermo.setOnDragListener(null);
					}
				}
				/* * * * * *		Factor six* * * * * */
				if (view.getId() == R.id.relDROPAREA6Thermo) {
					counterWelldone++;
					switch (dragview.getId()) {
						case R.id.relKitchenWare:
							playAssociatedComponents(2);
							dropThermo6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_01"));
							dropThermo6TxtVw.setText("Kitchenware");
							rlKitchenware.setAlpha(0.5f);
							rlKitchenware.setEnabled(false);
							dropF1 = true;
							break;
						case R.id.relCoffeMaker:
							playAssociatedComponents(2);
							dropThermo6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_04"));
							dropThermo6TxtVw.setText("Coffee Maker");
							rlCoffeMaker.setAlpha(0.5f);
							rlCoffeMaker.setEnabled(false);
							dropF1 = true;
							break;
						case R.id.relTelephone:
							playAssociatedComponents(2);
							dropThermo6TxtVw.setText("Telephone");
							dropThermo6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_05"));
							rlTelephone.setAlpha(0.5f);
							rlTelephone.setEnabled(false);
							dropF1 = true;
							break;
						
					}
					if (dropF1) {
						DROPAREA6Thermo.setOnDragListener(null);
					}
				}
				
				// Paints the area with the dropped tile's colour, replacing the highlight set when
				// the drag entered.
				view.setBackgroundColor(Color.parseColor(colorCodeContainer));

				// Counter starts at 10, so 16 means all six areas were filled
				if (counterWelldone == 16) {
					tvWelldone.setVisibility(View.VISIBLE);

					playAssociatedComponents(1);

				}

				break;

			case DragEvent.ACTION_DRAG_ENDED:

			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Starts a drag on every touch event the tile receives, not only on long presses; disabled
	 * tiles never reach this listener.
	 */
	final class MyOnLongClickListener implements OnTouchListener {
		
		@Override
		public boolean onTouch(View v, MotionEvent arg1) {
			int[] location_01 = new int[2];
			int[] location_02 = new int[2];
			v.getLocationOnScreen(location_01);
			v.getLocationInWindow(location_02);
			ClipData tag = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			dragview = (RelativeLayout) v;

			// Kitchenware, coffee maker and telephone go to areas 4-6; ball, bottle and comb to areas 1-3
			if (dragview.getId() == R.id.relKitchenWare || dragview.getId() == R.id.relCoffeMaker || dragview.getId() == R.id.relTelephone) {
				// Each if guards only the statement after it, so filled areas stay unarmed while
				// the remaining ones in the group are armed.
				if(!dropD1)
				DROPAREA4Thermo.setOnDragListener(new MyDragListener(context));
				if(!dropE1)
				DROPAREA5Thermo.setOnDragListener(new MyDragListener(context));
				if(!dropF1)
				DROPAREA6Thermo.setOnDragListener(new MyDragListener(context));
			}else{
				// Clearing the other group's listeners means a tile can only land in its own
				// group's areas.
				DROPAREA4Thermo.setOnDragListener(null);
	    		DROPAREA5Thermo.setOnDragListener(null);
	    		DROPAREA6Thermo.setOnDragListener(null);
			}if (dragview.getId() == R.id.relBall || dragview.getId() == R.id.relBottle || dragview.getId() == R.id.relComb) {
				if(!dropB1)
					DROPAREA2Thermo.setOnDragListener(new MyDragListener(context));
					if(!dropA1)
					DROPAREA1Thermo.setOnDragListener(new MyDragListener(context));
					if(!dropC1)
					DROPAREA3Thermo.setOnDragListener(new MyDragListener(context));
				
			}else{
				DROPAREA1Thermo.setOnDragListener(null);
				DROPAREA2Thermo.setOnDragListener(null);
				DROPAREA3Thermo.setOnDragListener(null);
			}
			// The tile itself is passed as the drag's local state, and the result of startDrag
			// becomes the touch result.
			return v.startDrag(tag, shadowBuilder, v, 0);
		}

	}
	/**
	 * Adds nothing to the platform builder, so the shadow is the default image of the touched
	 * view.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder
	{
		public MyDragShadowBuilder(View v) {
			super(v);
		}
	}


	public RelativeLayout DROPAREA1Thermo, DROPAREA2Thermo, DROPAREA3Thermo,
			DROPAREA4Thermo,DROPAREA5Thermo,DROPAREA6Thermo;
	/**
	 * One flag per drop area, in order 1 to 6. Each is set on that area's first accepted drop and
	 * never cleared here.
	 */
	public boolean dropA1=false,dropB1=false,dropC1=false,dropD1=false,dropE1=false,dropF1=false;
	/**
	 * Both are shared with the destroy listener, which cancels the pending post and then sets them
	 * to null.
	 */
	public Runnable setEnableButtons;	public Handler handleaudio;
	/******************************** AUDIO STUFF *********************************************/
	public void playAssociatedComponents(int i) {
		// i must be 0 to 3 and audioFileIds non-null; playback is handed to ResourceUtil by clip
		// name.
		ResourceUtil.playAudio(audioFileIds[i]);
	}

    /**
     * Fades v's alpha from "from" to "to" over dur milliseconds, starting after del milliseconds.
     * The constructor uses it for the tap hint.
     */
    public void runAnimationFade(View v, float from, float to, int dur, int del) {
    	
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(ObjectAnimator.ofFloat(v, "alpha", from, to));
        animSet.setDuration(dur);
        animSet.setStartDelay(del);
        animSet.start();
    }
	
}
