package app.ui.ids;

/**
 * View resource ID constants.
 */
public final class ViewIds {

    /**
     * This value is not part of the consecutive run below. It sits 2131373448 - 2131362770 = 10678
     * below the first entry, so none of the run's values can be worked out from it by a fixed
     * step.
     */
    public  static final int baseId = 2131362770;


    /**
     * From here to the end, every value is one more than the one before, in strict text order of
     * the names. Uppercase sorts before lowercase, so meanValueBack9 comes before
     * meanfeedbackBackDenom. The run holds 484 names, from 2131373448 up to 2131373931. A name
     * added or removed inside the run moves every value after it by one.
     */
    public  static final int mass2_weight_img = 2131373448;


    public  static final int mass3 = 2131373449;


    public  static final int mass3_weight_img = 2131373450;


    public  static final int massClick = 2131373451;


    public  static final int massClickLay = 2131373452;


    public  static final int massClickLeft = 2131373453;


    public  static final int massClickRight = 2131373454;


    public  static final int massColumn = 2131373455;


    public  static final int massLay = 2131373456;


    public  static final int massLayLeft = 2131373457;


    public  static final int massLayRight = 2131373458;


    public  static final int massNo = 2131373459;


    public  static final int massTapLay = 2131373460;


    public  static final int massThread = 2131373461;


    public  static final int massWeight = 2131373462;


    public  static final int massWeightLayout = 2131373463;


    public  static final int matchBoxImg = 2131373464;


    public  static final int matchStick = 2131373465;


    public  static final int matchStickImg = 2131373466;


    public  static final int matchStrip = 2131373467;


    public  static final int materoid2txtimgview = 2131373468;


    public  static final int materoid2txtview = 2131373469;


    public  static final int matrixText = 2131373470;


    public  static final int matrixTextBelow = 2131373471;


    public  static final int matter_con = 2131373472;


    public  static final int mdialogTitle = 2131373473;


    public  static final int mdialogTitleContainer = 2131373474;


    public  static final int meanAnswer = 2131373475;


    public  static final int meanAnswerLay = 2131373476;


    public  static final int meanConclusion = 2131373477;


    public  static final int meanEvaluationLay1 = 2131373478;


    public  static final int meanEvaluationLay2 = 2131373479;


    public  static final int meanEvaluationLay3 = 2131373480;


    public  static final int meanFeedbackArrowDenom = 2131373481;


    public  static final int meanFeedbackDenominator = 2131373482;


    public  static final int meanFeedbackFrm = 2131373483;


    public  static final int meanFeedbackNumerator = 2131373484;


    public  static final int meanFeedbackTextDenom = 2131373485;


    public  static final int meanFeedbackTextFrm = 2131373486;


    public  static final int meanFeedbackTextNum = 2131373487;


    public  static final int meanFormLay = 2131373488;


    public  static final int meanFormula = 2131373489;


    public  static final int meanLay = 2131373490;


    public  static final int meanParentLayout = 2131373491;


    public  static final int meanTab = 2131373492;


    public  static final int meanTabSelected = 2131373493;


    public  static final int meanText1 = 2131373494;


    /**
     * With single-digit suffixes, text order and numeric order agree, so meanValue1 to meanValue9
     * take 2131373495 to 2131373503 in order. meanValueBack1 follows 9 higher, at 2131373504, and
     * the two groups line up by index.
     */
    public  static final int meanValue1 = 2131373495;


    public  static final int meanValue2 = 2131373496;


    public  static final int meanValue3 = 2131373497;


    public  static final int meanValue4 = 2131373498;


    public  static final int meanValue5 = 2131373499;


    public  static final int meanValue6 = 2131373500;


    public  static final int meanValue7 = 2131373501;


    public  static final int meanValue8 = 2131373502;


    public  static final int meanValue9 = 2131373503;


    public  static final int meanValueBack1 = 2131373504;


    public  static final int meanValueBack2 = 2131373505;


    public  static final int meanValueBack3 = 2131373506;


    public  static final int meanValueBack4 = 2131373507;


    public  static final int meanValueBack5 = 2131373508;


