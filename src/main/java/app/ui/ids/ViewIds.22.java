package app.ui.ids;

/*
 * A run of view id constants.
 */
public final class ViewIds {
    /**
     * Every field is a compile-time constant, so Java copies its value into each class that reads
     * it when that class is compiled. A changed value reaches those classes only after they are
     * recompiled too. baseId is not part of the run below: it sits 8565 under the first one
     * (2131371335 - 2131362770).
     */
    public static final int baseId = 2131362770;

    /**
     * The run starts here at 2131371335, and each later constant is exactly one above the one
     * before it. Names are in character-code order, and values rise in that same order. Inserting
     * a name mid-run means shifting every later value up by one. Otherwise the run breaks, or a
     * value repeats.
     */
    public static final int ivcircle1ontapT1_03_2_2_2 = 2131371335;

    /**
     * Comparison goes character by character, with no numeric reading of digits. "ivcircle2"
     * therefore comes before "ivcircle21" (2131371337), and "ivcircle21" before
     * "ivcircle2AT1_03_2_2_2" (2131371339), since '1' sorts below 'A'.
     */
    public static final int ivcircle2 = 2131371336;

    public static final int ivcircle21 = 2131371337;

    public static final int ivcircle24 = 2131371338;

    public static final int ivcircle2AT1_03_2_2_2 = 2131371339;

    public static final int ivcircle2AontapT1_03_2_2_2 = 2131371340;

    public static final int ivcircle2T1_03_2_2_2 = 2131371341;

    /**
     * Upper case sorts before lower case: "ivcircle2T3_02" (2131371342) precedes
     * "ivcircle2ontapT1_03_2_2_2" (2131371343) because 'T' is below 'o'.
     */
    public static final int ivcircle2T3_02 = 2131371342;

    public static final int ivcircle2ontapT1_03_2_2_2 = 2131371343;

    public static final int ivcircle3 = 2131371344;

    public static final int ivcircle3AT1_03_2_2_2 = 2131371345;

    public static final int ivcircle3AontapT1_03_2_2_2 = 2131371346;

    public static final int ivcircle3T1_03_2_2_2 = 2131371347;

    public static final int ivcircle3ontapT1_03_2_2_2 = 2131371348;

    public static final int ivcircle4 = 2131371349;

    public static final int ivcircle4AT1_03_2_2_2 = 2131371350;

    public static final int ivcircle4AontapT1_03_2_2_2 = 2131371351;

    public static final int ivcircle4T1_03_2_2_2 = 2131371352;

    public static final int ivcircle4ontapT1_03_2_2_2 = 2131371353;

    public static final int ivcircle5 = 2131371354;

    public static final int ivcircle5AT1_03_2_2_2 = 2131371355;

    public static final int ivcircle5AontapT1_03_2_2_2 = 2131371356;

    public static final int ivcircle5T1_03_2_2_2 = 2131371357;

    public static final int ivcircle5ontapT1_03_2_2_2 = 2131371358;

    public static final int ivcircle6 = 2131371359;

    public static final int ivcircle6AT1_03_2_2_2 = 2131371360;

    public static final int ivcircle6AontapT1_03_2_2_2 = 2131371361;

    public static final int ivcircle6T1_03_2_2_2 = 2131371362;

    public static final int ivcircle6ontapT1_03_2_2_2 = 2131371363;

    public static final int ivcircle7 = 2131371364;

    public static final int ivcircleT2_01 = 2131371365;

    public static final int ivcircleT3_02 = 2131371366;

    public static final int ivcircleplayT4_02_a = 2131371367;

    public static final int ivcirclesc16 = 2131371368;

    public static final int ivcirclestopT4_02_a = 2131371369;

    public static final int ivcirclet4 = 2131371370;

    public static final int ivcircuitT2_03_d = 2131371371;

    public static final int ivcircuitT4_02_a = 2131371372;

    public static final int ivcl1T4 = 2131371373;

    public static final int ivcl2T4 = 2131371374;

    public static final int ivcl3T4 = 2131371375;

    public static final int ivclassbarrowone15anew = 2131371376;

    public static final int ivclassbarrowtwo15anew = 2131371377;

    public static final int ivclassbfire15anew = 2131371378;

    public static final int ivclassbrect15anew = 2131371379;

    public static final int ivclassbrectThree15anew = 2131371380;

    public static final int ivclassbrectTwo15anew = 2131371381;

    public static final int ivclasscfire15anew = 2131371382;

