package app.ui.ids;

/** View id constants. */
public final class ViewIds {
    /**
     * baseId does not belong to the consecutive run that follows. It is 1368 lower than
     * btnVerifyOtp_cp, and no constant here lies between the two. Every field in this class is a
     * static final int initialised with a literal, which makes it a compile-time constant. Java
     * copies such values into the classes that read them, so a changed number only takes effect in
     * callers once they are recompiled.
     */
    public static final int baseId = 2131362770;
    /**
     * From here to centrifugation_l_7, each value is exactly one more than the line above. The run
     * starts at 2131364138 and ends at 2131364635, giving 498 ids with no gaps and no repeats.
     * Because they are distinct constant expressions, any two of them can serve as case labels in
     * the same switch. Adding, removing or reordering an entry while keeping the run gap-free
     * would shift the value of every later entry.
     */
    public static final int btnVerifyOtp_cp = 2131364138;
    /**
     * The names in the run are ordered by character code, not by natural number order. That is why
     * btn_1 (2131364139) comes before btn_1001 through btn_1009, and those come before btn_1a and
     * btn_2. A digit always sorts before a letter, so the four-digit names fall between btn_1 and
     * btn_1a.
     */
    public static final int btn_1 = 2131364139;
    public static final int btn_1001 = 2131364140;
    public static final int btn_1002 = 2131364141;
    public static final int btn_1003 = 2131364142;
    public static final int btn_1004 = 2131364143;
    public static final int btn_1005 = 2131364144;
    public static final int btn_1006 = 2131364145;
    public static final int btn_1007 = 2131364146;
    public static final int btn_1008 = 2131364147;
    public static final int btn_1009 = 2131364148;
    public static final int btn_1a = 2131364149;
    public static final int btn_1b = 2131364150;
    public static final int btn_1c = 2131364151;
    public static final int btn_2 = 2131364152;
    public static final int btn_2a = 2131364153;
    public static final int btn_2b = 2131364154;
    public static final int btn_2c = 2131364155;
    public static final int btn_3 = 2131364156;
    public static final int btn_bakelite = 2131364157;
    public static final int btn_bar = 2131364158;
    public static final int btn_bar_r = 2131364159;
    public static final int btn_border = 2131364160;
    public static final int btn_cholera = 2131364161;
    public static final int btn_equation = 2131364162;
    public static final int btn_group = 2131364163;
    public static final int btn_hepatitis = 2131364164;
    public static final int btn_malaria = 2131364165;
    public static final int btn_measles = 2131364166;
    public static final int btn_melamine = 2131364167;
    public static final int btn_next = 2131364168;
    public static final int btn_polio = 2131364169;
    public static final int btn_polyethylene = 2131364170;
    public static final int btn_polythene = 2131364171;
    public static final int btn_pox = 2131364172;
    public static final int btn_precipitation = 2131364173;
    public static final int btn_pvc = 2131364174;
    public static final int btn_quit = 2131364175;
    public static final int btn_refresh = 2131364176;
    public static final int btn_rtrnquiz = 2131364177;
    public static final int btn_settings = 2131364178;
    public static final int btn_soil = 2131364179;
    public static final int btn_solution = 2131364180;
    public static final int btn_tb = 2131364181;
    public static final int btn_typhoid = 2131364182;
    public static final int btns = 2131364183;
    public static final int btxtview = 2131364184;
    /**
     * bubble01 to bubble04 are separate constants from bubble1 to bubble5, with different values.
     * For example, bubble01 is 2131364185 and bubble1 is 2131364189. The leading zero makes them
     * sort first, so using one form in place of the other silently points at another view.
     */
    public static final int bubble01 = 2131364185;
    public static final int bubble02 = 2131364186;
    public static final int bubble03 = 2131364187;
    public static final int bubble04 = 2131364188;
    public static final int bubble1 = 2131364189;
    public static final int bubble11 = 2131364190;
    public static final int bubble12 = 2131364191;
    public static final int bubble13 = 2131364192;
    public static final int bubble14 = 2131364193;
    public static final int bubble15 = 2131364194;
    public static final int bubble16 = 2131364195;
    public static final int bubble17 = 2131364196;
    public static final int bubble18 = 2131364197;
    public static final int bubble19 = 2131364198;
    public static final int bubble2 = 2131364199;
    public static final int bubble20 = 2131364200;
    public static final int bubble21 = 2131364201;
    public static final int bubble22 = 2131364202;
    public static final int bubble23 = 2131364203;
    public static final int bubble3 = 2131364204;
    public static final int bubble4 = 2131364205;
    public static final int bubble5 = 2131364206;
    public static final int bubbleImage1 = 2131364207;
    public static final int bubbleImage10 = 2131364208;
    public static final int bubbleImage11 = 2131364209;
    public static final int bubbleImage12 = 2131364210;
    public static final int bubbleImage13 = 2131364211;
    public static final int bubbleImage14 = 2131364212;
    public static final int bubbleImage15 = 2131364213;
    public static final int bubbleImage16 = 2131364214;
    public static final int bubbleImage2 = 2131364215;
    public static final int bubbleImage3 = 2131364216;
    public static final int bubbleImage4 = 2131364217;
    public static final int bubbleImage5 = 2131364218;
    public static final int bubbleImage6 = 2131364219;
    public static final int bubbleImage7 = 2131364220;
    public static final int bubbleImage8 = 2131364221;
    public static final int bubbleImage9 = 2131364222;
    public static final int bubbleText = 2131364223;
    public static final int buffalo_btn = 2131364224;
    public static final int buffalo_desc = 2131364225;
    public static final int buffalo_img = 2131364226;
    public static final int bulb = 2131364227;
    /**
     * Capital letters sort before small ones, so bulbBig through bulbUpperLine come before
     * bulbarrow1. In the same way, bulblowertext follows all of them even though it reads like
     * bulbLower.
     */
    public static final int bulbBig = 2131364228;
    public static final int bulbBox = 2131364229;
    public static final int bulbCaption = 2131364230;
    public static final int bulbLay = 2131364231;
    public static final int bulbLayClick = 2131364232;
    public static final int bulbLowerFilament = 2131364233;
    public static final int bulbLowerImage = 2131364234;
    public static final int bulbLowerLine = 2131364235;
    public static final int bulbRightLay = 2131364236;
    public static final int bulbText = 2131364237;
    public static final int bulbText1 = 2131364238;
    public static final int bulbText2 = 2131364239;
    public static final int bulbUpperFilament = 2131364240;
    public static final int bulbUpperImage = 2131364241;
    public static final int bulbUpperImageGlow = 2131364242;
    public static final int bulbUpperLine = 2131364243;
    public static final int bulbarrow1 = 2131364244;
    public static final int bulbarrow2 = 2131364245;
    public static final int bulbarrow3 = 2131364246;
    public static final int bulbarrow4 = 2131364247;
    public static final int bulbarrow5 = 2131364248;
    public static final int bulbarrow6 = 2131364249;
    public static final int bulbarrow7 = 2131364250;
    public static final int bulbarrow8 = 2131364251;
    public static final int bulblowertext = 2131364252;
    public static final int bulbuppertext = 2131364253;
    public static final int bullet = 2131364254;
    public static final int bullet1 = 2131364255;
    public static final int bullet2 = 2131364256;
    public static final int bullet3 = 2131364257;
    public static final int bullet4 = 2131364258;
    public static final int bulletText3 = 2131364259;
    public static final int bullet_1 = 2131364260;
    public static final int bullet_2 = 2131364261;
    public static final int bullet_3 = 2131364262;
    public static final int bullets = 2131364263;
    public static final int buoyantArrow1 = 2131364264;
    public static final int buoyantArrow2 = 2131364265;
    public static final int buoyantText1 = 2131364266;
    public static final int buoyantText2 = 2131364267;
    public static final int buoyantshadow1 = 2131364268;
    public static final int buoyantshadow2 = 2131364269;
    public static final int burnTxt = 2131364270;
    public static final int burnedStickImg = 2131364271;
    public static final int burnedSticksImg = 2131364272;
    public static final int burner_txt = 2131364273;
    public static final int burning = 2131364274;
    public static final int burningText = 2131364275;
    public static final int busCircle = 2131364276;
    public static final int busImage = 2131364277;
    public static final int busLayout = 2131364278;
    public static final int busText1 = 2131364279;
    /**
     * Digits sort before capital letters, so but1imgview to but4imgview come before butC.
     */
    public static final int but1imgview = 2131364280;
    public static final int but2imgview = 2131364281;
    public static final int but3imgview = 2131364282;
    public static final int but4imgview = 2131364283;
    public static final int butC = 2131364284;
    public static final int butCH = 2131364285;
    public static final int butCText = 2131364286;
    public static final int butCorrectImage = 2131364287;
    public static final int butH = 2131364288;
    public static final int butHText = 2131364289;
    public static final int butImage = 2131364290;
    public static final int butLay = 2131364291;
    public static final int butText = 2131364292;
    public static final int butaneImage = 2131364293;
    public static final int butanoicImage = 2131364294;
    public static final int butanolImage = 2131364295;
    public static final int buteneImage = 2131364296;
    public static final int button = 2131364297;
    public static final int button1 = 2131364298;
    /**
     * button10 to button12 sit between button1 and button1Tap under character-code order. So
     * button1 is 2131364298 while button1Tap is 2131364305, seven higher rather than next to it.
     */
    public static final int button10 = 2131364299;
    public static final int button10Tap = 2131364300;
    public static final int button11 = 2131364301;
    public static final int button11Tap = 2131364302;
    public static final int button12 = 2131364303;
    public static final int button12Tap = 2131364304;
    public static final int button1Tap = 2131364305;
    public static final int button2 = 2131364306;
    public static final int button20 = 2131364307;
    public static final int button20Image = 2131364308;
    public static final int button2Tap = 2131364309;
    public static final int button3 = 2131364310;
    public static final int button30 = 2131364311;
    public static final int button30Image = 2131364312;
    public static final int button3Tap = 2131364313;
    public static final int button4 = 2131364314;
    public static final int button40 = 2131364315;
    public static final int button40Image = 2131364316;
    public static final int button4Tap = 2131364317;
    public static final int button5 = 2131364318;
    public static final int button50 = 2131364319;
    public static final int button50Image = 2131364320;
    public static final int button5Tap = 2131364321;
    public static final int button6 = 2131364322;
    public static final int button60 = 2131364323;
    public static final int button60Image = 2131364324;
    public static final int button6Tap = 2131364325;
    public static final int button7 = 2131364326;
    public static final int button70 = 2131364327;
    public static final int button70Image = 2131364328;
    public static final int button7Tap = 2131364329;
    public static final int button8 = 2131364330;
    public static final int button8Tap = 2131364331;
    public static final int button9 = 2131364332;
    public static final int button9Tap = 2131364333;
    public static final int buttonBack = 2131364334;
    public static final int buttonBack2 = 2131364335;
    public static final int buttonBar = 2131364336;
    public static final int buttonClick = 2131364337;
    public static final int buttonLay = 2131364338;
    public static final int buttonPanel = 2131364339;
    public static final int button_capture = 2131364340;
    public static final int button_capturet3_1 = 2131364341;
    public static final int button_carheadlightt3_1 = 2131364342;
    public static final int button_carreart3_1 = 2131364343;
    public static final int button_chatbox_send = 2131364344;
    public static final int button_container = 2131364345;
    public static final int button_layout = 2131364346;
    public static final int button_makeupt3_1 = 2131364347;
    public static final int button_safetymirrort3_1 = 2131364348;
    public static final int button_spoonbackt3_1 = 2131364349;
    public static final int button_spoonfrontt3_1 = 2131364350;
    public static final int button_torcht3_1 = 2131364351;
    public static final int buttonrowlayout = 2131364352;
    public static final int buttonsLay = 2131364353;
    public static final int buttonsLayout = 2131364354;
    public static final int buttonsPanel = 2131364355;
    public static final int butyneImage = 2131364356;
    public static final int cText = 2131364357;
    public static final int c_1 = 2131364358;
    public static final int c_1_image = 2131364359;
    public static final int c_1_txt = 2131364360;
    public static final int c_2 = 2131364361;
    public static final int c_2_image = 2131364362;
    public static final int c_2_txt = 2131364363;
    public static final int c_3 = 2131364364;
    public static final int c_3_image = 2131364365;
    public static final int c_3_txt = 2131364366;
    public static final int c_4 = 2131364367;
    public static final int c_4_image = 2131364368;
    public static final int c_4_txt = 2131364369;
    public static final int caco3Txt = 2131364370;
    public static final int calendarTable = 2131364371;
    public static final int calendar_btn = 2131364372;
    public static final int calender = 2131364373;
    public static final int callNumber = 2131364374;
    public static final int callback = 2131364375;
    public static final int calloutLayout = 2131364376;
    public static final int callus = 2131364377;
    public static final int camera_preview = 2131364378;
    public static final int camera_preview1t3_1 = 2131364379;
    public static final int camp = 2131364380;
    public static final int campLine = 2131364381;
    public static final int campText = 2131364382;
    public static final int camphorimgview = 2131364383;
    public static final int camphorlamplayout = 2131364384;
    public static final int camphortxtview = 2131364385;
    public static final int can = 2131364386;
    public static final int canal_box = 2131364387;
    public static final int canal_img = 2131364388;
    public static final int cancelUpload = 2131364389;
    public static final int cancel_action = 2131364390;
    public static final int cancel_button = 2131364391;
    public static final int cancerText = 2131364392;
    /**
     * candelimgview and candleimgview are two different constants with different values. One is
     * 2131364393 and the other is 2131364402. Mixing up the spelling still compiles but refers to
     * a different id.
     */
    public static final int candelimgview = 2131364393;
    public static final int candellayout = 2131364394;
    public static final int candle = 2131364395;
    public static final int candleBurnedImg = 2131364396;
    public static final int candleDrag = 2131364397;
    public static final int candleIV = 2131364398;
    public static final int candleImg = 2131364399;
    public static final int candledragImage = 2131364400;
    public static final int candledragText = 2131364401;
    public static final int candleimgview = 2131364402;
    public static final int candletxtview = 2131364403;
    public static final int canvasAxesLayout = 2131364404;
    public static final int canvasDragLayout = 2131364405;
    /**
     * Java names are case-sensitive, so canvasLayout here and canvaslayout further down are
     * separate ids. canvasLayout is 2131364407 and canvaslayout is 2131364413. Writing one for the
     * other is not a compile error.
     */
    public static final int canvasLay = 2131364406;
    public static final int canvasLayout = 2131364407;
    public static final int canvasRootLayout1_b = 2131364408;
    public static final int canvasRootLayout2_b = 2131364409;
    public static final int canvasWhiteBg = 2131364410;
    public static final int canvasbacklayout = 2131364411;
    public static final int canvascirclelayout = 2131364412;
    public static final int canvaslayout = 2131364413;
    public static final int canvaslinelayout = 2131364414;
    public static final int canvasnumberlayout = 2131364415;
    public static final int caoh2Txt = 2131364416;
    public static final int cap = 2131364417;
    public static final int capri = 2131364418;
    public static final int capriText = 2131364419;
    public static final int capricornusText = 2131364420;
    public static final int capsuleBullet1Layout = 2131364421;
    public static final int capsuleClickLayout = 2131364422;
    public static final int capsuleLayout = 2131364423;
    public static final int captureImage = 2131364424;
    public static final int captureImagebgshadet3_1 = 2131364425;
    public static final int captureImagebgt3_1 = 2131364426;
    public static final int car = 2131364427;
    public static final int car1 = 2131364428;
    public static final int car2 = 2131364429;
    public static final int car3 = 2131364430;
    public static final int car4 = 2131364431;
    public static final int car5 = 2131364432;
    public static final int carCircle = 2131364433;
    public static final int carLayout = 2131364434;
    public static final int carPic = 2131364435;
    public static final int carPicH = 2131364436;
    public static final int carback = 2131364437;
    public static final int carbohydrate = 2131364438;
    public static final int carbon = 2131364439;
    public static final int carbonBack = 2131364440;
    public static final int carbonBtn = 2131364441;
    public static final int carbonCover = 2131364442;
    public static final int carbonCoverd = 2131364443;
    public static final int carbonDioxide = 2131364444;
    public static final int carbonDioxide_gray = 2131364445;
    public static final int carbonLabel = 2131364446;
    public static final int carbonLay = 2131364447;
    public static final int carbonRock = 2131364448;
    public static final int carbonText = 2131364449;
    public static final int carbonTextCov = 2131364450;
    public static final int carbon_outerShell = 2131364451;
    public static final int carbonates = 2131364452;
    public static final int carbondiimgview = 2131364453;
    public static final int carbonmonoimgview2 = 2131364454;
    public static final int carbontxtview = 2131364455;
    public static final int carboxylic = 2131364456;
    public static final int card = 2131364457;
    public static final int card1 = 2131364458;
    public static final int card2 = 2131364459;
    public static final int cardClick = 2131364460;
    public static final int cardContentLay = 2131364461;
    public static final int cardLay = 2131364462;
    public static final int cardNumbersLayout = 2131364463;
    public static final int cardView = 2131364464;
    public static final int cardViewHWCheck = 2131364465;
    public static final int cardViewSelLesson = 2131364466;
    public static final int card_chat = 2131364467;
    public static final int card_sender_chat = 2131364468;
    public static final int card_view = 2131364469;
    public static final int card_view_progress = 2131364470;
    public static final int card_view_select_days = 2131364471;
    public static final int card_view_select_lessons = 2131364472;
    public static final int cardiacBottomLay = 2131364473;
    public static final int cardiacClick = 2131364474;
    public static final int cardiacLine = 2131364475;
    public static final int carimgview = 2131364476;
    public static final int carp_title = 2131364477;
    public static final int carp_txt = 2131364478;
    public static final int carpet1 = 2131364479;
    public static final int carpetText11 = 2131364480;
    public static final int carrodeimgview = 2131364481;
    public static final int carrodelayout = 2131364482;
    public static final int carrodetxtview = 2131364483;
    public static final int cartilageClick = 2131364484;
    public static final int cartilageShadow = 2131364485;
    /**
     * cashBackContentLayout and cashbackContentLayout differ only in the case of one letter, yet
     * they hold different values, 2131364486 and 2131364487. A reference using the wrong case
     * resolves to the neighbouring id without any warning.
     */
    public static final int cashBackContentLayout = 2131364486;
    public static final int cashbackContentLayout = 2131364487;
    public static final int cassiText = 2131364488;
    public static final int castorDrag = 2131364489;
    public static final int castorDragText = 2131364490;
    public static final int cat = 2131364491;
    public static final int catImage = 2131364492;
    public static final int catText = 2131364493;
    public static final int cat_carp = 2131364494;
    public static final int cat_catla = 2131364495;
    public static final int cat_container = 2131364496;
    public static final int cat_mrigal = 2131364497;
    public static final int cat_rohu = 2131364498;
    public static final int categoriesLayout = 2131364499;
    public static final int categoryBtn1 = 2131364500;
    public static final int categoryBtn2 = 2131364501;
    public static final int cathodeTxt = 2131364502;
    public static final int cathodeTxtLay = 2131364503;
    public static final int catla_title = 2131364504;
    public static final int catla_txt = 2131364505;
    public static final int causedTxt = 2131364506;
    public static final int causes = 2131364507;
    public static final int causesCircle = 2131364508;
    public static final int causesLay = 2131364509;
    public static final int causesShadow = 2131364510;
    public static final int causesTap = 2131364511;
    public static final int caution_signTV = 2131364512;
    public static final int cb_lessons = 2131364513;
    public static final int cb_options = 2131364514;
    public static final int cdashText = 2131364515;
    public static final int celciusLay = 2131364516;
    public static final int celciusValue = 2131364517;
    public static final int celebodieslayout = 2131364518;
    public static final int cell = 2131364519;
    public static final int cell1 = 2131364520;
    public static final int cell2 = 2131364521;
    public static final int cell3 = 2131364522;
    public static final int cell4 = 2131364523;
    public static final int cell5 = 2131364524;
    public static final int cell6 = 2131364525;
    public static final int cellBig = 2131364526;
    public static final int cellBox = 2131364527;
    public static final int cellClick = 2131364528;
    public static final int cellClickLine = 2131364529;
    public static final int cellClickShadow = 2131364530;
    public static final int cellHigh = 2131364531;
    public static final int cellHighest = 2131364532;
    public static final int cellImgLayout = 2131364533;
    public static final int cellLayout = 2131364534;
    public static final int cellLayout1 = 2131364535;
    public static final int cellLayout2 = 2131364536;
    public static final int cellLayout3 = 2131364537;
    public static final int cellLayout4 = 2131364538;
    public static final int cellLow = 2131364539;
    public static final int cellLowest = 2131364540;
    public static final int cellMembLayout = 2131364541;
    public static final int cellMetal = 2131364542;
    public static final int cellMetalText = 2131364543;
    public static final int cellNormal = 2131364544;
    public static final int cellRelLyout1 = 2131364545;
    public static final int cellRelLyout10 = 2131364546;
    public static final int cellRelLyout11 = 2131364547;
    public static final int cellRelLyout12 = 2131364548;
    public static final int cellRelLyout2 = 2131364549;
    public static final int cellRelLyout3 = 2131364550;
    public static final int cellRelLyout4 = 2131364551;
    public static final int cellRelLyout5 = 2131364552;
    public static final int cellRelLyout6 = 2131364553;
    public static final int cellRelLyout7 = 2131364554;
    public static final int cellRelLyout8 = 2131364555;
    public static final int cellRelLyout9 = 2131364556;
    public static final int cellText = 2131364557;
    public static final int cellText1 = 2131364558;
    public static final int cellText1Line1 = 2131364559;
    public static final int cellText2 = 2131364560;
    public static final int cellTextCell = 2131364561;
    public static final int cellTextLine = 2131364562;
    public static final int cellViewLayout = 2131364563;
    public static final int cellWall = 2131364564;
    public static final int cellWallDark = 2131364565;
    public static final int cellWallDrag = 2131364566;
    public static final int cellWallDropText = 2131364567;
    public static final int cellWallDrops = 2131364568;
    public static final int cellWallLayout = 2131364569;
    public static final int celledHomeScreen = 2131364570;
    public static final int cellnonMetal = 2131364571;
    public static final int cellnonMetalText = 2131364572;
    public static final int cellphoneLayout = 2131364573;
    public static final int cellularHomeScreen = 2131364574;
    public static final int cellularMenuLayout = 2131364575;
    public static final int cellularOptionsScreens = 2131364576;
    public static final int cellularScreensLayout = 2131364577;
    public static final int cellwallText = 2131364578;
    /**
     * cen and centeLay both sort ahead of center, because a name that is a prefix of another comes
     * first, and L sorts before r.
     */
    public static final int cen = 2131364579;
    public static final int centeLay = 2131364580;
    public static final int center = 2131364581;
    public static final int centerCircuit = 2131364582;
    public static final int centerCircuit2 = 2131364583;
    public static final int centerCircuit2Reverse = 2131364584;
    public static final int centerCircuitGrey = 2131364585;
    public static final int centerCircuitImage = 2131364586;
    public static final int centerCircuitReverse = 2131364587;
    public static final int centerCircuitThick = 2131364588;
    public static final int centerCircuitThick2 = 2131364589;
    public static final int centerCircuitThin = 2131364590;
    public static final int centerF1circle = 2131364591;
    public static final int centerImage = 2131364592;
    public static final int centerImageLay = 2131364593;
    public static final int centerImg1 = 2131364594;
    public static final int centerImg2 = 2131364595;
    public static final int centerLay = 2131364596;
    public static final int centerMagnet = 2131364597;
    public static final int centerRod = 2131364598;
    public static final int centerRod2 = 2131364599;
    public static final int centerText = 2131364600;
    public static final int centerText2 = 2131364601;
    public static final int centerTree = 2131364602;
    /**
     * The underscore sorts after capital letters and before small ones. That places
     * center_horizontal to center_vertical after centerTree and before centerbackLayout.
     */
    public static final int center_horizontal = 2131364603;
    public static final int center_line = 2131364604;
    public static final int center_option_panel = 2131364605;
    public static final int center_vertical = 2131364606;
    public static final int centerbackLayout = 2131364607;
    public static final int centerfuelimgview = 2131364608;
    /**
     * Under character-code order, centerimg10T2_01 to centerimg12T2_01 come before
     * centerimg1T2_01, and centerimgT2_01 comes last. So centerimg1T2_01 is 2131364612, three
     * above centerimg10T2_01.
     */
    public static final int centerimg10T2_01 = 2131364609;
    public static final int centerimg11T2_01 = 2131364610;
    public static final int centerimg12T2_01 = 2131364611;
    public static final int centerimg1T2_01 = 2131364612;
    public static final int centerimg2T2_01 = 2131364613;
    public static final int centerimg3T2_01 = 2131364614;
    public static final int centerimg4T2_01 = 2131364615;
    public static final int centerimg5T2_01 = 2131364616;
    public static final int centerimg6T2_01 = 2131364617;
    public static final int centerimg7T2_01 = 2131364618;
    public static final int centerimg8T2_01 = 2131364619;
    public static final int centerimg9T2_01 = 2131364620;
    public static final int centerimgT2_01 = 2131364621;
    public static final int centerlayout = 2131364622;
    public static final int central1 = 2131364623;
    public static final int central2 = 2131364624;
    public static final int centralImageCompass = 2131364625;
    public static final int centralImageLed = 2131364626;
    public static final int centralImageLedGlow = 2131364627;
    public static final int centralView = 2131364628;
    public static final int centrifugation_l_1 = 2131364629;
    public static final int centrifugation_l_2 = 2131364630;
    public static final int centrifugation_l_3 = 2131364631;
    public static final int centrifugation_l_4 = 2131364632;
    public static final int centrifugation_l_5 = 2131364633;
    public static final int centrifugation_l_6 = 2131364634;
    /**
     * This is the highest value in the class. It leaves 16119012 before Integer.MAX_VALUE
     * (2147483647), so continuing the run by one per entry stays within int range for that many
     * further ids.
     */
    public static final int centrifugation_l_7 = 2131364635;
}
