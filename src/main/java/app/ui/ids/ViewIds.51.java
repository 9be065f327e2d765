package app.ui.ids;

/**
 * View resource IDs.
 */
public final class ViewIds {

    /**
     * This value is 21145 below the first value in the run (2131383915 - 2131362770). It falls
     * outside the range 2131383915..2131384318, so no other constant in this class has the same
     * value.
     */
    public static final int baseId = 2131362770;

    /**
     * First value of the consecutive run; each later field adds one. For example, the last field
     * is 2131383915 + 403 = 2131384318.
     */
    public static final int tvYesBodyDonewhitet3_02_a = 2131383915;        // tvYesBodyDonewhitet3_02_a
    public static final int tvYesBodyDonewhitet3_02_b = 2131383916;        // tvYesBodyDonewhitet3_02_b
    public static final int tvYesBodygrayt3_02_b = 2131383917;
    public static final int tvYesEukaryoteDonewhitet1_04_a_b = 2131383918; // tvYesEukaryoteDonewhitet1_04_a_b
    public static final int tvYesEukaryotegrayt1_04_a_b = 2131383919;      // tvYesEukaryotegrayt1_04_a_b
    public static final int tvYesHasDonewhitet1_04_a_b = 2131383920;       // tvYesHasDonewhitet1_04_a_b
    public static final int tvYesHasgrayt1_04_a_b = 2131383921;            // tvYesHasgrayt1_04_a_b
    public static final int tvYesMultiDonewhitet1_04_a_b = 2131383922;     // tvYesMultiDonewhitet1_04_a_b
    public static final int tvYesMultigrayt1_04_a_b = 2131383923;          // tvYesMultigrayt1_04_a_b
    public static final int tvYesPerformsDonewhitet1_04_a_b = 2131383924;  // tvYesPerformsDonewhitet1_04_a_b
    public static final int tvYesPerformsgrayt1_04_a_b = 2131383925;       // tvYesPerformsgrayt1_04_a_b
    public static final int tvYesProduceDonewhitet3_02_a = 2131383926;     // tvYesProduceDonewhitet3_02_a
    public static final int tvYesProduceDonewhitet3_02_b = 2131383927;     // tvYesProduceDonewhitet3_02_b
    public static final int tvYesProducegrayt3_02_b = 2131383928;
    public static final int tvYesSeedDonewhitet3_02_a = 2131383929;        // tvYesSeedDonewhitet3_02_a
    public static final int tvYesSeedDonewhitet3_02_b = 2131383930;        // tvYesSeedDonewhitet3_02_b
    public static final int tvYesSeedgrayt3_02_b = 2131383931;             // tvYesSeedgrayt3_02_b
    public static final int tvYesTextNumbert1_04_a_b = 2131383932;         // tvYesTextNumbert1_04_a_b
    public static final int tvYesTextNumbert3_02_a = 2131383933;           // tvYesTextNumbert3_02_a
    public static final int tvYesTextNumbert3_02_b = 2131383934;           // tvYesTextNumbert3_02_b
    public static final int tvYesTextbackNumbert1_04_a_b = 2131383935;     // tvYesTextbackNumbert1_04_a_b
    public static final int tvYesTextbackNumbert3_02_b = 2131383936;       // tvYesTextbackNumbert3_02_b
    public static final int tvYesVascularDonewhitet3_02_a = 2131383937;    // tvYesVascularDonewhitet3_02_a
    public static final int tvYesVascularDonewhitet3_02_b = 2131383938;    // tvYesVascularDonewhitet3_02_b
    public static final int tvYesVasculargrayt3_02_b = 2131383939;         // tvYesVasculargrayt3_02_b
    public static final int tvYesdicotgrayt3_02_a = 2131383940;            // tvYesdicotgrayt3_02_a
    /**
     * This sorts after the tvYes... fields because 'Z' comes after 'Y'. It sorts before every
     * tv_... field because uppercase letters come before '_'.
     */
    public static final int tvZT5_2c = 2131383941;                         // tvZT5_2c
    /**
     * This is the first tv_... field because a digit sorts before any letter.
     */
    public static final int tv_2_point_1_per_text = 2131383942;            // tv_2_point_1_per_text
    public static final int tv_85_per = 2131383943;                        // tv_85_per
    public static final int tv_97_per = 2131383944;                        // tv_97_per
    /**
     * Capitalised names such as tv_Apple through tv_Ryan come before lowercase ones like
     * tv_a_very_small, because uppercase letters sort first.
     */
    public static final int tv_Apple = 2131383945;                         // tv_Apple
    public static final int tv_Banana = 2131383946;                        // tv_Banana
    public static final int tv_Chander = 2131383947;                       // tv_Chander
    public static final int tv_Concavemirror = 2131383948;                 // tv_Concavemirror
    public static final int tv_Convexmirror = 2131383949;                  // tv_Convexmirror
    public static final int tv_Dhruv = 2131383950;                         // tv_Dhruv
    public static final int tv_Grapes = 2131383951;                        // tv_Grapes
    public static final int tv_Ira = 2131383952;                           // tv_Ira
    public static final int tv_Lina = 2131383953;                          // tv_Lina
    public static final int tv_Mango = 2131383954;                         // tv_Mango
    public static final int tv_Orange = 2131383955;                        // tv_Orange
    public static final int tv_Ryan = 2131383956;                          // tv_Ryan
    public static final int tv_a_very_small = 2131383957;                  // tv_a_very_small
    public static final int tv_abc = 2131383958;                           // tv_abc
    public static final int tv_about_71_per = 2131383959;                  // tv_about_71_per
    public static final int tv_acid_rain = 2131383960;                     // tv_acid_rain
    public static final int tv_add_battery = 2131383961;                   // tv_add_battery
    public static final int tv_add_fuse = 2131383962;                      // tv_add_fuse
    public static final int tv_animals_with_endo = 2131383963;             // tv_animals_with_endo
    public static final int tv_appliance = 2131383964;                     // tv_appliance
    public static final int tv_asexual = 2131383965;                       // tv_asexual
    public static final int tv_battery = 2131383966;                       // tv_battery
    public static final int tv_bottomHeader_a = 2131383967;                // tv_bottomHeader_a
    public static final int tv_bottomHeader_b = 2131383968;                // tv_bottomHeader_b
    public static final int tv_bottomHeader_c = 2131383969;                // tv_bottomHeader_c
    public static final int tv_brass_base_cap = 2131383970;                // tv_brass_base_cap
    public static final int tv_breads_are_toasted = 2131383971;            // tv_breads_are_toasted
    public static final int tv_car_fuse = 2131383972;                      // tv_car_fuse
    public static final int tv_carp = 2131383973;                          // tv_carp
    public static final int tv_cartridge_fuse = 2131383974;                // tv_cartridge_fuse
    public static final int tv_catla = 2131383975;                         // tv_catla
    public static final int tv_center_text = 2131383976;                   // tv_center_text
    /**
     * tv_circle1 to tv_circle6 are adjacent, so tv_circleN = 2131383977 + (N - 1). For example,
     * tv_circle6 is 2131383982.
     */
    public static final int tv_circle1 = 2131383977;                       // tv_circle1
    public static final int tv_circle2 = 2131383978;                       // tv_circle2
    public static final int tv_circle3 = 2131383979;                       // tv_circle3
    public static final int tv_circle4 = 2131383980;                       // tv_circle4
    public static final int tv_circle5 = 2131383981;                       // tv_circle5
    public static final int tv_circle6 = 2131383982;                       // tv_circle6
    /**
     * tv_circuit1_route_a sorts ahead of tv_circuit_break because '1' comes before '_'. Circuits 2
     * and 5 have three routes (a, b, c); the other circuits have two.
     */
    public static final int tv_circuit1_route_a = 2131383983;              // tv_circuit1_route_a
    public static final int tv_circuit1_route_b = 2131383984;              // tv_circuit1_route_b
    public static final int tv_circuit2_route_a = 2131383985;              // tv_circuit2_route_a
    public static final int tv_circuit2_route_b = 2131383986;              // tv_circuit2_route_b
    public static final int tv_circuit2_route_c = 2131383987;              // tv_circuit2_route_c
    public static final int tv_circuit3_route_a = 2131383988;              // tv_circuit3_route_a
    public static final int tv_circuit3_route_b = 2131383989;              // tv_circuit3_route_b
    public static final int tv_circuit4_route_a = 2131383990;              // tv_circuit4_route_a
    public static final int tv_circuit4_route_b = 2131383991;              // tv_circuit4_route_b
    public static final int tv_circuit5_route_a = 2131383992;              // tv_circuit5_route_a
    public static final int tv_circuit5_route_b = 2131383993;              // tv_circuit5_route_b
    public static final int tv_circuit5_route_c = 2131383994;              // tv_circuit5_route_c
    public static final int tv_circuit_break = 2131383995;                 // tv_circuit_break
    public static final int tv_coiled_tung = 2131383996;                   // tv_coiled_tung
    public static final int tv_content = 2131383997;                       // tv_content
    public static final int tv_contributors = 2131383998;                  // tv_contributors
    public static final int tv_cryptograms = 2131383999;                   // tv_cryptograms
    public static final int tv_current_can_flow = 2131384000;              // tv_current_can_flow
    public static final int tv_current_flow = 2131384001;                  // tv_current_flow
    public static final int tv_current_flow_electromagnet = 2131384002;    // tv_current_flow_electromagnet
    public static final int tv_current_flow_in_out = 2131384003;           // tv_current_flow_in_out
    public static final int tv_current_flow_nichrome = 2131384004;         // tv_current_flow_nichrome
    /**
     * Routes A, B and C are adjacent values, so B = A + 1 and C = A + 2. Any code that steps
     * through routes by offset depends on these three fields staying together in this order.
     */
    public static final int tv_current_in_route_A = 2131384005;            // tv_current_in_route_A
    public static final int tv_current_in_route_B = 2131384006;            // tv_current_in_route_B
    public static final int tv_current_in_route_C = 2131384007;            // tv_current_in_route_C
    public static final int tv_desc_1 = 2131384008;                        // tv_desc_1
    public static final int tv_desc_2 = 2131384009;                        // tv_desc_2
    public static final int tv_desc_3 = 2131384010;                        // tv_desc_3
    public static final int tv_desc_4 = 2131384011;                        // tv_desc_4
    public static final int tv_dicot_yes_layout = 2131384012;              // tv_dicot_yes_layout
    public static final int tv_dismiss = 2131384013;                       // tv_dismiss
    public static final int tv_distance = 2131384014;                      // tv_distance
    /**
     * The drag IDs do not follow their numeric suffix. "tv_drag10" sorts between "tv_drag1" and
     * "tv_drag2", so tv_drag10 is 2131384016 and tv_drag2 is 2131384017. Adding (N - 1) to
     * tv_drag1 gives the right ID only for N = 1; for 2 to 9 it gives the ID one slot earlier.
     */
    public static final int tv_drag1 = 2131384015;                         // tv_drag1
    /**
     * tv_drag10 gets the second-lowest value in its group, not the highest. The highest is
     * tv_drag9 at 2131384024.
     */
    public static final int tv_drag10 = 2131384016;                        // tv_drag10
    public static final int tv_drag2 = 2131384017;                         // tv_drag2
    public static final int tv_drag3 = 2131384018;                         // tv_drag3
    public static final int tv_drag4 = 2131384019;                         // tv_drag4
    public static final int tv_drag5 = 2131384020;                         // tv_drag5
    public static final int tv_drag6 = 2131384021;                         // tv_drag6
    public static final int tv_drag7 = 2131384022;                         // tv_drag7
    public static final int tv_drag8 = 2131384023;                         // tv_drag8
    public static final int tv_drag9 = 2131384024;                         // tv_drag9
    /**
     * All suffixes here are single digits, so this group is in numeric order: tv_dummy_layoutN =
     * 2131384025 + (N - 1). For example, tv_dummy_layout9 is 2131384033.
     */
    public static final int tv_dummy_layout1 = 2131384025;                 // tv_dummy_layout1
    public static final int tv_dummy_layout2 = 2131384026;                 // tv_dummy_layout2
    public static final int tv_dummy_layout3 = 2131384027;                 // tv_dummy_layout3
    public static final int tv_dummy_layout4 = 2131384028;                 // tv_dummy_layout4
    public static final int tv_dummy_layout5 = 2131384029;                 // tv_dummy_layout5
    public static final int tv_dummy_layout6 = 2131384030;                 // tv_dummy_layout6
    public static final int tv_dummy_layout7 = 2131384031;                 // tv_dummy_layout7
    public static final int tv_dummy_layout8 = 2131384032;                 // tv_dummy_layout8
    public static final int tv_dummy_layout9 = 2131384033;                 // tv_dummy_layout9
    public static final int tv_electromagnet = 2131384034;                 // tv_electromagnet
    public static final int tv_equal_sign = 2131384035;                    // tv_equal_sign
    public static final int tv_equation_plus2 = 2131384036;                // tv_equation_plus2
    public static final int tv_equation_plus4 = 2131384037;                // tv_equation_plus4
    public static final int tv_equation_plus5 = 2131384038;                // tv_equation_plus5
    /**
     * tv_equation_symbol1..5 and tv_equation_text1..5 below are two adjacent blocks of five each.
     * The text for symbol N is exactly five IDs after it; for example, 2131384039 + 5 =
     * 2131384044.
     */
    public static final int tv_equation_symbol1 = 2131384039;              // tv_equation_symbol1
    public static final int tv_equation_symbol2 = 2131384040;              // tv_equation_symbol2
    public static final int tv_equation_symbol3 = 2131384041;              // tv_equation_symbol3
    public static final int tv_equation_symbol4 = 2131384042;              // tv_equation_symbol4
    public static final int tv_equation_symbol5 = 2131384043;              // tv_equation_symbol5
    public static final int tv_equation_text1 = 2131384044;                // tv_equation_text1
    public static final int tv_equation_text2 = 2131384045;                // tv_equation_text2
    public static final int tv_equation_text3 = 2131384046;                // tv_equation_text3
    public static final int tv_equation_text4 = 2131384047;                // tv_equation_text4
    public static final int tv_equation_text5 = 2131384048;                // tv_equation_text5
    public static final int tv_erath_is_covered = 2131384049;              // tv_erath_is_covered
    public static final int tv_etc_inland = 2131384050;                    // tv_etc_inland
    public static final int tv_etc_marine = 2131384051;                    // tv_etc_marine
    public static final int tv_excessive_heat = 2131384052;                // tv_excessive_heat
    public static final int tv_fresh_water = 2131384053;                   // tv_fresh_water
    public static final int tv_fuse_is_and_wire_made = 2131384054;         // tv_fuse_is_and_wire_made
    public static final int tv_fuse_of_diff = 2131384055;                  // tv_fuse_of_diff
    public static final int tv_gong = 2131384056;                          // tv_gong
    public static final int tv_gravity_right_text = 2131384057;            // tv_gravity_right_text
    public static final int tv_grid = 2131384058;                          // tv_grid
    public static final int tv_hammer = 2131384059;                        // tv_hammer
    public static final int tv_heading = 2131384060;                       // tv_heading
    /**
     * tv_heading1_screen3 sorts before tv_heading_screen1 because '1' comes before '_'.
     */
    public static final int tv_heading1_screen3 = 2131384061;              // tv_heading1_screen3
    public static final int tv_heading_screen1 = 2131384062;               // tv_heading_screen1
    /**
     * tv_heading_screen10 sorts between screen1 and screen2. So the IDs run screen1, screen10,
     * screen2, screen3, screen4, not in screen-number order.
     */
    public static final int tv_heading_screen10 = 2131384063;              // tv_heading_screen10
    public static final int tv_heading_screen2 = 2131384064;               // tv_heading_screen2
    public static final int tv_heading_screen3 = 2131384065;               // tv_heading_screen3
    public static final int tv_heading_screen4 = 2131384066;               // tv_heading_screen4
    public static final int tv_heating_effect_of_current = 2131384067;     // tv_heating_effect_of_current
    public static final int tv_heavy_appliance = 2131384068;               // tv_heavy_appliance
    public static final int tv_includes = 2131384069;                      // tv_includes
    public static final int tv_increase_in_co = 2131384070;                // tv_increase_in_co
    public static final int tv_inert_gas = 2131384071;                     // tv_inert_gas
    public static final int tv_inert_gas_at_low = 2131384072;              // tv_inert_gas_at_low
    public static final int tv_iron_coil = 2131384073;                     // tv_iron_coil
    public static final int tv_iron_coil_magnet = 2131384074;              // tv_iron_coil_magnet
    public static final int tv_iron_strip = 2131384075;                    // tv_iron_strip
    public static final int tv_key_pressed = 2131384076;                   // tv_key_pressed
    public static final int tv_lead_in_wires = 2131384077;                 // tv_lead_in_wires
    /**
     * Letters a, b and c are adjacent, so tv_letter_c = tv_letter_a + 2.
     */
    public static final int tv_letter_a = 2131384078;                      // tv_letter_a
    public static final int tv_letter_b = 2131384079;                      // tv_letter_b
    public static final int tv_letter_c = 2131384080;                      // tv_letter_c
    public static final int tv_lever = 2131384081;                         // tv_lever
    public static final int tv_light1 = 2131384082;                        // tv_light1
    public static final int tv_light2 = 2131384083;                        // tv_light2
    public static final int tv_mains = 2131384084;                         // tv_mains
    public static final int tv_middleHeader_02a = 2131384085;              // tv_middleHeader_02a
    public static final int tv_middleHeader_03a = 2131384086;              // tv_middleHeader_03a
    public static final int tv_middleHeader_a = 2131384087;                // tv_middleHeader_a
    public static final int tv_navigationShowcase = 2131384088;            // tv_navigationShowcase
    public static final int tv_next = 2131384089;                          // tv_next
    public static final int tv_next_submit = 2131384090;                   // tv_next_submit
    public static final int tv_no_of_bath = 2131384091;                    // tv_no_of_bath
    public static final int tv_no_of_day = 2131384092;                     // tv_no_of_day
    public static final int tv_normal_fuse = 2131384093;                   // tv_normal_fuse
    public static final int tv_ocean_cover = 2131384094;                   // tv_ocean_cover
    /**
     * tv_option1..5 and tv_option_a..c are two separate adjacent blocks. Digits sort before '_',
     * so the numbered options come first: tv_option5 = 2131384099, then tv_option_a = 2131384100.
     */
    public static final int tv_option1 = 2131384095;                       // tv_option1
    public static final int tv_option2 = 2131384096;                       // tv_option2
    public static final int tv_option3 = 2131384097;                       // tv_option3
    public static final int tv_option4 = 2131384098;                       // tv_option4
    public static final int tv_option5 = 2131384099;                       // tv_option5
    public static final int tv_option_a = 2131384100;                      // tv_option_a
    public static final int tv_option_b = 2131384101;                      // tv_option_b
    public static final int tv_option_c = 2131384102;                      // tv_option_c
    public static final int tv_ozone = 2131384103;                         // tv_ozone
    public static final int tv_plus_sign1 = 2131384104;                    // tv_plus_sign1
    public static final int tv_plus_sign2 = 2131384105;                    // tv_plus_sign2
    public static final int tv_prawn = 2131384106;                         // tv_prawn
    public static final int tv_previous = 2131384107;                      // tv_previous
    public static final int tv_production_inland = 2131384108;             // tv_production_inland
    public static final int tv_production_marine = 2131384109;             // tv_production_marine
    public static final int tv_progress = 2131384110;                      // tv_progress
    public static final int tv_question = 2131384111;                      // tv_question
    public static final int tv_reaction_type = 2131384112;                 // tv_reaction_type
    public static final int tv_remove_battery = 2131384113;                // tv_remove_battery
    public static final int tv_remove_fuse = 2131384114;                   // tv_remove_fuse
    public static final int tv_reset = 2131384115;                         // tv_reset
    public static final int tv_retry = 2131384116;                         // tv_retry
    /**
     * tv_right_or_wrong and tv_right_wrong are two distinct IDs, 2131384117 and 2131384118. One
     * cannot be used in place of the other.
     */
    public static final int tv_right_or_wrong = 2131384117;                // tv_right_or_wrong
    public static final int tv_right_wrong = 2131384118;                   // tv_right_wrong
    public static final int tv_rohu = 2131384119;                          // tv_rohu
    public static final int tv_salt_water = 2131384120;                    // tv_salt_water
    public static final int tv_sardine = 2131384121;                       // tv_sardine
    public static final int tv_seek_bar_ost = 2131384122;                  // tv_seek_bar_ost
    public static final int tv_sexual = 2131384123;                        // tv_sexual
    public static final int tv_short_circuit = 2131384124;                 // tv_short_circuit
    public static final int tv_skip = 2131384125;                          // tv_skip
    public static final int tv_slots = 2131384126;                         // tv_slots
    public static final int tv_spring_held = 2131384127;                   // tv_spring_held
    public static final int tv_springs = 2131384128;                       // tv_springs
    public static final int tv_strip_pulled_hammer_hit = 2131384129;       // tv_strip_pulled_hammer_hit
    public static final int tv_studentName = 2131384130;                   // tv_studentName
    public static final int tv_submit = 2131384131;                        // tv_submit
    public static final int tv_suspended = 2131384132;                     // tv_suspended
    public static final int tv_switch = 2131384133;                        // tv_switch
    public static final int tv_text1 = 2131384134;                         // tv_text1
    public static final int tv_text2 = 2131384135;                         // tv_text2
    public static final int tv_textHeaderChange = 2131384136;              // tv_textHeaderChange
    public static final int tv_textHeaderChange_02_b = 2131384137;         // tv_textHeaderChange_02_b
    /**
     * tv_text_A, B and C are adjacent and in letter order, so C = A + 2.
     */
    public static final int tv_text_A = 2131384138;                        // tv_text_A
    public static final int tv_text_B = 2131384139;                        // tv_text_B
    public static final int tv_text_C = 2131384140;                        // tv_text_C
    public static final int tv_thallophyta = 2131384141;                   // tv_thallophyta
    public static final int tv_the_remaining = 2131384142;                 // tv_the_remaining
    public static final int tv_title = 2131384143;                         // tv_title
    public static final int tv_tuna = 2131384144;                          // tv_tuna
    public static final int tv_upper = 2131384145;                         // tv_upper
    public static final int tv_very_high_temp = 2131384146;                // tv_very_high_temp
    public static final int tv_water_is_also = 2131384147;                 // tv_water_is_also
    public static final int tv_water_is_in_river = 2131384148;             // tv_water_is_in_river
    public static final int tv_water_is_present = 2131384149;              // tv_water_is_present
    public static final int tv_zero = 2131384150;                          // tv_zero
    public static final int tvaT5_2c = 2131384151;                         // tvaT5_2c
    public static final int tvacidicsubs = 2131384152;                     // tvacidicsubs
    public static final int tvacids = 2131384153;                          // tvacids
    public static final int tvaddmoreT3_01_01_a = 2131384154;              // tvaddmoreT3_01_01_a
    public static final int tvadult = 2131384155;                          // tvadult
    public static final int tvairt1_3_1 = 2131384156;                      // tvairt1_3_1
    public static final int tval3plus1T4 = 2131384157;                     // tval3plus1T4
    public static final int tvallofT3_02 = 2131384158;                     // tvallofT3_02
    public static final int tvalphaparticleT1_04_a = 2131384159;           // tvalphaparticleT1_04_a
    public static final int tvalphaparticlebackT1_05_a = 2131384160;       // tvalphaparticlebackT1_05_a
    public static final int tvaluminiumsc7 = 2131384161;                   // tvaluminiumsc7
    public static final int tvaluminiumt1_3_1 = 2131384162;                // tvaluminiumt1_3_1
    public static final int tvammemetervalT4_02_a = 2131384163;            // tvammemetervalT4_02_a
    public static final int tvammonia = 2131384164;                        // tvammonia
    public static final int tvammonia1 = 2131384165;                       // tvammonia1
    public static final int tvammoniaTapRt = 2131384166;                   // tvammoniaTapRt
    public static final int tvammoniatexts1 = 2131384167;                  // tvammoniatexts1
    public static final int tvammoniatexts2 = 2131384168;                  // tvammoniatexts2
    public static final int tvammoniatexts3 = 2131384169;                  // tvammoniatexts3
    public static final int tvamooniumhyd = 2131384170;                    // tvamooniumhyd
    public static final int tvanatomsize = 2131384171;                     // tvanatomsize
    public static final int tvaneclectricsc16npt2 = 2131384172;            // tvaneclectricsc16npt2
    public static final int tvanodesignT1_02_a = 2131384173;               // tvanodesignT1_02_a
    public static final int tvanodesignT1_03_a = 2131384174;               // tvanodesignT1_03_a
    public static final int tvanodetxtT1_02_a = 2131384175;                // tvanodetxtT1_02_a
    public static final int tvanodetxtT1_03_a = 2131384176;                // tvanodetxtT1_03_a
    public static final int tvansc14npt2 = 2131384177;                     // tvansc14npt2
    public static final int tvansc16npt2 = 2131384178;                     // tvansc16npt2
    /**
     * The first entry of this popup set has no "q1" in its name. It sorts ahead of the q2..q8
     * entries because 'T' comes before 'l'. Building names as "q" + N will not find it.
     */
    public static final int tvanspopupT1_02l1 = 2131384179;                // tvanspopupT1_02l1
    public static final int tvanspopupl1q2T1_02l1 = 2131384180;            // tvanspopupl1q2T1_02l1
    public static final int tvanspopupl1q3T1_02l1 = 2131384181;            // tvanspopupl1q3T1_02l1
    public static final int tvanspopupl1q4T1_02l1 = 2131384182;            // tvanspopupl1q4T1_02l1
    public static final int tvanspopupl1q5T1_02l1 = 2131384183;            // tvanspopupl1q5T1_02l1
    public static final int tvanspopupl1q6T1_02l1 = 2131384184;            // tvanspopupl1q6T1_02l1
    public static final int tvanspopupl1q7T1_02l1 = 2131384185;            // tvanspopupl1q7T1_02l1
    public static final int tvanspopupl1q8T1_02l1 = 2131384186;            // tvanspopupl1q8T1_02l1
    /**
     * The same naming holds for the L2 set: the first entry has no "q" index, then q2..q5 follow
     * in order.
     */
    public static final int tvanspopupl2T1_02L2 = 2131384187;              // tvanspopupl2T1_02L2
    public static final int tvanspopupl2q2T1_02L2 = 2131384188;            // tvanspopupl2q2T1_02L2
    public static final int tvanspopupl2q3T1_02L2 = 2131384189;            // tvanspopupl2q3T1_02L2
    public static final int tvanspopupl2q4T1_02L2 = 2131384190;            // tvanspopupl2q4T1_02L2
    public static final int tvanspopupl2q5T1_02L2 = 2131384191;            // tvanspopupl2q5T1_02L2
    /**
     * The T1_03 and T1_03L2 fields alternate: q1, q1L2, q2, q2L2, and so on. Within one level,
     * consecutive questions are two apart; for example, tvansq2T1_03 = tvansq1T1_03 + 2 =
     * 2131384194.
     */
    public static final int tvansq1T1_03 = 2131384192;                     // tvansq1T1_03
    public static final int tvansq1T1_03L2 = 2131384193;                   // tvansq1T1_03L2
    public static final int tvansq2T1_03 = 2131384194;                     // tvansq2T1_03
    public static final int tvansq2T1_03L2 = 2131384195;                   // tvansq2T1_03L2
    public static final int tvansq3T1_03 = 2131384196;                     // tvansq3T1_03
    public static final int tvansq3T1_03L2 = 2131384197;                   // tvansq3T1_03L2
    public static final int tvansq4T1_03 = 2131384198;                     // tvansq4T1_03
    public static final int tvansq4T1_03L2 = 2131384199;                   // tvansq4T1_03L2
    public static final int tvansq5T1_03 = 2131384200;                     // tvansq5T1_03
    public static final int tvansq5T1_03L2 = 2131384201;                   // tvansq5T1_03L2
    public static final int tvansq6T1_03 = 2131384202;                     // tvansq6T1_03
    public static final int tvansq6T1_03L2 = 2131384203;                   // tvansq6T1_03L2
    public static final int tvanydoubleT3_01_01_a = 2131384204;            // tvanydoubleT3_01_01_a
    public static final int tvanydoubleT3_01_02_a = 2131384205;            // tvanydoubleT3_01_02_a
    public static final int tvarrTonitogen = 2131384206;                   // tvarrTonitogen
    public static final int tvarrfromdead = 2131384207;                    // tvarrfromdead
    public static final int tvarrfromdeadangle = 2131384208;               // tvarrfromdeadangle
    public static final int tvarrowDonewhiteat1_04_a_b = 2131384209;       // tvarrowDonewhiteat1_04_a_b
    public static final int tvarrowDonewhiteat3_02_b = 2131384210;         // tvarrowDonewhiteat3_02_b
    public static final int tvarrowgrayt1_04_a_b = 2131384211;             // tvarrowgrayt1_04_a_b
    public static final int tvarrowgrayt3_02_b = 2131384212;               // tvarrowgrayt3_02_b
    public static final int tvarrowwhitet3_02_a = 2131384213;              // tvarrowwhitet3_02_a
    public static final int tvarrtoplant = 2131384214;                     // tvarrtoplant
    public static final int tvarrtoplantangle = 2131384215;                // tvarrtoplantangle
    public static final int tvarrtoroot = 2131384216;                      // tvarrtoroot
    public static final int tvarrtorootangle = 2131384217;                 // tvarrtorootangle
    public static final int tvatinfinityT1_03_2_2_2 = 2131384218;          // tvatinfinityT1_03_2_2_2
    public static final int tvatomic4glucose16 = 2131384219;               // tvatomic4glucose16
    public static final int tvatomicMethane12u = 2131384220;               // tvatomicMethane12u
    public static final int tvatomicMethane12ut3_1_1a = 2131384221;        // tvatomicMethane12ut3_1_1a
    public static final int tvatomicMethane16 = 2131384222;                // tvatomicMethane16
    public static final int tvatomicMethane16t3_1_1a = 2131384223;         // tvatomicMethane16t3_1_1a
    public static final int tvatomicammonia12u = 2131384224;               // tvatomicammonia12u
    public static final int tvatomicammonia16 = 2131384225;                // tvatomicammonia16
    public static final int tvatomiccarbon12gT3_1_1a = 2131384226;         // tvatomiccarbon12gT3_1_1a
    public static final int tvatomiccarbon12u = 2131384227;                // tvatomiccarbon12u
    public static final int tvatomiccarbon12uT3_1_1a = 2131384228;         // tvatomiccarbon12uT3_1_1a
    public static final int tvatomiccarbon12upink = 2131384229;            // tvatomiccarbon12upink
    public static final int tvatomiccarbon16 = 2131384230;                 // tvatomiccarbon16
    public static final int tvatomiccarbon16T3_1_1a = 2131384231;          // tvatomiccarbon16T3_1_1a
    public static final int tvatomiccarbon16gT3_1_1a = 2131384232;         // tvatomiccarbon16gT3_1_1a
    public static final int tvatomiccarbon16pink = 2131384233;             // tvatomiccarbon16pink
    public static final int tvatomicglucose12u = 2131384234;               // tvatomicglucose12u
    public static final int tvatomicglucose16 = 2131384235;                // tvatomicglucose16
    public static final int tvatoms1txt_t1_2 = 2131384236;                 // tvatoms1txt_t1_2
    public static final int tvatomshaveT1_02_01 = 2131384237;              // tvatomshaveT1_02_01
    public static final int tvatomsofthediffontapT1_01 = 2131384238;       // tvatomsofthediffontapT1_01
    public static final int tvatomsoftheontapT1_01 = 2131384239;           // tvatomsoftheontapT1_01
    public static final int tvatomstxt_t2_1 = 2131384240;                  // tvatomstxt_t2_1
    public static final int tvautotrophs2t3_02_a = 2131384241;             // tvautotrophs2t3_02_a
    public static final int tvbT5_2c = 2131384242;                         // tvbT5_2c
    public static final int tvbackleft1CNPsc03 = 2131384243;               // tvbackleft1CNPsc03
    public static final int tvbackleft2CNPsc03 = 2131384244;               // tvbackleft2CNPsc03
    public static final int tvbackleft3CNPsc03 = 2131384245;               // tvbackleft3CNPsc03
    public static final int tvbackright1CNPsc03 = 2131384246;              // tvbackright1CNPsc03
    public static final int tvbackright2CNPsc03 = 2131384247;              // tvbackright2CNPsc03
    public static final int tvbackright3CNPsc03 = 2131384248;              // tvbackright3CNPsc03
    public static final int tvbalancingT1_03 = 2131384249;                 // tvbalancingT1_03
    public static final int tvbalancingT1_03L2 = 2131384250;               // tvbalancingT1_03L2
    public static final int tvballTXT = 2131384251;                        // tvballTXT
    public static final int tvbase = 2131384252;                           // tvbase
    public static final int tvbasicsubs = 2131384253;                      // tvbasicsubs
    public static final int tvbereliumbackT1_05_a = 2131384254;            // tvbereliumbackT1_05_a
    public static final int tvbetwnPandFT1_03_2_2_2 = 2131384255;          // tvbetwnPandFT1_03_2_2_2
    public static final int tvbetwnPandFshadeT1_03_2_2_2 = 2131384256;     // tvbetwnPandFshadeT1_03_2_2_2
    public static final int tvbillionsc06 = 2131384257;                    // tvbillionsc06
    /**
     * tvblackround1..6 are adjacent in numeric order: tvblackroundN = 2131384258 + (N - 1).
     */
    public static final int tvblackround1 = 2131384258;                    // tvblackround1
    public static final int tvblackround2 = 2131384259;                    // tvblackround2
    public static final int tvblackround3 = 2131384260;                    // tvblackround3
    public static final int tvblackround4 = 2131384261;                    // tvblackround4
    public static final int tvblackround5 = 2131384262;                    // tvblackround5
    public static final int tvblackround6 = 2131384263;                    // tvblackround6
    public static final int tvboilerlsc04 = 2131384264;                    // tvboilerlsc04
    public static final int tvbondsT3_01_01_a = 2131384265;                // tvbondsT3_01_01_a
    /**
     * The "sect1_3" fields sort before the "t1_3" fields below because 's' comes before 't'. The
     * two families of shade frames therefore sit in separate blocks instead of side by side.
     */
    public static final int tvbotShadesect1_3 = 2131384266;                // tvbotShadesect1_3
    public static final int tvbotShadesect1_3_b = 2131384267;              // tvbotShadesect1_3_b
    public static final int tvbotShadesect1_3_bframe2 = 2131384268;        // tvbotShadesect1_3_bframe2
    public static final int tvbotShadesect1_3_bframe3 = 2131384269;        // tvbotShadesect1_3_bframe3
    public static final int tvbotShadesect1_3_bframe4 = 2131384270;        // tvbotShadesect1_3_bframe4
    public static final int tvbotShadet1_3 = 2131384271;                   // tvbotShadet1_3
    public static final int tvbotShadet1_3_b = 2131384272;                 // tvbotShadet1_3_b
    /**
     * This family puts an underscore before "frame" (_b_frame2). The "sect" family above does not
     * (_bframe2). The exact spelling has to match when either name is used.
     */
    public static final int tvbotShadet1_3_b_frame2 = 2131384273;          // tvbotShadet1_3_b_frame2
    public static final int tvbotShadet1_3_b_frame3 = 2131384274;          // tvbotShadet1_3_b_frame3
    public static final int tvbotShadet1_3_b_frame4 = 2131384275;          // tvbotShadet1_3_b_frame4
    public static final int tvbotT02_02_a6 = 2131384276;                   // tvbotT02_02_a6
    public static final int tvbotT02_02_a7 = 2131384277;                   // tvbotT02_02_a7
    public static final int tvbott3_3_d = 2131384278;                      // tvbott3_3_d
    public static final int tvbottexttT1_03_2_2_2 = 2131384279;            // tvbottexttT1_03_2_2_2
    public static final int tvbottexttshadeT1_03_2_2_2 = 2131384280;       // tvbottexttshadeT1_03_2_2_2
    public static final int tvbottleT3_3_2 = 2131384281;                   // tvbottleT3_3_2
    public static final int tvbottleTXT = 2131384282;                      // tvbottleTXT
    /**
     * tvbox1T2_02..tvbox6T2_02 are adjacent in numeric order: boxN = 2131384283 + (N - 1).
     */
    public static final int tvbox1T2_02 = 2131384283;                      // tvbox1T2_02
    public static final int tvbox2T2_02 = 2131384284;                      // tvbox2T2_02
    public static final int tvbox3T2_02 = 2131384285;                      // tvbox3T2_02
    public static final int tvbox4T2_02 = 2131384286;                      // tvbox4T2_02
    public static final int tvbox5T2_02 = 2131384287;                      // tvbox5T2_02
    public static final int tvbox6T2_02 = 2131384288;                      // tvbox6T2_02
    public static final int tvboxgreen1left = 2131384289;                  // tvboxgreen1left
    /**
     * The two-digit popups 10..16 come before 1..9. "tvbranched10popup" sorts ahead of
     * "tvbranched1popup" because '0' comes before 'p'. So tvbranched10popup is 2131384290, while
     * tvbranched1popup is 2131384297.
     */
    public static final int tvbranched10popup = 2131384290;                // tvbranched10popup
    public static final int tvbranched11popup = 2131384291;                // tvbranched11popup
    public static final int tvbranched12popup = 2131384292;                // tvbranched12popup
    public static final int tvbranched13popup = 2131384293;                // tvbranched13popup
    public static final int tvbranched14popup = 2131384294;                // tvbranched14popup
    public static final int tvbranched15popup = 2131384295;                // tvbranched15popup
    public static final int tvbranched16popup = 2131384296;                // tvbranched16popup
    /**
     * Single-digit popups start here: tvbranchedNpopup = 2131384297 + (N - 1) for N = 1..9. For
     * example, N = 9 gives 2131384305. This formula does not extend to 10..16, which sit just
     * before this field.
     */
    public static final int tvbranched1popup = 2131384297;                 // tvbranched1popup
    public static final int tvbranched2popup = 2131384298;                 // tvbranched2popup
    public static final int tvbranched3popup = 2131384299;                 // tvbranched3popup
    public static final int tvbranched4popup = 2131384300;                 // tvbranched4popup
    public static final int tvbranched5popup = 2131384301;                 // tvbranched5popup
    public static final int tvbranched6popup = 2131384302;                 // tvbranched6popup
    public static final int tvbranched7popup = 2131384303;                 // tvbranched7popup
    public static final int tvbranched8popup = 2131384304;                 // tvbranched8popup
    public static final int tvbranched9popup = 2131384305;                 // tvbranched9popup
    /**
     * tvbullet1..3t1_3_1 are adjacent, so bullet N = 2131384306 + (N - 1).
     */
    public static final int tvbullet1t1_3_1 = 2131384306;                  // tvbullet1t1_3_1
    public static final int tvbullet2t1_3_1 = 2131384307;                  // tvbullet2t1_3_1
    public static final int tvbullet3t1_3_1 = 2131384308;                  // tvbullet3t1_3_1
    public static final int tvburn = 2131384309;                           // tvburn
    public static final int tvburnsc04 = 2131384310;                       // tvburnsc04
    public static final int tvbutsc17 = 2131384311;                        // tvbutsc17
    public static final int tvcT5_2c = 2131384312;                         // tvcT5_2c
    public static final int tvcalCFT3_01_02_a = 2131384313;                // tvcalCFT3_01_02_a
    public static final int tvcalccompoundT3_01_01_a = 2131384314;         // tvcalccompoundT3_01_01_a
    public static final int tvcalcformulaT3_01_01_a = 2131384315;          // tvcalcformulaT3_01_01_a
    public static final int tvcalciumhyd = 2131384316;                     // tvcalciumhyd
    public static final int tvcalcyesT3_01_02_a = 2131384317;              // tvcalcyesT3_01_02_a
    public static final int tvcalorificsc05 = 2131384318;                  // tvcalorificsc05
}
