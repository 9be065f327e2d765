package app.ui.ids;

/**
 * Holds 414 consecutive view ids plus baseId, all as public static final int fields with literal
 * values. Java inlines such constant fields into every class that reads them at compile time, so a
 * changed value takes effect only where callers are recompiled. Because they are constants, they
 * can also be used directly as switch case labels.
 */
public final class ViewIds {

    /**
     * This value sits apart from the consecutive run below. It is 23476 less than txtVwLOst17
     * (2131386246 - 2131362770). No constant in this file is computed from it, so changing it
     * moves nothing else.
     */
    public static final int baseId = 2131362770;
    /**
     * From here to the end, each value is exactly one more than the one before. The run follows
     * the ASCII order of the field names, not their numeric or reading order. For example,
     * txtVwLOst17 is 2131386246 and txtVwLOst2 is 2131386249, because "LOst2" sorts after "LOst19"
     * character by character. A name added in its sorted place would force every later value to
     * move by one.
     */
    public static final int txtVwLOst17 = 2131386246;
    public static final int txtVwLOst18 = 2131386247;
    public static final int txtVwLOst19 = 2131386248;
    public static final int txtVwLOst2 = 2131386249;
    public static final int txtVwLOst3 = 2131386250;
    public static final int txtVwLOst4 = 2131386251;
    public static final int txtVwLOst5 = 2131386252;
    public static final int txtVwLOst6 = 2131386253;
    public static final int txtVwLOst7 = 2131386254;
    public static final int txtVwLOst8 = 2131386255;
    public static final int txtVwLOst9 = 2131386256;
    /**
     * Names are compared character by character. So txtVwLessonName (2131386257) follows the LOst
     * entries, since uppercase 'O' sorts before lowercase 'e'.
     */
    public static final int txtVwLessonName = 2131386257;
    public static final int txtVwLessonNo = 2131386258;
    public static final int txtVwLine1 = 2131386259;
    public static final int txtVwMonkey = 2131386260;
    public static final int txtVwMouse = 2131386261;
    public static final int txtVwOtpTitle = 2131386262;
    public static final int txtVwOwl = 2131386263;
    public static final int txtVwPageNo = 2131386264;
    public static final int txtVwPolicy = 2131386265;
    public static final int txtVwRecoverPassword = 2131386266;
    public static final int txtVwResendCode = 2131386267;
    public static final int txtVwRice = 2131386268;
    public static final int txtVwSkip = 2131386269;
    public static final int txtVwSmallBird = 2131386270;
    public static final int txtVwSubTopicTitle = 2131386271;
    public static final int txtVwTabFree = 2131386272;
    public static final int txtVwTerms = 2131386273;
    public static final int txtVwTitle = 2131386274;
    /**
     * Underscore sorts after every uppercase letter and before every lowercase one. That is why
     * the txtVw_ block starts right after txtVwTitle (2131386274 to 2131386275).
     */
    public static final int txtVw_A1 = 2131386275;
    public static final int txtVw_Explian = 2131386276;
    public static final int txtVw_Fact2_Line1_Option1 = 2131386277;
    public static final int txtVw_Fact2_Line1_Option2 = 2131386278;
    public static final int txtVw_Fact2_Line2_Option1 = 2131386279;
    public static final int txtVw_Fact2_Line2_Option2 = 2131386280;
    public static final int txtVw_Fact2_Line3_Option1 = 2131386281;
    public static final int txtVw_Fact2_Line3_Option2 = 2131386282;
    public static final int txtVw_Fact2_Line4_Option1 = 2131386283;
    public static final int txtVw_Fact2_Line4_Option2 = 2131386284;
    public static final int txtVw_Fact2_Line5_Option1 = 2131386285;
    public static final int txtVw_Fact2_Line5_Option2 = 2131386286;
    public static final int txtVw_Fact2_Line6_Option1 = 2131386287;
    public static final int txtVw_Fact2_Line6_Option2 = 2131386288;

