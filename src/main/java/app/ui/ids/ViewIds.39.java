package app.ui.ids;

// View ID constants for the right-hand side views, rows, relative layouts, text views and similar UI identifiers.
public final class ViewIds {
    /**
     * baseId is 15855 below the first constant of the block that follows (2131378625 -
     * 2131362770), so it neither starts that block nor follows its one-step spacing, and no other
     * constant here has the same value.
     */
    public static final int baseId = 2131362770;
    /**
     * From here to scaleCandel each value is exactly one more than the one before it. That gives
     * 455 constants covering 2131378625 to 2131379079 with no gaps and no repeats. The names are
     * in ascending character-code order alongside the values, so inserting an entry by name in the
     * middle would shift every later value by one. Values must stay distinct wherever an id is
     * compared or looked up, because two names with the same value cannot be told apart.
     */
    public static final int rightTop_relativeLayoutImgTvFirstWood = 2131378625;
    public static final int rightTop_relativeLayoutImgTvLPG = 2131378626;
    public static final int rightTop_relativeLayoutImgTvLPG1 = 2131378627;
    public static final int rightTop_relativeLayoutImgTvSecondLPG = 2131378628;
    public static final int rightTop_relativeLayoutImgTvSecondLPG1 = 2131378629;
    public static final int rightTop_relativeLayoutImgTvThirdCoal = 2131378630;
    public static final int rightTop_relativeLayoutImgTvThirdCoal1 = 2131378631;
    public static final int rightTop_relativeLayoutLPG = 2131378632;
    public static final int rightTop_relativeLayoutLPG1 = 2131378633;
    public static final int rightTop_relativeLayoutWood = 2131378634;
    public static final int rightTop_textViewCoal = 2131378635;
    public static final int rightTop_textViewCoal1 = 2131378636;
    public static final int rightTop_textViewEthanol1 = 2131378637;
    public static final int rightTop_textViewLPG = 2131378638;
    public static final int rightTop_textViewLPG1 = 2131378639;
    public static final int rightTop_textViewWood = 2131378640;
    /**
     * Character-code order puts '_' (95) before lowercase letters (97 and up), so the rightTop_
     * entries sort ahead of rightToppanallayout.
     */
    public static final int rightToppanallayout = 2131378641;
    public static final int rightTxt = 2131378642;
    public static final int rightTxt1 = 2131378643;
    public static final int rightTxt2 = 2131378644;
    public static final int rightTxt3 = 2131378645;
    public static final int rightUp = 2131378646;
    public static final int rightUpArrow = 2131378647;
    public static final int rightUpTxtLay = 2131378648;
    public static final int rightVentricle = 2131378649;
    public static final int rightVentricleImage = 2131378650;
    public static final int rightVentricleLineImgView = 2131378651;
    public static final int rightVentricleTxtView = 2131378652;
    public static final int rightVerticalL9 = 2131378653;
    public static final int rightVerticalLine = 2131378654;
    public static final int rightView1 = 2131378655;
    public static final int rightViewAdvance = 2131378656;
    public static final int rightViewBoiling = 2131378657;
    public static final int rightViewChemical = 2131378658;
    public static final int rightViewCloth = 2131378659;
    public static final int rightViewCover = 2131378660;
    /**
     * Uppercase letters sort before '_'. That is why the rightView names end at 2131378660 and the
     * right_ names start at 2131378661, with the all-lowercase right names following them.
     */
    public static final int right_btn_bar = 2131378661;
    public static final int right_canvas_a = 2131378662;
    public static final int right_canvas_c = 2131378663;
    public static final int right_icon = 2131378664;
    public static final int right_img = 2131378665;
    public static final int right_img_txt = 2131378666;
    public static final int right_lower_layout10_10 = 2131378667;
    public static final int right_lower_layout_9 = 2131378668;
    public static final int right_option_panel = 2131378669;
    public static final int right_panel = 2131378670;
    public static final int right_panel1 = 2131378671;
    public static final int right_panel2 = 2131378672;
    public static final int right_panel3 = 2131378673;
    public static final int right_panel4 = 2131378674;
    public static final int right_panel5 = 2131378675;
    public static final int right_panel6 = 2131378676;
    public static final int right_panel_desc_txt_1 = 2131378677;
    public static final int right_panel_desc_txt_2 = 2131378678;
    public static final int right_panel_desc_txt_3 = 2131378679;
    public static final int right_panel_desc_txt_4 = 2131378680;
    public static final int right_panel_desc_txt_5 = 2131378681;
    public static final int right_panel_heading_txt = 2131378682;
    public static final int right_section = 2131378683;
    public static final int right_side = 2131378684;
    public static final int right_upper_layout10_10 = 2131378685;
    public static final int right_upper_layout_9 = 2131378686;
    /**
     * rightarrowimgview (2131378687) opens the lowercase group straight after right_upper_layout_9
     * (2131378686).
     */
    public static final int rightarrowimgview = 2131378687;
    public static final int rightbloodlayout = 2131378688;
    public static final int rightcanvasLayout = 2131378689;
    public static final int rightgraysc03 = 2131378690;
    public static final int rightheadertxtview = 2131378691;
    public static final int rightheadshwimgview = 2131378692;
    public static final int rightheatimgview1 = 2131378693;
    public static final int rightheatimgview2 = 2131378694;
    public static final int rightheatimgview3 = 2131378695;
    public static final int rightheatimgview4 = 2131378696;
    public static final int rightheatimgview5 = 2131378697;
    public static final int rightheattxtview = 2131378698;
    public static final int rightlay = 2131378699;
    public static final int rightlayout = 2131378700;
    public static final int rightlayout1 = 2131378701;
    public static final int rightlayout2 = 2131378702;
    public static final int rightlayout3 = 2131378703;
    public static final int rightlayout4 = 2131378704;
    public static final int rightlineimgview = 2131378705;
    public static final int rightmoonimgview = 2131378706;
    public static final int rightovalimgview = 2131378707;
    public static final int rightpanallayout = 2131378708;
    public static final int rightsecondlay = 2131378709;
    public static final int rightseeklayout = 2131378710;
    public static final int rightsideLayout = 2131378711;
    public static final int rightsidescreen = 2131378712;
    public static final int righttopshwimgview = 2131378713;
    public static final int righttxtview = 2131378714;
    public static final int rightverlineview = 2131378715;
    public static final int rightview = 2131378716;
    public static final int rignationimgview = 2131378717;
    public static final int rignationlimitimgview = 2131378718;
    public static final int rignationorgimgview = 2131378719;
    public static final int rignationredimgview = 2131378720;
    public static final int rignationtxtview = 2131378721;
    /**
     * The order follows the names exactly as written, so rigthArrow (2131378722) comes after
     * rignationtxtview (2131378721) and not among the right entries.
     */
    public static final int rigthArrow = 2131378722;
    public static final int risingseaimgview = 2131378723;
    public static final int risingsealayout = 2131378724;
    public static final int risingseatxtview = 2131378725;
    public static final int river = 2131378726;
    public static final int river_img = 2131378727;
    public static final int river_lift_box = 2131378728;
    public static final int rlClose = 2131378729;
    public static final int rlDOLPHIN = 2131378730;
    public static final int rlDOLPHINfull = 2131378731;
    public static final int rlHeaderLayout = 2131378732;
    public static final int rlInstruction = 2131378733;
    public static final int rlLEFTSC11 = 2131378734;
    public static final int rlLeft = 2131378735;
    public static final int rlNOPBUTTON1 = 2131378736;
    public static final int rlNOPBUTTON2 = 2131378737;
    public static final int rlPARAMOECIUM = 2131378738;
    public static final int rlParentLayout = 2131378739;
    public static final int rlParentLayoutAbove = 2131378740;
    public static final int rlRPBUTTON1 = 2131378741;
    public static final int rlRPBUTTON2 = 2131378742;
    public static final int rlRight = 2131378743;
    public static final int rlRightBEE = 2131378744;
    public static final int rlRightGRASS = 2131378745;
    public static final int rlRootscreen444 = 2131378746;
    public static final int rlSEARURCHIN = 2131378747;
    public static final int rlSc06 = 2131378748;
    public static final int rlSlider = 2131378749;
    public static final int rlTextLayout = 2131378750;
    public static final int rlYEAST = 2131378751;
    public static final int rlYEASTFULL = 2131378752;
    public static final int rlZFBUTTON1 = 2131378753;
    public static final int rlZFBUTTON2 = 2131378754;
    public static final int rl_OTP = 2131378755;
    public static final int rl_angiosperm = 2131378756;
    public static final int rl_angiosperm_dd_layout = 2131378757;
    public static final int rl_arrow_parent_layout = 2131378758;
    public static final int rl_asexual_parent = 2131378759;
    public static final int rl_background = 2131378760;
    public static final int rl_bottom = 2131378761;
    public static final int rl_broyo_dd_layout = 2131378762;
    public static final int rl_bryophata = 2131378763;
    /**
     * rl_button1 to rl_button8 hold 2131378764 to 2131378771, so rl_buttonN equals 2131378763 + N.
     * Code that steps through them by adding to rl_button1 depends on nothing being inserted
     * between them.
     */
    public static final int rl_button1 = 2131378764;
    public static final int rl_button2 = 2131378765;
    public static final int rl_button3 = 2131378766;
    public static final int rl_button4 = 2131378767;
    public static final int rl_button5 = 2131378768;
    public static final int rl_button6 = 2131378769;
    public static final int rl_button7 = 2131378770;
    public static final int rl_button8 = 2131378771;
    public static final int rl_center_text_parent = 2131378772;
    public static final int rl_changevo = 2131378773;
    public static final int rl_chordata = 2131378774;
    /**
     * rl_circuit_1 to rl_circuit_5 are 2131378775 to 2131378779. rl_circuit_parent follows at
     * 2131378780 because digits (48 to 57) sort before lowercase letters.
     */
    public static final int rl_circuit_1 = 2131378775;
    public static final int rl_circuit_2 = 2131378776;
    public static final int rl_circuit_3 = 2131378777;
    public static final int rl_circuit_4 = 2131378778;
    public static final int rl_circuit_5 = 2131378779;
    public static final int rl_circuit_parent = 2131378780;
    public static final int rl_current_in_route_parent = 2131378781;
    public static final int rl_dicot = 2131378782;
    public static final int rl_drag_parent_layout = 2131378783;
    public static final int rl_echinodermata = 2131378784;
    public static final int rl_echinodermata2 = 2131378785;
    public static final int rl_equation = 2131378786;
    public static final int rl_equation_block1 = 2131378787;
    public static final int rl_equation_block2 = 2131378788;
    public static final int rl_equation_block3 = 2131378789;
    public static final int rl_equation_block4 = 2131378790;
    public static final int rl_equation_block5 = 2131378791;
    public static final int rl_error = 2131378792;
    public static final int rl_factory_house_tractor = 2131378793;
    public static final int rl_flower_parent = 2131378794;
    public static final int rl_fuse_layout = 2131378795;
    public static final int rl_gymno_dd_layout = 2131378796;
    public static final int rl_gymnosperm = 2131378797;
    public static final int rl_hard_calcium = 2131378798;
    public static final int rl_heavy_flow_current_parent = 2131378799;
    public static final int rl_hidden_view_parent = 2131378800;
    public static final int rl_instruction = 2131378801;
    public static final int rl_low_flow_current_parent = 2131378802;
    public static final int rl_main = 2131378803;
    public static final int rl_main_layout = 2131378804;
    public static final int rl_mcb_layout = 2131378805;
    public static final int rl_monocot = 2131378806;
    public static final int rl_notochord = 2131378807;
    public static final int rl_notochord2 = 2131378808;
    public static final int rl_parent_child_view = 2131378809;
    public static final int rl_parent_layout = 2131378810;
    public static final int rl_progress = 2131378811;
    public static final int rl_protochordata = 2131378812;
    public static final int rl_pteri_dd_layout = 2131378813;
    public static final int rl_pteridophyta = 2131378814;
    public static final int rl_qno = 2131378815;
    public static final int rl_question_parent = 2131378816;
    public static final int rl_ray_parent = 2131378817;
    public static final int rl_sexual_parent = 2131378818;
    public static final int rl_submit = 2131378819;
    public static final int rl_thallo_dd_layout = 2131378820;
    public static final int rl_thallophyta = 2131378821;
    public static final int rl_tp_subject = 2131378822;
    public static final int rl_vertebrata = 2131378823;
    public static final int rlcenterDOLPHIN = 2131378824;
    public static final int rlcenterParameocium = 2131378825;
    public static final int rlcenterURCHIN = 2131378826;
    public static final int rlcenterYEAST = 2131378827;
    public static final int rlcorrectansSC10 = 2131378828;
    public static final int rlcoverblack = 2131378829;
    public static final int rlframe1 = 2131378830;
    public static final int rlframe2 = 2131378831;
    public static final int rlgraylayout = 2131378832;
    public static final int rllayout = 2131378833;
    public static final int rlrootSC08 = 2131378834;
    public static final int rlrootSC09 = 2131378835;
    public static final int rlrootSCREEN10 = 2131378836;
    public static final int rlscreen2 = 2131378837;
    public static final int rminusbtn = 2131378838;
    public static final int rminusclickbtn = 2131378839;
    public static final int roadText = 2131378840;
    public static final int roadimgview = 2131378841;
    public static final int roadslideimgview = 2131378842;
    public static final int rockImages = 2131378843;
    public static final int rocketImage = 2131378844;
    public static final int rocketLayout = 2131378845;
    public static final int rocketText1 = 2131378846;
    public static final int rocketimgview = 2131378847;
    public static final int rocketlayout = 2131378848;
    public static final int rod_bar = 2131378849;
    public static final int rod_txt = 2131378850;
    public static final int rohanLayout = 2131378851;
    public static final int rohanLineIndicatorStep2 = 2131378852;
    public static final int rohu_title = 2131378853;
    public static final int rohu_txt = 2131378854;
    public static final int rollNumber = 2131378855;
    public static final int rolling_img = 2131378856;
    public static final int rolling_layout = 2131378857;
    public static final int rolling_videoview = 2131378858;
    public static final int rollingvsslidingactivity = 2131378859;
    public static final int roomLay = 2131378860;
    public static final int root = 2131378861;
    public static final int rootContainer = 2131378862;
    public static final int rootGraphLayout1 = 2131378863;
    public static final int rootGraphLayout2 = 2131378864;
    public static final int rootLayout = 2131378865;
    public static final int rootLayout1to3 = 2131378866;
    public static final int rootLayout4to8 = 2131378867;
    public static final int rootLayoutSleave = 2131378868;
    public static final int rootTable1Layout = 2131378869;
    public static final int rootTable2Layout = 2131378870;
    public static final int rootTable3Layout = 2131378871;
    public static final int root_img = 2131378872;
    public static final int rootimgview = 2131378873;
    public static final int rootsc5 = 2131378874;
    public static final int rootview = 2131378875;
    public static final int rost2arrowimgview = 2131378876;
    /**
     * rotateIcon1 to rotateIcon4 (2131378877 to 2131378880) and rotationIcon1 to rotationIcon7
     * (2131378881 to 2131378887) are separate runs. rotationIcon1 lands at rotateIcon1 + 4 only
     * because four rotateIcon entries sort ahead of it.
     */
    public static final int rotateIcon1 = 2131378877;
    public static final int rotateIcon2 = 2131378878;
    public static final int rotateIcon3 = 2131378879;
    public static final int rotateIcon4 = 2131378880;
    public static final int rotationIcon1 = 2131378881;
    public static final int rotationIcon2 = 2131378882;
    public static final int rotationIcon3 = 2131378883;
    public static final int rotationIcon4 = 2131378884;
    public static final int rotationIcon5 = 2131378885;
    public static final int rotationIcon6 = 2131378886;
    public static final int rotationIcon7 = 2131378887;
    public static final int rotorText = 2131378888;
    public static final int rotorTextLine = 2131378889;
    public static final int roughMode = 2131378890;
    public static final int roughText = 2131378891;
    public static final int roughTextDesc = 2131378892;
    public static final int roughTextDesc2 = 2131378893;
    public static final int rougher_carpetLayout = 2131378894;
    public static final int roundPinkLayout = 2131378895;
    /**
     * Sorting is by character, not by numeric value. roundRec_10ml (2131378896) and roundRec_15ml
     * (2131378897) come before roundRec_5ml (2131378898) because '1' sorts before '5'.
     */
    public static final int roundRec_10ml = 2131378896;
    public static final int roundRec_15ml = 2131378897;
    public static final int roundRec_5ml = 2131378898;
    public static final int roundcornerRectGreen = 2131378899;
    public static final int roundcornerRectPurple = 2131378900;
    public static final int roundcornerRectRed = 2131378901;
    public static final int rounded = 2131378902;
    public static final int row = 2131378903;
    public static final int row0heighimgview = 2131378904;
    public static final int row0imgview = 2131378905;
    public static final int row1 = 2131378906;
    /**
     * There is no fixed stride between rows. row1Col1 is 2131378907, row2Col1 is 2131378926 and
     * row3Col1 is 2131378940, giving gaps of 19 and 14, so one row's id cannot be derived from
     * another's by adding a constant.
     */
    public static final int row1Col1 = 2131378907;
    public static final int row1Col2 = 2131378908;
    public static final int row1InstImgview = 2131378909;
    public static final int row1a2edittext = 2131378910;
    public static final int row1a2editwrngimgView = 2131378911;
    public static final int row1a2txtview = 2131378912;
    public static final int row1aedittext = 2131378913;
    public static final int row1aeditwrngimgView = 2131378914;
    public static final int row1apoweredittext = 2131378915;
    public static final int row1apowereditwrngimgView = 2131378916;
    public static final int row1atxtview = 2131378917;
    public static final int row1b2edittext = 2131378918;
    public static final int row1b2editwrngimgView = 2131378919;
    public static final int row1b2txtview = 2131378920;
    public static final int row1bedittext = 2131378921;
    public static final int row1beditwrngimgView = 2131378922;
    public static final int row1btxtview = 2131378923;
    public static final int row1imgview = 2131378924;
    public static final int row2 = 2131378925;
    public static final int row2Col1 = 2131378926;
    public static final int row2Col2 = 2131378927;
    public static final int row2aedittext = 2131378928;
    public static final int row2aeditwrngimgView = 2131378929;
    public static final int row2atxtview = 2131378930;
    public static final int row2bedittext = 2131378931;
    public static final int row2beditwrngimgView = 2131378932;
    public static final int row2btxtview = 2131378933;
    public static final int row2hinttext = 2131378934;
    public static final int row2identityTxt = 2131378935;
    public static final int row2imgview = 2131378936;
    public static final int row2lineImgview = 2131378937;
    public static final int row2spinerLayout = 2131378938;
    public static final int row3 = 2131378939;
    public static final int row3Col1 = 2131378940;
    public static final int row3Col2 = 2131378941;
    public static final int row3HintImgView = 2131378942;
    public static final int row3imgview = 2131378943;
    public static final int row3lineImgview = 2131378944;
    public static final int row3spinerLayout = 2131378945;
    public static final int row3tableimgView = 2131378946;
    public static final int row4 = 2131378947;
    public static final int row4imgview = 2131378948;
    public static final int row4spinerLayout = 2131378949;
    public static final int row5 = 2131378950;
    public static final int row5imgview = 2131378951;
    public static final int row5spinerLayout = 2131378952;
    public static final int row6heighimgview = 2131378953;
    public static final int row6imgview = 2131378954;
    public static final int rowParentLayout = 2131378955;
    public static final int row_heading_left = 2131378956;
    public static final int row_heading_left2 = 2131378957;
    public static final int row_heading_left_image = 2131378958;
    public static final int row_heading_left_image2 = 2131378959;
    public static final int row_heading_right = 2131378960;
    public static final int row_heading_right2 = 2131378961;
    public static final int row_heading_right_image = 2131378962;
    public static final int row_heading_right_image2 = 2131378963;
    public static final int row_index_key = 2131378964;
    public static final int row_left = 2131378965;
    public static final int row_left_image = 2131378966;
    public static final int row_text = 2131378967;
    public static final int row_text_left = 2131378968;
    public static final int row_text_left_lay = 2131378969;
    public static final int row_text_right = 2131378970;
    public static final int row_text_right_lay = 2131378971;
    public static final int row_text_rights = 2131378972;
    public static final int rowh2o = 2131378973;
    public static final int rowthirdidentityTxt = 2131378974;
    public static final int rowthirdtxt1 = 2131378975;
    public static final int rowthirdtxt2 = 2131378976;
    public static final int rowthirdtxt3 = 2131378977;
    public static final int rplusbtn = 2131378978;
    public static final int rplusclickbtn = 2131378979;
    public static final int rreactarrowimgview = 2131378980;
    public static final int rreactfuelimgview = 2131378981;
    public static final int rreactwithtxtview = 2131378982;
    public static final int rtxtview = 2131378983;
    public static final int rubber = 2131378984;
    public static final int rubberText = 2131378985;
    public static final int runningCheckImageView = 2131378986;
    public static final int runningImageLayout = 2131378987;
    public static final int runningImageView = 2131378988;
    public static final int runningLayout = 2131378989;
    public static final int runningTextLayout = 2131378990;
    public static final int runningTextView = 2131378991;
    public static final int runningValueTextView = 2131378992;
    /**
     * The rv_ entries run from 2131378993 to 2131379009, 17 values in all. Like every other group
     * here, their position depends on how many names sort ahead of them, so any insertion earlier
     * in the file moves them.
     */
    public static final int rv_instructions = 2131378993;
    public static final int rv_items = 2131378994;
    public static final int rv_list = 2131378995;
    public static final int rv_mt_lessons = 2131378996;
    public static final int rv_newquizsets = 2131378997;
    public static final int rv_oldquizsets = 2131378998;
    public static final int rv_onlineclasses = 2131378999;
    public static final int rv_options = 2131379000;
    public static final int rv_previousattempts = 2131379001;
    public static final int rv_questionnumbers = 2131379002;
    public static final int rv_questresult = 2131379003;
    public static final int rv_sc_lessons = 2131379004;
    public static final int rv_sections = 2131379005;
    public static final int rv_studentattendance = 2131379006;
    public static final int rv_studentpersonalattendance = 2131379007;
    public static final int rv_topicwiseanalysis = 2131379008;
    public static final int rv_vo_languages = 2131379009;
    public static final int ryan = 2131379010;
    public static final int ryan_lineId = 2131379011;
    public static final int rzp_innerbox = 2131379012;
    public static final int rzp_outerbox = 2131379013;
    public static final int rzp_securedpayments = 2131379014;
    public static final int rzp_theMainMagicView = 2131379015;
    public static final int s1txtview = 2131379016;
    public static final int s2l1t3s3Scroll = 2131379017;
    public static final int s2l1t3s3scrollView = 2131379018;
    public static final int s2l1t3s8Layout = 2131379019;
    public static final int s2l1t3s8header1 = 2131379020;
    public static final int s2l1t3s8tilesLayout = 2131379021;
    /**
     * Character order again: s2l1t5s2img11_2 (2131379022) comes before s2l1t5s2img2_2
     * (2131379023). The numbers after img are 11, 2 to 7 and 9, so the value cannot be computed
     * from that number.
     */
    public static final int s2l1t5s2img11_2 = 2131379022;
    public static final int s2l1t5s2img2_2 = 2131379023;
    public static final int s2l1t5s2img3_2 = 2131379024;
    public static final int s2l1t5s2img4_2 = 2131379025;
    public static final int s2l1t5s2img5_2 = 2131379026;
    public static final int s2l1t5s2img6_2 = 2131379027;
    public static final int s2l1t5s2img7_2 = 2131379028;
    public static final int s2l1t5s2img9_2 = 2131379029;
    public static final int s2l1t5s3img22 = 2131379030;
    public static final int s2l2t2s6bg = 2131379031;
    public static final int s2txtview = 2131379032;
    public static final int s3txtview = 2131379033;
    public static final int s4txtview = 2131379034;
    public static final int sagi = 2131379035;
    public static final int sagiText = 2131379036;
    public static final int sagiText2 = 2131379037;
    public static final int salText = 2131379038;
    public static final int salinity = 2131379039;
    public static final int salinityLay = 2131379040;
    public static final int salivaLay = 2131379041;
    public static final int salt = 2131379042;
    public static final int saltClick = 2131379043;
    public static final int saltDescriptionText = 2131379044;
    public static final int saltDragCover = 2131379045;
    public static final int saltDrop = 2131379046;
    public static final int saltMachine = 2131379047;
    public static final int salt_jar = 2131379048;
    public static final int salt_solution_line = 2131379049;
    public static final int salt_solution_txt = 2131379050;
    public static final int sandClick = 2131379051;
    public static final int sandFlow = 2131379052;
    public static final int santuaryImg = 2131379053;
    public static final int santuaryLay = 2131379054;
    public static final int santuaryTxt = 2131379055;
    public static final int saponification = 2131379056;
    public static final int saprotrophic_img = 2131379057;
    public static final int saprotrophic_swappingText = 2131379058;
    public static final int saprotrophic_txt = 2131379059;
    public static final int saptrishi = 2131379060;
    public static final int saptrishiLines = 2131379061;
    public static final int sardines = 2131379062;
    public static final int sataliteimgview = 2131379063;
    public static final int satalitepathimgview = 2131379064;
    public static final int satelliteimgview = 2131379065;
    public static final int satellitelayout = 2131379066;
    public static final int sattxtrellayout = 2131379067;
    public static final int saturn = 2131379068;
    public static final int saturnIV = 2131379069;
    public static final int save = 2131379070;
    public static final int saveBtn = 2131379071;
    public static final int save_non_transition_alpha = 2131379072;
    public static final int save_overlay_view = 2131379073;
    public static final int scImg1 = 2131379074;
    public static final int scImg2 = 2131379075;
    public static final int scText1 = 2131379076;
    public static final int scText2 = 2131379077;
    public static final int scale = 2131379078;
    /**
     * scaleCandel closes the run at 2131379079, which is 454 above
     * rightTop_relativeLayoutImgTvFirstWood. An entry appended after it keeps both rules only if
     * it takes 2131379080 and its name sorts after scaleCandel. The largest value is 16104568
     * below Integer.MAX_VALUE (2147483647), so every value fits a positive int.
     */
    public static final int scaleCandel = 2131379079;
}
