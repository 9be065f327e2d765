/*
 * Drives one interactive screen of four element cards and two acid choices. A click on a card view
 * is dispatched on its id: it hides earlier hints and markers, dims that card, records the active
 * card in check, and re-binds text[7] and text[8] so that the next acid choice runs that card's
 * branch. Each acid handler locks the card views through disableClick and marks the choice with
 * image[13] or image[14]. It then counts the choice and plays audio or video, whose completion
 * callback unlocks the cards again, and calls showText to caption the most recent choice. The
 * caller-supplied state array is shared, and one entry is cleared after a card's second choice.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc06;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Views and arrays are addressed by fixed positions, so a caller must supply at least 19 images
 * (up to image[18]), 10 texts, 8 drawables and 4 state entries.
 */
public class ClickListener implements OnClickListener {
	public DisposableRelativeLayout msView;
	public VideoView video;
	public ImageView image[];
	public TextView text[];
	public ViewAnimation viewAnimation = new ViewAnimation();
	public RelativeLayout[] relative;
	/**
	 * Per-card pair of flags: index 0 belongs to the text[7] choice and index 1 to the text[8]
	 * choice. A handler sets its own index false and the other true, so at most one is false and
	 * showText captions only the latest choice. Both start true, so nothing is captioned before a
	 * choice.
	 */
	public boolean []ironClick={true,true};
	public boolean []sodiumClick={true,true};
	public boolean []sulClick={true,true};
	public boolean []carbonClick={true,true};

	/**
	 * Per-card count of acid choices. The lock in each handler runs only when a count equals
	 * exactly 2, so a third choice (count 3) does not repeat it.
	 */
	public int iron=0;
	public int sodium=0;
	public int sulphur=0;
	public int carbon=0;
	/**
	 * Card clicked last, 1 to 4 in switch order; showText uses it to pick the caption group.
	 */
	public int check;
	/**
	 * Indexes 0 to 3 mark that the matching card view was clicked. Index 4 is set on every click,
	 * including ids that fall to default.
	 */
	public boolean click[]={false,false,false,false,false};

	/**
	 * Doubled on each card click: checkValMetal for the iron and copper views, checkValNonmetal
	 * for sulphur and carbon. Starting at 3, two metal clicks give 6 then 12. A start of 0 stays
	 * 0, and repeated doubling wraps like any int.
	 */
	public int checkValMetal, checkValNonmetal;
	/**
	 * Backgrounds for image[16] and image[17]. The handlers use indices 0 to 7, each one tied to a
	 * card and acid choice.
	 */
	public Drawable[] drawable;

