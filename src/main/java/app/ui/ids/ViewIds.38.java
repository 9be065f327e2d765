package app.ui.ids;

// View resource identifiers.
public final class ViewIds {

    /**
     * This value is not part of the run below. It is 15431 lower than relsubmitpopup3T3_03d and
     * does not follow the one-step sequence, so the next free number can't be worked out from it.
     */
    public static final int viewId = 2131362770;

    /**
     * Every constant here is a compile-time constant, so Java copies its value into each class
     * that reads it. After a number changes, every class that uses it has to be recompiled, or it
     * keeps the old value. From this line on, the values rise by exactly one per declaration, from
     * 2131378201 to 2131378624. That is 424 consecutive numbers with no gap.
     */
    public static final int relsubmitpopup3T3_03d = 2131378201;

    /**
     * For each popup number from 4 through 9, the _02 and _03d names hold adjacent values, with
     * _02 first. For 4 these are 2131378202 and 2131378203.
     */
    public static final int relsubmitpopup4T3_02 = 2131378202;

    public static final int relsubmitpopup4T3_03d = 2131378203;

    public static final int relsubmitpopup5T3_02 = 2131378204;

    public static final int relsubmitpopup5T3_03d = 2131378205;

    public static final int relsubmitpopup6T3_02 = 2131378206;

    public static final int relsubmitpopup6T3_03d = 2131378207;

    public static final int relsubmitpopup7T3_02 = 2131378208;

    public static final int relsubmitpopup7T3_03d = 2131378209;

    public static final int relsubmitpopup8T3_02 = 2131378210;

    public static final int relsubmitpopup8T3_03d = 2131378211;

    public static final int relsubmitpopup9T3_02 = 2131378212;

    public static final int relsubmitpopup9T3_03d = 2131378213;

    public static final int relsubmitq3t2_06 = 2131378214;

    public static final int relsumitq1t2_06 = 2131378215;

    public static final int relsunlightCNPsc01 = 2131378216;

    public static final int relsunlightCNPsc03 = 2131378217;

    public static final int relsunlightsc04 = 2131378218;

    public static final int relswitchtextt1_3 = 2131378219;

    public static final int reltabla = 2131378220;

    public static final int reltablaDRAGsc02 = 2131378221;

    public static final int reltablaDROPsc02 = 2131378222;

    public static final int reltableT3_01_01_a = 2131378223;

    public static final int reltableT3_01_02_a = 2131378224;

    public static final int reltapBT3_1_a = 2131378225;

    public static final int reltapBeT3_1_a = 2131378226;

    public static final int reltapCT3_1_a = 2131378227;

    public static final int reltapFT3_1_a = 2131378228;

    public static final int reltapHT3_1_a = 2131378229;

    public static final int reltapHarmoniumt4_3a = 2131378230;

    public static final int reltapHeT3_1_a = 2131378231;

    public static final int reltapLiT3_1_a = 2131378232;

    public static final int reltapNT3_1_a = 2131378233;

    public static final int reltapNeT3_1_a = 2131378234;

    public static final int reltapOT3_1_a = 2131378235;

    /**
     * In this order uppercase letters sort before lowercase ones. That is why reltapSaxophonet4_3a
     * (2131378236) sits just ahead of reltapampF2t3 (2131378237).
     */
    public static final int reltapSaxophonet4_3a = 2131378236;

    public static final int reltapampF2t3 = 2131378237;

    public static final int reltapflutet4_3a = 2131378238;

    public static final int reltapfreqF2t3 = 2131378239;

    public static final int reltapmicHighpitcht4_3a = 2131378240;

    public static final int reltapmicloudlyt4_3a = 2131378241;

    public static final int reltapmiclowpitcht4_3a = 2131378242;

    public static final int reltapmicsoftlyt4_3a = 2131378243;

    public static final int reltappableT3_1_a = 2131378244;

    public static final int reltapt2_02 = 2131378245;

    public static final int reltextAtCT1_03_2_2_2 = 2131378246;

    public static final int reltextAtFT1_03_2_2_2 = 2131378247;

    public static final int reltextAtInfT1_03_2_2_2 = 2131378248;

    public static final int reltextBetweenCnFT1_03_2_2_2 = 2131378249;

    public static final int reltextBetweenPnFT1_03_2_2_2 = 2131378250;

    public static final int reltextBeyondCT1_03_2_2_2 = 2131378251;

