/*
 * Holds a list response with paging fields: the outer bean wraps one DataBean, which keeps counts
 * and flags along with a list of RecordsBean rows. Both outer classes override toString, and the
 * outer one prints data through DataBean's version, so one call renders the paging fields and the
 * records list. RecordsBean adds no toString, so each row appears in Object's default form. Many
 * row fields are typed Object, so their runtime types depend on how the bean was filled.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ModuleListBean extends BaseBean implements Serializable {
    /**
     * Declared ahead of the data field, which Java allows. With data null it returns
     * ModuleListBean{data=null}, because string concatenation writes null as that text.
     */
    @Override
    public String toString() {
        return "ModuleListBean{" +
                "data=" + data +
                '}';
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * With total 3, size 10, current 1, pages 1, all flags false and an empty ArrayList, this
         * returns DataBean{total=3, size=10, current=1, optimizeCountSql=false, hitCount=false,
         * searchCount=false, pages=1, records=[]}. A null list prints as records=null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", optimizeCountSql=" + optimizeCountSql +
                    ", hitCount=" + hitCount +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    '}';
        }

        /**
         * The int counts default to 0 and the flags to false. Nothing here checks that these
         * numbers agree with each other or with the size of records.
         */
        private int total;
        private int size;
        private int current;
        private boolean optimizeCountSql;
        private boolean hitCount;
        private boolean searchCount;
        private int pages;
        /**
         * Null until set, and stored and returned by reference, so changes made through getRecords
         * alter this bean.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Boolean getters use the is prefix, which tools following the JavaBeans convention expect
         * for boolean properties.
         */
        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the list. Unlike the item classes in MainModuleListBean it adds createTime,
         * creatorId, deleted, orderNum, organId and updateTime, and it lacks code, credit_grade
         * and mini_id.
         */
        public static class RecordsBean implements Serializable {
            private String brief;
            /**
             * The Object-typed fields accept any value. Before using one as a number, string or
             * date, callers must check its runtime type, or a cast throws ClassCastException.
             */
            private Object createTime;
            private Object creatorId;
            private Object deleted;
            private Object groupCode;
            private String icon;
            private int id;
            private String name;
            /**
             * needLogin is an int here, while the other item beans keep it as a String, so code
             * handling both kinds must convert.
             */
            private int needLogin;
            private Object orderNum;
            private Object organId;
            private int showTitle;
            private String skipLink;
            /**
             * status is an Object here but an int in the other item beans, so a null status can
             * occur here.
             */
            private Object status;
            private int tab;
            private String type;
            private Object updateTime;

            public String getBrief() {
                return brief;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getCreatorId() {
                return creatorId;
            }

            public Object getDeleted() {
                return deleted;
            }

            public Object getGroupCode() {
                return groupCode;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns 0 when the value was never set.
             */
            public int getNeedLogin() {
                return needLogin;
            }

            public Object getOrderNum() {
                return orderNum;
            }

            public Object getOrganId() {
                return organId;
            }

            public int getShowTitle() {
                return showTitle;
            }

            public String getSkipLink() {
                return skipLink;
            }

            /**
             * May return null or an object of any type.
             */
            public Object getStatus() {
                return status;
            }

            public int getTab() {
                return tab;
            }

            public String getType() {
                return type;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setCreatorId(Object creatorId) {
                this.creatorId = creatorId;
            }

            public void setDeleted(Object deleted) {
                this.deleted = deleted;
            }

            public void setGroupCode(Object groupCode) {
                this.groupCode = groupCode;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeedLogin(int needLogin) {
                this.needLogin = needLogin;
            }

            public void setOrderNum(Object orderNum) {
                this.orderNum = orderNum;
            }

            public void setOrganId(Object organId) {
                this.organId = organId;
            }

            public void setShowTitle(int showTitle) {
                this.showTitle = showTitle;
            }

            public void setSkipLink(String skipLink) {
                this.skipLink = skipLink;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setTab(int tab) {
                this.tab = tab;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Like every setter in this class, it stores the value as given, without checks or
             * conversion.
             */
            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
