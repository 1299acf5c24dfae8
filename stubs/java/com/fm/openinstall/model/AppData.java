// Stand-in for OpenInstall's com.fm.openinstall.model.AppData (SDK not on Maven Central).
package com.fm.openinstall.model;

/**
 * Install or wake-up parameters: the channel and the app's data (JSON text, empty when none).
 */
public class AppData {

    public final String channel;
    public final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
