package app.ui.ids;

// View resource ID constants.
public final class ViewIds {
  /**
   * Every value here is a compile-time constant, so javac copies it into each class that reads it.
   * A changed number takes effect only where those classes are recompiled too. baseId sits outside
   * the run below: it is 978 above ABArrowLine (2131361792) and 520 above LensImg (2131362250),
   * and no other constant in this class shares its value.
   */
  public static final int baseId = 2131362770;

  /**
   * From here on the values rise by exactly one per constant, from 2131361792 here to 2131362250
   * at LensImg. That makes 459 consecutive values with no gap and no repeat. The names follow a
   * plain character-code sort, with capitals before lower case and digits compared one character
   * at a time. A new name placed in its sorted spot has no free value between its neighbours, so
   * adding one means either renumbering every constant after it or giving up the one-step pattern.
   */
  public static final int ABArrowLine = 2131361792;

  public static final int ABDashArrowLine = 2131361793;

  public static final int ALT = 2131361794;

  public static final int Ac1 = 2131361795;

  public static final int Ac2 = 2131361796;

  public static final int Ac3 = 2131361797;

  public static final int Ac4 = 2131361798;

  public static final int Ac5 = 2131361799;

  public static final int AcquiredTraits = 2131361800;

  /**
   * The four process groups Aeration, Boiling, Chlorination and Coagulation each hold seven IDs
   * with the same suffixes at the same offsets. For example, Aeration_image_rel is 2131361801 and
   * Aeration_txt_green is 2131361807, six above it. Boiling_image_rel is 2131361840 and
   * Boiling_txt_green is 2131361846.
   */
  public static final int Aeration_image_rel = 2131361801;

  public static final int Aeration_image_rel_green = 2131361802;

  public static final int Aeration_img_green = 2131361803;

  public static final int Aeration_relLay = 2131361804;

  public static final int Aeration_txt = 2131361805;

  public static final int Aeration_txt_Brown = 2131361806;

  public static final int Aeration_txt_green = 2131361807;

  public static final int AlCl3 = 2131361808;

  public static final int AlCl311 = 2131361809;

  public static final int AlCl3P1 = 2131361810;

  public static final int AlCl3green = 2131361811;

  public static final int Aluminium = 2131361812;

  public static final int AnaerobicListview = 2131361813;

  public static final int Animallover = 2131361814;

  public static final int Anstxtview = 2131361815;

  public static final int Arrow = 2131361816;

  public static final int ArrowIcon = 2131361817;

  /**
   * Arrow_Leftside (2131361818) and Arrow_Rightside (2131361820) are separate IDs from
   * Arrow_rightside (2131361827). Names that differ only in letter case never share a value, and
   * the upper-case forms always sort first.
   */
  public static final int Arrow_Leftside = 2131361818;

  public static final int Arrow_LeftsideLay = 2131361819;

  public static final int Arrow_Rightside = 2131361820;

  public static final int Arrow_Rightside_grayCol = 2131361821;

  public static final int Arrow_Row1 = 2131361822;

  public static final int Arrow_Row2 = 2131361823;

  public static final int Arrow_Row3 = 2131361824;

  public static final int Arrow_Row4 = 2131361825;

  public static final int Arrow_Row5 = 2131361826;

  public static final int Arrow_rightside = 2131361827;

  public static final int Arrow_rightsideLay = 2131361828;

  public static final int AssortLaw = 2131361829;

  public static final int Australopithecus = 2131361830;

  public static final int Australopithecus_shadow = 2131361831;

  public static final int BOTTOM_END = 2131361832;

  public static final int BOTTOM_START = 2131361833;

  public static final int Back = 2131361834;

  public static final int BarGraphRootLayout = 2131361835;

  public static final int Bigeyes = 2131361836;

  public static final int BitnTitleLayout = 2131361837;

  public static final int Board = 2131361838;

  public static final int BodyTxt = 2131361839;

  public static final int Boiling_image_rel = 2131361840;

  public static final int Boiling_image_rel_green = 2131361841;

  public static final int Boiling_img_green = 2131361842;

  public static final int Boiling_relLay = 2131361843;

  public static final int Boiling_txt = 2131361844;

  public static final int Boiling_txt_Brown = 2131361845;

  public static final int Boiling_txt_green = 2131361846;

  public static final int Bottle_betweenDashLine = 2131361847;

  public static final int Bottle_img = 2131361848;

  public static final int Bottle_imgOnBoard = 2131361849;

