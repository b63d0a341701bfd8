package com.renmeno.jeus.maven;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.logging.SystemStreamLog;

/**
 * The stand-in server home under stubs/, and the mojos' parameters set on it as Maven sets them.
 */
final class StandInHome {

    static final File HOME = new File("../stubs/jeus-home").getAbsoluteFile();

    /** Marks every server of the stand-in as stopped. */
    static void reset() {
        File[] running = new File(HOME, "state").listFiles();
        for (File server : running == null ? new File[0] : running) {
            server.delete();
        }
    }

    static boolean nothingRuns() {
        String[] running = new File(HOME, "state").list();
        return running == null || running.length == 0;
    }

    static void startAdminServer() throws Exception {
        new ProcessBuilder(HOME + "/bin/startDomainAdminServer", "-u", "admin", "-p", "secret",
                "-domain", "domain1", "-server", "adminServer").start().waitFor();
    }

    /** The parameters that every goal has, with their default values. */
    static <T extends AbstractMojo> T configure(T mojo) throws Exception {
        set(mojo, "jeusHome", HOME.getPath());
        set(mojo, "host", "127.0.0.1");
        set(mojo, "port", 9736);
        set(mojo, "user", "admin");
        set(mojo, "password", "secret");
        if (mojo instanceof AbstractCommandMojo) {
            set(mojo, "failOnError", true);
        } else {
            set(mojo, "domain", "domain1");
            set(mojo, "waitingTime", 1);
        }
        return mojo;
    }

    static void set(Object mojo, String name, Object value) throws Exception {
        for (Class<?> type = mojo.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(mojo, value);
                return;
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Runs the goal and returns what it logged at info, the tool's output among it. */
    static List<String> execute(AbstractMojo mojo) throws Exception {
        List<String> lines = new ArrayList<String>();
        mojo.setLog(new SystemStreamLog() {
            @Override
            public void info(CharSequence content) {
                lines.add(content.toString());
            }

            @Override
            public void debug(CharSequence content) {
            }
        });
        mojo.execute();
        return lines;
    }
}
