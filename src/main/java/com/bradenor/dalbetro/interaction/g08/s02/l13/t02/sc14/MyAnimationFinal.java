/*
 * Gathers reusable animation helpers. Some scale animations shrink or grow a view around a pixel
 * pivot, and some of them hide the view at the end. Others pulse or zoom a view around its centre.
 * There are also property-animator helpers for alpha or any float property, and a view-animation
 * fade. The class has no fields, so each call builds a fresh animation and starts it on the view
 * passed in.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc14;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;

public class MyAnimationFinal {

	public void ZoomInAnTRIM(View Image, int d,
			int pt1, int pt2) {

		// Scales from 3.2 times as wide and 2.2 times as tall down to normal size around the pixel
		// pivot (pt1, pt2), measured from the view's top-left. At the end the view is made
		// transparent and GONE.
		Animation fade = new ScaleAnimation(3.2f, 1, 2.2f, 1, pt1, pt2);
		ViewHelper.configureAnimation(fade, 500, true);
		Image.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {

				Image.setAlpha(0.0f);

				Image.setVisibility(View.GONE);

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationStart(Animation animation) {

			}

		});

	}

	// Triming Animation

	public void ZoomInAnTRIM1(View Image, int d,
			int pt1, int pt2) {

		// Shrinks the view to nothing around (pt1, pt2), then hides it the same way as
		// ZoomInAnTRIM.
		Animation fade = new ScaleAnimation(1, 0, 1, 0, pt1, pt2);
		ViewHelper.configureAnimation(fade, 500, true);
		Image.startAnimation(fade);

		fade.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {

				Image.setAlpha(0.0f);

				Image.setVisibility(View.GONE);

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationStart(Animation animation) {

			}

		});

	}

	// Zoom in Out Expand

	public void ZoomInOutAnEXPAND(View orignalImage, int d,
			int pt1, int pt2) {

		// This is the reverse of ZoomInAnTRIM's scale, growing from normal to 3.2 by 2.2. The view
		// stays visible afterwards.
		Animation fade = new ScaleAnimation(1, 3.2f, 1, 2.2f, pt1, pt2);
		ViewHelper.configureAnimation(fade, 400, true);
		orignalImage.startAnimation(fade);

	}

	// Zoom in Out Expand 1
	public void ZoomInOutAnEXPAND1(View orignalImage, int d,
			int pt1, int pt2) {

		// Grows the view from zero to normal size around (pt1, pt2).
		Animation fade = new ScaleAnimation(0, 1, 0, 1, pt1, pt2);
		ViewHelper.configureAnimation(fade, 400, true);
		orignalImage.startAnimation(fade);

	}

	// Zoom in Out Expand Final
	public void ZoomInOutAnEXPANDFinal(final View orignalImage,
			ImageView svgImageView, TextView text, String inputText,
			String ansText, int d, int pt1, int pt2) {

		// Uses the same 1 to 3.2 by 1 to 2.2 growth as ZoomInOutAnEXPAND, and its listener
		// callbacks do nothing.
		Animation fade1 = new ScaleAnimation(1, 3.2f, 1, 2.2f, pt1, pt2);
		ViewHelper.configureAnimation(fade1, 400, true);
		orignalImage.startAnimation(fade1);

		fade1.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

	}

	// Zoom in, then zoom back out

	public void ZoomInOutAnimation(final View One, final int d) {

		// Pulses the view around its centre, growing to 1.2 times after d ms over 500 ms. When
		// that ends, a second animation of 1000 ms shrinks it from 1.2 back to 1.
		Animation scaleH = new ScaleAnimation(1, 1.2f,
				1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		One.startAnimation(scaleH);
	
		scaleH.setDuration(500);
		scaleH.setStartOffset(d);
		scaleH.setInterpolator(new AccelerateDecelerateInterpolator());
		
		
			scaleH.setAnimationListener(new Animation.AnimationListener() {
				
	
				@Override
				public void onAnimationStart(Animation animation) {
					
					
				}
	
				@Override
				public void onAnimationRepeat(Animation animation) {
					
					
				}
	
				@Override
				public void onAnimationEnd(Animation animation) {
					
					
						Animation Ten = new ScaleAnimation(1.2f, 1, 1.2f, 1,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
							One.startAnimation(Ten);
							Ten.setDuration(1000);
						}
					});
			
		}	

	public void ZoomInOutfromSmallAnimation( View view, int d) {

			// Grows the view from a point at its centre to full size, waiting a fixed 1000 ms and
			// then running for 500 ms. fillAfter keeps it at full size.
			Animation fade = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			fade.setDuration(500);
			fade.setStartOffset(1000);
			fade.setFillAfter(true);
			view.startAnimation(fade);
		
			fade.setAnimationListener(new Animation.AnimationListener() {
			
				@Override
				public void onAnimationStart(Animation animation) {
				
					
				}
			
				@Override
				public void onAnimationRepeat(Animation animation) {
				
					
				}
			
				@Override
				public void onAnimationEnd(Animation animation) {
				
					
				}
			});
		}
	

	public void ZoomOutToBigAnimation( final View One, int d) {

			// Scales width from 0.6 and height from 0 up to full size around the centre over 500
			// ms, then makes the view enabled and clickable.
			Animation image = new ScaleAnimation(0.6f, 1, 0, 1,
			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
			0.5f);
		
			image.setDuration(500);
			image.setFillAfter(true);
			One.startAnimation(image);
			
			image.setAnimationListener(new Animation.AnimationListener() {
			
				@Override
				public void onAnimationStart(Animation animation) {
				
					
				}
			
				@Override
				public void onAnimationRepeat(Animation animation) {
				
					
				}
			
				@Override
				public void onAnimationEnd(Animation animation) {
				
					
						One.setEnabled(true);
						One.setClickable(true);
					}
				});
		}
	

	public void ZoomtoSmallAnimation( final View imgToSmall, int d) {

			// Shrinks the view to 0.6 around its centre in 100 ms, then removes it from layout
			// with GONE.
			Animation fade = new ScaleAnimation(1, 0.6f, 1, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			fade.setDuration(100);
			fade.setFillAfter(true);
			fade.setInterpolator(new AccelerateInterpolator());
				
			imgToSmall.startAnimation(fade);
		
			fade.setAnimationListener(new Animation.AnimationListener() {
			
				@Override
				public void onAnimationStart(Animation animation) {
				
					
				}
			
				@Override
				public void onAnimationRepeat(Animation animation) {
				
					
				}
			
				@Override
				public void onAnimationEnd(Animation animation) {
				
					
						imgToSmall.setVisibility(View.GONE);
					}
				});
		}

	public void runAnimationFade(View vv, float start, float end, int duration,
			int offset) {

		AnimatorSet animSet;

		animSet = new AnimatorSet();

		animSet.play(ObjectAnimator.ofFloat(vv, "alpha", start, end));
		animSet.setDuration(duration);
		animSet.setStartDelay(offset);
		animSet.start();

	}

	public void runAnimationTrans(View vv, String property, int duration, int offset,
			float start, float end) {

		AnimatorSet animSet;

		animSet = new AnimatorSet();

		animSet.play(ObjectAnimator.ofFloat(vv, property, start, end));
		animSet.setDuration(duration);
		animSet.setStartDelay(offset);
		animSet.start();

	}

	/**
	 * Unlike runAnimationFade, this view animation does not change the view's alpha property.
	 * fillAfter only keeps the end opacity drawn.
	 */
	public void runAnimationVISIBLE(View vv, float start, float end, int duration,
			int offset) {

		AlphaAnimation fade = new AlphaAnimation(start, end);
		fade.setDuration(duration);
		fade.setStartOffset(offset);
		fade.setFillAfter(true);
		vv.startAnimation(fade);

	}

}