    public static final int reltextacids = 2131378252;

    public static final int reltextacidsbtn = 2131378253;

    public static final int reltextacidsbtn2 = 2131378254;

    public static final int reltextbase = 2131378255;

    public static final int reltextbasebtn = 2131378256;

    public static final int reltextbasebtn2 = 2131378257;

    /**
     * For numbers 10 through 14, the _2 and _3_d names alternate, and each _3_d value is one above
     * its _2 partner. For example, reltexts10t3_2 is 2131378258 and reltexts10t3_3_d is
     * 2131378259.
     */
    public static final int reltexts10t3_2 = 2131378258;

    public static final int reltexts10t3_3_d = 2131378259;

    public static final int reltexts11t3_2 = 2131378260;

    public static final int reltexts11t3_3_d = 2131378261;

    public static final int reltexts12t3_2 = 2131378262;

    public static final int reltexts12t3_3_d = 2131378263;

    public static final int reltexts13t3_2 = 2131378264;

    public static final int reltexts13t3_3_d = 2131378265;

    public static final int reltexts14t3_2 = 2131378266;

    public static final int reltexts14t3_3_d = 2131378267;

    public static final int reltexts15t3_2 = 2131378268;

    public static final int reltexts16t3_2 = 2131378269;

    /**
     * Values follow the names in character order, not numeric order. So reltexts10t3_2
     * (2131378258) through reltexts16t3_2 (2131378269) all come before reltexts1t3_2 (2131378270).
     * To keep the sequence, a new name has to be placed and numbered by that same character order.
     */
    public static final int reltexts1t3_2 = 2131378270;

    public static final int reltexts1t3_3_d = 2131378271;

    public static final int reltexts2t3_2 = 2131378272;

    public static final int reltexts2t3_3_d = 2131378273;

    public static final int reltexts3t3_2 = 2131378274;

    public static final int reltexts3t3_3_d = 2131378275;

    public static final int reltexts4t3_2 = 2131378276;

    public static final int reltexts4t3_3_d = 2131378277;

    public static final int reltexts5t3_2 = 2131378278;

    public static final int reltexts5t3_3_d = 2131378279;

    public static final int reltexts6t3_2 = 2131378280;

    public static final int reltexts6t3_3_d = 2131378281;

    public static final int reltexts7t3_2 = 2131378282;

    public static final int reltexts7t3_3_d = 2131378283;

    public static final int reltexts8t3_2 = 2131378284;

    public static final int reltexts8t3_3_d = 2131378285;

    public static final int reltexts9t3_2 = 2131378286;

    public static final int reltexts9t3_3_d = 2131378287;

    public static final int reltheatomontapT1_02_01 = 2131378288;

    public static final int reltintT3_01_01_a = 2131378289;

    public static final int reltintT3_2 = 2131378290;

    public static final int reltintT3_3d = 2131378291;

    public static final int reltintt3_01_02_a = 2131378292;

    public static final int reltopCIndustrysc15 = 2131378293;

    public static final int reltopCTranssc15 = 2131378294;

    public static final int reltopHH1sc15 = 2131378295;

    public static final int reltopHHsc15 = 2131378296;

    public static final int reltopSEventssc15 = 2131378297;

    public static final int reltransportationsc15 = 2131378298;

    public static final int reltransportationsc17 = 2131378299;

    public static final int reltriGreenCOMT2sc15anew = 2131378300;

    public static final int reltrueq2t2_06 = 2131378301;

    public static final int relturnedintosc10CnPT1 = 2131378302;

    public static final int reltxtsc06 = 2131378303;

    public static final int reltxtsc07 = 2131378304;

    public static final int reltxtsc08 = 2131378305;

    public static final int reltxtsc09 = 2131378306;

    public static final int reltxtsc10 = 2131378307;

    public static final int reltxtsc11 = 2131378308;

    public static final int reltxtsc14 = 2131378309;

    public static final int reluppersc11 = 2131378310;

    public static final int relview = 2131378311;

    public static final int relvoilin = 2131378312;

    public static final int relvoilinDRAGsc02 = 2131378313;

    public static final int relvoilinDROPsc02 = 2131378314;

    public static final int relwashingbacksc09 = 2131378315;

    public static final int relwaterTapLeft = 2131378316;

    public static final int relwatermelonT3_2a = 2131378317;

