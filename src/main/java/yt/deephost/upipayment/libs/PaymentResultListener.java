/*
 * Receives the activity results registered by UpiPayment and passes the result code and intent to
 * the current UpiMerchant. The request code is not checked, and nothing happens before the first
 * merchant exists.
 */
package yt.deephost.upipayment.libs;

import android.content.Intent;

import com.google.appinventor.components.runtime.ActivityResultListener;

import yt.deephost.upipayment.UpiPayment;

public final class PaymentResultListener implements ActivityResultListener {
  private UpiPayment payment;
  
  public PaymentResultListener(UpiPayment payment){
     this.payment = payment;
  }
  
  @Override
  public final void resultReturned(int requestCode, int resultCode, Intent data) {
    if (this.payment.merchant != null) {
      this.payment.merchant.callBack(resultCode, data);
      }
    }
  }
