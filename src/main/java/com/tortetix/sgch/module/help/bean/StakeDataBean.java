/*
 * Holds the result of a lookup made by stake number. DataBean groups a NearBean pair, a
 * RoadMillsBean for the matched road section, a list of PhoneListBean contacts and a showToast
 * message. Every type only stores values through getters and setters. One field is mapped to a
 * different JSON key with Gson's SerializedName.
 */
package com.tortetix.sgch.module.help.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 根据桩号获取路线方向和单位名称
 */
public class StakeDataBean extends BaseBean implements Serializable {

    /**
     * Payload under the wrapper. It is null until it is set, so each nested read must start with a
     * null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each part is optional from this class's view: any of the three beans or the list may be
     * null.
     */
    public static class DataBean implements Serializable {
        private NearBean near;
        private List<PhoneListBean> phoneList;
        private RoadMillsBean roadMills;
        /**
         * Kept as a String, so the class does not decide whether a toast should show. The caller
         * interprets it.
         */
        private String showToast;

        public NearBean getNear() {
            return near;
        }

        public List<PhoneListBean> getPhoneList() {
            return phoneList;
        }

        public RoadMillsBean getRoadMills() {
            return roadMills;
        }

        public String getShowToast() {
            return showToast;
        }

        public void setNear(NearBean near) {
            this.near = near;
        }

        public void setPhoneList(List<PhoneListBean> phoneList) {
            this.phoneList = phoneList;
        }

        public void setRoadMills(RoadMillsBean roadMills) {
            this.roadMills = roadMills;
        }

        public void setShowToast(String showToast) {
            this.showToast = showToast;
        }

        /**
         * Two strings, near1 and near2, kept as a pair with no ordering or emptiness rule enforced
         * here.
         */
        public static class NearBean {
            private String near1;
            private String near2;

            public String getNear1() {
                return near1;
            }

            public String getNear2() {
                return near2;
            }

            public void setNear1(String near1) {
                this.near1 = near1;
            }

            public void setNear2(String near2) {
                this.near2 = near2;
            }
        }

        /**
         * Describes the road section: start and end names and mileages, the two direction strings,
         * the current mileage, company and phone. All are Strings, so comparing mileages needs
         * parsing first.
         */
        public static class RoadMillsBean implements Serializable {
            private String company;
            private String dir1;
            private String dir2;
            private String endmiles;
            private String endname;
            /**
             * Gson reads the JSON key msg into msgX. The getter and setter follow the field name,
             * so callers use getMsgX, and any rename must keep the annotation or the value stops
             * being read.
             */
            @SerializedName("msg")
            private String msgX;
            /**
             * The current position's mileage as text. Comparing it with startmiles and endmiles
             * needs all three parsed to numbers first.
             */
            private String mymiles;
            private String newcode;
            private String phone;
            private String roadname;
            /**
             * A String here but an int in PhoneListBean, so matching a road between the two needs
             * a conversion.
             */
            private String roadoldid;
            private String startmiles;
            private String startname;

            public String getCompany() {
                return company;
            }

            public String getDir1() {
                return dir1;
            }

            public String getDir2() {
                return dir2;
            }

            public String getEndmiles() {
                return endmiles;
            }

            public String getEndname() {
                return endname;
            }

            public String getMsgX() {
                return msgX;
            }

            public String getMymiles() {
                return mymiles;
            }

            public String getNewcode() {
                return newcode;
            }

            public String getPhone() {
                return phone;
            }

            public String getRoadname() {
                return roadname;
            }

            public String getRoadoldid() {
                return roadoldid;
            }

            public String getStartmiles() {
                return startmiles;
            }

            public String getStartname() {
                return startname;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setDir1(String dir1) {
                this.dir1 = dir1;
            }

            public void setDir2(String dir2) {
                this.dir2 = dir2;
            }

            public void setEndmiles(String endmiles) {
                this.endmiles = endmiles;
            }

            public void setEndname(String endname) {
                this.endname = endname;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }

            public void setMymiles(String mymiles) {
                this.mymiles = mymiles;
            }

            public void setNewcode(String newcode) {
                this.newcode = newcode;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRoadname(String roadname) {
                this.roadname = roadname;
            }

            public void setRoadoldid(String roadoldid) {
                this.roadoldid = roadoldid;
            }

            public void setStartmiles(String startmiles) {
                this.startmiles = startmiles;
            }

            public void setStartname(String startname) {
                this.startname = startname;
            }
        }

        /**
         * One contact entry in the phone list. Here the mileage bounds and road id are ints, while
         * id stays a String.
         */
        public static class PhoneListBean {
            private String desccode;
            /**
             * Integer end mileage. Together with startmiles it bounds the stretch of road this
             * contact covers, with no check that start is not greater than end.
             */
            private int endmiles;
            private String icon;
            private String id;
            /**
             * Typed as Object, so Gson fills it with whatever the JSON holds: a Double for a
             * number, a String for text, a map for an object, or null. Callers must check the
             * runtime type before using it.
             */
            private Object miles;
            private String newcode;
            private String org;
            private String phone;
            private int roadoldid;
            private String shortname;
            private int startmiles;

            public String getDesccode() {
                return desccode;
            }

            public int getEndmiles() {
                return endmiles;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public Object getMiles() {
                return miles;
            }

            public String getNewcode() {
                return newcode;
            }

            public String getOrg() {
                return org;
            }

            public String getPhone() {
                return phone;
            }

            public int getRoadoldid() {
                return roadoldid;
            }

            public String getShortname() {
                return shortname;
            }

            public int getStartmiles() {
                return startmiles;
            }

            public void setDesccode(String desccode) {
                this.desccode = desccode;
            }

            public void setEndmiles(int endmiles) {
                this.endmiles = endmiles;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMiles(Object miles) {
                this.miles = miles;
            }

            public void setNewcode(String newcode) {
                this.newcode = newcode;
            }

            public void setOrg(String org) {
                this.org = org;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRoadoldid(int roadoldid) {
                this.roadoldid = roadoldid;
            }

            public void setShortname(String shortname) {
                this.shortname = shortname;
            }

            public void setStartmiles(int startmiles) {
                this.startmiles = startmiles;
            }
        }
    }
}