    public  static final int meanValueBack6 = 2131373509;


    public  static final int meanValueBack7 = 2131373510;


    public  static final int meanValueBack8 = 2131373511;


    public  static final int meanValueBack9 = 2131373512;


    public  static final int meanfeedbackBackDenom = 2131373513;


    public  static final int medCover = 2131373514;


    public  static final int media_actions = 2131373515;


    public  static final int medianAnswer = 2131373516;


    /**
     * These 17 entries run from 2131373517 to 2131373533. Matching medianValue entries sit 68
     * higher, for example 2131373585 - 2131373517 = 68, but only while nothing is added to the
     * names between them.
     */
    public  static final int medianBack1 = 2131373517;


    /**
     * The names sort as text, not by number, so medianBack10 to medianBack17 come right after
     * medianBack1 and before medianBack2. That makes medianBack2 - medianBack1 = 2131373526 -
     * 2131373517 = 9, not 1. The suffix in a name does not give the position of its value.
     */
    public  static final int medianBack10 = 2131373518;


    public  static final int medianBack11 = 2131373519;


    public  static final int medianBack12 = 2131373520;


    public  static final int medianBack13 = 2131373521;


    public  static final int medianBack14 = 2131373522;


    public  static final int medianBack15 = 2131373523;


    public  static final int medianBack16 = 2131373524;


    public  static final int medianBack17 = 2131373525;


    public  static final int medianBack2 = 2131373526;


    public  static final int medianBack3 = 2131373527;


    public  static final int medianBack4 = 2131373528;


    public  static final int medianBack5 = 2131373529;


    public  static final int medianBack6 = 2131373530;


    public  static final int medianBack7 = 2131373531;


    public  static final int medianBack8 = 2131373532;


    public  static final int medianBack9 = 2131373533;


    public  static final int medianCalculate = 2131373534;


    public  static final int medianData = 2131373535;


    public  static final int medianDragText = 2131373536;


    public  static final int medianEvaluation1 = 2131373537;


    public  static final int medianEvaluation2 = 2131373538;


    public  static final int medianEvaluation3 = 2131373539;


    public  static final int medianFeedback = 2131373540;


    public  static final int medianFeedback2 = 2131373541;


    public  static final int medianFeedbackArrow2 = 2131373542;


    public  static final int medianFeedbackText = 2131373543;


    public  static final int medianParentLayout = 2131373544;


    public  static final int medianSet = 2131373545;


    public  static final int medianSpinnerFeedback = 2131373546;


    public  static final int medianSpinnerFeedbackArrow = 2131373547;


    public  static final int medianSpinnerfeedbackBack = 2131373548;


    public  static final int medianTab = 2131373549;


    public  static final int medianTabSelected = 2131373550;


    /**
     * medianTermDrag, medianTermText and medianTermValue each hold 11 entries in the same sorted
     * order. Matching indexes are therefore 11 apart: medianTermText1 - medianTermDrag1 =
     * 2131373562 - 2131373551 = 11, and medianTermValue1 - medianTermText1 = 11. That gap holds
     * only while no name sorts between or inside these groups, so look a sibling up by its name
     * rather than by adding 11.
     */
    public  static final int medianTermDrag1 = 2131373551;


    public  static final int medianTermDrag10 = 2131373552;


    public  static final int medianTermDrag11 = 2131373553;


    public  static final int medianTermDrag2 = 2131373554;


    public  static final int medianTermDrag3 = 2131373555;


    public  static final int medianTermDrag4 = 2131373556;


    public  static final int medianTermDrag5 = 2131373557;


    public  static final int medianTermDrag6 = 2131373558;


    public  static final int medianTermDrag7 = 2131373559;


    public  static final int medianTermDrag8 = 2131373560;


    public  static final int medianTermDrag9 = 2131373561;


    public  static final int medianTermText1 = 2131373562;


    public  static final int medianTermText10 = 2131373563;


    public  static final int medianTermText11 = 2131373564;


    public  static final int medianTermText2 = 2131373565;


    public  static final int medianTermText3 = 2131373566;


