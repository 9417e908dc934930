package com.selrovio.picopino;

public final class R {
  private R() {}

  public static final class attr {
    public static final int maxHeight = 2130969409;

    private attr() {}
  }

  public static final class color {
    public static final int black = 2131099791;

    public static final int checkbox_color = 2131099804;

    public static final int color_000000 = 2131099809;

    public static final int color_020202 = 2131099810;

    public static final int color_040404 = 2131099811;

    public static final int color_222222 = 2131099816;

    public static final int color_333333 = 2131099820;

    public static final int color_40_4B4B4B = 2131099821;

    public static final int color_666666 = 2131099825;

    public static final int color_999999 = 2131099830;

    public static final int color_C5DBFF = 2131099832;

    public static final int color_CCA559 = 2131099833;

    public static final int color_EEEEEE = 2131099842;

    public static final int color_EFEFEF = 2131099843;

    public static final int color_FE965A = 2131099851;

    public static final int color_FEFDFD = 2131099852;

    public static final int color_FEFFB3 = 2131099853;

    public static final int color_FFF3E8 = 2131099854;

    public static final int color_FFF8F3 = 2131099857;

    public static final int color_FFFEFD = 2131099858;

    public static final int follow_text_color = 2131099912;

    public static final int home_tab_layout_text_color = 2131099920;

    public static final int purple_200 = 2131100425;

    public static final int purple_500 = 2131100426;

    public static final int purple_700 = 2131100427;

    public static final int send_code_color = 2131100437;

    public static final int tab_layout_text_color = 2131100444;

    public static final int teal_200 = 2131100445;

    public static final int teal_700 = 2131100446;

    public static final int themeColor = 2131100451;

    public static final int themeTextColor = 2131100452;

    public static final int topic_activity_text_colors = 2131100456;

    public static final int topic_text_colors = 2131100457;

    public static final int white = 2131100493;

    // named by the code but missing from the first R; ids after the last one of the type
    public static final int text_primary_color = 2131100494;

    private color() {}
  }

  public static final class dimen {
    public static final int sp_10 = 2131166839;

    public static final int sp_12 = 2131166841;

    public static final int sp_14 = 2131166843;

    public static final int sp_16 = 2131166845;

    public static final int sp_17 = 2131166846;

    public static final int sp_18 = 2131166847;

    public static final int sp_20 = 2131166849;

    public static final int sp_6 = 2131166858;

    public static final int sp_8 = 2131166859;

    private dimen() {}
  }

  public static final class drawable {
    public static final int content_layer = 2131231024;

    public static final int default_avatar_mask = 2131231027;

    public static final int divider_horizontal = 2131231033;

    public static final int red_packet_layer_progress_bar = 2131231154;

    public static final int selector_activity_tag = 2131231162;

    public static final int selector_activity_topic = 2131231163;

    public static final int selector_activity_topic_bg = 2131231164;

    public static final int selector_avatar_select = 2131231165;

    public static final int selector_complete_btn = 2131231170;

    public static final int selector_follow_btn = 2131231175;

    public static final int selector_invitation_status = 2131231177;

    public static final int selector_location_bg = 2131231180;

    public static final int selector_topic_bg = 2131231184;

    public static final int shape_activity_topic_selected_bg = 2131231195;

    public static final int shape_avatar_selected_bg = 2131231196;

    public static final int shape_btn_bg = 2131231197;

    public static final int shape_color_7a7a7a_cor_6 = 2131231199;

    public static final int shape_color_979797_cor_24 = 2131231201;

    public static final int shape_color_cca559_cor_24 = 2131231202;

    public static final int shape_color_dcdcdc_cor_24 = 2131231203;

    public static final int shape_color_e9e9e9_cor_5 = 2131231204;

    public static final int shape_color_f5bc3f_cor_16 = 2131231206;

    public static final int shape_color_f5f5f5_cor_24 = 2131231207;

    public static final int shape_color_f5f5f8 = 2131231208;

    public static final int shape_color_f5f5f8_cor_20 = 2131231209;

    public static final int shape_color_f9f9f9_cor_6 = 2131231210;

    public static final int shape_color_fffefd_cor_12 = 2131231211;

    public static final int shape_color_fffff_cor_6 = 2131231212;

    public static final int shape_color_solid_cca559_cor_24 = 2131231213;

    public static final int shape_dotted_line = 2131231216;

    public static final int shape_indicator_radius = 2131231222;

    public static final int shape_location_bg = 2131231223;

    public static final int shape_location_selected_bg = 2131231224;

    public static final int shape_sec_btn_bg = 2131231232;

    public static final int shape_solid_fff3e8_cor_8 = 2131231233;

    public static final int shape_stroke_c5dbff_solid_ffffff_cor_12 = 2131231234;

    public static final int shape_stroke_eeeeee_cor_6 = 2131231235;

    public static final int shape_topic_bg = 2131231236;

    public static final int shape_topic_selected_bg = 2131231237;

    public static final int splash_background = 2131231242;

    public static final int splash_bottom = 2131231243;

    public static final int splash_full_screen = 2131231244;

    public static final int splash_top = 2131231245;

    public static final int switch_thumb = 2131231262;

    public static final int switch_track_selector = 2131231263;

    public static final int switch_track_selector_message_setting = 2131231264;

    public static final int track_off = 2131231272;

    public static final int track_on = 2131231273;

    public static final int track_on_message_setting = 2131231274;

    // named by the code but missing from the first R; ids after the last one of the type
    public static final int divider_custom_shape = 2131231275;

    public static final int image_divider_shape = 2131231276;

    public static final int layer_vertical_space4 = 2131231277;

    private drawable() {}
  }

  public static final class id {
    public static final int about_iv = 2131296279;

    public static final int about_tv = 2131296280;

