/*
 * Models a response whose data splits into three groups of item records: a top group that itself
 * holds two lists, a central list and a bottom list. MainModuleListBean wraps one DataBean,
 * DataBean holds the three groups, and TopListBean holds the two top lists. Each level only stores
 * and returns references through plain getters and setters. The four item classes share the same
 * fourteen fields, except that BottomListBean types icon as Object rather than String. Every class
 * implements Serializable, which Java serialization needs at each level before a non-null tree can
 * be written out.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field to what BaseBean provides. No serialVersionUID is declared here or in
 * any nested class, so the JVM derives one from each class's structure. Adding, removing or
 * retyping a field therefore makes older serialized forms fail to load with InvalidClassException.
 */
public class MainModuleListBean extends BaseBean implements Serializable {


    /**
     * Null until setData is called or a mapper fills it, so callers must check for null before
     * walking into the groups.
     */
    private DataBean data;


    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference without copying; passing null clears the whole payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must implement Serializable itself, because serializing the outer bean with a non-null data
     * field would otherwise throw NotSerializableException. The same holds for each nested item
     * class below.
     */
    public static class DataBean implements Serializable {
        /**
         * Each group field starts as null, not as an empty list, so to callers an absent group and
         * an empty one are different states.
         */
        private List<BottomListBean> bottomList;
        private List<CentralListBean> centralList;
        /**
         * A single object rather than a list, because the top group is split again into two lists
         * inside TopListBean.
         */
        private TopListBean topList;

        /**
         * Returns the live list, so adding or removing items through it changes this bean's
         * contents.
         */
        public List<BottomListBean> getBottomList() {
            return bottomList;
        }

        public List<CentralListBean> getCentralList() {
            return centralList;
        }

        /**
         * May return null, so code that goes on to getTopHList or getTopLList has to guard this
         * first.
         */
        public TopListBean getTopList() {
            return topList;
        }

        /**
         * Stores the caller's list as is, so later changes the caller makes to that list also show
         * up here.
         */
        public void setBottomList(List<BottomListBean> bottomList) {
            this.bottomList = bottomList;
        }

        public void setCentralList(List<CentralListBean> centralList) {
            this.centralList = centralList;
        }

        public void setTopList(TopListBean topList) {
            this.topList = topList;
        }

        /**
         * Holds no fields besides the two lists, so a TopListBean with both lists null carries no
         * items at all.
         */
        public static class TopListBean implements Serializable {

            /**
             * Both top lists hold items with the same fields; they differ only by element class,
             * TopHListBean versus TopLListBean.
             */
            private List<TopHListBean> topHList;
            private List<TopLListBean> topLList;

            public List<TopHListBean> getTopHList() {
                return topHList;
            }

            public List<TopLListBean> getTopLList() {
                return topLList;
            }

            public void setTopHList(List<TopHListBean> topHList) {
                this.topHList = topHList;
            }

            public void setTopLList(List<TopLListBean> topLList) {
                this.topLList = topLList;
            }

            /**
             * Plain record of one item in the first top list; its fields and accessors match
             * TopLListBean and CentralListBean one for one.
             */
            public static class TopHListBean implements Serializable {
                /**
                 * Field names keep their underscores. Any mapper that binds keys to fields by name
                 * depends on this exact spelling, so renaming a field changes which input key
                 * fills it.
                 */
                private String brief;
                private String code;
                private String credit_grade;
                private String group_code;
                private String icon;
                /**
                 * The int fields id, show_title, status and tab default to 0 when no value is set,
                 * so 0 cannot be told apart from a missing value.
                 */
                private int id;
                /**
                 * mini_id and need_login are kept as text, not numbers, so comparisons on them
                 * must use equals rather than ==.
                 */
                private String mini_id;
                private String name;
                private String need_login;
                private int show_title;
                private String skip_link;
                private int status;
                private int tab;
                private String type;

                public String getBrief() {
                    return brief;
                }

                public String getCode() {
                    return code;
                }

                public String getCredit_grade() {
                    return credit_grade;
                }

                public String getGroup_code() {
                    return group_code;
                }

                public String getIcon() {
                    return icon;
                }

                public int getId() {
                    return id;
                }

                public String getMini_id() {
                    return mini_id;
                }

                public String getName() {
                    return name;
                }

                public String getNeed_login() {
                    return need_login;
                }

                public int getShow_title() {
                    return show_title;
                }

                public String getSkip_link() {
                    return skip_link;
                }

                public int getStatus() {
                    return status;
                }

                public int getTab() {
                    return tab;
                }

                public String getType() {
                    return type;
                }

