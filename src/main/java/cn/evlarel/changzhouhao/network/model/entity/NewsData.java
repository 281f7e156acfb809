package cn.evlarel.changzhouhao.network.model.entity;

/**
 * 详情新闻
 */
public class NewsData {

    /**
     * Both fields are plain Strings; content is not parsed or checked here.
     */
    public String code;
    public String content;
}
