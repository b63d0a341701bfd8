// Stand-in for the application server's runtime domain descriptor, which the server supplies at run
// time: the servers of one domain, read from a file with one server a line,
// "<name> <port> [<listen address>]".
package jeus.descriptor;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class JEUSDomainDescriptor {
    private final Map<String, JEUSServerDescriptor> servers = new LinkedHashMap<>();

    static JEUSDomainDescriptor read(Path file) {
        JEUSDomainDescriptor domain = new JEUSDomainDescriptor();
        try {
            for (String line : Files.readAllLines(file)) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length >= 2) {
                    domain.servers.put(fields[0], new JEUSServerDescriptor(fields[0],
                            Integer.parseInt(fields[1]), fields.length > 2 ? fields[2] : null));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return domain;
    }

    public Collection<JEUSServerDescriptor> getAllServerDescriptors() {
        return servers.values();
    }

    public JEUSServerDescriptor getServerDescriptor(String serverName) {
        return servers.get(serverName);
    }
}
