// Stand-in for the application server's own jeus.descriptor.JEUSServerDescriptor, which the server
// supplies at run time: one server of the domain, its name, listen port and listen address.
package jeus.descriptor;

public class JEUSServerDescriptor {
    private static final String DEFAULT_LISTEN_ADDRESS = "0.0.0.0";

    private final String serverName;
    private final int listenPort;
    private final String specifiedListenAddress;

    JEUSServerDescriptor(String serverName, int listenPort, String specifiedListenAddress) {
        this.serverName = serverName;
        this.listenPort = listenPort;
        this.specifiedListenAddress = specifiedListenAddress;
    }

    public String getServerName() {
        return serverName;
    }

    public int getListenPort() {
        return listenPort;
    }

    /** The address given in the domain's configuration, or null where none is given. */
    public String getSpecifiedListenAddress() {
        return specifiedListenAddress;
    }

    public String getListenAddress() {
        return specifiedListenAddress != null ? specifiedListenAddress : DEFAULT_LISTEN_ADDRESS;
    }
}
