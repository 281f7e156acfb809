/*
 * Declares the view/presenter pair for the other-account home page. The presenter starts requests
 * for the account profile, two kinds of category list, and follow. The view gets each result
 * through a matching success callback. A failed list or account request is reported through
 * onError. A failed follow request is reported through onSetFollowFailed.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;
import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import java.util.List;

public interface TheOtherHomePageContract {

    interface View extends BaseView {

        /**
         * Called when a list or account request fails. It carries no error details.
         */
        void onError();

        void onGetMediaAccountSuccess(MediaAccountData mediaAccountData);

        void onGetOtherCategoryListSuccess(List<TheOtherHomePageData> theOtherHomePageData);

        void onGetAnotherCategoryListSuccess(List<TimeLineData> timeLineData);

        void onSetFollowSuccess(FollowResponse.FollowDataBean followDataBean);

        void onSetFollowFailed();

    }

    abstract class Presenter extends BasePresenter<TheOtherHomePageContract.View> {

        public Presenter(TheOtherHomePageContract.View view) {
            super(view);
        }

        /**
         * hashId is the account's path id; type, page and categoryId go to the API unchanged as the
         * query for one page.
         */
        public abstract void getOtherCategoryList(String hashId,String type,int page,String categoryId);

        /**
         * Loads the account profile, which is delivered to onGetMediaAccountSuccess.
         */
        public abstract void getMediaAccountData(String accountId);

        /**
         * Same paging as getOtherCategoryList, but answered with timeline data.
         */
        public abstract void getAnotherCategoryList(String hashId,String type,int page,String categoryId);

        /**
         * Toggles following of the account. The result arrives at onSetFollowSuccess or
         * onSetFollowFailed.
         */
        public abstract void setFollow(String accountId);

    }

}
