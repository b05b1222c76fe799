/*
 * Parses text to numbers, falling back to 0, and formats doubles as fixed-scale decimal strings;
 * formatTWO chains both, so "abc" gives "0.00".
 */
package com.example.mybase.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MsStringUtils {

    /**
     * 转 double，空或不是数字时为 0
     */
    public static double str2double(String text) {
        try {
            // Null text throws NullPointerException at trim, which is caught below; " 3.5 " parses
            // to 3.5.
            return Double.parseDouble(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 转 int，空或不是整数时为 0
     */
    public static int str2int(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 保留两位小数
     */
    public static String formatDouble(double value) {
        return formatDouble(value, 2);
    }

    /**
     * 保留 scale 位小数（四舍五入）
     */
    public static String formatDouble(double value, int scale) {
        // valueOf goes through the double's shortest decimal text, so 2.345 rounds HALF_UP to
        // "2.35"; toPlainString keeps exponent notation out even for a negative scale.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 数字字符串保留两位小数
     */
    public static String formatTWO(String value) {
        return formatDouble(str2double(value), 2);
    }
}
