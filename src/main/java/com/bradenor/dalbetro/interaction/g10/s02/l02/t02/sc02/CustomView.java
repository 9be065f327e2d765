/*
 * Drives an interactive metal-and-acid screen: the learner opens a metal panel and picks one of
 * six metals, then opens an acid panel and picks one of four acids. The view then shows either a
 * salt formula with hydrogen gas, or a no-reaction label. Every tap goes through onClick, which
 * records the pick in MetalTouch or AcidTouch and one of the a1..a6 or b1..b4 flags, then hands
 * off to SelectMetal6 or SelectAcid4. animSet runs the fade, move and scale animations, and its
 * groupId lets chosen animations unlock the next step when they end. playAudio unlocks the metal
 * button when narration finishes, and Stucture clears the flags and labels at the start of each
 * round.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as the single click listener for both selector buttons and all ten option views, so onClick
 * tells them apart by view id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	
	/**
	 * Layout inflated in the constructor; the findViewById lookups in loadContainer find their
	 * views because this is added as a child first.
	 */
	public RelativeLayout rootContainer;
	
	/**
	 * Edge images around the metal panel: hidden together with the panel once a metal is picked,
	 * and faded back in with it when the panel reopens.
	 */
	public ImageView shadowSelectMetalVertical2,shadowSelectMetalVertical1;
	public ImageView shadowSelectMetalHorizontal1, shadowSelectMetalHorizontal2;
	
	/**
	 * Edge images around the acid panel, handled the same way as the metal panel's edges.
	 */
	public ImageView shadowSelectAcidVertical2,shadowSelectAcidVertical1;
	public ImageView shadowSelectAcidHorizontal1, shadowSelectAcidHorizontal2;

	
	
	/**
	 * Holds the two selector buttons and the formula labels above them, the salt and gas result
	 * labels, the no-reaction label, and one tappable view per metal and per acid.
	 */
	public TextView NotifyText,textMetalsalt, textMetalsaltabove, textHydrogengas, textHydrogengasabove, textSelectMetal, textSelectMetalAbove, textSelectAcid, textSelectAcidabove, NoReaction, Silver, Copper, Lead, Iron, Zinc, Magnesium, Sulphuricacidconc, Sulphuricaciddilute, Hydrochloricaciddilute, HydrochloricacidConc;
	
	/**
	 * Containers for the option views; their alpha is set to 0 to hide a panel after a pick, and
	 * animSet fades them back in.
	 */
	public LinearLayout SelectMetalOption,SelectAcidOPtion;
	
	/**
	 * Option last tapped in each panel; null until the first tap. SelectMetal6 and SelectAcid4
	 * compare it by identity against the option fields to pick the formula text.
	 */
	public TextView MetalTouch = null, AcidTouch = null;
	
	/**
	 * Plain-text formulas for the six metals and two acids, listed in the same order as the metal
	 * and acid option fields.
	 */
	public String Metal[]={"Ag(s)","Cu(s)","Pb(s)","Fe(s)","Zn(s)","Mg(s)"};
	public String Acid[]={"H2SO4(aq)","HCl(aq)"};
	
	/**
	 * HTML formula strings filled in loadContainer and passed through Html.fromHtml, so the digits
	 * sit inside sub tags in the labels.
	 */
	public String H2SO4, AgSO4, CuSO4, CuCl2, PbSO4, PbCl2, FeSO4, FeCl2, ZnSO4, ZnCl2, MgSO4, MgCl2, H2;
	
	// a1..a6: selected metal (Ag, Cu, Pb, Fe, Zn, Mg); b1..b4: selected acid (H2SO4 conc, H2SO4 dilute, HCl dilute, HCl conc)
	public int a1=0, a2=0, a3=0, a4=0, a5=0, a6=0, b1=0, b2=0, b3=0, b4=0;
	
	/**
	 * notifyNo counts how many times the follow-up narration has started after a result; once it
	 * reaches 2, the metal button is re-enabled without audio. metalvalue counts how many times
	 * the metal panel has been opened.
	 */
	public int notifyNo=0, metalvalue=0;
	
	/**
	 * Builds the screen and starts the intro narration through loadContainer; every button stays
	 * disabled until that narration completes.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then attached with addView, so the layout becomes a
		// child of this view.
		rootContainer = (RelativeLayout) vi.inflate(R.layout.activity_cbse_g10_s02_l02_t2_01_01_b,
				null);
		addView(rootContainer);
		loadContainer();
		ResourceUtil.forceGcAndNotify();
		// On screen teardown, disposes this view's resources and releases the shared media player,
		// so audio started by playAudio does not outlive the screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	/**
	 * Binds every view, registers this view as their click listener, disables all of them, fills
	 * the formula strings, applies backgrounds, and finally starts the intro audio. The audio
	 * comes last, so its completion callback finds textSelectMetal already bound.
	 */
	private void loadContainer(){
		
		shadowSelectAcidHorizontal1 = (ImageView) findViewById(R.id.shadowSelectAcidHorizontal1);
		shadowSelectAcidHorizontal2 = (ImageView) findViewById(R.id.shadowSelectAcidHorizontal2);
		shadowSelectAcidVertical2 = (ImageView) findViewById(R.id.shadowSelectAcidVertical2);
		shadowSelectAcidVertical1 = (ImageView) findViewById(R.id.shadowSelectAcidVertical1);
		
		shadowSelectMetalHorizontal1 = (ImageView) findViewById(R.id.shadowSelectMetalHorizontal1);
		shadowSelectMetalHorizontal2 = (ImageView) findViewById(R.id.shadowSelectMetalHorizontal2);
		shadowSelectMetalVertical2 = (ImageView) findViewById(R.id.shadowSelectMetalVertical2);
		shadowSelectMetalVertical1 = (ImageView) findViewById(R.id.shadowSelectMetalVertical1);
		
		NotifyText=(TextView)findViewById(R.id.NotifyText);
		
		textMetalsalt=(TextView)findViewById(R.id.textMetalsalt);
		textMetalsaltabove=(TextView)findViewById(R.id.textMetalsaltabove);
		textHydrogengas=(TextView)findViewById(R.id.textHydrogengas);
		textHydrogengasabove=(TextView)findViewById(R.id.textHydrogengasabove);
		
		textSelectMetal=(TextView)findViewById(R.id.textSelectMetal);
		textSelectMetalAbove=(TextView)findViewById(R.id.textSelectMetalAbove);
		textSelectAcid=(TextView)findViewById(R.id.textSelectAcid);
		textSelectAcidabove=(TextView)findViewById(R.id.textSelectAcidabove);
		
		NoReaction=(TextView)findViewById(R.id.NoReaction);
		
		Silver=(TextView)findViewById(R.id.Silver);
		Copper=(TextView)findViewById(R.id.Copper);
		Lead=(TextView)findViewById(R.id.Lead);
		Iron=(TextView)findViewById(R.id.Iron);
		Zinc=(TextView)findViewById(R.id.Zinc);
		Magnesium=(TextView)findViewById(R.id.Magnesium);
		
		Sulphuricacidconc=(TextView)findViewById(R.id.Sulphuricacidconc);
		Sulphuricaciddilute=(TextView)findViewById(R.id.Sulphuricaciddilute);
		Hydrochloricaciddilute=(TextView)findViewById(R.id.Hydrochloricaciddilute);
		HydrochloricacidConc=(TextView)findViewById(R.id.HydrochloricacidConc);
		
		SelectMetalOption=(LinearLayout)findViewById(R.id.SelectMetalOption);
		SelectAcidOPtion=(LinearLayout)findViewById(R.id.SelectAcidOPtion);

		// Listeners are registered here, but the disabled state set below keeps taps ignored until
		// each step enables its views.
		textSelectMetal.setOnClickListener(this);
		textSelectAcid.setOnClickListener(this);
		
		Silver.setOnClickListener(this);
		Copper.setOnClickListener(this);
		Lead.setOnClickListener(this);
		Iron.setOnClickListener(this);
		Zinc.setOnClickListener(this);
		Magnesium.setOnClickListener(this);
		
		Sulphuricacidconc.setOnClickListener(this);
		Sulphuricaciddilute.setOnClickListener(this);
		Hydrochloricaciddilute.setOnClickListener(this);
		HydrochloricacidConc.setOnClickListener(this);
		
		// Start locked: only the completion of the intro audio enables textSelectMetal, and the
		// options are enabled by the animation end handlers for groups 11 and 12.
		textSelectMetal.setEnabled(false);
		textSelectAcid.setEnabled(false);
		
		Silver.setEnabled(false);
		Copper.setEnabled(false);
		Lead.setEnabled(false);
		Iron.setEnabled(false);
		Zinc.setEnabled(false);
		Magnesium.setEnabled(false);
		
		Sulphuricacidconc.setEnabled(false);
		Sulphuricaciddilute.setEnabled(false);
		Hydrochloricaciddilute.setEnabled(false);
		HydrochloricacidConc.setEnabled(false);
		
		// The salt strings are picked in SelectAcid4 by metal and acid, and H2 is shown as the gas
		// for each combination that reacts.
		H2SO4="H<sub><small>2</small><sup></small></small>SO<sub><small>4</small><sup></small></small>(aq)";
		AgSO4="AgSO<sub><small>4</small><sup></small></small>(aq)";
		CuSO4="CuSO<sub><small>4</small><sup></small></small>(aq)";
		CuCl2="CuCl<sub><small>2</small><sup></small></small>(aq)";
		PbSO4="PbSO<sub><small>4</small><sup></small></small>(aq)";
		PbCl2="PbCl<sub><small>2</small><sup></small></small>(aq)";
		FeSO4="FeSO<sub><small>4</small><sup></small></small>(aq)";
		FeCl2="FeCl<sub><small>2</small><sup></small></small>(aq)";
		ZnSO4="ZnSO<sub><small>4</small><sup></small></small>(aq)";
		ZnCl2="ZnCl<sub><small>2</small><sup></small></small>(aq)";
		MgSO4="MgSO<sub><small>4</small><sup></small></small>(aq)";
		MgCl2="MgCl<sub><small>2</small><sup></small></small>(aq)";
		H2="H<sub><small>2</small><sup></small></small>(g)";
	
		// Selector buttons and option views each get a state drawable built from two colors.
		// onClick swaps the selector backgrounds to show which panel is active.
		ResourceUtil.setBackgroundCompat(textSelectMetal, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));		
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
		
		ResourceUtil.setBackgroundCompat(Silver, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
		ResourceUtil.setBackgroundCompat(Copper, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
		ResourceUtil.setBackgroundCompat(Lead, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
		ResourceUtil.setBackgroundCompat(Iron, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
		ResourceUtil.setBackgroundCompat(Zinc, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
		ResourceUtil.setBackgroundCompat(Magnesium, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
		
		ResourceUtil.setBackgroundCompat(Sulphuricacidconc, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
		ResourceUtil.setBackgroundCompat(Sulphuricaciddilute, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
		ResourceUtil.setBackgroundCompat(HydrochloricacidConc, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
		ResourceUtil.setBackgroundCompat(Hydrochloricaciddilute, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
		
		// Intro narration uses code 1, so its completion enables the metal selector.
		playAudio(1, "cbse_g10_s02_l02_t2_01_01_b1");
		
	}
	
	/**
	 * Plays a named clip and releases the MediaPlayer when it completes. Codes 1 and 2 then enable
	 * textSelectMetal; any other code only releases the player.
	 */
	public void playAudio(final int varAudio, String audioName) {
		
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp){
				// Release comes first, so each completion frees its player even if enabling the
				// button later throws.
				mp.release();
				if(varAudio == 1 || varAudio==2){
					
					textSelectMetal.setEnabled(true);
				}
			}
		});
	}
	
	/**
	 * Animates alpha, translation and scale of target from the first to the second value of each
	 * pair over duration ms, after delay ms. For example, (0f, 1f) with 600 ms and delay 1100
	 * fades a view in between 1.1 s and 1.7 s after the call. groupId picks the follow-up work
	 * done when the scaleY animator ends: 11 enables the metal options, 12 enables the acid
	 * options, and 144 runs the post-result notification. Any other id only animates.
	 */
	public void animSet(final View target, final int groupId, int fromX, int toX, int fromY, int toY, float alpha, float alpha2, float scaleX, float scaleX2, float scaleY, float scaleY2, int duration, int delay){
		
		// The alpha animator is built and started here, while the translation and scale animators
		// come from ViewHelper.playFloatReturn with the same duration and delay.
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", new float[]{alpha, alpha2});
		
		alphaAnimator.setDuration(duration);
		alphaAnimator.setStartDelay(delay);
		alphaAnimator.start();

		ObjectAnimator translateY = ViewHelper.playFloatReturn(target, "translationY", new float[]{fromY, toY}, duration, delay);
		ObjectAnimator translateX = ViewHelper.playFloatReturn(target, "translationX", new float[]{fromX, toX}, duration, delay);
		ObjectAnimator scaleXAnim = ViewHelper.playFloatReturn(target, "scaleX", new float[]{scaleX, scaleX2}, duration, delay);
		ObjectAnimator scaleYAnim = ViewHelper.playFloatReturn(target, "scaleY", new float[]{scaleY, scaleY2}, duration, delay);
		
		// The end listener sits on the scaleY animator, so the group follow-up fires when that
		// animator ends, that is, duration plus delay after start.
		scaleYAnim.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// 11: metal options shown, 12: acid options shown, 144: notification faded out
				if(groupId==11){
					Silver.setEnabled(true);
					Copper.setEnabled(true);
					Lead.setEnabled(true);
					Iron.setEnabled(true);
					Zinc.setEnabled(true);
					Magnesium.setEnabled(true);
				}
				
				if(groupId==12){
					Sulphuricacidconc.setEnabled(true);
					Sulphuricaciddilute.setEnabled(true);
					Hydrochloricaciddilute.setEnabled(true);
					HydrochloricacidConc.setEnabled(true);
				}
				
				// Group 144 follows a result: it locks the metal selector and slides NotifyText up
				// from 30 dp below into place as it fades in.
				if(groupId==144){
					textSelectMetal.setEnabled(false);
					animSet(NotifyText, 334, 0, 0, ResourceUtil.getDpAsPixelX(30), 0, 0f, 1f, 1f, 1f, 1f, 1f, 300, 500);
					// For the first two results, narration code 2 plays and its completion
					// re-enables the metal selector; from the third result on, the selector is
					// re-enabled at once.
					if(notifyNo<2){
						playAudio(2, "cbse_g10_s02_l02_t2_01_01_b2");
						notifyNo++;
					}
					else{
						textSelectMetal.setEnabled(true);
					}
				}
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
		AnimatorSet startAnim = new AnimatorSet();
		
		// All five animators are handed to the set together with View.VISIBLE for the target.
		ViewHelper.playTogetherAndShow(startAnim, new Animator[]{alphaAnimator,translateY, translateX, scaleXAnim, scaleYAnim}, target, View.VISIBLE);
		
	}
	
/**
 * Scales v with a view animation, from startScale to endScale horizontally and from startScale1 to
 * endScale1 vertically. pivotX and pivotY are fractions of the view's own size, so 0.5f and 0.5f
 * scale around its centre.
 */
public void scaleView(View v, int delay, float startScale, float endScale,float startScale1,float endScale1 ,float pivotX, float pivotY, int duration,int offset) {
    Animation anim = new ScaleAnimation(startScale, endScale, startScale1,
            endScale1, ScaleAnimation.RELATIVE_TO_SELF, pivotX,ScaleAnimation.RELATIVE_TO_SELF, pivotY);
    anim.setStartOffset(offset);
    anim.setDuration(duration);
    // Fill-after keeps the final scale once the animation stops, instead of snapping back.
    anim.setFillAfter(true);
    // The view is made visible and fully opaque before starting, so a view hidden by an earlier
    // fade still shows while it scales.
    v.setVisibility(View.VISIBLE);
    v.setAlpha(1f);
    v.startAnimation(anim);
    anim.setAnimationListener(new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {
        }
        public void onAnimationRepeat(Animation animation) {
        }
        public void onAnimationEnd(Animation animation) {
           
        }
    });
}
	
/**
 * Finishes a metal pick: locks all metal options, copies the chosen option's text onto the metal
 * selector, writes its formula above it, hides the metal panel, and unlocks the acid selector. It
 * requires MetalTouch to be set first, which onClick does before calling it.
 */
public void SelectMetal6(){
	
	Silver.setEnabled(false);
	Copper.setEnabled(false);
	Lead.setEnabled(false);
	Iron.setEnabled(false);
	Zinc.setEnabled(false);
	Magnesium.setEnabled(false);
	
	MetalTouch.setEnabled(false);
	
	// The selector button takes the chosen option's text, replacing the "Select metal" label set
	// by Stucture.
	ViewHelper.copyText(MetalTouch, textSelectMetal);
	
	// Identity checks against the six option fields; exactly one matches, because MetalTouch is
	// always assigned one of them.
	if(MetalTouch==Silver){
		textSelectMetalAbove.setText("Ag(s)");
	}
	if(MetalTouch==Copper){
		textSelectMetalAbove.setText("Cu(s)");
	}
	if(MetalTouch==Lead){
		textSelectMetalAbove.setText("Pb(s)");
	}
	if(MetalTouch==Iron){
		textSelectMetalAbove.setText("Fe(s)");
	}
	if(MetalTouch==Zinc){
		textSelectMetalAbove.setText("Zn(s)");
	}
	if(MetalTouch==Magnesium){
		textSelectMetalAbove.setText("Mg(s)");
	}
	
	// The panel and its edges are hidden by alpha alone, and the option views are already disabled
	// above, so the hidden panel takes no picks.
	SelectMetalOption.setAlpha(0f);
	
	shadowSelectMetalVertical1.setAlpha(0f);
	shadowSelectMetalVertical2.setAlpha(0f);
	shadowSelectMetalHorizontal1.setAlpha(0f);
	shadowSelectMetalHorizontal2.setAlpha(0f);
	
	// Moves the sequence to the acid step; the metal selector stays locked until a result has been
	// shown.
	textSelectMetal.setEnabled(false);
	textSelectAcid.setEnabled(true);
	
}

/**
 * Finishes an acid pick: locks the acid options, labels the acid, hides the acid panel, and then
 * shows the result for the current metal flag a1..a6 and acid flag b1..b4. Stucture clears every
 * flag before the metal panel opens, and each panel locks its options after one pick, so at most
 * one a flag and one b flag are set here. Afterwards only the metal selector is unlocked, for a
 * new round.
 */
public void SelectAcid4(){
	
	Sulphuricacidconc.setEnabled(false);
	Sulphuricaciddilute.setEnabled(false);
	Hydrochloricaciddilute.setEnabled(false);
	HydrochloricacidConc.setEnabled(false);
	AcidTouch.setEnabled(false);
	NoReaction.setVisibility(View.INVISIBLE);
	
	
	// The acid selector takes the tapped option's text, the same way the metal selector does in
	// SelectMetal6.
	ViewHelper.copyText(AcidTouch, textSelectAcid);
	
	// Both sulphuric acid options share the single HTML formula.
	if(AcidTouch==Sulphuricacidconc || AcidTouch==Sulphuricaciddilute){
		textSelectAcidabove.setText(Html.fromHtml(H2SO4));
	}
	if(AcidTouch==HydrochloricacidConc || AcidTouch==Hydrochloricaciddilute){
		// Worked cases: Zinc with dilute HCl shows "2HCl(aq)"; Copper with concentrated HCl shows
		// "2HCl(aq)"; Copper with dilute HCl or Silver with either HCl shows "HCl(aq)".
		if(MetalTouch==Lead || MetalTouch==Iron || MetalTouch==Zinc || MetalTouch==Lead || MetalTouch==Magnesium || (AcidTouch==HydrochloricacidConc && MetalTouch==Copper)){
			textSelectAcidabove.setText("2HCl(aq)");
		}else{
			textSelectAcidabove.setText("HCl(aq)");
		}		
	}
	
	// Hides the acid panel and its edges by alpha, in the same way SelectMetal6 hides the metal
	// panel.
	SelectAcidOPtion.setAlpha(0f);
	
	shadowSelectAcidVertical1.setAlpha(0f);
	shadowSelectAcidVertical2.setAlpha(0f);
	shadowSelectAcidHorizontal1.setAlpha(0f);
	shadowSelectAcidHorizontal2.setAlpha(0f);
	//Silver
	if(a1==1 && b1==1){
		
		// Cleared again so the label stays hidden when this branch shows a salt instead.
		NoReaction.setVisibility(View.INVISIBLE);
		
		textMetalsaltabove.setText(Html.fromHtml(AgSO4));
		// Group 13 and group 04 have no end handler, so these fades only reveal the salt and gas
		// labels over 500 ms after 200 ms.
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		// Resets the acid selector background to the inactive pair of colors once a result is
		// shown; every result branch below repeats this.
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	// Silver with either dilute sulphuric acid or HCl shows only the no-reaction label, animated
	// at full opacity for 200 ms after 100 ms.
	if(a1==1 && b2==1){
		
		animSet(NoReaction, 1, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 200, 100);

		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	if(a1==1 && b3==1){
		animSet(NoReaction, 1, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 200, 100);

		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	if(a1==1 && b4==1){
		animSet(NoReaction, 1, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 200, 100);
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	//Copper
	if(a2==1 && b1==1){
		// Copper with concentrated sulphuric acid shows copper sulphate and hydrogen; Copper with
		// concentrated HCl, below, shows copper chloride.
		textMetalsaltabove.setText(Html.fromHtml(CuSO4));
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	// Copper with dilute sulphuric acid, and Copper with dilute HCl below, show the no-reaction
	// label.
	if(a2==1 && b2==1){
		animSet(NoReaction, 1, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 200, 100);

		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	if(a2==1 && b4==1){
		textMetalsaltabove.setText(Html.fromHtml(CuCl2));
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	if(a2==1 && b3==1){
		animSet(NoReaction, 1, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 200, 100);

		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	//Lead
	if(a3==1 && (b1==1 || b2==1)){
		// Lead, Iron, Zinc and Magnesium react with all four acids: either sulphuric acid flag
		// gives the sulphate, and either HCl flag gives the chloride.
		textMetalsaltabove.setText(Html.fromHtml(PbSO4));
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	if(a3==1 && (b3==1 || b4==1)){
		textMetalsaltabove.setText(Html.fromHtml(PbCl2));
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	//Iron
	if(a4==1 && (b1==1 || b2==1)){
		textMetalsaltabove.setText(Html.fromHtml(FeSO4));
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	if(a4==1 && (b3==1 || b4==1)){
		textMetalsaltabove.setText(Html.fromHtml(FeCl2));
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	//Zinc
	if(a5==1 && (b1==1 || b2==1)){
		textMetalsaltabove.setText(Html.fromHtml(ZnSO4));
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	if(a5==1 && (b3==1 || b4==1)){
		textMetalsaltabove.setText(Html.fromHtml(ZnCl2));
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	//Magnesium
	if(a6==1 && (b1==1 || b2==1)){
		textMetalsaltabove.setText(Html.fromHtml(MgSO4));
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	if(a6==1 && (b3==1 || b4==1)){
		textMetalsaltabove.setText(Html.fromHtml(MgCl2));
		animSet(textMetalsalt, 13, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		
		textHydrogengasabove.setText(Html.fromHtml(H2));
		animSet(textHydrogengas, 04, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 200);
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
	}
	
	// The metal selector is enabled here, but group 144 below disables it again when its 200 ms
	// animation ends, until narration or the notifyNo cap re-enables it.
	textSelectMetal.setEnabled(true);
	textSelectAcid.setEnabled(false);
	
	// Alpha goes from 0 to 0, so this call acts as a 200 ms timer that triggers the group 144
	// follow-up in animSet.
	animSet(NotifyText, 144, 0, 0, 0, 0, 0f, 0f, 1f, 1f, 1f, 1f, 100, 100);
	
}

/**
 * Starts a new round: clears every metal and acid flag, restores the selector labels, blanks the
 * formula and result labels, and hides the result views by alpha. It is called only from the metal
 * selector's tap.
 */
public void Stucture(){
	a1=0;
	a2=0;
	a3=0;
	a4=0;
	a5=0;
	a6=0;
	
	b1=0;
	b2=0;
	b3=0;
	b4=0;
	
	// Restores the prompt texts that SelectMetal6 and SelectAcid4 overwrite with the chosen
	// option.
	textSelectMetal.setText("Select metal");
	textSelectAcid.setText("Select acid");
	textSelectMetalAbove.setText("");
	textSelectAcidabove.setText("");
	textMetalsaltabove.setText("");
	textHydrogengasabove.setText("");
	
	// Result labels are hidden by alpha, and the next result's animSet fades them back in from 0.
	textMetalsalt.setAlpha(0f);
	textHydrogengas.setAlpha(0f);
	NoReaction.setAlpha(0f);
	
	// The acid selector stays locked until a metal has been picked in SelectMetal6.
	textSelectAcid.setEnabled(false);
	
}

/**
 * Plays the tap sound, then dispatches by view id: the two selectors open their panels, and each
 * option sets its touch field and flag before finishing the pick.
 */
@Override
public void onClick(View v) {
		
		int id = v.getId();
		ResourceUtil.playSfxSound();
		switch(id){
		case R.id.textSelectMetal:
			// Locks the metal selector at once, so repeat taps cannot restart the panel animations
			// while they run.
			textSelectMetal.setEnabled(false);
			NoReaction.setVisibility(View.INVISIBLE);
			
			Stucture();
			ResourceUtil.setBackgroundCompat(textSelectMetal, ResourceUtil.createColorStateDrawable("#FDA7B8","#c51162",0));
			
			ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
			
			// Fades NotifyText out while sliding it 30 dp down; group 324 has no end handler.
			animSet(NotifyText, 324, 0, 0, 0, ResourceUtil.getDpAsPixelX(30), 1f, 0f, 1f, 1f, 1f, 1f, 200, 200);
			
			metalvalue++;
			
			// Options start transparent so the staggered fades below reveal them one by one.
			Silver.setAlpha(0f);
			Zinc.setAlpha(0f);
			Lead.setAlpha(0f);
			Iron.setAlpha(0f);
			Copper.setAlpha(0f);
			Magnesium.setAlpha(0f);
			
			// The panel and its edges fade in over 400 ms after 200 ms, before the options.
			animSet(SelectMetalOption, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 200);
			
			animSet(shadowSelectMetalVertical1, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 200);
			animSet(shadowSelectMetalVertical2, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 200);
			animSet(shadowSelectMetalHorizontal1, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 200);
			animSet(shadowSelectMetalHorizontal2, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 200);
			
			// Options fade in 100 ms apart, from 600 ms to 1100 ms. Magnesium carries group 11, so
			// all six metals unlock when it finishes, 1700 ms after the tap, and none can be
			// picked before every option is visible.
			animSet(Silver, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 600);
			animSet(Copper, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 700);
			animSet(Lead, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 800);
			animSet(Iron, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 900);
			animSet(Zinc, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1000);
			animSet(Magnesium, 11, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1100);
			
			break;
		case R.id.Silver:
			ResourceUtil.setBackgroundCompat(Silver, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
			// The touch field and flag are set before SelectMetal6, which relies on MetalTouch
			// being non-null.
			MetalTouch=Silver;
			a1=1;
			SelectMetal6();
			break;
		case R.id.Copper:
			ResourceUtil.setBackgroundCompat(Copper, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
			MetalTouch=Copper;
			a2=1;
			SelectMetal6();
			break;
		case R.id.Lead:
			ResourceUtil.setBackgroundCompat(Lead, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
			MetalTouch=Lead;
			a3=1;
			SelectMetal6();
			break;
		case R.id.Iron:
			ResourceUtil.setBackgroundCompat(Iron, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
			MetalTouch=Iron;
			a4=1;
			SelectMetal6();
			break;
		case R.id.Zinc:
			ResourceUtil.setBackgroundCompat(Zinc, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
			MetalTouch=Zinc;
			a5=1;
			SelectMetal6();
			break;
		case R.id.Magnesium:
			ResourceUtil.setBackgroundCompat(Magnesium, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
			MetalTouch=Magnesium;
			a6=1;
			SelectMetal6();
			break;
			
		case R.id.textSelectAcid:
			
			// Locks the acid selector and clears only the acid flags, keeping the chosen metal for
			// SelectAcid4.
			textSelectAcid.setEnabled(false);
			b1=0;
			b2=0;
			b3=0;
			b4=0;
			
			textSelectAcid.setText("Select acid");
			textSelectAcidabove.setText("");
			
			// Clears the previous result, so reopening the acid panel does not show the earlier
			// salt or gas.
			textMetalsaltabove.setText("");
			textHydrogengasabove.setText("");
			
			textMetalsalt.setAlpha(0f);
			textHydrogengas.setAlpha(0f);
			NoReaction.setVisibility(View.INVISIBLE);
			
			
			ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8","#c51162",0));
			ResourceUtil.setBackgroundCompat(textSelectMetal, ResourceUtil.createColorStateDrawable("#FDA7B8","#ff1744",0));
			
			Sulphuricacidconc.setAlpha(0f);
			Sulphuricaciddilute.setAlpha(0f);
			Hydrochloricaciddilute.setAlpha(0f);
			HydrochloricacidConc.setAlpha(0f);
			
			// Same staggered reveal as the metal panel, but with four options:
			// HydrochloricacidConc carries group 12 and finishes 1500 ms after the tap, which
			// unlocks all four acids.
			animSet(SelectAcidOPtion, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 200);
			
			animSet(shadowSelectAcidVertical1, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 200);
			animSet(shadowSelectAcidVertical2, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 200);
			animSet(shadowSelectAcidHorizontal1, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 200);
			animSet(shadowSelectAcidHorizontal2, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 200);
			
			animSet(Sulphuricacidconc, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 600);
			animSet(Sulphuricaciddilute, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 700);
			animSet(Hydrochloricaciddilute, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 800);
			animSet(HydrochloricacidConc, 12, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 900);
			
			break;
		case R.id.Sulphuricacidconc:
			// Hides any earlier no-reaction label before SelectAcid4 decides whether to show it
			// again.
			NoReaction.setVisibility(View.INVISIBLE);
			ResourceUtil.setBackgroundCompat(Sulphuricacidconc, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
			AcidTouch=Sulphuricacidconc;
			// Flag codes: b1 concentrated sulphuric, b2 dilute sulphuric, b3 dilute HCl, b4
			// concentrated HCl; SelectAcid4 pairs them with the a flag to choose the result.
			b1=1;
			SelectAcid4();
			break;
		case R.id.Sulphuricaciddilute:
			NoReaction.setVisibility(View.INVISIBLE);
			ResourceUtil.setBackgroundCompat(Sulphuricaciddilute, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
			AcidTouch=Sulphuricaciddilute;
			b2=1;
			SelectAcid4();
			break;
		case R.id.Hydrochloricaciddilute:
			NoReaction.setVisibility(View.INVISIBLE);
			ResourceUtil.setBackgroundCompat(Hydrochloricaciddilute, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
			AcidTouch=Hydrochloricaciddilute;
			b3=1;
			SelectAcid4();
			break;
		case R.id.HydrochloricacidConc:
			NoReaction.setVisibility(View.INVISIBLE);
			ResourceUtil.setBackgroundCompat(HydrochloricacidConc, ResourceUtil.createColorStateDrawable("#1de9b6","#ffffff",0));
			AcidTouch=HydrochloricacidConc;
			b4=1;
			SelectAcid4();
			break;
		}
		
	}
	
}
