/*
 * Starts the foreground service through Robolectric, then sends the close broadcast to a receiver
 * twice. The first time no service is held, and the shared running flag must stay set. The second
 * time the service is assigned, and it must stop itself. Destroying the controller afterwards is
 * what clears the flag and ends the foreground state.
 */
package com.tortetix.sgch.module.syndrome.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tortetix.sgch.module.syndrome.service.ForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The close-service broadcast stops the service the receiver holds.
 */
@RunWith(RobolectricTestRunner.class)
public class CloseServiceReceiverTest {

    @Test
    public void stopsTheHeldServiceAndIgnoresTheBroadcastWithoutOne() {
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class)
                .create().startCommand(0, 1);
        ForegroundService service = controller.get();
        assertTrue(ForegroundService.running);

        // A freshly built receiver holds no service yet, so the broadcast must leave the running
        // service alone.
        Utils$CloseServiceReceiver receiver = new Utils$CloseServiceReceiver();
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("close"));
        assertTrue(ForegroundService.running);

        receiver.service = service;
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("close"));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Robolectric records stopSelf without destroying the service, so destroy() is called to
        // run onDestroy before the flag and the foreground state are checked.
        controller.destroy();
        assertFalse(ForegroundService.running);
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
