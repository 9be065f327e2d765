/*
 * Runs a drag-and-drop matching exercise over six text labels, each paired with a process name
 * such as Coagulation or Aeration. The constructor inflates the layout, and loadContainer attaches
 * touch and drag listeners while keeping the labels disabled until the intro audio finishes. A
 * touch starts a drag through swapStructure. A drop onto another label swaps the two texts, after
 * which dragStr marks each label whose text now equals its own name as solved and SoundStr plays a
 * positive or negative cue. The per-item flags and the counter k are shared across all drops, and
 * once k reaches six a closing clip is queued.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t02.sc02;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	public RelativeLayout rootContainer;
	public static Context ctx;
	/**
	 * For each item, dragStr hides the _relLay and _image_rel panels and shows the
	 * _image_rel_green panel once the item is solved; dragStr receives them as redView, brownView
	 * and greenView.
	 */
	public RelativeLayout Coagulation_relLay, Filteration_relLay, Chlorination_relLay,
			Sedimentation_relLay, Boiling_relLay, Aeration_relLay,
			Coagulation_image_rel, Filteration_image_rel, Chlorination_image_rel,
			Sedimentation_image_rel, Boiling_image_rel, Aeration_image_rel,
			Coagulation_image_rel_green, Filtration_image_rel_green, Chlorination_image_rel_green,
			Sedimentation_image_rel_green, Boiling_image_rel_green, Aeration_image_rel_green;
	/**
	 * The plain _txt labels are both drag sources and drop targets, and their text is what gets
	 * swapped and checked against the expected names.
	 */
	public TextView Coagulation_txt, Filteration_txt, Chlorination_txt, Sedimentation_txt,
			Boiling_txt, Aeration_txt, Coagulation_txt_green, Filtration_txt_green,Chlorination_txt_green,
			Sedimentation_txt_green,Boiling_txt_green,Aeration_txt_green,Coagulation_txt_Brown,
			Filteration_txt_Brown,Chlorination_txt_Brown, Sedimentation_txt_Brown,Boiling_txt_Brown,Aeration_txt_Brown;
	/**
	 * Holds the text of the label being dragged, captured in swapStructure when the drag starts
	 * and later written onto the drop target.
	 */
	public String dragtext="";
	/**
	 * Holds the text of the drop target, read on ACTION_DROP before it is overwritten and then
	 * written onto the dragged label.
	 */
	public String droptext="";
	/**
	 * Each solved flag is 0 until the matching green panel becomes visible, then 1. The flags are
	 * passed to dragStr as check so a solved item is not counted again, and ACTION_DRAG_ENDED uses
	 * them to re-hide solved labels.
	 */
	public int Coagulation=0;
	public int Filteration=0;
	public int Chlorination=0;
	public int Sedimentation=0;
	public int Boiling=0;
	public int Aeration=0;
	/**
	 * Counts solved items; each item adds one the first time it matches, so a value of six means
	 * every item is done.
	 */
	public int k=0;
	@SuppressWarnings("deprecation")
	public CustomView(Context context) {
		super(context);

		// The layout is inflated with a null parent, so its root layout params are ignored, and
		// the tree is attached to this view just below.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l18_sc_t2_2a, null);
		addView(rootContainer);

		// This must run after addView so that findViewById on this view can reach the inflated
		// children.
		loadContainer();
		// On screen teardown, this view disposes its content and frees the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}


	private void loadContainer() {
		
		Coagulation_relLay = (RelativeLayout) findViewById(R.id.Coagulation_relLay);
		Filteration_relLay = (RelativeLayout) findViewById(R.id.Filteration_relLay);
		Chlorination_relLay = (RelativeLayout) findViewById(R.id.Chlorination_relLay);
		Sedimentation_relLay = (RelativeLayout) findViewById(R.id.Sedimentation_relLay);
		Boiling_relLay = (RelativeLayout) findViewById(R.id.Boiling_relLay);
		Aeration_relLay = (RelativeLayout) findViewById(R.id.Aeration_relLay);
		
		Coagulation_image_rel = (RelativeLayout) findViewById(R.id.Coagulation_image_rel);
		Filteration_image_rel = (RelativeLayout) findViewById(R.id.Filteration_image_rel);
		Chlorination_image_rel = (RelativeLayout) findViewById(R.id.Chlorination_image_rel);
		Sedimentation_image_rel = (RelativeLayout) findViewById(R.id.Sedimentation_image_rel);
		Boiling_image_rel = (RelativeLayout) findViewById(R.id.Boiling_image_rel);
		Aeration_image_rel = (RelativeLayout) findViewById(R.id.Aeration_image_rel);
		
		Coagulation_image_rel_green = (RelativeLayout) findViewById(R.id.Coagulation_image_rel_green);
		Filtration_image_rel_green = (RelativeLayout) findViewById(R.id.Filtration_image_rel_green);
		Chlorination_image_rel_green = (RelativeLayout) findViewById(R.id.Chlorination_image_rel_green);
		Sedimentation_image_rel_green = (RelativeLayout) findViewById(R.id.Sedimentation_image_rel_green);
		Boiling_image_rel_green = (RelativeLayout) findViewById(R.id.Boiling_image_rel_green);
		Aeration_image_rel_green = (RelativeLayout) findViewById(R.id.Aeration_image_rel_green);		
		
		Coagulation_txt = (TextView) findViewById(R.id.Coagulation_txt);
		Filteration_txt = (TextView) findViewById(R.id.Filteration_txt);
		Chlorination_txt = (TextView) findViewById(R.id.Chlorination_txt);
		Sedimentation_txt = (TextView) findViewById(R.id.Sedimentation_txt);
		Boiling_txt = (TextView) findViewById(R.id.Boiling_txt);
		Aeration_txt = (TextView) findViewById(R.id.Aeration_txt);
		
		Coagulation_txt_Brown = (TextView) findViewById(R.id.Coagulation_txt_Brown);
		Filteration_txt_Brown = (TextView) findViewById(R.id.Filteration_txt_Brown);
		Chlorination_txt_Brown = (TextView) findViewById(R.id.Chlorination_txt_Brown);
		Sedimentation_txt_Brown = (TextView) findViewById(R.id.Sedimentation_txt_Brown);
		Boiling_txt_Brown = (TextView) findViewById(R.id.Boiling_txt_Brown);
		Aeration_txt_Brown = (TextView) findViewById(R.id.Aeration_txt_Brown);
		
		Coagulation_txt_green = (TextView) findViewById(R.id.Coagulation_txt_green);
		Filtration_txt_green = (TextView) findViewById(R.id.Filtration_txt_green);
		Chlorination_txt_green = (TextView) findViewById(R.id.Chlorination_txt_green);
		Sedimentation_txt_green = (TextView) findViewById(R.id.Sedimentation_txt_green);
		Boiling_txt_green = (TextView) findViewById(R.id.Boiling_txt_green);
		Aeration_txt_green = (TextView) findViewById(R.id.Aeration_txt_green);
				
		// Each label gets its own listener instance, but all of them read and write this view's
		// fields, so the exercise state lives in the outer class.
		Coagulation_txt.setOnDragListener(new MyDragListener());
		Filteration_txt.setOnDragListener(new MyDragListener());
		Chlorination_txt.setOnDragListener(new MyDragListener());
		Sedimentation_txt.setOnDragListener(new MyDragListener());
		Boiling_txt.setOnDragListener(new MyDragListener());
		Aeration_txt.setOnDragListener(new MyDragListener());

		
		Coagulation_txt.setOnTouchListener(new CustomTouchListener());
		Filteration_txt.setOnTouchListener(new CustomTouchListener());
		Chlorination_txt.setOnTouchListener(new CustomTouchListener());
		
		Sedimentation_txt.setOnTouchListener(new CustomTouchListener());
		Boiling_txt.setOnTouchListener(new CustomTouchListener());
		Aeration_txt.setOnTouchListener(new CustomTouchListener());
		
		// The labels start disabled so no drag can begin during the intro clip, because a disabled
		// view does not pass touches to its touch listener; playAudio's completion callback for id
		// 1 enables them.
		Coagulation_txt.setEnabled(false);
		Filteration_txt.setEnabled(false);
		Chlorination_txt.setEnabled(false);
		Sedimentation_txt.setEnabled(false);
		Boiling_txt.setEnabled(false);
		Aeration_txt.setEnabled(false);
		
		// Id 1 marks the intro clip, the only id whose completion enables the labels.
		playAudio(1,"cbse_g07_s02_l18_t2_2a" );	
		
	}	
	
	
	/**
	 * Plays one feedback sound for a drop from myView onto myView1, but only when myView is
	 * textName1 and myView1 is one of textName2 to textName6; otherwise it does nothing. onDrag
	 * calls it once with each label as textName1, so exactly one call sounds when two different
	 * labels are involved, and none sounds when a label is dropped on itself. It runs after the
	 * texts are swapped, so the positive sound means the new text on either textName1 or the
	 * target equals its expected name.
	 */
	public void SoundStr(View myView, View myView1,TextView textName1,String name1,TextView textName2,String name2,TextView textName3,String name3,TextView textName4,String name4,TextView textName5,String name5,TextView textName6,String name6)
	{
	if(myView==textName1 && myView1==textName2){
		if (ViewHelper.equalsTextViewString(textName1, name1) || ViewHelper.equalsTextViewString(textName2, name2)) {	
			ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
			}
		else{
			ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");
		} 
	}
			else if(myView==textName1 && myView1==textName3){
				if (ViewHelper.equalsTextViewString(textName1, name1) || ViewHelper.equalsTextViewString(textName3, name3)) {	
					ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
					}
				else{
					ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");
					} 
			}
			else if(myView==textName1 && myView1==textName4){
				if (ViewHelper.equalsTextViewString(textName1, name1) || ViewHelper.equalsTextViewString(textName4, name4)) {	
					ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
					}
				else{
					ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");
					} 
				}
			
			else if(myView==textName1 && myView1==textName5){
				if (ViewHelper.equalsTextViewString(textName1, name1) || ViewHelper.equalsTextViewString(textName5, name5)) {	
					ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
					}
				else{
					ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");
					} 
				}
			else if(myView==textName1 && myView1==textName6){
				if (ViewHelper.equalsTextViewString(textName1, name1) || ViewHelper.equalsTextViewString(textName6, name6)) {	
					ResourceUtil.playAudio("cbse_g07_s02_l18_positive_sfx1");
					}
				else{
					ResourceUtil.playAudio("cbse_g07_s02_l18_negative_sfx");
					} 
				}
	}

		

	
	/**
	 * Checks one label after a drop. If its text equals name and check is 0, the green panel gets
	 * a fill colour and is shown, the label and the other two panels are hidden, the label is
	 * disabled and k goes up by one. The method then refreshes all six solved flags from
	 * green-panel visibility, not just this item's. Because check is a copy of the flag taken at
	 * call time, an item that is already flagged is skipped, so k never counts it twice.
	 */
	public void dragStr(TextView myView, String name,RelativeLayout greenView,RelativeLayout redView,RelativeLayout brownView,int check)
	{
	if (ViewHelper.equalsTextViewString(myView, name) && check==0) {
		ResourceUtil.setBackgroundCompat(
				greenView,
				ResourceUtil.createColorStateDrawable(
						"#0be9b1", "#0be9b1", 8));
		greenView.setVisibility(View.VISIBLE);	
		myView.setVisibility(View.INVISIBLE);
		redView.setVisibility(View.INVISIBLE);
		brownView.setVisibility(View.INVISIBLE);
		// Disabling the label keeps a solved item from starting new drags.
		myView.setEnabled(false);
		k++;	
		}
	// The flags follow visibility, so a panel shown by an earlier call in the same drop is already
	// flagged before the next dragStr call reads its check value.
	if(Coagulation_image_rel_green.getVisibility()==View.VISIBLE)
	{
		Coagulation=1;		
	}
	
	if(Filtration_image_rel_green.getVisibility()==View.VISIBLE)
	{
		Filteration=1;		
	}
	
	if(Chlorination_image_rel_green.getVisibility()==View.VISIBLE)
	{
		Chlorination=1;		
	}
	
	if(Sedimentation_image_rel_green.getVisibility()==View.VISIBLE)
	{
		Sedimentation=1;		
	}
	
	if(Boiling_image_rel_green.getVisibility()==View.VISIBLE)
	{
		Boiling=1;		
	}
	
	if(Aeration_image_rel_green.getVisibility()==View.VISIBLE)
	{
		Aeration=1;		
	}
	
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {	
		
		default:
			break;
		}
	}
	
	/**
	 * Plays audioFile and releases that player when playback completes; only audioId 1 also
	 * enables the six labels, and any other id just plays.
	 */
	public void playAudio(final int audioId, final String audioFile) {
		ResourceUtil.playAudio(audioFile, new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if (audioId == 1) {
					Coagulation_txt.setEnabled(true);
					Filteration_txt.setEnabled(true);
					Chlorination_txt.setEnabled(true);
					
					Sedimentation_txt.setEnabled(true);
					Boiling_txt.setEnabled(true);
					Aeration_txt.setEnabled(true);
				}
			}
		});
	}	
	
	/**
	 * Starts a system drag with v as both the shadow source and the local state, which is how
	 * every drag listener later finds the dragged label. The clip data is empty because the text
	 * travels through dragtext instead.
	 */
	public void swapStructure(View v) {
		ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_2a4")));
		
		// The cast holds because only the six labels get the touch listener that calls this
		// method.
		dragtext=((TextView) v).getText().toString();	
		ClipData data = ClipData.newPlainText("", "");
		ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_2a1")));
		DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
		v.startDrag(data, shadowBuilder, v, 0);
	}		
	
	/**
	 * Each label's listener sees every drag event; v is the label this listener is on, and
	 * getLocalState returns the label being dragged.
	 */
	class MyDragListener implements OnDragListener {
		@SuppressWarnings("deprecation")
		@Override
		public boolean onDrag(View v, DragEvent event) {
			
			int action = event.getAction();
		
			View view = (View) event.getLocalState();
		
			switch (action) {
			// This event reaches all six listeners, so the dragged label's background is set once
			// by each of them.
			case DragEvent.ACTION_DRAG_STARTED:
				if (view != null) {
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
							getResources(), ResourceUtil.getPngBitmap("t2_2a1")));
				}
				break;			
			// Hides the source label as soon as the drag enters any label, leaving only the drag
			// shadow visible.
			case DragEvent.ACTION_DRAG_ENTERED:					
				if (view != null) {
					view.setVisibility(View.INVISIBLE);
				}
				break;
			case DragEvent.ACTION_DROP:
				if (view != null) {		
					ViewGroup owner = (ViewGroup) view.getParent();
					
					if (view != null) {
						
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(
							getResources(), ResourceUtil.getPngBitmap("t2_2a1")));
					}
					// Captured before the target's text is replaced by dragtext.
					droptext=((TextView) v).getText().toString();
		
					// Removing and re-adding the label moves it to the end of its parent's child
					// list without changing which parent holds it.
					owner.removeView(view);// Here we are removing textview
					owner.addView(view);
		
					((TextView) v).setText(dragtext.toString());
					((TextView) view).setText(droptext.toString());
		
					// Undoes the hiding from ACTION_DRAG_ENTERED. For example, if Coagulation_txt
					// shows "Boiling" and Boiling_txt shows "Coagulation", dragging Boiling_txt
					// onto Coagulation_txt gives dragtext "Coagulation" and droptext "Boiling", so
					// after the swap both labels show their own names.
					view.setVisibility(View.VISIBLE);	
					
					// All six labels are rechecked, not just the two involved; in the example
					// above, both the Coagulation and Boiling calls match and k rises by two. The
					// expected string here is "Filtration", even though the field names spell it
					// Filteration.
					dragStr(Coagulation_txt,"Coagulation",Coagulation_image_rel_green,Coagulation_relLay,Coagulation_image_rel,Coagulation);
					dragStr(Filteration_txt,"Filtration",Filtration_image_rel_green,Filteration_relLay,Filteration_image_rel,Filteration);
					dragStr(Chlorination_txt,"Chlorination",Chlorination_image_rel_green,Chlorination_relLay,Chlorination_image_rel,Chlorination);			
					dragStr(Sedimentation_txt,"Sedimentation",Sedimentation_image_rel_green,Sedimentation_relLay,Sedimentation_image_rel,Sedimentation);		
					dragStr(Boiling_txt,"Boiling",Boiling_image_rel_green,Boiling_relLay,Boiling_image_rel,Boiling);
					dragStr(Aeration_txt,"Aeration",Aeration_image_rel_green,Aeration_relLay,Aeration_image_rel,Aeration);
					
					// Continuing the example, only the call with Boiling_txt as textName1 lists
					// Coagulation_txt among its other labels, so that single call plays the
					// positive sound.
					SoundStr(view,v,Coagulation_txt,"Coagulation",Aeration_txt,"Aeration",Boiling_txt,"Boiling",Sedimentation_txt,"Sedimentation",Filteration_txt,"Filtration",Chlorination_txt,"Chlorination");
					SoundStr(view,v,Aeration_txt,"Aeration",Coagulation_txt,"Coagulation",Boiling_txt,"Boiling",Sedimentation_txt,"Sedimentation",Filteration_txt,"Filtration",Chlorination_txt,"Chlorination");
					SoundStr(view,v,Boiling_txt,"Boiling",Aeration_txt,"Aeration",Coagulation_txt,"Coagulation",Sedimentation_txt,"Sedimentation",Filteration_txt,"Filtration",Chlorination_txt,"Chlorination");
					SoundStr(view,v,Sedimentation_txt,"Sedimentation",Coagulation_txt,"Coagulation",Aeration_txt,"Aeration",Boiling_txt,"Boiling",Filteration_txt,"Filtration",Chlorination_txt,"Chlorination");	
					SoundStr(view,v,Filteration_txt,"Filtration",Coagulation_txt,"Coagulation",Aeration_txt,"Aeration",Boiling_txt,"Boiling",Sedimentation_txt,"Sedimentation",Chlorination_txt,"Chlorination");
					SoundStr(view,v,Chlorination_txt,"Chlorination",Coagulation_txt,"Coagulation",Aeration_txt,"Aeration",Boiling_txt,"Boiling",Sedimentation_txt,"Sedimentation",Filteration_txt,"Filtration");
					
					// k reaches six only when every item is solved, and the closing clip then
					// starts one second later.
					if(k==6)
					{
						postThreadDelayed(new Runnable() {
					        
				            @Override
				            public void run()
				            {
				                ResourceUtil.playAudio("cbse_g07_s02_l18_welldone");
				            }
				        }, 1000L
				        );
					}
				}
				break;		
			// This runs in all six listeners after every drag, whether dropped or not. It is
			// needed because ACTION_DRAG_ENTERED hid the dragged label and a release outside any
			// label produces no drop. Making the label visible can also undo dragStr hiding a
			// label that was just solved, which is why the flag checks follow.
			case DragEvent.ACTION_DRAG_ENDED:
				// Show the dragged view again, keeping already matched items hidden
				if (view != null) {
					view.setVisibility(View.VISIBLE);
					if (Coagulation == 1) {
						Coagulation_txt.setVisibility(View.INVISIBLE);
					}
					if (Filteration == 1) {
						Filteration_txt.setVisibility(View.INVISIBLE);
					}
					if (Chlorination == 1) {
						Chlorination_txt.setVisibility(View.INVISIBLE);
					}
					if (Sedimentation == 1) {
						Sedimentation_txt.setVisibility(View.INVISIBLE);
					}
					if (Boiling == 1) {
						Boiling_txt.setVisibility(View.INVISIBLE);
					}
					if (Aeration == 1) {
						Aeration_txt.setVisibility(View.INVISIBLE);
					}
				}
				break;
		
			default:
				break;
			}
			// Returning true for every event, including ACTION_DRAG_STARTED, keeps this label
			// receiving events for the rest of the drag; returning false from the start event
			// would stop its later events.
			return true;
		}		
	}
	
	/**
	 * A touch down starts the drag and consumes the event, a touch up is consumed too, and any
	 * other action is left unhandled.
	 */
	private class CustomTouchListener implements OnTouchListener {
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				swapStructure(view);			
				return true;
			} else {
				if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					return true;
				} else {
					return false;
				}
			}
		}
	}
}
