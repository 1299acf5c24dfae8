package com.tortetix.sgch.module.notice.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;

import org.greenrobot.eventbus.EventBus;

import app.util2.AppConfig;

/**
 * Receives Getui's callbacks. The client id is kept where UserInfoStore.getAppConstant reads it,
 * for the device registration; a pushed message makes the home tab reload its unread count.
 */
public class GeTuiPushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        AppConfig.StringConstants.value = clientid;
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_GET_GE_TUI_CID));
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_MAIN_NO_READ_NOTICE));
    }
}
