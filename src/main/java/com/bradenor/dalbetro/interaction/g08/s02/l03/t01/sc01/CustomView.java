/*
 * Builds a sorting exercise of ten fabric items, each a row whose front panel slides aside to
 * reveal a natural button and a synthetic button. The constructor loads the drawables, queues an
 * intro clip and adds one row per entry of texts through getItem. Front taps work only once active
 * is true, which playAudio sets when a clip finishes. A tap closes the row recorded in selected
 * and opens the tapped one. Touching a button marks the row right or wrong through natural or
 * synthetic, updates the per-position arrays and counts into rightValue or wrongValue. check
 * queues a closing clip when either counter reaches 10.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc01;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	public Context context;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	/**
	 * Holds the Runnable most recently queued by setAudioHandler; each call replaces it.
	 */
	public Runnable audioThread =  null;
	public static final String KEY_TRANSITION_EFFECT = "transition_effect";
	/**
	 * A row's index here is the position used by status, openStates, clickStates and clickCheck,
	 * so all five arrays must keep the same length of ten.
	 */
	public static final String[] texts = { "Nylon scarf", "Hemp rope",
			"Car seat belt", "Umbrella", "Cotton shirt", "Acrylic gloves",
			"Rayon dress", "Polyester handbag", "Jute bag", "Woollen muffler" };
	public LinearLayout listView;
	public ImageView leftShadow, rightShadow;
	/**
	 * 999999 means "not recorded yet"; the first openAnimation stores front and back X here, and
	 * closeAnimation snaps every row back to these same values.
	 */
	public float x1 = 999999, x2 = 999999;
	public DisposableRelativeLayout msView;
	public Drawable naturalBack, syntheticBack, naturalBackPressed,
			syntheticBackPressed, right, wrong;
	public SpeedScrollListener listener;
	/**
	 * prevposition is the last opened row, passed to closeAnimation when a different front is
	 * tapped.
	 */
	public int openPosition = -1, prevposition, initTouch = -1;
	/**
	 * Index 0 is the open row's image, set on a tap, and 1 and 2 are its back and front, set by
	 * openAnimation; a non-null index 0 means some row is open.
	 */
	public View selected[] = new View[3];
	public PlusImageAdapter plusAdapter;
	/**
	 * Nothing in this class sets active back to false, so after the first clip completes, front
	 * taps stay enabled.
	 */
	public boolean touch, active;
	public int selectedId = 99999;
	public ListActivity list ;
	/**
	 * True until the row is answered either way; the wrong-answer listeners act only while it is
	 * true.
	 */
	public final boolean status[] = { true, true,
		true, true, true, true,
		true, true, true,true};

/**
 * True for a position from openAnimation until closeAnimation.
 */
public final boolean openStates[] = { false, false,
		false, false, false, false,
		false, false, false,false};

/**
 * 0 while untouched, 1 after a correct answer, 2 on any touch of the wrong button, even after the
 * row is already answered.
 */
public final int clickStates[] = { 0, 0, 0, 0,
		0, 0, 0, 0, 0,0};

/**
 * Guards the correct-answer listeners and is cleared only by a correct answer, so a row answered
 * wrongly can still be answered correctly later.
 */
public final boolean clickCheck[] = { true, true, true, true, true, true,
		true, true, true,true };
public int wrongValue = 0, rightValue = 0;

/**
 * Counts rows closed because another front was tapped; it is only read into check's log string.
 */
