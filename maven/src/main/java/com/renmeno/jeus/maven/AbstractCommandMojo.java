/*
 * Base for Maven goals that run one jeusadmin command against a running JEUS server. A subclass
 * supplies only the command name through getCommand. execute builds the jeusadmin path under
 * jeus.home and adds the host, port, user and password options. It then adds the command and its
 * arguments as one final argument and hands the list to ProcessExecutor.execute, which logs the
 * output and returns the exit code. A nonzero exit fails the build only when failOnError is true.
 */
package com.renmeno.jeus.maven;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugin.logging.Log;
import org.apache.maven.plugins.annotations.Parameter;

public abstract class AbstractCommandMojo extends AbstractMojo {

    /**@parameter property="jeus.home" */
    @Parameter(property=MojoConstants.JEUS_HOME, required=true)
    private String jeusHome;
    
    /**@parameter property="jeus.server.host" */
    @Parameter(property=MojoConstants.JEUS_SERVER_HOST, required=true)
    private String host;
    
   /**@parameter property="jeus.server.port" default-value="9736" */
    @Parameter(property=MojoConstants.JEUS_SERVER_PORT, defaultValue="9736", required=true)
    private int port;
    
    /**@parameter property="jeus.user.name" */
    @Parameter(property=MojoConstants.JEUS_USER_NAME, required=true)
    private String user;
    
    /**@parameter property="jeus.user.password" */
    @Parameter(property=MojoConstants.JEUS_USER_PASSWORD, required=true)
    private String password;

    /**
     * @parameter 
     */
    @Parameter(required=false)
    private List<String> args;
    
    /**@parameter property="jeus.jeusadmin.command.failonerror" default-value="true"*/
    @Parameter(property=MojoConstants.JEUSADMIN_COMMAND_FAILONERROR, defaultValue="true", required=false)
    private boolean failOnError;
    
    /**@parameter property="jeus.jeusadmin.command.arguments"*/
    @Parameter(property=MojoConstants.JEUSADMIN_COMMAND_ARGUMENTS, required=false)
    private String arg;

    /**
     * Supplies the jeusadmin command that execute runs, such as deploy-application.
     */
    public abstract String getCommand();
    
    public void execute()
        throws MojoExecutionException, MojoFailureException
    {
        Log logger = this.getLog();
        String command = getCommand();
        
        logger.info("jeus.home = "+jeusHome);
        
        String jeusadminPath = jeusHome+File.separator+"bin"+File.separator+"jeusadmin";
        // On Windows the script is the .cmd variant, which is why the argument list also starts
        // with cmd.exe /c: ProcessBuilder cannot run a .cmd file directly.
        if(OS.isWindows()){
            jeusadminPath+=".cmd";
        }
        List<String> oneStepExecutionCommand = buildCommand(command);
        
        logger.info("jeusadmin.path = "+jeusadminPath);
        logger.info("jeusadmin.one-step-execution-command = "+oneStepExecutionCommand);

        List<String> arguments = new ArrayList<String>();
        if(OS.isWindows()){
            arguments.add("cmd.exe");
            arguments.add("/c");
        }
        arguments.add(jeusadminPath);
        arguments.add("-host");
        arguments.add(host);
        arguments.add("-port");
        arguments.add(String.valueOf(port));
        arguments.add("-u");
        arguments.add(user);
        arguments.add("-p");
        arguments.add(password);
        arguments.addAll(oneStepExecutionCommand);
        
        try{
            int exitvalue = ProcessExecutor.execute(arguments,logger);
            // A nonzero exit with failOnError set to false only leaves the output in the log, and
            // the goal succeeds.
            if (exitvalue!=0 && failOnError ) {
                throw new MojoFailureException( "'"+oneStepExecutionCommand+"' is failure.");
            }
        }catch(IOException e){
            throw new MojoExecutionException("Failed to execute the target command: "+command,e);
        }catch(InterruptedException e){
            // An interrupt while waiting for jeusadmin is only logged as a warning, so the goal
            // then ends without failure.
            logger.warn(e);
        }
    }
    
    /**
     * Joins the command and its arguments with spaces into one string and returns it as a
     * one-element list, so jeusadmin gets the whole command as a single argument. arg takes
     * precedence over args, and with args each entry is followed by a space. Example:
     * deploy-application with args [app1, -all] gives 'deploy-application app1 -all ' as the only
     * element.
     */
    private List<String> buildCommand(String command) {

        List<String> commandList = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        sb.append(command);
        if(arg!=null){
            sb.append(" ");
            sb.append(arg);
        }else if(args!=null){
            sb.append(" ");
            for (String argument : args) {
                sb.append(argument);
                sb.append(" ");
            }
        }
        commandList.add(sb.toString());
        return commandList;
    }
    
    /**
     * Splits source at spaces with StrTokenizer, keeping quoted sections together and dropping the
     * quotes and empty tokens; a "b c" d gives [a, b c, d].
     */
    public static String[] split(String source){
        StrTokenizer strTokenizer = new StrTokenizer();
        strTokenizer.setDelimiter(' ');
        strTokenizer.reset(source);
        return strTokenizer.getTokenArray();
    }
}
