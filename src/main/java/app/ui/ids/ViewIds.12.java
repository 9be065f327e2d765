package app.ui.ids;

// View ID constants.
public final class ViewIds {

    // Declared out of alphabetical order, with a value outside the run below.
    public static final int extraViewId = 2131362770;
    /**
     * Every constant from here down to grayTWO111 is the previous value plus one, starting at
     * 2131367032. A constant's value is therefore 2131367032 plus its distance from this line, so
     * grayTWO111, 477 further on, is 2131367509. Names are sorted by character code: uppercase
     * letters first, then underscore, then lowercase. New names should keep that order so the
     * values keep rising with the names. Each field is a static final int with a constant
     * initializer, so Java copies the number into every class that reads it when that class is
     * compiled. Changing a value, or inserting a name and renumbering the ones after it, does not
     * reach callers that are already compiled; they keep the old numbers until rebuilt. Because
     * these are constant expressions they may serve as switch case labels, where two equal values
     * stop compilation. Every value in this run is distinct.
     */
    public static final int flipF4 = 2131367032;
    public static final int flipHToolLayout = 2131367033;
    public static final int flipImgLayout = 2131367034;
    public static final int flipLayout1 = 2131367035;
    public static final int flipLayout2 = 2131367036;
    public static final int flipOrgsLayout = 2131367037;
    public static final int flipVToolLayout = 2131367038;
    public static final int flipVerticalContainer = 2131367039;
    public static final int flipViewContainer = 2131367040;
    public static final int floating = 2131367041;
    public static final int flood = 2131367042;
    public static final int floodImage = 2131367043;
    public static final int floraHeader = 2131367044;
    public static final int floraIcon = 2131367045;
    public static final int floraMainLay = 2131367046;
    public static final int flowerDrag = 2131367047;
    public static final int flowerdragImage = 2131367048;
    public static final int flowerdragText = 2131367049;
    public static final int flowing_txt = 2131367050;
    public static final int fluidFriction_img = 2131367051;
    public static final int fluidFriction_interac_layout = 2131367052;
    public static final int fluidFriction_layout = 2131367053;
    public static final int fluidFriction_layout_transparent = 2131367054;
    public static final int fluidFriction_txt1 = 2131367055;
    public static final int fluidFriction_txt2 = 2131367056;
    public static final int flyBackImageView = 2131367057;
    public static final int flyBackLayout = 2131367058;
    /**
     * flyBackLayout (2131367058) and flybackLayout (2131367059) differ only in the case of one
     * letter and are separate constants. Java names are case sensitive, so a slip in case compiles
     * and silently gives the neighbouring value.
     */
    public static final int flybackLayout = 2131367059;
    public static final int fnameLayout = 2131367060;
    public static final int foamFiredistinguish = 2131367061;
    public static final int foambotimgview = 2131367062;
    public static final int foamcloudimgview = 2131367063;
    public static final int foamctxtview = 2131367064;
    public static final int foamost2lineimgview = 2131367065;
    public static final int foamost2txtview = 2131367066;
    public static final int foamosttxtview = 2131367067;
    /**
     * A name that is a prefix of another sorts first. So focal1_Txt (2131367068) comes before
     * focal1_Txt_2 (2131367069), and fodder comes before fodder_btn.
     */
    public static final int focal1_Txt = 2131367068;
    public static final int focal1_Txt_2 = 2131367069;
    public static final int focal2_Txt = 2131367070;
    public static final int focus_cracks_water = 2131367071;
    public static final int focus_temp = 2131367072;
    public static final int fodder = 2131367073;
    public static final int fodder_btn = 2131367074;
    public static final int foil = 2131367075;
    public static final int foilLay = 2131367076;
    public static final int foodClick = 2131367077;
    public static final int foodLay = 2131367078;
    public static final int food_btn = 2131367079;
    public static final int food_con = 2131367080;
    public static final int foodboxLayout = 2131367081;
    public static final int footballer = 2131367082;
    public static final int footer_con = 2131367083;
    public static final int forBullet1 = 2131367084;
    public static final int forFemaleComparisonLay = 2131367085;
    public static final int forMaleComparisonLay = 2131367086;
    public static final int forMaleTxt = 2131367087;
    public static final int forQuesLay = 2131367088;
    public static final int forQuesLay1 = 2131367089;
    public static final int forQuesLay2 = 2131367090;
    public static final int forQuesLay3 = 2131367091;
    public static final int forScreen_t2_02c = 2131367092;
    public static final int forScreen_t2_02f = 2131367093;
    public static final int forTab1 = 2131367094;
    public static final int forTab1Images = 2131367095;
    public static final int forTab1Lines = 2131367096;
    public static final int forTab2 = 2131367097;
    public static final int forTab2Images = 2131367098;
    public static final int forTab2Lines = 2131367099;
    public static final int forText = 2131367100;
    /**
     * for_F falls between forText and force because sorting is by character code: 'T' is 84, '_'
     * is 95 and 'c' is 99. The same rule puts foodLay (2131367078) ahead of food_btn (2131367079).
     */
    public static final int for_F = 2131367101;
    public static final int force = 2131367102;
    public static final int forest = 2131367103;
    public static final int forestBack = 2131367104;
    public static final int forestBackground = 2131367105;
    public static final int forestGridLayout = 2131367106;
    public static final int forestGridOutLayout = 2131367107;
    public static final int forestImage = 2131367108;
    public static final int forestImage1 = 2131367109;
    public static final int forestImage2 = 2131367110;
    public static final int forestImage3 = 2131367111;
    public static final int forestImage4 = 2131367112;
    public static final int forestImageBack = 2131367113;
    public static final int forestImg = 2131367114;
    public static final int forestLayout = 2131367115;
    public static final int forestText = 2131367116;
    public static final int forestfiretxtlayout = 2131367117;
    public static final int forestfiretxtview = 2131367118;
    public static final int forestheadertxtview = 2131367119;
    public static final int forestheadshwimgview = 2131367120;
    public static final int forestimgview = 2131367121;
    /**
     * forestLayout (2131367115) and forestlayout (2131367122) are separate constants that differ
     * only in case. Writing one for the other still compiles.
     */
    public static final int forestlayout = 2131367122;
    public static final int foresttxtview = 2131367123;
    public static final int forestvolcano = 2131367124;
    public static final int forestvolcanoText = 2131367125;
    public static final int forever = 2131367126;
    public static final int forks = 2131367127;
    public static final int formationText = 2131367128;
    public static final int formative_test_icon = 2131367129;
    public static final int formative_test_score_container = 2131367130;
    public static final int formative_test_tab = 2131367131;
    public static final int formative_test_timespent = 2131367132;
    /**
     * formula1 to formula8 take 2131367133 to 2131367140 in order, and formulaDescription1 follows
     * straight after formula8. Adding N-1 to formula1 gives formulaN only for N from 1 to 8.
     */
    public static final int formula1 = 2131367133;
    public static final int formula2 = 2131367134;
    public static final int formula3 = 2131367135;
    public static final int formula4 = 2131367136;
    public static final int formula5 = 2131367137;
    public static final int formula6 = 2131367138;
    public static final int formula7 = 2131367139;
    public static final int formula8 = 2131367140;
    public static final int formulaDescription1 = 2131367141;
    public static final int formulaDescription2 = 2131367142;
    public static final int formulaMid = 2131367143;
    public static final int formulaSolution = 2131367144;
    public static final int formulaText = 2131367145;
    public static final int formulaText1 = 2131367146;
    public static final int formulaText2 = 2131367147;
    public static final int formulaTxt = 2131367148;
    public static final int formulaTxt1 = 2131367149;
    public static final int formulaTxt2 = 2131367150;
    public static final int formulaTxt3 = 2131367151;
    public static final int formulaexpimageView1 = 2131367152;
    public static final int formulaline = 2131367153;
    public static final int formulatxtview = 2131367154;
    public static final int foulCircleBig = 2131367155;
    public static final int foulCircleSmall = 2131367156;
    public static final int foulLine = 2131367157;
    public static final int foulPipe = 2131367158;
    public static final int foulTap = 2131367159;
    public static final int foulTapBox = 2131367160;
    public static final int four = 2131367161;
    public static final int fourText = 2131367162;
    public static final int fourText2 = 2131367163;
    public static final int fourViewLay = 2131367164;
    public static final int fourthExpimgview = 2131367165;
    public static final int fourthLayout = 2131367166;
    public static final int fourthSquare = 2131367167;
    public static final int fourthSquareLay4 = 2131367168;
    public static final int fourthStepImgView = 2131367169;
    public static final int fourthStepImgView2 = 2131367170;
    public static final int fourthView2 = 2131367171;
    public static final int fourthidImgview = 2131367172;
    public static final int fourthlineImgview = 2131367173;
    public static final int fourthrowlayout = 2131367174;
    public static final int fourthrowlayoutdown = 2131367175;
    public static final int fraction_line = 2131367176;
    public static final int fraction_txt = 2131367177;
    public static final int fractional_b2 = 2131367178;
    public static final int fractional_b2_l2 = 2131367179;
    public static final int fractional_b2_l3 = 2131367180;
    public static final int fractional_eq1 = 2131367181;
    public static final int fragment_place = 2131367182;
    public static final int fragment_quiz_container = 2131367183;
    public static final int fragmentationtxtview = 2131367184;
    public static final int frame = 2131367185;
    public static final int frame1 = 2131367186;
    public static final int frame1Lay = 2131367187;
    public static final int frame1Left_leftImg1 = 2131367188;
    public static final int frame1Left_leftIons1 = 2131367189;
    public static final int frame1Left_rightImg1 = 2131367190;
    public static final int frame1Left_rightIons1 = 2131367191;
    public static final int frame1Leftarrow1 = 2131367192;
    public static final int frame1Leftarrow2 = 2131367193;
    public static final int frame1Leftbox1 = 2131367194;
    public static final int frame1Leftbox2 = 2131367195;
    public static final int frame1T1_05_a = 2131367196;
    public static final int frame1T3_02 = 2131367197;
    /**
     * The frame1, frame2 and frame3 groups reuse the same suffixes but not the same spacing.
     * frame1box1 is 2131367200, frame2box1 is 2131367220 and frame3box1 is 2131367243, steps of 20
     * and then 23. An id for one frame cannot be found by adding a fixed step to the id for
     * another.
     */
    public static final int frame1arrow1 = 2131367198;
    public static final int frame1arrow2 = 2131367199;
    public static final int frame1box1 = 2131367200;
    public static final int frame1box2 = 2131367201;
    public static final int frame1right_leftImg1 = 2131367202;
    public static final int frame1right_leftIons1 = 2131367203;
    public static final int frame1right_rightImg1 = 2131367204;
    public static final int frame1right_rightIons1 = 2131367205;
    public static final int frame2 = 2131367206;
    public static final int frame2Header = 2131367207;
    public static final int frame2LeftLay = 2131367208;
    public static final int frame2Leftarrow1 = 2131367209;
    public static final int frame2Leftarrow2 = 2131367210;
    public static final int frame2Leftbox1 = 2131367211;
    public static final int frame2Leftbox2 = 2131367212;
    public static final int frame2OST = 2131367213;
    public static final int frame2RightLay = 2131367214;
    public static final int frame2T3_02 = 2131367215;
    public static final int frame2View1 = 2131367216;
    public static final int frame2View2 = 2131367217;
    public static final int frame2arrow1 = 2131367218;
    public static final int frame2arrow2 = 2131367219;
    public static final int frame2box1 = 2131367220;
    public static final int frame2box2 = 2131367221;
    public static final int frame2left_leftImg1 = 2131367222;
    public static final int frame2left_leftIons1 = 2131367223;
    public static final int frame2left_rightImg1 = 2131367224;
    public static final int frame2left_rightIons1 = 2131367225;
    public static final int frame2right_leftImg1 = 2131367226;
    public static final int frame2right_leftIons1 = 2131367227;
    public static final int frame2right_rightImg1 = 2131367228;
    public static final int frame2right_rightIons1 = 2131367229;
    public static final int frame3 = 2131367230;
    public static final int frame3Left_leftImg1 = 2131367231;
    public static final int frame3Left_leftIons1 = 2131367232;
    public static final int frame3Left_rightImg1 = 2131367233;
    public static final int frame3Left_rightIons1 = 2131367234;
    public static final int frame3Leftarrow1 = 2131367235;
    public static final int frame3Leftarrow2 = 2131367236;
    public static final int frame3Leftbox1 = 2131367237;
    public static final int frame3Leftbox2 = 2131367238;
    public static final int frame3Txt1 = 2131367239;
    public static final int frame3Txt2 = 2131367240;
    public static final int frame3arrow1 = 2131367241;
    public static final int frame3arrow2 = 2131367242;
    public static final int frame3box1 = 2131367243;
    public static final int frame3box2 = 2131367244;
    public static final int frame3right_leftImg1 = 2131367245;
    public static final int frame3right_leftIons1 = 2131367246;
    public static final int frame3right_rightImg1 = 2131367247;
    public static final int frame3right_rightIons1 = 2131367248;
    public static final int frame4 = 2131367249;
    public static final int frameContainer1 = 2131367250;
    public static final int frameContainer2 = 2131367251;
    public static final int frameContainer3 = 2131367252;
    public static final int frameContainer4 = 2131367253;
    public static final int frameContainer5 = 2131367254;
    public static final int frameImage = 2131367255;
    public static final int frame_preview = 2131367256;
    public static final int frame_previewt3_1 = 2131367257;
    public static final int framesLayout = 2131367258;
    public static final int freezerDrag = 2131367259;
    public static final int freezerdragImage = 2131367260;
    public static final int freezerdragText = 2131367261;
    public static final int freezin_txt = 2131367262;
    public static final int frequencyArrow = 2131367263;
    public static final int frequencyLay = 2131367264;
    public static final int frequencyResult = 2131367265;
    public static final int frequencyResultBack = 2131367266;
    public static final int frequencyValue = 2131367267;
    public static final int frequencyValueBack = 2131367268;
    public static final int frequencyfeedback = 2131367269;
    public static final int frog1 = 2131367270;
    public static final int frog2 = 2131367271;
    public static final int frogLayout = 2131367272;
    public static final int frogeggs1 = 2131367273;
    public static final int frogeggs2 = 2131367274;
    /**
     * frogleggA to frogleggE take 2131367275 to 2131367279 with no letter missing. The next group,
     * froglet1, continues at 2131367280.
     */
    public static final int frogleggA = 2131367275;
    public static final int frogleggB = 2131367276;
    public static final int frogleggC = 2131367277;
    public static final int frogleggD = 2131367278;
    public static final int frogleggE = 2131367279;
    public static final int froglet1 = 2131367280;
    public static final int froglet2 = 2131367281;
    public static final int frogletA = 2131367282;
    public static final int frogletB = 2131367283;
    public static final int frogletC = 2131367284;
    public static final int frogletD = 2131367285;
    public static final int frogletE = 2131367286;
    /**
     * The froglet letters jump from E to H with no F or G. So frogletH is frogletA plus 5
     * (2131367282 to 2131367287), not plus 7 as the letters would suggest.
     */
    public static final int frogletH = 2131367287;
    public static final int frogtail1 = 2131367288;
    public static final int frogtail2 = 2131367289;
    /**
     * frogtailA to frogtailH are consecutive, 2131367290 to 2131367297. Unlike the froglet
     * letters, all eight letters are present here, so each letter's offset from A matches its
     * place in the alphabet.
     */
    public static final int frogtailA = 2131367290;
    public static final int frogtailB = 2131367291;
    public static final int frogtailC = 2131367292;
    public static final int frogtailD = 2131367293;
    public static final int frogtailE = 2131367294;
    public static final int frogtailF = 2131367295;
    public static final int frogtailG = 2131367296;
    public static final int frogtailH = 2131367297;
    public static final int front = 2131367298;
    public static final int frontImg = 2131367299;
    public static final int fruit = 2131367300;
    public static final int fruitDrop = 2131367301;
    public static final int fualimgview1 = 2131367302;
    public static final int fualimgview2 = 2131367303;
    public static final int fualimgview3 = 2131367304;
    public static final int fuelLay = 2131367305;
    public static final int fuelPolygon = 2131367306;
    public static final int fuelTxt = 2131367307;
    public static final int fuelimgview = 2131367308;
    public static final int fueltxtview = 2131367309;
    public static final int fueltxtview2 = 2131367310;
    public static final int fullBodyimageView = 2131367311;
    public static final int fullLay = 2131367312;
    /**
     * fullBodyimageView (2131367311) and fullbodyimageView (2131367313) differ only in the case of
     * one letter and carry different values.
     */
    public static final int fullbodyimageView = 2131367313;
    public static final int fullbodylayout = 2131367314;
    public static final int fullmoonbackimgview = 2131367315;
    public static final int fullmoonimgview = 2131367316;
    public static final int fullscreen_button = 2131367317;
    public static final int functionClick = 2131367318;
    public static final int functionLayout = 2131367319;
    public static final int fungi_btn = 2131367320;
    public static final int fungi_btn_r = 2131367321;
    public static final int fungi_desc = 2131367322;
    public static final int fungi_matter = 2131367323;
    public static final int funnelImgView = 2131367324;
    public static final int funnel_arrow = 2131367325;
    public static final int funnel_line = 2131367326;
    public static final int funnel_txt = 2131367327;
    public static final int funneltextView16 = 2131367328;
    /**
     * The change of first letter from f to g leaves no gap. funneltextView16 is 2131367328 and
     * gainenergy is 2131367329.
     */
    public static final int gainenergy = 2131367329;
    public static final int galvanometer_Image = 2131367330;
    public static final int gap1 = 2131367331;
    public static final int gap2 = 2131367332;
    public static final int gasexpimgview = 2131367333;
    public static final int gasexplayout = 2131367334;
    public static final int gasexptxtview = 2131367335;
    public static final int gaulgi = 2131367336;
    public static final int gaulgiDrop = 2131367337;
    public static final int gaulgiDropText = 2131367338;
    public static final int gaulgiText = 2131367339;
    public static final int gaulgidrag = 2131367340;
    /**
     * gcol0imgview to gcol8imgview run from 2131367341 to 2131367349. gcolN therefore equals
     * gcol0imgview plus N for N from 0 to 8, but only while no constant is placed between them.
     */
    public static final int gcol0imgview = 2131367341;
    public static final int gcol1imgview = 2131367342;
    public static final int gcol2imgview = 2131367343;
    public static final int gcol3imgview = 2131367344;
    public static final int gcol4imgview = 2131367345;
    public static final int gcol5imgview = 2131367346;
    public static final int gcol6imgview = 2131367347;
    public static final int gcol7imgview = 2131367348;
    public static final int gcol8imgview = 2131367349;
    public static final int geneText = 2131367350;
    public static final int generatorPic = 2131367351;
    public static final int geographical = 2131367352;
    public static final int geographicalLay = 2131367353;
    public static final int ghost_view = 2131367354;
    public static final int ghost_view_holder = 2131367355;
    public static final int girSan1 = 2131367356;
    public static final int girSanLay = 2131367357;
    public static final int girl = 2131367358;
    public static final int girl1 = 2131367359;
    public static final int girl2 = 2131367360;
    public static final int girl3 = 2131367361;
    public static final int girlCouple = 2131367362;
    public static final int girlCry = 2131367363;
    public static final int girlFaceLower1 = 2131367364;
    public static final int girlFaceUpper1 = 2131367365;
    public static final int girlFaceUpperExp2 = 2131367366;
    public static final int girlFaceUpperExp3 = 2131367367;
    public static final int girlImage = 2131367368;
    public static final int girlImageText = 2131367369;
    public static final int girlLaugh = 2131367370;
    public static final int girlThinking = 2131367371;
    public static final int girlsImage = 2131367372;
    public static final int glacier = 2131367373;
    public static final int glacierText1 = 2131367374;
    public static final int glacierText2 = 2131367375;
    public static final int glandFemale = 2131367376;
    public static final int glandHeading = 2131367377;
    public static final int glandMale = 2131367378;
    public static final int glandText1 = 2131367379;
    public static final int glandTextFemale = 2131367380;
    public static final int glandTextMale = 2131367381;
    public static final int glandularClick = 2131367382;
    public static final int glandularLay = 2131367383;
    public static final int glandularLine = 2131367384;
    public static final int glassbottleLayout = 2131367385;
    public static final int glbwrngbtmimgview = 2131367386;
    public static final int glbwrngbtmtxtview = 2131367387;
    public static final int glbwrnglayout2 = 2131367388;
    public static final int glbwrngtoptxtview = 2131367389;
    public static final int glbwrngtxtview = 2131367390;
    public static final int glcenterimgview = 2131367391;
    public static final int glcentertxtview = 2131367392;
    public static final int globalbacklayout = 2131367393;
    public static final int globalcenterimgview = 2131367394;
    public static final int globalcenterlayout = 2131367395;
    public static final int globalcirclelayout = 2131367396;
    public static final int globaldivederimgview = 2131367397;
    public static final int globalimgview = 2131367398;
    public static final int globalw1layout = 2131367399;
    public static final int globeImg = 2131367400;
    public static final int glossary = 2131367401;
    public static final int glossaryLay = 2131367402;
    public static final int glossaryValue = 2131367403;
    public static final int glossary_pager_view = 2131367404;
    public static final int glow6 = 2131367405;
    public static final int glow7 = 2131367406;
    public static final int glowimgview = 2131367407;
    public static final int glowingBulb = 2131367408;
    public static final int glowtxtimgview = 2131367409;
    public static final int glowtxtview = 2131367410;
    public static final int glucoseText2 = 2131367411;
    public static final int glucoseText3 = 2131367412;
    public static final int goClick = 2131367413;
    public static final int goClickLay = 2131367414;
    public static final int goLay = 2131367415;
    public static final int goToEditProfile = 2131367416;
    public static final int go_to_our_story = 2131367417;
    public static final int go_to_profile = 2131367418;
    public static final int goldLay = 2131367419;
    public static final int goldRing = 2131367420;
    public static final int golgi = 2131367421;
    public static final int golgiAppLayout = 2131367422;
    public static final int golgiText = 2131367423;
    public static final int golgiZoom = 2131367424;
    public static final int gone = 2131367425;
    public static final int gotItButton = 2131367426;
    public static final int gotItButtonHexa = 2131367427;
    public static final int gotittextview = 2131367428;
    public static final int gourd = 2131367429;
    public static final int grTextLine = 2131367430;
    public static final int grade = 2131367431;
    public static final int gradeImgView = 2131367432;
    public static final int grafting = 2131367433;
    public static final int graftingExample = 2131367434;
    public static final int graftingExampleLay = 2131367435;
    public static final int graftingExampleLayBottom = 2131367436;
    public static final int graftingExpand = 2131367437;
    public static final int graftingHow = 2131367438;
    public static final int graftingHowLay = 2131367439;
    public static final int graftingHowLayText1 = 2131367440;
    public static final int graftingHowLayText2 = 2131367441;
    public static final int graftingTypesLay = 2131367442;
    public static final int graftingWhat = 2131367443;
    public static final int graftingWhatLay = 2131367444;
    public static final int graftingWhatLayBottom = 2131367445;
    public static final int grantParent = 2131367446;
    public static final int granumText = 2131367447;
    public static final int grapesArc_ID = 2131367448;
    public static final int grapesCircle = 2131367449;
    public static final int grapesCircle_03 = 2131367450;
    public static final int grapesFullArc_id = 2131367451;
    public static final int grapesSeekbarCircle = 2131367452;
    public static final int grapesStrokeArc_id = 2131367453;
    public static final int grapesTextIndicator_tv = 2131367454;
    public static final int grapesTextLayout = 2131367455;
    public static final int grapesText_tv = 2131367456;
    public static final int grapes_tv = 2131367457;
    public static final int graph = 2131367458;
    public static final int graphArea = 2131367459;
    public static final int graphArrowH = 2131367460;
    public static final int graphBar = 2131367461;
    public static final int graphButton = 2131367462;
    public static final int graphButtonLay = 2131367463;
    public static final int graphButtonSV = 2131367464;
    public static final int graphButtonSh = 2131367465;
    public static final int graphImage = 2131367466;
    public static final int graphLay = 2131367467;
    public static final int graphLayDown = 2131367468;
    public static final int graphLayout = 2131367469;
    /**
     * graphLine1 to graphLine5 are 2131367470 to 2131367474. graphLine1 plus N-1 gives graphLineN
     * for N from 1 to 5.
     */
    public static final int graphLine1 = 2131367470;
    public static final int graphLine2 = 2131367471;
    public static final int graphLine3 = 2131367472;
    public static final int graphLine4 = 2131367473;
    public static final int graphLine5 = 2131367474;
    public static final int graphMaleFemale = 2131367475;
    public static final int graphPanel = 2131367476;
    public static final int graphScrolllayout = 2131367477;
    public static final int graphTapText = 2131367478;
    public static final int graphTextH = 2131367479;
    public static final int graphTxt1 = 2131367480;
    public static final int graphTxt2 = 2131367481;
    public static final int graphUI = 2131367482;
    public static final int graphWithLegendsLayout = 2131367483;
    public static final int graph_SideText_Id = 2131367484;
    public static final int graph_SideText_Step5_Id = 2131367485;
    public static final int graph_SideText_X_Layout1_ID = 2131367486;
    public static final int graph_SideText_Y_Layout1_ID = 2131367487;
    public static final int graph_img = 2131367488;
    public static final int graph_layout_a = 2131367489;
    public static final int graph_layout_c = 2131367490;
    public static final int graphcanvasLayout = 2131367491;
    public static final int graphics = 2131367492;
    public static final int graphicsLay = 2131367493;
    public static final int graphimgview = 2131367494;
    public static final int graphiteText = 2131367495;
    public static final int graphlay = 2131367496;
    public static final int graphoutlayout = 2131367497;
    public static final int graphscrollView = 2131367498;
    public static final int gravitation = 2131367499;
    public static final int gravitationText1 = 2131367500;
    public static final int gravitationText2 = 2131367501;
    public static final int gravitationalArrow1 = 2131367502;
    public static final int gravitationalArrow2 = 2131367503;
    public static final int gravitationshadow1 = 2131367504;
    public static final int gravitationshadow2 = 2131367505;
    public static final int gravityText = 2131367506;
    public static final int gravrellayout = 2131367507;
    public static final int gravtxtview = 2131367508;
    /**
     * grayTWO111 ends the run at 2131367509, below Integer.MAX_VALUE of 2147483647, so every value
     * here is a positive int.
     */
    public static final int grayTWO111 = 2131367509;

}
