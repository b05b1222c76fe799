/*
 * Declares the Retrofit service for the backend: each abstract method binds one path, relative to
 * the base URL Retrofit is built with, and Retrofit's proxy turns its annotations into an HTTP
 * request. Nearly all calls are POSTs with a form body built from @Field or @FieldMap arguments; a
 * few send a caller-built RequestBody or multipart parts, and one GET fetches a file. All but that
 * GET return an RxJava Observable that parses the reply and sends nothing until subscribed. Many
 * paths have overloads with and without a token field, chosen by argument count and types, and
 * default methods copy any Map into the map class the annotated overload declares.
 */
package com.dy.yzjs.common;

import com.dy.yzjs.pay.bean.AdvTransferAccountBean;
import com.dy.yzjs.pay.bean.ApplyAccountBean;
import com.dy.yzjs.pay.bean.BanknameBean;
import com.dy.yzjs.pay.bean.BindingBankCardBean;
import com.dy.yzjs.pay.bean.BusinessConfirmBean;
import com.dy.yzjs.pay.bean.GetAccountInfoBean;
import com.dy.yzjs.pay.bean.GetYsTokenBean;
import com.dy.yzjs.pay.bean.IdentityInfoBean;
import com.dy.yzjs.pay.bean.MerchantBalanceQueryBean;
import com.dy.yzjs.pay.bean.MerchantRegistryBean;
import com.dy.yzjs.pay.bean.MerchantWithdrawalBean;
import com.dy.yzjs.pay.bean.QueryMerchantBean;
import com.dy.yzjs.pay.bean.RechargeAndWithdrawBusinessEnregisterBean;
import com.dy.yzjs.pay.bean.ScpayCreateOrderBean;
import com.dy.yzjs.pay.bean.UnbindBankCardBean;
import com.dy.yzjs.pay.bean.UserBindingCardListBean;
import com.dy.yzjs.pay.bean.UserTransactionBean;
import com.dy.yzjs.pay.bean.WalletBalanceBean;
import com.dy.yzjs.ui.buycar.data.BuyCarData;
import com.dy.yzjs.ui.buycar.data.CommitOrderData;
import com.dy.yzjs.ui.buycar.data.ConfirmOrderData;
import com.dy.yzjs.ui.chat.enity.AddFriendData;
import com.dy.yzjs.ui.chat.enity.AddFriendDetailData;
import com.dy.yzjs.ui.chat.enity.ApplyCountData;
import com.dy.yzjs.ui.chat.enity.BlackListData;
import com.dy.yzjs.ui.chat.enity.ContactBookData;
import com.dy.yzjs.ui.chat.enity.ContractFriendList;
import com.dy.yzjs.ui.chat.enity.FriendCircleDetailData;
import com.dy.yzjs.ui.chat.enity.FriendCircleMessageData;
import com.dy.yzjs.ui.chat.enity.FriendDetailData;
import com.dy.yzjs.ui.chat.enity.GroupChatListData;
import com.dy.yzjs.ui.chat.enity.GroupInfoData;
import com.dy.yzjs.ui.chat.enity.GroupMemberListData;
import com.dy.yzjs.ui.chat.enity.GroupMemberManagerData;
import com.dy.yzjs.ui.chat.enity.LookNewsData;
import com.dy.yzjs.ui.chat.enity.NearListData;
import com.dy.yzjs.ui.chat.enity.NewFriendListData;
import com.dy.yzjs.ui.chat.enity.SetGroupImgData;
import com.dy.yzjs.ui.chat.enity.SquareDetailData;
import com.dy.yzjs.ui.chat.enity.SquareGoodData;
import com.dy.yzjs.ui.chat.enity.SquareListData;
import com.dy.yzjs.ui.chat.enity.StatusData;
import com.dy.yzjs.ui.chat.enity.TeamFriendList;
import com.dy.yzjs.ui.chat.enity.TransfromGroupIdData;
import com.dy.yzjs.ui.chat.enity.VerifyNewFriendData;
import com.dy.yzjs.ui.choujiang.data.BonusBean;
import com.dy.yzjs.ui.equity.entity.EquityData;
import com.dy.yzjs.ui.equity.entity.EquityPayMentsData;
import com.dy.yzjs.ui.equity.entity.GradeData;
import com.dy.yzjs.ui.find.entity.CityLordListData;
import com.dy.yzjs.ui.goods.entity.AllBrandData;
import com.dy.yzjs.ui.goods.entity.BannerListData;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopDetailData;
import com.dy.yzjs.ui.goods.entity.BrandGoodsListData;
import com.dy.yzjs.ui.goods.entity.FreshListGoods;
import com.dy.yzjs.ui.goods.entity.GoodsAppraisesData;
import com.dy.yzjs.ui.goods.entity.GoodsIndexData;
import com.dy.yzjs.ui.goods.entity.GoodsSecondKillData;
import com.dy.yzjs.ui.goods.entity.GroupListData;
import com.dy.yzjs.ui.goods.entity.GroupMemberData;
import com.dy.yzjs.ui.goods.entity.MembershipExclusiveData;
import com.dy.yzjs.ui.goods.entity.MembershipExclusiveDetailData;
import com.dy.yzjs.ui.goods.entity.MerchantDetailData;
import com.dy.yzjs.ui.goods.entity.MerchantGoosData;
import com.dy.yzjs.ui.goods.entity.MerchantInfoData;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.dy.yzjs.ui.goods.entity.OverseasData;
import com.dy.yzjs.ui.goods.entity.OverseaseDetailData;
import com.dy.yzjs.ui.goods.entity.RemoveBrandGoodsData;
import com.dy.yzjs.ui.goods.entity.RemoveBrandGoodsDetailData;
import com.dy.yzjs.ui.goods.entity.SecondKillDetailData;
import com.dy.yzjs.ui.goods.entity.TailClearanceData;
import com.dy.yzjs.ui.goods.entity.TailClearnceDetailData;
import com.dy.yzjs.ui.hehuoren.entity.HehuorenAllowData;
import com.dy.yzjs.ui.home.data.CategoryData;
import com.dy.yzjs.ui.home.data.FinanceListData;
import com.dy.yzjs.ui.home.data.GoodsCatesBean;
import com.dy.yzjs.ui.home.data.HealthDetailData;
import com.dy.yzjs.ui.home.data.HealthStewardData;
import com.dy.yzjs.ui.home.data.HomeCategoryData;
import com.dy.yzjs.ui.home.data.HomeCategoryListData;
import com.dy.yzjs.ui.home.data.HomeData;
import com.dy.yzjs.ui.home.data.HomeRecomGoods;
import com.dy.yzjs.ui.home.data.JingDongGoodsData;
import com.dy.yzjs.ui.home.data.JuHuaSuanData;
import com.dy.yzjs.ui.home.data.LuckyGetData;
import com.dy.yzjs.ui.home.data.LuckyRecordData;
import com.dy.yzjs.ui.home.data.LuckyWheelData;
import com.dy.yzjs.ui.home.data.OneYuanBuyData;
import com.dy.yzjs.ui.home.data.OneYuanDetailData;
import com.dy.yzjs.ui.home.data.OneYuanDrawData;
import com.dy.yzjs.ui.home.data.OneYuanRecordData;
import com.dy.yzjs.ui.home.data.OverSeasCityData;
import com.dy.yzjs.ui.home.data.PayTypeData;
import com.dy.yzjs.ui.home.data.PigRedPacketData;
import com.dy.yzjs.ui.home.data.PinDuoDuoGoodsData;
import com.dy.yzjs.ui.home.data.RobMoneyData;
import com.dy.yzjs.ui.home.data.SearchGoodsListData;
import com.dy.yzjs.ui.home.data.SearchKeyWordData;
import com.dy.yzjs.ui.home.data.SearchShopData;
import com.dy.yzjs.ui.home.data.SmartLifeBuyData;
import com.dy.yzjs.ui.home.data.SmartLifeData;
import com.dy.yzjs.ui.home.data.SmartUniversityData;
import com.dy.yzjs.ui.home.data.TaoBaoGoodsData;
import com.dy.yzjs.ui.home.data.TicketListData;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.home.data.UniversityDetailData;
import com.dy.yzjs.ui.live.data.BuyHitData;
import com.dy.yzjs.ui.live.data.CurrencyData;
import com.dy.yzjs.ui.live.data.FollowListData;
import com.dy.yzjs.ui.live.data.GoodsBringData;
import com.dy.yzjs.ui.live.data.GoodsCommerceData;
import com.dy.yzjs.ui.live.data.HomePageData;
import com.dy.yzjs.ui.live.data.LiveEmojiData;
import com.dy.yzjs.ui.live.data.LiveGiftData;
import com.dy.yzjs.ui.live.data.LiveGoodsData;
import com.dy.yzjs.ui.live.data.LiveHelpData;
import com.dy.yzjs.ui.live.data.LiveInfoData;
import com.dy.yzjs.ui.live.data.LiveListData;
import com.dy.yzjs.ui.live.data.LiveRuleData;
import com.dy.yzjs.ui.live.data.LiveSettingData;
import com.dy.yzjs.ui.live.data.OnlineInfoData;
import com.dy.yzjs.ui.live.data.ReportData;
import com.dy.yzjs.ui.live.data.StartLiveData;
import com.dy.yzjs.ui.live.data.VideoCommonData;
import com.dy.yzjs.ui.live.data.VideoInfoData;
import com.dy.yzjs.ui.live.data.VideoListData;
import com.dy.yzjs.ui.live.data.VideoMsgData;
import com.dy.yzjs.ui.live.data.VideoMsgListData;
import com.dy.yzjs.ui.live.data.WatermarkData;
import com.dy.yzjs.ui.live.data.YztzData;
import com.dy.yzjs.ui.me.entity.AboutUsData;
import com.dy.yzjs.ui.me.entity.ActivityListData;
import com.dy.yzjs.ui.me.entity.AddressInfotData;
import com.dy.yzjs.ui.me.entity.AddressListData;
import com.dy.yzjs.ui.me.entity.AssembleInfoData;
import com.dy.yzjs.ui.me.entity.AssembleListData;
import com.dy.yzjs.ui.me.entity.BankListData;
import com.dy.yzjs.ui.me.entity.BusinessSchoolInfoData;
import com.dy.yzjs.ui.me.entity.BusinessSchoolListData;
import com.dy.yzjs.ui.me.entity.BusinessSchoolTypeData;
import com.dy.yzjs.ui.me.entity.CardInfoData;
import com.dy.yzjs.ui.me.entity.CardListData;
import com.dy.yzjs.ui.me.entity.CashBillData;
import com.dy.yzjs.ui.me.entity.CashInfoData;
import com.dy.yzjs.ui.me.entity.CoinBillData;
import com.dy.yzjs.ui.me.entity.CollectionData;
import com.dy.yzjs.ui.me.entity.ComplaintInfoData;
import com.dy.yzjs.ui.me.entity.ComplaintListData;
import com.dy.yzjs.ui.me.entity.CouponCenterListData;
import com.dy.yzjs.ui.me.entity.CouponListData;
import com.dy.yzjs.ui.me.entity.DepositListData;
import com.dy.yzjs.ui.me.entity.EvaluatedListData;
import com.dy.yzjs.ui.me.entity.ExpressListBean;
import com.dy.yzjs.ui.me.entity.FollowData;
import com.dy.yzjs.ui.me.entity.FollowLiveData;
import com.dy.yzjs.ui.me.entity.GoodsShareData;
import com.dy.yzjs.ui.me.entity.HealthyListData;
import com.dy.yzjs.ui.me.entity.IntegralData;
import com.dy.yzjs.ui.me.entity.InviteBillData;
import com.dy.yzjs.ui.me.entity.InviteBillReocrdData;
import com.dy.yzjs.ui.me.entity.InviteData;
import com.dy.yzjs.ui.me.entity.LiveActiveData;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.ui.me.entity.MeJoinData;
import com.dy.yzjs.ui.me.entity.MessageInfoData;
import com.dy.yzjs.ui.me.entity.MessageServerData;
import com.dy.yzjs.ui.me.entity.MoneyBagData;
import com.dy.yzjs.ui.me.entity.MoneyInfoData;
import com.dy.yzjs.ui.me.entity.MoneyListData;
import com.dy.yzjs.ui.me.entity.MoneyTypeData;
import com.dy.yzjs.ui.me.entity.MyFansData;
import com.dy.yzjs.ui.me.entity.NewWelfareGoods;
import com.dy.yzjs.ui.me.entity.OrderInfoData;
import com.dy.yzjs.ui.me.entity.OrderListData;
import com.dy.yzjs.ui.me.entity.OrderMessageData;
import com.dy.yzjs.ui.me.entity.OverSeasListData;
import com.dy.yzjs.ui.me.entity.PermitRecordBillData;
import com.dy.yzjs.ui.me.entity.PigMoneyGoodsInfoData;
import com.dy.yzjs.ui.me.entity.QuestionInfoData;
import com.dy.yzjs.ui.me.entity.QuestionListData;
import com.dy.yzjs.ui.me.entity.QuestionTypeData;
import com.dy.yzjs.ui.me.entity.RedMoneyData;
import com.dy.yzjs.ui.me.entity.ScoreBillData;
import com.dy.yzjs.ui.me.entity.ScoreConvertBillData;
import com.dy.yzjs.ui.me.entity.ScoreGoodsData;
import com.dy.yzjs.ui.me.entity.SettingMsgData;
import com.dy.yzjs.ui.me.entity.ShopApplyInfo;
import com.dy.yzjs.ui.me.entity.ShopCardHelpData;
import com.dy.yzjs.ui.me.entity.ShopCardListData;
import com.dy.yzjs.ui.me.entity.ShopListTypeData;
import com.dy.yzjs.ui.me.entity.SignBillData;
import com.dy.yzjs.ui.me.entity.SignData;
import com.dy.yzjs.ui.me.entity.SmartLifeListData;
import com.dy.yzjs.ui.me.entity.SmartLifeOrderInfoData;
import com.dy.yzjs.ui.me.entity.SystemMessageData;
import com.dy.yzjs.ui.me.entity.TaskIndexData;
import com.dy.yzjs.ui.me.entity.TaskInfoData;
import com.dy.yzjs.ui.me.entity.TaskRevenueData;
import com.dy.yzjs.ui.me.entity.UniversityListData;
import com.dy.yzjs.ui.me.entity.UserMoneyData;
import com.dy.yzjs.ui.password.entity.AdData;
import com.dy.yzjs.ui.password.entity.ConcealData;
import com.dy.yzjs.ui.password.entity.LoginData;
import com.dy.yzjs.ui.password.entity.OneTownAreaData;
import com.dy.yzjs.ui.password.entity.RegisterAreaData;
import com.dy.yzjs.ui.welfare.entity.WelfareMapData;
import com.dy.yzjs.ui.welfare.entity.WelfareNewData;
import com.dy.yzjs.ui.welfare.entity.WelfareNewInfoData;

