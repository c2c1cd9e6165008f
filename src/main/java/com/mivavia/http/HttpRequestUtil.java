/*
 * Wraps calls to the ApiService endpoints and reports their outcome on the BusProvider event bus.
 * Each request method optionally builds a request body, defines a success consumer and a failure
 * consumer, and gets an ApiService proxy from UserCommonAPI or ShopCommonAPI. It then runs the
 * call on the RxJava io scheduler and handles the result on the Android main thread. Most outcomes
 * become an event whose first flag is true with the parsed response, or false with little or no
 * detail. A few failure paths read the HTTP status, and some of those parse an ErrorModel body.
 * Many methods copy the caller's tag into the event so subscribers sharing one event type can pick
 * out their own result.
 */
package com.mivavia.http;

import android.text.TextUtils;

import com.mivavia.bus.BusProvider;
import com.mivavia.event.GetTbListEvent;
import com.mivavia.event.game.FansLevelUpEvent;
import com.mivavia.event.game.HomeMainResponseEvent;
import com.mivavia.event.game.MessageSystemResponseEvent;
import com.mivavia.event.game.NoticeListResponseEvent;
import com.mivavia.event.game.PostDoTaskEvent;
import com.mivavia.event.game.PostRedRainHttpEvent;
import com.mivavia.event.game.PostSignVideoEvent;
import com.mivavia.event.game.PostTaskEvent;
import com.mivavia.event.game.PostVideoEvent;
import com.mivavia.event.game.RedRainResponseEvent;
import com.mivavia.event.game.TaskResponseEvent;
import com.mivavia.event.goods.GetFriendTextResponseEvent;
import com.mivavia.event.goods.GetGoodsByTxtResponseEvent;
import com.mivavia.event.goods.GetGoodsVideosResponseEvent;
import com.mivavia.event.goods.GetGuessGoodsEvent;
import com.mivavia.event.goods.GetJdDetailEvent;
import com.mivavia.event.goods.GetJdToPromoteEvent;
import com.mivavia.event.goods.GetPddDetailEvent;
import com.mivavia.event.goods.GetPddListEvent;
import com.mivavia.event.goods.GetPddPromotionUrlEvent;
import com.mivavia.event.goods.GetPddShopLinkEvent;
import com.mivavia.event.goods.GetTbDetailEvent;
import com.mivavia.event.goods.GetTbLinkEvent;
import com.mivavia.event.goods.GetTbShopResponseEvent;
import com.mivavia.event.goods.GoodsTypesEvent;
import com.mivavia.event.goods.JdGoodsTypeEvent;
import com.mivavia.event.goods.PddGoodsTypeEvent;
import com.mivavia.event.goods.PddIsBiJiaResponseEvent;
import com.mivavia.event.goods.TbGoodsTypeEvent;
import com.mivavia.event.goods.UrlIdResponseEvent;
import com.mivavia.event.goodshome.HomeBannerEvent;
import com.mivavia.event.goodshome.HomeWebViewEvent;
import com.mivavia.event.goodshome.MtPromotioinEvent;
import com.mivavia.event.home.PlaqueResponseEvent;
import com.mivavia.event.home.SignListResponseEvent;
import com.mivavia.event.home.SignedEvent;
import com.mivavia.event.mall.AddOrUpdateAddressEvent;
import com.mivavia.event.mall.AddressListResponseEvent;
import com.mivavia.event.mall.ConfirmGoodsEvent;
import com.mivavia.event.mall.DeleteAddressEvent;
import com.mivavia.event.mall.GetSysAddressListEvent;
import com.mivavia.event.mall.MallGoodsDetailResponseEvent;
import com.mivavia.event.mall.MallGoodsListResponseEvent;
import com.mivavia.event.mall.MallOrderListResponseEvent;
import com.mivavia.event.search.GetHotSearchListResponseEvent;
import com.mivavia.event.search.JdSearchGoodsEvent;
import com.mivavia.event.search.SuggestSearchEvent;
import com.mivavia.event.share.ShareGoodsListResponseEvent;
import com.mivavia.event.share.ShareXCListResponseEvent;
import com.mivavia.event.share.ShareZWListResponseEvent;
import com.mivavia.event.system.GetLastVersionEvent;
import com.mivavia.event.user.AliyunOSSResponseEvent;
import com.mivavia.event.user.ChangePhoneResponseEvent;
import com.mivavia.event.user.ChangePwdEvent;
import com.mivavia.event.user.ChangeUserInfoEvent;
import com.mivavia.event.user.DividendsResponseEvent;
import com.mivavia.event.user.EstimateResponseEvent;
import com.mivavia.event.user.FansOrdersResponseEvent;
import com.mivavia.event.user.GetAccountEvent;
import com.mivavia.event.user.GetAliPayUserInfoEvent;
import com.mivavia.event.user.GetFansListEvent;
import com.mivavia.event.user.GetLoginTokenEvent;
import com.mivavia.event.user.GetMainFansEvent;
import com.mivavia.event.user.GetRefreshTokenEvent;
import com.mivavia.event.user.GetRegisterCheckEvent;
import com.mivavia.event.user.GetRegisterEvent;
import com.mivavia.event.user.GetSmsCodeEvent;
import com.mivavia.event.user.GetWeChatUserInfoEvent;
import com.mivavia.event.user.InviteFriendsPicResponseEvent;
import com.mivavia.event.user.InvitePersonResponseEvent;
import com.mivavia.event.user.MyGoldenListResponseEvent;
import com.mivavia.event.user.MyInfoResponseEvent;
import com.mivavia.event.user.MyOrderListResponseEvent;
import com.mivavia.event.user.MyScoreResponseEvent;
import com.mivavia.event.user.PostStocksGiveEvent;
import com.mivavia.event.user.ScoreRecordResponseEvent;
import com.mivavia.event.user.StocksRankResponseEvent;
import com.mivavia.event.user.TbAuthEvent;
import com.mivavia.event.user.WithdrawEvent;
import com.mivavia.event.user.WithdrawHistoryEvent;
import com.mivavia.http.api.ApiService;
import com.mivavia.http.api.ErrorCode;
import com.mivavia.http.api.ErrorModel;
import com.mivavia.model.game.FansLevelUp;
import com.mivavia.model.game.HomeMainResponse;
import com.mivavia.model.game.MessageSystemResponse;
import com.mivavia.model.game.NoticeListResponse;
import com.mivavia.model.game.PostRedRain;
import com.mivavia.model.game.PostSignVideo;
import com.mivavia.model.game.PostTask;
import com.mivavia.model.game.PostVideo;
import com.mivavia.model.game.RedRainResponse;
import com.mivavia.model.game.TaskResponse;
import com.mivavia.model.game.WatchAdResponse;
import com.mivavia.model.goods.GetFriendTextResponse;
import com.mivavia.model.goods.GetGoodsByTxtResponse;
import com.mivavia.model.goods.GetJdToPromote;
import com.mivavia.model.goods.GetPddShopLink;
import com.mivavia.model.goods.GetTbLink;
import com.mivavia.model.goods.GetTbShopUrl;
import com.mivavia.model.goods.GoodsTypes;
import com.mivavia.model.goods.GoodsVideoListResponse;
import com.mivavia.model.goods.JdGoodsListResponse;
import com.mivavia.model.goods.JdGoodsType;
import com.mivavia.model.goods.PddGoodsListResponse;
import com.mivavia.model.goods.PddGoodsType;
import com.mivavia.model.goods.PddIsBiJiaResponse;
import com.mivavia.model.goods.PddPromotionUrlResponse;
import com.mivavia.model.goods.PostJdLink;
import com.mivavia.model.goods.TbGoodsType;
import com.mivavia.model.goods.TbPddJdDetailResponse;
import com.mivavia.model.goods.UrlIdResponse;
import com.mivavia.model.goodshome.GetBannerResponse;
import com.mivavia.model.goodshome.HomeWebView;
import com.mivavia.model.goodshome.MtPromotioin;
import com.mivavia.model.home.PlaqueResponse;
import com.mivavia.model.home.SignListResponse;
import com.mivavia.model.mall.Address;
import com.mivavia.model.mall.AddressListResponse;
import com.mivavia.model.mall.ConfirmGoods;
import com.mivavia.model.mall.DeleteAddress;
import com.mivavia.model.mall.GetSysAddressList;
import com.mivavia.model.mall.MallGoodsDetailResponse;
import com.mivavia.model.mall.MallGoodsListResponse;
import com.mivavia.model.mall.MallOrderListResponse;
import com.mivavia.model.search.GetTbGoodsListResponse;
import com.mivavia.model.search.HotSearchListResponse;
import com.mivavia.model.search.SuggestSearch;
import com.mivavia.model.share.ShareGoodsListResponse;
import com.mivavia.model.share.ShareXCListResponse;
import com.mivavia.model.share.ShareZWListResponse;
import com.mivavia.model.system.GetLastVersionResponse;
import com.mivavia.model.user.AccountResponse;
import com.mivavia.model.user.AliPayUserInfo;
import com.mivavia.model.user.AliyunOSSResponse;
import com.mivavia.model.user.BindDeviceTokenResponse;
import com.mivavia.model.user.ChangeMobileRequest;
import com.mivavia.model.user.ChangePhoneResponse;
import com.mivavia.model.user.ChangePwdRequest;
import com.mivavia.model.user.ChangeUserInfo;
import com.mivavia.model.user.DividendsResponse;
import com.mivavia.model.user.EstimateResponse;
import com.mivavia.model.user.FansListResponse;
import com.mivavia.model.user.FansOrdersResponse;
import com.mivavia.model.user.GetRegisterCheckResponse;
import com.mivavia.model.user.GetRegisterResponse;
import com.mivavia.model.user.GetSmsCodeRequest;
import com.mivavia.model.user.GetTokenResponse;
import com.mivavia.model.user.InviteFriendsPicResponse;
import com.mivavia.model.user.InvitePersonResponse;
import com.mivavia.model.user.MainFansResponse;
import com.mivavia.model.user.MyGoldenListResponse;
import com.mivavia.model.user.MyInfoResponse;
import com.mivavia.model.user.MyOrderListResponse;
import com.mivavia.model.user.MyScoreResponse;
import com.mivavia.model.user.PostStocksGive;
import com.mivavia.model.user.RegisterRequest;
import com.mivavia.model.user.ScoreRecordResponse;
import com.mivavia.model.user.SendTbCode;
import com.mivavia.model.user.StocksRankResponse;
import com.mivavia.model.user.WeChatUserInfo;
import com.mivavia.model.user.WithdrawHistoryResponse;
import com.mivavia.model.user.WithdrawRequest;
import com.mivavia.util.Marco;
import com.mivavia.util.MyLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Has no fields and every member is static, so callers never need an instance and no state carries
 * over from one request to the next. Request methods return nothing. A caller learns the result
 * only by subscribing to the matching event type on the bus before the response can arrive.
 */
