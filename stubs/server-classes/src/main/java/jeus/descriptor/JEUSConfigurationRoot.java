// Stand-in for the application server's own jeus.descriptor.JEUSConfigurationRoot, which the server
// supplies at run time. It reads the runtime domain from the domain's configuration: the file
// domains/<jeus.domain.name>/servers under the folder that system property jeus.home names.
package jeus.descriptor;

import java.nio.file.Paths;

public class JEUSConfigurationRoot {
    private static final JEUSConfigurationRoot INSTANCE = new JEUSConfigurationRoot();

    public static JEUSConfigurationRoot getInstance() {
        return INSTANCE;
    }

    public JEUSDomainDescriptor getRuntimeDomainDescriptor() {
        return JEUSDomainDescriptor.read(Paths.get(System.getProperty("jeus.home"), "domains",
                System.getProperty("jeus.domain.name"), "servers"));
    }
}
