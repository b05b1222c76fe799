/*
 * Builds a configured TextView: the setters record text, size, layout size, colour, gravity and a
 * click callback. Each get() creates a new TextView from the current settings, using the context
 * from AndroidInstance. Settings persist between calls, so one builder can produce several similar
 * views.
 */
package app.auto.runner.base.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;

public class TextViewBuilder extends AndroidInstance {

    private String text = "+";
    private int sizeValue = 20;
    /**
     * The height goes into the layout params unconverted, so 55 means pixels.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = 55;
    private String stringtextcolor;
    private int inttextcolor;

    public TextViewBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public TextViewBuilder setSizeValue(int sizeValue) {
        this.sizeValue = sizeValue;
        return this;
    }

    public TextViewBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public TextViewBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public TextViewBuilder setTextcolor(String color) {
        this.stringtextcolor = color;
        return this;
    }

    /**
     * The int is passed to Context.getColor, so it must be a colour resource id, not a colour
     * value; a nonzero id takes precedence over a string colour.
     */
    public TextViewBuilder setTextcolor(int color) {
        this.inttextcolor = color;
        return this;
    }

    TextView tv;

    public TextView get() {
        tv = new TextView(getContext());
        tv.setText(this.text);

        if (inttextcolor != 0) {
            tv.setTextColor(getContext().getColor(inttextcolor));
        } else {
            if (stringtextcolor != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                tv.setTextColor(Color.parseColor(stringtextcolor));

            }

        }
        // The one-argument setTextSize treats the value as scaled pixels.
        tv.setTextSize(sizeValue);
        // A gravity of 0, the unset default, becomes CENTER.
        tv.setGravity(gravity == 0 ? Gravity.CENTER : gravity);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, height);

        tv.setLayoutParams(layoutParams);

        if (clickrun != null)
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener reads clickrun when the view is clicked, so a later setOnClick
                    // changes what already-built views run; a view built while clickrun was null
                    // gets no listener.
                    clickrun.onCallback(view, null);
                }
            });
        return tv;
    }

    private FunCallback clickrun;

    public TextViewBuilder setOnClick(FunCallback runner) {
        this.clickrun = runner;
        return this;
    }


    private int gravity;

    public TextViewBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Returns this same builder, so earlier settings carry over into the next view.
     */
    public TextViewBuilder newTextBuilder() {
        return this;
    }

    @Override
    public AndroidInstance use(Object runs, Object... mainArgs) {
        return null;
    }
}
