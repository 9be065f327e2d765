package app.ui.ids;

/**
 * View id constants.
 */
public final class ViewIds {

    /**
     * baseId sits apart from the consecutive run that starts below it. The first value in that run
     * is 11162 higher (2131373932 - 2131362770). Nothing in this class computes any other constant
     * from baseId, so changing it moves no other value here.
     */
    public static final int baseId = 2131362770;

    /**
     * From here to the end of the class, each constant is exactly one more than the one before it,
     * with no gaps. The run goes from 2131373932 to 2131374406, which is 475 values for 475 names.
     * Names are in plain character-code order, so uppercase letters sort before lowercase ones and
     * '_' sorts between them. For example, moreSlidingfric_carpetLayout comes before moreText, and
     * moreText comes before morelegendsLayout. Every value is distinct, which is what lets any of
     * them serve together as switch case labels. A repeated value would make such a switch fail to
     * compile.
     */
    public static final int moonrefrellayout = 2131373932;
    public static final int moonrellayout = 2131373933;
    public static final int moontxtrellayout = 2131373934;
    public static final int moontxtview = 2131373935;
    public static final int moonverleftlineimgview = 2131373936;
    public static final int moonverrightlineimgview = 2131373937;
    /**
     * Adding a name in sorted order means giving it the next number. Every later constant then
     * shifts up by one if the run is to stay gap-free. Any compiled reader that is not rebuilt
     * will then point at a neighbouring id.
     */
    public static final int moreForce_carpetLayout = 2131373938;
    public static final int moreLegendsImgView = 2131373939;
    public static final int moreLegendstextView = 2131373940;
    public static final int moreSlidingfric_carpetLayout = 2131373941;
    public static final int moreText = 2131373942;
    public static final int morelegendsLayout = 2131373943;
    public static final int mother = 2131373944;
    public static final int mountainimgview = 2131373945;
    public static final int mountainrellayout = 2131373946;
    public static final int mountaintxtview = 2131373947;
    public static final int mountenbackimgview = 2131373948;
    public static final int mountenhozbotimgview = 2131373949;
    public static final int mountenhoztopimgview = 2131373950;
    public static final int mountenverleftimgview = 2131373951;
    public static final int mountenverrightimgview = 2131373952;
    public static final int mouthArrowmageView1 = 2131373953;
    public static final int mouthArrowmageView2 = 2131373954;
    public static final int mouthLineImgView = 2131373955;
    public static final int mouthTopimageView = 2131373956;
    public static final int mouthimageView = 2131373957;
    public static final int mouthtextView = 2131373958;
    public static final int movement = 2131373959;
    public static final int movtAnimLayout = 2131373960;
    public static final int movtLayout = 2131373961;
    public static final int movtMenuLayout = 2131373962;
    public static final int mrigal_title = 2131373963;
    public static final int mrigal_txt = 2131373964;
    public static final int ms_crome = 2131373965;
    public static final int msg = 2131373966;
    /**
     * msgTextview and msgtextview (four lines down) differ only in letter case. Java treats them
     * as two separate constants with two separate values, 2131373967 and 2131373971. Picking the
     * wrong spelling still compiles but refers to a different id.
     */
    public static final int msgTextview = 2131373967;
    /**
     * msgcloseBtn and msgclosebtn differ only in the case of one letter. They hold 2131373968 and
     * 2131373969. Choosing between them needs the exact spelling.
     */
    public static final int msgcloseBtn = 2131373968;
    public static final int msgclosebtn = 2131373969;
    public static final int msglayout = 2131373970;
    public static final int msgtextview = 2131373971;
    public static final int msgthumbimageView = 2131373972;
    public static final int msgtxtview = 2131373973;
    public static final int mtextView = 2131373974;
    public static final int mtrl_calendar_day_selector_frame = 2131373975;
    public static final int mtrl_calendar_days_of_week = 2131373976;
    public static final int mtrl_calendar_frame = 2131373977;
    public static final int mtrl_calendar_main_pane = 2131373978;
    public static final int mtrl_calendar_months = 2131373979;
    public static final int mtrl_calendar_selection_frame = 2131373980;
    public static final int mtrl_calendar_text_input_frame = 2131373981;
    public static final int mtrl_calendar_year_selector_frame = 2131373982;
    public static final int mtrl_card_checked_layer_id = 2131373983;
    public static final int mtrl_child_content_container = 2131373984;
    public static final int mtrl_internal_children_alpha_tag = 2131373985;
    public static final int mtrl_motion_snapshot_view = 2131373986;
    public static final int mtrl_picker_fullscreen = 2131373987;
    public static final int mtrl_picker_header = 2131373988;
    public static final int mtrl_picker_header_selection_text = 2131373989;
    public static final int mtrl_picker_header_title_and_selection = 2131373990;
    public static final int mtrl_picker_header_toggle = 2131373991;
    public static final int mtrl_picker_text_input_date = 2131373992;
    public static final int mtrl_picker_text_input_range_end = 2131373993;
    public static final int mtrl_picker_text_input_range_start = 2131373994;
    public static final int mtrl_picker_title_text = 2131373995;
    public static final int mudClick = 2131373996;
    public static final int mudDescriptionText = 2131373997;
    public static final int mudDragCover = 2131373998;
    public static final int mudDrop = 2131373999;
    public static final int mudText = 2131374000;
    public static final int mullets = 2131374001;
    public static final int multiEqualityLayout = 2131374002;
    public static final int multiTextLayout = 2131374003;
    public static final int multiTextLayoutii = 2131374004;
    public static final int multicellBtnLayout = 2131374005;
    public static final int multicellularOrgLayout = 2131374006;
    public static final int multicellularScreenLayout = 2131374007;
    public static final int multiply = 2131374008;
    public static final int multiplyimgview = 2131374009;
    public static final int mumps = 2131374010;
    public static final int mumps_inner_list = 2131374011;
    public static final int muscleCellDragLayout = 2131374012;
    public static final int muscleCellDropLayout = 2131374013;
    public static final int muscleDescLayout = 2131374014;
    public static final int muscleTextLayout = 2131374015;
    public static final int muscles = 2131374016;
    public static final int musclesBoy = 2131374017;
    public static final int musclesLay = 2131374018;
    public static final int musclesText = 2131374019;
    public static final int mustardDrag = 2131374020;
    public static final int mustardDragText = 2131374021;
    /**
     * myAns here and myans further down are separate constants, 2131374022 and 2131374029. The
     * uppercase form comes first because 'A' sorts before 'a'.
     */
    public static final int myAns = 2131374022;
    public static final int myAnswerTxt = 2131374023;
    public static final int myAnswer_tv = 2131374024;
    public static final int mySchool = 2131374025;
    public static final int myScrollView = 2131374026;
    public static final int myShowBox = 2131374027;
    /**
     * my_recycler_view comes before myans because '_' sorts below every lowercase letter. This is
     * the same character ordering the whole run follows.
     */
    public static final int my_recycler_view = 2131374028;
    public static final int myans = 2131374029;
    public static final int myansText = 2131374030;
    public static final int myansbtn_id = 2131374031;
    public static final int myanslayout = 2131374032;
    public static final int myanswerText = 2131374033;
    public static final int myelinText1 = 2131374034;
    public static final int myelinText1Line1 = 2131374035;
    public static final int myelinText2 = 2131374036;
    public static final int myfivepanelpager = 2131374037;
    public static final int mytoText = 2131374038;
    public static final int mytochondria = 2131374039;
    public static final int mytochondriaDrop = 2131374040;
    public static final int mytochondriaDropText = 2131374041;
    public static final int mytodrag = 2131374042;
    /**
     * n1edittextview, n2edittextview and n3edittextview get consecutive values only because their
     * names sort next to each other. The digit in the name does not determine the number. Renaming
     * one of them could move it out of this sequence.
     */
    public static final int n1edittextview = 2131374043;
    public static final int n2edittextview = 2131374044;
    public static final int n3edittextview = 2131374045;
    public static final int na2co3Txt = 2131374046;
    public static final int na2so4Txt = 2131374047;
    public static final int na3po4Txt = 2131374048;
    public static final int naAtom = 2131374049;
    public static final int name = 2131374050;
    public static final int nameListView = 2131374051;
    public static final int nameT2_2_2 = 2131374052;
    public static final int nameT5_2_b1 = 2131374053;
    public static final int nameT5_2_b2 = 2131374054;
    public static final int nameT5_2_b2level2 = 2131374055;
    public static final int nameT5_2_blevel2 = 2131374056;
    public static final int namelevel2 = 2131374057;
    public static final int namelevel3 = 2131374058;
    public static final int namelistlayout = 2131374059;
    public static final int namelistview = 2131374060;
    public static final int namepanellayout = 2131374061;
    public static final int nametxtview1 = 2131374062;
    public static final int nametxtview2 = 2131374063;
    public static final int nametxtview3 = 2131374064;
    public static final int naohTxtA = 2131374065;
    public static final int naohTxtB = 2131374066;
    public static final int naohTxtC = 2131374067;
    public static final int nasaLayer = 2131374068;
    public static final int nasaText = 2131374069;
    public static final int nasabottomText = 2131374070;
    public static final int nasalArrowmageView1 = 2131374071;
    public static final int nasalArrowmageView2 = 2131374072;
    public static final int nasalArrowmageView3 = 2131374073;
    public static final int nasalArrowmageView4 = 2131374074;
    public static final int nasalArrowmageView5 = 2131374075;
    public static final int nasalArrowmageView6 = 2131374076;
    public static final int nasalLineImgView = 2131374077;
    public static final int nasalTopimageView = 2131374078;
    public static final int nasalbodyimageView = 2131374079;
    public static final int nasalexpandlayout = 2131374080;
    public static final int nasalexpandtextView = 2131374081;
    public static final int nasalimageView = 2131374082;
    public static final int nasaltextView = 2131374083;
    public static final int nasoContentLayout = 2131374084;
    public static final int nationalLay = 2131374085;
    public static final int natural = 2131374086;
    public static final int naturally = 2131374087;
    public static final int naturallyLay = 2131374088;
    public static final int navL = 2131374089;
    public static final int navR = 2131374090;
    public static final int navigationLayout = 2131374091;
    public static final int navigation_header_container = 2131374092;
    public static final int navigation_item = 2131374093;
    public static final int navigation_view = 2131374094;
    public static final int navigator = 2131374095;
    public static final int near = 2131374096;
    public static final int nearSmall = 2131374097;
    public static final int necAdol = 2131374098;
    public static final int needleCaption = 2131374099;
    public static final int needleLine = 2131374100;
    public static final int needleText = 2131374101;
    public static final int negativeTxtView = 2131374102;
    public static final int nematodes = 2131374103;
    public static final int nematodesLay = 2131374104;
    public static final int neptune = 2131374105;
    public static final int neptuneHorLine = 2131374106;
    public static final int neptuneIV = 2131374107;
    public static final int neptuneVerLine = 2131374108;
    public static final int nerveCellDragLayout = 2131374109;
    public static final int nerveCellDropLayout = 2131374110;
    public static final int nerveClick = 2131374111;
    public static final int nerveDescLayout = 2131374112;
    public static final int nerveTextLayout = 2131374113;
    public static final int nestedScrollView = 2131374114;
    public static final int netChargeNo = 2131374115;
    public static final int neurolgiaClick = 2131374116;
    public static final int neuron2 = 2131374117;
    public static final int neutronMinus = 2131374118;
    public static final int neutronPlus = 2131374119;
    public static final int never = 2131374120;
    public static final int newNewsFeed = 2131374121;
    public static final int newdatanotavailable = 2131374122;
    public static final int newmoonleftbackimgview = 2131374123;
    public static final int newmoonleftimgview = 2131374124;
    public static final int newmoonrightbackimgview = 2131374125;
    public static final int newmoonrightimgview = 2131374126;
    public static final int newsubsimgview = 2131374127;
    /**
     * This group shows the ordering closely: next, nextBtn, nextBtnLay, nextImg, next_, next_btn
     * and so on, then nextnoTxtView. '_' (95) sorts after the uppercase letters and before 'n', so
     * nextnoTxtView lands after every next_ name.
     */
    public static final int next = 2131374128;
    /**
     * nextBtn, next_btn and next_button are three different ids: 2131374129, 2131374133 and
     * 2131374135. Similar names never share a value here.
     */
    public static final int nextBtn = 2131374129;
    public static final int nextBtnLay = 2131374130;
    public static final int nextImg = 2131374131;
    public static final int next_ = 2131374132;
    public static final int next_btn = 2131374133;
    public static final int next_btn_img = 2131374134;
    public static final int next_button = 2131374135;
    public static final int next_button_layout = 2131374136;
    public static final int next_txt = 2131374137;
    public static final int nextnoTxtView = 2131374138;
    public static final int nickelLay = 2131374139;
    public static final int nightTap = 2131374140;
    public static final int ninetyDegree_tv = 2131374141;
    public static final int nitrogenLay = 2131374142;
    public static final int nitrogen_btn = 2131374143;
    public static final int nitronumtxtview = 2131374144;
    public static final int nitropertxtview = 2131374145;
    public static final int nitrotxtview = 2131374146;
    public static final int nmText = 2131374147;
    public static final int no = 2131374148;
    public static final int noOfdigitTxtview = 2131374149;
    public static final int noRain = 2131374150;
    public static final int noScroll = 2131374151;
    public static final int no_orders = 2131374152;
    public static final int no_orders_layout = 2131374153;
    public static final int nodesLayout = 2131374154;
    public static final int nohomework = 2131374155;
    public static final int noiceDectecterBg = 2131374156;
    public static final int noiseDetecter = 2131374157;
    public static final int nolistView = 2131374158;
    public static final int nonbiodroparea = 2131374159;
    public static final int nonconductors = 2131374160;
    public static final int none = 2131374161;
    public static final int nonforestGridLayout = 2131374162;
    public static final int nonforestGridOutLayout = 2131374163;
    public static final int nonforestLayout = 2131374164;
    public static final int nonforestheadertxtview = 2131374165;
    public static final int nonforestheadshwimgview = 2131374166;
    public static final int nonglowingBulb = 2131374167;
    public static final int nonglowingBulbMetal = 2131374168;
    public static final int nonmetalCircle = 2131374169;
    public static final int nonmetalCircuit = 2131374170;
    public static final int nonmetalElements = 2131374171;
    public static final int nonmetalLineHor = 2131374172;
    public static final int nonmetalLineVer = 2131374173;
    public static final int nonmetalText = 2131374174;
    public static final int nonmetalTextClick = 2131374175;
    public static final int nonmetalTextCov = 2131374176;
    public static final int noofdigitLayout = 2131374177;
    public static final int normal = 2131374178;
    public static final int normalImgView = 2131374179;
    public static final int normalPrice = 2131374180;
    public static final int normalViewLayout = 2131374181;
    public static final int normaltxtview = 2131374182;
    public static final int north = 2131374183;
    public static final int nosLay = 2131374184;
    public static final int notPreval = 2131374185;
    public static final int not_applicable_layout10_10 = 2131374186;
    public static final int not_applicable_layout_9 = 2131374187;
    public static final int note = 2131374188;
    public static final int noteHeaderImage = 2131374189;
    public static final int note_text = 2131374190;
    public static final int note_title = 2131374191;
    public static final int notes = 2131374192;
    public static final int notesLayout = 2131374193;
    public static final int notesValue = 2131374194;
    public static final int notes_cancel_btn = 2131374195;
    public static final int notes_empty = 2131374196;
    public static final int notes_save_btn = 2131374197;
    public static final int notif_count = 2131374198;
    public static final int notification = 2131374199;
    public static final int notification_background = 2131374200;
    public static final int notification_main_column = 2131374201;
    public static final int notification_main_column_container = 2131374202;
    public static final int notmeltText = 2131374203;
    public static final int notrcvd = 2131374204;
    public static final int nucBullet1Layout = 2131374205;
    public static final int nucBullet2Layout = 2131374206;
    public static final int nucClickLayout = 2131374207;
    public static final int nucDrag = 2131374208;
    public static final int nucLine = 2131374209;
    public static final int nucLine1 = 2131374210;
    public static final int nucLine2 = 2131374211;
    public static final int nucLine3 = 2131374212;
    public static final int nucLine4 = 2131374213;
    public static final int nucMembBullet1Layout = 2131374214;
    public static final int nucMembBullet2Layout = 2131374215;
    public static final int nucMembClickLayout = 2131374216;
    public static final int nucMembLayout = 2131374217;
    public static final int nucText = 2131374218;
    public static final int nucText2 = 2131374219;
    public static final int nucText3 = 2131374220;
    public static final int nuclearBox = 2131374221;
    public static final int nuclearLay = 2131374222;
    public static final int nuclearTap = 2131374223;
    public static final int nuclearTxt = 2131374224;
    public static final int nucleoidLayout = 2131374225;
    public static final int nucleolus = 2131374226;
    public static final int nucleolusBullet1Layout = 2131374227;
    public static final int nucleolusClickLayout = 2131374228;
    public static final int nucleolusLayout = 2131374229;
    public static final int nucleolusLine = 2131374230;
    public static final int nucleolusShadow = 2131374231;
    public static final int nucleolusTap = 2131374232;
    public static final int nucleous = 2131374233;
    public static final int nucleousDrop = 2131374234;
    public static final int nucleousDropText = 2131374235;
    public static final int nucleus = 2131374236;
    public static final int nucleusLayout = 2131374237;
    public static final int nudiText1 = 2131374238;
    public static final int nudiText1Line1 = 2131374239;
    public static final int numberEditText = 2131374240;
    /**
     * numberLineLayout and numberlinelayout (nine lines down) differ only in letter case. They
     * hold 2131374241 and 2131374250, so they are not interchangeable.
     */
    public static final int numberLineLayout = 2131374241;
    public static final int numberPickerMonth = 2131374242;
    public static final int numberPickerWeek = 2131374243;
    public static final int numberPickerYear = 2131374244;
    public static final int numberScreenLayout1 = 2131374245;
    public static final int numberScreenLayout2 = 2131374246;
    public static final int numberTxtview = 2131374247;
    public static final int numberedittxt = 2131374248;
    public static final int numberimgview = 2131374249;
    public static final int numberlinelayout = 2131374250;
    public static final int numeratorLay1 = 2131374251;
    public static final int nutribigCircleLeft = 2131374252;
    public static final int nutribigCircleRight = 2131374253;
    public static final int nutrients = 2131374254;
    public static final int nutrients1 = 2131374255;
    public static final int nutrients2 = 2131374256;
    public static final int nutrients3 = 2131374257;
    public static final int nutrismallCircleLeft = 2131374258;
    public static final int nutrismallCircleRight = 2131374259;
    public static final int nutritional = 2131374260;
    public static final int nutritional_btn = 2131374261;
    public static final int nutritious = 2131374262;
    public static final int nutritiousLayout = 2131374263;
    public static final int nutritiousLeft = 2131374264;
    public static final int nutritiousRight = 2131374265;
    /**
     * The nylon names form one long block, running from nylon at 2131374266 to nylonweight6 at
     * 2131374296. Within the block they still follow character-code order, so nylonRope
     * (2131374281) and nylonrope (2131374289) are eight apart.
     */
    public static final int nylon = 2131374266;
    public static final int nylonA = 2131374267;
    public static final int nylonBalance = 2131374268;
    public static final int nylonBalanceLayout = 2131374269;
    public static final int nylonBalanceRope = 2131374270;
    public static final int nylonBorder = 2131374271;
    public static final int nylonBroken = 2131374272;
    public static final int nylonBrokenRope = 2131374273;
    public static final int nylonDrop = 2131374274;
    public static final int nylonLayout = 2131374275;
    public static final int nylonLine = 2131374276;
    public static final int nylonReaderLayout = 2131374277;
    public static final int nylonReading = 2131374278;
    public static final int nylonReading1 = 2131374279;
    public static final int nylonReadingText = 2131374280;
    /**
     * nylonRope and nylonrope, further down, differ only in case. They are two separate constants
     * with two separate values.
     */
    public static final int nylonRope = 2131374281;
    public static final int nylonRopeglow = 2131374282;
    public static final int nylonText = 2131374283;
    public static final int nylonText1 = 2131374284;
    public static final int nylonText2 = 2131374285;
    public static final int nylonVideo = 2131374286;
    public static final int nylonclimbText1 = 2131374287;
    public static final int nylonclimbText2 = 2131374288;
    public static final int nylonrope = 2131374289;
    public static final int nylonropeText = 2131374290;
    public static final int nylonweight1 = 2131374291;
    public static final int nylonweight2 = 2131374292;
    public static final int nylonweight3 = 2131374293;
    public static final int nylonweight4 = 2131374294;
    public static final int nylonweight5 = 2131374295;
    public static final int nylonweight6 = 2131374296;
    /**
     * nyweight1 to nyweight6 and nylonweight1 to nylonweight6, just above, are separate sets. They
     * are 6 apart for each matching index, for example 2131374297 against 2131374291.
     */
    public static final int nyweight1 = 2131374297;
    public static final int nyweight2 = 2131374298;
    public static final int nyweight3 = 2131374299;
    public static final int nyweight4 = 2131374300;
    public static final int nyweight5 = 2131374301;
    public static final int nyweight6 = 2131374302;
    /**
     * Names that start with a digit after the first letter, such as o21layout1, sort by character
     * code. That is why o21…, o22…, o23… and o24… come before o2imgview1, since '1' to '4' are
     * below 'i'.
     */
    public static final int o21layout1 = 2131374303;
    public static final int o21txtview1 = 2131374304;
    public static final int o21txtview2 = 2131374305;
    public static final int o22layout = 2131374306;
    public static final int o22txtview1 = 2131374307;
    public static final int o22txtview2 = 2131374308;
    public static final int o23layout1 = 2131374309;
    public static final int o23txtview1 = 2131374310;
    public static final int o23txtview2 = 2131374311;
    public static final int o24layout1 = 2131374312;
    public static final int o24txtview1 = 2131374313;
    public static final int o24txtview2 = 2131374314;
    public static final int o2imgview1 = 2131374315;
    public static final int o2imgview2 = 2131374316;
    public static final int o2layout = 2131374317;
    public static final int o2layout1 = 2131374318;
    public static final int o2layout2 = 2131374319;
    public static final int o2txtview1 = 2131374320;
    public static final int o2txtview2 = 2131374321;
    public static final int oatsDrag1 = 2131374322;
    public static final int oatsDrag2 = 2131374323;
    public static final int oatsDragText1 = 2131374324;
    public static final int oatsDragText2 = 2131374325;
    public static final int objectLayout = 2131374326;
    public static final int objectimageView = 2131374327;
    public static final int octoberText = 2131374328;
    public static final int off = 2131374329;
    public static final int oil = 2131374330;
    public static final int oilFlow = 2131374331;
    public static final int oilParent = 2131374332;
    public static final int oil_box = 2131374333;
    public static final int oil_head = 2131374334;
    public static final int oil_line = 2131374335;
    public static final int oil_line2 = 2131374336;
    public static final int oil_txt = 2131374337;
    public static final int oil_txt2 = 2131374338;
    public static final int oilbeaker = 2131374339;
    public static final int okClick = 2131374340;
    public static final int olddatanotavailable = 2131374341;
    public static final int oligoText1 = 2131374342;
    public static final int oligoText1Line1 = 2131374343;
    public static final int on = 2131374344;
    public static final int onTapLay = 2131374345;
    public static final int one = 2131374346;
    public static final int oneText = 2131374347;
    public static final int oneText2 = 2131374348;
    public static final int oneTonneTxt = 2131374349;
    public static final int onfinish = 2131374350;
    public static final int onfinishWithoutPlay = 2131374351;
    /**
     * op_1, op_2 and op_3 come before open_txt because '_' (95) is lower than 'e' (101).
     */
    public static final int op_1 = 2131374352;
    public static final int op_2 = 2131374353;
    public static final int op_3 = 2131374354;
    public static final int open_txt = 2131374355;
    public static final int option1 = 2131374356;
    /**
     * In the option1 family, the _10 and _9 suffixes and the layout10_10 and layout_9 forms all
     * sort by character code, not by numeric value. So option1_10 (2131374357) comes before
     * option1_9 (2131374358).
     */
    public static final int option1_10 = 2131374357;
    public static final int option1_9 = 2131374358;
    /**
     * option1_imgg_10 and option1_imgg_9 are spelled with "imgg". The option2 and option3 forms
     * use "img". Code that builds a reference to one of these must use the exact name shown.
     */
    public static final int option1_imgg_10 = 2131374359;
    public static final int option1_imgg_9 = 2131374360;
    public static final int option1_layout10_10 = 2131374361;
    public static final int option1_layout_9 = 2131374362;
    public static final int option1_tv = 2131374363;
    public static final int option1a = 2131374364;
    public static final int option1b = 2131374365;
    public static final int option1c = 2131374366;
    public static final int option1d = 2131374367;
    public static final int option2 = 2131374368;
    public static final int option2_10 = 2131374369;
    public static final int option2_9 = 2131374370;
    public static final int option2_img_10 = 2131374371;
    public static final int option2_img_9 = 2131374372;
    public static final int option2_layout10_10 = 2131374373;
    public static final int option2_layout_9 = 2131374374;
    public static final int option2_tv = 2131374375;
    public static final int option2a = 2131374376;
    public static final int option2b = 2131374377;
    public static final int option2c = 2131374378;
    public static final int option2d = 2131374379;
    public static final int option3 = 2131374380;
    public static final int option3_10 = 2131374381;
    public static final int option3_9 = 2131374382;
    public static final int option3_img_10 = 2131374383;
    public static final int option3_img_9 = 2131374384;
    public static final int option3_layout10_10 = 2131374385;
    public static final int option3_layout_9 = 2131374386;
    public static final int option3_tv = 2131374387;
    public static final int option4 = 2131374388;
    public static final int option4_tv = 2131374389;
    public static final int optionIconlayout = 2131374390;
    public static final int optionLayout = 2131374391;
    /**
     * Each optionList entry is paired with a _Shadow entry exactly one above it. For example,
     * optionList1_10cm is 2131374392 and optionList1_10cm_Shadow is 2131374393. This holds only
     * because "_Shadow" sorts straight after the base name.
     */
    public static final int optionList1_10cm = 2131374392;
    public static final int optionList1_10cm_Shadow = 2131374393;
    public static final int optionList1_30cm = 2131374394;
    public static final int optionList1_30cm_Shadow = 2131374395;
    public static final int optionList1_50cm = 2131374396;
    public static final int optionList1_50cm_Shadow = 2131374397;
    public static final int optionList2_10cm = 2131374398;
    public static final int optionList2_10cm_Shadow = 2131374399;
    public static final int optionList2_30cm = 2131374400;
    public static final int optionList2_30cm_Shadow = 2131374401;
    public static final int optionList2_50cm = 2131374402;
    public static final int optionList2_50cm_Shadow = 2131374403;
    public static final int optionList3_10cm = 2131374404;
    public static final int optionList3_10cm_Shadow = 2131374405;
    /**
     * This is the last and highest value in the run, 2131374406. It is still a positive int,
     * 16109241 below Integer.MAX_VALUE, so every literal here fits without overflow.
     */
    public static final int optionList3_30cm = 2131374406;
}
