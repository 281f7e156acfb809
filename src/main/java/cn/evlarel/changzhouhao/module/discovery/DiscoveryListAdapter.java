/*
 * Adapts a list of DiscoveryData for a RecyclerView through MultipleItemRvAdapter, which asks
 * getViewType for each item's type and draws it with the provider registered for that type.
 * TypeOneItemProvider is the only provider registered, matching the one type returned.
 */
package cn.evlarel.changzhouhao.module.discovery;

import android.support.annotation.Nullable;

import cn.evlarel.changzhouhao.module.discovery.provider.TypeOneItemProvider;
import cn.evlarel.changzhouhao.network.model.entitys.DiscoveryData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

public class DiscoveryListAdapter extends MultipleItemRvAdapter<DiscoveryData,BaseViewHolder> {

	public static final int TYPE_ONE = 100;
	public static final int TYPE_TWO = 200;
	public static final int TYPE_THREE = 300;

	public DiscoveryListAdapter(@Nullable List<DiscoveryData> data) {
		super(data);

		// Completes the adapter's setup after super(data); registerItemProvider below relies on
		// mProviderDelegate from the base class.
		finishInitialize();
	}

	@Override
	protected int getViewType(DiscoveryData discovery) {
		// every item currently uses the first layout type
		return TYPE_ONE;
	}

	@Override
	public void registerItemProvider() {
		mProviderDelegate.registerProvider(new TypeOneItemProvider());
	}

}
