/*
 * Holds one public static final int per name, each set from an int literal, so every field is a
 * compile-time constant that callers can use anywhere a constant is required, such as a case label
 * in a switch. The values start at 2131361792 and rise by exactly one from each field to the next
 * in declaration order, ending at 2131363172, so no two of the 1381 fields share a value. There
 * are no methods and no other state, so there is no call order to follow; the only rule to keep
 * when editing is that values stay distinct.
 */
package app.resources;

/**
 * Resource ids of the app's views.
 */
public final class ResourceIds {
    /**
     * Lowest value of the sequence. Any field's value is this base plus its position in
     * declaration order. For example, CTRL is the fourth field, so its value is 2131361792 + 3 =
     * 2131361795. Because these are compile-time constants, the Java compiler copies the values
     * into every class that uses them. Changing a value here has no effect on those classes until
     * they are recompiled too.
     */
    public static final int ALT = 2131361792;

    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    public static final int CTRL = 2131361795;

    /**
     * Names in mixed case sit in the same single sequence as the lowercase ones. Case does not
     * group them into a separate range, so the value alone says nothing about the style of the
     * name.
     */
    public static final int CropOverlayView = 2131361796;

    public static final int CropProgressBar = 2131361797;

    public static final int FUNCTION = 2131361798;

    public static final int ImageView_image = 2131361799;

    public static final int META = 2131361800;

    public static final int NO_DEBUG = 2131361801;

    public static final int SHIFT = 2131361802;

    public static final int SHOW_ALL = 2131361803;

    public static final int SHOW_PATH = 2131361804;

    public static final int SHOW_PROGRESS = 2131361805;

    public static final int SYM = 2131361806;

    public static final int TOP_END = 2131361807;

    public static final int TOP_START = 2131361808;

    public static final int accelerate = 2131361809;

    public static final int accessibility_action_clickable_span = 2131361810;

    /**
     * The suffixes in this series follow text order, not numeric order: _10 through _19 come
     * before _2. So _10 is 2131361813, but _2 is 2131361823. Subtracting _0's value 2131361811
     * from _2's gives 12, not 2. Code that needs the field for index n must pick it by name rather
     * than by offset.
     */
    public static final int accessibility_custom_action_0 = 2131361811;

    public static final int accessibility_custom_action_1 = 2131361812;

    public static final int accessibility_custom_action_10 = 2131361813;

    public static final int accessibility_custom_action_11 = 2131361814;

    public static final int accessibility_custom_action_12 = 2131361815;

    public static final int accessibility_custom_action_13 = 2131361816;

    public static final int accessibility_custom_action_14 = 2131361817;

    public static final int accessibility_custom_action_15 = 2131361818;

    public static final int accessibility_custom_action_16 = 2131361819;

    public static final int accessibility_custom_action_17 = 2131361820;

    public static final int accessibility_custom_action_18 = 2131361821;

    public static final int accessibility_custom_action_19 = 2131361822;

    public static final int accessibility_custom_action_2 = 2131361823;

    public static final int accessibility_custom_action_20 = 2131361824;

    public static final int accessibility_custom_action_21 = 2131361825;

    public static final int accessibility_custom_action_22 = 2131361826;

    public static final int accessibility_custom_action_23 = 2131361827;

    public static final int accessibility_custom_action_24 = 2131361828;

    public static final int accessibility_custom_action_25 = 2131361829;

    public static final int accessibility_custom_action_26 = 2131361830;

    public static final int accessibility_custom_action_27 = 2131361831;

    public static final int accessibility_custom_action_28 = 2131361832;

    public static final int accessibility_custom_action_29 = 2131361833;

    public static final int accessibility_custom_action_3 = 2131361834;

    public static final int accessibility_custom_action_30 = 2131361835;

    public static final int accessibility_custom_action_31 = 2131361836;

    public static final int accessibility_custom_action_4 = 2131361837;

    public static final int accessibility_custom_action_5 = 2131361838;

    public static final int accessibility_custom_action_6 = 2131361839;

    public static final int accessibility_custom_action_7 = 2131361840;

    public static final int accessibility_custom_action_8 = 2131361841;

    public static final int accessibility_custom_action_9 = 2131361842;

    public static final int accountReconfirm = 2131361843;

    public static final int action = 2131361844;

    public static final int action0 = 2131361845;

    public static final int actionToolbar = 2131361846;

    public static final int actionView = 2131361847;

    public static final int action_bar = 2131361848;

    public static final int action_bar_activity_content = 2131361849;

    public static final int action_bar_container = 2131361850;

    public static final int action_bar_root = 2131361851;

    public static final int action_bar_spinner = 2131361852;

    public static final int action_bar_subtitle = 2131361853;

    public static final int action_bar_title = 2131361854;

    public static final int action_container = 2131361855;

    public static final int action_context_bar = 2131361856;

    public static final int action_divider = 2131361857;

    public static final int action_image = 2131361858;

    public static final int action_menu_divider = 2131361859;

    public static final int action_menu_presenter = 2131361860;

    public static final int action_mode_bar = 2131361861;

    public static final int action_mode_bar_stub = 2131361862;

    public static final int action_mode_close_button = 2131361863;

    public static final int action_text = 2131361864;

    public static final int actions = 2131361865;

    public static final int activity_chooser_view_content = 2131361866;

    public static final int add = 2131361867;

    public static final int adjacent = 2131361868;

    public static final int adjust_height = 2131361869;

    public static final int adjust_width = 2131361870;

    public static final int alertTitle = 2131361871;

    public static final int aligned = 2131361872;

    public static final int all = 2131361873;

    public static final int allsize_textview = 2131361874;

    public static final int always = 2131361875;

    public static final int animateToEnd = 2131361876;

    public static final int animateToStart = 2131361877;

    public static final int anyViewsSlot = 2131361878;

    public static final int appBar = 2131361879;

    public static final int appBarActivityCertificateConfirmAccount = 2131361880;

    public static final int appBarWelroVel = 2131361881;

    public static final int appBarChangePasswordLayout = 2131361882;

    public static final int appBarChatList = 2131361883;

    public static final int appBarCreateChannelActivity = 2131361884;

    public static final int appBarCreateChatActivity = 2131361885;

    public static final int appBarCreateGroupSecondActivity = 2131361886;

    public static final int appBarCyriMex = 2131361887;

    public static final int appBarLayout = 2131361888;

    public static final int appBarLayout2 = 2131361889;

    public static final int appBarLayout3 = 2131361890;

    public static final int appBarLayoutAllFilesFragment = 2131361891;

    public static final int appBarLayoutChannelProfile = 2131361892;

    public static final int appBarLayoutCommentChatProfile = 2131361893;

    public static final int appBarLayoutGroupProfile = 2131361894;

    public static final int appBarLayoutMembersChat = 2131361895;

    public static final int appBarLayoutProfile = 2131361896;

    public static final int appBarLayoutSubscription = 2131361897;

    public static final int appBarLayoutViewPagerFragment = 2131361898;

    public static final int appBarPaymentsAuthorization = 2131361899;

    public static final int appBarRecreateContainerLayout = 2131361900;

    public static final int appVersionContainer = 2131361901;

    /**
     * This field and appBar are separate constants with different values, 2131361902 and
     * 2131361879. Using one in place of the other targets a different id, not an alias.
     */
    public static final int app_bar = 2131361902;

    public static final int appsize_textview = 2131361903;

    public static final int asConfigured = 2131361904;

    public static final int async = 2131361905;

    public static final int auto = 2131361906;

    public static final int autoComplete = 2131361907;

    public static final int autoCompleteToEnd = 2131361908;

    public static final int autoCompleteToStart = 2131361909;

    public static final int automatic = 2131361910;

    public static final int barrier = 2131361911;

    public static final int baseline = 2131361912;

    public static final int beginOnFirstDraw = 2131361913;

    public static final int beginning = 2131361914;

    public static final int blocking = 2131361915;

    public static final int bottom = 2131361916;

    public static final int bottomNavigationMainScreen = 2131361917;

    public static final int bottom_landscape = 2131361918;

    public static final int bounce = 2131361919;

    public static final int btn_send = 2131361920;

    public static final int buttonAdd = 2131361921;

    public static final int buttonBlock = 2131361922;

    public static final int buttonContinue = 2131361923;

    public static final int buttonForgotPasswordVerifyContainerActivity = 2131361924;

    public static final int buttonFromCamera = 2131361925;

    public static final int buttonFromGallery = 2131361926;

    public static final int buttonNext = 2131361927;

    public static final int buttonNextConfirmSmsFragment = 2131361928;

    public static final int buttonNextPhoneInputFragment = 2131361929;

    public static final int buttonNextUserProfileFragment = 2131361930;

    public static final int buttonPanel = 2131361931;

    public static final int buttonReconfirmActivityCertificateConfirmAccount = 2131361932;

    public static final int buttonRecreateContainer = 2131361933;

    public static final int buttonRecreateContainerLayout = 2131361934;

    public static final int buttonRemove = 2131361935;

    public static final int buttonRetryActivityImportData = 2131361936;

    public static final int buttonSaveChangePasswordLayout = 2131361937;

    public static final int buttonStartLoginFragment = 2131361938;

    public static final int buttonStartMessagingPreviewLayout = 2131361939;

    public static final int buttonStartVerifyContainerActivity = 2131361940;

    public static final int buttonUnblock = 2131361941;

    public static final int buttonUpdate = 2131361942;

    public static final int cancel_action = 2131361943;

    public static final int cancel_bg = 2131361944;

