package cn.evlarel.changzhouhao.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.evlarel.changzhouhao.common.widgets.StateView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类: sets the content view, binds the views, creates the presenter (which may be
 * null), then calls initView, initData and initListener in that order.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    protected T mPresenter;
    protected StateView mStateView;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        initView();
        initData();
        initListener();
    }

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
    }
}
