package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entitys.TimeLineMiniVideoData;

import java.util.List;

//    *      {
//      "id": 5964,
//              "type": 7,
//              "title": "视频标题12",
//              "id": 6445,
//              "type": 4,
//              "title": "视频标题444",
//              "id": 6475,
//              "type": 4,
//              "title": "视频标题45551",
//              "id": 6479,
//              "type": 7,
//              "title": "视频标题555666",
//              "id": 6538,
//              "type": 4,
//              "title": "video title2922",
//
//         }
public class TimeLineMiniVideoResponse {

    /**
     * Sample items carry type 4 or 7, and one list may mix both.
     */
    public List<TimeLineMiniVideoData> data;
}
