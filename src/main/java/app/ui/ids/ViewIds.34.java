package app.ui.ids;

// Resource identifier constants for views and layouts.
public final class ViewIds {

  /**
   * baseId stands apart from the run of rel constants below it: it is 13916 lower than
   * relFirewoodlCOMT2sc07 (2131362770 against 2131376686), and no rule in this file links the two.
   * Each field here is a static final int set from a literal, so Java inlines its value into every
   * class that reads it. Changing a number here has no effect on those classes until they are
   * compiled again.
   */
  public static final int baseId = 2131362770;
  /**
   * From here to the end of the class the values rise by exactly one per line, in the same order
   * as the names. That runs from 2131376686 here to 2131377048 on the last field, which is 362
   * steps and 363 constants. A new name placed in order would push every later value up by one.
   */
  public static final int relFirewoodlCOMT2sc07 = 2131376686;
  public static final int relFirewoodlCOMT2sc08 = 2131376687;
  public static final int relFisotope1T3_1_a = 2131376688;
  public static final int relFloride1stT4a = 2131376689;
  public static final int relFloride2ndT4a = 2131376690;
  public static final int relFloride3rdT4a = 2131376691;
  public static final int relFlorideT4a = 2131376692;
  public static final int relFourBurnNotDROPsc04 = 2131376693;
  public static final int relFourBurnNotDROPsc3 = 2131376694;
  public static final int relFourBurntDROPsc03 = 2131376695;
  public static final int relFourBurntDROPsc04 = 2131376696;
  public static final int relFwhiteT2_2_1final = 2131376697;
  public static final int relGREENCenterCOMT2sc04part = 2131376698;
  public static final int relGREENbotCOMT2sc04part = 2131376699;
  public static final int relGREENtopCOMT2sc04part = 2131376700;
  public static final int relGaseousCOMT2 = 2131376701;
  public static final int relGoT3_01_02_a = 2131376702;
  public static final int relGoldCopper = 2131376703;
  public static final int relGoldCopperGShadTab = 2131376704;
  public static final int relGoldCopperGreenTab = 2131376705;
  /**
   * Names are ordered by character code, not by spoken alphabet. Capital letters come before small
   * ones, so relGREENtopCOMT2sc04part sorts ahead of relGaseousCOMT2 and relGreen. Any new entry
   * must follow the same rule, or its value will break the one-step run.
   */
  public static final int relGreen = 2131376706;
  public static final int relGreen2boxGenetics = 2131376707;
  public static final int relGreenboxBearing = 2131376708;
  public static final int relGridManMCNPsc02 = 2131376709;
  public static final int relGridNMCNPsc02 = 2131376710;
  public static final int relH2TapLeft = 2131376711;
  public static final int relHARD = 2131376712;
  public static final int relHEALTHSC16 = 2131376713;
  public static final int relHEARINGC16 = 2131376714;
  public static final int relHIGHBUIDINGsc17 = 2131376715;
  public static final int relHILLSonTapsc17 = 2131376716;
  public static final int relHOUSEonTapsc17 = 2131376717;
  public static final int relHT02_02_a6 = 2131376718;
  public static final int relHUMANsc13 = 2131376719;
  public static final int relHYPERTENSIONC16 = 2131376720;
  public static final int relHclText = 2131376721;
  public static final int relHeT02_02_a7 = 2131376722;
  public static final int relHeisotope1T3_1_a = 2131376723;
  public static final int relHeisotope2T3_1_a = 2131376724;
  public static final int relHisotope1T3_1_a = 2131376725;
  public static final int relHisotope2T3_1_a = 2131376726;
  public static final int relHisotope3T3_1_a = 2131376727;
  public static final int relHontapT3_01_01_a = 2131376728;
  public static final int relHumansc13 = 2131376729;
  public static final int relImgBrightCol = 2131376730;
  public static final int relImgFemalePartof = 2131376731;
  public static final int relImgLeafLike = 2131376732;
  public static final int relImgMalePartof = 2131376733;
  public static final int relImgPartOf = 2131376734;
  public static final int relImgStickyPart = 2131376735;
  public static final int relImgSwollenBase = 2131376736;
  public static final int relImgTopPart = 2131376737;
  public static final int relInclinedpathT1_1 = 2131376738;
  public static final int relIronandsteelCNPsc07 = 2131376739;
  public static final int relIsoPentaneHeader = 2131376740;
  public static final int relIsoPentaneIm = 2131376741;
  public static final int relJETsc09 = 2131376742;
  public static final int relK1T3_02 = 2131376743;
  public static final int relKeroseneCOMT2sc02 = 2131376744;
  public static final int relKeroseneCOMT2sc03 = 2131376745;
  public static final int relKeroseneCOMT2sc05 = 2131376746;
  public static final int relKitchenWare = 2131376747;
  public static final int relLACKofSLEEPC16 = 2131376748;
  public static final int relLEFTPART11backsc15anew = 2131376749;
  public static final int relLEFTPART1sc15anew = 2131376750;
  public static final int relLEFTPART22backsc15anew = 2131376751;
  public static final int relLEFTPART22sc15anew = 2131376752;
  public static final int relLEFTPART33backsc15anew = 2131376753;
  public static final int relLEFTPART33sc15anew = 2131376754;
  public static final int relLEFTPART44sc15anew = 2131376755;
  public static final int relLEFTPART55sc15anew = 2131376756;
  public static final int relLESSBRITTLE = 2131376757;
  public static final int relLPGCOMT2sc02 = 2131376758;
  public static final int relLPGCOMT2sc03 = 2131376759;
  public static final int relLPGCOMT2sc05 = 2131376760;
  /**
   * relLay, relLay1 and relLay_LensImg are in this order because a shorter name sorts before any
   * longer name that starts with it, and '1' has a lower code than '_'.
   */
  public static final int relLay = 2131376761;
  public static final int relLay1 = 2131376762;
  public static final int relLay_LensImg = 2131376763;
  public static final int relLay_option_a = 2131376764;
  public static final int relLay_option_b = 2131376765;
  public static final int relLay_option_c = 2131376766;
  public static final int relLeafLike = 2131376767;
  public static final int relLeafLike1 = 2131376768;
  public static final int relLeftontapsc15NPT2 = 2131376769;
  public static final int relLeftontaptextsc15NPT2 = 2131376770;
  public static final int relLeftsc15NPT2 = 2131376771;
  public static final int relLiT02_02_a2 = 2131376772;
  public static final int relLignitegotsc09CnPT1 = 2131376773;
  public static final int relLignitewassc09CnPT1 = 2131376774;
  public static final int relLiquidCOMT2 = 2131376775;
  public static final int relLisotope1T3_1_a = 2131376776;
  public static final int relLisotope2T3_1_a = 2131376777;
  public static final int relMAINsc16 = 2131376778;
  public static final int relMALEVOCAL = 2131376779;
  public static final int relMININGCOMT2sc08 = 2131376780;
  public static final int relMOREBRITTLE = 2131376781;
  public static final int relMOTORCYCLEsc09 = 2131376782;
  public static final int relMagnesiumMgCl2T4a = 2131376783;
  public static final int relMagnesiumMgSo4TabT4a = 2131376784;
  public static final int relMagnisiumT4a = 2131376785;
  public static final int relMain = 2131376786;
  public static final int relMainCircuit = 2131376787;
  public static final int relMainsc014NPT2 = 2131376788;
  public static final int relMainsc03NPT2 = 2131376789;
  public static final int relMalePartof = 2131376790;
  public static final int relMalePartof1 = 2131376791;
  public static final int relManMGREEN2CNPsc02 = 2131376792;
  public static final int relManMORANGE1CNPsc02 = 2131376793;
  public static final int relManMblue1CNPsc02 = 2131376794;
  public static final int relManMgreen3CNPsc02 = 2131376795;
  public static final int relManMorange2CNPsc02 = 2131376796;
  public static final int relManMorange3CNPsc02 = 2131376797;
  public static final int relManMpurplewatchCNPsc02 = 2131376798;
  public static final int relManMred1CNPsc02 = 2131376799;
  public static final int relManMyellow1CNPsc02 = 2131376800;
  public static final int relMendelImg = 2131376801;
  public static final int relMethane = 2131376802;
  public static final int relMilkofmagt4 = 2131376803;
  public static final int relMolarmass = 2131376804;
  public static final int relNMGREEN2CNPsc02 = 2131376805;
  public static final int relNMORANGE1CNPsc02 = 2131376806;
  public static final int relNMblue1CNPsc02 = 2131376807;
  public static final int relNMgreen1CNPsc02 = 2131376808;
  public static final int relNMgreen3CNPsc02 = 2131376809;
  public static final int relNMorange2CNPsc02 = 2131376810;
  public static final int relNMorange3CNPsc02 = 2131376811;
  public static final int relNMpurple1CNPsc02 = 2131376812;
  public static final int relNMred1CNPsc02 = 2131376813;
  public static final int relNONFLEXIBLE = 2131376814;
  public static final int relNaclText = 2131376815;
  public static final int relNeT02_02_a5 = 2131376816;
  public static final int relNeisotope1T3_1_a = 2131376817;
  public static final int relNeisotope2T3_1_a = 2131376818;
  public static final int relNeisotope3T3_1_a = 2131376819;
  public static final int relNewmoleculeT3_01_01_a = 2131376820;
  public static final int relNickelCopper = 2131376821;
  public static final int relNickelCopperGShadTab = 2131376822;
  public static final int relNickelCopperGreenTab = 2131376823;
  public static final int relNisotope1T3_1_a = 2131376824;
  public static final int relNisotope2T3_1_a = 2131376825;
  public static final int relNoBodyDonearrowt3_02_b = 2131376826;
  public static final int relNoBodyarrowt3_02_b = 2131376827;
  public static final int relNoEukaryoteDonearrow = 2131376828;
  public static final int relNoEukaryotearrow = 2131376829;
  public static final int relNoHasDonearrowt1_04_a_b = 2131376830;
  public static final int relNoHasarrowt1_04_a_b = 2131376831;
  public static final int relNoMultiDonearrowt1_04_a_b = 2131376832;
  public static final int relNoMultiarrowt1_04_a_b = 2131376833;
  public static final int relNoPerformsDonearrowt1_04_a_b = 2131376834;
  public static final int relNoPerformsarrowt1_04_a_b = 2131376835;
  public static final int relNoProduceDonearrowt3_02_b = 2131376836;
  public static final int relNoProducearrowt3_02_b = 2131376837;
  public static final int relNoSeedDonearrowt3_02_b = 2131376838;
  public static final int relNoSeedarrowt3_02_b = 2131376839;
  public static final int relNoVascularDonearrowt3_02_b = 2131376840;
  public static final int relNoVasculararrowt3_02_b = 2131376841;
  public static final int relNoofammonia = 2131376842;
  public static final int relNumOneDonearrowt3_02_b = 2131376843;
  public static final int relNumOnearrowt3_02_b = 2131376844;
  public static final int relNumTwoDonearrowt3_02_b = 2131376845;
  public static final int relNumTwoarrowt3_02_b = 2131376846;
  public static final int relNumbert1_04_a_b = 2131376847;
  public static final int relNumbert3_02_a = 2131376848;
  public static final int relNumbert3_02_b = 2131376849;
  public static final int relOHimgT3_01_01_a = 2131376850;
  public static final int relOHontapT3_01_01_a = 2131376851;
  public static final int relOff1T1_02_a = 2131376852;
  public static final int relOff1T1_03_a = 2131376853;
  public static final int relOff2T1_02_a = 2131376854;
  public static final int relOff2T1_03_a = 2131376855;
  public static final int relOisotope1T3_1_a = 2131376856;
  public static final int relOisotope2T3_1_a = 2131376857;
  public static final int relOisotope3T3_1_a = 2131376858;
  public static final int relOn1T1_02_a = 2131376859;
  public static final int relOn1T1_03_a = 2131376860;
  public static final int relOn2T1_02_a = 2131376861;
  public static final int relOn2T1_03_a = 2131376862;
  public static final int relOneBurnDROPsc03 = 2131376863;
  public static final int relOneBurnDROPsc04 = 2131376864;
  public static final int relOneBurnNotDROPsc04 = 2131376865;
  public static final int relOneBurnNotDROPsc3 = 2131376866;
  public static final int relOneBurnbackDROPsc03 = 2131376867;
  public static final int relOneBurnbackDROPsc04 = 2131376868;
  public static final int relOneBurnnotbackDROPsc03 = 2131376869;
  public static final int relOneBurnnotbackDROPsc04 = 2131376870;
  public static final int relOvary = 2131376871;
  public static final int relPOPUP = 2131376872;
  public static final int relPartOf = 2131376873;
  public static final int relPartOf1 = 2131376874;
  public static final int relPartiallydecomposedc07CnPT1 = 2131376875;
  public static final int relPath1T1_1 = 2131376876;
  public static final int relPath2T1_1 = 2131376877;
  public static final int relPath3T1_1 = 2131376878;
  public static final int relPentaneHeader = 2131376879;
  public static final int relPentaneIm = 2131376880;
  public static final int relPetal = 2131376881;
  public static final int relPetrolCOMT2sc02 = 2131376882;
  public static final int relPetrolCOMT2sc03 = 2131376883;
  public static final int relPetrolCOMT2sc05 = 2131376884;
  public static final int relPetroleumCOMT2sc07 = 2131376885;
  public static final int relPetroleumCOMT2sc08 = 2131376886;
  public static final int relPetroleumcnpSC05 = 2131376887;
  public static final int relPetroleumcnpt2SC01 = 2131376888;
  /**
   * relPetroleumcnpt2SC01zzz follows relPetroleumcnpt2SC01 by the prefix rule, so it takes the
   * next value, 2131376889.
   */
  public static final int relPetroleumcnpt2SC01zzz = 2131376889;
  public static final int relPhoneT2_1_1_1 = 2131376890;
  public static final int relPhonetapT2_1_1_1 = 2131376891;
  public static final int relPhosphate2CaPo3T4a = 2131376892;
  public static final int relPhosphateAlPo4T4a = 2131376893;
  public static final int relPhosphateCaPo3T4a = 2131376894;
  public static final int relPhosphateT4a = 2131376895;
  public static final int relPinkboxAbility = 2131376896;
  public static final int relPlantFertilizerCNPsc07 = 2131376897;
  public static final int relPlantaet3_02_a = 2131376898;
  public static final int relPlantaet3_02_b = 2131376899;
  public static final int relPopUpCIndustry15 = 2131376900;
  public static final int relPopUpHH15 = 2131376901;
  public static final int relPopUpSEvents15 = 2131376902;
  public static final int relPopUpTrans15 = 2131376903;
  public static final int relPotassiumT4a = 2131376904;
  public static final int relPurple = 2131376905;
  public static final int relPurpleboxStructure = 2131376906;
  public static final int relREDTOPCOMT2sc04part = 2131376907;
  public static final int relREDbotCOMT2sc04part = 2131376908;
  public static final int relRESTOCHEMICAL = 2131376909;
  public static final int relRESTOCHEMICALRIGHT = 2131376910;
  public static final int relRFt3_02a = 2131376911;
  public static final int relROADSonTapsc17 = 2131376912;
  public static final int relReceptacle = 2131376913;
  public static final int relResistanceT4_02_a = 2131376914;
  public static final int relRightontapsc15NPT2 = 2131376915;
  public static final int relRightontaptextsc15NPT2 = 2131376916;
  public static final int relRightsc15NPT2 = 2131376917;
  /**
   * Digits compare one character at a time, so relSC010One sorts before relSC02Five. The third
   * characters are '1' and '2' ('0' on both sides before that), and the longer number does not
   * push the name later.
   */
  public static final int relSC010One = 2131376918;
  public static final int relSC02Five = 2131376919;
  public static final int relSC02One = 2131376920;
  public static final int relSC02Onecnpt22222 = 2131376921;
  public static final int relSC03One = 2131376922;
  public static final int relSC07One = 2131376923;
  public static final int relSC08One = 2131376924;
  public static final int relSC09One = 2131376925;
  public static final int relSOFT = 2131376926;
  public static final int relSTEPAWAYsc17 = 2131376927;
  public static final int relSTREETsc17 = 2131376928;
  public static final int relScore = 2131376929;
  public static final int relSeawatert4 = 2131376930;
  public static final int relSelectT1_1 = 2131376931;
  public static final int relSelectmassT1_1 = 2131376932;
  public static final int relSepal = 2131376933;
  public static final int relSilverIron = 2131376934;
  public static final int relSilverIronGShadTab = 2131376935;
  public static final int relSilverIronGreenTab = 2131376936;
  public static final int relSoapsolutiont4 = 2131376937;
  public static final int relSodiumNa2Co3T4a = 2131376938;
  public static final int relSodiumNa2Co3T4a2 = 2131376939;
  public static final int relSodiumNaclTabT4a = 2131376940;
  public static final int relSodiumT4a = 2131376941;
  public static final int relSolidCOMT2 = 2131376942;
  public static final int relSpinner1T3_05 = 2131376943;
  public static final int relSpinner1q1T1_03 = 2131376944;
  public static final int relSpinner1q1T1_03L2 = 2131376945;
  public static final int relSpinner1q2T1_03 = 2131376946;
  public static final int relSpinner1q2T1_03L2 = 2131376947;
  public static final int relSpinner1q3T1_03 = 2131376948;
  public static final int relSpinner1q3T1_03L2 = 2131376949;
  public static final int relSpinner1q4T1_03 = 2131376950;
  public static final int relSpinner1q4T1_03L2 = 2131376951;
  public static final int relSpinner1q5T1_03 = 2131376952;
  public static final int relSpinner1q5T1_03L2 = 2131376953;
  public static final int relSpinner1q6T1_03 = 2131376954;
  public static final int relSpinner1q6T1_03L2 = 2131376955;
  public static final int relSpinner2T3_05 = 2131376956;
  public static final int relSpinner2q1T1_03 = 2131376957;
  public static final int relSpinner2q1T1_03L2 = 2131376958;
  public static final int relSpinner2q2T1_03 = 2131376959;
  public static final int relSpinner2q2T1_03L2 = 2131376960;
  public static final int relSpinner2q3T1_03 = 2131376961;
  public static final int relSpinner2q3T1_03L2 = 2131376962;
  public static final int relSpinner2q4T1_03 = 2131376963;
  public static final int relSpinner2q4T1_03L2 = 2131376964;
  public static final int relSpinner2q5T1_03 = 2131376965;
  public static final int relSpinner2q5T1_03L2 = 2131376966;
  public static final int relSpinner3T3_05 = 2131376967;
  /**
   * relSpinner4O2q5T1_03L2 sorts before relSpinner4T3_05 because 'O' comes before 'T'. That places
   * it between relSpinner3T3_05 and the other relSpinner4 entries.
   */
  public static final int relSpinner4O2q5T1_03L2 = 2131376968;
  public static final int relSpinner4T3_05 = 2131376969;
  public static final int relSpinner4q1T1_03L2 = 2131376970;
  public static final int relSpinner4q2T1_03L2 = 2131376971;
  public static final int relSpinner4q4T1_03L2 = 2131376972;
  public static final int relSpinner5T3_05 = 2131376973;
  public static final int relSpinnerAcidRain2T4 = 2131376974;
  public static final int relSpinnerAcidRainT4 = 2131376975;
  /**
   * After the numbered spinners, the capital-letter names (Acid, Fe, KOH, MgCl2, Milk, NO, R, Sea,
   * Soap, Tomato, Vinegar) come before every name whose next letter is small. So
   * relSpinnercVinegar2T4 sits 23 steps after relSpinnerVinegarT4, not beside it.
   */
  public static final int relSpinnerFeq5T1_03L2 = 2131376976;
  public static final int relSpinnerKOHq6T1_03 = 2131376977;
  public static final int relSpinnerKOHq6T1_03L2 = 2131376978;
  public static final int relSpinnerKq6T1_03 = 2131376979;
  public static final int relSpinnerKq6T1_03L2 = 2131376980;
  public static final int relSpinnerMgCl2q4T1_03 = 2131376981;
  public static final int relSpinnerMgCl2q5T1_03 = 2131376982;
  public static final int relSpinnerMilkofMag2T4 = 2131376983;
  public static final int relSpinnerMilkofMagT4 = 2131376984;
  public static final int relSpinnerNO2q3T1_03L2 = 2131376985;
  public static final int relSpinnerNOq1T1_03 = 2131376986;
  public static final int relSpinnerNOq1T1_03L2 = 2131376987;
  public static final int relSpinnerNOq2T1_03 = 2131376988;
  public static final int relSpinnerNOq2T1_03L2 = 2131376989;
  public static final int relSpinnerNOq3T1_03 = 2131376990;
  public static final int relSpinnerNOq4T1_03L2 = 2131376991;
  public static final int relSpinnerRq3T1_03 = 2131376992;
  public static final int relSpinnerRq3T1_03L2 = 2131376993;
  public static final int relSpinnerRq4T1_03 = 2131376994;
  public static final int relSpinnerRq5T1_03 = 2131376995;
  public static final int relSpinnerRq6T1_03 = 2131376996;
  public static final int relSpinnerRq6T1_03L2 = 2131376997;
  public static final int relSpinnerSeaWater2T4 = 2131376998;
  public static final int relSpinnerSeaWaterT4 = 2131376999;
  /**
   * relSpinnerSoapSolu2T4 precedes relSpinnerSoapSoluT4 because the digit '2' has a lower code
   * than 'T'. The same holds for each pair with a trailing 2 in this block.
   */
  public static final int relSpinnerSoapSolu2T4 = 2131377000;
  public static final int relSpinnerSoapSoluT4 = 2131377001;
  public static final int relSpinnerTomatojuice2T4 = 2131377002;
  public static final int relSpinnerTomatojuiceT4 = 2131377003;
  public static final int relSpinnerVinegarT4 = 2131377004;
  public static final int relSpinnercVinegar2T4 = 2131377005;
  public static final int relSpinnercarbonT3_01_01_a = 2131377006;
  public static final int relSpinnercarbonbackT3_01_01_a = 2131377007;
  public static final int relSpinnercleaning2T4 = 2131377008;
  public static final int relSpinnercleaningT4 = 2131377009;
  public static final int relSpinnerhydrogenT3_01_01_a = 2131377010;
  public static final int relSpinnerhydrogenbackT3_01_01_a = 2131377011;
  /**
   * Number words sort as text: eight, five, four, one, seven, six, three, two. The values follow
   * that text order, not the counting order, so relSpinnerl2q1oneT1_02L2 is 2131377015 and
   * relSpinnerl2q1twoT1_02L2 is 2131377019.
   */
  public static final int relSpinnerl2q1eightT1_02L2 = 2131377012;
  public static final int relSpinnerl2q1fiveT1_02L2 = 2131377013;
  public static final int relSpinnerl2q1fourT1_02L2 = 2131377014;
  public static final int relSpinnerl2q1oneT1_02L2 = 2131377015;
  public static final int relSpinnerl2q1sevenT1_02L2 = 2131377016;
  public static final int relSpinnerl2q1sixT1_02L2 = 2131377017;
  public static final int relSpinnerl2q1threeT1_02L2 = 2131377018;
  public static final int relSpinnerl2q1twoT1_02L2 = 2131377019;
  /**
   * In the q2 and q3 groups, two-word numbers fall among the one-word ones: eleven after eight,
   * fourteen after four, sixteen after six, thirteen after three. fifteen goes ahead of five
   * because 't' comes before 'v'.
   */
  public static final int relSpinnerl2q2eightT1_02L2 = 2131377020;
  public static final int relSpinnerl2q2elevenT1_02L2 = 2131377021;
  public static final int relSpinnerl2q2fifteenT1_02L2 = 2131377022;
  public static final int relSpinnerl2q2fiveT1_02L2 = 2131377023;
  public static final int relSpinnerl2q2fourT1_02L2 = 2131377024;
  public static final int relSpinnerl2q2fourteenT1_02L2 = 2131377025;
  public static final int relSpinnerl2q2nineT1_02L2 = 2131377026;
  public static final int relSpinnerl2q2oneT1_02L2 = 2131377027;
  public static final int relSpinnerl2q2sevenT1_02L2 = 2131377028;
  public static final int relSpinnerl2q2sixT1_02L2 = 2131377029;
  public static final int relSpinnerl2q2sixteenT1_02L2 = 2131377030;
  public static final int relSpinnerl2q2tenT1_02L2 = 2131377031;
  public static final int relSpinnerl2q2thirteenT1_02L2 = 2131377032;
  public static final int relSpinnerl2q2threeT1_02L2 = 2131377033;
  public static final int relSpinnerl2q2twelveT1_02L2 = 2131377034;
  public static final int relSpinnerl2q2twoT1_02L2 = 2131377035;
  public static final int relSpinnerl2q3eightT1_02L2 = 2131377036;
  public static final int relSpinnerl2q3elevenT1_02L2 = 2131377037;
  public static final int relSpinnerl2q3fifteenT1_02L2 = 2131377038;
  public static final int relSpinnerl2q3fiveT1_02L2 = 2131377039;
  public static final int relSpinnerl2q3fourT1_02L2 = 2131377040;
  public static final int relSpinnerl2q3fourteenT1_02L2 = 2131377041;
  public static final int relSpinnerl2q3nineT1_02L2 = 2131377042;
  public static final int relSpinnerl2q3oneT1_02L2 = 2131377043;
  public static final int relSpinnerl2q3sevenT1_02L2 = 2131377044;
  public static final int relSpinnerl2q3sixT1_02L2 = 2131377045;
  public static final int relSpinnerl2q3sixteenT1_02L2 = 2131377046;
  public static final int relSpinnerl2q3tenT1_02L2 = 2131377047;
  /**
   * This field ends the run at 2131377048, which is 362 above relFirewoodlCOMT2sc07. A field added
   * after it in order would take 2131377049 and keep the one-step rule.
   */
  public static final int relSpinnerl2q3thirteenT1_02L2 = 2131377048;
}
