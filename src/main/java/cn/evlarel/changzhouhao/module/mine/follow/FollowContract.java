/*
 * Pairs the follow screen's requests with their callbacks. getFollowList(page) answers through
 * onGetFollowsSuccess or onError, and setFollow(hashId) answers through onSetFollowSuccess or
 * onSetFollowFailed. The presenter receives its view at construction through BasePresenter.
 */
package cn.evlarel.changzhouhao.module.mine.follow;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

import java.util.List;

public interface FollowContract {
    interface View extends BaseView {
        void onGetFollowsSuccess(List<MediaAccountData> data);

        void onSetFollowSuccess(FollowResponse.FollowDataBean followData);

        void onSetFollowFailed();

        void onError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(FollowContract.View view) {
            super(view);
        }

        public abstract void getFollowList(int page);

        public abstract void setFollow(String hashId);
    }
}
