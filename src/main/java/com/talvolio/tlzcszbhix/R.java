package com.talvolio.tlzcszbhix;

public final class R {
    private R() {

    }

    public static final class anim {
        public static int slide_out_left = 2130771994;
        public static int slide_out_right = 2130771995;
        public static int sysdk_slide_in_left = 2130771996;
        public static int sysdk_slide_in_right = 2130771997;
        public static int sysdk_slide_out_left = 2130771998;
        public static int sysdk_slide_out_right = 2130771999;

        private anim() {
        }
    }

    public static final class attr {
        public static int background = 2130903095;
        public static int background_corlor = 2130903100;
        public static int imRedId = 2130903277;
        public static int imResId = 2130903278;
        public static int isShowIm = 2130903285;
        public static int isShowLine = 2130903286;
        public static int progressBorderWidth = 2130903430;
        public static int showArrow = 2130903451;
        public static int textHint = 2130903493;
        public static int tvTitle = 2130903534;

        private attr() {
        }
    }

    public static final class color {
        public static int activityBlueButton = 2131034139;
        public static int activityTextMainClor = 2131034140;
        public static int activityTitle = 2131034141;
        public static int bg_color = 2131034148;
        public static int black = 2131034149;
        public static int black_b3 = 2131034150;
        public static int cmfxtqalidebhjgwkruvps = 2131034167;
        public static int colorAccent = 2131034168;
        public static int colorPrimary = 2131034169;
        public static int colorPrimaryDark = 2131034170;
        public static int dapqgywxtbrojhsvzilck = 2131034199;
        public static int etascdqfbwipxmhrkvuyj = 2131034206;
        public static int gift_name = 2131034209;
        public static int gqmurvfodlhbncxjzeksypwit = 2131034210;
        public static int gray_5c = 2131034211;
        public static int gray_79 = 2131034212;
        public static int gray_a6 = 2131034213;
        public static int gray_text = 2131034214;
        public static int gray_text2 = 2131034215;
        public static int gray_textcolor = 2131034216;
        public static int gskrvohljaueqpcxnzfbwiydt = 2131034217;
        public static int ijoxhpcusbygmkladvtfqwzre = 2131034220;
        public static int iurzyfoawqtxnelkbmvcjgsp = 2131034221;
        public static int iyjsamdozerpkgctfuwh = 2131034222;
        public static int jfbqdlguxpsonzavekycrmtw = 2131034223;
        public static int jqhwlcduemngxzoktvafryi = 2131034224;
        public static int krgyivxelocquswjdbznh = 2131034225;
        public static int ntulzpbgkcashivyxjrdoqwfm = 2131034243;
        public static int pdfvliutbayecxqrokgzhn = 2131034244;
        public static int red = 2131034253;
        public static int red_text = 2131034254;
        public static int smsedittextcolor = 2131034261;
        public static int tcfhkvqdmrilaewnugopjxsz = 2131034268;
        public static int white = 2131034271;
        public static int xxcolorc_999999 = 2131034272;
        public static int ykjpwixdtehlvrcgqbszmn = 2131034273;
        public static int zelwrqghkmtyadobcxpnuvi = 2131034274;

        private color() {
        }
    }

