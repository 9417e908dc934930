// Replaces com.ctetin.expandabletextviewlibrary (not served): a formatted text and where its links sit.
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.List;

public class FormatData {
    private String formatedContent;
    private List<PositionData> positionDatas;

    public String getFormatedContent() {
        return formatedContent;
    }

    public void setFormatedContent(String formatedContent) {
        this.formatedContent = formatedContent;
    }

    public void setPositionDatas(List<PositionData> positionDatas) {
        this.positionDatas = positionDatas;
    }

    /** One link: its [start, end) range in the formatted content, what it shows and where it leads. */
    public static class PositionData {
        private final int start;
        private final int end;
        private final String url;
        private final String selfAim;
        private final LinkType type;

        public PositionData(int start, int end, String url, LinkType type) {
            this(start, end, null, url, type);
        }

        public PositionData(int start, int end, String selfAim, String url, LinkType type) {
            this.start = start;
            this.end = end;
            this.selfAim = selfAim;
            this.url = url;
            this.type = type;
        }
    }
}
