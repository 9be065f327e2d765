package app.ui.ids;

/**
 * Holds int identifiers as compile-time constants. Each field is static final with a literal
 * initializer, so javac copies the value into every class that reads it. A changed value therefore
 * reaches a caller only after that caller is recompiled too. The class is final, so no subclass
 * can declare fields that hide these names. All values here are distinct, which lets any of them
 * serve as case labels in one switch without a duplicate-label error.
 */
public final class ViewIds {

    /**
     * baseId is not the first value of the run below. relcard14t3_3d is 0x7f0a3d0b, which is
     * 0x3939 (14649) above baseId. Code that needs a named id should read that field directly
     * rather than add an offset to baseId.
     */
    public static final int baseId = 0x7f0a03d2;

    /**
     * From here to the end of the class the values form one unbroken run. It starts at 0x7f0a3d0b,
     * and each field is exactly one more than the field before it. The fields are also sorted by
     * name in character-code order. Adding a name in its sorted place while keeping the run
     * gapless means renumbering every field after it. Keep the run free of repeats: two fields
     * with the same value could not both be case labels in one switch.
     */
    public static final int relcard14t3_3d = 0x7f0a3d0b;
    public static final int relcard15 = 0x7f0a3d0c;
    public static final int relcard16 = 0x7f0a3d0d;
    /**
     * relcard1t3_3d comes after relcard16 because names are compared one character at a time, and
     * '6' (0x36) sorts before 't' (0x74).
     */
    public static final int relcard1t3_3d = 0x7f0a3d0e;
    public static final int relcard2 = 0x7f0a3d0f;
    public static final int relcard2t3_3d = 0x7f0a3d10;
    public static final int relcard3 = 0x7f0a3d11;
    public static final int relcard3t3_3d = 0x7f0a3d12;
    public static final int relcard4 = 0x7f0a3d13;
    public static final int relcard4t3_3d = 0x7f0a3d14;
    public static final int relcard5 = 0x7f0a3d15;
    public static final int relcard5t3_3d = 0x7f0a3d16;
    public static final int relcard6 = 0x7f0a3d17;
    public static final int relcard6t3_3d = 0x7f0a3d18;
    public static final int relcard7 = 0x7f0a3d19;
    public static final int relcard7t3_3d = 0x7f0a3d1a;
    public static final int relcard8 = 0x7f0a3d1b;
    public static final int relcard8t3_3d = 0x7f0a3d1c;
    public static final int relcard9 = 0x7f0a3d1d;
    public static final int relcard9t3_3d = 0x7f0a3d1e;
    public static final int relcardboardComT2sc3 = 0x7f0a3d1f;
    public static final int relcementComT2sc3 = 0x7f0a3d20;
    public static final int relcementmanufacturingCNPsc07 = 0x7f0a3d21;
    public static final int relcenterT1_03_2_2_2 = 0x7f0a3d22;
    public static final int relcenterT3_3_2 = 0x7f0a3d23;
    public static final int relcenterT5_2c = 0x7f0a3d24;
    public static final int relcentersc04 = 0x7f0a3d25;
    public static final int relchalkComT2sc3 = 0x7f0a3d26;
    public static final int relcheck2T2_01 = 0x7f0a3d27;
    public static final int relcheckCAPST5_2c = 0x7f0a3d28;
    public static final int relcheckT2_01 = 0x7f0a3d29;
    public static final int relcheckT5_2c = 0x7f0a3d2a;
    public static final int relcircle1T1_2 = 0x7f0a3d2b;
    public static final int relcircle2T1_2 = 0x7f0a3d2c;
    public static final int relcircle3T1_2 = 0x7f0a3d2d;
    public static final int relcircle4T1_2 = 0x7f0a3d2e;
    public static final int relcircle5T1_2 = 0x7f0a3d2f;
    public static final int relcircle6T1_2 = 0x7f0a3d30;
    public static final int relcircle7T1_2 = 0x7f0a3d31;
    /**
     * Uppercase letters sort before lowercase in this order. That is why
     * relcircleBlueCOMT2sc15anew through relcircleXVSt3_02a all come before relcirclebVSt3_02a.
     */
    public static final int relcircleBlueCOMT2sc15anew = 0x7f0a3d32;
    public static final int relcircleCoalDepositsindia = 0x7f0a3d33;
    public static final int relcircleLeftOneCOMT2sc07 = 0x7f0a3d34;
    public static final int relcircleLeftOneCOMT2sc08 = 0x7f0a3d35;
    public static final int relcircleLeftTwoCOMT2sc07 = 0x7f0a3d36;
    public static final int relcircleLeftTwoCOMT2sc08 = 0x7f0a3d37;
    public static final int relcircleOnef3COMT2sc08 = 0x7f0a3d38;
    public static final int relcircleROneCOMT2sc07 = 0x7f0a3d39;
    public static final int relcircleROneCOMT2sc08 = 0x7f0a3d3a;
    public static final int relcircleROneF4COMT2sc08 = 0x7f0a3d3b;
    public static final int relcircleRThreeCOMT2sc07 = 0x7f0a3d3c;
    public static final int relcircleRThreeCOMT2sc08 = 0x7f0a3d3d;
    public static final int relcircleRTwoCOMT2sc07 = 0x7f0a3d3e;
    public static final int relcircleRTwoCOMT2sc08 = 0x7f0a3d3f;
    public static final int relcircleVSt3_02a = 0x7f0a3d40;
    public static final int relcircleXVSt3_02a = 0x7f0a3d41;
    public static final int relcirclebVSt3_02a = 0x7f0a3d42;
    public static final int relcircleelectronF1t2_2_1final = 0x7f0a3d43;
    public static final int relcircleelectronF2t2_2_1final = 0x7f0a3d44;
    public static final int relcircleelectronF3t2_2_1final = 0x7f0a3d45;
    public static final int relcircleelectronHt4_a = 0x7f0a3d46;
    public static final int relcircleelectronal1t4_a = 0x7f0a3d47;
    public static final int relcircleelectronal2t4_a = 0x7f0a3d48;
    public static final int relcircleelectronal3t4_a = 0x7f0a3d49;
    public static final int relcircleelectront4_a = 0x7f0a3d4a;
    public static final int relcirclegreyH2 = 0x7f0a3d4b;
    public static final int relcirclegreyNa2 = 0x7f0a3d4c;
    public static final int relcirclehome1T1_02L1 = 0x7f0a3d4d;
    public static final int relcirclehome1T1_02L2 = 0x7f0a3d4e;
    public static final int relcirclehome1T1_03L1 = 0x7f0a3d4f;
    public static final int relcirclehome1T1_03L2 = 0x7f0a3d50;
    public static final int relcircleoilDepositsindia = 0x7f0a3d51;
    public static final int relcirclepurpleCl2 = 0x7f0a3d52;
    public static final int relcirclepurpleClH2 = 0x7f0a3d53;
    public static final int relcircleq1t2_06 = 0x7f0a3d54;
    public static final int relcircleq2t2_06 = 0x7f0a3d55;
    public static final int relcircleq3t2_06 = 0x7f0a3d56;
    public static final int relcirclewhiteCl = 0x7f0a3d57;
    public static final int relcirclewhiteClH = 0x7f0a3d58;
    public static final int relcirclewhiteH = 0x7f0a3d59;
    public static final int relcirclewhiteHCl = 0x7f0a3d5a;
    public static final int relcirclewhiteNa = 0x7f0a3d5b;
    public static final int relcirclewhiteNaCl = 0x7f0a3d5c;
    public static final int relcleaningagentt4 = 0x7f0a3d5d;
    public static final int relcoalGascnpSC08 = 0x7f0a3d5e;
    public static final int relcoalTarcnpSC08 = 0x7f0a3d5f;
    public static final int relcoalcnpSC05 = 0x7f0a3d60;
    public static final int relcoalcnpt2SC01 = 0x7f0a3d61;
    public static final int relcoalcnpt2SC01zzz = 0x7f0a3d62;
    public static final int relcoalsc04 = 0x7f0a3d63;
    public static final int relcoastlinesc17 = 0x7f0a3d64;
    public static final int relcoastlinetapbacksc17 = 0x7f0a3d65;
    public static final int relcoastlinetapsc17 = 0x7f0a3d66;
    public static final int relcokecnpSC08 = 0x7f0a3d67;
    public static final int relcommercialsc15 = 0x7f0a3d68;
    public static final int relcommercialsc17 = 0x7f0a3d69;
    public static final int relconversationbacksc09 = 0x7f0a3d6a;
    public static final int relcore = 0x7f0a3d6b;
    public static final int relcowdungCOMT2sc07 = 0x7f0a3d6c;
    public static final int relcowdungCOMT2sc08 = 0x7f0a3d6d;
    public static final int relcrossl1eq1T1_02l1 = 0x7f0a3d6e;
    public static final int relcrossl1eq2T1_02l1 = 0x7f0a3d6f;
    public static final int relcrossl1eq3T1_02l1 = 0x7f0a3d70;
    public static final int relcrossl1eq4T1_02l1 = 0x7f0a3d71;
    public static final int relcrossl1eq5T1_02l1 = 0x7f0a3d72;
    public static final int relcrossl1eq6T1_02l1 = 0x7f0a3d73;
    public static final int relcrossl1eq7T1_02l1 = 0x7f0a3d74;
    public static final int relcrossl1eq8T1_02l1 = 0x7f0a3d75;
    public static final int relcrossl2eq1T1_02L2 = 0x7f0a3d76;
    public static final int relcrossl2eq2T1_02L2 = 0x7f0a3d77;
    public static final int relcrossl2eq3T1_02L2 = 0x7f0a3d78;
    public static final int relcrossl2eq4T1_02L2 = 0x7f0a3d79;
    public static final int relcrossl2eq5T1_02L2 = 0x7f0a3d7a;
    public static final int relcrust = 0x7f0a3d7b;
    public static final int reldrillingbacksc09 = 0x7f0a3d7c;
    public static final int reldropA111CNPsc03 = 0x7f0a3d7d;
    public static final int reldropA444CNPsc03 = 0x7f0a3d7e;
    public static final int reldropB222CNPsc03 = 0x7f0a3d7f;
    public static final int reldropB555CNPsc03 = 0x7f0a3d80;
    public static final int reldropC333CNPsc03 = 0x7f0a3d81;
    public static final int reldropC666CNPsc03 = 0x7f0a3d82;
    public static final int reldrum = 0x7f0a3d83;
    public static final int reldrumDRAGsc02 = 0x7f0a3d84;
    public static final int reldrumDROPsc02 = 0x7f0a3d85;
    public static final int relearthSC61CnPT1 = 0x7f0a3d86;
    public static final int relearthT2_1_1_1 = 0x7f0a3d87;
    public static final int relearthTapT2_1_1_1 = 0x7f0a3d88;
    public static final int relearthcnpSC01T22222 = 0x7f0a3d89;
    /**
     * release and releaseLabel sit here only because of the sort. "relea" followed by 's' comes
     * after "relea" followed by 'r' in relearthcnpSC01T22222. A name also sorts before any longer
     * name that starts with it, so release precedes releaseLabel.
     */
    public static final int release = 0x7f0a3d8a;
    public static final int releaseLabel = 0x7f0a3d8b;
    public static final int releditTextsT5_2c = 0x7f0a3d8c;
    public static final int relfactorybacksc09 = 0x7f0a3d8d;
    public static final int relfallingobjectsc17 = 0x7f0a3d8e;
    public static final int relfalseq2t2_06 = 0x7f0a3d8f;
    public static final int relfdbktextq2t2_06 = 0x7f0a3d90;
    public static final int relfdbktextq3t2_06 = 0x7f0a3d91;
    public static final int relfdbktextt2_06 = 0x7f0a3d92;
    public static final int relfeedbackq1t2_06 = 0x7f0a3d93;
    public static final int relfeedbackq2t2_06 = 0x7f0a3d94;
    public static final int relfeedbackq3t2_06 = 0x7f0a3d95;
    public static final int relfirecrackerbacksc09 = 0x7f0a3d96;
    public static final int relflipsc16 = 0x7f0a3d97;
    public static final int relflute = 0x7f0a3d98;
    public static final int relfluteDRAGsc02 = 0x7f0a3d99;
    public static final int relfluteDROPsc02 = 0x7f0a3d9a;
    public static final int relfossilframe2CNPsc05 = 0x7f0a3d9b;
    public static final int relfossilfuelframe3CNPsc05 = 0x7f0a3d9c;
    public static final int relframe1 = 0x7f0a3d9d;
    public static final int relframe14_05a = 0x7f0a3d9e;
    public static final int relframe1T1_04_a = 0x7f0a3d9f;
    public static final int relframe1T1_05_01 = 0x7f0a3da0;
    public static final int relframe1T2_01 = 0x7f0a3da1;
    public static final int relframe1T3 = 0x7f0a3da2;
    public static final int relframe1T3_1_2 = 0x7f0a3da3;
    public static final int relframe1T3_3 = 0x7f0a3da4;
    public static final int relframe1T4_3a = 0x7f0a3da5;
    public static final int relframe1T4_a = 0x7f0a3da6;
    public static final int relframe1_t1_2 = 0x7f0a3da7;
    public static final int relframe1a4_05a = 0x7f0a3da8;
    public static final int relframe1backsc08 = 0x7f0a3da9;
    public static final int relframe1end = 0x7f0a3daa;
    public static final int relframe1npsc17 = 0x7f0a3dab;
    public static final int relframe1sc03T2CnP = 0x7f0a3dac;
    public static final int relframe1sc05 = 0x7f0a3dad;
    public static final int relframe1sc06sound = 0x7f0a3dae;
    public static final int relframe1sc07 = 0x7f0a3daf;
    public static final int relframe1sc07CnPT1 = 0x7f0a3db0;
    public static final int relframe1sc07NPT2 = 0x7f0a3db1;
    public static final int relframe1sc08 = 0x7f0a3db2;
    public static final int relframe1sc08CNOT2 = 0x7f0a3db3;
    public static final int relframe1sc15anew = 0x7f0a3db4;
    public static final int relframe1soundsc07 = 0x7f0a3db5;
    public static final int relframe1soundsc10 = 0x7f0a3db6;
    public static final int relframe2 = 0x7f0a3db7;
    public static final int relframe222sc02T2CnP2222 = 0x7f0a3db8;
    public static final int relframe2LeftGRIDsc15anew = 0x7f0a3db9;
    public static final int relframe2Right2sc15anew = 0x7f0a3dba;
    public static final int relframe2RightPartAsc15anew = 0x7f0a3dbb;
    public static final int relframe2Rightsc15anew = 0x7f0a3dbc;
    public static final int relframe2T1_04_a = 0x7f0a3dbd;
    public static final int relframe2T1_05_01 = 0x7f0a3dbe;
    public static final int relframe2T1_05_a = 0x7f0a3dbf;
    public static final int relframe2T2_01 = 0x7f0a3dc0;
    public static final int relframe2T3 = 0x7f0a3dc1;
    public static final int relframe2T3_1_2 = 0x7f0a3dc2;
    public static final int relframe2T4_3a = 0x7f0a3dc3;
    public static final int relframe2T4_a = 0x7f0a3dc4;
    public static final int relframe2_t1_2 = 0x7f0a3dc5;
    public static final int relframe2aT2_2 = 0x7f0a3dc6;
    public static final int relframe2aT3_3 = 0x7f0a3dc7;
    public static final int relframe2aT4_05a = 0x7f0a3dc8;
    public static final int relframe2backsc08 = 0x7f0a3dc9;
    public static final int relframe2centersc07NPT2 = 0x7f0a3dca;
    public static final int relframe2end = 0x7f0a3dcb;
    public static final int relframe2leftsc07NPT2 = 0x7f0a3dcc;
    public static final int relframe2npsc17 = 0x7f0a3dcd;
    public static final int relframe2rightsc07NPT2 = 0x7f0a3dce;
    public static final int relframe2sc03T2CnP = 0x7f0a3dcf;
    public static final int relframe2sc05 = 0x7f0a3dd0;
    public static final int relframe2sc06CnPT1 = 0x7f0a3dd1;
    public static final int relframe2sc06sound = 0x7f0a3dd2;
    public static final int relframe2sc07 = 0x7f0a3dd3;
    public static final int relframe2sc07CnPT1 = 0x7f0a3dd4;
    public static final int relframe2sc07NPT2 = 0x7f0a3dd5;
    public static final int relframe2sc08 = 0x7f0a3dd6;
    public static final int relframe2sc08CNOT2 = 0x7f0a3dd7;
    public static final int relframe2sc08CnPT1 = 0x7f0a3dd8;
    public static final int relframe2sc15anew = 0x7f0a3dd9;
    public static final int relframe2soundVVsc10 = 0x7f0a3dda;
    public static final int relframe2soundsc07 = 0x7f0a3ddb;
    public static final int relframe2soundsc08 = 0x7f0a3ddc;
    public static final int relframe3 = 0x7f0a3ddd;
    public static final int relframe333sc02T2CnP2222 = 0x7f0a3dde;
    public static final int relframe3T1_05_a = 0x7f0a3ddf;
    public static final int relframe3T4_a = 0x7f0a3de0;
    public static final int relframe3end = 0x7f0a3de1;
    public static final int relframe3npsc17 = 0x7f0a3de2;
    public static final int relframe3sc05 = 0x7f0a3de3;
    public static final int relframe3sc07CnPT1 = 0x7f0a3de4;
    public static final int relframe3sc08 = 0x7f0a3de5;
    public static final int relframe4npsc17 = 0x7f0a3de6;
    public static final int relframe4sc08 = 0x7f0a3de7;
    public static final int relframeOnesc15NPT2 = 0x7f0a3de8;
    public static final int relframeOnesc16NPT2 = 0x7f0a3de9;
    public static final int relframeTwosc16NPT2 = 0x7f0a3dea;
    public static final int relframethreesc16NPT2 = 0x7f0a3deb;
    public static final int relglassComT2sc3 = 0x7f0a3dec;
    public static final int relglasspanesc17 = 0x7f0a3ded;
    public static final int relgraybelowsc03 = 0x7f0a3dee;
    public static final int relgrayt2_2_1 = 0x7f0a3def;
    public static final int relgrayt2_2_2 = 0x7f0a3df0;
    public static final int relgreenProductsq1T1_03 = 0x7f0a3df1;
    public static final int relgreenProductsq1T1_03L2 = 0x7f0a3df2;
    public static final int relgreenProductsq2T1_03 = 0x7f0a3df3;
    public static final int relgreenProductsq2T1_03L2 = 0x7f0a3df4;
    public static final int relgreenProductsq3T1_03 = 0x7f0a3df5;
    public static final int relgreenProductsq3T1_03L2 = 0x7f0a3df6;
    public static final int relgreenProductsq4T1_03 = 0x7f0a3df7;
    public static final int relgreenProductsq4T1_03L2 = 0x7f0a3df8;
    public static final int relgreenProductsq5T1_03 = 0x7f0a3df9;
    public static final int relgreenProductsq5T1_03L2 = 0x7f0a3dfa;
    public static final int relgreenProductsq6T1_03 = 0x7f0a3dfb;
    public static final int relgreenProductsq6T1_03L2 = 0x7f0a3dfc;
    public static final int relgreenTextsT3_3_1 = 0x7f0a3dfd;
    public static final int relgreenareat1_3_1 = 0x7f0a3dfe;
    public static final int relgreengradsc09 = 0x7f0a3dff;
    public static final int relgreenleftsc09 = 0x7f0a3e00;
    public static final int relgreensc13 = 0x7f0a3e01;
    public static final int relgreyT1_01 = 0x7f0a3e02;
    public static final int relgreyT1_03 = 0x7f0a3e03;
    public static final int relgreyT1_05 = 0x7f0a3e04;
    public static final int relgreyT3_02 = 0x7f0a3e05;
    public static final int relgreyT3_3a = 0x7f0a3e06;
    public static final int relgreyareat1_3_1 = 0x7f0a3e07;
    public static final int relgreyimgt2_1a = 0x7f0a3e08;
    public static final int relgreyimgt2_2_1 = 0x7f0a3e09;
    public static final int relgreyimgt2_2_2 = 0x7f0a3e0a;
    public static final int relgreypopupt2_1a = 0x7f0a3e0b;
    public static final int relgreypopupt2_2_2 = 0x7f0a3e0c;
    public static final int relgridgraph = 0x7f0a3e0d;
    public static final int relgridtap = 0x7f0a3e0e;
    public static final int relguitar = 0x7f0a3e0f;
    public static final int relguitarDRAGsc02 = 0x7f0a3e10;
    public static final int relguitarDROPsc2 = 0x7f0a3e11;
    public static final int relhHoldcookingsc05 = 0x7f0a3e12;
    public static final int relhexaGreyCOMT2sc15anew = 0x7f0a3e13;
    public static final int relhillssc17 = 0x7f0a3e14;
    public static final int relhilltapbackssc17 = 0x7f0a3e15;
    public static final int relhilltapssc17 = 0x7f0a3e16;
    public static final int relhouseholdsc15 = 0x7f0a3e17;
    public static final int relhouseholdsc17 = 0x7f0a3e18;
    public static final int relhousesc17 = 0x7f0a3e19;
    public static final int relhousetapbacksc17 = 0x7f0a3e1a;
    public static final int relhousetapsc17 = 0x7f0a3e1b;
    public static final int relintensityleftT4_3a = 0x7f0a3e1c;
    public static final int reljetbacksc09 = 0x7f0a3e1d;
    public static final int rell1q12botT1_02l1 = 0x7f0a3e1e;
    public static final int rell1q13botT1_02l1 = 0x7f0a3e1f;
    public static final int rell1q14botT1_02l1 = 0x7f0a3e20;
    public static final int rell1q15botT1_02l1 = 0x7f0a3e21;
    public static final int rell1q16botT1_02l1 = 0x7f0a3e22;
    public static final int rell1q17botT1_02l1 = 0x7f0a3e23;
    public static final int rell1q18botT1_02l1 = 0x7f0a3e24;
    /**
     * rell1q1ibotT1_02l1 comes after rell1q18botT1_02l1, not before rell1q12botT1_02l1, because
     * 'i' sorts after every digit.
     */
    public static final int rell1q1ibotT1_02l1 = 0x7f0a3e25;
    public static final int rell1welldoneT3_3_a = 0x7f0a3e26;
    public static final int rell1welldoneT3_3_b = 0x7f0a3e27;
    public static final int rell1welldoneT5_2_a1 = 0x7f0a3e28;
    public static final int rell1welldoneT5_2_a1level2 = 0x7f0a3e29;
    public static final int rell1welldoneT5_2_a3level3 = 0x7f0a3e2a;
    public static final int rell1welldoneT5_2_b1 = 0x7f0a3e2b;
    public static final int rell1welldoneT5_2_b2 = 0x7f0a3e2c;
    public static final int rellastimg = 0x7f0a3e2d;
    public static final int rellayFrame1 = 0x7f0a3e2e;
    public static final int relleft1T02_02_a6 = 0x7f0a3e2f;
    public static final int relleft1T02_02_a7 = 0x7f0a3e30;
    public static final int relleft1T1_03 = 0x7f0a3e31;
    public static final int relleftCNPsc02 = 0x7f0a3e32;
    public static final int relleftZOOMsc07 = 0x7f0a3e33;
    public static final int relleftanscorrect1 = 0x7f0a3e34;
    public static final int relleftanscorrect2 = 0x7f0a3e35;
    public static final int relleftanscorrect3 = 0x7f0a3e36;
    public static final int relleftanscorrect4 = 0x7f0a3e37;
    public static final int relleftanscorrect5 = 0x7f0a3e38;
    public static final int relleftbott4 = 0x7f0a3e39;
    public static final int relleftquestion = 0x7f0a3e3a;
    public static final int relleftsc07 = 0x7f0a3e3b;
    public static final int relleftt1_2 = 0x7f0a3e3c;
    public static final int relleftt4 = 0x7f0a3e3d;
    public static final int rellemonjuicet4 = 0x7f0a3e3e;
    public static final int rellevel1T1_02l1 = 0x7f0a3e3f;
    public static final int rellevel1T3_3_a = 0x7f0a3e40;
    public static final int rellevel1T3_3_b = 0x7f0a3e41;
    public static final int rellevel1T5_2add = 0x7f0a3e42;
    public static final int rellevel1T5_2addlevel2 = 0x7f0a3e43;
    public static final int rellevel1T5_2addlevel3 = 0x7f0a3e44;
    public static final int rellevel2T1_02L2 = 0x7f0a3e45;
    public static final int rellistViewT5_2_1a = 0x7f0a3e46;
    public static final int rellistViewT5_2_1c = 0x7f0a3e47;
    public static final int relloudnessleftT4_3a = 0x7f0a3e48;
    public static final int rellowersc11 = 0x7f0a3e49;
    /**
     * relmain precedes relmain2 and the relmainT... names because a name that is a prefix of
     * another always sorts first.
     */
    public static final int relmain = 0x7f0a3e4a;
    public static final int relmain2 = 0x7f0a3e4b;
    public static final int relmainT1_01 = 0x7f0a3e4c;
    public static final int relmainT1_02 = 0x7f0a3e4d;
    public static final int relmainT1_02L2 = 0x7f0a3e4e;
    public static final int relmainT1_02l1 = 0x7f0a3e4f;
    public static final int relmainT1_03 = 0x7f0a3e50;
    public static final int relmainT1_03L2 = 0x7f0a3e51;
    public static final int relmainT1_03_2_2_2 = 0x7f0a3e52;
    public static final int relmainT1_05 = 0x7f0a3e53;
    public static final int relmainT1_05frame1 = 0x7f0a3e54;
    public static final int relmainT1_05frame2 = 0x7f0a3e55;
    public static final int relmainT1_06 = 0x7f0a3e56;
    public static final int relmainT3_01_01_a = 0x7f0a3e57;
    public static final int relmainT3_01_02_a = 0x7f0a3e58;
    public static final int relmainT3_07 = 0x7f0a3e59;
    public static final int relmainT3_1_a = 0x7f0a3e5a;
    public static final int relmainT3_2 = 0x7f0a3e5b;
    public static final int relmainT3_3_d = 0x7f0a3e5c;
    public static final int relmainT3_3a = 0x7f0a3e5d;
    public static final int relmainT4 = 0x7f0a3e5e;
    public static final int relmainT4_02_a = 0x7f0a3e5f;
    public static final int relmainT5_02 = 0x7f0a3e60;
    public static final int relmainammonia = 0x7f0a3e61;
    public static final int relmaincarbon = 0x7f0a3e62;
    public static final int relmaincarbont3_1_1_a = 0x7f0a3e63;
    public static final int relmainglucose = 0x7f0a3e64;
    public static final int relmaingreenq1T1_03 = 0x7f0a3e65;
    public static final int relmaingreenq1T1_03L2 = 0x7f0a3e66;
    public static final int relmaingreenq2T1_03 = 0x7f0a3e67;
    public static final int relmaingreenq2T1_03L2 = 0x7f0a3e68;
    public static final int relmaingreenq3T1_03 = 0x7f0a3e69;
    public static final int relmaingreenq3T1_03L2 = 0x7f0a3e6a;
    public static final int relmaingreenq4T1_03 = 0x7f0a3e6b;
    public static final int relmaingreenq4T1_03L2 = 0x7f0a3e6c;
    public static final int relmaingreenq5T1_03 = 0x7f0a3e6d;
    public static final int relmaingreenq5T1_03L2 = 0x7f0a3e6e;
    public static final int relmaingreenq6T1_03 = 0x7f0a3e6f;
    public static final int relmaingreenq6T1_03L2 = 0x7f0a3e70;
    public static final int relmainmethane = 0x7f0a3e71;
    public static final int relmainmethanet3_1_1_a = 0x7f0a3e72;
    public static final int relmainpurpleRq1T1_03L2 = 0x7f0a3e73;
    public static final int relmainpurpleRq2T1_03L2 = 0x7f0a3e74;
    public static final int relmainpurpleRq3T1_03 = 0x7f0a3e75;
    public static final int relmainpurpleRq3T1_03L2 = 0x7f0a3e76;
    public static final int relmainpurpleRq4T1_03 = 0x7f0a3e77;
    public static final int relmainpurpleRq4T1_03L2 = 0x7f0a3e78;
    public static final int relmainpurpleRq5T1_03 = 0x7f0a3e79;
    public static final int relmainpurpleRq5T1_03L2 = 0x7f0a3e7a;
    public static final int relmainpurpleRq6T1_03 = 0x7f0a3e7b;
    public static final int relmainpurpleRq6T1_03L2 = 0x7f0a3e7c;
    public static final int relmainpurpleq1T1_03 = 0x7f0a3e7d;
    public static final int relmainpurpleq1T1_03L2 = 0x7f0a3e7e;
    public static final int relmainpurpleq2T1_03 = 0x7f0a3e7f;
    public static final int relmainpurpleq2T1_03L2 = 0x7f0a3e80;
    public static final int relmainpurpleq3T1_03 = 0x7f0a3e81;
    public static final int relmainpurpleq3T1_03L2 = 0x7f0a3e82;
    public static final int relmainpurpleq4T1_03 = 0x7f0a3e83;
    public static final int relmainpurpleq4T1_03L2 = 0x7f0a3e84;
    public static final int relmainpurpleq5T1_03 = 0x7f0a3e85;
    public static final int relmainpurpleq5T1_03L2 = 0x7f0a3e86;
    public static final int relmainpurpleq6T1_03 = 0x7f0a3e87;
    public static final int relmainpurpleq6T1_03L2 = 0x7f0a3e88;
    public static final int relmainpurplerightq1T1_03 = 0x7f0a3e89;
    public static final int relmainpurplerightq2T1_03 = 0x7f0a3e8a;
    public static final int relmainrel1T1_03 = 0x7f0a3e8b;
    public static final int relmainrel1T5_02 = 0x7f0a3e8c;
    /**
     * This is the last value in the run. 0x7f0a3e8d − 0x7f0a3d0b = 0x182 (386), so the run holds
     * 387 fields. A field whose name sorts after this one would continue the run at 0x7f0a3e8e.
     */
    public static final int relmaint1_3_2_2_1 = 0x7f0a3e8d;
}
