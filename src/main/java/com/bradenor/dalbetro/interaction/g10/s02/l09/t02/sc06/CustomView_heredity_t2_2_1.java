/*
 * Builds an interactive screen that compares two sets of organ pictures, switched by two category
 * buttons and browsed through two pair buttons. The constructor inflates the layout, caches every
 * panel together with its original parent, hides the second set and wires the listeners. A
 * touch-up on the second category button shows one set, hides the other, puts that set's
 * right-hand panels back in their own column and swaps the two button labels. Pair-button taps
 * move the shown set's right-hand panels into the left column or back, depending on the current
 * label of the first category button. Taps on the eight highlight images show their pictures and
 * slide defaultImg.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc06;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as its own click listener for the highlight images and the pair buttons. The category
 * buttons get separate anonymous listeners. Most of the state is shared between those listeners:
 * counter, highlightedClicked, pair2Clicked and which parent currently holds each right-hand
 * panel.
 */
public class CustomView_heredity_t2_2_1 extends DisposableRelativeLayout implements View.OnClickListener {

	public LayoutInflater inflator;
	/**
	 * Each parent* field is the parent of its panel as inflated. The moves later in this class use
	 * these fields as fixed slots, because a panel's getParent() changes every time it is moved.
	 */
	public RelativeLayout rootcontainer, layRightTop1,layLeftTop,parentRightTop1,parentLeftTop,layRightBottom1,layLeftBottom,parentRightBottom1,parentLeftBottom;
	/**
	 * Index 0 is pair 1 and index 1 is pair 2. At any time, the code keeps the pair being shown
	 * unclickable and the other pair clickable.
	 */
	public TextView pairBtn[];
	public RelativeLayout layRightTop2, layRightBottom2;
	public RelativeLayout layRightTop1_Analogous,layLeftTop_Analogous,parentRightTop1_Analogous,parentLeftTop_Analogous,layRightBottom1_Analogous,layLeftBottom_Analogous,parentRightBottom1_Analogous,parentLeftBottom_Analogous;
	public RelativeLayout layRightTop2_Analogous, layRightBottom2_Analogous;
	public int pairBtnId[]={R.id.pair1Txt,R.id.pair2Txt};
	/**
	 * Counts touch-ups on the second category button that ran the branch for the "Homologous
	 * organs" label. The other branch only restores the panel positions of the second set once
	 * this is above zero.
	 */
	public int counter=0;
	public ImageView highlightBatWings[];
	public ImageView highlightLegs[];
	/**
	 * Becomes true after a highlight tap has slid defaultImg and hidden the mask. The "Homologous
	 * organs" branch of the category touch resets it, so the next highlight tap replays the slide.
	 */
	public boolean highlightedClicked=false;
	/**
	 * Set true only by a pair-2 tap and false by a pair-1 tap. In both pair-2 branches it is set
	 * just before it is tested, so that test always passes.
	 */
	public boolean pair2Clicked=false;
	/**
	 * Indices 0 and 1 stay clickable while pair 1 is shown. Indices 2 and 3 become clickable when
	 * pair 2 is shown, and the pair-2 branch makes 0 and 1 unclickable.
	 */
	public int highlightBatWingsId[] = { R.id.highlightBatWing1,
			R.id.highlightBatWing2, R.id.birdWing1, R.id.birdWing2 };
	/**
	 * Used in the same way as highlightBatWingsId, but for the second set of panels (the
	 * _Analogous ones).
	 */
	public int highlightLegsId[] = { R.id.highlightHumanLeg1,
			R.id.highlightHumanLeg2, R.id.sealLeg1, R.id.sealLeg2 };
	public Button category1, category2;
	public RelativeLayout maskLay;
	public RelativeLayout defaultImg;
	public Context mContext;

	

