package app.ui.ids;

// Resource identifiers for views, popups and buttons.
public final class ViewIds {
    /**
     * Every field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant. Its value is copied into each class that reads it when that class is
     * compiled. Changing a number therefore reaches a caller only after the caller is compiled
     * again; a stale caller keeps the old value and silently misses the view. mainViewId sits
     * 15036 below the first entry of the run that follows (2131377806 - 2131362770 = 15036). It is
     * not part of that run's sequence.
     */
    public static final int mainViewId = 2131362770;
    /**
     * From here on the values rise by exactly one per line, with no gaps and no repeats. The first
     * is 2131377806 and the last is 2131378200, so 2131378200 - 2131377806 + 1 = 395 constants
     * fill the range. A new entry must not reuse a number already in the range. Two equal
     * constants cannot both serve as case labels in one switch, since Java rejects duplicate
     * labels at compile time. Elsewhere two views would simply become indistinguishable by id.
     */
    public static final int relmaint2_01 = 2131377806;
    public static final int relmaint2_02 = 2131377807;
    public static final int relmaint2_06 = 2131377808;
    public static final int relmaint3_02a = 2131377809;
    public static final int relmaint4_04 = 2131377810;
    public static final int relmaint4_05a = 2131377811;
    public static final int relmaintT1_1 = 2131377812;
    public static final int relmantle = 2131377813;
    public static final int relmap = 2131377814;
    public static final int relmask1curveT1_2 = 2131377815;
    public static final int relmass1T1_1 = 2131377816;
    public static final int relmass2T1_1 = 2131377817;
    public static final int relmass3T1_1 = 2131377818;
    public static final int relmatterontapT1_01 = 2131377819;
    public static final int relmethaneTapLeft = 2131377820;
    public static final int relmethaneround_t1_2 = 2131377821;
    public static final int relmineralCNPsc01 = 2131377822;
    public static final int relminus2T1_02_a = 2131377823;
    public static final int relminus2T1_03_a = 2131377824;
    public static final int relminusT1_02_a = 2131377825;
    public static final int relminusT1_03_a = 2131377826;
    public static final int relmotorbacksc09 = 2131377827;
    public static final int relmustard = 2131377828;
    public static final int relmustardseedsT3_2c = 2131377829;
    public static final int relnaturalgasCNPsc03 = 2131377830;
    public static final int relnaturalgascnpSC05 = 2131377831;
    public static final int relnaturalgascnpt2SC01 = 2131377832;
    public static final int relnaturalgascnpt2SC01zzz = 2131377833;
    public static final int relnaturalgascnpt2SC05 = 2131377834;
    public static final int relnaturalgassc04 = 2131377835;
    public static final int relnewmoleculeT3_01_02_a = 2131377836;
    /**
     * Names follow plain character-code order, not natural number order, and the values follow the
     * names. Digits sort before letters, so relnext10T5_01 (2131377837) comes before relnext1T2_01
     * (2131377842): after the shared "relnext1", '0' (48) sorts below 'T' (84). Inserting a name
     * by hand in its sorted place means renumbering everything after it to keep the one-step run.
     */
    public static final int relnext10T5_01 = 2131377837;
    public static final int relnext10T5_02 = 2131377838;
    public static final int relnext11T5_02 = 2131377839;
    public static final int relnext12T5_02 = 2131377840;
    public static final int relnext13T5_02 = 2131377841;
    public static final int relnext1T2_01 = 2131377842;
    public static final int relnext1T5_01 = 2131377843;
    public static final int relnext1T5_02 = 2131377844;
    public static final int relnext2T5_01 = 2131377845;
    public static final int relnext2T5_02 = 2131377846;
    public static final int relnext3T5_01 = 2131377847;
    public static final int relnext3T5_02 = 2131377848;
    public static final int relnext4T5_01 = 2131377849;
    public static final int relnext4T5_02 = 2131377850;
    public static final int relnext5T5_01 = 2131377851;
    public static final int relnext5T5_02 = 2131377852;
    public static final int relnext6T5_01 = 2131377853;
    public static final int relnext6T5_02 = 2131377854;
    public static final int relnext7T5_01 = 2131377855;
    public static final int relnext7T5_02 = 2131377856;
    public static final int relnext8T5_01 = 2131377857;
    public static final int relnext8T5_02 = 2131377858;
    public static final int relnext9T5_01 = 2131377859;
    public static final int relnext9T5_02 = 2131377860;
    public static final int relnextcircleCAPST5_2c = 2131377861;
    public static final int relnextcircleT5_2c = 2131377862;
    public static final int relnumcarbonMethane = 2131377863;
    public static final int relnumcarbonT3_1_1a = 2131377864;
    public static final int reloildepindia = 2131377865;
    /**
     * Capital letters sort before lower-case ones and are compared one character at a time.
     * relonBetapT3_1_a precedes relonBtapT3_1_a because 'e' (101) is below 't' (116) at the first
     * differing position.
     */
    public static final int relonBetapT3_1_a = 2131377866;
    public static final int relonBtapT3_1_a = 2131377867;
    public static final int relonCtapT3_1_a = 2131377868;
    public static final int relonFtapT3_1_a = 2131377869;
    public static final int relonHetapT3_1_a = 2131377870;
    public static final int relonHtapT3_1_a = 2131377871;
    public static final int relonLitapT3_1_a = 2131377872;
    public static final int relonNetapT3_1_a = 2131377873;
    public static final int relonNtapT3_1_a = 2131377874;
    public static final int relonOtapT3_1_a = 2131377875;
    public static final int relonTapConvergent = 2131377876;
    public static final int relonTapDivergent = 2131377877;
    public static final int relonTapTransform = 2131377878;
    public static final int relontap = 2131377879;
    public static final int relontapT1_04_01 = 2131377880;
    public static final int relontapT1_06 = 2131377881;
    public static final int relorange = 2131377882;
    public static final int relorangeT3_2a = 2131377883;
    public static final int relorangeT3_2c = 2131377884;
    public static final int relorangeballT3_1_01 = 2131377885;
    public static final int relouterminingsc08 = 2131377886;
    public static final int relpaperCNPsc01 = 2131377887;
    public static final int relpapercupComT2sc3 = 2131377888;
    public static final int relpeas = 2131377889;
    public static final int relpeasT3_2a = 2131377890;
    public static final int relpeasT3_2c = 2131377891;
    public static final int relpetroleumCNPsc03 = 2131377892;
    public static final int relpetroleumsc04 = 2131377893;
    public static final int relpinkimgt2_1a = 2131377894;
    public static final int relpinkimgt2_2_1 = 2131377895;
    public static final int relpinkimgt2_2_2 = 2131377896;
    public static final int relpitchleftT4_3a = 2131377897;
    public static final int relplasticCNPsc01 = 2131377898;
    public static final int relplayT4_02_a = 2131377899;
    public static final int relplus2T1_02_a = 2131377900;
    public static final int relplus2T1_03_a = 2131377901;
    public static final int relplusT1_02_a = 2131377902;
    public static final int relplusT1_03_a = 2131377903;
    /**
     * The mixed-case prefixes form separate blocks. relpopUp... (capital 'U', code 85) fills
     * 2131377904 to 2131377930. relpopup... (lower-case 'u', code 117) starts at 2131377931.
     * Searching for one spelling will not find the other block.
     */
    public static final int relpopUpT1_1 = 2131377904;
    public static final int relpopUpl1q1T1_02l1 = 2131377905;
    public static final int relpopUpl1q1inT1_02l1 = 2131377906;
    public static final int relpopUpl1q2T1_02l1 = 2131377907;
    public static final int relpopUpl1q2nT1_02l1 = 2131377908;
    public static final int relpopUpl1q3T1_02l1 = 2131377909;
    public static final int relpopUpl1q3nT1_02l1 = 2131377910;
    public static final int relpopUpl1q4T1_02l1 = 2131377911;
    public static final int relpopUpl1q4nT1_02l1 = 2131377912;
    public static final int relpopUpl1q5T1_02l1 = 2131377913;
    public static final int relpopUpl1q5nT1_02l1 = 2131377914;
    public static final int relpopUpl1q6T1_02l1 = 2131377915;
    public static final int relpopUpl1q6nT1_02l1 = 2131377916;
    public static final int relpopUpl1q7T1_02l1 = 2131377917;
    public static final int relpopUpl1q7nT1_02l1 = 2131377918;
    public static final int relpopUpl1q8T1_02l1 = 2131377919;
    public static final int relpopUpl1q8nT1_02l1 = 2131377920;
    public static final int relpopUpl2q1T1_02L2 = 2131377921;
    public static final int relpopUpl2q1nT1_02L2 = 2131377922;
    public static final int relpopUpl2q2T1_02L2 = 2131377923;
    public static final int relpopUpl2q2nT1_02L2 = 2131377924;
    public static final int relpopUpl2q3T1_02L2 = 2131377925;
    public static final int relpopUpl2q3nT1_02L2 = 2131377926;
    public static final int relpopUpl2q4T1_02L2 = 2131377927;
    public static final int relpopUpl2q4nT1_02L2 = 2131377928;
    public static final int relpopUpl2q5T1_02L2 = 2131377929;
    public static final int relpopUpl2q5nT1_02L2 = 2131377930;
    /**
     * Within the relpopupN groups, numbers again sort as text. relpopup10T3_2 (2131377931) comes
     * before relpopup1T3_2 (2131377943), since '0' sorts below 'T'. relpopup15T3_2 and
     * relpopup16T3_2 have no matching t3_3_d entry, so the pairs here are not complete.
     */
    public static final int relpopup10T3_2 = 2131377931;
    public static final int relpopup10t3_3_d = 2131377932;
    public static final int relpopup11T3_2 = 2131377933;
    public static final int relpopup11t3_3_d = 2131377934;
    public static final int relpopup12T3_2 = 2131377935;
    public static final int relpopup12t3_3_d = 2131377936;
    public static final int relpopup13T3_2 = 2131377937;
    public static final int relpopup13t3_3_d = 2131377938;
    public static final int relpopup14T3_2 = 2131377939;
    public static final int relpopup14t3_3_d = 2131377940;
    public static final int relpopup15T3_2 = 2131377941;
    public static final int relpopup16T3_2 = 2131377942;
    public static final int relpopup1T3_2 = 2131377943;
    public static final int relpopup1t3_3_d = 2131377944;
    public static final int relpopup2T3_2 = 2131377945;
    public static final int relpopup2t3_3_d = 2131377946;
    public static final int relpopup3T3_2 = 2131377947;
    public static final int relpopup3t3_3_d = 2131377948;
    public static final int relpopup4T3_2 = 2131377949;
    public static final int relpopup4t3_3_d = 2131377950;
    public static final int relpopup5T3_2 = 2131377951;
    public static final int relpopup5t3_3_d = 2131377952;
    public static final int relpopup6T3_2 = 2131377953;
    public static final int relpopup6t3_3_d = 2131377954;
    public static final int relpopup7T3_2 = 2131377955;
    public static final int relpopup7t3_3_d = 2131377956;
    public static final int relpopup8T3_2 = 2131377957;
    public static final int relpopup8t3_3_d = 2131377958;
    public static final int relpopup9T3_2 = 2131377959;
    public static final int relpopup9t3_3_d = 2131377960;
    public static final int relpopupLichen = 2131377961;
    public static final int relpopupt3_01_01_a = 2131377962;
    public static final int relpopupt3_01_02_a = 2131377963;
    public static final int relpotentialdiffT4_02_a = 2131377964;
    public static final int relpplastic = 2131377965;
    public static final int relpurple = 2131377966;
    public static final int relpurplet3_02_a2 = 2131377967;
    /**
     * For each relqN, upper-case suffixes come first (BCracker, CS, RF, T..., VS), then the
     * lower-case "false", "t2", "text" and "true" variants. That is why relq1VSt3_02a (2131377979)
     * sits after relq1T3_3_2 and before relq1falseBCrackert3_02a.
     */
    public static final int relq1BCrackert3_02a = 2131377968;
    public static final int relq1CSt3_02a = 2131377969;
    public static final int relq1RFt3_02a = 2131377970;
    public static final int relq1T1_02_b = 2131377971;
    public static final int relq1T1_03_b = 2131377972;
    public static final int relq1T1_04_1 = 2131377973;
    public static final int relq1T1_04_b = 2131377974;
    public static final int relq1T1_05_b = 2131377975;
    public static final int relq1T1_06 = 2131377976;
    public static final int relq1T3_3_1 = 2131377977;
    public static final int relq1T3_3_2 = 2131377978;
    public static final int relq1VSt3_02a = 2131377979;
    public static final int relq1falseBCrackert3_02a = 2131377980;
    public static final int relq1falseCSt3_02a = 2131377981;
    public static final int relq1falseRFt3_02a = 2131377982;
    public static final int relq1falseVSt3_02a = 2131377983;
    public static final int relq1t2_06 = 2131377984;
    public static final int relq1textT2_01 = 2131377985;
    public static final int relq1trueBCrackert3_02a = 2131377986;
    public static final int relq1trueCSt3_02a = 2131377987;
    public static final int relq1trueRFt3_02a = 2131377988;
    public static final int relq1trueVSt3_02a = 2131377989;
    public static final int relq2BCrackert3_02a = 2131377990;
    public static final int relq2CSt3_02a = 2131377991;
    public static final int relq2RFt3_02a = 2131377992;
    public static final int relq2T1_04_1 = 2131377993;
    public static final int relq2T1_06 = 2131377994;
    public static final int relq2T3_3_1 = 2131377995;
    public static final int relq2T3_3_2 = 2131377996;
    public static final int relq2VSt3_02a = 2131377997;
    public static final int relq2falseBCrackert3_02a = 2131377998;
    public static final int relq2falseCSt3_02a = 2131377999;
    public static final int relq2falseRFt3_02a = 2131378000;
    public static final int relq2falseVSt3_02a = 2131378001;
    public static final int relq2t2_06 = 2131378002;
    public static final int relq2textT2_01 = 2131378003;
    public static final int relq2trueBCrackert3_02a = 2131378004;
    public static final int relq2trueCSt3_02a = 2131378005;
    public static final int relq2trueRFt3_02a = 2131378006;
    public static final int relq2trueVSt3_02a = 2131378007;
    public static final int relq3BCrackert3_02a = 2131378008;
    public static final int relq3CSt3_02a = 2131378009;
    public static final int relq3RFt3_02a = 2131378010;
    public static final int relq3T1_02_b = 2131378011;
    public static final int relq3T1_03_b = 2131378012;
    public static final int relq3T1_04_1 = 2131378013;
    public static final int relq3T1_04_b = 2131378014;
    public static final int relq3T1_05_b = 2131378015;
    public static final int relq3T1_06 = 2131378016;
    public static final int relq3T3_3_1 = 2131378017;
    public static final int relq3T3_3_2 = 2131378018;
    public static final int relq3VSt3_02a = 2131378019;
    public static final int relq3falseBCrackert3_02a = 2131378020;
    public static final int relq3falseCSt3_02a = 2131378021;
    public static final int relq3falseRFt3_02a = 2131378022;
    public static final int relq3falseVSt3_02a = 2131378023;
    public static final int relq3t2_06 = 2131378024;
    public static final int relq3trueBCrackert3_02a = 2131378025;
    public static final int relq3trueCSt3_02a = 2131378026;
    public static final int relq3trueRFt3_02a = 2131378027;
    public static final int relq3trueVSt3_02a = 2131378028;
    /**
     * relq4 has no RF, VS, T3_3 or t2_06 variants, unlike relq1 to relq3. Any lookup that builds a
     * name from a question number must not assume every suffix exists for every number.
     */
    public static final int relq4BCrackert3_02a = 2131378029;
    public static final int relq4CSt3_02a = 2131378030;
    public static final int relq4T1_02_b = 2131378031;
    public static final int relq4T1_03_b = 2131378032;
    public static final int relq4T1_04_1 = 2131378033;
    public static final int relq4T1_04_b = 2131378034;
    public static final int relq4T1_05_b = 2131378035;
    public static final int relq4T1_06 = 2131378036;
    public static final int relq4falseBCrackert3_02a = 2131378037;
    public static final int relq4falseCSt3_02a = 2131378038;
    public static final int relq4textT2_01 = 2131378039;
    public static final int relq4trueBCrackert3_02a = 2131378040;
    public static final int relq4trueCSt3_02a = 2131378041;
    public static final int relqualityleftT4_3a = 2131378042;
    public static final int relquestion1T1_03 = 2131378043;
    public static final int relquestion1T1_03L2 = 2131378044;
    public static final int relquestion2T1_03 = 2131378045;
    public static final int relquestion2T1_03L2 = 2131378046;
    public static final int relquestion3T1_03 = 2131378047;
    public static final int relquestion3T1_03L2 = 2131378048;
    public static final int relquestion4T1_03 = 2131378049;
    public static final int relquestion4T1_03L2 = 2131378050;
    public static final int relquestion5T1_03 = 2131378051;
    public static final int relquestion5T1_03L2 = 2131378052;
    public static final int relquestion6T1_03 = 2131378053;
    public static final int relquestion6T1_03L2 = 2131378054;
    public static final int relquestionT3_02 = 2131378055;
    public static final int relrectBfireCOMT2sc15anew = 2131378056;
    public static final int relrectBfireThreeCOMT2sc15anew = 2131378057;
    public static final int relrectBfireTwoCOMT2sc15anew = 2131378058;
    public static final int relrectbluesc06 = 2131378059;
    public static final int relrectgreensc06 = 2131378060;
    public static final int relrectyellowsc06 = 2131378061;
    public static final int relredhydrogen = 2131378062;
    public static final int relredsodium = 2131378063;
    public static final int relredwater = 2131378064;
    public static final int relright1T1_03 = 2131378065;
    public static final int relright1T3_01_01_a = 2131378066;
    public static final int relright1T5_02 = 2131378067;
    public static final int relrightBear = 2131378068;
    public static final int relrightButterfly = 2131378069;
    public static final int relrightCH2T3_01_01_a = 2131378070;
    public static final int relrightCH3T3_01_01_a = 2131378071;
    public static final int relrightCOOHT3_01_01_a = 2131378072;
    public static final int relrightChimpanzee = 2131378073;
    public static final int relrightCrow = 2131378074;
    public static final int relrightHIDET3_01_01_a = 2131378075;
    public static final int relrightHT3_01_01_a = 2131378076;
    public static final int relrightMMCNPsc02 = 2131378077;
    public static final int relrightMonkey = 2131378078;
    public static final int relrightOHT3_01_01_a = 2131378079;
    public static final int relrightT1_03_2_2_2 = 2131378080;
    public static final int relrightTree = 2131378081;
    public static final int relrightZOOMsc07 = 2131378082;
    public static final int relrightsc07 = 2131378083;
    public static final int relrightt4 = 2131378084;
    public static final int relroadssc17 = 2131378085;
    public static final int relroadstapbacksc17 = 2131378086;
    public static final int relroadstapsc17 = 2131378087;
    public static final int relsaxophnDRAGsc02 = 2131378088;
    public static final int relsaxophone = 2131378089;
    public static final int relsaxophoneDROPsc02 = 2131378090;
    public static final int relsc10 = 2131378091;
    public static final int relsc10frame1 = 2131378092;
    public static final int relsc10frame2 = 2131378093;
    public static final int relsc9 = 2131378094;
    public static final int relsc9frame1 = 2131378095;
    public static final int relsc9frame2 = 2131378096;
    public static final int relscrollT2_1 = 2131378097;
    public static final int relscrollt2_01 = 2131378098;
    public static final int relsct2_01 = 2131378099;
    public static final int relseedt3_02_a = 2131378100;
    public static final int relsheltertablesc17 = 2131378101;
    public static final int relshowanswert3_2 = 2131378102;
    public static final int relsocialeventsc15 = 2131378103;
    public static final int relsocialeventsc17 = 2131378104;
    public static final int relsquareRedCOMT2sc15anew = 2131378105;
    public static final int relstaircasesc17 = 2131378106;
    public static final int relstarYellowCOMT2sc15anew = 2131378107;
    /**
     * The step names mix two spellings, digits (relstep1) and words (relstepone). Each sorts on
     * its own, so relstep7 (2131378120) is followed by relstepfive rather than by relstepone.
     * Word-spelled steps appear in alphabetical order (five, four, one, seven, six, three, two),
     * not in counting order.
     */
    public static final int relstep1 = 2131378108;
    public static final int relstep1T3_07 = 2131378109;
    public static final int relstep2 = 2131378110;
    public static final int relstep2T3_07 = 2131378111;
    public static final int relstep3 = 2131378112;
    public static final int relstep3T3_07 = 2131378113;
    public static final int relstep4 = 2131378114;
    public static final int relstep4T3_07 = 2131378115;
    public static final int relstep5 = 2131378116;
    public static final int relstep5T3_07 = 2131378117;
    public static final int relstep6 = 2131378118;
    public static final int relstep6T3_07 = 2131378119;
    public static final int relstep7 = 2131378120;
    public static final int relstepfive = 2131378121;
    public static final int relstepfiveT3_07 = 2131378122;
    public static final int relstepfiveT4_05a = 2131378123;
    public static final int relstepfour = 2131378124;
    public static final int relstepfourT3_03 = 2131378125;
    public static final int relstepfourT3_07 = 2131378126;
    public static final int relstepfourT4_05a = 2131378127;
    public static final int relstepone = 2131378128;
    public static final int relsteponeT3_03 = 2131378129;
    public static final int relsteponeT3_07 = 2131378130;
    public static final int relsteponeT4_05a = 2131378131;
    public static final int relstepseven = 2131378132;
    public static final int relstepsix = 2131378133;
    public static final int relstepsixT3_07 = 2131378134;
    public static final int relstepthree = 2131378135;
    public static final int relstepthreeT3_03 = 2131378136;
    public static final int relstepthreeT3_07 = 2131378137;
    public static final int relstepthreeT4_05a = 2131378138;
    public static final int relsteptwo = 2131378139;
    public static final int relsteptwoT3_03 = 2131378140;
    public static final int relsteptwoT3_07 = 2131378141;
    public static final int relsteptwoT4_05a = 2131378142;
    public static final int relstopT4_02_a = 2131378143;
    public static final int relstrawComT2sc3 = 2131378144;
    /**
     * The bare relsubmit comes before every numbered variant because a shorter name that is a
     * prefix of a longer one sorts first.
     */
    public static final int relsubmit = 2131378145;
    public static final int relsubmit10T5_01 = 2131378146;
    public static final int relsubmit10T5_02 = 2131378147;
    public static final int relsubmit11T5_02 = 2131378148;
    public static final int relsubmit12T5_02 = 2131378149;
    public static final int relsubmit13T5_02 = 2131378150;
    public static final int relsubmit14T5_02 = 2131378151;
    public static final int relsubmit1T5_01 = 2131378152;
    public static final int relsubmit1T5_02 = 2131378153;
    public static final int relsubmit2T5_01 = 2131378154;
    public static final int relsubmit2T5_02 = 2131378155;
    public static final int relsubmit3T5_01 = 2131378156;
    public static final int relsubmit3T5_02 = 2131378157;
    public static final int relsubmit4T5_01 = 2131378158;
    public static final int relsubmit4T5_02 = 2131378159;
    public static final int relsubmit5T5_01 = 2131378160;
    public static final int relsubmit5T5_02 = 2131378161;
    public static final int relsubmit6T5_01 = 2131378162;
    public static final int relsubmit6T5_02 = 2131378163;
    public static final int relsubmit7T5_01 = 2131378164;
    public static final int relsubmit7T5_02 = 2131378165;
    public static final int relsubmit8T5_01 = 2131378166;
    public static final int relsubmit8T5_02 = 2131378167;
    public static final int relsubmit9T5_01 = 2131378168;
    public static final int relsubmit9T5_02 = 2131378169;
    public static final int relsubmitT4_04 = 2131378170;
    /**
     * The level-one submit names use "eq" (relsubmitl1eq1T1_02l1) where the matching popup names
     * use "q" (relpopUpl1q1T1_02l1). Code that builds one name from the other must keep this
     * difference.
     */
    public static final int relsubmitl1eq1T1_02l1 = 2131378171;
    public static final int relsubmitl1eq2T1_02l1 = 2131378172;
    public static final int relsubmitl1eq3T1_02l1 = 2131378173;
    public static final int relsubmitl1eq4T1_02l1 = 2131378174;
    public static final int relsubmitl1eq5T1_02l1 = 2131378175;
    public static final int relsubmitl1eq6T1_02l1 = 2131378176;
    public static final int relsubmitl1eq7T1_02l1 = 2131378177;
    public static final int relsubmitl1eq8T1_02l1 = 2131378178;
    public static final int relsubmitl2q1T1_02L2 = 2131378179;
    public static final int relsubmitl2q2T1_02L2 = 2131378180;
    public static final int relsubmitl2q3T1_02L2 = 2131378181;
    public static final int relsubmitl2q4T1_02L2 = 2131378182;
    public static final int relsubmitl2q5T1_02L2 = 2131378183;
    public static final int relsubmitpopup10T3_02 = 2131378184;
    public static final int relsubmitpopup10T3_03d = 2131378185;
    public static final int relsubmitpopup11T3_02 = 2131378186;
    public static final int relsubmitpopup11T3_03d = 2131378187;
    public static final int relsubmitpopup12T3_02 = 2131378188;
    public static final int relsubmitpopup12T3_03d = 2131378189;
    public static final int relsubmitpopup13T3_02 = 2131378190;
    public static final int relsubmitpopup13T3_03d = 2131378191;
    public static final int relsubmitpopup14T3_02 = 2131378192;
    public static final int relsubmitpopup14T3_03d = 2131378193;
    public static final int relsubmitpopup15T3_02 = 2131378194;
    public static final int relsubmitpopup16T3_02 = 2131378195;
    public static final int relsubmitpopup1T3_02 = 2131378196;
    public static final int relsubmitpopup1T3_03d = 2131378197;
    public static final int relsubmitpopup2T3_02 = 2131378198;
    public static final int relsubmitpopup2T3_03d = 2131378199;
    /**
     * This is the highest value in the run. A constant added after it in sort order would take
     * 2131378201 to keep the sequence unbroken.
     */
    public static final int relsubmitpopup3T3_02 = 2131378200;
}
