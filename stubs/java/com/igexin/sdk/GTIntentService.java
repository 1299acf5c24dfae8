// Stand-in for the Getui push SDK's com.igexin.sdk.GTIntentService (not served here).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * The app's bridge service: the SDK calls its subclass, declared in the manifest, on a worker
 * thread with the client id it registered and with each message pushed to it.
 */
public abstract class GTIntentService extends Service {

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
