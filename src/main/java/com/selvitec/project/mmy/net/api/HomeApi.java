/*
 * Declares the HTTP endpoints the app calls on its backend, as a Retrofit service interface
 * covering members, dates, the square feed, shops, payments, gifts, chat rooms and courses.
 * Retrofit turns each method into a GET or POST request. Arguments become query parameters
 * (@Query), URL-encoded form fields (@FieldMap) or a multipart part (@Part). Almost every response
 * is parsed into a BasisBean wrapping a module-specific bean, and is handed back as an RxJava 2
 * Observable. The interface holds no state and enforces no order of calls; any sequencing between
 * endpoints is left to the callers.
 */
package com.selvitec.project.mmy.net.api;

import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ConfigBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.base.LoginBean;
import com.selvitec.project.mmy.base.StringBean;
import com.selvitec.project.mmy.bean.CourseVideoDetailBean;
import com.selvitec.project.mmy.bean.GreetMemberBean;
import com.selvitec.project.mmy.bean.IdentitySearchBean;
import com.selvitec.project.mmy.bean.NiceEmotionBean;
import com.selvitec.project.mmy.bean.NiceEmotionChapterBean;
import com.selvitec.project.mmy.bean.NiceEmotionClassBean;
import com.selvitec.project.mmy.bean.NiceEmotionDetailsBean;
import com.selvitec.project.mmy.bean.RoomDetailBean;
import com.selvitec.project.mmy.bean.RoomListBean;
import com.selvitec.project.mmy.bean.RoomTypeBean;
import com.selvitec.project.mmy.bean.RoomUserDialogBean;
import com.selvitec.project.mmy.module.addwx.AddWechatBean;
import com.selvitec.project.mmy.module.agent.AgentDetailBean;
import com.selvitec.project.mmy.module.agent.AgentMakerBean;
import com.selvitec.project.mmy.module.agent.AgentMemberBean;
import com.selvitec.project.mmy.module.agent.MatchMakerBean;
import com.selvitec.project.mmy.module.agent.MatchVipBean;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailBean;
import com.selvitec.project.mmy.module.appoint.SearchShopBean;
import com.selvitec.project.mmy.module.appoint.dining.ShopCityBean;
import com.selvitec.project.mmy.module.appoint.film.AppointmentFilmBean;
import com.selvitec.project.mmy.module.appoint.film.CinemaBean;
import com.selvitec.project.mmy.module.appoint.film.FilmDetailBean;
import com.selvitec.project.mmy.module.appoint.outdoor.OutdoorBean;
import com.selvitec.project.mmy.module.appoint.userappoint.UserAppointListBean;
import com.selvitec.project.mmy.module.appoint.yd.AppointmentSportBean;
import com.selvitec.project.mmy.module.burse.CoinProductListBean;
import com.selvitec.project.mmy.module.burse.CoinRecordBean;
import com.selvitec.project.mmy.module.burse.GiftHelpsBean;
import com.selvitec.project.mmy.module.burse.GiftMineBean;
import com.selvitec.project.mmy.module.chat.AppointmentMsgBean;
import com.selvitec.project.mmy.module.chat.DataDetailBean;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.selvitec.project.mmy.module.chat.GiftUnreceivedBean;
import com.selvitec.project.mmy.module.chat.UnprocessedBean;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.module.date.RecommendMemBean;
import com.selvitec.project.mmy.module.home.MsgUnlockBean;
import com.selvitec.project.mmy.module.home.activi.ActiviApplyResultBean;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailBean;
import com.selvitec.project.mmy.module.home.activi.ActivityCouponBean;
import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.article.ArticleCommentResultBean;
import com.selvitec.project.mmy.module.home.article.ArticleDetailModel;
import com.selvitec.project.mmy.module.home.article.ArticleListModel;
import com.selvitec.project.mmy.module.home.like.HomeSelectionBean;
import com.selvitec.project.mmy.module.home.like.LikeBean;
import com.selvitec.project.mmy.module.home.like.NoticeSetBean;
import com.selvitec.project.mmy.module.home.like.SearchListBean;
import com.selvitec.project.mmy.module.home.locati.CountyByCityBean;
import com.selvitec.project.mmy.module.home.locati.LocationBean;
import com.selvitec.project.mmy.module.home.lockmember.LockMemberBean;
import com.selvitec.project.mmy.module.home.mian.AllShopBean;
import com.selvitec.project.mmy.module.home.mian.AllUnFinishedActivityBean;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.mian.AppointmentSearchBean;
import com.selvitec.project.mmy.module.home.mian.store.StoreCommentBean;
import com.selvitec.project.mmy.module.home.mine.CouponListBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.home.mine.ShareCouponBean;
import com.selvitec.project.mmy.module.home.msg.TimTokenBean;
import com.selvitec.project.mmy.module.home.nsvideo.VideoCommentResultBean;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailModel;
import com.selvitec.project.mmy.module.home.nsvideo.VideoListModel;
import com.selvitec.project.mmy.module.home.shop.AppointListBean;
import com.selvitec.project.mmy.module.home.shop.AppointmentTypeBean;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.home.shop.ShopCategoryBean;
import com.selvitec.project.mmy.module.home.shop.ShopDetailBean;
import com.selvitec.project.mmy.module.home.shop.ShopListBean;
import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;
import com.selvitec.project.mmy.module.home.square.DynamicDetailBean;
import com.selvitec.project.mmy.module.home.square.DynamicLikesBean;
import com.selvitec.project.mmy.module.home.square.DynamicListBean;
import com.selvitec.project.mmy.module.home.square.EvaluateResultBean;
import com.selvitec.project.mmy.module.home.square.MemberDynamicBean;
import com.selvitec.project.mmy.module.home.square.NearbyDynamicBean;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;
import com.selvitec.project.mmy.module.home.square.SquareCommendModel;
import com.selvitec.project.mmy.module.home.topic.TopicCommentBean;
import com.selvitec.project.mmy.module.home.topic.TopicCommentResultBean;
import com.selvitec.project.mmy.module.home.topic.TopicDetailBean;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.module.login.OccListBean;
import com.selvitec.project.mmy.module.login.bind.TagListBean;
import com.selvitec.project.mmy.module.married.MarriedCommentModel;
import com.selvitec.project.mmy.module.married.MarriedCommentResultModel;
import com.selvitec.project.mmy.module.married.MarriedDetailModel;
import com.selvitec.project.mmy.module.married.MarriedListModel;
import com.selvitec.project.mmy.module.order.OrderListBean;
import com.selvitec.project.mmy.module.pay.CouponAvailBean;
import com.selvitec.project.mmy.module.pay.PayAliBean;
import com.selvitec.project.mmy.module.pay.PayWxBean;
import com.selvitec.project.mmy.module.soubrette.MatchHelpBean;
import com.selvitec.project.mmy.module.soubrette.MatchProductBean;
import com.selvitec.project.mmy.module.user.HobbiesListBean;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.module.vip.VipProductListBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HomeApi {

    //首页推荐人列表/mmy/member/getRecommendMember
    @GET("/member/getRecommendMember")
    Observable<BasisBean<LikeBean>> getMemberList(@Query("gender") int gender, @Query("page") int page, @Query("pageSize") int pageSize, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("isRandom") boolean isRandom);

    //首页精选分区/mmy/member/getDivisionalShowForIndex
    @GET("/member/getDivisionalShowForIndex")
    Observable<BasisBean<HomeSelectionBean>> getDivisionalIndex();

    //按类型获取轮播图/mmy/basis/getBannerByType
    @GET("/basis/getBannerByType")
    Observable<BasisBean<AppointmentBannerBean>> getBanner(@Query("type") String type);

    //分区会员列表/mmy/member/getDivisionalMemberList
    @GET("/member/getDivisionalMemberList")
    Observable<BasisBean<LockMemberBean>> getDivisionalMember(@Query("page") int page, @Query("pageSize") int pageSize, @Query("divisionalType") int divisionalType);

    //搜索附近人/mmy/member/search
    @GET("/member/search")
    Observable<BasisBean<SearchListBean>> searchMember(@Query("sortType") int sortType, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("page") int page, @Query("pageSize") int pageSize, @Query("gender") int gender);

    //红娘搜索会员/mmy/matchmaker/searchMember
    @GET("/matchmaker/searchMember")
    Observable<BasisBean<DataListBean>> searchMember(@Query("gender") Integer gender, @Query("keyword") String keyword, @Query("page") int page, @Query("pageSize") int pageSize);

    //条件搜索会员/mmy/member/search
    @POST("/member/search")
    @FormUrlEncoded
    Observable<BasisBean<SearchListBean>> searchMember(@FieldMap HashMap<String, String> param);

    //条件搜索会员/mmy/member/search
    @POST("/member/search")
    @FormUrlEncoded
    Observable<BasisBean<RecommendMemBean>> searchMemberImmediate(@FieldMap HashMap<String, String> param);

    //基础设置附近人资料列表/mmy/member/getNearbyMember
    @GET("/member/getNearbyMember")
    Observable<BasisBean<SearchListBean>> getNearbyMember(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 设置接收新人列表
     *
     * @param isLike        是否显示该会员
     */
    @GET("/member/setMemberLike")
    Observable<BasisBean<BooleanBean>> setIsLike(@Query("likeMemberId") int likeMemberId, @Query("isLike") int isLike);

    /**
     * Targets the same endpoint as the two-argument overload above but adds isSync. Because isSync
     * is a primitive boolean, it is always present in the URL: calling with false sends
     * "isSync=false". The other overload leaves the parameter out entirely, so the server can tell
     * "not given" apart from "false" only by choosing which overload to call.
     */
    @GET("/member/setMemberLike")
    Observable<BasisBean<BooleanBean>> setIsLike(@Query("likeMemberId") int likeMemberId, @Query("isLike") int isLike, @Query("isSync") boolean isSync);

    //移除喜欢列表中的会员/mmy/member/removeMemberLikeList
    @GET("/member/removeMemberLikeList")
    Observable<BasisBean<BooleanBean>> removeMember(@Query("removeMemberId") int removeMemberId);

    //基础配置/mmy/basis/config
    @GET("/basis/config")
    Observable<BasisBean<ConfigBean>> loadBasicConfig();

    //注册登录/mmy/member/login
    @POST("/member/login")
    @FormUrlEncoded
    Observable<BasisBean<LoginBean>> login(@FieldMap HashMap<String, String> param);

    /**
     * 验证码/mmy/basis/sendCheckCode
     */
    @GET("/basis/sendCheckCode")
    Observable<BasisBean<BooleanBean>> sendCode(@Query("mobile") String mobile, @Query("checkSign") String checkSign);

    //完善基础信息/mmy/member/perfectBasicMemberinfo
    @POST("/member/perfectBasicMemberinfo")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> perfectMember(@FieldMap HashMap<String, String> param);

    /****************************地区列表***********************************/
    @GET("/basis/getAllZone")
    Observable<BasisBean<AreaListBean>> getAreaList();

    /**************************获取职业列表*********************************/
    @GET("/basis/getProfessionList")
    Observable<BasisBean<OccListBean>> getProfessionList();

    /****************************获取标签列表*******************************/
    @GET("/basis/getTagsList")
    Observable<BasisBean<TagListBean>> getTagList(@Query("isLike") boolean isLike);

    //已领取礼物/mmy/gift/getMyReceiveGifts
    @GET("/gift/getMyReceiveGifts")
    Observable<BasisBean<GiftMineBean>> giftMineReceive(@Query("page") int page, @Query("pageSize") int pageSize);

    //已赠送礼物/mmy/gift/getMyPresentGifts
    @GET("/gift/getMyPresentGifts")
    Observable<BasisBean<GiftMineBean>> giftMinePresent(@Query("page") int page, @Query("pageSize") int pageSize);

    //魅力兑换/mmy/gift/charmExchangeCoin
    @GET("/gift/charmExchangeCoin")
    Observable<BasisBean<BooleanBean>> giftCharm(@Query("coinProductId") int coinProductId);

    //魅力兑换/mmy/gift/charmExchangeVip
    @GET("/gift/charmExchangeVip")
    Observable<BasisBean<BooleanBean>> giftVip(@Query("vipProductId") int vipProductId);

    //礼物列表/mmy/basis/getGiftList
    @GET("/basis/getGiftList")
    Observable<BasisBean<GiftListBean>> getGiftList();

    //礼物列表/mmy/basis/getGiftList
    @GET("/basis/getGiftList")
    Observable<BasisBean<GiftListBean>> getGiftList(@Query("gender") int gender);

    //礼物列表/mmy/basis/getGiftList
    @GET("/basis/getGiftList")
    Observable<BasisBean<GiftListBean>> getGiftList(@Query("isPrivateDateGift") boolean isPrivateDateGift);

    //全国省级城市列表/mmy/basis/getAllCity
    @GET("/basis/getAllCity")
    Observable<BasisBean<LocationBean>> getAllCity();

    //搜索城市/mmy/basis/getAllCity
    @GET("/basis/getAllCity")
    Observable<BasisBean<LocationBean>> getAllCity(@Query("keywords") String keywords);

    /**
     * Has no explanatory comment, unlike its neighbours. It sends cityId as a primitive int, so
     * the parameter is always present and a cityId of 0 is sent literally as "cityId=0". The
     * result type is CountyByCityBean. Other methods in this interface (getShopList, getAllShop,
     * getAppointmentSearch) take a countyId parameter under the same name.
     */
    @GET("/basis/getCountyByCity")
    Observable<BasisBean<CountyByCityBean>> getBasicCounty(@Query("cityId") int cityId);

    //我的优惠卷/mmy/member/getCouponList
    @GET("/member/getCouponList")
    Observable<BasisBean<CouponListBean>> getCouponList(@Query("page") int page, @Query("pageSize") int pageSize);

    //晒单优惠卷/mmy/coupon/getShareCouponList
    @GET("/coupon/getShareCouponList")
    Observable<BasisBean<ShareCouponBean>> getShareCouponList(@Query("page") int page, @Query("pageSize") int pageSize);

    //我的会员/mmy/member/getMemberById
    @GET("/member/getMemberById")
    Observable<BasisBean<MemberEasyBean>> getMemberEasy(@Query("umengDeviceToken") String umengDeviceToken);

    //我的会员/mmy/member/getMemberById
    @GET("/member/getMemberById")
    Observable<BasisBean<MemberEasyBean>> getMemberEasy(@Query("umengDeviceToken") String umengDeviceToken, @Query("id") String id);

    //大咖圈会员/mmy/basis/getMemberDivisionalServiceList
    @GET("/basis/getMemberDivisionalServiceList")
    Observable<BasisBean<VipProductListBean>> getMemberDivisionalServiceList();

    //我的约会/mmy/appointment/getAppointmentMsgList
    @GET("/appointment/getAppointmentMsgList")
    Observable<BasisBean<AppointmentMsgBean>> getAppointmentMsg(@Query("page") int page, @Query("pageSize") int pageSize);

    //约会信息列表/mmy/appointment/getMemberInviteList
    @GET("/appointment/getMemberInviteList")
    Observable<BasisBean<DataListBean>> getDataList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Has no explanatory comment. It pages through /appointment/getMemberReplyList and returns
     * DataListBean, the same type as getDataList (the invite list) and getLikeList. Callers can
     * therefore parse all three lists the same way and need to change only the endpoint. Both page
     * and pageSize are primitives and are always sent.
     */
    @GET("/appointment/getMemberReplyList")
    Observable<BasisBean<DataListBean>> getDataPromiseList(@Query("page") int page, @Query("pageSize") int pageSize);

    //赞喜欢和人气信息列表
    @GET("/member/getMemberLikeList")
    Observable<BasisBean<DataListBean>> getLikeList(@Query("likeType") int likeType, @Query("page") int page, @Query("pageSize") int pageSize);

    //约会邀请详情（私密约会）/mmy/appointment/getAppointmentInfoById
    @GET("/appointment/getAppointmentInfoById")
    Observable<BasisBean<DataDetailBean>> appointInfo(@Query("id") String id, @Query("isPrivate") boolean isPrivate);

    //邀请约会/mmy/message/sendAppointment
    @POST("/message/sendAppointment")
    Observable<BasisBean<BooleanBean>> sendAppointment(@Query("appointmentId") int appointmentId, @Query("toMemberId") int toMemberId);

    //约会推荐会员/mmy/member/getAppointmentRecommendMembers
    @GET("/member/getAppointmentRecommendMembers")
    Observable<BasisBean<RecommendMemBean>> getAppointmentRecommendMembers(@Query("page") int page, @Query("pageSize") int pageSize);

    //回应私密约会/mmy/appointment/replyMeet
    @GET("/appointment/replyMeet")
    Observable<BasisBean<BooleanBean>> replyPrivateAttend(@Query("appointmentId") int appointmentId, @Query("code") int code);

    //回应约会/mmy/appointment/replyMeet
    @POST("/appointment/replyMeet")
    Observable<BasisBean<BooleanBean>> replyMeetAppointment(@Query("appointmentId") int appointmentId, @Query("code") int code);

    //回应参加申请/mmy/appointment/replyApply
    @GET("/appointment/replyApply")
    Observable<BasisBean<BooleanBean>> replyAttend(@Query("appointmentId") int appointmentId, @Query("replyMemberId") String replyMemberId, @Query("code") int code);

    //申请参加约会/mmy/appointment/apply
    @GET("/appointment/apply")
    Observable<BasisBean<BooleanBean>> applyAttend(@Query("appointmentId") int appointmentId);

    //是否已有约会/mmy/appointment/isExistAppointment
    @GET("/appointment/isExistAppointment")
    Observable<BasisBean<BooleanBean>> isExist();

    //申请私密约会/mmy/appointment/applyPrivateMeet
    @POST("/appointment/applyPrivateMeet")
    Observable<BasisBean<BooleanBean>> privateAppointMeet(@Query("privateMemberId") int privateMemberId, @Query("giftId") int giftId, @Query("appointmentWords") String appointmentWords);

    //删除约会/mmy/appointment/delete
    @GET("/appointment/delete")
    Observable<BasisBean<BooleanBean>> deleteAppointment(@Query("appointmentId") int appointmentId);

    //申请约会/mmy/appointment/applyMeet
    @POST("/appointment/applyMeet")
    Observable<BasisBean<BooleanBean>> applyMeetAppointment(@Query("privateMemberId") int privateMemberId, @Query("giftId") int giftId, @Query("appointmentWords") String appointmentWords);

    @GET("/appointment/getAppointmentType")
    Observable<BasisBean<AppointmentTypeBean>> getAppointmentType();

    //约会详情/mmy/appointment/getAppointmentDetail
    @GET("/appointment/getAppointmentDetail")
    Observable<BasisBean<AppointmentDetailBean>> appointDetail(@Query("appointmentId") String appointmentId, @Query("otherMemberId") String otherMemberId);

    //约会轮播图/mmy/appointment/getBanner
    @GET("/appointment/getBanner")
    Observable<BasisBean<AppointmentBannerBean>> getAppointmentBanner();

    //搜索约会列表/mmy/appointment/getAppointments
    @GET("/appointment/getAppointments")
    Observable<BasisBean<AppointmentSearchBean>> getAppointmentSearch(@Query("page") int page, @Query("pageSize") int pageSize, @Query("genderLimit") Integer genderLimit, @Query("isGift") Boolean isGift, @Query("payMethod") Integer payMethod, @Query("type") Integer type, @Query("appointmentType") Integer appointmentType, @Query("cityId") Integer cityId,@Query("countyId") Integer countyId );

    //播放电影列表/mmy/appointment/getFilmList
    @GET("/appointment/getFilmList")
    Observable<BasisBean<AppointmentFilmBean>> getAppointmentFilm(@Query("page") int page, @Query("pageSize") int pageSize);

    //电影院列表/mmy/appointment/getCinemaList
    @GET("/appointment/getCinemaList")
    Observable<BasisBean<CinemaBean>> getAppointmentCinema(@Query("page") int page, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("cityName") String cityName, @Query("longitude") String longitude, @Query("latitude") String latitude);

    //电影详情/mmy/appointment/getFilmDetail
    @GET("/appointment/getFilmDetail")
    Observable<BasisBean<FilmDetailBean>> getFilmDetail(@Query("filmId") int filmId);

    //ktv列表/mmy/appointment/getKTVList
    @GET("/appointment/getKTVList")
    Observable<BasisBean<AppointmentSportBean>> getAppointmentKTV(@Query("page") int page, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("cityName") String cityName, @Query("longitude") String longitude, @Query("latitude") String latitude);

    //运动场所列表/mmy/appointment/getSportsVenueList
    @GET("/appointment/getSportsVenueList")
    Observable<BasisBean<AppointmentSportBean>> getAppointmentSport(@Query("page") int page, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("typeName") String typeName, @Query("cityName") String cityName, @Query("longitude") String longitude, @Query("latitude") String latitude);

    //外出地点列表/mmy/appointment/getOutdoorAddresList
    @GET("/appointment/getOutdoorAddresList")
    Observable<BasisBean<OutdoorBean>> getAppointmentOutdoor(@Query("page") int page, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("cityName") String cityName, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("typeName") String typeName);

    //约会类型/mmy/appointment/getAppointmentType
    @GET("/appointment/getAppointmentType")
    Observable<BasisBean<AppointmentTypeBean>> getAppointmentType(@Query("pId") Integer pId);

    //热门旅行城市/mmy/appointment/getHotTravelAddressList
    @GET("/appointment/getHotTravelAddressList")
    Observable<BasisBean<ListBean>> getHotTraveCity();

    /********************************************************** 新动态 *******************************************************************/

    //广场推荐/mmy/square/getRecommendList
    @GET("/square/getRecommendList")
    Observable<BasisBean<SquareCommendModel>> getRecommendList(@Query("page") int page);

    //广场轮播图/mmy/square/getBanner
    @GET("/square/getBanner")
    Observable<BasisBean<AppointmentBannerBean>> getSquareBanner();

    //附近地点/mmy/basis/getNearbyAddresList
    @GET("/basis/getNearbyAddresList")
    Observable<BasisBean<NearbyDynamicBean>> getNearbyAddress(@Query("longitude") String longitude, @Query("latitude") String latitude, @Query("page") int page, @Query("pageSize") int pageSize);

    //搜索附近地点/mmy/basis/getNearbyAddresList
    @GET("/basis/getNearbyAddresList")
    Observable<BasisBean<NearbyDynamicBean>> getNearbyAddress(@Query("longitude") String longitude, @Query("latitude") String latitude, @Query("page") int page, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("city") String city);

    //发布动态敏感词/mmy/trend/getDirtyWords
    @GET("/trend/getDirtyWords")
    Observable<BasisBean<ListBean>> dynamicPublishWords();

    //发布动态/mmy/trend/publish
    @POST("/trend/publish")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> publishDynamic(@FieldMap HashMap<String, String> param);

    //动态列表/mmy/trend/getTrendList
    @GET("/trend/getTrendList")
    Observable<BasisBean<DynamicListBean>> getDynamicList(@Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize, @Query("cityId") int cityId);

    //推荐动态/mmy/trend/getRecommendTrends
    @GET("/trend/getRecommendTrends")
    Observable<BasisBean<DynamicListBean>> getDynamicList(@Query("page") int page, @Query("pageSize") int pageSize);

    //个人动态/mmy/trend/getMemberTrends
    @GET("/trend/getMemberTrends")
    Observable<BasisBean<MemberDynamicBean>> getMemberDynamic(@Query("id") int id, @Query("page") int page, @Query("pageSize") int pageSize);

    //最新动态信息/mmy/trend/getNewestTrendInfo
    @GET("/trend/getNewestTrendInfo")
    Observable<BasisBean<NewDynamicBean>> dynamicNews(@Query("lastGetTimeStamp") long time);

    //动态点赞/mmy/trend/like
    @GET("/trend/like")
    Observable<BasisBean<BooleanBean>> dynamicLike(@Query("id") int id);

    //动态不喜欢/mmy/trend/dislike
    @GET("/trend/dislike")
    Observable<BasisBean<BooleanBean>> dynamicDisLike(@Query("trendId") int trendId);

    //动态详情/mmy/trend/GetTrenddetail
    @GET("/trend/GetTrenddetail")
    Observable<BasisBean<DynamicDetailBean>> dynamicEvaluate(@Query("id") int id);

    //动态点赞列表/mmy/trend/getTrendLikeMemberList
    @GET("/trend/getTrendLikeMemberList")
    Observable<BasisBean<DynamicLikesBean>> getDynamicLikes(@Query("trendId") int trendId, @Query("page") int page, @Query("pageSize") int pageSize);

    //动态评论/mmy/trend/evaluate
    @GET("/trend/evaluate")
    Observable<BasisBean<EvaluateResultBean>> dynamicEvaluate(@Query("content") String words, @Query("trendId") int id, @Query("replyId") int commentId);

    //动态删除评论/mmy/trend/deleteTrendComment
    @GET("/trend/deleteTrendComment")
    Observable<BasisBean<BooleanBean>> dynamicCommentDelete(@Query("trendCommentId") int id);

    //评论列表/mmy/trend/getTrendCommentList
    @GET("/trend/getTrendCommentList")
    Observable<BasisBean<DynamicCommentListBean>> getDynamicCommentList(@Query("trendId") int trendId, @Query("page") int page, @Query("pagesize") int pagesize);

    //动态评论数和未读信息/mmy/trend/getTrendOtherInfo
    @GET("/trend/getTrendOtherInfo")
    Observable<BasisBean<NewDynamicBean>> getDynamicOther(@Query("trendId") int trendId, @Query("trendCommentId") int trendCommentId);

    //动态删除/mmy/trend/delete
    @GET("/trend/delete")
    Observable<BasisBean<BooleanBean>> dynamicDelete(@Query("trendId") int trendId);

    //举报原因列表/mmy/basis/getReportReasonList
    @GET("/basis/getReportReasonList")
    Observable<BasisBean<ListBean>> getReportList();

    //动态举报原因列表/mmy/basis/getTrendReportReasonList
    @GET("/basis/getTrendReportReasonList")
    Observable<BasisBean<ListBean>> getReportDynamicList();

    //举报动态/mmy/trend/report
    @GET("/trend/report")
    Observable<BasisBean<BooleanBean>> reportTrend(@Query("trendId") int trendId, @Query("reportReason") String reason, @Query("trendCommentId") Integer trendCommentId, @Query("images") String images, @Query("reportDescription") String reportDescription);

    //举报会员/mmy/member/report
    @GET("/member/report")
    Observable<BasisBean<BooleanBean>> reportMember(@Query("wrongdoer") int wrongdoer, @Query("reportReason") String reportReason, @Query("images") String images, @Query("reportDescription") String reportDescription);

    //话题列表/mmy/topic/getTopicList
    @GET("/topic/getTopicList")
    Observable<BasisBean<TopicListBean>> getTopicList(@Query("page") int page, @Query("pageSize") int pageSize);

    //广场话题列表/mmy/topic/getSquareTopicList
    @GET("/topic/getSquareTopicList")
    Observable<BasisBean<TopicListBean>> getSquareTopicList(@Query("page") int page, @Query("pageSize") int pageSize);

    //个人参加话题/mmy/topic/GetMemerJoinTopicList
    @GET("/topic/GetMemerJoinTopicList")
    Observable<BasisBean<MemberDynamicBean>> getMemberTopic(@Query("memberId") int memberId, @Query("page") int page, @Query("pageSize") int pageSize);

    //话题详情/mmy/topic/getTopicDetail
    @GET("/topic/getTopicDetail")
    Observable<BasisBean<TopicDetailBean>> getTopicDetail(@Query("topicId") int topicId);

    //话题评论/mmy/topic/getCommentList
    @GET("/topic/getCommentList")
    Observable<BasisBean<TopicCommentBean>> getTopicComment(@Query("topicId") int topicId, @Query("page") int page, @Query("pageSize") int pageSize);

    //话题评论数量/mmy/topic/getTopicOtherInfo
    @GET("/topic/getTopicOtherInfo")
    Observable<BasisBean<NewDynamicBean>> getTopicOther(@Query("topicId") int topicId, @Query("topicCommentId") int topicCommentId);

    //参加话题/mmy/topic/evaluate
    @GET("/topic/evaluate")
    Observable<BasisBean<TopicCommentResultBean>> evaluateTopic(@Query("topicId") int topicId, @Query("replyId") int replyId, @Query("content") String content, @Query("images") String images);

    //话题点赞/mmy/topic/like
    @GET("/topic/like")
    Observable<BasisBean<BooleanBean>> likeTopic(@Query("topicId") int topicId, @Query("topicCommentId") int topicCommentId);

    //删除话题评论/mmy/topic/deleteComment
    @GET("/topic/deleteComment")
    Observable<BasisBean<BooleanBean>> deleteTopicComment(@Query("topicCommentId") int topicCommentId);

    //举报话题/mmy/topic/report
    @GET("/topic/report")
    Observable<BasisBean<BooleanBean>> reportTopic(@Query("topicId") int topicId, @Query("topicCommentId") int topicCommentId, @Query("reportReason") String reportReason, @Query("images") String images, @Query("reportDescription") String reportDescription);

    //搜索商家/mmy/shop/search
    @GET("/shop/search")
    Observable<BasisBean<SearchShopBean>> getShopSearch(@Query("keywords") String keyword, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("page") int page, @Query("pageSize") int pageSize);

    //商家信息/mmy/shop/getShopList
    @GET("/shop/getShopList")
    Observable<BasisBean<ShopListBean>> getShopList(@Query("categoryId") int categoryId, @Query("longitude") double longitude, @Query("latitude") double latitude, @Query("cityId") int cityId, @Query("countyId") int countyId, @Query("page") int page, @Query("pageSize") int pageSize);

    //商家详情/mmy/shop/getShopInfoById
    @GET("/shop/getShopInfoById")
    Observable<BasisBean<ShopDetailBean>> getShopDetail(@Query("shopId") int shopId);

    //商家分类信息/mmy/shop/getShopCategory
    @GET("/shop/getShopCategory")
    Observable<BasisBean<ShopCategoryBean>> getShopCategory();

    //商家城市列表/mmy/shop/getShopCityList
    @GET("/shop/getShopCityList")
    Observable<BasisBean<ShopCityBean>> getShopCity();


    //商家跟帖动态/mmy/trend/getShopTrendList
    @GET("/trend/getShopTrendList")
    Observable<BasisBean<StoreCommentBean>> getShopTrendList(@Query("shopId") int shopId, @Query("page") int page, @Query("pageSize") int pageSize);

    //商家用户列表/mmy/shop/getShopMemberList
    @GET("/shop/getShopMemberList")
    Observable<BasisBean<AppointListBean>> getShopUserList(@Query("shopId") int shopId, @Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    //附近商家搜索/mmy/shop/getAllShopByAreaId
    @GET("/shop/getAllShopByAreaId")
    Observable<BasisBean<AllShopBean>> getAllShop(@Query("cityId") int cityId, @Query("countyId") int countyId, @Query("appointmentTypeId") int appointmentTypeId);

    //附近商家搜索/mmy/shop/getAllShopByAreaId
    @GET("/shop/getAllShopByAreaId")
    Observable<BasisBean<AllShopBean>> getAllShop(@Query("cityId") int cityId, @Query("countyId") int countyId, @Query("longitude") String longitude, @Query("latitude") String latitude);

    //创建账单/mmy/order/createBill
    @GET("/order/createBill")
    Observable<BasisBean<BooleanBean>> createBill(@Query("shopId") int shopId, @Query("orderAmount") String orderAmount, @Query("couponId") int couponId, @Query("payAmount") String payAmount);

    //商家约会列表/mmy/appointment/getShopAppointmentList
    @GET("/appointment/getShopAppointmentList")
    Observable<BasisBean<AppointListBean>> getAppointList(@Query("shopId") int shopId, @Query("page") int page, @Query("pageSize") int pageSize);

    //商家定位/mmy/basis/convertLocationFromTencent
    @GET("/basis/convertLocationFromTencent")
    Observable<BasisBean<LocationTencentBean>> convertLocation(@Query("longitude") double longitude, @Query("latitude") double latitude);

    //支付方法/mmy/pay/getPayId
    @GET("/pay/getPayId")
    Observable<BasisBean<BooleanBean>> getPayId(@Query("orderId") String orderId, @Query("orderType") int orderType, @Query("payAmount") String payAmount);

    //支付宝支付请求/mmy/alipay/PayRequestForApp
    @GET("/alipay/PayRequestForApp")
    Observable<BasisBean<PayAliBean>> payAli(@Query("payId") String payId);

    //微信支付支付请求/mmy/wechat/payRequestForApp
    @GET("/wechat/payRequestForApp")
    Observable<BasisBean<PayWxBean>> payWx(@Query("payId") String payId);

    //判断点评和优惠券是否可用（true可用，false不可用）/mmy/member/getOneAvailableCoupon
    @GET("/member/getOneAvailableCoupon")
    Observable<BasisBean<CouponAvailBean>> availableCoupon(@Query("shopId") int shopId, @Query("minimumCharge") String minimumCharge);

    //账单列表/mmy/order/getMemberOrderList
    @GET("/order/getMemberOrderList")
    Observable<BasisBean<OrderListBean>> getBuyOrderList(@Query("page") int page, @Query("pageSize") int pageSize);

    //活动订单列表/mmy/activity/getActivityOrder
    @GET("/activity/getActivityOrder")
    Observable<BasisBean<OrderListBean>> getOrderList(@Query("page") int page, @Query("pageSize") int pageSize);

    //用户约会列表/mmy/appointment/getMemberAppointments
    @GET("/appointment/getMemberAppointments")
    Observable<BasisBean<UserAppointListBean>> getUserAppointList(@Query("memberId") int memberId, @Query("page") int page, @Query("pageSize") int pageSize);

    //用户约会列表/mmy/appointment/getMemberAppointments
    @GET("/appointment/getMemberAppointments")
    Observable<BasisBean<UserAppointListBean>> getUserAppointList(@Query("memberId") int memberId, @Query("isJustCanDate") boolean isJustCanDate, @Query("page") int page, @Query("pageSize") int pageSize);

/*****************************************个人中心**********************************************/

    //用户个人信息/mmy/member/getMemberInfoById
    @GET("/member/getMemberInfoById")
    Observable<BasisBean<MemberInfoBean>> getMemberInfo(@Query("id") int id);

    //微信公众号授权登录接口/mmy/member/loginByWechat
    @GET("/member/loginByWechat")
    Observable<BasisBean<LoginBean>> loginInWx(@Query("code") String code, @Query("umengDeviceToken") String umengDeviceToken);

    //绑定微信/mmy/member/bindWechat
    @GET("/member/bindWechat")
    Observable<BasisBean<BooleanBean>> bindInWx(@Query("code") String code);

    //修改头像/mmy/member/modifyAvatar
    @POST("/member/modifyAvatar")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> modifyAvatar(@FieldMap HashMap<String, String> param);

    //修改个人基础信息/mmy/member/modifyBasisMemberInfo
    @POST("/member/modifyBasisMemberInfo")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> modifyBaic(@FieldMap HashMap<String, String> param);

    //修改个人基础信息/mmy/member/modifyMemberInfo
    @POST("/member/modifyMemberInfo")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> modifyMember(@FieldMap HashMap<String, String> param);


    //修改个人生活情况/mmy/member/modifyPersonalSituation
    @POST("/member/modifyPersonalSituation")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> modifyPersonal(@FieldMap HashMap<String, String> param);

    //修改个人择偶标准/mmy/member/modifyMateSelection
    @POST("/member/modifyMateSelection")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> modifyMate(@FieldMap HashMap<String, String> param);

    //修改个人特殊信息/mmy/member/modifySpecificMemberInfo
    @POST("/member/modifySpecificMemberInfo")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> modifySpecific(@FieldMap HashMap<String, String> param);


    //修改微信号/mmy/member/modifyWechatNumber
    @GET("/member/modifyWechatNumber")
    Observable<BasisBean<BooleanBean>> modifyWechat(@Query("wechatNumber") String wechatNumber);

    //上传文件/mmy/basis/uploadFile
    @POST("/basis/uploadFile")
    @FormUrlEncoded
    Observable<BasisBean<UpLoadFileBean>> uploadFile(@FieldMap HashMap<String, String> param);

    //上传文件/mmy/basis/uploadFile
    @POST("/basis/uploadFile")
    @Multipart
    Observable<BasisBean<UpLoadFileBean>> uploadFile(@Part MultipartBody.Part part);


    //获取爱好列表/mmy/member/getMemberHobbies
    @GET("/member/getMemberHobbies")
    Observable<BasisBean<HobbiesListBean>> getHobbiesList();

    //设置爱好列表/mmy/member/modifyMemberHobbies
    @POST("/member/modifyMemberHobbies")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> modifyHobbiesList(@FieldMap HashMap<String, String> param);


    //微信交换列表/mmy/member/getMemberWechatExchangeList
    @GET("/member/getMemberWechatExchangeList")
    Observable<BasisBean<AddWechatBean>> getAddWxList(@Query("searchType") int searchType, @Query("page") int page, @Query("pageSize") int pageSize);

    //设置消息防扰模式/mmy/member/messageHarassmentSet
    @GET("/member/messageHarassmentSet")
    Observable<BasisBean<BooleanBean>> setMemberHarass(@Query("isOnlyReceiveVipMessage") boolean isHarass);

    //设置是否公开到店/mmy/member/setArriveShop
    @GET("/member/setArriveShop")
    Observable<BasisBean<BooleanBean>> setArriveShop(@Query("isPublicArrivalShop") boolean isArriveShop);

    //隐身访问/mmy/member/setStealthVisit
    @GET("/member/setStealthVisit")
    Observable<BasisBean<BooleanBean>> setMemberVisit(@Query("isStealthVisit") boolean isVisit);

    //生成访问记录/mmy/member/makeMemberVisitRecords
    @GET("/member/makeMemberVisitRecords")
    Observable<BasisBean<BooleanBean>> makeMemberVisitRecords();

    //最近访问(新)/mmy/member/getRecentlyVisitMember
    @GET("/member/getRecentlyVisitMember")
    Observable<BasisBean<BaseListResult>> getWatchList();

    //最近访问(新)/mmy/member/getMemberVisitList
    @GET("/member/getMemberVisitList")
    Observable<BasisBean<BaseListResult>> getWatchList(@Query("page") int page, @Query("pageSize") int pageSize);

    //黑名单列表/mmy/blackList/getMemberBlackList
    @GET("/blackList/getMemberBlackList")
    Observable<BasisBean<BaseListResult>> getBlackList(@Query("page") int page, @Query("pageSize") int pageSize);

    //添加黑名单/mmy/blackList/append
    @GET("/blackList/append")
    Observable<BasisBean<BooleanBean>> appendBlack(@Query("hateMemberId") int hateMemberId);

    //移除黑名单/mmy/blackList/remove
    @GET("/blackList/remove")
    Observable<BasisBean<BooleanBean>> removeBlack(@Query("hateMemberId") int hateMemberId);

    //红娘服务产品/mmy/matchmaker/getMatchmakerProduct
    @GET("/matchmaker/getMatchmakerProduct")
    Observable<BasisBean<MatchProductBean>> getMatchmakerProduct();

    //会员产品列表/mmy/basis/getVipProductList
    @GET("/basis/getVipProductList")
    Observable<BasisBean<VipProductListBean>> getVipProductList();

    //服务说明/mmy/matchmaker/getMatchmakerHelp
    @GET("/matchmaker/getMatchmakerHelp")
    Observable<BasisBean<MatchHelpBean>> getMatchmakerHelp();

    //生成算单/mmy/order/buyMatchmaker
    @GET("/order/buyMatchmaker")
    Observable<BasisBean<BooleanBean>> createMatchOrder(@Query("matchmakerProductId") int matchmakerProductId, @Query("orderAmount") double orderAmount, @Query("payAmount") double payAmount);

    //购买金币/mmy/order/buyCoin
    @GET("/order/buyCoin")
    Observable<BasisBean<BooleanBean>> createCoinOrder(@Query("coinProductId") int coinProductId, @Query("orderAmount") double orderAmount, @Query("payAmount") double payAmount);

    //购买会员/mmy/order/buyVip
    @GET("/order/buyVip")
    Observable<BasisBean<BooleanBean>> createVipOrder(@Query("vipProductId") int vipProductId, @Query("orderAmount") double orderAmount, @Query("payAmount") double payAmount);

    //打招呼会员列表/mmy/member/getGreetMembers
    @GET("/member/getGreetMembers")
    Observable<BasisBean<GreetMemberBean>> getGreetMembers();

    //发送真心话大冒险/mmy/message/sendTruthOrDare
    @GET("/message/sendTruthOrDare")
    Observable<BasisBean<BooleanBean>> sendTruthOrDare(@Query("toMemberId") int memberId);

    //发送提醒召回手机/mmy/message/sendMobileMessageRemind
    @POST("/message/sendMobileMessageRemind")
    Observable<BasisBean<BooleanBean>> sendMemberMobile(@Query("toMemberId") String memberId);

    //发送客服问题列表/mmy/message/sendServiceQuestionList
    @GET("/message/sendServiceQuestionList")
    Observable<BasisBean<BooleanBean>> sendQuestion();

    //发送客服问题/mmy/message/sendServiceQuestion
    @GET("/message/sendServiceQuestion")
    Observable<BasisBean<BooleanBean>> sendIssue(@Query("id") String id);

    //发送打招呼消息/mmy/message/sendGreetMsg
    @POST("/message/sendGreetMsg")
    Observable<BasisBean<BooleanBean>> sendGreetMsg(@Query("toMemberIds") String ids);

    //消息相关信息/mmy/message/getMessageRelatedInfo
    @GET("/message/getMessageRelatedInfo")
    Observable<BasisBean<MsgRelInfoBean>> getMessageRelatedInfo(@Query("fromMemberId") String fromMemberId);

    //解锁消息信息/mmy/message/getUnlockMessageInfo
    @GET("/message/getUnlockMessageInfo")
    Observable<BasisBean<MsgUnlockBean>> getMessageUnlockInfo();

    //未处理的交换微信信息/mmy/member/getUnprocessedExchangeWechatInfo
    @GET("/member/getUnprocessedExchangeWechatInfo")
    Observable<BasisBean<UnprocessedBean>> getUnprocessedWechat();

    //记录交换微信点击/mmy/member/addWechatExchangeClick
    @GET("/member/addWechatExchangeClick")
    Observable<BasisBean<BooleanBean>> addWechatExchangeClick(@Query("desiredMemberId") int desiredMemberId);

    //申请交换微信号/mmy/member/applyExchangeWechatNumber
    @GET("/member/applyExchangeWechatNumber")
    Observable<BasisBean<BooleanBean>> addMemberWechat(@Query("desiredMemberId") int desiredMemberId);

    //兑换优惠券/mmy/member/exchangeCoupon
    @GET("/member/exchangeCoupon")
    Observable<BasisBean<BooleanBean>> exchangeCoupon(@Query("couponCode") String couponCode);

    //回应交换微信号申请/mmy/member/replyExchangeWechatNumber
    @GET("/member/replyExchangeWechatNumber")
    Observable<BasisBean<BooleanBean>> replyWechat(@Query("code") int code, @Query("applyMemberId") String applyMemberId);

    //意见反馈/mmy/member/feedback
    @POST("/member/feedback")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> feebackMember(@FieldMap HashMap<String, String> param);

    //经历列表/美妙情缘
    @GET("/square/getMemberMarriedList")
    Observable<BasisBean<MarriedListModel>> getMarriedList(@Query("page") int page,
                                                           @Query("pageSize") int pageSize);

    //经历详情/美妙情缘
    @GET("/square/getMemberMarriedDetail")
    Observable<BasisBean<MarriedDetailModel>> getMarriedDetail(@Query("memberMarriedId") int index);

    //经历评论列表/美妙情缘
    @GET("/square/getMemberMarriedCommentList")
    Observable<BasisBean<MarriedCommentModel>> getMarriedComment(@Query("memberMarriedId") int index,
                                                                 @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);

    //经历评论/美妙情缘
    @GET("/square/evaluateMemberMarried")
    Observable<BasisBean<MarriedCommentResultModel>> evaluateMarriedComment(@Query("memberMarriedId") int index,
                                                                            @Query("content") String content);

    //经历发表/美妙情缘
    @POST("/square/publishMemberMarried")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> publishMarried(@FieldMap HashMap<String, String> param);

    //文章评论列表
    @GET("/article/getCommentList")
    Observable<BasisBean<DynamicCommentListBean>> getArticleComment(@Query("articleId") int articleId,
                                                                    @Query("page") int page,
                                                                    @Query("pageSize") int pageSize);

    //文章列表
    @GET("/square/getArticleList")
    Observable<BasisBean<ArticleListModel>> getArtivleList(@Query("page") int page,
                                                           @Query("pageSize") int pageSize);

    //文章详情
    @GET("/article/getArticleDetail")
    Observable<BasisBean<ArticleDetailModel>> getArticleDetail(@Query("articleId") int articleId);

    //文章数量和评论数量
    @GET("/article/getArticleOtherInfo")
    Observable<BasisBean<NewDynamicBean>> getArticleOther(@Query("articleId") int articleId,
                                                          @Query("articleCommentId") int articleCommentId);

    //文章点赞
    @GET("/article/like")
    Observable<BasisBean<BooleanBean>> likeArticle(@Query("articleId") int articleId,
                                                   @Query("articleCommentId") int articleCommentId,
                                                   @Query("isCancelled") boolean isCancelled);

    //文章点赞
    @GET("/article/like")
    Observable<BasisBean<BooleanBean>> likeArticle(@Query("articleId") int articleId,
                                                   @Query("articleCommentId") int articleCommentId);

    //文章评论
    @GET("/article/evaluate")
    Observable<BasisBean<ArticleCommentResultBean>> evaluateArticle(@Query("articleId") int articleId,
                                                                    @Query("replyId") int replyId,
                                                                    @Query("content") String content);

    //文章删除评论
    @GET("/article/deleteComment")
    Observable<BasisBean<BooleanBean>> deleteArticleComment(@Query("articleCommentId") int articleCommentId);

    //文章分享
    @GET("/article/share")
    Observable<BasisBean<BooleanBean>> shareArticle(@Query("articleId") int articleId,
                                                    @Query("toMemberId") int toMemberId);

    //文章举报
    @GET("/article/report")
    Observable<BasisBean<BooleanBean>> reportArticle(@Query("articleCommentId") int articleCommentId,
                                                     @Query("reportReason") String reportReason,
                                                     @Query("images") String images,
                                                     @Query("reportDescription") String reportDescription);

    //视频评论列表
    @GET("/video/getCommentList")
    Observable<BasisBean<DynamicCommentListBean>> getVideoComment(@Query("videoId") int videoId,
                                                                  @Query("page") int page,
                                                                  @Query("pageSize") int pageSize);

    //视频列表
    @GET("/video/getVideoList")
    Observable<BasisBean<VideoListModel>> getVideoList(@Query("videoType") int videoType,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize);

    //视频详情
    @GET("/video/getVideoDetail")
    Observable<BasisBean<VideoDetailModel>> getVideoDetail(@Query("videoId") int videoId);

    //视频数量和评论数量
    @GET("/video/getVideoOtherInfo")
    Observable<BasisBean<NewDynamicBean>> getVideoOther(@Query("videoId") int videoId,
                                                        @Query("videoCommentId") int videoCommentId);

    //视频点赞
    @GET("/video/like")
    Observable<BasisBean<BooleanBean>> likeVideo(@Query("videoId") Integer videoId,
                                                 @Query("videoCommentId") Integer videoCommentId,
                                                 @Query("isCancelled") boolean isCancelled);

    //视频点赞
    @GET("/video/like")
    Observable<BasisBean<BooleanBean>> likeVideo(@Query("videoId") Integer videoId,
                                                 @Query("videoCommentId") Integer videoCommentId);

    //视频评论
    @GET("/video/evaluate")
    Observable<BasisBean<VideoCommentResultBean>> evaluateVideo(@Query("videoId") int videoId,
                                                                @Query("replyId") int replyId,
                                                                @Query("content") String content);

    //视频删除评论
    @GET("/video/deleteComment")
    Observable<BasisBean<BooleanBean>> deleteVideoComment(@Query("videoCommentId") int videoCommentId);

    //视频分享
    @GET("/video/share")
    Observable<BasisBean<BooleanBean>> shareVideo(@Query("videoId") int videoId,
                                                  @Query("toMemberId") int toMemberId);

    //視頻往期列表
    @GET("/video/getPastVideoList")
    Observable<BasisBean<VideoListModel>> getPastVideoList(@Query("videoType") int videoType,
                                                           @Query("videoId") int videoId,
                                                           @Query("page") int page,
                                                           @Query("pageSize") int pageSize);

    //视频举报
    @GET("/video/report")
    Observable<BasisBean<BooleanBean>> reportVideoComment(@Query("videoCommentId") int videoCommentId,
                                                          @Query("reportReason") String reportReason,
                                                          @Query("images") String images,
                                                          @Query("reportDescription") String reportDescription);

    /***********************************************礼物*******************************************/
    //赠送礼物
    @POST("/gift/present")
    Observable<BasisBean<GiftPresentBean>> giftPresent(@Query("giftId") int giftId,
                                                       @Query("toMemberId") String toMemberId);

    //接收礼物
    @POST("/gift/receive")
    Observable<BasisBean<BooleanBean>> giftReceive(@Query("fromMemberId") String memberId);

    //未接受礼物
    @GET("/gift/getUnreceivedGiftInfo")
    Observable<BasisBean<GiftUnreceivedBean>> getUnreceivedGiftInfo();

    //用户参加的活动
    @GET("/activity/getMemberJoinActivitys")
    Observable<BasisBean<MemberDynamicBean>> getMemberActivitys(@Query("memberId") int memberId,
                                                                @Query("page") int page,
                                                                @Query("pageSize") int pageSize);

    /*******************************************活动中心**************************************************/
    //获取全部活动
    @GET("/activity/getAllUnfinishedActivitys")
    Observable<BasisBean<AllUnFinishedActivityBean>> getAllUnfinishedActivitys();

    //获取活动列表
    @GET("/activity/getActivityList")
    Observable<BasisBean<ActivityListBean>> getActivityList(@Query("page") int page,
                                                            @Query("pageSize") int pageSize);


    //参加活动
    @GET("/activity/apply")
    Observable<BasisBean<BooleanBean>> applyActivi(@Query("contactName") String name,
                                                   @Query("contactNumber") String phone,
                                                   @Query("activityId") int activityId,
                                                   @Query("orderAmount") double orderAmount,
                                                   @Query("payAmount") double payAmount);

    //参加活动（使用优惠券）
    @GET("/activity/apply")
    Observable<BasisBean<BooleanBean>> applyActivi(@Query("contactName") String name,
                                                   @Query("contactNumber") String phone,
                                                   @Query("activityId") int activityId,
                                                   @Query("orderAmount") double orderAmount,
                                                   @Query("payAmount") double payAmount,
                                                   @Query("couponId") int couponId);

    //参加活动结果
    @GET("/activity/getApplyResult")
    Observable<BasisBean<ActiviApplyResultBean>> applyActiviResult(@Query("id") int activityId);

    //获取活动详情
    @GET("/activity/getActivityDetail")
    Observable<BasisBean<ActiviDetailBean>> getActivityDetail(@Query("activityId") int activityId);

    //活动优惠券
    @GET("/coupon/getMemberActivityCoupon")
    Observable<BasisBean<ActivityCouponBean>> getMemberActivityCoupon(@Query("activityId") int activityId);

    /******************************************个人认证**************************************************************/
    //个人认证
    @POST("/auth/applyRealname")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> applyAuth(@FieldMap HashMap<String, String> param);

    //学历认证
    @POST("/auth/applyEducation")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> applyAuthEdu(@FieldMap HashMap<String, String> param);

    //住房认证
    @POST("/auth/applyHouse")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> applyAuthHouse(@FieldMap HashMap<String, String> param);

    //身份认证
    @POST("/auth/applyIdentityCard")
    @FormUrlEncoded
    Observable<BasisBean<BooleanBean>> applyAuthIdentity(@FieldMap HashMap<String, String> param);

    //根据用户ID获取认证信息
    @GET("/auth/getAuthInfoByMemberId")
    Observable<Object> getAuthMemberId(@Query("memberId") int memberId);

    //获取芝麻认证地址
    @GET("/auth/getAlipayCertificationUrl")
    Observable<BasisBean<StringBean>> getZMXYurl(@Query("realname") String name,
                                                 @Query("cardNumber") String cardNumber,
                                                 @Query("returnUrl") String returnUrl);

    //获取芝麻认证结果
    @GET("/auth/getCertificationResult")
    Observable<BasisBean<BooleanBean>> getZMXYResult(@Query("bizNo") String bizNo);

    /***********************************声色******************************************/
    //扭蛋
    @GET("/gift/giveBlessGift")
    Observable<BasisBean<BooleanBean>> gitForBless(@Query("toMemberId") int memberId);

    //礼物说明
    @GET("/gift/getGiftHelps")
    Observable<BasisBean<BooleanBean>> giftHelp();

    //亲密值兑换和扭蛋说明
    @GET("/gift/getGiftHelps")
    Observable<BasisBean<GiftHelpsBean>> getGiftHelps();

    //魅力值提现
    @GET("/member/memberCharmWithdraw")
    Observable<BasisBean<BooleanBean>> memberCharm(@Query("withdrawAmount") String number,
                                                   @Query("realName") String name);

    //申请提现列表/mmy/member/getWithdrawRecords
    @GET("/member/getWithdrawRecords")
    Observable<BasisBean<CoinRecordBean>> memberRecord(@Query("page") int page, @Query("pageSize") int pageSize);

    //金币纪录接口（false-消费，true-充值）/mmy/member/getCoinRecords
    @GET("/member/getCoinRecords")
    Observable<BasisBean<CoinRecordBean>> memberCoinRecord(@Query("isRecharge") boolean isRecharge,
                                                           @Query("page") int page,
                                                           @Query("pageSize") int pageSize);

    //扭蛋/亲密值 列表
    @GET("/gift/getProductAndMemberInfo")
    Observable<BasisBean<CoinProductListBean>> getMemberGift();

    //IM会话获取填充卡片/mmy/message/getChatCard
    @GET("/message/getChatCard")
    Observable<BasisBean<BooleanBean>> getChatCard(@Query("chatCardType") int type);

    //IM设置填充卡片/mmy/member/setMemberVisitingCard
    @GET("/member/setMemberVisitingCard")
    Observable<BasisBean<BooleanBean>> sendMemberCard(@Query("toMemberId") String toMemberId,
                                                      @Query("cardMemberId") String cardMemberId);

    //会话互动后使用填充卡片/mmy/message/useChatCard
    @GET("/message/useChatCard")
    Observable<BasisBean<BooleanBean>> useChatCard(@Query("fromMemberId") String fromMemberId,
                                                   @Query("timeStamp") String timeStamp);

    /*************************************课程****************************************/
    //重新获取TIM令牌/refreshTimToken
    @GET("/member/refreshTimToken")
    Observable<BasisBean<TimTokenBean>> ReTimToken();

    //情感课程列表/getEmotionalCourseList
    @GET("/emotionalCourse/getEmotionalCourseList")
    Observable<BasisBean<NiceEmotionClassBean>> getNiceEmotionClass();

    //情感课程视频列表
    @GET("/emotionalCourse/getEmotionalCourseVideoList")
    Observable<BasisBean<NiceEmotionChapterBean>> getNiceEmotionChapter(@Query("emotionalCourseId") int emotionalCourseId);

    //情感课程详情
    @GET("/emotionalCourse/getEmotionalCourseDetail")
    Observable<BasisBean<NiceEmotionDetailsBean>> getNiceEmotionDetails(@Query("courseId") int courseId,
                                                                        @Query("videoId") int videoId);

    //课程视频详情
    @GET("/emotionalCourse/getCourseVideoDetail")
    Observable<BasisBean<CourseVideoDetailBean>> getCourseVideoDetail(@Query("courseId") int courseId,
                                                                      @Query("videoId") int videoId);

    //情感课程信息
    @GET("/emotionalCourse/getNiceEmotionInfo")
    Observable<BasisBean<NiceEmotionBean>> getNiceEmotion();

    //购买情感课程
    @GET("/order/buyEmotionalCourse")
    Observable<BasisBean<BooleanBean>> buyEmotionalCourse(@Query("emotionalCourseId") int emotionalCourseId);

    //购买大咖圈服务
    @GET("/order/buyDivisionalService")
    Observable<BasisBean<BooleanBean>> buyDivisionalService(@Query("divisionalServiceId") int divisionalServiceId);

    //发布约会
    @FormUrlEncoded
    @POST("/appointment/publish")
    Observable<BasisBean<BooleanBean>> publishAppointment(@FieldMap HashMap<String, Object> param);

    //发布约会
    @FormUrlEncoded
    @POST("/appointment/publish")
    Observable<BasisBean<BooleanBean>> publishAppointmentMeet(@FieldMap HashMap<String, String> param);

    //申请加入/mmy/appointment/applyJoin
    @GET("/appointment/applyJoin")
    Observable<BasisBean<BooleanBean>> applyJoin(@Query("id") int id);

    //回应申请/mmy/appointment/replyApply
    @GET("/appointment/replyApply")
    Observable<BasisBean<BooleanBean>> replyJoin(@Query("id") String id, @Query("code") int code);

    //按关键字搜索会员
    @GET("/member/searchByKeywords")
    Observable<BasisBean<IdentitySearchBean>> searchByKeywords(@Query("keywords") String keywords, @Query("page") int page, @Query("pageSize") int pageSize);

    //获取我的粉丝
    @GET("/member/getFansList")
    Observable<BasisBean<IdentitySearchBean>> getMyFansList(@Query("page") int page, @Query("pageSize") int pageSize);

    //获取别人的粉丝
    @GET("/member/getFansList")
    Observable<BasisBean<IdentitySearchBean>> getFansListByID(@Query("page") int page, @Query("pageSize") int pageSize,
                                                              @Query("id") int id);

    //我的关注列表
    @GET("/member/getMyCareList")
    Observable<BasisBean<IdentitySearchBean>> getMyCareList(@Query("page") int page, @Query("pageSize") int pageSize);

    //关注会员
    @GET("/member/careMember")
    Observable<BasisBean<BooleanBean>> careMember(@Query("otherMemberId") int otherMemberId);

    //取消关注会员
    @GET("/member/dumpMember")
    Observable<BasisBean<BooleanBean>> dumpMember(@Query("otherMemberId") int otherMemberId);

    //最近联系人
    @GET("/message/getRecentlyMsgMember")
    Observable<BasisBean<DataListBean>> getRecentlyMsgMember();

    //代理详情
    @GET("/agent/getAgentDetail")
    Observable<BasisBean<AgentDetailBean>> getAgentDetail();

    //根据经纬度获取代理商家
    @GET("/agent/getRecommendAgentByLocation")
    Observable<BasisBean<AgentDetailBean>> getAgentLocationDetail(@Query("longitude") double longitude,
                                                                  @Query("latitude") double latitude);

    //回应约会邀请
    @GET("/appointment/replyInvite")
    Observable<BasisBean<BooleanBean>> replyInvite(@Query("appointmentId") int id, @Query("code") int code);

    //获取通知设置/mmy/member/getNoticeSetting
    @GET("/member/getNoticeSetting")
    Observable<BasisBean<NoticeSetBean>> getNoticeSetting();

    //修改通知设置/mmy/member/modifyNoticeSetting
    @POST("/member/modifyNoticeSetting")
    Observable<BasisBean<BooleanBean>> modifyNoticeSetting(
            @Query("isChatNotice") boolean isChatNotice,
            @Query("isInteractNotice") boolean isInteractNotice,
            @Query("isSystemNotice") boolean isSystemNotice,
            @Query("isSquareNotice") boolean isSquareNotice,
            @Query("isSoundNotice") boolean isSoundNotice,
            @Query("isVibrationNotice") boolean isVibrationNotice
    );

    //获取代理最近到店会员列表
    @GET("/agent/getRecentArriveShopMemberList")
    Observable<BasisBean<AgentMemberBean>> getRecentArriveShopMemberList(@Query("page") int page,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("agentId") int agentId);

    //代理红娘列表
    @GET("/agent/getAgentMatchmakerList")
    Observable<BasisBean<AgentMakerBean>> getAgentMatchmakerList(@Query("agentId") int agentId);

    //点击到店
    @GET("/agent/memberArriveShop")
    Observable<BasisBean<BooleanBean>> getMatchmakerArriveShop(@Query("agentId") int agentId);

    //红娘详情
    @GET("/matchmaker/getMatchmakerInfo")
    Observable<BasisBean<MatchMakerBean>> getAgentMakerDetail(@Query("memberId") int memberId);

    //红娘会员故事列表
    @GET("/matchmaker/getMatchmakerMemberStroies")
    Observable<BasisBean<MatchVipBean>> getMatchmakerVipList(@Query("matchmakerId") int memberId,
                                                             @Query("page") int page,
                                                             @Query("pageSize") int pageSize);

    //按类型获取房间话题
    @GET("/chatroom/getRoomTopicByType")
    Observable<BasisBean<RoomTypeBean>> getRoomTopicType(@Query("roomTypeId") int typeId);

    //房间类型
    @GET("/chatroom/getRoomTypes")
    Observable<BasisBean<RoomTypeBean>> getRoomTypes();

    //房间列表
    @GET("/chatroom/getRoomList")
    Observable<BasisBean<RoomListBean>> getRoomList(@Query("page") int page,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("roomType") int index);

    //房间详情
    @GET("/chatroom/getRoomDetail")
    Observable<BasisBean<RoomDetailBean>> getRoomDetail(@Query("roomId") int id);

    //创建房间
    @GET("/chatroom/createChatRoom")
    Observable<BasisBean<BooleanBean>> createRoom(@Query("roomTopicId") int topicId,
                                                  @Query("roomType") int roomType,
                                                  @Query("latitude") String latitude,
                                                  @Query("longitude") String longitude);

    //退出房间
    @GET("/chatroom/leaveRoom")
    Observable<BasisBean<BooleanBean>> leaveRoom(@Query("roomId") int roomId);

    //进入房间
    @GET("/chatroom/entranceRoom")
    Observable<BasisBean<BooleanBean>> entranceRoom(@Query("roomId") int roomId);

    //举报原因列表
    @GET("/chatroom/getReportReasonList")
    Observable<BasisBean<ListBean>> getChatroomReportList();


    //禁言用户
    @GET("/chatroom/silence")
    Observable<BasisBean<BooleanBean>> silence(@Query("roomId") int roomId,
                                               @Query("silenceMemberId") int silenceMemberId);

    //取消禁言
    @GET("/chatroom/cancelSilence")
    Observable<BasisBean<BooleanBean>> cancelSilence(@Query("roomId") int roomId,
                                                     @Query("silenceMemberId") int silenceMemberId);

    //送礼
    @GET("/chatroom/presentGift")
    Observable<BasisBean<BooleanBean>> presentGift(@Query("roomId") int roomId,
                                                   @Query("giftId") int giftId,
                                                   @Query("toMemberId") int toMemberId);

    //申请上麦
    @GET("/chatroom/applyOnMicrophone")
    Observable<BasisBean<BooleanBean>> applyOnmicro(@Query("roomId") int roomId);


    //申请上麦回复
    @GET("/chatroom/replyOnMicrophoneApply")
    Observable<BasisBean<BooleanBean>> replyOnmicro(@Query("roomId") int roomId,
                                                    @Query("applyMemberId") int applyMemberId,
                                                    @Query("isAgree") boolean isAgree);


    //断开麦克风
    @GET("/chatroom/breakMicrophone")
    Observable<BasisBean<BooleanBean>> breakOffmicro(@Query("roomId") int roomId);


    //踢人下麦
    @GET("/chatroom/kickOffMicrophone")
    Observable<BasisBean<BooleanBean>> kickOffmicro(@Query("roomId") int roomId,
                                                    @Query("kickMemberId") int kickMemberId);


    //踢下房间
    @GET("/chatroom/kickOut")
    Observable<BasisBean<BooleanBean>> kickout(@Query("roomId") int roomId,
                                               @Query("kickMemberId") int kickMemberId);

    //房间用户
    @GET("/chatroom/getMemberInfoById")
    Observable<BasisBean<RoomUserDialogBean>> getRoomMemberInfo(@Query("id") int memberId,
                                                                @Query("roomId") int roomId);

    //房间礼物列表
    @GET("/chatroom/getGiftList")
    Observable<BasisBean<GiftListBean>> getRoomGiftList();


    //举报聊天室
    @GET("/chatroom/report")
    Observable<BasisBean<BooleanBean>> reportChatRoom(@Query("roomId") int roomId,
                                                      @Query("reportMemberId") int reportMemberId,
                                                      @Query("reportReason") String reportReason,
                                                      @Query("images") String images,
                                                      @Query("reportDescription") String reportDescription);

    //快捷回复列表
    @GET("/chatroom/getFastReplyWordsList")
    Observable<BasisBean<ListBean>> getFastReplyWordsList();

    //创建语音房间
    @GET("/chatroom/createAudioChatRoom")
    Observable<BasisBean<BooleanBean>> createRoom(@Query("name") String name,
                                                  @Query("description") String description,
                                                  @Query("roomType") int roomType);
}
