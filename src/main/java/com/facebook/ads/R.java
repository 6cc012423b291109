package com.facebook.ads;

public final class R {

    public static final class attr {
        public static final int allowShortcuts = 0x7f01014d;
        public static final int buttonSize = 0x7f01019c;
        public static final int circleCrop = 0x7f01015d;
        public static final int colorScheme = 0x7f01019d;
        public static final int contentProviderUri = 0x7f010110;
        public static final int corpusId = 0x7f01010e;
        public static final int corpusVersion = 0x7f01010f;
        public static final int defaultIntentAction = 0x7f01014a;
        public static final int defaultIntentActivity = 0x7f01014c;
        public static final int defaultIntentData = 0x7f01014b;
        public static final int documentMaxAgeSecs = 0x7f010114;
        public static final int featureType = 0x7f010194;
        public static final int imageAspectRatio = 0x7f01015c;
        public static final int imageAspectRatioAdjust = 0x7f01015b;
        public static final int indexPrefixes = 0x7f010191;
        public static final int inputEnabled = 0x7f010152;
        public static final int layoutManager = 0x7f010175;
        public static final int noIndex = 0x7f01018f;
        public static final int paramName = 0x7f010135;
        public static final int paramValue = 0x7f010136;
        public static final int perAccountTemplate = 0x7f010115;
        public static final int reverseLayout = 0x7f010177;
        public static final int schemaOrgProperty = 0x7f010193;
        public static final int schemaOrgType = 0x7f010112;
        public static final int scopeUris = 0x7f01019e;
        public static final int searchEnabled = 0x7f010147;
        public static final int searchLabel = 0x7f010148;
        public static final int sectionContent = 0x7f01014f;
        public static final int sectionFormat = 0x7f01018e;
        public static final int sectionId = 0x7f01018d;
        public static final int sectionType = 0x7f01014e;
        public static final int sectionWeight = 0x7f010190;
        public static final int semanticallySearchable = 0x7f010113;
        public static final int settingsDescription = 0x7f010149;
        public static final int sourceClass = 0x7f010153;
        public static final int spanCount = 0x7f010176;
        public static final int stackFromEnd = 0x7f010178;
        public static final int subsectionSeparator = 0x7f010192;
        public static final int toAddressesSection = 0x7f010157;
        public static final int trimmable = 0x7f010111;
        public static final int userInputSection = 0x7f010155;
        public static final int userInputTag = 0x7f010154;
        public static final int userInputValue = 0x7f010156;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f0d007b;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0d001f;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0d0020;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0d0021;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0d0022;
        public static final int common_google_signin_btn_text_light = 0x7f0d007c;
        public static final int common_google_signin_btn_text_light_default = 0x7f0d0023;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0d0024;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0d0025;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0d0026;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090094;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f090095;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f090096;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f020073;
        public static final int common_google_signin_btn_icon_dark = 0x7f020074;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020075;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020076;
        public static final int common_google_signin_btn_icon_light = 0x7f020079;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02007a;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02007b;
        public static final int common_google_signin_btn_text_dark = 0x7f02007d;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02007e;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02007f;
        public static final int common_google_signin_btn_text_light = 0x7f020082;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020083;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020084;
    }

    public static final class id {
        public static final int adjust_height = 0x7f0f0078;
        public static final int adjust_width = 0x7f0f0079;
        public static final int auto = 0x7f0f003f;
        public static final int center = 0x7f0f0041;
        public static final int contact = 0x7f0f0073;
        public static final int dark = 0x7f0f0095;
        public static final int demote_common_words = 0x7f0f008c;
        public static final int demote_rfc822_hostnames = 0x7f0f008d;
        public static final int email = 0x7f0f0074;
        public static final int html = 0x7f0f0088;
        public static final int icon_only = 0x7f0f0092;
        public static final int icon_uri = 0x7f0f006a;
        public static final int index_entity_types = 0x7f0f008e;
        public static final int instant_message = 0x7f0f0075;
        public static final int intent_action = 0x7f0f006b;
        public static final int intent_activity = 0x7f0f006c;
        public static final int intent_data = 0x7f0f006d;
        public static final int intent_data_id = 0x7f0f006e;
        public static final int intent_extra_data = 0x7f0f006f;
        public static final int item_touch_helper_previous_elevation = 0x7f0f0006;
        public static final int large_icon_uri = 0x7f0f0070;
        public static final int light = 0x7f0f0096;
        public static final int match_global_nicknames = 0x7f0f008f;
        public static final int none = 0x7f0f0028;
        public static final int normal = 0x7f0f002a;
        public static final int omnibox_title_section = 0x7f0f0090;
        public static final int omnibox_url_section = 0x7f0f0091;
        public static final int plain = 0x7f0f0089;
        public static final int radio = 0x7f0f00b8;
        public static final int rfc822 = 0x7f0f008a;
        public static final int standard = 0x7f0f0093;
        public static final int text = 0x7f0f0010;
        public static final int text1 = 0x7f0f0071;
        public static final int text2 = 0x7f0f0011;
        public static final int thing_proto = 0x7f0f0072;
        public static final int toolbar = 0x7f0f016f;
        public static final int url = 0x7f0f008b;
        public static final int wide = 0x7f0f0094;
        public static final int wrap_content = 0x7f0f003e;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0c0007;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f080013;
        public static final int common_google_play_services_enable_text = 0x7f080014;
        public static final int common_google_play_services_enable_title = 0x7f080015;
        public static final int common_google_play_services_install_button = 0x7f080016;
        public static final int common_google_play_services_install_text = 0x7f080017;
        public static final int common_google_play_services_install_title = 0x7f080018;
        public static final int common_google_play_services_notification_ticker = 0x7f080019;
        public static final int common_google_play_services_unknown_issue = 0x7f08001a;
        public static final int common_google_play_services_unsupported_text = 0x7f08001b;
        public static final int common_google_play_services_update_button = 0x7f08001c;
        public static final int common_google_play_services_update_text = 0x7f08001d;
        public static final int common_google_play_services_update_title = 0x7f08001e;
        public static final int common_google_play_services_updating_text = 0x7f08001f;
        public static final int common_google_play_services_wear_update_text = 0x7f080020;
        public static final int common_open_on_phone = 0x7f080021;
        public static final int common_signin_button_text = 0x7f080022;
        public static final int common_signin_button_text_long = 0x7f080023;
    }

