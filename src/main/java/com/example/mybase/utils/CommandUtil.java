/*
 * Offers two device queries through one lazily created instance: reading a system property by
 * reflection, and running a shell command whose output (standard error merged into standard output)
 * comes back as a string. The holder class delays construction until getSingleInstance first runs,
 * and class loading makes that happen once. exec reads the shell's output to its end through
 * getStrFromBufferInputSteam before waiting for the process to exit.
 */
package com.example.mybase.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class CommandUtil {

    private CommandUtil() {
    }

    private static class SingletonHolder {
        private static final CommandUtil INSTANCE = new CommandUtil();
    }

    public static final CommandUtil getSingleInstance() {
        return SingletonHolder.INSTANCE;
    }


    // reads a system property through the hidden android.os.SystemProperties class
    public String getProperty(String propName) {
        // Any failure, including the class or method being absent, is swallowed and gives null.
        String value = null;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class);
            Object o = m.invoke(null, propName);
            if (o != null)
                value = (String) o;
        } catch (Throwable t) {
        }
        return value;
    }


    public String exec(String cmd) {
        Process process = null;
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        String strFromBufferInputSteam = null;
        try {
            process = new ProcessBuilder("sh").redirectErrorStream(true).start();
            bufferedOutputStream = new BufferedOutputStream(process.getOutputStream());
            bufferedInputStream = new BufferedInputStream(process.getInputStream());
            // The command goes to sh's stdin followed by a newline; closing the stream ends the
            // input, so the shell can exit and waitFor returns.
            bufferedOutputStream.write(cmd.getBytes());
            bufferedOutputStream.write('\n');
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            // Output, stderr included, is read to its end before waiting, so the shell never
            // blocks on a full pipe; any exception leaves the result null rather than an empty
            // string.
            strFromBufferInputSteam = getStrFromBufferInputSteam(bufferedInputStream);
            process.waitFor();
        } catch (Exception e) {
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return strFromBufferInputSteam;
    }

    /**
     * Reads in 512-byte chunks until the end of the stream; the bytes are decoded once, at the end,
     * with the platform's default charset, so no character is split between chunks.
     */
    private static String getStrFromBufferInputSteam(BufferedInputStream bufferedInputStream) {
        if (null == bufferedInputStream) {
            return "";
        }
        int BUFFER_SIZE = 512;
        byte[] buffer = new byte[BUFFER_SIZE];
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try {
            int count = 0;
            while ((count = bufferedInputStream.read(buffer)) > 0) {
                result.write(buffer, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
