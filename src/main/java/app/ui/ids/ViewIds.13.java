package app.ui.ids;

/**
 * View resource id constants.
 */
public final class ViewIds {

	/**
	 * baseId sits apart from the run that follows: it is 4740 below grayrel (2131367510 -
	 * 2131362770). Nothing in this class links the two, so the gap stays as written.
	 */
	public static final int baseId = 2131362770;
	/**
	 * From here to heat10, each value is the previous one plus 1: grayrel 2131367510, grazingIcon
	 * 2131367511, and so on up to 2131367978. That is 469 consecutive values. Inserting a name in
	 * the middle while keeping the run unbroken would shift every value after it.
	 */
	public static final int grayrel = 2131367510;
	public static final int grazingIcon = 2131367511;
	public static final int grazingIconRed = 2131367512;
	public static final int grazingLay = 2131367513;
	public static final int grazingTxt = 2131367514;
	public static final int grazingTxtRed = 2131367515;
	public static final int green = 2131367516;
	public static final int greenArrow = 2131367517;
	public static final int greenArrow1 = 2131367518;
	public static final int greenArrow2 = 2131367519;
	public static final int greenBee1 = 2131367520;
	public static final int greenBee10 = 2131367521;
	public static final int greenBee2 = 2131367522;
	public static final int greenBee3 = 2131367523;
	public static final int greenBee4 = 2131367524;
	public static final int greenBee5 = 2131367525;
	public static final int greenBee6 = 2131367526;
	public static final int greenBee7 = 2131367527;
	public static final int greenBee8 = 2131367528;
	public static final int greenBee9 = 2131367529;
	public static final int greenCircle = 2131367530;
	public static final int greenCircle1 = 2131367531;
	public static final int greenCircle2 = 2131367532;
	public static final int greenCircle3 = 2131367533;
	public static final int greenCircleImg = 2131367534;
	public static final int greenDrag = 2131367535;
	public static final int greenDragText = 2131367536;
	public static final int greenSubLay1 = 2131367537;
	public static final int greenTriangleLay = 2131367538;
	/**
	 * Names follow plain character-code order, not dictionary order. green_ball comes after
	 * greenTriangleLay because '_' (95) is above 'T' (84). greencircletTxtVw comes after
	 * green_switch because 'c' (99) is above '_' (95).
	 */
	public static final int green_ball = 2131367539;
	public static final int green_label_img = 2131367540;
	public static final int green_label_txt = 2131367541;
	public static final int green_switch = 2131367542;
	public static final int greencircletTxtVw = 2131367543;
	public static final int greendustbin = 2131367544;
	public static final int greenhouseimgview2 = 2131367545;
	public static final int greenhouseimgview3 = 2131367546;
	public static final int greenhousetxtlayout = 2131367547;
	public static final int greenhousetxtview = 2131367548;
	public static final int greenhousetxtview2 = 2131367549;
	public static final int greenhousetxtview3 = 2131367550;
	public static final int greenmanure = 2131367551;
	public static final int greentriangleImg = 2131367552;
	public static final int greyCircleImg = 2131367553;
	public static final int greyCircleLay = 2131367554;
	public static final int greyHexagonImg = 2131367555;
	public static final int greyHexagonLay = 2131367556;
	public static final int greyLayout = 2131367557;
	public static final int greyrelt2_1a = 2131367558;
	/**
	 * grid1_container_10 precedes gridBracket because '1' (49) sorts before 'B' (66). So every
	 * grid1_ name comes before the gridX names.
	 */
	public static final int grid1_container_10 = 2131367559;
	public static final int grid1_item_bar1_10 = 2131367560;
	public static final int grid1_item_bar2_10 = 2131367561;
	public static final int grid1_item_bar3_10 = 2131367562;
	public static final int grid1_item_bar4_10 = 2131367563;
	public static final int grid1_item_bar5_10 = 2131367564;
	public static final int grid1_item_container1_10 = 2131367565;
	public static final int grid1_item_container2_10 = 2131367566;
	public static final int grid1_item_container3_10 = 2131367567;
	public static final int grid1_item_container4_10 = 2131367568;
	public static final int grid1_item_container5_10 = 2131367569;
	public static final int grid1_item_image1_10 = 2131367570;
	public static final int grid1_item_image1_tap_10 = 2131367571;
	public static final int grid1_item_image2_10 = 2131367572;
	public static final int grid1_item_image2_tap_10 = 2131367573;
	public static final int grid1_item_image3_10 = 2131367574;
	public static final int grid1_item_image3_tap_10 = 2131367575;
	public static final int grid1_item_image4_10 = 2131367576;
	public static final int grid1_item_image4_tap_10 = 2131367577;
	public static final int grid1_item_image5_10 = 2131367578;
	public static final int grid1_item_image5_tap_10 = 2131367579;
	public static final int grid1_item_text1_10 = 2131367580;
	public static final int grid1_item_text2_10 = 2131367581;
	public static final int grid1_item_text3_10 = 2131367582;
	public static final int grid1_item_text4_10 = 2131367583;
	public static final int grid1_item_text5_10 = 2131367584;
	public static final int grid1_tap_text_10 = 2131367585;
	public static final int gridBracket = 2131367586;
	public static final int gridContentLayout = 2131367587;
	public static final int gridFound = 2131367588;
	public static final int gridFoundDetail = 2131367589;
	public static final int gridGraphLayout = 2131367590;
	public static final int gridImg = 2131367591;
	public static final int gridLay = 2131367592;
	public static final int gridLay1 = 2131367593;
	public static final int gridLay2 = 2131367594;
	public static final int gridLayout = 2131367595;
	public static final int gridLayout1_ID = 2131367596;
	public static final int gridName = 2131367597;
	public static final int gridParentLay = 2131367598;
	public static final int gridStatus = 2131367599;
	public static final int gridStatusDetail = 2131367600;
	public static final int gridViewLessons = 2131367601;
	public static final int grid_ID = 2131367602;
	public static final int grid_container = 2131367603;
	/**
	 * Suffixes _9 and _10 are part of the name, not a count. grid_container10_10 (2131367604)
	 * comes before grid_container_9 (2131367605) because '1' sorts before '_'.
	 */
	public static final int grid_container10_10 = 2131367604;
	public static final int grid_container_9 = 2131367605;
	public static final int grid_explanation = 2131367606;
	public static final int grid_explanation_bar = 2131367607;
	public static final int grid_explanation_container = 2131367608;
	public static final int grid_explanation_img = 2131367609;
	public static final int grid_explanation_txt = 2131367610;
	public static final int grid_item_bar1 = 2131367611;
	public static final int grid_item_bar1_10 = 2131367612;
	public static final int grid_item_bar1_9 = 2131367613;
	public static final int grid_item_bar2 = 2131367614;
	public static final int grid_item_bar2_10 = 2131367615;
	public static final int grid_item_bar2_9 = 2131367616;
	public static final int grid_item_bar3 = 2131367617;
	public static final int grid_item_bar3_10 = 2131367618;
	public static final int grid_item_bar3_9 = 2131367619;
	public static final int grid_item_bar4 = 2131367620;
	public static final int grid_item_bar4_10 = 2131367621;
	public static final int grid_item_bar4_9 = 2131367622;
	public static final int grid_item_bar5 = 2131367623;
	public static final int grid_item_bar5_10 = 2131367624;
	public static final int grid_item_bar5_9 = 2131367625;
	public static final int grid_item_bar6 = 2131367626;
	public static final int grid_item_container1 = 2131367627;
	public static final int grid_item_container1_10 = 2131367628;
	public static final int grid_item_container1_9 = 2131367629;
	public static final int grid_item_container1_tap = 2131367630;
	public static final int grid_item_container2 = 2131367631;
	public static final int grid_item_container2_10 = 2131367632;
	public static final int grid_item_container2_9 = 2131367633;
	public static final int grid_item_container2_tap = 2131367634;
	public static final int grid_item_container3 = 2131367635;
	public static final int grid_item_container3_10 = 2131367636;
	public static final int grid_item_container3_9 = 2131367637;
	public static final int grid_item_container3_tap = 2131367638;
	public static final int grid_item_container4 = 2131367639;
	public static final int grid_item_container4_10 = 2131367640;
	public static final int grid_item_container4_9 = 2131367641;
	public static final int grid_item_container4_tap = 2131367642;
	public static final int grid_item_container5 = 2131367643;
	public static final int grid_item_container5_10 = 2131367644;
	public static final int grid_item_container5_9 = 2131367645;
	public static final int grid_item_container5_tap = 2131367646;
	public static final int grid_item_container6 = 2131367647;
	public static final int grid_item_degradebility1 = 2131367648;
	public static final int grid_item_degradebility2 = 2131367649;
	public static final int grid_item_degradebility3 = 2131367650;
	public static final int grid_item_degradebility4 = 2131367651;
	public static final int grid_item_degradebility5 = 2131367652;
	public static final int grid_item_degradebility6 = 2131367653;
	public static final int grid_item_header1 = 2131367654;
	public static final int grid_item_header2 = 2131367655;
	public static final int grid_item_header3 = 2131367656;
	public static final int grid_item_header4 = 2131367657;
	public static final int grid_item_header5 = 2131367658;
	public static final int grid_item_header6 = 2131367659;
	public static final int grid_item_image1 = 2131367660;
	public static final int grid_item_image1_10 = 2131367661;
	public static final int grid_item_image1_9 = 2131367662;
	public static final int grid_item_image1_tap_10 = 2131367663;
	public static final int grid_item_image1_tap_9 = 2131367664;
	public static final int grid_item_image2 = 2131367665;
	public static final int grid_item_image2_10 = 2131367666;
	public static final int grid_item_image2_9 = 2131367667;
	public static final int grid_item_image2_tap_10 = 2131367668;
	public static final int grid_item_image2_tap_9 = 2131367669;
	public static final int grid_item_image3 = 2131367670;
	public static final int grid_item_image3_10 = 2131367671;
	public static final int grid_item_image3_9 = 2131367672;
	public static final int grid_item_image3_tap_10 = 2131367673;
	public static final int grid_item_image3_tap_9 = 2131367674;
	public static final int grid_item_image4 = 2131367675;
	public static final int grid_item_image4_10 = 2131367676;
	public static final int grid_item_image4_9 = 2131367677;
	public static final int grid_item_image4_tap_10 = 2131367678;
	public static final int grid_item_image4_tap_9 = 2131367679;
	public static final int grid_item_image5 = 2131367680;
	public static final int grid_item_image5_10 = 2131367681;
	public static final int grid_item_image5_9 = 2131367682;
	public static final int grid_item_image5_tap_10 = 2131367683;
	public static final int grid_item_image5_tap_9 = 2131367684;
	public static final int grid_item_image6 = 2131367685;
	public static final int grid_item_text1 = 2131367686;
	public static final int grid_item_text1_10 = 2131367687;
	public static final int grid_item_text1_9 = 2131367688;
	public static final int grid_item_text2 = 2131367689;
	public static final int grid_item_text2_10 = 2131367690;
	public static final int grid_item_text2_9 = 2131367691;
	public static final int grid_item_text3 = 2131367692;
	public static final int grid_item_text3_10 = 2131367693;
	public static final int grid_item_text3_9 = 2131367694;
	public static final int grid_item_text4 = 2131367695;
	public static final int grid_item_text4_10 = 2131367696;
	public static final int grid_item_text4_9 = 2131367697;
	public static final int grid_item_text5 = 2131367698;
	public static final int grid_item_text5_10 = 2131367699;
	public static final int grid_item_text5_9 = 2131367700;
	public static final int grid_item_time1 = 2131367701;
	public static final int grid_item_time2 = 2131367702;
	public static final int grid_item_time3 = 2131367703;
	public static final int grid_item_time4 = 2131367704;
	public static final int grid_item_time5 = 2131367705;
	public static final int grid_item_time6 = 2131367706;
	public static final int grid_item_time_value1 = 2131367707;
	public static final int grid_item_time_value2 = 2131367708;
	public static final int grid_item_time_value3 = 2131367709;
	public static final int grid_item_time_value4 = 2131367710;
	public static final int grid_item_time_value5 = 2131367711;
	public static final int grid_item_time_value6 = 2131367712;
	public static final int grid_tap_Header = 2131367713;
	public static final int grid_tap_text = 2131367714;
	public static final int grid_tap_text_10 = 2131367715;
	public static final int grid_tap_text_9 = 2131367716;
	public static final int gridview = 2131367717;
	public static final int gridview1level2 = 2131367718;
	public static final int gridview1level3 = 2131367719;
	public static final int ground = 2131367720;
	public static final int groundPositve = 2131367721;
	public static final int groundText = 2131367722;
	public static final int groundTextLine = 2131367723;
	public static final int ground_img = 2131367724;
	public static final int groundimgview = 2131367725;
	public static final int groundnutDrag = 2131367726;
	public static final int groundnutDragText = 2131367727;
	public static final int groupHeader_forScreenC = 2131367728;
	public static final int groupHeader_forScreenF = 2131367729;
	public static final int groupNoTxt = 2131367730;
	public static final int group_divider = 2131367731;
	public static final int groupimgview = 2131367732;
	public static final int groups = 2131367733;
	public static final int grow0imgview = 2131367734;
	/**
	 * grow10heighimgview comes before grow10imgview because 'h' sorts before 'i'. The two are
	 * separate ids, 2131367735 and 2131367736.
	 */
	public static final int grow10heighimgview = 2131367735;
	public static final int grow10imgview = 2131367736;
	public static final int grow11imgview = 2131367737;
	public static final int grow12imgview = 2131367738;
	public static final int grow13imgview = 2131367739;
	public static final int grow14imgview = 2131367740;
	public static final int grow15imgview = 2131367741;
	public static final int grow16imgview = 2131367742;
	public static final int grow17imgview = 2131367743;
	public static final int grow18imgview = 2131367744;
	public static final int grow19imgview = 2131367745;
	/**
	 * The number inside a name does not match its position. grow1imgview (2131367746) sits between
	 * grow19imgview and grow20imgview, and grow2imgview is 2131367757. An id for "growN" cannot be
	 * computed as grow0imgview + N. Use the named constant.
	 */
	public static final int grow1imgview = 2131367746;
	public static final int grow20imgview = 2131367747;
	public static final int grow21imgview = 2131367748;
	public static final int grow22imgview = 2131367749;
	public static final int grow23imgview = 2131367750;
	public static final int grow24imgview = 2131367751;
	public static final int grow25imgview = 2131367752;
	public static final int grow26imgview = 2131367753;
	public static final int grow27imgview = 2131367754;
	public static final int grow28imgview = 2131367755;
	public static final int grow29imgview = 2131367756;
	public static final int grow2imgview = 2131367757;
	public static final int grow30imgview = 2131367758;
	public static final int grow31imgview = 2131367759;
	public static final int grow32imgview = 2131367760;
	public static final int grow33imgview = 2131367761;
	public static final int grow34imgview = 2131367762;
	public static final int grow35imgview = 2131367763;
	public static final int grow36imgview = 2131367764;
	public static final int grow37imgview = 2131367765;
	public static final int grow38imgview = 2131367766;
	public static final int grow39imgview = 2131367767;
	public static final int grow3imgview = 2131367768;
	public static final int grow40imgview = 2131367769;
	public static final int grow41imgview = 2131367770;
	public static final int grow42imgview = 2131367771;
	public static final int grow43imgview = 2131367772;
	public static final int grow44imgview = 2131367773;
	public static final int grow45imgview = 2131367774;
	public static final int grow46imgview = 2131367775;
	public static final int grow47imgview = 2131367776;
	public static final int grow48imgview = 2131367777;
	public static final int grow49imgview = 2131367778;
	public static final int grow4imgview = 2131367779;
	public static final int grow50imgview = 2131367780;
	public static final int grow51imgview = 2131367781;
	public static final int grow52imgview = 2131367782;
	public static final int grow53imgview = 2131367783;
	public static final int grow54imgview = 2131367784;
	public static final int grow55imgview = 2131367785;
	public static final int grow56imgview = 2131367786;
	public static final int grow57imgview = 2131367787;
	public static final int grow58imgview = 2131367788;
	public static final int grow59imgview = 2131367789;
	public static final int grow5imgview = 2131367790;
	public static final int grow60imgview = 2131367791;
	public static final int grow61imgview = 2131367792;
	/**
	 * grow62heighimgview (2131367793) follows grow61imgview and comes before grow6imgview. It is
	 * the only grow62 name shown here.
	 */
	public static final int grow62heighimgview = 2131367793;
	public static final int grow6imgview = 2131367794;
	public static final int grow7imgview = 2131367795;
	public static final int grow8imgview = 2131367796;
	public static final int grow9imgview = 2131367797;
	public static final int growsTxt = 2131367798;
	public static final int growthClick = 2131367799;
	public static final int growthLay = 2131367800;
	public static final int growthLayout = 2131367801;
	public static final int growthMenuLayout = 2131367802;
	public static final int gyaxisheighimgview = 2131367803;
	public static final int gyaxisimgview = 2131367804;
	public static final int h1 = 2131367805;
	public static final int h1Dot = 2131367806;
	public static final int h2 = 2131367807;
	public static final int h20Txt = 2131367808;
	public static final int h2Dot = 2131367809;
	public static final int h2o = 2131367810;
	public static final int h2o2txtview1 = 2131367811;
	public static final int h2o2txtview2 = 2131367812;
	public static final int h2o2txtview3 = 2131367813;
	public static final int h2o3txtview1 = 2131367814;
	public static final int h2o3txtview2 = 2131367815;
	public static final int h2o3txtview3 = 2131367816;
	public static final int h2o4txtview1 = 2131367817;
	public static final int h2o4txtview2 = 2131367818;
	public static final int h2o4txtview3 = 2131367819;
	public static final int h2olayout = 2131367820;
	public static final int h2otxtview1 = 2131367821;
	public static final int h2otxtview2 = 2131367822;
	public static final int h2otxtview3 = 2131367823;
	public static final int h3Dot = 2131367824;
	public static final int habitat = 2131367825;
	public static final int habitatBack = 2131367826;
	public static final int habitatLay = 2131367827;
	public static final int habitatText = 2131367828;
	public static final int habitationIcon = 2131367829;
	public static final int habitationLay = 2131367830;
	public static final int habitationTxt = 2131367831;
	public static final int hair = 2131367832;
	public static final int hairBoy1 = 2131367833;
	public static final int hairBoy2 = 2131367834;
	public static final int hairBoy3 = 2131367835;
	public static final int hairCircle = 2131367836;
	public static final int hairCircleLayout = 2131367837;
	public static final int hairLay = 2131367838;
	public static final int hairOilLay = 2131367839;
	public static final int hairText = 2131367840;
	public static final int hand = 2131367841;
	public static final int handImage = 2131367842;
	public static final int handImageText1 = 2131367843;
	public static final int handImageText2 = 2131367844;
	public static final int handLeft1 = 2131367845;
	public static final int handLeft2 = 2131367846;
	public static final int handLeft3 = 2131367847;
	public static final int handRight1 = 2131367848;
	public static final int handRight2 = 2131367849;
	public static final int handRight3 = 2131367850;
	public static final int handgesture = 2131367851;
	/**
	 * Java names are case-sensitive, so handimage and handImage (2131367842) are two constants
	 * with values 10 apart. Picking the wrong one compiles without error but refers to a different
	 * view.
	 */
	public static final int handimage = 2131367852;
	public static final int handpicking = 2131367853;
	public static final int handpickingText = 2131367854;
	public static final int hard_rock_txt = 2131367855;
	public static final int hardnessText = 2131367856;
	public static final int hayfireimgview = 2131367857;
	public static final int hayfirelayout = 2131367858;
	public static final int hayfiretxtview = 2131367859;
	public static final int haytxtview = 2131367860;
	public static final int hcenterimgview = 2131367861;
	public static final int hctxtview = 2131367862;
	public static final int heImg1 = 2131367863;
	public static final int heImg2 = 2131367864;
	public static final int heImg3 = 2131367865;
	public static final int heText1 = 2131367866;
	public static final int heText2 = 2131367867;
	public static final int heText3 = 2131367868;
	public static final int head_title = 2131367869;
	public static final int header = 2131367870;
	public static final int header1 = 2131367871;
	public static final int header2 = 2131367872;
	public static final int headerBar = 2131367873;
	public static final int headerClick = 2131367874;
	public static final int headerDescription = 2131367875;
	public static final int headerExceptions = 2131367876;
	public static final int headerLabel = 2131367877;
	public static final int headerLabel1 = 2131367878;
	public static final int headerLabel2 = 2131367879;
	public static final int headerLabel3 = 2131367880;
	public static final int headerLay = 2131367881;
	public static final int headerMainLay = 2131367882;
	public static final int headerMetal = 2131367883;
	public static final int headerSc1Txt = 2131367884;
	public static final int headerShadow = 2131367885;
	public static final int headerText = 2131367886;
	public static final int headerText1 = 2131367887;
	public static final int headerText2 = 2131367888;
	public static final int headerText3 = 2131367889;
	public static final int headerTextCell = 2131367890;
	public static final int headerTextPieChart_tv = 2131367891;
	public static final int headerTextShadow = 2131367892;
	public static final int headerTextShadow2 = 2131367893;
	public static final int headerTexts = 2131367894;
	public static final int headerTxt = 2131367895;
	public static final int headerTxt1 = 2131367896;
	public static final int headerTxt2 = 2131367897;
	public static final int headerTxt3 = 2131367898;
	public static final int headerTxtBelow = 2131367899;
	public static final int headerTxtCo2 = 2131367900;
	public static final int header_con = 2131367901;
	public static final int header_panel = 2131367902;
	public static final int header_panel_top = 2131367903;
	public static final int header_text_10 = 2131367904;
	public static final int header_text_9 = 2131367905;
	/**
	 * headerlabel is distinct from headerLabel (2131367877). The same holds for hearder
	 * (2131367953) and header (2131367870). Each spelling has its own value.
	 */
	public static final int headerlabel = 2131367906;
	public static final int headerlayout = 2131367907;
	public static final int headertxtview = 2131367908;
	public static final int heading = 2131367909;
	public static final int heading1 = 2131367910;
	public static final int heading2 = 2131367911;
	public static final int heading3 = 2131367912;
	public static final int heading4 = 2131367913;
	public static final int heading5 = 2131367914;
	public static final int headingA = 2131367915;
	public static final int headingBar = 2131367916;
	public static final int headingDtectors = 2131367917;
	public static final int headingForest = 2131367918;
	public static final int headingImage = 2131367919;
	public static final int headingLeft = 2131367920;
	public static final int headingQuestion = 2131367921;
	public static final int headingRight = 2131367922;
	public static final int headingRow = 2131367923;
	public static final int headingSecond = 2131367924;
	public static final int headingSecondText = 2131367925;
	public static final int headingShad = 2131367926;
	public static final int headingText = 2131367927;
	public static final int headingVolcano = 2131367928;
	public static final int heading_1 = 2131367929;
	public static final int heading_2 = 2131367930;
	public static final int heading_how_box_1_1 = 2131367931;
	public static final int heading_how_box_1_2 = 2131367932;
	public static final int heading_image = 2131367933;
	public static final int heading_verify = 2131367934;
	public static final int headings = 2131367935;
	public static final int headingshadow = 2131367936;
	public static final int headingtext1 = 2131367937;
	public static final int headshwimgview = 2131367938;
	public static final int headtxtview = 2131367939;
	public static final int health_btn = 2131367940;
	public static final int health_col_1 = 2131367941;
	public static final int health_col_1_shadow = 2131367942;
	public static final int health_con = 2131367943;
	public static final int health_txt_1 = 2131367944;
	public static final int health_txt_2 = 2131367945;
	public static final int healthbacklayout = 2131367946;
	public static final int healthcirclelayout = 2131367947;
	public static final int healthdivederimgview = 2131367948;
	public static final int healthimgview = 2131367949;
	public static final int healthost1txtview = 2131367950;
	public static final int healthyFood = 2131367951;
	public static final int healthyText = 2131367952;
	public static final int hearder = 2131367953;
	public static final int hearderTxt = 2131367954;
	public static final int heart = 2131367955;
	/**
	 * heart10 to heart13 sort between heart1 and heart2. So heart2 is 2131367961, which is heart1
	 * + 5, not heart1 + 1.
	 */
	public static final int heart1 = 2131367956;
	public static final int heart10 = 2131367957;
	public static final int heart11 = 2131367958;
	public static final int heart12 = 2131367959;
	public static final int heart13 = 2131367960;
	public static final int heart2 = 2131367961;
	public static final int heart3 = 2131367962;
	public static final int heart4 = 2131367963;
	public static final int heart5 = 2131367964;
	public static final int heart6 = 2131367965;
	public static final int heart7 = 2131367966;
	public static final int heart8 = 2131367967;
	public static final int heart9 = 2131367968;
	public static final int heartImage = 2131367969;
	public static final int heart_tab_l = 2131367970;
	public static final int heart_tab_r = 2131367971;
	public static final int heart_tab_r_txt = 2131367972;
	public static final int heartcenterimgview = 2131367973;
	public static final int heartcirclelayout = 2131367974;
	public static final int heartline = 2131367975;
	public static final int hearttxtview = 2131367976;
	public static final int heat1 = 2131367977;
	/**
	 * The largest value shown, 2131367978, is 16115669 below Integer.MAX_VALUE (2147483647). Every
	 * constant here is therefore a positive int, and signed comparisons order them the same way as
	 * their numbers. All shown values are distinct, so any two of them can serve together as case
	 * labels in one switch.
	 */
	public static final int heat10 = 2131367978;
}
