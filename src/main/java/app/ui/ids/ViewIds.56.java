package app.ui.ids;

/**
 * Holds the view id constants as compile-time int constants. Java copies such values into every
 * class that reads them when that class is compiled, so a value changed here only takes effect in
 * callers that are recompiled. Because each value is a constant expression, callers can also use
 * these fields as switch case labels. Any two equal values would then fail to compile as duplicate
 * labels.
 */
public final class ViewIds {
    /**
     * This value stands apart from the run of ids below. It is 23050 lower than the first of them
     * (2131385820 - 2131362770), and no other field in this class shares it.
     */
    public static final int baseId = 2131362770;
    /**
     * From here to the last field, the values rise by exactly one per line in the order written.
     * The run starts at 2131385820 and ends at 2131386245, which gives 426 distinct values across
     * 426 fields, with no gaps and no repeats. Adding a field in the middle while keeping this
     * order means renumbering every field after it.
     */
    public static final int tvtopgrey11level2 = 2131385820;
    public static final int tvtopgrey11level3 = 2131385821;
    public static final int tvtopsc17 = 2131385822;
    public static final int tvtopshade = 2131385823;
    public static final int tvtopshadet3_02a = 2131385824;
    public static final int tvtopt1_3_1 = 2131385825;
    public static final int tvtopt3_02a = 2131385826;
    public static final int tvtoptext = 2131385827;
    public static final int tvtoptext10t3_2 = 2131385828;
    public static final int tvtoptext11t3_2 = 2131385829;
    public static final int tvtoptext12t3_2 = 2131385830;
    public static final int tvtoptext13t3_2 = 2131385831;
    public static final int tvtoptext14t3_2 = 2131385832;
    public static final int tvtoptext15t3_2 = 2131385833;
    public static final int tvtoptext16t3_2 = 2131385834;
    /**
     * Fields are ordered by plain character comparison of their names, not by the numbers inside
     * them. That is why tvtoptext1t3_2 (2131385835) comes after tvtoptext16t3_2 (2131385834): '6'
     * sorts before 't'.
     */
    public static final int tvtoptext1t3_2 = 2131385835;
    public static final int tvtoptext2t3_2 = 2131385836;
    public static final int tvtoptext3t3_2 = 2131385837;
    public static final int tvtoptext4t3_2 = 2131385838;
    public static final int tvtoptext5t3_2 = 2131385839;
    public static final int tvtoptext6t3_2 = 2131385840;
    public static final int tvtoptext7t3_2 = 2131385841;
    public static final int tvtoptext8t3_2 = 2131385842;
    public static final int tvtoptext9t3_2 = 2131385843;
    /**
     * Uppercase letters sort before lowercase in this order. So tvtoptextT3_03 (2131385844) comes
     * before tvtoptextt1_3 (2131385846), and tvtoptextT4_05a takes the value in between.
     */
    public static final int tvtoptextT3_03 = 2131385844;
    public static final int tvtoptextT4_05a = 2131385845;
    public static final int tvtoptextt1_3 = 2131385846;
    public static final int tvtoptextt1_3_1 = 2131385847;
    public static final int tvtoptextt1_3_b = 2131385848;
    public static final int tvtoptextt2_06 = 2131385849;
    public static final int tvtoptextt3 = 2131385850;
    public static final int tvtoptextt3_07 = 2131385851;
    public static final int tvtoptextt4_3a = 2131385852;
    public static final int tvtoptextt4_3b = 2131385853;
    public static final int tvtoptxtT2_03_d = 2131385854;
    public static final int tvtotalpoints = 2131385855;
    public static final int tvtotalpoints2 = 2131385856;
    public static final int tvtransfer2T4_04 = 2131385857;
    public static final int tvtransferT4_04 = 2131385858;
    public static final int tvtrueq2t2_06 = 2131385859;
    public static final int tvtrunk = 2131385860;
    public static final int tvtube = 2131385861;
    public static final int tvtweentyfivesc06 = 2131385862;
    public static final int tvtwo = 2131385863;
    public static final int tvtwo1T3_03 = 2131385864;
    public static final int tvtwoT1_02L2 = 2131385865;
    public static final int tvtwoposT1_05_a = 2131385866;
    public static final int tvtwoprotonsT1_05_a = 2131385867;
    public static final int tvtxt1 = 2131385868;
    public static final int tvtxt16u = 2131385869;
    public static final int tvtxt16uMethane = 2131385870;
    public static final int tvtxt16uMethanet3_1_1a = 2131385871;
    public static final int tvtxt16uT3_1_1a = 2131385872;
    public static final int tvtxt16uammonia = 2131385873;
    public static final int tvtxt16uglucose = 2131385874;
    public static final int tvtxt1Methane = 2131385875;
    public static final int tvtxt1Methanet3_1_1a = 2131385876;
    public static final int tvtxt1T4 = 2131385877;
    public static final int tvtxt1ammonia = 2131385878;
    public static final int tvtxt1carbon = 2131385879;
    public static final int tvtxt1carbonT3_1_1a = 2131385880;
    public static final int tvtxt1carbonpink = 2131385881;
    public static final int tvtxt1glucose = 2131385882;
    public static final int tvtxt1part2T3_1_1a = 2131385883;
    public static final int tvtxt1part2ammonia = 2131385884;
    public static final int tvtxt1popup1 = 2131385885;
    /**
     * The same character order puts popup10 to popup14 between popup1 and popup2. As a result,
     * tvtxt1popup2 is 2131385891, six above tvtxt1popup1 at 2131385885, not one.
     */
    public static final int tvtxt1popup10 = 2131385886;
    public static final int tvtxt1popup11 = 2131385887;
    public static final int tvtxt1popup12 = 2131385888;
    public static final int tvtxt1popup13 = 2131385889;
    public static final int tvtxt1popup14 = 2131385890;
    public static final int tvtxt1popup2 = 2131385891;
    public static final int tvtxt1popup3 = 2131385892;
    public static final int tvtxt1popup4 = 2131385893;
    public static final int tvtxt1popup5 = 2131385894;
    public static final int tvtxt1popup6 = 2131385895;
    public static final int tvtxt1popup7 = 2131385896;
    public static final int tvtxt1popup8 = 2131385897;
    public static final int tvtxt1popup9 = 2131385898;
    public static final int tvtxt1u = 2131385899;
    public static final int tvtxt1uMethane = 2131385900;
    public static final int tvtxt1uglucose = 2131385901;
    public static final int tvtxt1uglucose4 = 2131385902;
    public static final int tvtxt1upink = 2131385903;
    public static final int tvtxt1xglucose = 2131385904;
    public static final int tvtxt2 = 2131385905;
    public static final int tvtxt21Methane = 2131385906;
    public static final int tvtxt24 = 2131385907;
    public static final int tvtxt242 = 2131385908;
    public static final int tvtxt24pink = 2131385909;
    public static final int tvtxt2Methanet3_1_1a = 2131385910;
    public static final int tvtxt2T4 = 2131385911;
    public static final int tvtxt2ammonia = 2131385912;
    public static final int tvtxt2carbon = 2131385913;
    public static final int tvtxt2carbonT3_1_1a = 2131385914;
    public static final int tvtxt2glucose = 2131385915;
    public static final int tvtxt2part2T3_1_1a = 2131385916;
    public static final int tvtxt2part2ammonia = 2131385917;
    public static final int tvtxt2popup1 = 2131385918;
    public static final int tvtxt2popup10 = 2131385919;
    public static final int tvtxt2popup11 = 2131385920;
    public static final int tvtxt2popup12 = 2131385921;
    public static final int tvtxt2popup13 = 2131385922;
    public static final int tvtxt2popup14 = 2131385923;
    public static final int tvtxt2popup2 = 2131385924;
    public static final int tvtxt2popup3 = 2131385925;
    public static final int tvtxt2popup4 = 2131385926;
    public static final int tvtxt2popup5 = 2131385927;
    public static final int tvtxt2popup6 = 2131385928;
    public static final int tvtxt2popup7 = 2131385929;
    public static final int tvtxt2popup8 = 2131385930;
    public static final int tvtxt2popup9 = 2131385931;
    public static final int tvtxt3Methane = 2131385932;
    public static final int tvtxt3Methanet3_1_1a = 2131385933;
    public static final int tvtxt3T4 = 2131385934;
    public static final int tvtxt3ammonia = 2131385935;
    public static final int tvtxt3carbon = 2131385936;
    public static final int tvtxt3carbonT3_1_1a = 2131385937;
    public static final int tvtxt3carbonpink = 2131385938;
    public static final int tvtxt3part2T3_1_1a = 2131385939;
    public static final int tvtxt3popup1 = 2131385940;
    public static final int tvtxt3popup10 = 2131385941;
    public static final int tvtxt3popup11 = 2131385942;
    public static final int tvtxt3popup12 = 2131385943;
    public static final int tvtxt3popup13 = 2131385944;
    public static final int tvtxt3popup14 = 2131385945;
    public static final int tvtxt3popup2 = 2131385946;
    public static final int tvtxt3popup3 = 2131385947;
    public static final int tvtxt3popup4 = 2131385948;
    public static final int tvtxt3popup5 = 2131385949;
    public static final int tvtxt3popup6 = 2131385950;
    public static final int tvtxt3popup7 = 2131385951;
    public static final int tvtxt3popup8 = 2131385952;
    public static final int tvtxt3popup9 = 2131385953;
    public static final int tvtxt3uMethanet3_1_1a = 2131385954;
    public static final int tvtxt3upart2ammonia = 2131385955;
    public static final int tvtxt4T4 = 2131385956;
    public static final int tvtxt4popup1 = 2131385957;
    public static final int tvtxt4popup10 = 2131385958;
    public static final int tvtxt4popup11 = 2131385959;
    public static final int tvtxt4popup12 = 2131385960;
    public static final int tvtxt4popup13 = 2131385961;
    public static final int tvtxt4popup14 = 2131385962;
    public static final int tvtxt4popup2 = 2131385963;
    public static final int tvtxt4popup3 = 2131385964;
    public static final int tvtxt4popup4 = 2131385965;
    public static final int tvtxt4popup5 = 2131385966;
    public static final int tvtxt4popup6 = 2131385967;
    public static final int tvtxt4popup7 = 2131385968;
    public static final int tvtxt4popup8 = 2131385969;
    public static final int tvtxt4popup9 = 2131385970;
    public static final int tvtxt5T4 = 2131385971;
    public static final int tvtxt6T4 = 2131385972;
    public static final int tvtxtMethane = 2131385973;
    public static final int tvtxtMethanet3_1_1a = 2131385974;
    public static final int tvtxtglucos4 = 2131385975;
    public static final int tvtxtglucose = 2131385976;
    public static final int tvtxtxMethane = 2131385977;
    public static final int tvtxtxMethanet3_1_1a = 2131385978;
    public static final int tvtxtxglucos4 = 2131385979;
    public static final int tvtxtxglucose = 2131385980;
    public static final int tvtypeT3_01_01_a = 2131385981;
    public static final int tvtypeT3_01_02_a = 2131385982;
    public static final int tvtypeshadssc15 = 2131385983;
    public static final int tvtypessc15 = 2131385984;
    public static final int tvuT5_2c = 2131385985;
    public static final int tvunburntsc07 = 2131385986;
    public static final int tvunburntsc08 = 2131385987;
    public static final int tvuppermantle = 2131385988;
    public static final int tvupperonetext = 2131385989;
    public static final int tvv1T4_02_a = 2131385990;
    public static final int tvv2T4_02_a = 2131385991;
    public static final int tvv3T4_02_a = 2131385992;
    public static final int tvvT5_2c = 2131385993;
    public static final int tvvUngergoes = 2131385994;
    public static final int tvvaccumSC9 = 2131385995;
    public static final int tvvadult = 2131385996;
    public static final int tvvalct2_04 = 2131385997;
    public static final int tvvegg = 2131385998;
    public static final int tvvlarva = 2131385999;
    public static final int tvvlifeCycle = 2131386000;
    public static final int tvvoltmetervalT4_02_a = 2131386001;
    public static final int tvvpupa = 2131386002;
    public static final int tvwT5_2c = 2131386003;
    public static final int tvwasteproductssc08 = 2131386004;
    public static final int tvwater15anew = 2131386005;
    public static final int tvwaterTapRt = 2131386006;
    public static final int tvwaterbasedsc15 = 2131386007;
    public static final int tvwaterclassA15anew = 2131386008;
    public static final int tvwaterclassbbb15anew = 2131386009;
    public static final int tvwatert1_3_1 = 2131386010;
    public static final int tvwellT3_05 = 2131386011;
    public static final int tvwelldone = 2131386012;
    public static final int tvwelldoneT1_01 = 2131386013;
    public static final int tvwelldonet1_04_a_b = 2131386014;
    public static final int tvwelldonet3_02_b = 2131386015;
    public static final int tvwhat17 = 2131386016;
    public static final int tvwhatT3_2b = 2131386017;
    public static final int tvwhitecarT2_1_1_1 = 2131386018;
    public static final int tvwhiteearthT2_1_1_1 = 2131386019;
    public static final int tvwhitephn1T2_1_1_1 = 2131386020;
    public static final int tvwoodsc06 = 2131386021;
    public static final int tvwoodsc7 = 2131386022;
    public static final int tvwriteT1_02L2 = 2131386023;
    public static final int tvwriteT1_02l1 = 2131386024;
    public static final int tvwriteshadeT1_02L2 = 2131386025;
    public static final int tvwriteshadeT1_02l1 = 2131386026;
    public static final int tvxT5_2c = 2131386027;
    public static final int tvxl1q1T1_02l1 = 2131386028;
    public static final int tvxl1q2T1_02l1 = 2131386029;
    public static final int tvxl1q3T1_02l1 = 2131386030;
    public static final int tvxl1q4T1_02l1 = 2131386031;
    public static final int tvxl1q5T1_02l1 = 2131386032;
    public static final int tvxl1q6T1_02l1 = 2131386033;
    public static final int tvxl1q7T1_02l1 = 2131386034;
    public static final int tvxl1q8T1_02l1 = 2131386035;
    public static final int tvxl2q1T1_02L2 = 2131386036;
    public static final int tvxl2q2T1_02L2 = 2131386037;
    public static final int tvxl2q3T1_02L2 = 2131386038;
    public static final int tvxl2q4T1_02L2 = 2131386039;
    public static final int tvxl2q5T1_02L2 = 2131386040;
    public static final int tvyT5_2c = 2131386041;
    public static final int tvyearsc06 = 2131386042;
    public static final int tvyearssc06 = 2131386043;
    public static final int tvyellow1Nutrition = 2131386044;
    public static final int tvyellow1t3_02_a = 2131386045;
    public static final int tvyellow2Structure = 2131386046;
    public static final int tvyellow2t3_02_a = 2131386047;
    public static final int tvyellow3Decomposition = 2131386048;
    public static final int tvyellow3Hot = 2131386049;
    public static final int tvyellow3Organization = 2131386050;
    public static final int tvyellow3t3_02_a = 2131386051;
    public static final int tvyellow4Acidic = 2131386052;
    public static final int tvyellow4Causing = 2131386053;
    public static final int tvyellow4Cilia = 2131386054;
    public static final int tvyellow4Digestion = 2131386055;
    public static final int tvyellow4Extreme = 2131386056;
    public static final int tvyellow4Flagella = 2131386057;
    public static final int tvyellow4Marshy = 2131386058;
    public static final int tvyellow4Pseudopod = 2131386059;
    public static final int tvyellow4Salty = 2131386060;
    public static final int tvyellow6Runs = 2131386061;
    public static final int tvyellow7Separates = 2131386062;
    public static final int tvyourscore = 2131386063;
    public static final int tvzT5_2c = 2131386064;
    public static final int twelldone = 2131386065;
    public static final int twill1 = 2131386066;
    public static final int twillear = 2131386067;
    public static final int twilllimbs = 2131386068;
    public static final int twillwalk = 2131386069;
    /**
     * The bare name two sorts after twillwalk and before twoArrow. It takes 2131386070 because of
     * its place in the sequence, and nothing in its name sets that value.
     */
    public static final int two = 2131386070;
    public static final int twoArrow = 2131386071;
    public static final int twoArrowThick1 = 2131386072;
    public static final int twoFruitLayout = 2131386073;
    public static final int twoText = 2131386074;
    public static final int twoText2 = 2131386075;
    /**
     * Here the order moves from the tv prefix to the txt prefix without any jump in value. txt is
     * twowhatever's successor at 2131386076, exactly one above twoText2.
     */
    public static final int txt = 2131386076;
    public static final int txt1 = 2131386077;
    public static final int txt10 = 2131386078;
    public static final int txt10_layout3 = 2131386079;
    public static final int txt11 = 2131386080;
    public static final int txt11_layout3 = 2131386081;
    public static final int txt12 = 2131386082;
    public static final int txt12_layout3 = 2131386083;
    public static final int txt13 = 2131386084;
    public static final int txt13_layout3 = 2131386085;
    public static final int txt14_layout3 = 2131386086;
    public static final int txt15_layout3 = 2131386087;
    public static final int txt16_layout3 = 2131386088;
    public static final int txt1_layout1 = 2131386089;
    public static final int txt1_layout2 = 2131386090;
    public static final int txt1_layout3 = 2131386091;
    public static final int txt1_layout4 = 2131386092;
    public static final int txt2 = 2131386093;
    public static final int txt2_layout1 = 2131386094;
    public static final int txt2_layout2 = 2131386095;
    public static final int txt2_layout3 = 2131386096;
    public static final int txt2_layout4 = 2131386097;
    public static final int txt3 = 2131386098;
    public static final int txt3_layout1 = 2131386099;
    public static final int txt3_layout2 = 2131386100;
    public static final int txt3_layout3 = 2131386101;
    public static final int txt4 = 2131386102;
    public static final int txt4_layout3 = 2131386103;
    public static final int txt5 = 2131386104;
    public static final int txt5_layout3 = 2131386105;
    public static final int txt6 = 2131386106;
    public static final int txt6_layout3 = 2131386107;
    public static final int txt7 = 2131386108;
    public static final int txt7_layout3 = 2131386109;
    public static final int txt8 = 2131386110;
    public static final int txt8_layout3 = 2131386111;
    public static final int txt9 = 2131386112;
    public static final int txt9_layout3 = 2131386113;
    public static final int txtA = 2131386114;
    public static final int txtApple = 2131386115;
    public static final int txtArrow = 2131386116;
    public static final int txtB = 2131386117;
    public static final int txtBag = 2131386118;
    public static final int txtBakelite = 2131386119;
    public static final int txtBox1 = 2131386120;
    public static final int txtBox2 = 2131386121;
    public static final int txtBrain = 2131386122;
    public static final int txtC = 2131386123;
    public static final int txtChicken = 2131386124;
    public static final int txtD = 2131386125;
    public static final int txtDetail = 2131386126;
    public static final int txtDetail1 = 2131386127;
    public static final int txtDetail2 = 2131386128;
    public static final int txtDetail3 = 2131386129;
    public static final int txtDustbin = 2131386130;
    public static final int txtEasyWayRem = 2131386131;
    public static final int txtEmailfrgt = 2131386132;
    public static final int txtException = 2131386133;
    public static final int txtExplanation = 2131386134;
    public static final int txtExplanation_allExcept1 = 2131386135;
    public static final int txtFemaleOrgan = 2131386136;
    public static final int txtFirst = 2131386137;
    public static final int txtFooter1 = 2131386138;
    public static final int txtFooter2 = 2131386139;
    public static final int txtFourBurntDROPsc03 = 2131386140;
    public static final int txtFourBurntDROPsc04 = 2131386141;
    public static final int txtHead = 2131386142;
    public static final int txtHeart = 2131386143;
    public static final int txtHen = 2131386144;
    public static final int txtInstruction = 2131386145;
    public static final int txtIsoPentaneHeader = 2131386146;
    public static final int txtK = 2131386147;
    public static final int txtKidney = 2131386148;
    public static final int txtLabel = 2131386149;
    public static final int txtLabelLay = 2131386150;
    public static final int txtLay = 2131386151;
    public static final int txtLay1 = 2131386152;
    public static final int txtLay2 = 2131386153;
    public static final int txtLayBird = 2131386154;
    public static final int txtLaySingle = 2131386155;
    public static final int txtLiver = 2131386156;
    public static final int txtLungs = 2131386157;
    public static final int txtMaleOrgan = 2131386158;
    public static final int txtMelamine = 2131386159;
    public static final int txtMiddle = 2131386160;
    public static final int txtName = 2131386161;
    public static final int txtOst = 2131386162;
    public static final int txtOstrich = 2131386163;
    public static final int txtPVC = 2131386164;
    public static final int txtPentaneHeader = 2131386165;
    public static final int txtPinkBox1 = 2131386166;
    public static final int txtPinkBox2 = 2131386167;
    public static final int txtPlastic = 2131386168;
    public static final int txtPlasticBag = 2131386169;
    public static final int txtPlasticHeader = 2131386170;
    public static final int txtPlasticHeader2 = 2131386171;
    public static final int txtPolyethylene = 2131386172;
    public static final int txtPolythene = 2131386173;
    public static final int txtProperties = 2131386174;
    public static final int txtPropertiesDetail = 2131386175;
    public static final int txtQuestion = 2131386176;
    public static final int txtSetting = 2131386177;
    public static final int txtSettingHeader = 2131386178;
    public static final int txtSettingHeader2 = 2131386179;
    public static final int txtSettingHeadera = 2131386180;
    public static final int txtSnake = 2131386181;
    public static final int txtSperm = 2131386182;
    public static final int txtStomach = 2131386183;
    public static final int txtTail = 2131386184;
    public static final int txtTeflon = 2131386185;
    public static final int txtTeflonLabel = 2131386186;
    public static final int txtTicker = 2131386187;
    public static final int txtTurtle = 2131386188;
    public static final int txtTypeName = 2131386189;
    public static final int txtTypeOst = 2131386190;
    public static final int txtUses = 2131386191;
    public static final int txtUsesDetail = 2131386192;
    public static final int txtView = 2131386193;
    public static final int txtVw1 = 2131386194;
    public static final int txtVw2 = 2131386195;
    public static final int txtVw3 = 2131386196;
    public static final int txtVwActOperator = 2131386197;
    public static final int txtVwActOperator1 = 2131386198;
    public static final int txtVwActOperator2 = 2131386199;
    public static final int txtVwActOperator3 = 2131386200;
    public static final int txtVwActOperator4 = 2131386201;
    public static final int txtVwActOptr1 = 2131386202;
    public static final int txtVwActOptr2 = 2131386203;
    public static final int txtVwButterFly = 2131386204;
    public static final int txtVwCredits1 = 2131386205;
    public static final int txtVwCredits2 = 2131386206;
    public static final int txtVwCredits3 = 2131386207;
    public static final int txtVwEagle = 2131386208;
    public static final int txtVwFish = 2131386209;
    public static final int txtVwFormula1 = 2131386210;
    public static final int txtVwFormula2 = 2131386211;
    public static final int txtVwFox = 2131386212;
    public static final int txtVwFruit = 2131386213;
    public static final int txtVwGstExtra = 2131386214;
    public static final int txtVwHuman = 2131386215;
    /**
     * Gaps in the numeric suffixes of names do not leave gaps in the values. txtVwInputNo17 is
     * 2131386222 and txtVwInputNo21 is 2131386223, because no 18, 19 or 20 field exists to take a
     * number between them.
     */
    public static final int txtVwInputNo11 = 2131386216;
    public static final int txtVwInputNo12 = 2131386217;
    public static final int txtVwInputNo13 = 2131386218;
    public static final int txtVwInputNo14 = 2131386219;
    public static final int txtVwInputNo15 = 2131386220;
    public static final int txtVwInputNo16 = 2131386221;
    public static final int txtVwInputNo17 = 2131386222;
    public static final int txtVwInputNo21 = 2131386223;
    public static final int txtVwInputNo22 = 2131386224;
    public static final int txtVwInputNo23 = 2131386225;
    public static final int txtVwInputNo24 = 2131386226;
    public static final int txtVwInputNo25 = 2131386227;
    public static final int txtVwInputNo26 = 2131386228;
    public static final int txtVwInputNo27 = 2131386229;
    public static final int txtVwInputNo31 = 2131386230;
    public static final int txtVwInputNo32 = 2131386231;
    public static final int txtVwInputNo33 = 2131386232;
    public static final int txtVwInputNo34 = 2131386233;
    public static final int txtVwInputNo35 = 2131386234;
    public static final int txtVwInputNo36 = 2131386235;
    public static final int txtVwInputNo37 = 2131386236;
    public static final int txtVwInsect = 2131386237;
    public static final int txtVwLOst1 = 2131386238;
    public static final int txtVwLOst10 = 2131386239;
    public static final int txtVwLOst11 = 2131386240;
    public static final int txtVwLOst12 = 2131386241;
    public static final int txtVwLOst13 = 2131386242;
    public static final int txtVwLOst14 = 2131386243;
    public static final int txtVwLOst15 = 2131386244;
    /**
     * This is the last and highest value in the run, at 2131386245, which is 425 above the first.
     * All the values fit well within the int range, whose maximum is 2147483647.
     */
    public static final int txtVwLOst16 = 2131386245;
}
