/*
 * Runs a placement exercise in which one image at a time is shown above an 18-column grid of 162
 * cells, and the learner taps the cell where it belongs. The grid gets its adapter only when the
 * intro audio finishes, so no cells exist to tap before then. The shared field index selects the
 * current row of the three parallel arrays: asset name, size, and anchor plus accepted cells. A
 * tap on an accepted cell pins a copy of the image over the grid and advances index. A tap on any
 * other clickable cell flashes a marker beside it. After the image at index 34 is placed, the
 * well-done image pops out with its audio.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t03.sc03;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02h extends DisposableRelativeLayout {
	public Context mContext;
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public GridView gridView;
	public ImageView img;
	public TextView wrongItem;
	/**
	 * Current image, used as a row in all three parallel arrays; it starts at 0, moves on only
	 * after a correct tap, and stops at 34.
	 */
	public int index =0;
	public RelativeLayout periodicTableLay;
	// Per image: grid cell for the X position, grid cell for the Y position, then the cells that accept it
	public int [][] correspondingPositions =	{
		{97, 97, 78,97 ,116},
		{98, 98, 79, 98, 117},
		{19, 19, 0, 18, 19},
		{91, 91, 74, 91, 108},
		{150, 150, 132, 149, 150},
		{93, 75, 56, 57, 75, 93},
		{92, 111, 92, 109, 110, 111},
		{59, 77, 58, 59, 60, 77},
		{96, 115, 96, 113, 114, 115},
		{62, 81, 61, 62, 63, 81},
		{99, 99, 80, 99, 118},
		{70, 71, 51, 69, 70, 71},
		{83, 82, 64, 82, 83, 100},
		{102, 84, 65, 66, 84, 102},
		{53, 35, 52, 53, 35, 17},
		{51, 68, 50, 68},
		{124, 125, 106, 123, 124, 125},
		{122, 122, 103, 104, 122},
		{95, 94, 76, 94, 95, 112},
		{31, 48, 48, 30, 31, 32},
		{34, 51, 33, 34},
		{86, 103, 85, 86},
		{107, 107, 88, 89, 107},
		{147, 147, 128, 146, 147},
		{130, 148, 129, 130, 131, 148},
		{159, 159, 141, 158, 159},
		{154, 154, 135, 136, 153, 154},
		{139, 157, 138, 139, 140, 157},
		{120, 121, 101, 119, 120, 121},
		{156, 156, 137, 155, 156},
		{152, 152, 133, 134, 151, 152},
		{88, 105, 87, 105},
		{73, 55, 36, 37, 55, 73},
		{50, 67, 49, 67},
		{73, 72, 54, 72, 90},
	};
	
	/**
	 * Asset names in presentation order, one per row of correspondingPositions and imgResolutions,
	 * 35 in all.
	 */
	public String[] imgAssets = {
		"t2_02f08",
		"t2_02f012",
		"t2_02f01",
		"t2_02f03",
		"t2_02f028",
		"t2_02f04",
		"t2_02f05",
		"t2_02f07",
		"t2_02f09",
		"t2_02f011",
		"t2_02f013",
		"t2_02f024",

		"t2_02f014",

		"t2_02f015",
		"t2_02f017",
		"t2_02f025",

		"t2_02f018",
		"t2_02f019",
		"t2_02f010",
		"t2_02f020",
		"t2_02f021",
		"t2_02f022",
		"t2_02f023",
		"t2_02f026",
		"t2_02f027",
		"t2_02f029",
		"t2_02f032",
		"t2_02f030",
		"t2_02f016",
		"t2_02f031", 
		"t2_02f033",
		"t2_02f034",
		"t2_02f02",
		"t2_02f035",
		"t2_02f06"
	};
	
	/**
	 * Width and height in dp for each image, in the same order; the values are roughly one, two or
	 * three times the 43 dp cell size.
	 */
	public int[][] imgResolutions = {
		{131, 131},
		{131, 131},
		{87, 87},
		{131, 131},
		{87, 87},
		{87, 131},
		{131, 87},
		{131, 87},
		{131, 87},
		{131, 87}, 
		{131, 131},
		{131, 87},
		{87, 131},
		{87, 131},
		{87, 131},
		{43, 87},
		{131, 87},
		{87, 87},
		{87, 131},
		{131, 87},
		{87, 43},
		{87, 43},
		{87, 87},
		{87, 87},
		{131, 87},
		{87, 87},
		{87, 87},
		{131, 87},
		{131, 87},
		{87, 87},
		{87, 87},
		{43, 87},
		{87, 131},
		{43, 87},
		{43, 131}
	};
	/**
	 * Inflates the layout, shows the first image, sizes the grid for the screen, registers cleanup
	 * and starts the intro audio, whose completion builds the cells.
	 */
	public CustomViewT2_02h(Context cntx) {
		super(cntx);
		mContext = cntx;
		inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g10_s02_l05_t02_02_h,null,false);
		addView(rootcontainer);
		wrongItem = (TextView) findViewById(R.id.wrongItem);
		img = (ImageView)findViewById(R.id.img);
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(imgResolutions[index][0]),ResourceUtil.getPixelsForDpX(imgResolutions[index][1]));
		img.setLayoutParams(rl);
		img.setImageBitmap(ResourceUtil.getPngBitmap(imgAssets[index]));
		Animations.transFadeView(img, 0, 1, 0, ResourceUtil.getPixelsForDpX(-30), 0, 0, 200, 0, true);
		periodicTableLay = (RelativeLayout) findViewById(R.id.periodicTableLay);
		gridView = (GridView) findViewById(R.id.gridview); 
		// 162 cells make 9 rows of 18, so position p is row p/18, column p%18; for example cell 97
		// is row 5, column 7.
		gridView.setNumColumns(18);
		// Spacing depends on the screen-size bucket, and normal screens get the widest horizontal
		// gap (9 dp).
		switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
	    case Configuration.SCREENLAYOUT_SIZE_SMALL:
	        gridView.setHorizontalSpacing(ResourceUtil.getDpAsPixelX(2));
			gridView.setVerticalSpacing(ResourceUtil.getPixelsForDpX(1));
	        break;
	    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
	        gridView.setHorizontalSpacing(ResourceUtil.getDpAsPixelX(9));
			gridView.setVerticalSpacing(ResourceUtil.getPixelsForDpX(2));
	        break;
	    case Configuration.SCREENLAYOUT_SIZE_LARGE:
	        gridView.setHorizontalSpacing(ResourceUtil.getDpAsPixelX(2));
			gridView.setVerticalSpacing(ResourceUtil.getPixelsForDpX(1));
	        break;
	    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
	        gridView.setHorizontalSpacing(ResourceUtil.getDpAsPixelX(2));
			gridView.setVerticalSpacing(ResourceUtil.getPixelsForDpX(2));
	        break;
	    default:
	        gridView.setHorizontalSpacing(ResourceUtil.getDpAsPixelX(2));
			gridView.setVerticalSpacing(ResourceUtil.getPixelsForDpX(1));
	        break;
	    }
		
		// When the screen is destroyed, the media player is released before the views are
		// disposed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g10_s02_l05_t2_02_h", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				gridView.setAdapter(new ElementsAdapter(mContext));
			}
		});
	}

	/**
	 * Supplies plain TextView cells and serves as the click handler for every cell that is allowed
	 * to accept a tap.
	 */
	private class ElementsAdapter extends BaseAdapter implements View.OnClickListener {
		public Context ctx;
		public TextView txtVw;
		public ElementsAdapter(Context context) {
			ctx = context;
		}

		@Override
		public int getCount() {
			return 162;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New cells are 43 by 43 dp, and a recycled cell is reused as it is.
			if ( convertView == null ) {
				txtVw = new TextView(mContext);
				txtVw.setLayoutParams(new GridView.LayoutParams(ResourceUtil.getDpAsPixelX(43), ResourceUtil.getPixelsForDpX(43)));
			}
			else {
				txtVw =(TextView) convertView;
			}
			// Positions 126 to 143 form the eighth row (index 7), which is made 10 dp taller at 53
			// dp.
			if((position>=126 && position<=143))
				txtVw.setLayoutParams(new GridView.LayoutParams(ResourceUtil.getDpAsPixelX(43), ResourceUtil.getPixelsForDpX(53)));
			
			// These gaps get no click listener: 1–16, 20–29, 38–47, 126–127, 142–145 and 160–161.
			// For example, cell 0 and cell 17 take taps, but cell 5 does not.
			if(!((position>0 && position<17) || (position>19 && position<30) || (position>37 && position<48) || (position>125 && position<128) || (position>141 && position<146) || (position>159 && position<162)))
				txtVw.setOnClickListener(this);
			// A transparent selector stops a tapped cell from being highlighted.
			gridView.setSelector(new ColorDrawable(0));
			return txtVw;
			
		}

		@Override
		public void onClick(View v) {
			
			int index1 = gridView.getPositionForView(v);
			RelativeLayout rl = new RelativeLayout(mContext);
			// Copy of the current image, which is added to the grid only on a match.
			ImageView tempimg = new ImageView(mContext);
			if(index<35){
				RelativeLayout.LayoutParams rl1 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(imgResolutions[index][0]),ResourceUtil.getPixelsForDpX(imgResolutions[index][1]));
				tempimg.setLayoutParams(rl1);
				tempimg.setImageBitmap(ResourceUtil.getPngBitmap(imgAssets[index]));
			}
			boolean matched = false;
			// Starting at 2 skips the two anchor cells; for row 0, {97, 97, 78, 97, 116}, taps on
			// 78, 97 or 116 match.
			for(int i=2; i< correspondingPositions[index].length; i++)
				if(index1 == correspondingPositions[index][i])
					matched = true;
			// Once the last image is placed, further taps on its cells leave the grid as it is.
			if(matched && findViewById(R.id.wellDoneImg).getVisibility() == View.VISIBLE)
				return;
				if(matched)  {
					rl.setMinimumWidth(ResourceUtil.getDpAsPixelX(imgResolutions[index][0]));
					rl.setMinimumHeight(ResourceUtil.getPixelsForDpX(imgResolutions[index][1]));
					// X comes from the cell in entry 0 and Y from the cell in entry 1, offset by
					// 12 and 17 dp. getChildAt takes a visible-child index, so it equals the cell
					// position only while cell 0 is the first one visible.
					rl.setX(gridView.getChildAt(correspondingPositions[index][0]).getX()+ResourceUtil.getDpAsPixelX(12));
		        	rl.setY(gridView.getChildAt(correspondingPositions[index][1]).getY()+ResourceUtil.getPixelsForDpX(17));
					rl.addView(tempimg);
					periodicTableLay.addView(rl);
					// After the last image, the floating image is hidden and well-done is shown
					// once, with taps on it cleared.
					if(index == 34){
						img.clearAnimation();
						img.setVisibility(View.INVISIBLE);
						if(findViewById(R.id.wellDoneImg).getVisibility() != View.VISIBLE){
							findViewById(R.id.wellDoneImg).setVisibility(View.VISIBLE);
							findViewById(R.id.wellDoneImg).setOnClickListener(null);
							Animations.animatePopOutEffect(findViewById(R.id.wellDoneImg), 100);
							ResourceUtil.playAudio("cbse_g10_s02_l05_t3_welldone");
							
						}
					}if(index < 34){
					// Advance to the next image, resize and reload the floating image, and slide
					// it in after a 500 ms delay.
					index = index+1;
					RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(imgResolutions[index][0]),ResourceUtil.getPixelsForDpX(imgResolutions[index][1]));
					img.setLayoutParams(rl2);
					img.setImageBitmap(ResourceUtil.getPngBitmap(imgAssets[index]));
					Animations.transFadeView(img, 0, 1, 0, ResourceUtil.getPixelsForDpX(-30), 0, 0, 200, 500, true);
					}
				}
				
				else {
					// The miss marker sits 57 dp right of the tapped cell and 61 dp below it, or
					// 71 dp for the taller eighth row, matching its extra 10 dp.
					wrongItem.setX(v.getX()+ResourceUtil.getDpAsPixelX(57));
					if(index1 >= 126 && index1 <= 143)
					wrongItem.setY(v.getY()+ResourceUtil.getPixelsForDpX(71));
					else
						wrongItem.setY(v.getY()+ResourceUtil.getPixelsForDpX(61));
						
					// Briefly fades the marker out, so it flashes without staying on screen.
					Animations.fadeView(wrongItem, 1 , 0, 100, 50);
				}
			
		}
		
	}
}
