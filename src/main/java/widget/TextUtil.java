/*
 * Sets the text of a TextView found by id in an activity.
 */
package widget;

import android.app.Activity;
import android.widget.TextView;

public class TextUtil {

    private final Activity activity;
    private TextView textView;

    private TextUtil(Activity activity) {
        this.activity = activity;
    }

    public static TextUtil build(Activity activity) {
        return new TextUtil(activity);
    }

    public TextUtil recv(int id) {
        textView = activity.findViewById(id);
        return this;
    }

    public TextUtil setText(CharSequence text) {
        textView.setText(text);
        return this;
    }
}
