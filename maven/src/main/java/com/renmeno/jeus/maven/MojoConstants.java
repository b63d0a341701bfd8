/*
 * Property names that goal parameters bind to in their @Parameter annotations. AbstractCommandMojo
 * and JeusadminMojo refer to these constants, while StartDomainAdminServerMojo writes the same
 * names as literals.
 */
package com.renmeno.jeus.maven;

public class MojoConstants {
    
    public static final String JEUS_HOME = "jeus.home";
    public static final String JEUS_USER_NAME = "jeus.user.name";
    public static final String JEUS_USER_PASSWORD = "jeus.user.password";
    public static final String JEUS_SERVER_HOST = "jeus.server.host";
    public static final String JEUS_SERVER_PORT = "jeus.server.port";
    public static final String JEUSADMIN_COMMAND = "jeus.jeusadmin.command";
    /**
     * Argument text appended after the command as one string; when it is set, the args list is
     * ignored.
     */
    public static final String JEUSADMIN_COMMAND_ARGUMENTS = "jeus.jeusadmin.command.arguments";
    /**
     * Named, together with the user name and password keys, in the error raised when neither
     * credential form is given.
     */
    public static final String AUTH_FILE = "jeus.auth.file";
    public static final String JEUS_BOOT_TIMEOUT = "jeus.boot.timeout";
    /**
     * Decides whether a nonzero jeusadmin exit fails the build; it defaults to true.
     */
    public static final String JEUSADMIN_COMMAND_FAILONERROR="jeus.jeusadmin.command.failonerror";
    
	public static final String JEUS_DOMAIN_NAME = "jeus.domain.name";
    public static final String JEUS_SERVER_NAME = "jeus.server.name";
    public static final String CACHE_LOGIN = "jeus.server.start.cachelogininfo";
    public static final String FORCE_BOOT = "jeus.server.start.forced";
    public static final String ROLLING_PATCH = "jeus.server.start.rolling";
    public static final String SERVER_VERBOSE = "jeus.server.start.verbose";
    public static final String STANDBY_BOOT = "jeus.server.start.standby";    
    public static final String DAS_URL = "jeus.server.start.dasurl";

}
