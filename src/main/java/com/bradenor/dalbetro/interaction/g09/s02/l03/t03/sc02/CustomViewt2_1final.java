/*
 * Builds a lesson screen that inflates one layout, fills its three popup texts and twelve tappable
 * labels with HTML-formatted names and formulas, and shows a picture, name and formula for
 * whichever label is tapped. Four handlers (hydrogen, nitrogen, ozone, phosphorus) fade
 * moleculeTxtVw in and atomTxtVw out, and the other eight do the reverse; moleculesbool and
 * atomsbool record which caption is showing so each fade runs once per switch. Every handler
 * zeroes the three detail views with setAlphaofView and fades them back in through
 * runAnimationFade, with firsttxtbool choosing the first-tap or later-tap parameters. Narration
 * starts in the constructor, and when it completes two delayed runnables scroll the ScrollView
 * down and back up. A screen-destroy listener clears the pending scroll callbacks and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * A DisposableRelativeLayout that holds the whole screen. All state lives in public fields that
 * the click listeners below read and write, so every handler depends on the constructor having
 * looked up every view first.
 */
public class CustomViewt2_1final extends DisposableRelativeLayout {

	/**
	 * rootcontainer is the inflated layout root, and every other view field is found inside it,
	 * never in this layout directly.
	 */
	public RelativeLayout rootcontainer, relpinkimgt2_1a, relgreypopupt2_1a,
			relgreyimgt2_1a, greyrelt2_1a, H2TapLeftRel;

	/**
	 * H2formulaTxtVw, H2txtTxtVw and H2LeftImgVw form the one shared detail area: every handler,
	 * not just the hydrogen one, writes its own formula, name and picture into these three views.
	 */
	public TextView H2formulaTxtVw;
	/**
	 * atomTxtVw and moleculeTxtVw are the two captions that the handlers swap, with atomsbool and
	 * moleculesbool tracking which one is faded in.
	 */
	public TextView atomTxtVw;
	public TextView moleculeTxtVw;
	public TextView H2txtTxtVw;
	public ImageView H2LeftImgVw;
	public LayoutInflater inflator;
	public ScrollView scrollView;
	/**
	 * The three tvpop views hold the popup texts, and each RtTap label gets its own listener in
	 * the constructor and is highlighted when its handler runs.
	 */
	public TextView tvpop1T2_1a, tvpop2T2_1a, tvpop3T2_1a, H2RtTap, N2RtTap,
			OzoneRtTap, PhosporousRtTap, CH3FRtTap, H2O2RtTap, CFCL3RtTap,
			HCNRtTap, MethaneRtTap, AmmoniaRtTap, CarbonDiRtTap, WaterRtTap;
	public TextView hydrogenFirstTxtVw, hydrogenTxtVw;
	public RelativeLayout scrollRel;

	public int tapHCounter = 0;
	public int tapNCounter = 0;
	public int tapOCounter = 0;
	public int tapPCounter = 0;
	public ImageView tapImgVw;
	/**
	 * Created in the constructor with no Looper argument, so it posts to the constructing thread's
	 * Looper, and the two scroll runnables run there.
	 */
	public Handler scrollHandler;
	/**
	 * Both runnables are created only in the narration completion callback, so they stay null
	 * until the audio has finished once.
	 */
	public Runnable scrollRunnable1;
	public Runnable scrollRunnable;
	public int counter = 0;
	/**
	 * Both flags start false, so the first tap fades one caption in and has nothing to fade out;
	 * after that exactly one of them is true, depending on which group was tapped last.
	 */
	public boolean moleculesbool, atomsbool;
	public boolean scrollbool, H2Tapped, N2Tapped, OzoneTapped, PhosporousTapped;
	/**
	 * False until any label has been tapped. While false, the handlers pass setVisibility 1 so the
	 * detail views are made VISIBLE before their first fade; once true they pass 0 and only the
	 * alpha is animated.
	 */
	public boolean firsttxtbool;

