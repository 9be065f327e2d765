package app.ui.ids;

/**
 * View resource IDs.
 */
public final class ViewIds {
    /**
     * baseId is not part of the run that follows. It is 1866 below centrifugation_l_8 (2131364636
     * - 2131362770), and no other field here lies between the two values.
     */
    public static final int baseId = 2131362770;
    /**
     * From here to the end, the fields form one gap-free run of 483 values, from 2131364636 up to
     * 2131365118. Each field is exactly one more than the field above it. Because they are static
     * final int fields set from literals, each is a compile-time constant. It can be used as a
     * switch case label, and its number is copied into every class compiled against it. Changing a
     * value here therefore does not reach classes that were compiled earlier until they are
     * rebuilt.
     */
    public static final int centrifugation_l_8 = 2131364636;
    public static final int centrifuge_mchine = 2131364637;
    public static final int centrifuge_mchine_closed = 2131364638;
    public static final int centrifuge_mchine_with_tube = 2131364639;
    public static final int centrifuge_mchine_with_water_tube = 2131364640;
    public static final int centrifuge_title = 2131364641;
    public static final int centrifuge_tube = 2131364642;
    public static final int centrifuge_tube_filling = 2131364643;
    public static final int centrifuge_tube_title = 2131364644;
    public static final int centurytxtview = 2131364645;
    public static final int cereals_btn = 2131364646;
    public static final int cfcCircle = 2131364647;
    public static final int cfcLayer = 2131364648;
    public static final int cfcShadow = 2131364649;
    public static final int cgst = 2131364650;
    public static final int cgst_label = 2131364651;
    public static final int chainLabel1 = 2131364652;
    public static final int chainLabel2 = 2131364653;
    public static final int chainLabel3 = 2131364654;
    public static final int chainLabel4 = 2131364655;
    public static final int chainLabel5 = 2131364656;
    public static final int chainLayout = 2131364657;
    public static final int chainTextCell = 2131364658;
    public static final int chains = 2131364659;
    public static final int chalkImg3 = 2131364660;
    public static final int chalkImg4 = 2131364661;
    public static final int chalkTap = 2131364662;
    public static final int chalkText3 = 2131364663;
    public static final int chalkText4 = 2131364664;
    public static final int chander = 2131364665;
    public static final int chander_lineId = 2131364666;
    public static final int change = 2131364667;
    public static final int changeCircle = 2131364668;
    public static final int changeEquation = 2131364669;
    public static final int changeFormulaLay = 2131364670;
    public static final int changePasswordButton = 2131364671;
    public static final int changeShadow = 2131364672;
    public static final int changeTap = 2131364673;
    public static final int change_password = 2131364674;
    public static final int charcolimgview = 2131364675;
    public static final int charcollayout = 2131364676;
    public static final int charcoltxtview = 2131364677;
    /**
     * Numeric suffixes sort as text, not as numbers. That is why charge1 is 2131364678, charge11
     * is 2131364679 and charge2 is 2131364680. The same happens with checkimageView1 (2131364714),
     * checkimageView10 (2131364715) and checkimageView2 (2131364720).
     */
    public static final int charge1 = 2131364678;
    public static final int charge11 = 2131364679;
    public static final int charge2 = 2131364680;
    public static final int charge22 = 2131364681;
    public static final int charge3 = 2131364682;
    public static final int charge33 = 2131364683;
    public static final int charge4 = 2131364684;
    public static final int charge44 = 2131364685;
    public static final int charge5 = 2131364686;
    public static final int charge55 = 2131364687;
    public static final int charge6 = 2131364688;
    public static final int charge66 = 2131364689;
    public static final int chargeFlow = 2131364690;
    public static final int charkhaImage = 2131364691;
    public static final int charkhaImageText = 2131364692;
    public static final int charsIconLayout = 2131364693;
    public static final int chart = 2131364694;
    public static final int chartimgview = 2131364695;
    public static final int chat = 2131364696;
    public static final int chckBoxTerms = 2131364697;
    public static final int cheapText = 2131364698;
    public static final int check1 = 2131364699;
    public static final int check2 = 2131364700;
    public static final int check3 = 2131364701;
    public static final int checkAnsLayout = 2131364702;
    public static final int checkBtn = 2131364703;
    public static final int checkImage = 2131364704;
    public static final int checkMean = 2131364705;
    public static final int checkMedian = 2131364706;
    public static final int checkMode = 2131364707;
    /**
     * Uppercase letters sort before lowercase ones. That places checkSquareBtn (2131364708) and
     * checkText (2131364709) ahead of checkbox (2131364710).
     */
    public static final int checkSquareBtn = 2131364708;
    public static final int checkText = 2131364709;
    public static final int checkbox = 2131364710;
    public static final int checkbtn = 2131364711;
    public static final int checked = 2131364712;
    public static final int checkimageView = 2131364713;
    public static final int checkimageView1 = 2131364714;
    public static final int checkimageView10 = 2131364715;
    public static final int checkimageView11 = 2131364716;
    public static final int checkimageView12 = 2131364717;
    public static final int checkimageView13 = 2131364718;
    public static final int checkimageView14 = 2131364719;
    public static final int checkimageView2 = 2131364720;
    public static final int checkimageView3 = 2131364721;
    public static final int checkimageView4 = 2131364722;
    public static final int checkimageView5 = 2131364723;
    public static final int checkimageView6 = 2131364724;
    public static final int checkimageView7 = 2131364725;
    public static final int checkimageView8 = 2131364726;
    public static final int checkimageView9 = 2131364727;
    public static final int checkimgview = 2131364728;
    public static final int cheimgview = 2131364729;
    public static final int chemical = 2131364730;
    public static final int chemicalBack = 2131364731;
    public static final int chemicalChange_txt = 2131364732;
    public static final int chemicalClick = 2131364733;
    public static final int chemicalDescription = 2131364734;
    public static final int chemicalDetail = 2131364735;
    public static final int chemicalIcon = 2131364736;
    public static final int chemicalImage = 2131364737;
    public static final int chemicalLayout = 2131364738;
    public static final int chemicalName = 2131364739;
    public static final int chemicalOuter = 2131364740;
    public static final int chemicalText = 2131364741;
    public static final int chemicalTextClick = 2131364742;
    public static final int chemicalTexts = 2131364743;
    public static final int chemicalTxt1 = 2131364744;
    public static final int chemicalTxt2 = 2131364745;
    public static final int chemicalTxt3 = 2131364746;
    public static final int chemicaladv1 = 2131364747;
    public static final int chemicaladv2 = 2131364748;
    public static final int chemicaladvImage1 = 2131364749;
    public static final int chemicaladvImage2 = 2131364750;
    public static final int chemicaladvantages = 2131364751;
    public static final int chemicaldisadv1 = 2131364752;
    public static final int chemicaldisadv2 = 2131364753;
    public static final int chemicaldisadvImage1 = 2131364754;
    public static final int chemicaldisadvImage2 = 2131364755;
    public static final int chemicaldisadvantage = 2131364756;
    public static final int chemicalmethod = 2131364757;
    public static final int chemicalmethod1 = 2131364758;
    public static final int chemicalmethod2 = 2131364759;
    public static final int chemicalmethodImage1 = 2131364760;
    public static final int chemicalmethodImage2 = 2131364761;
    public static final int chevron = 2131364762;
    public static final int childLayout = 2131364763;
    public static final int childLayout02 = 2131364764;
    public static final int chinaMap = 2131364765;
    public static final int chinaMapText = 2131364766;
    public static final int chinaRose = 2131364767;
    public static final int china_dish_line = 2131364768;
    public static final int china_dish_txt = 2131364769;
    /**
     * The run has no free numbers. A name inserted between chip3 (2131364773) and
     * chipGroupReceived (2131364774) could only keep the one-step order if every value after it
     * were raised by one.
     */
    public static final int chip = 2131364770;
    public static final int chip1 = 2131364771;
    public static final int chip2 = 2131364772;
    public static final int chip3 = 2131364773;
    public static final int chipGroupReceived = 2131364774;
    public static final int chip_group = 2131364775;
    public static final int chkBallMove = 2131364776;
    public static final int chkShapeBall = 2131364777;
    public static final int chkSpinBall = 2131364778;
    public static final int chkStopMovingBall = 2131364779;
    public static final int chlorine = 2131364780;
    public static final int chlorine1 = 2131364781;
    public static final int chlorine2 = 2131364782;
    public static final int chlorine3 = 2131364783;
    public static final int chlorine4 = 2131364784;
    public static final int chlorine5 = 2131364785;
    public static final int chlorineLay = 2131364786;
    public static final int chlorineLayer = 2131364787;
    public static final int chloroText = 2131364788;
    public static final int chlorodrag = 2131364789;
    public static final int chloroplast = 2131364790;
    public static final int chloroplastClick = 2131364791;
    public static final int chloroplastDrop = 2131364792;
    public static final int chloroplastDropText = 2131364793;
    public static final int chloroplastLayout = 2131364794;
    public static final int chloroplastOpen = 2131364795;
    public static final int chloroplastText = 2131364796;
    public static final int chnder = 2131364797;
    public static final int chooseFile = 2131364798;
    public static final int chooseText = 2131364799;
    public static final int chordImg = 2131364800;
    public static final int chordLabel = 2131364801;
    public static final int chordLay = 2131364802;
    public static final int chordTxt = 2131364803;
    public static final int chorlineimgview = 2131364804;
    public static final int chromatin = 2131364805;
    public static final int chromatinLayout = 2131364806;
    public static final int chromatinLine = 2131364807;
    public static final int chromatinShadow = 2131364808;
    public static final int chromatinText = 2131364809;
    /**
     * chromatinText (2131364809) comes before chromatineBullet1Layout (2131364810) because 'T' has
     * a lower character code than 'e'.
     */
    public static final int chromatineBullet1Layout = 2131364810;
    public static final int chromatineClickLayout = 2131364811;
    public static final int chromatineLayout = 2131364812;
    public static final int chromiumLay = 2131364813;
    public static final int chromoText = 2131364814;
    public static final int chromoplastClick = 2131364815;
    public static final int chromoplastOpen = 2131364816;
    public static final int chromoplastText = 2131364817;
    public static final int chromosomeBullet1Layout = 2131364818;
    public static final int chromosomeBullet2Layout = 2131364819;
    public static final int chromosomeClickLayout = 2131364820;
    public static final int chromosomeLayout = 2131364821;
    public static final int chromosomeTap = 2131364822;
    public static final int chromosomes = 2131364823;
    public static final int chromosomesLayout = 2131364824;
    public static final int chromosomesLine = 2131364825;
    public static final int chromosomesShadow = 2131364826;
    public static final int chronic_btn = 2131364827;
    public static final int chronic_btn_txt = 2131364828;
    public static final int chronic_list_l = 2131364829;
    public static final int chronic_lower_shadow = 2131364830;
    public static final int chronic_lower_shadow_1 = 2131364831;
    public static final int chronic_lower_shadow_2 = 2131364832;
    public static final int chronic_matter_con = 2131364833;
    public static final int chronometer = 2131364834;
    public static final int circle1 = 2131364835;
    public static final int circle2 = 2131364836;
    public static final int circle3 = 2131364837;
    public static final int circle4 = 2131364838;
    public static final int circle5 = 2131364839;
    public static final int circleBoy = 2131364840;
    public static final int circleFemale = 2131364841;
    public static final int circleGirl = 2131364842;
    public static final int circleIndicator = 2131364843;
    public static final int circleLeft1Img = 2131364844;
    public static final int circleLeft1Lay = 2131364845;
    public static final int circleLeft2Img = 2131364846;
    public static final int circleLeft2Lay = 2131364847;
    public static final int circleMale = 2131364848;
    public static final int circleMiddleImg = 2131364849;
    public static final int circleMiddleLay = 2131364850;
    public static final int circleRight1Img = 2131364851;
    public static final int circleRight1Lay = 2131364852;
    public static final int circleRight2Img = 2131364853;
    public static final int circleRight2Lay = 2131364854;
    public static final int circle_10mlLayout = 2131364855;
    public static final int circle_15mlLayout = 2131364856;
    public static final int circle_5mlLayout = 2131364857;
    public static final int circle_lay = 2131364858;
    public static final int circle_progress_bar_formative_content = 2131364859;
    public static final int circle_progress_bar_lesson = 2131364860;
    public static final int circle_progress_bar_lesson_content = 2131364861;
    public static final int circle_progress_bar_post_test = 2131364862;
    public static final int circle_progress_bar_pre_test = 2131364863;
    public static final int circleimgview = 2131364864;
    public static final int circuit = 2131364865;
    public static final int circuitFlow = 2131364866;
    public static final int circuitImage = 2131364867;
    public static final int circuitImage2 = 2131364868;
    public static final int circuitImageLemon = 2131364869;
    public static final int circuitImageOrange = 2131364870;
    public static final int circuitImagePotato = 2131364871;
    public static final int circularArrow = 2131364872;
    public static final int circularArrow2 = 2131364873;
    public static final int circularArrowBig = 2131364874;
    public static final int circularArrowGrey = 2131364875;
    public static final int circularArrowR = 2131364876;
    public static final int circularArrowReverse = 2131364877;
    public static final int circularArrowRound = 2131364878;
    public static final int circularText = 2131364879;
    public static final int city = 2131364880;
    public static final int cityLandscape = 2131364881;
    public static final int cityLandscapeSmaug = 2131364882;
    public static final int cityLayout = 2131364883;
    public static final int clAtom = 2131364884;
    public static final int classSection = 2131364885;
    public static final int clean = 2131364886;
    public static final int cleanSootyLay = 2131364887;
    public static final int cleanliness_box_1 = 2131364888;
    public static final int cleanliness_box_2 = 2131364889;
    public static final int cleanliness_btn = 2131364890;
    public static final int cleanliness_text_1 = 2131364891;
    public static final int cleanliness_text_2 = 2131364892;
    public static final int clearColloidal = 2131364893;
    public static final int clearColloidalText = 2131364894;
    public static final int clearSolution = 2131364895;
    public static final int clearSolutionText = 2131364896;
    public static final int clearSuspension = 2131364897;
    public static final int clearSuspensionText = 2131364898;
    public static final int clear_text = 2131364899;
    public static final int click = 2131364900;
    public static final int click1 = 2131364901;
    public static final int click1Cover = 2131364902;
    public static final int click2 = 2131364903;
    public static final int click2Cover = 2131364904;
    public static final int click3 = 2131364905;
    public static final int click3Cover = 2131364906;
    public static final int click4 = 2131364907;
    public static final int click4Cover = 2131364908;
    public static final int click5 = 2131364909;
    public static final int click5Cover = 2131364910;
    public static final int clickLay = 2131364911;
    public static final int clickLayout = 2131364912;
    public static final int clickText = 2131364913;
    public static final int climbCheckImageView = 2131364914;
    public static final int climbImageLayout = 2131364915;
    public static final int climbImageView = 2131364916;
    public static final int climbLayout = 2131364917;
    public static final int climbTextLayout = 2131364918;
    public static final int climbTextView = 2131364919;
    public static final int climbValueTextView = 2131364920;
    public static final int climbingman = 2131364921;
    public static final int clip_horizontal = 2131364922;
    public static final int clip_vertical = 2131364923;
    public static final int close = 2131364924;
    public static final int closeBtn_imgView = 2131364925;
    public static final int closeButton = 2131364926;
    public static final int closeHintDialogBtn = 2131364927;
    public static final int closeInstLayout = 2131364928;
    public static final int closeUpdateLayoutTxtVw = 2131364929;
    /**
     * The underscore sorts after uppercase letters. So close_imgView (2131364931) comes before
     * close_img_10 (2131364932), since 'V' is below '_'.
     */
    public static final int close_img = 2131364930;
    public static final int close_imgView = 2131364931;
    public static final int close_img_10 = 2131364932;
    public static final int close_img_9 = 2131364933;
    public static final int closemsgbtn = 2131364934;
    public static final int cloth = 2131364935;
    public static final int cloth1 = 2131364936;
    public static final int cloth2 = 2131364937;
    public static final int cloth3 = 2131364938;
    public static final int clothClick = 2131364939;
    public static final int clothIcon = 2131364940;
    public static final int clothImage = 2131364941;
    public static final int clothImage1 = 2131364942;
    public static final int clothImage2 = 2131364943;
    public static final int clothImageText = 2131364944;
    public static final int clothLayout = 2131364945;
    public static final int clothText = 2131364946;
    public static final int clothText1 = 2131364947;
    public static final int clothText2 = 2131364948;
    public static final int clothTextClick = 2131364949;
    public static final int clothadv1 = 2131364950;
    public static final int clothadv2 = 2131364951;
    public static final int clothadv3 = 2131364952;
    public static final int clothadvImage1 = 2131364953;
    public static final int clothadvImage2 = 2131364954;
    public static final int clothadvImage3 = 2131364955;
    public static final int clothadvantages = 2131364956;
    public static final int clothdisadv1 = 2131364957;
    public static final int clothdisadv2 = 2131364958;
    public static final int clothdisadv3 = 2131364959;
    public static final int clothdisadvImage1 = 2131364960;
    public static final int clothdisadvImage2 = 2131364961;
    public static final int clothdisadvImage3 = 2131364962;
    public static final int clothdisadvantage = 2131364963;
    public static final int clothmethod = 2131364964;
    public static final int clothmethod1 = 2131364965;
    public static final int clothmethod2 = 2131364966;
    public static final int clothmethod3 = 2131364967;
    public static final int clothmethodImage1 = 2131364968;
    public static final int clothmethodImage2 = 2131364969;
    public static final int clothmethodImage3 = 2131364970;
    public static final int cloud1 = 2131364971;
    public static final int cloud2 = 2131364972;
    public static final int cloud3 = 2131364973;
    public static final int cloud4 = 2131364974;
    public static final int cloud5 = 2131364975;
    public static final int cloudImg = 2131364976;
    public static final int cloudimgview = 2131364977;
    public static final int cloudyColloidal = 2131364978;
    public static final int cloudyColloidalText = 2131364979;
    public static final int cloudySolution = 2131364980;
    public static final int cloudySolutionText = 2131364981;
    public static final int cloudySuspension = 2131364982;
    public static final int cloudySuspensionText = 2131364983;
    public static final int cmhorlineimgview = 2131364984;
    public static final int cmonogastxtview = 2131364985;
    public static final int cmverlineimgview = 2131364986;
    public static final int cnf_password = 2131364987;
    public static final int cnf_password_layout = 2131364988;
    public static final int cng = 2131364989;
    public static final int cngText = 2131364990;
    public static final int cngbackimgview = 2131364991;
    public static final int cngimgview = 2131364992;
    public static final int cngtxtview = 2131364993;
    public static final int co = 2131364994;
    public static final int co10txtview1 = 2131364995;
    public static final int co10txtview2 = 2131364996;
    public static final int co11txtview1 = 2131364997;
    public static final int co11txtview2 = 2131364998;
    /**
     * co1txtview2 (2131365000) and co2 (2131365001) show that the one-step rule holds across the
     * decimal rollover. The run continues without a break at 2131365000.
     */
    public static final int co1txtview1 = 2131364999;
    public static final int co1txtview2 = 2131365000;
    public static final int co2 = 2131365001;
    /**
     * "co2F..." and "co2T..." both sort before "co2t...", so co2Firedistinguish and
     * co2TxtA/co2TxtB come ahead of co2txtview1.
     */
    public static final int co2Firedistinguish = 2131365002;
    public static final int co2TxtA = 2131365003;
    public static final int co2TxtB = 2131365004;
    public static final int co2txtview1 = 2131365005;
    public static final int co2txtview2 = 2131365006;
    public static final int co3txtview1 = 2131365007;
    public static final int co3txtview2 = 2131365008;
    public static final int co4txtview1 = 2131365009;
    public static final int co4txtview2 = 2131365010;
    public static final int co5txtview1 = 2131365011;
    public static final int co5txtview2 = 2131365012;
    public static final int co6txtview1 = 2131365013;
    public static final int co6txtview2 = 2131365014;
    public static final int co7txtview1 = 2131365015;
    public static final int co7txtview2 = 2131365016;
    public static final int co8txtview1 = 2131365017;
    public static final int co8txtview2 = 2131365018;
    public static final int co9txtview1 = 2131365019;
    public static final int co9txtview2 = 2131365020;
    public static final int coal = 2131365021;
    public static final int coalapplayout = 2131365022;
    public static final int coalbutton = 2131365023;
    public static final int coaldfireimgview = 2131365024;
    public static final int coaldfirelamplayout = 2131365025;
    public static final int coaldfiretxtview = 2131365026;
    public static final int coalexpandimageView = 2131365027;
    public static final int coalexpandlayout = 2131365028;
    public static final int coalexpandtextView = 2131365029;
    public static final int coalimageView = 2131365030;
    public static final int coallayout = 2131365031;
    public static final int coaltextView = 2131365032;
    public static final int coaltxtview = 2131365033;
    public static final int cocoonImage = 2131365034;
    public static final int cocoonImageText = 2131365035;
    public static final int coinLayout = 2131365036;
    public static final int col1heighimgview = 2131365037;
    public static final int col1imgview = 2131365038;
    public static final int col1spinerLayout = 2131365039;
    public static final int col1spinerLayout2 = 2131365040;
    public static final int col2imgview = 2131365041;
    public static final int col2spinerLayout2 = 2131365042;
    public static final int col3imgview = 2131365043;
    public static final int col3spinerLayout2 = 2131365044;
    public static final int col4heighimgview = 2131365045;
    public static final int col4imgview = 2131365046;
    public static final int col4spinerLayout2 = 2131365047;
    public static final int col5spinerLayout2 = 2131365048;
    public static final int colayout1 = 2131365049;
    public static final int colayout10 = 2131365050;
    public static final int colayout11 = 2131365051;
    public static final int colayout2 = 2131365052;
    public static final int colayout3 = 2131365053;
    public static final int colayout4 = 2131365054;
    public static final int colayout5 = 2131365055;
    public static final int colayout6 = 2131365056;
    public static final int colayout7 = 2131365057;
    public static final int colayout8 = 2131365058;
    public static final int colayout9 = 2131365059;
    public static final int coldDropRegion = 2131365060;
    public static final int coldDropRegionOuter = 2131365061;
    public static final int coldText = 2131365062;
    public static final int colderLand = 2131365063;
    public static final int coldscroll = 2131365064;
    public static final int collapseActionView = 2131365065;
    public static final int collapsed = 2131365066;
    public static final int collapsing_toolbar = 2131365067;
    public static final int collenchymaClick = 2131365068;
    public static final int collenchymaLine = 2131365069;
    public static final int color1 = 2131365070;
    public static final int color2 = 2131365071;
    public static final int color3 = 2131365072;
    public static final int color4 = 2131365073;
    public static final int color5 = 2131365074;
    public static final int color6 = 2131365075;
    public static final int color7 = 2131365076;
    public static final int colorHeader1 = 2131365077;
    public static final int colorHeader2 = 2131365078;
    public static final int colorHeader3 = 2131365079;
    public static final int colorHeader4 = 2131365080;
    public static final int colorHeader5 = 2131365081;
    public static final int colorHeader6 = 2131365082;
    public static final int colorHeader7 = 2131365083;
    public static final int colorstxtview = 2131365084;
    public static final int colourText = 2131365085;
    public static final int colouredLayout = 2131365086;
    public static final int column1 = 2131365087;
    public static final int column2 = 2131365088;
    public static final int column2Txt1 = 2131365089;
    public static final int column2Txt3 = 2131365090;
    public static final int column3 = 2131365091;
    public static final int column4 = 2131365092;
    public static final int column5 = 2131365093;
    public static final int column6 = 2131365094;
    public static final int column7 = 2131365095;
    public static final int columnarClick = 2131365096;
    public static final int columnarLine = 2131365097;
    public static final int columnarLine2 = 2131365098;
    public static final int comText = 2131365099;
    public static final int comTextLine = 2131365100;
    /**
     * These com_mixpanel_android names keep their position in the same sequence as the app's own
     * names. They come after comTextLine because 'T' is below '_', and before comb because '_' is
     * below 'b'. Their numbers follow from that position alone, like any other field here.
     */
    public static final int com_mixpanel_android_button_exit_wrapper = 2131365101;
    public static final int com_mixpanel_android_image_close = 2131365102;
    public static final int com_mixpanel_android_notification_bottom_wrapper = 2131365103;
    public static final int com_mixpanel_android_notification_button = 2131365104;
    public static final int com_mixpanel_android_notification_gradient = 2131365105;
    public static final int com_mixpanel_android_notification_image = 2131365106;
    public static final int com_mixpanel_android_notification_second_button = 2131365107;
    public static final int com_mixpanel_android_notification_subtext = 2131365108;
    public static final int com_mixpanel_android_notification_title = 2131365109;
    public static final int comb = 2131365110;
    public static final int comb2 = 2131365111;
    public static final int combTap = 2131365112;
    public static final int combimage1 = 2131365113;
    public static final int combimage2 = 2131365114;
    public static final int combimage3 = 2131365115;
    public static final int combimgview = 2131365116;
    public static final int combinedCircleBig = 2131365117;
    /**
     * This last value is 2131365118, which leaves 16118529 below Integer.MAX_VALUE. Extending the
     * run by one keeps every value positive.
     */
    public static final int combinedCircleSmall = 2131365118;
}
