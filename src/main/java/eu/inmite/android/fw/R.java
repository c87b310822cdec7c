package eu.inmite.android.fw;

public final class R {

    public static final class attr {
        public static final int actionBarDivider = 2130968579;
        public static final int actionBarItemBackground = 2130968580;
        public static final int actionBarSize = 2130968582;
        public static final int actionBarSplitStyle = 2130968583;
        public static final int actionBarStyle = 2130968584;
        public static final int actionBarTabBarStyle = 2130968585;
        public static final int actionBarTabStyle = 2130968586;
        public static final int actionBarTabTextStyle = 2130968587;
        public static final int actionBarWidgetTheme = 2130968589;
        public static final int actionButtonStyle = 2130968590;
        public static final int actionDropDownStyle = 2130968591;
        public static final int actionMenuTextAppearance = 2130968593;
        public static final int actionMenuTextColor = 2130968594;
        public static final int actionModeBackground = 2130968595;
        public static final int actionModeCloseButtonStyle = 2130968596;
        public static final int actionModeCloseDrawable = 2130968598;
        public static final int actionModePopupWindowStyle = 2130968603;
        public static final int actionModeShareDrawable = 2130968605;
        public static final int actionModeSplitBackground = 2130968606;
        public static final int actionModeStyle = 2130968607;
        public static final int actionOverflowButtonStyle = 2130968610;
        public static final int activityChooserViewStyle = 2130968616;
        public static final int background = 2130968651;
        public static final int backgroundSplit = 2130968658;
        public static final int backgroundStacked = 2130968659;
        public static final int bmbItemStyle = 2130968696;
        public static final int bmbStyle = 2130968697;
        public static final int bmb_background = 2130968698;
        public static final int bmb_overflowIcon = 2130968699;
        public static final int bmb_separator = 2130968700;
        public static final int buttonStyleSmall = 2130968737;
        public static final int customNavigationLayout = 2130969048;
        public static final int displayOptions = 2130969071;
        public static final int divider = 2130969072;
        public static final int dividerVertical = 2130969079;
        public static final int dropDownListViewStyle = 2130969097;
        public static final int dropdownListPreferredItemHeight = 2130969098;
        public static final int expandActivityOverflowButtonDrawable = 2130969134;
        public static final int height = 2130969229;
        public static final int homeAsUpIndicator = 2130969243;
        public static final int homeLayout = 2130969244;
        public static final int icon = 2130969248;
        public static final int iconifiedByDefault = 2130969256;
        public static final int indeterminateProgressStyle = 2130969268;
        public static final int initialActivityCount = 2130969274;
        public static final int itemBackground = 2130969281;
        public static final int itemPadding = 2130969290;
        public static final int itemTextAppearance = 2130969304;
        public static final int layout_baselineAligned = 2130969331;
        public static final int layout_enableWrap = 2130969387;
        public static final int layout_minTitleWidth = 2130969398;
        public static final int layout_preferTitle = 2130969400;
        public static final int layout_titleGravity = 2130969404;
        public static final int listPopupWindowStyle = 2130969420;
        public static final int listPreferredItemHeightSmall = 2130969423;
        public static final int listPreferredItemPaddingLeft = 2130969425;
        public static final int listPreferredItemPaddingRight = 2130969426;
        public static final int logo = 2130969429;
        public static final int navigationMode = 2130969587;
        public static final int popupMenuStyle = 2130969642;
        public static final int preserveIconSpacing = 2130969649;
        public static final int progressBarPadding = 2130969652;
        public static final int progressBarStyle = 2130969653;
        public static final int queryHint = 2130969658;
        public static final int selectableItemBackground = 2130969726;
        public static final int spinnerDropDownItemStyle = 2130969769;
        public static final int subtitle = 2130969811;
        public static final int subtitleTextStyle = 2130969815;
        public static final int textAppearanceLargePopupMenu = 2130969882;
        public static final int textAppearanceListItemSmall = 2130969886;
        public static final int textAppearanceSearchResultSubtitle = 2130969889;
        public static final int textAppearanceSearchResultTitle = 2130969890;
        public static final int textAppearanceSmallPopupMenu = 2130969891;
        public static final int textColorSearchUrl = 2130969903;
        public static final int title = 2130969950;
        public static final int titleTextStyle = 2130969964;
        public static final int windowActionBar = 2130970032;
        public static final int windowActionBarOverlay = 2130970033;
        public static final int windowActionModeOverlay = 2130970034;
        public static final int windowMinWidthMajor = 2130970039;
        public static final int windowMinWidthMinor = 2130970040;
        public static final int windowNoTitle = 2130970041;

        private attr() {
        }
    }

    public static final class bool {
        public static final int config_fw_allowForceDebug;
        public static final int ga_autoActivityTracking = 2131034118;
        public static final int ga_reportUncaughtExceptions = 2131034119;

        static {
            config_fw_allowForceDebug = 2131034114;
        }

        private bool() {
        }
    }

    public static final class color {
        public static final int backgound = 2131099677;
        public static final int backgound_active = 2131099678;
        public static final int backgound_header = 2131099679;
        public static final int backgound_ok = 2131099680;
        public static final int backgound_transparent = 2131099681;
        public static final int backgound_warning = 2131099682;
        public static final int menu_separator_gray;
        public static final int text_disabled = 2131100498;
        public static final int text_important = 2131100499;
        public static final int text_inverse = 2131100500;
        public static final int text_inverse_disabled = 2131100501;
        public static final int text_normal = 2131100502;
        public static final int text_ok = 2131100503;
        public static final int text_problem = 2131100504;
        public static final int text_warning = 2131100505;

