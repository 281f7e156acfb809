/*
 * Pairs the list screen's view callbacks with a presenter that fetches collections or browsing
 * history by page number, and both fetches report to the same onGetDataSuccess or onError.
 */
package cn.evlarel.changzhouhao.module.mine.Base;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import java.util.List;

public interface ListBaseContract {


    interface View extends BaseView {

        /**
         * Receives one page of items together with the response's paging metadata.
         */
        void onGetDataSuccess(List<TimeLineData> timeline, TimeLineResponse.TimeLineMetaBean timeMeta);

        void onError();

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getCollections(int currentPage);
        public abstract void getHistories(int currentPage);
    }
}
