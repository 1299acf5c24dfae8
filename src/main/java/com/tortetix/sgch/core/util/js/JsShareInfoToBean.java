package com.tortetix.sgch.core.util.js;

/**
 * What a web page asks to share for one information item.
 */
public class JsShareInfoToBean {

    private String infoId;
    private String title;
    private String content;
    private String url;

    public String getInfoId() {
        return infoId;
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
}
