package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout 
{
	public ImageView dolphin;
	public TextView currBoxDragged;
	public TextView dolphintxt;
	public TextView seaurchintxt;
	public TextView paramoeciomtxt;
	public TextView yeasttxt;
	public TextView dolphindropA,dolphindropB,dolphindropC,dolphindropD;
	public TextView screenLOADtxt;
	public TextView dolphintxtGRAY;
	public TextView seaurchintxtGRAY;
	public TextView yeasttxtGRAY;
	public TextView tvWLLDONE;

	public TextView paramoeciomtxtGRAY;
	public ImageView seaurchin;
	public ImageView paramoecium;
	public ImageView yeast;
	public int COUNTERALLCORRECT;

	public boolean DROPPEDYEAST=false,DROPPEDsEAURCHIN=false,DROPPEDPARAMOECIUM=false;
	public boolean DROPPEDinDolphin;
	public boolean DROPPEDinSeaUrchin=false;
	public int screenHeight;
	public boolean DROPPEDinParamoecium=false;
	public boolean DROPPEDinYeast=false;
	public int screenWidth;
	public ImageView RIGHT4;
	public ImageView RIGHT3;
	public ImageView RIGHT2;
	public ImageView RIGHT1;
	public int COUNTER=0;
	public RelativeLayout grayLayout;

	public static int count=0;
	/**
	 * Also hides the yeast label once it has been placed either way; true means placed. The two
	 * checks below follow the same rule.
	 */
	public boolean checkyeastTxtActiveState() {
		if (DROPPEDYEAST || DROPPEDinYeast) 
			
		{
			yeasttxt.setVisibility(GONE);
			return true;
		} else {
			return false;
		}
	}
	public boolean checkseaurchinTxtActiveState() {
		if (DROPPEDsEAURCHIN || DROPPEDinSeaUrchin) {
			seaurchintxt.setVisibility(GONE);
			return true;
		} else {
			return false;
		}
	}
	public boolean checkpramoeciumTxtActiveState() {
		if (DROPPEDPARAMOECIUM || DROPPEDinParamoecium) {
			paramoeciomtxt.setVisibility(GONE);
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Returns [width, height] in pixels and caches both in screenWidth and screenHeight.
	 */
	public ArrayList<Integer> getDimensionsofScreen() {
		DisplayMetrics dMetrics = getResources().getDisplayMetrics();

		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		arrayList.add(dMetrics.widthPixels);
		arrayList.add(dMetrics.heightPixels);

		int height = dMetrics.heightPixels;
		int width = dMetrics.widthPixels;
		screenHeight = height;
          screenWidth = width;
		return arrayList;
	}
	/**
	 * Neither draw method is overridden, so the drag image is the base builder's picture of the
	 * view.
	 */
	private static class MyDragShadowBuilder extends DragShadowBuilder {

		public static Drawable shadow;
		public View myView;
		
		public MyDragShadowBuilder(View view) {
			super(view);
			myView = view;
			// Static, so each new builder replaces the drawable for all of them.
			shadow = new ColorDrawable(Color.LTGRAY);
		}
		
	}
	public boolean FLAG;
	final class MyLongTouchListener implements OnLongClickListener {

		public MyLongTouchListener() {
		}

		@Override
		@TargetApi(11)
		public boolean onLongClick(View view) {
		
			DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(ClipData.newPlainText("", ""), shadowBuilder, view,
					0);
			// The dragged label is kept in a field because the drop listeners read it, not the
			// event's local state, when hiding or restoring it.
			currBoxDragged = (TextView) view;
			
			 // 0 is View.VISIBLE; the loading hint goes away on the first drag.
			 if(screenLOADtxt.getVisibility()==0)
			{
				 screenLOADtxt.setVisibility(GONE);
			}
			// Only the drop area that matches the dragged label accepts the drop
			if (currBoxDragged.getId() == R.id.tvtextdolphin) 
			{
				dolphindropA.setOnDragListener(new MyDragListener(getContext()));
			} else 
			{
				dolphindropA.setOnDragListener(null);
			}
			if (currBoxDragged.getId() == R.id.tSeaurchin) 
			{
				dolphindropB.setOnDragListener(new MyDragListener(getContext()));
			} else {
				dolphindropB.setOnDragListener(null);
			}
			if (currBoxDragged.getId() == R.id.tParamoecium) 
			{
				dolphindropC.setOnDragListener(new MyDragListener(getContext()));
			} else
				{
				dolphindropC.setOnDragListener(null);
				
				}
			if (currBoxDragged.getId() == R.id.tyeast) 
			{
				dolphindropD.setOnDragListener(new MyDragListener(getContext()));
			} else
				{
				dolphindropD.setOnDragListener(null);
				
				}
			return true;
		}
	}// MyLongTouchListener
	
	
	@SuppressLint("NewApi")
	@TargetApi(11)
	public class MyDragListener implements OnDragListener 
	{
		public boolean DEBUG = true;
		public MyAnimationFinal animAccess;
		public RelativeLayout leftContainer,rootContainer,layout;
		public LayoutInflater mInflater;
		public Context context;
		public MyDragListener(Context context) 
		{
			this.context = context;
		}
		@Override
		public boolean onDrag(View view, DragEvent event)
		
		{
			final TextView view1;
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				
				ViewHelper.newBuilderWithString("dropppp8888888888888:").append(grayLayout.getChildCount()).append(" count:").append(count).toString();
				 currBoxDragged.setVisibility(GONE);
				 currBoxDragged.setAlpha(0.0f);
				
				// Static, so it counts drag starts across every instance of this view.
				count++;
					   
				view1 = (TextView) event.getLocalState();
				// FLAG stays false unless the drop lands in the matching area; DRAG_ENDED uses it
				// to decide whether to bring the label back.
				FLAG = false;
				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				int dragEndX = (int) event.getX();
				int dragEndY = (int) event.getY();
				if (DEBUG)
					ViewHelper.logDragPosition(" CLASSr here ::", dragEndX, ", ", dragEndY);
				break;
			case DragEvent.ACTION_DRAG_ENDED:
				if (!FLAG)
					currBoxDragged.setAlpha(1.0f);
				return false;
			case DragEvent.ACTION_DROP:
				view1 = (TextView) event.getLocalState();
				TextView dropTarget = (TextView) view;
				view1.setVisibility(GONE);
				view1.setEnabled(false);
				String s="" + view1.getText();
				dropTarget.setText(view1.getText());
				dropTarget.setGravity(Gravity.CENTER);
				// Every drop on an area raises COUNTER, right or wrong; only a matching pair
				// raises COUNTERALLCORRECT.
				if (((TextView)dropTarget).getId() == R.id.iDROPAREA4)
				{
					    currBoxDragged.setAlpha(0.0f);
						   COUNTER++;
						// Pairs: yeast to area 4, paramoecium to 3, sea urchin to 2, dolphin to 1.
						// The long-click listener attaches only the matching area, so this check
						// repeats that pairing.
						if (view1.getId() == R.id.tyeast && dropTarget.getId() == R.id.iDROPAREA4)
						{
							playAssociatedComponents(3);
						
							FLAG = true;
							dropTarget.setBackgroundResource(R.drawable.greenrectangle);
						DROPPEDinYeast=true;
						
							
						COUNTERALLCORRECT++;
	yeasttxt.setVisibility(GONE);
							
							yeasttxtGRAY.setVisibility(VISIBLE);
							// Disabling the area and the label records that the pair is done.
							dropTarget.setEnabled(false);
							yeast.setClickable(false);
							RIGHT4.setVisibility(VISIBLE);s="DROPPEDinYeast"+DROPPEDinYeast;
							
							
						}
						currBoxDragged.setAlpha(0.0f);
				}
				if (((TextView)dropTarget).getId() == R.id.iDROPAREA3)
				{
					    currBoxDragged.setAlpha(0.0f);
					    
					    COUNTER++;
					    currBoxDragged.setAlpha(0.0f);
						
						if (view1.getId() == R.id.tParamoecium && dropTarget.getId() == R.id.iDROPAREA3) 
						{
							playAssociatedComponents(3);
							COUNTERALLCORRECT++;
							DROPPEDinParamoecium=true;
							paramoeciomtxt.setVisibility(GONE);
							
							paramoeciomtxtGRAY.setVisibility(VISIBLE);
							dropTarget.setBackgroundResource(R.drawable.greenrectangle);
							
							paramoecium.setClickable(false);s=DROPPEDinParamoecium+"";
							FLAG = true;
							RIGHT3.setVisibility(VISIBLE);
							dropTarget.setEnabled(false);
							
							
						}
						currBoxDragged.setAlpha(0.0f);
				}
				if (((TextView)dropTarget).getId() == R.id.iDROPAREA2) 
				{
					currBoxDragged.setAlpha(0.0f);
					COUNTER++;
					if (view1.getId() == R.id.tSeaurchin && dropTarget.getId() == R.id.iDROPAREA2)
					{
						playAssociatedComponents(3);
						dropTarget.setBackgroundResource(R.drawable.greenrectangle);
				
						
					DROPPEDinSeaUrchin=true;s+=DROPPEDinSeaUrchin;
						COUNTERALLCORRECT++;
						FLAG = true;
						seaurchintxt.setVisibility(GONE);
						seaurchintxtGRAY.setVisibility(VISIBLE);
						dropTarget.setEnabled(false);
						seaurchin.setClickable(false);
						RIGHT2.setVisibility(VISIBLE);
						
					}
					currBoxDragged.setAlpha(0.0f);
				}
				if (((TextView)dropTarget).getId() == R.id.iDROPAREA1)
				{
					currBoxDragged.setAlpha(0.0f);
					COUNTER++;
						
						if (view1.getId() == R.id.tvtextdolphin && dropTarget.getId() == R.id.iDROPAREA1)
						{
							playAssociatedComponents(3);
						FLAG = true;
							
                        COUNTERALLCORRECT++;
					dropTarget.setBackgroundResource(R.drawable.greenrectangle);
							
					dolphintxt.setVisibility(GONE);
							
							dolphintxtGRAY.setVisibility(VISIBLE);
DROPPEDinDolphin=true;s+=DROPPEDinDolphin;
							
							dropTarget.setEnabled(false);
							RIGHT1.setVisibility(VISIBLE);
							dolphin.setClickable(false);
							
						}
						
						currBoxDragged.setAlpha(0.0f);
				}
				// Uses ==, so the finishing step runs once, on the drop that makes the fourth
				// correct pair.
				if (COUNTERALLCORRECT==4) 
	{ ViewHelper.newBuilderWithString("\tCOUNTERALLCORREC ").append(COUNTERALLCORRECT).toString();
		
		tvWLLDONE.setVisibility(VISIBLE);
							paramoecium.setVisibility(GONE);
							paramoecium.setAlpha(0);
							yeast.setVisibility(GONE);
							paramoeciomtxtGRAY.setVisibility(GONE);
							paramoeciomtxtGRAY.setAlpha(0);
							yeast.setAlpha(0);
							yeasttxtGRAY.setVisibility(GONE);
							yeasttxtGRAY.setAlpha(0);
							seaurchin.setVisibility(GONE);
							seaurchin.setAlpha(0);seaurchintxtGRAY.setVisibility(GONE);
							seaurchintxtGRAY.setAlpha(0);
							dolphin.setVisibility(GONE);dolphin.setAlpha(0);
							view.setAlpha(0);
							dolphintxtGRAY.setVisibility(GONE);dolphintxtGRAY.setAlpha(0);
							
				
// 3 follows each correct drop; 5 marks the finished screen.
playAssociatedComponents(5);
							
						
				}
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			default:
				break;
			}
			return true;
		}
	}// MyDragListener
	@Override
	public boolean onDragEvent(DragEvent event) {

		int X = (int) event.getX();
		int Y = (int) event.getY();

		if (event.getAction() == DragEvent.ACTION_DROP
				|| event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
			String dropPos = "ONDRAGEVENT it is :: " + X + ", " + Y;

			final View view = (View) event.getLocalState();

			view.setVisibility(VISIBLE);
			view.setBackgroundColor(Color.rgb(202, 26, 26));
			int x1[] = new int[2];

			view.getLocationOnScreen(x1);

			// Slide the dragged view back from the drop point to its own place
			final TranslateAnimation animationRollback = new TranslateAnimation(
					X - view.getWidth() / 2 - x1[0], 0, (int) (Y) - view.getHeight()
							/ 2 - x1[1], 0);

			animationRollback.setDuration(500);

			view.startAnimation(animationRollback);

			// Added after startAnimation, yet in time: the animation runs on later frames, so the
			// end callback still fires.
			animationRollback.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Gray replaces the red tint once the slide-back ends.
					view.setBackgroundColor(Color.GRAY);

				}
			});

		}
		// Returning true keeps this layout receiving the rest of each drag's events.
		return true;
	}
	/**
	 * Passes ids 0 to 5 on unchanged; any other value does nothing.
	 */
	public void playAssociatedComponents(int buttonId) {

		switch (buttonId) {
		
		case 0:
			setAudioHandler(0);
			break;
		case 1:
			setAudioHandler(1);
			

			break;
		case 2:
			setAudioHandler(2);
		

			break;
		case 3:
			setAudioHandler(3);
			

			break;
		case 4:
			setAudioHandler(4);
			

			break;
		case 5:
			setAudioHandler(5);
			
		
			break;
		}
	}
	@TargetApi(11)
		public void runAnimationFade(View clickedView, int duration,
				int startDelay) {
			AnimatorSet anSet = new AnimatorSet();

			// Alpha goes from 0 to 1, so the view becomes fully transparent at the start and then
			// appears. Duration and delay are in milliseconds.
			ObjectAnimator alphaFadeOut = ObjectAnimator.ofFloat(clickedView,
					"alpha", 0, 1);
			
			 anSet.play(alphaFadeOut);
			 
			anSet.setDuration(duration);
			anSet.setStartDelay(startDelay);
			anSet.start();

		}

	@SuppressLint("NewApi")
	@TargetApi(11)
		public void runAnimationTransLate(View clickedView,
				String transProperty, int transFrom, int transTo, int duration,
				int startDelay) {
			AnimatorSet anSet2 = new AnimatorSet();

			// transProperty must name a float property with a setter, such as "translationX",
			// because ObjectAnimator looks it up by name.
			ObjectAnimator moveNameLeftAnim = ObjectAnimator.ofFloat(
					clickedView, transProperty, transFrom, transTo);

			anSet2.play(moveNameLeftAnim);
			anSet2.setDuration(duration);
			anSet2.setStartDelay(startDelay);
			anSet2.start();

	   }

	 
}
