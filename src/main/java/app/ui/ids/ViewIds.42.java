package app.ui.ids;

// View resource IDs.
public final class ViewIds
{

    /**
     * Every field here is a static final int with a constant initializer, so the compiler copies
     * its value into each class that reads it. If a value changes, every such class must be
     * recompiled, or it keeps the old number. Being constants also lets these names serve as
     * switch case labels, which would stop compiling if the final modifier were dropped.
     */
    public static final int baseId = 0x7f0a03d2;

    /**
     * From here to structureClick, each value is exactly one more than the one before it, so the
     * 466 fields run from 0x7f0a472e to 0x7f0a48ff without gaps or repeats. Adding a name in
     * sorted position means renumbering every field after it, or the numbers collide.
     */
    public static final int spinnerRow31 = 0x7f0a472e;

    public static final int spinnerRow32 = 0x7f0a472f;

    public static final int spinnerRow41 = 0x7f0a4730;

    public static final int spinnerRow42 = 0x7f0a4731;

    public static final int spinnerRow51 = 0x7f0a4732;

    public static final int spinnerRow52 = 0x7f0a4733;

    public static final int spinnerSO2q3 = 0x7f0a4734;

    public static final int spinnerScaleX = 0x7f0a4735;

    public static final int spinnerScaleY = 0x7f0a4736;

    public static final int spinnerSeaWater = 0x7f0a4737;

    public static final int spinnerSeaWater2 = 0x7f0a4738;

    public static final int spinnerSoapSolu = 0x7f0a4739;

    public static final int spinnerSoapSolu2 = 0x7f0a473a;

    public static final int spinnerSq3 = 0x7f0a473b;

    public static final int spinnerSrNq2 = 0x7f0a473c;

    public static final int spinnerSrq2 = 0x7f0a473d;

    public static final int spinnerStep11 = 0x7f0a473e;

    public static final int spinnerStep12 = 0x7f0a473f;

    public static final int spinnerTarget = 0x7f0a4740;

    public static final int spinnerTiClq4 = 0x7f0a4741;

    public static final int spinnerTiq4 = 0x7f0a4742;

    public static final int spinnerTomatojuice = 0x7f0a4743;

    public static final int spinnerVinegar = 0x7f0a4744;

    public static final int spinnerX1 = 0x7f0a4745;

    public static final int spinnerX2 = 0x7f0a4746;

    public static final int spinnerY1 = 0x7f0a4747;

    public static final int spinnerY2 = 0x7f0a4748;

    public static final int spinnerY3 = 0x7f0a4749;

    public static final int spinnercAcidRain2 = 0x7f0a474a;

    public static final int spinnercTomatojuice2 = 0x7f0a474b;

    public static final int spinnercVinegar2 = 0x7f0a474c;

    public static final int spinnercarbon = 0x7f0a474d;

    public static final int spinnercleaning = 0x7f0a474e;

    public static final int spinnercleaning2 = 0x7f0a474f;

    public static final int spinnerclemon2 = 0x7f0a4750;

    public static final int spinnereight = 0x7f0a4751;

    public static final int spinnerethC = 0x7f0a4752;

    public static final int spinnerfive = 0x7f0a4753;

    public static final int spinnerfour = 0x7f0a4754;

    public static final int spinnerhydrogen = 0x7f0a4755;

    /**
     * The sixteen spinnerl2q2 fields, 0x4756 to 0x4765, are ordered by the spelled-out number, not
     * its value. spinnerl2q2three (0x4763) is below spinnerl2q2two (0x4765), and spinnerl2q2one is
     * 0x475d. Adding an offset to the "one" field does not reach the field for that count.
     */
    public static final int spinnerl2q2eight = 0x7f0a4756;

    public static final int spinnerl2q2eleven = 0x7f0a4757;

    public static final int spinnerl2q2fifteen = 0x7f0a4758;

    public static final int spinnerl2q2five = 0x7f0a4759;

    public static final int spinnerl2q2four = 0x7f0a475a;

    public static final int spinnerl2q2fourteen = 0x7f0a475b;

    public static final int spinnerl2q2nine = 0x7f0a475c;

