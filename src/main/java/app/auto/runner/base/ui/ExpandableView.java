/*
 * A vertical LinearLayout whose first child is always shown and whose other children show only
 * while it is expanded. The adapters expand the row the user marked and collapse the others.
 */
package app.auto.runner.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableView extends LinearLayout {

    public ExpandableView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void expand() {
        setDetailVisibility(View.VISIBLE);
    }

    public void collapse() {
        setDetailVisibility(View.GONE);
    }

    private void setDetailVisibility(int visibility) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
