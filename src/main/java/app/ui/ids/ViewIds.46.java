package app.ui.ids;

// View resource identifier constants.
public final class ViewIds {

    /**
     * This class holds only constants, and each is a compile-time constant int, so the Java
     * compiler copies the value into every class that reads it. A changed number here reaches an
     * already compiled caller only after that caller is rebuilt too.
     */
    public static final int baseId = 2131362770;


    /**
     * From here to the last field the values rise by exactly one per line, from 2131381862 to
     * 2131382320. That gives 459 distinct ids with no gaps and no repeats.
     */
    public static final int textViewShowAnsA = 2131381862;
    public static final int textViewShowAnsMedian = 2131381863;
    public static final int textViewShowAnsMode = 2131381864;
    public static final int textViewShowAnsUnit = 2131381865;
    public static final int textViewSizeHint = 2131381866;
    public static final int textViewSizeHintii = 2131381867;
    public static final int textViewSizeHintiii = 2131381868;
    public static final int textViewSizeIIOST = 2131381869;
    public static final int textViewSizeIIText11 = 2131381870;
    public static final int textViewSizeIIText12 = 2131381871;
    public static final int textViewSizeIIText21 = 2131381872;
    public static final int textViewSizeIIText22 = 2131381873;
    public static final int textViewSizeIIText31 = 2131381874;
    public static final int textViewSizeIIText32 = 2131381875;
    public static final int textViewSizeIIText41 = 2131381876;
    public static final int textViewSizeIIText42 = 2131381877;
    public static final int textViewSkinText = 2131381878;
    public static final int textViewSleeping = 2131381879;
    public static final int textViewSmallIntestine = 2131381880;
    public static final int textViewSperm = 2131381881;
    public static final int textViewSpring = 2131381882;
    public static final int textViewStamen = 2131381883;
    public static final int textViewStep = 2131381884;
    public static final int textViewStep1 = 2131381885;
    public static final int textViewStep11 = 2131381886;
    public static final int textViewStep12 = 2131381887;
    public static final int textViewStep13 = 2131381888;
    public static final int textViewStep14 = 2131381889;
    /**
     * Names run in plain character-code order, not natural numeric order, so textViewStep11 to
     * textViewStep14 come before textViewStep2. The numbers follow that order, and a name inserted
     * in its sorted place under the one-per-line pattern would shift every value after it.
     */
    public static final int textViewStep2 = 2131381890;
    public static final int textViewStep21 = 2131381891;
    public static final int textViewStep22 = 2131381892;
    public static final int textViewStep3 = 2131381893;
    public static final int textViewStep31 = 2131381894;
    public static final int textViewStep32 = 2131381895;
    /**
     * The same ordering puts textViewStep3Txt10 to textViewStep3Txt12 between textViewStep3Txt1
     * and textViewStep3Txt2, so the suffix digits do not match the position in the run.
     */
    public static final int textViewStep3Txt1 = 2131381896;
    public static final int textViewStep3Txt10 = 2131381897;
    public static final int textViewStep3Txt11 = 2131381898;
    public static final int textViewStep3Txt12 = 2131381899;
    public static final int textViewStep3Txt2 = 2131381900;
    public static final int textViewStep3Txt3 = 2131381901;
    public static final int textViewStep3Txt4 = 2131381902;
    public static final int textViewStep3Txt5 = 2131381903;
    public static final int textViewStep3Txt6 = 2131381904;
    public static final int textViewStep3Txt7 = 2131381905;
    public static final int textViewStep3Txt8 = 2131381906;
    public static final int textViewStep3Txt9 = 2131381907;
    public static final int textViewStep4 = 2131381908;
    public static final int textViewStepDesc = 2131381909;
    public static final int textViewStepNo = 2131381910;
    public static final int textViewStepNo1 = 2131381911;
    public static final int textViewStepText = 2131381912;
    public static final int textViewStepText1 = 2131381913;
    public static final int textViewStickyPart1 = 2131381914;
    public static final int textViewStigma = 2131381915;
    public static final int textViewStomach = 2131381916;
    public static final int textViewStomata = 2131381917;
    public static final int textViewStomataTappable = 2131381918;
    public static final int textViewSub = 2131381919;
    public static final int textViewSuit = 2131381920;
    public static final int textViewSum = 2131381921;
    public static final int textViewSum1 = 2131381922;
    public static final int textViewSum2 = 2131381923;
    public static final int textViewSum3 = 2131381924;
    public static final int textViewSum4 = 2131381925;
    public static final int textViewSum5 = 2131381926;
    public static final int textViewSum6 = 2131381927;
    public static final int textViewSum7 = 2131381928;
    public static final int textViewSum8 = 2131381929;
    public static final int textViewSummary = 2131381930;
    public static final int textViewSunrise = 2131381931;
    public static final int textViewSunrise11 = 2131381932;
    public static final int textViewSunset = 2131381933;
    public static final int textViewSunset11 = 2131381934;
    public static final int textViewSwollenBase1 = 2131381935;
    public static final int textViewTable11 = 2131381936;
    public static final int textViewTable12 = 2131381937;
    public static final int textViewTable13 = 2131381938;
    public static final int textViewTable14 = 2131381939;
    public static final int textViewTable21 = 2131381940;
    public static final int textViewTable22 = 2131381941;
    public static final int textViewTable23 = 2131381942;
    public static final int textViewTable24 = 2131381943;
    public static final int textViewTable31 = 2131381944;
    public static final int textViewTable32 = 2131381945;
    public static final int textViewTable33 = 2131381946;
    public static final int textViewTable34 = 2131381947;
    public static final int textViewTable41 = 2131381948;
    public static final int textViewTable42 = 2131381949;
    public static final int textViewTable43 = 2131381950;
    public static final int textViewTable44 = 2131381951;
    public static final int textViewTable51 = 2131381952;
    public static final int textViewTable52 = 2131381953;
    public static final int textViewTable53 = 2131381954;
    public static final int textViewTable54 = 2131381955;
    public static final int textViewTable61 = 2131381956;
    public static final int textViewTable62 = 2131381957;
    public static final int textViewTable63 = 2131381958;
    public static final int textViewTable64 = 2131381959;
    public static final int textViewTable71 = 2131381960;
    public static final int textViewTable72 = 2131381961;
    public static final int textViewTable73 = 2131381962;
    public static final int textViewTable74 = 2131381963;
    public static final int textViewTable81 = 2131381964;
    public static final int textViewTable82 = 2131381965;
    public static final int textViewTable83 = 2131381966;
    public static final int textViewTable84 = 2131381967;
    public static final int textViewTable91 = 2131381968;
    public static final int textViewTable92 = 2131381969;
    public static final int textViewTableHeader = 2131381970;
    public static final int textViewTableHeading = 2131381971;
    public static final int textViewTableTitle = 2131381972;
    public static final int textViewTap = 2131381973;
    public static final int textViewTapAlveoli1 = 2131381974;
    public static final int textViewTapAlveoliExplanation = 2131381975;
    public static final int textViewTapAnusExplanation = 2131381976;
    public static final int textViewTapBr = 2131381977;
    public static final int textViewTapBronchi = 2131381978;
    public static final int textViewTapBronchiExplanation = 2131381979;
    public static final int textViewTapBronchioles = 2131381980;
    public static final int textViewTapBronchiolesExplanation = 2131381981;
    public static final int textViewTapDiaphragm = 2131381982;
    public static final int textViewTapDiaphragmExplanation = 2131381983;
    public static final int textViewTapEsoExplanation = 2131381984;
    public static final int textViewTapFeedback = 2131381985;
    public static final int textViewTapFood = 2131381986;
    public static final int textViewTapLargeIntsExplanation = 2131381987;
    public static final int textViewTapLarynx = 2131381988;
    public static final int textViewTapLarynxExplanation = 2131381989;
    public static final int textViewTapMouthExplanation = 2131381990;
    public static final int textViewTapNoseExplanation = 2131381991;
    public static final int textViewTapOesophagus = 2131381992;
    public static final int textViewTapPharynx = 2131381993;
    public static final int textViewTapPharynxExplanation = 2131381994;
    public static final int textViewTapSmallIntsExplanation = 2131381995;
    public static final int textViewTapStoExplanation = 2131381996;
    public static final int textViewTapTrachea = 2131381997;
    public static final int textViewTapTracheaExplanation = 2131381998;
    public static final int textViewTempTxt = 2131381999;
    /**
     * Going from 2131381999 to 2131382000 is just the next integer, and the run carries on
     * unbroken across it.
     */
    public static final int textViewTerm11 = 2131382000;
    public static final int textViewTerm12 = 2131382001;
    public static final int textViewTerm21 = 2131382002;
    public static final int textViewTerm22 = 2131382003;
    public static final int textViewTerm31 = 2131382004;
    public static final int textViewTerm32 = 2131382005;
    public static final int textViewTerm41 = 2131382006;
    public static final int textViewTerm42 = 2131382007;
    public static final int textViewTextBox1 = 2131382008;
    public static final int textViewTextBox10 = 2131382009;
    public static final int textViewTextBox11 = 2131382010;
    public static final int textViewTextBox12 = 2131382011;
    public static final int textViewTextBox13 = 2131382012;
    public static final int textViewTextBox14 = 2131382013;
    public static final int textViewTextBox2 = 2131382014;
    public static final int textViewTextBox3 = 2131382015;
    public static final int textViewTextBox4 = 2131382016;
    public static final int textViewTextBox5 = 2131382017;
    public static final int textViewTextBox6 = 2131382018;
    public static final int textViewTextBox7 = 2131382019;
    public static final int textViewTextBox8 = 2131382020;
    public static final int textViewTextBox9 = 2131382021;
    public static final int textViewTextBoxAdd = 2131382022;
    public static final int textViewTissue12 = 2131382023;
    public static final int textViewTissue22 = 2131382024;
    public static final int textViewTissueCells = 2131382025;
    public static final int textViewTissueFluid = 2131382026;
    public static final int textViewTitle = 2131382027;
    /**
     * textViewTitle10 to textViewTitle12 sit between textViewTitle1 and textViewTitle2 for the
     * same character-order reason. A lookup by suffix must use the name, not the line position.
     */
    public static final int textViewTitle1 = 2131382028;
    public static final int textViewTitle10 = 2131382029;
    public static final int textViewTitle11 = 2131382030;
    public static final int textViewTitle12 = 2131382031;
    public static final int textViewTitle2 = 2131382032;
    public static final int textViewTitle3 = 2131382033;
    public static final int textViewTitle4 = 2131382034;
    public static final int textViewTitle5 = 2131382035;
    public static final int textViewTitle6 = 2131382036;
    public static final int textViewTitle7 = 2131382037;
    public static final int textViewTitle8 = 2131382038;
    public static final int textViewTitle9 = 2131382039;
    public static final int textViewToast = 2131382040;
    public static final int textViewToastTxt = 2131382041;
    public static final int textViewToolOst = 2131382042;
    public static final int textViewToolTxt = 2131382043;
    public static final int textViewTopPart1 = 2131382044;
    public static final int textViewTrachea = 2131382045;
    public static final int textViewTrial = 2131382046;
    public static final int textViewTrialHdr = 2131382047;
    public static final int textViewTry = 2131382048;
    public static final int textViewTryAgain = 2131382049;
    public static final int textViewUniCell = 2131382050;
    public static final int textViewUniCellClick = 2131382051;
    public static final int textViewUniEnergy = 2131382052;
    public static final int textViewUniGrowth = 2131382053;
    public static final int textViewUniMovt = 2131382054;
    public static final int textViewUniRepro = 2131382055;
    public static final int textViewUniResp = 2131382056;
    public static final int textViewUnit = 2131382057;
    public static final int textViewUnit1 = 2131382058;
    public static final int textViewUnit2 = 2131382059;
    public static final int textViewUnitX = 2131382060;
    public static final int textViewUnitY = 2131382061;
    public static final int textViewVacTxt = 2131382062;
    public static final int textViewVacoule = 2131382063;
    public static final int textViewValA1 = 2131382064;
    public static final int textViewValA2 = 2131382065;
    public static final int textViewValA3 = 2131382066;
    public static final int textViewValA4 = 2131382067;
    public static final int textViewValB1 = 2131382068;
    public static final int textViewValB2 = 2131382069;
    public static final int textViewValB3 = 2131382070;
    public static final int textViewValB4 = 2131382071;
    public static final int textViewValX1 = 2131382072;
    public static final int textViewValX2 = 2131382073;
    public static final int textViewValue1 = 2131382074;
    public static final int textViewValue2 = 2131382075;
    public static final int textViewVeins = 2131382076;
    public static final int textViewVeins2 = 2131382077;
    public static final int textViewVeinsBulletTap = 2131382078;
    public static final int textViewVeinsTap = 2131382079;
    public static final int textViewVenule = 2131382080;
    public static final int textViewVenules = 2131382081;
    public static final int textViewVenules2 = 2131382082;
    public static final int textViewVenulesBulletTap = 2131382083;
    public static final int textViewVenulesTap = 2131382084;
    public static final int textViewView1 = 2131382085;
    public static final int textViewView2 = 2131382086;
    public static final int textViewView3 = 2131382087;
    public static final int textViewWalking = 2131382088;
    public static final int textViewWeekDesc = 2131382089;
    public static final int textViewWeekNo = 2131382090;
    public static final int textViewWeekNo2 = 2131382091;
    public static final int textViewWeight = 2131382092;
    public static final int textViewWellDone = 2131382093;
    public static final int textViewWhole = 2131382094;
    public static final int textViewWindTxt = 2131382095;
    public static final int textViewWithNucleus = 2131382096;
    public static final int textViewWithoutNucleus = 2131382097;
    public static final int textViewWood = 2131382098;
    public static final int textViewXAxisHdr = 2131382099;
    public static final int textViewXVal1 = 2131382100;
    public static final int textViewXVal2 = 2131382101;
    public static final int textViewXVal3 = 2131382102;
    public static final int textViewXVal4 = 2131382103;
    public static final int textViewXVal5 = 2131382104;
    public static final int textViewXVal6 = 2131382105;
    public static final int textViewXVal7 = 2131382106;
    public static final int textViewXVal8 = 2131382107;
    public static final int textViewYAxisHdr = 2131382108;
    /**
     * The underscore sorts after upper-case and before lower-case letters. That places
     * textView_dot, textView_g and textView_u after textViewYAxisHdr and before textViewdot.
     */
    public static final int textView_dot = 2131382109;
    public static final int textView_g = 2131382110;
    public static final int textView_u = 2131382111;
    public static final int textViewdot = 2131382112;
    public static final int textViewflyback = 2131382113;
    public static final int textWater = 2131382114;
    public static final int textZnS04 = 2131382115;
    public static final int textZnS04P1 = 2131382116;
    /**
     * text_ names follow textZnS04P1 for the same reason: upper-case 'Z' sorts before the
     * underscore, which sorts before lower-case letters such as 'b' in textbtn.
     */
    public static final int text_Abiotic = 2131382117;
    public static final int text_Biotic = 2131382118;
    public static final int text_Question1 = 2131382119;
    public static final int text_Question2 = 2131382120;
    public static final int text_Question3 = 2131382121;
    public static final int text_Score = 2131382122;
    public static final int text_achieve = 2131382123;
    public static final int text_btn = 2131382124;
    public static final int text_certificate = 2131382125;
    public static final int text_grade = 2131382126;
    public static final int text_input_end_icon = 2131382127;
    public static final int text_input_start_icon = 2131382128;
    public static final int text_key = 2131382129;
    public static final int text_layout = 2131382130;
    public static final int text_lessonName = 2131382131;
    public static final int text_line = 2131382132;
    public static final int text_message_layout = 2131382133;
    public static final int text_message_outlay = 2131382134;
    public static final int text_message_received = 2131382135;
    public static final int text_share = 2131382136;
    public static final int text_turmericPaper = 2131382137;
    public static final int text_view_total_water = 2131382138;
    public static final int textbtn = 2131382139;
    public static final int textdolphinGRAYBACK = 2131382140;
    public static final int textfemaleDragonTwosc10 = 2131382141;
    public static final int textfemaledragonscreen10 = 2131382142;
    public static final int texthsharkscreen10 = 2131382143;
    /**
     * textinput_ entries fall between the texth and textl names purely by spelling. Their position
     * carries no link to the textView entries above.
     */
    public static final int textinput_counter = 2131382144;
    public static final int textinput_error = 2131382145;
    public static final int textinput_helper_text = 2131382146;
    public static final int textinput_placeholder = 2131382147;
    public static final int textinput_prefix_text = 2131382148;
    public static final int textinput_suffix_text = 2131382149;
    public static final int textleft = 2131382150;
    public static final int textmain = 2131382151;
    public static final int textmaleDragonscreen10 = 2131382152;
    public static final int textpodiseasecausing = 2131382153;
    public static final int textpointer1 = 2131382154;
    public static final int textpointer2 = 2131382155;
    public static final int textpointer3 = 2131382156;
    public static final int textpointer4 = 2131382157;
    public static final int textpotentuseful = 2131382158;
    public static final int textscorpionscreen10 = 2131382159;
    public static final int textsnakesscreen10 = 2131382160;
    public static final int textt2_01 = 2131382161;
    public static final int texttwo1Button = 2131382162;
    public static final int texttwo2Button = 2131382163;
    public static final int texttwo3Button = 2131382164;
    public static final int texttwo4Button = 2131382165;
    public static final int texttwo5Button = 2131382166;
    public static final int texttwoButton = 2131382167;
    /**
     * texture_view lies between the texttwo names and textview because 'u' falls between 't' and
     * 'v' at the fifth character.
     */
    public static final int texture_view = 2131382168;
    /**
     * textview, textview1 to textview3 and the textviewarr names are lower-case 'v' entries. They
     * are distinct from every textView constant above, and the two spellings must not be swapped.
     */
    public static final int textview = 2131382169;
    public static final int textview1 = 2131382170;
    public static final int textview2 = 2131382171;
    public static final int textview3 = 2131382172;
    public static final int textviewarrTonitogenA = 2131382173;
    public static final int textviewarrfromNitro = 2131382174;
    public static final int textviewarrfromNitroangle = 2131382175;
    public static final int textviewarrtolight = 2131382176;
    public static final int textviewarrtolightangle = 2131382177;
    public static final int textweakordeaddisease = 2131382178;
    public static final int textwealordeaduseful = 2131382179;
    /**
     * Upper-case letters sort before lower-case ones, so tfDOLPHIN and tfERt come before
     * tfemaleSEAURCHIN. The ordering is case-sensitive, not alphabetical in the everyday sense.
     */
    public static final int tfDOLPHIN = 2131382180;
    public static final int tfERt = 2131382181;
    public static final int tfemaleSEAURCHIN = 2131382182;
    public static final int tfertilisationDOLPHIN = 2131382183;
    public static final int tfishLAYS = 2131382184;
    public static final int tfishReproduction = 2131382185;
    public static final int tfours = 2131382186;
    public static final int tfriction = 2131382187;
    public static final int tfrictionstmt = 2131382188;
    public static final int thermalPower = 2131382189;
    public static final int thermalPower1 = 2131382190;
    public static final int thermalPower2 = 2131382191;
    public static final int thermalPower3 = 2131382192;
    public static final int thermo_line = 2131382193;
    public static final int thermo_txt = 2131382194;
    public static final int thermometer = 2131382195;
    public static final int thermometerImg = 2131382196;
    public static final int thermometerLay = 2131382197;
    public static final int thermometerLine = 2131382198;
    public static final int thermometerText1 = 2131382199;
    public static final int thermometerText2 = 2131382200;
    /**
     * The third group shows case-sensitive order again: thirdView3 comes before thirddeno1btn
     * because 'V' precedes 'd'.
     */
    public static final int thirdCharacteristics = 2131382201;
    public static final int thirdExpimgview = 2131382202;
    public static final int thirdLayout = 2131382203;
    public static final int thirdSquare = 2131382204;
    public static final int thirdSquareLay3 = 2131382205;
    public static final int thirdSquareLay4 = 2131382206;
    public static final int thirdStepImgView = 2131382207;
    public static final int thirdStepImgView2 = 2131382208;
    public static final int thirdStepLayout = 2131382209;
    public static final int thirdText = 2131382210;
    public static final int thirdTextCov = 2131382211;
    public static final int thirdView = 2131382212;
    public static final int thirdView2 = 2131382213;
    public static final int thirdView3 = 2131382214;
    public static final int thirddeno1btn = 2131382215;
    public static final int thirddeno1wrngbtn = 2131382216;
    public static final int thirddeno2btn = 2131382217;
    public static final int thirddeno2wrngbtn = 2131382218;
    public static final int thirdfillLayout = 2131382219;
    public static final int thirdfillTxt = 2131382220;
    public static final int thirdidImgview = 2131382221;
    public static final int thirdlineImgview = 2131382222;
    public static final int thirdnum1btn = 2131382223;
    public static final int thirdnum1wrngbtn = 2131382224;
    public static final int thirdqtrmoonbackimgview = 2131382225;
    public static final int thirdqtrmoonimgview = 2131382226;
    public static final int thirdrowAnstextview = 2131382227;
    public static final int thirdrowAnstextview2 = 2131382228;
    public static final int thirdrowAnstextview3 = 2131382229;
    public static final int thirdrowlayout = 2131382230;
    public static final int thirdrowlayoutdown = 2131382231;
    public static final int thorns = 2131382232;
    public static final int thread = 2131382233;
    public static final int threadImage = 2131382234;
    public static final int threadImageText = 2131382235;
    public static final int three = 2131382236;
    public static final int threeArrow = 2131382237;
    public static final int threeArrowThick = 2131382238;
    public static final int threeText = 2131382239;
    public static final int threeText2 = 2131382240;
    public static final int threeViewLay = 2131382241;
    public static final int thumanbeings = 2131382242;
    public static final int thumbInsLayout = 2131382243;
    public static final int thumbimgview = 2131382244;
    public static final int thunderImg = 2131382245;
    public static final int thunderLay = 2131382246;
    public static final int thyroid = 2131382247;
    public static final int thyroidCircle = 2131382248;
    public static final int thyroidHeading = 2131382249;
    public static final int thyroidLine1 = 2131382250;
    public static final int thyroidLine2 = 2131382251;
    public static final int thyroidLine3 = 2131382252;
    public static final int thyroiddescription = 2131382253;
    public static final int thyroiddescription1 = 2131382254;
    public static final int thyroiddescription2 = 2131382255;
    public static final int thyroiddescription3 = 2131382256;
    public static final int tick = 2131382257;
    public static final int tick1 = 2131382258;
    public static final int tick2 = 2131382259;
    public static final int tickTemp = 2131382260;
    public static final int tickWind = 2131382261;
    public static final int tiger = 2131382262;
    public static final int tigerArrow = 2131382263;
    public static final int tigerImage = 2131382264;
    public static final int tigerLay = 2131382265;
    public static final int tigerOstLay = 2131382266;
    public static final int tigerText = 2131382267;
    public static final int tigerb1 = 2131382268;
    public static final int tilesLayout = 2131382269;
    public static final int tilting = 2131382270;
    public static final int tiltingTxtLayout = 2131382271;
    public static final int tilting_carpetLayout = 2131382272;
    public static final int tilting_iceLayout = 2131382273;
    /**
     * time, time1 and time1BgColor to time1_tv come before time2. This is because '1' sorts before
     * '2' and letters and the underscore sort after digits, so each numbered group stays together.
     */
    public static final int time = 2131382274;
    public static final int time1 = 2131382275;
    public static final int time1BgColor = 2131382276;
    public static final int time1_sk = 2131382277;
    public static final int time1_tv = 2131382278;
    public static final int time2 = 2131382279;
    public static final int time2BgColor = 2131382280;
    public static final int time2_sk = 2131382281;
    public static final int time3 = 2131382282;
    public static final int time3BgColor = 2131382283;
    public static final int time3_sk = 2131382284;
    public static final int time4 = 2131382285;
    public static final int time4BgColor = 2131382286;
    public static final int time4_sk = 2131382287;
    public static final int time5 = 2131382288;
    public static final int time5BgColor = 2131382289;
    public static final int time5_sk = 2131382290;
    public static final int time6 = 2131382291;
    public static final int time6BgColor = 2131382292;
    public static final int time6_sk = 2131382293;
    /**
     * timeArrowHead and the other upper-case time names follow time6_sk and come before time_TV_b,
     * again because upper-case letters precede the underscore.
     */
    public static final int timeArrowHead = 2131382294;
    public static final int timeInterval_spin = 2131382295;
    public static final int timeLay = 2131382296;
    public static final int timeLayout = 2131382297;
    public static final int timeLayoutback = 2131382298;
    public static final int timeLeftLine_ID = 2131382299;
    public static final int timeRightLine_ID = 2131382300;
    public static final int timeSpentChart = 2131382301;
    public static final int timeSpentChartView = 2131382302;
    public static final int timeSpentIcon = 2131382303;
    public static final int timeSpentLayout = 2131382304;
    public static final int timeText = 2131382305;
    /**
     * time_TV_b comes before time_tv because 'T' precedes 't'. They are different ids (2131382306
     * and 2131382307) even though they differ only in letter case.
     */
    public static final int time_TV_b = 2131382306;
    public static final int time_tv = 2131382307;
    public static final int time_tv4 = 2131382308;
    public static final int time_tv_02 = 2131382309;
    public static final int timeleftsidearrowLayout = 2131382310;
    public static final int timeleftsidearrowLayout2 = 2131382311;
    public static final int timeleftsidearrowstep4Layout = 2131382312;
    public static final int timer = 2131382313;
    public static final int timer1 = 2131382314;
    public static final int timer2 = 2131382315;
    public static final int timer3 = 2131382316;
    public static final int timer4 = 2131382317;
    public static final int timer5 = 2131382318;
    public static final int timer6 = 2131382319;
    /**
     * timer7 closes the run at 2131382320. A constant appended after it under the same
     * one-per-line pattern would take 2131382321 and leave every existing value unchanged, unlike
     * an insertion mid-list.
     */
    public static final int timer7 = 2131382320;
}
