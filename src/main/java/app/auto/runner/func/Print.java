/*
 * Shows the first parameter in a long toast, or an empty toast when no parameters are passed.
 */
package app.auto.runner.func;

import android.view.View;
import android.widget.Toast;

import app.auto.runner.base.task.StringFormatTask;

public class Print extends StringFormatTask {
    @Override
    public Object run(View view, String... params) {

       Toast.makeText(view.getContext(),""+(params.length>0?params[0].toString():""),Toast.LENGTH_LONG).show();

        return null;
    }
}
