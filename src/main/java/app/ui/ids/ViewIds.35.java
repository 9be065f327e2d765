package app.ui.ids;

/**
 * Holds int constants only and is final, so it acts purely as a name table for view identifiers.
 * Every field here is a compile-time constant, so Java copies each value into any class that reads
 * it. Changing a number therefore has no effect on callers until those callers are recompiled too.
 * Because the values are constants, callers can also use them as switch case labels. Two fields
 * with the same value used in one switch would then fail to compile, so every value must stay
 * distinct.
 */
public final class ViewIds {

      public static final int baseId = 2131362770,

      relSpinnerl2q3threeT1_02L2 = 2131377049,

      relSpinnerl2q3twelveT1_02L2 = 2131377050,

      relSpinnerl2q3twoT1_02L2 = 2131377051,

      relSpinnerl2q4eightT1_02L2 = 2131377052,

      relSpinnerl2q4elevenT1_02L2 = 2131377053,

      relSpinnerl2q4fifteen2T1_02L2 = 2131377054,

      relSpinnerl2q4fifteenT1_02L2 = 2131377055,

      relSpinnerl2q4fiveT1_02L2 = 2131377056,

      relSpinnerl2q4fourT1_02L2 = 2131377057,

      relSpinnerl2q4fourteenT1_02L2 = 2131377058,

      relSpinnerl2q4nineT1_02L2 = 2131377059,

      relSpinnerl2q4one2T1_02L2 = 2131377060,

      relSpinnerl2q4oneT1_02L2 = 2131377061,

      relSpinnerl2q4sevenT1_02L2 = 2131377062,

      relSpinnerl2q4sixT1_02L2 = 2131377063,

      relSpinnerl2q4sixteen2T1_02L2 = 2131377064,

      relSpinnerl2q4sixteenT1_02L2 = 2131377065,

      relSpinnerl2q4tenT1_02L2 = 2131377066,

      relSpinnerl2q4thirteenT1_02L2 = 2131377067,

      relSpinnerl2q4threeT1_02L2 = 2131377068,

      relSpinnerl2q4twelveT1_02L2 = 2131377069,

      relSpinnerl2q4two2T1_02L2 = 2131377070,

      relSpinnerl2q4twoT1_02L2 = 2131377071,

      relSpinnerl2q5eightT1_02L2 = 2131377072,

      relSpinnerl2q5elevenT1_02L2 = 2131377073,

      relSpinnerl2q5fifteen2T1_02L2 = 2131377074,

      relSpinnerl2q5fifteenT1_02L2 = 2131377075,

      relSpinnerl2q5fiveT1_02L2 = 2131377076,

      relSpinnerl2q5fourT1_02L2 = 2131377077,

      relSpinnerl2q5fourteenT1_02L2 = 2131377078,

      relSpinnerl2q5nineT1_02L2 = 2131377079,

      relSpinnerl2q5one2T1_02L2 = 2131377080,

      relSpinnerl2q5one3T1_02L2 = 2131377081,

      relSpinnerl2q5oneT1_02L2 = 2131377082,

      relSpinnerl2q5sevenT1_02L2 = 2131377083,

      relSpinnerl2q5sixT1_02L2 = 2131377084,

      relSpinnerl2q5sixteen2T1_02L2 = 2131377085,

      relSpinnerl2q5sixteenT1_02L2 = 2131377086,

      relSpinnerl2q5tenT1_02L2 = 2131377087,

      relSpinnerl2q5thirteenT1_02L2 = 2131377088,

      relSpinnerl2q5threeT1_02L2 = 2131377089,

      relSpinnerl2q5twelveT1_02L2 = 2131377090,

      relSpinnerl2q5two2T1_02L2 = 2131377091,

      relSpinnerl2q5two3T1_02L2 = 2131377092,

      relSpinnerl2q5twoT1_02L2 = 2131377093,

      relSpinnerlemon2T4 = 2131377094,

      relSpinnerlemonT4 = 2131377095,

      relStamen = 2131377096,

      relStickyPart = 2131377097,

      relStickyPart1 = 2131377098,

      relStigma = 2131377099,