	public Drawable flipCurvedArrow;
	public Drawable curvedArrow;
	/**
	 * Held by reference, so the caller sees the changes. Entries 0 to 3, one per card branch, are
	 * set false once that branch's count reaches 2.
	 */
	public boolean []state;
	public ClickListener(DisposableRelativeLayout msView,
			RelativeLayout[] relative, TextView text[], ImageView image[],
			VideoView video, boolean []state,
			int checkValMetal, int checkValNonmetal, Drawable[] cardStateBuffer, Drawable flipCurvedArrow, Drawable curvedArrow) {
		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.video = video;
		this.state=state;
		this.checkValMetal = checkValMetal;
		this.checkValNonmetal = checkValNonmetal;
		this.drawable = cardStateBuffer;
		this.flipCurvedArrow = flipCurvedArrow;
		this.curvedArrow = curvedArrow;
	}
	/**
	 * Locks the four card views, image[3] to image[6], while media plays. The completion listeners
	 * in playAudio and playVideo turn them back on.
	 */
	private void disableClick() {
		image[3].setClickable(false);
		image[4].setClickable(false);
		image[5].setClickable(false);
		image[6].setClickable(false);

	}
	@Override
	public void onClick(View v) {
		click[4] = true;
		switch (v.getId()) {
		// text[9] and image[18] are the caption and arrow that the iron acid handlers fade in.
		// They are hidden on every card click so they do not linger from an earlier choice.
		case R.id.iron:
			text[9].clearAnimation();//iron hydrogen
			text[9].setVisibility(View.INVISIBLE);//iron hydrogen
			image[18].clearAnimation();//iron hydrogen arrow
			image[18].setVisibility(View.INVISIBLE);//iron hydrogen arrow
			
			
			text[2].clearAnimation();
			check = 1;
			text[2].setVisibility(View.INVISIBLE);
			hide();
			video.setVisibility(View.INVISIBLE);
			image[17].setVisibility(View.INVISIBLE);
			image[3].setAlpha(0.5f);
			click[0]=true;
			ResourceUtil.playSfxSound();
			iron();
			checkValMetal = checkValMetal + checkValMetal;
			// Iron and copper return here, so only sulphur and carbon reach the checkValNonmetal
			// doubling after the switch.
			return;
		case R.id.copper:
			text[9].clearAnimation();//iron hydrogen
			text[9].setVisibility(View.INVISIBLE);//iron hydrogen
			image[18].clearAnimation();//iron hydrogen arrow
			image[18].setVisibility(View.INVISIBLE);//iron hydrogen arrow
			image[16].setVisibility(View.INVISIBLE);
			
			text[2].clearAnimation();
			check = 2;
			text[2].setVisibility(View.INVISIBLE);
			click[1]=true;
			hide();
			image[4].setAlpha(0.5f);
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			ResourceUtil.playSfxSound();
			// The copper view installs the sodium() handlers, so its choices update the sodium
			// counter, sodiumClick and state[1].
			sodium();
			checkValMetal = checkValMetal + checkValMetal;
			image[17].setVisibility(View.INVISIBLE);
			return;
		case R.id.sulphur:
			text[9].clearAnimation();//iron hydrogen
			text[9].setVisibility(View.INVISIBLE);//iron hydrogen
			image[18].clearAnimation();//iron hydrogen arrow
			image[18].setVisibility(View.INVISIBLE);//iron hydrogen arrow
			image[16].setVisibility(View.INVISIBLE);
			
			click[2]=true;
			hide();
			image[5].setAlpha(0.5f);
			text[2].clearAnimation();
			check = 3;
			video.setVisibility(View.INVISIBLE);
			image[17].setVisibility(View.INVISIBLE);
			text[2].setVisibility(View.INVISIBLE);
			
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			ResourceUtil.playSfxSound();

			sulphur();
			// break rather than return lets the sulphur and carbon cases reach the
			// checkValNonmetal doubling below.
			break;
		case R.id.carbon:
			text[9].clearAnimation();//iron hydrogen
			text[9].setVisibility(View.INVISIBLE);//iron hydrogen
			image[18].clearAnimation();//iron hydrogen arrow
			image[18].setVisibility(View.INVISIBLE);//iron hydrogen arrow
			
			image[16].setVisibility(View.INVISIBLE);
			check = 4;
			click[3]=true;
			hide();
			video.setVisibility(View.INVISIBLE);
			text[2].clearAnimation();
			image[17].setVisibility(View.INVISIBLE);
			text[2].setVisibility(View.INVISIBLE);
			image[6].setAlpha(0.5f);
			ResourceUtil.playSfxSound();
			text[2].clearAnimation();
			text[2].setVisibility(View.INVISIBLE);
			carbon();
			break;
		default:
			return;
		}
		checkValNonmetal = checkValNonmetal + checkValNonmetal;
	}
	/**
	 * Hides image[9] to image[14]. This includes the previous choice marker (image[13] or
	 * image[14]), so no stale marker shows when a new card becomes active.
	 */
	private void hide() {
		image[9].setVisibility(View.INVISIBLE);
		image[10].setVisibility(View.INVISIBLE);
		image[11].setVisibility(View.INVISIBLE);
		image[12].setVisibility(View.INVISIBLE);
		image[13].setVisibility(View.INVISIBLE);
		image[14].setVisibility(View.INVISIBLE);
	}