    public static final int account_ev = 2131296315;

    public static final int account_security_real_name_tv = 2131296316;

    public static final int account_security_tv = 2131296317;

    public static final int account_tv = 2131296318;

    public static final int activity_center_ry = 2131296340;

    public static final int activity_center_tv = 2131296341;

    public static final int activity_name_tv = 2131296344;

    public static final int activity_rule_tv = 2131296346;

    public static final int add_iv = 2131296348;

    public static final int add_location_tv = 2131296349;

    public static final int add_pet_card = 2131296350;

    public static final int add_withdrawal_method_tv = 2131296351;

    public static final int agree_ctv = 2131296352;

    public static final int agree_tv = 2131296353;

    public static final int album_count_tv = 2131296354;

    public static final int album_list = 2131296355;

    public static final int album_name_tv = 2131296356;

    public static final int album_vp2 = 2131296357;

    public static final int appbar_layout = 2131296469;

    public static final int avatar_iv = 2131296494;

    public static final int avatar_select_sav = 2131296495;

    public static final int back_iv = 2131296498;

    public static final int background_iv = 2131296502;

    public static final int background_ll = 2131296503;

    public static final int background_view = 2131296504;

    public static final int banner_fl = 2131296508;

    public static final int banner_iv = 2131296512;

    public static final int banner_vp = 2131296516;

    public static final int birthday_ll = 2131296555;

    public static final int birthday_tv = 2131296556;

    public static final int black_tv = 2131296557;

    public static final int blacklist_remove_tv = 2131296558;

    public static final int blacklist_rv = 2131296559;

    public static final int blacklist_tv = 2131296560;

    public static final int bounce_bsv = 2131296575;

    public static final int cache_size = 2131296606;

    public static final int calendar_view = 2131296609;

    public static final int cancel_tv = 2131296616;

    public static final int carefully_iv = 2131296617;

    public static final int category_ll = 2131296620;

    public static final int category_rv = 2131296621;

    public static final int category_tv = 2131296622;

    public static final int check_all_ll = 2131296632;

    public static final int check_all_tv = 2131296633;

    public static final int check_authentication_id_number_tv = 2131296634;

    public static final int check_authentication_real_name_tv = 2131296635;

    public static final int check_detail_tv = 2131296637;

    public static final int circle_civ = 2131296647;

    public static final int city_rv = 2131296649;

    public static final int clean_cache = 2131296650;

    public static final int clear_iv = 2131296651;

    public static final int close_iv = 2131296657;

    public static final int code_tie = 2131296660;

    public static final int collection_count_tv = 2131296662;

    public static final int collection_ll = 2131296663;

    public static final int comment_content_fcv = 2131296680;

    public static final int comment_count_tv = 2131296681;

    public static final int comment_ll = 2131296682;

    public static final int comment_message_push_sw = 2131296683;

    public static final int comment_rv = 2131296684;

    public static final int comment_tv = 2131296685;

    public static final int commit_tv = 2131296686;

    public static final int community_conventions_tv = 2131296687;

    public static final int complete_iv = 2131296689;

    public static final int complete_tv = 2131296690;

    public static final int confirm_tv = 2131296699;

    public static final int container = 2131296700;

    public static final int content = 2131296701;

    public static final int content_cl = 2131296704;

    public static final int content_cv = 2131296705;

    public static final int content_et = 2131296706;

    public static final int content_fcv = 2131296707;

    public static final int content_fl = 2131296708;

    public static final int content_iv = 2131296709;

    public static final int content_line = 2131296711;

    public static final int content_ll = 2131296712;

    public static final int content_prl = 2131296713;

    public static final int content_rl = 2131296715;

    public static final int content_rv = 2131296716;

    public static final int content_scroll_view = 2131296717;

    public static final int content_tv = 2131296718;

    public static final int content_vp = 2131296719;

    public static final int cookie_number_tv = 2131296726;

    public static final int coordinator = 2131296727;

    public static final int copy_tv = 2131296729;

    public static final int count_tv = 2131296731;

    public static final int cover_iv = 2131296733;

    public static final int create_poster_fl = 2131296735;

    public static final int data_tv = 2131296752;

    public static final int delete_history_tv = 2131296761;

    public static final int delete_iv = 2131296762;

    public static final int delete_tv = 2131296763;

    public static final int desc_et = 2131296767;

    public static final int desc_layout_til = 2131296768;

    public static final int desc_ll = 2131296769;

    public static final int desc_tv = 2131296770;

    public static final int details_tv = 2131296776;

    public static final int detect_new_edition_tv = 2131296777;

    public static final int distance_tv = 2131296791;

    public static final int dynamic_count_ll = 2131296810;

    public static final int dynamic_count_tv = 2131296811;

    public static final int dynamic_list_fv = 2131296812;

    public static final int dynamic_status_red_tv = 2131296814;

    public static final int dynamic_status_tv = 2131296815;

    public static final int dynamic_tab_ll = 2131296816;

    public static final int dynamic_type_iv = 2131296818;

    public static final int edit_profile_tv = 2131296824;

    public static final int edition_tv = 2131296826;

    public static final int empty_message_tv = 2131296844;

    public static final int exchange_ll = 2131296851;

    public static final int expand_content_fl = 2131296854;

    public static final int expand_other = 2131296855;

    public static final int expand_tv = 2131296856;

    public static final int expandable_text = 2131296857;

    public static final int faceAvatar_tv = 2131296860;

    public static final int fans_count_ll = 2131296862;

    public static final int fans_count_tv = 2131296863;

    public static final int feedback_content_et = 2131296864;

    public static final int feedback_delete_iv = 2131296865;

    public static final int feedback_footer_iv = 2131296866;

    public static final int feedback_picture_iv = 2131296867;

    public static final int feedback_picture_rv = 2131296868;

