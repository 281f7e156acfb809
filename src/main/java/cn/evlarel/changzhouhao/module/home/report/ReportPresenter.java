/*
 * Runs the two report requests through mApiService and forwards their results to the view. The
 * data field of each response goes to the matching success callback, and any failure is logged and
 * passed on through onError. Both subscriptions are handed to addSubscription from BasePresenter.
 */
package cn.evlarel.changzhouhao.module.home.report;

import cn.evlarel.changzhouhao.network.model.ReportOptionsResponse;
import cn.evlarel.changzhouhao.network.model.ReportResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class ReportPresenter extends ReportContract.Presenter {


    public ReportPresenter(ReportContract.View view) {
        super(view);
    }

    @Override
    public void getReportOptions() {
        addSubscription(mApiService.getReportOptions(), new Subscriber<ReportOptionsResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(ReportOptionsResponse response) {
                // Only the response's data field reaches the view.
                mView.onGetReportOptionsSuccess(response.data);
            }
        });
    }

    @Override
    public void postReport(String hashId, String reason_id, String content, String ca_nonce) {
        addSubscription(mApiService.postReport(hashId, reason_id, content, ca_nonce), new Subscriber<ReportResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Logs the localized message, then notifies the view; both requests share this
                // path, so onError does not say which one failed.
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(ReportResponse response) {
                mView.onPostReportSuccess(response.data);
            }
        });
    }
}
