package app.ui.ids;

/**
 * Generated view resource IDs: public static final int constants that map layout element
 * names to their IDs.
 */
public final class ViewIds {
  /**
   * Every field here is a compile-time constant, so the Java compiler copies the number into each
   * class that reads it, and those classes keep the old number until they are recompiled. This
   * also lets these fields serve as case labels in a switch. baseId is not part of the consecutive
   * run that starts at shareicon: it sits 0x4188 (16776) below it.
   */
  public static final int baseId = 0x7f0a03d2;
  /**
   * From here to spinnerRow22, each value is exactly one above the one before, and the names run
   * in ASCII order of their characters. Each value is therefore tied to its position in this run.
   * For example, shareicon is 0x7f0a455a and sharescorefacebookbtn, next in order, is 0x7f0a455b.
   * All values are below 0x80000000, so they are positive as int and compare the same whether read
   * as signed or unsigned.
   */
  public static final int shareicon = 0x7f0a455a;
  public static final int sharescorefacebookbtn = 0x7f0a455b;
  public static final int shelter_btn = 0x7f0a455c;
  public static final int shelter_img = 0x7f0a455d;
  public static final int shelter_txt = 0x7f0a455e;
  public static final int ship = 0x7f0a455f;
  public static final int shockClick = 0x7f0a4560;
  public static final int shockLay = 0x7f0a4561;
  public static final int shockwavesimgview = 0x7f0a4562;
  public static final int shockwaveslayout = 0x7f0a4563;
  public static final int shockwavestxtview = 0x7f0a4564;
  public static final int shortcut = 0x7f0a4565;
  public static final int shorter = 0x7f0a4566;
  public static final int shorterLay = 0x7f0a4567;
  /**
   * showAnsBtn, showAnsbtn, showansbtn and showansbtn_id are four separate constants with four
   * separate values. They differ only in case or suffix, so picking the wrong one still compiles.
   * ASCII order puts uppercase 'B' (0x42) before lowercase 'b' (0x62), which is why showAnsBtn is
   * 0x7f0a4568 and showAnsbtn is 0x7f0a4571.
   */
  public static final int showAnsBtn = 0x7f0a4568;
  public static final int showAnsCanvas = 0x7f0a4569;
  public static final int showAnsContainer = 0x7f0a456a;
  /**
   * showAnsLayout (0x7f0a456b) and showAnslayout (0x7f0a4573) differ only in the case of one
   * letter and are two distinct values.
   */
  public static final int showAnsLayout = 0x7f0a456b;
  public static final int showAnsMean = 0x7f0a456c;
  public static final int showAnsMedian = 0x7f0a456d;
  public static final int showAnsMode = 0x7f0a456e;
  public static final int showAnsTable = 0x7f0a456f;
  public static final int showAnsText = 0x7f0a4570;
  public static final int showAnsbtn = 0x7f0a4571;
  public static final int showAnsimgView = 0x7f0a4572;
  public static final int showAnslayout = 0x7f0a4573;
  public static final int showAnstxtview = 0x7f0a4574;
  /**
   * showAnswer, showAnswerLay, showAnswerTxt and showAnswer_tv sort in that order because '_'
   * (0x5F) comes after every uppercase letter. showanswer, all lowercase, is a separate constant
   * that lands later at 0x7f0a4588.
   */
  public static final int showAnswer = 0x7f0a4575;
  public static final int showAnswerLay = 0x7f0a4576;
  public static final int showAnswerTxt = 0x7f0a4577;
  public static final int showAnswer_tv = 0x7f0a4578;
  public static final int showBox = 0x7f0a4579;
  public static final int showCustom = 0x7f0a457a;
  public static final int showFeedback = 0x7f0a457b;
  public static final int showHint = 0x7f0a457c;
  public static final int showHome = 0x7f0a457d;
  public static final int showImgLayout = 0x7f0a457e;
  public static final int showMyAnsLayout = 0x7f0a457f;
  public static final int showMyAnsimgView = 0x7f0a4580;
  public static final int showMyAnstxtview = 0x7f0a4581;
  public static final int showSolution = 0x7f0a4582;
  public static final int showSolutionLay = 0x7f0a4583;
  public static final int showTitle = 0x7f0a4584;
  /**
   * showans follows showTitle because lowercase 'a' sorts after every uppercase letter, including
   * 'T'.
   */
  public static final int showans = 0x7f0a4585;
  public static final int showansbtn = 0x7f0a4586;
  public static final int showansbtn_id = 0x7f0a4587;
  public static final int showanswer = 0x7f0a4588;
  public static final int showbutton = 0x7f0a4589;
  public static final int sideContentImage = 0x7f0a458a;
  public static final int sideContentLayout = 0x7f0a458b;
  public static final int sideLay1 = 0x7f0a458c;
  public static final int sideLay2 = 0x7f0a458d;
  public static final int sideLay3 = 0x7f0a458e;
  public static final int sideLay4 = 0x7f0a458f;
  public static final int sideLay5 = 0x7f0a4590;
  public static final int sideLayout = 0x7f0a4591;
  public static final int sideMain_lay = 0x7f0a4592;
  public static final int sidePanel = 0x7f0a4593;
  public static final int sidePanelBg = 0x7f0a4594;
  /**
   * sidebar_r comes after sidePanelBg for the same reason: lowercase 'b' sorts after uppercase
   * 'P'.
   */
  public static final int sidebar_r = 0x7f0a4595;
  public static final int sidetextLayout = 0x7f0a4596;
  public static final int sidetextLayout2 = 0x7f0a4597;
  public static final int sievetubeBig = 0x7f0a4598;
  public static final int sieving = 0x7f0a4599;
  public static final int signin_text = 0x7f0a459a;
  public static final int signup = 0x7f0a459b;
  public static final int signup_text = 0x7f0a459c;
  public static final int silkGirl = 0x7f0a459d;
  public static final int silkLine1 = 0x7f0a459e;
  public static final int silkText = 0x7f0a459f;
  public static final int silverLay = 0x7f0a45a0;
  public static final int silverRing = 0x7f0a45a1;
  /**
   * simlipalSanLabel and simplipalSanTxt are spelled differently from each other, and each must be
   * referenced exactly as written here.
   */
  public static final int simlipalSanLabel = 0x7f0a45a2;
  public static final int simple = 0x7f0a45a3;
  public static final int simpleLay = 0x7f0a45a4;
  public static final int simplipalSanTxt = 0x7f0a45a5;
  public static final int sirius = 0x7f0a45a6;
  public static final int siriusText = 0x7f0a45a7;
  public static final int sixrowlayout = 0x7f0a45a8;
  public static final int sixthExpimgview = 0x7f0a45a9;
  public static final int sixthidImgview = 0x7f0a45aa;
  public static final int sixthlineImgview = 0x7f0a45ab;
  public static final int sixthrowlayout = 0x7f0a45ac;
  public static final int sixthrowlayoutdown = 0x7f0a45ad;
  public static final int sizeFirstView = 0x7f0a45ae;
  public static final int sizeFourthView = 0x7f0a45af;
  public static final int sizeScreenLayout1 = 0x7f0a45b0;
  public static final int sizeScreenLayout2 = 0x7f0a45b1;
  public static final int sizeSecondView = 0x7f0a45b2;
  public static final int sizeText = 0x7f0a45b3;
  public static final int sizeText2 = 0x7f0a45b4;
  public static final int sizeTextTimesLayout = 0x7f0a45b5;
  public static final int sizeThirdView = 0x7f0a45b6;
  public static final int sizeZoomTextLayout = 0x7f0a45b7;
  public static final int skApple = 0x7f0a45b8;
  public static final int skBanana = 0x7f0a45b9;
  public static final int skChander = 0x7f0a45ba;
  public static final int skDhruv = 0x7f0a45bb;
  public static final int skGrapes = 0x7f0a45bc;
  public static final int skIra = 0x7f0a45bd;
  public static final int skLina = 0x7f0a45be;
  public static final int skMango = 0x7f0a45bf;
  public static final int skOrange = 0x7f0a45c0;
  public static final int skRyan = 0x7f0a45c1;
  public static final int skatingMan = 0x7f0a45c2;
  public static final int skeletalBottomLay = 0x7f0a45c3;
  public static final int skeletalClick = 0x7f0a45c4;
  public static final int skeletalLine = 0x7f0a45c5;
  public static final int skim_milk = 0x7f0a45c6;
  public static final int skim_milk_line = 0x7f0a45c7;
  public static final int skinCellDragLayout = 0x7f0a45c8;
  public static final int skinCellDropLayout = 0x7f0a45c9;
  public static final int skinDescLayout = 0x7f0a45ca;
  public static final int skinImage = 0x7f0a45cb;
  public static final int skinImageBg = 0x7f0a45cc;
  public static final int skinLay = 0x7f0a45cd;
  public static final int skinTextLayout = 0x7f0a45ce;
  public static final int skinTxt = 0x7f0a45cf;
  public static final int skinimgview = 0x7f0a45d0;
  public static final int skinlayout = 0x7f0a45d1;
  public static final int skintxtview = 0x7f0a45d2;
  public static final int skipCollapsed = 0x7f0a45d3;
  public static final int sky = 0x7f0a45d4;
  public static final int sky2 = 0x7f0a45d5;
  public static final int sky3 = 0x7f0a45d6;
  public static final int sleepLine = 0x7f0a45d7;
  public static final int sleepingBelt = 0x7f0a45d8;
  public static final int sleepingBeltText = 0x7f0a45d9;
  public static final int sleepingCheckImageView = 0x7f0a45da;
  public static final int sleepingImageLayout = 0x7f0a45db;
  public static final int sleepingImageView = 0x7f0a45dc;
  public static final int sleepingLayout = 0x7f0a45dd;
  public static final int sleepingTextLayout = 0x7f0a45de;
  public static final int sleepingTextView = 0x7f0a45df;
  public static final int sleepingValueTextView = 0x7f0a45e0;
  public static final int sliceToolLayout = 0x7f0a45e1;
  public static final int slide = 0x7f0a45e2;
  public static final int slide1 = 0x7f0a45e3;
  public static final int slide2 = 0x7f0a45e4;
  public static final int slide3 = 0x7f0a45e5;
  public static final int slide4 = 0x7f0a45e6;
  public static final int slideForground = 0x7f0a45e7;
  public static final int slideFrame = 0x7f0a45e8;
  public static final int slideFrameLayout = 0x7f0a45e9;
  public static final int slidemenubtn = 0x7f0a45ea;
  public static final int sliderLay = 0x7f0a45eb;
  public static final int slider_con = 0x7f0a45ec;
  public static final int slider_dot1 = 0x7f0a45ed;
  public static final int slider_dot2 = 0x7f0a45ee;
  public static final int slider_dot3 = 0x7f0a45ef;
  public static final int slider_dot4 = 0x7f0a45f0;
  public static final int slider_dot5 = 0x7f0a45f1;
  public static final int slider_dot6 = 0x7f0a45f2;
  public static final int slider_dot7 = 0x7f0a45f3;
  public static final int slidetouchlayout = 0x7f0a45f4;
  public static final int slidingFricTxtLayout = 0x7f0a45f5;
  public static final int slidingKnobLay = 0x7f0a45f6;
  public static final int slidingLay = 0x7f0a45f7;
  public static final int slidingTxt = 0x7f0a45f8;
  public static final int sliding_friction = 0x7f0a45f9;
  public static final int sliding_layout = 0x7f0a45fa;
  public static final int slivaClick = 0x7f0a45fb;
  public static final int slopeClick = 0x7f0a45fc;
  public static final int slopeFirstClick = 0x7f0a45fd;
  public static final int slopeHighWaterHighlayout = 0x7f0a45fe;
  public static final int slopeHighWaterLowlayout = 0x7f0a45ff;
  /**
   * As a check on the run, slopeImage is 166 entries after shareicon, and 0x7f0a455a + 166 (0xa6)
   * = 0x7f0a4600.
   */
  public static final int slopeImage = 0x7f0a4600;
  public static final int slopeLay = 0x7f0a4601;
  public static final int slopeLowWaterHighLayout = 0x7f0a4602;
  public static final int slopeLowWaterLowLayout = 0x7f0a4603;
  public static final int slopeText = 0x7f0a4604;
  public static final int slope_icon = 0x7f0a4605;
  public static final int slope_spn = 0x7f0a4606;
  public static final int slope_textview = 0x7f0a4607;
  public static final int slowMalefemale = 0x7f0a4608;
  public static final int smallCircle = 0x7f0a4609;
  public static final int smallLabel = 0x7f0a460a;
  public static final int smallStar = 0x7f0a460b;
  public static final int smallVacLayout = 0x7f0a460c;
  public static final int smoke = 0x7f0a460d;
  public static final int smokeImg = 0x7f0a460e;
  public static final int smokeimgview = 0x7f0a460f;
  public static final int smoothBottomLay = 0x7f0a4610;
  public static final int smoothClick = 0x7f0a4611;
  public static final int smoothLine = 0x7f0a4612;
  public static final int smoothLine2 = 0x7f0a4613;
  public static final int smoothText = 0x7f0a4614;
  public static final int smoothTextDesc = 0x7f0a4615;
  public static final int smoother_iceLayout = 0x7f0a4616;
  public static final int snackbar_action = 0x7f0a4617;
  public static final int snackbar_text = 0x7f0a4618;
  public static final int snap = 0x7f0a4619;
  public static final int snapMargins = 0x7f0a461a;
  public static final int snapshotStep1 = 0x7f0a461b;
  public static final int snapshotStep2 = 0x7f0a461c;
  public static final int snapshotStep3 = 0x7f0a461d;
  public static final int snapshotStep4 = 0x7f0a461e;
  public static final int snowFall = 0x7f0a461f;
  public static final int snowFallArrow = 0x7f0a4620;
  public static final int snowFallLay = 0x7f0a4621;
  public static final int snowFallText = 0x7f0a4622;
  public static final int snowFallTextShadow = 0x7f0a4623;
  public static final int snowMelt = 0x7f0a4624;
  public static final int snowMeltArrow = 0x7f0a4625;
  public static final int snowMeltLay = 0x7f0a4626;
  public static final int snowMeltText = 0x7f0a4627;
  public static final int snowMeltTextShadow = 0x7f0a4628;
  public static final int snowballDrag = 0x7f0a4629;
  public static final int snowballdragImage = 0x7f0a462a;
  public static final int snowballdragText = 0x7f0a462b;
  public static final int so = 0x7f0a462c;
  public static final int so3TxtA = 0x7f0a462d;
  public static final int so3TxtB = 0x7f0a462e;
  public static final int so3TxtC = 0x7f0a462f;
  public static final int sodaBlue = 0x7f0a4630;
  public static final int sodaBlueLay = 0x7f0a4631;
  public static final int sodaBlueOutLine = 0x7f0a4632;
  public static final int sodaChina = 0x7f0a4633;
  public static final int sodaChinaLay = 0x7f0a4634;
  public static final int sodaChinaOutLine = 0x7f0a4635;
  public static final int sodaGreen = 0x7f0a4636;
  public static final int sodaGreenLay = 0x7f0a4637;
  public static final int sodaGreenOutLine = 0x7f0a4638;
  public static final int sodaRed = 0x7f0a4639;
  public static final int sodaRedLay = 0x7f0a463a;
  public static final int sodaRedOutLine = 0x7f0a463b;
  public static final int sodium = 0x7f0a463c;
  public static final int sodiumBlue = 0x7f0a463d;
  public static final int sodiumBlueLay = 0x7f0a463e;
  public static final int sodiumBlueOutLine = 0x7f0a463f;
  public static final int sodiumCover = 0x7f0a4640;
  public static final int sodiumCoverDown = 0x7f0a4641;
  public static final int sodiumHydroText = 0x7f0a4642;
  public static final int sodiumLay = 0x7f0a4643;
  public static final int sodiumParent = 0x7f0a4644;
  public static final int sodiumRed = 0x7f0a4645;
  public static final int sodiumRedLay = 0x7f0a4646;
  public static final int sodiumRedOutLine = 0x7f0a4647;
  public static final int sodiumRow = 0x7f0a4648;
  public static final int sodiumVideo = 0x7f0a4649;
  public static final int softDrinkLay = 0x7f0a464a;
  public static final int softUpdate_dialogue = 0x7f0a464b;
  public static final int soil = 0x7f0a464c;
  public static final int soilBack = 0x7f0a464d;
  public static final int soilImage_t2_1A = 0x7f0a464e;
  public static final int soilLay = 0x7f0a464f;
  public static final int soilText = 0x7f0a4650;
  public static final int soil_rain_layout_1 = 0x7f0a4651;
  public static final int soil_rain_layout_2 = 0x7f0a4652;
  public static final int soil_rain_layout_3 = 0x7f0a4653;
  public static final int soil_rain_layout_4 = 0x7f0a4654;
  public static final int sol1Text = 0x7f0a4655;
  public static final int sol2Text = 0x7f0a4656;
  public static final int solContentLayout = 0x7f0a4657;
  public static final int solLayout1 = 0x7f0a4658;
  public static final int solLayout2 = 0x7f0a4659;
  public static final int solLayout3 = 0x7f0a465a;
  public static final int solQuesValue = 0x7f0a465b;
  public static final int solText1 = 0x7f0a465c;
  public static final int solText2 = 0x7f0a465d;
  public static final int solar1 = 0x7f0a465e;
  public static final int solar2 = 0x7f0a465f;
  public static final int solarCookerText = 0x7f0a4660;
  public static final int solarPlate = 0x7f0a4661;
  public static final int solarPlate1 = 0x7f0a4662;
  public static final int solarPlate2 = 0x7f0a4663;
  public static final int solarPlate3 = 0x7f0a4664;
  public static final int solarPlate4 = 0x7f0a4665;
  public static final int solarPlate5 = 0x7f0a4666;
  public static final int solarPlate6 = 0x7f0a4667;
  public static final int solarPlateUp4 = 0x7f0a4668;
  public static final int solarPlateUp5 = 0x7f0a4669;
  public static final int solarPlateUp6 = 0x7f0a466a;
  public static final int solarSystem = 0x7f0a466b;
  public static final int solarText = 0x7f0a466c;
  public static final int solarbackimgview = 0x7f0a466d;
  public static final int solarcookbackimgview = 0x7f0a466e;
  public static final int solarcookimgview = 0x7f0a466f;
  public static final int solarcooktxtview = 0x7f0a4670;
  public static final int solarimgview = 0x7f0a4671;
  public static final int solarsys2imgview = 0x7f0a4672;
  public static final int solarsysimgview = 0x7f0a4673;
  public static final int solartxtview = 0x7f0a4674;
  public static final int solid_residue_line = 0x7f0a4675;
  public static final int solid_residue_txt = 0x7f0a4676;
  public static final int solidified_amo_line = 0x7f0a4677;
  public static final int solidified_amo_txt = 0x7f0a4678;
  public static final int soluteColloidal = 0x7f0a4679;
  public static final int soluteColloidalText = 0x7f0a467a;
  public static final int soluteSolution = 0x7f0a467b;
  public static final int soluteSolutionText = 0x7f0a467c;
  public static final int soluteSuspension = 0x7f0a467d;
  public static final int soluteSuspensionText = 0x7f0a467e;
  public static final int solution = 0x7f0a467f;
  public static final int solutionHeadingContent = 0x7f0a4680;
  public static final int solutionLayout = 0x7f0a4681;
  public static final int solutionMainHeading1 = 0x7f0a4682;
  public static final int solutionText = 0x7f0a4683;
  public static final int solution_2 = 0x7f0a4684;
  public static final int solvedQuestionFeedback = 0x7f0a4685;
  public static final int solved_questions = 0x7f0a4686;
  public static final int someCrops = 0x7f0a4687;
  public static final int sonorityText = 0x7f0a4688;
  public static final int sooty = 0x7f0a4689;
  public static final int sorghumDrag = 0x7f0a468a;
  public static final int sorghumDragText = 0x7f0a468b;
  public static final int soupDrag = 0x7f0a468c;
  public static final int soupdragImage = 0x7f0a468d;
  public static final int soupdragText = 0x7f0a468e;
  public static final int sourceForest = 0x7f0a468f;
  public static final int sourceText = 0x7f0a4690;
  public static final int sourceVolcano = 0x7f0a4691;
  public static final int south = 0x7f0a4692;
  public static final int sovedQuestionBg = 0x7f0a4693;
  public static final int soyabeanDrag1 = 0x7f0a4694;
  public static final int soyabeanDrag2 = 0x7f0a4695;
  public static final int soyabeanDragText1 = 0x7f0a4696;
  public static final int soyabeanDragText2 = 0x7f0a4697;
  public static final int spImg1 = 0x7f0a4698;
  public static final int spImg2 = 0x7f0a4699;
  public static final int spImg3 = 0x7f0a469a;
  public static final int spText1 = 0x7f0a469b;
  public static final int spText2 = 0x7f0a469c;
  public static final int spText3 = 0x7f0a469d;
  public static final int sp_area = 0x7f0a469e;
  public static final int sp_city = 0x7f0a469f;
  public static final int sp_section = 0x7f0a46a0;
  public static final int sp_state = 0x7f0a46a1;
  public static final int space = 0x7f0a46a2;
  public static final int spacer = 0x7f0a46a3;
  public static final int spacer_line1 = 0x7f0a46a4;
  public static final int spacer_line2 = 0x7f0a46a5;
  public static final int spb_interpolator_accelerate = 0x7f0a46a6;
  public static final int spb_interpolator_acceleratedecelerate = 0x7f0a46a7;
  public static final int spb_interpolator_decelerate = 0x7f0a46a8;
  public static final int spb_interpolator_linear = 0x7f0a46a9;
  public static final int specialCost = 0x7f0a46aa;
  public static final int speed = 0x7f0a46ab;
  public static final int speedSeekBar = 0x7f0a46ac;
  public static final int speedTxtLayout = 0x7f0a46ad;
  public static final int speed_icon = 0x7f0a46ae;
  public static final int speed_txt = 0x7f0a46af;
  public static final int speedsetimgview = 0x7f0a46b0;
  public static final int speedtxtview = 0x7f0a46b1;
  public static final int speedtxtview1 = 0x7f0a46b2;
  public static final int speedtxtview2 = 0x7f0a46b3;
  public static final int speedtxtview3 = 0x7f0a46b4;
  public static final int speedtxtview4 = 0x7f0a46b5;
  public static final int speedxtxtview = 0x7f0a46b6;
  public static final int sperm = 0x7f0a46b7;
  public static final int spermCellLayout = 0x7f0a46b8;
  public static final int spermCellLayout2 = 0x7f0a46b9;
  public static final int spermImgLayout = 0x7f0a46ba;
  public static final int spermLay = 0x7f0a46bb;
  public static final int spermText = 0x7f0a46bc;
  public static final int spin_class = 0x7f0a46bd;
  public static final int spin_options = 0x7f0a46be;
  public static final int spin_subject = 0x7f0a46bf;
  public static final int spinner = 0x7f0a46c0;
  public static final int spinner1 = 0x7f0a46c1;
  /**
   * A name that is a prefix of another sorts first, so spinner1 (0x7f0a46c1) comes just before
   * spinner1T3_05 (0x7f0a46c2), and spinner2 follows both.
   */
  public static final int spinner1T3_05 = 0x7f0a46c2;
  public static final int spinner2 = 0x7f0a46c3;
  public static final int spinner2T3_05 = 0x7f0a46c4;
  public static final int spinner3 = 0x7f0a46c5;
  public static final int spinner3T3_05 = 0x7f0a46c6;
  public static final int spinner4 = 0x7f0a46c7;
  public static final int spinner4T3_05 = 0x7f0a46c8;
  public static final int spinner5T3_05 = 0x7f0a46c9;
  public static final int spinnerAcidRain = 0x7f0a46ca;
  public static final int spinnerAxes1 = 0x7f0a46cb;
  public static final int spinnerAxes2 = 0x7f0a46cc;
  public static final int spinnerBackgroundLayout = 0x7f0a46cd;
  public static final int spinnerBq6 = 0x7f0a46ce;
  public static final int spinnerButC = 0x7f0a46cf;
  public static final int spinnerButH = 0x7f0a46d0;
  public static final int spinnerC2H2q4L2 = 0x7f0a46d1;
  public static final int spinnerC3H8q2L2 = 0x7f0a46d2;
  public static final int spinnerC6H12O6q1 = 0x7f0a46d3;
  /**
   * spinnerCO2q2l2 precedes spinnerCaNO3q5 because uppercase 'O' (0x4F) sorts before lowercase 'a'
   * (0x61).
   */
  public static final int spinnerCO2q2l2 = 0x7f0a46d4;
  public static final int spinnerCaNO3q5 = 0x7f0a46d5;
  public static final int spinnerCaOHq5 = 0x7f0a46d6;
  public static final int spinnerCo2q1L2 = 0x7f0a46d7;
  public static final int spinnerCo2q4L2 = 0x7f0a46d8;
  public static final int spinnerCq5L2 = 0x7f0a46d9;
  public static final int spinnerDenominator = 0x7f0a46da;
  public static final int spinnerDenominatorBack = 0x7f0a46db;
  public static final int spinnerDenominatorBack2 = 0x7f0a46dc;
  public static final int spinnerDenominatorValue = 0x7f0a46dd;
  public static final int spinnerEthH = 0x7f0a46de;
  public static final int spinnerFE2SO4q6 = 0x7f0a46df;
  public static final int spinnerFe2O3q5L2 = 0x7f0a46e0;
  public static final int spinnerFeOH3q6 = 0x7f0a46e1;
  public static final int spinnerFeq5L2 = 0x7f0a46e2;
  public static final int spinnerH2Oq1L2 = 0x7f0a46e3;
  public static final int spinnerH2Oq2L2 = 0x7f0a46e4;
  public static final int spinnerH2Oq3 = 0x7f0a46e5;
  public static final int spinnerH2Oq4L2 = 0x7f0a46e6;
  public static final int spinnerH2Oq5 = 0x7f0a46e7;
  public static final int spinnerH2Oq6 = 0x7f0a46e8;
  public static final int spinnerH2SO4q6 = 0x7f0a46e9;
  public static final int spinnerH2Sq3 = 0x7f0a46ea;
  public static final int spinnerH3BO3q6 = 0x7f0a46eb;
  public static final int spinnerHNO3q5 = 0x7f0a46ec;
  public static final int spinnerKOHq6 = 0x7f0a46ed;
  public static final int spinnerKinkX = 0x7f0a46ee;
  public static final int spinnerKinkY = 0x7f0a46ef;
  public static final int spinnerKq6 = 0x7f0a46f0;
  public static final int spinnerLayoutContainer = 0x7f0a46f1;
  public static final int spinnerMethC = 0x7f0a46f2;
  public static final int spinnerMethH = 0x7f0a46f3;
  public static final int spinnerMgCl2q4 = 0x7f0a46f4;
  public static final int spinnerMgq4 = 0x7f0a46f5;
  public static final int spinnerMiddle = 0x7f0a46f6;
  public static final int spinnerMiddleBack = 0x7f0a46f7;
  public static final int spinnerMiddleBack2 = 0x7f0a46f8;
  public static final int spinnerMiddleText = 0x7f0a46f9;
  public static final int spinnerMilkofMag = 0x7f0a46fa;
  public static final int spinnerMilkofMag2 = 0x7f0a46fb;
  public static final int spinnerN1q1 = 0x7f0a46fc;
  public static final int spinnerNH3q3L2 = 0x7f0a46fd;
  public static final int spinnerNO2q3 = 0x7f0a46fe;
  public static final int spinnerNOq1 = 0x7f0a46ff;
  public static final int spinnerNq2 = 0x7f0a4700;
  public static final int spinnerNumerator = 0x7f0a4701;
  public static final int spinnerNumeratorBack = 0x7f0a4702;
  public static final int spinnerNumeratorBack2 = 0x7f0a4703;
  public static final int spinnerNumeratorValue = 0x7f0a4704;
  public static final int spinnerO1q1 = 0x7f0a4705;
  public static final int spinnerO2q1 = 0x7f0a4706;
  public static final int spinnerO2q2L2 = 0x7f0a4707;
  public static final int spinnerO2q3l2 = 0x7f0a4708;
  public static final int spinnerO2q4L2 = 0x7f0a4709;
  public static final int spinnerO2q5L2 = 0x7f0a470a;
  public static final int spinnerOption11 = 0x7f0a470b;
  public static final int spinnerOption12 = 0x7f0a470c;
  public static final int spinnerOption13 = 0x7f0a470d;
  public static final int spinnerOption14 = 0x7f0a470e;
  public static final int spinnerOption141 = 0x7f0a470f;
  public static final int spinnerOption142 = 0x7f0a4710;
  public static final int spinnerOption151 = 0x7f0a4711;
  public static final int spinnerOption152 = 0x7f0a4712;
  public static final int spinnerOption161 = 0x7f0a4713;
  public static final int spinnerOption162 = 0x7f0a4714;
  public static final int spinnerOption31 = 0x7f0a4715;
  public static final int spinnerOption32 = 0x7f0a4716;
  public static final int spinnerOption33 = 0x7f0a4717;
  public static final int spinnerOption34 = 0x7f0a4718;
  public static final int spinnerOption35 = 0x7f0a4719;
  public static final int spinnerOption36 = 0x7f0a471a;
  public static final int spinnerOption37 = 0x7f0a471b;
  public static final int spinnerOption41 = 0x7f0a471c;
  public static final int spinnerOption42 = 0x7f0a471d;
  public static final int spinnerOptionr1 = 0x7f0a471e;
  public static final int spinnerOptionr12 = 0x7f0a471f;
  public static final int spinnerOptionr2 = 0x7f0a4720;
  public static final int spinnerOptionr22 = 0x7f0a4721;
  public static final int spinnerOptionr3 = 0x7f0a4722;
  public static final int spinnerOptionr32 = 0x7f0a4723;
  public static final int spinnerOptionr4 = 0x7f0a4724;
  public static final int spinnerOptionr42 = 0x7f0a4725;
  public static final int spinnerOptionr5 = 0x7f0a4726;
  public static final int spinnerOptionr52 = 0x7f0a4727;
  public static final int spinnerPropC = 0x7f0a4728;
  public static final int spinnerPropH = 0x7f0a4729;
  public static final int spinnerRow11 = 0x7f0a472a;
  public static final int spinnerRow12 = 0x7f0a472b;
  public static final int spinnerRow21 = 0x7f0a472c;
  /**
   * This is the last entry of the run. 0x7f0a472d - 0x7f0a455a = 0x1d3 = 467, so shareicon through
   * spinnerRow22 are 468 constants with no gap and no repeated value.
   */
  public static final int spinnerRow22 = 0x7f0a472d;
}
