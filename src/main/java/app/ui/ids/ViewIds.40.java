package app.ui.ids;

/**
 * View Resource IDs (R.id.*).
 */
public final class ViewIds {
    
    /**
     * Every field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant. Referencing classes copy the number into their own bytecode, so a
     * changed value reaches them only after they are recompiled. The same rule lets these fields
     * serve as switch case labels.
     */
    public static final int baseId = 2131362770;
    /**
     * From here to share_whatsapp the values rise by exactly one per field, from 2131379080 to
     * 2131379545. That is 466 fields with 466 distinct values, so no two names in this run share
     * an id.
     */
    public static final int scaleCandelLayout = 2131379080;
    public static final int scaleCandelLight = 2131379081;
    public static final int scaleGrpLayout = 2131379082;
    public static final int scaleLayout = 2131379083;
    public static final int schedule = 2131379084;
    public static final int scheduleTable = 2131379085;
    public static final int scholarshipContentLayout = 2131379086;
    public static final int scientist1 = 2131379087;
    public static final int scientist2 = 2131379088;
    public static final int scientist3 = 2131379089;
    public static final int scientist4 = 2131379090;
    public static final int scientistImgVw = 2131379091;
    public static final int scientistNameTxtVw = 2131379092;
    public static final int scientistSpanTxtVw = 2131379093;
    public static final int scissor = 2131379094;
    public static final int sclerenchymaClick = 2131379095;
    public static final int sclerenchymaLine = 2131379096;
    public static final int score = 2131379097;
    public static final int scoreLayout = 2131379098;
    public static final int scoreText = 2131379099;
    /**
     * scoreText and scoreTxt are separate fields with different values (2131379099 and
     * 2131379100). Choosing the wrong one compiles without error but refers to a different id.
     */
    public static final int scoreTxt = 2131379100;
    public static final int scoreVal1 = 2131379101;
    public static final int scoreVal2 = 2131379102;
    public static final int scoretxtview = 2131379103;
    public static final int scoring = 2131379104;
    public static final int scorp = 2131379105;
    public static final int scorpText = 2131379106;
    public static final int scorpiusText = 2131379107;
    public static final int screen = 2131379108;
    public static final int screen10_bath_layout1 = 2131379109;
    public static final int screen10_bath_layout1_parent = 2131379110;
    public static final int screen10_bath_layout2 = 2131379111;
    public static final int screen10_bath_layout2_parent = 2131379112;
    public static final int screen10_bath_layout3 = 2131379113;
    public static final int screen10_bath_layout3_parent = 2131379114;
    public static final int screen10_bath_layout4 = 2131379115;
    public static final int screen10_bath_layout4_parent = 2131379116;
    public static final int screen10_minus_button1 = 2131379117;
    public static final int screen10_minus_button2 = 2131379118;
    public static final int screen10_plus_button1 = 2131379119;
    public static final int screen10_plus_button2 = 2131379120;
    public static final int screen10_radio_button1 = 2131379121;
    public static final int screen10_radio_button2 = 2131379122;
    public static final int screen10_radio_button3 = 2131379123;
    public static final int screen10_radio_button4 = 2131379124;
    public static final int screen10_radio_group = 2131379125;
    public static final int screen10_text_view1 = 2131379126;
    public static final int screen10_text_view2 = 2131379127;
    /**
     * In character order "screen10" sorts before "screen2", so every screen10_* value is lower
     * than every screen2_* value. The digit in the name is not a numeric rank: screen10_text_view2
     * is 2131379127 and screen2_radio_button1 is 2131379128.
     */
    public static final int screen2_radio_button1 = 2131379128;
    public static final int screen2_radio_button2 = 2131379129;
    public static final int screen2_radio_button3 = 2131379130;
    public static final int screen2_radio_button4 = 2131379131;
    public static final int screen2_radio_group = 2131379132;
    public static final int screen3_radio_button1 = 2131379133;
    public static final int screen3_radio_button2 = 2131379134;
    public static final int screen3_radio_button3 = 2131379135;
    public static final int screen3_radio_group = 2131379136;
    public static final int screen3a = 2131379137;
    public static final int screen3b1 = 2131379138;
    public static final int screen3b3 = 2131379139;
    public static final int screen5Header1Txt = 2131379140;
    public static final int screen5Header2Txt = 2131379141;
    public static final int screen5Header3Txt = 2131379142;
    public static final int screen6Ost = 2131379143;
    public static final int screenArcLayout = 2131379144;
    public static final int screenBoy5b = 2131379145;
    public static final int screenGal5b = 2131379146;
    public static final int screenLayout = 2131379147;
    public static final int screenNumber = 2131379148;
    public static final int screen_10_button_layout = 2131379149;
    public static final int screen_2_button_layout = 2131379150;
    public static final int screen_2_image_view = 2131379151;
    public static final int screen_3_button_layout = 2131379152;
    public static final int screen_3_shower_image = 2131379153;
    public static final int screen_4_button_layout = 2131379154;
    public static final int screen_4_image_view = 2131379155;
    public static final int screen_n_topic = 2131379156;
    public static final int screen_vid_view = 2131379157;
    public static final int screeshotProgress = 2131379158;
    public static final int scroll = 2131379159;
    public static final int scroll1 = 2131379160;
    public static final int scroll1t3_03_04_01_01_b = 2131379161;
    public static final int scrollBelowSign = 2131379162;
    public static final int scrollColorLayout = 2131379163;
    public static final int scrollFourth = 2131379164;
    public static final int scrollFourthImage = 2131379165;
    public static final int scrollHeader = 2131379166;
    public static final int scrollIndicatorDown = 2131379167;
    public static final int scrollIndicatorUp = 2131379168;
    public static final int scrollInstructiontextview = 2131379169;
    public static final int scrollLay = 2131379170;
    public static final int scrollLay_Horizontal = 2131379171;
    public static final int scrollLineLayout = 2131379172;
    public static final int scrollOutLayout = 2131379173;
    public static final int scrollPart1 = 2131379174;
    public static final int scrollPart2 = 2131379175;
    public static final int scrollPart3 = 2131379176;
    public static final int scrollPart4 = 2131379177;
    public static final int scrollSecond = 2131379178;
    public static final int scrollT1_3_b = 2131379179;
    public static final int scrollThird = 2131379180;
    public static final int scrollThirdImage = 2131379181;
    /**
     * Names here differ only in case or underscores, and Java treats them as different
     * identifiers. scrollView is 2131379182, while scrollview further down is 2131379203.
     */
    public static final int scrollView = 2131379182;
    public static final int scrollView1 = 2131379183;
    public static final int scrollView2 = 2131379184;
    public static final int scrollViewAns = 2131379185;
    public static final int scrollViewMean = 2131379186;
    public static final int scrollViewMedian = 2131379187;
    public static final int scrollViewOuter = 2131379188;
    /**
     * An underscore sorts after uppercase letters and before lowercase ones. That is why
     * scroll_H_rel comes after scrollViewOuter and before scrollable, and its value follows that
     * position.
     */
    public static final int scroll_H_rel = 2131379189;
    public static final int scroll_V_rel = 2131379190;
    public static final int scroll_Vertical = 2131379191;
    public static final int scroll_container = 2131379192;
    public static final int scrollable = 2131379193;
    public static final int scrollable_con_bacteria = 2131379194;
    public static final int scrollable_con_virus = 2131379195;
    public static final int scrollfirst = 2131379196;
    public static final int scrollinstructtxtview = 2131379197;
    public static final int scrolllayout = 2131379198;
    public static final int scrollt1_01_a = 2131379199;
    public static final int scrollt2_1 = 2131379200;
    public static final int scrollt3_03_b = 2131379201;
    public static final int scrolltoplayout = 2131379202;
    /**
     * scrollview and scrollview1 are not the same fields as scrollView and scrollView1. Their
     * values are 2131379203/2131379204 against 2131379182/2131379183.
     */
    public static final int scrollview = 2131379203;
    public static final int scrollview1 = 2131379204;
    public static final int sdl_button_divider = 2131379205;
    public static final int sdl_button_negative = 2131379206;
    public static final int sdl_button_negative_stacked = 2131379207;
    public static final int sdl_button_neutral = 2131379208;
    public static final int sdl_button_neutral_stacked = 2131379209;
    public static final int sdl_button_positive = 2131379210;
    public static final int sdl_button_positive_stacked = 2131379211;
    public static final int sdl_buttons_bottom_space = 2131379212;
    public static final int sdl_buttons_default = 2131379213;
    public static final int sdl_buttons_stacked = 2131379214;
    public static final int sdl_custom = 2131379215;
    public static final int sdl_datepicker = 2131379216;
    public static final int sdl_list = 2131379217;
    public static final int sdl_message = 2131379218;
    public static final int sdl_message_scrollview = 2131379219;
    public static final int sdl_progress = 2131379220;
    public static final int sdl_text = 2131379221;
    public static final int sdl_title = 2131379222;
    public static final int seaBottom = 2131379223;
    public static final int seaBottoms = 2131379224;
    public static final int seaImageLower = 2131379225;
    public static final int seaImageMiddle = 2131379226;
    public static final int seaImageUpper = 2131379227;
    public static final int seaToLand = 2131379228;
    public static final int seaWater = 2131379229;
    public static final int sealLeg1 = 2131379230;
    public static final int sealLeg2 = 2131379231;
    public static final int sealevel = 2131379232;
    public static final int sealevelText = 2131379233;
    public static final int search = 2131379234;
    /**
     * searchButton (2131379235) and search_button (2131379238) are two distinct constants three
     * apart, not two spellings of one id.
     */
    public static final int searchButton = 2131379235;
    public static final int search_badge = 2131379236;
    public static final int search_bar = 2131379237;
    public static final int search_button = 2131379238;
    public static final int search_close_btn = 2131379239;
    public static final int search_edit_frame = 2131379240;
    public static final int search_go_btn = 2131379241;
    public static final int search_mag_icon = 2131379242;
    public static final int search_plate = 2131379243;
    public static final int search_src_text = 2131379244;
    public static final int search_voice_btn = 2131379245;
    public static final int season1 = 2131379246;
    public static final int season2 = 2131379247;
    public static final int seaweed = 2131379248;
    public static final int secExpimgview = 2131379249;
    public static final int secImage = 2131379250;
    public static final int secTap = 2131379251;
    public static final int secidImgview = 2131379252;
    public static final int seclineImgview = 2131379253;
    public static final int secondBar = 2131379254;
    public static final int secondExptxtview = 2131379255;
    public static final int secondHeader_TV = 2131379256;
    public static final int secondLay = 2131379257;
    public static final int secondLayerHeading = 2131379258;
    public static final int secondLayout = 2131379259;
    public static final int secondPanel = 2131379260;
    public static final int secondSquare = 2131379261;
    public static final int secondSquareLay3 = 2131379262;
    public static final int secondSquareLay4 = 2131379263;
    public static final int secondStepImgView = 2131379264;
    public static final int secondStepLayout = 2131379265;
    public static final int secondText = 2131379266;
    public static final int secondTextCov = 2131379267;
    public static final int secondView = 2131379268;
    public static final int secondView1 = 2131379269;
    public static final int secondView2 = 2131379270;
    public static final int secondView3 = 2131379271;
    public static final int second_graph = 2131379272;
    public static final int second_linearLayout = 2131379273;
    public static final int second_sismograph_container = 2131379274;
    public static final int second_top_text = 2131379275;
    public static final int secondaryArrow = 2131379276;
    public static final int secondaryBracketTxts = 2131379277;
    public static final int secondaryLayout = 2131379278;
    public static final int secondaryLeftOSTa = 2131379279;
    public static final int secondaryLeftOSTb = 2131379280;
    public static final int secondaryLeftOSTc = 2131379281;
    public static final int secondaryMiddleOSTa = 2131379282;
    public static final int secondaryMiddleOSTb = 2131379283;
    public static final int secondaryMiddleOSTc = 2131379284;
    public static final int secondaryRightOSTa = 2131379285;
    public static final int secondaryRightOSTb = 2131379286;
    public static final int secondaryRightOSTc = 2131379287;
    public static final int secondaryRightOSTd = 2131379288;
    public static final int secondaryTxts = 2131379289;
    public static final int secondexpimgview = 2131379290;
    public static final int secondfillLayout = 2131379291;
    public static final int secondfillTxt = 2131379292;
    public static final int secondlay = 2131379293;
    public static final int secondline = 2131379294;
    public static final int secondline2 = 2131379295;
    public static final int secondrowAnstextview = 2131379296;
    public static final int secondrowlayout = 2131379297;
    public static final int secondrowlayoutdown = 2131379298;
    public static final int section = 2131379299;
    public static final int sectionName = 2131379300;
    public static final int sedimentation = 2131379301;
    public static final int sedimentationText = 2131379302;
    /**
     * seekBar (2131379303) and seek_bar (2131379307) are distinct constants. The names differ only
     * in case and an underscore, so a typo still compiles.
     */
    public static final int seekBar = 2131379303;
    public static final int seekLayout = 2131379304;
    public static final int seekLine = 2131379305;
    public static final int seekLine2 = 2131379306;
    public static final int seek_bar = 2131379307;
    public static final int seekbarLayout = 2131379308;
    public static final int seekbar_agriculture = 2131379309;
    public static final int seekbar_deforestation = 2131379310;
    public static final int seekbar_industrialisation = 2131379311;
    public static final int seekbar_population = 2131379312;
    public static final int seekbar_precipitation = 2131379313;
    public static final int seekbar_precipitation_layout = 2131379314;
    public static final int seekbar_soil = 2131379315;
    public static final int seekbar_soil_layout = 2131379316;
    public static final int seekbarlineimgview = 2131379317;
    public static final int seekbartxtview1 = 2131379318;
    public static final int seekbartxtview2 = 2131379319;
    public static final int seekbartxtview3 = 2131379320;
    public static final int seekbartxtview4 = 2131379321;
    public static final int seekbartxtview5 = 2131379322;
    public static final int seekbartxtview6 = 2131379323;
    public static final int seesaw = 2131379324;
    public static final int seesawClick = 2131379325;
    public static final int seesawFirstClick = 2131379326;
    public static final int seesawImage = 2131379327;
    public static final int seesawLay = 2131379328;
    public static final int seesawText = 2131379329;
    public static final int seivingText = 2131379330;
    public static final int selListPopup = 2131379331;
    public static final int selectBlue = 2131379332;
    public static final int selectIndicator = 2131379333;
    public static final int selectIndicatorLayout = 2131379334;
    public static final int selectNoLayout = 2131379335;
    public static final int selectRed = 2131379336;
    public static final int selectSchool = 2131379337;
    public static final int selectSection = 2131379338;
    public static final int selectSectionLay = 2131379339;
    public static final int selectStatus = 2131379340;
    public static final int selectSubject = 2131379341;
    public static final int selectTeacherLay = 2131379342;
    public static final int selectTeacherName = 2131379343;
    public static final int selectTxt = 2131379344;
    public static final int select_10cm_1 = 2131379345;
    public static final int select_10cm_2 = 2131379346;
    public static final int select_10cm_3 = 2131379347;
    public static final int select_20cm_1 = 2131379348;
    public static final int select_20cm_2 = 2131379349;
    public static final int select_20cm_3 = 2131379350;
    public static final int select_30cm_1 = 2131379351;
    public static final int select_30cm_2 = 2131379352;
    public static final int select_30cm_3 = 2131379353;
    public static final int select_40cm_1 = 2131379354;
    public static final int select_40cm_2 = 2131379355;
    public static final int select_40cm_3 = 2131379356;
    public static final int select_50cm_1 = 2131379357;
    public static final int select_50cm_2 = 2131379358;
    public static final int select_50cm_3 = 2131379359;
    public static final int select_5cm_1 = 2131379360;
    public static final int select_5cm_2 = 2131379361;
    public static final int select_5cm_3 = 2131379362;
    public static final int select_dialog_listview = 2131379363;
    public static final int selected = 2131379364;
    public static final int selectedState = 2131379365;
    public static final int selectedStateInitial = 2131379366;
    public static final int selectedTap1 = 2131379367;
    public static final int selectedTap2 = 2131379368;
    public static final int selectedTap3 = 2131379369;
    public static final int selectedTap4 = 2131379370;
    public static final int selectedTap5 = 2131379371;
    public static final int selectionLayout = 2131379372;
    public static final int sendStatus = 2131379373;
    public static final int sendStatusReceived = 2131379374;
    public static final int sendingLayout = 2131379375;
    public static final int sensitive = 2131379376;
    public static final int sensitiveImage = 2131379377;
    public static final int sent = 2131379378;
    public static final int sentRoot = 2131379379;
    public static final int sent_message_remarks = 2131379380;
    public static final int sent_message_time = 2131379381;
    public static final int sent_text_message = 2131379382;
    public static final int separatedColloidal = 2131379383;
    public static final int separatedColloidalText = 2131379384;
    public static final int separatedSolution = 2131379385;
    public static final int separatedSolutionText = 2131379386;
    public static final int separatedSuspension = 2131379387;
    public static final int separatedSuspensionText = 2131379388;
    public static final int seperating_funnel_line = 2131379389;
    public static final int seperating_funnel_txt = 2131379390;
    public static final int septum = 2131379391;
    public static final int septumLineImgView = 2131379392;
    public static final int septumTxtView = 2131379393;
    public static final int sesameDrag = 2131379394;
    public static final int sesameDragText = 2131379395;
    public static final int session = 2131379396;
    public static final int set1_arrow1 = 2131379397;
    public static final int set1_arrow2 = 2131379398;
    public static final int set1_arrow3 = 2131379399;
    public static final int set1_arrow4 = 2131379400;
    public static final int set1_arrow5 = 2131379401;
    public static final int set1_arrow6 = 2131379402;
    public static final int set1_blink_img = 2131379403;
    public static final int set2_arrow1 = 2131379404;
    public static final int set2_arrow2 = 2131379405;
    public static final int set2_arrow3 = 2131379406;
    public static final int set2_arrow4 = 2131379407;
    public static final int set2_arrow5 = 2131379408;
    public static final int set2_arrow6 = 2131379409;
    public static final int set2_refelection_img = 2131379410;
    public static final int set3_arrow1 = 2131379411;
    public static final int set3_arrow2 = 2131379412;
    public static final int set3_arrow3 = 2131379413;
    public static final int set3_arrow4 = 2131379414;
    public static final int set3_arrow5 = 2131379415;
    public static final int set3_arrow6 = 2131379416;
    public static final int set3_arrow7 = 2131379417;
    public static final int set3_image_tag_a = 2131379418;
    public static final int set3_image_tag_b = 2131379419;
    public static final int set3_reflection_image = 2131379420;
    public static final int set4_arrow1 = 2131379421;
    public static final int set4_arrow2 = 2131379422;
    public static final int set4_arrow3 = 2131379423;
    public static final int set4_arrow4 = 2131379424;
    public static final int set4_arrow5 = 2131379425;
    public static final int set4_arrow6 = 2131379426;
    public static final int set4_imgtag_a = 2131379427;
    public static final int set4_imgtag_b = 2131379428;
    public static final int set4_refelection_image = 2131379429;
    /**
     * The trailing number in these names cannot be used to compute a value. set5_arrow3 is
     * 2131379432 and set5_arrow5 is the very next value, 2131379433, so the arrow number and the
     * id do not step together.
     */
    public static final int set5_arrow1 = 2131379430;
    public static final int set5_arrow2 = 2131379431;
    public static final int set5_arrow3 = 2131379432;
    public static final int set5_arrow5 = 2131379433;
    public static final int set5_arrow6 = 2131379434;
    public static final int set6_arrow2 = 2131379435;
    public static final int set6_arrow7 = 2131379436;
    public static final int set6_arrow8 = 2131379437;
    public static final int set_1_button1 = 2131379438;
    public static final int set_1_button2 = 2131379439;
    public static final int set_1_button3 = 2131379440;
    public static final int set_1_button4 = 2131379441;
    public static final int set_2_button1 = 2131379442;
    public static final int set_2_button2 = 2131379443;
    public static final int set_3_button1 = 2131379444;
    public static final int set_3_button2 = 2131379445;
    public static final int set_3_button4 = 2131379446;
    public static final int setlayout = 2131379447;
    public static final int settleColloidal = 2131379448;
    public static final int settleColloidalText = 2131379449;
    public static final int settleSolution = 2131379450;
    public static final int settleSolutionText = 2131379451;
    public static final int settleSuspension = 2131379452;
    public static final int settleSuspensionText = 2131379453;
    public static final int seventhExpimgview = 2131379454;
    public static final int seventhidImgview = 2131379455;
    public static final int seventhlineImgview = 2131379456;
    public static final int seventhrowlayout = 2131379457;
    public static final int seventhrowlayoutdown = 2131379458;
    public static final int sexEdu = 2131379459;
    public static final int sgst = 2131379460;
    public static final int sgst_label = 2131379461;
    public static final int shadow = 2131379462;
    public static final int shadow1 = 2131379463;
    public static final int shadow2 = 2131379464;
    public static final int shadow3 = 2131379465;
    public static final int shadow4 = 2131379466;
    public static final int shadow5 = 2131379467;
    public static final int shadow6 = 2131379468;
    public static final int shadow7 = 2131379469;
    public static final int shadowF11 = 2131379470;
    public static final int shadowF21 = 2131379471;
    public static final int shadowF31 = 2131379472;
    public static final int shadowF41 = 2131379473;
    public static final int shadowF51 = 2131379474;
    public static final int shadowFeedback = 2131379475;
    public static final int shadowImage = 2131379476;
    public static final int shadowLeft = 2131379477;
    public static final int shadowRight = 2131379478;
    public static final int shadowSelectAcidHorizontal1 = 2131379479;
    public static final int shadowSelectAcidHorizontal2 = 2131379480;
    public static final int shadowSelectAcidVertical1 = 2131379481;
    public static final int shadowSelectAcidVertical2 = 2131379482;
    public static final int shadowSelectMetalHorizontal1 = 2131379483;
    public static final int shadowSelectMetalHorizontal2 = 2131379484;
    public static final int shadowSelectMetalVertical1 = 2131379485;
    public static final int shadowSelectMetalVertical2 = 2131379486;
    public static final int shadowSubmit = 2131379487;
    public static final int shadow_1 = 2131379488;
    public static final int shadow_2 = 2131379489;
    public static final int shadow_3 = 2131379490;
    /**
     * Because ordering is by characters, shadow_F10 through shadow_F15 fall between shadow_F1 and
     * shadow_F2. For example, shadow_F1 = 2131379491, shadow_F10 = 2131379492 and shadow_F2 =
     * 2131379497. Looping from shadow_F1 by adding the suffix number would land on unrelated
     * fields.
     */
    public static final int shadow_F1 = 2131379491;
    public static final int shadow_F10 = 2131379492;
    public static final int shadow_F12 = 2131379493;
    public static final int shadow_F13 = 2131379494;
    public static final int shadow_F14 = 2131379495;
    public static final int shadow_F15 = 2131379496;
    public static final int shadow_F2 = 2131379497;
    public static final int shadow_F3 = 2131379498;
    public static final int shadow_F4 = 2131379499;
    public static final int shadow_F5 = 2131379500;
    public static final int shadow_F7 = 2131379501;
    public static final int shadow_F8 = 2131379502;
    public static final int shadow_F9 = 2131379503;
    public static final int shadow_Ost = 2131379504;
    public static final int shadow_all = 2131379505;
    public static final int shadow_con = 2131379506;
    /**
     * shadow_set_1_button3 is a separate constant (2131379507) from set_1_button3 (2131379440).
     * Sharing a name suffix gives no arithmetic link between the two values.
     */
    public static final int shadow_set_1_button3 = 2131379507;
    public static final int shadow_txtExplanation_allExcept1 = 2131379508;
    public static final int shadowimgview = 2131379509;
    public static final int shadowtap = 2131379510;
    public static final int shaftText = 2131379511;
    public static final int shaftTextLine = 2131379512;
    public static final int shampooBlue = 2131379513;
    public static final int shampooBlueLay = 2131379514;
    public static final int shampooBlueOutLine = 2131379515;
    public static final int shampooRed = 2131379516;
    public static final int shampooRedLay = 2131379517;
    public static final int shampooRedOutLine = 2131379518;
    public static final int shape1 = 2131379519;
    public static final int shape2 = 2131379520;
    public static final int shape3 = 2131379521;
    public static final int shape4 = 2131379522;
    public static final int shape5 = 2131379523;
    public static final int shape6 = 2131379524;
    public static final int shape7 = 2131379525;
    public static final int shapeFunctionLayout = 2131379526;
    public static final int shapeGridLayout = 2131379527;
    public static final int shapeImgLayout = 2131379528;
    public static final int shapeLayout = 2131379529;
    public static final int shapeScreen = 2131379530;
    public static final int shapeScreenLayout1a = 2131379531;
    public static final int shapeScreenLayout1b = 2131379532;
    public static final int shapeScreenLayout2 = 2131379533;
    public static final int shapeShapeLayout = 2131379534;
    public static final int shape_icon = 2131379535;
    public static final int shape_txt = 2131379536;
    public static final int shapesLayout = 2131379537;
    public static final int shareScore = 2131379538;
    public static final int share_app = 2131379539;
    public static final int share_facebook = 2131379540;
    public static final int share_gmail = 2131379541;
    public static final int share_img = 2131379542;
    public static final int share_lay = 2131379543;
    public static final int share_sms = 2131379544;
    /**
     * share_whatsapp holds the highest value in the class, 2131379545. All values are positive and
     * below Integer.MAX_VALUE (2147483647), with 16104102 of headroom above this one, so each fits
     * in an int as written.
     */
    public static final int share_whatsapp = 2131379545;
}
