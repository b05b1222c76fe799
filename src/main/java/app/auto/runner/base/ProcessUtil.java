/*
 * Runs a shell command and returns its output as one string: standard output if it produced any,
 * otherwise standard error, otherwise an empty string.
 */
package app.auto.runner.base;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ProcessUtil {
    public static String getAdbInfo(String cmd){
        ProcessBuilder builder = new ProcessBuilder();
        Process p = null;
        try {
            // The command is split on single spaces with no quote handling, so an argument cannot
            // contain a space.
            p = builder.command(cmd.split(" ")).start();
            StringBuilder temp = new StringBuilder();
            final StringBuilder errorInfo = new StringBuilder();

            BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
            final BufferedReader br1 = new BufferedReader(new InputStreamReader(p.getErrorStream()));
            // Standard error is drained on its own thread while standard output is read, so
            // neither pipe can fill up and block the command.
            Thread errReader = new Thread() {
                @Override
                public void run() {
                    try {
                        String line;
                        while(null != (line=br1.readLine())) {
                            errorInfo.append(line);
                        }
                    } catch (Exception e) {
                    }
                }
            };
            errReader.start();
            String line;
            while(null != (line=br.readLine())){
                // Lines are appended with no separator, so "a\nb" comes back as "ab".
                temp.append(line);
            }
            errReader.join();
            br.close();
            br1.close();
            p.waitFor();
            if (!TextUtils.isEmpty(temp.toString())) {
                return temp.toString();
            }else
            if (!TextUtils.isEmpty(errorInfo.toString()))
            {

            return errorInfo.toString();
            }
            else return "";
        }catch (Exception ex){
            // Failures come back as text in the same return value instead of being thrown.
            return ex.getCause()+" "+ex.getMessage();
        }finally {
            if (p != null) {
                p.destroy();
            }
        }
    }
}
