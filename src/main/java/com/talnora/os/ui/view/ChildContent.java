package com.talnora.os.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container a fragment is put in, found by the id it is made with.
 */
public class ChildContent extends FrameLayout {

	private int layoutId;

	/**
	 * The id is also set as the view id; it must be unique in the view tree for the fragment
	 * lookup to land here.
	 */
	public ChildContent(Context context, int id) {
		super(context);
		layoutId = id;
		setId(id);
	}

	public int getLayoutId() {
		return layoutId;
	}
}
