/*
 * Holds a video lookup reply: retCode, retDesc and succ give the outcome, and data carries a text
 * message plus a video with two lists of button entries. Each link or download entry pairs a type,
 * a button label and a url. In the sample, the download list holds one entry of type video and one
 * of type cover.
 */
package cn.evlarel.changzhouhao.network.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * {
 * "retCode":0,
 * "retDesc":"SUCC",
 * "succ":true,
 * "data":{
 * "text":"解析成功，txt文本自适应icon，点击后跳到指定链接。",
 * "video":{
 * "link":[
 * {
 * "type":"wxvideo",
 * "buttonText":"在微信打开",
 * "url":"http://url.cn/xxxx“,
 * }
 * ],
 * "download":[
 * {
 * "type":"video",
 * "buttonText":"下载原视频",
 * "url":"http://staticp.ppwfs.com/visy_mapping/1.mp4“,
 * },
 * {
 * "type":"cover",
 * "buttonText":"下载封面图",
 * "url":"http://staticp.ppwfs.com/visy_mapping/cs.png“,
 * }
 * ]
 * }
 * }
 * }
 */
public class VideoPathResponse {

    public String retDesc;
    public boolean succ;
    public DataBean data;
    public int retCode;

    /**
     * Serializes the whole reply, nested lists included, with a fresh Gson on each call.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class DataBean {
        /**
         * text : 解析成功，txt文本自适应icon，点击后跳到指定链接。
         * video : {"link":[{"type":"wxvideo","buttonText":"在微信打开","url":"http://url.cn/xxxx“"}],"download":[{"type":"video","buttonText":"下载原视频","url":"http://staticp.ppwfs.com/visy_mapping/1.mp4“"},{"type":"cover","buttonText":"下载封面图","url":"http://staticp.ppwfs.com/visy_mapping/cs.png“"}]}
         */

        public String text;
        public VideoBean video;

        public static class VideoBean {
            public List<LinkBean> link;
            public List<DownloadBean> download;

            public static class LinkBean {
                /**
                 * type : wxvideo
                 * buttonText : 在微信打开
                 * url : http://url.cn/xxxx“
                 */

                public String type;
                public String buttonText;
                public String url;
            }

            /**
             * The type field tells entries apart, so code picking the video or the cover must
             * match on it rather than on list position.
             */
            public static class DownloadBean {
                /**
                 * type : video
                 * buttonText : 下载原视频
                 * url : http://staticp.ppwfs.com/visy_mapping/1.mp4“
                 */

                public String type;
                public String buttonText;
                public String url;
            }
        }
    }
}
