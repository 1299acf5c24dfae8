package com.tortetix.sgch.module.invite.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.util.List;

/**
 * The users the current user invited: {"code","msg","data":[{name,phone,status,type}]}.
 */
public class InviteRecordsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One invited user. status: 0/3 not verified, 1 under review, 2 verified; type 2 marks a
     * rewarded invitation.
     */
    public static class DataBean {
        private String name;
        private String phone;
        private int status;
        private int type;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
