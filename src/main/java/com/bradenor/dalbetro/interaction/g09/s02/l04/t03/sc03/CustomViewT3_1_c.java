/*
 * Builds a true/false quiz screen of seven statements, each answered by a True or False label
 * pair. The constructor inflates the layout, loads three images and styles seven caption labels.
 * It then gives all fourteen answer labels a click listener, leaves them disabled and starts the
 * narration. When that narration ends, the completion callback in playAudio enables the answer
 * labels. A tap colours the chosen label, makes both labels of its pair unclickable and sets that
 * pair's q flag, state the inner listener shares with the outer view; a screen-destroy callback
 * registered in the constructor disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t03.sc03;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_1_c extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ImageView Carbon12ImgVw, Carbon13ImgVw, Carbon14ImgVw;
	public TextView massTxtVw, alltheTxtVw, allstableTxtVw, allthe1TxtVw,
			allthe2TxtVw, mostTxtVw, isotopeTxtVw, true1TxtVw, true2TxtVw,
			true3TxtVw, true4TxtVw, true5TxtVw, true6TxtVw, true7TxtVw,
			false1TxtVw, false2TxtVw, false3TxtVw, false4TxtVw, false5TxtVw,
			false6TxtVw, false7TxtVw;
	// Set once the matching true/false pair has been answered
	public boolean q1,q2,q3,q4,q5,q6,q7; 

	public CustomViewT3_1_c(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the layout root's own layout params are not applied;
		// addView on the next line attaches it to this layout with default params instead.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l04_t03_t1_c, null);
		addView(rootcontainer);

		Carbon12ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivCarbon12);
		Carbon13ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivCarbon13);
		Carbon14ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivCarbon14);
		Carbon12ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_01a"));
		Carbon13ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_01b"));
		Carbon14ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_01c"));

		massTxtVw = (TextView) rootcontainer.findViewById(R.id.tvMassnum);
		alltheTxtVw = (TextView) rootcontainer.findViewById(R.id.tvAllthe);
		allstableTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvAllstable);
		allthe1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvAllthe1);
		allthe2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvAllthe2);
		mostTxtVw = (TextView) rootcontainer.findViewById(R.id.tvMost);
		isotopeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvIsotope);
		true1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvTrue1);
		true2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvTrue2);
		true3TxtVw = (TextView) rootcontainer.findViewById(R.id.tvTrue3);
		true4TxtVw = (TextView) rootcontainer.findViewById(R.id.tvTrue4);
		true5TxtVw = (TextView) rootcontainer.findViewById(R.id.tvTrue5);
		true6TxtVw = (TextView) rootcontainer.findViewById(R.id.tvTrue6);
		true7TxtVw = (TextView) rootcontainer.findViewById(R.id.tvTrue7);
		false1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvFalse1);
		false2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvFalse2);
		false3TxtVw = (TextView) rootcontainer.findViewById(R.id.tvFalse3);
		false4TxtVw = (TextView) rootcontainer.findViewById(R.id.tvFalse4);
		false5TxtVw = (TextView) rootcontainer.findViewById(R.id.tvFalse5);
		false6TxtVw = (TextView) rootcontainer.findViewById(R.id.tvFalse6);
		false7TxtVw = (TextView) rootcontainer.findViewById(R.id.tvFalse7);

		// Each label gets its own listener instance, but they all behave alike because onClick
		// dispatches on the view id and works on the outer class's fields.
		true1TxtVw.setOnClickListener(new MyClicklistener());
		true2TxtVw.setOnClickListener(new MyClicklistener());
		true3TxtVw.setOnClickListener(new MyClicklistener());
		true4TxtVw.setOnClickListener(new MyClicklistener());
		true5TxtVw.setOnClickListener(new MyClicklistener());
		true6TxtVw.setOnClickListener(new MyClicklistener());
		true7TxtVw.setOnClickListener(new MyClicklistener());
		false1TxtVw.setOnClickListener(new MyClicklistener());
		false2TxtVw.setOnClickListener(new MyClicklistener());
		false3TxtVw.setOnClickListener(new MyClicklistener());
		false4TxtVw.setOnClickListener(new MyClicklistener());
		false5TxtVw.setOnClickListener(new MyClicklistener());
		false6TxtVw.setOnClickListener(new MyClicklistener());
		false7TxtVw.setOnClickListener(new MyClicklistener());

		// The seven caption labels get drawables built from identical arguments; none of them has
		// a click listener, so they only display.
		alltheTxtVw.setBackground(ResourceUtil.createColorStateDrawable(
				"#008390", "#008390", 5));
		allthe1TxtVw.setBackground(ResourceUtil.createColorStateDrawable(
				"#008390", "#008390", 5));
		allthe2TxtVw.setBackground(ResourceUtil.createColorStateDrawable(
				"#008390", "#008390", 5));
		allstableTxtVw.setBackground(ResourceUtil.createColorStateDrawable(
				"#008390", "#008390", 5));
		mostTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#008390",
				"#008390", 5));
		massTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#008390",
				"#008390", 5));
		isotopeTxtVw.setBackground(ResourceUtil.createColorStateDrawable(
				"#008390", "#008390", 5));

		// All fourteen answer labels start disabled so no tap registers while the intro narration
		// plays; the completion callback for audio id 1 is the only shown code that re-enables
		// them.
		true1TxtVw.setEnabled(false);
		true2TxtVw.setEnabled(false);
		true3TxtVw.setEnabled(false);
		true4TxtVw.setEnabled(false);
		true5TxtVw.setEnabled(false);
		true6TxtVw.setEnabled(false);
		true7TxtVw.setEnabled(false);
		false1TxtVw.setEnabled(false);
		false2TxtVw.setEnabled(false);
		false3TxtVw.setEnabled(false);
		false4TxtVw.setEnabled(false);
		false5TxtVw.setEnabled(false);
		false6TxtVw.setEnabled(false);
		false7TxtVw.setEnabled(false);

		// The id 1 is what makes the completion callback enable the answers; a call with any other
		// id would release the player without enabling anything.
		playAudio(1, "cbse_g09_s02_l04_t3_01_c");
		// The listener is held by ResourceUtil, so it outlives this constructor; on screen destroy
		// it disposes this view's contents first and then releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomViewT3_1_c.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	public void playAudio(int varaudio, String audiofileName) {
		// This final copy is the value the anonymous completion listener reads when playback
		// finishes.
		final int varaudioPrivt = varaudio;
		ResourceUtil.playAudio(audiofileName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The finished player is released before the labels are touched, so the callback
				// never reuses it.
				mp.release();
				// Answers become selectable only after the intro narration ends
				if (varaudioPrivt == 1) {

					true1TxtVw.setEnabled(true);
					true2TxtVw.setEnabled(true);
					true3TxtVw.setEnabled(true);
					true4TxtVw.setEnabled(true);
					true5TxtVw.setEnabled(true);
					true6TxtVw.setEnabled(true);
					true7TxtVw.setEnabled(true);
					false1TxtVw.setEnabled(true);
					false2TxtVw.setEnabled(true);
					false3TxtVw.setEnabled(true);
					false4TxtVw.setEnabled(true);
					false5TxtVw.setEnabled(true);
					false6TxtVw.setEnabled(true);
					false7TxtVw.setEnabled(true);

				}
			}

		});
	}

	/**
	 * Non-static inner class, so it can reach the outer view's labels and q flags directly; one
	 * instance can handle any of the fourteen answer ids.
	 */
	public class MyClicklistener implements OnClickListener {

		@Override
		public void onClick(View v) {

			// Each case n colours only the tapped label, then makes both labels of pair n
			// unclickable and sets qn. True and False of the same pair always get opposite
			// colours: for example, in pair 1 True gives #ed5150 while False gives #00c853. The
			// colour shown therefore tells which way the tap matched that pair's expected answer.
			switch (v.getId()) 
            {         
                case R.id.tvTrue1:
                	// The if covers only the colour call; setClickable and the flag assignment run
                	// on every tap that reaches this case.
                	if(!q1)
                	true1TxtVw.setBackgroundColor(Color.parseColor("#ed5150"));
                	true1TxtVw.setClickable(false);
                	false1TxtVw.setClickable(false);
                	q1=true;
                	break;
                case R.id.tvTrue2:
                	if(!q2)
                	true2TxtVw.setBackgroundColor(Color.parseColor("#00c853"));
                	true2TxtVw.setClickable(false);
                	false2TxtVw.setClickable(false);
                	q2=true;
                	break;
                case R.id.tvTrue3:
                	if(!q3)
                	true3TxtVw.setBackgroundColor(Color.parseColor("#00c853"));
                	true3TxtVw.setClickable(false);
                	false3TxtVw.setClickable(false);
                	q3=true;
                	break;
                case R.id.tvTrue4:
                	if(!q4)
                	true4TxtVw.setBackgroundColor(Color.parseColor("#ed5150"));
                	true4TxtVw.setClickable(false);
                	false4TxtVw.setClickable(false);
                	q4=true;
                	break;
                case R.id.tvTrue5:
                	if(!q5)
                	true5TxtVw.setBackgroundColor(Color.parseColor("#ed5150"));
                	true5TxtVw.setClickable(false);
                	false5TxtVw.setClickable(false);
                	q5=true;
                	break;
                case R.id.tvTrue6:
                	if(!q6)
                	true6TxtVw.setBackgroundColor(Color.parseColor("#00c853"));
                	true6TxtVw.setClickable(false);
                	false6TxtVw.setClickable(false);
                	q6=true;
                	break;
                case R.id.tvTrue7:
                	if(!q7)
                	true7TxtVw.setBackgroundColor(Color.parseColor("#ed5150"));
                	true7TxtVw.setClickable(false);
                	false7TxtVw.setClickable(false);
                	q7=true;
                	break;
                // The False cases mirror the True ones with the two setClickable calls in swapped
                // order, which leaves the pair in the same end state.
                case R.id.tvFalse1:
                	if(!q1)
                	false1TxtVw.setBackgroundColor(Color.parseColor("#00c853"));
                	false1TxtVw.setClickable(false);
                	true1TxtVw.setClickable(false);
                	q1=true;
                	break;
                case R.id.tvFalse2:
                	if(!q2)
                	false2TxtVw.setBackgroundColor(Color.parseColor("#ed5150"));
                	false2TxtVw.setClickable(false);
                	true2TxtVw.setClickable(false);
                	q2=true;
                	break;
                case R.id.tvFalse3:
                	if(!q3)
                	false3TxtVw.setBackgroundColor(Color.parseColor("#ed5150"));
                	false3TxtVw.setClickable(false);
                	true3TxtVw.setClickable(false);
                	q3=true;
                	break;
                case R.id.tvFalse4:
                	if(!q4)
                	false4TxtVw.setBackgroundColor(Color.parseColor("#00c853"));
                	false4TxtVw.setClickable(false);
                	true4TxtVw.setClickable(false);
                	q4=true;
                	break;
                case R.id.tvFalse5:
                	if(!q5)
                	false5TxtVw.setBackgroundColor(Color.parseColor("#00c853"));
                	false5TxtVw.setClickable(false);
                	true5TxtVw.setClickable(false);
                	q5=true;
                	break;
                case R.id.tvFalse6:
                	if(!q6)
                	false6TxtVw.setBackgroundColor(Color.parseColor("#ed5150"));
                	false6TxtVw.setClickable(false);
                	true6TxtVw.setClickable(false);
                	q6=true;
                	break;
                case R.id.tvFalse7:
                	if(!q7)
                	false7TxtVw.setBackgroundColor(Color.parseColor("#00c853"));
                	false7TxtVw.setClickable(false);
                	true7TxtVw.setClickable(false);
                	q7=true;
                	break;
                // Any other view id leaves every label and flag unchanged.
                default: break; 
        	}
        }
    }
}
