package app.ui.ids;

/**
 * Resource IDs of the app's views.
 */
public final class ViewIds {
  // aapt resource value: 0x7f0a03d2
  public static final int baseId = 0x7f0a03d2;

  // aapt resource value: 0x7f0a4900
  public static final int structureLayout = 0x7f0a4900;

  // aapt resource value: 0x7f0a4901
  public static final int studentId = 0x7f0a4901;

  // aapt resource value: 0x7f0a4902
  public static final int studentName = 0x7f0a4902;

  // aapt resource value: 0x7f0a4903
  public static final int studentName_TV_a = 0x7f0a4903;

  // aapt resource value: 0x7f0a4904
  public static final int stweight2 = 0x7f0a4904;

  // aapt resource value: 0x7f0a4905
  public static final int stweight3 = 0x7f0a4905;

  // aapt resource value: 0x7f0a4906
  public static final int stweight4 = 0x7f0a4906;

  // aapt resource value: 0x7f0a4907
  public static final int stweight5 = 0x7f0a4907;

  // aapt resource value: 0x7f0a4908
  public static final int stweight6 = 0x7f0a4908;

  // aapt resource value: 0x7f0a4909
  public static final int stweight7 = 0x7f0a4909;

  // aapt resource value: 0x7f0a490a
  public static final int subHeaderLay = 0x7f0a490a;

  // aapt resource value: 0x7f0a490b
  public static final int subHeading = 0x7f0a490b;

  // aapt resource value: 0x7f0a490c
  public static final int subMenuLayout1 = 0x7f0a490c;

  // aapt resource value: 0x7f0a490d
  public static final int subMenuLayout2 = 0x7f0a490d;

  // aapt resource value: 0x7f0a490e
  public static final int subMenuLayout3 = 0x7f0a490e;

  // aapt resource value: 0x7f0a490f
  public static final int subMenuLayout4 = 0x7f0a490f;

  // aapt resource value: 0x7f0a4910
  public static final int subPanel = 0x7f0a4910;

  // aapt resource value: 0x7f0a4911
  public static final int subScreenIconsLayout = 0x7f0a4911;

  // aapt resource value: 0x7f0a4912
  public static final int sub_btn = 0x7f0a4912;

  // aapt resource value: 0x7f0a4913
  public static final int sub_txt_3 = 0x7f0a4913;

  // aapt resource value: 0x7f0a4914
  public static final int subbackimgview = 0x7f0a4914;

  // aapt resource value: 0x7f0a4915
  public static final int subbarlayout = 0x7f0a4915;

  // aapt resource value: 0x7f0a4916
  public static final int subcribeNowBtn = 0x7f0a4916;

  // aapt resource value: 0x7f0a4917
  public static final int subjectIcon = 0x7f0a4917;

  // aapt resource value: 0x7f0a4918
  public static final int subjectIconWrap = 0x7f0a4918;

  // aapt resource value: 0x7f0a4919
  public static final int subjectName = 0x7f0a4919;

  // aapt resource value: 0x7f0a491a
  public static final int subject_name = 0x7f0a491a;

  // aapt resource value: 0x7f0a491b
  public static final int submenuOptionsLayout = 0x7f0a491b;

  // aapt resource value: 0x7f0a491c
  public static final int submenuarrow = 0x7f0a491c;

  // aapt resource value: 0x7f0a491d
  public static final int submissionStatus = 0x7f0a491d;

  // aapt resource value: 0x7f0a491e
  public static final int submit = 0x7f0a491e;

  // aapt resource value: 0x7f0a491f
  public static final int submitBack = 0x7f0a491f;

  // aapt resource value: 0x7f0a4920
  public static final int submitBtn = 0x7f0a4920;

  // aapt resource value: 0x7f0a4921
  public static final int submitButton = 0x7f0a4921;

  // aapt resource value: 0x7f0a4922
  public static final int submitButtonBack = 0x7f0a4922;

  // aapt resource value: 0x7f0a4923
  public static final int submitButtonShadow = 0x7f0a4923;

  // aapt resource value: 0x7f0a4924
  public static final int submitCover = 0x7f0a4924;

  // aapt resource value: 0x7f0a4925
  public static final int submitHomeWork = 0x7f0a4925;

  // aapt resource value: 0x7f0a4926
  public static final int submitLay = 0x7f0a4926;

  // aapt resource value: 0x7f0a4927
  public static final int submitLayout = 0x7f0a4927;

  // aapt resource value: 0x7f0a4928
  public static final int submitRespLayout = 0x7f0a4928;

  // aapt resource value: 0x7f0a4929
  public static final int submitRespLayout2 = 0x7f0a4929;

  // aapt resource value: 0x7f0a492a
  public static final int submitShadow = 0x7f0a492a;

  // aapt resource value: 0x7f0a492b
  public static final int submitTV = 0x7f0a492b;

  // aapt resource value: 0x7f0a492c
  public static final int submitTap = 0x7f0a492c;

  // aapt resource value: 0x7f0a492d
  public static final int submitText = 0x7f0a492d;

  // aapt resource value: 0x7f0a492e
  public static final int submitTxt = 0x7f0a492e;

  // aapt resource value: 0x7f0a492f
  public static final int submit_2 = 0x7f0a492f;

  // aapt resource value: 0x7f0a4930
  public static final int submit_area = 0x7f0a4930;

  // aapt resource value: 0x7f0a4931
  public static final int submit_btn = 0x7f0a4931;

  // aapt resource value: 0x7f0a4932
  public static final int submit_button_10 = 0x7f0a4932;

  // aapt resource value: 0x7f0a4933
  public static final int submit_button_9 = 0x7f0a4933;

  // aapt resource value: 0x7f0a4934
  public static final int submit_button_layout10_10 = 0x7f0a4934;

  // aapt resource value: 0x7f0a4935
  public static final int submit_button_layout_9 = 0x7f0a4935;

  // aapt resource value: 0x7f0a4936
  public static final int submit_img = 0x7f0a4936;

  // aapt resource value: 0x7f0a4937
  public static final int submit_img_2 = 0x7f0a4937;

  // aapt resource value: 0x7f0a4938
  public static final int submit_tv = 0x7f0a4938;

  // aapt resource value: 0x7f0a4939
  public static final int submit_txt = 0x7f0a4939;

  // aapt resource value: 0x7f0a493a
  public static final int submitbtn_id = 0x7f0a493a;

  // aapt resource value: 0x7f0a493b
  public static final int submitbutton = 0x7f0a493b;

