/*
 * Holds a payload that Gson maps from JSON: two version strings and a list of SendAccompanyListDTO
 * entries, each field bound to the key in its SerializedName annotation. Getters and setters only
 * store and return fields, with no checks. A key missing from the JSON leaves objects null and
 * numbers at 0 or 0.0. Both classes implement Serializable, so an instance can pass through Java
 * serialization, such as a Bundle extra. toString prints every field, and the list prints each
 * element through its own toString.
 */
package com.tortetix.sgch.module.syndrome.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SyndromeDataDecryptBean implements Serializable {
    /**
     * Both version strings are kept exactly as received; nothing here parses or compares them.
     */
    @SerializedName("fullVersion")
    private String fullVersion;
    @SerializedName("incrementVersion")
    private String incrementVersion;
    /**
     * Null when the JSON has no sendAccompanyList key, so code that iterates the list must check
     * for null first.
     */
    @SerializedName("sendAccompanyList")
    private List<SendAccompanyListDTO> sendAccompanyList;

    public String getFullVersion() {
        return fullVersion;
    }

    public String getIncrementVersion() {
        return incrementVersion;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean.
     */
    public List<SendAccompanyListDTO> getSendAccompanyList() {
        return sendAccompanyList;
    }

    public void setFullVersion(String fullVersion) {
        this.fullVersion = fullVersion;
    }

    public void setIncrementVersion(String incrementVersion) {
        this.incrementVersion = incrementVersion;
    }

    public void setSendAccompanyList(List<SendAccompanyListDTO> sendAccompanyList) {
        this.sendAccompanyList = sendAccompanyList;
    }

    @NonNull
    @Override
    public String toString() {
        return "SyndromeDataDecryptBean{" +
                "fullVersion='" + fullVersion + '\'' +
                ", incrementVersion='" + incrementVersion + '\'' +
                ", sendAccompanyList=" + sendAccompanyList +
                '}';
    }

    /**
     * The JSON keys here are camelCase (infoType, infoSubType, playContent, trigLocation).
     * SyndromeNewDataBean.DataDTO uses all-lower-case keys (infotype, infosubtype, playcontent,
     * triglocation), so a JSON object shaped for one class fills few fields of the other.
     */
    public static class SendAccompanyListDTO implements Serializable {
        /**
         * An int with no null state, so a missing direction key and a value of 0 look the same
         * after parsing.
         */
        @SerializedName("direction")
        private int direction;
        @SerializedName("id")
        private String id;
        @SerializedName("infoSubType")
        private int infoSubType;
        @SerializedName("infoType")
        private int infoType;
        /**
         * Coordinates are doubles here, while TriglocationObj in SyndromeNewDataBean keeps its
         * coordinates as Strings.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;
        @SerializedName("playContent")
        private String playContent;
        @SerializedName("sign")
        private int sign;
        /**
         * trigDistance and trigLocation stay as text; nothing in this class turns them into
         * numbers or points.
         */
        @SerializedName("trigDistance")
        private String trigDistance;
        @SerializedName("trigLocation")
        private String trigLocation;
        @SerializedName("trigtype")
        private int trigtype;
        @SerializedName("roadCode")
        private String roadCode;

        public int getDirection() {
            return direction;
        }

        public String getId() {
            return id;
        }

        public int getInfoSubType() {
            return infoSubType;
        }

        public int getInfoType() {
            return infoType;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getPlayContent() {
            return playContent;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public int getSign() {
            return sign;
        }

        public String getTrigDistance() {
            return trigDistance;
        }

        public String getTrigLocation() {
            return trigLocation;
        }

        public int getTrigtype() {
            return trigtype;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfoSubType(int infoSubType) {
            this.infoSubType = infoSubType;
        }

        public void setInfoType(int infoType) {
            this.infoType = infoType;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setPlayContent(String playContent) {
            this.playContent = playContent;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public void setTrigDistance(String trigDistance) {
            this.trigDistance = trigDistance;
        }

        public void setTrigLocation(String trigLocation) {
            this.trigLocation = trigLocation;
        }

        public void setTrigtype(int trigtype) {
            this.trigtype = trigtype;
        }

        @NonNull
        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numbers are left bare, so a null
            // string prints as 'null' and a null roadCode prints as roadCode='null'.
            return "SendAccompanyListDTO{" +
                    "direction=" + direction +
                    ", id='" + id + '\'' +
                    ", infoSubType=" + infoSubType +
                    ", infoType=" + infoType +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    ", playContent='" + playContent + '\'' +
                    ", sign=" + sign +
                    ", trigDistance='" + trigDistance + '\'' +
                    ", trigLocation='" + trigLocation + '\'' +
                    ", trigtype=" + trigtype +
                    ", roadCode='" + roadCode + '\'' +
                    '}';
        }
    }
}
