/*
 * Shared binding for every row type on the other-account home page. convert first skips the posts
 * it does not draw. It then fills the title, view count and time that all layouts share, and last
 * calls the subclass's setData for the parts that belong to one layout.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers;

import android.text.TextUtils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;

public abstract class BaseOtherHomePageItemProvider extends BaseItemProvider<TheOtherHomePageData.PostsBean.PostsDataBean, BaseViewHolder> {

    private String mChannelCode;

    public BaseOtherHomePageItemProvider(String channelCode) {
        mChannelCode=channelCode;
    }

    @Override
    public void convert(BaseViewHolder helper, TheOtherHomePageData.PostsBean.PostsDataBean postsData, int position) {

        // Posts with an empty title return at once, before any view in the row is touched. Posts
        // of type 6 or 7 do the same.
        if (TextUtils.isEmpty(postsData.title)){
            return;
        }

        if (postsData.type==6||postsData.type==7){
            return;
        }

        // A title row of type 0 skips the shared fields, because only setData writes to its
        // layout.
        if (postsData.type==0){
            //标题
            setData(helper,postsData);
            return;
        }

        helper.setVisible(R.id.tv_tag,false);

        // The author is cleared. The comment field shows the view count, a space and a localized
        // label. Example: a view count of 120 gives "120 " followed by the label.
        helper.setText(R.id.tv_title, postsData.title)
                .setText(R.id.tv_author,"")
                .setText(R.id.tv_comment_num, postsData.view_count+" "+UIUtils.getString(R.string.view_count))
                .setText(R.id.tv_time, postsData.published_at);
        setData(helper,postsData);
    }

    protected abstract void setData(BaseViewHolder helper, TheOtherHomePageData.PostsBean.PostsDataBean postsData);

}
