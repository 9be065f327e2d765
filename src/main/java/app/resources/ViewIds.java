/*
 * Names the integer ids of views so code can look views up with findViewById or compare ids; a
 * lookup only finds a view when the inflated layout holds one with that id, and returns null
 * otherwise. Values rise in declaration order, with gaps between runs.
 */
package app.resources;

/**
 * Static final literals, so readers get each value copied in at compile time; all values here are
 * distinct, as switch case labels on them require.
 */
public final class ViewIds {
  /**
   * Smallest value in the class; the accessibility_custom_action_ entries follow without gaps up
   * to 2131362854, 32 ids for suffixes 0 to 31.
   */
  public static final int accessibility_action_clickable_span = 2131362822;

  /**
   * Those ids follow the text order of the names, not the numeric suffix: _0 is 2131362823, so _0
   * plus 2 is 2131362825, which is _10, while _2 is 2131362835.
   */
  public static final int accessibility_custom_action_0 = 2131362823;

  public static final int accessibility_custom_action_1 = 2131362824;

  public static final int accessibility_custom_action_10 = 2131362825;

  public static final int accessibility_custom_action_11 = 2131362826;

  public static final int accessibility_custom_action_12 = 2131362827;

  public static final int accessibility_custom_action_13 = 2131362828;

  public static final int accessibility_custom_action_14 = 2131362829;

  public static final int accessibility_custom_action_15 = 2131362830;

  public static final int accessibility_custom_action_16 = 2131362831;

  public static final int accessibility_custom_action_17 = 2131362832;

  public static final int accessibility_custom_action_18 = 2131362833;

  public static final int accessibility_custom_action_19 = 2131362834;

  /**
   * accessibility_custom_action_2 sits after _19 and before _20, so a loop adding an index to _0
   * picks the wrong id from index 2 on.
   */
  public static final int accessibility_custom_action_2 = 2131362835;

  public static final int accessibility_custom_action_20 = 2131362836;

  public static final int accessibility_custom_action_21 = 2131362837;

  public static final int accessibility_custom_action_22 = 2131362838;

  public static final int accessibility_custom_action_23 = 2131362839;

  public static final int accessibility_custom_action_24 = 2131362840;

  public static final int accessibility_custom_action_25 = 2131362841;

  public static final int accessibility_custom_action_26 = 2131362842;

  public static final int accessibility_custom_action_27 = 2131362843;

  public static final int accessibility_custom_action_28 = 2131362844;

  public static final int accessibility_custom_action_29 = 2131362845;

  public static final int accessibility_custom_action_3 = 2131362846;

  public static final int accessibility_custom_action_30 = 2131362847;

  public static final int accessibility_custom_action_31 = 2131362848;

  public static final int accessibility_custom_action_4 = 2131362849;

  public static final int accessibility_custom_action_5 = 2131362850;

  public static final int accessibility_custom_action_6 = 2131362851;

  public static final int accessibility_custom_action_7 = 2131362852;

  public static final int accessibility_custom_action_8 = 2131362853;

  public static final int accessibility_custom_action_9 = 2131362854;

  /**
   * action_bar through action_mode_close_button run contiguously, 2131362890 to 2131362905,
   * sixteen ids; action_text then sits 4 higher.
   */
  public static final int action_bar = 2131362890;

  public static final int action_bar_activity_content = 2131362891;

  public static final int action_bar_container = 2131362892;

  public static final int action_bar_root = 2131362893;

  public static final int action_bar_spinner = 2131362894;

  public static final int action_bar_subtitle = 2131362895;

  public static final int action_bar_title = 2131362896;

  public static final int action_container = 2131362897;

  public static final int action_context_bar = 2131362898;

  public static final int action_divider = 2131362899;

  public static final int action_image = 2131362900;

  public static final int action_menu_divider = 2131362901;

  public static final int action_menu_presenter = 2131362902;

  public static final int action_mode_bar = 2131362903;

  public static final int action_mode_bar_stub = 2131362904;

  public static final int action_mode_close_button = 2131362905;

  public static final int action_text = 2131362909;

  public static final int actions = 2131362910;

  public static final int activity_chooser_view_content = 2131362916;

  public static final int add = 2131362937;

  public static final int alertTitle = 2131363058;

  public static final int async = 2131363416;

  public static final int blocking = 2131363777;

  public static final int bottom = 2131363883;

  public static final int buttonPanel = 2131364339;

  public static final int checkbox = 2131364710;

  public static final int checked = 2131364712;

  public static final int chronometer = 2131364834;

  public static final int content = 2131365263;

  public static final int contentPanel = 2131365284;

  public static final int controls_root = 2131365315;

  public static final int custom = 2131365504;

  public static final int customPanel = 2131365507;

  public static final int custom_action_left_button = 2131365508;

  public static final int custom_action_right_button = 2131365509;

  public static final int decor_content_parent = 2131365604;

  public static final int default_activity_button = 2131365613;

  public static final int dialog_button = 2131365730;

  public static final int draggablePanel = 2131366024;

  /**
   * drop_shadow_bottom and drop_shadow_top share their names with DrawableIds entries but not
   * their values, which are 2131231083 and 2131231084 there; findViewById needs these.
   */
  public static final int drop_shadow_bottom = 2131366193;

  public static final int drop_shadow_top = 2131366194;

  public static final int edit_query = 2131366367;

  public static final int end = 2131366496;

  public static final int expand_activities_button = 2131366716;

  public static final int expanded_menu = 2131366719;

  public static final int extra_views_container = 2131366769;

  public static final int forever = 2131367126;