    public static final int relwaterround_t1_2 = 2131378318;

    public static final int relwelldoneT5_2c = 2131378319;

    public static final int relwhite1T3_05 = 2131378320;

    public static final int relwhite2T3_05 = 2131378321;

    public static final int relwhite3T3_05 = 2131378322;

    public static final int relwhite4T3_05 = 2131378323;

    public static final int relwhite5T3_05 = 2131378324;

    public static final int relwhiteT1_02_01 = 2131378325;

    public static final int relwhiteareat1_3_1 = 2131378326;

    public static final int relwhiteback = 2131378327;

    public static final int relwhitebackground = 2131378328;

    public static final int relwhitegreyT3_05 = 2131378329;

    public static final int relwoodCOMT2sc02 = 2131378330;

    public static final int relwoodCOMT2sc03 = 2131378331;

    public static final int relwoodCOMT2sc05 = 2131378332;

    public static final int relwrapeq1T1_02l1 = 2131378333;

    public static final int relwrapeq2T1_02l1 = 2131378334;

    public static final int relwrapeq3T1_02l1 = 2131378335;

    public static final int relwrapeq4T1_02l1 = 2131378336;

    public static final int relwrapeq5T1_02l1 = 2131378337;

    public static final int relwrapeq6T1_02l1 = 2131378338;

    public static final int relwrapeq7T1_02l1 = 2131378339;

    public static final int relwrapeq8T1_02l1 = 2131378340;

    public static final int relyellowboxBear = 2131378341;

    public static final int relyellowboxBear2 = 2131378342;

    public static final int relyellowboxButterfly = 2131378343;

    public static final int relyellowboxButterfly2 = 2131378344;

    public static final int relyellowboxChimpanzee = 2131378345;

    public static final int relyellowboxCrow = 2131378346;

    public static final int relyellowboxCrow2 = 2131378347;

    public static final int relyellowboxMonkey = 2131378348;

    public static final int relyellowboxMonkey2 = 2131378349;

    /**
     * The sequence runs straight across the change of prefix: relyellowboxMonkey2 is 2131378349
     * and remarks is 2131378350. No value repeats in this file. Two names sharing a number would
     * compare equal and could not both be case labels in one switch.
     */
    public static final int remarks = 2131378350;

    public static final int remarksLay = 2131378351;

    public static final int remarksText = 2131378352;

    public static final int remotehozbotlineimgview = 2131378353;

    public static final int remotehoztoplineimgview = 2131378354;

    public static final int remoteimageView = 2131378355;

    public static final int remotelayout = 2131378356;

    public static final int remotetextView = 2131378357;

    public static final int remoteverleftlineimgview = 2131378358;

    public static final int remoteverrightlineimgview = 2131378359;

    public static final int removalCircle = 2131378360;

    public static final int removalShadow = 2131378361;

    public static final int removalTap = 2131378362;

    public static final int repeatimgview = 2131378363;

    public static final int replayImgView = 2131378364;

    public static final int replayTxt = 2131378365;

    public static final int replaybtn = 2131378366;

    public static final int reproLayout = 2131378367;

    public static final int reproMenuLayout = 2131378368;

    public static final int researchIcon = 2131378369;

    public static final int researchLay = 2131378370;

    public static final int resend = 2131378371;

    public static final int resend_otp_message = 2131378372;

    public static final int reserveImg = 2131378373;

    public static final int reserveLay = 2131378374;

    public static final int reserveTxt = 2131378375;

    public static final int reservoir = 2131378376;

    public static final int reset = 2131378377;

    public static final int resetButton = 2131378378;

    public static final int resetButtonBack = 2131378379;

    public static final int resetLay = 2131378380;

    public static final int resetLayout = 2131378381;

    public static final int resetbtn = 2131378382;

    public static final int resetbutton = 2131378383;

    public static final int resimgView = 2131378384;

    public static final int resisText = 2131378385;

    public static final int resisTextLayout = 2131378386;

    public static final int resistance = 2131378387;

    public static final int resistanceBox = 2131378388;

    public static final int resolvedQuestionsBrowser = 2131378389;

    public static final int respAnimLayout = 2131378390;

    public static final int respLayout = 2131378391;

    public static final int respiration = 2131378392;

    public static final int respirationArrow = 2131378393;

    public static final int respirationCircle = 2131378394;

    public static final int respirationCircleLay = 2131378395;

