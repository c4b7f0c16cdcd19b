/*
 * Stand-in for the publisher's web payment page of the Taiwan market; like the billing page it
 * answers with the EfunGooglePay stand-in's result.
 */
package com.talnora.os.sdk.google;

public class EfunWebGoogleActivity extends BillingActivity {
}
