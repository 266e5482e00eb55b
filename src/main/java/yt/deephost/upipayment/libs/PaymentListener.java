/*
 * Receives a payment's outcome from UpiMerchant.callBack: either success with its data, or
 * cancellation.
 */
package yt.deephost.upipayment.libs;

public interface PaymentListener {
    void onSuccess(PaymentData data);

    void onCancelled();
}
