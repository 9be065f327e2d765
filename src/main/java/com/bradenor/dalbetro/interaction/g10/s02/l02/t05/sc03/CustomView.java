/*
 * Runs a two-stage drag-and-drop acid/base exercise inside an inflated layout. In the first stage,
 * four shuffled strength labels are dragged onto pH-range boxes. Four correct drops reveal Next,
 * whose click swaps in the reaction panel and, after a second narration, enables the two reactant
 * tiles. In the second stage the acid and base tiles are dropped onto strength boxes, and once
 * both land correctly arrowStr animates the salt, which enables Next2 to load the next acid. The
 * fields drop, a1, b1, dragtext, Next2Value, obj and array carry this progress between the touch,
 * drag, click, animation and audio callbacks.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles clicks for both Next buttons itself, while drags go through the inner touch and drag
 * listener classes, with one new listener instance per view.
 */
public class  CustomView extends DisposableRelativeLayout implements
		View.OnClickListener{

	public Context ctx;
	public RelativeLayout rootContainer,reactionLayout,l1,l2, Reactant1, Reactant2;
	public TextView Product1, Product2, Reactant1text, Reactant2text, StrongBaseText_Row1, WeakBaseText_Row1, StrongBaseText_Row2, 
			WeakBaseText_Row2, StrongBaseText_Row3, WeakBaseText_Row3, dropbox_WeakBase, dropbox_StrongBase, dropbox_WeakAcid, dropbox_StrongAcid,
			txt_H2SO4,txt_HNO3,txt_H3PO4,txt_H2CO3,txt_CH3COOH,txtarrow_weakbase1,txtarrow_weakbase2,txtarrow_Strongbase1,txtarrow_Strongbase2,
			dropbox_0_4,dropbox_4_7,dropbox_7_10,dropbox_10_14;
	public TextView dragbox_0_4,dragbox_4_7,dragbox_7_10,dragbox_10_14,Next,Next2;
	public RelativeLayout pHNumber0_4,pHNumber10_14,pHNumber4_7,pHNumber7_10,pHNumbernext0_4,pHNumbernext10_14,
			pHNumbernext4_7,pHNumbernext7_10,image_pHNumber;
			
	public RelativeLayout arrowHorizontal_1,arrowHorizontal_2,arrowVertical_1,arrowVertical_2,arrowVertical_11,arrowVertical_22,arrowHorizontal_11,arrowHorizontal_22;
	public TextView StrongBaseWeakAcid_Text_K3PO4;
	public TextView StrongAcidWeakBase_Text_AlNO33;
	public TextView StrongAcidWeakBase_Text_MgSO4;
	public TextView WeakAcidWeakBase_Text_C2H3O2NH4;
	public TextView StrongBaseWeakAcid_Text_CaCO3;
	public String H2SO4;
	public String MgOH2;
	public String MgSO4;
	public String H3PO4;
	public String K3PO4;
	public String HNO3;
	public String AlOH3;
	public String AlNO33;
	public String H2CO3;
	public String CaOH2;
	public String CaCO3;
	public String CH3COOH;
	public String NH4OH;
	public String C2H3O2NH4;
	public String H2O;
	/**
	 * The four strength labels. They are shuffled once, so each drag box shows a random label
	 * while the pH-range boxes underneath stay in fixed order.
	 */
	public ArrayList<String> pHNature;
	/**
	 * Only its first element after shuffling is used, to pick the acid of the first round.
	 */
	public ArrayList<String> Reactant1List;
	/**
	 * Acid pool for later rounds. After each Next2 click the acids already played are removed, and
	 * the first remaining one becomes the new acid.
	 */
	public ArrayList<String> obj;
	public String getTextR1;
	/**
	 * Plain text of the view last touched. It is set on ACTION_DOWN and read at ACTION_DROP to
	 * judge the drop, so it must be written before the drag starts.
	 */
	public String dragtext="";
	/**
	 * Four correct label drops take this from 0 to exactly 4, which shows Next. Reactant touches
	 * and category drops later push it past 4.
	 */
	public int drop=0;
	/**
	 * a1 and b1 count correct drops of Reactant1 and Reactant2 in the current round. Both being 1
	 * triggers arrowStr, and Next2 resets them to 0.
	 */
	public int a1=0;
	public int b1=0;
	public int x1=0;
	public int x2=0;
	public int x3=0;
	public int x4=0;
	public int x5=0;
	public int x6=0;
	/**
	 * Number of Next2 clicks so far. Values 1 to 5 decide how many played acids are removed from
	 * obj, and 6 switches to the l2 panel.
	 */
	public int Next2Value =0;
	/**
	 * Plain names of the acid played in each round, one slot per Next2 click, filled in order by
	 * Next2Value.
	 */
	public String[] array ={"","","","","",""};



	/**
	 * Inflates the layout without a parent and attaches it, then wires everything in
	 * loadContainer. The destroy listener registered afterwards disposes the views and releases
	 * the shared media player when the screen is torn down.
	 */
	public CustomView(Context context){
		super(context);
		ctx = context;
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) li.inflate(
				R.layout.activity_acid_base_t5_03, null);
		addView(rootContainer);
		loadContainer();
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {				
				@Override
				public void onScreenDestroy() {
					disposeAll();
					ResourceUtil.releaseMediaPlayer();
				}
			});
	}


	

	/**
	 * Must run after addView, because findViewById searches this view's children. It sets texts,
	 * shuffles labels and acids, schedules the intro animations, attaches listeners, disables
	 * every draggable and both Next buttons, and starts the first narration, whose completion
	 * enables the label boxes.
	 */
	private void loadContainer() {

		l1 = (RelativeLayout) findViewById(R.id.l1);
		l2 = (RelativeLayout) findViewById(R.id.l2);
		reactionLayout = (RelativeLayout) findViewById(R.id.reactionLayout);
		arrowVertical_2 = (RelativeLayout) findViewById(R.id.arrowVertical_2);
		arrowVertical_1 = (RelativeLayout) findViewById(R.id.arrowVertical_1);
		arrowVertical_22 = (RelativeLayout) findViewById(R.id.arrowVertical_22);
		arrowVertical_11 = (RelativeLayout) findViewById(R.id.arrowVertical_11);
		txtarrow_Strongbase2 = (TextView) findViewById(R.id.txtarrow_Strongbase2);
		txtarrow_Strongbase1 = (TextView) findViewById(R.id.txtarrow_Strongbase1);
		txtarrow_weakbase2 = (TextView) findViewById(R.id.txtarrow_weakbase2);
		arrowHorizontal_2 = (RelativeLayout) findViewById(R.id.arrowHorizontal_2);
		arrowHorizontal_1 = (RelativeLayout) findViewById(R.id.arrowHorizontal_1);
		arrowHorizontal_22 = (RelativeLayout) findViewById(R.id.arrowHorizontal_22);
		arrowHorizontal_11 = (RelativeLayout) findViewById(R.id.arrowHorizontal_11);
		txtarrow_weakbase1 = (TextView) findViewById(R.id.txtarrow_weakbase1);
		// Each formula is HTML for Html.fromHtml, with markup around every digit so it renders as
		// a small subscript. Its plain text still reads like H2SO4, which is what the drag and
		// match code compares against.
		H2O="H<sub><small><small>2</small></small><sup></small></small></small></small>"+"O";
		H2SO4="H<sub><small><small>2</small></small><sup></small></small></small></small>"+"SO<sub><small><small>4</small></small><sup></small></small></small></small>";
		MgOH2="Mg(OH)<sub><small><small>2</small></small><sup></small></small></small></small>";
		MgSO4="MgSO<sub><small><small>4</small></small><sup></small></small></small></small>";
		H3PO4="H<sub><small><small>3</small></small><sup></small></small></small></small>"+"PO<sub><small><small>4</small></small><sup></small></small></small></small>";
		K3PO4="K<sub><small><small>3</small></small><sup></small></small></small></small>"+"PO<sub><small><small>4</small></small><sup></small></small></small></small>";
		HNO3="HNO<sub><small><small>3</small></small><sup></small></small></small></small>";
		AlOH3="Al(OH)<sub><small><small>3</small></small><sup></small></small></small></small>";
		AlNO33="Al(NO<sub><small><small>3</small></small><sup></small></small></small></small>)<sub><small><small>3</small></small><sup></small></small></small></small>";
		H2CO3="H<sub><small><small>2</small></small><sup></small></small></small></small>"+"CO<sub><small><small>3</small></small><sup></small></small></small></small>";
		CaOH2="Ca(OH)<sub><small><small>2</small></small><sup></small></small></small></small>";
		CaCO3="CaCO<sub><small><small>3</small></small><sup></small></small></small></small>";
		CH3COOH="CH<sub><small><small>3</small></small><sup></small></small></small></small>"+"COOH";
		NH4OH="NH<sub><small><small>4</small></small><sup></small></small></small></small>"+"OH";
		C2H3O2NH4="C<sub><small><small>2</small></small><sup></small></small></small></small>"+"H<sub><small><small>3</small></small><sup></small></small></small></small>"+"O<sub><small><small>2</small></small><sup></small></small></small></small>"+"NH<sub><small><small>4</small></small><sup></small></small></small></small>";
		WeakAcidWeakBase_Text_C2H3O2NH4=(TextView) findViewById(R.id.WeakAcidWeakBase_Text_C2H3O2NH4);
		
		StrongBaseWeakAcid_Text_K3PO4= (TextView) findViewById(R.id.StrongBaseWeakAcid_Text_K3PO4);
		StrongBaseWeakAcid_Text_CaCO3 =(TextView) findViewById(R.id.StrongBaseWeakAcid_Text_CaCO3);
		StrongAcidWeakBase_Text_MgSO4 =(TextView) findViewById(R.id.StrongAcidWeakBase_Text_MgSO4);
		StrongAcidWeakBase_Text_AlNO33=(TextView) findViewById(R.id.StrongAcidWeakBase_Text_AlNO33);
		txt_H2SO4=(TextView) findViewById(R.id.txt_H2SO4);
		txt_HNO3=(TextView) findViewById(R.id.txt_HNO3);
		txt_H3PO4=(TextView) findViewById(R.id.txt_H3PO4);
		txt_H2CO3=(TextView) findViewById(R.id.txt_H2CO3);
		txt_CH3COOH=(TextView) findViewById(R.id.txt_CH3COOH);
		
		WeakAcidWeakBase_Text_C2H3O2NH4.setText(Html.fromHtml(C2H3O2NH4));
		
		StrongBaseWeakAcid_Text_K3PO4.setText(Html.fromHtml(K3PO4));
		StrongBaseWeakAcid_Text_CaCO3.setText(Html.fromHtml(CaCO3));
		StrongAcidWeakBase_Text_MgSO4.setText(Html.fromHtml(MgSO4));
		Reactant1 = (RelativeLayout) ViewHelper.setHtmlTextAndFindView(AlNO33,StrongAcidWeakBase_Text_AlNO33,this, R.id.Reactant1);
		Reactant2 = (RelativeLayout) findViewById(R.id.Reactant2);
		dropbox_WeakBase = (TextView) findViewById(R.id.dropbox_WeakBase);
		dropbox_StrongBase = (TextView) findViewById(R.id.dropbox_StrongBase);
		dropbox_WeakAcid = (TextView) findViewById(R.id.dropbox_WeakAcid);
		dropbox_StrongAcid = (TextView) findViewById(R.id.dropbox_StrongAcid);
		Product1 = (TextView) findViewById(R.id.Product1);
		Product2 = (TextView) findViewById(R.id.Product2);
		Reactant1text = (TextView) findViewById(R.id.Reactant1text);
		Reactant2text = (TextView) findViewById(R.id.Reactant2text);
		WeakBaseText_Row1=(TextView) findViewById(R.id.WeakBaseText_Row1);
		WeakBaseText_Row2=(TextView) findViewById(R.id.WeakBaseText_Row2);
		WeakBaseText_Row3=(TextView) findViewById(R.id.WeakBaseText_Row3);
		StrongBaseText_Row1=(TextView) findViewById(R.id.StrongBaseText_Row1);
		StrongBaseText_Row2=(TextView) findViewById(R.id.StrongBaseText_Row2);
		StrongBaseText_Row3=(TextView) findViewById(R.id.StrongBaseText_Row3);
		
		WeakBaseText_Row1.setText(Html.fromHtml(MgOH2));
		WeakBaseText_Row2.setText(Html.fromHtml(AlOH3));
		WeakBaseText_Row3.setText(Html.fromHtml(NH4OH));
		StrongBaseText_Row3.setText(Html.fromHtml(CaOH2));
		txt_H2SO4.setText(Html.fromHtml(H2SO4));
		txt_HNO3.setText(Html.fromHtml(HNO3));
		txt_H3PO4.setText(Html.fromHtml(H3PO4));
		txt_H2CO3.setText(Html.fromHtml(H2CO3));
		pHNumber0_4= (RelativeLayout) ViewHelper.setHtmlTextAndFindView(CH3COOH,txt_CH3COOH,this, R.id.pHNumber0_4);
		pHNumber7_10= (RelativeLayout) findViewById(R.id.pHNumber7_10);
		pHNumbernext0_4= (RelativeLayout) findViewById(R.id.pHNumbernext0_4);
		pHNumbernext7_10= (RelativeLayout) findViewById(R.id.pHNumbernext7_10);
		image_pHNumber= (RelativeLayout) findViewById(R.id.image_pHNumber);
		dropbox_0_4=(TextView) findViewById(R.id.dropbox_0_4);
		dropbox_4_7=(TextView) findViewById(R.id.dropbox_4_7);
		dropbox_7_10=(TextView) findViewById(R.id.dropbox_7_10);
		dropbox_10_14=(TextView) findViewById(R.id.dropbox_10_14);
		dragbox_0_4=(TextView) findViewById(R.id.dragbox_0_4);
		dragbox_4_7=(TextView) findViewById(R.id.dragbox_4_7);
		dragbox_7_10=(TextView) findViewById(R.id.dragbox_7_10);
		dragbox_10_14=(TextView) findViewById(R.id.dragbox_10_14);
		Next = (TextView) findViewById(R.id.Next);
		Next2= (TextView) findViewById(R.id.Next2);
		Product2.setText(Html.fromHtml(H2O));
		
		pHNature = new ArrayList<String>();
		pHNature.add("Strong acid");
		pHNature.add("Weak acid");
		pHNature.add("Weak base");
		pHNature.add("Strong base");
		// Because only the labels are shuffled, the correct target depends on the label's text,
		// not on which drag box it sits in.
		Collections.shuffle(pHNature);
		dragbox_0_4.setText(pHNature.get(0));
		dragbox_4_7.setText(pHNature.get(1));
		dragbox_7_10.setText(pHNature.get(2));
		dragbox_10_14.setText(pHNature.get(3));
		
		Reactant1List = new ArrayList<String>();
		Reactant1List.add("HCl");
		Reactant1List.add("H2SO4");
		Reactant1List.add("H3PO4");
		Reactant1List.add("HNO3");
		Reactant1List.add("H2CO3");
		Reactant1List.add("CH3COOH");
		// Only the first acid of this shuffle is used. arraylistStructure then fills the matching
		// base and salt from it.
		Collections.shuffle(Reactant1List);
		Reactant1text.setText(Reactant1List.get(0));
		arraylistStructure();
		getTextR1=Reactant1text.getText().toString();
		
		// Each call fades a view in from alpha 0 over 700 ms after the last argument's delay. The
		// range boxes arrive 400 ms apart (1800, 2200, 2600 and 3000 ms), and the labels arrive at
		// 3500 ms while also sliding up from 50 px below.
		animSet(pHNumber0_4,1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 1000);
		animSet(pHNumber7_10,1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 1000);
		animSet(image_pHNumber,1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 1000);
		animSet(dropbox_0_4,1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 1800);
		animSet(dropbox_4_7,1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 2200);
		animSet(dropbox_7_10,1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 2600);
		animSet(dropbox_10_14,1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 3000);
		animSet(dragbox_0_4,1, 0, 0, 50, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 3500);
		animSet(dragbox_4_7,1, 0, 0, 50, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 3500);
		animSet(dragbox_7_10,1, 0, 0, 50, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 3500);
		animSet(dragbox_10_14,1, 0, 0, 50, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 3500);
		
		
		// Every drop target gets its own MyDragListener, and all of them share dragtext and the
		// counters of this view.
		dropbox_0_4.setOnDragListener(new MyDragListener());
		dropbox_4_7.setOnDragListener(new MyDragListener());
		dropbox_7_10.setOnDragListener(new MyDragListener());
		dropbox_10_14.setOnDragListener(new MyDragListener());
		dropbox_WeakBase.setOnDragListener(new MyDragListener());
		dropbox_StrongBase.setOnDragListener(new MyDragListener());
		dropbox_WeakAcid.setOnDragListener(new MyDragListener());
		dropbox_StrongAcid.setOnDragListener(new MyDragListener());
		
		// Only these six views can start drags. The touch listener stores their text in dragtext
		// before starting the drag.
		Reactant1.setOnTouchListener(new MyTouchListener());
		Reactant2.setOnTouchListener(new MyTouchListener());
		dragbox_0_4.setOnTouchListener(new MyTouchListener());
		dragbox_4_7.setOnTouchListener(new MyTouchListener());
		dragbox_7_10.setOnTouchListener(new MyTouchListener());
		dragbox_10_14.setOnTouchListener(new MyTouchListener());
		
		Next.setOnClickListener(this);
		// Everything draggable starts disabled. Android does not call the OnTouchListener of a
		// disabled view, so nothing can be dragged until the narration callbacks enable it.
		Next.setEnabled(false);
		Next2.setOnClickListener(this);
		Next2.setEnabled(false);
		Reactant1.setEnabled(false);
		Reactant2.setEnabled(false);
		dragbox_0_4.setEnabled(false);
		dragbox_4_7.setEnabled(false);
		dragbox_7_10.setEnabled(false);
		dragbox_10_14.setEnabled(false);
		// Shuffled independently of Reactant1List, so later rounds do not follow the first
		// shuffle. The first round's acid is taken out of this list on the first Next2 click.
		obj = new ArrayList<String>();
		obj.add("HCl");
		obj.add("H2SO4");
		obj.add("H3PO4");
		obj.add("HNO3");
		obj.add("H2CO3");
		obj.add("CH3COOH");
		Collections.shuffle(obj);
		
		//Audio:
		playAudio(1, "cbse_g10_s02_l02_t5_031");
	}

	/**
	 * Marks a correctly dropped reactant: it restores the normal background, dims the label to 60%
	 * and bumps a1 or b1, so the drop listener can tell when both reactants are placed. Any other
	 * view passes through unchanged.
	 */
	public void ReactantStr(View v){

		if(v==Reactant1){
			v.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(Reactant1, new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t5_03f2")));
			Reactant1text.setAlpha(0.6f);
			a1++;
		}
		if(v==Reactant2){
			ResourceUtil.setBackgroundCompat(Reactant2, new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t5_03f2")));
			
			v.setVisibility(View.VISIBLE);
			Reactant2text.setAlpha(0.6f);
			b1++;
		}
	}

	/**
	 * Rejection path for a wrong drop. It resets both reactant backgrounds from the pressed image,
	 * vibrates for 300 ms, re-adds the dragged view at index 0 so it draws beneath its siblings,
	 * shows it and plays the negative sound. Counters and dragtext are left unchanged, so the view
	 * can be dragged again.
	 */
	public void elsestr(View v){
		ResourceUtil.setBackgroundCompat(Reactant1, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t5_03f2")));
		ResourceUtil.setBackgroundCompat(Reactant2, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t5_03f2")));
		Vibrator v1 = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		v1.vibrate(300);
		ViewGroup owner2 = (ViewGroup) v.getParent();
		owner2.removeView(v);
		owner2.addView(v, 0);
		v.setVisibility(View.VISIBLE);
		ResourceUtil.playAudio("cbse_g10_s02_l08_negative_sfx");


	}

	/**
	 * Plays the click sound and then acts on Next or Next2; any other id only gets the sound.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		ResourceUtil.playSfxSound();
		switch(id){
		// Next ends the pH stage by hiding the range boxes and revealing the reaction panel. The
		// reactionLayout animation uses id 190, so its end starts the second narration, which
		// enables the reactants.
		case R.id.Next:
				pHNumber0_4.setVisibility(View.INVISIBLE);
				pHNumber7_10.setVisibility(View.INVISIBLE);
				Next.setEnabled(false);
				Next.setVisibility(View.INVISIBLE);
				
				dropbox_0_4.setVisibility(View.GONE);
				dropbox_4_7.setVisibility(View.GONE);
				dropbox_7_10.setVisibility(View.GONE);
				dropbox_10_14.setVisibility(View.GONE);
				
				animSet(pHNumbernext0_4, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 400);
				animSet(pHNumbernext7_10, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 400);
				animSet(l1,1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 400);
				animSet(reactionLayout,190, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 400);

			break;
		// Next2 resets the round before loading the next acid. It clears the four category boxes,
		// hides every arrow and salt label by alpha, restores full label alpha and zeroes a1 and
		// b1.
		case R.id.Next2:
			Next2.setEnabled(false);
			Product1.setTextColor(Color.parseColor("#ffffff"));
			a1 = 0;
			b1 = 0;
			Next2Value++;
			dropbox_StrongBase.setText("");
			dropbox_StrongAcid.setText("");
			
			dropbox_WeakAcid.setText("");
			dropbox_WeakBase.setText("");
			arrowVertical_2.setAlpha(0f);
			arrowVertical_1.setAlpha(0f);
			arrowVertical_22.setAlpha(0f);
			arrowVertical_11.setAlpha(0f);
			txtarrow_Strongbase2.setAlpha(0f);
			txtarrow_Strongbase1.setAlpha(0f);
			txtarrow_weakbase2.setAlpha(0f);
			arrowHorizontal_2.setAlpha(0f);
			arrowHorizontal_1.setAlpha(0f);
			arrowHorizontal_22.setAlpha(0f);
			arrowHorizontal_11.setAlpha(0f);
			txtarrow_weakbase1.setAlpha(0f);
			Reactant1text.setAlpha(1f);
			Reactant2text.setAlpha(1f);
			
			// The sixth click hides the reaction panel and shows l2. The code below still runs and
			// fills array[5].
			if(Next2Value==6){
				ViewHelper.newBuilderWithString("khu22").append(Next2Value).append(" ").append(array[0]).append(" ").append(array[1]).append(" ").append(array[2]).append(" ").append(array[3]).append(" ").append(array[4]).append(" ").append(array[5]).toString();
				l1.setVisibility(View.INVISIBLE);
				reactionLayout.setVisibility(View.INVISIBLE);
				pHNumbernext0_4.setVisibility(View.INVISIBLE);
				pHNumbernext7_10.setVisibility(View.INVISIBLE);
				image_pHNumber.setVisibility(View.INVISIBLE);
				l2.setVisibility(View.VISIBLE);
			}
			// Records the finished round's acid in slot Next2Value - 1, as plain text taken from
			// the formatted label.
			if(Next2Value==1){
				array[0]=Reactant1text.getText().toString();
			}
			if(Next2Value==2){
				array[1]=Reactant1text.getText().toString();
			}
			if(Next2Value==3){
				array[2]=Reactant1text.getText().toString();
			}
			if(Next2Value==4){
				array[3]=Reactant1text.getText().toString();
			}
			if(Next2Value==5){
				array[4]=Reactant1text.getText().toString();
			}
			if(Next2Value==6){
				array[5]=Reactant1text.getText().toString();
			}
			ViewHelper.newBuilderWithString("khu22").append(Next2Value).append(" ").append(array[0]).append(" ").append(array[1]).append(" ").append(array[2]).append(" ").append(array[3]).append(" ").append(array[4]).toString();
			// Removes every recorded acid from obj, and removing a name that is already gone
			// changes nothing. Example: if obj is [HNO3, HCl, ...] and HCl was played first, then
			// array[0] becomes HCl, obj becomes [HNO3, ...] and HNO3 is the next acid.
			if(Next2Value==1){
				ViewHelper.newBuilderWithString("1").append(array).toString();
				obj.remove(array[0]);
				String s = "1"+array.toString();
			}
			else if(Next2Value==2){
				obj.remove(array[0]);
				obj.remove(array[1]);
			}
			else if(Next2Value==3){
				obj.remove(array[0]);
				obj.remove(array[1]);
				obj.remove(array[2]);
			}
			else if(Next2Value==4){
				obj.remove(array[0]);
				obj.remove(array[1]);
				obj.remove(array[2]);
				obj.remove(array[3]);
			}
			else if(Next2Value==5){
				obj.remove(array[0]);
				obj.remove(array[1]);
				obj.remove(array[2]);
				obj.remove(array[3]);
				obj.remove(array[4]);
			}
			

			
			// The first remaining acid becomes the new Reactant1. arraylistStructure must follow,
			// so the base and salt match it and the label gets its formatted form. On the sixth
			// click nothing is removed, so obj still holds the last acid.
			Reactant1text.setText(obj.get(0));
			arraylistStructure();
			Reactant1.setEnabled(true);
			Reactant2.setEnabled(true);
	
			break;
		}
	}

	/**
	 * Called once both reactants are placed. It compares the plain text of the category boxes
	 * against the six acid-base pairs. The first match fills the salt label for that strength
	 * pairing, grows its horizontal and vertical arrows, and fades the salt in with id 61, whose
	 * end enables Next2. Without a match it returns before dimming Product1.
	 */
	public void arrowStr(){

		if(ViewHelper.equalsTextViewString(dropbox_WeakAcid, "CH3COOH") && ViewHelper.equalsTextViewString(dropbox_WeakBase, "NH4OH")){
			txtarrow_weakbase1.setText(Html.fromHtml(C2H3O2NH4));
			// The horizontal arrow scales in x from its left edge and the vertical one scales in y
			// from its top edge, both over 1000 ms after a 500 ms offset. The salt fades in at
			// 1600 ms, just after the arrows finish at 1500 ms.
			scaleView(arrowHorizontal_1, 2, 0f, 1f, 1f, 1f, 0f, 0f, 1000, 500);
			scaleView(arrowVertical_1, 2, 1f, 1f, 0f, 1f, 0f, 0f, 1000, 500);
			animSet(txtarrow_weakbase1, 61, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1600);
		}else{
			if(ViewHelper.equalsTextViewString(dropbox_WeakAcid, "H3PO4") && ViewHelper.equalsTextViewString(dropbox_StrongBase, "KOH")){
				txtarrow_Strongbase1.setText(Html.fromHtml(K3PO4));
				// Strong-base pairs use 1300 ms arrows, so the salt delay moves to 1900 ms,
				// keeping the same 100 ms gap after the arrows end at 1800 ms.
				animSet(txtarrow_Strongbase1, 61, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1900);
				scaleView(arrowHorizontal_11, 2, 0f, 1f, 1f, 1f, 0f, 0f, 1300, 500);
				scaleView(arrowVertical_2, 2, 1f, 1f, 0f, 1f, 0f, 0f, 1300, 500);

			}else{
				if(ViewHelper.equalsTextViewString(dropbox_WeakAcid, "H2CO3") && ViewHelper.equalsTextViewString(dropbox_StrongBase, "Ca(OH)2")){
					txtarrow_Strongbase1.setText(Html.fromHtml(CaCO3));
					animSet(txtarrow_Strongbase1, 61, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1900);
					scaleView(arrowHorizontal_11, 2, 0f, 1f, 1f, 1f, 0f, 0f, 1300, 500);
					scaleView(arrowVertical_2, 2, 1f, 1f, 0f, 1f, 0f, 0f, 1300, 500);

				}else{
					if(ViewHelper.equalsTextViewString(dropbox_StrongAcid, "HNO3") && ViewHelper.equalsTextViewString(dropbox_WeakBase, "Al(OH)3")){
						txtarrow_weakbase2.setText(Html.fromHtml(AlNO33));
						animSet(txtarrow_weakbase2, 61, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1600);
						scaleView(arrowHorizontal_2, 2, 0f, 1f, 1f, 1f, 0f, 0f, 1000, 500);
						scaleView(arrowVertical_11, 2, 1f, 1f, 0f, 1f, 0f, 0f, 1000, 500);
					}else{
						if(ViewHelper.equalsTextViewString(dropbox_StrongAcid, "HCl") && ViewHelper.equalsTextViewString(dropbox_StrongBase, "NaOH")){
							txtarrow_Strongbase2.setText("NaCl");
							animSet(txtarrow_Strongbase2, 61, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1900);
							scaleView(arrowHorizontal_22, 2, 0f, 1f, 1f, 1f, 0f, 0f, 1300, 500);
							scaleView(arrowVertical_22, 2, 1f, 1f, 0f, 1f, 0f, 0f, 1300, 500);
						}else{
							if(ViewHelper.equalsTextViewString(dropbox_StrongAcid, "H2SO4") && ViewHelper.equalsTextViewString(dropbox_WeakBase, "Mg(OH)2")){
								txtarrow_weakbase2.setText(Html.fromHtml(MgSO4));
								animSet(txtarrow_weakbase2, 61, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 1600);
								scaleView(arrowHorizontal_2, 2, 0f, 1f, 1f, 1f, 0f, 0f, 1000, 500);
								scaleView(arrowVertical_11, 2, 1f, 1f, 0f, 1f, 0f, 0f, 1000, 500);
							}else{
								// no matching pair: leave the product colour unchanged
								return;
							}
						}
					}
				}
			}

		}
		// #60ffffff is white at alpha 0x60, so the product line is dimmed once its salt is shown.
		// Next2 sets it back to opaque white.
		Product1.setTextColor(Color.parseColor("#60ffffff"));
	}
	/**
	 * Chooses the round's pair from the acid in Reactant1text, which must be the plain name set
	 * just before. It rewrites that acid in formatted form and sets the fixed base and salt for
	 * it. A name outside the six leaves all three labels unchanged.
	 */
	public void arraylistStructure(){
		if(ViewHelper.equalsTextViewString(Reactant1text, "HCl")){
			Reactant1text.setText("HCl");
			Reactant2text.setText("NaOH");
			Product1.setText("NaCl");
		}else{
			if(ViewHelper.equalsTextViewString(Reactant1text, "H2SO4")){
				Reactant1text.setText(Html.fromHtml(H2SO4));
				Reactant2text.setText(Html.fromHtml(MgOH2));
				Product1.setText(Html.fromHtml(MgSO4));
			}else{
				if(ViewHelper.equalsTextViewString(Reactant1text, "H3PO4")){
					Reactant1text.setText(Html.fromHtml(H3PO4));
					Reactant2text.setText("KOH");
					Product1.setText(Html.fromHtml(K3PO4));
				}else{
					if(ViewHelper.equalsTextViewString(Reactant1text, "HNO3")){
						Reactant1text.setText(Html.fromHtml(HNO3));
						Reactant2text.setText(Html.fromHtml(AlOH3));
						Product1.setText(Html.fromHtml(AlNO33));
					}else{
						if(ViewHelper.equalsTextViewString(Reactant1text, "H2CO3")){
							Reactant1text.setText(Html.fromHtml(H2CO3));
							Reactant2text.setText(Html.fromHtml(CaOH2));
							Product1.setText(Html.fromHtml(CaCO3));
						}else{
							if(ViewHelper.equalsTextViewString(Reactant1text, "CH3COOH")){
								Reactant1text.setText(Html.fromHtml(CH3COOH));
								Reactant2text.setText(Html.fromHtml(NH4OH));
								Product1.setText(Html.fromHtml(C2H3O2NH4));
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Builds five property animators with the same duration and start delay. Alpha is started here
	 * directly; translation and scale come from ViewHelper.playFloatReturn, and all five go to
	 * ViewHelper.playTogetherAndShow with VISIBLE. Translations are in pixels relative to the
	 * view's laid-out position.
	 */
	public void animSet(final View view,final int animId, final int translationFromX,final int translationToX,final int translationFromY,
			final int translationToY, final float alphafrom, final float alphato, 
			final float scalefromX, final float scaletoX, final float scalefromY, final float scaletoY,
			final int duration, final int delay){

		ObjectAnimator alpha = ObjectAnimator.ofFloat(view,
				"alpha", alphafrom, alphato);
		alpha.setDuration(duration);
		alpha.setStartDelay(delay);
		alpha.start();

		ObjectAnimator translationY = ViewHelper.playFloatReturn(view,
				"translationY", new float[] { translationFromY,
						translationToY }, duration, delay);
		ObjectAnimator translationX = ViewHelper.playFloatReturn(view,
				"translationX", new float[] { translationFromX,
						translationToX }, duration, delay);

		ObjectAnimator scaleX = ViewHelper.playFloatReturn(view,
				"scaleX", new float[] { scalefromX, scaletoX }, duration,
				delay);

		ObjectAnimator scaleY = ViewHelper.playFloatReturn(view,
				"scaleY", new float[] { scalefromY, scaletoY }, duration,
				delay);
		// End hooks keyed on animId: 61, used for the salt labels, enables Next2, and 190, used
		// for the reaction panel, starts the second narration. Other ids, such as 1, do nothing
		// here.
		scaleY.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				if(animId == 61){
					Next2.setEnabled(true);
				}
				if(animId == 190){
					playAudio(2, "cbse_g10_s02_l02_t5_032");
				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});

		AnimatorSet ab = new AnimatorSet();
		ViewHelper.playTogetherAndShow(ab, new Animator[] { alpha,
				translationY, translationX, scaleX, scaleY }, view, View.VISIBLE);


	}
	/**
	 * Runs a view-level ScaleAnimation in which the delay parameter is the duration and offset is
	 * the start delay. Pivots are fractions of the view's own size, so 0f, 0f scales from the
	 * top-left corner. Fill-after keeps the final scale. The view is first made visible and opaque
	 * because Next2 hides arrows by setting alpha to 0.
	 */
	public void scaleView(final View target,final int animCode, float fromX, float toX, float fromY, float toY,
			float xDel, float yDel, int delay, int offset) {
		Animation scale = new ScaleAnimation(fromX, toX, // Start and end values
				fromY, toY, Animation.RELATIVE_TO_SELF, xDel, // Pivot point of X
																// scaling
				Animation.RELATIVE_TO_SELF, yDel);
		scale.setStartOffset(offset);
		scale.setDuration(delay);
		scale.setFillAfter(true);

		target.setVisibility(View.VISIBLE);
		target.setAlpha(1f);
		target.startAnimation(scale);
		scale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});

	}
	/**
	 * Plays a narration clip, and when it completes, releases that player and unlocks the next
	 * draggables. Index 1 enables the four label boxes, and index 2 enables the two reactants.
	 */
	public void playAudio(final int audioIndex, final String audioFile) {
		ResourceUtil.playAudio(audioFile, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

				mp.release();
				if (audioIndex == 1) {
					dragbox_0_4.setEnabled(true);
					dragbox_4_7.setEnabled(true);
					dragbox_7_10.setEnabled(true);
					dragbox_10_14.setEnabled(true);
				}
				if (audioIndex == 2) {
					Reactant1.setEnabled(true);
					Reactant2.setEnabled(true);
				}

				
			}
		});
	}

	/**
	 * On ACTION_DOWN it records the touched view's text in dragtext, gives reactants their pressed
	 * background, and starts a drag whose local state is the view itself, which the drop listener
	 * reads back. ACTION_UP restores the normal reactant background. Returning true consumes every
	 * event the view receives.
	 */
	private final class MyTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			if (view == dragbox_0_4 || view == dragbox_4_7 || view == dragbox_7_10 || view == dragbox_10_14){
			// Label text is one of the four strength names from pHNature, which the pH boxes match
			// exactly.
			dragtext = ((TextView) view).getText().toString();
		}

		if(view == Reactant1) {
			// Each reactant touch raises drop. After the label stage it is already 4, so the first
			// reactant touch moves it past 4 and Next is not shown again.
			drop++;
			// toString of the formatted label yields plain characters such as H2SO4, which is what
			// the category boxes compare.
			dragtext = Reactant1text.getText().toString();
			ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t5_03f3")));
			
		}
		if(view == Reactant2){
			drop++;
			dragtext = Reactant2text.getText().toString();
			ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t5_03f3")));

		}
		if(view == Reactant1){
			dragtext = Reactant1text.getText().toString();
			ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t5_03f3")));

		}
		// The clip data is empty, because drops are judged only from dragtext and the local-state
		// view.
		ClipData data = ClipData.newPlainText("", "");
		ViewHelper.startDragWithShadowAt(view,data,view,0,0);
		
		}else{

			if (motionEvent.getAction() == MotionEvent.ACTION_UP) { 

				if(view == Reactant1){
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t5_03f2")));
				}
				if(view == Reactant2){
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t5_03f2")));
				}
			}}
			return true;
		}
	}

	/**
	 * Acts only on ACTION_DROP and lets every other event fall through. Returning true for the
	 * start event keeps this box receiving the later drop.
	 */
	class MyDragListener implements View.OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
			case DragEvent.ACTION_DRAG_LOCATION:
			case DragEvent.ACTION_DRAG_EXITED:
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DROP:
				
				// The dragged view, passed as local state by the touch listener.
				View view = (View) event.getLocalState();
				// Each pH-range box accepts only its one label. A correct drop detaches the label
				// from its parent for good, restyles the box with that label's text and raises
				// drop. Any other label goes to elsestr.
				if (v == dropbox_0_4) {
					if (dragtext.equals("Strong acid")) {
						ViewGroup owner = (ViewGroup) view.getParent();
						owner.removeView(view);
						ResourceUtil.setBackgroundCompat(dropbox_0_4, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t5_03c5")));
						dropbox_0_4.setText("Strong acid");
						view.setVisibility(View.INVISIBLE);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
						drop++;
					} else {
						elsestr(view);
					}
				} else if (v == dropbox_4_7) {
					if (dragtext.equals("Weak acid")) {
						ViewGroup owner = (ViewGroup) view.getParent();
						owner.removeView(view);
						ResourceUtil.setBackgroundCompat(dropbox_4_7, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t5_03c5")));
						dropbox_4_7.setText("Weak acid");
						view.setVisibility(View.INVISIBLE);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
						drop++;
					} else {
						elsestr(view);
					}
				} else if (v == dropbox_7_10) {
					if (dragtext.equals("Weak base")) {
						ViewGroup owner = (ViewGroup) view.getParent();
						owner.removeView(view);
						ResourceUtil.setBackgroundCompat(dropbox_7_10, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t5_03c5")));
						dropbox_7_10.setText("Weak base");
						view.setVisibility(View.INVISIBLE);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
						drop++;
					} else {
						elsestr(view);
					}
				} else if (v == dropbox_10_14) {
					if (dragtext.equals("Strong base")) {
						ViewGroup owner = (ViewGroup) view.getParent();
						owner.removeView(view);
						ResourceUtil.setBackgroundCompat(dropbox_10_14, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t5_03c5")));						
						dropbox_10_14.setText("Strong base");
						view.setVisibility(View.INVISIBLE);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
						drop++;
					} else {
						elsestr(view);
					}
				} else if (v == dropbox_WeakBase) {
					if (dragtext.equals("Mg(OH)2") || dragtext.equals("Al(OH)3")
							|| dragtext.equals("NH4OH")) {
						ViewGroup owner = (ViewGroup) view.getParent();
						owner.removeView(view);
						owner.addView(view);
						if (dragtext.equals("Mg(OH)2")) {
							dropbox_WeakBase.setText(Html.fromHtml(MgOH2));
						}
						if (dragtext.equals("Al(OH)3")) {
							dropbox_WeakBase.setText(Html.fromHtml(AlOH3));
						}
						if (dragtext.equals("NH4OH")) {
							dropbox_WeakBase.setText(Html.fromHtml(NH4OH));
						}
						ReactantStr(view);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
						// kept above 4 so the Next button is not shown again
						drop = 5;
					} else {
						elsestr(view);
					}
				} else if (v == dropbox_StrongBase) {
					if (dragtext.equals("NaOH") || dragtext.equals("KOH")
							|| dragtext.equals("Ca(OH)2")) {
						ViewGroup owner = (ViewGroup) view.getParent();
						owner.removeView(view);
						owner.addView(view);
						if (dragtext.equals("NaOH")) {
							dropbox_StrongBase.setText("NaOH");
						}
						if (dragtext.equals("KOH")) {
							dropbox_StrongBase.setText("KOH");
						}
						if (dragtext.equals("Ca(OH)2")) {
							dropbox_StrongBase.setText(Html.fromHtml(CaOH2));
						}
						ReactantStr(view);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
						drop = 5;
					} else {
						elsestr(view);
					}
				} else if (v == dropbox_StrongAcid) {
					if (dragtext.equals("HCl") || dragtext.equals("H2SO4")
							|| dragtext.equals("HNO3")) {
						// The acid boxes also force Reactant1 to be visible at full alpha.
						Reactant1.setVisibility(View.VISIBLE);
						Reactant1.setAlpha(1.0f);
						ViewGroup owner = (ViewGroup) view.getParent();
						owner.removeView(view);
						owner.addView(view);
						if (dragtext.equals("HCl")) {
							dropbox_StrongAcid.setText("HCl");
						}
						if (dragtext.equals("H2SO4")) {
							dropbox_StrongAcid.setText(Html.fromHtml(H2SO4));
						}
						if (dragtext.equals("HNO3")) {
							dropbox_StrongAcid.setText(Html.fromHtml(HNO3));
						}
						ReactantStr(view);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
						drop = 5;
					} else {
						elsestr(view);
					}
				} else if (v == dropbox_WeakAcid) {
					if (dragtext.equals("H3PO4") || dragtext.equals("H2CO3")
							|| dragtext.equals("CH3COOH")) {
						ViewGroup owner = (ViewGroup) view.getParent();
						owner.removeView(view);
						owner.addView(view);
						Reactant1.setVisibility(View.VISIBLE);
						Reactant1.setAlpha(1.0f);
						if (dragtext.equals("H3PO4")) {
							dropbox_WeakAcid.setText(Html.fromHtml(H3PO4));
						}
						if (dragtext.equals("H2CO3")) {
							dropbox_WeakAcid.setText(Html.fromHtml(H2CO3));
						}
						if (dragtext.equals("CH3COOH")) {
							dropbox_WeakAcid.setText(Html.fromHtml(CH3COOH));
						}
						
						ReactantStr(view);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
						drop = 5;
					} else {
						elsestr(view);
					}
				}else{
					ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t5_03f2")));
					ViewGroup owner = (ViewGroup) view.getParent();
					owner.removeView(view);
					owner.addView(view);
					view.setVisibility(View.VISIBLE);
				}
				// Checked after every drop, so the salt animation starts on the drop that places
				// the second reactant, in either order.
				if(a1==1 && b1==1){
					arrowStr();
				}
				// drop is exactly 4 only right after the fourth correct label drop. Reactant
				// touches and category drops move it past 4, so Next appears only once.
				if(drop==4){
					animSet(Next, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 700, 400);
					Next.setEnabled(true);
				}
				break;
			case DragEvent.ACTION_DRAG_ENDED:
			default:
				break;
			}
			return true;
		}
	}
	
}
