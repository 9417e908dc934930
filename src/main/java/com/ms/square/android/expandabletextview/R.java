package com.ms.square.android.expandabletextview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int animAlphaStart = 0x7f040033;
        public static final int animDuration = 0x7f040034;
        public static final int collapseIndicator = 0x7f0400dd;
        public static final int expandCollapseToggleId = 0x7f0401be;
        public static final int expandIndicator = 0x7f0401bf;
        public static final int expandToggleOnTextClick = 0x7f0401c0;
        public static final int expandToggleType = 0x7f0401c1;
        public static final int expandableTextId = 0x7f0401c2;
        public static final int maxCollapsedLines = 0x7f040340;
    }
    public static final class drawable {
        private drawable() {}

        public static final int ic_expand_less = 0x7f08014e;
        public static final int ic_expand_less_black_12dp = 0x7f08014f;
        public static final int ic_expand_less_black_16dp = 0x7f080150;
        public static final int ic_expand_more = 0x7f080151;
        public static final int ic_expand_more_black_12dp = 0x7f080152;
        public static final int ic_expand_more_black_16dp = 0x7f080153;
    }
    public static final class id {
        private id() {}

        public static final int TextView = 0x7f090013;
        public static final int ImageButton = 0x7f090007;
        public static final int expand_other = 0x7f090257;
        public static final int expandable_text = 0x7f090259;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_expand_more = 0x7f0e0129;
    }
    public static final class styleable {

        private styleable() {}

        public static final int[] ExpandableTextView = { 0x7f040033, 0x7f040034, 0x7f0400dd, 0x7f0401a3, 0x7f0401a4, 0x7f0401a5, 0x7f0401a6, 0x7f0401a7, 0x7f0401a8, 0x7f0401a9, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401be, 0x7f0401bf, 0x7f0401c0, 0x7f0401c1, 0x7f0401c2, 0x7f040340 };
        public static final int ExpandableTextView_animAlphaStart = 0;
        public static final int ExpandableTextView_animDuration = 1;
        public static final int ExpandableTextView_collapseIndicator = 2;
        public static final int ExpandableTextView_ep_contract_color = 3;
        public static final int ExpandableTextView_ep_contract_text = 4;
        public static final int ExpandableTextView_ep_end_color = 5;
        public static final int ExpandableTextView_ep_expand_color = 6;
        public static final int ExpandableTextView_ep_expand_text = 7;
        public static final int ExpandableTextView_ep_link_color = 8;
        public static final int ExpandableTextView_ep_link_res = 9;
        public static final int ExpandableTextView_ep_max_line = 10;
        public static final int ExpandableTextView_ep_mention_color = 11;
        public static final int ExpandableTextView_ep_need_always_showright = 12;
        public static final int ExpandableTextView_ep_need_animation = 13;
        public static final int ExpandableTextView_ep_need_contract = 14;
        public static final int ExpandableTextView_ep_need_convert_url = 15;
        public static final int ExpandableTextView_ep_need_expand = 16;
        public static final int ExpandableTextView_ep_need_link = 17;
        public static final int ExpandableTextView_ep_need_mention = 18;
        public static final int ExpandableTextView_ep_need_self = 19;
        public static final int ExpandableTextView_ep_self_color = 20;
        public static final int ExpandableTextView_expandCollapseToggleId = 21;
        public static final int ExpandableTextView_expandIndicator = 22;
        public static final int ExpandableTextView_expandToggleOnTextClick = 23;
        public static final int ExpandableTextView_expandToggleType = 24;
        public static final int ExpandableTextView_expandableTextId = 25;
        public static final int ExpandableTextView_maxCollapsedLines = 26;
    }
}
