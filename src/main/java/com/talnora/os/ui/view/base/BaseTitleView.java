package com.talnora.os.ui.view.base;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A page's own title bar: BaseFrameLayout puts the title and the back button in it, the back
 * button at getBackSize.
 */
public abstract class BaseTitleView extends RelativeLayout {

	/**
	 * The subclass gives every size; the bar itself sets none.
	 */
	public BaseTitleView(Context context) {
		super(context);
	}

	public abstract String titleName();

	/** {width, height} of the title. */
	public abstract int[] getTitleSize();

	/** {width, height} of the back button. */
	public abstract int[] getBackSize();

	/** {width, height} of the settings button. */
	public abstract int[] getSetSize();

	/**
	 * Whether the bar carries a settings button sized by getSetSize.
	 */
	public abstract boolean hasSetButton();
}
