package cn.evlarel.changzhouhao.module;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import cn.evlarel.changzhouhao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheHomeTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.home_vp_content);
        assertEquals(3, pager.getAdapter().getCount());
    }
}
