/*
 * Builds the sorting screen. It inflates the layout, gathers its buttons, columns and card stack,
 * loads the twelve pictures and pre-inflates eleven row views per column. All of these are then
 * passed to a ClickListener, which runs the exercise. Because the arrays are passed by reference,
 * the listener fills the same rows and counters held here. The sort buttons get their listener
 * only after the intro audio finishes, and submit stays disabled until the listener enables it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t01.sc01;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {
	/**
	 * Slots 0 and 1 are the left and right sort buttons and slots 2 and 3 their images, in the
	 * order of imageid.
	 */
	public ImageView[] image = new ImageView[4];
	/**
	 * Eleven rows per column, enough for every card to be filed into one column.
	 */
	public ImageView[] imagedrop1 = new ImageView[11];
	public TextView[] textdrop1 = new TextView[11];
	public ImageView[] imagedrop2 = new ImageView[11];
	public TextView[] textdrop2 = new TextView[11];
	public RelativeLayout troofParent;
	public int[] index;
	public View[] addLayout1 = new View[11];
	public View[] addLayout2 = new View[11];
	public LinearLayout[] linear = new LinearLayout[2];
	public TextView heterotrophs,autotrophs;
	public TextView submit;
	/**
	 * Loaded from drawableString in the same order, so drawable[i] is picture i as findImage
	 * numbers it, and drawable[11] is the arrow that endCall uses.
	 */
	public Drawable[] drawable = new Drawable[12];
	public ClickListener click;
	public RelativeLayout rootContainer;
	public boolean[] clickEnable;
    public ViewAnimation viewAnimation=new ViewAnimation();
	public int[] linearid = { R.id.autotrophs, R.id.heterotrophs };

	public String[] drawableString = { "t1_small_1", "t1_small_2",
			"t1_small_3", "t1_small_4",
			"t1_small_5", "t1_small_6",
			"t1_small_7", "t1_small_8",
			"t1_small_9", "t1_small_10",
			"t1_small_11", "t1_arrow_2" };
	public int[] imageid={R.id.leftButton,R.id.rightButton,R.id.leftButtonImage,R.id.rightButtonImage};
    public ArrayList<String> autoList=new ArrayList<String>();
	 public ArrayList<String> heteroList=new ArrayList<String>();

public CustomView(Context context) {
		super(context);
		// Inflate the layout from XML
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g10_s02_l06_t01_sc01, null);
		this.addView(rootContainer);
		// Counters start at zero and flags at false: no rows filled, not yet graded, answer not
		// shown.
		int[] index = { 0, 0,0,0};
		clickEnable=new boolean[]{false,false};
		this.index = index;
		for (int i = 0; i < linear.length; i++) {
			linear[i] = (LinearLayout) findViewById(linearid[i]);
		}
		for (int i = 0; i < drawable.length; i++) {

			drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[i]));
		}
		troofParent = (RelativeLayout) findViewById(R.id.trophsParent);
		for(int i=0;i<image.length;i++){
			image[i]=(ImageView)findViewById(imageid[i]);
		}
		ResourceUtil.setBackgroundCompat(image[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#d600f8", 180));
		ResourceUtil.setBackgroundCompat(image[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#d600f8", 180));

		
		// Rows are inflated with attachToRoot false, so they take the column's layout params but
		// stay detached until a card is sorted into them.
		for (int i = 0; i < 11; i++) {
			addLayout1[i] = LayoutInflater.from(context).inflate(R.layout.cbse_g10_s02_l06_t01_sc01_droplay, linear[0], false);
			textdrop1[i] = (TextView) addLayout1[i].findViewById(R.id.dropLayText);
			imagedrop1[i] = (ImageView) addLayout1[i].findViewById(R.id.droplayImage);
			
		}

		for (int i = 0; i < 11; i++) {
			addLayout2[i] = LayoutInflater.from(context).inflate(R.layout.cbse_g10_s02_l06_t01_sc01_droplay, linear[1], false);
			textdrop2[i] = (TextView) addLayout2[i].findViewById(R.id.dropLayText);
			imagedrop2[i] = (ImageView) addLayout2[i].findViewById(R.id.droplayImage);
		}

		submit = (TextView) findViewById(R.id.submit);

		autotrophs=(TextView) findViewById(R.id.autotrophsText);
		heterotrophs=(TextView) findViewById(R.id.heterotrophsText);
		ResourceUtil.setBackgroundCompat(submit, ResourceUtil.createColorStateDrawable("#7fd4ff", "#378e3d", 6));
		
		click = new ClickListener(this, image, imagedrop1, textdrop1,imagedrop2, textdrop2, linear, troofParent, drawable, addLayout1, addLayout2,submit,index,clickEnable,autoList,heteroList,autotrophs,heterotrophs);
		submit.setOnClickListener(click);
		// Submit is wired now but stays disabled until endCall enables it after the last card.
		submit.setEnabled(false);

		playAudio("cbse_g10_s02_l06_sc_t1");
		/**
		 * Listen to the screen destroy event and dispose the used resources.
		 */
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			// Frees the screen's views and the media player when the screen is destroyed.
			@Override
			public void onScreenDestroy() {
				// dispose at screen level
				disposeAll();

				ResourceUtil.releaseMediaPlayer();

			}

		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Plays the named clip and attaches the click listener to the two sort buttons only on
	 * completion, so no card can be sorted while the clip is playing.
	 */
	public void playAudio(String name) {
		 ResourceUtil.playAudio(name, new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				image[0].setOnClickListener(click);
				image[1].setOnClickListener(click);
			}
		});
	}
	
}
