/*
 * Finds the address this device shows on its local network: a saved "ip" setting wins, otherwise
 * the interfaces are scanned, and loopback is the last resort.
 */
package network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import prefs.Prefs;

public final class NetUtil {

    /** This device's LAN address: the "ip" setting when set, else the first site-local IPv4 address. */
    public static String getIp() {
        String ip = Prefs.getString("ip", "");
        if (!ip.isEmpty()) return ip;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Only site-local IPv4 addresses count, and the first found in interface order
                    // is returned.
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no interface has such an address or listing them threw.
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
