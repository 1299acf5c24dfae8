package com.tortetix.sgch.module.main.bean;

/**
 * The install parameters OpenInstall hands over for an invited install: who invited and the
 * download code of the invitation.
 */
public class RecommenderInviteBean {

    private String recommender;
    private String downloadCode;

    public String getRecommender() {
        return recommender;
    }

    public String getDownloadCode() {
        return downloadCode;
    }
}