  // aapt resource value: 0x7f0a493c
  public static final int submitlayout = 0x7f0a493c;

  // aapt resource value: 0x7f0a493d
  public static final int subpolarlowpresText1 = 0x7f0a493d;

  // aapt resource value: 0x7f0a493e
  public static final int subpolarlowpresText2 = 0x7f0a493e;

  // aapt resource value: 0x7f0a493f
  public static final int subscription = 0x7f0a493f;

  // aapt resource value: 0x7f0a4940
  public static final int subscriptionDetailsLay = 0x7f0a4940;

  // aapt resource value: 0x7f0a4941
  public static final int subscriptionExpiryDate = 0x7f0a4941;

  // aapt resource value: 0x7f0a4942
  public static final int subscriptionName = 0x7f0a4942;

  // aapt resource value: 0x7f0a4943
  public static final int subscriptionPlanId = 0x7f0a4943;

  // aapt resource value: 0x7f0a4944
  public static final int subscriptionPlanName = 0x7f0a4944;

  // aapt resource value: 0x7f0a4945
  public static final int subscription_pack_row = 0x7f0a4945;

  // aapt resource value: 0x7f0a4946
  public static final int subsoiltouch_tv = 0x7f0a4946;

  // aapt resource value: 0x7f0a4947
  public static final int substance = 0x7f0a4947;

  // aapt resource value: 0x7f0a4948
  public static final int substanceLine = 0x7f0a4948;

  // aapt resource value: 0x7f0a4949
  public static final int substitution = 0x7f0a4949;

  // aapt resource value: 0x7f0a494a
  public static final int subtotal = 0x7f0a494a;

  // aapt resource value: 0x7f0a494b
  public static final int subtotal_label = 0x7f0a494b;

  // aapt resource value: 0x7f0a494c
  public static final int subtractNoBtn = 0x7f0a494c;

  // aapt resource value: 0x7f0a494d
  public static final int subtrophighpresText1 = 0x7f0a494d;

  // aapt resource value: 0x7f0a494e
  public static final int subtrophighpresText2 = 0x7f0a494e;

  // aapt resource value: 0x7f0a494f
  public static final int subtxtimgview = 0x7f0a494f;

  // aapt resource value: 0x7f0a4950
  public static final int success_msg = 0x7f0a4950;

  // aapt resource value: 0x7f0a4951
  public static final int sudangrassDrag = 0x7f0a4951;

  // aapt resource value: 0x7f0a4952
  public static final int sudangrassDragText = 0x7f0a4952;

  // aapt resource value: 0x7f0a4953
  public static final int sugarBlue = 0x7f0a4953;

  // aapt resource value: 0x7f0a4954
  public static final int sugarBlueLay = 0x7f0a4954;

  // aapt resource value: 0x7f0a4955
  public static final int sugarBlueOutLine = 0x7f0a4955;

  // aapt resource value: 0x7f0a4956
  public static final int sugarChina = 0x7f0a4956;

  // aapt resource value: 0x7f0a4957
  public static final int sugarChinaLay = 0x7f0a4957;

  // aapt resource value: 0x7f0a4958
  public static final int sugarChinaOutLine = 0x7f0a4958;

  // aapt resource value: 0x7f0a4959
  public static final int sugarClick = 0x7f0a4959;

  // aapt resource value: 0x7f0a495a
  public static final int sugarDescriptionText = 0x7f0a495a;

  // aapt resource value: 0x7f0a495b
  public static final int sugarDragCover = 0x7f0a495b;

  // aapt resource value: 0x7f0a495c
  public static final int sugarDrop = 0x7f0a495c;

  // aapt resource value: 0x7f0a495d
  public static final int sugarFlow = 0x7f0a495d;

  // aapt resource value: 0x7f0a495e
  public static final int sugarGreen = 0x7f0a495e;

  // aapt resource value: 0x7f0a495f
  public static final int sugarGreenLay = 0x7f0a495f;

  // aapt resource value: 0x7f0a4960
  public static final int sugarGreenOutLine = 0x7f0a4960;

  // aapt resource value: 0x7f0a4961
  public static final int sugarRed = 0x7f0a4961;

  // aapt resource value: 0x7f0a4962
  public static final int sugarRedLay = 0x7f0a4962;

  // aapt resource value: 0x7f0a4963
  public static final int sugarRedOutLine = 0x7f0a4963;

  // aapt resource value: 0x7f0a4964
  public static final int sugarSolution1 = 0x7f0a4964;

  // aapt resource value: 0x7f0a4965
  public static final int sugarSolution2 = 0x7f0a4965;

  // aapt resource value: 0x7f0a4966
  public static final int sugarText = 0x7f0a4966;

  // aapt resource value: 0x7f0a4967
  public static final int sulphur = 0x7f0a4967;

  // aapt resource value: 0x7f0a4968
  public static final int sulphurCover = 0x7f0a4968;

  // aapt resource value: 0x7f0a4969
  public static final int sulphurCoverd = 0x7f0a4969;

  // aapt resource value: 0x7f0a496a
  public static final int sulphurLay = 0x7f0a496a;

  // aapt resource value: 0x7f0a496b
  public static final int sulphurRock = 0x7f0a496b;

  // aapt resource value: 0x7f0a496c
  public static final int sulphurText = 0x7f0a496c;

  // aapt resource value: 0x7f0a496d
  public static final int sulphurTextCov = 0x7f0a496d;

  // aapt resource value: 0x7f0a496e
  public static final int sulphuric = 0x7f0a496e;

  // aapt resource value: 0x7f0a496f
  public static final int sulphuricBack = 0x7f0a496f;

  // aapt resource value: 0x7f0a4970
  public static final int sulphuricCover = 0x7f0a4970;

  // aapt resource value: 0x7f0a4971
  public static final int sulphuricCoverDown = 0x7f0a4971;

  // aapt resource value: 0x7f0a4972
  public static final int sulphuricParent = 0x7f0a4972;

  // aapt resource value: 0x7f0a4973
  public static final int sulphuricRow = 0x7f0a4973;

  // aapt resource value: 0x7f0a4974
  public static final int sulphuricText = 0x7f0a4974;

  // aapt resource value: 0x7f0a4975
  public static final int sulphuricVideo = 0x7f0a4975;

  // aapt resource value: 0x7f0a4976
  public static final int summaryRel = 0x7f0a4976;

  // aapt resource value: 0x7f0a4977
  public static final int summer = 0x7f0a4977;

