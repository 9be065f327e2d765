package app.ui.ids;

// Resource ids of views.
public final class ViewIds {
    /**
     * Every field here is a static final int with a constant initializer, so it is a compile-time
     * constant. Java copies the value into each class that reads it, and the field is not read
     * again at run time. If a value here changes, classes compiled against the old number keep
     * using that old number until they are rebuilt. The values are also usable as switch case
     * labels.
     */
    public static final int viewId = 2131362770;
    /**
     * From timer8 to tv5aT3_05 the values run with no gaps: each field is one more than the field
     * above it. For example, timer8 is 2131382321 and tv5aT3_05 is 2131382796, which is 475 steps
     * over 476 fields. viewId is outside this run. It sits 19551 below timer8 (2131382321 minus
     * 2131362770). Every value shown is distinct. A new id must not reuse any number in this
     * range, or two views would share one id.
     */
    public static final int timer8 = 2131382321;
    public static final int timer9 = 2131382322;
    /**
     * Fields are listed in plain character-code order, with uppercase before lowercase and digits
     * before letters. That is why timerLayout comes before timerightsidearrowLayout. Values rise
     * in that same order, so reordering lines also breaks the run of consecutive values.
     */
    public static final int timerLayout = 2131382323;
    public static final int timerightsidearrowLayout = 2131382324;
    public static final int timerightsidearrowLayout2 = 2131382325;
    public static final int timerightsidearrowstep4Layout = 2131382326;
    public static final int timetakenimgview = 2131382327;
    public static final int timetextView = 2131382328;
    public static final int timetktxtview = 2131382329;
    public static final int timetxtview = 2131382330;
    public static final int tinLay = 2131382331;
    public static final int tintBgChangeId = 2131382332;
    public static final int tintBgScrollDownLayout = 2131382333;
    public static final int tintFourQuestionsLayout = 2131382334;
    public static final int tintTV = 2131382335;
    public static final int tintTV_pieChart = 2131382336;
    public static final int tintTouchlayout = 2131382337;
    public static final int tire = 2131382338;
    public static final int tissueImg = 2131382339;
    public static final int tissueLay = 2131382340;
    public static final int title = 2131382341;
    public static final int title1 = 2131382342;
    public static final int title1a = 2131382343;
    public static final int title2 = 2131382344;
    public static final int title3 = 2131382345;
    public static final int title4 = 2131382346;
    public static final int titleBar = 2131382347;
    public static final int titleDividerNoCustom = 2131382348;
    public static final int titleLay = 2131382349;
    public static final int titleTxt = 2131382350;
    /**
     * Several names here differ only by case or underscore, such as titleBar and title_bar, or
     * titleTxt, title_txt and titletxtview. Each is a separate constant with its own value.
     * Choosing the wrong one points at a different view, and the compiler will not catch it.
     */
    public static final int title_bar = 2131382351;
    public static final int title_template = 2131382352;
    public static final int title_txt = 2131382353;
    public static final int titlelayout = 2131382354;
    public static final int titleqTxtview = 2131382355;
    public static final int titleshwimgview = 2131382356;
    public static final int titletextView = 2131382357;
    public static final int titletextView2 = 2131382358;
    public static final int titletxtview = 2131382359;
    public static final int tjupiter = 2131382360;
    public static final int tlarva = 2131382361;
    public static final int tlifeCycle = 2131382362;
    public static final int tlimbs = 2131382363;
    public static final int tload = 2131382364;
    public static final int tmaintext = 2131382365;
    public static final int tmaleDOLPHIN = 2131382366;
    public static final int tmaleSEAURCHIN = 2131382367;
    public static final int tmars = 2131382368;
    public static final int tmercury = 2131382369;
    public static final int tmoon = 2131382370;
    public static final int tmostland = 2131382371;
    public static final int tneptune = 2131382372;
    public static final int toDragCenterImgLayout = 2131382373;
    public static final int toDragCenterTxtView = 2131382374;
    public static final int toDragcenterImgView = 2131382375;
    public static final int toastLayout = 2131382376;
    public static final int toastPopup = 2131382377;
    public static final int toast_icon = 2131382378;
    public static final int toast_root = 2131382379;
    public static final int toast_text = 2131382380;
    public static final int toast_tv = 2131382381;
    public static final int toggle = 2131382382;
    public static final int toggle_qwa = 2131382383;
    public static final int toggle_qwaa = 2131382384;
    public static final int toggle_twa = 2131382385;
    public static final int toggle_twaa = 2131382386;
    public static final int tomatoClick = 2131382387;
    public static final int tomatoDescriptionText = 2131382388;
    public static final int tomatoDragCover = 2131382389;
    public static final int tomatoDrop = 2131382390;
    public static final int tomatoText = 2131382391;
    public static final int too_bar_item_con = 2131382392;
    public static final int toolLayout = 2131382393;
    public static final int toolViewLayout = 2131382394;
    public static final int toolWindow = 2131382395;
    public static final int tool_bar_lesson_manual = 2131382396;
    public static final int toolbar = 2131382397;
    public static final int toolbarLayout = 2131382398;
    public static final int toolbar_ncert = 2131382399;
    public static final int toothLine = 2131382400;
    public static final int toothbrush = 2131382401;
    public static final int toothbrushText = 2131382402;
    public static final int top = 2131382403;
    public static final int top1 = 2131382404;
    public static final int top2 = 2131382405;
    public static final int top3 = 2131382406;
    public static final int topBar = 2131382407;
    public static final int topBarTextView = 2131382408;
    public static final int topDropLay = 2131382409;
    public static final int topHorizontalL9 = 2131382410;
    public static final int topImageView1 = 2131382411;
    public static final int topImageView2 = 2131382412;
    public static final int topImageView3 = 2131382413;
    public static final int topImageView4 = 2131382414;
    public static final int topImageView5 = 2131382415;
    public static final int topImageView6 = 2131382416;
    public static final int topLay = 2131382417;
    /**
     * topLayout, top_layout and toplayout are three separate ids: 2131382418, 2131382430 and
     * 2131382481. Java treats names as case-sensitive, so each must be matched exactly.
     */
    public static final int topLayout = 2131382418;
    public static final int topPanel = 2131382419;
    public static final int topPanel2 = 2131382420;
    public static final int topRelativeLayout1 = 2131382421;
    public static final int topSoil = 2131382422;
    public static final int topText = 2131382423;
    public static final int topTextshadow = 2131382424;
    public static final int topTintLayout = 2131382425;
    public static final int topVerticalL9 = 2131382426;
    public static final int top_arrow = 2131382427;
    public static final int top_img = 2131382428;
    public static final int top_img_txt = 2131382429;
    public static final int top_layout = 2131382430;
    public static final int toparrowimgview = 2131382431;
    public static final int topbackimgview = 2131382432;
    /**
     * The topic1 to topic7 fields come in blocks of five: Click, Name, Node, NodeText, Progress.
     * Each block starts five above the previous one, so topicNClick equals 2131382433 + 5 × (N −
     * 1). For example, topic4Click is 2131382433 + 15 = 2131382448. This only holds while the list
     * stays in this order, so code should refer to the fields by name and not compute them from
     * the pattern.
     */
    public static final int topic1Click = 2131382433;
    public static final int topic1Name = 2131382434;
    public static final int topic1Node = 2131382435;
    public static final int topic1NodeText = 2131382436;
    public static final int topic1Progress = 2131382437;
    public static final int topic2Click = 2131382438;
    public static final int topic2Name = 2131382439;
    public static final int topic2Node = 2131382440;
    public static final int topic2NodeText = 2131382441;
    public static final int topic2Progress = 2131382442;
    public static final int topic3Click = 2131382443;
    public static final int topic3Name = 2131382444;
    public static final int topic3Node = 2131382445;
    public static final int topic3NodeText = 2131382446;
    public static final int topic3Progress = 2131382447;
    public static final int topic4Click = 2131382448;
    public static final int topic4Name = 2131382449;
    public static final int topic4Node = 2131382450;
    public static final int topic4NodeText = 2131382451;
    public static final int topic4Progress = 2131382452;
    public static final int topic5Click = 2131382453;
    public static final int topic5Name = 2131382454;
    public static final int topic5Node = 2131382455;
    public static final int topic5NodeText = 2131382456;
    public static final int topic5Progress = 2131382457;
    public static final int topic6Click = 2131382458;
    public static final int topic6Name = 2131382459;
    public static final int topic6Node = 2131382460;
    public static final int topic6NodeText = 2131382461;
    public static final int topic6Progress = 2131382462;
    public static final int topic7Click = 2131382463;
    public static final int topic7Name = 2131382464;
    public static final int topic7Node = 2131382465;
    public static final int topic7NodeText = 2131382466;
    public static final int topic7Progress = 2131382467;
    /**
     * topicLine1 to topicLine7 follow all seven topic blocks, not each block in turn. topicLine1
     * is 2131382468, one above topic7Progress.
     */
    public static final int topicLine1 = 2131382468;
    public static final int topicLine2 = 2131382469;
    public static final int topicLine3 = 2131382470;
    public static final int topicLine4 = 2131382471;
    public static final int topicLine5 = 2131382472;
    public static final int topicLine6 = 2131382473;
    public static final int topicLine7 = 2131382474;
    public static final int topicName = 2131382475;
    public static final int topic_info = 2131382476;
    public static final int topic_name = 2131382477;
    public static final int topic_no = 2131382478;
    public static final int topicbackImage = 2131382479;
    public static final int topinstructtxtview = 2131382480;
    public static final int toplayout = 2131382481;
    public static final int topleftmoonimgview = 2131382482;
    public static final int toplefttxtview = 2131382483;
    public static final int topmoonimgview = 2131382484;
    public static final int toprightimgview = 2131382485;
    public static final int toprighttxtview = 2131382486;
    public static final int topshadowview = 2131382487;
    public static final int topshwimgview = 2131382488;
    public static final int topsoiltouch_tv = 2131382489;
    public static final int toptext2T4_04 = 2131382490;
    public static final int toptextT3_01_01_a = 2131382491;
    public static final int toptextT4_04 = 2131382492;
    public static final int toptextView = 2131382493;
    public static final int toptext_id = 2131382494;
    public static final int toptxtlayout = 2131382495;
    public static final int toptxtview = 2131382496;
    public static final int torangeKineticFriction = 2131382497;
    public static final int torch = 2131382498;
    public static final int total = 2131382499;
    public static final int totalConsumed = 2131382500;
    public static final int total_card = 2131382501;
    public static final int total_label = 2131382502;
    public static final int totalacidlayout = 2131382503;
    public static final int totalexplotionlayout = 2131382504;
    public static final int totalgloballayout = 2131382505;
    public static final int totalhealthlayout = 2131382506;
    public static final int totalimgview = 2131382507;
    public static final int totallayout = 2131382508;
    public static final int totallayout2 = 2131382509;
    public static final int totallayout3 = 2131382510;
    public static final int totallayout3imgview = 2131382511;
    public static final int totalrapidlayout = 2131382512;
    public static final int totalspontlayout = 2131382513;
    public static final int totalupperlayout = 2131382514;
    /**
     * The digits in touchLayout names are not offsets into the values. touchLayout1008 is
     * 2131382522 and touchLayout2001 is 2131382523, because the values simply continue by one
     * across each jump in the name.
     */
    public static final int touchLayout1001 = 2131382515;
    public static final int touchLayout1002 = 2131382516;
    public static final int touchLayout1003 = 2131382517;
    public static final int touchLayout1004 = 2131382518;
    public static final int touchLayout1005 = 2131382519;
    public static final int touchLayout1006 = 2131382520;
    public static final int touchLayout1007 = 2131382521;
    public static final int touchLayout1008 = 2131382522;
    public static final int touchLayout2001 = 2131382523;
    public static final int touchLayout2002 = 2131382524;
    public static final int touchLayout2003 = 2131382525;
    public static final int touchLayout2004 = 2131382526;
    public static final int touchLayout2005 = 2131382527;
    public static final int touchLayout2006 = 2131382528;
    public static final int touchLayout2007 = 2131382529;
    public static final int touchLayout2008 = 2131382530;
    public static final int touchLayout2009 = 2131382531;
    public static final int touchLayout3001 = 2131382532;
    public static final int touchLayout3002 = 2131382533;
    public static final int touchLayout3003 = 2131382534;
    public static final int touchLayout3004 = 2131382535;
    public static final int touchLayout3005 = 2131382536;
    public static final int touchLayout3006 = 2131382537;
    public static final int touchLayout3007 = 2131382538;
    public static final int touch_outside = 2131382539;
    public static final int toughText = 2131382540;
    public static final int tpYEASTdaughter = 2131382541;
    public static final int tparaDeveloping = 2131382542;
    public static final int tparagrowth = 2131382543;
    public static final int tparameociiumCORRECT = 2131382544;
    public static final int tpupa = 2131382545;
    public static final int tracheaExpandcircleImgView = 2131382546;
    public static final int tracheaExpandlineImgView = 2131382547;
    public static final int tracheaLineImgView = 2131382548;
    public static final int tracheaTopimageView = 2131382549;
    public static final int tracheaexpandtextView = 2131382550;
    public static final int tracheaimageView = 2131382551;
    public static final int tracheatextView = 2131382552;
    public static final int tracheid = 2131382553;
    public static final int tracheidClick = 2131382554;
    public static final int tracheidClickLine = 2131382555;
    public static final int tracheidClickShadow = 2131382556;
    public static final int tracheidText = 2131382557;
    public static final int tracheidTextLine1 = 2131382558;
    public static final int tracheidTextLine2 = 2131382559;
    public static final int trampolineLay = 2131382560;
    public static final int transLay = 2131382561;
    public static final int transiLay = 2131382562;
    public static final int transition_current_scene = 2131382563;
    public static final int transition_layout_save = 2131382564;
    public static final int transition_position = 2131382565;
    public static final int transition_scene_layoutid_cache = 2131382566;
    public static final int transition_transform = 2131382567;
    public static final int translate_view = 2131382568;
    public static final int transmithozbotlineimgview = 2131382569;
    public static final int transmithoztoplineimgview = 2131382570;
    public static final int transmitimageView = 2131382571;
    public static final int transmitlayout = 2131382572;
    public static final int transmittextView = 2131382573;
    public static final int transmitverleftlineimgview = 2131382574;
    public static final int transmitverrightlineimgview = 2131382575;
    public static final int transparentImg = 2131382576;
    public static final int transparent_image = 2131382577;
    /**
     * Sorting by characters puts transparent_image10 to 13 before transparent_image2. Numeric
     * suffixes therefore do not follow value order: transparent_image2 (2131382582) is higher than
     * transparent_image13 (2131382581).
     */
    public static final int transparent_image10 = 2131382578;
    public static final int transparent_image11 = 2131382579;
    public static final int transparent_image12 = 2131382580;
    public static final int transparent_image13 = 2131382581;
    public static final int transparent_image2 = 2131382582;
    public static final int transparent_image3 = 2131382583;
    public static final int transparent_image4 = 2131382584;
    public static final int transparent_image5 = 2131382585;
    public static final int transparent_image6 = 2131382586;
    public static final int transparent_image7 = 2131382587;
    public static final int transparent_image8 = 2131382588;
    public static final int transparent_image9 = 2131382589;
    public static final int transpiration = 2131382590;
    public static final int transpirationArrow = 2131382591;
    public static final int transpirationClick = 2131382592;
    public static final int transpirationLay = 2131382593;
    public static final int transpirationShadow = 2131382594;
    public static final int transpirationText = 2131382595;
    public static final int transportationClick = 2131382596;
    public static final int transportationLay = 2131382597;
    public static final int transportationPlantsClick = 2131382598;
    public static final int trashbackimgview = 2131382599;
    public static final int trashcirclelayout = 2131382600;
    public static final int trashimgview = 2131382601;
    public static final int trashlayout = 2131382602;
    public static final int trashtickimgview = 2131382603;
    public static final int trashtopimgview = 2131382604;
    public static final int trayWaterHighSlope = 2131382605;
    public static final int trayWaterLow1ltrSlopeLow = 2131382606;
    public static final int trayWaterLowSlope = 2131382607;
    public static final int treatment = 2131382608;
    public static final int treatmentImage = 2131382609;
    public static final int treatmentImageCover = 2131382610;
    public static final int tredStaticFriction = 2131382611;
    /**
     * tree1 to tree8 are consecutive, 2131382612 to 2131382619. Here the suffix does follow the
     * value, because each suffix is a single digit.
     */
    public static final int tree1 = 2131382612;
    public static final int tree2 = 2131382613;
    public static final int tree3 = 2131382614;
    public static final int tree4 = 2131382615;
    public static final int tree5 = 2131382616;
    public static final int tree6 = 2131382617;
    public static final int tree7 = 2131382618;
    public static final int tree8 = 2131382619;
    public static final int treeImage = 2131382620;
    public static final int treeLayout = 2131382621;
    public static final int treePic = 2131382622;
    public static final int treeText1 = 2131382623;
    public static final int treesTxt = 2131382624;
    public static final int trialListLayout = 2131382625;
    public static final int trialNoLayout = 2131382626;
    public static final int triangle = 2131382627;
    public static final int triangle1 = 2131382628;
    public static final int triangle2 = 2131382629;
    public static final int triangle3 = 2131382630;
    public static final int triastroidimgview = 2131382631;
    public static final int triastroidlayout = 2131382632;
    public static final int tribalImg = 2131382633;
    public static final int trifuelimgview = 2131382634;
    public static final int trifuelimgview2 = 2131382635;
    public static final int trifuellayout = 2131382636;
    public static final int tripletimgView = 2131382637;
    public static final int trophsParent = 2131382638;
    public static final int tropical = 2131382639;
    public static final int tropicalRegion = 2131382640;
    public static final int tropicalSquare = 2131382641;
    public static final int tropicalSquareImage = 2131382642;
    public static final int tropicalSquareLay = 2131382643;
    public static final int tropicalSquareText = 2131382644;
    public static final int tropicalText = 2131382645;
    public static final int trueTap = 2131382646;
    public static final int tryAgain = 2131382647;
    public static final int tryAgainText = 2131382648;
    /**
     * tryAnotherNumberBtn (2131382649) and tryanothernumberBtn (2131382651) are two distinct ids.
     * They differ only in letter case and must not be swapped.
     */
    public static final int tryAnotherNumberBtn = 2131382649;
    public static final int tryText = 2131382650;
    public static final int tryanothernumberBtn = 2131382651;
    public static final int tsaareaAnstxtview = 2131382652;
    public static final int tsaturn = 2131382653;
    public static final int tscreenload = 2131382654;
    public static final int tseaurchinCORRECT = 2131382655;
    public static final int tspermDOLPHIN = 2131382656;
    public static final int tsunamiBox = 2131382657;
    public static final int tsunamiTxt = 2131382658;
    public static final int tsunamyLay = 2131382659;
    public static final int ttablet = 2131382660;
    public static final int ttablet1 = 2131382661;
    public static final int ttablet2 = 2131382662;
    public static final int ttextclose = 2131382663;
    public static final int ttopic2screen10textanimals = 2131382664;
    public static final int ttopic2screen10textreproduce = 2131382665;
    public static final int ttopicscreen10textcan = 2131382666;
    public static final int tubeClick = 2131382667;
    public static final int tubeClickLine = 2131382668;
    public static final int tubeClickShadow = 2131382669;
    public static final int tubeImgView = 2131382670;
    public static final int tube_milk = 2131382671;
    public static final int tube_r = 2131382672;
    public static final int tube_water = 2131382673;
    public static final int tube_water_r = 2131382674;
    public static final int tube_water_r2 = 2131382675;
    public static final int tube_well_box = 2131382676;
    public static final int tube_well_img = 2131382677;
    public static final int tubetextView = 2131382678;
    public static final int tuna = 2131382679;
    public static final int tungstenCaption = 2131382680;
    public static final int tungstenLine = 2131382681;
    public static final int turanus = 2131382682;
    public static final int turningforkImg = 2131382683;
    public static final int turtleLayout = 2131382684;
    public static final int tutorial_videos = 2131382685;
    /**
     * From here on the tv fields sort by character, not by number. tv1 is followed by
     * tv1000mustardT3_2a and tv100gmustardT3_2a before tv10T5_01. A field's place in the list, and
     * so its value, cannot be worked out from the number in its name.
     */
    public static final int tv = 2131382686;
    public static final int tv0neutronT3_1_a = 2131382687;
    public static final int tv0ssc06 = 2131382688;
    /**
     * tv1, tv2, tv3 and tv4 are not consecutive values, because many longer tv names sort between
     * them. tv1 is 2131382689 and tv2 is 2131382734, a gap of 45.
     */
    public static final int tv1 = 2131382689;
    public static final int tv1000mustardT3_2a = 2131382690;
    public static final int tv100gmustardT3_2a = 2131382691;
    public static final int tv100ssc06 = 2131382692;
    public static final int tv10T5_01 = 2131382693;
    public static final int tv10T5_02 = 2131382694;
    public static final int tv10orangeT3_2a = 2131382695;
    public static final int tv10subs = 2131382696;
    public static final int tv11T5_01 = 2131382697;
    public static final int tv11subs = 2131382698;
    public static final int tv12T5_01 = 2131382699;
    public static final int tv12pointT3_3_1 = 2131382700;
    public static final int tv12u = 2131382701;
    public static final int tv13T5_01 = 2131382702;
    public static final int tv14T5_01 = 2131382703;
    public static final int tv15T5_01 = 2131382704;
    public static final int tv16T5_01 = 2131382705;
    public static final int tv17T5_01 = 2131382706;
    /**
     * tv1800ssc06 sorts ahead of tv18T5_01 because the digit 0 comes before the letter T. Values
     * follow that order: 2131382707, then 2131382708.
     */
    public static final int tv1800ssc06 = 2131382707;
    public static final int tv18T5_01 = 2131382708;
    public static final int tv1900ssc06 = 2131382709;
    public static final int tv19T5_01 = 2131382710;
    public static final int tv1ArT3_02 = 2131382711;
    public static final int tv1Ca1T3_02 = 2131382712;
    public static final int tv1K1T3_02 = 2131382713;
    public static final int tv1T3_05 = 2131382714;
    /**
     * tv1T5_01 to tv27T5_01 are spread across the tv section and are not consecutive. For example,
     * tv1T5_01 is 2131382715 and tv2T5_01 is 2131382753.
     */
    public static final int tv1T5_01 = 2131382715;
    public static final int tv1T5_02 = 2131382716;
    public static final int tv1_step = 2131382717;
    public static final int tv1aT3_05 = 2131382718;
    public static final int tv1acidicsubs = 2131382719;
    public static final int tv1basicsubs = 2131382720;
    public static final int tv1kgorangeT3_2a = 2131382721;
    public static final int tv1mole = 2131382722;
    public static final int tv1moleofhydrogen = 2131382723;
    public static final int tv1moleofmustard = 2131382724;
    public static final int tv1moleoforange = 2131382725;
    public static final int tv1moleofpea = 2131382726;
    public static final int tv1moleofsodium = 2131382727;
    public static final int tv1moleofwater = 2131382728;
    public static final int tv1neutronT3_1_a = 2131382729;
    public static final int tv1stshellT1_06 = 2131382730;
    public static final int tv1subs = 2131382731;
    public static final int tv1u = 2131382732;
    public static final int tv1waterq1 = 2131382733;
    public static final int tv2 = 2131382734;
    public static final int tv2000ssc06 = 2131382735;
    public static final int tv2004 = 2131382736;
    public static final int tv200gpeasT3_2a = 2131382737;
    public static final int tv200peasT3_2a = 2131382738;
    public static final int tv20T5_01 = 2131382739;
    public static final int tv20ssc06 = 2131382740;
    public static final int tv2100ssc06 = 2131382741;
    public static final int tv21T5_01 = 2131382742;
    public static final int tv2200ssc06 = 2131382743;
    public static final int tv22T5_01 = 2131382744;
    public static final int tv23T5_01 = 2131382745;
    public static final int tv23g = 2131382746;
    public static final int tv23u = 2131382747;
    public static final int tv24T5_01 = 2131382748;
    public static final int tv25T5_01 = 2131382749;
    public static final int tv26T5_01 = 2131382750;
    public static final int tv27T5_01 = 2131382751;
    public static final int tv2T3_05 = 2131382752;
    public static final int tv2T5_01 = 2131382753;
    public static final int tv2T5_02 = 2131382754;
    public static final int tv2_step = 2131382755;
    public static final int tv2aT3_05 = 2131382756;
    public static final int tv2acidicsubs = 2131382757;
    public static final int tv2basicsubs = 2131382758;
    public static final int tv2bottleT3_3_2 = 2131382759;
    public static final int tv2molesofT3_3_1 = 2131382760;
    public static final int tv2ndshellT1_06 = 2131382761;
    public static final int tv2neutronT3_1_a = 2131382762;
    public static final int tv2noofcuso4q2 = 2131382763;
    public static final int tv2subs = 2131382764;
    public static final int tv3 = 2131382765;
    public static final int tv32 = 2131382766;
    public static final int tv32g = 2131382767;
    /**
     * tv32u, like tv1u, tv12u and tv23u, has its place set only by character order among the tv
     * fields. The same holds for the matching g fields such as tv23g and tv32g.
     */
    public static final int tv32u = 2131382768;
    public static final int tv3T3_05 = 2131382769;
    public static final int tv3T5_01 = 2131382770;
    public static final int tv3T5_02 = 2131382771;
    public static final int tv3_step = 2131382772;
    public static final int tv3aT3_05 = 2131382773;
    public static final int tv3acidicsubs = 2131382774;
    public static final int tv3basicsubs = 2131382775;
    public static final int tv3bottleT3_3_2 = 2131382776;
    public static final int tv3noofna2c03q3 = 2131382777;
    public static final int tv3rdshellT1_06 = 2131382778;
    public static final int tv3subs = 2131382779;
    public static final int tv4 = 2131382780;
    public static final int tv40ssc06 = 2131382781;
    public static final int tv4T3_05 = 2131382782;
    public static final int tv4T5_01 = 2131382783;
    public static final int tv4T5_02 = 2131382784;
    public static final int tv4_step = 2131382785;
    public static final int tv4aT3_05 = 2131382786;
    public static final int tv4acidicsubs = 2131382787;
    public static final int tv4basicsubs = 2131382788;
    public static final int tv4kgwatermelonT3_2a = 2131382789;
    public static final int tv4subs = 2131382790;
    public static final int tv4watermelonT3_2a = 2131382791;
    public static final int tv5T3_05 = 2131382792;
    public static final int tv5T5_01 = 2131382793;
    public static final int tv5T5_02 = 2131382794;
    public static final int tv5_step = 2131382795;
    /**
     * tv5aT3_05 is the highest value shown, 2131382796. A new id added after it would take the
     * next number only if it also sorts after this name.
     */
    public static final int tv5aT3_05 = 2131382796;
}