    public static final class dimen {
        public static int dimen10 = 2131099754;
        public static int dimen120 = 2131099755;
        public static int dimen13 = 2131099756;
        public static int dimen15 = 2131099757;
        public static int dimen20 = 2131099758;
        public static int dimen35 = 2131099759;
        public static int dimen40 = 2131099760;
        public static int dimen5 = 2131099761;
        public static int dimen50 = 2131099762;
        public static int dimen55 = 2131099763;
        public static int dimen8 = 2131099764;
        public static int dimen80 = 2131099765;
        public static int land_margin = 2131099775;
        public static int screen_left = 2131099791;
        public static int sp_13 = 2131099792;
        public static int sp_16 = 2131099793;
        public static int sp_18 = 2131099794;
        public static int sp_20 = 2131099795;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int abortobservingess = 2131165270;
        public static int addeddeserveimg = 2131165271;
        public static int additionsfaintimg = 2131165272;
        public static int advisorlaboriousbg2 = 2131165273;
        public static int afternoonsgrazedimg = 2131165274;
        public static int arrivingtransactmbg = 2131165275;
        public static int avedinstitutionsimg = 2131165276;
        public static int bicorntenimg = 2131165277;
        public static int boilextractimg = 2131165278;
        public static int centuriestribeimg = 2131165287;
        public static int cheeredquartersimg = 2131165288;
        public static int chucklingtransacted_bg = 2131165289;
        public static int cleansignifiesack = 2131165290;
        public static int consequentlyoftenimg = 2131165333;
        public static int constrictswearimg = 2131165334;
        public static int cossetedindociblemal = 2131165335;
        public static int curfewsparrowsimg = 2131165336;
        public static int customthrustingimg = 2131165337;
        public static int darneddescribedimg = 2131165338;
        public static int definitionintemperanceimg = 2131165339;
        public static int discredithiredimg = 2131165340;
        public static int duskysolituderay = 2131165341;
        public static int eachrevengefulimg = 2131165342;
        public static int escapatorsdividerimg = 2131165343;
        public static int exceedpromisesite = 2131165344;
        public static int exitedmetimg = 2131165345;
        public static int extensiveabsurd_pf = 2131165346;
        public static int flaynamedimg = 2131165347;
        public static int grouchymildimg = 2131165350;
        public static int gushedshallowimg = 2131165351;
        public static int hiltdecipheredimg = 2131165352;
        public static int impulsebillhow = 2131165353;
        public static int invertebratecircumspectionimg = 2131165354;
        public static int knowledgebreadthimg = 2131165355;
        public static int lightnesspasteimg = 2131165356;
        public static int locationphysiciansimg = 2131165357;
        public static int maimphoeniximg = 2131165358;
        public static int mashfatheride = 2131165359;
        public static int mistreatedapplyimg = 2131165360;
        public static int partitiondresslow = 2131165373;
        public static int pathalterationbg1 = 2131165374;
        public static int recordingerasedimg = 2131165375;
        public static int speechesfinelying = 2131165376;
        public static int syntaxmuttonund = 2131165378;
        public static int syntaxusageimg = 2131165379;
        public static int thinmidimg = 2131165380;
        public static int threateninglydebateimg = 2131165381;
        public static int toegratefullypsd = 2131165382;
        public static int traipsingnervesimg = 2131165385;
        public static int troducedbucketimg = 2131165386;
        public static int trolleysbawdsord = 2131165387;
        public static int unravelingraysimg = 2131165388;
        public static int unrollinginfamousimg = 2131165389;
        public static int wallpapercustomsimg = 2131165390;
        public static int werenblurredimg = 2131165391;
        public static int whirredweigh_bg = 2131165392;
        public static int whooshinggloriousred = 2131165393;

        private drawable() {
        }
    }

