package app.ui.ids;

/**
 * Holds view ids as static int constants, one per view, with no instances and no behaviour. Every
 * field except baseId copies the R.id entry of the same name, so a field and its R.id entry must
 * be renamed or removed together. Deleting an id from the layouts makes the matching line here
 * fail to compile, which is how stale entries show up.
 */
public final class ViewIds {
    /**
     * Unlike every other field, this is a fixed literal rather than a read of R.id. Regenerating
     * or renumbering the resource ids leaves it unchanged while the other fields follow the new
     * values. Code that does arithmetic or range checks against it relies on that literal, not on
     * any entry below.
     */
    public static final int baseId = 2131362770;
    /**
     * Entries are sorted by plain character comparison, not by numeric suffix. "heat11" and
     * "heat12" therefore come before "heat2", because '1' sorts below '2' at the fifth character.
     * A new entry placed the same way sits next to its near-duplicates, which makes clashes easy
     * to spot.
     */
    public static final int heat11 = R.id.heat11;
    public static final int heat12 = R.id.heat12;
    /**
     * The numbered heat fields do not form an unbroken run starting at 1. Code that builds names
     * or loops over a numeric range cannot assume every number in between has a field.
     */
    public static final int heat2 = R.id.heat2;
    public static final int heat3 = R.id.heat3;
    public static final int heat4 = R.id.heat4;
    public static final int heat5 = R.id.heat5;
    public static final int heat6 = R.id.heat6;
    public static final int heat7 = R.id.heat7;
    public static final int heat8 = R.id.heat8;
    public static final int heat9 = R.id.heat9;
    /**
     * heatClick and heatClick1 are separate ids with separate values. A view found by one is never
     * the view found by the other.
     */
    public static final int heatClick = R.id.heatClick;
    public static final int heatClick1 = R.id.heatClick1;
    public static final int heatColdText = R.id.heatColdText;
    public static final int heatCool = R.id.heatCool;
    public static final int heatLay2 = R.id.heatLay2;
    public static final int heatLay3 = R.id.heatLay3;
    public static final int heatLay4 = R.id.heatLay4;
    public static final int heatLow = R.id.heatLow;
    public static final int heatLow2 = R.id.heatLow2;
    public static final int heatTemp = R.id.heatTemp;
    public static final int heatTemp2 = R.id.heatTemp2;
    public static final int heatText = R.id.heatText;
    public static final int heat_line = R.id.heat_line;
    public static final int heat_txt = R.id.heat_txt;
    public static final int heatimgview = R.id.heatimgview;
    public static final int heatingice = R.id.heatingice;
    public static final int heatingiceline = R.id.heatingiceline;
    public static final int heattxtimgview = R.id.heattxtimgview;
    public static final int heattxtview = R.id.heattxtview;
    public static final int hedittext = R.id.hedittext;
    public static final int heighlighthrimgview = R.id.heighlighthrimgview;
    public static final int height1 = R.id.height1;
    public static final int height2 = R.id.height2;
    public static final int height3 = R.id.height3;
    public static final int heightClick = R.id.heightClick;
    public static final int heightClickLay = R.id.heightClickLay;
    public static final int heightLay = R.id.heightLay;
    public static final int heightlayout = R.id.heightlayout;
    public static final int heliumBtn = R.id.heliumBtn;
    public static final int heliumCircle = R.id.heliumCircle;
    public static final int heliumPopLay = R.id.heliumPopLay;
    public static final int helium_outerShell = R.id.helium_outerShell;
    public static final int help = R.id.help;
    public static final int helpLayout = R.id.helpLayout;
    public static final int hen = R.id.hen;
    public static final int henEmbryoTxt = R.id.henEmbryoTxt;
    public static final int henLayout = R.id.henLayout;
    public static final int henWdEggImg = R.id.henWdEggImg;
    public static final int heoWindow = R.id.heoWindow;
    public static final int herd1 = R.id.herd1;
    public static final int herd2 = R.id.herd2;
    public static final int heterotrophs = R.id.heterotrophs;
    public static final int heterotrophsText = R.id.heterotrophsText;
    public static final int hexaOverLay = R.id.hexaOverLay;
    public static final int hidden = R.id.hidden;
    public static final int hide_slider = R.id.hide_slider;
    public static final int hideable = R.id.hideable;
    public static final int high = R.id.high;
    public static final int highCover = R.id.highCover;
    public static final int highPressureBelt = R.id.highPressureBelt;
    public static final int highSlopeWithoutVege_img = R.id.highSlopeWithoutVege_img;
    public static final int highSlopevegetation_img = R.id.highSlopevegetation_img;
    public static final int highTemp = R.id.highTemp;
    public static final int highTemp2 = R.id.highTemp2;
    public static final int highText = R.id.highText;
    public static final int highTextB = R.id.highTextB;
    public static final int highUp = R.id.highUp;
    public static final int highWaterCurveLine = R.id.highWaterCurveLine;
    public static final int highWaterLowSlopeCurveLine = R.id.highWaterLowSlopeCurveLine;
    public static final int higher = R.id.higher;
    public static final int higherLay = R.id.higherLay;
    public static final int highlight = R.id.highlight;
    public static final int highlightBatWing1 = R.id.highlightBatWing1;
    public static final int highlightBatWing2 = R.id.highlightBatWing2;
    public static final int highlightHumanLeg1 = R.id.highlightHumanLeg1;
    public static final int highlightHumanLeg2 = R.id.highlightHumanLeg2;
    public static final int hintIcon = R.id.hintIcon;
    public static final int hintImage1 = R.id.hintImage1;
    public static final int hintImage3 = R.id.hintImage3;
    public static final int hintLayout = R.id.hintLayout;
    public static final int hintLayout1 = R.id.hintLayout1;
    public static final int hintLayout2 = R.id.hintLayout2;
    public static final int hintShadow = R.id.hintShadow;
    public static final int hintTap = R.id.hintTap;
    public static final int hintalertlayout = R.id.hintalertlayout;
    public static final int hintbtn = R.id.hintbtn;
    public static final int hipsTxtFemale = R.id.hipsTxtFemale;
    public static final int hminusbtn = R.id.hminusbtn;
    public static final int hminusclickbtn = R.id.hminusclickbtn;
    public static final int hoeLabel1 = R.id.hoeLabel1;
    public static final int hoeLabel2 = R.id.hoeLabel2;
    public static final int holdtrueTxtView = R.id.holdtrueTxtView;
    public static final int hole1_weight_img = R.id.hole1_weight_img;
    public static final int hole2_weight_img = R.id.hole2_weight_img;
    public static final int hole3_weight_img = R.id.hole3_weight_img;
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int homeLayout = R.id.homeLayout;
    public static final int homeScreen = R.id.homeScreen;
    public static final int homeScreenLayout = R.id.homeScreenLayout;
    public static final int homedemo = R.id.homedemo;
    public static final int homeworkList = R.id.homeworkList;
    public static final int homeworklistLay = R.id.homeworklistLay;
    public static final int homogenousText = R.id.homogenousText;
    public static final int honey = R.id.honey;
    public static final int honeyParent = R.id.honeyParent;
    public static final int horDotLineImgView = R.id.horDotLineImgView;
    public static final int hor_layout_parent_bottom = R.id.hor_layout_parent_bottom;
    public static final int hor_outer_layout_id = R.id.hor_outer_layout_id;
    public static final int hor_outer_layout_id_left = R.id.hor_outer_layout_id_left;
    public static final int hor_outer_layout_id_right = R.id.hor_outer_layout_id_right;
    public static final int hor_scrollview_id = R.id.hor_scrollview_id;
    public static final int hor_scrollview_id_bottom = R.id.hor_scrollview_id_bottom;
    public static final int hor_scrollview_id_left = R.id.hor_scrollview_id_left;
    public static final int hor_scrollview_id_right = R.id.hor_scrollview_id_right;
    public static final int horbotlineview = R.id.horbotlineview;
    public static final int horizline1 = R.id.horizline1;
    public static final int horizline2 = R.id.horizline2;
    public static final int horizontal1 = R.id.horizontal1;
    public static final int horizontal2 = R.id.horizontal2;
    public static final int horizontal3 = R.id.horizontal3;
    public static final int horizontal4 = R.id.horizontal4;
    public static final int horizontalL9 = R.id.horizontalL9;
    public static final int horizontalScrollView = R.id.horizontalScrollView;
    public static final int horizontalScrollView1 = R.id.horizontalScrollView1;
    public static final int horizontalTxt1_layout3 = R.id.horizontalTxt1_layout3;
    public static final int horizontalTxt2_layout3 = R.id.horizontalTxt2_layout3;
    public static final int horizontalTxt_layout3 = R.id.horizontalTxt_layout3;
    public static final int horizontal_list = R.id.horizontal_list;
    public static final int horizontal_sismograph = R.id.horizontal_sismograph;
    public static final int hortoplineview = R.id.hortoplineview;
    public static final int hot = R.id.hot;
    public static final int hotDropRegion = R.id.hotDropRegion;
    public static final int hotDropRegionOuter = R.id.hotDropRegionOuter;
    public static final int hotLay = R.id.hotLay;
    public static final int hotText = R.id.hotText;
    public static final int hotcarbontxtview = R.id.hotcarbontxtview;
    public static final int hotcarbontxtviewlayout = R.id.hotcarbontxtviewlayout;
    public static final int hotgasimgview = R.id.hotgasimgview;
    public static final int hotgaslayout = R.id.hotgaslayout;
    public static final int hotgastxtview = R.id.hotgastxtview;
    public static final int hotlineimgview = R.id.hotlineimgview;
    public static final int hotscroll = R.id.hotscroll;
    public static final int hott1lineimgview = R.id.hott1lineimgview;
    public static final int hott2lineimgview = R.id.hott2lineimgview;
    public static final int hotterLand = R.id.hotterLand;
    public static final int house = R.id.house;
    public static final int houseEffects = R.id.houseEffects;
    public static final int houseEffectsHeading = R.id.houseEffectsHeading;
    public static final int houseIcon = R.id.houseIcon;
    public static final int housePollutant = R.id.housePollutant;
    public static final int housePollutantHeading = R.id.housePollutantHeading;
    public static final int houseWaste = R.id.houseWaste;
    public static final int houseWasteRegion = R.id.houseWasteRegion;
    public static final int houseWasteSol = R.id.houseWasteSol;
    public static final int houseWasteSolBack = R.id.houseWasteSolBack;
    public static final int houseWasteText = R.id.houseWasteText;
    public static final int houseWasteTextBack = R.id.houseWasteTextBack;
    public static final int householdLayout = R.id.householdLayout;
    public static final int householdText = R.id.householdText;
    public static final int hover_text = R.id.hover_text;
    public static final int hover_text_panel = R.id.hover_text_panel;
    public static final int how = R.id.how;
    public static final int how_box_1_1 = R.id.how_box_1_1;
    public static final int how_box_1_2 = R.id.how_box_1_2;
    public static final int how_btn = R.id.how_btn;
    public static final int how_btn_inner = R.id.how_btn_inner;
    public static final int how_img_2 = R.id.how_img_2;
    public static final int hplusbtn = R.id.hplusbtn;
    public static final int hplusclickbtn = R.id.hplusclickbtn;
    public static final int htxtview = R.id.htxtview;
    public static final int hugeText = R.id.hugeText;
    public static final int hugeTextPointer = R.id.hugeTextPointer;
    public static final int human = R.id.human;
    public static final int humanAnimLayout = R.id.humanAnimLayout;
    public static final int humanCellLayout = R.id.humanCellLayout;
    public static final int humanEgg = R.id.humanEgg;
    public static final int humanImage = R.id.humanImage;
    /**
     * humanLayout, human_layout and humanlayout are three distinct identifiers bound to three
     * distinct R.id entries. Picking the wrong spelling compiles without error but finds a
     * different view.
     */
    public static final int humanLayout = R.id.humanLayout;
    public static final int humanLayout1 = R.id.humanLayout1;
    public static final int humanLayout2 = R.id.humanLayout2;
    public static final int humanText = R.id.humanText;
    public static final int humanTxtLayout = R.id.humanTxtLayout;
    /**
     * See humanLayout above. This underscore form is its own id, not an alias of the camel-case
     * one.
     */
    public static final int human_layout = R.id.human_layout;
    public static final int humanimgview1 = R.id.humanimgview1;
    public static final int humanimgview2 = R.id.humanimgview2;
    public static final int humanimgview3 = R.id.humanimgview3;
    /**
     * All-lowercase variant, again a different id from humanLayout and human_layout.
     */
    public static final int humanlayout = R.id.humanlayout;
    public static final int humidity = R.id.humidity;
    public static final int humiditylineback = R.id.humiditylineback;
    public static final int humidityseekLine = R.id.humidityseekLine;
    public static final int humustouch_tv = R.id.humustouch_tv;
    public static final int huntTigerIcon = R.id.huntTigerIcon;
    public static final int huntTigerLay = R.id.huntTigerLay;
    public static final int huntTigerTxt = R.id.huntTigerTxt;
    public static final int hunter = R.id.hunter;
    public static final int huntingIcon = R.id.huntingIcon;
    public static final int huntingLay = R.id.huntingLay;
    public static final int huntingOST2Txt = R.id.huntingOST2Txt;
    public static final int huntingTxt = R.id.huntingTxt;
    public static final int hybridization = R.id.hybridization;
    public static final int hydraAnimLayout = R.id.hydraAnimLayout;
    public static final int hydraLayout1 = R.id.hydraLayout1;
    public static final int hydraLayout2 = R.id.hydraLayout2;
    public static final int hydraTxtLayout = R.id.hydraTxtLayout;
    public static final int hydroBack = R.id.hydroBack;
    public static final int hydroCover = R.id.hydroCover;
    public static final int hydroText = R.id.hydroText;
    public static final int hydrobackimgview = R.id.hydrobackimgview;
    public static final int hydrogen = R.id.hydrogen;
    public static final int hydrogenCircle = R.id.hydrogenCircle;
    public static final int hydrogenElement = R.id.hydrogenElement;
    public static final int hydrogenPopLay = R.id.hydrogenPopLay;
    public static final int hydrogenSingle1 = R.id.hydrogenSingle1;
    public static final int hydrogenSingle2 = R.id.hydrogenSingle2;
    public static final int hydrogenText = R.id.hydrogenText;
    public static final int hydrogenation = R.id.hydrogenation;
    public static final int hydrogenbackimgview = R.id.hydrogenbackimgview;
    public static final int hydrogenimgview = R.id.hydrogenimgview;
    public static final int hydrogentxtview = R.id.hydrogentxtview;
    public static final int hydroimgview = R.id.hydroimgview;
    public static final int hydrotxtview = R.id.hydrotxtview;
    public static final int hygeineLayout = R.id.hygeineLayout;
    public static final int hygienebigCircle = R.id.hygienebigCircle;
    public static final int hygienesmallCircle = R.id.hygienesmallCircle;
    /**
     * Upper-case letters sort before lower-case ones. Names such as iAgrasshopper, iBIGfLO and
     * iBody therefore come ahead of iant and the other all-lowercase i-names.
     */
    public static final int i1 = R.id.i1;
    public static final int iAgrasshopper = R.id.iAgrasshopper;
    public static final int iBIGfLO = R.id.iBIGfLO;
    public static final int iBLUEA = R.id.iBLUEA;
    public static final int iBOTTOMFISH = R.id.iBOTTOMFISH;
    /**
     * iBody and ibody differ only in case. Java treats them as two fields, and R.id holds two
     * separate entries for them. The same applies to iBodyGlow and ibodyglow.
     */
    public static final int iBody = R.id.iBody;
    public static final int iBodyGlow = R.id.iBodyGlow;
    public static final int iCORAL = R.id.iCORAL;
    public static final int iChild = R.id.iChild;
    public static final int iDROPAREA1 = R.id.iDROPAREA1;
    public static final int iDROPAREA2 = R.id.iDROPAREA2;
    public static final int iDROPAREA3 = R.id.iDROPAREA3;
    public static final int iDROPAREA4 = R.id.iDROPAREA4;
    public static final int iFERTILISATIONFAME3SC01 = R.id.iFERTILISATIONFAME3SC01;
    public static final int iGBMicrobe = R.id.iGBMicrobe;
    public static final int iNEWBORNFRAME3sc01 = R.id.iNEWBORNFRAME3sc01;
    public static final int iOYSTERS = R.id.iOYSTERS;
    public static final int iParameocium1 = R.id.iParameocium1;
    public static final int iParameocium2 = R.id.iParameocium2;
    public static final int iParameocium3 = R.id.iParameocium3;
    public static final int iParameocium4 = R.id.iParameocium4;
    public static final int iParamoecium = R.id.iParamoecium;
    public static final int iSc1 = R.id.iSc1;
    public static final int iSc2 = R.id.iSc2;
    public static final int iSeaurchin = R.id.iSeaurchin;
    public static final int iYEAST1 = R.id.iYEAST1;
    public static final int iYEAST12 = R.id.iYEAST12;
    public static final int iYEAST2 = R.id.iYEAST2;
    public static final int iYEAST3 = R.id.iYEAST3;
    public static final int iYEAST4 = R.id.iYEAST4;
    public static final int iant = R.id.iant;
    public static final int iarr1 = R.id.iarr1;
    public static final int iarr2 = R.id.iarr2;
    public static final int iarr3 = R.id.iarr3;
    public static final int iarr4 = R.id.iarr4;
    public static final int iarrow1 = R.id.iarrow1;
    public static final int iarrow1blur = R.id.iarrow1blur;
    public static final int iarrow2 = R.id.iarrow2;
    public static final int iarrow2blur = R.id.iarrow2blur;
    public static final int iarrow3 = R.id.iarrow3;
    public static final int iarrow3blur = R.id.iarrow3blur;
    public static final int iarrow4 = R.id.iarrow4;
    public static final int iarrow4blur = R.id.iarrow4blur;
    public static final int iarrow5 = R.id.iarrow5;
    public static final int iarrow5blur = R.id.iarrow5blur;
    public static final int iarrow6 = R.id.iarrow6;
    public static final int iarrow6blur = R.id.iarrow6blur;
    public static final int iarrow7 = R.id.iarrow7;
    public static final int iarrow7blur = R.id.iarrow7blur;
    public static final int iarrowfromleft = R.id.iarrowfromleft;
    public static final int iarrowfromright = R.id.iarrowfromright;
    public static final int ibTabBottle = R.id.ibTabBottle;
    public static final int ibTabInj = R.id.ibTabInj;
    public static final int ibTabScene = R.id.ibTabScene;
    public static final int ibackSCREEN2 = R.id.ibackSCREEN2;
    public static final int ibactG1 = R.id.ibactG1;
    public static final int ibactG2 = R.id.ibactG2;
    public static final int ibactG3 = R.id.ibactG3;
    public static final int ibactG4 = R.id.ibactG4;
    public static final int ibactG5 = R.id.ibactG5;
    public static final int ibactG6 = R.id.ibactG6;
    public static final int ibactG7 = R.id.ibactG7;
    public static final int ibactG8 = R.id.ibactG8;
    public static final int ibactR1 = R.id.ibactR1;
    public static final int ibactR2 = R.id.ibactR2;
    public static final int ibactR3 = R.id.ibactR3;
    public static final int ibactR4 = R.id.ibactR4;
    public static final int ibactR5 = R.id.ibactR5;
    public static final int ibactR6 = R.id.ibactR6;
    public static final int ibactR7 = R.id.ibactR7;
    public static final int ibactR8 = R.id.ibactR8;
    public static final int ibee = R.id.ibee;
    public static final int ibeeegg = R.id.ibeeegg;
    public static final int ibeelarva = R.id.ibeelarva;
    public static final int ibeepupa = R.id.ibeepupa;
    public static final int ibelowImg1 = R.id.ibelowImg1;
    public static final int ibelowImg2 = R.id.ibelowImg2;
    public static final int ibelowImg3 = R.id.ibelowImg3;
    public static final int iblue1 = R.id.iblue1;
    public static final int iblue2 = R.id.iblue2;
    public static final int iblue3 = R.id.iblue3;
    /**
     * Lower-case counterpart of iBody. The two values differ, so swapping one spelling for the
     * other changes which view is found.
     */
    public static final int ibody = R.id.ibody;
    public static final int ibodybact = R.id.ibodybact;
    public static final int ibodybactlow = R.id.ibodybactlow;
    /**
     * Case variant of iBodyGlow and a separate id from it.
     */
    public static final int ibodyglow = R.id.ibodyglow;
    public static final int ibone = R.id.ibone;
    public static final int ibottle = R.id.ibottle;
    public static final int ibottleglow = R.id.ibottleglow;
    public static final int ibrownRollingFriction = R.id.ibrownRollingFriction;
    public static final int ibutterfly = R.id.ibutterfly;
    public static final int icapsule = R.id.icapsule;
    public static final int icapsuleglow = R.id.icapsuleglow;
    public static final int ice = R.id.ice;
    public static final int ice1 = R.id.ice1;
    public static final int iceClick = R.id.iceClick;
    public static final int iceDrag = R.id.iceDrag;
    public static final int iceMidLay = R.id.iceMidLay;
    public static final int iceMidRi = R.id.iceMidRi;
    public static final int iceMidSh = R.id.iceMidSh;
    public static final int iceParticles = R.id.iceParticles;
    public static final int iceRightImage = R.id.iceRightImage;
    public static final int iceRightLay = R.id.iceRightLay;
    public static final int iceText11 = R.id.iceText11;
    public static final int icecream = R.id.icecream;
    public static final int icecreamDrop = R.id.icecreamDrop;
    public static final int icedragImage = R.id.icedragImage;
    public static final int icedragText = R.id.icedragText;
    public static final int icircleButterfly = R.id.icircleButterfly;
    public static final int icircleEgg = R.id.icircleEgg;
    public static final int icircleLarva = R.id.icircleLarva;
    public static final int icirclePupa = R.id.icirclePupa;
    public static final int icloud = R.id.icloud;
    /**
     * icon, icon1 and icon2 are unrelated ids. The suffix is part of the name and does not encode
     * an offset from icon.
     */
    public static final int icon = R.id.icon;
    public static final int icon1 = R.id.icon1;
    public static final int icon2 = R.id.icon2;
    public static final int iconLay = R.id.iconLay;
    public static final int iconListLayout = R.id.iconListLayout;
    public static final int iconPage1HL = R.id.iconPage1HL;
    public static final int iconPage2HL = R.id.iconPage2HL;
    public static final int iconPage3HL = R.id.iconPage3HL;
    public static final int iconText = R.id.iconText;
    public static final int icon_group = R.id.icon_group;
    public static final int icon_only = R.id.icon_only;
    public static final int iconsLayout = R.id.iconsLayout;
    public static final int icow = R.id.icow;
    public static final int icreamDrag = R.id.icreamDrag;
    public static final int icreamedragImage = R.id.icreamedragImage;
    public static final int icreamedragText = R.id.icreamedragText;
    public static final int icycle = R.id.icycle;
    public static final int icycleFROGSC4 = R.id.icycleFROGSC4;
    public static final int icyclecenter = R.id.icyclecenter;
    public static final int icyclecenterBASE = R.id.icyclecenterBASE;
    public static final int icyclecenterBASEFINAL = R.id.icyclecenterBASEFINAL;
    public static final int icyclecenterBASEFLOWER = R.id.icyclecenterBASEFLOWER;
    public static final int icyclecenterbotBlueBig = R.id.icyclecenterbotBlueBig;
    public static final int icyclecenterfrog = R.id.icyclecenterfrog;
    public static final int icyclecenterfrogfinal = R.id.icyclecenterfrogfinal;
    public static final int icyclefullblue = R.id.icyclefullblue;
    public static final int icyclesCREEN4tOPIC2 = R.id.icyclesCREEN4tOPIC2;
    /**
     * A field may take the same name as R.id's own entry "id". The left side is this class's field
     * and the right side is the generated entry, so the line does not refer to itself.
     */
    public static final int id = R.id.id;
    public static final int identity = R.id.identity;
    public static final int identityImage = R.id.identityImage;
    public static final int identitylayout = R.id.identitylayout;
    public static final int idolhinCORRECT = R.id.idolhinCORRECT;
    public static final int idolphin = R.id.idolphin;
    public static final int iegg = R.id.iegg;
    public static final int ieggDROPAREA = R.id.ieggDROPAREA;
    public static final int ieggDROPAREAFROG = R.id.ieggDROPAREAFROG;
    public static final int ieggDROPAREAFROGLET = R.id.ieggDROPAREAFROGLET;
    public static final int ieggDROPAREAFROGTAIL = R.id.ieggDROPAREAFROGTAIL;
    public static final int ieggDROPAREATADPOLE = R.id.ieggDROPAREATADPOLE;
    public static final int ieggSEAURCHIN = R.id.ieggSEAURCHIN;
    public static final int ieight = R.id.ieight;
    public static final int ieleven = R.id.ieleven;
    public static final int iembryo = R.id.iembryo;
    /**
     * The "if" at the start is only part of the identifier ifRoom, not the keyword. Any name that
     * merely begins with a keyword is legal.
     */
    public static final int ifRoom = R.id.ifRoom;
    public static final int ifSEAURCHIN = R.id.ifSEAURCHIN;
    public static final int ifdolphin = R.id.ifdolphin;
    public static final int ifemale = R.id.ifemale;
    public static final int ifemaledragon = R.id.ifemaledragon;
    public static final int ifertilisation = R.id.ifertilisation;
    public static final int ifishFEMALEFRAME3SC01 = R.id.ifishFEMALEFRAME3SC01;
    public static final int ifishMALEARROWframe3sc01 = R.id.ifishMALEARROWframe3sc01;
    /**
     * ifishOrange1 to ifishOrange15 are sorted as strings, so 10 to 15 come right after 1 and
     * before 2. Each number is its own R.id entry. The suffix gives no arithmetic link to the
     * others.
     */
    public static final int ifishOrange1 = R.id.ifishOrange1;
    public static final int ifishOrange10 = R.id.ifishOrange10;
    public static final int ifishOrange11 = R.id.ifishOrange11;
    public static final int ifishOrange12 = R.id.ifishOrange12;
    public static final int ifishOrange13 = R.id.ifishOrange13;
    public static final int ifishOrange14 = R.id.ifishOrange14;
    public static final int ifishOrange15 = R.id.ifishOrange15;
    public static final int ifishOrange2 = R.id.ifishOrange2;
    public static final int ifishOrange3 = R.id.ifishOrange3;
    public static final int ifishOrange4 = R.id.ifishOrange4;
    public static final int ifishOrange5 = R.id.ifishOrange5;
    public static final int ifishOrange6 = R.id.ifishOrange6;
    public static final int ifishOrange7 = R.id.ifishOrange7;
    public static final int ifishOrange8 = R.id.ifishOrange8;
    public static final int ifishOrange9 = R.id.ifishOrange9;
    /**
     * The blue series has two groups, ifishblue1 to ifishblue15 and ifishblue21 to ifishblue215.
     * In the second group the "2" is part of the name, not a separate index.
     */
    public static final int ifishblue1 = R.id.ifishblue1;
    public static final int ifishblue10 = R.id.ifishblue10;
    public static final int ifishblue11 = R.id.ifishblue11;
    public static final int ifishblue12 = R.id.ifishblue12;
    public static final int ifishblue13 = R.id.ifishblue13;
    public static final int ifishblue14 = R.id.ifishblue14;
    public static final int ifishblue15 = R.id.ifishblue15;
    public static final int ifishblue2 = R.id.ifishblue2;
    /**
     * ifishblue21 is the first of the second blue group, not the twenty-first of the first. The
     * twenty-first of the first group has no field. ifishblue210 sorts after ifishblue21 and
     * before ifishblue211 by character comparison.
     */
    public static final int ifishblue21 = R.id.ifishblue21;
    /**
     * ifishblue210 is a name of its own, not ifishblue21 plus 0 or ifishblue2 plus 10. Code that
     * builds names from group and index has to join them in this exact form.
     */
    public static final int ifishblue210 = R.id.ifishblue210;
    public static final int ifishblue211 = R.id.ifishblue211;
    public static final int ifishblue212 = R.id.ifishblue212;
    public static final int ifishblue213 = R.id.ifishblue213;
    public static final int ifishblue214 = R.id.ifishblue214;
    public static final int ifishblue215 = R.id.ifishblue215;
    public static final int ifishblue22 = R.id.ifishblue22;
    public static final int ifishblue23 = R.id.ifishblue23;
    public static final int ifishblue24 = R.id.ifishblue24;
    public static final int ifishblue25 = R.id.ifishblue25;
    public static final int ifishblue26 = R.id.ifishblue26;
    public static final int ifishblue27 = R.id.ifishblue27;
    public static final int ifishblue28 = R.id.ifishblue28;
    public static final int ifishblue29 = R.id.ifishblue29;
    public static final int ifishblue3 = R.id.ifishblue3;
    public static final int ifishblue4 = R.id.ifishblue4;
    public static final int ifishblue5 = R.id.ifishblue5;
    public static final int ifishblue6 = R.id.ifishblue6;
    public static final int ifishblue7 = R.id.ifishblue7;
    public static final int ifishblue8 = R.id.ifishblue8;
    public static final int ifishblue9 = R.id.ifishblue9;
    public static final int ifive = R.id.ifive;
    public static final int ifour = R.id.ifour;
    public static final int ifrog1 = R.id.ifrog1;
    public static final int ifruit = R.id.ifruit;
    public static final int igBLUE4 = R.id.igBLUE4;
    public static final int iglass = R.id.iglass;
    public static final int igniteTxt = R.id.igniteTxt;
    public static final int ignitionTxt = R.id.ignitionTxt;
    public static final int ignitionimgview = R.id.ignitionimgview;
    public static final int ignitionlayout = R.id.ignitionlayout;
    public static final int ignitiontxtview = R.id.ignitiontxtview;
    public static final int ignoringText = R.id.ignoringText;
    public static final int igrasshopperegg = R.id.igrasshopperegg;
    public static final int igreen1 = R.id.igreen1;
    public static final int igreen1a = R.id.igreen1a;
    public static final int igreen2 = R.id.igreen2;
    public static final int igreen3 = R.id.igreen3;
    public static final int igreen4 = R.id.igreen4;
    public static final int igreenFluidFriction = R.id.igreenFluidFriction;
    public static final int iground = R.id.iground;
    public static final int igrow = R.id.igrow;
    public static final int igrow1 = R.id.igrow1;
    public static final int igrow2 = R.id.igrow2;
    public static final int igrow3 = R.id.igrow3;
    public static final int ihanger = R.id.ihanger;
    public static final int ihshark = R.id.ihshark;
    public static final int ihydra = R.id.ihydra;
    public static final int ihydraSeperated = R.id.ihydraSeperated;
    public static final int ihydrabud = R.id.ihydrabud;
    public static final int ihydragrowth = R.id.ihydragrowth;
    public static final int iinj = R.id.iinj;
    public static final int ikdragon = R.id.ikdragon;
    public static final int ilarva = R.id.ilarva;
    public static final int ilbodyparts = R.id.ilbodyparts;
    public static final int ileaf = R.id.ileaf;
    public static final int ilight = R.id.ilight;
    public static final int ilion = R.id.ilion;
    public static final int im4Frame2 = R.id.im4Frame2;
    public static final int imSEAURCHIN = R.id.imSEAURCHIN;
    /**
     * image, image1 to image12 and image53 are separate entries. The numbers are not consecutive:
     * there is no field for 7, 8 or 9, and 53 stands alone. Lookup by a computed index cannot
     * assume every number has a field.
     */
    public static final int image = R.id.image;
    public static final int image1 = R.id.image1;
    public static final int image10 = R.id.image10;
    public static final int image11 = R.id.image11;
    public static final int image12 = R.id.image12;
    /**
     * Each imageNLayout sits next to its imageN by sort order only. The constants themselves hold
     * no link between an image id and its layout id.
     */
    public static final int image1Layout = R.id.image1Layout;
    public static final int image2 = R.id.image2;
    public static final int image2Layout = R.id.image2Layout;
    public static final int image3 = R.id.image3;
    public static final int image3Layout = R.id.image3Layout;
    public static final int image4 = R.id.image4;
    public static final int image4Layout = R.id.image4Layout;
    public static final int image5 = R.id.image5;
    /**
     * image53 sorts between image5 and image6 because the comparison stops at the first differing
     * character. It is not part of a range that reaches 53.
     */
    public static final int image53 = R.id.image53;
    public static final int image6 = R.id.image6;
}
