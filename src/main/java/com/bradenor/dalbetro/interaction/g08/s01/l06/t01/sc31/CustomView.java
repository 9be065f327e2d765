/*
 * Builds an interactive screen for Pythagorean triplets generated from a chosen m. The constructor
 * inflates the layout, wires the views in loadContainer, registers cleanup for screen teardown and
 * starts the intro audio. Touching the m field opens CustomPopUp, a dialog that lists the values 2
 * to 9 through CustomListAdapter. The dialog and the adapter share the color and size lists, so a
 * row tap restyles rows by editing those lists and notifying the adapter. Pressing select writes m
 * into the field, fills in 2m, m² − 1, m² + 1 and the identity line, and picks a triplet image;
 * both buttons dismiss the dialog.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc31;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class CustomView extends DisposableRelativeLayout {

	public Context context;
	public RelativeLayout rootContainer;

	public RelativeLayout upperlayout;
	public ImageView imageView1;
	public TextView medittext, m2valuetextview, m21txtview, m21valuetextview,
			m2plus1txtview, m2plus1valuetextview, formulatxtview;
	public ImageView tripletimgView;
	/**
	 * Value shown in medittext; it stays 0 until the select button sets it to selectedNo + 1.
	 */
	public int m = 0;
	
	public CustomView(Context context) {
		super(context);
		// Sets a static prefix shared through ResourceUtil first, so that it is already in place
		// when the bitmaps and audio below are requested.
		ResourceUtil.lessonPrefix = "cbse_g08_s01_l06";
		this.context = context;
		LayoutInflater lI = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) lI.inflate(
				R.layout.cbse_g08_s01_l06_t01_sc31, null);
		// The inflated tree has no parent until it is added here, and this has to happen before
		// loadContainer because findViewById searches this view's children.
		addView(rootContainer);
		loadContainer();
		ResourceUtil.forceGcAndNotify();	
		
		// Runs on screen teardown: it disposes this layout's resources and releases the shared
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroy(){

			@Override
			public void onScreenDestroy() {				
				disposeAll();
		    	ResourceUtil.releaseMediaPlayer();				
			}			
		});
		// Starts the intro clip at once (delay 0); when it completes, upperlayout fades out and
		// stops taking clicks.
		playMyAudio(1, "cbse_g08_s01_l06_01_sc31_31", 0);
	}

	/**
	 * Gives v a filled rounded rectangle with a border; Color.parseColor throws
	 * IllegalArgumentException if either color string has an unknown format.
	 */
	private void drawRoundcornerRect(View v, String color, int strokeWidth,
			int radius, String strokeColor) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(color));
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadius(radius);
		shape.setStroke(strokeWidth, Color.parseColor(strokeColor));
		ResourceUtil.setBackgroundCompat(v, shape);
	}

	private void loadContainer() {
		imageView1 = (ImageView) findViewById(R.id.imageView1);		
		ResourceUtil.setBackgroundCompat(imageView1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_31_12")));
		
		View imageView2 = findViewById(R.id.imageView2);
		ResourceUtil.setBackgroundCompat(imageView2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_31_22")));
		
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Made clickable so it consumes touches that land on it while the intro audio plays;
		// playMyAudio turns this off when the clip ends.
		upperlayout.setClickable(true);

		medittext = (TextView) findViewById(R.id.medittext);		
		// Touching the m field opens the number picker dialog.
		medittext.setOnTouchListener(new EditTextTouchListener());
		drawRoundcornerRect(medittext, "#FFFFFF", 1, 4, "#EEEEEE");

		ResourceUtil.getDpAsPixelX(8);

		m2valuetextview = (TextView) findViewById(R.id.m2valuetextview);
		m21txtview = (TextView) findViewById(R.id.m21txtview);
		
		// Html.fromHtml renders the label with a small raised 2, so it reads as m squared minus 1.
		m21txtview.setText(Html.fromHtml("m<sup><small>2</small></sup> - 1"));
		m21valuetextview = (TextView) findViewById(R.id.m21valuetextview);
		
		m2plus1txtview = (TextView) findViewById(R.id.m2plus1txtview);
		
		m2plus1txtview.setText(Html.fromHtml("m<sup><small>2</small></sup> + 1"));
		m2plus1valuetextview = (TextView) findViewById(R.id.m2plus1valuetextview);

		tripletimgView = (ImageView) findViewById(R.id.tripletimgView);
		formulatxtview = (TextView) findViewById(R.id.formulatxtview);

	}

	/**
	 * Opens a new CustomPopUp on each ACTION_DOWN. The cast requires the context given to
	 * CustomView to be an Activity, or it throws ClassCastException. Returning false leaves the
	 * event unconsumed.
	 */
	class EditTextTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			switch (arg1.getAction()) {
			case MotionEvent.ACTION_DOWN:
				CustomPopUp poup = new CustomPopUp((Activity) CustomView.this.context);
				poup.show();
				break;
			}
			return false;
		}

	}

	/**
	 * Dialog for picking m; the selection state lives in selectedNo and in the two style lists
	 * that it shares with the adapter.
	 */
	public class CustomPopUp extends Dialog implements android.view.View.OnClickListener {
		
		public Activity activity;
		public Dialog d;
		public Button popupcancelbtn, popupselectbtn;
		public RelativeLayout popuplayout;

		public ListView nolistView;

		public ArrayList<Integer> startColorList, startSizeList;

		public int butonbgColor = Color.parseColor("#ECEFF1");
		public int selectFrontColor = Color.parseColor("#2195F2");
		public int cancelFrontColor = Color.parseColor("#87000000");
		public int textDownColor = Color.parseColor("#FFFFFF");
		public int highTextColor = Color.parseColor("#2096F2");
		public int normalTxtColor = Color.parseColor("#737373");
		public int hightxtSize = ResourceUtil.getTextSizeForResolution(32);
		public int normaltxtSize = ResourceUtil.getTextSizeForResolution(28);
		/**
		 * maxNO sizes the style lists and sets the highest value the adapter lists; selectedNo is
		 * the picked row position plus one, and 0 means nothing is picked yet.
		 */
		public int maxNO = 9, selectedNo = 0;
		/**
		 * Select stays disabled and hidden until the first row tap.
		 */
		public boolean isSelectEnabled = false;

		public CustomPopUp(Activity a) {
			super(a);
			this.activity = a;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must run before setContentView, because Android rejects window feature requests once
			// content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow()
					.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
			setContentView(R.layout.cbse_g08_s01_l06_t01_sc31popup);			
			TextView pstartdigittxtview = (TextView)findViewById(R.id.pstartdigittxtview);
			pstartdigittxtview.setText("");
			popuplayout = (RelativeLayout)findViewById(R.id.popuplayout);

			ResourceUtil.setBackgroundCompat(popuplayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_31_23")));
			nolistView = (ListView) findViewById(R.id.nolistView);
			// One style entry per index below maxNO, each starting in the normal color and size;
			// the adapter reads them by row position.
			startColorList = new ArrayList<Integer>();
			startSizeList = new ArrayList<Integer>();
			for (int i = 0; i < maxNO; i++) {
				startColorList.add(normalTxtColor);
				startSizeList.add(normaltxtSize);
			}
			// The lists are passed by reference, so the set calls in the item click handler change
			// what the adapter draws once notifyDataSetChanged runs.
			final CustomListAdapter noListAdaptor = new CustomListAdapter(
					context, maxNO, startColorList, startSizeList);
			nolistView.setAdapter(noListAdaptor);
			nolistView
					.setOnItemClickListener(new ListView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
							// restore the previously highlighted row
							if (CustomPopUp.this.selectedNo > 0) {
								CustomPopUp.this.startColorList.set(CustomPopUp.this.selectedNo - 1,
										CustomPopUp.this.normalTxtColor);
								CustomPopUp.this.startSizeList.set(CustomPopUp.this.selectedNo - 1,
										CustomPopUp.this.normaltxtSize);
							}
							// Example: tapping the row that shows 3 (position 1) highlights it and
							// stores selectedNo 2.
							CustomPopUp.this.startColorList.set(arg2, CustomPopUp.this.highTextColor);
							CustomPopUp.this.startSizeList.set(arg2, CustomPopUp.this.hightxtSize);
							CustomPopUp.this.selectedNo = arg2 + 1;
							noListAdaptor.notifyDataSetChanged();
							// Only the first pick has to reveal the select button; later picks
							// skip this.
							if (!CustomPopUp.this.isSelectEnabled) {
								CustomPopUp.this.isSelectEnabled = true;
								CustomPopUp.this.popupselectbtn.setEnabled(CustomPopUp.this.isSelectEnabled);
								CustomPopUp.this.popupselectbtn.setVisibility(View.VISIBLE);
							}
						}
					});

			popupcancelbtn = (Button) findViewById(R.id.popupcancelbtn);
			// Each button gets the press-color listener for feedback and this dialog as its click
			// handler; the touch listener returns false, so the click still fires.
			popupcancelbtn.setOnTouchListener(new buttonTouchListener());
			popupcancelbtn.setOnClickListener(this);

			
			popupselectbtn = (Button) findViewById(R.id.popupselectbtn);
			popupselectbtn.setOnTouchListener(new buttonTouchListener());
			popupselectbtn.setOnClickListener(this);					
			popupselectbtn.setEnabled(isSelectEnabled);
			// INVISIBLE keeps the button's layout space while it is hidden.
			popupselectbtn.setVisibility(View.INVISIBLE);

		}

		@Override
		public void onClick(View v) {
			// Both buttons play the click sound and then dismiss the dialog after the switch;
			// cancel changes nothing else.
			ResourceUtil.playSfxSound();
			switch (v.getId()) {
			case R.id.popupcancelbtn:

				break;
			case R.id.popupselectbtn:
				// the list starts at 2, so row n holds the value n + 1
				medittext.setText(new StringBuilder("")
						.append(selectedNo + 1).toString());
				// Worked example: selectedNo 2 gives m 3, so the fields show 6, 8 and 10 and the
				// formula reads 6² + 8² = 10².
				m = selectedNo + 1;
				if (m > 0) {
					m2valuetextview.setText(new StringBuilder(
							" =  ").append(2 * m).toString());

					m21valuetextview.setText(new StringBuilder(" =  ")
							.append(m * m - 1).toString());
					m2plus1valuetextview.setText(new StringBuilder(" =  ")
							.append(m * m + 1).toString());

					formulatxtview.setText(Html.fromHtml(new StringBuilder("")
				 			.append((2 * m)).append("<sup><small>2</small></sup> + ")
				 			.append((m * m - 1)).append("<sup><small>2</small></sup> = ")
				 			.append((m * m + 1)).append("<sup><small>2</small></sup>")
				 			.toString()));
					
					// The values 2 through 8 each have their own image; any other m, which from
					// this list can only be 9, takes the last one.
					if(m == 2){
						tripletimgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_31_13"));
					} else if(m == 3){
						tripletimgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_31_14"));
					}else if(m == 4){
						tripletimgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_31_15"));
					}else if(m == 5){
						tripletimgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_31_17"));
					}else if(m == 6){
						tripletimgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_31_18"));
					}else if(m == 7){
						tripletimgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_31_19"));
					}else if(m == 8){
						tripletimgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_31_20"));
					}else{
						tripletimgView.setImageBitmap(ResourceUtil.getPngBitmap("t1_31_21"));
					}
				}
				break;
			}
			dismiss();
		}

		/**
		 * Press feedback: ACTION_DOWN paints the gray background with white text, and ACTION_UP
		 * clears the background and restores each button's own text color.
		 */
		class buttonTouchListener implements OnTouchListener {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(butonbgColor);
					((Button) v).setTextColor(textDownColor);
					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(Color.TRANSPARENT);
					if (v == popupcancelbtn) {
						((Button) v).setTextColor(cancelFrontColor);
					} else if (v == popupselectbtn) {
						((Button) v).setTextColor(selectFrontColor);
					}
					break;
				}
				return false;
			}

		}
	}

	/**
	 * Serves the number rows: noList holds the strings "2" through maxNO, so with maxNO 9 there
	 * are 8 rows and row i shows i + 2.
	 */
	public class CustomListAdapter extends BaseAdapter {
		public ArrayList<String> noList = new ArrayList<String>();
		/**
		 * These are the same list objects the dialog edits, not copies.
		 */
		public ArrayList<Integer> colorList, sizeList;

		public CustomListAdapter(Context context, int maxNO,
				ArrayList<Integer> colorList, ArrayList<Integer> sizeList) {
			for (int i = 2; i <= maxNO; i++) {
				noList.add(i + "");
			}
			this.colorList = colorList;
			this.sizeList = sizeList;
		}

		@Override
		public int getCount() {
			return noList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null for every row; the click handler works from the position instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Inflates only when no recycled row is given; recycled rows keep their earlier
			// styling, so size and color are set on every call below.
			if (convertView == null) {
				convertView = LayoutInflater.from(CustomView.this.getContext()).inflate(
						R.layout.cbse_g08_s01_l06_t02_sc13popuplist, null);
			}
			TextView listTxtview = (TextView) convertView
					.findViewById(R.id.listTxtview);
			ResourceUtil.setScaledTextSize(listTxtview,
					sizeList.get(position));
			listTxtview.setTextColor(colorList.get(position));
			listTxtview.setText(noList.get(position));
			return convertView;
		}
	}
	
	/**
	 * Runs playback after delay milliseconds via postDelayed. On completion the player is
	 * released, and upperlayout fades from opaque to transparent in 100 ms, with fillAfter keeping
	 * it hidden, and then stops being clickable.
	 */
	private void playMyAudio(int numberOfplayRuns, final String audioName, int delay) {
		postDelayed(new Runnable() {		
			@Override
			public void run() {
				ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
							
					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
						AlphaAnimation appear = new AlphaAnimation(1.0f, 0.0f);
						appear.setDuration(100);
						appear.setStartOffset(0);
						appear.setFillAfter(true);
						upperlayout.startAnimation(appear);
						upperlayout.setClickable(false);
					}
				});
				
			}
		}, delay);
		
	}
}
