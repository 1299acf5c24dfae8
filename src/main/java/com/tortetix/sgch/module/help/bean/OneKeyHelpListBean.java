/*
 * Holds the parsed result of the one-key help request. DataBean carries road details as strings
 * and a list of BelCompInfoBean company entries, which OneKeyHelpAdapter renders one per row. All
 * nested types only store values through getters and setters. The wrapper, DataBean and
 * BelCompInfoBean implement Serializable, so the company list can be written along with the object
 * that holds it.
 */
package com.tortetix.sgch.module.help.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 一键救援实体类
 */
public class OneKeyHelpListBean extends BaseBean implements Serializable {

    /**
     * Payload under the wrapper. It stays null until it is set, so callers must check it before
     * reading road or company data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Road section details plus the companies responsible for it. Every value except the company
     * list is kept as a String, so no number parsing happens here.
     */
    public static class DataBean implements Serializable {

        private String doublePointInfo;
        /**
         * The list OneKeyHelpAdapter takes its rows from. Each element must be Serializable,
         * because Java serialization of DataBean walks this list.
         */
        private List<BelCompInfoBean> belCompInfo;
        /**
         * Mileage is stored as text, unlike the double pile numbers in BelCompInfoBean, so any
         * arithmetic needs a parse by the caller.
         */
        private String mileage;
        private String roadCode;
        private String roadInfo;
        private String roadName;

        public List<BelCompInfoBean> getBelCompInfo() {
            return belCompInfo;
        }

        public String getDoublePointInfo() {
            return doublePointInfo;
        }

        public String getMileage() {
            return mileage;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public String getRoadInfo() {
            return roadInfo;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setBelCompInfo(List<BelCompInfoBean> belCompInfo) {
            this.belCompInfo = belCompInfo;
        }

        public void setDoublePointInfo(String doublePointInfo) {
            this.doublePointInfo = doublePointInfo;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public void setRoadInfo(String roadInfo) {
            this.roadInfo = roadInfo;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        /**
         * Direction code and name for a road id, with creation and update times. It does not
         * implement Serializable, unlike its sibling types.
         */
        public static class DirectionInfoBean {

            /**
             * Times are longs. Their unit is not fixed by anything in this class.
             */
            private long createTime;
            private String dirCode;
            private String dirName;
            private int id;
            private int roadId;
            private long updateTime;

            public long getCreateTime() {
                return createTime;
            }

            public String getDirCode() {
                return dirCode;
            }

            public String getDirName() {
                return dirName;
            }

            public int getId() {
                return id;
            }

            public int getRoadId() {
                return roadId;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDirCode(String dirCode) {
                this.dirCode = dirCode;
            }

            public void setDirName(String dirName) {
                this.dirName = dirName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRoadId(int roadId) {
                this.roadId = roadId;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * One company row: name, phone and org id drive the adapter's display, and the pile range
         * gives the stretch of road the entry covers.
         */
        public static class BelCompInfoBean implements Serializable {
            private String belongCompany;
            /**
             * The adapter checks this for -1 to hide the call icon. If it is never set it stays 0,
             * so the icon is shown.
             */
            private long belongOrgId;
            private int createOrganization;
            private long createTime;
            private int createUser;
            /**
             * Pile numbers are doubles, so fractional positions can be held. The end value may be
             * compared with startPileNo to test whether a position falls in the range.
             */
            private double endPileNo;
            private int id;
            private String phone;
            private int roadId;
            private double startPileNo;
            /**
             * Compared as an exact string in the adapter's switch. A null or blank value takes the
             * default icon path before the switch is reached.
             */
            private String type;
            private int updateOrganization;
            private long updateTime;
            private int updateUser;

            public String getBelongCompany() {
                return belongCompany;
            }

            public long getBelongOrgId() {
                return belongOrgId;
            }

            public int getCreateOrganization() {
                return createOrganization;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getCreateUser() {
                return createUser;
            }

            public double getEndPileNo() {
                return endPileNo;
            }

            public int getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public int getRoadId() {
                return roadId;
            }

            public double getStartPileNo() {
                return startPileNo;
            }

            public String getType() {
                return type;
            }

            public int getUpdateOrganization() {
                return updateOrganization;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getUpdateUser() {
                return updateUser;
            }

            public void setBelongCompany(String belongCompany) {
                this.belongCompany = belongCompany;
            }

            public void setBelongOrgId(long belongOrgId) {
                this.belongOrgId = belongOrgId;
            }

            public void setCreateOrganization(int createOrganization) {
                this.createOrganization = createOrganization;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setEndPileNo(double endPileNo) {
                this.endPileNo = endPileNo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRoadId(int roadId) {
                this.roadId = roadId;
            }

            public void setStartPileNo(double startPileNo) {
                this.startPileNo = startPileNo;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateOrganization(int updateOrganization) {
                this.updateOrganization = updateOrganization;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }
        }
    }
}
