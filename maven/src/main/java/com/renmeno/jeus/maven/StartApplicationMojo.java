/*
 * Maven goal 'start-app' that runs jeusadmin's start-application command through the shared
 * AbstractCommandMojo flow.
 */
package com.renmeno.jeus.maven;

import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name = "start-app")
public class StartApplicationMojo extends AbstractCommandMojo {
    
    private static final String START_COMMAND = "start-application";
    
    
    @Override
    public String getCommand() {
        return START_COMMAND;
    }

}