    public static final int respirationCircleShadow = 2131378396;

    public static final int respirationLay = 2131378397;

    public static final int respirationListview = 2131378398;

    public static final int respirationShadow = 2131378399;

    public static final int respirationText = 2131378400;

    public static final int respirationheadertxtview = 2131378401;

    public static final int respirationlayout = 2131378402;

    public static final int respirationshwimgview = 2131378403;

    public static final int restart = 2131378404;

    public static final int restartLayout = 2131378405;

    public static final int restartTopic = 2131378406;

    public static final int restarttxtview = 2131378407;

    public static final int result = 2131378408;

    public static final int resultArrow = 2131378409;

    public static final int resultBack = 2131378410;

    public static final int resultBoxContainer = 2131378411;

    public static final int resultBoxDetail = 2131378412;

    public static final int resultBoxGreeting = 2131378413;

    public static final int resultBoxIcon = 2131378414;

    public static final int resultBoxScore = 2131378415;

    public static final int resultBoxTopicTitle = 2131378416;

    public static final int resultLayout = 2131378417;

    public static final int resultListView = 2131378418;

    public static final int resultTxt = 2131378419;

    public static final int result_tube = 2131378420;

    public static final int resultboard_place = 2131378421;

    public static final int resumeTopic = 2131378422;

    public static final int retry = 2131378423;

    public static final int retry_layout = 2131378424;

    public static final int reuseBinImgView = 2131378425;

    public static final int reuseLayout = 2131378426;

    public static final int reusetxtview = 2131378427;

    public static final int reverse = 2131378428;

    public static final int revisionDefinition = 2131378429;

    public static final int revisionImage = 2131378430;

    public static final int revisionImageContainer = 2131378431;

    public static final int revisionImgLabel = 2131378432;

    public static final int revisionLesson = 2131378433;

    public static final int revisionScreen = 2131378434;

    public static final int revisionScreenContainer = 2131378435;

    public static final int revisionScreenHeader = 2131378436;

    public static final int revisionToolMaths = 2131378437;

    public static final int revisionToolScience = 2131378438;

    public static final int revisionValue = 2131378439;

    public static final int revisionWebView = 2131378440;

    public static final int revisionWord = 2131378441;

    public static final int revision_tool = 2131378442;

    public static final int reyclerview_message_list = 2131378443;

    public static final int reyclerview_remarks_list = 2131378444;

    public static final int rframe1 = 2131378445;

    public static final int rframe2 = 2131378446;

    public static final int rframe3 = 2131378447;

    public static final int rframe4 = 2131378448;

    public static final int rheostat = 2131378449;

    public static final int rheostatBox = 2131378450;

    public static final int rhinosArrow = 2131378451;

    public static final int rhinosImage = 2131378452;

    public static final int rhinosImageBg = 2131378453;

    public static final int rhinosImgLay = 2131378454;

    public static final int rhinosLay = 2131378455;

    public static final int rhinosOstLay = 2131378456;

    public static final int rhinosTxt = 2131378457;

    public static final int riboLayout = 2131378458;

    public static final int riboText = 2131378459;

    public static final int ribsExpandcircleImgView1 = 2131378460;

    public static final int ribsExpandcircleImgView2 = 2131378461;

    public static final int ribsExpandlineImgView1 = 2131378462;

    public static final int ribsExpandlineImgView2 = 2131378463;

    public static final int ribsExpandlineImgView3 = 2131378464;

    public static final int ribsLineImgView = 2131378465;

    public static final int ribsOsttextView = 2131378466;

    public static final int ribsTopimageView = 2131378467;

    public static final int ribsbodyimageView = 2131378468;

    public static final int ribsexpandlayout = 2131378469;

    public static final int ribsexpandtextView = 2131378470;

    public static final int ribsimageView = 2131378471;

    public static final int ribstextView = 2131378472;

    public static final int riceDrag = 2131378473;

    public static final int riceDragText = 2131378474;

    public static final int richStep1layout = 2131378475;

    public static final int richStep2layout = 2131378476;

    public static final int richStep3layout = 2131378477;

    public static final int richTxtView = 2131378478;

    public static final int richstep1ImgView = 2131378479;

    public static final int richstep1arrowImgView1 = 2131378480;

    public static final int richstep1arrowImgView2 = 2131378481;

    public static final int richstep1arrowImgView3 = 2131378482;

    public static final int richstep2ImgView = 2131378483;

