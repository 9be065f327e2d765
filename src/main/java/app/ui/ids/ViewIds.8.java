package app.ui.ids;

// Identifier constants for layout and view names.
public final class ViewIds {
    /**
     * A compile-time int constant: other classes copy this value into their own bytecode when they
     * compile, so changing it here takes effect only after every user is recompiled. It stands
     * apart from the run below, 2349 lower than combinedLine (2131365119 - 2131362770 = 2349).
     */
    public static final int baseId = 2131362770;

    /**
     * This starts a run of consecutive values that rises by exactly one per field, in the order
     * the fields are listed. It ends at defShapeLayout, so 492 fields cover 2131365119 through
     * 2131365610 (2131365610 - 2131365119 + 1 = 492). No value in the run repeats, and none equals
     * baseId.
     */
    public static final int combinedLine = 2131365119;

    public static final int combinedPipe = 2131365120;

    public static final int combinedTap = 2131365121;

    public static final int combinedTapBox = 2131365122;

    public static final int combustion = 2131365123;

    public static final int combustionShadow = 2131365124;

    /**
     * Names are matched exactly as written, so this field is separate from combustion and
     * combustionShadow just above it, with its own value (2131365125 against 2131365123 and
     * 2131365124).
     */
    public static final int combutiontxtview = 2131365125;

    public static final int comet = 2131365126;

    public static final int comet1layout = 2131365127;

    public static final int comet2imgview = 2131365128;

    public static final int comet2layout = 2131365129;

    /**
     * Four comet2 fields sit in a row with values 2131365128, 2131365129 and 2131365130. This one
     * and comet2imgview are different constants despite the shared suffix.
     */
    public static final int comet2layoutimgview = 2131365130;

    public static final int cometLine = 2131365131;

    public static final int cometcomettxtview = 2131365132;

    public static final int cometearthtxtview = 2131365133;

    public static final int cometheadtailimgview = 2131365134;

    public static final int cometheadtxtimgview = 2131365135;

    public static final int cometheadtxtlayout = 2131365136;

    public static final int cometheadtxtview = 2131365137;

    public static final int cometimgview = 2131365138;

    public static final int cometlayout = 2131365139;

    public static final int cometsuntxtview = 2131365140;

    public static final int comettailtxtimgview = 2131365141;

    public static final int comettailtxtlayout = 2131365142;

    public static final int comettailtxtview = 2131365143;

    public static final int comettoprellayout = 2131365144;

    public static final int comettoptxtview = 2131365145;

    public static final int comettotallayout = 2131365146;

    public static final int comment = 2131365147;

    /**
     * This field and commonOrgs are distinct, 12 apart (2131365160 - 2131365148).
     */
    public static final int commomOrgsListLayout = 2131365148;

    public static final int commonBlue = 2131365149;

    public static final int commonBlueLay = 2131365150;

    public static final int commonBlueOutLine = 2131365151;

    public static final int commonCellScrollView = 2131365152;

    public static final int commonChina = 2131365153;

    public static final int commonChinaLay = 2131365154;

    public static final int commonChinaOutLine = 2131365155;

    public static final int commonGreen = 2131365156;

    public static final int commonGreenLay = 2131365157;

    public static final int commonGreenOutLine = 2131365158;

    public static final int commonLayout = 2131365159;

    public static final int commonOrgs = 2131365160;

    public static final int commonRed = 2131365161;

    public static final int commonRedLay = 2131365162;

    public static final int commonRedOutLine = 2131365163;

    public static final int compareLayout1 = 2131365164;

    public static final int compareLayout2 = 2131365165;

    public static final int comparisonLay = 2131365166;

    public static final int compass = 2131365167;

    public static final int compassBig = 2131365168;

    public static final int compassCaption = 2131365169;

    public static final int compassCircle = 2131365170;

    public static final int compassLay = 2131365171;

    public static final int compassLayClick = 2131365172;

