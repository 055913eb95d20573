/*
 * Maps each drawable resource name to an int Android resource identifier, which code elsewhere
 * passes to platform calls that load or compare drawables by ID. The 477 fields are sorted by name
 * and numbered from 0x7f070023 up to 0x7f0701ff, each value exactly one above the one before. The
 * numbering therefore follows the text order of the names, not any grouping by screen or series.
 * Nothing is computed at run time: the class is a table of static constants, and the private
 * constructor means callers only read fields. Each field is a compile-time constant, so javac
 * copies its value into every caller's bytecode, and a changed value reaches callers only once
 * they are recompiled.
 */
package ir.velnotec;

/**
 * Final with no instance members, so the only way to use it is through static field reads such as
 * R$drawable.harf_a. Every value here is distinct and nonzero: all of them start with 0x7f07. A
 * caller can therefore treat 0 as "no drawable" without clashing with any entry. A duplicate value
 * would make two names load the same resource.
 */
public final class R$drawable {
  /**
   * The values follow the standard Android resource ID layout 0xPPTTEEEE. PP is 0x7f, TT is the
   * type byte 0x07, which every field in this class shares, and EEEE is the entry index, here
   * 0x0023. Entry indexes then rise by one per field down to 0x01ff.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070023;
  
  public static final int abc_action_bar_item_background_material = 0x7f070024;
  
  public static final int abc_btn_borderless_material = 0x7f070025;
  
  public static final int abc_btn_check_material = 0x7f070026;
  
  public static final int abc_btn_check_material_anim = 0x7f070027;
  
  /**
   * Name suffixes and IDs do not move together. The _000 and _015 names sit on adjacent IDs,
   * 0x7f070028 and 0x7f070029, so the 15-step gap in the names leaves no trace in the numbers.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070028;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070029;
  
  public static final int abc_btn_colored_material = 0x7f07002a;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f07002b;
  
  public static final int abc_btn_radio_material = 0x7f07002c;
  
  public static final int abc_btn_radio_material_anim = 0x7f07002d;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07002e;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07002f;
  
  /**
   * Same pattern as the check series above: suffixes 00001 and 00012 map to consecutive IDs 0x30
   * and 0x31. Nothing in the ID reveals the number written in the name.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070030;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070031;
  
  public static final int abc_cab_background_internal_bg = 0x7f070032;
  
  public static final int abc_cab_background_top_material = 0x7f070033;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070034;
  
  public static final int abc_control_background_material = 0x7f070035;
  
  public static final int abc_dialog_material_background = 0x7f070036;
  
  public static final int abc_edit_text_material = 0x7f070037;
  
  public static final int abc_ic_ab_back_material = 0x7f070038;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070039;
  
  public static final int abc_ic_clear_material = 0x7f07003a;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07003b;
  
  public static final int abc_ic_go_search_api_material = 0x7f07003c;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07003d;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07003e;
  
  public static final int abc_ic_menu_overflow_material = 0x7f07003f;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070040;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070041;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070042;
  
  public static final int abc_ic_search_api_material = 0x7f070043;
  
  public static final int abc_ic_voice_search_api_material = 0x7f070044;
  
  public static final int abc_item_background_holo_dark = 0x7f070045;
  
  public static final int abc_item_background_holo_light = 0x7f070046;
  
  public static final int abc_list_divider_material = 0x7f070047;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f070048;
  
  public static final int abc_list_focused_holo = 0x7f070049;
  
  public static final int abc_list_longpressed_holo = 0x7f07004a;
  
  public static final int abc_list_pressed_holo_dark = 0x7f07004b;
  
  public static final int abc_list_pressed_holo_light = 0x7f07004c;
  
  /**
   * A name's length has no effect on its value, and only its sort position counts. This entry
   * takes 0x4d, and the _light twin that follows takes 0x4e because "dark" sorts before "light".
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f07004d;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f07004e;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f07004f;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f070050;
  
  public static final int abc_list_selector_holo_dark = 0x7f070051;
  
  public static final int abc_list_selector_holo_light = 0x7f070052;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070053;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f070054;
  
  public static final int abc_ratingbar_indicator_material = 0x7f070055;
  
  public static final int abc_ratingbar_material = 0x7f070056;
  
  public static final int abc_ratingbar_small_material = 0x7f070057;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070058;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070059;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005a;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07005b;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07005c;
  
  public static final int abc_seekbar_thumb_material = 0x7f07005d;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f07005e;
  
  public static final int abc_seekbar_track_material = 0x7f07005f;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070060;
  
  public static final int abc_spinner_textfield_background_material = 0x7f070061;
  
  public static final int abc_star_black_48dp = 0x7f070062;
  
  public static final int abc_star_half_black_48dp = 0x7f070063;
  
  public static final int abc_switch_thumb_material = 0x7f070064;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f070065;
  
  public static final int abc_tab_indicator_material = 0x7f070066;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070067;
  
  public static final int abc_text_cursor_material = 0x7f070068;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f070069;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f07006a;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f07006b;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07006c;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f07006d;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07006e;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07006f;
  
  public static final int abc_textfield_search_material = 0x7f070070;
  
  /**
   * Last entry with this prefix, at 0x71. The ajor_ entries come next because 'b' sorts before 'j'
   * in the third character.
   */
  public static final int abc_vector_test = 0x7f070071;
  
