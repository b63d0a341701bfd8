/*
 * Maven goal 'undeploy' that runs jeusadmin's undeploy-application command through the shared
 * AbstractCommandMojo flow.
 */
package com.renmeno.jeus.maven;

import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name="undeploy")
public class UndeployApplicationMojo extends AbstractCommandMojo {
    
    private static final String UNDEPLOY_COMMAND = "undeploy-application";
    
    
    @Override
    public String getCommand() {
        return UNDEPLOY_COMMAND;
    }

}