    public static final int compassLayout = 2131365173;

    public static final int compassNeedle = 2131365174;

    public static final int compassText = 2131365175;

    public static final int compassUpperImage = 2131365176;

    public static final int compliance_layout = 2131365177;

    public static final int compost = 2131365178;

    public static final int compound = 2131365179;

    public static final int compoundCl = 2131365180;

    public static final int compoundMolecule = 2131365181;

    public static final int compoundNa = 2131365182;

    public static final int compoundName = 2131365183;

    public static final int compoundName1 = 2131365184;

    public static final int compoundName2 = 2131365185;

    public static final int compoundTextClick = 2131365186;

    public static final int compoundView = 2131365187;

    public static final int computerLayout = 2131365188;

    /**
     * Referenced exactly as spelled. The underscore and digit suffix belong to the name, so
     * conatiner_layout10_10 and conatiner_layout_9 are two separate fields with consecutive
     * values.
     */
    public static final int conatiner_layout10_10 = 2131365189;

    public static final int conatiner_layout_9 = 2131365190;

    public static final int conc = 2131365191;

    public static final int conc1Text = 2131365192;

    public static final int conc2Text = 2131365193;

    public static final int concenText = 2131365194;

    public static final int concenTextDesc = 2131365195;

    public static final int conceptMapBtn = 2131365196;

    public static final int conceptMapClick = 2131365197;

    public static final int conceptMapOverlay = 2131365198;

    public static final int conceptOverlay = 2131365199;

    public static final int conceptScrollOverlay = 2131365200;

    public static final int conclusion = 2131365201;

    public static final int conclusionMode = 2131365202;

    public static final int conclusionshadow = 2131365203;

    public static final int conden_line = 2131365204;

    public static final int conden_txt = 2131365205;

    public static final int condensation = 2131365206;

    public static final int condensationArrow = 2131365207;

    public static final int condensationLay = 2131365208;

    public static final int condensationShadow = 2131365209;

    public static final int condensationText = 2131365210;

    public static final int conductorCopper = 2131365211;

    public static final int conductorCopperText = 2131365212;

    public static final int conductorSodium = 2131365213;

    public static final int conductorSodiumText = 2131365214;

    public static final int conductorSulphuric = 2131365215;

    public static final int conductorSulphuricText = 2131365216;

    public static final int conductorWater = 2131365217;

    public static final int conductorWaterText = 2131365218;

    public static final int conductors = 2131365219;

    public static final int configurationNo = 2131365220;

    public static final int confirm_button = 2131365221;

    public static final int connectedWire = 2131365222;

    public static final int connectedWireBox = 2131365223;

    public static final int consequences = 2131365224;

    public static final int consequencesCircle = 2131365225;

    public static final int consequencesLay = 2131365226;

    public static final int consequencesShadow = 2131365227;

    public static final int consequencesTap = 2131365228;

    public static final int conservationIcon = 2131365229;

    public static final int conservationLay = 2131365230;

    public static final int const1 = 2131365231;

    public static final int const2 = 2131365232;

    public static final int const3 = 2131365233;

    public static final int constairimgview = 2131365234;

    public static final int constairtxtview = 2131365235;

    public static final int conste = 2131365236;

    public static final int constearthimgview = 2131365237;

    public static final int constearthtxtview = 2131365238;

    public static final int constel1 = 2131365239;

    public static final int constel2 = 2131365240;

    public static final int constel3 = 2131365241;

    public static final int constel4 = 2131365242;

    public static final int constel5 = 2131365243;

    public static final int constel6 = 2131365244;

    public static final int constel7 = 2131365245;

    public static final int constel8 = 2131365246;

    public static final int constellation = 2131365247;

    public static final int constfireimgview = 2131365248;

    public static final int constfiretxtview = 2131365249;

    public static final int constraintLayout = 2131365250;

    public static final int constructionMode = 2131365251;

    public static final int constwaterimgview = 2131365252;