    public static final int cancel_button = 2131361945;

    public static final int cancel_imageview = 2131361946;

    public static final int cardAvatar1CyriMex = 2131361947;

    public static final int cardAvatar1WebPageIn = 2131361948;

    public static final int cardAvatar1WebPageOut = 2131361949;

    public static final int cardAvatar2CyriMex = 2131361950;

    public static final int cardAvatar2WebPageIn = 2131361951;

    public static final int cardAvatar2WebPageOut = 2131361952;

    public static final int cardAvatar3CyriMex = 2131361953;

    public static final int cardAvatar3WebPageIn = 2131361954;

    public static final int cardAvatar3WebPageOut = 2131361955;

    public static final int cardChatThumbnail = 2131361956;

    public static final int cardChatThumbnailChatItem = 2131361957;

    public static final int cardChatThumbnailContactItem = 2131361958;

    public static final int cardChatThumbnailCreateChannelActivity = 2131361959;

    public static final int cardChatThumbnailCreateGroupSecondActivity = 2131361960;

    public static final int cardDate = 2131361961;

    public static final int cardImageAvatar = 2131361962;

    public static final int cardMessageThumbnail = 2131361963;

    public static final int card_from = 2131361964;

    public static final int card_to = 2131361965;

    public static final int center = 2131361966;

    public static final int centerCrop = 2131361967;

    public static final int centerInside = 2131361968;

    public static final int center_horizontal = 2131361969;

    public static final int center_vertical = 2131361970;

    public static final int chain = 2131361971;

    public static final int chains = 2131361972;

    public static final int chatContainerMiniBubbleIn = 2131361973;

    public static final int chatMiniBubbleOutContainer = 2131361974;

    public static final int chat_bubble_item_container = 2131361975;

    public static final int checkBoxSelectFileListItem = 2131361976;

    public static final int checkbox = 2131361977;

    public static final int checkbox_dont_show = 2131361978;

    public static final int checked = 2131361979;

    public static final int chip = 2131361980;

    public static final int chip1 = 2131361981;

    public static final int chip2 = 2131361982;

    public static final int chip3 = 2131361983;

    public static final int chip_group = 2131361984;

    public static final int chronometer = 2131361985;

    public static final int clear_text = 2131361986;

    public static final int clip_horizontal = 2131361987;

    public static final int clip_vertical = 2131361988;

    public static final int collapseActionView = 2131361989;

    public static final int collapsingLayout = 2131361990;

    public static final int collapsingTitleSubtitle = 2131361991;

    public static final int collapsingToolbarCyriMex = 2131361992;

    public static final int column = 2131361993;

    public static final int column_reverse = 2131361994;

    public static final int confirm_button = 2131361995;

    public static final int constraintAddBlock = 2131361996;

    public static final int constraintAddContact = 2131361997;

    public static final int constraintCall = 2131361998;

    public static final int constraintCommentCyriMex = 2131361999;

    public static final int constraintCommentWebPageIn = 2131362000;

    public static final int constraintCommentWebPageOut = 2131362001;

    public static final int constraintFindAndAdd = 2131362002;

    public static final int constraintFreeSubscription = 2131362003;

    public static final int constraintMessageStickerIn = 2131362004;

    public static final int constraintMessageWebPageIn = 2131362005;

    public static final int constraintMessageWebPageOut = 2131362006;

    public static final int constraintMiniBubbleIn = 2131362007;

    public static final int constraintMiniBubbleOut = 2131362008;

    public static final int constraintParentMiniBubbleIn = 2131362009;

    public static final int constraintPlaceholder = 2131362010;

    public static final int constraintPlaceholderWelroVelFragment = 2131362011;

    public static final int constraintSearchContact = 2131362012;

    public static final int constraintSubscription = 2131362013;

    public static final int constraintWebPageParentIn = 2131362014;

    public static final int constraintWebPageParentOut = 2131362015;

    public static final int constraint_layout = 2131362016;

    public static final int contact_item_layout = 2131362017;

    public static final int container = 2131362018;

    public static final int containerWrapper = 2131362019;

    public static final int content = 2131362020;

    public static final int contentPanel = 2131362021;

    public static final int content_layout = 2131362022;

    public static final int content_textview = 2131362023;

    public static final int controllerWrapper = 2131362024;

    public static final int coordinator = 2131362025;

    public static final int coreVersionContainer = 2131362026;

    public static final int cos = 2131362027;

    public static final int countries_recycler_view = 2131362028;

    public static final int country_code_picker_listview = 2131362029;

    public static final int country_code_picker_search = 2131362030;

    public static final int cropImageView = 2131362031;

    public static final int crop_image_menu_crop = 2131362032;

    public static final int crop_image_menu_flip = 2131362033;

    public static final int crop_image_menu_flip_horizontally = 2131362034;

    public static final int crop_image_menu_flip_vertically = 2131362035;

    public static final int crop_image_menu_rotate_left = 2131362036;

    public static final int crop_image_menu_rotate_right = 2131362037;

    public static final int custom = 2131362038;

    public static final int customPanel = 2131362039;

    public static final int customToolbar = 2131362040;

    public static final int cut = 2131362041;

    public static final int dark = 2131362042;

    public static final int date_picker_actions = 2131362043;

    public static final int decelerate = 2131362044;

    public static final int decelerateAndComplete = 2131362045;

    public static final int decor_content_parent = 2131362046;

    public static final int default_activity_button = 2131362047;

    public static final int deltaRelative = 2131362048;

    public static final int design_bottom_sheet = 2131362049;

    public static final int design_menu_item_action_area = 2131362050;

    public static final int design_menu_item_action_area_stub = 2131362051;

    public static final int design_menu_item_text = 2131362052;

    public static final int design_navigation_view = 2131362053;

    public static final int dialog_button = 2131362054;

    public static final int dimensions = 2131362055;

    public static final int direct = 2131362056;

    public static final int disableHome = 2131362057;

    public static final int disablePostScroll = 2131362058;

    public static final int disableScroll = 2131362059;

    public static final int divider = 2131362060;

    public static final int dividerCallProfile = 2131362061;

    public static final int dividerChatProfile = 2131362062;

    public static final int dividerCredentialProfile = 2131362063;

    public static final int dividerFileAndMediaChannelProfile = 2131362064;

    public static final int dividerLanguageSettings = 2131362065;

    public static final int dividerLeaveChannelProfile = 2131362066;

    public static final int dividerLeaveCommentChatProfile = 2131362067;

    public static final int dividerLeaveGroupProfile = 2131362068;

    public static final int dividerLinkChannelProfile = 2131362069;

    public static final int dividerLinkCommentChatProfile = 2131362070;

    public static final int dividerNotificationProfile = 2131362071;

    public static final int dividerPinCode = 2131362072;

    public static final int dividerProfilePassword = 2131362073;

    public static final int dividerSecretChatProfile = 2131362074;

    public static final int dividerShareLinkBottomSheet = 2131362075;

    /**
     * The dotNDotsLayout and dotNPinCode series alternate in declaration order, so each series
     * steps by two. For example, dot1PinCode is 2131362077 and dot2PinCode is 2131362079. Adding
     * one to a dot field's value gives the other series' field with the same digit, not the next
     * dot in the same series.
     */
    public static final int dot1DotsLayout = 2131362076;

    public static final int dot1PinCode = 2131362077;

    public static final int dot2DotsLayout = 2131362078;

    public static final int dot2PinCode = 2131362079;

    public static final int dot3DotsLayout = 2131362080;

    public static final int dot3PinCode = 2131362081;

    public static final int dot4DotsLayout = 2131362082;

    public static final int dot4PinCode = 2131362083;

    public static final int download_info_progress = 2131362084;

    public static final int dragDown = 2131362085;

    public static final int dragEnd = 2131362086;

    public static final int dragLeft = 2131362087;

    public static final int dragRight = 2131362088;

    public static final int dragStart = 2131362089;

    public static final int dragUp = 2131362090;

    public static final int dropdown_menu = 2131362091;

    public static final int easeIn = 2131362092;

    public static final int easeInOut = 2131362093;

    public static final int easeOut = 2131362094;

    public static final int ed_message = 2131362095;

    public static final int ed_to_address = 2131362096;

    public static final int ed_to_amount = 2131362097;

    public static final int ed_to_fee = 2131362098;

    public static final int editChannelName = 2131362099;

    public static final int editCodeActivityCertificateConfirmAccount = 2131362100;

    public static final int editCompany = 2131362101;

    public static final int editConfirmPassword = 2131362102;

    public static final int editConfirmPasswordChangePasswordLayout = 2131362103;

    public static final int editCountryCode = 2131362104;

    public static final int editCountryCodePhoneInputFragment = 2131362105;

    public static final int editCredentials = 2131362106;

    public static final int editCurrentPasswordChangePasswordLayout = 2131362107;

    public static final int editEmailCodeConfirm = 2131362108;

    public static final int editGroupName = 2131362109;

    public static final int editLogin = 2131362110;

    public static final int editLoginFragment = 2131362111;

    public static final int editMaskedNumber = 2131362112;

    public static final int editMaskedNumberPhoneInputFragment = 2131362113;

    public static final int editMessage = 2131362114;

    public static final int editName = 2131362115;

    public static final int editNameUserProfileFragment = 2131362116;

    public static final int editNewPassword = 2131362117;

    public static final int editNewPasswordChangePasswordLayout = 2131362118;

    public static final int editPassword = 2131362119;

    public static final int editPasswordLoginFragment = 2131362120;

    public static final int editPasswordVerifyContainerActivity = 2131362121;

