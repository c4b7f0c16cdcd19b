package com.talnora.os.control;

import android.content.Context;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

import java.util.Observable;
import java.util.Observer;

/**
 * Base of the login listener that PageContainer loads by name (efunLoginListenerName). The pages
 * hand it their requests; it reports each result to the container through a Response.
 */
public abstract class SdkManager {

	/** The context and request being served, kept so a request can be repeated after a permission prompt. */
	protected Context tempContext;
	protected Request tempRequest;

	/**
	 * Static, so each login() call replaces the listener for every SdkManager.
	 */
	private static OnEfunLoginListener efunLoginListener;

	public abstract void sdkRequest(Context context, Request request);

	public abstract void repeatSdkRequest(Context context, Request request);

	/** The user agreement text the agreement page shows. */
	public abstract String sdkClauseContent(Context context);

	/** Runs the kept request again, once the permission it waited for was granted. */
	public void startSdkRequest() {
		// Repeats whatever request was kept last. If none was kept, the subclass receives nulls.
		repeatSdkRequest(tempContext, tempRequest);
	}

	/** Tells the container the result of the kept request: its type, the result code and its values. */
	protected void sdkNotifyChange(String code) {
		Response response = new Response();
		// tempRequest must be set before this runs; otherwise getRequestType throws
		// NullPointerException.
		response.setStatus(tempRequest.getRequestType(), code);
		response.setInputs(tempRequest.getContentValues());
		// Observable.notifyObservers() calls notifyObservers(null), which reaches the override
		// below. That override skips the changed flag, so no setChanged call is needed.
		response.notifyObservers();
	}

	public static OnEfunLoginListener getEfunLoginListener() {
		return efunLoginListener;
	}

	public static void setEfunLoginListener(OnEfunLoginListener listener) {
		efunLoginListener = listener;
	}

	/** Called back when a request's picture (the register captcha) has been fetched. */
	public interface RequestCallBack {
		void inValidate(boolean refresh);
	}

	public static class Request {
		private int requestType;
		private String[] contentValues;
		private RequestCallBack requestCallBack;

		public int getRequestType() {
			return requestType;
		}

		public void setRequestType(int requestType) {
			this.requestType = requestType;
		}

		public String[] getContentValues() {
			return contentValues;
		}

		public void setContentValues(String[] contentValues) {
			this.contentValues = contentValues;
		}

		public RequestCallBack getRequestCallBack() {
			return requestCallBack;
		}

		public void setRequestCallBack(RequestCallBack requestCallBack) {
			this.requestCallBack = requestCallBack;
		}
	}

	/**
	 * A request's result. The observer is shared by every Response: the open container registers it
	 * on a Response of its own, and the results the listener sends on new Responses reach it. Only
	 * one container is open at a time, so a new observer replaces the one of the closed container.
	 */
	public static class Response extends Observable {
		private static Observer observer;
		private int status;
		private String code;
		private String[] inputs;

		@Override
		public void addObserver(Observer o) {
			// Keeps a single static observer in place of Observable's per-instance list. A second
			// call replaces the first observer for every Response.
			observer = o;
		}

		@Override
		public void notifyObservers(Object arg) {
			// Results sent while no container has registered are dropped.
			if (observer != null) {
				observer.update(this, arg);
			}
		}

		public void setStatus(int status, String code) {
			this.status = status;
			this.code = code;
		}

		public void setInputs(String[] inputs) {
			this.inputs = inputs;
		}

		public int getStatus() {
			return status;
		}

		public String getCode() {
			return code;
		}

		public String[] getInputs() {
			return inputs;
		}
	}
}
