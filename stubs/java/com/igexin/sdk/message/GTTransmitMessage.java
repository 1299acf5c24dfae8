// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTTransmitMessage (not served here).
package com.igexin.sdk.message;

/**
 * A message pushed to this client (a "transmission"). The app reads none of its fields.
 */
public class GTTransmitMessage {
}