  public static final int Bottle_imgOnBoardBottom = 2131361850;

  public static final int Bottom = 2131361851;

  public static final int Box_leftside = 2131361852;

  public static final int Box_rightside = 2131361853;

  /**
   * The digit after BrownColor, not the process name, decides the order here. BrownColor1_Boiling
   * is 2131361854 and BrownColor6_Aeration is 2131361859.
   */
  public static final int BrownColor1_Boiling = 2131361854;

  public static final int BrownColor2_Sedimentation = 2131361855;

  public static final int BrownColor3_Chlorination = 2131361856;

  public static final int BrownColor4_Coagulation = 2131361857;

  public static final int BrownColor5_Filtration = 2131361858;

  public static final int BrownColor6_Aeration = 2131361859;

  public static final int Bruises = 2131361860;

  public static final int Btn = 2131361861;

  public static final int C2H5COOH = 2131361862;

  public static final int C3H7COOH = 2131361863;

  public static final int C4H9COOH = 2131361864;

  public static final int CH3COOH = 2131361865;

  public static final int CHLay = 2131361866;

  public static final int CO2 = 2131361867;

  public static final int CO2Cloud = 2131361868;

  public static final int CO2Label = 2131361869;

  public static final int CO2_layer1 = 2131361870;

  public static final int CO2_layer2 = 2131361871;

  public static final int CO2_layer3 = 2131361872;

  public static final int CTRL = 2131361873;

  public static final int Calcium = 2131361874;

  public static final int CandleFlame = 2131361875;

  public static final int CandleWithStand = 2131361876;

  public static final int Carbon = 2131361877;

  public static final int Category4Gal = 2131361878;

  public static final int Category4GalLay = 2131361879;

  public static final int Category4TextLay = 2131361880;

  public static final int Category4Textt = 2131361881;

  public static final int Category4bullet = 2131361882;

  public static final int Category_Ost = 2131361883;

  public static final int Category_OstLay = 2131361884;

  public static final int Char = 2131361885;

  public static final int Char1 = 2131361886;

  public static final int Char2 = 2131361887;

  public static final int Char3 = 2131361888;

  public static final int Char4 = 2131361889;

  public static final int ChickenEggImg = 2131361890;

  public static final int ChickenEggImg2 = 2131361891;

  public static final int ChinaText = 2131361892;

  public static final int Chlorination_image_rel = 2131361893;

  public static final int Chlorination_image_rel_green = 2131361894;

  public static final int Chlorination_img_green = 2131361895;

  public static final int Chlorination_relLay = 2131361896;

  public static final int Chlorination_txt = 2131361897;

  public static final int Chlorination_txt_Brown = 2131361898;

  public static final int Chlorination_txt_green = 2131361899;

  public static final int Chlorine = 2131361900;

  public static final int ChromatinTap = 2131361901;

  public static final int Circle = 2131361902;

  public static final int Circle1 = 2131361903;

  public static final int Circle1_Grass = 2131361904;

  public static final int Circle2 = 2131361905;

  public static final int Circle2_GrassHopper = 2131361906;

  public static final int Circle3 = 2131361907;

  public static final int Circle3_Lizard = 2131361908;

  public static final int Circle4_Hawk = 2131361909;

  public static final int Circle5_Snake = 2131361910;

  public static final int Circle6_Mouse = 2131361911;

  public static final int Circle7_Rabbit = 2131361912;

  public static final int Coagulation_image_rel = 2131361913;

  public static final int Coagulation_image_rel_green = 2131361914;

  public static final int Coagulation_img_green = 2131361915;

  public static final int Coagulation_relLay = 2131361916;

  public static final int Coagulation_txt = 2131361917;

  public static final int Coagulation_txt_Brown = 2131361918;

  public static final int Coagulation_txt_green = 2131361919;

  public static final int CommonName = 2131361920;

  public static final int ConcSulphuricacid = 2131361921;

  public static final int ConcaveLenseWithStand = 2131361922;

  public static final int Condensation_tv = 2131361923;

  public static final int Copper = 2131361924;

  public static final int CrossMark_Fact1 = 2131361925;

  public static final int CrossMark_Fact9 = 2131361926;

  public static final int Cross_videoImage = 2131361927;

  public static final int CuNO3 = 2131361928;

  public static final int CuNO311 = 2131361929;

  public static final int CuNO3P1 = 2131361930;

  public static final int CuNO3green = 2131361931;

  public static final int CuS04 = 2131361932;

