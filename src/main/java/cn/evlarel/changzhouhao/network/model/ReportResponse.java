package cn.evlarel.changzhouhao.network.model;

//{
//        "data": {
//            "status_code": "status_code",
//         "message": "成功",
//         "report_id": "事件报告hash_id"
//        }
//}
public class ReportResponse {


    /**
     * data : {"status_code":"status_code","message":"成功","report_id":"事件报告hash_id"}
     */

    public ReportDataBean data;

    public static class ReportDataBean {
        /**
         * status_code : status_code
         * message : 成功
         * report_id : 事件报告hash_id
         */

        public int status_code;
        public String message;
        /**
         * Per the sample, report_id carries the hash id of the created report.
         */
        public String report_id;
    }
}
