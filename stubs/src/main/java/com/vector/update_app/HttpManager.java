/* Stand-in for UpdateAppManager's HttpManager (com.vector.update_app): the app's HTTP client for the version check. */
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);
}
