/*
 * Shows an interactive screen that compares cows and buffaloes. The two top buttons stay disabled
 * until the intro audio finishes. The cow button reveals two breed buttons; each opens a pop-up
 * whose title, text, names and two images are filled for local or exotic breeds. The buffalo
 * button shows an image and a description that slides in. Each top-button click disables both
 * buttons and clears earlier content through hide_all_content. It then re-enables only the other
 * button after its reveal finishes, so the chosen tab cannot be pressed twice. The close button
 * hides the pop-up and hands control back to the breed buttons.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc01;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l15_t02_sc01_01 extends DisposableRelativeLayout{

	// variable to inflate layout xml
			public LayoutInflater inflator;
			//variable for parent container layout view
			public RelativeLayout rootContainer, pop_up_box, cross_btn;
			public TextView cow_btn, buffalo_btn, buffalo_desc, local_breeds, exotic_breeds, cow_type_title, cow_type_details, cow_name_1, cow_name_2;
			public ImageView buffalo_img, cow_img_1, cow_img_2;
			
			public CustomView_l15_t02_sc01_01(Context context) {
				super(context);
				/**
				 * assign inflator
				 */
				inflator = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The inflated root is added before any findViewById call, because those calls
				// search this layout's children.
				rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l15_t02_sc01_01, null);
				addView(rootContainer);
				
				cow_btn = (TextView) findViewById(R.id.cow_btn);
				buffalo_btn = (TextView) findViewById(R.id.buffalo_btn);
				buffalo_img = (ImageView) findViewById(R.id.buffalo_img);
				buffalo_desc = (TextView) findViewById(R.id.buffalo_desc);
				String desc_txt = new String("Local breeds like Murrah and Nili Ravi:<br/><br/><ul>" +
						"<li>Produce 3-7 litres of milk per day</li><li>Milk has high fat content</li></ul>");
				// The list markup is handled by the ListTagHandler passed to Html.fromHtml.
				buffalo_desc.setText(Html.fromHtml(desc_txt, null, new ListTagHandler()));
				// The description starts transparent; the buffalo click fades it in after the
				// image.
				buffalo_desc.setAlpha(0);
				buffalo_desc.setAlpha(0);
				
				cross_btn = (RelativeLayout) findViewById(R.id.cross_btn);
				
				cow_btn.setText(Html.fromHtml("Cow (<i>Bos indicus</i>)"));
				buffalo_btn.setText(Html.fromHtml("Buffalo (<i>Bos bubalis</i>)"));
				pop_up_box = (RelativeLayout)ViewHelper.setBackgroundAndFindView("#4bc4f0", "#36474f", 20f, cross_btn, CustomView_l15_t02_sc01_01.this, R.id.pop_up_box);
				// The pop-up starts invisible and its close button disabled, until a breed is
				// chosen.
				pop_up_box.setAlpha(0);
				cross_btn.setEnabled(false);
				
				local_breeds = (TextView) findViewById(R.id.local_breeds);
				exotic_breeds = (TextView)ViewHelper.setBackgroundAndFindView("#5c1c8d", "#9b3ae4", 100f, local_breeds, CustomView_l15_t02_sc01_01.this, R.id.exotic_breeds);
				cow_type_title = (TextView)ViewHelper.setBackgroundAndFindView("#1219b5", "#0996f1", 100f, exotic_breeds, CustomView_l15_t02_sc01_01.this, R.id.cow_type_title);
				cow_type_details = (TextView) findViewById(R.id.cow_type_details);
				cow_name_1 = (TextView) findViewById(R.id.cow_name_1);
				cow_name_2 = (TextView) findViewById(R.id.cow_name_2);
				cow_img_1 = (ImageView) findViewById(R.id.cow_img_1);
				cow_img_2 = (ImageView) findViewById(R.id.cow_img_2);
				
				// Both top buttons stay disabled until playAudio's completion callback turns them
				// on.
				change_all_btn_state(false);
				
				cow_btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						cow_btn.setEnabled(false);
						buffalo_btn.setEnabled(false);
						// Resets both panels, so switching from buffalo to cow removes the buffalo
						// image and text first.
						hide_all_content();
						
						cow_btn.setBackgroundColor(Color.parseColor("#f26522"));
						cow_btn.setTextColor(Color.parseColor("#ffffff"));
						buffalo_btn.setBackgroundColor(Color.parseColor("#ffffff"));
						buffalo_btn.setTextColor(Color.parseColor("#3f3e3e"));
						
						runAnimationFade(local_breeds, 0, 1, 600, 0);
						runAnimationFade(exotic_breeds, 0, 1, 600, 0);
						// Each breed button fades from alpha 0 to 1 and grows from zero size about
						// its centre (0.5, 0.5), both over 600 ms.
						alfaScaleAnimation(local_breeds,0,(float)0, (float) 1, (float)0, (float)1,(float)0.5,(float)0.5,600);
						alfaScaleAnimation(exotic_breeds,0,(float)0, (float) 1, (float)0, (float)1,(float)0.5,(float)0.5,600);
						local_breeds.setEnabled(true);
						exotic_breeds.setEnabled(true);
						// The buffalo button comes back 700 ms later, just after the 600 ms reveal
						// ends; the cow button stays disabled while it is the selected tab.
						enable_this(buffalo_btn,700);
					}
				});
				
				buffalo_btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						cow_btn.setEnabled(false);
						buffalo_btn.setEnabled(false);
						hide_all_content();
						
						buffalo_btn.setBackgroundColor(Color.parseColor("#f26522"));
						buffalo_btn.setTextColor(Color.parseColor("#ffffff"));
						cow_btn.setBackgroundColor(Color.parseColor("#ffffff"));
						cow_btn.setTextColor(Color.parseColor("#3f3e3e"));
						
						buffalo_img.setVisibility(View.VISIBLE);
						// Timing: the image fades in over 0 to 600 ms. The description then fades
						// and slides from 0 to 80 dp on x between 600 and 1200 ms. The cow button
						// returns at 1200 ms.
						runAnimationFade(buffalo_img, 0, 1, 600, 0);
						runAnimationFade(buffalo_desc, 0, 1, 600, 600);
						runAnimationTrans(buffalo_desc, "x", 600, 600, 0, 80);
						enable_this(cow_btn,1200);
					}
				});
				
				local_breeds.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The pop-up fades in and grows from its centre together, over 600 ms.
						runAnimationFade(pop_up_box, 0, 1, 600, 0);
						alfaScaleAnimation(pop_up_box,0,(float)0, (float) 1, (float)0, (float)1,(float)0.5,(float)0.5,600);
						
						// While the pop-up is open, only the close button accepts taps, so a
						// second breed cannot be opened on top.
						local_breeds.setEnabled(false);
						exotic_breeds.setEnabled(false);
						cross_btn.setEnabled(true);
						
						cow_type_title.setText("Local breeds \n(Disease resistant)");
						String desc_txt = new String("Local breeds like Red Sindhi and Sahiwal:<br/><br/><ul>" +
								"<li>Are resistant to heat and drought</li><li>Have high milk production</li></ul>");
						cow_type_details.setText(Html.fromHtml(desc_txt, null, new ListTagHandler()));
						
						cow_name_1.setText("Red Sindhi");
						cow_name_2.setText("Sahiwal");
						
						// The images are loaded by name each time the pop-up opens, because the
						// same two image views serve both breed groups.
						ResourceUtil.setBackgroundCompat(cow_img_1,
								new BitmapDrawable(getResources(),
										ResourceUtil.getPngBitmap("t2_01_01_03")));
						ResourceUtil.setBackgroundCompat(cow_img_2,
								new BitmapDrawable(getResources(),
										ResourceUtil.getPngBitmap("t2_01_01_01")));					
					}
				});
				
				exotic_breeds.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						runAnimationFade(pop_up_box, 0, 1, 600, 0);
						alfaScaleAnimation(pop_up_box,0,(float)0, (float) 1, (float)0, (float)1,(float)0.5,(float)0.5,600);
						
						local_breeds.setEnabled(false);
						exotic_breeds.setEnabled(false);
						cross_btn.setEnabled(true);
						
						cow_type_title.setText("Exotic breeds\n(With long lactation period)");
						String desc_txt = new String("Exotic breeds like Jersey and Brown Swiss:<br/><br/><ul>" +
								"<li>Milk production higher than local breeds</li><li>Have low maintenance cost </li>" +
								"<li>High butter content in milk</li></ul>");
						cow_type_details.setText(Html.fromHtml(desc_txt, null, new ListTagHandler()));
						
						cow_name_1.setText("Jersey");
						cow_name_2.setText("Brown Swiss");
						
						ResourceUtil.setBackgroundCompat(cow_img_1,
								new BitmapDrawable(getResources(),
										ResourceUtil.getPngBitmap("t2_01_01_02")));
						ResourceUtil.setBackgroundCompat(cow_img_2,
								new BitmapDrawable(getResources(),
										ResourceUtil.getPngBitmap("t2_01_01_04")));
					}
				});
				
				cross_btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Reverses the opening: alpha goes from 1 to 0 and scale from 1 to 0 about
						// the centre.
						runAnimationFade(pop_up_box, 1, 0, 600, 0);
						alfaScaleAnimation(pop_up_box,0,(float)1, (float) 0, (float)1, (float)0,(float)0.5,(float)0.5,600);
						
						// v is the close button itself, disabled again until the next pop-up
						// opens.
						v.setEnabled(false);
						local_breeds.setEnabled(true);
						exotic_breeds.setEnabled(true);
					}
				});
				
				// This starts the intro audio; the top buttons wait for its completion.
				playAudio("cbse_g09_s02_l15_2_01_01_84");
				// On screen destroy, views are disposed and the media player is released, so audio
				// does not outlive the screen.
				ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
				ResourceUtil.forceGcAndNotify();
			}
			
			/*
			 * enable or disable both side buttons
			 */
			private void change_all_btn_state(boolean flag){
				cow_btn.setEnabled(flag);
				buffalo_btn.setEnabled(flag);
			}
			
			/*
			 * enable a single button after a delay
			 */
			private void enable_this(final View thisview,int delay){
				// Enabling is posted to run after delay milliseconds, so the button stays off
				// during the running animation.
				postThreadDelayed(new Runnable() {

					@Override
					public void run() {
						thisview.setEnabled(true);
					}
				}, delay);
			}
			
			/*
			 * hides all content
			 */
			private void hide_all_content(){
				buffalo_img.setVisibility(View.GONE);
				buffalo_desc.setAlpha(0);
				local_breeds.setVisibility(View.GONE);
				local_breeds.setEnabled(false);
				// A zero-duration scale to 0 with fill-after collapses the breed button, so the
				// next reveal grows from nothing and not from full size.
				alfaScaleAnimation(local_breeds,0,(float)0, (float) 0, (float)0, (float)0,(float)0.5,(float)0.5,00);
				exotic_breeds.setVisibility(View.GONE);
				exotic_breeds.setEnabled(false);
				alfaScaleAnimation(exotic_breeds,0,(float)0, (float) 0, (float)0, (float)0,(float)0.5,(float)0.5,00);
				// Only alpha is reset here; the close button is disabled too, so an invisible
				// pop-up cannot be closed.
				pop_up_box.setAlpha(0);
				cross_btn.setEnabled(false);
			}
			
			/*
			 *  
			 * Play Audio and After completion make enable btn
			 */
			public void playAudio(String fileName)
			{
				ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Runs once the audio ends and enables both top buttons.
						change_all_btn_state(true);
					}
				});
			}
			
			/*
			 * fade animation
			 */
			public void runAnimationFade(View view, float from, float to, int duration, int startDelay ){
						ObjectAnimator fade_anim;
						AnimatorSet fade_set = new AnimatorSet();
						// Animates the view's alpha property between from and to, for example 0 to
						// 1 for a fade-in.
						fade_anim = ObjectAnimator.ofFloat(view, "alpha",from,to);
						fade_set.play(fade_anim);
						// The duration set on the AnimatorSet applies to its child animator.
						fade_set.setDuration(duration);
						fade_set.setStartDelay(startDelay);
						fade_set.start();
					}
			
			/**
			 * The four floats after startOffset are passed to ScaleAnimation as from and to scale
			 * factors on X, then on Y. The origins are fractions of the view's own size.
			 */
			private void alfaScaleAnimation(View object,int startOffset, float translateStartX, float translateEndX, float translateStartY, float translateEndY,
			    		float scaleXOrigin, float scaleYOrigin, int duration){
			    	// Visibility is set first, so views hidden with GONE by hide_all_content can
			    	// be seen as they grow.
			    	object.setVisibility(View.VISIBLE);
			    	ScaleAnimation scaleAn = new ScaleAnimation(translateStartX, translateEndX,
							  translateStartY, translateEndY, Animation.RELATIVE_TO_SELF, scaleXOrigin,
							  Animation.RELATIVE_TO_SELF, scaleYOrigin);
		    	  scaleAn.setDuration(duration);
		    	  AnimationSet oneSet = ViewHelper.createAnimationSet(scaleAn, startOffset, true, false);
		    	  ViewHelper.addFillAndStart(oneSet, scaleAn, true, object, oneSet);
			}
	        	  
			public void runAnimationTrans(View view,String tipus,int duration,int startdelay, int startPoint, int endPoint)
			{
				// The dp inputs are converted to pixels, because ObjectAnimator on "x" works in
				// pixels; for example, 80 dp becomes 80 times the display density.
				int end = ResourceUtil.getDpAsPixelX(endPoint);
				int start = ResourceUtil.getDpAsPixelX(startPoint);
				AnimatorSet trans_set = new AnimatorSet();
				ObjectAnimator transobjectAnimator;
					// tipus is the animated property name
					transobjectAnimator = ObjectAnimator.ofFloat(view,
							tipus, start, end);
					trans_set.play(transobjectAnimator);
					trans_set.setDuration(duration);
					// The set is started through ViewHelper with startdelay, so the slide can wait
					// for an earlier fade, as in the buffalo reveal.
					ViewHelper.startDelayedWithInterpolator(trans_set, startdelay);
				
			}
		}
