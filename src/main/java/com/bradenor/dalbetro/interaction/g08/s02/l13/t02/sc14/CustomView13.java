/*
 * Builds an interactive screen with four tappable panels. It inflates the layout, loads the
 * bitmaps, hides most elements or places them off-screen, and then starts the slide and fade
 * animations through MyAnimationFinal. Once the intro audio has completed, each of the four panels
 * gets a click listener. A tap flags its panel, tints it, grows a line and fades in an image
 * through SCaleAnimLine, and removes all four listeners while its narration plays. When the
 * narration completes, listeners are restored only on panels whose flag is still false, so each
 * panel answers a single tap and two narrations never overlap.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc14;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView13 extends DisposableRelativeLayout
{

	public Context context;
	public LayoutInflater mInflater; 
	public RelativeLayout rootContainer;

	public ImageView dotLineOnesc13,dotLineTwosc13,dotLineThreesc13,dotLineFoursc13,dotLineFivesc13,dogGreenImgVw,dogwhiteImgVw,elephantGreenImgVw,elephantwhiteImgVw,humanGreenImgVw
	,humanwhiteImgVw,lineGreenImgVw,batGreenImgVw,batwhiteImgVw;
	public ImageView linePinkImgVw,lineRedImgVw,lineOrangeImgVw,dogblackImgVw,elephantblackImgVw,humanblackImgVw,batblackImgVw,lineOneImgVw,lineTwoImgVw
	,lineThreeImgVw;
	public TextView zeroHzTxtVw,tweentyHzTxtVw,tweentyThHzTxtVw,fourtyThHzTxtVw,sixteenThHzTxtVw,infraSoundTxtVw,audibleSoundTxtVw,ultraSoundTxtVw;
	public MyAnimationFinal animAccess;
	public AnimatorSet animTrans12, animI12;
	public RelativeLayout leftGreenREL,dogREL,elephantREL,humanREL,batREL;
	/**
	 * There is one flag per panel, set by the listener attached to that panel. The completion
	 * callbacks read these flags to decide which panels get a listener back.
	 */
	public boolean dogClick = false;
	public boolean elephantClick = false;
	public boolean humanclick = false;
	public boolean batclick = false;

	public CustomView13(Context context) 
	{
		super(context);

		this.context=context;

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflating with a null parent means the layout_ attributes on the XML root are ignored;
		// the view is then added to this layout.
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l13_t02_sc13a,null);
		this.addView(rootContainer);

		// findViewById returns null for an ID missing from the layout, so each ID looked up here
		// must exist or the setter calls below will throw.
		zeroHzTxtVw=(TextView)rootContainer.findViewById(R.id.txtv0hz);
		tweentyHzTxtVw=(TextView)rootContainer.findViewById(R.id.txtv20hz);
		tweentyThHzTxtVw=(TextView)rootContainer.findViewById(R.id.txtv20thhz);
		fourtyThHzTxtVw=(TextView)rootContainer.findViewById(R.id.txtv40thhz);
		sixteenThHzTxtVw=(TextView)rootContainer.findViewById(R.id.txtv16thhz);

		infraSoundTxtVw=(TextView)rootContainer.findViewById(R.id.txtvinfrasonicsc13);
		audibleSoundTxtVw=(TextView)rootContainer.findViewById(R.id.txtvaudiblesc13);
		ultraSoundTxtVw=(TextView)rootContainer.findViewById(R.id.txtvultrasonicsc13);

		dogGreenImgVw=(ImageView)rootContainer.findViewById(R.id.ivdogGREENSC13);
		dotLineOnesc13=(ImageView)rootContainer.findViewById(R.id.txtvDOTLINE1sc13);
		dotLineTwosc13=(ImageView)rootContainer.findViewById(R.id.txtvDOTLINE2sc13);
		dotLineThreesc13=(ImageView)rootContainer.findViewById(R.id.txtvDOTLINE3sc13);
		dotLineFoursc13=(ImageView)rootContainer.findViewById(R.id.txtvDOTLINE4sc13);
		dotLineFivesc13=(ImageView)rootContainer.findViewById(R.id.txtvDOTLINE5sc13);

		// All five dot lines use the same bitmap.
		dotLineOnesc13.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_14"));
		dotLineTwosc13.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_14"));
		dotLineThreesc13.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_14"));
		dotLineFoursc13.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_14"));
		dotLineFivesc13.setImageBitmap(ResourceUtil.getPngBitmap("t2_09a_14"));

		// The dot lines start fully transparent and appear only through the fades scheduled below.
		dotLineOnesc13.setAlpha(0f);
		dotLineTwosc13.setAlpha(0f);
		dotLineThreesc13.setAlpha(0f);
		dotLineFoursc13.setAlpha(0f);
		dotLineFoursc13.setAlpha(0f);
		dotLineFivesc13.setAlpha(0f);

		// The green images are also set to alpha 0, here and further down, and become visible only
		// when SCaleAnimLine fades them in after their panel is tapped.
		dogGreenImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_13_05"));
		dogwhiteImgVw=(ImageView)rootContainer.findViewById(R.id.ivdogwhitesc13);
		dogwhiteImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_13_03"));

		elephantGreenImgVw=(ImageView)rootContainer.findViewById(R.id.ivelephantREDC13);
		elephantGreenImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_13_06"));
		elephantwhiteImgVw=(ImageView)rootContainer.findViewById(R.id.ivelephantwhitesc13);
		elephantwhiteImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_13_01"));
		elephantGreenImgVw.setAlpha(0f);

		humanGreenImgVw=(ImageView)rootContainer.findViewById(R.id.ivHUMANORANGEC13);
		humanGreenImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_13_08"));
		humanwhiteImgVw=(ImageView)rootContainer.findViewById(R.id.ivhumanwhitesc13);
		humanwhiteImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_13_02"));
		humanGreenImgVw.setAlpha(0f);

		batGreenImgVw=(ImageView)rootContainer.findViewById(R.id.ivbatpinkC13);
		batGreenImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_13_07"));
		batwhiteImgVw=(ImageView)rootContainer.findViewById(R.id.ivbatwhitesc13);
		batwhiteImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_13_04"));
		batGreenImgVw.setAlpha(0f);

		lineGreenImgVw=(ImageView)rootContainer.findViewById(R.id.ivLINEGREENSC13);
		linePinkImgVw=(ImageView)rootContainer.findViewById(R.id.ivLINEPINKC13);
		lineRedImgVw=(ImageView)rootContainer.findViewById(R.id.ivLINEREDSC13);
		lineOrangeImgVw=(ImageView)rootContainer.findViewById(R.id.ivLINEORANGE111SC13);

		dogGreenImgVw.setAlpha(0f);
		lineGreenImgVw.setAlpha(0f);
		linePinkImgVw.setAlpha(0f);
		lineRedImgVw.setAlpha(0f);
		lineOrangeImgVw.setAlpha(0f);

		animAccess=new MyAnimationFinal();
		leftGreenREL=(RelativeLayout)rootContainer.findViewById(R.id.relgreensc13);
		dogREL=(RelativeLayout)rootContainer.findViewById(R.id.relDOGsc13);
		elephantREL=(RelativeLayout)rootContainer.findViewById(R.id.relELEPHANTsc13);
		humanREL=(RelativeLayout)rootContainer.findViewById(R.id.relHUMANsc13);
		batREL=(RelativeLayout)rootContainer.findViewById(R.id.relBATsc13);

		// These are the starting positions that the runAnimationTrans calls below move the views
		// out of.
		leftGreenREL.setX(-200);

		infraSoundTxtVw.setY(-200);
		audibleSoundTxtVw.setY(-200);
		ultraSoundTxtVw.setY(-200);

		zeroHzTxtVw.setAlpha(0);
		tweentyHzTxtVw.setAlpha(0);
		tweentyThHzTxtVw.setAlpha(0);
		fourtyThHzTxtVw.setAlpha(0);
		sixteenThHzTxtVw.setAlpha(0);

		animAccess.runAnimationTrans(leftGreenREL, "x", 500, 1000, ResourceUtil.getDpAsPixelX(-200), ResourceUtil.getDpAsPixelX(0));

		// The three headings receive identical arguments, so they move together.
		animAccess.runAnimationTrans(infraSoundTxtVw, "y", 500, 2000, ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(30));
		animAccess.runAnimationTrans(audibleSoundTxtVw, "y", 500, 2000, ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(30));
		animAccess.runAnimationTrans(ultraSoundTxtVw, "y", 500, 2000, ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(30));

		// Each frequency label is paired with the dot line that shares its last argument; that
		// argument steps by 200, from 2500 up to 3300.
		animAccess.runAnimationFade(dotLineOnesc13, 0,1, 500, 2500);
		animAccess.runAnimationFade(zeroHzTxtVw, 0,1, 500, 2500);

		animAccess.runAnimationFade(tweentyHzTxtVw, 0,1,500,2700);
		animAccess.runAnimationFade(dotLineTwosc13, 0,1, 500, 2700);

		animAccess.runAnimationFade(tweentyThHzTxtVw, 0,1,500,2900);
		animAccess.runAnimationFade(dotLineThreesc13, 0,1, 500, 2900);

		animAccess.runAnimationFade(fourtyThHzTxtVw, 0,1,500,3100);
		animAccess.runAnimationFade(dotLineFoursc13, 0,1, 500, 3100);

		animAccess.runAnimationFade(sixteenThHzTxtVw, 0,1,500,3300);
		animAccess.runAnimationFade(dotLineFivesc13, 0,1, 500, 3300);

		ResourceUtil.forceGcAndNotify();

		// The panels become clickable once the intro audio has finished
		ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc13_13",new OnCompletionListener() 
		{		
			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				
				// The listener names do not match the panels they are attached to. Go by what each
				// listener does: it tints the panel it sits on and sets that panel's flag.
				dogREL.setOnClickListener(HUMANWHITECLICK);
				elephantREL.setOnClickListener(DOGWHITECLICK);
				humanREL.setOnClickListener(ELEPHANTWHITECLICK);
				batREL.setOnClickListener(BATWHITECLICK);
				
			}
		});
		
	}

	/**
	 * Attached to dogREL. It sets dogClick, grows the orange line and then fades in
	 * humanGreenImgVw. Clearing all four listeners blocks a second tap or an overlapping narration
	 * until this audio completes.
	 */
	public View.OnClickListener HUMANWHITECLICK=new View.OnClickListener() 
	{		
		@Override
		public void onClick(View v) 
		{
			SCaleAnimLine(lineOrangeImgVw, humanGreenImgVw);
			dogREL.setBackgroundColor(Color.parseColor("#0099cc"));
			ResourceUtil.playSfxSound();
			dogClick=true;

			dogREL.setOnClickListener(null);
			elephantREL.setOnClickListener(null);
			humanREL.setOnClickListener(null);
			batREL.setOnClickListener(null);


			ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc13_Human", new OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mp) 
				{
					
					// dogREL is not re-armed here, because dogClick is now true and the other
					// callbacks also skip it.
					if(!elephantClick)
						elephantREL.setOnClickListener(DOGWHITECLICK);
					if(!humanclick)
						humanREL.setOnClickListener(ELEPHANTWHITECLICK);
					if(!batclick)
						batREL.setOnClickListener(BATWHITECLICK);
				}
			});
		}
	};

	/**
	 * Attached to humanREL. It sets humanclick, grows the red line and then fades in
	 * elephantGreenImgVw. Besides the four panels, it also clears a listener on
	 * elephantwhiteImgVw.
	 */
	public View.OnClickListener ELEPHANTWHITECLICK=new View.OnClickListener() 
	{		
		@Override
		public void onClick(View v) 
		{
			SCaleAnimLine(lineRedImgVw, elephantGreenImgVw);
			elephantwhiteImgVw.setOnClickListener(null);
			humanREL.setBackgroundColor(Color.parseColor("#0099cc"));
			ResourceUtil.playSfxSound();
			humanclick=true;

			dogREL.setOnClickListener(null);
			elephantREL.setOnClickListener(null);
			humanREL.setOnClickListener(null);
			batREL.setOnClickListener(null);

			ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc13_Elephant", new OnCompletionListener() 
			{
				
				@Override
				public void onCompletion(MediaPlayer mp) 
				{
					
					// dogREL is re-armed only if it has not been tapped. For example, after
					// tapping dog and then human, dogClick is true, so dogREL stays without a
					// listener.
					if(!dogClick)
						dogREL.setOnClickListener(HUMANWHITECLICK);
					if(!elephantClick)
						elephantREL.setOnClickListener(DOGWHITECLICK);
					if(!batclick)
						batREL.setOnClickListener(BATWHITECLICK);
					
				}
			});
		}
	};

	/**
	 * Attached to batREL and sets batclick. It grows the pink line and then fades in
	 * batGreenImgVw.
	 */
	public View.OnClickListener BATWHITECLICK=new View.OnClickListener() 
	{		
		@Override
		public void onClick(View v)
		{
			SCaleAnimLine(linePinkImgVw, batGreenImgVw);
			batREL.setBackgroundColor(Color.parseColor("#0099cc"));
			ResourceUtil.playSfxSound();
			batclick=true;

			dogREL.setOnClickListener(null);
			elephantREL.setOnClickListener(null);
			humanREL.setOnClickListener(null);
			batREL.setOnClickListener(null);


			ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc13_Bat", new OnCompletionListener() 
			{
				
				@Override
				public void onCompletion(MediaPlayer mp) 
				{
					
					// This restores elephant, human and dog only when their flags are false, and
					// never bat itself. For example, after dog was tapped earlier, only elephant
					// and human come back.
					if(!elephantClick)
						elephantREL.setOnClickListener(DOGWHITECLICK);
					if(!humanclick)
						humanREL.setOnClickListener(ELEPHANTWHITECLICK);
					if(!dogClick)
						dogREL.setOnClickListener(HUMANWHITECLICK);
					
				}
			});
			
		}
	};

	/**
	 * Attached to elephantREL. It sets elephantClick, grows the green line and then fades in
	 * dogGreenImgVw.
	 */
	public View.OnClickListener DOGWHITECLICK=new View.OnClickListener() 
	{		
		@Override
		public void onClick(View v)
		{
			SCaleAnimLine(lineGreenImgVw, dogGreenImgVw);
			elephantREL.setBackgroundColor(Color.parseColor("#0099cc"));
			ResourceUtil.playSfxSound();
			elephantClick=true;
			dogREL.setOnClickListener(null);
			elephantREL.setOnClickListener(null);
			humanREL.setOnClickListener(null);
			batREL.setOnClickListener(null);

			ResourceUtil.playAudio("cbse_g08_s02_l13_t02_sc13_Dog", new OnCompletionListener() 
			{
				
				@Override
				public void onCompletion(MediaPlayer mp)
				{
					
					// After this, elephantREL stays without a listener, since elephantClick is
					// true and every other callback checks it.
					if(!dogClick)
						dogREL.setOnClickListener(HUMANWHITECLICK);
					if(!humanclick)
						humanREL.setOnClickListener(ELEPHANTWHITECLICK);
					if(!batclick)
						batREL.setOnClickListener(BATWHITECLICK);
					
				}
			});
		}
	};

		// Grows the line horizontally, then fades in the matching image
		public void SCaleAnimLine(final View imgvw1,final View imgvw2) {

		    // The line starts at alpha 0 from the constructor, so it is made opaque before
		    // scaling. The ScaleAnimation runs X from 0 to 1 with Y held at 1 and the default
		    // pivot at the left edge, so the line grows rightward over 500 ms. setFillAfter keeps
		    // the full length once the animation ends.
		    imgvw1.setAlpha(1f);
		    Animation scale = new ScaleAnimation(0, 1,1,1);
		    scale.setDuration(500);
		    scale.setFillAfter(true);
		    imgvw1.startAnimation(scale);

		    scale.setAnimationListener(new Animation.AnimationListener() {
		        public void onAnimationStart(Animation animation) {
		        }

		        public void onAnimationRepeat(Animation animation) {
		        }

		        public void onAnimationEnd(Animation animation) {

		            // The second view is faded in only after the line has finished growing, so the
		            // image always appears after its line.
		            animAccess.runAnimationFade(imgvw2, 0,1,100,500);
		        }

		    });

	}
}
