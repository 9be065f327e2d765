package app.ui.ids;

// View resource IDs.
public final class ViewIds {

    /**
     * baseId stands apart from the run that follows. It is 0x7f0a03d2, while the run starts at
     * 0x7f0a388a, a gap of 0x34b8 (13496). No value in this class is computed from it; each field
     * is its own literal, so changing baseId moves nothing else.
     */
    public static final int baseId = 0x7f0a03d2;
    /**
     * From here to the last field the values form one unbroken run, one apart per field. rayonDrop
     * is 0x7f0a388a and relFire222COMT2sc15anew is 0x7f0a3a2d, a span of 0x1a3 (419) steps for 420
     * fields. Fields are ordered by name in plain character-code order, and the values rise in
     * that same order. A field inserted mid-run either breaks the one-apart pattern or forces
     * renumbering of every field after it. All values are distinct, so no two names compare equal.
     * All are positive, since the high byte 0x7f is below 0x80.
     */
    public static final int rayonDrop = 0x7f0a388a;
    public static final int rayonGirl = 0x7f0a388b;
    public static final int rayonLine1 = 0x7f0a388c;
    public static final int rayonText = 0x7f0a388d;
    public static final int rayonVideo = 0x7f0a388e;
    public static final int rayonWood = 0x7f0a388f;
    public static final int rayonWoodLine1 = 0x7f0a3890;
    public static final int razorImage = 0x7f0a3891;
    public static final int razorPayCard = 0x7f0a3892;
    public static final int razorpay = 0x7f0a3893;
    public static final int rb_english = 0x7f0a3894;
    public static final int rb_hindi = 0x7f0a3895;
    public static final int rb_hindieng = 0x7f0a3896;
    public static final int rb_option = 0x7f0a3897;
    /**
     * Character-code order shows here. "reC" and "reH" come before "reLayout_" because 'C' and 'H'
     * precede 'L'. The whole "reLayout_" group comes before "re_" because uppercase letters sort
     * before '_'.
     */
    public static final int reCH2imgT3_01_01_a = 0x7f0a3898;
    public static final int reHimgT3_01_01_a = 0x7f0a3899;
    public static final int reLayout_Boundary = 0x7f0a389a;
    public static final int reLayout_Fact6Alpha = 0x7f0a389b;
    public static final int reLayout_Fact6Expl = 0x7f0a389c;
    public static final int reLayout_Facts = 0x7f0a389d;
    public static final int reLayout_Option1 = 0x7f0a389e;
    public static final int reLayout_Option2 = 0x7f0a389f;
    public static final int reLayout_Option3 = 0x7f0a38a0;
    public static final int reLayout_Option4 = 0x7f0a38a1;
    public static final int reLayout_basecoverChild = 0x7f0a38a2;
    public static final int reLytBtwBallnEarth = 0x7f0a38a3;
    public static final int reLytBtwBallnPersn = 0x7f0a38a4;
    /**
     * '_' sorts after every uppercase letter and before every lowercase one, so the re_ group
     * falls between the reL... names and reaction1.
     */
    public static final int re_ButterflyPlace = 0x7f0a38a5;
    public static final int re_FoxPlace = 0x7f0a38a6;
    public static final int re_Layout = 0x7f0a38a7;
    public static final int re_SmallBirdPlace = 0x7f0a38a8;
    public static final int re_layoutButterfly = 0x7f0a38a9;
    public static final int re_layoutButterflyParent = 0x7f0a38aa;
    public static final int re_layoutCarrot = 0x7f0a38ab;
    public static final int re_layoutCarrotParent = 0x7f0a38ac;
    public static final int re_layoutChicken = 0x7f0a38ad;
    public static final int re_layoutChickenParent = 0x7f0a38ae;
    public static final int re_layoutCrocodile = 0x7f0a38af;
    public static final int re_layoutCrocodileParent = 0x7f0a38b0;
    public static final int re_layoutDolphine = 0x7f0a38b1;
    public static final int re_layoutDolphineParent = 0x7f0a38b2;
    public static final int re_layoutEagle = 0x7f0a38b3;
    /**
     * Digits sort before letters, so re_layoutEagle1 and re_layoutEagle1Parent both come before
     * re_layoutEagleParent. The same holds for the Fish, Human, Phyto, Seal and Snake groups. Each
     * name and its ...Parent partner hold different values.
     */
    public static final int re_layoutEagle1 = 0x7f0a38b4;
    public static final int re_layoutEagle1Parent = 0x7f0a38b5;
    public static final int re_layoutEagleParent = 0x7f0a38b6;
    public static final int re_layoutEarthworm = 0x7f0a38b7;
    public static final int re_layoutEarthwormParent = 0x7f0a38b8;
    public static final int re_layoutFish = 0x7f0a38b9;
    public static final int re_layoutFish1 = 0x7f0a38ba;
    public static final int re_layoutFish1Parent = 0x7f0a38bb;
    public static final int re_layoutFish2 = 0x7f0a38bc;
    public static final int re_layoutFish2Parent = 0x7f0a38bd;
    public static final int re_layoutFishParent = 0x7f0a38be;
    public static final int re_layoutFox = 0x7f0a38bf;
    public static final int re_layoutFoxParent = 0x7f0a38c0;
    public static final int re_layoutFruit = 0x7f0a38c1;
    public static final int re_layoutFruitParent = 0x7f0a38c2;
    public static final int re_layoutGrass = 0x7f0a38c3;
    public static final int re_layoutGrassParent = 0x7f0a38c4;
    public static final int re_layoutHuman = 0x7f0a38c5;
    public static final int re_layoutHuman1 = 0x7f0a38c6;
    public static final int re_layoutHuman1Parent = 0x7f0a38c7;
    public static final int re_layoutHumanParent = 0x7f0a38c8;
    public static final int re_layoutInsect = 0x7f0a38c9;
    public static final int re_layoutInsectParent = 0x7f0a38ca;
    public static final int re_layoutLand1 = 0x7f0a38cb;
    public static final int re_layoutLand2 = 0x7f0a38cc;
    public static final int re_layoutLand3 = 0x7f0a38cd;
    public static final int re_layoutLand4 = 0x7f0a38ce;
    public static final int re_layoutLand5 = 0x7f0a38cf;
    public static final int re_layoutMonkey = 0x7f0a38d0;
    public static final int re_layoutMonkeyParent = 0x7f0a38d1;
    public static final int re_layoutMouse = 0x7f0a38d2;
    public static final int re_layoutMouseParent = 0x7f0a38d3;
    public static final int re_layoutNextBtn = 0x7f0a38d4;
    public static final int re_layoutOwl = 0x7f0a38d5;
    public static final int re_layoutOwlParent = 0x7f0a38d6;
    public static final int re_layoutPhyto = 0x7f0a38d7;
    public static final int re_layoutPhyto1 = 0x7f0a38d8;
    public static final int re_layoutPhyto1Parent = 0x7f0a38d9;
    public static final int re_layoutPhytoParent = 0x7f0a38da;
    public static final int re_layoutPlankto1 = 0x7f0a38db;
    public static final int re_layoutPlankto1Parent = 0x7f0a38dc;
    public static final int re_layoutPrvBtn = 0x7f0a38dd;
    public static final int re_layoutRabbit = 0x7f0a38de;
    public static final int re_layoutRabbitParent = 0x7f0a38df;
    public static final int re_layoutRice = 0x7f0a38e0;
    public static final int re_layoutRiceParent = 0x7f0a38e1;
    public static final int re_layoutSeal = 0x7f0a38e2;
    public static final int re_layoutSeal1 = 0x7f0a38e3;
    public static final int re_layoutSeal1Parent = 0x7f0a38e4;
    public static final int re_layoutSealParent = 0x7f0a38e5;
    public static final int re_layoutShark = 0x7f0a38e6;
    public static final int re_layoutSharkParent = 0x7f0a38e7;
    public static final int re_layoutSmallBird = 0x7f0a38e8;
    public static final int re_layoutSmallBirdParent = 0x7f0a38e9;
    public static final int re_layoutSnail = 0x7f0a38ea;
    public static final int re_layoutSnailParent = 0x7f0a38eb;
    public static final int re_layoutSnake = 0x7f0a38ec;
    public static final int re_layoutSnake1 = 0x7f0a38ed;
    public static final int re_layoutSnake1Parent = 0x7f0a38ee;
    public static final int re_layoutSnakeParent = 0x7f0a38ef;
    public static final int re_layoutTuna = 0x7f0a38f0;
    public static final int re_layoutTunaParent = 0x7f0a38f1;
    public static final int re_layoutTurtle = 0x7f0a38f2;
    public static final int re_layoutTurtleParent = 0x7f0a38f3;
    public static final int re_layoutWater1 = 0x7f0a38f4;
    public static final int re_layoutWater2 = 0x7f0a38f5;
    public static final int re_layoutWater3 = 0x7f0a38f6;
    public static final int re_layoutWater4 = 0x7f0a38f7;
    public static final int re_layoutWater5 = 0x7f0a38f8;
    public static final int re_layoutWhale = 0x7f0a38f9;
    public static final int re_layoutWhaleParent = 0x7f0a38fa;
    public static final int re_layoutZooplnk = 0x7f0a38fb;
    public static final int re_layoutZooplnkParent = 0x7f0a38fc;
    public static final int re_layout_OptionMenu1 = 0x7f0a38fd;
    public static final int re_layout_OptionMenu2 = 0x7f0a38fe;
    public static final int re_layout_OptionMenu3 = 0x7f0a38ff;
    public static final int re_layout_OptionMenu4 = 0x7f0a3900;
    public static final int re_layout_OptionMenu5 = 0x7f0a3901;
    public static final int re_layout_OptionMenuWater1 = 0x7f0a3902;
    public static final int re_layout_OptionMenuWater2 = 0x7f0a3903;
    public static final int re_layout_OptionMenuWater3 = 0x7f0a3904;
    public static final int re_layout_OptionMenuWater4 = 0x7f0a3905;
    public static final int re_layout_OptionMenuWater5 = 0x7f0a3906;
    public static final int re_welldone1 = 0x7f0a3907;
    public static final int reaction1 = 0x7f0a3908;
    public static final int reaction2 = 0x7f0a3909;
    public static final int reactionLayout = 0x7f0a390a;
    public static final int readingCheckImageView = 0x7f0a390b;
    public static final int readingImageLayout = 0x7f0a390c;
    public static final int readingImageView = 0x7f0a390d;
    public static final int readingLayout = 0x7f0a390e;
    public static final int readingTextLayout = 0x7f0a390f;
    public static final int readingTextView = 0x7f0a3910;
    public static final int readingValueTextView = 0x7f0a3911;
    public static final int reasons = 0x7f0a3912;
    public static final int receivedAttachmentLay = 0x7f0a3913;
    public static final int receivedAttachmentName = 0x7f0a3914;
    public static final int received_message_remarks = 0x7f0a3915;
    public static final int received_message_time = 0x7f0a3916;
    public static final int receiverRoot = 0x7f0a3917;
    public static final int rectangle = 0x7f0a3918;
    public static final int recycleBinImgView = 0x7f0a3919;
    public static final int recycleImg = 0x7f0a391a;
    public static final int recycleLayout = 0x7f0a391b;
    public static final int recycleViewCategs = 0x7f0a391c;
    /**
     * recycler, recyclerView and recycler_view differ only in suffix, and each holds its own value
     * (0x7f0a391d, 0x7f0a391e, 0x7f0a3920). Choosing the wrong one still compiles and silently
     * yields a different ID.
     */
    public static final int recycler = 0x7f0a391d;
    public static final int recyclerView = 0x7f0a391e;
    public static final int recyclerViewSamplePaper = 0x7f0a391f;
    public static final int recycler_view = 0x7f0a3920;
    public static final int recycler_view_videotut = 0x7f0a3921;
    public static final int recycler_view_yearlayout = 0x7f0a3922;
    public static final int recycletxtview = 0x7f0a3923;
    public static final int red = 0x7f0a3924;
    public static final int redArrow = 0x7f0a3925;
    /**
     * Names sort by character, not by numeric suffix. redArrow11 (0x7f0a3927) sits between
     * redArrow1 (0x7f0a3926) and redArrow2 (0x7f0a3928).
     */
    public static final int redArrow1 = 0x7f0a3926;
    public static final int redArrow11 = 0x7f0a3927;
    public static final int redArrow2 = 0x7f0a3928;
    public static final int redArrow22 = 0x7f0a3929;
    public static final int redArrowBottom1 = 0x7f0a392a;
    public static final int redArrowBottom2 = 0x7f0a392b;
    public static final int redArrowBottomR1 = 0x7f0a392c;
    public static final int redArrowBottomR2 = 0x7f0a392d;
    public static final int redArrowR1 = 0x7f0a392e;
    public static final int redArrowR11 = 0x7f0a392f;
    public static final int redArrowR2 = 0x7f0a3930;
    public static final int redArrowR22 = 0x7f0a3931;
    public static final int redArrowUp1 = 0x7f0a3932;
    public static final int redArrowUp2 = 0x7f0a3933;
    public static final int redArrowUpR1 = 0x7f0a3934;
    public static final int redArrowUpR2 = 0x7f0a3935;
    public static final int redBloodText = 0x7f0a3936;
    public static final int redBtn = 0x7f0a3937;
    public static final int redCircle = 0x7f0a3938;
    public static final int redCircle1 = 0x7f0a3939;
    public static final int redCircle2 = 0x7f0a393a;
    public static final int redCircle3 = 0x7f0a393b;
    public static final int redCircleImg = 0x7f0a393c;
    public static final int redIcon = 0x7f0a393d;
    public static final int redLayout = 0x7f0a393e;
    public static final int redPhosphorousLay = 0x7f0a393f;
    public static final int redPolygon = 0x7f0a3940;
    public static final int redSelected = 0x7f0a3941;
    public static final int redSquareLay = 0x7f0a3942;
    public static final int red_ball = 0x7f0a3943;
    public static final int red_label_img = 0x7f0a3944;
    public static final int red_label_txt = 0x7f0a3945;
    public static final int red_sindhi_box = 0x7f0a3946;
    public static final int red_switch = 0x7f0a3947;
    public static final int redcircletTxtVw = 0x7f0a3948;
    public static final int redittext = 0x7f0a3949;
    public static final int redownload = 0x7f0a394a;
    public static final int reduceBinImgView = 0x7f0a394b;
    public static final int reduceLayout = 0x7f0a394c;
    public static final int reducetxtview = 0x7f0a394d;
    public static final int refPic = 0x7f0a394e;
    public static final int refPicH = 0x7f0a394f;
    public static final int refelectedimage_set6 = 0x7f0a3950;
    /**
     * referigerator and refrigerator are separate fields with separate values (0x7f0a3951 and
     * 0x7f0a395b), as are their ...Text partners. The two names are not aliases of one ID.
     */
    public static final int referigerator = 0x7f0a3951;
    public static final int referigeratorText = 0x7f0a3952;
    public static final int reflected_ray1 = 0x7f0a3953;
    public static final int reflected_ray2 = 0x7f0a3954;
    public static final int reforestationHeaderLay = 0x7f0a3955;
    public static final int reforestationLay = 0x7f0a3956;
    public static final int refresh = 0x7f0a3957;
    public static final int refreshImage = 0x7f0a3958;
    public static final int refreshShadow = 0x7f0a3959;
    public static final int refreshText = 0x7f0a395a;
    public static final int refrigerator = 0x7f0a395b;
    public static final int refrigeratorText = 0x7f0a395c;
    /**
     * The suffix numbers skip (1, 3, 5, 6) but the values do not. regText1 through regText6 take
     * four consecutive values, 0x7f0a395d to 0x7f0a3960, so a suffix never maps to an offset.
     */
    public static final int regText1 = 0x7f0a395d;
    public static final int regText3 = 0x7f0a395e;
    public static final int regText5 = 0x7f0a395f;
    public static final int regText6 = 0x7f0a3960;
    public static final int registeredOnValue = 0x7f0a3961;
    public static final int regulationClick = 0x7f0a3962;
    public static final int regulationLay = 0x7f0a3963;
    public static final int reject = 0x7f0a3964;
    public static final int rel1 = 0x7f0a3965;
    /**
     * rel10subs and rel11subs follow rel1 and precede rel1BCrackert3_02a, because '0' and '1' sort
     * before 'B'. rel2 does not start until after every rel1... name.
     */
    public static final int rel10subs = 0x7f0a3966;
    public static final int rel11subs = 0x7f0a3967;
    public static final int rel1BCrackert3_02a = 0x7f0a3968;
    public static final int rel1CSt3_02a = 0x7f0a3969;
    public static final int rel1RFt3_02a = 0x7f0a396a;
    public static final int rel1T3_05 = 0x7f0a396b;
    public static final int rel1VSPOPUPt3_02a = 0x7f0a396c;
    public static final int rel1VSt3_02a = 0x7f0a396d;
    public static final int rel1acidicsubs = 0x7f0a396e;
    public static final int rel1baseicsubs = 0x7f0a396f;
    public static final int rel1moleT3_3a = 0x7f0a3970;
    public static final int rel1subs = 0x7f0a3971;
    public static final int rel2 = 0x7f0a3972;
    public static final int rel2T3_05 = 0x7f0a3973;
    public static final int rel2acidicsubs = 0x7f0a3974;
    public static final int rel2baseicsubs = 0x7f0a3975;
    public static final int rel2subs = 0x7f0a3976;
    public static final int rel3 = 0x7f0a3977;
    public static final int rel3T3_05 = 0x7f0a3978;
    public static final int rel3acidicsubs = 0x7f0a3979;
    public static final int rel3baseicsubs = 0x7f0a397a;
    public static final int rel3subs = 0x7f0a397b;
    public static final int rel4 = 0x7f0a397c;
    public static final int rel4T3_05 = 0x7f0a397d;
    public static final int rel4acidicsubs = 0x7f0a397e;
    public static final int rel4baseicsubs = 0x7f0a397f;
    public static final int rel4subs = 0x7f0a3980;
    public static final int rel5T3_05 = 0x7f0a3981;
    public static final int rel5acidicsubs = 0x7f0a3982;
    public static final int rel5baseicsubs = 0x7f0a3983;
    public static final int rel5subs = 0x7f0a3984;
    public static final int rel6acidicsubs = 0x7f0a3985;
    public static final int rel6subs = 0x7f0a3986;
    public static final int rel7subs = 0x7f0a3987;
    public static final int rel8subs = 0x7f0a3988;
    public static final int rel9subs = 0x7f0a3989;
    public static final int relAIRCNPsc03 = 0x7f0a398a;
    public static final int relAIRSC04 = 0x7f0a398b;
    public static final int relAIRcnpSC01 = 0x7f0a398c;
    public static final int relAMBULANCEsc09 = 0x7f0a398d;
    public static final int relAcidraint4 = 0x7f0a398e;
    public static final int relAct1 = 0x7f0a398f;
    public static final int relAct2 = 0x7f0a3990;
    public static final int relAct3 = 0x7f0a3991;
    public static final int relAct4 = 0x7f0a3992;
    public static final int relAct5 = 0x7f0a3993;
    public static final int relAct6 = 0x7f0a3994;
    public static final int relAlClText = 0x7f0a3995;
    public static final int relAluminiumAlFT4a = 0x7f0a3996;
    public static final int relAluminiumAlPo4T4a = 0x7f0a3997;
    public static final int relAluminiumT4a = 0x7f0a3998;
    public static final int relAmbulancebacksc09 = 0x7f0a3999;
    public static final int relAnther = 0x7f0a399a;
    public static final int relAnxietyC16 = 0x7f0a399b;
    public static final int relAr1T3_02 = 0x7f0a399c;
    public static final int relAtInfinityT1_03_2_2_2 = 0x7f0a399d;
    public static final int relBADCONDHEATNELEC = 0x7f0a399e;
    public static final int relBADCONDUCTORELEC = 0x7f0a399f;
    public static final int relBATsc13 = 0x7f0a39a0;
    public static final int relBCrackert3_02a = 0x7f0a39a1;
    public static final int relBRIDGEsc17 = 0x7f0a39a2;
    public static final int relBall = 0x7f0a39a3;
    public static final int relBeisotope1T3_1_a = 0x7f0a39a4;
    public static final int relBetweenPandFT1_03_2_2_2 = 0x7f0a39a5;
    public static final int relBisotope1T3_1_a = 0x7f0a39a6;
    public static final int relBisotope2T3_1_a = 0x7f0a39a7;
    public static final int relBottextT1_05_01 = 0x7f0a39a8;
    public static final int relBottle = 0x7f0a39a9;
    public static final int relBottomsc18 = 0x7f0a39aa;
    public static final int relBrightCol = 0x7f0a39ab;
    public static final int relBrightCol1 = 0x7f0a39ac;
    public static final int relButtonBitumenSC04 = 0x7f0a39ad;
    public static final int relButtonDieselSC04 = 0x7f0a39ae;
    public static final int relButtonKeroseneSC04 = 0x7f0a39af;
    public static final int relButtonLPGSC04 = 0x7f0a39b0;
    public static final int relButtonLubricatingSC04 = 0x7f0a39b1;
    public static final int relButtonParaFfinSC04 = 0x7f0a39b2;
    public static final int relButtonPetrolSC04 = 0x7f0a39b3;
    public static final int relCANNOTRECYCLE = 0x7f0a39b4;
    public static final int relCANRECYCLE = 0x7f0a39b5;
    public static final int relCART2_1_1_1 = 0x7f0a39b6;
    public static final int relCARtapT2_1_1_1 = 0x7f0a39b7;
    public static final int relCBlueCOMT2sc15anew = 0x7f0a39b8;
    public static final int relCConvergent = 0x7f0a39b9;
    public static final int relCDivergent = 0x7f0a39ba;
    public static final int relCGreenCOMT2sc15anew = 0x7f0a39bb;
    public static final int relCGreyCOMT2sc15anew = 0x7f0a39bc;
    public static final int relCH2ontap1T3_01_01_a = 0x7f0a39bd;
    public static final int relCH2ontap2T3_01_01_a = 0x7f0a39be;
    public static final int relCH2ontap3T3_01_01_a = 0x7f0a39bf;
    public static final int relCH2ontap4T3_01_01_a = 0x7f0a39c0;
    public static final int relCH2ontap5T3_01_01_a = 0x7f0a39c1;
    public static final int relCH2ontap6T3_01_01_a = 0x7f0a39c2;
    public static final int relCH2ontap7T3_01_01_a = 0x7f0a39c3;
    public static final int relCH2ontap8T3_01_01_a = 0x7f0a39c4;
    public static final int relCH2ontap9T3_01_01_a = 0x7f0a39c5;
    public static final int relCH3imgT3_01_01_a = 0x7f0a39c6;
    public static final int relCH3ontapT3_01_01_a = 0x7f0a39c7;
    public static final int relCLIFFsc17 = 0x7f0a39c8;
    public static final int relCNGCOMT2sc02 = 0x7f0a39c9;
    public static final int relCNGCOMT2sc03 = 0x7f0a39ca;
    public static final int relCNGCOMT2sc05 = 0x7f0a39cb;
    public static final int relCNGCOMT2sc08 = 0x7f0a39cc;
    public static final int relCNGcnpt2SC05 = 0x7f0a39cd;
    public static final int relCOALCNPsc03 = 0x7f0a39ce;
    public static final int relCOASTLINEonTapsc17 = 0x7f0a39cf;
    public static final int relCOASTLINEsc17 = 0x7f0a39d0;
    public static final int relCOOHimgT3_01_01_a = 0x7f0a39d1;
    public static final int relCOOHontapT3_01_01_a = 0x7f0a39d2;
    public static final int relCRedCOMT2sc15anew = 0x7f0a39d3;
    public static final int relCSt3_02a = 0x7f0a39d4;
    public static final int relCTransform = 0x7f0a39d5;
    public static final int relCYellowCOMT2sc15anew = 0x7f0a39d6;
    public static final int relCa1T3_02 = 0x7f0a39d7;
    public static final int relCalcium2CaPO3T4a2 = 0x7f0a39d8;
    public static final int relCalcium3CaPO3T4a2 = 0x7f0a39d9;
    public static final int relCalciumCaPO3T4a2 = 0x7f0a39da;
    public static final int relCalciumT4a = 0x7f0a39db;
    public static final int relCalorificsc05 = 0x7f0a39dc;
    public static final int relCarbonateNa2Co3T4a = 0x7f0a39dd;
    public static final int relCarbonateT4a = 0x7f0a39de;
    public static final int relCarpel = 0x7f0a39df;
    public static final int relCharcoalCOMT2sc02 = 0x7f0a39e0;
    public static final int relCharcoalCOMT2sc03 = 0x7f0a39e1;
    public static final int relCharcoalCOMT2sc05 = 0x7f0a39e2;
    public static final int relChemFertilizerCNPt2sc05 = 0x7f0a39e3;
    public static final int relChemicalformulaAlPo4 = 0x7f0a39e4;
    public static final int relChemicalformulaAlf = 0x7f0a39e5;
    public static final int relChemicalformulaCaPO3 = 0x7f0a39e6;
    public static final int relChemicalformulaMgCl2 = 0x7f0a39e7;
    public static final int relChemicalformulaMgSo4 = 0x7f0a39e8;
    public static final int relChemicalformulaNa2Co3 = 0x7f0a39e9;
    public static final int relChemicalformulanacl = 0x7f0a39ea;
    public static final int relChlorideMgCl2T4a = 0x7f0a39eb;
    public static final int relChlorideMgCl2T4a2 = 0x7f0a39ec;
    public static final int relChlorideNaclTabT4a = 0x7f0a39ed;
    public static final int relChlorideT4a = 0x7f0a39ee;
    public static final int relCircleAElectricitySC08 = 0x7f0a39ef;
    public static final int relCircleAPlasticSC08 = 0x7f0a39f0;
    public static final int relCircleBitumenSC04 = 0x7f0a39f1;
    public static final int relCircleCookingfuelCOMT2sc01 = 0x7f0a39f2;
    public static final int relCircleDieselSC04 = 0x7f0a39f3;
    public static final int relCircleEnerySC08 = 0x7f0a39f4;
    public static final int relCircleGenElectricityCOMT2sc01 = 0x7f0a39f5;
    public static final int relCircleKeroseneSC04 = 0x7f0a39f6;
    public static final int relCircleLPGSC04 = 0x7f0a39f7;
    public static final int relCircleLubricatingSC04 = 0x7f0a39f8;
    public static final int relCircleMain = 0x7f0a39f9;
    public static final int relCircleMotorVehicleCOMT2sc01 = 0x7f0a39fa;
    public static final int relCircleParaFfinSC04 = 0x7f0a39fb;
    public static final int relCirclePetrolSC04 = 0x7f0a39fc;
    public static final int relCirclePlantSC08 = 0x7f0a39fd;
    public static final int relCirclePublicSC08 = 0x7f0a39fe;
    public static final int relCircletapt3_01 = 0x7f0a39ff;
    public static final int relCisotope1T3_1_a = 0x7f0a3a00;
    public static final int relCisotope2T3_1_a = 0x7f0a3a01;
    public static final int relCisotope3T3_1_a = 0x7f0a3a02;
    public static final int relCoalCOMT2sc07 = 0x7f0a3a03;
    public static final int relCoalCOMT2sc08 = 0x7f0a3a04;
    public static final int relCoaldepindia = 0x7f0a3a05;
    public static final int relCoffeMaker = 0x7f0a3a06;
    public static final int relComb = 0x7f0a3a07;
    public static final int relConventions = 0x7f0a3a08;
    public static final int relCost = 0x7f0a3a09;
    public static final int relDOGsc13 = 0x7f0a3a0a;
    public static final int relDRILLINGMACHINEsc09 = 0x7f0a3a0b;
    public static final int relDROPAREA1Thermo = 0x7f0a3a0c;
    public static final int relDROPAREA2Thermo = 0x7f0a3a0d;
    public static final int relDROPAREA3Thermo = 0x7f0a3a0e;
    public static final int relDROPAREA4Thermo = 0x7f0a3a0f;
    public static final int relDROPAREA5Thermo = 0x7f0a3a10;
    public static final int relDROPAREA6Thermo = 0x7f0a3a11;
    /**
     * relELEPHANTsc13 and relELEPHNATsc13 are distinct fields, 0x7f0a3a12 and 0x7f0a3a13. A
     * reference to one does not reach the other.
     */
    public static final int relELEPHANTsc13 = 0x7f0a3a12;
    public static final int relELEPHNATsc13 = 0x7f0a3a13;
    public static final int relElectricitygenCNPsc07 = 0x7f0a3a14;
    public static final int relElectricitygenCNPt2sc05 = 0x7f0a3a15;
    public static final int relElectroText = 0x7f0a3a16;
    public static final int relExplanation1 = 0x7f0a3a17;
    public static final int relExplanation2 = 0x7f0a3a18;
    public static final int relExplanation3 = 0x7f0a3a19;
    public static final int relExplanation4 = 0x7f0a3a1a;
    public static final int relExplnAssortlaw = 0x7f0a3a1b;
    public static final int relExplnAssortlaw11 = 0x7f0a3a1c;
    public static final int relExplnAssortlaw111 = 0x7f0a3a1d;
    public static final int relExplnDominlaw = 0x7f0a3a1e;
    public static final int relExplnDominlaw11 = 0x7f0a3a1f;
    public static final int relExplnSegrlaw = 0x7f0a3a20;
    public static final int relExplnSegrlaw11 = 0x7f0a3a21;
    public static final int relExtractionCOMT2sc08 = 0x7f0a3a22;
    public static final int relFACTORYsc09 = 0x7f0a3a23;
    public static final int relFEMALEVOCAL = 0x7f0a3a24;
    public static final int relFExCOCOMT2sc15 = 0x7f0a3a25;
    public static final int relFExFoamCOMT2sc15 = 0x7f0a3a26;
    public static final int relFExWaterCOMT2sc15 = 0x7f0a3a27;
    public static final int relFIRECRACKERsc09 = 0x7f0a3a28;
    public static final int relFLEXIBLE = 0x7f0a3a29;
    public static final int relFT02_02_a3 = 0x7f0a3a2a;
    public static final int relFemalePartof = 0x7f0a3a2b;
    public static final int relFemalePartof1 = 0x7f0a3a2c;
    /**
     * Last value of the run, 0x7f0a3a2d. A field appended after it keeps the run unbroken only if
     * it takes 0x7f0a3a2e and its name also sorts after relFire222COMT2sc15anew.
     */
    public static final int relFire222COMT2sc15anew = 0x7f0a3a2d;

}
