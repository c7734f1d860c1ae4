package com.rallemex.xinglesong.api;

import com.rallemex.bottlelilibrary.http.RisHttpResult;
import com.rallemex.xinglesong.model.JieZhangBean;
import com.rallemex.xinglesong.model.OrderDetails;
import com.rallemex.xinglesong.model.OrderInfo;
import com.rallemex.xinglesong.model.OrderNumInfo;
import com.rallemex.xinglesong.model.TeamImfo;
import com.rallemex.xinglesong.model.TodayUnpay;
import com.rallemex.xinglesong.model.Uid;
import com.rallemex.xinglesong.model.UserInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 接收服务器参数接口
 */
public interface WaiMCubeApi {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/Mobilelogin/login.html")
    Observable<RisHttpResult<Uid>> login(@Field("username") String username, @Field("password") String password, @Field("versioncode") String versioncode);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/AppApi/editPass")
    Observable<RisHttpResult<String>> editPass(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("againPass") String againPass);

    /**
     * 获取信息
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/NewDetails/confirm")
    Observable<RisHttpResult<UserInfo>> confirm(@Field("wxopenid") String wxopenid, @Field("status") String status);

    /**
     * 上下班
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/Layswitch/lay.html")
    Observable<RisHttpResult<Uid>> lay(@Field("wxopenid") String wxopenid, @Field("status") String status);

    /**
     * 上传经纬度
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/CancleOrder/setlocation")
    Observable<RisHttpResult<Uid>> setLocation(@Field("wxopenid") String wxopenid, @Field("lat") String lat, @Field("lng") String lng);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/NewDetails/confirm")
    Observable<RisHttpResult<List<OrderInfo>>> orderList(@Field("wxopenid") String wxopenid, @Field("status") String status);

    /**
     * 订单状态修改
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/NewDetails/button")
    Observable<RisHttpResult<Uid>> setOrderStatus(@Field("wxopenid") String wxopenid, @Field("status") String status, @Field("orderid") String orderId);

    /**
     * 订单抢单接口
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/NewDetails/confirm")
    Observable<RisHttpResult<List<OrderInfo>>> grabOrder(@Field("wxopenid") String wxopenid);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/Orderdetails/orderdetails.html")
    Observable<RisHttpResult<OrderDetails>> orderDetails(@Field("orderid") String orderid);

    /**
     * 订单统计
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/OrderCount/order_count")
    Observable<RisHttpResult<OrderNumInfo>> OrderCount(@Field("wxopenid") String wxopenid);

    /**
     * 团队人员列表
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/NewDetails/area_staff")
    Observable<RisHttpResult<List<TeamImfo>>> area_staff(@Field("wxopenid") String wxopenid);

    /**
     * 今日未完成订单
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/NewDetails/report")
    Observable<RisHttpResult<List<TodayUnpay>>> report(@Field("wxopenid") String wxopenid);

    /**
     * 获取结账列表
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/AppApi/salarylist")
    Observable<RisHttpResult<List<JieZhangBean>>> salarylist(@Field("wxopenid") String wxopenid);

    /**
     * 申请提现信息录入
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/AppApi/cashMessage")
    Observable<RisHttpResult<String>> cashMessage(@Field("wxopenid") String wxopenid, @Field("true_name") String trueName, @Field("account") String account);

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/AppApi/applyCash")
    Observable<RisHttpResult<String>> applyCash(@Field("id") String id);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/AppApi/sendCode")
    Observable<RisHttpResult<Boolean>> sendCode(@Field("phone") String phone);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/AppApi/reg")
    Observable<RisHttpResult<String>> reg(@Field("name") String name, @Field("phone") String phone, @Field("password") String password, @Field("identity") String identity, @Field("code") String code);

    /**
     * 退出
     */
    @FormUrlEncoded
    @POST("index.php?s=/Agent/AppApi/logout")
    Observable<RisHttpResult<String>> logout(@Field("wxopenid") String wxopenid);

    /**
     * 检测新版本
     */
    @POST("index.php?s=/Agent/CancleOrder/update")
    Observable<RetrofitUpdateBean> update();

}
