package com.tortetix.sgch;

import java.net.InetAddress;
import java.security.Permission;

/**
 * Keeps a test run off the network: a SecurityManager that refuses every socket connection and
 * name lookup except to the loopback address (where the local API server listens), and allows
 * everything else. The AMap SDK tries to reach its own servers from location and statistics code;
 * those attempts end here with a SecurityException, which the SDK catches itself. Needs
 * -Djava.security.manager=allow (surefire's argLine).
 */
public final class NetGuard extends SecurityManager {

    private static SecurityManager previous;

    private NetGuard() {
    }

    /** Installs the guard for this JVM until {@link #uninstall()}. */
    public static synchronized void install() {
        if (!(System.getSecurityManager() instanceof NetGuard)) {
            previous = System.getSecurityManager();
            System.setSecurityManager(new NetGuard());
        }
    }

    public static synchronized void uninstall() {
        if (System.getSecurityManager() instanceof NetGuard) {
            System.setSecurityManager(previous);
        }
    }

    @Override
    public void checkConnect(String host, int port) {
        if (!isLoopback(host)) {
            System.out.println("[netguard] refused " + host + (port < 0 ? " (lookup)" : ":" + port));
            throw new SecurityException("network refused in tests: " + host);
        }
    }

    @Override
    public void checkConnect(String host, int port, Object context) {
        checkConnect(host, port);
    }

    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }

    private static boolean isLoopback(String host) {
        String name = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
        if (name.equalsIgnoreCase("localhost")) {
            return true;
        }
        // Only address literals are parsed (a name would need a lookup, which comes back here).
        if (!name.matches("\\d{1,3}(\\.\\d{1,3}){3}|[0-9a-fA-F:]*:[0-9a-fA-F:]*")) {
            return false;
        }
        try {
            return InetAddress.getByName(name).isLoopbackAddress();
        } catch (Exception e) {
            return false;
        }
    }
}
