/*
 * Reads the post id, image urls and titles, and the starting counts from intent extras, then pages
 * the images with one BigImageFragment per url. It shows "index/total  title" for the current
 * page. Like, collect and comment clicks go to the presenter with the post id. The success
 * callbacks update the local counts and redraw them through showCounts, so the numbers shown are
 * kept here rather than fetched again.
 */
package cn.evlarel.changzhouhao.module.home.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.common.event.LoginCloseEvent;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.network.model.LikeResponse;
import cn.evlarel.changzhouhao.network.model.PostCollectionResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentResponse;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A gallery post: one page per image with its title, and like, collect and comment on the post.
 */
public class ImageViewPagerActivity extends BaseActivity<ImageViewPagerContract.Presenter> implements ImageViewPagerContract.View {

    private ViewPager mVpImages;
    private TextView mTvTitle;
    private TextView mTvLike;
    private TextView mTvCommentCount;
    private ImageView mIvCollect;
    private EditText mEtComment;

    private String mHashId;
    private ArrayList<String> mImageUrls;
    private ArrayList<String> mImageTitles;
    private int mCommentCount;
    private int mLikeCount;
    /**
     * 1 means collected; any other value shows the plain icon.
     */
    private int mCollectStatus;

    @Override
    protected ImageViewPagerContract.Presenter createPresenter() {
        return new ImageViewPagerPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_view_pager;
    }

    @Override
    public void initView() {
        mVpImages = findViewById(R.id.image_vp);
        mTvTitle = findViewById(R.id.image_tv_title);
        mTvLike = findViewById(R.id.image_tv_like);
        mTvCommentCount = findViewById(R.id.image_tv_comment_count);
        mIvCollect = findViewById(R.id.image_iv_collect);
        mEtComment = findViewById(R.id.image_et_comment);
    }

    @Override
    public void initData() {
        mHashId = getIntent().getStringExtra("mHashId");
        // Both lists must be in the intent. urls sets the page count, and titles is read at the
        // same indexes, so it must be at least as long.
        mImageUrls = getIntent().getStringArrayListExtra("mImageUrls");
        mImageTitles = getIntent().getStringArrayListExtra("mImageTitles");
        mCommentCount = getIntent().getIntExtra("mCommentCount", 0);
        mLikeCount = getIntent().getIntExtra("mLikeCount", 0);
        mCollectStatus = getIntent().getIntExtra("mCollectStatus", 0);

        // A state pager adapter builds a fresh fragment per position and may drop the ones off
        // screen, keeping only their saved state.
        mVpImages.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BigImageFragment fragment = new BigImageFragment();
                Bundle bundle = new Bundle();
                bundle.putString(BigImageFragment.IMG_URL, mImageUrls.get(position));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return mImageUrls.size();
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        mVpImages.setCurrentItem(position);
        // The first title is set directly, since the page listener need not fire for the starting
        // page.
        showTitle(position);
        showCounts();
    }

    @Override
    public void initListener() {
        mVpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        mTvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.postNewsLike(mHashId);
            }
        });
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.postNewsCollection(mHashId);
            }
        });
        findViewById(R.id.image_bt_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtComment.getText().toString().trim();
                // Text is trimmed first, so input of only spaces counts as empty and is not sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showError("评论内容不能为空");
                } else {
                    mPresenter.postNewsComment(mHashId, content);
                }
            }
        });
    }

    private void showTitle(int position) {
        // For example, position 2 of 5 images titled "Bridge" gives "3/5  Bridge".
        mTvTitle.setText((position + 1) + "/" + mImageUrls.size() + "  " + mImageTitles.get(position));
    }

    private void showCounts() {
        mTvLike.setText(String.valueOf(mLikeCount));
        mTvCommentCount.setText(String.valueOf(mCommentCount));
        mIvCollect.setImageResource(mCollectStatus == 1 ? R.drawable.icon_tag_collect_on : R.drawable.icon_tag_collect);
    }

    @Override
    public void onPostNewsCollectionSuccess(PostCollectionResponse.PostCollectionDataBean data) {
        // The server's collect state replaces the local one. Only on 1 is a sticky LoginCloseEvent
        // of type "collect" posted, so later subscribers still receive it.
        mCollectStatus = data.collect_state;
        showCounts();
        if (data.collect_state == 1) {
            ToastUtils.showSuccess(data.message);
            LoginCloseEvent event = new LoginCloseEvent();
            event.setEventType("collect");
            EventBus.getDefault().postSticky(event);
        } else {
            ToastUtils.showWarning(data.message);
        }
    }

    @Override
    public void onPostNewsCollectionFailed() {
        ToastUtils.showError("收藏提交失败");
    }

    @Override
    public void onPostNewsLikeSuccess(LikeResponse.LikeDataBean data) {
        // The count moves by one in the direction of the returned state: 10 becomes 11 when
        // like_state is 1, and 9 for any other value.
        mLikeCount += data.like_state == 1 ? 1 : -1;
        showCounts();
        if (data.like_state == 1) {
            ToastUtils.showSuccess(data.message);
        } else {
            ToastUtils.showWarning(data.message);
        }
    }

    @Override
    public void onPostNewsLikeFailed() {
        ToastUtils.showError("点赞失败。");
    }

    @Override
    public void onPostNewsCommentSuccess(PostCommentResponse.PostCommentDataBean data) {
        // The input is cleared and the count raised locally by one, without waiting for the
        // comment to pass review.
        mEtComment.setText("");
        mCommentCount++;
        showCounts();
        ToastUtils.showSuccess("评论成功，审核中...");
    }

    @Override
    public void onPostNewsCommentFailed() {
        ToastUtils.showWarning("评论提交失败");
    }
}
