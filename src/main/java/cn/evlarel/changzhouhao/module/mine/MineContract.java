/*
 * Contract for the "mine" profile screen: the presenter loads the current user's data and the view
 * receives it through onGetUserSuccess, or onError when the request fails.
 */
package cn.evlarel.changzhouhao.module.mine;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.UserResponse;

public interface MineContract {

    interface View extends BaseView {

        void onGetUserSuccess(UserResponse.UserDataBean user_data);

        void onError();

    }


    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

         public abstract void getUserData();

    }
}
