package app.ui.ids;

/**
 * Holder for the int view ids that code looks up by constant. Every value has the same top two
 * bytes, 0x7f and 0x0a. Under the Android resource id layout 0xPPTTEEEE, that means one package
 * byte, one type byte, and a 16-bit entry index. Each field here is a static final int initialised
 * with a literal, so it is a compile-time constant. Java copies the number into each class that
 * reads it. If a value changes here, every class that uses it must be recompiled, or it keeps the
 * old number.
 */
public final class ViewIds {
    /**
     * This sits in the same 0x7f0a space as the entries below but outside their run. Its entry
     * index is 0x03d2, which is 0x48d7 (18647) below the first listed entry at 0x4ca9. Adding an
     * offset to this value does not give a listed id unless the offset lands inside 0x48d7 to
     * 0x4a93. Keep that in mind before adding or removing entries on the assumption that the list
     * stays contiguous.
     */
    public static final int baseId = 0x7f0a03d2;

    /**
     * From here to the end of the class the values rise by exactly one per line with no gaps. The
     * run goes from 0x7f0a4ca9 to 0x7f0a4e65, which is 0x1bc + 1 = 445 constants. The order is the
     * character-code order of the names. A new name inserted in sorted position shifts every later
     * value by one. Any stored or hard-coded copy of a later number then points at a different
     * view.
     */
    public static final int textViewDialogBtnNo = 0x7f0a4ca9;
    public static final int textViewDialogBtnYes = 0x7f0a4caa;
    public static final int textViewDialogHdr = 0x7f0a4cab;
    public static final int textViewDiaphragm = 0x7f0a4cac;
    public static final int textViewDimen1 = 0x7f0a4cad;
    public static final int textViewDimen2 = 0x7f0a4cae;
    public static final int textViewDimen3 = 0x7f0a4caf;
    public static final int textViewDimen4 = 0x7f0a4cb0;
    public static final int textViewDimen5 = 0x7f0a4cb1;
    public static final int textViewDimen6 = 0x7f0a4cb2;
    public static final int textViewDimen7 = 0x7f0a4cb3;
    public static final int textViewDimen8 = 0x7f0a4cb4;
    public static final int textViewDispMode = 0x7f0a4cb5;
    public static final int textViewDiv = 0x7f0a4cb6;
    public static final int textViewDot = 0x7f0a4cb7;
    public static final int textViewDrag = 0x7f0a4cb8;
    public static final int textViewDragTitle1 = 0x7f0a4cb9;
    /**
     * Digits sort as characters, not as numbers, so "DragTitle10" to "DragTitle12" fall between
     * "DragTitle1" and "DragTitle2". The ids are therefore not in numeric-suffix order. For
     * example, DragTitle2 is 0x7f0a4cbd, not 0x7f0a4cb9 + 1. Do not compute DragTitleN as the
     * DragTitle1 id plus N - 1. Use the named constants or an explicit array of them.
     */
    public static final int textViewDragTitle10 = 0x7f0a4cba;
    public static final int textViewDragTitle11 = 0x7f0a4cbb;
    public static final int textViewDragTitle12 = 0x7f0a4cbc;
    public static final int textViewDragTitle2 = 0x7f0a4cbd;
    public static final int textViewDragTitle3 = 0x7f0a4cbe;
    public static final int textViewDragTitle4 = 0x7f0a4cbf;
    public static final int textViewDragTitle5 = 0x7f0a4cc0;
    public static final int textViewDragTitle6 = 0x7f0a4cc1;
    public static final int textViewDragTitle7 = 0x7f0a4cc2;
    public static final int textViewDragTitle8 = 0x7f0a4cc3;
    public static final int textViewDragTitle9 = 0x7f0a4cc4;
    public static final int textViewDrinking = 0x7f0a4cc5;
    public static final int textViewDrive = 0x7f0a4cc6;
    public static final int textViewDuode = 0x7f0a4cc7;
    public static final int textViewDuodenum = 0x7f0a4cc8;
    public static final int textViewEgg = 0x7f0a4cc9;
    public static final int textViewElephantAns = 0x7f0a4cca;
    public static final int textViewEmbryo = 0x7f0a4ccb;
    public static final int textViewEnergy = 0x7f0a4ccc;
    public static final int textViewEnergyIcon = 0x7f0a4ccd;
    public static final int textViewEnergyii = 0x7f0a4cce;
    public static final int textViewEnv = 0x7f0a4ccf;
    public static final int textViewEnvIcon = 0x7f0a4cd0;
    public static final int textViewEnvii = 0x7f0a4cd1;
    public static final int textViewEquals31 = 0x7f0a4cd2;
    public static final int textViewEquals32 = 0x7f0a4cd3;
    public static final int textViewEquals41 = 0x7f0a4cd4;
    public static final int textViewEsophagus = 0x7f0a4cd5;
    public static final int textViewEukar = 0x7f0a4cd6;
    public static final int textViewExercising = 0x7f0a4cd7;
    public static final int textViewExp012 = 0x7f0a4cd8;
    public static final int textViewExp013a = 0x7f0a4cd9;
    public static final int textViewExp013b = 0x7f0a4cda;
    public static final int textViewExp014 = 0x7f0a4cdb;
    /**
     * "Exp012", "Exp013a" and "Exp014" come before "Exp11" because the character '0' sorts before
     * '1'. Letter suffixes such as "Exp13a" and "Exp13b" sit next to each other. The Exp group is
     * ordered by characters, not by the numbers the names suggest.
     */
    public static final int textViewExp11 = 0x7f0a4cdc;
    public static final int textViewExp12 = 0x7f0a4cdd;
    public static final int textViewExp13a = 0x7f0a4cde;
    public static final int textViewExp13b = 0x7f0a4cdf;
    public static final int textViewExp14 = 0x7f0a4ce0;
    public static final int textViewExp15 = 0x7f0a4ce1;
    public static final int textViewExp16a = 0x7f0a4ce2;
    public static final int textViewExp16b = 0x7f0a4ce3;
    public static final int textViewExp17 = 0x7f0a4ce4;
    public static final int textViewExp18 = 0x7f0a4ce5;
    public static final int textViewExp21 = 0x7f0a4ce6;
    public static final int textViewExp22a = 0x7f0a4ce7;
    public static final int textViewExp22b = 0x7f0a4ce8;
    public static final int textViewExp23 = 0x7f0a4ce9;
    public static final int textViewExp24a = 0x7f0a4cea;
    public static final int textViewExp24b = 0x7f0a4ceb;
    public static final int textViewExp25 = 0x7f0a4cec;
    public static final int textViewExp26 = 0x7f0a4ced;
    public static final int textViewExp27 = 0x7f0a4cee;
    public static final int textViewExp28 = 0x7f0a4cef;
    public static final int textViewExp29 = 0x7f0a4cf0;
    public static final int textViewExp30 = 0x7f0a4cf1;
    public static final int textViewExp31 = 0x7f0a4cf2;
    public static final int textViewExp32 = 0x7f0a4cf3;
    public static final int textViewExp33 = 0x7f0a4cf4;
    public static final int textViewExp36 = 0x7f0a4cf5;
    public static final int textViewExp37 = 0x7f0a4cf6;
    /**
     * Digits sort before upper-case letters, so every "Exp" name with a digit comes ahead of
     * "ExpA". Upper-case names ("ExpX2") come before lower-case ones ("Explanation", "Expr").
     */
    public static final int textViewExpA = 0x7f0a4cf7;
    public static final int textViewExpA1 = 0x7f0a4cf8;
    public static final int textViewExpA2 = 0x7f0a4cf9;
    public static final int textViewExpA3 = 0x7f0a4cfa;
    public static final int textViewExpA4 = 0x7f0a4cfb;
    public static final int textViewExpB = 0x7f0a4cfc;
    public static final int textViewExpB1 = 0x7f0a4cfd;
    public static final int textViewExpB2 = 0x7f0a4cfe;
    public static final int textViewExpB3 = 0x7f0a4cff;
    public static final int textViewExpB4 = 0x7f0a4d00;
    public static final int textViewExpX = 0x7f0a4d01;
    public static final int textViewExpX1 = 0x7f0a4d02;
    public static final int textViewExpX2 = 0x7f0a4d03;
    public static final int textViewExplanation = 0x7f0a4d04;
    public static final int textViewExpr = 0x7f0a4d05;
    public static final int textViewFeedBackHint = 0x7f0a4d06;
    public static final int textViewFeedback = 0x7f0a4d07;
    public static final int textViewFeedbackInst = 0x7f0a4d08;
    public static final int textViewFemalePartof1 = 0x7f0a4d09;
    public static final int textViewFibrin = 0x7f0a4d0a;
    public static final int textViewGastricfolds = 0x7f0a4d0b;
    public static final int textViewGrowth = 0x7f0a4d0c;
    public static final int textViewGrowthIcon = 0x7f0a4d0d;
    public static final int textViewGrowthii = 0x7f0a4d0e;
    public static final int textViewHandcatapult = 0x7f0a4d0f;
    public static final int textViewHeader = 0x7f0a4d10;
    public static final int textViewHeader1 = 0x7f0a4d11;
    public static final int textViewHeader2 = 0x7f0a4d12;
    public static final int textViewHeader3 = 0x7f0a4d13;
    public static final int textViewHeaderMedianStep1 = 0x7f0a4d14;
    public static final int textViewHeaderMedianStep2 = 0x7f0a4d15;
    public static final int textViewHeaderMode = 0x7f0a4d16;
    public static final int textViewHeaderStep1 = 0x7f0a4d17;
    public static final int textViewHeaderStep2 = 0x7f0a4d18;
    public static final int textViewHeaderStep4 = 0x7f0a4d19;
    public static final int textViewHeading = 0x7f0a4d1a;
    public static final int textViewHeading2 = 0x7f0a4d1b;
    public static final int textViewHelp = 0x7f0a4d1c;
    public static final int textViewHint = 0x7f0a4d1d;
    public static final int textViewHomeBCell = 0x7f0a4d1e;
    public static final int textViewHomeMCell = 0x7f0a4d1f;
    public static final int textViewHomeNCell = 0x7f0a4d20;
    public static final int textViewHomeOrgs = 0x7f0a4d21;
    public static final int textViewHomeSCell = 0x7f0a4d22;
    public static final int textViewHuman1 = 0x7f0a4d23;
    public static final int textViewHuman2 = 0x7f0a4d24;
    public static final int textViewHuman3 = 0x7f0a4d25;
    public static final int textViewHumanClick1 = 0x7f0a4d26;
    public static final int textViewHumanClick2 = 0x7f0a4d27;
    public static final int textViewHumanClick3 = 0x7f0a4d28;
    public static final int textViewHumanLabel = 0x7f0a4d29;
    public static final int textViewHumanLabel2 = 0x7f0a4d2a;
    public static final int textViewHydra1 = 0x7f0a4d2b;
    public static final int textViewHydra2 = 0x7f0a4d2c;
    public static final int textViewHydraClick1 = 0x7f0a4d2d;
    public static final int textViewHydraClick2 = 0x7f0a4d2e;
    public static final int textViewHydraClick3 = 0x7f0a4d2f;
    public static final int textViewIcon1 = 0x7f0a4d30;
    public static final int textViewIcon2 = 0x7f0a4d31;
    public static final int textViewIcon3 = 0x7f0a4d32;
    public static final int textViewIcon4 = 0x7f0a4d33;
    public static final int textViewIconPage1 = 0x7f0a4d34;
    public static final int textViewIconPage2 = 0x7f0a4d35;
    public static final int textViewIconPage3 = 0x7f0a4d36;
    public static final int textViewIieum = 0x7f0a4d37;
    public static final int textViewInfoHdr = 0x7f0a4d38;
    public static final int textViewInfoTxt = 0x7f0a4d39;
    public static final int textViewInputA = 0x7f0a4d3a;
    public static final int textViewInputB = 0x7f0a4d3b;
    public static final int textViewInputX = 0x7f0a4d3c;
    public static final int textViewInst = 0x7f0a4d3d;
    public static final int textViewInst1 = 0x7f0a4d3e;
    public static final int textViewInst2 = 0x7f0a4d3f;
    public static final int textViewInst3 = 0x7f0a4d40;
    public static final int textViewInst4 = 0x7f0a4d41;
    public static final int textViewInst5 = 0x7f0a4d42;
    public static final int textViewInst6 = 0x7f0a4d43;
    public static final int textViewInstCopy1 = 0x7f0a4d44;
    public static final int textViewInstCopy2 = 0x7f0a4d45;
    public static final int textViewInstCopy3 = 0x7f0a4d46;
    public static final int textViewInstCopy4 = 0x7f0a4d47;
    public static final int textViewInstMedian = 0x7f0a4d48;
    public static final int textViewInteger = 0x7f0a4d49;
    public static final int textViewJej = 0x7f0a4d4a;
    public static final int textViewKey0 = 0x7f0a4d4b;
    public static final int textViewKey1 = 0x7f0a4d4c;
    public static final int textViewKey2 = 0x7f0a4d4d;
    public static final int textViewKey3 = 0x7f0a4d4e;
    public static final int textViewKey4 = 0x7f0a4d4f;
    public static final int textViewKey5 = 0x7f0a4d50;
    public static final int textViewKey6 = 0x7f0a4d51;
    public static final int textViewKey7 = 0x7f0a4d52;
    public static final int textViewKey8 = 0x7f0a4d53;
    public static final int textViewKey9 = 0x7f0a4d54;
    public static final int textViewKeyDot = 0x7f0a4d55;
    public static final int textViewKeyMinus = 0x7f0a4d56;
    public static final int textViewKeyX = 0x7f0a4d57;
    public static final int textViewKeyY = 0x7f0a4d58;
    public static final int textViewKeyZ = 0x7f0a4d59;
    /**
     * "LPG" comes before "LargeIntestine" because upper-case 'P' (0x50) has a lower code than
     * lower-case 'a' (0x61). The order is case-sensitive. Place new mixed-case names by character
     * code, or every value after them shifts differently than expected.
     */
    public static final int textViewLPG = 0x7f0a4d5a;
    public static final int textViewLargeIntestine = 0x7f0a4d5b;
    public static final int textViewLarynx = 0x7f0a4d5c;
    public static final int textViewLaunchOst = 0x7f0a4d5d;
    public static final int textViewLawsHdr = 0x7f0a4d5e;
    public static final int textViewLeafLike1 = 0x7f0a4d5f;
    public static final int textViewLeavesNdBark = 0x7f0a4d60;
    public static final int textViewLeavesNdBarkTappable = 0x7f0a4d61;
    public static final int textViewLine1 = 0x7f0a4d62;
    /**
     * "Line101" sits between "Line1" and "Line11", and "Line21" follows "Line2". A loop that adds
     * a fixed step to the Line1 id reaches the wrong views. For example, Line1 + 1 is Line101
     * (0x7f0a4d63), not Line2.
     */
    public static final int textViewLine101 = 0x7f0a4d63;
    public static final int textViewLine11 = 0x7f0a4d64;
    public static final int textViewLine12 = 0x7f0a4d65;
    public static final int textViewLine13 = 0x7f0a4d66;
    public static final int textViewLine14 = 0x7f0a4d67;
    public static final int textViewLine2 = 0x7f0a4d68;
    public static final int textViewLine21 = 0x7f0a4d69;
    public static final int textViewLine3 = 0x7f0a4d6a;
    public static final int textViewLine31 = 0x7f0a4d6b;
    public static final int textViewLine4 = 0x7f0a4d6c;
    public static final int textViewLine41 = 0x7f0a4d6d;
    public static final int textViewLine5 = 0x7f0a4d6e;
    public static final int textViewLine51 = 0x7f0a4d6f;
    public static final int textViewLine6 = 0x7f0a4d70;
    public static final int textViewLine61 = 0x7f0a4d71;
    public static final int textViewLine7 = 0x7f0a4d72;
    public static final int textViewLine71 = 0x7f0a4d73;
    public static final int textViewLine8 = 0x7f0a4d74;
    public static final int textViewLine81 = 0x7f0a4d75;
    public static final int textViewLine9 = 0x7f0a4d76;
    public static final int textViewLine91 = 0x7f0a4d77;
    public static final int textViewLymphCapillary = 0x7f0a4d78;
    public static final int textViewLymphFluid = 0x7f0a4d79;
    public static final int textViewLymphFluidBullet = 0x7f0a4d7a;
    public static final int textViewLymphFluidBullet2 = 0x7f0a4d7b;
    public static final int textViewLymphFluidExplanation = 0x7f0a4d7c;
    public static final int textViewLymphFluidExplanation2 = 0x7f0a4d7d;
    public static final int textViewLymphFluidTap = 0x7f0a4d7e;
    public static final int textViewLymphaticVessel = 0x7f0a4d7f;
    public static final int textViewLyso = 0x7f0a4d80;
    public static final int textViewMalePartof1 = 0x7f0a4d81;
    public static final int textViewMean = 0x7f0a4d82;
    public static final int textViewMedian1 = 0x7f0a4d83;
    public static final int textViewMedian2 = 0x7f0a4d84;
    public static final int textViewMedian3 = 0x7f0a4d85;
    public static final int textViewMedian4 = 0x7f0a4d86;
    public static final int textViewMedian5 = 0x7f0a4d87;
    public static final int textViewMedian6 = 0x7f0a4d88;
    public static final int textViewMetalNo = 0x7f0a4d89;
    public static final int textViewMetalYes = 0x7f0a4d8a;
    public static final int textViewMidday = 0x7f0a4d8b;
    public static final int textViewMinus = 0x7f0a4d8c;
    public static final int textViewMinusO1 = 0x7f0a4d8d;
    public static final int textViewMinusO2 = 0x7f0a4d8e;
    public static final int textViewMode1 = 0x7f0a4d8f;
    public static final int textViewMode2 = 0x7f0a4d90;
    public static final int textViewMode3 = 0x7f0a4d91;
    public static final int textViewMode4 = 0x7f0a4d92;
    public static final int textViewModeAuto = 0x7f0a4d93;
    public static final int textViewModeCube = 0x7f0a4d94;
    public static final int textViewModeMan = 0x7f0a4d95;
    public static final int textViewModeNotCube = 0x7f0a4d96;
    public static final int textViewMoisTxt = 0x7f0a4d97;
    public static final int textViewMouth = 0x7f0a4d98;
    public static final int textViewMouthCav = 0x7f0a4d99;
    public static final int textViewMovt = 0x7f0a4d9a;
    public static final int textViewMovt1 = 0x7f0a4d9b;
    public static final int textViewMovt2 = 0x7f0a4d9c;
    public static final int textViewMovtIcon = 0x7f0a4d9d;
    public static final int textViewMovtii = 0x7f0a4d9e;
    public static final int textViewMul = 0x7f0a4d9f;
    public static final int textViewMulti1 = 0x7f0a4da0;
    public static final int textViewMulti2 = 0x7f0a4da1;
    public static final int textViewMulti3 = 0x7f0a4da2;
    public static final int textViewMulti4 = 0x7f0a4da3;
    public static final int textViewMulti5 = 0x7f0a4da4;
    public static final int textViewMulti6 = 0x7f0a4da5;
    public static final int textViewMulti7 = 0x7f0a4da6;
    public static final int textViewMulti8 = 0x7f0a4da7;
    public static final int textViewMultiCell = 0x7f0a4da8;
    public static final int textViewMultiCellClick = 0x7f0a4da9;
    public static final int textViewMultiTxt1 = 0x7f0a4daa;
    /**
     * MultiTxt10 to MultiTxt18 come right after MultiTxt1, and MultiTxt2 starts at 0x7f0a4db4. The
     * values for MultiTxt1 to 9 are not consecutive. The gap between MultiTxt1 (0x7f0a4daa) and
     * MultiTxt2 is 10.
     */
    public static final int textViewMultiTxt10 = 0x7f0a4dab;
    public static final int textViewMultiTxt11 = 0x7f0a4dac;
    public static final int textViewMultiTxt12 = 0x7f0a4dad;
    public static final int textViewMultiTxt13 = 0x7f0a4dae;
    public static final int textViewMultiTxt14 = 0x7f0a4daf;
    public static final int textViewMultiTxt15 = 0x7f0a4db0;
    public static final int textViewMultiTxt16 = 0x7f0a4db1;
    public static final int textViewMultiTxt17 = 0x7f0a4db2;
    public static final int textViewMultiTxt18 = 0x7f0a4db3;
    public static final int textViewMultiTxt2 = 0x7f0a4db4;
    public static final int textViewMultiTxt3 = 0x7f0a4db5;
    public static final int textViewMultiTxt4 = 0x7f0a4db6;
    public static final int textViewMultiTxt5 = 0x7f0a4db7;
    public static final int textViewMultiTxt6 = 0x7f0a4db8;
    public static final int textViewMultiTxt7 = 0x7f0a4db9;
    public static final int textViewMultiTxt8 = 0x7f0a4dba;
    public static final int textViewMultiTxt9 = 0x7f0a4dbb;
    public static final int textViewMuscleText = 0x7f0a4dbc;
    public static final int textViewMuscularlayers = 0x7f0a4dbd;
    public static final int textViewNatural = 0x7f0a4dbe;
    public static final int textViewNerveCell = 0x7f0a4dbf;
    public static final int textViewNerveText = 0x7f0a4dc0;
    public static final int textViewNonMetalNo = 0x7f0a4dc1;
    public static final int textViewNonMetalYes = 0x7f0a4dc2;
    public static final int textViewNose = 0x7f0a4dc3;
    public static final int textViewNucleus = 0x7f0a4dc4;
    public static final int textViewNumber = 0x7f0a4dc5;
    /**
     * Upper-case "OST" comes before "Oesophagus", and "Ost" comes after "Organ13". Names that
     * differ only by letter case get separate ids, far apart. Check which one the layout uses
     * before swapping them.
     */
    public static final int textViewOST = 0x7f0a4dc6;
    public static final int textViewOesophagus = 0x7f0a4dc7;
    public static final int textViewOp1 = 0x7f0a4dc8;
    public static final int textViewOp2 = 0x7f0a4dc9;
    public static final int textViewOp3 = 0x7f0a4dca;
    public static final int textViewOption1 = 0x7f0a4dcb;
    public static final int textViewOption2 = 0x7f0a4dcc;
    public static final int textViewOption3 = 0x7f0a4dcd;
    public static final int textViewOption4 = 0x7f0a4dce;
    public static final int textViewOptionMean = 0x7f0a4dcf;
    public static final int textViewOptionMedian = 0x7f0a4dd0;
    public static final int textViewOptionMode = 0x7f0a4dd1;
    public static final int textViewOrg = 0x7f0a4dd2;
    public static final int textViewOrgan13 = 0x7f0a4dd3;
    public static final int textViewOst = 0x7f0a4dd4;
    public static final int textViewOst1 = 0x7f0a4dd5;
    public static final int textViewOst2 = 0x7f0a4dd6;
    public static final int textViewOst3 = 0x7f0a4dd7;
    public static final int textViewOst5 = 0x7f0a4dd8;
    public static final int textViewOst6 = 0x7f0a4dd9;
    public static final int textViewOstii = 0x7f0a4dda;
    public static final int textViewOutcomeHdr = 0x7f0a4ddb;
    public static final int textViewOutput = 0x7f0a4ddc;
    public static final int textViewOutput1 = 0x7f0a4ddd;
    public static final int textViewOutput2 = 0x7f0a4dde;
    public static final int textViewOutput3 = 0x7f0a4ddf;
    public static final int textViewOutput4 = 0x7f0a4de0;
    public static final int textViewOutputRes = 0x7f0a4de1;
    public static final int textViewOutputStep4 = 0x7f0a4de2;
    public static final int textViewOvary = 0x7f0a4de3;
    public static final int textViewOverlay = 0x7f0a4de4;
    public static final int textViewPE1Height = 0x7f0a4de5;
    public static final int textViewPage1 = 0x7f0a4de6;
    /**
     * Page10 to Page12 fall between Page1 and Page2, so Page2 is 0x7f0a4dea rather than Page1 + 1.
     * The same pattern holds for SelCard10 to SelCard13 and for ShowAns11 to ShowAns13.
     */
    public static final int textViewPage10 = 0x7f0a4de7;
    public static final int textViewPage11 = 0x7f0a4de8;
    public static final int textViewPage12 = 0x7f0a4de9;
    public static final int textViewPage2 = 0x7f0a4dea;
    public static final int textViewPage3 = 0x7f0a4deb;
    public static final int textViewPage4 = 0x7f0a4dec;
    public static final int textViewPage5 = 0x7f0a4ded;
    public static final int textViewPage6 = 0x7f0a4dee;
    public static final int textViewPage7 = 0x7f0a4def;
    public static final int textViewPage8 = 0x7f0a4df0;
    public static final int textViewPage9 = 0x7f0a4df1;
    public static final int textViewPartOf1 = 0x7f0a4df2;
    public static final int textViewPartReset = 0x7f0a4df3;
    public static final int textViewPetal = 0x7f0a4df4;
    public static final int textViewPgNoV1 = 0x7f0a4df5;
    public static final int textViewPgNoV2 = 0x7f0a4df6;
    public static final int textViewPharynx = 0x7f0a4df7;
    public static final int textViewPlantBodies = 0x7f0a4df8;
    public static final int textViewPlantBodiesTappable = 0x7f0a4df9;
    public static final int textViewPlantCell = 0x7f0a4dfa;
    public static final int textViewPlatelet = 0x7f0a4dfb;
    public static final int textViewProAngle1 = 0x7f0a4dfc;
    public static final int textViewProAngle2 = 0x7f0a4dfd;
    public static final int textViewProkar = 0x7f0a4dfe;
    public static final int textViewProperty = 0x7f0a4dff;
    public static final int textViewQuadQues = 0x7f0a4e00;
    public static final int textViewQues = 0x7f0a4e01;
    public static final int textViewQuesA = 0x7f0a4e02;
    public static final int textViewQuesB = 0x7f0a4e03;
    public static final int textViewQuesData = 0x7f0a4e04;
    public static final int textViewQuesDimens = 0x7f0a4e05;
    public static final int textViewQuesExp1 = 0x7f0a4e06;
    public static final int textViewQuesExp2 = 0x7f0a4e07;
    public static final int textViewQuesIdentity = 0x7f0a4e08;
    public static final int textViewQuesTxt = 0x7f0a4e09;
    public static final int textViewQuesTxt1 = 0x7f0a4e0a;
    public static final int textViewQuesTxt2 = 0x7f0a4e0b;
    public static final int textViewR1 = 0x7f0a4e0c;
    public static final int textViewR2 = 0x7f0a4e0d;
    public static final int textViewR3 = 0x7f0a4e0e;
    public static final int textViewRB1 = 0x7f0a4e0f;
    public static final int textViewRB2 = 0x7f0a4e10;
    public static final int textViewRB3 = 0x7f0a4e11;
    public static final int textViewRB4 = 0x7f0a4e12;
    public static final int textViewRQuesHead = 0x7f0a4e13;
    public static final int textViewRQuesText = 0x7f0a4e14;
    public static final int textViewRational = 0x7f0a4e15;
    public static final int textViewRayPath = 0x7f0a4e16;
    public static final int textViewReceptacle = 0x7f0a4e17;
    public static final int textViewRectum = 0x7f0a4e18;
    public static final int textViewRedBloodCell = 0x7f0a4e19;
    public static final int textViewRefIndex = 0x7f0a4e1a;
    public static final int textViewRepro = 0x7f0a4e1b;
    public static final int textViewReproIcon = 0x7f0a4e1c;
    public static final int textViewReproii = 0x7f0a4e1d;
    public static final int textViewReset = 0x7f0a4e1e;
    public static final int textViewReset2 = 0x7f0a4e1f;
    public static final int textViewResp = 0x7f0a4e20;
    public static final int textViewResp1 = 0x7f0a4e21;
    public static final int textViewResp2 = 0x7f0a4e22;
    public static final int textViewResp3 = 0x7f0a4e23;
    public static final int textViewResp4 = 0x7f0a4e24;
    public static final int textViewResponse = 0x7f0a4e25;
    public static final int textViewRow11 = 0x7f0a4e26;
    public static final int textViewRow12 = 0x7f0a4e27;
    public static final int textViewRow21 = 0x7f0a4e28;
    public static final int textViewRow22 = 0x7f0a4e29;
    public static final int textViewRow31 = 0x7f0a4e2a;
    public static final int textViewRow32 = 0x7f0a4e2b;
    public static final int textViewRow41 = 0x7f0a4e2c;
    public static final int textViewRow42 = 0x7f0a4e2d;
    public static final int textViewRow51 = 0x7f0a4e2e;
    public static final int textViewRow52 = 0x7f0a4e2f;
    public static final int textViewRubber = 0x7f0a4e30;
    public static final int textViewScreen1 = 0x7f0a4e31;
    public static final int textViewScreen1Ost = 0x7f0a4e32;
    public static final int textViewScreen2 = 0x7f0a4e33;
    public static final int textViewScreen2Ost = 0x7f0a4e34;
    public static final int textViewScreen3 = 0x7f0a4e35;
    public static final int textViewScreen4 = 0x7f0a4e36;
    public static final int textViewSelCard1 = 0x7f0a4e37;
    public static final int textViewSelCard10 = 0x7f0a4e38;
    public static final int textViewSelCard11 = 0x7f0a4e39;
    public static final int textViewSelCard12 = 0x7f0a4e3a;
    public static final int textViewSelCard13 = 0x7f0a4e3b;
    public static final int textViewSelCard2 = 0x7f0a4e3c;
    public static final int textViewSelCard3 = 0x7f0a4e3d;
    public static final int textViewSelCard4 = 0x7f0a4e3e;
    public static final int textViewSelCard5 = 0x7f0a4e3f;
    public static final int textViewSelCard6 = 0x7f0a4e40;
    public static final int textViewSelCard7 = 0x7f0a4e41;
    public static final int textViewSelCard8 = 0x7f0a4e42;
    public static final int textViewSelCard9 = 0x7f0a4e43;
    public static final int textViewSelDone = 0x7f0a4e44;
    public static final int textViewSelNo1 = 0x7f0a4e45;
    public static final int textViewSelNo2 = 0x7f0a4e46;
    public static final int textViewSelOption1 = 0x7f0a4e47;
    public static final int textViewSelOption2 = 0x7f0a4e48;
    public static final int textViewSelOption3 = 0x7f0a4e49;
    public static final int textViewSenseIcon1 = 0x7f0a4e4a;
    public static final int textViewSenseIcon2 = 0x7f0a4e4b;
    public static final int textViewSenseIcon3 = 0x7f0a4e4c;
    public static final int textViewSenseIcon4 = 0x7f0a4e4d;
    public static final int textViewSenseIcon5 = 0x7f0a4e4e;
    public static final int textViewSenseIcon6 = 0x7f0a4e4f;
    public static final int textViewSepal = 0x7f0a4e50;
    public static final int textViewSexualRep = 0x7f0a4e51;
    public static final int textViewShapeBlood = 0x7f0a4e52;
    public static final int textViewShapeInstruction1 = 0x7f0a4e53;
    public static final int textViewShapeInstruction2 = 0x7f0a4e54;
    public static final int textViewShapeMuscle = 0x7f0a4e55;
    public static final int textViewShapeNerve = 0x7f0a4e56;
    public static final int textViewShapeSkin = 0x7f0a4e57;
    public static final int textViewShapeText = 0x7f0a4e58;
    /**
     * ShowAns is followed by ShowAns11, ShowAns12, ShowAns13 and then ShowAns2. Each of these
     * names is a separate constant. Nothing links "ShowAns2" to "ShowAns21" or "ShowAns22" except
     * where they fall in the sort order.
     */
    public static final int textViewShowAns = 0x7f0a4e59;
    public static final int textViewShowAns11 = 0x7f0a4e5a;
    public static final int textViewShowAns12 = 0x7f0a4e5b;
    public static final int textViewShowAns13 = 0x7f0a4e5c;
    public static final int textViewShowAns2 = 0x7f0a4e5d;
    public static final int textViewShowAns21 = 0x7f0a4e5e;
    public static final int textViewShowAns22 = 0x7f0a4e5f;
    public static final int textViewShowAns31 = 0x7f0a4e60;
    public static final int textViewShowAns32 = 0x7f0a4e61;
    public static final int textViewShowAns41 = 0x7f0a4e62;
    public static final int textViewShowAns42 = 0x7f0a4e63;
    public static final int textViewShowAns51 = 0x7f0a4e64;
    /**
     * This is the highest value in the run, 0x7f0a4e65. A name added after it alphabetically would
     * take 0x7f0a4e66, and no existing id would move.
     */
    public static final int textViewShowAns52 = 0x7f0a4e65;
}
