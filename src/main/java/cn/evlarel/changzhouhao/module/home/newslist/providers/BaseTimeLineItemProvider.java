/*
 * Holds the binding shared by all timeline rows. convert fills the fields every row layout has
 * (tag, title, author, view count and time), then hands the row to the subclass's setData for its
 * own pictures or child views. A row with an empty title is dropped before anything is bound.
 * Types 7 and 8 go straight to setData without the common fields.
 */
package cn.evlarel.changzhouhao.module.home.newslist.providers;

import android.text.TextUtils;
import android.view.View;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;

import java.util.List;

/**
 * item布局基类
 */
public abstract class BaseTimeLineItemProvider extends BaseItemProvider<TimeLineData, BaseViewHolder> {

    private String mChannelCode;
    private int mRecommendsNum;

    public BaseTimeLineItemProvider(String channelCode, int recommends) {
        mChannelCode = channelCode;
        mRecommendsNum = recommends;
    }

    /**
     * Holds the system tags of the row being bound. Each convert that gets past the early returns
     * reassigns it, to null when the row has none, so the tag choice never sees an earlier row's
     * tags.
     */
    private List<TimeLineData.SystemTagsBean.SystemTagsDataBean> mSystemTagsData;

    @Override
    public void convert(BaseViewHolder helper, final TimeLineData timeLineData, int position) {

        // A row with a null or empty title binds nothing at all, and setData is not called either.
        if (TextUtils.isEmpty(timeLineData.title)) {
            return;
        }

        // For types 7 and 8 the tag, author, count and time fields are left untouched. Their
        // subclasses fill the layout in setData alone.
        if (timeLineData.type == 7 || timeLineData.type == 8) {
            setData(helper, timeLineData);
            return;
        }

        if (timeLineData.system_tag != null) {
            mSystemTagsData = timeLineData.system_tag.data;
        } else {
            mSystemTagsData = null;
        }

        // The tag is hidden first and shown again only by one of the branches below. A row that
        // matches none of them ends with an empty, hidden tag.
        helper.setVisible(R.id.tv_tag,false);
        String tag = "";
        //2 图集 3 直播 4 视频, type 为 7或8时不显示标签等信息
        if (timeLineData.type == 2) {
            tag = UIUtils.getString(R.string.tag_img);
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.light_font_color));
        }else if(timeLineData.type == 3){
            tag = UIUtils.getString(R.string.tag_live);
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.color_F96B6B));
        }else if(timeLineData.type == 4){
            tag = UIUtils.getString(R.string.tag_movie);
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.light_font_color));
        }else if(mSystemTagsData != null && mSystemTagsData.size() > 0){
            tag = timeLineData.system_tag.data.get(0).title;
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.color_F96B6B));
        }
        helper.setText(R.id.tv_tag,tag);
        // substring(5) drops the first five characters of published_at, so the string must have at
        // least five characters.
        String time = timeLineData.published_at;

        // Without media_account the author text is set to empty rather than skipped, so a recycled
        // view does not keep the previous row's author. The other three fields are set the same
        // way in both branches.
        if (timeLineData.media_account != null) {
            helper.setText(R.id.tv_title, timeLineData.title)
                    .setText(R.id.tv_author, timeLineData.media_account.data.title)
                    .setText(R.id.tv_comment_num, timeLineData.view_count + " " + UIUtils.getString(R.string.view_count))
                    .setText(R.id.tv_time, time.substring(5));
        }else {
            helper.setText(R.id.tv_title, timeLineData.title)
                    .setText(R.id.tv_author, "")
                    .setText(R.id.tv_comment_num, timeLineData.view_count + " " + UIUtils.getString(R.string.view_count))
                    .setText(R.id.tv_time, time.substring(5));
        }

        // setData runs last, so a subclass can overwrite any view set above.
        setData(helper, timeLineData);
    }

    /**
     * Subclass hook that fills the views specific to one layout. It also receives rows of type 7
     * and 8, which skip the shared fields.
     */
    protected abstract void setData(BaseViewHolder helper, TimeLineData timeLinesList);

}