  /**
   * A name that is a prefix of another sorts first, so each _s entry sits just after its base. For
   * example, ajor_1 is 0x72 and ajor_1_s is 0x73. That adjacency comes only from the sort, so look
   * entries up by field name rather than by adding 1.
   */
  public static final int ajor_1 = 0x7f070072;
  
  public static final int ajor_1_s = 0x7f070073;
  
  public static final int ajor_2 = 0x7f070074;
  
  public static final int ajor_2_s = 0x7f070075;
  
  public static final int ajor_3 = 0x7f070076;
  
  public static final int ajor_3_s = 0x7f070077;
  
  public static final int ajor_4 = 0x7f070078;
  
  public static final int ajor_4_s = 0x7f070079;
  
  /**
   * ajor_su at 0x7a follows ajor_4_s because the digit '4' (0x34) sorts before the letter 's'.
   */
  public static final int ajor_su = 0x7f07007a;
  
  /**
   * Numbered names sort as text, not as numbers. The order is anim_1 (0x7b), anim_10 (0x7c),
   * anim_11 (0x7d), then anim_2 (0x7e), so anim_2 is anim_1 + 3. Stepping from anim_1 by an index
   * would reach anim_10 and anim_11 before anim_2.
   */
  public static final int anim_1 = 0x7f07007b;
  
  public static final int anim_10 = 0x7f07007c;
  
  public static final int anim_11 = 0x7f07007d;
  
  public static final int anim_2 = 0x7f07007e;
  
  public static final int anim_3 = 0x7f07007f;
  
  public static final int anim_4 = 0x7f070080;
  
  public static final int anim_5 = 0x7f070081;
  
  public static final int anim_6 = 0x7f070082;
  
  public static final int anim_7 = 0x7f070083;
  
  public static final int anim_8 = 0x7f070084;
  
  public static final int anim_9 = 0x7f070085;
  
  /**
   * anim_login (0x86) lands after anim_9 because every digit sorts before every lowercase letter.
   */
  public static final int anim_login = 0x7f070086;
  
  public static final int answer_page_gardoone = 0x7f070087;
  
  public static final int answer_page_gardoone_felesh = 0x7f070088;
  
  public static final int answer_page_tabrik = 0x7f070089;
  
  public static final int avd_hide_password = 0x7f07008a;
  
  public static final int avd_show_password = 0x7f07008b;
  
  /**
   * The suffixes in this series skip numbers (00002, 00003, 00005, 00006, 00009, ...), but the IDs
   * are consecutive: 0x8c, 0x8d, 0x8e, 0x8f, 0x90. b5_00005 is 0x8e, not 0x8c + 3 = 0x8f, which is
   * b5_00006. To pick a member by number, list the fields in an array instead of working out an ID
   * from the suffix.
   */
  public static final int b5_00002 = 0x7f07008c;
  
  public static final int b5_00003 = 0x7f07008d;
  
  public static final int b5_00005 = 0x7f07008e;
  
  public static final int b5_00006 = 0x7f07008f;
  
  public static final int b5_00009 = 0x7f070090;
  
  public static final int b5_00010 = 0x7f070091;
  
  public static final int b5_00011 = 0x7f070092;
  
  public static final int b5_00012 = 0x7f070093;
  
  public static final int b5_00013 = 0x7f070094;
  
  public static final int b5_00014 = 0x7f070095;
  
  public static final int b5_00015 = 0x7f070096;
  
  public static final int b5_00019 = 0x7f070097;
  
  public static final int b5_00020 = 0x7f070098;
  
  public static final int b5_00021 = 0x7f070099;
  
  public static final int b5_00022 = 0x7f07009a;
  
  /**
   * Follows b5_00022 (0x9a) because '5' sorts before 'a'. The entries from here to
   * barg_game_page_r take 0x9b to 0x9d.
   */
  public static final int back_box_chaleh_in_zendan = 0x7f07009b;
  
  public static final int barg_game_page_l = 0x7f07009c;
  
  public static final int barg_game_page_r = 0x7f07009d;
  
  public static final int big_image_page_box_image = 0x7f07009e;
  
  /**
   * bom (0x9f) comes before its four longer variants by the prefix rule. Those run from 0xa0 to
   * 0xa3 in the order of their digit.
   */
  public static final int bom = 0x7f07009f;
  
  public static final int bom_1_malakeh = 0x7f0700a0;
  
  public static final int bom_2_baradar = 0x7f0700a1;
  
