package app.ui.ids;

/**
 * Every field is a compile-time constant, so the compiler copies its number into each class that
 * uses it. After any value here changes, recompile every class that reads these fields, or the old
 * numbers stay in effect. Because they are constants, the fields can also be used as switch case
 * labels.
 */
public final class ViewIds {

    /**
     * The values run without gaps, one apart, from 2131362702 here to 2131363157 on the last
     * field. That covers 456 fields across a span of 455, so no two fields share a value, and
     * switch statements over these fields never hit a duplicate case label.
     */
    public static final int VolcanoText=2131362702;
    public static final int WaterOn_img=2131362703;
    public static final int Water_table_tv=2131362704;
    public static final int Wave2_Circle1_Rabbit=2131362705;
    public static final int Wave2_Circle2_Plant=2131362706;
    public static final int Wave2_Circle3_Deer=2131362707;
    public static final int Wave2_Circle4_Jaguar=2131362708;
    public static final int Wave2_Circle5_Lizard=2131362709;
    public static final int Wave2_Circle6_Bird=2131362710;
    public static final int Wave2_Circle7_GrassHopper=2131362711;
    /**
     * Each WaveN_CircleM block is numbered straight on from the previous block. Wave3_Circle1_Fox
     * is 2131362712, one past Wave2_Circle7_GrassHopper at 2131362711, so a circle's value cannot
     * be computed as a per-wave base plus M.
     */
    public static final int Wave3_Circle1_Fox=2131362712;
    public static final int Wave3_Circle2_Frog=2131362713;
    public static final int Wave3_Circle3_Insect=2131362714;
    public static final int Wave3_Circle4_Grass=2131362715;
    public static final int Wave3_Circle5_Rabbit=2131362716;
    public static final int Wave3_Circle6_Vole=2131362717;
    public static final int Wave3_Circle7_Hawk=2131362718;
    /**
     * This wave has eight circle fields, while waves 2 and 3 have seven. Code that steps from
     * Wave4_Circle1_PhytoPlankton by a fixed count reaches Wave4_Circle8_Seal only at an offset of
     * 7.
     */
    public static final int Wave4_Circle1_PhytoPlankton=2131362719;
    public static final int Wave4_Circle2_Krill=2131362720;
    public static final int Wave4_Circle3_Penguin=2131362721;
    public static final int Wave4_Circle4_Whale=2131362722;
    public static final int Wave4_Circle5_Squid=2131362723;
    public static final int Wave4_Circle6_ZooPlanton=2131362724;
    public static final int Wave4_Circle7_Cod=2131362725;
    public static final int Wave4_Circle8_Seal=2131362726;
    /**
     * Wave_1 sorts after every WaveN_ name because '_' (0x5F) is greater than any digit. As a
     * result, Wave_1 to Wave_4 get 2131362727 to 2131362730, above all the circle fields.
     */
    public static final int Wave_1=2131362727;
    public static final int Wave_2=2131362728;
    public static final int Wave_3=2131362729;
    public static final int Wave_4=2131362730;
    /**
     * Wave_Layout1 to Wave_Layout4 are consecutive, so Wave_LayoutN equals Wave_Layout1 + (N - 1).
     * For example, Wave_Layout3 is 2131362731 + 2 = 2131362733. That arithmetic holds only while
     * no name sorting between them is added.
     */
    public static final int Wave_Layout1=2131362731;
    public static final int Wave_Layout2=2131362732;
    public static final int Wave_Layout3=2131362733;
    public static final int Wave_Layout4=2131362734;
    public static final int WeakAcidWeakBase_Text_C2H3O2NH4=2131362735;
    public static final int WeakBaseText_Row1=2131362736;
    public static final int WeakBaseText_Row2=2131362737;
    public static final int WeakBaseText_Row3=2131362738;
    public static final int WebViewLay=2131362739;
    public static final int Welldone=2131362740;
    public static final int WhiteBottomLayout=2131362741;
    public static final int Y_tv=2131362742;
    public static final int YellowCircle_Option1=2131362743;
    public static final int YesTxt1=2131362744;
    public static final int YesTxt2=2131362745;
    public static final int YesTxt3=2131362746;
    public static final int YesTxt4=2131362747;
    public static final int Zinc=2131362748;
    public static final int ZnS04=2131362749;
    public static final int ZnS0411=2131362750;
    public static final int ZnS04P1=2131362751;
    public static final int ZnS04green=2131362752;
    /**
     * Digits and upper-case letters come before lower-case ones, so a0ImgView ('I') precedes
     * a0a1edittext ('a') even though it reads as a later word.
     */
    public static final int a0ImgView=2131362753;
    public static final int a0a1edittext=2131362754;
    public static final int a0displayLayout=2131362755;
    public static final int a0equaltoimgview=2131362756;
    public static final int a0n1edittextview=2131362757;
    public static final int a0ruleImgview=2131362758;
    public static final int a0ruleTextImgview=2131362759;
    public static final int a0textView1=2131362760;
    public static final int a0txtImgView=2131362761;
    public static final int a0wrngimgView=2131362762;
    public static final int a1edittext=2131362763;
    public static final int a2edittext=2131362764;
    public static final int a3edittext=2131362765;
    public static final int aText=2131362766;
    /**
     * a_1 follows aText because '_' (0x5F) is greater than 'T' (0x54). aaIntoImgView then follows
     * a_4_txt because 'a' (0x61) is greater than '_'.
     */
    public static final int a_1=2131362767;
    public static final int a_1_image=2131362768;
    public static final int a_1_txt=2131362769;
    public static final int a_2=2131362770;
    public static final int a_2_image=2131362771;
    public static final int a_2_txt=2131362772;
    public static final int a_3=2131362773;
    public static final int a_3_image=2131362774;
    public static final int a_3_txt=2131362775;
    public static final int a_4=2131362776;
    public static final int a_4_image=2131362777;
    public static final int a_4_txt=2131362778;
    public static final int aaIntoImgView=2131362779;
    public static final int aaIntotxtImgView=2131362780;
    public static final int aadevideImgView=2131362781;
    public static final int aadevidetxtImgView=2131362782;
    public static final int abAlternativeBackBtn=2131362783;
    public static final int abAlternativeLayout=2131362784;
    public static final int abAlternativeText=2131362785;
    public static final int abIntoImgView=2131362786;
    public static final int abIntotxtImgView=2131362787;
    public static final int abdevideImgView=2131362788;
    public static final int abdevidetxtImgView=2131362789;
    public static final int abiobiotic=2131362790;
    public static final int abiotic=2131362791;
    public static final int abioticExpand=2131362792;
    public static final int abma1edittext=2131362793;
    public static final int abma2edittext=2131362794;
    public static final int abma3edittext=2131362795;
    public static final int abmdevide2imageView1=2131362796;
    public static final int abmdevidea1edittext=2131362797;
    public static final int abmdevidea2edittext=2131362798;
    public static final int abmdevidea3edittext=2131362799;
    public static final int abmdevidea4edittext=2131362800;
    public static final int abmdevidedisplayLayout=2131362801;
    public static final int abmdevideequaltoimgview=2131362802;
    public static final int abmdevideimageView1=2131362803;
    public static final int abmdeviden1edittextview=2131362804;
    public static final int abmdeviden2edittextview=2131362805;
    public static final int abmdeviden3edittextview=2131362806;
    public static final int abmdevidewrngimgView=2131362807;
    public static final int abmdisplayLayout=2131362808;
    public static final int abmequaltoimgview=2131362809;
    public static final int abmintowrngimgView=2131362810;
    public static final int abmmultiplyimgview=2131362811;
    public static final int abmn1edittextview=2131362812;
    public static final int abmn2edittextview=2131362813;
    public static final int abmn3edittextview=2131362814;
    public static final int about_providers=2131362815;
    public static final int abudanceLabel=2131362816;
    public static final int acPic=2131362817;
    public static final int acPicH=2131362818;
    public static final int acTap=2131362819;
    public static final int acTapShadow=2131362820;
    public static final int accept=2131362821;
    public static final int accessibility_action_clickable_span=2131362822;
    /**
     * The accessibility_custom_action_N fields follow the string order of N, not its numeric
     * order. The sequence is 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9. For example, _0 is
     * 2131362823, _1 is 2131362824 and _10 is 2131362825. Because of this, the value for N cannot
     * be found by adding N to _0, and a lookup by N has to name each field.
     */
    public static final int accessibility_custom_action_0=2131362823;
    public static final int accessibility_custom_action_1=2131362824;
    public static final int accessibility_custom_action_10=2131362825;
    public static final int accessibility_custom_action_11=2131362826;
    public static final int accessibility_custom_action_12=2131362827;
    public static final int accessibility_custom_action_13=2131362828;
    public static final int accessibility_custom_action_14=2131362829;
    public static final int accessibility_custom_action_15=2131362830;
    public static final int accessibility_custom_action_16=2131362831;
    public static final int accessibility_custom_action_17=2131362832;
    public static final int accessibility_custom_action_18=2131362833;
    public static final int accessibility_custom_action_19=2131362834;
    /**
     * _2 is 2131362835, twelve above _1, because _10 to _19 sort between them.
     */
    public static final int accessibility_custom_action_2=2131362835;
    public static final int accessibility_custom_action_20=2131362836;
    public static final int accessibility_custom_action_21=2131362837;
    public static final int accessibility_custom_action_22=2131362838;
    public static final int accessibility_custom_action_23=2131362839;
    public static final int accessibility_custom_action_24=2131362840;
    public static final int accessibility_custom_action_25=2131362841;
    public static final int accessibility_custom_action_26=2131362842;
    public static final int accessibility_custom_action_27=2131362843;
    public static final int accessibility_custom_action_28=2131362844;
    public static final int accessibility_custom_action_29=2131362845;
    public static final int accessibility_custom_action_3=2131362846;
    public static final int accessibility_custom_action_30=2131362847;
    public static final int accessibility_custom_action_31=2131362848;
    /**
     * _4 to _9 come last in the block, after _31, and run from 2131362849 to 2131362854.
     */
    public static final int accessibility_custom_action_4=2131362849;
    public static final int accessibility_custom_action_5=2131362850;
    public static final int accessibility_custom_action_6=2131362851;
    public static final int accessibility_custom_action_7=2131362852;
    public static final int accessibility_custom_action_8=2131362853;
    public static final int accessibility_custom_action_9=2131362854;
    public static final int acetone_line=2131362855;
    public static final int acetone_txt=2131362856;
    public static final int acidbacklayout=2131362857;
    public static final int acidcenterimgview=2131362858;
    public static final int acidcentertxtview=2131362859;
    public static final int acidcirclelayout=2131362860;
    public static final int acideffectbtmtxtview=2131362861;
    public static final int acideftcenterimgview=2131362862;
    public static final int acideftcenterlayout=2131362863;
    public static final int acidimgview=2131362864;
    public static final int acidimgview1=2131362865;
    public static final int acidimgview2=2131362866;
    public static final int acidlayout1=2131362867;
    public static final int acidlayout2=2131362868;
    public static final int acidleftbtmshwimgview=2131362869;
    public static final int acidlefttopshwimgview=2131362870;
    public static final int acidrightBtmhwimgview=2131362871;
    public static final int acidrighttopshwimgview=2131362872;
    public static final int acryBorder=2131362873;
    public static final int acryText=2131362874;
    public static final int acrylic=2131362875;
    public static final int acrylic1=2131362876;
    public static final int acrylic2=2131362877;
    public static final int acrylicCircle=2131362878;
    public static final int acrylicDrop=2131362879;
    public static final int acrylicGirl=2131362880;
    public static final int acrylicText=2131362881;
    public static final int acrylicVideo=2131362882;
    public static final int actNoLineLayout=2131362883;
    public static final int action0=2131362884;
    public static final int actionFeedback=2131362885;
    public static final int actionOurStory=2131362886;
    public static final int actionRateAndReview=2131362887;
    public static final int actionRateUs=2131362888;
    public static final int actionShare=2131362889;
    public static final int action_bar=2131362890;
    public static final int action_bar_activity_content=2131362891;
    public static final int action_bar_container=2131362892;
    public static final int action_bar_root=2131362893;
    public static final int action_bar_spinner=2131362894;
    public static final int action_bar_subtitle=2131362895;
    public static final int action_bar_title=2131362896;
    public static final int action_container=2131362897;
    public static final int action_context_bar=2131362898;
    public static final int action_divider=2131362899;
    public static final int action_image=2131362900;
    public static final int action_menu_divider=2131362901;
    public static final int action_menu_presenter=2131362902;
    public static final int action_mode_bar=2131362903;
    public static final int action_mode_bar_stub=2131362904;
    public static final int action_mode_close_button=2131362905;
    public static final int action_reload=2131362906;
    public static final int action_search=2131362907;
    public static final int action_tab1=2131362908;
    public static final int action_text=2131362909;
    public static final int actions=2131362910;
    public static final int activityContent=2131362911;
    public static final int activityLayout=2131362912;
    public static final int activityRow1=2131362913;
    public static final int activityRow2=2131362914;
    public static final int activity_area=2131362915;
    public static final int activity_chooser_view_content=2131362916;
    public static final int activity_container=2131362917;
    public static final int actv_school=2131362918;
    public static final int acute_btn=2131362919;
    public static final int acute_btn_txt=2131362920;
    public static final int acute_list_l=2131362921;
    public static final int acute_lower_shadow=2131362922;
    public static final int acute_lower_shadow_1=2131362923;
    public static final int acute_lower_shadow_2=2131362924;
    public static final int acute_matter_con=2131362925;
    public static final int adamAndText=2131362926;
    public static final int adamBecomeText=2131362927;
    public static final int adamDeeperText=2131362928;
    public static final int adamHoarseText=2131362929;
    public static final int adamImg=2131362930;
    public static final int adamLabel=2131362931;
    public static final int adamLay=2131362932;
    public static final int adamText=2131362933;
    public static final int adamTextLay=2131362934;
    public static final int adamVoiceText=2131362935;
    public static final int adashText=2131362936;
    public static final int add=2131362937;
    public static final int addHomeworkButton=2131362938;
    public static final int addHomeworkText=2131362939;
    public static final int addLay=2131362940;
    public static final int addNoBtn=2131362941;
    public static final int additionCircle=2131362942;
    public static final int additionLay=2131362943;
    public static final int additionShadow=2131362944;
    public static final int additionTap=2131362945;
    public static final int additionalDetails=2131362946;
    public static final int adiposeClick=2131362947;
    public static final int adiposeShadow=2131362948;
    public static final int adjacent=2131362949;
    public static final int adjust_height=2131362950;
    public static final int adjust_width=2131362951;
    public static final int adjustlayout=2131362952;
    public static final int adrenal=2131362953;
    public static final int adrenalCircle=2131362954;
    public static final int adrenalHeading=2131362955;
    public static final int adrenalLine1=2131362956;
    public static final int adrenalLine2=2131362957;
    public static final int adrenalLine3=2131362958;
    public static final int adrenaldescription=2131362959;
    public static final int adrenaldescription1=2131362960;
    public static final int adrenaldescription2=2131362961;
    public static final int advance=2131362962;
    public static final int advanceClick=2131362963;
    public static final int advanceIcon=2131362964;
    public static final int advanceImage=2131362965;
    public static final int advanceText=2131362966;
    public static final int advanceTextClick=2131362967;
    public static final int advanceadv1=2131362968;
    public static final int advanceadv2=2131362969;
    public static final int advanceadvImage1=2131362970;
    public static final int advanceadvImage2=2131362971;
    public static final int advanceadvantages=2131362972;
    public static final int advancedDetail=2131362973;
    public static final int advancedLayout=2131362974;
    public static final int advancedText=2131362975;
    public static final int advancedisadv1=2131362976;
    public static final int advancedisadv2=2131362977;
    public static final int advancedisadvImage1=2131362978;
    public static final int advancedisadvImage2=2131362979;
    public static final int advancemethod=2131362980;
    public static final int advancemethod1=2131362981;
    public static final int advancemethod2=2131362982;
    public static final int advancemethod3=2131362983;
    public static final int advancemethodImage1=2131362984;
    public static final int advancemethodImage2=2131362985;
    public static final int advancemethodImage3=2131362986;
    public static final int aeroPic=2131362987;
    public static final int aeroPicH=2131362988;
    public static final int aerobicListview=2131362989;
    public static final int aerobicarrowimgview1=2131362990;
    public static final int aerobiccheckImgView1=2131362991;
    /**
     * The aerobiccheckImgView1 to 5 and aerobiceqtxtview1 to 5 runs are each consecutive.
     * aerobiceqtxtview5 lands on 2131363000, the first value with that leading 3, and nothing
     * about the field changes there.
     */
    public static final int aerobiccheckImgView2=2131362992;
    public static final int aerobiccheckImgView3=2131362993;
    public static final int aerobiccheckImgView4=2131362994;
    public static final int aerobiccheckImgView5=2131362995;
    public static final int aerobiceqtxtview1=2131362996;
    public static final int aerobiceqtxtview2=2131362997;
    public static final int aerobiceqtxtview3=2131362998;
    public static final int aerobiceqtxtview4=2131362999;
    public static final int aerobiceqtxtview5=2131363000;
    /**
     * There are only three aerobicplustxtview fields, against five each for the check and eq
     * fields above. A loop sized by those five would run past aerobicplustxtview3 into
     * aerosalSprayLay at 2131363004.
     */
    public static final int aerobicplustxtview1=2131363001;
    public static final int aerobicplustxtview2=2131363002;
    public static final int aerobicplustxtview3=2131363003;
    public static final int aerosalSprayLay=2131363004;
    public static final int afforestationHeaderLay=2131363005;
    public static final int afforestationLay=2131363006;
    public static final int afterClickLay=2131363007;
    public static final int afterClickLay1=2131363008;
    public static final int afterClickLay2=2131363009;
    public static final int afterClickLay3=2131363010;
    public static final int afterClickLay4=2131363011;
    public static final int after_btn_bg=2131363012;
    public static final int ageTxt=2131363013;
    public static final int agriIcon=2131363014;
    public static final int agriLay=2131363015;
    public static final int agriTxt=2131363016;
    public static final int agriTxt1=2131363017;
    public static final int agronomic_btn=2131363018;
    public static final int ai=2131363019;
    public static final int ai1=2131363020;
    public static final int aim1=2131363021;
    public static final int aim2=2131363022;
    public static final int aim3=2131363023;
    public static final int aimLay=2131363024;
    public static final int aimTxt=2131363025;
    public static final int air=2131363026;
    public static final int air1=2131363027;
    public static final int air2=2131363028;
    public static final int airHeading=2131363029;
    public static final int airImg=2131363030;
    public static final int airImg1=2131363031;
    public static final int airImg2=2131363032;
    public static final int airMoveflag=2131363033;
    public static final int airOff=2131363034;
    public static final int airOn=2131363035;
    public static final int airOuter=2131363036;
    public static final int airPressureSeaDayFlag=2131363037;
    public static final int airPressureSeaNightFlag=2131363038;
    public static final int airText=2131363039;
    public static final int airText1=2131363040;
    public static final int airText2=2131363041;
    public static final int airTextPointer=2131363042;
    public static final int airbackimgview=2131363043;
    public static final int airblue=2131363044;
    public static final int airblue1=2131363045;
    public static final int airdot1=2131363046;
    public static final int airdot2=2131363047;
    public static final int airflows=2131363048;
    public static final int airmovesText=2131363049;
    public static final int airpressurelandText=2131363050;
    public static final int airpressureseaText=2131363051;
    public static final int airtxtimgview=2131363052;
    public static final int airwhite=2131363053;
    public static final int airwhite1=2131363054;
    public static final int alcohol=2131363055;
    public static final int alertImg=2131363056;
    public static final int alertOkbtn=2131363057;
    public static final int alertTitle=2131363058;
    public static final int alertcancelbtn=2131363059;
    public static final int alertdeletebtn=2131363060;
    public static final int alertlayout=2131363061;
    public static final int alertmsgtxtview=2131363062;
    public static final int algae=2131363063;
    public static final int algaeImage=2131363064;
    public static final int algaeText=2131363065;
    public static final int alkane=2131363066;
    public static final int alkanol=2131363067;
    public static final int alkene=2131363068;
    public static final int alkyne=2131363069;
    public static final int all=2131363070;
    public static final int alpha_Lay=2131363071;
    public static final int alpha_black1=2131363072;
    public static final int alpha_black2=2131363073;
    public static final int alpha_black3=2131363074;
    public static final int alpha_white1=2131363075;
    public static final int alpha_white2=2131363076;
    public static final int altmsgbottxtview=2131363077;
    public static final int altmsglayout=2131363078;
    public static final int altmsgtoptxtview=2131363079;
    public static final int aluminiumLay=2131363080;
    public static final int alumuniumcanLayout=2131363081;
    public static final int always=2131363082;
    public static final int amb2imgview=2131363083;
    public static final int amb2layout=2131363084;
    public static final int amb2txtview=2131363085;
    public static final int amb2wrngimgView=2131363086;
    public static final int ambIntoruleImgview=2131363087;
    public static final int ambIntoruleTextImgview=2131363088;
    public static final int ambdevideruleImgview=2131363089;
    public static final int ambdevideruleTextImgview=2131363090;
    public static final int aminusmruleImgview=2131363091;
    public static final int aminusmruleTextImgview=2131363092;
    public static final int aminusmwrngimgView=2131363093;
    public static final int ammeter=2131363094;
    public static final int ammeterBox=2131363095;
    public static final int ammonium_jar=2131363096;
    public static final int ammonium_line=2131363097;
    public static final int ammonium_txt=2131363098;
    public static final int amnDevideRuleImgview=2131363099;
    public static final int amnDevideRuleTextImgview=2131363100;
    public static final int amnDevidewrngimgView=2131363101;
    public static final int amnImgView=2131363102;
    public static final int amnIntoRuleImgview=2131363103;
    public static final int amnIntoRuleTextImgview=2131363104;
    public static final int amnIntowrngimgView=2131363105;
    public static final int amna1edittext=2131363106;
    public static final int amna2edittext=2131363107;
    public static final int amndisplayLayout=2131363108;
    public static final int amnequaltoimgview=2131363109;
    public static final int amnhinttxtview=2131363110;
    public static final int amnmnedittextview=2131363111;
    public static final int amnn1edittextview=2131363112;
    public static final int amnn2edittextview=2131363113;
    public static final int amntxtImgView=2131363114;
    public static final int amoebaAnimLayout=2131363115;
    public static final int amoebaLayout1=2131363116;
    public static final int amoebaLayout2=2131363117;
    public static final int amoebaTxtLayout=2131363118;
    public static final int amount=2131363119;
    /**
     * amountText20 to amountText70 step by 10 in the name but by 1 in value. amountText50 is
     * 2131363120 + 3 = 2131363123, not a value derived from 50.
     */
    public static final int amountText20=2131363120;
    public static final int amountText30=2131363121;
    public static final int amountText40=2131363122;
    public static final int amountText50=2131363123;
    public static final int amountText60=2131363124;
    public static final int amountText70=2131363125;
    public static final int ampowernruleImgview=2131363126;
    public static final int ampowernruleTextImgview=2131363127;
    public static final int ampowernwrngimgView=2131363128;
    public static final int anaerobicarrowimgview1=2131363129;
    /**
     * The numbers in these anaerobic names have gaps. There are check fields 1 to 3, eq fields 1,
     * 3 and 4, and a plus field 2. The values still run on with no gaps, so a name suffix cannot
     * be turned into an offset. For example, anaerobiceqtxtview3 is 2131363134, only one above
     * anaerobiceqtxtview1.
     */
    public static final int anaerobiccheckImgView1=2131363130;
    public static final int anaerobiccheckImgView2=2131363131;
    public static final int anaerobiccheckImgView3=2131363132;
    public static final int anaerobiceqtxtview1=2131363133;
    public static final int anaerobiceqtxtview3=2131363134;
    public static final int anaerobiceqtxtview4=2131363135;
    public static final int anaerobicplustxtview2=2131363136;
    public static final int analytics=2131363137;
    public static final int analyticsViewpager=2131363138;
    public static final int anchored=2131363139;
    public static final int andText=2131363140;
    public static final int andro=2131363141;
    public static final int andromeda=2131363142;
    public static final int andromedaLine=2131363143;
    public static final int anemia=2131363144;
    public static final int anemia_inner_list=2131363145;
    public static final int animLayout=2131363146;
    public static final int animNoLineLayout=2131363147;
    public static final int anim_toolbar=2131363148;
    public static final int animal=2131363149;
    public static final int animal1=2131363150;
    public static final int animalCell=2131363151;
    public static final int animalCellOrgs=2131363152;
    public static final int animalCellOrgsList=2131363153;
    public static final int animalCellScrollView=2131363154;
    public static final int animalClick=2131363155;
    public static final int animalHeading=2131363156;
    /**
     * This is the highest value in the class, 2131363157. It is still far below Integer.MAX_VALUE
     * (2147483647), so every field is a positive int and adding small offsets to it cannot
     * overflow.
     */
    public static final int animalOuter=2131363157;

}
