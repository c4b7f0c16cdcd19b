package com.talnora.os.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.Controls;
import com.talnora.os.ui.view.ChildContent;

/**
 * The page stack of PageContainer: pages are child fragments in its ChildContent, each kept on the
 * back stack under its tag. It starts with the index page ("INDEX"), except for an auto-login
 * (platform login type 10005), which shows no page unless it fails and the listener adds the index.
 */
public class StackFragment extends Fragment {

	private ChildContent childContent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This id is what getLayoutId gives, and the child fragment manager finds the container by
		// it.
		childContent = new ChildContent(getActivity(), 789457);
		return childContent;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// On recreation the child fragment manager restores its back stack, so adding the index
		// again would put two on it.
		if (savedInstanceState == null && Controls.instance().getPlatformLoginType() != 10005) {
			// The phone login index when the server says 1, or says 0 and the local flag is "Y".
			String isShowPhoneLoginFromLocal = EfunResourceUtil.findStringByName(getActivity(), "efun_show_phone_login");
			int isShowPhoneLoginFromServer = Controls.instance().isShowPhoneLoginFromServer();
			// A server value other than 0 or 1 shows EfunIndexFragment whatever the local flag is.
			Fragment index = isShowPhoneLoginFromServer == 1 || (isShowPhoneLoginFromServer == 0
					&& isShowPhoneLoginFromLocal.trim().equalsIgnoreCase("Y")) ? new IndexFragment() : new EfunIndexFragment();
			// The index itself is on the back stack, so going back from it leaves the ChildContent
			// empty.
			getChildFragmentManager().beginTransaction().add(childContent.getLayoutId(), index, "INDEX")
					.addToBackStack("INDEX").commit();
		}
	}

	public ChildContent getChildFragment() {
		return childContent;
	}

	/** Back to the page below the top one. */
	public void goBack() {
		// Pops asynchronously; the page changes once the fragment manager runs the pending
		// transaction.
		getChildFragmentManager().popBackStack();
	}

	/** Back to the page with this tag, closing those above it. */
	public void goBack(String tag) {
		// Flag 0 keeps the page with this tag; only the pages above it are removed.
		getChildFragmentManager().popBackStack(tag, 0);
	}
}
