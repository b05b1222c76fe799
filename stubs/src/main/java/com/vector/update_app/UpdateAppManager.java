/*
 * Stand-in for UpdateAppManager (com.vector.update_app.UpdateAppManager): asks the update URL through
 * the app's HttpManager, lets the callback parse the answer, and reports a new or no new version;
 * showDialogFragment shows the new version and its notes. Downloading and installing an APK is
 * not done here: "升级" only closes the dialog, "以后再说" tells the dialog listener.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.HashMap;

public class UpdateAppManager {
    public interface ExceptionHandler {
        void onException(Exception e);
    }

    public interface IUpdateDialogFragmentListener {
        void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
    }

    private final Builder builder;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                try {
                    updateApp = callback.parseJson(result);
                    if (updateApp != null && "Yes".equals(updateApp.update)) {
                        callback.hasNewApp(updateApp, UpdateAppManager.this);
                    } else {
                        callback.noNewApp("没有新版本");
                    }
                } catch (Exception e) {
                    if (builder.exceptionHandler != null) builder.exceptionHandler.onException(e);
                    callback.noNewApp(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (builder.post) builder.httpManager.asyncPost(builder.updateUrl, new HashMap<>(), answer);
        else builder.httpManager.asyncGet(builder.updateUrl, new HashMap<>(), answer);
    }

    public void showDialogFragment() {
        if (updateApp == null || builder.activity == null || builder.activity.isFinishing()) return;
        // A plain system AlertDialog stands in for the library's own styled update dialog
        // fragment.
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.activity)
                .setTitle("是否升级到" + updateApp.newVersion + "版本？")
                .setMessage(updateApp.updateLog)
                .setPositiveButton("升级", null)
                .setCancelable(!updateApp.constraint);
        if (!updateApp.constraint) {
            dialog.setNegativeButton("以后再说", (d, which) -> {
                if (builder.dialogListener != null) builder.dialogListener.onUpdateNotifyDialogCancel(updateApp);
            });
        }
        dialog.show();
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private ExceptionHandler exceptionHandler;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            exceptionHandler = handler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        /** The plain dialog has no top picture. */
        public Builder setTopPic(int topPic) {
            return this;
        }

        /** The plain dialog keeps the system colours. */
        public Builder setThemeColor(int themeColor) {
            return this;
        }

        /** Nothing is downloaded, so the path is not used. */
        public Builder setTargetPath(String targetPath) {
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
