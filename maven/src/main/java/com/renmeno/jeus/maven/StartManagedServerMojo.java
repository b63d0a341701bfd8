/*
 * Maven goal 'start-ms' that boots a managed server through StartDomainAdminServerMojo's launch
 * and RUNNING poll. It uses the startManagedServer script and appends the required -dasurl option.
 */
package com.renmeno.jeus.maven;

import java.util.List;

import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

@Mojo(name = "start-ms")
public class StartManagedServerMojo extends StartDomainAdminServerMojo {
	
	/**@parameter property="jeus.server.start.dasurl"*/
    @Parameter(property="jeus.server.start.dasurl", required=true)
    private String dasurl;
	
	
	@Override
	protected List<String> buildStartJeusCommand(){
		List<String> cmdArray = super.buildStartJeusCommand();
		
		// Added after all the base options, so -dasurl and its value are always the last pair on
		// the line.
		cmdArray.add("-dasurl");
		cmdArray.add(dasurl);
	    return cmdArray;
	}
	
	@Override
	protected String getStartScriptName(){
		return "startManagedServer";
	}
	
	@Override
	protected String getServerInfoCommand(){
		return "server-info -server "+server+" -state";
	}
}