  // aapt resource value: 0x7f0a4978
  public static final int summerButton = 0x7f0a4978;

  // aapt resource value: 0x7f0a4979
  public static final int summerDate = 0x7f0a4979;

  // aapt resource value: 0x7f0a497a
  public static final int summerImage = 0x7f0a497a;

  // aapt resource value: 0x7f0a497b
  public static final int summerImageDrag = 0x7f0a497b;

  // aapt resource value: 0x7f0a497c
  public static final int summerLayout = 0x7f0a497c;

  // aapt resource value: 0x7f0a497d
  public static final int summerSmall = 0x7f0a497d;

  // aapt resource value: 0x7f0a497e
  public static final int summerText = 0x7f0a497e;

  // aapt resource value: 0x7f0a497f
  public static final int summerView = 0x7f0a497f;

  // aapt resource value: 0x7f0a4980
  public static final int sun = 0x7f0a4980;

  // aapt resource value: 0x7f0a4981
  public static final int sunImg = 0x7f0a4981;

  // aapt resource value: 0x7f0a4982
  public static final int sunLay = 0x7f0a4982;

  // aapt resource value: 0x7f0a4983
  public static final int sunLine = 0x7f0a4983;

  // aapt resource value: 0x7f0a4984
  public static final int sunflowerDrag = 0x7f0a4984;

  // aapt resource value: 0x7f0a4985
  public static final int sunflowerDragText = 0x7f0a4985;

  // aapt resource value: 0x7f0a4986
  public static final int sunimgview = 0x7f0a4986;

  // aapt resource value: 0x7f0a4987
  public static final int sunlight = 0x7f0a4987;

  // aapt resource value: 0x7f0a4988
  public static final int sunlightInstxtview = 0x7f0a4988;

  // aapt resource value: 0x7f0a4989
  public static final int sunlight_gray = 0x7f0a4989;

  // aapt resource value: 0x7f0a498a
  public static final int sunlightimgview = 0x7f0a498a;

  // aapt resource value: 0x7f0a498b
  public static final int sunlightrellayout = 0x7f0a498b;

  // aapt resource value: 0x7f0a498c
  public static final int sunlighttxtview = 0x7f0a498c;

  // aapt resource value: 0x7f0a498d
  public static final int supportive_text1 = 0x7f0a498d;

  // aapt resource value: 0x7f0a498e
  public static final int supportive_text2 = 0x7f0a498e;

  // aapt resource value: 0x7f0a498f
  public static final int supportive_text3 = 0x7f0a498f;

  // aapt resource value: 0x7f0a4990
  public static final int surfaceCircleBig = 0x7f0a4990;

  // aapt resource value: 0x7f0a4991
  public static final int surfaceCircleSmall = 0x7f0a4991;

  // aapt resource value: 0x7f0a4992
  public static final int surfaceLine = 0x7f0a4992;

  // aapt resource value: 0x7f0a4993
  public static final int surfacePipe = 0x7f0a4993;

  // aapt resource value: 0x7f0a4994
  public static final int surfaceTap = 0x7f0a4994;

  // aapt resource value: 0x7f0a4995
  public static final int surfaceTapBox = 0x7f0a4995;

  // aapt resource value: 0x7f0a4996
  public static final int surfaceText = 0x7f0a4996;

  // aapt resource value: 0x7f0a4997
  public static final int surfaceTextPointer = 0x7f0a4997;

  // aapt resource value: 0x7f0a4998
  public static final int surface_view = 0x7f0a4998;

  // aapt resource value: 0x7f0a4999
  public static final int sv_sidelayout = 0x7f0a4999;

  // aapt resource value: 0x7f0a499a
  public static final int swing = 0x7f0a499a;

  // aapt resource value: 0x7f0a499b
  public static final int swingClick = 0x7f0a499b;

  // aapt resource value: 0x7f0a499c
  public static final int swingFirstClick = 0x7f0a499c;

  // aapt resource value: 0x7f0a499d
  public static final int swingImage = 0x7f0a499d;

  // aapt resource value: 0x7f0a499e
  public static final int swingLay = 0x7f0a499e;

  // aapt resource value: 0x7f0a499f
  public static final int swingText = 0x7f0a499f;

  // aapt resource value: 0x7f0a49a0
  public static final int swipeTextView = 0x7f0a49a0;

  // aapt resource value: 0x7f0a49a1
  public static final int switchBtn = 0x7f0a49a1;

  // aapt resource value: 0x7f0a49a2
  public static final int switchC = 0x7f0a49a2;

  // aapt resource value: 0x7f0a49a3
  public static final int switchCBox = 0x7f0a49a3;

  // aapt resource value: 0x7f0a49a4
  public static final int switchO = 0x7f0a49a4;

  // aapt resource value: 0x7f0a49a5
  public static final int switchOBox = 0x7f0a49a5;

  // aapt resource value: 0x7f0a49a6
  public static final int switchbtnlayout = 0x7f0a49a6;

  // aapt resource value: 0x7f0a49a7
  public static final int symbiotic_img = 0x7f0a49a7;

  // aapt resource value: 0x7f0a49a8
  public static final int symbiotic_swappingText = 0x7f0a49a8;

  // aapt resource value: 0x7f0a49a9
  public static final int symbiotic_txt = 0x7f0a49a9;

  // aapt resource value: 0x7f0a49aa
  public static final int symbolicTxt = 0x7f0a49aa;

  // aapt resource value: 0x7f0a49ab
  public static final int synthetic = 0x7f0a49ab;

  // aapt resource value: 0x7f0a49ac
  public static final int systolic = 0x7f0a49ac;

  // aapt resource value: 0x7f0a49ad
  public static final int systolicHighlighter = 0x7f0a49ad;

  // aapt resource value: 0x7f0a49ae
  public static final int systolicText = 0x7f0a49ae;

  // aapt resource value: 0x7f0a49af
  public static final int t1 = 0x7f0a49af;

  // aapt resource value: 0x7f0a49b0
  public static final int t111 = 0x7f0a49b0;

  // aapt resource value: 0x7f0a49b1
  public static final int t111EGGE = 0x7f0a49b1;

  // aapt resource value: 0x7f0a49b2
  public static final int t111STAGE = 0x7f0a49b2;

  // aapt resource value: 0x7f0a49b3
  public static final int t1_3_2_2_1_textbtn = 0x7f0a49b3;

  // aapt resource value: 0x7f0a49b4
  public static final int t222 = 0x7f0a49b4;

