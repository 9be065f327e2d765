package app.ui.ids;

// Public static final integer view IDs for layout elements (drop-down layouts, text fields, and similar widgets).
public final class ViewIds {

    /**
     * Every field here is a public static final int set from a literal, so each is a compile-time
     * constant. javac copies the number into every class that reads it, and a changed value
     * reaches those classes only when they are recompiled too. The same rule lets any field serve
     * as a switch case label, where two equal values in one switch fail to compile. baseId stands
     * apart from the rest: it is 3296 below dropLay1 (2131366066 - 2131362770), so no other field
     * can be reached from it by counting.
     */
    public static final int baseId = 2131362770;
    /**
     * From here to the end the values run without a gap or a repeat, each one exactly one greater
     * than the field above it. That is 471 fields, from 2131366066 to 2131366536. The fields are
     * ordered by name in plain character-code order, as String.compareTo sorts them: digits before
     * capitals, capitals before the underscore, and the underscore before lower case. Inserting a
     * name anywhere but the end means either renumbering every field after it or breaking the
     * one-step run.
     */
    public static final int dropLay1 = 2131366066;
    /**
     * Because the order goes by characters, not by number, dropLay10 follows dropLay1 directly and
     * dropLay2 lands five later. So dropLay1 + 1 is dropLay10, not dropLay2, and dropLayN must
     * never be found by adding N - 1 to dropLay1.
     */
    public static final int dropLay10 = 2131366067;
    public static final int dropLay11 = 2131366068;
    public static final int dropLay12 = 2131366069;
    public static final int dropLay13 = 2131366070;
    public static final int dropLay2 = 2131366071;
    public static final int dropLay3 = 2131366072;
    public static final int dropLay4 = 2131366073;
    public static final int dropLay5 = 2131366074;
    public static final int dropLay6 = 2131366075;
    public static final int dropLay7 = 2131366076;
    public static final int dropLay8 = 2131366077;
    public static final int dropLay9 = 2131366078;
    public static final int dropLayImage = 2131366079;
    public static final int dropLayText = 2131366080;
    public static final int dropLayout = 2131366081;
    public static final int dropLayout1 = 2131366082;
    public static final int dropLayout10 = 2131366083;
    public static final int dropLayout11 = 2131366084;
    public static final int dropLayout12 = 2131366085;
    public static final int dropLayout2 = 2131366086;
    public static final int dropLayout3 = 2131366087;
    public static final int dropLayout4 = 2131366088;
    public static final int dropLayout5 = 2131366089;
    public static final int dropLayout6 = 2131366090;
    public static final int dropLayout7 = 2131366091;
    public static final int dropLayout8 = 2131366092;
    public static final int dropLayout9 = 2131366093;
    public static final int dropPotplantRoom = 2131366094;
    public static final int dropPotplantSun = 2131366095;
    public static final int dropPotplantSunRoom = 2131366096;
    public static final int dropPotplantSunRoomfresh = 2131366097;
    public static final int dropScroll = 2131366098;
    public static final int dropScrollInside = 2131366099;
    public static final int dropText = 2131366100;
    /**
     * Same trap as with dropLay: dropText1 is 2131366101 but dropText2 is 2131366106, because
     * dropText10 to dropText13 sort between them.
     */
    public static final int dropText1 = 2131366101;
    public static final int dropText10 = 2131366102;
    public static final int dropText11 = 2131366103;
    public static final int dropText12 = 2131366104;
    public static final int dropText13 = 2131366105;
    public static final int dropText2 = 2131366106;
    public static final int dropText3 = 2131366107;
    public static final int dropText4 = 2131366108;
    public static final int dropText5 = 2131366109;
    public static final int dropText6 = 2131366110;
    public static final int dropText7 = 2131366111;
    public static final int dropText8 = 2131366112;
    public static final int dropText9 = 2131366113;
    public static final int dropTextLay1 = 2131366114;
    public static final int dropTextLay2 = 2131366115;
    public static final int dropTextLay3 = 2131366116;
    public static final int dropTextLay4 = 2131366117;
    public static final int dropTextLeft = 2131366118;
    public static final int dropTextRight = 2131366119;
    /**
     * Each dropTxt_N has three companions, dropTxt_N_imgBox_N, dropTxt_N_img_N and
     * dropTxt_N_txtBoxN, the last with no underscore before its number. For N from 10 to 16 the
     * four sit together in that order. For N = 1 they are split: dropTxt_1 is 2131366120, but its
     * companions start at 2131366149, after dropTxt_16_txtBox16, since the underscore sorts after
     * every digit. The same split holds for 2 to 9, where each quartet sits together but only
     * after all the 1x names.
     */
    public static final int dropTxt_1 = 2131366120;
    public static final int dropTxt_10 = 2131366121;
    public static final int dropTxt_10_imgBox_10 = 2131366122;
    public static final int dropTxt_10_img_10 = 2131366123;
    public static final int dropTxt_10_txtBox10 = 2131366124;
    public static final int dropTxt_11 = 2131366125;
    public static final int dropTxt_11_imgBox_11 = 2131366126;
    public static final int dropTxt_11_img_11 = 2131366127;
    public static final int dropTxt_11_txtBox11 = 2131366128;
    public static final int dropTxt_12 = 2131366129;
    public static final int dropTxt_12_imgBox_12 = 2131366130;
    public static final int dropTxt_12_img_12 = 2131366131;
    public static final int dropTxt_12_txtBox12 = 2131366132;
    public static final int dropTxt_13 = 2131366133;
    public static final int dropTxt_13_imgBox_13 = 2131366134;
    public static final int dropTxt_13_img_13 = 2131366135;
    public static final int dropTxt_13_txtBox13 = 2131366136;
    public static final int dropTxt_14 = 2131366137;
    public static final int dropTxt_14_imgBox_14 = 2131366138;
    public static final int dropTxt_14_img_14 = 2131366139;
    public static final int dropTxt_14_txtBox14 = 2131366140;
    public static final int dropTxt_15 = 2131366141;
    public static final int dropTxt_15_imgBox_15 = 2131366142;
    public static final int dropTxt_15_img_15 = 2131366143;
    public static final int dropTxt_15_txtBox15 = 2131366144;
    public static final int dropTxt_16 = 2131366145;
    public static final int dropTxt_16_imgBox_16 = 2131366146;
    public static final int dropTxt_16_img_16 = 2131366147;
    public static final int dropTxt_16_txtBox16 = 2131366148;
    public static final int dropTxt_1_imgBox_1 = 2131366149;
    public static final int dropTxt_1_img_1 = 2131366150;
    public static final int dropTxt_1_txtBox1 = 2131366151;
    public static final int dropTxt_2 = 2131366152;
    public static final int dropTxt_2_imgBox_2 = 2131366153;
    public static final int dropTxt_2_img_2 = 2131366154;
    public static final int dropTxt_2_txtBox2 = 2131366155;
    public static final int dropTxt_3 = 2131366156;
    public static final int dropTxt_3_imgBox_3 = 2131366157;
    public static final int dropTxt_3_img_3 = 2131366158;
    public static final int dropTxt_3_txtBox3 = 2131366159;
    public static final int dropTxt_4 = 2131366160;
    public static final int dropTxt_4_imgBox_4 = 2131366161;
    public static final int dropTxt_4_img_4 = 2131366162;
    public static final int dropTxt_4_txtBox4 = 2131366163;
    public static final int dropTxt_5 = 2131366164;
    public static final int dropTxt_5_imgBox_5 = 2131366165;
    public static final int dropTxt_5_img_5 = 2131366166;
    public static final int dropTxt_5_txtBox5 = 2131366167;
    public static final int dropTxt_6 = 2131366168;
    public static final int dropTxt_6_imgBox_6 = 2131366169;
    public static final int dropTxt_6_img_6 = 2131366170;
    public static final int dropTxt_6_txtBox6 = 2131366171;
    public static final int dropTxt_7 = 2131366172;
    public static final int dropTxt_7_imgBox_7 = 2131366173;
    public static final int dropTxt_7_img_7 = 2131366174;
    public static final int dropTxt_7_txtBox7 = 2131366175;
    public static final int dropTxt_8 = 2131366176;
    public static final int dropTxt_8_imgBox_8 = 2131366177;
    public static final int dropTxt_8_img_8 = 2131366178;
    public static final int dropTxt_8_txtBox8 = 2131366179;
    public static final int dropTxt_9 = 2131366180;
    public static final int dropTxt_9_imgBox_9 = 2131366181;
    public static final int dropTxt_9_img_9 = 2131366182;
    public static final int dropTxt_9_txtBox9 = 2131366183;
    public static final int dropViewLayout = 2131366184;
    public static final int drop_Ant = 2131366185;
    public static final int drop_Butterfly = 2131366186;
    public static final int drop_Eagle = 2131366187;
    public static final int drop_HouseFly = 2131366188;
    public static final int drop_Humming = 2131366189;
    public static final int drop_Lice = 2131366190;
    public static final int drop_Mosquito = 2131366191;
    public static final int drop_Snail = 2131366192;
    public static final int drop_shadow_bottom = 2131366193;
    public static final int drop_shadow_top = 2131366194;
    public static final int dropbox_0_4 = 2131366195;
    public static final int dropbox_10_14 = 2131366196;
    public static final int dropbox_4_7 = 2131366197;
    public static final int dropbox_7_10 = 2131366198;
    public static final int dropbox_StrongAcid = 2131366199;
    public static final int dropbox_StrongBase = 2131366200;
    public static final int dropbox_WeakAcid = 2131366201;
    public static final int dropbox_WeakBase = 2131366202;
    public static final int dropdown_menu = 2131366203;
    public static final int droplayImage = 2131366204;
    public static final int droplayout = 2131366205;
    /**
     * The suffixes skip 18 to 20 and 29 to 30, yet the values do not. droptext17 is 2131366212 and
     * droptext21 is 2131366213, so a suffix cannot be turned into an offset.
     */
    public static final int droptext11 = 2131366206;
    public static final int droptext12 = 2131366207;
    public static final int droptext13 = 2131366208;
    public static final int droptext14 = 2131366209;
    public static final int droptext15 = 2131366210;
    public static final int droptext16 = 2131366211;
    public static final int droptext17 = 2131366212;
    public static final int droptext21 = 2131366213;
    public static final int droptext22 = 2131366214;
    public static final int droptext23 = 2131366215;
    public static final int droptext24 = 2131366216;
    public static final int droptext25 = 2131366217;
    public static final int droptext26 = 2131366218;
    public static final int droptext27 = 2131366219;
    public static final int droptext28 = 2131366220;
    public static final int droptext31 = 2131366221;
    public static final int droptext32 = 2131366222;
    public static final int droptext33 = 2131366223;
    public static final int droptext34 = 2131366224;
    public static final int droptext35 = 2131366225;
    public static final int droptext36 = 2131366226;
    public static final int droptext37 = 2131366227;
    public static final int droptv1_tv = 2131366228;
    public static final int droptv2_tv = 2131366229;
    public static final int droptv3_tv = 2131366230;
    public static final int droptv4_tv = 2131366231;
    public static final int droptv5_tv = 2131366232;
    public static final int drought = 2131366233;
    public static final int droughtLay = 2131366234;
    public static final int drugs = 2131366235;
    public static final int dryCaption = 2131366236;
    public static final int dryCell = 2131366237;
    public static final int dryChemFiredistinguish = 2131366238;
    public static final int dryPowFiredistinguish = 2131366239;
    public static final int dryText1 = 2131366240;
    public static final int dryText2 = 2131366241;
    public static final int dryWind = 2131366242;
    public static final int dryair = 2131366243;
    public static final int dtxtview = 2131366244;
    public static final int ductalityText = 2131366245;
    public static final int dummyLay = 2131366246;
    public static final int dummyLayout1 = 2131366247;
    public static final int dummyLayout2 = 2131366248;
    public static final int dummyLayout3 = 2131366249;
    public static final int dummyLayout4 = 2131366250;
    public static final int dummyLayout5 = 2131366251;
    public static final int dummyLayout6 = 2131366252;
    public static final int dummyLayout7 = 2131366253;
    public static final int dummyTxt = 2131366254;
    public static final int dumped_txt = 2131366255;
    public static final int duration = 2131366256;
    public static final int durationLay = 2131366257;
    public static final int dustbin1 = 2131366258;
    public static final int dustbin2 = 2131366259;
    public static final int dwarfness_box = 2131366260;
    public static final int dwarfness_head = 2131366261;
    public static final int dwarfness_img_box = 2131366262;
    public static final int earth = 2131366263;
    public static final int earthBuilding = 2131366264;
    public static final int earthCover = 2131366265;
    public static final int earthImage = 2131366266;
    public static final int earthLayer = 2131366267;
    public static final int earthLine = 2131366268;
    public static final int earthQuakeLay = 2131366269;
    public static final int earthText = 2131366270;
    public static final int earthTextPointer = 2131366271;
    public static final int earth_btn = 2131366272;
    public static final int earthimgview = 2131366273;
    public static final int earthozone = 2131366274;
    public static final int earthquakeBox = 2131366275;
    public static final int earthquakeTxt = 2131366276;
    public static final int earthsun = 2131366277;
    public static final int earthtext1 = 2131366278;
    public static final int east = 2131366279;
    public static final int echinodermata = 2131366280;
    public static final int edit = 2131366281;
    public static final int editBox = 2131366282;
    public static final int editImage = 2131366283;
    public static final int editLay1 = 2131366284;
    public static final int editNote = 2131366285;
    public static final int editProPic = 2131366286;
    public static final int editReceived = 2131366287;
    public static final int editSent = 2131366288;
    public static final int editText = 2131366289;
    public static final int editTextAns = 2131366290;
    public static final int editTextAreaLayout = 2131366291;
    public static final int editTextCoeff1 = 2131366292;
    public static final int editTextCoeff2 = 2131366293;
    public static final int editTextCoeff3 = 2131366294;
    public static final int editTextCoeff4 = 2131366295;
    /**
     * With single digits only, name order and number order agree, so editTextDegreeN is 2131366296
     * + (N - 1); editTextDegree6 is 2131366301. A two-digit sibling such as editTextDegree10 would
     * sort between editTextDegree1 and editTextDegree2 and break this formula.
     */
    public static final int editTextDegree1 = 2131366296;
    public static final int editTextDegree2 = 2131366297;
    public static final int editTextDegree3 = 2131366298;
    public static final int editTextDegree4 = 2131366299;
    public static final int editTextDegree5 = 2131366300;
    public static final int editTextDegree6 = 2131366301;
    public static final int editTextEmail = 2131366302;
    public static final int editTextErrorMsg = 2131366303;
    public static final int editTextExpA = 2131366304;
    public static final int editTextExpB = 2131366305;
    public static final int editTextExpX = 2131366306;
    /**
     * The sixteen editTextFactorRC fields form a four-by-four block in row-major order. The value
     * is 2131366307 + 4 × (R - 1) + (C - 1). For R = 3, C = 2 that gives 2131366307 + 8 + 1 =
     * 2131366316, the value of editTextFactor32. The formula holds only while both R and C stay
     * between 1 and 4.
     */
    public static final int editTextFactor11 = 2131366307;
    public static final int editTextFactor12 = 2131366308;
    public static final int editTextFactor13 = 2131366309;
    public static final int editTextFactor14 = 2131366310;
    public static final int editTextFactor21 = 2131366311;
    public static final int editTextFactor22 = 2131366312;
    public static final int editTextFactor23 = 2131366313;
    public static final int editTextFactor24 = 2131366314;
    public static final int editTextFactor31 = 2131366315;
    public static final int editTextFactor32 = 2131366316;
    public static final int editTextFactor33 = 2131366317;
    public static final int editTextFactor34 = 2131366318;
    public static final int editTextFactor41 = 2131366319;
    public static final int editTextFactor42 = 2131366320;
    public static final int editTextFactor43 = 2131366321;
    public static final int editTextFactor44 = 2131366322;
    /**
     * Here the numeric order is broken again. editTextInput11 to editTextInput13 sit between
     * editTextInput1 and editTextInput2, and editTextInput21 to editTextInput23 sit before
     * editTextInput3. So editTextInput2 is 2131366327, four above editTextInput1, while
     * editTextInput3 to editTextInput9 are consecutive.
     */
    public static final int editTextInput1 = 2131366323;
    public static final int editTextInput11 = 2131366324;
    public static final int editTextInput12 = 2131366325;
    public static final int editTextInput13 = 2131366326;
    public static final int editTextInput2 = 2131366327;
    public static final int editTextInput21 = 2131366328;
    public static final int editTextInput22 = 2131366329;
    public static final int editTextInput23 = 2131366330;
    public static final int editTextInput3 = 2131366331;
    public static final int editTextInput4 = 2131366332;
    public static final int editTextInput5 = 2131366333;
    public static final int editTextInput6 = 2131366334;
    public static final int editTextInput7 = 2131366335;
    public static final int editTextInput8 = 2131366336;
    public static final int editTextInput9 = 2131366337;
    public static final int editTextInst1 = 2131366338;
    public static final int editTextMedian1 = 2131366339;
    public static final int editTextMedian2 = 2131366340;
    public static final int editTextMode1 = 2131366341;
    public static final int editTextMode2 = 2131366342;
    public static final int editTextNoTrials = 2131366343;
    /**
     * editTextOtp1 to editTextOtp4 are consecutive, 2131366344 to 2131366347, as are the Row, Term
     * and Coeff groups of four, since none has a two-digit suffix.
     */
    public static final int editTextOtp1 = 2131366344;
    public static final int editTextOtp2 = 2131366345;
    public static final int editTextOtp3 = 2131366346;
    public static final int editTextOtp4 = 2131366347;
    public static final int editTextOutput = 2131366348;
    public static final int editTextPhone = 2131366349;
    public static final int editTextRow1 = 2131366350;
    public static final int editTextRow2 = 2131366351;
    public static final int editTextRow3 = 2131366352;
    public static final int editTextRow4 = 2131366353;
    public static final int editTextStep31 = 2131366354;
    public static final int editTextStep32 = 2131366355;
    public static final int editTextStep41 = 2131366356;
    public static final int editTextStep42 = 2131366357;
    public static final int editTextTerm1 = 2131366358;
    public static final int editTextTerm2 = 2131366359;
    public static final int editTextTerm3 = 2131366360;
    public static final int editTextTerm4 = 2131366361;
    public static final int editTextTosses = 2131366362;
    public static final int editTextUnit = 2131366363;
    public static final int editTxt1 = 2131366364;
    public static final int editTxt2 = 2131366365;
    public static final int editTxt3 = 2131366366;
    public static final int edit_query = 2131366367;
    public static final int editedAnswer = 2131366368;
    public static final int editedBox1 = 2131366369;
    public static final int editedBox2 = 2131366370;
    public static final int editedBox3 = 2131366371;
    public static final int editedTxt1 = 2131366372;
    public static final int editedTxt2 = 2131366373;
    public static final int editedTxt3 = 2131366374;
    public static final int editedTxt4 = 2131366375;
    public static final int editedTxt5 = 2131366376;
    public static final int edittext_chatbox = 2131366377;
    public static final int edtReferalCode = 2131366378;
    public static final int edtTxtDescription = 2131366379;
    public static final int edtTxtEmail = 2131366380;
    public static final int edtTxtFName = 2131366381;
    /**
     * edtTxtInput1 to edtTxtInput9 have no two-digit sibling, so edtTxtInputN is 2131366382 + (N -
     * 1), and edtTxtInput9 is 2131366390.
     */
    public static final int edtTxtInput1 = 2131366382;
    public static final int edtTxtInput2 = 2131366383;
    public static final int edtTxtInput3 = 2131366384;
    public static final int edtTxtInput4 = 2131366385;
    public static final int edtTxtInput5 = 2131366386;
    public static final int edtTxtInput6 = 2131366387;
    public static final int edtTxtInput7 = 2131366388;
    public static final int edtTxtInput8 = 2131366389;
    public static final int edtTxtInput9 = 2131366390;
    public static final int edtTxtPassword = 2131366391;
    public static final int edtTxtPhoneNo = 2131366392;
    public static final int edtTxtSchoolCode = 2131366393;
    public static final int edtTxtStudentId = 2131366394;
    public static final int edtTxtTitle = 2131366395;
    public static final int edtTxt_K = 2131366396;
    public static final int edtTxt_L = 2131366397;
    public static final int edtTxt_M = 2131366398;
    public static final int edtTxt_N = 2131366399;
    public static final int edtTxt_electons = 2131366400;
    public static final int edtTxt_neutons = 2131366401;
    public static final int edtTxt_protons = 2131366402;
    public static final int edtTxt_valency = 2131366403;
    public static final int education = 2131366404;
    public static final int educationIcon = 2131366405;
    public static final int educationLay = 2131366406;
    public static final int effectInfo = 2131366407;
    public static final int effects = 2131366408;
    public static final int effectsDetail = 2131366409;
    public static final int effectsHeading = 2131366410;
    public static final int egg = 2131366411;
    /**
     * eggA to eggM follow letter order one step apart. eggA is 2131366412 and eggM, the thirteenth
     * letter, is 2131366424. eggText comes right after them, because a lower-case letter sorts
     * after every capital.
     */
    public static final int eggA = 2131366412;
    public static final int eggB = 2131366413;
    public static final int eggC = 2131366414;
    public static final int eggD = 2131366415;
    public static final int eggE = 2131366416;
    public static final int eggF = 2131366417;
    public static final int eggG = 2131366418;
    public static final int eggH = 2131366419;
    public static final int eggI = 2131366420;
    public static final int eggJ = 2131366421;
    public static final int eggK = 2131366422;
    public static final int eggL = 2131366423;
    public static final int eggM = 2131366424;
    public static final int eggText = 2131366425;
    public static final int elasticTxt = 2131366426;
    public static final int elecText = 2131366427;
    public static final int elecTextLine = 2131366428;
    public static final int electric = 2131366429;
    public static final int electricMotorImage = 2131366430;
    public static final int electricText = 2131366431;
    public static final int electricalText = 2131366432;
    public static final int electricbackimgview = 2131366433;
    public static final int electriccirclelayout = 2131366434;
    public static final int electriccrossimgview = 2131366435;
    public static final int electricimgview = 2131366436;
    public static final int electriclayout = 2131366437;
    public static final int electrictopimgview = 2131366438;
    public static final int electrictxtview = 2131366439;
    public static final int electroLay = 2131366440;
    public static final int electroText = 2131366441;
    public static final int electrolysis = 2131366442;
    public static final int electrolysisText = 2131366443;
    public static final int electrolyteTxt = 2131366444;
    public static final int electrolyteTxtLay = 2131366445;
    public static final int electronMinus = 2131366446;
    public static final int electronPlus = 2131366447;
    public static final int electrons = 2131366448;
    public static final int electronsNoTxt = 2131366449;
    public static final int element = 2131366450;
    /**
     * element1 to element18 mix one- and two-digit suffixes. element10 to element18 sit between
     * element1 (2131366451) and element2 (2131366461), which is ten above it. element3 to element9
     * then follow one step apart.
     */
    public static final int element1 = 2131366451;
    public static final int element10 = 2131366452;
    public static final int element11 = 2131366453;
    public static final int element12 = 2131366454;
    public static final int element13 = 2131366455;
    public static final int element14 = 2131366456;
    public static final int element15 = 2131366457;
    public static final int element16 = 2131366458;
    public static final int element17 = 2131366459;
    public static final int element18 = 2131366460;
    public static final int element2 = 2131366461;
    public static final int element3 = 2131366462;
    public static final int element4 = 2131366463;
    public static final int element5 = 2131366464;
    public static final int element6 = 2131366465;
    public static final int element7 = 2131366466;
    public static final int element8 = 2131366467;
    public static final int element9 = 2131366468;
    public static final int elementName = 2131366469;
    public static final int elementTextclick = 2131366470;
    public static final int elementView = 2131366471;
    public static final int elementsNoTxt = 2131366472;
    public static final int elephant = 2131366473;
    public static final int elephantAnsOption1 = 2131366474;
    public static final int elephantAnsOption2 = 2131366475;
    public static final int elephantArrow = 2131366476;
    public static final int elephantImage = 2131366477;
    public static final int elephantImageBg = 2131366478;
    public static final int elephantImgLay = 2131366479;
    public static final int elephantLay = 2131366480;
    public static final int elephantLayout = 2131366481;
    public static final int elephantOstLay = 2131366482;
    public static final int elephantText = 2131366483;
    public static final int elephantTxt = 2131366484;
    public static final int elephantiasis = 2131366485;
    public static final int elephantiasis_inner_list = 2131366486;
    public static final int email = 2131366487;
    public static final int emailIdLay = 2131366488;
    public static final int emailIdTxt = 2131366489;
    public static final int emailLabel = 2131366490;
    public static final int emailLayout = 2131366491;
    public static final int emailTxt = 2131366492;
    public static final int emitCaption = 2131366493;
    public static final int emitLine = 2131366494;
    public static final int empty_list_item = 2131366495;
    public static final int end = 2131366496;
    public static final int end_padder = 2131366497;
    public static final int endemicOST = 2131366498;
    public static final int endinglistView = 2131366499;
    public static final int endoRetiLayout = 2131366500;
    public static final int endoReticulum = 2131366501;
    public static final int endoReticulumZoom = 2131366502;
    public static final int endodrag = 2131366503;
    public static final int endoplasmicReticulam = 2131366504;
    public static final int endoplasmicReticulamDrop = 2131366505;
    public static final int endoplasmicReticulamDropText = 2131366506;
    public static final int endtxtview = 2131366507;
    public static final int energyLayout = 2131366508;
    public static final int energyLevelGreen = 2131366509;
    public static final int energyMenuLayout = 2131366510;
    public static final int energyText = 2131366511;
    public static final int energy_box = 2131366512;
    public static final int energy_loss = 2131366513;
    public static final int enterAlways = 2131366514;
    public static final int enterAlwaysCollapsed = 2131366515;
    public static final int enterRL = 2131366516;
    public static final int envLayout = 2131366517;
    public static final int envMenuLayout = 2131366518;
    public static final int epcImg1 = 2131366519;
    public static final int epcImg2 = 2131366520;
    public static final int epcText1 = 2131366521;
    public static final int epcText2 = 2131366522;
    public static final int epiTissue = 2131366523;
    public static final int epiTissueHeading = 2131366524;
    public static final int epidermisClick = 2131366525;
    public static final int epidermisLine = 2131366526;
    public static final int eq2_t1 = 2131366527;
    public static final int equaLowPreText = 2131366528;
    public static final int equal = 2131366529;
    public static final int equalToImg = 2131366530;
    public static final int equaltoimgview = 2131366531;
    public static final int equaltxtview = 2131366532;
    public static final int equation1 = 2131366533;
    public static final int equation1Cover = 2131366534;
    public static final int equation2 = 2131366535;
    /**
     * This is the last and highest value in the run. A new name that sorts after equation2Cover
     * can take 2131366537 without moving any other field.
     */
    public static final int equation2Cover = 2131366536;
}
