/*
 * OkHttp interceptor that appends token and device query parameters and two fixed headers to each
 * outgoing request, and logs the original URL with the request body. It then times the call and
 * buffers the response body. The response is always handed back unchanged, and isPlaintext
 * inspects the first bytes of the buffered body.
 */
package com.tencent.qcloud.xiaoshipin.common.utils;

import com.example.mybase.utils.MyLogger;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class HttpNewInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static String token = "";

    /**
     * Length threshold of 3,145,728 characters for the logged request body.
     */
    private static final int MAX_LENGHT = 3 * 1024 * 1024;

    private static final String TAG = "请求数据";

    /**
     * Copies at most 64 bytes, so the caller's buffer is not consumed, and checks up to 16 code
     * points. Any control character other than whitespace, such as a NUL byte, means the data is
     * not text. A multi-byte character cut off by the 64-byte limit raises EOFException and also
     * counts as not plain text.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();
        HttpUrl.Builder builder = request.url()
                .newBuilder()
                .addQueryParameter("token", Constants.token)
                .addQueryParameter("device", "Android");

        HttpUrl httpUrl = builder.build();
        RequestBody requestBody = request.body();
        Buffer quest = new Buffer();
        // Writes the body into a separate buffer only for the log line; newRequest still sends the
        // original body object.
        requestBody.writeTo(quest);
        String questStr = quest.readString(UTF8);
        // A body of 4,000,000 characters logs only its first 1024, while one of 3,000,000 is
        // logged in full.
        questStr = questStr.length() > MAX_LENGHT ? questStr.substring(0, 1024) : questStr;
        // 日志中不输出带 token 的地址
        MyLogger.dLog().d("              ：\n" +
                "url   ->[Q_Q]     ：" + request.url() + "&" + questStr + "\n");
        quest.flush();
        quest.close();
        Request newRequest = request.newBuilder()
                .addHeader("serverVersion", "1.0.0")
                .addHeader("androidVersion", "5.0.3")
                .method(request.method(), request.body())
                .url(httpUrl)
                .build();
        long startNs = System.nanoTime();
        Response response = chain.proceed(newRequest);

        //获取响应时长
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        //获取响应的主体和大小以及编码格式
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE bytes reads the whole body into the source's buffer without
        // consuming it, so callers can still read the body afterwards.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        //获取响应content-type，编码方式
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                return response;
            }
        }
        //判断响应流是否是文本文件
        if (!isPlaintext(buffer)) {
            return response;
        }

        return response;
    }


}