    public static final int spinnerl2q2one = 0x7f0a475d;

    public static final int spinnerl2q2seven = 0x7f0a475e;

    public static final int spinnerl2q2six = 0x7f0a475f;

    public static final int spinnerl2q2sixteen = 0x7f0a4760;

    public static final int spinnerl2q2ten = 0x7f0a4761;

    public static final int spinnerl2q2thirteen = 0x7f0a4762;

    public static final int spinnerl2q2three = 0x7f0a4763;

    public static final int spinnerl2q2twelve = 0x7f0a4764;

    public static final int spinnerl2q2two = 0x7f0a4765;

    /**
     * The spinnerl2q3 block, 0x4766 to 0x4775, follows the same spelled-out order as spinnerl2q2.
     * The field of the same word is always 0x10 higher here; for example, spinnerl2q2one 0x475d
     * becomes spinnerl2q3one 0x476d. That fixed step holds only for these two blocks.
     */
    public static final int spinnerl2q3eight = 0x7f0a4766;

    public static final int spinnerl2q3eleven = 0x7f0a4767;

    public static final int spinnerl2q3fifteen = 0x7f0a4768;

    public static final int spinnerl2q3five = 0x7f0a4769;

    public static final int spinnerl2q3four = 0x7f0a476a;

    public static final int spinnerl2q3fourteen = 0x7f0a476b;

    public static final int spinnerl2q3nine = 0x7f0a476c;

    public static final int spinnerl2q3one = 0x7f0a476d;

    public static final int spinnerl2q3seven = 0x7f0a476e;

    public static final int spinnerl2q3six = 0x7f0a476f;

    public static final int spinnerl2q3sixteen = 0x7f0a4770;

    public static final int spinnerl2q3ten = 0x7f0a4771;

    public static final int spinnerl2q3thirteen = 0x7f0a4772;

    public static final int spinnerl2q3three = 0x7f0a4773;

    public static final int spinnerl2q3twelve = 0x7f0a4774;

    public static final int spinnerl2q3two = 0x7f0a4775;

    /**
     * The spinnerl2q4 block holds twenty fields, 0x4776 to 0x4789, because a numbered twin such as
     * spinnerl2q4fifteen2 sorts right after its base name. So the fixed 0x10 step from the blocks
     * above does not carry on here.
     */
    public static final int spinnerl2q4eight = 0x7f0a4776;

    public static final int spinnerl2q4eleven = 0x7f0a4777;

    public static final int spinnerl2q4fifteen = 0x7f0a4778;

    public static final int spinnerl2q4fifteen2 = 0x7f0a4779;

    public static final int spinnerl2q4five = 0x7f0a477a;

    public static final int spinnerl2q4four = 0x7f0a477b;

    public static final int spinnerl2q4fourteen = 0x7f0a477c;

    public static final int spinnerl2q4nine = 0x7f0a477d;

    public static final int spinnerl2q4one = 0x7f0a477e;

    public static final int spinnerl2q4one2 = 0x7f0a477f;

    public static final int spinnerl2q4seven = 0x7f0a4780;

    public static final int spinnerl2q4six = 0x7f0a4781;

    public static final int spinnerl2q4sixteen = 0x7f0a4782;

    public static final int spinnerl2q4sixteen2 = 0x7f0a4783;

    public static final int spinnerl2q4ten = 0x7f0a4784;

    public static final int spinnerl2q4thirteen = 0x7f0a4785;

    public static final int spinnerl2q4three = 0x7f0a4786;

    public static final int spinnerl2q4twelve = 0x7f0a4787;

    public static final int spinnerl2q4two = 0x7f0a4788;

    public static final int spinnerl2q4two2 = 0x7f0a4789;

    /**
     * The spinnerl2q5 block holds twenty-two fields, 0x478a to 0x479f. With the one2/one3 and
     * two2/two3 twins, this block is a different size from each block above.
     */
    public static final int spinnerl2q5eight = 0x7f0a478a;

    public static final int spinnerl2q5eleven = 0x7f0a478b;

    public static final int spinnerl2q5fifteen = 0x7f0a478c;