    public static final int ivclasscfirearrowOne15anew = 2131371383;

    public static final int ivclasscfirearrowTwo15anew = 2131371384;

    public static final int ivcleaningagentapt4 = 2131371385;

    public static final int ivcleaningagentt4 = 2131371386;

    public static final int ivclockT4_02_a = 2131371387;

    public static final int ivcloud1T2_1_1_1 = 2131371388;

    public static final int ivcloud2T2_1_1_1 = 2131371389;

    public static final int ivcloudCNPsc02 = 2131371390;

    public static final int ivcngsc06 = 2131371391;

    public static final int ivcoalCNPsc03 = 2131371392;

    public static final int ivcoalGascnpSC08 = 2131371393;

    public static final int ivcoalTarcnpSC08 = 2131371394;

    public static final int ivcoalcnpSC05 = 2131371395;

    public static final int ivcoalcnpt2SC01 = 2131371396;

    /**
     * A name that extends another follows it directly. "ivcoalcnpt2SC01" is 2131371396, so
     * "ivcoalcnpt2SC01zzz" is 2131371397.
     */
    public static final int ivcoalcnpt2SC01zzz = 2131371397;

    public static final int ivcoaldepindia = 2131371398;

    public static final int ivcoalredCNPsc02 = 2131371399;

    public static final int ivcoalsc04 = 2131371400;

    public static final int ivcoalsc06 = 2131371401;

    public static final int ivcoastlinesc17 = 2131371402;

    public static final int ivcoastlinetapsc17 = 2131371403;

    public static final int ivcokecnpSC08 = 2131371404;

    public static final int ivcoldwaterT4_05a = 2131371405;

    public static final int ivcomb = 2131371406;

    public static final int ivcombcharge = 2131371407;

    public static final int ivcommercialsc15 = 2131371408;

    public static final int ivcommercialsc17 = 2131371409;

    public static final int ivconstructionSC15 = 2131371410;

    public static final int ivconversationC09 = 2131371411;

    public static final int ivconversationsc09 = 2131371412;

    public static final int ivcookieT1_02_1 = 2131371413;

    public static final int ivcookinggasCOMBT2sc01 = 2131371414;

    public static final int ivcowdsc06 = 2131371415;

    public static final int ivcowdungCOMT2sc07 = 2131371416;

    public static final int ivcowdungCOMT2sc08 = 2131371417;

    public static final int ivcricketballT3_1_01 = 2131371418;

    public static final int ivcropCNPsc02 = 2131371419;

    public static final int ivcross1 = 2131371420;

    /**
     * Digits are ordered as characters, not numbers, so "ivcross10" (2131371421) comes right after
     * "ivcross1" (2131371420), ahead of "ivcross2".
     */
    public static final int ivcross10 = 2131371421;

    public static final int ivcross10t3_3d = 2131371422;

    public static final int ivcross11 = 2131371423;

    public static final int ivcross11t3_3d = 2131371424;

    public static final int ivcross12 = 2131371425;

    public static final int ivcross12t3_3d = 2131371426;

    public static final int ivcross13 = 2131371427;

    public static final int ivcross13t3_3d = 2131371428;

    public static final int ivcross14 = 2131371429;

    public static final int ivcross14t3_3d = 2131371430;

    public static final int ivcross15 = 2131371431;

    public static final int ivcross16 = 2131371432;

    /**
     * "ivcross1t3_01_01_a" (2131371433) follows "ivcross16" (2131371432) because 't' sorts above
     * '6'. "ivcross2" then only appears at 2131371436.
     */
    public static final int ivcross1t3_01_01_a = 2131371433;

    public static final int ivcross1t3_01_02_a = 2131371434;

    public static final int ivcross1t3_3d = 2131371435;

    public static final int ivcross2 = 2131371436;

    public static final int ivcross2t3_3d = 2131371437;

    public static final int ivcross3 = 2131371438;

    public static final int ivcross3t3_3d = 2131371439;

    public static final int ivcross4 = 2131371440;

    public static final int ivcross4t3_3d = 2131371441;

    public static final int ivcross5 = 2131371442;

    public static final int ivcross5t3_3d = 2131371443;

    public static final int ivcross6 = 2131371444;

    public static final int ivcross6t3_3d = 2131371445;

    public static final int ivcross7 = 2131371446;

    public static final int ivcross7t3_3d = 2131371447;

    public static final int ivcross8 = 2131371448;

    public static final int ivcross8t3_3d = 2131371449;

