/*
 * Builds a SpannableStringBuilder copy of a value's text with foreground-colour spans over the
 * ranges a KeyMatcher reports. getDecorated first colours every range the matcher yields for
 * likeres, and if none are found it falls back to patterns taken from resolverKey. The single
 * matcher field is shared state: it must be set before getDecorated runs, and its position is
 * reset with matcherClean between phases.
 */
package app.auto.runner.base.ui.highlight;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class TextHighLightDecorator extends Decorator {

    private KeyMatcher matcher;
    private int highLightColor;

    public static final int decoratorType = 0;

    public TextHighLightDecorator(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public KeyMatcher getMatcher() {
        return matcher;
    }

    public TextHighLightDecorator setMatcher(String n) {
        matcher = new KeyMatcher(n);
        return this;
    }

    public void setMatcher(KeyMatcher matcher) {
        this.matcher = matcher;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    @Override
    public SpannableStringBuilder getDecorated(Object name, String likeres, String resolverKey) {
        String s = name.toString();

        SpannableStringBuilder m = new SpannableStringBuilder(s);

        boolean has = false;

        // matcher1 and matcher are the same object, so getStart and getEnd read the result of the
        // latest matcher1.match call.
        KeyMatcher matcher1 = matcher;
        matcher1.match(s, likeres, true);
        boolean found = true;
        // The loop stops when the matcher finds nothing more or getHilite rejects the range; has
        // records that at least one span was applied.
        while (found && getHilite(m, s, matcher.getStart(), matcher.getEnd())) {
            found = matcher1.match(s, likeres, true);
            has = true;
        }

        matcher1.matcherClean();

        if (has) {
            return m;
        } else {

            if (resolverKey != null) {

                // resolverKey is split as 'pattern|alternate'; e.g. 'a*b*c|x' gives likespl
                // ['a*b*c','x'], by1remove ['a','b','c'] and byn 'x'.
                String[] likespl = resolverKey.trim().split("\\|");

                String[] by1remove = likespl[0].split("\\*");
                String byn = null;

                if (likespl.length > 1) {
                    byn = likespl[1];
                }

                if (by1remove.length > 1) {
                    try {
                        for (int i1 = 1; i1 < by1remove.length; i1++) {

                            // With that example, i1 = 1 tests 'b' and, on a match, colours the
                            // single character where 'c' first occurs in s.
                            boolean match = matcher1.match(by1remove[i1], false);

                            if (match) {
                                int i2 = s.indexOf(by1remove[i1 + 1]);
                                if (i2 >= 0 && getHilite(m, s, i2, i2 + 1)) {

                                    return m;
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                matcher1.matcherClean();

                // The last attempt uses the alternate after '|' if there is one, otherwise the
                // whole resolverKey.
                matcher1.match(s, byn != null ? byn : resolverKey, true);

                if (getHilite(m, s, matcher.getStart(), matcher.getEnd())) {

                    matcher.matcherClean();

                    return m;
                } else {
                    return new SpannableStringBuilder(s);
                }

            }

        }
        return m;
    }

    private boolean getHilite(SpannableStringBuilder m, String s, int i2, int i3) {
        boolean flag = false;
        // A 0..0 range counts as no match and a start greater than the end is rejected; otherwise,
        // e.g. for 2..5, characters 2 to 4 are coloured and true is returned.
        if (i2 == 0 && i3 == 0) {
            flag = false;
        } else if (i2 > i3) {
            flag = false;
        } else {
            flag = true;
            m.setSpan(new ForegroundColorSpan(highLightColor), i2, i3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return flag;
    }

}
