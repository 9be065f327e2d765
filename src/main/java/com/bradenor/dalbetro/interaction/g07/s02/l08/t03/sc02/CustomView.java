/*
 * Runs a drag-and-drop sorting exercise: fourteen statement strings are shuffled onto fourteen
 * draggable tiles, and the learner drops each tile onto one of two boxes. A drop is accepted only
 * when the dragged label is in the answer list tied to that box. An accepted label fills the next
 * slot of that box's column, tracked by the counters p1 and p2; a rejected tile is put back with a
 * vibration and a sound. Tiles become draggable only after the opening audio finishes. Once six
 * drops have landed in the first box and eight in the second, a well-done message and two clips
 * play, after which tapping a filled slot highlights it and shows that statement's explanation in
 * a movable panel with a close button.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t03.sc02;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as its own click listener for the filled slots and the close button. Drag handling lives in
 * the two inner listener classes, which share state with this view through the fields dragtext, p1
 * and p2.
 */
public class CustomView extends DisposableRelativeLayout implements
		OnClickListener {

	/**
	 * Inflated layout, added as a child in the constructor before loadContainer runs, so every
	 * findViewById lookup there can reach its views.
	 */
	public RelativeLayout rootContainer;
	/**
	 * Statement labels shown on the tiles. Their values are also the keys that every lookup
	 * compares against with equals. The answer lists, the image mapping and the explanation
	 * mapping all depend on these exact strings, so changing one literal here changes all matches
	 * together.
	 */
	public String UmbrellaWithAplastic_Str, Stayinginsidethe_Str, Inaclosedcar_Str,
			Inajungleunder_Str, Usingalaptop_Str, Usingamobile_Str,
			Layingontheground_Str, Underanopengarage_Str, Shelterunderan_Str,
			Standingnearanopen_Str, Takingashower_Str, Workingonadesktop_Str,
			Talkingwitha_Str, Apoolariver_Str;
	/**
	 * Explanation texts, one per statement, written into tvExp2 when a filled slot is tapped. Each
	 * is picked by matching the slot's label against the statement field with the same prefix.
	 */
	public String UmbrellaWithAplastic_Str_Exp, Stayinginsidethe_Str_Exp,
			Inaclosedcar_Str_Exp, Inajungleunder_Str_Exp, Usingalaptop_Str_Exp,
			Usingamobile_Str_Exp, Layingontheground_Str_Exp,
			Underanopengarage_Str_Exp, Shelterunderan_Str_Exp,
			Standingnearanopen_Str_Exp, Takingashower_Str_Exp,
			Workingonadesktop_Str_Exp, Talkingwitha_Str_Exp,
			Apoolariver_Str_Exp;

	/**
	 * Label of the tile most recently pressed. MyTouchListener sets it on finger-down, and
	 * MyDragListener reads it at drop time to decide whether the box accepts the tile and what
	 * text the slot gets.
	 */
	public String dragtext = "";
	// next free slot in the left column (1-8) and in the right column (9-16)
	public int p1 = 1;
	public int p2 = 9;
	/**
	 * Drop targets, each with its own MyDragListener. The drop handler tells them apart by
	 * comparing the view it receives against these two references.
	 */
	public LinearLayout box_chemicalChange, box_physicalChange;
	public ImageView shadow_dragBox;

	/**
	 * Explanation panel and its close button. droptxtExpStr moves both by the same offsets, so
	 * their placement relative to each other is kept, and a tap on the button hides both.
	 */
	public TextView cross_tvExp2, tvExp2;

	/**
	 * Answer slots: 1 to 8 for the first box's column and 9 to 16 for the second. A slot is made
	 * visible and filled when a drop lands in it. Slots 1 to 6 and 9 to 16 also respond to taps
	 * once the exercise is complete.
	 */
	public RelativeLayout dropTxt_1, dropTxt_2, dropTxt_3, dropTxt_4, dropTxt_5,
			dropTxt_6, dropTxt_7, dropTxt_8, dropTxt_9, dropTxt_10,
			dropTxt_11, dropTxt_12, dropTxt_13, dropTxt_14, dropTxt_15,
			dropTxt_16;
	/**
	 * Background containers behind the slot images. colorstr paints them all white, and
	 * droptxtExpStr paints the tapped one yellow to mark which explanation is open.
	 */
	public RelativeLayout dropTxt_1_imgBox_1, dropTxt_2_imgBox_2, dropTxt_3_imgBox_3,
			dropTxt_4_imgBox_4, dropTxt_5_imgBox_5, dropTxt_6_imgBox_6,
			dropTxt_9_imgBox_9, dropTxt_10_imgBox_10, dropTxt_11_imgBox_11,
			dropTxt_12_imgBox_12, dropTxt_13_imgBox_13, dropTxt_14_imgBox_14,
			dropTxt_15_imgBox_15, dropTxt_16_imgBox_16;

	/**
	 * Draggable tiles in the bank. MyTouchListener expects child zero of each tile to be its label
	 * TextView.
	 */
	public RelativeLayout dragTxt_1, dragTxt_2, dragTxt_3, dragTxt_4, dragTxt_5,
			dragTxt_6, dragTxt_7, dragTxt_8, dragTxt_9, dragTxt_10,
			dragTxt_11, dragTxt_12, dragTxt_13, dragTxt_14, dragTxt_15,
			dragTxt_16;

	/**
	 * Slot images, set by BottomBoxSetTxtStr from the label just written into the matching slot
	 * text.
	 */
	public ImageView dropTxt_1_img_1, dropTxt_2_img_2, dropTxt_3_img_3,
			dropTxt_4_img_4, dropTxt_5_img_5, dropTxt_6_img_6,
			dropTxt_7_img_7, dropTxt_8_img_8, dropTxt_9_img_9,
			dropTxt_10_img_10, dropTxt_11_img_11, dropTxt_12_img_12,
			dropTxt_13_img_13, dropTxt_14_img_14, dropTxt_15_img_15,
			dropTxt_16_img_16;
	/**
	 * Tile images, filled once at setup from each tile's shuffled label.
	 */
	public ImageView dragTxt_1_img_1, dragTxt_2_img_2, dragTxt_3_img_3,
			dragTxt_4_img_4, dragTxt_5_img_5, dragTxt_6_img_6,
			dragTxt_7_img_7, dragTxt_8_img_8, dragTxt_9_img_9,
			dragTxt_10_img_10, dragTxt_11_img_11, dragTxt_12_img_12,
			dragTxt_13_img_13, dragTxt_14_img_14;

	/**
	 * Slot labels. The text written here at drop time is read back later by the explanation
	 * lookups when the slot is tapped.
	 */
	public TextView dropTxt_1_txtBox1, dropTxt_2_txtBox2, dropTxt_3_txtBox3,
			dropTxt_4_txtBox4, dropTxt_5_txtBox5, dropTxt_6_txtBox6,
			dropTxt_7_txtBox7, dropTxt_8_txtBox8, dropTxt_9_txtBox9,
			dropTxt_10_txtBox10, dropTxt_11_txtBox11, dropTxt_12_txtBox12,
			dropTxt_13_txtBox13, dropTxt_14_txtBox14, dropTxt_15_txtBox15,
			dropTxt_16_txtBox16;
	/**
	 * Tile labels, each given one entry of the shuffled dragtxt_List.
	 */
	public TextView dragTxt_1_txtBox1, dragTxt_2_txtBox2, dragTxt_3_txtBox3,
			dragTxt_4_txtBox4, dragTxt_5_txtBox5, dragTxt_6_txtBox6,
			dragTxt_7_txtBox7, dragTxt_8_txtBox8, dragTxt_9_txtBox9,
			dragTxt_10_txtBox10, dragTxt_11_txtBox11, dragTxt_12_txtBox12,
			dragTxt_13_txtBox13, dragTxt_14_txtBox14, dragTxt_15_txtBox15,
			dragTxt_16_txtBox16;

	/**
	 * dragtxt_List holds all fourteen labels and is shuffled to give the tile order. The two
	 * answer lists decide which labels each drop box accepts.
	 */
	public ArrayList<String> dragtxt_List, correctAnswer_PhysicalChange,
			correctAnswer_ChemicalChange;

	/**
	 * Kept so the drop handler can reach the system vibrator service when a drop is rejected.
	 */
	public Context ctx;
	/**
	 * Completion message, made visible when both counters reach their final values.
	 */
	public TextView Welldone;

	/**
	 * Builds the view tree, wires up the exercise through loadContainer, and registers cleanup for
	 * when the screen is destroyed.
	 */
	public CustomView(Context context) {
		super(context);
		this.ctx = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g07_s02_l08_t3_02, null);
		// Must come before loadContainer: findViewById searches this view's descendants. Without
		// the inflated layout attached, the lookups return null and the first setText on a tile
		// throws.
		this.addView(rootContainer);
		loadContainer();
		
		// On screen destroy, this view's disposable resources are released through disposeAll
		// first, and then the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		// Called once the layout, labels and tile bitmaps are all loaded.
		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Sets up everything in a fixed order: labels and answer lists, then view lookups, then
	 * shuffled tile texts and images, then listeners, and last the intro audio that unlocks
	 * dragging. Tile images must follow tile texts, because BottomBoxSetTxtStr chooses each image
	 * by reading the label back from the TextView.
	 */
	private void loadContainer() {

		UmbrellaWithAplastic_Str = "Umbrella with a plastic covered rod";
		Stayinginsidethe_Str = "Staying inside the house";
		Inaclosedcar_Str = "In a closed car or a bus";
		Inajungleunder_Str = "In a jungle under small bushes";
		Usingalaptop_Str = "Using a laptop on battery";
		Usingamobile_Str = "Using a mobile phone";
		Layingontheground_Str = "Laying on the ground in open";
		Underanopengarage_Str = "Under an open garage or shed";
		Shelterunderan_Str = "Shelter under an isolated tree";
		Standingnearanopen_Str = "Standing near an open window or door";
		Takingashower_Str = "Taking a shower";
		Workingonadesktop_Str = "Working on a desktop computer";
		Talkingwitha_Str = "Talking with a landline phone";
		Apoolariver_Str = "A pool, a river or a lake";

		UmbrellaWithAplastic_Str_Exp = "As plastic is a non-conductor of electricity, there is no chance of getting an electric shock.";
		Stayinginsidethe_Str_Exp = "As the walls of a buildings do not conduct electricity, you are safe indoors.";
		Inaclosedcar_Str_Exp = "The interior of a car is non-metallic and hence you cannot get electric shock.";
		Inajungleunder_Str_Exp = "A jungle has many tall trees. Lightning will hit the tallest tree in the area and go down to the earth so a person hiding amongst small bushes will be safe.";
		Usingalaptop_Str_Exp = "When a computer is working on its battery and not using a source of electricity, an electric current entering a house through the electric supply cannot give you electric shock.";
		Usingamobile_Str_Exp = "When a mobile phone is not connected to a source of electricity, an electric current entering a house through electric supply cannot give you electric shock.";
		Layingontheground_Str_Exp = "When lightning strikes the ground, it branches out in all directions. By lying on the ground, you are increasing your area of exposure. If lightning falls on a tree closeby, any of its branch spreading above you can give you a shock.";
		Underanopengarage_Str_Exp = "Lightning strikes you easily if you are standing in an open garage.";
		Shelterunderan_Str_Exp = "Lightning strikes the tallest object in an area. An isolated tall tree with its branches spread, thus, has a high chance attracting lightning. A person standing under it will almost certainly be affected.";
		Standingnearanopen_Str_Exp = "Lightning can enter from an open window or door and strike someone standing just inside.";
		Takingashower_Str_Exp = "The electric current from lighting can enter a house through water supply as well. So, taking a shower, washing hands or washing dishes can be risky during lightning.";
		Workingonadesktop_Str_Exp = "The electric current from lightning can enter a house through its electricity supply and a person working with any electrical equipment connected to the electric supply can get a shock.";
		Talkingwitha_Str_Exp = "A landline phone is connected to the power source of the house. The electric current of the lightning can enter the house through telephone wire so, talking through a landline phone can be dangerous.";
		Apoolariver_Str_Exp = "Water is a good conductor of electricity. If lightning strikes anywhere on the water surface, a person in that water body will almost certainly be killed due to electric shock.";

		// Labels accepted by box_physicalChange; the drop handler tests membership with contains.
		correctAnswer_PhysicalChange = new ArrayList<String>();
		correctAnswer_PhysicalChange.add(UmbrellaWithAplastic_Str);
		correctAnswer_PhysicalChange.add(Stayinginsidethe_Str);
		correctAnswer_PhysicalChange.add(Inaclosedcar_Str);
		correctAnswer_PhysicalChange.add(Inajungleunder_Str);
		correctAnswer_PhysicalChange.add(Usingalaptop_Str);

		// Labels accepted by box_chemicalChange. The list starts from ViewHelper.addAndCreateList,
		// given the first answer list and Usingamobile_Str, and is then extended with the
		// remaining eight labels.
		correctAnswer_ChemicalChange = ViewHelper.addAndCreateList(
				correctAnswer_PhysicalChange, Usingamobile_Str);
		correctAnswer_ChemicalChange.add(Layingontheground_Str);
		correctAnswer_ChemicalChange.add(Underanopengarage_Str);
		correctAnswer_ChemicalChange.add(Shelterunderan_Str);
		correctAnswer_ChemicalChange.add(Standingnearanopen_Str);
		correctAnswer_ChemicalChange.add(Takingashower_Str);
		correctAnswer_ChemicalChange.add(Workingonadesktop_Str);
		correctAnswer_ChemicalChange.add(Talkingwitha_Str);
		correctAnswer_ChemicalChange.add(Apoolariver_Str);

		/*****************************************************************
		 * text view of data
		 *******************************************************************/
		tvExp2 = (TextView) findViewById(R.id.tvExp2);

		/*****************************************************************
		 * cross
		 *******************************************************************/
		cross_tvExp2 = (TextView) findViewById(R.id.cross_tvExp2);

		/*****************************************************************
		 * DropText for image
		 *******************************************************************/
		dropTxt_1_imgBox_1 = (RelativeLayout) findViewById(R.id.dropTxt_1_imgBox_1);
		dropTxt_2_imgBox_2 = (RelativeLayout) findViewById(R.id.dropTxt_2_imgBox_2);
		dropTxt_3_imgBox_3 = (RelativeLayout) findViewById(R.id.dropTxt_3_imgBox_3);
		dropTxt_4_imgBox_4 = (RelativeLayout) findViewById(R.id.dropTxt_4_imgBox_4);
		dropTxt_5_imgBox_5 = (RelativeLayout) findViewById(R.id.dropTxt_5_imgBox_5);
		dropTxt_6_imgBox_6 = (RelativeLayout) findViewById(R.id.dropTxt_6_imgBox_6);
		dropTxt_9_imgBox_9 = (RelativeLayout) findViewById(R.id.dropTxt_9_imgBox_9);
		dropTxt_10_imgBox_10 = (RelativeLayout) findViewById(R.id.dropTxt_10_imgBox_10);
		dropTxt_11_imgBox_11 = (RelativeLayout) findViewById(R.id.dropTxt_11_imgBox_11);
		dropTxt_12_imgBox_12 = (RelativeLayout) findViewById(R.id.dropTxt_12_imgBox_12);
		dropTxt_13_imgBox_13 = (RelativeLayout) findViewById(R.id.dropTxt_13_imgBox_13);
		dropTxt_14_imgBox_14 = (RelativeLayout) findViewById(R.id.dropTxt_14_imgBox_14);
		dropTxt_15_imgBox_15 = (RelativeLayout) findViewById(R.id.dropTxt_15_imgBox_15);
		dropTxt_16_imgBox_16 = (RelativeLayout) findViewById(R.id.dropTxt_16_imgBox_16);

		/*****************************************************************
		 * DropText Relativelayout
		 *******************************************************************/
		dropTxt_1 = (RelativeLayout) findViewById(R.id.dropTxt_1);
		dropTxt_2 = (RelativeLayout) findViewById(R.id.dropTxt_2);
		dropTxt_3 = (RelativeLayout) findViewById(R.id.dropTxt_3);
		dropTxt_4 = (RelativeLayout) findViewById(R.id.dropTxt_4);
		dropTxt_5 = (RelativeLayout) findViewById(R.id.dropTxt_5);
		dropTxt_6 = (RelativeLayout) findViewById(R.id.dropTxt_6);
		dropTxt_7 = (RelativeLayout) findViewById(R.id.dropTxt_7);
		dropTxt_8 = (RelativeLayout) findViewById(R.id.dropTxt_8);
		dropTxt_9 = (RelativeLayout) findViewById(R.id.dropTxt_9);
		dropTxt_10 = (RelativeLayout) findViewById(R.id.dropTxt_10);
		dropTxt_11 = (RelativeLayout) findViewById(R.id.dropTxt_11);
		dropTxt_12 = (RelativeLayout) findViewById(R.id.dropTxt_12);
		dropTxt_13 = (RelativeLayout) findViewById(R.id.dropTxt_13);
		dropTxt_14 = (RelativeLayout) findViewById(R.id.dropTxt_14);
		dropTxt_15 = (RelativeLayout) findViewById(R.id.dropTxt_15);
		dropTxt_16 = (RelativeLayout) findViewById(R.id.dropTxt_16);

		/*****************************************************************
		 * DragText Relativelayout
		 *******************************************************************/
		dragTxt_1 = (RelativeLayout) findViewById(R.id.dragTxt_1);
		dragTxt_2 = (RelativeLayout) findViewById(R.id.dragTxt_2);
		dragTxt_3 = (RelativeLayout) findViewById(R.id.dragTxt_3);
		dragTxt_4 = (RelativeLayout) findViewById(R.id.dragTxt_4);
		dragTxt_5 = (RelativeLayout) findViewById(R.id.dragTxt_5);
		dragTxt_6 = (RelativeLayout) findViewById(R.id.dragTxt_6);
		dragTxt_7 = (RelativeLayout) findViewById(R.id.dragTxt_7);
		dragTxt_8 = (RelativeLayout) findViewById(R.id.dragTxt_8);
		dragTxt_9 = (RelativeLayout) findViewById(R.id.dragTxt_9);
		dragTxt_10 = (RelativeLayout) findViewById(R.id.dragTxt_10);
		dragTxt_11 = (RelativeLayout) findViewById(R.id.dragTxt_11);
		dragTxt_12 = (RelativeLayout) findViewById(R.id.dragTxt_12);
		dragTxt_13 = (RelativeLayout) findViewById(R.id.dragTxt_13);
		dragTxt_14 = (RelativeLayout) findViewById(R.id.dragTxt_14);

		/*****************************************************************
		 * ImageView of Drop
		 *******************************************************************/
		dropTxt_1_img_1 = (ImageView) findViewById(R.id.dropTxt_1_img_1);
		dropTxt_2_img_2 = (ImageView) findViewById(R.id.dropTxt_2_img_2);
		dropTxt_3_img_3 = (ImageView) findViewById(R.id.dropTxt_3_img_3);
		dropTxt_4_img_4 = (ImageView) findViewById(R.id.dropTxt_4_img_4);
		dropTxt_5_img_5 = (ImageView) findViewById(R.id.dropTxt_5_img_5);
		dropTxt_6_img_6 = (ImageView) findViewById(R.id.dropTxt_6_img_6);
		dropTxt_7_img_7 = (ImageView) findViewById(R.id.dropTxt_7_img_7);
		dropTxt_8_img_8 = (ImageView) findViewById(R.id.dropTxt_8_img_8);
		dropTxt_9_img_9 = (ImageView) findViewById(R.id.dropTxt_9_img_9);
		dropTxt_10_img_10 = (ImageView) findViewById(R.id.dropTxt_10_img_10);
		dropTxt_11_img_11 = (ImageView) findViewById(R.id.dropTxt_11_img_11);
		dropTxt_12_img_12 = (ImageView) findViewById(R.id.dropTxt_12_img_12);
		dropTxt_13_img_13 = (ImageView) findViewById(R.id.dropTxt_13_img_13);
		dropTxt_14_img_14 = (ImageView) findViewById(R.id.dropTxt_14_img_14);
		dropTxt_15_img_15 = (ImageView) findViewById(R.id.dropTxt_15_img_15);
		dropTxt_16_img_16 = (ImageView) findViewById(R.id.dropTxt_16_img_16);

		/*****************************************************************
		 * ImageView of Drag
		 *******************************************************************/
		dragTxt_1_img_1 = (ImageView) findViewById(R.id.dragTxt_1_img_1);
		dragTxt_2_img_2 = (ImageView) findViewById(R.id.dragTxt_2_img_2);
		dragTxt_3_img_3 = (ImageView) findViewById(R.id.dragTxt_3_img_3);
		dragTxt_4_img_4 = (ImageView) findViewById(R.id.dragTxt_4_img_4);
		dragTxt_5_img_5 = (ImageView) findViewById(R.id.dragTxt_5_img_5);
		dragTxt_6_img_6 = (ImageView) findViewById(R.id.dragTxt_6_img_6);
		dragTxt_7_img_7 = (ImageView) findViewById(R.id.dragTxt_7_img_7);
		dragTxt_8_img_8 = (ImageView) findViewById(R.id.dragTxt_8_img_8);
		dragTxt_9_img_9 = (ImageView) findViewById(R.id.dragTxt_9_img_9);
		dragTxt_10_img_10 = (ImageView) findViewById(R.id.dragTxt_10_img_10);
		dragTxt_11_img_11 = (ImageView) findViewById(R.id.dragTxt_11_img_11);
		dragTxt_12_img_12 = (ImageView) findViewById(R.id.dragTxt_12_img_12);
		dragTxt_13_img_13 = (ImageView) findViewById(R.id.dragTxt_13_img_13);
		dragTxt_14_img_14 = (ImageView) findViewById(R.id.dragTxt_14_img_14);

		Welldone = (TextView) findViewById(R.id.Welldone);

		/*****************************************************************
		 * DropText Relativelayout TextView
		 *******************************************************************/
		dropTxt_1_txtBox1 = (TextView) findViewById(R.id.dropTxt_1_txtBox1);
		dropTxt_2_txtBox2 = (TextView) findViewById(R.id.dropTxt_2_txtBox2);
		dropTxt_3_txtBox3 = (TextView) findViewById(R.id.dropTxt_3_txtBox3);
		dropTxt_4_txtBox4 = (TextView) findViewById(R.id.dropTxt_4_txtBox4);
		dropTxt_5_txtBox5 = (TextView) findViewById(R.id.dropTxt_5_txtBox5);
		dropTxt_6_txtBox6 = (TextView) findViewById(R.id.dropTxt_6_txtBox6);
		dropTxt_7_txtBox7 = (TextView) findViewById(R.id.dropTxt_7_txtBox7);
		dropTxt_8_txtBox8 = (TextView) findViewById(R.id.dropTxt_8_txtBox8);
		dropTxt_9_txtBox9 = (TextView) findViewById(R.id.dropTxt_9_txtBox9);
		dropTxt_10_txtBox10 = (TextView) findViewById(R.id.dropTxt_10_txtBox10);
		dropTxt_11_txtBox11 = (TextView) findViewById(R.id.dropTxt_11_txtBox11);
		dropTxt_12_txtBox12 = (TextView) findViewById(R.id.dropTxt_12_txtBox12);
		dropTxt_13_txtBox13 = (TextView) findViewById(R.id.dropTxt_13_txtBox13);
		dropTxt_14_txtBox14 = (TextView) findViewById(R.id.dropTxt_14_txtBox14);
		dropTxt_15_txtBox15 = (TextView) findViewById(R.id.dropTxt_15_txtBox15);
		dropTxt_16_txtBox16 = (TextView) findViewById(R.id.dropTxt_16_txtBox16);

		/*****************************************************************
		 * DragText Relativelayout TextView
		 *******************************************************************/
		dragTxt_1_txtBox1 = (TextView) findViewById(R.id.dragTxt_1_txtBox1);
		dragTxt_2_txtBox2 = (TextView) findViewById(R.id.dragTxt_2_txtBox2);
		dragTxt_3_txtBox3 = (TextView) findViewById(R.id.dragTxt_3_txtBox3);
		dragTxt_4_txtBox4 = (TextView) findViewById(R.id.dragTxt_4_txtBox4);
		dragTxt_5_txtBox5 = (TextView) findViewById(R.id.dragTxt_5_txtBox5);
		dragTxt_6_txtBox6 = (TextView) findViewById(R.id.dragTxt_6_txtBox6);
		dragTxt_7_txtBox7 = (TextView) findViewById(R.id.dragTxt_7_txtBox7);
		dragTxt_8_txtBox8 = (TextView) findViewById(R.id.dragTxt_8_txtBox8);
		dragTxt_9_txtBox9 = (TextView) findViewById(R.id.dragTxt_9_txtBox9);
		dragTxt_10_txtBox10 = (TextView) findViewById(R.id.dragTxt_10_txtBox10);
		dragTxt_11_txtBox11 = (TextView) findViewById(R.id.dragTxt_11_txtBox11);
		dragTxt_12_txtBox12 = (TextView) findViewById(R.id.dragTxt_12_txtBox12);
		dragTxt_13_txtBox13 = (TextView) findViewById(R.id.dragTxt_13_txtBox13);
		dragTxt_14_txtBox14 = (TextView) findViewById(R.id.dragTxt_14_txtBox14);

		/*****************************************************************
		 * drop target boxes
		 *******************************************************************/
		box_physicalChange = (LinearLayout) findViewById(R.id.box_physicalChange);
		box_chemicalChange = (LinearLayout) findViewById(R.id.box_chemicalChange);

		// All fourteen labels. Indexes 0 to 13 are written to tiles 1 to 14 below, so the list
		// needs at least fourteen entries or a get call throws.
		dragtxt_List = new ArrayList<String>();
		dragtxt_List.add(UmbrellaWithAplastic_Str);
		dragtxt_List.add(Stayinginsidethe_Str);
		dragtxt_List.add(Inaclosedcar_Str);
		dragtxt_List.add(Inajungleunder_Str);
		dragtxt_List.add(Usingalaptop_Str);
		dragtxt_List.add(Usingamobile_Str);
		dragtxt_List.add(Layingontheground_Str);
		dragtxt_List.add(Underanopengarage_Str);
		dragtxt_List.add(Shelterunderan_Str);
		dragtxt_List.add(Standingnearanopen_Str);
		dragtxt_List.add(Takingashower_Str);
		dragtxt_List.add(Workingonadesktop_Str);
		dragtxt_List.add(Talkingwitha_Str);
		dragtxt_List.add(Apoolariver_Str);

		// Randomises which tile carries which label on each run, so a tile's number says nothing
		// about its correct box.
		Collections.shuffle(dragtxt_List);

		dragTxt_1_txtBox1.setText(dragtxt_List.get(0));
		dragTxt_2_txtBox2.setText(dragtxt_List.get(1));
		dragTxt_3_txtBox3.setText(dragtxt_List.get(2));
		dragTxt_4_txtBox4.setText(dragtxt_List.get(3));
		dragTxt_5_txtBox5.setText(dragtxt_List.get(4));
		dragTxt_6_txtBox6.setText(dragtxt_List.get(5));
		dragTxt_7_txtBox7.setText(dragtxt_List.get(6));
		dragTxt_8_txtBox8.setText(dragtxt_List.get(7));
		dragTxt_9_txtBox9.setText(dragtxt_List.get(8));
		dragTxt_10_txtBox10.setText(dragtxt_List.get(9));
		dragTxt_11_txtBox11.setText(dragtxt_List.get(10));
		dragTxt_12_txtBox12.setText(dragtxt_List.get(11));
		dragTxt_13_txtBox13.setText(dragtxt_List.get(12));
		dragTxt_14_txtBox14.setText(dragtxt_List.get(13));

		// Each tile's picture is chosen from the label it was just given, keeping label and
		// picture paired after the shuffle.
		BottomBoxSetTxtStr(dragTxt_1_txtBox1, dragTxt_1_img_1);
		BottomBoxSetTxtStr(dragTxt_2_txtBox2, dragTxt_2_img_2);
		BottomBoxSetTxtStr(dragTxt_3_txtBox3, dragTxt_3_img_3);
		BottomBoxSetTxtStr(dragTxt_4_txtBox4, dragTxt_4_img_4);
		BottomBoxSetTxtStr(dragTxt_5_txtBox5, dragTxt_5_img_5);
		BottomBoxSetTxtStr(dragTxt_6_txtBox6, dragTxt_6_img_6);
		BottomBoxSetTxtStr(dragTxt_7_txtBox7, dragTxt_7_img_7);
		BottomBoxSetTxtStr(dragTxt_8_txtBox8, dragTxt_8_img_8);
		BottomBoxSetTxtStr(dragTxt_9_txtBox9, dragTxt_9_img_9);
		BottomBoxSetTxtStr(dragTxt_10_txtBox10, dragTxt_10_img_10);
		BottomBoxSetTxtStr(dragTxt_11_txtBox11, dragTxt_11_img_11);
		BottomBoxSetTxtStr(dragTxt_12_txtBox12, dragTxt_12_img_12);
		BottomBoxSetTxtStr(dragTxt_13_txtBox13, dragTxt_13_img_13);
		BottomBoxSetTxtStr(dragTxt_14_txtBox14, dragTxt_14_img_14);

		// Each box gets its own listener instance. Both instances share the outer fields, so p1
		// and p2 advance across the whole exercise.
		box_physicalChange.setOnDragListener(new MyDragListener());
		box_chemicalChange.setOnDragListener(new MyDragListener());

		/*****************************************************************
		 * txt expnlantion on click events
		 ****************************************************************************/
		dropTxt_1.setOnClickListener(this);
		dropTxt_2.setOnClickListener(this);
		dropTxt_3.setOnClickListener(this);
		dropTxt_4.setOnClickListener(this);
		dropTxt_5.setOnClickListener(this);
		dropTxt_6.setOnClickListener(this);

		dropTxt_9.setOnClickListener(this);
		dropTxt_10.setOnClickListener(this);
		dropTxt_11.setOnClickListener(this);
		dropTxt_12.setOnClickListener(this);
		dropTxt_13.setOnClickListener(this);
		dropTxt_14.setOnClickListener(this);
		dropTxt_15.setOnClickListener(this);
		dropTxt_16.setOnClickListener(this);

		cross_tvExp2.setOnClickListener(this);

		// --disable all
		dropTxt_1.setEnabled(false);
		dropTxt_2.setEnabled(false);
		dropTxt_3.setEnabled(false);
		dropTxt_4.setEnabled(false);
		dropTxt_5.setEnabled(false);
		dropTxt_6.setEnabled(false);

		dropTxt_9.setEnabled(false);
		dropTxt_10.setEnabled(false);
		dropTxt_11.setEnabled(false);
		dropTxt_12.setEnabled(false);
		dropTxt_13.setEnabled(false);
		dropTxt_14.setEnabled(false);
		dropTxt_15.setEnabled(false);
		dropTxt_16.setEnabled(false);

		// The close button stays disabled until droptxtExpStr opens an explanation.
		cross_tvExp2.setEnabled(false);

		// Touch listeners are attached only when this intro clip completes, so no tile can be
		// dragged while it plays.
		ResourceUtil.playAudio("cbse_g07_s02_l08_23",
				new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						dragTxt_1.setOnTouchListener(new MyTouchListener());
						dragTxt_2.setOnTouchListener(new MyTouchListener());
						dragTxt_3.setOnTouchListener(new MyTouchListener());
						dragTxt_4.setOnTouchListener(new MyTouchListener());
						dragTxt_5.setOnTouchListener(new MyTouchListener());
						dragTxt_6.setOnTouchListener(new MyTouchListener());
						dragTxt_7.setOnTouchListener(new MyTouchListener());
						dragTxt_8.setOnTouchListener(new MyTouchListener());
						dragTxt_9.setOnTouchListener(new MyTouchListener());
						dragTxt_10.setOnTouchListener(new MyTouchListener());
						dragTxt_11.setOnTouchListener(new MyTouchListener());
						dragTxt_12.setOnTouchListener(new MyTouchListener());
						dragTxt_13.setOnTouchListener(new MyTouchListener());
						dragTxt_14.setOnTouchListener(new MyTouchListener());
					}
				});

	}

	/**
	 * Looks up the picture for a label. It compares the TextView's current text against each of
	 * the fourteen statement fields in turn, wraps the matching PNG bitmap from ResourceUtil in a
	 * BitmapDrawable, and sets it as imgBox's background. It serves both the bank tiles at setup
	 * and the slots after a drop, so a label and its picture stay paired wherever the label goes.
	 */
	public void BottomBoxSetTxtStr(TextView txtBox, ImageView imgBox) {

		BitmapDrawable drawable = null;

		if (txtBox.getText().toString().equals(UmbrellaWithAplastic_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_12"));
		} else if (txtBox.getText().toString().equals(Stayinginsidethe_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_16"));
		} else if (txtBox.getText().toString().equals(Inaclosedcar_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_2"));
		} else if (txtBox.getText().toString().equals(Inajungleunder_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_3"));
		} else if (txtBox.getText().toString().equals(Usingalaptop_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_1"));
		} else if (txtBox.getText().toString().equals(Usingamobile_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_15"));
		} else if (txtBox.getText().toString().equals(Layingontheground_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_4"));
		} else if (txtBox.getText().toString().equals(Underanopengarage_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_9"));
		} else if (txtBox.getText().toString().equals(Shelterunderan_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_10"));
		} else if (txtBox.getText().toString().equals(Standingnearanopen_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_11"));
		} else if (txtBox.getText().toString().equals(Takingashower_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_8"));
		} else if (txtBox.getText().toString().equals(Workingonadesktop_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_5"));
		} else if (txtBox.getText().toString().equals(Talkingwitha_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_7"));
		} else if (txtBox.getText().toString().equals(Apoolariver_Str)) {

			drawable = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("l8_t3_02_6"));
		} else {
			// Text matching none of the statements returns here and leaves the existing background
			// unchanged; this also keeps a null drawable from reaching setBackgroundCompat.
			return;
		}

		ResourceUtil.setBackgroundCompat(imgBox, drawable);
	}

	/**
	 * Animates one view on five properties from a start value to an end value: alpha alf to alt,
	 * translationX tox to toy, translationY x to y, scaleX f to g and scaleY h to i. All five use
	 * duration a and start delay b. Every call in this class passes zero for a and b and 1f for
	 * all alpha and scale values, so the view jumps straight to its new offset at full opacity and
	 * normal size.
	 */
	public void animSet(final View anima, final int pos, final int tox,
			final int toy, final int x, final int y, final float alf,
			final float alt, final float f, final float g, final float h,
			final float i, final int a, final int b) {
		// Alpha is built with a plain ObjectAnimator using the same duration and delay that the
		// four ViewHelper animators below receive.
		final ObjectAnimator alpha = ObjectAnimator.ofFloat(anima, "alpha",
				new float[] { alf, alt });
		alpha.setDuration(a);
		alpha.setStartDelay(b);
		alpha.start();

		ObjectAnimator height = ViewHelper.playFloatReturn(anima,
				"translationY", new float[] { x, y }, a, b);
		ObjectAnimator width = ViewHelper.playFloatReturn(anima,
				"translationX", new float[] { tox, toy }, a, b);
		ObjectAnimator scalex = ViewHelper.playFloatReturn(anima,
				"scaleX", new float[] { f, g }, a, b);
		ObjectAnimator scaley = ViewHelper.playFloatReturn(anima,
				"scaleY", new float[] { h, i }, a, b);
		scaley.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {

				if (pos == 0) {

				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		// All five animators go into one AnimatorSet through ViewHelper.playTogetherAndShow, with
		// anima passed along as the target view.
		AnimatorSet as = new AnimatorSet();
		ViewHelper.playTogetherAndShow(as, new Animator[] { alpha, height,
				width, scalex, scaley }, anima, 0);

	}

	/**
	 * Starts a drag on finger-down. It records the tile's label into dragtext, then hands the tile
	 * to ViewHelper.startDragWithShadowAt with an empty plain-text ClipData. The accept check at
	 * drop time uses dragtext, not the clip contents. Returning true consumes the down event;
	 * every other action returns false.
	 */
	private final class MyTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				ViewGroup vg = (ViewGroup) view;
				// Child zero is cast to TextView. A tile laid out with something else first would
				// throw ClassCastException here.
				TextView tv = (TextView) vg.getChildAt(0);
				dragtext = tv.getText().toString();

				ViewHelper.startDragWithShadowAt(vg, ClipData.newPlainText("",
						""), view, 0, 0);

				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Handles drops on either answer box. On ACTION_DROP it checks dragtext against the list of
	 * the box it is attached to. An accepted tile is removed from the bank, its label and picture
	 * fill the next slot of that box's column, the counter advances, and a positive sound plays. A
	 * rejected tile vibrates for 300 ms, is put back as the first child of its parent, and a
	 * negative sound plays. Other drag actions do nothing.
	 */
	class MyDragListener implements OnDragListener {
		/**
		 * Covers the deprecated Vibrator.vibrate(long) calls in the two rejection branches.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			ViewGroup owner;

			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			case DragEvent.ACTION_DROP:
				// Dropped, reassign View to ViewGroup
				if (v == box_physicalChange) {

					if (correctAnswer_PhysicalChange.contains(dragtext)) {
						// The dragged tile is read back from the event's local state. If it is
						// null, nothing is placed, p1 stays put and no sound plays.
						View v2 = (View) event.getLocalState();
						if (v2 != null) {
							ViewGroup viewgroup = (ViewGroup) v2.getParent();
							// Taking the tile out of its parent removes it from the bank; from now
							// on the slot shows its label instead.
							viewgroup.removeView(v2);

							v2.setVisibility(View.VISIBLE);

							// p1 picks the slot. With p1 at 1, the label fills dropTxt_1, and the
							// increment after the switch sends the next accepted label to
							// dropTxt_2. A value above 8 matches no case, so no slot is filled,
							// although p1 still rises and the sound still plays.
							switch (p1) {
							case 1:
								dropTxt_1.setVisibility(View.VISIBLE);
								dropTxt_1_txtBox1.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_1_txtBox1,
										dropTxt_1_img_1);

								break;
							case 2:
								dropTxt_2.setVisibility(View.VISIBLE);
								dropTxt_2_txtBox2.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_2_txtBox2,
										dropTxt_2_img_2);

								break;
							case 3:
								dropTxt_3.setVisibility(View.VISIBLE);
								dropTxt_3_txtBox3.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_3_txtBox3,
										dropTxt_3_img_3);

								break;
							case 4:
								dropTxt_4.setVisibility(View.VISIBLE);
								dropTxt_4_txtBox4.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_4_txtBox4,
										dropTxt_4_img_4);

								break;
							case 5:
								dropTxt_5.setVisibility(View.VISIBLE);
								dropTxt_5_txtBox5.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_5_txtBox5,
										dropTxt_5_img_5);

								break;
							case 6:
								dropTxt_6.setVisibility(View.VISIBLE);
								dropTxt_6_txtBox6.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_6_txtBox6,
										dropTxt_6_img_6);

								break;
							case 7:
								dropTxt_7.setVisibility(View.VISIBLE);
								dropTxt_7_txtBox7.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_7_txtBox7,
										dropTxt_7_img_7);

								break;
							case 8:
								dropTxt_8.setVisibility(View.VISIBLE);
								dropTxt_8_txtBox8.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_8_txtBox8,
										dropTxt_8_img_8);

								break;
							}

							p1++;
							ResourceUtil
									.playAudio("cbse_g07_s02_l08_positive_sfx");
						}
					} else {
						// Rejection: the label is not in this box's list, so the device vibrates
						// for 300 ms before the tile is returned.
						Vibrator v3 = (Vibrator) ctx
								.getApplicationContext()
								.getSystemService(Context.VIBRATOR_SERVICE);
						v3.vibrate(300);

						// Removing the tile and adding it back at index 0 keeps it under the same
						// parent as its first child, and setVisibility makes sure it shows again.
						View view2 = (View) event.getLocalState();
						if (view2 != null) {
							owner = (ViewGroup) view2.getParent();
							owner.removeView(view2);
							view2.setVisibility(View.VISIBLE);
							owner.addView(view2, 0);
							ResourceUtil
									.playAudio("cbse_g07_s02_l08_negative_sfx");
						}

					}
				}
				if (v == box_chemicalChange) {
					if (correctAnswer_ChemicalChange.contains(dragtext)) {
						View v2 = (View) event.getLocalState();
						if (v2 != null) {
							ViewGroup viewgroup = (ViewGroup) v2.getParent();
							viewgroup.removeView(v2);

							v2.setVisibility(View.VISIBLE);

							// Same scheme as p1 for the second column. p2 starts at 9, so the
							// first accepted label goes to dropTxt_9 and the eighth goes to
							// dropTxt_16.
							switch (p2) {
							case 9:

								dropTxt_9.setVisibility(View.VISIBLE);
								dropTxt_9_txtBox9.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_9_txtBox9,
										dropTxt_9_img_9);

								break;
							case 10:
								dropTxt_10.setVisibility(View.VISIBLE);
								dropTxt_10_txtBox10.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_10_txtBox10,
										dropTxt_10_img_10);

								break;
							case 11:
								dropTxt_11.setVisibility(View.VISIBLE);
								dropTxt_11_txtBox11.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_11_txtBox11,
										dropTxt_11_img_11);

								break;
							case 12:
								dropTxt_12.setVisibility(View.VISIBLE);
								dropTxt_12_txtBox12.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_12_txtBox12,
										dropTxt_12_img_12);

								break;
							case 13:
								dropTxt_13.setVisibility(View.VISIBLE);
								dropTxt_13_txtBox13.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_13_txtBox13,
										dropTxt_13_img_13);

								break;
							case 14:
								dropTxt_14.setVisibility(View.VISIBLE);
								dropTxt_14_txtBox14.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_14_txtBox14,
										dropTxt_14_img_14);

								break;
							case 15:
								dropTxt_15.setVisibility(View.VISIBLE);
								dropTxt_15_txtBox15.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_15_txtBox15,
										dropTxt_15_img_15);

								break;
							case 16:
								dropTxt_16.setVisibility(View.VISIBLE);
								dropTxt_16_txtBox16.setText(dragtext);

								BottomBoxSetTxtStr(dropTxt_16_txtBox16,
										dropTxt_16_img_16);

								break;
							}

							p2++;
							ResourceUtil
									.playAudio("cbse_g07_s02_l08_positive_sfx");
						}
					} else {
						Vibrator v3 = (Vibrator) ctx
								.getApplicationContext()
								.getSystemService(Context.VIBRATOR_SERVICE);
						v3.vibrate(300);

						View view2 = (View) event.getLocalState();
						if (view2 != null) {
							owner = (ViewGroup) view2.getParent();
							owner.removeView(view2);
							view2.setVisibility(View.VISIBLE);
							owner.addView(view2, 0);
							ResourceUtil
									.playAudio("cbse_g07_s02_l08_negative_sfx");
						}

					}
				}

				// Checked after every drop, accepted or not. p1 at 7 means six accepted drops on
				// the first box, and p2 at 17 means eight on the second: fourteen in all, one per
				// tile. The well-done clip and then the next clip must both complete before the
				// slots are enabled.
				if (p1 == 7 && p2 == 17) {
					Welldone.setVisibility(View.VISIBLE);
					ResourceUtil.playAudio("cbse_g07_s02_l08_welldone",
							new OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {

									ResourceUtil
											.playAudio(
													"cbse_g07_s02_l08_24",
													new OnCompletionListener() {
														@Override
														public void onCompletion(
																MediaPlayer mp) {

															// From here on, slot taps reach onClick and open
															// explanations.
															dropTxt_1.setEnabled(true);
															dropTxt_2.setEnabled(true);
															dropTxt_3.setEnabled(true);
															dropTxt_4.setEnabled(true);
															dropTxt_5.setEnabled(true);
															dropTxt_6.setEnabled(true);
															dropTxt_9.setEnabled(true);
															dropTxt_10.setEnabled(true);
															dropTxt_11.setEnabled(true);
															dropTxt_12.setEnabled(true);
															dropTxt_13.setEnabled(true);
															dropTxt_14.setEnabled(true);
															dropTxt_15.setEnabled(true);
															dropTxt_16.setEnabled(true);

														}
													});

								}
							});
				}
				break;

			case DragEvent.ACTION_DRAG_ENDED:
				break;

			case DragEvent.ACTION_DRAG_LOCATION:
				break;
			}

			// Returning true for every action, ACTION_DRAG_STARTED included, tells the framework
			// this box wants the rest of the drag's events, which is what lets ACTION_DROP arrive.
			return true;

		}
	}

	/*****************************************************************
	 * expaniation
	 ****************************************************************************/
	public void droptxtExpStr(View droptxtExp, RelativeLayout dropTxt_imgBox) {

		// Clearing first leaves only the tapped slot yellow among the fourteen image boxes.
		colorstr();
		dropTxt_imgBox.setBackgroundColor(Color.parseColor("#f5fb4f"));

		// Offsets are translationX and translationY in pixels converted from dp. dropTxt_1 uses
		// zero for both, so the panel sits at its layout position.
		if (droptxtExp == dropTxt_1) {

			animSet(tvExp2, 0, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 0, 0);
			animSet(cross_tvExp2, 0, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 0, 0);
		} else if (droptxtExp == dropTxt_2) {

			animSet(tvExp2, 0, 0, 0, ResourceUtil.getDpAsPixelX(80),
					ResourceUtil.getPixelsForDpX(80), 1f, 1f, 1f, 1f, 1f, 1f, 0,
					0);
			animSet(cross_tvExp2, 0, 0, 0, ResourceUtil.getPixelsForDpX(80),
					ResourceUtil.getPixelsForDpX(80), 1f, 1f, 1f, 1f, 1f, 1f, 0,
					0);

		} else if (droptxtExp == dropTxt_3 || droptxtExp == dropTxt_4) {

			animSet(tvExp2, 0, 0, 0, ResourceUtil.getPixelsForDpX(160),
					ResourceUtil.getPixelsForDpX(160), 1f, 1f, 1f, 1f, 1f, 1f,
					0, 0);
			animSet(cross_tvExp2, 0, 0, 0,
					ResourceUtil.getPixelsForDpX(160),
					ResourceUtil.getPixelsForDpX(160), 1f, 1f, 1f, 1f, 1f, 1f,
					0, 0);

		} else if (droptxtExp == dropTxt_5) {

			// First-column slots 5 and 6 shift the panel right by 100 dp; slots 1 to 4 shift it
			// only downward.
			animSet(tvExp2, 0, ResourceUtil.getPixelsForDpX(100),
					ResourceUtil.getPixelsForDpX(100),
					ResourceUtil.getPixelsForDpX(75),
					ResourceUtil.getPixelsForDpX(75), 1f, 1f, 1f, 1f, 1f, 1f, 0,
					0);
			animSet(cross_tvExp2, 0, ResourceUtil.getPixelsForDpX(100),
					ResourceUtil.getPixelsForDpX(100),
					ResourceUtil.getPixelsForDpX(75),
					ResourceUtil.getPixelsForDpX(75), 1f, 1f, 1f, 1f, 1f, 1f, 0,
					0);

		} else if (droptxtExp == dropTxt_6) {

			animSet(tvExp2, 0, ResourceUtil.getPixelsForDpX(100),
					ResourceUtil.getPixelsForDpX(100),
					ResourceUtil.getPixelsForDpX(155),
					ResourceUtil.getPixelsForDpX(155), 1f, 1f, 1f, 1f, 1f, 1f,
					0, 0);
			animSet(cross_tvExp2, 0, ResourceUtil.getPixelsForDpX(100),
					ResourceUtil.getPixelsForDpX(100),
					ResourceUtil.getPixelsForDpX(155),
					ResourceUtil.getPixelsForDpX(155), 1f, 1f, 1f, 1f, 1f, 1f,
					0, 0);
		} else if (droptxtExp == dropTxt_9) {

			// Second-column slots 9 to 12 use an X offset of 480 dp, and slots 13 to 16 use 550
			// dp. Y then varies by row, for example 80 dp for dropTxt_10.
			animSet(tvExp2, 0, ResourceUtil.getPixelsForDpX(480),
					ResourceUtil.getPixelsForDpX(480), 0, 0, 1f, 1f, 1f, 1f, 1f,
					1f, 0, 0);
			animSet(cross_tvExp2, 0, ResourceUtil.getPixelsForDpX(480),
					ResourceUtil.getPixelsForDpX(480), 0, 0, 1f, 1f, 1f, 1f, 1f,
					1f, 0, 0);
		} else if (droptxtExp == dropTxt_10) {

			animSet(tvExp2, 0, ResourceUtil.getPixelsForDpX(480),
					ResourceUtil.getPixelsForDpX(480),
					ResourceUtil.getPixelsForDpX(80),
					ResourceUtil.getPixelsForDpX(80), 1f, 1f, 1f, 1f, 1f, 1f, 0,
					0);
			animSet(cross_tvExp2, 0, ResourceUtil.getPixelsForDpX(480),
					ResourceUtil.getPixelsForDpX(480),
					ResourceUtil.getPixelsForDpX(80),
					ResourceUtil.getPixelsForDpX(80), 1f, 1f, 1f, 1f, 1f, 1f, 0,
					0);
		} else if (droptxtExp == dropTxt_11 || droptxtExp == dropTxt_12) {

			animSet(tvExp2, 0, ResourceUtil.getPixelsForDpX(480),
					ResourceUtil.getPixelsForDpX(480),
					ResourceUtil.getPixelsForDpX(160),
					ResourceUtil.getPixelsForDpX(160), 1f, 1f, 1f, 1f, 1f, 1f,
					0, 0);
			animSet(cross_tvExp2, 0, ResourceUtil.getPixelsForDpX(480),
					ResourceUtil.getPixelsForDpX(480),
					ResourceUtil.getPixelsForDpX(160),
					ResourceUtil.getPixelsForDpX(160), 1f, 1f, 1f, 1f, 1f, 1f,
					0, 0);
		} else if (droptxtExp == dropTxt_13) {

			animSet(tvExp2, 0, ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(75),
					ResourceUtil.getPixelsForDpX(75), 1f, 1f, 1f, 1f, 1f, 1f, 0,
					0);
			animSet(cross_tvExp2, 0, ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(75),
					ResourceUtil.getPixelsForDpX(75), 1f, 1f, 1f, 1f, 1f, 1f, 0,
					0);
		} else if (droptxtExp == dropTxt_14) {

			animSet(tvExp2, 0, ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(155),
					ResourceUtil.getPixelsForDpX(155), 1f, 1f, 1f, 1f, 1f, 1f,
					0, 0);
			animSet(cross_tvExp2, 0, ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(155),
					ResourceUtil.getPixelsForDpX(155), 1f, 1f, 1f, 1f, 1f, 1f,
					0, 0);
		} else if (droptxtExp == dropTxt_15) {

			animSet(tvExp2, 0, ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(550), 0, 0, 1f, 1f, 1f, 1f, 1f,
					1f, 0, 0);
			animSet(cross_tvExp2, 0, ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(550), 0, 0, 1f, 1f, 1f, 1f, 1f,
					1f, 0, 0);
		} else if (droptxtExp == dropTxt_16) {

			animSet(tvExp2, 0, ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(60),
					ResourceUtil.getPixelsForDpX(60), 1f, 1f, 1f, 1f, 1f, 1f, 0,
					0);
			animSet(cross_tvExp2, 0, ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(550),
					ResourceUtil.getPixelsForDpX(60),
					ResourceUtil.getPixelsForDpX(60), 1f, 1f, 1f, 1f, 1f, 1f, 0,
					0);

		} else {
			// A view that matches no slot still enables the close button, but the panel and text
			// stay as they were.
			cross_tvExp2.setEnabled(true);
			return;
		}
		cross_tvExp2.setEnabled(true);
	}

	/*****************************************************************
	 * colors str
	 ****************************************************************************/
	public void colorstr() {
		dropTxt_1_imgBox_1.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_2_imgBox_2.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_3_imgBox_3.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_4_imgBox_4.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_5_imgBox_5.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_6_imgBox_6.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_9_imgBox_9.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_10_imgBox_10.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_11_imgBox_11.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_12_imgBox_12.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_13_imgBox_13.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_14_imgBox_14.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_15_imgBox_15.setBackgroundColor(Color.parseColor("#ffffff"));
		dropTxt_16_imgBox_16.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	/*****************************************************************
	 * text expnlantion
	 ****************************************************************************/
	public void txtexplanationStr(TextView txtBox) {

		if (txtBox.getText().toString().equals(Inaclosedcar_Str)) {
			tvExp2.setText(Inaclosedcar_Str_Exp);
		} else if (txtBox.getText().toString().equals(Inajungleunder_Str)) {
			tvExp2.setText(Inajungleunder_Str_Exp);
		} else if (txtBox.getText().toString().equals(UmbrellaWithAplastic_Str)) {
			tvExp2.setText(UmbrellaWithAplastic_Str_Exp);
		} else if (txtBox.getText().toString().equals(Usingamobile_Str)) {
			tvExp2.setText(Usingamobile_Str_Exp);
		} else if (txtBox.getText().toString().equals(Stayinginsidethe_Str)) {
			tvExp2.setText(Stayinginsidethe_Str_Exp);
		} else if (txtBox.getText().toString().equals(Usingalaptop_Str)) {
			tvExp2.setText(Usingalaptop_Str_Exp);
		} else {
			return;
		}
	}

	/**
	 * Same as txtexplanationStr for second-column slots, matched against the other eight
	 * statements.
	 */
	public void txtexplanationStr_Right(TextView txtBox) {

		if (txtBox.getText().toString().equals(Underanopengarage_Str)) {
			tvExp2.setText(Underanopengarage_Str_Exp);
		} else if (txtBox.getText().toString().equals(Standingnearanopen_Str)) {
			tvExp2.setText(Standingnearanopen_Str_Exp);
		} else if (txtBox.getText().toString().equals(Takingashower_Str)) {
			tvExp2.setText(Takingashower_Str_Exp);
		} else if (txtBox.getText().toString().equals(Shelterunderan_Str)) {
			tvExp2.setText(Shelterunderan_Str_Exp);
		} else if (txtBox.getText().toString().equals(Talkingwitha_Str)) {
			tvExp2.setText(Talkingwitha_Str_Exp);
		} else if (txtBox.getText().toString().equals(Apoolariver_Str)) {
			tvExp2.setText(Apoolariver_Str_Exp);
		} else if (txtBox.getText().toString().equals(Layingontheground_Str)) {
			tvExp2.setText(Layingontheground_Str_Exp);
		} else if (txtBox.getText().toString().equals(Workingonadesktop_Str)) {
			tvExp2.setText(Workingonadesktop_Str_Exp);
		} else {
			return;
		}
	}

	/**
	 * Dispatches by view id. Each slot id first positions and highlights the panel through
	 * droptxtExpStr, then fills its text from the first-column or second-column lookup according
	 * to the slot's number. The close button hides the panel and the button and clears every
	 * highlight.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.dropTxt_1:
			droptxtExpStr(v, dropTxt_1_imgBox_1);
			txtexplanationStr(dropTxt_1_txtBox1);
			break;
		case R.id.dropTxt_2:
			droptxtExpStr(v, dropTxt_2_imgBox_2);
			txtexplanationStr(dropTxt_2_txtBox2);
			break;
		case R.id.dropTxt_3:
			droptxtExpStr(v, dropTxt_3_imgBox_3);
			txtexplanationStr(dropTxt_3_txtBox3);
			break;
		case R.id.dropTxt_4:
			droptxtExpStr(v, dropTxt_4_imgBox_4);
			txtexplanationStr(dropTxt_4_txtBox4);
			break;
		case R.id.dropTxt_5:
			droptxtExpStr(v, dropTxt_5_imgBox_5);
			txtexplanationStr(dropTxt_5_txtBox5);
			break;
		case R.id.dropTxt_6:
			droptxtExpStr(v, dropTxt_6_imgBox_6);
			txtexplanationStr(dropTxt_6_txtBox6);
			break;
		case R.id.dropTxt_9:
			droptxtExpStr(v, dropTxt_9_imgBox_9);
			txtexplanationStr_Right(dropTxt_9_txtBox9);
			break;
		case R.id.dropTxt_10:
			droptxtExpStr(v, dropTxt_10_imgBox_10);
			txtexplanationStr_Right(dropTxt_10_txtBox10);
			break;
		case R.id.dropTxt_11:
			droptxtExpStr(v, dropTxt_11_imgBox_11);
			txtexplanationStr_Right(dropTxt_11_txtBox11);
			break;
		case R.id.dropTxt_12:
			droptxtExpStr(v, dropTxt_12_imgBox_12);
			txtexplanationStr_Right(dropTxt_12_txtBox12);
			break;
		case R.id.dropTxt_13:
			droptxtExpStr(v, dropTxt_13_imgBox_13);
			txtexplanationStr_Right(dropTxt_13_txtBox13);
			break;
		case R.id.dropTxt_14:
			droptxtExpStr(v, dropTxt_14_imgBox_14);
			txtexplanationStr_Right(dropTxt_14_txtBox14);
			break;
		case R.id.dropTxt_15:
			droptxtExpStr(v, dropTxt_15_imgBox_15);
			txtexplanationStr_Right(dropTxt_15_txtBox15);
			break;
		case R.id.dropTxt_16:
			droptxtExpStr(v, dropTxt_16_imgBox_16);
			txtexplanationStr_Right(dropTxt_16_txtBox16);
			break;

		case R.id.cross_tvExp2:
			// INVISIBLE hides both views but keeps their layout space, so sibling positions do not
			// shift.
			tvExp2.setVisibility(View.INVISIBLE);
			cross_tvExp2.setVisibility(View.INVISIBLE);
			colorstr();
			break;

		}

	}

}
