/*
 * Declares the app's remote calls as a Retrofit interface, each method returning a typed Call for
 * the caller to run. Every method targets the same "/rest" path and passes all its arguments
 * through a HashMap that becomes query parameters, so the map, not the path, must hold whatever
 * the server uses to tell one operation from another. The response type of each Call is the bean
 * named after that operation, filled from the reply by Retrofit's configured converter. Only
 * publishDynamic and praiseDynamicAdds are form-encoded POSTs, each adding a single JSON string
 * field to the request body next to the query map.
 */
package com.elvivo.freserve.listener;

import com.elvivo.freserve.bean.AddFollow;
import com.elvivo.freserve.bean.AddHxConversation;
import com.elvivo.freserve.bean.AuthBind;
import com.elvivo.freserve.bean.AuthInfoGet;
import com.elvivo.freserve.bean.AuthUnBind;
import com.elvivo.freserve.bean.BannerGetList;
import com.elvivo.freserve.bean.BeautyList;
import com.elvivo.freserve.bean.BeautyLock;
import com.elvivo.freserve.bean.BeautyModifyWorkingDisplay;
import com.elvivo.freserve.bean.BeautyUnlock;
import com.elvivo.freserve.bean.BlockAdd;
import com.elvivo.freserve.bean.BlockDelete;
import com.elvivo.freserve.bean.BlockGetList;
import com.elvivo.freserve.bean.CapitalAccountChargeGet;
import com.elvivo.freserve.bean.CapitalAccountDetailGetList;
import com.elvivo.freserve.bean.CapitalAccountGet;
import com.elvivo.freserve.bean.CapitalAccountInfoAdd;
import com.elvivo.freserve.bean.ContactSearch;
import com.elvivo.freserve.bean.DynamicCommentAdd;
import com.elvivo.freserve.bean.DynamicCommentList;
import com.elvivo.freserve.bean.DynamicDelete;
import com.elvivo.freserve.bean.DynamicGetList;
import com.elvivo.freserve.bean.DynamicGetSingle;
import com.elvivo.freserve.bean.DynamicPublish;
import com.elvivo.freserve.bean.DynamicUserList;
import com.elvivo.freserve.bean.FeedbackAdd;
import com.elvivo.freserve.bean.FollowCancel;
import com.elvivo.freserve.bean.GetQiNiuUploadToken;
import com.elvivo.freserve.bean.HlGoldEggGet;
import com.elvivo.freserve.bean.HlGoldEggOpen;
import com.elvivo.freserve.bean.HlOrderChargeGet;
import com.elvivo.freserve.bean.HlPriceGet;
import com.elvivo.freserve.bean.HlSortGet;
import com.elvivo.freserve.bean.HxConversationDelete;
import com.elvivo.freserve.bean.HxConversationsGet;
import com.elvivo.freserve.bean.InviteGet;
import com.elvivo.freserve.bean.OfficialActivityList;
import com.elvivo.freserve.bean.PraiseDynamicAdd;
import com.elvivo.freserve.bean.PraiseDynamicAdds;
import com.elvivo.freserve.bean.PushDeviceAddOrUpdate;
import com.elvivo.freserve.bean.PushMessageList;
import com.elvivo.freserve.bean.ReportAdd;
import com.elvivo.freserve.bean.ReserveBeautyAdd;
import com.elvivo.freserve.bean.ReserveBeautyChargeGet;
import com.elvivo.freserve.bean.ReserveOrderChargeGet;
import com.elvivo.freserve.bean.ReserveOrderCommentAdd;
import com.elvivo.freserve.bean.ReserveOrderGet;
import com.elvivo.freserve.bean.ReserveOrderList;
import com.elvivo.freserve.bean.ReserveOrderPartIn;
import com.elvivo.freserve.bean.ReserveOrderUserAdd;
import com.elvivo.freserve.bean.ReserveOrderUserDelete;
import com.elvivo.freserve.bean.ReserveScene;
import com.elvivo.freserve.bean.SafetyCodeCheck;
import com.elvivo.freserve.bean.SceneGet;
import com.elvivo.freserve.bean.SceneList;
import com.elvivo.freserve.bean.UserCarefullyChosenList;
import com.elvivo.freserve.bean.UserContactGet;
import com.elvivo.freserve.bean.UserFansList;
import com.elvivo.freserve.bean.UserFollowList;
import com.elvivo.freserve.bean.UserForgotPasswordGetSmsCode;
import com.elvivo.freserve.bean.UserForgotPasswordModify;
import com.elvivo.freserve.bean.UserLogin;
import com.elvivo.freserve.bean.UserModifyInfo;
import com.elvivo.freserve.bean.UserModifyPassword;
import com.elvivo.freserve.bean.UserModifyPhone;
import com.elvivo.freserve.bean.UserModifyPhoneGetSmsCode;
import com.elvivo.freserve.bean.UserNearbyList;
import com.elvivo.freserve.bean.UserPersonalCenter;
import com.elvivo.freserve.bean.UserRegister;
import com.elvivo.freserve.bean.UserRegisterCheckCode;
import com.elvivo.freserve.bean.UserRegisterGetSmsCode;
import com.elvivo.freserve.bean.UserRegisterModifyInfo;
import com.elvivo.freserve.bean.UserSceneList;
import com.elvivo.freserve.bean.VersionGet;
import com.elvivo.freserve.bean.WithdrawApply;