    public static final int spinnerl2q5fifteen2 = 0x7f0a478d;

    public static final int spinnerl2q5five = 0x7f0a478e;

    public static final int spinnerl2q5four = 0x7f0a478f;

    public static final int spinnerl2q5fourteen = 0x7f0a4790;

    public static final int spinnerl2q5nine = 0x7f0a4791;

    public static final int spinnerl2q5one = 0x7f0a4792;

    public static final int spinnerl2q5one2 = 0x7f0a4793;

    public static final int spinnerl2q5one3 = 0x7f0a4794;

    public static final int spinnerl2q5seven = 0x7f0a4795;

    public static final int spinnerl2q5six = 0x7f0a4796;

    public static final int spinnerl2q5sixteen = 0x7f0a4797;

    public static final int spinnerl2q5sixteen2 = 0x7f0a4798;

    public static final int spinnerl2q5ten = 0x7f0a4799;

    public static final int spinnerl2q5thirteen = 0x7f0a479a;

    public static final int spinnerl2q5three = 0x7f0a479b;

    public static final int spinnerl2q5twelve = 0x7f0a479c;

    public static final int spinnerl2q5two = 0x7f0a479d;

    public static final int spinnerl2q5two2 = 0x7f0a479e;

    public static final int spinnerl2q5two3 = 0x7f0a479f;

    public static final int spinnerlemon = 0x7f0a47a0;

    public static final int spinnerone = 0x7f0a47a1;

    public static final int spinnerseven = 0x7f0a47a2;

    public static final int spinnersix = 0x7f0a47a3;

    public static final int spinnerthree = 0x7f0a47a4;

    public static final int spinnertwo = 0x7f0a47a5;

    /**
     * spintime1 to spintime6 are contiguous, 0x47a6 to 0x47ab, so spintime1 + 5 equals spintime6.
     * This holds only while no new name sorts between them.
     */
    public static final int spintime1 = 0x7f0a47a6;

    public static final int spintime2 = 0x7f0a47a7;

    public static final int spintime3 = 0x7f0a47a8;

    public static final int spintime4 = 0x7f0a47a9;

    public static final int spintime5 = 0x7f0a47aa;

    public static final int spintime6 = 0x7f0a47ab;

    public static final int spiritcenterimgview = 0x7f0a47ac;

    public static final int spiritlamplayout = 0x7f0a47ad;

    public static final int spirittxtview = 0x7f0a47ae;

    public static final int splPrice = 0x7f0a47af;

    public static final int splashIconId = 0x7f0a47b0;

    public static final int split_action_bar = 0x7f0a47b1;

    public static final int spnrCountryCode = 0x7f0a47b2;

    public static final int spontcenterimgview = 0x7f0a47b3;

    public static final int spontcenterlayout = 0x7f0a47b4;

    public static final int spontcentertxtview = 0x7f0a47b5;

    public static final int spontlayout2 = 0x7f0a47b6;

    public static final int sponttoptextview = 0x7f0a47b7;

    public static final int spoon = 0x7f0a47b8;

    public static final int spoonInner = 0x7f0a47b9;

    public static final int spoonLeftArrow = 0x7f0a47ba;

    /**
     * The name is kept exactly as spelled. Renaming it changes its place in the sorted order and
     * with it the numbering of the neighbouring fields.
     */
    public static final int spoonRighftArrow = 0x7f0a47bb;

    public static final int spoonTap = 0x7f0a47bc;

    public static final int spoonTapLay = 0x7f0a47bd;

    public static final int spoonTapShadow = 0x7f0a47be;

    public static final int spoonText = 0x7f0a47bf;

    public static final int spoons = 0x7f0a47c0;

    /**
     * spotlight1 to spotlight8 are contiguous, 0x47c1 to 0x47c8. spotlight1 + k gives
     * spotlight(k+1) for k from 0 to 7.
     */
    public static final int spotlight1 = 0x7f0a47c1;

    public static final int spotlight2 = 0x7f0a47c2;

    public static final int spotlight3 = 0x7f0a47c3;

    public static final int spotlight4 = 0x7f0a47c4;

