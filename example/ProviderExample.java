import java.util.ServiceLoader;

import com.renmeno.jeus.spi.cloud.CloudServiceProvider;

/**
 * Does the host's part for the provider: loads it as a service, starts it, prints what it reports
 * for the domain that jeus.home and jeus.domain.name name, then tells it the server is ready and
 * stops it. The arguments are the server names to look up.
 */
public class ProviderExample {
    public static void main(String[] args) {
        CloudServiceProvider provider = ServiceLoader.load(CloudServiceProvider.class).findFirst()
                .orElseThrow(() -> new IllegalStateException("no CloudServiceProvider registered"));
        provider.start();
        System.out.println("server infos: " + provider.getWasServerInfos());
        for (String name : args) {
            System.out.println("address of " + name + ": " + provider.getWasServerAddress(name));
        }
        System.out.println("node infos: " + provider.getWasNodeInfos());
        provider.notifyReady();
        provider.stop();
    }
}
