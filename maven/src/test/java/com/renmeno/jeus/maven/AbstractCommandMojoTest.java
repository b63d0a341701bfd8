/*
 * Checks how command goals build the tool's command line. split breaks a string into words but
 * keeps quoted parts whole. The jeusadmin goal joins its args list unless arg is set. failOnError
 * decides whether a failing command fails the goal or only logs the tool's output. Each test
 * starts with every server stopped.
 */
package com.renmeno.jeus.maven;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.apache.maven.plugin.MojoFailureException;
import org.junit.Before;
import org.junit.Test;

public class AbstractCommandMojoTest {

    @Before
    public void resetServers() {
        StandInHome.reset();
    }

    @Test
    public void splitKeepsQuotedPartsWhole() {
        // Runs of spaces collapse, and both double and single quotes group words, so the three
        // spaces before -path give no empty word.
        assertArrayEquals(new String[] {"deploy-application", "my app", "-path", "a b"},
                AbstractCommandMojo.split("deploy-application \"my app\"   -path 'a b'"));
    }

    @Test
    public void splitTakesAnUnclosedQuoteToTheEnd() {
        assertArrayEquals(new String[] {"a", "b  c"}, AbstractCommandMojo.split("a \"b  c"));
    }

    @Test
    public void jeusadminGoalJoinsTheArgsListAndArgWins() throws Exception {
        StandInHome.startAdminServer();
        JeusadminMojo mojo = StandInHome.configure(new JeusadminMojo());
        StandInHome.set(mojo, "command", "deploy-application");
        StandInHome.set(mojo, "args", Arrays.asList("app1", "-path", "x"));
        List<String> output = StandInHome.execute(mojo);
        assertTrue(output.toString(), output.contains("deploy-application done with: app1 -path x"));

        // Setting arg on the same mojo replaces the args list, so only app2 follows the command.
        StandInHome.set(mojo, "arg", "app2");
        output = StandInHome.execute(mojo);
        assertTrue(output.toString(), output.contains("deploy-application done with: app2"));
    }

    @Test
    public void failingCommandFailsTheGoalUnlessFailOnErrorIsOff() throws Exception {
        // No admin server is started here, so the tool cannot connect and the command fails.
        DeployApplicationMojo mojo = StandInHome.configure(new DeployApplicationMojo());
        StandInHome.set(mojo, "arg", "app1");
        MojoFailureException e = assertThrows(MojoFailureException.class, () -> StandInHome.execute(mojo));
        assertTrue(e.getMessage().contains("deploy-application app1"));
        StandInHome.set(mojo, "failOnError", false);
        List<String> output = StandInHome.execute(mojo);
        assertTrue(output.toString(), output.contains("cannot connect to 127.0.0.1:9736"));
    }
}
