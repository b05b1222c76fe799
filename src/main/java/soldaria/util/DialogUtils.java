/*
 * Dialog with a custom layout, built as a chain:
 * DialogUtils.getInstance().with(context).setlayoutId(...).setOnChildViewclickListener(...).show().
 * show returns the dialog on screen; DialogUtils.dismiss() closes the dialog shown last.
 */
package soldaria.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    /**
     * Receives the inflated layout to wire its child views.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    /**
     * Static stack of dialogs on screen, shared by every builder: show pushes each dialog, and
     * closing it by any means removes it.
     */
    private static final List<Dialog> showing = new ArrayList<>();

    private Context context;
    private int gravity = Gravity.CENTER;
    /**
     * Margins in dp, zero unless setlayoutPading is called.
     */
    private int left, top, right, bottom;
    private int animaType;
    private int layoutId;
    private ViewInterface listener;

    /**
     * Each call gives a fresh builder, so settings never carry over between dialogs; only the
     * showing list is shared.
     */
    public static DialogUtils getInstance() {
        return new DialogUtils();
    }

    public DialogUtils with(Context context) {
        this.context = context;
        return this;
    }

    public DialogUtils setlayoutPosition(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Distance of the dialog from the screen edges, in dp.
     */
    public DialogUtils setlayoutPading(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this;
    }

    /**
     * 0 no animation, 1 the platform dialog animation.
     */
    public DialogUtils setlayoutAnimaType(int animaType) {
        this.animaType = animaType;
        return this;
    }

    public DialogUtils setlayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogUtils setOnChildViewclickListener(ViewInterface listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        // with and setlayoutId must be called before show, since both values are used here.
        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because the platform rejects window features
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            float density = context.getResources().getDisplayMetrics().density;
            // The transparent window background drops the default frame, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // dp to px: 16 dp at density 2.0 gives 32 px, and the cast drops fractions.
            window.getDecorView().setPadding((int) (left * density), (int) (top * density),
                    (int) (right * density), (int) (bottom * density));
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width together with the decor padding makes the left and right values act as
            // screen margins.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = gravity;
            // Only 1 sets windowAnimations; any other value keeps the animation from the dialog's
            // theme.
            if (animaType == 1) {
                params.windowAnimations = android.R.style.Animation_Dialog;
            }
            window.setAttributes(params);
        }
        if (listener != null) {
            // Child views are wired before the dialog appears, and the layout id lets one listener
            // serve several layouts.
            listener.getChildView(view, layoutId);
        }
        // Removes this dialog from the stack however it closes: through dismiss(), the back key or
        // a cancel.
        dialog.setOnDismissListener(d -> showing.remove(dialog));
        dialog.show();
        showing.add(dialog);
        return dialog;
    }

    /**
     * Closes the dialog shown last, if any.
     */
    public static void dismiss() {
        if (!showing.isEmpty()) {
            // The newest dialog is popped before it is dismissed, so the dismiss listener's own
            // remove finds nothing left to remove.
            showing.remove(showing.size() - 1).dismiss();
        }
    }
}