import java.util.HashMap;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;

public interface ApiInterface {
    //1.获取七牛文件上传的Token
    @GET("/rest")
    Call<GetQiNiuUploadToken>getUploadToken(@QueryMap HashMap<String,Object>hashMap);

    //2.获取各种资源的版本号
    @GET("/rest")
    Call<VersionGet>versionGet(@QueryMap HashMap<String,Object>hashMap);

    //3.用户注册所需手机验证码
    @GET("/rest")
    Call<UserRegisterGetSmsCode> registerGetSmsCode(@QueryMap HashMap<String,Object>hashMap);

    //4.用户注册时的验证码校验
    @GET("/rest")
    Call<UserRegisterCheckCode> registerCheckCode(@QueryMap HashMap<String,Object>hashMap);

    //5.用户注册信息的修改
    @GET("/rest")
    Call<UserRegisterModifyInfo> resisterModifyInfo(@QueryMap HashMap<String,Object>hashMap);

    //6.用户注册
    @GET("/rest")
    Call<UserRegister> userRegister(@QueryMap HashMap<String,Object>hashMap);

    //7.用户登录
    @GET("/rest")
    Call<UserLogin> userLogin(@QueryMap HashMap<String,Object>hashMap);

    //8.用户忘记密码所需手机验证码
    @GET("/rest")
    Call<UserForgotPasswordGetSmsCode> userForgotPasswordGetSmsCode(@QueryMap HashMap<String,Object>hashMap);

    //9.用户密码的重置(忘记密码重置)
    @GET("/rest")
    Call<UserForgotPasswordModify> userForgotPasswordModify(@QueryMap HashMap<String,Object>hashMap);

    //10.用户个人信息的修改
    @GET("/rest")
    Call<UserModifyInfo> modifyInfo(@QueryMap HashMap<String,Object>hashMap);

    //11.用户密码的修改
    @GET("/rest")
    Call<UserModifyPassword> userModifyPassword(@QueryMap HashMap<String,Object>hashMap);

    //12.用户手机号码所需验证码的获取
    @GET("/rest")
    Call<UserModifyPhoneGetSmsCode> userModifyPhoneGetSmsCode(@QueryMap HashMap<String,Object>hashMap);

    //13.用户手机号码的修改
    @GET("/rest")
    Call<UserModifyPhone> userModifyPhone(@QueryMap HashMap<String,Object>hashMap);

    //14.安全码校验
    @GET("/rest")
    Call<SafetyCodeCheck> safetyCodeCheck(@QueryMap HashMap<String,Object>hashMap);

    //15.邀请码获取
    @GET("/rest")
    Call<InviteGet> inviteGet(@QueryMap HashMap<String,Object>hashMap);

    //16.新手引导页轮播图列表
    @GET("/rest")
    Call<BannerGetList> bannerGetList(@QueryMap HashMap<String,Object>hashMap);

    //17.获取附近的用户
    @GET("/rest")
    Call<UserNearbyList> userNearbyList(@QueryMap HashMap<String,Object>hashMap);

    //18.附件场景列表
    @GET("/rest")
    Call<UserSceneList> userSceneList(@QueryMap HashMap<String,Object>hashMap);

    //19.获取场景信息
    @GET("/rest")
    Call<SceneGet> sceneGet(@QueryMap HashMap<String,Object>hashMap);

    //20.获取精选用户列表
    @GET("/rest")
    Call<UserCarefullyChosenList> userCarefullyChosenList(@QueryMap HashMap<String,Object>hashMap);

    //20.个人中心
    @GET("/rest")
    Call<UserPersonalCenter> userPersonalCenter(@QueryMap HashMap<String,Object>hashMap);

    //21.关注(添加关注)
    @GET("/rest")
    Call<AddFollow> follow(@QueryMap HashMap<String,Object>hashMap);