  // aapt resource value: 0x7f0a49b5
  public static final int t222LARVA = 0x7f0a49b5;

  // aapt resource value: 0x7f0a49b6
  public static final int t222STAGE = 0x7f0a49b6;

  // aapt resource value: 0x7f0a49b7
  public static final int t31img1 = 0x7f0a49b7;

  // aapt resource value: 0x7f0a49b8
  public static final int t31img2 = 0x7f0a49b8;

  // aapt resource value: 0x7f0a49b9
  public static final int t31img3 = 0x7f0a49b9;

  // aapt resource value: 0x7f0a49ba
  public static final int t31img4 = 0x7f0a49ba;

  // aapt resource value: 0x7f0a49bb
  public static final int t31img5 = 0x7f0a49bb;

  // aapt resource value: 0x7f0a49bc
  public static final int t333 = 0x7f0a49bc;

  // aapt resource value: 0x7f0a49bd
  public static final int t333PUPA = 0x7f0a49bd;

  // aapt resource value: 0x7f0a49be
  public static final int t333STAGE = 0x7f0a49be;

  // aapt resource value: 0x7f0a49bf
  public static final int t33ost1 = 0x7f0a49bf;

  // aapt resource value: 0x7f0a49c0
  public static final int t35img1 = 0x7f0a49c0;

  // aapt resource value: 0x7f0a49c1
  public static final int t39img1 = 0x7f0a49c1;

  // aapt resource value: 0x7f0a49c2
  public static final int t39leftImg = 0x7f0a49c2;

  // aapt resource value: 0x7f0a49c3
  public static final int t39leftImg2 = 0x7f0a49c3;

  // aapt resource value: 0x7f0a49c4
  public static final int t39leftImg3 = 0x7f0a49c4;

  // aapt resource value: 0x7f0a49c5
  public static final int t39leftImg4 = 0x7f0a49c5;

  // aapt resource value: 0x7f0a49c6
  public static final int t39leftImg5 = 0x7f0a49c6;

  // aapt resource value: 0x7f0a49c7
  public static final int t39rightImg = 0x7f0a49c7;

  // aapt resource value: 0x7f0a49c8
  public static final int t41layout = 0x7f0a49c8;

  // aapt resource value: 0x7f0a49c9
  public static final int t444 = 0x7f0a49c9;

  // aapt resource value: 0x7f0a49ca
  public static final int t444ADULT = 0x7f0a49ca;

  // aapt resource value: 0x7f0a49cb
  public static final int t444STAGE = 0x7f0a49cb;

  // aapt resource value: 0x7f0a49cc
  public static final int t51layer1 = 0x7f0a49cc;

  // aapt resource value: 0x7f0a49cd
  public static final int t51layer2 = 0x7f0a49cd;

  // aapt resource value: 0x7f0a49ce
  public static final int t51weed = 0x7f0a49ce;

  // aapt resource value: 0x7f0a49cf
  public static final int t54bg1 = 0x7f0a49cf;

  // aapt resource value: 0x7f0a49d0
  public static final int tCANsc03 = 0x7f0a49d0;

  // aapt resource value: 0x7f0a49d1
  public static final int tCORAL = 0x7f0a49d1;

  // aapt resource value: 0x7f0a49d2
  public static final int tDOLPHINRepro = 0x7f0a49d2;

  // aapt resource value: 0x7f0a49d3
  public static final int tDrEdwardJenner = 0x7f0a49d3;

  // aapt resource value: 0x7f0a49d4
  public static final int tEXTENAL = 0x7f0a49d4;

  // aapt resource value: 0x7f0a49d5
  public static final int tExternalFertilisation = 0x7f0a49d5;

  // aapt resource value: 0x7f0a49d6
  public static final int tFERTILISATIONL = 0x7f0a49d6;

  // aapt resource value: 0x7f0a49d7
  public static final int tFROG = 0x7f0a49d7;

  // aapt resource value: 0x7f0a49d8
  public static final int tFluid = 0x7f0a49d8;

  // aapt resource value: 0x7f0a49d9
  public static final int tINADOLPHIN = 0x7f0a49d9;

  // aapt resource value: 0x7f0a49da
  public static final int tINAParameocium = 0x7f0a49da;

  // aapt resource value: 0x7f0a49db
  public static final int tINASEAURCHIN = 0x7f0a49db;

  // aapt resource value: 0x7f0a49dc
  public static final int tINAYEAST = 0x7f0a49dc;

  // aapt resource value: 0x7f0a49dd
  public static final int tMALELAYS = 0x7f0a49dd;

  // aapt resource value: 0x7f0a49de
  public static final int tNEWBORN = 0x7f0a49de;

  // aapt resource value: 0x7f0a49df
  public static final int tOYSTERS = 0x7f0a49df;

  // aapt resource value: 0x7f0a49e0
  public static final int tParameociumRepro = 0x7f0a49e0;

  // aapt resource value: 0x7f0a49e1
  public static final int tParameociumparent = 0x7f0a49e1;

  // aapt resource value: 0x7f0a49e2
  public static final int tParamoecium = 0x7f0a49e2;

  // aapt resource value: 0x7f0a49e3
  public static final int tParamoeciumGRAY = 0x7f0a49e3;

  // aapt resource value: 0x7f0a49e4
  public static final int tRolling = 0x7f0a49e4;

  // aapt resource value: 0x7f0a49e5
  public static final int tSEAURCHINRepro = 0x7f0a49e5;

  // aapt resource value: 0x7f0a49e6
  public static final int tSc1Line1 = 0x7f0a49e6;

  // aapt resource value: 0x7f0a49e7
  public static final int tSc1Line2 = 0x7f0a49e7;

  // aapt resource value: 0x7f0a49e8
  public static final int tSc2Line1 = 0x7f0a49e8;

  // aapt resource value: 0x7f0a49e9
  public static final int tSc2Line2 = 0x7f0a49e9;

  // aapt resource value: 0x7f0a49ea
  public static final int tSc2Line3 = 0x7f0a49ea;

  // aapt resource value: 0x7f0a49eb
  public static final int tSeaurchin = 0x7f0a49eb;

  // aapt resource value: 0x7f0a49ec
  public static final int tSeaurchinGRAY = 0x7f0a49ec;

  // aapt resource value: 0x7f0a49ed
  public static final int tSliding = 0x7f0a49ed;

  // aapt resource value: 0x7f0a49ee
  public static final int tTHISDIADGRAMSC03 = 0x7f0a49ee;

