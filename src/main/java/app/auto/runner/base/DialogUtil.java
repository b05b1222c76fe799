/*
 * Builds and shows platform AlertDialogs: a content view with up to three buttons, a content view
 * with one OK button, and a string list picker. Every dialog is returned already on screen.
 */
package app.auto.runner.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aliang.auto.R;

import java.util.List;

public class DialogUtil {

    /**
     * Default button action: cancels the clicked dialog, which fires any cancel listener, then
     * dismisses it.
     */
    public static class DialogClicker implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            dialog.dismiss();
        }
    }

    /**
     * Shows view with a negative, a positive and a neutral button. A button is added when its
     * text is set; a button without a listener just closes the dialog.
     */
    public static Dialog showDialog(Context context, View view,
                                    String negativeText, DialogInterface.OnClickListener negativeListener,
                                    String positiveText, DialogInterface.OnClickListener positiveListener,
                                    String neutralText, DialogInterface.OnClickListener neutralListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener != null ? negativeListener : new DialogClicker());
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener != null ? positiveListener : new DialogClicker());
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, neutralListener != null ? neutralListener : new DialogClicker());
        }
        return builder.show();
    }

    /**
     * Shows view with an OK button that runs listener.
     */
    public static Dialog showDialog(Context context, View view, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setView(view).setNeutralButton("OK", listener).show();
    }

    /**
     * Shows the strings in the list with id listview of layoutInt, one per row, with the title in
     * the view with id name when the layout has one and title is not empty. A tap on a row goes
     * to the item listener; the dialog stays open.
     */
    public static Dialog showDialog(String title, List<String> list, Context context,
                                    AdapterView.OnItemClickListener onItemClickListener, int layoutInt) {
        View view = LayoutInflater.from(context).inflate(layoutInt, null);
        ListView listView = view.findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.auto_string_item, R.id.name, list));
        listView.setOnItemClickListener(onItemClickListener);
        TextView name = view.findViewById(R.id.name);
        if (name != null && !TextUtils.isEmpty(title)) {
            name.setText(title);
        }
        return new AlertDialog.Builder(context).setView(view).show();
    }
}
