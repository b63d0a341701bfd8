/*
 * Checks that the start goals bring a server to running or fail when they cannot. The cases are
 * the domain admin server, a managed server given an auth file, a start script that floods
 * standard output, an unknown server and missing credentials. Each test first marks all servers
 * stopped, so anything running afterwards was started by the goal.
 */
package com.renmeno.jeus.maven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartServerMojoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void resetServers() {
        StandInHome.reset();
    }

    @Test
    public void startDasReachesRunning() throws Exception {
        StartDomainAdminServerMojo mojo = StandInHome.configure(new StartDomainAdminServerMojo());
        StandInHome.set(mojo, "server", "adminServer");
        StandInHome.set(mojo, "force", true);
        StandInHome.execute(mojo);
        assertFalse(StandInHome.nothingRuns());
    }

    @Test
    public void startMsWithAnAuthFileReachesRunning() throws Exception {
        StartManagedServerMojo mojo = StandInHome.configure(new StartManagedServerMojo());
        // With user and password cleared, the empty file from the temporary folder is the only
        // credential given, and dasurl names where the admin server listens.
        StandInHome.set(mojo, "user", null);
        StandInHome.set(mojo, "password", null);
        StandInHome.set(mojo, "filename", folder.newFile("auth").getPath());
        StandInHome.set(mojo, "server", "server1");
        StandInHome.set(mojo, "dasurl", "127.0.0.1:9736");
        StandInHome.execute(mojo);
        assertTrue(new File(StandInHome.HOME, "state/server1").exists());
    }

    @Test
    public void startScriptThatLogsToStdoutInTheForegroundReachesRunning() throws Exception {
        File bin = folder.newFolder("bin");
        // The start script writes 20000 log lines before handing over to the real one. This shows
        // that the goal still reaches a running server when the script floods its standard output.
        tool(new File(bin, "startDomainAdminServer"), "yes boot log line | head -n 20000",
                "exec " + StandInHome.HOME + "/bin/startDomainAdminServer \"$@\"");
        // jeusadmin is wrapped too, because jeusHome now points at the temporary folder and the
        // goal finds its tools under that home's bin.
        tool(new File(bin, "jeusadmin"), "exec " + StandInHome.HOME + "/bin/jeusadmin \"$@\"");
        StartDomainAdminServerMojo mojo = StandInHome.configure(new StartDomainAdminServerMojo());
        StandInHome.set(mojo, "jeusHome", folder.getRoot().getPath());
        StandInHome.set(mojo, "server", "adminServer");
        StandInHome.execute(mojo);
        assertFalse(StandInHome.nothingRuns());
    }

    private static void tool(File file, String... lines) throws Exception {
        Files.write(file.toPath(), ("#!/bin/sh\n" + String.join("\n", lines) + "\n").getBytes());
        file.setExecutable(true);
    }

    @Test
    public void serverThatCannotStartIsNotReady() throws Exception {
        StartDomainAdminServerMojo mojo = StandInHome.configure(new StartDomainAdminServerMojo());
        // noSuchServer is not a server of domain1, so it never reaches running within the waiting
        // time that configure sets.
        StandInHome.set(mojo, "server", "noSuchServer");
        MojoFailureException e = assertThrows(MojoFailureException.class, () -> StandInHome.execute(mojo));
        assertEquals("Server is not ready.", e.getMessage());
    }

    @Test
    public void noCredentialsFailBeforeAnythingStarts() throws Exception {
        StartDomainAdminServerMojo mojo = StandInHome.configure(new StartDomainAdminServerMojo());
        StandInHome.set(mojo, "password", null);
        StandInHome.set(mojo, "server", "adminServer");
        MojoExecutionException e = assertThrows(MojoExecutionException.class, () -> StandInHome.execute(mojo));
        assertTrue(e.getMessage().contains("jeus.auth.file"));
        // The pause gives a server that was started anyway time to leave its state file before the
        // test asserts that nothing runs.
        Thread.sleep(500);
        assertTrue(StandInHome.nothingRuns());
    }
}
