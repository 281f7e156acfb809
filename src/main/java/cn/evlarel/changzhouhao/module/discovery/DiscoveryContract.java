/*
 * Declares the discovery page's presenter and view pair. getDiscoveryList answers with
 * onGetDiscoveryListSuccess or onError, and setFollow(hashId) answers with onSetFollowSuccess,
 * carrying the new follow data, or with onSetFollowFailed. The presenter base is built with the
 * view it reports to.
 */
package cn.evlarel.changzhouhao.module.discovery;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.entitys.DiscoveryData;

import java.util.List;

/**
 * 每个页面的view和presenter的方法都放在这里面统一管理
 */
public interface DiscoveryContract {
    interface View extends BaseView {
        void onGetDiscoveryListSuccess(List<DiscoveryData> discoveryList);

        void onSetFollowSuccess(FollowResponse.FollowDataBean followData);

        void onSetFollowFailed();

        void onError();

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getDiscoveryList();

        public abstract void setFollow(String hashId);
    }

}
