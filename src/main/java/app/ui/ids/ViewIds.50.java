package app.ui.ids;

/**
 * Every field is a static final int with a literal value, so each one is a compile-time constant
 * that javac copies into any class that reads it. Changing a value here has no effect on those
 * classes until they are recompiled too, and a mismatch leaves them holding the old number.
 * Because they are constants, the fields can also serve as switch case labels. Any two fields with
 * equal values would then fail to compile as cases of the same switch. All values in this class
 * are distinct.
 */
public final class ViewIds {
    /**
     * This value stands apart from the rest and is not part of the consecutive run below. It sits
     * 20778 below the first entry of that run (2131383548 - 2131362770 = 20778). Subtracting it
     * from any entry gives that entry's offset from here; for the last entry, 2131383914 -
     * 2131362770 = 21144.
     */
    public static final int baseId = 2131362770;
    /**
     * From here to the end, values rise by exactly 1 per line, starting at 2131383548. Fields are
     * ordered by plain character-code comparison of their names, so an uppercase letter sorts
     * before any lowercase one. A new name placed in its sorted position would need every later
     * value shifted to keep both orders in step. Giving it the next free number at the end instead
     * breaks the name order but no existing value.
     */
    public static final int tvOneDoneNumarrowgrayt3_02_b = 2131383548;
    public static final int tvOneDoneNumarrowwhitet1_04_a_b = 2131383549;
    public static final int tvOneDoneNumarrowwhitet3_02_b = 2131383550;
    public static final int tvOneNumarrowwhitet3_02_b = 2131383551;
    public static final int tvOrgan1final = 2131383552;
    public static final int tvOrgan1level2 = 2131383553;
    public static final int tvOrganization = 2131383554;
    public static final int tvOtopT3_1_a = 2131383555;
    public static final int tvOuterEarSc10 = 2131383556;
    public static final int tvOxalicacid = 2131383557;
    /**
     * The capital G places this entry ahead of every "Oxygen" name below, since 'G' (71) sorts
     * before 'g' (103). The value order follows that placement.
     */
    public static final int tvOxyGentextq1T1_03 = 2131383558;
    public static final int tvOxygen1q1botT1_03 = 2131383559;
    public static final int tvOxygen1q2botT1_03 = 2131383560;
    public static final int tvOxygen3q1botT1_03L2 = 2131383561;
    public static final int tvOxygen3q4botT1_03L2 = 2131383562;
    public static final int tvOxygenLq1T1_03 = 2131383563;
    public static final int tvOxygenLq1T1_03L2 = 2131383564;
    public static final int tvOxygenLq2T1_03L2 = 2131383565;
    public static final int tvOxygenLq3T1_03 = 2131383566;
    public static final int tvOxygenLq3T1_03L2 = 2131383567;
    public static final int tvOxygenLq4T1_03L2 = 2131383568;
    public static final int tvOxygenLq5T1_03 = 2131383569;
    public static final int tvOxygenLq5T1_03L2 = 2131383570;
    public static final int tvOxygenLq6T1_03 = 2131383571;
    public static final int tvOxygenLq6T1_03L2 = 2131383572;
    public static final int tvOxygenRq1T1_03 = 2131383573;
    public static final int tvOxygenRq1T1_03L2 = 2131383574;
    public static final int tvOxygenRq2T1_03L2 = 2131383575;
    public static final int tvOxygenRq3T1_03 = 2131383576;
    public static final int tvOxygenRq3T1_03L2 = 2131383577;
    public static final int tvOxygenRq4T1_03L2 = 2131383578;
    public static final int tvOxygenRq5T1_03 = 2131383579;
    public static final int tvOxygenRq5T1_03L2 = 2131383580;
    public static final int tvOxygenRq6T1_03 = 2131383581;
    public static final int tvOxygenRq6T1_03L2 = 2131383582;
    /**
     * This entry follows the Rq6 lines because lowercase 'a' (97) sorts after uppercase 'R' (82).
     * It comes before the lowercase 'q' entries that follow for the same reason.
     */
    public static final int tvOxygenatoms = 2131383583;
    public static final int tvOxygenq3botT1_03L2 = 2131383584;
    public static final int tvOxygentxtRq1T1_03 = 2131383585;
    public static final int tvOxygentxtRq1T1_03L2 = 2131383586;
    public static final int tvOxygentxtRq2T1_03L2 = 2131383587;
    public static final int tvOxygentxtRq4T1_03L2 = 2131383588;
    public static final int tvOxygentxtRq5T1_03L2 = 2131383589;
    public static final int tvOxygentxtq1T1_03 = 2131383590;
    public static final int tvOxygentxtq1T1_03L2 = 2131383591;
    public static final int tvOxygentxtq2T1_03L2 = 2131383592;
    public static final int tvOxygentxtq3RT1_03 = 2131383593;
    public static final int tvOxygentxtq3RT1_03L2 = 2131383594;
    public static final int tvOxygentxtq3T1_03 = 2131383595;
    public static final int tvOxygentxtq3T1_03L2 = 2131383596;
    public static final int tvOxygentxtq4T1_03L2 = 2131383597;
    public static final int tvOxygentxtq5RT1_03 = 2131383598;
    public static final int tvOxygentxtq5T1_03 = 2131383599;
    public static final int tvOxygentxtq5T1_03L2 = 2131383600;
    public static final int tvOxygentxtq6T1_03 = 2131383601;
    /**
     * This entry precedes the one below because the digit '1' sorts before 'T'. The next name,
     * tvPT5_2c, in turn precedes tvPaperCNPsc01 because 'T' sorts before 'a'.
     */
    public static final int tvP1T1_03_2_2_2 = 2131383602;
    public static final int tvPT1_03_2_2_2 = 2131383603;
    public static final int tvPT5_2c = 2131383604;
    public static final int tvPaperCNPsc01 = 2131383605;
    public static final int tvPapersc7 = 2131383606;
    public static final int tvParaffinsc04 = 2131383607;
    public static final int tvParaffintextsc04 = 2131383608;
    public static final int tvPartiallyT2sc03CnP = 2131383609;
    public static final int tvPartiallydecomposedsc07CnPT1 = 2131383610;
    public static final int tvParticle = 2131383611;
    public static final int tvPath1T1_1 = 2131383612;
    public static final int tvPath2T1_1 = 2131383613;
    public static final int tvPath3T1_1 = 2131383614;
    public static final int tvPenicillium = 2131383615;
    public static final int tvPetrolCOMT2sc02 = 2131383616;
    public static final int tvPetroleumCNPsc03 = 2131383617;
    public static final int tvPetroleumsc04 = 2131383618;
    public static final int tvPetroleumsc06 = 2131383619;
    public static final int tvPetroleumsc07 = 2131383620;
    public static final int tvPetroleumsc08 = 2131383621;
    public static final int tvPetrolsc03 = 2131383622;
    public static final int tvPetrolsc04 = 2131383623;
    public static final int tvPetrolsc05 = 2131383624;
    public static final int tvPetroltextsc04 = 2131383625;
    public static final int tvPf7T1_03_2_2_2 = 2131383626;
    public static final int tvPhosphate2CaPo3T4a = 2131383627;
    public static final int tvPhosphateAlPo4T4a = 2131383628;
    public static final int tvPhosphateCaPo3T4a = 2131383629;
    public static final int tvPhosphateT4a = 2131383630;
    public static final int tvPinkEarth = 2131383631;
    public static final int tvPinna = 2131383632;
    public static final int tvPisces = 2131383633;
    public static final int tvPisces1level2 = 2131383634;
    public static final int tvPisces1level3 = 2131383635;
    public static final int tvPlantFertilizerCNPsc07 = 2131383636;
    public static final int tvPlanta2t3_02_a = 2131383637;
    public static final int tvPlants = 2131383638;
    public static final int tvPlantsc08 = 2131383639;
    public static final int tvPlasticsCNPsc01 = 2131383640;
    public static final int tvPoT5_2c = 2131383641;
    public static final int tvPositive = 2131383642;
    public static final int tvPositiveH = 2131383643;
    public static final int tvPositivelyT1_02_1 = 2131383644;
    public static final int tvPotassiumLq6T1_03 = 2131383645;
    public static final int tvPotassiumRq6T1_03 = 2131383646;
    public static final int tvPotassiumT4a = 2131383647;
    public static final int tvPotassiumT5_2c = 2131383648;
    public static final int tvPotassiumhydroxideq6botT1_03 = 2131383649;
    public static final int tvPotassiumtxtq6RT1_03 = 2131383650;
    public static final int tvPotassiumtxtq6botT1_03 = 2131383651;
    public static final int tvPowerT1_1 = 2131383652;
    public static final int tvPressuret1_2 = 2131383653;
    public static final int tvProducesc04 = 2131383654;
    public static final int tvProducessc10 = 2131383655;
    public static final int tvProducts2popupT1_02l1 = 2131383656;
    public static final int tvProductsnoq1T1_03L2 = 2131383657;
    public static final int tvProductsnoq2T1_03L2 = 2131383658;
    public static final int tvProductsnoq3T1_03 = 2131383659;
    public static final int tvProductsnoq3T1_03L2 = 2131383660;
    public static final int tvProductsnoq4T1_03 = 2131383661;
    public static final int tvProductsnoq4T1_03L2 = 2131383662;
    public static final int tvProductsnoq5T1_03 = 2131383663;
    public static final int tvProductsnoq5T1_03L2 = 2131383664;
    public static final int tvProductsnoq6T1_03 = 2131383665;
    public static final int tvProductsnoq6T1_03L2 = 2131383666;
    public static final int tvProductsnumberq1T1_03 = 2131383667;
    public static final int tvProductsnumberq2T1_03 = 2131383668;
    public static final int tvProductspopupT1_02l1 = 2131383669;
    public static final int tvProductspopupl1q2T1_02l1 = 2131383670;
    public static final int tvProductspopupl1q3T1_02l1 = 2131383671;
    public static final int tvProductspopupl1q4T1_02l1 = 2131383672;
    public static final int tvProductspopupl1q5T1_02l1 = 2131383673;
    public static final int tvProductspopupl1q6T1_02l1 = 2131383674;
    public static final int tvProductspopupl1q7T1_02l1 = 2131383675;
    public static final int tvProductspopupl1q8T1_02l1 = 2131383676;
    public static final int tvPropane1q2botT1_03L2 = 2131383677;
    public static final int tvProperty = 2131383678;
    public static final int tvProtiumT3_1_a = 2131383679;
    public static final int tvProtons = 2131383680;
    public static final int tvPublicsc08 = 2131383681;
    public static final int tvQT5_2c = 2131383682;
    public static final int tvQuantityansNo6T3_2b = 2131383683;
    public static final int tvQuantityansYes6T3_2b = 2131383684;
    public static final int tvQuantityq6T3_2b = 2131383685;
    public static final int tvQuicklysc10 = 2131383686;
    public static final int tvREDTOPAAAsc04part = 2131383687;
    public static final int tvREDTOPBBBsc04part = 2131383688;
    public static final int tvREDTOPcccsc04part = 2131383689;
    public static final int tvRFood1t3_02a = 2131383690;
    public static final int tvRFt3_02a = 2131383691;
    public static final int tvRT5_2c = 2131383692;
    public static final int tvReactant2popupT1_02l1 = 2131383693;
    public static final int tvReactantpopupT1_02l1 = 2131383694;
    public static final int tvReactantpopupl1q2T1_02l1 = 2131383695;
    public static final int tvReactantpopupl1q3T1_02l1 = 2131383696;
    public static final int tvReactantpopupl1q4T1_02l1 = 2131383697;
    public static final int tvReactantpopupl1q5T1_02l1 = 2131383698;
    public static final int tvReactantpopupl1q6T1_02l1 = 2131383699;
    public static final int tvReactantpopupl1q7T1_02l1 = 2131383700;
    public static final int tvReactantpopupl1q8T1_02l1 = 2131383701;
    public static final int tvReadilysc04 = 2131383702;
    public static final int tvRedNegative = 2131383703;
    public static final int tvRedNegativeComb = 2131383704;
    public static final int tvRedNegativeCombback = 2131383705;
    public static final int tvRedNegativeback = 2131383706;
    public static final int tvRedNegativebackballonsc7 = 2131383707;
    public static final int tvRedNegativebackpoly = 2131383708;
    public static final int tvRedNegativeballonsc7 = 2131383709;
    public static final int tvRedNegativepoly = 2131383710;
    public static final int tvRedSubstancebacksc7 = 2131383711;
    public static final int tvRedSubstancesc7 = 2131383712;
    public static final int tvRefiningsc04e = 2131383713;
    public static final int tvRelativelysc10 = 2131383714;
    public static final int tvReplay1 = 2131383715;
    public static final int tvReplay1level22 = 2131383716;
    public static final int tvReplay1level33 = 2131383717;
    public static final int tvReptilia = 2131383718;
    public static final int tvReptilia1level2 = 2131383719;
    public static final int tvReptilia1level3 = 2131383720;
    public static final int tvResetT1_1 = 2131383721;
    public static final int tvRichinT2sc02CnP = 2131383722;
    public static final int tvRightBottom_Question = 2131383723;
    public static final int tvRightTop_Question = 2131383724;
    public static final int tvRightTop_Question1 = 2131383725;
    public static final int tvRobert = 2131383726;
    public static final int tvRotationalT2_1_1_1 = 2131383727;
    public static final int tvSC12 = 2131383728;
    public static final int tvSC6 = 2131383729;
    public static final int tvSC9 = 2131383730;
    public static final int tvSO2textq3T1_03 = 2131383731;
    public static final int tvST5_2c = 2131383732;
    public static final int tvSTEPAWAYsc17 = 2131383733;
    public static final int tvSTREETsc17 = 2131383734;
    public static final int tvScientist17 = 2131383735;
    public static final int tvSeaWaterT4 = 2131383736;
    public static final int tvSeawaterl4 = 2131383737;
    public static final int tvSelectT1_1 = 2131383738;
    public static final int tvSelectmassT1_1 = 2131383739;
    public static final int tvShowmyans1level22 = 2131383740;
    public static final int tvShowmyans1level33 = 2131383741;
    public static final int tvSiDeposit = 2131383742;
    public static final int tvSilksc7 = 2131383743;
    public static final int tvSilver = 2131383744;
    public static final int tvSilverGreen = 2131383745;
    public static final int tvSoT5_2c = 2131383746;
    public static final int tvSoapSoluT4 = 2131383747;
    public static final int tvSoapsolutionl4 = 2131383748;
    public static final int tvSodiumIons = 2131383749;
    public static final int tvSodiumNa2Co3T4a = 2131383750;
    public static final int tvSodiumNa2Co3T4a2 = 2131383751;
    public static final int tvSodiumNaclTabT4a = 2131383752;
    public static final int tvSodiumT4a = 2131383753;
    public static final int tvSodiumcarbonateTab = 2131383754;
    public static final int tvSodiumchlorideTab = 2131383755;
    public static final int tvSolidCOMT2sc02 = 2131383756;
    public static final int tvSolidesc03 = 2131383757;
    public static final int tvSource = 2131383758;
    public static final int tvSr3N2Rq2T1_03 = 2131383759;
    public static final int tvStepssc08 = 2131383760;
    public static final int tvStrongT4 = 2131383761;
    public static final int tvStrontium1q2botT1_03 = 2131383762;
    public static final int tvStrontium1q3botT1_03 = 2131383763;
    public static final int tvStrontiumLq2T1_03 = 2131383764;
    public static final int tvStrontiumNitrideq2botT1_03 = 2131383765;
    public static final int tvStrontiumNitrideq3botT1_03 = 2131383766;
    public static final int tvStrontiumRq2T1_03 = 2131383767;
    public static final int tvStrontiumtextq2T1_03 = 2131383768;
    public static final int tvStrontiumtxtRq2T1_03 = 2131383769;
    public static final int tvStrontiumtxtq2T1_03 = 2131383770;
    public static final int tvStructure = 2131383771;
    public static final int tvSubmit11 = 2131383772;
    public static final int tvSubmitT3_2b = 2131383773;
    public static final int tvSubmitT4 = 2131383774;
    public static final int tvSubmitT5_2c = 2131383775;
    public static final int tvSubstancesc07 = 2131383776;
    public static final int tvSulphateMgSo4TabT4a = 2131383777;
    public static final int tvSulphateT4a = 2131383778;
    public static final int tvSulphurLq3T1_03 = 2131383779;
    public static final int tvSulphurLq6T1_03L2 = 2131383780;
    public static final int tvSulphurRq3T1_03 = 2131383781;
    public static final int tvSulphurRq6T1_03L2 = 2131383782;
    public static final int tvSulphurdioxideq3botT1_03 = 2131383783;
    public static final int tvSulphuricacidtxtq6botT1_03L2 = 2131383784;
    public static final int tvSulphurtextRq3T1_03 = 2131383785;
    /**
     * This name and the one above differ only in "text" versus "txt", and the two fields hold
     * separate values. Code reading one of them does not see the other.
     */
    public static final int tvSulphurtxtRq3T1_03 = 2131383786;
    public static final int tvSulphurtxtRq6T1_03L2 = 2131383787;
    public static final int tvSulphurtxtq3T1_03 = 2131383788;
    public static final int tvSulphurtxtq3botRT1_03 = 2131383789;
    public static final int tvSulphurtxtq6T1_03L2 = 2131383790;
    public static final int tvSunlightCNPsc01 = 2131383791;
    public static final int tvSunlightCNPsc03 = 2131383792;
    public static final int tvSunlightsc04 = 2131383793;
    public static final int tvTT5_2c = 2131383794;
    public static final int tvTabNegsc15npt2 = 2131383795;
    public static final int tvTabPossc15npt2 = 2131383796;
    public static final int tvTapConvergent = 2131383797;
    public static final int tvTapDivergent = 2131383798;
    public static final int tvTapTransform = 2131383799;
    public static final int tvTartaricacid = 2131383800;
    public static final int tvTelephoneTXT = 2131383801;
    public static final int tvText = 2131383802;
    public static final int tvTheNumber = 2131383803;
    public static final int tvThechip = 2131383804;
    public static final int tvThedeposit = 2131383805;
    public static final int tvTheelement = 2131383806;
    public static final int tvTheessential = 2131383807;
    public static final int tvTheinert = 2131383808;
    public static final int tvThelead = 2131383809;
    public static final int tvTheleaves = 2131383810;
    public static final int tvThelightest = 2131383811;
    public static final int tvTheorganicT2sc03CnP = 2131383812;
    public static final int tvTheorganicT2sc04CnP = 2131383813;
    public static final int tvTheprocess = 2131383814;
    public static final int tvThermoplastic = 2131383815;
    public static final int tvThermoplasticsetting = 2131383816;
    public static final int tvTheydosc07CnPT1 = 2131383817;
    public static final int tvTiCl4q4T1_03 = 2131383818;
    public static final int tvTimeT4_02_a = 2131383819;
    public static final int tvTimet1_2 = 2131383820;
    public static final int tvTinyT2sc02CnP2222 = 2131383821;
    public static final int tvTitaniumLq4T1_03 = 2131383822;
    public static final int tvTitaniumRq4T1_03 = 2131383823;
    public static final int tvTitaniumchlorideq4botT1_03 = 2131383824;
    /**
     * The "text" spelling here sits beside the "txt" entries that follow. The fields are
     * independent constants with their own values, so a reference to one is not satisfied by the
     * other.
     */
    public static final int tvTitaniumtextRq3T1_03 = 2131383825;
    public static final int tvTitaniumtxtRq4T1_03 = 2131383826;
    public static final int tvTitaniumtxtRq5T1_03 = 2131383827;
    public static final int tvTitaniumtxtq4T1_03 = 2131383828;
    public static final int tvTitaniumtxtq4botRT1_03 = 2131383829;
    public static final int tvTomatojuiceT4 = 2131383830;
    /**
     * This field and the one above are case-only variants with separate values, 2131383830 and
     * 2131383831. A lookup that ignored case could not tell them apart.
     */
    public static final int tvTomatojuicet4 = 2131383831;
    public static final int tvTraditionally = 2131383832;
    public static final int tvTransform = 2131383833;
    public static final int tvTranslationalT2_1_1_1 = 2131383834;
    public static final int tvTreeback = 2131383835;
    public static final int tvTritiumT3_1_a = 2131383836;
    public static final int tvTrue1 = 2131383837;
    public static final int tvTrue2 = 2131383838;
    public static final int tvTrue3 = 2131383839;
    public static final int tvTrue4 = 2131383840;
    public static final int tvTrue5 = 2131383841;
    public static final int tvTrue6 = 2131383842;
    public static final int tvTrue7 = 2131383843;
    public static final int tvTryAgainT5_2c = 2131383844;
    public static final int tvTwoDoneNumarrowgrayt1_04_a_b = 2131383845;
    public static final int tvTwoDoneNumarrowgrayt3_02_a = 2131383846;
    public static final int tvTwoDoneNumarrowgrayt3_02_b = 2131383847;
    public static final int tvTwoDoneNumarrowwhitet1_04_a_b = 2131383848;
    public static final int tvTwoDoneNumarrowwhitet3_02_a = 2131383849;
    public static final int tvTwoDoneNumarrowwhitet3_02_b = 2131383850;
    public static final int tvTwoNumarrowwhitet3_02_a = 2131383851;
    public static final int tvTwoNumarrowwhitet3_02_b = 2131383852;
    public static final int tvTwochambered1final = 2131383853;
    public static final int tvTxtCoalTarCNPsc08 = 2131383854;
    public static final int tvTxtCoalgasCNPsc08 = 2131383855;
    public static final int tvTxtCokeCNPsc08 = 2131383856;
    public static final int tvTypes = 2131383857;
    public static final int tvTypessc15anew = 2131383858;
    public static final int tvUT5_2c = 2131383859;
    public static final int tvUnderconstantsc08CnPT1 = 2131383860;
    public static final int tvUngergoes = 2131383861;
    public static final int tvUnlimitedresCNPsc03 = 2131383862;
    public static final int tvUnsaturatedT3_01_02_a = 2131383863;
    public static final int tvVIBRATIONSC5 = 2131383864;
    public static final int tvVSeqnpopupt3_02a = 2131383865;
    public static final int tvVSeqnt3_02a = 2131383866;
    public static final int tvVSt3_02a = 2131383867;
    public static final int tvVStextpopupt3_02a = 2131383868;
    public static final int tvVStextt3_02a = 2131383869;
    public static final int tvVT5_2c = 2131383870;
    public static final int tvVibrationalT2_1_1_1 = 2131383871;
    public static final int tvVinegarT4 = 2131383872;
    /**
     * This field and the one above are another pair that differs only in case, holding 2131383872
     * and 2131383873.
     */
    public static final int tvVinegart4 = 2131383873;
    public static final int tvWT5_2c = 2131383874;
    public static final int tvWasteProductssc07 = 2131383875;
    public static final int tvWastesc07 = 2131383876;
    public static final int tvWastesc08 = 2131383877;
    public static final int tvWasteshadowCOMT2sc07 = 2131383878;
    public static final int tvWasteshadowCOMT2sc08 = 2131383879;
    public static final int tvWater1q1botT1_03L2 = 2131383880;
    public static final int tvWater1q2botT1_03L2 = 2131383881;
    public static final int tvWater1q4botT1_03L2 = 2131383882;
    public static final int tvWaterCNPsc01 = 2131383883;
    public static final int tvWaterCNPsc03 = 2131383884;
    public static final int tvWaterDroplet = 2131383885;
    public static final int tvWaterVapour = 2131383886;
    public static final int tvWaterh2oTapRt = 2131383887;
    public static final int tvWateronly1final = 2131383888;
    public static final int tvWaterq2botT1_03L2 = 2131383889;
    public static final int tvWatersc04 = 2131383890;
    public static final int tvWatertxtq3botRT1_03L2 = 2131383891;
    public static final int tvWatertxtq5botRT1_03 = 2131383892;
    public static final int tvWatertxtq6botRT1_03L2 = 2131383893;
    public static final int tvWellDone = 2131383894;
    /**
     * This field and the one above differ only in letter case, and they hold separate values,
     * 2131383894 and 2131383895. Java names are case-sensitive, so they are two independent
     * constants and cannot be swapped for each other.
     */
    public static final int tvWelldone = 2131383895;
    public static final int tvWhy = 2131383896;
    public static final int tvWhyto = 2131383897;
    public static final int tvWithbiggeransNo4T3_2b = 2131383898;
    public static final int tvWithbiggeransYes4T3_2b = 2131383899;
    public static final int tvWithbiggerq4T3_2b = 2131383900;
    public static final int tvWithsmalleransNo3T3_2b = 2131383901;
    public static final int tvWithsmalleransYes3T3_2b = 2131383902;
    public static final int tvWithsmallerq3T3_2b = 2131383903;
    public static final int tvWithtinyansNoq5T3_2b = 2131383904;
    public static final int tvWithtinyansYes5T3_2b = 2131383905;
    public static final int tvWithtinyq5T3_2b = 2131383906;
    public static final int tvWoodCOMT2sc02 = 2131383907;
    public static final int tvWoodsc03 = 2131383908;
    public static final int tvWoodsc05 = 2131383909;
    public static final int tvWritingT1_02 = 2131383910;
    public static final int tvXT5_2c = 2131383911;
    public static final int tvYT5_2c = 2131383912;
    public static final int tvYellow = 2131383913;
    /**
     * This is the last entry of the run, at 2131383914. The run covers 2131383914 - 2131383548 + 1
     * = 367 fields, so the next unused value in the sequence is 2131383915.
     */
    public static final int tvYes1TextNumbert3_02_a = 2131383914;
}
