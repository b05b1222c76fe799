/*
 * Static HTTP helpers that send a parameter map from a MapBuilder and return the reply as text.
 * POST goes through OkHttp as a JSON body, and GET goes through the Apache client as a query
 * string. call runs either request on a new thread, strips line breaks from the reply and posts it
 * to the main looper, so the ValueCallback runs on the UI thread; a failed request reaches its
 * onFailure there, and an empty reply raises a ShareAlert instead when toastflag is set. Relative
 * URLs are prefixed with the shared static part, so setPart must run before any relative request.
 * buildUrl and getUrl assemble query URLs against HOST and API.
 */
package app.auto.runner.base.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.auto.runner.base.ActivityStack;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.intf.ValueCallback;
import app.auto.runner.base.intf.json.JsonToMapUtils;
import app.auto.runner.base.utility.ShareAlert;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class OkHttpClientHelper {
    public static final String tag = "OkHttpClient";
    public static final MediaType JPEG = MediaType.parse("image/jpeg");
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient okHttpClient;
    public static String HOST_TEST = "http://203.0.113.5:7002";
    public static String HOST_OFFICIAL = "https://official.example";
    /**
     * HOST starts as the test host and is read by buildUrl on every call, so reassigning it
     * redirects all later built URLs.
     */
    public static String HOST = HOST_TEST;
    /**
     * Prefix for every url that lacks the text http; until setPart runs it is null, and string
     * concatenation then puts the text null in front of the path.
     */
    public static String part;
    public static String API = "/chis/ROOT_CHIS/rcall.jsp";
    /**
     * When false, call raises no alert for an empty reply.
     */
    public static boolean toastflag = true;

    public static void setPart(String part) {
        OkHttpClientHelper.part = part;
    }

    public static String post(String url, MapBuilder param) throws Exception {
        // Any url containing http anywhere, https included, counts as absolute and is used
        // unchanged; for example, part P and url /x give P/x.
        if (!url.contains("http")) {
            url = part + url;
        }
        String json = JsonToMapUtils.mapToJson(param.get());
        // A fresh client on each call, so the timeouts and logging interceptor of getOkHttpClient
        // do not apply here.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();
        // Blocking execute, which Android forbids on the main thread, so call wraps it in a worker
        // thread; the body is returned whatever the status code.
        Response response = client.newCall(request).execute();
        return response.body().string();

    }

    public static String get(String url, MapBuilder param) throws Exception {
        if (!url.contains("http")) {
            url = part + url;
        }
        String s = "";
        Map map = param.get();
        for (Object m : map.keySet()) {
            // Each entry is appended as &key=value using toString, both URL-encoded; for example,
            // {a=1, b=2} builds &a=1&b=2 and {q=a b} builds &q=a+b.
            s = s + "&" + URLEncoder.encode(m.toString(), "UTF-8") + "=" + URLEncoder.encode(String.valueOf(map.get(m.toString())), "UTF-8");
        }
        // Drops the leading & and adds ?, giving ?a=1&b=2; an empty map leaves the url without a
        // query.
        if (s.length() > 0) {
            s = "?" + s.substring(1);
        }
        HttpGet httpGet = new HttpGet(url + s);
        org.apache.http.client.HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpResponse response = httpclient.execute(httpGet);
            // A non-200 reply returns the status code as text, such as 404, which callers receive in
            // place of a body.
            if (response.getStatusLine().getStatusCode() == 200) {
                return EntityUtils.toString(response.getEntity());
            } else {
                return response.getStatusLine().getStatusCode() + "";
            }
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * visitway must be exactly post or get, otherwise rt stays null and nothing is delivered; the
     * url and params are stored on the callback before the thread starts.
     */
    public static void call(final String visitway, final String url, final MapBuilder mb, final ValueCallback funClk) {
        funClk.setUrl(url);
        funClk.setParamsMap(mb.get());
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                String rt = null;
                try {
                    if (visitway.equals("post")) {
                        rt = post(url, mb);

                    } else if (visitway.equals("get")) {
                        rt = get(url, mb);
                    }
                } catch (final Exception e) {
                    // Failures are printed and handed to funClk.onFailure on the UI thread; rt
                    // stays null, so onCallback is not invoked.
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper(), new Handler.Callback() {
                        public boolean handleMessage(Message msg) {
                            funClk.onFailure(e instanceof IOException ? (IOException) e : new IOException(e), null);
                            return false;
                        }
                    }).sendEmptyMessage(0);
                }

                if (rt == null) {
                    if (toastflag) {
                    }
                } else {

                    // Removes carriage returns and line feeds, so a multi-line reply reaches the
                    // callback as a single line.
                    final String finalRt = rt.replaceAll("\\r", "").replaceAll("\\n", "");
                    if (finalRt.trim().isEmpty()) {
                        if (toastflag) {
                            ShareAlert.shareAlert(ActivityStack.publicactivity, url, mb.get().toString(), "返回空字符串", "");
                        }
                    } else {
                        // A Handler on the main looper runs handleMessage on the UI thread, so
                        // onCallback may touch views; its second argument is always null.
                        new Handler(Looper.getMainLooper(), new Handler.Callback() {
                            public boolean handleMessage(Message msg) {
                                funClk.onCallback(finalRt, null);
                                return false;
                            }
                        }).sendEmptyMessage(0);
                    }
                }
            }
        };

        thread.start();
    }

    /**
     * Built on first use with 15-second connect, write and read timeouts, then reused on later
     * calls.
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new MyInterceptor())
                    .build();
        }
        return okHttpClient;
    }


    /**
     * Posts the file at path as one multipart form part named file, typed by mediaType, on the
     * client from MyOkhttpUtils; mapBuilder is not added to the body.
     */
    public static void upload(String path, String url, String mediaType, final MapBuilder mapBuilder) {


        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        File file = new File(path);
        multipartBodyBuilder.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse(mediaType), file));
        //构造请求
        RequestBody multipartBody = multipartBodyBuilder.build();

        Request request = new Request.Builder().url(url).post(multipartBody).build();

        MyOkhttpUtils.getMyOkhttpInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                response.body().close();
            }
        });
    }

    //日志拦截器
    static class MyInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Logs the url and then the headers at error level, and passes the request on
            // unchanged.
            Log.e(tag, request.url().toString());
            Headers headers = request.headers();
            Log.e(tag, headers.toString());
            return chain.proceed(request);
        }
    }

    /**
     * Appends the method path, or API when method is empty, to HOST, then each param as key=value
     * (both URL-encoded) followed by &; for example, method /m with {a=1} gives HOST + /m?a=1&.
     * Keys must be Strings or the cast throws ClassCastException.
     */
    public static String buildUrl(String method, Map<String, Object> params) {
        StringBuilder url = new StringBuilder(HOST);
        url.append(TextUtils.isEmpty(method) ? API : method);
        url.append("?");
        String key = null;
        String value = null;
        // The loop's update step appends & after every pair, so the result ends in & or, for an
        // empty map, in ?.
        for (Iterator iterator = params.keySet().iterator(); iterator.hasNext(); url.append("&")) {
            key = (String) iterator.next();
            value = Uri.encode(String.valueOf(params.get(key)));
            url.append(Uri.encode(key)).append("=").append(value);
        }


        return url.toString();
    }

    /**
     * Builds the same string as buildUrl but without HOST.
     */
    public static String getUrl(String method, Map<String, Object> params) {
        StringBuilder url = new StringBuilder("");
        url.append(TextUtils.isEmpty(method) ? API : method);
        url.append("?");
        String key = null;
        String value = null;
        for (Iterator iterator = params.keySet().iterator(); iterator.hasNext(); url.append("&")) {
            key = (String) iterator.next();
            value = Uri.encode(String.valueOf(params.get(key)));
            url.append(Uri.encode(key)).append("=").append(value);
        }


        // Cuts the last character, so {a=1} gives API + ?a=1, and an empty map gives the bare path
        // with no ?.
        return url.toString().substring(0, url.toString().length() - 1);
    }
}
