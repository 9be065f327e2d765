package app.ui.ids;

/**
 * Holds integer view ids as compile-time constants. The compiler copies each value into every
 * class that reads it, so a changed value only takes effect in callers that are recompiled. All
 * values share the upper sixteen bits 0x7f0a and differ only in the low sixteen. Every value is
 * distinct, so any two names here can be told apart by id alone.
 */
public final class ViewIds {
    /**
     * Stands apart from the run below: 0x7f0a23da minus 0x7f0a03d2 is 0x2008, or 8200. Adding or
     * subtracting an offset from baseId will not land on any name in this file.
     */
    public static final int baseId = (int) 0x7f0a03d2;
    /**
     * From here to the last line the names are in ASCII order and each value is one more than the
     * one before. That gives 365 dense values, 0x7f0a23da through 0x7f0a2546. The offset from this
     * first entry runs from 0 here to 364 for ivcircle1T1_03_2_2_2. Underscore (0x5F) sorts before
     * lowercase letters, which is why the iv_ names come ahead of the iva names. Putting a new
     * name into the middle of the run while keeping it dense would shift the value of every name
     * after it.
     */
    public static final int iv_tube_light_rays = (int) 0x7f0a23da;
    public static final int iv_tuna = (int) 0x7f0a23db;
    public static final int iv_vertebrata_arrow = (int) 0x7f0a23dc;
    /**
     * The four flow ids are consecutive, 0x7f0a23dd through 0x7f0a23e0. iv_water_flow1 plus k
     * gives flow k+1 for k from 0 to 3.
     */
    public static final int iv_water_flow1 = (int) 0x7f0a23dd;
    public static final int iv_water_flow2 = (int) 0x7f0a23de;
    public static final int iv_water_flow3 = (int) 0x7f0a23df;
    public static final int iv_water_flow4 = (int) 0x7f0a23e0;
    /**
     * The seven level ids are consecutive, 0x7f0a23e1 through 0x7f0a23e7. iv_water_level1 plus 6
     * is iv_water_level7, and plus 7 is already iv_well_done.
     */
    public static final int iv_water_level1 = (int) 0x7f0a23e1;
    public static final int iv_water_level2 = (int) 0x7f0a23e2;
    public static final int iv_water_level3 = (int) 0x7f0a23e3;
    public static final int iv_water_level4 = (int) 0x7f0a23e4;
    public static final int iv_water_level5 = (int) 0x7f0a23e5;
    public static final int iv_water_level6 = (int) 0x7f0a23e6;
    public static final int iv_water_level7 = (int) 0x7f0a23e7;
    public static final int iv_well_done = (int) 0x7f0a23e8;
    public static final int iv_wire = (int) 0x7f0a23e9;
    public static final int iv_wire1 = (int) 0x7f0a23ea;
    public static final int iv_wire2 = (int) 0x7f0a23eb;
    /**
     * Uppercase sorts before lowercase, so the CNP names come ahead of ivairsc04 and ivairt1_3_1
     * even though they read later.
     */
    public static final int ivairCNPsc01 = (int) 0x7f0a23ec;
    public static final int ivairCNPsc02 = (int) 0x7f0a23ed;
    public static final int ivairCNPsc03 = (int) 0x7f0a23ee;
    public static final int ivairsc04 = (int) 0x7f0a23ef;
    public static final int ivairt1_3_1 = (int) 0x7f0a23f0;
    public static final int ivalT4 = (int) 0x7f0a23f1;
    public static final int ivalarmclockC09 = (int) 0x7f0a23f2;
    public static final int ivalmond = (int) 0x7f0a23f3;
    public static final int ivammoniaTapLeft = (int) 0x7f0a23f4;
    public static final int ivanglesc04 = (int) 0x7f0a23f5;
    public static final int ivanimalsred = (int) 0x7f0a23f6;
    public static final int ivanodelineT1_02_a = (int) 0x7f0a23f7;
    public static final int ivanodelineT1_03_a = (int) 0x7f0a23f8;
    public static final int ivarr1 = (int) 0x7f0a23f9;
    public static final int ivarr2 = (int) 0x7f0a23fa;
    public static final int ivarr3 = (int) 0x7f0a23fb;
    public static final int ivarr4 = (int) 0x7f0a23fc;
    public static final int ivarrBilaterally = (int) 0x7f0a23fd;
    public static final int ivarrJointed = (int) 0x7f0a23fe;
    public static final int ivarrLegs = (int) 0x7f0a23ff;
    public static final int ivarrPresenceof = (int) 0x7f0a2400;
    public static final int ivarrPseudocoelom = (int) 0x7f0a2401;
    public static final int ivarrTissue = (int) 0x7f0a2402;
    public static final int ivarrTrue = (int) 0x7f0a2403;
    public static final int ivarrim1T3_05 = (int) 0x7f0a2404;
    public static final int ivarrim2T3_05 = (int) 0x7f0a2405;
    public static final int ivarrim2aT3_05 = (int) 0x7f0a2406;
    public static final int ivarrim2bT3_05 = (int) 0x7f0a2407;
    public static final int ivarrim3aT3_05 = (int) 0x7f0a2408;
    public static final int ivarrim3bT3_05 = (int) 0x7f0a2409;
    public static final int ivarrim4aT3_05 = (int) 0x7f0a240a;
    public static final int ivarrim4bT3_05 = (int) 0x7f0a240b;
    public static final int ivarrim5aT3_05 = (int) 0x7f0a240c;
    public static final int ivarrim5bT3_05 = (int) 0x7f0a240d;
    public static final int ivarrow = (int) 0x7f0a240e;
    public static final int ivarrow1 = (int) 0x7f0a240f;
    public static final int ivarrow1T1_05_a = (int) 0x7f0a2410;
    public static final int ivarrow1T1_2 = (int) 0x7f0a2411;
    public static final int ivarrow1T2sc03CnP = (int) 0x7f0a2412;
    public static final int ivarrow1T2sc05CnP = (int) 0x7f0a2413;
    public static final int ivarrow1frame2T2sc03CnP = (int) 0x7f0a2414;
    public static final int ivarrow1q1T1_03 = (int) 0x7f0a2415;
    public static final int ivarrow1t1_05 = (int) 0x7f0a2416;
    public static final int ivarrow2 = (int) 0x7f0a2417;
    public static final int ivarrow2T1_05_a = (int) 0x7f0a2418;
    public static final int ivarrow2T1_2 = (int) 0x7f0a2419;
    public static final int ivarrow2T2sc03CnP = (int) 0x7f0a241a;
    public static final int ivarrow2T2sc05CnP = (int) 0x7f0a241b;
    public static final int ivarrow2q1T1_03 = (int) 0x7f0a241c;
    public static final int ivarrow2t1_05 = (int) 0x7f0a241d;
    public static final int ivarrow3T1_2 = (int) 0x7f0a241e;
    public static final int ivarrow3T2sc03CnP = (int) 0x7f0a241f;
    public static final int ivarrow3T2sc05CnP = (int) 0x7f0a2420;
    public static final int ivarrow4T1_2 = (int) 0x7f0a2421;
    public static final int ivarrow4T2sc03CnP = (int) 0x7f0a2422;
    public static final int ivarrow5T2sc03CnP = (int) 0x7f0a2423;
    public static final int ivarrow6T2sc03CnP = (int) 0x7f0a2424;
    public static final int ivarrowA1F222sc08CnPT1 = (int) 0x7f0a2425;
    public static final int ivarrowA1sc09CnPT1 = (int) 0x7f0a2426;
    public static final int ivarrowA2F222sc08CnPT1 = (int) 0x7f0a2427;
    public static final int ivarrowA2sc09CnPT1 = (int) 0x7f0a2428;
    public static final int ivarrowA3F222sc08CnPT1 = (int) 0x7f0a2429;
    public static final int ivarrowA3sc09CnPT1 = (int) 0x7f0a242a;
    public static final int ivarrowCOMT2sc07 = (int) 0x7f0a242b;
    public static final int ivarrowDonegrayt3_02_b = (int) 0x7f0a242c;
    public static final int ivarrowFdownT2_2_1final = (int) 0x7f0a242d;
    public static final int ivarrowFupT2_2_1final = (int) 0x7f0a242e;
    public static final int ivarrowLIGNITEsc08CnPT1 = (int) 0x7f0a242f;
    public static final int ivarrowNaturalgascnpSC05 = (int) 0x7f0a2430;
    public static final int ivarrowOneCOMT2sc01 = (int) 0x7f0a2431;
    public static final int ivarrowOneCOMT2sc07 = (int) 0x7f0a2432;
    public static final int ivarrowPetroleumcnpSC05 = (int) 0x7f0a2433;
    public static final int ivarrowT2sc03CnP = (int) 0x7f0a2434;
    public static final int ivarrowTwoCOMT2sc01 = (int) 0x7f0a2435;
    public static final int ivarrowanthracitesc10CnPT1 = (int) 0x7f0a2436;
    public static final int ivarrowbluesc16npt2 = (int) 0x7f0a2437;
    public static final int ivarrowbluetwosc16npt2 = (int) 0x7f0a2438;
    public static final int ivarrowbotcnpSC05 = (int) 0x7f0a2439;
    public static final int ivarrowcen2T1_03_2_2_2 = (int) 0x7f0a243a;
    public static final int ivarrowcenT1_03_2_2_2 = (int) 0x7f0a243b;
    public static final int ivarrowcoalcnpSC05 = (int) 0x7f0a243c;
    public static final int ivarrowframe1COMT2sc08 = (int) 0x7f0a243d;
    public static final int ivarrowframe2COMT2sc08 = (int) 0x7f0a243e;
    public static final int ivarrowframe3COMT2sc08 = (int) 0x7f0a243f;
    public static final int ivarrowframe4COMT2sc08 = (int) 0x7f0a2440;
    public static final int ivarrowgrayt3_02_a = (int) 0x7f0a2441;
    public static final int ivarrowgrayt3_02_b = (int) 0x7f0a2442;
    public static final int ivarrowl1T1_03_2_2_2 = (int) 0x7f0a2443;
    public static final int ivarrowl1f7T1_03_2_2_2 = (int) 0x7f0a2444;
    public static final int ivarrowl2T1_03_2_2_2 = (int) 0x7f0a2445;
    public static final int ivarrowl2f7T1_03_2_2_2 = (int) 0x7f0a2446;
    public static final int ivarrowl2secT1_03_2_2_2 = (int) 0x7f0a2447;
    public static final int ivarrowl2secf7T1_03_2_2_2 = (int) 0x7f0a2448;
    public static final int ivarrowl3T1_03_2_2_2 = (int) 0x7f0a2449;
    public static final int ivarrowl3f7T1_03_2_2_2 = (int) 0x7f0a244a;
    public static final int ivarrowl4T1_03_2_2_2 = (int) 0x7f0a244b;
    public static final int ivarrowl4secT1_03_2_2_2 = (int) 0x7f0a244c;
    public static final int ivarrowleftAsc15npt2 = (int) 0x7f0a244d;
    public static final int ivarrowleftBsc15npt2 = (int) 0x7f0a244e;
    public static final int ivarrowleftsc16npt2 = (int) 0x7f0a244f;
    public static final int ivarrowobjectRf7T1_03_2_2_2 = (int) 0x7f0a2450;
    public static final int ivarrowobjectleftf7T1_03_2_2_2 = (int) 0x7f0a2451;
    public static final int ivarrowp1_03_2_2_2 = (int) 0x7f0a2452;
    public static final int ivarrowpeatsc07CnPT1 = (int) 0x7f0a2453;
    public static final int ivarrowplineT1_03_2_2_2 = (int) 0x7f0a2454;
    public static final int ivarrowrightAsc15npt2 = (int) 0x7f0a2455;
    public static final int ivarrowrightBsc15npt2 = (int) 0x7f0a2456;
    public static final int ivarrowrightsc16npt2 = (int) 0x7f0a2457;
    public static final int ivarrowsandlayersc09CnPT1 = (int) 0x7f0a2458;
    public static final int ivarrowsc04CNPsc04 = (int) 0x7f0a2459;
    public static final int ivarrowsc04T2CnP = (int) 0x7f0a245a;
    public static final int ivarrowtwoCOMT2sc07 = (int) 0x7f0a245b;
    public static final int ivatomicmodelT1_06 = (int) 0x7f0a245c;
    public static final int ivatomisshadeT1_02_01 = (int) 0x7f0a245d;
    public static final int ivatomsT1_05_a = (int) 0x7f0a245e;
    public static final int ivatomsofShadeT1_01 = (int) 0x7f0a245f;
    public static final int ivatomsoftheShadeT1_01 = (int) 0x7f0a2460;
    public static final int ivatomst3_1_1 = (int) 0x7f0a2461;
    public static final int ivback = (int) 0x7f0a2462;
    public static final int ivback111sc02T2CnP2222 = (int) 0x7f0a2463;
    public static final int ivback222sc02T2CnP2222 = (int) 0x7f0a2464;
    public static final int ivback2t1_03l2q1 = (int) 0x7f0a2465;
    public static final int ivback2t1_03l2q2 = (int) 0x7f0a2466;
    public static final int ivback2t1_03l2q3 = (int) 0x7f0a2467;
    public static final int ivback2t1_03l2q4 = (int) 0x7f0a2468;
    public static final int ivback2t1_03l2q5 = (int) 0x7f0a2469;
    public static final int ivback2t1_03l2q6 = (int) 0x7f0a246a;
    /**
     * ivback2t1_03q1 through q6 are consecutive, 0x7f0a246b through 0x7f0a2470. The l2q series
     * just above is also consecutive, but it sits 6 below, not after it.
     */
    public static final int ivback2t1_03q1 = (int) 0x7f0a246b;
    public static final int ivback2t1_03q2 = (int) 0x7f0a246c;
    public static final int ivback2t1_03q3 = (int) 0x7f0a246d;
    public static final int ivback2t1_03q4 = (int) 0x7f0a246e;
    public static final int ivback2t1_03q5 = (int) 0x7f0a246f;
    public static final int ivback2t1_03q6 = (int) 0x7f0a2470;
    public static final int ivback333sc02T2CnP2222 = (int) 0x7f0a2471;
    public static final int ivbackT5_2c = (int) 0x7f0a2472;
    public static final int ivbackframe1sc03T2CnP = (int) 0x7f0a2473;
    public static final int ivbackframe2sc03T2sCnP = (int) 0x7f0a2474;
    public static final int ivbackleftCOMT2sc10 = (int) 0x7f0a2475;
    public static final int ivbackloudnesstextt4_3a = (int) 0x7f0a2476;
    public static final int ivbackpitcht4_3a = (int) 0x7f0a2477;
    public static final int ivbackqualityt3 = (int) 0x7f0a2478;
    public static final int ivbacksc04T2CnP = (int) 0x7f0a2479;
    public static final int ivbacksc05T2CnP = (int) 0x7f0a247a;
    public static final int ivbackspaceCAPST5_2c = (int) 0x7f0a247b;
    public static final int ivbackspaceT5_2c = (int) 0x7f0a247c;
    public static final int ivbackt1_03l2q1 = (int) 0x7f0a247d;
    public static final int ivbackt1_03l2q2 = (int) 0x7f0a247e;
    public static final int ivbackt1_03l2q3 = (int) 0x7f0a247f;
    public static final int ivbackt1_03l2q4 = (int) 0x7f0a2480;
    public static final int ivbackt1_03l2q5 = (int) 0x7f0a2481;
    public static final int ivbackt1_03l2q6 = (int) 0x7f0a2482;
    /**
     * ivbackt1_03q1 through q6 run 0x7f0a2483 through 0x7f0a2488. They are 0x18, or 24, above the
     * matching ivback2t1_03q ids, not next to them.
     */
    public static final int ivbackt1_03q1 = (int) 0x7f0a2483;
    public static final int ivbackt1_03q2 = (int) 0x7f0a2484;
    public static final int ivbackt1_03q3 = (int) 0x7f0a2485;
    public static final int ivbackt1_03q4 = (int) 0x7f0a2486;
    public static final int ivbackt1_03q5 = (int) 0x7f0a2487;
    public static final int ivbackt1_03q6 = (int) 0x7f0a2488;
    public static final int ivbackt3_01_01 = (int) 0x7f0a2489;
    public static final int ivbackt3_2 = (int) 0x7f0a248a;
    public static final int ivballoncharge = (int) 0x7f0a248b;
    public static final int ivballoonnpt2sc7 = (int) 0x7f0a248c;
    public static final int ivbatblacksc13 = (int) 0x7f0a248d;
    public static final int ivbatpinkC13 = (int) 0x7f0a248e;
    public static final int ivbatsc13 = (int) 0x7f0a248f;
    public static final int ivbattery1T2_03_d = (int) 0x7f0a2490;
    public static final int ivbattery1T4_02_a = (int) 0x7f0a2491;
    public static final int ivbattery2T2_03_d = (int) 0x7f0a2492;
    public static final int ivbattery2T4_02_a = (int) 0x7f0a2493;
    public static final int ivbattery3T4_02_a = (int) 0x7f0a2494;
    public static final int ivbatterysmallT4_02_a = (int) 0x7f0a2495;
    public static final int ivbatwhitesc13 = (int) 0x7f0a2496;
    public static final int ivbell2stickt1_3 = (int) 0x7f0a2497;
    public static final int ivbellsrc2t1_3 = (int) 0x7f0a2498;
    public static final int ivbellsrct1_3 = (int) 0x7f0a2499;
    public static final int ivbellstickt1_3 = (int) 0x7f0a249a;
    public static final int ivbluePlateT1_05_a = (int) 0x7f0a249b;
    public static final int ivblueround = (int) 0x7f0a249c;
    public static final int ivbond9mainformulaT3_01_01_a = (int) 0x7f0a249d;
    /**
     * The nine tap ids are consecutive, 0x7f0a249e through 0x7f0a24a6. ivbondCH2ontap1T3_01_01_a
     * plus n minus 1 gives tap n for n from 1 to 9.
     */
    public static final int ivbondCH2ontap1T3_01_01_a = (int) 0x7f0a249e;
    public static final int ivbondCH2ontap2T3_01_01_a = (int) 0x7f0a249f;
    public static final int ivbondCH2ontap3T3_01_01_a = (int) 0x7f0a24a0;
    public static final int ivbondCH2ontap4T3_01_01_a = (int) 0x7f0a24a1;
    public static final int ivbondCH2ontap5T3_01_01_a = (int) 0x7f0a24a2;
    public static final int ivbondCH2ontap6T3_01_01_a = (int) 0x7f0a24a3;
    public static final int ivbondCH2ontap7T3_01_01_a = (int) 0x7f0a24a4;
    public static final int ivbondCH2ontap8T3_01_01_a = (int) 0x7f0a24a5;
    public static final int ivbondCH2ontap9T3_01_01_a = (int) 0x7f0a24a6;
    public static final int ivbondCH3ontapT3_01_01_a = (int) 0x7f0a24a7;
    public static final int ivbondCOOHontapT3_01_01_a = (int) 0x7f0a24a8;
    public static final int ivbondHontapT3_01_01_a = (int) 0x7f0a24a9;
    public static final int ivbondOHontapT3_01_01_a = (int) 0x7f0a24aa;
    public static final int ivbotTranssc15 = (int) 0x7f0a24ab;
    public static final int ivbotimage10inpopupt3_3_d = (int) 0x7f0a24ac;
    public static final int ivbotimage11inpopupt3_3_d = (int) 0x7f0a24ad;
    public static final int ivbotimage12inpopupt3_3_d = (int) 0x7f0a24ae;
    public static final int ivbotimage13inpopupt3_3_d = (int) 0x7f0a24af;
    public static final int ivbotimage14inpopupt3_3_d = (int) 0x7f0a24b0;
    /**
     * The T3_05 and inpopupt3_3_d names interleave for the digits 1 to 5, so each of those series
     * steps by 2 there, not 1. ivbotimage1T3_05 is 0x7f0a24b1 and ivbotimage2T3_05 is 0x7f0a24b3.
     * The double-digit popup ids 10 through 14 sort ahead of all of these, starting at 0x7f0a24ac.
     */
    public static final int ivbotimage1T3_05 = (int) 0x7f0a24b1;
    public static final int ivbotimage1inpopupt3_3_d = (int) 0x7f0a24b2;
    public static final int ivbotimage2T3_05 = (int) 0x7f0a24b3;
    public static final int ivbotimage2inpopupt3_3_d = (int) 0x7f0a24b4;
    public static final int ivbotimage3T3_05 = (int) 0x7f0a24b5;
    public static final int ivbotimage3inpopupt3_3_d = (int) 0x7f0a24b6;
    public static final int ivbotimage4T3_05 = (int) 0x7f0a24b7;
    public static final int ivbotimage4inpopupt3_3_d = (int) 0x7f0a24b8;
    public static final int ivbotimage5T3_05 = (int) 0x7f0a24b9;
    public static final int ivbotimage5inpopupt3_3_d = (int) 0x7f0a24ba;
    public static final int ivbotimage6inpopupt3_3_d = (int) 0x7f0a24bb;
    public static final int ivbotimage7inpopupt3_3_d = (int) 0x7f0a24bc;
    public static final int ivbotimage8inpopupt3_3_d = (int) 0x7f0a24bd;
    public static final int ivbotimage9inpopupt3_3_d = (int) 0x7f0a24be;
    /**
     * Two-digit popup numbers sort before one-digit ones because '0' through '6' come before 't'.
     * So 10 through 16 take 0x7f0a24bf through 0x7f0a24c5, and 1 through 9 follow at 0x7f0a24c6
     * through 0x7f0a24ce. Popup n is not popup 1 plus n minus 1.
     */
    public static final int ivbotimageinpopup10t3_2 = (int) 0x7f0a24bf;
    public static final int ivbotimageinpopup11t3_2 = (int) 0x7f0a24c0;
    public static final int ivbotimageinpopup12t3_2 = (int) 0x7f0a24c1;
    public static final int ivbotimageinpopup13t3_2 = (int) 0x7f0a24c2;
    public static final int ivbotimageinpopup14t3_2 = (int) 0x7f0a24c3;
    public static final int ivbotimageinpopup15t3_2 = (int) 0x7f0a24c4;
    public static final int ivbotimageinpopup16t3_2 = (int) 0x7f0a24c5;
    public static final int ivbotimageinpopup1t3_2 = (int) 0x7f0a24c6;
    public static final int ivbotimageinpopup2t3_2 = (int) 0x7f0a24c7;
    public static final int ivbotimageinpopup3t3_2 = (int) 0x7f0a24c8;
    public static final int ivbotimageinpopup4t3_2 = (int) 0x7f0a24c9;
    public static final int ivbotimageinpopup5t3_2 = (int) 0x7f0a24ca;
    public static final int ivbotimageinpopup6t3_2 = (int) 0x7f0a24cb;
    public static final int ivbotimageinpopup7t3_2 = (int) 0x7f0a24cc;
    public static final int ivbotimageinpopup8t3_2 = (int) 0x7f0a24cd;
    public static final int ivbotimageinpopup9t3_2 = (int) 0x7f0a24ce;
    public static final int ivbotlinet1_3_1 = (int) 0x7f0a24cf;
    public static final int ivbotmassShadeT1_01 = (int) 0x7f0a24d0;
    public static final int ivbotpoplayShade = (int) 0x7f0a24d1;
    public static final int ivbottle1 = (int) 0x7f0a24d2;
    public static final int ivbottle1step2 = (int) 0x7f0a24d3;
    public static final int ivbottle1step3 = (int) 0x7f0a24d4;
    public static final int ivbottle1step4 = (int) 0x7f0a24d5;
    public static final int ivbottle1step5 = (int) 0x7f0a24d6;
    public static final int ivbottle1step6 = (int) 0x7f0a24d7;
    public static final int ivbottle1step7 = (int) 0x7f0a24d8;
    public static final int ivbottle2 = (int) 0x7f0a24d9;
    public static final int ivbottle3 = (int) 0x7f0a24da;
    public static final int ivbottleCNPsc02 = (int) 0x7f0a24db;
    public static final int ivbottleT3_1_2 = (int) 0x7f0a24dc;
    public static final int ivbottleT3_3_2 = (int) 0x7f0a24dd;
    public static final int ivbottlewaterq1 = (int) 0x7f0a24de;
    public static final int ivboximageone = (int) 0x7f0a24df;
    public static final int ivboximagetwo = (int) 0x7f0a24e0;
    public static final int ivbtnFlipBlueT2_03_d = (int) 0x7f0a24e1;
    public static final int ivbtnFlipPinkT2_03_d = (int) 0x7f0a24e2;
    public static final int ivbuildsc17 = (int) 0x7f0a24e3;
    public static final int ivburbMusicsc15 = (int) 0x7f0a24e4;
    public static final int ivburbNoisesc15 = (int) 0x7f0a24e5;
    public static final int ivcameraCNPsc02 = (int) 0x7f0a24e6;
    public static final int ivcarAT1_1 = (int) 0x7f0a24e7;
    public static final int ivcarT2_1_1_1 = (int) 0x7f0a24e8;
    public static final int ivcarbonDiTapLeft = (int) 0x7f0a24e9;
    public static final int ivcarbonT3_3_1 = (int) 0x7f0a24ea;
    /**
     * Card numbers do not follow value order. ivcard1 is 0x7f0a24eb, and the next id, 0x7f0a24ec,
     * is ivcard10, while ivcard2 is 0x7f0a24f9. The plain and t3_3d cards also interleave. Look
     * each card up by name, not by adding to ivcard1.
     */
    public static final int ivcard1 = (int) 0x7f0a24eb;
    public static final int ivcard10 = (int) 0x7f0a24ec;
    public static final int ivcard10t3_3d = (int) 0x7f0a24ed;
    public static final int ivcard11 = (int) 0x7f0a24ee;
    public static final int ivcard11t3_3d = (int) 0x7f0a24ef;
    public static final int ivcard12 = (int) 0x7f0a24f0;
    public static final int ivcard12t3_3d = (int) 0x7f0a24f1;
    public static final int ivcard13 = (int) 0x7f0a24f2;
    public static final int ivcard13t3_3d = (int) 0x7f0a24f3;
    public static final int ivcard14 = (int) 0x7f0a24f4;
    public static final int ivcard14t3_3d = (int) 0x7f0a24f5;
    public static final int ivcard15 = (int) 0x7f0a24f6;
    /**
     * ivcard15 and ivcard16 have no t3_3d partner, so from here the plain and t3_3d series lose
     * their strict alternation.
     */
    public static final int ivcard16 = (int) 0x7f0a24f7;
    /**
     * Sorts after ivcard16 because 't' comes after every digit. That places it at 0x7f0a24f8, 13
     * above ivcard1t3_3d's neighbour ivcard1.
     */
    public static final int ivcard1t3_3d = (int) 0x7f0a24f8;
    public static final int ivcard2 = (int) 0x7f0a24f9;
    public static final int ivcard2t3_3d = (int) 0x7f0a24fa;
    public static final int ivcard3 = (int) 0x7f0a24fb;
    public static final int ivcard3t3_3d = (int) 0x7f0a24fc;
    public static final int ivcard4 = (int) 0x7f0a24fd;
    public static final int ivcard4t3_3d = (int) 0x7f0a24fe;
    public static final int ivcard5 = (int) 0x7f0a24ff;
    public static final int ivcard5t3_3d = (int) 0x7f0a2500;
    public static final int ivcard6 = (int) 0x7f0a2501;
    public static final int ivcard6t3_3d = (int) 0x7f0a2502;
    public static final int ivcard7 = (int) 0x7f0a2503;
    public static final int ivcard7t3_3d = (int) 0x7f0a2504;
    public static final int ivcard8 = (int) 0x7f0a2505;
    public static final int ivcard8t3_3d = (int) 0x7f0a2506;
    public static final int ivcard9 = (int) 0x7f0a2507;
    public static final int ivcard9t3_3d = (int) 0x7f0a2508;
    public static final int ivcardboardCOMT2sc3 = (int) 0x7f0a2509;
    public static final int ivcardboardbackCOMT2sc04 = (int) 0x7f0a250a;
    public static final int ivcardboardbackCOMT2sc3 = (int) 0x7f0a250b;
    public static final int ivcarfadeT2_1_1_1 = (int) 0x7f0a250c;
    /**
     * The carpath ids for T1_1 and T2_1_1_1 interleave by number. ivcarpath1T1_1 is 0x7f0a250d and
     * ivcarpath2T1_1 is 0x7f0a2510, a step of 3.
     */
    public static final int ivcarpath1T1_1 = (int) 0x7f0a250d;
    public static final int ivcarpath1T2_1_1_1 = (int) 0x7f0a250e;
    public static final int ivcarpath1secT1_1 = (int) 0x7f0a250f;
    public static final int ivcarpath2T1_1 = (int) 0x7f0a2510;
    public static final int ivcarpath2T2_1_1_1 = (int) 0x7f0a2511;
    public static final int ivcarpath2secT1_1 = (int) 0x7f0a2512;
    public static final int ivcarpath3T1_1 = (int) 0x7f0a2513;
    public static final int ivcarpath3secT1_1 = (int) 0x7f0a2514;
    public static final int ivcarpathT2_1_1_1 = (int) 0x7f0a2515;
    public static final int ivcarwheel1T2_1_1_1 = (int) 0x7f0a2516;
    public static final int ivcarwheel2T2_1_1_1 = (int) 0x7f0a2517;
    public static final int ivcathodelineT1_02_a = (int) 0x7f0a2518;
    public static final int ivcathodelineT1_03_a = (int) 0x7f0a2519;
    public static final int ivcementCOMT2sc3 = (int) 0x7f0a251a;
    public static final int ivcementbackCOMT2sc04 = (int) 0x7f0a251b;
    public static final int ivcementbackCOMT2sc3 = (int) 0x7f0a251c;
    public static final int ivcementmanufacturingCNPsc07 = (int) 0x7f0a251d;
    public static final int ivcenterCOMT2sc10 = (int) 0x7f0a251e;
    public static final int ivcenterT1_04_1 = (int) 0x7f0a251f;
    public static final int ivcenterT1_05_01 = (int) 0x7f0a2520;
    public static final int ivcenterareasc17 = (int) 0x7f0a2521;
    public static final int ivcenterfaceAsc16 = (int) 0x7f0a2522;
    public static final int ivcenterfaceBsc16 = (int) 0x7f0a2523;
    public static final int ivcenterimageinpopupt3_01_01_a = (int) 0x7f0a2524;
    public static final int ivcenterimageinpopupt3_01_02_a = (int) 0x7f0a2525;
    public static final int ivchalkdragCOMT2sc3 = (int) 0x7f0a2526;
    public static final int ivchalkdragbackCOMT2sc04 = (int) 0x7f0a2527;
    public static final int ivchalkdragbackCOMT2sc3 = (int) 0x7f0a2528;
    /**
     * charge1 and charge2 for T1_05_a are adjacent, 0x7f0a2529 and 0x7f0a252a. The A, B and C Curr
     * ids follow directly at 0x7f0a252b through 0x7f0a252d.
     */
    public static final int ivcharge1T1_05_a = (int) 0x7f0a2529;
    public static final int ivcharge2T1_05_a = (int) 0x7f0a252a;
    public static final int ivchargeACurr = (int) 0x7f0a252b;
    public static final int ivchargeBCurr = (int) 0x7f0a252c;
    public static final int ivchargeCCurr = (int) 0x7f0a252d;
    public static final int ivchargeOneRightsc15npt2 = (int) 0x7f0a252e;
    public static final int ivchargebotsc15npt2 = (int) 0x7f0a252f;
    public static final int ivchargefinalRightsc15npt2 = (int) 0x7f0a2530;
    public static final int ivchargefinalsc15npt2 = (int) 0x7f0a2531;
    public static final int ivchargemove2Rightsc15npt2 = (int) 0x7f0a2532;
    public static final int ivchargemove2sc15npt2 = (int) 0x7f0a2533;
    public static final int ivchargemove3Rightsc15npt2 = (int) 0x7f0a2534;
    public static final int ivchargemove3sc15npt2 = (int) 0x7f0a2535;
    public static final int ivchargemove4Rightsc15npt2 = (int) 0x7f0a2536;
    public static final int ivchargemove5Rightsc15npt2 = (int) 0x7f0a2537;
    public static final int ivchargemoveRightsc15npt2 = (int) 0x7f0a2538;
    public static final int ivchargemovesc15npt2 = (int) 0x7f0a2539;
    public static final int ivcheckCAPST5_2c = (int) 0x7f0a253a;
    public static final int ivcheckT5_2c = (int) 0x7f0a253b;
    public static final int ivchip1T4_02_a = (int) 0x7f0a253c;
    public static final int ivchip2T4_02_a = (int) 0x7f0a253d;
    public static final int ivchip3T4_02_a = (int) 0x7f0a253e;
    public static final int ivcircle = (int) 0x7f0a253f;
    /**
     * ivcircle1 is followed by ivcircle11, 12 and 13, not by a circle 2. The three are
     * consecutive, 0x7f0a2541 through 0x7f0a2543.
     */
    public static final int ivcircle1 = (int) 0x7f0a2540;
    public static final int ivcircle11 = (int) 0x7f0a2541;
    public static final int ivcircle12 = (int) 0x7f0a2542;
    public static final int ivcircle13 = (int) 0x7f0a2543;
    public static final int ivcircle1AT1_03_2_2_2 = (int) 0x7f0a2544;
    public static final int ivcircle1AontapT1_03_2_2_2 = (int) 0x7f0a2545;
    /**
     * Last and highest id in the dense run, 0x7f0a2546. A name sorting after this one would take
     * 0x7f0a2547 without moving any existing value.
     */
    public static final int ivcircle1T1_03_2_2_2 = (int) 0x7f0a2546;
}
