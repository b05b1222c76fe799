/*
 * Retrofit declaration of the backend call that registers an uploaded video's URLs, size, duration
 * and optional location, returning the server's BaseData reply as an RxJava Observable.
 */
package com.tencent.qcloud.xiaoshipin.common.utils;

import com.tencent.qcloud.xiaoshipin.common.data.BaseData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each parameter becomes one field of a form-encoded POST to video/addVideo under the base URL.
 * The Java parameter aLong carries the field named long, which is a reserved word in Java.
 * Retrofit leaves out any field passed as null, which is how the optional values can be skipped.
 */
public interface ApiService {


//参数：
//        videoId -- string --  视频id
//        videoURL -- string --  播放地址,即视频链接,如mp4视频地址
//        coverURL -- string --  封面地址,即封面图链接
//        title -- string --  标题,即视频标题
//        addres -- string -- 选填地址
//        goodsId -- 选填商品id
//        width -- 宽
//        height -- 高
//        length_time -- String -- 时长
//        download -- int -- 是否允许别人保存视频 (0：不允许，1允许)
//        lat -- 选填纬度
//        long -- 选填经度

    @FormUrlEncoded
    @POST("video/addVideo")
    Observable<BaseData> addVideo(@Field("videoId") String videoId,
                                  @Field("videoURL") String videoURL,
                                  @Field("coverURL") String coverURL,
                                  @Field("title") String title,
                                  @Field("addres") String addres,
                                  @Field("goodsId") String goodsId,
                                  @Field("width") String width,
                                  @Field("height") String height,
                                  @Field("length_time") String length_time,
                                  @Field("download") int download,
                                  @Field("lat") String lat,
                                  @Field("long") String aLong);

}
