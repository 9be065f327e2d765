/*
 * Runs a four-piece ordering puzzle in which shuffled images sit in fixed slots and the player
 * long-presses one and drops it on another to swap them. Each slot's tag names the image it shows.
 * MyDrag swaps bitmaps and tags on drop, then checkdroppedVals compares each tag with imgresId at
 * the same index. A match is redrawn from imgresGId, stripped of listeners and flagged in tap, and
 * once all four are flagged the well-done audio plays and its text appears. Dragging is enabled
 * only after the intro audio ends and the grey overlay is tapped.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t01.sc05;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewT1_05 extends DisposableRelativeLayout 
{
	/**
	 * Solved flag per slot; never reset, so a locked slot keeps counting toward the total of four.
	 */
	public boolean[] tap;
	/**
	 * View lifted by the most recent long press; the drop handler reads and rewrites its image and
	 * tag.
	 */
	public ImageView dragView;
	public ImageView[] imgs = new ImageView[4];
	/**
	 * Slot ids in slot order; index i matches imgs, imgresId, imgresGId and tap.
	 */
	public int[] imgId={R.id.ivone,R.id.ivtwo,R.id.ivthree,R.id.ivfour};
	/**
	 * imgresId[i] is the image name slot i needs and the value its tag is compared with;
	 * imgresGId[i] replaces it once solved.
	 */
	public String[] imgresId,imgresGId;
	public RelativeLayout rootContainer;
	/**
	 * Shuffled indices into imgresId, read as ints, so it must hold four Integer values from 0 to
	 * 3.
	 */
	public ArrayList myInts;
	public CustomViewT1_05(final Context context) {
		super(context);

		tap = new boolean[] { false, false, false, false };

		imgresId = new String[]{
				"l5_t1_04_1","l5_t1_04_2","l5_t1_04_3","l5_t1_04_4"
		};


		imgresGId = new String[]{
				"l5_t1_04_5","l5_t1_04_6","l5_t1_04_7","l5_t1_04_8"
		};


		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g07_s02_l05_t1_05, null);

		myInts = ViewHelper.addViewToListLayout(this, rootContainer);

		// Progress depends on the value addIntToList returns; the list is shuffled afterwards so
		// slots start in a random arrangement.
		for(int i=0;i<4;i=ViewHelper.addIntToList(i, myInts, i,1)); 
		Collections.shuffle(myInts);

		// Example: if the shuffle yields 2 first, slot 0 starts tagged l5_t1_04_3 and is solved
		// only when l5_t1_04_1 lands there.
		for (int i = 0; i < imgs.length; i++) {
			imgs[i] = (ImageView) findViewById(imgId[i]);
			imgs[i].setImageBitmap(ResourceUtil.getPngBitmap(imgresId[(int)myInts.get(i)]));
			imgs[i].setTag(imgresId[(int)myInts.get(i)]);
		}

		// Listeners are added only after this clip finishes and the overlay is tapped, which keeps
		// the images fixed during the instructions.
		ResourceUtil.playAudio("cbse_g07_s02_l05_7", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				findViewById(R.id.relgreyT1_05).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						for (int i = 0; i < imgs.length; i++) {
							findViewById(R.id.relgreyT1_05).setVisibility(View.GONE);
							findViewById(R.id.relgreyT1_05).setOnClickListener(null);
							imgs[i].setOnLongClickListener(new MyLongTouchListener());
							imgs[i].setOnDragListener(new MyDrag());
						}

					}
				});
			}
		});


		// On teardown the layout's disposables and the shared media player are released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();


			}

		});


		ResourceUtil.forceGcAndNotify(); 
	}

	



	/**
	 * Begins a system drag carrying the pressed view as local state and remembers it in dragView
	 * for the drop that follows.
	 */
	private final class MyLongTouchListener implements OnLongClickListener {
		public boolean onLongClick(View view) {
			ClipData data = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, //data to be dragged
					shadowBuilder, //drag shadow
					view, //local data about the drag and drop operation
					0   //no needed flags
					);
			dragView = (ImageView) view;
			ViewHelper.newBuilderWithString(" tag val=").append(view.getTag()).toString();
			return true;
		}
	}

	/**
	 * Light grey shadow the size of the dragged view; the static drawable is replaced by each new
	 * builder and shared by all.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

		public static Drawable shadow;
		public View myView;
		public MyDragShadowBuilder(View v) {
			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);
		}
		@Override
		public void onProvideShadowMetrics (Point size, Point touch){
			int width = getView().getWidth();
			int height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);
			int[] loc = new int[2];

			touch.set(ViewHelper.getLocationAndSetPoint(myView, loc, size, width, height, width, 2), height);
		}
	}



	/**
	 * Set on each unsolved slot, so receivingView is always a slot; only a drop alters state, and
	 * true is returned so later drag events still arrive.
	 */
	class MyDrag implements OnDragListener {

		@SuppressWarnings("deprecation")
		@Override
		public boolean onDrag(View receivingView, DragEvent event) 
		{
			switch (event.getAction()) 
			{
			case DragEvent.ACTION_DRAG_ENTERED:
				dragView.getLocationOnScreen(new int[2]);
				break;

			case DragEvent.ACTION_DRAG_LOCATION:
				int[] itemLocation = new int[2];
				dragView.getLocationOnScreen(itemLocation);
				break;

			case DragEvent.ACTION_DROP:
				// Kept before dragView's tag changes so the two tags can be exchanged: dragging A
				// onto B leaves the source tagged B and the target A.
				String itemDrag = dragView.getTag().toString();

				// swap the images of the dragged view and the view it was dropped on
				if(receivingView.getId()==imgId[0])
				{
					imgs[0].setImageBitmap(ResourceUtil.getPngBitmap(dragView.getTag().toString()));
					dragView.setImageBitmap(ResourceUtil.getPngBitmap(receivingView.getTag().toString()));
					dragView.setVisibility(View.VISIBLE);
					String vals0t0 = "view vals000=" + dragView.getTag();
					String vals0t = "view vals0=" + receivingView.getTag();
				}

				if(receivingView.getId()==imgId[1])
				{
					imgs[1].setImageBitmap(ResourceUtil.getPngBitmap(dragView.getTag().toString()));
					dragView.setImageBitmap(ResourceUtil.getPngBitmap(receivingView.getTag().toString()));
					dragView.setVisibility(View.VISIBLE);

				}

				if(receivingView.getId()==imgId[2])
				{
					imgs[2].setImageBitmap(ResourceUtil.getPngBitmap(dragView.getTag().toString()));
					dragView.setImageBitmap(ResourceUtil.getPngBitmap(receivingView.getTag().toString()));
					dragView.setVisibility(View.VISIBLE);
				}

				if(receivingView.getId()==imgId[3])
				{
					imgs[3].setImageBitmap(ResourceUtil.getPngBitmap(dragView.getTag().toString()));
					dragView.setImageBitmap(ResourceUtil.getPngBitmap(receivingView.getTag().toString()));
					dragView.setVisibility(View.VISIBLE);
				}
				dragView.setTag(receivingView.getTag().toString());
				receivingView.setTag(itemDrag);

				// Checked after every swap, because either slot involved may now be correct.
				checkdroppedVals();

				break;
			case DragEvent.ACTION_DRAG_ENDED:
				receivingView.getLocationOnScreen(new int[2]);
				break;
			default:
				break;
			}
			return true;
		}
	}

	// locks every image that sits in its correct slot and plays the well-done audio once all are placed
	private void checkdroppedVals() 
	{
		// Slots already solved match again and are just redrawn, leaving tap set.
		if(imgs[0].getTag().toString().equals(imgresId[0]))
		{
			imgs[0].setImageBitmap(ResourceUtil.getPngBitmap(imgresGId[0]));
			imgs[0].setOnLongClickListener(null);
			imgs[0].setOnDragListener(null);
			tap[0] = true;
		}

		if(imgs[1].getTag().toString().equals(imgresId[1]))
		{
			imgs[1].setImageBitmap(ResourceUtil.getPngBitmap(imgresGId[1]));
			imgs[1].setOnLongClickListener(null);
			imgs[1].setOnDragListener(null);
			tap[1] = true;
		}

		if(imgs[2].getTag().toString().equals(imgresId[2]))
		{
			imgs[2].setImageBitmap(ResourceUtil.getPngBitmap(imgresGId[2]));
			imgs[2].setOnLongClickListener(null);
			imgs[2].setOnDragListener(null);
			tap[2] = true;
		}

		if(imgs[3].getTag().toString().equals(imgresId[3]))
		{
			imgs[3].setImageBitmap(ResourceUtil.getPngBitmap(imgresGId[3]));
			imgs[3].setOnLongClickListener(null);
			imgs[3].setOnDragListener(null);
			tap[3] = true;
		}



		// count hits 4 only on the final iteration with all flags set; after that every slot has
		// lost its listeners, so this cannot run again.
		int count = 0;
		for (int j = 0; j < tap.length; j++) {

			if(tap[j])
				count += 1;
			if(count==4)
			{
				ResourceUtil.playAudio("cbse_g07_s02_l05_welldone");
				findViewById(R.id.tvwelldone).setVisibility(View.VISIBLE);
			}
		}



	}

	@Override
	public boolean onDragEvent(DragEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();


		if (event.getAction() == DragEvent.ACTION_DROP || event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
			View view = (View) event.getLocalState();
			view.setVisibility(View.VISIBLE);

			int[] location = new int[2];
			view.getLocationOnScreen(location);
		}

		return true;

	}
}
