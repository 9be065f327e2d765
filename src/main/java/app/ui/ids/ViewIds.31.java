package app.ui.ids;

/**
 * Every field is a static final int with a constant initializer, so Java inlines the literal into
 * each class that reads it at compile time. Changing a value here only reaches callers that are
 * recompiled with it, and the values can serve as switch case labels.
 */
public final class ViewIds {
    /**
     * This value sits outside the run that follows. It is 12572 below precipitationArrow
     * (2131375342 - 2131362770 = 12572), so arithmetic on the run must never start from this
     * field.
     */
    public static final int viewId=2131362770;
    /**
     * From here to the end of the class, each value is exactly one more than the line above. That
     * gives 468 consecutive values from 2131375342 to 2131375809. Names follow character-code
     * order, not alphabetical order. So uppercase and digits sort before '_', and '_' sorts before
     * lowercase. For example, questionTxt comes before question_1, which comes before questionlay.
     * Inserting a field in the middle and keeping the +1 step means renumbering everything after
     * it.
     */
    public static final int precipitationArrow=2131375342;
    public static final int precipitationLay=2131375343;
    public static final int precipitationShadow=2131375344;
    public static final int precipitationText=2131375345;
    public static final int pregBalloon=2131375346;
    public static final int pregBroken=2131375347;
    public static final int pregCircle=2131375348;
    public static final int pregExplanationText=2131375349;
    public static final int pregLayout=2131375350;
    public static final int pregText=2131375351;
    public static final int preparationClick=2131375352;
    public static final int preparationLay=2131375353;
    public static final int preparationText=2131375354;
    public static final int prepostTestFeedback=2131375355;
    public static final int prepostTestFeedbackScience=2131375356;
    public static final int preserv_box=2131375357;
    public static final int preserv_head=2131375358;
    public static final int pressureBar=2131375359;
    public static final int pressureText=2131375360;
    /**
     * prev, prevBtn and prev_ are separate fields with separate values (2131375361, 2131375362,
     * 2131375366). A reference to one never matches a view registered under another.
     */
    public static final int prev=2131375361;
    public static final int prevBtn=2131375362;
    public static final int prevDetail=2131375363;
    public static final int prevDetailDesc1=2131375364;
    public static final int prevDetailDesc2=2131375365;
    public static final int prev_=2131375366;
    public static final int preval=2131375367;
    public static final int prevent=2131375368;
    public static final int previewHomeworkButton=2131375369;
    public static final int previewImage=2131375370;
    public static final int previewLay=2131375371;
    /**
     * The four spellings previous, previousBtn, previous_btn and previous_button hold four
     * different consecutive values, not aliases of one another.
     */
    public static final int previous=2131375372;
    public static final int previousBtn=2131375373;
    public static final int previous_btn=2131375374;
    public static final int previous_button=2131375375;
    public static final int previous_button_layout=2131375376;
    public static final int price=2131375377;
    public static final int primaryArrow=2131375378;
    public static final int primaryBracketTxts=2131375379;
    public static final int primaryLayout=2131375380;
    public static final int primaryLeftOSTa=2131375381;
    public static final int primaryLeftOSTb=2131375382;
    public static final int primaryLeftOSTc=2131375383;
    public static final int primaryRightOSTa=2131375384;
    public static final int primaryRightOSTb=2131375385;
    public static final int primaryRightOSTc=2131375386;
    public static final int primaryTxts=2131375387;
    public static final int princ_txt=2131375388;
    public static final int principle=2131375389;
    public static final int proText=2131375390;
    public static final int proText2=2131375391;
    public static final int processText=2131375392;
    public static final int prodbackimgview=2131375393;
    public static final int prodcirclelayout=2131375394;
    public static final int proddivederimgview=2131375395;
    public static final int prodimgview=2131375396;
    public static final int proditemlayout=2131375397;
    public static final int prodtxtview=2131375398;
    public static final int productId=2131375399;
    public static final int product_name=2131375400;
    public static final int productionLay=2131375401;
    public static final int productionimgview=2131375402;
    public static final int profile_image=2131375403;
    public static final int profused_box=2131375404;
    public static final int profused_head=2131375405;
    public static final int profused_img_box=2131375406;
    public static final int progress=2131375407;
    public static final int progressBar=2131375408;
    /**
     * The progressBar numbering skips 2 to 4, but the values do not skip. progressBar1 is
     * 2131375409 and progressBar5 is 2131375410, so a name's suffix cannot be used to compute its
     * value.
     */
    public static final int progressBar1=2131375409;
    public static final int progressBar5=2131375410;
    public static final int progressBar6=2131375411;
    public static final int progressBar7=2131375412;
    public static final int progressBar8=2131375413;
    public static final int progressBar_timeSpent=2131375414;
    public static final int progressBar_userSession=2131375415;
    public static final int progressHeading=2131375416;
    public static final int progressLay=2131375417;
    public static final int progress_bar=2131375418;
    public static final int progress_circular=2131375419;
    public static final int progress_horizontal=2131375420;
    public static final int propC=2131375421;
    public static final int propCH=2131375422;
    public static final int propCText=2131375423;
    public static final int propCorrectImage=2131375424;
    public static final int propH=2131375425;
    public static final int propHText=2131375426;
    public static final int propImage=2131375427;
    public static final int propLay=2131375428;
    public static final int propText=2131375429;
    public static final int propaneImage=2131375430;
    public static final int propanoicImage=2131375431;
    public static final int propanolImage=2131375432;
    public static final int propeneImage=2131375433;
    public static final int properties=2131375434;
    public static final int propertiesText=2131375435;
    public static final int propertyList_layout=2131375436;
    public static final int propertyTxt=2131375437;
    public static final int property_layout=2131375438;
    public static final int propyneImage=2131375439;
    public static final int protectorToolLayout=2131375440;
    public static final int protectorVwLayout=2131375441;
    public static final int protein=2131375442;
    public static final int proteinTextCell=2131375443;
    public static final int proteinTextCell2=2131375444;
    public static final int protien_box=2131375445;
    public static final int protien_head=2131375446;
    public static final int protochordata=2131375447;
    public static final int protonMinus=2131375448;
    public static final int protonPlus=2131375449;
    public static final int protons=2131375450;
    public static final int protoplasm_btn=2131375451;
    public static final int protoplasm_green_btn=2131375452;
    public static final int protozoa_btn=2131375453;
    public static final int protozoa_btn_r=2131375454;
    public static final int protozoa_desc=2131375455;
    public static final int protozoa_matter=2131375456;
    public static final int provedtxtview=2131375457;
    public static final int prtxtview1=2131375458;
    public static final int prtxtview2=2131375459;
    public static final int prtxtview3=2131375460;
    public static final int prtxtview4=2131375461;
    public static final int prtxtview5=2131375462;
    public static final int prtxtview6=2131375463;
    public static final int prtxtview7=2131375464;
    public static final int prtxtview8=2131375465;
    public static final int pseudo_view1=2131375466;
    public static final int pseudo_view2=2131375467;
    public static final int pstartdigittxtview=2131375468;
    public static final int ptr_content=2131375469;
    public static final int ptr_layout=2131375470;
    public static final int ptr_progress=2131375471;
    public static final int ptr_text=2131375472;
    public static final int ptxtview=2131375473;
    public static final int pubertyLay=2131375474;
    public static final int pubertyOST=2131375475;
    public static final int pulVeinsImage=2131375476;
    public static final int pulmonaryA=2131375477;
    public static final int pulmonaryV=2131375478;
    public static final int pulmonaryartLineImgView=2131375479;
    public static final int pulmonaryartTxtView=2131375480;
    public static final int pulmonaryvenisLineImgView=2131375481;
    public static final int pulmonaryvenisTxtView=2131375482;
    public static final int pureDropText=2131375483;
    public static final int pureLay=2131375484;
    public static final int purelySynthetic_1_tv=2131375485;
    public static final int purelySynthetic_2_tv=2131375486;
    public static final int purelySynthetic_clickLay=2131375487;
    public static final int puremixLay=2131375488;
    public static final int puresubstance=2131375489;
    public static final int purpleBubblesImg=2131375490;
    public static final int purplePolygon=2131375491;
    public static final int purposeTxt=2131375492;
    /**
     * q1 to q4 run consecutively (2131375493 to 2131375496), so each qN equals q1 + N - 1 for N
     * from 1 to 4. This holds only while nothing is inserted between them.
     */
    public static final int q1=2131375493;
    public static final int q2=2131375494;
    public static final int q3=2131375495;
    public static final int q4=2131375496;
    public static final int qTxt1=2131375497;
    public static final int qTxt2=2131375498;
    public static final int qTxt3=2131375499;
    public static final int q_inst=2131375500;
    public static final int qedittext=2131375501;
    public static final int qrowtxtview1=2131375502;
    public static final int qrowtxtview12=2131375503;
    public static final int qrowtxtview2=2131375504;
    public static final int qrowtxtview22=2131375505;
    public static final int qrowtxtview3=2131375506;
    public static final int qrowtxtview32=2131375507;
    public static final int qrowtxtview4=2131375508;
    public static final int qrowtxtview42=2131375509;
    public static final int qrowtxtview5=2131375510;
    public static final int qrowtxtview52=2131375511;
    public static final int qtc1=2131375512;
    public static final int qtc2=2131375513;
    public static final int qtc3=2131375514;
    public static final int qtheadtxtview1=2131375515;
    public static final int qtheadtxtview2=2131375516;
    public static final int qtr1=2131375517;
    public static final int qtr2=2131375518;
    public static final int qtr3=2131375519;
    public static final int qtr4=2131375520;
    public static final int qtr5=2131375521;
    public static final int qtr6=2131375522;
    public static final int qtr7=2131375523;
    public static final int qtxtview=2131375524;
    public static final int ques1=2131375525;
    public static final int ques2=2131375526;
    public static final int ques3=2131375527;
    public static final int ques4=2131375528;
    public static final int ques5=2131375529;
    public static final int quesHeaderText=2131375530;
    public static final int quesLay1=2131375531;
    public static final int quesLay2=2131375532;
    public static final int quesLayout=2131375533;
    public static final int quesLayout2=2131375534;
    public static final int quesTap1=2131375535;
    public static final int quesTap1lay=2131375536;
    public static final int quesTap2=2131375537;
    public static final int quesTap2lay=2131375538;
    public static final int quesTap3=2131375539;
    public static final int quesTap3lay=2131375540;
    public static final int quesTap4=2131375541;
    public static final int quesTap4lay=2131375542;
    public static final int quesTap5=2131375543;
    public static final int quesTap5lay=2131375544;
    public static final int quesTaplay1=2131375545;
    public static final int quesTaplay2=2131375546;
    public static final int quesTaplay3=2131375547;
    public static final int quesTaplay4=2131375548;
    public static final int quesTaplay5=2131375549;
    public static final int question=2131375550;
    public static final int question1Txt=2131375551;
    public static final int question2Txt=2131375552;
    public static final int questionContainer=2131375553;
    public static final int questionId=2131375554;
    public static final int questionImg=2131375555;
    public static final int questionLay=2131375556;
    public static final int questionLay2=2131375557;
    public static final int questionLayout=2131375558;
    public static final int questionTableLayout=2131375559;
    public static final int questionText=2131375560;
    public static final int questionTxt=2131375561;
    public static final int question_1=2131375562;
    public static final int question_2=2131375563;
    public static final int question_container10_10=2131375564;
    public static final int question_container_9=2131375565;
    public static final int question_head=2131375566;
    public static final int question_head_2=2131375567;
    public static final int question_mark_10=2131375568;
    public static final int question_mark_9=2131375569;
    public static final int question_option_place=2131375570;
    public static final int question_place=2131375571;
    public static final int question_text_10=2131375572;
    public static final int question_text_9=2131375573;
    public static final int question_txt=2131375574;
    public static final int question_txt_2=2131375575;
    public static final int question_wraper=2131375576;
    public static final int questionlay=2131375577;
    public static final int questionsParentLayout=2131375578;
    public static final int questiontxtview=2131375579;
    public static final int quickscroll=2131375580;
    public static final int quitDialogRightBtn=2131375581;
    public static final int quizAnsweItem2Box=2131375582;
    public static final int quizAnsweItemBox=2131375583;
    public static final int quizAnsweItemStr=2131375584;
    public static final int quizAnwerCheckBox=2131375585;
    public static final int quizAnwerIndicator=2131375586;
    public static final int quizAnwerStr=2131375587;
    public static final int quizAssessmentParentLayout=2131375588;
    public static final int quizAssessmentParentLayout1=2131375589;
    public static final int quizCloseBtn=2131375590;
    public static final int quizDialogHeaderIcon=2131375591;
    public static final int quizDialogHeaderStr=2131375592;
    public static final int quizDialogLeftBtn=2131375593;
    public static final int quizDialogStr1=2131375594;
    public static final int quizDialogStr2=2131375595;
    public static final int quizFBImg=2131375596;
    public static final int quizFBImgContainer=2131375597;
    public static final int quizFeedbackBox=2131375598;
    public static final int quizFloatingAnswerItemContainer=2131375599;
    public static final int quizFloatingAnswerItemList=2131375600;
    public static final int quizFullImageFrame=2131375601;
    public static final int quizHintIcon=2131375602;
    public static final int quizHintPanel=2131375603;
    public static final int quizHintText=2131375604;
    public static final int quizIndicators=2131375605;
    public static final int quizNextBtn=2131375606;
    public static final int quizOptImgBox=2131375607;
    public static final int quizOptImgBoxContainer=2131375608;
    public static final int quizOptionBox=2131375609;
    public static final int quizOptionContainer=2131375610;
    public static final int quizOptionFeedbackListTmp=2131375611;
    public static final int quizOptionIcon=2131375612;
    public static final int quizOptionList=2131375613;
    public static final int quizOptionScrollView=2131375614;
    public static final int quizPrePostMainContent=2131375615;
    public static final int quizPrevBtn=2131375616;
    public static final int quizQuestionImg=2131375617;
    public static final int quizQuestionImgContainer=2131375618;
    public static final int quizQuestionImgContainerType3_5=2131375619;
    public static final int quizQuestionImgType3_5=2131375620;
    public static final int quizQuestionOptionScrollView=2131375621;
    public static final int quizQuestionStr=2131375622;
    public static final int quizQuestionTypeStr=2131375623;
    public static final int quizQuitBtn=2131375624;
    public static final int quizResultBtnContainer=2131375625;
    public static final int quizResultReviewBtn=2131375626;
    public static final int quizScrollIndicators=2131375627;
    public static final int quizSolutionImg=2131375628;
    public static final int quizSolutionImgContainer=2131375629;
    public static final int quizSolutionPanel=2131375630;
    public static final int quizSolutionScrollView=2131375631;
    public static final int quizSolutionView=2131375632;
    public static final int quizSubmitBtn=2131375633;
    public static final int quizSurfaceProtected=2131375634;
    public static final int quizTopBar=2131375635;
    public static final int quizTopicContinueBtn=2131375636;
    public static final int quizTopicNum=2131375637;
    public static final int quiz_number=2131375638;
    /**
     * The rNcM fields form a grid with columns 0 to 7. Rows 0 and 1 have both an imgview and a
     * bimgview field per cell, interleaved as bimgview then imgview, so each column step adds 2.
     * Example: r0c0bimgview is 2131375639 and r0c1bimgview is 2131375641.
     */
    public static final int r0c0bimgview=2131375639;
    public static final int r0c0imgview=2131375640;
    public static final int r0c1bimgview=2131375641;
    public static final int r0c1imgview=2131375642;
    public static final int r0c2bimgview=2131375643;
    public static final int r0c2imgview=2131375644;
    public static final int r0c3bimgview=2131375645;
    public static final int r0c3imgview=2131375646;
    public static final int r0c4bimgview=2131375647;
    public static final int r0c4imgview=2131375648;
    public static final int r0c5bimgview=2131375649;
    public static final int r0c5imgview=2131375650;
    public static final int r0c6bimgview=2131375651;
    public static final int r0c6imgview=2131375652;
    public static final int r0c7bimgview=2131375653;
    public static final int r0c7imgview=2131375654;
    /**
     * Rows 10 to 27 have only bimgview fields, so within one of these rows each column step adds
     * 1. Row r then starts 8 above row r-1 for r from 11 to 19 and from 21 to 27. Example:
     * r10c0bimgview is 2131375655 and r11c0bimgview is 2131375663.
     */
    public static final int r10c0bimgview=2131375655;
    public static final int r10c1bimgview=2131375656;
    public static final int r10c2bimgview=2131375657;
    public static final int r10c3bimgview=2131375658;
    public static final int r10c4bimgview=2131375659;
    public static final int r10c5bimgview=2131375660;
    public static final int r10c6bimgview=2131375661;
    public static final int r10c7bimgview=2131375662;
    public static final int r11c0bimgview=2131375663;
    public static final int r11c1bimgview=2131375664;
    public static final int r11c2bimgview=2131375665;
    public static final int r11c3bimgview=2131375666;
    public static final int r11c4bimgview=2131375667;
    public static final int r11c5bimgview=2131375668;
    public static final int r11c6bimgview=2131375669;
    public static final int r11c7bimgview=2131375670;
    public static final int r12c0bimgview=2131375671;
    public static final int r12c1bimgview=2131375672;
    public static final int r12c2bimgview=2131375673;
    public static final int r12c3bimgview=2131375674;
    public static final int r12c4bimgview=2131375675;
    public static final int r12c5bimgview=2131375676;
    public static final int r12c6bimgview=2131375677;
    public static final int r12c7bimgview=2131375678;
    public static final int r13c0bimgview=2131375679;
    public static final int r13c1bimgview=2131375680;
    public static final int r13c2bimgview=2131375681;
    public static final int r13c3bimgview=2131375682;
    public static final int r13c4bimgview=2131375683;
    public static final int r13c5bimgview=2131375684;
    public static final int r13c6bimgview=2131375685;
    public static final int r13c7bimgview=2131375686;
    public static final int r14c0bimgview=2131375687;
    public static final int r14c1bimgview=2131375688;
    public static final int r14c2bimgview=2131375689;
    public static final int r14c3bimgview=2131375690;
    public static final int r14c4bimgview=2131375691;
    public static final int r14c5bimgview=2131375692;
    public static final int r14c6bimgview=2131375693;
    public static final int r14c7bimgview=2131375694;
    public static final int r15c0bimgview=2131375695;
    public static final int r15c1bimgview=2131375696;
    public static final int r15c2bimgview=2131375697;
    public static final int r15c3bimgview=2131375698;
    public static final int r15c4bimgview=2131375699;
    public static final int r15c5bimgview=2131375700;
    public static final int r15c6bimgview=2131375701;
    public static final int r15c7bimgview=2131375702;
    public static final int r16c0bimgview=2131375703;
    public static final int r16c1bimgview=2131375704;
    public static final int r16c2bimgview=2131375705;
    public static final int r16c3bimgview=2131375706;
    public static final int r16c4bimgview=2131375707;
    public static final int r16c5bimgview=2131375708;
    public static final int r16c6bimgview=2131375709;
    public static final int r16c7bimgview=2131375710;
    public static final int r17c0bimgview=2131375711;
    public static final int r17c1bimgview=2131375712;
    public static final int r17c2bimgview=2131375713;
    public static final int r17c3bimgview=2131375714;
    public static final int r17c4bimgview=2131375715;
    public static final int r17c5bimgview=2131375716;
    public static final int r17c6bimgview=2131375717;
    public static final int r17c7bimgview=2131375718;
    public static final int r18c0bimgview=2131375719;
    public static final int r18c1bimgview=2131375720;
    public static final int r18c2bimgview=2131375721;
    public static final int r18c3bimgview=2131375722;
    public static final int r18c4bimgview=2131375723;
    public static final int r18c5bimgview=2131375724;
    public static final int r18c6bimgview=2131375725;
    public static final int r18c7bimgview=2131375726;
    public static final int r19c0bimgview=2131375727;
    public static final int r19c1bimgview=2131375728;
    public static final int r19c2bimgview=2131375729;
    public static final int r19c3bimgview=2131375730;
    public static final int r19c4bimgview=2131375731;
    public static final int r19c5bimgview=2131375732;
    public static final int r19c6bimgview=2131375733;
    public static final int r19c7bimgview=2131375734;
    /**
     * Row 1 comes after row 19, not after row 0, because names sort by character code ("r19" <
     * "r1c"). A value cannot be derived from the row number across the whole grid. r1c0bimgview is
     * 2131375735, which is 96 above r10c0bimgview (2131375655), not below it.
     */
    public static final int r1c0bimgview=2131375735;
    public static final int r1c0imgview=2131375736;
    public static final int r1c1bimgview=2131375737;
    public static final int r1c1imgview=2131375738;
    public static final int r1c2bimgview=2131375739;
    public static final int r1c2imgview=2131375740;
    public static final int r1c3bimgview=2131375741;
    public static final int r1c3imgview=2131375742;
    public static final int r1c4bimgview=2131375743;
    public static final int r1c4imgview=2131375744;
    public static final int r1c5bimgview=2131375745;
    public static final int r1c5imgview=2131375746;
    public static final int r1c6bimgview=2131375747;
    public static final int r1c6imgview=2131375748;
    public static final int r1c7bimgview=2131375749;
    public static final int r1c7imgview=2131375750;
    /**
     * Row 20 starts right after row 1 ends (r1c7imgview is 2131375750, r20c0bimgview is
     * 2131375751). The +8 per row step resumes here, but only up to row 27.
     */
    public static final int r20c0bimgview=2131375751;
    public static final int r20c1bimgview=2131375752;
    public static final int r20c2bimgview=2131375753;
    public static final int r20c3bimgview=2131375754;
    public static final int r20c4bimgview=2131375755;
    public static final int r20c5bimgview=2131375756;
    public static final int r20c6bimgview=2131375757;
    public static final int r20c7bimgview=2131375758;
    public static final int r21c0bimgview=2131375759;
    public static final int r21c1bimgview=2131375760;
    public static final int r21c2bimgview=2131375761;
    public static final int r21c3bimgview=2131375762;
    public static final int r21c4bimgview=2131375763;
    public static final int r21c5bimgview=2131375764;
    public static final int r21c6bimgview=2131375765;
    public static final int r21c7bimgview=2131375766;
    public static final int r22c0bimgview=2131375767;
    public static final int r22c1bimgview=2131375768;
    public static final int r22c2bimgview=2131375769;
    public static final int r22c3bimgview=2131375770;
    public static final int r22c4bimgview=2131375771;
    public static final int r22c5bimgview=2131375772;
    public static final int r22c6bimgview=2131375773;
    public static final int r22c7bimgview=2131375774;
    public static final int r23c0bimgview=2131375775;
    public static final int r23c1bimgview=2131375776;
    public static final int r23c2bimgview=2131375777;
    public static final int r23c3bimgview=2131375778;
    public static final int r23c4bimgview=2131375779;
    public static final int r23c5bimgview=2131375780;
    public static final int r23c6bimgview=2131375781;
    public static final int r23c7bimgview=2131375782;
    public static final int r24c0bimgview=2131375783;
    public static final int r24c1bimgview=2131375784;
    public static final int r24c2bimgview=2131375785;
    public static final int r24c3bimgview=2131375786;
    public static final int r24c4bimgview=2131375787;
    public static final int r24c5bimgview=2131375788;
    public static final int r24c6bimgview=2131375789;
    public static final int r24c7bimgview=2131375790;
    public static final int r25c0bimgview=2131375791;
    public static final int r25c1bimgview=2131375792;
    public static final int r25c2bimgview=2131375793;
    public static final int r25c3bimgview=2131375794;
    public static final int r25c4bimgview=2131375795;
    public static final int r25c5bimgview=2131375796;
    public static final int r25c6bimgview=2131375797;
    public static final int r25c7bimgview=2131375798;
    public static final int r26c0bimgview=2131375799;
    public static final int r26c1bimgview=2131375800;
    public static final int r26c2bimgview=2131375801;
    public static final int r26c3bimgview=2131375802;
    public static final int r26c4bimgview=2131375803;
    public static final int r26c5bimgview=2131375804;
    public static final int r26c6bimgview=2131375805;
    public static final int r26c7bimgview=2131375806;
    /**
     * Row 27 stops at column 2, so r27c3bimgview through r27c7bimgview do not exist. A loop over
     * columns 0 to 7 must not assume a full final row.
     */
    public static final int r27c0bimgview=2131375807;
    public static final int r27c1bimgview=2131375808;
    /**
     * This is the highest value in the class, 2131375809. Appending a field with the next value
     * keeps the run unbroken.
     */
    public static final int r27c2bimgview=2131375809;

}