    public static final int constwatertxtview = 2131365253;

    public static final int consumed_box = 2131365254;

    public static final int cont = 2131365255;

    public static final int cont_grp = 2131365256;

    public static final int contact = 2131365257;

    /**
     * container, container_1, container_2 and container_layout take the consecutive values
     * 2131365258 to 2131365261. Callers that pick one by suffix get a different int for each.
     */
    public static final int container = 2131365258;

    public static final int container_1 = 2131365259;

    public static final int container_2 = 2131365260;

    public static final int container_layout = 2131365261;

    public static final int contaminationText = 2131365262;

    public static final int content = 2131365263;

    public static final int content1 = 2131365264;

    public static final int content2 = 2131365265;

    public static final int content3 = 2131365266;

    public static final int content4 = 2131365267;

    public static final int contentBtn = 2131365268;

    public static final int contentImageLay1 = 2131365269;

    public static final int contentImageLay2 = 2131365270;

    public static final int contentImageLay3 = 2131365271;

    public static final int contentInnerLay = 2131365272;

    public static final int contentLay = 2131365273;

    /**
     * Java names are case-sensitive, so contentLayout (2131365274) and contentlayout (2131365307)
     * are different constants 33 apart. Swapping one for the other still compiles but selects a
     * different identifier.
     */
    public static final int contentLayout = 2131365274;

    public static final int contentLayout1 = 2131365275;

    public static final int contentLayout2 = 2131365276;

    public static final int contentLayout3 = 2131365277;

    public static final int contentLayout4 = 2131365278;

    public static final int contentLayout5 = 2131365279;

    public static final int contentLayout6 = 2131365280;

    public static final int contentLayout7 = 2131365281;

    public static final int contentLayout8 = 2131365282;

    public static final int contentLayoutMode = 2131365283;

    /**
     * contentPanel (2131365284) and content_panel (2131365296) differ only by case and underscore,
     * yet they are separate fields with separate values.
     */
    public static final int contentPanel = 2131365284;

    public static final int contentScrollVw = 2131365285;

    public static final int contentShowAns1 = 2131365286;

    public static final int contentShowAns2 = 2131365287;

    public static final int contentShowAns3 = 2131365288;

    public static final int contentShowAns4 = 2131365289;

    public static final int contentTxt1 = 2131365290;

    public static final int contentTxt2 = 2131365291;

    public static final int contentTxt3 = 2131365292;

    public static final int contentTxt4 = 2131365293;

    public static final int content_box = 2131365294;

    public static final int content_frame = 2131365295;

    public static final int content_panel = 2131365296;

    public static final int content_panel_1 = 2131365297;

    public static final int content_panel_2 = 2131365298;

    public static final int content_panel_3 = 2131365299;

    public static final int content_panel_btnshow_answer = 2131365300;

    /**
     * The four button fields run 2131365301 to 2131365304 in numeric order. Code that computes one
     * from another by adding an offset depends on this order holding.
     */
    public static final int content_panel_button1 = 2131365301;

    public static final int content_panel_button2 = 2131365302;

    public static final int content_panel_button3 = 2131365303;

    public static final int content_panel_button4 = 2131365304;

    public static final int content_panel_question = 2131365305;

    public static final int content_verify = 2131365306;

    public static final int contentlayout = 2131365307;

    public static final int continueBtn = 2131365308;

    public static final int continueButton = 2131365309;

    public static final int continueCard = 2131365310;

    public static final int continuePassword = 2131365311;

    public static final int continueText = 2131365312;

    public static final int contract_txt = 2131365313;

    public static final int controls_panel = 2131365314;

    public static final int controls_root = 2131365315;

    public static final int cookimgview = 2131365316;

    public static final int cooking1 = 2131365317;

    public static final int cooking2 = 2131365318;

    public static final int cooking3 = 2131365319;

    public static final int cooking4 = 2131365320;

    public static final int cookingAlternatives = 2131365321;

