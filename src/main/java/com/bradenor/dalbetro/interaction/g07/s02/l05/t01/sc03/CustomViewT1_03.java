/*
 * Runs a seven-piece ordering puzzle: images are dealt into fixed slots in shuffled order, and the
 * player long-presses one and drops it on another to swap them. Each slot's tag holds the name of
 * the image it currently shows. The drop handler swaps both bitmaps and tags, then
 * checkdroppedVals compares every tag with imgresId at the same index. A matching slot is redrawn
 * from imgresGId, loses its listeners and is marked in tap; when all seven are marked, the
 * well-done text and audio come up.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t01.sc03;

import android.animation.ObjectAnimator;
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

public class CustomViewT1_03 extends DisposableRelativeLayout 
{
	/**
	 * One flag per slot, set once that slot holds its correct image; never cleared, so a locked
	 * slot keeps counting toward completion.
	 */
	public boolean[] tap;
	/**
	 * Image picked up by the latest long press; the drop handler swaps its bitmap and tag with the
	 * target's.
	 */
	public ImageView dragView;
	public ImageView[] imgs = new ImageView[7];
	/**
	 * Slot view ids in slot order; index i here, in imgs, imgresId and imgresGId all refer to the
	 * same slot.
	 */
	public int[] imgId={R.id.ivone,R.id.ivtwo,R.id.ivthree,R.id.ivfour,R.id.ivfive,R.id.ivsix,R.id.ivseven};
	/**
	 * imgresId[i] is the image name that belongs in slot i and the value slot tags are compared
	 * with; imgresGId[i] is drawn once slot i is solved.
	 */
	public String[] imgresId,imgresGId;
	public RelativeLayout rootContainer;
	/**
	 * Shuffled indices into imgresId; entry i picks slot i's starting image, so it must hold seven
	 * Integer values from 0 to 6.
	 */
	public ArrayList myInts;

	public CustomViewT1_03(final Context context) {
		super(context);

		tap = new boolean[] { false, false, false, false, false, false, false };

		imgresId = new String[]{
				"l5_t1_03_2","l5_t1_03_6","l5_t1_03_8","l5_t1_03_10",
				"l5_t1_03_12","l5_t1_03_4","l5_t1_03_14"
		};


		imgresGId = new String[]{
				"l5_t1_03_1","l5_t1_03_5","l5_t1_03_7","l5_t1_03_9",
				"l5_t1_03_11","l5_t1_03_3","l5_t1_03_13"
		};


		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g07_s02_l05_t1_03, null);

		myInts = ViewHelper.addViewToListLayout(this, rootContainer);

		// The loop advances only through the value addIntToList returns, so that helper must move
		// i toward 7 for the loop to end.
		for(int i=0;i<7;i=ViewHelper.addIntToList(i, myInts, i,1)); 
		Collections.shuffle(myInts);


		// Example: if the shuffle puts 3 first, slot 0 shows and is tagged l5_t1_03_10, and only
		// counts as solved once l5_t1_03_2 is dragged into it.
		for (int i = 0; i < imgs.length; i++) {
			imgs[i] = (ImageView) findViewById(imgId[i]);
			imgs[i].setImageBitmap(ResourceUtil.getPngBitmap(imgresId[(int)myInts.get(i)]));
			imgs[i].setTag(imgresId[(int)myInts.get(i)]);
		}

		// Drag listeners are attached only after the intro clip completes and the grey overlay is
		// then tapped, so nothing can be moved while the instructions play.
		ResourceUtil.playAudio("cbse_g07_s02_l05_5", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				findViewById(R.id.relgreyT1_03).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						for (int i = 0; i < imgs.length; i++) {
							findViewById(R.id.relgreyT1_03).setVisibility(View.GONE);
							findViewById(R.id.relgreyT1_03).setOnClickListener(null);
							imgs[i].setOnLongClickListener(new MyLongTouchListener());
							imgs[i].setOnDragListener(new MyDrag());
						}

					}
				});
			}
		});


		// On screen teardown the layout's disposable resources and the shared media player are
		// released.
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
	 * Starts a system drag with the pressed view as local state, which onDragEvent reads back, and
	 * records it in dragView for the drop handler.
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

			String vals1T = "view vals1T =" + imgs[0].getTag();
			String vals2T = "view vals2T =" + imgs[1].getTag();
			String vals3T = "view vals3T =" + imgs[2].getTag();
			String vals4T = "view vals4T =" + imgs[3].getTag();


			return true;
		}
	}

	/**
	 * Drag shadow sized to the dragged view; shadow is static, so each new builder replaces the
	 * drawable every instance shares.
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
	 * Attached to every slot, so receivingView is one of imgs; only ACTION_DROP changes state, and
	 * returning true keeps the slot receiving the drag's later events.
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
				// The dragged tag is saved before dragView's tag is overwritten. Example: dragging
				// A onto B leaves the dragged slot tagged B and the target tagged A.
				String itemDrag = dragView.getTag().toString();

				// swap the images of the dragged view and the view it was dropped on
				for (int i = 0; i < imgs.length; i++) {

					if(receivingView.getId()==imgId[i])
					{
						imgs[i].setImageBitmap(ResourceUtil.getPngBitmap(dragView.getTag().toString()));
						dragView.setImageBitmap(ResourceUtil.getPngBitmap(receivingView.getTag().toString()));
						dragView.setVisibility(View.VISIBLE);
					}
				}

				dragView.setTag(receivingView.getTag().toString());
				receivingView.setTag(itemDrag);

				// Run after every swap, since either slot involved may now hold its correct image.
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

		if(imgs[4].getTag().toString().equals(imgresId[4]))
		{
			imgs[4].setImageBitmap(ResourceUtil.getPngBitmap(imgresGId[4]));
			imgs[4].setOnLongClickListener(null);
			imgs[4].setOnDragListener(null);
			tap[4] = true;
		}

		if(imgs[5].getTag().toString().equals(imgresId[5]))
		{
			imgs[5].setImageBitmap(ResourceUtil.getPngBitmap(imgresGId[5]));
			imgs[5].setOnLongClickListener(null);
			imgs[5].setOnDragListener(null);
			tap[5] = true;
		}

		if(imgs[6].getTag().toString().equals(imgresId[6]))
		{
			imgs[6].setImageBitmap(ResourceUtil.getPngBitmap(imgresGId[6]));
			imgs[6].setOnLongClickListener(null);
			imgs[6].setOnDragListener(null);
			tap[6] = true;
		}


		// count can reach 7 only on the last iteration with every flag set. Once every slot is
		// locked, no listener is left to trigger another check.
		int count = 0;
		for (int j = 0; j < tap.length; j++) {

			if(tap[j])
				count += 1;
			if(count==7)
			{
				findViewById(R.id.tvwelldone).setVisibility(View.VISIBLE);
				ResourceUtil.playAudio("cbse_g07_s02_l05_welldone");
			}
		}



	}

	/**
	 * On drop or exit the dragged view is shown and slid back to zero translation. Example: x 500,
	 * width 100, screen left 300 starts it at 150 px.
	 */
	@Override
	public boolean onDragEvent(DragEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();


		if (event.getAction() == DragEvent.ACTION_DROP || event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
			View view = (View) event.getLocalState();
			view.setVisibility(View.VISIBLE);

			int[] location = new int[2];
			view.getLocationOnScreen(location);


			ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "translationX", x-view.getWidth()/2-location[0], 0);
			ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", y-view.getHeight()/2-location[1] + 10, 0);
			moveX.start();
			moveY.start();
		}

		return true;

	}
}
