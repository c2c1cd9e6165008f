/*
 * Builds and caches the reflective service proxies that the API singletons hand out. Every
 * subclass shares one OkHttpClient and one GLOBAL_MANAGER. getProxy looks in a per-instance cache
 * tied to one base URL, builds a missing proxy outside the lock with createProxy, and then stores
 * it unless another thread won the race or the URL changed. createProxy first builds the Retrofit
 * service, then wraps it with ProxyHandler on a thread that has a Looper.
 */
package com.mivavia.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mivavia.http.proxy.ProxyHandler;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.util.AppSharedPreferences;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 请求基类：共用的 OkHttp 客户端（每个请求带上已保存的 session 作为 Authorization 头），
 * 以及每个 API 一份的服务代理（Retrofit 服务外包 ProxyHandler，基地址变了就重建）。
 */
public class BaseRequestUtil {

    /**
     * Connect timeout is 15 s and read and write timeouts are 30 s each; every Retrofit instance
     * built in createProxy uses this client, so a change here reaches all APIs.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String session = AppSharedPreferences.getUserString("session", "");
                    // The session is read again on each request, so a new login takes effect
                    // without rebuilding the client. An empty session sends no header, and a
                    // header the caller already set is kept as it is.
                    if (!TextUtils.isEmpty(session) && request.header(ProxyHandler.TOKEN_NAME) == null) {
                        request = request.newBuilder().header(ProxyHandler.TOKEN_NAME, session).build();
                    }
                    return chain.proceed(request);
                }
            })
            .build();

    /**
     * Given to every ProxyHandler; stopAllRequest cancels every queued and running call of the
     * shared client, whichever API issued it.
     */
    private static final IGlobalManager GLOBAL_MANAGER = new IGlobalManager() {
        @Override
        public void stopAllRequest() {
            CLIENT.dispatcher().cancelAll();
        }

        @Override
        public void exitLogin() {
            stopAllRequest();
            MyApplication.getInstance().logout();
        }
    };

    /**
     * Maps each service interface to its proxy. It is valid only for mBaseUrl, and every read and
     * write is guarded by this.
     */
    private final Map<Class<?>, Object> mProxies = new HashMap<>();
    private String mBaseUrl;

    /**
     * 该 API 在 baseUrl 上的服务代理，首次使用时创建。
     */
    protected <T> T getProxy(String baseUrl, Class<T> service) {
        synchronized (this) {
            // A different base URL empties the cache first; e.g. after services are cached for URL
            // A, a call with URL B clears them all and then finds nothing.
            if (!baseUrl.equals(mBaseUrl)) {
                mProxies.clear();
                mBaseUrl = baseUrl;
            }
            Object proxy = mProxies.get(service);
            if (proxy != null) return service.cast(proxy);
        }
        // 在锁外创建：无 Looper 的线程要交给主线程创建并等待它
        Object created = createProxy(baseUrl, service);
        synchronized (this) {
            // If another thread switched the base URL during creation, the proxy is returned but
            // not cached, because it was built for the old URL.
            if (!baseUrl.equals(mBaseUrl)) return service.cast(created);
            Object proxy = mProxies.get(service);
            // If another thread cached a proxy for this service in the meantime, that one is kept
            // and returned and the new one is dropped, so callers share one instance per URL.
            if (proxy == null) mProxies.put(service, proxy = created);
            return service.cast(proxy);
        }
    }

    /**
     * ProxyHandler 创建时用当前线程的 Looper 建 Handler，所以在有 Looper 的线程上创建，否则交给主线程。
     */
    private static Object createProxy(String baseUrl, final Class<?> service) {
        // The Retrofit service is built on the calling thread; only the reflective wrapper may
        // move to the main thread.
        final Object api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
        Callable<Object> create = new Callable<Object>() {
            @Override
            public Object call() {
                return Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                        new ProxyHandler(api, GLOBAL_MANAGER));
            }
        };
        // A thread that has a Looper, such as the main thread, builds the wrapper directly.
        if (Looper.myLooper() != null) {
            try {
                return create.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Otherwise the calling thread blocks in task.get until the main looper has run the
        // creation.
        FutureTask<Object> task = new FutureTask<>(create);
        new Handler(Looper.getMainLooper()).post(task);
        try {
            // A failure inside the creation, or an interruption while waiting, is rethrown as
            // IllegalStateException.
            return task.get();
        } catch (Exception e) {
            throw new IllegalStateException("proxy creation on the main thread failed", e);
        }
    }
}
