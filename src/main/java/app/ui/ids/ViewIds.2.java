package app.ui.ids;

// View resource ID constants for layout and view elements.
public final class ViewIds {
    /**
     * Every field here is a static final int set from a literal, so javac copies the value into
     * each class that reads it. After changing a number, recompile every class that uses it, or
     * that class keeps the old value. baseId is the only constant outside the gapless run below.
     * Its value, 2131362770, is 69 above the last entry, VoiceTxtFemale (2131362701), and 519
     * above the first, Lense_image (2131362251).
     */
    public static final int baseId = 2131362770;

    /**
     * From here on, each value is exactly one more than the line above: 451 IDs from 2131362251 to
     * 2131362701 with no gap. In hex that is 0x7F0A01CB to 0x7F0A038D, and baseId is 0x7F0A03D2.
     * All of them share the upper 16 bits 0x7F0A, so every value is positive and below
     * Integer.MAX_VALUE. Names are in character-code order: uppercase sorts before '_', and '_'
     * before lowercase. So LinearLayout02 precedes Linear_BrownColorText, and Metal11 precedes
     * MetalBinLay. Inserting a name mid-list while keeping the run gapless shifts every later
     * value by one. Values must stay distinct, since two equal constants used as case labels in
     * one switch fail to compile.
     */
    public static final int Lense_image = 2131362251;
    public static final int LevelText = 2131362252;
    public static final int LinearLay_FlemingLeftHandRule = 2131362253;
    public static final int LinearLay_FlemingRightHandRule = 2131362254;
    public static final int LinearLay_ThumbRule = 2131362255;
    public static final int LinearLayout01 = 2131362256;
    public static final int LinearLayout02 = 2131362257;
    public static final int Linear_BrownColorText = 2131362258;
    public static final int Linear_Column1 = 2131362259;
    public static final int Linear_Column2 = 2131362260;
    public static final int Linear_Column3 = 2131362261;
    public static final int Linear_Explanation1 = 2131362262;
    public static final int Linear_TapVideo = 2131362263;
    public static final int Linear_factLay = 2131362264;
    public static final int META = 2131362265;
    public static final int Magnesium = 2131362266;
    public static final int Magnified_image = 2131362267;
    public static final int Magnifier_image = 2131362268;
    public static final int MainLayout = 2131362269;
    public static final int MainScreen = 2131362270;
    public static final int Main_layout = 2131362271;
    public static final int Manganese = 2131362272;
    public static final int MenstruationTxtFemale = 2131362273;
    /**
     * MenuItemParentN is 2131362273 + N, for N from 1 to 4.
     */
    public static final int MenuItemParent1 = 2131362274;
    public static final int MenuItemParent2 = 2131362275;
    public static final int MenuItemParent3 = 2131362276;
    public static final int MenuItemParent4 = 2131362277;
    public static final int Metal = 2131362278;
    public static final int Metal11 = 2131362279;
    public static final int MetalBinLay = 2131362280;
    public static final int Metalsalt = 2131362281;
    public static final int MgCl2 = 2131362282;
    public static final int MgCl211 = 2131362283;
    public static final int MgCl21green = 2131362284;
    public static final int MgCl2P1 = 2131362285;
    public static final int MiningTxt = 2131362286;
    public static final int MkImageView01 = 2131362287;
    public static final int MkLinearLayout05 = 2131362288;
    public static final int MkRelativeLayout01 = 2131362289;
    public static final int MkRelativeLayout02 = 2131362290;
    public static final int MkRelativeLayout03 = 2131362291;
    public static final int MkTextView01 = 2131362292;
    public static final int MolecularFormula = 2131362293;
    public static final int MotherGenes = 2131362294;
    public static final int MotherGenesF2 = 2131362295;
    public static final int MotherT1 = 2131362296;
    public static final int MotherT1F2 = 2131362297;
    public static final int MotherT2 = 2131362298;
    public static final int MotherT2F2 = 2131362299;
    public static final int Muscularbody = 2131362300;
    public static final int MyAnswer = 2131362301;
    public static final int NH4Cl = 2131362302;
    public static final int NH4Cl11 = 2131362303;
    public static final int NH4ClP1 = 2131362304;
    public static final int NH4Clgreen = 2131362305;
    public static final int NH4NO3_Row5 = 2131362306;
    public static final int NaNO3 = 2131362307;
    public static final int NaNO311 = 2131362308;
    public static final int NaNO311green = 2131362309;
    public static final int NaNO3P1 = 2131362310;
    public static final int NaOH_Row4 = 2131362311;
    public static final int Nacl = 2131362312;
    public static final int Nacl11 = 2131362313;
    public static final int NaclP1 = 2131362314;
    public static final int Naclgreen = 2131362315;
    public static final int NationalParkIcon = 2131362316;
    public static final int NationalParkLay = 2131362317;
    public static final int Next = 2131362318;
    public static final int Next2 = 2131362319;
    public static final int NightBe = 2131362320;
    public static final int NightUp = 2131362321;
    public static final int Nitrogen = 2131362322;
    public static final int NoReaction = 2131362323;
    public static final int NoTxt1 = 2131362324;
    public static final int NoTxt2 = 2131362325;
    public static final int NoTxt3 = 2131362326;
    public static final int NoTxt4 = 2131362327;
    public static final int North = 2131362328;
    public static final int NoteName = 2131362329;
    public static final int NotifyText = 2131362330;
    public static final int OST = 2131362331;
    public static final int OST1 = 2131362332;
    public static final int OST2 = 2131362333;
    public static final int OSTFrame1 = 2131362334;
    public static final int OSTFrame2 = 2131362335;
    public static final int OSTLay = 2131362336;
    /**
     * These 18 IDs run from 2131362337 to 2131362354. Digits sort before '_', so Option21_* and
     * Option22_* come between Option1_* and Option2_*. Option1_50cm (2131362339) is followed by
     * Option21_10cm (2131362340), and Option2_10cm is 2131362346. Stepping by a fixed offset from
     * Option1_10cm does not reach the Option2_* names first.
     */
    public static final int Option1_10cm = 2131362337;
    public static final int Option1_30cm = 2131362338;
    public static final int Option1_50cm = 2131362339;
    public static final int Option21_10cm = 2131362340;
    public static final int Option21_30cm = 2131362341;
    public static final int Option21_50cm = 2131362342;
    public static final int Option22_10cm = 2131362343;
    public static final int Option22_30cm = 2131362344;
    public static final int Option22_50cm = 2131362345;
    public static final int Option2_10cm = 2131362346;
    public static final int Option2_30cm = 2131362347;
    public static final int Option2_50cm = 2131362348;
    public static final int Option31_10cm = 2131362349;
    public static final int Option31_30cm = 2131362350;
    public static final int Option31_50cm = 2131362351;
    public static final int Option32_10cm = 2131362352;
    public static final int Option32_30cm = 2131362353;
    public static final int Option32_50cm = 2131362354;
    public static final int OptionLayout = 2131362355;
    /**
     * Option_1 to Option_4 each come before their three _QuesK entries, so each option starts 4
     * above the previous one. Option_N is 2131362352 + 4N, for example Option_3 = 2131362364.
     * Option_N_QuesK is that value + K, so Option_3_Ques2 = 2131362366.
     */
    public static final int Option_1 = 2131362356;
    public static final int Option_1_Ques1 = 2131362357;
    public static final int Option_1_Ques2 = 2131362358;
    public static final int Option_1_Ques3 = 2131362359;
    public static final int Option_2 = 2131362360;
    public static final int Option_2_Ques1 = 2131362361;
    public static final int Option_2_Ques2 = 2131362362;
    public static final int Option_2_Ques3 = 2131362363;
    public static final int Option_3 = 2131362364;
    public static final int Option_3_Ques1 = 2131362365;
    public static final int Option_3_Ques2 = 2131362366;
    public static final int Option_3_Ques3 = 2131362367;
    public static final int Option_4 = 2131362368;
    public static final int Option_4_Ques1 = 2131362369;
    public static final int Option_4_Ques2 = 2131362370;
    public static final int Option_4_Ques3 = 2131362371;
    public static final int OrangeLayout = 2131362372;
    public static final int Orbit = 2131362373;
    public static final int Ost = 2131362374;
    public static final int OstLay = 2131362375;
    public static final int OstLay1 = 2131362376;
    /**
     * Suffixes sort as text, not as numbers. OstLay15 (2131362377) and OstLay18 (2131362378) sit
     * between OstLay1 (2131362376) and OstLay2 (2131362379).
     */
    public static final int OstLay15 = 2131362377;
    public static final int OstLay18 = 2131362378;
    public static final int OstLay2 = 2131362379;
    public static final int OstTop = 2131362380;
    public static final int OstrichEggImg = 2131362381;
    public static final int OstrichEggImg2 = 2131362382;
    public static final int OviDetailTxt = 2131362383;
    public static final int OviparousTxt = 2131362384;
    public static final int Oxygen = 2131362385;
    public static final int Oxygen2 = 2131362386;
    public static final int OxygenCloud = 2131362387;
    public static final int P1 = 2131362388;
    public static final int P1dash = 2131362389;
    public static final int P2dash = 2131362390;
    public static final int P3dash = 2131362391;
    public static final int Painter = 2131362392;
    public static final int PanchmarhiImg = 2131362393;
    public static final int PanchmarhiLay = 2131362394;
    public static final int PanchmarhiMap = 2131362395;
    public static final int PanchmarhiOstLay = 2131362396;
    public static final int Phenotype = 2131362397;
    public static final int PieChartRootLayout = 2131362398;
    public static final int PlasticBinLay = 2131362399;
    public static final int PlusSignAfterRecation = 2131362400;
    public static final int PlusSignAfterRecation1 = 2131362401;
    public static final int PlusSignAfterRecation2 = 2131362402;
    /**
     * PlusSignAfterRecation_RowN is 2131362402 + N. PlusSignBeforeRecation_RowN, below, is
     * 2131362408 + N. In each set, Row1 to Row5 are consecutive.
     */
    public static final int PlusSignAfterRecation_Row1 = 2131362403;
    public static final int PlusSignAfterRecation_Row2 = 2131362404;
    public static final int PlusSignAfterRecation_Row3 = 2131362405;
    public static final int PlusSignAfterRecation_Row4 = 2131362406;
    public static final int PlusSignAfterRecation_Row5 = 2131362407;
    public static final int PlusSignBeforeRecation = 2131362408;
    public static final int PlusSignBeforeRecation_Row1 = 2131362409;
    public static final int PlusSignBeforeRecation_Row2 = 2131362410;
    public static final int PlusSignBeforeRecation_Row3 = 2131362411;
    public static final int PlusSignBeforeRecation_Row4 = 2131362412;
    public static final int PlusSignBeforeRecation_Row5 = 2131362413;
    public static final int Potassium = 2131362414;
    public static final int Potassiumhydroxide = 2131362415;
    public static final int Precipitation_tv = 2131362416;
    public static final int Previous = 2131362417;
    public static final int Product1 = 2131362418;
    public static final int Product2 = 2131362419;
    public static final int Products = 2131362420;
    public static final int ProductsF1 = 2131362421;
    public static final int ProductsF2 = 2131362422;
    public static final int ProductsF3 = 2131362423;
    public static final int ProductsF4 = 2131362424;
    public static final int ProductsF5 = 2131362425;
    public static final int Ques2_txt = 2131362426;
    public static final int Question1 = 2131362427;
    public static final int Question2 = 2131362428;
    public static final int Question3 = 2131362429;
    public static final int Question_Layout = 2131362430;
    public static final int R1 = 2131362431;
    public static final int R2 = 2131362432;
    /**
     * REDBUTTONN is 2131362432 + N, for N from 1 to 6. REDBUTTON6 is 2131362438.
     */
    public static final int REDBUTTON1 = 2131362433;
    public static final int REDBUTTON2 = 2131362434;
    public static final int REDBUTTON3 = 2131362435;
    public static final int REDBUTTON4 = 2131362436;
    public static final int REDBUTTON5 = 2131362437;
    public static final int REDBUTTON6 = 2131362438;
    public static final int RELgasSC9 = 2131362439;
    public static final int RELliquidSC9 = 2131362440;
    public static final int RELsolidSC9 = 2131362441;
    public static final int RELvaccumSC9 = 2131362442;
    public static final int RELvvsc04 = 2131362443;
    public static final int RELvvsc06 = 2131362444;
    public static final int RELvvsc08 = 2131362445;
    public static final int RELvvsc12 = 2131362446;
    public static final int Ramapithecus = 2131362447;
    public static final int Ramapithecus_shadow = 2131362448;
    public static final int Reactant1 = 2131362449;
    public static final int Reactant1text = 2131362450;
    public static final int Reactant2 = 2131362451;
    public static final int Reactant2text = 2131362452;
    public static final int ReactivityOrder = 2131362453;
    public static final int ReactivityOrderF1 = 2131362454;
    public static final int ReactivityOrderF2 = 2131362455;
    public static final int ReactivityOrderF3 = 2131362456;
    public static final int ReactivityOrderF4 = 2131362457;
    public static final int ReactivityOrderF5 = 2131362458;
    public static final int RectangleFormula1 = 2131362459;
    public static final int RectangleFormula2 = 2131362460;
    public static final int RectangleFormula3 = 2131362461;
    public static final int Rel = 2131362462;
    public static final int Rel_Explanation_allExcept1 = 2131362463;
    public static final int Reset = 2131362464;
    public static final int ResetLayout = 2131362465;
    public static final int Result = 2131362466;
    public static final int RightArrow1 = 2131362467;
    public static final int RightArrow2 = 2131362468;
    public static final int RightArrow3 = 2131362469;
    public static final int RightCircle1 = 2131362470;
    public static final int RightCircle1Lay = 2131362471;
    public static final int RightCircle2 = 2131362472;
    public static final int RightCircle2Lay = 2131362473;
    public static final int RightVerticalArrow = 2131362474;
    /**
     * Rightside_Fact_N is 2131362474 + N, for N from 1 to 9. Single-digit suffixes keep text order
     * equal to number order here.
     */
    public static final int Rightside_Fact_1 = 2131362475;
    public static final int Rightside_Fact_2 = 2131362476;
    public static final int Rightside_Fact_3 = 2131362477;
    public static final int Rightside_Fact_4 = 2131362478;
    public static final int Rightside_Fact_5 = 2131362479;
    public static final int Rightside_Fact_6 = 2131362480;
    public static final int Rightside_Fact_7 = 2131362481;
    public static final int Rightside_Fact_8 = 2131362482;
    public static final int Rightside_Fact_9 = 2131362483;
    /**
     * RowN is 2131362483 + N, for N from 1 to 5. Row5 is 2131362488.
     */
    public static final int Row1 = 2131362484;
    public static final int Row2 = 2131362485;
    public static final int Row3 = 2131362486;
    public static final int Row4 = 2131362487;
    public static final int Row5 = 2131362488;
    public static final int SHIFT = 2131362489;
    public static final int SYM = 2131362490;
    public static final int SalTxt = 2131362491;
    public static final int Sc02_02graph_SideText_Step5_Id = 2131362492;
    public static final int Sc02_cordinate_LineLayout1_X_Id = 2131362493;
    public static final int Sc02_cordinate_LineLayout1_Y_Id = 2131362494;
    public static final int Sc02_cordinate_Line_X_ID = 2131362495;
    public static final int Sc02_cordinate_Line_Y_ID = 2131362496;
    public static final int Sc02_graph_SideText_Id = 2131362497;
    public static final int Sc02_graph_SideText_X_Layout1_ID = 2131362498;
    public static final int Sc02_graph_SideText_Y_Layout1_ID = 2131362499;
    public static final int Sc02_grid2_ID = 2131362500;
    public static final int Sc02_gridLayout1_ID = 2131362501;
    public static final int Sc_01arrowLine_Id = 2131362502;
    public static final int ScreenLayout = 2131362503;
    public static final int ScrollView01 = 2131362504;
    public static final int ScrollView02 = 2131362505;
    public static final int ScrollView03 = 2131362506;
    public static final int Scrolllayout_Image = 2131362507;
    public static final int Scrolllayout_Item = 2131362508;
    public static final int Scrolllayout_Shadow = 2131362509;
    public static final int Scrolllayout_Text = 2131362510;
    public static final int SecondPlusSignBeforeRecation = 2131362511;
    public static final int Secondblock = 2131362512;
    public static final int Sedimentation_image_rel = 2131362513;
    public static final int Sedimentation_image_rel_green = 2131362514;
    public static final int Sedimentation_img_green = 2131362515;
    public static final int Sedimentation_relLay = 2131362516;
    public static final int Sedimentation_txt = 2131362517;
    public static final int Sedimentation_txt_Brown = 2131362518;
    public static final int Sedimentation_txt_green = 2131362519;
    public static final int SegrLaw = 2131362520;
    public static final int SelectAcid = 2131362521;
    public static final int SelectAcidOPtion = 2131362522;
    public static final int SelectMetal = 2131362523;
    public static final int SelectMetalOption = 2131362524;
    public static final int Shadow2_River = 2131362525;
    public static final int Shadow_Bird = 2131362526;
    public static final int Shadow_Clouds = 2131362527;
    public static final int Shadow_Fish = 2131362528;
    public static final int Shadow_Grass = 2131362529;
    public static final int Shadow_Insect = 2131362530;
    public static final int Shadow_LeavesNdBark = 2131362531;
    public static final int Shadow_LeavesNdBarkTappable = 2131362532;
    public static final int Shadow_Lotus = 2131362533;
    public static final int Shadow_Option_1 = 2131362534;
    public static final int Shadow_Option_2 = 2131362535;
    public static final int Shadow_Option_3 = 2131362536;
    public static final int Shadow_Option_4 = 2131362537;
    public static final int Shadow_PlantBodies = 2131362538;
    public static final int Shadow_PlantBodiesTappable = 2131362539;
    public static final int Shadow_Question1 = 2131362540;
    public static final int Shadow_Question2 = 2131362541;
    public static final int Shadow_Question3 = 2131362542;
    public static final int Shadow_Rock = 2131362543;
    public static final int Shadow_Soil = 2131362544;
    public static final int Shadow_Stomata = 2131362545;
    public static final int Shadow_StomataTappable = 2131362546;
    public static final int Shadow_Submit = 2131362547;
    public static final int Shadow_Sun = 2131362548;
    public static final int Shadow_Tree = 2131362549;
    public static final int Shadow_Turtle = 2131362550;
    public static final int Shadow_Wood = 2131362551;
    public static final int Shorthair = 2131362552;
    public static final int ShowAnswer = 2131362553;
    public static final int SideImg = 2131362554;
    public static final int Silver = 2131362555;
    public static final int SizeIILayout1 = 2131362556;
    public static final int SizeIILayout2 = 2131362557;
    public static final int SizeIILayout3 = 2131362558;
    public static final int SizeIILayout4 = 2131362559;
    public static final int SnakeEggImg = 2131362560;
    public static final int SnakeEggImg2 = 2131362561;
    public static final int Sodiumhydroxide = 2131362562;
    public static final int SpinnerCountry = 2131362563;
    public static final int StrongAcidStrongBase_Text_NaCl = 2131362564;
    public static final int StrongAcidWeakBase_Text_AlNO33 = 2131362565;
    public static final int StrongAcidWeakBase_Text_MgSO4 = 2131362566;
    public static final int StrongBaseText_Row1 = 2131362567;
    public static final int StrongBaseText_Row2 = 2131362568;
    public static final int StrongBaseText_Row3 = 2131362569;
    public static final int StrongBaseWeakAcid_Text_CaCO3 = 2131362570;
    public static final int StrongBaseWeakAcid_Text_K3PO4 = 2131362571;
    public static final int StructureClick = 2131362572;
    public static final int Submit = 2131362573;
    public static final int Sulphur = 2131362574;
    public static final int Sulphuricacidconc = 2131362575;
    public static final int Sulphuricaciddilute = 2131362576;
    public static final int SummaryLay = 2131362577;
    public static final int Surface_runoff_tv = 2131362578;
    public static final int TOP_END = 2131362579;
    public static final int TOP_START = 2131362580;
    public static final int TSAtab = 2131362581;
    /**
     * Fourteen IDs in pairs: TapFij is 2131362582 + 2(i - 1) + (j - 1), with i from 1 to 7 and j
     * from 1 to 2. For example, TapF72 = 2131362582 + 12 + 1 = 2131362595.
     */
    public static final int TapF11 = 2131362582;
    public static final int TapF12 = 2131362583;
    public static final int TapF21 = 2131362584;
    public static final int TapF22 = 2131362585;
    public static final int TapF31 = 2131362586;
    public static final int TapF32 = 2131362587;
    public static final int TapF41 = 2131362588;
    public static final int TapF42 = 2131362589;
    public static final int TapF51 = 2131362590;
    public static final int TapF52 = 2131362591;
    public static final int TapF61 = 2131362592;
    public static final int TapF62 = 2131362593;
    public static final int TapF71 = 2131362594;
    public static final int TapF72 = 2131362595;
    /**
     * The six TapImage entries are consecutive from 2131362596. Each numeric prefix matches its
     * place in the run, so TapImageN is 2131362595 + N.
     */
    public static final int TapImage1_Boiling = 2131362596;
    public static final int TapImage2_Sedimentation = 2131362597;
    public static final int TapImage3_Chlorination = 2131362598;
    public static final int TapImage4_Coagulation = 2131362599;
    public static final int TapImage5_Filteration = 2131362600;
    public static final int TapImage6_Aeration = 2131362601;
    public static final int TapOstLay = 2131362602;
    public static final int TapTextView = 2131362603;
    public static final int TapTxt = 2131362604;
    /**
     * Text11/Text12, Text21/Text22 and so on come right after their single-digit prefix. Text1 =
     * 2131362605, Text11 = 2131362606, Text12 = 2131362607, Text2 = 2131362608. Text5 to Text9 are
     * consecutive (2131362617 to 2131362621), because no two-digit names follow them.
     */
    public static final int Text1 = 2131362605;
    public static final int Text11 = 2131362606;
    public static final int Text12 = 2131362607;
    public static final int Text2 = 2131362608;
    public static final int Text21 = 2131362609;
    public static final int Text22 = 2131362610;
    public static final int Text3 = 2131362611;
    public static final int Text31 = 2131362612;
    public static final int Text32 = 2131362613;
    public static final int Text4 = 2131362614;
    public static final int Text41 = 2131362615;
    public static final int Text42 = 2131362616;
    public static final int Text5 = 2131362617;
    public static final int Text6 = 2131362618;
    public static final int Text7 = 2131362619;
    public static final int Text8 = 2131362620;
    public static final int Text9 = 2131362621;
    public static final int TextBox = 2131362622;
    /**
     * TextBox10 to TextBox14 sort straight after TextBox1. TextBox1 + 1 is TextBox10 (2131362624),
     * and TextBox2 is 2131362629. TextBox9 is last, at 2131362636.
     */
    public static final int TextBox1 = 2131362623;
    public static final int TextBox10 = 2131362624;
    public static final int TextBox11 = 2131362625;
    public static final int TextBox12 = 2131362626;
    public static final int TextBox13 = 2131362627;
    public static final int TextBox14 = 2131362628;
    public static final int TextBox2 = 2131362629;
    public static final int TextBox3 = 2131362630;
    public static final int TextBox4 = 2131362631;
    public static final int TextBox5 = 2131362632;
    public static final int TextBox6 = 2131362633;
    public static final int TextBox7 = 2131362634;
    public static final int TextBox8 = 2131362635;
    public static final int TextBox9 = 2131362636;
    public static final int TextBoxAdd = 2131362637;
    public static final int TextExplnAssortlaw = 2131362638;
    public static final int TextExplnAssortlaw11 = 2131362639;
    public static final int TextExplnAssortlaw111 = 2131362640;
    public static final int TextExplnDominlaw = 2131362641;
    public static final int TextExplnDominlaw11 = 2131362642;
    public static final int TextExplnSegrlaw = 2131362643;
    public static final int TextExplnSegrlaw11 = 2131362644;
    public static final int TextMendel = 2131362645;
    /**
     * TextView022 sits between TextView02 and TextView03 and shifts the rest by one. TextView01
     * and TextView02 are 2131362645 + N. TextView03 to TextView18 are 2131362646 + N, so
     * TextView18 = 2131362664.
     */
    public static final int TextView01 = 2131362646;
    public static final int TextView02 = 2131362647;
    public static final int TextView022 = 2131362648;
    public static final int TextView03 = 2131362649;
    public static final int TextView04 = 2131362650;
    public static final int TextView05 = 2131362651;
    public static final int TextView06 = 2131362652;
    public static final int TextView07 = 2131362653;
    public static final int TextView08 = 2131362654;
    public static final int TextView09 = 2131362655;
    public static final int TextView10 = 2131362656;
    public static final int TextView11 = 2131362657;
    public static final int TextView12 = 2131362658;
    public static final int TextView13 = 2131362659;
    public static final int TextView14 = 2131362660;
    public static final int TextView15 = 2131362661;
    public static final int TextView16 = 2131362662;
    public static final int TextView17 = 2131362663;
    public static final int TextView18 = 2131362664;
    public static final int TextViewExp = 2131362665;
    public static final int Text_Explanation_YellowMark_Option1 = 2131362666;
    public static final int Text_drop = 2131362667;
    public static final int Text_leftside = 2131362668;
    public static final int Text_rightside = 2131362669;
    public static final int ThreeFruitLayout = 2131362670;
    public static final int TopLayerBlack = 2131362671;
    public static final int TopLayout = 2131362672;
    public static final int TraitF1 = 2131362673;
    public static final int TraitF2 = 2131362674;
    public static final int TrampolineClick = 2131362675;
    public static final int TrampolineFirstClick = 2131362676;
    public static final int TrampolineImage = 2131362677;
    public static final int TrampolineText = 2131362678;
    public static final int Transpiration_tv = 2131362679;
    public static final int TurtleEggImg = 2131362680;
    public static final int TurtleEggImg2 = 2131362681;
    public static final int Txt = 2131362682;
    public static final int UpperLobeTextLay = 2131362683;
    /**
     * Use1 has no bare entry, but Use2 to Use4 do. So the groups are not the same size: Use1img
     * and Use1txt take 2 IDs, and each later UseN takes 3. Use4txt is last, at 2131362694.
     */
    public static final int Use1img = 2131362684;
    public static final int Use1txt = 2131362685;
    public static final int Use2 = 2131362686;
    public static final int Use2img = 2131362687;
    public static final int Use2txt = 2131362688;
    public static final int Use3 = 2131362689;
    public static final int Use3img = 2131362690;
    public static final int Use3txt = 2131362691;
    public static final int Use4 = 2131362692;
    public static final int Use4img = 2131362693;
    public static final int Use4txt = 2131362694;
    public static final int VERTEX_ID = 2131362695;
    public static final int VERTEX_TEXT_ID = 2131362696;
    public static final int ViewFlipper01 = 2131362697;
    public static final int ViviDetailTxt = 2131362698;
    public static final int ViviparousTxt = 2131362699;
    public static final int VoiceTxt = 2131362700;
    public static final int VoiceTxtFemale = 2131362701;
}