public class HttpRequestUtil extends BaseRequestUtil {

    /**
     * Sends Marco.API_VERSION through UserCommonAPI and posts GetLastVersionEvent. No tag is
     * attached, so every subscriber to that event type receives the result, including subscribers
     * that did not trigger the check.
     */
    public static void checkVersion() {
        Consumer onNext = new Consumer<GetLastVersionResponse>() {
            @Override
            public void accept(GetLastVersionResponse response) throws Exception {
                // The success event carries the parsed GetLastVersionResponse as given, with no
                // checks on its contents.
                BusProvider.getInstance().post(new GetLastVersionEvent(true, response));
            }
        };
        // Any failure, whether a network error, an HTTP error status or a parse error, becomes the
        // same bare false event. Subscribers cannot tell these cases apart.
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new GetLastVersionEvent(false));
            }
        };
        // subscribeOn(Schedulers.io()) moves the network call off the calling thread.
        // observeOn(AndroidSchedulers.mainThread()) brings both consumers back to the main thread,
        // so bus subscribers may update views directly. Every request method below ends with this
        // same chain, and the returned Disposable is not kept.
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .checkVersion(Marco.API_VERSION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Turns an error body string into an ErrorModel with the Gson the caller passes in.
     * JsonParseException, which also covers Gson's JsonSyntaxException for malformed input, is
     * caught and becomes null. For example, a body that is plain text rather than a JSON object
     * makes Gson throw, the method returns null, and the caller falls back to its code-less
     * failure event.
     */
    public static ErrorModel parseErrorModel(Gson gson, String msg) {
        try {
            // Other Gson exceptions are not caught here and would leave the failure consumer that
            // called this method.
            return gson.fromJson(msg, ErrorModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Registers through UserCommonAPI and posts GetRegisterEvent with the caller's tag. On success
     * the event carries the GetRegisterResponse. On failure it carries either the server's error
     * code and message or only the false flag and tag.
     */
    public static void register(RegisterRequest request, String tag) {
        // Changes the caller's own request object before sending. Any source value the caller set
        // is replaced with 2, and the caller's object still holds 2 after this method returns.
        request.setSource(2);
        Consumer onNext = new Consumer<GetRegisterResponse>() {
            @Override
            public void accept(GetRegisterResponse getRegisterResponse) throws Exception {
                // The tag travels with the event so that several screens listening for
                // GetRegisterEvent can each ignore results they did not request.
                BusProvider.getInstance().post(new GetRegisterEvent(true, getRegisterResponse, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Logs every failure under the label "register" before sorting it, so the log
                // shows even the failures that end in the generic event.
                MyLog.e("register", throwable);
                // Only retrofit's HttpException carries an HTTP status and an error body. Failures
                // with no HTTP response, such as timeouts or lost connectivity, go straight to the
                // plain failure event in the else branch.
                if (throwable instanceof HttpException) {
                    HttpException exc = (HttpException) throwable;
                    switch (exc.code()) {
                        // Only the status ErrorCode.ERROR_MESSAGE is treated as carrying a
                        // structured error body. Every other status produces the generic failure
                        // event without reading the body.
                        case ErrorCode.ERROR_MESSAGE:
                            // errorBody().string() reads the whole body and closes it, so it can
                            // be read only once. The string concatenation gives parseErrorModel a
                            // String to work on.
                            String msg = "" + exc.response().errorBody().string();
                            // A new Gson is built on each failure. parseErrorModel keeps no state,
                            // so sharing one instance across calls would not change the result.
                            Gson gson = new Gson();
                            ErrorModel errorModel = parseErrorModel(gson, msg);
                            // A non-null model means the body parsed, so subscribers receive the
                            // server's error code and message to show or to branch on. Null means
                            // the body did not parse, so the event carries no detail, the same as
                            // for any other status.
                            if (errorModel != null) {
                                BusProvider.getInstance().post(new GetRegisterEvent(false, errorModel.getErrorCode(), errorModel.getMessage(), tag));
                            } else {
                                BusProvider.getInstance().post(new GetRegisterEvent(false, tag));
                            }
                            break;
                        default:
                            BusProvider.getInstance().post(new GetRegisterEvent(false, tag));
                            break;
                    }
                } else {
                    BusProvider.getInstance().post(new GetRegisterEvent(false, tag));
                }
            }
        };
        // The literal "no_toast" is passed through unchanged as ApiService.register's first
        // argument, ahead of the request body. The same marker appears on the login, detail and
        // text lookups below.
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .register("no_toast", request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Requests the hot search list through ShopCommonAPI with no parameters and posts
     * GetHotSearchListResponseEvent with the tag. Failures are not logged and carry no detail.
     */
    public static void getHotSearchListResponse(String tag) {
        Consumer onNext = new Consumer<HotSearchListResponse>() {
            @Override
            public void accept(HotSearchListResponse response) throws Exception {
                BusProvider.getInstance().post(new GetHotSearchListResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new GetHotSearchListResponseEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getHotSearchList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends the keyword unchanged and posts SuggestSearchEvent with the tag. Each call starts its
     * own request, so fast typing can leave several in flight, and their events arrive in
     * completion order, not call order. The event tells which tag it belongs to, not which keyword
     * produced it.
     */
    public static void getSearchSuggest(String keyword, String tag) {
        Consumer onNext = new Consumer<SuggestSearch>() {
            @Override
            public void accept(SuggestSearch suggestSearch) throws Exception {
                BusProvider.getInstance().post(new SuggestSearchEvent(true, suggestSearch, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new SuggestSearchEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getSuggestSearch(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Searches Pdd products by keyword, two sort selectors, a visit-time selection and an integer
     * price range, through ShopCommonAPI. It posts GetPddListEvent, the same event type getPddList
     * posts, so only the tag tells a search result from a list load.
     */
    public static void searchPddProducts(
            String keyword, String visitTimeType, String payAmountType,
            String visitTimeTypeSelect, int priceStart,
            int priceEnd, String tag) {
        Consumer onNext = new Consumer<PddGoodsListResponse>() {
            @Override
            public void accept(PddGoodsListResponse response) throws Exception {
                BusProvider.getInstance().post(new GetPddListEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("searchPddProducts", throwable);
                BusProvider.getInstance().post(new GetPddListEvent(false, tag));
            }
        };
        // The arguments go to ApiService positionally. Swapping two of the String sort parameters
        // still compiles but sends each value under the other parameter.
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .searchPddProducts(keyword, visitTimeType, payAmountType,
                        visitTimeTypeSelect, priceStart, priceEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads a Tb goods list by sort type, amount type and price range and posts GetTbListEvent.
     * getTbRanksList and getTbGoodsByCatId post the same event type, so callers must use distinct
     * tags.
     */
    public static void getTbGoodsList(String visitTimeType, String payAmountType,
                                      int priceStart,
                                      int priceEnd, String tag) {
        Consumer onNext = new Consumer<GetTbGoodsListResponse>() {
            @Override
            public void accept(GetTbGoodsListResponse response) throws Exception {
                BusProvider.getInstance().post(new GetTbListEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are logged under this method's name and then reported without detail.
                MyLog.e("getTbGoodsList", throwable);
                BusProvider.getInstance().post(new GetTbListEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getTbGoodsList(visitTimeType, payAmountType,
                        priceStart, priceEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Passes the token, date, amount, goods id, compare-price flag, user id and paging values
     * through to ApiService.getJdGoods unchanged. It posts JdSearchGoodsEvent, which
     * getJdGoodsSelect also posts. Failures are not logged.
     */
    public static void getJdGoodsList(String token, String date, String payAmount,
                                      String goodsId, String comparePrice,
                                      String userId, int currentPage, int pageSize, String tag) {
        Consumer onNext = new Consumer<JdGoodsListResponse>() {
            @Override
            public void accept(JdGoodsListResponse response) throws Exception {
                BusProvider.getInstance().post(new JdSearchGoodsEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new JdSearchGoodsEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getJdGoods(token, date, payAmount, goodsId, comparePrice, userId, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Builds a token-endpoint form with the refresh-token grant and sends it through the same
     * ApiService.login call that login uses. Only the posted event differs: GetRefreshTokenEvent
     * instead of GetLoginTokenEvent, which lets subscribers keep a refresh apart from an
     * interactive sign-in.
     */
    public static void refreshToken(String refreshToken, String tag) {
        // The keys must match the names the token endpoint reads. The client fields and scope are
        // fixed literals, and only refresh_token changes per call.
        Map<String, String> map = new HashMap<>();
        map.put("client_id", "android");
        map.put("client_secret", "secret");
        map.put("grant_type", "refresh_token");
        map.put("refresh_token", refreshToken);
        map.put("scope", "axh offline_access profile openid");

        // The success consumer forwards the whole GetTokenResponse. Storing the new tokens is left
        // to whoever subscribes to GetRefreshTokenEvent.
        Consumer onNext = new Consumer<GetTokenResponse>() {
            @Override
            public void accept(GetTokenResponse response) throws Exception {
                BusProvider.getInstance().post(new GetRefreshTokenEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The log label is "login" even on this refresh path, so filtering the log by
                // "login" shows refresh failures as well. Unlike login, no HTTP status or error
                // body is examined here.
                MyLog.e("login", throwable);
                BusProvider.getInstance().post(new GetRefreshTokenEvent(false, tag));
            }
        };
        // Uses "no_toast" as the first argument, exactly as login does.
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .login("no_toast", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Exchanges a WeChat auth code through ApiService.getWeChatUserInfoLogin and posts
     * GetWeChatUserInfoEvent. getWeChatUserInfo calls a different endpoint but posts the same
     * event type, so the tag is the only way to tell the two apart.
     */
    public static void getWeChatUserInfoLogin(String authCode, String tag) {
        Consumer onNext = new Consumer<WeChatUserInfo>() {
            @Override
            public void accept(WeChatUserInfo response) throws Exception {
                BusProvider.getInstance().post(new GetWeChatUserInfoEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new GetWeChatUserInfoEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getWeChatUserInfoLogin(authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Passes openId, iv and encryptedData to checkRegister exactly as received, without decoding
     * them here. It posts GetRegisterCheckEvent with the tag. Failures are logged but their HTTP
     * status is not examined.
     */
    public static void checkRegister(String openId, String iv,
                                     String encryptedData, String tag) {
        Consumer onNext = new Consumer<GetRegisterCheckResponse>() {
            @Override
            public void accept(GetRegisterCheckResponse checkResponse) throws Exception {
                BusProvider.getInstance().post(new GetRegisterCheckEvent(true, checkResponse, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("checkRegister", throwable);
                BusProvider.getInstance().post(new GetRegisterCheckEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .checkRegister(openId, iv, encryptedData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * One method serves several grant types. Every field goes into the form whatever grantType is,
     * so fields a grant does not use are still sent with whatever the caller passed, which may be
     * null. Results arrive as GetLoginTokenEvent with the tag.
     */
    public static void login(String grantType, String openId,
                             String userName, String password,
                             String refreshToken, String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", "android");
        map.put("client_secret", "secret");
        // The caller's grantType decides which of the other fields the server uses.
        map.put("grant_type", grantType);
        // Parameter names differ from the keys they fill: openId goes out as "wechat_code",
        // userName as "mobile" and password as "code". Keep this mapping when changing callers.
        map.put("wechat_code", openId);
        map.put("mobile", userName);
        map.put("code", password);
        // refresh_token is sent for every grant type, not only when refreshing.
        map.put("refresh_token", refreshToken);
        map.put("scope", "axh offline_access profile openid");

        Consumer onNext = new Consumer<GetTokenResponse>() {
            @Override
            public void accept(GetTokenResponse response) throws Exception {
                BusProvider.getInstance().post(new GetLoginTokenEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("login", throwable);
                // Same rules as register. Only an HttpException with status
                // ErrorCode.ERROR_MESSAGE and a parseable body gives an event with the server's
                // error code and message. Every other failure gives GetLoginTokenEvent(false,
                // tag).
                if (throwable instanceof HttpException) {
                    HttpException exc = (HttpException) throwable;
                    switch (exc.code()) {
                        case ErrorCode.ERROR_MESSAGE:
                            String msg = "" + exc.response().errorBody().string();
                            Gson gson = new Gson();
                            ErrorModel errorModel = parseErrorModel(gson, msg);
                            if (errorModel != null) {
                                // Subscribers branch on the server's error code. For example, a
                                // 'wrong code' error from the server arrives here with its own
                                // code and message and no fallback text.
                                BusProvider.getInstance().post(new GetLoginTokenEvent(false, errorModel.getErrorCode(), errorModel.getMessage(), tag));
                            } else {
                                BusProvider.getInstance().post(new GetLoginTokenEvent(false, tag));
                            }
                            break;
                        default:
                            BusProvider.getInstance().post(new GetLoginTokenEvent(false, tag));
                            break;
                    }
                } else {
                    BusProvider.getInstance().post(new GetLoginTokenEvent(false, tag));
                }
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .login("no_toast", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Looks up the person behind an invite code through UserCommonAPI and posts
     * InvitePersonResponseEvent with the tag. The code is sent as given, with no check for empty
     * input.
     */
    public static void getInvitePersonResponse(String code, String tag) {
        Consumer onNext = new Consumer<InvitePersonResponse>() {
            @Override
            public void accept(InvitePersonResponse response) throws Exception {
                BusProvider.getInstance().post(new InvitePersonResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new InvitePersonResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getInvitePersonResponse(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Builds a GetSmsCodeRequest from the phone, type and captcha and sends it through
     * UserCommonAPI. The response body is ignored, so the event says only whether the server
     * accepted the request.
     */
    public static void getSmsCode(String phone, int type, String captcha, String tag) {
        GetSmsCodeRequest getSmsCodeRequest = new GetSmsCodeRequest();
        getSmsCodeRequest.setPhone(phone);
        getSmsCodeRequest.setType(type);
        // The captcha is stored through setVerify, not under a field named after the parameter.
        getSmsCodeRequest.setVerify(captcha);

        // Consumer<Object> accepts any body. Success means only that the call finished without
        // error, whatever the server returned.
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new GetSmsCodeEvent(true, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are logged, but the HTTP status is not examined, so a rejected captcha
                // and a network error look the same to subscribers.
                MyLog.e("getSmsCode", throwable);
                BusProvider.getInstance().post(new GetSmsCodeEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getSmsCode(getSmsCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends the caller's ChangeMobileRequest as it is. The ChangePhoneResponse is received but not
     * forwarded: ChangePhoneResponseEvent carries only the outcome and the tag.
     */
    public static void changePhone(ChangeMobileRequest request, String tag) {
        Consumer onNext = new Consumer<ChangePhoneResponse>() {
            @Override
            public void accept(ChangePhoneResponse changePhoneResponse) throws Exception {
                BusProvider.getInstance().post(new ChangePhoneResponseEvent(true, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("changePhone", throwable);
                BusProvider.getInstance().post(new ChangePhoneResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .changePhoneResponse(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Builds a ChangePwdRequest from the old password, new password and verification code. It
     * posts ChangePwdEvent with no tag, so every ChangePwdEvent subscriber reacts. On failure it
     * can tell two server error codes apart from every other failure.
     */
    public static void changePwd(String oldPassword, String newPassword, String code) {
        ChangePwdRequest request = new ChangePwdRequest();
        request.setOldPassword(oldPassword);
        request.setNewPassword(newPassword);
        request.setCode(code);

        // The response body is ignored, so success is only the absence of an error.
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new ChangePwdEvent(true));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("changePwd", throwable);
                // Only an HttpException whose status is ErrorCode.ERROR_MESSAGE reaches the
                // error-code mapping. Every other path posts ChangePwdEvent(false) with no reason.
                if (throwable instanceof HttpException) {
                    HttpException exc = (HttpException) throwable;
                    switch (exc.code()) {
                        case ErrorCode.ERROR_MESSAGE:
                            String msg = "" + exc.response().errorBody().string();
                            Gson gson = new Gson();
                            ErrorModel errorModel = parseErrorModel(gson, msg);
                            // The isEmpty check is needed because a switch on a null String throws
                            // NullPointerException. A missing or empty errorCode therefore gets
                            // the generic failure event instead of an exception inside the error
                            // consumer.
                            if (errorModel != null && !TextUtils.isEmpty(errorModel.getErrorCode())) {
                                // The match is exact and case-sensitive. "InvalidPassword" maps to
                                // ChangePwdEvent.ERROR_PWD_ERROR and "InvalidVerificationCode"
                                // maps to ChangePwdEvent.ERROR_CODE. Any other code, for example
                                // "invalidpassword" in lower case, falls to the default branch and
                                // a plain false event.
                                switch (errorModel.getErrorCode()) {
                                    case "InvalidPassword":
                                        //密码错误
                                        BusProvider.getInstance().post(new ChangePwdEvent(false, ChangePwdEvent.ERROR_PWD_ERROR));
                                        break;
                                    case "InvalidVerificationCode":
                                        //验证码错误
                                        BusProvider.getInstance().post(new ChangePwdEvent(false, ChangePwdEvent.ERROR_CODE));
                                        break;
                                    default:
                                        BusProvider.getInstance().post(new ChangePwdEvent(false));
                                        break;
                                }
                            } else {
                                BusProvider.getInstance().post(new ChangePwdEvent(false));
                            }
                            break;
                        default:
                            BusProvider.getInstance().post(new ChangePwdEvent(false));
                            break;
                    }
                } else {
                    BusProvider.getInstance().post(new ChangePwdEvent(false));
                }
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .changePwd(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Requests banners of the given type through UserCommonAPI. The type is copied into both the
     * success and the failure HomeBannerEvent, so one screen that asks for several banner types
     * can route each result to the right place.
     */
    public static void getBanner(String type, String tag) {
        Consumer onNext = new Consumer<GetBannerResponse>() {
            @Override
            public void accept(GetBannerResponse response) throws Exception {
                BusProvider.getInstance().post(new HomeBannerEvent(true, response, type, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The log label "getHomeBanner" differs from the method name, so search for that
                // label when tracing banner failures.
                MyLog.e("getHomeBanner", throwable);
                BusProvider.getInstance().post(new HomeBannerEvent(false, type, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getBanner(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads one page of goods videos for a category through ShopCommonAPI, passing page and
     * pageSize through unchanged. It posts GetGoodsVideosResponseEvent with the tag, and failures
     * are logged.
     */
    public static void getGoodsVideoListResponse(int categoryId, int page, int pageSize, String tag) {
        Consumer onNext = new Consumer<GoodsVideoListResponse>() {
            @Override
            public void accept(GoodsVideoListResponse response) throws Exception {
                BusProvider.getInstance().post(new GetGoodsVideosResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getGoodsVideoListResponse", throwable);
                BusProvider.getInstance().post(new GetGoodsVideosResponseEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getGoodsVideoListResponse(categoryId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Calls ApiService.getRankingList with the type, category, keyword and price range. It posts
     * GetTbListEvent, shared with getTbGoodsList and getTbGoodsByCatId, so the tag separates
     * ranking results from the other lists.
     */
    public static void getTbRanksList(int type, int catId,
                                      String keyword, int priceStart,
                                      int priceEnd, String tag) {
        Consumer onNext = new Consumer<GetTbGoodsListResponse>() {
            @Override
            public void accept(GetTbGoodsListResponse response) throws Exception {
                BusProvider.getInstance().post(new GetTbListEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getTbRanksList", throwable);
                BusProvider.getInstance().post(new GetTbListEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getRankingList(type, catId,
                        keyword, priceStart, priceEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads a Pdd list with two sort options, their two selections and a price range, and posts
     * GetPddListEvent. Failures are logged under the label "getPddTopList", not under this
     * method's name.
     */
    public static void getPddList(String visitTimeType, String payAmountType,
                                  String visitTimeTypeSelect, String payAmountTypeSelect,
                                  int priceStart, int priceEnd, String tag) {
        Consumer onNext = new Consumer<PddGoodsListResponse>() {
            @Override
            public void accept(PddGoodsListResponse response) throws Exception {
                BusProvider.getInstance().post(new GetPddListEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getPddTopList", throwable);
                BusProvider.getInstance().post(new GetPddListEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getPddList(visitTimeType, payAmountType,
                        visitTimeTypeSelect, payAmountTypeSelect, priceStart, priceEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Requests a JD selection list by selectId with date, amount and paging through ShopCommonAPI.
     * It posts JdSearchGoodsEvent, shared with getJdGoodsList. Failures are not logged.
     */
    public static void getJdGoodsSelect(int selectId, String date,
                                        String payAmount, int currentPage,
                                        int pageSize, String tag) {
        Consumer onNext = new Consumer<JdGoodsListResponse>() {
            @Override
            public void accept(JdGoodsListResponse response) throws Exception {
                BusProvider.getInstance().post(new JdSearchGoodsEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new JdSearchGoodsEvent(false, tag));
            }
        };

        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getJdGoodsSelect(selectId, date, payAmount, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Requests a Tb link for an item and posts GetTbLinkEvent. The failure event carries an
     * integer code that subscribers compare with ErrorCode.NO_TB_AUTHORIZATION to decide whether
     * the user must authorize first.
     */
    public static void getTbLink(String itemId, String tag) {
        Consumer onNext = new Consumer<GetTbLink>() {
            @Override
            public void accept(GetTbLink response) throws Exception {
                BusProvider.getInstance().post(new GetTbLinkEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getTbLink", throwable);
                if (throwable instanceof HttpException) {
                    HttpException exc = (HttpException) throwable;
                    switch (exc.code()) {
                        // Example: a response whose status equals ErrorCode.NO_TB_AUTHORIZATION
                        // posts GetTbLinkEvent(false, that status, tag). A response with any other
                        // status, or a failure with no response at all such as a timeout, posts
                        // code 0.
                        case ErrorCode.NO_TB_AUTHORIZATION:
                            BusProvider.getInstance().post(new GetTbLinkEvent(false, exc.code(), tag));
                            break;
                        default:
                            BusProvider.getInstance().post(new GetTbLinkEvent(false, 0, tag));
                            break;
                    }
                } else {
                    BusProvider.getInstance().post(new GetTbLinkEvent(false, 0, tag));
                }
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getTbLink(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Fetches the share text for an item through ShopCommonAPI and posts
     * GetFriendTextResponseEvent with the tag. Failures are logged and carry no detail.
     */
    public static void getFriendTextResponse(String itemId, String tag) {
        Consumer onNext = new Consumer<GetFriendTextResponse>() {
            @Override
            public void accept(GetFriendTextResponse response) throws Exception {
                BusProvider.getInstance().post(new GetFriendTextResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getFriendTextResponse", throwable);
                BusProvider.getInstance().post(new GetFriendTextResponseEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getFriendTextResponse(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads Tb item detail with the "no_toast" marker and posts GetTbDetailEvent. Only status
     * ErrorCode.ERROR_MESSAGE is passed on as a code. Note the argument order (false, tag, code),
     * which is the reverse of GetTbLinkEvent's (false, code, tag).
     */
    public static void getTbDetailNoToast(String itemId, String tag) {
        Consumer onNext = new Consumer<TbPddJdDetailResponse>() {
            @Override
            public void accept(TbPddJdDetailResponse response) throws Exception {
                BusProvider.getInstance().post(new GetTbDetailEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The log label is "getTbDetail" without the NoToast suffix.
                MyLog.e("getTbDetail", throwable);
                if (throwable instanceof HttpException) {
                    HttpException exc = (HttpException) throwable;
                    switch (exc.code()) {
                        case ErrorCode.ERROR_MESSAGE:
                            BusProvider.getInstance().post(new GetTbDetailEvent(false, tag, exc.code()));
                            break;
                        default:
                            BusProvider.getInstance().post(new GetTbDetailEvent(false, tag));
                            break;
                    }
                } else {
                    BusProvider.getInstance().post(new GetTbDetailEvent(false, tag));
                }
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getTbDetailNoToast("no_toast", itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Requests a page of 'guess you like' goods for the item described by goodsId, title, shopId
     * and catId. Only currentPage changes between pages. It posts GetGuessGoodsEvent with the tag.
     */
    public static void getGuessList(String goodsId, String title, String shopId,
                                    String catId, int currentPage, String tag) {
        Consumer onNext = new Consumer<GetTbGoodsListResponse>() {
            @Override
            public void accept(GetTbGoodsListResponse response) throws Exception {
                BusProvider.getInstance().post(new GetGuessGoodsEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getGuessList", throwable);
                BusProvider.getInstance().post(new GetGuessGoodsEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getGuessList(goodsId, title, shopId, catId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Same failure handling as getTbDetailNoToast, applied to Pdd detail. ERROR_MESSAGE status is
     * forwarded, and every other failure posts GetPddDetailEvent(false, tag).
     */
    public static void getPddDetailNoToast(String itemId, String tag) {
        Consumer onNext = new Consumer<TbPddJdDetailResponse>() {
            @Override
            public void accept(TbPddJdDetailResponse response) throws Exception {
                BusProvider.getInstance().post(new GetPddDetailEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getPddDetail", throwable);
                if (throwable instanceof HttpException) {
                    HttpException exc = (HttpException) throwable;
                    switch (exc.code()) {
                        case ErrorCode.ERROR_MESSAGE:
                            BusProvider.getInstance().post(new GetPddDetailEvent(false, tag, exc.code()));
                            break;
                        default:
                            BusProvider.getInstance().post(new GetPddDetailEvent(false, tag));
                            break;
                    }
                } else {
                    BusProvider.getInstance().post(new GetPddDetailEvent(false, tag));
                }
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getPddDetailNoToast("no_toast", itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Same failure handling as the Tb and Pdd detail calls, keyed by skuId, posting
     * GetJdDetailEvent. Unlike those two, failures here are not logged.
     */
    public static void getJdGoodsDetailWithOut(String skuId, String tag) {
        Consumer onNext = new Consumer<TbPddJdDetailResponse>() {
            @Override
            public void accept(TbPddJdDetailResponse response) throws Exception {
                BusProvider.getInstance().post(new GetJdDetailEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    HttpException exc = (HttpException) throwable;
                    switch (exc.code()) {
                        case ErrorCode.ERROR_MESSAGE:
                            BusProvider.getInstance().post(new GetJdDetailEvent(false, tag, exc.code()));
                            break;
                        default:
                            BusProvider.getInstance().post(new GetJdDetailEvent(false, tag));
                            break;
                    }
                } else {
                    BusProvider.getInstance().post(new GetJdDetailEvent(false, tag));
                }
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getJdGoodsDetailWithOut("no_toast", skuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Requests a Pdd promotion URL for an item through ShopCommonAPI and posts
     * GetPddPromotionUrlEvent with the tag. Failures are logged and carry no detail.
     */
    public static void getPddPromotionUrl(String itemId, String tag) {
        Consumer onNext = new Consumer<PddPromotionUrlResponse>() {
            @Override
            public void accept(PddPromotionUrlResponse response) throws Exception {
                BusProvider.getInstance().post(new GetPddPromotionUrlEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getPddPromotionUrl", throwable);
                BusProvider.getInstance().post(new GetPddPromotionUrlEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getPddPromotionUrl(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Asks for a JD promotion link for a goods id and coupon link. Both values are wrapped in a
     * PostJdLink request body. Failures are not logged.
     */
    public static void getJdToPromote(String goodsId, String couponLink, String tag) {
        Consumer onNext = new Consumer<GetJdToPromote>() {
            @Override
            public void accept(GetJdToPromote response) throws Exception {
                BusProvider.getInstance().post(new GetJdToPromoteEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new GetJdToPromoteEvent(false, tag));
            }
        };
        // The body can be built after the consumers because nothing is sent until subscribe runs
        // at the end of the chain.
        PostJdLink postJdLink = new PostJdLink(goodsId, couponLink);
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getJdToPromote(postJdLink)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Requests a Tb shop URL and posts GetTbShopResponseEvent. Its status handling matches
     * getTbLink: NO_TB_AUTHORIZATION is passed on, and any other failure becomes code 0. Failures
     * are not logged.
     */
    public static void getTbShopUrl(String tbShopId, String tag) {
        Consumer onNext = new Consumer<GetTbShopUrl>() {
            @Override
            public void accept(GetTbShopUrl response) throws Exception {
                BusProvider.getInstance().post(new GetTbShopResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    HttpException exc = (HttpException) throwable;
                    switch (exc.code()) {
                        case ErrorCode.NO_TB_AUTHORIZATION:
                            BusProvider.getInstance().post(new GetTbShopResponseEvent(false, exc.code(), tag));
                            break;
                        default:
                            BusProvider.getInstance().post(new GetTbShopResponseEvent(false, 0, tag));
                            break;
                    }
                } else {
                    BusProvider.getInstance().post(new GetTbShopResponseEvent(false, 0, tag));
                }
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getTbShopUrl(tbShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Requests a Pdd shop link for a mall id through ShopCommonAPI and posts GetPddShopLinkEvent
     * with the tag. Failures carry no detail and are not logged.
     */
    public static void getPddShopUrl(String mallId, String tag) {
        Consumer onNext = new Consumer<GetPddShopLink>() {
            @Override
            public void accept(GetPddShopLink response) throws Exception {
                BusProvider.getInstance().post(new GetPddShopLinkEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new GetPddShopLinkEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getPddShopUrl(mallId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the goods category list with no parameters and posts GoodsTypesEvent with the tag.
     * Failures are logged under the label "GoodsTypes".
     */
    public static void getGoodsTypes(String tag) {
        Consumer onNext = new Consumer<GoodsTypes>() {
            @Override
            public void accept(GoodsTypes response) throws Exception {
                BusProvider.getInstance().post(new GoodsTypesEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("GoodsTypes", throwable);
                BusProvider.getInstance().post(new GoodsTypesEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getGoodsTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the user's orders for a time window and keyword, one page at a time, through
     * UserCommonAPI. The time strings go out exactly as given, without format checking. Failures
     * are logged under "GoodsTypes", the same label getGoodsTypes uses.
     */
    public static void getMyOrderListResponse(String startTime, String endTime,
                                              String keyword, int currentPage, int pageSize, String tag) {
        Consumer onNext = new Consumer<MyOrderListResponse>() {
            @Override
            public void accept(MyOrderListResponse response) throws Exception {
                BusProvider.getInstance().post(new MyOrderListResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("GoodsTypes", throwable);
                BusProvider.getInstance().post(new MyOrderListResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getMyOrderListResponse(startTime, endTime, keyword, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Wraps an authorization code in SendTbCode and posts TbAuthEvent with no tag, so any
     * TbAuthEvent subscriber reacts to the result. The response body is ignored.
     */
    public static void sendTbCode(String code) {
        SendTbCode sendTbCode = new SendTbCode();
        sendTbCode.setCode(code);

        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new TbAuthEvent(true));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new TbAuthEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .sendTbCode(sendTbCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads one page of mall goods through UserCommonAPI and posts MallGoodsListResponseEvent with
     * the tag. Failures are not logged.
     */
    public static void getMallGoodsListResponse(int currentPage, int pageSize, String tag) {
        Consumer onNext = new Consumer<MallGoodsListResponse>() {
            @Override
            public void accept(MallGoodsListResponse response) throws Exception {
                BusProvider.getInstance().post(new MallGoodsListResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new MallGoodsListResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getMallGoodsListResponse(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads mall goods detail for an activity id and posts MallGoodsDetailResponseEvent with the
     * tag. Failures are neither logged nor detailed.
     */
    public static void getMallGoodsDetailResponse(String activityId, String tag) {
        Consumer onNext = new Consumer<MallGoodsDetailResponse>() {
            @Override
            public void accept(MallGoodsDetailResponse response) throws Exception {
                BusProvider.getInstance().post(new MallGoodsDetailResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new MallGoodsDetailResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getMallGoodsDetailResponse(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the user's saved addresses filtered by keyword through UserCommonAPI. It posts
     * AddressListResponseEvent with the tag.
     */
    public static void getAddressListResponse(String keyword, String tag) {
        Consumer onNext = new Consumer<AddressListResponse>() {
            @Override
            public void accept(AddressListResponse response) throws Exception {
                BusProvider.getInstance().post(new AddressListResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new AddressListResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getAddressListResponse(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads a system address list filtered by keyword and posts GetSysAddressListEvent with the
     * tag. Failures carry no detail.
     */
    public static void getSysAddressList(String keyword, String tag) {
        Consumer onNext = new Consumer<GetSysAddressList>() {
            @Override
            public void accept(GetSysAddressList getSysAddressList) throws Exception {
                BusProvider.getInstance().post(new GetSysAddressListEvent(true, getSysAddressList, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new GetSysAddressListEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getSysAddressList(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * The same call serves both adding and updating. The Address object goes out as it is, and the
     * event only says whether the call succeeded. AddOrUpdateAddressEvent has no tag.
     */
    public static void addUpdateAddress(Address address) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new AddOrUpdateAddressEvent(true));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Logged as "addAddress" whether the call was an add or an update.
                MyLog.e("addAddress", throwable);
                BusProvider.getInstance().post(new AddOrUpdateAddressEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .addUpdateAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends the DeleteAddress body and posts DeleteAddressEvent with no tag. Failures are logged
     * under "addAddress", the same label as the add and update path.
     */
    public static void deleteAddress(DeleteAddress deleteAddress) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new DeleteAddressEvent(true));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("addAddress", throwable);
                BusProvider.getInstance().post(new DeleteAddressEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .deleteAddress(deleteAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends a URL to ShopCommonAPI and posts UrlIdResponseEvent with the tag. The URL is not
     * checked or changed here.
     */
    public static void getUrlIdResponse(String url, String tag) {
        Consumer onNext = new Consumer<UrlIdResponse>() {
            @Override
            public void accept(UrlIdResponse getUrlIdResponse) throws Exception {
                BusProvider.getInstance().post(new UrlIdResponseEvent(true, getUrlIdResponse, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new UrlIdResponseEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getUrlIdResponse(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Looks up goods from pasted text, passing the "no_toast" marker, the text and the fixed value
     * 1 to ApiService.getGoodsByTxt. It posts GetGoodsByTxtResponseEvent with the tag.
     */
    public static void getGoodsByTxt(String goodsInfo, String tag) {
        Consumer onNext = new Consumer<GetGoodsByTxtResponse>() {
            @Override
            public void accept(GetGoodsByTxtResponse getGoodsByTxtResponse) throws Exception {
                BusProvider.getInstance().post(new GetGoodsByTxtResponseEvent(true, getGoodsByTxtResponse, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new GetGoodsByTxtResponseEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getGoodsByTxt("no_toast", goodsInfo, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Requests the Mt promotion data with no parameters through ShopCommonAPI and posts
     * MtPromotioinEvent with the tag.
     */
    public static void getMtPromotion(String tag) {
        Consumer onNext = new Consumer<MtPromotioin>() {
            @Override
            public void accept(MtPromotioin mtPromotioin) throws Exception {
                BusProvider.getInstance().post(new MtPromotioinEvent(true, mtPromotioin, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new MtPromotioinEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getMtPromotion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the current user's profile through UserCommonAPI and posts MyInfoResponseEvent with
     * the tag. Failures are not logged.
     */
    public static void getMyInfo(String tag) {
        Consumer onNext = new Consumer<MyInfoResponse>() {
            @Override
            public void accept(MyInfoResponse myInfoResponse) throws Exception {
                BusProvider.getInstance().post(new MyInfoResponseEvent(true, myInfoResponse, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new MyInfoResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends a ChangeUserInfo and reads the response as the same ChangeUserInfo type. The returned
     * object, not the one sent, is forwarded in ChangeUserInfoEvent with the tag.
     */
    public static void changeUserInfo(ChangeUserInfo changeUserInfo, String tag) {
        Consumer onNext = new Consumer<ChangeUserInfo>() {
            @Override
            public void accept(ChangeUserInfo response) throws Exception {
                BusProvider.getInstance().post(new ChangeUserInfoEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new ChangeUserInfoEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .changeUserInfo(changeUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Requests the Aliyun OSS credentials response and posts AliyunOSSResponseEvent. Its success
     * constructor takes (true, tag, response), with the tag before the response, which differs
     * from most events here.
     */
    public static void getAliyunOSS(String tag) {
        Consumer onNext = new Consumer<AliyunOSSResponse>() {
            @Override
            public void accept(AliyunOSSResponse response) throws Exception {
                BusProvider.getInstance().post(new AliyunOSSResponseEvent(true, tag, response));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getAliyunOSS", throwable);
                BusProvider.getInstance().post(new AliyunOSSResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getAliyunOSS()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the main fans summary and posts GetMainFansEvent without a tag, so every subscriber of
     * that event receives it. Failures are logged.
     */
    public static void getMainFans() {
        Consumer onNext = new Consumer<MainFansResponse>() {
            @Override
            public void accept(MainFansResponse response) throws Exception {
                BusProvider.getInstance().post(new GetMainFansEvent(true, response));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getMainFans", throwable);
                BusProvider.getInstance().post(new GetMainFansEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getMainFans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads a page of fans filtered by level and keyword and ordered by orderBy, all passed as
     * given. Failures are logged under the label "getCategory".
     */
    public static void getFansList(String level, String keyword, String orderBy,
                            int currentPage, int pageSize, String tag) {
        Consumer onNext = new Consumer<FansListResponse>() {
            @Override
            public void accept(FansListResponse response) throws Exception {
                BusProvider.getInstance().post(new GetFansListEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getCategory", throwable);
                BusProvider.getInstance().post(new GetFansListEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getFansList(level, keyword, orderBy, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends an Alipay access token to ApiService.getAliPayInfo and posts GetAliPayUserInfoEvent
     * with the tag. Failures carry no detail.
     */
    public static void getAliPayUserInfo(String accessToken, String tag) {
        Consumer onNext = new Consumer<AliPayUserInfo>() {
            @Override
            public void accept(AliPayUserInfo response) throws Exception {
                BusProvider.getInstance().post(new GetAliPayUserInfoEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new GetAliPayUserInfoEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getAliPayInfo(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads one page of the user's golden list through UserCommonAPI and posts
     * MyGoldenListResponseEvent with the tag.
     */
    public static void getMyGoldenListResponse(int currentPage, int pageSize, String tag) {
        Consumer onNext = new Consumer<MyGoldenListResponse>() {
            @Override
            public void accept(MyGoldenListResponse response) throws Exception {
                BusProvider.getInstance().post(new MyGoldenListResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new MyGoldenListResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getMyGoldenListResponse(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the invite-friends picture data with no parameters and posts
     * InviteFriendsPicResponseEvent with the tag.
     */
    public static void getInviteFriendsPicResponse(String tag) {
        Consumer onNext = new Consumer<InviteFriendsPicResponse>() {
            @Override
            public void accept(InviteFriendsPicResponse response) throws Exception {
                BusProvider.getInstance().post(new InviteFriendsPicResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new InviteFriendsPicResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getInviteFriendsPicResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the stocks ranking with no parameters through UserCommonAPI and posts
     * StocksRankResponseEvent with the tag.
     */
    public static void getStocksRankResponse(String tag) {
        Consumer onNext = new Consumer<StocksRankResponse>() {
            @Override
            public void accept(StocksRankResponse response) throws Exception {
                BusProvider.getInstance().post(new StocksRankResponseEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new StocksRankResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getStocksRankResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the account data through ApiService.getAccount and posts GetAccountEvent with the tag.
     * Failures are logged under "getAccount".
     */
    public static void getAccountResponse(String tag) {
        Consumer onNext = new Consumer<AccountResponse>() {
            @Override
            public void accept(AccountResponse response) throws Exception {
                BusProvider.getInstance().post(new GetAccountEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getAccount", throwable);
                BusProvider.getInstance().post(new GetAccountEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Exchanges a WeChat code through ApiService.getWeChatUserInfo, a different endpoint from
     * getWeChatUserInfoLogin. It posts the same GetWeChatUserInfoEvent, so the tag is what tells
     * the two flows apart.
     */
    public static void getWeChatUserInfo(String code, String tag) {
        Consumer onNext = new Consumer<WeChatUserInfo>() {
            @Override
            public void accept(WeChatUserInfo response) throws Exception {
                BusProvider.getInstance().post(new GetWeChatUserInfoEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new GetWeChatUserInfoEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getWeChatUserInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends the caller's WithdrawRequest as it is and posts WithdrawEvent with no tag. The
     * response body is ignored, and failures are logged without status detail.
     */
    public static void withdrawRequest(WithdrawRequest withdrawRequest) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new WithdrawEvent(true));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("withdrawRequest", throwable);
                BusProvider.getInstance().post(new WithdrawEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .withdrawRequest(withdrawRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads withdrawal history for a time window and page through UserCommonAPI. Only currentPage
     * is sent; no page size is passed. WithdrawHistoryEvent has no tag.
     */
    public static void getWithdrawHistoryList(String startTime, String endTime, int currentPage) {
        Consumer onNext = new Consumer<WithdrawHistoryResponse>() {
            @Override
            public void accept(WithdrawHistoryResponse response) throws Exception {
                BusProvider.getInstance().post(new WithdrawHistoryEvent(true, response));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getWithdrawHistoryList", throwable);
                BusProvider.getInstance().post(new WithdrawHistoryEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getWithdrawHistoryList(startTime, endTime, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends a device-token binding and reports nothing back: both consumers are empty and no event
     * is posted, so callers cannot learn whether the binding succeeded.
     */
    public static void bindDeviceTokenResponse(BindDeviceTokenResponse response) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        };
        // The empty error consumer still matters. Without an onError handler, RxJava sends the
        // failure to RxJavaPlugins' global handler, which by default crashes the app.
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .bindDeviceTokenResponse(response)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the user's score through UserCommonAPI and posts MyScoreResponseEvent with the tag.
     * Failures are not logged.
     */
    public static void getMyScore(String tag) {
        Consumer onNext = new Consumer<MyScoreResponse>() {
            @Override
            public void accept(MyScoreResponse response) throws Exception {
                BusProvider.getInstance().post(new MyScoreResponseEvent(true, response, tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new MyScoreResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getMyScore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads score records for a time window and type, one page at a time. The strings are passed
     * as given, and ScoreRecordResponseEvent carries the tag.
     */
    public static void getScoreRecord(String startTime, String endTime, String type,
                                      int currentPage, int pageSize, String tag) {
        Consumer onNext = new Consumer<ScoreRecordResponse>() {
            @Override
            public void accept(ScoreRecordResponse response) throws Exception {
                BusProvider.getInstance().post(new ScoreRecordResponseEvent(true, response, tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new ScoreRecordResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getScoreRecord(startTime, endTime, type, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads Tb sub-categories for a catId through ShopCommonAPI and posts TbGoodsTypeEvent with
     * the tag.
     */
    public static void getTbGoodsType(int catId, String tag) {
        Consumer onNext = new Consumer<TbGoodsType>() {
            @Override
            public void accept(TbGoodsType response) throws Exception {
                BusProvider.getInstance().post(new TbGoodsTypeEvent(true, response, tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new TbGoodsTypeEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getTbGoodsType(catId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads Tb goods for a keyword and catId, one page at a time, and posts GetTbListEvent, the
     * event shared with the other Tb list calls. Failures are logged under "getTbRanksList", the
     * same label getTbRanksList uses.
     */
    public static void getTbGoodsByCatId(String keyword, int catId, int currentPage,
                                          int pageSize, String tag) {
        Consumer onNext = new Consumer<GetTbGoodsListResponse>() {
            @Override
            public void accept(GetTbGoodsListResponse response) throws Exception {
                BusProvider.getInstance().post(new GetTbListEvent(true, response, tag));
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyLog.e("getTbRanksList", throwable);
                BusProvider.getInstance().post(new GetTbListEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getTbGoodsByCatId(keyword, catId, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads Pdd categories with the fixed Marco.API_PDDTYPE argument, so the caller chooses
     * nothing but the tag. It posts PddGoodsTypeEvent.
     */
    public static void getPddGoodsType(String tag) {
        Consumer onNext = new Consumer<PddGoodsType>() {
            @Override
            public void accept(PddGoodsType response) throws Exception {
                BusProvider.getInstance().post(new PddGoodsTypeEvent(true, response, tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new PddGoodsTypeEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getPddGoodsType(Marco.API_PDDTYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends the PostStocksGive body and posts PostStocksGiveEvent with no tag. The response body
     * is ignored.
     */
    public static void postStocksGive(PostStocksGive postStocksGive) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new PostStocksGiveEvent(true));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new PostStocksGiveEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .postStocksGive(postStocksGive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads JD categories with the fixed Marco.API_JDTYPE argument and posts JdGoodsTypeEvent with
     * the tag.
     */
    public static void getJdGoodsType(String tag) {
        Consumer onNext = new Consumer<JdGoodsType>() {
            @Override
            public void accept(JdGoodsType response) throws Exception {
                BusProvider.getInstance().post(new JdGoodsTypeEvent(true, response, tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new JdGoodsTypeEvent(false, tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getJdGoodsType(Marco.API_JDTYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the home web view data with no parameters and posts HomeWebViewEvent with no tag, so
     * every subscriber of that event receives it.
     */
    public static void getHomeWebView() {
        Consumer onNext = new Consumer<HomeWebView>() {
            @Override
            public void accept(HomeWebView response) throws Exception {
                BusProvider.getInstance().post(new HomeWebViewEvent(true, response));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new HomeWebViewEvent(false));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getHomeWebView()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads mall orders filtered by a status string, one page at a time, through UserCommonAPI. It
     * posts MallOrderListResponseEvent with the tag.
     */
    public static void getMallOrderListResponse(String status, int currentPage, int pageSize, String tag) {
        Consumer onNext = new Consumer<MallOrderListResponse>() {
            @Override
            public void accept(MallOrderListResponse response) throws Exception {
                BusProvider.getInstance().post(new MallOrderListResponseEvent(true, response, tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new MallOrderListResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getMallOrderListResponse(status, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends a ConfirmGoods body to ApiService.postReceipt and posts ConfirmGoodsEvent with no tag.
     * Only success or failure is reported.
     */
    public static void postReceipt(ConfirmGoods confirmGoods) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new ConfirmGoodsEvent(true));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new ConfirmGoodsEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .postReceipt(confirmGoods)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads one page of fans' orders and posts FansOrdersResponseEvent with the tag. Failures are
     * not logged.
     */
    public static void getFansOrdersResponse(int currentPage, int pageSize ,String tag) {
        Consumer onNext = new Consumer<FansOrdersResponse>() {
            @Override
            public void accept(FansOrdersResponse response) throws Exception {
                BusProvider.getInstance().post(new FansOrdersResponseEvent(true, response, tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new FansOrdersResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getFansOrdersResponse(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the sign-in list with no parameters and posts SignListResponseEvent with the tag.
     */
    public static void getSignListResponse(String tag) {
        Consumer onNext = new Consumer<SignListResponse>() {
            @Override
            public void accept(SignListResponse response) throws Exception {
                BusProvider.getInstance().post(new SignListResponseEvent(true, response, tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new SignListResponseEvent(false, tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getSignListResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Performs the sign-in action with no request body. The response is ignored, and SignedEvent
     * carries only the outcome and the tag.
     */
    public static void actionSigned(String tag) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new SignedEvent(true,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new SignedEvent(false,tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .actionSigned()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the game home data through ApiService.getMain and posts HomeMainResponseEvent with no
     * tag.
     */
    public static void getMain() {
        Consumer onNext = new Consumer<HomeMainResponse>() {
            @Override
            public void accept(HomeMainResponse response) throws Exception {
                BusProvider.getInstance().post(new HomeMainResponseEvent(true, response));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new HomeMainResponseEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getMain()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the task list and posts TaskResponseEvent with no tag, so any subscriber of that event
     * sees every result.
     */
    public static void getTaskResponse() {
        Consumer onNext = new Consumer<TaskResponse>() {
            @Override
            public void accept(TaskResponse response) throws Exception {
                BusProvider.getInstance().post(new TaskResponseEvent(true, response));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new TaskResponseEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getTaskResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Passes userId, nonstr and sign, all computed by the caller, ahead of a PostTask body built
     * from postTaskCode. Nothing is checked here, and PostDoTaskEvent reports only the outcome.
     */
    public static void postDoTask(String userId, String nonstr,String sign, int postTaskCode) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new PostDoTaskEvent(true));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new PostDoTaskEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .postDoTask(userId,nonstr,sign,new PostTask(postTaskCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends a PostTask built from postTaskCode. type is never sent to the server; it is only
     * copied into PostTaskEvent on both success and failure, so subscribers know which task the
     * result belongs to.
     */
    public static void postTask(int postTaskCode, int type) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new PostTaskEvent(true,type));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new PostTaskEvent(false,type));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .postTask(new PostTask(postTaskCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends userId, nonstr and sign with a PostSignVideo body holding the watch duration. It posts
     * PostSignVideoEvent with the tag, and the response body is ignored.
     */
    public static void postSigninVideo(String userId, String nonstr, String sign,int duration, String tag) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new PostSignVideoEvent(true,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new PostSignVideoEvent(false,tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .postSigninVideo(userId, nonstr, sign,new PostSignVideo(duration))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Reports an ad view with the caller's userId, nonstr and sign plus a PostVideo body holding
     * the advertisement id and the completed flag. Unlike the other signed posts, the parsed
     * WatchAdResponse is forwarded in PostVideoEvent.
     */
    public static void watchAd(String userId, String nonstr, String sign,String advertisementId, boolean completed, String tag) {
        Consumer onNext = new Consumer<WatchAdResponse>() {
            @Override
            public void accept(WatchAdResponse response) throws Exception {
                BusProvider.getInstance().post(new PostVideoEvent(true, response,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new PostVideoEvent(false,tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .watchAd(userId, nonstr, sign,new PostVideo(advertisementId,completed))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads system messages with no parameters and posts MessageSystemResponseEvent with the tag.
     */
    public static void getMessageSystemResponse(String tag) {
        Consumer onNext = new Consumer<MessageSystemResponse>() {
            @Override
            public void accept(MessageSystemResponse response) throws Exception {
                BusProvider.getInstance().post(new MessageSystemResponseEvent(true, response,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new MessageSystemResponseEvent(false,tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getMessageSystemResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends a FansLevelUp built with no arguments, so the body holds whatever that class sets by
     * default. FansLevelUpEvent reports only the outcome.
     */
    public static void fansLevelUp() {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new FansLevelUpEvent(true));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new FansLevelUpEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .fansLevelUp(new FansLevelUp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the red rain data with no parameters and posts RedRainResponseEvent with no tag.
     */
    public static void getRedRainResponse() {
        Consumer onNext = new Consumer<RedRainResponse>() {
            @Override
            public void accept(RedRainResponse response) throws Exception {
                BusProvider.getInstance().post(new RedRainResponseEvent(true, response));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new RedRainResponseEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getRedRainResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends the caller's userId, nonstr and sign with a PostRedRain body holding the amount.
     * position is not sent; it is echoed into PostRedRainHttpEvent on both paths so the subscriber
     * can match the result to the item that triggered it.
     */
    public static void postRedRain(String userId, String nonstr, String sign,int amount, int position) {
        Consumer onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BusProvider.getInstance().post(new PostRedRainHttpEvent(true, position));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new PostRedRainHttpEvent(false,position));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .postRedRain(userId, nonstr, sign,new PostRedRain(amount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads one page of notices through UserCommonAPI and posts NoticeListResponseEvent with the
     * tag.
     */
    public static void getNoticeListResponse(int currentPage, int pageSize,String tag) {
        Consumer onNext = new Consumer<NoticeListResponse>() {
            @Override
            public void accept(NoticeListResponse response) throws Exception {
                BusProvider.getInstance().post(new NoticeListResponseEvent(true, response,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new NoticeListResponseEvent(false,tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getNoticeListResponse(currentPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the plaque data with no parameters and posts PlaqueResponseEvent with the tag.
     */
    public static void getPlaqueResponse(String tag) {
        Consumer onNext = new Consumer<PlaqueResponse>() {
            @Override
            public void accept(PlaqueResponse response) throws Exception {
                BusProvider.getInstance().post(new PlaqueResponseEvent(true, response,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new PlaqueResponseEvent(false,tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getPlaqueResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads the estimate data with no parameters and posts EstimateResponseEvent with the tag.
     * Failures carry no detail.
     */
    public static void getEstimateResponse(String tag) {
        Consumer onNext = new Consumer<EstimateResponse>() {
            @Override
            public void accept(EstimateResponse response) throws Exception {
                BusProvider.getInstance().post(new EstimateResponseEvent(true, response,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new EstimateResponseEvent(false,tag));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getEstimateResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads one page through ApiService.getBountyRecords and posts DividendsResponseEvent, whose
     * name differs from the endpoint's. There is no tag.
     */
    public static void getBountyRecords(int currentPage, int pageSize) {
        Consumer onNext = new Consumer<DividendsResponse>() {
            @Override
            public void accept(DividendsResponse response) throws Exception {
                BusProvider.getInstance().post(new DividendsResponseEvent(true, response));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new DividendsResponseEvent(false));
            }
        };
        UserCommonAPI.getInstance().getProxy(ApiService.class)
                .getBountyRecords(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends a Pdd goods id to ShopCommonAPI and posts PddIsBiJiaResponseEvent with the tag.
     * Failures are neither logged nor detailed.
     */
    public static void getPddIsBiJiaResponse(String goodsId,String tag) {
        Consumer onNext = new Consumer<PddIsBiJiaResponse>() {
            @Override
            public void accept(PddIsBiJiaResponse response) throws Exception {
                BusProvider.getInstance().post(new PddIsBiJiaResponseEvent(true, response,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new PddIsBiJiaResponseEvent(false,tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getPddIsBiJiaResponse(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads one page of share goods through ShopCommonAPI and posts ShareGoodsListResponseEvent
     * with the tag.
     */
    public static void getShareGoodsList(int currentPage,int pageSize,String tag) {
        Consumer onNext = new Consumer<ShareGoodsListResponse>() {
            @Override
            public void accept(ShareGoodsListResponse response) throws Exception {
                BusProvider.getInstance().post(new ShareGoodsListResponseEvent(true, response,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new ShareGoodsListResponseEvent(false,tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getShareGoodsList(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads one page of the ZW share list and posts ShareZWListResponseEvent with the tag. It has
     * the same paging inputs as the other two share lists.
     */
    public static void getShareZWListResponse(int currentPage,int pageSize,String tag) {
        Consumer onNext = new Consumer<ShareZWListResponse>() {
            @Override
            public void accept(ShareZWListResponse response) throws Exception {
                BusProvider.getInstance().post(new ShareZWListResponseEvent(true, response,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new ShareZWListResponseEvent(false,tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getShareZWListResponse(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Loads one page of the XC share list and posts ShareXCListResponseEvent with the tag. Each of
     * the three share lists has its own event type, so their results never mix even when the tags
     * match.
     */
    public static void getShareXCListResponse(int currentPage,int pageSize,String tag) {
        Consumer onNext = new Consumer<ShareXCListResponse>() {
            @Override
            public void accept(ShareXCListResponse response) throws Exception {
                BusProvider.getInstance().post(new ShareXCListResponseEvent(true, response,tag));
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BusProvider.getInstance().post(new ShareXCListResponseEvent(false,tag));
            }
        };
        ShopCommonAPI.getInstance().getProxy(ApiService.class)
                .getShareXCListResponse(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