  public static final int fullscreen_button = 2131367317;

  public static final int group_divider = 2131367731;

  public static final int home = 2131368074;

  public static final int icon = 2131368316;

  public static final int icon_group = 2131368325;

  public static final int image = 2131368451;

  public static final int info = 2131369802;

  public static final int italic = 2131369947;

  public static final int item_touch_helper_previous_elevation = 2131369972;

  /**
   * left at 2131372596 jumps 2624 above item_touch_helper_previous_elevation.
   */
  public static final int left = 2131372596;

  /**
   * line1 and line3 are 11 apart, 2131372892 and 2131372903, so similar names do not imply
   * neighbouring ids.
   */
  public static final int line1 = 2131372892;

  public static final int line3 = 2131372903;

  public static final int listMode = 2131373051;

  public static final int list_item = 2131373060;

  public static final int live_video_indicator = 2131373085;

  public static final int menu_button = 2131373664;

  public static final int menu_root = 2131373675;

  public static final int message = 2131373691;

  public static final int multiply = 2131374008;

  public static final int none = 2131374161;

  public static final int normal = 2131374178;

  public static final int notification_background = 2131374200;

  public static final int notification_main_column = 2131374201;

  public static final int notification_main_column_container = 2131374202;

  public static final int off = 2131374329;

  public static final int on = 2131374344;

  public static final int panel = 2131374716;

  public static final int parentPanel = 2131374789;

  /**
   * play_pause_button and ytb_play_pause_button are separate ids, 2131375129 and 2131387563; a
   * lookup with one does not find a view given the other.
   */
  public static final int play_pause_button = 2131375129;

  /**
   * progress is 2131375407, while progress_circular and progress_horizontal are adjacent at
   * 2131375419 and 2131375420.
   */
  public static final int progress = 2131375407;

  public static final int progress_circular = 2131375419;

  public static final int progress_horizontal = 2131375420;

  public static final int radio = 2131376199;

  public static final int recycler_view = 2131376416;

  public static final int right = 2131378493;

  public static final int right_icon = 2131378664;

  public static final int right_side = 2131378684;

  public static final int screen = 2131379108;

  public static final int scrollIndicatorDown = 2131379167;

  public static final int scrollIndicatorUp = 2131379168;

  public static final int scrollView = 2131379182;

  /**
   * The search_ entries run contiguously from 2131379236 to 2131379245, ten ids.
   */
  public static final int search_badge = 2131379236;

  public static final int search_bar = 2131379237;

  public static final int search_button = 2131379238;

  public static final int search_close_btn = 2131379239;

  public static final int search_edit_frame = 2131379240;

  public static final int search_go_btn = 2131379241;

  public static final int search_mag_icon = 2131379242;

  public static final int search_plate = 2131379243;

  public static final int search_src_text = 2131379244;

  public static final int search_voice_btn = 2131379245;

  public static final int seek_bar = 2131379307;

  public static final int select_dialog_listview = 2131379363;

  public static final int shortcut = 2131379557;

  public static final int spacer = 2131379875;

  public static final int split_action_bar = 2131380145;

  public static final int src_atop = 2131380187;

  public static final int src_in = 2131380188;

  public static final int src_over = 2131380189;

  public static final int start = 2131380198;

  public static final int submenuarrow = 2131380508;

  public static final int submit_area = 2131380528;

  public static final int tabMode = 2131380816;

  /**
   * The tag_ entries are contiguous, 2131380916 to 2131380923, eight ids.
   */
  public static final int tag_accessibility_actions = 2131380916;

  public static final int tag_accessibility_clickable_spans = 2131380917;

  public static final int tag_accessibility_heading = 2131380918;

  public static final int tag_accessibility_pane_title = 2131380919;

  public static final int tag_screen_reader_focusable = 2131380920;

  public static final int tag_transition_group = 2131380921;

  public static final int tag_unhandled_key_event_manager = 2131380922;

  public static final int tag_unhandled_key_listeners = 2131380923;

  public static final int text = 2131381035;

  public static final int text2 = 2131381051;

  public static final int textSpacerNoButtons = 2131381212;

  public static final int textSpacerNoTitle = 2131381213;

  public static final int time = 2131382274;

  public static final int title = 2131382341;

  public static final int titleDividerNoCustom = 2131382348;

  public static final int title_template = 2131382352;

  public static final int top = 2131382403;

  public static final int topPanel = 2131382419;

  /**
   * unchecked at 2131386867 is 4448 above topPanel, the widest gap between neighbouring entries in
   * this class.
   */
  public static final int unchecked = 2131386867;

  public static final int uniform = 2131386874;

  public static final int up = 2131386887;

  /**
   * video_current_time and video_duration are adjacent, 2131387040 and 2131387041; video_title is
   * 4 higher.
   */
  public static final int video_current_time = 2131387040;

  public static final int video_duration = 2131387041;

  public static final int video_title = 2131387045;

  public static final int wrap_content = 2131387404;

  /**
   * youtube_button and youtube_player are adjacent, 2131387559 and 2131387560; the ytb_ entries
   * start 3 above, at 2131387563.
   */
  public static final int youtube_button = 2131387559;

  public static final int youtube_player = 2131387560;

  /**
   * ytb_play_pause_button through ytb_seek_bar are contiguous up to 2131387567, the largest value
   * in the class.
   */
  public static final int ytb_play_pause_button = 2131387563;

  public static final int ytb_pnl_close = 2131387564;

  public static final int ytb_pnl_expand = 2131387565;

  public static final int ytb_progressbar = 2131387566;

  public static final int ytb_seek_bar = 2131387567;
}