    public  static final int medianTermText4 = 2131373567;


    public  static final int medianTermText5 = 2131373568;


    public  static final int medianTermText6 = 2131373569;


    public  static final int medianTermText7 = 2131373570;


    public  static final int medianTermText8 = 2131373571;


    public  static final int medianTermText9 = 2131373572;


    public  static final int medianTermValue1 = 2131373573;


    public  static final int medianTermValue10 = 2131373574;


    public  static final int medianTermValue11 = 2131373575;


    public  static final int medianTermValue2 = 2131373576;


    public  static final int medianTermValue3 = 2131373577;


    public  static final int medianTermValue4 = 2131373578;


    public  static final int medianTermValue5 = 2131373579;


    public  static final int medianTermValue6 = 2131373580;


    public  static final int medianTermValue7 = 2131373581;


    public  static final int medianTermValue8 = 2131373582;


    public  static final int medianTermValue9 = 2131373583;


    public  static final int medianText1 = 2131373584;


    /**
     * These 17 entries fill 2131373585 to 2131373601 in text order: 1, then 10 to 17, then 2 to 9.
     * So medianValue2 - medianValue1 = 9, and medianValue9 is the last value at 2131373601.
     */
    public  static final int medianValue1 = 2131373585;


    public  static final int medianValue10 = 2131373586;


    public  static final int medianValue11 = 2131373587;


    public  static final int medianValue12 = 2131373588;


    public  static final int medianValue13 = 2131373589;


    public  static final int medianValue14 = 2131373590;


    public  static final int medianValue15 = 2131373591;


    public  static final int medianValue16 = 2131373592;


    public  static final int medianValue17 = 2131373593;


    public  static final int medianValue2 = 2131373594;


    public  static final int medianValue3 = 2131373595;


    public  static final int medianValue4 = 2131373596;


    public  static final int medianValue5 = 2131373597;


    public  static final int medianValue6 = 2131373598;


    public  static final int medianValue7 = 2131373599;


    public  static final int medianValue8 = 2131373600;


    public  static final int medianValue9 = 2131373601;


    public  static final int medianValueFeedback = 2131373602;


    public  static final int medianValueFeedbackArrow = 2131373603;


    /**
     * The lowercase f places this after medianValueFeedbackArrow, not beside medianValueFeedback.
     * The same applies to medianSpinnerfeedbackBack and medianfeedbackBack2. Related names can
     * therefore end up apart in value.
     */
    public  static final int medianValuefeedbackBack = 2131373604;


    public  static final int medianeditText = 2131373605;


    public  static final int medianfeedbackBack2 = 2131373606;


    public  static final int mediantextView1 = 2131373607;


    public  static final int mediantextView2 = 2131373608;


    public  static final int medittext = 2131373609;


    public  static final int medium = 2131373610;


    public  static final int mediumText = 2131373611;


    public  static final int mediumTextB = 2131373612;


    public  static final int meltCandle = 2131373613;


    public  static final int meltText = 2131373614;


    public  static final int melting = 2131373615;


    public  static final int meltingImg3 = 2131373616;


    public  static final int meltingImg4 = 2131373617;


    public  static final int meltingPoint = 2131373618;


    public  static final int meltingTap = 2131373619;


    public  static final int meltingText = 2131373620;


    public  static final int meltingText3 = 2131373621;


    public  static final int meltingText4 = 2131373622;


    public  static final int meltingice = 2131373623;


    public  static final int meltingiceimgview = 2131373624;


    public  static final int meltingicelayout = 2131373625;


    public  static final int meltingiceline = 2131373626;


    public  static final int meltingicetxtview = 2131373627;


    /**
     * This differs from meltingPoint only in the case of one letter, yet it is a separate ID:
     * 2131373628 against 2131373618. The two are ten apart because sorting puts every uppercase
     * letter before the lowercase ones. Choosing the wrong one by case gives a valid but different
     * view ID.
     */
    public  static final int meltingpoint = 2131373628;


    public  static final int meltingpointtext = 2131373629;


    public  static final int meltingtxt = 2131373630;


