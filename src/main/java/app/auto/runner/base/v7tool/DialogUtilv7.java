/*
 * Builds and shows AppCompat alert dialogs: list pickers filled from strings, a selection list
 * with check marks, a content view with an OK button, and a choice between two buttons. Callers
 * fill a DialogInfo with texts, listeners and a view, and showNeutralDialog or showChoiceDialog
 * turn it into an AlertDialog already on screen. The list pickers keep their dialog in a static
 * field, so opening a new picker first cancels one still showing, and getCurrentDialog forgets the
 * dialog once it is hidden.
 */
package app.auto.runner.base.v7tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.auto.runner.base.MapViewConf;
import app.auto.runner.base.action.ViewInflater;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ScreenSchema;

import com.aliang.auto.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogUtilv7 {

    /**
     * The dialog shown by the list pickers. It is read through getCurrentDialog, which clears it
     * once the dialog is no longer showing.
     */
    private static AlertDialog dialog;
    /**
     * The last dialog passed to setCurrentDialog.
     */
    private static Dialog currentDialog;

    public static final int loading = 0;

    public static AlertDialog getCurrentDialog() {
        // A dialog that is no longer showing is dismissed and forgotten, so callers get null
        // rather than a stale reference.
        if (dialog != null && !dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
        return dialog;
    }

    /**
     * Only a dialog that is still showing gets closed. The static field keeps its reference until
     * getCurrentDialog next sees the dialog hidden.
     */
    public static void cancelDialog() {
        Dialog dialog = getCurrentDialog();
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    /**
     * Forwards with the default checkable string row as the item layout. style arrives in the
     * other overload as currentIndex.
     */
    public static Dialog showDialog(String title, View aty, int style, List<String> list,
                                    AdapterView.OnItemClickListener onItemClickListener, int layoutInt) {
        return showDialog(title, aty, style, list, onItemClickListener, layoutInt, R.layout.auto_string_item_choosable);
    }
    /**
     * layoutInt must contain a list with id listview. It may also contain a header with ids string
     * and name, which is styled white on the theme color and shows title when title is non-empty.
     * A stringLayoutInt of -1 falls back to the default row.
     */
    public static Dialog showDialog(String title, View aty, int currentIndex, List<String> list, AdapterView.OnItemClickListener onItemClickListener,
                                    int layoutInt, int stringLayoutInt) {
        DialogInfo dialogInfo = new DialogInfo(aty.getContext());
        dialogInfo.aty = aty.getContext();
        Context context=aty.getContext();
        ScreenSchema.init(context);
        dialogInfo.view=ViewInflater.from(context).inflate(layoutInt, null);
        AdapterView view = dialogInfo.view.findViewById(R.id.listview);
        String tags = "";
        // Builds a tag such as fake:[[a],[b]];layout: for MapViewConf. substring(1) drops the
        // leading comma, so list must not be empty.
        for (String s : list) {
            tags += ",[" + s + "]";
        }
        view.setTag("fake:[" + tags.substring(1) + "];layout:");
        MapViewConf.with(aty.getContext()).source(list, view).conf(
                MapViewConf.with(aty.getContext()).source(stringLayoutInt == -1 ? R.layout.auto_string_item_choosable : stringLayoutInt)
        ).toView();
        DialogClicker listener = new DialogClicker();
        dialogInfo.neutralButtonClickListener = listener;
        view.setOnItemClickListener(onItemClickListener);
        View v = dialogInfo.view.findViewById(R.id.string);
        if (v != null && v.findViewById(R.id.name) != null) {
            ((TextView) v.findViewById(R.id.name)).setTextColor(context.getColor(android.R.color.white));
            v.setBackgroundColor(context.getColor(R.color.theme_color));
            if (!TextUtils.isEmpty(title)) ((TextView) v.findViewById(R.id.name)).setText(title);
        }
        // Cancels a list dialog that is still showing, so at most one is on screen, then shows
        // this one as cancellable.
        if (dialog != null && dialog.isShowing()) {
            cancelDialog();
        }
        dialog = showNeutralDialog(dialogInfo,true);
        return setCurrentDialog(dialog);
    }

    /**
     * layoutId is applied as the list's background. currentPaths is a single string, and a path is
     * checked when it occurs anywhere inside it, so currentPaths a/b checks both a and a/b. paths
     * must not be empty, because of the substring(1) below.
     */
    public static Dialog showSelectionDialog(View aty, int layoutId, String currentPaths, List<String> paths,
                                             AdapterView.OnItemClickListener onItemClickListener) {
        DialogInfo dialogInfo = new DialogInfo(aty.getContext());
        dialogInfo.aty = aty.getContext();
        dialogInfo.view = LayoutInflater.from(aty.getContext()).inflate(R.layout.listview_bottom_text_center, null);
        ListView view = dialogInfo.view.findViewById(R.id.listview);
        view.setBackgroundResource(layoutId);
        String tags = "";
        List ret = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String s = paths.get(i);
            tags += ",[" + s + (currentPaths.contains(s) ? ",mipmap.ok" : ",mipmap.ok:gone") + "]";
            // Each row is a map with name and ok, where ok is the text true or false that getView
            // compares against.
            ret.add(MapBuilder.build().add("name", s).add("ok", currentPaths.contains(s)+"").get());
        }
        view.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return ret.size();
            }

            @Override
            public Map getItem(int position) {
                return (Map) ret.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0, so the click listener has to tell rows apart by
                // position.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is given, and otherwise inflates the checkable
                // string row. The row shows its name and shows the ok mark only when the path is
                // checked.
                if (convertView == null)
                    convertView= LayoutInflater.from(aty.getContext()).inflate(R.layout.auto_string_item_choosable,null);
                ((TextView)convertView.findViewById(R.id.name)).setText(getItem(position).get("name").toString());
                convertView.findViewById(R.id.ok).setVisibility(getItem(position).get("ok").equals("true")?View.VISIBLE:View.GONE);
                return convertView;
            }
        });
        view.setTag("fake:[" + tags.substring(1) + "];layout:auto_string_item_choosable");
        DialogClicker listener = new DialogClicker();
        dialogInfo.neutralButtonClickListener = listener;
        view.setOnItemClickListener(onItemClickListener);
        if (dialog != null && dialog.isShowing()) {
            cancelDialog();
        }
        dialog = showNeutralDialog(dialogInfo,true);
        return setCurrentDialog(dialog);
    }

    /**
     * Takes the context from view and shows aty as the dialog content.
     */
    public static Dialog showDialog(View view, View aty, DialogInterface.OnClickListener listener) {
        return showDialog(view.getContext(), aty, listener);
    }

    public static Dialog showDialog(Context context, View aty, DialogInterface.OnClickListener listener) {
        DialogInfo dialogInfo = new DialogInfo(context);
        dialogInfo.aty = context;
        dialogInfo.view = aty;
        // Without a listener, the content is shown alone in a cancellable dialog with no button
        // text set, and setCurrentDialog does not record it.
        if (listener == null) return showNeutralDialog(dialogInfo,true);
        // Closes the clicked dialog, then also whatever list dialog getCurrentDialog still reports
        // as showing.
        DialogClicker cancel2 = new DialogClicker() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, which);
                super.onClick(dialog, which);
                cancelDialog();
            }
        };
        dialogInfo.negativeButtonClickListener = cancel2;
        dialogInfo.neutralButtonText = "OK";
        dialogInfo.neutralButtonClickListener = cancel2;
        Dialog dialog = showNeutralDialog(dialogInfo,true);
        setCurrentDialog(dialog);
        // Paints the window's decor view opaque white behind the content once the dialog is shown.
        dialog.getWindow().getDecorView().setBackgroundColor(0xffffffff);
        return dialog;
    }

    public static Dialog showChoiceDialog(Context context, View aty,
                                                         String positiveButtonText, DialogInterface.OnClickListener positiveListener,
                                                         String negativeButtonText, DialogInterface.OnClickListener negativeListener) {
        DialogInfo dialogInfo = new DialogInfo(context);
        dialogInfo.aty = context;
        dialogInfo.view = aty;

        // A null listener gets a DialogClicker but no button text. showChoiceDialog adds a button
        // only when both text and listener are set, so that button is left out.
        if (positiveListener == null) {
            positiveListener = new DialogClicker();
            dialogInfo.positiveButtonClickListener = positiveListener;
        } else {
            dialogInfo.positiveButtonText = positiveButtonText;
            dialogInfo.positiveButtonClickListener = positiveListener;
        }
        if (negativeListener == null) {
            negativeListener = new DialogClicker();
            dialogInfo.negativeButtonClickListener = negativeListener;
        } else {
            dialogInfo.negativeButtonText = negativeButtonText;
            dialogInfo.negativeButtonClickListener = negativeListener;
        }
        Dialog dialog = showChoiceDialog(dialogInfo,true);
        setCurrentDialog(dialog);
        dialog.getWindow().getDecorView().setBackgroundColor(0xffffffff);
        return dialog;
    }

    /**
     * Options collected before a dialog is built, with aty as the context the builder needs.
     * showChoiceDialog applies only the fields that are set, while showNeutralDialog passes all of
     * them, null values included.
     */
    public static class DialogInfo {
        public String title;
        public int iconId;
        public SpannableStringBuilder message;
        public View view;
        public String neutralButtonText;
        public String negativeButtonText;
        public String positiveButtonText;
        public DialogInterface.OnClickListener neutralButtonClickListener;
        public DialogInterface.OnClickListener negativeButtonClickListener;
        public DialogInterface.OnClickListener positiveButtonClickListener;
        public Context aty;

        public DialogInfo(Context aty) {
            this.aty = aty;
        }
    }

    /**
     * Records the dialog in currentDialog and returns it unchanged, so callers can return the
     * result directly.
     */
    public static Dialog setCurrentDialog(Dialog dialog) {
        currentDialog = dialog;
        return dialog;
    }

    public static DialogInterface.OnClickListener getNewCancelOption(Context context) {
        return getNewCancelOption(context,false);
    }
    /**
     * Returns a new listener that cancels and then dismisses whichever dialog it is attached to.
     */
    public static DialogInterface.OnClickListener getNewCancelOption(Context context,boolean isBackToLauncher) {
        DialogInterface.OnClickListener firstCancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        };

        return firstCancel;
    }

    /**
     * Closes the dialog and finishes the screen. context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public void closeHintNBackToLauncher(DialogInterface dialog,Context context) {
        dialog.dismiss();
        dialog.cancel();
        ((Activity)context).finish();
    }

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

    public static AlertDialog showChoiceDialog(DialogInfo dialogInfo) {
        return showChoiceDialog(dialogInfo,true);
    }
    public static AlertDialog showChoiceDialog(DialogInfo dialogInfo,boolean isCancellable) {
        // Throws IllegalStateException up front when DialogInfo has no context.
        if (dialogInfo.aty == null) {
            throw new IllegalStateException("contxet is null");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogInfo.aty).setCancelable(isCancellable);

        // Each button is added only when both its text and its listener are set. Title, message
        // and view are added only when non-null, and the icon only when it is not 0.
        if (dialogInfo.positiveButtonText != null && dialogInfo.positiveButtonClickListener != null) {
            builder.setPositiveButton(dialogInfo.positiveButtonText, dialogInfo.positiveButtonClickListener);
        }
        if (dialogInfo.negativeButtonText != null && dialogInfo.negativeButtonClickListener != null) {
            builder.setNegativeButton(dialogInfo.negativeButtonText, dialogInfo.negativeButtonClickListener);
        }
        if (dialogInfo.neutralButtonText != null && dialogInfo.neutralButtonClickListener != null) {
            builder.setNeutralButton(dialogInfo.neutralButtonText, dialogInfo.neutralButtonClickListener);
        }
        if (dialogInfo.title != null)
            builder.setTitle(dialogInfo.title);
        if (dialogInfo.iconId != 0)
            builder.setIcon(dialogInfo.iconId);
        if (dialogInfo.message != null)
            builder.setMessage(dialogInfo.message);
        if (dialogInfo.view != null)
            builder.setView(dialogInfo.view);
        // Creates and shows the dialog in one step, returning it already on screen.
        AlertDialog dialog=builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Unlike the single-argument showChoiceDialog, this one makes the dialog non-cancellable, so
     * neither the back key nor a tap outside closes it.
     */
    public static AlertDialog showNeutralDialog(DialogInfo dialogInfo) {
        return showNeutralDialog(dialogInfo,false);
    }
    public static AlertDialog showNeutralDialog(DialogInfo dialogInfo,boolean isCancellable) {
        // Passes every DialogInfo field straight to the builder, null texts and an icon of 0
        // included, and shows the dialog at once.
        AlertDialog dialog = new AlertDialog.Builder(dialogInfo.aty)
                .setTitle(dialogInfo.title)
                .setIcon(dialogInfo.iconId)
                .setMessage(dialogInfo.message)
                .setNeutralButton(dialogInfo.neutralButtonText, dialogInfo.neutralButtonClickListener)
                .setCancelable(isCancellable)
                .setView(dialogInfo.view)
                .show();
        return dialog;
    }
}
