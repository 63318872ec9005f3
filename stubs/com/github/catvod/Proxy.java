package com.github.catvod;

/**
 * Stand-in for the spider SDK's local proxy server (not served by any registry): only the port
 * that the app's LAN scan reads. The app sets it when it starts its local server.
 */
public final class Proxy {
    private static int port = 9978;

    public static int getPort() {
        return port;
    }

    public static void set(int value) {
        port = value;
    }
}