    //22.取消关注
    @GET("/rest")
    Call<FollowCancel> followCancel(@QueryMap HashMap<String,Object>hashMap);

    //23.关注用户列表
    @GET("/rest")
    Call<UserFollowList> userFollowList(@QueryMap HashMap<String,Object>hashMap);

    //24.获取某渔色所有场景
    @GET("/rest")
    Call<SceneList> sceneList(@QueryMap HashMap<String,Object>hashMap);

    //25.粉丝用户列表
    @GET("/rest")
    Call<UserFansList> userFansList(@QueryMap HashMap<String,Object>hashMap);

    //26.动态动态列表
    @GET("/rest")
    Call<DynamicGetList> dynamicGetList(@QueryMap HashMap<String,Object>hashMap);

    //27.获取动态评论列表
    @GET("/rest")
    Call<DynamicCommentList> dynamicCommentGetList(@QueryMap HashMap<String,Object>hashMap);

    //28.动态点赞
    @GET("/rest")
    Call<PraiseDynamicAdd> praiseDynamicAdd(@QueryMap HashMap<String,Object>hashMap);

    //29.图片动态添加
    @FormUrlEncoded
    @POST("/rest")
    Call<DynamicPublish> publishDynamic(@QueryMap HashMap<String,Object>hashMap,@Field("materialJson")String imageJson);

    //30.动态评论添加
    @GET("/rest")
    Call<DynamicCommentAdd> dynamicCommentAdd(@QueryMap HashMap<String,Object>hashMap);

    //31.取消点赞
    @FormUrlEncoded
    @POST("/rest")
    Call<PraiseDynamicAdds> praiseDynamicAdds(@QueryMap HashMap<String,Object>hashMap,@Field("praiseJson")String praiseJson);

    //32.用户头像/动态状态
    @GET("/rest")
    Call<DynamicUserList> dynamicUserList(@QueryMap HashMap<String,Object>hashMap);

    //33.动态详细信息
    @GET("/rest")
    Call<DynamicGetSingle> dynamicGetSingle(@QueryMap HashMap<String,Object>hashMap);

    //34.渔色排序
    @GET("/rest")
    Call<HlSortGet> hlSortGet(@QueryMap HashMap<String,Object>hashMap);

    //35.渔色(超牛)列表
    @GET("/rest")
    Call<BeautyList> beautyList(@QueryMap HashMap<String,Object>hashMap);

    //36.渔色锁定
    @GET("/rest")
    Call<BeautyLock> beautyLock(@QueryMap HashMap<String,Object>hashMap);

    //37.渔色开锁
    @GET("/rest")
    Call<BeautyUnlock> beautyUnlock(@QueryMap HashMap<String,Object>hashMap);

    //38.修改渔色工作中显示
    @GET("/rest")
    Call<BeautyModifyWorkingDisplay> beautyModifyWorkingDisplay(@QueryMap HashMap<String,Object>hashMap);

    //39.对于舱费的预约(每分钟)
    @GET("/rest")
    Call<ReserveBeautyAdd> reserveBeautyAdd(@QueryMap HashMap<String,Object>hashMap);

    //40.个推信息移动(个推)(个推设备的添加)
    @GET("/rest")
    Call<PushDeviceAddOrUpdate> pushDeviceAddOrUpdate(@QueryMap HashMap<String,Object>hashMap);

    //41.个推信息列表消息
    @GET("/rest")
    Call<PushMessageList> pushMessageList(@QueryMap HashMap<String,Object>hashMap);

    //42.系统推广活动列表
    @GET("/rest")
    Call<OfficialActivityList> officialActivityList(@QueryMap HashMap<String,Object>hashMap);

    //43.预约舱位(场景)
    @GET("/rest")
    Call<ReserveScene> reserveScene(@QueryMap HashMap<String,Object>hashMap);

    //44.预约订单的详细信息
    @GET("/rest")
    Call<ReserveOrderGet> reserveOrderGet(@QueryMap HashMap<String,Object>hashMap);

    // Reserve order list.
    @GET("/rest")
    Call<ReserveOrderList> reserveOrderList(@QueryMap HashMap<String,Object>hashMap);

    //45.预约的订单取消
    @GET("/rest")
    Call<ReserveOrderUserDelete> reserveOrderUserDelete(@QueryMap HashMap<String,Object>hashMap);

    //46.充值项配置(钱包)
    @GET("/rest")
    Call<CapitalAccountChargeGet> capitalAccountChargeGet(@QueryMap HashMap<String,Object>hashMap);

    //47.订单充值(模拟)
    @GET("/rest")
    Call<ReserveOrderUserAdd> reserveOrderUserAdd(@QueryMap HashMap<String,Object>hashMap);