    public static final int cookingWood = 2131365322;

    public static final int cookingWoodText = 2131365323;

    public static final int cooking_back1 = 2131365324;

    public static final int cooking_back3 = 2131365325;

    public static final int cooking_back4 = 2131365326;

    public static final int cookingbackimgview = 2131365327;

    public static final int cookingcirclelayout = 2131365328;

    public static final int cookingcrossimgview = 2131365329;

    public static final int cookingimgview = 2131365330;

    public static final int cookingwoods = 2131365331;

    public static final int cookingwoodsSmall = 2131365332;

    public static final int cookitemlayout = 2131365333;

    public static final int cookoilbackimgview = 2131365334;

    public static final int cookoilcirclelayout = 2131365335;

    public static final int cookoilimgview = 2131365336;

    public static final int cookoillayout = 2131365337;

    public static final int cookoiltopimgview = 2131365338;

    public static final int cooktxtview = 2131365339;

    public static final int cool = 2131365340;

    public static final int coolClick = 2131365341;

    public static final int coolClick1 = 2131365342;

    public static final int coolText = 2131365343;

    public static final int coordinatesLayout = 2131365344;

    public static final int coordinator = 2131365345;

    public static final int coordinatorLayout = 2131365346;

    public static final int copper = 2131365347;

    public static final int copperCover = 2131365348;

    public static final int copperCoverDown = 2131365349;

    public static final int copperCoverd = 2131365350;

    public static final int copperLay = 2131365351;

    public static final int copperLayerTxt = 2131365352;

    public static final int copperLayerTxtLay = 2131365353;

    public static final int copperParent = 2131365354;

    public static final int copperRow = 2131365355;

    public static final int copperSilver = 2131365356;

    public static final int copperSilverCover = 2131365357;

    public static final int copperSilverText = 2131365358;

    public static final int copperText = 2131365359;

    public static final int copperTextCov = 2131365360;

    public static final int copperTextLine = 2131365361;

    public static final int copperVideo = 2131365362;

    public static final int copyToolLayout = 2131365363;

    public static final int cordinate_LineLayout1_X_Id = 2131365364;

    public static final int cordinate_LineLayout1_Y_Id = 2131365365;

    public static final int cordinate_Line_X_ID = 2131365366;

    public static final int cordinate_Line_Y_ID = 2131365367;

    public static final int cordinatesMale = 2131365368;

    public static final int cordinator_layout = 2131365369;

    public static final int core = 2131365370;

    public static final int coreLine = 2131365371;

    public static final int correct = 2131365372;

    public static final int correctAnimalCell = 2131365373;

    public static final int correctCommonCell = 2131365374;

    public static final int correctIncorrect = 2131365375;

    public static final int correctIncorrectShadow = 2131365376;

    public static final int correctLayout = 2131365377;

    public static final int correctPlantCell = 2131365378;

    public static final int correctText = 2131365379;

    /**
     * correctansTtxtView (2131365380) and correctanstxtView (2131365381) differ only in case and
     * an extra letter. They are adjacent, distinct values.
     */
    public static final int correctansTtxtView = 2131365380;

    public static final int correctanstxtView = 2131365381;

    public static final int correctanswerText = 2131365382;

    public static final int corx_tv = 2131365383;

    public static final int cory_tv = 2131365384;

    public static final int cosonoLay = 2131365385;

    public static final int cost = 2131365386;

    public static final int cotText = 2131365387;

    public static final int cotText2 = 2131365388;

    public static final int cotton = 2131365389;

    public static final int cottonBorder = 2131365390;

    public static final int cottonDrop = 2131365391;

    public static final int cottonText = 2131365392;

    public static final int cottonVideo = 2131365393;

    public static final int cotton_line = 2131365394;

    public static final int cotton_txt = 2131365395;

    public static final int cotxtview = 2131365396;

    public static final int count_text_result = 2131365397;

    public static final int counterLayout = 2131365398;

