package com.miverel.app;

public final class R {
  private R() {}

  public static final class anim {
    public static int fade_in = 2130771996;

    public static int fade_out = 2130771997;

    private anim() {}
  }

  public static final class color {
    public static int base = 2131034145;

    public static int blue = 2131034146;

    public static int bottom_nav_color = 2131034147;

    public static int chip_bg_color = 2131034166;

    public static int chip_text_color = 2131034167;

    public static int colorError = 2131034168;

    public static int colorOnBackground = 2131034169;

    public static int colorOnError = 2131034170;

    public static int colorOnPrimary = 2131034171;

    public static int colorOnSecondary = 2131034172;

    public static int colorOnSurface = 2131034173;

    public static int colorPrimary = 2131034174;

    public static int colorPrimaryVariant = 2131034175;

    public static int colorSecondary = 2131034176;

    public static int colorSecondaryVariant = 2131034177;

    public static int colorSurface = 2131034178;

    public static int crust = 2131034190;

    public static int green = 2131034237;

    public static int ic_launcher_background = 2131034240;

    public static int lavender = 2131034241;

    public static int mantle = 2131034674;

    public static int mauve = 2131034839;

    public static int overlay0 = 2131034897;

    public static int peach = 2131034898;

    public static int red = 2131034907;

    public static int status_2xx = 2131034914;

    public static int status_3xx = 2131034915;

    public static int status_4xx = 2131034916;

    public static int status_5xx = 2131034917;

    public static int subtext0 = 2131034918;

    public static int surface0 = 2131034919;

    public static int surface1 = 2131034920;

    public static int surface2 = 2131034921;

    public static int teal = 2131034928;

    public static int text = 2131034929;

    public static int yellow = 2131034932;

    private color() {}
  }

  public static final class drawable {
    public static int bg_splash_gradient = 2131165307;

    public static int ic_add = 2131165342;

    public static int ic_arrow_back = 2131165343;

    public static int ic_builder = 2131165345;

    public static int ic_collections = 2131165354;

    public static int ic_delete = 2131165355;

    public static int ic_edit = 2131165356;

    public static int ic_history = 2131165357;

    public static int ic_save = 2131165366;

    public static int ic_send = 2131165368;

    private drawable() {}
  }

  public static final class id {
    public static int ad_container = 2131230790;

    public static int bottom_nav = 2131230817;

    public static int btn_add_form_field = 2131230827;

    public static int btn_add_header = 2131230828;

    public static int btn_back = 2131230829;

    public static int btn_clear_history = 2131230830;

    public static int btn_delete = 2131230831;

    public static int btn_remove = 2131230832;

    public static int btn_rename = 2131230833;

    public static int btn_save = 2131230834;

    public static int btn_send = 2131230835;

    public static int chip_delete = 2131230851;

    public static int chip_get = 2131230852;

    public static int chip_group_method = 2131230853;

    public static int chip_head = 2131230854;

    public static int chip_options = 2131230855;

    public static int chip_patch = 2131230856;

    public static int chip_post = 2131230857;

    public static int chip_put = 2131230858;

    public static int chip_status = 2131230859;

    public static int et_body = 2131230927;

    public static int et_key = 2131230928;

    public static int et_url = 2131230929;

    public static int et_value = 2131230930;

    public static int fab_add = 2131230934;

    public static int form_data_container = 2131230949;

    public static int form_fields_container = 2131230950;

    public static int fragment_container = 2131230951;

    public static int headers_container = 2131230964;

    public static int nav_builder = 2131231060;

    public static int nav_collections = 2131231061;

    public static int nav_history = 2131231062;

    public static int progress_bar = 2131231117;

    public static int rb_form = 2131231122;

    public static int rb_json = 2131231123;

    public static int rb_none = 2131231124;

    public static int rb_urlencoded = 2131231125;

    public static int response_card = 2131231128;

    public static int response_tabs = 2131231129;

    public static int rg_body_type = 2131231131;

    public static int rv_collections = 2131231138;

    public static int rv_history = 2131231139;

    public static int rv_requests = 2131231140;

    public static int splashAppName = 2131231181;

    public static int splashBranding = 2131231182;

    public static int splashLogo = 2131231183;

    public static int splashTagline = 2131231184;

    public static int til_body = 2131231236;

    public static int til_url = 2131231237;

    public static int toolbar = 2131231243;

    public static int tv_collection_name = 2131231255;

    public static int tv_count = 2131231256;

    public static int tv_empty = 2131231257;

    public static int tv_method = 2131231258;

    public static int tv_name = 2131231259;

    public static int tv_response_body = 2131231260;

    public static int tv_response_size = 2131231261;

    public static int tv_response_time = 2131231262;

    public static int tv_status = 2131231263;

    public static int tv_time = 2131231264;

    public static int tv_timestamp = 2131231265;

    public static int tv_url = 2131231266;

    public static int webview = 2131231281;

    private id() {}
  }

  public static final class layout {
    public static int activity_legal = 2131427356;

    public static int activity_main = 2131427357;

    public static int activity_splash = 2131427358;

    public static int fragment_builder = 2131427378;

    public static int fragment_collection_detail = 2131427379;

    public static int fragment_collections = 2131427380;

    public static int fragment_history = 2131427381;

    public static int item_collection = 2131427384;

    public static int item_header_row = 2131427385;

    public static int item_history = 2131427386;

    public static int item_saved_request = 2131427387;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 2131558400;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131755036;

    public static int body_form = 2131755038;

    public static int body_json = 2131755039;

    public static int body_none = 2131755040;

    public static int body_urlencoded = 2131755041;

    public static int btn_save = 2131755048;

    public static int btn_send = 2131755049;

    public static int cancel = 2131755057;

    public static int clear_history = 2131755061;

    public static int collection_name = 2131755063;

    public static int create_collection = 2131755083;

    public static int delete = 2131755084;

    public static int delete_collection = 2131755085;

    public static int hint_body = 2131755095;

    public static int hint_header_key = 2131755096;

    public static int hint_header_value = 2131755097;

    public static int hint_request_name = 2131755098;

    public static int hint_url = 2131755099;

    public static int no_collections = 2131755205;

    public static int no_history = 2131755206;

    public static int no_requests = 2131755207;

    public static int ok = 2131755218;

    public static int privacy_policy = 2131755224;

    public static int rename = 2131755225;

    public static int rename_collection = 2131755226;

    public static int response_body = 2131755227;

    public static int response_headers = 2131755228;

    public static int response_raw = 2131755229;

    public static int save = 2131755237;

    public static int section_body = 2131755242;

    public static int section_headers = 2131755243;

    public static int section_response = 2131755244;

    public static int select_collection = 2131755245;

    public static int tab_builder = 2131755249;

    public static int tab_collections = 2131755250;

    public static int tab_history = 2131755251;

    public static int terms_of_service = 2131755252;

    private string() {}
  }

  public static final class style {
    public static int Theme_MiveRel = 2131821067;

    public static int Theme_MiveRel_Splash = 2131821068;

    public static int Widget_MiveRel_BottomNav = 2131821286;

    public static int Widget_MiveRel_Button = 2131821287;

    public static int Widget_MiveRel_Card = 2131821288;

    public static int Widget_MiveRel_Chip = 2131821289;

    public static int Widget_MiveRel_Chip_Green = 2131821290;

    public static int Widget_MiveRel_TextInputLayout = 2131821291;

    public static int Widget_MiveRel_Toolbar = 2131821292;

    private style() {}
  }

  public static final class xml {
    public static int network_security_config = 2131951618;

    private xml() {}
  }
}
