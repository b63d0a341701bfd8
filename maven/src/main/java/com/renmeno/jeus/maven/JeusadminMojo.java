/*
 * Maven goal 'jeusadmin' that runs whatever jeusadmin command the jeus.jeusadmin.command property
 * names, using AbstractCommandMojo's connection options, arguments and failure handling.
 */
package com.renmeno.jeus.maven;

import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

@Mojo(name = "jeusadmin")
public class JeusadminMojo extends AbstractCommandMojo {
    
    /**@parameter property="jeus.jeusadmin.command"*/
    @Parameter(property=MojoConstants.JEUSADMIN_COMMAND, required=true)
    private String command;
    

    @Override
    public String getCommand() {
        return command;
    }

}
