/*
 * Data read from a page's share request: JSInterface.shareCommon parses the page's json into it
 * and passes it to the screen only when that parse returns non-null.
 */
package com.tortetix.sgch.core.util.js;

/**
 * What a web page asks to share.
 */
public class JsShareCommonBean {

    private String type;
    private String title;
    private String content;
    private String url;
    private String customMsg1;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getCustomMsg1() {
        return customMsg1;
    }
}
