/*
 * Builds a quiz panel of eight substances. Each substance has a tappable item and two dropdowns:
 * one answered Strong or Weak, the other Acid or Base. The constructor inflates the layout and
 * loads the views into index-aligned arrays, where index 0 to 7 follows the same item order
 * everywhere. It then disables all sixteen spinners and starts narration audio. Only when that
 * audio completes are the item click listeners and spinner listeners attached and the spinners
 * enabled. A tap turns a needle image from its last angle (kept in lastR1) to a fixed angle for
 * that item and highlights the item; each spinner listener colours its spinner and container and
 * locks it once an answer is picked.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t01.sc03;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewAcidT4 extends DisposableRelativeLayout {

	/**
	 * Containers for the eight tappable items. rel[i] reaches the same views, because both lookups
	 * use the ids listed in relId.
	 */
	public RelativeLayout rootContainer,relcleaningagentt4,rellemonjuicet4,relVinegart4,
		relTomatojuicet4,relAcidraint4,relSeawatert4,relSoapsolutiont4,relMilkofmagt4;
	public LayoutInflater inflator;
	/**
	 * needle1t4ImgVw is the image that Rotate turns when an item is tapped.
	 */
	public ImageView needlet4ImgVw,circlet4ImgVw,metert4ImgVw,needle1t4ImgVw;
	public TextView tvSubmitT4;
	/**
	 * Sixteen spinners, one Strong/Weak and one Acid/Base per item. Each spinner gets its own
	 * listener method further down, attached only after the narration ends.
	 */
	public Spinner cleaningDrpDwn,lemonDrpDwn,
	vinegarDrpDwn,tomatojuiceDrpDwn,acidRain1DrpDwn,seawater1DrpDwn,
	SoapSolu1DrpDwn,MilkofMagDrpDwn,cleaning2DrpDwn,lemon2DrpDwn,vinegar2DrpDwn,
	tomatojuice2DrpDwn,acidRain2DrpDwn,seawater2DrpDwn,SoapSolu2DrpDwn,MilkofMag2DrpDwn;
	public int k;

	
	public String[] dropdownval1;
	public String[] dropdownval2;
	/**
	 * Spinner lookups by index, filled from dropDown1 and dropDown2 in the constructor.
	 */
	public Spinner[] dropDownSpin1, dropDownSpin2;
	/**
	 * Strong/Weak spinner ids in item order: cleaning agent, lemon juice, vinegar, tomato juice,
	 * acid rain, sea water, soap solution, milk of magnesia. Every other id array follows the same
	 * order.
	 */
	public int[] dropDown1 = {R.id.spinnercleaning, R.id.spinnerlemon, R.id.spinnerVinegar, R.id.spinnerTomatojuice,
			R.id.spinnerAcidRain, R.id.spinnerSeaWater, R.id.spinnerSoapSolu, R.id.spinnerMilkofMag};
	public int[] dropDown2 = {R.id.spinnercleaning2, R.id.spinnerclemon2, R.id.spinnercVinegar2, 
			R.id.spinnercTomatojuice2, R.id.spinnercAcidRain2, R.id.spinnerSeaWater2, R.id.spinnerSoapSolu2, R.id.spinnerMilkofMag2};
	public int[] done1;
	public int[] done2;
	public String[] correctAns1 = {"Strong", "Strong", "Strong", "Strong", "Weak", "Weak", "Weak", "Strong"};
	public String[] correctAns2 = {"Acid", "Acid", "Acid", "Acid", "Acid", "Base", "Base", "Base"};
	/**
	 * lastpivotX and lastpivotY hold the needle pivot in pixels. lastR1 is the needle's current
	 * angle in degrees, and nextR1 is the target angle for the tap being handled.
	 */
	public int lastpivotX, lastpivotY, lastR1, nextR1, lastR2;
	public boolean disableClick = false;
	public boolean check1, check2;
	/**
	 * Colour strings passed to Color.parseColor. Green marks the answer a listener expects, red
	 * the other answer, and purple the Select placeholder. An unparseable string would throw
	 * IllegalArgumentException on the first selection that uses it.
	 */
	public String GreenColor="#09be24";
	public String RedColor="#e00406";
	public String PurpleColor="#9f89ca";
	/**
	 * Filled in the constructor from the matching id arrays. settappedstate and the spinner
	 * listeners index them 0 to 7.
	 */
	public RelativeLayout[] rel, relSpinnerParent, relSpinnerParent2;
	public ImageView[] imageVw, imagetapVw;
	public TextView[] textVw;
	/**
	 * images1 holds each item's normal image and imagetap its highlighted image. settappedstate
	 * shows exactly one of each pair.
	 */
	public int[] images1 = {R.id.ivcleaningagentt4, R.id.ivlemonjuicet4, R.id.ivVinegart4, R.id.ivTomatojuicet4, 
			R.id.ivAcidraint4, R.id.ivSeawatert4, R.id.ivSoapsolutiont4, R.id.ivMilkofmagt4};
	public int[] imagetap = {R.id.ivcleaningagentapt4, R.id.ivlemonjuicetapt4, R.id.ivVinegartapt4, R.id.ivTomatojuicetapt4, 
			R.id.ivAcidraintapt4, R.id.ivSeawatertapt4, R.id.ivSoapsolutiontapt4, R.id.ivMilkofmagtapt4};
	/**
	 * Item labels. Their text colour switches between black and white as an item loses or gains
	 * the highlight.
	 */
	public int[] texts = {R.id.tvcleaningagent, R.id.tvlemonjuicet4, R.id.tvVinegart4, R.id.tvTomatojuicet4, 
			R.id.tvAcidrain, R.id.tvSeawaterl4, R.id.tvSoapsolutionl4, R.id.tvMilkofmagl4};
	public int[] relId = {R.id.relcleaningagentt4, R.id.rellemonjuicet4, R.id.relVinegart4, R.id.relTomatojuicet4,
			R.id.relAcidraint4, R.id.relSeawatert4, R.id.relSoapsolutiont4, R.id.relMilkofmagt4};
	/**
	 * Spinner containers that are coloured together with their spinner. relSpinnerParent goes with
	 * the Strong/Weak spinners and relSpinnerParent2 with the Acid/Base ones, in the same item
	 * order.
	 */
	public int[] relSpinnerParentId = {R.id.relSpinnercleaningT4, R.id.relSpinnerlemonT4, R.id.relSpinnerVinegarT4, R.id.relSpinnerTomatojuiceT4, 
			R.id.relSpinnerAcidRainT4, R.id.relSpinnerSeaWaterT4, R.id.relSpinnerSoapSoluT4, R.id.relSpinnerMilkofMagT4};
	public int[] relSpinnerParent2Id = {R.id.relSpinnercleaning2T4, R.id.relSpinnerlemon2T4, R.id.relSpinnercVinegar2T4, R.id.relSpinnerTomatojuice2T4, 
			R.id.relSpinnerAcidRain2T4, R.id.relSpinnerSeaWater2T4, R.id.relSpinnerSoapSolu2T4, R.id.relSpinnerMilkofMag2T4};
				
	

	/**
	 * Sets up the whole panel. The steps run in this order because the view lookups need the
	 * inflated layout already attached, and all interaction waits for the narration callback.
	 */
	public CustomViewAcidT4(Context context) {
		super(context);

		// Array sizes follow the id arrays. Adding an item therefore means extending every id
		// array together, or the index loops below will overrun.
		dropDownSpin1 = new Spinner[dropDown1.length];
		dropDownSpin2 = new Spinner[dropDown2.length];
		imageVw = new ImageView[images1.length];
		imagetapVw = new ImageView[imagetap.length];
		textVw = new TextView[texts.length];
		rel = new RelativeLayout[relId.length];
		relSpinnerParent = new RelativeLayout[relSpinnerParentId.length];
		relSpinnerParent2 = new RelativeLayout[relSpinnerParent2Id.length];
		lastpivotX = 0;
		lastpivotY = 0;
		lastR1 = 0;
		nextR1 = 0;
		lastR2 = 0;
		done1 = new int[dropDown1.length];
		done2 = new int[dropDown2.length];
		k = 0;
		dropdownval1 = new String[dropDown1.length];
		dropdownval2 = new String[dropDown2.length];

		
		// The inflater comes from the context's system service and is used once to build the
		// panel's content.
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		

		// Inflating with a null parent means the XML root's layout_ attributes are not applied.
		// addView then gives the child default layout params.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l02_t04, null);
		// Must come before the findViewById loops below, which search this view's children and
		// would find nothing until the layout is attached.
		addView(rootContainer);
		
		// Looked up from rootContainer by the same ids as rel[], so each field and its rel entry
		// are the same view.
		relcleaningagentt4=(RelativeLayout) rootContainer.findViewById(R.id.relcleaningagentt4);
		rellemonjuicet4=(RelativeLayout) rootContainer.findViewById(R.id.rellemonjuicet4);
		relVinegart4=(RelativeLayout) rootContainer.findViewById(R.id.relVinegart4);
		relTomatojuicet4=(RelativeLayout) rootContainer.findViewById(R.id.relTomatojuicet4);
		relAcidraint4=(RelativeLayout) rootContainer.findViewById(R.id.relAcidraint4);
		relSeawatert4=(RelativeLayout) rootContainer.findViewById(R.id.relSeawatert4);
		relSoapsolutiont4=(RelativeLayout) rootContainer.findViewById(R.id.relSoapsolutiont4);
		relMilkofmagt4=(RelativeLayout) rootContainer.findViewById(R.id.relMilkofmagt4);
		needlet4ImgVw = (ImageView)rootContainer.findViewById(R.id.ivneedlet4);
		metert4ImgVw = (ImageView)rootContainer.findViewById(R.id.ivmetert4);
		needle1t4ImgVw = (ImageView)rootContainer.findViewById(R.id.ivneedle1t4);
		circlet4ImgVw = (ImageView)rootContainer.findViewById(R.id.ivcirclet4);
		tvSubmitT4 = (TextView) rootContainer.findViewById(R.id.tvSubmitT4);
		
		// Index 0 is the Select placeholder, which every listener treats as unanswered.
		String[] dropdownitem = new String[] { "Select", "Strong", "Weak" };
		// The three-argument ArrayAdapter needs its item layout to be a TextView. One adapter
		// instance is shared by all eight Strong/Weak spinners, and each spinner keeps its own
		// selection.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.cbse_g10_s02_l02_t4_txtvw, dropdownitem);
		
		String[] dropdownitem2 = new String[] { "Select", "Acid", "Base" };
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(context, R.layout.cbse_g10_s02_l02_t4_txtvw, dropdownitem2);
		
		cleaningDrpDwn = (Spinner)rootContainer.findViewById(R.id.spinnercleaning);
		cleaning2DrpDwn = (Spinner)rootContainer.findViewById(R.id.spinnercleaning2);
		lemonDrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerlemon);
		lemon2DrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerclemon2);
		vinegarDrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerVinegar);
		vinegar2DrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnercVinegar2);
		tomatojuiceDrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerTomatojuice);
		tomatojuice2DrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnercTomatojuice2);
		acidRain1DrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerAcidRain);
		acidRain2DrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnercAcidRain2);
		seawater1DrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerSeaWater);
		seawater2DrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerSeaWater2);
		SoapSolu1DrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerSoapSolu);
		SoapSolu2DrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerSoapSolu2);
		MilkofMagDrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerMilkofMag);
		MilkofMag2DrpDwn=(Spinner)rootContainer.findViewById(R.id.spinnerMilkofMag2);
		
		// All spinners stay disabled until the narration completes, so nothing can be answered
		// while it plays.
		cleaningDrpDwn.setAdapter(adapter);
		cleaningDrpDwn.setEnabled(false);
		
		tomatojuiceDrpDwn.setAdapter(adapter);
		tomatojuiceDrpDwn.setEnabled(false);
		
		lemonDrpDwn.setAdapter(adapter);
		lemonDrpDwn.setEnabled(false);
		
		vinegarDrpDwn.setAdapter(adapter);
		vinegarDrpDwn.setEnabled(false);
		
		tomatojuiceDrpDwn.setAdapter(adapter);
		tomatojuiceDrpDwn.setEnabled(false);
		
		acidRain1DrpDwn.setAdapter(adapter);
		acidRain1DrpDwn.setEnabled(false);
		
		seawater1DrpDwn.setAdapter(adapter);
		seawater1DrpDwn.setEnabled(false);
		
		SoapSolu1DrpDwn.setAdapter(adapter);
		SoapSolu1DrpDwn.setEnabled(false);
		
		MilkofMagDrpDwn.setAdapter(adapter);
		MilkofMagDrpDwn.setEnabled(false);
		
		// Acid/Base spinners get the second adapter but otherwise follow the same
		// disabled-until-narration rule.
		cleaning2DrpDwn.setAdapter(adapter2);
		cleaning2DrpDwn.setEnabled(false);
		
		lemon2DrpDwn.setAdapter(adapter2);
		lemon2DrpDwn.setEnabled(false);
		
		tomatojuice2DrpDwn.setAdapter(adapter2);
		tomatojuice2DrpDwn.setEnabled(false);
		
		vinegar2DrpDwn.setAdapter(adapter2);
		vinegar2DrpDwn.setEnabled(false);
		
		tomatojuice2DrpDwn.setAdapter(adapter2);
		tomatojuice2DrpDwn.setEnabled(false);
		
		acidRain2DrpDwn.setAdapter(adapter2);
		acidRain2DrpDwn.setEnabled(false);
		
		seawater2DrpDwn.setAdapter(adapter2);
		seawater2DrpDwn.setEnabled(false);
		
		SoapSolu2DrpDwn.setAdapter(adapter2);
		SoapSolu2DrpDwn.setEnabled(false);
		
		MilkofMag2DrpDwn.setAdapter(adapter2);
		MilkofMag2DrpDwn.setEnabled(false);
		
		// The lookup goes through this view, which finds ids anywhere inside the attached
		// rootContainer.
		for (int i = 0; i < relId.length; i++) {
			rel[i] = (RelativeLayout) findViewById(relId[i]);
		}

		// One loop fills three arrays, so imagetap and texts must be at least as long as images1.
		for (int i = 0; i < images1.length; i++) {
			imageVw[i] = (ImageView) findViewById(images1[i]);
			imagetapVw[i] = (ImageView) findViewById(imagetap[i]);
			textVw[i] = (TextView) findViewById(texts[i]);
		}
		// Fills both spinner arrays by index. dropDown2 needs at least as many ids as dropDown1.
		for (int i = 0; i < dropDown1.length; i++) {
			dropDownSpin1[i] = (Spinner) findViewById(dropDown1[i]);
			dropDownSpin2[i] = (Spinner) findViewById(dropDown2[i]);
			k=i;
			ViewHelper.newBuilderWithString("").append(k).toString();
			String index = "" + i;
		}
		
		// Containers for both spinner rows are looked up by index, so a spinner and its container
		// share an index.
		for (int i = 0; i < relSpinnerParentId.length; i++) {
			relSpinnerParent[i] = (RelativeLayout) findViewById(relSpinnerParentId[i]);
			relSpinnerParent2[i] = (RelativeLayout) findViewById(relSpinnerParent2Id[i]);
		}
		
		// Pivot for the needle view's own rotation property, taken from the values 9 and 144
		// passed through ResourceUtil helpers.
		needle1t4ImgVw.setPivotX(ResourceUtil.getDpAsPixelX(9));    
		needle1t4ImgVw.setPivotY(ResourceUtil.getPixelsForDpX(144));     
		// The same values are kept for Rotate. RotateAnimation takes its own pivot and does not
		// read the view's pivot properties.
		lastpivotX=(ResourceUtil.getDpAsPixelX(9));
		lastpivotY=(ResourceUtil.getPixelsForDpX(144));
		// The needle starts at 0 degrees, so the first tap animates from 0.
		lastR1=0;	
		
		// Items and dropdowns become interactive only after the narration finishes
		ResourceUtil.playAudio("cbse_g10_s02_l02_t4", new MediaPlayer.OnCompletionListener() {
			
			// Runs when the narration ends. It attaches item taps and spinner listeners, then
			// enables the spinners; before this, taps do nothing and the spinners cannot be
			// opened.
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// Every item tap follows the same steps: set the target angle, animate from lastR1
				// to it, store it as lastR1, then highlight the item.
				relcleaningagentt4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Example: from the starting angle 0, this tap turns the needle from 0 to
						// 12 degrees, over 500 ms after a 100 ms delay.
						nextR1=12;	
					Rotate(needle1t4ImgVw, 100, 500, lastpivotX,lastpivotY, lastR1, nextR1,1);
					// Updated after Rotate so that the animation starts from the previous angle.
					// The next tap then starts from this one.
					lastR1=nextR1;
					settappedstate(0, relcleaningagentt4);
					}
				});
				
				rellemonjuicet4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Lemon juice and vinegar share 20 degrees. Tapping one right after the
						// other animates from 20 to 20, so the needle does not move.
						nextR1=20;
						Rotate(needle1t4ImgVw, 100, 500, lastpivotX,lastpivotY, lastR1, nextR1,1);
						lastR1=nextR1;
						settappedstate(1, rellemonjuicet4);
						
						
					}
				});
				relVinegart4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						nextR1=20;
						Rotate(needle1t4ImgVw, 100, 500, lastpivotX,lastpivotY, lastR1, nextR1,1);
						lastR1=nextR1;
						settappedstate(2, relVinegart4);
						
					}
				});
				relTomatojuicet4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Target angles rise through the item order: 12, 20, 20, 37, 43, 70, 80,
						// 90.
						nextR1=37;
						Rotate(needle1t4ImgVw, 100, 500, lastpivotX,lastpivotY, lastR1, nextR1,1);
						lastR1=nextR1;
						settappedstate(3, relTomatojuicet4);
						
					}
				});
				relAcidraint4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Example: after lemon juice (20), this tap sweeps the needle 23 degrees,
						// from 20 to 43.
						nextR1=43;
						Rotate(needle1t4ImgVw, 100, 500, lastpivotX,lastpivotY, lastR1, nextR1,1);
						lastR1=nextR1;
						settappedstate(4, relAcidraint4);
						
						
					}
				});
				relSeawatert4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// From any earlier item, the needle moves forward to 70. From soap
						// solution or milk of magnesia it turns back, since RotateAnimation runs
						// from p3 to p4 in either direction.
						nextR1=70;
						Rotate(needle1t4ImgVw, 100, 500, lastpivotX,lastpivotY, lastR1, nextR1,1);
						lastR1=nextR1;
						settappedstate(5, relSeawatert4);
						
						
					}
				});
				relSoapsolutiont4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						nextR1=80;
						Rotate(needle1t4ImgVw, 100, 500, lastpivotX,lastpivotY, lastR1, nextR1,1);
						lastR1=nextR1;
						settappedstate(6, relSoapsolutiont4);
						
						
					}
				});
				relMilkofmagt4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Example: after tomato juice (37), this tap sweeps the needle from 37 to
						// 90 degrees.
						nextR1=90;
						Rotate(needle1t4ImgVw, 100, 500, lastpivotX,lastpivotY, lastR1, nextR1,1);
						lastR1=nextR1;
						settappedstate(7, relMilkofmagt4);
						
						
					}
				});
				
				// Listeners are attached here rather than in the constructor, so no selection is
				// graded before the narration ends.
				cleaningAgent1Spin();
				cleaningAgent2Spin();
				lemon1Spin();
				lemon2Spin();
				vinegar1Spin();
				vinegar2Spin();
				tomatojuice1Spin();
				tomatojuice2Spin();
				AcidRain1Spin();
				AcidRain2Spin();
				Seawater1Spin();
				Seawater2Spin();
				SoapSolu1Spin();
				SoapSolu2Spin();
				MilkofMag1Spin();
				MilkofMag2Spin();
				
				// Enables the sixteen spinners that the constructor disabled. Once answered, each
				// is disabled again by its own listener.
				cleaningDrpDwn.setEnabled(true);
				tomatojuiceDrpDwn.setEnabled(true);
				lemonDrpDwn.setEnabled(true);
				vinegarDrpDwn.setEnabled(true);
				tomatojuiceDrpDwn.setEnabled(true);
				acidRain1DrpDwn.setEnabled(true);
				seawater1DrpDwn.setEnabled(true);
				SoapSolu1DrpDwn.setEnabled(true);
				MilkofMagDrpDwn.setEnabled(true);
				
				cleaning2DrpDwn.setEnabled(true);
				lemon2DrpDwn.setEnabled(true);
				tomatojuice2DrpDwn.setEnabled(true);
				vinegar2DrpDwn.setEnabled(true);
				tomatojuice2DrpDwn.setEnabled(true);
				acidRain2DrpDwn.setEnabled(true);
				seawater2DrpDwn.setEnabled(true);
				SoapSolu2DrpDwn.setEnabled(true);
				MilkofMag2DrpDwn.setEnabled(true);
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		// On screen teardown, this calls disposeAll and releases the media player that
		// ResourceUtil used for the narration.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		
	}


	/**
	 * Acid rain Strong/Weak spinner at index 4. Weak turns it and its container green and Strong
	 * turns them red; either answer locks it. Select resets it to purple and keeps it enabled.
	 */
	private void AcidRain1Spin() {
		acidRain1DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The three checks are separate ifs, but the item values differ, so at most one
				// branch runs per selection.
				if (ViewHelper.equalsSpinnerIgnoreCase(acidRain1DrpDwn, "Select")) {
					acidRain1DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent[4].setBackgroundColor(Color.parseColor(PurpleColor));
					acidRain1DrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(acidRain1DrpDwn, "Strong")) {
					acidRain1DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent[4].setBackgroundColor(Color.parseColor(RedColor));
					// Disabling locks the answer. The user cannot choose again, so the colour
					// stays as the final result.
					acidRain1DrpDwn.setEnabled(false);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(acidRain1DrpDwn,"Weak")) {
					acidRain1DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent[4].setBackgroundColor(Color.parseColor(GreenColor));
					acidRain1DrpDwn.setEnabled(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});
	}
	
	/**
	 * Acid rain Acid/Base spinner at index 4 of relSpinnerParent2. Acid is green and Base is red,
	 * and either answer locks it.
	 */
	private void AcidRain2Spin() {
		acidRain2DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ViewHelper.equalsSpinnerIgnoreCase(acidRain2DrpDwn, "Select")) {
					acidRain2DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent2[4].setBackgroundColor(Color.parseColor(PurpleColor));
					acidRain2DrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(acidRain2DrpDwn, "Acid")) {
					acidRain2DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent2[4].setBackgroundColor(Color.parseColor(GreenColor));
					acidRain2DrpDwn.setEnabled(false);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(acidRain2DrpDwn,"Base")) {
					acidRain2DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent2[4].setBackgroundColor(Color.parseColor(RedColor));
					acidRain2DrpDwn.setEnabled(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
	}
	
	/**
	 * Milk of magnesia Strong/Weak spinner at index 7. Strong is green and Weak is red. Its
	 * colouring uses relSpinnerParent[7], which must be this spinner's container.
	 */
	private void MilkofMag1Spin() {
		MilkofMagDrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String s = (String) MilkofMagDrpDwn.getSelectedItem();
				if (ViewHelper.equalsSpinnerIgnoreCase(MilkofMagDrpDwn, "Select")) {
					MilkofMagDrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent[7].setBackgroundColor(Color.parseColor(PurpleColor));
					MilkofMagDrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(MilkofMagDrpDwn, "Strong")) {
					MilkofMagDrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent[7].setBackgroundColor(Color.parseColor(GreenColor));
					MilkofMagDrpDwn.setEnabled(false);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(MilkofMagDrpDwn,"Weak")) {
					MilkofMagDrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent[7].setBackgroundColor(Color.parseColor(RedColor));
					MilkofMagDrpDwn.setEnabled(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
	}
	
	/**
	 * Milk of magnesia Acid/Base spinner at index 7. Base is green and Acid is red, and the Select
	 * placeholder keeps it enabled and purple.
	 */
	private void MilkofMag2Spin() {
		MilkofMag2DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String s = (String) MilkofMag2DrpDwn.getSelectedItem();
				
				if (ViewHelper.equalsSpinnerIgnoreCase(MilkofMag2DrpDwn, "Select")) {
					MilkofMag2DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent2[7].setBackgroundColor(Color.parseColor(PurpleColor));
					MilkofMag2DrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(MilkofMag2DrpDwn, "Base")) {
					MilkofMag2DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent2[7].setBackgroundColor(Color.parseColor(GreenColor));
					MilkofMag2DrpDwn.setEnabled(false);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(MilkofMag2DrpDwn,"Acid")) {
					MilkofMag2DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent2[7].setBackgroundColor(Color.parseColor(RedColor));
					MilkofMag2DrpDwn.setEnabled(false);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
	}
	
	
	/**
	 * Sea water Strong/Weak spinner at index 5. Weak is green and Strong is red, and either answer
	 * disables it.
	 */
	private void Seawater1Spin() {
		seawater1DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ViewHelper.equalsSpinnerIgnoreCase(seawater1DrpDwn, "Select")) {
					seawater1DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent[5].setBackgroundColor(Color.parseColor(PurpleColor));
					seawater1DrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(seawater1DrpDwn, "Weak")) {
					seawater1DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent[5].setBackgroundColor(Color.parseColor(GreenColor));
					seawater1DrpDwn.setEnabled(false);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(seawater1DrpDwn,"Strong")) {
					seawater1DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent[5].setBackgroundColor(Color.parseColor(RedColor));
					seawater1DrpDwn.setEnabled(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
	}
	
	/**
	 * Sea water Acid/Base spinner at index 5. Base is green and Acid is red.
	 */
	private void Seawater2Spin() {
		seawater2DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ViewHelper.equalsSpinnerIgnoreCase(seawater2DrpDwn, "Select")) {
					seawater2DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent2[5].setBackgroundColor(Color.parseColor(PurpleColor));
					seawater2DrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(seawater2DrpDwn, "Base")) {
					seawater2DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent2[5].setBackgroundColor(Color.parseColor(GreenColor));
					seawater2DrpDwn.setEnabled(false);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(seawater2DrpDwn,"Acid")) {
					seawater2DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent2[5].setBackgroundColor(Color.parseColor(RedColor));
					seawater2DrpDwn.setEnabled(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
	}
	
	/**
	 * Soap solution Strong/Weak spinner at index 6. Weak is green and Strong is red.
	 */
	private void SoapSolu1Spin() {
		SoapSolu1DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ViewHelper.equalsSpinnerIgnoreCase(SoapSolu1DrpDwn, "Select")) {
					SoapSolu1DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent[6].setBackgroundColor(Color.parseColor(PurpleColor));
					SoapSolu1DrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(SoapSolu1DrpDwn, "Weak")) {
					SoapSolu1DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent[6].setBackgroundColor(Color.parseColor(GreenColor));
					SoapSolu1DrpDwn.setEnabled(false);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(SoapSolu1DrpDwn,"Strong")) {
					SoapSolu1DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent[6].setBackgroundColor(Color.parseColor(RedColor));
					SoapSolu1DrpDwn.setEnabled(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
	}
	
	/**
	 * Soap solution Acid/Base spinner at index 6. Base is green and Acid is red.
	 */
	private void SoapSolu2Spin() {
		SoapSolu2DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ViewHelper.equalsSpinnerIgnoreCase(SoapSolu2DrpDwn, "Select")) {
					SoapSolu2DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent2[6].setBackgroundColor(Color.parseColor(PurpleColor));
					SoapSolu2DrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(SoapSolu2DrpDwn, "Base")) {
					SoapSolu2DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent2[6].setBackgroundColor(Color.parseColor(GreenColor));
					SoapSolu2DrpDwn.setEnabled(false);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(SoapSolu2DrpDwn,"Acid")) {
					SoapSolu2DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent2[6].setBackgroundColor(Color.parseColor(RedColor));
					SoapSolu2DrpDwn.setEnabled(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
	}

	/**
	 * Cleaning agent Strong/Weak spinner at index 0. Strong is green and Weak is red, and either
	 * answer locks the spinner.
	 */
	private void cleaningAgent1Spin() {
		cleaningDrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				k=0;
				if (ViewHelper.equalsSpinnerIgnoreCase(cleaningDrpDwn, "Select")) {
					cleaningDrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent[0].setBackgroundColor(Color.parseColor(PurpleColor));
					cleaningDrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(cleaningDrpDwn, "Strong")) {
					cleaningDrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent[0].setBackgroundColor(Color.parseColor(GreenColor));
					cleaningDrpDwn.setEnabled(false);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(cleaningDrpDwn, "Weak")) {
					cleaningDrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent[0].setBackgroundColor(Color.parseColor(RedColor));
					cleaningDrpDwn.setEnabled(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
	}

	/**
	 * Cleaning agent Acid/Base spinner at index 0. Acid is green and Base is red.
	 */
	private void cleaningAgent2Spin() {
		cleaning2DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ViewHelper.equalsSpinnerIgnoreCase(cleaning2DrpDwn, "Select")) {
					cleaning2DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent2[0].setBackgroundColor(Color.parseColor(PurpleColor));
					cleaning2DrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(cleaning2DrpDwn, "Acid")) {
					cleaning2DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent2[0].setBackgroundColor(Color.parseColor(GreenColor));
					cleaning2DrpDwn.setEnabled(false);
				}
				
				if (ViewHelper.equalsSpinnerIgnoreCase(cleaning2DrpDwn, "Base")) {
					cleaning2DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent2[0].setBackgroundColor(Color.parseColor(RedColor));
					cleaning2DrpDwn.setEnabled(false);
				}
			
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
	}

	/**
	 * Lemon juice Strong/Weak spinner at index 1. Weak is green and Strong is red. The else-if
	 * chain gives the same result as separate ifs, because the values are distinct.
	 */
	private void lemon1Spin() {
		lemonDrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				if (ViewHelper.equalsSpinnerIgnoreCase(lemonDrpDwn, "Select")) {
					lemonDrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent[1].setBackgroundColor(Color.parseColor(PurpleColor));
					lemonDrpDwn.setEnabled(true);
				}
				else
				if (ViewHelper.equalsSpinnerIgnoreCase(lemonDrpDwn, "Weak")) {
					lemonDrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent[1].setBackgroundColor(Color.parseColor(GreenColor));
					lemonDrpDwn.setEnabled(false);
				}else if (ViewHelper.equalsSpinnerIgnoreCase(lemonDrpDwn, "Strong")){
					lemonDrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent[1].setBackgroundColor(Color.parseColor(RedColor));
					lemonDrpDwn.setEnabled(false);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

			
		});
	}
	
	/**
	 * Lemon juice Acid/Base spinner at index 1. Acid is green and Base is red.
	 */
	private void lemon2Spin() {
		lemon2DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				ViewHelper.newBuilderWithString("lemon2dropdown a1").append(
						lemon2DrpDwn.getSelectedItem().toString().equalsIgnoreCase("Acid")).toString();
				String selectedText = "lemon2dropdown a1" + lemon2DrpDwn.getSelectedItem().toString();
				// Reads the selection directly rather than through ViewHelper. The String cast
				// relies on the adapter holding String items, as adapter2 does.
				if (((String) lemon2DrpDwn.getSelectedItem()).equalsIgnoreCase("Select")) {
					lemon2DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent2[1].setBackgroundColor(Color.parseColor(PurpleColor));
					lemon2DrpDwn.setEnabled(true);
				}else
				if (((String) lemon2DrpDwn.getSelectedItem()).equalsIgnoreCase("Acid")) {
					lemon2DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent2[1].setBackgroundColor(Color.parseColor(GreenColor));
					lemon2DrpDwn.setEnabled(false);
				}else if (((String) lemon2DrpDwn.getSelectedItem()).equalsIgnoreCase("Base")){
					lemon2DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent2[1].setBackgroundColor(Color.parseColor(RedColor));
					lemon2DrpDwn.setEnabled(false);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
	}
	
	/**
	 * Tomato juice Strong/Weak spinner at index 3. Weak is green and Strong is red.
	 */
	private void tomatojuice1Spin() {
		tomatojuiceDrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ViewHelper.equalsSpinnerIgnoreCase(tomatojuiceDrpDwn, "Select")) {
					tomatojuiceDrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent[3].setBackgroundColor(Color.parseColor(PurpleColor));
					tomatojuiceDrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(tomatojuiceDrpDwn, "Strong")) {
					tomatojuiceDrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent[3].setBackgroundColor(Color.parseColor(RedColor));
					tomatojuiceDrpDwn.setEnabled(false);
				}else
				if (ViewHelper.equalsSpinnerIgnoreCase(tomatojuiceDrpDwn, "Weak")) {
					tomatojuiceDrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent[3].setBackgroundColor(Color.parseColor(GreenColor));
					tomatojuiceDrpDwn.setEnabled(false);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

			
		});
	}
	
	/**
	 * Tomato juice Acid/Base spinner at index 3. Acid is green and Base is red.
	 */
	private void tomatojuice2Spin() {
		tomatojuice2DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ViewHelper.equalsSpinnerIgnoreCase(tomatojuice2DrpDwn, "Select")) {
					tomatojuice2DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent2[3].setBackgroundColor(Color.parseColor(PurpleColor));
					tomatojuice2DrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(tomatojuice2DrpDwn, "Acid")) {
					tomatojuice2DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent2[3].setBackgroundColor(Color.parseColor(GreenColor));
					tomatojuice2DrpDwn.setEnabled(false);
				}else
				if (ViewHelper.equalsSpinnerIgnoreCase(tomatojuice2DrpDwn, "Base")) {
					tomatojuice2DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent2[3].setBackgroundColor(Color.parseColor(RedColor));
					tomatojuice2DrpDwn.setEnabled(false);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

			
		});
	}
	
	/**
	 * Vinegar Strong/Weak spinner at index 2. Weak is green and Strong is red.
	 */
	private void vinegar1Spin() {
		vinegarDrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ViewHelper.equalsSpinnerIgnoreCase(vinegarDrpDwn, "Select")) {
					vinegarDrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent[2].setBackgroundColor(Color.parseColor(PurpleColor));
					vinegarDrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(vinegarDrpDwn, "Weak")) {
					vinegarDrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent[2].setBackgroundColor(Color.parseColor(GreenColor));
					vinegarDrpDwn.setEnabled(false);
				}else
				if (ViewHelper.equalsSpinnerIgnoreCase(vinegarDrpDwn, "Strong")) {
					vinegarDrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent[2].setBackgroundColor(Color.parseColor(RedColor));
					vinegarDrpDwn.setEnabled(false);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

			
		});
	}
	
	/**
	 * Vinegar Acid/Base spinner at index 2. Acid is green and Base is red, and either answer
	 * disables the spinner.
	 */
	private void vinegar2Spin() {
		vinegar2DrpDwn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ViewHelper.equalsSpinnerIgnoreCase(vinegar2DrpDwn, "Select")) {
					vinegar2DrpDwn.setBackgroundColor(Color.parseColor(PurpleColor));
					relSpinnerParent2[2].setBackgroundColor(Color.parseColor(PurpleColor));
					vinegar2DrpDwn.setEnabled(true);
				}
				if (ViewHelper.equalsSpinnerIgnoreCase(vinegar2DrpDwn, "Acid")) {
					vinegar2DrpDwn.setBackgroundColor(Color.parseColor(GreenColor));
					relSpinnerParent2[2].setBackgroundColor(Color.parseColor(GreenColor));
					vinegar2DrpDwn.setEnabled(false);
				}else
				if (ViewHelper.equalsSpinnerIgnoreCase(vinegar2DrpDwn, "Base")) {
					vinegar2DrpDwn.setBackgroundColor(Color.parseColor(RedColor));
					relSpinnerParent2[2].setBackgroundColor(Color.parseColor(RedColor));
					vinegar2DrpDwn.setEnabled(false);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

			
		});
	}
	
	// Rotates the view from angle p3 to p4 around the given pivot, keeping the final angle
	public void Rotate(View imageView, int startofset, int duration,
			int pivotX, int pivotY, float p3, float p4,int show) {
		
		// Only show == 1 changes visibility; any other value leaves the view as it is. Every
		// caller in this class passes 1.
		if(show==1){
			imageView.setVisibility(View.VISIBLE);
		}
		// pivotX and pivotY are absolute pixels inside the view, not fractions of its size. The
		// angles are in degrees, from p3 to p4.
		RotateAnimation rotate = new RotateAnimation(p3, p4, pivotX,pivotY);
		rotate.setDuration(duration);
		// The animation waits startofset ms before turning. Callers here pass a 100 ms delay and a
		// 500 ms duration.
		rotate.setStartOffset(startofset);
		// Holds the view at p4 after the animation ends. Without it the needle would snap back to
		// its unrotated pose while lastR1 still reported the new angle.
		rotate.setFillAfter(true);
		// A tap during a running animation replaces it. The new animation starts from p3, the
		// previous target, so the needle can jump from where it was visibly shown.
		imageView.startAnimation(rotate);
	}
	
	// Resets all items to their normal look, then highlights the tapped one
	public void settappedstate(int j, RelativeLayout layout) {
		// Clears every item's highlight first, so only one item appears highlighted at a time.
		for(int n = 0; n < imageVw.length; n++) {
			imageVw[n].setVisibility(View.VISIBLE);
			imagetapVw[n].setVisibility(View.INVISIBLE);
			textVw[n].setTextColor(Color.BLACK);
		}
		// Resets every item container to white before the tapped one gets the highlight colour.
		for(int i = 0; i < relId.length; i++) {
			rel[i].setBackgroundColor(Color.WHITE);
		}
		// Callers pass the container for index j. The images and text are chosen by j but the
		// background by layout, so a mismatched pair would highlight two different items.
		layout.setBackgroundColor(Color.parseColor("#e84c3d"));
		// Swaps the tapped item's normal image for its highlighted one. j must be in 0 to 7 or the
		// array access throws.
		imageVw[j].setVisibility(View.INVISIBLE);
		imagetapVw[j].setVisibility(View.VISIBLE);
		// White text is set here to stand out on the highlighted background; the reset loop
		// returns it to black on the next tap.
		textVw[j].setTextColor(Color.WHITE);
		
	}
	
}
