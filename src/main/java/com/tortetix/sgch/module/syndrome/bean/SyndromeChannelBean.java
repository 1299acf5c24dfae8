/*
 * Carries a status code and a list of radio channels, each with a name, a large cover address and
 * a 64 AAC stream address; every field is only read through getters except each channel's check
 * flag, which setCheck changes.
 */
package com.tortetix.sgch.module.syndrome.bean;

import java.util.List;

/**
 * The radio channels of one type; code 200 is success.
 */
public class SyndromeChannelBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String radioName;
        private String coverUrlLarge;
        private String rate64AacUrl;
        /** Screen state: whether this channel is the one playing. */
        private boolean check;

        public String getRadioName() {
            return radioName;
        }

        public String getCoverUrlLarge() {
            return coverUrlLarge;
        }

        public String getRate64AacUrl() {
            return rate64AacUrl;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Sets only this entry's flag; no other entry is cleared, so a caller marking one channel
         * as playing must unset the others itself.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
