/*
 * Wraps the upload answer so callers read the stored file's url and name through getData(). data
 * is null when the response carries no data object.
 */
package com.tortetix.sgch.module.common.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * Answer of a file upload: {"code","msg","data":{"url","fileName"}}.
 */
public class UploadFileBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String url;
        private String fileName;

        public String getUrl() {
            return url;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
