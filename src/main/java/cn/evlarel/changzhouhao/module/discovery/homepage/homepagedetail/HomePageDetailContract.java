/*
 * Declares the contract for one category's timeline list. The presenter fetches one page for a
 * hash id and category and reports back through the view, either with the page's items or with a
 * bare error signal.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.homepagedetail;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import java.util.List;

public interface HomePageDetailContract {

    interface View extends BaseView {
        void onGetCategoryListSuccess(List<TimeLineData> timeLineList);
        void onError();
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * The page number starts at 1. The fragment always passes "" as type.
         */
        public abstract void getCategoryList(String hashId, String type, int page, String categoryId);

    }
}
