package app.ui.ids;

/**
 * Every field here is static final with a literal value, so each is a compile-time constant. javac
 * copies the number into any class that reads it, so changing a value here does not reach callers
 * that are already compiled until they are rebuilt as well. Because the constants are
 * compile-time, they can also serve as switch case labels. Two fields with the same number would
 * then be a duplicate case label and fail to compile.
 */
public final class ViewIds {
    /**
     * baseId stands apart from the run that follows. The first iv constant is 2131370206 -
     * 2131362770 = 7436 above it, and the last one (2131370575) is 7805 above it. Nothing in this
     * class derives any other value from baseId.
     */
    public static final int baseId = 2131362770;
    
    /**
     * From here to the end, values rise by exactly 1 per declared field, with no gaps and no
     * repeats: 2131370206 through 2131370575, which is 370 values. Fields are in character order
     * of their names, with uppercase letters before lowercase. For example,
     * ivCircleAElectricitySC08 precedes ivCircleblue100dbC09, and ivDRUMSC5 precedes
     * ivDarkBackground. A new name inserted in the middle can keep both the name order and the
     * step of 1 only if every later value is renumbered. Appending at the end keeps the numbers
     * but breaks the name order.
     */
    public static final int ivCenterDivergentOne = 2131370206;
    public static final int ivCenterDivergentTwo = 2131370207;
    public static final int ivCenterTransformArrowLeft = 2131370208;
    public static final int ivCenterTransformArrowRight = 2131370209;
    public static final int ivCenterTransformOne = 2131370210;
    public static final int ivCenterTransformTwo = 2131370211;
    
    public static final int ivCf7T1_03_2_2_2 = 2131370212;
    public static final int ivChara = 2131370213;
    public static final int ivCharcoalCOMT2sc02 = 2131370214;
    public static final int ivCharcoalCOMT2sc03 = 2131370215;
    public static final int ivCharcoalCOMT2sc04 = 2131370216;
    public static final int ivCharcoalCOMT2sc05 = 2131370217;
    public static final int ivChemFertilizerCNPt2sc05 = 2131370218;
    public static final int ivChimpanzee = 2131370219;
    public static final int ivChimpanzee22 = 2131370220;
    public static final int ivChlorideMgCl2T4a = 2131370221;
    public static final int ivChlorideMgCl2T4a2 = 2131370222;
    public static final int ivChlorideNaclTabT4a = 2131370223;
    public static final int ivChlorideT4a = 2131370224;
    /**
     * The numbered suffixes sort as text, not as numbers. ivCircle10 (2131370226) sits right after
     * ivCircle1 (2131370225), while ivCircle2 is 2131370230. So ivCircle1 + (N - 1) does not give
     * ivCircleN: for N = 2 it lands on ivCircle10. Each constant has to be named directly.
     */
    public static final int ivCircle1 = 2131370225;
    public static final int ivCircle10 = 2131370226;
    /**
     * The dbC09 entries are also in text order: 100, 120, 140, 30, 60, 80. The numeric part of the
     * name tells nothing about relative value.
     */
    public static final int ivCircle100dbC09 = 2131370227;
    public static final int ivCircle120dbC09 = 2131370228;
    public static final int ivCircle140dbC09 = 2131370229;
    public static final int ivCircle2 = 2131370230;
    public static final int ivCircle3 = 2131370231;
    public static final int ivCircle30dbC09 = 2131370232;
    public static final int ivCircle4 = 2131370233;
    public static final int ivCircle5 = 2131370234;
    public static final int ivCircle6 = 2131370235;
    public static final int ivCircle60dbC09 = 2131370236;
    public static final int ivCircle7 = 2131370237;
    public static final int ivCircle8 = 2131370238;
    public static final int ivCircle80dbC09 = 2131370239;
    public static final int ivCircle9 = 2131370240;
    public static final int ivCircleAElectricitySC08 = 2131370241;
    public static final int ivCircleAPlasticsC08 = 2131370242;
    public static final int ivCircleBitumenSC04 = 2131370243;
    public static final int ivCircleDieselSC04 = 2131370244;
    public static final int ivCircleEnerySC08 = 2131370245;
    public static final int ivCircleKeroseneSC04 = 2131370246;
    public static final int ivCircleLPGSC04 = 2131370247;
    public static final int ivCircleLubricatingSC04 = 2131370248;
    public static final int ivCircleParaFfinSC04 = 2131370249;
    public static final int ivCirclePetrolSC04 = 2131370250;
    public static final int ivCirclePlantSC08 = 2131370251;
    public static final int ivCirclePublicSC08 = 2131370252;
    public static final int ivCircleTapt1_04_a_b = 2131370253;
    public static final int ivCircleTapt3_02_b = 2131370254;
    /**
     * The blue entries do not sit at a fixed distance from their plain ivCircle...dbC09
     * counterparts. For 30 the gap is 2131370258 - 2131370232 = 26, but for 100 it is 2131370255 -
     * 2131370227 = 28. Mapping one family to the other needs an explicit pairing, not an offset.
     */
    public static final int ivCircleblue100dbC09 = 2131370255;
    public static final int ivCircleblue120dbC09 = 2131370256;
    public static final int ivCircleblue140dbC09 = 2131370257;
    public static final int ivCircleblue30dbC09 = 2131370258;
    public static final int ivCircleblue60dbC09 = 2131370259;
    public static final int ivCircleblue80dbC09 = 2131370260;
    /**
     * Within one isotope family the values are consecutive, 2131370261 to 2131370263 for 1..3.
     * That holds only because no other name sorts between them. Families with different letters
     * are far apart: ivHisotope1T3_1_a is 2131370391.
     */
    public static final int ivCisotope1T3_1_a = 2131370261;
    public static final int ivCisotope2T3_1_a = 2131370262;
    public static final int ivCisotope3T3_1_a = 2131370263;
    public static final int ivCladophora = 2131370264;
    public static final int ivCleftf7T1_03_2_2_2 = 2131370265;
    public static final int ivCloud = 2131370266;
    public static final int ivCloud1 = 2131370267;
    public static final int ivCloudBlack1 = 2131370268;
    public static final int ivCloudBlack2 = 2131370269;
    public static final int ivCloudBlack3 = 2131370270;
    public static final int ivCoalCOMT2sc07 = 2131370271;
    public static final int ivCoalCOMT2sc08 = 2131370272;
    public static final int ivCoalimgc08 = 2131370273;
    public static final int ivCobjT1_03_2_2_2 = 2131370274;
    public static final int ivCockroach = 2131370275;
    public static final int ivCoffeMaker = 2131370276;
    public static final int ivComb = 2131370277;