      relSulphateMgSo4TabT4a = 2131377100,

      relSulphateT4a = 2131377101,

      relSwollenBase = 2131377102,

      relSwollenBase1 = 2131377103,

      relTOPGRAYc13 = 2131377104,

      relTOPGREEN111c09 = 2131377105,

      relTOPWHITE111c09 = 2131377106,

      relTablesc06 = 2131377107,

      relTabsGreen = 2131377108,

      relTapAlveoli = 2131377109,

      relTapAnus = 2131377110,

      relTapBronchi = 2131377111,

      relTapBronchioles = 2131377112,

      relTapConvergent = 2131377113,

      relTapDiaphragm = 2131377114,

      relTapDivergent = 2131377115,

      relTapEso = 2131377116,

      relTapLargeInts = 2131377117,

      relTapLarynx = 2131377118,

      relTapMouth = 2131377119,

      relTapNose = 2131377120,

      relTapPharynx = 2131377121,

      relTapSmallInts = 2131377122,

      relTapStomach = 2131377123,

      relTapTrachea = 2131377124,

      relTapTransform = 2131377125,

      relTappable = 2131377126,

      relTelephone = 2131377127,

      relTextCOMT2sc15anew = 2131377128,

      relTextCoalGasCNPsc08 = 2131377129,

      relTextCoalTarCNPsc08 = 2131377130,

      relTextCokeCNPsc08 = 2131377131,

      relTextCommercialsc17 = 2131377132,

      relTextHH = 2131377133,

      relTextSOCIALsc17 = 2131377134,

      relTextTopsc06 = 2131377135,

      relTextTransportsc17 = 2131377136,

      relThermo = 2131377137,

      relThreeBurnDROPsc04 = 2131377138,

      relThreeBurnDROPsc3 = 2131377139,

      relThreeBurnNotDROPsc04 = 2131377140,

      relThreeBurnNotDROPsc3 = 2131377141,

      relTimeT4_02_a = 2131377142,

      relTomatojuicet4 = 2131377143,

      relTopPart = 2131377144,

      relTopPart1 = 2131377145,

      relTriangleCOMT2sc15anew = 2131377146,

      relTwoBurnDROPsc03 = 2131377147,

      relTwoBurnDROPsc04 = 2131377148,

      relTwoBurnNotDROPsc04 = 2131377149,

      relTwoBurnNotDROPsc3 = 2131377150,

      relUnderconstantsc08CnPT1 = 2131377151,

      relUsing = 2131377152,

      relVSt3_02a = 2131377153,

      relVinegart4 = 2131377154,

      relWASHINGMACHINEsc09 = 2131377155,

      relWATERCNPsc03 = 2131377156,

      relWATERSC04 = 2131377157,

      relWATERcnpSC01 = 2131377158,

      relWHISPER111sc09 = 2131377159,

      relWHISPERbacksc09 = 2131377160,

      relYesBodyDonearrowt3_02_b = 2131377161,

      relYesBodyarrowt3_02_b = 2131377162,

      relYesEukaryoteDonearrowt1_04_a_b = 2131377163,

      relYesEukaryotearrowt1_04_a_b = 2131377164,

      relYesHasDonearrowt1_04_a_b = 2131377165,

      relYesHasarrowt1_04_a_b = 2131377166,

      relYesMultiDonearrowt1_04_a_b = 2131377167,

      relYesMultiarrowt1_04_a_b = 2131377168,

      relYesPerformsDonearrowt1_04_a_b = 2131377169,

      relYesPerformsarrowt1_04_a_b = 2131377170,

      relYesProduceDonearrowt3_02_b = 2131377171,

      relYesProducearrowt3_02_b = 2131377172,

      relYesSeedDonearrowt3_02_b = 2131377173,

      relYesSeedarrowt3_02_b = 2131377174,

      relYesVascularDonearrowt3_02_b = 2131377175,

      relYesVasculararrowt3_02_b = 2131377176,

      rel_Ant = 2131377177,

      rel_Butterfly = 2131377178,

      rel_Eagle = 2131377179,

      rel_HouseFly = 2131377180,

      rel_Humming = 2131377181,

