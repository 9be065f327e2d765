package app.ui.ids;

/**
 * Every field is a public static final int with a constant initializer, so the Java compiler
 * copies each value into any class that reads it. Changing a number here has no effect on
 * already-compiled callers until they are recompiled too. Because they are compile-time constants,
 * these fields can also be used as switch case labels. Two fields with the same value would then
 * be a compile error if both appeared as labels in one switch. Where ids are compared with ==,
 * they would also be indistinguishable.
 */
public final class ViewIds {
    /**
     * This value sits apart from the run below: it is 3767 less than equation3 (2131366537 -
     * 2131362770). It therefore does not follow the one-per-line sequence that the rest of the
     * class keeps.
     */
    public static final int viewId = 2131362770;
    /**
     * From here to the end, each value is exactly one more than the line before, with no gaps or
     * repeats. The run starts at equation3 = 2131366537 and ends at flipF3 = 2131367031. That is
     * 495 fields spanning 494 steps. The largest value is still well below Integer.MAX_VALUE
     * (2147483647), so none of these ints overflow.
     */
    public static final int equation3 = 2131366537;
    public static final int equation3Cover = 2131366538;
    public static final int equation4 = 2131366539;
    public static final int equation4Cover = 2131366540;
    public static final int equation5 = 2131366541;
    public static final int equation5Cover = 2131366542;
    public static final int equation6 = 2131366543;
    public static final int equation6Cover = 2131366544;
    public static final int equationTxt = 2131366545;
    public static final int equatorLine = 2131366546;
    public static final int equipmentImg = 2131366547;
    public static final int erMito = 2131366548;
    public static final int ermitoText = 2131366549;
    public static final int errormsgtextView = 2131366550;
    public static final int estro = 2131366551;
    public static final int estroImage = 2131366552;
    public static final int etAluminium = 2131366553;
    public static final int etBarium = 2131366554;
    public static final int etBoron = 2131366555;
    public static final int etCobalt = 2131366556;
    public static final int etCopper = 2131366557;
    public static final int etPotassium = 2131366558;
    public static final int etSodium = 2131366559;
    /**
     * et_address follows etSodium and comes before etdistancet1_3_1 because '_' (95) sorts after
     * every uppercase letter but before every lowercase one. So etSodium = 2131366559 is followed
     * by et_address = 2131366560. The last underscore name, et_search = 2131366581, is followed by
     * etdistancet1_3_1 = 2131366582.
     */
    public static final int et_address = 2131366560;
    public static final int et_demodate = 2131366561;
    public static final int et_dob = 2131366562;
    public static final int et_email = 2131366563;
    public static final int et_feedback = 2131366564;
    public static final int et_fname = 2131366565;
    public static final int et_lname = 2131366566;
    public static final int et_mname = 2131366567;
    public static final int et_name = 2131366568;
    public static final int et_parentemail = 2131366569;
    public static final int et_parentfname = 2131366570;
    public static final int et_parentlname = 2131366571;
    public static final int et_parentmname = 2131366572;
    public static final int et_parentphone = 2131366573;
    public static final int et_phone = 2131366574;
    public static final int et_pincode = 2131366575;
    public static final int et_referalcode = 2131366576;
    public static final int et_rollno = 2131366577;
    public static final int et_schoolcity = 2131366578;
    public static final int et_schoolname = 2131366579;
    public static final int et_schoolpincode = 2131366580;
    public static final int et_search = 2131366581;
    public static final int etdistancet1_3_1 = 2131366582;
    public static final int ethC = 2131366583;
    public static final int ethCH = 2131366584;
    public static final int ethCText = 2131366585;
    public static final int ethCorrectImage = 2131366586;
    public static final int ethH = 2131366587;
    public static final int ethHText = 2131366588;
    public static final int ethImage = 2131366589;
    public static final int ethLay = 2131366590;
    public static final int ethText = 2131366591;
    public static final int ethaneImage = 2131366592;
    public static final int ethanoicImage = 2131366593;
    public static final int ethanolImage = 2131366594;
    public static final int ethanol_line = 2131366595;
    public static final int ethanol_txt = 2131366596;
    public static final int etheneImage = 2131366597;
    public static final int ethyneImage = 2131366598;
    public static final int etxtsubmit = 2131366599;
    public static final int eukText = 2131366600;
    public static final int eukText2 = 2131366601;
    public static final int eukarCellLayout = 2131366602;
    public static final int eukarImgLayout = 2131366603;
    public static final int evaporates = 2131366604;
    public static final int evaporating_dish_line = 2131366605;
    public static final int evaporating_dish_txt = 2131366606;
    public static final int evaporation = 2131366607;
    public static final int evaporationArrow = 2131366608;
    public static final int evaporationShadow = 2131366609;
    public static final int evaporationText = 2131366610;
    public static final int evaporation_l_1 = 2131366611;
    public static final int evaporation_l_2 = 2131366612;
    public static final int evaporation_l_3 = 2131366613;
    public static final int evaporation_l_4 = 2131366614;
    public static final int evidenceChemHeading = 2131366615;
    public static final int evidenceChemLay = 2131366616;
    public static final int evidenceHeading = 2131366617;
    public static final int evidencePhyLay = 2131366618;
    public static final int evidencePhytext = 2131366619;
    public static final int evidencechemtext = 2131366620;
    public static final int evolutionImg = 2131366621;
    /**
     * The example fields follow string order, not numeric order. For example, example1 =
     * 2131366623 and example11 = 2131366624 come before example2 = 2131366625. Likewise, example5
     * = 2131366631 and example55 = 2131366632 come before exampleLay = 2131366633, because digits
     * sort before letters.
     */
    public static final int example = 2131366622;
    public static final int example1 = 2131366623;
    public static final int example11 = 2131366624;
    public static final int example2 = 2131366625;
    public static final int example22 = 2131366626;
    public static final int example3 = 2131366627;
    public static final int example33 = 2131366628;
    public static final int example4 = 2131366629;
    public static final int example44 = 2131366630;
    public static final int example5 = 2131366631;
    public static final int example55 = 2131366632;
    public static final int exampleLay = 2131366633;
    public static final int exampleLayout_a = 2131366634;
    public static final int exampleText = 2131366635;
    public static final int example_b = 2131366636;
    public static final int example_box_1_1 = 2131366637;
    public static final int example_box_1_2 = 2131366638;
    public static final int example_box_1_3 = 2131366639;
    public static final int example_box_1_4 = 2131366640;
    public static final int example_box_2_1 = 2131366641;
    public static final int example_box_2_2 = 2131366642;
    public static final int example_box_2_3 = 2131366643;
    public static final int example_box_2_4 = 2131366644;
    public static final int example_btn = 2131366645;
    public static final int example_btn_inner = 2131366646;
    public static final int example_c = 2131366647;
    /**
     * Each exerciseN for N from 1 to 9 equals 2131366647 + N, since exercise1 = 2131366648. For
     * example, exercise9 = 2131366656. Only the single digits 1 to 9 are present, so string order
     * and numeric order agree here.
     */
    public static final int exercise1 = 2131366648;
    public static final int exercise2 = 2131366649;
    public static final int exercise3 = 2131366650;
    public static final int exercise4 = 2131366651;
    public static final int exercise5 = 2131366652;
    public static final int exercise6 = 2131366653;
    public static final int exercise7 = 2131366654;
    public static final int exercise8 = 2131366655;
    public static final int exercise9 = 2131366656;
    public static final int exerciseCheckImageView = 2131366657;
    public static final int exerciseImageLayout = 2131366658;
    public static final int exerciseImageView = 2131366659;
    public static final int exerciseLayout = 2131366660;
    public static final int exerciseTextLayout = 2131366661;
    public static final int exerciseTextView = 2131366662;
    public static final int exerciseValueTextView = 2131366663;
    public static final int exhalationtxtview = 2131366664;
    public static final int exitUntilCollapsed = 2131366665;
    /**
     * This group of exo_ names keeps the same one-step sequence, from exo_artwork = 2131366666 to
     * exo_track_selection_view = 2131366686. That is 21 fields over 20 steps.
     */
    public static final int exo_artwork = 2131366666;
    public static final int exo_buffering = 2131366667;
    public static final int exo_content_frame = 2131366668;
    public static final int exo_controller = 2131366669;
    public static final int exo_controller_placeholder = 2131366670;
    public static final int exo_duration = 2131366671;
    public static final int exo_error_message = 2131366672;
    public static final int exo_ffwd = 2131366673;
    public static final int exo_next = 2131366674;
    public static final int exo_overlay = 2131366675;
    public static final int exo_pause = 2131366676;
    public static final int exo_play = 2131366677;
    public static final int exo_position = 2131366678;
    public static final int exo_prev = 2131366679;
    public static final int exo_progress = 2131366680;
    public static final int exo_repeat_toggle = 2131366681;
    public static final int exo_rew = 2131366682;
    public static final int exo_shuffle = 2131366683;
    public static final int exo_shutter = 2131366684;
    public static final int exo_subtitles = 2131366685;
    public static final int exo_track_selection_view = 2131366686;
    public static final int exotic_breeds = 2131366687;
    public static final int exp1Image1 = 2131366688;
    public static final int exp1Image12 = 2131366689;
    public static final int exp1Image2 = 2131366690;
    public static final int exp1Image22 = 2131366691;
    public static final int exp1Image3 = 2131366692;
    public static final int exp1Image32 = 2131366693;
    public static final int exp1Img = 2131366694;
    public static final int exp1text1 = 2131366695;
    public static final int exp1text12 = 2131366696;
    public static final int exp1text2 = 2131366697;
    public static final int exp1text22 = 2131366698;
    public static final int exp1text3 = 2131366699;
    public static final int exp1text32 = 2131366700;
    public static final int exp2Image1 = 2131366701;
    public static final int exp2Img = 2131366702;
    public static final int exp2text1 = 2131366703;
    public static final int exp2text2 = 2131366704;
    public static final int exp2toptextview = 2131366705;
    public static final int exp3Image1 = 2131366706;
    public static final int exp3Img = 2131366707;
    public static final int exp3text1 = 2131366708;
    public static final int exp3text2 = 2131366709;
    public static final int expChar1 = 2131366710;
    public static final int expChar2 = 2131366711;
    public static final int expChar3 = 2131366712;
    public static final int expChar4 = 2131366713;
    public static final int expLayout = 2131366714;
    public static final int exp_grp = 2131366715;
    public static final int expand_activities_button = 2131366716;
    public static final int expand_txt = 2131366717;
    public static final int expanded = 2131366718;
    public static final int expanded_menu = 2131366719;
    public static final int expandtextimgview = 2131366720;
    public static final int expandtextimgview1 = 2131366721;
    public static final int expandtextimgview2 = 2131366722;
    public static final int expandtextimgview3 = 2131366723;
    public static final int expandtextimgview4 = 2131366724;
    public static final int expandtextimgview5 = 2131366725;
    public static final int expandtextimgview6 = 2131366726;
    public static final int experiment1 = 2131366727;
    public static final int experiment1Click = 2131366728;
    public static final int experiment1Layout = 2131366729;
    public static final int experiment2 = 2131366730;
    public static final int experiment2Click = 2131366731;
    public static final int experiment2Layout = 2131366732;
    public static final int experiment3 = 2131366733;
    public static final int experiment3Click = 2131366734;
    public static final int experiment3Layout = 2131366735;
    public static final int experimentLayout = 2131366736;
    public static final int experimentText = 2131366737;
    public static final int expiryDate = 2131366738;
    public static final int expiryDateLay = 2131366739;
    public static final int expiryMessage = 2131366740;
    public static final int explainLay = 2131366741;
    public static final int explainationImg = 2131366742;
    public static final int explanation = 2131366743;
    public static final int explanation2_layout_9 = 2131366744;
    public static final int explanation_button_10 = 2131366745;
    public static final int explanation_button_9 = 2131366746;
    public static final int explanation_button_layout10_10 = 2131366747;
    public static final int explanation_button_layout_9 = 2131366748;
    public static final int explanation_container = 2131366749;
    public static final int explanation_img1_10 = 2131366750;
    public static final int explanation_img1_9 = 2131366751;
    public static final int explanation_img2_10 = 2131366752;
    public static final int explanation_img2_9 = 2131366753;
    public static final int explanation_img3_10 = 2131366754;
    public static final int explanation_img3_9 = 2131366755;
    public static final int explanation_img4_10 = 2131366756;
    public static final int explanation_layout3_9 = 2131366757;
    public static final int explanation_text_9 = 2131366758;
    public static final int exploreDetails = 2131366759;
    public static final int exploreDetailsLayout = 2131366760;
    public static final int explotioncenterimgview = 2131366761;
    public static final int explotioncenterlayout = 2131366762;
    public static final int explotioncentertxtview = 2131366763;
    public static final int explotionlayout2 = 2131366764;
    public static final int expressiontxtview = 2131366765;
    public static final int exprsnLayout = 2131366766;
    public static final int external = 2131366767;
    public static final int extraArea = 2131366768;
    public static final int extra_views_container = 2131366769;
    public static final int eye1 = 2131366770;
    public static final int eye2 = 2131366771;
    public static final int fImage = 2131366772;
    public static final int fab1 = 2131366773;
    public static final int fab2 = 2131366774;
    public static final int fab3 = 2131366775;
    public static final int fab4 = 2131366776;
    public static final int fab5 = 2131366777;
    public static final int fabDownloadAll = 2131366778;
    public static final int fabText = 2131366779;
    /**
     * fab_bage follows fabText for the same reason as the et_ block: 'T' (84) sorts before '_'
     * (95). So fabText = 2131366779 is followed by fab_bage = 2131366780.
     */
    public static final int fab_bage = 2131366780;
    public static final int fab_downloadpaper = 2131366781;
    public static final int fab_flag = 2131366782;
    public static final int fab_flag_green = 2131366783;
    public static final int fab_formative_test_tab = 2131366784;
    public static final int fab_glow = 2131366785;
    public static final int fab_glowBack = 2131366786;
    public static final int fab_indicator = 2131366787;
    public static final int fab_indicatorHand = 2131366788;
    public static final int fab_label = 2131366789;
    public static final int fab_lesson_content_tab = 2131366790;
    public static final int face = 2131366791;
    public static final int factorTextView = 2131366792;
    public static final int fade = 2131366793;
    public static final int fahrenLay = 2131366794;
    public static final int fahrenValue = 2131366795;
    public static final int falseTap = 2131366796;
    public static final int fan = 2131366797;
    public static final int far = 2131366798;
    public static final int farSmall = 2131366799;
    public static final int farmEffects = 2131366800;
    public static final int farmEffectsHeading = 2131366801;
    public static final int farmPollutant = 2131366802;
    public static final int farmPollutantHeading = 2131366803;
    public static final int farming = 2131366804;
    public static final int farmingLayout = 2131366805;
    public static final int farmingText = 2131366806;
    public static final int farmingWaste = 2131366807;
    public static final int farmingWasteRegion = 2131366808;
    public static final int farmingWasteSol = 2131366809;
    public static final int farmingWasteSolBack = 2131366810;
    public static final int farmingWasteText1 = 2131366811;
    public static final int farmingWasteText2 = 2131366812;
    public static final int farmingWasteTextBack = 2131366813;
    public static final int faunaHeader = 2131366814;
    public static final int faunaIcon = 2131366815;
    public static final int faunaMainLay = 2131366816;
    public static final int fe = 2131366817;
    public static final int feather = 2131366818;
    public static final int feather1 = 2131366819;
    public static final int feature1Txt = 2131366820;
    public static final int feature2Txt = 2131366821;
    public static final int featureBig = 2131366822;
    public static final int feedBackBg = 2131366823;
    public static final int feedBackBtn = 2131366824;
    public static final int feedBackPopup = 2131366825;
    public static final int feedback = 2131366826;
    public static final int feedbackButton = 2131366827;
    public static final int feedbackButtonLayout = 2131366828;
    public static final int feedbackCancelBtn = 2131366829;
    public static final int feedbackLay = 2131366830;
    public static final int feedbackLayout = 2131366831;
    public static final int feedbackLessonDetails = 2131366832;
    public static final int feedbackScreenShot = 2131366833;
    public static final int feedbackSendBtn = 2131366834;
    public static final int feedbackSolutionButton = 2131366835;
    public static final int feedbackTab = 2131366836;
    public static final int feedbackText = 2131366837;
    public static final int feedbackText2 = 2131366838;
    public static final int feedbackTextSolution = 2131366839;
    public static final int feedbackTextView = 2131366840;
    public static final int feedbackView = 2131366841;
    public static final int feedback_text = 2131366842;
    public static final int feeling = 2131366843;
    public static final int feelingImage = 2131366844;
    public static final int female = 2131366845;
    public static final int female1 = 2131366846;
    public static final int female2 = 2131366847;
    public static final int female3 = 2131366848;
    public static final int female4 = 2131366849;
    public static final int femaleCategory2 = 2131366850;
    public static final int femaleCategory2b = 2131366851;
    public static final int femaleCharcteristics = 2131366852;
    public static final int femaleChord = 2131366853;
    public static final int femaleChordText = 2131366854;
    public static final int femaleChromo = 2131366855;
    public static final int femaleEgg = 2131366856;
    public static final int femaleEggX1 = 2131366857;
    public static final int femaleEggX2 = 2131366858;
    public static final int femaleHorLine1 = 2131366859;
    public static final int femaleHorLine2 = 2131366860;
    public static final int femaleText1 = 2131366861;
    public static final int femaleText2 = 2131366862;
    public static final int femaleVerLine1 = 2131366863;
    public static final int femaleVerLine2 = 2131366864;
    public static final int fertilizers = 2131366865;
    public static final int fertilizersText = 2131366866;
    public static final int fgProtectedLayer = 2131366867;
    public static final int fibrousClick = 2131366868;
    public static final int fibrousShadow = 2131366869;
    public static final int fifthExpimgview = 2131366870;
    public static final int fifthStepImgView = 2131366871;
    public static final int fifthidImgview = 2131366872;
    public static final int fifthlineImgview = 2131366873;
    public static final int fifthrowlayout = 2131366874;
    public static final int fifthrowlayoutdown = 2131366875;
    public static final int figureExpln = 2131366876;
    public static final int filePath = 2131366877;
    public static final int file_name = 2131366878;
    public static final int fill = 2131366879;
    public static final int fill_horizontal = 2131366880;
    public static final int fill_vertical = 2131366881;
    public static final int filled = 2131366882;
    public static final int filmStripDescriptionLayout = 2131366883;
    public static final int filmStripLayout = 2131366884;
    public static final int filmactivity = 2131366885;
    public static final int filter_p_line = 2131366886;
    public static final int filter_p_txt = 2131366887;
    public static final int filter_paper_line = 2131366888;
    public static final int filter_paper_txt = 2131366889;
    public static final int filtration = 2131366890;
    public static final int filtrationText = 2131366891;
    public static final int finalAnstextView = 2131366892;
    public static final int finalArcLayout = 2131366893;
    public static final int finalscoretxtview = 2131366894;
    public static final int findMean = 2131366895;
    public static final int findingMedian = 2131366896;
    public static final int finger = 2131366897;
    public static final int finger2 = 2131366898;
    public static final int finger2Text = 2131366899;
    public static final int fingerImage = 2131366900;
    public static final int fingerImage1 = 2131366901;
    public static final int fingerImage2 = 2131366902;
    public static final int fingerText = 2131366903;
    public static final int fingerText1 = 2131366904;
    public static final int fingerText2 = 2131366905;
    public static final int fingerText3 = 2131366906;
    public static final int fingerimage = 2131366907;
    public static final int fingureImgView = 2131366908;
    public static final int fingurebackImgView = 2131366909;
    public static final int finish_msg = 2131366910;
    public static final int fire1 = 2131366911;
    public static final int fire2 = 2131366912;
    public static final int fire3 = 2131366913;
    /**
     * Mixed-case neighbours here keep the same code-point order. fireBaseLay through fireTxt start
     * with an uppercase letter after "fire", so they precede firecrackertxtlayout = 2131366922,
     * whose next letter is lowercase.
     */
    public static final int fireBaseLay = 2131366914;
    public static final int fireBaseLay2 = 2131366915;
    public static final int fireBaseTxt = 2131366916;
    public static final int fireImg = 2131366917;
    public static final int fireImg1 = 2131366918;
    public static final int fireImg2 = 2131366919;
    public static final int fireStickImg1 = 2131366920;
    public static final int fireTxt = 2131366921;
    public static final int firecrackertxtlayout = 2131366922;
    public static final int firecrackertxtview = 2131366923;
    public static final int firedistinguishIV = 2131366924;
    public static final int firedistinguish_partIV = 2131366925;
    public static final int fireimgview = 2131366926;
    public static final int firesubimgview = 2131366927;
    public static final int firetypealayout = 2131366928;
    public static final int firetypeblayout = 2131366929;
    public static final int firetypeclayout = 2131366930;
    public static final int firetypedlayout = 2131366931;
    public static final int firetypeklayout = 2131366932;
    public static final int firetypeslayout = 2131366933;
    public static final int firetypetxtview = 2131366934;
    public static final int firstBar = 2131366935;
    public static final int firstExpimgview = 2131366936;
    public static final int firstLay = 2131366937;
    public static final int firstLayer = 2131366938;
    public static final int firstLayout = 2131366939;
    public static final int firstSquare = 2131366940;
    public static final int firstSquareLay3 = 2131366941;
    public static final int firstSquareLay4 = 2131366942;
    public static final int firstStepLayout = 2131366943;
    public static final int firstText = 2131366944;
    public static final int firstTextCov = 2131366945;
    public static final int firstView = 2131366946;
    public static final int firstView1 = 2131366947;
    public static final int firstView2 = 2131366948;
    public static final int firstView3 = 2131366949;
    public static final int first_graph = 2131366950;
    public static final int first_relativeLayout = 2131366951;
    public static final int first_sismograph = 2131366952;
    public static final int first_sismograph_container = 2131366953;
    public static final int firstexpimgview = 2131366954;
    public static final int firstfillLayout = 2131366955;
    public static final int firstfillTxt = 2131366956;
    /**
     * firstlay = 2131366957 and firstLay = 2131366937 differ only in case, yet they are separate
     * fields with separate values. Java identifiers are case-sensitive, so one cannot stand in for
     * the other. firstview and firstView, and firsttext and firstText, are likewise distinct
     * pairs.
     */
    public static final int firstlay = 2131366957;
    public static final int firstline = 2131366958;
    public static final int firstline1 = 2131366959;
    public static final int firstname = 2131366960;
    public static final int firstnum1btn = 2131366961;
    public static final int firstnum1wrngbtn = 2131366962;
    public static final int firstnum2btn = 2131366963;
    public static final int firstnum2wrngbtn = 2131366964;
    public static final int firstqtrmoonbackimgview = 2131366965;
    public static final int firstqtrmoonimgview = 2131366966;
    public static final int firstrowlayout = 2131366967;
    public static final int firsttext = 2131366968;
    public static final int firstview = 2131366969;
    public static final int fish = 2131366970;
    /**
     * fish10 through fish19 (2131366972 to 2131366981) sit between fish1 = 2131366971 and
     * fish1Area = 2131366982. fish2 = 2131366984 comes only after fish1AreaBack = 2131366983. The
     * numeric suffix therefore does not predict the value: fish2 is 13 above fish1, not 1.
     */
    public static final int fish1 = 2131366971;
    public static final int fish10 = 2131366972;
    public static final int fish11 = 2131366973;
    public static final int fish12 = 2131366974;
    public static final int fish13 = 2131366975;
    public static final int fish14 = 2131366976;
    public static final int fish15 = 2131366977;
    public static final int fish16 = 2131366978;
    public static final int fish17 = 2131366979;
    public static final int fish18 = 2131366980;
    public static final int fish19 = 2131366981;
    public static final int fish1Area = 2131366982;
    public static final int fish1AreaBack = 2131366983;
    public static final int fish2 = 2131366984;
    public static final int fish20 = 2131366985;
    public static final int fish2Area = 2131366986;
    public static final int fish2AreaBack = 2131366987;
    public static final int fish3 = 2131366988;
    public static final int fish4 = 2131366989;
    public static final int fish4Back = 2131366990;
    public static final int fish5 = 2131366991;
    public static final int fish5Back = 2131366992;
    public static final int fish6 = 2131366993;
    public static final int fish6Back = 2131366994;
    public static final int fish7 = 2131366995;
    public static final int fish7Back = 2131366996;
    public static final int fish8 = 2131366997;
    public static final int fish9 = 2131366998;
    public static final int fishLay = 2131366999;
    public static final int fishLayout = 2131367000;
    public static final int fishText1 = 2131367001;
    public static final int fishText2 = 2131367002;
    public static final int fit = 2131367003;
    public static final int fitToContents = 2131367004;
    public static final int fixed = 2131367005;
    public static final int fixed_height = 2131367006;
    public static final int fixed_width = 2131367007;
    public static final int flagBullet1Layout = 2131367008;
    public static final int flagClickLayout = 2131367009;
    public static final int flagHighPressureDayLand = 2131367010;
    public static final int flagHighPressureNightLand = 2131367011;
    public static final int flagIcon = 2131367012;
    public static final int flagLayout = 2131367013;
    public static final int flame = 2131367014;
    public static final int flamebottxtview = 2131367015;
    public static final int flameimgview = 2131367016;
    public static final int flameimgview1 = 2131367017;
    public static final int flameslayout = 2131367018;
    public static final int flameslayout1 = 2131367019;
    public static final int flameslayout2 = 2131367020;
    public static final int flametxtimgview = 2131367021;
    public static final int flametxtlayout = 2131367022;
    public static final int flametxtview = 2131367023;
    public static final int flaskLay1 = 2131367024;
    public static final int flaskLay2 = 2131367025;
    public static final int flaskLay3 = 2131367026;
    public static final int flaskLay4 = 2131367027;
    public static final int flipCard = 2131367028;
    public static final int flipF1 = 2131367029;
    public static final int flipF2 = 2131367030;
    /**
     * flipF3 = 2131367031 is the highest value in the class.
     */
    public static final int flipF3 = 2131367031;
}
