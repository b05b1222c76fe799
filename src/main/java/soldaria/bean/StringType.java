/*
 * Pairs a string with an integer type code; toString returns only the string, dropping the code.
 */
package soldaria.bean;

public class StringType {
    public String str;
    public int type;
    public static final int type_var = 0;
    public String vartype;

    public StringType(String _str, int _type) {
        str = _str;
        type = _type;
    }

    @Override
    public String toString() {
        return str;
    }
}
