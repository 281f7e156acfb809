package cn.evlarel.changzhouhao.common.constants;

import cn.evlarel.changzhouhao.BuildConfig;

/**
 * App 所有常量定义类
 */
public class ConstantValues {

    /**
     * 取未定义的值
     */
    public static final String UNDEFINED = "undefined";
    /**
     * 调试TAG
     */
    public static final String DEBUG_TAG = "WuJinNews";

    /**
     * 默认 基本URL RouteURL
     */
    public static final String BASE_SERVER_URL = "http://is.snssdk.com/";
    /**
     * A second base URL, kept separate from BASE_SERVER_URL.
     */
    public static final String BASE_SERVER_URL_2 = "http://api.test.example/";
    /**
     * The setting that points NetworkManager at another server, e.g. the stand-in server at
     * http://127.0.0.1:PORT/. Without it, BASE_SERVER_URL_2 is used.
     */
    public static final String SP_SERVER_URL = "server_url";

    /**
     * 网络请求HTTP缓存 路径
     */
    public static final String HTTP_CACHE_DIR = "httpcache";
    /**
     * 网络请求HTTP缓存 Size
     */
    public static final int HTTP_CACHE_MAXSIZE = 10 * 1024 * 1024;
    /**
     * 网络请求HTTP缓存 Enable
     */
    public static final boolean HTTP_CACHE_ENABLE = !BuildConfig.DEBUG;
    /**
     * 网络请求HTTP缓存 过期时长（1440*60*3）单位秒，72小时
     */
    public static final int HTTP_CACHE_TIME = 1440 * 60 * 3;

    /**
     * 首页频道段落ID
     */
    public static final String CHANNEL_SECTION_ID = "channel_section_id";

    public static final String CATE_ID = "CategoriesID";
    public static final String CHANNEL_CODE = "channelCode";
    public static final String HASHID = "HashID";

    /**
     * 频道ChannelsMenu
     */
    public static final String SELECTED_CHANNEL_JSON = "selectedChannelJson";
    /**
     * The stored key text "unselectChannelJson" differs from the constant name, so reads must use
     * this exact string.
     */
    public static final String UNSELECTED_CHANNEL_JSON = "unselectChannelJson";
    public static final String DATA_SELECTED = "dataSelected";
    public static final String DATA_UNSELECTED = "dataUnselected";

    public static final String ARTICLE_GENRE_AD = "ad";//广告

    /**
     * VideoList
     */
    public static final String IS_VIDEO_LIST = "isVideoList";

    /**
     * 登录 相关数据
     * 前缀：czh_
     */
    public static final String SP_TOKEN = "czh_token";

    /**
     * Login keys share the czh_ prefix given above.
     */
    public static final String SP_UUID = "czh_uuid";  //unique user identity,唯一用户身份ID

    /**
     * Holds the full header value with the Bearer prefix, as written by LoginParamUtil.
     */
    public static final String SP_AUTHORIZATION = "czh_authorization";

    /**
     * Unlike the other login keys, this one has no czh_ prefix.
     */
    public static final String SP_DEVICES_ID = "devicesId";

    /**
     * 时间线 相关数据
     */
    public static final String SP_TIMELINE_BEFORE = "before";

    /**
     * Timeline keys are plain words with no prefix.
     */
    public static final String SP_TIMELINE_NEXT = "next";

    /**
     * This is a media type string, not a preference key, despite the SP_ prefix.
     */
    public static final String SP_ACCEPT = "application/vnd.zhengqihao.v1+json";

    /*分类号*/
    public static final String TAG_MOVIE = "video_movie";        //影视

    /* 发表评论 每页数量 */
    public static final int COMMENT_PAGE_SIZE = 20;
}