    public static final int editSMSConfirmSmsFragment = 2131362122;

    public static final int editSearchCountryPicker = 2131362123;

    public static final int editSearchViewToolbar = 2131362124;

    public static final int editTextPassword = 2131362125;

    public static final int editTextPin = 2131362126;

    public static final int edit_query = 2131362127;

    public static final int emojiFlags = 2131362128;

    public static final int emojiGridView = 2131362129;

    public static final int emojicon_icon = 2131362130;

    public static final int emojis_backspace = 2131362131;

    public static final int emojis_pager = 2131362132;

    public static final int emojis_tab = 2131362133;

    /**
     * These eight tab fields are contiguous, from 2131362134 for tab 0 up to 2131362141 for tab 7,
     * so 2131362134 + n matches tab n. That holds only while nothing is inserted between them, and
     * nothing in this class depends on it.
     */
    public static final int emojis_tab_0_recents = 2131362134;

    public static final int emojis_tab_1_people = 2131362135;

    public static final int emojis_tab_2_nature = 2131362136;

    public static final int emojis_tab_3_food = 2131362137;

    public static final int emojis_tab_4_sport = 2131362138;

    public static final int emojis_tab_5_cars = 2131362139;

    public static final int emojis_tab_6_elec = 2131362140;

    public static final int emojis_tab_7_sym = 2131362141;

    public static final int enable_service_text = 2131362142;

    public static final int end = 2131362143;

    public static final int end_padder = 2131362144;

    public static final int enterAlways = 2131362145;

    public static final int enterAlwaysCollapsed = 2131362146;

    public static final int exitUntilCollapsed = 2131362147;

    public static final int exo_ad_overlay = 2131362148;

    public static final int exo_artwork = 2131362149;

    public static final int exo_buffering = 2131362150;

    public static final int exo_content_frame = 2131362151;

    public static final int exo_controller = 2131362152;

    public static final int exo_controller_placeholder = 2131362153;

    public static final int exo_duration = 2131362154;

    public static final int exo_error_message = 2131362155;

    public static final int exo_ffwd = 2131362156;

    public static final int exo_next = 2131362157;

    public static final int exo_overlay = 2131362158;

    public static final int exo_pause = 2131362159;

    public static final int exo_play = 2131362160;

    public static final int exo_player_artwork = 2131362161;

    public static final int exo_player_battery_landscape = 2131362162;

    public static final int exo_player_center_error = 2131362163;

    public static final int exo_player_center_info_wrapper = 2131362164;

    public static final int exo_player_center_text = 2131362165;

    public static final int exo_player_content_frame = 2131362166;

    public static final int exo_player_controller = 2131362167;

    public static final int exo_player_controller_back = 2131362168;

    public static final int exo_player_controller_back_landscape = 2131362169;

    public static final int exo_player_controller_bottom = 2131362170;

    public static final int exo_player_controller_bottom_custom_view_landscape = 2131362171;

    public static final int exo_player_controller_bottom_landscape = 2131362172;

    public static final int exo_player_controller_placeholder = 2131362173;

    public static final int exo_player_controller_top = 2131362174;

    public static final int exo_player_controller_top_custom_view = 2131362175;

    public static final int exo_player_controller_top_custom_view_landscape = 2131362176;

    public static final int exo_player_controller_top_landscape = 2131362177;

    public static final int exo_player_current_quality_landscape = 2131362178;

    public static final int exo_player_duration = 2131362179;

    public static final int exo_player_enter_fullscreen = 2131362180;

    public static final int exo_player_exit_fullscreen = 2131362181;

    public static final int exo_player_loading = 2131362182;

    public static final int exo_player_next_landscape = 2131362183;

    public static final int exo_player_overlay = 2131362184;

    public static final int exo_player_pause = 2131362185;

    public static final int exo_player_pause_landscape = 2131362186;

    public static final int exo_player_play = 2131362187;

    public static final int exo_player_play_landscape = 2131362188;

    public static final int exo_player_play_wrapper_landscape = 2131362189;

    public static final int exo_player_position = 2131362190;

    public static final int exo_player_position_duration_landscape = 2131362191;

    public static final int exo_player_progress = 2131362192;

    public static final int exo_player_progress_landscape = 2131362193;

    public static final int exo_player_quality_container = 2131362194;

    public static final int exo_player_quality_selector = 2131362195;

    public static final int exo_player_shutter = 2131362196;

    public static final int exo_player_subtitles = 2131362197;

    public static final int exo_player_time_landscape = 2131362198;

    public static final int exo_player_video_name = 2131362199;

    public static final int exo_player_video_name_landscape = 2131362200;

    public static final int exo_position = 2131362201;

    public static final int exo_prev = 2131362202;

    public static final int exo_progress = 2131362203;

    public static final int exo_repeat_toggle = 2131362204;

    public static final int exo_rew = 2131362205;

    public static final int exo_shuffle = 2131362206;

    public static final int exo_shutter = 2131362207;

    public static final int exo_subtitles = 2131362208;

    public static final int exo_track_selection_view = 2131362209;

    public static final int expand_activities_button = 2131362210;

    public static final int expanded_menu = 2131362211;

    public static final int fabCyriMex = 2131362212;

    public static final int fade = 2131362213;

    public static final int fill = 2131362214;

    public static final int fill_horizontal = 2131362215;

    public static final int fill_vertical = 2131362216;

    public static final int filled = 2131362217;

    public static final int fingerprint_description = 2131362218;

    public static final int fingerprint_error = 2131362219;

    public static final int fingerprint_icon = 2131362220;

    public static final int fingerprint_subtitle = 2131362221;

    public static final int fit = 2131362222;

    public static final int fitCenter = 2131362223;

    public static final int fitToContents = 2131362224;

    public static final int fixed = 2131362225;

    public static final int fixed_height = 2131362226;

    public static final int fixed_width = 2131362227;

    public static final int fl_status = 2131362228;

    public static final int flexLayout = 2131362229;

    public static final int flexLayoutMessageTextOut = 2131362230;

    public static final int flex_end = 2131362231;

    /**
     * This field and flexLayout are distinct constants, 2131362232 and 2131362229. The same holds
     * for flexLayoutMessageTextOut and flexboxLayout, each of which has its own value.
     */
    public static final int flex_layout = 2131362232;

    public static final int flex_start = 2131362233;

    public static final int flexboxLayout = 2131362234;

    public static final int flip = 2131362235;

    public static final int floating = 2131362236;

    public static final int forever = 2131362237;

    public static final int fragment_container_view_tag = 2131362238;

    public static final int frameBadge = 2131362239;

    public static final int frameChannelChatCreateChatActivity = 2131362240;

    public static final int frameContactAvaContactItemOneName = 2131362241;

    public static final int frameContainer = 2131362242;

    public static final int frameContainerActivityRegistrationWizard = 2131362243;

    public static final int frameContainerMainScreen = 2131362244;

    public static final int frameCopyLinkShareLink = 2131362245;

    public static final int frameEditGroupProfile = 2131362246;

    public static final int frameEditProfile = 2131362247;

    public static final int frameEditProfileUserProfileFragment = 2131362248;

    public static final int frameExtensionFileListItem = 2131362249;

    public static final int frameFragmentContainerFileManager = 2131362250;

    public static final int frameGroupChatCreateChatActivity = 2131362251;

    public static final int frameReply = 2131362252;

    public static final int frameReplyMessageTextIn = 2131362253;

    public static final int frameReplyMessageTextOut = 2131362254;

    public static final int frameReplyMessageVoiceIn = 2131362255;

    public static final int frameReplyMessageVoiceOut = 2131362256;

    public static final int frameSceneRoot = 2131362257;

    public static final int frameSelectMemberLayout = 2131362258;

    public static final int frameShareLink = 2131362259;

    public static final int frameSingleChatCreateChatActivity = 2131362260;

    public static final int frameStatus = 2131362261;

    public static final int frameThumbnail = 2131362262;

    public static final int frameUnencryptedChannelChatCreateChatActivity = 2131362263;

    public static final int frameUnencryptedGroupChatCreateChatActivity = 2131362264;

    public static final int frameUnreadBadge = 2131362265;

    /**
     * This field and frameReply are distinct constants, 2131362266 and 2131362252, even though the
     * names differ only in style. The same applies to frame_thumbnail and frameThumbnail.
     */
    public static final int frame_reply = 2131362266;

    public static final int frame_thumbnail = 2131362267;

    public static final int full_landscape = 2131362268;

    public static final int full_vertical = 2131362269;

    public static final int ghost_view = 2131362270;

    public static final int ghost_view_holder = 2131362271;

    public static final int gone = 2131362272;

    public static final int graph = 2131362273;

    public static final int graph_wrap = 2131362274;

    public static final int groupConnectingActivityCertificateConfirmAccount = 2131362275;

    public static final int group_divider = 2131362276;

    public static final int groups = 2131362277;

    public static final int guideline = 2131362278;

    public static final int guideline3 = 2131362279;

    public static final int hardware = 2131362280;

    public static final int hideable = 2131362281;

    public static final int hms_message_text = 2131362282;

    public static final int hms_progress_bar = 2131362283;

    public static final int hms_progress_text = 2131362284;

    public static final int home = 2131362285;

    public static final int homeAsUp = 2131362286;

    public static final int honorRequest = 2131362287;

    public static final int icon = 2131362288;

    public static final int icon_group = 2131362289;

    public static final int icon_only = 2131362290;

    public static final int ifRoom = 2131362291;

    public static final int ignore = 2131362292;

