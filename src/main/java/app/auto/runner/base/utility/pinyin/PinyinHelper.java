/*
 * Converts Chinese text to lowercase pinyin without tones, writing ü as v, through pinyin4j and
 * one shared output format that the static block configures once. transfer works one character at
 * a time and tags each converted character with its reading and the original character. It may
 * then append a second form from Unicode2Alpha after a bar. rawTransfer converts the whole string
 * in one call and returns an empty string on a format error.
 */
package app.auto.runner.base.utility.pinyin;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinHelper {

	/**
	 * Shared by both methods and configured before first use by the static block below.
	 */
	static HanyuPinyinOutputFormat hanyuPinyinOutputFormat;
	static {
		hanyuPinyinOutputFormat = new HanyuPinyinOutputFormat();
		hanyuPinyinOutputFormat.getCaseType();
		hanyuPinyinOutputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		hanyuPinyinOutputFormat.getVCharType();
		hanyuPinyinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
		hanyuPinyinOutputFormat.getToneType();
		hanyuPinyinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static String transfer(String chinese) {
		boolean isInitial = true;
		String pinyin = "";
		for (int i = 0; i < chinese.length(); i++) {
			char ch = chinese.charAt(i);
			Character c = new Character(ch);
			String py = c.toString();
			String word;
			try {
				word = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinString(
						py, hanyuPinyinOutputFormat, "");
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				word = "";
				e.printStackTrace();
			}
			// pinyin4j returns a character it cannot convert unchanged, and such a character is
			// kept as it is. A converted character becomes *reading*original. Only the input's
			// first character also gets its reading's first letter in front, so 中国 gives
			// z*zhong*中*guo*国.
			if (!py.equals(word)) {
				word = "*" + word + "*" + py;
				if (isInitial) {
					word = word.substring(1, 2) + word;
				}
			}
			isInitial = false;
			pinyin = pinyin + word;
		}
		// The Unicode2Alpha form is added after a bar only when it differs from the tagged text
		// built above.
		String alpha=Unicode2Alpha.toAlpha(chinese);
		if(!alpha.equals(pinyin)){
			pinyin=pinyin+"|"+alpha;
		}

		return pinyin;
	}

	public static String rawTransfer(String chinese) {
		String pinyin = "";
		try {
			pinyin = net.sourceforge.pinyin4j.PinyinHelper
					.toHanyuPinyinString(chinese, hanyuPinyinOutputFormat, "");
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			pinyin = "";
			e.printStackTrace();
		}
		return pinyin;
	}

}
