/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime from
 * each method's annotations. The annotations give the verb, the path and how each argument is
 * sent. Relative paths are resolved against the Retrofit instance's base URL, while @Url arguments
 * and absolute paths replace it. Most calls return RxJava Observables that perform the request
 * once subscribed. putTokenRefresh returns a Call instead.
 */
package cn.evlarel.changzhouhao.network.api;

import cn.evlarel.changzhouhao.network.model.CommentOptionsResponse;
import cn.evlarel.changzhouhao.network.model.CommentResponse;
import cn.evlarel.changzhouhao.network.model.DiscoveryResponse;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.LikeResponse;
import cn.evlarel.changzhouhao.network.model.LoginResponse;
import cn.evlarel.changzhouhao.network.model.MediaAccountResponse;
import cn.evlarel.changzhouhao.network.model.MediaAccountSectionResponse;
import cn.evlarel.changzhouhao.network.model.MineCommentResponse;
import cn.evlarel.changzhouhao.network.model.NewsResponse;
import cn.evlarel.changzhouhao.network.model.PostCollectionResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentLikeResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentResponse;
import cn.evlarel.changzhouhao.network.model.RecommendAccountResponse;
import cn.evlarel.changzhouhao.network.model.ReportOptionsResponse;
import cn.evlarel.changzhouhao.network.model.ReportResponse;
import cn.evlarel.changzhouhao.network.model.ResultResponse;
import cn.evlarel.changzhouhao.network.model.TheOtherHomePageResponse;
import cn.evlarel.changzhouhao.network.model.TimeLineMiniVideoResponse;
import cn.evlarel.changzhouhao.network.model.TimeLineRecommendsResponse;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;
import cn.evlarel.changzhouhao.network.model.TokenResponse;
import cn.evlarel.changzhouhao.network.model.UserResponse;
import cn.evlarel.changzhouhao.network.model.VideoPathResponse;
import cn.evlarel.changzhouhao.network.model.entity.NewsDetail;
import cn.evlarel.changzhouhao.network.model.entity.VideoModel;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineDetail;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 用来支持所有网络请求
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/auth/login/")
    Observable<LoginResponse> login(@Field("username") String username, @Field("password") String password);

    /**
     * The user value is substituted into {user} in the path, URL-encoded.
     */
    @GET("api/test/get_token/{user}")
    Observable<TokenResponse> getToken(@Path("user") String user);

    /**
     * Although this is a POST, userTokenKey travels as a URL query parameter and the request has
     * no body.
     */
    @POST("api/auth/token/m2o_exchange")
    Observable<TokenResponse> m2oExchange(@Query("userTokenKey") String userTokenKey);

    /**
     * The path comes from the GET_COMMENT_LIST constant. All four values are strings, sent as the
     * group_id, item_id, offset and count query parameters.
     */
    @GET(GET_COMMENT_LIST)
    Observable<CommentResponse> getComment(@Query("group_id") String groupId, @Query("item_id") String itemId, @Query("offset") String offset, @Query("count") String count);

    /**
     * hash_id fills the path segment that picks the media account; the request has no body.
     */
    @PATCH("api/media_account/{hash_id}/subscription")
    Observable<FollowResponse> patchSubscription(@Path("hash_id") String hashId);

    /**
     * The caller supplies the whole request URL, so the base URL is not used.
     */
    @GET
    Observable<ResultResponse<VideoModel>> getVideoData(@Url String url);

    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=UTF-8",
            "Cookie:PHPSESSIID=YOUR_PHPSESSID; _ga=YOUR_GA_ID; _gid=YOUR_GID; Hm_lvt_YOUR_SITE_ID=YOUR_TIMESTAMP;Hm_lpvt_YOUR_SITE_ID=YOUR_TIMESTAMP; _gat=1",
            "Origin:http://toutiao.iiilab.com"})
    @POST("http://service.iiilab.com/video/toutiao")
    Observable<VideoPathResponse> getVideoPath(@Query("link") String url, @Query("r") String randomName, @Query("s") String sign);

    @GET
    Observable<ResultResponse<NewsDetail>> getNewsDetail(@Url String nextUrl);

    /**
     * GET_ARTICLE_LIST already carries a query string, so Retrofit appends category,
     * min_behot_time and last_refresh_sub_entrance_interval after its fixed parameters.
     */
    @GET(GET_ARTICLE_LIST)
    Observable<NewsResponse> getNewsList(@Query("category") String category, @Query("min_behot_time") long min_behot_time,
                                         @Query("last_refresh_sub_entrance_interval") long last_refresh_sub_entrance_interval);

    /**
     * Paged by an int page number. The sent and received comment calls below follow the same
     * pattern.
     */
    @GET("api/user/history")
    Observable<TimeLineResponse> getBrowsingHistoryData(@Query("page") int page);

    @GET("api/user/comments")
    Observable<MineCommentResponse> getSentCommentsData(@Query("page") int page);

    @GET("api/user/received_comments")
    Observable<MineCommentResponse> getReceivedCommentsData(@Query("page") int page);

    @GET("api/timeline/recommends/")
    Observable<TimeLineRecommendsResponse> timeLineListRecommends();

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null before sends the
     * request without it.
     */
    @GET("api/timeline/unread/")
    Observable<TimeLineResponse> getTimeLineList(@Query("before") String before);

    /**
     * Fetches more of the timeline by passing next as a query value.
     */
    @GET("api/timeline/")
    Observable<TimeLineResponse> timeLineListLoadMore(@Query("next") String next);

    @GET("api/post/{hash_id}/related")
    Observable<TimeLineResponse> getRelated(@Path("hash_id") String hash_id);

    @GET("api/media_account/{hash_id}")
    Observable<MediaAccountResponse>getMediaAccount(@Path("hash_id") String hash_id);

    /**
     * getCategoryList, getAnotherCategoryList and getOtherCategoryList share this endpoint and its
     * parameters. They differ only in the response model: TimeLineResponse for the first two and
     * TheOtherHomePageResponse for the third.
     */
    @GET("api/media_account/{hash_id}/timeline")
    Observable<TimeLineResponse> getCategoryList(@Path("hash_id") String hash_id, @Query("type") String type, @Query("page") int page, @Query("category_id") String category_id);

    @GET("api/media_account/{hash_id}/timeline")
    Observable<TimeLineResponse> getAnotherCategoryList(@Path("hash_id") String hash_id, @Query("type") String type, @Query("page") int page, @Query("category_id") String category_id);

    @POST("api/post/{hash_id}/like")
    Observable<LikeResponse> postLike(@Path("hash_id") String hash_id);

    /**
     * reason_id and content go in the URL query. caNonce is sent as the X-CA-NONCE header and is
     * supplied by the caller on each call.
     */
    @POST("api/post/{hash_id}/report")
    Observable<ReportResponse> postReport(@Path("hash_id") String hash_id, @Query("reason_id") String reason_id, @Query("content") String content, @Header("X-CA-NONCE") String caNonce);

    @POST("api/post/{hash_id}/collection")
    Observable<PostCollectionResponse> postNewsCollection(@Path("hash_id") String hash_id);

    @GET("api/post/{hash_id}")
    Observable<TimeLineDetail> getTimelineDetail(@Path("hash_id") String hash_id);

    @GET("api/media_account/{hash_id}/timeline")
    Observable<TheOtherHomePageResponse> getOtherCategoryList(@Path("hash_id") String hash_id, @Query("type") String type, @Query("page") int page, @Query("category_id") String category_id);

    /**
     * Returns a Call rather than an Observable, so the caller can run it synchronously with
     * execute() or enqueue it.
     */
    @PUT("api/auth/token/refresh")
    Call<TokenResponse> putTokenRefresh();

    /**
     * Uses the raw ResultResponse type, so the payload has no type here; SettingsPresenter reads
     * only its message.
     */
    @DELETE("api/auth/logout/")
    Observable<ResultResponse> logout();

    @GET("api/timeline/recommend_accounts")
    Observable<RecommendAccountResponse> getRecommendAccounts();

    @GET("api/user/collections")
    Observable<TimeLineResponse> getCollections(@Query("page") int page);

    @GET("api/user/subscriptions")
    Observable<MediaAccountSectionResponse> getSubscriptions(@Query("page") int page);

    /**
     * The path takes a comment_id, so the like is applied to a comment rather than a post.
     */
    @POST("api/comment/{comment_id}/like")
    Observable<PostCommentLikeResponse> postCommentLike(@Path("comment_id") String comment_id);
    @GET("api/media_account/lists/group")
    Observable<DiscoveryResponse> getDiscovery();

    @GET("api/media_account/lists/{section_id}")
    Observable<MediaAccountSectionResponse> getDiscoverySection(@Path("section_id") String section_id);
    /**
     * As in postReport, the comment text is a query parameter and caNonce goes in the X-CA-NONCE
     * header.
     */
    @POST("api/post/{hash_id}/comment")
    Observable<PostCommentResponse> postNewsComment(@Path("hash_id") String hash_id, @Query("content") String content, @Header("X-CA-NONCE") String caNonce);

    /**
     * The caller gives the full URL. a is appended as a query parameter, while member_name,
     * password, type, appid and appkey go in the form body. The response is typed as a plain
     * String.
     */
    @FormUrlEncoded
    @POST
    Observable<String> userRegister(@Url String url, @Query("a") String a, @Field("member_name") String member_name, @Field("password") String password, @Field("type") String type, @Field("appid") String appid, @Field("appkey") String appkey);

    @GET("api/user/center")
    Observable<UserResponse> getUser();

    @GET("api/report/options")
    Observable<ReportOptionsResponse> getReportOptions();

    @GET("api/comment/options")
    Observable<CommentOptionsResponse> getCommentOptions();

    /**
     * page is sent as a String here, unlike the int page used by the user list calls.
     */
    @GET("api/timeline/mini_video")
    Observable<TimeLineMiniVideoResponse>getMiniVideo(@Query("page") String page);

    String GET_ARTICLE_LIST = "api/news/feed/v62/?refer=1&count=20&loc_mode=4&device_id=34960436458&iid=13136511752";
    String GET_COMMENT_LIST = "article/v2/tab_comments/";
}
