/*
 * Turns PaymentListener calls from UpiMerchant into UpiPayment events; a success passes on the
 * payee name, description and amount from the request's own PaymentData.
 */
package yt.deephost.upipayment.libs;

import yt.deephost.upipayment.UpiPayment;

public final class PaymentCallback implements PaymentListener {
    private UpiPayment payment;

    public PaymentCallback(UpiPayment payment) {
        this.payment = payment;
    }
  
    @Override
    public final void onCancelled() {
      this.payment.onPaymentCanceled();
    }

    @Override
    public final void onSuccess(PaymentData data) {
      
       this.payment.onPaymentSuccessful(data.payeeName,data.description,data.amount);
      
    }
}