	/**
	 * Called with check, so i is 1 to 4 after any card click. For that group it tests both flags
	 * and uses whichever is false to caption text[1]. With both flags true, as before the first
	 * choice, text[1] keeps the INVISIBLE state set during card setup.
	 */
	private void showText(int i){
		if(i==1){
			if(!ironClick[0]){
				text[1].setText(R.string.ironSulphuricAcid);
				viewAnimation
				.alphaanimation(text[1],500, 0, 1, 1, 500);
			}
			if(!ironClick[1]){
				text[1].setText(R.string.ironHydroAcid);
				viewAnimation
				.alphaanimation(text[1],500, 0, 1, 1, 500);
			}
		}

		if(i==2){
			if(!sodiumClick[0]){
				text[1].setText(R.string.sodiumSulphuricAcid);
				viewAnimation
				.alphaanimation(text[1],500, 0, 1, 1, 500);
			}if(!sodiumClick[1]){
				text[1].setText(R.string.sodiumHydroAcid);
				viewAnimation
				.alphaanimation(text[1],500, 0, 1, 1, 500);
			}

		}
		if(i==3){
			if(!sulClick[0]){
				text[1].setText(R.string.sulphurSulphuricAcid);
				viewAnimation
				.alphaanimation(text[1],500, 0, 1, 1, 500);
			}
			if(!sulClick[1]){
				text[1].setText(R.string.sulphurHydroAcid);
				viewAnimation
				.alphaanimation(text[1],500, 0, 1, 1, 500);
			}

		}

		if(i==4){
			if(!carbonClick[0]){
				text[1].setText(R.string.carbonSulphuricAcid);
				viewAnimation
				.alphaanimation(text[1],500, 0, 1, 1, 500);
			}
			if(!carbonClick[1]){
				text[1].setText(R.string.carbonHydroAcid);
				viewAnimation
				.alphaanimation(text[1],500, 0, 1, 1, 500);
			}

		}
	}