  public static final int CuS0411 = 2131361933;

  public static final int CuS04P1 = 2131361934;

  public static final int CuS04green = 2131361935;

  public static final int Dashline_image_Down = 2131361936;

  public static final int Dashline_image_Up = 2131361937;

  public static final int DayUp = 2131361938;

  public static final int DialogEggImg = 2131361939;

  public static final int Dimples = 2131361940;

  public static final int Distance_TV_a = 2131361941;

  public static final int Distance_TV_b = 2131361942;

  public static final int Distance_img_b = 2131361943;

  public static final int DominLaw = 2131361944;

  public static final int DoubleLineGraphRootLayout = 2131361945;

  public static final int DragText1_Row1 = 2131361946;

  public static final int DragText1_Row2 = 2131361947;

  public static final int DragText1_Row3 = 2131361948;

  public static final int DragText1_Row4 = 2131361949;

  public static final int DragText1_Row5 = 2131361950;

  public static final int DragText2_Row1 = 2131361951;

  public static final int DragText2_Row2 = 2131361952;

  public static final int DragText2_Row3 = 2131361953;

  public static final int DragText2_Row4 = 2131361954;

  public static final int DragText2_Row5 = 2131361955;

  public static final int DropLay1 = 2131361956;

  public static final int DropLay2 = 2131361957;

  public static final int DropLay3 = 2131361958;

  public static final int DropLay4 = 2131361959;

  public static final int DropLay5 = 2131361960;

  public static final int Drop_item = 2131361961;

  public static final int DryLay = 2131361962;

  public static final int DryTextLay = 2131361963;

  public static final int Dryopithecus = 2131361964;

  public static final int Dryopithecus_shadow = 2131361965;

  public static final int Dustbin_leftside = 2131361966;

  public static final int Dustbin_rightside = 2131361967;

  public static final int ERDText = 2131361968;

  public static final int Earlobe = 2131361969;

  /**
   * The numbers in these suffixes are not offsets, because the sort compares characters rather
   * than numbers. EdtTxtActOp1 is 2131361970, EdtTxtActOp10 to EdtTxtActOp12 take the next three
   * values, and EdtTxtActOp2 only comes at 2131361974.
   */
  public static final int EdtTxtActOp1 = 2131361970;

  public static final int EdtTxtActOp10 = 2131361971;

  public static final int EdtTxtActOp11 = 2131361972;

  public static final int EdtTxtActOp12 = 2131361973;

  public static final int EdtTxtActOp2 = 2131361974;

  public static final int EdtTxtActOp3 = 2131361975;

  public static final int EdtTxtActOp4 = 2131361976;

  public static final int EdtTxtActOp5 = 2131361977;

  public static final int EdtTxtActOp6 = 2131361978;

  public static final int EdtTxtActOp7 = 2131361979;

  public static final int EdtTxtActOp8 = 2131361980;

  public static final int EdtTxtActOp9 = 2131361981;

  public static final int EdtTxtActOutput1 = 2131361982;

  public static final int EdtTxtActOutput2 = 2131361983;

  public static final int EdtTxtActOutput3 = 2131361984;

  public static final int EdtTxtActOutput4 = 2131361985;

  public static final int EggOutlineImg = 2131361986;

  public static final int Evaporation_tv = 2131361987;

  public static final int Explanation = 2131361988;

  public static final int ExplanationText_Midday = 2131361989;

  public static final int ExplanationText_Sunrise = 2131361990;

  public static final int ExplanationText_Sunset = 2131361991;

  public static final int Explanation_YellowMark_Option1 = 2131361992;

  public static final int Explanation_YellowMark_Option9 = 2131361993;

  public static final int Explnlay = 2131361994;

  /**
   * F1 is 2131361995, F10 follows at 2131361996, and F2 only comes at 2131362002. An ID in this
   * run cannot be worked out as a base plus the suffix number; each one must be read by name.
   */
  public static final int F1 = 2131361995;

  public static final int F10 = 2131361996;

  public static final int F11 = 2131361997;

  public static final int F12 = 2131361998;

  public static final int F13 = 2131361999;

  public static final int F14 = 2131362000;

  public static final int F15 = 2131362001;

  public static final int F2 = 2131362002;

  public static final int F21 = 2131362003;

  public static final int F22 = 2131362004;

  public static final int F3 = 2131362005;

  public static final int F31 = 2131362006;

  public static final int F33 = 2131362007;

  public static final int F4 = 2131362008;

