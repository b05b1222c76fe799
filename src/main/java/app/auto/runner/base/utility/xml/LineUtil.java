/*
 * Edits XML-like markup as plain text, one line at a time. addline replaces every line that holds
 * a key with new data, and when no line holds it, inserts the data just inside the element. rmLine
 * and replaceLine take the same path with empty data. The other helpers return one element's full
 * text, the name of the last closing tag, or the first line that holds a key, or indent lines by
 * four spaces.
 */
package app.auto.runner.base.utility.xml;

import android.text.TextUtils;

import app.auto.runner.base.framework.CrashHandler;

public class LineUtil {

    private static String spaces;

    /**
     * Both pass data as the key and an empty string as the data, so each line containing data
     * becomes a line holding only the indent. dataname is not read.
     */
    public static String rmLine(String tag, String data, String dataname) {
        return addline(tag, data, "", "    ");
    }
    public static String replaceLine(String tag, String data, String dataname) {
        return addline(tag, data, "", "    ");
    }

    public static String addline(String tag, String key, String data) {
        return addline(tag, key, data, "");
    }
    public static String addline(String tag, String key, String data, String specitag) {
        return addlinePrivate(tag, key, key, data, specitag);
    }

    /*
    # 添加或者替换行
    # Param: tag：标记内容
    # Param: key：键，包含key的行会被替换为data
    # Param: data：数据，tag中已包含data时原样返回，key不存在时添加data
    # Param: specitag：替换行时放在data前的前缀
     */
    private static String addlinePrivate(String tag, String key, String keyName, String data, String specitag) {
        // Data that is non-empty and already present returns the markup unchanged, so repeated
        // calls do not add the same line twice.
        if (tag.contains(data) && !data.equalsIgnoreCase("")) {
            return tag;
        }
        boolean isSelfCloseTag=tag.trim().endsWith("/>");
        String content = tag;
        String newcontent = "";
        boolean find = false;
        String[] lines = content.split("\n");

        for (String line : lines) {
            // An empty key skips every line, which leaves find false and sends the call down the
            // insertion path below.
            if (key.equals(""))
                continue;
            if (line.contains(key)) {
                if ((line.endsWith("\n") || data.startsWith("\n"))) {
                    newcontent += data;
                } else {
                    newcontent += "\n" + specitag + data;
                }
                // The old line's tail from its first > is kept after the data, so replacing an
                // attribute line that closes the start tag keeps the bracket. With empty data the
                // whole line goes.
                if (line.contains(">") && !data.equalsIgnoreCase("")){
                    newcontent += line.substring(line.indexOf(">"));
                }
                find = true;
            } else {
                newcontent += "\n" + line;
            }

        }
        if(newcontent.startsWith("\n")) newcontent=newcontent.substring(1);
        // When nothing matched, a self-closing element gets the data on its own line before />.
        // Otherwise the data goes right after the name taken from the last closing tag, so <a></a>
        // with x gives <a\n    x>\n</a> before the cleanup below.
        if (!find) {
            if(isSelfCloseTag) {
                newcontent = tag.replace("/>", "\n" + data + "\n/>");
            }else {
                try {
                    String tagWord = getTagWord(tag);
                    newcontent = tag.replace("<" + tagWord, "<" + tagWord + "\n    " + data);
                    newcontent = newcontent.replace("><", ">\n<");
                }catch (Exception e){
                    CrashHandler.errorDialog(e.getCause()+"\n"+e.getMessage());
                }
            }
        }
        // Each pattern is applied once, so runs are only halved: a four-space indent ends up as
        // two spaces.
        newcontent = newcontent.replaceAll("\n\n", "\n");
        newcontent = newcontent.replaceAll("\n\n\n", "\n");
        newcontent = newcontent.replaceAll("  ", " ");
        return newcontent;
    }

    public static String getTagWordGraph(String tag, String tagWord) {
        return getTagWordGraphPrivate(tag, tagWord);
    }
    private static String getTagWordGraphPrivate(String tag, String tagWord) {
        int start = tag.indexOf("<" + tagWord);
        if (start == -1) return "";
        int end = tag.indexOf("</" + tagWord + ">", start);
        if (end == -1) {
            int selfEnd = tag.indexOf("/>", start);
            return selfEnd == -1 ? "" : tag.substring(start, selfEnd + 2);
        }
        // The 3 covers the </ and > around the name, and the closing tag must come after the
        // opening one.
        return tag.substring(start, end + tagWord.length() + 3);
    }
    public static String getTagWord(String tag){
        // Returns the name of the last closing tag: <a><b/></a> gives a, because the last </ is at
        // index 7 and the next > is at index 10.
        return tag.substring(tag.lastIndexOf("</")+2,tag.indexOf(">",tag.lastIndexOf("</")));
    }

    public static String peraddSpaces(String lines) {
        return peraddSpacesPrivate(lines);
    }
    private static String peraddSpacesPrivate(String lines) {
        String[] commands = lines.split("\n");
        String newcommands = "";
        for (String command : commands) {
            // Each line gets a newline and four spaces in front. Removing that five-character
            // prefix once at the end leaves the first line without an indent, so a\nb gives a\n
            // b.
            spaces="\n    ";
            newcommands += spaces + command;
        }
        //去除第一个\n
        return newcommands.substring(spaces.length());
    }

    public static String getLine(String content, String key) {
        return getLinePrivate(content, key);
    }
    private static String getLinePrivate(String content, String key) {
        String newcontent = "";
        // Returns an empty string when the key is empty or absent, and otherwise the first line
        // that contains the key.
        if (!content.contains(key) || TextUtils.isEmpty(key)) {
            return newcontent;
        }
        String[] lines = content.split("\n");
        for (String line : lines) {
            if (line.contains(key)) {
                newcontent = line;
                break;
            }
        }
        return newcontent;
    }
}
