// Replaces com.ctetin.expandabletextviewlibrary (not served): the kinds of link found in a text.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    /** a "[text](url)" link */
    SELF,
    /** a web URL */
    LINK_TYPE,
    /** an "@name" mention */
    MENTION_TYPE
}
