package cn.evlarel.changzhouhao.network.model;

import java.util.List;

/**
 * {
 *     "data": {
 *         "ca_nonce": "e739686c36a3eaf9ea7a167a68644f50",
 *         "reasons": [
 *             {
 *                 "key": "report_reason_0",
 *                 "title": "质疑"
 *             },
 *             {
 *                 "key": "report_reason_1",
 *                 "title": "侮辱"
 *             },
 *             {
 *                 "key": "report_reason_2",
 *                 "title": "剽窃"
 *             },
 *             {
 *                 "key": "report_reason_3",
 *                 "title": "话题引战"
 *             },
 *             {
 *                 "key": "report_reason_4",
 *                 "title": "恶意篡改"
 *             },
 *             {
 *                 "key": "report_reason_5",
 *                 "title": "虚假不实"
 *             }
 *         ]
 *     }
 * }
 */
public class ReportOptionsResponse {


    /**
     * ca_nonce arrives in the same "data" object as the list of report reasons.
     */
    public ReportOptionsDataBean data;

    public static class ReportOptionsDataBean {
        /**
         * ca_nonce : e739686c36a3eaf9ea7a167a68644f50
         * reasons : [{"key":"report_reason_0","title":"质疑"},{"key":"report_reason_1","title":"侮辱"},{"key":"report_reason_2","title":"剽窃"},{"key":"report_reason_3","title":"话题引战"},{"key":"report_reason_4","title":"恶意篡改"},{"key":"report_reason_5","title":"虚假不实"}]
         */

        public String ca_nonce;
        /**
         * Each reason pairs a key such as report_reason_0 with a display title. The sample has
         * six, numbered from 0.
         */
        public List<ReasonBean> reasons;

        public static class ReasonBean {
            /**
             * key : report_reason_0
             * title : 质疑
             */

            public String key;
            public String title;
        }
    }
}