    public static final int fold_content_fl = 2131296888;

    public static final int follow_count_ll = 2131296889;

    public static final int follow_count_tv = 2131296890;

    public static final int follow_new_dynamic_ab = 2131296891;

    public static final int follow_tv = 2131296892;

    public static final int footer_content = 2131296900;

    public static final int footer_content_iv = 2131296901;

    public static final int gallery_prev_checkbox = 2131296913;

    public static final int gallery_prev_viewpager2 = 2131296914;

    public static final int general_setting_tv = 2131296917;

    public static final int go_complete_tv = 2131296922;

    public static final int goto_login_tv = 2131296924;

    public static final int goto_record_tv = 2131296925;

    public static final int guide_content_vp = 2131296936;

    public static final int head_view = 2131296938;

    public static final int helper_tv = 2131296940;

    public static final int history_rv = 2131296943;

    public static final int hot_search_rv = 2131296948;

    public static final int hot_topic_tv = 2131296949;

    public static final int hot_type_rv = 2131296950;

    public static final int icon_iv = 2131296963;

    public static final int id_number_ev = 2131296964;

    public static final int image_iv = 2131296970;

    public static final int image_list_vp = 2131296971;

    public static final int image_page_tv = 2131296972;

    public static final int indicator_di = 2131296992;

    public static final int input_et = 2131296994;

    public static final int input_tv = 2131296995;

    public static final int invalid_tv = 2131296996;

    public static final int invitation_list_rv = 2131296998;

    public static final int invitation_nsv = 2131296999;

    public static final int invitation_number_tv = 2131297000;

    public static final int invitation_prl = 2131297001;

    public static final int is_selected_iv = 2131297003;

    public static final int is_verified_tips = 2131297004;

    public static final int item_icon_iv = 2131297013;

    public static final int like_and_collect_tv = 2131297074;

    public static final int like_favorite_push_sw = 2131297075;

    public static final int like_ll = 2131297076;

    public static final int likes_count_count_tv = 2131297077;

    public static final int likes_count_ll = 2131297078;

    public static final int likes_count_sb = 2131297079;

    public static final int likes_count_tv = 2131297080;

    public static final int likes_ll = 2131297081;

    public static final int likes_sb = 2131297082;

    public static final int line = 2131297083;

    public static final int location_city_ll = 2131297098;

    public static final int location_city_tv = 2131297099;

    public static final int location_iv = 2131297100;

    public static final int location_rv = 2131297101;

    public static final int location_tv = 2131297102;

    public static final int login_out_tv = 2131297103;

    public static final int login_tv = 2131297104;

    public static final int logoff_account_tv = 2131297105;

    public static final int logout_tv = 2131297106;

    public static final int mask_ll = 2131297108;

    public static final int media_list_rv = 2131297132;

    public static final int message_iv = 2131297139;

    public static final int message_red_point_tv = 2131297140;

    public static final int message_setting_tv = 2131297141;

    public static final int music_ll = 2131297179;

    public static final int music_name_tv = 2131297180;

    public static final int my_fans_tv = 2131297181;

    public static final int name_ev = 2131297182;

    public static final int name_tv = 2131297183;

    public static final int net_player_sw = 2131297191;

    public static final int new_follower_sw = 2131297193;

    public static final int next_iv = 2131297194;

    public static final int next_step_tv = 2131297195;

    public static final int nickname_ll = 2131297196;

    public static final int nickname_tv = 2131297197;

    public static final int no_title_back_iv = 2131297199;

    public static final int now_start_tv = 2131297205;

    public static final int on_back_iv = 2131297251;

    public static final int other_data_bsv = 2131297252;

    public static final int other_fl = 2131297253;

    public static final int other_rv = 2131297254;

    public static final int package_iv = 2131297258;

    public static final int page_prl = 2131297260;

    public static final int people_number_tv = 2131297283;

    public static final int pet_age_tv = 2131297285;

    public static final int pet_category_tv = 2131297286;

    public static final int pet_check_all = 2131297287;

    public static final int pet_cover_iv = 2131297288;

    public static final int pet_list_rv = 2131297289;

    public static final int pet_name_tv = 2131297290;

    public static final int pet_privacy_tv = 2131297291;

    public static final int pets_fl = 2131297292;

    public static final int pets_rv = 2131297293;

    public static final int phone_number_tv = 2131297294;

    public static final int phone_tie = 2131297295;

    public static final int photo_pv = 2131297296;

    public static final int play_iv = 2131297300;

    public static final int player_cvv = 2131297302;

    public static final int player_vv = 2131297303;

    public static final int portrait_iv = 2131297310;

    public static final int poster_ll = 2131297313;

    public static final int preview_giv = 2131297314;

    public static final int preview_iv = 2131297315;

    public static final int preview_vp2 = 2131297316;

    public static final int privacy_policy_tv = 2131297317;

    public static final int profile_complete = 2131297318;

    public static final int progress_bg_iv = 2131297319;

    public static final int progress_circular = 2131297320;

    public static final int progress_circular_cp = 2131297321;

    public static final int progress_circular_fl = 2131297322;

    public static final int progress_tv = 2131297327;

    public static final int province_wv = 2131297328;

    public static final int publish_iv = 2131297333;

    public static final int push_count_tv = 2131297336;

    public static final int push_setting_sw = 2131297369;

    public static final int qr_code_iv = 2131297370;

    public static final int real_name_authentication_fl = 2131297385;

    public static final int red_packet_fl = 2131297399;

    public static final int red_packet_iv = 2131297400;

    public static final int red_packet_pb = 2131297401;

    public static final int refresh_avatar_iv = 2131297404;

    public static final int refresh_name_iv = 2131297405;

    public static final int refresh_prl = 2131297406;

