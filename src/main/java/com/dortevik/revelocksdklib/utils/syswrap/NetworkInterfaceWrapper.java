/*
 * Lists the host's network interfaces and their addresses as small wrapper objects, so callers can
 * filter for IPv4 or loopback entries and read textual host addresses. listInterfaces builds one
 * wrapper per interface, and getAddresses builds one address wrapper per bound address.
 */
package com.dortevik.revelocksdklib.utils.syswrap;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class NetworkInterfaceWrapper {

    public static class InetAddressWrapper {

        private final InetAddress address;

        public InetAddressWrapper(InetAddress address) {
            this.address = address;
        }

        public String getHostAddress() {
            return this.address.getHostAddress();
        }

        public boolean isIpv4() {
            return this.address instanceof Inet4Address;
        }

        public boolean isLoopback() {
            return this.address.isLoopbackAddress();
        }

    }

    /**
     * Takes a fresh snapshot on each call, in the platform's enumeration order. A SocketException
     * from the enumeration propagates unchanged.
     */
    public static List listInterfaces() throws SocketException {

        List<NetworkInterfaceWrapper> ret = new ArrayList<>();

        Enumeration<NetworkInterface> nif = NetworkInterface.getNetworkInterfaces();
        for (NetworkInterface ni : Collections.list(nif)) {
            ret.add(new NetworkInterfaceWrapper(ni));
        }

        return ret;
    }

    private final NetworkInterface networkInterface;

    public NetworkInterfaceWrapper(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    /**
     * Returns a raw List of InetAddressWrapper covering IPv4 and IPv6 addresses alike. Callers
     * filter with isIpv4 and isLoopback.
     */
    public List getAddresses() {

        List<InetAddressWrapper> ret = new ArrayList<>();

        Enumeration<InetAddress> addr = this.networkInterface.getInetAddresses();
        for (InetAddress adr : Collections.list(addr)) {
            ret.add(new InetAddressWrapper(adr));
        }

        return ret;
    }

}
