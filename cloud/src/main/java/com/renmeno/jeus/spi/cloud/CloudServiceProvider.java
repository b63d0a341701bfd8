/*
 * Declares a provider contract for server host lookups, node info maps, and start, stop and ready
 * lifecycle calls.
 */
package com.renmeno.jeus.spi.cloud;

import java.util.Map;

import jeus.util.HostInfo;

public interface CloudServiceProvider {
    Map<String, HostInfo> getWasServerInfos();
    HostInfo getWasServerAddress(String serverName);
    Map<String, String> getWasNodeInfos();

    void start();
    void stop();
    void notifyReady();
}