    public static final int ignoreRequest = 2131362293;

    public static final int image = 2131362294;

    public static final int imageAccept = 2131362295;

    public static final int imageAction = 2131362296;

    public static final int imageActiveStatusChatItem = 2131362297;

    public static final int imageArrow = 2131362298;

    public static final int imageArrowMiniBubbleIn = 2131362299;

    public static final int imageArrowMiniBubbleOut = 2131362300;

    public static final int imageAttachments = 2131362301;

    public static final int imageAva = 2131362302;

    public static final int imageAvaAddContactItem = 2131362303;

    public static final int imageAvaMiniBubbleIn = 2131362304;

    public static final int imageAvaMiniBubbleOut = 2131362305;

    public static final int imageAvaPlaceholder = 2131362306;

    public static final int imageAvaPlaceholderMiniBubbleIn = 2131362307;

    public static final int imageAvaPlaceholderMiniBubbleOut = 2131362308;

    public static final int imageAvaSelectMember = 2131362309;

    public static final int imageAvaUserProfileFragment = 2131362310;

    public static final int imageAvatar = 2131362311;

    public static final int imageAvatar1CyriMex = 2131362312;

    public static final int imageAvatar1WebPageIn = 2131362313;

    public static final int imageAvatar1WebPageOut = 2131362314;

    public static final int imageAvatar2CyriMex = 2131362315;

    public static final int imageAvatar2WebPageIn = 2131362316;

    public static final int imageAvatar2WebPageOut = 2131362317;

    public static final int imageAvatar3CyriMex = 2131362318;

    public static final int imageAvatar3WebPageIn = 2131362319;

    public static final int imageAvatar3WebPageOut = 2131362320;

    public static final int imageBack = 2131362321;

    public static final int imageBluetooth = 2131362322;

    public static final int imageButtonBack = 2131362323;

    public static final int imageCallType = 2131362324;

    public static final int imageCallTypeCallsItem = 2131362325;

    public static final int imageCancelEdit = 2131362326;

    public static final int imageCancelReply = 2131362327;

    public static final int imageChannelAva = 2131362328;

    public static final int imageChannelCommentChatProfile = 2131362329;

    public static final int imageChatThumbnailChatItem = 2131362330;

    public static final int imageChats = 2131362331;

    public static final int imageCheckmarkSelectMember = 2131362332;

    public static final int imageClearSearchViewToolbar = 2131362333;

    public static final int imageCloseActionViewToolbar = 2131362334;

    public static final int imageCloseBack = 2131362335;

    public static final int imageCloseSearchViewToolbar = 2131362336;

    public static final int imageConatainerAvaMiniBubbleOut = 2131362337;

    public static final int imageContactAvaCallsItem = 2131362338;

    public static final int imageContactAvaContactItem = 2131362339;

    public static final int imageContactAvaContactItemOneName = 2131362340;

    public static final int imageContactAvaContactItemWithDelete = 2131362341;

    public static final int imageContactAvaMarkedContactItemOneName = 2131362342;

    public static final int imageContactDeleteContactItemWithDelete = 2131362343;

    public static final int imageContactPhoto = 2131362344;

    public static final int imageContainerAvaMiniBubbleIn = 2131362345;

    public static final int imageCopyShareLink = 2131362346;

    public static final int imageCountryItemCountry = 2131362347;

    public static final int imageDataBotInputCaptchaMsg = 2131362348;

    public static final int imageDownload = 2131362349;

    public static final int imageEdit = 2131362350;

    public static final int imageEditUserProfileFragment = 2131362351;

    public static final int imageEmoji = 2131362352;

    public static final int imageEndExit = 2131362353;

    public static final int imageEnglishCheck = 2131362354;

    public static final int imageExit = 2131362355;

    public static final int imageFile = 2131362356;

    public static final int imageFingerprintPinCode = 2131362357;

    public static final int imageForwardShareLink = 2131362358;

    public static final int imageGroupAva = 2131362359;

    public static final int imageHolder = 2131362360;

    public static final int imageHungarianCheck = 2131362361;

    public static final int imageIconFileListItem = 2131362362;

    public static final int imageIndonesianCheck = 2131362363;

    public static final int imageKeyBackSpacePinCode = 2131362364;

    public static final int imageLargeCheck = 2131362365;

    public static final int imageLinkCommentChat = 2131362366;

    public static final int imageLogo = 2131362367;

    public static final int imageLogoLoginFragment = 2131362368;

    public static final int imageLogoVerifyContainerActivity = 2131362369;

    public static final int imageMalayCheck = 2131362370;

    public static final int imageMediumCheck = 2131362371;

    public static final int imageMenu = 2131362372;

    public static final int imageMenuSlot = 2131362373;

    public static final int imageMenuSlotActionViewToolbar = 2131362374;

    public static final int imageMsgStatusChatItem = 2131362375;

    public static final int imageMute = 2131362376;

    public static final int imageNextDownSearchMessage = 2131362377;

    public static final int imageNextUpSearchMessage = 2131362378;

    public static final int imageNoFilesAllFilesFragment = 2131362379;

    public static final int imageNoResult = 2131362380;

    public static final int imageOvalFour = 2131362381;

    public static final int imageOvalOne = 2131362382;

    public static final int imageOvalThree = 2131362383;

    public static final int imageOvalTwo = 2131362384;

    public static final int imagePhoneInputFragment = 2131362385;

    public static final int imagePhotoChannelProfile = 2131362386;

    public static final int imagePhotoCommentChatProfile = 2131362387;

    public static final int imagePhotoGroupProfile = 2131362388;

    public static final int imagePhotoProfile = 2131362389;

    public static final int imagePlaceholder = 2131362390;

    public static final int imagePlaceholderActivityImportData = 2131362391;

    public static final int imagePlaceholderWelroVelFragment = 2131362392;

    public static final int imagePlaceholderContact = 2131362393;

    public static final int imagePlaceholderContactListFragment = 2131362394;

    public static final int imagePlaceholderUpdate = 2131362395;

    public static final int imagePlayMessageVoiceIn = 2131362396;

    public static final int imagePlayMessageVoiceOut = 2131362397;

    public static final int imagePopupActionMenu = 2131362398;

    public static final int imagePreviewPreviewFragment = 2131362399;

    public static final int imageRecall = 2131362400;

    public static final int imageReject = 2131362401;

    public static final int imageReplyImage = 2131362402;

    public static final int imageReplyThumbnail = 2131362403;

    public static final int imageSearch = 2131362404;

    public static final int imageSend = 2131362405;

    public static final int imageShareLink = 2131362406;

    public static final int imageSmallCheck = 2131362407;

    public static final int imageSpeaker = 2131362408;

    public static final int imageStatus = 2131362409;

    public static final int imageStatusMessageVoiceOut = 2131362410;

    public static final int imageStickers = 2131362411;

    public static final int imageSwahiliCheck = 2131362412;

    public static final int imageThumbnail = 2131362413;

    public static final int imageThumbnailBlockedContact = 2131362414;

    public static final int imageToChat = 2131362415;

    public static final int imageVoiceRecord = 2131362416;

    public static final int image_card = 2131362417;

    public static final int img_scroll = 2131362418;

    public static final int img_send = 2131362419;

    public static final int img_status = 2131362420;

    public static final int includeAddBlock = 2131362421;

    public static final int includeCallEndPanel = 2131362422;

    public static final int includeCallEndedPanel = 2131362423;

    public static final int includeCallImage = 2131362424;

    public static final int includeCallInProgressPanel = 2131362425;

    public static final int includeCallIncomingPanel = 2131362426;

    public static final int includeCallSpeakingPanel = 2131362427;

    public static final int includeIncomingCall = 2131362428;

    public static final int info = 2131362429;

    public static final int invisible = 2131362430;

    public static final int italic = 2131362431;

    public static final int item_touch_helper_previous_elevation = 2131362432;

    public static final int ivPlaceholder = 2131362433;

    public static final int iv_image = 2131362434;

    public static final int jumpToEnd = 2131362435;

    public static final int jumpToStart = 2131362436;

    public static final int labeled = 2131362437;

    public static final int landscape = 2131362438;

    public static final int largeLabel = 2131362439;

    public static final int layout = 2131362440;

    public static final int layoutChannelName = 2131362441;

    public static final int layoutEditName = 2131362442;

    public static final int layoutGroupName = 2131362443;

    public static final int layoutLoginFragment = 2131362444;

    public static final int layoutMessageUnknownInMessageStickerIn = 2131362445;

    public static final int layoutName = 2131362446;

    public static final int layoutPasswordLoginFragment = 2131362447;

    public static final int layoutPasswordVerifyContainerActivity = 2131362448;

    public static final int left = 2131362449;

    public static final int light = 2131362450;

    public static final int line1 = 2131362451;

    public static final int line3 = 2131362452;

    public static final int linear = 2131362453;

    public static final int linearAddChatCommentChatProfile = 2131362454;

    public static final int linearAddContact = 2131362455;

    public static final int linearAvaCommentChatProfile = 2131362456;

    public static final int linearBlockedContacts = 2131362457;

    public static final int linearCallProfile = 2131362458;

    public static final int linearChatProfile = 2131362459;

    public static final int linearCompany = 2131362460;

    public static final int linearCompanyProfile = 2131362461;

    public static final int linearConnectingToServerActivityImportData = 2131362462;

    public static final int linearContact = 2131362463;

    public static final int linearContour = 2131362464;

    public static final int linearDeleteChannelProfile = 2131362465;

    public static final int linearDeleteCommentChatProfile = 2131362466;

