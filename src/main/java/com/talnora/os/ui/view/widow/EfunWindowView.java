/*
 * Shows a full-width account overlay window at the top-left of the screen. The overlay goes away
 * after five seconds, when its logout image is tapped, or when onDestroy runs. One shared instance
 * holds the WindowManager, the view, and a Handler with its removal Runnable. Each removal path
 * sets wm and roleView to null, so the next createView builds a new window. createView creates the
 * Handler on the calling thread, so that thread needs a Looper.
 */
package com.talnora.os.ui.view.widow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.os.ui.view.ShowRoleView;
import com.talnora.os.uicallback.EfunUICallBack;
import com.talnora.os.utils.EfunUIHelper;

public class EfunWindowView{
	// 显示账号悬浮窗

	/** @Fields wm : window manager */
	private WindowManager wm;
	/** @Fields roleView : 自定义view */
	private ShowRoleView roleView;

	Handler handler;
	private Runnable runnable;
	// 创建唯一的实例对象引用
	public static EfunWindowView efunWindowView;

	private EfunWindowView() {

  	}
	
	/**
	 * 获取唯一实例
	 *
	 */
	public static EfunWindowView getInstances() {
		if (efunWindowView == null) {
			efunWindowView = new EfunWindowView();
		}
		return efunWindowView;

	}
	public void createView() {
		if (Controls.instance().getContext() != null) {
			// An overlay still attached from an earlier call is detached first, so the new view
			// does not stack on top of it.
			if (wm != null && roleView != null) {
				if (roleView.getParent() != null) {
					wm.removeView(roleView);
					wm = null;
					roleView = null;

				}
			}
			wm = (WindowManager) Controls.instance().getContext().getSystemService(Context.WINDOW_SERVICE);

			WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

			wmParams.type = LayoutParams.LAST_APPLICATION_WINDOW;
			wmParams.format = PixelFormat.RGBA_8888;
			wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
					| LayoutParams.FLAG_NOT_TOUCH_MODAL;
			wmParams.gravity = Gravity.LEFT | Gravity.TOP;
			wmParams.x = 0;
			wmParams.y = 0;

			roleView = new ShowRoleView(Controls.instance().getContext());
			// EfunUIHelper.getInstance casts this context to Activity, so the context from
			// Controls must be an Activity. The window height comes from Controls and depends on
			// the current orientation.
			if(EfunUIHelper.getInstance(Controls.instance().getContext()).isPortrait()) {
                wmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wmParams.height = Controls.instance().getPortraitHeight();
            }else {
                wmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wmParams.height =Controls.instance().getLandscapeHeight();
            }

			if (wm != null) {
				wm.addView(roleView, wmParams);
				wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE;
				wmParams.format = PixelFormat.TRANSLUCENT;
			}

			// A tap detaches the overlay, then logs out. Once logout calls back, the login flow
			// opens again with the SDK login listener.
			roleView.getLogoutImageView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (wm != null) {
						wm.removeViewImmediate(roleView);

						wm = null;
						roleView = null;
					}

					EfunLoginPlatform.getInstance().logout(Controls.instance().getContext(), new EfunUICallBack.EfunUiLogoutCallBack() {

						@Override
						public void callback() {
							EfunLogUtil.logI("click the button of switching account，loginout..");
							EfunLoginPlatform.getInstance().login(Controls.instance().getContext(),null,SdkManager.getEfunLoginListener());

						}

					});
				}

			});

			// The Handler and Runnable are built only on the first call. Later calls cancel the
			// pending removal, so the five-second countdown restarts from the latest call.
			if (handler != null) {

				if (runnable != null) {
					handler.removeCallbacks(runnable);
				}
			} else {

				handler = new Handler();
				runnable = new Runnable() {

					@Override
					public void run() {
						// The timer can fire after logout or onDestroy has already removed the
						// view, so it checks wm, roleView and attachment before removing.
						if (wm != null && roleView != null) {
							if (roleView.getParent() != null) {
								wm.removeView(roleView);
								wm = null;
								roleView = null;

							}
						}
					}
				};
			}
			// 5秒后自动移除悬浮窗
			handler.postDelayed(runnable, 5000);
		} else {
			EfunLogUtil.logE("Controls.instance().getContext() == null");
		}
	}

	public void onDestroy() {
		/** 当界面被销毁时候，把悬浮窗口消除掉 */

		if (Controls.instance().getContext() != null) {
			Log.i("efun", "context is not null");
			// removeViewImmediate detaches the view synchronously, so it is gone before the screen
			// is torn down.
			if (wm != null && roleView != null) {
				wm.removeViewImmediate(roleView);
				wm = null;
				roleView = null;
			}

		} else {

			Log.i("efun", "context is null");
		}

	}


}
