package app.ui.ids;

/**
 * View resource ID constants.
 */
public final class ViewIds {
    /**
     * Every field here is a static final int set from a constant expression, so Java copies the
     * value into each class that reads it at compile time. After changing a value, recompile every
     * user, or it keeps the old number. baseId sits far below the run that follows and does not
     * lead into it: 0x7f0a283b - 0x7f0a03d2 = 0x2469, so no small offset from baseId reaches these
     * constants.
     */
    public static final int baseId = 0x7f0a03d2;
    /**
     * From here on each value is exactly one more than the one before, and the names are in strict
     * character order, not numeric order. Uppercase letters sort before lowercase, and digits sort
     * before letters. Because they are constant expressions, these fields can be case labels in a
     * switch. A switch rejects two labels with the same value, so every value must stay distinct.
     */
    public static final int ivtopimage4inpopupt3_3_d = 0x7f0a283b;
    public static final int ivtopimage5inpopupt3_3_d = 0x7f0a283c;
    public static final int ivtopimage6inpopupt3_3_d = 0x7f0a283d;
    public static final int ivtopimage7inpopupt3_3_d = 0x7f0a283e;
    public static final int ivtopimage8inpopupt3_3_d = 0x7f0a283f;
    public static final int ivtopimage9inpopupt3_3_d = 0x7f0a2840;
    /**
     * A number inside a name does not give its offset in the run. ivtopimageinpopup10t3_2 is
     * 0x7f0a2841, while ivtopimageinpopup1t3_2 comes later at 0x7f0a2848, after 10 through 16.
     * This is because '0' through '6' sort before 't'. Look up each numbered view by its own field
     * and never as "first + (n - 1)".
     */
    public static final int ivtopimageinpopup10t3_2 = 0x7f0a2841;
    public static final int ivtopimageinpopup11t3_2 = 0x7f0a2842;
    public static final int ivtopimageinpopup12t3_2 = 0x7f0a2843;
    public static final int ivtopimageinpopup13t3_2 = 0x7f0a2844;
    public static final int ivtopimageinpopup14t3_2 = 0x7f0a2845;
    public static final int ivtopimageinpopup15t3_2 = 0x7f0a2846;
    public static final int ivtopimageinpopup16t3_2 = 0x7f0a2847;
    /**
     * This is the first of the sequence by its number, yet the seven constants above it, for 10
     * through 16, hold lower values. Adding 1 to this value gives ivtopimageinpopup2t3_2, but
     * adding 9 does not give number 10.
     */
    public static final int ivtopimageinpopup1t3_2 = 0x7f0a2848;
    public static final int ivtopimageinpopup2t3_2 = 0x7f0a2849;
    public static final int ivtopimageinpopup3t3_2 = 0x7f0a284a;
    public static final int ivtopimageinpopup4t3_2 = 0x7f0a284b;
    public static final int ivtopimageinpopup5t3_2 = 0x7f0a284c;
    public static final int ivtopimageinpopup6t3_2 = 0x7f0a284d;
    public static final int ivtopimageinpopup7t3_2 = 0x7f0a284e;
    public static final int ivtopimageinpopup8t3_2 = 0x7f0a284f;
    public static final int ivtopimageinpopup9t3_2 = 0x7f0a2850;
    public static final int ivtopshadeT3_05 = 0x7f0a2851;
    public static final int ivtransportationsc15 = 0x7f0a2852;
    public static final int ivtransportationsc17 = 0x7f0a2853;
    public static final int ivtree22 = 0x7f0a2854;
    public static final int ivtreeCNPsc02 = 0x7f0a2855;
    public static final int ivtrigreen15anew = 0x7f0a2856;
    public static final int ivtubesc10 = 0x7f0a2857;
    public static final int ivtuningforkT1_2 = 0x7f0a2858;
    public static final int ivtvNoEukaryoteDonearrowgray = 0x7f0a2859;
    /**
     * ivtwo, ivtwo1T3_07 and ivtwoT3_07 follow one another because the name ivtwo is a prefix of
     * the other two, and '1' sorts before 'T'. The values are 0x7f0a285a, 0x7f0a285b and
     * 0x7f0a285c.
     */
    public static final int ivtwo = 0x7f0a285a;
    public static final int ivtwo1T3_07 = 0x7f0a285b;
    public static final int ivtwoT3_07 = 0x7f0a285c;
    public static final int ivtwoT4_05a = 0x7f0a285d;
    public static final int ivumbrellaCNPsc02 = 0x7f0a285e;
    public static final int ivv1T4_02_a = 0x7f0a285f;
    public static final int ivv2T4_02_a = 0x7f0a2860;
    public static final int ivv2egg = 0x7f0a2861;
    public static final int ivv3T4_02_a = 0x7f0a2862;
    public static final int ivvaccumRTSC9 = 0x7f0a2863;
    public static final int ivvarr1 = 0x7f0a2864;
    public static final int ivvarr2 = 0x7f0a2865;
    public static final int ivvarr3 = 0x7f0a2866;
    public static final int ivvarr4 = 0x7f0a2867;
    public static final int ivvoilin = 0x7f0a2868;
    public static final int ivvoilinDROPsc02 = 0x7f0a2869;
    public static final int ivvoilinsc03 = 0x7f0a286a;
    public static final int ivvoltsT4_02_a = 0x7f0a286b;
    public static final int ivvpupa = 0x7f0a286c;
    public static final int ivwashingMC09 = 0x7f0a286d;
    public static final int ivwatchCNPsc02 = 0x7f0a286e;
    public static final int ivwatchstickt1_3 = 0x7f0a286f;
    public static final int ivwaterCNPsc01 = 0x7f0a2870;
    public static final int ivwaterCNPsc03 = 0x7f0a2871;
    public static final int ivwaterTapLeft = 0x7f0a2872;
    public static final int ivwatermelonT3_2a = 0x7f0a2873;
    public static final int ivwatersc04 = 0x7f0a2874;
    public static final int ivwatert1_3_1 = 0x7f0a2875;
    public static final int ivwelldone2T5_2b = 0x7f0a2876;
    public static final int ivwelldoneT3_3_a = 0x7f0a2877;
    public static final int ivwelldoneT3_3_b = 0x7f0a2878;
    public static final int ivwelldoneT5_2alevel2 = 0x7f0a2879;
    public static final int ivwelldoneT5_2b = 0x7f0a287a;
    public static final int ivwelldoneT5_2c = 0x7f0a287b;
    public static final int ivwhale = 0x7f0a287c;
    public static final int ivwhisperC09 = 0x7f0a287d;
    /**
     * The two-digit entries of this series (10 to 14) come first, at 0x7f0a287e to 0x7f0a2882.
     * ivwhite1backt3_3_d follows at 0x7f0a2883. Single-digit entries 1 to 9 then run up to
     * 0x7f0a288b, so the series is not in numeric order.
     */
    public static final int ivwhite10backt3_3_d = 0x7f0a287e;
    public static final int ivwhite11backt3_3_d = 0x7f0a287f;
    public static final int ivwhite12backt3_3_d = 0x7f0a2880;
    public static final int ivwhite13backt3_3_d = 0x7f0a2881;
    public static final int ivwhite14backt3_3_d = 0x7f0a2882;
    /**
     * This is number 1 of the series, but its value is higher than the value for number 14 just
     * above it. A loop that starts here and adds its index would land on 2, 3 and so on. It would
     * never reach 10 to 14, and after 9 it would move past the series into ivwhiteback10t3_2.
     */
    public static final int ivwhite1backt3_3_d = 0x7f0a2883;
    public static final int ivwhite2backt3_3_d = 0x7f0a2884;
    public static final int ivwhite3backt3_3_d = 0x7f0a2885;
    public static final int ivwhite4backt3_3_d = 0x7f0a2886;
    public static final int ivwhite5backt3_3_d = 0x7f0a2887;
    public static final int ivwhite6backt3_3_d = 0x7f0a2888;
    public static final int ivwhite7backt3_3_d = 0x7f0a2889;
    public static final int ivwhite8backt3_3_d = 0x7f0a288a;
    public static final int ivwhite9backt3_3_d = 0x7f0a288b;
    /**
     * The same ordering applies to this series. Numbers 10 to 16 take 0x7f0a288c to 0x7f0a2892,
     * and number 1 follows at 0x7f0a2893. This series starts right after ivwhite9backt3_3_d. The
     * two series are different, though their names are alike.
     */
    public static final int ivwhiteback10t3_2 = 0x7f0a288c;
    public static final int ivwhiteback11t3_2 = 0x7f0a288d;
    public static final int ivwhiteback12t3_2 = 0x7f0a288e;
    public static final int ivwhiteback13t3_2 = 0x7f0a288f;
    public static final int ivwhiteback14t3_2 = 0x7f0a2890;
    public static final int ivwhiteback15t3_2 = 0x7f0a2891;
    public static final int ivwhiteback16t3_2 = 0x7f0a2892;
    /**
     * This is the lowest-numbered name of the series, but not its lowest value. Seven constants
     * for numbers 10 to 16 sit above it.
     */
    public static final int ivwhiteback1t3_2 = 0x7f0a2893;
    public static final int ivwhiteback2t3_2 = 0x7f0a2894;
    public static final int ivwhiteback3t3_2 = 0x7f0a2895;
    public static final int ivwhiteback4t3_2 = 0x7f0a2896;
    public static final int ivwhiteback5t3_2 = 0x7f0a2897;
    public static final int ivwhiteback6t3_2 = 0x7f0a2898;
    public static final int ivwhiteback7t3_2 = 0x7f0a2899;
    public static final int ivwhiteback8t3_2 = 0x7f0a289a;
    public static final int ivwhiteback9t3_2 = 0x7f0a289b;
    public static final int ivwoodCOMT2sc02 = 0x7f0a289c;
    public static final int ivwoodCOMT2sc03 = 0x7f0a289d;
    public static final int ivwoodCOMT2sc04 = 0x7f0a289e;
    public static final int ivwoodCOMT2sc05 = 0x7f0a289f;
    public static final int ivwoodbackgroundsc06 = 0x7f0a28a0;
    public static final int ivwoodbacksc06 = 0x7f0a28a1;
    public static final int ivwoodsc06 = 0x7f0a28a2;
    public static final int ivwrong1T3_05 = 0x7f0a28a3;
    public static final int ivwrong2T3_05 = 0x7f0a28a4;
    public static final int ivwrong3T3_05 = 0x7f0a28a5;
    public static final int ivwrong4T3_05 = 0x7f0a28a6;
    public static final int ivwrong5T3_05 = 0x7f0a28a7;
    public static final int ivwrongGrey15anew = 0x7f0a28a8;
    public static final int ivwrongYellow15anew = 0x7f0a28a9;
    public static final int ivwrongblue15anew = 0x7f0a28aa;
    public static final int ivwrongred15anew = 0x7f0a28ab;
    public static final int ivwrq1bt2_06 = 0x7f0a28ac;
    public static final int ivwrq1ct2_06 = 0x7f0a28ad;
    public static final int ivwrq1dt2_06 = 0x7f0a28ae;
    public static final int ivwrq3at2_06 = 0x7f0a28af;
    public static final int ivwrq3bt2_06 = 0x7f0a28b0;
    public static final int ivxcurveT1_2 = 0x7f0a28b1;
    public static final int ivxylineT1_2 = 0x7f0a28b2;
    public static final int ivxylinemaskingT1_2 = 0x7f0a28b3;
    public static final int iyarr1 = 0x7f0a28b4;
    public static final int iyarr2 = 0x7f0a28b5;
    public static final int iyarr3 = 0x7f0a28b6;
    public static final int iyeast = 0x7f0a28b7;
    public static final int iyeastCORRECT = 0x7f0a28b8;
    public static final int izebra = 0x7f0a28b9;
    public static final int izygote = 0x7f0a28ba;
    public static final int jamLay = 0x7f0a28bb;
    public static final int janText = 0x7f0a28bc;
    public static final int jointClick = 0x7f0a28bd;
    public static final int jointHeart = 0x7f0a28be;
    public static final int jointsLay = 0x7f0a28bf;
    public static final int juiceClick = 0x7f0a28c0;
    public static final int juiceDescriptionText = 0x7f0a28c1;
    public static final int juiceDrag = 0x7f0a28c2;
    public static final int juiceDragCover = 0x7f0a28c3;
    public static final int juiceDrop = 0x7f0a28c4;
    public static final int juiceText = 0x7f0a28c5;
    public static final int juicedragImage = 0x7f0a28c6;
    public static final int juicedragText = 0x7f0a28c7;
    public static final int julyText = 0x7f0a28c8;
    public static final int jumpBtn = 0x7f0a28c9;
    public static final int jumpingMan = 0x7f0a28ca;
    public static final int jumpingtable = 0x7f0a28cb;
    public static final int juparrowimgview1 = 0x7f0a28cc;
    public static final int juparrowimgview2 = 0x7f0a28cd;
    public static final int juparrowimgview3 = 0x7f0a28ce;
    public static final int jupiter = 0x7f0a28cf;
    public static final int jupiterHorLine = 0x7f0a28d0;
    public static final int jupiterIV = 0x7f0a28d1;
    public static final int jupiterVerLine = 0x7f0a28d2;
    public static final int jupiter_btn = 0x7f0a28d3;
    public static final int jupitertxtlayout = 0x7f0a28d4;
    public static final int jupitertxtview = 0x7f0a28d5;
    public static final int juptxtimgview = 0x7f0a28d6;
    public static final int k2so4Txt = 0x7f0a28d7;
    public static final int karif_icon = 0x7f0a28d8;
    public static final int ketchupLay = 0x7f0a28d9;
    public static final int keyboardLayout = 0x7f0a28da;
    public static final int keyboardbtn = 0x7f0a28db;
    public static final int keypad = 0x7f0a28dc;
    public static final int keypadCard = 0x7f0a28dd;
    public static final int keypadCol1 = 0x7f0a28de;
    public static final int keypadCol2 = 0x7f0a28df;
    public static final int keypadCol3 = 0x7f0a28e0;
    public static final int keypadCol4 = 0x7f0a28e1;
    public static final int keypadLay = 0x7f0a28e2;
    public static final int keypadLayout = 0x7f0a28e3;
    public static final int keypadLayoutT5_2c = 0x7f0a28e4;
    public static final int keypadPanel = 0x7f0a28e5;
    public static final int keypadbtn = 0x7f0a28e6;
    /**
     * keypadtopLayout and keypadtoplayout differ only in the case of one letter. Java treats them
     * as two separate fields with two separate values, 0x7f0a28e7 and 0x7f0a28e8. The uppercase
     * 'L' is what puts this one first. A case slip when typing either name still compiles, and it
     * picks the other view.
     */
    public static final int keypadtopLayout = 0x7f0a28e7;
    public static final int keypadtoplayout = 0x7f0a28e8;
    /**
     * kharifDrop1 is 0x7f0a28e9 and kharifDrop10 is 0x7f0a28ea, so kharifDrop1 + 1 gives
     * kharifDrop10, not kharifDrop2. kharifDrop2 to kharifDrop9 then fill 0x7f0a28eb to
     * 0x7f0a28f2.
     */
    public static final int kharifDrop1 = 0x7f0a28e9;
    public static final int kharifDrop10 = 0x7f0a28ea;
    public static final int kharifDrop2 = 0x7f0a28eb;
    public static final int kharifDrop3 = 0x7f0a28ec;
    public static final int kharifDrop4 = 0x7f0a28ed;
    public static final int kharifDrop5 = 0x7f0a28ee;
    public static final int kharifDrop6 = 0x7f0a28ef;
    public static final int kharifDrop7 = 0x7f0a28f0;
    public static final int kharifDrop8 = 0x7f0a28f1;
    public static final int kharifDrop9 = 0x7f0a28f2;
    public static final int kharifLay = 0x7f0a28f3;
    public static final int kidney = 0x7f0a28f4;
    public static final int kidney_tab_l = 0x7f0a28f5;
    public static final int kidney_tab_r = 0x7f0a28f6;
    public static final int kidney_tab_r_txt = 0x7f0a28f7;
    public static final int kidneyline = 0x7f0a28f8;
    public static final int killlifeimgview = 0x7f0a28f9;
    public static final int killlifelayout = 0x7f0a28fa;
    public static final int killlifetxtview = 0x7f0a28fb;
    public static final int kinetic = 0x7f0a28fc;
    public static final int kineticText = 0x7f0a28fd;
    public static final int knobImgLay = 0x7f0a28fe;
    public static final int knobLay = 0x7f0a28ff;
    public static final int knobTxt = 0x7f0a2900;
    public static final int knownLabel = 0x7f0a2901;
    public static final int kohTxt = 0x7f0a2902;
    public static final int ktxtview = 0x7f0a2903;
    public static final int l1 = 0x7f0a2904;
    public static final int l1codhorlineimgview = 0x7f0a2905;
    public static final int l1codtxtview = 0x7f0a2906;
    public static final int l1codverlineimgview = 0x7f0a2907;
    public static final int l1homohorlineimgview = 0x7f0a2908;
    public static final int l1homotxtview = 0x7f0a2909;
    public static final int l1homoverlineimgview = 0x7f0a290a;
    public static final int l1oxyhorlineimgview = 0x7f0a290b;
    public static final int l1oxytxtview = 0x7f0a290c;
    public static final int l1oxyverlineimgview = 0x7f0a290d;
    public static final int l1redbloodhorlineimgview = 0x7f0a290e;
    public static final int l1redbloodtxtview = 0x7f0a290f;
    public static final int l1redbloodverlineimgview = 0x7f0a2910;
    public static final int l1unburntcarbonimgview = 0x7f0a2911;
    public static final int l2 = 0x7f0a2912;
    public static final int l2_HorizontalLine1_1dp = 0x7f0a2913;
    public static final int l2_HorizontalLine2_8dp = 0x7f0a2914;
    public static final int l2_HorizontalLine3_1dp = 0x7f0a2915;
    public static final int l2_HorizontalLine4_1dp = 0x7f0a2916;
    public static final int l2_HorizontalLine5_4dp = 0x7f0a2917;
    public static final int l2_HorizontalLine6_1dp = 0x7f0a2918;
    public static final int l2_HorizontalLine7_1dp = 0x7f0a2919;
    public static final int l2_verticalLine1_2dp = 0x7f0a291a;
    public static final int l2_verticalLine2_1dp = 0x7f0a291b;
    public static final int l2_verticalLine3_1dp = 0x7f0a291c;
    public static final int l2_verticalLine4_4dp = 0x7f0a291d;
    public static final int l2_verticalLine5_1dp = 0x7f0a291e;
    public static final int l2_verticalLine6_1dp = 0x7f0a291f;
    public static final int l2cmomoverlineimgview = 0x7f0a2920;
    public static final int l2cmonohorlineimgview = 0x7f0a2921;
    public static final int l2co2horlineimgview = 0x7f0a2922;
    public static final int l2co2txtview = 0x7f0a2923;
    public static final int l2co2verlineimgview = 0x7f0a2924;
    public static final int l2combutiontxtview = 0x7f0a2925;
    public static final int l2cotxtview = 0x7f0a2926;
    public static final int l2fuelimgview = 0x7f0a2927;
    public static final int l2fueltxtview = 0x7f0a2928;
    public static final int l2fueltxtview2 = 0x7f0a2929;
    public static final int l2o2horlineimgview = 0x7f0a292a;
    public static final int l2o2txtview = 0x7f0a292b;
    public static final int l2o2verlineimgview = 0x7f0a292c;
    public static final int l2reactfuelimgview = 0x7f0a292d;
    public static final int l2redbloodtxtview = 0x7f0a292e;
    public static final int l2t5s1bg1 = 0x7f0a292f;
    public static final int l2t5s1bg2 = 0x7f0a2930;
    public static final int l3healthosttxtview = 0x7f0a2931;
    public static final int l4cmomoverlineimgview = 0x7f0a2932;
    public static final int l4cmonohorlineimgview = 0x7f0a2933;
    public static final int l4cmonotxtview = 0x7f0a2934;
    public static final int lGray = 0x7f0a2935;
    public static final int l_1 = 0x7f0a2936;
    public static final int l_2 = 0x7f0a2937;
    public static final int l_3 = 0x7f0a2938;
    public static final int l_4 = 0x7f0a2939;
    public static final int l_5 = 0x7f0a293a;
    public static final int l_6 = 0x7f0a293b;
    public static final int l_7 = 0x7f0a293c;
    public static final int label = 0x7f0a293d;
    public static final int label1 = 0x7f0a293e;
    public static final int label1Frame2 = 0x7f0a293f;
    public static final int label2 = 0x7f0a2940;
    public static final int label2Frame2 = 0x7f0a2941;
    public static final int label3 = 0x7f0a2942;
    public static final int label4 = 0x7f0a2943;
    public static final int label5 = 0x7f0a2944;
    public static final int label6 = 0x7f0a2945;
    public static final int label7 = 0x7f0a2946;
    public static final int label8 = 0x7f0a2947;
    public static final int labelBox = 0x7f0a2948;
    public static final int labelCurveArrow = 0x7f0a2949;
    public static final int labelImage1 = 0x7f0a294a;
    public static final int labelImage2 = 0x7f0a294b;
    public static final int labelImage2Text = 0x7f0a294c;
    public static final int labelLay = 0x7f0a294d;
    public static final int labelLayout = 0x7f0a294e;
    public static final int labelNumber = 0x7f0a294f;
    public static final int label_M_Txt = 0x7f0a2950;
    public static final int label_N_Txt = 0x7f0a2951;
    public static final int labeled = 0x7f0a2952;
    public static final int labellingLay1 = 0x7f0a2953;
    public static final int labellingLay2 = 0x7f0a2954;
    public static final int labellingLay3 = 0x7f0a2955;
    public static final int labellingLay4 = 0x7f0a2956;
    public static final int labels = 0x7f0a2957;
    public static final int lampimgview = 0x7f0a2958;
    public static final int lamplayout = 0x7f0a2959;
    public static final int lamptxtview = 0x7f0a295a;
    public static final int land = 0x7f0a295b;
    public static final int land2 = 0x7f0a295c;
    public static final int landText = 0x7f0a295d;
    public static final int landToSea = 0x7f0a295e;
    public static final int landscapeImg = 0x7f0a295f;
    public static final int largeLabel = 0x7f0a2960;
    public static final int largeVacLayout = 0x7f0a2961;
    public static final int largerTxt = 0x7f0a2962;
    public static final int larrowimgview1 = 0x7f0a2963;
    public static final int larrowimgview2 = 0x7f0a2964;
    public static final int larynxLabel = 0x7f0a2965;
    public static final int larynxLabelTxt = 0x7f0a2966;
    public static final int larynxTxt = 0x7f0a2967;
    public static final int lastFrameImg = 0x7f0a2968;
    public static final int lastUsedOnText = 0x7f0a2969;
    public static final int lastUsedOnValue = 0x7f0a296a;
    public static final int lastname = 0x7f0a296b;
    public static final int later = 0x7f0a296c;
    public static final int lateralClick = 0x7f0a296d;
    public static final int lateralClickLine = 0x7f0a296e;
    public static final int lateralClickShadow = 0x7f0a296f;
    public static final int lateralText = 0x7f0a2970;
    public static final int lateralTextShadow1 = 0x7f0a2971;
    public static final int lateralTextShadow2 = 0x7f0a2972;
    public static final int launchCoinLayout = 0x7f0a2973;
    public static final int launchLayout = 0x7f0a2974;
    public static final int launch_image = 0x7f0a2975;
    public static final int launcherOstLayout = 0x7f0a2976;
    public static final int lawIcon = 0x7f0a2977;
    public static final int lawImg = 0x7f0a2978;
    public static final int lawLay = 0x7f0a2979;
    public static final int lawOfExpoTxtView = 0x7f0a297a;
    public static final int lawStatement = 0x7f0a297b;
    public static final int lawTxt = 0x7f0a297c;
    public static final int law_desc = 0x7f0a297d;
    public static final int law_title = 0x7f0a297e;
    public static final int lay1 = 0x7f0a297f;
    public static final int lay2 = 0x7f0a2980;
    public static final int lay3 = 0x7f0a2981;
    public static final int lay4 = 0x7f0a2982;
    public static final int layFrame2 = 0x7f0a2983;
    public static final int layPlastic1 = 0x7f0a2984;
    public static final int layPlastic2 = 0x7f0a2985;
    public static final int laySetting1 = 0x7f0a2986;
    public static final int laySetting2 = 0x7f0a2987;
    /**
     * lay_atomicMass1 is 0x7f0a2988, and the next ten values go to 10 through 19. lay_atomicMass2
     * is 0x7f0a2993, and lay_atomicMass20 follows it at 0x7f0a2994. The twenty fields are one
     * unbroken run. Mapping an index 1 to 20 onto them still needs a table, not arithmetic.
     */
    public static final int lay_atomicMass1 = 0x7f0a2988;
    public static final int lay_atomicMass10 = 0x7f0a2989;
    public static final int lay_atomicMass11 = 0x7f0a298a;
    public static final int lay_atomicMass12 = 0x7f0a298b;
    public static final int lay_atomicMass13 = 0x7f0a298c;
    public static final int lay_atomicMass14 = 0x7f0a298d;
    public static final int lay_atomicMass15 = 0x7f0a298e;
    public static final int lay_atomicMass16 = 0x7f0a298f;
    public static final int lay_atomicMass17 = 0x7f0a2990;
    public static final int lay_atomicMass18 = 0x7f0a2991;
    public static final int lay_atomicMass19 = 0x7f0a2992;
    /**
     * Here the series returns to single digits. This is 11 above lay_atomicMass1, not 1.
     */
    public static final int lay_atomicMass2 = 0x7f0a2993;
    public static final int lay_atomicMass20 = 0x7f0a2994;
    public static final int lay_atomicMass3 = 0x7f0a2995;
    public static final int lay_atomicMass4 = 0x7f0a2996;
    public static final int lay_atomicMass5 = 0x7f0a2997;
    public static final int lay_atomicMass6 = 0x7f0a2998;
    public static final int lay_atomicMass7 = 0x7f0a2999;
    public static final int lay_atomicMass8 = 0x7f0a299a;
    public static final int lay_atomicMass9 = 0x7f0a299b;
    public static final int layer = 0x7f0a299c;
    public static final int layerImg = 0x7f0a299d;
    public static final int layout = 0x7f0a299e;
    public static final int layout1 = 0x7f0a299f;
    public static final int layout2 = 0x7f0a29a0;
    public static final int layout3 = 0x7f0a29a1;
    public static final int layout4 = 0x7f0a29a2;
    public static final int layout5 = 0x7f0a29a3;
    public static final int layoutBox1 = 0x7f0a29a4;
    public static final int layoutBox2 = 0x7f0a29a5;
    public static final int layoutBox3 = 0x7f0a29a6;
    public static final int layoutBox4 = 0x7f0a29a7;
    public static final int layoutBox5 = 0x7f0a29a8;
    public static final int layoutBox6 = 0x7f0a29a9;
    /**
     * layoutCol1 is followed directly by layoutCol11 through layoutCol16, then layoutCol2 and
     * layoutCol3. No fields exist for numbers 4 to 10, so the number in a name says nothing about
     * how many fields exist.
     */
    public static final int layoutCol1 = 0x7f0a29aa;
    public static final int layoutCol11 = 0x7f0a29ab;
    public static final int layoutCol12 = 0x7f0a29ac;
    public static final int layoutCol13 = 0x7f0a29ad;
    public static final int layoutCol14 = 0x7f0a29ae;
    public static final int layoutCol15 = 0x7f0a29af;
    public static final int layoutCol16 = 0x7f0a29b0;
    public static final int layoutCol2 = 0x7f0a29b1;
    public static final int layoutCol3 = 0x7f0a29b2;
    /**
     * This series starts at 0 and has one digit throughout, so layoutColumn0 + n gives
     * layoutColumnN for n from 0 to 5. That holds only while every name in the series has the same
     * number of digits.
     */
    public static final int layoutColumn0 = 0x7f0a29b3;
    public static final int layoutColumn1 = 0x7f0a29b4;
    public static final int layoutColumn2 = 0x7f0a29b5;
    public static final int layoutColumn3 = 0x7f0a29b6;
    public static final int layoutColumn4 = 0x7f0a29b7;
    public static final int layoutColumn5 = 0x7f0a29b8;
    public static final int layoutContentR1 = 0x7f0a29b9;
    public static final int layoutContentR2 = 0x7f0a29ba;
    public static final int layoutDegree1 = 0x7f0a29bb;
    public static final int layoutDegree2 = 0x7f0a29bc;
    public static final int layoutDegree3 = 0x7f0a29bd;
    public static final int layoutDegree4 = 0x7f0a29be;
    public static final int layoutDegree5 = 0x7f0a29bf;
    public static final int layoutDegree6 = 0x7f0a29c0;
    /**
     * The suffixes run 1 to 9 with one digit, so the values here rise in the same order as the
     * numbers. A tenth entry would sort just after layoutDenExp1, and every later value would
     * shift.
     */
    public static final int layoutDenExp1 = 0x7f0a29c1;
    public static final int layoutDenExp2 = 0x7f0a29c2;
    public static final int layoutDenExp3 = 0x7f0a29c3;
    public static final int layoutDenExp4 = 0x7f0a29c4;
    public static final int layoutDenExp5 = 0x7f0a29c5;
    public static final int layoutDenExp6 = 0x7f0a29c6;
    public static final int layoutDenExp7 = 0x7f0a29c7;
    public static final int layoutDenExp8 = 0x7f0a29c8;
    public static final int layoutDenExp9 = 0x7f0a29c9;
    /**
     * layoutEquation1 and layoutEquation4 hold adjacent values, 0x7f0a29ca and 0x7f0a29cb. Values
     * follow the order of the names present, not the numbers in them.
     */
    public static final int layoutEquation1 = 0x7f0a29ca;
    public static final int layoutEquation4 = 0x7f0a29cb;
    public static final int layoutExpX = 0x7f0a29cc;
    public static final int layoutExprsn = 0x7f0a29cd;
    public static final int layoutFormula1 = 0x7f0a29ce;
    public static final int layoutFormula2 = 0x7f0a29cf;
    public static final int layoutIcon1 = 0x7f0a29d0;
    public static final int layoutIcon2 = 0x7f0a29d1;
    public static final int layoutIcon3 = 0x7f0a29d2;
    public static final int layoutIcon4 = 0x7f0a29d3;
    public static final int layoutInst1 = 0x7f0a29d4;
    public static final int layoutInstCopy1 = 0x7f0a29d5;
    public static final int layoutKinkX = 0x7f0a29d6;
    public static final int layoutKinkY = 0x7f0a29d7;
    public static final int layoutLaw1 = 0x7f0a29d8;
    public static final int layoutLaw2 = 0x7f0a29d9;
    public static final int layoutLaw3 = 0x7f0a29da;
    public static final int layoutLaw4 = 0x7f0a29db;
    public static final int layoutLayer1 = 0x7f0a29dc;
    public static final int layoutLayer2 = 0x7f0a29dd;
    public static final int layoutLineRow1 = 0x7f0a29de;
    public static final int layoutMedianStep2 = 0x7f0a29df;
    public static final int layoutMethodBtns = 0x7f0a29e0;
    public static final int layoutMidVal = 0x7f0a29e1;
    /**
     * The values rise with the suffix for 1 to 9 only because each suffix is a single digit. Any
     * arithmetic on these fields breaks if a two-digit name is added.
     */
    public static final int layoutNumExp1 = 0x7f0a29e2;
    public static final int layoutNumExp2 = 0x7f0a29e3;
    public static final int layoutNumExp3 = 0x7f0a29e4;
    public static final int layoutNumExp4 = 0x7f0a29e5;
    public static final int layoutNumExp5 = 0x7f0a29e6;
    public static final int layoutNumExp6 = 0x7f0a29e7;
    public static final int layoutNumExp7 = 0x7f0a29e8;
    public static final int layoutNumExp8 = 0x7f0a29e9;
    public static final int layoutNumExp9 = 0x7f0a29ea;
    public static final int layoutOffersRoot = 0x7f0a29eb;
    public static final int layoutOption1 = 0x7f0a29ec;
}