    public static final int richstep2arrowImgView1 = 2131378484;

    public static final int richstep2arrowImgView2 = 2131378485;

    public static final int richstep3ImgView = 2131378486;

    public static final int richstep3arrowImgView1 = 2131378487;

    public static final int richstep3arrowImgView2 = 2131378488;

    public static final int richstep3arrowImgView3 = 2131378489;

    public static final int richstep3arrowImgView4 = 2131378490;

    public static final int richstep3arrowImgView5 = 2131378491;

    public static final int richstep3arrowImgView6 = 2131378492;

    /**
     * right, right1 and rightA take 2131378493, 2131378494 and 2131378495. A name that is a prefix
     * of another sorts first, and digits sort before letters.
     */
    public static final int right = 2131378493;

    public static final int right1 = 2131378494;

    public static final int rightA = 2131378495;

    public static final int rightArrow = 2131378496;

    public static final int rightArrowCellM = 2131378497;

    public static final int rightArrowCellW = 2131378498;

    public static final int rightArrowChloro = 2131378499;

    public static final int rightArrowCyto = 2131378500;

    public static final int rightArrowCytoplasm = 2131378501;

    public static final int rightArrowEndo = 2131378502;

    public static final int rightArrowGolgi = 2131378503;

    public static final int rightArrowIcon = 2131378504;

    public static final int rightArrowLyso = 2131378505;

    public static final int rightArrowMito = 2131378506;

    public static final int rightArrowNucleus = 2131378507;

    public static final int rightArrowRibo = 2131378508;

    public static final int rightArrowSmallvac = 2131378509;

    public static final int rightArrowVacuole = 2131378510;

    public static final int rightArrowVesicles = 2131378511;

    public static final int rightArtium = 2131378512;

    public static final int rightArtiumImage = 2131378513;

    public static final int rightAtriumLineImgView = 2131378514;

    public static final int rightAtriumTxtView = 2131378515;

    public static final int rightB = 2131378516;

    public static final int rightBack = 2131378517;

    public static final int rightBlueRed = 2131378518;

    public static final int rightBottomContent1 = 2131378519;

    public static final int rightBottomContent1_Analogous = 2131378520;

    public static final int rightBottomContent2 = 2131378521;

    public static final int rightBottomContent2_Analogous = 2131378522;

    public static final int rightBottomImg = 2131378523;

    public static final int rightBottomLay = 2131378524;

    public static final int rightBottom_imgCoal = 2131378525;

    public static final int rightBottom_imgDiesel = 2131378526;

    public static final int rightBottom_imgLPG = 2131378527;

    public static final int rightBottom_relativeLayoutCoal = 2131378528;

    public static final int rightBottom_relativeLayoutDiesel = 2131378529;

    public static final int rightBottom_relativeLayoutImgTvCoal = 2131378530;

    public static final int rightBottom_relativeLayoutImgTvDiesel = 2131378531;

    public static final int rightBottom_relativeLayoutImgTvFirstDiesel = 2131378532;

    public static final int rightBottom_relativeLayoutImgTvLPG = 2131378533;

    public static final int rightBottom_relativeLayoutImgTvSecondLPG = 2131378534;

    public static final int rightBottom_relativeLayoutImgTvThirdCoal = 2131378535;

    public static final int rightBottom_relativeLayoutLPG = 2131378536;

    public static final int rightBottom_textViewCoal = 2131378537;

    public static final int rightBottom_textViewDiesel = 2131378538;

    public static final int rightBottom_textViewLPG = 2131378539;

    /**
     * For the same reason, rightBottomshwimgview (2131378540) comes after every rightBottom_ name.
     */
    public static final int rightBottomshwimgview = 2131378540;

    public static final int rightBox1 = 2131378541;

    public static final int rightBox2 = 2131378542;

    public static final int rightBox3 = 2131378543;

    public static final int rightButton = 2131378544;

    public static final int rightButtonImage = 2131378545;

    public static final int rightButtonLay = 2131378546;

    public static final int rightC = 2131378547;

    public static final int rightChromosome = 2131378548;

    public static final int rightD = 2131378549;

    public static final int rightDown = 2131378550;

    public static final int rightDownArrow = 2131378551;

    public static final int rightDownTxt1 = 2131378552;

    public static final int rightDownTxt2 = 2131378553;

    public static final int rightDownTxtLay = 2131378554;

