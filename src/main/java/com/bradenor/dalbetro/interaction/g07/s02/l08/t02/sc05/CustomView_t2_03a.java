/*
 * Runs a drag-and-drop labelling exercise in which seven pressure-belt labels in a horizontal list
 * are dragged onto seven regions, each accepting one label text. The constructor inflates the
 * layout and fills in the latitude captions. It attaches the long-click and drag listeners only
 * when the instruction audio completes. A long press stores the label in the shared dragText field
 * and starts a drag; on drop, onDrag passes that label's text and the region number to dropCalled.
 * dropCalled judges the answer and showText gives the sound, colour and timed feedback.
 * showWelldone reveals the closing message once the list is empty.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc05;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t2_03a extends DisposableRelativeLayout implements
		View.OnLongClickListener, View.OnDragListener {

	
	/**
	 * These are the draggable labels. Their displayed text, not their id, is what dropCalled
	 * compares with each region's expected answer.
	 */
	public TextView polarhighpresText1, subtrophighpresText1,
			subpolarlowpresText2, equaLowPreText, subtrophighpresText2,
			polarhighpresText2, subpolarlowpresText1;
	/**
	 * These are drop regions 1 to 7. Each region's first child must be the TextView slot that
	 * shows the dropped text, because dropCalled casts getChildAt(0). bottomScrollParent is hidden
	 * when the exercise is finished.
	 */
	public RelativeLayout textRegion1, textRegion2, textRegion3, textRegion4,
			textRegion5, textRegion6, textRegion7, bottomScrollParent;

	/**
	 * Holds the label currently being dragged. onLongClick sets it and onDrag reads it.
	 */
	public TextView dragText;
	public Context context;
	/**
	 * Holds the labels still to be placed. Its child count reaching zero is the completion test in
	 * showWelldone.
	 */
	public LinearLayout scrollParent;
	public Animation shake;
	public TextView welldoneText;
	
	
	public CustomView_t2_03a(Context context) {
		super(context);

		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout parent = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g07_s02_l07_t02_sc_t2_03a, null);

		// The inflated layout is added under this view so that the findViewById calls below can
		// reach its children.
		this.addView(parent);

		polarhighpresText1 = (TextView) this
				.findViewById(R.id.polarhighpresText1);
		subtrophighpresText1 = (TextView) this
				.findViewById(R.id.subtrophighpresText1);
		subpolarlowpresText2 = (TextView) this
				.findViewById(R.id.subpolarlowpresText2);
		equaLowPreText = (TextView) this.findViewById(R.id.equaLowPreText);
		subtrophighpresText2 = (TextView) this
				.findViewById(R.id.subtrophighpresText2);
		polarhighpresText2 = (TextView) this
				.findViewById(R.id.polarhighpresText2);
		subpolarlowpresText1 = (TextView) this
				.findViewById(R.id.subpolarlowpresText1);

		textRegion1 = (RelativeLayout) this.findViewById(R.id.textRegion1);
		textRegion2 = (RelativeLayout) this.findViewById(R.id.textRegion2);
		textRegion3 = (RelativeLayout) this.findViewById(R.id.textRegion3);
		textRegion4 = (RelativeLayout) this.findViewById(R.id.textRegion4);
		textRegion5 = (RelativeLayout) this.findViewById(R.id.textRegion5);
		textRegion6 = (RelativeLayout) this.findViewById(R.id.textRegion6);
		textRegion7 = (RelativeLayout) this.findViewById(R.id.textRegion7);

		
		TextView degree_90_North_Top = (TextView)this.findViewById(R.id.text90Top);
		TextView degree_60_North_Top = (TextView)this.findViewById(R.id.text60Top);
		TextView degree_30_North_Top = (TextView)this.findViewById(R.id.text30Top);
		TextView degree_0 = (TextView)this.findViewById(R.id.text0);
		TextView degree_30_South_Bottom = (TextView)this.findViewById(R.id.text30Bottom);
		TextView degree_60_South_Bottom = (TextView)this.findViewById(R.id.text60Bottom);
		TextView degree_90_South_Bottom = (TextView)this.findViewById(R.id.text90Bottom);
		
		// Html.fromHtml turns the &#176 entity into a degree sign.
		degree_90_North_Top.setText(Html.fromHtml("90&#176N"));
		degree_60_North_Top.setText(Html.fromHtml("60&#176N"));
		degree_30_North_Top.setText(Html.fromHtml("30&#176N"));
		degree_0.setText(Html.fromHtml("0&#176"));
		degree_30_South_Bottom.setText(Html.fromHtml("30&#176S"));
		degree_60_South_Bottom.setText(Html.fromHtml("60&#176S"));
		degree_90_South_Bottom.setText(Html.fromHtml("90&#176S"));
		
		scrollParent = (LinearLayout) this.findViewById(R.id.hor_outer_layout_id);

		// This shake animation is played on a slot after a wrong drop.
		shake = AnimationUtils.loadAnimation(context,
				R.anim.cbse_g07_s02_shake);

		final String nm="cbse_g07_s02_l08_13";
		// Dragging is enabled only after the instruction audio has finished
		ResourceUtil.playAudio(nm, new MediaPlayer.OnCompletionListener() {
			

			@Override
			public void onCompletion(MediaPlayer mp) {

				polarhighpresText1.setOnLongClickListener(CustomView_t2_03a.this);
				subtrophighpresText1.setOnLongClickListener(CustomView_t2_03a.this);
				subpolarlowpresText2.setOnLongClickListener(CustomView_t2_03a.this);
				equaLowPreText.setOnLongClickListener(CustomView_t2_03a.this);
				subtrophighpresText2.setOnLongClickListener(CustomView_t2_03a.this);
				polarhighpresText2.setOnLongClickListener(CustomView_t2_03a.this);
				subpolarlowpresText1.setOnLongClickListener(CustomView_t2_03a.this);

				textRegion1.setOnDragListener(CustomView_t2_03a.this);
				textRegion2.setOnDragListener(CustomView_t2_03a.this);
				textRegion3.setOnDragListener(CustomView_t2_03a.this);
				textRegion4.setOnDragListener(CustomView_t2_03a.this);
				textRegion5.setOnDragListener(CustomView_t2_03a.this);
				textRegion6.setOnDragListener(CustomView_t2_03a.this);
				textRegion7.setOnDragListener(CustomView_t2_03a.this);

			}
		});
		// bottomscrollparent

		bottomScrollParent = (RelativeLayout) this
				.findViewById(R.id.bottomscrollparent);
		
		// When the screen is torn down, this disposes this layout's resources and releases the
		// media player through ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView_t2_03a.this.disposeAll();
					
					ResourceUtil.releaseMediaPlayer();

				}
		});
		/** - Gc invoked */
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Returns true for every drag action, including ACTION_DRAG_STARTED, which Android requires
	 * for the region to receive the later ACTION_DROP. Only the drop is acted on. Each region id
	 * maps to its number; for example, a drop on textRegion4 calls dropCalled(text, 4,
	 * textRegion4).
	 */
	@Override
	public boolean onDrag(View view, DragEvent event) {
		// The label's text comes from the shared dragText field, not from the event's ClipData,
		// which onLongClick leaves empty.
		String textViewId = dragText.getText().toString();
		

		switch (event.getAction()) {

		case DragEvent.ACTION_DROP:

			switch (view.getId()) {

			case R.id.textRegion1:
				dropCalled(textViewId, 1, textRegion1);
				return true;
			case R.id.textRegion2:
				dropCalled(textViewId, 2, textRegion2);
				return true;
			case R.id.textRegion3:
				dropCalled(textViewId, 3, textRegion3);
				return true;
			case R.id.textRegion4:
				dropCalled(textViewId, 4, textRegion4);
				return true;
			case R.id.textRegion5:
				dropCalled(textViewId, 5, textRegion5);
				return true;
			case R.id.textRegion6:
				dropCalled(textViewId, 6, textRegion6);
				return true;
			case R.id.textRegion7:
				dropCalled(textViewId, 7, textRegion7);
				return true;
			default:
				break;
			}
			break;
		}
		return true;
	}

	/**
	 * Compares the dragged text with the one answer for the region number. Regions 1 and 7 take
	 * "Polar high pressure", 2 and 6 take "Sub-polar low pressure", 3 and 5 take "Sub-tropical
	 * high pressure", and 4 takes "Equatorial low pressure". A match disables the region, which
	 * makes the delayed wrong-answer steps in showText skip it. A number outside 1 to 7 does
	 * nothing.
	 */
	public void dropCalled(String textViewDraggedID, int parentCount,
			RelativeLayout parentRegion) {
		// The region's first child is the slot that shows the dropped text and the feedback
		// colours.
		TextView containerView = (TextView) parentRegion.getChildAt(0);

		switch (parentCount) {
		case 1:
			if (textViewDraggedID.equals("Polar high pressure")) {
				showText(true, containerView, textViewDraggedID);
				parentRegion.setEnabled(false);

			} else {

				showText(false, containerView, textViewDraggedID);
			}
			break;

		case 2:
			if (textViewDraggedID.equals("Sub-polar low pressure")) {
				showText(true, containerView, textViewDraggedID);
				parentRegion.setEnabled(false);

			} else {

				showText(false, containerView, textViewDraggedID);
			}
			break;

		case 3:
			if (textViewDraggedID.equals("Sub-tropical high pressure")) {
				showText(true, containerView, textViewDraggedID);
				parentRegion.setEnabled(false);

			} else {

				showText(false, containerView, textViewDraggedID);
			}
			break;

		case 4:
			if (textViewDraggedID.equals("Equatorial low pressure")) {
				showText(true, containerView, textViewDraggedID);
				parentRegion.setEnabled(false);

			} else {

				showText(false, containerView, textViewDraggedID);
			}
			break;

		case 5:
			if (textViewDraggedID.equals("Sub-tropical high pressure")) {
				showText(true, containerView, textViewDraggedID);
				parentRegion.setEnabled(false);

			} else {

				showText(false, containerView, textViewDraggedID);
			}
			break;

		case 6:
			if (textViewDraggedID.equals("Sub-polar low pressure")) {
				showText(true, containerView, textViewDraggedID);
				parentRegion.setEnabled(false);

			} else {

				showText(false, containerView, textViewDraggedID);
			}
			break;

		case 7:
			if (textViewDraggedID.equals("Polar high pressure")) {
				showText(true, containerView, textViewDraggedID);
				parentRegion.setEnabled(false);

			} else {

				showText(false, containerView, textViewDraggedID);
			}
			break;
		}

	}

	/**
	 * stopEach is true for a correct drop. On a correct drop: positive sound, slot filled in on
	 * green, label removed from the list, and after 1000 ms a white slot and a completion check.
	 * On a wrong drop: negative sound and the text shown. At 1000 ms the slot shakes and turns red
	 * and the label moves to the end of the list. At 1400 ms (7*200) the slot is hidden again.
	 */
	public void showText(boolean stopEach, final TextView containerView,
			final String textViewDraggedID) {
		if (stopEach) {

			ResourceUtil.playAudio("cbse_g07_s02_l08_positive_sfx");
			
			containerView.setVisibility(View.VISIBLE);
			containerView.setBackgroundColor(Color.parseColor("#ffffff"));
			containerView.setText(textViewDraggedID);
			containerView.setBackgroundColor(Color.parseColor("#378e40"));

			// Removing the label here shrinks the list that showWelldone counts one second later.
			scrollParent.removeView(dragText);
			
			
			
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					containerView.setBackgroundColor(Color.parseColor("#ffffff"));
					showWelldone();
					
				}
			}, 1*1000);
			

		

		} else {

			ResourceUtil.playAudio("cbse_g07_s02_l08_negative_sfx");
			containerView.setVisibility(View.VISIBLE);
			containerView.setText(textViewDraggedID);
			
			// Wrong answer: shake the slot and move the dragged label to the end of the list
			final TextView droppedText = dragText;
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					// Skips the shake and the red colour if a correct drop disabled this region
					// during the delay.
					if (((View) containerView.getParent()).isEnabled()) {
						containerView.startAnimation(shake);
						containerView.setBackgroundColor(Color.parseColor("#f40057"));
					}
					
					scrollParent.removeView(droppedText);
				
					// Re-adding at getChildCount() puts the label last. For example, with three
					// labels in the list, removal leaves two and the label is re-added at index 2.
					scrollParent.addView(droppedText,scrollParent.getChildCount());
					
				}
			}, 1*1000);
			
			

			// Runs 400 ms after the shake so the red slot is seen before it is hidden. Again it
			// acts only while the region is still enabled.
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					if (((View) containerView.getParent()).isEnabled()) {
						containerView.setVisibility(View.INVISIBLE);
					}
				}
			}, 7*200);

		}

	}

	/**
	 * Treats each of the seven labels the same way. It stores the view in dragText, starts a drag
	 * with empty plain-text ClipData, the view as local state and a MyDragShadowBuilder shadow,
	 * then tags the view with its field name. Any other view returns false without starting a
	 * drag, and the method returns false in every case.
	 */
	@Override
	public boolean onLongClick(View v) {

		String dragTextId = "";
		switch (v.getId()) {

		case R.id.polarhighpresText1:
			// dragText is set before startDrag so that onDrag finds this label when drag events
			// arrive.
			dragText = (TextView) v;
			ClipData data = ClipData.newPlainText("", "");
			v.startDrag(data, new MyDragShadowBuilder(v), v, 1);
			dragTextId = "polarhighpresText1";
			break;

		case R.id.subtrophighpresText1:
			dragText = (TextView) v;
			ClipData data1 = ClipData.newPlainText("", "");
			v.startDrag(data1, new MyDragShadowBuilder(v), v, 1);
			dragTextId = "subtrophighpresText1";
			break;
		case R.id.subpolarlowpresText2:
			dragText = (TextView) v;
			ClipData data2 = ClipData.newPlainText("", "");
			v.startDrag(data2, new MyDragShadowBuilder(v), v, 1);
			dragTextId = "subpolarlowpresText2";
			break;
		case R.id.equaLowPreText:
			dragText = (TextView) v;
			ClipData data3 = ClipData.newPlainText("", "");
			v.startDrag(data3, new MyDragShadowBuilder(v), v, 1);
			dragTextId = "equaLowPreText";
			break;
		case R.id.subtrophighpresText2:
			dragText = (TextView) v;
			ClipData data4 = ClipData.newPlainText("", "");
			v.startDrag(data4, new MyDragShadowBuilder(v), v, 1);
			dragTextId = "subtrophighpresText2";
			break;

		case R.id.polarhighpresText2:
			dragText = (TextView) v;
			ClipData data5 = ClipData.newPlainText("", "");
			v.startDrag(data5, new MyDragShadowBuilder(v), v, 1);
			dragTextId = "polarhighpresText2";
			break;
		case R.id.subpolarlowpresText1:
			dragText = (TextView) v;
			ClipData data6 = ClipData.newPlainText("", "");
			v.startDrag(data6, new MyDragShadowBuilder(v), v, 1);
			dragTextId = "subpolarlowpresText1";
			break;
		default:
			return false;
		}
		v.setTag(dragTextId);
		return false;
	}

	
	

	/**
	 * Keeps the default shadow drawing of the pressed view and changes only the shadow metrics.
	 * shadow is static, so each new builder replaces the single drawable shared by all instances.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {
		public static Drawable shadow;
		public View myView;

		public MyDragShadowBuilder(View v) {
			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);
		}

		/**
		 * Sizes the light-grey drawable to the view's width and height.
		 * ViewHelper.getLocationAndSetPoint computes the touch x from the view and those
		 * dimensions. The touch y is set to the view height, which is the bottom edge of a shadow
		 * that tall.
		 */
		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {

			int width = getView().getWidth();
			int height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);

			int offsetLoc[] = new int[2];
			touch.set(ViewHelper.getLocationAndSetPoint(myView, offsetLoc,
					size, width, height, width, 2), height);

		}

	}
	
	/**
	 * Runs one second after each correct drop but acts only once scrollParent has no children
	 * left. It then hides the bottom strip and plays the closing audio. It fades welldoneText from
	 * transparent to opaque over 500 ms after a 500 ms start offset, so the text is fully shown
	 * 1000 ms after the call.
	 */
	public void showWelldone(){
		
		welldoneText = 
				(TextView) findViewById(R.id.welldoneText);
		if(scrollParent.getChildCount() == 0){
			bottomScrollParent.setVisibility(View.INVISIBLE);		
			
			AlphaAnimation animation = new AlphaAnimation(0, 1);
			animation.setDuration(500);
			animation.setStartOffset(500);
			ViewHelper.setAnimationFillAndStart(animation, true, welldoneText, 0, animation);

			ResourceUtil.playAudio("cbse_g07_s02_l08_welldone");

		
		}		
		
		
	}

}
