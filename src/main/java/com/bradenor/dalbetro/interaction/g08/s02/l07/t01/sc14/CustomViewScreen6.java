/*
 * Builds an animated screen from an inflated layout: a left tree image, a sixteen-cell grid of
 * tree images, and several images and captions timed against a voice-over. The constructor first
 * looks up the views and sets their bitmaps. It then drives every later change through
 * postThreadDelayed tasks and view animations, each at a fixed millisecond offset from
 * construction. Delayed tasks share the counter j to swap the grid trees one by one. At 9500 ms
 * both side panels dim, the headers swap and the recycle image appears.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc14;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen6 extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public Context context;

	// Declare screen views
	public ImageView paperPilesImg, leftTree;
	public ImageView recycleImg, equalToImg;
	public RelativeLayout leftScreen6Lay, rightScreen6Lay;
	public RelativeLayout gridParentLay;
	public TextView screen5Header2Txt;
	public TextView screen5Header3Txt;
	public TextView oneTonneTxt;
	public TextView treesTxt;


	public GridView gView;

	public CustomViewScreen6(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l07_t01_sc06, null);

		addView(rootContainer);
		disposeAll();

		// get ids
		getIds();

		//Change left tree image
		leftTree.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_06_04"));
		// The tree starts at the same 66 by 93 dp size as each grid cell. At 2500 ms the task
		// below shrinks it to 40 by 45 dp and changes its image.
		RelativeLayout.LayoutParams paramsImg1 =new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(66),
				ResourceUtil.getPixelsForDpX(93));
		paramsImg1.addRule(RelativeLayout.CENTER_VERTICAL);
		leftTree.setLayoutParams(paramsImg1);

		// Places the grid container's left edge 70 dp from its parent's left edge.
		gridParentLay.setX(ResourceUtil.getDpAsPixelX(70));
		// Grid cells are 66 by 93 dp. The resource id 0 goes unused because GridAdapter builds its
		// own cell views.
		gView.setAdapter(new GridAdapter(context,0,66,93));

		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(40),
						ResourceUtil.getPixelsForDpX(45));
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				leftTree.setLayoutParams(params);
				leftTree.setImageBitmap(ResourceUtil
						.getPngBitmap("t1_06_03"));
			}
		}, 2500);

		// swap the grid trees one after another
		for (; i < 9; i++) {
			// Nine tasks fire at 3000 + i * 300 ms, so i = 0 runs at 3000 ms and i = 8 at 5400 ms.
			// The tasks never read i. Each uses the shared field j instead, so running in order
			// they swap grid children 0 through 8 and leave the last seven trees unchanged.
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					ViewHelper.newBuilderWithString(" after j===")
							.append(j).append(" : ")
							.append(gView.getChildAt(j)).toString();
					// If the grid has no children yet, j does not advance, so the next task
					// retries the same cell and one fewer cell is swapped overall.
					if(gView.getChildCount() > 0){
						((ImageView) gView.getChildAt(j))
								.setImageBitmap(ResourceUtil
										.getPngBitmap("t1_06_03"));
						j++;
					}
				}
			}, 3000 + (i * 300));

		}
		// setAssets and declareAnimation rely on the fields filled by getIds. Their animation
		// offsets count from this point.
		setAssets();
		declareAnimation();
		ResourceUtil.forceGcAndNotify();

		ResourceUtil.playAudio("cbse_g08_s02_l07_t01_sc06_vo");
	}// end of constructor

	/**
	 * i counts the scheduling loop and j indexes the next grid child to swap. Both are 0 when the
	 * loop starts because field initialisers run before the constructor body.
	 */
	public int i = 0;
	public int j = 0;


	/**
	 * Reports sixteen cells whatever its underlying list holds, and that list stays empty.
	 * gridItemX and gridItemY are the cell width and height in dp.
	 */
	class GridAdapter extends ArrayAdapter<Integer> {
		public int gridItemX, gridItemY;

		public GridAdapter(Context context, int resource,
				int gridItemX, int gridItemY) {
			super(context, resource);
			this.gridItemX = gridItemX;
			this.gridItemY = gridItemY;
		}

		@Override
		public int getCount() {
			return 16;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new ImageView is built on every call and convertView is ignored, so every cell
			// starts with the t1_06_04 bitmap.
			ImageView imgView = new ImageView(context);
			android.widget.AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					ResourceUtil.getDpAsPixelX(gridItemX),
					ResourceUtil.getPixelsForDpX(gridItemY));

			imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imgView.setLayoutParams(params);
			imgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_04"));
			imgView.setOnClickListener(null);
			return imgView;
		}
	}


	private void declareAnimation() {
		// Moves the paper pile 115 pixels down over 2000 ms, starting at 2500 ms.
		trans(paperPilesImg, 0, 0, 0, 115, 2000, 2500);


		fade(recycleImg, 0, 1, 600, 9500);
		fade(leftScreen6Lay, 1, 0.1f, 300, 9500);
		fade(rightScreen6Lay, 1, 0.1f, 300, 9500);

		fade(screen5Header2Txt, 1, 0, 300, 9500);
		fade(screen5Header3Txt, 0, 1, 300, 9500);

		// Both captions fade in at 2900 ms, well before the 9500 ms step that dims the panels and
		// swaps the headers.
		fade(oneTonneTxt, 0, 1, 300, 2900);
		fade(treesTxt, 0, 1, 300, 2900);

	}


	/**
	 * Fades v from alpha from to alpha to after startOffset ms. Fill-after holds the final alpha,
	 * which is what keeps the panels at 0.1.
	 */
	private void fade(View v, int from, float to, int duration, int startOffset) {
		clearAnimation();

		AlphaAnimation anim1 = new AlphaAnimation(from, to);
		anim1.setStartOffset(startOffset);
		anim1.setDuration(duration);
		anim1.setFillAfter(true);
		v.startAnimation(anim1);
	}

	/**
	 * Looks up every view field from rootContainer. The grid field is bound to the gridLay id.
	 */
	private void getIds() {
		equalToImg = (ImageView) rootContainer.findViewById(R.id.equalToImg);
		paperPilesImg = (ImageView) rootContainer
				.findViewById(R.id.paperPilesImg);
		recycleImg = (ImageView) rootContainer.findViewById(R.id.recycleImg);
		leftTree = (ImageView) rootContainer.findViewById(R.id.leftTree);
		leftScreen6Lay = (RelativeLayout) rootContainer.findViewById(R.id.leftScreen6Lay);
		rightScreen6Lay = (RelativeLayout) rootContainer.findViewById(R.id.rightScreen6Lay);
		gView = (GridView) rootContainer.findViewById(R.id.gridLay);
		gridParentLay = (RelativeLayout) rootContainer.findViewById(R.id.gridParentLay);
		screen5Header2Txt = (TextView) rootContainer.findViewById(R.id.screen5Header2Txt);
		screen5Header3Txt = (TextView) rootContainer.findViewById(R.id.screen5Header3Txt);
		oneTonneTxt = (TextView) rootContainer.findViewById(R.id.oneTonneTxt);
		treesTxt = (TextView) rootContainer.findViewById(R.id.treesTxt);

	}

	/**
	 * set the screen assets
	 * 
	 **/
	private void setAssets() {

		recycleImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_05"));
		paperPilesImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_06"));
		equalToImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_07"));

	}

	/**
	 * Deltas are pixel offsets from the view's laid-out position, and fill-after keeps the view at
	 * its end position.
	 */
	private void trans(View v, int xFrom, int xTo, int yFrom, int yTo,
			int duration, int startOffset) {

		TranslateAnimation ta = new TranslateAnimation(xFrom, xTo, yFrom, yTo);
		ta.setStartOffset(startOffset);
		ta.setDuration(duration);
		ta.setFillAfter(true);
		v.startAnimation(ta);

	}

}