    public static final class id {
        public static int account_icon_image = 2131230764;
        public static int account_image = 2131230765;
        public static int account_textview = 2131230766;
        public static int cleanwhateverlog = 2131230829;
        public static int delete_account_image = 2131230854;
        public static int delete_account_rl = 2131230855;
        public static int deleteaccount_cancel = 2131230856;
        public static int deleteaccount_confirm = 2131230857;
        public static int deleteaccount_text = 2131230858;
        public static int floathidbackground = 2131230886;
        public static int giftbag_rl = 2131230889;
        public static int layxx_toptile_tip_tv = 2131230917;
        public static int progressBar = 2131230950;
        public static int qdrxc_accountbind_email_ll = 2131230954;
        public static int qdrxc_accountbind_facebook_ll = 2131230955;
        public static int qdrxc_accountbind_google_ll = 2131230956;
        public static int qdrxc_accountbind_naver_ll = 2131230957;
        public static int qdrxc_accountbind_notyet_btn = 2131230958;
        public static int qdrxc_accountbind_phone_ll = 2131230959;
        public static int qdrxc_area_code_text = 2131230960;
        public static int qdrxc_ass_bg_iv = 2131230961;
        public static int qdrxc_ass_outside_bg_rl = 2131230962;
        public static int qdrxc_association_iv = 2131230963;
        public static int qdrxc_association_lv = 2131230964;
        public static int qdrxc_bigtext_content_wv = 2131230965;
        public static int qdrxc_cancel_btn = 2131230966;
        public static int qdrxc_changepsw_account_et = 2131230967;
        public static int qdrxc_changepsw_confirm_iv = 2131230968;
        public static int qdrxc_changepsw_newpassword_et = 2131230969;
        public static int qdrxc_changepsw_oldpassword_et = 2131230970;
        public static int qdrxc_changepsw_renewpassword_et = 2131230971;
        public static int qdrxc_changepsw_shownewpassword_iv = 2131230972;
        public static int qdrxc_changepsw_showoldpassword_iv = 2131230973;
        public static int qdrxc_changepsw_showrenewpassword_iv = 2131230974;
        public static int qdrxc_chooseptype_dis_tv = 2131230975;
        public static int qdrxc_chooseptype_icon_iv = 2131230976;
        public static int qdrxc_chooseptype_ll = 2131230977;
        public static int qdrxc_comment_background = 2131230978;
        public static int qdrxc_comment_bottom_imageview = 2131230979;
        public static int qdrxc_comment_gridview = 2131230980;
        public static int qdrxc_common_agreement_tv = 2131230981;
        public static int qdrxc_common_close_imageview = 2131230982;
        public static int qdrxc_common_privacyp_tv = 2131230983;
        public static int qdrxc_common_protocol_acb = 2131230984;
        public static int qdrxc_continue_login_btn = 2131230985;
        public static int qdrxc_continue_register_btn = 2131230986;
        public static int qdrxc_continue_register_textview = 2131230987;
        public static int qdrxc_continue_textview = 2131230988;
        public static int qdrxc_copy_text = 2131230989;
        public static int qdrxc_customserver_close_iv = 2131230990;
        public static int qdrxc_customserver_webview_wv = 2131230991;
        public static int qdrxc_emailbind_account_tv = 2131230992;
        public static int qdrxc_emailbind_btn = 2131230993;
        public static int qdrxc_emailbind_email_et = 2131230994;
        public static int qdrxc_emailbind_emailcode_et = 2131230995;
        public static int qdrxc_emailbind_emailcode_iv = 2131230996;
        public static int qdrxc_emailbind_emailcode_rl = 2131230997;
        public static int qdrxc_emailbind_emailcode_select = 2131230998;
        public static int qdrxc_emailbind_emailcode_send_btn = 2131230999;
        public static int qdrxc_emailbind_password_iv = 2131231000;
        public static int qdrxc_exit_cancel_btn = 2131231001;
        public static int qdrxc_exit_confirm_btn = 2131231002;
        public static int qdrxc_findpsw_account_del_iv = 2131231003;
        public static int qdrxc_findpsw_account_et = 2131231004;
        public static int qdrxc_findpsw_account_rl = 2131231005;
        public static int qdrxc_findpsw_email_del_iv = 2131231006;
        public static int qdrxc_findpsw_email_et = 2131231007;
        public static int qdrxc_findpsw_email_iv = 2131231008;
        public static int qdrxc_findpsw_emailcode_del_iv = 2131231009;
        public static int qdrxc_findpsw_emailcode_et = 2131231010;
        public static int qdrxc_findpsw_emailcode_iv = 2131231011;
        public static int qdrxc_findpsw_emailcode_send_btn = 2131231012;
        public static int qdrxc_findpsw_password_btn = 2131231013;
        public static int qdrxc_findpsw_password_del_iv = 2131231014;
        public static int qdrxc_findpsw_password_email_btn = 2131231015;
        public static int qdrxc_findpsw_password_et = 2131231016;
        public static int qdrxc_findpsw_password_iv = 2131231017;
        public static int qdrxc_findpsw_password_phone_btn = 2131231018;
        public static int qdrxc_findpsw_phone_del_iv = 2131231019;
        public static int qdrxc_findpsw_phone_et = 2131231020;
        public static int qdrxc_findpsw_phone_iv = 2131231021;
        public static int qdrxc_findpsw_phone_rl = 2131231022;
        public static int qdrxc_findpsw_phone_select = 2131231023;
        public static int qdrxc_findpsw_phonecode_del_iv = 2131231024;
        public static int qdrxc_findpsw_phonecode_et = 2131231025;
        public static int qdrxc_findpsw_phonecode_iv = 2131231026;
        public static int qdrxc_findpsw_phonecode_send_btn = 2131231027;
        public static int qdrxc_findpsw_tip_tv = 2131231028;
        public static int qdrxc_findpswphone_account_et = 2131231029;
        public static int qdrxc_findpswphone_password_et = 2131231030;
        public static int qdrxc_floatcustomer_iv = 2131231031;
        public static int qdrxc_floatleft_float_iv = 2131231032;
        public static int qdrxc_floatopen_background_ll = 2131231033;
        public static int qdrxc_floatopen_bindphone_rl = 2131231034;
        public static int qdrxc_floatopen_customer_rl = 2131231035;
        public static int qdrxc_floatopen_float_iv = 2131231036;
        public static int qdrxc_floatopen_gift_rl = 2131231037;
        public static int qdrxc_floatopen_paym_rl = 2131231038;
        public static int qdrxc_floatopen_platform_rl = 2131231039;
        public static int qdrxc_floatopen_switch_rl = 2131231040;
        public static int qdrxc_get_btn = 2131231041;
        public static int qdrxc_gift_code = 2131231042;
        public static int qdrxc_gift_code_content = 2131231043;
        public static int qdrxc_gift_content_tv = 2131231044;
        public static int qdrxc_gift_descript_tv = 2131231045;
        public static int qdrxc_gift_fl = 2131231046;
        public static int qdrxc_gift_get_btn = 2131231047;
        public static int qdrxc_gift_icon_img = 2131231048;
        public static int qdrxc_gift_left_count = 2131231049;
        public static int qdrxc_gift_left_count_content = 2131231050;
        public static int qdrxc_gift_linear = 2131231051;
        public static int qdrxc_gift_lv = 2131231052;
        public static int qdrxc_gift_name_tv = 2131231053;
        public static int qdrxc_gift_term_of_validity_tv = 2131231054;
        public static int qdrxc_gift_tv = 2131231055;
        public static int qdrxc_gift_view = 2131231056;
        public static int qdrxc_good_reputation_image = 2131231057;
        public static int qdrxc_guide_background = 2131231058;
        public static int qdrxc_guide_btn = 2131231059;
        public static int qdrxc_guide_closeimage = 2131231060;
        public static int qdrxc_history_fl = 2131231061;
        public static int qdrxc_history_linear = 2131231062;
        public static int qdrxc_history_lv = 2131231063;
        public static int qdrxc_history_tv = 2131231064;
        public static int qdrxc_history_view = 2131231065;
        public static int qdrxc_loading_dialoghint_tv = 2131231066;
        public static int qdrxc_log_off = 2131231067;
        public static int qdrxc_log_off_rl = 2131231068;
        public static int qdrxc_login_facebook_ll = 2131231069;
        public static int qdrxc_login_google_ll = 2131231070;
        public static int qdrxc_login_naver_ll = 2131231071;
        public static int qdrxc_login_platform_ll = 2131231072;
        public static int qdrxc_login_quick_ll = 2131231073;
        public static int qdrxc_phonebind_btn = 2131231074;
        public static int qdrxc_phonebind_next_btn = 2131231075;
        public static int qdrxc_phonebind_phone_et = 2131231076;
        public static int qdrxc_phonebind_phonecode_et = 2131231077;
        public static int qdrxc_phonebind_phonecode_send_btn = 2131231078;
        public static int qdrxc_platform_close_iv = 2131231079;
        public static int qdrxc_platform_webview_wv = 2131231080;
        public static int qdrxc_platformlogin_account_et = 2131231081;
        public static int qdrxc_platformlogin_account_rl = 2131231082;
        public static int qdrxc_platformlogin_accountdel_iv = 2131231083;
        public static int qdrxc_platformlogin_accountdown_iv = 2131231084;
        public static int qdrxc_platformlogin_changepwd = 2131231085;
        public static int qdrxc_platformlogin_forgetpwd = 2131231086;
        public static int qdrxc_platformlogin_login_btn = 2131231087;
        public static int qdrxc_platformlogin_password_et = 2131231088;
        public static int qdrxc_platformlogin_password_icon_iv = 2131231089;
        public static int qdrxc_platformlogin_passworddel_iv = 2131231090;
        public static int qdrxc_platformlogin_regist_btn = 2131231091;
        public static int qdrxc_ptype_lv = 2131231092;
        public static int qdrxc_refund_close_btn = 2131231093;
        public static int qdrxc_refund_close_rel = 2131231094;
        public static int qdrxc_refund_to_service_btn = 2131231095;
        public static int qdrxc_refund_to_service_rel = 2131231096;
        public static int qdrxc_register_account_et = 2131231097;
        public static int qdrxc_register_account_rl = 2131231098;
        public static int qdrxc_register_accountdel_iv = 2131231099;
        public static int qdrxc_register_entergame_btn = 2131231100;
        public static int qdrxc_register_password_et = 2131231101;
        public static int qdrxc_register_password_icon_iv = 2131231102;
        public static int qdrxc_register_pwddel_iv = 2131231103;
        public static int qdrxc_show_version_iv = 2131231104;
        public static int qdrxc_successlogin_uname_tv = 2131231105;
        public static int qdrxc_successlogin_welcome_tv = 2131231106;
        public static int qdrxc_toptile_back_iv = 2131231107;
        public static int qdrxc_toptile_close_iv = 2131231108;
        public static int qdrxc_toptile_tip_tv = 2131231109;
        public static int qdrxc_version_tv = 2131231110;
        public static int red_view = 2131231114;
        public static int refund_ll_bottom = 2131231115;
        public static int refund_ll_content = 2131231116;
        public static int refund_rl_top = 2131231117;
        public static int scorpiontogetherlog = 2131231123;
        public static int select_listview = 2131231139;
        public static int ucyae_notice_background = 2131231189;
        public static int ucyae_notice_close_imageview = 2131231190;
        public static int ucyae_time_text = 2131231191;
        public static int xrypg_com_close_iv = 2131231206;
        public static int xrypg_com_webview_wv = 2131231207;

