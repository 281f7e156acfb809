package cn.evlarel.changzhouhao.common.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A bar that shows a short message for two seconds; without a message it tells that the network
 * is not available.
 */
public class TipView extends AppCompatTextView {

    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        show("网络不可用，请检查网络设置");
    }

    public void show(String content) {
        setText(content);
        setVisibility(VISIBLE);
        removeCallbacks(mHideTask);
        postDelayed(mHideTask, 2000);
    }
}