    public static final int refresh_srl = 2131297407;

    public static final int register_time_tv = 2131297408;

    public static final int replay_rv = 2131297409;

    public static final int replay_tv = 2131297410;

    public static final int report_rv = 2131297411;

    public static final int return_iv = 2131297415;

    public static final int reviewing_tv = 2131297417;

    public static final int reward_details_tv = 2131297418;

    public static final int reward_rv = 2131297419;

    public static final int reward_tv = 2131297420;

    public static final int save_cb = 2131297455;

    public static final int save_picture_tv = 2131297458;

    public static final int save_tv = 2131297459;

    public static final int scan_fcv = 2131297463;

    public static final int search_et = 2131297477;

    public static final int search_history_ll = 2131297479;

    public static final int search_iv = 2131297480;

    public static final int search_rv = 2131297483;

    public static final int select_fl = 2131297492;

    public static final int select_iv = 2131297493;

    public static final int select_ll = 2131297494;

    public static final int select_rv = 2131297495;

    public static final int select_tv = 2131297496;

    public static final int select_view = 2131297497;

    public static final int selected_index_tv = 2131297499;

    public static final int selected_iv = 2131297500;

    public static final int send_code_tv = 2131297503;

    public static final int setting_iv = 2131297505;

    public static final int sex_female_tv = 2131297506;

    public static final int sex_iv = 2131297507;

    public static final int sex_ll = 2131297508;

    public static final int sex_male_tv = 2131297509;

    public static final int sex_tv = 2131297510;

    public static final int share_iv = 2131297511;

    public static final int share_rv = 2131297512;

    public static final int share_wechat_friend_fl = 2131297513;

    public static final int share_wechat_moments_fl = 2131297514;

    public static final int side_bar = 2131297519;

    public static final int small_avatar_iv = 2131297525;

    public static final int smart_refresh_layout = 2131297526;

    public static final int sort_heart_tv = 2131297532;

    public static final int sort_time_tv = 2131297533;

    public static final int source_fcv = 2131297535;

    public static final int source_list_rv = 2131297536;

    public static final int start_iv = 2131297561;

    public static final int start_update = 2131297562;

    public static final int state_layout_sl = 2131297564;

    public static final int state_view = 2131297567;

    public static final int status_tv = 2131297571;

    public static final int submit_tv = 2131297583;

    public static final int system_count_tv = 2131297590;

    public static final int system_message_sw = 2131297591;

    public static final int system_message_tv = 2131297592;

    public static final int tab_home_iv = 2131297605;

    public static final int tab_home_ll = 2131297606;

    public static final int tab_layout = 2131297607;

    public static final int tab_layout_tl = 2131297608;

    public static final int tab_my_iv = 2131297610;

    public static final int tab_my_ll = 2131297611;

    public static final int tab_tl = 2131297615;

    public static final int tag_rv = 2131297625;

    public static final int tag_tv = 2131297629;

    public static final int text_banner_tbv = 2131297647;

    public static final int text_content_rl = 2131297649;

    public static final int text_input_user_feedback = 2131297654;

    public static final int text_tv = 2131297656;

    public static final int tick_tock_official_fl = 2131297668;

    public static final int tick_tock_official_tv = 2131297669;

    public static final int tiktok_View = 2131297670;

    public static final int time_tv = 2131297677;

    public static final int tips_comment_tv = 2131297681;

    public static final int tips_ll = 2131297682;

    public static final int tips_title_tv = 2131297683;

    public static final int tips_tv = 2131297684;

    public static final int tips_user_avatar_iv = 2131297685;

    public static final int title_et = 2131297689;

    public static final int title_layout_til = 2131297690;

    public static final int title_rl = 2131297691;

    public static final int title_tv = 2131297693;

    public static final int to_setting_tv = 2131297695;

    public static final int tool_bar = 2131297698;

    public static final int tool_bar_background_iv = 2131297699;

    public static final int top_activity_ll = 2131297705;

    public static final int top_activity_rv = 2131297706;

    public static final int topic_open_iv = 2131297708;

    public static final int topic_rv = 2131297709;

    public static final int total_comment_tv = 2131297710;

    public static final int total_invitation_tv = 2131297712;

    public static final int total_reward_tv = 2131297713;

    public static final int total_tv = 2131297714;

    public static final int type_name_tv = 2131297800;

    public static final int type_rv = 2131297802;

    public static final int update_cancel_iv = 2131297813;

    public static final int update_content_tv = 2131297814;

    public static final int userName_tv = 2131297817;

    public static final int user_avatar_iv = 2131297818;

    public static final int user_content_fv = 2131297819;

    public static final int user_data_ll = 2131297820;

    public static final int user_data_title_ll = 2131297821;

    public static final int user_desc_tv = 2131297822;

    public static final int user_feedback_tv = 2131297823;

    public static final int user_id_tv = 2131297824;

    public static final int user_information_tv = 2131297825;

    public static final int user_list_rv = 2131297826;

    public static final int user_name_et = 2131297827;

    public static final int user_name_ll = 2131297828;

    public static final int user_name_tv = 2131297829;

    public static final int user_profile_tv = 2131297830;

    public static final int user_protocol_tv = 2131297831;

    public static final int user_tag_rv = 2131297832;

    public static final int username_tv = 2131297833;

    public static final int value_tv = 2131297837;

    public static final int verifyBtn_tv = 2131297838;

    public static final int version_number_tv = 2131297839;

    public static final int video_duration = 2131297843;

    public static final int video_official_fl = 2131297846;

    public static final int video_official_tv = 2131297847;

    public static final int video_player = 2131297848;

    public static final int video_publish = 2131297849;

    public static final int view_loading = 2131297852;

    public static final int web_view_wv = 2131297863;

    public static final int wechat_fl = 2131297865;

