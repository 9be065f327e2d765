package app.ui.ids;

// Resource id constants for text views.
public final class ViewIds {

    /**
     * Every field here is a static final int set from a literal, so each one is a compile-time
     * constant. Other classes that read it, including switch case labels, get the number copied in
     * when they are compiled. A changed value here does not reach them until they are recompiled
     * as well. baseId stands apart from the run below: 0x7f0a5ad5 minus 0x7f0a03d2 is 0x5703, or
     * 22275, and no constant in this class takes a value in between. Any offset arithmetic from
     * baseId must add at least 0x5703 to land in that run.
     */
    public static final int baseId = 0x7f0a03d2;


    /**
     * From here to the end, each value is exactly one more than the one above it. The run goes
     * from 0x7f0a5ad5 to 0x7f0a5c5a, so it holds 0x185 + 1 = 390 ids, with no gaps and no repeats.
     * The names are in ASCII order, where digits sort before capitals and capitals before lower
     * case, and the ids climb with them. That is why tvlineUppermantle comes ahead of
     * tvlineairt1_3_1. A name inserted in its sorted place breaks this run unless every later
     * value moves up by one. All values share the high half 0x7f0a, and only the low 16 bits vary.
     * The top byte 0x7f leaves the sign bit clear, so every id is a positive int, and a plain
     * signed comparison orders them as they are declared.
     */
    public static final int tvline4part2T1_04_a = 0x7f0a5ad5;
    public static final int tvline4part3circleT1_04_a = 0x7f0a5ad6;
    public static final int tvline5T1_04_a = 0x7f0a5ad7;
    public static final int tvline5T2_02 = 0x7f0a5ad8;
    public static final int tvline5part2T1_04_a = 0x7f0a5ad9;
    public static final int tvline5part3circleT1_04_a = 0x7f0a5ada;
    public static final int tvline6T2_02 = 0x7f0a5adb;
    public static final int tvlineLowermantle = 0x7f0a5adc;
    public static final int tvlineOceanic = 0x7f0a5add;
    public static final int tvlineOuter = 0x7f0a5ade;
    public static final int tvlineUppermantle = 0x7f0a5adf;
    public static final int tvlineairt1_3_1 = 0x7f0a5ae0;
    public static final int tvlinecontinental = 0x7f0a5ae1;
    public static final int tvlineinnercore = 0x7f0a5ae2;
    public static final int tvlineoil100ssc06 = 0x7f0a5ae3;
    public static final int tvlineoil20ssc06 = 0x7f0a5ae4;
    public static final int tvlineoil40ssc06 = 0x7f0a5ae5;
    public static final int tvlineoil60ssc06 = 0x7f0a5ae6;
    public static final int tvlineoil80ssc06 = 0x7f0a5ae7;
    public static final int tvlineoilsc06 = 0x7f0a5ae8;
    public static final int tvlinesteelt1_3_1 = 0x7f0a5ae9;
    public static final int tvlinevertcial = 0x7f0a5aea;
    public static final int tvlinevertcial2 = 0x7f0a5aeb;
    /**
     * tvlinevertcial, tvlinevertcial2 and tvlinevertcial3 sort ahead of the tvlinevertical names
     * because 'c' comes before 'i'. Their ids are lower for the same reason.
     */
    public static final int tvlinevertcial3 = 0x7f0a5aec;
    /**
     * tvlinevertical2 and tvlinevertcial2 are separate constants, with ids 0x7f0a5aed and
     * 0x7f0a5aeb. Both names stand as written. Choosing one for the other yields a different id
     * and no compile error.
     */
    public static final int tvlinevertical2 = 0x7f0a5aed;
    public static final int tvlineverticalOrange = 0x7f0a5aee;
    public static final int tvlineverticalOrange1 = 0x7f0a5aef;
    public static final int tvlineverticalblue = 0x7f0a5af0;
    public static final int tvlineverticalblue2 = 0x7f0a5af1;
    public static final int tvlinewatert1_3_1 = 0x7f0a5af2;
    public static final int tvlineyears1900ssc06 = 0x7f0a5af3;
    public static final int tvlineyears2000ssc06 = 0x7f0a5af4;
    public static final int tvlineyears2100ssc06 = 0x7f0a5af5;
    public static final int tvlineyears2200ssc06 = 0x7f0a5af6;
    public static final int tvlineyearssc06 = 0x7f0a5af7;
    public static final int tvliquidSC9 = 0x7f0a5af8;
    public static final int tvliving = 0x7f0a5af9;
    public static final int tvlonglarge = 0x7f0a5afa;
    public static final int tvlowermantle = 0x7f0a5afb;
    public static final int tvloweronetext = 0x7f0a5afc;
    public static final int tvlowignitionsc04 = 0x7f0a5afd;
    public static final int tvlpgsc06 = 0x7f0a5afe;
    public static final int tvmT5_2c = 0x7f0a5aff;
    /**
     * The same carry happens here: 0x7f0a5aff + 1 = 0x7f0a5b00.
     */
    public static final int tvmagnesiumhyd = 0x7f0a5b00;
    public static final int tvmanmadeMaterialCNPsc02 = 0x7f0a5b01;
    public static final int tvmantle = 0x7f0a5b02;
    public static final int tvmantleonetext = 0x7f0a5b03;
    public static final int tvmantletwotext = 0x7f0a5b04;
    public static final int tvmass1T1_1 = 0x7f0a5b05;
    public static final int tvmass2T1_1 = 0x7f0a5b06;
    public static final int tvmass3T1_1 = 0x7f0a5b07;
    public static final int tvmassMethane12u = 0x7f0a5b08;
    public static final int tvmassMethane1gt3_1_1a = 0x7f0a5b09;
    public static final int tvmassqualtoT3_1_01 = 0x7f0a5b0a;
    public static final int tvmatterT1_01 = 0x7f0a5b0b;
    public static final int tvmatterontapT1_01 = 0x7f0a5b0c;
    public static final int tvmeasuringtube = 0x7f0a5b0d;
    public static final int tvmediumt1_3_1 = 0x7f0a5b0e;
    public static final int tvmetanesc06 = 0x7f0a5b0f;
    public static final int tvmethaneTapRt = 0x7f0a5b10;
    public static final int tvmicloudlyt4_3a = 0x7f0a5b11;
    public static final int tvmiclowpitcht4_3a = 0x7f0a5b12;
    public static final int tvmicsoftlypitcht4_3a = 0x7f0a5b13;
    public static final int tvmicsoftlyt4_3a = 0x7f0a5b14;
    public static final int tvminingsc08 = 0x7f0a5b15;
    public static final int tvmodelplumT1_02_01 = 0x7f0a5b16;
    public static final int tvmolecularmassCarbon = 0x7f0a5b17;
    public static final int tvmolecularmassMethane = 0x7f0a5b18;
    public static final int tvmolecularmassMethanet3_1_1a = 0x7f0a5b19;
    public static final int tvmolecularmassT3_1_1a = 0x7f0a5b1a;
    public static final int tvmolecularmassammonia = 0x7f0a5b1b;
    public static final int tvmolecularmassglucose = 0x7f0a5b1c;
    public static final int tvmoleculetxt_t2_1 = 0x7f0a5b1d;
    public static final int tvmolesofHT3_3_2 = 0x7f0a5b1e;
    public static final int tvmostly2t3_02_a = 0x7f0a5b1f;
    public static final int tvmountingbracket = 0x7f0a5b20;
    public static final int tvmudsc03T2CnP = 0x7f0a5b21;
    public static final int tvmustardseedssizeT3_2c = 0x7f0a5b22;
    public static final int tvnT5_2c = 0x7f0a5b23;
    public static final int tvna2co3T3_3_1 = 0x7f0a5b24;
    public static final int tvnaturalgasCNPsc05 = 0x7f0a5b25;
    public static final int tvnegatively = 0x7f0a5b26;
    public static final int tvneon20T3_1_a = 0x7f0a5b27;
    public static final int tvneon21T3_1_a = 0x7f0a5b28;
    public static final int tvneon22T3_1_a = 0x7f0a5b29;
    public static final int tvnerves = 0x7f0a5b2a;
    public static final int tvnext10T5_01 = 0x7f0a5b2b;
    public static final int tvnext10T5_02 = 0x7f0a5b2c;
    public static final int tvnext11T5_02 = 0x7f0a5b2d;
    public static final int tvnext12T5_02 = 0x7f0a5b2e;
    public static final int tvnext13T5_02 = 0x7f0a5b2f;
    /**
     * ASCII order puts tvnext10T5_01 through tvnext13T5_02 ahead of this line, because '0' sorts
     * before 'T'. The numbers inside the names therefore do not follow id order. tvnext10T5_01 is
     * 0x7f0a5b2b, which is lower than tvnext1T1_03 at 0x7f0a5b30.
     */
    public static final int tvnext1T1_03 = 0x7f0a5b30;
    public static final int tvnext1T1_03L2 = 0x7f0a5b31;
    /**
     * This name differs from tvnext1T1_03L2 on the line above only in the case of one letter. Java
     * names are case-sensitive, so these are two fields with two ids, 0x7f0a5b31 and 0x7f0a5b32. A
     * reference must use the exact spelling to get the intended one.
     */
    public static final int tvnext1T1_03l2 = 0x7f0a5b32;
    public static final int tvnext1T3_02 = 0x7f0a5b33;
    public static final int tvnext1T5_01 = 0x7f0a5b34;
    public static final int tvnext1T5_02 = 0x7f0a5b35;
    public static final int tvnext2T1_03 = 0x7f0a5b36;
    public static final int tvnext2T1_03L2 = 0x7f0a5b37;
    public static final int tvnext2T5_01 = 0x7f0a5b38;
    public static final int tvnext2T5_02 = 0x7f0a5b39;
    public static final int tvnext3T1_03 = 0x7f0a5b3a;
    public static final int tvnext3T5_01 = 0x7f0a5b3b;
    public static final int tvnext3T5_02 = 0x7f0a5b3c;
    public static final int tvnext4T1_03 = 0x7f0a5b3d;
    public static final int tvnext4T1_03L2 = 0x7f0a5b3e;
    public static final int tvnext4T5_01 = 0x7f0a5b3f;
    public static final int tvnext4T5_02 = 0x7f0a5b40;
    public static final int tvnext5T1_03 = 0x7f0a5b41;
    public static final int tvnext5T1_03L2 = 0x7f0a5b42;
    public static final int tvnext5T5_01 = 0x7f0a5b43;
    public static final int tvnext5T5_02 = 0x7f0a5b44;
    public static final int tvnext6T5_01 = 0x7f0a5b45;
    public static final int tvnext6T5_02 = 0x7f0a5b46;
    public static final int tvnext7T5_01 = 0x7f0a5b47;
    public static final int tvnext7T5_02 = 0x7f0a5b48;
    public static final int tvnext8T5_01 = 0x7f0a5b49;
    public static final int tvnext8T5_02 = 0x7f0a5b4a;
    public static final int tvnext9T5_01 = 0x7f0a5b4b;
    public static final int tvnext9T5_02 = 0x7f0a5b4c;
    /**
     * tvnextq1 and tvnextq1T3_3_2 hold different ids, 0x7f0a5b4d and 0x7f0a5b4e. The suffix is
     * part of the name, and a shared prefix implies nothing about a shared value.
     */
    public static final int tvnextq1 = 0x7f0a5b4d;
    public static final int tvnextq1T3_3_2 = 0x7f0a5b4e;
    public static final int tvnextq2 = 0x7f0a5b4f;
    public static final int tvnextq2T3_3_2 = 0x7f0a5b50;
    public static final int tvnickelsc7npt2 = 0x7f0a5b51;
    public static final int tvnitrogenn2TapRt = 0x7f0a5b52;
    public static final int tvnoT3_01_02_a = 0x7f0a5b53;
    public static final int tvnoninflamablesc03 = 0x7f0a5b54;
    public static final int tvnoofmolessT3_3_1 = 0x7f0a5b55;
    public static final int tvnoofparticlesT3_3_2 = 0x7f0a5b56;
    public static final int tvnotburn = 0x7f0a5b57;
    public static final int tvnotburnsc04 = 0x7f0a5b58;
    public static final int tvnuclearmodel = 0x7f0a5b59;
    public static final int tvnucleous = 0x7f0a5b5a;
    public static final int tvnucleousT1_06 = 0x7f0a5b5b;
    public static final int tvnum4glucose2 = 0x7f0a5b5c;
    public static final int tvnumMethane1 = 0x7f0a5b5d;
    public static final int tvnumMethane1t3_1_1a = 0x7f0a5b5e;
    public static final int tvnumMethane2 = 0x7f0a5b5f;
    public static final int tvnumMethane2t3_1_1a = 0x7f0a5b60;
    public static final int tvnumammonia1 = 0x7f0a5b61;
    public static final int tvnumammonia2 = 0x7f0a5b62;
    public static final int tvnumberT3_3_2 = 0x7f0a5b63;
    public static final int tvnumcarbon1 = 0x7f0a5b64;
    public static final int tvnumcarbon1T3_1_1a = 0x7f0a5b65;
    public static final int tvnumcarbon1pink = 0x7f0a5b66;
    public static final int tvnumcarbon2 = 0x7f0a5b67;
    public static final int tvnumcarbon2T3_1_1a = 0x7f0a5b68;
    public static final int tvnumcarbon2pink = 0x7f0a5b69;
    public static final int tvnumglucose1 = 0x7f0a5b6a;
    public static final int tvnumglucose2 = 0x7f0a5b6b;
    public static final int tvoT5_2c = 0x7f0a5b6c;
    public static final int tvobjthatsc16npt2 = 0x7f0a5b6d;
    public static final int tvoceaniconetext = 0x7f0a5b6e;
    public static final int tvoceanictwotext = 0x7f0a5b6f;
    public static final int tvoilDeposits = 0x7f0a5b70;
    public static final int tvoilrightsc15anew = 0x7f0a5b71;
    /**
     * tvone, tvone1T3_03 and tvoneT1_02l1 are three distinct fields. The shorter name sorts first,
     * then the name with a digit, then the name with a capital, which gives 0x7f0a5b72, 0x7f0a5b73
     * and 0x7f0a5b74.
     */
    public static final int tvone = 0x7f0a5b72;
    public static final int tvone1T3_03 = 0x7f0a5b73;
    public static final int tvoneT1_02l1 = 0x7f0a5b74;
    public static final int tvorangesizeT3_2c = 0x7f0a5b75;
    public static final int tvoutercore = 0x7f0a5b76;
    public static final int tvouteronetext = 0x7f0a5b77;
    public static final int tvoutertwotext = 0x7f0a5b78;
    /**
     * tvoverflow is a field name like any other here, and its id 0x7f0a5b79 is just its place in
     * the sorted run.
     */
    public static final int tvoverflow = 0x7f0a5b79;
    public static final int tvoxidessc07 = 0x7f0a5b7a;
    public static final int tvoxidessc08 = 0x7f0a5b7b;
    public static final int tvoxygen1 = 0x7f0a5b7c;
    public static final int tvoxygen16T3_1_a = 0x7f0a5b7d;
    public static final int tvoxygen17T3_1_a = 0x7f0a5b7e;
    public static final int tvoxygen18T3_1_a = 0x7f0a5b7f;
    public static final int tvoxygen1T3_1_1a = 0x7f0a5b80;
    public static final int tvoxygen4glucose = 0x7f0a5b81;
    public static final int tvozoneo3TapRt = 0x7f0a5b82;
    public static final int tvpT5_2c = 0x7f0a5b83;
    public static final int tvpeassizeT3_2c = 0x7f0a5b84;
    public static final int tvpeatcapsc07CnPT1 = 0x7f0a5b85;
    public static final int tvpeatsc07CnPT1 = 0x7f0a5b86;
    public static final int tvpermeablesc02T2CnP = 0x7f0a5b87;
    public static final int tvpetrochemicalsc04 = 0x7f0a5b88;
    public static final int tvpetroleumCNPsc05 = 0x7f0a5b89;
    public static final int tvpetrolsc06 = 0x7f0a5b8a;
    public static final int tvphT4 = 0x7f0a5b8b;
    public static final int tvphosphorousP4TapRt = 0x7f0a5b8c;
    public static final int tvpinkLetst1_3 = 0x7f0a5b8d;
    public static final int tvpinkbackt1_3 = 0x7f0a5b8e;
    public static final int tvplace = 0x7f0a5b8f;
    public static final int tvplayingcardT4_05a = 0x7f0a5b90;
    public static final int tvplaynext1 = 0x7f0a5b91;
    public static final int tvplaynext1level22 = 0x7f0a5b92;
    public static final int tvplum = 0x7f0a5b93;
    public static final int tvplusRightOnesc07 = 0x7f0a5b94;
    public static final int tvplusRightTwosc07 = 0x7f0a5b95;
    public static final int tvplusRq3botT1_03 = 0x7f0a5b96;
    public static final int tvplusRq3botT1_03L2 = 0x7f0a5b97;
    public static final int tvplusRq4botT1_03 = 0x7f0a5b98;
    public static final int tvplusRq5botT1_03 = 0x7f0a5b99;
    public static final int tvplusRq6botT1_03 = 0x7f0a5b9a;
    public static final int tvplusRq6botT1_03L2 = 0x7f0a5b9b;
    public static final int tvplusglucose2 = 0x7f0a5b9c;
    public static final int tvplusleftsc07 = 0x7f0a5b9d;
    public static final int tvplusq1RbotT1_03L2 = 0x7f0a5b9e;
    public static final int tvplusq1bot21_03L2 = 0x7f0a5b9f;
    public static final int tvplusq1botT1_03 = 0x7f0a5ba0;
    public static final int tvplusq1botT1_03L2 = 0x7f0a5ba1;
    public static final int tvplusq2RbotT1_03L2 = 0x7f0a5ba2;
    public static final int tvplusq2botT1_03 = 0x7f0a5ba3;
    public static final int tvplusq3botT1_03 = 0x7f0a5ba4;
    public static final int tvplusq3botT1_03L2 = 0x7f0a5ba5;
    public static final int tvplusq4RbotT1_03L2 = 0x7f0a5ba6;
    public static final int tvplusq4botT1_03 = 0x7f0a5ba7;
    public static final int tvplusq4botT1_03L2 = 0x7f0a5ba8;
    public static final int tvplusq5RbotT1_03L2 = 0x7f0a5ba9;
    public static final int tvplusq5botT1_03 = 0x7f0a5baa;
    public static final int tvplusq5botT1_03L2 = 0x7f0a5bab;
    public static final int tvplusq6botT1_03 = 0x7f0a5bac;
    public static final int tvplusq6botT1_03L2 = 0x7f0a5bad;
    public static final int tvpoint5molesT3_3_2 = 0x7f0a5bae;
    public static final int tvpolystersc7 = 0x7f0a5baf;
    public static final int tvpop1T2_1a = 0x7f0a5bb0;
    public static final int tvpop1t2_2_1 = 0x7f0a5bb1;
    public static final int tvpop2T2_1a = 0x7f0a5bb2;
    public static final int tvpop2t2_2_1 = 0x7f0a5bb3;
    public static final int tvpop3T2_1a = 0x7f0a5bb4;
    public static final int tvpop3t2_2_1 = 0x7f0a5bb5;
    public static final int tvpopUpforceT1_1 = 0x7f0a5bb6;
    public static final int tvpopUptimeT1_1 = 0x7f0a5bb7;
    public static final int tvpopuptext = 0x7f0a5bb8;
    public static final int tvpositively = 0x7f0a5bb9;
    public static final int tvpotentialdiffT4_02_a = 0x7f0a5bba;
    public static final int tvpour = 0x7f0a5bbb;
    public static final int tvprocess111CNPsc07 = 0x7f0a5bbc;
    public static final int tvprocessingCNPsc07 = 0x7f0a5bbd;
    public static final int tvproperties = 0x7f0a5bbe;
    public static final int tvpropertiesLay = 0x7f0a5bbf;
    public static final int tvprotonT3_1_01 = 0x7f0a5bc0;
    public static final int tvpupa = 0x7f0a5bc1;
    public static final int tvpurpleReadOnesc04 = 0x7f0a5bc2;
    public static final int tvpurpleReadTwosc04 = 0x7f0a5bc3;
    public static final int tvpurplesc04 = 0x7f0a5bc4;
    public static final int tvput = 0x7f0a5bc5;
    public static final int tvpvcsc7 = 0x7f0a5bc6;
    /**
     * Names with q1 through q5 sort before the capital-letter suffixes only where the next
     * character calls for it. For example, tvq12xT2_01 comes ahead of tvq1BCrackert3_02a because
     * '2' sorts before 'B'. The id for a given question is found by name, not by counting from the
     * first q entry.
     */
    public static final int tvq12xT2_01 = 0x7f0a5bc7;
    public static final int tvq1BCrackert3_02a = 0x7f0a5bc8;
    public static final int tvq1NoT1_02_b = 0x7f0a5bc9;
    public static final int tvq1NoT1_03_b = 0x7f0a5bca;
    public static final int tvq1NoT1_04_b = 0x7f0a5bcb;
    public static final int tvq1NoT1_05_b = 0x7f0a5bcc;
    public static final int tvq1NoT3_02 = 0x7f0a5bcd;
    public static final int tvq1RFt3_02a = 0x7f0a5bce;
    public static final int tvq1T3_02 = 0x7f0a5bcf;
    public static final int tvq1T3_1_2 = 0x7f0a5bd0;
    public static final int tvq1T3_3_2 = 0x7f0a5bd1;
    public static final int tvq1VSt3_02a = 0x7f0a5bd2;
    public static final int tvq1YesT3_02 = 0x7f0a5bd3;
    /**
     * tvq1ans1, tvq1ans2 and the rest of these answer ids are not spaced evenly, because other
     * names fall between them in ASCII order. tvq1ans1 is 0x7f0a5bd4 and tvq1ans2 is 0x7f0a5bd7,
     * three apart. Code that steps from one answer id to the next by adding a fixed amount gets
     * the wrong field.
     */
    public static final int tvq1ans1 = 0x7f0a5bd4;
    public static final int tvq1ans1T3_1_2 = 0x7f0a5bd5;
    public static final int tvq1ans1T3_3_2 = 0x7f0a5bd6;
    public static final int tvq1ans2 = 0x7f0a5bd7;
    public static final int tvq1ans2T3_1_2 = 0x7f0a5bd8;
    public static final int tvq1ans2T3_3_2 = 0x7f0a5bd9;
    public static final int tvq1ans3 = 0x7f0a5bda;
    public static final int tvq1ans3T3_1_2 = 0x7f0a5bdb;
    public static final int tvq1ans3T3_3_2 = 0x7f0a5bdc;
    public static final int tvq1ans4 = 0x7f0a5bdd;
    public static final int tvq1ans4T3_3_2 = 0x7f0a5bde;
    public static final int tvq1at2_06 = 0x7f0a5bdf;
    public static final int tvq1bt2_06 = 0x7f0a5be0;
    public static final int tvq1ct2_06 = 0x7f0a5be1;
    public static final int tvq1dt2_06 = 0x7f0a5be2;
    public static final int tvq1falseBCrackert3_02a = 0x7f0a5be3;
    public static final int tvq1falseRFt3_02a = 0x7f0a5be4;
    public static final int tvq1falseVSt3_02a = 0x7f0a5be5;
    public static final int tvq1falset3_02a = 0x7f0a5be6;
    public static final int tvq1nsquareT2_01 = 0x7f0a5be7;
    public static final int tvq1t2_06 = 0x7f0a5be8;
    public static final int tvq1t3_02a = 0x7f0a5be9;
    public static final int tvq1trueBCrackert3_02a = 0x7f0a5bea;
    public static final int tvq1trueRFt3_02a = 0x7f0a5beb;
    public static final int tvq1trueVSt3_02a = 0x7f0a5bec;
    public static final int tvq1truet3_02a = 0x7f0a5bed;
    public static final int tvq1xT2_01 = 0x7f0a5bee;
    public static final int tvq1yesT1_02_b = 0x7f0a5bef;
    public static final int tvq1yesT1_03_b = 0x7f0a5bf0;
    public static final int tvq1yesT1_04_b = 0x7f0a5bf1;
    public static final int tvq1yesT1_05_b = 0x7f0a5bf2;
    public static final int tvq2BCrackert3_02a = 0x7f0a5bf3;
    public static final int tvq2NoT1_02_b = 0x7f0a5bf4;
    public static final int tvq2NoT1_03_b = 0x7f0a5bf5;
    public static final int tvq2NoT1_04_b = 0x7f0a5bf6;
    public static final int tvq2NoT1_05_b = 0x7f0a5bf7;
    public static final int tvq2NoT3_02 = 0x7f0a5bf8;
    public static final int tvq2RFt3_02a = 0x7f0a5bf9;
    public static final int tvq2T3_02 = 0x7f0a5bfa;
    public static final int tvq2T3_3_2 = 0x7f0a5bfb;
    public static final int tvq2VSt3_02a = 0x7f0a5bfc;
    public static final int tvq2YesT3_02 = 0x7f0a5bfd;
    public static final int tvq2ans1 = 0x7f0a5bfe;
    public static final int tvq2ans1T3_3_2 = 0x7f0a5bff;
    /**
     * The low byte rolls over here: 0x7f0a5bff + 1 = 0x7f0a5c00. The run stays consecutive across
     * the carry into the third byte.
     */
    public static final int tvq2ans2 = 0x7f0a5c00;
    public static final int tvq2ans2T3_3_2 = 0x7f0a5c01;
    public static final int tvq2ans3 = 0x7f0a5c02;
    public static final int tvq2ans3T3_3_2 = 0x7f0a5c03;
    public static final int tvq2ans4 = 0x7f0a5c04;
    public static final int tvq2ans4T3_3_2 = 0x7f0a5c05;
    public static final int tvq2eightT2_01 = 0x7f0a5c06;
    public static final int tvq2eighteenT2_01 = 0x7f0a5c07;
    public static final int tvq2falseBCrackert3_02a = 0x7f0a5c08;
    public static final int tvq2falseRFt3_02a = 0x7f0a5c09;
    public static final int tvq2falseVSt3_02a = 0x7f0a5c0a;
    public static final int tvq2falset3_02a = 0x7f0a5c0b;
    public static final int tvq2t2_06 = 0x7f0a5c0c;
    public static final int tvq2t3_02a = 0x7f0a5c0d;
    public static final int tvq2trueBCrackert3_02a = 0x7f0a5c0e;
    public static final int tvq2trueRFt3_02a = 0x7f0a5c0f;
    public static final int tvq2trueVSt3_02a = 0x7f0a5c10;
    public static final int tvq2truet3_02a = 0x7f0a5c11;
    public static final int tvq2twoT2_01 = 0x7f0a5c12;
    public static final int tvq2yesT1_02_b = 0x7f0a5c13;
    public static final int tvq2yesT1_03_b = 0x7f0a5c14;
    public static final int tvq2yesT1_04_b = 0x7f0a5c15;
    public static final int tvq2yesT1_05_b = 0x7f0a5c16;
    public static final int tvq3BCrackert3_02a = 0x7f0a5c17;
    public static final int tvq3InnermostT2_01 = 0x7f0a5c18;
    public static final int tvq3NoT1_02_b = 0x7f0a5c19;
    public static final int tvq3NoT1_03_b = 0x7f0a5c1a;
    public static final int tvq3NoT1_04_b = 0x7f0a5c1b;
    public static final int tvq3NoT1_05_b = 0x7f0a5c1c;
    public static final int tvq3NoT3_02 = 0x7f0a5c1d;
    public static final int tvq3OutermostT2_01 = 0x7f0a5c1e;
    public static final int tvq3RFt3_02a = 0x7f0a5c1f;
    public static final int tvq3T3_02 = 0x7f0a5c20;
    public static final int tvq3T3_3_2 = 0x7f0a5c21;
    public static final int tvq3VSt3_02a = 0x7f0a5c22;
    public static final int tvq3YesT3_02 = 0x7f0a5c23;
    public static final int tvq3ans1 = 0x7f0a5c24;
    public static final int tvq3ans1T3_3_2 = 0x7f0a5c25;
    public static final int tvq3ans2 = 0x7f0a5c26;
    public static final int tvq3ans2T3_3_2 = 0x7f0a5c27;
    public static final int tvq3ans3 = 0x7f0a5c28;
    public static final int tvq3ans3T3_3_2 = 0x7f0a5c29;
    public static final int tvq3ans4 = 0x7f0a5c2a;
    public static final int tvq3ans4T3_3_2 = 0x7f0a5c2b;
    public static final int tvq3at2_06 = 0x7f0a5c2c;
    public static final int tvq3bt2_06 = 0x7f0a5c2d;
    public static final int tvq3ct2_06 = 0x7f0a5c2e;
    public static final int tvq3falseBCrackert3_02a = 0x7f0a5c2f;
    public static final int tvq3falseRFt3_02a = 0x7f0a5c30;
    public static final int tvq3falseVSt3_02a = 0x7f0a5c31;
    public static final int tvq3falset3_02a = 0x7f0a5c32;
    public static final int tvq3t2_06 = 0x7f0a5c33;
    public static final int tvq3t3_02a = 0x7f0a5c34;
    public static final int tvq3trueBCrackert3_02a = 0x7f0a5c35;
    public static final int tvq3trueRFt3_02a = 0x7f0a5c36;
    public static final int tvq3trueVSt3_02a = 0x7f0a5c37;
    public static final int tvq3truet3_02a = 0x7f0a5c38;
    public static final int tvq3yesT1_02_b = 0x7f0a5c39;
    public static final int tvq3yesT1_03_b = 0x7f0a5c3a;
    public static final int tvq3yesT1_04_b = 0x7f0a5c3b;
    public static final int tvq3yesT1_05_b = 0x7f0a5c3c;
    public static final int tvq4BCrackert3_02a = 0x7f0a5c3d;
    public static final int tvq4InnermostT2_01 = 0x7f0a5c3e;
    public static final int tvq4NoT1_02_b = 0x7f0a5c3f;
    public static final int tvq4NoT1_03_b = 0x7f0a5c40;
    public static final int tvq4NoT1_04_b = 0x7f0a5c41;
    public static final int tvq4NoT1_05_b = 0x7f0a5c42;
    public static final int tvq4NoT3_02 = 0x7f0a5c43;
    public static final int tvq4OutermostT2_01 = 0x7f0a5c44;
    public static final int tvq4T3_02 = 0x7f0a5c45;
    public static final int tvq4YesT3_02 = 0x7f0a5c46;
    public static final int tvq4falseBCrackert3_02a = 0x7f0a5c47;
    public static final int tvq4falset3_02a = 0x7f0a5c48;
    public static final int tvq4t3_02a = 0x7f0a5c49;
    public static final int tvq4trueBCrackert3_02a = 0x7f0a5c4a;
    public static final int tvq4truet3_02a = 0x7f0a5c4b;
    public static final int tvq4yesT1_02_b = 0x7f0a5c4c;
    public static final int tvq4yesT1_03_b = 0x7f0a5c4d;
    public static final int tvq4yesT1_04_b = 0x7f0a5c4e;
    public static final int tvq4yesT1_05_b = 0x7f0a5c4f;
    public static final int tvq5DecreasesT2_01 = 0x7f0a5c50;
    public static final int tvq5IncreasesT2_01 = 0x7f0a5c51;
    public static final int tvq5NoT1_02_b = 0x7f0a5c52;
    public static final int tvq5NoT1_03_b = 0x7f0a5c53;
    public static final int tvq5NoT1_04_b = 0x7f0a5c54;
    public static final int tvq5NoT1_05_b = 0x7f0a5c55;
    public static final int tvq5NoT3_02 = 0x7f0a5c56;
    public static final int tvq5T3_02 = 0x7f0a5c57;
    public static final int tvq5YesT3_02 = 0x7f0a5c58;
    public static final int tvq5yesT1_02_b = 0x7f0a5c59;
    /**
     * This is the last id in the run. The next value in sequence would be 0x7f0a5c5b. A new field
     * can take that value without disturbing the order above only if its name sorts after
     * tvq5yesT1_03_b.
     */
    public static final int tvq5yesT1_03_b = 0x7f0a5c5a;
}