    public static final int txtVw_Fact2_Qus = 2131386289;
    /**
     * This field, txt_header (2131386404) and txt_heading (2131386405) are three separate ids.
     * Swapping one for another compiles cleanly but targets a different number.
     */
    public static final int txtVw_Header = 2131386290;
    public static final int txtVw_Option1 = 2131386291;
    public static final int txtVw_Option2 = 2131386292;
    public static final int txtVw_Option3 = 2131386293;
    public static final int txtVw_Option4 = 2131386294;
    public static final int txtVw_PopUpMsg = 2131386295;
    public static final int txtVw_Q1 = 2131386296;
    public static final int txtVw_Question = 2131386297;
    public static final int txtVw_Qus = 2131386298;
    public static final int txtVw_SubmitBtn = 2131386299;
    /**
     * Lowercase names come after uppercase and underscore names within the txtVw_ block. So
     * txtVw_arrowBelowtext_fact9 (2131386300) follows txtVw_SubmitBtn (2131386299).
     */
    public static final int txtVw_arrowBelowtext_fact9 = 2131386300;
    public static final int txtVw_arrowUptext_fact9 = 2131386301;
    public static final int txtVw_ballnEarthBtmLine = 2131386302;
    public static final int txtVw_ballnEarthEquatn1 = 2131386303;
    public static final int txtVw_ballnEarthEquatn2 = 2131386304;
    public static final int txtVw_ballnEarthHeading = 2131386305;
    public static final int txtVw_ballnEarthMass1 = 2131386306;
    public static final int txtVw_ballnEarthMass2 = 2131386307;
    public static final int txtVw_ballnPrsnBtmLine = 2131386308;
    public static final int txtVw_ballnPrsnEquatn1 = 2131386309;
    public static final int txtVw_ballnPrsnEquatn2 = 2131386310;
    public static final int txtVw_ballnPrsnHeading = 2131386311;
    public static final int txtVw_ballnPrsnMass1 = 2131386312;
    public static final int txtVw_ballnPrsnMass2 = 2131386313;
    public static final int txtVw_btnAns1 = 2131386314;
    public static final int txtVw_btnAns2 = 2131386315;
    /**
     * txtVw_btnLand10 (2131386317) sits between Land1 and Land2, as does btnWater10. The numbers
     * in these names do not match their position in the sequence, so an index cannot be turned
     * into an id by adding it to txtVw_btnLand1.
     */
    public static final int txtVw_btnLand1 = 2131386316;
    public static final int txtVw_btnLand10 = 2131386317;
    public static final int txtVw_btnLand2 = 2131386318;
    public static final int txtVw_btnLand3 = 2131386319;
    public static final int txtVw_btnLand4 = 2131386320;
    public static final int txtVw_btnLand5 = 2131386321;
    public static final int txtVw_btnLand6 = 2131386322;
    public static final int txtVw_btnLand7 = 2131386323;
    public static final int txtVw_btnLand8 = 2131386324;
    public static final int txtVw_btnLand9 = 2131386325;
    public static final int txtVw_btnWater1 = 2131386326;
    public static final int txtVw_btnWater10 = 2131386327;
    public static final int txtVw_btnWater2 = 2131386328;
    public static final int txtVw_btnWater3 = 2131386329;
    public static final int txtVw_btnWater4 = 2131386330;
    public static final int txtVw_btnWater5 = 2131386331;
    public static final int txtVw_btnWater6 = 2131386332;
    public static final int txtVw_btnWater7 = 2131386333;
    public static final int txtVw_btnWater8 = 2131386334;
    public static final int txtVw_btnWater9 = 2131386335;
    /**
     * Each txtVw_factN and its txtVw_factN_N partner are adjacent, one apart. For example,
     * txtVw_fact1 is 2131386336 and txtVw_fact1_1 is 2131386337.
     */
    public static final int txtVw_fact1 = 2131386336;
    public static final int txtVw_fact1_1 = 2131386337;
    public static final int txtVw_fact2 = 2131386338;
    public static final int txtVw_fact2_2 = 2131386339;
    public static final int txtVw_fact3 = 2131386340;
    public static final int txtVw_fact3_3 = 2131386341;
    public static final int txtVw_fact4 = 2131386342;
    public static final int txtVw_fact4_4 = 2131386343;
    public static final int txtVw_fact5 = 2131386344;
    public static final int txtVw_fact5_5 = 2131386345;
    public static final int txtVw_fact6 = 2131386346;
    public static final int txtVw_fact6_6 = 2131386347;
    public static final int txtVw_fact7 = 2131386348;
    public static final int txtVw_fact7_7 = 2131386349;
    public static final int txtVw_fact8 = 2131386350;

