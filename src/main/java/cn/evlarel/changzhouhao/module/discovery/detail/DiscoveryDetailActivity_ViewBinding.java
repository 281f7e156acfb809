/*
 * Looks up the three view fields of DiscoveryDetailActivity by id and clears them again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType finds each id
 * in the source view and casts it to the field's type, and the quoted field name is used in its
 * error message. unbind may run only once: a second call throws IllegalStateException because
 * target is already null.
 */
package cn.evlarel.changzhouhao.module.discovery.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.colortrackview.ColorTrackTabLayout;

public class DiscoveryDetailActivity_ViewBinding implements Unbinder {
	private DiscoveryDetailActivity target;

	@UiThread
	public DiscoveryDetailActivity_ViewBinding(DiscoveryDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DiscoveryDetailActivity_ViewBinding(DiscoveryDetailActivity target, View source) {
		this.target = target;

		target.mRvTab = Utils.findRequiredViewAsType(source, R.id.discovery_detail_tab_content, "field 'mRvTab'", RelativeLayout.class);
		target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.discovery_detail_tab_channel, "field 'mTabChannel'", ColorTrackTabLayout.class);
		target.mVpContent = Utils.findRequiredViewAsType(source, R.id.discovery_detail_vp_content, "field 'mVpContent'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DiscoveryDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so this binding no longer holds the activity.
		this.target = null;

		target.mRvTab = null;
		target.mTabChannel = null;
		target.mVpContent = null;
	}
}
