/*
 * Splits a letter range into two halves for a pair of index labels, showing each half's range on a
 * TextView and storing its letters as the view's tag.
 */
package app.auto.runner.base;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import app.auto.runner.base.intf.FunCallback;

import com.aliang.auto.R;

import java.util.List;

public class Spilt2Util {

    public static String[] splitAlpha(String content, List psinyinls, boolean down, TextView previous, TextView next , FunCallback callback){
        content = content.replaceAll(" ", "");
        String starts[] = content.split("\\|");
        // The range runs from the first character of the first "|" segment to the last character
        // of the last segment, located by their positions in psinyinls.
        final String firstalpha = starts[0].substring(0, 1);
        final String lastalpha = starts[starts.length - 1].substring(starts[starts.length - 1].length() - 1);

        int firsalphaindex = psinyinls.indexOf(firstalpha);
        int lastlphaindex = psinyinls.indexOf(lastalpha);
        int len = lastlphaindex - firsalphaindex + 1;
        int mi = len % 2;
        int m = mi == 0 ? len / 2 : len / 2;
        String firstAlpha = firstalpha;
        int lastAlphaindex = lastlphaindex + 1;
        // Worked example with psinyinls A to Z and content "AB|CD": indices 0 and 3, len 4, m 2,
        // so lastAlpha is C and the labels are "A  - B" and "C -  D". With a one-letter span m is
        // 0 and the first label repeats that letter.
        String lastAlpha = (String) psinyinls.subList(firsalphaindex, lastAlphaindex).get(m);
        String[] sames = {firstAlpha + "  - " + (psinyinls.subList(firsalphaindex, lastAlphaindex).size() == 1 ? lastAlpha : (String) psinyinls.subList(firsalphaindex, lastAlphaindex).get(m - 1)), lastAlpha + " -  " + lastalpha};

        SpannableStringBuilder ssb = new SpannableStringBuilder(sames[0]);
        // 将末尾一个字符设为 1px 大小
        ssb.setSpan(new AbsoluteSizeSpan(1), sames[0].length() - 1, sames[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder ssb2 = new SpannableStringBuilder(sames[1]);
        // 将开头两个字符设为 1px 大小
        ssb2.setSpan(new AbsoluteSizeSpan(1), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Unchanged labels short-circuit with an array of two nulls, so callers can tell no update
        // happened.
        if (previous.getText().toString().equals(ssb.toString())
                && next.getText().toString().equals(ssb2.toString())) {
            return new String[2];
        }

        previous.setText(ssb);
        next.setText(ssb2);

        // Previous gets the first m letters of the span; next gets the rest up to and
        // including the span's last letter, so in the example previous holds A and B and next
        // holds C and D.
        previous.setTag(R.id.tag_data, psinyinls.subList(firsalphaindex, m+firsalphaindex));
        next.setTag(R.id.tag_data,psinyinls.subList(m+firsalphaindex, lastAlphaindex));

        return sames;

    }
}
