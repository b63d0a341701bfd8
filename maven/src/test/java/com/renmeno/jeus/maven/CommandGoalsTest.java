/*
 * Runs each command goal against a freshly started admin server and checks the line it logs: host
 * and port, then the command, then the arguments. Each goal is paired with the command it must
 * run, and the stop-server goal runs local-shutdown.
 */
package com.renmeno.jeus.maven;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

@RunWith(Parameterized.class)
public class CommandGoalsTest {

    /**
     * The pattern {1} names each run after its command string.
     */
    @Parameters(name = "{1}")
    public static Object[][] goals() {
        return new Object[][] {
            {new DeployApplicationMojo(), "deploy-application"},
            {new UndeployApplicationMojo(), "undeploy-application"},
            {new InstallApplicationMojo(), "install-application"},
            {new UninstallApplicationMojo(), "uninstall-application"},
            {new StartApplicationMojo(), "start-application"},
            {new StopApplicationMojo(), "stop-application"},
            {new StopServerMojo(), "local-shutdown"},
        };
    }

    @Parameter(0)
    public AbstractCommandMojo mojo;

    @Parameter(1)
    public String command;

    @Before
    public void startServer() throws Exception {
        StandInHome.reset();
        StandInHome.startAdminServer();
    }

    @Test
    public void runsItsCommandWithTheArguments() throws Exception {
        StandInHome.set(StandInHome.configure(mojo), "arg", "app1 -path x");
        List<String> output = StandInHome.execute(mojo);
        assertTrue(output.toString(), output.contains("127.0.0.1:9736: " + command + " app1 -path x"));
    }
}