	/**
	 * Every lookup below goes through findViewById on this view after rootcontainer is added. If
	 * an id is missing from the layout, the cast or the listener call fails right here in
	 * construction.
	 */
	public CustomView_heredity_t2_2_1(Context context) {
		super(context);
		mContext = context;
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent and then added with addView, so rootcontainer
		// gets default layout params from this RelativeLayout.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l09_t2_2_1, null);
		addView(rootcontainer);
		
		layRightTop1=(RelativeLayout)findViewById(R.id.rightTopContent1);
		layLeftTop=(RelativeLayout)findViewById(R.id.leftTopContent1);
		// The parent is read right after lookup, while every panel still sits where the layout
		// placed it.
		parentRightTop1=(RelativeLayout)layRightTop1.getParent();
		parentLeftTop=(RelativeLayout)layLeftTop.getParent();
		layRightBottom1=(RelativeLayout)findViewById(R.id.rightBottomContent1);
		layLeftBottom=(RelativeLayout)findViewById(R.id.leftBottomContent1);
		parentRightBottom1=(RelativeLayout)layRightBottom1.getParent();
		parentLeftBottom=(RelativeLayout)layLeftBottom.getParent();
		layRightTop2 = (RelativeLayout) findViewById(R.id.rightTopContent2);
		layRightBottom2 = (RelativeLayout) findViewById(R.id.rightBottomContent2);
		
		layRightTop1_Analogous=(RelativeLayout)findViewById(R.id.rightTopContent1_Analogous);
		layLeftTop_Analogous=(RelativeLayout)findViewById(R.id.leftTopContent1_Analogous);
		parentRightTop1_Analogous=(RelativeLayout)layRightTop1_Analogous.getParent();
		parentLeftTop_Analogous=(RelativeLayout)layLeftTop_Analogous.getParent();
		layRightBottom1_Analogous=(RelativeLayout)findViewById(R.id.rightBottomContent1_Analogous);
		layLeftBottom_Analogous=(RelativeLayout)findViewById(R.id.leftBottomContent1_Analogous);
		parentRightBottom1_Analogous=(RelativeLayout)layRightBottom1_Analogous.getParent();
		parentLeftBottom_Analogous=(RelativeLayout)layLeftBottom_Analogous.getParent();
		layRightTop2_Analogous = (RelativeLayout) findViewById(R.id.rightTopContent2_Analogous);
		layRightBottom2_Analogous = (RelativeLayout) findViewById(R.id.rightBottomContent2_Analogous);
		
		// All four wing images share this class's onClick. Which image was tapped is told apart by
		// reference identity against the array.
		highlightBatWings = new ImageView[highlightBatWingsId.length];
		for (int j = 0; j < highlightBatWingsId.length; j++) {
			highlightBatWings[j] = (ImageView) findViewById(highlightBatWingsId[j]);
			highlightBatWings[j].setOnClickListener(this);

		}

		highlightLegs = new ImageView[highlightLegsId.length];
		for (int j = 0; j < highlightLegsId.length; j++) {
			highlightLegs[j] = (ImageView) findViewById(highlightLegsId[j]);
			highlightLegs[j].setOnClickListener(this);
		}

		// Replacing the layout params drops any rules set in the XML, so the centering rule has to
		// be added back after setLayoutParams. Width and height are given in dp and converted by
		// ResourceUtil.
		ImageView leftImg = (ImageView) findViewById(R.id.leftImg);
		leftImg.setLayoutParams(new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(259), ResourceUtil.getPixelsForDpX(180)));
		((RelativeLayout.LayoutParams) leftImg.getLayoutParams())
				.addRule(RelativeLayout.CENTER_IN_PARENT);

		leftImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1n"));
		
