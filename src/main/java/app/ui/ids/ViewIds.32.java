package app.ui.ids;

/**
 * View ID constants.
 */
public final class ViewIds {

    /**
     * baseId is not part of the run that follows: it is 13040 less than r27c3bimgview. Every
     * constant here is static final with a constant initializer, so the compiler copies its value
     * into each class that reads it. A changed number only reaches those classes after they are
     * rebuilt as well. All values in this file are distinct. That lets them serve together as case
     * labels in one switch, which would fail to compile if two labels shared a value.
     */
    public static final int baseId = 2131362770;
    /**
     * From here to the end of the file each value is exactly one more than the value on the line
     * before it. The names are in character-code order, with digits before upper case and upper
     * case before lower case, so the numbers follow that text order and not the numbers inside the
     * names. For example, r29c7bimgview is 2131375830 and r2c0bimgview is 2131375831, because '9'
     * sorts before 'c'. The run covers 456 constants, from 2131375810 to 2131376265, with no gaps
     * and no repeats. Putting a new name at its sorted place while keeping the run gap-free means
     * renumbering every constant after it.
     */
    public static final int r27c3bimgview = 2131375810;
    public static final int r27c4bimgview = 2131375811;
    public static final int r27c5bimgview = 2131375812;
    public static final int r27c6bimgview = 2131375813;
    public static final int r27c7bimgview = 2131375814;
    public static final int r28c0bimgview = 2131375815;
    public static final int r28c1bimgview = 2131375816;
    public static final int r28c2bimgview = 2131375817;
    public static final int r28c3bimgview = 2131375818;
    public static final int r28c4bimgview = 2131375819;
    public static final int r28c5bimgview = 2131375820;
    public static final int r28c6bimgview = 2131375821;
    public static final int r28c7bimgview = 2131375822;
    public static final int r29c0bimgview = 2131375823;
    public static final int r29c1bimgview = 2131375824;
    public static final int r29c2bimgview = 2131375825;
    public static final int r29c3bimgview = 2131375826;
    public static final int r29c4bimgview = 2131375827;
    public static final int r29c5bimgview = 2131375828;
    public static final int r29c6bimgview = 2131375829;
    public static final int r29c7bimgview = 2131375830;
    /**
     * For N from 2 to 7, each rNcMbimgview is directly followed by rNcMimgview, so the imgview
     * value is always the bimgview value plus 1. The bimgview values therefore step by 2 from one
     * M to the next. For example, r2c0bimgview is 2131375831, r2c0imgview is 2131375832 and
     * r2c1bimgview is 2131375833. Each of these blocks of 16 spans M from 0 to 7.
     */
    public static final int r2c0bimgview = 2131375831;
    public static final int r2c0imgview = 2131375832;
    public static final int r2c1bimgview = 2131375833;
    public static final int r2c1imgview = 2131375834;
    public static final int r2c2bimgview = 2131375835;
    public static final int r2c2imgview = 2131375836;
    public static final int r2c3bimgview = 2131375837;
    public static final int r2c3imgview = 2131375838;
    public static final int r2c4bimgview = 2131375839;
    public static final int r2c4imgview = 2131375840;
    public static final int r2c5bimgview = 2131375841;
    public static final int r2c5imgview = 2131375842;
    public static final int r2c6bimgview = 2131375843;
    public static final int r2c6imgview = 2131375844;
    public static final int r2c7bimgview = 2131375845;
    public static final int r2c7imgview = 2131375846;
    /**
     * Where a given N has only bimgview names, moving from cM to cM+1 adds 1 and moving to the
     * next N adds 8. For example, r30c0bimgview is 2131375847 and r31c0bimgview is 2131375855.
     * Because the order is textual, the N values do not rise numerically. Here 30 follows 29 only
     * because r2c7imgview sorts before r30c0bimgview, and the r2 block sits between them. A
     * formula that derives a value from N and M has to allow for these jumps.
     */
    public static final int r30c0bimgview = 2131375847;
    public static final int r30c1bimgview = 2131375848;
    public static final int r30c2bimgview = 2131375849;
    public static final int r30c3bimgview = 2131375850;
    public static final int r30c4bimgview = 2131375851;
    public static final int r30c5bimgview = 2131375852;
    public static final int r30c6bimgview = 2131375853;
    public static final int r30c7bimgview = 2131375854;
    public static final int r31c0bimgview = 2131375855;
    public static final int r31c1bimgview = 2131375856;
    public static final int r31c2bimgview = 2131375857;
    public static final int r31c3bimgview = 2131375858;
    public static final int r31c4bimgview = 2131375859;
    public static final int r31c5bimgview = 2131375860;
    public static final int r31c6bimgview = 2131375861;
    public static final int r31c7bimgview = 2131375862;
    public static final int r32c0bimgview = 2131375863;
    public static final int r32c1bimgview = 2131375864;
    public static final int r32c2bimgview = 2131375865;
    public static final int r32c3bimgview = 2131375866;
    public static final int r32c4bimgview = 2131375867;
    public static final int r32c5bimgview = 2131375868;
    public static final int r32c6bimgview = 2131375869;
    public static final int r32c7bimgview = 2131375870;
    public static final int r33c0bimgview = 2131375871;
    public static final int r33c1bimgview = 2131375872;
    public static final int r33c2bimgview = 2131375873;
    public static final int r33c3bimgview = 2131375874;
    public static final int r33c4bimgview = 2131375875;
    public static final int r33c5bimgview = 2131375876;
    public static final int r33c6bimgview = 2131375877;
    public static final int r33c7bimgview = 2131375878;
    public static final int r34c0bimgview = 2131375879;
    public static final int r34c1bimgview = 2131375880;
    public static final int r34c2bimgview = 2131375881;
    public static final int r34c3bimgview = 2131375882;
    public static final int r34c4bimgview = 2131375883;
    public static final int r34c5bimgview = 2131375884;
    public static final int r34c6bimgview = 2131375885;
    public static final int r34c7bimgview = 2131375886;
    public static final int r35c0bimgview = 2131375887;
    public static final int r35c1bimgview = 2131375888;
    public static final int r35c2bimgview = 2131375889;
    public static final int r35c3bimgview = 2131375890;
    public static final int r35c4bimgview = 2131375891;
    public static final int r35c5bimgview = 2131375892;
    public static final int r35c6bimgview = 2131375893;
    public static final int r35c7bimgview = 2131375894;
    public static final int r36c0bimgview = 2131375895;
    public static final int r36c1bimgview = 2131375896;
    public static final int r36c2bimgview = 2131375897;
    public static final int r36c3bimgview = 2131375898;
    public static final int r36c4bimgview = 2131375899;
    public static final int r36c5bimgview = 2131375900;
    public static final int r36c6bimgview = 2131375901;
    public static final int r36c7bimgview = 2131375902;
    public static final int r37c0bimgview = 2131375903;
    public static final int r37c1bimgview = 2131375904;
    public static final int r37c2bimgview = 2131375905;
    public static final int r37c3bimgview = 2131375906;
    public static final int r37c4bimgview = 2131375907;
    public static final int r37c5bimgview = 2131375908;
    public static final int r37c6bimgview = 2131375909;
    public static final int r37c7bimgview = 2131375910;
    public static final int r38c0bimgview = 2131375911;
    public static final int r38c1bimgview = 2131375912;
    public static final int r38c2bimgview = 2131375913;
    public static final int r38c3bimgview = 2131375914;
    public static final int r38c4bimgview = 2131375915;
    public static final int r38c5bimgview = 2131375916;
    public static final int r38c6bimgview = 2131375917;
    public static final int r38c7bimgview = 2131375918;
    public static final int r39c0bimgview = 2131375919;
    public static final int r39c1bimgview = 2131375920;
    public static final int r39c2bimgview = 2131375921;
    public static final int r39c3bimgview = 2131375922;
    public static final int r39c4bimgview = 2131375923;
    public static final int r39c5bimgview = 2131375924;
    public static final int r39c6bimgview = 2131375925;
    public static final int r39c7bimgview = 2131375926;
    /**
     * The r3 block comes right after r39c7bimgview (2131375926), because "r39" sorts before "r3c".
     * So r3c0bimgview is 2131375927, one more than the last r39 value, and r3c7imgview ends the
     * block at 2131375942.
     */
    public static final int r3c0bimgview = 2131375927;
    public static final int r3c0imgview = 2131375928;
    public static final int r3c1bimgview = 2131375929;
    public static final int r3c1imgview = 2131375930;
    public static final int r3c2bimgview = 2131375931;
    public static final int r3c2imgview = 2131375932;
    public static final int r3c3bimgview = 2131375933;
    public static final int r3c3imgview = 2131375934;
    public static final int r3c4bimgview = 2131375935;
    public static final int r3c4imgview = 2131375936;
    public static final int r3c5bimgview = 2131375937;
    public static final int r3c5imgview = 2131375938;
    public static final int r3c6bimgview = 2131375939;
    public static final int r3c6imgview = 2131375940;
    public static final int r3c7bimgview = 2131375941;
    public static final int r3c7imgview = 2131375942;
    /**
     * The r40 names start right after r3c7imgview. r40c0bimgview is 2131375943, and the run
     * continues in steps of 1 through r49c7bimgview.
     */
    public static final int r40c0bimgview = 2131375943;
    public static final int r40c1bimgview = 2131375944;
    public static final int r40c2bimgview = 2131375945;
    public static final int r40c3bimgview = 2131375946;
    public static final int r40c4bimgview = 2131375947;
    public static final int r40c5bimgview = 2131375948;
    public static final int r40c6bimgview = 2131375949;
    public static final int r40c7bimgview = 2131375950;
    public static final int r41c0bimgview = 2131375951;
    public static final int r41c1bimgview = 2131375952;
    public static final int r41c2bimgview = 2131375953;
    public static final int r41c3bimgview = 2131375954;
    public static final int r41c4bimgview = 2131375955;
    public static final int r41c5bimgview = 2131375956;
    public static final int r41c6bimgview = 2131375957;
    public static final int r41c7bimgview = 2131375958;
    public static final int r42c0bimgview = 2131375959;
    public static final int r42c1bimgview = 2131375960;
    public static final int r42c2bimgview = 2131375961;
    public static final int r42c3bimgview = 2131375962;
    public static final int r42c4bimgview = 2131375963;
    public static final int r42c5bimgview = 2131375964;
    public static final int r42c6bimgview = 2131375965;
    public static final int r42c7bimgview = 2131375966;
    public static final int r43c0bimgview = 2131375967;
    public static final int r43c1bimgview = 2131375968;
    public static final int r43c2bimgview = 2131375969;
    public static final int r43c3bimgview = 2131375970;
    public static final int r43c4bimgview = 2131375971;
    public static final int r43c5bimgview = 2131375972;
    public static final int r43c6bimgview = 2131375973;
    public static final int r43c7bimgview = 2131375974;
    public static final int r44c0bimgview = 2131375975;
    public static final int r44c1bimgview = 2131375976;
    public static final int r44c2bimgview = 2131375977;
    public static final int r44c3bimgview = 2131375978;
    public static final int r44c4bimgview = 2131375979;
    public static final int r44c5bimgview = 2131375980;
    public static final int r44c6bimgview = 2131375981;
    public static final int r44c7bimgview = 2131375982;
    public static final int r45c0bimgview = 2131375983;
    public static final int r45c1bimgview = 2131375984;
    public static final int r45c2bimgview = 2131375985;
    public static final int r45c3bimgview = 2131375986;
    public static final int r45c4bimgview = 2131375987;
    public static final int r45c5bimgview = 2131375988;
    public static final int r45c6bimgview = 2131375989;
    public static final int r45c7bimgview = 2131375990;
    public static final int r46c0bimgview = 2131375991;
    public static final int r46c1bimgview = 2131375992;
    public static final int r46c2bimgview = 2131375993;
    public static final int r46c3bimgview = 2131375994;
    public static final int r46c4bimgview = 2131375995;
    public static final int r46c5bimgview = 2131375996;
    public static final int r46c6bimgview = 2131375997;
    public static final int r46c7bimgview = 2131375998;
    public static final int r47c0bimgview = 2131375999;
    public static final int r47c1bimgview = 2131376000;
    public static final int r47c2bimgview = 2131376001;
    public static final int r47c3bimgview = 2131376002;
    public static final int r47c4bimgview = 2131376003;
    public static final int r47c5bimgview = 2131376004;
    public static final int r47c6bimgview = 2131376005;
    public static final int r47c7bimgview = 2131376006;
    public static final int r48c0bimgview = 2131376007;
    public static final int r48c1bimgview = 2131376008;
    public static final int r48c2bimgview = 2131376009;
    public static final int r48c3bimgview = 2131376010;
    public static final int r48c4bimgview = 2131376011;
    public static final int r48c5bimgview = 2131376012;
    public static final int r48c6bimgview = 2131376013;
    public static final int r48c7bimgview = 2131376014;
    public static final int r49c0bimgview = 2131376015;
    public static final int r49c1bimgview = 2131376016;
    public static final int r49c2bimgview = 2131376017;
    public static final int r49c3bimgview = 2131376018;
    public static final int r49c4bimgview = 2131376019;
    public static final int r49c5bimgview = 2131376020;
    public static final int r49c6bimgview = 2131376021;
    public static final int r49c7bimgview = 2131376022;
    /**
     * The r4 block comes after r49c7bimgview (2131376022), for the same textual reason as r3. It
     * is interleaved, so r4c0bimgview is 2131376023 and r4c0imgview is 2131376024.
     */
    public static final int r4c0bimgview = 2131376023;
    public static final int r4c0imgview = 2131376024;
    public static final int r4c1bimgview = 2131376025;
    public static final int r4c1imgview = 2131376026;
    public static final int r4c2bimgview = 2131376027;
    public static final int r4c2imgview = 2131376028;
    public static final int r4c3bimgview = 2131376029;
    public static final int r4c3imgview = 2131376030;
    public static final int r4c4bimgview = 2131376031;
    public static final int r4c4imgview = 2131376032;
    public static final int r4c5bimgview = 2131376033;
    public static final int r4c5imgview = 2131376034;
    public static final int r4c6bimgview = 2131376035;
    public static final int r4c6imgview = 2131376036;
    public static final int r4c7bimgview = 2131376037;
    public static final int r4c7imgview = 2131376038;
    public static final int r50c0bimgview = 2131376039;
    public static final int r50c1bimgview = 2131376040;
    public static final int r50c2bimgview = 2131376041;
    public static final int r50c3bimgview = 2131376042;
    public static final int r50c4bimgview = 2131376043;
    public static final int r50c5bimgview = 2131376044;
    public static final int r50c6bimgview = 2131376045;
    public static final int r50c7bimgview = 2131376046;
    public static final int r51c0bimgview = 2131376047;
    public static final int r51c1bimgview = 2131376048;
    public static final int r51c2bimgview = 2131376049;
    public static final int r51c3bimgview = 2131376050;
    public static final int r51c4bimgview = 2131376051;
    public static final int r51c5bimgview = 2131376052;
    public static final int r51c6bimgview = 2131376053;
    public static final int r51c7bimgview = 2131376054;
    public static final int r52c0bimgview = 2131376055;
    public static final int r52c1bimgview = 2131376056;
    public static final int r52c2bimgview = 2131376057;
    public static final int r52c3bimgview = 2131376058;
    public static final int r52c4bimgview = 2131376059;
    public static final int r52c5bimgview = 2131376060;
    public static final int r52c6bimgview = 2131376061;
    public static final int r52c7bimgview = 2131376062;
    public static final int r53c0bimgview = 2131376063;
    public static final int r53c1bimgview = 2131376064;
    public static final int r53c2bimgview = 2131376065;
    public static final int r53c3bimgview = 2131376066;
    public static final int r53c4bimgview = 2131376067;
    public static final int r53c5bimgview = 2131376068;
    public static final int r53c6bimgview = 2131376069;
    public static final int r53c7bimgview = 2131376070;
    public static final int r54c0bimgview = 2131376071;
    public static final int r54c1bimgview = 2131376072;
    public static final int r54c2bimgview = 2131376073;
    public static final int r54c3bimgview = 2131376074;
    public static final int r54c4bimgview = 2131376075;
    public static final int r54c5bimgview = 2131376076;
    public static final int r54c6bimgview = 2131376077;
    public static final int r54c7bimgview = 2131376078;
    public static final int r55c0bimgview = 2131376079;
    public static final int r55c1bimgview = 2131376080;
    public static final int r55c2bimgview = 2131376081;
    public static final int r55c3bimgview = 2131376082;
    public static final int r55c4bimgview = 2131376083;
    public static final int r55c5bimgview = 2131376084;
    public static final int r55c6bimgview = 2131376085;
    public static final int r55c7bimgview = 2131376086;
    public static final int r56c0bimgview = 2131376087;
    public static final int r56c1bimgview = 2131376088;
    public static final int r56c2bimgview = 2131376089;
    public static final int r56c3bimgview = 2131376090;
    public static final int r56c4bimgview = 2131376091;
    public static final int r56c5bimgview = 2131376092;
    public static final int r56c6bimgview = 2131376093;
    public static final int r56c7bimgview = 2131376094;
    public static final int r57c0bimgview = 2131376095;
    public static final int r57c1bimgview = 2131376096;
    public static final int r57c2bimgview = 2131376097;
    public static final int r57c3bimgview = 2131376098;
    public static final int r57c4bimgview = 2131376099;
    public static final int r57c5bimgview = 2131376100;
    public static final int r57c6bimgview = 2131376101;
    public static final int r57c7bimgview = 2131376102;
    public static final int r58c0bimgview = 2131376103;
    public static final int r58c1bimgview = 2131376104;
    public static final int r58c2bimgview = 2131376105;
    public static final int r58c3bimgview = 2131376106;
    public static final int r58c4bimgview = 2131376107;
    public static final int r58c5bimgview = 2131376108;
    public static final int r58c6bimgview = 2131376109;
    public static final int r58c7bimgview = 2131376110;
    public static final int r59c0bimgview = 2131376111;
    public static final int r59c1bimgview = 2131376112;
    public static final int r59c2bimgview = 2131376113;
    public static final int r59c3bimgview = 2131376114;
    public static final int r59c4bimgview = 2131376115;
    public static final int r59c5bimgview = 2131376116;
    public static final int r59c6bimgview = 2131376117;
    public static final int r59c7bimgview = 2131376118;
    /**
     * The r5 block comes after r59c7bimgview (2131376118). r5c0bimgview is 2131376119 and the
     * interleaved pattern ends at r5c7imgview, 2131376134.
     */
    public static final int r5c0bimgview = 2131376119;
    public static final int r5c0imgview = 2131376120;
    public static final int r5c1bimgview = 2131376121;
    public static final int r5c1imgview = 2131376122;
    public static final int r5c2bimgview = 2131376123;
    public static final int r5c2imgview = 2131376124;
    public static final int r5c3bimgview = 2131376125;
    public static final int r5c3imgview = 2131376126;
    public static final int r5c4bimgview = 2131376127;
    public static final int r5c4imgview = 2131376128;
    public static final int r5c5bimgview = 2131376129;
    public static final int r5c5imgview = 2131376130;
    public static final int r5c6bimgview = 2131376131;
    public static final int r5c6imgview = 2131376132;
    public static final int r5c7bimgview = 2131376133;
    public static final int r5c7imgview = 2131376134;
    /**
     * No r6N names exist, so the r6 block follows r5c7imgview directly. r6c0bimgview is
     * 2131376135, one more than r5c7imgview.
     */
    public static final int r6c0bimgview = 2131376135;
    public static final int r6c0imgview = 2131376136;
    public static final int r6c1bimgview = 2131376137;
    public static final int r6c1imgview = 2131376138;
    public static final int r6c2bimgview = 2131376139;
    public static final int r6c2imgview = 2131376140;
    public static final int r6c3bimgview = 2131376141;
    public static final int r6c3imgview = 2131376142;
    public static final int r6c4bimgview = 2131376143;
    public static final int r6c4imgview = 2131376144;
    public static final int r6c5bimgview = 2131376145;
    public static final int r6c5imgview = 2131376146;
    public static final int r6c6bimgview = 2131376147;
    public static final int r6c6imgview = 2131376148;
    public static final int r6c7bimgview = 2131376149;
    public static final int r6c7imgview = 2131376150;
    /**
     * r7 follows r6 directly for the same reason. It is the last interleaved block and ends with
     * r7c7imgview at 2131376166.
     */
    public static final int r7c0bimgview = 2131376151;
    public static final int r7c0imgview = 2131376152;
    public static final int r7c1bimgview = 2131376153;
    public static final int r7c1imgview = 2131376154;
    public static final int r7c2bimgview = 2131376155;
    public static final int r7c2imgview = 2131376156;
    public static final int r7c3bimgview = 2131376157;
    public static final int r7c3imgview = 2131376158;
    public static final int r7c4bimgview = 2131376159;
    public static final int r7c4imgview = 2131376160;
    public static final int r7c5bimgview = 2131376161;
    public static final int r7c5imgview = 2131376162;
    public static final int r7c6bimgview = 2131376163;
    public static final int r7c6imgview = 2131376164;
    public static final int r7c7bimgview = 2131376165;
    public static final int r7c7imgview = 2131376166;
    /**
     * From r8 on, the names are bimgview only again, so each step from cM to cM+1 adds 1.
     * r8c0bimgview is 2131376167, one more than r7c7imgview, and r9c7bimgview ends the numbered
     * names at 2131376182.
     */
    public static final int r8c0bimgview = 2131376167;
    public static final int r8c1bimgview = 2131376168;
    public static final int r8c2bimgview = 2131376169;
    public static final int r8c3bimgview = 2131376170;
    public static final int r8c4bimgview = 2131376171;
    public static final int r8c5bimgview = 2131376172;
    public static final int r8c6bimgview = 2131376173;
    public static final int r8c7bimgview = 2131376174;
    public static final int r9c0bimgview = 2131376175;
    public static final int r9c1bimgview = 2131376176;
    public static final int r9c2bimgview = 2131376177;
    public static final int r9c3bimgview = 2131376178;
    public static final int r9c4bimgview = 2131376179;
    public static final int r9c5bimgview = 2131376180;
    public static final int r9c6bimgview = 2131376181;
    public static final int r9c7bimgview = 2131376182;
    /**
     * Upper-case letters sort before lower case, so rCanvasLayout, rLPARAMOECIUMFULL and
     * rLSEAURCHINFULL come before rabbit even though 'a' precedes 'C' alphabetically.
     * rCanvasLayout is 2131376183, one more than r9c7bimgview.
     */
    public static final int rCanvasLayout = 2131376183;
    public static final int rLPARAMOECIUMFULL = 2131376184;
    public static final int rLSEAURCHINFULL = 2131376185;
    /**
     * The lower-case names start here at 2131376186 and keep the one-per-line step.
     */
    public static final int rabbit = 2131376186;
    /**
     * rabiDrop1 to rabiDrop9 run from 2131376187 to 2131376195, so the value for rabiDropK is
     * 2131376186 + K for K from 1 to 9.
     */
    public static final int rabiDrop1 = 2131376187;
    public static final int rabiDrop2 = 2131376188;
    public static final int rabiDrop3 = 2131376189;
    public static final int rabiDrop4 = 2131376190;
    public static final int rabiDrop5 = 2131376191;
    public static final int rabiDrop6 = 2131376192;
    public static final int rabiDrop7 = 2131376193;
    public static final int rabiDrop8 = 2131376194;
    public static final int rabiDrop9 = 2131376195;
    public static final int rabiLay = 2131376196;
    public static final int rabiText = 2131376197;
    public static final int rabi_icon = 2131376198;
    public static final int radio = 2131376199;
    /**
     * radioBlock1 to radioBlock4 are four consecutive values, 2131376200 to 2131376203.
     */
    public static final int radioBlock1 = 2131376200;
    public static final int radioBlock2 = 2131376201;
    public static final int radioBlock3 = 2131376202;
    public static final int radioBlock4 = 2131376203;
    public static final int radio_button1 = 2131376204;
    public static final int radio_button2 = 2131376205;
    /**
     * radius_ID comes before radius_ID1 because a shorter name sorts ahead of a longer name that
     * begins with it. radius_ID1 to radius_ID4 then follow at 2131376207 to 2131376210.
     */
    public static final int radius_ID = 2131376206;
    public static final int radius_ID1 = 2131376207;
    public static final int radius_ID2 = 2131376208;
    public static final int radius_ID3 = 2131376209;
    public static final int radius_ID4 = 2131376210;
    public static final int radiuslayout = 2131376211;
    public static final int rahatWindow = 2131376212;
    public static final int rahatlabel1 = 2131376213;
    public static final int rahatlabel2 = 2131376214;
    public static final int rahatlabel3 = 2131376215;
    public static final int rahatlabel4 = 2131376216;
    public static final int rain_anim = 2131376217;
    public static final int rain_box = 2131376218;
    public static final int rain_img = 2131376219;
    /**
     * rain_layout_1 to rain_layout_4 are consecutive, from 2131376220 to 2131376223.
     */
    public static final int rain_layout_1 = 2131376220;
    public static final int rain_layout_2 = 2131376221;
    public static final int rain_layout_3 = 2131376222;
    public static final int rain_layout_4 = 2131376223;
    public static final int rain_main_layout = 2131376224;
    public static final int rainfall = 2131376225;
    public static final int rainfallText = 2131376226;
    public static final int rainfallText1 = 2131376227;
    public static final int rainfallText2 = 2131376228;
    public static final int rapidcenterimgview = 2131376229;
    public static final int rapidcenterlayout = 2131376230;
    public static final int rapidcentertxtview = 2131376231;
    public static final int rarrowimgview1 = 2131376232;
    public static final int rarrowimgview2 = 2131376233;
    public static final int rate_app = 2131376234;
    public static final int ratereview_app = 2131376235;
    public static final int rating_bar = 2131376236;
    public static final int ratioGraphLayout = 2131376237;
    public static final int ratioLayout = 2131376238;
    /**
     * The suffixes here sort as text, so ray1, ray11, ray2, ray22, ray3, ray33 come before ray4.
     * ray11 (2131376241) therefore lies between ray1 and ray2, and no formula based on the suffix
     * number gives these values.
     */
    public static final int ray = 2131376239;
    public static final int ray1 = 2131376240;
    public static final int ray11 = 2131376241;
    public static final int ray2 = 2131376242;
    public static final int ray22 = 2131376243;
    public static final int ray3 = 2131376244;
    public static final int ray33 = 2131376245;
    public static final int ray4 = 2131376246;
    public static final int ray5 = 2131376247;
    public static final int ray6 = 2131376248;
    public static final int ray7 = 2131376249;
    public static final int ray8 = 2131376250;
    public static final int ray9 = 2131376251;
    /**
     * rayCFC follows ray9 because 'C' sorts after the digits. rayReflected1 to rayReflectedLay2
     * follow it for the same reason and all come before rayimgview1.
     */
    public static final int rayCFC = 2131376252;
    public static final int rayReflected1 = 2131376253;
    public static final int rayReflected2 = 2131376254;
    public static final int rayReflectedLay1 = 2131376255;
    public static final int rayReflectedLay2 = 2131376256;
    /**
     * rayimgview1 to rayimgview5 are consecutive, 2131376257 to 2131376261. They come after the
     * upper-case ray names because lower case sorts later.
     */
    public static final int rayimgview1 = 2131376257;
    public static final int rayimgview2 = 2131376258;
    public static final int rayimgview3 = 2131376259;
    public static final int rayimgview4 = 2131376260;
    public static final int rayimgview5 = 2131376261;
    /**
     * rayon follows rayimgview5 because 'o' sorts after 'i'. rayonBorder, rayonCotton and
     * rayonCottonLine1 continue the run, and rayonCottonLine1 holds the highest value in this
     * file, 2131376265.
     */
    public static final int rayon = 2131376262;
    public static final int rayonBorder = 2131376263;
    public static final int rayonCotton = 2131376264;
    public static final int rayonCottonLine1 = 2131376265;

}