    //48.帮助与反馈(意见提交)
    @GET("/rest")
    Call<FeedbackAdd> feedbackAdd(@QueryMap HashMap<String,Object>hashMap);

    //49.探测手机通讯录好友
    @GET("/rest")
    Call<ContactSearch> contactSearch(@QueryMap HashMap<String,Object>hashMap);

    //50.用户提现的申请
    @GET("/rest")
    Call<WithdrawApply> withdrawApply(@QueryMap HashMap<String,Object>hashMap);

    //51.用户账户获取
    @GET("/rest")
    Call<CapitalAccountGet> capitalAccountGet(@QueryMap HashMap<String,Object>hashMap);

    //52.绑定第三方账户到渔色账户
    @GET("/rest")
    Call<AuthBind> authBind(@QueryMap HashMap<String,Object>hashMap);

    //53.用户第三方账户的解除绑定
    @GET("/rest")
    Call<AuthUnBind> authUnBind(@QueryMap HashMap<String,Object>hashMap);

    //55.用户第三方账户的详细信息获取
    @GET("/rest")
    Call<AuthInfoGet> authInfoGet(@QueryMap HashMap<String,Object>hashMap);

    //56.用户联系方式获取(微信)
    @GET("/rest")
    Call<UserContactGet> userContactGet(@QueryMap HashMap<String,Object>hashMap);

    //57.拉取黑名单(拉黑)
    @GET("/rest")
    Call<BlockGetList> blockGetList(@QueryMap HashMap<String,Object>hashMap);

    //58.拉黑(加入黑名单)
    @GET("/rest")
    Call<BlockAdd> blockAdd(@QueryMap HashMap<String,Object>hashMap);
    
    //59.用户动态举报
    @GET("/rest")
    Call<ReportAdd> reportAdd(@QueryMap HashMap<String,Object>hashMap);

    //60.将黑名单的用户移除黑名单
    @GET("/rest")
    Call<BlockDelete> blockDelete(@QueryMap HashMap<String,Object>hashMap);

    //61.用户财产明细列表 (钱包)
    @GET("/rest")
    Call<CapitalAccountDetailGetList> capitalAccountDetailGetList(@QueryMap HashMap<String,Object>hashMap);

    //62.动态删除
    @GET("/rest")
    Call<DynamicDelete> dynamicDelete(@QueryMap HashMap<String,Object>hashMap);

    //63.评价添加(对于经过预约的订单进行评价)
    @GET("/rest")
    Call<ReserveOrderCommentAdd> reserveOrderCommentAdd(@QueryMap HashMap<String,Object>hashMap);

    //64.钱包充值添加
    @GET("/rest")
    Call<CapitalAccountInfoAdd> capitalAccountInfoAdd(@QueryMap HashMap<String,Object>hashMap);

    //65.聊天状态的确定
    @GET("/rest")
    Call<AddHxConversation> addHxConversation(@QueryMap HashMap<String,Object>hashMap);

    //66.获取聊天列表
    @GET("/rest")
    Call<HxConversationsGet> hxConversationsGet(@QueryMap HashMap<String,Object>hashMap);

    //67.删除聊天
    @GET("/rest")
    Call<HxConversationDelete> hxConversationDelete(@QueryMap HashMap<String,Object>hashMap);

    //68.根据订单ID获取已参与的订单信息
    @GET("/rest")
    Call<ReserveOrderPartIn> reserveOrderPartIn(@QueryMap HashMap<String,Object>hashMap);

    //69.金蛋价配取值
    @GET("/rest")
    Call<HlPriceGet> hlPriceGet(@QueryMap HashMap<String,Object>hashMap);

    //70.获取订单计费记录
    @GET("/rest")
    Call<ReserveOrderChargeGet> reserveOrderChargeGet(@QueryMap HashMap<String,Object>hashMap);

    //71.获取渔色订单计费记录
    @GET("/rest")
    Call<HlOrderChargeGet> hlOrderChargeGet(@QueryMap HashMap<String,Object>hashMap);

    //72.开锁
    @GET("/rest")
    Call<HlGoldEggOpen> hlGoldEggOpen(@QueryMap HashMap<String,Object>hashMap);

    //73.获取渔色赚取的收入(金蛋)
    @GET("/rest")
    Call<HlGoldEggGet> hlGoldEggGet(@QueryMap HashMap<String,Object>hashMap);

    //74.获取预约时长计费(按时计费)
    @GET("/rest")
    Call<ReserveBeautyChargeGet> reserveBeautyChargeGet(@QueryMap HashMap<String,Object>hashMap);
}
