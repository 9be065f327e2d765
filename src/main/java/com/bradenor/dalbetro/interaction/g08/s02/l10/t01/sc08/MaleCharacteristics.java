/*
 * Builds the male side of a comparison screen, with one instance per characteristic button (facial
 * hair, voice, body). The constructor looks up the views, shows the facial-hair intro at once, and
 * locks the buttons until its narration ends. Each tap on a button runs onClick, which blanks
 * every category and replays the one chosen by indexNo. Fade helpers drive view animations by
 * start offsets on one shared timeline. Audio completion callbacks re-enable all three buttons
 * through enableDisableView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc08;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Each of the three characteristic buttons gets its own instance, and indexNo fixes which category
 * that instance replays.
 */
public class MaleCharacteristics implements View.OnClickListener
{
	public RelativeLayout rootcontainer, cordLay, adamLay, adamTextLay;
	public TextView[] tappingTV;
	public DisposableRelativeLayout msView;
	public ImageView[] bodyImg, voiceImg, voicefadedImg, generalImgs;
	public ImageView adamImg;
	public RelativeLayout hairLay, voiceCategory, thirdCategory;
	public Button [] maleCharateristicsTxt;
	public TextView[] maleBodyTxt;
	public TextView vocalcordTxt, voicelarynxTxt, adamText, chordTxt;
	public TextView[] voiceFadedText;
	/**
	 * Only the first four body images get sized and placed by setBodyLay; bodyWidth and bodyHeight
	 * hold four dp entries to match.
	 */
	public int[] bodyId = new int[] { R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7 };
	public String[] bodyImgResources = new String[] { "t1_06a_03_01", "t1_06a_03_02", "t1_06a_03_03", "t1_06a_03_04", "t1_06a_03_05", "t1_06a_03_06", "t1_06a_03_07" };
	public int[] bodyWidth = new int[] { 83, 99, 105, 121 };
	public int[] bodyHeight = new int[] { 265, 337, 381, 403 };
	public int[] voiceIds = new int[] { R.id.face, R.id.larynxLabel };
	public String[] voiceImgResources = new String[] { "t1_06a_02_01", "t1_06a_02_06" };
	public int[] voiceFadedTextIds = new int[] { R.id.larynxLabelTxt, R.id.growsTxt, R.id.largerTxt };
	public int[] voicefadedImgIds = new int[] { R.id.chordImg, R.id.chordLabel };
	public int[] maleBodyTxtIds = new int[] { R.id.img10, R.id.img11, R.id.img12 };
	public String[] voicefadedImgResources = new String[] { "t1_06a_02_05", "t1_06a_02_07" };
	public int[] maleCharateristicsIds = new int[] { R.id.FacialHairTxt, R.id.VoiceTxt, R.id.BodyTxt };
	public int indexNo;
	public RelativeLayout tappedLayout, femaleLayout;

	/**
	 * Building an instance starts the facial-hair animation and audio right away, because getIds
	 * ends by running that intro.
	 */
	public MaleCharacteristics(TextView[] txt, RelativeLayout rootcontainer, int indexNo, RelativeLayout tappedLayout, RelativeLayout femaleLayout, DisposableRelativeLayout msView)
	{
		this.rootcontainer = rootcontainer;
		this.tappingTV = txt;
		this.msView = msView;
		this.indexNo = indexNo;
		this.tappedLayout = tappedLayout;
		this.femaleLayout = femaleLayout;
		getIds(rootcontainer);
		tappedLayout.setClickable(false);
		femaleLayout.setClickable(true);
	}

	/**
	 * Every button's enabled state is set, but the button at index keeps its alpha. Passing -1
	 * matches no button, so all of them take the alpha. For example, index 1 with false and 0.5
	 * disables all three, dims buttons 0 and 2 to 0.5, and leaves button 1 as it was.
	 */
	final void enableDisableView(int index, boolean enabled, float alpha)
	{
		for (int i = 0; i < maleCharateristicsTxt.length; i++)
		{
			maleCharateristicsTxt[i].setEnabled(enabled);
			if (i != index)
				maleCharateristicsTxt[i].setAlpha(alpha);
		}
	}