    /**
     * The blank line above does not mark a gap. 2131370277 is followed directly by 2131370278.
     */
    public static final int ivConstructionsc14 = 2131370278;
    public static final int ivCoolAir = 2131370279;
    public static final int ivCorn = 2131370280;
    public static final int ivCrocodile = 2131370281;
    public static final int ivCrossGoldCopperCover = 2131370282;
    public static final int ivCrossGoldCopperT2SC01 = 2131370283;
    public static final int ivCrossNickelCopperCover = 2131370284;
    public static final int ivCrossNickelCopperT2SC01 = 2131370285;
    public static final int ivCrossSilverIronCover = 2131370286;
    public static final int ivCrossSilverIronT2SC01 = 2131370287;
    public static final int ivCrow = 2131370288;
    public static final int ivCrow22 = 2131370289;
    public static final int ivCrudeOIlsc04 = 2131370290;
    public static final int ivCurrent111T2SC01 = 2131370291;
    public static final int ivCurrentGold2SC01 = 2131370292;
    public static final int ivCurrentNickel2SC01 = 2131370293;
    public static final int ivCurrentSilver2SC01 = 2131370294;
    public static final int ivCyano = 2131370295;
    public static final int ivDJ = 2131370296;
    public static final int ivDOGsc13 = 2131370297;
    public static final int ivDOTLINE1sc13 = 2131370298;
    public static final int ivDOTLINE2sc13 = 2131370299;
    public static final int ivDOTLINE3sc13 = 2131370300;
    public static final int ivDRILLINGMACHINEsc09 = 2131370301;
    public static final int ivDRUMSC5 = 2131370302;
    public static final int ivDRUMSC5ANIM = 2131370303;
    public static final int ivDarkBackground = 2131370304;
    public static final int ivDotGlobe3 = 2131370305;
    public static final int ivDrilling_machinesc09 = 2131370306;
    public static final int ivDropOnCloud = 2131370307;
    public static final int ivDuck = 2131370308;
    public static final int ivEARsc06 = 2131370309;
    public static final int ivEARsc10 = 2131370310;
    public static final int ivELEPHNATsc13 = 2131370311;
    public static final int ivEamuffs222sc10 = 2131370312;
    public static final int ivEamuffssc09 = 2131370313;
    public static final int ivEarPlugs222sc10 = 2131370314;
    public static final int ivEarPlugssc09 = 2131370315;
    public static final int ivEarthworm = 2131370316;
    public static final int ivElectricitygenCNPsc07 = 2131370317;
    public static final int ivElephant = 2131370318;
    public static final int ivEuplectelea = 2131370319;
    public static final int ivEvaporation = 2131370320;
    public static final int ivExocoetus = 2131370321;
    public static final int ivExtractionCOMT2sc08 = 2131370322;
    public static final int ivF1T1_03_2_2_2 = 2131370323;
    public static final int ivFACEsc10 = 2131370324;
    public static final int ivFECoCOMT2sc15 = 2131370325;
    public static final int ivFEFoamCOMT2sc15 = 2131370326;
    public static final int ivFEWaterCOMT2sc15 = 2131370327;
    public static final int ivFIRECRACKERsc09 = 2131370328;
    public static final int ivFLEXIBLE = 2131370329;
    public static final int ivFLUTESC5 = 2131370330;
    public static final int ivFLUTESC5ANIM = 2131370331;
    public static final int ivFT02_02_a3 = 2131370332;
    public static final int ivFT02_02_a4 = 2131370333;
    public static final int ivFT1_03_2_2_2 = 2131370334;
    public static final int ivFactorysc09 = 2131370335;
    public static final int ivFemaleVCsc12One = 2131370336;
    public static final int ivFemaleVCsc12Two1111 = 2131370337;
    public static final int ivFf7T1_03_2_2_2 = 2131370338;
    public static final int ivFireCOMT2sc07 = 2131370339;
    public static final int ivFireCrackerC09 = 2131370340;
    public static final int ivFiresc04 = 2131370341;
    public static final int ivFiresc08 = 2131370342;
    public static final int ivFirewoodCOMT2sc07 = 2131370343;
    public static final int ivFirewoodCOMT2sc08 = 2131370344;
    public static final int ivFisotope1T3_1_a = 2131370345;
    public static final int ivFlatworm = 2131370346;
    public static final int ivFleftf7T1_03_2_2_2 = 2131370347;
    public static final int ivFloride1stT4a = 2131370348;
    public static final int ivFloride2ndT4a = 2131370349;
    public static final int ivFloride3rdT4a = 2131370350;
    public static final int ivFlorideT4a = 2131370351;
    public static final int ivFourCardboardBurnDROPsc03 = 2131370352;
    public static final int ivFourCardboardBurnDROPsc04 = 2131370353;
    public static final int ivFourCementBurnNotDROPsc04 = 2131370354;
    public static final int ivFourChalkBurnNotDROPsc03 = 2131370355;
    public static final int ivFourChalkBurnNotDROPsc04 = 2131370356;
    public static final int ivFourGlassBurnNotDROPsc03 = 2131370357;
    public static final int ivFourGlassBurnNotDROPsc04 = 2131370358;
    public static final int ivFourPCupBurnDROPsc03 = 2131370359;
    public static final int ivFourPCupBurnDROPsc04 = 2131370360;
    public static final int ivFourStrawBurnDROPsc03 = 2131370361;
    public static final int ivFourStrawBurnDROPsc04 = 2131370362;
    public static final int ivGREENbotCOMT2sc04part = 2131370363;
    public static final int ivGREENboticonsc04part = 2131370364;
    public static final int ivGUITARSC5 = 2131370365;
    public static final int ivGUITARSC5ANIM = 2131370366;
    public static final int ivGenElectricityCOMBT2sc01 = 2131370367;
    public static final int ivGlacier = 2131370368;
    public static final int ivGlobe = 2131370369;
    public static final int ivGlobe2 = 2131370370;
    public static final int ivGlobe3 = 2131370371;
    public static final int ivGlove2Half = 2131370372;
    public static final int ivGoldCopper2SC01 = 2131370373;
    public static final int ivGoldCopperGreenT2SC01 = 2131370374;
    public static final int ivGoldCopperOne2SC01 = 2131370375;
    public static final int ivGraphShowAns = 2131370376;
    public static final int ivGrey15anew = 2131370377;
    public static final int ivH2TapLeft = 2131370378;
    public static final int ivHEARINGcirclesc16 = 2131370379;
    public static final int ivHIGHBUIDINGsc17 = 2131370380;
    public static final int ivHT02_02_a6 = 2131370381;
    public static final int ivHT3_01_01_a = 2131370382;
    public static final int ivHUMANORANGEC13 = 2131370383;
    public static final int ivHYPERTENSIONcirclesc16 = 2131370384;
    public static final int ivHarmoniumt4_3a = 2131370385;
    public static final int ivHeT02_02_a7 = 2131370386;
    public static final int ivHeisotope1T3_1_a = 2131370387;
    public static final int ivHeisotope2T3_1_a = 2131370388;
    public static final int ivHemi = 2131370389;
    public static final int ivHerdmania = 2131370390;
    public static final int ivHisotope1T3_1_a = 2131370391;
    public static final int ivHisotope2T3_1_a = 2131370392;
    public static final int ivHisotope3T3_1_a = 2131370393;
    public static final int ivHolothuria = 2131370394;
    public static final int ivHontapT3_01_01_a = 2131370395;
    public static final int ivHumanbeing = 2131370396;
    public static final int ivIEBordersc10 = 2131370397;
    public static final int ivIT3_02 = 2131370398;
    public static final int ivIndia1 = 2131370399;
    public static final int ivIndiaCoalDiposit = 2131370400;
    public static final int ivIndiaOilDep = 2131370401;
    public static final int ivIronandsteelCNPsc07 = 2131370402;
    public static final int ivJETsc09 = 2131370403;
    public static final int ivJetEnginesc09 = 2131370404;
    public static final int ivKT3_02 = 2131370405;
    public static final int ivKangaroo = 2131370406;
    public static final int ivKeroseneCOMT2sc02 = 2131370407;
    public static final int ivKeroseneCOMT2sc03 = 2131370408;
    public static final int ivKeroseneCOMT2sc04 = 2131370409;
    public static final int ivKeroseneCOMT2sc05 = 2131370410;
    public static final int ivKeroseneblack111COMT2sc03 = 2131370411;
    public static final int ivKidney = 2131370412;
    public static final int ivKing = 2131370413;
    public static final int ivKitchenWare = 2131370414;
    public static final int ivLACKofSLEEPcirclesc16 = 2131370415;
    public static final int ivLARGEAMPLITUDEsc07 = 2131370416;
    public static final int ivLARGEAMPLITUDEsc10 = 2131370417;
    public static final int ivLEFTCOMT2sc04part = 2131370418;
    public static final int ivLEFTLINESC5 = 2131370419;
    public static final int ivLESSBRITTLE = 2131370420;
    /**
     * ivLINEnGrayAreaC13 equals 2131370420 + n for n from 1 to 5, for example n = 3 gives
     * 2131370423. That holds only while no other name sorts between these five. Adding, say, a
     * sixth entry with a two-digit number would shift the later ones under name order.
     */
    public static final int ivLINE1GrayAreaC13 = 2131370421;
    public static final int ivLINE2GrayAreaC13 = 2131370422;
    public static final int ivLINE3GrayAreaC13 = 2131370423;
    public static final int ivLINE4GrayAreaC13 = 2131370424;
    public static final int ivLINE5GrayAreaC13 = 2131370425;
    public static final int ivLINEBLUEC13 = 2131370426;
    public static final int ivLINEGREENBORDERSC09 = 2131370427;
    public static final int ivLINEGREENSC09 = 2131370428;
    public static final int ivLINEGREENSC13 = 2131370429;
    public static final int ivLINEORANGE111SC13 = 2131370430;
    public static final int ivLINEPINKC13 = 2131370431;
    public static final int ivLINEPINKSC13 = 2131370432;
    public static final int ivLINEREDAMBULANCEEC09 = 2131370433;
    public static final int ivLINEREDDRILLINGC09 = 2131370434;
    public static final int ivLINEREDFIREC09 = 2131370435;
    public static final int ivLINEREDFactorysC09 = 2131370436;
    public static final int ivLINEREDJETEC09 = 2131370437;
    public static final int ivLINEREDMOTORCYCLEC09 = 2131370438;
    public static final int ivLINEREDSC13 = 2131370439;
    public static final int ivLINESC07 = 2131370440;
    public static final int ivLINESC11 = 2131370441;
    public static final int ivLINEgrad100SC09 = 2131370442;
    public static final int ivLINEgrad120SC09 = 2131370443;
    public static final int ivLINEgrad60SC09 = 2131370444;
    public static final int ivLINEgrad80SC09 = 2131370445;
    public static final int ivLINEgreenCONVERSATIONsC09 = 2131370446;
    public static final int ivLINEgreenWashingsC09 = 2131370447;
    public static final int ivLINEgreenWhispersC09 = 2131370448;
    public static final int ivLINEoneSC14 = 2131370449;
    public static final int ivLINEtwoSC14 = 2131370450;
    public static final int ivLONGSTRING1111sc06 = 2131370451;
    public static final int ivLONGSTRING2222sc06 = 2131370452;
    public static final int ivLPGCOMT2sc02 = 2131370453;
    public static final int ivLPGCOMT2sc03 = 2131370454;
    public static final int ivLPGCOMT2sc04 = 2131370455;
    public static final int ivLPGCOMT2sc05 = 2131370456;
    public static final int ivLPGblackCOMT2sc03 = 2131370457;
    public static final int ivLabeo = 2131370458;
    public static final int ivLake = 2131370459;
    public static final int ivLamplitudesc07 = 2131370460;
    public static final int ivLamplitudesc08 = 2131370461;
    public static final int ivLarch = 2131370462;
    public static final int ivLeft = 2131370463;
    public static final int ivLeft02 = 2131370464;
    public static final int ivLeftProduce = 2131370465;
    public static final int ivLeftt2_01_02 = 2131370466;
    public static final int ivLichen = 2131370467;
    public static final int ivLine1T1_02_a = 2131370468;
    public static final int ivLine1part2T1_02_a = 2131370469;
    public static final int ivLine2T1_02_a = 2131370470;
    public static final int ivLine3T1_02_a = 2131370471;
    public static final int ivLine4T1_03_a = 2131370472;
    public static final int ivLineAT1_02_a = 2131370473;
    public static final int ivLineAT1_03_a = 2131370474;
    public static final int ivLineAnvilsc10 = 2131370475;
    public static final int ivLineB1T1_03_a = 2131370476;
    public static final int ivLineB2T1_03_a = 2131370477;
    public static final int ivLineBoneT1_03_a = 2131370478;
    public static final int ivLineDRUMsc10 = 2131370479;
    public static final int ivLineFirstT1_02_a = 2131370480;
    public static final int ivLineHammersc10 = 2131370481;
    public static final int ivLineNERVEsc10 = 2131370482;
    public static final int ivLinePinnasc10 = 2131370483;
    public static final int ivLineSemicircularsc10 = 2131370484;
    public static final int ivLineStirrupsc10 = 2131370485;
    public static final int ivLinesc10 = 2131370486;
    public static final int ivLisotope1T3_1_a = 2131370487;
    public static final int ivLisotope2T3_1_a = 2131370488;
    public static final int ivLoudnessT4_3b = 2131370489;
    public static final int ivMEBordersc10 = 2131370490;
    public static final int ivMEOssiclesbracket = 2131370491;
    public static final int ivMEPOPUP1sc10 = 2131370492;
    public static final int ivMEPOPUPsc10 = 2131370493;
    public static final int ivMEearDrum11sc10 = 2131370494;
    public static final int ivMEearDrumbacksc10 = 2131370495;
    public static final int ivMEearDrumgreen11sc10 = 2131370496;
    public static final int ivMEearDrumgreen2sc10 = 2131370497;
    public static final int ivMEearDrumgreensc10 = 2131370498;
    public static final int ivMEearDrumsc10 = 2131370499;
    public static final int ivMININGCOMT2sc08 = 2131370500;
    public static final int ivMOREBRITTLE = 2131370501;
    public static final int ivMOTORCYCLEsc09 = 2131370502;
    public static final int ivMachinesc14 = 2131370503;
    public static final int ivMagnesiumMgCl2T4a = 2131370504;
    public static final int ivMagnesiumMgSo4TabT4a = 2131370505;
    public static final int ivMagnesiumT4a = 2131370506;
    public static final int ivMainCircuitT2SC01 = 2131370507;
    public static final int ivMaleVCsc12One = 2131370508;
    public static final int ivMaleVCsc12Two1111 = 2131370509;
    public static final int ivMammals = 2131370510;
    public static final int ivMarchantia = 2131370511;
    public static final int ivMethan = 2131370512;
    public static final int ivMethanesc06 = 2131370513;
    public static final int ivMilkofmagt4 = 2131370514;
    public static final int ivMilkofmagtapt4 = 2131370515;
    public static final int ivMonera = 2131370516;
    public static final int ivMonkey = 2131370517;
    public static final int ivMonkey22 = 2131370518;
    public static final int ivMonkey221 = 2131370519;
    public static final int ivMotorVehicleCOMBT2sc01 = 2131370520;
    public static final int ivMussel = 2131370521;
    public static final int ivNATURALGASsc06 = 2131370522;
    public static final int ivNONFLEXIBLE = 2131370523;
    public static final int ivNeT02_02_a5 = 2131370524;
    public static final int ivNeisotope1T3_1_a = 2131370525;
    public static final int ivNeisotope2T3_1_a = 2131370526;
    public static final int ivNeisotope3T3_1_a = 2131370527;
    public static final int ivNickelCopperGreenT2SC01 = 2131370528;
    public static final int ivNickelCopperOneT2SC01 = 2131370529;
    public static final int ivNickelCopperT2SC01 = 2131370530;
    public static final int ivNisotope1T3_1_a = 2131370531;
    public static final int ivNisotope2T3_1_a = 2131370532;
    public static final int ivNoBodyDonearrowgrayt3_02_b = 2131370533;
    public static final int ivNoBodyarrowgrayt3_02_a = 2131370534;
    public static final int ivNoBodyarrowgrayt3_02_b = 2131370535;
    public static final int ivNoEukaryotearrowgray = 2131370536;
    public static final int ivNoHasDoneearrowgrayt1_04_a_b = 2131370537;
    public static final int ivNoHasarrowgrayt1_04_a_b = 2131370538;
    public static final int ivNoMultiDonearrowgrayt1_04_a_b = 2131370539;
    public static final int ivNoMultiarrowgrayt1_04_a_b = 2131370540;
    public static final int ivNoPerformsDoneearrowgrayt1_04_a_b = 2131370541;
    public static final int ivNoPerformsarrowgrayt1_04_a_b = 2131370542;
    public static final int ivNoProduceDoneearrowgrayt3_02_b = 2131370543;
    public static final int ivNoProducearrowgrayt3_02_a = 2131370544;
    public static final int ivNoProducearrowgrayt3_02_b = 2131370545;
    public static final int ivNoSeedDonearrowgrayt3_02_b = 2131370546;
    public static final int ivNoSeedarrowgrayt3_02_a = 2131370547;
    public static final int ivNoSeedarrowgrayt3_02_b = 2131370548;
    public static final int ivNoVascularDonearrowgrayt3_02_b = 2131370549;
    public static final int ivNoVasculararrowgrayt3_02_a = 2131370550;

