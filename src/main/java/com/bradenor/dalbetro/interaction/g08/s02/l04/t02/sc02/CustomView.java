/*
 * Builds an interactive screen from one inflated layout. It collects its views into indexed
 * arrays, preloads nineteen reaction bitmaps, paints the fixed backgrounds, runs the opening fade
 * and slide, and plays an intro narration. The view arrays, state flags and drawables go to a
 * ClickListener. That listener is attached to the four substance images only when the narration
 * completes, so taps do nothing until then. A screen-destroy callback is registered that calls
 * disposeAll and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc02;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public ClickListener click;
	/**
	 * relative, image and text are filled by position from relativeId, imageId and textId. Each
	 * array must stay the same length as its id table, or the lookup loops run past the end of the
	 * id array.
	 */
	public RelativeLayout rootContainer,relative[] =new RelativeLayout[3];
	public LayoutInflater mInflater;
	public TextView text[]=new TextView[9];
public int relativeId[]={R.id.parentLayout,R.id.videoLayout,R.id.ostImage};
/**
 * Indices 3 to 6 are the four views that get the click listener. Indices 0, 2 and 14 get fixed
 * backgrounds below.
 */
public int imageId[]= {R.id.backImage,R.id.iron,R.id.videoImageBackground,R.id.iron,R.id.copper,R.id.sulphur,R.id.carbon,R.id.ironCover,R.id.copperCover,R.id.sulphurCover,R.id.carbonCover,R.id.videoImage,R.id.imageIn,R.id.imageOut,R.id.labelCurveArrow};
public int textId[] = { R.id.headerText,R.id.ostText,R.id.tapText,R.id.ironText,R.id.copperText,R.id.sulphurText,R.id.carbonText,R.id.carbonLabel,R.id.litmusLabel};
	public ImageView [] image=new ImageView[15];
	public VideoView video;
	public boolean active;
	/**
	 * One flag per substance, handed to the listener as the same array object, so any flag the
	 * listener writes is also seen here.
	 */
	public boolean[] state={true,true,true,true};
	public Drawable drawable[] = new Drawable[19];
	public String drawableString[] ={"t2_02_05","t2_02_06","t2_02_07","t1_02_03","t1_02_04","t1_02_01","t1_02_02"};
	public String imageName[]  = new String[] { "t2_02_01_iron","t2_02_02_iron","t2_02_03_iron","t2_02_04_iron","t2_02_01_sulphur","t2_02_02_sulphur","t2_02_03_sulphur","t2_02_04_sulphur","t2_02_01_coal","t2_02_02_coal","t2_02_03_coal","t2_02_04_coal","t2_02_05_coal","t2_02_06_coal","t2_02_01_sodium","t2_02_02_sodium","t2_02_03_sodium","t2_02_04_sodium","t2_02_05_sodium"};
	/**
	 * Both counters go to the listener by value, so the listener works on its own copies and these
	 * fields keep their value of 1.
	 */
	public int checkValMetal = 1;
	public int checkValNonmetal = 1;
	public ViewAnimation viewAnimation =new ViewAnimation();
	public CustomView(Context context) {
		super(context);

		// Inflating with a null parent means the root element's layout_ attributes are not
		// applied; the root is then added here with this layout's default params.
		mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l04_t01_sc02, null);
		this.addView(rootContainer);
		// Lookups go through this view, so they find the inflated children only because
		// rootContainer was added above.
		video=(VideoView)findViewById(R.id.videoView);
		// Loads every name in imageName into the matching drawable slot. drawable has exactly 19
		// slots, so a new name needs a larger array too.
		for(int f=0;f<imageName.length;f++) {
			drawable[f]= new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageName[f]));
		}
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout)findViewById(relativeId[i]);

	   }
		for (int j = 0; j < image.length; j++) {
			image[j] = (ImageView)findViewById(imageId[j]);

	   }
		for (int k = 0; k < text.length; k++) {
			text[k] = (TextView)findViewById(textId[k]);

	   }
		// Index l is read from both arrays, so the substance images at 3 to 6 take names 3 to 6,
		// in the same order.
		for(int l=3;l<7;l++){
			ResourceUtil.setBackgroundCompat(image[l], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[l])));
		}
		// The remaining names are used out of order: name 0 goes to the back image, name 2 to the
		// relative[2] layout and name 1 to the video background image.
		ResourceUtil.setBackgroundCompat(image[0],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[0])));
		ResourceUtil.setBackgroundCompat(relative[2],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[2])));
		ResourceUtil.setBackgroundCompat(image[2],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawableString[1])));
		ResourceUtil.setBackgroundCompat(image[14],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_08")));
		text[2].setText("Tap on the substances to see the reactions.");
		text[0].setText(R.string.oxygenHeading);
		text[4].setText("SODIUM");
		// Fades the whole screen in over 1000 ms after a 100 ms offset. Flag 1 makes it visible
		// first.
		viewAnimation.alphaanimation(relative[0], 1000, 0, 1, 1,100);
		// The relative[2] layout and the tap prompt both slide down 190 dp, converted through
		// ResourceUtil, over 800 ms after a 6000 ms delay, so they move as one.
		viewAnimation.transanimation(relative[2], 0,0,0,ResourceUtil.getDpAsPixelX(190),800,6000);
viewAnimation.transanimation(text[2], 0,0,0, ResourceUtil.getDpAsPixelX(190),800,6000);

		// This must be assigned before playAudio is called, because the completion callback
		// attaches this field; a null field would give the images a null listener.
		click = new ClickListener(this,relative,text,image,video,state,checkValMetal,checkValNonmetal,drawable);

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        playAudio("cbse_g08_s02_l04_t02_sc02");
        ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Playback starts only from the prepared callback. The player passed to the completion
	 * callback is released before the listener is wired onto images 3 to 6.
	 */
	public void playAudio(String path){
		ResourceUtil.playAudio(path, new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				// the substances become tappable once the narration has finished
				for(int k=3;k<=6;k++) {
					image[k].setOnClickListener(click);
				}
			}
		});
	}
	}