    public static final int linearDeleteGroupProfile = 2131362467;

    public static final int linearDescriptionCallOut = 2131362468;

    public static final int linearEditMessage = 2131362469;

    public static final int linearFilesAndMediaChannelProfile = 2131362470;

    public static final int linearFilesAndMediaCommentChatProfile = 2131362471;

    public static final int linearFilesAndMediaGroupProfile = 2131362472;

    public static final int linearFilesAndMediaProfile = 2131362473;

    public static final int linearInput = 2131362474;

    public static final int linearJoin = 2131362475;

    public static final int linearLargeFont = 2131362476;

    public static final int linearLayout2 = 2131362477;

    public static final int linearLayout3 = 2131362478;

    public static final int linearLayoutEnglish = 2131362479;

    public static final int linearLayoutHungarian = 2131362480;

    public static final int linearLayoutIndonesian = 2131362481;

    public static final int linearLayoutMalay = 2131362482;

    public static final int linearLayoutMessageVoiceOut = 2131362483;

    public static final int linearLayoutSwahili = 2131362484;

    public static final int linearLeaveChannelProfile = 2131362485;

    public static final int linearLeaveCommentChatProfile = 2131362486;

    public static final int linearLeaveGroupProfile = 2131362487;

    public static final int linearLinkChannelProfile = 2131362488;

    public static final int linearLinkCommentChatProfile = 2131362489;

    public static final int linearLinkGroupProfile = 2131362490;

    public static final int linearLogoutPreference = 2131362491;

    public static final int linearMediumFont = 2131362492;

    public static final int linearMembersChatProfile = 2131362493;

    public static final int linearMessageInput = 2131362494;

    public static final int linearMessageTextSize = 2131362495;

    public static final int linearMessageVoiceIn = 2131362496;

    public static final int linearMyDevices = 2131362497;

    public static final int linearNameAndCount = 2131362498;

    public static final int linearNameCommentChatProfile = 2131362499;

    public static final int linearNickName = 2131362500;

    public static final int linearNotification = 2131362501;

    public static final int linearNotificationChannelProfile = 2131362502;

    public static final int linearNotificationCommentChatProfile = 2131362503;

    public static final int linearNotificationGroupProfile = 2131362504;

    public static final int linearParent = 2131362505;

    public static final int linearPasscodeLock = 2131362506;

    public static final int linearPasswordRules = 2131362507;

    public static final int linearPasswordRulesLayout = 2131362508;

    public static final int linearPayments = 2131362509;

    public static final int linearPhoneProfile = 2131362510;

    public static final int linearPrivateFilesPreferenceLayout = 2131362511;

    public static final int linearPrivateMsg = 2131362512;

    public static final int linearProgressActivityRegistrationWizard = 2131362513;

    public static final int linearReply = 2131362514;

    public static final int linearSearch = 2131362515;

    public static final int linearSecretChatProfile = 2131362516;

    public static final int linearSettings = 2131362517;

    public static final int linearSmallFont = 2131362518;

    public static final int linearStorage = 2131362519;

    public static final int linearSubscriptionPreference = 2131362520;

    public static final int linearSupport = 2131362521;

    public static final int linearSupportChat = 2131362522;

    public static final int linearTextBoxCallsItem = 2131362523;

    public static final int linearTextBoxContactItem = 2131362524;

    public static final int linearTimerAndTypeCall = 2131362525;

    public static final int linear_bot_choice = 2131362526;

    public static final int linear_download = 2131362527;

    public static final int linear_from = 2131362528;

    /**
     * This field and linearTimerAndTypeCall are distinct constants, 2131362529 and 2131362525, so
     * they cannot be swapped for each other.
     */
    public static final int linear_timer_and_type_call = 2131362529;

    public static final int linear_to = 2131362530;

    public static final int liner_dots = 2131362531;

    public static final int listMode = 2131362532;

    public static final int list_item = 2131362533;

    public static final int lottieImage = 2131362534;

    public static final int lottieStickerMessageStickerIn = 2131362535;

    public static final int lottie_layer_name = 2131362536;

    public static final int lottie_sticker = 2131362537;

    public static final int main_action_crop = 2131362538;

    public static final int main_action_flip = 2131362539;

    public static final int main_action_flip_horizontally = 2131362540;

    public static final int main_action_flip_vertically = 2131362541;

    public static final int main_action_rotate = 2131362542;

    public static final int masked = 2131362543;

    public static final int media_actions = 2131362544;

    public static final int menu_bot_start_over = 2131362545;

    public static final int message = 2131362546;

    public static final int meterMessageVoiceIn = 2131362547;

    public static final int meterMessageVoiceOut = 2131362548;

    public static final int middle = 2131362549;

    public static final int mini = 2131362550;

    public static final int month_grid = 2131362551;

    public static final int month_navigation_bar = 2131362552;

    public static final int month_navigation_fragment_toggle = 2131362553;

    public static final int month_navigation_next = 2131362554;

    public static final int month_navigation_previous = 2131362555;

    public static final int month_title = 2131362556;

    public static final int motion_base = 2131362557;

    public static final int mtrl_calendar_day_selector_frame = 2131362558;

    public static final int mtrl_calendar_days_of_week = 2131362559;

    public static final int mtrl_calendar_frame = 2131362560;

    public static final int mtrl_calendar_main_pane = 2131362561;

    public static final int mtrl_calendar_months = 2131362562;

    public static final int mtrl_calendar_selection_frame = 2131362563;

    public static final int mtrl_calendar_text_input_frame = 2131362564;

    public static final int mtrl_calendar_year_selector_frame = 2131362565;

    public static final int mtrl_card_checked_layer_id = 2131362566;

    public static final int mtrl_child_content_container = 2131362567;

    public static final int mtrl_internal_children_alpha_tag = 2131362568;

    public static final int mtrl_motion_snapshot_view = 2131362569;

    public static final int mtrl_picker_fullscreen = 2131362570;

    public static final int mtrl_picker_header = 2131362571;

    public static final int mtrl_picker_header_selection_text = 2131362572;

    public static final int mtrl_picker_header_title_and_selection = 2131362573;

    public static final int mtrl_picker_header_toggle = 2131362574;

    public static final int mtrl_picker_text_input_date = 2131362575;

    public static final int mtrl_picker_text_input_range_end = 2131362576;

    public static final int mtrl_picker_text_input_range_start = 2131362577;

    public static final int mtrl_picker_title_text = 2131362578;

    public static final int multimedia_view = 2131362579;

    public static final int multiply = 2131362580;

    public static final int name_layout = 2131362581;

    public static final int name_textview = 2131362582;

    public static final int nav_bot_calls = 2131362583;

    public static final int nav_bot_chats = 2131362584;

    public static final int nav_bot_contacts = 2131362585;

    public static final int nav_bot_profile = 2131362586;

    public static final int navigation_header_container = 2131362587;

    public static final int never = 2131362588;

    public static final int noScroll = 2131362589;

    public static final int none = 2131362590;

    public static final int normal = 2131362591;

    public static final int notification_background = 2131362592;

    public static final int notification_main_column = 2131362593;

    public static final int notification_main_column_container = 2131362594;

    public static final int nowrap = 2131362595;

    public static final int off = 2131362596;

    public static final int on = 2131362597;

    public static final int onTouch = 2131362598;

    public static final int one = 2131362599;

    public static final int outline = 2131362600;

    public static final int oval = 2131362601;

    public static final int packed = 2131362602;

    public static final int panel_layout = 2131362603;

    public static final int parallax = 2131362604;

    public static final int parent = 2131362605;

    public static final int parentPanel = 2131362606;

    public static final int parentRelative = 2131362607;

    public static final int parent_matrix = 2131362608;

    public static final int password_toggle = 2131362609;

    public static final int path = 2131362610;

    public static final int pathRelative = 2131362611;

    public static final int pbSearchContact = 2131362612;

    public static final int pb_uploading = 2131362613;

    public static final int pdfView = 2131362614;

    public static final int peekHeight = 2131362615;

    public static final int percent = 2131362616;

    public static final int pin = 2131362617;

    public static final int portrait = 2131362618;

    public static final int position = 2131362619;

    public static final int postLayout = 2131362620;

    public static final int progressBar = 2131362621;

    public static final int progressBarActivityImportData = 2131362622;

    public static final int progressBarUploadingMessageVoiceOut = 2131362623;

    public static final int progressWelroVel = 2131362624;

    public static final int progressConfirmationActivityCertificateConfirmAccount = 2131362625;

    public static final int progressDownloading = 2131362626;

    public static final int progressLoading = 2131362627;

    public static final int progressMessageInit = 2131362628;

    public static final int progressMessageProgressBar = 2131362629;

    public static final int progressUploading = 2131362630;

    public static final int progressView = 2131362631;

    public static final int progress_circular = 2131362632;

    public static final int progress_horizontal = 2131362633;

    public static final int qualityDes = 2131362634;

    public static final int radio = 2131362635;

    public static final int radioButtonChannel = 2131362636;

    public static final int radioButtonChat = 2131362637;

    public static final int radioButtonGroup = 2131362638;

    public static final int radioButtonUnencryptedChannel = 2131362639;

    public static final int radioButtonUnencryptedGroup = 2131362640;

    public static final int ratio = 2131362641;

    public static final int rectangle = 2131362642;

    public static final int rectangles = 2131362643;

    public static final int recyclerAllFilesFragment = 2131362644;

    public static final int recyclerBlockedContacts = 2131362645;

    public static final int recyclerCallMembers = 2131362646;