    public  static final int membrane = 2131373631;


    public  static final int membraneLayout = 2131373632;


    public  static final int membraneLine = 2131373633;


    public  static final int membraneShadow = 2131373634;


    public  static final int membraneText = 2131373635;


    public  static final int membraneTextBelow = 2131373636;


    public  static final int meno = 2131373637;


    public  static final int mensCircle = 2131373638;


    public  static final int mensCircleLayout = 2131373639;


    public  static final int mensText = 2131373640;


    public  static final int menstrual = 2131373641;


    public  static final int mensturationCategory = 2131373642;


    public  static final int mensturationTxt = 2131373643;


    public  static final int mentalArrow = 2131373644;


    public  static final int mentalLay = 2131373645;


    public  static final int mentalLayout = 2131373646;


    /**
     * Single-letter suffixes a to f sort in order, so mentalOSTa to mentalOSTf take the six
     * consecutive values 2131373647 to 2131373652.
     */
    public  static final int mentalOSTa = 2131373647;


    public  static final int mentalOSTb = 2131373648;


    public  static final int mentalOSTc = 2131373649;


    public  static final int mentalOSTd = 2131373650;


    public  static final int mentalOSTe = 2131373651;


    public  static final int mentalOSTf = 2131373652;


    public  static final int mentalTxts = 2131373653;


    public  static final int mentalTxts1 = 2131373654;


    public  static final int mentallHeading = 2131373655;


    public  static final int menu1 = 2131373656;


    public  static final int menuIconsLayout = 2131373657;


    public  static final int menuLayout = 2131373658;


    public  static final int menuOption1 = 2131373659;


    public  static final int menuOption2 = 2131373660;


    public  static final int menuOption3 = 2131373661;


    public  static final int menuOptionsLayout = 2131373662;


    public  static final int menuPanel = 2131373663;


    public  static final int menu_button = 2131373664;


    public  static final int menu_card = 2131373665;


    public  static final int menu_group_apps = 2131373666;


    public  static final int menu_group_call = 2131373667;


    public  static final int menu_group_others = 2131373668;


    public  static final int menu_group_partner = 2131373669;


    public  static final int menu_group_profile = 2131373670;


    public  static final int menu_group_wallet = 2131373671;


    public  static final int menu_icon = 2131373672;


    public  static final int menu_label = 2131373673;


    public  static final int menu_refresh = 2131373674;


    public  static final int menu_root = 2131373675;


    public  static final int menuacidlayout = 2131373676;


    public  static final int menucookinglayout = 2131373677;


    public  static final int menuexplosionlayout = 2131373678;


    public  static final int menugloballayout = 2131373679;


    public  static final int menuhealthlayout = 2131373680;


    /**
     * This is a separate ID from menuLayout, which is 2131373658, not 2131373681. The two names
     * differ only in the case of the L.
     */
    public  static final int menulayout = 2131373681;


    public  static final int menuproductionlayout = 2131373682;


    public  static final int menurapidlayout = 2131373683;


    public  static final int menuspontlayout = 2131373684;


    public  static final int menuvehicallayout = 2131373685;


    public  static final int mercury = 2131373686;


    public  static final int mercuryHorLine = 2131373687;


    public  static final int mercuryIV = 2131373688;


    public  static final int mercuryVerLine = 2131373689;


    public  static final int merismetic = 2131373690;


    public  static final int message = 2131373691;


    public  static final int message_card = 2131373692;


    public  static final int message_desc = 2131373693;


    public  static final int message_time = 2131373694;


    public  static final int message_title = 2131373695;


    public  static final int message_view = 2131373696;


    public  static final int messages_recycler_view = 2131373697;


    public  static final int metal = 2131373698;


    public  static final int metalCircle = 2131373699;


    public  static final int metalCircuit = 2131373700;


    public  static final int metalElements = 2131373701;


    public  static final int metalLineHor = 2131373702;


    public  static final int metalLineVer = 2131373703;


    public  static final int metalText = 2131373704;


    public  static final int metalTextCov = 2131373705;


    public  static final int metalTextclick = 2131373706;