    public static final int spotlight5 = 0x7f0a47c5;

    public static final int spotlight6 = 0x7f0a47c6;

    public static final int spotlight7 = 0x7f0a47c7;

    public static final int spotlight8 = 0x7f0a47c8;

    public static final int spread = 0x7f0a47c9;

    public static final int spread_inside = 0x7f0a47ca;

    public static final int spring = 0x7f0a47cb;

    public static final int springBalanceImg1 = 0x7f0a47cc;

    public static final int springBalanceImg2 = 0x7f0a47cd;

    public static final int springButton = 0x7f0a47ce;

    public static final int springDate = 0x7f0a47cf;

    public static final int springLayout = 0x7f0a47d0;

    public static final int springSmall = 0x7f0a47d1;

    public static final int springText = 0x7f0a47d2;

    public static final int springView = 0x7f0a47d3;

    public static final int spring_bar = 0x7f0a47d4;

    public static final int spring_txt = 0x7f0a47d5;

    public static final int sprinklerLabel1 = 0x7f0a47d6;

    public static final int sprinklerLabel2 = 0x7f0a47d7;

    public static final int sprinklerWindow = 0x7f0a47d8;

    public static final int squamusClick = 0x7f0a47d9;

    public static final int squamusLine = 0x7f0a47da;

    public static final int src_atop = 0x7f0a47db;

    public static final int src_in = 0x7f0a47dc;

    public static final int src_over = 0x7f0a47dd;

    public static final int stand = 0x7f0a47de;

    public static final int stand_2 = 0x7f0a47df;

    public static final int standard = 0x7f0a47e0;

    public static final int star = 0x7f0a47e1;

    public static final int starPosition = 0x7f0a47e2;

    public static final int starView = 0x7f0a47e3;

    public static final int starimgView = 0x7f0a47e4;

    public static final int starryBackground = 0x7f0a47e5;

    public static final int start = 0x7f0a47e6;

    public static final int startActbtn = 0x7f0a47e7;

    public static final int startLayoutClick = 0x7f0a47e8;

    public static final int startText = 0x7f0a47e9;

    public static final int startbtn = 0x7f0a47ea;

    public static final int startingTime_spin = 0x7f0a47eb;

    public static final int starting_view = 0x7f0a47ec;

    public static final int startinglistView = 0x7f0a47ed;

    public static final int starttxtview = 0x7f0a47ee;

    public static final int statement1 = 0x7f0a47ef;

    public static final int statement2 = 0x7f0a47f0;

    public static final int statement3 = 0x7f0a47f1;

    public static final int statement4 = 0x7f0a47f2;

    public static final int statementTxt = 0x7f0a47f3;

    public static final int staticimagelayout = 0x7f0a47f4;

    public static final int status = 0x7f0a47f5;

    public static final int statusLay = 0x7f0a47f6;

    public static final int status_bar_latest_event_content = 0x7f0a47f7;

    public static final int status_label = 0x7f0a47f8;

    public static final int steel = 0x7f0a47f9;

    public static final int steelB = 0x7f0a47fa;

    public static final int steelBalance = 0x7f0a47fb;

    public static final int steelBalanceLayout = 0x7f0a47fc;

    public static final int steelBalanceRope = 0x7f0a47fd;

    public static final int steelBroken = 0x7f0a47fe;

    public static final int steelBrokenRope = 0x7f0a47ff;

    public static final int steelInner = 0x7f0a4800;

    public static final int steelLayout = 0x7f0a4801;

    public static final int steelReaderLayout = 0x7f0a4802;

    public static final int steelReading = 0x7f0a4803;

    public static final int steelReading1 = 0x7f0a4804;

    public static final int steelReadingText = 0x7f0a4805;

    public static final int steelRope = 0x7f0a4806;

    public static final int steelRopeglow = 0x7f0a4807;

    public static final int steelTap = 0x7f0a4808;

    public static final int steelTapLay = 0x7f0a4809;

    public static final int steelTapShadow = 0x7f0a480a;

    public static final int steelText = 0x7f0a480b;

    public static final int steelweight1 = 0x7f0a480c;