  public static final int bom_3_rusi = 0x7f0700a2;
  
  public static final int bom_4_vazir = 0x7f0700a3;
  
  /**
   * book_story (0xa4) follows bom_4_vazir because "bom" sorts before "boo". bottom_wall_z2 and
   * box_coin_to_taghche follow by the third letter.
   */
  public static final int book_story = 0x7f0700a4;
  
  public static final int bottom_wall_z2 = 0x7f0700a5;
  
  public static final int box_coin_to_taghche = 0x7f0700a6;
  
  public static final int box_matn_end_level = 0x7f0700a7;
  
  /**
   * Each of these four names has its own ID, 0xa8 to 0xab. The base states and the longer
   * _animation names are ordered purely by text.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0700a8;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700a9;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700aa;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700ab;
  
  public static final int btn_radio_off_mtrl = 0x7f0700ac;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700ad;
  
  public static final int btn_radio_on_mtrl = 0x7f0700ae;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700af;
  
  /**
   * The button_ entries come after the btn_ entries because 't' sorts before 'u' in the second
   * character. Within the block, the suffix text alone sets the order.
   */
  public static final int button_clip = 0x7f0700b0;
  
  public static final int button_edameh = 0x7f0700b1;
  
  public static final int button_enseraf = 0x7f0700b2;
  
  public static final int button_gardoone = 0x7f0700b3;
  
  public static final int button_ok_dialog = 0x7f0700b4;
  
  public static final int button_setting = 0x7f0700b5;
  
  public static final int button_update = 0x7f0700b6;
  
  /**
   * All five buy_box_N entries (0xb7 to 0xbb) come before all five buy_box_button_N entries (0xbc
   * to 0xc0). At the ninth character, a digit such as '1' (0x31) sorts before 'b' (0x62). Paired
   * entries differ by exactly 5 only while both series keep five members.
   */
  public static final int buy_box_1 = 0x7f0700b7;
  
  public static final int buy_box_2 = 0x7f0700b8;
  
  public static final int buy_box_3 = 0x7f0700b9;
  
  public static final int buy_box_4 = 0x7f0700ba;
  
  public static final int buy_box_5 = 0x7f0700bb;
  
  public static final int buy_box_button_1 = 0x7f0700bc;
  
  public static final int buy_box_button_2 = 0x7f0700bd;
  
  public static final int buy_box_button_3 = 0x7f0700be;
  
  public static final int buy_box_button_4 = 0x7f0700bf;
  
  public static final int buy_box_button_5 = 0x7f0700c0;
  
  /**
   * Grouped by chapter digit first, then by suffix. All chapter_1_ entries fill 0xc1 to 0xc8, and
   * chapter_2_name follows at 0xc9.
   */
  public static final int chapter_1_go_next = 0x7f0700c1;
  
  public static final int chapter_1_gradient_eart3 = 0x7f0700c2;
  
  public static final int chapter_1_gradient_line = 0x7f0700c3;
  
  public static final int chapter_1_gradient_line2 = 0x7f0700c4;
  
  public static final int chapter_1_gradient_line3 = 0x7f0700c5;
  
  public static final int chapter_1_mobl = 0x7f0700c6;
  
  public static final int chapter_1_name = 0x7f0700c7;
  
  public static final int chapter_1_taghche = 0x7f0700c8;
  
  public static final int chapter_2_name = 0x7f0700c9;
  
  public static final int chapter_2_taghche = 0x7f0700ca;
  
  public static final int chapter_3_name = 0x7f0700cb;
  
  public static final int chapter_3_taghche = 0x7f0700cc;
  
  public static final int chapter_4_name = 0x7f0700cd;
  
  public static final int chapter_4_taghche = 0x7f0700ce;
  
  public static final int chapter_5_name = 0x7f0700cf;
  
  public static final int chapter_5_panjere_zendan = 0x7f0700d0;
  
  public static final int chapter_6_name = 0x7f0700d1;
  
  public static final int chapter_6_panjere_zendan = 0x7f0700d2;
  
  /**
   * chapter_all_ entries come after chapter_6_ because digits sort before letters.
   * chapter_zendan_nimcat (0xd7) closes the chapter_ block.
   */
  public static final int chapter_all_botton_start = 0x7f0700d3;
  
  public static final int chapter_all_botton_start_lock = 0x7f0700d4;
  
  public static final int chapter_all_button_start_line = 0x7f0700d5;
  
  public static final int chapter_all_gradient_saye_eart = 0x7f0700d6;
  
  public static final int chapter_zendan_nimcat = 0x7f0700d7;
  
  /**
   * The character_ block follows chapter_ because "chap" sorts before "char" at the fourth letter.
   */
  public static final int character_baradar = 0x7f0700d8;
  
  public static final int character_malakeh = 0x7f0700d9;
  
  public static final int character_naghash = 0x7f0700da;
  
