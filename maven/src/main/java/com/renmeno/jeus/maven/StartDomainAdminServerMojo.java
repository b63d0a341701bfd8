/*
 * Maven goal that boots a JEUS domain administration server and waits until it reports RUNNING.
 * execute checks that an auth file or a user and password pair was given, then launches the start
 * script in the background. It then repeatedly calls checkServerState, which runs jeusadmin
 * server-info and compares the last output line with RUNNING. Subclasses can swap the script
 * through getStartScriptName, the launch line through buildStartJeusCommand and the state query
 * through getServerInfoCommand; StartManagedServerMojo overrides all three.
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
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

@Mojo(name = "start-das")
public class StartDomainAdminServerMojo extends AbstractMojo {

    /**
     * @parameter property="jeus.home"
     */
    @Parameter(property="jeus.home", required=true)
    private String jeusHome;

    /**@parameter property="jeus.user.name" */
    @Parameter(property="jeus.user.name")
    private String user;

    /**
     * @parameter property="jeus.user.password"
     */
    @Parameter(property="jeus.user.password")
    private String password;

    /**@parameter property="jeus.server.host" */
    @Parameter(property="jeus.server.host", required=true)
    private String host;
    
    /**@parameter property="jeus.server.port" default-value="9736" */
    @Parameter(property="jeus.server.port", defaultValue="9736", required=true)
    private int port;

    /**@parameter property="jeus.auth.file"*/
    @Parameter(property="jeus.auth.file")
    private String filename;
    
	/**@parameter property="jeus.domain.name"*/
	@Parameter(property="jeus.domain.name", required=true)
	private String domain;
    
    /**@parameter property="jeus.server.name"*/
    @Parameter(property="jeus.server.name", required=true)
	protected String server;
    
    /**
     * @parameter property="jeus.server.start.cachelogininfo" default-value="false"
     */
    @Parameter(property="jeus.server.start.cachelogininfo", defaultValue="false")
    private boolean cachelogin;

    /**
     * @parameter property="jeus.server.start.forced" default-value="false"
     */
    @Parameter(property="jeus.server.start.forced", defaultValue="false")
    private boolean force;

    /**
     * @parameter property="jeus.server.start.rolling" default-value="false"
     */
    @Parameter(property="jeus.server.start.rolling", defaultValue="false")
	private boolean rolling;

    /**
     * @parameter property="jeus.server.start.verbose" default-value="false"
     */
    @Parameter(property="jeus.server.start.verbose", defaultValue="false")
	private boolean verbose;

    /**
     * @parameter property="jeus.server.start.standby" default-value="false"
     */
    @Parameter(property="jeus.server.start.standby", defaultValue="false")
	private boolean standby;
    
    /**@parameter defaultValue="10" property="jeus.boot.timeout"*/
    @Parameter(defaultValue="10", property="jeus.boot.timeout")
    private int waitingTime;
    
	
    public void execute() throws MojoExecutionException, MojoFailureException {
        List<String> cmdArray = buildStartJeusCommand();
        Log logger = this.getLog();
        
        // Validation runs before anything is started, so a missing credential fails the goal
        // without launching a process.
        checkParameters();
        
        try {
            logger.debug(maskPassword(cmdArray));
            ProcessExecutor.startInBackground(cmdArray, logger);
            
            // poll the server state every 5 seconds, then wait for the remainder once more
            for(int i=0; i<waitingTime/5; i++){
            	Thread.sleep(5000);
	            // Returns as soon as a poll sees RUNNING, skipping the remaining waits.
	            if(checkServerState()){
	            	return;
	            }
            }
            // Example: waitingTime 12 polls at about 5 and 10 seconds, then sleeps 2 seconds
            // before the final check; waitingTime 3 skips the loop and sleeps 3 seconds.
            Thread.sleep((waitingTime%5)*1000);
            // Only this final check can fail the goal; earlier polls that miss RUNNING just keep
            // waiting.
            if(!checkServerState()){
            	throw new MojoFailureException("Server is not ready.");
            }
        } catch (IOException e) {
            throw new MojoExecutionException("start-jeus failed.", e);
        }catch (InterruptedException e) {
            logger.warn(e);
        }
    }

    /**
     * Passes if filename is set, or if both user and password are set; when both forms are
     * present, the command builders use the file.
     */
    private void checkParameters() throws MojoExecutionException {
        boolean useAuthFile = false;
        boolean useUserAndPassword = false;
        
        if(filename!=null){
            useAuthFile=true;
        }
        if((user!=null) & (password!=null )){
            useUserAndPassword=true;
        }
        if(!useAuthFile && !useUserAndPassword){
            throw new MojoExecutionException("Must specify filename("+MojoConstants.AUTH_FILE+
                    ") or user name and password("+MojoConstants.JEUS_USER_NAME+", "+MojoConstants.JEUS_USER_PASSWORD+")");
        }
    }
    
    // hides the password when a command line is written to the log
    private String maskPassword(List<String> cmdArray) {
        // Works on the list's string form and replaces every occurrence of the password text, so
        // any other argument with the same characters is masked too; with no password the text is
        // returned unchanged.
        String text = cmdArray.toString();
        if(password!=null && !password.isEmpty()){
            text = text.replace(password, "****");
        }
        return text;
    }
    
	/**
	 * Runs jeusadmin with the start command's credentials plus the query from
	 * getServerInfoCommand. It returns true only when the last non-empty output line is exactly
	 * RUNNING; no output yields SHUTDOWN and so false.
	 */
	private boolean checkServerState() throws IOException , InterruptedException {
		List<String> cmdArray = new ArrayList<String>();
		
		String jeusadminPath = jeusHome+File.separator+"bin"+File.separator+"jeusadmin";
        if(OS.isWindows()){
            jeusadminPath+=".cmd";
        }
        cmdArray.add(jeusadminPath);
		
        if(filename!=null){
        	cmdArray.add("-f"+filename);
        }else if(user!=null && password!=null){
        	cmdArray.add("-u");
        	cmdArray.add(user);
        	cmdArray.add("-p");
        	cmdArray.add(password);
        }
        cmdArray.add("-host");
        cmdArray.add(host);
        cmdArray.add("-port");
        cmdArray.add(String.valueOf(port));
        // The whole server-info query goes in as one argument rather than separate words.
        cmdArray.add(getServerInfoCommand());
        
        getLog().debug("server.state.check.command = "+maskPassword(cmdArray));
        String status = ProcessExecutor.executeForStatus(cmdArray, this.getLog());
        getLog().debug("current.server.state = "+status);
		
        if(status.equals("RUNNING")){
        	return true;
        }else{
        	return false;
        }
	}
	
	/**
	 * Builds the start line in order: the script, then credentials (auth file preferred), -domain,
	 * -server, and then each enabled boolean flag in a fixed order.
	 */
	protected List<String> buildStartJeusCommand() {
	    List<String> cmdArray = new ArrayList<String>();    
	    String startJeus = jeusHome+File.separator+"bin"+File.separator+getStartScriptName();	    
	    // On Windows, cmd.exe /c start runs the script in a separate window, so the launch returns
	    // without waiting for the server.
	    if(OS.isWindows()){
	        cmdArray.add("cmd.exe");
	        cmdArray.add("/c");
	        cmdArray.add("start");
	        startJeus +=".cmd";
	    }
	    cmdArray.add(startJeus);
	    
	    if(filename!=null){
	        cmdArray.add("-f");
	        cmdArray.add(filename);
	    }else if(user!=null && password!=null){
	        cmdArray.add("-u");
	        cmdArray.add(user);
	        cmdArray.add("-p");
	        cmdArray.add(password);
	    }
	    
	    if(domain != null){
	        cmdArray.add("-domain");
	        cmdArray.add(domain);
	    }
	    
	    if(server != null){
	        cmdArray.add("-server");
	        cmdArray.add(server);
	    }
	    
	    if(cachelogin){
	        cmdArray.add("-cachelogin");
	    }
	    
	    if(force){
	        cmdArray.add("-force");
	    }
	    
	    if(rolling){
	        cmdArray.add("-rolling");
	    }
	    
	    if(standby){
	        cmdArray.add("-standby");
	    }
	    
	    if(verbose){
	        cmdArray.add("-verbose");
	    }
	    return cmdArray;
	}
	
	protected String getStartScriptName(){
		return "startDomainAdminServer";
	}
	
	protected String getServerInfoCommand(){
		// The server field names the server whose state is queried, e.g. server-info -server das1
		// -state.
		return "server-info -server "+server+" -state";
	}
}
