/*
 * Builds a drag-and-drop sorting exercise in which eight shuffled item names are dragged onto four
 * boxes, each of which accepts two names. The constructor inflates the layout and calls
 * loadContainer, which binds the views, writes the shuffled names and starts an intro clip. Touch
 * listeners on the items and drag listeners on the boxes are attached only when that clip
 * completes, so nothing can be dragged before then. A touch starts a drag and stores the name in
 * dragtext, and the drop handler in MyDragListener passes the drop to dragStr. dragStr checks the
 * name against the box's two accepted names, fills a slot in green or flashes it in red, and plays
 * a sound. disabledButtonStr and activeButtonStr block and then restore dragging around the red
 * flash.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t01.sc01;

import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomView extends DisposableRelativeLayout
{

	public RelativeLayout rootContainer;
	public Context ctx;
	public String S1 = "";
	/**
	 * Name of the item being dragged. MyTouchListener writes it on ACTION_DOWN, and the drop
	 * handler and dragStr read it, because the drag's ClipData carries no text.
	 */
	public String dragtext = "";
	public int plantValue = 0;
	public int animalValue = 0;
	public int mixedWithValue = 0;
	public int purelyValue = 0;

	/**
	 * p1 to p4 each pick how one box is treated on a drop. A value of 0 or 1 routes the drop to
	 * dragStr, and any other value puts the dragged item straight back into its parent.
	 */
	public int p1 = 0;
	public int p2 = 0;
	public int p3 = 0;
	public int p4 = 0;
	public int p5 = 0;
	
	public TextView plant_1_tv, plant_2_tv, plant_clickLay;
	public TextView animals_1_tv, animals_2_tv, animals_clickLay;
	public TextView mixedWith_1_tv, mixedWith_2_tv, mixedWith_clickLay;
	public TextView purelySynthetic_1_tv, purelySynthetic_2_tv,
			purelySynthetic_clickLay;

	public TextView automatic_txt_1, automatic_txt_2, automatic_txt_3, automatic_txt_4,
			automatic_txt_5, automatic_txt_6, automatic_txt_7, automatic_txt_8;

	public RelativeLayout rel_plant, rel_animals, rel_mixedWith, rel_purelySynthetic;

	/**
	 * The eight item names. They are shuffled once per view, so each run spreads them differently
	 * across automatic_txt_1 to automatic_txt_8.
	 */
	public ArrayList<String> AutomaticTextList;
	public ArrayList<String> PlantCorrectList;
	
	public CustomView(Context context) {
		super(context);
		this.ctx = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g07_s02_l03_t1_01, null);
		addView(rootContainer);
		loadContainer();
		
		// On screen destruction, this view's disposables and the media player held by ResourceUtil
		// are released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	private void loadContainer()
	{

		plant_1_tv = (TextView) findViewById(R.id.plant_1_tv);
		plant_2_tv = (TextView) findViewById(R.id.plant_2_tv);
		plant_clickLay = (TextView) findViewById(R.id.plant_clickLay);

		animals_1_tv = (TextView) findViewById(R.id.animals_1_tv);
		animals_2_tv = (TextView) findViewById(R.id.animals_2_tv);
		animals_clickLay = (TextView) findViewById(R.id.animals_clickLay);

		mixedWith_1_tv = (TextView) findViewById(R.id.mixedWith_1_tv);
		mixedWith_2_tv = (TextView) findViewById(R.id.mixedWith_2_tv);
		mixedWith_clickLay = (TextView) findViewById(R.id.mixedWith_clickLay);

		purelySynthetic_1_tv = (TextView) findViewById(R.id.purelySynthetic_1_tv);
		purelySynthetic_2_tv = (TextView) findViewById(R.id.purelySynthetic_2_tv);
		purelySynthetic_clickLay = (TextView) findViewById(R.id.purelySynthetic_clickLay);

		automatic_txt_1 = (TextView) findViewById(R.id.automatic_txt_1);
		automatic_txt_2 = (TextView) findViewById(R.id.automatic_txt_2);
		automatic_txt_3 = (TextView) findViewById(R.id.automatic_txt_3);
		automatic_txt_4 = (TextView) findViewById(R.id.automatic_txt_4);
		automatic_txt_5 = (TextView) findViewById(R.id.automatic_txt_5);
		automatic_txt_6 = (TextView) findViewById(R.id.automatic_txt_6);
		automatic_txt_7 = (TextView) findViewById(R.id.automatic_txt_7);
		automatic_txt_8 = (TextView) findViewById(R.id.automatic_txt_8);

		rel_plant = (RelativeLayout) findViewById(R.id.rel_plant);
		rel_animals = (RelativeLayout) findViewById(R.id.rel_animals);
		rel_mixedWith = (RelativeLayout) findViewById(R.id.rel_mixedWith);
		rel_purelySynthetic = (RelativeLayout) findViewById(R.id.rel_purelySynthetic);

		AutomaticTextList = new ArrayList<String>();

		AutomaticTextList.add("Jute");
		AutomaticTextList.add("Cotton");
		AutomaticTextList.add("Wool");
		AutomaticTextList.add("Silk");
		AutomaticTextList.add("Elastane");
		AutomaticTextList.add("Rayon");
		AutomaticTextList.add("Acrylic");
		AutomaticTextList.add("Nylon");
		Collections.shuffle(AutomaticTextList);

		// Index i of the shuffled list goes to automatic_txt_(i+1), so each of the eight names
		// appears on exactly one draggable view.
		automatic_txt_1.setText(AutomaticTextList.get(0));
		automatic_txt_2.setText(AutomaticTextList.get(1));
		automatic_txt_3.setText(AutomaticTextList.get(2));
		automatic_txt_4.setText(AutomaticTextList.get(3));

		automatic_txt_5.setText(AutomaticTextList.get(4));
		automatic_txt_6.setText(AutomaticTextList.get(5));
		automatic_txt_7.setText(AutomaticTextList.get(6));
		automatic_txt_8.setText(AutomaticTextList.get(7));
		
		// Box backgrounds are set first, then the eight answer slots in green and the draggable
		// items in white.
		ResourceUtil.setBackgroundCompat(rel_plant,
				ResourceUtil.createColorStateDrawable("#30000000", "#30000000", 6f));
		ResourceUtil.setBackgroundCompat(rel_animals,
				ResourceUtil.createColorStateDrawable("#30000000", "#30000000", 6f));
		ResourceUtil.setBackgroundCompat(rel_mixedWith,
				ResourceUtil.createColorStateDrawable("#30000000", "#30000000", 6f));
		ResourceUtil.setBackgroundCompat(rel_purelySynthetic,
				ResourceUtil.createColorStateDrawable("#30000000", "#30000000", 6f));

		ResourceUtil.setBackgroundCompat(plant_1_tv,
				ResourceUtil.createColorStateDrawable("#47b401", "#47b401", 4f));
		ResourceUtil.setBackgroundCompat(plant_2_tv,
				ResourceUtil.createColorStateDrawable("#47b401", "#47b401", 4f));
		ResourceUtil.setBackgroundCompat(animals_1_tv,
				ResourceUtil.createColorStateDrawable("#47b401", "#47b401", 4f));
		ResourceUtil.setBackgroundCompat(animals_2_tv,
				ResourceUtil.createColorStateDrawable("#47b401", "#47b401", 4f));
		ResourceUtil.setBackgroundCompat(mixedWith_1_tv,
				ResourceUtil.createColorStateDrawable("#47b401", "#47b401", 4f));
		ResourceUtil.setBackgroundCompat(mixedWith_2_tv,
				ResourceUtil.createColorStateDrawable("#47b401", "#47b401", 4f));
		ResourceUtil.setBackgroundCompat(purelySynthetic_1_tv,
				ResourceUtil.createColorStateDrawable("#47b401", "#47b401", 4f));
		ResourceUtil.setBackgroundCompat(purelySynthetic_2_tv,
				ResourceUtil.createColorStateDrawable("#47b401", "#47b401", 4f));

		ResourceUtil.setBackgroundCompat(automatic_txt_1,
				ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 4f));
		ResourceUtil.setBackgroundCompat(automatic_txt_2,
				ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 4f));
		ResourceUtil.setBackgroundCompat(automatic_txt_3,
				ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 4f));
		ResourceUtil.setBackgroundCompat(automatic_txt_4,
				ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 4f));
		ResourceUtil.setBackgroundCompat(automatic_txt_5,
				ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 4f));
		ResourceUtil.setBackgroundCompat(automatic_txt_6,
				ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 4f));
		ResourceUtil.setBackgroundCompat(automatic_txt_7,
				ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 4f));
		ResourceUtil.setBackgroundCompat(automatic_txt_8,
				ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 4f));

		// The listeners are attached only in this clip's completion callback, so items cannot be
		// dragged or dropped while the intro is playing.
		ResourceUtil.playAudio("cbse_g07_s02_l03_1",
				new MediaPlayer.OnCompletionListener() {
					
			@Override
					public void onCompletion(MediaPlayer mediaPlayer) {
						automatic_txt_1
								.setOnTouchListener(new MyTouchListener());
						automatic_txt_2
								.setOnTouchListener(new MyTouchListener());
						automatic_txt_3
								.setOnTouchListener(new MyTouchListener());
						automatic_txt_4
								.setOnTouchListener(new MyTouchListener());
						automatic_txt_5
								.setOnTouchListener(new MyTouchListener());
						automatic_txt_6
								.setOnTouchListener(new MyTouchListener());
						automatic_txt_7
								.setOnTouchListener(new MyTouchListener());
						automatic_txt_8
								.setOnTouchListener(new MyTouchListener());

				// Each box gets its own listener instance, but all of them run the same drop code.
				// dragStr later tells which box received the drop by comparing v with each box.
				rel_plant.setOnDragListener(new MyDragListener());
				rel_animals.setOnDragListener(new MyDragListener());
				rel_mixedWith.setOnDragListener(new MyDragListener());
				rel_purelySynthetic.setOnDragListener(new MyDragListener());
			}
		});

	}

	/**
	 * Starts a platform drag as soon as a finger goes down on an item and passes the item view as
	 * local state, so the drop handler can move it. The framework calls a touch listener only on
	 * an enabled view, which is why disabling the items blocks new drags.
	 */
	private final class MyTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
			{
				dragtext = ((TextView) view).getText().toString();
				// The clip holds empty strings because the dragged name travels through dragtext
				// instead.
				ClipData data = ClipData.newPlainText("", "");
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
						view);
				view.startDrag(data, shadowBuilder, view, 0);
				return true;
			}
			else
			{
				// Only ACTION_DOWN is consumed; the later events of the same gesture return false.
				return false;
			}
		}
	}

	/**
	 * Returns true for every event. Answering true to ACTION_DRAG_STARTED is what makes the
	 * platform keep sending this box the later events of the drag, including ACTION_DROP.
	 */
	class MyDragListener implements View.OnDragListener
	{
		@Override
		public boolean onDrag(View v, DragEvent event)
		{
			int action = event.getAction();
			switch (action)
			{
			case DragEvent.ACTION_DRAG_STARTED:
				// do nothing
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			case DragEvent.ACTION_DROP:
				// the dropped item goes into the matching box or back to its parent
				View view = (View) event.getLocalState();
				if (view != null)
				{
					// The dragged item is detached first. Every branch below that keeps it on
					// screen has to add it back to owner, or it leaves the layout.
					ViewGroup owner = (ViewGroup) view.getParent();
					owner.removeView(view);

					String pTValue = "khu" + dragtext.toString();
					String add = "khu" + plantValue + "khu" + animalValue;

					// Each of the four switches tries one box, and dragStr ignores the call unless
					// v is that box, so with p1 to p4 at 0 or 1 only the receiving box acts. For
					// example, dropping Wool on rel_animals does nothing in the first, third and
					// fourth calls and fills an animals slot in the second.
					switch (p1) {
					case 0:
					case 1:
						dragStr(v, view, owner, "Jute", "Cotton",
								rel_plant, plant_1_tv, plant_2_tv,
								p1);
						break;
					// A selector outside 0 and 1 skips the check for this box and returns the item
					// to its parent, visible.
					default:
						owner.addView(view);
						view.setVisibility(View.VISIBLE);
						break;
					}
					switch (p2)
					{
					case 0:
					case 1:
						dragStr(v, view, owner, "Wool", "Silk", rel_animals,
								animals_1_tv, animals_2_tv,
								p2);
						break;
					default:
						owner.addView(view);
						view.setVisibility(View.VISIBLE);
						break;
					}

					switch (p3)
					{
					case 0:
					case 1:
						dragStr(v, view, owner, "Elastane", "Rayon",
								rel_mixedWith, mixedWith_1_tv, mixedWith_2_tv,
								p3);
						break;
					default:
						owner.addView(view);
						view.setVisibility(View.VISIBLE);
						break;
					}

					switch (p4) {
					case 0:
					case 1:
						dragStr(v, view, owner, "Acrylic", "Nylon",
								rel_purelySynthetic, purelySynthetic_1_tv,
								purelySynthetic_2_tv, p4);
						break;
					default:
						owner.addView(view);
						view.setVisibility(View.VISIBLE);
						break;
					}

					// A visibility of 0 is View.VISIBLE. The check runs after the slots were
					// updated, so the correct drop that shows the last of the eight slots plays
					// the success sound followed by the well-done clip.
					if (view.getVisibility() == View.INVISIBLE
							&& plant_1_tv.getVisibility() == View.VISIBLE
							&& plant_2_tv.getVisibility() == View.VISIBLE
							&& animals_1_tv.getVisibility() == View.VISIBLE
							&& animals_2_tv.getVisibility() == View.VISIBLE
							&& mixedWith_1_tv.getVisibility() == View.VISIBLE
							&& mixedWith_2_tv.getVisibility() == View.VISIBLE
							&& purelySynthetic_1_tv.getVisibility() == View.VISIBLE
							&& purelySynthetic_2_tv.getVisibility() == View.VISIBLE) {
						ResourceUtil.playAudio(
								"cbse_g07_s02_l03_positive_sfx1", new MediaPlayer.OnCompletionListener() {
							
							@Override
							public void onCompletion(MediaPlayer arg0) {
								ResourceUtil.playAudio("cbse_g07_s02_l03_welldone");
							}
						});
					}
				}
				break;

			case DragEvent.ACTION_DRAG_ENDED:
				break;
			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Handles a drop for one box. v is the view that received the drop, view is the dragged item,
	 * owner is its former parent, itemA and itemB are the two names this box accepts, and tv_1 and
	 * tv_2 are its two result slots, filled in that order.
	 */
	public void dragStr(View v, View view, ViewGroup owner, String itemA,
			String itemB, RelativeLayout rel_Layout, TextView tv_1,
			TextView tv_2, int replaceable) {
		if (v == rel_Layout) {

			String soundRes;
			
			// A correct name is put back in its parent but hidden and disabled, so it stays in the
			// layout and cannot be dragged again. The first empty slot then shows the name in
			// green.
			if (dragtext.toString().equals(itemA)
					|| dragtext.toString().equals(itemB)) {
				owner.addView(view);
				if (tv_1.getVisibility() == View.INVISIBLE) {
					ResourceUtil.setBackgroundCompat(tv_1,
							ResourceUtil.createColorStateDrawable("#47b401", "#47b401", 4f));
					tv_1.setText(dragtext);
					tv_1.setVisibility(View.VISIBLE);
				}
				else if (tv_1.getVisibility() == View.VISIBLE) {
					tv_2.setText(dragtext);
					tv_2.setVisibility(View.VISIBLE);
					ResourceUtil.setBackgroundCompat(tv_2,
							ResourceUtil.createColorStateDrawable("#47b401", "#47b401", 4f));
				}
				view.setVisibility(View.INVISIBLE);
				view.setEnabled(false);

				soundRes = "cbse_g07_s02_l03_positive_sfx1";
			}
			else if (tv_1.getVisibility() == View.VISIBLE
					&& tv_2.getVisibility() == View.VISIBLE) {

				owner.addView(view);
				view.setVisibility(View.VISIBLE);
				return;
			}
			else {

				// For a wrong name on a box with a free slot, all items are blocked while the
				// first free slot shows the name in red. After 1000 ms the slot is hidden again
				// and dragging is restored. For example, with tv_1 green and tv_2 empty, a wrong
				// name shows in tv_2 for one second.
				if (tv_1.getVisibility() == View.INVISIBLE) {
					disabledButtonStr();
					tv_1.setText(dragtext);
					tv_1.setVisibility(View.VISIBLE);
					ResourceUtil.setBackgroundCompat(tv_1,
							ResourceUtil.createColorStateDrawable("#fe0000", "#fe0000", 4f));

					final TextView fintv_1 = tv_1;
					Runnable r = new Runnable() {
						
						@Override
						public void run() {
							activeButtonStr();
							fintv_1.setVisibility(View.INVISIBLE);
						}
					};
					postThreadDelayed(r, 1000L);
				} else if (tv_1.getVisibility() == View.VISIBLE) {
					disabledButtonStr();
					tv_2.setText(dragtext);
					tv_2.setVisibility(View.VISIBLE);
					ResourceUtil.setBackgroundCompat(tv_2,
							ResourceUtil.createColorStateDrawable("#fe0000", "#fe0000", 4f));

					final TextView fintv_2 = tv_2;
					Runnable r = new Runnable() {
						
						@Override
						public void run() {
							activeButtonStr();
							fintv_2.setVisibility(View.INVISIBLE);
						}
					};
					postThreadDelayed(r, 1000L);
				}
				// The item goes back at index 0 of its parent, so it is drawn before its siblings.
				// It becomes draggable again once activeButtonStr runs.
				owner.addView(view, 0);

				soundRes = "cbse_g07_s02_l03_negative_sfx";
			}
			// Plays the positive or negative sound chosen above. The branch for two shown slots
			// has already returned, so it plays none.
			ResourceUtil.playAudio(soundRes);
		}
	}

	/**
	 * Re-enables all eight items, including ones already placed. Placed items stay out of reach
	 * because they are invisible, and invisible views receive no touches.
	 */
	public void activeButtonStr() {
		automatic_txt_1.setEnabled(true);
		automatic_txt_2.setEnabled(true);
		automatic_txt_3.setEnabled(true);
		automatic_txt_4.setEnabled(true);
		automatic_txt_5.setEnabled(true);
		automatic_txt_6.setEnabled(true);
		automatic_txt_7.setEnabled(true);
		automatic_txt_8.setEnabled(true);
	}

	/**
	 * Disables all eight items so their touch listeners are not called and no new drag can start
	 * during the red flash.
	 */
	public void disabledButtonStr() {
		automatic_txt_1.setEnabled(false);
		automatic_txt_2.setEnabled(false);
		automatic_txt_3.setEnabled(false);
		automatic_txt_4.setEnabled(false);
		automatic_txt_5.setEnabled(false);
		automatic_txt_6.setEnabled(false);
		automatic_txt_7.setEnabled(false);
		automatic_txt_8.setEnabled(false);
	}

}