      rel_Lice = 2131377182,

      rel_Main = 2131377183,

      rel_Main_Shadow = 2131377184,

      rel_Mosquito = 2131377185,

      rel_Snail = 2131377186,

      rel_StrongAcid = 2131377187,

      rel_StrongBase = 2131377188,

      rel_WeakAcid = 2131377189,

      rel_WeakBase = 2131377190,

      rel_animals = 2131377191,

      rel_mixedWith = 2131377192,

      rel_nav_ShowcaseViewlay = 2131377193,

      rel_plant = 2131377194,

      rel_purelySynthetic = 2131377195,

      rel_scrollLay = 2131377196,

      rel_topview = 2131377197,

      rel_upperLay = 2131377198,

      relacidicsubs = 2131377199,

      relammonia = 2131377200,

      relammoniaTapLeft = 2131377201,

      relammoniaround_t1_2 = 2131377202,

      relanatomT3_2c = 2131377203,

      relarrGreyT5_2c = 2131377204,

      relarrblueT5_2c = 2131377205,

      relarrowDonet1_04_a_b = 2131377206,

      relarrowDonet3_02_b = 2131377207,

      relarrowt1_04_a_b = 2131377208,

      relarrowt3_02_b = 2131377209,

      relativeLayoutAlveoli = 2131377210,

      relativeLayoutAnus = 2131377211,

      relativeLayoutArterioles = 2131377212,

      relativeLayoutArterioles2 = 2131377213,

      relativeLayoutArtery = 2131377214,

      relativeLayoutArtery2 = 2131377215,

      relativeLayoutAsexualRep = 2131377216,

      relativeLayoutBloodPlatelets = 2131377217,

      relativeLayoutBloodPlateletsTap = 2131377218,

      relativeLayoutBloodVessels = 2131377219,

      relativeLayoutBloodVesselsTap = 2131377220,

      relativeLayoutBottom = 2131377221,

      relativeLayoutBronchi = 2131377222,

      relativeLayoutBronchioles = 2131377223,

      relativeLayoutCapillaries = 2131377224,

      relativeLayoutCapillaries2 = 2131377225,

      relativeLayoutCoal = 2131377226,

      relativeLayoutDiaphragm = 2131377227,

      relativeLayoutEsophagus = 2131377228,

      relativeLayoutExplanation = 2131377229,

      relativeLayoutHeader = 2131377230,

      relativeLayoutImgTvCoal = 2131377231,

      relativeLayoutImgTvFirstWood = 2131377232,

      relativeLayoutImgTvLPG = 2131377233,

      relativeLayoutImgTvSecondLPG = 2131377234,

      relativeLayoutImgTvThirdCoal = 2131377235,

      relativeLayoutImgTvWood = 2131377236,

      relativeLayoutKE1graph = 2131377237,

      relativeLayoutKE2graph = 2131377238,

      relativeLayoutKEvsMass = 2131377239,

      relativeLayoutKEvsVelocity = 2131377240,

      relativeLayoutLPG = 2131377241,

      relativeLayoutLargeIntestine = 2131377242,

      relativeLayoutLarynx = 2131377243,

      relativeLayoutLeavesNdBark = 2131377244,

      relativeLayoutLeavesNdBarkTappable = 2131377245,

      relativeLayoutLeftBottom = 2131377246,

      relativeLayoutLeftTop = 2131377247,

      relativeLayoutLine1ActivatedPlatelet = 2131377248,

      relativeLayoutLine1ArterioleLymph = 2131377249,

      relativeLayoutLine1BrokenBloodVesselWall = 2131377250,

      relativeLayoutLine1Capillaries = 2131377251,

      relativeLayoutLine1Capillaries2 = 2131377252,

      relativeLayoutLine1Clot = 2131377253,

      relativeLayoutLine1Fibrin = 2131377254,

      relativeLayoutLine1LymphCapillary = 2131377255,

      relativeLayoutLine1LymphaticVessel = 2131377256,

      relativeLayoutLine1Platelet = 2131377257,

      relativeLayoutLine1RedBloodCell = 2131377258,