  public static final int F41 = 2131362009;

  public static final int F44 = 2131362010;

  public static final int F5 = 2131362011;

  public static final int F51 = 2131362012;

  public static final int F55 = 2131362013;

  public static final int F6 = 2131362014;

  public static final int F66 = 2131362015;

  public static final int F7 = 2131362016;

  public static final int F77 = 2131362017;

  public static final int F8 = 2131362018;

  public static final int F9 = 2131362019;

  public static final int FROG = 2131362020;

  public static final int FUNCTION = 2131362021;

  public static final int FacialHairTxt = 2131362022;

  public static final int Fact_1 = 2131362023;

  public static final int Fact_2 = 2131362024;

  public static final int Fact_3 = 2131362025;

  public static final int Fact_4 = 2131362026;

  public static final int Fact_5 = 2131362027;

  public static final int Fact_6 = 2131362028;

  public static final int Fact_7 = 2131362029;

  public static final int Fact_8 = 2131362030;

  public static final int Fact_9 = 2131362031;

  public static final int FatherGenes = 2131362032;

  public static final int FatherGenesF2 = 2131362033;

  public static final int FatherT1 = 2131362034;

  public static final int FatherT1F2 = 2131362035;

  public static final int FatherT2 = 2131362036;

  public static final int FatherT2F2 = 2131362037;

  public static final int Fe2SO43_Row2 = 2131362038;

  public static final int Feature1 = 2131362039;

  public static final int Feature2 = 2131362040;

  public static final int Fibres = 2131362041;

  public static final int Filteration_image_rel = 2131362042;

  public static final int Filteration_relLay = 2131362043;

  public static final int Filteration_txt = 2131362044;

  public static final int Filteration_txt_Brown = 2131362045;

  public static final int Filtration_image_rel_green = 2131362046;

  public static final int Filtration_img_green = 2131362047;

  public static final int Filtration_txt_green = 2131362048;

  public static final int FinalTextView = 2131362049;

  public static final int Fingerssize = 2131362050;

  public static final int FirstLay = 2131362051;

  public static final int Flying_squirrelTxt = 2131362052;

  public static final int FormulaPleaseCharles = 2131362053;

  public static final int FormulaPleaseStop = 2131362054;

  public static final int FormulaPrettySally = 2131362055;

  public static final int FunctionClick = 2131362056;

  public static final int GREENBUTTON1 = 2131362057;

  public static final int GREENBUTTON2 = 2131362058;

  public static final int GREENBUTTON3 = 2131362059;

  public static final int GREENBUTTON4 = 2131362060;

  public static final int GREENBUTTON5 = 2131362061;

  public static final int GREENBUTTON6 = 2131362062;

  public static final int Gametes = 2131362063;

  public static final int GametesF2 = 2131362064;

  public static final int GeneBoxF1 = 2131362065;

  public static final int GeneBoxF2 = 2131362066;

  public static final int Giant_squirrelTxt = 2131362067;

  public static final int GlassBinLay = 2131362068;

  public static final int GradientArrow = 2131362069;

  /**
   * Every Shadow_n comes before every Text_n, because 'S' sorts ahead of '_'. Each
   * GreenColorSwappingText_n is therefore exactly 6 above the Shadow_n with the same n. For
   * example, Shadow_3 is 2131362072 and Text_3 is 2131362078.
   */
  public static final int GreenColorSwappingTextShadow_1 = 2131362070;

  public static final int GreenColorSwappingTextShadow_2 = 2131362071;

  public static final int GreenColorSwappingTextShadow_3 = 2131362072;

  public static final int GreenColorSwappingTextShadow_4 = 2131362073;

  public static final int GreenColorSwappingTextShadow_5 = 2131362074;

  public static final int GreenColorSwappingTextShadow_6 = 2131362075;

  public static final int GreenColorSwappingText_1 = 2131362076;

  public static final int GreenColorSwappingText_2 = 2131362077;

  public static final int GreenColorSwappingText_3 = 2131362078;

  public static final int GreenColorSwappingText_4 = 2131362079;

  public static final int GreenColorSwappingText_5 = 2131362080;

  public static final int GreenColorSwappingText_6 = 2131362081;

  public static final int GreyLay = 2131362082;

  public static final int Groundwater_tv = 2131362083;

  public static final int H20 = 2131362084;

  public static final int H2O_Row1 = 2131362085;

  public static final int H2O_Row2 = 2131362086;

  public static final int H2O_Row3 = 2131362087;

