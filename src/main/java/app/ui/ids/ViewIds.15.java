package app.ui.ids;

// Public static final int constants that hold view resource IDs.
public final class ViewIds {

    /**
     * This value stands apart from the block below: it is 5696 lower than image7 (2131368466 -
     * 2131362770). Nothing here ties it to that run, so keep it out of any arithmetic done over
     * the other IDs.
     */
    public static final int viewId = 2131362770;
    /**
     * From here to imageViewKinkX the values rise by exactly one per line, with no gaps and no
     * repeats. That gives 429 distinct IDs (2131368894 - 2131368466 + 1). Adding a field inside
     * the run with a new value breaks that contiguity. Reusing a value makes two names refer to
     * the same view.
     */
    public static final int image7 = 2131368466;
    public static final int image8 = 2131368467;
    public static final int image9 = 2131368468;
    public static final int imageBackLayout = 2131368469;
    public static final int imageBline1 = 2131368470;
    public static final int imageBline2 = 2131368471;
    public static final int imageBline3 = 2131368472;
    public static final int imageIn = 2131368473;
    public static final int imageLay = 2131368474;
    public static final int imageLay1 = 2131368475;
    public static final int imageLay1Outer = 2131368476;
    public static final int imageLay2 = 2131368477;
    public static final int imageLay2Outer = 2131368478;
    public static final int imageLay3 = 2131368479;
    public static final int imageLay3Outer = 2131368480;
    public static final int imageLay4 = 2131368481;
    public static final int imageLay4Outer = 2131368482;
    public static final int imageMarkerLay = 2131368483;
    public static final int imageOut = 2131368484;
    public static final int imageParentLay = 2131368485;
    public static final int imageRegion1 = 2131368486;
    public static final int imageRegion2 = 2131368487;
    public static final int imageRegion3 = 2131368488;
    public static final int imageRegion4 = 2131368489;
    public static final int imageRegion5 = 2131368490;
    public static final int imageRegion6 = 2131368491;
    public static final int imageRespLayout = 2131368492;
    public static final int imageView = 2131368493;
    public static final int imageView1 = 2131368494;
    /**
     * Fields are listed in plain character order, not numeric order, so imageView10 and
     * imageView11 come before imageView2. Their values follow the listing, so imageView10
     * (2131368495) is lower than imageView2 (2131368497). Do not infer one ID from another by
     * adding the number in the name.
     */
    public static final int imageView10 = 2131368495;
    public static final int imageView11 = 2131368496;
    public static final int imageView2 = 2131368497;
    /**
     * imageView22 sits between imageView2 and imageView3 for the same character-order reason. It
     * is one above imageView2, not twenty above imageView1.
     */
    public static final int imageView22 = 2131368498;
    public static final int imageView3 = 2131368499;
    public static final int imageView4 = 2131368500;
    public static final int imageView5 = 2131368501;
    public static final int imageView6 = 2131368502;
    public static final int imageView7 = 2131368503;
    public static final int imageView8 = 2131368504;
    public static final int imageView9 = 2131368505;
    public static final int imageViewAClock = 2131368506;
    public static final int imageViewAClockAns = 2131368507;
    public static final int imageViewAVacouleLine1 = 2131368508;
    public static final int imageViewAVacouleLine2 = 2131368509;
    public static final int imageViewActualStar = 2131368510;
    public static final int imageViewAmoeba1 = 2131368511;
    public static final int imageViewAmoeba2 = 2131368512;
    public static final int imageViewAmoebaHome = 2131368513;
    public static final int imageViewAnim1 = 2131368514;
    public static final int imageViewAnim2 = 2131368515;
    public static final int imageViewAnimalBg = 2131368516;
    public static final int imageViewAnimalCell = 2131368517;
    public static final int imageViewAns = 2131368518;
    public static final int imageViewAns1 = 2131368519;
    public static final int imageViewAns2 = 2131368520;
    public static final int imageViewAns3 = 2131368521;
    public static final int imageViewAns4 = 2131368522;
    public static final int imageViewAns5 = 2131368523;
    public static final int imageViewAns6 = 2131368524;
    public static final int imageViewAns7 = 2131368525;
    public static final int imageViewAns8 = 2131368526;
    public static final int imageViewAnsBg = 2131368527;
    public static final int imageViewAnsImg = 2131368528;
    public static final int imageViewAnsImgPath = 2131368529;
    public static final int imageViewAnsShape = 2131368530;
    public static final int imageViewAnsTable = 2131368531;
    public static final int imageViewApparentStar = 2131368532;
    public static final int imageViewArcState1 = 2131368533;
    public static final int imageViewArcState2 = 2131368534;
    public static final int imageViewArcState3 = 2131368535;
    public static final int imageViewArcTool = 2131368536;
    public static final int imageViewArrow = 2131368537;
    public static final int imageViewArrow1 = 2131368538;
    public static final int imageViewArrow11 = 2131368539;
    public static final int imageViewArrow12 = 2131368540;
    public static final int imageViewArrow13 = 2131368541;
    public static final int imageViewArrow2 = 2131368542;
    public static final int imageViewArrow21 = 2131368543;
    public static final int imageViewArrow22 = 2131368544;
    public static final int imageViewArrow3 = 2131368545;
    public static final int imageViewArrow31 = 2131368546;
    public static final int imageViewArrow4 = 2131368547;
    public static final int imageViewArrow5 = 2131368548;
    public static final int imageViewArrow6 = 2131368549;
    public static final int imageViewArrow7 = 2131368550;
    public static final int imageViewArrowLeavesNdBark = 2131368551;
    public static final int imageViewArrowPlantBodies = 2131368552;
    public static final int imageViewArrowStomata = 2131368553;
    /**
     * Uppercase letters sort before lowercase, so the BG and BLine names come before
     * imageViewBack. Within the BG group, imageViewBG101 and imageViewBG102 precede imageViewBG11
     * because the digit strings are compared character by character.
     */
    public static final int imageViewBG101 = 2131368554;
    public static final int imageViewBG102 = 2131368555;
    public static final int imageViewBG11 = 2131368556;
    public static final int imageViewBG111 = 2131368557;
    public static final int imageViewBG112 = 2131368558;
    public static final int imageViewBG12 = 2131368559;
    public static final int imageViewBG121 = 2131368560;
    public static final int imageViewBG122 = 2131368561;
    public static final int imageViewBG21 = 2131368562;
    public static final int imageViewBG22 = 2131368563;
    public static final int imageViewBG31 = 2131368564;
    public static final int imageViewBG32 = 2131368565;
    public static final int imageViewBG41 = 2131368566;
    public static final int imageViewBG42 = 2131368567;
    public static final int imageViewBG51 = 2131368568;
    public static final int imageViewBG52 = 2131368569;
    public static final int imageViewBG61 = 2131368570;
    public static final int imageViewBG62 = 2131368571;
    public static final int imageViewBG71 = 2131368572;
    public static final int imageViewBG72 = 2131368573;
    public static final int imageViewBG81 = 2131368574;
    public static final int imageViewBG82 = 2131368575;
    public static final int imageViewBG91 = 2131368576;
    public static final int imageViewBG92 = 2131368577;
    /**
     * imageViewBLine2 and imageBline2 are separate fields with different values (2131368578 and
     * 2131368471). Names that differ only in prefix or letter case never share an ID here. Copying
     * a name from one family into another therefore targets a different view.
     */
    public static final int imageViewBLine2 = 2131368578;
    public static final int imageViewBack = 2131368579;
    public static final int imageViewBackImg1 = 2131368580;
    public static final int imageViewBackImg2 = 2131368581;
    public static final int imageViewBacteria = 2131368582;
    public static final int imageViewBarLayoutBg = 2131368583;
    public static final int imageViewBckSp = 2131368584;
    public static final int imageViewBg = 2131368585;
    public static final int imageViewBirdShadow = 2131368586;
    public static final int imageViewBk = 2131368587;
    /**
     * imageViewBline1 (2131368588) is not the lowercase twin of imageViewBLine2. The two are ten
     * values apart and sit in different places in the order. Treat them as unrelated entries.
     */
    public static final int imageViewBline1 = 2131368588;
    public static final int imageViewBloodPletelets = 2131368589;
    public static final int imageViewBloodPletelets2 = 2131368590;
    public static final int imageViewBloodVessels1Tap = 2131368591;
    public static final int imageViewBloodVessels2Tap = 2131368592;
    public static final int imageViewBottomShadow = 2131368593;
    public static final int imageViewBowString = 2131368594;
    public static final int imageViewBox1 = 2131368595;
    public static final int imageViewBox2 = 2131368596;
    public static final int imageViewBox3 = 2131368597;
    public static final int imageViewBox4 = 2131368598;
    public static final int imageViewBox5 = 2131368599;
    public static final int imageViewBox6 = 2131368600;
    public static final int imageViewBracket1 = 2131368601;
    public static final int imageViewBracket2 = 2131368602;
    public static final int imageViewBracket3 = 2131368603;
    public static final int imageViewBracket4 = 2131368604;
    public static final int imageViewBulb = 2131368605;
    public static final int imageViewCalloutPtr = 2131368606;
    public static final int imageViewCapsule1 = 2131368607;
    public static final int imageViewCapsule2 = 2131368608;
    public static final int imageViewCar = 2131368609;
    public static final int imageViewCarNiddle = 2131368610;
    public static final int imageViewCell = 2131368611;
    public static final int imageViewCell1 = 2131368612;
    public static final int imageViewCell11 = 2131368613;
    public static final int imageViewCell2 = 2131368614;
    public static final int imageViewCell21 = 2131368615;
    public static final int imageViewCell31 = 2131368616;
    public static final int imageViewCellAmoeba = 2131368617;
    public static final int imageViewCellDull = 2131368618;
    public static final int imageViewCellElephant = 2131368619;
    public static final int imageViewCellMemb = 2131368620;
    public static final int imageViewCellWall = 2131368621;
    public static final int imageViewCellWallLine1 = 2131368622;
    public static final int imageViewCellWallLine2 = 2131368623;
    public static final int imageViewCheck = 2131368624;
    public static final int imageViewChloro1 = 2131368625;
    public static final int imageViewChloro2 = 2131368626;
    public static final int imageViewChloro3 = 2131368627;
    public static final int imageViewChloroLine1 = 2131368628;
    public static final int imageViewChloroLine2 = 2131368629;
    public static final int imageViewChromatine1 = 2131368630;
    public static final int imageViewChromatine2 = 2131368631;
    public static final int imageViewChromosome1 = 2131368632;
    public static final int imageViewChromosome2 = 2131368633;
    public static final int imageViewClick1 = 2131368634;
    public static final int imageViewClick2 = 2131368635;
    public static final int imageViewClick3 = 2131368636;
    public static final int imageViewClick4 = 2131368637;
    public static final int imageViewClick5 = 2131368638;
    public static final int imageViewClick6 = 2131368639;
    public static final int imageViewClick7 = 2131368640;
    public static final int imageViewClick8 = 2131368641;
    public static final int imageViewClick9 = 2131368642;
    public static final int imageViewClock = 2131368643;
    public static final int imageViewClockAns = 2131368644;
    public static final int imageViewCloseAns = 2131368645;
    public static final int imageViewCloseDialog = 2131368646;
    public static final int imageViewCloseInst = 2131368647;
    public static final int imageViewCloseOverlay1 = 2131368648;
    public static final int imageViewCloseOverlay2 = 2131368649;
    public static final int imageViewCloseOverlay3 = 2131368650;
    public static final int imageViewCloseOverlay4 = 2131368651;
    public static final int imageViewCloseResp = 2131368652;
    public static final int imageViewCloseShape = 2131368653;
    public static final int imageViewCoin = 2131368654;
    public static final int imageViewCoin1 = 2131368655;
    public static final int imageViewCoin2 = 2131368656;
    public static final int imageViewCoin3 = 2131368657;
    public static final int imageViewCompare1 = 2131368658;
    public static final int imageViewCompare2 = 2131368659;
    public static final int imageViewCompass = 2131368660;
    public static final int imageViewCompassAns = 2131368661;
    public static final int imageViewCompassBase = 2131368662;
    public static final int imageViewConstMode = 2131368663;
    public static final int imageViewCopy = 2131368664;
    public static final int imageViewCork = 2131368665;
    public static final int imageViewCube = 2131368666;
    public static final int imageViewCurl = 2131368667;
    public static final int imageViewCusor = 2131368668;
    public static final int imageViewCyto = 2131368669;
    public static final int imageViewCyto1 = 2131368670;
    public static final int imageViewCyto2 = 2131368671;
    public static final int imageViewDashBrightCol = 2131368672;
    public static final int imageViewDashFemalePartof = 2131368673;
    public static final int imageViewDashLeafLike = 2131368674;
    public static final int imageViewDashMalePartof = 2131368675;
    public static final int imageViewDashPartOf = 2131368676;
    public static final int imageViewDashStickyPart = 2131368677;
    public static final int imageViewDashSwollenBase = 2131368678;
    public static final int imageViewDashTopPart = 2131368679;
    public static final int imageViewDec = 2131368680;
    public static final int imageViewDefShape = 2131368681;
    public static final int imageViewDefShapeImg = 2131368682;
    public static final int imageViewDel = 2131368683;
    public static final int imageViewDelete = 2131368684;
    public static final int imageViewDestPtr = 2131368685;
    public static final int imageViewDialogBg = 2131368686;
    public static final int imageViewDimen1 = 2131368687;
    public static final int imageViewDimen2 = 2131368688;
    public static final int imageViewDimen3 = 2131368689;
    public static final int imageViewDimen4 = 2131368690;
    public static final int imageViewDimen5 = 2131368691;
    public static final int imageViewDimen6 = 2131368692;
    public static final int imageViewDimen7 = 2131368693;
    public static final int imageViewDimen8 = 2131368694;
    public static final int imageViewDispVw = 2131368695;
    public static final int imageViewDone = 2131368696;
    public static final int imageViewDrinkingTapWithGravity = 2131368697;
    public static final int imageViewDrinkingTapWithoutGravity = 2131368698;
    public static final int imageViewDropActivatedPlatelet = 2131368699;
    public static final int imageViewDropAlveoli1 = 2131368700;
    public static final int imageViewDropAppendix = 2131368701;
    public static final int imageViewDropArterioles = 2131368702;
    public static final int imageViewDropArterioles2 = 2131368703;
    public static final int imageViewDropArtery = 2131368704;
    public static final int imageViewDropArtery2 = 2131368705;
    public static final int imageViewDropAscColon = 2131368706;
    public static final int imageViewDropBr = 2131368707;
    public static final int imageViewDropBrokenBloodVesselWall = 2131368708;
    public static final int imageViewDropBronchi = 2131368709;
    public static final int imageViewDropBronchioles = 2131368710;
    public static final int imageViewDropCapillaries = 2131368711;
    public static final int imageViewDropCapillaries2 = 2131368712;
    public static final int imageViewDropClot = 2131368713;
    public static final int imageViewDropDiaphragm = 2131368714;
    /**
     * imageViewDropDuod and imageViewDropDuode are two fields one value apart (2131368715 and
     * 2131368716). Choosing one for the other addresses the neighbouring view rather than failing,
     * so a mix-up will not show up as an error.
     */
    public static final int imageViewDropDuod = 2131368715;
    public static final int imageViewDropDuode = 2131368716;
    public static final int imageViewDropFibrin = 2131368717;
    public static final int imageViewDropGas = 2131368718;
    public static final int imageViewDropIieum = 2131368719;
    public static final int imageViewDropJej = 2131368720;
    public static final int imageViewDropLarynx = 2131368721;
    public static final int imageViewDropLymphCapillary = 2131368722;
    public static final int imageViewDropLymphFluidArteriole = 2131368723;
    public static final int imageViewDropLymphaticVessel = 2131368724;
    public static final int imageViewDropMus1 = 2131368725;
    public static final int imageViewDropMus2 = 2131368726;
    public static final int imageViewDropMus3 = 2131368727;
    public static final int imageViewDropOeso = 2131368728;
    public static final int imageViewDropPhy = 2131368729;
    public static final int imageViewDropPlatelet = 2131368730;
    public static final int imageViewDropRectum = 2131368731;
    public static final int imageViewDropRedBloodCell = 2131368732;
    public static final int imageViewDropTissueCells = 2131368733;
    public static final int imageViewDropTissueFluid = 2131368734;
    public static final int imageViewDropTrachea = 2131368735;
    public static final int imageViewDropVeins = 2131368736;
    public static final int imageViewDropVeins2 = 2131368737;
    public static final int imageViewDropVenule = 2131368738;
    public static final int imageViewDropVenules = 2131368739;
    public static final int imageViewDropVenules2 = 2131368740;
    public static final int imageViewEarth = 2131368741;
    public static final int imageViewElephant11 = 2131368742;
    public static final int imageViewElephant12 = 2131368743;
    public static final int imageViewElephant21 = 2131368744;
    public static final int imageViewElephant22 = 2131368745;
    public static final int imageViewElephantShadow1 = 2131368746;
    public static final int imageViewElephantShadow2 = 2131368747;
    public static final int imageViewEndoReti = 2131368748;
    public static final int imageViewEndoReti2 = 2131368749;
    public static final int imageViewEnergy = 2131368750;
    public static final int imageViewEnergyIcon = 2131368751;
    public static final int imageViewEnter = 2131368752;
    public static final int imageViewEnv = 2131368753;
    public static final int imageViewEnvIcon = 2131368754;
    public static final int imageViewEq1 = 2131368755;
    public static final int imageViewEq2 = 2131368756;
    public static final int imageViewEq3 = 2131368757;
    public static final int imageViewEq4 = 2131368758;
    public static final int imageViewEqBg1 = 2131368759;
    public static final int imageViewEqBg4 = 2131368760;
    public static final int imageViewEquation1 = 2131368761;
    public static final int imageViewEquation10 = 2131368762;
    public static final int imageViewEquation2 = 2131368763;
    public static final int imageViewEquation3 = 2131368764;
    public static final int imageViewEquation4 = 2131368765;
    public static final int imageViewEquation5 = 2131368766;
    public static final int imageViewEquation6 = 2131368767;
    public static final int imageViewEquation7 = 2131368768;
    public static final int imageViewEquation8 = 2131368769;
    public static final int imageViewEquation9 = 2131368770;
    public static final int imageViewEukar1 = 2131368771;
    public static final int imageViewEukar2 = 2131368772;
    public static final int imageViewEukar3 = 2131368773;
    public static final int imageViewEukarCell1 = 2131368774;
    public static final int imageViewEukarCell2 = 2131368775;
    public static final int imageViewExercisingTapWithGravity = 2131368776;
    public static final int imageViewExercisingTapWithoutGravity = 2131368777;
    public static final int imageViewExp = 2131368778;
    public static final int imageViewExpBg = 2131368779;
    public static final int imageViewExpCol = 2131368780;
    public static final int imageViewExpCollapse = 2131368781;
    public static final int imageViewFB1 = 2131368782;
    public static final int imageViewFB2 = 2131368783;
    public static final int imageViewFB3 = 2131368784;
    public static final int imageViewFB4 = 2131368785;
    public static final int imageViewFactor1 = 2131368786;
    public static final int imageViewFactor2 = 2131368787;
    public static final int imageViewFactor3 = 2131368788;
    public static final int imageViewFactor4 = 2131368789;
    public static final int imageViewFemale = 2131368790;
    public static final int imageViewFemaleEgg = 2131368791;
    public static final int imageViewFemaleIcon = 2131368792;
    public static final int imageViewFemaleZygote = 2131368793;
    public static final int imageViewFishShadow = 2131368794;
    public static final int imageViewFlag1 = 2131368795;
    public static final int imageViewFlag2 = 2131368796;
    public static final int imageViewFlipH = 2131368797;
    public static final int imageViewFlipV = 2131368798;
    /**
     * imageViewFlyBack and imageViewFlyback differ only in the case of one letter. Java treats
     * them as distinct names, and they hold distinct values (2131368799 and 2131368800).
     * Autocomplete can easily pick the wrong one, and the result still compiles.
     */
    public static final int imageViewFlyBack = 2131368799;
    public static final int imageViewFlyback = 2131368800;
    public static final int imageViewFrac1 = 2131368801;
    public static final int imageViewFrac2 = 2131368802;
    public static final int imageViewFrac3 = 2131368803;
    public static final int imageViewFrac4 = 2131368804;
    public static final int imageViewFrac5 = 2131368805;
    public static final int imageViewFrac6 = 2131368806;
    public static final int imageViewFrac7 = 2131368807;
    public static final int imageViewFrac8 = 2131368808;
    public static final int imageViewFrac9 = 2131368809;
    public static final int imageViewFrontV = 2131368810;
    public static final int imageViewGo = 2131368811;
    public static final int imageViewGolgiApp = 2131368812;
    public static final int imageViewGrid = 2131368813;
    public static final int imageViewGrowth = 2131368814;
    public static final int imageViewGrowthIcon = 2131368815;
    public static final int imageViewHand1 = 2131368816;
    public static final int imageViewHand2 = 2131368817;
    public static final int imageViewHandCatapult = 2131368818;
    public static final int imageViewHandHint1 = 2131368819;
    public static final int imageViewHandHint2 = 2131368820;
    public static final int imageViewHeader1 = 2131368821;
    public static final int imageViewHeader3 = 2131368822;
    public static final int imageViewHeader4 = 2131368823;
    public static final int imageViewHeaderStep1 = 2131368824;
    public static final int imageViewHeaderStep2 = 2131368825;
    public static final int imageViewHelp = 2131368826;
    public static final int imageViewHelpBtn1 = 2131368827;
    public static final int imageViewHelpBtn2 = 2131368828;
    public static final int imageViewHelpBtn3 = 2131368829;
    public static final int imageViewHelpBtn4 = 2131368830;
    public static final int imageViewHelpBtn5 = 2131368831;
    public static final int imageViewHelpBtn6 = 2131368832;
    public static final int imageViewHelpBtn7 = 2131368833;
    public static final int imageViewHelpBtn8 = 2131368834;
    public static final int imageViewHelpInst = 2131368835;
    public static final int imageViewHelpStroke = 2131368836;
    public static final int imageViewHint = 2131368837;
    public static final int imageViewHint2 = 2131368838;
    public static final int imageViewHintArrow1 = 2131368839;
    public static final int imageViewHintArrow2 = 2131368840;
    public static final int imageViewHintBg = 2131368841;
    public static final int imageViewHintImg = 2131368842;
    public static final int imageViewHome1 = 2131368843;
    public static final int imageViewHome2 = 2131368844;
    public static final int imageViewHomeBCell = 2131368845;
    public static final int imageViewHomeIcon = 2131368846;
    public static final int imageViewHomeMCell = 2131368847;
    public static final int imageViewHomeNCell = 2131368848;
    public static final int imageViewHomeOrgs = 2131368849;
    public static final int imageViewHomeOrgsBg = 2131368850;
    public static final int imageViewHomeSCell = 2131368851;
    public static final int imageViewHuman1 = 2131368852;
    public static final int imageViewHuman2 = 2131368853;
    public static final int imageViewHumanArrow1 = 2131368854;
    public static final int imageViewHumanArrow2 = 2131368855;
    public static final int imageViewHumanHome = 2131368856;
    public static final int imageViewHydra1 = 2131368857;
    public static final int imageViewHydra2 = 2131368858;
    public static final int imageViewHydraArrow = 2131368859;
    public static final int imageViewHydraHome = 2131368860;
    public static final int imageViewHydraShadow = 2131368861;
    public static final int imageViewIcon1 = 2131368862;
    public static final int imageViewIcon2 = 2131368863;
    public static final int imageViewIcon3 = 2131368864;
    public static final int imageViewIcon4 = 2131368865;
    public static final int imageViewIcon5 = 2131368866;
    public static final int imageViewIcon6 = 2131368867;
    public static final int imageViewIcon7 = 2131368868;
    public static final int imageViewIcon8 = 2131368869;
    public static final int imageViewIconHl = 2131368870;
    public static final int imageViewIm11 = 2131368871;
    public static final int imageViewIm12 = 2131368872;
    public static final int imageViewIm21 = 2131368873;
    public static final int imageViewIm22 = 2131368874;
    public static final int imageViewIm31 = 2131368875;
    public static final int imageViewIm32 = 2131368876;
    public static final int imageViewIm41 = 2131368877;
    public static final int imageViewIm42 = 2131368878;
    public static final int imageViewInc = 2131368879;
    public static final int imageViewInd1 = 2131368880;
    public static final int imageViewInd2 = 2131368881;
    public static final int imageViewInd3 = 2131368882;
    public static final int imageViewInd4 = 2131368883;
    public static final int imageViewInfoBtn = 2131368884;
    public static final int imageViewInfoIcon = 2131368885;
    public static final int imageViewInst = 2131368886;
    public static final int imageViewInstBg = 2131368887;
    public static final int imageViewInstContent = 2131368888;
    public static final int imageViewInstContentParent = 2131368889;
    public static final int imageViewInstImg = 2131368890;
    public static final int imageViewInstruction = 2131368891;
    public static final int imageViewKeypad = 2131368892;
    public static final int imageViewKink = 2131368893;
    /**
     * This is the last entry of the contiguous run begun by image7. A later entry that continues
     * the sequence would take 2131368895. Any other value leaves a gap that code iterating over
     * the range would step into.
     */
    public static final int imageViewKinkX = 2131368894;

}
