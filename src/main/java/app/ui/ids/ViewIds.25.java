package app.ui.ids;

// View resource ID constants.
public final class ViewIds {

    // region constantIds
    public final static int baseId = 2131362770;
    /**
     * Every field here is a static final int set from a literal, so each is a compile-time
     * constant. Java copies the number into every class that reads it, so a changed value reaches
     * those classes only when they are recompiled too, and any of these can serve as a switch case
     * label.
     */
    public final static int layoutStep4 = 2131372564;
    public final static int layoutStep31 = 2131372561;
    public final static int layoutStep33 = 2131372563;
    public final static int layoutStep32 = 2131372562;
    /**
     * layoutTextStep2 (2131372566) sorts after layoutTableHeader (2131372565), so it does not sit
     * next to layoutStep2 (2131372559).
     */
    public final static int layoutTextStep2 = 2131372566;
    public final static int layoutTableHeader = 2131372565;
    /**
     * layoutRow1 to layoutRow6 are 2131372535 to 2131372540, so row n equals layoutRow1 + n - 1
     * for n from 1 to 6. One past layoutRow6 is layoutScreen1, not another row.
     */
    public final static int layoutRow1 = 2131372535;
    public final static int layoutRow2 = 2131372536;
    public final static int layoutRow3 = 2131372537;
    public final static int layoutRow4 = 2131372538;
    public final static int layoutRow5 = 2131372539;
    public final static int layoutRow6 = 2131372540;
    /**
     * layoutOption4 (2131372527) precedes layoutOptionMean (2131372528) because the digit sorts
     * before the capital M. This is why the three option digits and the Mean, Median, Mode names
     * form one run of six.
     */
    public final static int layoutOption2 = 2131372525;
    public final static int layoutOption3 = 2131372526;
    public final static int layoutOption4 = 2131372527;
    public final static int layoutOptionMean = 2131372528;
    public final static int layoutOptionMedian = 2131372529;
    public final static int layoutOptionMode = 2131372530;
    public final static int layoutScreen1 = 2131372541;
    public final static int layoutScreen2 = 2131372542;
    /**
     * layoutShape1 to layoutShape7 are 2131372545 to 2131372551, so shape n equals layoutShape1 +
     * n - 1 for n from 1 to 7. The next value belongs to layoutSpnr1.
     */
    public final static int layoutShape1 = 2131372545;
    public final static int layoutShape2 = 2131372546;
    public final static int layoutShape3 = 2131372547;
    public final static int layoutShape4 = 2131372548;
    public final static int layoutShape5 = 2131372549;
    public final static int layoutShape6 = 2131372550;
    public final static int layoutShape7 = 2131372551;
    /**
     * layoutRadio1 to layoutRadio4 are 2131372531 to 2131372534. One past layoutRadio4 is
     * layoutRow1, so an offset beyond 3 leaves the radio group.
     */
    public final static int layoutRadio1 = 2131372531;
    public final static int layoutRadio2 = 2131372532;
    public final static int layoutRadio3 = 2131372533;
    public final static int layoutRadio4 = 2131372534;
    /**
     * layoutSpnr1 to layoutSpnr7 are 2131372552 to 2131372558, so n equals layoutSpnr1 + n - 1 for
     * n from 1 to 7. The next value belongs to layoutStep2.
     */
    public final static int layoutSpnr1 = 2131372552;
    public final static int layoutSpnr2 = 2131372553;
    public final static int layoutSpnr3 = 2131372554;
    public final static int layoutSpnr4 = 2131372555;
    public final static int layoutSpnr5 = 2131372556;
    public final static int layoutSpnr6 = 2131372557;
    public final static int layoutSpnr7 = 2131372558;
    /**
     * The four X and Y IDs are consecutive: XMinus 2131372567, XPlus 2131372568, YMinus
     * 2131372569, YPlus 2131372570.
     */
    public final static int layoutXMinus = 2131372567;
    public final static int layoutXPlus = 2131372568;
    public final static int layoutYMinus = 2131372569;
    public final static int layoutYPlus = 2131372570;
    public final static int layoutSelNoBg = 2131372543;
    public final static int layoutShadow = 2131372544;
    /**
     * layoutStep2 and layoutStep3 are 2131372559 and 2131372560. Then come layoutStep31,
     * layoutStep32 and layoutStep33 (2131372561 to 2131372563) before layoutStep4 at 2131372564.
     * Adding one to layoutStep3 gives layoutStep31, not layoutStep4.
     */
    public final static int layoutStep2 = 2131372559;
    public final static int layoutStep3 = 2131372560;
    /**
     * From here to the end, declaration order matches value order: each constant is exactly one
     * above the line before it, from 2131372571 up to 2131372974.
     */
    public final static int layout_background = 2131372571;
    public final static int layout_chatbox = 2131372572;
    public final static int layout_chatbox_card = 2131372573;
    public final static int layout_coordinator = 2131372574;
    public final static int layout_progress = 2131372575;
    public final static int layout_progress_holder = 2131372576;
    public final static int layout_secondary_progress = 2131372577;
    /**
     * lcarrow1 to lcarrow4 are consecutive, 2131372578 to 2131372581, so lcarrow1 + 3 is lcarrow4.
     */
    public final static int lcarrow1 = 2131372578;
    public final static int lcarrow2 = 2131372579;
    public final static int lcarrow3 = 2131372580;
    public final static int lcarrow4 = 2131372581;
    public final static int lctext = 2131372582;
    public final static int leafInRoom = 2131372583;
    public final static int leafInRoomDrop = 2131372584;
    public final static int leafInSun = 2131372585;
    public final static int leafInSunDrop = 2131372586;
    public final static int leaves = 2131372587;
    public final static int leavesDrop = 2131372588;
    public final static int led = 2131372589;
    public final static int ledBig = 2131372590;
    public final static int ledCaption = 2131372591;
    public final static int ledCompassLay = 2131372592;
    public final static int ledCompassLine = 2131372593;
    public final static int ledText = 2131372594;
    public final static int ledittext = 2131372595;
    public final static int left = 2131372596;
    public final static int leftArrow = 2131372597;
    public final static int leftArrow1 = 2131372598;
    public final static int leftArrow2 = 2131372599;
    public final static int leftArrow3 = 2131372600;
    public final static int leftArrowCellM = 2131372601;
    public final static int leftArrowCellW = 2131372602;
    public final static int leftArrowChloro = 2131372603;
    public final static int leftArrowCyto = 2131372604;
    public final static int leftArrowCytoplasm = 2131372605;
    public final static int leftArrowEndo = 2131372606;
    public final static int leftArrowGolgi = 2131372607;
    public final static int leftArrowIcon = 2131372608;
    public final static int leftArrowLyso = 2131372609;
    public final static int leftArrowMito = 2131372610;
    public final static int leftArrowNucleus = 2131372611;
    public final static int leftArrowRibo = 2131372612;
    public final static int leftArrowSmallvac = 2131372613;
    public final static int leftArrowVacuole = 2131372614;
    public final static int leftArrowVesicles = 2131372615;
    public final static int leftArtium = 2131372616;
    public final static int leftArtiumImage = 2131372617;
    public final static int leftAtriumLineImgView = 2131372618;
    public final static int leftAtriumTxtView = 2131372619;
    public final static int leftBack = 2131372620;
    public final static int leftBelowText = 2131372621;
    public final static int leftBottom = 2131372622;
    public final static int leftBottomContent1 = 2131372623;
    public final static int leftBottomContent1_Analogous = 2131372624;
    public final static int leftBottomImg = 2131372625;
    public final static int leftBottomLay = 2131372626;
    public final static int leftBottom_imgCoal = 2131372627;
    public final static int leftBottom_imgLPG = 2131372628;
    public final static int leftBottom_imgWood = 2131372629;
    public final static int leftBottom_relativeLayoutCoal = 2131372630;
    public final static int leftBottom_relativeLayoutImgTvCoal = 2131372631;
    public final static int leftBottom_relativeLayoutImgTvFirstWood = 2131372632;
    public final static int leftBottom_relativeLayoutImgTvLPG = 2131372633;
    public final static int leftBottom_relativeLayoutImgTvSecondLPG = 2131372634;
    public final static int leftBottom_relativeLayoutImgTvThirdCoal = 2131372635;
    public final static int leftBottom_relativeLayoutImgTvWood = 2131372636;
    public final static int leftBottom_relativeLayoutLPG = 2131372637;
    public final static int leftBottom_relativeLayoutWood = 2131372638;
    public final static int leftBottom_textViewCoal = 2131372639;
    public final static int leftBottom_textViewLPG = 2131372640;
    public final static int leftBottom_textViewWood = 2131372641;
    public final static int leftBox1 = 2131372642;
    public final static int leftBox2 = 2131372643;
    public final static int leftBox5 = 2131372644;
    public final static int leftBox6 = 2131372645;
    public final static int leftButton = 2131372646;
    public final static int leftButtonImage = 2131372647;
    public final static int leftButtonLay = 2131372648;
    public final static int leftChromosome = 2131372649;
    public final static int leftClick = 2131372650;
    public final static int leftDown = 2131372651;
    public final static int leftDownArrow = 2131372652;
    public final static int leftDownTxt1 = 2131372653;
    public final static int leftDownTxt2 = 2131372654;
    public final static int leftFeature = 2131372655;
    public final static int leftFemaleIcon = 2131372656;
    public final static int leftFemaleLay = 2131372657;
    public final static int leftHorizontalL9 = 2131372658;
    public final static int leftImageLay = 2131372659;
    public final static int leftImg = 2131372660;
    public final static int leftImgHighlight = 2131372661;
    public final static int leftImgHighlight_Analogous = 2131372662;
    public final static int leftImgIcon = 2131372663;
    public final static int leftImgIcon2 = 2131372664;
    public final static int leftImgLay = 2131372665;
    public final static int leftImg_Analogous = 2131372666;
    public final static int leftInches = 2131372667;
    public final static int leftLabel1 = 2131372668;
    public final static int leftLabel2 = 2131372669;
    /**
     * leftLay (2131372670) and leftlay (2131372759) differ only in case, as do leftLayout
     * (2131372673) and leftlayout (2131372760). Java names are case-sensitive, so each pair names
     * two distinct IDs, and one cannot stand in for the other.
     */
    public final static int leftLay = 2131372670;
    public final static int leftLay1 = 2131372671;
    public final static int leftLay2 = 2131372672;
    public final static int leftLayout = 2131372673;
    public final static int leftLine = 2131372674;
    public final static int leftLine2 = 2131372675;
    public final static int leftLineArrow = 2131372676;
    public final static int leftMaleIcon = 2131372677;
    public final static int leftMaleLay = 2131372678;
    public final static int leftNos = 2131372679;
    public final static int leftReactionText = 2131372680;
    public final static int leftScreen6Lay = 2131372681;
    public final static int leftScrollLay = 2131372682;
    public final static int leftSide1_Line = 2131372683;
    public final static int leftSide1_img = 2131372684;
    public final static int leftSide2_Line = 2131372685;
    public final static int leftSide2_img = 2131372686;
    public final static int leftSideBox_imgBox_1 = 2131372687;
    public final static int leftSideBox_imgBox_2 = 2131372688;
    public final static int leftSideBox_imgBox_3 = 2131372689;
    public final static int leftSideBox_img_1 = 2131372690;
    public final static int leftSideBox_img_2 = 2131372691;
    public final static int leftSideBox_img_3 = 2131372692;
    public final static int leftSideBox_txtBox_1 = 2131372693;
    public final static int leftSideBox_txtBox_2 = 2131372694;
    public final static int leftSideBox_txtBox_3 = 2131372695;
    public final static int leftTab1 = 2131372696;
    public final static int leftTab2 = 2131372697;
    public final static int leftTab3 = 2131372698;
    /**
     * leftText (2131372699) and left_text (2131372739) are separate IDs, and leftTxt (2131372708)
     * is a third.
     */
    public final static int leftText = 2131372699;
    public final static int leftText1 = 2131372700;
    public final static int leftText2 = 2131372701;
    public final static int leftText3 = 2131372702;
    public final static int leftTigerImg = 2131372703;
    public final static int leftTopContent1 = 2131372704;
    public final static int leftTopContent1_Analogous = 2131372705;
    public final static int leftTop_relativeLayoutSecond = 2131372706;
    public final static int leftTree = 2131372707;
    public final static int leftTxt = 2131372708;
    public final static int leftTxt1 = 2131372709;
    public final static int leftTxt2 = 2131372710;
    public final static int leftTxt3 = 2131372711;
    public final static int leftUp = 2131372712;
    public final static int leftUpArrow = 2131372713;
    public final static int leftVent = 2131372714;
    public final static int leftVentricleImage = 2131372715;
    public final static int leftVentricleLineImgView = 2131372716;
    public final static int leftVentricleTxtView = 2131372717;
    public final static int leftVerticalArrow = 2131372718;
    public final static int leftVerticalL9 = 2131372719;
    /**
     * leftView (2131372720), left_view (2131372740) and leftview (2131372775) are three distinct
     * IDs. They differ only by case or an underscore.
     */
    public final static int leftView = 2131372720;
    public final static int leftView2 = 2131372721;
    public final static int left_addition_text_panel = 2131372722;
    public final static int left_bar = 2131372723;
    public final static int left_btn_bar = 2131372724;
    public final static int left_canvas = 2131372725;
    public final static int left_con = 2131372726;
    public final static int left_img_10 = 2131372727;
    public final static int left_img_9 = 2131372728;
    public final static int left_layout_10 = 2131372729;
    public final static int left_layout_9 = 2131372730;
    public final static int left_panel = 2131372731;
    public final static int left_panel_desc_txt_1 = 2131372732;
    /**
     * left_panel_desc_txt_1 to left_panel_desc_txt_5 are consecutive, 2131372732 to 2131372736.
     * left_panel_heading_txt follows at 2131372737.
     */
    public final static int left_panel_desc_txt_2 = 2131372733;
    public final static int left_panel_desc_txt_3 = 2131372734;
    public final static int left_panel_desc_txt_4 = 2131372735;
    public final static int left_panel_desc_txt_5 = 2131372736;
    public final static int left_panel_heading_txt = 2131372737;
    public final static int left_section = 2131372738;
    public final static int left_text = 2131372739;
    public final static int left_view = 2131372740;
    public final static int leftarrowimgview = 2131372741;
    public final static int leftastroidimgview = 2131372742;
    public final static int leftastroidlayout = 2131372743;
    public final static int leftbimgview = 2131372744;
    public final static int leftbottomshwimgview = 2131372745;
    public final static int leftcanvasLayout = 2131372746;
    public final static int leftcelebodieslayout = 2131372747;
    public final static int leftcometimgview = 2131372748;
    public final static int leftcometlayout = 2131372749;
    public final static int leftgraysc03 = 2131372750;
    public final static int leftheadertxtview = 2131372751;
    public final static int leftheadshwimgview = 2131372752;
    /**
     * leftheatimgview1 to leftheatimgview5 are 2131372753 to 2131372757, so image n equals
     * leftheatimgview1 + n - 1 for n from 1 to 5.
     */
    public final static int leftheatimgview1 = 2131372753;
    public final static int leftheatimgview2 = 2131372754;
    public final static int leftheatimgview3 = 2131372755;
    public final static int leftheatimgview4 = 2131372756;
    public final static int leftheatimgview5 = 2131372757;
    public final static int leftheattxtview = 2131372758;
    public final static int leftlay = 2131372759;
    public final static int leftlayout = 2131372760;
    public final static int leftlineimgview = 2131372761;
    public final static int leftmenuLayout = 2131372762;
    public final static int leftmetroidimgview = 2131372763;
    public final static int leftmetroidlayout = 2131372764;
    public final static int leftmoonimgview = 2131372765;
    public final static int leftovalimgview = 2131372766;
    public final static int leftsecondlay = 2131372767;
    public final static int leftsidescreen = 2131372768;
    public final static int lefttextView1 = 2131372769;
    public final static int lefttextView2 = 2131372770;
    public final static int lefttextView3 = 2131372771;
    public final static int lefttopshwimgview = 2131372772;
    public final static int lefttxtview = 2131372773;
    public final static int leftverlineview = 2131372774;
    public final static int leftview = 2131372775;
    public final static int lemon = 2131372776;
    public final static int lemonBlue = 2131372777;
    public final static int lemonBlueLay = 2131372778;
    public final static int lemonBlueOutLine = 2131372779;
    public final static int lemonClick = 2131372780;
    public final static int lemonRed = 2131372781;
    public final static int lemonRedLay = 2131372782;
    public final static int lemonRedOutLine = 2131372783;
    public final static int lemonSmall = 2131372784;
    public final static int lemonText = 2131372785;
    public final static int lenEdittext = 2131372786;
    public final static int lenbackEdittext = 2131372787;
    public final static int lengthlayout = 2131372788;
    public final static int lentilDrag = 2131372789;
    public final static int lentilDragText = 2131372790;
    public final static int leoText = 2131372791;
    public final static int lessForce_iceLayout = 2131372792;
    public final static int lessLegendsImgView = 2131372793;
    public final static int lessLegendstextView = 2131372794;
    public final static int lessSlidingfric_iceLayout = 2131372795;
    public final static int lessText = 2131372796;
    public final static int lesslegendsLayout = 2131372797;
    public final static int lessonActivityButton = 2131372798;
    public final static int lessonCompletedValue = 2131372799;
    public final static int lessonContentValue = 2131372800;
    public final static int lessonLists = 2131372801;
    public final static int lessonName = 2131372802;
    public final static int lessonNameNumber = 2131372803;
    public final static int lessonNum = 2131372804;
    public final static int lessonProgress = 2131372805;
    public final static int lessonProgressLay = 2131372806;
    public final static int lessonSpecificBookmarkList = 2131372807;
    public final static int lessonStartedValue = 2131372808;
    public final static int lesson_completed = 2131372809;
    public final static int lesson_content_icon = 2131372810;
    public final static int lesson_content_score_container = 2131372811;
    public final static int lesson_content_tab = 2131372812;
    public final static int lesson_content_timespent = 2131372813;
    public final static int lesson_icon = 2131372814;
    public final static int lesson_icon_circle = 2131372815;
    public final static int lesson_icon_circle_con = 2131372816;
    public final static int lesson_indicatorHandMain = 2131372817;
    public final static int lesson_indicatorHandMainPre = 2131372818;
    public final static int lesson_name = 2131372819;
    public final static int lesson_recycler_view = 2131372820;
    public final static int lesson_title = 2131372821;
    public final static int lessrainimgview = 2131372822;
    public final static int lessrainlayout = 2131372823;
    public final static int lessraintxtview = 2131372824;
    public final static int leucoplastClick = 2131372825;
    public final static int leucoplastText = 2131372826;
    public final static int leucoplastopen = 2131372827;
    public final static int level_1 = 2131372828;
    public final static int level_2 = 2131372829;
    public final static int level_3 = 2131372830;
    public final static int liLayout_A1 = 2131372831;
    public final static int liLayout_Q1 = 2131372832;
    public final static int liLayout_ballnEarth_BlackArrw = 2131372833;
    public final static int liLayout_ballnEarth_PinkArrw = 2131372834;
    public final static int liLayout_ballnPrsn_BlackArrw = 2131372835;
    public final static int liLayout_ballnPrsn_PinkArrw = 2131372836;
    public final static int li_Layout_Fact2_Line1 = 2131372837;
    public final static int li_Layout_Fact2_Line2 = 2131372838;
    public final static int li_Layout_Fact2_Line3 = 2131372839;
    public final static int li_Layout_Fact2_Line4 = 2131372840;
    public final static int li_Layout_Fact2_Line5 = 2131372841;
    public final static int li_Layout_Fact2_Line6 = 2131372842;
    public final static int li_Layout_FactBtns = 2131372843;
    public final static int li_layout_Fact2_Options = 2131372844;
    public final static int li_layout_Options = 2131372845;
    public final static int liearLay_Row1 = 2131372846;
    public final static int liearLay_Row2 = 2131372847;
    public final static int liearLay_Row3 = 2131372848;
    public final static int liearLay_Row4 = 2131372849;
    public final static int light = 2131372850;
    public final static int lightLay = 2131372851;
    public final static int lightStreak = 2131372852;
    public final static int lightStreak1 = 2131372853;
    public final static int lightStreakGlow = 2131372854;
    public final static int lightText = 2131372855;
    public final static int lightTextLine = 2131372856;
    public final static int lightTxt = 2131372857;
    public final static int light_layout = 2131372858;
    public final static int lightening1 = 2131372859;
    public final static int lighteningPic = 2131372860;
    public final static int lightimgview = 2131372861;
    public final static int lightning = 2131372862;
    public final static int lightning1 = 2131372863;
    public final static int lightning2 = 2131372864;
    public final static int lighttxtimgview = 2131372865;
    public final static int lignationimgview = 2131372866;
    public final static int lignationlimitimgview = 2131372867;
    public final static int lignationorgimgview = 2131372868;
    public final static int lignationredimgview = 2131372869;
    public final static int lignationtxtview = 2131372870;
    public final static int lime = 2131372871;
    public final static int limeParent = 2131372872;
    public final static int limestone = 2131372873;
    /**
     * lin1 to lin4 are consecutive, 2131372874 to 2131372877.
     */
    public final static int lin1 = 2131372874;
    public final static int lin2 = 2131372875;
    public final static int lin3 = 2131372876;
    public final static int lin4 = 2131372877;
    public final static int linAirColumn = 2131372878;
    public final static int linAirColumnSC4 = 2131372879;
    public final static int linLIQUIDSC08 = 2131372880;
    public final static int linSOLIDSC08 = 2131372881;
    public final static int linStretchedMebrane = 2131372882;
    public final static int linStretchedMebraneSC4 = 2131372883;
    public final static int linStretchedstring = 2131372884;
    public final static int linStretchedstringSC4 = 2131372885;
    public final static int lina = 2131372886;
    public final static int lina_lineId = 2131372887;
    public final static int linbotBlack = 2131372888;
    public final static int linbotGREEN = 2131372889;
    public final static int linchartBack = 2131372890;
    /**
     * Names sort as strings, not as numbers. line (2131372891) follows linchartBack because c
     * sorts before e. line1, line10, line11, line12 and line13 then take 2131372892 to 2131372896.
     * line1_ID (2131372897) comes after them because the underscore sorts after digits, and
     * line1imgview (2131372898) after that. So line2 is 2131372899, not line1 + 1, and no
     * arithmetic links line1 to line9.
     */
    public final static int line = 2131372891;
    public final static int line1 = 2131372892;
    public final static int line10 = 2131372893;
    public final static int line11 = 2131372894;
    public final static int line12 = 2131372895;
    public final static int line13 = 2131372896;
    /**
     * line1, line1_ID and line_1 (2131372947) are three distinct IDs, and the same holds for the
     * other numbers that have all three forms.
     */
    public final static int line1_ID = 2131372897;
    public final static int line1imgview = 2131372898;
    public final static int line2 = 2131372899;
    public final static int line2Text = 2131372900;
    public final static int line2_ID = 2131372901;
    public final static int line2imgview = 2131372902;
    public final static int line3 = 2131372903;
    public final static int line33 = 2131372904;
    public final static int line3Text = 2131372905;
    public final static int line3_ID = 2131372906;
    public final static int line4 = 2131372907;
    public final static int line44 = 2131372908;
    public final static int line4_ID = 2131372909;
    public final static int line5 = 2131372910;
    public final static int line55 = 2131372911;
    public final static int line5_ID = 2131372912;
    public final static int line6 = 2131372913;
    public final static int line66 = 2131372914;
    public final static int line7 = 2131372915;
    public final static int line8 = 2131372916;
    public final static int line9 = 2131372917;
    public final static int lineBall = 2131372918;
    public final static int lineBot = 2131372919;
    public final static int lineBot1 = 2131372920;
    public final static int lineBrick = 2131372921;
    public final static int lineChart = 2131372922;
    public final static int lineDUp = 2131372923;
    public final static int lineEqualityLayout = 2131372924;
    public final static int lineF1 = 2131372925;
    public final static int lineF2 = 2131372926;
    public final static int lineF3 = 2131372927;
    public final static int lineF4 = 2131372928;
    public final static int lineGraphLayout = 2131372929;
    public final static int lineGraphLayoutstep4 = 2131372930;
    public final static int lineGraphPointLayoutstep4 = 2131372931;
    public final static int lineGraphRootLayout = 2131372932;
    public final static int lineGraphTextBelowGraph = 2131372933;
    public final static int lineHeight1 = 2131372934;
    public final static int lineHeight2 = 2131372935;
    public final static int lineHeight3 = 2131372936;
    public final static int lineLayout = 2131372937;
    public final static int lineLayoutShowAns = 2131372938;
    public final static int lineMass1 = 2131372939;
    public final static int lineMass2 = 2131372940;
    public final static int lineMass3 = 2131372941;
    public final static int lineMid = 2131372942;
    public final static int lineToolsLayout = 2131372943;
    public final static int lineUp = 2131372944;
    public final static int lineUp1 = 2131372945;
    public final static int lineUpTab2 = 2131372946;
    /**
     * line_1 to line_6 are consecutive, 2131372947 to 2131372952. Unlike line1 to line6, offsets
     * from line_1 work for n from 1 to 6.
     */
    public final static int line_1 = 2131372947;
    public final static int line_2 = 2131372948;
    public final static int line_3 = 2131372949;
    public final static int line_4 = 2131372950;
    public final static int line_5 = 2131372951;
    public final static int line_6 = 2131372952;
    public final static int linear1 = 2131372953;
    public final static int linearLayFrame = 2131372954;
    public final static int linearLayTextView = 2131372955;
    public final static int linearLayWebView = 2131372956;
    /**
     * The linearLay_ group runs without gaps from 2131372957 to 2131372974. Within each set of
     * three, such as dragTxt_LeftSide_1 to _3, item n equals the first + n - 1.
     */
    public final static int linearLay_dragTxt_LeftSide_1 = 2131372957;
    public final static int linearLay_dragTxt_LeftSide_2 = 2131372958;
    public final static int linearLay_dragTxt_LeftSide_3 = 2131372959;
    public final static int linearLay_dragTxt_RightSide_1 = 2131372960;
    public final static int linearLay_dragTxt_RightSide_2 = 2131372961;
    public final static int linearLay_dragTxt_RightSide_3 = 2131372962;
    public final static int linearLay_leftSideBox_imgBox_1 = 2131372963;
    public final static int linearLay_leftSideBox_imgBox_2 = 2131372964;
    public final static int linearLay_leftSideBox_imgBox_3 = 2131372965;
    public final static int linearLay_leftSideBox_img_1 = 2131372966;
    public final static int linearLay_leftSideBox_img_2 = 2131372967;
    public final static int linearLay_leftSideBox_img_3 = 2131372968;
    public final static int linearLay_leftSideBox_txtBox_1 = 2131372969;
    public final static int linearLay_leftSideBox_txtBox_2 = 2131372970;
    public final static int linearLay_leftSideBox_txtBox_3 = 2131372971;
    public final static int linearLay_rightSideBox_imgBox_1 = 2131372972;
    public final static int linearLay_rightSideBox_imgBox_2 = 2131372973;
    public final static int linearLay_rightSideBox_imgBox_3 = 2131372974;
    // endregion constantIds

}