  public static final int character_rusi = 0x7f0700db;
  
  public static final int character_tanbalkhan = 0x7f0700dc;
  
  public static final int character_vazir = 0x7f0700dd;
  
  /**
   * character_vazir_z (0xde) sits after character_vazir by the prefix rule and before character_vp
   * because 'a' sorts before 'p'.
   */
  public static final int character_vazir_z = 0x7f0700de;
  
  public static final int character_vp = 0x7f0700df;
  
  public static final int character_zendani_2 = 0x7f0700e0;
  
  public static final int coin_to_taghche = 0x7f0700e1;
  
  public static final int design_fab_background = 0x7f0700e2;
  
  public static final int design_ic_visibility = 0x7f0700e3;
  
  public static final int design_ic_visibility_off = 0x7f0700e4;
  
  public static final int design_password_eye = 0x7f0700e5;
  
  public static final int design_snackbar_background = 0x7f0700e6;
  
  /**
   * Four separate entries from 0xe7 to 0xea. The bare name comes first, then the suffixes in
   * letter order: green, stroke, top.
   */
  public static final int drawable_rounded_corners = 0x7f0700e7;
  
  public static final int drawable_rounded_corners_green = 0x7f0700e8;
  
  public static final int drawable_rounded_corners_stroke = 0x7f0700e9;
  
  public static final int drawable_rounded_corners_top = 0x7f0700ea;
  
  /**
   * Within first_page_, the order comes from the suffix text alone, from abr_left at 0xeb to
   * out_palace at 0xf7.
   */
  public static final int first_page_abr_left = 0x7f0700eb;
  
  public static final int first_page_abr_right = 0x7f0700ec;
  
  public static final int first_page_button_comment = 0x7f0700ed;
  
  public static final int first_page_button_exit = 0x7f0700ee;
  
  public static final int first_page_button_instagram = 0x7f0700ef;
  
  public static final int first_page_button_lazy = 0x7f0700f0;
  
  public static final int first_page_button_start = 0x7f0700f1;
  
  public static final int first_page_button_store = 0x7f0700f2;
  
  /**
   * These two names are spelled differently and are separate fields. They are adjacent (0xf3,
   * 0xf4) because 'h' sorts before 'k' in their fourth letter, so code must use each spelling
   * exactly as declared.
   */
  public static final int first_page_drahkt_left = 0x7f0700f3;
  
  public static final int first_page_drakht_right = 0x7f0700f4;
  
  public static final int first_page_gradient_sky = 0x7f0700f5;
  
  public static final int first_page_logo = 0x7f0700f6;
  
  public static final int first_page_out_palace = 0x7f0700f7;
  
  /**
   * Ten IDs, 0xf8 to 0x101, for suffixes 00000 to 00015 with gaps. frames_tanbalkhan_00015 is
   * 0x7f070101. An ID worked out as 0xf8 + 15 would be 0x107, which belongs to
   * game_page_button_help_matni.
   */
  public static final int frames_tanbalkhan_00000 = 0x7f0700f8;
  
  public static final int frames_tanbalkhan_00001 = 0x7f0700f9;
  
  public static final int frames_tanbalkhan_00002 = 0x7f0700fa;
  
  public static final int frames_tanbalkhan_00004 = 0x7f0700fb;
  
  public static final int frames_tanbalkhan_00005 = 0x7f0700fc;
  
  public static final int frames_tanbalkhan_00009 = 0x7f0700fd;
  
  public static final int frames_tanbalkhan_00010 = 0x7f0700fe;
  
  public static final int frames_tanbalkhan_00012 = 0x7f0700ff;
  
  /**
   * Here the entry index rolls over from 0x0ff to 0x100. The value is still exactly one above the
   * previous field.
   */
  public static final int frames_tanbalkhan_00014 = 0x7f070100;
  
  public static final int frames_tanbalkhan_00015 = 0x7f070101;
  
  /**
   * The game_page_ block runs from 0x102 to 0x10c, ordered by suffix text: abr, box, button,
   * gradient, kozeh, tagh.
   */
  public static final int game_page_abr_left = 0x7f070102;
  
  public static final int game_page_abr_right = 0x7f070103;
  
  public static final int game_page_box_asli = 0x7f070104;
  
  public static final int game_page_button_back = 0x7f070105;
  
  public static final int game_page_button_help_kamel = 0x7f070106;
  
  public static final int game_page_button_help_matni = 0x7f070107;
  
  public static final int game_page_gradient_zir_box_asli = 0x7f070108;
  
  public static final int game_page_kozeh_close = 0x7f070109;
  
  public static final int game_page_kozeh_open = 0x7f07010a;
  
  public static final int game_page_tagh = 0x7f07010b;
  
  public static final int game_page_tagh_saye = 0x7f07010c;
  
  /**
   * go_next_lock (0x10d) follows game_page_ because 'a' sorts before 'o'. It precedes the
   * gradient_ entries because 'o' sorts before 'r'.
   */
  public static final int go_next_lock = 0x7f07010d;
  
