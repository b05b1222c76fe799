/*
 * Turns a list of rows into CSV text whose lines are separated by "&&" (WriteFileUtil splits
 * them into file lines). Map rows give a header line from the first row's keys and then each
 * row's values in that key order; List rows give their elements; other rows their text.
 * Values containing a comma, quote or line break are quoted.
 */
package app.auto.runner.base.utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.auto.AndroidInstance;

public class CsvUtil extends AndroidInstance {

    public String toCsv(List list) {
        List<String> lines = new ArrayList<>();
        List<Object> keys = null;
        for (Object row : list) {
            List<Object> cells = new ArrayList<>();
            if (row instanceof Map) {
                if (keys == null) {
                    keys = new ArrayList<Object>(((Map) row).keySet());
                    lines.add(join(keys));
                }
                for (Object key : keys) {
                    cells.add(((Map) row).get(key));
                }
            } else if (row instanceof List) {
                cells.addAll((List) row);
            } else {
                cells.add(row);
            }
            lines.add(join(cells));
        }
        return String.join("&&", lines);
    }

    private static String join(List<Object> cells) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            if (i > 0) sb.append(',');
            String v = cells.get(i) == null ? "" : cells.get(i).toString();
            if (v.contains(",") || v.contains("\"") || v.contains("\n") || v.contains("\r")) {
                v = "\"" + v.replace("\"", "\"\"") + "\"";
            }
            sb.append(v);
        }
        return sb.toString();
    }

    @Override
    public AndroidInstance use(Object object, Object... objects) {
        return null;
    }
}
