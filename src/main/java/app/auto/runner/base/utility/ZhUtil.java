/*
 * Picks the Chinese out of a text.
 */
package app.auto.runner.base.utility;

public class ZhUtil {

    /**
     * The Chinese characters of the text's string form joined in order, e.g. "error:网络错误 500"
     * gives "网络错误"; "" when there are none.
     */
    public static String catZh(Object text) {
        StringBuilder sb = new StringBuilder();
        String s = String.valueOf(text);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
