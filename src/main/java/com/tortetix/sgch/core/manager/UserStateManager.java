package com.tortetix.sgch.core.manager;

import android.content.Context;

/**
 * The user's login state, as kept by {@link UserInfoStore}.
 */
public class UserStateManager {

    private UserStateManager() {
    }

    /**
     * Whether a user is logged in on this device.
     */
    public static boolean isLogin(Context context) {
        return UserInfoStore.getLoginState(context);
    }
}
