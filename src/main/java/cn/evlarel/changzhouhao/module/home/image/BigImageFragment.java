/*
 * Shows one image full screen in a zoomable PhotoView with a circular download progress indicator.
 * The URL comes from the fragment arguments under IMG_URL. loadData registers a progress listener
 * for that URL on a GlideImageLoader, then starts a separate GlideApp request at original size.
 * The progress view is updated by the listener and can be hidden either by it or by the request
 * listener once the resource is ready. Tapping the photo finishes the hosting activity.
 */
package cn.evlarel.changzhouhao.module.home.image;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseFragment;
import cn.evlarel.changzhouhao.base.BasePresenter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.sunfusheng.GlideImageLoader;
import com.sunfusheng.progress.CircleProgressView;
import com.sunfusheng.progress.GlideApp;
import com.sunfusheng.progress.OnProgressListener;
import com.sunfusheng.util.Utils;

public class BigImageFragment extends BaseFragment {

    /**
     * This is the argument key for the image URL. It must be in the arguments Bundle before
     * loadData runs, because getArguments() is used without a check.
     */
    public static final String IMG_URL = "imgUrl";

    @BindView(R.id.pv_pic)
    PhotoView mIvPic;
    @BindView(R.id.progressView)
    CircleProgressView mCircleProgressView;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_big_image;
    }

    @Override
    protected BasePresenter createPresenter() {

        // No presenter is used; the fragment loads its image directly.
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initListener() {
        mIvPic.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // Any tap on the photo closes the whole activity, not just this fragment.
                mActivity.finish();
            }
        });
    }

    @Override
    protected void loadData() {
        String url = getArguments().getString(IMG_URL);
        GlideImageLoader imageLoader = GlideImageLoader.create(mIvPic);
        imageLoader.listener(url, new OnProgressListener() {
            @Override
            public void onProgress(boolean isComplete, int percentage, long bytesRead, long totalBytes) {
                mCircleProgressView.setProgress(percentage);
                // The progress view is hidden once the listener reports completion or 100 percent.
                // For example, 42 percent shows 42 and stays visible.
                mCircleProgressView.setVisibility(isComplete || percentage == 100 ? View.GONE : View.VISIBLE);
            }
        });

        GlideApp.with(this)
                .load(url)
                .placeholder(R.color.placeholder_color)
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide. The progress view is
                        // not hidden on this path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (mCircleProgressView.getVisibility() == View.VISIBLE) {
                            mCircleProgressView.setVisibility(View.GONE);
                        }
                        // Returning false lets the drawable still reach the target's
                        // onResourceReady.
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Tall images fill the width instead of shrinking to fit the screen height
                        if (resource.getIntrinsicHeight() > Utils.getWindowHeight(mActivity)) {
                            mIvPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        // The target is a SimpleTarget rather than mIvPic, so the drawable has to
                        // be put into the view here.
                        mIvPic.setImageDrawable(resource);
                    }
                });
    }

}