    public static final int rightFeature = 2131378555;

    public static final int rightHorizontalL9 = 2131378556;

    public static final int rightHorizontalLine = 2131378557;

    public static final int rightImage2 = 2131378558;

    public static final int rightImg = 2131378559;

    public static final int rightImg1 = 2131378560;

    public static final int rightImgIcon = 2131378561;

    public static final int rightImgIcon2 = 2131378562;

    public static final int rightImgLay = 2131378563;

    public static final int rightImg_Analogous = 2131378564;

    public static final int rightInches = 2131378565;

    public static final int rightLabel1 = 2131378566;

    public static final int rightLabel2 = 2131378567;

    public static final int rightLay = 2131378568;

    public static final int rightLay1 = 2131378569;

    public static final int rightLay2 = 2131378570;

    public static final int rightLayShadow = 2131378571;

    public static final int rightLayout = 2131378572;

    public static final int rightLine = 2131378573;

    public static final int rightLine2 = 2131378574;

    public static final int rightLineArrow = 2131378575;

    public static final int rightNos = 2131378576;

    public static final int rightPanal = 2131378577;

    public static final int rightReactionText = 2131378578;

    public static final int rightScreen6Lay = 2131378579;

    public static final int rightScrollLay = 2131378580;

    public static final int rightSide1_Line = 2131378581;

    public static final int rightSide1_img = 2131378582;

    public static final int rightSide2_Line = 2131378583;

    public static final int rightSide2_img = 2131378584;

    public static final int rightSideBox_imgBox_1 = 2131378585;

    public static final int rightSideBox_imgBox_2 = 2131378586;

    public static final int rightSideBox_imgBox_3 = 2131378587;

    public static final int rightSideBox_img_1 = 2131378588;

    public static final int rightSideBox_img_2 = 2131378589;

    public static final int rightSideBox_img_3 = 2131378590;

    public static final int rightSideBox_txtBox_1 = 2131378591;

    public static final int rightSideBox_txtBox_2 = 2131378592;

    public static final int rightSideBox_txtBox_3 = 2131378593;

    public static final int rightTemp = 2131378594;

    public static final int rightText = 2131378595;

    public static final int rightText1 = 2131378596;

    public static final int rightText2 = 2131378597;

    public static final int rightText3 = 2131378598;

    public static final int rightTick_Ant = 2131378599;

    public static final int rightTick_Butterfly = 2131378600;

    public static final int rightTick_Eagle = 2131378601;

    public static final int rightTick_Housefly = 2131378602;

    public static final int rightTick_Humming = 2131378603;

    public static final int rightTick_Lice = 2131378604;

    public static final int rightTick_Mosquito = 2131378605;

    public static final int rightTick_Snail = 2131378606;

    public static final int rightTopContent1 = 2131378607;

    public static final int rightTopContent1_Analogous = 2131378608;

    public static final int rightTopContent2 = 2131378609;

    public static final int rightTopContent2_Analogous = 2131378610;

    /**
     * The underscore sorts after uppercase letters and before lowercase ones. So the rightTop__
     * names follow rightTopContent2_Analogous (2131378610) and come before rightTop_imgCoal
     * (2131378613).
     */
    public static final int rightTop__relativeLayoutImgTvEthanol1 = 2131378611;

    public static final int rightTop__relativeLayoutImgTvWood = 2131378612;

    public static final int rightTop_imgCoal = 2131378613;

    public static final int rightTop_imgCoal1 = 2131378614;

    public static final int rightTop_imgEthanol1 = 2131378615;

    public static final int rightTop_imgLPG = 2131378616;

    public static final int rightTop_imgLPG1 = 2131378617;

    public static final int rightTop_imgWood = 2131378618;

    public static final int rightTop_relativeLayoutCoal = 2131378619;

    public static final int rightTop_relativeLayoutCoal1 = 2131378620;

    public static final int rightTop_relativeLayoutEthanol1 = 2131378621;

    public static final int rightTop_relativeLayoutImgTvCoal = 2131378622;

    public static final int rightTop_relativeLayoutImgTvCoal1 = 2131378623;

    /**
     * This is the highest value in the file. An int can hold up to 2147483647, which leaves
     * 16105023 above it, so more entries in the same sequence stay in range.
     */
    public static final int rightTop_relativeLayoutImgTvFirstEthanol1 = 2131378624;

}