    /**
     * The blank line above does not mark a gap either. 2131370550 is followed directly by
     * 2131370551.
     */
    public static final int ivNoVasculararrowgrayt3_02_b = 2131370551;
    public static final int ivOEBorGreen1sc10 = 2131370552;
    public static final int ivOEBorGren21sc10 = 2131370553;
    public static final int ivOEBorGrn3sc10 = 2131370554;
    public static final int ivOEBordersc10 = 2131370555;
    public static final int ivOEPOPUPAA111sc10 = 2131370556;
    public static final int ivOEPOPUPBB111sc10 = 2131370557;
    public static final int ivOEPOPUPCC111sc10 = 2131370558;
    public static final int ivOHT3_01_01_a = 2131370559;
    public static final int ivOHontapT3_01_01_a = 2131370560;
    public static final int ivObjectA = 2131370561;
    public static final int ivObjectB = 2131370562;
    public static final int ivObjectC = 2131370563;
    public static final int ivOctopus = 2131370564;
    public static final int ivOisotope1T3_1_a = 2131370565;
    public static final int ivOisotope2T3_1_a = 2131370566;
    public static final int ivOisotope3T3_1_a = 2131370567;
    public static final int ivOne = 2131370568;
    public static final int ivOneCardboardBurnDROPsc03 = 2131370569;
    public static final int ivOneCardboardBurnDROPsc04 = 2131370570;
    public static final int ivOneCementBurnNotDROPsc03 = 2131370571;
    public static final int ivOneCementBurnNotDROPsc04 = 2131370572;
    public static final int ivOneChalkBurnNotDROPsc03 = 2131370573;
    public static final int ivOneChalkBurnNotDROPsc04 = 2131370574;
    /**
     * This is the highest value in the class. Integer.MAX_VALUE is 2147483647, leaving 2147483647
     * - 2131370575 = 16113072 before int arithmetic on these values overflows.
     */
    public static final int ivOneDoneNumarrowgrayt3_02_a = 2131370575;
}