    public static final int ivcross9 = 2131371450;

    public static final int ivcross9t3_3d = 2131371451;

    public static final int ivcrow221 = 2131371452;

    public static final int ivcurveT1_02_a = 2131371453;

    public static final int ivcurveleftT1_03_a = 2131371454;

    public static final int ivcurverightT1_03_a = 2131371455;

    public static final int ivcuso4q2 = 2131371456;

    public static final int ivdiamondCNPsc02 = 2131371457;

    public static final int ivdieselsc06 = 2131371458;

    public static final int ivdisplacementarrowT1_1 = 2131371459;

    /**
     * "ivdogGREENSC13" (2131371460) precedes "ivdogblacksc13" (2131371461) because 'G' is below
     * 'b'. Renaming a constant with a case change can move its place in the order.
     */
    public static final int ivdogGREENSC13 = 2131371460;

    public static final int ivdogblacksc13 = 2131371461;

    public static final int ivdogwhitesc13 = 2131371462;

    public static final int ivdropA111CNPsc03 = 2131371463;

    public static final int ivdropA444CNPsc03 = 2131371464;

    public static final int ivdropB222CNPsc03 = 2131371465;

    public static final int ivdropB555CNPsc03 = 2131371466;

    public static final int ivdropC333CNPsc03 = 2131371467;

    public static final int ivdropC666CNPsc03 = 2131371468;

    public static final int ivdrum = 2131371469;

    public static final int ivdrumDROPsc02 = 2131371470;

    public static final int ivdrumdragsc02 = 2131371471;

    public static final int ivdrumsc03 = 2131371472;

    public static final int ivdrumsc04 = 2131371473;

    public static final int ivdustbinCNPsc02 = 2131371474;

    public static final int ivearDGreen1 = 2131371475;

    public static final int ivearT1_2 = 2131371476;

    public static final int ivearairt1_3_1 = 2131371477;

    public static final int ivearsteelt1_3_1 = 2131371478;

    public static final int ivearth = 2131371479;

    public static final int ivearth2T2_1_1_1 = 2131371480;

    public static final int ivearthcenter = 2131371481;

    public static final int ivearthchargesc14npt2 = 2131371482;

    public static final int ivearthchargesc15npt2 = 2131371483;

    public static final int ivearthcore = 2131371484;

    public static final int ivearthcrust = 2131371485;

    public static final int ivearthfadeT2_1_1_1 = 2131371486;

    public static final int ivearthmantle = 2131371487;

    public static final int ivearthsc14npt2 = 2131371488;

    public static final int ivearthsc16npt2 = 2131371489;

    public static final int ivearthshadeT2_1_1_1 = 2131371490;

    public static final int ivearwatert1_3_1 = 2131371491;

    /**
     * The same rule decides here. "ivelelephantblacksc13" (2131371492) sorts before
     * "ivelephantREDC13" (2131371493) at the sixth character, where 'l' is below 'p'.
     */
    public static final int ivelelephantblacksc13 = 2131371492;

    public static final int ivelephantREDC13 = 2131371493;

    public static final int ivelephantwhitesc13 = 2131371494;

    public static final int ivexpT1_02_a = 2131371495;

    public static final int ivexpT1_03_a = 2131371496;

    public static final int ivexperiment1_3 = 2131371497;

    public static final int ivexperiment1_3_b = 2131371498;

    public static final int ivexperiment1_3_bframe2 = 2131371499;

    public static final int ivexperiment1_3_bframe3 = 2131371500;

    public static final int ivexperiment1_3_bframe4 = 2131371501;

    public static final int ivfaceCharge = 2131371502;

    public static final int ivfacesc7npt2 = 2131371503;

    public static final int ivfade11COMT2sc15anew = 2131371504;

    public static final int ivfade22COMT2sc15anew = 2131371505;

    public static final int ivfallingobjectsc17 = 2131371506;

    public static final int ivfingerT3_02 = 2131371507;

    public static final int ivfingerT3_05 = 2131371508;

    public static final int ivfireCNGCOMT2sc03 = 2131371509;

    public static final int ivfireCNGCOMT2sc15 = 2131371510;

    public static final int ivfireCOMT2sc15anew = 2131371511;

    public static final int ivfireKeroCOMT2sc03 = 2131371512;

    public static final int ivfireKeroCOMT2sc15 = 2131371513;

    public static final int ivfireLPGCOMT2sc03 = 2131371514;

    public static final int ivfireLPGCOMT2sc15 = 2131371515;

