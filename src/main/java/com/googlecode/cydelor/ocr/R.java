package com.googlecode.cydelor.ocr;

public final class R {
    public static final class array {
        public static int english=0x7f060002;
        public static int required_files=0x7f060003;
        public static int iso_639_1=0x7f060000;
        public static int iso_639_2=0x7f060001;
        public static int resolutions=0x7f060007;
        public static int speed_values=0x7f060005;
        public static int speed_entries=0x7f060004;
        public static int thread_count=0x7f060006;
    }
    public static final class attr {
        public static int show_fps=0x7f010000;
            public static int camera_id=0x7f010001;
    }
    public static final class color {
        public static int red=0x7f070000;
    }
    public static final class drawable {
        public static int ic_launcher=0x7f020003;
        public static int btn_shutter_pressed=0x7f020002;
        public static int btn_shutter_normal=0x7f020001;
        public static int btn_shutter=0x7f020000;
        public static int ic_menu_stop=0x7f020007;
        public static int service_icon=0x7f020008;
        public static int ic_menu_close_clear_cancel=0x7f020005;
        public static int ic_menu_search=0x7f020006;
        public static int ic_menu_camera=0x7f020004;
    }
    public static final class id {
        public static int optic_flow=0x7f0a001d;
        public static int text_size=0x7f0a000f;
            public static int text_name=0x7f0a000e;
            public static int text_iso6392=0x7f0a000c;
            public static int text_installed=0x7f0a0010;
        public static int detect=0x7f0a001b;
        public static int preview=0x7f0a0003;
        public static int layout=0x7f0a0014;
        public static int front=0x7f0a0002;
        public static int progress_number=0x7f0a0017;
        public static int gesture_view=0x7f0a0012;
        public static int overlay=0x7f0a0008;
            public static int any=0x7f0a0000;
            public static int take_picture=0x7f0a0009;
        public static int clear=0x7f0a0005;
        public static int console=0x7f0a001a;
        public static int cancel=0x7f0a0007;
        public static int progress=0x7f0a0015;
        public static int progress_status=0x7f0a0018;
        public static int back=0x7f0a0001;
        public static int list_languages=0x7f0a0011;
        public static int toggle_text_detection=0x7f0a000a;
        public static int recognize=0x7f0a001c;
        public static int debug_view=0x7f0a000b;
            public static int box_details=0x7f0a000d;
        public static int image=0x7f0a0013;
        public static int progress_percent=0x7f0a0016;
        public static int cancel_processing=0x7f0a0019;
        public static int blocking=0x7f0a0004;
            public static int accept=0x7f0a0006;
    }
    public static final class layout {
        public static int optical_flow=0x7f030006;
        public static int capture=0x7f030001;
            public static int detect=0x7f030002;
        public static int recognize=0x7f030007;
            public static int manage=0x7f030005;
            public static int test=0x7f030008;
            public static int blocking=0x7f030000;
        public static int main=0x7f030004;
            public static int language=0x7f030003;
    }
    public static final class raw {
        public static int loud_beep=0x7f050002;
        public static int click=0x7f050000;
        public static int double_beep=0x7f050001;
    }
    public static final class string {
        public static int cancel=0x7f080012;
        public static int cancel_recognition=0x7f080026;
        public static int take_picture=0x7f08001c;
        public static int lang_pref=0x7f08002a;
        public static int clear=0x7f080011;
        public static int app_name=0x7f080000;
        public static int cleaning=0x7f08000c;
            public static int downloading=0x7f08000b;
            public static int extracting=0x7f08000a;
            public static int installed=0x7f080008;
            public static int not_installed=0x7f080009;
            public static int uninstall_completed=0x7f080003;
            public static int uninstall_confirm=0x7f080002;
            public static int uninstall_failed=0x7f080004;
            public static int install_completed=0x7f080005;
            public static int install_failed=0x7f080007;
            public static int install_canceled=0x7f080006;
        public static int full_page=0x7f080021;
        public static int override_pref=0x7f08002d;
        public static int lang_pref_title=0x7f08002b;
            public static int override_pref_title=0x7f08002e;
        public static int disable_text_detection=0x7f08001d;
        public static int enable_text_detection=0x7f08001e;
        public static int hint_capture=0x7f08001b;
        public static int languages_title=0x7f08000d;
        public static int manage_title=0x7f080014;
            public static int manage_hint=0x7f080015;
            public static int manage_loading=0x7f080017;
            public static int manage_error=0x7f080016;
            public static int manage_alert=0x7f080018;
            public static int manage_extracting=0x7f080019;
        public static int test_title=0x7f08000e;
            public static int prefs_title=0x7f08000f;
        public static int percent=0x7f080024;
            public static int ratio=0x7f080025;
        public static int lang_pref_summary=0x7f08002c;
            public static int manage_pref=0x7f080027;
            public static int manage_pref_summary=0x7f080029;
        public static int blocking_title=0x7f080010;
        public static int capture_title=0x7f08001a;
        public static int err_sd_card=0x7f080001;
            public static int manage_pref_title=0x7f080028;
        public static int override_pref_on=0x7f08002f;
            public static int override_pref_off=0x7f080030;
        public static int scene=0x7f08001f;
        public static int accept=0x7f080013;
        public static int close_up=0x7f080020;
        public static int debug_pref=0x7f080031;
            public static int debug_pref_on=0x7f080033;
            public static int debug_pref_off=0x7f080034;
            public static int debug_pref_title=0x7f080032;
        public static int xml_cache_pref=0x7f080035;
            public static int realtime_title=0x7f080022;
            public static int recognize_title=0x7f080023;
    }
    public static final class style {
        public static int AppBaseTheme=0x7f090000;
        public static int AppTheme=0x7f090001;
    }
    public static final class xml {
        public static int prefs=0x7f040000;
    }
    public static final class styleable {
        /**
        Attributes for the CameraBridgeViewBase view.
        	@attr name com.googlecode.cydelor.ocr:camera_id
        	@attr name com.googlecode.cydelor.ocr:show_fps
         */
        public static final int[] CameraBridgeViewBase = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.googlecode.cydelor.ocr.R.attr#camera_id}
          attribute's value can be found in the {@link #CameraBridgeViewBase} array.


          @attr name com.googlecode.cydelor.ocr:camera_id
        */
        public static int CameraBridgeViewBase_camera_id = 1;
        /**
          <p>This symbol is the offset where the {@link com.googlecode.cydelor.ocr.R.attr#show_fps}
          attribute's value can be found in the {@link #CameraBridgeViewBase} array.


          @attr name com.googlecode.cydelor.ocr:show_fps
        */
        public static int CameraBridgeViewBase_show_fps = 0;
    }
}