    public static final class styleable {
        public static final int[] Corpus = {0x7f01010e, 0x7f01010f, 0x7f010110, 0x7f010111, 0x7f010112, 0x7f010113, 0x7f010114, 0x7f010115};
        public static final int Corpus_contentProviderUri = 0x00000002;
        public static final int Corpus_corpusId = 0x00000000;
        public static final int Corpus_corpusVersion = 0x00000001;
        public static final int Corpus_documentMaxAgeSecs = 0x00000006;
        public static final int Corpus_perAccountTemplate = 0x00000007;
        public static final int Corpus_schemaOrgType = 0x00000004;
        public static final int Corpus_semanticallySearchable = 0x00000005;
        public static final int Corpus_trimmable = 0x00000003;
        public static final int[] FeatureParam = {0x7f010135, 0x7f010136};
        public static final int FeatureParam_paramName = 0x00000000;
        public static final int FeatureParam_paramValue = 0x00000001;
        public static final int[] GlobalSearch = {0x7f010147, 0x7f010148, 0x7f010149, 0x7f01014a, 0x7f01014b, 0x7f01014c};
        public static final int GlobalSearchCorpus_allowShortcuts = 0x00000000;
        public static final int[] GlobalSearchCorpus = {0x7f01014d};
        public static final int GlobalSearchSection_sectionContent = 0x00000001;
        public static final int GlobalSearchSection_sectionType = 0x00000000;
        public static final int[] GlobalSearchSection = {0x7f01014e, 0x7f01014f};
        public static final int GlobalSearch_defaultIntentAction = 0x00000003;
        public static final int GlobalSearch_defaultIntentActivity = 0x00000005;
        public static final int GlobalSearch_defaultIntentData = 0x00000004;
        public static final int GlobalSearch_searchEnabled = 0x00000000;
        public static final int GlobalSearch_searchLabel = 0x00000001;
        public static final int GlobalSearch_settingsDescription = 0x00000002;
        public static final int IMECorpus_inputEnabled = 0x00000000;
        public static final int IMECorpus_sourceClass = 0x00000001;
        public static final int IMECorpus_toAddressesSection = 0x00000005;
        public static final int IMECorpus_userInputSection = 0x00000003;
        public static final int IMECorpus_userInputTag = 0x00000002;
        public static final int IMECorpus_userInputValue = 0x00000004;
        public static final int[] IMECorpus = {0x7f010152, 0x7f010153, 0x7f010154, 0x7f010155, 0x7f010156, 0x7f010157};
        public static final int LoadingImageView_circleCrop = 0x00000002;
        public static final int LoadingImageView_imageAspectRatio = 0x00000001;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000000;
        public static final int[] LoadingImageView = {0x7f01015b, 0x7f01015c, 0x7f01015d};
        public static final int RecyclerView_android_descendantFocusability = 0x00000001;
        public static final int RecyclerView_android_orientation = 0x00000000;
        public static final int RecyclerView_layoutManager = 0x00000002;
        public static final int RecyclerView_reverseLayout = 0x00000004;
        public static final int RecyclerView_spanCount = 0x00000003;
        public static final int RecyclerView_stackFromEnd = 0x00000005;
        public static final int[] RecyclerView = {android.R.attr.orientation, android.R.attr.descendantFocusability, 0x7f010175, 0x7f010176, 0x7f010177, 0x7f010178, 0x7f010179, 0x7f01017a, 0x7f01017b, 0x7f01017c, 0x7f01017d};
        public static final int Section_indexPrefixes = 0x00000004;
        public static final int Section_noIndex = 0x00000002;
        public static final int Section_schemaOrgProperty = 0x00000006;
        public static final int Section_sectionFormat = 0x00000001;
        public static final int Section_sectionId = 0x00000000;
        public static final int Section_sectionWeight = 0x00000003;
        public static final int Section_subsectionSeparator = 0x00000005;
        public static final int[] Section = {0x7f01018d, 0x7f01018e, 0x7f01018f, 0x7f010190, 0x7f010191, 0x7f010192, 0x7f010193};
        public static final int SectionFeature_featureType = 0x00000000;
        public static final int[] SectionFeature = {0x7f010194};
        public static final int SignInButton_buttonSize = 0x00000000;
        public static final int SignInButton_colorScheme = 0x00000001;
        public static final int SignInButton_scopeUris = 0x00000002;
        public static final int[] SignInButton = {0x7f01019c, 0x7f01019d, 0x7f01019e};
    }
}