    public static final int txtVw_fact8_8 = 2131386351;
    public static final int txtVw_fact9 = 2131386352;
    public static final int txtVw_fact9_9 = 2131386353;
    /**
     * The txt_ block follows the whole txtVw block because 'V' sorts before '_'. txtVw_fact9_9 is
     * 2131386353 and txt_1 is 2131386354.
     */
    public static final int txt_1 = 2131386354;
    public static final int txt_2 = 2131386355;
    public static final int txt_2H2O = 2131386356;
    public static final int txt_3 = 2131386357;
    public static final int txt_CH3COOH = 2131386358;
    public static final int txt_H2CO3 = 2131386359;
    public static final int txt_H2SO4 = 2131386360;
    public static final int txt_H3PO4 = 2131386361;
    public static final int txt_HCl = 2131386362;
    public static final int txt_HNO3 = 2131386363;
    public static final int txt_N = 2131386364;
    public static final int txt_Ovary = 2131386365;
    public static final int txt_Oviduct = 2131386366;
    public static final int txt_Penis = 2131386367;
    /**
     * Java identifiers are case-sensitive, so this field and txt_question are distinct, with
     * values 2131386368 and 2131386448. Referring to the wrong spelling compiles and yields the
     * other id.
     */
    public static final int txt_Question = 2131386368;
    public static final int txt_S = 2131386369;
    public static final int txt_Schedule = 2131386370;
    public static final int txt_SpermDuct = 2131386371;
    public static final int txt_Testes = 2131386372;
    public static final int txt_Uterus = 2131386373;
    public static final int txt_action = 2131386374;
    public static final int txt_analysis = 2131386375;
    public static final int txt_analysismsg = 2131386376;
    public static final int txt_attemptno = 2131386377;
    public static final int txt_attendance = 2131386378;
    public static final int txt_attendancedate = 2131386379;
    public static final int txt_attendanceinitial = 2131386380;
    public static final int txt_attendancemsg = 2131386381;
    public static final int txt_attendancestatus = 2131386382;
    public static final int txt_attendancetakenat = 2131386383;
    public static final int txt_calender = 2131386384;
    public static final int txt_cancel = 2131386385;
    public static final int txt_cancelnew = 2131386386;
    public static final int txt_causedDetail = 2131386387;
    public static final int txt_cb_options = 2131386388;
    public static final int txt_cbsc_options = 2131386389;
    public static final int txt_class = 2131386390;
    public static final int txt_classsection = 2131386391;
    public static final int txt_cncl = 2131386392;

