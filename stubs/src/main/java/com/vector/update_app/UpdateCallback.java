/* Stand-in for UpdateAppManager's UpdateCallback (com.vector.update_app): the steps of a version check. */
package com.vector.update_app;

public class UpdateCallback {
    protected UpdateAppBean parseJson(String json) {
        return new UpdateAppBean();
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    public void onBefore() {
    }

    public void onAfter() {
    }

    public void noNewApp(String error) {
    }
}
