// Stand-in for the application server's own jeus.util.HostInfo, which the server supplies at run
// time: a host and a port.
package jeus.util;

public class HostInfo {
    private final String host;
    private final int port;

    public HostInfo(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