    public static final int wechat_official_fl = 2131297866;

    public static final int wechat_official_tv = 2131297867;

    public static final int wechat_tv = 2131297868;

    // named by the code but missing from the first R; ids after the last one of the type
    public static final int date_tv = 2131297869;

    public static final int item_ll = 2131297870;

    public static final int like_count_tv = 2131297871;

    public static final int ll_item = 2131297872;

    public static final int reply_rv = 2131297873;

    public static final int topic_title_tv = 2131297874;

    private id() {}
  }

  public static final class layout {
    public static final int activity_common_fragment = 2131492892;

    public static final int activity_fans_and_follow = 2131492897;

    public static final int activity_fragmnet_container = 2131492898;

    public static final int activity_guide = 2131492899;

    public static final int activity_home = 2131492900;

    public static final int activity_home_search = 2131492901;

    public static final int activity_image_details = 2131492902;

    public static final int activity_image_details2 = 2131492903;

    public static final int activity_invitation = 2131492905;

    public static final int activity_login = 2131492906;

    public static final int activity_message_center = 2131492908;

    public static final int activity_player = 2131492913;

    public static final int activity_preview_image = 2131492914;

    public static final int activity_publish = 2131492915;

    public static final int activity_report = 2131492916;

    public static final int activity_select_media = 2131492919;

    public static final int activity_setting = 2131492920;

    public static final int activity_source_select = 2131492923;

    public static final int activity_splash = 2131492924;

    public static final int activity_user_page = 2131492926;

    public static final int activity_video_details = 2131492927;

    public static final int activity_web = 2131492928;

    public static final int activity_web2 = 2131492929;

    public static final int comment_fragment = 2131493082;

    public static final int content_comment_empty = 2131493083;

    public static final int content_dynamic_empty = 2131493084;

    public static final int content_dynamic_empty_full = 2131493085;

    public static final int content_empty_full = 2131493086;

    public static final int fragment_about = 2131493114;

    public static final int fragment_account_security = 2131493115;

    public static final int fragment_activity_center = 2131493116;

    public static final int fragment_activity_history = 2131493117;

    public static final int fragment_add_pet_profile = 2131493118;

    public static final int fragment_add_withdrawal = 2131493119;

    public static final int fragment_album_image_preview = 2131493120;

    public static final int fragment_blacklist = 2131493121;

    public static final int fragment_check_real_name_authentication = 2131493122;

    public static final int fragment_check_withdrawal_method = 2131493123;

    public static final int fragment_dynamic_list = 2131493124;

    public static final int fragment_edit_user_profile = 2131493133;

    public static final int fragment_examine = 2131493134;

    public static final int fragment_fans_list = 2131493135;

    public static final int fragment_follow = 2131493136;

    public static final int fragment_general_setting = 2131493137;

    public static final int fragment_home = 2131493138;

    public static final int fragment_invitation = 2131493139;

    public static final int fragment_invitation_list = 2131493140;

    public static final int fragment_like_and_collect = 2131493141;

    public static final int fragment_login = 2131493142;

    public static final int fragment_message_center = 2131493143;

    public static final int fragment_message_center_comment = 2131493144;

    public static final int fragment_message_center_fans = 2131493145;

    public static final int fragment_message_center_system = 2131493146;

    public static final int fragment_message_setting = 2131493147;

    public static final int fragment_my = 2131493148;

    public static final int fragment_pet_list = 2131493149;

    public static final int fragment_phone_bind = 2131493150;

    public static final int fragment_phone_login = 2131493151;

    public static final int fragment_pre = 2131493152;

    public static final int fragment_preview_video = 2131493153;

    public static final int fragment_real_name_verify = 2131493154;

    public static final int fragment_recommend = 2131493155;

    public static final int fragment_report_content = 2131493156;

    public static final int fragment_report_reason = 2131493157;

    public static final int fragment_scan = 2131493158;

    public static final int fragment_search = 2131493159;

    public static final int fragment_search_all = 2131493160;

    public static final int fragment_search_user = 2131493161;

    public static final int fragment_select_source = 2131493162;

    public static final int fragment_serach_dynamic = 2131493163;

    public static final int fragment_setting = 2131493164;

    public static final int fragment_test = 2131493165;

    public static final int fragment_user_feedback = 2131493167;

    public static final int fragment_user_information_setting = 2131493168;

    public static final int fragment_user_profile = 2131493169;

    public static final int fragment_video_details = 2131493170;

    public static final int fragment_video_details2 = 2131493171;

    public static final int frg_profile_complete = 2131493172;

    public static final int item_activity = 2131493175;

    public static final int item_activity_banner_header = 2131493176;

    public static final int item_activity_banner_header2 = 2131493177;

    public static final int item_activity_history_footer = 2131493178;

    public static final int item_activity_task = 2131493179;

    public static final int item_add_pet = 2131493180;

    public static final int item_album = 2131493181;

    public static final int item_banner = 2131493182;

    public static final int item_blacklist = 2131493183;

    public static final int item_bottom_icon_select_pop = 2131493184;

    public static final int item_bottom_select_pop = 2131493185;

    public static final int item_category_content = 2131493186;

    public static final int item_category_title = 2131493187;

    public static final int item_comment_no_more = 2131493188;

    public static final int item_dynamic_card = 2131493189;

    public static final int item_dynamic_comment = 2131493190;

    public static final int item_dynamic_image = 2131493191;

    public static final int item_dynamic_replay = 2131493192;

    public static final int item_dynamic_search_header = 2131493193;

    public static final int item_history_activity = 2131493194;

    public static final int item_hot_pet_type = 2131493195;

    public static final int item_hot_word = 2131493196;

    public static final int item_invitation_record = 2131493197;

    public static final int item_invitation_reward = 2131493198;

    public static final int item_location = 2131493199;

