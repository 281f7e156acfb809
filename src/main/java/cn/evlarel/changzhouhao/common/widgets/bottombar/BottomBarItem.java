/*
 * Builds a tab from XML attributes: the normal and selected icon resources and the title are read
 * once, then a 22 dp icon and a 12 sp label are stacked and centred. setStatus switches both the
 * icon and the text colour between the two looks, and each item starts in the normal look.
 */
package cn.evlarel.changzhouhao.common.widgets.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evlarel.changzhouhao.R;

/**
 * One tab of the bottom bar: an icon over a title, drawn in its selected or normal look.
 */
public class BottomBarItem extends LinearLayout {

    private final ImageView mImageView;
    private final TextView mTextView;
    private final int mIconNormalResourceId;
    /**
     * Not final, unlike the normal icon, because setIconSelectedResourceId can replace it after
     * construction.
     */
    private int mIconSelectedResourceId;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        mIconNormalResourceId = ta.getResourceId(R.styleable.BottomBarItem_iconNormal, 0);
        // A missing icon attribute yields resource id 0.
        mIconSelectedResourceId = ta.getResourceId(R.styleable.BottomBarItem_iconSelected, 0);
        String text = ta.getString(R.styleable.BottomBarItem_itemText);
        ta.recycle();

        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(iconSize, iconSize));
        mTextView = new TextView(context);
        mTextView.setText(text);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setStatus(false);
    }

    /**
     * The new icon only appears at the next setStatus(true).
     */
    public void setIconSelectedResourceId(int resId) {
        mIconSelectedResourceId = resId;
    }

    public void setStatus(boolean isSelected) {
        mImageView.setImageResource(isSelected ? mIconSelectedResourceId : mIconNormalResourceId);
        // Both text colours are fixed values here, not read from attributes.
        mTextView.setTextColor(isSelected ? 0xFFD33D3E : 0xFF666666);
    }

    public ImageView getImageView() {
        return mImageView;
    }
}