    public  static final int metalbackimgview = 2131373707;


    public  static final int metalcirclelayout = 2131373708;


    public  static final int metalimgview = 2131373709;


    public  static final int metallayout = 2131373710;


    public  static final int metallicCaption = 2131373711;


    public  static final int metallicLine = 2131373712;


    public  static final int metalloids = 2131373713;


    public  static final int metalloidsClick = 2131373714;


    public  static final int metalloidselements = 2131373715;


    public  static final int metalnonmetalText = 2131373716;


    public  static final int metaltickimgview = 2131373717;


    public  static final int metaltopimgview = 2131373718;


    public  static final int meteorlineimgview = 2131373719;


    public  static final int meteorshwrlineimgview = 2131373720;


    public  static final int meteorshwrtxtlayout = 2131373721;


    public  static final int meteorshwrtxtview = 2131373722;


    public  static final int meteortxtlayout = 2131373723;


    public  static final int meteortxtview = 2131373724;


    public  static final int meterTxtLay1 = 2131373725;


    public  static final int meterTxtLay2 = 2131373726;


    public  static final int meterTxtLay3 = 2131373727;


    public  static final int meterTxtLay4 = 2131373728;


    public  static final int meteroid = 2131373729;


    public  static final int meteroid2txtlayout = 2131373730;


    public  static final int meteroidLine = 2131373731;


    public  static final int meteroidText = 2131373732;


    public  static final int meteroidsBox = 2131373733;


    public  static final int meteroidsLay = 2131373734;


    public  static final int meteroidsTxt = 2131373735;


    public  static final int methC = 2131373736;


    public  static final int methCH = 2131373737;


    public  static final int methCText = 2131373738;


    public  static final int methCorrectImage = 2131373739;


    public  static final int methH = 2131373740;


    public  static final int methHText = 2131373741;


    public  static final int methImage = 2131373742;


    public  static final int methLay = 2131373743;


    public  static final int methText = 2131373744;


    public  static final int methaneImage = 2131373745;


    public  static final int methanoicImage = 2131373746;


    public  static final int methanolImage = 2131373747;


    public  static final int metheneImage = 2131373748;


    public  static final int methods = 2131373749;


    public  static final int metroid3meteorimgview = 2131373750;


    public  static final int metroid3shwrimgview = 2131373751;


    public  static final int metroid4txtlayout = 2131373752;


    public  static final int metroid4txtview = 2131373753;


    public  static final int metroidimgview = 2131373754;


    /**
     * metroidimgview without a suffix sorts before metroidimgview1, so the numbered entries start
     * one above it, at 2131373755, and metroidimgview5 is 2131373759.
     */
    public  static final int metroidimgview1 = 2131373755;


    public  static final int metroidimgview2 = 2131373756;


    public  static final int metroidimgview3 = 2131373757;


    public  static final int metroidimgview4 = 2131373758;


    public  static final int metroidimgview5 = 2131373759;


    public  static final int metroidlayout = 2131373760;


    public  static final int metroidtotallayout = 2131373761;


    public  static final int metroidtotallayoutimgview = 2131373762;


    public  static final int metrotopimgview = 2131373763;


    public  static final int micro = 2131373764;


    public  static final int microText1 = 2131373765;


    public  static final int microText2 = 2131373766;


    public  static final int microText3 = 2131373767;


    public  static final int microText4 = 2131373768;


    public  static final int microText5 = 2131373769;


    public  static final int microText6 = 2131373770;


    public  static final int microText7 = 2131373771;


    public  static final int microorganism = 2131373772;


    public  static final int microorganismText = 2131373773;


    public  static final int microwaveDrag = 2131373774;


    public  static final int microwavedragImage = 2131373775;


    public  static final int microwavedragText = 2131373776;


    public  static final int midArrow = 2131373777;


    public  static final int midLayout = 2131373778;


    public  static final int midText = 2131373779;


    public  static final int midText1 = 2131373780;


    public  static final int mid_bar = 2131373781;


    public  static final int mid_bar_bacteria_btn = 2131373782;


    public  static final int mid_bar_virus_btn = 2131373783;


