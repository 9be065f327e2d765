/*
 * Builds one quiz screen. The constructor inflates the layout, fills in a heading and three
 * chemical-formula options, and attaches the click listener to the options. Tapping an option
 * highlights it, records whether it is right, and only then wires up submit. Submit locks the
 * options and fades in a correct or incorrect banner plus a continue button. Continue cross-fades
 * the first frame out and the second frame in. All listener branches share the clickedbool and
 * correctbool fields, so submit judges whichever option was tapped last.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t05.sc03;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_1_2 extends DisposableRelativeLayout{
	public Context context;
	public RelativeLayout rootContainer,frame1Rel,frame2Rel;
	public LayoutInflater mInflater;
	public TextView q1TxtVwT3_1_2,q1ans1TxtVwT3_1_2,q1ans2TxtVwT3_1_2,q1ans3TxtVwT3_1_2,submitTxtVwT3_1_2,thatscorrectTxtVwT3_1_2,continueTxtVwT3_1_2;
	/**
	 * clickedbool becomes true on the first option tap and is never reset; correctbool is true
	 * only while the second option is the latest pick.
	 */
	public boolean clickedbool,correctbool;
	public ImageView bottleImgVw,powder1T3_1_2;
	
	public CustomViewT3_1_2(Context context) {
		super(context);
		this.context=context;
		this.mInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the root's XML layout attributes are not applied; addView then gives
		// it this layout's default parameters.
		this.rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g09_s02_l03_t3_1_2, null);
		addView(rootContainer);
		
		frame1Rel=(RelativeLayout) rootContainer.findViewById(R.id.relframe1T3_1_2);
		frame2Rel=(RelativeLayout) rootContainer.findViewById(R.id.relframe2T3_1_2);
		 
		
		q1ans1TxtVwT3_1_2 = (TextView) rootContainer.findViewById(R.id.tvq1ans1T3_1_2);
				q1ans2TxtVwT3_1_2 = (TextView) rootContainer.findViewById(R.id.tvq1ans2T3_1_2);
				q1ans3TxtVwT3_1_2 = (TextView) rootContainer.findViewById(R.id.tvq1ans3T3_1_2);
				submitTxtVwT3_1_2 = (TextView) rootContainer.findViewById(R.id.tvsubmitq1T3_1_2);
				
				thatscorrectTxtVwT3_1_2 = (TextView) rootContainer.findViewById(R.id.tvthatscorrectT3_1_2);
						continueTxtVwT3_1_2 = (TextView) rootContainer.findViewById(R.id.tvcontinueT3_1_2);
						
				q1TxtVwT3_1_2 = (TextView) rootContainer.findViewById(R.id.tvq1T3_1_2);
				 // Html.fromHtml turns the sub and small tags into lowered, smaller digits, so
				 // C12H22O11 shows as a subscripted formula, and br breaks lines.
				 q1TxtVwT3_1_2.setText(Html.fromHtml("Thus, the chemical is <br/>Sugar <br/>(C<sub><small>12</small></sub>H<sub><small>22</small></sub>O<sub><small>11</small></sub> )"));
				 q1ans1TxtVwT3_1_2.setText(Html.fromHtml("Glucose(C<sub><small>6</small></sub>H<sub><small>12</small></sub>O<sub><small>6</small></sub> )"));
				 q1ans2TxtVwT3_1_2.setText(Html.fromHtml("Sugar(C<sub><small>12</small></sub>H<sub><small>22</small></sub>O<sub><small>11</small></sub> )"));
				 q1ans3TxtVwT3_1_2.setText(Html.fromHtml("Corn starch(C<sub><small>27</small></sub>H<sub><small>48</small></sub>O<sub><small>20</small></sub> )"));
				 
				
				// Each option gets its own listener instance, but all of them act on the outer
				// fields, so which instance runs makes no difference.
				q1ans1TxtVwT3_1_2.setOnClickListener(new MyClickListener());
				q1ans2TxtVwT3_1_2.setOnClickListener(new MyClickListener());
				q1ans3TxtVwT3_1_2.setOnClickListener(new MyClickListener());
				
				bottleImgVw=(ImageView)rootContainer.findViewById(R.id.ivbottleT3_1_2);
				powder1T3_1_2=(ImageView)rootContainer.findViewById(R.id.ivpowder1T3_1_2);
				
				powder1T3_1_2.setImageBitmap(ResourceUtil.getPngBitmap("t3_3_1a5"));
				
				ResourceUtil.playAudio("cbse_g09_s02_l03_sct3_1_2");
				
				ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Animates alpha from from to to, over duration ms after delay ms. With fadeIn 1 the view is
	 * first made visible at alpha 0, so a hidden view can appear. Any other value leaves
	 * visibility untouched, so a fade-out ends with the view still VISIBLE but transparent.
	 * Example: (view, 0f, 1f, 500, 500, 1) shows nothing for 500 ms, then reaches full opacity at
	 * 1000 ms.
	 */
	public void runAnimationFade(final View v, float from, float to, int duration, int delay, final int fadeIn){
		if(fadeIn==1){
			v.setVisibility(View.VISIBLE);
			v.setAlpha(0f);
		}
    	AnimatorSet anset = new AnimatorSet();
    	anset.play(ObjectAnimator.ofFloat(v, "alpha", from, to));
    	anset.setDuration(duration);
    	anset.setStartDelay(delay);
    	anset.start();
    	
    }
	 /**
	  * ObjectAnimator resolves transTyp, such as translationX, through the view's matching setter;
	  * timing works as in the fade.
	  */
	 public void runAnimationTrans(final View v, String transTyp, int duration, int delay, float from, float to){
	    	AnimatorSet anset2 = new AnimatorSet();
	    	anset2.play(ObjectAnimator.ofFloat(v, transTyp, from,  to));
	    	anset2.setDuration(duration);
	    	anset2.setStartDelay(delay);
	    	anset2.start();
	    	
	    }


	/**
         * Handles clicks on the answer options, the submit button
         * and the continue button.
         */
        class MyClickListener implements View.OnClickListener{

                public MyClickListener(){}

                @Override
                public void onClick(View view){
                        switch(view.getId()){

                        // Each option branch paints the tapped option in the selected color,
                        // paints the other two in the base color, and sets correctbool; only the
                        // second option counts as correct.
                        case R.id.tvq1ans1T3_1_2:
                        	
                        	clickedbool=true;
                        	q1ans1TxtVwT3_1_2.setBackgroundColor(Color.parseColor("#4a0b47"));
                        	q1ans2TxtVwT3_1_2.setBackgroundColor(Color.parseColor("#9d2162"));
                        	q1ans3TxtVwT3_1_2.setBackgroundColor(Color.parseColor("#9d2162"));
                        	correctbool=false;
                        	if(clickedbool){
                        		// Submit has no listener until an option is tapped, so tapping
                        		// submit first does nothing.
                        		submitTxtVwT3_1_2.setOnClickListener(new MyClickListener());
                        	}
                        	
                        	
                        	break;
                        	
                        case R.id.tvq1ans2T3_1_2:
                        	
                        	clickedbool=true;
                        	q1ans2TxtVwT3_1_2.setBackgroundColor(Color.parseColor("#4a0b47"));
                        	q1ans1TxtVwT3_1_2.setBackgroundColor(Color.parseColor("#9d2162"));
                        	q1ans3TxtVwT3_1_2.setBackgroundColor(Color.parseColor("#9d2162"));
                        	correctbool=true;
                        	if(clickedbool){
                        		submitTxtVwT3_1_2.setOnClickListener(new MyClickListener());
                        	}
                        	
                        	break;
                        	
                        case R.id.tvq1ans3T3_1_2:
                        	
                        	clickedbool=true;
                        	q1ans3TxtVwT3_1_2.setBackgroundColor(Color.parseColor("#4a0b47"));
                        	q1ans2TxtVwT3_1_2.setBackgroundColor(Color.parseColor("#9d2162"));
                        	q1ans1TxtVwT3_1_2.setBackgroundColor(Color.parseColor("#9d2162"));
                        	correctbool=false;
                        	if(clickedbool){
                        		submitTxtVwT3_1_2.setOnClickListener(new MyClickListener());
                        	}
                        	
                        	
                        	break;
                        	
                        case R.id.tvsubmitq1T3_1_2:
                        	
                        	// Submit acts once: it hides itself, removes the option listeners so
                        	// the answer is frozen, and only now enables continue.
                        	if(clickedbool){
                        		 submitTxtVwT3_1_2.setEnabled(false);
                        		submitTxtVwT3_1_2.setVisibility(View.GONE);
                        		q1ans1TxtVwT3_1_2.setOnClickListener(null);
                        		q1ans2TxtVwT3_1_2.setOnClickListener(null);
                        		q1ans3TxtVwT3_1_2.setOnClickListener(null);
                        		continueTxtVwT3_1_2.setOnClickListener(new MyClickListener());
                        		
                        		if(correctbool){
                        			runAnimationFade(thatscorrectTxtVwT3_1_2, 0f, 1f, 500, 500, 1);
                            		runAnimationFade(continueTxtVwT3_1_2, 0f, 1f, 500, 500, 1);
                        		}else{
                        			// The wrong-answer path recolors and rewrites the same banner
                        			// view; both paths fade the banner and continue in together
                        			// after 500 ms.
                        			thatscorrectTxtVwT3_1_2.setBackgroundColor(Color.parseColor("#c62f24"));
                        			thatscorrectTxtVwT3_1_2.setText("That's incorrect! Let's see why");
                        			runAnimationFade(thatscorrectTxtVwT3_1_2, 0f, 1f, 500, 500, 1);
                            		runAnimationFade(continueTxtVwT3_1_2, 0f, 1f, 500, 500, 1);
                        		}
                        		
                        	}
                        	break;
                        	
                        case R.id.tvcontinueT3_1_2:
                        	
                        	// Frame1 fades out while frame2 fades in over the same 500 ms; frame1
                        	// stays VISIBLE at alpha 0 because fadeIn is 0.
                        	runAnimationFade(frame1Rel, 1f, 0f, 500, 500, 0);
                        	runAnimationFade(frame2Rel, 0f, 1f, 500, 500, 1);
                        	// Removing the listener makes continue act once, so repeated taps
                        	// don't restart the cross-fade.
                        	continueTxtVwT3_1_2.setOnClickListener(null);
                        	
                        	
                        }
                }
        }
}