		// The same resize and re-center as leftImg, with its own size (231 by 261 dp) and bitmap,
		// for the second set.
		ImageView leftImg_Analogous = (ImageView) findViewById(R.id.leftImg_Analogous);
		leftImg_Analogous.setLayoutParams(new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(231), ResourceUtil.getPixelsForDpX(261)));
		((RelativeLayout.LayoutParams) leftImg_Analogous.getLayoutParams())
				.addRule(RelativeLayout.CENTER_IN_PARENT);

		leftImg_Analogous.setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1t"));
		
		defaultImg=(RelativeLayout)findViewById(R.id.defaultImg);
		maskLay = (RelativeLayout) findViewById(R.id.maskLay);
		
		
		// The analogous organs set stays hidden until the category is switched
		layLeftTop_Analogous.setVisibility(View.INVISIBLE);
		layLeftBottom_Analogous.setVisibility(View.INVISIBLE);
		layRightTop1_Analogous.setVisibility(View.INVISIBLE);
		layRightTop2_Analogous.setVisibility(View.INVISIBLE);
		layRightBottom1_Analogous.setVisibility(View.INVISIBLE);
		layRightBottom2_Analogous.setVisibility(View.INVISIBLE);
		  // The pair-button ids are looked up in order, so pairBtn[0] matches pairBtnId[0].
		  pairBtn=new TextView[pairBtnId.length];
				    for(int betaCounter =0;betaCounter<pairBtnId.length;betaCounter++)
				    {
				     
				     pairBtn[betaCounter] = (TextView)findViewById(pairBtnId[betaCounter]);
				     pairBtn[betaCounter].setOnClickListener(this);
				    }
				   
				    // Pair 1 starts as the shown pair. It is unclickable and gets the second
				    // colour, which is also the colour a later tap uses to mark the chosen pair.
				    pairBtn[0].setClickable(false);
					pairBtn[0].setBackground(ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#cd1b3e", 0.0f));
					pairBtn[1].setBackground(ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#da5883", 0.0f));
					
					category1=(Button)findViewById(R.id.categoryBtn1);
					category2=(Button)findViewById(R.id.categoryBtn2);
					
					
					
					// A tap here only opens the choice. It shows the mask, stops defaultImg's
					// animation, brings up category2 and resets both pair buttons to the same
					// unselected drawable. It does not change which set is shown.
					category1.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							maskLay.setVisibility(View.VISIBLE);
							defaultImg.clearAnimation();
							
							// Reveal the second category button as a drop-down choice
							if (category2.getVisibility() == View.INVISIBLE) {
								// category2 fades and slides in only when it is INVISIBLE. If it
								// is GONE or already visible, it is just set visible.
								AppUtils.slideFadeView(category2, 0.0f, 1.0f, 0,
										5, 0, 0, 200, 0, false);
							} else {
								category2.setVisibility(View.VISIBLE);

							}
							// The tapped button is highlighted, and category2 is reset to white,
							// to show which label is current.
							view.setBackgroundColor(Color.parseColor("#3bb9ff"));
							category2.setBackgroundColor(Color.parseColor("#ffffff"));
							for (int betaCounter = 0; betaCounter < pairBtnId.length; betaCounter++) {

								pairBtn[betaCounter]
										.setBackground(ResourceUtil
												.createColorStateDrawable(
														"#3bb9ff", "#da5883",
														0.0f));
							}
						}
					});
		
				    // A touch listener is used rather than a click listener, so press and release
				    // can be handled separately. The mask is shown and the animation is cleared on
				    // every event, including moves.
				    category2.setOnTouchListener(new View.OnTouchListener() {
						
						@Override
						public boolean onTouch(View view, MotionEvent event) {
							maskLay.setVisibility(View.VISIBLE);
							defaultImg.clearAnimation();
							switch (event.getAction()) {
							// On press, only the colours change: category2 is highlighted and
							// category1 is reset to white.
							case MotionEvent.ACTION_DOWN:
								view.setBackgroundColor(Color.parseColor("#3bb9ff"));
								category1.setBackgroundColor(Color.parseColor("#ffffff"));
								break;
							// On release, the category switch happens. Pair 1 is marked selected
							// and made unclickable, and pair 2 is made clickable, whichever set
							// ends up shown.
							case MotionEvent.ACTION_UP:
								pairBtn[0].setBackgroundColor(Color.parseColor("#cd1b3e"));
								pairBtn[0].setClickable(false);
								pairBtn[1].setClickable(true);

								// The label is read before it is swapped further down. So while
								// category1 still reads "Homologous organs", this branch brings up
								// the first set (the plain-named fields), which later pair taps
								// move while category1 reads the other label.
								if(category1.getText().toString().equalsIgnoreCase("Homologous organs")){									
									ViewHelper.newBuilderWithString("show111==")
									.append(layRightTop1.getParent()).toString();
									// Only incremented here, never reset. Its only reader is the
									// counter>0 test in the other branch.
									counter++;
									
									layLeftTop.setVisibility(View.VISIBLE);
									layLeftBottom.setVisibility(View.VISIBLE);
									layRightTop1.setVisibility(View.VISIBLE);
									layRightBottom1.setVisibility(View.VISIBLE);
									
									layLeftTop_Analogous.setVisibility(View.INVISIBLE);
									layLeftBottom_Analogous.setVisibility(View.INVISIBLE);
									layRightTop1_Analogous.setVisibility(View.INVISIBLE);
									layRightTop2_Analogous.setVisibility(View.INVISIBLE);
									layRightBottom1_Analogous.setVisibility(View.INVISIBLE);
									layRightBottom2_Analogous.setVisibility(View.INVISIBLE);
									
									// Clearing this flag lets the next highlight tap slide
									// defaultImg again.
									highlightedClicked=false;
									
									ViewHelper.newBuilderWithString("show111==")
									.append(layRightTop1.getParent()).toString();
									
									
									
									// Move the right-hand content back to its own column after pair 2 was shown
									if(layRightTop1.getParent()==parentLeftTop){
										
										ViewHelper.newBuilderWithString("show222==")
										.append(layRightTop1.getParent()).toString();
										pairBtn[0].setClickable(false);
										pairBtn[1].setClickable(true);

										String parentInfo = "show333==" + layRightTop1.getParent();
										// Pair 2 had put layRightTop1 under parentLeftTop. It is
										// removed first, because addView on a view that still has
										// a parent throws an IllegalStateException. The second
										// check covers the case where it is already back in its
										// own column.
										parentLeftTop.removeView(layRightTop1);
										if(layRightTop1.getParent()==parentRightTop1){
											parentRightTop1.removeView(layRightTop1);										
										}
										parentRightTop1.addView(layRightTop1);
										layLeftTop.setVisibility(View.VISIBLE);
										layRightTop2.setVisibility(View.GONE);
										
										parentLeftBottom.removeView(layRightBottom1);
										if(layRightBottom1.getParent()==parentRightBottom1){
											parentRightBottom1.removeView(layRightBottom1);
										}
										parentRightBottom1.addView(layRightBottom1);
										layLeftBottom.setVisibility(View.VISIBLE);
										layRightBottom2.setVisibility(View.INVISIBLE);	
										
										
									}
									// The wing images are cleared and made clickable again, so the
									// first set starts with no picture showing. The leg images
									// keep whatever they showed before.
									for (int j = 0; j < highlightBatWings.length; j++) {
										highlightBatWings[j].setClickable(true);
										highlightBatWings[j].setImageDrawable(null);
									}									
							}
								else{									
									
									// The mirror branch for any other label: it shows the second
									// set and hides the first set, including both layRightTop2 and
									// layRightBottom2.
									layLeftTop_Analogous.setVisibility(View.VISIBLE);
									layLeftBottom_Analogous.setVisibility(View.VISIBLE);
									layRightTop1_Analogous.setVisibility(View.VISIBLE);
									layRightBottom1_Analogous.setVisibility(View.VISIBLE);
									
									layLeftTop.setVisibility(View.INVISIBLE);
									layLeftBottom.setVisibility(View.INVISIBLE);
									layRightTop1.setVisibility(View.INVISIBLE);
									layRightTop2.setVisibility(View.INVISIBLE);
									layRightBottom1.setVisibility(View.INVISIBLE);
									layRightBottom2.setVisibility(View.INVISIBLE);
									
									
								// The second set is restored only if pair 2 had moved it and the
								// other branch has run at least once. For example, on the very
								// first switch counter is 0, so a moved panel stays where it is.
								if(layRightTop1_Analogous.getParent()==parentLeftTop_Analogous){
									if(counter>0){
										
										pairBtn[0].setClickable(false);
										pairBtn[1].setClickable(true);

										
										// The right-top panel is removed from both possible
										// parents before being added back. Its inner check
										// therefore finds no parent by that point.
										parentLeftTop_Analogous.removeView(layRightTop1_Analogous);
										parentRightTop1_Analogous.removeView(layRightTop1_Analogous);
										if(layRightTop1_Analogous.getParent()==parentRightTop1_Analogous){
											parentRightTop1_Analogous.removeView(layRightTop1_Analogous);
										}
										parentRightTop1_Analogous.addView(layRightTop1_Analogous);
										layLeftTop_Analogous.setVisibility(View.VISIBLE);							
										layRightTop2_Analogous.setVisibility(View.GONE);
										
										parentLeftBottom_Analogous.removeView(layRightBottom1_Analogous);
										if(layRightBottom1_Analogous.getParent()==parentRightBottom1_Analogous){
											parentRightBottom1_Analogous.removeView(layRightBottom1_Analogous);
										}
										parentRightBottom1_Analogous.addView(layRightBottom1_Analogous);
										layLeftBottom_Analogous.setVisibility(View.VISIBLE);
										layRightBottom2_Analogous.setVisibility(View.INVISIBLE);	
										
										
										
									}									
									
									
								}
								
								// The leg images are cleared and made clickable whether or not a
								// restore happened above.
								for (int j = 0; j < highlightLegs.length; j++) {
									
									highlightLegs[j].setClickable(true);
									highlightLegs[j].setImageDrawable(null);
								}

								}
								// Swap the labels of the two category buttons
								String label1=category1.getText().toString();
								// The labels are swapped, so category1 always names the set now
								// shown and category2 offers the other set next time.
								category1.setText(category2.getText());
								category2.setText(label1);
								
								// category2 is hidden again after each release, so it only
								// reappears through category1's click handler.
								category2.setVisibility(View.INVISIBLE);
								break;
									}

							// Returning true consumes every event, so category2's own click
							// handling never runs.
							return true;
						}
					});
		ResourceUtil.playAudio("cbse_g10_s02_l09_2_2_1");
		// The media player is released and the superclass disposal runs when the screen is
		// destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();				
				disposeAll();
				
			}
		});
		// Called once the whole view tree is built and the audio has started.
		ResourceUtil.forceGcAndNotify();
	}


	/**
	 * Handles three kinds of taps in one pass: a wing image, a leg image or a pair button. Each
	 * block compares v by reference, so only the block that owns the tapped view acts.
	 */
	@Override
	public void onClick(View v) {
		
		// Each wing index has its own size and bitmap. The new layout params are built without
		// rules, so each image is placed at its given size only, with no centering rule.
		if(v==highlightBatWings[0])
		{
			v.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(165),
					ResourceUtil.getPixelsForDpX(112)));
			((ImageView)v).setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1r"));

			
		}			
		else if(v==highlightBatWings[1])
		{			
			v.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(161),
					ResourceUtil.getPixelsForDpX(113)));
			((ImageView)v).setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1s"));

			
		}
		else if(v==highlightBatWings[2])
		{			
			v.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(200),
					ResourceUtil.getPixelsForDpX(99)));
			((ImageView)v).setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1x"));

			
		}
		else if(v==highlightBatWings[3])
		{					
			v.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(121),
					ResourceUtil.getPixelsForDpX(38)));
			((ImageView)v).setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1y"));

			
		}		
		// This loop runs for any wing. For example, on the first tap highlightedClicked is false,
		// so defaultImg is moved and the mask hidden. The next tap is skipped unless a category or
		// pair tap has made the mask visible again.
		for (int i = 0; i < highlightBatWingsId.length; i++) {
			if (v == highlightBatWings[i]) {
				// The slide of defaultImg replays only on the first tap or after the mask was
				// shown again.
				if (!highlightedClicked||maskLay.getVisibility()==View.VISIBLE) {
					// Moves defaultImg by -72 dp, converted with getPixelsForDpX.
					AppUtils.translateView(defaultImg, 0, 0, 0,
							ResourceUtil.getPixelsForDpX(-72), 300, 0);
					highlightedClicked = true;
					// Looks up the same view as the maskLay field.
					findViewById(R.id.maskLay).setVisibility(View.INVISIBLE);

				}

			}
		}
		// The same per-index resizing as the wings, for the four leg images of the second set.
		if(v==highlightLegs[0])
		{		
			v.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(139),
					ResourceUtil.getPixelsForDpX(129)));
			((ImageView)v).setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1zb"));

			
		}			
		else if(v==highlightLegs[1])
		{				
			v.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(91),
					ResourceUtil.getPixelsForDpX(121)));
			((ImageView)v).setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1za"));

			
		}
		else if(v==highlightLegs[2])
		{				
			v.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(66),
					ResourceUtil.getPixelsForDpX(92)));
			((ImageView)v).setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1zd"));

			
		}
		else if(v==highlightLegs[3])
		{				
			v.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(78),
					ResourceUtil.getPixelsForDpX(54)));
			((ImageView)v).setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1ze"));

			
		}	
		// The same gate as the wing loop, sharing the highlightedClicked flag. A tap on either set
		// of images counts as the first highlight.
		for (int i = 0; i < highlightLegsId.length; i++) {
			if (v == highlightLegs[i]) {
				if (!highlightedClicked||maskLay.getVisibility()==View.VISIBLE) {
					AppUtils.translateView(defaultImg, 0, 0, 0,
							ResourceUtil.getPixelsForDpX(-72), 300, 0);
					highlightedClicked = true;
					findViewById(R.id.maskLay).setVisibility(View.INVISIBLE);

				}

			}
		}
		
		// The body is one statement, the if below, so the braces inside belong to the if and not
		// to the loop.
		for(int j=0;j<pairBtnId.length; j++)
			 if(v==pairBtn[j]){
				 // Any pair tap closes the category choice and shows the mask again. This lets the
				 // next highlight tap replay the slide of defaultImg.
				 category1.setBackgroundColor(Color.parseColor("#ffffff"));
				 category2.setVisibility(View.INVISIBLE);
				 maskLay.setVisibility(View.VISIBLE);
					defaultImg.clearAnimation();
					pairBtn[0].setBackground(ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#da5883", 0.0f));
					pairBtn[1].setBackground(ResourceUtil.createColorStateDrawable("#3bb9ff",
							"#da5883", 0.0f));
					// Both pair drawables are reset first, and then only the tapped one gets the
					// selected colour.
					v.setBackgroundColor(Color.parseColor("#cd1b3e"));
				
				 
				// Pair 2: move the right-hand content into the left column
				if(category1.getText().toString().equalsIgnoreCase("Analogous organs") && v==pairBtn[1])
				 {
					 // Pair 2 for the first set. layRightTop1 is removed from its own column and
					 // layLeftTop is set to GONE, then layRightTop1 is added to the left column
					 // while layRightTop2 appears.
					 pair2Clicked=true;
					 pairBtn[0].setClickable(true);
					 pairBtn[1].setClickable(false);
						parentRightTop1.removeView(layRightTop1);
						layLeftTop.setVisibility(View.GONE);							
						layRightTop2.setVisibility(View.VISIBLE);
						
						// This guard keeps a repeated move from throwing on addView. The view may
						// already sit in the left column from an earlier pair-2 state.
						if(layRightTop1.getParent()==parentLeftTop){
							parentLeftTop.removeView(layRightTop1);
						}
						parentLeftTop.addView(layRightTop1);
						
						parentRightBottom1.removeView(layRightBottom1);
						layLeftBottom.setVisibility(View.GONE);
						layRightBottom2.setVisibility(View.VISIBLE);	
						
						if(layRightBottom1.getParent()==parentLeftBottom){
							parentLeftBottom.removeView(layRightBottom1);
						}
						parentLeftBottom.addView(layRightBottom1);
						
						
						
						// pair2Clicked was set true just above, so this comes down to
						// highlightedClicked. For example, before any highlight tap, wing 0 is
						// given its 165 by 112 dp picture right away.
						if(!pair2Clicked==false&&highlightedClicked==false){
							
							highlightBatWings[0].setLayoutParams(new RelativeLayout.LayoutParams(
									ResourceUtil.getDpAsPixelX(165),
									ResourceUtil.getPixelsForDpX(112)));
							highlightBatWings[0].setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1r"));

							
						}
						// Only wing images 0 and 1 become unclickable here, and 2 and 3 become
						// clickable.
						for (int j1 = 0; j1 < 2; j1++)
							highlightBatWings[j1].setClickable(false);
						for (int j1 = 2; j1 < 4; j1++)
							highlightBatWings[j1].setClickable(true);
								
							
				 }
			
							
				// Pair 1: put the right-hand content back into its own column
				else if(category1.getText().toString().equalsIgnoreCase("Analogous organs") && v==pairBtn[0]){
					 
					// Pair 1 for the first set. This reverses the pair-2 move with the same
					// remove-then-add order and guard, and shows layLeftTop again.
					pair2Clicked=false;
					 pairBtn[0].setClickable(false);
					 pairBtn[1].setClickable(true);
						parentLeftTop.removeView(layRightTop1);
						if(layRightTop1.getParent()==parentRightTop1){
							parentRightTop1.removeView(layRightTop1);
						}
						parentRightTop1.addView(layRightTop1);
						layLeftTop.setVisibility(View.VISIBLE);
						layRightTop2.setVisibility(View.GONE);
						
						parentLeftBottom.removeView(layRightBottom1);
						if(layRightBottom1.getParent()==parentRightBottom1){
							parentRightBottom1.removeView(layRightBottom1);
						}
						parentRightBottom1.addView(layRightBottom1);
						layLeftBottom.setVisibility(View.VISIBLE);
						layRightBottom2.setVisibility(View.INVISIBLE);	
						
						// Wings 0 and 1 become clickable again. Wings 2 and 3 keep their
						// clickability from the pair-2 tap.
						for (int j1 = 0; j1 < 2; j1++)
							highlightBatWings[j1].setClickable(true);
						
						
						// The picture that the pair-2 branch preloaded is cleared, but only while
						// no highlight tap has happened yet.
						if(highlightedClicked==false)
							highlightBatWings[0].setImageDrawable(null);
				}
				else if(category1.getText().toString().equalsIgnoreCase("Homologous organs") && v==pairBtn[1]){	
					
					// While category1 reads "Homologous organs", the pair buttons act on the
					// second set and the leg images in exactly the same way as the first-set
					// branches above.
					pair2Clicked=true;
					 pairBtn[0].setClickable(true);
					 pairBtn[1].setClickable(false);
					 // The right-top panel is moved from its own column into the left column,
					 // after the left-top panel is set to GONE.
					 parentRightTop1_Analogous.removeView(layRightTop1_Analogous);
						layLeftTop_Analogous.setVisibility(View.GONE);							
						layRightTop2_Analogous.setVisibility(View.VISIBLE);
						
						if(layRightTop1_Analogous.getParent()==parentLeftTop_Analogous){
							parentLeftTop_Analogous.removeView(layRightTop1_Analogous);
						}
						parentLeftTop_Analogous.addView(layRightTop1_Analogous);
						
						
						parentRightBottom1_Analogous.removeView(layRightBottom1_Analogous);
						layLeftBottom_Analogous.setVisibility(View.GONE);
						layRightBottom2_Analogous.setVisibility(View.VISIBLE);	
						String parentInfo = "show===" + (ViewGroup) layRightBottom1_Analogous.getParent();
						if(layRightBottom1_Analogous.getParent()==parentLeftBottom_Analogous){
							parentLeftBottom_Analogous.removeView(layRightBottom1_Analogous);
						}
						parentLeftBottom_Analogous.addView(layRightBottom1_Analogous);
						// This always passes the pair2Clicked test, so only highlightedClicked
						// decides whether leg 0 is preloaded at 139 by 129 dp.
						if(!pair2Clicked==false&&!highlightedClicked){
							
							highlightLegs[0].setLayoutParams(new RelativeLayout.LayoutParams(
									ResourceUtil.getDpAsPixelX(139),
									ResourceUtil.getPixelsForDpX(129)));
							
							highlightLegs[0].setImageBitmap(ResourceUtil.getPngBitmap("t2_2_1zb"));

							
						}
						// Legs 0 and 1 become unclickable and legs 2 and 3 become clickable,
						// matching the wing pattern.
						for (int j1 = 0; j1 < 2; j1++)
							highlightLegs[j1].setClickable(false);
						for (int j1 = 2; j1 < 4; j1++)
							highlightLegs[j1].setClickable(true);
						
						
				}
				else if(category1.getText().toString().equalsIgnoreCase("Homologous organs")&& v==pairBtn[0]){
					// Pair 1 for the second set. The panels go back to their own columns with the
					// same removal guards as the first set.
					pair2Clicked=false;
					 pairBtn[0].setClickable(false);
					 pairBtn[1].setClickable(true);
					 parentLeftTop_Analogous.removeView(layRightTop1_Analogous);
						if(layRightTop1_Analogous.getParent()==parentRightTop1_Analogous){
							parentRightTop1_Analogous.removeView(layRightTop1_Analogous);
						}
						parentRightTop1_Analogous.addView(layRightTop1_Analogous);
						layLeftTop_Analogous.setVisibility(View.VISIBLE);
						layRightTop2_Analogous.setVisibility(View.GONE);
						
						
						parentLeftBottom_Analogous.removeView(layRightBottom1_Analogous);
						if(layRightBottom1_Analogous.getParent()==parentRightBottom1_Analogous){
							parentRightBottom1_Analogous.removeView(layRightBottom1_Analogous);
						}
						parentRightBottom1_Analogous.addView(layRightBottom1_Analogous);
						layLeftBottom_Analogous.setVisibility(View.VISIBLE);
						layRightBottom2_Analogous.setVisibility(View.INVISIBLE);	
						
						// Legs 2 and 3 stay in whatever state the pair-2 tap left them.
						for (int j1 = 0; j1 < 2; j1++)
							highlightLegs[j1].setClickable(true);
						
						
						// The preloaded leg picture is cleared only before any highlight tap.
						if(highlightedClicked==false)
							highlightLegs[0].setImageDrawable(null);
				}
				 
						}


}


}