  // aapt resource value: 0x7f0a49ef
  public static final int tThermoplastic = 0x7f0a49ef;

  // aapt resource value: 0x7f0a49f0
  public static final int tUNDERGOESSC06 = 0x7f0a49f0;

  // aapt resource value: 0x7f0a49f1
  public static final int tUngergoes = 0x7f0a49f1;

  // aapt resource value: 0x7f0a49f2
  public static final int tYEASTDeveloping = 0x7f0a49f2;

  // aapt resource value: 0x7f0a49f3
  public static final int tYEASTRepro = 0x7f0a49f3;

  // aapt resource value: 0x7f0a49f4
  public static final int tYEASTdaughter = 0x7f0a49f4;

  // aapt resource value: 0x7f0a49f5
  public static final int tYEASTgrowth = 0x7f0a49f5;

  // aapt resource value: 0x7f0a49f6
  public static final int tYEASTparent = 0x7f0a49f6;

  // aapt resource value: 0x7f0a49f7
  public static final int tab1 = 0x7f0a49f7;

  // aapt resource value: 0x7f0a49f8
  public static final int tab1BottomArrow = 0x7f0a49f8;

  // aapt resource value: 0x7f0a49f9
  public static final int tab1TopArrow = 0x7f0a49f9;

  // aapt resource value: 0x7f0a49fa
  public static final int tab1Txt = 0x7f0a49fa;

  // aapt resource value: 0x7f0a49fb
  public static final int tab1_ArrowBlue1_Img = 0x7f0a49fb;

  // aapt resource value: 0x7f0a49fc
  public static final int tab1_ArrowBlue2_Img = 0x7f0a49fc;

  // aapt resource value: 0x7f0a49fd
  public static final int tab1_ArrowBlue3_Img = 0x7f0a49fd;

  // aapt resource value: 0x7f0a49fe
  public static final int tab1_ArrowBlue4_Img = 0x7f0a49fe;

  // aapt resource value: 0x7f0a49ff
  public static final int tab1_ArrowBlue5_Img = 0x7f0a49ff;

  // aapt resource value: 0x7f0a4a00
  public static final int tab1_ArrowBlue6_Img = 0x7f0a4a00;

  // aapt resource value: 0x7f0a4a01
  public static final int tab1_ArrowBlue7_Img = 0x7f0a4a01;

  // aapt resource value: 0x7f0a4a02
  public static final int tab1_ArrowBlue8_Img = 0x7f0a4a02;

  // aapt resource value: 0x7f0a4a03
  public static final int tab1_ArrowRed1_Img = 0x7f0a4a03;

  // aapt resource value: 0x7f0a4a04
  public static final int tab1_ArrowRed2_Img = 0x7f0a4a04;

  // aapt resource value: 0x7f0a4a05
  public static final int tab1_ArrowRed3_Img = 0x7f0a4a05;

  // aapt resource value: 0x7f0a4a06
  public static final int tab1_rotated_line1 = 0x7f0a4a06;

  // aapt resource value: 0x7f0a4a07
  public static final int tab1_rotated_line2 = 0x7f0a4a07;

  // aapt resource value: 0x7f0a4a08
  public static final int tab1_rotated_line3 = 0x7f0a4a08;

  // aapt resource value: 0x7f0a4a09
  public static final int tab1_rotated_line4 = 0x7f0a4a09;

  // aapt resource value: 0x7f0a4a0a
  public static final int tab1_straight_line1 = 0x7f0a4a0a;

  // aapt resource value: 0x7f0a4a0b
  public static final int tab1_straight_line2 = 0x7f0a4a0b;

  // aapt resource value: 0x7f0a4a0c
  public static final int tab1_straight_line3 = 0x7f0a4a0c;

  // aapt resource value: 0x7f0a4a0d
  public static final int tab1_straight_line4 = 0x7f0a4a0d;

  // aapt resource value: 0x7f0a4a0e
  public static final int tab2 = 0x7f0a4a0e;

  // aapt resource value: 0x7f0a4a0f
  public static final int tab2AOTopArrow = 0x7f0a4a0f;

  // aapt resource value: 0x7f0a4a10
  public static final int tab2TopArrow = 0x7f0a4a10;

  // aapt resource value: 0x7f0a4a11
  public static final int tab2Txt = 0x7f0a4a11;

  // aapt resource value: 0x7f0a4a12
  public static final int tab2_ArrowBlue1_Img = 0x7f0a4a12;

  // aapt resource value: 0x7f0a4a13
  public static final int tab2_ArrowBlue2_Img = 0x7f0a4a13;

  // aapt resource value: 0x7f0a4a14
  public static final int tab2_ArrowBlue3_Img = 0x7f0a4a14;

  // aapt resource value: 0x7f0a4a15
  public static final int tab2_Arrowgreen1_Img = 0x7f0a4a15;

  // aapt resource value: 0x7f0a4a16
  public static final int tab2_Arrowgreen2_Img = 0x7f0a4a16;

  // aapt resource value: 0x7f0a4a17
  public static final int tab2_Arrowgreen3_Img = 0x7f0a4a17;

  // aapt resource value: 0x7f0a4a18
  public static final int tab2_Image_Img = 0x7f0a4a18;

  // aapt resource value: 0x7f0a4a19
  public static final int tab2_ObjectImg = 0x7f0a4a19;

  // aapt resource value: 0x7f0a4a1a
  public static final int tab2_imageLabel_Txt = 0x7f0a4a1a;

  // aapt resource value: 0x7f0a4a1b
  public static final int tab2_objectLabel_Txt = 0x7f0a4a1b;

  // aapt resource value: 0x7f0a4a1c
  public static final int tab2_rotated_line_Green = 0x7f0a4a1c;

  // aapt resource value: 0x7f0a4a1d
  public static final int tab3 = 0x7f0a4a1d;

  // aapt resource value: 0x7f0a4a1e
  public static final int tab3Txt = 0x7f0a4a1e;

  // aapt resource value: 0x7f0a4a1f
  public static final int tab3_ArrowBlue1_Img = 0x7f0a4a1f;

  // aapt resource value: 0x7f0a4a20
  public static final int tab3_ArrowBlue2_Img = 0x7f0a4a20;

  // aapt resource value: 0x7f0a4a21
  public static final int tab3_Arrowgreen1_Img = 0x7f0a4a21;

  // aapt resource value: 0x7f0a4a22
  public static final int tab3_Arrowgreen2_Img = 0x7f0a4a22;