    public static final int txt_con = 2131386393;
    public static final int txt_contact = 2131386394;
    public static final int txt_correct = 2131386395;
    public static final int txt_date = 2131386396;
    public static final int txt_description = 2131386397;
    public static final int txt_detail = 2131386398;
    public static final int txt_email = 2131386399;
    public static final int txt_endtime = 2131386400;
    public static final int txt_fromdate = 2131386401;
    public static final int txt_getresult = 2131386402;
    public static final int txt_gotolearn = 2131386403;
    public static final int txt_header = 2131386404;
    public static final int txt_heading = 2131386405;
    public static final int txt_heading1 = 2131386406;
    public static final int txt_heading2 = 2131386407;
    public static final int txt_heading3 = 2131386408;
    public static final int txt_headingmsg = 2131386409;
    public static final int txt_homework = 2131386410;
    public static final int txt_incorrect = 2131386411;
    public static final int txt_install = 2131386412;
    public static final int txt_instruction = 2131386413;
    public static final int txt_instructionno = 2131386414;
    public static final int txt_item = 2131386415;
    public static final int txt_itemdd = 2131386416;
    public static final int txt_itemdescription = 2131386417;
    public static final int txt_itemname = 2131386418;
    public static final int txt_joinclass = 2131386419;
    public static final int txt_lang_initials = 2131386420;
    /**
     * txt_lessonNum (2131386422) and txt_lessonnum (2131386423) differ only in the case of one
     * letter. They are separate ids one apart.
     */
    public static final int txt_lessonName = 2131386421;
    public static final int txt_lessonNum = 2131386422;
    public static final int txt_lessonnum = 2131386423;
    public static final int txt_marks = 2131386424;
    public static final int txt_message = 2131386425;
    public static final int txt_msg = 2131386426;
    public static final int txt_mtch = 2131386427;
    public static final int txt_navigationShowcase = 2131386428;
    public static final int txt_newsetcount = 2131386429;
    public static final int txt_next = 2131386430;
    public static final int txt_nextquest = 2131386431;
    public static final int txt_no = 2131386432;
    public static final int txt_nodata = 2131386433;
    public static final int txt_nointernet = 2131386434;
    /**
     * txt_notnow_1 and txt_notnow_2 are adjacent (2131386435 and 2131386436). Other numbered pairs
     * in this class are not always adjacent, so no general offset rule applies.
     */
    public static final int txt_notnow_1 = 2131386435;
    public static final int txt_notnow_2 = 2131386436;
    public static final int txt_ok = 2131386437;
    public static final int txt_oldsetcount = 2131386438;
    public static final int txt_onlineclass = 2131386439;
    public static final int txt_onlineclassmsg = 2131386440;
    public static final int txt_option_a = 2131386441;
    public static final int txt_option_b = 2131386442;
    public static final int txt_option_c = 2131386443;
    public static final int txt_percentage = 2131386444;
    public static final int txt_preventiveDetail = 2131386445;
    public static final int txt_previous = 2131386446;
    public static final int txt_qno = 2131386447;

