package app.ui.ids;

/**
 * Holder of int constants only, all static. Each one is a compile-time constant, so the compiler
 * copies its value into every class that reads it instead of looking it up here. If you change a
 * value, you must recompile every class that uses it, or those classes keep the old number.
 * Renaming a constant breaks each source reference to it but leaves the number the same. Because
 * the values are constants, they can serve as switch case labels.
 */
public final class ViewIds {
    /**
     * Stands apart from the run below, 20416 lower than its first entry (2131383186 - 2131362770 =
     * 20416). The run below does not reach this value, so a lookup keyed on these ints cannot mix
     * it up with any of them.
     */
    public static final int baseId = 2131362770;
    /**
     * First entry of one unbroken run. From here to the end of the class, each value is exactly 1
     * more than the one above it. The names also follow ASCII order, with capitals before lower
     * case, for example tvIENerveCell before tvIEconnectsbrain and tvLINEVersc06 before
     * tvLPGCOMT2sc02. Since the values only go up, no two in the run are equal, so any of them can
     * be a map key or switch label without a clash. A constant's value is 2131383186 plus the
     * number of entries above it in the run. For example, tvIron = 2131383186 + 59 = 2131383245.
     */
    public static final int tvHcleqation = 2131383186;
    public static final int tvHe1neutronT3_1_a = 2131383187;
    public static final int tvHe2neutronsT3_1_a = 2131383188;
    public static final int tvHeart = 2131383189;
    public static final int tvHeartfinal = 2131383190;
    public static final int tvHeavyAir = 2131383191;
    public static final int tvHowcansc07 = 2131383192;
    public static final int tvHydrogenCynideTapRt = 2131383193;
    public static final int tvHydrogenLq1T1_03L2 = 2131383194;
    public static final int tvHydrogenLq2T1_03L2 = 2131383195;
    public static final int tvHydrogenLq3T1_03 = 2131383196;
    public static final int tvHydrogenLq3T1_03L2 = 2131383197;
    public static final int tvHydrogenLq4T1_03L2 = 2131383198;
    public static final int tvHydrogenLq5T1_03 = 2131383199;
    public static final int tvHydrogenLq6T1_03 = 2131383200;
    public static final int tvHydrogenLq6T1_03L2 = 2131383201;
    public static final int tvHydrogenPeroxideH2O2TapRt = 2131383202;
    public static final int tvHydrogenRq1T1_03L2 = 2131383203;
    public static final int tvHydrogenRq2T1_03L2 = 2131383204;
    public static final int tvHydrogenRq3T1_03 = 2131383205;
    public static final int tvHydrogenRq3T1_03L2 = 2131383206;
    public static final int tvHydrogenRq4T1_03L2 = 2131383207;
    public static final int tvHydrogenRq5T1_03 = 2131383208;
    public static final int tvHydrogenRq6T1_03 = 2131383209;
    public static final int tvHydrogenRq6T1_03L2 = 2131383210;
    public static final int tvHydrogenatom = 2131383211;
    public static final int tvHydrogenh2TapRt = 2131383212;
    public static final int tvHydrogenqtxtq3T1_03 = 2131383213;
    public static final int tvHydrogentxRq1T1_03L2 = 2131383214;
    public static final int tvHydrogentxRq2T1_03L2 = 2131383215;
    public static final int tvHydrogentxRq4T1_03L2 = 2131383216;
    public static final int tvHydrogentxtRq3T1_03 = 2131383217;
    public static final int tvHydrogentxtRq3T1_03L2 = 2131383218;
    public static final int tvHydrogentxtRq6T1_03 = 2131383219;
    public static final int tvHydrogentxtq1T1_03L2 = 2131383220;
    public static final int tvHydrogentxtq2T1_03L2 = 2131383221;
    public static final int tvHydrogentxtq3T1_03L2 = 2131383222;
    public static final int tvHydrogentxtq4T1_03L2 = 2131383223;
    public static final int tvHydrogentxtq5T1_03 = 2131383224;
    public static final int tvHydrogentxtq6RT1_03L2 = 2131383225;
    public static final int tvHydrogentxtq6T1_03 = 2131383226;
    public static final int tvHydrogentxtq6T1_03L2 = 2131383227;
    public static final int tvIENerveCell = 2131383228;
    public static final int tvIEconnectsbrain = 2131383229;
    public static final int tvIEconnectsnose = 2131383230;
    public static final int tvIEelectricalSignal = 2131383231;
    public static final int tvIEsc10 = 2131383232;
    public static final int tvIEtranslate = 2131383233;
    public static final int tvIT5_2c = 2131383234;
    public static final int tvIdentify = 2131383235;
    public static final int tvIfcounting = 2131383236;
    public static final int tvIgnition15anew = 2131383237;
    public static final int tvImgFormT1_03_2_2_2 = 2131383238;
    public static final int tvImgFormshadeT1_03_2_2_2 = 2131383239;
    public static final int tvImpermeablelayersT2sc02CnP = 2131383240;
    public static final int tvImpermeablerocksc02T2CnP = 2131383241;
    public static final int tvInexhaustablesc04 = 2131383242;
    public static final int tvInnerEarSc10 = 2131383243;
    public static final int tvIntheT3_02 = 2131383244;
    /**
     * Worked check of the run rule: this entry is 59 places after tvHcleqation and 59 above it in
     * value. If this check fails for any entry, the run has been broken by an edit.
     */
    public static final int tvIron = 2131383245;
    public static final int tvIronGreen = 2131383246;
    public static final int tvIronLq5T1_03L2 = 2131383247;
    public static final int tvIronLq6T1_03L2 = 2131383248;
    public static final int tvIronRq5T1_03L2 = 2131383249;
    public static final int tvIronRq6T1_03L2 = 2131383250;
    public static final int tvIronandsteelCNPsc07 = 2131383251;
    public static final int tvIronq5botT1_03L2 = 2131383252;
    public static final int tvIrontxRq5T1_03L2 = 2131383253;
    public static final int tvIrontxtRq6T1_03L2 = 2131383254;
    public static final int tvIrontxtq5T1_03L2 = 2131383255;
    public static final int tvIrontxtq6T1_03L2 = 2131383256;
    public static final int tvIsotope = 2131383257;
    public static final int tvJT5_2c = 2131383258;
    public static final int tvJustlike = 2131383259;
    public static final int tvKOHRq6T1_03 = 2131383260;
    public static final int tvKT5_2c = 2131383261;
    public static final int tvKerosene111textsc04 = 2131383262;
    public static final int tvKeroseneCOMT2sc02 = 2131383263;
    public static final int tvKerosenesc03 = 2131383264;
    public static final int tvKerosenesc04 = 2131383265;
    public static final int tvKerosenesc05 = 2131383266;
    public static final int tvKsc15anew = 2131383267;
    public static final int tvKtextq6T1_03 = 2131383268;
    public static final int tvLINEHFivesc06 = 2131383269;
    public static final int tvLINEHFoursc06 = 2131383270;
    public static final int tvLINEHSevensc06 = 2131383271;
    public static final int tvLINEHSixsc06 = 2131383272;
    public static final int tvLINEHThreesc06 = 2131383273;
    public static final int tvLINEHTwosc06 = 2131383274;
    public static final int tvLINEHeightsc06 = 2131383275;
    public static final int tvLINEHoNEsc06 = 2131383276;
    public static final int tvLINEVersc06 = 2131383277;
    public static final int tvLPGCOMT2sc02 = 2131383278;
    public static final int tvLPGsc03 = 2131383279;
    public static final int tvLPGsc04 = 2131383280;
    public static final int tvLPGsc05 = 2131383281;
    public static final int tvLPGtextsc04 = 2131383282;
    public static final int tvLT5_2c = 2131383283;
    public static final int tvLacticacid = 2131383284;
    public static final int tvLayer = 2131383285;
    public static final int tvLead = 2131383286;
    public static final int tvLeadssc10 = 2131383287;
    public static final int tvLeavessc04 = 2131383288;
    /**
     * The Left/Top and Left/Bottom names sort by ASCII here, so "Bottom" comes before "Top". The
     * values follow the sort order, not any on-screen position.
     */
    public static final int tvLeftBottom_Question = 2131383289;
    public static final int tvLeftTop_Question = 2131383290;
    public static final int tvLemonjuiceT4 = 2131383291;
    public static final int tvLevel2T5_2_a1 = 2131383292;
    public static final int tvLevel2T5_2_a1level2 = 2131383293;
    public static final int tvLevel2t5_2_b = 2131383294;
    public static final int tvLi3neutronsT3_1_a = 2131383295;
    public static final int tvLi4neutronsT3_1_a = 2131383296;
    public static final int tvLignitecapsc08CnPT1 = 2131383297;
    public static final int tvLine1T1_02_1 = 2131383298;
    public static final int tvLine2T1_02_1 = 2131383299;
    public static final int tvLineAnode = 2131383300;
    public static final int tvLineCathode = 2131383301;
    public static final int tvLineCopper = 2131383302;
    public static final int tvLineCopperGold = 2131383303;
    public static final int tvLineCopperGreen = 2131383304;
    public static final int tvLineCopperGreen1 = 2131383305;
    public static final int tvLineElectricity = 2131383306;
    public static final int tvLineElectricityGold = 2131383307;
    public static final int tvLineElectricityMain = 2131383308;
    public static final int tvLineElectricitySilver = 2131383309;
    public static final int tvLineElectrolyte = 2131383310;
    public static final int tvLineGDeposit = 2131383311;
    public static final int tvLineGchloride = 2131383312;
    public static final int tvLineGchlorideGreen = 2131383313;
    public static final int tvLineGold = 2131383314;
    public static final int tvLineGoldGreen = 2131383315;
    public static final int tvLineIron = 2131383316;
    public static final int tvLineIronGreen = 2131383317;
    public static final int tvLineNDeposit = 2131383318;
    public static final int tvLineNchloride = 2131383319;
    public static final int tvLineNchlorideGreen = 2131383320;
    public static final int tvLineNchlorideSilver = 2131383321;
    public static final int tvLineNickel = 2131383322;
    public static final int tvLineNickelGreen = 2131383323;
    public static final int tvLineOne15anew = 2131383324;
    public static final int tvLineOnesc15npt2 = 2131383325;
    public static final int tvLineSiDeposit = 2131383326;
    public static final int tvLineSilver = 2131383327;
    public static final int tvLineSilverGreen = 2131383328;
    public static final int tvLineSnitrateGreen = 2131383329;
    public static final int tvLineThree15anew = 2131383330;
    public static final int tvLineTwo15anew = 2131383331;
    public static final int tvLineYellow15anew = 2131383332;
    public static final int tvLinesc15npt2 = 2131383333;
    public static final int tvLiquidCOMT2sc02 = 2131383334;
    public static final int tvLiquidsc03 = 2131383335;
    public static final int tvLithium6T3_1_a = 2131383336;
    public static final int tvLithium7T3_1_a = 2131383337;
    public static final int tvLitopT3_1_a = 2131383338;
    public static final int tvLong = 2131383339;
    public static final int tvLongand = 2131383340;
    public static final int tvLowsc10 = 2131383341;
    public static final int tvLubricatingsc04 = 2131383342;
    public static final int tvLubricatingtextsc04 = 2131383343;
    public static final int tvMEAnvil = 2131383344;
    public static final int tvMEEarDrum = 2131383345;
    public static final int tvMEHammer = 2131383346;
    public static final int tvMEOssicles = 2131383347;
    public static final int tvMESemicircular = 2131383348;
    public static final int tvMEStirrup = 2131383349;
    public static final int tvMEsc10 = 2131383350;
    public static final int tvMT1_03_2_2_2 = 2131383351;
    public static final int tvMT5_2c = 2131383352;
    public static final int tvMagnesium = 2131383353;
    public static final int tvMagnesiumLq4T1_03 = 2131383354;
    public static final int tvMagnesiumMgCl2T4a = 2131383355;
    public static final int tvMagnesiumMgSo4TabT4a = 2131383356;
    public static final int tvMagnesiumRq4T1_03 = 2131383357;
    public static final int tvMagnesiumT4a = 2131383358;
    public static final int tvMagnesiumchlorideTab = 2131383359;
    public static final int tvMagnesiumchlorideq4botT1_03 = 2131383360;
    public static final int tvMagnesiumsulphateTab = 2131383361;
    public static final int tvMagnesiumtxtq4RT1_03 = 2131383362;
    public static final int tvMagnesiumtxtq4T1_03 = 2131383363;
    public static final int tvMagnesiumtxtq4botT1_03 = 2131383364;
    public static final int tvMass = 2131383365;
    public static final int tvMassnum = 2131383366;
    public static final int tvMethane = 2131383367;
    public static final int tvMethane1 = 2131383368;
    public static final int tvMethane1t3_1_1a = 2131383369;
    public static final int tvMethaneCh4TapRt = 2131383370;
    public static final int tvMethanet3_01_01a = 2131383371;
    public static final int tvMethanetexts1 = 2131383372;
    public static final int tvMethanetexts1t3_1_1a = 2131383373;
    public static final int tvMethanetexts2 = 2131383374;
    public static final int tvMethanetexts2t3_1_1a = 2131383375;
    public static final int tvMethanetexts3 = 2131383376;
    public static final int tvMethanetexts3t3_1_1a = 2131383377;
    public static final int tvMf7T1_03_2_2_2 = 2131383378;
    public static final int tvMgCl2 = 2131383379;
    public static final int tvMgCl2Rq4T1_03 = 2131383380;
    public static final int tvMgSo4 = 2131383381;
    public static final int tvMgtextq4T1_03 = 2131383382;
    public static final int tvMiddleEarSc10 = 2131383383;
    public static final int tvMilkofMagT4 = 2131383384;
    public static final int tvMilkofmagl4 = 2131383385;
    public static final int tvMineralsCNPsc01 = 2131383386;
    public static final int tvMolar = 2131383387;
    public static final int tvMolarmass = 2131383388;
    public static final int tvMolecular = 2131383389;
    public static final int tvMoneracenter = 2131383390;
    public static final int tvMoneracenter11 = 2131383391;
    public static final int tvMonkeyback = 2131383392;
    public static final int tvMoreNegative = 2131383393;
    public static final int tvMorePositive = 2131383394;
    public static final int tvMost = 2131383395;
    public static final int tvMotorVehicleCOMT2sc01 = 2131383396;
    public static final int tvMovement1final = 2131383397;
    public static final int tvMusculartailandfins1final = 2131383398;
    public static final int tvN7neutronsT3_1_a = 2131383399;
    public static final int tvN8neutronsT3_1_a = 2131383400;
    public static final int tvNChloride = 2131383401;
    public static final int tvNChlorideGreen = 2131383402;
    public static final int tvNChlorideSilver = 2131383403;
    public static final int tvNDeposit = 2131383404;
    public static final int tvNH3q3T1_03L2 = 2131383405;
    public static final int tvNO2Rq3T1_03L2 = 2131383406;
    public static final int tvNT1_03_2_2_2 = 2131383407;
    public static final int tvNT5_2c = 2131383408;
    public static final int tvNa = 2131383409;
    public static final int tvNa2 = 2131383410;
    public static final int tvNa2Co3 = 2131383411;
    public static final int tvNacleqation = 2131383412;
    public static final int tvNameT4 = 2131383413;
    public static final int tvNaturalMaterialCNPsc02 = 2131383414;
    public static final int tvNaturalResourcessc04 = 2131383415;
    public static final int tvNaturalgasCNPsc03 = 2131383416;
    public static final int tvNaturalgassc04 = 2131383417;
    public static final int tvNaturalgassc06 = 2131383418;
    public static final int tvNe10neutronsT3_1_a = 2131383419;
    public static final int tvNe11neutrons1T3_1_a = 2131383420;
    public static final int tvNe12neutronsT3_1_a = 2131383421;
    public static final int tvNegative = 2131383422;
    public static final int tvNegativeH = 2131383423;
    public static final int tvNetopT3_1_a = 2131383424;
    /**
     * tvNext1, tvNext2 and tvNext3 are three numbers in a row (2131383425, 2131383427,
     * 2131383428). The value between them goes to tvNext1T3_1_1_a, because that name sorts between
     * tvNext1 and tvNext2. Code that steps from tvNext1 to the next value by adding 1 would land
     * on tvNext1T3_1_1_a, not tvNext2.
     */
    public static final int tvNext1 = 2131383425;
    public static final int tvNext1T3_1_1_a = 2131383426;
    public static final int tvNext2 = 2131383427;
    public static final int tvNext3 = 2131383428;
    public static final int tvNf7T1_03_2_2_2 = 2131383429;
    public static final int tvNickel = 2131383430;
    public static final int tvNickelGreen = 2131383431;
    public static final int tvNirogenRq1T1_03 = 2131383432;
    public static final int tvNirogenRq1T1_03L2 = 2131383433;
    public static final int tvNirogenRq2T1_03L2 = 2131383434;
    public static final int tvNirogenRq4T1_03L2 = 2131383435;
    public static final int tvNirogenRq5T1_03L2 = 2131383436;
    public static final int tvNirogenq1T1_03 = 2131383437;
    public static final int tvNirogenqtxtq2T1_03 = 2131383438;
    public static final int tvNirogentxtRq2T1_03 = 2131383439;
    public static final int tvNirogentxtRq3T1_03L2 = 2131383440;
    public static final int tvNitricacidq5botT1_03 = 2131383441;
    public static final int tvNitricoxideq1botT1_03 = 2131383442;
    public static final int tvNitricoxideq3botT1_03L2 = 2131383443;
    public static final int tvNitrogen14T3_1_a = 2131383444;
    public static final int tvNitrogen15T3_1_a = 2131383445;
    public static final int tvNitrogen1q1botT1_03 = 2131383446;
    public static final int tvNitrogenLq1T1_03 = 2131383447;
    public static final int tvNitrogenLq2T1_03 = 2131383448;
    public static final int tvNitrogenLq3T1_03L2 = 2131383449;
    public static final int tvNitrogenLq5T1_03 = 2131383450;
    public static final int tvNitrogenRq1T1_03 = 2131383451;
    public static final int tvNitrogenRq2T1_03 = 2131383452;
    public static final int tvNitrogenRq3T1_03L2 = 2131383453;
    public static final int tvNitrogenRq5T1_03 = 2131383454;
    public static final int tvNitrogengreyq1T1_03 = 2131383455;
    public static final int tvNitrogengreyq1T1_03L2 = 2131383456;
    public static final int tvNitrogengreyq2T1_03 = 2131383457;
    public static final int tvNitrogengreyq2T1_03L2 = 2131383458;
    public static final int tvNitrogengreyq3T1_03 = 2131383459;
    public static final int tvNitrogengreyq3T1_03L2 = 2131383460;
    public static final int tvNitrogengreyq4T1_03 = 2131383461;
    public static final int tvNitrogengreyq4T1_03L2 = 2131383462;
    public static final int tvNitrogengreyq5T1_03 = 2131383463;
    public static final int tvNitrogengreyq5T1_03L2 = 2131383464;
    public static final int tvNitrogengreyq6T1_03 = 2131383465;
    public static final int tvNitrogengreyq6T1_03L2 = 2131383466;
    public static final int tvNitrogenoxideRq1T1_03 = 2131383467;
    public static final int tvNitrogentextq1T1_03 = 2131383468;
    public static final int tvNitrogentextq2T1_03 = 2131383469;
    public static final int tvNitrogentxtq3T1_03L2 = 2131383470;
    public static final int tvNnitrateGreen = 2131383471;
    public static final int tvNo = 2131383472;
    /**
     * From here to tvNoVasculararrowwhitet3_02_b the names come in gray/white and a/b variants of
     * the same stem. Each variant has its own value, one apart in sort order, so the variants are
     * never interchangeable as ids.
     */
    public static final int tvNoBodyDonearrowgrayt3_02_b = 2131383473;
    public static final int tvNoBodyDonearrowwhitet3_02_b = 2131383474;
    public static final int tvNoBodyarrowwhitet3_02_a = 2131383475;
    public static final int tvNoBodyarrowwhitet3_02_b = 2131383476;
    public static final int tvNoEukaryoteDonearrowgray = 2131383477;
    public static final int tvNoEukaryoteDonearrowwhite = 2131383478;
    public static final int tvNoEukaryotearrowwhite = 2131383479;
    public static final int tvNoHasDonearrowgrayt1_04_a_b = 2131383480;
    public static final int tvNoHasDonearrowwhitet1_04_a_b = 2131383481;
    public static final int tvNoHasarrowwhitet1_04_a_b = 2131383482;
    public static final int tvNoMultiDonearrowgrayt1_04_a_b = 2131383483;
    public static final int tvNoMultiDonearrowwhitet1_04_a_b = 2131383484;
    public static final int tvNoMultiarrowwhitet1_04_a_b = 2131383485;
    public static final int tvNoPerformsDonearrowgrayt1_04_a_b = 2131383486;
    public static final int tvNoPerformsDonearrowwhitet1_04_a_b = 2131383487;
    public static final int tvNoPerformsarrowwhitet1_04_a_b = 2131383488;
    public static final int tvNoProduceDonearrowgrayt3_02_b = 2131383489;
    public static final int tvNoProduceDonearrowwhitet3_02_b = 2131383490;
    public static final int tvNoProducearrowwhitet3_02_a = 2131383491;
    public static final int tvNoProducearrowwhitet3_02_b = 2131383492;
    public static final int tvNoSeedDonearrowgrayt3_02_b = 2131383493;
    public static final int tvNoSeedDonearrowwhitet3_02_b = 2131383494;
    public static final int tvNoSeedarrowwhitet3_02_a = 2131383495;
    public static final int tvNoSeedarrowwhitet3_02_b = 2131383496;
    public static final int tvNoTextHast1_04_a_b = 2131383497;
    public static final int tvNoTextMultit1_04_a_b = 2131383498;
    public static final int tvNoTextNumbert3_02_a = 2131383499;
    public static final int tvNoTextNumbert3_02_b = 2131383500;
    public static final int tvNoTextPerformst1_04_a_b = 2131383501;
    public static final int tvNoTextProducet3_02_a = 2131383502;
    public static final int tvNoTextProducet3_02_b = 2131383503;
    public static final int tvNoTextVasculart3_02_a = 2131383504;
    public static final int tvNoTextVasculart3_02_b = 2131383505;
    public static final int tvNoTextbackBodyt3_02_b = 2131383506;
    public static final int tvNoTextbackEukaryotet1_04_a_b = 2131383507;
    public static final int tvNoTextbackHast1_04_a_b = 2131383508;
    public static final int tvNoTextbackMultit1_04_a_b = 2131383509;
    public static final int tvNoTextbackNumbert3_02_b = 2131383510;
    public static final int tvNoTextbackPerformst1_04_a_b = 2131383511;
    public static final int tvNoTextbackProducet3_02_b = 2131383512;
    public static final int tvNoTextbackVasculart3_02_b = 2131383513;
    public static final int tvNoTextbackseedt3_02_b = 2131383514;
    public static final int tvNoTextseedt3_02_a = 2131383515;
    public static final int tvNoTextseedt3_02_b = 2131383516;
    public static final int tvNoVascularDonearrowgrayt3_02_b = 2131383517;
    public static final int tvNoVascularDonearrowwhitet3_02_b = 2131383518;
    public static final int tvNoVasculararrowwhitet3_02_a = 2131383519;
    public static final int tvNoVasculararrowwhitet3_02_b = 2131383520;
    /**
     * Names that differ only in a suffix, such as T3_3_1 and T3_3_2, are still separate entries.
     * Each keeps its own place in the +1 sequence, so removing one leaves a gap rather than
     * shifting its neighbours.
     */
    public static final int tvNoofatomsT3_3_1 = 2131383521;
    public static final int tvNoofmolesT3_3_2 = 2131383522;
    public static final int tvNotextEukaryotet1_04_a_b = 2131383523;
    public static final int tvNotextbodyt3_02_a = 2131383524;
    public static final int tvNotextbodyt3_02_b = 2131383525;
    public static final int tvNtopT3_1_a = 2131383526;
    public static final int tvNutrition = 2131383527;
    public static final int tvNylonsc7 = 2131383528;
    public static final int tvO10neutronsT3_1_a = 2131383529;
    public static final int tvO2textq1T1_03L2 = 2131383530;
    public static final int tvO2textq2T1_03L2 = 2131383531;
    public static final int tvO2textq3T1_03L2 = 2131383532;
    public static final int tvO2textq4T1_03L2 = 2131383533;
    public static final int tvO8neutronsT3_1_a = 2131383534;
    public static final int tvO9neutronsT3_1_a = 2131383535;
    public static final int tvOESc10 = 2131383536;
    public static final int tvOST = 2131383537;
    public static final int tvOT5_2c = 2131383538;
    public static final int tvObjectA = 2131383539;
    public static final int tvObjectB = 2131383540;
    public static final int tvObjectC = 2131383541;
    public static final int tvOceanic = 2131383542;
    public static final int tvOilandsc04T2CnP = 2131383543;
    public static final int tvOilfieldsc05T2CnP = 2131383544;
    public static final int tvOilsc15anew = 2131383545;
    public static final int tvOneDoneNumarrowgrayt1_04_a_b = 2131383546;
    /**
     * Last entry of the run. It is 361 more than the first (2131383547 - 2131383186 = 361), so the
     * run holds 362 constants. Adding the next name at the end, as 2131383548, keeps every
     * existing value. Inserting a name in the middle and renumbering to keep the sort order would
     * shift every later value by 1. Any class not recompiled after that would still hold the old
     * numbers. Room is left before the int limit of 2147483647: 2147483647 - 2131383547 = 16100100
     * more values fit.
     */
    public static final int tvOneDoneNumarrowgrayt3_02_a = 2131383547;
}
