/*
 * Wraps a Retrofit service as a dynamic-proxy handler so each call runs inside an RxJava pipeline
 * that reports failures and recovers from expired tokens. invoke defers the real call into
 * Observable.just(1).flatMap, so every retry resubscribes and calls the method again. On a
 * TOKEN_INVALID HTTP error, refreshTokenWhenTokenInvalid requests a new token and sets
 * mIsTokenNeedRefresh, which makes the next attempt rewrite the Authorization argument through
 * updateMethodToken. Other failures post a code to mHandler, which shows a toast or logs the user
 * out, and the stream then ends with the original error.
 */
package com.mivavia.http.proxy;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivavia.http.HttpRequestUtil;
import com.mivavia.http.IGlobalManager;
import com.mivavia.http.UserCommonAPI;
import com.mivavia.http.api.ApiService;
import com.mivavia.http.api.ErrorCode;
import com.mivavia.http.api.ErrorModel;
import com.mivavia.lovediscount.MyApplication;
import com.mivavia.model.user.GetTokenResponse;
import com.mivavia.util.AppSharedPreferences;
import com.mivavia.util.MyLog;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.http.Header;

/**
 * Proxy Handler
 */
public class ProxyHandler implements InvocationHandler {

	/**
	 * token
	 */
	public static final String TOKEN_NAME = "Authorization";
	/**
	 * 服务接口
	 */
	private Object mProxyObject;
	/**
	 * 全局变量管理器
	 */
	private IGlobalManager mGlobalManager;
	/**
	 * Token是否需要更新
	 */
	private boolean mIsTokenNeedRefresh;
	/**
	 * 刷新Token失败的异常
	 */
	private Throwable mRefreshTokenError = null;

	/**
	 * 构造函数
	 */
	public ProxyHandler(Object service, IGlobalManager globalManager) {
		// The real service implementation that every proxied call is forwarded to by reflection.
		mProxyObject = service;
		mGlobalManager = globalManager;
	}

