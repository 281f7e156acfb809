/*
 * Holds one feed page: the NewsData list, paging flags and counts, a TipEntity and display hints;
 * toString turns the whole object back into JSON, which makes a reply easy to log.
 */
package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entity.NewsData;
import cn.evlarel.changzhouhao.network.model.entity.TipEntity;

import com.google.gson.Gson;

import java.util.List;

/**
 * message : success
 * feed_flag : 2
 * show_et_status : 0
 * post_content_hint : 发动态
 * login_status : 1
 * total_number : 34
 * has_more : true
 * has_more_to_refresh : false
 * tips : {"display_duration":-1,"display_info":""}
 * action_to_last_stick : 0
 * data : [...]
 */

public class NewsResponse {

    public String message;
    public int feed_flag;
    public int show_et_status;
    public String post_content_hint;
    public int login_status;
    public int total_number;
    public boolean has_more;
    public boolean has_more_to_refresh;
    public TipEntity tips;
    public int action_to_last_stick;
    public List<NewsData> data;



    /**
     * A new Gson is built on each call, and by Gson's default fields that are null are left out of
     * the output.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