    public  static final int mid_con = 2131373784;


    public  static final int mid_text = 2131373785;


    public  static final int middle = 2131373786;


    public  static final int middleArrowTxt = 2131373787;


    public  static final int middleCircleLay = 2131373788;


    public  static final int middleFeature = 2131373789;


    /**
     * The _a, _b and _c suffixes follow text order, so these three take consecutive values
     * 2131373790 to 2131373792 in that order.
     */
    public  static final int middleHeaderLayout_a = 2131373790;


    public  static final int middleHeaderLayout_b = 2131373791;


    public  static final int middleHeaderLayout_c = 2131373792;


    public  static final int middleImageLay = 2131373793;


    public  static final int middleLay = 2131373794;


    public  static final int middleLayout = 2131373795;


    public  static final int middleMost = 2131373796;


    public  static final int middleShell = 2131373797;


    public  static final int middleSubLay = 2131373798;


    public  static final int middleText = 2131373799;


    public  static final int middleView = 2131373800;


    public  static final int middleZoneFirstTxt = 2131373801;


    public  static final int middleZoneIV = 2131373802;


    /**
     * The middlezone names sort after every middleZone name because uppercase Z comes before
     * lowercase z. As a result, middleZoneIV is 2131373802 and middlezoneArrow is 2131373803, even
     * though they read like members of one group.
     */
    public  static final int middlezoneArrow = 2131373803;


    public  static final int middlezoneArrowBoxRL = 2131373804;


    public  static final int middlezoneExample = 2131373805;


    public  static final int middlezoneExampleBox = 2131373806;


    public  static final int middlezoneRL = 2131373807;


    public  static final int mildText = 2131373808;


    public  static final int mildTextB = 2131373809;


    public  static final int milk = 2131373810;


    public  static final int milkBottleLay = 2131373811;


    public  static final int milkChina = 2131373812;


    public  static final int milkChinaLay = 2131373813;


    public  static final int milkChinaOutLine = 2131373814;


    public  static final int milkClick = 2131373815;


    public  static final int milkDescriptionText = 2131373816;


    public  static final int milkDragCover = 2131373817;


    public  static final int milkDrop = 2131373818;


    public  static final int milkGreen = 2131373819;


    public  static final int milkGreenLay = 2131373820;


    public  static final int milkGreenOutLine = 2131373821;


    public  static final int milkParent = 2131373822;


    public  static final int milkRed = 2131373823;


    public  static final int milkRedLay = 2131373824;


    public  static final int milkRedOutLine = 2131373825;


    public  static final int milkText = 2131373826;


    public  static final int milkyway = 2131373827;


    public  static final int milkywayLine = 2131373828;


    public  static final int milletDrag = 2131373829;


    public  static final int milletDragText = 2131373830;


    public  static final int min1txtview = 2131373831;


    public  static final int min2txtview = 2131373832;


    public  static final int min3txtview = 2131373833;


    public  static final int mini = 2131373834;


    public  static final int minusText = 2131373835;


    public  static final int minus_button1_screen4 = 2131373836;


    public  static final int minus_button2_screen4 = 2131373837;


    public  static final int minus_button_screen1 = 2131373838;


    public  static final int mirror = 2131373839;


    public  static final int mirrorBoy = 2131373840;


    public  static final int mirrorGirl = 2131373841;


    public  static final int mirrorGlow = 2131373842;


    public  static final int mirrorImage = 2131373843;


    public  static final int mirrorImg = 2131373844;


    public  static final int mirrorInner = 2131373845;


    public  static final int mirrorTap = 2131373846;


    public  static final int mirrorTapLay = 2131373847;


    public  static final int mirrorTapShadow = 2131373848;


    public  static final int mirrorText = 2131373849;


    public  static final int mitoLayout = 2131373850;


    public  static final int mitochondria = 2131373851;


    public  static final int mitochondriaZoom = 2131373852;


    public  static final int mixedWith_1_tv = 2131373853;


    public  static final int mixedWith_2_tv = 2131373854;


    public  static final int mixedWith_clickLay = 2131373855;


