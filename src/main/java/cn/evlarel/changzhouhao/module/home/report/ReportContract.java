/*
 * Declares how the report screen and its presenter talk to each other. The presenter fetches the
 * options and posts reports, and it answers through onGetReportOptionsSuccess, onPostReportSuccess
 * or onError.
 */
package cn.evlarel.changzhouhao.module.home.report;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.ReportOptionsResponse;
import cn.evlarel.changzhouhao.network.model.ReportResponse;

public interface ReportContract {

    interface View extends BaseView {

        void onGetReportOptionsSuccess(ReportOptionsResponse.ReportOptionsDataBean data);

        void onPostReportSuccess(ReportResponse.ReportDataBean data);

        void onError();


    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getReportOptions();

        /**
         * ca_nonce is expected to be the nonce received with the options.
         */
        public abstract void postReport(String hashId, String reason_id, String content, String ca_nonce);

    }
}
