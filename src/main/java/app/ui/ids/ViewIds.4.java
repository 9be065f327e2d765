package app.ui.ids;

// View resource ID constants.
public final class ViewIds {

    /**
     * Every field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant. Callers get the number copied into their own class files and can use
     * it as a switch case label, so a changed value reaches a caller only after that caller is
     * recompiled. viewId stands apart from the section below: it is 388 lower than animalText
     * (2131363158 − 2131362770).
     */
    public static final int viewId = 2131362770;

    // ──────── Section: a–b ────────
    public static final int animalText = 2131363158;
    /**
     * From animalText onward, each name gets the previous value plus one, in character-code order
     * of the names. That order puts uppercase before lowercase and underscore after both. So
     * animalText = 2131363158, animalText1 = 2131363159, then animalTxt = 2131363160, because '1'
     * sorts before 'x'. The run has no gaps through bathPollutant = 2131363646, which makes 489
     * names. If two fields held the same value, a switch over both would not compile (duplicate
     * case label), and both names would point at the same view.
     */
    public static final int animalText1 = 2131363159;
    public static final int animalTxt = 2131363160;
    public static final int animalVw = 2131363161;
    public static final int animalcircle = 2131363162;
    public static final int animalcircleShadow = 2131363163;
    public static final int animaldot1 = 2131363164;
    public static final int animals_1_tv = 2131363165;
    public static final int animals_2_tv = 2131363166;
    public static final int animals_clickLay = 2131363167;
    public static final int animalwaste = 2131363168;
    public static final int animalwhite = 2131363169;
    public static final int animalwhite1 = 2131363170;
    public static final int animalyellow = 2131363171;
    public static final int animateView = 2131363172;
    public static final int animation1 = 2131363173;
    /**
     * animation1 to animation99 do not step by a fixed offset, because the doubled names fall
     * between the single ones. animation2 − animation1 = 2 (2131363175 − 2131363173), and
     * animation9 = 2131363189, not animation1 + 8.
     */
    public static final int animation11 = 2131363174;
    public static final int animation2 = 2131363175;
    public static final int animation22 = 2131363176;
    public static final int animation3 = 2131363177;
    public static final int animation33 = 2131363178;
    public static final int animation4 = 2131363179;
    public static final int animation44 = 2131363180;
    public static final int animation5 = 2131363181;
    public static final int animation55 = 2131363182;
    public static final int animation6 = 2131363183;
    public static final int animation66 = 2131363184;
    public static final int animation7 = 2131363185;
    public static final int animation77 = 2131363186;
    public static final int animation8 = 2131363187;
    public static final int animation88 = 2131363188;
    public static final int animation9 = 2131363189;
    public static final int animation99 = 2131363190;
    public static final int animation_view = 2131363191;
    /**
     * animstep1 to animstep9 are contiguous, 2131363192 to 2131363200, so animstep1 + (n − 1)
     * gives step n only for n from 1 to 9. The value one past animstep9 is annelida.
     */
    public static final int animstep1 = 2131363192;
    public static final int animstep2 = 2131363193;
    public static final int animstep3 = 2131363194;
    public static final int animstep4 = 2131363195;
    public static final int animstep5 = 2131363196;
    public static final int animstep6 = 2131363197;
    public static final int animstep7 = 2131363198;
    public static final int animstep8 = 2131363199;
    public static final int animstep9 = 2131363200;
    public static final int annelida = 2131363201;
    public static final int anodeTxt = 2131363202;
    public static final int anodeTxtLay = 2131363203;
    public static final int ansBox1 = 2131363204;
    public static final int ansBox2 = 2131363205;
    public static final int ansBox3 = 2131363206;
    public static final int ansGraphLayout = 2131363207;
    public static final int ansImgLayout = 2131363208;
    public static final int ansImgView = 2131363209;
    public static final int ansLayout = 2131363210;
    public static final int ansShapeLayout = 2131363211;
    public static final int ansTextLayout = 2131363212;
    public static final int ansshwimgview = 2131363213;
    public static final int answerText = 2131363214;
    public static final int answer_layout = 2131363215;
    public static final int answer_panel = 2131363216;
    /**
     * answer_panel_number1 to answer_panel_number8 run from 2131363217 to 2131363224 with no other
     * name between them. answer_panel_text follows at 2131363225.
     */
    public static final int answer_panel_number1 = 2131363217;
    public static final int answer_panel_number2 = 2131363218;
    public static final int answer_panel_number3 = 2131363219;
    public static final int answer_panel_number4 = 2131363220;
    public static final int answer_panel_number5 = 2131363221;
    public static final int answer_panel_number6 = 2131363222;
    public static final int answer_panel_number7 = 2131363223;
    public static final int answer_panel_number8 = 2131363224;
    public static final int answer_panel_text = 2131363225;
    public static final int answersLayout = 2131363226;
    public static final int answersLayoutMean = 2131363227;
    public static final int answersLayoutMedian = 2131363228;
    public static final int answersLayoutMode = 2131363229;
    public static final int antoineimgview = 2131363230;
    public static final int antoinetxtview = 2131363231;
    public static final int aorta = 2131363232;
    public static final int aortaImage = 2131363233;
    public static final int aortaLineImgView = 2131363234;
    public static final int aortaTxtView = 2131363235;
    public static final int apb2imgview = 2131363236;
    public static final int apb2layout = 2131363237;
    public static final int apb2txtview = 2131363238;
    public static final int apb2wrngimgView = 2131363239;
    public static final int apbambimgview = 2131363240;
    public static final int apbamblayout = 2131363241;
    public static final int apbambtxtview = 2131363242;
    public static final int apbambwrngimgView = 2131363243;
    public static final int apicalClick = 2131363244;
    public static final int apicalClickLine1 = 2131363245;
    public static final int apicalClickLine2 = 2131363246;
    public static final int apicalClickLine3 = 2131363247;
    public static final int apicalClickShadow = 2131363248;
    public static final int apicalTextShadow1 = 2131363249;
    public static final int apicalTextShadow2 = 2131363250;
    public static final int apicalTexts = 2131363251;
    /**
     * appBar = 2131363252 and appbar = 2131363257 differ only by case and are separate views. The
     * same holds for appBarLayout and appbarlayout, arrowUp (2131363370) and arrowup (2131363391),
     * barLayout (2131363625) and barlayout (2131363631), and backSpace (2131363529) and backspace
     * (2131363546). Swapping one for the other still compiles and silently targets the other view.
     */
    public static final int appBar = 2131363252;
    public static final int appBarLayout = 2131363253;
    public static final int appHelp = 2131363254;
    public static final int appSessionLayout = 2131363255;
    public static final int app_txt = 2131363256;
    public static final int appbar = 2131363257;
    public static final int appbarlayout = 2131363258;
    public static final int apple = 2131363259;
    public static final int appleArc_ID = 2131363260;
    public static final int appleCircle = 2131363261;
    public static final int appleCircle_03 = 2131363262;
    public static final int appleFullArc_id = 2131363263;
    public static final int appleLayout = 2131363264;
    public static final int appleOST = 2131363265;
    public static final int appleStrokeArc_id = 2131363266;
    public static final int appleTextIndicator_tv = 2131363267;
    public static final int appleTextLayout = 2131363268;
    public static final int appleText_tv = 2131363269;
    public static final int apple_tv = 2131363270;
    public static final int applesSeekbarCircle = 2131363271;
    public static final int application = 2131363272;
    public static final int application_footer = 2131363273;
    public static final int application_header = 2131363274;
    public static final int applied_force = 2131363275;
    public static final int appliedforcTxtLayout = 2131363276;
    public static final int apply = 2131363277;
    public static final int apply_label = 2131363278;
    public static final int aprilText = 2131363279;
    public static final int aquariusText = 2131363280;
    public static final int aquaticClick = 2131363281;
    public static final int arcLayout = 2131363282;
    public static final int arcToolsLayout = 2131363283;
    public static final int areaCaltxtview = 2131363284;
    public static final int areaedittext = 2131363285;
    public static final int areaformulatxtview = 2131363286;
    public static final int arealineback = 2131363287;
    public static final int areaseekLine = 2131363288;
    public static final int areolarClick = 2131363289;
    public static final int areolarShadow = 2131363290;
    public static final int argonLay = 2131363291;
    public static final int arrangeText = 2131363292;
    public static final int arrow = 2131363293;
    public static final int arrow01 = 2131363294;
    public static final int arrow02 = 2131363295;
    /**
     * arrow1 = 2131363296 and arrow2 = 2131363298 are two apart because arrow1Img sits between
     * them, and arrow2Img likewise sits before arrow3. Only arrow3 to arrow8 are contiguous,
     * 2131363300 to 2131363305.
     */
    public static final int arrow1 = 2131363296;
    public static final int arrow1Img = 2131363297;
    public static final int arrow2 = 2131363298;
    public static final int arrow2Img = 2131363299;
    public static final int arrow3 = 2131363300;
    public static final int arrow4 = 2131363301;
    public static final int arrow5 = 2131363302;
    public static final int arrow6 = 2131363303;
    public static final int arrow7 = 2131363304;
    public static final int arrow8 = 2131363305;
    public static final int arrowBall = 2131363306;
    public static final int arrowBottom = 2131363307;
    public static final int arrowBottomRight = 2131363308;
    public static final int arrowBox = 2131363309;
    public static final int arrowBox1 = 2131363310;
    public static final int arrowBox2 = 2131363311;
    public static final int arrowBox2_layout3 = 2131363312;
    public static final int arrowBox3 = 2131363313;
    public static final int arrowBox3_layout3 = 2131363314;
    public static final int arrowBox4 = 2131363315;
    public static final int arrowBox5 = 2131363316;
    public static final int arrowBox_layout3 = 2131363317;
    public static final int arrowBrick = 2131363318;
    public static final int arrowCap1 = 2131363319;
    public static final int arrowCap2 = 2131363320;
    public static final int arrowCap4 = 2131363321;
    public static final int arrowCap5 = 2131363322;
    public static final int arrowCap6 = 2131363323;
    public static final int arrowCircle = 2131363324;
    public static final int arrowDown = 2131363325;
    public static final int arrowDown1 = 2131363326;
    public static final int arrowDownLeft = 2131363327;
    public static final int arrowDownRight = 2131363328;
    public static final int arrowExp21 = 2131363329;
    public static final int arrowExp22 = 2131363330;
    public static final int arrowExp3 = 2131363331;
    public static final int arrowGroup = 2131363332;
    public static final int arrowHorizontal_1 = 2131363333;
    public static final int arrowHorizontal_11 = 2131363334;
    public static final int arrowHorizontal_2 = 2131363335;
    public static final int arrowHorizontal_22 = 2131363336;
    public static final int arrowImage = 2131363337;
    public static final int arrowImage1 = 2131363338;
    public static final int arrowImage2 = 2131363339;
    public static final int arrowImage3 = 2131363340;
    public static final int arrowImg = 2131363341;
    public static final int arrowImgView = 2131363342;
    /**
     * arrowImgView1 to arrowImgView8 are contiguous, 2131363343 to 2131363350. arrowImgView at
     * 2131363342 sits one before the first of them.
     */
    public static final int arrowImgView1 = 2131363343;
    public static final int arrowImgView2 = 2131363344;
    public static final int arrowImgView3 = 2131363345;
    public static final int arrowImgView4 = 2131363346;
    public static final int arrowImgView5 = 2131363347;
    public static final int arrowImgView6 = 2131363348;
    public static final int arrowImgView7 = 2131363349;
    public static final int arrowImgView8 = 2131363350;
    public static final int arrowLabelLayout = 2131363351;
    public static final int arrowLay = 2131363352;
    public static final int arrowLay1 = 2131363353;
    public static final int arrowLay2 = 2131363354;
    public static final int arrowLayWind = 2131363355;
    public static final int arrowLayout = 2131363356;
    public static final int arrowLine1 = 2131363357;
    public static final int arrowLine2 = 2131363358;
    public static final int arrowLineGraph = 2131363359;
    public static final int arrowLineLayout = 2131363360;
    public static final int arrowLineLayout2 = 2131363361;
    public static final int arrowLine_ID = 2131363362;
    public static final int arrowMiddleRight = 2131363363;
    public static final int arrowPics = 2131363364;
    public static final int arrowRL = 2131363365;
    public static final int arrowRel = 2131363366;
    public static final int arrowText = 2131363367;
    public static final int arrowTopRight = 2131363368;
    public static final int arrowTopleft = 2131363369;
    public static final int arrowUp = 2131363370;
    public static final int arrowUp1 = 2131363371;
    public static final int arrowUpLeft = 2131363372;
    public static final int arrowUpRight = 2131363373;
    public static final int arrowVertical_1 = 2131363374;
    public static final int arrowVertical_11 = 2131363375;
    public static final int arrowVertical_2 = 2131363376;
    public static final int arrowVertical_22 = 2131363377;
    public static final int arrow_con_l = 2131363378;
    public static final int arrow_con_r = 2131363379;
    public static final int arrow_exp_l = 2131363380;
    public static final int arrow_exp_r = 2131363381;
    public static final int arrow_for_tilting = 2131363382;
    public static final int arrow_img = 2131363383;
    public static final int arrow_right_head_img = 2131363384;
    public static final int arrowheadLine_img = 2131363385;
    public static final int arrowline = 2131363386;
    public static final int arrowlineBarGraph = 2131363387;
    public static final int arrowlineLayout2 = 2131363388;
    public static final int arrowlinedoubleLineGraph = 2131363389;
    public static final int arrowside = 2131363390;
    public static final int arrowup = 2131363391;
    public static final int arterelsImage = 2131363392;
    public static final int arthropoda = 2131363393;
    public static final int artificial = 2131363394;
    public static final int artificially = 2131363395;
    public static final int artificiallyLay = 2131363396;
    public static final int artsatimgview1 = 2131363397;
    public static final int artsatimgview2 = 2131363398;
    public static final int artsatimgview3 = 2131363399;
    public static final int assessmentActionItem = 2131363400;
    public static final int assessmentCorrectAnswer = 2131363401;
    public static final int assessmentSolution = 2131363402;
    public static final int assessmentYourAnswer = 2131363403;
    public static final int assessment_place = 2131363404;
    public static final int asteroid = 2131363405;
    public static final int asteroidLine = 2131363406;
    public static final int astroText1Line1 = 2131363407;
    public static final int astroText2 = 2131363408;
    public static final int astroid2totallayout = 2131363409;
    public static final int astroidimgview = 2131363410;
    public static final int astroidlayout = 2131363411;
    public static final int astroidtotallayout = 2131363412;
    public static final int astroidtxtimgview = 2131363413;
    public static final int astroidtxtlayout = 2131363414;
    public static final int astroidtxtview = 2131363415;
    public static final int async = 2131363416;
    public static final int atemptNoTxt = 2131363417;
    public static final int atom = 2131363418;
    public static final int atomMass1 = 2131363419;
    public static final int atomMass2 = 2131363420;
    public static final int atomNo1 = 2131363421;
    public static final int atomNo2 = 2131363422;
    public static final int atomicNo = 2131363423;
    public static final int atta = 2131363424;
    public static final int attaDrag = 2131363425;
    public static final int attaDrop = 2131363426;
    public static final int attachFileLay = 2131363427;
    public static final int attachmentLay = 2131363428;
    public static final int attachmentName = 2131363429;
    public static final int attachmentReceived = 2131363430;
    public static final int attachmentSent = 2131363431;
    public static final int attachmentType = 2131363432;
    public static final int attachmentTypeReceived = 2131363433;
    public static final int attalay = 2131363434;
    public static final int attemptIcon = 2131363435;
    public static final int attemptTxt = 2131363436;
    public static final int atxtview = 2131363437;
    public static final int audioHistrgmIV = 2131363438;
    public static final int audioHistrgmRL = 2131363439;
    public static final int autmn = 2131363440;
    public static final int autmnButton = 2131363441;
    public static final int autmnDate = 2131363442;
    public static final int autmnLayout = 2131363443;
    public static final int autmnSmall = 2131363444;
    public static final int autmnText = 2131363445;
    public static final int autmnView = 2131363446;
    public static final int auto = 2131363447;
    /**
     * automatic_txt_1 to automatic_txt_8 are contiguous, 2131363448 to 2131363455, with automobile
     * following at 2131363456.
     */
    public static final int automatic_txt_1 = 2131363448;
    public static final int automatic_txt_2 = 2131363449;
    public static final int automatic_txt_3 = 2131363450;
    public static final int automatic_txt_4 = 2131363451;
    public static final int automatic_txt_5 = 2131363452;
    public static final int automatic_txt_6 = 2131363453;
    public static final int automatic_txt_7 = 2131363454;
    public static final int automatic_txt_8 = 2131363455;
    public static final int automobile = 2131363456;
    public static final int automobileText = 2131363457;
    public static final int autotrophs = 2131363458;
    public static final int autotrophsText = 2131363459;
    public static final int axnText1 = 2131363460;
    public static final int axnText1Line1 = 2131363461;
    public static final int axnText2 = 2131363462;
    public static final int axonText1 = 2131363463;
    public static final int axonText1Line1 = 2131363464;
    public static final int axonText1Line2 = 2131363465;
    public static final int axonText1Line3 = 2131363466;
    public static final int axonText2 = 2131363467;
    /**
     * The b1_l names are not one apart: sub-names such as b1_l4_t1 sort between them. b1_l4 =
     * 2131363471 and b1_l5 = 2131363475.
     */
    public static final int b1_l1 = 2131363468;
    public static final int b1_l2 = 2131363469;
    public static final int b1_l3 = 2131363470;
    public static final int b1_l4 = 2131363471;
    public static final int b1_l4_t1 = 2131363472;
    public static final int b1_l4_t_lower = 2131363473;
    public static final int b1_l4_t_up = 2131363474;
    public static final int b1_l5 = 2131363475;
    public static final int b2_l1 = 2131363476;
    public static final int b2_l2 = 2131363477;
    public static final int b2_l2_t1 = 2131363478;
    public static final int b2_l2_t3 = 2131363479;
    public static final int b2_l3 = 2131363480;
    public static final int b2_l3_t1 = 2131363481;
    public static final int b2_l4 = 2131363482;
    public static final int b2_l5 = 2131363483;
    public static final int b2_t1 = 2131363484;
    public static final int b3_l1 = 2131363485;
    public static final int b3_l2 = 2131363486;
    public static final int b3_l3 = 2131363487;
    public static final int b3_l3_t1 = 2131363488;
    public static final int b3_l3_t_arrow = 2131363489;
    public static final int b3_l4 = 2131363490;
    public static final int b3_l4_t1 = 2131363491;
    public static final int b3_l5 = 2131363492;
    public static final int bSubmit = 2131363493;
    public static final int bText = 2131363494;
    /**
     * b_1 to b_4 each have an _image and a _txt name, so they step by three (b_1 = 2131363495, b_2
     * = 2131363498). After b_5 = 2131363507 comes only b_5_image, so b_6 = 2131363509 is two past
     * b_5.
     */
    public static final int b_1 = 2131363495;
    public static final int b_1_image = 2131363496;
    public static final int b_1_txt = 2131363497;
    public static final int b_2 = 2131363498;
    public static final int b_2_image = 2131363499;
    public static final int b_2_txt = 2131363500;
    public static final int b_3 = 2131363501;
    public static final int b_3_image = 2131363502;
    public static final int b_3_txt = 2131363503;
    public static final int b_4 = 2131363504;
    public static final int b_4_image = 2131363505;
    public static final int b_4_txt = 2131363506;
    public static final int b_5 = 2131363507;
    public static final int b_5_image = 2131363508;
    public static final int b_6 = 2131363509;
    public static final int b_6_image = 2131363510;
    public static final int b_6_txt = 2131363511;
    public static final int back = 2131363512;
    public static final int backAimgview = 2131363513;
    public static final int backBimgview = 2131363514;
    public static final int backBtn = 2131363515;
    public static final int backCandle = 2131363516;
    public static final int backCimgview = 2131363517;
    public static final int backDimgview = 2131363518;
    public static final int backGraph = 2131363519;
    public static final int backImage = 2131363520;
    public static final int backImg1 = 2131363521;
    public static final int backImg2 = 2131363522;
    public static final int backImg3 = 2131363523;
    public static final int backImgLayout = 2131363524;
    public static final int backKimgview = 2131363525;
    public static final int backLayout = 2131363526;
    public static final int backRL = 2131363527;
    public static final int backSkyImage = 2131363528;
    public static final int backSpace = 2131363529;
    public static final int back_button_img_10 = 2131363530;
    public static final int back_button_img_9 = 2131363531;
    public static final int back_button_layout_10 = 2131363532;
    public static final int back_button_layout_9 = 2131363533;
    public static final int back_button_txt_10 = 2131363534;
    public static final int back_button_txt_9 = 2131363535;
    public static final int background = 2131363536;
    public static final int background1 = 2131363537;
    public static final int background2 = 2131363538;
    public static final int background3 = 2131363539;
    public static final int backgroundGraph = 2131363540;
    public static final int backgroundImage = 2131363541;
    public static final int backgroundShadow = 2131363542;
    public static final int backimgview = 2131363543;
    public static final int backinformationImage = 2131363544;
    public static final int backs = 2131363545;
    public static final int backspace = 2131363546;
    public static final int bacteria = 2131363547;
    public static final int bacteriaImage = 2131363548;
    public static final int bacteriaText = 2131363549;
    public static final int bacteria_arrow_1 = 2131363550;
    public static final int bacteria_arrow_2 = 2131363551;
    public static final int bacteria_arrow_3 = 2131363552;
    public static final int bacteria_btn = 2131363553;
    public static final int bacteria_btn_r = 2131363554;
    public static final int bacteria_desc = 2131363555;
    public static final int bacteria_icon = 2131363556;
    public static final int bacteria_icon_img = 2131363557;
    public static final int bacteria_l_1 = 2131363558;
    public static final int bacteria_l_2 = 2131363559;
    public static final int bacteria_l_3 = 2131363560;
    public static final int bacteria_matter = 2131363561;
    public static final int bacteria_tab = 2131363562;
    public static final int bacteriaimgview = 2131363563;
    public static final int bacterialayout = 2131363564;
    public static final int bag = 2131363565;
    public static final int bagOST = 2131363566;
    public static final int baking_box = 2131363567;
    public static final int baking_head = 2131363568;
    public static final int balaLineIndicatorStep2 = 2131363569;
    public static final int ball = 2131363570;
    public static final int ballArrow = 2131363571;
    public static final int ballArrowLineImage = 2131363572;
    public static final int ballHigh = 2131363573;
    public static final int ballHighClick = 2131363574;
    public static final int ballHighSmall = 2131363575;
    public static final int ballImage = 2131363576;
    public static final int ballLay = 2131363577;
    public static final int ballLow = 2131363578;
    public static final int ballLowClick = 2131363579;
    public static final int ballLowSmall = 2131363580;
    public static final int ballMass = 2131363581;
    public static final int ballMid = 2131363582;
    public static final int ballMidClick = 2131363583;
    public static final int ballMidSmall = 2131363584;
    public static final int balloon = 2131363585;
    public static final int balloonBlueExp2 = 2131363586;
    public static final int balloonBlueExp22 = 2131363587;
    public static final int balloonDrop = 2131363588;
    public static final int balloonExp3 = 2131363589;
    public static final int balloonExp32 = 2131363590;
    public static final int balloonPink1 = 2131363591;
    public static final int balloonPink2 = 2131363592;
    public static final int balloonPinkExp21 = 2131363593;
    public static final int balloonPinkExp22 = 2131363594;
    public static final int balloonimage1 = 2131363595;
    public static final int balloonimage2 = 2131363596;
    public static final int balloonimage3 = 2131363597;
    public static final int balltapLay = 2131363598;
    public static final int baloonImgView = 2131363599;
    public static final int baloontextView = 2131363600;
    public static final int banana = 2131363601;
    public static final int bananaArc_ID = 2131363602;
    public static final int bananaCircle = 2131363603;
    public static final int bananaCircle_03 = 2131363604;
    public static final int bananaFullArc_id = 2131363605;
    public static final int bananaLayout = 2131363606;
    public static final int bananaSeekbarCircle = 2131363607;
    public static final int bananaStrokeArc_id = 2131363608;
    public static final int bananaTextIndicator_tv = 2131363609;
    public static final int bananaTextLayout = 2131363610;
    public static final int bananaText_tv = 2131363611;
    public static final int banana_tv = 2131363612;
    public static final int band = 2131363613;
    public static final int bankRefNo = 2131363614;
    public static final int bannerImage = 2131363615;
    public static final int baoh2Txt = 2131363616;
    public static final int bar1 = 2131363617;
    public static final int bar2 = 2131363618;
    public static final int barDiag = 2131363619;
    public static final int barGraph = 2131363620;
    public static final int barGraphLayout = 2131363621;
    public static final int barGraphTextLayout = 2131363622;
    public static final int barGraph_layout_c = 2131363623;
    public static final int barLay = 2131363624;
    public static final int barLayout = 2131363625;
    public static final int barLeft = 2131363626;
    public static final int barMid = 2131363627;
    public static final int barPic = 2131363628;
    public static final int barRight = 2131363629;
    public static final int barViewLayout = 2131363630;
    public static final int barlayout = 2131363631;
    public static final int barlistView = 2131363632;
    public static final int barlistlayout = 2131363633;
    public static final int barnametxtview = 2131363634;
    public static final int barrier = 2131363635;
    public static final int baseCover = 2131363636;
    public static final int baseLay = 2131363637;
    public static final int baseLayout = 2131363638;
    public static final int baseline = 2131363639;
    public static final int baso4Txt = 2131363640;
    public static final int bath = 2131363641;
    public static final int bathCircle = 2131363642;
    public static final int bathEffects = 2131363643;
    public static final int bathEffectsHeading = 2131363644;
    public static final int bathLayout = 2131363645;
    public static final int bathPollutant = 2131363646;
}
