package app.ui.ids;

// View resource ID constants.
public  final class ViewIds {

	 /**
	  * Every field here is a static final int set from a literal, so it is a compile-time
	  * constant. javac copies the value into each class that reads it, and a class built against
	  * an old value keeps that value until it is recompiled. Such fields can also serve as switch
	  * case labels, which only compiles while no two of them share a value. baseId stands apart
	  * from the block below. The first view id, imageViewWeek01Img1, is baseId + 6543 (2131369313
	  * - 2131362770). The last, indicator9, is baseId + 6989.
	  */
	 public static final int baseId = 2131362770;

	 /**
	  * From here to the end the values run without gaps, one per field, in increasing order: 447
	  * fields from 2131369313 to 2131369759. The order is the ASCII order of the names, so
	  * upper-case letters sort before '_' and '_' sorts before lower-case. For example,
	  * imageWLine3 (2131369332) precedes image_pHNumber (2131369333), which precedes
	  * imageview10mlglass (2131369338). Adding or removing a field in the middle while keeping
	  * this pattern moves every later value by one. The largest value stays more than sixteen
	  * million below Integer.MAX_VALUE (2147483647), so all values are positive.
	  */
	 public static final int imageViewWeek01Img1 = 2131369313;
	 public static final int imageViewWeek01Img2 = 2131369314;
	 public static final int imageViewWeek01Img3 = 2131369315;
	 public static final int imageViewWeek01Img4 = 2131369316;
	 public static final int imageViewWeek01Img5 = 2131369317;
	 /**
	  * The week images are not spaced by week number. imageViewWeek03 is one above
	  * imageViewWeek01Img5, and imageViewWeek05 is one above that, so a week number does not map
	  * to an id by arithmetic.
	  */
	 public static final int imageViewWeek03 = 2131369318;
	 public static final int imageViewWeek05 = 2131369319;
	 public static final int imageViewWeek06 = 2131369320;
	 public static final int imageViewWeek07 = 2131369321;
	 public static final int imageViewWeek12 = 2131369322;
	 public static final int imageViewWeek20 = 2131369323;
	 public static final int imageViewWeek28 = 2131369324;
	 public static final int imageViewWeek36 = 2131369325;
	 public static final int imageViewWindIcon = 2131369326;
	 public static final int imageViewprotector = 2131369327;
	 public static final int imageViews1 = 2131369328;
	 public static final int imageViews2 = 2131369329;
	 public static final int imageWLine1 = 2131369330;
	 public static final int imageWLine2 = 2131369331;
	 public static final int imageWLine3 = 2131369332;
	 public static final int image_pHNumber = 2131369333;
	 public static final int image_view_girl = 2131369334;
	 public static final int image_view_rain = 2131369335;
	 public static final int image_view_replay = 2131369336;
	 public static final int image_view_water_and_tree = 2131369337;
	 public static final int imageview10mlglass = 2131369338;
	 public static final int imageview15mlglass = 2131369339;
	 public static final int imageview5mlglass = 2131369340;
	 public static final int imale = 2131369341;
	 public static final int imaleDragon = 2131369342;
	 public static final int imdolphin = 2131369343;
	 /**
	  * imdropA1 to imdropPA6 are six consecutive values, 2131369344 to 2131369349, only because no
	  * other name sorts between them. A name added inside that range would split the run.
	  */
	 public static final int imdropA1 = 2131369344;
	 public static final int imdropA2 = 2131369345;
	 public static final int imdropA3 = 2131369346;
	 public static final int imdropPA4 = 2131369347;
	 public static final int imdropPA5 = 2131369348;
	 public static final int imdropPA6 = 2131369349;
	 public static final int img = 2131369350;
	 /**
	  * Suffix digits sort as text, not as numbers. img1 is 2131369352, img10 comes right after it
	  * at 2131369353, and img2 is 2131369367, fifteen further on. Taking img1 + (N - 1) for imgN
	  * lands on other fields.
	  */
	 public static final int img0 = 2131369351;
	 public static final int img1 = 2131369352;
	 public static final int img10 = 2131369353;
	 /**
	  * The scT2_01 series has no fixed stride because of the text order. img1scT2_01 (2131369366)
	  * lies after img10scT2_01 (2131369354) and img11scT2_01 (2131369356). img2scT2_01 through
	  * img9scT2_01 are interleaved with other img fields, with gaps of 8, 6, 6, 4, 2, 2 and 1.
	  */
	 public static final int img10scT2_01 = 2131369354;
	 public static final int img11 = 2131369355;
	 public static final int img11scT2_01 = 2131369356;
	 public static final int img12 = 2131369357;
	 public static final int img1Frame2 = 2131369358;
	 public static final int img1RT2_01 = 2131369359;
	 public static final int img1_layout1 = 2131369360;
	 public static final int img1_layout2 = 2131369361;
	 public static final int img1_layout3 = 2131369362;
	 public static final int img1_layout4 = 2131369363;
	 public static final int img1drpLT2_01 = 2131369364;
	 public static final int img1drpRT2_01 = 2131369365;
	 public static final int img1scT2_01 = 2131369366;
	 public static final int img2 = 2131369367;
	 public static final int img2Frame2 = 2131369368;
	 public static final int img2RT2_01 = 2131369369;
	 public static final int img2T2_01 = 2131369370;
	 public static final int img2_layout2 = 2131369371;
	 public static final int img2_layout3 = 2131369372;
	 public static final int img2drpLT2_01 = 2131369373;
	 public static final int img2drpRT2_01 = 2131369374;
	 public static final int img2scT2_01 = 2131369375;
	 public static final int img3 = 2131369376;
	 public static final int img3Frame2 = 2131369377;
	 public static final int img3RT2_01 = 2131369378;
	 public static final int img3T2_01 = 2131369379;
	 public static final int img3_layout3 = 2131369380;
	 public static final int img3drpLT2_01 = 2131369381;
	 public static final int img3drpRT2_01 = 2131369382;
	 public static final int img3scT2_01 = 2131369383;
	 public static final int img4 = 2131369384;
	 public static final int img4RT2_01 = 2131369385;
	 public static final int img4T2_01 = 2131369386;
	 public static final int img4drpLT2_01 = 2131369387;
	 public static final int img4drpRT2_01 = 2131369388;
	 public static final int img4scT2_01 = 2131369389;
	 public static final int img5 = 2131369390;
	 public static final int img5RT2_01 = 2131369391;
	 public static final int img5T2_01 = 2131369392;
	 public static final int img5drpLT2_01 = 2131369393;
	 public static final int img5drpRT2_01 = 2131369394;
	 public static final int img5scT2_01 = 2131369395;
	 public static final int img6 = 2131369396;
	 public static final int img6RT2_01 = 2131369397;
	 public static final int img6drpRT2_01 = 2131369398;
	 public static final int img6scT2_01 = 2131369399;
	 public static final int img7 = 2131369400;
	 public static final int img7scT2_01 = 2131369401;
	 public static final int img8 = 2131369402;
	 public static final int img8scT2_01 = 2131369403;
	 public static final int img9scT2_01 = 2131369404;
	 public static final int imgAnimal1 = 2131369405;
	 public static final int imgAnimal2 = 2131369406;
	 public static final int imgApple = 2131369407;
	 public static final int imgApple1 = 2131369408;
	 public static final int imgApple2 = 2131369409;
	 public static final int imgArrow = 2131369410;
	 public static final int imgArrow1 = 2131369411;
	 public static final int imgArrow2 = 2131369412;
	 public static final int imgArrowF1 = 2131369413;
	 public static final int imgArrowF2 = 2131369414;
	 public static final int imgAustral = 2131369415;
	 public static final int imgBag = 2131369416;
	 public static final int imgBrain = 2131369417;
	 public static final int imgBullet = 2131369418;
	 public static final int imgChild = 2131369419;
	 public static final int imgCircle1 = 2131369420;
	 public static final int imgCircle2 = 2131369421;
	 public static final int imgCoal = 2131369422;
	 public static final int imgContainer = 2131369423;
	 public static final int imgContainer1 = 2131369424;
	 public static final int imgCorrectAnswer = 2131369425;
	 public static final int imgDevider = 2131369426;
	 public static final int imgDog = 2131369427;
	 public static final int imgDollar = 2131369428;
	 public static final int imgDottedLineActualStar1 = 2131369429;
	 public static final int imgDottedLineActualStar2 = 2131369430;
	 public static final int imgDottedLineAppStar = 2131369431;
	 public static final int imgDottedLineSunrise = 2131369432;
	 public static final int imgDottedLineSunset = 2131369433;
	 public static final int imgDragrBar = 2131369434;
	 public static final int imgDry0 = 2131369435;
	 public static final int imgDustbin = 2131369436;
	 public static final int imgEggStage1 = 2131369437;
	 public static final int imgEggStgeNext = 2131369438;
	 public static final int imgElephant = 2131369439;
	 public static final int imgExample1 = 2131369440;
	 public static final int imgExample2 = 2131369441;
	 public static final int imgFemaleorgan = 2131369442;
	 public static final int imgFor_2 = 2131369443;
	 public static final int imgFor_3 = 2131369444;
	 public static final int imgFrame2 = 2131369445;
	 public static final int imgFrog = 2131369446;
	 public static final int imgGlobe = 2131369447;
	 public static final int imgHand = 2131369448;
	 public static final int imgHeaderTxt = 2131369449;
	 public static final int imgHeart = 2131369450;
	 public static final int imgHen = 2131369451;
	 public static final int imgHomErect = 2131369452;
	 public static final int imgHomSapiens = 2131369453;
	 public static final int imgHuman = 2131369454;
	 public static final int imgIsoPentaneIm = 2131369455;
	 public static final int imgKidney = 2131369456;
	 public static final int imgLPG = 2131369457;
	 public static final int imgLay = 2131369458;
	 public static final int imgLay1 = 2131369459;
	 public static final int imgLay2 = 2131369460;
	 public static final int imgLay3 = 2131369461;
	 public static final int imgLayFor_1_4 = 2131369462;
	 public static final int imgLine = 2131369463;
	 /**
	  * The three line series interleave by number. imgLine1ActStar, imgLine1Sunrise and
	  * imgLine1Sunset are 2131369464 to 2131369466, and the same three for 2 and 3 follow. Each
	  * series therefore steps by 3; Sunrise is 2131369465, 2131369468, 2131369471. imgLineMidday
	  * follows at 2131369473 and falls outside that stride.
	  */
	 public static final int imgLine1ActStar = 2131369464;
	 public static final int imgLine1Sunrise = 2131369465;
	 public static final int imgLine1Sunset = 2131369466;
	 public static final int imgLine2ActStar = 2131369467;
	 public static final int imgLine2Sunrise = 2131369468;
	 public static final int imgLine2Sunset = 2131369469;
	 public static final int imgLine3ActStar = 2131369470;
	 public static final int imgLine3Sunrise = 2131369471;
	 public static final int imgLine3Sunset = 2131369472;
	 public static final int imgLineMidday = 2131369473;
	 public static final int imgListView = 2131369474;
	 public static final int imgLiver = 2131369475;
	 public static final int imgLungs = 2131369476;
	 public static final int imgMaleOrgan = 2131369477;
	 /**
	  * imgMaleOrganDuplicate has a value of its own, 2131369478, one above imgMaleOrgan at
	  * 2131369477, so the two ids never compare equal.
	  */
	 public static final int imgMaleOrganDuplicate = 2131369478;
	 public static final int imgMap = 2131369479;
	 public static final int imgMap1 = 2131369480;
	 public static final int imgMap2 = 2131369481;
	 public static final int imgMother = 2131369482;
	 public static final int imgMyAnswer = 2131369483;
	 public static final int imgPan = 2131369484;
	 public static final int imgPenguin = 2131369485;
	 public static final int imgPentaneIm = 2131369486;
	 public static final int imgRam = 2131369487;
	 public static final int imgRawEgg = 2131369488;
	 public static final int imgRhinos = 2131369489;
	 public static final int imgScreen = 2131369490;
	 public static final int imgSeal = 2131369491;
	 public static final int imgStomach = 2131369492;
	 public static final int imgStoneView = 2131369493;
	 public static final int imgSubmit = 2131369494;
	 public static final int imgT2_01 = 2131369495;
	 public static final int imgThermoPlastic1 = 2131369496;
	 public static final int imgThermoPlastic2 = 2131369497;
	 public static final int imgThermoSetting1 = 2131369498;
	 public static final int imgThermoSetting2 = 2131369499;
	 public static final int imgTiger = 2131369500;
	 public static final int imgTree = 2131369501;
	 public static final int imgTurtle = 2131369502;
	 public static final int imgTxt = 2131369503;
	 public static final int imgViewArrow = 2131369504;
	 public static final int imgVwAnswer = 2131369505;
	 public static final int imgVwAnswerImg = 2131369506;
	 public static final int imgVwAudioBtn = 2131369507;
	 public static final int imgVwBookmark = 2131369508;
	 public static final int imgVwBranch = 2131369509;
	 public static final int imgVwCellMembStatus = 2131369510;
	 public static final int imgVwCellWallStatus = 2131369511;
	 public static final int imgVwCheck = 2131369512;
	 public static final int imgVwChloroplastStatus = 2131369513;
	 public static final int imgVwCloseDialog = 2131369514;
	 public static final int imgVwCytoplasmStatus = 2131369515;
	 public static final int imgVwCytoskeletonStatus = 2131369516;
	 public static final int imgVwDialogBg = 2131369517;
	 public static final int imgVwEndoRetiStatus = 2131369518;
	 public static final int imgVwFeedback = 2131369519;
	 public static final int imgVwFilmStrip = 2131369520;
	 public static final int imgVwGolgiAppStatus = 2131369521;
	 public static final int imgVwHelp = 2131369522;
	 public static final int imgVwKeypad = 2131369523;
	 public static final int imgVwLargeVacStatus = 2131369524;
	 public static final int imgVwLogo = 2131369525;
	 public static final int imgVwLysoStatus = 2131369526;
	 public static final int imgVwMitoStatus = 2131369527;
	 public static final int imgVwMore = 2131369528;
	 public static final int imgVwNotes = 2131369529;
	 public static final int imgVwNucleusStatus = 2131369530;
	 public static final int imgVwQuestion = 2131369531;
	 public static final int imgVwQuestionImg = 2131369532;
	 public static final int imgVwReload = 2131369533;
	 public static final int imgVwRiboStatus = 2131369534;
	 public static final int imgVwSideShadow = 2131369535;
	 public static final int imgVwSmallVacStatus = 2131369536;
	 public static final int imgVwTappable = 2131369537;
	 public static final int imgVwTopicNext = 2131369538;
	 public static final int imgVwTopicPrev = 2131369539;
	 public static final int imgVwVesiclesStatus = 2131369540;
	 public static final int imgVw_BigArrowFact9 = 2131369541;
	 public static final int imgVw_BtnShadow = 2131369542;
	 public static final int imgVw_Butterfly = 2131369543;
	 public static final int imgVw_ButterflyPlace = 2131369544;
	 public static final int imgVw_Carrot = 2131369545;
	 public static final int imgVw_CarrotPlace = 2131369546;
	 public static final int imgVw_Chicken = 2131369547;
	 public static final int imgVw_ChickenPlace = 2131369548;
	 public static final int imgVw_Crocodile = 2131369549;
	 public static final int imgVw_CrocodilePlace = 2131369550;
	 public static final int imgVw_Dolphine = 2131369551;
	 public static final int imgVw_DolphinePlace = 2131369552;
	 public static final int imgVw_Eagle = 2131369553;
	 public static final int imgVw_Eagle1 = 2131369554;
	 public static final int imgVw_Eagle1Place = 2131369555;
	 public static final int imgVw_EaglePlace = 2131369556;
	 public static final int imgVw_Earthworm = 2131369557;
	 public static final int imgVw_EarthwormPlace = 2131369558;
	 public static final int imgVw_ExplianShadow = 2131369559;
	 public static final int imgVw_Fact4_DotsExplain1 = 2131369560;
	 public static final int imgVw_Fact4_DotsExplain2 = 2131369561;
	 public static final int imgVw_Fact4_DotsExplain3 = 2131369562;
	 public static final int imgVw_Fact4_DotsExplain4 = 2131369563;
	 public static final int imgVw_Fact6_ExplanationIcon = 2131369564;
	 public static final int imgVw_Fish = 2131369565;
	 public static final int imgVw_Fish1 = 2131369566;
	 public static final int imgVw_Fish1Place = 2131369567;
	 public static final int imgVw_Fish2 = 2131369568;
	 public static final int imgVw_Fish2Place = 2131369569;
	 public static final int imgVw_FishPlace = 2131369570;
	 public static final int imgVw_Fox = 2131369571;
	 public static final int imgVw_FoxPlace = 2131369572;
	 public static final int imgVw_Fruit = 2131369573;
	 public static final int imgVw_FruitPlace = 2131369574;
	 public static final int imgVw_Grass = 2131369575;
	 public static final int imgVw_GrassPlace = 2131369576;
	 public static final int imgVw_HeaderShadow = 2131369577;
	 public static final int imgVw_Human = 2131369578;
	 public static final int imgVw_Human1 = 2131369579;
	 public static final int imgVw_Human1Place = 2131369580;
	 public static final int imgVw_HumanPlace = 2131369581;
	 public static final int imgVw_Insect = 2131369582;
	 public static final int imgVw_InsectPlace = 2131369583;
	 public static final int imgVw_Monkey = 2131369584;
	 public static final int imgVw_MonkeyPlace = 2131369585;
	 public static final int imgVw_Mouse = 2131369586;
	 public static final int imgVw_MousePlace = 2131369587;
	 public static final int imgVw_Option1_Shadow = 2131369588;
	 public static final int imgVw_Option2_Shadow = 2131369589;
	 public static final int imgVw_Option3_Shadow = 2131369590;
	 public static final int imgVw_Option4_Shadow = 2131369591;
	 public static final int imgVw_Owl = 2131369592;
	 public static final int imgVw_OwlPlace = 2131369593;
	 public static final int imgVw_Phyto = 2131369594;
	 public static final int imgVw_Phyto1 = 2131369595;
	 public static final int imgVw_Phyto1Place = 2131369596;
	 public static final int imgVw_PhytoPlace = 2131369597;
	 public static final int imgVw_Plankto1 = 2131369598;
	 public static final int imgVw_Plankto1Place = 2131369599;
	 public static final int imgVw_Rabbit = 2131369600;
	 public static final int imgVw_RabbitPlace = 2131369601;
	 public static final int imgVw_Rice = 2131369602;
	 public static final int imgVw_RicePlace = 2131369603;
	 public static final int imgVw_Seal = 2131369604;
	 public static final int imgVw_Seal1 = 2131369605;
	 public static final int imgVw_Seal1Place = 2131369606;
	 public static final int imgVw_SealPlace = 2131369607;
	 public static final int imgVw_Shark = 2131369608;
	 public static final int imgVw_SharkPlace = 2131369609;
	 public static final int imgVw_SmallArrowFact8_1 = 2131369610;
	 public static final int imgVw_SmallArrowFact8_2 = 2131369611;
	 public static final int imgVw_SmallBird = 2131369612;
	 public static final int imgVw_SmallBirdPlace = 2131369613;
	 public static final int imgVw_Snail = 2131369614;
	 public static final int imgVw_SnailPlace = 2131369615;
	 public static final int imgVw_Snake = 2131369616;
	 public static final int imgVw_Snake1 = 2131369617;
	 public static final int imgVw_Snake1Place = 2131369618;
	 public static final int imgVw_SnakePlace = 2131369619;
	 public static final int imgVw_Tuna = 2131369620;
	 public static final int imgVw_TunaPlace = 2131369621;
	 public static final int imgVw_Turtle = 2131369622;
	 public static final int imgVw_TurtlePlace = 2131369623;
	 public static final int imgVw_Whale = 2131369624;
	 public static final int imgVw_WhalePlace = 2131369625;
	 public static final int imgVw_Zooplnk = 2131369626;
	 public static final int imgVw_ZooplnkPlace = 2131369627;
	 public static final int imgVw_ballnEarthBall = 2131369628;
	 public static final int imgVw_ballnEarth_Earth = 2131369629;
	 public static final int imgVw_ballnPrsnBall = 2131369630;
	 public static final int imgVw_ballnPrsn_Person = 2131369631;
	 public static final int imgVw_fact6Expl = 2131369632;
	 public static final int imgVw_nxtbtn = 2131369633;
	 public static final int imgWaterLevel = 2131369634;
	 public static final int imgWood = 2131369635;
	 public static final int img_1 = 2131369636;
	 public static final int img_1a = 2131369637;
	 public static final int img_1b = 2131369638;
	 public static final int img_1c = 2131369639;
	 public static final int img_2 = 2131369640;
	 public static final int img_2a = 2131369641;
	 public static final int img_2b = 2131369642;
	 public static final int img_2c = 2131369643;
	 public static final int img_3 = 2131369644;
	 public static final int img_arraow_a = 2131369645;
	 public static final int img_arrow = 2131369646;
	 public static final int img_arrow2 = 2131369647;
	 public static final int img_arrow4 = 2131369648;
	 public static final int img_arrow_c = 2131369649;
	 public static final int img_back = 2131369650;
	 public static final int img_calender = 2131369651;
	 public static final int img_cb_options = 2131369652;
	 public static final int img_classsection = 2131369653;
	 public static final int img_cloud = 2131369654;
	 public static final int img_cloud1 = 2131369655;
	 public static final int img_cloud2 = 2131369656;
	 public static final int img_cloud3 = 2131369657;
	 public static final int img_cloud4 = 2131369658;
	 public static final int img_contact = 2131369659;
	 public static final int img_correct = 2131369660;
	 public static final int img_crack = 2131369661;
	 public static final int img_crack_with_water = 2131369662;
	 public static final int img_cross = 2131369663;
	 public static final int img_crystal = 2131369664;
	 public static final int img_detail = 2131369665;
	 public static final int img_dropdown = 2131369666;
	 public static final int img_email = 2131369667;
	 public static final int img_fromdate = 2131369668;
	 public static final int img_full = 2131369669;
	 public static final int img_incorrect = 2131369670;
	 public static final int img_item = 2131369671;
	 public static final int img_leftSideArrow = 2131369672;
	 public static final int img_lesson = 2131369673;
	 public static final int img_lessonwise = 2131369674;
	 public static final int img_logo = 2131369675;
	 public static final int img_logomarksharks = 2131369676;
	 public static final int img_mood = 2131369677;
	 public static final int img_navigationShowcase = 2131369678;
	 public static final int img_new = 2131369679;
	 public static final int img_parentinfo_dd = 2131369680;
	 public static final int img_precipitation = 2131369681;
	 public static final int img_questions = 2131369682;
	 public static final int img_quiz = 2131369683;
	 public static final int img_rb_options = 2131369684;
	 public static final int img_resultmood = 2131369685;
	 public static final int img_reviewtopic = 2131369686;
	 public static final int img_rightSideArrow = 2131369687;
	 public static final int img_rollno = 2131369688;
	 public static final int img_school = 2131369689;
	 public static final int img_schooldetail_dd = 2131369690;
	 public static final int img_seekbar = 2131369691;
	 public static final int img_shadow_line = 2131369692;
	 public static final int img_skipped = 2131369693;
	 public static final int img_soil = 2131369694;
	 public static final int img_sol = 2131369695;
	 public static final int img_subject = 2131369696;
	 /**
	  * img_tab1_rotated_line1 to line4 are 2131369697 to 2131369700, and the straight lines follow
	  * at 2131369701 to 2131369704. Within tab1, straight_lineN is therefore rotated_lineN + 4.
	  * The later tabs have fewer fields and no common offset.
	  */
	 public static final int img_tab1_rotated_line1 = 2131369697;
	 public static final int img_tab1_rotated_line2 = 2131369698;
	 public static final int img_tab1_rotated_line3 = 2131369699;
	 public static final int img_tab1_rotated_line4 = 2131369700;
	 public static final int img_tab1_straight_line1 = 2131369701;
	 public static final int img_tab1_straight_line2 = 2131369702;
	 public static final int img_tab1_straight_line3 = 2131369703;
	 public static final int img_tab1_straight_line4 = 2131369704;
	 public static final int img_tab2_rotated_line_Green = 2131369705;
	 public static final int img_tab3_rotated_line1 = 2131369706;
	 public static final int img_tab3_rotated_line_Green = 2131369707;
	 public static final int img_tab3_straight_line1 = 2131369708;
	 public static final int img_tab4_rotated_line1 = 2131369709;
	 public static final int img_tab4_rotated_line_Green = 2131369710;
	 public static final int img_tab4_straight_line1 = 2131369711;
	 public static final int img_tab5_dotted_line1 = 2131369712;
	 public static final int img_tab5_dotted_line2 = 2131369713;
	 public static final int img_tab5_rotated_line_Green = 2131369714;
	 public static final int img_tab5_straight_line1 = 2131369715;
	 public static final int img_tab6_dotted_line1 = 2131369716;
	 public static final int img_tab6_dotted_line2 = 2131369717;
	 public static final int img_tab6_rotated_line_Green = 2131369718;
	 public static final int img_tab6_straight_line1 = 2131369719;
	 public static final int img_todate = 2131369720;
	 public static final int img_username = 2131369721;
	 public static final int img_view = 2131369722;
	 public static final int img_vo = 2131369723;
	 public static final int imgarr1T2_01 = 2131369724;
	 public static final int imgarr2T2_01 = 2131369725;
	 public static final int imgarrLine = 2131369726;
	 public static final int imgfish = 2131369727;
	 public static final int imglistlayout = 2131369728;
	 public static final int improved = 2131369729;
	 public static final int improvement = 2131369730;
	 public static final int impulseText2 = 2131369731;
	 public static final int impure_line = 2131369732;
	 public static final int impure_txt = 2131369733;
	 public static final int inail = 2131369734;
	 public static final int incomblayout = 2131369735;
	 public static final int incomblayout2 = 2131369736;
	 public static final int incomblayout3 = 2131369737;
	 public static final int increaseText = 2131369738;
	 public static final int indPic = 2131369739;
	 public static final int indPicH = 2131369740;
	 public static final int indWaste = 2131369741;
	 public static final int indWasteRegion = 2131369742;
	 public static final int indWasteSol = 2131369743;
	 public static final int indWasteSolBack = 2131369744;
	 public static final int indWasteText = 2131369745;
	 public static final int indWasteTextBack = 2131369746;
	 public static final int indexTxtLeft = 2131369747;
	 public static final int indexTxtRight = 2131369748;
	 public static final int indicator = 2131369749;
	 /**
	  * indicator10 sorts right after indicator1: indicator1 is 2131369750, indicator10 is
	  * 2131369751 and indicator2 is 2131369752. So indicator1 + 1 is indicator10, not indicator2.
	  * indicator2 through indicator9 are consecutive, so indicator2 + (N - 2) equals indicatorN
	  * only for N from 2 to 9.
	  */
	 public static final int indicator1 = 2131369750;
	 public static final int indicator10 = 2131369751;
	 public static final int indicator2 = 2131369752;
	 public static final int indicator3 = 2131369753;
	 public static final int indicator4 = 2131369754;
	 public static final int indicator5 = 2131369755;
	 public static final int indicator6 = 2131369756;
	 public static final int indicator7 = 2131369757;
	 public static final int indicator8 = 2131369758;
	 public static final int indicator9 = 2131369759;
}
