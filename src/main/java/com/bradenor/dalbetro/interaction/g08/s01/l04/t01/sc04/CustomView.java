/*
 * Plays a walkthrough video and lays a sequence of fourteen callouts over it. The video pauses
 * each time a callout finishes arriving. The constructor inflates the layout, builds parallel
 * per-step arrays in declareParams and shows the first callout, while the surface callback creates
 * and prepares the shared player once the video surface exists. Each close tap advances animPos
 * and resumes the player. animateCallout then fades the old callout out, moves it with
 * setCalloutPos and slides the next one in through animateCalloutIn, whose end handler pauses the
 * player and re-enables the close button. After the last step the callout is faded away.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc04;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class CustomView extends DisposableRelativeLayout 
{

	/**
	 * Inflated from the screen's layout and added as this view's child; every findViewById lookup
	 * below resolves through it.
	 */
	public RelativeLayout rootContainer;
	
	public String[] calloutTxtArr;
	/**
	 * animPos is the index of the callout step now shown, shared by the click handler and the
	 * fade-out end handler; ptrDimen is the pointer's square size and ptrOffset shifts it against
	 * the callout's edges.
	 */
	public int ptrDimen, ptrOffset, animPos;
	public int[] animOffsetArr;
	
	/**
	 * Length in milliseconds of each fade and slide.
	 */
	public final int animDuration	= 250;
	
	public MediaPlayer mPlayer;
	public MathsResourceUtil mathUtilObj;

	public VideoView screenVideoVw;
	
	public ImageView imgVwCalloutPtr;
	public RelativeLayout calloutLayout;
	public TextView txtVwCallout, txtVwCloseCallout;
	
	public CustomView(Context context) 
	{
		super(context);
	
		LayoutInflater inflater 	= ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		rootContainer				= (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l04_t01_sc04, null);
		
		this.addView(rootContainer);
		
		ResourceUtil.forceGcAndNotify();
		
		// Must run before setVideoPlayerCallBack, which uses screenVideoVw found here.
		declareParams();
		
		setVideoPlayerCallBack();
		
		// Only registers a listener; the release happens when the screen is destroyed.
		disposeMediaPlayer();
	}
	
	private void declareParams()
	{
		mathUtilObj 			= MathsResourceUtil.getInstance();
		animPos					= 0;
		ptrDimen 				= ResourceUtil.getDpAsPixelX(20);
		ptrOffset 				= ResourceUtil.getDpAsPixelX(6);
		
		// The slide distance: 48dp.
		int block				= ResourceUtil.getDpAsPixelX(48);
		
		// Each row is where the callout starts its slide, as {x, y} offsets from its final place:
		// {0, -block} drops in from one block above, and {-block, 0} comes in from the left.
		int[][] animFromArr		= new int[][]{{0, -block}, {block, 0}, {block, 0}, {0, -block}, {block, 0}, {block, 0}, {block, 0}, {0, -block}, {0, -block},{0, -block}, {block, 0}, {block, 0}, {block, 0}, {-block, 0}};
		// Every per-step array here has fourteen rows, one per callout, indexed by animPos; adding
		// a step means extending all six arrays together.
		int[][] ptrPosArr 		= mathUtilObj.returnIntArr(new int[][]{{166,0},{0,28},{0,42},{36,0},{0,36},{0,28},{0,48},{48,0},{0,48},{0,28},{0,48},{0,36},{0,32},{356,24}});
		
		int[] calloutHeightArr	= mathUtilObj.returnIntArr(new int[]{123, 142, 142, 182, 142, 142, 182, 142, 182, 142, 162, 122, 142, 162});
		int[][] calloutPosArr	= mathUtilObj.returnIntArr(new int[][]{{312,268},{72,16},{72,286},{164,128},{72,60},{72,152},{72,366},{152,160},{72,360},{450,140},{72,340},{460,180},{72,300},{506,16}});
		
		// Cumulative delays in milliseconds. After the first step, only the difference between
		// neighbours is used: step 3 waits 46000 - 42300 = 3700 ms, and equal values give no
		// delay.
		animOffsetArr			= new int[]     {42300, 42300, 42300, 46000, 53200, 55500, 80500, 86000, 92200, 93200, 97800, 99000, 143200, 148000};
		
		calloutTxtArr			= new String[]  {"Start construction with this line segment.",
												 "Tap this button to toggle between the rough sketch and construction screens.",
												 "To draw a line segment, tap the Line tool in the toolbar. Then tap Segment in the menu.",
												 "Tap a point on the screen to begin drawing the line segment. Drag your finger across and release it when required length is reached.",
												 "Tap the Selection tool and select the vertex you want to label.",
												 "Tap the Labels button and choose the label for the vertex.",
												 "To begin drawing an arc, tap the Compass tool. This opens the Compass menu and activates the first step: Set radius.",
												 "Place the centre of the compass on the vertex from which the arc is to be drawn.",
												 "Now that your arc radius is set, tap Rotate on the Compass menu to rotate the pencil to an appropriate starting point.",
												 "Rotate the pencil to approximately where you want to begin drawing the arc.",
												 "The beginning point of the arc is set. Start drawing the arc by tapping Draw arc on the Compass menu.",
												 "Move the pencil to draw the arc.",
												 "Join all vertices using the line segment tool to complete your figure for submission.",
												 "Once you're done, tap this button to open a panel that contains the CHECK button. Press CHECK to validate your construction."};
		
		screenVideoVw 			= (VideoView) findViewById(R.id.videoView);
		
		imgVwCalloutPtr			= (ImageView) findViewById(R.id.imageViewCalloutPtr);
		calloutLayout			= (RelativeLayout) findViewById(R.id.calloutLayout);
		txtVwCallout			= (TextView) findViewById(R.id.textViewCallout);
		txtVwCloseCallout		= (TextView) findViewById(R.id.textViewCloseCallout);
		
		txtVwCloseCallout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Advance first, so the lookups below read the new step, while animPos - 1 is the
				// step just closed.
				animPos++;
				
				// Stays disabled until the next callout finishes sliding in, so quick taps can't
				// skip steps or change animPos while animateCallout still reads it.
				txtVwCloseCallout.setEnabled(false);
				
				// Resumes the video that paused when this callout arrived; any failure, such as a
				// player not yet created, is ignored.
				try
				{
					mPlayer.start();
				}
				catch(Exception e)
				{}
				
				if(animPos < animOffsetArr.length)
				{
					animateCallout(animOffsetArr[animPos] - animOffsetArr[animPos - 1], calloutPosArr[animPos][0], calloutPosArr[animPos][1], animFromArr[animPos][0], animFromArr[animPos][1], ptrPosArr[animPos][0], ptrPosArr[animPos][1], calloutHeightArr[animPos]);
				}
				else
				{
					// Hidden at once, but the fade still shows, because Android keeps drawing a
					// child while an animation runs on it.
					calloutLayout.setVisibility(View.INVISIBLE);
					
					AlphaAnimation alphOut = new AlphaAnimation(1.0f, 0.0f);
					alphOut.setDuration(animDuration);
					
					calloutLayout.startAnimation(alphOut);
				}
			}
		});
		
		mathUtilObj.fillRoundRectBgColor(findViewById(R.id.textViewCalloutBg), Color.parseColor("#1565C0"), 4);
		mathUtilObj.fillRoundRectBgColor(findViewById(R.id.textViewCloseCallout), Color.parseColor("#EEEEEE"), 4);
		
		// Step 0 has no fade-out, and its slide waits the full first offset of 42300 ms.
		txtVwCallout.setText(calloutTxtArr[animPos]);
		setCalloutPos(calloutPosArr[animPos][0], calloutPosArr[animPos][1], ptrPosArr[animPos][0], ptrPosArr[animPos][1], calloutHeightArr[animPos]);
		animateCalloutIn(animOffsetArr[0], animFromArr[animPos][0], animFromArr[animPos][1]);
	}
	
	private void animateCallout(final int startOffset, final int posX, final int posY, final int animPosX, final int animPosY, final int ptrPosX, final int ptrPosY, final int calloutHt)
	{
		calloutLayout.setVisibility(View.INVISIBLE);
		
		AlphaAnimation alphOut = new AlphaAnimation(1.0f, 0.0f);
		alphOut.setDuration(animDuration);
		alphOut.setAnimationListener(new Animation.AnimationListener() 
		{
			
			@Override
			public void onAnimationStart(Animation arg0) 
			{}
			
			@Override
			public void onAnimationRepeat(Animation arg0) 
			{}
			
			@Override
			public void onAnimationEnd(Animation arg0) 
			{
				// animPos is read when the fade ends rather than captured. This works because the
				// close button stays disabled until the slide-in ends.
				txtVwCallout.setText(calloutTxtArr[animPos]);
				
				setCalloutPos(posX, posY, ptrPosX, ptrPosY, calloutHt);
				animateCalloutIn(startOffset, animPosX, animPosY);
			}
		});
		calloutLayout.startAnimation(alphOut);
	}
	
	private void animateCalloutIn(final int startOffset, int animPosX, int animPosY)
	{
		calloutLayout.setVisibility(View.VISIBLE);
		
		// Moves from the given offset to the laid-out position; for example, (0, -block) drops in
		// from above.
		TranslateAnimation transAnim = new TranslateAnimation(animPosX, 0, animPosY, 0);
		transAnim.setStartOffset(startOffset);
		transAnim.setDuration(animDuration);
		 
		AlphaAnimation alphIn = new AlphaAnimation(0.0f, 1.0f);
		alphIn.setStartOffset(startOffset);
		alphIn.setDuration(animDuration);
		 
		// false lets each animation keep its own interpolator; both share the same delay and
		// duration.
		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(transAnim);
		animSet.addAnimation(alphIn);
		
		animSet.setAnimationListener(new Animation.AnimationListener() 
		{
			
			@Override
			public void onAnimationStart(Animation arg0) 
			{}
			
			@Override
			public void onAnimationRepeat(Animation arg0) 
			{}
			
			@Override
			public void onAnimationEnd(Animation arg0) 
			{
				try
				{
					// Re-enabled only here, so each step needs one full slide-in before the next
					// tap; the pause holds the video while the callout is read.
					txtVwCloseCallout.setEnabled(true);
					
					mPlayer.pause();
				}
				catch(Exception e)
				{}
			}
		});
		
		calloutLayout.startAnimation(animSet);
	}
	
	private void setCalloutPos(int posX, int posY, int ptrPosX, int ptrPosY, int calloutHt)
	{
		// The width wraps the text and the height is fixed per step; the left and top margins
		// place it within its parent.
		RelativeLayout.LayoutParams calloutLayoutLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, calloutHt);
		calloutLayoutLp.setMargins(posX, posY, 0, 0);
		
		calloutLayout.setLayoutParams(calloutLayoutLp);
		
		RelativeLayout.LayoutParams calloutPtrLp = new RelativeLayout.LayoutParams(ptrDimen, ptrDimen);
		
		// A zero y pins the pointer to its parent's bottom edge, lifted by the bottom margin;
		// otherwise its top margin is ptrPosY - ptrOffset. In both cases it is shifted right by
		// ptrOffset.
		if(ptrPosY == 0)
			calloutPtrLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);		
		
		calloutPtrLp.setMargins(ptrPosX + ptrOffset, ptrPosY - ptrOffset, 0, ptrOffset);
		
		imgVwCalloutPtr.setLayoutParams(calloutPtrLp);
	}
	
	private void setVideoPlayerCallBack()
	{
		SurfaceHolder.Callback callbackObj = new SurfaceHolder.Callback() {
			@Override
			public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				try {
					// Each new surface drops the prior player and builds a fresh one, so
					// recreating the surface restarts the video from the start.
					ResourceUtil.releaseVideoPlayer();

					mPlayer = ResourceUtil.createVideoPlayer();

					FileInputStream fIS = new FileInputStream(
							ResourceUtil.buildMediaPath(
									"cbse_g08_s01_l04_t01_04_01", 3));
					FileDescriptor fD = fIS.getFD();
					mPlayer.setDataSource(fD);
					// MediaPlayer needs the descriptor only during setDataSource, so closing the
					// stream right after is allowed.
					fIS.close();

					mPlayer.setDisplay(holder);
					mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							// Playback begins here once prepared, while the first callout's delay
							// has been counting since construction.
							mp.start();
						}
					});

					mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
						}
					});

					// Synchronous prepare. Errors are only logged, which can leave mPlayer
					// unusable; the catch blocks around the later mPlayer calls absorb that.
					mPlayer.prepare();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}
		};

		ResourceUtil.attachSurfaceCallback(screenVideoVw, callbackObj);
	}
	
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// disposeAll is inherited from DisposableRelativeLayout and runs before the shared
				// player is released.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}	
}
