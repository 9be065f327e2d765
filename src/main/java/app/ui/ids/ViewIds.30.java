package app.ui.ids;

/**
 * Holds only int constants, one per view name, and nothing here reads or changes them at run time.
 * A field that is static final with a constant initializer counts as a compile-time constant in
 * Java, so its number is copied into every class that uses it. A changed value reaches only the
 * callers that are recompiled along with this file.
 */
public final class ViewIds {

    /**
     * This value stands apart from the run below. It is 12106 lower than the first belbevel_ entry
     * (2131374876 − 2131362770 = 12106), and no other constant here is computed from it, so
     * changing it moves nothing else.
     */
    public static final int baseId = 2131362770;
    /**
     * From here the values increase line by line in the same order as the names, e.g. 2131374876
     * for this entry and 2131374877 for the next. Code that compares or switches on these ids sees
     * only the number, so two names must never share a value. A switch that lists both as case
     * labels stops compiling on the duplicate label, and any lookup keyed by the number could not
     * tell the two apart.
     */
    public static final int belbevel_card_verificationText = 2131374876;
    public static final int belbevel_content_container = 2131374877;
    public static final int belbevel_custom_dialog_ButtonCancel = 2131374878;
    public static final int belbevel_custom_dialog_ButtonOK = 2131374879;
    public static final int belbevel_custom_dialog_text = 2131374880;
    public static final int belbevel_dialog_one_btn = 2131374881;
    public static final int belbevel_dialog_one_tv = 2131374882;
    public static final int belbevel_digital_mandate_account_number = 2131374883;
    public static final int belbevel_digital_mandate_view_pager = 2131374884;
    public static final int belbevel_dm_ib_end_date = 2131374885;
    public static final int belbevel_dm_ib_start_date = 2131374886;
    public static final int belbevel_edit_password = 2131374887;
    public static final int belbevel_edit_user_id = 2131374888;
    public static final int belbevel_edt_VPA = 2131374889;
    public static final int belbevel_et_aadhar_number = 2131374890;
    public static final int belbevel_et_account_holder_name = 2131374891;
    public static final int belbevel_et_account_number = 2131374892;
    public static final int belbevel_et_ifsc_code = 2131374893;
    public static final int belbevel_et_search_bank = 2131374894;
    public static final int belbevel_header = 2131374895;
    public static final int belbevel_imps_checkbox_vault_imps = 2131374896;
    public static final int belbevel_imps_container_fresh_imps = 2131374897;
    public static final int belbevel_imps_container_vault_imps = 2131374898;
    public static final int belbevel_imps_main_container = 2131374899;
    public static final int belbevel_imps_mmidText = 2131374900;
    public static final int belbevel_imps_mobileNumberText = 2131374901;
    public static final int belbevel_imps_otpCodeText = 2131374902;
    public static final int belbevel_imps_pay_btn = 2131374903;
    public static final int belbevel_list = 2131374904;
    public static final int belbevel_list_arrow_icon = 2131374905;
    public static final int belbevel_list_card_bankname_label = 2131374906;
    public static final int belbevel_list_card_cardno_label = 2131374907;
    public static final int belbevel_list_card_field_label = 2131374908;
    public static final int belbevel_list_card_icon = 2131374909;
    public static final int belbevel_list_delete_icon = 2131374910;
    public static final int belbevel_list_payment_vaulted_modes = 2131374911;
    public static final int belbevel_list_pm_icon = 2131374912;
    public static final int belbevel_list_pm_text_label = 2131374913;
    public static final int belbevel_list_vault_cancel = 2131374914;
    public static final int belbevel_lyt_bank_details = 2131374915;
    public static final int belbevel_lyt_bank_list = 2131374916;
    public static final int belbevel_lyt_card = 2131374917;
    public static final int belbevel_lyt_debit_day = 2131374918;
    public static final int belbevel_lyt_dm_tab = 2131374919;
    public static final int belbevel_lyt_login = 2131374920;
    public static final int belbevel_lyt_rdo_group = 2131374921;
    public static final int belbevel_lyt_vid_info = 2131374922;
    public static final int belbevel_n_lyt_debit_day = 2131374923;
    public static final int belbevel_network_container = 2131374924;
    public static final int belbevel_note_lyt = 2131374925;
    public static final int belbevel_payment_fragmentHolder = 2131374926;
    public static final int belbevel_rdo_OTP = 2131374927;
    public static final int belbevel_rdo_VPA = 2131374928;
    public static final int belbevel_rdo_account = 2131374929;
    public static final int belbevel_rdo_apps = 2131374930;
    public static final int belbevel_rdo_biometric = 2131374931;
    public static final int belbevel_rdo_card = 2131374932;
    public static final int belbevel_register_mandate = 2131374933;
    public static final int belbevel_rg_esign_modes = 2131374934;
    public static final int belbevel_rg_mode = 2131374935;
    public static final int belbevel_rg_selection = 2131374936;
    public static final int belbevel_scroll_main = 2131374937;
    public static final int belbevel_select_bank = 2131374938;
    public static final int belbevel_si_divider = 2131374939;
    public static final int belbevel_si_n_divider = 2131374940;
    public static final int belbevel_si_on_netbanking_cancel_btn = 2131374941;
    public static final int belbevel_si_on_netbanking_submit_btn = 2131374942;
    public static final int belbevel_spn_account_type = 2131374943;
    public static final int belbevel_tab = 2131374944;
    public static final int belbevel_text_type = 2131374945;
    public static final int belbevel_text_view_frequency = 2131374946;
    public static final int belbevel_top_banks_spinner = 2131374947;
    public static final int belbevel_tv_amount_text = 2131374948;
    public static final int belbevel_tv_payment_mode_amount = 2131374949;
    public static final int belbevel_txt_bank_name = 2131374950;
    public static final int belbevel_upi_pay_btn = 2131374951;
    public static final int belbevel_vault_card_checkbox_si = 2131374952;
    public static final int belbevel_vault_card_eb_end_date = 2131374953;
    public static final int belbevel_vault_card_eb_start_date = 2131374954;
    public static final int belbevel_vault_card_si_info = 2131374955;
    public static final int belbevel_view_divider = 2131374956;
    /**
     * Last of the belbevel_ entries: 82 constants from 2131374876 through 2131374957 with no gaps.
     * A new belbevel_ id inserted by name inside this block would need a number that is already
     * taken, unless every later value is shifted too.
     */
    public static final int belbevel_webview_webkit = 2131374957;
    /**
     * From here the names carry no shared prefix but keep the same name order. Between most
     * neighbours no unused number is left, so an id added by name order needs renumbering of what
     * follows, or a value taken from past the end.
     */
    public static final int paytm = 2131374958;
    public static final int paytmCard = 2131374959;
    public static final int paytmLogo = 2131374960;
    public static final int pb_loading = 2131374961;
    public static final int pdfView = 2131374962;
    public static final int peaDrag = 2131374963;
    public static final int peaDragText = 2131374964;
    public static final int pearl = 2131374965;
    public static final int pedittext = 2131374966;
    public static final int peekHeight = 2131374967;
    public static final int penExp21 = 2131374968;
    public static final int penExp22 = 2131374969;
    public static final int penExp23 = 2131374970;
    public static final int penExp24 = 2131374971;
    public static final int penExp3 = 2131374972;
    public static final int penExp32 = 2131374973;
    public static final int pen_bar = 2131374974;
    public static final int pen_txt = 2131374975;
    public static final int penddigittxtview = 2131374976;
    public static final int pendulum_bar = 2131374977;
    public static final int pendulum_txt = 2131374978;
    public static final int penguinLayout = 2131374979;
    public static final int pentyneImage = 2131374980;
    public static final int percent = 2131374981;
    public static final int periodNoTxt = 2131374982;
    public static final int periodic = 2131374983;
    public static final int periodicIcon = 2131374984;
    public static final int periodicImage = 2131374985;
    public static final int periodicImg = 2131374986;
    public static final int periodicSingleImg = 2131374987;
    public static final int periodicSingleImg_a = 2131374988;
    public static final int periodicTable = 2131374989;
    public static final int periodicTableLay = 2131374990;
    public static final int periodicTablet3_1_1a = 2131374991;
    public static final int personal = 2131374992;
    public static final int pesticides = 2131374993;
    public static final int pesticidesText = 2131374994;
    public static final int pests_btn = 2131374995;
    public static final int petroText = 2131374996;
    public static final int petrochemicals = 2131374997;
    public static final int petroleum = 2131374998;
    public static final int petroleumapplayout = 2131374999;
    public static final int petroleumapptxtview = 2131375000;
    public static final int petroleumbutton = 2131375001;
    public static final int petroleumexpandimageView = 2131375002;
    public static final int petroleumexpandlayout = 2131375003;
    public static final int petroleumexpandtextView = 2131375004;
    public static final int petroleumimageView = 2131375005;
    public static final int petroleumlayout = 2131375006;
    public static final int petroltxtview = 2131375007;
    public static final int pharynxExpandcircleImgView = 2131375008;
    public static final int pharynxExpandlineImgView = 2131375009;
    public static final int pharynxLineImgView = 2131375010;
    public static final int pharynxTopimageView = 2131375011;
    public static final int pharynxexpandtextView = 2131375012;
    public static final int pharynximageView = 2131375013;
    public static final int pharynxtextView = 2131375014;
    public static final int phloem = 2131375015;
    public static final int phone = 2131375016;
    public static final int phoneLayout = 2131375017;
    public static final int phosphorus = 2131375018;
    public static final int photosynthesis = 2131375019;
    public static final int photosynthesisCircle = 2131375020;
    public static final int photosynthesisCircleLay = 2131375021;
    public static final int photosynthesisCircleShadow = 2131375022;
    public static final int physical = 2131375023;
    public static final int physicalBack = 2131375024;
    public static final int physicalChange_txt = 2131375025;
    public static final int physicalDescription = 2131375026;
    public static final int physicalHeading = 2131375027;
    public static final int physicalLay = 2131375028;
    public static final int physicalOuter = 2131375029;
    public static final int physicalText = 2131375030;
    public static final int physicalTexts = 2131375031;
    public static final int pickerLayout = 2131375032;
    public static final int pieChartCircle_ID = 2131375033;
    public static final int pieChartLayout = 2131375034;
    public static final int pieChart_Layout03 = 2131375035;
    public static final int pieChartcircle = 2131375036;
    public static final int pieChartstep3 = 2131375037;
    public static final int pieGraphLayout = 2131375038;
    public static final int pieLayout = 2131375039;
    public static final int piechartAnimLayout = 2131375040;
    public static final int piechart_stats = 2131375041;
    public static final int pigeonpeaDrag = 2131375042;
    public static final int pigeonpeaDragText = 2131375043;
    public static final int pin = 2131375044;
    public static final int pinDrag = 2131375045;
    public static final int pinDrop = 2131375046;
    public static final int pinLay = 2131375047;
    public static final int pinView = 2131375048;
    public static final int pinkGradient = 2131375049;
    public static final int pipe_1 = 2131375050;
    public static final int pipe_2 = 2131375051;
    public static final int pipe_2_grayCol = 2131375052;
    public static final int pipe_3 = 2131375053;
    public static final int pipe_3_grayCol = 2131375054;
    public static final int pipe_4 = 2131375055;
    public static final int pipe_4_grayCol = 2131375056;
    public static final int pipe_5 = 2131375057;
    public static final int pipe_5_grayCol = 2131375058;
    public static final int pipe_6 = 2131375059;
    public static final int pipe_6_grayCol = 2131375060;
    public static final int pipe_7 = 2131375061;
    public static final int pipe_7_grayCol = 2131375062;
    public static final int pituitary = 2131375063;
    public static final int pituitaryCircle = 2131375064;
    public static final int pituitaryHeading = 2131375065;
    public static final int pituitaryLine1 = 2131375066;
    public static final int pituitaryLine2 = 2131375067;
    public static final int pituitaryLine3 = 2131375068;
    public static final int pituitaryText1 = 2131375069;
    public static final int pituitaryText2 = 2131375070;
    public static final int pituitarydescription = 2131375071;
    public static final int pituitarydescription1 = 2131375072;
    public static final int pituitarydescription2 = 2131375073;
    public static final int pituitarydescription3 = 2131375074;
    public static final int place = 2131375075;
    public static final int placeholderOption = 2131375076;
    public static final int planNameTxt = 2131375077;
    public static final int plan_selection_img = 2131375078;
    public static final int plant = 2131375079;
    public static final int plant1 = 2131375080;
    public static final int plant10 = 2131375081;
    public static final int plant2 = 2131375082;
    public static final int plant3 = 2131375083;
    public static final int plant4 = 2131375084;
    public static final int plant5 = 2131375085;
    public static final int plant6 = 2131375086;
    public static final int plant7 = 2131375087;
    public static final int plant8 = 2131375088;
    public static final int plant9 = 2131375089;
    public static final int plantCell = 2131375090;
    public static final int plantCellOrgs = 2131375091;
    public static final int plantCellOrgsList = 2131375092;
    public static final int plantCellScrollView = 2131375093;
    public static final int plantClick = 2131375094;
    public static final int plantImage = 2131375095;
    public static final int plantText = 2131375096;
    public static final int plantTxt = 2131375097;
    public static final int plantVw = 2131375098;
    public static final int plant_1_tv = 2131375099;
    public static final int plant_2_tv = 2131375100;
    public static final int plant_clickLay = 2131375101;
    public static final int plant_img = 2131375102;
    public static final int plantcircle = 2131375103;
    public static final int plantcircleShadow = 2131375104;
    public static final int plants = 2131375105;
    public static final int plantsDrop = 2131375106;
    public static final int plantsLay = 2131375107;
    public static final int plantuptake = 2131375108;
    public static final int plantuptakeShadow = 2131375109;
    public static final int plantuptakeText = 2131375110;
    public static final int plasMembDrag = 2131375111;
    public static final int plasmaCell = 2131375112;
    public static final int plasmaMembrane = 2131375113;
    public static final int plasmaMembraneDrop = 2131375114;
    public static final int plasmaMembraneDropText = 2131375115;
    public static final int plasmaText = 2131375116;
    public static final int plasmidBullet1Layout = 2131375117;
    public static final int plasmidClickLayout = 2131375118;
    public static final int plasmidLayout = 2131375119;
    public static final int plasticCan = 2131375120;
    public static final int plasticcontLayout = 2131375121;
    public static final int play = 2131375122;
    /**
     * playBtn and playbtn on 261 differ only in letter case. Java names are case-sensitive, so
     * these are two separate constants with different values, and swapping them silently targets
     * the other view.
     */
    public static final int playBtn = 2131375123;
    /**
     * Several ids here overlap in meaning (play, playBtn, playButton, playbtn), yet each keeps its
     * own number. Equality checks must use the exact constant the layout was given.
     */
    public static final int playButton = 2131375124;
    public static final int playIcon = 2131375125;
    public static final int playIconBack = 2131375126;
    public static final int playShadow = 2131375127;
    public static final int playVideolayout = 2131375128;
    public static final int play_pause_button = 2131375129;
    public static final int playbtn = 2131375130;
    public static final int playerView;
    public static final int ploughLabel1 = 2131375132;
    public static final int ploughLabel2 = 2131375133;
    public static final int ploughLabel3 = 2131375134;
    public static final int ploughLabel4 = 2131375135;
    public static final int ploughWindow = 2131375136;
    public static final int pluckTextRight = 2131375137;
    public static final int pluckTextRightimg = 2131375138;
    public static final int plus1 = 2131375139;
    public static final int plus2 = 2131375140;
    public static final int plusImg1 = 2131375141;
    public static final int plusImg2 = 2131375142;
    public static final int plusOneForFish1 = 2131375143;
    public static final int plusOneForFish2 = 2131375144;
    public static final int plusText = 2131375145;
    public static final int plus_button1 = 2131375146;
    public static final int plus_button1_screen4 = 2131375147;
    public static final int plus_button2_screen4 = 2131375148;
    public static final int plus_button_screen1 = 2131375149;
    public static final int plus_minus_button_layout = 2131375150;
    public static final int plusimgview1 = 2131375151;
    public static final int plusimgview2 = 2131375152;
    public static final int plusimgview3 = 2131375153;
    public static final int poachingIcon = 2131375154;
    public static final int poachingLay = 2131375155;
    public static final int poachingOST2Txt = 2131375156;
    public static final int poachingTxt = 2131375157;
    public static final int point1 = 2131375158;
    public static final int point1Txt = 2131375159;
    public static final int point1_ID = 2131375160;
    public static final int point1img = 2131375161;
    public static final int point1txt = 2131375162;
    public static final int point2 = 2131375163;
    public static final int point2Txt = 2131375164;
    public static final int point2_ID = 2131375165;
    public static final int point2img = 2131375166;
    public static final int point2txt = 2131375167;
    public static final int point3 = 2131375168;
    public static final int point3_ID = 2131375169;
    public static final int point3img = 2131375170;
    public static final int point3txt = 2131375171;
    public static final int point4 = 2131375172;
    public static final int point4_ID = 2131375173;
    public static final int point4img = 2131375174;
    public static final int point4txt = 2131375175;
    public static final int point5 = 2131375176;
    public static final int point5_ID = 2131375177;
    public static final int point5img = 2131375178;
    public static final int point5txt = 2131375179;
    public static final int point6_ID = 2131375180;
    public static final int pointGraphLayout = 2131375181;
    public static final int points = 2131375182;
    public static final int pointsLay = 2131375183;
    public static final int polar = 2131375184;
    public static final int polarBottom = 2131375185;
    public static final int polarRegionBottom = 2131375186;
    public static final int polarRegionTop = 2131375187;
    public static final int polarSquare = 2131375188;
    public static final int polarSquareImage = 2131375189;
    public static final int polarSquareLay = 2131375190;
    public static final int polarSquareText = 2131375191;
    public static final int polarTop = 2131375192;
    public static final int polarhighpresText1 = 2131375193;
    public static final int polarhighpresText2 = 2131375194;
    public static final int poleText = 2131375195;
    public static final int policyImg = 2131375196;
    public static final int policyLay = 2131375197;
    public static final int policyTxt = 2131375198;
    public static final int pollutant = 2131375199;
    public static final int pollutantDetails = 2131375200;
    public static final int pollutantInfo = 2131375201;
    public static final int pollutants = 2131375202;
    public static final int pollutantsHeading = 2131375203;
    public static final int polyBorder = 2131375204;
    public static final int polyText = 2131375205;
    public static final int polyText1 = 2131375206;
    public static final int polyText2 = 2131375207;
    public static final int polyText3 = 2131375208;
    public static final int polyText4 = 2131375209;
    public static final int polyTextBack1 = 2131375210;
    public static final int polyTextBack11 = 2131375211;
    public static final int polyTextBack2 = 2131375212;
    public static final int polyTextBack22 = 2131375213;
    public static final int polyTextBack33 = 2131375214;
    public static final int polyTextBack44 = 2131375215;
    public static final int polycot = 2131375216;
    public static final int polyester = 2131375217;
    public static final int polyesterDrop = 2131375218;
    public static final int polyesterVideo = 2131375219;
    public static final int polyster = 2131375220;
    public static final int polytheneExp2 = 2131375221;
    public static final int polytheneExp3 = 2131375222;
    public static final int polythenebags = 2131375223;
    public static final int polywool = 2131375224;
    public static final int pomphret = 2131375225;
    public static final int popHeader2 = 2131375226;
    public static final int popLay1 = 2131375227;
    public static final int popLay2 = 2131375228;
    public static final int popLayItem1 = 2131375229;
    public static final int popLayItem2 = 2131375230;
    public static final int popLayItem3 = 2131375231;
    public static final int popLayItem4 = 2131375232;
    public static final int popLayItem5 = 2131375233;
    public static final int popLayItem6 = 2131375234;
    public static final int popLayItem7 = 2131375235;
    public static final int popLayItem8 = 2131375236;
    public static final int popUpImg = 2131375237;
    public static final int pop_title = 2131375238;
    public static final int pop_up = 2131375239;
    public static final int pop_up_box = 2131375240;
    public static final int pop_up_img = 2131375241;
    public static final int popularText1 = 2131375242;
    public static final int popularText2 = 2131375243;
    public static final int popularText3 = 2131375244;
    public static final int popularText4 = 2131375245;
    public static final int popupBackLayout = 2131375246;
    public static final int popupBottomshwimgview = 2131375247;
    public static final int popupClose = 2131375248;
    public static final int popupCloseBtn = 2131375249;
    public static final int popupCloset3_1_1a = 2131375250;
    public static final int popupHeader = 2131375251;
    public static final int popupIcon = 2131375252;
    public static final int popupIcont3_1_1a = 2131375253;
    public static final int popupLay = 2131375254;
    public static final int popupLay1 = 2131375255;
    /**
     * popupLayout and popuplayout on 397 differ only in case and hold different values, 2131375256
     * and 2131375266.
     */
    public static final int popupLayout = 2131375256;
    public static final int popupLeftshwimgview = 2131375257;
    public static final int popupListlayout = 2131375258;
    public static final int popupRightshwimgview = 2131375259;
    public static final int popupTextLayout = 2131375260;
    public static final int popupTextView = 2131375261;
    public static final int popupTopshwimgview = 2131375262;
    public static final int popupTreeimgview = 2131375263;
    public static final int popupWindow = 2131375264;
    public static final int popupcancelbtn = 2131375265;
    public static final int popuplayout = 2131375266;
    public static final int popupselectbtn = 2131375267;
    public static final int poreText = 2131375268;
    public static final int position = 2131375269;
    public static final int post = 2131375270;
    public static final int postLayout = 2131375271;
    public static final int postTestChartView = 2131375272;
    public static final int postTestProgress = 2131375273;
    public static final int postTestScoreText = 2131375274;
    public static final int postTestScoreValue = 2131375275;
    public static final int postTestTab = 2131375276;
    public static final int postText = 2131375277;
    public static final int post_flag = 2131375278;
    public static final int post_glow = 2131375279;
    public static final int post_indicator = 2131375280;
    public static final int post_indicator_lay = 2131375281;
    public static final int post_score_container = 2131375282;
    public static final int post_test_score = 2131375283;
    public static final int post_test_tab = 2131375284;
    public static final int postcode = 2131375285;
    public static final int postpreLay = 2131375286;
    public static final int postpreOverLay = 2131375287;
    public static final int potAlphatint = 2131375288;
    public static final int potato = 2131375289;
    public static final int potatoClick = 2131375290;
    public static final int potatoSmall = 2131375291;
    public static final int potatoText = 2131375292;
    public static final int potentdiseaseRED = 2131375293;
    public static final int potentdiseaseYELLOW = 2131375294;
    public static final int potential = 2131375295;
    public static final int potentialText = 2131375296;
    public static final int potentusefulRED = 2131375297;
    public static final int potentusefulYELLOW = 2131375298;
    public static final int powertxtview = 2131375299;
    public static final int pp1Txt = 2131375300;
    public static final int pp1aTxt = 2131375301;
    public static final int pp2Txt = 2131375302;
    public static final int pp2aTxt = 2131375303;
    public static final int pp3Txt = 2131375304;
    public static final int pp3aTxt = 2131375305;
    public static final int pp4Txt = 2131375306;
    public static final int pp4aTxt = 2131375307;
    public static final int pp4bTxt = 2131375308;
    public static final int pp5Txt = 2131375309;
    public static final int pp5aTxt = 2131375310;
    public static final int pp6Txt = 2131375311;
    public static final int pp6aTxt = 2131375312;
    public static final int pp6bTxt = 2131375313;
    public static final int ppLay1 = 2131375314;
    public static final int ppLay2 = 2131375315;
    public static final int ppLay3 = 2131375316;
    public static final int ppLay4 = 2131375317;
    public static final int ppLay5 = 2131375318;
    public static final int ppLay6 = 2131375319;
    public static final int ppTxts1 = 2131375320;
    public static final int ppTxts2 = 2131375321;
    public static final int ppTxts3 = 2131375322;
    public static final int ppTxts4 = 2131375323;
    public static final int ppTxts5 = 2131375324;
    public static final int ppTxts6 = 2131375325;
    public static final int prawn = 2131375326;
    public static final int pre = 2131375327;
    /**
     * preTestTab (2131375332) and pre_test_tab on 471 (2131375340) are separate values, mirroring
     * the post-test pair above.
     */
    public static final int preTestProgress = 2131375328;
    public static final int preTestScore = 2131375329;
    public static final int preTestScoreText = 2131375330;
    public static final int preTestScoreValue = 2131375331;
    public static final int preTestTab = 2131375332;
    public static final int preText = 2131375333;
    public static final int pre_flag = 2131375334;
    public static final int pre_glow = 2131375335;
    public static final int pre_indicator = 2131375336;
    public static final int pre_indicator_lay = 2131375337;
    public static final int pre_score_container = 2131375338;
    public static final int pre_test_score = 2131375339;
    public static final int pre_test_tab = 2131375340;
    /**
     * Highest value in the class. An int still has 16108306 of room above it before
     * Integer.MAX_VALUE (2147483647 − 2131375341 = 16108306), so appending new ids after this one
     * cannot overflow until that many have been added.
     */
    public static final int precipitation = 2131375341;
}