      relativeLayoutLine1TissueCells = 2131377259,

      relativeLayoutLine1TissueFluid = 2131377260,

      relativeLayoutLine1Veins = 2131377261,

      relativeLayoutLine1Veins2 = 2131377262,

      relativeLayoutLine1Veins22 = 2131377263,

      relativeLayoutLine1Venule = 2131377264,

      relativeLayoutLine1Venules = 2131377265,

      relativeLayoutLine1Venules2 = 2131377266,

      relativeLayoutLine2ActivatedPlatelet = 2131377267,

      relativeLayoutLine2ArterioleLymph = 2131377268,

      relativeLayoutLine2Arterioles2 = 2131377269,

      relativeLayoutLine2BrokenBloodVesselWall = 2131377270,

      relativeLayoutLine2Capillaries = 2131377271,

      relativeLayoutLine2Capillaries2 = 2131377272,

      relativeLayoutLine2Clot = 2131377273,

      relativeLayoutLine2Fibrin = 2131377274,

      relativeLayoutLine2LymphCapillary = 2131377275,

      relativeLayoutLine2LymphaticVessel = 2131377276,

      relativeLayoutLine2Platelet = 2131377277,

      relativeLayoutLine2TissueCells = 2131377278,

      relativeLayoutLine2TissueFluid = 2131377279,

      relativeLayoutLine2Veins = 2131377280,

      relativeLayoutLine2Veins2 = 2131377281,

      relativeLayoutLine2Venule = 2131377282,

      relativeLayoutLine2Venules = 2131377283,

      relativeLayoutLine2Venules2 = 2131377284,

      relativeLayoutLine3Capillaries2 = 2131377285,

      relativeLayoutLine3Venule = 2131377286,

      relativeLayoutLine3Venules2 = 2131377287,

      relativeLayoutLineArterioles = 2131377288,

      relativeLayoutLineArterioles2 = 2131377289,

      relativeLayoutLineArtery = 2131377290,

      relativeLayoutLineArtery2 = 2131377291,

      relativeLayoutLineArtery22 = 2131377292,

      relativeLayoutLymphFluid = 2131377293,

      relativeLayoutLymphFluidTap = 2131377294,

      relativeLayoutMain = 2131377295,

      relativeLayoutMainTextBox = 2131377296,

      relativeLayoutMetalNo = 2131377297,

      relativeLayoutMetalYes = 2131377298,

      relativeLayoutMouth = 2131377299,

      relativeLayoutMouthCav = 2131377300,

      relativeLayoutNonMetalNo = 2131377301,

      relativeLayoutNonMetalYes = 2131377302,

      relativeLayoutNose = 2131377303,

      relativeLayoutPE1graph = 2131377304,

      relativeLayoutPE2graph = 2131377305,

      relativeLayoutPEvsHeight = 2131377306,

      relativeLayoutPEvsMass = 2131377307,

      relativeLayoutPharynx = 2131377308,

      relativeLayoutPlantBodies = 2131377309,

      relativeLayoutPlantBodiesTappable = 2131377310,

      relativeLayoutRightBottom = 2131377311,

      relativeLayoutRightTop = 2131377312,

      relativeLayoutScroll = 2131377313,

      relativeLayoutScrolltop = 2131377314,

      relativeLayoutSexualRep = 2131377315,

      relativeLayoutSmallIntestine = 2131377316,

      relativeLayoutStomach = 2131377317,

      relativeLayoutStomata = 2131377318,

      relativeLayoutStomataTappable = 2131377319,

      relativeLayoutTrachea = 2131377320,

      relativeLayoutVeins = 2131377321,

      relativeLayoutVeins2 = 2131377322,

      relativeLayoutVenules = 2131377323,

      relativeLayoutVenules2 = 2131377324,

      relativeLayoutViewBloodPletelets1 = 2131377325,

      relativeLayoutViewBloodPletelets2 = 2131377326,

      relativeLayoutViewBloodVessels1 = 2131377327,

      relativeLayoutViewBloodVessels2 = 2131377328,

      relativeLayoutViewLymphFluid = 2131377329,

      relativeLayoutWood = 2131377330,

