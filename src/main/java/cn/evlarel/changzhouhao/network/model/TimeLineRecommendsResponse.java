package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import java.util.List;

/**
 * data : [...]
 */
//[
//        {
//        "id": "CXmB",
//        "short_cut": "YG",
//        "action": "GreatTime",
//        "title": "《GreatTime》",
//        "source": {
//        "uuid": "5ApKnjZ",
//        "display_name": "...",
//        "avatar": "101"
//        }
//        }
//        ]

public class TimeLineRecommendsResponse {

   /**
    * Recommended items reuse TimeLineData. Keys absent from this reply leave those fields at their
    * defaults.
    */
   public List<TimeLineData> data;
}