import io.reactivex.Observable;

import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime and resolves every path below against the base
 * URL, which it requires to end in '/', so "User/shopcard" is appended to the base path. Retrofit
 * caches one service method per java.lang.reflect.Method, so two overloads with the same name are
 * fully separate requests and may even hit different paths, as getCardInfo and getCouponList do.
 */
public interface API {

    /**
     * page is an int here, and Retrofit writes it as its decimal string, so page 3 goes out as
     * page=3. This is the same wire form that the String page of most other list calls produces.
     */
    @FormUrlEncoded
    @POST("User/shopcard")
    Observable<ShopCardListData> getShopCard(@Field("token") String token,
                                                   @Field("page") int page);

    @FormUrlEncoded
    @POST("User/takeCard")
    Observable<BaseData> getTakeCard(@Field("token") String token, @Field("card_pwd") String card_pwd);



    /**
     * Targets the same path as the token-less emojiList() further down. This overload parses the
     * reply straight into LiveEmojiData, while that one wraps it in BaseData<LiveEmojiData>, so
     * the expected JSON shape depends on which overload the caller picks.
     */
    @FormUrlEncoded
    @POST("Live/expresse")
    Observable<LiveEmojiData> emojiList(@Field("token") String token);

    //关于我们
    @POST("setting/about")
    Observable<AboutUsData> about();

    //城市列表
    @POST("areas/city")
    Observable<BaseData> getSelectCityList();

    /**
     * Passing the token picks this overload, which writes the token into the form body itself. The
     * no-argument getUser() below hits the same path and parses into the same MeData.
     */
    @POST("user/home")
    @FormUrlEncoded
    Observable<MeData> getUser(@Field("token") String token);


    @POST("user/money")
    @FormUrlEncoded
    Observable<UserMoneyData> getUserMoney(@Field("token") String token);

    /**
     * type and page are passed through verbatim as strings. Nothing in this interface tracks or
     * advances pages; the caller owns the paging state for every list call in this file.
     */
    @POST("user/redmoney")
    @FormUrlEncoded
    Observable<RedMoneyData> getRedMoney(@Field("token") String token, @Field("type") String type, @Field("page") String page);


    @POST("address/list")
    @FormUrlEncoded
    Observable<AddressListData> getAddressList(@Field("token") String token, @Field("page") String page);

    /**
     * Parses into CashInfoData. The token-less getCashInfo() further down hits the same path but
     * expects BaseData<CashInfoData.InfoBean>, so the two overloads assume different Java shapes
     * for one endpoint.
     */
    @POST("user/cash")
    @FormUrlEncoded
    Observable<CashInfoData> getCashInfo(@Field("token") String token);


    /**
     * ConcurrentHashMap cannot hold null keys or values, so every field reaching this call is
     * non-null. Each entry becomes one form field, with its value converted to a string by
     * Retrofit. Callers holding another Map type come here through the default getDoCash(Map)
     * further down, which copies into a ConcurrentHashMap.
     */
    @POST("user/docash")
    @FormUrlEncoded
    Observable<BaseData> getDoCash(@FieldMap ConcurrentHashMap<String, Object> params);


    /**
     * Same map contract as getDoCash. The default userDoScore(Map) further down lets a caller pass
     * a HashMap or any other Map instead.
     */
    @POST("user/doScore")
    @FormUrlEncoded
    Observable<BaseData> userDoScore(@FieldMap ConcurrentHashMap<String, Object> params);


    @POST("address/info")
    @FormUrlEncoded
    Observable<AddressInfotData> getAddressInfo(@Field("token") String token, @Field("addressId") String addressId);