	@Override
	public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
		// Running the call inside flatMap means each resubscription from retryWhen re-runs the
		// reflective call and picks up a refreshed token.
		return Observable.just(1).flatMap(new Function<Object, Observable<?>>() {
			public Observable<?> apply(Object o) throws Exception {
				Throwable failure;
				try {
					try {

						// Set only after a successful refresh; args is the same array on every
						// retry, so a rewritten header stays in place for later attempts.
						if (mIsTokenNeedRefresh) {
							updateMethodToken(method, args);//修改接口方法的token

						}
						// The target method is expected to return an Observable; its own exception
						// is unwrapped from InvocationTargetException so the retry logic sees the
						// real HTTP or network error.
						Object object = method.invoke(mProxyObject, args);//返回接口
						return (Observable<?>) object;
					} catch (InvocationTargetException e) {
						e.printStackTrace();
						failure = e.getTargetException();
					}

				} catch (IllegalAccessException e) {
					e.printStackTrace();
					failure = e;
				}
				return Observable.error(failure);
			}
		}).retryWhen(new Function<Observable<? extends Throwable>, Observable<?>>() {
			public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
				// Inside retryWhen, an item emitted by this inner Observable resubscribes the
				// call, while an error ends the whole stream; only the token-refresh branch can
				// emit an item.
				return observable.flatMap(new Function<Throwable, Observable<?>>() {
					public Observable<?> apply(Throwable throwable) throws Exception {
						boolean isUnknownHost = throwable instanceof UnknownHostException;
						boolean isUnauthorized = (throwable instanceof HttpException)
								&& (((HttpException) throwable).code() == ErrorCode.TOKEN_INVALID);

						// Example: an HttpException whose code equals ErrorCode.TOKEN_INVALID
						// lands here; if the refresh returns Observable.just(true) the request is
						// resubscribed with the new token, otherwise the refresh error ends the
						// stream.
						if (isUnauthorized) {//http错误
							return refreshTokenWhenTokenInvalid();//token失效
						}
						else if ((throwable instanceof HttpException)
								&& (((HttpException) throwable).code() == ErrorCode.ERROR_MESSAGE)) {//请求参数错误	会从后台返回错误消息

							HttpException httpException = (HttpException) throwable;
							boolean isFound = false;//是否有no_toast字段

							// A caller suppresses the error toast by passing the literal string
							// no_toast as any argument; null args count as no arguments.
							for (Object obj : args == null ? new Object[0] : args) {
								if (obj != null && obj.equals("no_toast")) {
									isFound = true;
									break;
								}
							}
							if (!isFound) {
								// Example: a body whose message is invalid_username_or_password is
								// translated and later toasted as 亲~用户名或密码错误; a missing message
								// posts nothing.
								String str = "" + httpException.response().errorBody().string();
								Gson gson = new Gson();
								ErrorModel error = HttpRequestUtil.parseErrorModel(gson, str);
								Message message = mHandler.obtainMessage();
								message.what = ErrorCode.ERROR_MESSAGE;
								if (error != null && error.getMessage() != null) {
									message.obj = ErrorMessageUtil.replaceErrorMessage(error.getMessage());
									mHandler.sendMessage(message);
								}
							}
						}else if ((throwable instanceof HttpException)
								&& (((HttpException) throwable).code() == ErrorCode.SERVICE_ERROR)) {//服务器错误
							mHandler.sendEmptyMessage(ErrorCode.SERVICE_ERROR);
						} else if (throwable instanceof SocketTimeoutException) {//超时 没有收到服务器响应
							mHandler.sendEmptyMessage(ErrorCode.NETWORK_TIMEOUT);
						}else if ((throwable instanceof HttpException)
								&& (((HttpException) throwable).code() == ErrorCode.NO_TB_AUTHORIZATION)) {
							mHandler.sendEmptyMessage(ErrorCode.NO_TB_AUTHORIZATION);
						} else {
							mHandler.sendEmptyMessage(ErrorCode.OTHER_ERROR);
						}
						MyLog.e("test error", "aaaaaaa " + throwable.getMessage());
						// Every branch except token refresh ends here, so the subscriber still
						// receives the original error after the toast is scheduled.
						return Observable.error(throwable);
					}
				});
			}
		});

	}


	/**
	 * Requests a new token from the stored refresh token plus the user's mobile and invitation
	 * code, under a class-wide lock so concurrent proxies refresh one at a time. Its return value
	 * decides the retry: Observable.just(true) resubscribes the failed call, an error stops it.
	 * The outcome is read from mRefreshTokenError right after subscribe returns, so it reflects
	 * only what the consumers have recorded by then.
	 */
	private Observable<?> refreshTokenWhenTokenInvalid() {
		synchronized (ProxyHandler.class) {
			MyLog.i("refreshToken", "time");
			mRefreshTokenError = null;
			GetTokenResponse tokenEntity = MyApplication.getInstance().getUserInfo();
			//access_token为空
			if (TextUtils.isEmpty(tokenEntity.getAccess_token())) {
				// With no access token there is nothing to refresh, so the call fails without
				// posting any message.
				return Observable.error(new Throwable());
			} else {
				Map<String, String> para = new HashMap<>();
				para.put("client_id", "android");
				para.put("client_secret", "secret");
				para.put("grant_type", "refresh_token");
				para.put("wechat", "");
				para.put("mobile", tokenEntity.getMobile());
				para.put("code", tokenEntity.getInvitationCode());

				para.put("refresh_token", tokenEntity.getRefresh_token());
				para.put("scope", "axh offline_access profile openid");
				para.put("sign", "");
				para.put("nonce", "");
				para.put("timestamp", "");

				Consumer<GetTokenResponse> onSuccess = new Consumer<GetTokenResponse>() {

					@Override
					public void accept(GetTokenResponse tokenResponse) throws Exception {
						if (tokenResponse != null) {
							// Tells the next attempt to rewrite its Authorization argument, and
							// hands the new token data to the application.
							mIsTokenNeedRefresh = true;
							MyApplication.getInstance().setUserInfo(tokenResponse, true);
							MyLog.i("refreshToken", "refreshed");
						}

					}
				};
				Consumer<Throwable> onError = new Consumer<Throwable>() {
					@Override
					public void accept(Throwable e) throws Exception {
						MyLog.e("refreshToken", e);
						mRefreshTokenError = e;
						// Only an HTTP rejection of the refresh logs the user out; other failures
						// just fail the request.
						if (e instanceof HttpException) {
							mHandler.sendEmptyMessage(ErrorCode.TOKEN_INVALID);
						}
					}
				};
				// Passing no_toast keeps a failed refresh from also showing the server's
				// error-message toast.
				UserCommonAPI.getInstance().getProxy(ApiService.class).login("no_toast", para)
						.subscribe(onSuccess, onError);

				if (mRefreshTokenError != null) {
					return Observable.error(mRefreshTokenError);
				} else {
					return Observable.just(true);
				}
			}
		}
	}

	/**
	 * 更新方法中的Token
	 *
	 * @param method
	 * @param args
	 */
	private void updateMethodToken(Method method, Object[] args) {
		// Replaces, in place, each argument annotated @Header("Authorization") with the stored
		// session value; for example, if the second parameter carries that header, args[1] becomes
		// the session string. If the stored access token is empty, nothing changes and the flag
		// stays set for the next call.
		if (mIsTokenNeedRefresh && !TextUtils.isEmpty(AppSharedPreferences.getUserString("access_token", ""))) {
			Annotation[][] annotationsArray = method.getParameterAnnotations();//获取接口方法参数注解信息

			if (annotationsArray != null && annotationsArray.length > 0) {//判空

				for (int i = 0, length = annotationsArray.length; i < length; i++) {
					Annotation[] annotations = annotationsArray[i];
					for (Annotation annotation : annotations) {
						if (annotation instanceof Header) {//如果是头部注解
							if (TOKEN_NAME.equals(((Header) annotation).value())) {
								args[i] = AppSharedPreferences.getUserString("session", "");//提交最新的头部session
							}
						}
					}
				}

			}
			// 重置刷新标记
			mIsTokenNeedRefresh = false;
		}
	}


	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs this ProxyHandler, and the toasts are shown on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

				case ErrorCode.ERROR_MESSAGE:
					String message = (String) msg.obj;
					// Skips empty messages and the literal string null.
					if (!TextUtils.isEmpty(message) && !message.equals("null")) {
						Toast.makeText(MyApplication.getInstance().getBaseContext(), "亲~" + message, Toast.LENGTH_LONG).show();
					}
					break;
				// Shows nothing for this code; the error still reaches the subscriber.
				case ErrorCode.NO_TB_AUTHORIZATION:
					break;
				case ErrorCode.TOKEN_INVALID:
					// Logs the user out before telling them to sign in again.
					MyApplication.getInstance().logout();
					Toast.makeText(MyApplication.getInstance().getBaseContext(), "亲~登录已失效，请重新登录", Toast.LENGTH_LONG).show();
					break;
				case ErrorCode.SERVICE_ERROR:
					Toast.makeText(MyApplication.getInstance().getBaseContext(), "亲~网络不稳定，请稍后重试", Toast.LENGTH_LONG).show();
					//服务器异常
					break;
				case ErrorCode.NETWORK_TIMEOUT:
					//超时
					Toast.makeText(MyApplication.getInstance(), "亲~网络超时，请重试", Toast.LENGTH_LONG).show();
					break;
				case ErrorCode.OTHER_ERROR:
					Toast.makeText(MyApplication.getInstance().getBaseContext(), "数据异常，请联系管理员", Toast.LENGTH_LONG).show();//客户端页面处理异常
					break;
			}

		}
	};
}
