// Replaces com.ctetin.expandabletextviewlibrary (not served): only the text a web URL is shown as.
package com.ctetin.expandabletextviewlibrary;

public final class ExpandableTextView {
    /** Shown in place of a web URL. */
    public static final String TARGET = "网页链接";

    private ExpandableTextView() {
    }
}
