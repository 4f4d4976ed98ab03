/*
 * Holds the list page size: 7 unless the integer resource read at class load succeeds, since any
 * exception keeps 7.
 */
package com.wellebex.base.contants;

import com.wellebex.base.R;
import com.wellebex.app.AppManager;

public class PageSizeConstants {

	/** 列表分页大小，默认为7，可由资源hundsun_app_list_page_size覆盖 */
	public static int pageSize = 7;
	static {
		try {
			pageSize = AppManager.getInstance().getApplication().getResources().getInteger(R.integer.wellebex_app_list_page_size);
		} catch (Exception e) {
		}
	}
}
