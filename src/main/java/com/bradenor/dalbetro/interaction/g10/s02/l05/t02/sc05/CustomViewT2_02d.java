/*
 * Shows a periodic table image that the user can touch once a narration clip ends: a press
 * highlights the touched column and a release shows that group's picture and numbers. The
 * constructor inflates the layout, caches the image and text views, registers cleanup and starts
 * the audio, and the audio's completion callback attaches onTouch. onTouch passes the press
 * position through the X and Y fields. ACTION_DOWN stores them and highlights the column, and
 * ACTION_UP reuses the stored values rather than the release point, so dragging never changes the
 * group. Eighteen 44dp-wide column bands starting at 56dp map a press to groups 1 to 18.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc05;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02d extends DisposableRelativeLayout implements View.OnTouchListener {
	public Context mContext;
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	/**
	 * Press position in pixels, written only on ACTION_DOWN and read again on ACTION_UP.
	 */
	public int X,Y;
	/**
	 * Valency text per group, indexed by groupNo - 1: group 1 reads "+1", groups 3 to 12 read "-",
	 * group 14 reads "+/-4" and group 18 reads "0". Its 18 entries match groups 1 to 18.
	 */
	public String valencyNo[] = {"+1","+2","-","-","-","-","-","-","-","-","-","-",
			"+3","+/-4","-3","-2","-1","0"};
	public ImageView periodicImg;
	public ImageView periodicSingleImg;
	public TextView electronsNoTxt;
	public TextView periodNoTxt;
	public TextView valencyNoTxt;
	/**
	 * Both are set together in each ACTION_UP branch as fixed per-group values, then written to
	 * the text views.
	 */
	public int groupNo,electronNo;

	public CustomViewT2_02d(Context c) {
		super(c);
		mContext = c;
		inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l05_t02_02_d, null);
	    this.addView(rootcontainer);
	    periodicImg= (ImageView)findViewById(R.id.periodicImg);
	    periodicSingleImg= (ImageView)findViewById(R.id.periodicSingleImg);
	    // periodNoTxt is bound to the groupNoTxt view and later receives groupNo.
	    periodNoTxt =(TextView)findViewById(R.id.groupNoTxt);
	    electronsNoTxt =(TextView)findViewById(R.id.electronsNoTxt);
	    valencyNoTxt=(TextView)findViewById(R.id.valencyNoTxt);

	    ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
	    ResourceUtil.forceGcAndNotify();


		  // Touch is enabled only from the completion callback, so touches during the narration
		  // are not received, and if the callback never runs the table stays untouchable.
		  ResourceUtil.playAudio("cbse_g10_s02_l05_t2_02_e", new MediaPlayer.OnCompletionListener()
			{
				
				@Override
				public void onCompletion(MediaPlayer mediaPlayer)
				{
					// CustomViewT2_02d.this is needed because plain this here would be the
					// anonymous listener.
					periodicImg.setOnTouchListener(CustomViewT2_02d.this);
				}
			});
		 
		
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			X =  ((int)event.getX());
			Y =  ((int)event.getY());
			ViewHelper.newBuilderWithString("on down X cord===").append(X).append("\n y cord==").append(Y).toString();
			// Outer bounds are X from 56dp to 845dp and Y from 25dp to 359dp. A press outside them
			// changes nothing, and ACTION_UP then skips too because it tests the same stored
			// values.
			if(X >=ResourceUtil.getDpAsPixelX(56) && Y >=ResourceUtil.getPixelsForDpX(25) && X <=ResourceUtil.getDpAsPixelX(845) && Y <=ResourceUtil.getPixelsForDpX(359)){
				//if is only for checking if the touch is done inside the picture or not.
				findViewById(R.id.labelBox).setVisibility(View.INVISIBLE);
				periodicImg.setAlpha(1.0f);
				// Clearing the picture left by an earlier release means that, while pressed, only
				// the coloured background marks the column.
				periodicSingleImg.setImageBitmap(null);
				// Each branch snaps the highlight to the left edge of its band. For example, a
				// press at 300dp fails the first five ranges, matches 276 to 319 and moves the
				// highlight to x = 276dp.
				if(X>=ResourceUtil.getDpAsPixelX(56) && X<=ResourceUtil.getDpAsPixelX(99)){
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(56));
				}else if(X>=ResourceUtil.getDpAsPixelX(100) && X<=ResourceUtil.getDpAsPixelX(143)){
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(100));
				}else if(X>=ResourceUtil.getDpAsPixelX(144) && X<=ResourceUtil.getDpAsPixelX(187)){
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(144));
				}else if(X>=ResourceUtil.getDpAsPixelX(188) && X<=ResourceUtil.getDpAsPixelX(231)){
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(188));
				}else if(X>=ResourceUtil.getDpAsPixelX(232) && X<=ResourceUtil.getDpAsPixelX(275)){
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(232));
				}else if(X>=ResourceUtil.getDpAsPixelX(276) && X<=ResourceUtil.getDpAsPixelX(319)){
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(276));
				}else if(X>=ResourceUtil.getDpAsPixelX(320) && X<=ResourceUtil.getDpAsPixelX(363)){
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(320));
				}else if(X>=ResourceUtil.getDpAsPixelX(364) && X<=ResourceUtil.getDpAsPixelX(407))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(364));
				}else if(X>=ResourceUtil.getDpAsPixelX(408) && X<=ResourceUtil.getDpAsPixelX(451))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(408));
				}else if(X>=ResourceUtil.getDpAsPixelX(452) && X<=ResourceUtil.getDpAsPixelX(495))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(452));
				}else if(X>=ResourceUtil.getDpAsPixelX(496) && X<=ResourceUtil.getDpAsPixelX(539))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(496));
				}else if(X>=ResourceUtil.getDpAsPixelX(540) && X<=ResourceUtil.getDpAsPixelX(583))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(540));
				}else if(X>=ResourceUtil.getDpAsPixelX(584) && X<=ResourceUtil.getDpAsPixelX(627))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(584));
				}else if(X>=ResourceUtil.getDpAsPixelX(628) && X<=ResourceUtil.getDpAsPixelX(671))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(628));
				}else if(X>=ResourceUtil.getDpAsPixelX(672) && X<=ResourceUtil.getDpAsPixelX(715))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(672));
				}else if(X>=ResourceUtil.getDpAsPixelX(716) && X<=ResourceUtil.getDpAsPixelX(759))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(716));
				}else if(X>=ResourceUtil.getDpAsPixelX(760) && X<=ResourceUtil.getDpAsPixelX(803))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(760));
				}else if(X>=ResourceUtil.getDpAsPixelX(804) && X<=ResourceUtil.getDpAsPixelX(847))
				{
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(804));
				}else
				{
					// touch fell between two columns: nothing to highlight
					return true;
				}
				// Colour and Y are set only after a band matched, because the between-bands branch
				// returns early. Y is the same 22dp for every column.
				periodicSingleImg.setBackgroundColor(Color.parseColor("#1de9b6"));
				periodicSingleImg.setY(ResourceUtil.getPixelsForDpX(22));
			}
			break;
		case MotionEvent.ACTION_UP:
			// Repeats ACTION_DOWN's bounds test on the stored press position, so DOWN and UP agree
			// on whether the press counted.
			if(X >=ResourceUtil.getDpAsPixelX(56) && Y >=ResourceUtil.getPixelsForDpX(25) && X<=ResourceUtil.getDpAsPixelX(845) && Y <=ResourceUtil.getPixelsForDpX(359) ){
				findViewById(R.id.labelBox).setVisibility(View.VISIBLE);
				// Dims the full table to 0.20 alpha and clears the highlight colour set on
				// ACTION_DOWN.
				periodicImg.setAlpha(0.20f);
				periodicSingleImg.setBackgroundColor(Color.TRANSPARENT);
				// Uses the same bands as ACTION_DOWN, and each one loads picture t2_02eNN for its
				// group and sets groupNo and electronNo. Continuing the 300dp example, it loads
				// t2_02e06 with groupNo 6 and electronNo 1.
				if(X>=ResourceUtil.getDpAsPixelX(56) && X<=ResourceUtil.getDpAsPixelX(99)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e01"));
					groupNo=1;electronNo=1;
				}else if(X>=ResourceUtil.getDpAsPixelX(100) && X<=ResourceUtil.getDpAsPixelX(143)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e02"));
					groupNo=2;electronNo=2;
				}else if(X>=ResourceUtil.getDpAsPixelX(144) && X<=ResourceUtil.getDpAsPixelX(187)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e03"));
					groupNo=3;electronNo=2;
				}else if(X>=ResourceUtil.getDpAsPixelX(188) && X<=ResourceUtil.getDpAsPixelX(231)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e04"));
					groupNo=4;electronNo=2;
				}else if(X>=ResourceUtil.getDpAsPixelX(232) && X<=ResourceUtil.getDpAsPixelX(275)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e05"));
					groupNo=5;electronNo=2;
				}else if(X>=ResourceUtil.getDpAsPixelX(276) && X<=ResourceUtil.getDpAsPixelX(319)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e06"));
					groupNo=6;electronNo=1;
				}else if(X>=ResourceUtil.getDpAsPixelX(320) && X<=ResourceUtil.getDpAsPixelX(363)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e07"));
					groupNo=7;electronNo=2;
				}else if(X>=ResourceUtil.getDpAsPixelX(364) && X<=ResourceUtil.getDpAsPixelX(407))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e08"));
					groupNo=8;electronNo=2;
				}else if(X>=ResourceUtil.getDpAsPixelX(408) && X<=ResourceUtil.getDpAsPixelX(451))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e09"));
					groupNo=9;electronNo=2;
				}else if(X>=ResourceUtil.getDpAsPixelX(452) && X<=ResourceUtil.getDpAsPixelX(495))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e10"));
					groupNo=10;electronNo=2;
				}else if(X>=ResourceUtil.getDpAsPixelX(496) && X<=ResourceUtil.getDpAsPixelX(539))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e11"));
					groupNo=11;electronNo=1;
				}else if(X>=ResourceUtil.getDpAsPixelX(540) && X<=ResourceUtil.getDpAsPixelX(583))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e12"));
					groupNo=12;electronNo=2;
				}else if(X>=ResourceUtil.getDpAsPixelX(584) && X<=ResourceUtil.getDpAsPixelX(627))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e13"));
					groupNo=13;electronNo=3;
				}else if(X>=ResourceUtil.getDpAsPixelX(628) && X<=ResourceUtil.getDpAsPixelX(671))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e14"));
					groupNo=14;electronNo=4;
				}else if(X>=ResourceUtil.getDpAsPixelX(672) && X<=ResourceUtil.getDpAsPixelX(715))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e15"));
					groupNo=15;electronNo=5;
				}else if(X>=ResourceUtil.getDpAsPixelX(716) && X<=ResourceUtil.getDpAsPixelX(759))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e16"));
					groupNo=16;electronNo=6;
				}else if(X>=ResourceUtil.getDpAsPixelX(760) && X<=ResourceUtil.getDpAsPixelX(803))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e17"));
					groupNo=17;electronNo=7;
				}else if(X>=ResourceUtil.getDpAsPixelX(804) && X<=ResourceUtil.getDpAsPixelX(847))
				{
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02e18"));
					groupNo=18;electronNo=8;
				}else
				{
					// touch fell between two columns: no group to show
					findViewById(R.id.labelBox).setVisibility(View.INVISIBLE);
					// Undoes the two changes made at the top of this branch so the full table
					// shows again. The text views keep their previous values.
					periodicImg.setAlpha(1.0f);
					return true;
				}
				
				
				// Runs only when a band matched. For the 300dp example the texts become 1, 6 and
				// valencyNo[5], which is "-".
				electronsNoTxt.setText(Integer.toString(electronNo));
				periodNoTxt.setText(Integer.toString(groupNo));
				// groupNo is always between 1 and 18 here, so groupNo - 1 stays inside the
				// 18-entry array.
				valencyNoTxt.setText(valencyNo[groupNo-1]);
			}
			break;

		default:
			break;
		}
		return true;
	}

}