  // aapt resource value: 0x7f0a4a23
  public static final int tab3_Image_Img = 0x7f0a4a23;

  // aapt resource value: 0x7f0a4a24
  public static final int tab3_ObjectImg = 0x7f0a4a24;

  // aapt resource value: 0x7f0a4a25
  public static final int tab3_imageLabel_Txt = 0x7f0a4a25;

  // aapt resource value: 0x7f0a4a26
  public static final int tab3_objectLabel_Txt = 0x7f0a4a26;

  // aapt resource value: 0x7f0a4a27
  public static final int tab3_rotated_line1 = 0x7f0a4a27;

  // aapt resource value: 0x7f0a4a28
  public static final int tab3_rotated_line_Green = 0x7f0a4a28;

  // aapt resource value: 0x7f0a4a29
  public static final int tab3_straight_line1 = 0x7f0a4a29;

  // aapt resource value: 0x7f0a4a2a
  public static final int tab4 = 0x7f0a4a2a;

  // aapt resource value: 0x7f0a4a2b
  public static final int tab4_ArrowBlue1_Img = 0x7f0a4a2b;

  // aapt resource value: 0x7f0a4a2c
  public static final int tab4_ArrowBlue2_Img = 0x7f0a4a2c;

  // aapt resource value: 0x7f0a4a2d
  public static final int tab4_Arrowgreen1_Img = 0x7f0a4a2d;

  // aapt resource value: 0x7f0a4a2e
  public static final int tab4_Arrowgreen2_Img = 0x7f0a4a2e;

  // aapt resource value: 0x7f0a4a2f
  public static final int tab4_Image_Img = 0x7f0a4a2f;

  // aapt resource value: 0x7f0a4a30
  public static final int tab4_ObjectImg = 0x7f0a4a30;

  // aapt resource value: 0x7f0a4a31
  public static final int tab4_imageLabel_Txt = 0x7f0a4a31;

  // aapt resource value: 0x7f0a4a32
  public static final int tab4_objectLabel_Txt = 0x7f0a4a32;

  // aapt resource value: 0x7f0a4a33
  public static final int tab4_rotated_line1 = 0x7f0a4a33;

  // aapt resource value: 0x7f0a4a34
  public static final int tab4_rotated_line_Green = 0x7f0a4a34;

  // aapt resource value: 0x7f0a4a35
  public static final int tab4_straight_line1 = 0x7f0a4a35;

  // aapt resource value: 0x7f0a4a36
  public static final int tab5 = 0x7f0a4a36;

  // aapt resource value: 0x7f0a4a37
  public static final int tab5_ArrowBlue1_Img = 0x7f0a4a37;

  // aapt resource value: 0x7f0a4a38
  public static final int tab5_ArrowBlue2_Img = 0x7f0a4a38;

  // aapt resource value: 0x7f0a4a39
  public static final int tab5_Arrowgreen1_Img = 0x7f0a4a39;

  // aapt resource value: 0x7f0a4a3a
  public static final int tab5_Arrowgreen2_Img = 0x7f0a4a3a;

  // aapt resource value: 0x7f0a4a3b
  public static final int tab5_ObjectImg = 0x7f0a4a3b;

  // aapt resource value: 0x7f0a4a3c
  public static final int tab5_dotted_line1 = 0x7f0a4a3c;

  // aapt resource value: 0x7f0a4a3d
  public static final int tab5_dotted_line2 = 0x7f0a4a3d;

  // aapt resource value: 0x7f0a4a3e
  public static final int tab5_objectLabel_Txt = 0x7f0a4a3e;

  // aapt resource value: 0x7f0a4a3f
  public static final int tab5_rotated_line_Green = 0x7f0a4a3f;

  // aapt resource value: 0x7f0a4a40
  public static final int tab5_straight_line1 = 0x7f0a4a40;

  // aapt resource value: 0x7f0a4a41
  public static final int tab6 = 0x7f0a4a41;

  // aapt resource value: 0x7f0a4a42
  public static final int tab6_ArrowBlue1_Img = 0x7f0a4a42;

  // aapt resource value: 0x7f0a4a43
  public static final int tab6_ArrowBlue2_Img = 0x7f0a4a43;

  // aapt resource value: 0x7f0a4a44
  public static final int tab6_Arrowgreen1_Img = 0x7f0a4a44;

  // aapt resource value: 0x7f0a4a45
  public static final int tab6_Arrowgreen2_Img = 0x7f0a4a45;

  // aapt resource value: 0x7f0a4a46
  public static final int tab6_Image_Img = 0x7f0a4a46;

  // aapt resource value: 0x7f0a4a47
  public static final int tab6_ObjectImg = 0x7f0a4a47;

  // aapt resource value: 0x7f0a4a48
  public static final int tab6_dotted_line1 = 0x7f0a4a48;

  // aapt resource value: 0x7f0a4a49
  public static final int tab6_dotted_line2 = 0x7f0a4a49;

  // aapt resource value: 0x7f0a4a4a
  public static final int tab6_imageLabel_Txt = 0x7f0a4a4a;

  // aapt resource value: 0x7f0a4a4b
  public static final int tab6_objectLabel_Txt = 0x7f0a4a4b;

  // aapt resource value: 0x7f0a4a4c
  public static final int tab6_rotated_line_Green = 0x7f0a4a4c;

  // aapt resource value: 0x7f0a4a4d
  public static final int tab6_straight_line1 = 0x7f0a4a4d;

  // aapt resource value: 0x7f0a4a4e
  public static final int tabLay = 0x7f0a4a4e;

  // aapt resource value: 0x7f0a4a4f
  public static final int tabLayout = 0x7f0a4a4f;

  // aapt resource value: 0x7f0a4a50
  public static final int tabMode = 0x7f0a4a50;

  // aapt resource value: 0x7f0a4a51
  public static final int tab_header = 0x7f0a4a51;

  // aapt resource value: 0x7f0a4a52
  public static final int tab_row_1 = 0x7f0a4a52;

  // aapt resource value: 0x7f0a4a53
  public static final int tab_row_2 = 0x7f0a4a53;

  // aapt resource value: 0x7f0a4a54
  public static final int tab_shadow_con = 0x7f0a4a54;

  // aapt resource value: 0x7f0a4a55
  public static final int tabbtnimgview = 0x7f0a4a55;

  // aapt resource value: 0x7f0a4a56
  public static final int table = 0x7f0a4a56;

  // aapt resource value: 0x7f0a4a57
  public static final int table1 = 0x7f0a4a57;

