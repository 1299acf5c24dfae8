/*
 * Maps a paged list response onto Java objects through Gson. The outer object carries only the
 * data key, DataDTO carries the paging counters and the records list, and each RecordsDTO is one
 * entry with author, organisation, counter and text fields. Nothing here computes or checks
 * values: every getter returns exactly what the parser stored, and every setter overwrites it.
 * Gson also reads superclass fields, so any other response key is mapped only if BaseBean declares
 * a field for it. All three classes implement Serializable, which Java serialization of the outer
 * object requires of every reachable nested object.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A missing data key leaves data null, so callers must null-check getData() before they reach the
 * records.
 */
public class CircleListBean extends BaseBean implements Serializable {

    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Paging block whose counters are stored, never derived. With total 45 and size 10, nothing
     * here sets pages to 5; each field holds only what the server sent, and a missing key stays 0
     * or false.
     */
    public static class DataDTO implements Serializable {
        /**
         * Read by Gson as an int. A quoted "3" is accepted, but 3.5 or a value above 2147483647
         * makes the whole parse fail with JsonSyntaxException instead of truncating or wrapping.
         */
        @SerializedName("current")
        private int current;
        @SerializedName("hitCount")
        private boolean hitCount;
        @SerializedName("optimizeCountSql")
        private boolean optimizeCountSql;
        /**
         * Declared with a wildcard, so Gson builds the elements from the JSON alone: objects
         * become maps, numbers become Double (2 arrives as 2.0), and strings stay strings.
         */
        @SerializedName("orders")
        private List<?> orders;
        @SerializedName("pages")
        private int pages;
        /**
         * This is null when the key is absent and empty when the server sends [], so code that
         * iterates it has to handle both cases.
         */
        @SerializedName("records")
        private List<RecordsDTO> records;
        @SerializedName("searchCount")
        private boolean searchCount;
        @SerializedName("size")
        private int size;
        @SerializedName("total")
        private int total;

        public int getCurrent() {
            return current;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing through it
         * changes this bean.
         */
        public List<RecordsDTO> getRecords() {
            return records;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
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

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsDTO> records) {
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
         * One entry in the list. Every int counter defaults to 0 when its key is missing, so a
         * real 0 cannot be told apart from an absent value.
         */
        public static class RecordsDTO implements Serializable {
            @SerializedName("headPicture")
            private String headPicture;
            /**
             * The JSON key is authPicture while the field and accessors say authorPicture. The
             * annotation, not the field name, decides the mapping, so keep it unchanged when
             * renaming.
             */
            @SerializedName("authPicture")
            private String authorPicture;
            @SerializedName("id")
            private String id;
            @SerializedName("contentNum")
            private int contentNum;
            @SerializedName("shareNum")
            private int shareNum;
            @SerializedName("authorId")
            private String authorId;
            /**
             * Held as a plain int, like cancelLike below; the class does not restrict either one
             * to particular values.
             */
            @SerializedName("status")
            private int status;
            /**
             * Typed Object, so Gson picks the Java type from the JSON token: a string gives
             * String, a number gives Double (10 becomes 10.0), and an object gives a map. Check
             * the type before casting.
             */
            @SerializedName("releaseTime")
            private Object releaseTime;
            @SerializedName("blueVLogo")
            private String blueVLogo;
            @SerializedName("likeNum")
            private int likeNum;
            /**
             * This is a separate key from orgName further down. The two are filled independently,
             * and nothing keeps them equal.
             */
            @SerializedName("organisationName")
            private String organisationName;
            @SerializedName("author")
            private String author;
            @SerializedName("cancelLike")
            private int cancelLike;
            @SerializedName("content")
            private String content;
            @SerializedName("browseNum")
            private int browseNum;
            @SerializedName("orgCode")
            private String orgCode;
            @SerializedName("coverUrl")
            private String coverUrl;
            /**
             * createTime and updateTime are plain strings, unlike releaseTime, so a JSON number
             * sent here arrives as its text, for example "10".
             */
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("orgId")
            private String orgId;
            @SerializedName("orgName")
            private String orgName;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("authorUrl")
            private String authorUrl;
            @SerializedName("roadCode")
            private String roadCode;
            @SerializedName("infoType")
            private String infoType;
            @SerializedName("userType")
            private String userType;

            public String getHeadPicture() {
                return headPicture;
            }

            public String getAuthorPicture() {
                return authorPicture;
            }

            public String getId() {
                return id;
            }

            public int getContentNum() {
                return contentNum;
            }

            public int getShareNum() {
                return shareNum;
            }

            public String getAuthorId() {
                return authorId;
            }

            public int getStatus() {
                return status;
            }

            public Object getReleaseTime() {
                return releaseTime;
            }

            public String getBlueVLogo() {
                return blueVLogo;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public String getOrganisationName() {
                return organisationName;
            }

            public String getAuthor() {
                return author;
            }

            public int getCancelLike() {
                return cancelLike;
            }

            public String getContent() {
                return content;
            }

            public int getBrowseNum() {
                return browseNum;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getAuthorUrl() {
                return authorUrl;
            }

            public String getRoadCode() {
                return roadCode;
            }

            public String getInfoType() {
                return infoType;
            }

            public String getUserType() {
                return userType;
            }

            public void setHeadPicture(String headPicture) {
                this.headPicture = headPicture;
            }

            public void setAuthorPicture(String authorPicture) {
                this.authorPicture = authorPicture;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setContentNum(int contentNum) {
                this.contentNum = contentNum;
            }

            public void setShareNum(int shareNum) {
                this.shareNum = shareNum;
            }

            public void setAuthorId(String authorId) {
                this.authorId = authorId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setReleaseTime(Object releaseTime) {
                this.releaseTime = releaseTime;
            }

            public void setBlueVLogo(String blueVLogo) {
                this.blueVLogo = blueVLogo;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public void setOrganisationName(String organisationName) {
                this.organisationName = organisationName;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setCancelLike(int cancelLike) {
                this.cancelLike = cancelLike;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setBrowseNum(int browseNum) {
                this.browseNum = browseNum;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setAuthorUrl(String authorUrl) {
                this.authorUrl = authorUrl;
            }

            public void setRoadCode(String roadCode) {
                this.roadCode = roadCode;
            }

            public void setInfoType(String infoType) {
                this.infoType = infoType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