  public static final int H2O_Row4 = 2131362088;

  public static final int H2O_Row5 = 2131362089;

  public static final int H2Olayout1 = 2131362090;

  public static final int H2Olayout2 = 2131362091;

  public static final int H2Olayout3 = 2131362092;

  public static final int H2Olayout4 = 2131362093;

  public static final int HCOOH = 2131362094;

  public static final int Hairlineshape = 2131362095;

  public static final int HclO4_Row3 = 2131362096;

  public static final int Hcl_Row1 = 2131362097;

  public static final int Header = 2131362098;

  public static final int Header2Txt = 2131362099;

  public static final int HomoErectus = 2131362100;

  public static final int HomoErectus_shadow = 2131362101;

  public static final int HomoSapiens = 2131362102;

  public static final int HomoSapiens_shadow = 2131362103;

  public static final int HorizontalLine1 = 2131362104;

  public static final int HorizontalLine2 = 2131362105;

  public static final int HydrochloricacidConc = 2131362106;

  public static final int Hydrochloricaciddilute = 2131362107;

  public static final int Hydrogen = 2131362108;

  public static final int Hydrogengas = 2131362109;

  public static final int I1 = 2131362110;

  public static final int I11 = 2131362111;

  public static final int I2 = 2131362112;

  public static final int I21 = 2131362113;

  public static final int I3 = 2131362114;

  public static final int I31 = 2131362115;

  public static final int I4 = 2131362116;

  public static final int I41 = 2131362117;

  public static final int I5 = 2131362118;

  public static final int IANTSCREEN5 = 2131362119;

  public static final int IBEESCREEN5 = 2131362120;

  public static final int IGRASSHOPPERSCREEN5 = 2131362121;

  public static final int IUCN_Img = 2131362122;

  public static final int IUCN_Lay = 2131362123;

  public static final int IUCN_Ost = 2131362124;

  public static final int IUCN_OstLay = 2131362125;

  public static final int IUCN_Shadow = 2131362126;

  public static final int IUCN_Txt = 2131362127;

  public static final int IUPACName = 2131362128;

  public static final int Image1 = 2131362129;

  public static final int Image2 = 2131362130;

  public static final int Image3 = 2131362131;

  public static final int Image4 = 2131362132;

  public static final int Image5 = 2131362133;

  public static final int Image6 = 2131362134;

  public static final int ImageInCircle = 2131362135;

  public static final int ImagePart = 2131362136;

  public static final int ImageView01 = 2131362137;

  public static final int ImageView02 = 2131362138;

  public static final int ImageView03 = 2131362139;

  public static final int ImageView04 = 2131362140;

  public static final int ImageView05 = 2131362141;

  public static final int ImageView06 = 2131362142;

  public static final int ImageView07 = 2131362143;

  /**
   * No ImageView08 is declared, so ImageView09 (2131362144) sits one above ImageView07
   * (2131362143). Gaps in the name numbers leave no gaps in the values.
   */
  public static final int ImageView09 = 2131362144;

  public static final int ImageView10 = 2131362145;

  public static final int ImageView11 = 2131362146;

  public static final int ImageView12 = 2131362147;

  public static final int ImageView13 = 2131362148;

  public static final int ImageView15 = 2131362149;

  public static final int ImageView18 = 2131362150;

  public static final int ImageView21 = 2131362151;

  public static final int ImageView24 = 2131362152;

  public static final int ImageView27 = 2131362153;

  public static final int ImageView30 = 2131362154;

  public static final int ImageView33 = 2131362155;

  public static final int ImageView36 = 2131362156;

  public static final int ImageViewInc = 2131362157;

  public static final int ImageViewShadowDown = 2131362158;

  public static final int ImageViewShadowUp = 2131362159;

  /**
   * Here too the sort is by character: ImageViewSperm1 is 2131362160, Sperm10 and Sperm11 follow
   * at 2131362161 and 2131362162, and Sperm2 is 2131362163.
   */
  public static final int ImageViewSperm1 = 2131362160;

  public static final int ImageViewSperm10 = 2131362161;

  public static final int ImageViewSperm11 = 2131362162;

  public static final int ImageViewSperm2 = 2131362163;

  public static final int ImageViewSperm3 = 2131362164;

  public static final int ImageViewSperm4 = 2131362165;

  public static final int ImageViewSperm5 = 2131362166;

  public static final int ImageViewSperm6 = 2131362167;

  public static final int ImageViewSperm7 = 2131362168;

