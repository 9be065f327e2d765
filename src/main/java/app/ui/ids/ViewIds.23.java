package app.ui.ids;

// Static int view identifiers for image views.
public final class ViewIds {

    /**
     * viewId lies outside the consecutive run below. 2131362770 is 8942 less than ivmapsc17, so it
     * has no place in that run's numbering or ordering.
     */
    public final static int viewId=2131362770;
    /**
     * From here to the last field, each value is exactly one more than the line above, with no
     * gaps. This field is 2131371712 and ivtopimage3inpopupt3_3_d is 2131372090, a difference of
     * 378 across 379 fields. The names run in ASCII order, where digits sort before uppercase
     * letters and uppercase before lowercase. So ivmirror1T1_03_2_2_2 precedes
     * ivmirrorT1_03_2_2_2, which precedes ivmirrorf7T1_03_2_2_2. Adding a name in its sorted place
     * while keeping the run gap-free means shifting every later value by one.
     */
    public final static int ivmapsc17=2131371712;
    /**
     * Each field is a static final int with a literal value, so it is a compile-time constant that
     * Java copies into every class that reads it. After a value here changes, those classes must
     * be recompiled, or they go on using the old number.
     */
    public final static int ivmeter1T4_02_a=2131371713;
    /**
     * Values must stay distinct. Two fields with one value cannot be told apart by any lookup
     * keyed on the int. A switch that uses both as case labels also fails to compile as a
     * duplicate case.
     */
    public final static int ivmeter2T4_02_a=2131371714;
    public final static int ivmeterneedle1T4_02_a=2131371715;
    public final static int ivmeterneedle2T4_02_a=2131371716;
    public final static int ivmetert4=2131371717;
    public final static int ivmethaneTapLeft=2131371718;
    public final static int ivmicspeakt4_3a=2131371719;
    public final static int ivmineralCNPsc01=2131371720;
    public final static int ivmirror1T1_03_2_2_2=2131371721;
    public final static int ivmirrorT1_03_2_2_2=2131371722;
    public final static int ivmirrorf7T1_03_2_2_2=2131371723;
    public final static int ivmixtureSC15=2131371724;
    public final static int ivmotorcycleC09=2131371725;
    public final static int ivmusicbandSC15=2131371726;
    public final static int ivmusicpersonsc15=2131371727;
    public final static int ivmustard=2131371728;
    public final static int ivmustardT3_2a=2131371729;
    public final static int ivmustardseedsT3_2c=2131371730;
    public final static int ivna2co3q3=2131371731;
    public final static int ivnatgasframe3cnpSC05=2131371732;
    public final static int ivnaturalcnpt2SC05=2131371733;
    public final static int ivnaturalgasCNPsc03=2131371734;
    public final static int ivnaturalgascnpSC05=2131371735;
    public final static int ivnaturalgascnpt2SC01=2131371736;
    public final static int ivnaturalgascnpt2SC01zzz=2131371737;
    public final static int ivnaturalgassc04=2131371738;
    public final static int ivneedle1t4=2131371739;
    public final static int ivneedleT2_03_d=2131371740;
    public final static int ivneedlet4=2131371741;
    public final static int ivnervessc10=2131371742;
    public final static int ivneutron1T1_05_a=2131371743;
    public final static int ivneutron2T1_05_a=2131371744;
    public final static int ivneutron3T1_05_a=2131371745;
    public final static int ivneutron4T1_05_a=2131371746;
    public final static int ivnextT2_01=2131371747;
    public final static int ivnoisepersonsc15=2131371748;
    public final static int ivnuclearmodelT1_04_a=2131371749;
    public final static int ivnucleousT1_05_a=2131371750;
    public final static int ivobjectACurr=2131371751;
    public final static int ivobjectBCurr=2131371752;
    public final static int ivobjectCCurr=2131371753;
    public final static int ivobjectlineRf7T1_03_2_2_2=2131371754;
    public final static int ivobjectlineleftf7T1_03_2_2_2=2131371755;
    public final static int ivoilCNPsc02=2131371756;
    public final static int ivoildepindia=2131371757;
    public final static int ivoilindragsc02=2131371758;
    public final static int ivone=2131371759;
    public final static int ivone1T3_07=2131371760;
    public final static int ivone1T4_05a=2131371761;
    public final static int ivoneT3_07=2131371762;
    public final static int ivorange=2131371763;
    public final static int ivorangeT3_2a=2131371764;
    public final static int ivorangeT3_2c=2131371765;
    public final static int ivpaperCNPsc01=2131371766;
    public final static int ivpapercupdragCOMT2sc3=2131371767;
    public final static int ivpapercupdragbackCOMT2sc04=2131371768;
    public final static int ivpapercupdragbackCOMT2sc3=2131371769;
    public final static int ivpath1T1_1=2131371770;
    public final static int ivpath1secT1_1=2131371771;
    public final static int ivpath2T1_1=2131371772;
    public final static int ivpath2secT1_1=2131371773;
    public final static int ivpath3T1_1=2131371774;
    public final static int ivpath3secT1_1=2131371775;
    public final static int ivpcT4_05a=2131371776;
    public final static int ivpeas=2131371777;
    public final static int ivpeasT3_2a=2131371778;
    public final static int ivpeasT3_2c=2131371779;
    public final static int ivpen=2131371780;
    public final static int ivpencharge=2131371781;
    public final static int ivpersonsc16npt2=2131371782;
    public final static int ivpetroleumCNPsc03=2131371783;
    public final static int ivpetroleumrsc04=2131371784;
    public final static int ivpetrolsc06=2131371785;
    public final static int ivphoneS1T2_1_1_1=2131371786;
    public final static int ivphoneS2T2_1_1_1=2131371787;
    public final static int ivphoneS3T2_1_1_1=2131371788;
    public final static int ivphoneT2_1_1_1=2131371789;
    public final static int ivphonefadeT2_1_1_1=2131371790;
    public final static int ivpin1sc17=2131371791;
    public final static int ivpin2sc17=2131371792;
    public final static int ivpin3sc17=2131371793;
    public final static int ivpin4sc17=2131371794;
    public final static int ivpinkglowT1_03_a=2131371795;
    public final static int ivplantaet3_02_02_01=2131371796;
    public final static int ivplantaet3_02_a=2131371797;
    public final static int ivplantgreentop=2131371798;
    public final static int ivplasticCNPsc01=2131371799;
    public final static int ivplayT4_02_a=2131371800;
    public final static int ivplaycarT2_1_1_1=2131371801;
    public final static int ivplayearthT2_1_1_1=2131371802;
    public final static int ivplayphoneT2_1_1_1=2131371803;
    public final static int ivplumT1_04_a=2131371804;
    public final static int ivplummodel2T1_04_a=2131371805;
    public final static int ivplummodelT1_04_a=2131371806;
    public final static int ivplumpuddingT1_04_a=2131371807;
    public final static int ivpolybag=2131371808;
    public final static int ivpolycharge=2131371809;
    public final static int ivpopUpT1_1=2131371810;
    public final static int ivpopupIMG=2131371811;
    public final static int ivpowder1T3_1_2=2131371812;
    public final static int ivpplastic=2131371813;
    public final static int ivproprotion=2131371814;
    public final static int ivproton1T1_05_a=2131371815;
    public final static int ivproton1part2T1_05_a=2131371816;
    public final static int ivproton2T1_05_a=2131371817;
    public final static int ivproton2part2T1_05_a=2131371818;
    public final static int ivproton3T1_05_a=2131371819;
    public final static int ivproton3part2T1_05_a=2131371820;
    public final static int ivproton4T1_05_a=2131371821;
    public final static int ivproton4part2T1_05_a=2131371822;
    public final static int ivq1ashadet2_06=2131371823;
    public final static int ivq1at2_06=2131371824;
    public final static int ivq1bshadet2_06=2131371825;
    public final static int ivq1bt2_06=2131371826;
    public final static int ivq1cshadet2_06=2131371827;
    public final static int ivq1ct2_06=2131371828;
    public final static int ivq1dshadet2_06=2131371829;
    public final static int ivq1dt2_06=2131371830;
    public final static int ivq1falseBCrackert3_02a=2131371831;
    public final static int ivq1falseCSt3_02a=2131371832;
    public final static int ivq1falseRFt3_02a=2131371833;
    public final static int ivq1falseVSt3_02a=2131371834;
    public final static int ivq1trueBCrackert3_02a=2131371835;
    public final static int ivq1trueCSt3_02a=2131371836;
    public final static int ivq1trueRFt3_02a=2131371837;
    public final static int ivq1trueVSt3_02a=2131371838;
    public final static int ivq2ashadet2_06=2131371839;
    public final static int ivq2at2_06=2131371840;
    public final static int ivq2bshadet2_06=2131371841;
    public final static int ivq2bt2_06=2131371842;
    public final static int ivq2falseBCrackert3_02a=2131371843;
    public final static int ivq2falseCSt3_02a=2131371844;
    public final static int ivq2falseRFt3_02a=2131371845;
    public final static int ivq2falseVSt3_02a=2131371846;
    public final static int ivq2trueBCrackert3_02a=2131371847;
    public final static int ivq2trueCSt3_02a=2131371848;
    public final static int ivq2trueRFt3_02a=2131371849;
    public final static int ivq2trueVSt3_02a=2131371850;
    public final static int ivq3ashadet2_06=2131371851;
    public final static int ivq3at2_06=2131371852;
    public final static int ivq3bshadet2_06=2131371853;
    public final static int ivq3bt2_06=2131371854;
    public final static int ivq3cshadet2_06=2131371855;
    public final static int ivq3ct2_06=2131371856;
    public final static int ivq3falseBCrackert3_02a=2131371857;
    public final static int ivq3falseCSt3_02a=2131371858;
    public final static int ivq3falseRFt3_02a=2131371859;
    public final static int ivq3falseVSt3_02a=2131371860;
    public final static int ivq3trueBCrackert3_02a=2131371861;
    public final static int ivq3trueCSt3_02a=2131371862;
    public final static int ivq3trueRFt3_02a=2131371863;
    public final static int ivq3trueVSt3_02a=2131371864;
    public final static int ivq4falseBCrackert3_02a=2131371865;
    public final static int ivq4falseCSt3_02a=2131371866;
    public final static int ivq4trueBCrackert3_02a=2131371867;
    public final static int ivq4trueCSt3_02a=2131371868;
    public final static int ivqnotext=2131371869;
    public final static int ivquestion1img=2131371870;
    public final static int ivquestion2img=2131371871;
    public final static int ivr1T4_02_a=2131371872;
    public final static int ivr2T4_02_a=2131371873;
    public final static int ivr3T4_02_a=2131371874;
    public final static int ivraingauget1_05=2131371875;
    public final static int ivrectbluesc06=2131371876;
    public final static int ivrectcentersc16npt2=2131371877;
    public final static int ivrectdotsCOMT2sc15anew=2131371878;
    public final static int ivrectgreensc06=2131371879;
    public final static int ivrectyellowsc06=2131371880;
    public final static int ivredBotCOMT2sc04part=2131371881;
    public final static int ivredBoticonsc04part=2131371882;
    public final static int ivredCircle=2131371883;
    public final static int ivredPlateT1_05_a=2131371884;
    public final static int ivredhydrogen=2131371885;
    public final static int ivredwater=2131371886;
    public final static int ivrefbuttont1_04_a=2131371887;
    public final static int ivrefbuttont1_04_a_b=2131371888;
    public final static int ivrefbuttont2_01_02=2131371889;
    public final static int ivrefbuttont3_01=2131371890;
    public final static int ivrefbuttont3_02_01_01=2131371891;
    public final static int ivrefbuttont3_02_01_02=2131371892;
    public final static int ivrefbuttont3_02_01_03=2131371893;
    public final static int ivrefbuttont3_02_02_01=2131371894;
    public final static int ivrefbuttont3_02_02_01_01=2131371895;
    public final static int ivrefbuttont3_02_02_01_02=2131371896;
    public final static int ivrefbuttont3_02_a=2131371897;
    public final static int ivrefbuttont3_02_b=2131371898;
    public final static int ivrefbuttont3_03_01_01=2131371899;
    public final static int ivrefbuttont3_03_01_02=2131371900;
    public final static int ivrefbuttont3_03_01_03=2131371901;
    public final static int ivrefbuttont3_03_01_04=2131371902;
    public final static int ivrefbuttont3_03_03_01=2131371903;
    public final static int ivrefbuttont3_03_03_02=2131371904;
    public final static int ivrefbuttont3_03_04_01_01_01=2131371905;
    public final static int ivrefbuttont3_03_04_01_01_02=2131371906;
    public final static int ivrefbuttont3_03_04_01_01_03=2131371907;
    public final static int ivrefbuttont3_03_04_01_01_04=2131371908;
    public final static int ivrefbuttont3_03_04_01_01_05=2131371909;
    public final static int ivrefbuttont3_03_04_01_02=2131371910;
    public final static int ivrefbuttont3_03_a=2131371911;
    public final static int ivreplaycarT2_1_1_1=2131371912;
    public final static int ivreplayearthT2_1_1_1=2131371913;
    public final static int ivreplayphoneT2_1_1_1=2131371914;
    public final static int ivresisindicatorT4_02_a=2131371915;
    public final static int ivresistanceT4_02_a=2131371916;
    public final static int ivriceT3_1_01=2131371917;
    public final static int ivright1T3_05=2131371918;
    public final static int ivright2T2_01=2131371919;
    public final static int ivright2T3_05=2131371920;
    public final static int ivright3T3_05=2131371921;
    public final static int ivright4T3_05=2131371922;
    public final static int ivright5T3_05=2131371923;
    public final static int ivrightT2_01=2131371924;
    public final static int ivrightback10t3_2=2131371925;
    public final static int ivrightback10t3_3d=2131371926;
    public final static int ivrightback11t3_2=2131371927;
    public final static int ivrightback11t3_3d=2131371928;
    public final static int ivrightback12t3_2=2131371929;
    public final static int ivrightback12t3_3d=2131371930;
    public final static int ivrightback13t3_2=2131371931;
    public final static int ivrightback13t3_3d=2131371932;
    public final static int ivrightback14t3_2=2131371933;
    public final static int ivrightback14t3_3d=2131371934;
    public final static int ivrightback15t3_2=2131371935;
    public final static int ivrightback16t3_2=2131371936;
    /**
     * ivrightback1t3_2 follows ivrightback16t3_2 because '6' sorts before 't'. Likewise,
     * ivrightback10t3_2 heads this group, ahead of ivrightback2t3_2 through ivrightback9t3_2.
     */
    public final static int ivrightback1t3_2=2131371937;
    public final static int ivrightback1t3_3_d=2131371938;
    public final static int ivrightback2t3_2=2131371939;
    public final static int ivrightback2t3_3d=2131371940;
    public final static int ivrightback3t3_2=2131371941;
    public final static int ivrightback3t3_3d=2131371942;
    public final static int ivrightback4t3_2=2131371943;
    public final static int ivrightback4t3_3d=2131371944;
    public final static int ivrightback5t3_2=2131371945;
    public final static int ivrightback5t3_3d=2131371946;
    public final static int ivrightback6t3_2=2131371947;
    public final static int ivrightback6t3_3d=2131371948;
    public final static int ivrightback7t3_2=2131371949;
    public final static int ivrightback7t3_3d=2131371950;
    public final static int ivrightback8t3_2=2131371951;
    public final static int ivrightback8t3_3d=2131371952;
    public final static int ivrightback9t3_2=2131371953;
    public final static int ivrightback9t3_3d=2131371954;
    public final static int ivrightboxsc16npt2=2131371955;
    public final static int ivrightgreen15anew=2131371956;
    public final static int ivring1T1_03_a=2131371957;
    public final static int ivring2T1_03_a=2131371958;
    public final static int ivring3T1_03_a=2131371959;
    public final static int ivringT1_02_a=2131371960;
    public final static int ivroadssc17=2131371961;
    public final static int ivroadstapsc17=2131371962;
    public final static int ivrq1t2_06=2131371963;
    public final static int ivrtq3ct2_06=2131371964;
    public final static int ivsaxophndragsc02=2131371965;
    public final static int ivsaxophone=2131371966;
    public final static int ivsaxophoneDROPsc02=2131371967;
    public final static int ivsaxophonesc03=2131371968;
    public final static int ivsceneCOMT2sc12=2131371969;
    public final static int ivscoretext=2131371970;
    public final static int ivscreworangeCNPsc02=2131371971;
    public final static int ivseven=2131371972;
    public final static int ivsheltertablesc17=2131371973;
    public final static int ivshortFINGER2SC06=2131371974;
    public final static int ivsix=2131371975;
    public final static int ivsix1T3_07=2131371976;
    public final static int ivsixT3_07=2131371977;
    public final static int ivsocialeventsc15=2131371978;
    public final static int ivsocialeventsc17=2131371979;
    public final static int ivsodium=2131371980;
    public final static int ivsoftfinger111106=2131371981;
    public final static int ivsolidRTSC9=2131371982;
    public final static int ivsolidsc08=2131371983;
    public final static int ivsoundSourceSC10=2131371984;
    public final static int ivsoundSrc1sc17=2131371985;
    public final static int ivsoundSrc2sc17=2131371986;
    public final static int ivsoundflow210SC6=2131371987;
    public final static int ivsoundflow211SC6=2131371988;
    public final static int ivsoundflow212SC6=2131371989;
    public final static int ivsoundflow213SC6=2131371990;
    public final static int ivsoundflow214SC6=2131371991;
    public final static int ivsoundflow21SC6=2131371992;
    public final static int ivsoundflow22SC6=2131371993;
    public final static int ivsoundflow23SC6=2131371994;
    public final static int ivsoundflow24SC6=2131371995;
    public final static int ivsoundflow25SC6=2131371996;
    public final static int ivsoundflow26SC6=2131371997;
    public final static int ivsoundflow27SC6=2131371998;
    public final static int ivsoundflow28SC6=2131371999;
    public final static int ivsoundflow29SC6=2131372000;
    /**
     * ivsoundflow2SC6 comes last of its group, after ivsoundflow29SC6, because every digit sorts
     * before 'S'. Its value 2131372001 is therefore the highest in the group, not the lowest.
     */
    public final static int ivsoundflow2SC6=2131372001;
    public final static int ivsoundsrct4_3a=2131372002;
    public final static int ivsourceT1_04_a=2131372003;
    public final static int ivsourceT1_05_a=2131372004;
    public final static int ivspeakerSC12=2131372005;
    public final static int ivspecsCNPsc02=2131372006;
    public final static int ivsphereT1_02_1=2131372007;
    public final static int ivsquare1=2131372008;
    public final static int ivsquare2=2131372009;
    public final static int ivsquare3=2131372010;
    public final static int ivsquare4=2131372011;
    public final static int ivsquareCNPsc02=2131372012;
    public final static int ivstairsc17=2131372013;
    public final static int ivstar15anew=2131372014;
    public final static int ivstartt1_3=2131372015;
    public final static int ivsteelt1_3_1=2131372016;
    public final static int ivstep2line1=2131372017;
    public final static int ivstep2line2=2131372018;
    public final static int ivstep3line1=2131372019;
    public final static int ivstep3line2=2131372020;
    public final static int ivstep4line1=2131372021;
    public final static int ivstep4line2=2131372022;
    public final static int ivstep5line1=2131372023;
    public final static int ivstep5line2=2131372024;
    public final static int ivstep6line1=2131372025;
    public final static int ivstep6line2=2131372026;
    public final static int ivstereomusicC09=2131372027;
    public final static int ivstopT4_02_a=2131372028;
    public final static int ivstrawCOMT2sc3=2131372029;
    public final static int ivstrawbackCOMT2sc04=2131372030;
    public final static int ivstrawbackCOMT2sc3=2131372031;
    public final static int ivsuitcaseCNPsc02=2131372032;
    public final static int ivsunCNPsc02=2131372033;
    public final static int ivsunlightCNPsc01=2131372034;
    public final static int ivsunlightCNPsc03=2131372035;
    public final static int ivsunlightsc04=2131372036;
    public final static int ivswitch1T2_03_d=2131372037;
    public final static int ivswitch1T4_02_a=2131372038;
    public final static int ivswitch2T2_03_d=2131372039;
    public final static int ivswitch2T4_02_a=2131372040;
    public final static int ivswitchofft1_3=2131372041;
    public final static int ivswitchont1_3=2131372042;
    public final static int ivswitchtextt1_3=2131372043;
    public final static int ivt1T4_02_a=2131372044;
    public final static int ivt2T4_02_a=2131372045;
    public final static int ivtabla=2131372046;
    public final static int ivtablaDROPsc02=2131372047;
    public final static int ivtabladragsc02=2131372048;
    public final static int ivtablasc03=2131372049;
    public final static int ivtappopUpT3_01_01_a=2131372050;
    public final static int ivtappopUpT3_01_02_a=2131372051;
    public final static int ivtapradio1Ampt3=2131372052;
    public final static int ivtapradio1Freqt3=2131372053;
    public final static int ivtapradio1tapAmpt3=2131372054;
    public final static int ivtapradio1tapFreqt3=2131372055;
    public final static int ivtapradio2Ampt3=2131372056;
    public final static int ivtapradio2Freqt3=2131372057;
    public final static int ivtapradio2tapAmpt3=2131372058;
    public final static int ivtapradio2tapFreqt3=2131372059;
    public final static int ivtapradio3Ampt3=2131372060;
    public final static int ivtapradio3Freqt3=2131372061;
    public final static int ivtapradio3tapAmpt3=2131372062;
    public final static int ivtapradio3tapFreqt3=2131372063;
    public final static int ivteanetCNPsc02=2131372064;
    public final static int ivtextT2sc02CnP2222=2131372065;
    public final static int ivtextpath1T1_1=2131372066;
    public final static int ivtextpath2T1_1=2131372067;
    public final static int ivtextpath3T1_1=2131372068;
    public final static int ivtextsc06CnP=2131372069;
    public final static int ivtheatomShade1T1_02_01=2131372070;
    public final static int ivthree=2131372071;
    public final static int ivthree1T3_07=2131372072;
    public final static int ivthreeT3_07=2131372073;
    public final static int ivthreeT4_05a=2131372074;
    public final static int ivthumbgreenCOMT2sc10=2131372075;
    public final static int ivthumbredeCOMT2sc10=2131372076;
    public final static int ivtimeindicatorT4_02_a=2131372077;
    /**
     * Uppercase sorts before lowercase, so ivtopCIndustrysc15, ivtopCTranssc15 and
     * ivtopSEventssc15 precede ivtopareasc17 and ivtophousesc15.
     */
    public final static int ivtopCIndustrysc15=2131372078;
    public final static int ivtopCTranssc15=2131372079;
    public final static int ivtopSEventssc15=2131372080;
    public final static int ivtopareasc17=2131372081;
    public final static int ivtophousesc15=2131372082;
    public final static int ivtopimage10inpopupt3_3_d=2131372083;
    public final static int ivtopimage11inpopupt3_3_d=2131372084;
    public final static int ivtopimage12inpopupt3_3_d=2131372085;
    public final static int ivtopimage13inpopupt3_3_d=2131372086;
    public final static int ivtopimage14inpopupt3_3_d=2131372087;
    /**
     * ivtopimage1inpopupt3_3_d follows ivtopimage14inpopupt3_3_d because '4' sorts before 'i'. The
     * ten-to-fourteen entries take the lower values, 2131372083 to 2131372087.
     */
    public final static int ivtopimage1inpopupt3_3_d=2131372088;
    public final static int ivtopimage2inpopupt3_3_d=2131372089;
    /**
     * This is the highest value shown, 2131372090. It leaves 16111557 before Integer.MAX_VALUE
     * (2147483647), so extending the run by one per line cannot overflow int within any realistic
     * number of fields.
     */
    public final static int ivtopimage3inpopupt3_3_d=2131372090;
}
