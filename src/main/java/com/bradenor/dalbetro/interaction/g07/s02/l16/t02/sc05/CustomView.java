/*
 * Builds an interactive scene where four seek bars (industrialisation, agriculture, deforestation
 * and population) control pictures of factories, tractors, houses, trees and a stack of
 * water-level images. The constructor inflates the layout, looks up every view and makes this
 * object the listener of all four bars, which stay disabled until an audio clip played through
 * ResourceUtil completes. Moving industrialisation, agriculture or population animates that bar's
 * own group of pictures and derives a deforestation step from all three bars. Dragging
 * deforestation pushes preset values back onto the other three. The shared flag
 * isDeforestSetFromOutSide tells the deforestation handler which direction a change came from, so
 * a derived deforestation step does not push values back onto the other bars. Water-level images
 * are hidden one per deforestation step.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc05;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * Serves as the change listener for all four seek bars; onProgressChanged tells them apart by view
 * id.
 */
public class CustomView extends DisposableRelativeLayout implements SeekBar.OnSeekBarChangeListener {

	public Context ctx;
	public RelativeLayout rootContainer;

	/**
	 * Slot 0 holds the placeholder 0 so that list positions match the number in each id name:
	 * ivHouseArrayList.get(4) is the view looked up for R.id.iv_house4. Real entries run from
	 * index 1 to 12.
	 */
	public int ivHouseIdArray[]={0,R.id.iv_house1,R.id.iv_house2,R.id.iv_house3,R.id.iv_house4,R.id.iv_house5,R.id.iv_house6,R.id.iv_house7,R.id.iv_house8,R.id.iv_house9,R.id.iv_house10,R.id.iv_house11,R.id.iv_house12};
	/**
	 * Same layout as the house array, with 46 tree ids after the placeholder at index 0, so usable
	 * tree indices run from 1 to 46.
	 */
	public int ivTreeIdArray[]={0,R.id.iv_tree1,R.id.iv_tree2, R.id.iv_tree3, R.id.iv_tree4, R.id.iv_tree5, R.id.iv_tree6, R.id.iv_tree7,R.id.iv_tree8,R.id.iv_tree9,R.id.iv_tree10,R.id.iv_tree11,R.id.iv_tree12,R.id.iv_tree13,R.id.iv_tree14,R.id.iv_tree15,R.id.iv_tree16,R.id.iv_tree17,R.id.iv_tree18,R.id.iv_tree19,R.id.iv_tree20,R.id.iv_tree21,R.id.iv_tree22,R.id.iv_tree23,R.id.iv_tree24,R.id.iv_tree25,R.id.iv_tree26,R.id.iv_tree27,R.id.iv_tree28,R.id.iv_tree29,R.id.iv_tree30,R.id.iv_tree31,R.id.iv_tree32,R.id.iv_tree33,R.id.iv_tree34,R.id.iv_tree35,R.id.iv_tree36,R.id.iv_tree37,R.id.iv_tree38,R.id.iv_tree39,R.id.iv_tree40,R.id.iv_tree41,R.id.iv_tree42,R.id.iv_tree43,R.id.iv_tree44,R.id.iv_tree45,R.id.iv_tree46};

	/**
	 * Filled once by initView in id-array order, including an entry for the placeholder id at
	 * index 0, so its size equals the id array's length.
	 */
	public ArrayList<ImageView> ivTreeArrayList = new ArrayList<ImageView>();
	public ArrayList<ImageView> ivHouseArrayList = new ArrayList<ImageView>();

	/**
	 * Scratch list that onProgressChanged reassigns before each scaleInViews or scaleOutViews
	 * call; it carries nothing from one call to the next.
	 */
	public ArrayList<View> viewArrayList;
	public ImageView ivFactory1,ivFactory2,ivFactory3,ivFactory4,ivFactory5;
	public ImageView ivTractor1,ivTractor2,ivTractor3,ivTractor4,ivTractor5;
	/**
	 * Levels 1 to 6 are hidden one by one as the deforestation step rises, and level 7 is set
	 * visible for every handled step.
	 */
	public ImageView ivWaterLevel1,ivWaterLevel2,ivWaterLevel3,ivWaterLevel4,ivWaterLevel5,ivWaterLevel6,ivWaterLevel7;
	public ImageView imgShadowLine;

	/**
	 * Receives the explanation text that each bar's touch listener sets.
	 */
	public TextView tvSeekBarOst;

	/**
	 * Starts false. The industrialisation, agriculture and population handlers set it to true
	 * before they move the deforestation bar, so the deforestation case then only redraws water
	 * levels. The deforestation bar's touch listener clears it, so a drag on that bar drives the
	 * other three.
	 */
	public boolean isDeforestSetFromOutSide;
	public boolean isIndustrializationSetFromOutSide;
	public boolean isAgricultureSetFromOutSide;
	public boolean isPopulationSetFromOutSide = false;

	public SeekBar seekBarIndustrialisation,seekBarAgriculture,seekBarDeforestation,seekBarPopulation;

