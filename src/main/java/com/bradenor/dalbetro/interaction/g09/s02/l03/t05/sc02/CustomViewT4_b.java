/*
 * Builds an interactive screen that shows how ions combine into seven ionic compounds: a bottom
 * row of ion tiles, seven compound tabs, and, for each compound, a group of ion tiles plus a
 * formula panel, all taken from one inflated layout. The constructor binds every view, fills
 * images by PNG name and ion labels from HTML with sup and sub tags, attaches one click listener
 * per tab and starts the audio. Each tab handler clears the previously shown compound through
 * ResetAllChemicalIons, hides the intro panel on the first click, fades and slides its own ion
 * group in, fades the matching bottom tiles out, then detaches every tab listener and highlights
 * its own tab. The shared done flags record which compound group is on screen.
 * runAnimationFadeObject puts six tab listeners back when the chosen compound's formula fade ends,
 * so the next tab can only be taken after that 2.5 second sequence.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t05.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT4_b extends DisposableRelativeLayout{
	
	public TextView LetsTxtVw;
	public ImageView shadow;
	public ImageView tapImgVw;
	
	/**
	 * The inflater is used once, in the constructor; rootcontainer is the inflated tree, and every
	 * other view field is looked up under it, so all of them stay null until the constructor has
	 * run.
	 */
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	
	/**
	 * Bottom-row ion images, filled by PNG name in the constructor; AluminiumT4aImgVw and
	 * AluminiumAlPo4T4aImgVw both receive t4a5, so the same picture appears wherever aluminium
	 * does.
	 */
	public ImageView AluminiumT4aImgVw;
	public ImageView MagnesiumT4aImgVw;
	public ImageView CalciumT4aImgVw;
	public ImageView PotassiumT4aImgVw;
	public ImageView SodiumT4aImgVw;
	public ImageView ChlorideT4aImgVw;
	public ImageView FlorideT4aImgVw;
	public ImageView CarbonateT4aImgVw;
	public ImageView SulpahteT4aImgVw;
	public ImageView PhosphateT4aImgVw;
	public ImageView AluminiumAlPo4T4aImgVw;
	
	
	/**
	 * usingRel is the intro panel that the first accepted tab click fades out. The ten Bot layouts
	 * are the bottom ion tiles: a compound fades out the ones it uses, and ResetAllChemicalIons
	 * fades them back in.
	 */
	public RelativeLayout usingRel;
	public RelativeLayout NaBotREl;
	public RelativeLayout KBotRel;
	public RelativeLayout CaBotRel;
	public RelativeLayout MgBotREl;
	public RelativeLayout AlBotRel;
	public RelativeLayout ClBotREl;
	public RelativeLayout FBotREl;
	public RelativeLayout CoBotRel;
	public RelativeLayout So4BotREl;
	public RelativeLayout Po4BotRel;
	/**
	 * Formula panels, one per compound, faded in 2 seconds after a tab click. Their fade's end is
	 * what re-enables the other tabs.
	 */
	public RelativeLayout ChemicalformulanaclTxtREL;
	public RelativeLayout ChemicalformulaAlFTxtREL;
	
	
	/**
	 * Sodium chloride group: one sodium tile and one chloride tile, which slide toward each other
	 * in x while fading in.
	 */
	public RelativeLayout NanaclREl;
	public RelativeLayout ClnaclRel;
	public ImageView NanaclRElImgVw;
	public ImageView ClnaclRElImgVw;
	public TextView ClnaclTxtVw;
	public TextView NanaclTxtVw;
	

	/**
	 * Aluminium fluoride group: one aluminium tile and three fluoride tiles. The three fluorides
	 * share the same x animation, so their vertical placement comes from the layout alone.
	 */
	public RelativeLayout AlalfRel;
	public RelativeLayout F1alfRel;
	public RelativeLayout F2alfRel;
	public RelativeLayout F3alfRel;
	
	public ImageView AlalfRelImgVw;
	public ImageView F1alfRelImgVw;
	public ImageView F2alfRelImgVw;
	public ImageView F3alfRelImgVw;
	public TextView AlalfTxtVw;
	public TextView F1alfTxtVw;
	public TextView F2alfTxtVw;
	public TextView F3alfTxtVw;
	
	
	/**
	 * Magnesium sulphate group: one magnesium and one sulphate tile, animated like the sodium
	 * chloride pair.
	 */
	public RelativeLayout Mgmgso4Rel;
	public RelativeLayout SO4mgso4Rel;
	public ImageView Mgmgso4RelImgVw;
	public ImageView SO4mgso4RelImgVw;
	public TextView Mgmgso4RelTxtVw;
	public TextView SO4mgso4RelTxtVw;
	/**
	 * clickedbeforeBool becomes true after the first accepted tab click, so from then on every
	 * handler clears the previous compound before showing its own. firstClickBool makes the intro
	 * panel fade run only once.
	 */
	public boolean clickedbeforeBool = false;
	public boolean firstClickBool = false;
	/**
	 * Formula panel for magnesium sulphate; its text view ChemForMgSo4TxtVw is declared with the
	 * other formula labels further down.
	 */
	public RelativeLayout ChemicalformulaMgSo4TxtREL;
	
	
	/**
	 * Sodium carbonate group: two sodium tiles and one carbonate tile. Both sodium tiles slide
	 * over the same x range, so they differ only in their layout y position.
	 */
	public RelativeLayout Nana2co3Rel;
	public RelativeLayout Na2na2co3Rel;
	public RelativeLayout Co3na2co3Rel;
	public TextView Nana2co3RelTxtVw;
	public TextView Na2na2co3RelTxtVw;
    public TextView Co3na2co3RelTxtVw;
    public ImageView Nana2co3RelImgVw;
    public ImageView Na2na2co3RelImgVw;
    public ImageView Co3na2co3RelImgVw;
    public RelativeLayout ChemicalformulaNa2Co3TxtREL;
    public TextView ChemForNa2Co3TxtVw;
	
	
	
	/**
	 * Magnesium chloride group: one magnesium tile and two chloride tiles, the chlorides sharing
	 * one x animation.
	 */
	public RelativeLayout Mgmgcl2Rel;
	public RelativeLayout Clmgcl2Rel;
	public RelativeLayout Cl2mgcl2Rel;
	public TextView Mgmgcl2RelTxtVw;
	public TextView Clmgcl2RelTxtVw;
	public TextView Cl2mgcl2RelTxtVw;
	public ImageView Mgmgcl2RelImgVw;
	public ImageView Clmgcl2RelImgVw;
	public ImageView Cl2mgcl2RelImgVw;
	public RelativeLayout ChemicalformulaMgCl2TxtREL;
	public TextView ChemForMgCl2TxtVw;
	
	/**
	 * Aluminium phosphate group: one aluminium and one phosphate tile, plus its formula panel and
	 * formula text.
	 */
	public RelativeLayout Alalpo4Rel;
	public RelativeLayout Po4alpo4Rel;
	public TextView Alalpo4RelTxtVw;
	public TextView Po4alpo4RelTxtVw;
	public ImageView Alalpo4RelImgVw;
	public ImageView PO4alpo4RelImgVw;
	public RelativeLayout ChemicalformulaAlPo4TxtREL;
	public TextView ChemForAlPo4TxtVw;
	
	/**
	 * Calcium phosphate group: three calcium tiles and two phosphate tiles. Only the calcium tiles
	 * slide, and they move in y rather than x; the phosphates only fade.
	 */
	public RelativeLayout Ca1caPo4Rel;
	public RelativeLayout Ca2caPo4Rel;
	public RelativeLayout Ca3caPo4Rel;
	public RelativeLayout Po4caPo4Rel;
	public RelativeLayout Po4twocaPo4Rel;
	public ImageView Ca1caPo4RelImgVw;
	public ImageView Ca2caPo4RelImgVw;
	public ImageView Ca3caPo4RelImgVw;
	public ImageView Po4caPo4RelImgVw;
	public ImageView Po4twocaPo4RelImgVw;
	public TextView Ca1caPo4RelTxtVw;
	public TextView Ca2caPo4RelTxtVw;
	public TextView Ca3caPo4RelTxtVw;
	public TextView Po4caPo4RelTxtVw;
	public TextView Po4twocaPo4RelTxtVw;
	public RelativeLayout ChemicalformulaCaPo3TxtREL;
	public TextView ChemForCaPo3TxtVw;
	
	
	
	/**
	 * Labels on the bottom ion tiles, filled with HTML charge notation near the end of the
	 * constructor.
	 */
	public TextView NaBotTxtVw;
    public TextView kBotTxtVw;
    public TextView CaBotTxtVw;
    public TextView MgBotTxtVw;
    public TextView AlBotTxtVw;
    public TextView ClBotTxtVw;
    public TextView FBotTxtVw;
    public TextView CoBotTxtVw;
    public TextView So4BotTxtVw;
    public TextView Po4BotTxtVw;
	
	
    
    /**
     * Each flag is true while its compound's group is on screen. The matching handler sets it
     * before scheduling its fade-ins. ResetAllChemicalIons reads the flags to choose which views
     * to fade back, and clears them.
     */
    public boolean naclBooldone = false;
    public boolean alfBooldone = false;
    public boolean mgso4Booldone = false;
    public boolean na2co3Booldone = false;
    public boolean mgcl2Booldone = false;
    public boolean alpo4Booldone = false;
    public boolean capo4Booldone = false;
    
    
    
    
	/**
	 * The seven compound tabs. Their click listeners are the only entry points into the
	 * animations, and they are detached and reattached as a set to block clicks while a sequence
	 * runs.
	 */
	public TextView sodiumchlorideTabTxtVw;
    public TextView AluminiumfluorideTabTxtVw;
    public TextView MagnesiumsulphateTabTxtVw;
    public TextView SodiumcarbonateTabTxtVw;
    public TextView CalciumphosphateTabTxtVw;
    public TextView MagnesiumchlorideTabTxtVw;
    public TextView AluminiumphosphateTabTxtVw;
    /**
     * Formula text views for aluminium fluoride and magnesium sulphate; the other formula labels
     * are declared beside their groups.
     */
    public TextView ChemForAlFTxtVw;
    public TextView ChemForMgSo4TxtVw;
	
    
    
    
    
    
    /**
     * Builds the whole screen in one pass. It inflates and attaches the layout, binds the views of
     * each group, then sets their bitmaps and HTML labels. Backgrounds come next, then the seven
     * tab listeners, then audio. Each view must be bound before it is used. The listeners are
     * attached last, because the handlers touch views from every group.
     */
    public CustomViewT4_b(Context context) {
    	super(context);
    	
    	
    	inflator	= (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    	// Inflated without a parent, so the root element's layout_ attributes are not applied.
    	// addView then gives the root this layout's default layout params.
    	rootcontainer	= (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l03_t4_b, null);
		addView(rootcontainer);
		
		// findViewById casts are unchecked here; an id missing from the layout would leave a null
		// field and fail at the first setImageBitmap below.
		AluminiumT4aImgVw = (ImageView)rootcontainer.findViewById(R.id.ivAluminiumT4a);
		MagnesiumT4aImgVw = (ImageView)rootcontainer.findViewById(R.id.ivMagnesiumT4a);
		CalciumT4aImgVw	=	(ImageView)rootcontainer.findViewById(R.id.ivCalciumT4a);
		PotassiumT4aImgVw=	(ImageView)rootcontainer.findViewById(R.id.ivPotassiumT4a);
		SodiumT4aImgVw = (ImageView)rootcontainer.findViewById(R.id.ivSodiumT4a);
        ChlorideT4aImgVw = (ImageView)rootcontainer.findViewById(R.id.ivChlorideT4a);
        FlorideT4aImgVw = (ImageView)rootcontainer.findViewById(R.id.ivFlorideT4a);
        CarbonateT4aImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCarbonateT4a);
        SulpahteT4aImgVw = (ImageView)rootcontainer.findViewById(R.id.ivSulphateT4a);
        PhosphateT4aImgVw = (ImageView)rootcontainer.findViewById(R.id.ivPhosphateT4a);
        AluminiumAlPo4T4aImgVw = (ImageView)rootcontainer.findViewById(R.id.ivAluminiumAlPo4T4a);
        
        
        // ResourceUtil.getPngBitmap is given an image name. The same name is reused for every tile
        // of the same ion across groups: t4a1 for each sodium tile, t4a6 for each chloride tile,
        // and so on.
        AluminiumT4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a5"));
        MagnesiumT4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a4"));
        CalciumT4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a2"));
        PotassiumT4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a3"));
        SodiumT4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a1"));
        ChlorideT4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a6"));
        FlorideT4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a8"));
        CarbonateT4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a7"));
        SulpahteT4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a9"));
        PhosphateT4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a10"));
        AluminiumAlPo4T4aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a5"));
        
        
        
        
        usingRel = (RelativeLayout)rootcontainer.findViewById(R.id.relUsing);
        NaBotREl = (RelativeLayout)rootcontainer.findViewById(R.id.relSodiumT4a);
        KBotRel = (RelativeLayout)rootcontainer.findViewById(R.id.relPotassiumT4a);
        CaBotRel = (RelativeLayout)rootcontainer.findViewById(R.id.relCalciumT4a);
        MgBotREl = (RelativeLayout)rootcontainer.findViewById(R.id.relMagnisiumT4a);
        AlBotRel = (RelativeLayout)rootcontainer.findViewById(R.id.relAluminiumT4a);
        ClBotREl = (RelativeLayout)rootcontainer.findViewById(R.id.relChlorideT4a);
        FBotREl = (RelativeLayout)rootcontainer.findViewById(R.id.relFlorideT4a);
        CoBotRel = (RelativeLayout)rootcontainer.findViewById(R.id.relCarbonateT4a);
        So4BotREl = (RelativeLayout)rootcontainer.findViewById(R.id.relSulphateT4a);
        Po4BotRel = (RelativeLayout)rootcontainer.findViewById(R.id.relPhosphateT4a);
        ChemicalformulanaclTxtREL = (RelativeLayout)rootcontainer.findViewById(R.id.relChemicalformulanacl);
        ChemicalformulaAlFTxtREL = (RelativeLayout)rootcontainer.findViewById(R.id.relChemicalformulaAlf);
        
        
        NanaclREl = (RelativeLayout)rootcontainer.findViewById(R.id.relSodiumNaclTabT4a);
        ClnaclRel = (RelativeLayout)rootcontainer.findViewById(R.id.relChlorideNaclTabT4a);
        NanaclRElImgVw = (ImageView)rootcontainer.findViewById(R.id.ivSodiumNaclTabT4a);
        ClnaclRElImgVw	=	(ImageView)rootcontainer.findViewById(R.id.ivChlorideNaclTabT4a);
        
        ClnaclTxtVw = (TextView)rootcontainer.findViewById(R.id.tvChlorideNaclTabT4a);
        NanaclTxtVw = (TextView)rootcontainer.findViewById(R.id.tvSodiumNaclTabT4a);
		// Html.fromHtml turns the sup tag into a raised charge sign. Each nested small tag shrinks
		// it one step further, which is why two-character charges such as 3+ get two small tags
		// and single signs get one.
		ClnaclTxtVw.setText(Html.fromHtml("Cl<sup><small>-</small></sup>"));
		NanaclTxtVw.setText(Html.fromHtml("Na<sup><small>+</small></sup>"));
        
		NanaclRElImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a1"));
		ClnaclRElImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a6"));
		
		
		AlalfRel = (RelativeLayout)rootcontainer.findViewById(R.id.relAluminiumAlFT4a);
		F1alfRel = (RelativeLayout)rootcontainer.findViewById(R.id.relFloride1stT4a);
		F2alfRel = (RelativeLayout)rootcontainer.findViewById(R.id.relFloride2ndT4a);
		F3alfRel = (RelativeLayout)rootcontainer.findViewById(R.id.relFloride3rdT4a);
		
		AlalfRelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivAluminiumAlFT4a);
		F1alfRelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivFloride1stT4a);
		F2alfRelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivFloride2ndT4a);
		F3alfRelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivFloride3rdT4a);
		
		
		AlalfTxtVw = (TextView)rootcontainer.findViewById(R.id.tvAluminiumAlFT4a);
		F1alfTxtVw = (TextView)rootcontainer.findViewById(R.id.tvFloride1stT4a);
		F2alfTxtVw = (TextView)rootcontainer.findViewById(R.id.tvFloride2ndT4a);
		F3alfTxtVw = (TextView)rootcontainer.findViewById(R.id.tvFloride3rdT4a);
		
		// Aluminium takes a 3+ charge and each fluoride a minus charge, so one Al tile and three F
		// tiles make the neutral AlF3 shown in the formula panel.
		AlalfTxtVw.setText(Html.fromHtml("Al<sup><small><small>3+</small></small></sup>"));
		F1alfTxtVw.setText(Html.fromHtml("F<sup><small>-</small></sup>"));
		F2alfTxtVw.setText(Html.fromHtml("F<sup><small>-</small></sup>"));
		F3alfTxtVw.setText(Html.fromHtml("F<sup><small>-</small></sup>"));
		
		F1alfRelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a8"));
		F2alfRelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a8"));
		F3alfRelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a8"));
		AlalfRelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a5"));
		
		
		Mgmgso4Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relMagnesiumMgSo4TabT4a);
		SO4mgso4Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relSulphateMgSo4TabT4a);
		
		
		Mgmgso4RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivMagnesiumMgSo4TabT4a);
		SO4mgso4RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivSulphateMgSo4TabT4a);
		
		
		Mgmgso4RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvMagnesiumMgSo4TabT4a);
		SO4mgso4RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvSulphateMgSo4TabT4a);
		
		Mgmgso4RelTxtVw.setText(Html.fromHtml("Mg<sup><small><small>2+</small></small></sup>"));
		// Sulphate is written with a subscript 4 followed by a superscript 2- charge; both are
		// wrapped in two small tags so the digits stay below the label height.
		SO4mgso4RelTxtVw.setText(Html.fromHtml("SO<sub><small><small>4</small></small></sub><sup><small><small>2-</small></small></sup>"));
		
		ChemicalformulaMgSo4TxtREL = (RelativeLayout)rootcontainer.findViewById(R.id.relChemicalformulaMgSo4);
		
		
		Mgmgso4RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a4"));
		SO4mgso4RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a9"));
    	
		Nana2co3Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relSodiumNa2Co3T4a);
		// The second sodium tile of sodium carbonate has its own ids, suffixed 2, so both tiles
		// can be animated independently even though they get identical text and image.
		Na2na2co3Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relSodiumNa2Co3T4a2);
		Co3na2co3Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relCarbonateNa2Co3T4a);
		
		Nana2co3RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvSodiumNa2Co3T4a);
		Na2na2co3RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvSodiumNa2Co3T4a2);
		Co3na2co3RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvCarbonateNa2Co3T4a);
		
		
		Nana2co3RelTxtVw.setText(Html.fromHtml("Na<sup><small>+<small></sup>"));
		Na2na2co3RelTxtVw.setText(Html.fromHtml("Na<sup><small>+</small></sup>"));
		Co3na2co3RelTxtVw.setText(Html.fromHtml("CO<sub><small><small>3</small></small></sub><sup><small><small>2-</small></small></small></sup>"));
		
		
		Nana2co3RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivSodiumNa2Co3T4a);
		Na2na2co3RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivSodiumNa2Co3T4a2);
		Co3na2co3RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCarbonateNa2Co3T4a);
		
		
		
		Nana2co3RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a1"));
		Na2na2co3RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a1"));
		Co3na2co3RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a7"));
			
		
		// The formula panel and its text are separate views: the panel gets the coloured
		// background and is the view that fades, while the text view only carries the HTML
		// formula.
		ChemicalformulaNa2Co3TxtREL = (RelativeLayout)rootcontainer.findViewById(R.id.relChemicalformulaNa2Co3);
		
		ChemForNa2Co3TxtVw = (TextView)rootcontainer.findViewById(R.id.tvNa2Co3);
		// Na2CO3 uses subscripts only. Two sodium tiles of charge + balance one carbonate of
		// charge 2-.
		ChemForNa2Co3TxtVw.setText(Html.fromHtml("Na<sub><small><small>2</small></small></sub>CO<sub><small><small>3</small></small></sub>"));
		
		
		
		Mgmgcl2Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relMagnesiumMgCl2T4a);
		Clmgcl2Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relChlorideMgCl2T4a);
		Cl2mgcl2Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relChlorideMgCl2T4a2);
		
		Mgmgcl2RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvMagnesiumMgCl2T4a);
		Clmgcl2RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvChlorideMgCl2T4a);
		Cl2mgcl2RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvChlorideMgCl2T4a2);
		
		// Magnesium chloride pairs one 2+ magnesium label with two minus chloride labels, matching
		// the two chloride tiles bound above.
		Mgmgcl2RelTxtVw.setText(Html.fromHtml("Mg<sup><small><small>2+</small></small></sup>"));
		Clmgcl2RelTxtVw.setText(Html.fromHtml("Cl<sup><small>-</small></sup>"));
		Cl2mgcl2RelTxtVw.setText(Html.fromHtml("Cl<sup><small>-</small></sup>"));
		
		
		Mgmgcl2RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivMagnesiumMgCl2T4a);
		Clmgcl2RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivChlorideMgCl2T4a);
		Cl2mgcl2RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivChlorideMgCl2T4a2);
		
		Mgmgcl2RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a4"));
		Clmgcl2RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a6"));
		Cl2mgcl2RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a6"));
		
		ChemicalformulaMgCl2TxtREL = (RelativeLayout)rootcontainer.findViewById(R.id.relChemicalformulaMgCl2);
		
		ChemForMgCl2TxtVw = (TextView)rootcontainer.findViewById(R.id.tvMgCl2);
		// MgCl2 formula text: a single subscript 2 after Cl.
		ChemForMgCl2TxtVw.setText(Html.fromHtml("MgCl<sub><small><small>2</small></small></sub>"));
		
		
		
		
		Alalpo4Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relAluminiumAlPo4T4a);
		Po4alpo4Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relPhosphateAlPo4T4a);
		
		Alalpo4RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvAluminiumAlPo4T4a);
		Po4alpo4RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvPhosphateAlPo4T4a);
		
		// Aluminium phosphate pairs a 3+ aluminium with a 3- phosphate, so one tile of each makes
		// AlPO4.
		Alalpo4RelTxtVw.setText(Html.fromHtml("Al<sup><small><small>3+</small></small></sup>"));
		Po4alpo4RelTxtVw.setText(Html.fromHtml("PO<sub><small><small>4</small></small></sub><sup><small><small>3-</small></small></sup>"));
	
		Alalpo4RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivAluminiumAlFT4a);
		PO4alpo4RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivPhosphateAlPo4T4a);
		
		Alalpo4RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a5"));
		PO4alpo4RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a10"));
		
		ChemicalformulaAlPo4TxtREL = (RelativeLayout)rootcontainer.findViewById(R.id.relChemicalformulaAlPo4);
		
		ChemForAlPo4TxtVw = (TextView)rootcontainer.findViewById(R.id.tvAlPo4);  
		ChemForAlPo4TxtVw.setText(Html.fromHtml("AlPO<sub><small><small>4</small></small></sub>"));
		
		
		// Three calcium tiles and two phosphate tiles make up calcium phosphate. Charges 3 × (2+)
		// = 6+ and 2 × (3-) = 6- balance, as in the formula text set below.
		Ca1caPo4Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relCalciumCaPO3T4a2);
		Ca2caPo4Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relCalcium2CaPO3T4a2);
		Ca3caPo4Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relCalcium3CaPO3T4a2);
		Po4caPo4Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relPhosphateCaPo3T4a);
		Po4twocaPo4Rel = (RelativeLayout)rootcontainer.findViewById(R.id.relPhosphate2CaPo3T4a);
		
		Ca1caPo4RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCalciumCaPO3T4a2);
		Ca2caPo4RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCalcium2CaPO3T4a2);
		Ca3caPo4RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCalcium3CaPO3T4a2);
		Po4caPo4RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivPhosphateCaPo3T4a);
		Po4twocaPo4RelImgVw = (ImageView)rootcontainer.findViewById(R.id.ivPhosphate2CaPo3T4a);
		
		Ca1caPo4RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a2"));
		Ca2caPo4RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a2"));
		Ca3caPo4RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a2"));
		Po4caPo4RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a10"));
		Po4twocaPo4RelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4a10"));
		
		
		Ca1caPo4RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvCalciumCaPO3T4a2);
		Ca2caPo4RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvCalcium2CaPO3T4a2);
		Ca3caPo4RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvCalcium3CaPO3T4a2);
		Po4caPo4RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvPhosphateCaPo3T4a);
		Po4twocaPo4RelTxtVw = (TextView)rootcontainer.findViewById(R.id.tvPhosphate2CaPo3T4a);
		
		Ca1caPo4RelTxtVw.setText(Html.fromHtml("Ca<sup><small><small>2+</small></small></sup>"));
		Ca2caPo4RelTxtVw.setText(Html.fromHtml("Ca<sup><small><small>2+</small></small></sup>"));
		Ca3caPo4RelTxtVw.setText(Html.fromHtml("Ca<sup><small><small>2+</small></small></sup>"));
		Po4caPo4RelTxtVw.setText(Html.fromHtml("PO<sub><small>4</small></sub><sup><small><small>3-</small></small></sup>"));
		Po4twocaPo4RelTxtVw.setText(Html.fromHtml("PO<sub><small>4</small></sub><sup><small><small>3-</small></small></sup>"));
		
		ChemicalformulaCaPo3TxtREL = (RelativeLayout)rootcontainer.findViewById(R.id.relChemicalformulaCaPO3);
		
		ChemForCaPo3TxtVw = (TextView)rootcontainer.findViewById(R.id.tvCaPO3);
		// The formula wraps PO4 in parentheses with a subscript 2 after the closing bracket,
		// giving Ca3(PO4)2.
		ChemForCaPo3TxtVw.setText(Html.fromHtml("Ca<sub><small><small>3</small></small></sub>(PO<sub ><small><small>4</small></small></sub>)<sub><small><small>2</small></small></sub>"));
		
		
		
		
        
        
        
        
        
        NaBotTxtVw = (TextView)rootcontainer.findViewById(R.id.tvSodiumT4a);
        kBotTxtVw = (TextView)rootcontainer.findViewById(R.id.tvPotassiumT4a);
        CaBotTxtVw = (TextView)rootcontainer.findViewById(R.id.tvCalciumT4a);
        MgBotTxtVw = (TextView)rootcontainer.findViewById(R.id.tvMagnesiumT4a);
        AlBotTxtVw = (TextView)rootcontainer.findViewById(R.id.tvAluminiumT4a);
        ClBotTxtVw = (TextView)rootcontainer.findViewById(R.id.tvChlorideT4a);
        FBotTxtVw = (TextView)rootcontainer.findViewById(R.id.tvFlorideT4a);
        CoBotTxtVw = (TextView)rootcontainer.findViewById(R.id.tvCarbonateT4a);
        So4BotTxtVw = (TextView)rootcontainer.findViewById(R.id.tvSulphateT4a);
        Po4BotTxtVw = (TextView)rootcontainer.findViewById(R.id.tvPhosphateT4a);
        
        
        
        sodiumchlorideTabTxtVw = (TextView)rootcontainer.findViewById(R.id.tvSodiumchlorideTab);
        AluminiumfluorideTabTxtVw = (TextView)rootcontainer.findViewById(R.id.tvAluminiumfluorideTab);
        MagnesiumsulphateTabTxtVw = (TextView)rootcontainer.findViewById(R.id.tvMagnesiumsulphateTab);
        SodiumcarbonateTabTxtVw = (TextView)rootcontainer.findViewById(R.id.tvSodiumcarbonateTab);
        CalciumphosphateTabTxtVw = (TextView)rootcontainer.findViewById(R.id.tvCalciumphosphateTab);
        MagnesiumchlorideTabTxtVw = (TextView)rootcontainer.findViewById(R.id.tvMagnesiumchlorideTab);
        AluminiumphosphateTabTxtVw = (TextView)rootcontainer.findViewById(R.id.tvAluminiumphosphateTab);
        
        
        ChemForAlFTxtVw = (TextView)rootcontainer.findViewById(R.id.tvAlf);
        ChemForAlFTxtVw.setText(Html.fromHtml("AlF<sub><small><small>3</small></small></sub>"));
        
        ChemForMgSo4TxtVw = (TextView)rootcontainer.findViewById(R.id.tvMgSo4);
        ChemForMgSo4TxtVw.setText(Html.fromHtml("MgSO<sub><small>4</small></sub>"));
        
        
        
        
        // Bottom-row labels carry the charge of each ion; these are the tiles that compound
        // handlers fade out and ResetAllChemicalIons fades back.
        NaBotTxtVw.setText(Html.fromHtml("Na<sup><small><small>+</small></small></sup>"));
        kBotTxtVw.setText(Html.fromHtml("K<sup><small><small>+</small></small></sup>"));
    	CaBotTxtVw.setText(Html.fromHtml("Ca<sup><small><small>2+</small></small></sup>"));
    	MgBotTxtVw.setText(Html.fromHtml("Mg<sup><small><small>2+</small></small></sup>"));
    	AlBotTxtVw.setText(Html.fromHtml("Al<sup><small><small>3+</small></small></sup>"));
    	ClBotTxtVw.setText(Html.fromHtml("Cl<sup><small>-</small></sup>"));
    	FBotTxtVw.setText(Html.fromHtml("F<sup><small>-</small></sup>"));
    	CoBotTxtVw.setText(Html.fromHtml("CO<sub><small><small>3</small></small></sub><sup><small><small>2-</small></small></sup>"));
    	So4BotTxtVw.setText(Html.fromHtml("SO<sub><small><small>4</small></small></sub><sup><small><small>2-</small></small></sup>"));
    	Po4BotTxtVw.setText(Html.fromHtml("PO<sub><small><small>4</small></small></sub><sup><small><small>3-</small></small></sup>"));
        
        
    	// ResourceUtil.createColorStateDrawable receives two colour strings and a number. The
    	// intro panel and all formula panels pass the same colour twice with 5 as the number; the
    	// tabs pass 0.
    	usingRel.setBackground(ResourceUtil.createColorStateDrawable("#00c0a5", "#00c0a5", 5));
    	// Only the aluminium fluoride tab gets a background here, with two different colours. The
    	// other tabs keep their layout background until the first click repaints all seven.
    	AluminiumfluorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#9f9d26", "#015a60", 0));
    	
    	
    	// All seven formula panels share one colour, so a formula panel looks the same whichever
    	// compound is chosen.
    	ChemicalformulanaclTxtREL.setBackground(ResourceUtil.createColorStateDrawable("#01acc0", "#01acc0", 5));
    	ChemicalformulaAlFTxtREL.setBackground(ResourceUtil.createColorStateDrawable("#01acc0", "#01acc0", 5));
    	ChemicalformulaMgSo4TxtREL.setBackground(ResourceUtil.createColorStateDrawable("#01acc0", "#01acc0", 5));
    	ChemicalformulaNa2Co3TxtREL.setBackground(ResourceUtil.createColorStateDrawable("#01acc0", "#01acc0", 5));
    	ChemicalformulaCaPo3TxtREL.setBackground(ResourceUtil.createColorStateDrawable("#01acc0", "#01acc0", 5));
    	ChemicalformulaMgCl2TxtREL.setBackground(ResourceUtil.createColorStateDrawable("#01acc0", "#01acc0", 5));
    	ChemicalformulaAlPo4TxtREL.setBackground(ResourceUtil.createColorStateDrawable("#01acc0", "#01acc0", 5));
    	
    	
    	
        
        // The only place where all seven listeners are attached together. After this, they are
        // removed by setAlltabsInActive and restored in groups of six by the end of a formula
        // fade.
        sodiumchlorideTabTxtVw.setOnClickListener(sodiumchlorideTabTxtVwClick);
        AluminiumfluorideTabTxtVw.setOnClickListener(AluminiumfluorideTabTxtVwClick);
        MagnesiumsulphateTabTxtVw.setOnClickListener(MagnesiumsulphateTabTxtVwClick);
        SodiumcarbonateTabTxtVw.setOnClickListener(SodiumcarbonateTabTxtVwClick);
        MagnesiumchlorideTabTxtVw.setOnClickListener(MagnesiumchlorideTabTxtVwClick);
        AluminiumphosphateTabTxtVw.setOnClickListener(AluminiumphosphateTabTxtVwClick);
        CalciumphosphateTabTxtVw.setOnClickListener(CalciumphosphateTabTxtVwClick);
        
        
        
        
		// Starts the audio clip, which is named like the inflated layout, once the screen is
		// built; ResourceUtil.forceGcAndNotify is called right after.
		ResourceUtil.playAudio("cbse_g09_s02_l03_sct4_b");
        ResourceUtil.forceGcAndNotify();
    	
	}
    
    
    /**
     * Sodium chloride tab. Timeline of an accepted click in ms: the bottom Na and Cl tiles fade
     * out from 1000 to 1500. The group fades in and slides from 1500 to 2000. The formula fades in
     * from 2000 to 2500, and its end reattaches every tab except this one.
     */
    public OnClickListener sodiumchlorideTabTxtVwClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Clears whichever compound was shown before. On the first accepted click nothing is
			// shown yet, so the reset is skipped.
			if(clickedbeforeBool){
			ResetAllChemicalIons();
			}
			// With the shown listener handling, this tab stays detached until another tab is
			// chosen, and the reset just above clears the flag. So the guard passes on every
			// accepted click; setting the flag first records that this group is now on screen.
			if(naclBooldone==false){
				naclBooldone=true;
	        // makeVisible 1 makes the group visible at alpha 0 right away, and the fade starts
	        // after a 1500 ms delay, following the 200 ms reset fades of the previous group that
	        // end at 700 ms.
	        runAnimationFadeObject(NanaclREl, 0f, 1f, 500, 1500, 1, 0);
	        runAnimationFadeObject(ClnaclRel, 0f, 1f, 500, 1500, 1, 0);
	        // Slides in x on the same schedule as the fade. Na moves from 300 to 310 dp and Cl
	        // from 380 to 370 dp, closing a 10 dp gap from each side.
	        runAnimationTransObject(NanaclREl, "x", 500, 1500, ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(310));
	        runAnimationTransObject(ClnaclRel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(380), ResourceUtil.getDpAsPixelX(370));
	        
	        
	        
	        // ButtonActive 1 is the code that reattaches all tabs except sodium chloride when this
	        // formula fade ends, at 2000 + 500 = 2500 ms.
	        runAnimationFadeObject(ChemicalformulanaclTxtREL, 0f, 1f, 500, 2000, 1, 1);
	        
	        // The bottom tiles fade out between 1000 and 1500 ms, after the previous group's reset
	        // fades and before this group fades in, so an ion is never drawn in both places.
	        runAnimationFadeObject(NaBotREl, 1f, 0f, 500, 1000, 0, 0);
	        runAnimationFadeObject(ClBotREl, 1f, 0f, 500, 1000, 0, 0);
	        }
			// In this handler, the intro panel check follows the compound block; every step only
			// schedules animations, so the timing matches the other handlers, which check it
			// first.
			if(firstClickBool==false)
			{
		    	runAnimationFadeObject(usingRel, 1f, 0f, 500, 1000, 0, 0);   
		    	firstClickBool=true;
		    }
	        // Highlights this tab in #9f9d26 and repaints the other six in #015a60; every handler
	        // repaints all seven, so only one tab is highlighted at a time.
	        sodiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#9f9d26", "#9f9d26", 0));
	        AluminiumfluorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumsulphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        SodiumcarbonateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        CalciumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        clickedbeforeBool=true;
	        
	        // Detaches every tab listener immediately, including this one. Clicks are ignored
	        // until the formula fade above ends and reattaches the other six.
	        setAlltabsInActive();
		}
	};
	/**
	 * Removes all seven tab listeners. Only the end of a formula fade with ButtonActive 1 to 7
	 * restores them, and each code restores six, leaving out the tab that started it.
	 */
	private void setAlltabsInActive(){
		sodiumchlorideTabTxtVw.setOnClickListener(null);
        AluminiumfluorideTabTxtVw.setOnClickListener(null);
        MagnesiumsulphateTabTxtVw.setOnClickListener(null);
        SodiumcarbonateTabTxtVw.setOnClickListener(null);
        MagnesiumchlorideTabTxtVw.setOnClickListener(null);
        AluminiumphosphateTabTxtVw.setOnClickListener(null);
        CalciumphosphateTabTxtVw.setOnClickListener(null);
	}
    
    /**
     * Aluminium fluoride tab: same sequence as the sodium chloride handler, with formula code 2.
     * The aluminium tile slides from 285 to 295 dp, and the three fluoride tiles each slide from
     * 370 to 360 dp in parallel.
     */
    public OnClickListener AluminiumfluorideTabTxtVwClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(clickedbeforeBool){
				ResetAllChemicalIons();
				}
			if(firstClickBool==false)
			{
		    	runAnimationFadeObject(usingRel, 1f, 0f, 500, 1000, 0, 0);   
		    	firstClickBool=true;
		    }
			if(alfBooldone==false){
				alfBooldone=true;
	        runAnimationFadeObject(AlalfRel, 0f, 1f, 500, 1500, 1, 0);
	        runAnimationFadeObject(F1alfRel, 0f, 1f, 500, 1500, 1, 0);
	        runAnimationFadeObject(F2alfRel, 0f, 1f, 500, 1500, 1, 0);
	        runAnimationFadeObject(F3alfRel, 0f, 1f, 500, 1500, 1, 0);
	        
	        runAnimationTransObject(AlalfRel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(285), ResourceUtil.getDpAsPixelX(295));
	        runAnimationTransObject(F1alfRel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(370), ResourceUtil.getDpAsPixelX(360));
	        runAnimationTransObject(F2alfRel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(370), ResourceUtil.getDpAsPixelX(360));
	        runAnimationTransObject(F3alfRel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(370), ResourceUtil.getDpAsPixelX(360));
	        
	        // Code 2 reattaches every tab except aluminium fluoride when this formula fade ends at
	        // 2500 ms.
	        runAnimationFadeObject(ChemicalformulaAlFTxtREL, 0f, 1f, 500, 2000, 1, 2);
	        
	        
	        // Only the aluminium and fluoride bottom tiles fade, one per ion kind, even though the
	        // group shows three fluoride tiles.
	        runAnimationFadeObject(AlBotRel, 1f, 0f, 500, 1000, 0, 0);
	        runAnimationFadeObject(FBotREl, 1f, 0f, 500, 1000, 0, 0);
	        }
			
			
			// The tabs are detached before they are repainted; both steps run synchronously in
			// this click, so the order has no visible effect.
			clickedbeforeBool=true;
	        
	        setAlltabsInActive();
			
			sodiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumfluorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#9f9d26", "#9f9d26", 0));
	        MagnesiumsulphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        SodiumcarbonateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        CalciumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
			
			
		}
	};
    
    
    
    /**
     * Magnesium sulphate tab: same sequence with formula code 3. Mg slides from 290 to 300 dp and
     * SO4 from 370 to 360 dp, and the bottom Mg and SO4 tiles fade out.
     */
    public OnClickListener MagnesiumsulphateTabTxtVwClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(clickedbeforeBool){
				ResetAllChemicalIons();
				}
			if(firstClickBool==false)
			{
		    	runAnimationFadeObject(usingRel, 1f, 0f, 500, 1000, 0, 0);   
		    	firstClickBool=true;
		    }
			if(mgso4Booldone==false){
				mgso4Booldone=true;
	        runAnimationFadeObject(Mgmgso4Rel, 0f, 1f, 500, 1500, 1, 0);
	        runAnimationFadeObject(SO4mgso4Rel, 0f, 1f, 500, 1500, 1, 0);
	        
	        
	        runAnimationTransObject(Mgmgso4Rel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(290), ResourceUtil.getDpAsPixelX(300));
	        runAnimationTransObject(SO4mgso4Rel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(370), ResourceUtil.getDpAsPixelX(360));
	        
	        // Code 3 reattaches every tab except magnesium sulphate when this fade ends.
	        runAnimationFadeObject(ChemicalformulaMgSo4TxtREL, 0f, 1f, 500, 2000, 1, 3);
	        
	        
	        runAnimationFadeObject(MgBotREl, 1f, 0f, 500, 1000, 0, 0);
	        runAnimationFadeObject(So4BotREl, 1f, 0f, 500, 1000, 0, 0);
	        }
			
			
			clickedbeforeBool=true;
	        
	        setAlltabsInActive();
			
			sodiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumfluorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumsulphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#9f9d26", "#9f9d26", 0));
	        SodiumcarbonateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        CalciumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
        }
	};
		
    
    
    
    
    
    /**
     * Sodium carbonate tab: same sequence with formula code 4. Both sodium tiles slide from 300 to
     * 310 dp and carbonate from 375 to 365 dp, and the bottom Na and CO3 tiles fade out.
     */
    public OnClickListener SodiumcarbonateTabTxtVwClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(clickedbeforeBool){
				ResetAllChemicalIons();
				}
			if(firstClickBool==false)
			{
		    	runAnimationFadeObject(usingRel, 1f, 0f, 500, 1000, 0, 0);   
		    	firstClickBool=true;
		    }
			if(na2co3Booldone==false){
				na2co3Booldone=true;
	        runAnimationFadeObject(Na2na2co3Rel, 0f, 1f, 500, 1500, 1, 0);
	        runAnimationFadeObject(Nana2co3Rel, 0f, 1f, 500, 1500, 1, 0);
	        runAnimationFadeObject(Co3na2co3Rel, 0f, 1f, 500, 1500, 1, 0);
	        
	        
	        runAnimationTransObject(Nana2co3Rel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(310));
	        runAnimationTransObject(Na2na2co3Rel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(310));
	        runAnimationTransObject(Co3na2co3Rel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(375), ResourceUtil.getDpAsPixelX(365));
	        
	        // Code 4 reattaches every tab except sodium carbonate when this fade ends.
	        runAnimationFadeObject(ChemicalformulaNa2Co3TxtREL, 0f, 1f, 500, 2000, 1, 4);
	        
	        
	        // NaBotREl is shared with sodium chloride. After a reset from that compound has faded
	        // it back in by 700 ms, this fade takes it out again from 1000 ms.
	        runAnimationFadeObject(NaBotREl, 1f, 0f, 500, 1000, 0, 0);
	        runAnimationFadeObject(CoBotRel, 1f, 0f, 500, 1000, 0, 0);
	        }
			
			clickedbeforeBool=true;
	        
	        setAlltabsInActive();

			
			sodiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumfluorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumsulphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        SodiumcarbonateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#9f9d26", "#9f9d26", 0));
	        MagnesiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        CalciumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
		}
	};
	
	
	
	
	
	/**
	 * Magnesium chloride tab: same sequence with formula code 5. Mg slides from 290 to 300 dp, and
	 * both chloride tiles slide from 370 to 360 dp.
	 */
	public OnClickListener MagnesiumchlorideTabTxtVwClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(clickedbeforeBool){
				ResetAllChemicalIons();
				}
			if(firstClickBool==false)
			{
		    	runAnimationFadeObject(usingRel, 1f, 0f, 500, 1000, 0, 0);   
		    	firstClickBool=true;
		    }
			if(mgcl2Booldone==false){
				mgcl2Booldone=true;
	        runAnimationFadeObject(Mgmgcl2Rel, 0f, 1f, 500, 1500, 1, 0);
	        runAnimationFadeObject(Clmgcl2Rel, 0f, 1f, 500, 1500, 1, 0);
	        runAnimationFadeObject(Cl2mgcl2Rel, 0f, 1f, 500, 1500, 1, 0);
	        
	        
	        runAnimationTransObject(Mgmgcl2Rel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(290), ResourceUtil.getDpAsPixelX(300));
	        runAnimationTransObject(Clmgcl2Rel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(370), ResourceUtil.getDpAsPixelX(360));
	        runAnimationTransObject(Cl2mgcl2Rel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(370), ResourceUtil.getDpAsPixelX(360));
	        
	        // Code 5 reattaches every tab except magnesium chloride when this fade ends.
	        runAnimationFadeObject(ChemicalformulaMgCl2TxtREL, 0f, 1f, 500, 2000, 1, 5);
	        
	        
	        // MgBotREl and ClBotREl are also used by magnesium sulphate and sodium chloride, so
	        // which flag is set decides which reset block brings them back.
	        runAnimationFadeObject(MgBotREl, 1f, 0f, 500, 1000, 0, 0);
	        runAnimationFadeObject(ClBotREl, 1f, 0f, 500, 1000, 0, 0);
	        }
			
			
			clickedbeforeBool=true;
	        
	        setAlltabsInActive();
			
			sodiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumfluorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumsulphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        SodiumcarbonateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#9f9d26", "#9f9d26", 0));
	        AluminiumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        CalciumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
        }
	};
	
	
	
	
	
	/**
	 * Aluminium phosphate tab: same sequence with formula code 6. Al slides from 300 to 310 dp and
	 * PO4 from 380 to 370 dp, and the bottom Al and PO4 tiles fade out.
	 */
	public OnClickListener AluminiumphosphateTabTxtVwClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(clickedbeforeBool){
				ResetAllChemicalIons();
				}
			if(firstClickBool==false)
			{
		    	runAnimationFadeObject(usingRel, 1f, 0f, 500, 1000, 0, 0);   
		    	firstClickBool=true;
		    }
			if(alpo4Booldone==false){
				alpo4Booldone=true;
	        runAnimationFadeObject(Alalpo4Rel, 0f, 1f, 500, 1500, 1, 0);
	        runAnimationFadeObject(Po4alpo4Rel, 0f, 1f, 500, 1500, 1, 0);
	        
	        
	        runAnimationTransObject(Alalpo4Rel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(310));
	        runAnimationTransObject(Po4alpo4Rel, "x", 500, 1500, ResourceUtil.getDpAsPixelX(380), ResourceUtil.getDpAsPixelX(370));
	        
	        // Code 6 reattaches every tab except aluminium phosphate when this fade ends.
	        runAnimationFadeObject(ChemicalformulaAlPo4TxtREL, 0f, 1f, 500, 2000, 1, 6);
	        
	        
	        
	        runAnimationFadeObject(AlBotRel, 1f, 0f, 500, 1000, 0, 0);
	        runAnimationFadeObject(Po4BotRel, 1f, 0f, 500, 1000, 0, 0);
	        }
			
			
			clickedbeforeBool=true;
	        
	        setAlltabsInActive();
			
			sodiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumfluorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumsulphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        SodiumcarbonateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#9f9d26", "#9f9d26", 0));
	        CalciumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
        }
	};
	
	
	
	
	
	/**
	 * Calcium phosphate tab: same sequence with formula code 7, except that the three calcium
	 * tiles slide vertically and the two phosphate tiles only fade.
	 */
	public OnClickListener CalciumphosphateTabTxtVwClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(clickedbeforeBool){
				ResetAllChemicalIons();
				}
			if(firstClickBool==false)
			{
		    	runAnimationFadeObject(usingRel, 1f, 0f, 500, 1000, 0, 0);   
		    	firstClickBool=true;
		    }
			if(capo4Booldone==false){
				capo4Booldone=true;
			runAnimationFadeObject(Ca1caPo4Rel, 0f, 1f, 500, 1500, 1,0);
	        runAnimationFadeObject(Ca2caPo4Rel, 0f, 1f, 500, 1500, 1,0);
	        runAnimationFadeObject(Ca3caPo4Rel, 0f, 1f, 500, 1500, 1,0);
	        
	        runAnimationFadeObject(Po4caPo4Rel, 0f, 1f, 500, 1500, 1,0);
	        runAnimationFadeObject(Po4twocaPo4Rel, 0f, 1f, 500, 1500, 1,0);
	        
	        
	        // The property is "y", so each calcium tile moves from 95 to 105 dp down the screen;
	        // the value still passes through getDpAsPixelX like the x slides.
	        runAnimationTransObject(Ca1caPo4Rel, "y", 500, 1500, ResourceUtil.getDpAsPixelX(95), ResourceUtil.getDpAsPixelX(105));
	        runAnimationTransObject(Ca2caPo4Rel, "y", 500, 1500, ResourceUtil.getDpAsPixelX(95), ResourceUtil.getDpAsPixelX(105));
	        runAnimationTransObject(Ca3caPo4Rel, "y", 500, 1500, ResourceUtil.getDpAsPixelX(95), ResourceUtil.getDpAsPixelX(105));
	        
	        // Code 7 reattaches every tab except calcium phosphate when this fade ends.
	        runAnimationFadeObject(ChemicalformulaCaPo3TxtREL, 0f, 1f, 500, 2000, 1, 7);
	        
	        
	        
	        // Po4BotRel is shared with aluminium phosphate, and CaBotRel is used only here.
	        runAnimationFadeObject(CaBotRel, 1f, 0f, 500, 1000, 0, 0);
	        runAnimationFadeObject(Po4BotRel, 1f, 0f, 500, 1000, 0, 0);
	        }
			
			
			clickedbeforeBool=true;
	        
	        setAlltabsInActive();
			
			sodiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumfluorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumsulphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        SodiumcarbonateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        MagnesiumchlorideTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        AluminiumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#015a60", "#015a60", 0));
	        CalciumphosphateTabTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#9f9d26", "#9f9d26", 0));
		}
	};
	
    
    
    
    
    
   /**
    * Fades out whichever compound group is flagged as shown and fades its bottom tiles back in,
    * then clears that flag. Each block runs 200 ms fades after a 500 ms delay, so everything
    * settles by 700 ms, before the calling handler's own fades at 1000 and 1500 ms. Example: with
    * sodium chloride shown, a sodium carbonate click fades NaBotREl in from 500 to 700 ms, then
    * back out from 1000 to 1500 ms.
    */
   public void ResetAllChemicalIons(){
	   if(naclBooldone){
	   // Start alphas are explicit, so when the delay ends each fade-in jumps the bottom tile to 0
	   // before rising, and each fade-out jumps the group views to 1 before falling.
	   runAnimationFadeObject(NaBotREl, 0f, 1f, 200, 500, 0,0);
       runAnimationFadeObject(ClBotREl, 0f, 1f, 200, 500, 0,0);
       // makeVisible 0 leaves the views VISIBLE; only their alpha drops to 0, and the next fade-in
       // of this group sets alpha 0 again itself.
       runAnimationFadeObject(NanaclREl, 1f, 0f, 200, 500, 0,0);
       runAnimationFadeObject(ClnaclRel, 1f, 0f, 200, 500, 0,0);
       runAnimationFadeObject(ChemicalformulanaclTxtREL, 1f, 0f, 200, 500, 0,0);
       naclBooldone=false;
	   }
       
       // Blocks are independent ifs, not else-ifs, so several flags set at once would all be
       // cleared in one call. The handlers shown set only one at a time.
       if(alfBooldone){
    	   runAnimationFadeObject(AlBotRel,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(FBotREl,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(AlalfRel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(F1alfRel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(F2alfRel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(F3alfRel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(ChemicalformulaAlFTxtREL,1f, 0f, 200, 500, 0, 0);
           
           alfBooldone=false;
           
       }
       
       
       
       if(mgso4Booldone){
    	   runAnimationFadeObject(MgBotREl,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(So4BotREl,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(Mgmgso4Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(SO4mgso4Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(ChemicalformulaMgSo4TxtREL,1f, 0f, 200, 500, 0, 0);
           
           mgso4Booldone=false;
           
       }
       
       if(na2co3Booldone){
    	   runAnimationFadeObject(NaBotREl,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(CoBotRel,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(Na2na2co3Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(Nana2co3Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(Co3na2co3Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(ChemicalformulaNa2Co3TxtREL,1f, 0f, 200, 500, 0, 0);
           
           na2co3Booldone=false;
           
       }
       
       if(mgcl2Booldone){
    	   runAnimationFadeObject(MgBotREl,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(ClBotREl,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(Mgmgcl2Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(Clmgcl2Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(Cl2mgcl2Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(ChemicalformulaMgCl2TxtREL,1f, 0f, 200, 500, 0, 0);
           
           mgcl2Booldone=false;
           
       }
       
       
       if(alpo4Booldone){
    	   runAnimationFadeObject(AlBotRel,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(Po4BotRel,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(Alalpo4Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(Po4alpo4Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(ChemicalformulaAlPo4TxtREL,1f, 0f, 200, 500, 0, 0);
           
           alpo4Booldone=false;
           
       }
       
       
       
       // Both phosphate tiles fade out here, although they never moved, since the calcium
       // phosphate handler only slides the calcium tiles.
       if(capo4Booldone){
    	   runAnimationFadeObject(CaBotRel,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(Po4BotRel,  0f, 1f, 200, 500, 0, 0);
           runAnimationFadeObject(Ca1caPo4Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(Ca2caPo4Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(Ca3caPo4Rel, 1f, 0f, 200, 500, 0, 0);
           
           runAnimationFadeObject(Po4caPo4Rel, 1f, 0f, 200, 500, 0, 0);
           runAnimationFadeObject(Po4twocaPo4Rel, 1f, 0f, 200, 500, 0, 0);
           
           runAnimationFadeObject(ChemicalformulaCaPo3TxtREL,1f, 0f, 200, 500, 0, 0);
           
           capo4Booldone=false;
           
       }
       
       
       
       
        
    }
   
   
   /**
    * Function to handle fade in fade out animations
    * @param : 
    * param1 = object,
    * param2 = start alpha,
    * param3 = stop alpha,
    * param4 = duration for anim,
    * param5 = startdelay for anim,
    * param6 = make obj visible,
    * param7 = which tabs to re-enable when the anim ends
    * 
    */
   public void runAnimationFadeObject(final View object, float start_alpha, float end_alpha,
           int duration, int start_delay,final int makeVisible, final int ButtonActive){
   	
   	// With makeVisible 1 the view is shown and set to alpha 0 immediately, before the start delay,
   	// so it stays hidden during the delay instead of appearing at whatever alpha it had. Every
   	// other value leaves visibility and alpha alone, which the fade-outs rely on.
   	if(makeVisible==1){
   		object.setVisibility(View.VISIBLE);
   		object.setAlpha(0f);
   	}
		// The set holds a single ObjectAnimator on the view's alpha property. It waits start_delay
		// ms, then runs from start_alpha to end_alpha over duration ms; the total time to the end
		// callback is delay plus duration.
		AnimatorSet Anim = new AnimatorSet();
		
			Anim.play(ObjectAnimator.ofFloat(object, "alpha", start_alpha, end_alpha));
			Anim.setDuration(duration);
			Anim.setStartDelay(start_delay);
			Anim.start();
			// Only onAnimationEnd does work. The listener is attached after start(), and the end
			// is reached only after the delay and duration have passed.
			Anim.addListener(new Animator.AnimatorListener() {
				
				@Override
				public void onAnimationStart(Animator arg0) {
				}
				
				@Override
				public void onAnimationRepeat(Animator arg0) {
					
				}
				
				@Override
				public void onAnimationEnd(Animator arg0) {
					// ButtonActive picks the six tabs to reattach. Each code from 1 to 7 belongs
					// to one tab's formula fade and restores every tab except that one, so the
					// shown compound cannot be chosen again until another is. Code 0, used by all
					// other fades, restores nothing.
					if(ButtonActive==1){
			        	CalciumphosphateTabTxtVw.setOnClickListener(CalciumphosphateTabTxtVwClick);
				        AluminiumphosphateTabTxtVw.setOnClickListener(AluminiumphosphateTabTxtVwClick);
				        MagnesiumsulphateTabTxtVw.setOnClickListener(MagnesiumsulphateTabTxtVwClick);
				        AluminiumfluorideTabTxtVw.setOnClickListener(AluminiumfluorideTabTxtVwClick);
				        SodiumcarbonateTabTxtVw.setOnClickListener(SodiumcarbonateTabTxtVwClick);
				        MagnesiumchlorideTabTxtVw.setOnClickListener(MagnesiumchlorideTabTxtVwClick);
			        }
					// Code 2 comes from the aluminium fluoride formula fade and leaves that tab
					// detached.
					if(ButtonActive==2){
						sodiumchlorideTabTxtVw.setOnClickListener(sodiumchlorideTabTxtVwClick);
				        MagnesiumsulphateTabTxtVw.setOnClickListener(MagnesiumsulphateTabTxtVwClick);
				        SodiumcarbonateTabTxtVw.setOnClickListener(SodiumcarbonateTabTxtVwClick);
				        MagnesiumchlorideTabTxtVw.setOnClickListener(MagnesiumchlorideTabTxtVwClick);
				        AluminiumphosphateTabTxtVw.setOnClickListener(AluminiumphosphateTabTxtVwClick);
				        CalciumphosphateTabTxtVw.setOnClickListener(CalciumphosphateTabTxtVwClick);
					}
					// Code 3 comes from the magnesium sulphate formula fade and leaves that tab
					// detached.
					if(ButtonActive==3){
						sodiumchlorideTabTxtVw.setOnClickListener(sodiumchlorideTabTxtVwClick);
				        AluminiumfluorideTabTxtVw.setOnClickListener(AluminiumfluorideTabTxtVwClick);
				        SodiumcarbonateTabTxtVw.setOnClickListener(SodiumcarbonateTabTxtVwClick);
				        MagnesiumchlorideTabTxtVw.setOnClickListener(MagnesiumchlorideTabTxtVwClick);
				        AluminiumphosphateTabTxtVw.setOnClickListener(AluminiumphosphateTabTxtVwClick);
				        CalciumphosphateTabTxtVw.setOnClickListener(CalciumphosphateTabTxtVwClick);
					}
					// Code 4 comes from the sodium carbonate formula fade and leaves that tab
					// detached.
					if(ButtonActive==4){
						sodiumchlorideTabTxtVw.setOnClickListener(sodiumchlorideTabTxtVwClick);
						AluminiumfluorideTabTxtVw.setOnClickListener(AluminiumfluorideTabTxtVwClick);
						MagnesiumsulphateTabTxtVw.setOnClickListener(MagnesiumsulphateTabTxtVwClick);
						MagnesiumchlorideTabTxtVw.setOnClickListener(MagnesiumchlorideTabTxtVwClick);
						AluminiumphosphateTabTxtVw.setOnClickListener(AluminiumphosphateTabTxtVwClick);
						CalciumphosphateTabTxtVw.setOnClickListener(CalciumphosphateTabTxtVwClick);
					}
					
					// Code 5 comes from the magnesium chloride formula fade and leaves that tab
					// detached.
					if(ButtonActive==5){
						sodiumchlorideTabTxtVw.setOnClickListener(sodiumchlorideTabTxtVwClick);
						AluminiumfluorideTabTxtVw.setOnClickListener(AluminiumfluorideTabTxtVwClick);
						MagnesiumsulphateTabTxtVw.setOnClickListener(MagnesiumsulphateTabTxtVwClick);
						SodiumcarbonateTabTxtVw.setOnClickListener(SodiumcarbonateTabTxtVwClick);
						AluminiumphosphateTabTxtVw.setOnClickListener(AluminiumphosphateTabTxtVwClick);
						CalciumphosphateTabTxtVw.setOnClickListener(CalciumphosphateTabTxtVwClick);
					}
					
					
					// Code 6 comes from the aluminium phosphate formula fade and leaves that tab
					// detached.
					if(ButtonActive==6){
						sodiumchlorideTabTxtVw.setOnClickListener(sodiumchlorideTabTxtVwClick);
				        AluminiumfluorideTabTxtVw.setOnClickListener(AluminiumfluorideTabTxtVwClick);
				        MagnesiumsulphateTabTxtVw.setOnClickListener(MagnesiumsulphateTabTxtVwClick);
				        SodiumcarbonateTabTxtVw.setOnClickListener(SodiumcarbonateTabTxtVwClick);
				        MagnesiumchlorideTabTxtVw.setOnClickListener(MagnesiumchlorideTabTxtVwClick);
				        CalciumphosphateTabTxtVw.setOnClickListener(CalciumphosphateTabTxtVwClick);
					}
					
					// Code 7 comes from the calcium phosphate formula fade and leaves that tab
					// detached.
					if(ButtonActive==7){
						sodiumchlorideTabTxtVw.setOnClickListener(sodiumchlorideTabTxtVwClick);
				        AluminiumfluorideTabTxtVw.setOnClickListener(AluminiumfluorideTabTxtVwClick);
				        MagnesiumsulphateTabTxtVw.setOnClickListener(MagnesiumsulphateTabTxtVwClick);
				        SodiumcarbonateTabTxtVw.setOnClickListener(SodiumcarbonateTabTxtVwClick);
				        MagnesiumchlorideTabTxtVw.setOnClickListener(MagnesiumchlorideTabTxtVwClick);
				        AluminiumphosphateTabTxtVw.setOnClickListener(AluminiumphosphateTabTxtVwClick);
					}
				}
				
				@Override
				public void onAnimationCancel(Animator arg0) {
					
				}
			});
   }
   
   /**
    * Function to handle translation animations
    * @param : 
    * param1 = object,
    * param2 = property to animate ("x" or "y"),
    * param3 = duration for anim,
    * param4 = startdelay for anim,
    * param5 = start position,
    * param6 = end position
    */
	public void runAnimationTransObject(final View object, String data, int duration,
			int start_delay, float start_pos, float end_pos) {
				
			// Same single-animator set as the fade, but with no listener, so slides never change
			// which tabs are active.
			AnimatorSet Anim = new AnimatorSet();
			// data names the float property that ObjectAnimator sets by name; "x" and "y" are the
			// view's absolute position in pixels within its parent. When the delay ends, the view
			// jumps to start_pos and then moves to end_pos, whatever its layout position was.
			Anim.play(ObjectAnimator.ofFloat(object, data, start_pos, end_pos));
			Anim.setDuration(duration);
			Anim.setStartDelay(start_delay);
			Anim.start();
				
		}

    
    
    

}