  // aapt resource value: 0x7f0a4a58
  public static final int table2 = 0x7f0a4a58;

  // aapt resource value: 0x7f0a4a59
  public static final int tableAgeHeadtxtview = 0x7f0a4a59;

  // aapt resource value: 0x7f0a4a5a
  public static final int tableAgetxtview1 = 0x7f0a4a5a;

  // aapt resource value: 0x7f0a4a5b
  public static final int tableAgetxtview2 = 0x7f0a4a5b;

  // aapt resource value: 0x7f0a4a5c
  public static final int tableAgetxtview3 = 0x7f0a4a5c;

  // aapt resource value: 0x7f0a4a5d
  public static final int tableAgetxtview4 = 0x7f0a4a5d;

  // aapt resource value: 0x7f0a4a5e
  public static final int tableAgetxtview5 = 0x7f0a4a5e;

  // aapt resource value: 0x7f0a4a5f
  public static final int tableAgetxtview6 = 0x7f0a4a5f;

  // aapt resource value: 0x7f0a4a60
  public static final int tableAgetxtview7 = 0x7f0a4a60;

  // aapt resource value: 0x7f0a4a61
  public static final int tableAgetxtview8 = 0x7f0a4a61;

  // aapt resource value: 0x7f0a4a62
  public static final int tableAgetxtview9 = 0x7f0a4a62;

  // aapt resource value: 0x7f0a4a63
  public static final int tableBacklayout = 0x7f0a4a63;

  // aapt resource value: 0x7f0a4a64
  public static final int tableLay = 0x7f0a4a64;

  // aapt resource value: 0x7f0a4a65
  public static final int tableLayout = 0x7f0a4a65;

  // aapt resource value: 0x7f0a4a66
  public static final int tableLayoutRow5 = 0x7f0a4a66;

  // aapt resource value: 0x7f0a4a67
  public static final int tableLayout_a = 0x7f0a4a67;

  // aapt resource value: 0x7f0a4a68
  public static final int tablePinkBox1 = 0x7f0a4a68;

  // aapt resource value: 0x7f0a4a69
  public static final int tablePinkBox2 = 0x7f0a4a69;

  // aapt resource value: 0x7f0a4a6a
  public static final int tablePinkBox3 = 0x7f0a4a6a;

  // aapt resource value: 0x7f0a4a6b
  public static final int tablePinkBox4 = 0x7f0a4a6b;

  // aapt resource value: 0x7f0a4a6c
  public static final int tableRow1 = 0x7f0a4a6c;

  // aapt resource value: 0x7f0a4a6d
  public static final int tableRow2 = 0x7f0a4a6d;

  // aapt resource value: 0x7f0a4a6e
  public static final int tableRow3 = 0x7f0a4a6e;

  // aapt resource value: 0x7f0a4a6f
  public static final int tableRow4 = 0x7f0a4a6f;

  // aapt resource value: 0x7f0a4a70
  public static final int tableScrollTopLayout = 0x7f0a4a70;

  // aapt resource value: 0x7f0a4a71
  public static final int tableShadow = 0x7f0a4a71;

  // aapt resource value: 0x7f0a4a72
  public static final int tableShadowVer = 0x7f0a4a72;

  // aapt resource value: 0x7f0a4a73
  public static final int tableStep1_03 = 0x7f0a4a73;

  // aapt resource value: 0x7f0a4a74
  public static final int tableStep2_03 = 0x7f0a4a74;

  // aapt resource value: 0x7f0a4a75
  public static final int tableStep3_03 = 0x7f0a4a75;

  // aapt resource value: 0x7f0a4a76
  public static final int tableStep4_03 = 0x7f0a4a76;

  // aapt resource value: 0x7f0a4a77
  public static final int tableTitletxtview = 0x7f0a4a77;

  // aapt resource value: 0x7f0a4a78
  public static final int tableValue1 = 0x7f0a4a78;

  // aapt resource value: 0x7f0a4a79
  public static final int tableValue2 = 0x7f0a4a79;

  // aapt resource value: 0x7f0a4a7a
  public static final int tableValue3 = 0x7f0a4a7a;

  // aapt resource value: 0x7f0a4a7b
  public static final int tableValue4 = 0x7f0a4a7b;

  // aapt resource value: 0x7f0a4a7c
  public static final int tableValue5 = 0x7f0a4a7c;

  // aapt resource value: 0x7f0a4a7d
  public static final int tablebrHeadtxtview = 0x7f0a4a7d;

  // aapt resource value: 0x7f0a4a7e
  public static final int tablebrtxtview1 = 0x7f0a4a7e;

  // aapt resource value: 0x7f0a4a7f
  public static final int tablebrtxtview2 = 0x7f0a4a7f;

  // aapt resource value: 0x7f0a4a80
  public static final int tablebrtxtview3 = 0x7f0a4a80;

  // aapt resource value: 0x7f0a4a81
  public static final int tablebrtxtview4 = 0x7f0a4a81;

  // aapt resource value: 0x7f0a4a82
  public static final int tablebrtxtview5 = 0x7f0a4a82;

  // aapt resource value: 0x7f0a4a83
  public static final int tablebrtxtview6 = 0x7f0a4a83;

  // aapt resource value: 0x7f0a4a84
  public static final int tablebrtxtview7 = 0x7f0a4a84;

  // aapt resource value: 0x7f0a4a85
  public static final int tablebrtxtview8 = 0x7f0a4a85;

  // aapt resource value: 0x7f0a4a86
  public static final int tablebrtxtview9 = 0x7f0a4a86;

  // aapt resource value: 0x7f0a4a87
  public static final int tablecolimgview1 = 0x7f0a4a87;

  // aapt resource value: 0x7f0a4a88
  public static final int tablelay = 0x7f0a4a88;

  // aapt resource value: 0x7f0a4a89
  public static final int tablerowimgview1 = 0x7f0a4a89;

  // aapt resource value: 0x7f0a4a8a
  public static final int tablerowimgview2 = 0x7f0a4a8a;

  // aapt resource value: 0x7f0a4a8b
  public static final int tablerowimgview3 = 0x7f0a4a8b;

  // aapt resource value: 0x7f0a4a8c
  public static final int tablerowimgview4 = 0x7f0a4a8c;

  // aapt resource value: 0x7f0a4a8d
  public static final int tablerowimgview5 = 0x7f0a4a8d;

  // aapt resource value: 0x7f0a4a8e
  public static final int tablerowimgview6 = 0x7f0a4a8e;

