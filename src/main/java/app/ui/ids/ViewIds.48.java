package app.ui.ids;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. Java
 * copies the value into every class that reads it, which means a changed number only reaches those
 * classes once they are recompiled. Being constant expressions, the fields can also be used as
 * switch case labels.
 */
public final class ViewIds {
    /**
     * baseId stands apart from the run below. The first value of that run, tv5acidicsubs at
     * 2131382797, is 20027 above it (2131382797 - 2131362770).
     */
    public static final int baseId = 2131362770;

    /**
     * From here on, each value is exactly one more than the value on the line above. Across the
     * 389 fields the run goes from 2131382797 to 2131383185 with no gaps or repeats. Inserting a
     * field in the middle with a new number either breaks the one-step run or requires renumbering
     * every later field.
     */
    public static final int tv5acidicsubs = 2131382797;
    public static final int tv5basicsubs = 2131382798;
    public static final int tv5subs = 2131382799;
    public static final int tv6022 = 2131382800;
    public static final int tv60ssc06 = 2131382801;
    public static final int tv62 = 2131382802;
    public static final int tv6T5_01 = 2131382803;
    public static final int tv6T5_02 = 2131382804;
    /**
     * The names run in character-code order, and the values rise in step with that order. Digits
     * come before uppercase letters, uppercase before '_', and '_' before lowercase. That is why
     * tv6T5_02 sits before tv6_step, and tv6_step before tv6acidicsubs.
     */
    public static final int tv6_step = 2131382805;
    public static final int tv6acidicsubs = 2131382806;
    public static final int tv6subs = 2131382807;
    public static final int tv71per = 2131382808;
    public static final int tv7T5_01 = 2131382809;
    public static final int tv7T5_02 = 2131382810;
    public static final int tv7_step = 2131382811;
    public static final int tv7subs = 2131382812;
    public static final int tv80ssc06 = 2131382813;
    public static final int tv8T5_01 = 2131382814;
    public static final int tv8T5_02 = 2131382815;
    public static final int tv8_step = 2131382816;
    public static final int tv8subs = 2131382817;
    public static final int tv9T5_01 = 2131382818;
    public static final int tv9T5_02 = 2131382819;
    public static final int tv9_step = 2131382820;
    public static final int tv9subs = 2131382821;
    /**
     * Under the same ordering, tvAT1_03_2_2_2 comes before tvAammonia because uppercase 'T' has a
     * lower character code than lowercase 'a'.
     */
    public static final int tvAT1_03_2_2_2 = 2131382822;
    public static final int tvAT5_2c = 2131382823;
    public static final int tvAammonia = 2131382824;
    public static final int tvAcarbon = 2131382825;
    public static final int tvAcentury = 2131382826;
    public static final int tvAcetatesc7 = 2131382827;
    public static final int tvAceticacid = 2131382828;
    public static final int tvAcidRainT4 = 2131382829;
    public static final int tvAcidT4 = 2131382830;
    public static final int tvAcidT5_02 = 2131382831;
    public static final int tvAcidrain = 2131382832;
    public static final int tvAdozen = 2131382833;
    public static final int tvAfortnight = 2131382834;
    public static final int tvAgross = 2131382835;
    public static final int tvAirCNPsc01 = 2131382836;
    public static final int tvAirCNPsc03 = 2131382837;
    public static final int tvAirpollutionsc07 = 2131382838;
    public static final int tvAirsc04 = 2131382839;
    public static final int tvAlClequation = 2131382840;
    public static final int tvAlPo4 = 2131382841;
    public static final int tvAlT5_2c = 2131382842;
    public static final int tvAlf = 2131382843;
    public static final int tvAll = 2131382844;
    public static final int tvAllstable = 2131382845;
    public static final int tvAllthe = 2131382846;
    public static final int tvAllthe1 = 2131382847;
    public static final int tvAllthe2 = 2131382848;
    public static final int tvAlphaparticleT1_05_a = 2131382849;
    public static final int tvAluminiumAlFT4a = 2131382850;
    public static final int tvAluminiumAlPo4T4a = 2131382851;
    public static final int tvAluminiumT4a = 2131382852;
    public static final int tvAluminiumT5_2c = 2131382853;
    public static final int tvAluminiumfluorideTab = 2131382854;
    public static final int tvAluminiumphosphateTab = 2131382855;
    public static final int tvAmbersc7 = 2131382856;
    public static final int tvAmethane = 2131382857;
    public static final int tvAmmoniaNH3TapRt = 2131382858;
    public static final int tvAmmoniaq3botT1_03L2 = 2131382859;
    public static final int tvAmmonium = 2131382860;
    public static final int tvAmphibia = 2131382861;
    public static final int tvAmphibia1level2 = 2131382862;
    public static final int tvAmphibia1level3 = 2131382863;
    public static final int tvAnimals = 2131382864;
    public static final int tvAnode = 2131382865;
    public static final int tvApair = 2131382866;
    public static final int tvAsc15anew = 2131382867;
    public static final int tvAscorbicacid = 2131382868;
    public static final int tvAstheansNo2T3_2b = 2131382869;
    public static final int tvAstheansYes2T3_2b = 2131382870;
    public static final int tvAstheq2T3_2b = 2131382871;
    public static final int tvAtInfinityT1_03_2_2_2 = 2131382872;
    public static final int tvAtInfinityshadeT1_03_2_2_2 = 2131382873;
    public static final int tvAtomsareT3_3a = 2131382874;
    public static final int tvAtomscannotT1_01 = 2131382875;
    public static final int tvAtomscombineT1_01 = 2131382876;
    public static final int tvAtomsofT1_01 = 2131382877;
    public static final int tvAtomsoftheT1_01 = 2131382878;
    public static final int tvAves = 2131382879;
    public static final int tvAves1level2 = 2131382880;
    public static final int tvAves1level3 = 2131382881;
    public static final int tvAvoidsc08 = 2131382882;
    public static final int tvAwater = 2131382883;
    public static final int tvB1T5_2c = 2131382884;
    public static final int tvBBT5_2c = 2131382885;
    public static final int tvBCrackert3_02a = 2131382886;
    public static final int tvBCrackertextt3_02a = 2131382887;
    /**
     * tvBRIDGEsc17 follows tvBCrackertextt3_02a and comes before tvBRedsc15anew because 'I' sorts
     * before 'e'. Each step again adds one, so 2131382887 becomes 2131382888 and then 2131382889.
     */
    public static final int tvBRIDGEsc17 = 2131382888;
    public static final int tvBRedsc15anew = 2131382889;
    public static final int tvBT1_03_2_2_2 = 2131382890;
    public static final int tvBT5_2c = 2131382891;
    public static final int tvBalancingT1_03 = 2131382892;
    public static final int tvBariumT5_2c = 2131382893;
    public static final int tvBaseT5_02 = 2131382894;
    public static final int tvBe5neutronsT3_1_a = 2131382895;
    public static final int tvBearback = 2131382896;
    public static final int tvBerylliumplateT1_05_a = 2131382897;
    public static final int tvBetopT3_1_a = 2131382898;
    public static final int tvBitumen = 2131382899;
    public static final int tvBitumentextsc04 = 2131382900;
    public static final int tvBlueNeutral = 2131382901;
    public static final int tvBlueNeutralback = 2131382902;
    public static final int tvBody1final = 2131382903;
    public static final int tvBody1level3 = 2131382904;
    public static final int tvBoricacidq6botT1_03 = 2131382905;
    public static final int tvBoron10T3_1_a = 2131382906;
    public static final int tvBoron11T3_1_a = 2131382907;
    public static final int tvBoron5neutronsT3_1_a = 2131382908;
    public static final int tvBoron6neutronsT3_1_a = 2131382909;
    public static final int tvBoronLq6T1_03 = 2131382910;
    public static final int tvBoronRq6T1_03 = 2131382911;
    public static final int tvBoronT5_2c = 2131382912;
    public static final int tvBorontopT3_1_a = 2131382913;
    public static final int tvBorontxtRq6T1_03 = 2131382914;
    public static final int tvBorontxtq6T1_03 = 2131382915;
    public static final int tvBorontxtq6botRT1_03 = 2131382916;
    public static final int tvBottomTextView = 2131382917;
    public static final int tvBrown2 = 2131382918;
    public static final int tvBtextRq6T1_03 = 2131382919;
    public static final int tvBurnssc04 = 2131382920;
    public static final int tvBurnssc10 = 2131382921;
    public static final int tvButterflyback = 2131382922;
    public static final int tvC1T1_03_2_2_2 = 2131382923;
    public static final int tvC2H2q4T1_03L2 = 2131382924;
    public static final int tvC3H8textq2T1_03L2 = 2131382925;
    public static final int tvC6H12O6Rq1T1_03L2 = 2131382926;
    public static final int tvC6neutronsT3_1_a = 2131382927;
    public static final int tvC7neutronsT3_1_a = 2131382928;
    public static final int tvC8neutronsT3_1_a = 2131382929;
    public static final int tvCBluesc15anew = 2131382930;
    public static final int tvCLIFFsc17 = 2131382931;
    public static final int tvCNGCOMT2sc02 = 2131382932;
    public static final int tvCNGcnpt2SC05 = 2131382933;
    public static final int tvCNGsc03 = 2131382934;
    public static final int tvCNGsc05 = 2131382935;
    public static final int tvCNGsc08 = 2131382936;
    public static final int tvCO2textq1T1_03L2 = 2131382937;
    public static final int tvCO2textq2T1_03L2 = 2131382938;
    public static final int tvCO2textq4T1_03L2 = 2131382939;
    public static final int tvCO2textq5T1_03L2 = 2131382940;
    public static final int tvCOASTLINEsc17 = 2131382941;
    public static final int tvCOT5_2c = 2131382942;
    public static final int tvCSeqnt3_02a = 2131382943;
    public static final int tvCSt3_02a = 2131382944;
    public static final int tvCStextt3_02a = 2131382945;
    public static final int tvCT1_03_2_2_2 = 2131382946;
    public static final int tvCT3_01_01_a = 2131382947;
    public static final int tvCT5_2c = 2131382948;
    public static final int tvCaNO3Rq5T1_03 = 2131382949;
    public static final int tvCaOHtextq5T1_03 = 2131382950;
    public static final int tvCaPO3 = 2131382951;
    public static final int tvCalcium = 2131382952;
    public static final int tvCalcium2CaPO3T4a2 = 2131382953;
    public static final int tvCalcium3CaPO3T4a2 = 2131382954;
    public static final int tvCalciumCaPO3T4a2 = 2131382955;
    public static final int tvCalciumLq5T1_03 = 2131382956;
    public static final int tvCalciumRq5T1_03 = 2131382957;
    public static final int tvCalciumT4a = 2131382958;
    public static final int tvCalciumhydroxidetxtq5botT1_03 = 2131382959;
    public static final int tvCalciumnitrateq5botT1_03 = 2131382960;
    public static final int tvCalciumphosphateTab = 2131382961;
    public static final int tvCalciumtxtRq5T1_03 = 2131382962;
    public static final int tvCalciumtxtRq6T1_03 = 2131382963;
    public static final int tvCalciumtxtRq6T1_03L2 = 2131382964;
    public static final int tvCalciumtxtq5T1_03 = 2131382965;
    public static final int tvCalciumtxtq6T1_03 = 2131382966;
    public static final int tvCalciumtxtq6T1_03L2 = 2131382967;
    public static final int tvCalculate1 = 2131382968;
    public static final int tvCalculate1T3_1_1a = 2131382969;
    public static final int tvCalculate2 = 2131382970;
    public static final int tvCalculate2T3_1_1a = 2131382971;
    public static final int tvCalculate3 = 2131382972;
    public static final int tvCalculate4 = 2131382973;
    public static final int tvCarbon13T3_1_a = 2131382974;
    public static final int tvCarbon14T3_1_a = 2131382975;
    public static final int tvCarbon1q5botT1_03L2 = 2131382976;
    public static final int tvCarbonLq1T1_03L2 = 2131382977;
    public static final int tvCarbonLq2T1_03L2 = 2131382978;
    public static final int tvCarbonLq4T1_03L2 = 2131382979;
    public static final int tvCarbonLq5T1_03L2 = 2131382980;
    public static final int tvCarbonRq1T1_03L2 = 2131382981;
    public static final int tvCarbonRq2T1_03L2 = 2131382982;
    public static final int tvCarbonRq4T1_03L2 = 2131382983;
    public static final int tvCarbonRq5T1_03L2 = 2131382984;
    public static final int tvCarbonT3_1_a = 2131382985;
    public static final int tvCarbonateNa2Co3T4a = 2131382986;
    public static final int tvCarbonateT4a = 2131382987;
    public static final int tvCarbonatom = 2131382988;
    public static final int tvCarbondioxide1q1botT1_03L2 = 2131382989;
    public static final int tvCarbondioxide1q4botT1_03L2 = 2131382990;
    public static final int tvCarbondioxideCo2TapRt = 2131382991;
    public static final int tvCarbondioxideq2botT1_03L2 = 2131382992;
    public static final int tvCarbondioxideq5botT1_03L2 = 2131382993;
    public static final int tvCarbonq1T1_03L2 = 2131382994;
    public static final int tvCarbonq2T1_03L2 = 2131382995;
    public static final int tvCarbonq4T1_03L2 = 2131382996;
    public static final int tvCarbonq5T1_03L2 = 2131382997;
    public static final int tvCarbontopT3_1_a = 2131382998;
    public static final int tvCathode = 2131382999;
    public static final int tvCausessc10 = 2131383000;
    public static final int tvCf7T1_03_2_2_2 = 2131383001;
    public static final int tvCh3mainT3_01_01_a = 2131383002;
    public static final int tvCharcoalCOMT2sc02 = 2131383003;
    public static final int tvCharcoalsc03 = 2131383004;
    public static final int tvCharcoalsc05 = 2131383005;
    public static final int tvCheckAnsscreenT3_2b = 2131383006;
    public static final int tvChemFertilizerCNPt2sc05 = 2131383007;
    public static final int tvChemicalformulaAlPo4 = 2131383008;
    public static final int tvChemicalformulaAlf = 2131383009;
    public static final int tvChemicalformulaCaPO3 = 2131383010;
    public static final int tvChemicalformulaMgCl2 = 2131383011;
    public static final int tvChemicalformulaMgSo4 = 2131383012;
    public static final int tvChemicalformulaNa2Co3 = 2131383013;
    public static final int tvChemicalformulanacl = 2131383014;
    public static final int tvChimpanzeeback = 2131383015;
    public static final int tvChlorideMgCl2T4a = 2131383016;
    public static final int tvChlorideMgCl2T4a2 = 2131383017;
    public static final int tvChlorideNaclTabT4a = 2131383018;
    public static final int tvChlorideT4a = 2131383019;
    public static final int tvChlorineLq4T1_03 = 2131383020;
    public static final int tvChlorineRq4T1_03 = 2131383021;
    public static final int tvChlorinetxtRq4T1_03 = 2131383022;
    public static final int tvChlorinetxtRq5T1_03 = 2131383023;
    public static final int tvChlorinetxtq4T1_03 = 2131383024;
    public static final int tvChlorinetxtq5T1_03 = 2131383025;
    public static final int tvChlorofluorocarbonCFCl3TapRt = 2131383026;
    public static final int tvCicle15anew = 2131383027;
    public static final int tvCircleT1_04_1 = 2131383028;
    public static final int tvCircletappopt3_01 = 2131383029;
    public static final int tvCitricacid = 2131383030;
    public static final int tvCl = 2131383031;
    public static final int tvCl2 = 2131383032;
    public static final int tvClH2 = 2131383033;
    public static final int tvCleftf7T1_03_2_2_2 = 2131383034;
    public static final int tvCoalsc04 = 2131383035;
    public static final int tvCobaltT5_2c = 2131383036;
    public static final int tvCoffeMakerTXT = 2131383037;
    public static final int tvColdblooded1final = 2131383038;
    public static final int tvColdorWarmfinal = 2131383039;
    public static final int tvCombTXT = 2131383040;
    public static final int tvCombustionsc07 = 2131383041;
    public static final int tvComparedsc14npt2 = 2131383042;
    public static final int tvConceptmapT5_2_a1 = 2131383043;
    public static final int tvConsumptionsc06 = 2131383044;
    public static final int tvContinue = 2131383045;
    public static final int tvContinue2 = 2131383046;
    public static final int tvConvergent = 2131383047;
    public static final int tvCookingCNPsc03 = 2131383048;
    public static final int tvCookingCNPsc04 = 2131383049;
    public static final int tvCookingCNPsc15 = 2131383050;
    public static final int tvCookingCOMT2sc01 = 2131383051;
    public static final int tvCoolAir = 2131383052;
    public static final int tvCopper = 2131383053;
    public static final int tvCopperGold = 2131383054;
    public static final int tvCopperGreen = 2131383055;
    public static final int tvCopperGreen1 = 2131383056;
    public static final int tvCopperT5_2c = 2131383057;
    public static final int tvCottonsc7 = 2131383058;
    public static final int tvCrowback = 2131383059;
    public static final int tvCt2_04 = 2131383060;
    public static final int tvCtextq5T1_03L2 = 2131383061;
    public static final int tvCtwoT3_01_01_a = 2131383062;
    public static final int tvCuT5_2c = 2131383063;
    public static final int tvDT5_2c = 2131383064;
    public static final int tvDarkGreen = 2131383065;
    public static final int tvDeadleavessc07CnPT1 = 2131383066;
    public static final int tvDeuteriumT3_1_a = 2131383067;
    public static final int tvDieselsc04 = 2131383068;
    public static final int tvDieseltextsc04 = 2131383069;
    public static final int tvDifferentsc05 = 2131383070;
    public static final int tvDivergent = 2131383071;
    public static final int tvDrageach = 2131383072;
    public static final int tvDsc15anew = 2131383073;
    public static final int tvEGoldCopper = 2131383074;
    public static final int tvEProcess = 2131383075;
    public static final int tvESilverIron = 2131383076;
    public static final int tvET5_2c = 2131383077;
    public static final int tvEarCanal = 2131383078;
    public static final int tvEasyavailablesc10 = 2131383079;
    public static final int tvEasysc10 = 2131383080;
    public static final int tvEasytransportsc10 = 2131383081;
    public static final int tvElectricity = 2131383082;
    public static final int tvElectricityGold = 2131383083;
    public static final int tvElectricityMain = 2131383084;
    public static final int tvElectricitySilver = 2131383085;
    public static final int tvElectricitygenCNPsc07 = 2131383086;
    public static final int tvElectricitygenCNPt2sc05 = 2131383087;
    public static final int tvElectricitysc08 = 2131383088;
    public static final int tvElectroNickel = 2131383089;
    public static final int tvElectrolyte = 2131383090;
    public static final int tvElectronT1_02_1 = 2131383091;
    public static final int tvElectrons = 2131383092;
    public static final int tvElectroplating = 2131383093;
    public static final int tvElement = 2131383094;
    public static final int tvEnergysc08 = 2131383095;
    public static final int tvEqualNo = 2131383096;
    public static final int tvEthyneq4botT1_03L2 = 2131383097;
    public static final int tvEvenwithansNo1T3_2b = 2131383098;
    public static final int tvEvenwithansYes1T3_2b = 2131383099;
    public static final int tvEvenwithq1T3_2b = 2131383100;
    public static final int tvExhaustablesc04 = 2131383101;
    public static final int tvExhuastiblesc10 = 2131383102;
    public static final int tvExoskeleton1final = 2131383103;
    public static final int tvExp2 = 2131383104;
    public static final int tvExpensivesc10 = 2131383105;
    public static final int tvExtractionsc08 = 2131383106;
    public static final int tvF10neutronsT3_1_a = 2131383107;
    public static final int tvF1T1_03_2_2_2 = 2131383108;
    public static final int tvFT1_03_2_2_2 = 2131383109;
    public static final int tvFT5_2c = 2131383110;
    /**
     * tvFalse1 through tvFalse7 hold seven consecutive values, 2131383111 to 2131383117. Adding
     * one to a tvFalseN value gives tvFalseN+1 only within that span: 2131383117 + 1 is already
     * tvFe2O3textq5T1_03L2.
     */
    public static final int tvFalse1 = 2131383111;
    public static final int tvFalse2 = 2131383112;
    public static final int tvFalse3 = 2131383113;
    public static final int tvFalse4 = 2131383114;
    public static final int tvFalse5 = 2131383115;
    public static final int tvFalse6 = 2131383116;
    public static final int tvFalse7 = 2131383117;
    public static final int tvFe2O3textq5T1_03L2 = 2131383118;
    public static final int tvFe2SO4Rq6T1_03L2 = 2131383119;
    public static final int tvFeOH3q6T1_03L2 = 2131383120;
    public static final int tvFeatures2t3_02_a = 2131383121;
    public static final int tvFeq5T1_03L2 = 2131383122;
    public static final int tvFerricoxide1q5botT1_03L2 = 2131383123;
    public static final int tvFerricsulphateq6botT1_03L2 = 2131383124;
    public static final int tvFerroushydroxideq6botT1_03L2 = 2131383125;
    public static final int tvFf7T1_03_2_2_2 = 2131383126;
    public static final int tvFirewoodsc07 = 2131383127;
    public static final int tvFirewoodsc08 = 2131383128;
    public static final int tvFleftf7T1_03_2_2_2 = 2131383129;
    public static final int tvFloride1stT4a = 2131383130;
    public static final int tvFloride2ndT4a = 2131383131;
    public static final int tvFloride3rdT4a = 2131383132;
    public static final int tvFlorideT4a = 2131383133;
    public static final int tvFluoromethaneCH3FTapRt = 2131383134;
    public static final int tvFormicacid = 2131383135;
    public static final int tvFossilsFuelsCNPsc05 = 2131383136;
    public static final int tvFossilsFuelsCNPt2sc01 = 2131383137;
    /**
     * A name that is a prefix of another sorts first. That keeps tvFossilsFuelsCNPt2sc01
     * (2131383137) directly before tvFossilsFuelsCNPt2sc01zzz (2131383138).
     */
    public static final int tvFossilsFuelsCNPt2sc01zzz = 2131383138;
    public static final int tvFs = 2131383139;
    public static final int tvFtopT3_1_a = 2131383140;
    public static final int tvFuelsc07 = 2131383141;
    public static final int tvFurthersc10CnPT1 = 2131383142;