    public static final int ivfirePETROLCOMT2sc03 = 2131371516;

    public static final int ivfirePETROLCOMT2sc15 = 2131371517;

    public static final int ivfireextinguisher15anew = 2131371518;

    public static final int ivfiresmokeCOMT2sc15anew = 2131371519;

    public static final int ivfish = 2131371520;

    public static final int ivfive = 2131371521;

    public static final int ivfive1T3_07 = 2131371522;

    public static final int ivfiveT3_07 = 2131371523;

    public static final int ivfiveT4_05a = 2131371524;

    public static final int ivflameCOMT2sc01 = 2131371525;

    public static final int ivflaskleftsc15npt2 = 2131371526;

    public static final int ivflaskrightsc15npt2 = 2131371527;

    public static final int ivflorencescreenbackT1_04_a = 2131371528;

    public static final int ivflorencescreenfrontT1_04_a = 2131371529;

    public static final int ivflow1T1_05_a = 2131371530;

    public static final int ivflow2T1_05_a = 2131371531;

    public static final int ivflute = 2131371532;

    public static final int ivfluteDROPsc02 = 2131371533;

    public static final int ivflutedragsc2 = 2131371534;

    public static final int ivflutesc03 = 2131371535;

    public static final int ivflutesc04 = 2131371536;

    public static final int ivflutet4_3a = 2131371537;

    public static final int ivfoodcolor2T4_05a = 2131371538;

    public static final int ivfoodcolorT4_05a = 2131371539;

    public static final int ivfour = 2131371540;

    public static final int ivfour1T3_07 = 2131371541;

    public static final int ivfourT3_07 = 2131371542;

    public static final int ivfourT4_05a = 2131371543;

    public static final int ivframe1sc07CnPT1 = 2131371544;

    public static final int ivframe1sc08CnPT1 = 2131371545;

    public static final int ivframe2cnpSC05 = 2131371546;

    public static final int ivframe2sc06CnPT1 = 2131371547;

    public static final int ivframe2sc07CnPT1 = 2131371548;

    public static final int ivframe2sc08CnPT1 = 2131371549;

    public static final int ivframe2sc10CnPT1 = 2131371550;

    public static final int ivframe3cnpSC05 = 2131371551;

    public static final int ivframe3sc07CnPT1 = 2131371552;

    public static final int ivframeT1_2 = 2131371553;

    public static final int ivframebacksc09CnPT1 = 2131371554;

    public static final int ivfumeCOMT2sc15anew = 2131371555;

    public static final int ivgarph1T1_2 = 2131371556;

    public static final int ivgasRTSC9 = 2131371557;

    public static final int ivglassCOMT2sc3 = 2131371558;

    public static final int ivglassbackCOMT2sc3 = 2131371559;

    public static final int ivglassbackCOMTsc04 = 2131371560;

    public static final int ivglassesT4_05a = 2131371561;

    public static final int ivglasspanesc17 = 2131371562;

    public static final int ivglobalWarmingc07 = 2131371563;

    public static final int ivgoldfoilT1_04_a = 2131371564;

    public static final int ivgraph1T4_3b = 2131371565;

    public static final int ivgraph2T4_3b = 2131371566;

    public static final int ivgraph3T4_3b = 2131371567;

    public static final int ivgraph4T4_3b = 2131371568;

    public static final int ivgraph5T4_3b = 2131371569;

    public static final int ivgraph6T4_3b = 2131371570;

    public static final int ivgraphpitcht4_3a = 2131371571;

    public static final int ivgraphqualityt4_3a = 2131371572;

    public static final int ivgraphtLoudnesst4_3a = 2131371573;

    public static final int ivgreen15anew = 2131371574;

    public static final int ivgreenAreaCentersc04part = 2131371575;

    public static final int ivgreenTopAreasc04part = 2131371576;

    public static final int ivgreenTopiconsc04part = 2131371577;

    public static final int ivgreenbackground = 2131371578;

    public static final int ivgreeniconCentersc04part = 2131371579;

    public static final int ivgrinder = 2131371580;

    public static final int ivguitar = 2131371581;

    public static final int ivguitarDROPsc02 = 2131371582;

    public static final int ivguitardragsc2 = 2131371583;

    public static final int ivguitarsc03 = 2131371584;

    public static final int ivguitarsc04 = 2131371585;

    public static final int ivhammert1_3_1 = 2131371586;

    public static final int ivhand = 2131371587;

