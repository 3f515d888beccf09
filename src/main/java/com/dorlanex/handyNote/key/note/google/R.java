package com.dorlanex.handyNote.key.note.google;

public final class R {
    public static final class anim {
        public static final int alpha_action=0x7f040000;
        public static final int alpha_rotate=0x7f040001;
        public static final int down_translate=0x7f040002;
        public static final int floating_into=0x7f040003;
        public static final int left_down_rotate=0x7f040004;
        public static final int left_translate=0x7f040005;
        public static final int push_left_in=0x7f040006;
        public static final int push_left_out=0x7f040007;
        public static final int push_right_in=0x7f040008;
        public static final int push_right_out=0x7f040009;
        public static final int push_top_in=0x7f04000a;
        public static final int push_top_out=0x7f04000b;
        public static final int rotate_fartonear=0x7f04000c;
        public static final int scale=0x7f04000d;
        public static final int scale_rotate=0x7f04000e;
        public static final int scale_translate_rotate=0x7f04000f;
        public static final int sync_voice_anim_word=0x7f040010;
        public static final int translate_rotate=0x7f040011;
        public static final int up_translate=0x7f040012;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int android_green=0x7f060000;
        public static final int timeout_tip_detail=0x7f060001;
    }
    public static final class dimen {
        public static final int page_review_height=0x7f070001;
        public static final int page_review_space=0x7f070002;
        public static final int page_review_width=0x7f070000;
    }
    public static final class drawable {
        public static final int animate_fly=0x7f020000;
        public static final int animate_random=0x7f020001;
        public static final int animate_rate=0x7f020002;
        public static final int animate_shack=0x7f020003;
        public static final int animate_zoom=0x7f020004;
        public static final int audio=0x7f020005;
        public static final int bg=0x7f020006;
        public static final int bnt_bg_hover=0x7f020007;
        public static final int bnt_bg_selector=0x7f020008;
        public static final int book=0x7f020009;
        public static final int center_bg=0x7f02000a;
        public static final int exited=0x7f02000b;
        public static final int gallery_item_bg_hover=0x7f02000c;
        public static final int gallery_item_bg_normal=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int image=0x7f02000f;
        public static final int imagethumb=0x7f020010;
        public static final int install_btn=0x7f020011;
        public static final int install_btn_normal=0x7f020012;
        public static final int install_btn_pressed=0x7f020013;
        public static final int key_launcher=0x7f020014;
        public static final int main_top_toolbar_bg=0x7f020015;
        public static final int page_edit=0x7f020016;
        public static final int pause=0x7f020017;
        public static final int play=0x7f020018;
        public static final int sync_voice_hover=0x7f020019;
        public static final int sync_voice_normal=0x7f02001a;
        public static final int vedio=0x7f02001b;
        public static final int video=0x7f02001c;
        public static final int web=0x7f02001d;
    }
    public static final class id {
        public static final int Gallery_Exit=0x7f09001a;
        public static final int Gallery_Play=0x7f090018;
        public static final int Gallery_Text=0x7f09001b;
        public static final int GridViewImage=0x7f09001e;
        public static final int RelativeLayout_imagethumb=0x7f09001d;
        public static final int bottom_view=0x7f090007;
        public static final int button_cancle=0x7f090012;
        public static final int button_ok=0x7f090014;
        public static final int button_open=0x7f090023;
        public static final int button_trial=0x7f090013;
        public static final int cancel_report=0x7f09000f;
        public static final int center_view=0x7f090009;
        public static final int edit=0x7f090019;
        public static final int glideview=0x7f090016;
        public static final int installBtn1=0x7f090000;
        public static final int installBtn2=0x7f090001;
        public static final int installBtn3=0x7f090002;
        public static final int install_btn_content=0x7f090006;
        public static final int item_linear=0x7f090020;
        public static final int key_content=0x7f090022;
        public static final int menu_settings=0x7f090024;
        public static final int myViewFliper=0x7f090004;
        public static final int other_template=0x7f09000b;
        public static final int pageControl=0x7f09000a;
        public static final int pageNum=0x7f09001f;
        public static final int product_content=0x7f090005;
        public static final int report_text=0x7f09000d;
        public static final int root_view=0x7f090015;
        public static final int send_report=0x7f09000e;
        public static final int template_item=0x7f090021;
        public static final int text_detail=0x7f090011;
        public static final int text_tip=0x7f090010;
        public static final int thumb_gallery=0x7f09001c;
        public static final int tipsTv=0x7f09000c;
        public static final int tips_content=0x7f090008;
        public static final int toolbar_top=0x7f090017;
        public static final int viewflipper_scrollview=0x7f090003;
    }
    public static final class layout {
        public static final int appbody_bug_report_view=0x7f030000;
        public static final int free_dialog_layout=0x7f030001;
        public static final int gallery=0x7f030002;
        public static final int gallery_page_item_preview=0x7f030003;
        public static final int main=0x7f030004;
        public static final int other_template=0x7f030005;
        public static final int resource_main=0x7f030006;
    }
    public static final class menu {
        public static final int activity_main=0x7f0b0000;
    }
    public static final class string {
        public static final int Random=0x7f08004b;
        public static final int Rotate=0x7f080048;
        public static final int activity_not_found=0x7f080010;
        public static final int app_name=0x7f080000;
        public static final int appName=0x7f080053;
        public static final int bnt_back=0x7f080004;
        public static final int bnt_cancel=0x7f080002;
        public static final int bnt_clear=0x7f08002c;
        public static final int bnt_continue=0x7f080008;
        public static final int bnt_edit=0x7f08002b;
        public static final int bnt_kill=0x7f080035;
        public static final int bnt_no=0x7f080006;
        public static final int bnt_ok=0x7f080001;
        public static final int bnt_quit=0x7f080003;
        public static final int bnt_save=0x7f080007;
        public static final int bnt_yes=0x7f080005;
        public static final int buy_key=0x7f080037;
        public static final int buy_suit_key=0x7f080036;
        public static final int file_not_found=0x7f08002e;
        public static final int fly=0x7f080049;
        public static final int function_err_desc_tip=0x7f080039;
        public static final int function_err_timeout=0x7f08003b;
        public static final int function_err_timesout=0x7f08003c;
        public static final int function_err_unknow=0x7f08003a;
        public static final int function_timeout_tip=0x7f08003d;
        public static final int function_timesout_tip=0x7f08003e;
        public static final int function_trial_tip=0x7f080045;
        public static final int function_upgrade_tip=0x7f080046;
        public static final int importing=0x7f080050;
        public static final int install_page=0x7f08004c;
        public static final int loading_data=0x7f080033;
        public static final int loading_photo=0x7f080032;
        public static final int local_version=0x7f080009;
        public static final int menu_settings=0x7f08004f;
        public static final int more=0x7f08002d;
        public static final int net3G=0x7f080029;
        public static final int net3GTip=0x7f08002a;
        public static final int netstate=0x7f080027;
        public static final int networkError_authenticationFailed=0x7f08001a;
        public static final int networkError_connectionRefused=0x7f08001e;
        public static final int networkError_couldntConnectMessage=0x7f080018;
        public static final int networkError_couldntConnectToNetworkMessage=0x7f080017;
        public static final int networkError_couldntCreateDirectoryMessage=0x7f080015;
        public static final int networkError_couldntCreateFileMessage=0x7f080016;
        public static final int networkError_couldntResolveHostMessage=0x7f080019;
        public static final int networkError_hostCantBeReached=0x7f08001d;
        public static final int networkError_invalidURL=0x7f08001c;
        public static final int networkError_operationTimedOutMessage=0x7f080013;
        public static final int networkError_somethingWrongMessage=0x7f080014;
        public static final int networkError_sslBadCertificateFileMessage=0x7f080024;
        public static final int networkError_sslBadKey=0x7f080021;
        public static final int networkError_sslCertificateExpired=0x7f080025;
        public static final int networkError_sslCertificateNotYetValid=0x7f080026;
        public static final int networkError_sslConnectErrorMessage=0x7f080020;
        public static final int networkError_sslError=0x7f08001f;
        public static final int networkError_sslPeerUnverified=0x7f080022;
        public static final int networkError_sslProtocolError=0x7f080023;
        public static final int networkError_title=0x7f080011;
        public static final int networkError_unknownErrorMessage=0x7f080012;
        public static final int networkError_unsupportedProtocol=0x7f08001b;
        public static final int no_space=0x7f080034;
        public static final int no_thanks=0x7f080038;
        public static final int open=0x7f08004d;
        public static final int playimage_firstimage=0x7f080030;
        public static final int playimage_lastimage=0x7f080031;
        public static final int resourcename_unknow=0x7f08000f;
        public static final int s_day=0x7f080043;
        public static final int s_hour=0x7f080042;
        public static final int s_minute=0x7f080041;
        public static final int s_seconds=0x7f080040;
        public static final int server_version=0x7f08000a;
        public static final int setnetwork=0x7f080028;
        public static final int shack=0x7f080047;
        public static final int timeout_tip_detail=0x7f08003f;
        public static final int tipsContent_install=0x7f080051;
        public static final int tipsContent_version=0x7f080052;
        public static final int trial_bnt=0x7f080044;
        public static final int update=0x7f08004e;
        public static final int version_desc=0x7f08000b;
        public static final int version_has_upgrade=0x7f08000c;
        public static final int version_upgrade_no=0x7f08000e;
        public static final int version_upgrade_ok=0x7f08000d;
        public static final int waitMessage=0x7f08002f;
        public static final int zoom=0x7f08004a;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0000;
        public static final int GrayNormalText=0x7f0a0002;
        public static final int GrayTitleText=0x7f0a0001;
    }
    public static final class xml {
        public static final int mimetypes=0x7f050000;
    }
}
