package cn.evlarel.changzhouhao.module.home.newsdetail;

import cn.evlarel.changzhouhao.common.utils.SPUtils;

/**
 * Keeps the last page of the older news feed per channel.
 */
public class NewsRecordHelper {

    public static void save(String channelCode, String json) {
        SPUtils.putString("news_record_" + channelCode, json);
    }
}
