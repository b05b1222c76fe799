/*
 * Gives the initials of a Chinese text: each Chinese character becomes the first letter of its
 * (first) lowercase pinyin reading, other characters stay as they are, so 中国abc gives zgabc.
 */
package app.auto.runner.base.utility.pinyin;

public class Unicode2Alpha {

    public static String toAlpha(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);
            if (readings != null && readings.length > 0 && !readings[0].isEmpty()) {
                sb.append(Character.toLowerCase(readings[0].charAt(0)));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