    public  static final int mixture = 2131373856;


    public  static final int mixtureDropText = 2131373857;


    public  static final int mixtureLay = 2131373858;


    public  static final int mixture_line = 2131373859;


    public  static final int mixture_txt = 2131373860;


    public  static final int mkLinearLayout1 = 2131373861;


    public  static final int mkRelativeLayout = 2131373862;


    public  static final int mkRelativeLayout1 = 2131373863;


    public  static final int mndevidea1edittext = 2131373864;


    public  static final int mndevidea2edittext = 2131373865;


    public  static final int mndevidea3edittext = 2131373866;


    public  static final int mndevidedisplayLayout = 2131373867;


    public  static final int mndevideequaltoimgview = 2131373868;


    public  static final int mndeviden1edittextview = 2131373869;


    public  static final int mndeviden2edittextview = 2131373870;


    public  static final int mndeviden3edittextview = 2131373871;


    public  static final int mnintodisplayLayout = 2131373872;


    public  static final int moatLabel1 = 2131373873;


    public  static final int moatLabel2 = 2131373874;


    public  static final int moatWindow = 2131373875;


    public  static final int mobile = 2131373876;


    public  static final int mobileTxt = 2131373877;


    public  static final int mobile_number = 2131373878;


    public  static final int modLayout = 2131373879;


    public  static final int modLayout1 = 2131373880;


    public  static final int modLayout2 = 2131373881;


    public  static final int modeAnswer = 2131373882;


    public  static final int modeArrow = 2131373883;


    public  static final int modeLay = 2131373884;


    public  static final int modeLayout = 2131373885;


    public  static final int modeOfTransport_TV = 2131373886;


    public  static final int modeParentLayout = 2131373887;


    public  static final int modeResult = 2131373888;


    public  static final int modeTab = 2131373889;


    public  static final int modeTabSelected = 2131373890;


    public  static final int modeValue = 2131373891;


    public  static final int modeValue2 = 2131373892;


    public  static final int modeValueBack = 2131373893;


    public  static final int modeValueBack2 = 2131373894;


    public  static final int modefeedback = 2131373895;


    public  static final int moderesultBack = 2131373896;


    /**
     * molColumn and massColumn share no neighbours in sort order: massColumn is 2131373455, 442
     * below molColumn. Their values give no hint that the names are related.
     */
    public  static final int molColumn = 2131373897;


    public  static final int molecularMass1 = 2131373898;


    public  static final int molecularMass2 = 2131373899;


    public  static final int molecularName1 = 2131373900;


    public  static final int molecularName2 = 2131373901;


    public  static final int mollusca = 2131373902;


    public  static final int molybdenum = 2131373903;


    public  static final int month = 2131373904;


    public  static final int monthForest = 2131373905;


    public  static final int monthText = 2131373906;


    public  static final int monthVolcano = 2131373907;


    public  static final int month_grid = 2131373908;


    public  static final int month_navigation_bar = 2131373909;


    public  static final int month_navigation_fragment_toggle = 2131373910;


    public  static final int month_navigation_next = 2131373911;


    public  static final int month_navigation_previous = 2131373912;


    public  static final int month_title = 2131373913;


    public  static final int months = 2131373914;


    public  static final int mood = 2131373915;


    public  static final int moodImage = 2131373916;


    public  static final int moon = 2131373917;


    public  static final int moon2imgview = 2131373918;


    public  static final int moonIV = 2131373919;


    public  static final int moonLine = 2131373920;


    public  static final int moon_btn = 2131373921;


    public  static final int moonatmimgview = 2131373922;


    public  static final int moonatmrellayout = 2131373923;


    public  static final int moonbackimgview = 2131373924;


    public  static final int moondesc2txtview = 2131373925;


    public  static final int moondesctxtview = 2131373926;


    public  static final int moonhozbotlineimgview = 2131373927;


    public  static final int moonhoztoplineimgview = 2131373928;


    public  static final int moonimgview = 2131373929;


    public  static final int moonlayout = 2131373930;


    public  static final int moonnametxtview = 2131373931;

}
