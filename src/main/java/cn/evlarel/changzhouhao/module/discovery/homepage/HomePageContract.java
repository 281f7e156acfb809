/*
 * Defines the contract between the home page screen and its presenter. The presenter has two
 * requests, account loading and following, and answers through the View callbacks: load results go
 * to onGetMediaAccountSuccess or onError, and follow results go to onSetFollowSuccess or
 * onSetFollowFailed.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

public interface HomePageContract {
    interface View extends BaseView {
        void onGetMediaAccountSuccess(MediaAccountData mediaAccountData);

        void onSetFollowSuccess(FollowResponse.FollowDataBean followData);

        void onSetFollowFailed();

        void onError();

    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getMediaAccountData(String hashId);

        public abstract void setFollow(String hashId);
    }
}
