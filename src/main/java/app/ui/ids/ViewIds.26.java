package app.ui.ids;

/**
 * Every field is a static final int with a constant initializer, so the compiler copies the number
 * into each class that reads it. Changing a value here only takes effect in classes that are
 * recompiled along with this one.
 */
public final class ViewIds {
    /**
     * baseId sits apart from the consecutive run below. It is 10205 lower than
     * linearLay_rightSideBox_img_1 (2131372975 - 2131362770) and equals no other constant in this
     * class.
     */
    public static final int baseId = 2131362770;
    /**
     * A consecutive run starts here. From this line to mass23, each value is one more than the one
     * above it, so a field's offset from 2131372975 is its position in the run.
     */
    public static final int linearLay_rightSideBox_img_1 = 2131372975;
    public static final int linearLay_rightSideBox_img_2 = 2131372976;
    public static final int linearLay_rightSideBox_img_3 = 2131372977;
    /**
     * txtBox_1 directly follows img_3 (2131372977 + 1 = 2131372978). The numbered groups here are
     * contiguous, but one group does not leave room for a fourth member before the next group
     * starts.
     */
    public static final int linearLay_rightSideBox_txtBox_1 = 2131372978;
    public static final int linearLay_rightSideBox_txtBox_2 = 2131372979;
    public static final int linearLay_rightSideBox_txtBox_3 = 2131372980;
    public static final int linearLayout = 2131372981;
    public static final int linearRow2View1 = 2131372982;
    public static final int linearRow2View2 = 2131372983;
    public static final int linearRow2View3 = 2131372984;
    public static final int linearRow2View4 = 2131372985;
    public static final int linearUpperLayout = 2131372986;
    public static final int lineback1 = 2131372987;
    public static final int lineback2 = 2131372988;
    public static final int lineback3 = 2131372989;
    public static final int lineback4 = 2131372990;
    public static final int lineback5 = 2131372991;
    public static final int lineimgview1 = 2131372992;
    public static final int lineimgview2 = 2131372993;
    public static final int linelayout = 2131372994;
    public static final int linemaskcurveT1_2 = 2131372995;
    public static final int linfirstrowT02_02_a2 = 2131372996;
    public static final int linfirstrowT02_02_a3 = 2131372997;
    public static final int linfirstrowT02_02_a5 = 2131372998;
    public static final int linfirstrowT1_05_01 = 2131372999;
    public static final int linfourthrowT1_05_01 = 2131373000;
    public static final int linkToEmail = 2131373001;
    public static final int link_set_1 = 2131373002;
    public static final int link_set_2 = 2131373003;
    public static final int link_set_3 = 2131373004;
    public static final int linsecondrowT02_02_a2 = 2131373005;
    public static final int linsecondrowT02_02_a3 = 2131373006;
    public static final int linsecondrowT02_02_a5 = 2131373007;
    public static final int linsecondrowT1_05_01 = 2131373008;
    public static final int linseedDrag = 2131373009;
    public static final int linseedDragText = 2131373010;
    public static final int lintableT02_02_a2 = 2131373011;
    public static final int lintableT02_02_a3 = 2131373012;
    public static final int lintableT02_02_a5 = 2131373013;
    public static final int lintableT2_01 = 2131373014;
    public static final int linthirdrowT02_02_a2 = 2131373015;
    public static final int linthirdrowT02_02_a3 = 2131373016;
    public static final int linthirdrowT02_02_a5 = 2131373017;
    public static final int linthirdrowT1_05_01 = 2131373018;
    public static final int lipidTextCell = 2131373019;
    public static final int liquefiedbackimgview = 2131373020;
    public static final int liquefiedimgview = 2131373021;
    public static final int liquefiedtxtview = 2131373022;
    public static final int liquidText = 2131373023;
    public static final int liquidTxt = 2131373024;
    public static final int liquidbackimgview = 2131373025;
    public static final int liquidcirclelayout = 2131373026;
    public static final int liquidimgview = 2131373027;
    public static final int liquidlayout = 2131373028;
    public static final int liquidtickimgview = 2131373029;
    public static final int liquidtopimgview = 2131373030;
    /**
     * list, list2 and list_con are three separate ids (2131373031, 2131373033, 2131373059). A
     * shared prefix does not mean a shared or related value.
     */
    public static final int list = 2131373031;
    public static final int list1layout = 2131373032;
    public static final int list2 = 2131373033;
    public static final int list2layout = 2131373034;
    public static final int listItemlayout = 2131373035;
    /**
     * Numeric suffixes sort as text, so listItemlayout10 through listItemlayout14 come before
     * listItemlayout2. The value for suffix n cannot be worked out from n.
     */
    public static final int listItemlayout1 = 2131373036;
    public static final int listItemlayout10 = 2131373037;
    public static final int listItemlayout11 = 2131373038;
    public static final int listItemlayout12 = 2131373039;
    public static final int listItemlayout13 = 2131373040;
    public static final int listItemlayout14 = 2131373041;
    public static final int listItemlayout2 = 2131373042;
    public static final int listItemlayout3 = 2131373043;
    public static final int listItemlayout4 = 2131373044;
    public static final int listItemlayout5 = 2131373045;
    public static final int listItemlayout6 = 2131373046;
    public static final int listItemlayout7 = 2131373047;
    public static final int listItemlayout8 = 2131373048;
    public static final int listItemlayout9 = 2131373049;
    public static final int listLayout = 2131373050;
    public static final int listMode = 2131373051;
    public static final int listTxtview = 2131373052;
    public static final int listView11 = 2131373053;
    public static final int listViewT2_2_2 = 2131373054;
    public static final int listViewT5_2_1a = 2131373055;
    public static final int listViewT5_2_1b = 2131373056;
    public static final int listViewT5_2_1c = 2131373057;
    public static final int listViewT5_2_1d = 2131373058;
    public static final int list_con = 2131373059;
    public static final int list_item = 2131373060;
    public static final int listitemDisctxtview = 2131373061;
    /**
     * listitemTv uses the same text ordering: listitemTv1 is 2131373062, listitemTv10 is
     * 2131373063, and listitemTv2 only comes at 2131373068.
     */
    public static final int listitemTv1 = 2131373062;
    public static final int listitemTv10 = 2131373063;
    public static final int listitemTv11 = 2131373064;
    public static final int listitemTv12 = 2131373065;
    public static final int listitemTv13 = 2131373066;
    public static final int listitemTv14 = 2131373067;
    public static final int listitemTv2 = 2131373068;
    public static final int listitemTv3 = 2131373069;
    public static final int listitemTv4 = 2131373070;
    public static final int listitemTv5 = 2131373071;
    public static final int listitemTv6 = 2131373072;
    public static final int listitemTv7 = 2131373073;
    public static final int listitemTv8 = 2131373074;
    public static final int listitemTv9 = 2131373075;
    public static final int listitemnametxtview = 2131373076;
    public static final int listitemtxtview = 2131373077;
    public static final int listlayout = 2131373078;
    public static final int listview_background_shape = 2131373079;
    public static final int litmusFirst = 2131373080;
    public static final int litmusImage = 2131373081;
    public static final int litmusImageLay = 2131373082;
    public static final int litmusImageText = 2131373083;
    public static final int litmusLabel = 2131373084;
    public static final int live_video_indicator = 2131373085;
    public static final int liver = 2131373086;
    public static final int liver_tab_l = 2131373087;
    public static final int liver_tab_r = 2131373088;
    public static final int liver_tab_r_txt = 2131373089;
    public static final int liverline = 2131373090;
    /**
     * llBUTTONROW1 to llBUTTONROW3 come before llLeft because 'B' has a lower character code than
     * 'L'.
     */
    public static final int llBUTTONROW1 = 2131373091;
    public static final int llBUTTONROW2 = 2131373092;
    public static final int llBUTTONROW3 = 2131373093;
    public static final int llLeft = 2131373094;
    /**
     * llRIGHT and llRight differ only in letter case but have different values (2131373095 and
     * 2131373096). Swapping one for the other silently points at a different view.
     */
    public static final int llRIGHT = 2131373095;
    public static final int llRight = 2131373096;
    public static final int llTOP = 2131373097;
    /**
     * ll_1 comes after llTOP because '_' has a higher character code than any uppercase letter.
     */
    public static final int ll_1 = 2131373098;
    public static final int ll_Schedule = 2131373099;
    public static final int ll_action = 2131373100;
    public static final int ll_address = 2131373101;
    public static final int ll_area = 2131373102;
    public static final int ll_asexual_drop_layout = 2131373103;
    public static final int ll_attendance = 2131373104;
    public static final int ll_attendanceinitial = 2131373105;
    public static final int ll_attendancetakenat = 2131373106;
    public static final int ll_attendancetime = 2131373107;
    public static final int ll_battery_1 = 2131373108;
    public static final int ll_battery_2 = 2131373109;
    public static final int ll_calender = 2131373110;
    public static final int ll_carheadlightt3_1 = 2131373111;
    public static final int ll_carreart3_1 = 2131373112;
    public static final int ll_changevo = 2131373113;
    public static final int ll_checkbox = 2131373114;
    public static final int ll_circuit1_battery_parent = 2131373115;
    public static final int ll_circuit1_bulb_parent = 2131373116;
    public static final int ll_circuit1_parent = 2131373117;
    public static final int ll_circuit1_switch_parent = 2131373118;
    public static final int ll_circuit2_battery_parent = 2131373119;
    public static final int ll_circuit2_bulb_parent = 2131373120;
    public static final int ll_circuit2_parent = 2131373121;
    public static final int ll_circuit2_switch_parent = 2131373122;
    public static final int ll_city = 2131373123;
    public static final int ll_class = 2131373124;
    public static final int ll_cross = 2131373125;
    public static final int ll_demodate = 2131373126;
    public static final int ll_drag_parent_layout = 2131373127;
    /**
     * ll_drop10 sits between ll_drop1 and ll_drop2, so the ten drop ids are contiguous but not in
     * numeric order. ll_drop1 + 1 is ll_drop10, not ll_drop2.
     */
    public static final int ll_drop1 = 2131373128;
    public static final int ll_drop10 = 2131373129;
    public static final int ll_drop2 = 2131373130;
    public static final int ll_drop3 = 2131373131;
    public static final int ll_drop4 = 2131373132;
    public static final int ll_drop5 = 2131373133;
    public static final int ll_drop6 = 2131373134;
    public static final int ll_drop7 = 2131373135;
    public static final int ll_drop8 = 2131373136;
    public static final int ll_drop9 = 2131373137;
    public static final int ll_drop_parent_layout = 2131373138;
    public static final int ll_dwnldview = 2131373139;
    public static final int ll_form = 2131373140;
    public static final int ll_homework = 2131373141;
    public static final int ll_indonesia = 2131373142;
    public static final int ll_item = 2131373143;
    public static final int ll_items = 2131373144;
    public static final int ll_joinclass = 2131373145;
    public static final int ll_listing = 2131373146;
    public static final int ll_loader = 2131373147;
    public static final int ll_main_supply_1 = 2131373148;
    public static final int ll_main_supply_2 = 2131373149;
    public static final int ll_makeupt3_1 = 2131373150;
    public static final int ll_mtchflwng = 2131373151;
    public static final int ll_name = 2131373152;
    public static final int ll_next = 2131373153;
    public static final int ll_nextprevious = 2131373154;
    public static final int ll_nodatafound = 2131373155;
    public static final int ll_onlineclass = 2131373156;
    public static final int ll_parentinfo = 2131373157;
    public static final int ll_phone = 2131373158;
    public static final int ll_previous = 2131373159;
    public static final int ll_qimg = 2131373160;
    public static final int ll_qoptions = 2131373161;
    public static final int ll_ques = 2131373162;
    public static final int ll_quesView = 2131373163;
    public static final int ll_questans = 2131373164;
    public static final int ll_questionnumber = 2131373165;
    public static final int ll_questionwise = 2131373166;
    public static final int ll_radiobutton = 2131373167;
    public static final int ll_rating_1 = 2131373168;
    public static final int ll_rating_2 = 2131373169;
    public static final int ll_refer = 2131373170;
    public static final int ll_referonwhatsapp = 2131373171;
    public static final int ll_review = 2131373172;
    public static final int ll_reviewtopic = 2131373173;
    public static final int ll_safetymirrort3_1 = 2131373174;
    public static final int ll_schooldetails = 2131373175;
    public static final int ll_schoolquiz = 2131373176;
    public static final int ll_section = 2131373177;
    public static final int ll_sexual_asexual_parent = 2131373178;
    public static final int ll_sexual_drop_layout = 2131373179;
    public static final int ll_solimg = 2131373180;
    public static final int ll_spoonbackt3_1 = 2131373181;
    public static final int ll_spoonfrontt3_1 = 2131373182;
    public static final int ll_state = 2131373183;
    public static final int ll_studentinitial = 2131373184;
    public static final int ll_subject = 2131373185;
    public static final int ll_subjects = 2131373186;
    public static final int ll_switch = 2131373187;
    public static final int ll_timelayout = 2131373188;
    public static final int ll_top = 2131373189;
    public static final int ll_topicwise = 2131373190;
    public static final int ll_torcht3_1 = 2131373191;
    public static final int ll_tp_subject = 2131373192;
    public static final int ll_tp_subject_items = 2131373193;
    public static final int ll_txtsol = 2131373194;
    public static final int ll_viewattendance = 2131373195;
    /**
     * llrightTop comes after all the ll_ names because lowercase letters have higher character
     * codes than '_'.
     */
    public static final int llrightTop = 2131373196;
    public static final int lminusbtn = 2131373197;
    public static final int lminusclickbtn = 2131373198;
    public static final int lnameLayout = 2131373199;
    public static final int lnrLayout1 = 2131373200;
    public static final int lnrLayout2 = 2131373201;
    public static final int loadingScn = 2131373202;
    public static final int local_breeds = 2131373203;
    public static final int locationClick = 2131373204;
    public static final int locationLayout = 2131373205;
    public static final int locator1 = 2131373206;
    /**
     * The locator ids also sort as text: locator10 to locator13 come between locator1 and
     * locator2. locator2 is 2131373211, which is 5 more than locator1 at 2131373206.
     */
    public static final int locator10 = 2131373207;
    public static final int locator11 = 2131373208;
    public static final int locator12 = 2131373209;
    public static final int locator13 = 2131373210;
    public static final int locator2 = 2131373211;
    public static final int locator3 = 2131373212;
    public static final int locator4 = 2131373213;
    public static final int locator5 = 2131373214;
    public static final int locator6 = 2131373215;
    public static final int locator7 = 2131373216;
    public static final int locator8 = 2131373217;
    public static final int locator9 = 2131373218;
    public static final int locatorLay = 2131373219;
    public static final int lockOverlayText = 2131373220;
    public static final int logImg4 = 2131373221;
    public static final int logTap = 2131373222;
    public static final int logText4 = 2131373223;
    public static final int loggingTxt = 2131373224;
    public static final int login = 2131373225;
    public static final int login_signup_block = 2131373226;
    public static final int logo = 2131373227;
    public static final int logout = 2131373228;
    public static final int logoutOverlayTxt = 2131373229;
    public static final int longtext = 2131373230;
    public static final int losesenergy = 2131373231;
    public static final int lossHabitatOST1Txt = 2131373232;
    public static final int losshabitimgview = 2131373233;
    public static final int losshabitlayout = 2131373234;
    public static final int losshabittxtview = 2131373235;
    public static final int lost2arrowimgview = 2131373236;
    public static final int lost_box = 2131373237;
    public static final int lotsofheatimgview = 2131373238;
    public static final int lotsofheatlayout = 2131373239;
    public static final int lotsofheattxtview = 2131373240;
    public static final int lottie_layer_name = 2131373241;
    public static final int low = 2131373242;
    public static final int lowBe = 2131373243;
    public static final int lowCover = 2131373244;
    public static final int lowPressureBelt = 2131373245;
    public static final int lowSlopeVegetation_img = 2131373246;
    public static final int lowSlopeWithoutVege_img = 2131373247;
    public static final int lowTemp = 2131373248;
    public static final int lowTemp2 = 2131373249;
    public static final int lowText = 2131373250;
    public static final int lowUp = 2131373251;
    public static final int lowWaterCurveLine = 2131373252;
    public static final int lowWaterSlopeLowCurveLine = 2131373253;
    public static final int lower = 2131373254;
    public static final int lowerLay = 2131373255;
    public static final int lowerLayout = 2131373256;
    public static final int lowerRow = 2131373257;
    public static final int lowerView = 2131373258;
    public static final int lpg = 2131373259;
    public static final int lpgImg1 = 2131373260;
    public static final int lpgImg2 = 2131373261;
    public static final int lpgText = 2131373262;
    public static final int lpgText1 = 2131373263;
    public static final int lpgText2 = 2131373264;
    public static final int lpgtxtlayout = 2131373265;
    public static final int lpgtxtview = 2131373266;
    public static final int lplusbtn = 2131373267;
    public static final int lplusclickbtn = 2131373268;
    public static final int lreactarrowimgview = 2131373269;
    public static final int lreactfuelimgview = 2131373270;
    public static final int lreactwithtxtview = 2131373271;
    public static final int lsaareaAnstxtview = 2131373272;
    public static final int lsnCircle = 2131373273;
    public static final int lsnDescription = 2131373274;
    public static final int lsnName = 2131373275;
    public static final int lsnPercentage = 2131373276;
    public static final int lsnProgressBar = 2131373277;
    public static final int lsnProgressHeading = 2131373278;
    public static final int ltoprow = 2131373279;
    public static final int ltxtview = 2131373280;
    public static final int lunchboxLayout = 2131373281;
    public static final int lung = 2131373282;
    public static final int lung_tab_l = 2131373283;
    public static final int lung_tab_r = 2131373284;
    public static final int lung_tab_r_txt = 2131373285;
    public static final int lungline = 2131373286;
    public static final int lungsExpandcircleImgView1 = 2131373287;
    public static final int lungsExpandcircleImgView2 = 2131373288;
    public static final int lungsExpandlineImgView1 = 2131373289;
    public static final int lungsExpandlineImgView2 = 2131373290;
    public static final int lungsExpandlineImgView3 = 2131373291;
    public static final int lungsLineImgView = 2131373292;
    public static final int lungsOsttextView = 2131373293;
    public static final int lungsTopimageView = 2131373294;
    public static final int lungsbodyimageView = 2131373295;
    public static final int lungsexpandlayout = 2131373296;
    public static final int lungsexpandtextView = 2131373297;
    public static final int lungsimageView = 2131373298;
    public static final int lungstextView = 2131373299;
    public static final int lustTxt = 2131373300;
    public static final int lusterLay = 2131373301;
    public static final int lustreText = 2131373302;
    public static final int lysoLayout = 2131373303;
    public static final int lysoText = 2131373304;
    public static final int lysodrag = 2131373305;
    public static final int lysosome = 2131373306;
    public static final int lysosomeDrop = 2131373307;
    public static final int lysosomeDropText = 2131373308;
    public static final int lysosomeZoom = 2131373309;
    public static final int lytMain = 2131373310;
    public static final int lyt_belbevel_si = 2131373311;
    /**
     * m1, m2 and their Dot and txtview variants are interleaved by text order, not grouped by
     * number. m2 is 2131373314, while m1Dot takes 2131373313 just before it.
     */
    public static final int m1 = 2131373312;
    public static final int m1Dot = 2131373313;
    public static final int m2 = 2131373314;
    public static final int m21txtview = 2131373315;
    public static final int m21valuetextview = 2131373316;
    public static final int m2Dot = 2131373317;
    public static final int m2plus1txtview = 2131373318;
    public static final int m2plus1valuetextview = 2131373319;
    public static final int m2txtview = 2131373320;
    public static final int m2valuetextview = 2131373321;
    public static final int m3Dot = 2131373322;
    public static final int machine = 2131373323;
    public static final int machineImage = 2131373324;
    public static final int machineImageText = 2131373325;
    public static final int mackerel = 2131373326;
    public static final int macro = 2131373327;
    public static final int macroText1 = 2131373328;
    public static final int macroText2 = 2131373329;
    public static final int macroText3 = 2131373330;
    public static final int macroText4 = 2131373331;
    public static final int macroText5 = 2131373332;
    public static final int macroText6 = 2131373333;
    public static final int magnetImg = 2131373334;
    public static final int magnetic = 2131373335;
    public static final int magneticCompass = 2131373336;
    public static final int magneticText = 2131373337;
    public static final int magniLabel = 2131373338;
    public static final int magnitude1 = 2131373339;
    public static final int magnitude2 = 2131373340;
    public static final int magnitude3 = 2131373341;
    public static final int magnitude4 = 2131373342;
    public static final int magnitude5 = 2131373343;
    public static final int magnitude6 = 2131373344;
    public static final int magnitude7 = 2131373345;
    public static final int mainBox1 = 2131373346;
    public static final int mainBox2 = 2131373347;
    public static final int mainBranch = 2131373348;
    public static final int mainCard = 2131373349;
    /**
     * mainContent and main_content are separate ids (2131373350 and 2131373367). Names that differ
     * only in case or underscores never share a value in this class.
     */
    public static final int mainContent = 2131373350;
    public static final int mainHeader = 2131373351;
    public static final int mainHeaderTxt = 2131373352;
    public static final int mainImgView = 2131373353;
    public static final int mainLay = 2131373354;
    public static final int mainLay2 = 2131373355;
    /**
     * mainLayout, main_layout and mainlayout are three different values (2131373356, 2131373369,
     * 2131373371). Each refers to whatever carries that exact id, so they are not interchangeable.
     */
    public static final int mainLayout = 2131373356;
    public static final int mainRelativeLayout = 2131373357;
    /**
     * mainScreen (2131373358) and mainscreen (2131373373) differ only in case and hold different
     * values.
     */
    public static final int mainScreen = 2131373358;
    public static final int mainText = 2131373359;
    public static final int main_button_panel = 2131373360;
    public static final int main_center_button_1 = 2131373361;
    public static final int main_center_button_2 = 2131373362;
    public static final int main_center_button_3 = 2131373363;
    public static final int main_container = 2131373364;
    /**
     * main_container10_10 sorts before main_container_9 because '1' has a lower character code
     * than '_'.
     */
    public static final int main_container10_10 = 2131373365;
    public static final int main_container_9 = 2131373366;
    public static final int main_content = 2131373367;
    public static final int main_lay = 2131373368;
    public static final int main_layout = 2131373369;
    public static final int main_layout_coordinator = 2131373370;
    public static final int mainlayout = 2131373371;
    public static final int mainrellayout = 2131373372;
    public static final int mainscreen = 2131373373;
    public static final int maizeDrag = 2131373374;
    public static final int maizeDragText = 2131373375;
    public static final int male = 2131373376;
    public static final int maleCharacteristics = 2131373377;
    public static final int maleChord = 2131373378;
    public static final int maleChordText = 2131373379;
    public static final int maleChromo = 2131373380;
    public static final int maleHorLine1 = 2131373381;
    public static final int maleHorLine2 = 2131373382;
    public static final int malePause = 2131373383;
    public static final int maleSperm = 2131373384;
    public static final int maleSpermX = 2131373385;
    public static final int maleSpermY = 2131373386;
    public static final int maleText1 = 2131373387;
    public static final int maleText2 = 2131373388;
    public static final int maleText3 = 2131373389;
    public static final int maleText4 = 2131373390;
    public static final int maleVerLine1 = 2131373391;
    public static final int maleVerLine2 = 2131373392;
    public static final int malleabiltyText = 2131373393;
    public static final int man = 2131373394;
    public static final int manBackground = 2131373395;
    public static final int manBend = 2131373396;
    public static final int manImage = 2131373397;
    public static final int manImg = 2131373398;
    public static final int manStraight = 2131373399;
    public static final int manWoman = 2131373400;
    public static final int manWomans = 2131373401;
    public static final int man_stone = 2131373402;
    public static final int man_stone_2 = 2131373403;
    public static final int mangoArc_ID = 2131373404;
    public static final int mangoCircle = 2131373405;
    public static final int mangoCircle_03 = 2131373406;
    public static final int mangoFullArc_id = 2131373407;
    public static final int mangoLayout = 2131373408;
    public static final int mangoSeekbarCircle = 2131373409;
    public static final int mangoStrokeArc_id = 2131373410;
    public static final int mangoTextIndicator_tv = 2131373411;
    public static final int mangoTextLayout = 2131373412;
    public static final int mangoText_tv = 2131373413;
    public static final int mango_tv = 2131373414;
    public static final int mapLayout = 2131373415;
    public static final int mapOst = 2131373416;
    public static final int mapScreen4 = 2131373417;
    public static final int mapScrollView = 2131373418;
    public static final int marbleClick = 2131373419;
    public static final int marbleDescriptionText = 2131373420;
    public static final int marblesDragCover = 2131373421;
    public static final int marblesDrop = 2131373422;
    public static final int marblesText = 2131373423;
    /**
     * markSharkLogo, markSharkLogo_grey and dalbetro_logo are three separate ids. The uppercase
     * 'S' places the first two ahead of the lowercase spelling.
     */
    public static final int markSharkLogo = 2131373424;
    public static final int markSharkLogo_grey = 2131373425;
    public static final int dalbetro_logo = 2131373426;
    public static final int dalbetro_logo_back = 2131373427;
    public static final int dalbetro_logo_container = 2131373428;
    public static final int marquee = 2131373429;
    public static final int mars = 2131373430;
    public static final int marsHorLine = 2131373431;
    public static final int marsIV = 2131373432;
    public static final int marsVerLine = 2131373433;
    public static final int marstxtimgview = 2131373434;
    public static final int marstxtlayout = 2131373435;
    public static final int marstxtview = 2131373436;
    public static final int maskLay = 2131373437;
    public static final int masked = 2131373438;
    public static final int mass1 = 2131373439;
    /**
     * mass11 to mass13 come between mass1 and mass1_weight_img because digits have lower character
     * codes than '_'. So mass1 + 1 is mass11, not mass1_weight_img.
     */
    public static final int mass11 = 2131373440;
    public static final int mass12 = 2131373441;
    public static final int mass13 = 2131373442;
    public static final int mass1_weight_img = 2131373443;
    public static final int mass2 = 2131373444;
    public static final int mass21 = 2131373445;
    public static final int mass22 = 2131373446;
    /**
     * This is the last value of the run, 2131373447. It is still 16110200 below Integer.MAX_VALUE
     * (2147483647), so the run can grow by that many values before int overflow.
     */
    public static final int mass23 = 2131373447;
}
