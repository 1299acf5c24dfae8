package com.tortetix.sgch.module.main.bean;

/**
 * The data of a scanned app code that opens an H5 page: the page name and its query string,
 * joined as "&lt;h5Prefix&gt;pages/&lt;page&gt;/&lt;page&gt;?&lt;value&gt;".
 */
public class H5UrlSplicingBean {

    private String page;
    private String value;

    public String getPage() {
        return page;
    }

    public String getValue() {
        return value;
    }
}