    public static final int recyclerCallsWelroVelFragment = 2131362647;

    public static final int recyclerChats = 2131362648;

    public static final int recyclerContacts = 2131362649;

    public static final int recyclerContactsContactListFragment = 2131362650;

    public static final int recyclerContactsCreateChatActivity = 2131362651;

    public static final int recyclerDivider = 2131362652;

    public static final int recyclerMembersChatProfile = 2131362653;

    public static final int recyclerMessages = 2131362654;

    public static final int recyclerSelectedMembers = 2131362655;

    public static final int relativeCallItemLayoutCallsItem = 2131362656;

    public static final int relative_input = 2131362657;

    public static final int restart = 2131362658;

    public static final int reverse = 2131362659;

    public static final int reverseSawtooth = 2131362660;

    public static final int right = 2131362661;

    public static final int right_icon = 2131362662;

    public static final int right_side = 2131362663;

    public static final int rootLayout = 2131362664;

    public static final int rootView = 2131362665;

    /**
     * This field, rootLayout and rootView each hold their own value: 2131362666, 2131362664 and
     * 2131362665.
     */
    public static final int root_layout = 2131362666;

    public static final int rounded = 2131362667;

    public static final int row = 2131362668;

    public static final int row_icon = 2131362669;

    public static final int row_index_key = 2131362670;

    public static final int row_reverse = 2131362671;

    public static final int row_title = 2131362672;

    public static final int rvContacts = 2131362673;

    public static final int rv_reg_bot = 2131362674;

    public static final int save_non_transition_alpha = 2131362675;

    public static final int save_overlay_view = 2131362676;

    public static final int sawtooth = 2131362677;

    public static final int scale = 2131362678;

    public static final int screen = 2131362679;

    public static final int scroll = 2131362680;

    public static final int scrollChannelProfile = 2131362681;

    public static final int scrollCommentChatProfile = 2131362682;

    public static final int scrollConfirmAccount = 2131362683;

    public static final int scrollGroupProfile = 2131362684;

    public static final int scrollIndicatorDown = 2131362685;

    public static final int scrollIndicatorUp = 2131362686;

    public static final int scrollParent = 2131362687;

    public static final int scrollParentChangePasswordLayout = 2131362688;

    public static final int scrollProfile = 2131362689;

    public static final int scrollSubscription = 2131362690;

    public static final int scrollView = 2131362691;

    public static final int scrollView2 = 2131362692;

    public static final int scroll_layout = 2131362693;

    public static final int scrollable = 2131362694;

    public static final int searchContactBar = 2131362695;

    public static final int searchView = 2131362696;

    public static final int search_badge = 2131362697;

    public static final int search_bar = 2131362698;

    public static final int search_button = 2131362699;

    public static final int search_close_btn = 2131362700;

    public static final int search_edit_frame = 2131362701;

    public static final int search_go_btn = 2131362702;

    public static final int search_mag_icon = 2131362703;

    public static final int search_plate = 2131362704;

    public static final int search_src_text = 2131362705;

    public static final int search_voice_btn = 2131362706;

    public static final int select_dialog_listview = 2131362707;

    public static final int selected = 2131362708;

    public static final int shortcut = 2131362709;

    public static final int showCustom = 2131362710;

    public static final int showHome = 2131362711;

    public static final int showTitle = 2131362712;

    public static final int sin = 2131362713;

    public static final int size_layout = 2131362714;

    public static final int skipCollapsed = 2131362715;

    public static final int slide = 2131362716;

    public static final int smallLabel = 2131362717;

    public static final int snackbar_action = 2131362718;

    public static final int snackbar_text = 2131362719;

    public static final int snap = 2131362720;

    public static final int snapMargins = 2131362721;

    public static final int software = 2131362722;

    public static final int spaceIncomingCall = 2131362723;

    public static final int space_around = 2131362724;

    public static final int space_between = 2131362725;

    public static final int space_evenly = 2131362726;

    public static final int spacer = 2131362727;

    public static final int spinner_estimate_time = 2131362728;

    public static final int spline = 2131362729;

    public static final int split_action_bar = 2131362730;

    public static final int spread = 2131362731;

    public static final int spread_inside = 2131362732;

    public static final int square = 2131362733;

    public static final int src_atop = 2131362734;

    public static final int src_in = 2131362735;

    public static final int src_over = 2131362736;

    public static final int standard = 2131362737;

    public static final int start = 2131362738;

    public static final int startHorizontal = 2131362739;

    public static final int startVertical = 2131362740;

    public static final int staticLayout = 2131362741;

    public static final int staticPostLayout = 2131362742;

    public static final int status_bar_latest_event_content = 2131362743;

    public static final int step_1 = 2131362744;

    public static final int step_2 = 2131362745;

    public static final int step_3 = 2131362746;

    public static final int stickerBoard = 2131362747;

    public static final int stop = 2131362748;

    public static final int stretch = 2131362749;

    public static final int submenuarrow = 2131362750;

    public static final int submit_area = 2131362751;

    public static final int surface_view = 2131362752;

    public static final int switchBiometricAuthPasscode = 2131362753;

    public static final int switchContainerPassword = 2131362754;

    public static final int switchNotificationProfile = 2131362755;

    public static final int switchNotificationsChannelProfile = 2131362756;

    public static final int switchNotificationsCommentChatProfile = 2131362757;

    public static final int switchNotificationsGroupProfile = 2131362758;

    public static final int switchPinCode = 2131362759;

    public static final int tabLayoutViewPagerFragment = 2131362760;

    public static final int tabMode = 2131362761;

    public static final int tabStickers = 2131362762;

    public static final int tab_layout = 2131362763;

    public static final int tag_accessibility_actions = 2131362764;

    public static final int tag_accessibility_clickable_spans = 2131362765;

    public static final int tag_accessibility_heading = 2131362766;

    public static final int tag_accessibility_pane_title = 2131362767;

    public static final int tag_screen_reader_focusable = 2131362768;

    public static final int tag_transition_group = 2131362769;

    public static final int tag_unhandled_key_event_manager = 2131362770;

    public static final int tag_unhandled_key_listeners = 2131362771;

    public static final int test_checkbox_android_button_tint = 2131362772;

    public static final int test_checkbox_app_button_tint = 2131362773;

    public static final int test_radiobutton_android_button_tint = 2131362774;

    public static final int test_radiobutton_app_button_tint = 2131362775;

    public static final int text = 2131362776;

    /**
     * The digit fields are not contiguous, because text2 sits between text1PinCode and
     * text2PinCode. text0PinCode is 2131362777 and text1PinCode is 2131362778, but text2PinCode is
     * 2131362780. From text2PinCode onward, text0PinCode + n is off by one: for digit 2 it lands
     * on text2, not text2PinCode.
     */
    public static final int text0PinCode = 2131362777;

    public static final int text1PinCode = 2131362778;

    public static final int text2 = 2131362779;

    public static final int text2PinCode = 2131362780;

    public static final int text2RecreateContainerLayout = 2131362781;

    public static final int text3PinCode = 2131362782;

    public static final int text4PinCode = 2131362783;

    public static final int text5PinCode = 2131362784;

    public static final int text6PinCode = 2131362785;

    public static final int text7PinCode = 2131362786;

    public static final int text8PinCode = 2131362787;

    public static final int text9PinCode = 2131362788;

    public static final int textAboutTaldanex = 2131362789;

    public static final int textAccountActivityCertificateConfirmAccount = 2131362790;

    public static final int textActionSendSmsConfirmSmsFragment = 2131362791;

    public static final int textActions = 2131362792;

    public static final int textActiveSubscription = 2131362793;

    public static final int textAddAdministrator = 2131362794;

    public static final int textAddChatCommentChatProfile = 2131362795;

    public static final int textAddMembersChannelProfile = 2131362796;

    public static final int textAgree = 2131362797;

    public static final int textAgreePhoneInputFragment = 2131362798;

    public static final int textAppVersion = 2131362799;

    public static final int textAskQuestion = 2131362800;

    public static final int textAwaiting = 2131362801;

    public static final int textBiometricAuthPasscode = 2131362802;

    public static final int textBlockMembersCount = 2131362803;

    public static final int textBlockedContacts = 2131362804;

    public static final int textBullet = 2131362805;

    public static final int textBuyFreeSubscription = 2131362806;

    public static final int textBuySubscription = 2131362807;

    public static final int textCall = 2131362808;

    public static final int textCallDataTimeCallsItem = 2131362809;

    public static final int textCallDurationCallsItem = 2131362810;

    public static final int textCallStatus = 2131362811;

    public static final int textCallTimer = 2131362812;

    public static final int textCallType = 2131362813;

    public static final int textChangePassword = 2131362814;

    public static final int textChangePinCode = 2131362815;

    public static final int textChangeProfilePassword = 2131362816;

    public static final int textChannelName = 2131362817;

    public static final int textChannelNameCommentChatProfile = 2131362818;

    public static final int textChatLastMessageChatItem = 2131362819;

    public static final int textChatMsgCountChatItem = 2131362820;

    public static final int textChatNameChatItem = 2131362821;

    public static final int textCodeSentActivityCertificateConfirmAccount = 2131362822;

    public static final int textComment = 2131362823;

    public static final int textCommentCyriMex = 2131362824;

    public static final int textCommentWebPageIn = 2131362825;

    public static final int textCommentWebPageOut = 2131362826;

    public static final int textCompany = 2131362827;

    public static final int textCompanyProfile = 2131362828;

    public static final int textConfirmPassword = 2131362829;