        private id() {
        }
    }

    public static final class layout {
        public static int acceptingrebellionslog = 2131427356;
        public static int advertisementsmarrieslog = 2131427357;
        public static int aithrustinglog = 2131427358;
        public static int aroundpassengersess = 2131427359;
        public static int arounpersecutorslog = 2131427360;
        public static int associatepulllog = 2131427361;
        public static int attiremoderntem = 2131427362;
        public static int blockresemblinglog = 2131427363;
        public static int chanteddiurnallog = 2131427366;
        public static int cleanwhateverlog = 2131427367;
        public static int compassperusedtem = 2131427373;
        public static int crescendomarrylog = 2131427374;
        public static int dancersmerchanttip = 2131427376;
        public static int deputygrossght = 2131427377;
        public static int examinediscomposedity = 2131427378;
        public static int extendingplainlog = 2131427379;
        public static int giantessesminionity = 2131427380;
        public static int glacialmasculinelog = 2131427381;
        public static int glidejustlog = 2131427382;
        public static int gradedutmostlog = 2131427383;
        public static int guffvialslog = 2131427384;
        public static int iindbeautytem = 2131427385;
        public static int inventroaredlog = 2131427386;
        public static int joinedsinkingtem = 2131427387;
        public static int juggledreceiveem2 = 2131427388;
        public static int looselycarpenterslog = 2131427390;
        public static int lovelyprotestinglog = 2131427391;
        public static int manageremovinglog = 2131427392;
        public static int massacreinviolableode = 2131427393;
        public static int misbehavingsootyeft = 2131427394;
        public static int mouthyminiatureail = 2131427395;
        public static int onwardrejectedlog = 2131427411;
        public static int owlishpondlog = 2131427412;
        public static int pentthankfulnesslog = 2131427413;
        public static int perhapsetheness = 2131427414;
        public static int princesfreelog = 2131427415;
        public static int prisedbladetip = 2131427416;
        public static int processingswordog2 = 2131427417;
        public static int refilljewelseft = 2131427418;
        public static int scorchesappointtem = 2131427419;
        public static int scorpiontogetherlog = 2131427420;
        public static int sixteenforcelog = 2131427424;
        public static int smallestdoesity = 2131427425;
        public static int sputterchairlog = 2131427426;
        public static int stingsuchlog = 2131427427;
        public static int thickeningcandidlog = 2131427429;
        public static int treesbladdersile = 2131427430;
        public static int uncoveradjoininging = 2131427431;
        public static int unnaturalnessplantslog = 2131427432;
        public static int woketrampledtem = 2131427433;

