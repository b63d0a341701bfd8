/*
 * Maven goal 'install-app' that runs jeusadmin's install-application command through the shared
 * AbstractCommandMojo flow.
 */
package com.renmeno.jeus.maven;

import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name = "install-app")
public class InstallApplicationMojo extends AbstractCommandMojo {
    
    private static final String INSTALL_APPLICATION_COMMAND = "install-application";
    
    
    @Override
    public String getCommand() {
        return INSTALL_APPLICATION_COMMAND;
    }

}
