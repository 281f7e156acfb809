/*
 * Shows one of three fragments, kept for the activity's life in a fixed array, and marks the
 * matching bottom bar item. selectTab hides the current fragment and shows or adds the chosen one,
 * so a tab keeps its state when the user leaves it. mCurrentIndex records the shown tab and is
 * read by the click handler and by the refresh-completed handler. Re-tapping the home tab posts a
 * refresh event over EventBus, and the completion event restores the home icon. Events reach this
 * activity only between onStart and onStop.
 */
package cn.evlarel.changzhouhao.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.common.event.TabRefreshCompletedEvent;
import cn.evlarel.changzhouhao.common.event.TabRefreshEvent;
import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.widgets.bottombar.BottomBarItem;
import cn.evlarel.changzhouhao.module.discovery.DiscoveryFragment;
import cn.evlarel.changzhouhao.module.home.HomeFragment;
import cn.evlarel.changzhouhao.module.mine.MineFragment;
import cn.evlarel.changzhouhao.network.model.TokenResponse;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: home, discovery and mine behind a bottom bar. On start it stores a device id
 * and, when no authorization is stored, gets a token for this device.
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    private BottomBarItem[] mTabs;
    private final Fragment[] mFragments = {new HomeFragment(), new DiscoveryFragment(), new MineFragment()};
    /**
     * -1 means no tab has been shown yet, so the first selectTab has nothing to hide.
     */
    private int mCurrentIndex = -1;

    @Override
    protected MainContract.Presenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The item order must match mFragments, since both arrays are indexed by the same tab
        // number.
        mTabs = new BottomBarItem[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_discovery), findViewById(R.id.main_tab_mine)};
        selectTab(0);
    }

    @Override
    public void initData() {
        // The device id is generated once and reused afterwards. A token is requested only when
        // none is stored, and the answer arrives in onGetTokenSuccess or onError.
        if (TextUtils.isEmpty(LoginParamUtil.getDevicesID())) {
            LoginParamUtil.saveDevicesID(UUID.randomUUID().toString());
        }
        if (TextUtils.isEmpty(LoginParamUtil.getAuthorization())) {
            mPresenter.getToken(LoginParamUtil.getDevicesID());
        }
    }

    @Override
    public void initListener() {
        // Reads mTabs, so initView must have run before this.
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != mCurrentIndex) {
                        selectTab(index);
                    } else if (index == 0) {
                        // A second tap on home refreshes the channel on screen.
                        HomeFragment home = (HomeFragment) mFragments[0];
                        EventBus.getDefault().post(new TabRefreshEvent(home.getCurrentChannelCode(), true, mTabs[0]));
                    }
                }
            });
        }
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentIndex >= 0) {
            transaction.hide(mFragments[mCurrentIndex]);
            mTabs[mCurrentIndex].setStatus(false);
        }
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            transaction.add(R.id.main_fl_content, mFragments[index]);
        }
        // The old fragment is hidden and the new one shown in one transaction. A fragment that was
        // never added is added into main_fl_content, which happens only on its first selection.
        transaction.commit();
        mTabs[index].setStatus(true);
        mCurrentIndex = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabRefreshCompleted(TabRefreshCompletedEvent event) {
        // Undoes the home icon's refresh look. Its status is set to selected only if home is still
        // the shown tab, since the user may have switched tabs while it refreshed.
        mTabs[0].getImageView().clearAnimation();
        mTabs[0].setIconSelectedResourceId(R.drawable.ic_tab_selected);
        mTabs[0].setStatus(mCurrentIndex == 0);
    }

    @Override
    public void onGetTokenSuccess(TokenResponse token) {
        LoginParamUtil.saveAuthorization(token.meta.authorization.token);
    }

    @Override
    public void onError() {
        ToastUtils.showError("获取授权失败");
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