    public static final int steelweight3 = 0x7f0a480d;

    public static final int steelweight4 = 0x7f0a480e;

    public static final int step1 = 0x7f0a480f;

    /**
     * step10Btn sorts before step1BottomLayout because the digit 0 comes before the letter B. So
     * within the step fields, numeric order is not step order once two-digit steps appear.
     */
    public static final int step10Btn = 0x7f0a4810;

    public static final int step10popuptxtview = 0x7f0a4811;

    public static final int step1BottomLayout = 0x7f0a4812;

    public static final int step1Btn = 0x7f0a4813;

    public static final int step1Hinttxtview = 0x7f0a4814;

    public static final int step1Notxtview = 0x7f0a4815;

    public static final int step1Shadow = 0x7f0a4816;

    public static final int step1TableImgScrollView = 0x7f0a4817;

    public static final int step1TableImglayout = 0x7f0a4818;

    public static final int step1TableImgview = 0x7f0a4819;

    public static final int step1TopClick = 0x7f0a481a;

    /**
     * The underscore sorts after upper-case letters and before lower-case ones. That places
     * step1_Boundedlayout (0x481b) after step1TopClick and before step1arrowimgview.
     */
    public static final int step1_Boundedlayout = 0x7f0a481b;

    public static final int step1_tv = 0x7f0a481c;

    public static final int step1_txt = 0x7f0a481d;

    public static final int step1arrowimgview = 0x7f0a481e;

    public static final int step1arrowimgview1 = 0x7f0a481f;

    public static final int step1arrowimgview2 = 0x7f0a4820;

    public static final int step1bodyimageView = 0x7f0a4821;

    public static final int step1btn = 0x7f0a4822;

    public static final int step1headtxtView = 0x7f0a4823;

    public static final int step1imgview = 0x7f0a4824;

    public static final int step1kedneyimgview = 0x7f0a4825;

    public static final int step1layout = 0x7f0a4826;

    public static final int step1osttextView = 0x7f0a4827;

    public static final int step1tableLayout = 0x7f0a4828;

    public static final int step1textBoximgview1 = 0x7f0a4829;

    public static final int step1txtView = 0x7f0a482a;

    public static final int step2 = 0x7f0a482b;

    public static final int step2Btn = 0x7f0a482c;

    public static final int step2Hinttxtview = 0x7f0a482d;

    public static final int step2Notxtview = 0x7f0a482e;

    public static final int step2Shadow = 0x7f0a482f;

    public static final int step2TopClick = 0x7f0a4830;

    public static final int step2TxtLayout = 0x7f0a4831;

    public static final int step2_Boundedlayout = 0x7f0a4832;

    public static final int step2_Circle = 0x7f0a4833;

    public static final int step2_tv = 0x7f0a4834;

    public static final int step2_txt = 0x7f0a4835;

    public static final int step2arrowimgview = 0x7f0a4836;

    public static final int step2bladderimgview = 0x7f0a4837;

    public static final int step2bodyimageView = 0x7f0a4838;

    public static final int step2btn = 0x7f0a4839;

    public static final int step2headtxtView = 0x7f0a483a;

    public static final int step2imgview = 0x7f0a483b;

    public static final int step2layout = 0x7f0a483c;

    public static final int step2osttextView = 0x7f0a483d;

    public static final int step2textBoximgview1 = 0x7f0a483e;

    public static final int step2txtView = 0x7f0a483f;

    public static final int step3 = 0x7f0a4840;

    public static final int step3Btn = 0x7f0a4841;

    public static final int step3Hinttxtview = 0x7f0a4842;

    public static final int step3Hinttxtview2 = 0x7f0a4843;

    public static final int step3Notxtview = 0x7f0a4844;

    public static final int step3Notxtview2 = 0x7f0a4845;

    public static final int step3Shadow = 0x7f0a4846;

    public static final int step3TopClick = 0x7f0a4847;

    public static final int step3TxtLayout = 0x7f0a4848;

    public static final int step3TxtLayout2 = 0x7f0a4849;

    public static final int step3_Boundedlayout = 0x7f0a484a;

    public static final int step3_Circle = 0x7f0a484b;

