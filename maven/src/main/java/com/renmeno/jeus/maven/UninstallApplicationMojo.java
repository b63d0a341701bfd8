/*
 * Maven goal 'uninstall-app' that runs jeusadmin's uninstall-application command through the
 * shared AbstractCommandMojo flow.
 */
package com.renmeno.jeus.maven;

import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name="uninstall-app")
public class UninstallApplicationMojo extends AbstractCommandMojo {
    
    private static final String UNINSTALL_APPLICATION_COMMAND = "uninstall-application";
    
    
    @Override
    public String getCommand() {
        return UNINSTALL_APPLICATION_COMMAND;
    }

}
