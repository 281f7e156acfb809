/*
 * Pairs the home screen view, which adds nothing to BaseView, with an abstract presenter that only
 * hands its view to BasePresenter.
 */
package cn.evlarel.changzhouhao.module.home;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;

/**
 * DES:首页
 */

public interface HomeContract {
  interface View extends BaseView {

  }

  public abstract class Presenter extends BasePresenter<HomeContract.View> {

    public Presenter(View view) {
      super(view);
    }
  }
}
