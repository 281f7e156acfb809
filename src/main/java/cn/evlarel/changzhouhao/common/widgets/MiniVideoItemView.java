/*
 * Custom grid cell that inflates a layout with a cover image and a play icon into itself, and
 * binds both through ButterKnife at construction. setImage then sizes the cover as a 9:16 portrait
 * tile based on the screen width and passes the URL to GlideUtils for loading.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.ScreenUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;

public class MiniVideoItemView extends RelativeLayout {

    private Context mContext;

    @BindView(R.id.item_mini_video_img)
    ImageView mImg;
    @BindView(R.id.item_mini_video_play)
    ImageView mImgPlay;


    public MiniVideoItemView(Context context) {
        this(context, null);
    }

    public MiniVideoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniVideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.item_mini_video_img, this);
        ButterKnife.bind(this, this);
    }

    public void setImage(String url) {
        // Three tiles share the screen width minus 40dp; with a 1080px screen and 120px for 40dp,
        // the width is 960 / 3 = 320 and the height is 320 * 16 / 9 = 568, because the
        // multiplication comes first and truncation happens only once.
        int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(mContext, 40)) / 3;
        int itemHeight = itemWidth * 16 / 9;


        RelativeLayout.LayoutParams mImgParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        // Only the top and right edges get a 5dp margin; the left and bottom margins stay zero.
        mImgParams.setMargins(0, ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5), 0);
        mImg.setLayoutParams(mImgParams);
        GlideUtils.load(mContext, url, mImg,0);
    }
}