                /**
                 * Setters assign without checks, so null, empty or duplicate values are stored as
                 * given.
                 */
                public void setBrief(String brief) {
                    this.brief = brief;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setCredit_grade(String credit_grade) {
                    this.credit_grade = credit_grade;
                }

                public void setGroup_code(String group_code) {
                    this.group_code = group_code;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                /**
                 * Any int is accepted, including negatives and 0, and nothing here keeps ids
                 * unique across a list.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setMini_id(String mini_id) {
                    this.mini_id = mini_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNeed_login(String need_login) {
                    this.need_login = need_login;
                }

                public void setShow_title(int show_title) {
                    this.show_title = show_title;
                }

                public void setSkip_link(String skip_link) {
                    this.skip_link = skip_link;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTab(int tab) {
                    this.tab = tab;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Same shape as TopHListBean, but a separate class, so an item of one cannot go into
             * the other's list without copying each field.
             */
            public static class TopLListBean implements Serializable {
                private String brief;
                private String code;
                private String credit_grade;
                private String group_code;
                private String icon;
                private int id;
                private String mini_id;
                private String name;
                private String need_login;
                /**
                 * show_title, status and tab are plain ints; nothing here restricts their range,
                 * so callers decide what each value means.
                 */
                private int show_title;
                private String skip_link;
                private int status;
                private int tab;
                private String type;

                public String getBrief() {
                    return brief;
                }

                public String getCode() {
                    return code;
                }

                public String getCredit_grade() {
                    return credit_grade;
                }

                public String getGroup_code() {
                    return group_code;
                }

                public String getIcon() {
                    return icon;
                }

                public int getId() {
                    return id;
                }

                public String getMini_id() {
                    return mini_id;
                }

                public String getName() {
                    return name;
                }

                public String getNeed_login() {
                    return need_login;
                }

                public int getShow_title() {
                    return show_title;
                }

                public String getSkip_link() {
                    return skip_link;
                }

                public int getStatus() {
                    return status;
                }

                public int getTab() {
                    return tab;
                }

                public String getType() {
                    return type;
                }

                /**
                 * Like the other item setters, this stores the reference directly and returns
                 * nothing.
                 */
                public void setBrief(String brief) {
                    this.brief = brief;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setCredit_grade(String credit_grade) {
                    this.credit_grade = credit_grade;
                }

                public void setGroup_code(String group_code) {
                    this.group_code = group_code;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMini_id(String mini_id) {
                    this.mini_id = mini_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNeed_login(String need_login) {
                    this.need_login = need_login;
                }

                public void setShow_title(int show_title) {
                    this.show_title = show_title;
                }

                public void setSkip_link(String skip_link) {
                    this.skip_link = skip_link;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTab(int tab) {
                    this.tab = tab;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Item class for the central list, with the same fourteen fields as the top item classes.
         * A change to one of these four classes is not carried over to the others.
         */
        public static class CentralListBean implements Serializable {
            private String brief;
            private String code;
            private String credit_grade;
            private String group_code;
            private String icon;
            private int id;
            private String mini_id;
            private String name;
            /**
             * need_login is a String here, while RecordsBean in ModuleListBean keeps needLogin as
             * an int, so code handling both must convert between them.
             */
            private String need_login;
            private int show_title;
            private String skip_link;
            private int status;
            private int tab;
            private String type;

            public String getBrief() {
                return brief;
            }

            public String getCode() {
                return code;
            }

            public String getCredit_grade() {
                return credit_grade;
            }

            public String getGroup_code() {
                return group_code;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getMini_id() {
                return mini_id;
            }

            public String getName() {
                return name;
            }

            public String getNeed_login() {
                return need_login;
            }

            /**
             * Returns 0 when show_title was never set.
             */
            public int getShow_title() {
                return show_title;
            }

            public String getSkip_link() {
                return skip_link;
            }

            public int getStatus() {
                return status;
            }

            public int getTab() {
                return tab;
            }

            public String getType() {
                return type;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCredit_grade(String credit_grade) {
                this.credit_grade = credit_grade;
            }

            public void setGroup_code(String group_code) {
                this.group_code = group_code;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMini_id(String mini_id) {
                this.mini_id = mini_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeed_login(String need_login) {
                this.need_login = need_login;
            }

            public void setShow_title(int show_title) {
                this.show_title = show_title;
            }

            public void setSkip_link(String skip_link) {
                this.skip_link = skip_link;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTab(int tab) {
                this.tab = tab;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Item class for the bottom list; it matches the other three item classes except for the
         * type of icon.
         */
        public static class BottomListBean implements Serializable {
            private String brief;
            private String code;
            private String credit_grade;
            private String group_code;
            /**
             * Typed Object, unlike the String icon in the other item classes. Any value can be
             * stored, so callers must check its runtime type before casting, or a
             * ClassCastException is thrown.
             */
            private Object icon;
            private int id;
            private String mini_id;
            private String name;
            private String need_login;
            private int show_title;
            private String skip_link;
            private int status;
            private int tab;
            private String type;

            public String getBrief() {
                return brief;
            }

            public String getCode() {
                return code;
            }

            public String getCredit_grade() {
                return credit_grade;
            }

            public String getGroup_code() {
                return group_code;
            }

            /**
             * Returns whatever object was stored, possibly null; do not assume it is a String.
             */
            public Object getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getMini_id() {
                return mini_id;
            }

            public String getName() {
                return name;
            }

            public String getNeed_login() {
                return need_login;
            }

            public int getShow_title() {
                return show_title;
            }

            public String getSkip_link() {
                return skip_link;
            }

            public int getStatus() {
                return status;
            }

            public int getTab() {
                return tab;
            }

            public String getType() {
                return type;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCredit_grade(String credit_grade) {
                this.credit_grade = credit_grade;
            }

            public void setGroup_code(String group_code) {
                this.group_code = group_code;
            }

            /**
             * Accepts any object, so no type checking happens at this point.
             */
            public void setIcon(Object icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMini_id(String mini_id) {
                this.mini_id = mini_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeed_login(String need_login) {
                this.need_login = need_login;
            }

            public void setShow_title(int show_title) {
                this.show_title = show_title;
            }

            public void setSkip_link(String skip_link) {
                this.skip_link = skip_link;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTab(int tab) {
                this.tab = tab;
            }

            /**
             * type is free text, and no check ties it to a fixed set of values.
             */
            public void setType(String type) {
                this.type = type;
            }
        }
    }

}
