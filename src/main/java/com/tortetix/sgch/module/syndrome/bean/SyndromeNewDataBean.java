/*
 * Wraps a response made of msg, code and a list of DataDTO events, which Gson fills from JSON by
 * the SerializedName keys. Each DataDTO carries the event fields from the JSON plus four
 * unannotated fields: triglocationObj, playLocation, customContent and resetLastPlayData. By
 * default Gson reads those four under their Java names, and code can also set them after parsing.
 * copyForPoint clones an event for one trigger point, so an event with several points becomes
 * several DataDTO objects, each holding its own TriglocationObj and playLocation. All three
 * classes are Serializable holders whose toString prints every field, with nested objects printed
 * through their own toString.
 */
package com.tortetix.sgch.module.syndrome.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SyndromeNewDataBean implements Serializable {
    @SerializedName("msg")
    private String msg;
    /**
     * Defaults to 0 when the JSON has no code key.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, or null if the data key was absent. Callers that change the
     * list change this bean.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @NonNull
    @Override
    public String toString() {
        return "SyndromeNewDataBean{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    public static class DataDTO implements Serializable {
        @SerializedName("id")
        private String id;
        /**
         * Keys in this class are all lower case (infotype, roadcode, playcontent, triglocation).
         * Only stakeNum is camelCase.
         */
        @SerializedName("infotype")
        private int infotype;
        @SerializedName("infosubtype")
        private int infosubtype;
        @SerializedName("roadcode")
        private String roadcode;
        @SerializedName("direction")
        private int direction;
        @SerializedName("trigtype")
        private int trigtype;
        @SerializedName("lng")
        private double lng;
        @SerializedName("lat")
        private double lat;
        @SerializedName("playcontent")
        private String playcontent;
        /**
         * triglocation keeps the full text as received and is copied unchanged into every
         * per-point copy. triglocationObj and playLocation are the fields that differ from copy to
         * copy.
         */
        @SerializedName("triglocation")
        private String triglocation;
        @SerializedName("stakeNum")
        private String stakeNum;
        /**
         * This field and the three below have no SerializedName annotation. Each stays null or
         * false until Gson finds a key with the same name or code sets it after parsing.
         */
        private TriglocationObj triglocationObj;
        private String playLocation;
        private String customContent;
        /**
         * copyForPoint leaves this field out, so every copy starts at false whatever the source
         * event held.
         */
        private boolean resetLastPlayData;

        public String getCustomContent() {
            return customContent;
        }

        public int getDirection() {
            return direction;
        }

        public String getId() {
            return id;
        }

        public int getInfosubtype() {
            return infosubtype;
        }

        public int getInfotype() {
            return infotype;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getPlayLocation() {
            return playLocation;
        }

        public String getPlaycontent() {
            return playcontent;
        }

        public String getRoadcode() {
            return roadcode;
        }

        public String getStakeNum() {
            return stakeNum;
        }

        public String getTriglocation() {
            return triglocation;
        }

        /**
         * Null on an event parsed from JSON that lacked this key. A copy made by copyForPoint
         * holds the point object it was given.
         */
        public TriglocationObj getTriglocationObj() {
            return triglocationObj;
        }

        public int getTrigtype() {
            return trigtype;
        }

        public boolean isResetLastPlayData() {
            return resetLastPlayData;
        }

        public void setCustomContent(String customContent) {
            this.customContent = customContent;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfosubtype(int infosubtype) {
            this.infosubtype = infosubtype;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setPlayLocation(String playLocation) {
            this.playLocation = playLocation;
        }

        public void setPlaycontent(String playcontent) {
            this.playcontent = playcontent;
        }

        public void setResetLastPlayData(boolean resetLastPlayData) {
            this.resetLastPlayData = resetLastPlayData;
        }

        public void setRoadcode(String roadcode) {
            this.roadcode = roadcode;
        }

        public void setStakeNum(String stakeNum) {
            this.stakeNum = stakeNum;
        }

        public void setTriglocation(String triglocation) {
            this.triglocation = triglocation;
        }

        public void setTriglocationObj(TriglocationObj triglocationObj) {
            this.triglocationObj = triglocationObj;
        }

        public void setTrigtype(int trigtype) {
            this.trigtype = trigtype;
        }

        /**
         * A copy of this event for one of its trigger points, with that point's trigger object and
         * playLocation (the raw point text, a duplicate key), so the points of one event are queued
         * separately. The stake number, custom content and reset flag are not copied.
         */
        public DataDTO copyForPoint(TriglocationObj triglocationObj, String playLocation) {
            // The copy is built field by field into a new object. It shares the source's String
            // values, which cannot change, and takes its own point data from the arguments. For
            // example, a source with stakeNum "K1", customContent "x" and resetLastPlayData true
            // yields a copy with stakeNum null, customContent null and resetLastPlayData false.
            DataDTO copy = new DataDTO();
            copy.setId(id);
            copy.setInfotype(infotype);
            copy.setInfosubtype(infosubtype);
            copy.setRoadcode(roadcode);
            copy.setDirection(direction);
            copy.setTrigtype(trigtype);
            copy.setLng(lng);
            copy.setLat(lat);
            copy.setPlaycontent(playcontent);
            copy.setTriglocation(triglocation);
            // The point object is stored as given, not cloned. Two copies handed the same
            // TriglocationObj therefore see each other's changes to it.
            copy.setTriglocationObj(triglocationObj);
            copy.setPlayLocation(playLocation);
            return copy;
        }

        @NonNull
        @Override
        public String toString() {
            // Prints triglocationObj through its own toString and null fields as null, so a source
            // event and its per-point copies can be told apart in logs by triglocationObj and
            // playLocation.
            return "DataDTO{" +
                    "id='" + id + '\'' +
                    ", infotype=" + infotype +
                    ", infosubtype=" + infosubtype +
                    ", roadcode='" + roadcode + '\'' +
                    ", direction=" + direction +
                    ", trigtype=" + trigtype +
                    ", lng=" + lng +
                    ", lat=" + lat +
                    ", playcontent='" + playcontent + '\'' +
                    ", triglocation='" + triglocation + '\'' +
                    ", triglocationObj=" + triglocationObj +
                    ", playLocation='" + playLocation + '\'' +
                    ", customContent='" + customContent + '\'' +
                    ", resetLastPlayData=" + resetLastPlayData +
                    '}';
        }

        /**
         * Holds one trigger point with every coordinate kept as a String: lng and lat, eventLng
         * and eventLat, along with pile and distance text and the ints angle1 and dir. There are
         * no SerializedName annotations, so any JSON that fills it by default must use these exact
         * field names.
         */
        public static class TriglocationObj implements Serializable{
            private String lng;
            private String lat;
            private String eventLng;
            private String eventLat;
            private int angle1;
            private String pile;
            /**
             * Kept as text; nothing here converts distance into a number.
             */
            private String distance;
            /**
             * dir belongs to the point and is separate from the enclosing DataDTO's direction.
             * copyForPoint copies direction from the event and never touches dir.
             */
            private int dir;

            public int getAngle1() {
                return angle1;
            }

            public int getDir() {
                return dir;
            }

            public String getDistance() {
                return distance;
            }

            public String getEventLat() {
                return eventLat;
            }

            public String getEventLng() {
                return eventLng;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getPile() {
                return pile;
            }

            public void setAngle1(int angle1) {
                this.angle1 = angle1;
            }

            public void setDir(int dir) {
                this.dir = dir;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setEventLat(String eventLat) {
                this.eventLat = eventLat;
            }

            public void setEventLng(String eventLng) {
                this.eventLng = eventLng;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setPile(String pile) {
                this.pile = pile;
            }

            @NonNull
            @Override
            public String toString() {
                return "TriglocationObj{" +
                        "lng='" + lng + '\'' +
                        ", lat='" + lat + '\'' +
                        ", eventLng='" + eventLng + '\'' +
                        ", eventLat='" + eventLat + '\'' +
                        ", angle1=" + angle1 +
                        ", pile='" + pile + '\'' +
                        ", distance='" + distance + '\'' +
                        ", dir=" + dir +
                        '}';
            }
        }
    }
}
