package app.ui.ids;

// Resource identifiers for views.
public final class ViewIds {

	/**
	 * Only this id stands apart from the rest. At 2131362770 it is 23890 below the run that starts
	 * with the next constant (2131386660 - 2131362770 = 23890). Nothing can be derived for it from
	 * its neighbours.
	 */
	public static final int analyserTxt = 2131362770;
	/**
	 * From here to vinegarRedOutLine the values rise by exactly one per constant, and no value
	 * repeats. There are 441 ids, from 2131386660 to 2131387100 (2131386660 + 440). The order is
	 * plain character order of the names: uppercase letters sort before '_', and '_' sorts before
	 * lowercase letters. This is why the txtvT... names come before txtvac, and
	 * verticalScrollViewMode comes before vertical_outer_layout_id.
	 */
	public static final int txtvSubs11111COMT2sc04 = 2131386660;
	public static final int txtvTelephone = 2131386661;
	public static final int txtvTextCoalCNPsc05 = 2131386662;
	public static final int txtvTextCoalCNPt2sc01 = 2131386663;
	public static final int txtvTextCoalCNPt2sc01zzz = 2131386664;
	public static final int txtvTextCoalGasCNPsc08 = 2131386665;
	public static final int txtvTextCoalTarCNPsc08 = 2131386666;
	public static final int txtvTextCoke2CNPsc08 = 2131386667;
	public static final int txtvTextCokeCNPsc08 = 2131386668;
	public static final int txtvTextCoketxt1CNPsc08 = 2131386669;
	public static final int txtvTextCoketxt2CNPsc08 = 2131386670;
	public static final int txtvThreeBurnDROPsc03 = 2131386671;
	public static final int txtvThreeBurnDROPsc04 = 2131386672;
	public static final int txtvThreeBurnNotDROPsc04 = 2131386673;
	public static final int txtvTranssc15 = 2131386674;
	public static final int txtvTwoBurnDROPsc03 = 2131386675;
	public static final int txtvTwoBurnDROPsc04 = 2131386676;
	public static final int txtvTwoBurnNotDROPsc03 = 2131386677;
	public static final int txtvTwoBurnNotDROPsc04 = 2131386678;
	public static final int txtvUNITc08 = 2131386679;
	public static final int txtvUseEarplugssc09 = 2131386680;
	public static final int txtvUseEarplugssc10 = 2131386681;
	public static final int txtvWHATc06 = 2131386682;
	public static final int txtvWHATc07 = 2131386683;
	public static final int txtvWashingsc09 = 2131386684;
	public static final int txtvWashingtxtsc09 = 2131386685;
	/**
	 * This id differs from txtvwhispersc09 only by the case of one letter, and the two values are
	 * distinct (2131386686 against 2131386838). Using the wrong spelling looks up a different
	 * view.
	 */
	public static final int txtvWhispersc09 = 2131386686;
	public static final int txtvWhispertxtsc09 = 2131386687;
	public static final int txtvac = 2131386688;
	public static final int txtvac02 = 2131386689;
	public static final int txtvalarmclocksc09 = 2131386690;
	public static final int txtvaudiblesc13 = 2131386691;
	public static final int txtvcaution111sc09 = 2131386692;
	public static final int txtvcautionboxsc09 = 2131386693;
	public static final int txtvcautionsc09 = 2131386694;
	public static final int txtvcementCOMT2sc03 = 2131386695;
	public static final int txtvcementCOMT2sc04 = 2131386696;
	/**
	 * The names ending in sc3 are separate ids from those ending in sc03, even though they look
	 * alike. For example, txtvcementCOMT2sc3 is 2131386697 and txtvcementCOMT2sc03 is 2131386695.
	 * The glass, papercup and straw groups follow the same pattern.
	 */
	public static final int txtvcementCOMT2sc3 = 2131386697;
	public static final int txtvcommercialsc15 = 2131386698;
	public static final int txtvcommercialsc17 = 2131386699;
	public static final int txtvconversationsc09 = 2131386700;
	public static final int txtvdeepersc11 = 2131386701;
	public static final int txtvdeepersoundc10 = 2131386702;
	public static final int txtvdisorderc16 = 2131386703;
	public static final int txtvdrum = 2131386704;
	public static final int txtvdrumDRAG = 2131386705;
	public static final int txtvdrumDROPsc02 = 2131386706;
	public static final int txtvdrumsc02 = 2131386707;
	public static final int txtvdrumsc03 = 2131386708;
	public static final int txtvdrumsc04 = 2131386709;
	public static final int txtveightylinesc09 = 2131386710;
	public static final int txtveightysc09 = 2131386711;
	public static final int txtvfIREWORKSsc09 = 2131386712;
	public static final int txtvfIREWORKStxtsc09 = 2131386713;
	public static final int txtvfiftylinesc09 = 2131386714;
	public static final int txtvflute = 2131386715;
	public static final int txtvfluteDRAG = 2131386716;
	public static final int txtvfluteDROPsc02 = 2131386717;
	public static final int txtvfourtylinesc09 = 2131386718;
	public static final int txtvfourtysc09 = 2131386719;
	public static final int txtvfrequencysc13 = 2131386720;
	public static final int txtvglassCOMT2sc03 = 2131386721;
	public static final int txtvglassCOMT2sc04 = 2131386722;
	public static final int txtvglassCOMT2sc3 = 2131386723;
	public static final int txtvguitar = 2131386724;
	public static final int txtvguitarDROPsc02 = 2131386725;
	public static final int txtvguitardrag = 2131386726;
	public static final int txtvhardpluckc06 = 2131386727;
	public static final int txtvhardsoundc06 = 2131386728;
	public static final int txtvhardsoundc07 = 2131386729;
	public static final int txtvhealthc16 = 2131386730;
	public static final int txtvhighFreqc10 = 2131386731;
	public static final int txtvhighfreqsc11 = 2131386732;
	public static final int txtvhighriskboxsc09 = 2131386733;
	public static final int txtvhouse3sc17 = 2131386734;
	public static final int txtvhousesc15 = 2131386735;
	public static final int txtvhousesc17 = 2131386736;
	public static final int txtvhudeightyinesc09 = 2131386737;
	public static final int txtvhundredfourtylinesc09 = 2131386738;
	public static final int txtvhundredlinesc09 = 2131386739;
	public static final int txtvhundredsc09 = 2131386740;
	public static final int txtvhundredsixtylinesc09 = 2131386741;
	public static final int txtvhundredtenlinesc09 = 2131386742;
	public static final int txtvhunfourtysc09 = 2131386743;
	public static final int txtvhunninetylinesc09 = 2131386744;
	public static final int txtvhunseventylinesc09 = 2131386745;
	public static final int txtvhunsixtysc09 = 2131386746;
	public static final int txtvhuntenlinesc09 = 2131386747;
	public static final int txtvhunthirtylinesc09 = 2131386748;
	public static final int txtvhuntweentylinesc09 = 2131386749;
	public static final int txtvhuntweentysc09 = 2131386750;
	/**
	 * The nine ids txtview0 through txtview80 are consecutive, and their names happen to sort in
	 * numeric order. For these names only, the id of txtview(10*k) is 2131386751 + k, with k from
	 * 0 to 8. For example, txtview50 = 2131386751 + 5 = 2131386756.
	 */
	public static final int txtview0 = 2131386751;
	public static final int txtview10 = 2131386752;
	public static final int txtview20 = 2131386753;
	public static final int txtview30 = 2131386754;
	public static final int txtview40 = 2131386755;
	public static final int txtview50 = 2131386756;
	public static final int txtview60 = 2131386757;
	public static final int txtview70 = 2131386758;
	public static final int txtview80 = 2131386759;
	public static final int txtvinfrasonicsc13 = 2131386760;
	public static final int txtvlimitnoise = 2131386761;
	public static final int txtvliquid = 2131386762;
	public static final int txtvlongdamagec09 = 2131386763;
	public static final int txtvlongstringc06 = 2131386764;
	public static final int txtvlowfreqsc11 = 2131386765;
	public static final int txtvmotorcyclesc09 = 2131386766;
	public static final int txtvmusicsc15 = 2131386767;
	public static final int txtvnaturalgasCNPsc05 = 2131386768;
	public static final int txtvnaturalgasCNPt2sc01 = 2131386769;
	public static final int txtvnaturalgasCNPt2sc01zzz = 2131386770;
	public static final int txtvninetylinesc09 = 2131386771;
	public static final int txtvnoiseSubjective = 2131386772;
	public static final int txtvnoisesc15 = 2131386773;
	public static final int txtvpapercupCOMT2sc03 = 2131386774;
	public static final int txtvpapercupCOMT2sc04 = 2131386775;
	public static final int txtvpapercupCOMT2sc3 = 2131386776;
	public static final int txtvpichsc011 = 2131386777;
	public static final int txtvprocessingCNPsc08 = 2131386778;
	public static final int txtvsafeboxsc09 = 2131386779;
	public static final int txtvsafesc09 = 2131386780;
	public static final int txtvsaxophnDRAG = 2131386781;
	public static final int txtvsaxophone = 2131386782;
	public static final int txtvsaxophoneDROPsc02 = 2131386783;
	public static final int txtvseventylinesc09 = 2131386784;
	public static final int txtvshillersoundc06 = 2131386785;
	public static final int txtvshorterfoldssc12 = 2131386786;
	public static final int txtvshortstringc06 = 2131386787;
	public static final int txtvshriilersc11 = 2131386788;
	public static final int txtvsixttylinesc09 = 2131386789;
	public static final int txtvsixtysc09 = 2131386790;
	public static final int txtvsmallAmplitudec07 = 2131386791;
	public static final int txtvsocialeventsc15 = 2131386792;
	public static final int txtvsocialeventsc17 = 2131386793;
	public static final int txtvsocialsc17 = 2131386794;
	public static final int txtvsoftSoundF2sc07 = 2131386795;
	public static final int txtvsoftSoundF2sc08 = 2131386796;
	public static final int txtvsoftSoundc07 = 2131386797;
	public static final int txtvsoftpluckc06 = 2131386798;
	public static final int txtvsoftsoundc06 = 2131386799;
	public static final int txtvss = 2131386800;
	public static final int txtvstereomusicc09 = 2131386801;
	public static final int txtvstrawCOMT2sc03 = 2131386802;
	public static final int txtvstrawCOMT2sc04 = 2131386803;
	public static final int txtvstrawCOMT2sc3 = 2131386804;
	public static final int txtvtabla = 2131386805;
	public static final int txtvtablaDRAG = 2131386806;
	public static final int txtvtablaDROPsc02 = 2131386807;
	public static final int txtvtenlinesc09 = 2131386808;
	public static final int txtvthirtylinesc09 = 2131386809;
	public static final int txtvtrans1sc17 = 2131386810;
	public static final int txtvtransportationsc15 = 2131386811;
	public static final int txtvtransportationsc17 = 2131386812;
	public static final int txtvtranssc17 = 2131386813;
	public static final int txtvtweentylinesc09 = 2131386814;
	public static final int txtvtweentysc09 = 2131386815;
	public static final int txtvultrasonicsc13 = 2131386816;
	public static final int txtvveryloudsc09 = 2131386817;
	public static final int txtvvoilin = 2131386818;
	public static final int txtvvoilinDRAG = 2131386819;
	public static final int txtvvoilinDROPsc02 = 2131386820;
	public static final int txtvwashingMsc09 = 2131386821;
	/**
	 * The order here is by string, not by number. txtvwdsp10 (2131386823) sits between txtvwdsp1
	 * (2131386822) and txtvwdsp2 (2131386824). So "txtvwdsp1 + n - 1" gives the right id only for
	 * n from 1 to 2. Beyond that it is off by one, and n = 10 gives txtvwdsp9's value.
	 */
	public static final int txtvwdsp1 = 2131386822;
	public static final int txtvwdsp10 = 2131386823;
	public static final int txtvwdsp2 = 2131386824;
	public static final int txtvwdsp3 = 2131386825;
	public static final int txtvwdsp4 = 2131386826;
	public static final int txtvwdsp5 = 2131386827;
	public static final int txtvwdsp6 = 2131386828;
	public static final int txtvwdsp7 = 2131386829;
	public static final int txtvwdsp8 = 2131386830;
	public static final int txtvwdsp9 = 2131386831;
	/**
	 * The six line ids are consecutive and in numeric order: txtvwdspLine1 + (n - 1) for n from 1
	 * to 6, ending at 2131386837.
	 */
	public static final int txtvwdspLine1 = 2131386832;
	public static final int txtvwdspLine2 = 2131386833;
	public static final int txtvwdspLine3 = 2131386834;
	public static final int txtvwdspLine4 = 2131386835;
	public static final int txtvwdspLine5 = 2131386836;
	public static final int txtvwdspLine6 = 2131386837;
	public static final int txtvwhispersc09 = 2131386838;
	public static final int txtvzerolinesc09 = 2131386839;
	public static final int txtvzerosc09 = 2131386840;
	public static final int txtwaste = 2131386841;
	public static final int txtwelldone = 2131386842;
	public static final int txtwood = 2131386843;
	public static final int tyGoT3_01_02_a = 2131386844;
	public static final int tyeast = 2131386845;
	public static final int tyeastCORRECT = 2131386846;
	public static final int tyeastGRAY = 2131386847;
	public static final int tynewT3_01_01_a = 2131386848;
	public static final int tynewmoleculeT3_01_02_a = 2131386849;
	public static final int typeImg = 2131386850;
	public static final int typeTxt = 2131386851;
	public static final int types = 2131386852;
	public static final int typescombtxtview = 2131386853;
	public static final int typesoffirelayout = 2131386854;
	public static final int typesofftxtview = 2131386855;
	public static final int typhoid = 2131386856;
	public static final int typhoid_inner_list = 2131386857;
	public static final int tzygoteDOLPHIN = 2131386858;
	public static final int ultraLine = 2131386859;
	public static final int ultraText = 2131386860;
	public static final int umbrella = 2131386861;
	public static final int umbrellaText1 = 2131386862;
	public static final int umbrellaText2 = 2131386863;
	public static final int unburntcarbonimgview = 2131386864;
	public static final int uncertain = 2131386865;
	public static final int uncertainImage = 2131386866;
	public static final int unchecked = 2131386867;
	public static final int underline = 2131386868;
	public static final int unhealthyFood = 2131386869;
	public static final int unhealthyText = 2131386870;
	public static final int unicellBtnLayout = 2131386871;
	public static final int unicellularOrgLayout = 2131386872;
	public static final int unicellularScreenLayout = 2131386873;
	public static final int uniform = 2131386874;
	public static final int uniformText = 2131386875;
	public static final int uniqueLay = 2131386876;
	public static final int uniqueTxt = 2131386877;
	public static final int universe1 = 2131386878;
	public static final int universe2 = 2131386879;
	public static final int universeImage1 = 2131386880;
	public static final int universeImage2 = 2131386881;
	public static final int unknownLabel = 2131386882;
	public static final int unlabeled = 2131386883;
	public static final int unnamedline1 = 2131386884;
	public static final int unnamedline2 = 2131386885;
	public static final int unstableLabel = 2131386886;
	public static final int up = 2131386887;
	public static final int upText = 2131386888;
	public static final int updateBtn = 2131386889;
	public static final int updateClick = 2131386890;
	public static final int updateInfoImg = 2131386891;
	public static final int updateInfoLayout = 2131386892;
	public static final int updateLay = 2131386893;
	public static final int updateText = 2131386894;
	public static final int updownimgview1 = 2131386895;
	public static final int updownimgview2 = 2131386896;
	public static final int upperCoverlayout = 2131386897;
	public static final int upperDarkLay = 2131386898;
	public static final int upperDarkLay2 = 2131386899;
	public static final int upperLay = 2131386900;
	/**
	 * The names upperLayOut, upperLayout and upperlayout differ only in letter case, and each has
	 * its own value: 2131386901, 2131386902 and 2131386908. Matching one of them without regard to
	 * case would find more than one view.
	 */
	public static final int upperLayOut = 2131386901;
	public static final int upperLayout = 2131386902;
	public static final int upperPart1 = 2131386903;
	public static final int upperPart4 = 2131386904;
	public static final int upperRow = 2131386905;
	public static final int upperView = 2131386906;
	public static final int upperbackLayout = 2131386907;
	public static final int upperlayout = 2131386908;
	public static final int uranus = 2131386909;
	public static final int uranusIV = 2131386910;
	public static final int urbanTxt = 2131386911;
	public static final int ursaBottom1 = 2131386912;
	public static final int ursaBottom2 = 2131386913;
	public static final int ursaText = 2131386914;
	public static final int ursaTextBottom = 2131386915;
	public static final int ursaTextBottom2 = 2131386916;
	public static final int useLogo = 2131386917;
	public static final int userAnalytics = 2131386918;
	public static final int userFemale = 2131386919;
	public static final int userMale = 2131386920;
	public static final int userProfileImage = 2131386921;
	/**
	 * This name and useranstxtView differ only in one letter's case and in the extra 'T', and they
	 * are different ids (2131386922 and 2131386923).
	 */
	public static final int useransTtxtView = 2131386922;
	public static final int useranstxtView = 2131386923;
	public static final int username = 2131386924;
	public static final int usesLay = 2131386925;
	public static final int vacText = 2131386926;
	public static final int vaccum_line = 2131386927;
	public static final int vaccum_txt = 2131386928;
	public static final int vaculdrag = 2131386929;
	public static final int vacuole = 2131386930;
	public static final int vacuoleDrop = 2131386931;
	public static final int vacuoleDropText = 2131386932;
	public static final int valencyNoTxt = 2131386933;
	public static final int valueLayout = 2131386934;
	public static final int vanCircle = 2131386935;
	public static final int vanLayout = 2131386936;
	public static final int vapor_line = 2131386937;
	public static final int vapor_txt = 2131386938;
	public static final int vapour = 2131386939;
	public static final int vapour1 = 2131386940;
	public static final int vapour2 = 2131386941;
	public static final int vapour3 = 2131386942;
	public static final int vapourBeaker = 2131386943;
	public static final int vapourClick = 2131386944;
	public static final int vapourParticles = 2131386945;
	public static final int vapourPressure = 2131386946;
	public static final int vege_icon = 2131386947;
	public static final int vege_textview = 2131386948;
	public static final int vegetation_spn = 2131386949;
	public static final int vehicalbackimgview = 2131386950;
	public static final int vehicalcirclelayout = 2131386951;
	public static final int vehicaldivederimgview = 2131386952;
	public static final int vehicalimgview = 2131386953;
	public static final int vehicalitemlayout = 2131386954;
	public static final int vehicaltxtview = 2131386955;
	public static final int vehicle2 = 2131386956;
	public static final int vehicle3 = 2131386957;
	public static final int vehicle4 = 2131386958;
	public static final int vehicleAlternatives = 2131386959;
	public static final int vehicleText = 2131386960;
	public static final int vehicleTextClick = 2131386961;
	public static final int vehicleTextClickParent = 2131386962;
	public static final int vehicle_back2 = 2131386963;
	public static final int vehicle_back3 = 2131386964;
	public static final int vehicle_back4 = 2131386965;
	public static final int vehicles = 2131386966;
	public static final int vehiclesSmall = 2131386967;
	public static final int vehimgview = 2131386968;
	public static final int velocity = 2131386969;
	public static final int venacaveLineImgView = 2131386970;
	public static final int venacaveTxtView = 2131386971;
	public static final int venus = 2131386972;
	public static final int venusIV = 2131386973;
	public static final int veporizingwater = 2131386974;
	public static final int veporizingwaterline = 2131386975;
	public static final int verDotLineImgView = 2131386976;
	public static final int verifyBtn = 2131386977;
	public static final int verline1 = 2131386978;
	public static final int verline2 = 2131386979;
	public static final int verline3 = 2131386980;
	public static final int vermicompost = 2131386981;
	public static final int vertebrata = 2131386982;
	public static final int vertexLayout = 2131386983;
	public static final int vertical1 = 2131386984;
	public static final int vertical2 = 2131386985;
	public static final int vertical3 = 2131386986;
	public static final int vertical4 = 2131386987;
	public static final int verticalBar = 2131386988;
	public static final int verticalL9Left = 2131386989;
	public static final int verticalL9Right = 2131386990;
	public static final int verticalL9Top = 2131386991;
	public static final int verticalLine1 = 2131386992;
	public static final int verticalLine2 = 2131386993;
	public static final int verticalScrollView = 2131386994;
	public static final int verticalScrollViewMean = 2131386995;
	public static final int verticalScrollViewMedian = 2131386996;
	public static final int verticalScrollViewMode = 2131386997;
	/**
	 * The four vertical_outer_layout_id* constants are consecutive in the order plain, mean,
	 * median, mode. The four verticalScrollView* constants above them follow the same order.
	 */
	public static final int vertical_outer_layout_id = 2131386998;
	public static final int vertical_outer_layout_id_mean = 2131386999;
	public static final int vertical_outer_layout_id_median = 2131387000;
	public static final int vertical_outer_layout_id_mode = 2131387001;
	public static final int vertical_scrollview_id = 2131387002;
	public static final int vertical_sismograph = 2131387003;
	public static final int verticalscroll = 2131387004;
	public static final int verticalshwimgview = 2131387005;
	public static final int vesiclesLayout = 2131387006;
	public static final int vesselBig = 2131387007;
	public static final int vesselClick = 2131387008;
	public static final int vesselClickLine = 2131387009;
	public static final int vesselClickShadow = 2131387010;
	public static final int vesselText1 = 2131387011;
	public static final int vesselText1Line = 2131387012;
	public static final int vesselText2 = 2131387013;
	public static final int vesselText2Line = 2131387014;
	public static final int vesselText3 = 2131387015;
	public static final int vesselText3Line = 2131387016;
	public static final int vesselText4 = 2131387017;
	public static final int vesselText4Line = 2131387018;
	public static final int vibrationLay1 = 2131387019;
	public static final int vibrationLay2 = 2131387020;
	public static final int video = 2131387021;
	public static final int video1 = 2131387022;
	public static final int video2 = 2131387023;
	public static final int videoAnimLayout = 2131387024;
	public static final int videoBottomLayer = 2131387025;
	public static final int videoContainer = 2131387026;
	public static final int videoImage = 2131387027;
	public static final int videoImage1 = 2131387028;
	public static final int videoImage2 = 2131387029;
	public static final int videoImageBackground = 2131387030;
	public static final int videoLay = 2131387031;
	public static final int videoLay1 = 2131387032;
	public static final int videoLay2 = 2131387033;
	public static final int videoLayout = 2131387034;
	public static final int videoPanel = 2131387035;
	public static final int videoPlayer = 2131387036;
	public static final int videoPlayerLeft = 2131387037;
	/**
	 * videoView and video_view are separate ids (2131387038 and 2131387047). The same holds for
	 * video_layout and videoLayout.
	 */
	public static final int videoView = 2131387038;
	public static final int video_con = 2131387039;
	public static final int video_current_time = 2131387040;
	public static final int video_duration = 2131387041;
	public static final int video_layout = 2131387042;
	public static final int video_layout_child = 2131387043;
	public static final int video_preview = 2131387044;
	public static final int video_title = 2131387045;
	public static final int video_transperent_layout = 2131387046;
	public static final int video_view = 2131387047;
	public static final int videototallayout = 2131387048;
	public static final int view = 2131387049;
	public static final int view1 = 2131387050;
	public static final int view11 = 2131387051;
	public static final int view1Heading = 2131387052;
	public static final int view1line1 = 2131387053;
	public static final int view1text1 = 2131387054;
	public static final int view2 = 2131387055;
	public static final int view2Arrow2 = 2131387056;
	public static final int view2Image1 = 2131387057;
	public static final int view2Image2 = 2131387058;
	public static final int view2Image3 = 2131387059;
	public static final int view2arrow1 = 2131387060;
	public static final int view2text1 = 2131387061;
	public static final int view2text2 = 2131387062;
	public static final int view2text3 = 2131387063;
	public static final int view3 = 2131387064;
	public static final int view3Arrow2 = 2131387065;
	public static final int view3Image1 = 2131387066;
	public static final int view3Image2 = 2131387067;
	public static final int view3Image3 = 2131387068;
	public static final int view3arrow1 = 2131387069;
	public static final int view3text1 = 2131387070;
	public static final int view3text2 = 2131387071;
	public static final int view3text3 = 2131387072;
	public static final int view5 = 2131387073;
	public static final int viewFile = 2131387074;
	public static final int viewPagerCountDots = 2131387075;
	public static final int viewPagerImage = 2131387076;
	public static final int viewReceivedFile = 2131387077;
	public static final int viewSubmission = 2131387078;
	public static final int viewText = 2131387079;
	public static final int view_1 = 2131387080;
	public static final int view_Left = 2131387081;
	public static final int view_Right = 2131387082;
	public static final int view_handler = 2131387083;
	public static final int view_offset_helper = 2131387084;
	/**
	 * view_pager and viewpager are two different ids, one apart (2131387085 and 2131387086). Code
	 * that writes to one does not reach the view registered under the other.
	 */
	public static final int view_pager = 2131387085;
	public static final int viewpager = 2131387086;
	public static final int vinegar = 2131387087;
	/**
	 * Each vinegar colour has three ids in the order colour, Lay, OutLine. For the colours in this
	 * file, the Lay id is the colour id + 1 and the OutLine id is the colour id + 2; for example,
	 * vinegarBlue 2131387088 gives 2131387089 and 2131387090. vinegarParent breaks the even
	 * spacing between Green and Red.
	 */
	public static final int vinegarBlue = 2131387088;
	public static final int vinegarBlueLay = 2131387089;
	public static final int vinegarBlueOutLine = 2131387090;
	public static final int vinegarChina = 2131387091;
	public static final int vinegarChinaLay = 2131387092;
	public static final int vinegarChinaOutLine = 2131387093;
	public static final int vinegarGreen = 2131387094;
	public static final int vinegarGreenLay = 2131387095;
	public static final int vinegarGreenOutLine = 2131387096;
	public static final int vinegarParent = 2131387097;
	public static final int vinegarRed = 2131387098;
	public static final int vinegarRedLay = 2131387099;
	public static final int vinegarRedOutLine = 2131387100;
}