    public static final int item_media = 2131493200;

    public static final int item_media_head = 2131493201;

    public static final int item_nearby_dynamic_card = 2131493202;

    public static final int item_other_item = 2131493203;

    public static final int item_pet_card = 2131493204;

    public static final int item_pet_list_card = 2131493205;

    public static final int item_pet_type = 2131493206;

    public static final int item_preview_image = 2131493207;

    public static final int item_publish_media = 2131493208;

    public static final int item_publish_media_footer = 2131493209;

    public static final int item_push_user = 2131493210;

    public static final int item_replay_footer = 2131493211;

    public static final int item_replay_footer_close = 2131493212;

    public static final int item_report_media = 2131493213;

    public static final int item_report_media_footer = 2131493214;

    public static final int item_report_reason_list = 2131493215;

    public static final int item_review_dynamic = 2131493216;

    public static final int item_search_poi = 2131493217;

    public static final int item_select_avatar_pop = 2131493218;

    public static final int item_select_background_pop = 2131493219;

    public static final int item_share_list_item = 2131493220;

    public static final int item_source = 2131493221;

    public static final int item_system_message = 2131493222;

    public static final int item_text = 2131493223;

    public static final int item_tik_tok = 2131493224;

    public static final int item_topic = 2131493225;

    public static final int item_topic_media = 2131493226;

    public static final int item_user = 2131493227;

    public static final int item_user_feedback_footer = 2131493228;

    public static final int item_user_feedback_media = 2131493229;

    public static final int item_user_page_tag = 2131493230;

    public static final int pop_album_list = 2131493311;

    public static final int pop_bottom_select = 2131493312;

    public static final int pop_city_select = 2131493313;

    public static final int pop_comment_menu = 2131493314;

    public static final int pop_data_select = 2131493315;

    public static final int pop_edit_category = 2131493316;

    public static final int pop_input_text = 2131493317;

    public static final int pop_invitation = 2131493318;

    public static final int pop_location_search = 2131493319;

    public static final int pop_pet_category = 2131493321;

    public static final int pop_privacy_policy = 2131493322;

    public static final int pop_privacypolicy_tips = 2131493323;

    public static final int pop_red_packet_open = 2131493324;

    public static final int pop_red_packet_open_detail = 2131493325;

    public static final int pop_red_packet_open_tips = 2131493326;

    public static final int pop_search_category = 2131493327;

    public static final int pop_select_avatar = 2131493328;

    public static final int pop_share_dynamic = 2131493329;

    public static final int pop_topic = 2131493331;

    public static final int pop_update = 2131493332;

    public static final int pop_video_comment2 = 2131493333;

    public static final int pop_video_content_detail = 2131493334;

    public static final int search_empty_view = 2131493339;

    public static final int view_image_dynamic_details = 2131493372;

    public static final int view_image_dynamic_details_comment_header = 2131493373;

    public static final int view_upload_avatar = 2131493378;

    public static final int view_video_player = 2131493379;

    // named by the code but missing from the first R; ids after the last one of the type
    public static final int item_comment_header = 2131493380;

    public static final int item_comment_root = 2131493381;

    public static final int item_home_banner = 2131493382;

    public static final int item_pet_info = 2131493383;

    public static final int item_publish_location = 2131493384;

    public static final int item_publish_topic_tag = 2131493385;

    public static final int item_topic_search = 2131493386;

    public static final int item_topic_tag = 2131493387;

    public static final int item_user_tag = 2131493388;

    private layout() {}
  }

  public static final class mipmap {
    public static final int activity_center_bg = 2131623936;

    public static final int ic_about = 2131624175;

    public static final int ic_activity_center = 2131624176;

    public static final int ic_activity_tag_selected = 2131624177;

    public static final int ic_activity_tag_unselected = 2131624178;

    public static final int ic_activity_tag_video_selected = 2131624179;

    public static final int ic_activity_topic_selected = 2131624180;

    public static final int ic_activity_topic_unselected = 2131624181;

    public static final int ic_activity_topic_video_selected = 2131624182;

    public static final int ic_carefully = 2131624199;

    public static final int ic_carefully2 = 2131624200;

    public static final int ic_coocki2 = 2131624217;

    public static final int ic_cookie = 2131624218;

    public static final int ic_i_know_btn = 2131624240;

    public static final int ic_invitation = 2131624242;

    public static final int ic_little_red_packet = 2131624253;

    public static final int ic_open_red_packet_bg = 2131624269;

    public static final int ic_open_red_packet_detail = 2131624270;

    public static final int ic_open_red_packet_logo = 2131624271;

    public static final int ic_open_red_packet_open = 2131624272;

    public static final int ic_open_red_packet_tips_bg = 2131624273;

    public static final int ic_open_red_packet_tips_btn = 2131624274;

    public static final int ic_red_packet_close = 2131624286;

    public static final int ic_redpcket_open = 2131624289;

    public static final int ic_science_behavior = 2131624298;

    public static final int ic_science_eat = 2131624299;

    public static final int ic_wallet = 2131624316;

    // named by the code but missing from the first R; ids after the last one of the type
    public static final int contentunavailable = 2131624323;

    private mipmap() {}
  }

  public static final class string {
    public static final int ID_card = 2131820544;

    public static final int I_have_read_and_consent = 2131820545;

    public static final int _500 = 2131820546;

    public static final int accomplish_authentication_before_add_withdraw_method = 2131820575;

    public static final int account_data_is_cleaned = 2131820577;

    public static final int accumulative_reward = 2131820579;

    public static final int accumulative_reward_parenthesis = 2131820580;

    public static final int activity_about_tips = 2131820581;

    public static final int activity_history = 2131820583;

    public static final int activity_offline = 2131820585;

    public static final int activity_rule = 2131820586;

