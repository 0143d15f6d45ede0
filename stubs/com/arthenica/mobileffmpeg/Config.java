// Stand-in for mobile-ffmpeg's Config (not served): runs the host's ffmpeg; see the class comment.
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for mobile-ffmpeg's Config (its native ffmpeg entry points, which are not served).
 * nativeFFmpegExecute runs the host's ffmpeg program with the same arguments and returns its exit
 * code; nativeFFmpegCancel ends the process that is running.
 */
public final class Config {

    private static Process running;

    private Config() {
    }

    public static int nativeFFmpegExecute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            return 1;
        }
        synchronized (Config.class) {
            running = process;
        }
        try {
            // ffmpeg gets no input, so it never waits on a prompt such as "overwrite?".
            process.getOutputStream().close();
            InputStream output = process.getInputStream();
            byte[] buffer = new byte[8192];
            // Output is read and thrown away; mobile-ffmpeg passes ffmpeg's log lines to its log
            // callback, which gets nothing here.
            while (output.read(buffer) != -1) {
                // drained so the process never blocks on a full pipe
            }
            return process.waitFor();
        } catch (IOException e) {
            process.destroy();
            return 1;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return 255;
        } finally {
            synchronized (Config.class) {
                if (running == process) running = null;
            }
        }
    }

    public static void nativeFFmpegCancel() {
        Process process;
        synchronized (Config.class) {
            process = running;
        }
        if (process != null) process.destroy();
    }
}