    public static final int textConfirmPasswordChangePasswordLayout = 2131362830;

    public static final int textConnectingActivityCertificateConfirmAccount = 2131362831;

    public static final int textContactDisplayNameContactItemOneName = 2131362832;

    public static final int textContactDisplayNameContactItemWithDelete = 2131362833;

    public static final int textContactLetterContactItem = 2131362834;

    public static final int textContactName = 2131362835;

    public static final int textContainerSize = 2131362836;

    public static final int textContour = 2131362837;

    public static final int textCopy = 2131362838;

    public static final int textCopyLink = 2131362839;

    public static final int textCoreVersion = 2131362840;

    public static final int textCountMembersChannelProfile = 2131362841;

    public static final int textCountMembersCommentChatProfile = 2131362842;

    public static final int textCountMembersGroupProfile = 2131362843;

    public static final int textCountryDialCodeItemCountry = 2131362844;

    public static final int textCountryItemCountry = 2131362845;

    public static final int textCredentialAddContactItem = 2131362846;

    public static final int textCredentials = 2131362847;

    public static final int textCurrentPasswordChangePasswordLayout = 2131362848;

    public static final int textDate = 2131362849;

    public static final int textDateAscendingSortFiles = 2131362850;

    public static final int textDateDescendingSortFiles = 2131362851;

    public static final int textDelete = 2131362852;

    public static final int textDeleteActionModeAllFiles = 2131362853;

    public static final int textDeleteAdministrator = 2131362854;

    public static final int textDeleteChannelProfile = 2131362855;

    public static final int textDeleteCommentChatProfile = 2131362856;

    public static final int textDeleteGroupProfile = 2131362857;

    public static final int textDescriptionActivityCertificateConfirmAccount = 2131362858;

    public static final int textDescriptionChannelChatProfile = 2131362859;

    public static final int textDescriptionFreeSubscription = 2131362860;

    public static final int textDescriptionGroupChatProfile = 2131362861;

    public static final int textDescriptionMiniBubbleIn = 2131362862;

    public static final int textDescriptionMiniBubbleOut = 2131362863;

    public static final int textDescriptionNewAccount = 2131362864;

    public static final int textDialogProgress = 2131362865;

    public static final int textDialogProgressActivityImportData = 2131362866;

    public static final int textDialogTile = 2131362867;

    public static final int textDownload = 2131362868;

    public static final int textEdit = 2131362869;

    public static final int textEditInclude = 2131362870;

    public static final int textEditTextInclude = 2131362871;

    public static final int textEmail = 2131362872;

    public static final int textEnd = 2131362873;

    public static final int textErrorPinCode = 2131362874;

    public static final int textExtensionFileListItem = 2131362875;

    public static final int textFaq = 2131362876;

    public static final int textFileDateFileListItem = 2131362877;

    public static final int textFileName = 2131362878;

    public static final int textFileNameFileListItem = 2131362879;

    public static final int textFileSenderFileListItem = 2131362880;

    public static final int textFileSize = 2131362881;

    public static final int textFilesAndMediaChannelProfile = 2131362882;

    public static final int textFilesAndMediaCommentChatProfile = 2131362883;

    public static final int textFilesAndMediaGroupProfile = 2131362884;

    public static final int textFilesAndMediaProfile = 2131362885;

    public static final int textFilesInfoAllFilesFragment = 2131362886;

    public static final int textForgotPinCode = 2131362887;

    public static final int textForward = 2131362888;

    public static final int textForwardActionModeAllFiles = 2131362889;

    public static final int textForwardMessageTextIn = 2131362890;

    public static final int textForwardMessageTextOut = 2131362891;

    public static final int textForwardMessageVoiceIn = 2131362892;

    public static final int textForwardMessageVoiceOut = 2131362893;

    public static final int textGroupName = 2131362894;

    public static final int textHowCreatePassChangePasswordLayout = 2131362895;

    public static final int textImportDataActivityImportData = 2131362896;

    public static final int textImportDataOnNewDeviceActivityImportData = 2131362897;

    public static final int textInfoSearchMessage = 2131362898;

    public static final int textInformation = 2131362899;

    public static final int textInputLayoutCode = 2131362900;

    public static final int textInputLayoutCodeActivityCertificateConfirmAccount = 2131362901;

    public static final int textInputLayoutName = 2131362902;

    public static final int textInterlocutorName = 2131362903;

    public static final int textInvite = 2131362904;

    public static final int textInviteFriend = 2131362905;

    public static final int textJoin = 2131362906;

    public static final int textJoinChannelProfile = 2131362907;

    public static final int textJoinCommentChatProfile = 2131362908;

    public static final int textJoinGroupProfile = 2131362909;

    public static final int textLabelUserProfileFragment = 2131362910;

    public static final int textLanguage = 2131362911;

    public static final int textLastMsgTimeChatItem = 2131362912;

    public static final int textLeaveChannelProfile = 2131362913;

    public static final int textLeaveCommentChatProfile = 2131362914;

    public static final int textLeaveGroupProfile = 2131362915;

    public static final int textLength = 2131362916;

    public static final int textLengthMessageVoiceIn = 2131362917;

    public static final int textLengthMessageVoiceOut = 2131362918;

    public static final int textLinkBotInputCaptchaMsg = 2131362919;

    public static final int textLinkBotInputLinkMsg = 2131362920;

    public static final int textLinkChannelProfile = 2131362921;

    public static final int textLinkCommentChatProfile = 2131362922;

    public static final int textLinkDescriptionShareLinkBottomSheet = 2131362923;

    public static final int textLinkGroupProfile = 2131362924;

    public static final int textLinkShareLinkBottomSheet = 2131362925;

    public static final int textLogin = 2131362926;

    public static final int textMembersChannelProfile = 2131362927;

    public static final int textMembersCommentChatProfile = 2131362928;

    public static final int textMembersGroupProfile = 2131362929;

    public static final int textMessage = 2131362930;

    public static final int textMessageBotInputCaptchaMsg = 2131362931;

    public static final int textMessageBotInputLinkMsg = 2131362932;

    public static final int textMessageDate = 2131362933;

    public static final int textMessageIncludeMessageTextAndTimeOut = 2131362934;

    public static final int textMessageMessageService = 2131362935;

    public static final int textMessageMessageTextIn = 2131362936;

    public static final int textMessageMessageUnknownIn = 2131362937;

    public static final int textMessageTextSize = 2131362938;

    public static final int textName = 2131362939;

    public static final int textNameAddContactItem = 2131362940;

    public static final int textNameBlockedContact = 2131362941;

    public static final int textNameCallsItem = 2131362942;

    public static final int textNameCommentChat = 2131362943;

    public static final int textNameContactItem = 2131362944;

    public static final int textNameSelectMember = 2131362945;

    public static final int textNewAccount = 2131362946;

    public static final int textNewPassword = 2131362947;

    public static final int textNewPasswordChangePasswordLayout = 2131362948;

    public static final int textNickName = 2131362949;

    public static final int textNoFilesAllFilesFragment = 2131362950;

    public static final int textNoResult = 2131362951;

    public static final int textNoResultWelroVelFragment = 2131362952;

    public static final int textNotInGroup = 2131362953;

    public static final int textNotificationChannelProfile = 2131362954;

    public static final int textNotificationCommentChatProfile = 2131362955;

    public static final int textNotificationGroupProfile = 2131362956;

    public static final int textNumberPhoneInputFragment = 2131362957;

    public static final int textOpen = 2131362958;

    public static final int textOpenWith = 2131362959;

    public static final int textPageInfoPreviewFragment = 2131362960;

    public static final int textPageTitlePreviewFragment = 2131362961;

    public static final int textPasscodeInfo = 2131362962;

    public static final int textPasscodeTitle = 2131362963;

    public static final int textPhone = 2131362964;

    public static final int textPhoneProfile = 2131362965;

    public static final int textPinCode = 2131362966;

    public static final int textPlaceholder = 2131362967;

    public static final int textPlaceholderWelroVelFragment = 2131362968;

    public static final int textPlaceholderContact = 2131362969;

    public static final int textPlaceholderContactListFragment = 2131362970;

    public static final int textPlaceholderDelete = 2131362971;

    public static final int textPlaceholderOr = 2131362972;

    public static final int textPlaceholderUpdate = 2131362973;

    public static final int textPrivacyLoginFragment = 2131362974;

    public static final int textPrivacyPolicy = 2131362975;

    public static final int textPrivacyPolicySubscription = 2131362976;

    public static final int textProfileName = 2131362977;

    public static final int textProgress = 2131362978;

    public static final int textRemovedMessage = 2131362979;

    public static final int textReply = 2131362980;

    public static final int textReplySender = 2131362981;

    public static final int textReplySenderInclude = 2131362982;

    public static final int textReplyText = 2131362983;

    public static final int textReplyTextInclude = 2131362984;

    public static final int textResend = 2131362985;

    public static final int textResendInvite = 2131362986;

    public static final int textRulesCompromisedPasswordRulesLayout = 2131362987;

    public static final int textRulesHelpPasswordRulesLayout = 2131362988;

    public static final int textRulesLong = 2131362989;

    public static final int textRulesLongPasswordRulesLayout = 2131362990;

    public static final int textRulesLowercase = 2131362991;

    public static final int textRulesLowercasePasswordRulesLayout = 2131362992;

    public static final int textRulesSpecial = 2131362993;

    public static final int textRulesSpecialPasswordRulesLayout = 2131362994;

    public static final int textRulesUppercase = 2131362995;

    public static final int textRulesUppercasePasswordRulesLayout = 2131362996;

