/*
 * Maven goal 'deploy' that runs jeusadmin's deploy-application command through the shared
 * AbstractCommandMojo flow.
 */
package com.renmeno.jeus.maven;

import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name = "deploy")
public class DeployApplicationMojo extends AbstractCommandMojo {
    
    private static final String DEPLOY_COMMAND = "deploy-application";
    
    
    @Override
    public String getCommand() {
        return DEPLOY_COMMAND;
    }

}