  public static final int gradient_first_page = 0x7f07010e;
  
  public static final int gradient_sayeh = 0x7f07010f;
  
  public static final int gradient_store_page = 0x7f070110;
  
  public static final int gradient_top_wall_lazy = 0x7f070111;
  
  public static final int gradient_zamin_lazy = 0x7f070112;
  
  public static final int gradient_zamin_zendan = 0x7f070113;
  
  /**
   * The harf_ block has 34 entries from 0x114 to 0x135. A single-letter suffix sorts before any
   * longer suffix that starts with it, so harf_a is followed by harf_aa, and harf_g by harf_gh1
   * and harf_gh2.
   */
  public static final int harf_a = 0x7f070114;
  
  public static final int harf_aa = 0x7f070115;
  
  public static final int harf_b = 0x7f070116;
  
  public static final int harf_ch = 0x7f070117;
  
  public static final int harf_d = 0x7f070118;
  
  public static final int harf_e = 0x7f070119;
  
  public static final int harf_f = 0x7f07011a;
  
  public static final int harf_g = 0x7f07011b;
  
  public static final int harf_gh1 = 0x7f07011c;
  
  public static final int harf_gh2 = 0x7f07011d;
  
  public static final int harf_h1 = 0x7f07011e;
  
  public static final int harf_h2 = 0x7f07011f;
  
  public static final int harf_j = 0x7f070120;
  
  public static final int harf_k = 0x7f070121;
  
  public static final int harf_kh = 0x7f070122;
  
  public static final int harf_l = 0x7f070123;
  
  public static final int harf_m = 0x7f070124;
  
  public static final int harf_n = 0x7f070125;
  
  /**
   * harf_null is an ordinary field with the nonzero ID 0x7f070126, not a Java null reference. It
   * sorts between harf_n and harf_p.
   */
  public static final int harf_null = 0x7f070126;
  
  public static final int harf_p = 0x7f070127;
  
  public static final int harf_r = 0x7f070128;
  
  public static final int harf_s1 = 0x7f070129;
  
  public static final int harf_s2 = 0x7f07012a;
  
  public static final int harf_s3 = 0x7f07012b;
  
  public static final int harf_sh = 0x7f07012c;
  
  public static final int harf_t1 = 0x7f07012d;
  
  public static final int harf_t2 = 0x7f07012e;
  
  public static final int harf_v = 0x7f07012f;
  
  public static final int harf_y = 0x7f070130;
  
  public static final int harf_z1 = 0x7f070131;
  
  public static final int harf_z2 = 0x7f070132;
  
  public static final int harf_z3 = 0x7f070133;
  
  public static final int harf_z4 = 0x7f070134;
  
  public static final int harf_zh = 0x7f070135;
  
  /**
   * ic__ (0x136) comes before ic_back_in_setting because '_' (0x5f) sorts before 'b' (0x62). An
   * underscore therefore sorts ahead of every lowercase letter throughout this table.
   */
  public static final int ic__ = 0x7f070136;
  
  public static final int ic_back_in_setting = 0x7f070137;
  
  public static final int ic_box_horof_spase = 0x7f070138;
  
  public static final int ic_button_close = 0x7f070139;
  
  /**
   * ic_chaleh comes before its longer ic_chaleh_zir_zendan variants by the prefix rule. Those
   * variants then order as kamel, one, one2, one3, up to 0x13f.
   */
  public static final int ic_chaleh = 0x7f07013a;
  
  public static final int ic_chaleh_zir_zendan = 0x7f07013b;
  
  public static final int ic_chaleh_zir_zendan_kamel = 0x7f07013c;
  
  public static final int ic_chaleh_zir_zendan_one = 0x7f07013d;
  
  public static final int ic_chaleh_zir_zendan_one2 = 0x7f07013e;
  
  public static final int ic_chaleh_zir_zendan_one3 = 0x7f07013f;
  
  /**
   * ic_chapter_ entries (from 0x140) follow ic_chaleh_ because "chal" sorts before "chap".
   */
  public static final int ic_chapter_1_tagha = 0x7f070140;
  
  public static final int ic_chapter_1_tagha_long = 0x7f070141;
  
  public static final int ic_chapter_1_tagha_short = 0x7f070142;
  
  public static final int ic_chapter_1_z = 0x7f070143;
  
  public static final int ic_chapter_1_z2 = 0x7f070144;
  
  public static final int ic_chapter_ghalicheh = 0x7f070145;
  
  public static final int ic_chapter_ghalicheh_nesf = 0x7f070146;
  
  public static final int ic_clock_black_24dp = 0x7f070147;
  
  public static final int ic_fullscreen = 0x7f070148;
  
  public static final int ic_go_back = 0x7f070149;
  