    public static final int txt_question = 2131386448;
    public static final int txt_questionnumber = 2131386449;
    public static final int txt_quizsetdescription = 2131386450;
    public static final int txt_quizsetname = 2131386451;
    public static final int txt_quiztopic = 2131386452;
    public static final int txt_qusno = 2131386453;
    public static final int txt_rank = 2131386454;
    public static final int txt_rb_options = 2131386455;
    public static final int txt_rbsc_options = 2131386456;
    public static final int txt_referralcode = 2131386457;
    public static final int txt_remainingtime = 2131386458;
    public static final int txt_remainingtimesec = 2131386459;
    public static final int txt_reprt = 2131386460;
    public static final int txt_result = 2131386461;
    public static final int txt_resultexplanation = 2131386462;
    public static final int txt_resultmood = 2131386463;
    public static final int txt_resultstatus = 2131386464;
    public static final int txt_resulttext = 2131386465;
    public static final int txt_review = 2131386466;
    public static final int txt_reviewtopic = 2131386467;
    public static final int txt_rollno = 2131386468;
    public static final int txt_schooldetail_1 = 2131386469;
    public static final int txt_schooldetail_2 = 2131386470;
    public static final int txt_schoolname = 2131386471;
    public static final int txt_schoolquiz = 2131386472;
    public static final int txt_scquestion = 2131386473;
    public static final int txt_section = 2131386474;
    public static final int txt_settings = 2131386475;
    public static final int txt_skipped = 2131386476;
    public static final int txt_sol = 2131386477;
    public static final int txt_solution = 2131386478;
    public static final int txt_start = 2131386479;
    public static final int txt_startlesson = 2131386480;
    public static final int txt_starttest = 2131386481;
    public static final int txt_starttime = 2131386482;
    public static final int txt_status = 2131386483;
    public static final int txt_studentattendancestatus = 2131386484;
    public static final int txt_studentemail = 2131386485;
    public static final int txt_studentinitial = 2131386486;
    public static final int txt_studentname = 2131386487;
    public static final int txt_subject = 2131386488;
    public static final int txt_subjectdescription = 2131386489;
    public static final int txt_subjectinitial = 2131386490;
    public static final int txt_subjectname = 2131386491;
    public static final int txt_submit = 2131386492;
    public static final int txt_thanks = 2131386493;
    public static final int txt_title = 2131386494;
    public static final int txt_todate = 2131386495;
    public static final int txt_togglemsg = 2131386496;
    public static final int txt_toolbar = 2131386497;
    public static final int txt_toolbartitle = 2131386498;
    public static final int txt_topicname = 2131386499;
    public static final int txt_totalquestions = 2131386500;
    public static final int txt_transmissionDetail = 2131386501;
    public static final int txt_username = 2131386502;
    public static final int txt_videoNo = 2131386503;
    public static final int txt_view = 2131386504;
    public static final int txt_viewattendance = 2131386505;
    public static final int txt_voHeading = 2131386506;
    public static final int txt_voName = 2131386507;
    public static final int txt_working = 2131386508;
    public static final int txt_year_number = 2131386509;
    /**
     * Names starting "txta" follow the txt_ block because lowercase letters sort after underscore.
     * txt_year_number is 2131386509 and txta2_layout3 is 2131386510.
     */
    public static final int txta2_layout3 = 2131386510;
    public static final int txta3_layout3 = 2131386511;
    public static final int txta_layout2 = 2131386512;
    public static final int txta_layout3 = 2131386513;
    public static final int txtalcan = 2131386514;
    public static final int txtapple = 2131386515;
    public static final int txtarrow_Strongbase1 = 2131386516;
    public static final int txtarrow_Strongbase2 = 2131386517;
    public static final int txtarrow_weakbase1 = 2131386518;
    public static final int txtarrow_weakbase2 = 2131386519;
    public static final int txtb_layout2 = 2131386520;
    public static final int txtbanana = 2131386521;
    public static final int txtbottle = 2131386522;
    public static final int txtcell = 2131386523;
    public static final int txtcotton = 2131386524;
    public static final int txtegg = 2131386525;
    public static final int txtfoil = 2131386526;
    public static final int txtheader1 = 2131386527;
    public static final int txtheader2 = 2131386528;
    public static final int txtmetal = 2131386529;
    public static final int txtpaperbag = 2131386530;
    public static final int txtpolybag = 2131386531;
    public static final int txtsc4 = 2131386532;
    public static final int txtsc8 = 2131386533;

    public static final int txtsoundend = 2131386534;
    public static final int txttincan = 2131386535;
    public static final int txttire = 2131386536;

    public static final int txttree = 2131386537;

