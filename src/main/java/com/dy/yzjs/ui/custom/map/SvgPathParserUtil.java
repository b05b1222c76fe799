/*
 * Reads an SVG path string one character at a time, with the text and cursor held in fields that
 * parsePath, skip and num share. parsePath resets the cursor and the current point, then reads a
 * command letter followed by its numbers. Each segment is added to an android.graphics.Path. The
 * end point after each command is folded into bounds that keep growing across every parsePath call
 * on the same instance, so one parser can collect the extent of a whole map.
 */
package com.dy.yzjs.ui.custom.map;

import android.graphics.Path;

import java.text.ParseException;

/**
 * 把 SVG path 的 d 属性（M/L/H/V/C/S/Q/T/Z，大小写即绝对/相对坐标）转成 Path，
 * 并记下解析过的所有点的坐标范围
 */
public class SvgPathParserUtil {
    /**
     * Starting at the opposite extremes means the first point sets both the minimum and the
     * maximum. If nothing is parsed, min stays above max.
     */
    private float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE, minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
    private String s;
    /**
     * Cursor into s, advanced by skip and num. Because of these fields, an instance can run only
     * one parse at a time.
     */
    private int i;

    public Path parsePath(String d) throws ParseException {
        s = d;
        i = 0;
        Path path = new Path();
        float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
        char cmd = 0, prev = 0;
        while (skip()) {
            char c = s.charAt(i);
            if (Character.isLetter(c)) {
                cmd = c;
                i++;
            } else if (cmd == 0) {
                throw new ParseException(s, i);
            }
            boolean rel = Character.isLowerCase(cmd);
            // Origin for relative commands: the current point for lowercase letters, zero for
            // uppercase ones.
            float ox = rel ? x : 0, oy = rel ? y : 0;
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    x = ox + num();
                    y = oy + num();
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    // Following coordinate pairs after a moveto are implicit linetos, relative if
                    // the moveto was relative.
                    cmd = rel ? 'l' : 'L';
                    break;
                case 'L':
                    x = ox + num();
                    y = oy + num();
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + num();
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + num();
                    path.lineTo(x, y);
                    break;
                case 'C': {
                    float x1 = ox + num(), y1 = oy + num();
                    ctrlX = ox + num();
                    ctrlY = oy + num();
                    x = ox + num();
                    y = oy + num();
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'S': {
                    // First control point is the previous second control point mirrored through
                    // the current point, but only after C or S; otherwise it is the current point.
                    // Example: x 10 and ctrlX 6 give x1 14.
                    float x1 = prev == 'C' || prev == 'S' ? 2 * x - ctrlX : x, y1 = prev == 'C' || prev == 'S' ? 2 * y - ctrlY : y;
                    ctrlX = ox + num();
                    ctrlY = oy + num();
                    x = ox + num();
                    y = oy + num();
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'Q':
                    ctrlX = ox + num();
                    ctrlY = oy + num();
                    x = ox + num();
                    y = oy + num();
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                case 'T':
                    // Same mirroring for quadratic curves, after Q or T only. ctrlX is overwritten
                    // so a following T can mirror again.
                    ctrlX = prev == 'Q' || prev == 'T' ? 2 * x - ctrlX : x;
                    ctrlY = prev == 'Q' || prev == 'T' ? 2 * y - ctrlY : y;
                    x = ox + num();
                    y = oy + num();
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                case 'Z':
                    path.close();
                    // Closing returns the current point to the subpath start, so relative commands
                    // after Z count from there.
                    x = startX;
                    y = startY;
                    break;
                default:
                    // Letters outside the supported set, such as A, stop the parse with the cursor
                    // position.
                    throw new ParseException(s, i);
            }
            // Only end points are recorded; curve control points do not widen the bounds.
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            // Stored in uppercase so the S and T checks work for both relative and absolute
            // commands. After M it holds L, because cmd was already changed.
            prev = Character.toUpperCase(cmd);
        }
        return path;
    }

    /**
     * 跳过空白和逗号；还有内容时返回 true
     */
    private boolean skip() {
        while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == ',')) i++;
        return i < s.length();
    }

    private float num() throws ParseException {
        skip();
        int start = i;
        if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) i++;
        boolean dot = false;
        // Takes at most one dot, so "1.5.5" reads as 1.5 and then .5, the compact form SVG allows.
        while (i < s.length() && (Character.isDigit(s.charAt(i)) || (s.charAt(i) == '.' && !dot))) {
            if (s.charAt(i) == '.') dot = true;
            i++;
        }
        // Optional exponent. Example: "-3.2e1" gives -32.
        if (i < s.length() && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            i++;
            if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) i++;
            while (i < s.length() && Character.isDigit(s.charAt(i))) i++;
        }
        try {
            return Float.parseFloat(s.substring(start, i));
        } catch (NumberFormatException e) {
            // An empty or malformed token, such as a lone "-", is reported at the position where
            // the number started.
            throw new ParseException(s, start);
        }
    }

    /**
     * These bounds cover all paths parsed by this instance so far, not just the last one.
     */
    public float getMax_X() {
        return maxX;
    }

    public float getMax_Y() {
        return maxY;
    }

    public float getMin_X() {
        return minX;
    }

    public float getMin_Y() {
        return minY;
    }
}
