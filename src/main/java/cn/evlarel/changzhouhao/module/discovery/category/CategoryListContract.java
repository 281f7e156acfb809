/*
 * Pairs the category list screen with its presenter. The presenter fetches one page for a hashId
 * and categoryId, and the view receives either the rows with pagination meta or a bare onError.
 */
package cn.evlarel.changzhouhao.module.discovery.category;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import java.util.List;

public interface CategoryListContract {

	interface View extends BaseView {
		void onGetCategoryListDataSuccess(List<TimeLineData> timeLineList, TimeLineResponse.TimeLineMetaBean timeLineMeta);

		void onError();
	}

	abstract class Presenter extends BasePresenter<View> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void getCategoryList(String hashId, int page, String categoryId);
	}

}