    public static final int countrestxtview = 2131365399;

    public static final int country = 2131365400;

    public static final int country_names_polar = 2131365401;

    public static final int country_names_tropical = 2131365402;

    public static final int coupon = 2131365403;

    public static final int coupon_card = 2131365404;

    public static final int coupon_layout = 2131365405;

    public static final int cover = 2131365406;

    public static final int coveredDistimgview = 2131365407;

    public static final int cow = 2131365408;

    public static final int cowImage = 2131365409;

    public static final int cowText = 2131365410;

    public static final int cow_btn = 2131365411;

    public static final int cow_img_1 = 2131365412;

    public static final int cow_img_2 = 2131365413;

    public static final int cow_name_1 = 2131365414;

    public static final int cow_name_2 = 2131365415;

    public static final int cow_type_details = 2131365416;

    public static final int cow_type_title = 2131365417;

    public static final int cpcImg1 = 2131365418;

    public static final int cpcImg2 = 2131365419;

    public static final int cpcText1 = 2131365420;

    public static final int cpcText2 = 2131365421;

    public static final int cracks_img = 2131365422;

    public static final int cracks_txt = 2131365423;

    public static final int craterbackimgview = 2131365424;

    public static final int craterhozbotlineimgview = 2131365425;

    public static final int craterhoztoplineimgview = 2131365426;

    public static final int craterimgview = 2131365427;

    public static final int craterrellayout = 2131365428;

    public static final int cratertxtview = 2131365429;

    public static final int craterverleftlineimgview = 2131365430;

    public static final int craterverrightlineimgview = 2131365431;

    public static final int crayonImg3 = 2131365432;

    public static final int crayonImg4 = 2131365433;

    public static final int crayonTap = 2131365434;

    public static final int crayonText3 = 2131365435;

    public static final int crayonText4 = 2131365436;

    public static final int cream_layer = 2131365437;

    public static final int cream_layer_line = 2131365438;

    public static final int createDate = 2131365439;

    public static final int credit = 2131365440;

    public static final int criteriaShadow = 2131365441;

    public static final int criteria_Img = 2131365442;

    public static final int criteria_Lay = 2131365443;

    public static final int criteria_Ost = 2131365444;

    public static final int criteria_OstLay = 2131365445;

    public static final int criteria_Txt = 2131365446;

    public static final int crop1 = 2131365447;

    public static final int crop2 = 2131365448;

    public static final int cropName = 2131365449;

    public static final int cropPatterns = 2131365450;

    public static final int cropsIcon = 2131365451;

    public static final int cropsLay = 2131365452;

    public static final int cropsTxt = 2131365453;

    public static final int cross = 2131365454;

    public static final int cross1 = 2131365455;

    public static final int cross2 = 2131365456;

    public static final int cross3 = 2131365457;

    /**
     * crossButton (2131365458), cross_btn (2131365469) and crossbtn (2131365471) are three
     * different constants. Choosing the wrong spelling compiles without error.
     */
    public static final int crossButton = 2131365458;

    public static final int crossCover = 2131365459;

    public static final int crossExample = 2131365460;

    public static final int crossExampleLay = 2131365461;

    public static final int crossExpand = 2131365462;

    public static final int crossGraft = 2131365463;

    public static final int crossHow = 2131365464;

    public static final int crossImg = 2131365465;

    public static final int crossLay = 2131365466;

    public static final int crossWhat = 2131365467;

    public static final int crossWhatLay = 2131365468;

    public static final int cross_btn = 2131365469;

    public static final int cross_tvExp2 = 2131365470;

    public static final int crossbtn = 2131365471;

    public static final int crosshowExpand = 2131365472;

    public static final int crossingWire = 2131365473;

    public static final int crossingWireBox = 2131365474;

    public static final int crosslineimgview = 2131365475;

    public static final int crpBg1 = 2131365476;

    public static final int crystals_line = 2131365477;

