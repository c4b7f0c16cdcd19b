/*
 * Wraps the VK SDK for login, logout and sharing a picture with a link to VK. A single lazily
 * created instance holds the login callback, the last sharing context and the downloaded picture,
 * while the share parameters and share callback live in static fields that the launched
 * VkShareActivity can reach. A share first resumes the VK session or logs in, then gotoShare
 * either launches VkShareActivity at once with a given bitmap or downloads the picture on a
 * background thread whose finish is posted to the handler, which falls back to the app icon before
 * launching. The host must call vkInit first and forward its onActivityResult to
 * vkOnActivityResult, because that is the only place a login result reaches the stored login
 * callback.
 */
package com.talnora.vk.sdk.entrance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.vk.sdk.activity.VkShareActivity;
import com.talnora.vk.sdk.bean.VkShareParam;
import com.talnora.vk.sdk.callback.VkLoginCallback;
import com.talnora.vk.sdk.callback.VkShareCallback;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKUIHelper;
import com.vk.sdk.api.VKError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VkManager {


    /**
     * Built with no Looper, so it runs on the thread that first called getInstance, which must
     * have a Looper. It ignores the message contents and only reacts to the download thread
     * finishing, by dismissing the dialog and opening the share screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // If the download gave no bitmap, the app's own icon is drawn into a new bitmap
            // instead, which the share screen may recycle.
            if (bitmap == null) {
                // The PackageManager comes from the VK SDK's application context, but the package
                // name is read from mContext, so mContext must be set by gotoShare first.
                PackageManager pm = VKUIHelper.getApplicationContext().getPackageManager();
                ApplicationInfo info = null;
                try {
                    if(mContext != null) {
                        info = pm.getApplicationInfo(mContext.getPackageName(), 0);
                        Drawable icon = pm.getApplicationIcon(info);
                        bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        icon.draw(new Canvas(bitmap));
                    } else {
                        EfunLogUtil.logI("mContext is null");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    EfunLogUtil.logE("vk load app icon fail! error = " + e.getMessage());
                    e.printStackTrace();
                }
            }
            // Still null only when mContext was null or the icon lookup failed; then no share
            // screen opens and nothing is reported to mVkShareCallback.
            if (bitmap != null) {
                vkShareParam.setBitmap(bitmap);
                Intent intent = new Intent(mContext, VkShareActivity.class);
                mContext.startActivity(intent);
            } else {
                EfunLogUtil.logI("bitmap is null, vk share fail!");
            }

        }
    };

    /**
     * Permission scopes requested from VK on every login.
     */
    private static final String[] sMyScope = new String[]{
            "friends",
            "wall",
            "photos",
            "messages",
            "docs"
    };
    public static VkManager vkManager;
    private Bitmap bitmap;
    private ProgressDialog progressDialog;
    /**
     * Replaced with a fresh object by each gotoShare, and its bitmap is set before VkShareActivity
     * starts.
     */
    public static VkShareParam vkShareParam;
    /**
     * The activity of the latest share, used to show the share screen and to read the package name
     * for the icon fallback.
     */
    private Context mContext;
    public static VkShareCallback mVkShareCallback;
    private String uid;
    /**
     * Overwritten by each vkLogin, including the anonymous one that vkShare installs, so only the
     * latest login request is answered.
     */
    private VkLoginCallback mVkLoginCallback;

    private VkManager() {

    }

    /**
     * Created on first call and kept for the process; the Handler field is created here too,
     * binding it to the calling thread.
     */
    public static VkManager getInstance() {
        if (vkManager == null) {
            vkManager = new VkManager();
        }
        return vkManager;
    }

    /**
     * Initialises the VK SDK with the application context rather than the passed one.
     */
    public void vkInit(Context cxt) {
        VKSdk.initialize(cxt.getApplicationContext());
    }

    /**
     * Opens the VK login screen; the outcome arrives only through vkOnActivityResult.
     */
    public void vkLogin(Activity act, VkLoginCallback loginCallback) {
        mVkLoginCallback = loginCallback;
        VKSdk.login(act, sMyScope);
    }

    public void vkLoginOut() {
        if (VKSdk.isLoggedIn()) {
            VKSdk.logout();
        }
    }


    /**
     * Passes a null picture URL, so gotoShare uses the given bitmap directly with no download.
     */
    public void vkShare(final Activity act, final Bitmap bitmap, final String shareContent, final String linkTitle, final String linkUrl, final VkShareCallback shareCallback) {
        if (VKSdk.wakeUpSession(act)) {
            gotoShare(act, bitmap, null, linkTitle, linkUrl, shareContent, shareCallback);
        } else {
            // The share continues only if vkOnActivityResult later reports success; on a login
            // error the share never starts.
            vkLogin(act, new VkLoginCallback() {
                @Override
                public void loginCallback(String uid) {
                    gotoShare(act, bitmap, null, linkTitle, linkUrl, shareContent, shareCallback);
                }
            });
        }
    }

    /**
     * Passes a null bitmap, so gotoShare downloads the picture from pictureUrl.
     */
    public void vkShare(final Activity act, final String pictureUrl, final String shareContent, final String linkTitle, final String linkUrl, final VkShareCallback shareCallback) {
        if (VKSdk.wakeUpSession(act)) {
            gotoShare(act, null, pictureUrl, linkTitle, linkUrl, shareContent, shareCallback);
        } else {
            vkLogin(act, new VkLoginCallback() {
                @Override
                public void loginCallback(String uid) {
                    gotoShare(act, null, pictureUrl, linkTitle, linkUrl, shareContent, shareCallback);
                }
            });
        }
    }

    /**
     * Records the callback and context and builds new share parameters before either path, so both
     * paths carry the same link title, URL and text.
     */
    private void gotoShare(Context cxt, Bitmap bitmap, String pictureUrl, String linkTitle, String linkUrl, String shareContent, VkShareCallback shareCallback) {
        mVkShareCallback = shareCallback;
        mContext = cxt;
        vkShareParam = new VkShareParam();
        vkShareParam.setLinkTitle(linkTitle);
        vkShareParam.setLinkUrl(linkUrl);
        vkShareParam.setShareContent(shareContent);
        if (bitmap != null) {
            vkShareParam.setBitmap(bitmap);
            Intent intent = new Intent(mContext, VkShareActivity.class);
            mContext.startActivity(intent);
        } else {
            // With an empty or null URL, loadPicture only clears bitmap and returns, so no dialog
            // and no share screen appear.
            loadPicture(cxt, pictureUrl);
        }
    }

    /**
     * Returns whatever VKSdk.onActivityResult returns; the host calls this from its own
     * onActivityResult for the login result to be handled.
     */
    public boolean vkOnActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        return VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                // Kept so getUid can return it after the callback has run.
                uid = res.userId;
                if(mVkLoginCallback != null) {
                    mVkLoginCallback.loginCallback(uid);
                } else {
                    EfunLogUtil.logE("vk login callback is null");
                }
                EfunLogUtil.logI("vk login success, userId = " + uid);
            }

            @Override
            public void onError(VKError error) {
                // The failure is only logged; the login callback is not called.
                EfunLogUtil.logE("vkogin fail!");
            }
        });
    }


    /**
     * Null until a login succeeds through vkOnActivityResult.
     */
    public String getUid() {
        return uid;
    }

    private void loadPicture(Context cxt, final String pictureUrl) {
        // Cleared so a picture from an earlier share is never reused; if the download yields
        // nothing, the handler uses the app icon.
        bitmap = null;
        if(!TextUtils.isEmpty(pictureUrl)) {
            // Shown on the caller's thread and dismissed by the handler once the download thread
            // reports back.
            progressDialog = new ProgressDialog(cxt);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            new Thread() {
                public void run() {
                    try {
                        bitmap = getImage(pictureUrl);
                        // Sent on success and failure alike, so the dialog is dismissed either
                        // way; on failure bitmap stays null and the icon fallback applies.
                        handler.sendEmptyMessage(0);

                    } catch (Exception e) {
                        Log.e("efun", "vk share read http pic fail!");
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }

                ;
            }.start();
        }

    }
    /*
     * 获得网络图片
     */
    public static Bitmap getImage(String address) throws Exception {
        // Only a 5-second connect timeout is set; a null result from decodeByteArray, when the
        // bytes are not an image, also leads to the icon fallback.
        URL url = new URL(address);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(5000);
        try {
            InputStream is = conn.getInputStream();
            byte[] imagebytes = getBytes(is);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imagebytes, 0, imagebytes.length);
            return bitmap;
        } finally {
            // Also closes the stream when reading throws.
            conn.disconnect();
        }
    }

    /**
     * 从输入流中获取字节数组
     *
     * @param is
     * @return
     * @throws Exception
     */
    public static byte[] getBytes(InputStream is) throws Exception {
        // Copies the stream in 1024-byte chunks until read returns -1, then closes the input
        // stream.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        is.close();
        bos.flush();
        byte[] result = bos.toByteArray();
        // Writes the whole payload, decoded as text with the platform charset, to standard output.
        System.out.println(new String(result));
        return result;
    }

}
