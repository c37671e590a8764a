package com.dallalix.mystery;

public final class R {
    private R() {
    }

    public static final class color {
        public static int app_window_background = 0x7f06001e;
        public static int black = 0x7f060023;
        public static int fusion_auth_page_bg = 0x7f060037;
        public static int fusion_brand_primary = 0x7f060038;
        public static int ic_launcher_background = 0x7f06003c;
        public static int purple_200 = 0x7f060054;
        public static int purple_500 = 0x7f060055;
        public static int purple_700 = 0x7f060056;
        public static int splash_icon_background = 0x7f06005d;
        public static int teal_200 = 0x7f060064;
        public static int teal_700 = 0x7f060065;
        public static int white = 0x7f06006a;

        private color() {
        }
    }

    public static final class drawable {
        public static int ali_pay = 0x7f08004f;
        public static int box_cover = 0x7f08005c;
        public static int box_rarity_general = 0x7f08005d;
        public static int box_rarity_high = 0x7f08005e;
        public static int box_rarity_legendary = 0x7f08005f;
        public static int box_rarity_rare = 0x7f080060;
        public static int fusion_nav_close = 0x7f080072;
        public static int fusion_number_login_btn_bg = 0x7f080073;
        public static int fusion_privacy_alert_btn_bg = 0x7f080075;
        public static int fusion_sms_field_bg = 0x7f080077;
        public static int fusion_sms_login_btn_disabled = 0x7f080078;
        public static int home_daily = 0x7f08007c;
        public static int home_lucky = 0x7f08007d;
        public static int home_play = 0x7f08007e;
        public static int home_task = 0x7f08007f;
        public static int ic_empty_box = 0x7f080087;
        public static int ic_fusion_nav_back = 0x7f080088;
        public static int ic_fusion_sms_lock = 0x7f080089;
        public static int ic_fusion_sms_shield = 0x7f08008a;
        public static int ic_launcher = 0x7f08008b;
        public static int ico_edit_gray = 0x7f08008c;
        public static int img = 0x7f08008d;
        public static int logo = 0x7f08008e;
        public static int round_logo = 0x7f08009c;
        public static int user_avatar = 0x7f0800a0;
        public static int wx_pay = 0x7f0800a1;

        private drawable() {
        }
    }

    public static final class id {
        public static int fusion_protocol_progress = 0x7f090086;
        public static int fusion_protocol_toolbar = 0x7f090087;
        public static int fusion_protocol_webview = 0x7f090088;
        public static int fusion_sms_app_name = 0x7f090093;
        public static int fusion_sms_auto_phone = 0x7f090094;
        public static int fusion_sms_back = 0x7f090095;
        public static int fusion_sms_back_link = 0x7f090096;
        public static int fusion_sms_code_et = 0x7f090097;
        public static int fusion_sms_get_code = 0x7f090098;
        public static int fusion_sms_login = 0x7f09009a;
        public static int fusion_sms_logo = 0x7f09009b;
        public static int fusion_sms_phone_et = 0x7f09009c;
        public static int fusion_sms_phone_row = 0x7f09009d;
        public static int fusion_sms_privacy_cb = 0x7f09009e;
        public static int fusion_sms_privacy_tv = 0x7f09009f;
        public static int fusion_sms_title = 0x7f0900a0;
        public static int tv_logintext = 0x7f090118;
        public static int tv_otherNumber = 0x7f090119;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_fusion_auth_protocol_webview = 0x7f0c001c;
        public static int fusion_custom_body = 0x7f0c0026;
        public static int fusion_horizontal_body = 0x7f0c0027;
        public static int fusion_sms_auth_custom = 0x7f0c0028;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int account_security_copyright_line1 = 0x7f0f001b;
        public static int account_security_copyright_line2 = 0x7f0f001c;
        public static int app_name = 0x7f0f0021;
        public static int back = 0x7f0f0024;
        public static int cabinet = 0x7f0f0025;
        public static int cabinet_empty = 0x7f0f0026;
        public static int cabinet_select = 0x7f0f0027;
        public static int cabinet_tab_all = 0x7f0f0028;
        public static int cabinet_tab_completed = 0x7f0f0029;
        public static int cabinet_tab_opened = 0x7f0f002a;
        public static int cabinet_tab_redeemed = 0x7f0f002b;
        public static int cabinet_tab_to_claim = 0x7f0f002c;
        public static int cabinet_tab_to_open = 0x7f0f002d;
        public static int cabinet_tab_to_receive = 0x7f0f002e;
        public static int cabinet_tab_to_ship = 0x7f0f002f;
        public static int cabinet_tab_unopened = 0x7f0f0030;
        public static int fusion_login_agreement_lead = 0x7f0f003d;
        public static int fusion_login_agreement_tail = 0x7f0f003e;
        public static int fusion_login_agreement_tianyi = 0x7f0f003f;
        public static int fusion_login_carrier_hint = 0x7f0f0040;
        public static int fusion_login_masked_placeholder = 0x7f0f0041;
        public static int fusion_login_other_phone_button = 0x7f0f0042;
        public static int fusion_login_privacy_bracket = 0x7f0f0043;
        public static int fusion_login_tianyi_dialog_title = 0x7f0f0044;
        public static int fusion_login_user_service_bracket = 0x7f0f0045;
        public static int fusion_privacy_alert_confirm = 0x7f0f0046;
        public static int fusion_privacy_alert_title = 0x7f0f0047;
        public static int fusion_sms_agree_protocol_toast = 0x7f0f0048;
        public static int fusion_sms_invalid_phone = 0x7f0f0049;
        public static int home = 0x7f0f0050;
        public static int login_agreement_privacy = 0x7f0f0053;
        public static int login_agreement_service = 0x7f0f0054;
        public static int login_agreement_text = 0x7f0f0055;
        public static int login_back_to_home = 0x7f0f0056;
        public static int login_button = 0x7f0f0057;
        public static int login_code_hint = 0x7f0f0058;
        public static int login_fusion_one_tap = 0x7f0f0059;
        public static int login_get_code = 0x7f0f005a;
        public static int login_or_sms = 0x7f0f005b;
        public static int login_phone_hint = 0x7f0f005c;
        public static int login_sms_login_link = 0x7f0f005d;
        public static int login_title = 0x7f0f005e;
        public static int privacy_btn_agree = 0x7f0f00a3;
        public static int privacy_btn_disagree = 0x7f0f00a4;
        public static int privacy_dialog_agree_hint = 0x7f0f00a5;
        public static int privacy_dialog_content = 0x7f0f00a6;
        public static int privacy_dialog_title = 0x7f0f00a7;
        public static int privacy_dialog_welcome = 0x7f0f00a8;
        public static int privacy_disagree_toast = 0x7f0f00a9;
        public static int privacy_link_user_agreement = 0x7f0f00aa;
        public static int privacy_link_user_policy = 0x7f0f00ab;
        public static int profile = 0x7f0f00ac;
        public static int store = 0x7f0f00b6;

        private string() {
        }
    }

    public static final class style {
        public static int FusionNumberAuthTheme = 0x7f1000a6;
        public static int Theme_Blindbox = 0x7f100111;
        public static int Theme_FusionAuthProtocol = 0x7f100112;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;
        public static int network_security_config = 0x7f120002;

        private xml() {
        }
    }
}
