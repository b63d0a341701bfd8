/*
 * Loads the provider through ServiceLoader as the server would and checks what it reports for
 * domain1 of the home under stubs. It should report every server with its listen address and port,
 * an address only where one is configured, and no node information.
 */
package com.renmeno.jeus.cloud.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renmeno.jeus.spi.cloud.CloudServiceProvider;

import jeus.util.HostInfo;

/** Runs the provider as the server loads it, on the shipped domain1 of the stand-in home. */
public class JeusNonCloudDefaultProviderTest {

    private static CloudServiceProvider provider;

    @BeforeClass
    public static void loadProvider() {
        // Both properties are set before loading, because the runtime domain descriptor finds its
        // servers file through them.
        System.setProperty("jeus.home", new File("../stubs/jeus-home").getAbsolutePath());
        System.setProperty("jeus.domain.name", "domain1");
        provider = ServiceLoader.load(CloudServiceProvider.class).findFirst().get();
    }

    @Test
    public void serverInfosHoldEveryServerByName() {
        Map<String, HostInfo> servers = provider.getWasServerInfos();
        assertEquals(2, servers.size());
        assertEquals("127.0.0.1:9736", servers.get("adminServer").toString());
        // server1 has no listen address of its own, so its entry falls back to 0.0.0.0.
        assertEquals("0.0.0.0:9936", servers.get("server1").toString());
    }

    @Test
    public void serverAddressOnlyForASpecifiedListenAddress() {
        assertEquals("127.0.0.1:9736", provider.getWasServerAddress("adminServer").toString());
        assertNull(provider.getWasServerAddress("server1"));
        assertNull(provider.getWasServerAddress("noSuchServer"));
    }

    @Test
    public void noNodeInfos() {
        assertNull(provider.getWasNodeInfos());
    }
}
