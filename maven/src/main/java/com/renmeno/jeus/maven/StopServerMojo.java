/*
 * Maven goal 'stop-jeus' that runs jeusadmin's local-shutdown command through the shared
 * AbstractCommandMojo flow.
 */
package com.renmeno.jeus.maven;

import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name = "stop-jeus")
public class StopServerMojo extends AbstractCommandMojo {
    
    private static final String STOP_JEUS_COMMAND = "local-shutdown";
    
    
    @Override
    public String getCommand() {
        return STOP_JEUS_COMMAND;
    }

}