  /**
   * ic_gol_box_seting (0x14a) follows ic_go_back because '_' sorts before 'l' at the sixth
   * character.
   */
  public static final int ic_gol_box_seting = 0x7f07014a;
  
  public static final int ic_keyboard_black_24dp = 0x7f07014b;
  
  public static final int ic_lazy_page_ghali = 0x7f07014c;
  
  public static final int ic_lazy_page_tagh = 0x7f07014d;
  
  public static final int ic_lazy_page_tagh_long = 0x7f07014e;
  
  public static final int ic_lazy_page_tagh_short = 0x7f07014f;
  
  /**
   * The ic_m3_ entries come before ic_mtrl_ because '3' sorts before 't'. ic_music then follows at
   * 0x157 because "mt" sorts before "mu".
   */
  public static final int ic_m3_chip_check = 0x7f070150;
  
  public static final int ic_m3_chip_checked_circle = 0x7f070151;
  
  public static final int ic_m3_chip_close = 0x7f070152;
  
  public static final int ic_mtrl_checked_circle = 0x7f070153;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f070154;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f070155;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f070156;
  
  public static final int ic_music = 0x7f070157;
  
  public static final int ic_music_stop = 0x7f070158;
  
  public static final int ic_naghsh_bottom_walla = 0x7f070159;
  
  public static final int ic_nnnagggsh = 0x7f07015a;
  
  public static final int ic_on_box_seting = 0x7f07015b;
  
  public static final int ic_play = 0x7f07015c;
  
  public static final int ic_replay = 0x7f07015d;
  
  public static final int ic_skip = 0x7f07015e;
  
  public static final int ic_sound = 0x7f07015f;
  
  public static final int ic_sound_off = 0x7f070160;
  
  public static final int ic_sound_on = 0x7f070161;
  
  public static final int ic_sound_stop = 0x7f070162;
  
  public static final int ic_squares_harf_por = 0x7f070163;
  
  public static final int ic_squares_harf_por_s = 0x7f070164;
  
  public static final int ic_taghche_store = 0x7f070165;
  
  public static final int ic_tarak2 = 0x7f070166;
  
  public static final int ic_top_g = 0x7f070167;
  
  public static final int ic_vasat_big_image = 0x7f070168;
  
  public static final int ic_vasat_t2 = 0x7f070169;
  
  public static final int ic_vasat_t3 = 0x7f07016a;
  
  /**
   * image1 (0x16b) comes before image_button_coin because '1' (0x31) sorts before '_' (0x5f).
   */
  public static final int image1 = 0x7f07016b;
  
  public static final int image_button_coin = 0x7f07016c;
  
  public static final int item_ditail_saye = 0x7f07016d;
  
  public static final int item_page_box_items = 0x7f07016e;
  
  public static final int item_page_item_blue = 0x7f07016f;
  
  public static final int item_page_item_green = 0x7f070170;
  
  public static final int item_page_item_lock = 0x7f070171;
  
  public static final int kodde11 = 0x7f070172;
  
  public static final int koghh = 0x7f070173;
  
  public static final int koghh2 = 0x7f070174;
  
  public static final int lazy_page_button_list_items = 0x7f070175;
  
  public static final int lazy_page_header = 0x7f070176;
  
  public static final int lazy_page_logo = 0x7f070177;
  
  public static final int lazy_page_panjere = 0x7f070178;
  
  public static final int lazy_page_saye = 0x7f070179;
  
  public static final int lazy_page_wall_back_tagh = 0x7f07017a;
  
  public static final int logo_tapsell = 0x7f07017b;
  
  /**
   * Seven IDs, 0x17c to 0x182, for suffixes 00001 to 00015 with gaps. m1_00015 is 0x182, not 0x17c
   * + 14.
   */
  public static final int m1_00001 = 0x7f07017c;
  
  public static final int m1_00002 = 0x7f07017d;
  
  public static final int m1_00004 = 0x7f07017e;
  
  public static final int m1_00011 = 0x7f07017f;
  
  public static final int m1_00012 = 0x7f070180;
  
  public static final int m1_00013 = 0x7f070181;
  
  public static final int m1_00015 = 0x7f070182;
  
  /**
   * The m3_ block follows m1_ because '1' sorts before '3'. The material_ block comes after it
   * because '3' sorts before 'a'.
   */
  public static final int m3_appbar_background = 0x7f070183;
  
  public static final int m3_popupmenu_background_overlay = 0x7f070184;
  
  public static final int m3_radiobutton_ripple = 0x7f070185;
  
  public static final int m3_selection_control_ripple = 0x7f070186;
  
  public static final int m3_tabs_background = 0x7f070187;
  
  public static final int m3_tabs_line_indicator = 0x7f070188;
  
  public static final int m3_tabs_rounded_line_indicator = 0x7f070189;
  
  public static final int m3_tabs_transparent_background = 0x7f07018a;
  
  public static final int material_cursor_drawable = 0x7f07018b;
  
