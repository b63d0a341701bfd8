/*
 * Maven goal 'stop-app' that runs jeusadmin's stop-application command through the shared
 * AbstractCommandMojo flow.
 */
package com.renmeno.jeus.maven;

import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name = "stop-app")
public class StopApplicationMojo extends AbstractCommandMojo {
    
    private static final String STOP_COMMAND = "stop-application";
    
    
    @Override
    public String getCommand() {
        return STOP_COMMAND;
    }

}
