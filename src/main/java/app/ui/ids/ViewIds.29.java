package app.ui.ids;

// Static resource identifier constants for UI views.
public final class ViewIds {
 /**
  * Every value here shares the 0x7f0a prefix. In the Android resource id layout, the top byte 0x7f
  * is the application's own package and the low 16 bits are the entry index. These are
  * compile-time constants, so Java copies the value into every class compiled against it. A
  * changed value here only reaches that code once it is recompiled. baseId's entry, 0x03d2, lies
  * far below the run that follows, so it is not a base from which the other ids can be found by
  * offset.
  */
 public static final int baseId = 0x7f0a03d2;
 /**
  * From here to the end of the class the values rise by exactly one per constant, from 0x7f0a3147
  * to 0x7f0a331b. That is 469 ids with no gaps, so no unused value exists between any two
  * neighbours. The order is the string order of the names: uppercase sorts before lowercase, and
  * digits compare character by character, not as numbers.
  */
 public static final int optionList3_30cm_Shadow = 0x7f0a3147;
 public static final int optionList3_50cm = 0x7f0a3148;
 public static final int optionList3_50cm_Shadow = 0x7f0a3149;
 public static final int optionScrollView = 0x7f0a314a;
 public static final int optionTic = 0x7f0a314b;
 /**
  * A numeric suffix does not give the id. optionTv1 is 0x7f0a314c, but optionTv2 is 0x7f0a3152,
  * six higher, because optionTv10 through optionTv14 sort between them. Look each view up by its
  * own constant, not by adding an index to optionTv1.
  */
 public static final int optionTv1 = 0x7f0a314c;
 public static final int optionTv10 = 0x7f0a314d;
 public static final int optionTv11 = 0x7f0a314e;
 public static final int optionTv12 = 0x7f0a314f;
 public static final int optionTv13 = 0x7f0a3150;
 public static final int optionTv14 = 0x7f0a3151;
 public static final int optionTv2 = 0x7f0a3152;
 public static final int optionTv3 = 0x7f0a3153;
 public static final int optionTv4 = 0x7f0a3154;
 public static final int optionTv5 = 0x7f0a3155;
 public static final int optionTv6 = 0x7f0a3156;
 public static final int optionTv7 = 0x7f0a3157;
 public static final int optionTv8 = 0x7f0a3158;
 public static final int optionTv9 = 0x7f0a3159;
 public static final int optionTxt1 = 0x7f0a315a;
 public static final int optionTxt2 = 0x7f0a315b;
 public static final int optionTxt3 = 0x7f0a315c;
 public static final int optionTxt4 = 0x7f0a315d;
 /**
  * option_2_txt (0x7f0a3169) comes after option_2_4_txt (0x7f0a3168), not right after option_2
  * (0x7f0a3160). The sub-items sort first, so a view and its text id are not always one apart.
  */
 public static final int option_1 = 0x7f0a315e;
 public static final int option_1_txt = 0x7f0a315f;
 public static final int option_2 = 0x7f0a3160;
 public static final int option_2_1 = 0x7f0a3161;
 public static final int option_2_1_txt = 0x7f0a3162;
 public static final int option_2_2 = 0x7f0a3163;
 public static final int option_2_2_txt = 0x7f0a3164;
 public static final int option_2_3 = 0x7f0a3165;
 public static final int option_2_3_txt = 0x7f0a3166;
 public static final int option_2_4 = 0x7f0a3167;
 public static final int option_2_4_txt = 0x7f0a3168;
 public static final int option_2_txt = 0x7f0a3169;
 public static final int option_3 = 0x7f0a316a;
 public static final int option_3_txt = 0x7f0a316b;
 public static final int option_4 = 0x7f0a316c;
 public static final int option_4_txt = 0x7f0a316d;
 public static final int option_a = 0x7f0a316e;
 public static final int option_b = 0x7f0a316f;
 public static final int option_c = 0x7f0a3170;
 public static final int option_center1 = 0x7f0a3171;
 public static final int option_center2 = 0x7f0a3172;
 public static final int option_center3 = 0x7f0a3173;
 public static final int option_center4 = 0x7f0a3174;
 public static final int option_center5 = 0x7f0a3175;
 public static final int option_center6 = 0x7f0a3176;
 public static final int option_center7 = 0x7f0a3177;
 public static final int option_center8 = 0x7f0a3178;
 public static final int option_center9 = 0x7f0a3179;
 public static final int option_group = 0x7f0a317a;
 public static final int option_group_2 = 0x7f0a317b;
 public static final int option_list = 0x7f0a317c;
 public static final int option_place = 0x7f0a317d;
 public static final int option_property_right1 = 0x7f0a317e;
 public static final int option_property_right2 = 0x7f0a317f;
 public static final int option_property_right3 = 0x7f0a3180;
 public static final int option_property_right4 = 0x7f0a3181;
 public static final int option_property_right5 = 0x7f0a3182;
 public static final int option_property_right6 = 0x7f0a3183;
 public static final int option_property_right7 = 0x7f0a3184;
 public static final int option_property_right8 = 0x7f0a3185;
 public static final int option_property_right9 = 0x7f0a3186;
 public static final int optionlayout = 0x7f0a3187;
 public static final int optionpanellayout = 0x7f0a3188;
 public static final int optionsLay = 0x7f0a3189;
 public static final int optionshwimgview = 0x7f0a318a;
 public static final int optiontextView1 = 0x7f0a318b;
 public static final int optiontextView2 = 0x7f0a318c;
 public static final int optiontextView3 = 0x7f0a318d;
 public static final int optiontextView4 = 0x7f0a318e;
 public static final int optiontextView5 = 0x7f0a318f;
 public static final int optiontextView6 = 0x7f0a3190;
 public static final int optiontextView7 = 0x7f0a3191;
 public static final int optiontxtview = 0x7f0a3192;
 /**
  * The same string ordering applies here. opttxtview1 is 0x7f0a3193, and opttxtview10 through
  * opttxtview12 take the next three values, so opttxtview2 is 0x7f0a3197. A loop that adds i to
  * opttxtview1 would reach the wrong views from the second one on.
  */
 public static final int opttxtview1 = 0x7f0a3193;
 public static final int opttxtview10 = 0x7f0a3194;
 public static final int opttxtview11 = 0x7f0a3195;
 public static final int opttxtview12 = 0x7f0a3196;
 public static final int opttxtview2 = 0x7f0a3197;
 public static final int opttxtview3 = 0x7f0a3198;
 public static final int opttxtview4 = 0x7f0a3199;
 public static final int opttxtview5 = 0x7f0a319a;
 public static final int opttxtview6 = 0x7f0a319b;
 public static final int opttxtview7 = 0x7f0a319c;
 public static final int opttxtview8 = 0x7f0a319d;
 public static final int opttxtview9 = 0x7f0a319e;
 public static final int oral = 0x7f0a319f;
 public static final int oralCircle = 0x7f0a31a0;
 public static final int oralCircleLayout = 0x7f0a31a1;
 public static final int oralText = 0x7f0a31a2;
 public static final int orange = 0x7f0a31a3;
 public static final int orangeArc_ID = 0x7f0a31a4;
 public static final int orangeBar1 = 0x7f0a31a5;
 public static final int orangeBar2 = 0x7f0a31a6;
 public static final int orangeBtn = 0x7f0a31a7;
 public static final int orangeChina = 0x7f0a31a8;
 public static final int orangeChinaLay = 0x7f0a31a9;
 public static final int orangeChinaOutLine = 0x7f0a31aa;
 public static final int orangeCircle = 0x7f0a31ab;
 public static final int orangeCircle_03 = 0x7f0a31ac;
 public static final int orangeClick = 0x7f0a31ad;
 public static final int orangeFullArc_id = 0x7f0a31ae;
 public static final int orangeGreen = 0x7f0a31af;
 public static final int orangeGreenLay = 0x7f0a31b0;
 public static final int orangeGreenOutLine = 0x7f0a31b1;
 public static final int orangeMainLay = 0x7f0a31b2;
 public static final int orangeRed = 0x7f0a31b3;
 public static final int orangeRedLay = 0x7f0a31b4;
 public static final int orangeRedOutLine = 0x7f0a31b5;
 public static final int orangeSeekbarCircle = 0x7f0a31b6;
 public static final int orangeSelected = 0x7f0a31b7;
 public static final int orangeSmall = 0x7f0a31b8;
 public static final int orangeStrokeArc_id = 0x7f0a31b9;
 public static final int orangeText = 0x7f0a31ba;
 public static final int orangeTextIndicator_tv = 0x7f0a31bb;
 public static final int orangeText_tv = 0x7f0a31bc;
 public static final int orange_tv = 0x7f0a31bd;
 public static final int orbitLine = 0x7f0a31be;
 public static final int orderId = 0x7f0a31bf;
 public static final int orderListRecycle = 0x7f0a31c0;
 public static final int orders = 0x7f0a31c1;
 public static final int orgFlipImageView = 0x7f0a31c2;
 public static final int orgFlipLayout = 0x7f0a31c3;
 public static final int orgListImageView = 0x7f0a31c4;
 public static final int orgListLayout = 0x7f0a31c5;
 public static final int orgText = 0x7f0a31c6;
 public static final int organellesLayout = 0x7f0a31c7;
 public static final int organic = 0x7f0a31c8;
 public static final int organicAnimals = 0x7f0a31c9;
 public static final int organicPlants = 0x7f0a31ca;
 public static final int organtxtview = 0x7f0a31cb;
 public static final int orgsCorrectAnsLayout = 0x7f0a31cc;
 public static final int orgsMyAnsLayout = 0x7f0a31cd;
 public static final int originTxt = 0x7f0a31ce;
 public static final int orionText = 0x7f0a31cf;
 public static final int oriondots = 0x7f0a31d0;
 public static final int orionlines = 0x7f0a31d1;
 public static final int ost1 = 0x7f0a31d2;
 public static final int ost1layout = 0x7f0a31d3;
 /**
  * ost1txtView and ost1txtview differ only in the case of one letter. Java treats them as two
  * separate constants with different values (0x7f0a31d4 and 0x7f0a31d5), so using one in place of
  * the other finds a different view or none.
  */
 public static final int ost1txtView = 0x7f0a31d4;
 public static final int ost1txtview = 0x7f0a31d5;
 public static final int ost2 = 0x7f0a31d6;
 public static final int ost2layout = 0x7f0a31d7;
 public static final int ost2txtview = 0x7f0a31d8;
 public static final int ost3 = 0x7f0a31d9;
 public static final int ost4 = 0x7f0a31da;
 public static final int ost5 = 0x7f0a31db;
 public static final int ost6 = 0x7f0a31dc;
 public static final int ost7 = 0x7f0a31dd;
 public static final int ostForScreen3a = 0x7f0a31de;
 public static final int ostForScreen3b1 = 0x7f0a31df;
 public static final int ostForScreen3b3 = 0x7f0a31e0;
 public static final int ostForScreen3b4 = 0x7f0a31e1;
 public static final int ostImage = 0x7f0a31e2;
 public static final int ostLay = 0x7f0a31e3;
 public static final int ostLay2Screen3a = 0x7f0a31e4;
 public static final int ostLay2Screen3b1 = 0x7f0a31e5;
 public static final int ostScreen = 0x7f0a31e6;
 public static final int ostText = 0x7f0a31e7;
 public static final int ostTxt = 0x7f0a31e8;
 public static final int ostimgview = 0x7f0a31e9;
 public static final int ostlayout = 0x7f0a31ea;
 public static final int ostlayout2 = 0x7f0a31eb;
 public static final int osttextView = 0x7f0a31ec;
 public static final int osttxtlayout = 0x7f0a31ed;
 public static final int osttxtview2 = 0x7f0a31ee;
 public static final int other_apps = 0x7f0a31ef;
 public static final int othernumtxtview = 0x7f0a31f0;
 public static final int otherpertxtview = 0x7f0a31f1;
 public static final int othertxtview = 0x7f0a31f2;
 public static final int otpEntryLayout = 0x7f0a31f3;
 public static final int otpVerificationLayout = 0x7f0a31f4;
 public static final int otp_timer = 0x7f0a31f5;
 public static final int ourApp_layout = 0x7f0a31f6;
 /**
  * ourApps_Details (0x7f0a31f7) and ourApps_details (0x7f0a31fa) are distinct ids that differ only
  * by case. They are not interchangeable.
  */
 public static final int ourApps_Details = 0x7f0a31f7;
 public static final int ourApps_Download = 0x7f0a31f8;
 public static final int ourApps_desc = 0x7f0a31f9;
 public static final int ourApps_details = 0x7f0a31fa;
 public static final int ourApps_icon = 0x7f0a31fb;
 public static final int ourApps_title = 0x7f0a31fc;
 public static final int outRay = 0x7f0a31fd;
 public static final int outRay1 = 0x7f0a31fe;
 public static final int outRay1Arrow = 0x7f0a31ff;
 public static final int outRay1Lay = 0x7f0a3200;
 public static final int outRay2 = 0x7f0a3201;
 public static final int outRay2Arrow = 0x7f0a3202;
 public static final int outRay2Lay = 0x7f0a3203;
 public static final int outRay3 = 0x7f0a3204;
 public static final int outRay3Arrow = 0x7f0a3205;
 public static final int outRay3Lay = 0x7f0a3206;
 public static final int outRay4 = 0x7f0a3207;
 public static final int outRay4Arrow = 0x7f0a3208;
 public static final int outRay4Lay = 0x7f0a3209;
 public static final int outRay5 = 0x7f0a320a;
 public static final int outRay5Arrow = 0x7f0a320b;
 public static final int outRay5Lay = 0x7f0a320c;
 public static final int outRay6 = 0x7f0a320d;
 public static final int outRay6Arrow = 0x7f0a320e;
 public static final int outRay6Lay = 0x7f0a320f;
 public static final int outRay7 = 0x7f0a3210;
 public static final int outRay7Arrow = 0x7f0a3211;
 public static final int outRay7Lay = 0x7f0a3212;
 public static final int outcomeNoLayout = 0x7f0a3213;
 public static final int outerArrowTxt = 0x7f0a3214;
 public static final int outerCircle = 0x7f0a3215;
 public static final int outerPlanet = 0x7f0a3216;
 public static final int outerRing = 0x7f0a3217;
 public static final int outerShell = 0x7f0a3218;
 public static final int outerText = 0x7f0a3219;
 public static final int outerZoneFirstTxt = 0x7f0a321a;
 public static final int outerZoneIV = 0x7f0a321b;
 public static final int outerZoneSecondTxt = 0x7f0a321c;
 public static final int outerZoneThiredTxt = 0x7f0a321d;
 public static final int outergraph = 0x7f0a321e;
 public static final int outerroundrec_x = 0x7f0a321f;
 public static final int outerroundrec_y = 0x7f0a3220;
 public static final int outerzoneArrow = 0x7f0a3221;
 public static final int outerzoneArrowBoxRL = 0x7f0a3222;
 public static final int outerzoneExample = 0x7f0a3223;
 public static final int outerzoneExampleBox = 0x7f0a3224;
 public static final int outerzoneRL = 0x7f0a3225;
 public static final int outline = 0x7f0a3226;
 public static final int outlineImgview = 0x7f0a3227;
 public static final int outputLayout = 0x7f0a3228;
 public static final int outside = 0x7f0a3229;
 public static final int outsideTemp = 0x7f0a322a;
 public static final int outsideTempMax = 0x7f0a322b;
 public static final int ovary = 0x7f0a322c;
 public static final int ovaryArrow = 0x7f0a322d;
 public static final int ovaryCircle = 0x7f0a322e;
 public static final int ovaryEgg = 0x7f0a322f;
 public static final int ovaryHeading = 0x7f0a3230;
 public static final int ovaryImg = 0x7f0a3231;
 public static final int ovaryImg2 = 0x7f0a3232;
 public static final int ovaryImg3 = 0x7f0a3233;
 public static final int ovaryImg4 = 0x7f0a3234;
 public static final int ovaryLabel = 0x7f0a3235;
 public static final int ovaryLayout = 0x7f0a3236;
 public static final int ovaryLine1 = 0x7f0a3237;
 public static final int ovaryLine2 = 0x7f0a3238;
 public static final int ovaryLine3 = 0x7f0a3239;
 public static final int ovaryTxt = 0x7f0a323a;
 public static final int ovarydescription = 0x7f0a323b;
 public static final int ovarydescription1 = 0x7f0a323c;
 public static final int ovarydescription2 = 0x7f0a323d;
 public static final int ovarydescription3 = 0x7f0a323e;
 public static final int ovarydescription4 = 0x7f0a323f;
 /**
  * overLay (0x7f0a3240) and overlay (0x7f0a3244) are separate ids that differ only by case.
  * Lookups must use the exact spelling the layout uses.
  */
 public static final int overLay = 0x7f0a3240;
 public static final int overLayContent = 0x7f0a3241;
 public static final int overLayHeader = 0x7f0a3242;
 public static final int overlapMsglayout = 0x7f0a3243;
 public static final int overlay = 0x7f0a3244;
 public static final int overlayLayout = 0x7f0a3245;
 public static final int overlayStep2 = 0x7f0a3246;
 public static final int oxidation = 0x7f0a3247;
 public static final int oximgview1 = 0x7f0a3248;
 public static final int oximgview2 = 0x7f0a3249;
 public static final int oxygen = 0x7f0a324a;
 public static final int oxygenLay = 0x7f0a324b;
 public static final int oxygenLayer = 0x7f0a324c;
 public static final int oxygenPolygon = 0x7f0a324d;
 public static final int oxygenText = 0x7f0a324e;
 public static final int oxygen_gray = 0x7f0a324f;
 public static final int oxylineimgview = 0x7f0a3250;
 public static final int oxynumtxtview = 0x7f0a3251;
 public static final int oxypertxtview = 0x7f0a3252;
 public static final int oxyt1lineimgview = 0x7f0a3253;
 public static final int oxyt2lineimgview = 0x7f0a3254;
 public static final int oxytxtview = 0x7f0a3255;
 public static final int oxytxtviewlayout = 0x7f0a3256;
 public static final int oyster = 0x7f0a3257;
 public static final int ozone = 0x7f0a3258;
 public static final int ozoneLayer = 0x7f0a3259;
 public static final int ozoneLayerText = 0x7f0a325a;
 public static final int ozoneLine = 0x7f0a325b;
 public static final int ozoneText = 0x7f0a325c;
 public static final int p4o10Txt = 0x7f0a325d;
 /**
  * pHNumber0_4 sorts after p4o10Txt and before package_img because uppercase 'H' orders before
  * every lowercase letter. That is why these ids sit between those two values.
  */
 public static final int pHNumber0_4 = 0x7f0a325e;
 public static final int pHNumber7_10 = 0x7f0a325f;
 public static final int pHNumbernext0_4 = 0x7f0a3260;
 public static final int pHNumbernext10_14 = 0x7f0a3261;
 public static final int pHNumbernext4_7 = 0x7f0a3262;
 public static final int pHNumbernext7_10 = 0x7f0a3263;
 public static final int package_img = 0x7f0a3264;
 public static final int packed = 0x7f0a3265;
 public static final int paddingtextView = 0x7f0a3266;
 public static final int page1 = 0x7f0a3267;
 public static final int pager = 0x7f0a3268;
 public static final int pagination1_tv = 0x7f0a3269;
 public static final int pagination2_tv = 0x7f0a326a;
 public static final int pagination3_tv = 0x7f0a326b;
 public static final int pagination4_tv = 0x7f0a326c;
 public static final int paidUsers = 0x7f0a326d;
 public static final int pair1Txt = 0x7f0a326e;
 public static final int pair2Txt = 0x7f0a326f;
 public static final int pairLay = 0x7f0a3270;
 public static final int panDrag = 0x7f0a3271;
 public static final int pancreas = 0x7f0a3272;
 public static final int pancreasCircle = 0x7f0a3273;
 public static final int pancreasHeading = 0x7f0a3274;
 public static final int pancreasLine1 = 0x7f0a3275;
 public static final int pancreasLine2 = 0x7f0a3276;
 public static final int pancreasLine3 = 0x7f0a3277;
 public static final int pancreasdescription = 0x7f0a3278;
 public static final int pancreasdescription1 = 0x7f0a3279;
 public static final int pandragImage = 0x7f0a327a;
 public static final int pandragText = 0x7f0a327b;
 public static final int panel = 0x7f0a327c;
 public static final int panel1_ray1 = 0x7f0a327d;
 public static final int panel1_ray2 = 0x7f0a327e;
 public static final int panel1_ray3 = 0x7f0a327f;
 public static final int panel1_ray4 = 0x7f0a3280;
 /**
  * panel2_ray1 and panel2_ray3 hold adjacent values (0x7f0a3281 and 0x7f0a3282). A fixed stride of
  * four per panel, counted from panel1_ray1, is correct for panel 1 only and lands on the wrong
  * ray from panel 2 onward.
  */
 public static final int panel2_ray1 = 0x7f0a3281;
 public static final int panel2_ray3 = 0x7f0a3282;
 public static final int panel2_ray4 = 0x7f0a3283;
 public static final int panel3_ray1 = 0x7f0a3284;
 public static final int panel3_ray2 = 0x7f0a3285;
 public static final int panel3_ray3 = 0x7f0a3286;
 public static final int panel3_ray4 = 0x7f0a3287;
 public static final int panel4_ray1 = 0x7f0a3288;
 public static final int panel4_ray2 = 0x7f0a3289;
 public static final int panel4_ray3 = 0x7f0a328a;
 public static final int panel4_ray4 = 0x7f0a328b;
 public static final int panel5_ray1 = 0x7f0a328c;
 public static final int panel5_ray2 = 0x7f0a328d;
 public static final int panel5_ray3 = 0x7f0a328e;
 public static final int panel5_ray4 = 0x7f0a328f;
 public static final int panel6_ray1 = 0x7f0a3290;
 public static final int panel6_ray2 = 0x7f0a3291;
 public static final int panel6_ray3 = 0x7f0a3292;
 public static final int panel6_ray4 = 0x7f0a3293;
 /**
  * panel_1 through panel_6 run 0x7f0a3294 to 0x7f0a3299 in suffix order. Offsetting from panel_1
  * holds only because every suffix is a single digit; a panel_10 would sort between panel_1 and
  * panel_2 and shift the rest.
  */
 public static final int panel_1 = 0x7f0a3294;
 public static final int panel_2 = 0x7f0a3295;
 public static final int panel_3 = 0x7f0a3296;
 public static final int panel_4 = 0x7f0a3297;
 public static final int panel_5 = 0x7f0a3298;
 public static final int panel_6 = 0x7f0a3299;
 public static final int paper = 0x7f0a329a;
 /**
  * paper1 through paper8 are consecutive (0x7f0a329b to 0x7f0a32a2) for the same single-digit
  * reason. paper itself sits one below them at 0x7f0a329a and is not paper0.
  */
 public static final int paper1 = 0x7f0a329b;
 public static final int paper2 = 0x7f0a329c;
 public static final int paper3 = 0x7f0a329d;
 public static final int paper4 = 0x7f0a329e;
 public static final int paper5 = 0x7f0a329f;
 public static final int paper6 = 0x7f0a32a0;
 public static final int paper7 = 0x7f0a32a1;
 public static final int paper8 = 0x7f0a32a2;
 public static final int paperDrop = 0x7f0a32a3;
 public static final int paperPilesImg = 0x7f0a32a4;
 public static final int paper_bar = 0x7f0a32a5;
 public static final int paper_txt = 0x7f0a32a6;
 public static final int paperbagLayout = 0x7f0a32a7;
 public static final int para = 0x7f0a32a8;
 public static final int para1Txt = 0x7f0a32a9;
 public static final int para2Txt = 0x7f0a32aa;
 public static final int para3Txt = 0x7f0a32ab;
 public static final int paraBackground = 0x7f0a32ac;
 public static final int parabolicClick = 0x7f0a32ad;
 public static final int parabolicFirstClick = 0x7f0a32ae;
 public static final int parabolicImage = 0x7f0a32af;
 public static final int parabolicLay = 0x7f0a32b0;
 public static final int parabolicText = 0x7f0a32b1;
 public static final int paralay = 0x7f0a32b2;
 public static final int parallax = 0x7f0a32b3;
 public static final int parasitic_img = 0x7f0a32b4;
 public static final int parasitic_swappingText = 0x7f0a32b5;
 public static final int parasitic_txt = 0x7f0a32b6;
 public static final int parenchymaBig = 0x7f0a32b7;
 public static final int parenchymaClick = 0x7f0a32b8;
 public static final int parenchymaClickLine = 0x7f0a32b9;
 public static final int parenchymaClickShadow = 0x7f0a32ba;
 public static final int parenchymaLine = 0x7f0a32bb;
 public static final int parenchymaText1 = 0x7f0a32bc;
 public static final int parenchymaText1Line = 0x7f0a32bd;
 public static final int parenchymaText2 = 0x7f0a32be;
 public static final int parenchymaText2Line = 0x7f0a32bf;
 public static final int parent = 0x7f0a32c0;
 public static final int parentCordinator = 0x7f0a32c1;
 public static final int parentLayout = 0x7f0a32c2;
 public static final int parentMr = 0x7f0a32c3;
 public static final int parentMrs = 0x7f0a32c4;
 public static final int parentPanel = 0x7f0a32c5;
 public static final int parentRL = 0x7f0a32c6;
 public static final int parentRows = 0x7f0a32c7;
 public static final int parentTitle = 0x7f0a32c8;
 public static final int parent_Root_Layout = 0x7f0a32c9;
 public static final int parent_card = 0x7f0a32ca;
 public static final int parent_layout = 0x7f0a32cb;
 public static final int parent_layout1 = 0x7f0a32cc;
 public static final int parent_matrix = 0x7f0a32cd;
 public static final int parentmaterialtouch_tv = 0x7f0a32ce;
 public static final int parrot = 0x7f0a32cf;
 public static final int particles = 0x7f0a32d0;
 public static final int partner_content = 0x7f0a32d1;
 public static final int pass_book = 0x7f0a32d2;
 public static final int passbookRecycle = 0x7f0a32d3;
 public static final int password = 0x7f0a32d4;
 public static final int password_layout = 0x7f0a32d5;
 public static final int password_toggle = 0x7f0a32d6;
 public static final int path1imgview = 0x7f0a32d7;
 public static final int path2imgview = 0x7f0a32d8;
 public static final int path3imgview = 0x7f0a32d9;
 public static final int path4imgview = 0x7f0a32da;
 public static final int path5imgview = 0x7f0a32db;
 public static final int pathColloidal = 0x7f0a32dc;
 public static final int pathColloidalText = 0x7f0a32dd;
 public static final int pathLayout = 0x7f0a32de;
 public static final int pathSolution = 0x7f0a32df;
 public static final int pathSolutionText = 0x7f0a32e0;
 public static final int pathSuspension = 0x7f0a32e1;
 public static final int pathSuspensionText = 0x7f0a32e2;
 public static final int pay = 0x7f0a32e3;
 public static final int paymentAPIVender = 0x7f0a32e4;
 public static final int belbevel = 0x7f0a32e5;
 public static final int belbevelCard = 0x7f0a32e6;
 public static final int belbevelImage = 0x7f0a32e7;
 public static final int belbevelListHeaderSeparator = 0x7f0a32e8;
 public static final int belbevel_bank_address = 0x7f0a32e9;
 public static final int belbevel_bank_branch = 0x7f0a32ea;
 public static final int belbevel_bank_district = 0x7f0a32eb;
 public static final int belbevel_bank_error_text = 0x7f0a32ec;
 public static final int belbevel_bank_micr = 0x7f0a32ed;
 public static final int belbevel_bank_name = 0x7f0a32ee;
 public static final int belbevel_bank_state = 0x7f0a32ef;
 public static final int belbevel_biometric_note_text = 0x7f0a32f0;
 public static final int belbevel_btn_generate_vid = 0x7f0a32f1;
 public static final int belbevel_btn_pay = 0x7f0a32f2;
 public static final int belbevel_btn_submit = 0x7f0a32f3;
 /**
  * The card-payment ids from here on follow the same one-per-name rule. Fields that look paired,
  * such as an _et_ entry and its _tv_ label, are not a fixed distance apart. For example,
  * belbevel_card_n_et_account_number is 0x7f0a3303 and belbevel_card_n_tv_account_number is
  * 0x7f0a330a.
  */
 public static final int belbevel_card_cardNumber = 0x7f0a32f4;
 public static final int belbevel_card_checkbox_si = 0x7f0a32f5;
 public static final int belbevel_card_checkbox_vault_card = 0x7f0a32f6;
 public static final int belbevel_card_container_fresh_card = 0x7f0a32f7;
 public static final int belbevel_card_container_vault_card = 0x7f0a32f8;
 public static final int belbevel_card_dateText = 0x7f0a32f9;
 public static final int belbevel_card_eb_end_date = 0x7f0a32fa;
 public static final int belbevel_card_eb_start_date = 0x7f0a32fb;
 public static final int belbevel_card_et_account_number = 0x7f0a32fc;
 public static final int belbevel_card_et_amount_debit = 0x7f0a32fd;
 public static final int belbevel_card_et_debit_end_date = 0x7f0a32fe;
 public static final int belbevel_card_et_debit_start_date = 0x7f0a32ff;
 public static final int belbevel_card_imageview = 0x7f0a3300;
 public static final int belbevel_card_list_header = 0x7f0a3301;
 public static final int belbevel_card_main_container = 0x7f0a3302;
 public static final int belbevel_card_n_et_account_number = 0x7f0a3303;
 public static final int belbevel_card_n_et_amountType = 0x7f0a3304;
 public static final int belbevel_card_n_et_amount_debit = 0x7f0a3305;
 public static final int belbevel_card_n_et_debit_end_date = 0x7f0a3306;
 public static final int belbevel_card_n_et_debit_start_date = 0x7f0a3307;
 public static final int belbevel_card_n_et_frequency = 0x7f0a3308;
 public static final int belbevel_card_n_spinner_debitDay = 0x7f0a3309;
 public static final int belbevel_card_n_tv_account_number = 0x7f0a330a;
 public static final int belbevel_card_n_tv_amountType = 0x7f0a330b;
 public static final int belbevel_card_n_tv_amount_debit = 0x7f0a330c;
 public static final int belbevel_card_n_tv_debit_end_date = 0x7f0a330d;
 public static final int belbevel_card_n_tv_debit_start_date = 0x7f0a330e;
 public static final int belbevel_card_n_tv_frequency = 0x7f0a330f;
 public static final int belbevel_card_nameText = 0x7f0a3310;
 public static final int belbevel_card_pay_btn = 0x7f0a3311;
 public static final int belbevel_card_si_container = 0x7f0a3312;
 public static final int belbevel_card_si_error_message_block = 0x7f0a3313;
 public static final int belbevel_card_si_info = 0x7f0a3314;
 public static final int belbevel_card_si_non_edit_container = 0x7f0a3315;
 public static final int belbevel_card_spinner_amountType = 0x7f0a3316;
 public static final int belbevel_card_spinner_debitDay = 0x7f0a3317;
 public static final int belbevel_card_spinner_frequency = 0x7f0a3318;
 public static final int belbevel_card_tv_account_number = 0x7f0a3319;
 public static final int belbevel_card_vault_et_cvv = 0x7f0a331a;
 public static final int belbevel_card_vault_pay_btn = 0x7f0a331b;
}
