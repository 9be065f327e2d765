package app.ui.ids;

// View resource ID constants.
public final class ViewIds {
	/**
	 * Every constant here is a compile-time constant, so javac copies its value into each class
	 * that reads it, and a class compiled against an older value keeps that value until it is
	 * recompiled. The same rule lets these names be used as switch case labels. viewId stands
	 * apart from the rest: 0x7f0a03d2 is far below the block that follows.
	 */
	public static final int viewId = 0x7f0a03d2;
	/**
	 * From here to dropLay the values run without gaps, one above the previous line, from
	 * 0x7f0a0eeb to 0x7f0a10b1, which is 455 values. The names are in case-sensitive character
	 * order, so a name's position in the list fixes its value, not any number inside the name.
	 * Every value has 0x7f in the top byte, so the sign bit is clear and no value is zero or
	 * negative.
	 */
	public static final int defaultImg = 0x7f0a0eeb;
	public static final int defaultVege_img = 0x7f0a0eec;
	public static final int default_activity_button = 0x7f0a0eed;
	/**
	 * default_img (0x7f0a0eee) and defaultImg (0x7f0a0eeb) are different constants, not spellings
	 * of one.
	 */
	public static final int default_img = 0x7f0a0eee;
	public static final int deficientStep1layout = 0x7f0a0eef;
	public static final int deficientStep2layout = 0x7f0a0ef0;
	public static final int deficientStep3layout = 0x7f0a0ef1;
	public static final int deficientstep1ImgView = 0x7f0a0ef2;
	public static final int deficientstep1arrowImgView1 = 0x7f0a0ef3;
	public static final int deficientstep1arrowImgView2 = 0x7f0a0ef4;
	public static final int deficientstep1arrowImgView3 = 0x7f0a0ef5;
	public static final int deficientstep2ImgView = 0x7f0a0ef6;
	public static final int deficientstep2arrowImgView1 = 0x7f0a0ef7;
	public static final int deficientstep2arrowImgView2 = 0x7f0a0ef8;
	public static final int deficientstep3ImgView = 0x7f0a0ef9;
	public static final int deficientstep3arrowImgView1 = 0x7f0a0efa;
	public static final int deficientstep3arrowImgView2 = 0x7f0a0efb;
	public static final int deficientstep3arrowImgView3 = 0x7f0a0efc;
	public static final int deficientstep3arrowImgView4 = 0x7f0a0efd;
	public static final int deficientstep3arrowImgView5 = 0x7f0a0efe;
	public static final int defimg2t3_1 = 0x7f0a0eff;
	public static final int defimg3t3_1 = 0x7f0a0f00;
	public static final int defimg4t3_1 = 0x7f0a0f01;
	public static final int defimg5t3_1 = 0x7f0a0f02;
	public static final int defimg6t3_1 = 0x7f0a0f03;
	public static final int defimg7t3_1 = 0x7f0a0f04;
	public static final int defincientTxtView = 0x7f0a0f05;
	public static final int deflectionCopper = 0x7f0a0f06;
	public static final int deflectionCopperText = 0x7f0a0f07;
	public static final int deflectionSodium = 0x7f0a0f08;
	public static final int deflectionSodiumText = 0x7f0a0f09;
	public static final int deflectionSulphuric = 0x7f0a0f0a;
	public static final int deflectionSulphuricText = 0x7f0a0f0b;
	public static final int deflectionWater = 0x7f0a0f0c;
	public static final int deflectionWaterText = 0x7f0a0f0d;
	public static final int deforestationOST1Txt = 0x7f0a0f0e;
	public static final int dekhliLabel1 = 0x7f0a0f0f;
	public static final int dekhliLabel2 = 0x7f0a0f10;
	public static final int dekliWindow = 0x7f0a0f11;
	/**
	 * delete, deleteBtn and deleteButton are three distinct values, 0x7f0a0f12 to 0x7f0a0f14.
	 * Using one where another is expected targets a different view.
	 */
	public static final int delete = 0x7f0a0f12;
	public static final int deleteBtn = 0x7f0a0f13;
	public static final int deleteButton = 0x7f0a0f14;
	public static final int deleteToolLayout = 0x7f0a0f15;
	public static final int deletebarBtn = 0x7f0a0f16;
	public static final int demonstrateText = 0x7f0a0f17;
	public static final int dendriteText = 0x7f0a0f18;
	public static final int dendriteText1 = 0x7f0a0f19;
	public static final int dendriteText1Line1 = 0x7f0a0f1a;
	public static final int dendriteText1Line2 = 0x7f0a0f1b;
	public static final int dendriteText1Line3 = 0x7f0a0f1c;
	public static final int dendriteText2 = 0x7f0a0f1d;
	public static final int denitification_btn = 0x7f0a0f1e;
	public static final int denominatorTotalBack = 0x7f0a0f1f;
	public static final int denominatorVal2 = 0x7f0a0f20;
	public static final int denominatorVal3 = 0x7f0a0f21;
	public static final int density1 = 0x7f0a0f22;
	public static final int density2 = 0x7f0a0f23;
	public static final int density3 = 0x7f0a0f24;
	public static final int densityTapLay = 0x7f0a0f25;
	public static final int densityText = 0x7f0a0f26;
	public static final int desc = 0x7f0a0f27;
	public static final int desc1 = 0x7f0a0f28;
	public static final int desc2 = 0x7f0a0f29;
	public static final int desc3 = 0x7f0a0f2a;
	public static final int desc4 = 0x7f0a0f2b;
	public static final int descLayout = 0x7f0a0f2c;
	public static final int desc_text = 0x7f0a0f2d;
	/**
	 * desciption1 to desciption5 are separate names from description (0x7f0a0f33) and its
	 * variants. They are not aliases, and renaming one makes every reference to it stop compiling.
	 */
	public static final int desciption1 = 0x7f0a0f2e;
	public static final int desciption2 = 0x7f0a0f2f;
	public static final int desciption3 = 0x7f0a0f30;
	public static final int desciption4 = 0x7f0a0f31;
	public static final int desciption5 = 0x7f0a0f32;
	public static final int description = 0x7f0a0f33;
	public static final int descriptionForest = 0x7f0a0f34;
	public static final int descriptionLay = 0x7f0a0f35;
	public static final int descriptionLayout = 0x7f0a0f36;
	public static final int descriptionShadow = 0x7f0a0f37;
	public static final int descriptionText = 0x7f0a0f38;
	public static final int descriptionTextHeading = 0x7f0a0f39;
	public static final int descriptionTextLay = 0x7f0a0f3a;
	public static final int descriptionTxt1 = 0x7f0a0f3b;
	public static final int descriptionTxt2 = 0x7f0a0f3c;
	public static final int descriptionTxt3 = 0x7f0a0f3d;
	public static final int descriptionTxt4 = 0x7f0a0f3e;
	public static final int descriptionTxt5 = 0x7f0a0f3f;
	public static final int descriptionTxt6 = 0x7f0a0f40;
	public static final int descriptionVolcano = 0x7f0a0f41;
	/**
	 * Java names are case-sensitive, so descriptionlay (0x7f0a0f42) and descriptionLay
	 * (0x7f0a0f35) are separate values.
	 */
	public static final int descriptionlay = 0x7f0a0f42;
	public static final int design_bottom_sheet = 0x7f0a0f43;
	public static final int design_menu_item_action_area = 0x7f0a0f44;
	public static final int design_menu_item_action_area_stub = 0x7f0a0f45;
	public static final int design_menu_item_text = 0x7f0a0f46;
	public static final int design_navigation_view = 0x7f0a0f47;
	public static final int detail = 0x7f0a0f48;
	public static final int detail1 = 0x7f0a0f49;
	public static final int detail2 = 0x7f0a0f4a;
	public static final int detail3 = 0x7f0a0f4b;
	public static final int detailOstLay = 0x7f0a0f4c;
	public static final int detail_txt = 0x7f0a0f4d;
	public static final int detail_txt_for_nitrogen = 0x7f0a0f4e;
	public static final int details = 0x7f0a0f4f;
	public static final int detailsHeading = 0x7f0a0f50;
	public static final int device_info_webView = 0x7f0a0f51;
	public static final int devidershwimgview = 0x7f0a0f52;
	public static final int deweedText = 0x7f0a0f53;
	public static final int deweeding = 0x7f0a0f54;
	public static final int dhruv = 0x7f0a0f55;
	public static final int dhruv_lineId = 0x7f0a0f56;
	public static final int diagonalLay = 0x7f0a0f57;
	public static final int diagonalLay2 = 0x7f0a0f58;
	public static final int diagonalLayinf2 = 0x7f0a0f59;
	public static final int diagonalbotLay = 0x7f0a0f5a;
	public static final int dialogBoxBack = 0x7f0a0f5b;
	public static final int dialogBoxScene = 0x7f0a0f5c;
	public static final int dialogBoxTOP = 0x7f0a0f5d;
	public static final int dialogLayout = 0x7f0a0f5e;
	public static final int dialogProgressBar = 0x7f0a0f5f;
	public static final int dialogRootLayout = 0x7f0a0f60;
	public static final int dialogTitle = 0x7f0a0f61;
	public static final int dialog_button = 0x7f0a0f62;
	public static final int dialog_button_layout = 0x7f0a0f63;
	public static final int diaphragmExpandcircleImgView1 = 0x7f0a0f64;
	public static final int diaphragmExpandlineImgView1 = 0x7f0a0f65;
	public static final int diaphragmLineImgView = 0x7f0a0f66;
	public static final int diaphragmOsttextView = 0x7f0a0f67;
	public static final int diaphragmTopimageView = 0x7f0a0f68;
	public static final int diaphragmbodyimageView = 0x7f0a0f69;
	public static final int diaphragmexpandlayout = 0x7f0a0f6a;
	public static final int diaphragmexpandtextView = 0x7f0a0f6b;
	public static final int diaphragmimageView = 0x7f0a0f6c;
	public static final int diaphragmimageViewbig = 0x7f0a0f6d;
	public static final int diaphragmimageViewsmall = 0x7f0a0f6e;
	public static final int diaphragmtextView = 0x7f0a0f6f;
	public static final int diastolic = 0x7f0a0f70;
	public static final int diastolicHighlighter = 0x7f0a0f71;
	public static final int diastolicText = 0x7f0a0f72;
	/**
	 * digittextView0 to digittextView9 are consecutive, 0x7f0a0f73 to 0x7f0a0f7c, so in this table
	 * digit n maps to digittextView0 + n. For example, 7 gives 0x7f0a0f7a. digittextViewbackSpace
	 * and digittextViewd follow at 0x7f0a0f7d and 0x7f0a0f7e. The offset holds only while no other
	 * name sorts between these.
	 */
	public static final int digittextView0 = 0x7f0a0f73;
	public static final int digittextView1 = 0x7f0a0f74;
	public static final int digittextView2 = 0x7f0a0f75;
	public static final int digittextView3 = 0x7f0a0f76;
	public static final int digittextView4 = 0x7f0a0f77;
	public static final int digittextView5 = 0x7f0a0f78;
	public static final int digittextView6 = 0x7f0a0f79;
	public static final int digittextView7 = 0x7f0a0f7a;
	public static final int digittextView8 = 0x7f0a0f7b;
	public static final int digittextView9 = 0x7f0a0f7c;
	public static final int digittextViewbackSpace = 0x7f0a0f7d;
	public static final int digittextViewd = 0x7f0a0f7e;
	public static final int dimenTxt1 = 0x7f0a0f7f;
	public static final int dimenTxt2 = 0x7f0a0f80;
	public static final int dimenTxt3 = 0x7f0a0f81;
	public static final int dimenTxt4 = 0x7f0a0f82;
	public static final int dimenTxt5 = 0x7f0a0f83;
	public static final int dimensLayout = 0x7f0a0f84;
	public static final int dimensLayout1 = 0x7f0a0f85;
	public static final int dimensLayout2 = 0x7f0a0f86;
	public static final int dimensions = 0x7f0a0f87;
	public static final int diodeCaption = 0x7f0a0f88;
	public static final int diodeLine = 0x7f0a0f89;
	public static final int direct = 0x7f0a0f8a;
	public static final int directRay = 0x7f0a0f8b;
	public static final int directRayLay = 0x7f0a0f8c;
	public static final int directionsLayout = 0x7f0a0f8d;
	public static final int disableHome = 0x7f0a0f8e;
	public static final int disadvantage = 0x7f0a0f8f;
	public static final int discLine2 = 0x7f0a0f90;
	public static final int discListView = 0x7f0a0f91;
	public static final int discText2 = 0x7f0a0f92;
	public static final int disc_txt = 0x7f0a0f93;
	public static final int discardBtn = 0x7f0a0f94;
	public static final int disclistlayout = 0x7f0a0f95;
	public static final int discount = 0x7f0a0f96;
	public static final int discountAmount = 0x7f0a0f97;
	public static final int discount_img_lay = 0x7f0a0f98;
	public static final int discount_label = 0x7f0a0f99;
	public static final int disease = 0x7f0a0f9a;
	public static final int diseaseText = 0x7f0a0f9b;
	public static final int diseases = 0x7f0a0f9c;
	public static final int diseasesLay = 0x7f0a0f9d;
	public static final int diseasescenterimgview = 0x7f0a0f9e;
	public static final int diseasescirclelayout = 0x7f0a0f9f;
	public static final int diseasestxtview = 0x7f0a0fa0;
	public static final int dish = 0x7f0a0fa1;
	public static final int dish_img = 0x7f0a0fa2;
	public static final int dish_line = 0x7f0a0fa3;
	public static final int dish_txt = 0x7f0a0fa4;
	public static final int disk = 0x7f0a0fa5;
	public static final int diskLine = 0x7f0a0fa6;
	public static final int dispGridLayout = 0x7f0a0fa7;
	public static final int dispHelpLayout = 0x7f0a0fa8;
	public static final int disp_ost = 0x7f0a0fa9;
	public static final int dispe_objt1 = 0x7f0a0faa;
	public static final int dispe_objt3 = 0x7f0a0fab;
	public static final int dispe_objtupper = 0x7f0a0fac;
	public static final int dispe_selected_obj = 0x7f0a0fad;
	public static final int display2layout = 0x7f0a0fae;
	public static final int displayTxt = 0x7f0a0faf;
	public static final int distLay = 0x7f0a0fb0;
	public static final int distR = 0x7f0a0fb1;
	public static final int distR2 = 0x7f0a0fb2;
	public static final int distR4 = 0x7f0a0fb3;
	public static final int distance = 0x7f0a0fb4;
	public static final int distanceArrowHead = 0x7f0a0fb5;
	public static final int distanceArrowLeft = 0x7f0a0fb6;
	public static final int distanceArrowRight = 0x7f0a0fb7;
	public static final int distanceLay = 0x7f0a0fb8;
	public static final int distanceLine = 0x7f0a0fb9;
	public static final int distanceText = 0x7f0a0fba;
	public static final int distance_TV_02 = 0x7f0a0fbb;
	public static final int distancelefttxtview = 0x7f0a0fbc;
	public static final int distancetxtview = 0x7f0a0fbd;
	public static final int distancetxtview1 = 0x7f0a0fbe;
	public static final int distancetxtview2 = 0x7f0a0fbf;
	public static final int distancetxtview3 = 0x7f0a0fc0;
	public static final int distancetxtview4 = 0x7f0a0fc1;
	public static final int distilled = 0x7f0a0fc2;
	public static final int distributor = 0x7f0a0fc3;
	public static final int disttxtview = 0x7f0a0fc4;
	public static final int divider = 0x7f0a0fc5;
	public static final int dividerLine = 0x7f0a0fc6;
	/**
	 * dividerline (0x7f0a0fc7) and dividerLine (0x7f0a0fc6) differ only in case and hold different
	 * values.
	 */
	public static final int dividerline = 0x7f0a0fc7;
	public static final int dmax_spots_progress = 0x7f0a0fc8;
	public static final int dmax_spots_title = 0x7f0a0fc9;
	public static final int dna = 0x7f0a0fca;
	public static final int dnaText = 0x7f0a0fcb;
	public static final int dog = 0x7f0a0fcc;
	public static final int dogImage = 0x7f0a0fcd;
	public static final int dogLayout = 0x7f0a0fce;
	public static final int dogText = 0x7f0a0fcf;
	public static final int domestic = 0x7f0a0fd0;
	public static final int domesticText = 0x7f0a0fd1;
	public static final int done = 0x7f0a0fd2;
	public static final int donotShow_txt = 0x7f0a0fd3;
	public static final int dot = 0x7f0a0fd4;
	/**
	 * dot1 to dot8 are consecutive from 0x7f0a0fd5. The plain dot is one below, at 0x7f0a0fd4, so
	 * dotN equals dot + N for N from 1 to 8.
	 */
	public static final int dot1 = 0x7f0a0fd5;
	public static final int dot2 = 0x7f0a0fd6;
	public static final int dot3 = 0x7f0a0fd7;
	public static final int dot4 = 0x7f0a0fd8;
	public static final int dot5 = 0x7f0a0fd9;
	public static final int dot6 = 0x7f0a0fda;
	public static final int dot7 = 0x7f0a0fdb;
	public static final int dot8 = 0x7f0a0fdc;
	/**
	 * The suffixes C1, C2, F1, F2, F2_1 and O are part of the names as they stand. Their values
	 * follow character order: uppercase C comes before F, and F before O.
	 */
	public static final int dotImg_C1 = 0x7f0a0fdd;
	public static final int dotImg_C2 = 0x7f0a0fde;
	public static final int dotImg_F1 = 0x7f0a0fdf;
	public static final int dotImg_F2 = 0x7f0a0fe0;
	public static final int dotImg_F2_1 = 0x7f0a0fe1;
	public static final int dotImg_O = 0x7f0a0fe2;
	public static final int dotLine1 = 0x7f0a0fe3;
	public static final int dotLine2 = 0x7f0a0fe4;
	public static final int dotText = 0x7f0a0fe5;
	public static final int dotlayout = 0x7f0a0fe6;
	public static final int dottedBot1 = 0x7f0a0fe7;
	public static final int dottedCircle = 0x7f0a0fe8;
	public static final int dottedCurved = 0x7f0a0fe9;
	public static final int dottedCurved1 = 0x7f0a0fea;
	public static final int dottedLine = 0x7f0a0feb;
	public static final int dottedLines = 0x7f0a0fec;
	public static final int dottedUp1 = 0x7f0a0fed;
	public static final int dottedUp2 = 0x7f0a0fee;
	public static final int doubleFocal1_Txt = 0x7f0a0fef;
	public static final int doubleFocal1_Txt_2 = 0x7f0a0ff0;
	public static final int doubleFocal2_Txt = 0x7f0a0ff1;
	public static final int doubleFocal2_Txt_2 = 0x7f0a0ff2;
	public static final int doubleLineGraph = 0x7f0a0ff3;
	public static final int doubleLineGraphPointLayout = 0x7f0a0ff4;
	public static final int doubleLineGraphTextLayout = 0x7f0a0ff5;
	public static final int down = 0x7f0a0ff6;
	public static final int downarrowimgview = 0x7f0a0ff7;
	public static final int downloadBtn = 0x7f0a0ff8;
	public static final int downloadButton = 0x7f0a0ff9;
	public static final int downloadHW = 0x7f0a0ffa;
	public static final int downloadHomeworkButton = 0x7f0a0ffb;
	public static final int downloadIcon = 0x7f0a0ffc;
	public static final int downloadState = 0x7f0a0ffd;
	public static final int downloadText = 0x7f0a0ffe;
	public static final int downloadingIcon = 0x7f0a0fff;
	/**
	 * downloadingIcon at 0x7f0a0fff rolls over to 0x7f0a1000 here. Only the low 16 bits change,
	 * and the upper half 0x7f0a is the same for every value in this table.
	 */
	public static final int dragAndDrop_txt = 0x7f0a1000;
	public static final int dragArrowParent = 0x7f0a1001;
	public static final int dragBox = 0x7f0a1002;
	public static final int dragBrightCol = 0x7f0a1003;
	public static final int dragCandel = 0x7f0a1004;
	public static final int dragCandelLay = 0x7f0a1005;
	public static final int dragCandelLight = 0x7f0a1006;
	public static final int dragCandelView = 0x7f0a1007;
	public static final int dragFemalePartof = 0x7f0a1008;
	public static final int dragImg = 0x7f0a1009;
	public static final int dragLay = 0x7f0a100a;
	public static final int dragLay1 = 0x7f0a100b;
	/**
	 * In character order dragLay10 to dragLay19 fall between dragLay1 and dragLay2. dragLay1 is
	 * 0x7f0a100b but dragLay2 is 0x7f0a1016, eleven above it, so dragLayN cannot be computed as
	 * dragLay1 + N - 1.
	 */
	public static final int dragLay10 = 0x7f0a100c;
	public static final int dragLay11 = 0x7f0a100d;
	public static final int dragLay12 = 0x7f0a100e;
	public static final int dragLay13 = 0x7f0a100f;
	public static final int dragLay14 = 0x7f0a1010;
	public static final int dragLay15 = 0x7f0a1011;
	public static final int dragLay16 = 0x7f0a1012;
	public static final int dragLay17 = 0x7f0a1013;
	public static final int dragLay18 = 0x7f0a1014;
	public static final int dragLay19 = 0x7f0a1015;
	public static final int dragLay2 = 0x7f0a1016;
	public static final int dragLay3 = 0x7f0a1017;
	public static final int dragLay4 = 0x7f0a1018;
	public static final int dragLay5 = 0x7f0a1019;
	public static final int dragLay6 = 0x7f0a101a;
	public static final int dragLay7 = 0x7f0a101b;
	public static final int dragLay8 = 0x7f0a101c;
	public static final int dragLay9 = 0x7f0a101d;
	public static final int dragLayout = 0x7f0a101e;
	public static final int dragLeafLike = 0x7f0a101f;
	public static final int dragMalePartof = 0x7f0a1020;
	public static final int dragParentLay = 0x7f0a1021;
	public static final int dragPartOf = 0x7f0a1022;
	public static final int dragPolarSquare = 0x7f0a1023;
	public static final int dragPotplant1 = 0x7f0a1024;
	public static final int dragPotplant2 = 0x7f0a1025;
	public static final int dragPotplantRed = 0x7f0a1026;
	public static final int dragPotplantRoom = 0x7f0a1027;
	public static final int dragStickyPart = 0x7f0a1028;
	public static final int dragSwollenBase = 0x7f0a1029;
	public static final int dragText = 0x7f0a102a;
	public static final int dragText1 = 0x7f0a102b;
	public static final int dragText2 = 0x7f0a102c;
	public static final int dragText3 = 0x7f0a102d;
	public static final int dragText4 = 0x7f0a102e;
	public static final int dragTextLay = 0x7f0a102f;
	public static final int dragTextLay1 = 0x7f0a1030;
	public static final int dragTextLay2 = 0x7f0a1031;
	public static final int dragTextLay3 = 0x7f0a1032;
	public static final int dragTextLay4 = 0x7f0a1033;
	public static final int dragTextLay5 = 0x7f0a1034;
	public static final int dragTextRight = 0x7f0a1035;
	public static final int dragTextRightImg = 0x7f0a1036;
	public static final int dragTextRoom = 0x7f0a1037;
	public static final int dragTextRoomImg = 0x7f0a1038;
	public static final int dragTopPart = 0x7f0a1039;
	public static final int dragTropicalSquare = 0x7f0a103a;
	public static final int dragTxt = 0x7f0a103b;
	public static final int dragTxt_1 = 0x7f0a103c;
	/**
	 * dragTxt_10 to dragTxt_16 sort between dragTxt_1 and the other dragTxt_1 names. As a result
	 * dragTxt_1 is 0x7f0a103c while dragTxt_1_imgBox_1, dragTxt_1_img_1 and dragTxt_1_txtBox1 are
	 * 0x7f0a1059 to 0x7f0a105b. For 2 through 16 the four names of one index sit on adjacent
	 * values. For index 1 they do not.
	 */
	public static final int dragTxt_10 = 0x7f0a103d;
	public static final int dragTxt_10_imgBox_10 = 0x7f0a103e;
	public static final int dragTxt_10_img_10 = 0x7f0a103f;
	public static final int dragTxt_10_txtBox10 = 0x7f0a1040;
	public static final int dragTxt_11 = 0x7f0a1041;
	public static final int dragTxt_11_imgBox_11 = 0x7f0a1042;
	public static final int dragTxt_11_img_11 = 0x7f0a1043;
	public static final int dragTxt_11_txtBox11 = 0x7f0a1044;
	public static final int dragTxt_12 = 0x7f0a1045;
	public static final int dragTxt_12_imgBox_12 = 0x7f0a1046;
	public static final int dragTxt_12_img_12 = 0x7f0a1047;
	public static final int dragTxt_12_txtBox12 = 0x7f0a1048;
	public static final int dragTxt_13 = 0x7f0a1049;
	public static final int dragTxt_13_imgBox_13 = 0x7f0a104a;
	public static final int dragTxt_13_img_13 = 0x7f0a104b;
	public static final int dragTxt_13_txtBox13 = 0x7f0a104c;
	public static final int dragTxt_14 = 0x7f0a104d;
	public static final int dragTxt_14_imgBox_14 = 0x7f0a104e;
	public static final int dragTxt_14_img_14 = 0x7f0a104f;
	public static final int dragTxt_14_txtBox14 = 0x7f0a1050;
	public static final int dragTxt_15 = 0x7f0a1051;
	public static final int dragTxt_15_imgBox_15 = 0x7f0a1052;
	public static final int dragTxt_15_img_15 = 0x7f0a1053;
	public static final int dragTxt_15_txtBox15 = 0x7f0a1054;
	public static final int dragTxt_16 = 0x7f0a1055;
	public static final int dragTxt_16_imgBox_16 = 0x7f0a1056;
	public static final int dragTxt_16_img_16 = 0x7f0a1057;
	public static final int dragTxt_16_txtBox16 = 0x7f0a1058;
	public static final int dragTxt_1_imgBox_1 = 0x7f0a1059;
	public static final int dragTxt_1_img_1 = 0x7f0a105a;
	public static final int dragTxt_1_txtBox1 = 0x7f0a105b;
	public static final int dragTxt_2 = 0x7f0a105c;
	public static final int dragTxt_2_imgBox_2 = 0x7f0a105d;
	public static final int dragTxt_2_img_2 = 0x7f0a105e;
	public static final int dragTxt_2_txtBox2 = 0x7f0a105f;
	public static final int dragTxt_3 = 0x7f0a1060;
	public static final int dragTxt_3_imgBox_3 = 0x7f0a1061;
	public static final int dragTxt_3_img_3 = 0x7f0a1062;
	public static final int dragTxt_3_txtBox3 = 0x7f0a1063;
	public static final int dragTxt_4 = 0x7f0a1064;
	public static final int dragTxt_4_imgBox_4 = 0x7f0a1065;
	public static final int dragTxt_4_img_4 = 0x7f0a1066;
	public static final int dragTxt_4_txtBox4 = 0x7f0a1067;
	public static final int dragTxt_5 = 0x7f0a1068;
	public static final int dragTxt_5_imgBox_5 = 0x7f0a1069;
	public static final int dragTxt_5_img_5 = 0x7f0a106a;
	public static final int dragTxt_5_txtBox5 = 0x7f0a106b;
	public static final int dragTxt_6 = 0x7f0a106c;
	public static final int dragTxt_6_imgBox_6 = 0x7f0a106d;
	public static final int dragTxt_6_img_6 = 0x7f0a106e;
	public static final int dragTxt_6_txtBox6 = 0x7f0a106f;
	public static final int dragTxt_7 = 0x7f0a1070;
	public static final int dragTxt_7_imgBox_7 = 0x7f0a1071;
	public static final int dragTxt_7_img_7 = 0x7f0a1072;
	public static final int dragTxt_7_txtBox7 = 0x7f0a1073;
	public static final int dragTxt_8 = 0x7f0a1074;
	public static final int dragTxt_8_imgBox_8 = 0x7f0a1075;
	public static final int dragTxt_8_img_8 = 0x7f0a1076;
	public static final int dragTxt_8_txtBox8 = 0x7f0a1077;
	public static final int dragTxt_9 = 0x7f0a1078;
	public static final int dragTxt_9_imgBox_9 = 0x7f0a1079;
	public static final int dragTxt_9_img_9 = 0x7f0a107a;
	public static final int dragTxt_9_txtBox9 = 0x7f0a107b;
	public static final int dragTxt_LeftSide_1 = 0x7f0a107c;
	public static final int dragTxt_LeftSide_2 = 0x7f0a107d;
	public static final int dragTxt_LeftSide_3 = 0x7f0a107e;
	public static final int dragTxt_RightSide_1 = 0x7f0a107f;
	public static final int dragTxt_RightSide_2 = 0x7f0a1080;
	public static final int dragTxt_RightSide_3 = 0x7f0a1081;
	public static final int dragUp_image = 0x7f0a1082;
	public static final int dragViewLayout = 0x7f0a1083;
	/**
	 * Character order puts the ranges in the names as 0_4, 10_14, 4_7, 7_10, so ascending values
	 * do not follow the numeric ranges. dragbox_4_7 is 0x7f0a1086, two above dragbox_0_4.
	 */
	public static final int dragbox_0_4 = 0x7f0a1084;
	public static final int dragbox_10_14 = 0x7f0a1085;
	public static final int dragbox_4_7 = 0x7f0a1086;
	public static final int dragbox_7_10 = 0x7f0a1087;
	public static final int draggablePanel = 0x7f0a1088;
	public static final int dragitemsLayout = 0x7f0a1089;
	public static final int dragtxt_CapturingandSwallowing = 0x7f0a108a;
	public static final int dragtxt_Scraping = 0x7f0a108b;
	public static final int dragtxt_ScrapingAndChewing = 0x7f0a108c;
	public static final int dragtxt_Siphoning = 0x7f0a108d;
	public static final int dragtxt_Sponging = 0x7f0a108e;
	public static final int dragtxt_Sucking = 0x7f0a108f;
	public static final int drawableImgs = 0x7f0a1090;
	public static final int drawer = 0x7f0a1091;
	public static final int drink = 0x7f0a1092;
	public static final int dripLabel1 = 0x7f0a1093;
	public static final int dripLabel2 = 0x7f0a1094;
	public static final int dripLabel3 = 0x7f0a1095;
	public static final int dripLabel4 = 0x7f0a1096;
	public static final int dripWindow = 0x7f0a1097;
	public static final int drop = 0x7f0a1098;
	/**
	 * drop1_tv to drop8_tv, dropImgLayout1 to dropImgLayout8 and dropImgView1 to dropImgView8 are
	 * three consecutive runs of eight. The same index in neighbouring runs differs by 8. For
	 * example, drop3_tv is 0x7f0a109b, dropImgLayout3 is 0x7f0a10a3 and dropImgView3 is
	 * 0x7f0a10ab.
	 */
	public static final int drop1_tv = 0x7f0a1099;
	public static final int drop2_tv = 0x7f0a109a;
	public static final int drop3_tv = 0x7f0a109b;
	public static final int drop4_tv = 0x7f0a109c;
	public static final int drop5_tv = 0x7f0a109d;
	public static final int drop6_tv = 0x7f0a109e;
	public static final int drop7_tv = 0x7f0a109f;
	public static final int drop8_tv = 0x7f0a10a0;
	public static final int dropImgLayout1 = 0x7f0a10a1;
	public static final int dropImgLayout2 = 0x7f0a10a2;
	public static final int dropImgLayout3 = 0x7f0a10a3;
	public static final int dropImgLayout4 = 0x7f0a10a4;
	public static final int dropImgLayout5 = 0x7f0a10a5;
	public static final int dropImgLayout6 = 0x7f0a10a6;
	public static final int dropImgLayout7 = 0x7f0a10a7;
	public static final int dropImgLayout8 = 0x7f0a10a8;
	public static final int dropImgView1 = 0x7f0a10a9;
	public static final int dropImgView2 = 0x7f0a10aa;
	public static final int dropImgView3 = 0x7f0a10ab;
	public static final int dropImgView4 = 0x7f0a10ac;
	public static final int dropImgView5 = 0x7f0a10ad;
	public static final int dropImgView6 = 0x7f0a10ae;
	public static final int dropImgView7 = 0x7f0a10af;
	public static final int dropImgView8 = 0x7f0a10b0;
	public static final int dropLay = 0x7f0a10b1;
}
