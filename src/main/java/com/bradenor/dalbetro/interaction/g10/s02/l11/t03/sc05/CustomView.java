/*
 * Plays a timed diagram of starlight bending through the atmosphere. The layout is inflated and
 * attached, its views are looked up and given text, and then a chain of animations reveals lines,
 * dotted lines, labels and the apparent star one after another. The chain runs through animSet and
 * scaleView. Each of them takes an animId, and its end listener switches on that id to start the
 * next steps, so each id ties one step to what follows it. The constructor also starts this
 * screen's audio and registers a destroy listener.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t03.sc05;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{
	/**
	 * Inflated from this screen's layout and added as a child, so the findViewById lookups in
	 * loadContainer can reach its views.
	 */
	public RelativeLayout rootContainer;
	
	public ImageView imgLine1ActStar,imgLine2ActStar,imgLine3ActStar,imgDottedLineActualStar1,imgDottedLineActualStar2,imgDottedLineAppStar,imageViewArrow,imageViewApparentStar,
	imageViewActualStar,imageViewline1;

	public RelativeLayout relativeLayoutMain, relAct1;

	public TextView textView1,textView2,textViewRefIndex,textViewRayPath,textViewActStar,textViewApparentStar;

	
	public String text1, text2;
	
	/**
	 * loadContainer must run after addView, because findViewById searches this view's children and
	 * would return null before the layout is attached.
	 */
	public CustomView (final Context context)
	{
		super(context);
		
		final String LAYOUT_INFLATER_SERVICE = "layout_inflater";
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.activity_cbse_g10_s02_l11_t3_1, null);
		addView(rootContainer);		
		
		loadContainer();

		ResourceUtil.playAudio("cbse_g10_s02_l11_t3_1");
		ResourceUtil.forceGcAndNotify();

		// When the screen is destroyed, this disposes this view's resources and releases the media
		// player that ResourceUtil shares.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy ()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}
	
	/**
	 * Binds the views and sets both paragraphs. It hides the main layout and both paragraphs with
	 * alpha 0, then starts two chains. In the first, the main layout fades in over 500 ms after a
	 * 1000 ms delay. In the second, the first line grows after 2500 ms.
	 */
	private void loadContainer(){
		imgDottedLineAppStar = (ImageView) findViewById(R.id.imgDottedLineAppStar);
		imgDottedLineActualStar1 = (ImageView) findViewById(R.id.imgDottedLineActualStar1);
		imgDottedLineActualStar2 = (ImageView) findViewById(R.id.imgDottedLineActualStar2);
		imgLine1ActStar = (ImageView) findViewById(R.id.imgLine1ActStar);
		imgLine2ActStar = (ImageView) findViewById(R.id.imgLine2ActStar);
		imgLine3ActStar = (ImageView) findViewById(R.id.imgLine3ActStar);
		imageViewArrow = (ImageView) findViewById(R.id.imageViewArrow);
		imageViewApparentStar = (ImageView) findViewById(R.id.imageViewApparentStar);
		imageViewActualStar = (ImageView) findViewById(R.id.imageViewActualStar);
		
		relativeLayoutMain = (RelativeLayout) findViewById(R.id.relativeLayoutMain);
		relAct1 = (RelativeLayout) findViewById(R.id.relAct1);
		
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textViewRefIndex = (TextView) findViewById(R.id.textViewRefIndex);
		textViewRayPath = (TextView) findViewById(R.id.textViewRayPath);
		textViewActStar = (TextView) findViewById(R.id.textViewActStar);
		textViewApparentStar = (TextView) findViewById(R.id.textViewApparentStar);
		
		
		text1 = "The atmosphere consists of multiple layers which " +
				"have different density and hence, different refractive index.";
		text2 = "Air is more dense near the surface of earth. Light thus " +
				"travels from a rarer to a denser medium while coming from an " +
				"object like a star. So it bends towards the normal and hence " +
				"the light appears to be coming from a different point.";
		
		textView1.setText(Html.fromHtml(text1));
		textView2.setText(Html.fromHtml(text2));
		
		// The paragraphs stay hidden until their own animSet calls, which animate alpha from 1 to
		// 1 and so show them once their delay ends.
		relativeLayoutMain.setAlpha(0f);
		textView1.setAlpha(0f);
		textView2.setAlpha(0f);

		// Id 100: when this call's scaleX animation ends, the listener shows the actual star and
		// its label.
		animSet(relativeLayoutMain, 100 ,0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
		// Id 101: X scales from 0 to 1 around the right edge (pivot 1, 0 relative to the view), so
		// the line grows leftward over 1000 ms.
		scaleView(imgLine1ActStar, 101, 0, 1, 1, 1, 1, 0, 1000, 2500);
	
	}


	/**
	 * Animates alpha, translationY, translationX, scaleX and scaleY of v from their start to end
	 * values, each over duration ms after delay ms. The int positions are widened to float. The
	 * alpha animator is started here. The other four come from ViewHelper.playFloatReturn, and all
	 * five go to playTogetherAndShow with VISIBLE for v. Only the scaleX animator carries the
	 * animId listener.
	 */
	public void animSet(final View v, final int animId, int startX, int endX, int startY, int endY, float startAlpha, float endAlpha, float sx, float ex, float sy, float ey,
			int duration, int delay)
	{
		ObjectAnimator anim3 = ObjectAnimator.ofFloat(v, "alpha", new float[]
			{
					startAlpha, endAlpha
			});
		anim3.setDuration(duration);
		anim3.setStartDelay(delay);
		anim3.start();

		ObjectAnimator anim1 = ViewHelper.playFloatReturn(v, "translationY", new float[]
			{
					startY, endY
			}, duration, delay);

		ObjectAnimator anim2 = ViewHelper.playFloatReturn(v, "translationX", new float[]
			{
					startX, endX
			}, duration, delay);

		ObjectAnimator animScaleX = ViewHelper.playFloatReturn(v, "scaleX", new float[]
			{
					sx, ex
			}, duration, delay);
		
		animScaleX.addListener(new Animator.AnimatorListener()
		{

			@Override
			public void onAnimationStart (Animator arg0)
			{
			}

			@Override
			public void onAnimationRepeat (Animator arg0)
			{
			}

			@Override
			public void onAnimationEnd (Animator arg0)
			{
				// Only id 100 has a next step. Ids 1111 and 1112, used for the two paragraphs, end
				// their chains here.
				switch (animId)
				{
					case 100:
						scaleView(imageViewActualStar, 100, 1, 1, 1, 1, 0, 0, 1000, 500);
						scaleView(textViewActStar, 100, 1, 1, 1, 1, 0, 0, 1000, 300);
						break;

					
				}
			}

			@Override
			public void onAnimationCancel (Animator arg0)
			{
			}
		});

		ObjectAnimator animScaleY = ViewHelper.playFloatReturn(v, "scaleY", new float[]
			{
					sy, ey
			}, duration, delay);

		AnimatorSet set = new AnimatorSet();

		ViewHelper.playTogetherAndShow(set, new Animator[]
			{
					anim3, anim1, anim2, animScaleX, animScaleY
			}, v, View.VISIBLE);
	}

	public void scalePivot (View v, float fromX, float endX, float pX, float pY, float fromY, float endY, int duration,
			int delay)
	{
		ObjectAnimator animY = ObjectAnimator.ofFloat(v, "scaleY", new float[]
			{
					fromY, endY
			});
		ObjectAnimator animPivotY = ObjectAnimator.ofFloat(v, "pivotY", new float[]
			{
				pY
			});

		animY.setDuration(duration);
		animY.setStartDelay(delay);
		animY.start();

		ObjectAnimator animX = ObjectAnimator.ofFloat(v, "scaleX", new float[]
			{
					fromX, endX
			});
		ObjectAnimator animPivotX = ObjectAnimator.ofFloat(v, "pivotX", new float[]
			{
				pX
			});

		animX.setDuration(duration);
		animX.setStartDelay(delay);
		animX.start();

		AnimatorSet set = new AnimatorSet();

		ViewHelper.playTogetherAndShow(set, new Animator[]
			{
					animY, animPivotY, animX, animPivotX
			}, v, View.VISIBLE);
	}

	/**
	 * Runs a ScaleAnimation with pivots given as fractions of the view's own size: 0,0 is the
	 * top-left corner and 1,0 the top-right. It starts after offset ms and keeps the final scale
	 * through setFillAfter. v is made visible at call time, not after the offset. For example, a
	 * 1-to-1 scale such as the one used for textViewRefIndex shows the view at once.
	 */
	public void scaleView (final View v, final int animId, float scaleXFrom, float scaleXTo, float scaleYFrom,
			float scaleYTo, float pivotX, float pivotY, int duration, int offset)
	{
		final ScaleAnimation anim = new ScaleAnimation(scaleXFrom, scaleXTo, scaleYFrom, scaleYTo, Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);
		anim.setStartOffset(offset);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		v.setVisibility(View.VISIBLE);
		// The listener is attached right after this call, and the animation first runs on a later
		// frame, so onAnimationEnd still reaches the listener.
		v.startAnimation(anim);
		
		/* setting listener for sequence */

		anim.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart (Animation arg0)
			{
			}

			@Override
			public void onAnimationRepeat (Animation arg0)
			{
			}

			@Override
			public void onAnimationEnd (Animation arg0)
			{
				// Ids with no case, such as 110 and 210, end their branch of the chain.
				switch (animId)
				{
					// After the first line, textView1 is hidden again and the ray-path label and
					// second line start. textView1 slides in from 200 dp right to 0 while staying
					// 20 dp down, and shows at full alpha once its 1000 ms delay ends.
					case 101:
						textView1.setAlpha(0f);
						scaleView(textViewRayPath, 13, 1, 1, 1, 1, 0, 0, 300, 100);
						scaleView(imgLine2ActStar, 102, 0, 1, 1, 1, 1, 0, 1000, 500);
						animSet(textView1, 1111, ResourceUtil.getDpAsPixelX(200), 0, ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(20),1f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
						break;
						
					// Ids 13, 113 and 106 reveal the two dotted lines for the actual star and then
					// the third line, one after another. Each dotted line takes 200 ms of offset
					// plus 300 ms of running time.
					case 13:
						scaleView(imgDottedLineActualStar1, 113, 0, 1, 1, 1, 1, 0, 300, 200);
						break;
						
					case 113:
						scaleView(imgDottedLineActualStar2, 106, 0, 1, 1, 1, 1, 0, 300, 200);
						break;
						
					case 106:
						scaleView(imgLine3ActStar, 105, 0, 1, 1, 1, 1, 0, 1000, 500);
						break;
						
					// Both branches start together here. The arrow grows downward from its top
					// edge (Y 0 to 1, pivot 0,0) and continues to id 215. The refractive-index
					// label shows at once and, with id 210, ends its branch.
					case 105:
						scaleView(imageViewArrow, 215, 1, 1, 0, 1, 0, 0, 1000, 500);
						scaleView(textViewRefIndex, 210, 1, 1, 1, 1, 1, 0, 1000, 500);
						
						break;
						
					// The dotted line to the apparent star grows from its left edge. At the same
					// time textView2 slides in from 200 dp right, held 50 dp up, and becomes
					// visible after 1000 ms.
					case 215:
						scaleView(imgDottedLineAppStar, 107, 0, 1, 1, 1, 0, 0, 1000, 500);
						animSet(textView2, 1112, ResourceUtil.getDpAsPixelX(200), 0, ResourceUtil.getDpAsPixelX(-50), ResourceUtil.getDpAsPixelX(-50), 1f, 1f, 1f, 1f, 1f, 1f, 500, 1000);
						break;
						
					// The apparent star grows from its top-left corner on both axes. Its label
					// follows with id 110, which ends the whole chain.
					case 107:
						scaleView(imageViewApparentStar, 108, 0, 1, 0, 1, 0, 0, 500, 500);
						break;
						
					case 108:
						scaleView(textViewApparentStar, 110, 1, 1, 1, 1, 0, 0, 300, 300);
						break;
						
				}
			}
		});
	}

}
