/*
 * Reports host addresses of WAS servers outside a cloud by reading the runtime domain descriptor
 * on each call, with nothing cached; start, stop and notifyReady do nothing, so no call order is
 * needed.
 */
package com.renmeno.jeus.cloud.provider;

import com.renmeno.jeus.spi.cloud.CloudServiceProvider;

import java.util.HashMap;
import java.util.Map;

import jeus.descriptor.JEUSConfigurationRoot;
import jeus.descriptor.JEUSServerDescriptor;
import jeus.util.HostInfo;

public class JeusNonCloudDefaultProvider implements CloudServiceProvider {
	@Override
	public Map<String, HostInfo> getWasServerInfos() {
		Map<String, HostInfo> result = new HashMap<>();
		
		// Every server in the domain is included, keyed by name; if two descriptors share a name,
		// the later one's address wins.
		for (JEUSServerDescriptor server : JEUSConfigurationRoot.getInstance().getRuntimeDomainDescriptor().getAllServerDescriptors()) {
			HostInfo hostInfo = new HostInfo(server.getListenAddress(), server.getListenPort());
			result.put(server.getServerName(), hostInfo);
		}
		
		return result;
	}

	@Override
	public HostInfo getWasServerAddress(String serverName) {
		JEUSServerDescriptor serverDescriptor =  JEUSConfigurationRoot.getInstance().getRuntimeDomainDescriptor().getServerDescriptor(serverName);
		
		if (serverDescriptor == null) {
			return null;
		}
		
		// Only servers with an explicitly specified listen address are reported
		String hostAddress = serverDescriptor.getSpecifiedListenAddress();
		if (hostAddress != null) {
			// The specified address only decides whether anything is returned; the host reported
			// is the effective listen address.
			return new HostInfo(serverDescriptor.getListenAddress(), serverDescriptor.getListenPort());
		} else {
			return null;
		}
	}

	@Override
	public Map<String, String> getWasNodeInfos() {
		// Callers get null here, not an empty map, so they must check before iterating.
		return null;
	}

	@Override
	public void start() {
	}

	@Override
	public void stop() {
	}

	@Override
	public void notifyReady() {
	}
}