      relativeLayoutleftLine = 2131377331,

      relativeLayoutmidLine = 2131377332,

      relativeLayoutrightLine = 2131377333,

      relative_layout1 = 2131377334,

      relative_layout10 = 2131377335,

      relative_layout15 = 2131377336,

      relative_layout2 = 2131377337,

      relative_layout3 = 2131377338,

      relative_layout4 = 2131377339,

      relativelayoutDrinking = 2131377340,

      relativelayoutExercising = 2131377341,

      relativelayoutHeaderRectangle = 2131377342,

      relativelayoutTappableAll = 2131377343,

      relativelayoutTappableDrinking = 2131377344,

      relativelayoutTappableExercising = 2131377345,

      relativelayoutTappableHeaderRectangle1 = 2131377346,

      relativelayoutTappableWalking = 2131377347,

      relativelayoutWalking = 2131377348,

      relatomicMethane = 2131377349,

      relatomiccarbonT3_1_1a = 2131377350,

      relatomsofthediffontapT1_01 = 2131377351,

      relatomsoftheontapT1_01 = 2131377352,

      relatomstxt_t1_2 = 2131377353,

      relatomstxt_t2_1 = 2131377354,

      relayout_Explanations = 2131377355,

      relayout_Fact4_Explain = 2131377356,

      relbackCAPST5_2c = 2131377357,

      relbackT5_2c = 2131377358,

      relbackblqckT5_2b1 = 2131377359,

      relbackblqckT5_2b2 = 2131377360,

      relbasicsubs = 2131377361,

      relbatteryT4_02_a = 2131377362,

      relbelowwhitesc09 = 2131377363,

      relblackBG = 2131377364,

      relblueareat1_3_1 = 2131377365,

      relblueboxBone = 2131377366,

      relbot1T02_02_a1 = 2131377367,

      relbot1T02_02_a2 = 2131377368,

      relbot1T02_02_a3 = 2131377369,

      relbot1T02_02_a4 = 2131377370,

      relbot1T02_02_a5 = 2131377371,

      relbot2T02_02_a1 = 2131377372,

      relbot2T02_02_a2 = 2131377373,

      relbot2T02_02_a3 = 2131377374,

      relbot2T02_02_a5 = 2131377375,

      relbotCIndustrysc15 = 2131377376,

      relbotCTranssc15 = 2131377377,

      relbotSEventssc15 = 2131377378,

      relbotampt3 = 2131377379,

      relbotfreqt3 = 2131377380,

      relbotgrayComT2sc04 = 2131377381,

      relbotgraybackDRAGComT2sc3 = 2131377382,

      relbotinstruction = 2131377383,

      relboxblue1 = 2131377384,

      relboxblue2second = 2131377385,

      relboxblue2third = 2131377386,

      relboxblue3second = 2131377387,

      relboxblue3third = 2131377388,

      relboxgreen1second = 2131377389,

      relboxgreen2four = 2131377390,

      relboxgreen2left = 2131377391,

      relboxgreen2second = 2131377392,

      relboxgreen2third = 2131377393,

      relboxgreen3four = 2131377394,

      relboxgreen3left = 2131377395,

      relboxgreen3second = 2131377396,

      relboxgreen3third = 2131377397,

      relboxorange1 = 2131377398,

      relboxorange2first = 2131377399,

      relboxorange2second = 2131377400,

      relboxorange2third = 2131377401,

      relboxorange3first = 2131377402,

      relboxorange3second = 2131377403,

      relboxorange3third = 2131377404,

      relcONVERSATIONsc09 = 2131377405,

      relcarbonDiTapLeft = 2131377406,

      relcarbonisationsc10CnPT1 = 2131377407,

      relcarbonround_t1_2 = 2131377408,

      relcard1 = 2131377409,

      relcard10 = 2131377410,

      relcard10t3_3d = 2131377411,

      relcard11 = 2131377412,

      relcard11t3_3d = 2131377413,

      relcard12 = 2131377414,

      relcard12t3_3d = 2131377415,

      relcard13 = 2131377416,

      relcard13t3_3d = 2131377417,

      relcard14 = 2131377418;
}
