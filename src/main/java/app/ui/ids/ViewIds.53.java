package app.ui.ids;

/**
 * Holds the int ids as compile-time constants, so javac copies each value into every class that
 * reads it. Changing a value here takes effect only after those callers are recompiled too.
 */
public final class ViewIds {
    /**
     * baseId does not start the run of fields below. The first of them is 21937 higher (2131384707
     * - 2131362770), so code that counts offsets from baseId cannot take the first listed field as
     * offset zero.
     */
    public static final int baseId = 2131362770;

    /**
     * From here on, each field is exactly one above the one before it. The run goes from
     * 2131384707 to 2131385044, which is 338 values for 338 fields. Names follow case-sensitive
     * character order, with uppercase before lowercase and digits before letters, and values rise
     * in the same order. A name added in the middle therefore shifts every later value by one.
     */
    public static final int tvheliumT1_05_a = 2131384707;
    public static final int tvhetopT3_1_a = 2131384708;
    public static final int tvhholdcookingsc05 = 2131384709;
    public static final int tvhighPressuresc08CnPT1 = 2131384710;
    public static final int tvhighPressuresc09CnPT1 = 2131384711;
    public static final int tvhighTempsc08CnPT1 = 2131384712;
    public static final int tvhighTempsc09CnPT1 = 2131384713;
    public static final int tvhighersc06 = 2131384714;
    public static final int tvhillssc17 = 2131384715;
    public static final int tvhint1T1_03 = 2131384716;
    /**
     * Each hint number pairs a plain name with an L2 name, and the L2 value is always the plain
     * value plus one. For example, tvhint1T1_03 is 2131384716 and tvhint1T1_03L2 is 2131384717.
     */
    public static final int tvhint1T1_03L2 = 2131384717;
    public static final int tvhint2T1_03 = 2131384718;
    public static final int tvhint2T1_03L2 = 2131384719;
    public static final int tvhint3T1_03 = 2131384720;
    public static final int tvhint3T1_03L2 = 2131384721;
    public static final int tvhint4T1_03 = 2131384722;
    public static final int tvhint4T1_03L2 = 2131384723;
    public static final int tvhint5T1_03 = 2131384724;
    public static final int tvhint5T1_03L2 = 2131384725;
    public static final int tvhint6T1_03 = 2131384726;
    public static final int tvhint6T1_03L2 = 2131384727;
    public static final int tvhomeT1_02L1 = 2131384728;
    public static final int tvhomeT1_02L2 = 2131384729;
    public static final int tvhomeT1_03L1 = 2131384730;
    public static final int tvhomeT1_03L2 = 2131384731;
    public static final int tvhotsc04 = 2131384732;
    public static final int tvhotwaterT4_05a = 2131384733;
    public static final int tvhowsc05 = 2131384734;
    public static final int tvhumanbodysc16npt2 = 2131384735;
    public static final int tvhumanhairsc7 = 2131384736;
    public static final int tvhumanskinsc7 = 2131384737;
    public static final int tvhydrogen1 = 2131384738;
    public static final int tvhydrogen1ammonia = 2131384739;
    public static final int tvhydrogen1glucose = 2131384740;
    public static final int tvhydrogen1t3_1_1a = 2131384741;
    public static final int tvhydrogenT1_05_a = 2131384742;
    public static final int tvhydrogentopT3_1_a = 2131384743;
    /**
     * The one-letter suffix names sort ahead of tvidentify because 'T' comes before 'd' in
     * character order. That is why tviT5_2c takes the lower value, 2131384744.
     */
    public static final int tviT5_2c = 2131384744;
    public static final int tvidentifyT5_01 = 2131384745;
    public static final int tvidentifyT5_02 = 2131384746;
    public static final int tvifwaterc15anew = 2131384747;
    public static final int tvimagineT3_2c = 2131384748;
    public static final int tvincorrectques1 = 2131384749;
    public static final int tvincorrectques10 = 2131384750;
    public static final int tvincorrectques2 = 2131384751;
    public static final int tvincorrectques3 = 2131384752;
    public static final int tvincorrectques4 = 2131384753;
    public static final int tvincorrectques5 = 2131384754;
    public static final int tvincorrectques6 = 2131384755;
    public static final int tvincorrectques7 = 2131384756;
    public static final int tvincorrectques8 = 2131384757;
    public static final int tvincorrectques9 = 2131384758;
    public static final int tvinflamablesc03 = 2131384759;
    public static final int tvinflamableshadowCOMT2sc03 = 2131384760;
    public static final int tvinfoT1_01 = 2131384761;
    public static final int tvinfoT1_02_01 = 2131384762;
    public static final int tvinfoT1_04_01 = 2131384763;
    public static final int tvinfoT1_06 = 2131384764;
    public static final int tvinnercore = 2131384765;
    public static final int tvinneronetext = 2131384766;
    public static final int tvinnerthreetext = 2131384767;
    public static final int tvinnertwotext = 2131384768;
    public static final int tvinthelist = 2131384769;
    public static final int tvitisrateT4_3a = 2131384770;
    public static final int tvitsimportantsc17 = 2131384771;
    public static final int tvjT5_2c = 2131384772;
    public static final int tvjoulelawT4_02_a = 2131384773;
    public static final int tvjoulelawshadeT4_02_a = 2131384774;
    public static final int tvkT5_2c = 2131384775;
    public static final int tvkeep = 2131384776;
    public static final int tvkerosenesc06 = 2131384777;
    public static final int tvkwareTXT = 2131384778;
    public static final int tvl1eq2popupT1_02l1 = 2131384779;
    public static final int tvl1eq2popupshadeT1_02l1 = 2131384780;
    public static final int tvl1eq3popupT1_02l1 = 2131384781;
    public static final int tvl1eq3popupshadeT1_02l1 = 2131384782;
    public static final int tvl1eq4popupT1_02l1 = 2131384783;
    public static final int tvl1eq4popupshadeT1_02l1 = 2131384784;
    public static final int tvl1eq5popupT1_02l1 = 2131384785;
    public static final int tvl1eq5popupshadeT1_02l1 = 2131384786;
    public static final int tvl1eq6popupT1_02l1 = 2131384787;
    public static final int tvl1eq6popupshadeT1_02l1 = 2131384788;
    public static final int tvl1eq7popupT1_02l1 = 2131384789;
    public static final int tvl1eq7popupshadeT1_02l1 = 2131384790;
    public static final int tvl1eq8popupT1_02l1 = 2131384791;
    public static final int tvl1eq8popupshadeT1_02l1 = 2131384792;
    /**
     * tvl1q1fiveT1_02l1 sorts before tvl1q1h2oT1_02l1 because 'f' precedes 'h'. Sets for different
     * question numbers therefore never interleave. q1 runs to 2131384813, and q2 starts at
     * 2131384814.
     */
    public static final int tvl1q1fiveT1_02l1 = 2131384793;
    public static final int tvl1q1h2oT1_02l1 = 2131384794;
    public static final int tvl1q1hclT1_02l1 = 2131384795;
    public static final int tvl1q1linebotT1_02l1 = 2131384796;
    public static final int tvl1q1naclT1_02l1 = 2131384797;
    public static final int tvl1q1naohT1_02l1 = 2131384798;
    public static final int tvl1q1tv1T1_02l1 = 2131384799;
    public static final int tvl1q1tv1plineT1_02l1 = 2131384800;
    public static final int tvl1q1tv1redT1_02l1 = 2131384801;
    public static final int tvl1q1tv222T1_02l1 = 2131384802;
    public static final int tvl1q1tv2arrowT1_02l1 = 2131384803;
    public static final int tvl1q1tv2plineT1_02l1 = 2131384804;
    public static final int tvl1q1tv2plus1T1_02l1 = 2131384805;
    public static final int tvl1q1tv2plus2T1_02l1 = 2131384806;
    public static final int tvl1q1tv2plus3T1_02l1 = 2131384807;
    public static final int tvl1q1tv3T1_02l1 = 2131384808;
    public static final int tvl1q1tv3plineT1_02l1 = 2131384809;
    public static final int tvl1q1tv444T1_02l1 = 2131384810;
    public static final int tvl1q1tv4plineT1_02l1 = 2131384811;
    public static final int tvl1q1tv5T1_02l1 = 2131384812;
    public static final int tvl1q1tv5plineT1_02l1 = 2131384813;
    public static final int tvl1q2h2oT1_02l1 = 2131384814;
    public static final int tvl1q2hclT1_02l1 = 2131384815;
    public static final int tvl1q2linebotT1_02l1 = 2131384816;
    public static final int tvl1q2naclT1_02l1 = 2131384817;
    public static final int tvl1q2naohT1_02l1 = 2131384818;
    public static final int tvl1q2tv1T1_02l1 = 2131384819;
    public static final int tvl1q2tv1plineT1_02l1 = 2131384820;
    public static final int tvl1q2tv1redT1_02l1 = 2131384821;
    public static final int tvl1q2tv222T1_02l1 = 2131384822;
    public static final int tvl1q2tv2arrowT1_02l1 = 2131384823;
    public static final int tvl1q2tv2plineT1_02l1 = 2131384824;
    public static final int tvl1q2tv2plus1T1_02l1 = 2131384825;
    public static final int tvl1q2tv2plus2T1_02l1 = 2131384826;
    public static final int tvl1q2tv2plus3T1_02l1 = 2131384827;
    public static final int tvl1q2tv3T1_02l1 = 2131384828;
    public static final int tvl1q2tv3plineT1_02l1 = 2131384829;
    public static final int tvl1q2tv3plus3T1_02l1 = 2131384830;
    public static final int tvl1q2tv444T1_02l1 = 2131384831;
    public static final int tvl1q2tv4plineT1_02l1 = 2131384832;
    public static final int tvl1q3h2oT1_02l1 = 2131384833;
    public static final int tvl1q3hclT1_02l1 = 2131384834;
    public static final int tvl1q3linebotT1_02l1 = 2131384835;
    public static final int tvl1q3naclT1_02l1 = 2131384836;
    public static final int tvl1q3naohT1_02l1 = 2131384837;
    public static final int tvl1q3tv1T1_02l1 = 2131384838;
    public static final int tvl1q3tv1plineT1_02l1 = 2131384839;
    public static final int tvl1q3tv1redT1_02l1 = 2131384840;
    public static final int tvl1q3tv222T1_02l1 = 2131384841;
    public static final int tvl1q3tv2arrowT1_02l1 = 2131384842;
    public static final int tvl1q3tv2plineT1_02l1 = 2131384843;
    public static final int tvl1q3tv2plus1T1_02l1 = 2131384844;
    public static final int tvl1q3tv2plus2T1_02l1 = 2131384845;
    public static final int tvl1q3tv3T1_02l1 = 2131384846;
    public static final int tvl1q3tv3plineT1_02l1 = 2131384847;
    public static final int tvl1q3tv444T1_02l1 = 2131384848;
    public static final int tvl1q3tv4plineT1_02l1 = 2131384849;
    public static final int tvl1q4h2oT1_02l1 = 2131384850;
    public static final int tvl1q4hclT1_02l1 = 2131384851;
    public static final int tvl1q4linebotT1_02l1 = 2131384852;
    public static final int tvl1q4naclT1_02l1 = 2131384853;
    public static final int tvl1q4naohT1_02l1 = 2131384854;
    public static final int tvl1q4tv1T1_02l1 = 2131384855;
    public static final int tvl1q4tv1plineT1_02l1 = 2131384856;
    public static final int tvl1q4tv1redT1_02l1 = 2131384857;
    public static final int tvl1q4tv222T1_02l1 = 2131384858;
    public static final int tvl1q4tv2arrowT1_02l1 = 2131384859;
    public static final int tvl1q4tv2plineT1_02l1 = 2131384860;
    public static final int tvl1q4tv2plus1T1_02l1 = 2131384861;
    public static final int tvl1q4tv2plus2T1_02l1 = 2131384862;
    public static final int tvl1q4tv3T1_02l1 = 2131384863;
    public static final int tvl1q4tv3plineT1_02l1 = 2131384864;
    public static final int tvl1q4tv3plus3T1_02l1 = 2131384865;
    public static final int tvl1q4tv444T1_02l1 = 2131384866;
    public static final int tvl1q4tv4plineT1_02l1 = 2131384867;
    public static final int tvl1q5h2oT1_02l1 = 2131384868;
    public static final int tvl1q5hclT1_02l1 = 2131384869;
    public static final int tvl1q5linebotT1_02l1 = 2131384870;
    public static final int tvl1q5naclT1_02l1 = 2131384871;
    public static final int tvl1q5naohT1_02l1 = 2131384872;
    public static final int tvl1q5tv1T1_02l1 = 2131384873;
    public static final int tvl1q5tv1plineT1_02l1 = 2131384874;
    public static final int tvl1q5tv1redT1_02l1 = 2131384875;
    public static final int tvl1q5tv222T1_02l1 = 2131384876;
    public static final int tvl1q5tv2arrowT1_02l1 = 2131384877;
    public static final int tvl1q5tv2plineT1_02l1 = 2131384878;
    public static final int tvl1q5tv2plus1T1_02l1 = 2131384879;
    public static final int tvl1q5tv2plus2T1_02l1 = 2131384880;
    public static final int tvl1q5tv3T1_02l1 = 2131384881;
    public static final int tvl1q5tv3plineT1_02l1 = 2131384882;
    public static final int tvl1q5tv3plus3T1_02l1 = 2131384883;
    public static final int tvl1q5tv444T1_02l1 = 2131384884;
    public static final int tvl1q5tv4plineT1_02l1 = 2131384885;
    public static final int tvl1q6h2oT1_02l1 = 2131384886;
    public static final int tvl1q6hclT1_02l1 = 2131384887;
    public static final int tvl1q6linebotT1_02l1 = 2131384888;
    public static final int tvl1q6naclT1_02l1 = 2131384889;
    public static final int tvl1q6naohT1_02l1 = 2131384890;
    public static final int tvl1q6tv1T1_02l1 = 2131384891;
    public static final int tvl1q6tv1plineT1_02l1 = 2131384892;
    public static final int tvl1q6tv1redT1_02l1 = 2131384893;
    public static final int tvl1q6tv222T1_02l1 = 2131384894;
    public static final int tvl1q6tv2arrowT1_02l1 = 2131384895;
    public static final int tvl1q6tv2plineT1_02l1 = 2131384896;
    public static final int tvl1q6tv2plus1T1_02l1 = 2131384897;
    public static final int tvl1q6tv2plus2T1_02l1 = 2131384898;
    public static final int tvl1q6tv3T1_02l1 = 2131384899;
    public static final int tvl1q6tv3plineT1_02l1 = 2131384900;
    public static final int tvl1q6tv3plus3T1_02l1 = 2131384901;
    public static final int tvl1q6tv444T1_02l1 = 2131384902;
    public static final int tvl1q6tv4plineT1_02l1 = 2131384903;
    /**
     * The q7 group has fewer names than q6 or q8, with no hcl or tv1 entries. The count still runs
     * on without a gap: q6 ends at 2131384903 and q7 starts at 2131384904. Values depend on
     * position in the list, not on the question layout.
     */
    public static final int tvl1q7h2oT1_02l1 = 2131384904;
    public static final int tvl1q7linebotT1_02l1 = 2131384905;
    public static final int tvl1q7naclT1_02l1 = 2131384906;
    public static final int tvl1q7naohT1_02l1 = 2131384907;
    public static final int tvl1q7tv222T1_02l1 = 2131384908;
    public static final int tvl1q7tv2arrowT1_02l1 = 2131384909;
    public static final int tvl1q7tv2plineT1_02l1 = 2131384910;
    public static final int tvl1q7tv2plus2T1_02l1 = 2131384911;
    public static final int tvl1q7tv3T1_02l1 = 2131384912;
    public static final int tvl1q7tv3plineT1_02l1 = 2131384913;
    public static final int tvl1q7tv3plus3T1_02l1 = 2131384914;
    public static final int tvl1q7tv444T1_02l1 = 2131384915;
    public static final int tvl1q7tv4plineT1_02l1 = 2131384916;
    /**
     * tvl1q85T1_02l1 sorts before the other q8 names because the digit '5' precedes 'h'. This puts
     * it at 2131384917, between the last q7 field and tvl1q8h2oT1_02l1.
     */
    public static final int tvl1q85T1_02l1 = 2131384917;
    public static final int tvl1q8h2oT1_02l1 = 2131384918;
    public static final int tvl1q8hclT1_02l1 = 2131384919;
    public static final int tvl1q8linebotT1_02l1 = 2131384920;
    public static final int tvl1q8naclT1_02l1 = 2131384921;
    public static final int tvl1q8naohT1_02l1 = 2131384922;
    public static final int tvl1q8tv1T1_02l1 = 2131384923;
    public static final int tvl1q8tv1plineT1_02l1 = 2131384924;
    public static final int tvl1q8tv1redT1_02l1 = 2131384925;
    public static final int tvl1q8tv222T1_02l1 = 2131384926;
    public static final int tvl1q8tv2arrowT1_02l1 = 2131384927;
    public static final int tvl1q8tv2plineT1_02l1 = 2131384928;
    public static final int tvl1q8tv2plus1T1_02l1 = 2131384929;
    public static final int tvl1q8tv2plus2T1_02l1 = 2131384930;
    public static final int tvl1q8tv3T1_02l1 = 2131384931;
    public static final int tvl1q8tv3plineT1_02l1 = 2131384932;
    public static final int tvl1q8tv3plus3T1_02l1 = 2131384933;
    public static final int tvl1q8tv444T1_02l1 = 2131384934;
    public static final int tvl1q8tv4plineT1_02l1 = 2131384935;
    public static final int tvl1q8tv5T1_02l1 = 2131384936;
    public static final int tvl1q8tv5plineT1_02l1 = 2131384937;
    /**
     * The level-2 names use an uppercase L2 suffix, unlike the lowercase l1 suffix above. Because
     * they start with tvl2, they sort after all tvl1 names and carry on the count from 2131384938.
     */
    public static final int tvl2q1linebotT1_02L2 = 2131384938;
    public static final int tvl2q1plus1T1_02L2 = 2131384939;
    public static final int tvl2q1tv2arrowT1_02L2 = 2131384940;
    public static final int tvl2q2linebotT1_02L2 = 2131384941;
    public static final int tvl2q2plus1T1_02L2 = 2131384942;
    public static final int tvl2q2plus2T1_02L2 = 2131384943;
    public static final int tvl2q2tv2arrowT1_02L2 = 2131384944;
    public static final int tvl2q3linebotT1_02L2 = 2131384945;
    public static final int tvl2q3plus1T1_02L2 = 2131384946;
    public static final int tvl2q3plus2T1_02L2 = 2131384947;
    public static final int tvl2q3tv2arrowT1_02L2 = 2131384948;
    public static final int tvl2q4linebotT1_02L2 = 2131384949;
    public static final int tvl2q4plus1T1_02L2 = 2131384950;
    public static final int tvl2q4plus2T1_02L2 = 2131384951;
    public static final int tvl2q4tv2arrowT1_02L2 = 2131384952;
    public static final int tvl2q5linebotT1_02L2 = 2131384953;
    public static final int tvl2q5plus1T1_02L2 = 2131384954;
    public static final int tvl2q5plus2T1_02L2 = 2131384955;
    public static final int tvl2q5tv2arrowT1_02L2 = 2131384956;
    /**
     * tvlT5_2c sorts after every tvl1 and tvl2 name, since 'T' follows the digits. It sorts before
     * tvlargeears, since 'T' precedes 'a'.
     */
    public static final int tvlT5_2c = 2131384957;
    public static final int tvlargeears = 2131384958;
    public static final int tvlarva = 2131384959;
    public static final int tvlasttxtSC5 = 2131384960;
    public static final int tvlaterontapT1_02_01 = 2131384961;
    public static final int tvleftgrey = 2131384962;
    public static final int tvleftgrey11level2 = 2131384963;
    public static final int tvleftgrey11level3 = 2131384964;
    public static final int tvleftgreyt3_03_04_01_01final = 2131384965;
    public static final int tvlemonjuicet4 = 2131384966;
    public static final int tvlevel1T1_02l1 = 2131384967;
    public static final int tvlevel1T1_02main = 2131384968;
    public static final int tvlevel1T1_03 = 2131384969;
    public static final int tvlevel1eq1T1_02l1 = 2131384970;
    public static final int tvlevel1eq2T1_02l1 = 2131384971;
    public static final int tvlevel1eq3T1_02l1 = 2131384972;
    public static final int tvlevel1eq4T1_02l1 = 2131384973;
    public static final int tvlevel1eq5T1_02l1 = 2131384974;
    public static final int tvlevel1eq6T1_02l1 = 2131384975;
    public static final int tvlevel1eq7T1_02l1 = 2131384976;
    public static final int tvlevel1eq8T1_02l1 = 2131384977;
    public static final int tvlevel1popupT1_02l1 = 2131384978;
    public static final int tvlevel1popupshadeT1_02l1 = 2131384979;
    public static final int tvlevel1q2popupT1_02l1 = 2131384980;
    public static final int tvlevel1q2popupshadeT1_02l1 = 2131384981;
    public static final int tvlevel1q3popupT1_02l1 = 2131384982;
    public static final int tvlevel1q3popupshadeT1_02l1 = 2131384983;
    public static final int tvlevel1q4popupT1_02l1 = 2131384984;
    public static final int tvlevel1q4popupshadeT1_02l1 = 2131384985;
    public static final int tvlevel1q5popupT1_02l1 = 2131384986;
    public static final int tvlevel1q5popupshadeT1_02l1 = 2131384987;
    public static final int tvlevel1q6popupT1_02l1 = 2131384988;
    public static final int tvlevel1q6popupshadeT1_02l1 = 2131384989;
    public static final int tvlevel1q7popupT1_02l1 = 2131384990;
    public static final int tvlevel1q7popupshadeT1_02l1 = 2131384991;
    public static final int tvlevel1q8popupT1_02l1 = 2131384992;
    public static final int tvlevel1q8popupshadeT1_02l1 = 2131384993;
    public static final int tvlevel2T1_02L2 = 2131384994;
    public static final int tvlevel2T1_02main = 2131384995;
    public static final int tvlevel2T1_03 = 2131384996;
    public static final int tvlevel2eq1T1_02L2 = 2131384997;
    public static final int tvlevel2eq2T1_02L2 = 2131384998;
    /**
     * The values cross from 2131384999 to 2131385000 here without any break in the one-step
     * sequence.
     */
    public static final int tvlevel2eq3T1_02L2 = 2131384999;
    public static final int tvlevel2eq4T1_02L2 = 2131385000;
    public static final int tvlevel2eq5T1_02L2 = 2131385001;
    public static final int tvlevel2popupq1T1_02L2 = 2131385002;
    public static final int tvlevel2popupq1shadeT1_02L2 = 2131385003;
    public static final int tvlevel2popupq1shadeq2T1_02L2 = 2131385004;
    public static final int tvlevel2popupq2T1_02L2 = 2131385005;
    public static final int tvlevel2popupq3T1_02L2 = 2131385006;
    public static final int tvlevel2popupq3shadeT1_02L2 = 2131385007;
    public static final int tvlevel2popupq4T1_02L2 = 2131385008;
    public static final int tvlevel2popupq4shadeT1_02L2 = 2131385009;
    public static final int tvlevel2popupq5T1_02L2 = 2131385010;
    public static final int tvlevel2popupq5shadeT1_02L2 = 2131385011;
    public static final int tvlifeCycle = 2131385012;
    public static final int tvlighterthensc04T2CnP = 2131385013;
    public static final int tvlightsc07 = 2131385014;
    public static final int tvlightsc07CnPT1 = 2131385015;
    public static final int tvlignitec08CnPT1 = 2131385016;
    public static final int tvlignitewassc09CnPT1 = 2131385017;
    public static final int tvlimitedresCNPsc03 = 2131385018;
    public static final int tvline = 2131385019;
    public static final int tvline1 = 2131385020;
    /**
     * tvline1T2_02 sorts before tvline1part1T1_04_a because 'T' precedes 'p'. In the same way,
     * tvline22T1_04_a comes before tvline2T1_04_a because '2' precedes 'T'.
     */
    public static final int tvline1T2_02 = 2131385021;
    public static final int tvline1part1T1_04_a = 2131385022;
    public static final int tvline1part2T1_04_a = 2131385023;
    public static final int tvline1part2aT1_04_a = 2131385024;
    public static final int tvline1part3circleT1_04_a = 2131385025;
    public static final int tvline2 = 2131385026;
    public static final int tvline22T1_04_a = 2131385027;
    public static final int tvline22part2T1_04_a = 2131385028;
    public static final int tvline22part3circleT1_04_a = 2131385029;
    public static final int tvline2T1_04_a = 2131385030;
    public static final int tvline2T2_02 = 2131385031;
    public static final int tvline2part2T1_04_a = 2131385032;
    public static final int tvline2part3circleT1_04_a = 2131385033;
    public static final int tvline3 = 2131385034;
    public static final int tvline33T1_04_a = 2131385035;
    public static final int tvline33part2T1_04_a = 2131385036;
    public static final int tvline33part3circleT1_04_a = 2131385037;
    public static final int tvline3T1_04_a = 2131385038;
    public static final int tvline3T2_02 = 2131385039;
    public static final int tvline3part2T1_04_a = 2131385040;
    public static final int tvline3part3circleT1_04_a = 2131385041;
    public static final int tvline4 = 2131385042;
    public static final int tvline4T1_04_a = 2131385043;
    /**
     * This is the highest value in the class. An int can hold 16098603 more (2147483647 -
     * 2131385044) before it overflows to a negative number.
     */
    public static final int tvline4T2_02 = 2131385044;

}