	/**
	 * Order matters here: the layout must be inflated and added before any lookup, the listeners
	 * must be attached before the user can tap, and the destroy listener is registered before the
	 * audio starts so teardown can always cancel the scroll callbacks.
	 */
	public CustomViewt2_1final(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means any layout_ attributes on the root element of the XML
		// are not applied; addView then gives the root default RelativeLayout parameters.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l03_t2_1a, null);
		this.addView(rootcontainer);
		// Each lookup returns null if the id is missing from the layout, and the first later call
		// on that field would throw, so the layout must contain every id used here.
		scrollView = (ScrollView) rootcontainer.findViewById(R.id.scrollt2_1);
		relgreyimgt2_1a = (RelativeLayout) rootcontainer
				.findViewById(R.id.relgreyimgt2_1a);
		relgreypopupt2_1a = (RelativeLayout) rootcontainer
				.findViewById(R.id.relgreypopupt2_1a);
		greyrelt2_1a = (RelativeLayout) rootcontainer
				.findViewById(R.id.greyrelt2_1a);
		relpinkimgt2_1a = (RelativeLayout) rootcontainer
				.findViewById(R.id.relpinkimgt2_1a);
		H2TapLeftRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relH2TapLeft);
		H2formulaTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvH2formula);
		atomTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvatomstxt_t2_1);
		moleculeTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvmoleculetxt_t2_1);
		H2txtTxtVw = (TextView) rootcontainer.findViewById(R.id.tvH2txt);
		
		H2LeftImgVw = (ImageView) rootcontainer.findViewById(R.id.ivH2TapLeft);

		// Both colour arguments are the same and the last argument is 5f for all three backgrounds
		// set here.
		H2txtTxtVw.setBackground(ResourceUtil.createColorStateDrawable
				("#1ABC9C", "#1ABC9C",5f));

		relgreypopupt2_1a.setBackground(ResourceUtil.createColorStateDrawable
				("#fdfdfd", "#fdfdfd",5f));
		// The colour string is in #AARRGGBB form, so this background is black with an alpha of
		// 0x90, partly see-through over whatever lies beneath.
		relgreyimgt2_1a.setBackground(ResourceUtil.createColorStateDrawable
				("#90000000", "#90000000",5f));
		
		tvpop1T2_1a = (TextView) rootcontainer.findViewById(R.id.tvpop1T2_1a);
		tvpop2T2_1a = (TextView) rootcontainer.findViewById(R.id.tvpop2T2_1a);
		tvpop3T2_1a = (TextView) rootcontainer.findViewById(R.id.tvpop3T2_1a);
		// Html.fromHtml turns each br tag into a line break and each font color tag into a
		// coloured span, so the popup text wraps and highlights exactly where the markup says.
		tvpop1T2_1a
				.setText(Html
						.fromHtml("A molecule is formed when atoms, which<br/>cannot stay independently, combine to form<br/>a stable and electrically neutral entity."));
		tvpop2T2_1a
				.setText(Html
						.fromHtml("When two or more atoms of<font color=\"#d81b60\"> same element</font><br/>combine, a<font color=\"#d81b60\"> molecule</font> of that<font color=\"#d81b60\"> Element </font>is formed."));
		tvpop3T2_1a
				.setText(Html
						.fromHtml("When two or more atoms of<font color=\"#d81b60\"> different elements</font><br/>combine, a <font color=\"#d81b60\">molecule </font>of a <font color=\"#d81b60\">Compound </font>is formed."));
		

		// Each label's text is set with sub and small tags so the digits in the formula show
		// lowered and in a smaller size, with br tags splitting long names over lines.
		H2RtTap = (TextView) rootcontainer
				.findViewById(R.id.tvHydrogenh2TapRt);
		N2RtTap = (TextView) rootcontainer
				.findViewById(R.id.tvnitrogenn2TapRt);
		N2RtTap = (TextView) rootcontainer
				.findViewById(R.id.tvnitrogenn2TapRt);
		OzoneRtTap = (TextView) rootcontainer
				.findViewById(R.id.tvozoneo3TapRt);
		PhosporousRtTap = (TextView) rootcontainer
				.findViewById(R.id.tvphosphorousP4TapRt);
		CH3FRtTap = (TextView) rootcontainer
				.findViewById(R.id.tvFluoromethaneCH3FTapRt);
		CH3FRtTap.setText(Html.fromHtml("Fluoromethane<br/>(CH<sub><small>3</small></sub>F)"));
		H2O2RtTap = (TextView) rootcontainer
				.findViewById(R.id.tvHydrogenPeroxideH2O2TapRt);
		H2O2RtTap.setText(Html.fromHtml("Hydrogen<br/>Peroxide<br/>(H<sub><small>2</small></sub>O<sub><small>2</small></sub>)"));
		CFCL3RtTap = (TextView) rootcontainer
				.findViewById(R.id.tvChlorofluorocarbonCFCl3TapRt);
		CFCL3RtTap.setText(Html
				.fromHtml("Chlorofluoro<br/>carbon<br/>(CFCl<sub><small>3</small></sub>)"));
		HCNRtTap = (TextView) rootcontainer
				.findViewById(R.id.tvHydrogenCynideTapRt);
		HCNRtTap.setText(Html.fromHtml("Hydrogen<br/>cyanide<br/>(HCN)"));
		MethaneRtTap = (TextView) rootcontainer
				.findViewById(R.id.tvMethaneCh4TapRt);
		MethaneRtTap.setText(Html.fromHtml("Methane<br/>(CH<sub><small>4</small></sub>)"));
		AmmoniaRtTap = (TextView) rootcontainer
				.findViewById(R.id.tvAmmoniaNH3TapRt);
		AmmoniaRtTap.setText(Html.fromHtml("Ammonia<br/>(NH<sub><small>3</small></sub>)"));
		CarbonDiRtTap = (TextView) rootcontainer
				.findViewById(R.id.tvCarbondioxideCo2TapRt);
		CarbonDiRtTap.setText(Html.fromHtml("Carbon dioxide<br/>(CO<sub><small>2</small></sub>)"));
		WaterRtTap = (TextView) rootcontainer
				.findViewById(R.id.tvWaterh2oTapRt);
		WaterRtTap.setText(Html.fromHtml("Water<br/>(H<sub><small>2</small></sub>O)"));

		// Each of the twelve labels gets its own listener field; the listeners are initialised
		// with the instance, before this constructor body runs, so none of them is null at this
		// point.
		H2RtTap.setOnClickListener(H2RtTapClick);
		H2RtTap.setText(Html.fromHtml("Hydrogen<br/>(H<sub><small>2</small></sub>)"));
		N2RtTap.setOnClickListener(N2RtTapClick);
		N2RtTap.setText(Html.fromHtml("Nitrogen<br/>(N<sub><small>2</small></sub>)"));
		OzoneRtTap.setOnClickListener(OzoneRtTapClick);
		OzoneRtTap.setText(Html.fromHtml("Ozone<br/>(O<sub><small>3</small></sub>)"));
		PhosporousRtTap.setText(Html
				.fromHtml("Phosphorus<br/>(P<sub><small>4</small></sub>)"));
		relgreypopupt2_1a.setBackground(ResourceUtil.createColorStateDrawable
				("#fdfdfd", "#fdfdfd",5f));
		PhosporousRtTap.setOnClickListener(PhosporousRtTapClick);
		WaterRtTap.setOnClickListener(WaterRtTapClick);
		CarbonDiRtTap.setOnClickListener(CarbonDiRtTapClick);
		AmmoniaRtTap.setOnClickListener(AmmoniaRtTapClick);
		MethaneRtTap.setOnClickListener(MethaneRtTapClick);
		HCNRtTap.setOnClickListener(HCNRtTapClick);
		CFCL3RtTap.setOnClickListener(CFCL3RtTapClick);
		H2O2RtTap.setOnClickListener(H2O2RtTapClick);
		CH3FRtTap.setOnClickListener(CH3FRtTapClick);
		

		// Must exist before playAudio is called, because the completion callback posts both scroll
		// runnables to this handler.
		scrollHandler = new Handler();

		// Teardown runs in this order: first every pending scroll runnable and message is removed,
		// so no scroll can fire against disposed views, then disposeAll, then the media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new
				ResourceUtil.ScreenDestroyListener() {
					@Override
					public void onScreenDestroy() {
						// Passing null removes all callbacks and messages on this handler, which
						// covers both scroll runnables whether or not they have been posted yet.
						scrollHandler.removeCallbacksAndMessages(null);
						disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
		// Starts the narration; the automatic scroll is tied to its completion, not to this call.
		playAudio("cbse_g09_s02_l03_sct2_1");

		ResourceUtil.forceGcAndNotify();

	}

	

	/**
	 * Shared handler flow, traced for a first tap on hydrogen: moleculesbool is false, so
	 * moleculeTxtVw is made VISIBLE at alpha 0 and fades to 1 after a 200 ms delay over 200 ms;
	 * atomsbool is false, so nothing fades out; the detail views are zeroed and, since
	 * firsttxtbool is false, made VISIBLE and faded in; then the picture, size, highlight and
	 * texts are set.
	 */
	public OnClickListener H2RtTapClick = new OnClickListener() {
				@Override
				public void onClick(View v) {

					// The caption fade runs only when the flag changes, so a second tap in the
					// same group does not restart it.
					if (!moleculesbool) {
						runAnimationFade(moleculeTxtVw, 0f, 1f, 200, 200,
								1);
						moleculesbool = true;
					}
					// Fading out uses setVisibility 0, so atomTxtVw keeps its visibility and just
					// ends at alpha 0.
					if (atomsbool) {
						runAnimationFade(atomTxtVw, 1f, 0f, 200, 200,
								0);
						atomsbool = false;
					}
					// Zeroes the detail views before the new fade so the new picture and text
					// appear from alpha 0 instead of from whatever alpha the previous tap left.
					setAlphaofView();
					if (!firsttxtbool) {
						runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
								1);
						runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
								1);
						runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
								1);
					} else {
						// On later taps setVisibility is 0, so the views, already VISIBLE from the
						// first tap, only have their alpha animated.
						runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
								0);
						// Here the name fades in with no delay while the picture and formula wait
						// 200 ms, so on a repeat hydrogen tap the name shows first.
						runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 0,
								0);
						runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
								0);
					}
					firsttxtbool = true;
					// Hydrogen sets the bitmap before resizing; the other handlers resize first,
					// and since both happen in the same call the result is the same.
					H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
							("t2_1_h2"));
					// The cast needs H2LeftImgVw's parent to be a RelativeLayout, or
					// getLayoutParams returns another type and this line throws.
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
							.getLayoutParams();
					// The element handlers convert these sizes with ResourceUtil.getDpAsPixelX,
					// as the compound handlers do.
					params.height = (ResourceUtil.getDpAsPixelX(175));
					// Hydrogen's picture is 175 dp high by 99 dp wide, converted to pixels by the
					// helper; setLayoutParams below is what makes the new size take effect.
					params.width = (ResourceUtil.getDpAsPixelX(99));

					H2LeftImgVw.setLayoutParams(params);
					// Highlight rule kept by every handler: the tapped label gets a #0098a6
					// background and white text, and the other eleven are reset to white
					// background and black text, so only one label is ever highlighted.
					H2RtTap.setBackgroundColor(Color.parseColor("#0098a6"));
					N2RtTap.setBackgroundColor(Color.WHITE);
					OzoneRtTap.setBackgroundColor(Color.WHITE);
					PhosporousRtTap.setBackgroundColor(Color.WHITE);
					WaterRtTap.setBackgroundColor(Color.WHITE);
					CarbonDiRtTap.setBackgroundColor(Color.WHITE);
					AmmoniaRtTap.setBackgroundColor(Color.WHITE);
					MethaneRtTap.setBackgroundColor(Color.WHITE);
					HCNRtTap.setBackgroundColor(Color.WHITE);
					CFCL3RtTap.setBackgroundColor(Color.WHITE);
					H2O2RtTap.setBackgroundColor(Color.WHITE);
					CH3FRtTap.setBackgroundColor(Color.WHITE);
					H2RtTap.setTextColor(Color.parseColor("#ffffff"));
					N2RtTap.setTextColor(Color.parseColor("#000000"));
					OzoneRtTap.setTextColor(Color.parseColor("#000000"));
					PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
					WaterRtTap.setTextColor(Color.parseColor("#000000"));
					CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
					AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
					MethaneRtTap.setTextColor(Color.parseColor("#000000"));
					HCNRtTap.setTextColor(Color.parseColor("#000000"));
					CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
					H2O2RtTap.setTextColor(Color.parseColor("#000000"));
					CH3FRtTap.setTextColor(Color.parseColor("#000000"));
					
					// The name and formula are replaced in the same call as the fade setup, before
					// the next frame is drawn, so the new content is what fades in.
					H2txtTxtVw.setText("Hydrogen");
					H2formulaTxtVw.setText(Html.fromHtml("H<sub><small>2</small><sub>"));
					H2Tapped = true;

				}
			};
			/**
			 * Same flow as the hydrogen handler, except that both branches use a 100 ms start
			 * delay for the detail views.
			 */
			public OnClickListener N2RtTapClick = new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!moleculesbool) {
						runAnimationFade(moleculeTxtVw, 0f, 1f, 200, 200,
								1);
						moleculesbool = true;
					}
					if (atomsbool) {
						runAnimationFade(atomTxtVw, 1f, 0f, 200, 200,
								0);
						atomsbool = false;
					}
					setAlphaofView();
					if (!firsttxtbool) {
						// First-tap delay is 100 ms here, against 200 ms in the hydrogen, ozone
						// and phosphorus handlers.
						runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
								1);
						runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
								1);
						runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
								1);
					} else {
						runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
								0);
						runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
								0);
						runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
								0);
					}
					firsttxtbool = true;
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
							.getLayoutParams();
					// Nitrogen's picture is 114 dp high by 236 dp wide, much wider than it is
					// tall.
					params.height = (ResourceUtil.getDpAsPixelX(114));
					params.width = (ResourceUtil.getDpAsPixelX(236));

					H2LeftImgVw.setLayoutParams(params);
					H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
							("t2_1_nitrogen"));
					N2RtTap.setBackgroundColor(Color.parseColor("#0098a6"));
					H2RtTap.setBackgroundColor(Color.WHITE);
					OzoneRtTap.setBackgroundColor(Color.WHITE);
					PhosporousRtTap.setBackgroundColor(Color.WHITE);
					WaterRtTap.setBackgroundColor(Color.WHITE);
					CarbonDiRtTap.setBackgroundColor(Color.WHITE);
					AmmoniaRtTap.setBackgroundColor(Color.WHITE);
					MethaneRtTap.setBackgroundColor(Color.WHITE);
					HCNRtTap.setBackgroundColor(Color.WHITE);
					CFCL3RtTap.setBackgroundColor(Color.WHITE);
					H2O2RtTap.setBackgroundColor(Color.WHITE);
					CH3FRtTap.setBackgroundColor(Color.WHITE);
					N2RtTap.setTextColor(Color.parseColor("#ffffff"));
					H2RtTap.setTextColor(Color.parseColor("#000000"));
					OzoneRtTap.setTextColor(Color.parseColor("#000000"));
					PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
					WaterRtTap.setTextColor(Color.parseColor("#000000"));
					CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
					AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
					MethaneRtTap.setTextColor(Color.parseColor("#000000"));
					HCNRtTap.setTextColor(Color.parseColor("#000000"));
					CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
					H2O2RtTap.setTextColor(Color.parseColor("#000000"));
					CH3FRtTap.setTextColor(Color.parseColor("#000000"));
					H2txtTxtVw.setText("Nitrogen");
					H2formulaTxtVw.setText(Html.fromHtml("N<sub><small>2</small><sub>"));
					
				}
			};
			
			
			/**
			 * Same flow as the hydrogen handler; the detail views wait 200 ms on the first tap and
			 * 100 ms on later taps.
			 */
			public OnClickListener OzoneRtTapClick = new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!moleculesbool) {
						runAnimationFade(moleculeTxtVw, 0f, 1f, 200, 200,
								1);
						moleculesbool = true;
					}
					if (atomsbool) {
						runAnimationFade(atomTxtVw, 1f, 0f, 200, 200,
								0);
						atomsbool = false;
					}
					setAlphaofView();
					if (!firsttxtbool) {
						runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
								1);
						runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
								1);
						runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
								1);
					} else {
						runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
								0);
						runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
								0);
						runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
								0);
					}
					firsttxtbool = true;
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
							.getLayoutParams();
					// Ozone's picture is 208 dp high by 302 dp wide.
					params.height = (ResourceUtil.getDpAsPixelX(208));
					params.width = (ResourceUtil.getDpAsPixelX(302));

					H2LeftImgVw.setLayoutParams(params);
					H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
							("t2_1_ozone"));
					OzoneRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
					H2RtTap.setBackgroundColor(Color.WHITE);
					N2RtTap.setBackgroundColor(Color.WHITE);
					WaterRtTap.setBackgroundColor(Color.WHITE);
					PhosporousRtTap.setBackgroundColor(Color.WHITE);
					CarbonDiRtTap.setBackgroundColor(Color.WHITE);
					AmmoniaRtTap.setBackgroundColor(Color.WHITE);
					MethaneRtTap.setBackgroundColor(Color.WHITE);
					HCNRtTap.setBackgroundColor(Color.WHITE);
					CFCL3RtTap.setBackgroundColor(Color.WHITE);
					H2O2RtTap.setBackgroundColor(Color.WHITE);
					CH3FRtTap.setBackgroundColor(Color.WHITE);
					OzoneRtTap.setTextColor(Color.parseColor("#ffffff"));
					H2RtTap.setTextColor(Color.parseColor("#000000"));
					N2RtTap.setTextColor(Color.parseColor("#000000"));
					PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
					WaterRtTap.setTextColor(Color.parseColor("#000000"));
					CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
					AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
					MethaneRtTap.setTextColor(Color.parseColor("#000000"));
					HCNRtTap.setTextColor(Color.parseColor("#000000"));
					CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
					H2O2RtTap.setTextColor(Color.parseColor("#000000"));
					CH3FRtTap.setTextColor(Color.parseColor("#000000"));
					H2txtTxtVw.setText("Ozone");
					H2formulaTxtVw.setText(Html.fromHtml("O<sub><small>3</small><sub>"));
					OzoneTapped = true;
				}
			};
			/**
			 * Same flow as the ozone handler, with the largest picture of the twelve.
			 */
			public OnClickListener PhosporousRtTapClick = new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!moleculesbool) {
						runAnimationFade(moleculeTxtVw, 0f, 1f, 200, 200,
								1);
						moleculesbool = true;
					}
					if (atomsbool) {
						runAnimationFade(atomTxtVw, 1f, 0f, 200, 200,
								0);
						atomsbool = false;
					}
					setAlphaofView();
					if (!firsttxtbool) {
						runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
								1);
						runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
								1);
						runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
								1);
					} else {
						runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
								0);
						runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
								0);
						runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
								0);
					}
					firsttxtbool = true;
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
							.getLayoutParams();
					// Phosphorus's picture is 406 dp high by 425 dp wide.
					params.height = (ResourceUtil.getDpAsPixelX(406));
					params.width = (ResourceUtil.getDpAsPixelX(425));

					H2LeftImgVw.setLayoutParams(params);
					H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
							("t2_1_phosphorous"));
					PhosporousRtTap.setBackgroundColor(Color
							.parseColor("#0098a6"));
					H2RtTap.setBackgroundColor(Color.WHITE);
					OzoneRtTap.setBackgroundColor(Color.WHITE);
					N2RtTap.setBackgroundColor(Color.WHITE);
					WaterRtTap.setBackgroundColor(Color.WHITE);
					CarbonDiRtTap.setBackgroundColor(Color.WHITE);

					AmmoniaRtTap.setBackgroundColor(Color.WHITE);
					MethaneRtTap.setBackgroundColor(Color.WHITE);
					HCNRtTap.setBackgroundColor(Color.WHITE);
					CFCL3RtTap.setBackgroundColor(Color.WHITE);
					H2O2RtTap.setBackgroundColor(Color.WHITE);
					CH3FRtTap.setBackgroundColor(Color.WHITE);
					PhosporousRtTap.setTextColor(Color.parseColor("#ffffff"));
					H2RtTap.setTextColor(Color.parseColor("#000000"));
					N2RtTap.setTextColor(Color.parseColor("#000000"));
					OzoneRtTap.setTextColor(Color.parseColor("#000000"));

					WaterRtTap.setTextColor(Color.parseColor("#000000"));
					CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
					AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
					MethaneRtTap.setTextColor(Color.parseColor("#000000"));
					HCNRtTap.setTextColor(Color.parseColor("#000000"));
					CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
					H2O2RtTap.setTextColor(Color.parseColor("#000000"));
					CH3FRtTap.setTextColor(Color.parseColor("#000000"));
					H2txtTxtVw.setText("Phosphorus");
					H2formulaTxtVw.setText(Html.fromHtml("P<sub><small>4</small><sub>"));
					PhosporousTapped = true;
				}
			};

	/**
	 * First of the eight handlers that swap the captions the other way: moleculeTxtVw fades out
	 * and atomTxtVw fades in. Trace after a hydrogen tap: moleculesbool is true and atomsbool
	 * false, so molecule fades 1 to 0, atom is made VISIBLE and fades 0 to 1, and the flags flip;
	 * tapping another label of this group next runs neither fade.
	 */
	public OnClickListener WaterRtTapClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The fade-out passes setVisibility 0, so moleculeTxtVw stays in the layout at alpha 0
			// rather than going GONE.
			if (moleculesbool) {
				runAnimationFade(moleculeTxtVw, 1f, 0f, 200, 200,
						0);
				moleculesbool = false;
			}
			if (!atomsbool) {
				runAnimationFade(atomTxtVw, 0f, 1f, 200, 200,
						1);
				atomsbool = true;
			}
			setAlphaofView();
			if (!firsttxtbool) {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
						1);
			} else {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
						0);
			}
			firsttxtbool = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
					.getLayoutParams();
			// Width is set before height in this group; only the two values matter, 211 dp wide by
			// 184 dp high for water.
			params.width = (ResourceUtil.getDpAsPixelX(211));
			params.height = (ResourceUtil.getDpAsPixelX(184));

			H2LeftImgVw.setLayoutParams(params);
			H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
					("t2_1_water"));
			WaterRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
			H2RtTap.setBackgroundColor(Color.WHITE);
			PhosporousRtTap.setBackgroundColor(Color.WHITE);
			OzoneRtTap.setBackgroundColor(Color.WHITE);
			N2RtTap.setBackgroundColor(Color.WHITE);
			CarbonDiRtTap.setBackgroundColor(Color.WHITE);
			AmmoniaRtTap.setBackgroundColor(Color.WHITE);
			MethaneRtTap.setBackgroundColor(Color.WHITE);
			HCNRtTap.setBackgroundColor(Color.WHITE);
			CFCL3RtTap.setBackgroundColor(Color.WHITE);
			H2O2RtTap.setBackgroundColor(Color.WHITE);
			CH3FRtTap.setBackgroundColor(Color.WHITE);
			WaterRtTap.setTextColor(Color.parseColor("#ffffff"));
			H2RtTap.setTextColor(Color.parseColor("#000000"));
			N2RtTap.setTextColor(Color.parseColor("#000000"));
			OzoneRtTap.setTextColor(Color.parseColor("#000000"));

			PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
			CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
			AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
			MethaneRtTap.setTextColor(Color.parseColor("#000000"));
			HCNRtTap.setTextColor(Color.parseColor("#000000"));
			CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
			H2O2RtTap.setTextColor(Color.parseColor("#000000"));
			CH3FRtTap.setTextColor(Color.parseColor("#000000"));
			H2txtTxtVw.setText("Water");
			H2formulaTxtVw.setText(Html.fromHtml("H<sub><small>2</small></sub>O"));
		}
	};

	/**
	 * Same flow as the water handler, with its own picture, size and texts.
	 */
	public OnClickListener CarbonDiRtTapClick = new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (moleculesbool) {
						runAnimationFade(moleculeTxtVw, 1f, 0f, 200, 200,
								0);
						moleculesbool = false;
					}
					if (!atomsbool) {
						runAnimationFade(atomTxtVw, 0f, 1f, 200, 200,
								1);
						atomsbool = true;
					}
					setAlphaofView();
					if (!firsttxtbool) {
						runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
								1);
						runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
								1);
						runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
								1);
					} else {
						runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
								0);
						runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
								0);
						runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
								0);
					}
					firsttxtbool = true;
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
							.getLayoutParams();
					// Carbon dioxide's picture is 305 dp wide by 208 dp high.
					params.width = (ResourceUtil.getDpAsPixelX(305));
					params.height = (ResourceUtil.getDpAsPixelX(208));

					H2LeftImgVw.setLayoutParams(params);
					H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
							("t2_1_carbon_dioxide"));
					CarbonDiRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
					H2RtTap.setBackgroundColor(Color.WHITE);
					PhosporousRtTap.setBackgroundColor(Color.WHITE);
					OzoneRtTap.setBackgroundColor(Color.WHITE);
					N2RtTap.setBackgroundColor(Color.WHITE);
					WaterRtTap.setBackgroundColor(Color.WHITE);
					AmmoniaRtTap.setBackgroundColor(Color.WHITE);
					MethaneRtTap.setBackgroundColor(Color.WHITE);
					HCNRtTap.setBackgroundColor(Color.WHITE);
					CFCL3RtTap.setBackgroundColor(Color.WHITE);
					H2O2RtTap.setBackgroundColor(Color.WHITE);
					CH3FRtTap.setBackgroundColor(Color.WHITE);
					CarbonDiRtTap.setTextColor(Color.parseColor("#ffffff"));
					H2RtTap.setTextColor(Color.parseColor("#000000"));
					N2RtTap.setTextColor(Color.parseColor("#000000"));
					OzoneRtTap.setTextColor(Color.parseColor("#000000"));

					PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
					WaterRtTap.setTextColor(Color.parseColor("#000000"));
					AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
					MethaneRtTap.setTextColor(Color.parseColor("#000000"));
					HCNRtTap.setTextColor(Color.parseColor("#000000"));
					CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
					H2O2RtTap.setTextColor(Color.parseColor("#000000"));
					CH3FRtTap.setTextColor(Color.parseColor("#000000"));
					H2txtTxtVw.setText("Carbon dioxide");
					H2formulaTxtVw.setText(Html.fromHtml("CO<sub><small>2</small><sub>"));
				}
			};

	/**
	 * Same flow as the water handler; the picture name passed to the loader must match the asset
	 * name exactly.
	 */
	public OnClickListener AmmoniaRtTapClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (moleculesbool) {
				runAnimationFade(moleculeTxtVw, 1f, 0f, 200, 200,
						0);
				moleculesbool = false;
			}
			if (!atomsbool) {
				runAnimationFade(atomTxtVw, 0f, 1f, 200, 200,
						1);
				atomsbool = true;
			}
			setAlphaofView();
			if (!firsttxtbool) {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
						1);
			} else {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
						0);
			}
			firsttxtbool = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
					.getLayoutParams();
			// Ammonia's picture is 232 dp wide by 203 dp high.
			params.width = (ResourceUtil.getDpAsPixelX(232));
			params.height = (ResourceUtil.getDpAsPixelX(203));

			H2LeftImgVw.setLayoutParams(params);
			H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
					("t2_1_amonia"));
			AmmoniaRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
			H2RtTap.setBackgroundColor(Color.WHITE);
			PhosporousRtTap.setBackgroundColor(Color.WHITE);
			OzoneRtTap.setBackgroundColor(Color.WHITE);
			N2RtTap.setBackgroundColor(Color.WHITE);
			WaterRtTap.setBackgroundColor(Color.WHITE);
			CarbonDiRtTap.setBackgroundColor(Color.WHITE);
			MethaneRtTap.setBackgroundColor(Color.WHITE);
			HCNRtTap.setBackgroundColor(Color.WHITE);
			CFCL3RtTap.setBackgroundColor(Color.WHITE);
			H2O2RtTap.setBackgroundColor(Color.WHITE);
			CH3FRtTap.setBackgroundColor(Color.WHITE);
			AmmoniaRtTap.setTextColor(Color.parseColor("#ffffff"));
			H2RtTap.setTextColor(Color.parseColor("#000000"));
			N2RtTap.setTextColor(Color.parseColor("#000000"));
			OzoneRtTap.setTextColor(Color.parseColor("#000000"));

			PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
			WaterRtTap.setTextColor(Color.parseColor("#000000"));
			CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
			MethaneRtTap.setTextColor(Color.parseColor("#000000"));
			HCNRtTap.setTextColor(Color.parseColor("#000000"));
			CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
			H2O2RtTap.setTextColor(Color.parseColor("#000000"));
			CH3FRtTap.setTextColor(Color.parseColor("#000000"));
			H2txtTxtVw.setText("Ammonia");
			H2formulaTxtVw.setText(Html.fromHtml("NH<sub><small>3</small><sub>"));

		}
	};
	/**
	 * Same flow as the water handler.
	 */
	public OnClickListener MethaneRtTapClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (moleculesbool) {
				runAnimationFade(moleculeTxtVw, 1f, 0f, 200, 200,
						0);
				moleculesbool = false;
			}
			if (!atomsbool) {
				runAnimationFade(atomTxtVw, 0f, 1f, 200, 200,
						1);
				atomsbool = true;
			}
			setAlphaofView();
			if (!firsttxtbool) {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
						1);
			} else {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
						0);
			}
			firsttxtbool = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
					.getLayoutParams();
			// Methane's picture is square, 216 dp on each side.
			params.width = (ResourceUtil.getDpAsPixelX(216));
			params.height = (ResourceUtil.getDpAsPixelX(216));

			H2LeftImgVw.setLayoutParams(params);
			H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
					("t2_1_methane"));
			MethaneRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
			H2RtTap.setBackgroundColor(Color.WHITE);
			PhosporousRtTap.setBackgroundColor(Color.WHITE);
			OzoneRtTap.setBackgroundColor(Color.WHITE);
			N2RtTap.setBackgroundColor(Color.WHITE);
			WaterRtTap.setBackgroundColor(Color.WHITE);
			AmmoniaRtTap.setBackgroundColor(Color.WHITE);
			CarbonDiRtTap.setBackgroundColor(Color.WHITE);
			HCNRtTap.setBackgroundColor(Color.WHITE);
			CFCL3RtTap.setBackgroundColor(Color.WHITE);
			H2O2RtTap.setBackgroundColor(Color.WHITE);
			CH3FRtTap.setBackgroundColor(Color.WHITE);
			MethaneRtTap.setTextColor(Color.parseColor("#ffffff"));
			H2RtTap.setTextColor(Color.parseColor("#000000"));
			N2RtTap.setTextColor(Color.parseColor("#000000"));
			OzoneRtTap.setTextColor(Color.parseColor("#000000"));

			PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
			WaterRtTap.setTextColor(Color.parseColor("#000000"));
			CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
			AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
			HCNRtTap.setTextColor(Color.parseColor("#000000"));
			CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
			H2O2RtTap.setTextColor(Color.parseColor("#000000"));
			CH3FRtTap.setTextColor(Color.parseColor("#000000"));
			H2txtTxtVw.setText("Methane");
			H2formulaTxtVw.setText(Html.fromHtml("CH<sub><small>4</small><sub>"));
		}
	};
	/**
	 * Same flow as the water handler.
	 */
	public OnClickListener HCNRtTapClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (moleculesbool) {
				runAnimationFade(moleculeTxtVw, 1f, 0f, 200, 200,
						0);
				moleculesbool = false;
			}
			if (!atomsbool) {
				runAnimationFade(atomTxtVw, 0f, 1f, 200, 200,
						1);
				atomsbool = true;
			}
			setAlphaofView();
			if (!firsttxtbool) {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
						1);
			} else {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
						0);
			}
			firsttxtbool = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
					.getLayoutParams();
			// Hydrogen cyanide's picture is 288 dp wide by 191 dp high.
			params.width = (ResourceUtil.getDpAsPixelX(288));
			params.height = (ResourceUtil.getDpAsPixelX(191));

			H2LeftImgVw.setLayoutParams(params);
			H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
					("t2_1_hydrogencyanide"));
			HCNRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
			H2RtTap.setBackgroundColor(Color.WHITE);
			PhosporousRtTap.setBackgroundColor(Color.WHITE);
			OzoneRtTap.setBackgroundColor(Color.WHITE);
			N2RtTap.setBackgroundColor(Color.WHITE);
			WaterRtTap.setBackgroundColor(Color.WHITE);
			AmmoniaRtTap.setBackgroundColor(Color.WHITE);
			CarbonDiRtTap.setBackgroundColor(Color.WHITE);
			MethaneRtTap.setBackgroundColor(Color.WHITE);
			CFCL3RtTap.setBackgroundColor(Color.WHITE);
			H2O2RtTap.setBackgroundColor(Color.WHITE);
			CH3FRtTap.setBackgroundColor(Color.WHITE);
			HCNRtTap.setTextColor(Color.parseColor("#ffffff"));
			H2RtTap.setTextColor(Color.parseColor("#000000"));
			N2RtTap.setTextColor(Color.parseColor("#000000"));
			OzoneRtTap.setTextColor(Color.parseColor("#000000"));

			PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
			WaterRtTap.setTextColor(Color.parseColor("#000000"));
			CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
			AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
			MethaneRtTap.setTextColor(Color.parseColor("#000000"));
			CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
			H2O2RtTap.setTextColor(Color.parseColor("#000000"));
			CH3FRtTap.setTextColor(Color.parseColor("#000000"));
			H2txtTxtVw.setText("Hydrogen cyanide");
			// The formula has no tags, so fromHtml returns the plain text unchanged.
			H2formulaTxtVw.setText(Html.fromHtml("HCN"));
		}
	};
	/**
	 * Same flow as the water handler.
	 */
	public OnClickListener CFCL3RtTapClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (moleculesbool) {
				runAnimationFade(moleculeTxtVw, 1f, 0f, 200, 200,
						0);
				moleculesbool = false;
			}
			if (!atomsbool) {
				runAnimationFade(atomTxtVw, 0f, 1f, 200, 200,
						1);
				atomsbool = true;
			}
			setAlphaofView();
			if (!firsttxtbool) {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
						1);
			} else {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
						0);
			}
			firsttxtbool = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
					.getLayoutParams();
			// Chlorofluorocarbon's picture is 217 dp wide by 225 dp high, slightly taller than
			// wide.
			params.width = (ResourceUtil.getDpAsPixelX(217));
			params.height = (ResourceUtil.getDpAsPixelX(225));

			H2LeftImgVw.setLayoutParams(params);
			H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
					("t2_1_chlorofluorocarbon"));
			CFCL3RtTap.setBackgroundColor(Color
					.parseColor("#0098a6"));
			H2RtTap.setBackgroundColor(Color.WHITE);
			PhosporousRtTap.setBackgroundColor(Color.WHITE);
			OzoneRtTap.setBackgroundColor(Color.WHITE);
			N2RtTap.setBackgroundColor(Color.WHITE);
			WaterRtTap.setBackgroundColor(Color.WHITE);
			AmmoniaRtTap.setBackgroundColor(Color.WHITE);
			CarbonDiRtTap.setBackgroundColor(Color.WHITE);
			MethaneRtTap.setBackgroundColor(Color.WHITE);
			H2O2RtTap.setBackgroundColor(Color.WHITE);
			HCNRtTap.setBackgroundColor(Color.WHITE);
			CH3FRtTap.setBackgroundColor(Color.WHITE);
			CFCL3RtTap.setTextColor(Color.parseColor("#ffffff"));
			H2RtTap.setTextColor(Color.parseColor("#000000"));
			N2RtTap.setTextColor(Color.parseColor("#000000"));
			OzoneRtTap.setTextColor(Color.parseColor("#000000"));

			PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
			WaterRtTap.setTextColor(Color.parseColor("#000000"));
			CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
			AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
			MethaneRtTap.setTextColor(Color.parseColor("#000000"));
			HCNRtTap.setTextColor(Color.parseColor("#000000"));
			H2O2RtTap.setTextColor(Color.parseColor("#000000"));
			CH3FRtTap.setTextColor(Color.parseColor("#000000"));
			H2txtTxtVw.setText("Chlorofluorocarbon");
			H2formulaTxtVw.setText(Html.fromHtml("CFCl<sub><small>3</small></sub>"));
		}
	};
	/**
	 * Same flow as the water handler; the formula carries two subscripts.
	 */
	public OnClickListener H2O2RtTapClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (moleculesbool) {
				runAnimationFade(moleculeTxtVw, 1f, 0f, 200, 200,
						0);
				moleculesbool = false;
			}
			if (!atomsbool) {
				runAnimationFade(atomTxtVw, 0f, 1f, 200, 200,
						1);
				atomsbool = true;
			}
			setAlphaofView();
			if (!firsttxtbool) {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
						1);
			} else {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
						0);
			}
			firsttxtbool = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
					.getLayoutParams();
			// Hydrogen peroxide's picture is 332 dp wide by 184 dp high.
			params.width = (ResourceUtil.getDpAsPixelX(332));
			params.height = (ResourceUtil.getDpAsPixelX(184));

			H2LeftImgVw.setLayoutParams(params);
			H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
					("t2_1_hydrogenperoxide"));
			H2O2RtTap
					.setBackgroundColor(Color.parseColor("#0098a6"));
			H2RtTap.setBackgroundColor(Color.WHITE);
			PhosporousRtTap.setBackgroundColor(Color.WHITE);
			OzoneRtTap.setBackgroundColor(Color.WHITE);
			N2RtTap.setBackgroundColor(Color.WHITE);
			WaterRtTap.setBackgroundColor(Color.WHITE);
			AmmoniaRtTap.setBackgroundColor(Color.WHITE);
			CarbonDiRtTap.setBackgroundColor(Color.WHITE);
			MethaneRtTap.setBackgroundColor(Color.WHITE);
			HCNRtTap.setBackgroundColor(Color.WHITE);
			CFCL3RtTap.setBackgroundColor(Color.WHITE);
			CH3FRtTap.setBackgroundColor(Color.WHITE);
			H2O2RtTap.setTextColor(Color.parseColor("#ffffff"));
			H2RtTap.setTextColor(Color.parseColor("#000000"));
			N2RtTap.setTextColor(Color.parseColor("#000000"));
			OzoneRtTap.setTextColor(Color.parseColor("#000000"));

			PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
			WaterRtTap.setTextColor(Color.parseColor("#000000"));
			CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
			AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
			MethaneRtTap.setTextColor(Color.parseColor("#000000"));
			HCNRtTap.setTextColor(Color.parseColor("#000000"));
			CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
			CH3FRtTap.setTextColor(Color.parseColor("#000000"));
			H2txtTxtVw.setText("Hydrogen Peroxide");
			H2formulaTxtVw.setText(Html.fromHtml("H<sub><small>2</small></sub>O<sub><small>2</small></sub>"));
		}
	};
	/**
	 * Same flow as the water handler, and the last of the eight.
	 */
	public OnClickListener CH3FRtTapClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (moleculesbool) {
				runAnimationFade(moleculeTxtVw, 1f, 0f, 200, 200,
						0);
				moleculesbool = false;
			}
			if (!atomsbool) {
				runAnimationFade(atomTxtVw, 0f, 1f, 200, 200,
						1);
				atomsbool = true;
			}
			setAlphaofView();
			if (!firsttxtbool) {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 200,
						1);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 200,
						1);
			} else {
				runAnimationFade(H2LeftImgVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2txtTxtVw, 0f, 1f, 200, 100,
						0);
				runAnimationFade(H2formulaTxtVw, 0f, 1f, 200, 100,
						0);
			}
			firsttxtbool = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) H2LeftImgVw
					.getLayoutParams();
			// Fluoromethane's picture is 248 dp wide by 228 dp high.
			params.width = (ResourceUtil.getDpAsPixelX(248));
			params.height = (ResourceUtil.getDpAsPixelX(228));

			H2LeftImgVw.setLayoutParams(params);
			H2LeftImgVw.setImageBitmap(ResourceUtil.getPngBitmap
					("t2_1_fluoromethane"));
			CH3FRtTap.setBackgroundColor(Color.parseColor("#0098a6"));
			H2RtTap.setBackgroundColor(Color.WHITE);
			PhosporousRtTap.setBackgroundColor(Color.WHITE);
			OzoneRtTap.setBackgroundColor(Color.WHITE);
			N2RtTap.setBackgroundColor(Color.WHITE);
			WaterRtTap.setBackgroundColor(Color.WHITE);
			AmmoniaRtTap.setBackgroundColor(Color.WHITE);
			CarbonDiRtTap.setBackgroundColor(Color.WHITE);
			MethaneRtTap.setBackgroundColor(Color.WHITE);
			HCNRtTap.setBackgroundColor(Color.WHITE);
			CFCL3RtTap.setBackgroundColor(Color.WHITE);
			H2O2RtTap.setBackgroundColor(Color.WHITE);
			CH3FRtTap.setTextColor(Color.parseColor("#ffffff"));
			H2RtTap.setTextColor(Color.parseColor("#000000"));
			N2RtTap.setTextColor(Color.parseColor("#000000"));
			OzoneRtTap.setTextColor(Color.parseColor("#000000"));

			PhosporousRtTap.setTextColor(Color.parseColor("#000000"));
			WaterRtTap.setTextColor(Color.parseColor("#000000"));
			CarbonDiRtTap.setTextColor(Color.parseColor("#000000"));
			AmmoniaRtTap.setTextColor(Color.parseColor("#000000"));
			MethaneRtTap.setTextColor(Color.parseColor("#000000"));
			HCNRtTap.setTextColor(Color.parseColor("#000000"));
			CFCL3RtTap.setTextColor(Color.parseColor("#000000"));
			H2O2RtTap.setTextColor(Color.parseColor("#000000"));
			H2txtTxtVw.setText("Fluoromethane");
			H2formulaTxtVw.setText(Html.fromHtml("CH<sub><small>3</small></sub>F"));
		}
	};

	/**
	 * Sets only the alpha of the three detail views and leaves visibility alone; on the first tap,
	 * runAnimationFade with setVisibility 1 is what makes them VISIBLE.
	 */
	private void
			setAlphaofView() {

		H2LeftImgVw.setAlpha(0);
		H2txtTxtVw.setAlpha(0);
		H2formulaTxtVw.setAlpha(0);

	}

	/**
	 * Narration and auto-scroll are chained: the scroll is scheduled only from the completion
	 * callback, so if the audio never completes the ScrollView never moves on its own.
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName,
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Clears any click listener on relpinkimgt2_1a once the narration has
						// finished.
						relpinkimgt2_1a.setOnClickListener(null);
						// Scroll-down step, posted 1000 ms after completion and lasting 1500 ms,
						// so it runs from 1000 ms to 2500 ms.
						scrollRunnable = new Runnable() {

							@Override
							public void run() {
								// ObjectAnimator.ofInt on "scrollY" calls setScrollY each frame,
								// and ScrollView clamps scrolling to its content, so if the
								// content is shorter than 1476 dp the view stops at its bottom
								// edge.
								ObjectAnimator objanim = ObjectAnimator
										.ofInt(scrollView,
												"scrollY",
												new int[] {
														ResourceUtil
																.getDpAsPixelX(0),
														ResourceUtil
																.getDpAsPixelX(1476) });
								objanim.setDuration(1500);
								objanim.start();
							}
						};
						scrollHandler.postDelayed(scrollRunnable, 1000);
						// Scroll-up step, the same 1476 dp range played backwards over 1500 ms.
						scrollRunnable1 = new Runnable() {

							@Override
							public void run() {
								ObjectAnimator objanim = ObjectAnimator
										.ofInt(scrollView,
												"scrollY",
												new int[] {
														ResourceUtil
																.getDpAsPixelX(1476),
														ResourceUtil
																.getDpAsPixelX(0) });
								
								objanim.setDuration(1500);
								objanim.start();
								// The touch listener returns false and so consumes nothing; the
								// ScrollView still handles drags normally after the automatic
								// scroll.
								scrollView
										.setOnTouchListener(new OnTouchListener() {

											@Override
											public boolean onTouch(View v,
													MotionEvent event) {
												return false;
											}
										});
							}
						};
						// 1100 + 1500 = 2600 ms after completion, which is 100 ms after the
						// scroll-down animation ends at 2500 ms, so the two animators do not fight
						// over scrollY.
						scrollHandler.postDelayed(scrollRunnable1, 1100 + 1500);
					}
				});
	}

	// setVisibility: 1 shows the view before fading, 2 hides it once the fade ends
	public void runAnimationFade(final View v, float start, float end,
			int duration, int gap, final int setVisibility) {
		// With 1 the view is forced VISIBLE and to alpha 0 before the delay, whatever start value
		// is passed, so it does not flash at its old alpha while waiting.
		if (setVisibility == 1) {
			v.setVisibility(View.VISIBLE);
			v.setAlpha(0f);
		}
		// The set holds a single alpha animator; setDuration on the set applies to that child, and
		// setStartDelay delays the whole fade by gap ms.
		AnimatorSet set1 = new AnimatorSet();
		ObjectAnimator objAnim1 = ObjectAnimator.ofFloat(v, "alpha", start, end);
		set1.play(objAnim1);
		set1.setDuration(duration);
		set1.setStartDelay(gap);
		set1.start();
		// The listener is attached after start(); every caller here passes a 200 ms duration, so
		// the end callback comes on a later frame and is still delivered.
		set1.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			// Runs once the fade finishes; only setVisibility 2 changes visibility here, and 0 or
			// 1 leave the view as it is.
			@Override
			public void onAnimationEnd(Animator arg0) {
				if (setVisibility == 2) {
					v.setVisibility(View.GONE);
				}
			}

			// Cancelling an Animator also calls onAnimationEnd, so a cancelled fade with
			// setVisibility 2 would still set the view to GONE.
			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});
	}
}