    public static final int crystals_txt = 2131365478;

    public static final int ctxtview = 2131365479;

    public static final int cu = 2131365480;

    public static final int cuboidalClick = 2131365481;

    public static final int cuboidalLine = 2131365482;

    public static final int cultivatorWindow = 2131365483;

    public static final int cultrLabel1 = 2131365484;

    public static final int cultrLabel2 = 2131365485;

    /**
     * curDay, curMonth and curYear are consecutive (2131365486, 2131365487, 2131365488), following
     * their listing order rather than any calendar order.
     */
    public static final int curDay = 2131365486;

    public static final int curMonth = 2131365487;

    public static final int curYear = 2131365488;

    public static final int currDetail = 2131365489;

    public static final int currDetailDesc1 = 2131365490;

    public static final int currDetailDesc2 = 2131365491;

    public static final int current = 2131365492;

    public static final int currentFlowImg = 2131365493;

    public static final int currentPoints = 2131365494;

    /**
     * The numbered suffixes do not follow numeric order: curse_img_10 (2131365495) comes before
     * curse_img_9 (2131365496), because fields are listed alphabetically and "1" sorts before "9".
     */
    public static final int curse_img_10 = 2131365495;

    public static final int curse_img_9 = 2131365496;

    public static final int curse_text_10 = 2131365497;

    public static final int curse_text_9 = 2131365498;

    public static final int curse_upper_layout_10 = 2131365499;

    public static final int curse_upper_layout_9 = 2131365500;

    public static final int curvearrowLay = 2131365501;

    public static final int curvearrowLayWind = 2131365502;

    public static final int curvedShape = 2131365503;

    public static final int custom = 2131365504;

    public static final int customKeyBoard = 2131365505;

    public static final int customKeyBoardCaps = 2131365506;

    public static final int customPanel = 2131365507;

    public static final int custom_action_left_button = 2131365508;

    public static final int custom_action_right_button = 2131365509;

    public static final int custom_spinner = 2131365510;

    public static final int custom_topic_list = 2131365511;

    public static final int cut = 2131365512;

    /**
     * The cv_ fields run 2131365513 to 2131365523 in alphabetical order of their suffixes. Their
     * values say nothing about any on-screen order.
     */
    public static final int cv_attendance = 2131365513;

    public static final int cv_header = 2131365514;

    public static final int cv_homework = 2131365515;

    public static final int cv_lessons = 2131365516;

    public static final int cv_onlineclass = 2131365517;

    public static final int cv_option = 2131365518;

    public static final int cv_quizset = 2131365519;

    public static final int cv_schedule = 2131365520;

    public static final int cv_schoolquiz = 2131365521;

    public static final int cv_startposttest = 2131365522;

    public static final int cv_tp_subjects = 2131365523;

    public static final int cverlineimgview = 2131365524;

    public static final int cycleBackground = 2131365525;

    public static final int cycleBlue = 2131365526;

    public static final int cycleCircle = 2131365527;

    public static final int cycleGreen = 2131365528;

    public static final int cycleIV = 2131365529;

    public static final int cycleImage = 2131365530;

    public static final int cycleImg1 = 2131365531;

    public static final int cycleImg2 = 2131365532;

    public static final int cycleImg3 = 2131365533;

    public static final int cycleImg4 = 2131365534;

    public static final int cycleImg5 = 2131365535;

    public static final int cycleImgNext = 2131365536;

    public static final int cycleLayout = 2131365537;

    public static final int cyclePurple = 2131365538;

    public static final int cycleRed1 = 2131365539;

    public static final int cycleRed2 = 2131365540;

    public static final int cycleText = 2131365541;

    public static final int cycleText1 = 2131365542;

    public static final int cycleText2 = 2131365543;

    public static final int cycleTxt1 = 2131365544;

    public static final int cycleTxt2 = 2131365545;

    public static final int cycleTxt3 = 2131365546;

    public static final int cycleTxt4 = 2131365547;

