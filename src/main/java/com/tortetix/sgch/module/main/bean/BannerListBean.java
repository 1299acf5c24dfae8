/*
 * Holds a parsed paged banner-list response. Its data part carries paging counters and flags, an
 * orders list, and a list of banner records with display order, link, url, organisation fields and
 * more. It has no @SerializedName annotations, so when Gson parses it, each JSON key must match
 * the Java field name exactly. The accessors only read and assign, and the class adds no logic of
 * its own.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class BannerListBean extends BaseBean implements Serializable {


    /**
     * With no annotation, renaming this field changes the JSON key it is read from.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and RecordsBean are static nested Serializable types, so a serialized
     * BannerListBean carries the whole page. A non-serializable runtime value in an Object or
     * List<?> field would make serialization fail.
     */
    public static class DataBean implements Serializable {

        /**
         * hitCount, optimizeCountSql and searchCount are primitive booleans, so missing keys read
         * as false. The int counters read as 0.
         */
        private int current;
        private boolean hitCount;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Declared as List<?>, so Gson has no element type to use and builds each element as a
         * generic value: an object becomes a map and a number becomes a Double.
         */
        private List<?> orders;
        /**
         * Null when records is absent and empty when it is []. Entries keep their JSON order;
         * nothing here sorts them by bannerOrder.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the caller's list reference without copying it.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable{

            /**
             * author and updateTime are Object while createTime is String, so an updateTime number
             * comes back as a Double (3 becomes 3.0) and a string comes back as a String.
             */
            private Object author;
            /**
             * bannerOrder is stored as received. Duplicates and gaps across records are not
             * checked.
             */
            private int bannerOrder;
            private String createTime;
            private int deleted;
            private String groupCode;
            private int id;
            /**
             * isShow and deleted are ints, not booleans. A missing value reads as 0, the same as
             * an explicit 0.
             */
            private int isShow;
            /**
             * link and url are two separate strings. This class neither chooses between them nor
             * validates either one.
             */
            private String link;
            private String name;
            private String organCode;
            /**
             * organId is an int while organCode and organName are Strings. The three are set
             * independently and never checked against each other.
             */
            private int organId;
            private String organName;
            private String remark;
            private String type;
            private Object updateTime;
            private String url;

            public Object getAuthor() {
                return author;
            }

            public void setAuthor(Object author) {
                this.author = author;
            }

            public int getBannerOrder() {
                return bannerOrder;
            }

            public void setBannerOrder(int bannerOrder) {
                this.bannerOrder = bannerOrder;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDeleted() {
                return deleted;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public String getGroupCode() {
                return groupCode;
            }

            public void setGroupCode(String groupCode) {
                this.groupCode = groupCode;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOrganCode() {
                return organCode;
            }

            public void setOrganCode(String organCode) {
                this.organCode = organCode;
            }

            public int getOrganId() {
                return organId;
            }

            public void setOrganId(int organId) {
                this.organId = organId;
            }

            public String getOrganName() {
                return organName;
            }

            public void setOrganName(String organName) {
                this.organName = organName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