	private void getIds(RelativeLayout rootcontainer)
	{
		ImageView blueArrowImg = (ImageView) rootcontainer.findViewById(R.id.blueIcon);
		ImageView redArrowImg = (ImageView) rootcontainer.findViewById(R.id.redIcon);
		blueArrowImg.setVisibility(View.GONE);
		redArrowImg.setVisibility(View.GONE);

		hairLay = (RelativeLayout) rootcontainer.findViewById(R.id.hairLay);
		thirdCategory = (RelativeLayout) rootcontainer.findViewById(R.id.thirdCharacteristics);
		// Children 4 to 9 of the third layout are made visible, so that layout must have at least
		// ten children.
		for (int i = 4; i < 10; i++)
		{
			thirdCategory.getChildAt(i).setVisibility(View.VISIBLE);
		}
		voiceCategory = (RelativeLayout) rootcontainer.findViewById(R.id.voiceCharacteristics);
		voicelarynxTxt = (TextView) rootcontainer.findViewById(R.id.larynxTxt);
		bodyImg = new ImageView[7];
		voiceImg = new ImageView[2];
		voiceFadedText = new TextView[3];
		voicefadedImg = new ImageView[2];
		vocalcordTxt = (TextView) rootcontainer.findViewById(R.id.chordTxt);
		cordLay = (RelativeLayout) rootcontainer.findViewById(R.id.chordLay);
		adamLay = (RelativeLayout) rootcontainer.findViewById(R.id.adamLay);
		adamText = (TextView) rootcontainer.findViewById(R.id.adamText);
		adamImg = (ImageView) rootcontainer.findViewById(R.id.adamImg);
		adamTextLay = (RelativeLayout) rootcontainer.findViewById(R.id.adamTextLay);
		// male
		maleCharateristicsTxt = new Button[3];
		for (int i = 0; i < 3; i++)
		{
			maleCharateristicsTxt[i] = (Button) rootcontainer.findViewById(maleCharateristicsIds[i]);
		}

		ImageView imgView = null;
		// The loop index advances only by the value ViewHelper.setImageFromAssetSum returns, and
		// imgView carries the view just found into that call.
		for (int i = 0; i < 7; i = ViewHelper.setImageFromAssetSum(bodyImgResources[i], imgView, i, 1))
		{
			// body
			bodyImg[i] = (ImageView) rootcontainer.findViewById(bodyId[i]);
			imgView = bodyImg[i];
		}

		maleBodyTxt = new TextView[3];
		for (int i = 0; i < maleBodyTxtIds.length; i++)
		{
			maleBodyTxt[i] = (TextView) rootcontainer.findViewById(maleBodyTxtIds[i]);
		}
		for (int i = 0; i < voicefadedImgIds.length; i++)
		{
			voicefadedImg[i] = (ImageView) rootcontainer.findViewById(voicefadedImgIds[i]);
		}
		for (int i = 0; i < voiceImg.length; i++)
		{
			voiceImg[i] = (ImageView) rootcontainer.findViewById(voiceIds[i]);
		}
		for (int i = 0; i < 3; i++)
		{
			voiceFadedText[i] = (TextView) rootcontainer.findViewById(voiceFadedTextIds[i]);
		}
		chordTxt = (TextView) rootcontainer.findViewById(R.id.chordTxt);

		// alpha
		hairLay.setAlpha(1f);
		fadeAlpha(hairLay.getChildAt(0), 0f, 1, 500, 200);
		fadeAlpha(hairLay.getChildAt(1), 0f, 1, 500, 900);
		fadeAlpha(hairLay.getChildAt(2), 0f, 1, 500, 1600);
		// Passing index 0 keeps the hair button's own alpha while all three are disabled until the
		// narration completes.
		enableDisableView(0, false, 0.5f);
		ResourceUtil.playAudio("cbse_g08_s02_l10_t01_vo6a_hair", new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				enableDisableView(-1, true, 1f);
			}
		});
	}

	private void fadeAlpha(View vw, float from, int to, int duration, int delay)
	{
		// The view's own alpha is set to 1 so only the animation controls what shows; fillAfter
		// keeps the end value once the animation finishes.
		vw.clearAnimation();
		vw.setAlpha(1);
		AlphaAnimation fadeAnim = new AlphaAnimation(from, to);
		fadeAnim.setDuration(duration);
		fadeAnim.setStartOffset(delay);
		fadeAnim.setFillAfter(true);
		vw.startAnimation(fadeAnim);
	}

	/**
	 * The AnimationSet is built with false, so each animation keeps its own interpolator. Both
	 * animations have fillAfter, so the view stays hidden after the fade-out. In the voice case,
	 * the images appear from about 1 s and fade out at 15 s over 200 ms.
	 */
	private void fadeInOutView(View vw, int fadeInDelay, int fadeInDur, int fadeOutDelay, int fadeOutDur)
	{
		AlphaAnimation fadeIn = ViewHelper.createViewAlphaAnimation(vw, 1, 0f, 1f);
		fadeIn.setStartOffset(fadeInDelay);
		fadeIn.setDuration(fadeInDur);
		fadeIn.setFillAfter(true);
		AlphaAnimation fadeOut = new AlphaAnimation(1, 0f);
		fadeOut.setStartOffset(fadeOutDelay);
		fadeOut.setDuration(fadeOutDur);
		fadeOut.setFillAfter(true);
		AnimationSet set = new AnimationSet(false);
		ViewHelper.addTwoAndFill(set, fadeIn, fadeOut, true);
		vw.startAnimation(set);
	}

	private void fadeInTrans(View view, int fadeInStartOffset, int fadeInDur, int startX, int endX, int transStartOff, int transDur)
	{
		view.clearAnimation();
		view.setAlpha(1f);
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setStartOffset(fadeInStartOffset);
		fadeIn.setDuration(fadeInDur);
		fadeIn.setFillAfter(true);
		// transln
		TranslateAnimation translnAnim = new TranslateAnimation(startX, endX, 0, 0);
		translnAnim.setStartOffset(transStartOff);
		translnAnim.setDuration(transDur);
		translnAnim.setFillAfter(true);
		AnimationSet set = new AnimationSet(false);
		ViewHelper.addTwoAndFill(set, fadeIn, translnAnim, true);
		view.startAnimation(set);
	}

	/**
	 * No fillAfter is set here, so once the animation ends the view shows at the alpha of 1 set
	 * just before it.
	 */
	private void fadeLabel(View vw, float from, int to, int duration, int delay)
	{
		vw.setAlpha(1);
		AlphaAnimation fadeAnim = new AlphaAnimation(from, to);
		fadeAnim.setDuration(duration);
		fadeAnim.setStartOffset(delay);
		vw.startAnimation(fadeAnim);
	}

	private void play(String audioName, int index)
	{
		// The tapped button keeps its alpha while all buttons stay disabled until the given audio
		// completes.
		enableDisableView(index, false, 0.5f);
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				enableDisableView(-1, true, 1f);
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		ResourceUtil.playSfxSound();
		v.clearAnimation();
		msView.clearAnimation();
		msView.disposeAll();
		setBodyLay();
		fadeOut(thirdCategory);
		for (int i = 0; i < 7; i++)
		{
			bodyImg[i].clearAnimation();
			fadeOut(bodyImg[i]);
		}
		for (int i = 0; i < maleBodyTxt.length; i++)
		{
			maleBodyTxt[i].clearAnimation();
			fadeOut(maleBodyTxt[i]);
		}

		fadeOut(hairLay.getChildAt(0));
		fadeOut(hairLay.getChildAt(1));
		fadeOut(hairLay.getChildAt(2));

		fadeOut(voiceCategory);
		for (int i = 0; i < voiceCategory.getChildCount(); i++)
		{
			fadeOut(voiceCategory.getChildAt(i));
		}
		switch (indexNo)
		{
			case 0:
				hairLay.setAlpha(1f);
				fadeAlpha(hairLay.getChildAt(0), 0f, 1, 500, 200);
				fadeAlpha(hairLay.getChildAt(1), 0f, 1, 500, 900);
				fadeAlpha(hairLay.getChildAt(2), 0f, 1, 500, 1600);
				enableDisableView(0, false, 0.5f);
				ResourceUtil.playAudio("cbse_g08_s02_l10_t01_vo6a_hair", new MediaPlayer.OnCompletionListener()
				{
					@Override
					public void onCompletion(MediaPlayer arg0)
					{
						enableDisableView(-1, true, 1f);
					}
				});

				break;

			case 1:
				// The voice timeline runs as follows: the face and larynx images at 1.0 and 1.2 s,
				// the larynx label at 1.4 s, the faded texts at 12 s, the chord layout at 15 s
				// sliding left 200 dp at 25 s, the Adam layout from 27 to 31 s, and its text at 32
				// s.
				voiceCategory.setAlpha(1f);
				// layout set
				RelativeLayout.LayoutParams faceLp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(457), ResourceUtil.getPixelsForDpX(441));
				faceLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				faceLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
				voiceImg[0].setLayoutParams(faceLp);
				for (int i = 0; i < voiceImg.length; i++)
				{
					voiceImg[i].setImageBitmap(ResourceUtil.getPngBitmap(voiceImgResources[i]));
					fadeInOutView(voiceImg[i], 1000 + (i * 200), 200, 15000, 200);
				}
				voicelarynxTxt.setText("Larynx");
				fadeInOutView(voicelarynxTxt, 1400, 200, 15000, 200);
				for (int i = 0; i < 3; i++)
				{
					// fadeInOutView replaces the animation just started by fadeAlpha, so the
					// fade-in then fade-out set is what runs.
					fadeAlpha(voiceFadedText[i], 0f, 1, 700, 12000);
					fadeInOutView(voiceFadedText[i], 12000, 700, 15000, 200);
				}

				ImageView imgView = null;
				for (int j = 0; j < voicefadedImgIds.length; j = ViewHelper.setImageFromAssetSum(voicefadedImgResources[j], imgView, j, 1))
				{
					imgView = voicefadedImg[j];
				}
				adamImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_02_04"));
				adamText.setText("   Adam's apple");

				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(ResourceUtil.getDpAsPixelX(28), 0, 0, ResourceUtil.getPixelsForDpX(88));
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adamText.setLayoutParams(lp);

				fadeInTrans(cordLay, 15 * 1000, 400, 0, ResourceUtil.getDpAsPixelX(-200), 25 * 1000, 400);
				fadeInOutView(adamLay, 27 * 1000, 400, 31 * 1000, 200);

				adamTextLay.setAlpha(1f);
				fadeAlpha(adamTextLay.getChildAt(0), 0f, 1, 400, 32 * 1000);

				enableDisableView(1, false, 0.5f);
				ResourceUtil.playAudio("cbse_g08_s02_l10_t01_vo6a_voice", new MediaPlayer.OnCompletionListener()
				{
					@Override
					public void onCompletion(MediaPlayer arg0)
					{
						enableDisableView(-1, true, 1f);
					}
				});
				break;
			case 2:
				thirdCategory.setAlpha(1f);
				// Body images appear one per second, at 400, 1400 ... 6400 ms. The three body
				// texts follow at 4400, 5400 and 6400 ms.
				for (int i = 0; i < 7; i++)
				{
					if (i < 4)
						fadeLabel(bodyImg[i], 0F, 1, 300, 400 + (i * 1000));
					else
						fadeLabel(bodyImg[i], 0F, 1, 300, 400 + (i * 1000));
				}
				for (int i = 0; i < maleBodyTxt.length; i++)
				{
					fadeLabel(maleBodyTxt[i], 0F, 1, 300, 4400 + (i * 1000));
				}
				// The layout is set again here because the reset above only changed alpha; this
				// places the first four body images before they fade in.
				setBodyLay();
				enableDisableView(2, false, 0.5f);
				ResourceUtil.playAudio("cbse_g08_s02_l10_t01_vo6a_body", new MediaPlayer.OnCompletionListener()
				{
					@Override
					public void onCompletion(MediaPlayer arg0)
					{
						enableDisableView(-1, true, 1f);
					}
				});
				break;
			default:
				break;
		}
	}

	/**
	 * The first four body images are sized from the dp tables and pinned to the parent bottom at
	 * fixed x offsets. For example, i = 2 gives 105 × 381 dp placed at x = 435 dp.
	 */
	private void setBodyLay()
	{
		for (int i = 0; i < 4; i++)
		{
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(bodyWidth[i]), ResourceUtil.getPixelsForDpX(bodyHeight[i]));
			switch (i)
			{
				case 0:
					lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					bodyImg[i].setX(ResourceUtil.getDpAsPixelX(85));
					break;
				case 1:
					lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					bodyImg[i].setX(ResourceUtil.getDpAsPixelX(245));
					break;
				case 2:
					lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					bodyImg[i].setX(ResourceUtil.getDpAsPixelX(435));
					break;
				case 3:
					lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					bodyImg[i].setX(ResourceUtil.getDpAsPixelX(625));
					break;
				default:
					break;
			}
			bodyImg[i].setLayoutParams(lp);
		}
	}

	public void fadeOut(View view)
	{
		// Clearing the animation drops any fillAfter state, so the alpha of 0 is what shows.
		view.setAlpha(0f);
		view.clearAnimation();
	}
}
