/*
 * Lists four push target kinds, in order: WEB, CONTENT, NOTICE_MAIN, NOTICE_CHILD.
 */
package com.tortetix.sgch.module.notice.utils;

public enum GeTuiPushIntentUtils$PushType {
    WEB,
    CONTENT,
    NOTICE_MAIN,
    NOTICE_CHILD
}
