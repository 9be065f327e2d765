/*
 * Builds one interactive screen. It inflates a layout, gathers its tabs, layouts and images into
 * four arrays, paints their backgrounds, runs an opening animation and narration, and passes the
 * same arrays to three click handlers that each show one section. The tab clicks stay unwired
 * until two narration clips have finished one after the other, which firstTime counts. All four
 * classes hold the same array objects, so a visibility or colour change made by one handler is
 * seen by the others. On screen destroy the registered listener disposes resources and releases
 * the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc06;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public Context context;
	public int firstTime = 0;
	public static boolean active;
	/**
	 * The index order here fixes what relative[i] means in every handler: 0 is the header, 5 the
	 * hygiene layout, 6–10 the five circle layouts that HygieneClass matches by id, and 11 the
	 * exercise layout.
	 */
	public int relativeId[] =
	{ R.id.header, R.id.middleView, R.id.nutritiousLayout, R.id.nutritiousLeft, R.id.nutritiousRight, R.id.hygeineLayout, R.id.bathingCircleLayout, R.id.bodyCircleLayout, R.id.hairCircleLayout, R.id.oralCircleLayout, R.id.mensCircleLayout,
			R.id.exerciseLayout };
	/**
	 * text[0]–text[2] are the three section tabs; text[3] gets its own image background and
	 * slide-in in the constructor.
	 */
	public int textId[] =
	{ R.id.nutritious, R.id.personal, R.id.physical, R.id.firsttext, R.id.healthyText, R.id.unhealthyText, R.id.bathingText, R.id.bodyText, R.id.hairText, R.id.oralText, R.id.mensText, R.id.physical };
	/**
	 * image[16]–image[20] are the five detail images that HygieneClass shows one at a time;
	 * image[0] gets its background directly rather than from drawable[].
	 */
	public int imageId[] =
	{ R.id.background, R.id.midArrow,R.id.textImage, R.id.spoons, R.id.forks, R.id.healthyFood, R.id.unhealthyFood, R.id.exercise1, R.id.exercise2, R.id.exercise3, R.id.exercise4, R.id.exercise5, R.id.exercise6, R.id.exercise7, R.id.exercise8,
			R.id.exercise9,R.id.bath,R.id.body,R.id.hair,R.id.oral,R.id.menstrual, };

	/**
	 * In the constructor, entries 0–2 get one background colour and entries 3–10 get white;
	 * HygieneClass recolours 6–10 as its selectable circles.
	 */
	public int imageId2[] =
	{ R.id.nutribigCircleLeft, R.id.nutribigCircleRight, R.id.hygienebigCircle, R.id.nutrismallCircleLeft,R.id.nutrismallCircleRight,R.id.hygienesmallCircle,R.id.bathCircle, R.id.bodyCircle,R.id.hairCircle,R.id.oralCircle,R.id.mensCircle };

	public ViewAnimation viewAnimation;
	public RelativeLayout header, relative[] = new RelativeLayout[12];
	public TextView text[] = new TextView[12];
	public ImageView image[] = new ImageView[21], image2[] = new ImageView[11];
	public NutritiousClass nutriClass;
	public Drawable drawable[] = new Drawable[21];

	public HygieneClass hygieneClass;
	public ExerciseClass exerciseClass;
	
	/**
	 * Entry i names the bitmap for image[i]; entry 0 is loaded straight into image[0], and entries
	 * 1–20 go through drawable[].
	 */
	public String drawableString[] =
	{ "t2_06_01", "t2_06_02", "t2_06_03", "t2_06_04", "t2_06_05", "t2_06_07","t2_06_08","t2_06_09","t2_06_10","t2_06_11","t2_06_12","t2_06_13",
			"t2_06_14","t2_06_15","t2_06_16","t2_06_17","t2_06_18","t2_06_19","t2_06_20","t2_06_21","t2_06_22" };

	public CustomView(Context context)
	{
		super(context);
		this.context = context;

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l10_t02_sc06, null);
		addView(rootContainer);
		viewAnimation = new ViewAnimation();

		// The arrays are still empty here, but each handler keeps a reference to these same array
		// objects, so it sees the views the loops below store into them. Assigning a new array to
		// one of these fields later would leave the handlers holding the old one.
		nutriClass = new NutritiousClass(this, relative, text, image, image2);
		hygieneClass = new HygieneClass(this, relative, text, image, image2);
		exerciseClass = new ExerciseClass(this, relative, text, image, image2);

		/*----------------------------Referencing views-----------------------------------------*/

		for (int i = 0; i < 12; i++)
			text[i] = (TextView) findViewById(textId[i]);

		for (int i = 0; i < 12; i++)
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);

		for (int i = 0; i < 21; i++)
			image[i] = (ImageView) findViewById(imageId[i]);

		for (int i = 0; i < 11; i++)
			image2[i] = (ImageView) findViewById(imageId2[i]);

		/*----------------------------Referencing Drawables-----------------------------------------*/

		for (int i = 1; i < 21; i++)
			drawable[i] = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[i]));
		// Each cast needs the view's background from the layout to be a GradientDrawable, or a
		// ClassCastException is thrown; the next two loops have the same requirement.
		for(int i=0;i < 3; i++)
			((GradientDrawable) image2[i].getBackground()).setColor(Color.parseColor("#f1fdeb"));
	
		for(int i=3 ;i < 11 ; i++)
			((GradientDrawable) image2[i].getBackground()).setColor(Color.WHITE);
			
		// Gives the five circle layouts relative[6]–relative[10] a shared background colour,
		// separate from the circle image colours set just above.
		for(int i = 6 ; i < 11 ; i++)
		((GradientDrawable) relative[i].getBackground()).setColor(Color.parseColor("#bbbba9"));
		
		/**************animating views*****************/

		playAudio("cbse_g08_s02_l10_t02_f06_start");
		// image[0] needs its own bitmap here because the drawable loop starts at 1 and never fills
		// drawable[0].
		ResourceUtil.setBackgroundCompat(image[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[0])));
		for (int i = 1; i < 21; i++)
		{
			ResourceUtil.setBackgroundCompat(image[i], drawable[i]);
		}
	
		ResourceUtil.setBackgroundCompat(text[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_06_23")));

		// Each tab gets a state list that shows #007fff while pressed and its own colour
		// otherwise. A handler's later setBackgroundColor call replaces this drawable with a plain
		// colour.
		text[0].setBackground(convertColorIntoBitmap("#007fff", "#336600"));
		text[1].setBackground(convertColorIntoBitmap("#007fff", "#698c00"));
		text[2].setBackground(convertColorIntoBitmap("#007fff", "#85b200"));
		
		// Opening sequence: the background, arrow and text image are animated first, then text[3]
		// slides in, with the last argument growing at each call.
		viewAnimation.alphaanimation(image[0], 600, 0, 1, 1, 1000);
		viewAnimation.alphaanimation(image[1], 800, 0, 1, 1, 2300);
		viewAnimation.alphaanimation(image[2],800, 0, 1, 1, 4000);
		viewAnimation.transanimation(text[3], 0, 0, 600, 0, 800, 6400);

		// On destroy the tab backgrounds go back to the plain colours that their state lists show
		// when not pressed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
				text[0].setBackgroundColor(Color.parseColor("#336600"));
				text[1].setBackgroundColor(Color.parseColor("#698c00"));
				text[2].setBackgroundColor(Color.parseColor("#85b200"));
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Builds a tab background in which input is the pressed colour and input1 the normal one.
	 * Example: text[1] shows #698c00 normally and #007fff while pressed.
	 */
	public StateListDrawable convertColorIntoBitmap(String input,String input1)
	{
		// Array of 3 colors to create a gradient
		int[] colors = new int[]
		{ android.graphics.Color.BLUE,Color.rgb(255, 0, 0), Color.BLUE };

		// Create a GradientDrawable with the colors, gradient orientation and
		// gradient type
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);

		// Use a radial gradient
		gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		// setColor makes the drawable a solid fill of the given colour, and that fill is what the
		// view shows.
		gradientDrawable.setColor(Color.parseColor(input));

		// Create colors for another gradient
		int[] colors1 = new int[]
		{ Color.BLUE,Color.rgb(255, 0, 0), Color.BLUE };

		// Create another GradientDrawable with the colors, gradient orientation
		// and gradient type
		GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors1);

		// Use a radial gradient
		gradientDrawable1.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		gradientDrawable1.setColor(Color.parseColor(input1));
		
		StateListDrawable states = new StateListDrawable();
		// StateListDrawable uses the first state set that matches, so the pressed entry must be
		// added before the wildcard, which matches every state.
		states.addState(new int[] {android.R.attr.state_pressed}, gradientDrawable);
		states.addState(StateSet.WILD_CARD, gradientDrawable1);
		
		return states;
	}

	/**
	 * Plays a clip and advances firstTime when it completes. The start clip brings the count to 1,
	 * which plays the tap clip, slides the header in and sets active. The tap clip then brings it
	 * to 2, which wires the tab and circle listeners. Any further completion only increments the
	 * counter.
	 */
	public void playAudio(String fileName)
	{
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener()
		{
			
			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				firstTime++;
				if(firstTime == 2)
				{
					// The tabs get listeners only at this point, so taps during the two opening
					// clips do nothing.
					text[0].setOnClickListener(nutriClass);
					text[1].setOnClickListener(hygieneClass);
					text[2].setOnClickListener(exerciseClass);
					
					// The circles route to hygieneClass, which ignores them until its own active
					// flag has been set.
					relative[6].setOnClickListener(hygieneClass);
					relative[7].setOnClickListener(hygieneClass);
					relative[8].setOnClickListener(hygieneClass);
					relative[9].setOnClickListener(hygieneClass);
					relative[10].setOnClickListener(hygieneClass);
				}
				if (firstTime == 1)
				{
				
					// This call registers a new completion listener on the same counter, so when
					// this clip finishes the count reaches 2.
					playAudio("cbse_g08_s02_l10_t02_f06_tap");
					viewAnimation.transanimation(relative[0], 0, 0, -100, 0, 800, 10);
					active = true; 
				}
			}

		});
	}

}
