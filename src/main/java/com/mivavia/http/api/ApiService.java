/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods each return an RxJava 2
 * Observable of the parsed response body. The paths cover account and login calls, points and
 * withdrawals, tasks, a goods store with addresses and orders, and product search, detail and
 * promotion links under the "taobao", "pdd" and "jd" prefixes. Arguments travel as query strings,
 * path segments, JSON bodies, one form body for login, or headers. A "no_toast" header is sent on
 * register, login, text parsing and the three detail lookups, and four POSTs carry applicationId,
 * timestamp and sign headers. Some paths take two methods, such as GET and POST on "signin/info",
 * so the annotation selects the action.
 */
package com.mivavia.http.api;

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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Sends all three values as query parameters on a GET. A null argument drops its key, so
     * checkRegister("m", null, null) requests Fans/Register/Check?Mobile=m. Retrofit URL-encodes
     * each value, so a space or "&" inside a code does not split the query string. Nothing is sent
     * until the returned Observable is subscribed, and each subscription issues its own request,
     * so subscribing twice checks twice. The GetRegisterCheckResponse is produced by whichever
     * converter the Retrofit instance registers.
     */
    @GET("Fans/Register/Check")
    Observable<GetRegisterCheckResponse> checkRegister(@Query("Mobile") String mobile, @Query("WeChatId") String weChatId, @Query("WeChatCode") String weChatCode);

    /**
     * Posts RegisterRequest as the body, serialized by the converter registered with Retrofit, so
     * that class's fields decide the keys sent. The no_toast argument becomes a header of that
     * name, and a null value omits the header entirely; what reads it is decided outside this
     * interface. A successful response emits one GetRegisterResponse and completes. A non-2xx
     * status reaches the subscriber as an HttpException through onError instead of an emitted
     * value.
     */
    @POST("Fans/Register")
    Observable<GetRegisterResponse> register(@Header("no_toast") String no_toast, @Body RegisterRequest request);

    @FormUrlEncoded
    @POST("Fans/connect/token")
    Observable<GetTokenResponse> login(@Header("no_toast") String no_toast, @FieldMap Map<String, String> map);

    /**
     * 微信授权登录
     *
     * @param code
     * @return
     */
    @GET("Fans/app/userinfo/wechat/{code}")
    Observable<WeChatUserInfo> getWeChatUserInfo(@Path("code") String code);

    /**
     * 微信登录获取用户信息
     *
     * @param code
     * @return
     */
    @GET("Fans/app/userinfo/wechat/auth/{code}")
    Observable<WeChatUserInfo> getWeChatUserInfoLogin(@Path("code") String code);

    /**
     * 支付宝授权登录
     *
     * @param code
     * @return
     */
    @GET("Fans/app/userinfo/ali/{code}")
    Observable<AliPayUserInfo> getAliPayInfo(@Path("code") String code);

    /**
     * 绑定设备token
     *
     * @param request
     * @return
     */
    @POST(("Fans/devicetoken"))
    Observable<Object> bindDeviceTokenResponse(@Body BindDeviceTokenResponse request);

    /**
     * 用户信息
     *
     * @return
     */
    @GET(("Fans/info"))
    Observable<MyInfoResponse> getMyInfo();

    /**
     * 账户金额
     *
     * @return
     */
    @GET(("Fans/account"))
    Observable<AccountResponse> getAccount();

    /**
     * 主页面
     *
     * @return
     */
    @GET(("Main"))
    Observable<HomeMainResponse> getMain();

    /**
     * 红包雨
     *
     * @return
     */
    @GET(("Main/redpacket/rain"))
    Observable<RedRainResponse> getRedRainResponse();

    /**
     * 获取用户积分
     *
     * @return
     */
    @GET("fans/score")
    Observable<MyScoreResponse> getMyScore();

    /**
     * 获取用户积分记录
     *
     * @return
     */
    @GET("fans/score/record")
    Observable<ScoreRecordResponse> getScoreRecord(@Query("BeginTime") String BeginTime, @Query("EndTime") String EndTime, @Query("Type") String Type, @Query("Limit") int Limit,
                                                   @Query("Page") int Page);

    /**
     * 获取用户提现记录
     *
     * @return
     */
    @GET(("fans/Withdraw"))
    Observable<WithdrawHistoryResponse> getWithdrawHistoryList(@Query("BeginTime") String BeginTime, @Query("EndTime") String EndTime, @Query("page") int page);

    /**
     * 提现申请
     *
     * @param request
     * @return
     */
    @POST(("fans/Withdraw"))
    Observable<Object> withdrawRequest(@Body WithdrawRequest request);

    /**
     * 获取banner
     *
     * @return
     */
    @GET(("System/banner"))
    Observable<GetBannerResponse> getBanner(@Query("Type") String Type);

    /**
     * 系统升级
     *
     * @param url
     * @return
     */
    @GET
    Observable<GetLastVersionResponse> checkVersion(@Url String url);

    /**
     * 获取主页弹窗
     *
     * @return
     */
    @GET(("Settings/app/modal"))
    Observable<PlaqueResponse> getPlaqueResponse();

    /**
     * 商品一级分类
     *
     * @return
     */
    @GET(("taobao/Category"))
    Observable<GoodsTypes> getGoodsTypes();

    /**
     * 获取热搜列表
     *
     * @return
     */
    @GET("taobao/HotSearch")
    Observable<HotSearchListResponse> getHotSearchList();

    /**
     * 获取猜你喜欢商品
     *
     * @param order
     * @param goodId
     * @param deviceType
     * @param deviceValue
     * @param page
     * @return
     */
    @GET(("taobao/guess"))
    Observable<GetTbGoodsListResponse> getGuessList(@Query("Sort") String order, @Query("GoodsId") String goodId, @Query("DeviceType") String deviceType,
                                                    @Query("DeviceValue") String deviceValue, @Query("Page") int page);

    /**
     * 商城商品列表
     *
     * @param page
     * @param limit
     * @return
     */
    @GET(("Goods"))
    Observable<MallGoodsListResponse> getMallGoodsListResponse(@Query("Page") int page, @Query("Limit") int limit);

    /**
     * 淘宝按排序 关键字查询商品
     *
     * @param sort
     * @param keyword
     * @param limit
     * @param page
     * @return
     */
    @GET("taobao/goods/search")
    Observable<GetTbGoodsListResponse> getTbGoodsList(@Query("sort") String sort, @Query("keyWords") String keyword, @Query("Limit") int limit, @Query("Page") int page);

    /**
     * 拼多多商品搜索
     *
     * @param catId
     * @param keyword
     * @param listId
     * @param sortType
     * @param pageSize
     * @param page
     * @return
     */
    @GET("pdd/goods")
    Observable<PddGoodsListResponse> searchPddProducts(@Query("cat_id") String catId, @Query("keyword") String keyword, @Query("list_id") String listId, @Query("sort_type") String sortType,
                                                       @Query("Limit") int pageSize, @Query("Page") int page);

    // ---------- 分享赚 ---------------------
    /**
     * 模板分享
     *
     * @param page
     * @param limit
     * @return
     */
    @GET("material")
    Observable<ShareXCListResponse> getShareXCListResponse(@Query("Page") int page, @Query("Limit") int limit);

    /**
     * 文案分享
     *
     * @param page
     * @param limit
     * @return
     */
    @GET("taobao/salutation")
    Observable<ShareZWListResponse> getShareZWListResponse(@Query("Page") int page, @Query("Limit") int limit);

    /**
     * 深度分享
     *
     * @param page
     * @param limit
     * @return
     */
    @GET("taobao/friendgroup")
    Observable<ShareGoodsListResponse> getShareGoodsList(@Query("Page") int page, @Query("Limit") int limit);

    /**
     * 获取粉丝等级和任务
     *
     * @return
     */
    @GET("Task")
    Observable<TaskResponse> getTaskResponse();

    /**
     * 获取排行榜股权
     *
     * @return
     */
    @GET("Stocks/ranking")
    Observable<StocksRankResponse> getStocksRankResponse();

    /**
     * 分享商品发圈
     *
     * @param id
     * @return
     */
    @GET("taobao/friendtext")
    Observable<GetFriendTextResponse> getFriendTextResponse(@Query("GoodsId") String id);

    /**
     * 完成任务
     *
     * @param request
     * @return
     */
    @POST("Task/finish")
    Observable<Object> postTask(@Body PostTask request);

    /**
     * 做任务（带签名）
     *
     * @param request
     * @return
     */
    @POST("Task/do")
    Observable<Object> postDoTask(@Header("applicationId") String applicationId,
                                  @Header("timestamp") String timestamp,
                                  @Header("sign") String sign, @Body PostTask request);

    /**
     * 系统消息
     *
     * @return
     */
    @GET("Message/system")
    Observable<MessageSystemResponse> getMessageSystemResponse();

    /**
     * 粉丝等级提升
     *
     * @return
     */
    @POST("Fans/levelup")
    Observable<Object> fansLevelUp(@Body FansLevelUp request);

    /**
     * 系统公告查询
     *
     * @param page
     * @param limit
     * @return
     */
    @GET("System/notice/system")
    Observable<NoticeListResponse> getNoticeListResponse(@Query("Page") int page, @Query("Limit") int limit);

    /*******************************视频*******************************/

    /**
     * 视频商品列表
     *
     * @param CategoryId
     * @param MinId
     * @param limit
     * @return
     */
    @GET(("taobao/Goods"))
    Observable<GoodsVideoListResponse> getGoodsVideoListResponse(@Query("CategoryId") int CategoryId, @Query("MinId") int MinId, @Query("Limit") int limit);

    /**
     * 商城商品详情
     *
     * @return
     */
    @GET(("Goods/{GoodsId}"))
    Observable<MallGoodsDetailResponse> getMallGoodsDetailResponse(@Path("GoodsId") String goodsId);

    /**
     * 获取淘宝商品链接
     *
     * @param goodsId
     * @return
     */
    @GET("taobao/goods/promotion")
    Observable<GetTbLink> getTbLink(@Query("GoodsId") String goodsId);

    /**
     * 获取淘宝店铺链接
     *
     * @param sellerId
     * @return
     */
    @GET("taobao/shopconvert")
    Observable<GetTbShopUrl> getTbShopUrl(@Query("SellerId") String sellerId);

    /**
     * 签到信息
     *
     * @return
     */
    @GET("signin/info")
    Observable<SignListResponse> getSignListResponse();

    /**
     * 获取短信验证码
     *
     * @param request
     * @return
     */
    @POST("Service/sms/code")
    Observable<Object> getSmsCode(@Body GetSmsCodeRequest request);

    /**
     * 修改密码
     *
     * @param request
     * @return
     */
    @PUT("Settings/Password")
    Observable<Object> changePwd(@Body ChangePwdRequest request);

    /**
     * 修改手机号
     *
     * @param request
     * @return
     */
    @PUT("Settings/Mobile")
    Observable<ChangePhoneResponse> changePhoneResponse(@Body ChangeMobileRequest request);

    /**
     * 按分类查询淘宝商品
     *
     * @param sort    排序
     * @param cid     分类id
     * @param limit   每页数量
     * @param page    页码
     * @return
     */
    @GET("taobao/all/goods")
    Observable<GetTbGoodsListResponse> getTbGoodsByCatId(@Query("sort") String sort, @Query("Cid") int cid, @Query("Limit") int limit, @Query("Page") int page);


    /**
     * 分红记录分页查询
     *
     * @param page
     * @param limit
     * @return
     */
    @GET("Stocks/bounty/record")
    Observable<DividendsResponse> getBountyRecords(@Query("Page") int page, @Query("Limit") int limit);

    /**
     * 获取阿里云OSS token
     *
     * @return
     */
    @GET("Service/aliyun/oss/token")
    Observable<AliyunOSSResponse> getAliyunOSS();

    /**
     * 我的股权分页查询
     *
     * @param limit
     * @param page
     * @return
     */
    @GET("Stocks/record")
    Observable<MyGoldenListResponse> getMyGoldenListResponse(@Query("Limit") int limit, @Query("Page") int page);

    /**
     * 获取淘宝商品搜索建议
     *
     * @return
     */
    @GET("taobao/SuggestSearch")
    Observable<SuggestSearch> getSuggestSearch(@Query("key") String key);

    /**
     * 排行榜商品
     *
     * @param rankId 榜单类型
     * @param cid    分类
     * @param sort   排序
     * @param page   页码
     * @param limit  每页数量
     * @return
     */
    @GET("taobao/ranking/{rank_id}")
    Observable<GetTbGoodsListResponse> getRankingList(@Path("rank_id") int rankId, @Query("Cid") int cid, @Query("Sort") String sort, @Query("Page") int page, @Query("Limit") int limit);

    /**
     * 签到
     *
     * @return
     */
    @POST("signin/info")
    Observable<Object> actionSigned();

    /**
     * 文本口令解析
     *
     * @param text
     * @return
     */
    @GET("taobao/text/promotion")
    Observable<GetGoodsByTxtResponse> getGoodsByTxt(@Header("no_toast") String no_toast,@Query("Text") String text, @Query("Version") int version);

    /**
     * Posts PostVideo as the body together with three headers, applicationId, timestamp and sign.
     * The caller passes all three as already-built strings, and the interface sends them unchanged
     * without computing or checking anything. A null argument drops that header rather than
     * sending an empty one. postDoTask, postSigninVideo and postRedRain share this header set but
     * emit an untyped Object. This call differs by emitting a typed WatchAdResponse parsed from
     * the body.
     */
    @POST("Main/watchad")
    Observable<WatchAdResponse> watchAd(@Header("applicationId") String applicationId,
                                        @Header("timestamp") String timestamp,
                                        @Header("sign") String sign, @Body PostVideo request);

    /**
     * 更改用户信息
     *
     * @return
     */
    @PUT(("Fans/me"))
    Observable<ChangeUserInfo> changeUserInfo(@Body ChangeUserInfo userInfo);

    /**
     * 获取收货地址
     *
     * @param id
     * @return
     */
    @GET("Goods/address")
    Observable<AddressListResponse> getAddressListResponse(@Query("Id") String id);

    /**
     * 添加/更改收货地址
     *
     * @param address
     * @return
     */
    @PUT("Goods/address")
    Observable<Object> addUpdateAddress(@Body Address address);

    /**
     * 删除收货地址
     *
     * @param request
     * @return
     */
    @POST("Goods/address/delete")
    Observable<Object> deleteAddress(@Body DeleteAddress request);

    /**
     * 地址查询
     *
     * @param parentid
     * @return
     */
    @GET("Goods/city")
    Observable<GetSysAddressList> getSysAddressList(@Query("parentid") String parentid);


    /**
     * 商城订单列表
     *
     * @param status
     * @param limit
     * @param page
     * @return
     */
    @GET("Goods/orders")
    Observable<MallOrderListResponse> getMallOrderListResponse(@Query("Status") String status, @Query("Limit") int limit, @Query("Page") int page);

    /**
     * 确认收货
     *
     * @param request
     * @return
     */
    @POST("Goods/receipt")
    Observable<Object> postReceipt(@Body ConfirmGoods request);

    /**
     * 获取淘宝分类
     *
     * @return
     */
    @GET("taobao/category/parent")
    Observable<TbGoodsType> getTbGoodsType(@Query("Type") int type);

    /**
     * 签到视频
     *
     * @param request
     * @return
     */
    @POST("signin/info/video")
    Observable<Object> postSigninVideo(@Header("applicationId") String applicationId,
                                       @Header("timestamp") String timestamp,
                                       @Header("sign") String sign, @Body PostSignVideo request);

    /**
     * 预估收益
     *
     * @return
     */
    @GET("Orders/estimated")
    Observable<EstimateResponse> getEstimateResponse();

    /**
     * 查询订单
     *
     * @return
     */
    @GET("Orders")
    Observable<MyOrderListResponse> getMyOrderListResponse(@Query("OrderId") String orderId, @Query("Type") String type, @Query("Status") String status, @Query("Limit") int limit, @Query("Page") int page);

    /**
     * 获取我的粉丝分页查询
     *
     * @return
     */
    @GET("Fans/fans")
    Observable<FansListResponse> getFansList(@Query("FanType") String type, @Query("NickName") String name, @Query("Level") String level, @Query("Page") int page, @Query("Limit") int limit);

    /**
     * 授权淘宝接口
     *
     * @param request
     * @return
     */
    @POST("Fans/taobao/auth")
    Observable<Object> sendTbCode(@Body SendTbCode request);


    /**
     * 拼多多商品列表
     *
     * @param channel_type 列表id
     * @param sort_name    频道类型
     * @param cat_id       商品分类id
     * @param goods_id     商品id
     * @param limit        每次加载数量
     * @param page         页码
     * @return
     */
    @GET("pdd/recommend")
    Observable<PddGoodsListResponse> getPddList(@Query("ListId") String channel_type, @Query("PddChannelType") String sort_name, @Query("CatId") String cat_id, @Query("GoodsId") String goods_id
            , @Query("Limit") int limit, @Query("Page") int page);

    /**
     * 获取拼多多详情
     *
     * @return
     */
    @GET("pdd/goods/detail")
    Observable<TbPddJdDetailResponse> getPddDetailNoToast(@Header("no_toast") String no_toast, @Query("GoodsId") String id);

    /**
     * 拼多多分享
     *
     * @param id
     * @return
     */
    @GET("pdd/goods/promotion")
    Observable<PddPromotionUrlResponse> getPddPromotionUrl(@Query("GoodsId") String id);

    /**
     * 我的邀请人
     *
     * @param id
     * @return
     */
    @GET("Fans/byinvitation")
    Observable<InvitePersonResponse> getInvitePersonResponse(@Query("InvitationCode") String id);

    /**
     * 淘宝商品详情
     *
     * @param id goods_id
     * @return
     */
    @GET("taobao/{goodsid}")
    Observable<TbPddJdDetailResponse> getTbDetailNoToast(@Header("no_toast") String no_toast, @Path("goodsid") String id);

    /**
     * 获取拼多多店铺推广链接
     *
     * @param id seller_id
     * @return
     */
    @GET("pdd/mall/promotion")
    Observable<GetPddShopLink> getPddShopUrl(@Query("SellerId") String id);

    /**
     * 获取拼多多商品是否比价
     *
     * @param id  goods_id
     * @return
     */
    @GET("pdd/isbijia")
    Observable<PddIsBiJiaResponse> getPddIsBiJiaResponse(@Query("GoodsId") String id);

    /**
     * 获取京东分享商品的推广链接
     *
     * @param request
     * @return
     */
    @POST("jd/goods/promotion")
    Observable<GetJdToPromote> getJdToPromote(@Body PostJdLink request);

    /**
     * 京东商品搜索
     *
     * @return
     */
    @GET("jd/query")
    Observable<JdGoodsListResponse> getJdGoods(@Query("Keyword") String keyword, @Query("Cid1") String cid1, @Query("Cid2") String cid2, @Query("Cid3") String cid3, @Query("SortName") String sort_name,
                                               @Query("Sort") String sort, @Query("Limit") int pageSize, @Query("Page") int page);

    /**
     * 京东详情不跳转
     *
     * @param goods_id
     * @return
     */
    @GET("jd/goods/info")
    Observable<TbPddJdDetailResponse> getJdGoodsDetailWithOut(@Header("no_toast") String no_toast, @Query("ID") String goods_id);

    /**
     * 京东频道查询
     *
     * @return
     */
    @GET("jd/jingfen")
    Observable<JdGoodsListResponse> getJdGoodsSelect(@Query("EliteId") int elite_id, @Query("SortName") String sort_name, @Query("Sort") String sort,
                                                     @Query("Limit") int pageSize, @Query("Page") int page);

    /**
     * 京东商品分类
     *
     * @return
     */
    @GET
    Observable<JdGoodsType> getJdGoodsType(@Url String url);

    /**
     * 拼多多 一级分类
     *
     * @return
     */
    @GET
    Observable<PddGoodsType> getPddGoodsType(@Url String url);

    /**
     * 获取url解析id
     *
     * @return
     */
    @GET("taobao/url/resolve")
    Observable<UrlIdResponse> getUrlIdResponse(@Query("Url") String url);

    /**
     * 邀请好友二维码
     *
     * @return
     */
    @GET("System/invitation/pic")
    Observable<InviteFriendsPicResponse> getInviteFriendsPicResponse();

    /**
     * 粉丝订单
     *
     * @return
     */
    @GET("Orders/fans")
    Observable<FansOrdersResponse> getFansOrdersResponse(@Query("Limit") int limit, @Query("Page") int page);

    /**
     * 获取美团推广
     *
     * @return
     */
    @GET("meituan/promotion")
    Observable<MtPromotioin> getMtPromotion();

    /**
     * 获取活动h5链接
     *
     * @return
     */
    @GET("taobao/app/act")
    Observable<HomeWebView> getHomeWebView();

    /**
     * 提交红包雨
     *
     * @param request
     * @return
     */
    @POST("Main/redpacket/rain")
    Observable<Object> postRedRain(@Header("applicationId") String applicationId,
                                   @Header("timestamp") String timestamp, @Header("sign") String sign, @Body PostRedRain request);

    /**
     * 粉丝信息
     *
     * @return
     */
    @GET("Fans/fans/info")
    Observable<MainFansResponse> getMainFans();

    /**
     * 赠送股权
     *
     * @param request
     * @return
     */
    @POST("Stocks/Give")
    Observable<Object> postStocksGive(@Body PostStocksGive request);

}
