/*
 * Runs a two-tab ray-diagram screen for a mirror, built from the text strings it shows. After two
 * audio clips play back to back, the "at infinity" and "between P and F" tabs become clickable.
 * Each tab fades its own diagram panel and step texts in, and fades the other tab's panel out.
 * Inside a tab, a tap on a first circle draws rays and then reveals a second circle; a tap on that
 * circle draws the rest and shows a summary text at the bottom. Each step is chained through
 * animation-end callbacks, chosen by the integer code passed to runAnimationFade or SCaleAnimLine,
 * while the shared flags firstClick, atinf, betwnPandF and botTextbool record what is on screen
 * for the next tab click.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t01.sc07;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT1_03_2_2_2newfinal extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootContainer,relcenterT1_03_2_2_2,relAtInfinityT1_03_2_2_2;
    public RelativeLayout reltextAtInfT1_03_2_2_2,reltextBetweenPnFT1_03_2_2_2;
    public ImageView circle1ImgVw,circle1ontapImgVw,circle1AImgVw,circle1AontapImgVw;
    public ImageView circle2ImgVw,circle2ontapImgVw,circle2AImgVw,circle2AontapImgVw;
    public ImageView circle3ImgVw,circle3ontapImgVw,circle3AImgVw,circle3AontapImgVw;
    public ImageView circle4ImgVw,circle4ontapImgVw,circle4AImgVw,circle4AontapImgVw;
    public ImageView circle5ImgVw,circle5ontapImgVw,circle5AImgVw,circle5AontapImgVw;
    public ImageView circle6ImgVw,circle6ontapImgVw,circle6AImgVw,circle6AontapImgVw;

    public ImageView mirror1ImgVw,mirror2ImgVw,mirror7ImgVw,Pf1ImgVw,Ff1ImgVw,Cf1ImgVw,PImgVw,CImgVw,CobjImgVw;
    public ImageView arrowp1ImgVw;
    public RelativeLayout.LayoutParams poUpLayoutparams;
    public TextView tvAtInfinityT1_03_2_2_2,tvbetwnPandFT1_03_2_2_2,tvfromtopTxtVw,tvdrawrayTxtVw,tvdrawtheTxtVw;
    public TextView tvfromtop2TxtVw,tvdrawray2TxtVw,tvdrawthe2TxtVw;
    public TextView tvfromtop3TxtVw,tvdrawray3TxtVw,tvdrawthe3TxtVw;
    public TextView tvfromtop4TxtVw,tvdrawray4TxtVw,tvdrawthe4TxtVw;
    public TextView tvfromtop5TxtVw,tvdrawray5TxtVw,tvdrawthe5TxtVw,tvfromtop6TxtVw,tvdrawray6TxtVw,tvdrawthe6TxtVw;
    public TextView tvbottext;
    public ImageView tvbotImgVw;

    public ImageView linedotcenF2, lineblue1F2, lineblue2F2, lineblue3F2, lineblue4F2, arrowl1F2ImgVw, arrowl2F2ImgVw, arrowl2F2secImgVw, arrowl3F2ImgVw, arrowl4F2ImgVw, arrowl4F2secImgVw,arrowcenF2ImgVw,arrowcen2F2ImgVw;
    public TextView linedottopf2ImgVw,linedotbotf2ImgVw;
	/**
	 * Stays false until either tab is clicked for the first time; once true, tab clicks reset
	 * leftovers from the previous sequence instead of fading out relcenterT1_03_2_2_2.
	 */
	public boolean firstClick;
    /**
     * Of these flags, atinf and betwnPandF mark which tab's ray panel is currently shown, and
     * botTextbool marks that the bottom summary text is visible and must be faded out on the next
     * tab click.
     */
    public boolean atinf,betwnPandF,beyondC,atC,betwnCandF,firstBetweenPnF,firstInf,atF,botTextbool;

    public RelativeLayout relBetweenPandFT1_03_2_2_2;
    public ImageView arrowobjectRf7ImgVw, objectlineRf7ImgVw, lineorangef7ImgVw, lineorange2f7ImgVw, lineblue1f7ImgVw, linedottop1f7ImgVw, linedottop2f7ImgVw, arrowl1f7ImgVw, arrowl2f7ImgVw, arrowl2secf7ImgVw, arrowl3f7ImgVw;

    public int[] alltapId= {R.id.ivcircle1T1_03_2_2_2,R.id.ivcircle2T1_03_2_2_2,R.id.ivcircle3T1_03_2_2_2,R.id.ivcircle4T1_03_2_2_2,R.id.ivcircle5T1_03_2_2_2,R.id.ivcircle6T1_03_2_2_2};
    public int[] alltapIdontap= {R.id.ivcircle1ontapT1_03_2_2_2,R.id.ivcircle2ontapT1_03_2_2_2,R.id.ivcircle3ontapT1_03_2_2_2,R.id.ivcircle4ontapT1_03_2_2_2,R.id.ivcircle5ontapT1_03_2_2_2,R.id.ivcircle6ontapT1_03_2_2_2};

    /**
     * Shown at the bottom once the last dotted line of the at-infinity sequence finishes growing
     * (nextAnim 12).
     */
    public String text1 = "The image is formed at the focus (F), behind the\nmirror. It is virtual, erect and highly diminished,\npoint sized.";
	/**
	 * Shown at the bottom once the object line of the between-P-and-F sequence finishes fading in
	 * (vv 22).
	 */
	public String text2 = "The image is formed between the pole or vertex of the\nmirror and the focus point. It is diminished, virtual\nand erect in nature.";
	
	public CustomViewT1_03_2_2_2newfinal(Context context){
		super(context);
        inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout_* attributes of the XML root, so addView
        // then gives the container default layout params.
        rootContainer = (RelativeLayout) inflator.inflate(
                R.layout.cbse_g10_s02_l10_t01_03_02_02_02final, null);
        addView(rootContainer);
        reltextAtInfT1_03_2_2_2 = (RelativeLayout) rootContainer.findViewById(R.id.reltextAtInfT1_03_2_2_2);
        reltextBetweenPnFT1_03_2_2_2 = (RelativeLayout) rootContainer.findViewById(R.id.reltextBetweenPnFT1_03_2_2_2);
        // The circle views are looked up inside their own text panels: set 1 in the at-infinity
        // panel and set 6 in the between-P-and-F panel.
        circle1ImgVw = (ImageView) reltextAtInfT1_03_2_2_2.findViewById(R.id.ivcircle1T1_03_2_2_2);
        circle1ontapImgVw = (ImageView) reltextAtInfT1_03_2_2_2.findViewById(R.id.ivcircle1ontapT1_03_2_2_2);
        circle1AImgVw = (ImageView) reltextAtInfT1_03_2_2_2.findViewById(R.id.ivcircle1AT1_03_2_2_2);
        circle1AontapImgVw = (ImageView) reltextAtInfT1_03_2_2_2.findViewById(R.id.ivcircle1AontapT1_03_2_2_2);

        circle6ImgVw = (ImageView) reltextBetweenPnFT1_03_2_2_2.findViewById(R.id.ivcircle6T1_03_2_2_2);
        circle6ontapImgVw = (ImageView) reltextBetweenPnFT1_03_2_2_2.findViewById(R.id.ivcircle6ontapT1_03_2_2_2);
        circle6AImgVw = (ImageView) reltextBetweenPnFT1_03_2_2_2.findViewById(R.id.ivcircle6AT1_03_2_2_2);
        circle6AontapImgVw = (ImageView) reltextBetweenPnFT1_03_2_2_2.findViewById(R.id.ivcircle6AontapT1_03_2_2_2);

        mirror1ImgVw = (ImageView) rootContainer.findViewById(R.id.ivmirror1T1_03_2_2_2);
        mirror2ImgVw=(ImageView)rootContainer.findViewById(R.id.ivmirrorT1_03_2_2_2);
        mirror7ImgVw = (ImageView) rootContainer.findViewById(R.id.ivmirrorf7T1_03_2_2_2);
        Pf1ImgVw = (ImageView) rootContainer.findViewById(R.id.ivP1T1_03_2_2_2);
        Ff1ImgVw = (ImageView) rootContainer.findViewById(R.id.ivF1T1_03_2_2_2);
        Cf1ImgVw = (ImageView) rootContainer.findViewById(R.id.ivC1T1_03_2_2_2);
        PImgVw = (ImageView) rootContainer.findViewById(R.id.ivPT1_03_2_2_2);
        CImgVw = (ImageView) rootContainer.findViewById(R.id.ivCT1_03_2_2_2);
        CobjImgVw = (ImageView) rootContainer.findViewById(R.id.ivCobjT1_03_2_2_2);
        arrowp1ImgVw = (ImageView) rootContainer.findViewById(R.id.ivarrowp1_03_2_2_2);
        tvAtInfinityT1_03_2_2_2=(TextView) rootContainer.findViewById(R.id.tvAtInfinityT1_03_2_2_2);
        tvbetwnPandFT1_03_2_2_2 = (TextView) rootContainer.findViewById(R.id.tvbetwnPandFT1_03_2_2_2);
        relcenterT1_03_2_2_2=(RelativeLayout) rootContainer.findViewById(R.id.relcenterT1_03_2_2_2);
        relAtInfinityT1_03_2_2_2=(RelativeLayout) rootContainer.findViewById(R.id.relAtInfinityT1_03_2_2_2);

        tvfromtopTxtVw=(TextView) reltextAtInfT1_03_2_2_2.findViewById(R.id.tvfromtop1T1_03_2_2_2);
        tvdrawrayTxtVw = (TextView) reltextAtInfT1_03_2_2_2.findViewById(R.id.tvdrawray1T1_03_2_2_2);
        tvdrawtheTxtVw = (TextView) reltextAtInfT1_03_2_2_2.findViewById(R.id.tvdrawthe1T1_03_2_2_2);

        tvfromtop6TxtVw=(TextView) reltextBetweenPnFT1_03_2_2_2.findViewById(R.id.tvfromtop6T1_03_2_2_2);
        tvdrawray6TxtVw = (TextView) reltextBetweenPnFT1_03_2_2_2.findViewById(R.id.tvdrawray6T1_03_2_2_2);
        tvdrawthe6TxtVw = (TextView) reltextBetweenPnFT1_03_2_2_2.findViewById(R.id.tvdrawthe6T1_03_2_2_2);

        tvbottext=(TextView) rootContainer.findViewById(R.id.tvbottexttT1_03_2_2_2);
        tvbotImgVw=(ImageView) rootContainer.findViewById(R.id.tvbottexttshadeT1_03_2_2_2);

        linedotcenF2=(ImageView) rootContainer.findViewById(R.id.ivlinedotcenT1_03_2_2_2);

        lineblue1F2=(ImageView) rootContainer.findViewById(R.id.ivlineblue1T1_03_2_2_2);
        lineblue2F2=(ImageView) rootContainer.findViewById(R.id.ivlineblue2T1_03_2_2_2);
        lineblue3F2=(ImageView) rootContainer.findViewById(R.id.ivlineblue3T1_03_2_2_2);
        lineblue4F2=(ImageView) rootContainer.findViewById(R.id.ivlineblue4T1_03_2_2_2);

        linedottopf2ImgVw=(TextView) rootContainer.findViewById(R.id.ivlinedottopf2T1_03_2_2_2);
        linedotbotf2ImgVw=(TextView) rootContainer.findViewById(R.id.ivlinedotbotf2T1_03_2_2_2);

        arrowl1F2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowl1T1_03_2_2_2);
        arrowl2F2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowl2T1_03_2_2_2);
        arrowl2F2secImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowl2secT1_03_2_2_2);
        arrowl3F2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowl3T1_03_2_2_2);
        arrowl4F2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowl4T1_03_2_2_2);
        arrowl4F2secImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowl4secT1_03_2_2_2);

        arrowcenF2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowcenT1_03_2_2_2);
        arrowcen2F2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowcen2T1_03_2_2_2);


        relBetweenPandFT1_03_2_2_2=(RelativeLayout) rootContainer.findViewById(R.id.relBetweenPandFT1_03_2_2_2);

        arrowobjectRf7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowobjectRf7T1_03_2_2_2);
        objectlineRf7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivobjectlineRf7T1_03_2_2_2);

        lineorangef7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivlineorangef7T1_03_2_2_2);
        lineorange2f7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivlineorange2f7T1_03_2_2_2);

        lineblue1f7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivlineblue1f7T1_03_2_2_2);

        linedottop1f7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivlinedottop1f7T1_03_2_2_2);
        linedottop2f7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivlinedottop2f7T1_03_2_2_2);

        arrowl1f7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowl1f7T1_03_2_2_2);
        arrowl2f7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowl2f7T1_03_2_2_2);
        arrowl2secf7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowl2secf7T1_03_2_2_2);
        arrowl3f7ImgVw=(ImageView) rootContainer.findViewById(R.id.ivarrowl3f7T1_03_2_2_2);

        final ImageView circletap[]=new ImageView[alltapId.length],circletapontap[]=new ImageView[alltapIdontap.length];

        for(int i=0;i<alltapId.length;i++){
            circletap[i]=(ImageView)findViewById(alltapId[i]);
            circletapontap[i]=(ImageView)findViewById(alltapIdontap[i]);
        }

        // The tab listeners are installed only in the second clip's completion callback, so
        // neither tab responds until both clips have played in order.
        ResourceUtil.playAudio("cbse_g10_s02_l10_t01_03_02_02_02a", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ResourceUtil.playAudio("cbse_g10_s02_l10_t01_03_02_02_02b", new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        AtInfinity();
                        BetweenPandF();
                    }
                });
            }
        });

		// When the screen is destroyed, views are disposed and the shared media player is
		// released, which also stops any clip still pending in the chain above.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
			@Override	
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Restores this tab's state background, hides the object image again and installs the tab's
	 * click handler; ActivateAllTabs calls it on every tab click to reset the tab.
	 */
	private void AtInfinity(){
		tvAtInfinityT1_03_2_2_2.setBackground(ResourceUtil.createColorStateDrawable("#80cbc4", "#009788", 1.0f));
		CobjImgVw.setVisibility(View.INVISIBLE);
		tvAtInfinityT1_03_2_2_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
                tvfromtopTxtVw.setText(Html.fromHtml("From the object,<br/>draw the incident ray parallel<br/>to the principal axis. After<br/>reflection, make this ray pass<br/>through the focus point, F."));
				// Re-registers both tabs through AtInfinity and BetweenPandF, then removes this
				// tab's own listener, so the active tab cannot be re-tapped while the other stays
				// clickable.
				ActivateAllTabs(tvAtInfinityT1_03_2_2_2);
                ActivateLAYOUTS(reltextAtInfT1_03_2_2_2);

                // Fades out the bottom summary left by a finished sequence; botText clears the
                // flag so this happens once.
                if(botTextbool) {
                    botText();
                }
                // On later clicks, fades out any step texts still at alpha 1 and resets both ray
                // panels and the centre dotted line and arrows, so the sequence can replay from
                // the start.
                if(firstClick)
                {
                	if(tvdrawrayTxtVw.getAlpha()==1)
                    	runAnimationFade(tvdrawrayTxtVw, 1f, 0f, 20, 20, 0);
                    if(tvdrawtheTxtVw.getAlpha()==1)
                   	 	runAnimationFade(tvdrawtheTxtVw, 1f, 0f, 20, 20, 0);
                    
                    runAnimationFade(tvfromtopTxtVw, 1f, 0f, 20, 20, 0);
                    ClearAnimationOfViews(relAtInfinityT1_03_2_2_2);
                    ClearAnimationOfViews(relBetweenPandFT1_03_2_2_2);
        			linedotcenF2.setVisibility(View.GONE);
        			arrowcenF2ImgVw.setVisibility(View.GONE);
        			arrowcen2F2ImgVw.setVisibility(View.GONE);
                }
                runAnimationFade(relAtInfinityT1_03_2_2_2,0f,1f,200,200,1);

                // On the very first tab click only, fades out the centre panel; vv 2 sets it GONE
                // when the fade ends.
                if(!firstClick)
                {	runAnimationFade(relcenterT1_03_2_2_2, 1f, 0f, 200, 200, 2);
					firstClick=true;
                }

                tvAtInfinityT1_03_2_2_2.setBackgroundColor(Color.parseColor("#ff6c00"));
                tvbetwnPandFT1_03_2_2_2.setBackgroundColor(Color.parseColor("#009788"));
                runAnimationFade(tvfromtopTxtVw, 0f, 1f, 300, 200, 0);
				
				// The tap highlight appears after 200 ms, but the tappable circle fades in only at
				// 3000 ms, ending at 3200 ms, after every ray line and arrow below has finished.
				runAnimationFade(circle1ontapImgVw, 0f, 1f, 200, 200, 1);
				runAnimationFade(circle1ImgVw, 0f, 1f, 200, 3000, 1);

				
				// Each arrow's fade is timed to land when its line is drawn: this line gets delay
				// 800 plus duration 500, totalling 1300 ms, and the arrow fades from 1100 to 1300
				// ms.
				SCaleAnimLine(lineblue1F2, 800, 500, 0, 1, 0);
				runAnimationFade(arrowl1F2ImgVw, 0f, 1f, 200, 1100, 0);
				
				SCaleAnimLine(lineblue3F2, 800, 500, 0, 1, 0);
				runAnimationFade(arrowl3F2ImgVw, 0f, 1f, 200, 1100, 0);

				// The last two arguments are used as the pivot point in pixels, here x 110 and y
				// 20 for one line and y -20 for its mirror-image line below.
				SCaleAnimLine(lineblue2F2, 1500, 500, 110, 20, 0);
				runAnimationFade(arrowl2F2secImgVw, 0f, 1f, 200, 1700, 0);

				SCaleAnimLine(lineblue4F2, 1500, 500, 110, -20, 0);
				runAnimationFade(arrowl4F2secImgVw, 0f, 1f, 200, 1700, 0);
                // Registered anew on each tab click; the vv 2 fade on this same view clears the
                // listener when it ends, 20 ms after the tap.
                circle1ImgVw.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						runAnimationFade(circle1ImgVw, 1f, 0f, 10, 10, 2);
						runAnimationFade(circle1ontapImgVw, 1f, 0f, 10, 10, 2);
						runAnimationFade(linedotcenF2, 0f, 1f, 300, 2000, 1);
						arrowcenF2ImgVw.setVisibility(View.VISIBLE);
						// vv 10 runs when this fade ends, 2300 ms after the tap: it fades in
						// circle1AImgVw and gives it its one-shot click handler.
						runAnimationFade(arrowcenF2ImgVw, 0f, 1f, 300, 2000, 10);
						runAnimationFade(arrowcen2F2ImgVw, 0f, 1f, 300, 2200, 1);
						runAnimationFade(tvdrawrayTxtVw, 0f, 1f, 300, 2000, 0);
					}
				});

				// If the other tab's panel is showing, fade it out and hide it; atinf then marks
				// this panel as the one showing, so BetweenPandF can fade it out in turn.
				if(betwnPandF)
                {
                	runAnimationFade(relBetweenPandFT1_03_2_2_2, 1f, 0f, 200, 200, 2);
                	betwnPandF=false;
                }
								
				atinf=true;
			}
		});		
	}
	
	/**
	 * Mirrors AtInfinity for the between-P-and-F tab, using circle set 6 and the f7 lines and
	 * arrows, and using the flags the other way round.
	 */
	private void BetweenPandF(){
		
		tvbetwnPandFT1_03_2_2_2.setBackground(ResourceUtil.createColorStateDrawable("#80cbc4", "#009788", 1.0f));
		tvbetwnPandFT1_03_2_2_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
                tvfromtopTxtVw.setText(Html.fromHtml("From the top of the object,<br/>draw the incident ray parallel<br/>to the principal axis. After<br/>reflection, make this ray pass<br/>through the focus point, F."));
				ActivateAllTabs(tvbetwnPandFT1_03_2_2_2);
                ActivateLAYOUTS(reltextBetweenPnFT1_03_2_2_2);

                if(botTextbool) {
                    botText();
                }

				if(firstClick)
                {
                    if(tvdrawray6TxtVw.getAlpha()==1)
                        runAnimationFade(tvdrawray6TxtVw, 1f, 0f, 20, 20, 0);
                    if(tvdrawthe6TxtVw.getAlpha()==1)
                        runAnimationFade(tvdrawthe6TxtVw, 1f, 0f, 20, 20, 0);

                    runAnimationFade(tvfromtop6TxtVw, 1f, 0f, 20, 20, 0);
					ClearAnimationOfViews(relBetweenPandFT1_03_2_2_2);
                    ClearAnimationOfViews(relAtInfinityT1_03_2_2_2);
				}
				 
				if(!firstClick)
                {	runAnimationFade(relcenterT1_03_2_2_2, 1f, 0f, 200, 200, 2);
					firstClick=true;
                }

				runAnimationFade(relBetweenPandFT1_03_2_2_2, 0f, 1f, 200, 200, 1);
				
				tvbetwnPandFT1_03_2_2_2.setBackgroundColor(Color.parseColor("#ff6c00"));
                tvAtInfinityT1_03_2_2_2.setBackgroundColor(Color.parseColor("#009788"));
                runAnimationFade(tvfromtop6TxtVw, 0f, 1f, 300, 200, 0);
				runAnimationFade(circle6ontapImgVw, 0f, 1f, 300, 300, 1);
				// The tappable circle finishes fading in at 1700 ms, before the dotted top line,
				// which is still drawing until 3000 ms (delay 2500 plus 500).
				runAnimationFade(circle6ImgVw, 0f, 1f, 300, 1400, 1);

				SCaleAnimLine(linedottop1f7ImgVw, 2500, 500, 10, -50, 0);
				// This line ends at 1800 + 500 = 2300 ms, the same moment its arrow's fade ends
				// (2100 + 200).
				SCaleAnimLine(lineorange2f7ImgVw, 1800, 500, 115, 55, 0);
				runAnimationFade(arrowl2f7ImgVw, 0f, 1f, 200, 2100, 0);

				SCaleAnimLine(lineorangef7ImgVw, 800, 500, 0, 1, 0);
				runAnimationFade(arrowl1f7ImgVw, 0f, 1f, 200, 1100, 0);

                circle6ImgVw.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						runAnimationFade(circle6ImgVw, 1f, 0f, 10, 10, 2);
						runAnimationFade(circle6ontapImgVw, 1f, 0f, 10, 10, 2);
                        // Both listeners are dropped at once, so a second tap during the 20 ms
                        // fade cannot start the ray sequence again.
                        circle6ImgVw.setOnClickListener(null);
                        circle6ontapImgVw.setOnClickListener(null);

                        runAnimationFade(tvdrawray6TxtVw, 0f, 1f, 300, 2000, 0);


                            SCaleAnimLine(lineblue1f7ImgVw, 800, 500, 0, -14, 0);
                            runAnimationFade(arrowl3f7ImgVw, 0f, 1f, 200, 1000, 0);

                            // nextAnim 21 fires when this line has grown: circle6 is hidden and
                            // circle6AImgVw fades in with its one-shot handler; this line's arrow
                            // appears only at 3200 ms.
                            SCaleAnimLine(linedottop2f7ImgVw, 1800, 500, 0, -14, 21);
                            runAnimationFade(arrowl2secf7ImgVw, 0f, 1f, 200, 3000, 0);
                        }

				});

				// If the at-infinity panel is showing, fade it out and clear its flag; betwnPandF
				// then marks this panel as the one showing.
				if(atinf)
                {
                	runAnimationFade(relAtInfinityT1_03_2_2_2, 1f, 0f, 200, 200, 2);
                	atinf=false;
                }

				betwnPandF=true;
			}
		});		
	}
	private void Circle2ndAtInfClick()
	{
		circle1AImgVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removing the listener first makes this second circle respond to one tap only.
				circle1AImgVw.setOnClickListener(null);
				
				runAnimationFade(tvdrawtheTxtVw, 0f, 1f, 300, 2000, 0);
				runAnimationFade(circle1AImgVw, 1f, 0f, 300, 200, 2);
				
				
				SCaleAnimLine(linedottopf2ImgVw, 1800, 500, 0, -20, 0);
				// nextAnim 12 fires when this lower dotted line finishes at 2300 ms: it hides both
				// second-step circles and shows text1 at the bottom.
				SCaleAnimLine(linedotbotf2ImgVw, 1800, 500, 0, 20, 12);
				// vv 1 makes the object image visible again after AtInfinity set it INVISIBLE, so
				// it fades in along with the dotted lines.
				runAnimationFade(CobjImgVw, 0f, 1f, 300, 2000, 1);
			}
		});		
	}
	
	
	private void Circle2ndBetPandFClick()
	{
		circle6AImgVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				circle6AImgVw.setOnClickListener(null);

				runAnimationFade(tvdrawthe6TxtVw, 0f, 1f, 300, 2000, 0);
				// Ends the between-P-and-F sequence; the object line's vv 22 fade ends at 1200 ms
				// and shows text2, then re-enables the at-infinity tab.
				runAnimationFade(circle6AImgVw, 1f, 0f, 100, 100, 2);
                runAnimationFade(arrowobjectRf7ImgVw,0f, 1f, 200, 1000, 0);
                runAnimationFade(objectlineRf7ImgVw,0f, 1f, 200, 1000, 22);
			}
		});		
	}

	
	/**
	 * Resets a ray panel before a tab replays: it always hides both second-step circles, whichever
	 * layout is passed.
	 */
	private void ClearAnimationOfViews(RelativeLayout layout){
		runAnimationFade(circle1AImgVw, 1f, 0f, 10, 10, 2);
		runAnimationFade(circle1AontapImgVw, 1f, 0f, 10, 10, 2);
		runAnimationFade(circle6AImgVw, 1f, 0f, 10, 10, 2);
		runAnimationFade(circle6AontapImgVw, 1f, 0f, 10, 10, 2);
		// The circles are set GONE at once, without waiting 20 ms for the fades; the fades' vv 2
		// callbacks still clear their click listeners.
		circle1AImgVw.setVisibility(View.GONE);
		circle1AontapImgVw.setVisibility(View.GONE);
		circle6AImgVw.setVisibility(View.GONE);
		circle6AontapImgVw.setVisibility(View.GONE);
		
		for (int i = 0; i < layout.getChildCount(); i++)
		{
		    // Clearing each child's animation drops any fill-after alpha, so the lines and arrows
		    // start from their layout state when replayed.
		    layout.getChildAt(i).clearAnimation();
		    // These two checks test the layout itself, not the child, so they give the same result
		    // on every pass of the loop.
		    if(layout.getAlpha()==1)
		    	runAnimationFade(layout, 1f, 0f, 10, 10, 2);
		    if(layout.hasOnClickListeners())
		    	layout.setVisibility(View.GONE);
		}
	}
	
	private void DeactivateAllTabs(){
		tvAtInfinityT1_03_2_2_2.setOnClickListener(null);
		tvbetwnPandFT1_03_2_2_2.setOnClickListener(null);
	}
	
	private void ActivateAllTabs(TextView tv){
		AtInfinity();
		BetweenPandF();
		tv.setOnClickListener(null);
		tv.setBackgroundColor(Color.parseColor("#ff6c00"));
	}
	
	/**
	 * Hides both text panels first and then shows the given one, so exactly one of the two ends
	 * visible whichever is passed.
	 */
	private void ActivateLAYOUTS(RelativeLayout rel){
		
		reltextAtInfT1_03_2_2_2.setVisibility(View.GONE);
	    reltextBetweenPnFT1_03_2_2_2.setVisibility(View.GONE);
	    rel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Fades out the bottom text and its shade and sets both GONE at the end; clearing the flag
	 * stops the next tab click from fading them again.
	 */
	private void botText(){
		runAnimationFade(tvbottext, 1f, 0f, 200, 200, 2);
		runAnimationFade(tvbotImgVw, 1f, 0f, 200, 200, 2);
		botTextbool=false;
	}
	
	/**
	 * Sets the flag so the next tab click, through botText, fades this text away.
	 */
	private void diplaybotText(String text){
		tvbottext.setText(text);
		runAnimationFade(tvbottext, 0f, 1f, 200, 200, 1);
		runAnimationFade(tvbotImgVw, 0f, 1f, 200, 200, 1);
		botTextbool=true;
	}
	
	public void SCaleAnimLine(View vw, int delay,int duration,int valFromY, int valToY,final int nextAnim)
	{
		// The six-argument ScaleAnimation grows the view from zero to full size on both axes about
		// a pivot given in absolute pixels, which is why the callers pass values such as 110 and
		// -20.
		ScaleAnimation sa = new ScaleAnimation(0, 1.0f, 0f, 1.0f,valFromY,valToY);
		sa.setDuration(duration);
		
		// The delay is applied through ViewHelper before the animation starts.
		ViewHelper.setAnimationStartOffset(sa, delay, true);
		vw.startAnimation(sa);
		
		sa.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Code 12 ends the at-infinity sequence and code 21 reveals the second circle of
                // the between-P-and-F sequence; any other value, such as 0, does nothing when the
                // animation ends.
                if(nextAnim == 12){
                    circle1AImgVw.setOnTouchListener(null);
                    circle1AImgVw.setVisibility(View.GONE);
                    circle1AontapImgVw.setVisibility(View.GONE);
                    new StringBuilder("nextAnim  and counter ").append(nextAnim).toString();
                    diplaybotText(text1);
                }

                if(nextAnim == 21 ){
                    circle6ImgVw.setOnTouchListener(null);
                    circle6ImgVw.setVisibility(View.GONE);
                    runAnimationFade(circle6AImgVw, 0f, 1f, 200, 200, 1);

                    new StringBuilder("nextAnim  and counter ").append(nextAnim).toString();
					circle6AImgVw.setOnClickListener(null);
                    Circle2ndBetPandFClick();
				}
            }

        });
	}
	
	// vv: 1 shows the view first, 2 hides it at the end, 10 and 22 continue the ray sequence
	public void runAnimationFade(final View view,float from,float to,int dur, int ST,final int vv)
	{
		// Setting the view visible before animating lets a fade-in be seen on a view that starts
		// GONE or INVISIBLE.
		if(vv==1)
		{
			view.setVisibility(View.VISIBLE);
		}
		
		AlphaAnimation a = new AlphaAnimation(from, to);
		a.setDuration(dur);
		a.setStartOffset(ST);
		// Keeps the final alpha after the animation ends, so a faded-out view with vv 0 stays
		// invisible even though its visibility is unchanged.
		a.setFillAfter(true);
		view.startAnimation(a);

	    a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

                
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Hidden views also lose their click listener, so a faded-out circle or tab cannot
                // be tapped again.
                if(vv==2)
                {
                    view.setVisibility(View.GONE);
					view.setOnClickListener(null);
                }

                // Continues the at-infinity sequence after the centre arrow fades in: it reveals
                // the second circle and attaches its one-shot click handler.
                if(vv==10){

                    circle1ImgVw.setOnTouchListener(null);
                    circle1ontapImgVw.setOnTouchListener(null);
                    runAnimationFade(circle1AImgVw, 0f, 1f, 200, 200, 1);
                    circle1AImgVw.setOnClickListener(null);
                    Circle2ndAtInfClick();
                }
                // Ends the between-P-and-F sequence: it hides the second circle, shows text2 and
                // re-registers both tabs, with this tab's listener removed and the tab coloured as
                // active.
                if(vv==22){
                    circle6AImgVw.setOnTouchListener(null);
                    circle6AImgVw.setVisibility(View.GONE);
                    new StringBuilder("fade ").append(vv).toString();
                    diplaybotText(text2);
                    ActivateAllTabs(tvbetwnPandFT1_03_2_2_2);
                }
            }

        });
	}
	
}
