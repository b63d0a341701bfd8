/*
 * Runs external commands for the goals, with stderr merged into stdout. execute logs each output
 * line at info level and returns the exit code. executeForStatus logs lines at debug level and
 * returns the last non-empty one. startInBackground launches a command without waiting for it.
 * Both waiting methods read all output before waitFor, so the child cannot stall on a full pipe.
 */
package com.renmeno.jeus.maven;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.maven.plugin.logging.Log;

public class ProcessExecutor {
    
    public static int execute(List<String> cmdList, Log logger) throws IOException,InterruptedException {
        Process process = startProcess(cmdList);
        
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = null;
        while((line = reader.readLine())!=null){
            logger.info(line);
        }
        
        int exitvalue = process.waitFor();
        logger.debug("process.exitValue = "+exitvalue);
        
        return exitvalue;
    }
   
    
    /**
     * Starts the process and returns at once, without waiting for exit. Its output is discarded,
     * so a process that keeps writing to it never blocks on a full pipe.
     */
    public static void startInBackground(List<String> cmdList, Log logger) throws IOException {       
        new ProcessBuilder(cmdList).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    }
    
    
    public static String executeForStatus(List<String> cmdList, Log logger) throws IOException,InterruptedException {        
        Process process = startProcess(cmdList);
                
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        // Returned when the command prints no non-empty line, which callers comparing against
        // RUNNING treat as not ready.
        String status = "SHUTDOWN";
        String line = null;
        
        while((line = reader.readLine())!=null){
            logger.debug("process.inputstream.readline = "+ line);
            if(line!=null && !line.isEmpty()){
            	// Each non-empty line overwrites the previous one, so only the final line of
            	// output counts as the status.
            	status = line;
            }
        }
        
        int exitvalue = process.waitFor();
        logger.debug("process.exitValue = "+exitvalue);
        
        return status;
    }
    
    private static Process startProcess(List<String> cmdList) throws IOException {

        return new ProcessBuilder(cmdList).redirectErrorStream(true).start();
    }
}