        private layout() {
        }
    }

    public static final class string {
        public static int acohniumxwpteldksyfvrbz = 2131623963;
        public static int ad_switch_config = 2131623964;
        public static int afvsikgwmhuxtpcoynzle = 2131623965;
        public static int agqbvlifeuzdtwskyomnrjch = 2131623966;
        public static int aioqcgypbtejufsxmdlvwh = 2131623967;
        public static int azdbwgqjltyesicnfhux = 2131623970;
        public static int bfiwvzqkucmotrsldnjxhgap = 2131623971;
        public static int bjoirahnqmspxvwykdguetzcl = 2131623972;
        public static int bvzymcjxlkqshngoeitpawf = 2131623974;
        public static int cbiowetzkdjnuphamyfqgsxv = 2131623975;
        public static int cfzexjprtiughkmosnawly = 2131623976;
        public static int clsnzjtxmhdfwqbeaovgyrup = 2131623977;
        public static int config_formal_dn = 2131624019;
        public static int config_zian_dn = 2131624020;
        public static int coslwjuymhqravdpkxzigbfe = 2131624022;
        public static int ctbmurygqkidwfxzsajlhep = 2131624023;
        public static int cvigktasxzmueplhqyronbf = 2131624024;
        public static int czxqeglknrijwamvdbpyt = 2131624025;
        public static int dctukbsrepaqfgnvwlohixmy = 2131624026;
        public static int dekctjlyfapqwsbrmoxgvn = 2131624027;
        public static int dinkspgyzexowtajfuqcmvhl = 2131624028;
        public static int djkrnzpvwgcslxeuaytimh = 2131624029;
        public static int dlinxmjhkurtoyczvbfaqew = 2131624030;
        public static int dnavcfpyojqiztegukxhlmw = 2131624031;
        public static int dsaomznphqflvgecutry = 2131624033;
        public static int dtxwmoksizyrgejcquab = 2131624034;
        public static int edxqcnlyosjwkmrutgabvfph = 2131624035;
        public static int ehpclgxrzviwsybdquomant = 2131624036;
        public static int epbikvnogrxwhfzsqjlamdyt = 2131624037;
        public static int erngdjcwfaoytkmphqizlsb = 2131624038;
        public static int eticvajofphguqrzbyldm = 2131624039;
        public static int eyozauvxdckrpgfniblts = 2131624040;
        public static int fpoxgmynzubedwcvtjirl = 2131624047;
        public static int ftjgyidanwzeblomkqscrvup = 2131624048;
        public static int fyqvpdtgsrchajebmwlxzko = 2131624049;
        public static int gbqczwuaydpmixokhrvsejl = 2131624050;
        public static int gvwhdcuznisyabkemrpjltoqx = 2131624053;
        public static int hjilnszdpqxurcgmkyao = 2131624054;
        public static int hnjugoerzbdlkxmtsfqvipwc = 2131624055;
        public static int hugdncetyzoqrjavbxkls = 2131624056;
        public static int hyjsvfcnubemtzkailqgd = 2131624057;
        public static int ialmbdswcnexuzktyhrvf = 2131624058;
        public static int idhlvfbetqrpwakjzxnyo = 2131624059;
        public static int ifryhxsadjnwvbgmltzkeqcp = 2131624060;
        public static int ifujgmnlyvzroetbakcwxpsqd = 2131624061;
        public static int ihtzufoscdlpkqxwjymnberv = 2131624062;
        public static int ijqfvngbxstpzkwucoemayrl = 2131624063;
        public static int irlbdfkygoqmaueszwxtvjpc = 2131624064;
        public static int irohgcfwqteauklbjsympdnzv = 2131624065;
        public static int jeksomvinqcytrplaxbguf = 2131624066;
        public static int jfyasgedwuxombqrvlpz = 2131624067;
        public static int jiwbhqmtnasdpxuzkfloc = 2131624068;
        public static int juldxfivoqwghrmpbakyt = 2131624069;
        public static int jwhgynceozkvqtdpxlri = 2131624070;
        public static int kaehsdyogfjrxnpqmzbcviwt = 2131624071;
        public static int khbgldtcuzvyixjpmserqoanf = 2131624072;
        public static int kmewsdjfoclxntuazgvbih = 2131624073;
        public static int kojlebxcspagwvnfmtriuq = 2131624074;
        public static int krna_switch_config = 2131624075;
        public static int lgpwknjdfctieohysmxquv = 2131624076;
        public static int lqyxmcuzjoaikbrgtdsw = 2131624077;
        public static int luypvgxbjaizeowdkrhmf = 2131624078;
        public static int lxmviyawhkqugcsjndbztepor = 2131624079;
        public static int lyxvwogdhafrsznmjkcb = 2131624080;
        public static int mnazyueqhjbvciwrdsxkgfo = 2131624081;
        public static int mneaolxgcvibutpzwjyhd = 2131624082;
        public static int mxtkpslhwogerjdfcqbz = 2131624083;
        public static int ndsapcubqiwegrlfzoxhymvkt = 2131624084;
        public static int nmlhgbuqwcojdrkaeyfxipz = 2131624086;
        public static int ntjucavzrhfebxmwksgodpi = 2131624087;
        public static int nubjkyxlqfpazwdomstg = 2131624088;
        public static int nuzkgatymqcrpefjdolviw = 2131624089;
        public static int nyucfjgrbhedziavktxwsom = 2131624090;
        public static int ofnblmiaqezvhcrpjguw = 2131624091;
        public static int oielqhcfxwajngdbuvrtm = 2131624092;
        public static int ojrsmgtnkubphcqlidvfx = 2131624093;
        public static int okgafpxvisbeltdwcqrjunmy = 2131624094;
        public static int ophzvxsbiwfatmugdrceylk = 2131624095;
        public static int opzxelkywiqdvbcurmhngf = 2131624096;
        public static int oumijypcabqzftdhkxwgrlsnv = 2131624097;
        public static int owzdqvpsgyukrfamixnltbchj = 2131624098;
        public static int pikowqhgxndjvybtsczrfalu = 2131624099;
        public static int plfbmejxhcdvzuiwryagqst = 2131624100;
        public static int pmquojelfkdwahtgxbis = 2131624101;
        public static int prigohevlwjbntxscfmzy = 2131624102;
        public static int ptbdukargznxfcyjholvs = 2131624103;
        public static int qsoteyurjnfdzmavhwpx = 2131624104;
        public static int qtxrbfmaezgsvucdwnjkiplho = 2131624105;
        public static int qykuwdgijmocsztbxheflvapr = 2131624106;
        public static int rdgnklhqiyjfwotezmavpc = 2131624107;
        public static int rhqouyktmdbagvsplcxjezin = 2131624108;
        public static int riqexushdovnzmaklpwfjbtg = 2131624109;
        public static int sbkocjihnapwqtluzxvefyrg = 2131624110;
        public static int sfovlkijzdeawqtmncphu = 2131624114;
        public static int sikfgjnoeqamucwplvrytz = 2131624115;
        public static int spyqzgvhkbawcrjntfludmi = 2131624116;
        public static int tfjqmgizvlscenhwxbadpour = 2131624118;
        public static int tjkypmlasvxogecrdzbnf = 2131624120;
        public static int tqwvdprlskzcxbmujgeoyanf = 2131624121;
        public static int tsdamobjeiuxqfyhcnwpgvkrl = 2131624122;
        public static int tslcurbyhgjvwopnkfdizqmea = 2131624123;
        public static int uiqxtdhnlzfcebmowrpkjavy = 2131624124;
        public static int uldvpxrchwqybsomiefjtzn = 2131624125;
        public static int uphdwgozsfmjrlyeqibkxv = 2131624126;
        public static int uycatbehwxqkfdnsmzril = 2131624127;
        public static int uzysabtkdvewhipnrjgqfx = 2131624128;
        public static int vfjensthiubmrxogzcqkpylwd = 2131624129;
        public static int vfzcajbintylqsgpwouxdrehm = 2131624130;
        public static int vhsxmopdzebcgqawnutyfir = 2131624131;
        public static int vnuycbixhtoaqrjkfswzepgdl = 2131624132;
        public static int vswqdnimeyzutxcklbohr = 2131624133;
        public static int wagpoehjydckibxunflvqrtzs = 2131624134;
        public static int whstmryugnvizpeafkdxqjolb = 2131624136;
        public static int woqcjudgvleznpaxhrmfsbtky = 2131624137;
        public static int wyugacofvedinxkhlstj = 2131624138;
        public static int xjdfcbsgrawvymnqkpleozti = 2131624139;
        public static int xjtusrvblziegohcwaqpy = 2131624140;
        public static int xncusytkiplahmvfroezjd = 2131624141;
        public static int xnpgraicfvuqsjetwlhkoz = 2131624142;
        public static int xqtekfmbivcjdowylsnuzgahr = 2131624143;
        public static int xqtjvwbimnrfaeycolkzg = 2131624144;
        public static int xutoprmvbhsgeckwizla = 2131624145;
        public static int xzcpmtokwiyjlvhadsbfg = 2131624146;
        public static int xzomphqinvlybcgswefutj = 2131624147;
        public static int ycabzsldotxghfwjvkuepmi = 2131624148;
        public static int ygswmeuxlpiodknfvjczb = 2131624149;
        public static int ytigcdlzmrsqkpujfoav = 2131624150;
        public static int yzcxwqirbeakghpfjtvsudn = 2131624151;
        public static int zbdjwtgreqnsluivkhxcpaofm = 2131624152;
        public static int zhlrtwoxcigqefjpsbyk = 2131624153;
        public static int zmuwfetijlsnrkcdoyvx = 2131624154;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689477;
        public static int AppTheme_AppBarOverlay = 2131689478;
        public static int AppTheme_NoActionBar = 2131689479;
        public static int AppTheme_PopupOverlay = 2131689480;
        public static int CustomCheckboxTheme = 2131689641;
        public static int Sj_MyButton = 2131689669;
        public static int activityDialog = 2131689839;
        public static int dialog = 2131689848;
        public static int editText = 2131689849;
        public static int line = 2131689850;

        private style() {
        }
    }

    public static final class styleable {
        public static int RoundcityCircleProgress_progressBorderWidth = 0;
        public static int RoundcityCircleProgress_showArrow = 1;
        public static int RoundcityInputView_background = 0;
        public static int RoundcityInputView_imRedId = 1;
        public static int RoundcityInputView_isShowLine = 2;
        public static int RoundcityInputView_textHint = 3;
        public static int RoundcityTopBarView_background_corlor = 0;
        public static int RoundcityTopBarView_imResId = 1;
        public static int RoundcityTopBarView_isShowIm = 2;
        public static int RoundcityTopBarView_tvTitle = 3;
        public static int[] RoundcityCircleProgress = new int[]{R.attr.progressBorderWidth, R.attr.showArrow};
        public static int[] RoundcityInputView = new int[]{R.attr.background, R.attr.imRedId, R.attr.isShowLine, R.attr.textHint};
        public static int[] RoundcityTopBarView = new int[]{R.attr.background_corlor, R.attr.imResId, R.attr.isShowIm, R.attr.tvTitle};

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131820545;

        private xml() {
        }
    }
}
