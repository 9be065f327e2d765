package app.ui.ids;

// Constant view identifiers for image views, named after their resources.
public final class ViewIds {
    /**
     * Every field is a static final int initialised with a literal, so it is a compile-time
     * constant. The Java compiler copies the number into each class that reads it, so changing a
     * value here leaves already compiled callers holding the old number until they are rebuilt.
     * This value is not part of the run that follows: it is 7806 below
     * ivOneDoneNumarrowgrayt3_02_b (2131370576 - 2131362770).
     */
    public static final int viewId = 2131362770;
    /**
     * From here to iv_tree9, each constant is exactly one above the line before it. That gives 394
     * values, from 2131370576 to 2131370969. The names are in plain character-code order:
     * uppercase letters before '_', and '_' before lowercase letters. Keeping the run consecutive
     * while adding a name in its sorted place would raise every later value by one.
     */
    public static final int ivOneDoneNumarrowgrayt3_02_b = 2131370576;
    public static final int ivOneGlassBurnNotDROPsc03 = 2131370577;
    public static final int ivOneGlassBurnNotDROPsc04 = 2131370578;
    public static final int ivOneNumarrowgrayt3_02_b = 2131370579;
    public static final int ivOnePCupBurnDROPsc03 = 2131370580;
    public static final int ivOnePCupBurnDROPsc04 = 2131370581;
    public static final int ivOneStrawBurnDROPsc03 = 2131370582;
    public static final int ivOneStrawBurnDROPsc04 = 2131370583;
    public static final int ivOstrich = 2131370584;
    public static final int ivOwl = 2131370585;
    public static final int ivP1T1_03_2_2_2 = 2131370586;
    public static final int ivPETROLEUMsc06 = 2131370587;
    public static final int ivPT1_03_2_2_2 = 2131370588;
    public static final int ivPeacock = 2131370589;
    public static final int ivPenguin = 2131370590;
    public static final int ivPenicillium = 2131370591;
    public static final int ivPetrolCOMT2sc02 = 2131370592;
    public static final int ivPetrolCOMT2sc03 = 2131370593;
    public static final int ivPetrolCOMT2sc04 = 2131370594;
    public static final int ivPetrolCOMT2sc05 = 2131370595;
    public static final int ivPetrolblack111COMT2sc03 = 2131370596;
    public static final int ivPetroleumCOMT2sc07 = 2131370597;
    public static final int ivPetroleumCOMT2sc08 = 2131370598;
    public static final int ivPetroleumcnpSC05 = 2131370599;
    public static final int ivPetroleumcnpt2SC01 = 2131370600;
    /**
     * The longer name follows its prefix, ivPetroleumcnpt2SC01, with the next value. The two are
     * distinct ids for distinct views.
     */
    public static final int ivPetroleumcnpt2SC01zzz = 2131370601;
    public static final int ivPf7T1_03_2_2_2 = 2131370602;
    public static final int ivPhosphate2CaPo3T4a = 2131370603;
    public static final int ivPhosphateAlPo4T4a = 2131370604;
    public static final int ivPhosphateCaPo3T4a = 2131370605;
    public static final int ivPhosphateT4a = 2131370606;
    public static final int ivPitchT4_3b = 2131370607;
    public static final int ivPlantFertilizerCNPsc07 = 2131370608;
    public static final int ivPlantaegrayt3_01 = 2131370609;
    /**
     * ivPlantaegrayt3_01 precedes ivPlantaegrey because 'a' sorts before 'e' at the first point
     * where the names differ.
     */
    public static final int ivPlantaegrey = 2131370610;
    public static final int ivPlantaet1_4a = 2131370611;
    public static final int ivPlantaet3_02_01_01 = 2131370612;
    public static final int ivPlantaet3_02_01_02 = 2131370613;
    public static final int ivPlantaet3_02_01_03 = 2131370614;
    public static final int ivPlantaet3_02_02_01_01 = 2131370615;
    public static final int ivPlantaet3_02_02_01_02 = 2131370616;
    public static final int ivPlantaet3_03_a = 2131370617;
    public static final int ivPlatypus = 2131370618;
    public static final int ivPotassiumT4a = 2131370619;
    public static final int ivPreservePlanetSC08 = 2131370620;
    public static final int ivREDTOPAreasc04part = 2131370621;
    public static final int ivREDTOPiconsc04part = 2131370622;
    public static final int ivRESTOCHEMICAL = 2131370623;
    public static final int ivRESTOCHEMICALRIGHT = 2131370624;
    public static final int ivRIGHTCOMT2sc04part = 2131370625;
    public static final int ivRIGHTLINESC5 = 2131370626;
    public static final int ivRain = 2131370627;
    public static final int ivRana = 2131370628;
    public static final int ivRat = 2131370629;
    /**
     * ivRed15anew and ivYellow15anew (2131370630 and 2131370758) are far apart. Their shared
     * suffix does not make them neighbours; only the whole name decides the position.
     */
    public static final int ivRed15anew = 2131370630;
    public static final int ivRefinerysc04 = 2131370631;
    public static final int ivReptile = 2131370632;
    public static final int ivRice = 2131370633;
    public static final int ivRighthumansc17 = 2131370634;
    public static final int ivRiver = 2131370635;
    public static final int ivRockConcertsc09 = 2131370636;
    public static final int ivSAnxietysc16 = 2131370637;
    public static final int ivSHEARINGsc16 = 2131370638;
    public static final int ivSHORTSTRING1111sc06 = 2131370639;
    public static final int ivSHORTSTRING2222sc06 = 2131370640;
    public static final int ivSHYPERTENSIONsc16 = 2131370641;
    public static final int ivSMALLAMPLITUDEsc07 = 2131370642;
    public static final int ivSMALLAMPLITUDEsc10 = 2131370643;
    public static final int ivSOFT = 2131370644;
    public static final int ivSOUND2SrcF2sc07 = 2131370645;
    public static final int ivSOUND2SrcF2sc08 = 2131370646;
    public static final int ivSOUND2Srcsc07 = 2131370647;
    public static final int ivSOUND2Srcsc10 = 2131370648;
    public static final int ivSOUNDSOURCEF2sc07 = 2131370649;
    public static final int ivSOUNDSOURCEF2sc08 = 2131370650;
    public static final int ivSOUNDSOURCEsc07 = 2131370651;
    public static final int ivSOUNDSOURCEsc10 = 2131370652;
    public static final int ivSOUNDSRCSC11 = 2131370653;
    public static final int ivSOUNNDC6 = 2131370654;
    public static final int ivSTEPAWAYsc17 = 2131370655;
    public static final int ivSTHESSCOPEsc16 = 2131370656;
    public static final int ivSTREETsc17 = 2131370657;
    public static final int ivSalamander = 2131370658;
    public static final int ivSaxophonet4_3a = 2131370659;
    public static final int ivScol = 2131370660;
    /**
     * ivScol is a prefix of ivScoliodon, so it sorts first and the two take adjacent values,
     * 2131370660 and 2131370661.
     */
    public static final int ivScoliodon = 2131370661;
    public static final int ivSeaAnemone = 2131370662;
    public static final int ivSeasquirt = 2131370663;
    public static final int ivSeawatert4 = 2131370664;
    public static final int ivSeawatertapt4 = 2131370665;
    /**
     * Within each ivSflow pair, the "1" form comes before the "A" form because digits sort before
     * uppercase letters. For 6 and 7 the "1" form also comes before the bare "SC10" form, since
     * '1' sorts before 'S'.
     */
    public static final int ivSflow21SC10 = 2131370666;
    public static final int ivSflow2ASC10 = 2131370667;
    public static final int ivSflow31SC10 = 2131370668;
    public static final int ivSflow3ASC10 = 2131370669;
    public static final int ivSflow41SC10 = 2131370670;
    public static final int ivSflow4ASC10 = 2131370671;
    public static final int ivSflow51SC10 = 2131370672;
    public static final int ivSflow5ASC10 = 2131370673;
    public static final int ivSflow61SC10 = 2131370674;
    public static final int ivSflow6SC10 = 2131370675;
    public static final int ivSflow71SC10 = 2131370676;
    public static final int ivSflow7SC10 = 2131370677;
    public static final int ivShade1T1_01 = 2131370678;
    public static final int ivShade1T1_04_01 = 2131370679;
    public static final int ivShade2T1_01 = 2131370680;
    public static final int ivShade3T1_01 = 2131370681;
    public static final int ivShadeIntheT3_02 = 2131370682;
    public static final int ivShadeontapT1_04_01 = 2131370683;
    public static final int ivShadeontapT1_06 = 2131370684;
    public static final int ivShadeq1T1_06 = 2131370685;
    public static final int ivSilverIronGreenT2SC01 = 2131370686;
    public static final int ivSilveriron2SC01 = 2131370687;
    public static final int ivSilverironOne2SC01 = 2131370688;
    public static final int ivSleepsc16 = 2131370689;
    public static final int ivSnail = 2131370690;
    public static final int ivSoapsolutiont4 = 2131370691;
    public static final int ivSoapsolutiontapt4 = 2131370692;
    public static final int ivSodiumNa2Co3T4a = 2131370693;
    public static final int ivSodiumNa2Co3T4a2 = 2131370694;
    public static final int ivSodiumNaclTabT4a = 2131370695;
    public static final int ivSodiumT4a = 2131370696;
    public static final int ivSparrow = 2131370697;
    public static final int ivSpirogyra = 2131370698;
    public static final int ivSpongilla = 2131370699;
    public static final int ivStorm = 2131370700;
    public static final int ivSulphateMgSo4TabT4a = 2131370701;
    public static final int ivSulphateT4a = 2131370702;
    public static final int ivSun = 2131370703;
    public static final int ivSurfaceHeat = 2131370704;
    public static final int ivSycon = 2131370705;
    public static final int ivTRAFFICsc09 = 2131370706;
    public static final int ivTableShowAns = 2131370707;
    /**
     * The three ivTap names are consecutive and ordered Convergent, Divergent, Transform by name,
     * not by any other meaning.
     */
    public static final int ivTapConvergent = 2131370708;
    public static final int ivTapDivergent = 2131370709;
    public static final int ivTapTransform = 2131370710;
    public static final int ivTelephone = 2131370711;
    public static final int ivThermometerCOMT2sc15anew = 2131370712;
    public static final int ivThreeCardboardBurnDROPsc03 = 2131370713;
    public static final int ivThreeCardboardBurnDROPsc04 = 2131370714;
    public static final int ivThreeCementBurnNotDROPsc03 = 2131370715;
    public static final int ivThreeChalkBurnNotDROPsc03 = 2131370716;
    public static final int ivThreeGlassBurnNotDROPsc03 = 2131370717;
    public static final int ivThreePCupBurnDROPsc03 = 2131370718;
    public static final int ivThreePCupBurnDROPsc04 = 2131370719;
    public static final int ivThreeStrawBurnDROPsc03 = 2131370720;
    public static final int ivThreeStrawBurnDROPsc04 = 2131370721;
    public static final int ivToad = 2131370722;
    public static final int ivTomatojuicet4 = 2131370723;
    public static final int ivTomatojuicetapt4 = 2131370724;
    public static final int ivTransSC15 = 2131370725;
    public static final int ivTree = 2131370726;
    public static final int ivTrianleOneCOMT2sc15anew = 2131370727;
    public static final int ivTrianleTwoCOMT2sc15anew = 2131370728;
    public static final int ivTurtle = 2131370729;
    public static final int ivTwoCardboardBurnDROPsc03 = 2131370730;
    public static final int ivTwoCementBurnNotDROPsc03 = 2131370731;
    public static final int ivTwoCementBurnNotDROPsc04 = 2131370732;
    public static final int ivTwoChalkBurnNotDROPsc03 = 2131370733;
    public static final int ivTwoChalkBurnNotDROPsc04 = 2131370734;
    public static final int ivTwoDoneNumarrowgrayt3_02_b = 2131370735;
    public static final int ivTwoGlassBurnNotDROPsc03 = 2131370736;
    public static final int ivTwoGlassBurnNotDROPsc04 = 2131370737;
    public static final int ivTwoNumarrowgrayt3_02_a = 2131370738;
    public static final int ivTwoNumarrowgrayt3_02_b = 2131370739;
    public static final int ivTwoPCupBurnDROPsc03 = 2131370740;
    public static final int ivTwoStrawBurnDROPsc03 = 2131370741;
    /**
     * ivVIEW and ivVerticalArrowGroup1 share "ivV". Uppercase 'I' sorts before lowercase 'e', so
     * ivVIEW takes the lower value.
     */
    public static final int ivVIEW = 2131370742;
    /**
     * The four vertical arrow groups are consecutive, 2131370743 to 2131370746. Adding a fifth
     * would still keep ivVerticalArrowGroup1 + (N - 1) valid up to 9.
     */
    public static final int ivVerticalArrowGroup1 = 2131370743;
    public static final int ivVerticalArrowGroup2 = 2131370744;
    public static final int ivVerticalArrowGroup3 = 2131370745;
    public static final int ivVerticalArrowGroup4 = 2131370746;
    public static final int ivVinegart4 = 2131370747;
    public static final int ivVinegartapt4 = 2131370748;
    public static final int ivWASHINGMACHINEsc09 = 2131370749;
    public static final int ivWHISPERsc09 = 2131370750;
    public static final int ivWaterDropGroup = 2131370751;
    /**
     * The three water groups and ivWaterDropGroup are consecutive, 2131370751 to 2131370754.
     * ivWaterDropGroup comes first because 'D' sorts before 'G'.
     */
    public static final int ivWaterGroup1 = 2131370752;
    public static final int ivWaterGroup2 = 2131370753;
    public static final int ivWaterGroup3 = 2131370754;
    public static final int ivWheat = 2131370755;
    public static final int ivWoodpecker = 2131370756;
    public static final int ivXeT3_02 = 2131370757;
    public static final int ivYellow15anew = 2131370758;
    public static final int ivYesBodDonearrowwhitet3_02_a = 2131370759;
    public static final int ivYesBodDonearrowwhitet3_02_b = 2131370760;
    public static final int ivYesBodyarrowwhitet3_02_b = 2131370761;
    public static final int ivYesEukaryoteDonearrowwhitet1_04_a_b = 2131370762;
    public static final int ivYesEukaryotearrowwhitet1_04_a_b = 2131370763;
    public static final int ivYesHasDonewhitet1_04_a_b = 2131370764;
    public static final int ivYesHaswhitet1_04_a_b = 2131370765;
    public static final int ivYesMultiDonewhitet1_04_a_b = 2131370766;
    public static final int ivYesMultiewhitet1_04_a_b = 2131370767;
    public static final int ivYesPerformsDonewhitet1_04_a_b = 2131370768;
    public static final int ivYesPerformswhitet1_04_a_b = 2131370769;
    public static final int ivYesProduceDonewhitet3_02_a = 2131370770;
    public static final int ivYesProduceDonewhitet3_02_b = 2131370771;
    public static final int ivYesProducewhitet3_02_b = 2131370772;
    public static final int ivYesSeedDonewhitet3_02_a = 2131370773;
    public static final int ivYesSeedDonewhitet3_02_b = 2131370774;
    public static final int ivYesSeedwhitet3_02_b = 2131370775;
    public static final int ivYesVascularDonewhitet3_02_a = 2131370776;
    public static final int ivYesVascularDonewhitet3_02_b = 2131370777;
    public static final int ivYesVascularewhitet3_02_b = 2131370778;
    /**
     * Lowercase 'd' sorts after uppercase 'V', which places this entry after the ivYesVascular
     * names even though 'd' comes earlier in the alphabet.
     */
    public static final int ivYesdicotDonewhitet3_02_a = 2131370779;
    /**
     * All names beginning "iv" plus an uppercase letter precede every "iv_" name, because
     * uppercase letters sort before '_'. So this group starts right after
     * ivYesdicotDonewhitet3_02_a.
     */
    public static final int iv_animals_with_endo_line = 2131370780;
    /**
     * iv_arrow001, iv_arrow01 and iv_arrow1 are three separate names with three separate values.
     * The leading zeros are compared as characters, and '0' sorts before '1', so these come first
     * in this order.
     */
    public static final int iv_arrow001 = 2131370781;
    public static final int iv_arrow01 = 2131370782;
    public static final int iv_arrow1 = 2131370783;
    public static final int iv_arrow10 = 2131370784;
    public static final int iv_arrow11 = 2131370785;
    public static final int iv_arrow12 = 2131370786;
    public static final int iv_arrow13 = 2131370787;
    public static final int iv_arrow14 = 2131370788;
    public static final int iv_arrow15 = 2131370789;
    public static final int iv_arrow16 = 2131370790;
    /**
     * iv_arrow10 to iv_arrow16 sit between iv_arrow1 and iv_arrow2. That makes iv_arrow2
     * 2131370791, eight above iv_arrow1 (2131370783).
     */
    public static final int iv_arrow2 = 2131370791;
    public static final int iv_arrow3 = 2131370792;
    public static final int iv_arrow4 = 2131370793;
    public static final int iv_arrow5 = 2131370794;
    public static final int iv_arrow6 = 2131370795;
    public static final int iv_arrow7 = 2131370796;
    public static final int iv_arrow8 = 2131370797;
    public static final int iv_arrow9 = 2131370798;
    public static final int iv_battery_black = 2131370799;
    public static final int iv_battery_bottom = 2131370800;
    public static final int iv_battery_center = 2131370801;
    public static final int iv_battery_red = 2131370802;
    public static final int iv_battery_top = 2131370803;
    public static final int iv_big_circle = 2131370804;
    public static final int iv_big_circle_fire = 2131370805;
    public static final int iv_blast = 2131370806;
    public static final int iv_blast_cloud = 2131370807;
    public static final int iv_blast_view = 2131370808;
    public static final int iv_bulb = 2131370809;
    public static final int iv_bulb1 = 2131370810;
    public static final int iv_bulb1_off = 2131370811;
    public static final int iv_bulb1_on = 2131370812;
    public static final int iv_bulb2 = 2131370813;
    public static final int iv_bulb2_on = 2131370814;
    public static final int iv_bulb3_on = 2131370815;
    /**
     * For the same reason, iv_bulb_filament_break and the other iv_bulb_ names follow iv_bulb1,
     * iv_bulb2 and iv_bulb3_on. The plain iv_bulb, a prefix of all of them, comes first at
     * 2131370809.
     */
    public static final int iv_bulb_filament_break = 2131370816;
    public static final int iv_bulb_off = 2131370817;
    public static final int iv_bulb_on = 2131370818;
    public static final int iv_bulb_on_stage1 = 2131370819;
    public static final int iv_bulb_on_stage2 = 2131370820;
    public static final int iv_bulb_on_stage3 = 2131370821;
    public static final int iv_bulb_rays = 2131370822;
    public static final int iv_bulb_zoom = 2131370823;
    public static final int iv_car_fuse = 2131370824;
    public static final int iv_carp = 2131370825;
    public static final int iv_cartridge_fuse = 2131370826;
    public static final int iv_catla = 2131370827;
    public static final int iv_chordata_line = 2131370828;
    public static final int iv_circle = 2131370829;
    public static final int iv_circuit = 2131370830;
    public static final int iv_circuit1 = 2131370831;
    public static final int iv_circuit1_battery = 2131370832;
    public static final int iv_circuit1_battery_hidden = 2131370833;
    public static final int iv_circuit1_bulb = 2131370834;
    public static final int iv_circuit1_bulb1 = 2131370835;
    public static final int iv_circuit1_bulb2 = 2131370836;
    public static final int iv_circuit1_bulb_hidden = 2131370837;
    public static final int iv_circuit1_current_flow = 2131370838;
    public static final int iv_circuit1_switch = 2131370839;
    public static final int iv_circuit1_switch_hidden = 2131370840;
    /**
     * Each circuit's sub-views stay grouped ahead of the next circuit, because its digit is
     * compared before the '_' that follows. iv_circuit1_switch_hidden (2131370840) is therefore
     * directly followed by iv_circuit2 (2131370841).
     */
    public static final int iv_circuit2 = 2131370841;
    public static final int iv_circuit2_battery = 2131370842;
    public static final int iv_circuit2_battery_hidden = 2131370843;
    public static final int iv_circuit2_bulb = 2131370844;
    public static final int iv_circuit2_bulb1 = 2131370845;
    public static final int iv_circuit2_bulb2 = 2131370846;
    public static final int iv_circuit2_bulb_hidden = 2131370847;
    public static final int iv_circuit2_current_flow = 2131370848;
    public static final int iv_circuit2_switch = 2131370849;
    public static final int iv_circuit2_switch_hidden = 2131370850;
    public static final int iv_circuit3 = 2131370851;
    public static final int iv_circuit3_battery = 2131370852;
    public static final int iv_circuit3_bulb1 = 2131370853;
    public static final int iv_circuit3_bulb2 = 2131370854;
    public static final int iv_circuit3_current_flow = 2131370855;
    public static final int iv_circuit3_switch = 2131370856;
    public static final int iv_circuit4 = 2131370857;
    public static final int iv_circuit4_battery = 2131370858;
    public static final int iv_circuit4_bulb1 = 2131370859;
    public static final int iv_circuit4_bulb2 = 2131370860;
    public static final int iv_circuit4_current_flow = 2131370861;
    public static final int iv_circuit4_switch = 2131370862;
    public static final int iv_circuit5 = 2131370863;
    public static final int iv_circuit5_battery = 2131370864;
    public static final int iv_circuit5_bulb1 = 2131370865;
    public static final int iv_circuit5_bulb2 = 2131370866;
    public static final int iv_circuit5_current_flow = 2131370867;
    public static final int iv_circuit5_switch = 2131370868;
    /**
     * '_' sorts after every digit, so iv_circuit_off and iv_circuit_on come after all the numbered
     * iv_circuit5 entries rather than before iv_circuit1.
     */
    public static final int iv_circuit_off = 2131370869;
    public static final int iv_circuit_on = 2131370870;
    public static final int iv_current_flow = 2131370871;
    public static final int iv_double_battery = 2131370872;
    public static final int iv_echinodermata_arrow = 2131370873;
    /**
     * iv_factory1 to iv_factory5 follow the same rule as the tractors: the offset from iv_factory1
     * is N - 1 only while every suffix is a single digit.
     */
    public static final int iv_factory1 = 2131370874;
    public static final int iv_factory2 = 2131370875;
    public static final int iv_factory3 = 2131370876;
    public static final int iv_factory4 = 2131370877;
    public static final int iv_factory5 = 2131370878;
    public static final int iv_fan = 2131370879;
    public static final int iv_finger = 2131370880;
    public static final int iv_flower = 2131370881;
    public static final int iv_fuse_off = 2131370882;
    public static final int iv_fuse_on = 2131370883;
    public static final int iv_fuse_zoom1 = 2131370884;
    public static final int iv_hammer = 2131370885;
    public static final int iv_hard_calcium_arrow = 2131370886;
    public static final int iv_heart = 2131370887;
    public static final int iv_house1 = 2131370888;
    public static final int iv_house10 = 2131370889;
    public static final int iv_house11 = 2131370890;
    public static final int iv_house12 = 2131370891;
    /**
     * The same name ordering puts iv_house10 to iv_house12 right after iv_house1. So iv_house2 is
     * 2131370892, four above iv_house1 (2131370888), not one.
     */
    public static final int iv_house2 = 2131370892;
    public static final int iv_house3 = 2131370893;
    public static final int iv_house4 = 2131370894;
    public static final int iv_house5 = 2131370895;
    public static final int iv_house6 = 2131370896;
    public static final int iv_house7 = 2131370897;
    public static final int iv_house8 = 2131370898;
    public static final int iv_house9 = 2131370899;
    public static final int iv_include_cat = 2131370900;
    public static final int iv_magnet = 2131370901;
    public static final int iv_normal_fuse = 2131370902;
    public static final int iv_power_plug = 2131370903;
    public static final int iv_prawn = 2131370904;
    public static final int iv_progress_icon = 2131370905;
    public static final int iv_protochordata_arraw = 2131370906;
    public static final int iv_rohu = 2131370907;
    public static final int iv_sardine = 2131370908;
    public static final int iv_screen10 = 2131370909;
    public static final int iv_shadow_line = 2131370910;
    public static final int iv_single_battery = 2131370911;
    public static final int iv_switch = 2131370912;
    public static final int iv_switch_off = 2131370913;
    public static final int iv_switch_off_part_1 = 2131370914;
    public static final int iv_switch_off_part_2 = 2131370915;
    public static final int iv_switch_on = 2131370916;
    public static final int iv_table_lamp_rays = 2131370917;
    public static final int iv_thallophyta = 2131370918;
    /**
     * iv_tractor1 to iv_tractor5 are consecutive, so iv_tractor1 + (N - 1) holds for N from 1 to
     * 5. A tenth tractor would be placed after iv_tractor1 and break that arithmetic.
     */
    public static final int iv_tractor1 = 2131370919;
    public static final int iv_tractor2 = 2131370920;
    public static final int iv_tractor3 = 2131370921;
    public static final int iv_tractor4 = 2131370922;
    public static final int iv_tractor5 = 2131370923;
    public static final int iv_tree1 = 2131370924;
    public static final int iv_tree10 = 2131370925;
    public static final int iv_tree11 = 2131370926;
    public static final int iv_tree12 = 2131370927;
    public static final int iv_tree13 = 2131370928;
    public static final int iv_tree14 = 2131370929;
    public static final int iv_tree15 = 2131370930;
    public static final int iv_tree16 = 2131370931;
    public static final int iv_tree17 = 2131370932;
    public static final int iv_tree18 = 2131370933;
    public static final int iv_tree19 = 2131370934;
    /**
     * Tree ids cannot be computed as iv_tree1 + (N - 1). Names compare character by character, so
     * iv_tree10 to iv_tree19 come before iv_tree2, and iv_tree2 is 2131370935, eleven above
     * iv_tree1 (2131370924).
     */
    public static final int iv_tree2 = 2131370935;
    public static final int iv_tree20 = 2131370936;
    public static final int iv_tree21 = 2131370937;
    public static final int iv_tree22 = 2131370938;
    public static final int iv_tree23 = 2131370939;
    public static final int iv_tree24 = 2131370940;
    public static final int iv_tree25 = 2131370941;
    public static final int iv_tree26 = 2131370942;
    public static final int iv_tree27 = 2131370943;
    public static final int iv_tree28 = 2131370944;
    public static final int iv_tree29 = 2131370945;
    public static final int iv_tree3 = 2131370946;
    public static final int iv_tree30 = 2131370947;
    public static final int iv_tree31 = 2131370948;
    public static final int iv_tree32 = 2131370949;
    public static final int iv_tree33 = 2131370950;
    public static final int iv_tree34 = 2131370951;
    public static final int iv_tree35 = 2131370952;
    public static final int iv_tree36 = 2131370953;
    public static final int iv_tree37 = 2131370954;
    public static final int iv_tree38 = 2131370955;
    public static final int iv_tree39 = 2131370956;
    public static final int iv_tree4 = 2131370957;
    public static final int iv_tree40 = 2131370958;
    public static final int iv_tree41 = 2131370959;
    public static final int iv_tree42 = 2131370960;
    public static final int iv_tree43 = 2131370961;
    public static final int iv_tree44 = 2131370962;
    public static final int iv_tree45 = 2131370963;
    public static final int iv_tree46 = 2131370964;
    public static final int iv_tree5 = 2131370965;
    public static final int iv_tree6 = 2131370966;
    public static final int iv_tree7 = 2131370967;
    public static final int iv_tree8 = 2131370968;
    public static final int iv_tree9 = 2131370969;
}
