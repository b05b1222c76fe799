package com.dy.yzjs.me3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dy.yzjs.me.MeTestBase;

/** Steps the me-part-3 tests share: a seeded user's login, a tile of the me tab, finding and tapping rows. */
public abstract class Me3TestBase extends MeTestBase {

    /** Logs in the seeded demo user 13800138000 (balance, coins, coupons and records on file). */
    protected void demo() {
        login("13800138000", "123456");
    }

    /** Taps a tile of the me tab and opens the screen it starts. */
    protected Activity open(int tile, Class<? extends Activity> cls) {
        Activity main = meTab();
        click(main.findViewById(tile));
        return next(cls);
    }

    /** The shown view holding text, in a's window or in the shown dialog. */
    protected View shown(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        return v != null ? v : byText(screen(a), text);
    }

    protected void waitText(Activity a, String text) {
        waitFor(text, () -> shown(a, text) != null);
    }

    /** Waits for text in a list (or flow layout) with id container and taps the row holding it. */
    protected void tapRow(Activity a, int container, String text) {
        View[] row = new View[1];
        waitFor(text, () -> (row[0] = row(a.getWindow().getDecorView(), container, text)) != null);
        click(row[0]);
    }

    private View row(View v, int container, String text) {
        if (!(v instanceof ViewGroup) || !v.isShown()) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            View found = v.getId() == container ? (byText(c, text) != null ? c : null) : row(c, container, text);
            if (found != null) return found;
        }
        return null;
    }
}