    public static final int cycleTxt5 = 2131365548;

    public static final int cycleTxt6 = 2131365549;

    public static final int cycleTxt7 = 2131365550;

    public static final int cycleTxt8 = 2131365551;

    public static final int cycleTxtLayout1 = 2131365552;

    public static final int cycleTxtLayout2 = 2131365553;

    public static final int cycleTxtLayout3 = 2131365554;

    public static final int cycleTxtLayout4 = 2131365555;

    public static final int cycleTxtLayout5 = 2131365556;

    public static final int cycleTxtLayout6 = 2131365557;

    public static final int cycleTxtLayout7 = 2131365558;

    public static final int cycleTxtLayout8 = 2131365559;

    /**
     * The eight back views take 2131365560 to 2131365567. Index n maps to 2131365559 + n, so index
     * 8 gives 2131365567.
     */
    public static final int cycleTxtbackImgView1 = 2131365560;

    public static final int cycleTxtbackImgView2 = 2131365561;

    public static final int cycleTxtbackImgView3 = 2131365562;

    public static final int cycleTxtbackImgView4 = 2131365563;

    public static final int cycleTxtbackImgView5 = 2131365564;

    public static final int cycleTxtbackImgView6 = 2131365565;

    public static final int cycleTxtbackImgView7 = 2131365566;

    public static final int cycleTxtbackImgView8 = 2131365567;

    /**
     * cycler (2131365568) follows cycleTxtbackImgView8 (2131365567) because fields are listed
     * alphabetically and the lowercase "r" sorts after the uppercase "T". The run still rises by
     * one here.
     */
    public static final int cycler = 2131365568;

    public static final int cyclerArea = 2131365569;

    public static final int cytoText = 2131365570;

    public static final int cytodrag = 2131365571;

    public static final int cytoplasm = 2131365572;

    public static final int cytoplasmDrop = 2131365573;

    public static final int cytoplasmDropText = 2131365574;

    public static final int cytoplasmLayout = 2131365575;

    public static final int cytoskeletonLayout = 2131365576;

    public static final int d1txtview = 2131365577;

    public static final int d2txtview = 2131365578;

    public static final int d3txtview = 2131365579;

    public static final int d4txtview = 2131365580;

    public static final int dText = 2131365581;

    public static final int damage = 2131365582;

    public static final int dandelian_title = 2131365583;

    public static final int dandelian_txt = 2131365584;

    public static final int dandelion_img = 2131365585;

    public static final int dangerimgview = 2131365586;

    public static final int dark = 2131365587;

    public static final int darkClouds = 2131365588;

    public static final int dataValueText = 2131365589;

    public static final int date = 2131365590;

    public static final int date_n_time = 2131365591;

    public static final int date_picker_actions = 2131365592;

    public static final int day = 2131365593;

    public static final int dayTap = 2131365594;

    public static final int dcTap = 2131365595;

    public static final int dcTapShadow = 2131365596;

    public static final int dddframe1 = 2131365597;

    public static final int dddframe2 = 2131365598;

    public static final int deathcenterimgview = 2131365599;

    public static final int deathcirclelayout = 2131365600;

    public static final int deathtxtview = 2131365601;

    public static final int decay_btn = 2131365602;

    public static final int decomposesTxt = 2131365603;

    public static final int decor_content_parent = 2131365604;

    public static final int deep_cracks_txt = 2131365605;

    public static final int deer = 2131365606;

    public static final int deerImage = 2131365607;

    public static final int deerText = 2131365608;

    public static final int defGridLayout = 2131365609;

    /**
     * Last value of the consecutive run, 2131365610. All values are below the int limit of
     * 2147483647, so each fits a Java int. Because these are constant expressions, any two of them
     * can serve as case labels in one switch. If two fields ever held the same value, using both
     * as labels in one switch would fail to compile with a duplicate case label.
     */
    public static final int defShapeLayout = 2131365610;

}
