/*
 * Singleton that runs in-app billing through IabHelper and reports results to Unity via
 * WSdkActivity.sendU3dMessage. Init stores the activity and listener, builds the helper from the
 * public key and starts setup. GetInventoryList fetches product details once and caches them as a
 * JSON string. recharge launches a purchase and also checks the inventory for an owned copy of the
 * same product. Both that check and the purchase result (which reaches mPurchaseFinishedListener
 * through onActivityResult) send "rechargeCallback" and then consume the purchase. productid and
 * payType are fields that the asynchronous callbacks read later, so they hold the values from the
 * latest recharge call.
 */
package com.brabebex.weysdk.googleutil;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.brabebex.weysdk.WSdkActivity;
import com.brabebex.wgame.googleplay.util.IabHelper;
import com.brabebex.wgame.googleplay.util.IabResult;
import com.brabebex.wgame.googleplay.util.Inventory;
import com.brabebex.wgame.googleplay.util.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePay {
    private Activity m_activity;
    private IabHelper mHelper;
    private static GooglePay instance;

    /**
     * May be null. It is told about success only after "rechargeCallback" has been sent.
     */
    private OnPunchaseFinish listener;

    public static GooglePay getInstance() {
        if (instance == null) {
            instance = new GooglePay();
        }
        return instance;
    }

    /**
     * The key is trimmed before use, debug logging is enabled, and billing setup starts
     * immediately.
     */
    public void Init(Activity activity, String my_PublicKey, OnPunchaseFinish listener) {
        this.listener = listener;
        this.m_activity = activity;
        this.mHelper = new IabHelper(m_activity, my_PublicKey.trim());
        this.mHelper.enableDebugLogging(true);

        startSetupBilling();
    }

    private void startSetupBilling() {
        try {
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    Log.d("wsdk", "Setup finished.");
                    // A setup failure is only logged through complain. The game receives no
                    // message.
                    if (!result.isSuccess()) {
                        complain("Problem setting up in-app billing: " + result);
                        return;
                    }
                    if (mHelper == null) return;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * productNameList holds the deduplicated ids from the last query and is read by
     * queryInventoryFinishedListener. An empty skuDetails means details have not been fetched yet.
     * Only a successful query sets skuDetails, and nothing here clears it.
     */
    private List<String> productNameList;
    private String skuDetails = "";

    public void GetInventoryList(String productNames) {
        if (skuDetails.isEmpty()) {
            startSetupBilling();

            // The split does not trim. "a,b,a" gives [a, b], but "a, b" gives "a" and " b".
            String[] listStrings = productNames.split(",");
            productNameList = new ArrayList<>();
            for (String name : listStrings) {
                if (!productNameList.contains(name)) {
                    productNameList.add(name);
                    Log.d("wsdk", name);
                }
            }
            try {
                // The listener reads details for each id in productNameList from the Inventory
                // this query returns.
                mHelper.queryInventoryAsync(true, productNameList, null,
                        queryInventoryFinishedListener);
            } catch (Exception e) {
                Log.e("wsdk", e.getLocalizedMessage());
                // An exception thrown at once is reported with the same code, "10001", as an
                // asynchronous query failure.
                WSdkActivity.sendU3dMessage("sdkErrorCallback", "10001");// 商品列表获取失败
            }
        }
        else
        {
            // Once cached, the stored string is returned and productNames is ignored.
            WSdkActivity.sendU3dMessage("getInventoryListCallback",skuDetails);
            return;
        }
    }


    /**
     * Builds an object keyed by product id whose values are the detail JSON as strings, e.g.
     * {"p1":"{...}"}. An id whose lookup throws is logged and left out.
     */
    IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {

        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
            if (result.isSuccess()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < productNameList.size(); i++) {
                        try {
                            String jsonSkuDetails = inv.getSkuDetails(productNameList.get(i)).getJsonString();
                            jsonObject.put(productNameList.get(i), jsonSkuDetails);

                        } catch (Exception e) {
                            Log.e("wsdk", e.getMessage());
                        }
                    }
                    Log.d("wsdkInv",jsonObject.toString());
                    // The cache is set only on success, so after a failed query the next call
                    // queries again.
                    skuDetails=jsonObject.toString();
                    WSdkActivity.sendU3dMessage("getInventoryListCallback",jsonObject.toString());

                } catch (Exception e) {
                    Log.e("wsdk", e.getMessage() == null ? "getInventoryListFaild" : e.getMessage());
                }
            } else {
                WSdkActivity.sendU3dMessage("sdkErrorCallback", "10001");// 商品列表获取失败
            }

        }
    };
    /**
     * Passed to launchPurchaseFlow. onActivityResult gives every result to the helper, which
     * recognises this code.
     */
    private static final int RC_RECHARGE = 1001;
    private String productid;
    /**
     * Echoed back as a string in every success "rechargeCallback".
     */
    private int payType=0;

    public void recharge(String orderInfo){

        recharge(orderInfo,0);
    }
    /**
     * The result of the Play services check is ignored; its only effect is a possible error dialog
     * before the purchase continues.
     */
    public void recharge(String orderInfo,int payType) {
        this.payType=payType;
        GoogleService.getInstance().checkGoogleService();

        startSetupBilling();

        try {

            // orderInfo must be JSON such as {"orderid":"o1","productid":"p1"}. A missing key
            // throws JSONException, and the game receives "10002". orderId goes to
            // launchPurchaseFlow as its last argument.
            JSONObject object = new JSONObject(orderInfo);
            String orderId = object.getString("orderid");
            productid = object.getString("productid");
            Log.d("wsdk","launchPurchaseFlow:"+m_activity+" "+productid+" "+RC_RECHARGE+" "+mPurchaseFinishedListener+" "+orderId);
            mHelper.launchPurchaseFlow(m_activity, productid, RC_RECHARGE, mPurchaseFinishedListener, orderId);
        } catch (Exception e) {
            Log.e("wsdk",e.getLocalizedMessage()); //交易失败
            WSdkActivity.sendU3dMessage("sdkErrorCallback", "10002");
        } finally {
            // The finally block runs whether or not the launch threw, so each recharge also
            // queries the inventory. If parsing failed before productid was set, the query uses
            // the previous value of productid.
            try {
                // Deliver and consume a purchase of this product that is still owned
                mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
                    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                        if (mHelper == null) return;
                        if (result.isFailure()) {
                            complain("Failed to query inventory: " + result);
                            return;
                        }
                        // An owned purchase of this product is reported like a new one, but with
                        // the signature taken from the Purchase. It is then consumed so the
                        // product can be bought again.
                        Purchase purchase = inventory.getPurchase(productid);

                        if (purchase != null) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("code", "1");// 1:购买成功 2:购买失败
                                jsonObject.put("transactionReceipt", purchase.getOriginalJson());
                                jsonObject.put("productid", productid);
                                jsonObject.put("signature", purchase.getSignature());
                                jsonObject.put("platorderid",purchase.getOrderId());
                                jsonObject.put("payType",""+payType);
                                Log.d("wsdk",purchase.getSignature());
                                WSdkActivity.sendU3dMessage("rechargeCallback", jsonObject.toString());
                                if (listener != null) listener.onPunchaseSuccessed();
                            } catch (Exception e) {
                                try {
                                    Log.e("wsdk", e.getLocalizedMessage());
                                } catch (Exception logError) {
                                    complain("Error consuming gas. Another async operation in progress.");
                                    return;
                                }
                            }
                            try {
                                // Uses the same consume listener as a fresh purchase, which only
                                // logs the outcome.
                                mHelper.consumeAsync(inventory.getPurchase(productid), mConsumeFinishedListener);
                            } catch (Exception e) {
                                complain("Error consuming gas. Another async operation in progress.");
                                return;
                            }
                        }
                    }
                });
            } catch (Exception e) {
                complain("Error querying inventory. Another async operation in progress.");
            }
        }
    }

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase, String Signature) {

            Log.d("wsdk", "Purchase finished: " + result + ", purchase: " + purchase);

            if (mHelper == null) return;

            // Every failure sends code "2" on "rechargeCallback". Failures other than a user
            // cancel also send "10002" on "sdkErrorCallback" first.
            if (result.isFailure()) {
                complain("Error purchasing: " + result);
                if (result.getResponse() != IabHelper.IABHELPER_USER_CANCELLED)
                    WSdkActivity.sendU3dMessage("sdkErrorCallback", "10002");// 支付失败回调
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", "2");// 1:购买成功 2:购买失败
                    WSdkActivity.sendU3dMessage("rechargeCallback", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", "1");// 1:购买成功 2:购买失败
                jsonObject.put("transactionReceipt", purchase.getOriginalJson());
                // productid comes from the field set by recharge, not from the Purchase object.
                jsonObject.put("productid", productid);
                jsonObject.put("signature", Signature);
                jsonObject.put("platorderid",purchase.getOrderId());
                jsonObject.put("payType",""+payType);
                Log.d("wsdk", purchase.getOrderId());
                WSdkActivity.sendU3dMessage("rechargeCallback", jsonObject.toString());
                if (listener != null) listener.onPunchaseSuccessed();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Consumption runs in the finally block, so it is attempted even if building the
                // JSON failed. Any exception it throws is swallowed.
                try {
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                } catch (Exception e) {
                    return;
                }
            }
        }
    };

    /**
     * Only logs. The game learns nothing about the consume outcome.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d("wsdk", "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            if (result.isSuccess()) {
                Log.d("wsdk", "Consumption successful. Provisioning.");
            } else {
                complain("Error while consuming: " + result);
            }
            Log.d("wsdk", "End consumption flow.");
        }
    };

    /**
     * mHelper is null until Init runs. handleActivityResult reports whether the result was a
     * billing result, and both branches only log.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("wsdk", "ActivityResult:" + requestCode + " resultCode:" + resultCode);
        // Pass on the activity result to the helper for handling
        if (mHelper == null) return;
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not a billing result; nothing else to handle here
        } else {
            Log.d("wsdk", "onActivityResult handled by IABUtil.");
        }
    }

    void complain(String message) {
        Log.e("wsdk", "**** TrivialDrive Error: " + message);
    }

    /**
     * Implemented by the caller of Init. It is notified only on success.
     */
    public interface OnPunchaseFinish {
        void onPunchaseSuccessed();
    }
}