  public static final int ImageViewSperm8 = 2131362169;

  public static final int ImageViewSperm9 = 2131362170;

  public static final int Image_Bird = 2131362171;

  public static final int Image_Clouds = 2131362172;

  public static final int Image_Fish = 2131362173;

  public static final int Image_FlemingLeftHandRule = 2131362174;

  public static final int Image_FlemingRightHandRule = 2131362175;

  public static final int Image_Grass = 2131362176;

  public static final int Image_Insect = 2131362177;

  public static final int Image_Lotus = 2131362178;

  public static final int Image_River = 2131362179;

  public static final int Image_Rock = 2131362180;

  public static final int Image_Soil = 2131362181;

  public static final int Image_Sun = 2131362182;

  public static final int Image_ThumbRule = 2131362183;

  public static final int Image_Tree = 2131362184;

  public static final int Image_Turtle = 2131362185;

  public static final int Image_Wood = 2131362186;

  public static final int Image_drop = 2131362187;

  public static final int Img = 2131362188;

  public static final int Img11 = 2131362189;

  public static final int Img12 = 2131362190;

  public static final int Img21 = 2131362191;

  public static final int Img22 = 2131362192;

  public static final int Img31 = 2131362193;

  public static final int Img32 = 2131362194;

  public static final int Img41 = 2131362195;

  public static final int Img42 = 2131362196;

  public static final int Infiltration_tv = 2131362197;

  public static final int InheritedTraits = 2131362198;

  public static final int Inputbox = 2131362199;

  public static final int Iron = 2131362200;

  public static final int K2S04 = 2131362201;

  public static final int K2S0411 = 2131362202;

  public static final int K2S04P1 = 2131362203;

  public static final int K2S04green = 2131362204;

  public static final int KnowMore = 2131362205;

  public static final int KnowMore_Explanation = 2131362206;

  public static final int LEDLay = 2131362207;

  public static final int LEDLayClick = 2131362208;

  public static final int LSAtab = 2131362209;

  public static final int Lay1 = 2131362210;

  public static final int Lay2 = 2131362211;

  public static final int Lay3 = 2131362212;

  public static final int LayoutCol3 = 2131362213;

  public static final int LayoutFeeling = 2131362214;

  public static final int LayoutIdentity = 2131362215;

  public static final int LayoutInitial = 2131362216;

  public static final int LayoutMood = 2131362217;

  public static final int LayoutRB1 = 2131362218;

  public static final int LayoutRB2 = 2131362219;

  public static final int LayoutRB3 = 2131362220;

  public static final int LayoutRB4 = 2131362221;

  public static final int LayoutScreen1 = 2131362222;

  public static final int LayoutScreen2 = 2131362223;

  public static final int LayoutSensitive = 2131362224;

  public static final int LayoutTimeLine = 2131362225;

  public static final int LayoutUncertain = 2131362226;

  /**
   * The week numbers skip (01, 03, 05, 06, 07, 12, 20, 28, 36), while the values run from
   * 2131362227 to 2131362235 without a break. The two-digit padding keeps these names in numeric
   * order, unlike the F, EdtTxtActOp and ImageViewSperm runs.
   */
  public static final int LayoutWeek01 = 2131362227;

  public static final int LayoutWeek03 = 2131362228;

  public static final int LayoutWeek05 = 2131362229;

  public static final int LayoutWeek06 = 2131362230;

  public static final int LayoutWeek07 = 2131362231;

  public static final int LayoutWeek12 = 2131362232;

  public static final int LayoutWeek20 = 2131362233;

  public static final int LayoutWeek28 = 2131362234;

  public static final int LayoutWeek36 = 2131362235;

  public static final int LayoutWeekDesc = 2131362236;

  public static final int LayoutWeekNo = 2131362237;

  public static final int Layout_Abiotic = 2131362238;

  public static final int Layout_Biotic = 2131362239;

  public static final int Lead = 2131362240;

  public static final int LeavesLay = 2131362241;

  public static final int LeftCircle1 = 2131362242;

  public static final int LeftCircle1Lay = 2131362243;

  public static final int LeftCircle2 = 2131362244;

  public static final int LeftCircle2Lay = 2131362245;

  public static final int LeftDownTxtLay = 2131362246;

  public static final int LeftHorizontalLine = 2131362247;

  public static final int LeftUpTxtLay = 2131362248;

  public static final int LeftVerticalLine = 2131362249;

  public static final int LensImg = 2131362250;
}
