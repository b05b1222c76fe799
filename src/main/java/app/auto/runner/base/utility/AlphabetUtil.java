/*
 * Produces identifiers: get gives a lowercase letter, getRandom gives a six-digit yyMMdd date
 * followed by a five-digit number, and getrandomId joins the two.
 */
package app.auto.runner.base.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class AlphabetUtil {

    public static String get() {
        return getPrivate();
    }

    private static String getPrivate() {

        int a = new Random().nextInt(26) + 97;
        return new Character((char) a).toString();
    }

    public static String getRandom() {
        return getRandomPrivate();
    }

    private static String getRandomPrivate() {
        // nextDouble() * 90000 truncates to 0..89999, so adding 10000 always gives exactly five
        // digits.
        return new SimpleDateFormat("yyMMdd").format(new Date()) + ((int) (new Random().nextDouble() * 90000) + 10000);
    }

    public static String getrandomId() {

        return get() + getRandom();

    }
}