        static {
            menu_separator_gray = 2131100395;
        }

        private color() {
        }
    }

    public static final class dimen {
        public static final int bottombar_button_height = 2131165267;
        public static final int bottombar_button_width = 2131165268;
        public static final int content_marginHorizontal = 2131165285;
        public static final int content_marginHorizontalBig = 2131165286;
        public static final int content_marginHorizontalMedium = 2131165287;
        public static final int content_marginHorizontalSmall = 2131165288;
        public static final int content_marginHorizontalSmallest = 2131165289;
        public static final int content_marginVertical = 2131165290;
        public static final int content_marginVerticalBig = 2131165291;
        public static final int content_marginVerticalSmall = 2131165292;
        public static final int content_marginVertical_special = 2131165293;
        public static final int grid_1 = 2131165350;
        public static final int grid_10 = 2131165351;
        public static final int grid_11 = 2131165352;
        public static final int grid_12 = 2131165353;
        public static final int grid_13 = 2131165354;
        public static final int grid_2;
        public static final int grid_3;
        public static final int grid_4 = 2131165357;
        public static final int grid_5 = 2131165358;
        public static final int grid_6 = 2131165359;
        public static final int grid_7 = 2131165360;
        public static final int grid_8 = 2131165361;
        public static final int grid_9 = 2131165362;
        public static final int grid_half = 2131165363;
        public static final int preferences_padding = 2131166019;

        static {
            grid_2 = 2131165355;
            grid_3 = 2131165356;
        }

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_content_menu;
        public static final int ic_indicator_error = 2131231122;
        public static final int ic_indicator_ok = 2131231123;

        static {
            bg_content_menu = 2131230879;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom = 2131361930;
        public static final int bottom_bar_overflow = 2131361931;
        public static final int center = 2131361965;
        public static final int disableHome = 2131362034;
        public static final int edit_query = 2131362059;
        public static final int homeAsUp = 2131362129;
        public static final int image_loader_tag_id = 2131362141;
        public static final int listMode = 2131362193;
        public static final int message_configuration_loaded = 2131362235;
        public static final int message_configuration_loading_failed = 2131362236;
        public static final int message_connectivity_offline = 2131362237;
        public static final int message_connectivity_online = 2131362238;
        public static final int message_service_available = 2131362239;
        public static final int normal = 2131362288;
        public static final int popupMenu;
        public static final int root_container = 2131362360;
        public static final int showCustom = 2131362411;
        public static final int showHome = 2131362412;
        public static final int showTitle = 2131362413;
        public static final int tabMode = 2131362454;
        public static final int top = 2131362499;
        public static final int update_service_progress_started = 2131362542;
        public static final int update_service_progress_stoped = 2131362543;
        public static final int useLogo = 2131362544;
        public static final int wrap_content = 2131362565;

        static {
            popupMenu = 2131362330;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_singlepane_empty = 2131558435;
        public static final int preference_list_content = 2131558540;

        private layout() {
        }
    }

    public static final class string {
        public static final int ab_menu_about = 2131951904;
        public static final int and = 2131952837;
        public static final int app_name = 2131952839;
        public static final int cancel = 2131953904;
        public static final int com_example_app_BaseActivity = 2131954092;
        public static final int config_crittercism_app_key;
        public static final int config_flurry_api_key;
        public static final int config_fw_logLevelForNonDebugBuilds;
        public static final int config_fw_logtag;
        public static final int day_earlier = 2131954590;
        public static final int day_later = 2131954592;
        public static final int day_today = 2131954597;
        public static final int day_tomorrow = 2131954598;
        public static final int day_week = 2131954601;
        public static final int day_week_next = 2131954602;
        public static final int day_yesterday = 2131954603;
        public static final int description_overflow = 2131954788;
        public static final int error_network_error = 2131954933;
        public static final int error_network_offline = 2131954934;
        public static final int error_server_down = 2131954936;
        public static final int ga_logLevel = 2131955080;
        public static final int ga_trackingId;
        public static final int loading = 2131955440;
        public static final int no = 2131956082;
        public static final int ok = 2131956112;
        public static final int remove_item = 2131957022;
        public static final int rename_item = 2131957023;
        public static final int rename_item_name_to = 2131957024;
        public static final int rename_item_new_name = 2131957025;
        public static final int separator = 2131957276;
        public static final int share_by = 2131957339;
        public static final int yes = 2131958163;

        static {
            config_crittercism_app_key = 2131954130;
            config_flurry_api_key = 2131954133;
            config_fw_logLevelForNonDebugBuilds = 2131954134;
            config_fw_logtag = 2131954135;
            ga_trackingId = 2131955081;
        }

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] BottomMenuBar = {2130968698, 2130968699, 2130968700};
        public static final int[] BottomMenuBarStyles = {2130968696, 2130968697};
        public static final int BottomMenuBarStyles_bmbItemStyle = 0;
        public static final int BottomMenuBarStyles_bmbStyle = 1;
        public static final int BottomMenuBar_bmb_background = 0;
        public static final int BottomMenuBar_bmb_overflowIcon = 1;
        public static final int BottomMenuBar_bmb_separator = 2;
        public static final int[] RowHolderLayout = {2130969331, 2130969387, 2130969398, 2130969400, 2130969404};
        public static final int RowHolderLayout_layout_baselineAligned = 0;
        public static final int RowHolderLayout_layout_enableWrap = 1;
        public static final int RowHolderLayout_layout_minTitleWidth = 2;
        public static final int RowHolderLayout_layout_preferTitle = 3;
        public static final int RowHolderLayout_layout_titleGravity = 4;

        private styleable() {
        }
    }

    private R() {
    }
}
