/*
 * Starts the main screen with an empty intent and, without any login, expects a bearer
 * authorization and a device id to be saved. It then checks that the bottom bar holds three items,
 * the last labelled 我的, and that the home screen shows three channel tabs with 推荐 first.
 */
package cn.evlarel.changzhouhao.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evlarel.changzhouhao.AppTestBase;
import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startGetsATokenForThisDeviceAndShowsTheTabs() {
        MainActivity activity = start(MainActivity.class, new Intent());

        // The token arrives asynchronously, so the test polls until the saved authorization is
        // non-empty before checking its prefix.
        waitFor(() -> !TextUtils.isEmpty(LoginParamUtil.getAuthorization()));
        assertTrue(LoginParamUtil.getAuthorization().startsWith("Bearer "));
        assertFalse(LoginParamUtil.getDevicesID().isEmpty());

        // The bar is reached as the parent of the home tab view; the label is read as the second
        // child of the bar's third item.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.main_tab_home).getParent();
        assertEquals(3, bar.getChildCount());
        assertEquals("我的", ((TextView) ((ViewGroup) bar.getChildAt(2)).getChildAt(1)).getText().toString());
        TabLayout channels = activity.findViewById(R.id.home_tab_channel);
        assertEquals(3, channels.getTabCount());
        assertEquals("推荐", channels.getTabAt(0).getText().toString());
    }
}
