package app.ui.ids;

// Int IDs for UI views: bath, battery, beaker, box, button and related view names.
public final class ViewIds {
    /**
     * baseId sits outside the run that follows. It is 877 below bathPollutantHeading (2131363647 −
     * 2131362770 = 877), and no other constant here has a value between the two. Every field here
     * is a static final int with a constant initializer, so javac copies the number into each
     * class that reads it. A changed value reaches those classes only after they are recompiled.
     */
    public static final int baseId = 2131362770;
    /**
     * From here to btnVerifyOtp the values rise by exactly one per line, with no gaps and no
     * repeats. The run goes from 2131363647 to 2131364137, which is 491 distinct IDs. A constant
     * added inside this run needs a value no other name uses; reusing one makes two names stand
     * for the same view ID.
     */
    public static final int bathPollutantHeading = 2131363647;
    public static final int bathText = 2131363648;
    public static final int bathTub = 2131363649;
    public static final int bathing = 2131363650;
    public static final int bathingCircleLayout = 2131363651;
    public static final int bathingText = 2131363652;
    public static final int bathingWaste = 2131363653;
    public static final int bathingWasteRegion = 2131363654;
    public static final int bathingWasteSol = 2131363655;
    public static final int bathingWasteSolBack = 2131363656;
    /**
     * The names are in character-code order, and the values follow that order. Digits sort before
     * uppercase letters, so bathingWasteText1 (2131363657) and bathingWasteText2 come before
     * bathingWasteTextBack (2131363659).
     */
    public static final int bathingWasteText1 = 2131363657;
    public static final int bathingWasteText2 = 2131363658;
    public static final int bathingWasteTextBack = 2131363659;
    public static final int battery = 2131363660;
    public static final int batteryBox = 2131363661;
    public static final int batteryCaption = 2131363662;
    public static final int batteryLay = 2131363663;
    public static final int batteryLayout = 2131363664;
    public static final int batteryText1 = 2131363665;
    public static final int batteryText2 = 2131363666;
    public static final int batteryText3 = 2131363667;
    public static final int batteryTextLay = 2131363668;
    public static final int bcorrectans = 2131363669;
    public static final int bdashText = 2131363670;
    public static final int beaker = 2131363671;
    public static final int beaker2 = 2131363672;
    public static final int beaker3 = 2131363673;
    public static final int beaker4 = 2131363674;
    public static final int beaker5 = 2131363675;
    public static final int beakerBoil = 2131363676;
    public static final int beakerDrag = 2131363677;
    public static final int beakerDrop = 2131363678;
    public static final int beakerInner = 2131363679;
    public static final int beakerLay = 2131363680;
    public static final int beakerTap = 2131363681;
    public static final int beakerTapLay = 2131363682;
    public static final int beakerTapShadow = 2131363683;
    public static final int beakerText = 2131363684;
    public static final int beakerVapour = 2131363685;
    /**
     * An underscore sorts after uppercase letters but before lowercase ones. So beaker_img
     * (2131363686) follows beakerVapour (…685) and comes before bearImage (…687).
     */
    public static final int beaker_img = 2131363686;
    public static final int bearImage = 2131363687;
    public static final int bearb1 = 2131363688;
    public static final int bearstar = 2131363689;
    public static final int bed = 2131363690;
    public static final int bedittext = 2131363691;
    public static final int bedrocktouch_tv = 2131363692;
    public static final int beginning = 2131363693;
    public static final int bellIcon = 2131363694;
    public static final int bellow_arrow = 2131363695;
    public static final int belowLay = 2131363696;
    public static final int belowLay1 = 2131363697;
    public static final int belowLay2 = 2131363698;
    public static final int belowTextB = 2131363699;
    public static final int below_img = 2131363700;
    public static final int below_img_txt = 2131363701;
    public static final int belowtextLayout = 2131363702;
    public static final int belowtextLayout2 = 2131363703;
    public static final int berseemDrag = 2131363704;
    public static final int berseemDragText = 2131363705;
    public static final int berylliumLay = 2131363706;
    public static final int bg = 2131363707;
    public static final int bg1 = 2131363708;
    public static final int bgColorLay = 2131363709;
    public static final int bgImage = 2131363710;
    public static final int bg_img = 2131363711;
    public static final int bgcImg1 = 2131363712;
    public static final int bgcImg2 = 2131363713;
    public static final int bgcText1 = 2131363714;
    public static final int bgcText2 = 2131363715;
    public static final int bgimgview = 2131363716;
    public static final int bgt3_1 = 2131363717;
    public static final int bhetki = 2131363718;
    public static final int bigBox = 2131363719;
    public static final int bigCircle = 2131363720;
    public static final int bigStar = 2131363721;
    public static final int billingLabel = 2131363722;
    public static final int binIcon = 2131363723;
    public static final int binImgLay = 2131363724;
    public static final int binLay = 2131363725;
    public static final int binNameTxt = 2131363726;
    public static final int binitemlayout = 2131363727;
    public static final int binlayout = 2131363728;
    public static final int bio = 2131363729;
    public static final int bioGas = 2131363730;
    public static final int bioText = 2131363731;
    public static final int biobackimgview = 2131363732;
    public static final int biodieselText = 2131363733;
    public static final int biodroparea = 2131363734;
    public static final int biogasbackimgview = 2131363735;
    public static final int biogasimgview = 2131363736;
    public static final int biogastxtview = 2131363737;
    public static final int bioimgview = 2131363738;
    public static final int biosphereIcon = 2131363739;
    public static final int biosphereLay = 2131363740;
    public static final int biotic = 2131363741;
    public static final int bioticExpand = 2131363742;
    public static final int biotxtview = 2131363743;
    public static final int bird = 2131363744;
    public static final int birdGroup = 2131363745;
    public static final int birdTxt = 2131363746;
    public static final int birdWing1 = 2131363747;
    public static final int birdWing2 = 2131363748;
    public static final int birdb1 = 2131363749;
    public static final int bisonTxt = 2131363750;
    public static final int blackCover1 = 2131363751;
    public static final int blackCover2 = 2131363752;
    public static final int blackCover3 = 2131363753;
    public static final int blackCover4 = 2131363754;
    public static final int blackCover5 = 2131363755;
    public static final int blackCover6 = 2131363756;
    public static final int blackCover7 = 2131363757;
    public static final int blackCover8 = 2131363758;
    public static final int blackLay = 2131363759;
    public static final int blackOverlay = 2131363760;
    public static final int blackOverlayImage = 2131363761;
    public static final int black_layout = 2131363762;
    public static final int blackgramDrag = 2131363763;
    public static final int blackgramDragText = 2131363764;
    public static final int blackimgview = 2131363765;
    public static final int blankSpace = 2131363766;
    public static final int blankText = 2131363767;
    public static final int blankTexts = 2131363768;
    public static final int blanksLayout = 2131363769;
    /**
     * Names are compared one character at a time, not as numbers. So bless_img_10 (2131363770)
     * sorts before bless_img_9 (2131363771), and each _10 entry is one below its _9 partner.
     */
    public static final int bless_img_10 = 2131363770;
    public static final int bless_img_9 = 2131363771;
    public static final int bless_text_10 = 2131363772;
    public static final int bless_text_9 = 2131363773;
    public static final int bless_upper_layout_10 = 2131363774;
    public static final int bless_upper_layout_9 = 2131363775;
    public static final int blinkItem = 2131363776;
    public static final int blocking = 2131363777;
    public static final int blood = 2131363778;
    public static final int bloodCellDragLayout = 2131363779;
    public static final int bloodCellDropLayout = 2131363780;
    public static final int bloodClick = 2131363781;
    public static final int bloodDescLayout = 2131363782;
    public static final int bloodShadow = 2131363783;
    public static final int bloodTextLayout = 2131363784;
    public static final int bloodcellimgview1 = 2131363785;
    public static final int bloodcellimgview2 = 2131363786;
    public static final int blubLayout = 2131363787;
    public static final int blue1circletTxtVw = 2131363788;
    public static final int blue2circletTxtVw = 2131363789;
    public static final int blueArrow = 2131363790;
    public static final int blueBlood = 2131363791;
    public static final int blueBloodText = 2131363792;
    public static final int blueBox = 2131363793;
    public static final int blueBtn = 2131363794;
    public static final int blueBubblesImg = 2131363795;
    public static final int blueCircleImg = 2131363796;
    public static final int blueCircleLay = 2131363797;
    public static final int blueFlame = 2131363798;
    public static final int blueIcon = 2131363799;
    public static final int bluePolygonImg = 2131363800;
    public static final int bluePotato = 2131363801;
    public static final int blueSelected = 2131363802;
    public static final int blueSmallCircleLay = 2131363803;
    public static final int blueSubLay1 = 2131363804;
    public static final int blueSubLay2 = 2131363805;
    public static final int blue_ball = 2131363806;
    public static final int blue_switch = 2131363807;
    public static final int bluebacklayout = 2131363808;
    public static final int bluecircletTxtVw = 2131363809;
    public static final int bluedustbin = 2131363810;
    public static final int bminusbtn = 2131363811;
    public static final int bminusclickbtn = 2131363812;
    public static final int body = 2131363813;
    public static final int bodyCircle = 2131363814;
    public static final int bodyCircleLayout = 2131363815;
    public static final int bodyImage = 2131363816;
    public static final int bodyLay = 2131363817;
    public static final int bodyPreview1 = 2131363818;
    public static final int bodyText = 2131363819;
    public static final int body_con = 2131363820;
    public static final int body_mid_bar = 2131363821;
    public static final int bodyimageView = 2131363822;
    public static final int boiling = 2131363823;
    public static final int boilingClick = 2131363824;
    public static final int boilingDetail = 2131363825;
    public static final int boilingDrop = 2131363826;
    public static final int boilingIcon = 2131363827;
    public static final int boilingImage = 2131363828;
    public static final int boilingLayout = 2131363829;
    /**
     * boilingPoint (2131363830) and boilingpoint (2131363844) differ only in case. Java treats
     * them as two separate constants with different values, so one cannot stand in for the other.
     */
    public static final int boilingPoint = 2131363830;
    public static final int boilingText = 2131363831;
    public static final int boilingTextClick = 2131363832;
    public static final int boilingWater = 2131363833;
    public static final int boilingadv1 = 2131363834;
    public static final int boilingadv2 = 2131363835;
    public static final int boilingadvImage1 = 2131363836;
    public static final int boilingadvImage2 = 2131363837;
    public static final int boilingadvantages = 2131363838;
    public static final int boilingdisadv1 = 2131363839;
    public static final int boilingdisadvImage1 = 2131363840;
    public static final int boilingmethod = 2131363841;
    public static final int boilingmethod1 = 2131363842;
    public static final int boilingmethodImage1 = 2131363843;
    public static final int boilingpoint = 2131363844;
    public static final int boilingpointtext = 2131363845;
    public static final int boilingtxt = 2131363846;
    public static final int bombay = 2131363847;
    public static final int boneClick = 2131363848;
    public static final int boneImage = 2131363849;
    public static final int boneImageBg = 2131363850;
    public static final int boneLay = 2131363851;
    public static final int boneShadow = 2131363852;
    public static final int boneTxt = 2131363853;
    public static final int bookLayout = 2131363854;
    public static final int bookMarkLayout = 2131363855;
    public static final int bookShadow = 2131363856;
    public static final int book_Img = 2131363857;
    public static final int book_Lay = 2131363858;
    public static final int book_Ost = 2131363859;
    public static final int book_OstLay = 2131363860;
    public static final int book_Txt = 2131363861;
    public static final int bookmark = 2131363862;
    public static final int bookmarkHeaderImage = 2131363863;
    public static final int bookmarkValue = 2131363864;
    public static final int bookmark_is_in_indicator = 2131363865;
    /**
     * Underscored names are placed by their underscore as well. bookmark_is_in_indicator
     * (2131363865) comes after bookmarkValue (…864) because '_' sorts after 'V'.
     */
    public static final int bookmark_lesson_row = 2131363866;
    public static final int bookmarks_empty = 2131363867;
    public static final int books = 2131363868;
    public static final int border_change_eq = 2131363869;
    public static final int border_next = 2131363870;
    public static final int border_solution = 2131363871;
    public static final int boron = 2131363872;
    public static final int boronLay = 2131363873;
    public static final int botarrowimgview = 2131363874;
    public static final int botleftmoonimgview = 2131363875;
    public static final int botlefttxtview = 2131363876;
    public static final int botothertxtview = 2131363877;
    public static final int botrightmoonimgview = 2131363878;
    public static final int botrighttxtview = 2131363879;
    public static final int bottelLayout = 2131363880;
    public static final int bottextView = 2131363881;
    public static final int bottle = 2131363882;
    public static final int bottom = 2131363883;
    public static final int bottomBeaker_img = 2131363884;
    public static final int bottomBeakerlayout = 2131363885;
    public static final int bottomButlayout = 2131363886;
    public static final int bottomButtonlay = 2131363887;
    public static final int bottomButtonsLayout = 2131363888;
    public static final int bottomCircuitImage = 2131363889;
    public static final int bottomCircuitImage2 = 2131363890;
    public static final int bottomCorrect = 2131363891;
    public static final int bottomDarkLay = 2131363892;
    public static final int bottomDescription = 2131363893;
    public static final int bottomExComp = 2131363894;
    public static final int bottomExElem = 2131363895;
    public static final int bottomFeedbacklayout = 2131363896;
    public static final int bottomHeading = 2131363897;
    public static final int bottomHintTextView = 2131363898;
    public static final int bottomHorizontalL9 = 2131363899;
    public static final int bottomImageLay = 2131363900;
    public static final int bottomImageLayDummy = 2131363901;
    public static final int bottomImageView1 = 2131363902;
    public static final int bottomImageView2 = 2131363903;
    public static final int bottomImageView3 = 2131363904;
    public static final int bottomImageView4 = 2131363905;
    public static final int bottomImageView5 = 2131363906;
    public static final int bottomImg1 = 2131363907;
    public static final int bottomImg2 = 2131363908;
    public static final int bottomImg3 = 2131363909;
    public static final int bottomIncorrect = 2131363910;
    public static final int bottomLabelTxt = 2131363911;
    public static final int bottomLay = 2131363912;
    public static final int bottomLay_all = 2131363913;
    /**
     * bottomLayout (2131363914) and bottomlayout (2131363941) are separate constants 27 apart. The
     * lowercase spelling sorts after every bottom_ name.
     */
    public static final int bottomLayout = 2131363914;
    public static final int bottomLayout_Sc02 = 2131363915;
    public static final int bottomLeftHeader = 2131363916;
    public static final int bottomPanel = 2131363917;
    public static final int bottomPanelMedian = 2131363918;
    public static final int bottomPanelMode = 2131363919;
    public static final int bottomParent = 2131363920;
    public static final int bottomRightHeader = 2131363921;
    public static final int bottomRow = 2131363922;
    public static final int bottomScreenLayout = 2131363923;
    public static final int bottomScreen_PieChart = 2131363924;
    public static final int bottomTab = 2131363925;
    public static final int bottomTap = 2131363926;
    public static final int bottomTapLay = 2131363927;
    public static final int bottomText = 2131363928;
    public static final int bottomText1 = 2131363929;
    public static final int bottomText2 = 2131363930;
    public static final int bottomTextCell = 2131363931;
    public static final int bottomTextLay = 2131363932;
    public static final int bottomVerticalL9 = 2131363933;
    public static final int bottomView = 2131363934;
    /**
     * The three bottom_navigation_panel_btn entries run 2131363936 to 2131363938. They come after
     * bottomView (…934) and bottom_navigation_panel (…935), because a longer name that extends a
     * shorter one sorts after it.
     */
    public static final int bottom_navigation_panel = 2131363935;
    public static final int bottom_navigation_panel_btn1 = 2131363936;
    public static final int bottom_navigation_panel_btn2 = 2131363937;
    public static final int bottom_navigation_panel_btn3 = 2131363938;
    public static final int bottom_txt = 2131363939;
    public static final int bottombarlayout = 2131363940;
    public static final int bottomlayout = 2131363941;
    public static final int bottommoonimgview = 2131363942;
    public static final int bottomscrollparent = 2131363943;
    public static final int bottomshwimgview = 2131363944;
    public static final int bottomtxtview = 2131363945;
    public static final int botttomText = 2131363946;
    public static final int botttomTextLay = 2131363947;
    public static final int botttomTextshadow = 2131363948;
    public static final int bottxtlayout = 2131363949;
    public static final int bowlWithHand_img = 2131363950;
    public static final int bowl_1 = 2131363951;
    public static final int bowl_2 = 2131363952;
    public static final int bowl_3 = 2131363953;
    public static final int bowl_4 = 2131363954;
    public static final int bowl_5 = 2131363955;
    public static final int bowl_6 = 2131363956;
    public static final int bowl_paper = 2131363957;
    public static final int box = 2131363958;
    public static final int box1 = 2131363959;
    public static final int box1Content = 2131363960;
    public static final int box1Txt = 2131363961;
    public static final int box1a = 2131363962;
    public static final int box1aContent = 2131363963;
    public static final int box1b = 2131363964;
    public static final int box1bContent = 2131363965;
    public static final int box2 = 2131363966;
    public static final int box2Content = 2131363967;
    public static final int box2Txt = 2131363968;
    public static final int box2b = 2131363969;
    public static final int box2bContent = 2131363970;
    public static final int box3 = 2131363971;
    public static final int box3Content = 2131363972;
    public static final int box3Txt = 2131363973;
    public static final int box3b = 2131363974;
    public static final int box3bContent = 2131363975;
    public static final int box4 = 2131363976;
    public static final int box4Content = 2131363977;
    public static final int box4Txt = 2131363978;
    public static final int box5 = 2131363979;
    public static final int box5Txt = 2131363980;
    public static final int box6 = 2131363981;
    public static final int box6Txt = 2131363982;
    public static final int box7 = 2131363983;
    public static final int box7Txt = 2131363984;
    public static final int box8 = 2131363985;
    public static final int box8Txt = 2131363986;
    public static final int boxAsexualRep = 2131363987;
    public static final int boxLay1 = 2131363988;
    public static final int boxLay2 = 2131363989;
    public static final int boxLayout = 2131363990;
    public static final int boxN = 2131363991;
    public static final int boxNLayout = 2131363992;
    public static final int boxSexualRep = 2131363993;
    public static final int boxWeightText = 2131363994;
    public static final int boxWweightStone = 2131363995;
    public static final int boxWweightWood = 2131363996;
    /**
     * box_11 (2131363998) falls between box_1 (2131363997) and box_2 (2131363999). So box_2 is
     * box_1 + 2, not box_1 + 1, and the box_N values cannot be computed from N.
     */
    public static final int box_1 = 2131363997;
    public static final int box_11 = 2131363998;
    public static final int box_2 = 2131363999;
    public static final int box_22 = 2131364000;
    /**
     * The _grayCol entries sit right after their box_NN partner. For example, box_2_grayCol is
     * 2131364001, one above box_22 (2131364000) and two below box_3 (2131364002).
     */
    public static final int box_2_grayCol = 2131364001;
    public static final int box_3 = 2131364002;
    public static final int box_33 = 2131364003;
    public static final int box_3_grayCol = 2131364004;
    public static final int box_4 = 2131364005;
    public static final int box_44 = 2131364006;
    public static final int box_4_grayCol = 2131364007;
    public static final int box_5 = 2131364008;
    public static final int box_55 = 2131364009;
    public static final int box_5_grayCol = 2131364010;
    public static final int box_6 = 2131364011;
    public static final int box_66 = 2131364012;
    public static final int box_6_grayCol = 2131364013;
    public static final int box_7 = 2131364014;
    public static final int box_77 = 2131364015;
    public static final int box_8 = 2131364016;
    public static final int box_88 = 2131364017;
    public static final int box_chemicalChange = 2131364018;
    public static final int box_physicalChange = 2131364019;
    public static final int boy = 2131364020;
    public static final int boy1 = 2131364021;
    public static final int boy2 = 2131364022;
    public static final int boyText = 2131364023;
    public static final int boyThinking = 2131364024;
    public static final int boycouple = 2131364025;
    public static final int bpcImg1 = 2131364026;
    public static final int bpcImg2 = 2131364027;
    public static final int bpcImg3 = 2131364028;
    public static final int bpcText1 = 2131364029;
    public static final int bpcText2 = 2131364030;
    public static final int bpcText3 = 2131364031;
    public static final int bplusbtn = 2131364032;
    public static final int bplusclickbtn = 2131364033;
    public static final int brRateTotallayout = 2131364034;
    public static final int brRsTotallayout = 2131364035;
    public static final int brRsheadertxtview = 2131364036;
    public static final int brRsheadshwimgview = 2131364037;
    public static final int brain = 2131364038;
    public static final int brain_tab_l = 2131364039;
    public static final int brain_tab_r = 2131364040;
    public static final int brain_tab_r_txt = 2131364041;
    public static final int brainline = 2131364042;
    public static final int breadthEdittext = 2131364043;
    public static final int breadthlayout = 2131364044;
    public static final int breakarrowimgview1 = 2131364045;
    public static final int breakcheckImgView1 = 2131364046;
    public static final int breakcheckImgView2 = 2131364047;
    public static final int breakcheckImgView3 = 2131364048;
    public static final int breakcheckImgView4 = 2131364049;
    public static final int breakeqtxtview1 = 2131364050;
    public static final int breakeqtxtview2 = 2131364051;
    public static final int breakeqtxtview3 = 2131364052;
    public static final int breakeqtxtview4 = 2131364053;
    public static final int breakplustxtview1 = 2131364054;
    public static final int breakplustxtview2 = 2131364055;
    public static final int breastText = 2131364056;
    public static final int breastsTxtFemale = 2131364057;
    public static final int breathingListview = 2131364058;
    public static final int breathingheadertxtview = 2131364059;
    public static final int breathinglayout = 2131364060;
    public static final int breathingshwimgview = 2131364061;
    public static final int brestImg = 2131364062;
    public static final int brestLabel = 2131364063;
    public static final int brestTxt = 2131364064;
    public static final int brick = 2131364065;
    public static final int brickArrow = 2131364066;
    public static final int brickArrowLineImage = 2131364067;
    public static final int brickHImage = 2131364068;
    public static final int brickHigh = 2131364069;
    public static final int brickHighClick = 2131364070;
    public static final int brickHighSmall = 2131364071;
    public static final int brickImage = 2131364072;
    public static final int brickLay = 2131364073;
    public static final int brickLow = 2131364074;
    public static final int brickLowClick = 2131364075;
    public static final int brickLowSmall = 2131364076;
    public static final int brickMass = 2131364077;
    public static final int brickMid = 2131364078;
    public static final int brickMidClick = 2131364079;
    public static final int brickMidLay = 2131364080;
    public static final int brickMidRi = 2131364081;
    public static final int brickMidSh = 2131364082;
    public static final int brickMidSmall = 2131364083;
    public static final int brickRightImage = 2131364084;
    public static final int brickRightLay = 2131364085;
    public static final int brickVImage = 2131364086;
    public static final int broadcast = 2131364087;
    public static final int broadcastinText = 2131364088;
    public static final int brownBee1 = 2131364089;
    /**
     * brownBee10 (2131364090) sits between brownBee1 (…089) and brownBee2 (…091). brownBee2
     * through brownBee9 are therefore brownBee1 + 2 through brownBee1 + 9. An index n maps to
     * brownBee1 + n only for n from 2 to 9, not for 1 or 10.
     */
    public static final int brownBee10 = 2131364090;
    public static final int brownBee2 = 2131364091;
    public static final int brownBee3 = 2131364092;
    public static final int brownBee4 = 2131364093;
    public static final int brownBee5 = 2131364094;
    public static final int brownBee6 = 2131364095;
    public static final int brownBee7 = 2131364096;
    public static final int brownBee8 = 2131364097;
    public static final int brownBee9 = 2131364098;
    public static final int brownColor_Insectivorous = 2131364099;
    public static final int brownColor_Parasitic = 2131364100;
    public static final int brownColor_Saprotrophic = 2131364101;
    public static final int brownColor_Symbiotic = 2131364102;
    public static final int btn1 = 2131364103;
    public static final int btn1Layout = 2131364104;
    public static final int btn1Layout2 = 2131364105;
    /**
     * btn1_layout2 (2131364106) and btn1Layout2 (2131364105) are two different constants one
     * apart. The same holds for btn2_layout2 and btn2Layout2 (2131364112 and 2131364111).
     */
    public static final int btn1_layout2 = 2131364106;
    public static final int btn1_layout3 = 2131364107;
    public static final int btn1part1 = 2131364108;
    public static final int btn2 = 2131364109;
    public static final int btn2Layout = 2131364110;
    public static final int btn2Layout2 = 2131364111;
    public static final int btn2_layout2 = 2131364112;
    public static final int btn2_layout3 = 2131364113;
    public static final int btn2part1 = 2131364114;
    public static final int btn3 = 2131364115;
    public static final int btn3Layout = 2131364116;
    public static final int btn3Layout2 = 2131364117;
    /**
     * btn3 has no _layout2 entry, only btn3Layout2 and btn3_layout3. So btn3_layout3 (2131364118)
     * directly follows btn3Layout2 (2131364117). Counting in steps of six from btn1_layout3
     * (2131364107) would give 2131364119, which is btn3part1.
     */
    public static final int btn3_layout3 = 2131364118;
    public static final int btn3part1 = 2131364119;
    public static final int btn4 = 2131364120;
    public static final int btn5 = 2131364121;
    public static final int btn6 = 2131364122;
    /**
     * From btnCheck on, the names no longer carry a digit right after "btn". They sort by the
     * uppercase letter that follows, C through V, up to btnVerifyOtp (2131364137), the highest
     * value in the file.
     */
    public static final int btnCheck = 2131364123;
    public static final int btnClose = 2131364124;
    public static final int btnFrgt = 2131364125;
    public static final int btnLeft = 2131364126;
    public static final int btnLogin = 2131364127;
    public static final int btnMid = 2131364128;
    public static final int btnPanel = 2131364129;
    public static final int btnPanelShade = 2131364130;
    public static final int btnRight = 2131364131;
    public static final int btnSignUp = 2131364132;
    public static final int btnSubmit = 2131364133;
    public static final int btnSubmitLayout = 2131364134;
    public static final int btnSubmitNaso = 2131364135;
    public static final int btnSubmitNaso2 = 2131364136;
    public static final int btnVerifyOtp = 2131364137;
}