    public static final int step3_tv = 0x7f0a484c;

    public static final int step3_txt = 0x7f0a484d;

    public static final int step3arrowimgview = 0x7f0a484e;

    public static final int step3bodyimageView1 = 0x7f0a484f;

    public static final int step3bodyimageView2 = 0x7f0a4850;

    public static final int step3btn = 0x7f0a4851;

    public static final int step3headtxtView = 0x7f0a4852;

    public static final int step3imgview = 0x7f0a4853;

    public static final int step3layout = 0x7f0a4854;

    public static final int step3osttextView = 0x7f0a4855;

    public static final int step3textBoximgview1 = 0x7f0a4856;

    public static final int step3txtView = 0x7f0a4857;

    public static final int step3ureterimgview = 0x7f0a4858;

    public static final int step4 = 0x7f0a4859;

    public static final int step4Btn = 0x7f0a485a;

    public static final int step4Hinttxtview = 0x7f0a485b;

    public static final int step4Hinttxtview2 = 0x7f0a485c;

    public static final int step4Notxtview = 0x7f0a485d;

    public static final int step4Notxtview2 = 0x7f0a485e;

    public static final int step4Shadow = 0x7f0a485f;

    public static final int step4TextLayout = 0x7f0a4860;

    public static final int step4TopClick = 0x7f0a4861;

    public static final int step4TxtLayout = 0x7f0a4862;

    public static final int step4TxtLayout2 = 0x7f0a4863;

    public static final int step4_Boundedlayout = 0x7f0a4864;

    public static final int step4_tv = 0x7f0a4865;

    public static final int step4arrowimgview = 0x7f0a4866;

    public static final int step4btn = 0x7f0a4867;

    public static final int step4headtxtView = 0x7f0a4868;

    public static final int step4imageView = 0x7f0a4869;

    public static final int step4imgview = 0x7f0a486a;

    public static final int step4imgview1 = 0x7f0a486b;

    public static final int step4layout = 0x7f0a486c;

    public static final int step4nerveimgview1 = 0x7f0a486d;

    public static final int step4nerveimgview2 = 0x7f0a486e;

    public static final int step4osttextView = 0x7f0a486f;

    public static final int step4textBoximgview1 = 0x7f0a4870;

    public static final int step4txtView = 0x7f0a4871;

    public static final int step4txtView0 = 0x7f0a4872;

    public static final int step4txtView1 = 0x7f0a4873;

    public static final int step5 = 0x7f0a4874;

    public static final int step5Btn = 0x7f0a4875;

    public static final int step5Hinttxtview = 0x7f0a4876;

    public static final int step5Hinttxtview3 = 0x7f0a4877;

    public static final int step5Hinttxtview4 = 0x7f0a4878;

    public static final int step5Notxtview = 0x7f0a4879;

    public static final int step5Shadow = 0x7f0a487a;

    public static final int step5TopClick = 0x7f0a487b;

    public static final int step5TxtLayout = 0x7f0a487c;

    public static final int step5_Boundedlayout = 0x7f0a487d;

    public static final int step5arrowimgview = 0x7f0a487e;

    public static final int step5btn = 0x7f0a487f;

    public static final int step5headtxtView = 0x7f0a4880;

    public static final int step5hintImgView = 0x7f0a4881;

    public static final int step5imageView1 = 0x7f0a4882;

    public static final int step5imageView2 = 0x7f0a4883;

    public static final int step5layout = 0x7f0a4884;

    public static final int step5osttextView = 0x7f0a4885;

    public static final int step5textBoximgview1 = 0x7f0a4886;

    public static final int step5txtView = 0x7f0a4887;

    public static final int step5uretheraimgview1 = 0x7f0a4888;

    public static final int step6 = 0x7f0a4889;

    public static final int step6Btn = 0x7f0a488a;

    public static final int step6Hinttxtview = 0x7f0a488b;

    public static final int step6Notxtview = 0x7f0a488c;

    public static final int step6Shadow = 0x7f0a488d;

    public static final int step6TopClick = 0x7f0a488e;

    public static final int step6TxtLayout = 0x7f0a488f;