    public static final int ivhandleftsc15npt2 = 2131371588;

    public static final int ivhandrightsc15npt2 = 2131371589;

    public static final int ivhandssc17 = 2131371590;

    public static final int ivhardfinger1111sc06 = 2131371591;

    public static final int ivheadDEEPERsc11 = 2131371592;

    public static final int ivheadSHRILLERsc11 = 2131371593;

    public static final int ivheliumatomT1_05_a = 2131371594;

    public static final int ivheliumproton1T1_05_a = 2131371595;

    public static final int ivheliumproton2T1_05_a = 2131371596;

    public static final int ivhexa15anew = 2131371597;

    public static final int ivhholdcookingsc05 = 2131371598;

    public static final int ivhillssc17 = 2131371599;

    public static final int ivhillstapsc17 = 2131371600;

    public static final int ivhotwaterT4_05a = 2131371601;

    public static final int ivhouseNPsc17 = 2131371602;

    public static final int ivhousesc14 = 2131371603;

    public static final int ivhousesc15 = 2131371604;

    public static final int ivhousesc17 = 2131371605;

    public static final int ivhousetappableNPsc17 = 2131371606;

    public static final int ivhumanblacksc13 = 2131371607;

    public static final int ivhumansc13 = 2131371608;

    public static final int ivhumanwhitesc13 = 2131371609;

    public static final int ivhydrogenatomT1_05_a = 2131371610;

    /**
     * "iviNEPOPUP111sc10" (2131371611) follows "ivhydrogenatomT1_05_a" on the third character.
     * Among the "ivi" names, the upper-case 'N' puts these four ahead of "ivimage1T3_05"
     * (2131371615).
     */
    public static final int iviNEPOPUP111sc10 = 2131371611;

    public static final int iviNEPOPUP1arrowsc10 = 2131371612;

    public static final int iviNEPOPUPARROWJUSTsc10 = 2131371613;

    public static final int iviNEPOPUPsc10 = 2131371614;

    public static final int ivimage1T3_05 = 2131371615;

    public static final int ivimage2T3_05 = 2131371616;

    public static final int ivimage3T3_05 = 2131371617;

    public static final int ivimage4T3_05 = 2131371618;

    public static final int ivimage5T3_05 = 2131371619;

    public static final int ivimagecompoundT3_01_02_a = 2131371620;

    public static final int ivimg1BCrackert3_02a = 2131371621;

    public static final int ivimg1RFt3_02a = 2131371622;

    public static final int ivimg1VSpopupt3_02a = 2131371623;

    public static final int ivimg1VSt3_02a = 2131371624;

    public static final int ivimg1bulletVSt3_02a = 2131371625;

    public static final int ivimg1t3_02a = 2131371626;

    public static final int ivimg2bulletVSt3_02a = 2131371627;

    public static final int ivimgNEXT2BCrackert3_02a = 2131371628;

    public static final int ivimgNEXT2RFt3_02a = 2131371629;

    public static final int ivimgNEXT2VSt3_02a = 2131371630;

    public static final int ivimgNEXT2t3_02a = 2131371631;

    public static final int ivimgNEXT3BCrackert3_02a = 2131371632;

    public static final int ivimgNEXT3t3_02a = 2131371633;

    public static final int ivimgNEXTBCrackert3_02a = 2131371634;

    public static final int ivimgNEXTRFt3_02a = 2131371635;

    public static final int ivimgNEXTVSt3_02a = 2131371636;

    public static final int ivimgNEXTt3_02a = 2131371637;

    public static final int ivimgPREV2BCrackert3_02a = 2131371638;

    public static final int ivimgPREV2RFt3_02a = 2131371639;

    public static final int ivimgPREV2VSt3_02a = 2131371640;

    public static final int ivimgPREV2t3_02a = 2131371641;

    public static final int ivimgPREV3BCrackert3_02a = 2131371642;

    public static final int ivimgPREV3t3_02a = 2131371643;

    public static final int ivimgPREVBCrackert3_02a = 2131371644;

    public static final int ivimgPREVRFt3_02a = 2131371645;

    public static final int ivimgPREVVSt3_02a = 2131371646;

    public static final int ivimgPREVt3_02a = 2131371647;

    public static final int ivindustry = 2131371648;

    public static final int ivkerosenesc06 = 2131371649;

    public static final int ivlastimg = 2131371650;

    public static final int ivleftboxsc16npt2 = 2131371651;

    public static final int ivlefthumansc17 = 2131371652;