  // aapt resource value: 0x7f0a4a8f
  public static final int tablerowimgview7 = 0x7f0a4a8f;

  // aapt resource value: 0x7f0a4a90
  public static final int tablerowimgview8 = 0x7f0a4a90;

  // aapt resource value: 0x7f0a4a91
  public static final int tablerowimgview9 = 0x7f0a4a91;

  // aapt resource value: 0x7f0a4a92
  public static final int tabletImage = 0x7f0a4a92;

  // aapt resource value: 0x7f0a4a93
  public static final int tablet_card = 0x7f0a4a93;

  // aapt resource value: 0x7f0a4a94
  public static final int tablet_scheme_textview = 0x7f0a4a94;

  // aapt resource value: 0x7f0a4a95
  public static final int tabs = 0x7f0a4a95;

  // aapt resource value: 0x7f0a4a96
  public static final int tadpole1 = 0x7f0a4a96;

  // aapt resource value: 0x7f0a4a97
  public static final int tadpole10 = 0x7f0a4a97;

  // aapt resource value: 0x7f0a4a98
  public static final int tadpole11 = 0x7f0a4a98;

  // aapt resource value: 0x7f0a4a99
  public static final int tadpole12 = 0x7f0a4a99;

  // aapt resource value: 0x7f0a4a9a
  public static final int tadpole13 = 0x7f0a4a9a;

  // aapt resource value: 0x7f0a4a9b
  public static final int tadpole14 = 0x7f0a4a9b;

  // aapt resource value: 0x7f0a4a9c
  public static final int tadpole15 = 0x7f0a4a9c;

  // aapt resource value: 0x7f0a4a9d
  public static final int tadpole16 = 0x7f0a4a9d;

  // aapt resource value: 0x7f0a4a9e
  public static final int tadpole17 = 0x7f0a4a9e;

  // aapt resource value: 0x7f0a4a9f
  public static final int tadpole18 = 0x7f0a4a9f;

  // aapt resource value: 0x7f0a4aa0
  public static final int tadpole19 = 0x7f0a4aa0;

  // aapt resource value: 0x7f0a4aa1
  public static final int tadpole2 = 0x7f0a4aa1;

  // aapt resource value: 0x7f0a4aa2
  public static final int tadpole3 = 0x7f0a4aa2;

  // aapt resource value: 0x7f0a4aa3
  public static final int tadpole4 = 0x7f0a4aa3;

  // aapt resource value: 0x7f0a4aa4
  public static final int tadpole5 = 0x7f0a4aa4;

  // aapt resource value: 0x7f0a4aa5
  public static final int tadpole6 = 0x7f0a4aa5;

  // aapt resource value: 0x7f0a4aa6
  public static final int tadpole7 = 0x7f0a4aa6;

  // aapt resource value: 0x7f0a4aa7
  public static final int tadpole8 = 0x7f0a4aa7;

  // aapt resource value: 0x7f0a4aa8
  public static final int tadpole9 = 0x7f0a4aa8;

  // aapt resource value: 0x7f0a4aa9
  public static final int tadpoleA = 0x7f0a4aa9;

  // aapt resource value: 0x7f0a4aaa
  public static final int tadpoleB = 0x7f0a4aaa;

  // aapt resource value: 0x7f0a4aab
  public static final int tadpoleC = 0x7f0a4aab;

  // aapt resource value: 0x7f0a4aac
  public static final int tadpoleD = 0x7f0a4aac;

  // aapt resource value: 0x7f0a4aad
  public static final int tadpoleE = 0x7f0a4aad;

  // aapt resource value: 0x7f0a4aae
  public static final int tadpoleF = 0x7f0a4aae;

  // aapt resource value: 0x7f0a4aaf
  public static final int tadpoleG = 0x7f0a4aaf;

  // aapt resource value: 0x7f0a4ab0
  public static final int tadpoleH = 0x7f0a4ab0;

  // aapt resource value: 0x7f0a4ab1
  public static final int tadult = 0x7f0a4ab1;

  // aapt resource value: 0x7f0a4ab2
  public static final int tagLay1 = 0x7f0a4ab2;

  // aapt resource value: 0x7f0a4ab3
  public static final int tagLay2 = 0x7f0a4ab3;

  // aapt resource value: 0x7f0a4ab4
  public static final int tag_accessibility_actions = 0x7f0a4ab4;

  // aapt resource value: 0x7f0a4ab5
  public static final int tag_accessibility_clickable_spans = 0x7f0a4ab5;

  // aapt resource value: 0x7f0a4ab6
  public static final int tag_accessibility_heading = 0x7f0a4ab6;

  // aapt resource value: 0x7f0a4ab7
  public static final int tag_accessibility_pane_title = 0x7f0a4ab7;

  // aapt resource value: 0x7f0a4ab8
  public static final int tag_screen_reader_focusable = 0x7f0a4ab8;

  // aapt resource value: 0x7f0a4ab9
  public static final int tag_transition_group = 0x7f0a4ab9;

  // aapt resource value: 0x7f0a4aba
  public static final int tag_unhandled_key_event_manager = 0x7f0a4aba;

  // aapt resource value: 0x7f0a4abb
  public static final int tag_unhandled_key_listeners = 0x7f0a4abb;

  // aapt resource value: 0x7f0a4abc
  public static final int tag_val = 0x7f0a4abc;

  // aapt resource value: 0x7f0a4abd
  public static final int tallness_box = 0x7f0a4abd;

  // aapt resource value: 0x7f0a4abe
  public static final int tallness_head = 0x7f0a4abe;

  // aapt resource value: 0x7f0a4abf
  public static final int tallness_img_box = 0x7f0a4abf;

  // aapt resource value: 0x7f0a4ac0
  public static final int tank_img = 0x7f0a4ac0;

  // aapt resource value: 0x7f0a4ac1
  public static final int tanks_box = 0x7f0a4ac1;

  // aapt resource value: 0x7f0a4ac2
  public static final int tap = 0x7f0a4ac2;

  // aapt resource value: 0x7f0a4ac3
  public static final int tap1 = 0x7f0a4ac3;

  // aapt resource value: 0x7f0a4ac4
  public static final int tap2 = 0x7f0a4ac4;

  // aapt resource value: 0x7f0a4ac5
  public static final int tap3 = 0x7f0a4ac5;

  // aapt resource value: 0x7f0a4ac6
  public static final int tapInsView = 0x7f0a4ac6;

}
