package app.ui.ids;

// View ID constants used by the program's screens.
public final class ViewIds {

    /**
     * baseId is not part of the run below. The first value of the run, 2131385435, is 22665 above
     * it (2131385435 - 2131362770). The step-of-one and name-order rules that hold below do not
     * apply here.
     */
    public static final int baseId = 2131362770;
    /**
     * From here on, each value is exactly one more than the line above, from 2131385435 to
     * 2131385819. That makes 385 distinct values with no gap and no repeat. Names are sorted by
     * plain character code, so uppercase letters come before lowercase and digits are compared one
     * character at a time.
     */
    public static final int tvq5yesT1_04_b = 2131385435;
    public static final int tvq5yesT1_05_b = 2131385436;
    /**
     * The three tvq6 names follow character order: 'N' < 'T' < 'Y'.
     */
    public static final int tvq6NoT3_02 = 2131385437;
    public static final int tvq6T3_02 = 2131385438;
    public static final int tvq6YesT3_02 = 2131385439;
    public static final int tvqT5_2c = 2131385440;
    /**
     * tvqnotext comes after tvqT5_2c because lowercase 'n' sorts after uppercase 'T'.
     */
    public static final int tvqnotext = 2131385441;
    public static final int tvqnotext2 = 2131385442;
    public static final int tvqueryOrganism = 2131385443;
    public static final int tvqueryPlantaet3_02_b = 2131385444;
    public static final int tvqueryt1_04_a_b = 2131385445;
    public static final int tvqueryt3_02_b = 2131385446;
    public static final int tvquestion1 = 2131385447;
    /**
     * tvquestion10 sits between tvquestion1 and tvquestion2, because "10" and "2" differ at the
     * first digit. So tvquestion1 = 2131385447 and tvquestion2 = 2131385449 are not adjacent. The
     * value for question N cannot be found by adding N to a base.
     */
    public static final int tvquestion10 = 2131385448;
    public static final int tvquestion2 = 2131385449;
    public static final int tvquestion3 = 2131385450;
    public static final int tvquestion4 = 2131385451;
    public static final int tvquestion5 = 2131385452;
    public static final int tvquestion6 = 2131385453;
    public static final int tvquestion7 = 2131385454;
    public static final int tvquestion8 = 2131385455;
    public static final int tvquestion9 = 2131385456;
    public static final int tvquestionpopup2T1_02l1 = 2131385457;
    public static final int tvquestionpopup3T1_02l1 = 2131385458;
    public static final int tvquestionpopup4T1_02l1 = 2131385459;
    public static final int tvquestionpopup5T1_02l1 = 2131385460;
    public static final int tvquestionpopup6T1_02l1 = 2131385461;
    public static final int tvquestionpopup7T1_02l1 = 2131385462;
    public static final int tvquestionpopup8T1_02l1 = 2131385463;
    public static final int tvquestionpopupT1_02l1 = 2131385464;
    public static final int tvquestionpopupl2T1_02L2 = 2131385465;
    public static final int tvquestionpopupl2q2T1_02L2 = 2131385466;
    public static final int tvquestionpopupl2q3T1_02L2 = 2131385467;
    public static final int tvquestionpopupl2q4T1_02L2 = 2131385468;
    public static final int tvquestionpopupl2q5T1_02L2 = 2131385469;
    public static final int tvr1T4_02_a = 2131385470;
    public static final int tvr2T4_02_a = 2131385471;
    public static final int tvr3T4_02_a = 2131385472;
    public static final int tvrT5_2c = 2131385473;
    public static final int tvrabbitfursc7 = 2131385474;
    public static final int tvreactantnumberq1T1_03 = 2131385475;
    public static final int tvreactantnumberq1T1_03L2 = 2131385476;
    public static final int tvreactantnumberq2T1_03 = 2131385477;
    public static final int tvreactantnumberq2T1_03L2 = 2131385478;
    public static final int tvreactantnumberq3T1_03 = 2131385479;
    public static final int tvreactantnumberq3T1_03L2 = 2131385480;
    public static final int tvreactantnumberq4T1_03 = 2131385481;
    public static final int tvreactantnumberq4T1_03L2 = 2131385482;
    public static final int tvreactantnumberq5T1_03 = 2131385483;
    public static final int tvreactantnumberq5T1_03L2 = 2131385484;
    public static final int tvreactantnumberq6T1_03 = 2131385485;
    public static final int tvreactantnumberq6T1_03L2 = 2131385486;
    public static final int tvredBotAAAsc04part = 2131385487;
    public static final int tvredBotBBBsc04part = 2131385488;
    public static final int tvredBotcccsc04part = 2131385489;
    public static final int tvreltextsRq1T1_03 = 2131385490;
    public static final int tvreltextsRq1T1_03L2 = 2131385491;
    public static final int tvreltextsRq2T1_03 = 2131385492;
    public static final int tvreltextsRq2T1_03L2 = 2131385493;
    public static final int tvreltextsRq3T1_03 = 2131385494;
    public static final int tvreltextsRq3T1_03L2 = 2131385495;
    public static final int tvreltextsRq4T1_03 = 2131385496;
    public static final int tvreltextsRq4T1_03L2 = 2131385497;
    public static final int tvreltextsRq5T1_03 = 2131385498;
    public static final int tvreltextsRq5T1_03L2 = 2131385499;
    public static final int tvreltextsRq6T1_03 = 2131385500;
    public static final int tvreltextsRq6T1_03L2 = 2131385501;
    public static final int tvreltextsq1T1_03 = 2131385502;
    public static final int tvreltextsq1T1_03L2 = 2131385503;
    public static final int tvreltextsq2T1_03 = 2131385504;
    public static final int tvreltextsq2T1_03L2 = 2131385505;
    public static final int tvreltextsq3T1_03 = 2131385506;
    public static final int tvreltextsq3T1_03L2 = 2131385507;
    public static final int tvreltextsq4T1_03 = 2131385508;
    public static final int tvreltextsq4T1_03L2 = 2131385509;
    public static final int tvreltextsq5T1_03 = 2131385510;
    public static final int tvreltextsq5T1_03L2 = 2131385511;
    public static final int tvreltextsq6T1_03 = 2131385512;
    public static final int tvreltextsq6T1_03L2 = 2131385513;
    public static final int tvresistanceT4_02_a = 2131385514;
    public static final int tvriceT3_1_01 = 2131385515;
    public static final int tvrightt3_2 = 2131385516;
    public static final int tvrighttwotxtt3 = 2131385517;
    public static final int tvrighttxtt3 = 2131385518;
    /**
     * The same ordering applies here. tvringpopup1 = 2131385519, but tvringpopup2 = 2131385527, a
     * jump of 8, because tvringpopup10 to tvringpopup16 sit in between. Indexing these as
     * first-value-plus-offset would pick the wrong popup.
     */
    public static final int tvringpopup1 = 2131385519;
    public static final int tvringpopup10 = 2131385520;
    public static final int tvringpopup11 = 2131385521;
    public static final int tvringpopup12 = 2131385522;
    public static final int tvringpopup13 = 2131385523;
    public static final int tvringpopup14 = 2131385524;
    public static final int tvringpopup15 = 2131385525;
    public static final int tvringpopup16 = 2131385526;
    public static final int tvringpopup2 = 2131385527;
    public static final int tvringpopup3 = 2131385528;
    public static final int tvringpopup4 = 2131385529;
    public static final int tvringpopup5 = 2131385530;
    public static final int tvringpopup6 = 2131385531;
    public static final int tvringpopup7 = 2131385532;
    public static final int tvringpopup8 = 2131385533;
    public static final int tvringpopup9 = 2131385534;
    public static final int tvrocksc03T2CnP = 2131385535;
    public static final int tvrubbersc7 = 2131385536;
    public static final int tvsT5_2c = 2131385537;
    public static final int tvsaltT5_01 = 2131385538;
    public static final int tvsaltT5_02 = 2131385539;
    public static final int tvsandlayercapsc09CnPT1 = 2131385540;
    public static final int tvseven = 2131385541;
    public static final int tvsevensc06 = 2131385542;
    public static final int tvsharpeye = 2131385543;
    public static final int tvsharpeye1 = 2131385544;
    public static final int tvsheepswoolsc7 = 2131385545;
    public static final int tvsheltertablesc17 = 2131385546;
    public static final int tvshowtextt3_2 = 2131385547;
    public static final int tvsix = 2131385548;
    public static final int tvsixthsc06 = 2131385549;
    public static final int tvsmokesc07 = 2131385550;
    public static final int tvsmokesc08 = 2131385551;
    public static final int tvsodiumhyd = 2131385552;
    public static final int tvsolidSC9 = 2131385553;
    public static final int tvsomesc16npt2 = 2131385554;
    public static final int tvsoundintensityt4_3a = 2131385555;
    public static final int tvsourcerockc03T2CnP = 2131385556;
    public static final int tvstairssc17 = 2131385557;
    public static final int tvstart1t2_04 = 2131385558;
    public static final int tvsteamdischargesc15anew = 2131385559;
    public static final int tvsteelt1_3_1 = 2131385560;
    public static final int tvstepfive = 2131385561;
    public static final int tvstepfiveT3_07 = 2131385562;
    public static final int tvstepfiveT4_05a = 2131385563;
    public static final int tvstepfour = 2131385564;
    public static final int tvstepfourT3_03 = 2131385565;
    public static final int tvstepfourT3_07 = 2131385566;
    public static final int tvstepfourT4_05a = 2131385567;
    public static final int tvstepone = 2131385568;
    public static final int tvsteponeT2_02 = 2131385569;
    public static final int tvsteponeT3_03 = 2131385570;
    public static final int tvsteponeT3_07 = 2131385571;
    public static final int tvsteponeT4_05a = 2131385572;
    public static final int tvstepseven = 2131385573;
    public static final int tvstepsix = 2131385574;
    public static final int tvstepsixT3_07 = 2131385575;
    public static final int tvstepthree = 2131385576;
    public static final int tvstepthreeT3_03 = 2131385577;
    public static final int tvstepthreeT3_07 = 2131385578;
    public static final int tvstepthreeT4_05a = 2131385579;
    public static final int tvsteptwo = 2131385580;
    public static final int tvsteptwoT3_03 = 2131385581;
    public static final int tvsteptwoT3_07 = 2131385582;
    public static final int tvsteptwoT4_05a = 2131385583;
    public static final int tvstraightchain10popup = 2131385584;
    public static final int tvstraightchain11popup = 2131385585;
    public static final int tvstraightchain12popup = 2131385586;
    public static final int tvstraightchain13popup = 2131385587;
    public static final int tvstraightchain14popup = 2131385588;
    public static final int tvstraightchain15popup = 2131385589;
    public static final int tvstraightchain16popup = 2131385590;
    /**
     * tvstraightchain1popup = 2131385591 comes after tvstraightchain16popup, since '1' followed by
     * 'p' sorts after '1' followed by a digit. Like the ring popups, 1 to 16 are not in numeric
     * order by value.
     */
    public static final int tvstraightchain1popup = 2131385591;
    public static final int tvstraightchain2popup = 2131385592;
    public static final int tvstraightchain3popup = 2131385593;
    public static final int tvstraightchain4popup = 2131385594;
    public static final int tvstraightchain5popup = 2131385595;
    public static final int tvstraightchain6popup = 2131385596;
    public static final int tvstraightchain7popup = 2131385597;
    public static final int tvstraightchain8popup = 2131385598;
    public static final int tvstraightchain9popup = 2131385599;
    public static final int tvstrongclaws = 2131385600;
    /**
     * The T5_01 and T5_02 submit names interleave. tvsubmit10T5_01 = 2131385601 precedes
     * tvsubmit1T5_01 = 2131385607 and tvsubmit1T5_02 = 2131385608. T5_01 runs from 1 to 10 and
     * T5_02 from 1 to 14, so T5_02 numbers 11 to 14 have no T5_01 partner.
     */
    public static final int tvsubmit10T5_01 = 2131385601;
    public static final int tvsubmit10T5_02 = 2131385602;
    public static final int tvsubmit11T5_02 = 2131385603;
    public static final int tvsubmit12T5_02 = 2131385604;
    public static final int tvsubmit13T5_02 = 2131385605;
    public static final int tvsubmit14T5_02 = 2131385606;
    public static final int tvsubmit1T5_01 = 2131385607;
    public static final int tvsubmit1T5_02 = 2131385608;
    public static final int tvsubmit2T5_01 = 2131385609;
    public static final int tvsubmit2T5_02 = 2131385610;
    public static final int tvsubmit3T5_01 = 2131385611;
    public static final int tvsubmit3T5_02 = 2131385612;
    public static final int tvsubmit4T5_01 = 2131385613;
    public static final int tvsubmit4T5_02 = 2131385614;
    public static final int tvsubmit5T5_01 = 2131385615;
    public static final int tvsubmit5T5_02 = 2131385616;
    public static final int tvsubmit6T5_01 = 2131385617;
    public static final int tvsubmit6T5_02 = 2131385618;
    public static final int tvsubmit7T5_01 = 2131385619;
    public static final int tvsubmit7T5_02 = 2131385620;
    public static final int tvsubmit8T5_01 = 2131385621;
    public static final int tvsubmit8T5_02 = 2131385622;
    public static final int tvsubmit9T5_01 = 2131385623;
    public static final int tvsubmit9T5_02 = 2131385624;
    /**
     * Level 1 submit names run from q1 to q8 and level 2 from q1 to q5 (l2). A loop shared by both
     * levels must use each level's own count.
     */
    public static final int tvsubmitl1q1T1_02l1 = 2131385625;
    public static final int tvsubmitl1q2T1_02l1 = 2131385626;
    public static final int tvsubmitl1q3T1_02l1 = 2131385627;
    public static final int tvsubmitl1q4T1_02l1 = 2131385628;
    public static final int tvsubmitl1q5T1_02l1 = 2131385629;
    public static final int tvsubmitl1q6T1_02l1 = 2131385630;
    public static final int tvsubmitl1q7T1_02l1 = 2131385631;
    public static final int tvsubmitl1q8T1_02l1 = 2131385632;
    public static final int tvsubmitl2q1T1_02L2 = 2131385633;
    public static final int tvsubmitl2q2T1_02L2 = 2131385634;
    public static final int tvsubmitl2q3T1_02L2 = 2131385635;
    public static final int tvsubmitl2q4T1_02L2 = 2131385636;
    public static final int tvsubmitl2q5T1_02L2 = 2131385637;
    /**
     * The T3_02 popups run from 1 to 16, but the T3_03d popups stop at 14. Code that pairs the two
     * sets by number finds no T3_03d entry for 15 or 16.
     */
    public static final int tvsubmitpopup10T3_02 = 2131385638;
    public static final int tvsubmitpopup10T3_03d = 2131385639;
    public static final int tvsubmitpopup11T3_02 = 2131385640;
    public static final int tvsubmitpopup11T3_03d = 2131385641;
    public static final int tvsubmitpopup12T3_02 = 2131385642;
    public static final int tvsubmitpopup12T3_03d = 2131385643;
    public static final int tvsubmitpopup13T3_02 = 2131385644;
    public static final int tvsubmitpopup13T3_03d = 2131385645;
    public static final int tvsubmitpopup14T3_02 = 2131385646;
    public static final int tvsubmitpopup14T3_03d = 2131385647;
    public static final int tvsubmitpopup15T3_02 = 2131385648;
    public static final int tvsubmitpopup16T3_02 = 2131385649;
    public static final int tvsubmitpopup1T3_02 = 2131385650;
    public static final int tvsubmitpopup1T3_03d = 2131385651;
    public static final int tvsubmitpopup2T3_02 = 2131385652;
    public static final int tvsubmitpopup2T3_03d = 2131385653;
    public static final int tvsubmitpopup3T3_02 = 2131385654;
    public static final int tvsubmitpopup3T3_03d = 2131385655;
    public static final int tvsubmitpopup4T3_02 = 2131385656;
    public static final int tvsubmitpopup4T3_03d = 2131385657;
    public static final int tvsubmitpopup5T3_02 = 2131385658;
    public static final int tvsubmitpopup5T3_03d = 2131385659;
    public static final int tvsubmitpopup6T3_02 = 2131385660;
    public static final int tvsubmitpopup6T3_03d = 2131385661;
    public static final int tvsubmitpopup7T3_02 = 2131385662;
    public static final int tvsubmitpopup7T3_03d = 2131385663;
    public static final int tvsubmitpopup8T3_02 = 2131385664;
    public static final int tvsubmitpopup8T3_03d = 2131385665;
    public static final int tvsubmitpopup9T3_02 = 2131385666;
    public static final int tvsubmitpopup9T3_03d = 2131385667;
    /**
     * tvsubmitq1 and its suffixed forms sort ahead of tvsubmitq2, so q1T3_1_2, q1T3_3_2 and
     * q1t2_06 all take values before tvsubmitq2 = 2131385672. Only q1 has a T3_1_2 form.
     */
    public static final int tvsubmitq1 = 2131385668;
    public static final int tvsubmitq1T3_1_2 = 2131385669;
    public static final int tvsubmitq1T3_3_2 = 2131385670;
    public static final int tvsubmitq1t2_06 = 2131385671;
    public static final int tvsubmitq2 = 2131385672;
    public static final int tvsubmitq2T3_3_2 = 2131385673;
    public static final int tvsubmitq2t2_06 = 2131385674;
    public static final int tvsubmitq3 = 2131385675;
    public static final int tvsubmitq3T3_3_2 = 2131385676;
    public static final int tvsubmitq3t2_06 = 2131385677;
    public static final int tvsubmitt4_04 = 2131385678;
    public static final int tvsubmittextt3_2 = 2131385679;
    public static final int tvswitchtextt1_3 = 2131385680;
    public static final int tvt1T4_02_a = 2131385681;
    public static final int tvt2T4_02_a = 2131385682;
    public static final int tvtT5_2c = 2131385683;
    public static final int tvtake = 2131385684;
    public static final int tvtap = 2131385685;
    public static final int tvtap1 = 2131385686;
    public static final int tvtap2 = 2131385687;
    public static final int tvtap2T3_01_02_a = 2131385688;
    public static final int tvtap3 = 2131385689;
    public static final int tvtap4 = 2131385690;
    public static final int tvtap5 = 2131385691;
    public static final int tvtap6 = 2131385692;
    public static final int tvtapIntensityRtt4_3a = 2131385693;
    public static final int tvtapIntensityt4_3a = 2131385694;
    public static final int tvtapLoudness1t4_3a = 2131385695;
    public static final int tvtapLoudnessRtt4_3a = 2131385696;
    public static final int tvtapPitchRtt4_3a = 2131385697;
    public static final int tvtapPitcht4_3a = 2131385698;
    public static final int tvtapQuality1t4_3a = 2131385699;
    public static final int tvtapQualityRt1t4_3a = 2131385700;
    public static final int tvtapT3_01_02_a = 2131385701;
    public static final int tvtapT3_05 = 2131385702;
    public static final int tvtapampframe1 = 2131385703;
    public static final int tvtapampt3 = 2131385704;
    public static final int tvtapbackt3_02a = 2131385705;
    public static final int tvtapfreqframe1 = 2131385706;
    public static final int tvtapfreqt3 = 2131385707;
    public static final int tvtapnameT3_01_02_a = 2131385708;
    public static final int tvtapsc15 = 2131385709;
    public static final int tvtapsc15npt2 = 2131385710;
    public static final int tvtapt1_05 = 2131385711;
    public static final int tvtaptextAmpt3 = 2131385712;
    public static final int tvtaptextFreqt3 = 2131385713;
    public static final int tvtaptofindT1_05 = 2131385714;
    public static final int tvteflonsc7 = 2131385715;
    public static final int tvtempcenT4_02_a = 2131385716;
    public static final int tvtempdynamicT4_02_a = 2131385717;
    public static final int tvtemperaturec08CnPT1 = 2131385718;
    /**
     * tvtext1 = 2131385719 is followed by tvtext10 to tvtext19 before tvtext1LT2_01 = 2131385730.
     * Digits sort before uppercase letters, so '9' comes before 'L'.
     */
    public static final int tvtext1 = 2131385719;
    public static final int tvtext10 = 2131385720;
    public static final int tvtext11 = 2131385721;
    public static final int tvtext12 = 2131385722;
    public static final int tvtext13 = 2131385723;
    public static final int tvtext14 = 2131385724;
    public static final int tvtext15 = 2131385725;
    public static final int tvtext16 = 2131385726;
    public static final int tvtext17 = 2131385727;
    public static final int tvtext18 = 2131385728;
    public static final int tvtext19 = 2131385729;
    /**
     * The T2_01 left/right names are uneven: L runs from 1 to 5 and R from 1 to 6. tvtext6RT2_01
     * has no L partner.
     */
    public static final int tvtext1LT2_01 = 2131385730;
    public static final int tvtext1RT2_01 = 2131385731;
    /**
     * T2_02 plain names run from 1 to 6. Only number 1 also has the bot and top T2_02 forms.
     */
    public static final int tvtext1T2_02 = 2131385732;
    public static final int tvtext1botT2_02 = 2131385733;
    public static final int tvtext1topT2_01 = 2131385734;
    public static final int tvtext1topT2_02 = 2131385735;
    public static final int tvtext2 = 2131385736;
    public static final int tvtext20 = 2131385737;
    public static final int tvtext21 = 2131385738;
    public static final int tvtext22 = 2131385739;
    public static final int tvtext23 = 2131385740;
    public static final int tvtext24 = 2131385741;
    public static final int tvtext2LT2_01 = 2131385742;
    public static final int tvtext2RT2_01 = 2131385743;
    public static final int tvtext2T2_02 = 2131385744;
    public static final int tvtext3 = 2131385745;
    public static final int tvtext3LT2_01 = 2131385746;
    public static final int tvtext3RT2_01 = 2131385747;
    public static final int tvtext3T2_02 = 2131385748;
    public static final int tvtext4 = 2131385749;
    public static final int tvtext4LT2_01 = 2131385750;
    public static final int tvtext4RT2_01 = 2131385751;
    public static final int tvtext4T2_02 = 2131385752;
    public static final int tvtext5 = 2131385753;
    public static final int tvtext5LT2_01 = 2131385754;
    public static final int tvtext5RT2_01 = 2131385755;
    public static final int tvtext5T2_02 = 2131385756;
    public static final int tvtext6 = 2131385757;
    public static final int tvtext6RT2_01 = 2131385758;
    public static final int tvtext6T2_02 = 2131385759;
    public static final int tvtext7 = 2131385760;
    public static final int tvtext8 = 2131385761;
    public static final int tvtext9 = 2131385762;
    public static final int tvtextEukaryotet1_04_a_b = 2131385763;
    public static final int tvtextHast1_04_a_b = 2131385764;
    public static final int tvtextMultit1_04_a_b = 2131385765;
    public static final int tvtextNumbert3_02_b = 2131385766;
    public static final int tvtextPerformst1_04_a_b = 2131385767;
    public static final int tvtextProducet3_02_b = 2131385768;
    public static final int tvtextVasculart3_02_b = 2131385769;
    public static final int tvtextbodyt3_02_b = 2131385770;
    /**
     * tvtextbot13 and tvtextbot14 have no tvtextbot1 to tvtextbot12 beside them in this run.
     */
    public static final int tvtextbot13 = 2131385771;
    public static final int tvtextbot14 = 2131385772;
    public static final int tvtextbot1BCrackert3_02a = 2131385773;
    public static final int tvtextbot1RFt3_02a = 2131385774;
    public static final int tvtextbot1VSt3_02a = 2131385775;
    public static final int tvtextbot1t3_02a = 2131385776;
    public static final int tvtextbotloudnesst4_3a = 2131385777;
    public static final int tvtextbotpitcht4_3a = 2131385778;
    public static final int tvtextbotqualityt4_3a = 2131385779;
    public static final int tvtextdolphin = 2131385780;
    public static final int tvtextpath1T1_1 = 2131385781;
    public static final int tvtextpath2T1_1 = 2131385782;
    public static final int tvtextpath3T1_1 = 2131385783;
    public static final int tvtextqualityt4_3a = 2131385784;
    public static final int tvtextseedt3_02_b = 2131385785;
    public static final int tvtexttap1VSt3_02a = 2131385786;
    public static final int tvtexttapVSt3_02a = 2131385787;
    public static final int tvthatsT3_05 = 2131385788;
    public static final int tvthatscorrect = 2131385789;
    public static final int tvthatscorrectT3_1_2 = 2131385790;
    public static final int tvthatscorrectT3_3_2 = 2131385791;
    public static final int tvtheamountsc05 = 2131385792;
    public static final int tvtheatomT1_02_01 = 2131385793;
    public static final int tvtheirsc10 = 2131385794;
    public static final int tvthepositiveT1_02_01 = 2131385795;
    public static final int tvtheprocesssc10CnPT1 = 2131385796;
    public static final int tvtherelativeT1_01 = 2131385797;
    public static final int tvtheremainsCNPsc05 = 2131385798;
    public static final int tvthese = 2131385799;
    public static final int tvthick = 2131385800;
    public static final int tvthick1 = 2131385801;
    public static final int tvthree = 2131385802;
    /**
     * tvthree1T3_03 is the only T3_03 "three" name. The T3_03 step names run from one to four, and
     * T3_07 from one to six.
     */
    public static final int tvthree1T3_03 = 2131385803;
    public static final int tvthus = 2131385804;
    public static final int tvtimeairt1_3_1 = 2131385805;
    public static final int tvtimedynamicT4_02_a = 2131385806;
    public static final int tvtimesecT4_02_a = 2131385807;
    public static final int tvtimesteelt1_3_1 = 2131385808;
    public static final int tvtimewatert1_3_1 = 2131385809;
    public static final int tvtoggleT1_02_a = 2131385810;
    public static final int tvtoiletcleaningT4 = 2131385811;
    public static final int tvtop = 2131385812;
    public static final int tvtopOnesc17 = 2131385813;
    public static final int tvtopT3_01_02_a = 2131385814;
    public static final int tvtopT3_05 = 2131385815;
    public static final int tvtopT4 = 2131385816;
    public static final int tvtopT5_01 = 2131385817;
    public static final int tvtopT5_02 = 2131385818;
    /**
     * This is the last and largest value of the run, 2131385819, so the next unused value is
     * 2131385820. That is still 16097828 below Integer.MAX_VALUE (2147483647), so adding one more
     * cannot overflow. A new name that sorts before tvtopgrey has no free value between its
     * neighbours: adding it breaks either the name order or the one-step spacing.
     */
    public static final int tvtopgrey = 2131385819;
}
