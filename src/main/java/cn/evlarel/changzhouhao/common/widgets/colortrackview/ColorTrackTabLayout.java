/*
 * Keeps a left and right padding and applies it to every tab view, both the tabs present when it
 * is set and any added later through addTab.
 */
package cn.evlarel.changzhouhao.common.widgets.colortrackview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The app's tab strip: a TabLayout whose tabs get the padding set here, with a way to select a
 * tab, and so its pager's page, by index.
 */
public class ColorTrackTabLayout extends TabLayout {

    /**
     * -1 means no padding has been set, so tabs keep TabLayout's own padding.
     */
    private int mTabPaddingLeft = -1;
    private int mTabPaddingRight = -1;

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabPaddingLeftAndRight(int left, int right) {
        mTabPaddingLeft = left;
        mTabPaddingRight = right;
        // TabLayout's first child is the strip that holds one view per tab, in tab order.
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ViewCompat.setPaddingRelative(tabStrip.getChildAt(i), left, 0, right, 0);
        }
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        if (mTabPaddingLeft >= 0) {
            ViewCompat.setPaddingRelative(((ViewGroup) getChildAt(0)).getChildAt(position), mTabPaddingLeft, 0, mTabPaddingRight, 0);
        }
    }

    /**
     * An index with no tab is ignored.
     */
    public void setCurrentItem(int index) {
        Tab tab = getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }
}