    /**
     * The blank line above does not interrupt the numbering. tvFurthersc10CnPT1 is 2131383142 and
     * tvGChloride continues at 2131383143.
     */
    public static final int tvGChloride = 2131383143;
    public static final int tvGChlorideGreen = 2131383144;
    public static final int tvGDeposit = 2131383145;
    public static final int tvGF = 2131383146;
    public static final int tvGREENbotAAAsc04part = 2131383147;
    public static final int tvGREENbotBBBsc04part = 2131383148;
    public static final int tvGREENbotcccsc04part = 2131383149;
    public static final int tvGT5_2c = 2131383150;
    public static final int tvGaseousCOMT2sc02 = 2131383151;
    public static final int tvGaseoussc03 = 2131383152;
    public static final int tvGills1final = 2131383153;
    public static final int tvGlobalwarmingsc07 = 2131383154;
    public static final int tvGlucoseq1botT1_03L2 = 2131383155;
    public static final int tvGoT1_1 = 2131383156;
    public static final int tvGold = 2131383157;
    public static final int tvGoldGreen = 2131383158;
    public static final int tvGreen = 2131383159;
    public static final int tvGreenPositive = 2131383160;
    public static final int tvGreenPositiveback = 2131383161;
    public static final int tvGreenPositivebackface = 2131383162;
    public static final int tvGreenPositivebackpen = 2131383163;
    public static final int tvGreenPositiveface = 2131383164;
    public static final int tvGreenPositivepen = 2131383165;