    public static final int ivleftsc17 = 2131371653;

    public static final int ivlemonjuicet4 = 2131371654;

    public static final int ivlemonjuicetapt4 = 2131371655;

    public static final int ivliT02_02_a2 = 2131371656;

    public static final int ivliT02_02_a4 = 2131371657;

    /**
     * "ivline1" (2131371658) comes after "ivliT02_02_a4" (2131371657) because 'n' is above 'T'.
     * The later "ivlineCISC15" (2131371672) and "ivlinealphaparticleT1_04_a" (2131371683) are
     * placed by the same character-code rule.
     */
    public static final int ivline1 = 2131371658;

    public static final int ivline1Onesc13 = 2131371659;

    public static final int ivline1T1_03_2_2_2 = 2131371660;

    public static final int ivline1T1_06 = 2131371661;

    public static final int ivline1sc02 = 2131371662;

    public static final int ivline1sc03 = 2131371663;

    public static final int ivline2 = 2131371664;

    public static final int ivline2T1_06 = 2131371665;

    public static final int ivline2Twosc13 = 2131371666;

    public static final int ivline2sc02 = 2131371667;

    public static final int ivline2sc03 = 2131371668;

    public static final int ivline3T1_06 = 2131371669;

    public static final int ivline3threesc13 = 2131371670;

    public static final int ivline4T1_06 = 2131371671;

    public static final int ivlineCISC15 = 2131371672;

    public static final int ivlineFST1_04_a = 2131371673;

    public static final int ivlineGFT1_04_a = 2131371674;

    public static final int ivlineHHSC15 = 2131371675;

    public static final int ivlineNucleousT1_04_a = 2131371676;

    public static final int ivlineOnesc13 = 2131371677;

    public static final int ivlineSESC15 = 2131371678;

    public static final int ivlineSourceT1_04_a = 2131371679;

    public static final int ivlineT1_03_2_2_2 = 2131371680;

    public static final int ivlineTransSC15 = 2131371681;

    public static final int ivlineTwosc13 = 2131371682;

    public static final int ivlinealphaparticleT1_04_a = 2131371683;

    public static final int ivlineblue1T1_03_2_2_2 = 2131371684;

    public static final int ivlineblue1f7T1_03_2_2_2 = 2131371685;

    public static final int ivlineblue2T1_03_2_2_2 = 2131371686;

    public static final int ivlineblue3T1_03_2_2_2 = 2131371687;

    public static final int ivlineblue4T1_03_2_2_2 = 2131371688;

    public static final int ivlinedotbotf2T1_03_2_2_2 = 2131371689;

    public static final int ivlinedotcenT1_03_2_2_2 = 2131371690;

    public static final int ivlinedottop1f7T1_03_2_2_2 = 2131371691;

    public static final int ivlinedottop2f7T1_03_2_2_2 = 2131371692;

    public static final int ivlinedottopf2T1_03_2_2_2 = 2131371693;

    public static final int ivlineelectroncloudT1_04_a = 2131371694;

    public static final int ivlineelectronsT1_04_a = 2131371695;

    public static final int ivlinef7T1_03_2_2_2 = 2131371696;

    public static final int ivlinenegativelyT1_04_a = 2131371697;

    public static final int ivlineorange2f7T1_03_2_2_2 = 2131371698;

    public static final int ivlineorangef7T1_03_2_2_2 = 2131371699;

    public static final int ivlinepositivelyT1_04_a = 2131371700;

    public static final int ivlineprotonsT1_04_a = 2131371701;

    public static final int ivlinethreesc13 = 2131371702;

    public static final int ivliquidRTSC9 = 2131371703;

    public static final int ivliquidsc08 = 2131371704;

    public static final int ivlongFINGER2sc06 = 2131371705;

    public static final int ivlpgbackgroundsc06 = 2131371706;

    public static final int ivlpgbacksc06 = 2131371707;

    public static final int ivlpgsc06 = 2131371708;

    public static final int ivmain = 2131371709;

    public static final int ivmap3T2_1_1_1 = 2131371710;

    /**
     * This is the last value of the run, 2131371711. From 2131371335 that gives 2131371711 -
     * 2131371335 + 1 = 377 constants. A new name that sorts after this one would take 2131371712.
     * The largest value still leaves 16111936 below Integer.MAX_VALUE (2147483647), so one more
     * step up cannot overflow an int.
     */
    public static final int ivmap4T2_1_1_1 = 2131371711;
}