  public static final int material_ic_calendar_black_24dp = 0x7f07018c;
  
  public static final int material_ic_clear_black_24dp = 0x7f07018d;
  
  public static final int material_ic_edit_black_24dp = 0x7f07018e;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07018f;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070190;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070191;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070192;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070193;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070194;
  
  /**
   * The mtrl_ block (0x195 to 0x19e) follows material_ because 'a' sorts before 't'.
   */
  public static final int mtrl_dialog_background = 0x7f070195;
  
  public static final int mtrl_dropdown_arrow = 0x7f070196;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f070197;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f070198;
  
  public static final int mtrl_ic_cancel = 0x7f070199;
  
  public static final int mtrl_ic_error = 0x7f07019a;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f07019b;
  
  public static final int mtrl_popupmenu_background = 0x7f07019c;
  
  public static final int mtrl_popupmenu_background_overlay = 0x7f07019d;
  
  public static final int mtrl_tabs_default_indicator = 0x7f07019e;
  
  /**
   * Of the suffixed series, this one and v4 have no skipped numbers. Here n2_0000k equals n2_00000
   * + k for k from 0 to 5 (0x19f to 0x1a4), but only as long as no name sorting inside the series
   * is added.
   */
  public static final int n2_00000 = 0x7f07019f;
  
  public static final int n2_00001 = 0x7f0701a0;
  
  public static final int n2_00002 = 0x7f0701a1;
  
  public static final int n2_00003 = 0x7f0701a2;
  
  public static final int n2_00004 = 0x7f0701a3;
  
  public static final int n2_00005 = 0x7f0701a4;
  
  /**
   * These suffixes mix digits and letters. naghashi_m (0x1a9) comes last because digits sort
   * before letters.
   */
  public static final int naghashi_1m = 0x7f0701a5;
  
  public static final int naghashi_2b = 0x7f0701a6;
  
  public static final int naghashi_3r = 0x7f0701a7;
  
  public static final int naghashi_4v = 0x7f0701a8;
  
  public static final int naghashi_m = 0x7f0701a9;
  
  public static final int navigation_empty_icon = 0x7f0701aa;
  
  public static final int new_level_1_goldon = 0x7f0701ab;
  
  public static final int new_level_2_goldon = 0x7f0701ac;
  
  public static final int new_level_3_goldon = 0x7f0701ad;
  
  public static final int new_level_4_goldon = 0x7f0701ae;
  
  public static final int no_buttn_dialog = 0x7f0701af;
  
  /**
   * The notification_ block runs from 0x1b0 to 0x1ba. notify_panel_notification_icon_bg follows
   * because 'i' sorts before 'y' after "notif".
   */
  public static final int notification_action_background = 0x7f0701b0;
  
  public static final int notification_bg = 0x7f0701b1;
  
  public static final int notification_bg_low = 0x7f0701b2;
  
  public static final int notification_bg_low_normal = 0x7f0701b3;
  
  public static final int notification_bg_low_pressed = 0x7f0701b4;
  
  public static final int notification_bg_normal = 0x7f0701b5;
  
  public static final int notification_bg_normal_pressed = 0x7f0701b6;
  
  public static final int notification_icon_background = 0x7f0701b7;
  
  public static final int notification_template_icon_bg = 0x7f0701b8;
  
  public static final int notification_template_icon_low_bg = 0x7f0701b9;
  
  public static final int notification_tile_bg = 0x7f0701ba;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0701bb;
  
  public static final int on_box_asli = 0x7f0701bc;
  
  /**
   * Eighteen IDs, 0x1bd to 0x1ce, for suffixes 00001 to 00024 with gaps. r4_00024 is 0x1ce, while
   * 0x1bd + 23 = 0x1d4 is store_page_box_items.
   */
  public static final int r4_00001 = 0x7f0701bd;
  
  public static final int r4_00003 = 0x7f0701be;
  
  public static final int r4_00006 = 0x7f0701bf;
  
  public static final int r4_00007 = 0x7f0701c0;
  
  public static final int r4_00010 = 0x7f0701c1;
  
  public static final int r4_00011 = 0x7f0701c2;
  
  public static final int r4_00012 = 0x7f0701c3;
  
  public static final int r4_00013 = 0x7f0701c4;
  
  public static final int r4_00014 = 0x7f0701c5;
  
  public static final int r4_00016 = 0x7f0701c6;
  
  public static final int r4_00017 = 0x7f0701c7;
  
  public static final int r4_00018 = 0x7f0701c8;
  
  public static final int r4_00019 = 0x7f0701c9;
  
  public static final int r4_00020 = 0x7f0701ca;
  
  public static final int r4_00021 = 0x7f0701cb;
  
  public static final int r4_00022 = 0x7f0701cc;
  
  public static final int r4_00023 = 0x7f0701cd;
  
  public static final int r4_00024 = 0x7f0701ce;
  
