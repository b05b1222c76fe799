/*
 * Initializes app-wide libraries. Which ones run depends on the string keys present in the list
 * given through addlist: a crash handler, a Picasso singleton backed by an OkHttp client, xUtils,
 * preference, dip and storage helpers, and Universal Image Loader. init must be called after a
 * Context is attached, because every step reads getContext(). The OkHttp client checks server
 * certificate chains with the platform's default trust manager and checks hostnames with
 * HttpsURLConnection's default verifier.
 */
package app.auto;

import android.app.Application;

import app.auto.runner.base.DipUtil;
import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.framework.CrashHandler;
import app.auto.runner.base.utility.StorageUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import imageloader.AuthImageDownloader;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.xutils.x;

@SuppressWarnings("ALL")
public class Deploy extends AndroidInstance {
    public static final String XUTIL = "XUTIL";
    public static final String CRASH_HANDLER = "crashhandler";
    public static final String PICASO = "picaso";
    public static final String SPREF = "SPREF";
    public static final String DIPUTIL = "DIPUTIL";
    public static final String STORAGE_SD_DIR = "STORAGE_SD_DIR";
    public static final String BMOB = "BMOB";
    public static final String BMOB_ID_FORAPP = "BMOB_ID_FORAPP";
    public static final String IMAGE_LOADER = "IMAGE_LOADER";
    public static final String OKHTTP_SSL = "OKHTTP_SSL";
    Map params;
    /**
     * Starts as an empty list, so init does nothing until addlist supplies keys.
     */
    private List list = new ArrayList<>();

    public Deploy addParams(Map params) {
        this.params = params;
        return this;
    }

    public Deploy addlist(List list) {
        this.list = list;
        return this;
    }

    public void init() {
        initPrivate();
    }

    private void initPrivate() {
        // Keys are tested with contains, so their order in the list does not matter; the order of
        // initialization is fixed by the sequence of checks below.
        if (list == null) return;
        if (list.contains(CRASH_HANDLER)) {
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.init(getContext());
        }
        if (list.contains(PICASO)) {
            // picaso初始化
            Picasso.Builder picassoBuilder = new Picasso.Builder(getContext());
            OkHttpClient okClient = getUnsafeOkHttpClient();
            OkHttpDownloader okHttpDownloader = new OkHttpDownloader(okClient);
            Picasso picasso = picassoBuilder.downloader(okHttpDownloader).build();
            // Picasso allows the singleton to be set only once and throws if it already exists, so
            // this step must not run twice in one process.
            Picasso.setSingletonInstance(picasso);
        }
        if (list.contains(XUTIL)) {
            // The cast requires the attached Context to be the Application itself; an Activity
            // context throws ClassCastException here.
            x.Ext.init((Application) getContext());
        }
        if (list.contains(SPREF)) {
            SPrefUtil.iniContext(getContext());
        }
        if (list.contains(DIPUTIL)) {
            DipUtil.initCtx(getContext());
        }
        if (list.contains(STORAGE_SD_DIR)) {
            StorageUtil.initPackageDir(getContext());
        }
        if (list.contains(IMAGE_LOADER)) {
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getContext());
            // Images are fetched through AuthImageDownloader built with the same context.
            builder.imageDownloader(new AuthImageDownloader(getContext()));
            ImageLoader.getInstance().init(builder.build());
        }
    }

    public OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Create a trust manager that validates server certificate chains against the system defaults
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted CA
            // certificates.
            tmf.init((KeyStore) null);
            // The cast fails if the first manager is not an X509TrustManager; the catch below
            // rethrows that failure, like any other, as a RuntimeException.
            final X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            // Server chains are checked by the default manager, which rejects the
                            // handshake by throwing CertificateException.
                            defaultTrustManager.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return defaultTrustManager.getAcceptedIssuers();
                        }
                    }
            };

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean the client presents no certificate of its own.
            sslContext.init(null, trustAllCerts, new SecureRandom());

            // Create an ssl socket factory with our trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.setSslSocketFactory(sslSocketFactory);
            okHttpClient.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Each hostname check is passed to the platform's default verifier.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });
            return okHttpClient;
        } catch (Exception e) {
            // Setup failures surface as unchecked exceptions, so init fails at the Picasso step
            // instead of continuing without a client.
            throw new RuntimeException(e);
        }
    }

    @Override
    public AndroidInstance use(Object object, Object... objects) {
        // Returns null; Deploy's work is done by init, not use.
        return null;
    }
}