	/**
	 * The order of steps matters: loadContainer assigns the seek-bar fields, so it must run before
	 * the setEnabled calls below, or those calls would act on null fields.
	 */
	public CustomView(Context context) {

		super(context);
		// Inflated with a null parent, so the layout's own root layout_ attributes are not
		// applied; addView then attaches it with default parameters.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l16_t2_6, null);
		// Added before loadContainer runs, so that findViewById on this layout can reach the
		// inflated views.
		addView(rootContainer);
		ctx = context;
		loadContainer();
		// The bars stay disabled while the clip plays. The completion callback below is the only
		// place in this code that enables them.
		seekBarIndustrialisation.setEnabled(false);
		seekBarAgriculture.setEnabled(false);
		seekBarDeforestation.setEnabled(false);
		seekBarPopulation.setEnabled(false);

		// The listener re-enables all four bars together once playback reports completion.
		ResourceUtil.playAudio("cbse_g07_s02_l16_t2_4", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                seekBarIndustrialisation.setEnabled(true);
                seekBarAgriculture.setEnabled(true);
                seekBarDeforestation.setEnabled(true);
                seekBarPopulation.setEnabled(true);
            }
        });


		// When the screen is destroyed, the callback runs the inherited disposeAll and then
		// releases the media player through ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Looks up every view and wires the listeners. It must run only once: add(j, ...) appends only
	 * while each list holds exactly j items, so a second run would insert new entries ahead of the
	 * old ones.
	 */
	private void initView() {
		// Index j of each list always pairs with index j of its id array, so trees and houses keep
		// the numbering used in their ids.
		for(int j=0;j<ivTreeIdArray.length;j++){
			ivTreeArrayList.add(j,(ImageView)findViewById(ivTreeIdArray[j]));
		}
		for(int j=0;j<ivHouseIdArray.length;j++){
			ivHouseArrayList.add(j,(ImageView)findViewById(ivHouseIdArray[j]));
		}
		tvSeekBarOst=(TextView)findViewById(R.id.tv_seek_bar_ost);
		ivFactory1=(ImageView)findViewById(R.id.iv_factory1);
		ivFactory2=(ImageView)findViewById(R.id.iv_factory2);
		ivFactory3=(ImageView)findViewById(R.id.iv_factory3);
		ivFactory4=(ImageView)findViewById(R.id.iv_factory4);
		ivFactory5=(ImageView)findViewById(R.id.iv_factory5);

		ivTractor1=(ImageView)findViewById(R.id.iv_tractor1);
		ivTractor2=(ImageView)findViewById(R.id.iv_tractor2);
		ivTractor3=(ImageView)findViewById(R.id.iv_tractor3);
		ivTractor4=(ImageView)findViewById(R.id.iv_tractor4);
		ivTractor5=(ImageView)findViewById(R.id.iv_tractor5);

		ivWaterLevel1=(ImageView)findViewById(R.id.iv_water_level1);
		ivWaterLevel2=(ImageView)findViewById(R.id.iv_water_level2);
		ivWaterLevel3=(ImageView)findViewById(R.id.iv_water_level3);
		ivWaterLevel4=(ImageView)findViewById(R.id.iv_water_level4);
		ivWaterLevel5=(ImageView)findViewById(R.id.iv_water_level5);
		ivWaterLevel6=(ImageView)findViewById(R.id.iv_water_level6);
		ivWaterLevel7=(ImageView)findViewById(R.id.iv_water_level7);

		imgShadowLine=(ImageView)findViewById(R.id.img_shadow_line);
		// The container for factories, houses and tractors is forced visible here, whatever its
		// layout setting.
		RelativeLayout rlFactoryHouseTractor=(RelativeLayout)findViewById(R.id.rl_factory_house_tractor);
		rlFactoryHouseTractor.setVisibility(View.VISIBLE);
		seekBarIndustrialisation = (SeekBar)findViewById(R.id.seekbar_industrialisation);
		seekBarAgriculture = (SeekBar)findViewById(R.id.seekbar_agriculture);
		seekBarDeforestation = (SeekBar)findViewById(R.id.seekbar_deforestation);
		seekBarPopulation=(SeekBar)findViewById(R.id.seekbar_population);
		// All four bars share this object as listener, and onProgressChanged separates them by id.
		seekBarIndustrialisation.setOnSeekBarChangeListener(this);
		seekBarAgriculture.setOnSeekBarChangeListener(this);
		seekBarDeforestation.setOnSeekBarChangeListener(this);
		seekBarPopulation.setOnSeekBarChangeListener(this);
		// Each touch listener returns false so the event still reaches the SeekBar and dragging
		// works. The text is reset on every touch event of a gesture, not only the first.
		seekBarIndustrialisation.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				tvSeekBarOst.setText("Most industries need water for their functioning. With the increase in the number of industries, water consumption has also increased significantly.");
				return false;
			}
		});
		seekBarAgriculture.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				tvSeekBarOst.setText("A large area of the earth is used for agriculture. With the increase in agricultural land, the consumption of water has also increased.");
				return false;
			}
		});
		// A touch listener runs before the SeekBar handles the same event, so the flag is already
		// false when the drag calls onProgressChanged. That lets a drag on deforestation set the
		// other three bars.
		seekBarDeforestation.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				isDeforestSetFromOutSide = false;
				tvSeekBarOst.setText("Rainwater is the main source of groundwater. Rain water gets absorbed in the top layer of the soil thanks to the roots of trees and plants. Deforestation causes soil erosion, removing the top layer of the soil and thus resulting in the depletion of the water table.");
				return false;
			}
		});
		seekBarPopulation.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				tvSeekBarOst.setText("Due to increase in population, more and more water is used up, which causes the water table to fall. ");
				return false;
			}
		});
	}

	/**
	 * initView must come first because it assigns imgShadowLine, which the gradient call needs.
	 */
	private void loadContainer() {
		initView();

		// Applies a top-to-bottom gradient from opaque grey to black whose alpha is 0x1a out of
		// 0xff in the #AARRGGBB form.
		gradientStartToEndColorForShadow("#4c4c4c","#1a000000",imgShadowLine, GradientDrawable.Orientation.TOP_BOTTOM);
	}

	/**
	 * Parses both strings with Color.parseColor, which throws IllegalArgumentException on a
	 * malformed colour. It then hands the pair to ViewHelper as a two-stop gradient in the given
	 * orientation.
	 */
	@TargetApi(16)
	public void gradientStartToEndColorForShadow(String startColor, String endColor, View v, GradientDrawable.Orientation orientation) {
		int[] colors = {Color.parseColor(startColor), Color.parseColor(endColor)};
		ViewHelper.setGradientBackground(orientation, colors, v);
	}

	/**
	 * Handles user drags and setProgress calls alike. fromUser is never read, and
	 * isDeforestSetFromOutSide decides the direction instead. SeekBar.setProgress calls this
	 * listener synchronously when the value changes, so each setProgress below re-enters this
	 * method before the current case finishes.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Matched on view id, so each outer case belongs to one bar.
		switch (seekBar.getId()){
			case R.id.seekbar_industrialisation:
				// Marks the deforestation change made below as derived, so the nested
				// deforestation case only redraws water levels.
				isDeforestSetFromOutSide = true;
				// Handles steps 0 to 3; any other step changes neither deforestation nor the
				// pictures.
				switch (progress){
					case 0:
						// Deforestation is set to the industrialisation step when agriculture and
						// population are both 0. It is step plus 3 when agriculture is 3 and
						// population is 4, step plus 2 when just one of those two holds, and step
						// plus 1 otherwise. Example: industrialisation 0, agriculture 3,
						// population 1 gives 2.
						if(seekBarAgriculture.getProgress() == 0 && seekBarPopulation.getProgress() == 0)
							seekBarDeforestation.setProgress(0);
						else
						if(seekBarAgriculture.getProgress() == 3 && seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(3);
						else if(seekBarAgriculture.getProgress() == 3 || seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(2);
						else
							seekBarDeforestation.setProgress(1);

						// Step 0 removes all five factories and shows all twelve trees tied to
						// this bar.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivFactory1);
						viewArrayList.add(ivFactory2); viewArrayList.add(ivFactory3); viewArrayList.add(ivFactory4);viewArrayList.add(ivFactory5);
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						// The twelve trees tied to this bar are 4, 7, 8, 13, 20, 21, 24, 25, 33,
						// 34, 40 and 41. Trees 4, 7, 8 and 13 go at step 1, then 20, 21, 24 and 25
						// at step 2, and the rest at step 3.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTreeArrayList.get(4)); viewArrayList.add(ivTreeArrayList.get(7)); viewArrayList.add(ivTreeArrayList.get(8));viewArrayList.add(ivTreeArrayList.get(13));viewArrayList.add(ivTreeArrayList.get(20));viewArrayList.add(ivTreeArrayList.get(21));
						viewArrayList.add(ivTreeArrayList.get(24));viewArrayList.add(ivTreeArrayList.get(25));viewArrayList.add(ivTreeArrayList.get(33));viewArrayList.add(ivTreeArrayList.get(34));viewArrayList.add(ivTreeArrayList.get(40));viewArrayList.add(ivTreeArrayList.get(41));
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);
						break;

					case 1:
						if(seekBarAgriculture.getProgress() == 0 && seekBarPopulation.getProgress() == 0)
							seekBarDeforestation.setProgress(1);
						else
						if(seekBarAgriculture.getProgress() == 3 && seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(4);
						else if(seekBarAgriculture.getProgress() == 3 || seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(3);
						else
							seekBarDeforestation.setProgress(2);

						// At step 1, factories 1 and 2 stay while 3 to 5 go. Trees 4, 7, 8 and 13
						// go and the other eight of the group stay.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivFactory3);
						viewArrayList.add(ivFactory4); viewArrayList.add(ivFactory5);
						viewArrayList.add(ivTreeArrayList.get(4)); viewArrayList.add(ivTreeArrayList.get(7)); viewArrayList.add(ivTreeArrayList.get(8));viewArrayList.add(ivTreeArrayList.get(13));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivFactory1);
						viewArrayList.add(ivFactory2);
						viewArrayList.add(ivTreeArrayList.get(20));viewArrayList.add(ivTreeArrayList.get(21));
						viewArrayList.add(ivTreeArrayList.get(24));viewArrayList.add(ivTreeArrayList.get(25));viewArrayList.add(ivTreeArrayList.get(33));viewArrayList.add(ivTreeArrayList.get(34));viewArrayList.add(ivTreeArrayList.get(40));viewArrayList.add(ivTreeArrayList.get(41));
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);
						break;

					case 2:
						if(seekBarAgriculture.getProgress() == 0 && seekBarPopulation.getProgress() == 0)
							seekBarDeforestation.setProgress(2);
						else
						if(seekBarAgriculture.getProgress() == 3 && seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(5);
						else if(seekBarAgriculture.getProgress() == 3 || seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(4);
						else
							seekBarDeforestation.setProgress(3);

						// At step 2, factories 1 to 3 are shown, and of the twelve trees only 33,
						// 34, 40 and 41 remain.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivFactory4);viewArrayList.add(ivFactory5);
						viewArrayList.add(ivTreeArrayList.get(4)); viewArrayList.add(ivTreeArrayList.get(7)); viewArrayList.add(ivTreeArrayList.get(8));viewArrayList.add(ivTreeArrayList.get(13));viewArrayList.add(ivTreeArrayList.get(20));viewArrayList.add(ivTreeArrayList.get(21));
						viewArrayList.add(ivTreeArrayList.get(24));viewArrayList.add(ivTreeArrayList.get(25));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivFactory1);
						viewArrayList.add(ivFactory2);
						viewArrayList.add(ivFactory3);
						viewArrayList.add(ivTreeArrayList.get(33));viewArrayList.add(ivTreeArrayList.get(34));viewArrayList.add(ivTreeArrayList.get(40));viewArrayList.add(ivTreeArrayList.get(41));
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);
						break;

					case 3:
						if(seekBarAgriculture.getProgress() == 0 && seekBarPopulation.getProgress() == 0)
							seekBarDeforestation.setProgress(3);
						else
						if(seekBarAgriculture.getProgress() == 3 && seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(6);
						else if(seekBarAgriculture.getProgress() == 3 || seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(5);
						else
							seekBarDeforestation.setProgress(4);

						// At step 3, all five factories are shown and all twelve trees of this
						// group are hidden.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivFactory1);
						viewArrayList.add(ivFactory2);
						viewArrayList.add(ivFactory3);
						viewArrayList.add(ivFactory4);
						viewArrayList.add(ivFactory5);
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTreeArrayList.get(4)); viewArrayList.add(ivTreeArrayList.get(7)); viewArrayList.add(ivTreeArrayList.get(8));viewArrayList.add(ivTreeArrayList.get(13));viewArrayList.add(ivTreeArrayList.get(20));viewArrayList.add(ivTreeArrayList.get(21));
						viewArrayList.add(ivTreeArrayList.get(24));viewArrayList.add(ivTreeArrayList.get(25));viewArrayList.add(ivTreeArrayList.get(33));viewArrayList.add(ivTreeArrayList.get(34));viewArrayList.add(ivTreeArrayList.get(40));viewArrayList.add(ivTreeArrayList.get(41));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						break;
				}
				break;
			case R.id.seekbar_agriculture:
				// Uses the same scheme as industrialisation, with agriculture leading. The derived
				// step compares industrialisation with 3 and population with 4.
				isDeforestSetFromOutSide = true;
				switch (progress){
					case 0:
						// Example: agriculture 1, industrialisation 3 and population 4 match the
						// second test in step 1, which gives 4.
						if(seekBarIndustrialisation.getProgress() == 0 && seekBarPopulation.getProgress() == 0)
							seekBarDeforestation.setProgress(0);
						else
						if(seekBarIndustrialisation.getProgress() == 3 && seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(3);
						else if(seekBarIndustrialisation.getProgress() == 3 || seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(2);
						else
							seekBarDeforestation.setProgress(1);

						// At step 0, no tractors are shown and all sixteen trees of this group are
						// shown.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTractor1);
						viewArrayList.add(ivTractor2); viewArrayList.add(ivTractor3); viewArrayList.add(ivTractor4);viewArrayList.add(ivTractor5);
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						// The sixteen trees tied to agriculture are 1, 6, 10, 11, 15, 16, 17, 18,
						// 26, 28, 29, 30, 32, 35, 36 and 38. Trees 1, 6, 10 and 11 go first, then
						// seven more at step 2, and the last five at step 3.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTreeArrayList.get(1)); viewArrayList.add(ivTreeArrayList.get(6)); viewArrayList.add(ivTreeArrayList.get(10));viewArrayList.add(ivTreeArrayList.get(11));viewArrayList.add(ivTreeArrayList.get(16));viewArrayList.add(ivTreeArrayList.get(15));
						viewArrayList.add(ivTreeArrayList.get(18));viewArrayList.add(ivTreeArrayList.get(17));viewArrayList.add(ivTreeArrayList.get(28));viewArrayList.add(ivTreeArrayList.get(26));viewArrayList.add(ivTreeArrayList.get(30));viewArrayList.add(ivTreeArrayList.get(29));
						viewArrayList.add(ivTreeArrayList.get(32));viewArrayList.add(ivTreeArrayList.get(35));viewArrayList.add(ivTreeArrayList.get(38));viewArrayList.add(ivTreeArrayList.get(36));
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);
						break;

					case 1:
						if(seekBarIndustrialisation.getProgress() == 0 && seekBarPopulation.getProgress() == 0)
							seekBarDeforestation.setProgress(1);
						else
						if(seekBarIndustrialisation.getProgress() == 3 && seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(4);
						else if(seekBarIndustrialisation.getProgress() == 3 || seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(3);
						else
							seekBarDeforestation.setProgress(2);

						// At step 1, only tractor 1 is shown; trees 1, 6, 10 and 11 go and the
						// other twelve stay.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTractor2);
						viewArrayList.add(ivTractor3); viewArrayList.add(ivTractor4); viewArrayList.add(ivTractor5);
						viewArrayList.add(ivTreeArrayList.get(1)); viewArrayList.add(ivTreeArrayList.get(6)); viewArrayList.add(ivTreeArrayList.get(10));viewArrayList.add(ivTreeArrayList.get(11));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTractor1);
						viewArrayList.add(ivTreeArrayList.get(16));viewArrayList.add(ivTreeArrayList.get(15));
						viewArrayList.add(ivTreeArrayList.get(18));viewArrayList.add(ivTreeArrayList.get(17));viewArrayList.add(ivTreeArrayList.get(28));viewArrayList.add(ivTreeArrayList.get(26));viewArrayList.add(ivTreeArrayList.get(30));
						viewArrayList.add(ivTreeArrayList.get(29)); viewArrayList.add(ivTreeArrayList.get(32));viewArrayList.add(ivTreeArrayList.get(35));viewArrayList.add(ivTreeArrayList.get(38));viewArrayList.add(ivTreeArrayList.get(36));
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);
						break;

					case 2:
						if(seekBarIndustrialisation.getProgress() == 0 && seekBarPopulation.getProgress() == 0)
							seekBarDeforestation.setProgress(2);
						else
						if(seekBarIndustrialisation.getProgress() == 3 && seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(5);
						else if(seekBarIndustrialisation.getProgress() == 3 || seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(4);
						else
							seekBarDeforestation.setProgress(3);

						// At step 2, tractors 1 to 3 appear with trees 29, 32, 35, 36 and 38.
						// Tractors 4 and 5 and the other eleven trees go.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTractor1);
						viewArrayList.add(ivTractor2); viewArrayList.add(ivTractor3); viewArrayList.add(ivTreeArrayList.get(29));
						viewArrayList.add(ivTreeArrayList.get(32));viewArrayList.add(ivTreeArrayList.get(35));viewArrayList.add(ivTreeArrayList.get(38));viewArrayList.add(ivTreeArrayList.get(36));
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTractor4);viewArrayList.add(ivTractor5);
						viewArrayList.add(ivTreeArrayList.get(1)); viewArrayList.add(ivTreeArrayList.get(6)); viewArrayList.add(ivTreeArrayList.get(10));viewArrayList.add(ivTreeArrayList.get(11));viewArrayList.add(ivTreeArrayList.get(16));viewArrayList.add(ivTreeArrayList.get(15));
						viewArrayList.add(ivTreeArrayList.get(18));viewArrayList.add(ivTreeArrayList.get(17)); viewArrayList.add(ivTreeArrayList.get(28)); viewArrayList.add(ivTreeArrayList.get(26));
						viewArrayList.add(ivTreeArrayList.get(30));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);
						break;

					case 3:
						if(seekBarIndustrialisation.getProgress() == 0 && seekBarPopulation.getProgress() == 0)
							seekBarDeforestation.setProgress(3);
						else
						if(seekBarIndustrialisation.getProgress() == 3 && seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(6);
						else if(seekBarIndustrialisation.getProgress() == 3 || seekBarPopulation.getProgress() == 4)
							seekBarDeforestation.setProgress(5);
						else
							seekBarDeforestation.setProgress(4);

						// At step 3, all tractors are shown and all sixteen trees are hidden.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTractor1);
						viewArrayList.add(ivTractor2); viewArrayList.add(ivTractor3); viewArrayList.add(ivTractor4); viewArrayList.add(ivTractor5);
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTreeArrayList.get(1)); viewArrayList.add(ivTreeArrayList.get(6)); viewArrayList.add(ivTreeArrayList.get(10)); viewArrayList.add(ivTreeArrayList.get(11)); viewArrayList.add(ivTreeArrayList.get(16)); viewArrayList.add(ivTreeArrayList.get(15));
						viewArrayList.add(ivTreeArrayList.get(18));viewArrayList.add(ivTreeArrayList.get(17));viewArrayList.add(ivTreeArrayList.get(28));viewArrayList.add(ivTreeArrayList.get(26));viewArrayList.add(ivTreeArrayList.get(30));viewArrayList.add(ivTreeArrayList.get(29));
						viewArrayList.add(ivTreeArrayList.get(32));viewArrayList.add(ivTreeArrayList.get(35));viewArrayList.add(ivTreeArrayList.get(38));viewArrayList.add(ivTreeArrayList.get(36));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						break;
				}
				break;
			// This case runs on a drag of this bar or on a setProgress from another handler. It
			// sets the other three bars only when the flag is false.
			case R.id.seekbar_deforestation:
				// Handles steps 0 to 6. The presets, given as population, industrialisation and
				// agriculture, are: 0 gives 0,0,0; 1 gives 1,0,0; 2 gives 2,1,1; 3 gives 3,2,1; 4
				// gives 3,3,1; 5 gives 3,3,2; 6 gives 4,3,3.
				switch (progress){
					case 0:
						// Each preset call re-enters onProgressChanged only if it changes that
						// bar. The re-entered handler sets the flag to true and recomputes
						// deforestation, so the later nested deforestation updates only touch
						// water levels.
						if(!isDeforestSetFromOutSide) {
							seekBarPopulation.setProgress(0);
							seekBarIndustrialisation.setProgress(0);
							seekBarAgriculture.setProgress(0);
						}
						// Step k hides water levels 1 to k and shows the rest up to level 6, so
						// step 0 shows all six.
						ivWaterLevel1.setVisibility(View.VISIBLE);
						ivWaterLevel2.setVisibility(View.VISIBLE);
						ivWaterLevel3.setVisibility(View.VISIBLE);
						ivWaterLevel4.setVisibility(View.VISIBLE);
						ivWaterLevel5.setVisibility(View.VISIBLE);
						ivWaterLevel6.setVisibility(View.VISIBLE);
						break;
					case 1:
						if(!isDeforestSetFromOutSide) {
							seekBarPopulation.setProgress(1);
							seekBarIndustrialisation.setProgress(0);
							seekBarAgriculture.setProgress(0);
						}
						ivWaterLevel1.setVisibility(View.INVISIBLE);
						ivWaterLevel2.setVisibility(View.VISIBLE);
						ivWaterLevel3.setVisibility(View.VISIBLE);
						ivWaterLevel4.setVisibility(View.VISIBLE);
						ivWaterLevel5.setVisibility(View.VISIBLE);
						ivWaterLevel6.setVisibility(View.VISIBLE);
						break;
					case 2:
						// Example: if agriculture changes to 1, its step-1 case sees
						// industrialisation 1 and population 2 and derives 2, which equals the
						// dragged step, so no reset is needed here.
						if(!isDeforestSetFromOutSide) {
							seekBarPopulation.setProgress(2);
							seekBarIndustrialisation.setProgress(1);
							seekBarAgriculture.setProgress(1);
						}
						ivWaterLevel1.setVisibility(View.INVISIBLE);
						ivWaterLevel2.setVisibility(View.INVISIBLE);
						ivWaterLevel3.setVisibility(View.VISIBLE);
						ivWaterLevel4.setVisibility(View.VISIBLE);
						ivWaterLevel5.setVisibility(View.VISIBLE);
						ivWaterLevel6.setVisibility(View.VISIBLE);
						break;
					case 3:
						if(!isDeforestSetFromOutSide) {
							seekBarPopulation.setProgress(3);
							seekBarIndustrialisation.setProgress(2);
							// Example: if agriculture changes to 1 here, its step-1 case sees
							// industrialisation 2 and population 3 and sets deforestation to 2,
							// one below the dragged 3.
							seekBarAgriculture.setProgress(1);
							// In cases 3 to 5 the last nested handler can move this bar off the
							// dragged step, so it is put back.
							seekBarDeforestation.setProgress(progress);
						}
						// These calls run after the nested handlers and the reset, so the water
						// levels end up matching the dragged step.
						ivWaterLevel1.setVisibility(View.INVISIBLE);
						ivWaterLevel2.setVisibility(View.INVISIBLE);
						ivWaterLevel3.setVisibility(View.INVISIBLE);
						ivWaterLevel4.setVisibility(View.VISIBLE);
						ivWaterLevel5.setVisibility(View.VISIBLE);
						ivWaterLevel6.setVisibility(View.VISIBLE);
						break;
					case 4:
						if(!isDeforestSetFromOutSide) {
							seekBarPopulation.setProgress(3);
							seekBarIndustrialisation.setProgress(3);
							seekBarAgriculture.setProgress(1);
							seekBarDeforestation.setProgress(progress);
						}
						ivWaterLevel1.setVisibility(View.INVISIBLE);
						ivWaterLevel2.setVisibility(View.INVISIBLE);
						ivWaterLevel3.setVisibility(View.INVISIBLE);
						ivWaterLevel4.setVisibility(View.INVISIBLE);
						ivWaterLevel5.setVisibility(View.VISIBLE);
						ivWaterLevel6.setVisibility(View.VISIBLE);
						break;
					case 5:
						if(!isDeforestSetFromOutSide) {
							seekBarPopulation.setProgress(3);
							seekBarIndustrialisation.setProgress(3);
							seekBarAgriculture.setProgress(2);
							seekBarDeforestation.setProgress(progress);
						}
						ivWaterLevel1.setVisibility(View.INVISIBLE);
						ivWaterLevel2.setVisibility(View.INVISIBLE);
						ivWaterLevel3.setVisibility(View.INVISIBLE);
						ivWaterLevel4.setVisibility(View.INVISIBLE);
						ivWaterLevel5.setVisibility(View.INVISIBLE);
						ivWaterLevel6.setVisibility(View.VISIBLE);
						break;
					case 6:
						if(!isDeforestSetFromOutSide) {
							seekBarPopulation.setProgress(4);
							seekBarIndustrialisation.setProgress(3);
							seekBarAgriculture.setProgress(3);
						}
						ivWaterLevel1.setVisibility(View.INVISIBLE);
						ivWaterLevel2.setVisibility(View.INVISIBLE);
						ivWaterLevel3.setVisibility(View.INVISIBLE);
						ivWaterLevel4.setVisibility(View.INVISIBLE);
						ivWaterLevel5.setVisibility(View.INVISIBLE);
						ivWaterLevel6.setVisibility(View.INVISIBLE);
						break;
					// Any other step returns early, which skips ivWaterLevel7 as well.
					default:
						return;
				}
				// Shown for every handled step, so it remains even at step 6 when levels 1 to 6
				// are hidden.
				ivWaterLevel7.setVisibility(View.VISIBLE);
				break;
			case R.id.seekbar_population:
				// Uses the same scheme with population leading and steps 0 to 4 handled. The
				// derived step compares industrialisation and agriculture each with 3.
				isDeforestSetFromOutSide = true;
				switch (progress){
					case 0:
						// Steps 0 to 2 give the step itself, step plus 3, step plus 2 and step
						// plus 1 under the four tests. Example: population 2 with
						// industrialisation 3 and agriculture 0 gives 4.
						if(seekBarIndustrialisation.getProgress() == 0 && seekBarAgriculture.getProgress() == 0)
							seekBarDeforestation.setProgress(0);
						else
						if(seekBarIndustrialisation.getProgress() == 3 && seekBarAgriculture.getProgress() == 3)
							seekBarDeforestation.setProgress(3);
						else if(seekBarIndustrialisation.getProgress() == 3 || seekBarAgriculture.getProgress() == 3)
							seekBarDeforestation.setProgress(2);
						else
							seekBarDeforestation.setProgress(1);

						// At step 0, all twelve houses are hidden and the fourteen trees tied to
						// population are shown.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivHouseArrayList.get(1));
						viewArrayList.add(ivHouseArrayList.get(2)); viewArrayList.add(ivHouseArrayList.get(3)); viewArrayList.add(ivHouseArrayList.get(4));viewArrayList.add(ivHouseArrayList.get(5));viewArrayList.add(ivHouseArrayList.get(6));
						viewArrayList.add(ivHouseArrayList.get(7));viewArrayList.add(ivHouseArrayList.get(8));viewArrayList.add(ivHouseArrayList.get(9));viewArrayList.add(ivHouseArrayList.get(10));viewArrayList.add(ivHouseArrayList.get(11));viewArrayList.add(ivHouseArrayList.get(12));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTreeArrayList.get(2)); viewArrayList.add(ivTreeArrayList.get(3)); viewArrayList.add(ivTreeArrayList.get(5)); viewArrayList.add(ivTreeArrayList.get(9));
						viewArrayList.add(ivTreeArrayList.get(12));viewArrayList.add(ivTreeArrayList.get(19));viewArrayList.add(ivTreeArrayList.get(14));
						viewArrayList.add(ivTreeArrayList.get(22));viewArrayList.add(ivTreeArrayList.get(23));viewArrayList.add(ivTreeArrayList.get(31));
						viewArrayList.add(ivTreeArrayList.get(27));viewArrayList.add(ivTreeArrayList.get(39));viewArrayList.add(ivTreeArrayList.get(43));viewArrayList.add(ivTreeArrayList.get(45));
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);
						break;

					case 1:
						if(seekBarIndustrialisation.getProgress() == 0 && seekBarAgriculture.getProgress() == 0)
							seekBarDeforestation.setProgress(1);
						else
						if(seekBarIndustrialisation.getProgress() == 3 && seekBarAgriculture.getProgress() == 3)
							seekBarDeforestation.setProgress(4);
						else if(seekBarIndustrialisation.getProgress() == 3 || seekBarAgriculture.getProgress() == 3)
							seekBarDeforestation.setProgress(3);
						else
							seekBarDeforestation.setProgress(2);

						// At step 1, houses 1 to 3 are shown; trees 2, 3, 5 and 9 are hidden and
						// the other ten stay.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTreeArrayList.get(2)); viewArrayList.add(ivTreeArrayList.get(3)); viewArrayList.add(ivTreeArrayList.get(5)); viewArrayList.add(ivTreeArrayList.get(9));
						viewArrayList.add(ivHouseArrayList.get(4));viewArrayList.add(ivHouseArrayList.get(5));viewArrayList.add(ivHouseArrayList.get(6));
						viewArrayList.add(ivHouseArrayList.get(7));viewArrayList.add(ivHouseArrayList.get(8));viewArrayList.add(ivHouseArrayList.get(9));viewArrayList.add(ivHouseArrayList.get(10));viewArrayList.add(ivHouseArrayList.get(11));viewArrayList.add(ivHouseArrayList.get(12));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivHouseArrayList.get(1));
						viewArrayList.add(ivHouseArrayList.get(2));
						viewArrayList.add(ivHouseArrayList.get(3));
						viewArrayList.add(ivTreeArrayList.get(12));viewArrayList.add(ivTreeArrayList.get(19));viewArrayList.add(ivTreeArrayList.get(14));
						viewArrayList.add(ivTreeArrayList.get(22));viewArrayList.add(ivTreeArrayList.get(23));viewArrayList.add(ivTreeArrayList.get(31));
						viewArrayList.add(ivTreeArrayList.get(27));viewArrayList.add(ivTreeArrayList.get(39));viewArrayList.add(ivTreeArrayList.get(43));viewArrayList.add(ivTreeArrayList.get(45));
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);
						break;

					case 2:
						if(seekBarIndustrialisation.getProgress() == 0 && seekBarAgriculture.getProgress() == 0)
							seekBarDeforestation.setProgress(2);
						else
						if(seekBarIndustrialisation.getProgress() == 3 && seekBarAgriculture.getProgress() == 3)
							seekBarDeforestation.setProgress(5);
						else if(seekBarIndustrialisation.getProgress() == 3 || seekBarAgriculture.getProgress() == 3)
							seekBarDeforestation.setProgress(4);
						else
							seekBarDeforestation.setProgress(3);

						// At step 2, houses 1 to 6 are shown, and only trees 22, 23, 27, 31, 39,
						// 43 and 45 stay.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivHouseArrayList.get(7));viewArrayList.add(ivHouseArrayList.get(8));viewArrayList.add(ivHouseArrayList.get(9));viewArrayList.add(ivHouseArrayList.get(10));viewArrayList.add(ivHouseArrayList.get(11));viewArrayList.add(ivHouseArrayList.get(12));
						viewArrayList.add(ivTreeArrayList.get(2)); viewArrayList.add(ivTreeArrayList.get(3)); viewArrayList.add(ivTreeArrayList.get(5)); viewArrayList.add(ivTreeArrayList.get(9));
						viewArrayList.add(ivTreeArrayList.get(12));viewArrayList.add(ivTreeArrayList.get(19));viewArrayList.add(ivTreeArrayList.get(14));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivHouseArrayList.get(1));
						viewArrayList.add(ivHouseArrayList.get(2));
						viewArrayList.add(ivHouseArrayList.get(3));
						viewArrayList.add(ivHouseArrayList.get(4));
						viewArrayList.add(ivHouseArrayList.get(5));
						viewArrayList.add(ivHouseArrayList.get(6));
						viewArrayList.add(ivTreeArrayList.get(22));viewArrayList.add(ivTreeArrayList.get(23));viewArrayList.add(ivTreeArrayList.get(31));
						viewArrayList.add(ivTreeArrayList.get(27));viewArrayList.add(ivTreeArrayList.get(39));viewArrayList.add(ivTreeArrayList.get(43));viewArrayList.add(ivTreeArrayList.get(45));
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);
						break;

					case 3:
						// Step 3 maps the four tests to 3, 5, 4 and 3. Example: population 3 with
						// industrialisation 1 and agriculture 1 gives 3.
						if(seekBarIndustrialisation.getProgress() == 0 && seekBarAgriculture.getProgress() == 0)
							seekBarDeforestation.setProgress(3);
						else
						if(seekBarIndustrialisation.getProgress() == 3 && seekBarAgriculture.getProgress() == 3)
							seekBarDeforestation.setProgress(5);
						else if(seekBarIndustrialisation.getProgress() == 3 || seekBarAgriculture.getProgress() == 3)
							seekBarDeforestation.setProgress(4);
						else
							seekBarDeforestation.setProgress(3);

						// At step 3, houses 9, 11 and 12 hide and the other nine show. Trees 2, 3,
						// 5 and 9 are in neither list, so they keep the state left by earlier
						// steps.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivHouseArrayList.get(9));viewArrayList.add(ivHouseArrayList.get(11));viewArrayList.add(ivHouseArrayList.get(12));
						viewArrayList.add(ivTreeArrayList.get(12));viewArrayList.add(ivTreeArrayList.get(19));viewArrayList.add(ivTreeArrayList.get(14));
						viewArrayList.add(ivTreeArrayList.get(22));viewArrayList.add(ivTreeArrayList.get(23));viewArrayList.add(ivTreeArrayList.get(31));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivHouseArrayList.get(1));
						viewArrayList.add(ivHouseArrayList.get(2));
						viewArrayList.add(ivHouseArrayList.get(3));
						viewArrayList.add(ivHouseArrayList.get(4));
						viewArrayList.add(ivHouseArrayList.get(5));
						viewArrayList.add(ivHouseArrayList.get(6));
						viewArrayList.add(ivHouseArrayList.get(7));
						viewArrayList.add(ivHouseArrayList.get(8));
						viewArrayList.add(ivHouseArrayList.get(10));
						viewArrayList.add(ivTreeArrayList.get(27));viewArrayList.add(ivTreeArrayList.get(39));viewArrayList.add(ivTreeArrayList.get(43));viewArrayList.add(ivTreeArrayList.get(45));
						scaleInViews(viewArrayList,0.0f,1.0f,0);
						break;

					case 4:
						// Step 4 maps the four tests to 3, 6, 5 and 4. With industrialisation and
						// agriculture both at 3 it reaches step 6.
						if(seekBarIndustrialisation.getProgress() == 0 && seekBarAgriculture.getProgress() == 0)
							seekBarDeforestation.setProgress(3);
						else
						if(seekBarIndustrialisation.getProgress() == 3 && seekBarAgriculture.getProgress() == 3)
							seekBarDeforestation.setProgress(6);
						else if(seekBarIndustrialisation.getProgress() == 3 || seekBarAgriculture.getProgress() == 3)
							seekBarDeforestation.setProgress(5);
						else
							seekBarDeforestation.setProgress(4);

						// At step 4, thirteen trees hide and all twelve houses show. Tree 12 is in
						// neither list and keeps its earlier state.
						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivTreeArrayList.get(2)); viewArrayList.add(ivTreeArrayList.get(3)); viewArrayList.add(ivTreeArrayList.get(5)); viewArrayList.add(ivTreeArrayList.get(9));viewArrayList.add(ivTreeArrayList.get(19));viewArrayList.add(ivTreeArrayList.get(14));
						viewArrayList.add(ivTreeArrayList.get(22));viewArrayList.add(ivTreeArrayList.get(23));viewArrayList.add(ivTreeArrayList.get(31));viewArrayList.add(ivTreeArrayList.get(27));viewArrayList.add(ivTreeArrayList.get(39));viewArrayList.add(ivTreeArrayList.get(43));viewArrayList.add(ivTreeArrayList.get(45));
						scaleOutViews(viewArrayList, 1.0f, 0.0f, 0);

						viewArrayList = new ArrayList<View>();
						viewArrayList.add(ivHouseArrayList.get(1));
						viewArrayList.add(ivHouseArrayList.get(2));viewArrayList.add(ivHouseArrayList.get(3));viewArrayList.add(ivHouseArrayList.get(4));viewArrayList.add(ivHouseArrayList.get(5));viewArrayList.add(ivHouseArrayList.get(6));
						viewArrayList.add(ivHouseArrayList.get(7));viewArrayList.add(ivHouseArrayList.get(8));viewArrayList.add(ivHouseArrayList.get(9));viewArrayList.add(ivHouseArrayList.get(10));viewArrayList.add(ivHouseArrayList.get(11));viewArrayList.add(ivHouseArrayList.get(12));
						scaleInViews(viewArrayList, 0.0f, 1.0f, 0);

						break;
				}
				break;
		}
	}

	/**
	 * Required by SeekBar.OnSeekBarChangeListener; all work happens in onProgressChanged.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Grows the view from startScale to endScale while alpha rises from 0 to 1, over 300 ms after
	 * delayMills, then marks it VISIBLE. Unlike scaleInViews, it does not check the view's current
	 * state.
	 */
	public void scaleInView(final View view, float startScale, float endScale, int delayMills) {
		// A RELATIVE_TO_SELF pivot at 0.5 on both axes puts the pivot at the view's centre, so the
		// view grows in place.
		Animation anim = new ScaleAnimation(startScale, endScale, startScale, endScale, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		// Passing true makes the set's interpolator apply to both the scale and the alpha
		// animation.
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(anim);
		animationSet.addAnimation(alphaAnimation);
		// fillAfter keeps the final scale and alpha once the run ends, instead of letting the view
		// return to its untransformed look.
		animationSet.setFillAfter(true);
		// A duration set on the set is pushed down to both child animations.
		animationSet.setDuration(300);
		animationSet.setStartOffset(delayMills);
		animationSet.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(animationSet);
		// Attached after startAnimation, which only schedules the run for a later drawn frame, so
		// onAnimationEnd is still delivered.
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// Visibility changes only here, so until the end getVisibility keeps reporting the
				// old value.
				view.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * Grows and fades in each listed view that is currently INVISIBLE or has an unfinished
	 * animation. A null or empty list does nothing.
	 */
	public void scaleInViews(ArrayList<View> viewArrayList, float startScale, float endScale, int delayMills) {
		if (viewArrayList != null && viewArrayList.size() > 0) {
			for (final View view : viewArrayList) {
				// Visibility changes only in onAnimationEnd, 300 ms plus any delay later. So this
				// check sees the state left by the last finished animation. A view already shown
				// is skipped unless an unfinished animation, such as a pending scale-out, runs on it.
				if(view.getVisibility() == View.INVISIBLE || (view.getAnimation() != null && !view.getAnimation().hasEnded())) {
					// A fresh set for each view, with the same settings as scaleInView.
					// startAnimation replaces whatever animation is currently set on the view, so
					// the newest request wins.
					Animation anim = new ScaleAnimation(startScale, endScale, startScale, endScale, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
					AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
					AnimationSet animationSet = new AnimationSet(true);
					animationSet.addAnimation(anim);
					animationSet.addAnimation(alphaAnimation);
					animationSet.setFillAfter(true);
					animationSet.setDuration(300);
					animationSet.setStartOffset(delayMills);
					animationSet.setInterpolator(new AccelerateInterpolator());
					view.startAnimation(animationSet);
					animationSet.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationEnd(Animation animation) {
							view.setVisibility(View.VISIBLE);
						}
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						@Override
						public void onAnimationStart(Animation animation) {
						}
					});
				}
			}
		}
	}

	/**
	 * Mirrors scaleInView: the view shrinks toward its centre and fades from 1 to 0 under a
	 * DecelerateInterpolator, then it is marked INVISIBLE.
	 */
	public void scaleOutView(final View view,
							 float startScale,
							 float endScale,
							 int delayMills){
		Animation anim = new ScaleAnimation(
		        startScale, endScale, // Start and end values for the X axis scaling
		        startScale, endScale, // Start and end values for the Y axis scaling
		        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
		        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);



		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(anim);
		animationSet.addAnimation(alphaAnimation);
		
		// Holds the shrunk, transparent frame until onAnimationEnd hides the view.
		animationSet.setFillAfter(true);
		animationSet.setDuration(300);
		animationSet.setStartOffset(delayMills);
		animationSet.setInterpolator(new DecelerateInterpolator());
		view.startAnimation(animationSet);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Hidden only after the run, so for 300 ms plus the delay the view still reports
				// VISIBLE to the checks in scaleInViews and scaleOutViews.
				view.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Shrinks and fades out each listed view that is currently VISIBLE or has an unfinished
	 * animation. A null or empty list does nothing.
	 */
	public void scaleOutViews(ArrayList<View> viewArrayList, float startScale, float endScale, int delayMills) {
		if(viewArrayList!=null && viewArrayList.size()>0){
			for(final View view : viewArrayList){
				// Views already hidden are passed over unless an unfinished animation, such as a
				// pending scale-in, runs on them. That is why each handler can list a whole group
				// without checking which members changed.
				if(view.getVisibility()== View.VISIBLE || (view.getAnimation() != null && !view.getAnimation().hasEnded())) {
					// Built fresh for each view with the same settings as scaleOutView; starting
					// it replaces any animation still set on that view.
					Animation anim = new ScaleAnimation(
							startScale, endScale, // Start and end values for the X axis scaling
							startScale, endScale, // Start and end values for the Y axis scaling
							ScaleAnimation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
							ScaleAnimation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling

					AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

					AnimationSet animationSet = new AnimationSet(true);
					animationSet.addAnimation(anim);
					animationSet.addAnimation(alphaAnimation);

					animationSet.setFillAfter(true);
					animationSet.setDuration(300);
					animationSet.setStartOffset(delayMills);
					animationSet.setInterpolator(new DecelerateInterpolator());
					view.startAnimation(animationSet);
					animationSet.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							// Once this runs, the view counts as hidden, and a later scaleInViews
							// call will pick it up again.
							view.setVisibility(View.INVISIBLE);
						}
					});
				}
			}
		}
	}
}