    /**
     * The blank line here also leaves no gap. tvHappy-path neighbour tvGreenPositivepen is
     * 2131383165 and tvH2 continues at 2131383166.
     */
    public static final int tvH2 = 2131383166;
    public static final int tvH2ORq2T1_03L2 = 2131383167;
    public static final int tvH2ORq3T1_03 = 2131383168;
    public static final int tvH2OtextRq3T1_03L2 = 2131383169;
    public static final int tvH2OtextRq5T1_03 = 2131383170;
    public static final int tvH2OtextRq6T1_03L2 = 2131383171;
    public static final int tvH2Otextq1T1_03L2 = 2131383172;
    public static final int tvH2Otextq4T1_03L2 = 2131383173;
    public static final int tvH2SO4textq6T1_03L2 = 2131383174;
    public static final int tvH2Sq3T1_03 = 2131383175;
    public static final int tvH2formula = 2131383176;
    public static final int tvH2txt = 2131383177;
    public static final int tvH3BO3q6T1_03 = 2131383178;
    public static final int tvHIGHBUIDINGsc17 = 2131383179;
    public static final int tvHNO3q5T1_03 = 2131383180;
    public static final int tvHT3_01_01_a = 2131383181;
    public static final int tvHT5_2c = 2131383182;
    public static final int tvHabitat = 2131383183;
    public static final int tvHabitatfinal = 2131383184;
    /**
     * This is the highest value in the class, 2131383185. It still fits in an int, with 16100462
     * left below Integer.MAX_VALUE (2147483647 - 2131383185). Any int arithmetic on these values
     * that adds more than that amount overflows into negative numbers.
     */
    public static final int tvHappen = 2131383185;

}