    public static final int textSaveContainer = 2131362997;

    public static final int textSaveOnDeviceActionModeAllFiles = 2131362998;

    public static final int textSaveToDownload = 2131362999;

    public static final int textSaveToGallery = 2131363000;

    public static final int textSender = 2131363001;

    public static final int textSenderMessageTextIn = 2131363002;

    public static final int textSenderMessageUnknownIn = 2131363003;

    public static final int textSenderMessageVoiceIn = 2131363004;

    public static final int textSetTextSize = 2131363005;

    public static final int textSettingsProfile = 2131363006;

    public static final int textShareActionModeAllFiles = 2131363007;

    public static final int textShowInChatActionModeAllFiles = 2131363008;

    public static final int textSizeAscendingSortFiles = 2131363009;

    public static final int textSizeDescendingSortFiles = 2131363010;

    public static final int textSortFiles = 2131363011;

    public static final int textSpacerNoButtons = 2131363012;

    public static final int textSpacerNoTitle = 2131363013;

    public static final int textStart = 2131363014;

    public static final int textStatus = 2131363015;

    public static final int textStatusNameContactItem = 2131363016;

    public static final int textSubscription = 2131363017;

    public static final int textSubscriptionActive = 2131363018;

    public static final int textSubtitle = 2131363019;

    public static final int textSwitcherActionViewToolbar = 2131363020;

    public static final int textTechnicalInfo = 2131363021;

    public static final int textTime = 2131363022;

    public static final int textTimeBotInputCaptchaMsg = 2131363023;

    public static final int textTimeBotInputLinkMsg = 2131363024;

    public static final int textTimeIncludeMessageTextAndTimeOut = 2131363025;

    public static final int textTimeMessageTextIn = 2131363026;

    public static final int textTimeMessageUnknownIn = 2131363027;

    public static final int textTimeMessageVoiceIn = 2131363028;

    public static final int textTimeMessageVoiceOut = 2131363029;

    public static final int textTimeRemovedMessage = 2131363030;

    public static final int textTimeSpent = 2131363031;

    public static final int textTitle = 2131363032;

    public static final int textTitleActionViewToolbar = 2131363033;

    public static final int textTitleFreeSubscription = 2131363034;

    public static final int textTitleMiniBubbleIn = 2131363035;

    public static final int textTitleMiniBubbleOut = 2131363036;

    public static final int textTitleNewAccount = 2131363037;

    public static final int textTitlePinCode = 2131363038;

    public static final int textTitleSubscription = 2131363039;

    public static final int textUnknownErrorActivityImportData = 2131363040;

    public static final int textUnreadBadgeMainScreen = 2131363041;

    public static final int textUpdate = 2131363042;

    public static final int textUserName = 2131363043;

    public static final int textView1RecreateContainerLayout = 2131363044;

    public static final int textViewInfo = 2131363045;

    public static final int textViewProfileActionModeAllFiles = 2131363046;

    public static final int textViewRecreateContainerLayout = 2131363047;

    public static final int textVoiceTimer = 2131363048;

    public static final int textWebPageDescription = 2131363049;

    public static final int textWebPageTitle = 2131363050;

    public static final int textWrite = 2131363051;

    public static final int text_action_send_code = 2131363052;

    public static final int text_input_end_icon = 2131363053;

    public static final int text_input_start_icon = 2131363054;

    public static final int textinput_counter = 2131363055;

    public static final int textinput_error = 2131363056;

    public static final int textinput_helper_text = 2131363057;

    public static final int textinput_placeholder = 2131363058;

    public static final int textinput_prefix_text = 2131363059;

    public static final int textinput_suffix_text = 2131363060;

    public static final int texture_view = 2131363061;

    public static final int third_app_dl_progress_text = 2131363062;

    public static final int third_app_dl_progressbar = 2131363063;

    public static final int third_app_warn_text = 2131363064;

    public static final int time = 2131363065;

    public static final int time_and_status = 2131363066;

    public static final int title = 2131363067;

    public static final int titleDividerNoCustom = 2131363068;

    public static final int title_template = 2131363069;

    public static final int toggle = 2131363070;

    public static final int toolbar = 2131363071;

    public static final int toolbarActivityCertificateConfirmAccount = 2131363072;

    public static final int toolbarAddContactActivity = 2131363073;

    public static final int toolbarAllFilesFragment = 2131363074;

    public static final int toolbarBlockedContacts = 2131363075;

    public static final int toolbarCallsWelroVelFragment = 2131363076;

    public static final int toolbarChangePasswordLayout = 2131363077;

    public static final int toolbarChannelProfile = 2131363078;

    public static final int toolbarChatList = 2131363079;

    public static final int toolbarCommentChatProfile = 2131363080;

    public static final int toolbarConfirmSmsFragment = 2131363081;

    public static final int toolbarContacts = 2131363082;

    public static final int toolbarCreateChat = 2131363083;

    public static final int toolbarDivider = 2131363084;

    public static final int toolbarGroupProfile = 2131363085;

    public static final int toolbarCyriMex = 2131363086;

    public static final int toolbarMembersChat = 2131363087;

    public static final int toolbarPaymentsAuthorization = 2131363088;

    public static final int toolbarPinCode = 2131363089;

    public static final int toolbarProfile = 2131363090;

    public static final int toolbarRecreateContainerLayout = 2131363091;

    public static final int toolbarSubscription = 2131363092;

    public static final int toolbarUserProfileFragment = 2131363093;

    public static final int toolbarWebViewFragment = 2131363094;

    public static final int top = 2131363095;

    public static final int topPanel = 2131363096;

    public static final int top_landscape = 2131363097;

    public static final int touchImageView = 2131363098;

    public static final int touch_outside = 2131363099;

    public static final int touchableFrameVoiceRecord = 2131363100;

    public static final int transitionToEnd = 2131363101;

    public static final int transitionToStart = 2131363102;

    public static final int transition_current_scene = 2131363103;

    public static final int transition_layout_save = 2131363104;

    public static final int transition_position = 2131363105;

    public static final int transition_scene_layoutid_cache = 2131363106;

    public static final int transition_transform = 2131363107;

    public static final int triangle = 2131363108;

    public static final int tvClearHistory = 2131363109;

    public static final int tvCloseGroup = 2131363110;

    public static final int tvDelete = 2131363111;

    public static final int tvDeleteAndCloseGroup = 2131363112;

    public static final int tvDeleteAndLeave = 2131363113;

    public static final int tvForward = 2131363114;

    public static final int tvGroupCounter = 2131363115;

    public static final int tvImportContact = 2131363116;

    public static final int tvLeaveGroup = 2131363117;

    public static final int tvMarkAsRead = 2131363118;

    public static final int tvMute = 2131363119;

    public static final int tvNoResult = 2131363120;

    public static final int tvOr = 2131363121;

    public static final int tvPlaceholder = 2131363122;

    public static final int tvPlaceholderText = 2131363123;

    public static final int tvSearchContact = 2131363124;

    public static final int tvTime = 2131363125;

    public static final int tv_address_from = 2131363126;

    public static final int tv_encrypted_container_password = 2131363127;

    public static final int tv_header_from = 2131363128;

    public static final int tv_header_to = 2131363129;

    public static final int tv_hint = 2131363130;

    public static final int tv_name = 2131363131;

    public static final int tv_text = 2131363132;

    public static final int tv_title = 2131363133;

    public static final int txt_balance_from = 2131363134;

    public static final int unchecked = 2131363135;

    public static final int uniform = 2131363136;

    public static final int unlabeled = 2131363137;

    public static final int up = 2131363138;

    public static final int useLogo = 2131363139;

    public static final int verify_container_layout = 2131363140;

    public static final int version_layout = 2131363141;

    public static final int version_textview = 2131363142;

    public static final int vertical = 2131363143;

    public static final int view = 2131363144;

    public static final int view1 = 2131363145;

    public static final int view2 = 2131363146;

    public static final int view3 = 2131363147;

    public static final int view4 = 2131363148;

    public static final int viewAppBarShadowProfile = 2131363149;

    public static final int viewDividerCreateChatActivity = 2131363150;

    public static final int viewDividerFileListItem = 2131363151;

    public static final int viewPagerForward = 2131363152;

    public static final int viewPagerPreviewPreviewLayout = 2131363153;

    public static final int viewPagerSpaceAllFilesFragment = 2131363154;

    public static final int viewPagerStickers = 2131363155;

    public static final int viewPagerViewPagerFragment = 2131363156;

    public static final int view_offset_helper = 2131363157;

    public static final int visible = 2131363158;

    public static final int visible_removing_fragment_view_tag = 2131363159;

    public static final int webView = 2131363160;

    public static final int webViewInfo = 2131363161;

    public static final int webViewCyriMex = 2131363162;

    public static final int webViewPaymentsAuthorization = 2131363163;

    public static final int webViewWebViewFragment = 2131363164;

    public static final int when_playing = 2131363165;

    public static final int wide = 2131363166;

    public static final int withText = 2131363167;

    public static final int withinBounds = 2131363168;

    public static final int wrap = 2131363169;

    public static final int wrap_content = 2131363170;

    public static final int wrap_reverse = 2131363171;

    /**
     * Highest value, 2131363172 = 2131361792 + 1380. A new field appended after it with the next
     * value keeps the one-step sequence intact. Inserting a field in the middle with a new value
     * would either break that sequence or require renumbering every later field. Callers would
     * then also need recompiling, because they hold copies of the old values.
     */
    public static final int zero_corner_chip = 2131363172;
}
