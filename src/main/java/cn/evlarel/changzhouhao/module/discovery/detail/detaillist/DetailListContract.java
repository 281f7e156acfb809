/*
 * Pairs the section media-account list screen with its presenter. The presenter loads the accounts
 * of a section id and changes a follow by hash id. It answers only through the View callbacks: a
 * list or error for loading, and follow data or failure for following.
 */
package cn.evlarel.changzhouhao.module.discovery.detail.detaillist;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

import java.util.List;

public interface DetailListContract {

    interface View extends BaseView {

        void onGetDetailListSuccess(List<MediaAccountData> mediaAccountList);

        void onSetFollowSuccess(FollowResponse.FollowDataBean followData);

        void onSetFollowFailed();

        void onError();
    }

    /**
     * The view is passed to BasePresenter in the constructor, so a presenter cannot exist without
     * the screen it reports to.
     */
    abstract class Presenter extends BasePresenter<DetailListContract.View> {

        public Presenter(DetailListContract.View view) {
            super(view);
        }

        /**
         * 获取板块下的媒体号列表
         *
         * @param id 板块ID
         */
        public abstract void getDetailList(String id);

        /**
         * 设置某个媒体号的订阅
         *
         * @param hashId 媒体号的hash_id
         */
        public abstract void setFollow(String hashId);
    }
}
