package com.selrovio.commonlib;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int anim_bottom_in = 2130771987;

    public static final int anim_bottom_out = 2130771988;

    public static final int anim_left_in = 2130771989;

    public static final int anim_left_out = 2130771990;

    public static final int anim_right_in = 2130771991;

    public static final int anim_right_out = 2130771992;

    public static final int anim_top_in = 2130771993;

    public static final int anim_top_out = 2130771994;

    private anim() {
    }
  }

  public static final class attr {
    public static final int completeDescText = 2130968848;

    public static final int descTextColor = 2130968918;

    public static final int descTextSize = 2130968919;

    public static final int download_bg_line_color = 2130968946;

    public static final int download_bg_line_width = 2130968947;

    public static final int download_line_color = 2130968948;

    public static final int download_line_width = 2130968949;

    public static final int download_text_color = 2130968950;

    public static final int download_text_size = 2130968951;

    public static final int idleDescText = 2130969150;

    public static final int innerBackgroundColor = 2130969162;

    public static final int loadingDescText = 2130969352;

    public static final int max = 2130969403;

    public static final int percentTextColor = 2130969541;

    public static final int percentTextSize = 2130969542;

    public static final int play_bg_line_color = 2130969558;

    public static final int play_bg_line_width = 2130969559;

    public static final int play_line_color = 2130969560;

    public static final int play_line_width = 2130969561;

    public static final int progress = 2130969576;

    public static final int progressText = 2130969582;

    public static final int reverse = 2130969658;

    public static final int ringBackgroungColor = 2130969660;

    public static final int ringColor = 2130969661;

    public static final int ringWidth = 2130969662;

    public static final int roundCap = 2130969667;

    public static final int setAnimDuration = 2130969686;

    public static final int setDirection = 2130969687;

    public static final int setFlags = 2130969688;

    public static final int setGravity = 2130969689;

    public static final int setInterval = 2130969690;

    public static final int setSingleLine = 2130969691;

    public static final int setTextColor = 2130969692;

    public static final int setTextSize = 2130969693;

    public static final int setTypeface = 2130969694;

    public static final int sideItemHeight = 2130969720;

    public static final int sideItemSpacing = 2130969721;

    public static final int sidePressedTextBgColor = 2130969722;

    public static final int sidePressedTextColor = 2130969723;

    public static final int sideTextColor = 2130969724;

    public static final int sideTextSize = 2130969725;

    public static final int startAngle = 2130969821;

    private attr() {
    }
  }

  public static final class color {
    public static final int black = 2131099791;

    public static final int color_20_E0E0E0 = 2131099814;

    public static final int white = 2131100493;

    private color() {
    }
  }

  public static final class drawable {
    public static final int loading_progress_bar = 2131231102;

    private drawable() {
    }
  }

  public static final class id {
    public static final int back_iv = 2131296498;

    public static final int bold = 2131296568;

    public static final int bottom_to_top = 2131296573;

    public static final int cancel_tv = 2131296616;

    public static final int center = 2131296625;

    public static final int confirm_tv = 2131296699;

    public static final int content_fl = 2131296708;

    public static final int italic = 2131297007;

    public static final int italic_bold = 2131297008;

    public static final int left = 2131297071;

    public static final int left_to_right = 2131297073;

    public static final int loading_view = 2131297097;

    public static final int normal = 2131297201;

    public static final int right = 2131297422;

    public static final int right_to_left = 2131297426;

    public static final int statusbarutil_fake_status_bar_view = 2131297572;

    public static final int statusbarutil_translucent_view = 2131297573;

    public static final int strike = 2131297580;

    public static final int tips_title_tv = 2131297683;

    public static final int tips_tv = 2131297684;

    public static final int title_content_rl = 2131297688;

    public static final int title_rl = 2131297691;

    public static final int title_tv = 2131297693;

    public static final int top_to_bottom = 2131297707;

    public static final int underline = 2131297807;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_title_base = 2131493166;

    public static final int pop_text_tips = 2131493330;

    public static final int view_loading = 2131493374;

    private layout() {
    }
  }

  public static final class string {
    public static final int next_step = 2131821428;

    private string() {
    }
  }

  public static final class style {
    public static final int ContentLoadingProgress = 2131886369;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] CircleProgressBar = {2130968848, 2130968918, 2130968919, 2130969150, 2130969162, 2130969352, 2130969403, 2130969541, 2130969542, 2130969576, 2130969582, 2130969658, 2130969660, 2130969661, 2130969662, 2130969667, 2130969821};

    public static final int CircleProgressBar_completeDescText = 0;

    public static final int CircleProgressBar_descTextColor = 1;

    public static final int CircleProgressBar_descTextSize = 2;

    public static final int CircleProgressBar_idleDescText = 3;

    public static final int CircleProgressBar_innerBackgroundColor = 4;

    public static final int CircleProgressBar_loadingDescText = 5;

    public static final int CircleProgressBar_max = 6;

    public static final int CircleProgressBar_percentTextColor = 7;

    public static final int CircleProgressBar_percentTextSize = 8;

    public static final int CircleProgressBar_progress = 9;

    public static final int CircleProgressBar_progressText = 10;

    public static final int CircleProgressBar_reverse = 11;

    public static final int CircleProgressBar_ringBackgroungColor = 12;

    public static final int CircleProgressBar_ringColor = 13;

    public static final int CircleProgressBar_ringWidth = 14;

    public static final int CircleProgressBar_roundCap = 15;

    public static final int CircleProgressBar_startAngle = 16;

    public static final int[] ENDownloadView = {2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951};

    public static final int ENDownloadView_download_bg_line_color = 0;

    public static final int ENDownloadView_download_bg_line_width = 1;

    public static final int ENDownloadView_download_line_color = 2;

    public static final int ENDownloadView_download_line_width = 3;

    public static final int ENDownloadView_download_text_color = 4;

    public static final int ENDownloadView_download_text_size = 5;

    public static final int[] ENPlayView = {2130969558, 2130969559, 2130969560, 2130969561};

    public static final int ENPlayView_play_bg_line_color = 0;

    public static final int ENPlayView_play_bg_line_width = 1;

    public static final int ENPlayView_play_line_color = 2;

    public static final int ENPlayView_play_line_width = 3;

    public static final int[] SideBarView = {2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725};

    public static final int SideBarView_sideItemHeight = 0;

    public static final int SideBarView_sideItemSpacing = 1;

    public static final int SideBarView_sidePressedTextBgColor = 2;

    public static final int SideBarView_sidePressedTextColor = 3;

    public static final int SideBarView_sideTextColor = 4;

    public static final int SideBarView_sideTextSize = 5;

    public static final int[] TextBannerView = {2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694};

    public static final int TextBannerView_setAnimDuration = 0;

    public static final int TextBannerView_setDirection = 1;

    public static final int TextBannerView_setFlags = 2;

    public static final int TextBannerView_setGravity = 3;

    public static final int TextBannerView_setInterval = 4;

    public static final int TextBannerView_setSingleLine = 5;

    public static final int TextBannerView_setTextColor = 6;

    public static final int TextBannerView_setTextSize = 7;

    public static final int TextBannerView_setTypeface = 8;

    private styleable() {
    }
  }
}