public int click = 0;
	@SuppressLint("NewApi")
	public CustomView(final Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l03_t01_sc01, null);
		addView(rootContainer);
		right = new BitmapDrawable(context.getResources(),
				ResourceUtil.getPngBitmap("t1_01_07"));
		wrong = new BitmapDrawable(context.getResources(),
				ResourceUtil.getPngBitmap("t1_01_08"));
		naturalBack = new BitmapDrawable(context.getResources(),
				ResourceUtil.getPngBitmap("t1_01_03"));
		syntheticBack = new BitmapDrawable(context.getResources(),
				ResourceUtil.getPngBitmap("t1_01_01"));
		naturalBackPressed = new BitmapDrawable(context.getResources(),
				ResourceUtil.getPngBitmap("t1_01_02"));
		syntheticBackPressed = new BitmapDrawable(context.getResources(),
				ResourceUtil.getPngBitmap("t1_01_05"));
		// The completion of this intro clip sets active, which is what lets front panels respond.
		setAudioHandler("cbse_g08_s02_l03_t01_f01");
		
		
		leftShadow = (ImageView) rootContainer.findViewById(R.id.left);
		rightShadow = (ImageView) rootContainer.findViewById(R.id.right);
		leftShadow.setBackground(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_01_06")));
		rightShadow.setBackground(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_01_04")));
		leftShadow.setScaleType(ImageView.ScaleType.FIT_XY);
		rightShadow.setScaleType(ImageView.ScaleType.FIT_XY);
		listView = (LinearLayout) rootContainer.findViewById(R.id.list);
		// The drawables above must be loaded before this loop, because getItem applies naturalBack
		// and syntheticBack to every row.
		for (int i = 0; i < texts.length; i++) {
			listView.addView(getItem(i));
			

		}

		// When the screen is destroyed, the views are disposed and the shared media player is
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
	 * The only lasting effect is queuing the closing clip when the argument is exactly 10, for
	 * example on the tenth correct answer with rightValue at 10.
	 */
	public void check(int click) {


		ViewHelper.newBuilderWithString("check:    ").append(this.click).toString();
	if(click == 10)
	setAudioHandler("cbse_g08_s02_l03_t01_f01b");
	
	}

	/**
	 * Reverses openAnimation: the back moves +190dp and the front −170dp over 500ms, undoing the
	 * −190dp and +170dp of the open. At the end both snap to x2 and x1 and are re-enabled.
	 */
	public synchronized void closeAnimation(final ImageView imageView,
			final RelativeLayout back, final RelativeLayout front, final int position) {
		openStates[position] = false;
		String pos = ""+position;
		TranslateAnimation translate3 = new TranslateAnimation(0,
				ResourceUtil.getDpAsPixelX(190), 0, 0);
		TranslateAnimation translate4 = new TranslateAnimation(0, ResourceUtil
				.getDpAsPixelX(-170), 0, 0);
		translate3.setDuration(500);
		translate4.setDuration(500);
		// Fill-after keeps the moved look until the end listener sets the real X, so the views
		// don't jump back in between.
		translate3.setFillAfter(true);
		translate4.setFillAfter(true);
		translate4.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Return both layers to the positions recorded on the first open
				back.clearAnimation();
				front.clearAnimation();
				back.setX(x2);
				front.setX(x1);
				front.setEnabled(true);
				back.setEnabled(true);
				front.setClickable(true);
				back.setClickable(true);
			}
		});

		// Only translate4 has a listener, so the end work runs once for both views; both
		// animations share the same duration.
		front.startAnimation(translate4);
		back.startAnimation(translate3);

	}

	/**
	 * Returns a drawable showing color while pressed and color2 otherwise. setColor switches each
	 * GradientDrawable to a single solid colour, so the colors array only sets starting values.
	 * Color.parseColor throws on an unparseable string.
	 */
	public StateListDrawable convertColorIntoBitmap(String color, String color2) {
		int colors[] = { Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE };
		GradientDrawable g = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
		
		ViewHelper.configureGradient(g, GradientDrawable.RADIAL_GRADIENT, 140, 0,
				0.45f);
		g.setColor(Color.parseColor(color));

		GradientDrawable g2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
		ViewHelper.configureGradient(g2, GradientDrawable.RADIAL_GRADIENT, 140, 0,
				0.45f);
		g2.setColor(Color.parseColor(color2));
		StateListDrawable layout = new StateListDrawable();

		// The pressed state must be added before the wildcard, because StateListDrawable uses the
		// first matching entry and the wildcard matches every state.
		layout.addState(new int[] { android.R.attr.state_pressed }, g);
		layout.addState(StateSet.WILD_CARD, g2);

		return layout;
	}

	/**
	 * Inflates one row for the given position and wires its front tap and the touch listeners of
	 * both buttons.
	 */
	public RelativeLayout getItem(final int position) {
		RelativeLayout view = (RelativeLayout) LayoutInflater.from(context)
				.inflate(R.layout.cbse_g08_s02_l03_t01_sc01_row, null);
		final ImageView imageView = (ImageView) view
				.findViewById(R.id.image);
		TextView textView = (TextView) view.findViewById(R.id.row_text);
		final RelativeLayout natural = (RelativeLayout) view
				.findViewById(R.id.natural);
		final RelativeLayout synthetic = (RelativeLayout) view
				.findViewById(R.id.synthetic);
		RelativeLayout front = (RelativeLayout) view.findViewById(R.id.front);
		final RelativeLayout back = (RelativeLayout) view.findViewById(R.id.Back);
		ViewHelper.newBuilderWithString("x1 = ").append(x1).append(" x2 = ").append(x2).toString();
		ResourceUtil.setBackgroundCompat(natural, naturalBack);
		ResourceUtil.setBackgroundCompat(synthetic, syntheticBack);
		// The front shows blue while pressed and white otherwise.
		front.setBackground(convertColorIntoBitmap("#007FFF", "#ffffff"));
		textView.setText(texts[position]);
		front.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ResourceUtil.playSfxSound();
				if (active) {

					ResourceUtil.releaseMediaPlayer();

					// selected[0] is set only below, so the first tap skips the close; later taps
					// first close the row at prevposition.
					if (selected[0] != null) {
						closeAnimation((ImageView) selected[0],
								(RelativeLayout) selected[1],
								(RelativeLayout) selected[2], prevposition);
						click++;

					}

					selected[0] = imageView;
					openAnimation(back, front, position);
					// Disabling the opened row keeps it from being tapped again until
					// closeAnimation re-enables it.
					back.setEnabled(false);
					back.setClickable(false);
					front.setEnabled(false);
					front.setClickable(false);
					prevposition = position;

				}

			}
		});

		// Hemp rope, cotton shirt, jute bag and woollen muffler are the natural items
		natural.setOnTouchListener(position !=1 && position !=4 && position != 8 && position != 9 ? new View.OnTouchListener() {

			// Used for every position except 1, 4, 8 and 9, so touching natural is a wrong answer
			// here. These indices and the synthetic test below must stay complements over 0–9 and
			// follow the order of texts; otherwise a row would get two correct buttons or none.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				front.setFocusable(false);
				clickStates[position] =2;
				
				// ACTION_DOWN only dims the button; the answer is recorded on ACTION_UP. That
				// clears status but not clickCheck, so the other button can still give the correct
				// answer.
				if (status[position]){
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								v.setAlpha(.5f);
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								v.setAlpha(1f);
								// Mode 0 marks natural as chosen and shows the wrong drawable with
								// the negative clip.
								natural(natural, synthetic, imageView, 0);
								ResourceUtil.playSfxSound();
								status[position] = false;
								wrongValue++;
								check(wrongValue);
							}
						}

				return false;
			}
		} : new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Used for positions 1, 4, 8 and 9, such as "Hemp rope". Clearing clickCheck and
				// status locks both buttons of this row afterwards.
				if (clickCheck[position]){
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								v.setAlpha(.5f);
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								v.setAlpha(1f);
								ResourceUtil.playSfxSound();
								front.setFocusable(false);
								clickStates[position] =1;
								status[position] = false;
								clickCheck[position] = false;
								natural(natural, synthetic, imageView, 1);
								rightValue++;
								check(rightValue);

							}
						}
				return false;
			}

		});

		// Every other item is synthetic
		synthetic.setOnTouchListener(position !=0 && position !=2 && position !=3 && position != 5 &&  position != 6 &&  position != 7 ? new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				front.setFocusable(false);
				clickStates[position] =2;
				// Reached for natural items, such as "Jute bag" at position 8, where synthetic is
				// the wrong answer; the counting matches the natural wrong-answer path.
				if (status[position]){
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								v.setAlpha(.5f);
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								v.setAlpha(1f);
								ResourceUtil.playSfxSound();
								synthetic(natural, synthetic, imageView, 0);
								status[position] = false;
								wrongValue++;
								check(wrongValue);

							}
						
				}
				return false;
			}
		}
		: new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Used for positions 0, 2, 3, 5, 6 and 7, such as "Nylon scarf".
				if (clickCheck[position]){
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								v.setAlpha(.5f);
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								v.setAlpha(1f);
								ResourceUtil.playSfxSound();
							    front.setFocusable(false);
							    clickStates[position] =1;
							    status[position] = false;
							    clickCheck[position] = false;
								synthetic(natural, synthetic, imageView, 1);
								rightValue++;
								check(rightValue);

							}
						
				}
				return false;
			}
			
		});
		return view;
	}

	/**
	 * Callers pass the natural button as back and the synthetic one as front. Mode 0 shows wrong
	 * with the negative clip, mode 1 shows right with the positive clip, and any other value does
	 * nothing.
	 */
	public void natural(View back, View front, View imageView, int touchStates) {
		switch (touchStates) {
		case 0:
		setAudioHandler("cbse_g08_s02_l03_negative_sfx");
		ResourceUtil.setBackgroundCompat(back, naturalBackPressed);
		ResourceUtil.setBackgroundCompat(front, syntheticBack);
		imageView.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(imageView, wrong);
		break;
		
		case 1:
		setAudioHandler("cbse_g08_s02_l03_positive_sfx");
		ResourceUtil.setBackgroundCompat(back, naturalBackPressed);
		ResourceUtil.setBackgroundCompat(front, syntheticBack);
		imageView.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(imageView, right);
		break;
		}
	}

	/**
	 * Records the row in selected and openStates, then slides the back −190dp and the front +170dp
	 * (85 × 2) over 500ms.
	 */
	public synchronized void openAnimation(final RelativeLayout back,
			final RelativeLayout front, int i) {
		String open = "check open state"+i;
		openStates[i] = true;
		selected[1] = back;
		selected[2] = front;

		TranslateAnimation translate = new TranslateAnimation(0,
				ResourceUtil.getDpAsPixelX(-190), 0, 0);
		TranslateAnimation translate2 = new TranslateAnimation(0,
				ResourceUtil.getDpAsPixelX(85 * 2), 0, 0);
		translate.setDuration(500);
		translate2.setDuration(500);
		translate.setFillAfter(true);
		translate2.setFillAfter(true);
		translate2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				// Remember the resting positions the first time a row opens
                if(x1 == 999999) {
                    
                    // Read at the start of the first open, before any setX, so these are the
                    // unmoved positions; later opens keep them.
                    x1 = front.getX();
                    x2 = back.getX() ;
                
                    String open = x1+"  "+x2;
                    
                }
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				String open = "getTranslationX end = "+ front.getX();
				// A view animation moves only the drawing, so the same offsets are applied with
				// setX to move the views themselves before the animation is cleared.
				front.setX(front.getX() + ResourceUtil.getDpAsPixelX(170));
				back.setX(back.getX() - ResourceUtil.getDpAsPixelX( 190));

				front.clearAnimation();
				back.clearAnimation();
				back.setVisibility(View.VISIBLE);

			}
		});
		front.startAnimation(translate2);
		back.startAnimation(translate);

	}

	/**
	 * The player starts once prepared; on completion it is released and active is set, enabling
	 * front taps.
	 */
	public void playAudio(String track) {
	       ResourceUtil.playAudio(track, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                   player.start();
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                    active = true;
                    
                }
            });
        }
        
        /**
         * Releases any playing clip first, so only one clip plays at a time, then schedules the
         * new one 400ms later.
         */
        public void setAudioHandler(final String audioTrackName) {
            ResourceUtil.releaseMediaPlayer();
            audioThread = new Runnable() {
                public void run(){
                    playAudio(audioTrackName);
                }
            };
            postThreadDelayed(audioThread, 400);
        }

	/**
	 * Mirror of natural: the synthetic button, passed as front, gets the pressed drawable and the
	 * natural one is reset; mode 0 is wrong and 1 is right.
	 */
	public void synthetic(View back, View front, View imageView, int touchStates) {
		switch (touchStates) {
		case 0:
			setAudioHandler("cbse_g08_s02_l03_negative_sfx");
			ResourceUtil.setBackgroundCompat(back, naturalBack);
			ResourceUtil.setBackgroundCompat(front,
					syntheticBackPressed);
			imageView.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(imageView, wrong);
			break;
		case 1:
			setAudioHandler("cbse_g08_s02_l03_positive_sfx");
			ResourceUtil.setBackgroundCompat(back, naturalBack);
			ResourceUtil.setBackgroundCompat(front,
					syntheticBackPressed);
			imageView.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(imageView, right);
			break;
						
		}
	}

	static class ViewHolder {

		public RelativeLayout natural, synthetic, front, back;
		public ImageView image;
		public TextView text;

		public ViewHolder() {}

	}

}