    public static final int add_successfully = 2131820593;

    public static final int add_withdraw_method = 2131820594;

    public static final int add_withdrawal_account_success = 2131820595;

    public static final int add_withdrawal_method = 2131820596;

    public static final int advertisement_harassment = 2131820597;

    public static final int advertisement_word = 2131820598;

    public static final int and = 2131821085;

    public static final int app_name = 2131821087;

    public static final int approve = 2131821090;

    public static final int arg1 = 2131821091;

    public static final int arg2 = 2131821092;

    public static final int argument_error = 2131821093;

    public static final int authentication_completed = 2131821094;

    public static final int authentication_not_successful = 2131821095;

    public static final int authentication_not_verified = 2131821096;

    public static final int background_image = 2131821104;

    public static final int be_sure_to_delete = 2131821120;

    public static final int be_sure_to_logoff_this_account = 2131821121;

    public static final int be_unbound = 2131821122;

    public static final int bind_failed = 2131821125;

    public static final int birthday = 2131821127;

    public static final int block = 2131821130;

    public static final int block_success_they_will_not_be_recommended = 2131821131;

    public static final int bound = 2131821134;

    public static final int boy = 2131821135;

    public static final int brief_you_and_your_master = 2131821136;

    public static final int category = 2131821141;

    public static final int check_detailed_image = 2131821146;

    public static final int check_details = 2131821147;

    public static final int choose_avatar = 2131821149;

    public static final int choose_background = 2131821150;

    public static final int cleaned = 2131821153;

    public static final int close_new_follower_message = 2131821159;

    public static final int close_no_stranger_bother = 2131821160;

    public static final int collect_successfully = 2131821163;

    public static final int come_to_see_my_masterpiece = 2131821164;

    public static final int comment_is_sent = 2131821166;

    public static final int comments_number_in_total = 2131821169;

    public static final int complete = 2131821171;

    public static final int confirm = 2131821172;

    public static final int cookie_tips = 2131821175;

    public static final int copied = 2131821176;

    public static final int copy_successfully = 2131821178;

    public static final int could_not_recover_after_delete_be_sure_to_delete = 2131821179;

    public static final int coupon_tips = 2131821181;

    public static final int create_poster = 2131821182;

    public static final int deduct_cash_consumption = 2131821188;

    public static final int defraud = 2131821191;

    public static final int delete_successfully = 2131821193;

    public static final int desc = 2131821195;

    public static final int dynamic_desc_hint = 2131821204;

    public static final int dynamic_status = 2131821205;

    public static final int edit_information = 2131821210;

    public static final int edition_v = 2131821216;

    public static final int feedback_successfully = 2131821232;

    public static final int feeds = 2131821233;

    public static final int file_is_transcoding = 2131821235;

    public static final int followed = 2131821240;

    public static final int friend_phone_number = 2131821243;

    public static final int friend_register = 2131821244;

    public static final int friend_watch_video = 2131821245;

    public static final int gender = 2131821246;

    public static final int get_red_envelope_every_day = 2131821250;

    public static final int girl = 2131821251;

    public static final int go_real_name_authentication = 2131821253;

    public static final int go_withdrawing = 2131821254;

    public static final int guidance_has_been_reset = 2131821255;

    public static final int hello_blank_fragment = 2131821257;

    public static final int hot_topic = 2131821261;

    public static final int i_know = 2131821262;

    public static final int if_go_to_limit_setting = 2131821265;

    public static final int if_remove_wechat_binding = 2131821266;

    public static final int illegal_malignant = 2131821267;

    public static final int input_phone_number = 2131821274;

    public static final int invitation_friend = 2131821276;

    public static final int invitation_in_total = 2131821277;

    public static final int invitation_list = 2131821278;

    public static final int invitation_process = 2131821279;

    public static final int invitation_successful = 2131821280;

    public static final int invite_immediately = 2131821281;

    public static final int invite_succesfully = 2131821282;

    public static final int just = 2131821290;

    public static final int latest_project = 2131821292;

    public static final int local_data = 2131821298;

    public static final int location_city = 2131821300;

    public static final int login = 2131821301;

    public static final int login_successfully = 2131821303;

    public static final int logoff_this_account = 2131821304;

    public static final int message = 2131821346;

    public static final int message_empty = 2131821374;

    public static final int modify_withdraw_account_success = 2131821379;

    public static final int my_follow = 2131821421;

    public static final int my_recommendation_code = 2131821423;

    public static final int nearby = 2131821425;

    public static final int new_moments = 2131821427;

    public static final int next_step = 2131821428;

    public static final int nickname = 2131821429;

    public static final int no_comment = 2131821431;

    public static final int no_location = 2131821436;

    public static final int no_more = 2131821437;

    public static final int none = 2131821440;

    public static final int not_accept = 2131821441;

    public static final int not_added = 2131821442;

    public static final int not_verified = 2131821443;

    public static final int one_key_login = 2131821451;

    public static final int ones_profile = 2131821452;

    public static final int only_verified_account_could_be_added = 2131821453;

    public static final int open_red_packet_detail_tips = 2131821454;

    public static final int open_red_packet_detail_tips2 = 2131821455;

    public static final int open_red_packet_tips = 2131821456;

    public static final int open_red_packet_tips2 = 2131821457;

    public static final int open_red_packet_tips3 = 2131821458;

    public static final int open_red_packet_tips4 = 2131821459;

    public static final int ost = 2131821461;

    public static final int other = 2131821462;

    public static final int payment_method = 2131821469;

    public static final int personal_attack = 2131821470;

    public static final int personal_preference = 2131821471;

    public static final int pet_nickname = 2131821473;

    public static final int phone_number = 2131821476;

    public static final int pico_account = 2131821478;

    public static final int pico_carefully_chosen = 2131821479;

