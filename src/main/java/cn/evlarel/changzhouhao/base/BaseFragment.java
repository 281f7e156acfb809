/*
 * Gives each fragment screen a shared lifecycle: the presenter is made in onCreate, before any
 * view exists, and the view is built only on the first onCreateView, then kept in rootView and
 * handed back on later calls. Subclasses supply the layout, the presenter and loadData, and may
 * override the init hooks and getStateViewRoot; onDestroy detaches the presenter and unbinds the
 * views.
 */
package cn.evlarel.changzhouhao.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evlarel.changzhouhao.common.widgets.StateView;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类: inflates and binds the view once, puts a StateView over getStateViewRoot(), then
 * calls initView, initData, initListener and loadData in that order. The presenter may be null.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    protected T mPresenter;
    protected Activity mActivity;
    protected StateView mStateView;
    private View rootView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as an Activity, so this fragment must be attached to an Activity
        // context for the cast to hold.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives the view's destruction for as long as this fragment instance lives, so
        // a later onCreateView reuses it and skips binding and every init hook; loadData therefore
        // runs once per fragment instance, not once per view. A reused view still inside an old
        // parent is first taken out so it can be returned and attached again.
        if (rootView == null) {
            rootView = inflater.inflate(provideContentViewId(), container, false);
            mUnbinder = ButterKnife.bind(this, rootView);
            // getStateViewRoot must return a ViewGroup, and this runs after binding so an override
            // may return a bound view.
            mStateView = StateView.inject((ViewGroup) getStateViewRoot());
            initView(rootView);
            initData();
            initListener();
            loadData();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    /**
     * The view that the state views cover: the whole fragment unless a subclass names a part.
     */
    public View getStateViewRoot() {
        return rootView;
    }

    public void initView(View rootView) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    protected abstract void loadData();

    /**
     * EventBus refuses to register the same subscriber twice, so the check lets callers register
     * from any lifecycle step more than once.
     */
    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // mUnbinder stays null when no view was ever created.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
