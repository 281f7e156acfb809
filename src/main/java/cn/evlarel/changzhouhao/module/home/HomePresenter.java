/*
 * The concrete home presenter, with no behavior beyond passing its view upward.
 */
package cn.evlarel.changzhouhao.module.home;

/**
 * DES:首页
 */

public class HomePresenter extends HomeContract.Presenter {
  /**
   * 初始化视图对象
   *
   * @param view
   */
  public HomePresenter(HomeContract.View view) {
    super(view);
  }

}