    /**
     * Names that begin with digits after "txtv" sort before any letter. The txtv0hz entry
     * therefore opens the txtv block at 2131386538, ahead of txtvAMBULANCEStxtsc09.
     */
    public static final int txtv0hz = 2131386538;
    public static final int txtv0hzsc13 = 2131386539;
    public static final int txtv100dbC09 = 2131386540;
    public static final int txtv100dbDrilling_machinesc09 = 2131386541;
    public static final int txtv105dBstereomusicsc09 = 2131386542;
    public static final int txtv110dbRockConcertsc09 = 2131386543;
    public static final int txtv120dBAmbulancesc09 = 2131386544;
    public static final int txtv120dbC09 = 2131386545;
    /**
     * Digits inside names sort as characters, not as numbers. So txtv1400dbC09 (2131386546) comes
     * before txtv140dbC09 (2131386547), because '0' sorts before 'd'.
     */
    public static final int txtv1400dbC09 = 2131386546;
    public static final int txtv140dbC09 = 2131386547;
    public static final int txtv140dbJetEnginesc09 = 2131386548;
    public static final int txtv150dBFireCrackersc09 = 2131386549;
    public static final int txtv16thhz = 2131386550;
    public static final int txtv16thhzsc13 = 2131386551;
    public static final int txtv20hz = 2131386552;
    public static final int txtv20hzsc13 = 2131386553;
    public static final int txtv20thhz = 2131386554;
    public static final int txtv20thhzsc13 = 2131386555;
    /**
     * The "20hz" and "20thhz" names are separate entries, each with its own sc13 variant. Together
     * they take four consecutive values, 2131386552 to 2131386555.
     */
    public static final int txtv2Sc08 = 2131386556;
    public static final int txtv2house3sc17 = 2131386557;
    public static final int txtv2trans2sc17 = 2131386558;
    public static final int txtv2transsc17 = 2131386559;
    public static final int txtv30dbC09 = 2131386560;
    public static final int txtv30whisperdbsc09 = 2131386561;
    public static final int txtv3BurnNotDROPsc03 = 2131386562;
    public static final int txtv3transsc17 = 2131386563;
    public static final int txtv40thhz = 2131386564;
    public static final int txtv40thhzsc13 = 2131386565;
    public static final int txtv4BurnNotDROPsc03 = 2131386566;
    public static final int txtv50to60dbsc09 = 2131386567;
    public static final int txtv60dbC09 = 2131386568;
    public static final int txtv60to70dbALARMsc09 = 2131386569;
    public static final int txtv70to75dbsc09 = 2131386570;
    public static final int txtv80dbC09 = 2131386571;
    public static final int txtv85dbsc09 = 2131386572;
    public static final int txtv95dBmotorcyclesc09 = 2131386573;
    public static final int txtvAMBULANCEStxtsc09 = 2131386574;
    public static final int txtvAMBULANCEsc09 = 2131386575;
    public static final int txtvAmbulancec09 = 2131386576;
    public static final int txtvAmplitudeSc08 = 2131386577;
    public static final int txtvAnxietyc16 = 2131386578;
    public static final int txtvBall = 2131386579;
    public static final int txtvBottle = 2131386580;
    public static final int txtvCHALKCOMT2sc03 = 2131386581;
    public static final int txtvCHALKCOMT2sc04 = 2131386582;
    /**
     * txtvCHALKCOMT2sc03, sc04 and sc3 are three distinct ids (2131386581 to 2131386583). The
     * missing leading zero in sc3 gives a different field, not an alias. The CardBoard names
     * repeat the same three-way pattern.
     */
    public static final int txtvCHALKCOMT2sc3 = 2131386583;
    public static final int txtvCONVERSATIONsc09 = 2131386584;
    public static final int txtvCONVERSATIONtxtsc09 = 2131386585;
    public static final int txtvCardBoardCOMT2sc03 = 2131386586;
    public static final int txtvCardBoardCOMT2sc04 = 2131386587;
    public static final int txtvCardBoardCOMT2sc3 = 2131386588;
    public static final int txtvCoalGasCNPsc08 = 2131386589;
    public static final int txtvCoalTar1CNPsc08 = 2131386590;
    public static final int txtvCoalTar2CNPsc08 = 2131386591;
    public static final int txtvCoalgas1CNPsc08 = 2131386592;
    public static final int txtvCoffeMaker = 2131386593;
    public static final int txtvComb = 2131386594;
    public static final int txtvComb11111COMT2sc04 = 2131386595;
    public static final int txtvDB1CENTER = 2131386596;
    public static final int txtvDBCENTER = 2131386597;
    public static final int txtvDBCondition = 2131386598;
    public static final int txtvDBbottom = 2131386599;
    public static final int txtvDOTLINE111sc09 = 2131386600;
    public static final int txtvDOTLINE1sc13 = 2131386601;
    public static final int txtvDOTLINE222sc09 = 2131386602;
    public static final int txtvDOTLINE2sc13 = 2131386603;
    public static final int txtvDOTLINE333sc09 = 2131386604;
    public static final int txtvDOTLINE3sc13 = 2131386605;
    public static final int txtvDOTLINE444sc09 = 2131386606;
    public static final int txtvDOTLINE4sc13 = 2131386607;
    public static final int txtvDOTLINE555sc09 = 2131386608;
    public static final int txtvDOTLINE5sc13 = 2131386609;
    public static final int txtvDRILLINGsc09 = 2131386610;
    public static final int txtvDRILLINGtxtsc09 = 2131386611;
    public static final int txtvDbsc09 = 2131386612;
    public static final int txtvDecibelsc09 = 2131386613;
    public static final int txtvDrilling_machinesc09 = 2131386614;
    public static final int txtvEamuffs222sc10c = 2131386615;
    /**
     * txtvEamuffsssc09 and txtvEamuffs222sc10c keep their spelling exactly as written. Callers
     * must use the same spelling, since no alias under another name exists here.
     */
    public static final int txtvEamuffsssc09 = 2131386616;
    public static final int txtvEarPlugs222sc10 = 2131386617;
    public static final int txtvEarPlugssc09 = 2131386618;
    public static final int txtvFactorysc09 = 2131386619;
    public static final int txtvFactorytxtsc09 = 2131386620;
    public static final int txtvFemaleVocalsc12 = 2131386621;
    public static final int txtvFemaleshrillersc12 = 2131386622;
    public static final int txtvFireCrackerc09 = 2131386623;
    public static final int txtvFourBurnNotDROPsc04 = 2131386624;
    public static final int txtvHEARINGc16 = 2131386625;
    public static final int txtvHYPERTENSIONc16 = 2131386626;
    public static final int txtvJETStxtsc09 = 2131386627;
    public static final int txtvJETWORKSsc09 = 2131386628;
    public static final int txtvJetEnginesc09 = 2131386629;
    public static final int txtvLACKc16 = 2131386630;
    public static final int txtvLOUDNESSc08 = 2131386631;
    public static final int txtvLOUDsoundF2sc07 = 2131386632;
    public static final int txtvLOUDsoundF2sc08 = 2131386633;
    public static final int txtvLargAmplitudec07 = 2131386634;
    public static final int txtvLongerfoldssc12 = 2131386635;
    public static final int txtvLoudexplosstoc09 = 2131386636;
    public static final int txtvLoudwithc09 = 2131386637;
    public static final int txtvLowFreqc10 = 2131386638;
    public static final int txtvMOTORCYCLEsc09 = 2131386639;
    public static final int txtvMOTORCYCLEtxtsc09 = 2131386640;
    public static final int txtvMaleDeepersc12 = 2131386641;
    public static final int txtvMaleVocalsc12 = 2131386642;
    public static final int txtvNOnComb111111COMT2sc04 = 2131386643;
    public static final int txtvNoisesc14 = 2131386644;
    public static final int txtvNorisksc09 = 2131386645;
    public static final int txtvOneBurnDROPsc03 = 2131386646;
    public static final int txtvOneBurnDROPsc04 = 2131386647;
    public static final int txtvOneBurnNotDROPsc03 = 2131386648;
    public static final int txtvOneBurnNotDROPsc04 = 2131386649;
    public static final int txtvPetroleumCNPsc05 = 2131386650;
    public static final int txtvPetroleumCNPt2sc01 = 2131386651;
    public static final int txtvPetroleumCNPt2sc01zzz = 2131386652;
    public static final int txtvPopUpCIndustrysc15 = 2131386653;
    public static final int txtvPopUpHHsc15 = 2131386654;
    public static final int txtvPopUpSEventssc15 = 2131386655;
    /**
     * txtvPresencesc014 carries "sc014" while the other names use two-digit forms such as sc09 or
     * sc15. The field name must be matched exactly.
     */
    public static final int txtvPresencesc014 = 2131386656;
    public static final int txtvRisksc09 = 2131386657;
    public static final int txtvRockConcertsc09 = 2131386658;
    /**
     * This is the last and largest value in the run. 2131386659 - 2131386246 + 1 = 414 entries.
     * Integer.MAX_VALUE is 2147483647, so 16096988 further consecutive values would still fit in a
     * positive int.
     */
    public static final int txtvShillerSoundc10 = 2131386659;

}
