package com.renmeno.jeus.maven;

/**
 * Tells which kind of system the build runs on, so that the server's tools are called with their
 * Windows names (".cmd") there.
 */
public class OS {

    public static boolean isWindows() {
        return System.getProperty("os.name").toLowerCase().startsWith("windows");
    }
}