  /**
   * radius_bac_settingmusic comes before ro_khak because 'a' sorts before 'o'.
   */
  public static final int radius_bac_settingmusic = 0x7f0701cf;
  
  public static final int ro_khak = 0x7f0701d0;
  
  public static final int shad = 0x7f0701d1;
  
  public static final int squares_harf_help = 0x7f0701d2;
  
  public static final int squares_harf_khali = 0x7f0701d3;
  
  /**
   * store_page_box_items comes before story_page_box_items because, after "stor", 'e' sorts before
   * 'y'.
   */
  public static final int store_page_box_items = 0x7f0701d4;
  
  public static final int story_page_box_items = 0x7f0701d5;
  
  public static final int tapsell_gdpr_logo = 0x7f0701d6;
  
  /**
   * The two test_ names are ordinary entries with IDs 0x1d7 and 0x1d8, and they are read the same
   * way as every other field.
   */
  public static final int test_custom_background = 0x7f0701d7;
  
  public static final int test_level_drawable = 0x7f0701d8;
  
  public static final int tooltip_frame_dark = 0x7f0701d9;
  
  public static final int tooltip_frame_light = 0x7f0701da;
  
  /**
   * top_wall_z (0x1db) follows tooltip_frame_light because "too" sorts before "top".
   */
  public static final int top_wall_z = 0x7f0701db;
  
  /**
   * Ten consecutive suffixes, 00001 to 00010, on ten consecutive IDs, 0x1dc to 0x1e5. Here v4_000k
   * equals v4_00001 + (k - 1).
   */
  public static final int v4_00001 = 0x7f0701dc;
  
  public static final int v4_00002 = 0x7f0701dd;
  
  public static final int v4_00003 = 0x7f0701de;
  
  public static final int v4_00004 = 0x7f0701df;
  
  public static final int v4_00005 = 0x7f0701e0;
  
  public static final int v4_00006 = 0x7f0701e1;
  
  public static final int v4_00007 = 0x7f0701e2;
  
  public static final int v4_00008 = 0x7f0701e3;
  
  public static final int v4_00009 = 0x7f0701e4;
  
  public static final int v4_00010 = 0x7f0701e5;
  
  /**
   * Twelve IDs, 0x1e6 to 0x1f1, for suffixes 00001 to 00021 with gaps. vazir_pik7_00021 is 0x1f1,
   * not 0x1e6 + 20.
   */
  public static final int vazir_pik7_00001 = 0x7f0701e6;
  
  public static final int vazir_pik7_00006 = 0x7f0701e7;
  
  public static final int vazir_pik7_00008 = 0x7f0701e8;
  
  public static final int vazir_pik7_00009 = 0x7f0701e9;
  
  public static final int vazir_pik7_00010 = 0x7f0701ea;
  
  public static final int vazir_pik7_00011 = 0x7f0701eb;
  
  public static final int vazir_pik7_00012 = 0x7f0701ec;
  
  public static final int vazir_pik7_00015 = 0x7f0701ed;
  
  public static final int vazir_pik7_00016 = 0x7f0701ee;
  
  public static final int vazir_pik7_00017 = 0x7f0701ef;
  
  public static final int vazir_pik7_00018 = 0x7f0701f0;
  
  public static final int vazir_pik7_00021 = 0x7f0701f1;
  
  /**
   * The vz2_ series follows vazir_ because 'a' sorts before 'z'. Its suffixes skip 00002 to 00004,
   * yet its IDs are consecutive from 0x1f2.
   */
  public static final int vz2_00001 = 0x7f0701f2;
  
  public static final int vz2_00005 = 0x7f0701f3;
  
  public static final int vz2_00006 = 0x7f0701f4;
  
  public static final int vz2_00007 = 0x7f0701f5;
  
  public static final int vz2_00008 = 0x7f0701f6;
  
  /**
   * wall_z (0x1f7) comes before wallk (0x1f8) because '_' sorts before 'k'.
   */
  public static final int wall_z = 0x7f0701f7;
  
  public static final int wallk = 0x7f0701f8;
  
  public static final int wwwaa = 0x7f0701f9;
  
  public static final int yes_buttn_dialog = 0x7f0701fa;
  
  /**
   * The final series has five IDs, 0x1fb to 0x1ff, with suffixes 00001, 00002, 00005, 00006 and
   * 00007.
   */
  public static final int z2_00001 = 0x7f0701fb;
  
  public static final int z2_00002 = 0x7f0701fc;
  
  public static final int z2_00005 = 0x7f0701fd;
  
  public static final int z2_00006 = 0x7f0701fe;
  
  /**
   * The highest value in the class, 476 above the first field. It confirms the 477 entries fill
   * the range with no gap.
   */
  public static final int z2_00007 = 0x7f0701ff;

  /**
   * Private and empty, so no code outside this class can create an instance, and every field is
   * reached statically.
   */
  private R$drawable() {}
}