    public static final int step6_Boundedlayout = 0x7f0a4890;

    public static final int step6arrowimageView = 0x7f0a4891;

    public static final int step6btn = 0x7f0a4892;

    public static final int step6imageView1 = 0x7f0a4893;

    public static final int step6imageView2 = 0x7f0a4894;

    public static final int step6layout = 0x7f0a4895;

    public static final int step6osttextView = 0x7f0a4896;

    public static final int step7 = 0x7f0a4897;

    public static final int step7Btn = 0x7f0a4898;

    public static final int step7Shadow = 0x7f0a4899;

    public static final int step7_Boundedlayout = 0x7f0a489a;

    public static final int step7imageView1 = 0x7f0a489b;

    public static final int step7imageView2 = 0x7f0a489c;

    public static final int step7layout = 0x7f0a489d;

    public static final int step7osttextView = 0x7f0a489e;

    public static final int step8Btn = 0x7f0a489f;

    public static final int step8_Boundedlayout = 0x7f0a48a0;

    public static final int step8grapes_tv = 0x7f0a48a1;

    public static final int step9Btn = 0x7f0a48a2;

    public static final int step9_Boundedlayout = 0x7f0a48a3;

    public static final int step9and10StaticImg = 0x7f0a48a4;

    public static final int stepH1 = 0x7f0a48a5;

    public static final int stepLayout = 0x7f0a48a6;

    public static final int stepNoLayout = 0x7f0a48a7;

    public static final int stepOsttxtview = 0x7f0a48a8;

    /**
     * step_indicator lands between stepOsttxtview and stepbutton1 because of underscore ordering.
     * It is not grouped with any numbered step.
     */
    public static final int step_indicator = 0x7f0a48a9;

    /**
     * stepbutton1 to stepbutton7 are contiguous, 0x48aa to 0x48b0, so stepbutton1 + 6 equals
     * stepbutton7.
     */
    public static final int stepbutton1 = 0x7f0a48aa;

    public static final int stepbutton2 = 0x7f0a48ab;

    public static final int stepbutton3 = 0x7f0a48ac;

    public static final int stepbutton4 = 0x7f0a48ad;

    public static final int stepbutton5 = 0x7f0a48ae;

    public static final int stepbutton6 = 0x7f0a48af;

    public static final int stepbutton7 = 0x7f0a48b0;

    /**
     * stepcl1 to stepcl7 are contiguous, 0x48b1 to 0x48b7, directly after the stepbutton run.
     */
    public static final int stepcl1 = 0x7f0a48b1;

    public static final int stepcl2 = 0x7f0a48b2;

    public static final int stepcl3 = 0x7f0a48b3;

    public static final int stepcl4 = 0x7f0a48b4;

    public static final int stepcl5 = 0x7f0a48b5;

    public static final int stepcl6 = 0x7f0a48b6;

    public static final int stepcl7 = 0x7f0a48b7;

    /**
     * stepheadtxtview1 to stepheadtxtview6 are contiguous, 0x48b8 to 0x48bd.
     */
    public static final int stepheadtxtview1 = 0x7f0a48b8;

    public static final int stepheadtxtview2 = 0x7f0a48b9;

    public static final int stepheadtxtview3 = 0x7f0a48ba;

    public static final int stepheadtxtview4 = 0x7f0a48bb;

    public static final int stepheadtxtview5 = 0x7f0a48bc;

    public static final int stepheadtxtview6 = 0x7f0a48bd;

    /**
     * The stepr fields form five rows of four, holding columns 1, 2, 3 and 5 in that order, 0x48be
     * to 0x48d1. The first field of row r is stepr1c1txtview + 4 * (r - 1); for example, row 3
     * gives 0x48be + 8 = 0x48c6 = stepr3c1txtview. A column's offset within its row is its
     * position among 1, 2, 3, 5, so column 5 is at +3, not +4.
     */
    public static final int stepr1c1txtview = 0x7f0a48be;

    public static final int stepr1c2txtview = 0x7f0a48bf;

    public static final int stepr1c3txtview = 0x7f0a48c0;