    /**
     * Unlike orderCancel or getDoCash, addAddress and editAddress have no default Map overload.
     * Callers must build the ConcurrentHashMap themselves.
     */
    @POST("address/add")
    @FormUrlEncoded
    Observable<BaseData> addAddress(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("address/edit")
    @FormUrlEncoded
    Observable<BaseData> editAddress(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("address/del")
    @FormUrlEncoded
    Observable<BaseData> delAddress(@Field("token") String token, @Field("addressId") String addressId);


    @POST("areas/query")
    @FormUrlEncoded
    Observable<RegisterAreaData> getAreaList(@Field("pid") String pid);


    @POST("setting/feedback")
    @FormUrlEncoded
    Observable<BaseData> feedBack(@FieldMap ConcurrentHashMap<String, Object> params);

    /**
     * There are no parameters, so the method is not form-encoded. Retrofit still sends a POST, and
     * because a POST needs a body it sends an empty one.
     */
    @POST("order/express")
    Observable<LogisticData> getLogistic();

    /**
     * The form carries token, realname, contact and type under exactly those names. Any of them
     * passed as null is simply missing from the request.
     */
    @POST("setting/apply")
    @FormUrlEncoded
    Observable<BaseData> applyArea(@Field("token") String token, @Field("realname") String realname, @Field("contact") String contact,@Field("type")String type);

    //联系人信息
    @POST("user/contactInfo")
    @FormUrlEncoded
    Observable<ContractFriendList> contactInfo(@Field("token") String token,@Field("search") String search,@Field("contact") String contact);

    //团队管理
    @POST("user/Mygroup")
    @FormUrlEncoded
    Observable<TeamFriendList> teamFriend(@Field("token") String token,@Field("search") String search);

    //获取IM用户签名
    @POST("Im/getUserSig")
    @FormUrlEncoded
    Observable<BaseData> getUserSig(@Field("token") String token);

    /**
     * Posts to index/area. indexAreas further down posts the same two fields to index/areas, a
     * different path that parses into the same OneTownAreaData.
     */
    @POST("index/area")
    @FormUrlEncoded
    Observable<OneTownAreaData> indexArea(@Field("type") String type, @Field("pid") String pid);

    @POST("setting/sex")
    @FormUrlEncoded
    Observable<BaseData> settingSex(@Field("token") String token, @Field("userSex") String userSex);

    @POST("setting/avatar")
    Observable<BaseData> settingAvatar(@Query("token") String token, @Body() RequestBody file);
    //加入我们
    @POST("setting/weChats")
    Observable<MeJoinData> weChats();

    /**
     * The field name is sent exactly as the annotation spells it. The Java parameter name plays no
     * part in the request.
     */
    @POST("setting/brithday")
    @FormUrlEncoded
    Observable<BaseData> settingBrithday(@Field("token") String token, @Field("brithday") String brithday);

    @POST("setting/wechat")
    @FormUrlEncoded
    Observable<BaseData> settingWechat(@Field("token") String token, @Field("wxOpenId") String wxOpenId);

    @POST("setting/username")
    @FormUrlEncoded
    Observable<BaseData> settingUserName(@Field("token") String token, @Field("userName") String userName);

    /**
     * trueName and idcard ride in the query string next to the token, while the payload goes as
     * the raw body. A null query argument is dropped from the URL rather than sent empty.
     */
    @POST("setting/realname")
    Observable<BaseData> setRealname(@Query("token") String token, @Query("trueName") String trueName, @Query("idcard") String idcard, @Body() RequestBody file);


    /**
     * Each step of the phone change (old, verfiy, new, mod) is its own request. The interface
     * keeps no state between them, so the caller carries the token, phone and smsCode from one
     * call to the next.
     */
    @POST("phone/old")
    @FormUrlEncoded
    Observable<BaseData> getOldPhoneCode(@Field("token") String token);

    @POST("phone/verfiy")
    @FormUrlEncoded
    Observable<BaseData> getOldPhoneVerify(@Field("token") String token, @Field("smsCode") String smsCode);

    @POST("phone/new")
    @FormUrlEncoded
    Observable<BaseData> getNewPhoneCode(@Field("token") String token, @Field("userPhone") String userPhone);

    @POST("phone/mod")
    @FormUrlEncoded
    Observable<BaseData> getNewPhoneVerify(@Field("token") String token, @Field("userPhone") String userPhone, @Field("smsCode") String smsCode);

    /**
     * The type field is shared by passSms, passVerify and passMod. Nothing here ties the three
     * calls together, so the caller must send matching type values across the sequence.
     */
    @POST("pass/sms")
    @FormUrlEncoded
    Observable<BaseData> passSms(@Field("token") String token, @Field("type") String type);

    //发送忘记密码验证码
    @POST("foget/sms")
    @FormUrlEncoded
    Observable<BaseData> getForGetCode(@Field("userPhone") String userPhone);

    //密码找回验证
    @POST("foget/verify")
    @FormUrlEncoded
    Observable<BaseData> getForGetVerifyCode(@Field("userPhone") String userPhone, @Field("smsCode") String smsCode);

    //重置密码
    @POST("foget/reset")
    @FormUrlEncoded
    Observable<BaseData> getForGetReset(@Field("userPhone") String userPhone, @Field("password") String password);

    @POST("pass/verfiy")
    @FormUrlEncoded
    Observable<BaseData> passVerify(@Field("token") String token, @Field("type") String type, @Field("smsCode") String smsCode);

    @POST("pass/mod")
    @FormUrlEncoded
    Observable<BaseData> passMod(@Field("token") String token, @Field("type") String type, @Field("newPass") String newPass);

    @POST("login/sms")
    @FormUrlEncoded
    Observable<BaseData> getLoginCode(@Field("userPhone") String userPhone);

    /**
     * Overloaded by getLogin(Map<String, String>) further down. A ConcurrentHashMap<String,
     * Object> argument binds here, and a HashMap<String, String> binds there. A HashMap<String,
     * Object> matches neither and does not compile, because Java generic types are invariant.
     */
    @POST("login/sub")
    @FormUrlEncoded
    Observable<LoginData> getLogin(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("login/quick_sms")
    @FormUrlEncoded
    Observable<BaseData> quickSms(@Field("userPhone") String userPhone);

    /**
     * Logs in with wxOpenId as the only form field. No token is sent, so this call works before a
     * session exists.
     */
    @POST("login/quick_sub")
    @FormUrlEncoded
    Observable<LoginData> quickSub(@Field("wxOpenId") String wxOpenId);

    /**
     * A ConcurrentHashMap<String, Object> argument resolves here as the more specific overload.
     * Any other Map<String, Object>, such as a HashMap, goes to quickReg(Map) further down and is
     * sent as is, without being copied.
     */
    @POST("login/quick_reg")
    @FormUrlEncoded
    Observable<LoginData> quickReg(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("regsiter/sms")
    @FormUrlEncoded
    Observable<BaseData> getRegisterCode(@Field("userPhone") String userPhone);

    /**
     * Returns Observable<Object>. Whatever the configured converter builds from the reply is
     * handed back untyped, and the caller has to inspect it.
     */
    @POST("regsiter/agree")
    @FormUrlEncoded
    Observable<Object> getAgree(@Field("userPhone") String userPhone);

    @POST("regsiter/sub")
    @FormUrlEncoded
    Observable<BaseData> getRegister(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("setting/msg")
    @FormUrlEncoded
    Observable<SettingMsgData> settingMsg(@Field("token") String token);

    @POST("user/invite")
    @FormUrlEncoded
    Observable<InviteData> getInvite(@Field("token") String token);

    @POST("task/sign")
    @FormUrlEncoded
    Observable<SignData> getSign(@Field("token") String token);

    @POST("task/signlog")
    @FormUrlEncoded
    Observable<SignBillData> getSignBill(@Field("token") String token, @Field("page") String page);

    @POST("task/index")
    @FormUrlEncoded
    Observable<TaskIndexData> getTaskIndex(@Field("token") String token);

    /**
     * getTaskShare, getTaskCollect and getTaskCart each send only the token and return BaseData.
     * The three calls differ in nothing but the path.
     */
    @POST("task/share")
    @FormUrlEncoded
    Observable<BaseData> getTaskShare(@Field("token") String token);

    @POST("task/collect")
    @FormUrlEncoded
    Observable<BaseData> getTaskCollect(@Field("token") String token);

    @POST("task/cart")
    @FormUrlEncoded
    Observable<BaseData> getTaskCart(@Field("token") String token);

    @POST("user/moneybag")
    @FormUrlEncoded
    Observable<MoneyBagData> userMoneyBag(@Field("token") String token);

    @POST("user/cashlog")
    @FormUrlEncoded
    Observable<CashBillData> getCashBill(@Field("token") String token, @Field("page") String page);

    @POST("user/Scorelog")
    @FormUrlEncoded
    Observable<CoinBillData> userScoreLog(@Field("token") String token, @Field("page") String page);
    //红包排名
    @POST("pigmoney/ranking")
    @FormUrlEncoded
    Observable<PigRedPacketData> getPigRedPacket(@Field("token") String token, @Field("page") String page);

    /**
     * The two-string overload sends token and page. getInviteBill(page, limit, userId) further
     * down hits the same path with those three fields and no token field.
     */
    @POST("user/invitelog")
    @FormUrlEncoded
    Observable<InviteBillData> getInviteBill(@Field("token") String token, @Field("page") String page);

    @POST("score/log")
    @FormUrlEncoded
    Observable<ScoreBillData> getScoreBill(@Field("token") String token, @Field("page") String page);

    @POST("score/convert_log")
    @FormUrlEncoded
    Observable<ScoreConvertBillData> getScoreConvertBill(@Field("token") String token, @Field("page") String page);

    @POST("score/goods")
    @FormUrlEncoded
    Observable<ScoreGoodsData> getScoreGoods(@Field("token") String token, @Field("page") String page);

    @POST("score/convert")
    @FormUrlEncoded
    Observable<BaseData> getScoreConvert(@Field("token") String token, @Field("goodsId") String goodsId, @Field("addressId") String addressId);

    /**
     * No parameters, so the request is an empty-bodied POST, and the reply parses into ReasonData.
     */
    @POST("order/reason")
    Observable<ReasonData> orderReason();

    @POST("complain/sub")
    @FormUrlEncoded
    Observable<BaseData> orderComplain(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("order/cancel")
    @FormUrlEncoded
    Observable<BaseData> orderCancel(@FieldMap ConcurrentHashMap<String, Object> params);

    /**
     * orderRefund and orderRefund2 have identical signatures but different paths. Which endpoint
     * receives the map depends only on the method the caller picks.
     */
    @POST("order/refund")
    @FormUrlEncoded
    Observable<BaseData> orderRefund(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("order/refund2")
    @FormUrlEncoded
    Observable<BaseData> orderRefund2(@FieldMap ConcurrentHashMap<String, Object> params);

    /**
     * Like the other order actions here, this takes a ConcurrentHashMap. The default
     * orderConfirm(Map) further down adapts other map types.
     */
    @POST("order/receive")
    @FormUrlEncoded
    Observable<BaseData> orderConfirm(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("appraises/sub")
    @FormUrlEncoded
    Observable<BaseData> orderEvaluation(@FieldMap ConcurrentHashMap<String, Object> params);

    /**
     * The annotated overload for order/query. getOrderList(Map) further down copies any other map
     * into a ConcurrentHashMap and delegates here.
     */
    @POST("order/query")
    @FormUrlEncoded
    Observable<OrderListData> getOrderList(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("message/system")
    @FormUrlEncoded
    Observable<SystemMessageData> getSystemMessageList(@Field("token") String token, @Field("page") String page);

    @POST("message/activity")
    @FormUrlEncoded
    Observable<ActivityListData> getActivityMessageList(@Field("token") String token, @Field("page") String page);

    @POST("message/order")
    @FormUrlEncoded
    Observable<OrderMessageData> getOrderMessageList(@Field("token") String token, @Field("page") String page);

    @POST("message/server")
    @FormUrlEncoded
    Observable<MessageServerData> getMessagweServerList(@Field("token") String token, @Field("page") String page);

    /**
     * Sends only the message id, without a token.
     */
    @POST("message/info")
    @FormUrlEncoded
    Observable<MessageInfoData> getMessageInfo(@Field("id") String id);

    @POST("order/info")
    @FormUrlEncoded
    Observable<OrderInfoData> getOrderInfo(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * Card details arrive as one map, and each entry becomes a form field. Because the map is a
     * ConcurrentHashMap, a null entry cannot reach this call.
     */
    @POST("card/add")
    @FormUrlEncoded
    Observable<BaseData> addCard(@FieldMap ConcurrentHashMap<String, Object> params);

    /**
     * The token-carrying overload. getBankList(page) further down posts only page to the same
     * path.
     */
    @POST("card/banks")
    @FormUrlEncoded
    Observable<BankListData> getBankList(@Field("token") String token, @Field("page") String page);

    @POST("card/list")
    @FormUrlEncoded
    Observable<CardListData> getCardList(@Field("token") String token, @Field("page") String page);

    @POST("card/sms")
    @FormUrlEncoded
    Observable<BaseData> getCardCode(@Field("token") String token, @Field("accPhone") String accPhone);

    /**
     * This getCardInfo posts token and id to card/info and returns CardInfoData. The one-argument
     * getCardInfo right below goes to a different path.
     */
    @POST("card/info")
    @FormUrlEncoded
    Observable<CardInfoData> getCardInfo(@Field("token") String token, @Field("id") String id);


    /**
     * Shares its name with the card/info call above but targets User/cardInfo and returns
     * ShopCardHelpData. Passing one argument picks this path; passing two picks the other.
     */
    @POST("User/cardInfo")
    @FormUrlEncoded
    Observable<ShopCardHelpData> getCardInfo(@Field("token") String token);

    @POST("card/del")
    @FormUrlEncoded
    Observable<BaseData> delCard(@Field("token") String token, @Field("id") String id);

    @POST("question/list")
    @FormUrlEncoded
    Observable<QuestionListData> getQuestionList(@Field("type") String type, @Field("page") String page);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @POST("question/type")
    Observable<QuestionTypeData> getQuestionType();

    @POST("question/info")
    @FormUrlEncoded
    Observable<QuestionInfoData> getQuestionInfo(@Field("id") String id);

    @POST("money/type")
    Observable<MoneyTypeData> getMoneyType();

    /**
     * The filter fields for the money log come from the map. There is no default Map overload, so
     * the caller builds the ConcurrentHashMap.
     */
    @POST("money/log")
    @FormUrlEncoded
    Observable<MoneyListData> getMoneyList(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("money/info")
    @FormUrlEncoded
    Observable<MoneyInfoData> getMoneyInfo(@Field("id") String id);

    @POST("article/type")
    Observable<BusinessSchoolTypeData> getBusinessSchoolType();

    @POST("article/list")
    @FormUrlEncoded
    Observable<BusinessSchoolListData> getBusinessSchoolList(@Field("type") String type, @Field("page") String page);

    @POST("article/info")
    @FormUrlEncoded
    Observable<BusinessSchoolInfoData> getBusinessSchoolInfo(@Field("articleId") String articleId);

    @POST("complain/info")
    @FormUrlEncoded
    Observable<ComplaintInfoData> getComplaintInfo(@Field("token") String token, @Field("id") String id);

    @POST("complain/my")
    @FormUrlEncoded
    Observable<ComplaintListData> getComplaintList(@Field("token") String token, @Field("page") String page);

    /**
     * Posts to coupon/coupon and returns CouponCenterListData. Adding a type argument selects the
     * overload below, which posts to user/coupon instead.
     */
    @POST("coupon/coupon")
    @FormUrlEncoded
    Observable<CouponCenterListData> getCouponList(@Field("token") String token, @Field("page") String page);

    /**
     * Same name as the coupon/coupon call above. The extra type argument switches the path to
     * user/coupon and the result to CouponListData.
     */
    @POST("user/coupon")
    @FormUrlEncoded
    Observable<CouponListData> getCouponList(@Field("token") String token, @Field("type") String type, @Field("page") String page);

    /**
     * Posts to coupon/get_coupon. getCoupon right below sends the same two fields to
     * shop/get_coupon.
     */
    @POST("coupon/get_coupon")
    @FormUrlEncoded
    Observable<BaseData> get_coupon(@Field("token") String token, @Field("couponId") String couponId);

    /**
     * Posts to shop/get_coupon. The token-less getCoupon(couponId) further down uses the same path
     * without a token field.
     */
    @POST("shop/get_coupon")
    @FormUrlEncoded
    Observable<BaseData> getCoupon(@Field("token") String token, @Field("couponId") String couponId);

    @POST("appraises/my")
    @FormUrlEncoded
    Observable<EvaluatedListData> getEvaluatedList(@Field("token") String token, @Field("page") String page);

    @POST("order/getkdinfo")
    @FormUrlEncoded
    Observable<ExpressListBean> getKdInfo(@Field("token") String token, @Field("id") String id);

    @POST("user/follow")
    @FormUrlEncoded
    Observable<FollowData> getFollow(@Field("token") String token, @Field("page") String page);

    @POST("user/collect")
    @FormUrlEncoded
    Observable<CollectionData> getCollection(@Field("token") String token, @Field("page") String page);

    @POST("user/healthy")
    @FormUrlEncoded
    Observable<HealthyListData> getHealthyList(@Field("token") String token, @Field("page") String page);

    @POST("healthy/goods")
    @FormUrlEncoded
    Observable<HealthStewardData> getHealthSteward(@Field("token") String token, @Field("page") String page);

    @POST("healthy/info")
    @FormUrlEncoded
    Observable<HealthDetailData> getHealthDetail(@Field("token") String token, @Field("id") String id);

    /**
     * The health purchase reuses UniversityBuyData as its reply type, just as universityBuy does.
     */
    @POST("healthy/buy")
    @FormUrlEncoded
    Observable<UniversityBuyData> healthBuy(@Field("token") String token, @Field("id") String id);

    /**
     * The Java parameter is named payNo, but the form field is orderNo, because only the
     * annotation value reaches the wire.
     */
    @POST("healthy/payments")
    @FormUrlEncoded
    Observable<PayTypeData> healthPayments(@Field("token") String token, @Field("orderNo") String payNo);

    /**
     * healthPay, lifePay, rankPay, universityPay and orderPay all return PayData from a
     * ConcurrentHashMap of fields. Each has a default Map overload further down.
     */
    @POST("healthy/pay")
    @FormUrlEncoded
    Observable<PayData> healthPay(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("rank/get_card")
    @FormUrlEncoded
    Observable<BaseData> rankGetCard(@Field("token") String token, @Field("addressId") String addressId);

    @POST("rank/index")
    @FormUrlEncoded
    Observable<EquityData> getRankIndex(@Field("token") String token);

    @POST("rank/payments")
    @FormUrlEncoded
    Observable<EquityPayMentsData> getPayMents(@Field("token") String token);

    /**
     * The path is shop/online, whatever the method name suggests; only the path string decides
     * what is requested.
     */
    @POST("shop/online")
    @FormUrlEncoded
    Observable<PayData> rankPay(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("life/orders")
    @FormUrlEncoded
    Observable<SmartLifeListData> getSmartLifeList(@Field("token") String token, @Field("page") String page);

    @POST("life/order_info")
    @FormUrlEncoded
    Observable<SmartLifeOrderInfoData> getSmartLifeOrderInfo(@Field("id") String id);

    /**
     * The parameter is named id but is sent as catId.
     */
    @POST("life/brands")
    @FormUrlEncoded
    Observable<SmartLifeData> getSmartLifeShops(@Field("catId") String id);

    /**
     * Same shape and reply type as getSmartLifeShops, but posts to third/brands.
     */
    @POST("third/brands")
    @FormUrlEncoded
    Observable<SmartLifeData> getCosmicShops(@Field("catId") String id);

    /**
     * num goes out as a string, so a quantity of 2 is sent as num=2. No range check happens on
     * this side.
     */
    @POST("life/buy")
    @FormUrlEncoded
    Observable<SmartLifeBuyData> smartLifeBuyAtOnce(@Field("token") String token, @Field("id") String id, @Field("num") String num);

    @POST("life/pay")
    @FormUrlEncoded
    Observable<PayData> lifePay(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("life/payments")
    @FormUrlEncoded
    Observable<PayTypeData> lifePayments(@Field("token") String token, @Field("orderNo") String orderNo);

    @POST("university/info")
    @FormUrlEncoded
    Observable<UniversityDetailData> getUniversityDetail(@Field("token") String token, @Field("id") String id);

    @POST("university/buy")
    @FormUrlEncoded
    Observable<UniversityBuyData> universityBuy(@Field("token") String token, @Field("id") String id);

    /**
     * As in healthPayments, the payNo parameter is sent under the field name orderNo.
     */
    @POST("university/payments")
    @FormUrlEncoded
    Observable<PayTypeData> universityPayments(@Field("token") String token, @Field("orderNo") String payNo);

    @POST("university/pay")
    @FormUrlEncoded
    Observable<PayData> universityPay(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("university/goods")
    @FormUrlEncoded
    Observable<SmartUniversityData> getSmartUniversity(@Field("token") String token, @Field("page") String page);

    @POST("user/university")
    @FormUrlEncoded
    Observable<UniversityListData> getUniversityList(@Field("token") String token, @Field("page") String page);

    @POST("cart/add")
    @FormUrlEncoded
    Observable<BaseData> addCart(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("cart/goods")
    @FormUrlEncoded
    Observable<BuyCarData> getBuyCarLists(@Field("token") String token);

    /**
     * Five fields go out in one update. Retrofit drops any field passed as null, so a null
     * goodsSpecId simply does not appear in the form.
     */
    @POST("cart/mod")
    @FormUrlEncoded
    Observable<BaseData> modifyBuyCarLists(@Field("token") String token, @Field("isCheck") String isCheck, @Field("buyNum") String buyNum,
                                           @Field("id") String id, @Field("goodsSpecId") String goodsSpecId);

    @POST("cart/check")
    @FormUrlEncoded
    Observable<BaseData> cartCheck(@Field("token") String token, @Field("cartId") String cartId, @Field("check") String check);

    @POST("cart/del")
    @FormUrlEncoded
    Observable<BaseData> cartDel(@Field("token") String token, @Field("cartId") String cartId);

    /**
     * Seven fields feed the order preview. Any of them passed as null, such as liveId when not
     * needed, is left out of the form rather than sent empty.
     */
    @POST("order/preview")
    @FormUrlEncoded
    Observable<ConfirmOrderData> getConfirmOrder(@Field("token") String token, @Field("type") String type, @Field("goodsId") String goodsId,
                                                 @Field("goodsSpecId") String goodsSpecId, @Field("buyNum") String buyNum,
                                                 @Field("addressId") String addressId, @Field("liveId") String liveId);

    /**
     * Each subscription sends a fresh POST, because Retrofit's RxJava adapter executes a new call
     * for every subscriber. Subscribing twice, or retrying the Observable, submits the order
     * again.
     */
    @POST("order/submit")
    @FormUrlEncoded
    Observable<CommitOrderData> commitOrder(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("order/pay")
    @FormUrlEncoded
    Observable<PayData> orderPay(@FieldMap ConcurrentHashMap<String, Object> params);

    /**
     * The batchId parameter is sent under the field name isBatch.
     */
    @POST("order/payments")
    @FormUrlEncoded
    Observable<PayTypeData> orderPayments(@Field("token") String token, @Field("orderNo") String payNo, @Field("isBatch") String batchId);

    @POST("goods/boutique_info")
    @FormUrlEncoded
    Observable<BoutiqueShopDetailData> getBoutiqueInfo(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("goods/direct_info")
    @FormUrlEncoded
    Observable<OverseaseDetailData> getDirectInfo(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("goods/overseas_info")
    @FormUrlEncoded
    Observable<OverseaseDetailData> getOverseasInfo(@FieldMap ConcurrentHashMap<String, Object> params);


    /**
     * Mirrors getConfirmOrder for a seckill item: seckillId replaces goodsId, and there is no type
     * or liveId field.
     */
    @POST("seckill/preview")
    @FormUrlEncoded
    Observable<ConfirmOrderData> seckillPreview(@Field("token") String token, @Field("seckillId") String seckillId,
                                                @Field("goodsSpecId") String goodsSpecId, @Field("buyNum") String buyNum, @Field("addressId") String addressId);

    /**
     * Same shape as seckillPreview, but keyed by grouponId and sent to group/preview. Both return
     * ConfirmOrderData, so one screen can render either preview.
     */
    @POST("group/preview")
    @FormUrlEncoded
    Observable<ConfirmOrderData> groupPreview(@Field("token") String token, @Field("grouponId") String grouponId,
                                              @Field("goodsSpecId") String goodsSpecId, @Field("buyNum") String buyNum, @Field("addressId") String addressId);

    @POST("seckill/submit")
    @FormUrlEncoded
    Observable<CommitOrderData> seckillSubmit(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("group/submit")
    @FormUrlEncoded
    Observable<CommitOrderData> groupSubmit(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("group/query")
    @FormUrlEncoded
    Observable<AssembleListData> getAssembleList(@Field("token") String token, @Field("grouponsStatus") String grouponsStatus,
                                                 @Field("page") String page);

    @POST("group/info")
    @FormUrlEncoded
    Observable<AssembleInfoData> getAssembleInfo(@Field("token") String token, @Field("orderId") String orderId);


    @POST("order/image")
    Observable<ImgUpData> upLoadImg(@Query("token") String token, @Body() RequestBody file);

    /**
     * Posts to Associate/uploadImage, a different path from order/image, but parses into the same
     * ImgUpData.
     */
    @POST("Associate/uploadImage")
    Observable<ImgUpData> upLoadImage(@Query("token") String token, @Body() RequestBody file);
    /**
     * Multipart request in which each element of partList becomes one part, carrying its own
     * headers and name. An empty list leaves no parts, and OkHttp refuses to build a multipart
     * body without parts.
     */
    @POST("Associate/uploadImages")
    @Multipart
    Observable<ImgUpData> uploadImages(@Part List<MultipartBody.Part> partList);

    /**
     * The argument fills the first path segment, so "goods" yields goods/cates relative to the
     * base URL. Retrofit percent-encodes the value, so a '/' inside it becomes %2F instead of
     * adding a segment. A null value fails the request.
     */
    @POST("{path}/cates")
    Observable<GoodsCatesBean> getGoodsCates(@Path("path") String path);

    /**
     * page and is_recom are ints written as decimal strings, for example page=1&is_recom=0 for
     * arguments 1 and 0.
     */
    @FormUrlEncoded
    @POST("live/listing")
    Observable<LiveListData> getLiveListing(@Field("token") String token, @Field("page") int page, @Field("is_recom") int is_recom);

    @FormUrlEncoded
    @POST("lucky/info")
    Observable<LuckyWheelData> getLuckyInfo(@Field("token") String token, @Field("page") String page);

    @FormUrlEncoded
    @POST("lucky/get")
    Observable<LuckyGetData> luckyGet(@Field("token") String token);

    @FormUrlEncoded
    @POST("lucky/log")
    Observable<LuckyRecordData> luckyPrizeRecord(@Field("token") String token,@Field("page")String page);

    /**
     * Takes the ConcurrentHashMap directly. luckyReceive(Map) further down accepts any other map.
     */
    @POST("lucky/receive")
    @FormUrlEncoded
    Observable<BaseData> luckyReceive(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("score/goods_info")
    @FormUrlEncoded
    Observable<PigMoneyGoodsInfoData> getPigMoneyGoodsInfo(@Field("id") String id);

    //晒单评价
    @POST("appraises/goods")
    @FormUrlEncoded
    Observable<GoodsAppraisesData> getGoodsAppraises(@FieldMap ConcurrentHashMap<String, Object> params);


    /*****直播*****/
    //打赏礼物列表
    @POST("Live/gift")
    Observable<LiveGiftData> giftList();

    @POST("live/live_agree")
    @FormUrlEncoded
    Observable<LiveHelpData> getLiveAgree(@Field("token") String token);

    @POST("live/fen_list")
    @FormUrlEncoded
    Observable<MyFansData> liveFenList(@Field("token") String token,@Field("page")String page);

    @POST("live/follow_list")
    @FormUrlEncoded
    Observable<FollowLiveData> getFollowLive(@Field("token") String token, @Field("page") String page);

    /**
     * followLive and online each take a type field that this interface passes through untouched.
     * The caller decides the meaning by the value it sends.
     */
    @POST("live/followLive")
    @FormUrlEncoded
    Observable<BaseData> followLive(@Field("token") String token,@Field("liveId")String liveId,@Field("type") String type);

    @POST("live/online")
    @FormUrlEncoded
    Observable<BaseData> online(@Field("token") String token,@Field("liveId")String liveId,@Field("type") String type);

    /**
     * No parameters; the live statistics come back parsed as WelfareMapData.
     */
    @POST("live/total")
    Observable<WelfareMapData> getLiveTotal();

    //资讯列表
    @POST("live/communal")
    @FormUrlEncoded
    Observable<WelfareNewData> getNews(@Field("page") String page);

    //资讯详情
    @POST("live/communal_info")
    @FormUrlEncoded
    Observable<WelfareNewInfoData> getNewsInfo(@Field("id") String id);

    @POST("Live/live_info")
    @FormUrlEncoded
    Observable<LiveInfoData>  liveInfo(@Field("token") String token,@Field("liveId") String liveId);

    @POST("Live/live_goods")
    @FormUrlEncoded
    Observable<LiveGoodsData>  liveGoods(@Field("token") String token,@Field("liveId") String liveId,@Field("page") String page);

    @POST("Live/click")
    @FormUrlEncoded
    Observable<BaseData> liveClick(@Field("token") String token,@Field("liveId") String liveId);

    //购买礼物
    @POST("Live/dopay")
    @FormUrlEncoded
    Observable<BaseData> buyGift(@Field("token") String token,@Field("liveId") String liveId,@Field("gift_id") String gift_id);

    @POST("user/currency")
    @FormUrlEncoded
    Observable<CurrencyData> currency(@Field("token") String token);

    /**
     * Returns PayData, the same reply type as the order and service payment calls, from a plain
     * three-field form.
     */
    @POST("user/dopay")
    @FormUrlEncoded
    Observable<PayData> currencyPay(@Field("token") String token,@Field("currency_id") String currency_id,@Field("type") String type);

    /**
     * Posts to Live/stopLive with a liveId. liveEnd below posts only the token to live/end.
     */
    @POST("Live/stopLive")
    @FormUrlEncoded
    Observable<BaseData> liveStop(@Field("token") String token,@Field("liveId") String liveId);

    //下播
    @POST("live/end")
    @FormUrlEncoded
    Observable<BaseData> liveEnd(@Field("token") String token);

    //分享直播数据
    @POST("live/liveInfo")
    @FormUrlEncoded
    Observable<GoodsShareData> getLiveInfo(@Field("token") String token,@Field("type")int type,@Field("page")int page);

    @POST("live/isLive")
    @FormUrlEncoded
    Observable<LiveRuleData>  isLive(@Field("token") String token);

    //直播榜单
    @POST("live/liveActive")
    @FormUrlEncoded
    Observable<LiveActiveData> getLiveActive(@Field("token") String token,@Field("page")int page);

    //直播观众列表
    @POST("live/onlineInfo")
    @FormUrlEncoded
    Observable<OnlineInfoData>  onlineInfo(@Field("token") String token,@Field("liveId") String liveId,@Field("page") String page);

    //主播开始直播
    @POST("live/start")
    @FormUrlEncoded
    Observable<StartLiveData>  liveStart(@Field("token") String token,@Field("title")String title,@Field("live_background")String live_background);

    //直播间设置信息
    @POST("live/liveMess")
    @FormUrlEncoded
    Observable<LiveSettingData>getLiveMess(@Field("token") String token);

    //设置
    @POST("live/setLive")
    @FormUrlEncoded
    Observable<BaseData>setLiveInfo(@FieldMap ConcurrentHashMap<String, Object> params);

    //结束直播
    @POST("Live/endLive")
    @FormUrlEncoded
    Observable<BaseData>commentLive(@Field("token") String token,@Field("liveId")String liveId,@Field("shopId")String shopId,
                                    @Field("star_level")String star_level,@Field("live_comment")String live_comment);

    @POST("Associate/lookNews")
    @FormUrlEncoded
    Observable<LookNewsData> lookNews(@Field("token") String token);

    @POST("Associate/allNewsDel")
    @FormUrlEncoded
    Observable<BaseData> allNewsDel(@Field("token") String token);

    /**
     * The token form returns SquareGoodData. The token-less delInfo(ass_id) further down hits the
     * same path but parses into StatusData.
     */
    @POST("Associate/delInfo")
    @FormUrlEncoded
    Observable<SquareGoodData> delInfo(@Field("token") String token,@Field("ass_id") String ass_id);

    /*****直播end****/

    @POST("shop/index")
    @FormUrlEncoded
    Observable<MerchantDetailData> getShopIndex(@Field("token") String token, @Field("shopId") String shopId);

    /**
     * shop/info with token and shopId. Like getShopIndex, it has no shared state with the other
     * shop calls.
     */
    @POST("shop/info")
    @FormUrlEncoded
    Observable<MerchantInfoData> getShopInfo(@Field("token") String token, @Field("shopId") String shopId);

    @POST("shop/goods")
    @FormUrlEncoded
    Observable<MerchantGoosData> getShopGoods(@Field("shopId") String shopId, @Field("page") String page, @Field("order") String order);

    @POST("shop/goods_new")
    @FormUrlEncoded
    Observable<MerchantGoosData> getShopGoodsNew(@Field("shopId") String shopId, @Field("page") String page);

    /**
     * One of the few calls that declare a type argument on BaseData, here BaseData<String>, so the
     * converter must produce a String payload.
     */
    @POST("shop/collect")
    @FormUrlEncoded
    Observable<BaseData<String>> getShopCollect(@Field("token") String token, @Field("shopId") String shopId);

    @POST("shop/coupon")
    @FormUrlEncoded
    Observable<MerchantShopCouponData> getShopCoupon(@Field("token") String token, @Field("shopId") String shopId);

    @POST("goods/brands")
    @FormUrlEncoded
    Observable<AllBrandData> getAllBrand(@Field("page") String page, @Field("catId") String catId);

    @POST("goods/brand_goods")
    @FormUrlEncoded
    Observable<BrandGoodsListData> getBrandGoods(@Field("page") String page, @Field("brandId") String brandId);

    @POST("goods/groupons_info")
    @FormUrlEncoded
    Observable<RemoveBrandGoodsDetailData> getGrouponsInfo(@FieldMap ConcurrentHashMap<String, Object> params);

    /**
     * Unlike most list calls, page is an int here.
     */
    @POST("goods/grouponing")
    @FormUrlEncoded
    Observable<GroupListData> grouponingList(@Field("token") String token, @Field("grouponId") String grouponId,
                                             @Field("page") int page);

    @POST("goods/grouponing_info")
    @FormUrlEncoded
    Observable<GroupMemberData> grouponingInfo(@Field("grouponOrderId") String grouponOrderId);

    /**
     * catId and page go out as strings alongside the token. The reply is parsed into
     * RemoveBrandGoodsData.
     */
    @POST("goods/groupons")
    @FormUrlEncoded
    Observable<RemoveBrandGoodsData> getRemoveBrandGoods(@Field("token") String token, @Field("catId") String catId,
                                                   @Field("page") String page);

    /**
     * The path starts with Shop in upper case, as written. Paths are sent verbatim, without any
     * case change.
     */
    @POST("Shop/listing")
    @FormUrlEncoded
    Observable<SearchShopData> getShopList(@Field("token") String token, @Field("keyword") String keyword,
                                           @Field("page") String page);

    @POST("goods/tail")
    @FormUrlEncoded
    Observable<TailClearanceData> getTailClearance(@Field("token") String token,@Field("page")String page);

    @POST("goods/tail_info")
    @FormUrlEncoded
    Observable<TailClearnceDetailData> getTailInfo(@FieldMap ConcurrentHashMap<String, Object> params);

    /**
     * goods/{path} with a caller-chosen last segment. Five arguments select this token-carrying
     * overload, and four select the one further down. The segment is percent-encoded, so it must
     * be a single segment and must not be null.
     */
    @POST("goods/{path}")
    @FormUrlEncoded
    Observable<BoutiqueShopData> getBoutiqueShop(@Path("path") String path, @Field("token") String token,
                                                 @Field("catId") String catId, @Field("page") String page, @Field("type") String type);

    /**
     * Posts to goods/direct, not goods/overseas. getGoodsOverSeas(Map) further down copies other
     * maps into the ConcurrentHashMap this overload requires.
     */
    @POST("goods/direct")
    @FormUrlEncoded
    Observable<OverseasData> getGoodsOverSeas(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("goods/exclusive")
    @FormUrlEncoded
    Observable<MembershipExclusiveData> getMembershipGoods(@Field("token") String token, @Field("page") String page, @Field("catId") String catId);

    @POST("goods/exclusive_info")
    @FormUrlEncoded
    Observable<MembershipExclusiveDetailData> getExclusiveInfo(@FieldMap ConcurrentHashMap<String, Object> params);


    /**
     * indexGoodsCateInfo and indexGoodsList take arbitrary field maps and both parse into
     * HomeCategoryListData, differing only by path.
     */
    @POST("Index/goodsCateInfo")
    @FormUrlEncoded
    Observable<HomeCategoryListData> indexGoodsCateInfo(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("Index/goodsList")
    @FormUrlEncoded
    Observable<HomeCategoryListData> indexGoodsList(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("Index/GoodsCats")
    @FormUrlEncoded
    Observable<HomeCategoryData> indexGoodsCats(@Field("catId") String catId);

    /**
     * The token-carrying overload, taking an int page. goodsOverseas(page, countryId, type)
     * further down drops the token field.
     */
    @POST("goods/overseas")
    @FormUrlEncoded
    Observable<OverSeasListData> goodsOverseas(@Field("token") String token, @Field("page") int page, @Field("countryId") String countryId, @Field("type") String type);

    @POST("goods/overseas_city")
    @FormUrlEncoded
    Observable<OverSeasCityData> goodsOverseasCity(@Field("token") String token);

    /**
     * Sends only an int page and reuses MembershipExclusiveData as its reply type.
     */
    @POST("goods/socialGoods")
    @FormUrlEncoded
    Observable<MembershipExclusiveData> goodsSocialGoods(@Field("page") int page);

    @POST("goods/seckill_info")
    @FormUrlEncoded
    Observable<SecondKillDetailData> seckillDetail(@Field("token") String token, @Field("seckillId") String seckillId,
                                                   @Field("areaId") String areaId);

    /**
     * seckillTip carries seckillId and a type field passed through as given. The reply is a plain
     * BaseData.
     */
    @POST("goods/seckill_tip")
    @FormUrlEncoded
    Observable<BaseData> seckillTip(@Field("token") String token, @Field("seckillId") String seckillId,
                                    @Field("type") String type);

    @POST("user/dealStatus")
    @FormUrlEncoded
    Observable<BaseData> nearDealStatus(@Field("token") String token);

    /**
     * Four fields: token, seat, userSex and an int page. Any null String among them is omitted
     * from the form.
     */
    @POST("user/nearPerson")
    @FormUrlEncoded
    Observable<NearListData> nearFriendList(@Field("token") String token, @Field("seat") String seat, @Field("userSex") String userSex, @Field("page") int page);

    @POST("live/addsocial")
    @FormUrlEncoded
    Observable<BaseData> liveAddsocial(@Field("token") String token, @Field("goodsId") String goodsId, @Field("social_price") String social_price);

    /**
     * Extends liveAddsocial's fields with status. Both send social_price as a string, so decimal
     * formatting is the caller's choice.
     */
    @POST("live/upsocial")
    @FormUrlEncoded
    Observable<BaseData> liveUpsocial(@Field("token") String token, @Field("goodsId") String goodsId, @Field("social_price") String social_price, @Field("status") String status);

    @POST("live/topsocial")
    @FormUrlEncoded
    Observable<BaseData> liveTopsocial(@Field("token") String token, @Field("goodsId") String goodsId, @Field("social_is_top") String social_is_top);

    @POST("live/delgoods")
    @FormUrlEncoded
    Observable<BaseData> liveDelGoods(@Field("token") String token, @Field("type") String type, @Field("goodsId") String goodsId);

    @POST("Associate/apply")
    @FormUrlEncoded
    Observable<BaseData> associateApply(@FieldMap ConcurrentHashMap<String, Object> params);

    /**
     * No parameters; an empty-bodied POST returns the keyword list.
     */
    @POST("search/keywords")
    Observable<SearchKeyWordData> searchKeyWord();

    @POST("search/goods")
    @FormUrlEncoded
    Observable<SearchGoodsListData> searchGoods(@Field("keyword") String keyword, @Field("page") String page);

    /**
     * Free-form search fields from a map. The reply shares SearchGoodsListData with searchGoods,
     * so both results can be rendered alike.
     */
    @POST("shop/search")
    @FormUrlEncoded
    Observable<SearchGoodsListData> shopSearch(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("goods/collect")
    @FormUrlEncoded
    Observable<BaseData> getGoodsCollect(@Field("token") String token, @Field("goodsId") String goodsId);

    @POST("index/images")
    @FormUrlEncoded
    Observable<AdData> indexImages(@Field("type") String type);

    @POST("goods/index")
    @FormUrlEncoded
    Observable<GoodsIndexData> getGoodsIndex(@Field("token") String token, @Field("page") int page);

    /**
     * The four listing calls here send only category and paging fields, never a token, and each
     * parses into its own data class.
     */
    @POST("taobao/listing")
    @FormUrlEncoded
    Observable<TaoBaoGoodsData> getTBListing(@Field("cateName") String cateName, @Field("page") String page, @Field("type") String type);

    @POST("Jingdong/listing")
    @FormUrlEncoded
    Observable<JingDongGoodsData> getJDListing(@Field("cateId") String cateId, @Field("page") String page);

    @POST("pinduoduo/listing")
    @FormUrlEncoded
    Observable<PinDuoDuoGoodsData> getPDDListing(@Field("cateId") String cateId, @Field("page") String page);

    @POST("taobao/jhs_listing")
    @FormUrlEncoded
    Observable<JuHuaSuanData> getJHSListing(@Field("page") String page);

    /**
     * life/goods is keyed by brandId and parses into TicketListData.
     */
    @POST("life/goods")
    @FormUrlEncoded
    Observable<TicketListData> getShopDetails(@Field("token") String token, @Field("brandId") String brandId);

    @POST("raffle/index")
    @FormUrlEncoded
    Observable<OneYuanDrawData> getOneYuanInfo(@Field("page")String page);

    @POST("raffle/info")
    @FormUrlEncoded
    Observable<OneYuanDetailData> raffleInfo(@Field("raffleId") String raffleId);

    /**
     * The raffle purchase takes a ConcurrentHashMap. raffleSub(Map) further down adapts other map
     * types.
     */
    @POST("raffle/sub")
    @FormUrlEncoded
    Observable<OneYuanBuyData> raffleSub(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("raffle/log")
    @FormUrlEncoded
    Observable<OneYuanRecordData> getOneYuanRecords(@Field("token")String token,@Field("page")String page);

    @POST("castellan/index")
    @FormUrlEncoded
    Observable<CityLordListData> getCityLordList(@Field("token") String token);

    @POST("pigmoney/get")
    @FormUrlEncoded
    Observable<RobMoneyData> robPigRedPacket(@Field("token") String token);

    /**
     * The token-carrying form of getHomeIndex. The no-argument getHomeIndex() further down sends
     * no body fields.
     */
    @POST("index/index")
    @FormUrlEncoded
    Observable<HomeData> getHomeIndex(@Field("token") String token);

    @POST("index/financeList")
    @FormUrlEncoded
    Observable<FinanceListData> financeList(@Field("token") String token);

    @POST("index/conceal")
    Observable<ConcealData> getConceal();

    @POST("Associate/index")
    @FormUrlEncoded
    Observable<SquareListData> associateIndex(@Field("token") String token, @Field("page") int page);

    /**
     * Takes a ConcurrentHashMap, and no default Map overload exists for it.
     */
    @POST("goods/seckill")
    @FormUrlEncoded
    Observable<GoodsSecondKillData> getGoodsSecKill(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("Friends/listing")
    @FormUrlEncoded
    Observable<ContactBookData> listing(@Field("token") String token, @Field("keyword") String keyword);

    @POST("Friends/infoFriends")
    @FormUrlEncoded
    Observable<FriendDetailData> infoFriends(@Field("token") String token, @Field("youId") String youId);

    @POST("Friends/listingGroup")
    @FormUrlEncoded
    Observable<GroupChatListData> listingGroup(@Field("token") String token);

    @POST("Friends/listingBlack")
    @FormUrlEncoded
    Observable<BlackListData> listingBlack(@Field("token") String token);

    @POST("Friends/addApply")
    @FormUrlEncoded
    Observable<BaseData> addApply(@Field("token") String token, @Field("youId") String youId, @Field("content") String content);

    /**
     * setBlack passes type through unchanged. The same call and path serve whatever values the
     * caller sends.
     */
    @POST("Friends/setBlack")
    @FormUrlEncoded
    Observable<BaseData> setBlack(@Field("token") String token, @Field("youId") String youId, @Field("type") String type);

    /**
     * Posts to user/setFriend but parses the reply as MeData, the user-home type.
     */
    @POST("user/setFriend")
    @FormUrlEncoded
    Observable<MeData> setFriend(@Field("token") String token, @Field("is_show_friend") String is_show_friend);

    @POST("Friends/setNickName")
    @FormUrlEncoded
    Observable<BaseData> setNickName(@Field("token") String token, @Field("youId") String youId, @Field("nickName") String nickName);

    @POST("Friends/infoGroup")
    @FormUrlEncoded
    Observable<GroupInfoData> infoGroup(@Field("token") String token, @Field("groupsId") String groupsId);

    @POST("Friends/listingGroupUser")
    @FormUrlEncoded
    Observable<GroupMemberListData> listingGroupUser(@Field("token") String token, @Field("groupsId") String groupsId);

    /**
     * Group deletion lives under the Im/ path, not Friends/, unlike the other group calls.
     */
    @POST("Im/delGroup")
    @FormUrlEncoded
    Observable<BaseData> delGroup(@Field("token") String token, @Field("groupsId") String groupsId);

    /**
     * Parses into BlackListData even though it renames a group member. The reply type is whatever
     * this annotation line declares.
     */
    @POST("Friends/setGroupUserNickName")
    @FormUrlEncoded
    Observable<BlackListData> setGroupUserNickName(@Field("token") String token, @Field("groupsId") String groupsId, @Field("nickName") String nickName);

    /**
     * The new group name is sent in a field called nickName.
     */
    @POST("Friends/setGroupName")
    @FormUrlEncoded
    Observable<BaseData> setGroupName(@Field("token") String token, @Field("groupsId") String groupsId, @Field("nickName") String nickName);

    /**
     * token and groupsId go in the query string and the image in the raw body, so the call cannot
     * be form-encoded.
     */
    @POST("Friends/setGroupImage")
    Observable<SetGroupImgData> setGroupImage(@Query("token") String token, @Query("groupsId") String groupsId, @Body() RequestBody file);

    @POST("Friends/transformGroup")
    @FormUrlEncoded
    Observable<TransfromGroupIdData> transformGroup(@Field("token") String token, @Field("groupsId") String groupsId);

    @POST("user/is_Friend")
    @FormUrlEncoded
    Observable<StatusData> isFriend(@Field("token") String token, @Field("youId") String youId);

    /**
     * addGroupsUserListing reuses ContactBookData, the reply type of the contact listing call.
     */
    @POST("Friends/addGroupsUserListing")
    @FormUrlEncoded
    Observable<ContactBookData> addGroupsUserListing(@Field("token") String token, @Field("groupsId") String groupsId);

    @POST("Friends/listingGroupUserTwo")
    @FormUrlEncoded
    Observable<GroupMemberManagerData> listingGroupUserTwo(@Field("token") String token, @Field("groupsId") String groupsId);

    /**
     * keyword is a String and page an int. A null keyword is dropped from the form.
     */
    @POST("Friends/listingSearch")
    @FormUrlEncoded
    Observable<AddFriendData> listingSearch(@Field("token") String token, @Field("keyword") String keyword, @Field("page") int page);

    @POST("Friends/infoSearch")
    @FormUrlEncoded
    Observable<AddFriendDetailData> infoSearch(@Field("token") String token, @Field("youId") String youId);

    @POST("Friends/listingApply")
    @FormUrlEncoded
    Observable<NewFriendListData> listingApply(@Field("token") String token, @Field("keyword") String keyword, @Field("page") int page);

    @POST("Friends/infoApply")
    @FormUrlEncoded
    Observable<VerifyNewFriendData> infoApply(@Field("token") String token, @Field("youId") String youId);

    /**
     * setLook and setLookMy send the same three fields to different paths, and both parse into
     * LookNewsData.
     */
    @POST("Friends/setLook")
    @FormUrlEncoded
    Observable<LookNewsData> setLook(@Field("token") String token, @Field("youId") String youId, @Field("type") String type);

    @POST("Friends/setLookMy")
    @FormUrlEncoded
    Observable<LookNewsData> setLookMy(@Field("token") String token, @Field("youId") String youId, @Field("type") String type);

    @POST("Friends/applyFail")
    @FormUrlEncoded
    Observable<BaseData> applyFail(@Field("token") String token, @Field("youId") String youId);

    @POST("Friends/applyCount")
    @FormUrlEncoded
    Observable<ApplyCountData> applyCount(@Field("token") String token);

    /**
     * advisorInfo(Map) further down copies any other map into the ConcurrentHashMap required here.
     */
    @POST("user/advisorInfo")
    @FormUrlEncoded
    Observable<BaseData> advisorInfo(@FieldMap ConcurrentHashMap<String, Object> params);

    @POST("index/recomGoods")
    @FormUrlEncoded
    Observable<HomeRecomGoods> indexRecomGoods(@Field("page") String page);

    @POST("Associate/friendList")
    @FormUrlEncoded
    Observable<SquareListData> getFriendList(@Field("token") String token, @Field("page") String page);

    /**
     * Sends both ass_id and id. A null one is omitted rather than sent empty.
     */
    @POST("Associate/info")
    @FormUrlEncoded
    Observable<SquareDetailData> info(@Field("token") String token, @Field("ass_id") String ass_id,
                                               @Field("id") String id);

    @POST("Associate/ClickList")
    @FormUrlEncoded
    Observable<SquareGoodData> ClickList(@Field("token") String token, @Field("ass_id") String ass_id);

    @POST("Associate/delAssociate")
    @FormUrlEncoded
    Observable<SquareGoodData> delAssociate(@Field("token") String token, @Field("id") String id);

    /**
     * The token form returns SquareGoodData. assClick(ass_id) further down returns StatusData for
     * the same path.
     */
    @POST("Associate/assClick")
    @FormUrlEncoded
    Observable<SquareGoodData> assClick(@Field("token") String token, @Field("ass_id") String ass_id);

    @POST("Associate/showComment")
    @FormUrlEncoded
    Observable<FriendCircleMessageData> showComment(@Field("token") String token, @Field("type") String type, @Field("page") int page);

    @POST("Associate/BackImage")
    @FormUrlEncoded
    Observable<BaseData> upBackImage(@Field("token") String token, @Field("backImage") String backImage);

    @POST("Associate/subComment")
    @FormUrlEncoded
    Observable<SquareGoodData> subComment(@Field("token") String token, @Field("ass_id") String ass_id,
                                                      @Field("ass_content") String ass_content);

    /**
     * The only map parameter typed String to String. replyComment(Map) further down casts and
     * copies into this exact type.
     */
    @POST("Associate/replyComment")
    @FormUrlEncoded
    Observable<SquareGoodData> replyComment(@FieldMap ConcurrentHashMap<String, String> params);

    /**
     * Three-argument form with the token. The two-argument ShowfriendList(ass_uid, page) further
     * down posts only those fields.
     */
    @POST("Associate/ShowfriendList")
    @FormUrlEncoded
    Observable<FriendCircleDetailData> ShowfriendList(@Field("token") String token, @Field("ass_uid") String ass_uid,
                                                      @Field("page") int page);

    /*
     * 以下为调用方省略 token 的写法：已登录时 HttpFactory 的拦截器补上 token。
     */

    @POST("user/home")
    Observable<MeData> getUser();

    /**
     * Same path as getCashInfo(token) but parsed into BaseData<CashInfoData.InfoBean>.
     */
    @POST("user/cash")
    Observable<BaseData<CashInfoData.InfoBean>> getCashInfo();

    /**
     * No parameters, so the request is an empty-bodied POST with no form fields.
     */
    @POST("index/index")
    Observable<HomeData> getHomeIndex();

    /**
     * Wraps the emoji reply in BaseData, unlike emojiList(token), which parses straight into
     * LiveEmojiData.
     */
    @POST("Live/expresse")
    Observable<BaseData<LiveEmojiData>> emojiList();

    /**
     * The form carries only page and no token field.
     */
    @POST("card/banks")
    @FormUrlEncoded
    Observable<BankListData> getBankList(@Field("page") String page);

    @POST("card/list")
    @FormUrlEncoded
    Observable<CardListData> getCardList(@Field("page") String page);

    @POST("card/sms")
    @FormUrlEncoded
    Observable<BaseData> getCardCode(@Field("accPhone") String accPhone);

    @POST("shop/get_coupon")
    @FormUrlEncoded
    Observable<BaseData> getCoupon(@Field("couponId") String couponId);

    @POST("shop/coupon")
    @FormUrlEncoded
    Observable<MerchantShopCouponData> getShopCoupon(@Field("shopId") String shopId);

    /**
     * This overload sends shopId with int page and limit. getShopIndex(token, shopId) sends two
     * strings, so the argument types alone pick the overload.
     */
    @POST("shop/index")
    @FormUrlEncoded
    Observable<MerchantDetailData> getShopIndex(@Field("shopId") String shopId, @Field("page") int page, @Field("limit") int limit);

    @POST("goods/collect")
    @FormUrlEncoded
    Observable<BaseData> getGoodsCollect(@Field("goodsId") String goodsId);

    /**
     * Four-argument form of goods/{path} without a token field. Its path rules are the same as the
     * five-argument form.
     */
    @POST("goods/{path}")
    @FormUrlEncoded
    Observable<BoutiqueShopData> getBoutiqueShop(@Path("path") String path, @Field("catId") String catId,
                                                 @Field("page") String page, @Field("type") String type);

    @POST("goods/overseas")
    @FormUrlEncoded
    Observable<OverSeasListData> goodsOverseas(@Field("page") int page, @Field("countryId") String countryId, @Field("type") String type);

    /**
     * Sends page, limit and userId, and no token field. Three String arguments pick this overload
     * over the two-string one.
     */
    @POST("user/invitelog")
    @FormUrlEncoded
    Observable<InviteBillData> getInviteBill(@Field("page") String page, @Field("limit") String limit, @Field("userId") String userId);

    /**
     * Both arguments are ints. The overload with a leading String token hits the same path.
     */
    @POST("live/liveInfo")
    @FormUrlEncoded
    Observable<GoodsShareData> getLiveInfo(@Field("type") int type, @Field("page") int page);

    @POST("Friends/infoSearch")
    @FormUrlEncoded
    Observable<AddFriendDetailData> infoSearch(@Field("youId") String youId);

    @POST("user/is_Friend")
    @FormUrlEncoded
    Observable<StatusData> isFriend(@Field("youId") String youId);

    @POST("Associate/ShowfriendList")
    @FormUrlEncoded
    Observable<FriendCircleDetailData> ShowfriendList(@Field("ass_uid") String ass_uid, @Field("page") int page);

    /**
     * Same path as assClick(token, ass_id), but parsed into StatusData instead of SquareGoodData.
     */
    @POST("Associate/assClick")
    @FormUrlEncoded
    Observable<StatusData> assClick(@Field("ass_id") String ass_id);

    @POST("Associate/delInfo")
    @FormUrlEncoded
    Observable<StatusData> delInfo(@Field("ass_id") String ass_id);

    /**
     * subComment without a token field, parsed into StatusData rather than SquareGoodData.
     */
    @POST("Associate/subComment")
    @FormUrlEncoded
    Observable<StatusData> subComment(@Field("ass_id") String ass_id, @Field("ass_content") String ass_content);

    @POST("Associate/BackImage")
    @FormUrlEncoded
    Observable<StatusData> upBackImage(@Field("backImage") String backImage);

    /**
     * The image is the only thing sent: a raw body with no query string.
     */
    @POST("order/image")
    Observable<ImgUpData> upLoadImg(@Body() RequestBody file);

    /*
     * 以下为参数放在 Map 里、但 Map 的类型与上面的写法不同的调用（Map、Map<String, String> 等）。
     */

    @POST("login/sub")
    @FormUrlEncoded
    Observable<LoginData> getLogin(@FieldMap Map<String, String> params);

    /**
     * A HashMap<String, Object> argument binds here and is sent as is. Retrofit rejects a null
     * map, key or value with IllegalArgumentException while building the request, and with the
     * RxJava adapter this reaches the subscriber as an error.
     */
    @POST("login/quick_reg")
    @FormUrlEncoded
    Observable<LoginData> quickReg(@FieldMap Map<String, Object> params);

    /**
     * Retrofit runs default methods as ordinary Java code instead of turning them into requests.
     * This one copies any map into a new ConcurrentHashMap and calls the annotated overload. The
     * copy throws NullPointerException for a null map, key or value, right in the calling thread
     * and before any Observable exists. Later changes to the caller's map do not reach the
     * request.
     */
    default Observable<BaseData> advisorInfo(Map<String, ?> params) {
        // ConcurrentHashMap's copy constructor accepts Map<? extends K, ? extends V>, so a
        // Map<String, ?> fits V = Object without a cast.
        return advisorInfo(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * A HashMap<String, Object> argument resolves here, not to the ConcurrentHashMap overload,
     * because a HashMap is not a ConcurrentHashMap. Only an argument whose static type is
     * ConcurrentHashMap skips this copy.
     */
    default Observable<BaseData> getDoCash(Map<String, ?> params) {
        return getDoCash(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Same copy-then-delegate step as getDoCash(Map), with the same NullPointerException on null
     * entries.
     */
    default Observable<BaseData> userDoScore(Map<String, ?> params) {
        return userDoScore(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * For example, a HashMap holding goodsId and page is copied, and the two entries go out as two
     * form fields in the appraises request.
     */
    default Observable<GoodsAppraisesData> getGoodsAppraises(Map<String, ?> params) {
        return getGoodsAppraises(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * A map of {page: 2} is copied and posted to goods/direct as page=2.
     */
    default Observable<OverseasData> getGoodsOverSeas(Map<String, ?> params) {
        return getGoodsOverSeas(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Delegates to the ConcurrentHashMap overload for goods/overseas_info after the copy.
     */
    default Observable<OverseaseDetailData> getOverseasInfo(Map<String, ?> params) {
        return getOverseasInfo(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Copying into a ConcurrentHashMap means a key mapped to null fails here, not later inside
     * Retrofit.
     */
    default Observable<BaseData> orderCancel(Map<String, ?> params) {
        return orderCancel(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Same adapter pattern for order/receive; the caller's map is left untouched.
     */
    default Observable<BaseData> orderConfirm(Map<String, ?> params) {
        return orderConfirm(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * A map with any null value throws NullPointerException during the copy, so no payment request
     * is created for it.
     */
    default Observable<PayData> orderPay(Map<String, ?> params) {
        return orderPay(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Same adapter for healthy/pay as orderPay(Map) for order/pay.
     */
    default Observable<PayData> healthPay(Map<String, ?> params) {
        return healthPay(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Copies and delegates to the life/pay overload.
     */
    default Observable<PayData> lifePay(Map<String, ?> params) {
        return lifePay(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Copies and delegates to rankPay, whose path is shop/online.
     */
    default Observable<PayData> rankPay(Map<String, ?> params) {
        return rankPay(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Copies and delegates to the university/pay overload.
     */
    default Observable<PayData> universityPay(Map<String, ?> params) {
        return universityPay(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Copies and delegates to the lucky/receive overload.
     */
    default Observable<BaseData> luckyReceive(Map<String, ?> params) {
        return luckyReceive(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Third overload for live/setLive, next to the ConcurrentHashMap one above. A HashMap argument
     * binds here directly, a ConcurrentHashMap binds to the other, and any other Map goes through
     * the default below. A HashMap may hold nulls, which Retrofit then rejects while building the
     * request.
     */
    @POST("live/setLive")
    @FormUrlEncoded
    Observable<BaseData> setLiveInfo(@FieldMap HashMap<String, Object> params);

    /**
     * Copies into a HashMap, not a ConcurrentHashMap, so null values survive the copy and fail
     * only inside Retrofit. An argument of another Map type, such as a TreeMap or an unmodifiable
     * view, lands here.
     */
    default Observable<BaseData> setLiveInfo(Map<String, ?> params) {
        return setLiveInfo(new HashMap<String, Object>(params));
    }

    /**
     * The cast to Map<String, String> is unchecked: erasure means no key or value is type-checked
     * at the cast, so entries are copied as they are.
     */
    @SuppressWarnings("unchecked")
    default Observable<SquareGoodData> replyComment(Map<String, ?> params) {
        // The copy yields the ConcurrentHashMap<String, String> that the annotated replyComment
        // requires. A null key or value throws NullPointerException here.
        return replyComment(new ConcurrentHashMap<String, String>((Map<String, String>) params));
    }

    /**
     * Copies and delegates to the goods/boutique_info overload.
     */
    default Observable<BoutiqueShopDetailData> getBoutiqueInfo(Map<String, ?> params) {
        return getBoutiqueInfo(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Copies and delegates to the goods/tail_info overload.
     */
    default Observable<TailClearnceDetailData> getTailInfo(Map<String, ?> params) {
        return getTailInfo(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Copies into the ConcurrentHashMap the order/query overload needs, so callers can keep
     * building filters in a HashMap.
     */
    default Observable<OrderListData> getOrderList(Map<String, ?> params) {
        return getOrderList(new ConcurrentHashMap<String, Object>(params));
    }

    /**
     * Copies and delegates to raffle/sub; a null entry throws before the purchase request exists.
     */
    default Observable<OneYuanBuyData> raffleSub(Map<String, ?> params) {
        return raffleSub(new ConcurrentHashMap<String, Object>(params));
    }

    /*
     * 首页、商品
     */

    @POST("index/areas")
    @FormUrlEncoded
    Observable<OneTownAreaData> indexAreas(@Field("type") String type, @Field("pid") String pid);

    /**
     * goods/cats, a fixed path distinct from getGoodsCates("goods"), which requests goods/cates.
     */
    @POST("goods/cats")
    Observable<CategoryData> goodsCats();

    /**
     * From here on, most map calls declare HashMap rather than ConcurrentHashMap, so null values
     * reach Retrofit and are rejected there instead of at the copy.
     */
    @POST("goods/boutique_area")
    @FormUrlEncoded
    Observable<BoutiqueShopData> goods_boutique_area(@FieldMap HashMap<String, Object> params);

    /**
     * Copies any Map into a HashMap and delegates; a HashMap argument skips this and binds to the
     * annotated overload directly.
     */
    default Observable<BoutiqueShopData> goods_boutique_area(Map<String, ?> params) {
        return goods_boutique_area(new HashMap<String, Object>(params));
    }

    @POST("goods/partnerGoodsPlus")
    @FormUrlEncoded
    Observable<BoutiqueShopData> partnerGoodsPlus(@FieldMap HashMap<String, Object> params);

    /**
     * Same HashMap adapter for goods/partnerGoodsPlus. Both this and goods_boutique_area parse
     * into BoutiqueShopData.
     */
    default Observable<BoutiqueShopData> partnerGoodsPlus(Map<String, ?> params) {
        return partnerGoodsPlus(new HashMap<String, Object>(params));
    }

    /**
     * token and type select the banner set. A null type is left out of the form.
     */
    @POST("goods/freshBanner")
    @FormUrlEncoded
    Observable<BannerListData> getFreshBanner(@Field("token") String token, @Field("type") String type);

    @POST("goods/freshGoods")
    @FormUrlEncoded
    Observable<FreshListGoods> getFreshGoods(@Field("token") String token, @Field("page") String page);

    @POST("goods/newWelfare")
    @FormUrlEncoded
    Observable<NewWelfareGoods> getNewWelfareGoods(@Field("page") String page);

    /**
     * getBringInfo, getCommerceInfo and getHehuorenInfo all parse into BoutiqueShopDetailData, so
     * one detail screen can show any of them.
     */
    @POST("goods/bringInfo")
    @FormUrlEncoded
    Observable<BoutiqueShopDetailData> getBringInfo(@FieldMap HashMap<String, Object> params);

    default Observable<BoutiqueShopDetailData> getBringInfo(Map<String, ?> params) {
        return getBringInfo(new HashMap<String, Object>(params));
    }

    @POST("goods/commerceInfo")
    @FormUrlEncoded
    Observable<BoutiqueShopDetailData> getCommerceInfo(@FieldMap HashMap<String, Object> params);

    default Observable<BoutiqueShopDetailData> getCommerceInfo(Map<String, ?> params) {
        return getCommerceInfo(new HashMap<String, Object>(params));
    }

    @POST("goods/hehuorenInfo")
    @FormUrlEncoded
    Observable<BoutiqueShopDetailData> getHehuorenInfo(@FieldMap HashMap<String, Object> params);

    /**
     * Copies into a HashMap and delegates to goods/hehuorenInfo.
     */
    default Observable<BoutiqueShopDetailData> getHehuorenInfo(Map<String, ?> params) {
        return getHehuorenInfo(new HashMap<String, Object>(params));
    }

    @POST("goods/hehuoren_allow")
    @FormUrlEncoded
    Observable<HehuorenAllowData> hehuoren_allow(@FieldMap HashMap<String, Object> params);

    /**
     * Copies into a HashMap and delegates to goods/hehuoren_allow.
     */
    default Observable<HehuorenAllowData> hehuoren_allow(Map<String, ?> params) {
        return hehuoren_allow(new HashMap<String, Object>(params));
    }

    /**
     * Posts an int page to goods/liveGoods and reuses GoodsCommerceData as its reply type.
     */
    @POST("goods/liveGoods")
    @FormUrlEncoded
    Observable<GoodsCommerceData> getLiveGoods(@Field("page") int page);

    /*
     * 积分、宇宙币、通证
     */

    @POST("integral/index")
    @FormUrlEncoded
    Observable<IntegralData> getIntegral(@Field("page") String page);

    /**
     * Reuses PigMoneyGoodsInfoData, the reply type of getPigMoneyGoodsInfo, for the integral goods
     * detail.
     */
    @POST("integral/goodsDetail")
    @FormUrlEncoded
    Observable<PigMoneyGoodsInfoData> getGoodsDetail(@Field("id") String id);

    /**
     * Sends id and addressId without a token field, unlike getScoreConvert, which includes one.
     */
    @POST("integral/exchange")
    @FormUrlEncoded
    Observable<BaseData> getIntegralExchange(@Field("id") String id, @Field("addressId") String addressId);

    @POST("integral/record")
    @FormUrlEncoded
    Observable<ScoreConvertBillData> getInteRecord(@Field("page") String page);

    @POST("integral/detail")
    @FormUrlEncoded
    Observable<ScoreBillData> getIntegralDetail(@Field("page") String page);

    /**
     * The reply is BaseData<Object>, so the converter's payload arrives untyped.
     */
    @POST("score/exchangeScore")
    @FormUrlEncoded
    Observable<BaseData<Object>> exchangeScore(@Field("num") String num);

    /**
     * num and address are both strings, passed through without any check on this side.
     */
    @POST("score/changeCoin")
    @FormUrlEncoded
    Observable<BaseData> changeCoin(@Field("num") String num, @Field("address") String address);

    @POST("user/permitRecord")
    @FormUrlEncoded
    Observable<PermitRecordBillData> permitRecord(@Field("page") String page);

    /**
     * Statistics filters come from a HashMap of fields; the default below adapts other map types.
     */
    @POST("user/yzpermit_statistics")
    @FormUrlEncoded
    Observable<YztzData> yzpermit_statistics(@FieldMap HashMap<String, Object> params);

    default Observable<YztzData> yzpermit_statistics(Map<String, ?> params) {
        return yzpermit_statistics(new HashMap<String, Object>(params));
    }

    /**
     * Posts a HashMap of fields to lucky/bonus and parses into BonusBean.
     */
    @POST("lucky/bonus")
    @FormUrlEncoded
    Observable<BonusBean> bonus(@FieldMap HashMap<String, Object> params);

    default Observable<BonusBean> bonus(Map<String, ?> params) {
        return bonus(new HashMap<String, Object>(params));
    }

    /*
     * 我的
     */

    @POST("setting/editSign")
    @FormUrlEncoded
    Observable<BaseData> editSign(@Field("sign") String sign);

    /**
     * page and limit are ints, so arguments 1 and 20 go out as page=1&limit=20.
     */
    @POST("user/docashList")
    @FormUrlEncoded
    Observable<DepositListData> docashList(@Field("page") int page, @Field("limit") int limit);

    @POST("user/ranksList")
    @FormUrlEncoded
    Observable<InviteBillData> getRanksList(@Field("page") String page, @Field("rankId") String rankId);

    /**
     * Sends page, limit and userId as strings and parses into InviteBillReocrdData.
     */
    @POST("user/orderRecord")
    @FormUrlEncoded
    Observable<InviteBillReocrdData> getRrderRecord(@Field("page") String page, @Field("limit") String limit, @Field("userId") String userId);

    /**
     * getGradeV12, getTaskInfo, resultMoney, getShopType and shopEdit take no parameters and send
     * empty-bodied POSTs.
     */
    @POST("rank/gradeV12")
    Observable<GradeData> getGradeV12();

    @POST("task/info")
    Observable<TaskInfoData> getTaskInfo();

    @POST("task/resultMoney")
    Observable<TaskRevenueData> resultMoney();

    @POST("shop/shopType")
    Observable<ShopListTypeData> getShopType();

    /**
     * Application fields arrive as a HashMap, and each entry becomes one form field.
     */
    @POST("shop/applyShop")
    @FormUrlEncoded
    Observable<BaseData> applyShop(@FieldMap HashMap<String, Object> params);

    default Observable<BaseData> applyShop(Map<String, ?> params) {
        return applyShop(new HashMap<String, Object>(params));
    }

    @POST("shop/shopEdit")
    Observable<ShopApplyInfo> shopEdit();

    /**
     * Raw body only, with no token in the URL. Any identification has to come from outside this
     * method.
     */
    @POST("shop/upLoadNewImage")
    Observable<ImgUpData> upLoadNewImage(@Body() RequestBody file);

    /*
     * 短视频
     */

    @POST("video/getinfo")
    @FormUrlEncoded
    Observable<VideoListData> getVideoGetinfo(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Paging uses int page and pageSize, unlike the string page of the older calls.
     */
    @POST("video/followPage")
    @FormUrlEncoded
    Observable<VideoListData> getFollowPage(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * userId is a String while type, page and pageSize are ints; a null userId is dropped from the
     * form.
     */
    @POST("video/worksMeList")
    @FormUrlEncoded
    Observable<VideoListData> getVideoWorksMeList(@Field("userId") String userId, @Field("type") int type,
                                                  @Field("page") int page, @Field("pageSize") int pageSize);

    @POST("video/search")
    @FormUrlEncoded
    Observable<VideoListData> getVideoSearch(@Field("keyword") String keyword, @Field("type") int type,
                                             @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * id is an int here, whereas videoPlay and downloadVideo send the video id as a String.
     */
    @POST("video/getinfoDetail")
    @FormUrlEncoded
    Observable<VideoInfoData> videoGetinfoDetail(@Field("id") int id, @Field("userId") String userId);

    @POST("video/home")
    @FormUrlEncoded
    Observable<HomePageData> getVideoHome(@Field("userId") String userId);

    @POST("video/followDetail")
    @FormUrlEncoded
    Observable<FollowListData> followDetail(@Field("userId") String userId, @Field("type") int type,
                                            @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * followUser takes a String id with an int type and returns plain BaseData.
     */
    @POST("video/followUser")
    @FormUrlEncoded
    Observable<BaseData> followUser(@Field("id") String id, @Field("type") int type);

    @POST("video/giveEdit")
    @FormUrlEncoded
    Observable<BaseData> giveEdit(@Field("id") int id, @Field("type") int type);

    /**
     * delVideo has the same int id and int type shape as giveEdit, but a different path.
     */
    @POST("video/delVideo")
    @FormUrlEncoded
    Observable<BaseData> delVideo(@Field("id") int id, @Field("type") int type);

    @POST("video/play")
    @FormUrlEncoded
    Observable<BaseData> videoPlay(@Field("id") String id);

    /**
     * The whole list travels as one field value, so the caller must encode it into a single
     * string.
     */
    @POST("video/lookVideo")
    @FormUrlEncoded
    Observable<BaseData> lookVideo(@Field("list") String list);

    /**
     * download is an int written as its decimal string.
     */
    @POST("video/downloadVideo")
    @FormUrlEncoded
    Observable<BaseData> downloadVideo(@Field("id") String id, @Field("download") int download);

    @POST("video/node_watermark")
    @FormUrlEncoded
    Observable<WatermarkData> node_watermark(@FieldMap HashMap<String, Object> params);

    /**
     * Copies into a HashMap and delegates to video/node_watermark.
     */
    default Observable<WatermarkData> node_watermark(Map<String, ?> params) {
        return node_watermark(new HashMap<String, Object>(params));
    }

    @POST("video/evaList")
    @FormUrlEncoded
    Observable<VideoCommonData> getVideoEvaList(@Field("videoId") int videoId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Replies to a comment are fetched by the int pid of the parent, with the usual page and
     * pageSize.
     */
    @POST("video/moreList")
    @FormUrlEncoded
    Observable<VideoCommonData> getVideoMoreList(@Field("pid") int pid, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * videoId is an int and pid a String. A null pid is omitted, so a comment can be posted
     * without one.
     */
    @POST("video/addEva")
    @FormUrlEncoded
    Observable<BaseData> addEva(@Field("videoId") int videoId, @Field("pid") String pid, @Field("content") String content);

    @POST("video/msgList")
    @FormUrlEncoded
    Observable<VideoMsgListData> getVideoMsgList(@Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);

    @POST("video/message")
    Observable<VideoMsgData> getMessage();

    @POST("video/report")
    Observable<ReportData> getReport();

    /**
     * Six String or int fields describe one report. Any null String among them is left out of the
     * form.
     */
    @POST("video/reportAdd")
    @FormUrlEncoded
    Observable<BaseData> reportAdd(@Field("userId") String userId, @Field("type") int type, @Field("detail") String detail,
                                   @Field("info") String info, @Field("id") String id, @Field("image") String image);

    @POST("video/buyHit")
    @FormUrlEncoded
    Observable<BuyHitData> buyHit(@FieldMap HashMap<String, Object> params);

    /**
     * Copies into a HashMap and delegates to video/buyHit.
     */
    default Observable<BuyHitData> buyHit(Map<String, ?> params) {
        return buyHit(new HashMap<String, Object>(params));
    }

    /*
     * 直播带货
     */

    @POST("live/bringList")
    @FormUrlEncoded
    Observable<GoodsBringData> getBringList(@Field("keyword") String keyword, @Field("page") int page);

    /**
     * Same fields and reply type as getBringList, posted to live/shopBringList.
     */
    @POST("live/shopBringList")
    @FormUrlEncoded
    Observable<GoodsBringData> getShopBringList(@Field("keyword") String keyword, @Field("page") int page);

    @POST("live/commerceList")
    @FormUrlEncoded
    Observable<GoodsCommerceData> getCommerceList(@Field("keyword") String keyword, @Field("page") int page);

    /**
     * Same shape as getCommerceList, posted to live/shopCommerceList.
     */
    @POST("live/shopCommerceList")
    @FormUrlEncoded
    Observable<GoodsCommerceData> getShopCommerceList(@Field("keyword") String keyword, @Field("page") int page);

    /**
     * The caller builds the whole body, including its content type. Nothing here adds form or
     * query fields.
     */
    @POST("live/addCommerce")
    Observable<BaseData> addCommerce(@Body() RequestBody body);

    /*
     * 钱包、银行卡（第三方支付）
     */

    @POST("pay/applyAccount")
    @FormUrlEncoded
    Observable<ApplyAccountBean> applyAccount(@FieldMap HashMap<String, Object> params);

    /**
     * Each pay/ call below pairs a HashMap overload with a default that copies any Map into a
     * HashMap and delegates, so a caller can pass any map type.
     */
    default Observable<ApplyAccountBean> applyAccount(Map<String, ?> params) {
        return applyAccount(new HashMap<String, Object>(params));
    }

    @POST("pay/walletBalance")
    @FormUrlEncoded
    Observable<WalletBalanceBean> walletBalance(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/walletBalance.
     */
    default Observable<WalletBalanceBean> walletBalance(Map<String, ?> params) {
        return walletBalance(new HashMap<String, Object>(params));
    }

    @POST("pay/getAccountInfo")
    @FormUrlEncoded
    Observable<GetAccountInfoBean> getAccountInfo(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/getAccountInfo.
     */
    default Observable<GetAccountInfoBean> getAccountInfo(Map<String, ?> params) {
        return getAccountInfo(new HashMap<String, Object>(params));
    }

    @POST("pay/getYsToken")
    @FormUrlEncoded
    Observable<GetYsTokenBean> getYsToken(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/getYsToken.
     */
    default Observable<GetYsTokenBean> getYsToken(Map<String, ?> params) {
        return getYsToken(new HashMap<String, Object>(params));
    }

    @POST("pay/merchantRegistry")
    @FormUrlEncoded
    Observable<MerchantRegistryBean> merchantRegistry(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/merchantRegistry.
     */
    default Observable<MerchantRegistryBean> merchantRegistry(Map<String, ?> params) {
        return merchantRegistry(new HashMap<String, Object>(params));
    }

    @POST("pay/queryMerchant")
    @FormUrlEncoded
    Observable<QueryMerchantBean> queryMerchant(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/queryMerchant.
     */
    default Observable<QueryMerchantBean> queryMerchant(Map<String, ?> params) {
        return queryMerchant(new HashMap<String, Object>(params));
    }

    @POST("pay/identityInfo")
    @FormUrlEncoded
    Observable<IdentityInfoBean> identityInfo(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/identityInfo.
     */
    default Observable<IdentityInfoBean> identityInfo(Map<String, ?> params) {
        return identityInfo(new HashMap<String, Object>(params));
    }

    @POST("pay/bankname")
    @FormUrlEncoded
    Observable<BanknameBean> bankname(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/bankname.
     */
    default Observable<BanknameBean> bankname(Map<String, ?> params) {
        return bankname(new HashMap<String, Object>(params));
    }

    @POST("pay/userBindingCardList")
    @FormUrlEncoded
    Observable<UserBindingCardListBean> userBindingCardList(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/userBindingCardList.
     */
    default Observable<UserBindingCardListBean> userBindingCardList(Map<String, ?> params) {
        return userBindingCardList(new HashMap<String, Object>(params));
    }

    /**
     * bindingBankCard and confirmAndBindingCard are separate requests. This interface keeps
     * nothing between them, so the caller carries any values from the first reply into the second
     * map.
     */
    @POST("pay/bindingBankCard")
    @FormUrlEncoded
    Observable<BindingBankCardBean> bindingBankCard(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/bindingBankCard.
     */
    default Observable<BindingBankCardBean> bindingBankCard(Map<String, ?> params) {
        return bindingBankCard(new HashMap<String, Object>(params));
    }

    @POST("pay/confirmAndBindingCard")
    @FormUrlEncoded
    Observable<BaseData> confirmAndBindingCard(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/confirmAndBindingCard.
     */
    default Observable<BaseData> confirmAndBindingCard(Map<String, ?> params) {
        return confirmAndBindingCard(new HashMap<String, Object>(params));
    }

    @POST("pay/unbindBankCard")
    @FormUrlEncoded
    Observable<UnbindBankCardBean> unbindBankCard(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/unbindBankCard.
     */
    default Observable<UnbindBankCardBean> unbindBankCard(Map<String, ?> params) {
        return unbindBankCard(new HashMap<String, Object>(params));
    }

    @POST("pay/verificationCode")
    @FormUrlEncoded
    Observable<BaseData> verificationCode(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/verificationCode.
     */
    default Observable<BaseData> verificationCode(Map<String, ?> params) {
        return verificationCode(new HashMap<String, Object>(params));
    }

    @POST("pay/registerMobileBind")
    @FormUrlEncoded
    Observable<BaseData> registerMobileBind(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/registerMobileBind.
     */
    default Observable<BaseData> registerMobileBind(Map<String, ?> params) {
        return registerMobileBind(new HashMap<String, Object>(params));
    }

    @POST("pay/businessConfirm")
    @FormUrlEncoded
    Observable<BusinessConfirmBean> businessConfirm(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/businessConfirm.
     */
    default Observable<BusinessConfirmBean> businessConfirm(Map<String, ?> params) {
        return businessConfirm(new HashMap<String, Object>(params));
    }

    @POST("pay/rechargeAndWithdrawBusinessEnregister")
    @FormUrlEncoded
    Observable<RechargeAndWithdrawBusinessEnregisterBean> rechargeAndWithdrawBusinessEnregister(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/rechargeAndWithdrawBusinessEnregister.
     */
    default Observable<RechargeAndWithdrawBusinessEnregisterBean> rechargeAndWithdrawBusinessEnregister(Map<String, ?> params) {
        return rechargeAndWithdrawBusinessEnregister(new HashMap<String, Object>(params));
    }

    @POST("pay/merchantBalanceQuery")
    @FormUrlEncoded
    Observable<MerchantBalanceQueryBean> merchantBalanceQuery(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/merchantBalanceQuery.
     */
    default Observable<MerchantBalanceQueryBean> merchantBalanceQuery(Map<String, ?> params) {
        return merchantBalanceQuery(new HashMap<String, Object>(params));
    }

    /**
     * The reply is wrapped as BaseData<MerchantWithdrawalBean>, unlike the bare bean types of most
     * pay/ calls.
     */
    @POST("pay/merchantWithdrawal")
    @FormUrlEncoded
    Observable<BaseData<MerchantWithdrawalBean>> merchantWithdrawal(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates. Because each subscription sends a new request, resubscribing repeats
     * the withdrawal POST.
     */
    default Observable<BaseData<MerchantWithdrawalBean>> merchantWithdrawal(Map<String, ?> params) {
        return merchantWithdrawal(new HashMap<String, Object>(params));
    }

    @POST("pay/scpayCreateOrder")
    @FormUrlEncoded
    Observable<BaseData<ScpayCreateOrderBean>> scpayCreateOrder(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/scpayCreateOrder, whose reply is BaseData<ScpayCreateOrderBean>.
     */
    default Observable<BaseData<ScpayCreateOrderBean>> scpayCreateOrder(Map<String, ?> params) {
        return scpayCreateOrder(new HashMap<String, Object>(params));
    }

    @POST("pay/advTransferAccount")
    @FormUrlEncoded
    Observable<BaseData<AdvTransferAccountBean>> advTransferAccount(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/advTransferAccount.
     */
    default Observable<BaseData<AdvTransferAccountBean>> advTransferAccount(Map<String, ?> params) {
        return advTransferAccount(new HashMap<String, Object>(params));
    }

    /**
     * pay/doCash is a different path from user/docash, which getDoCash uses. The two also differ
     * in map type and reply type.
     */
    @POST("pay/doCash")
    @FormUrlEncoded
    Observable<BaseData<Object>> doCash(@FieldMap HashMap<String, Object> params);

    /**
     * Copies into a HashMap; here doCash(Map) delegates to the HashMap overload, not to getDoCash.
     */
    default Observable<BaseData<Object>> doCash(Map<String, ?> params) {
        return doCash(new HashMap<String, Object>(params));
    }

    @POST("pay/askcash")
    @FormUrlEncoded
    Observable<BaseData> askcash(@FieldMap HashMap<String, Object> params);

    /**
     * Copies and delegates to pay/askcash.
     */
    default Observable<BaseData> askcash(Map<String, ?> params) {
        return askcash(new HashMap<String, Object>(params));
    }

    /**
     * Only page is sent, as a string. There is no map overload for this call.
     */
    @POST("pay/userTransaction")
    @FormUrlEncoded
    Observable<UserTransactionBean> userTransaction(@Field("page") String page);

    /**
     * addCard_thirdparty and card_update send caller-built bodies to card/ paths. Unlike addCard,
     * they build no form fields here.
     */
    @POST("card/addCard_thirdparty")
    Observable<BaseData> addCard_thirdparty(@Body() RequestBody body);

    @POST("card/card_update")
    Observable<BaseData> card_update(@Body() RequestBody body);
}
