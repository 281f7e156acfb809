/*
 * Custom row item that inflates a layout with an avatar image and a name text into itself, then
 * binds both views through ButterKnife. After construction, callers use setImage to size the
 * avatar from the screen width and load the URL, and setTitle to show the name; both setters
 * depend on the bindings made in the constructor.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.ScreenUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;

public class MediaAccountItemView extends RelativeLayout {

    private Context mContext;

    @BindView(R.id.item_media_account_avatar)
    ImageView mImg;
    @BindView(R.id.item_media_account_name)
    TextView mName;


    public MediaAccountItemView(Context context) {
        this(context, null);
    }

    public MediaAccountItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains to this one, so inflation and binding happen once for each
     * instance.
     */
    public MediaAccountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.item_media_account_view, this);
        ButterKnife.bind(this, this);
    }

    public void setImage(String url) {
        // Four square avatars share the screen width minus 75dp; with a 1080px screen and 225px
        // for 75dp, each side is (1080 - 225) / 4 = 213px after integer truncation.
        int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(mContext, 75)) / 4;
        int itemHeight = itemWidth;
        RelativeLayout.LayoutParams mImgParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        mImgParams.setMargins(0, ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5), 0);
        mImg.setLayoutParams(mImgParams);
        GlideUtils.load(mContext, url, mImg,0);
    }

    public void setTitle(String title) {
        mName.setText(title);
    }
}