    public static final int stepr1c5txtview = 0x7f0a48c1;

    public static final int stepr2c1txtview = 0x7f0a48c2;

    public static final int stepr2c2txtview = 0x7f0a48c3;

    public static final int stepr2c3txtview = 0x7f0a48c4;

    public static final int stepr2c5txtview = 0x7f0a48c5;

    public static final int stepr3c1txtview = 0x7f0a48c6;

    public static final int stepr3c2txtview = 0x7f0a48c7;

    public static final int stepr3c3txtview = 0x7f0a48c8;

    public static final int stepr3c5txtview = 0x7f0a48c9;

    public static final int stepr4c1txtview = 0x7f0a48ca;

    public static final int stepr4c2txtview = 0x7f0a48cb;

    public static final int stepr4c3txtview = 0x7f0a48cc;

    public static final int stepr4c5txtview = 0x7f0a48cd;

    public static final int stepr5c1txtview = 0x7f0a48ce;

    public static final int stepr5c2txtview = 0x7f0a48cf;

    public static final int stepr5c3txtview = 0x7f0a48d0;

    public static final int stepr5c5txtview = 0x7f0a48d1;

    public static final int steps7Layout = 0x7f0a48d2;

    public static final int steps8Layout = 0x7f0a48d3;

    public static final int steps9Layout = 0x7f0a48d4;

    public static final int stepsContentLayout = 0x7f0a48d5;

    public static final int stepsQuesChange_tv = 0x7f0a48d6;

    public static final int stepsScrollLayout = 0x7f0a48d7;

    public static final int stepsScrollView = 0x7f0a48d8;

    public static final int stepsTxtLayout = 0x7f0a48d9;

    public static final int stepsmainImgView = 0x7f0a48da;

    /**
     * steptr1 to steptr7 are contiguous, 0x48db to 0x48e1.
     */
    public static final int steptr1 = 0x7f0a48db;

    public static final int steptr2 = 0x7f0a48dc;

    public static final int steptr3 = 0x7f0a48dd;

    public static final int steptr4 = 0x7f0a48de;

    public static final int steptr5 = 0x7f0a48df;

    public static final int steptr6 = 0x7f0a48e0;

    public static final int steptr7 = 0x7f0a48e1;

    public static final int steroneTextMale = 0x7f0a48e2;

    public static final int steroneTextfemale = 0x7f0a48e3;

    public static final int stethoscop = 0x7f0a48e4;

    public static final int stick = 0x7f0a48e5;

    public static final int stick1 = 0x7f0a48e6;

    public static final int stick2 = 0x7f0a48e7;

    public static final int sticky_parent = 0x7f0a48e8;

    public static final int stimulates = 0x7f0a48e9;

    public static final int stock = 0x7f0a48ea;

    public static final int stone1 = 0x7f0a48eb;

    public static final int stratifiedClick = 0x7f0a48ec;

    public static final int stratifiedLine = 0x7f0a48ed;

    public static final int street = 0x7f0a48ee;

    public static final int streetLayout = 0x7f0a48ef;

    public static final int stretch = 0x7f0a48f0;

    public static final int striationLine = 0x7f0a48f1;

    public static final int striationLine2 = 0x7f0a48f2;

    public static final int striationText = 0x7f0a48f3;

    public static final int striationText2 = 0x7f0a48f4;

    public static final int strictedTxt = 0x7f0a48f5;

    public static final int stripHeading = 0x7f0a48f6;

    public static final int stripImageOutline = 0x7f0a48f7;

    public static final int stripLayout = 0x7f0a48f8;

    public static final int stripScreenImage = 0x7f0a48f9;

    public static final int stripScreenText = 0x7f0a48fa;

    public static final int stripText = 0x7f0a48fb;

    public static final int stripTextBack = 0x7f0a48fc;

    public static final int strong = 0x7f0a48fd;

    public static final int strongTxt = 0x7f0a48fe;

    /**
     * This is the highest value in the class, 0x7f0a48ff. A name sorting after it takes 0x7f0a4900
     * if the one-step rule is kept.
     */
    public static final int structureClick = 0x7f0a48ff;
}
