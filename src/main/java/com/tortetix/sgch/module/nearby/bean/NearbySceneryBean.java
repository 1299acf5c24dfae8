/*
 * Models a nearby scenery response: the fields inherited from BaseBean plus a list of DataBean
 * entries. Each entry is a flat set of properties with plain getters and setters and no logic.
 * NearbySceneryAdapter reads an entry's image URL, title and coordinates to build a row.
 */
package com.tortetix.sgch.module.nearby.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class NearbySceneryBean extends BaseBean implements Serializable {

    /**
     * Entries in response order. The field stays null until setData is called, so callers must
     * check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, but four of its fields are declared as Object. Serializing an entry
     * throws at runtime if any of them holds a value that is not Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive int fields such as this one and viewcount read as 0 if never set. They cannot
         * tell a missing value from zero.
         */
        private int commentcount;
        private String html;
        private String id;
        /**
         * Declared as Object, like poiid, price and seq, so the runtime type depends on how the
         * entry was filled. Callers must check the type before casting.
         */
        private Object index;
        /**
         * Kept as a raw string and never parsed by the code shown here.
         */
        private String intime;
        private int ispush;
        private int istop;
        /**
         * The image URL that NearbySceneryAdapter trims and loads into the row picture.
         */
        private String jpgurl;
        /**
         * Primitive double, 0.0 if never set. Together with longitude it forms the second point of
         * the adapter's distance calculation, so an unset pair measures to the 0.0, 0.0 point.
         */
        private double latitude;
        private double longitude;
        private String newstype;
        private String phone;
        private Object poiid;
        private Object price;
        private String remark;
        private Object seq;
        private String status;
        private String subnewstype;
        /**
         * Trimmed and shown as the row title. title2 is not read by the adapter.
         */
        private String title;
        private String title2;
        private String url;
        private int viewcount;

        public int getCommentcount() {
            return commentcount;
        }

        public String getHtml() {
            return html;
        }

        public String getId() {
            return id;
        }

        public Object getIndex() {
            return index;
        }

        public String getIntime() {
            return intime;
        }

        public int getIspush() {
            return ispush;
        }

        public int getIstop() {
            return istop;
        }

        public String getJpgurl() {
            return jpgurl;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getNewstype() {
            return newstype;
        }

        public String getPhone() {
            return phone;
        }

        public Object getPoiid() {
            return poiid;
        }

        public Object getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public Object getSeq() {
            return seq;
        }

        public String getStatus() {
            return status;
        }

        public String getSubnewstype() {
            return subnewstype;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle2() {
            return title2;
        }

        public String getUrl() {
            return url;
        }

        public int getViewcount() {
            return viewcount;
        }

        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(Object index) {
            this.index = index;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public void setIspush(int ispush) {
            this.ispush = ispush;
        }

        public void setIstop(int istop) {
            this.istop = istop;
        }

        public void setJpgurl(String jpgurl) {
            this.jpgurl = jpgurl;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setNewstype(String newstype) {
            this.newstype = newstype;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPoiid(Object poiid) {
            this.poiid = poiid;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSeq(Object seq) {
            this.seq = seq;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubnewstype(String subnewstype) {
            this.subnewstype = subnewstype;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setViewcount(int viewcount) {
            this.viewcount = viewcount;
        }
    }
}