	/**
	 * setOnClickListener replaces any listener left by an earlier card, so the acid views always
	 * act on the card clicked last.
	 */
	private void iron() {
		text[1].clearAnimation();
		text[1].setVisibility(View.INVISIBLE);
		text[7].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				msView.disposeAll();
				
				//iron hydrogen
				ResourceUtil.setBackgroundCompat(image[18],flipCurvedArrow);
				text[9].clearAnimation();//iron hydrogen
				text[9].setVisibility(View.INVISIBLE);//iron hydrogen
				image[18].clearAnimation();//iron hydrogen arrow
				image[18].setVisibility(View.INVISIBLE);//iron hydrogen arrow
				
				// first array holds the x positions, second the y positions (text, arrow)
				int []textXY=ResourceUtil.getXYByDp(290, 240);
				int []arrowXY=ResourceUtil.getXYByDp(80, 110);
				text[9].setX(textXY[0]);
				image[18].setX(textXY[1]);
				text[9].setY(arrowXY[0]);
				image[18].setY(arrowXY[1]);
				
				text[9].setText("Iron sulphate and\nhydrogen gas");
				viewAnimation
				.alphaanimation(text[9],700, 0, 1, 1, 6000);
				
				viewAnimation
				.alphaanimation(image[18],700, 0, 1, 1, 6000);
				

				disableClick();
				image[13].setVisibility(View.VISIBLE);
				image[14].setVisibility(View.INVISIBLE);
				iron++;
				ironClick[0]=false;
				ironClick[1]=true;
				video.setVisibility(View.INVISIBLE);
				image[16].setVisibility(View.VISIBLE);
				// Drawables 5 and 6 pair with this choice; the text[8] branch uses 1 and 2.
				image[16].setBackground(drawable[5]);
				image[17].setBackground(drawable[6]);
				viewAnimation
				.alphaanimation(image[17],700, 0, 1, 1, 2000);
				viewAnimation
				.alphaanimation(image[16],700, 1, 0, 2, 2000);
				playAudio("cbse_g08_s02_l04_t02_sc06_iron_sa");
				// Checked after the increment, so the first choice gives 1 and the lock runs on
				// the second.
				if(iron==2){
					image[5].setClickable(false);
					state[0]=false;
				}
				showText(check);
			}

		});
		text[8].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				msView.disposeAll();

				//iron hydrogen
				ResourceUtil.setBackgroundCompat(image[18],curvedArrow);
				text[9].clearAnimation();//iron hydrogen
				text[9].setVisibility(View.INVISIBLE);//iron hydrogen
				image[18].clearAnimation();//iron hydrogen arrow
				image[18].setVisibility(View.INVISIBLE);//iron hydrogen arrow
				// first array holds the x positions, second the y positions (text, arrow)
				int []textXY=ResourceUtil.getXYByDp(40, 90);
				int []arrowXY=ResourceUtil.getXYByDp(180, 210);
				
				text[9].setX(textXY[0]);
				image[18].setX(textXY[1]);
				text[9].setY(arrowXY[0]);
				image[18].setY(arrowXY[1]);
				text[9].setText("Iron chloride and\n hydrogen gas");
				viewAnimation
				.alphaanimation(text[9],700, 0, 1, 1, 6000);
				viewAnimation
				.alphaanimation(image[18],700, 0, 1, 1, 6000);
				

				disableClick();
				image[13].setVisibility(View.INVISIBLE);
				image[14].setVisibility(View.VISIBLE);
				iron++;
				ironClick[1]=false;
				ironClick[0]=true;
				video.setVisibility(View.INVISIBLE);
				image[16].setVisibility(View.VISIBLE);
				image[16].setBackground(drawable[1]);
				image[17].setBackground(drawable[2]);
				viewAnimation
				.alphaanimation(image[17],700, 0, 1, 1, 2000);
				viewAnimation
				.alphaanimation(image[16],700, 1, 0, 2, 2000);

				playAudio("cbse_g08_s02_l04_t02_sc06_iron_ha");
				if(iron==2){
					image[5].setClickable(false);
					state[0]=false;
				}
				showText(check);

			}
		});

	}

	/**
	 * Both choices here show the shared VideoView and play a video, so the unlock comes from
	 * playVideo's completion rather than playAudio's. The image[16] and image[17] backgrounds are
	 * left untouched.
	 */
	private void sodium() {
		msView.disposeAll();
		text[1].clearAnimation();
		text[1].setVisibility(View.INVISIBLE);
		text[7].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				msView.disposeAll();

				disableClick();
				image[13].setVisibility(View.VISIBLE);
				image[14].setVisibility(View.INVISIBLE);
				sodium++;
				sodiumClick[0]=false;
				sodiumClick[1]=true;
				video.setVisibility(View.VISIBLE);
				playVideo("cbse_g08_s02_l04_t2_06_sodium_sa");
				if(sodium==2){
					image[5].setClickable(false);
					state[1]=false;
				}
				showText(check);
			}
		});
		text[8].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				msView.disposeAll();

				disableClick();
				image[13].setVisibility(View.INVISIBLE);
				image[14].setVisibility(View.VISIBLE);
				sodium++;
				sodiumClick[1]=false;
				sodiumClick[0]=true;
				video.setVisibility(View.VISIBLE);
				playVideo("cbse_g08_s02_l04_t2_sc06_sodium_ha");
				if(sodium==2){
					image[5].setClickable(false);
					state[1]=false;
				}
				showText(check);

			}
		});
	}

	/**
	 * Both sulphur choices play the same audio. They differ only in the marker (image[13] or
	 * image[14]) and in the drawable shown in image[17], index 7 or 3.
	 */
	private void sulphur() {
		text[1].clearAnimation();
		text[1].setVisibility(View.INVISIBLE);
		
		text[7].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				msView.disposeAll();

				disableClick();
				sulphur++;
				sulClick[0]=false;
				image[13].setVisibility(View.VISIBLE);
				image[14].setVisibility(View.INVISIBLE);
				sulClick[0]=false;
				sulClick[1]=true;
				video.setVisibility(View.INVISIBLE);
				image[17].setVisibility(View.VISIBLE);
				image[17].setBackground(drawable[7]);
				playAudio("cbse_g08_s02_l04_t02_sc06_sulphur");
				if(sulphur==2){
					image[5].setClickable(false);
					state[2]=false;
				}
				showText(check);

			}
		});
		text[8].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				msView.disposeAll();

				showText(check);
				
				disableClick();
				image[13].setVisibility(View.INVISIBLE);
				image[14].setVisibility(View.VISIBLE);
				sulphur++;
				sulClick[1]=false;
				sulClick[0]=true;
				
				video.setVisibility(View.INVISIBLE);
				image[17].setVisibility(View.VISIBLE);
				image[17].setBackground(drawable[3]);
				playAudio("cbse_g08_s02_l04_t02_sc06_sulphur");
				
				if(sulphur==2){
					image[5].setClickable(false);
					
					state[2]=false;
					
				}
				showText(check);

			}
		});

	}

	/**
	 * Same pattern as sulphur, with drawables 4 and 0 and state[3].
	 */
	private void carbon() {
		msView.disposeAll();
		text[1].clearAnimation();
		text[1].setVisibility(View.INVISIBLE);
		text[7].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				msView.disposeAll();

				disableClick();

				image[13].setVisibility(View.VISIBLE);
				image[14].setVisibility(View.INVISIBLE);
				carbon++;
				carbonClick[0]=false;
				carbonClick[1]=true;
				video.setVisibility(View.INVISIBLE);
				image[17].setVisibility(View.VISIBLE);
				image[17].setBackground(drawable[4]);
				playAudio("cbse_g08_s02_l04_t2_sc06_carbon");

				if(carbon==2){
					image[5].setClickable(false);
					state[3]=false;
				}
				showText(check);
			}
		});
		text[8].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				msView.disposeAll();

				disableClick();

				image[13].setVisibility(View.INVISIBLE);
				image[14].setVisibility(View.VISIBLE);

				carbon++;
				carbonClick[1]=false;
				carbonClick[0]=true;
				video.setVisibility(View.INVISIBLE);
				image[17].setVisibility(View.VISIBLE);
				image[17].setBackground(drawable[0]);
				playAudio("cbse_g08_s02_l04_t2_sc06_carbon");
				if(carbon==2){
					image[5].setClickable(false);
					state[3]=false;
				}

				showText(check);
			}
		});
	}

	/**
	 * Starts playback once the player is prepared. On completion it releases the player and
	 * re-enables image[3] to image[6] plus image[14] and image[15], undoing disableClick.
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName,
				new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		}, new OnCompletionListener() {
			@Override
			public void onCompletion(final MediaPlayer mp) {
				mp.release();
				for(int i=3;i<7;i++){
					image[i].setClickable(true);
				}
				image[14].setClickable(true);
				image[15].setClickable(true);
			}
		});
	}

	/**
	 * Unlocks the same views on completion as playAudio, but does not call release on the player
	 * here.
	 */
	public void playVideo(String videoNameNoExt) {
		ResourceUtil.playVideo(video, videoNameNoExt,
				new OnCompletionListener() {
			@Override
			public void onCompletion(
					final MediaPlayer mp) {
				for(int i=3;i<7;i++){
					image[i].setClickable(true);
				}
				image[14].setClickable(true);
				image[15].setClickable(true);
			}
		});
	}
}