    public static final int picture_error_please_retry = 2131821481;

    public static final int please_complete_authentication_before_add_withdrawal = 2131821485;

    public static final int please_consent_user_agreement = 2131821486;

    public static final int please_differ_with_present_account = 2131821487;

    public static final int please_fill_in_phone_number = 2131821488;

    public static final int please_fill_in_phone_number_correctly = 2131821489;

    public static final int please_fill_in_verification_code = 2131821490;

    public static final int please_input_ID_card_name = 2131821491;

    public static final int please_input_ID_number = 2131821492;

    public static final int please_input_account = 2131821493;

    public static final int please_input_feedback_content = 2131821495;

    public static final int please_input_id_number_correctly = 2131821496;

    public static final int please_input_nickname = 2131821497;

    public static final int please_input_phone_number_or_email_correctly = 2131821499;

    public static final int please_input_report_content = 2131821500;

    public static final int please_input_title = 2131821501;

    public static final int please_install_wechat = 2131821502;

    public static final int please_join_picopino = 2131821503;

    public static final int please_open_notification = 2131821504;

    public static final int please_perfect_pet_information = 2131821505;

    public static final int please_read_and_check_following_agreement = 2131821506;

    public static final int please_select_cover = 2131821507;

    public static final int please_select_moments_content = 2131821508;

    public static final int please_select_report_reason = 2131821509;

    public static final int politically_sensitive = 2131821510;

    public static final int profile_progress = 2131821512;

    public static final int publish = 2131821513;

    public static final int publish_at = 2131821514;

    public static final int publish_moment_successfully = 2131821515;

    public static final int real_name_authentication = 2131821521;

    public static final int real_name_authentication_failure = 2131821522;

    public static final int real_name_authentication_successfully = 2131821523;

    public static final int real_name_verify = 2131821524;

    public static final int receive_no_like_and_favorite = 2131821525;

    public static final int red_packet_tips = 2131821527;

    public static final int reedit = 2131821528;

    public static final int register_succesfully = 2131821529;

    public static final int register_success = 2131821530;

    public static final int register_time = 2131821531;

    public static final int reply = 2131821534;

    public static final int reply_is_sent = 2131821535;

    public static final int report_successfully = 2131821538;

    public static final int resend = 2131821539;

    public static final int reward = 2131821542;

    public static final int reward_calculation = 2131821543;

    public static final int reward_condition = 2131821544;

    public static final int reward_details = 2131821545;

    public static final int reward_in_total = 2131821546;

    public static final int reward_one = 2131821547;

    public static final int reward_two = 2131821548;

    public static final int save_album = 2131821551;

    public static final int save_as_picture = 2131821552;

    public static final int save_to_album_success = 2131821554;

    public static final int say_something = 2131821556;

    public static final int say_something2 = 2131821557;

    public static final int say_something3 = 2131821558;

    public static final int search = 2131821559;

    public static final int search_find = 2131821560;

    public static final int search_history = 2131821564;

    public static final int select_only_one_resource_meanwhile = 2131821567;

    public static final int select_or_upload_avatar = 2131821568;

    public static final int select_resource_at_most_tips = 2131821570;

    public static final int send_code = 2131821574;

    public static final int send_invitation = 2131821575;

    public static final int set_nickname = 2131821576;

    public static final int sexual_lewd = 2131821578;

    public static final int somebody_has_blocked_you_unable_to_browse = 2131821586;

    public static final int soundtrack = 2131821589;

    public static final int status = 2131821603;

    public static final int submit = 2131821606;

    public static final int sure = 2131821607;

    public static final int switch_phone_number = 2131821609;

    public static final int this_user_has_been_out_of_blacklist = 2131821614;

    public static final int this_wechat_has_been_bound_by_other_account = 2131821615;

    public static final int tips_real_name_verify = 2131821619;

    public static final int tips_title = 2131821620;

    public static final int transcode_failed = 2131821623;

    public static final int transcode_finished = 2131821624;

    public static final int transcoding = 2131821625;

    public static final int update_successfully = 2131821638;

    public static final int upload_avatar = 2131821639;

    public static final int upload_background_image = 2131821640;

    public static final int upload_cover_failed = 2131821641;

    public static final int upload_failed = 2131821643;

    public static final int upload_pet_avatar = 2131821644;

    public static final int upload_video_failed = 2131821646;

    public static final int uploading_avatar = 2131821648;

    public static final int user = 2131821649;

    public static final int verify_code_is_sent = 2131821654;

    public static final int verify_immediately = 2131821655;

    public static final int version = 2131821658;

    public static final int wechat_friend = 2131821663;

    public static final int wechat_moments = 2131821664;

    public static final int whether_you_modify_withdrawal = 2131821667;

    public static final int withdrawal_method = 2131821669;

    public static final int works = 2131821670;

    public static final int works_is_lost = 2131821671;

    public static final int you_have_no_blacklist = 2131821672;

    // named by the code but missing from the first R; ids after the last one of the type
    public static final int publish_success = 2131821673;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Picopino = 2131886736;

    public static final int Theme_notAnimation = 2131886740;

    public static final int TranslucentTheme = 2131886844;

    public static final int commonBtnStyle = 2131887206;

    public static final int hintAppearence = 2131887211;

    public static final int launcherTheme = 2131887212;

    public static final int secBtnStyle = 2131887217;

    public static final int tabTextAppearance = 2131887218;

    public static final int userPageTabTextAppearance = 2131887225;

    private style() {}
  }

  public static final class styleable {
    public static final int[] MaxHeightScrollView = { 2130969409 };

    public static final int MaxHeightScrollView_maxHeight = 0;

    private styleable() {}
  }

  public static final class xml {
    public static final int file_path = 2132017153;

    private xml() {}
  }
}
