/*
 * Launches PaymentActivity for one payment and turns the returned intent into a listener call.
 * UpiPayment creates an instance for each request and calls requestPayment; PaymentResultListener
 * later passes the activity result into callBack, which reads the "status" extra.
 */
package yt.deephost.upipayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import yt.deephost.upipayment.activity.PaymentActivity;
import yt.deephost.upipayment.libs.PaymentData;
import yt.deephost.upipayment.libs.PaymentListener;

public class UpiMerchant {
   private PaymentListener listener;
  private PaymentData paymentData;
  /**
   * Stays false until requestPayment runs, so callBack ignores results for an instance that never
   * launched anything, as happens in the REPL.
   */
  private boolean started = false;
  
  public UpiMerchant(Activity act,PaymentData paymentData,PaymentListener listener){
     this.paymentData = paymentData;
     this.listener = listener;
  }
  
  public void requestPayment(Activity act,int code){
     this.started = true;
     Intent intent = new Intent(act,PaymentActivity.class);
     intent.addCategory(Intent.CATEGORY_HOME);
     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     // PaymentActivity.onCreate reads this JSON back from the "data" extra.
     intent.putExtra("data",paymentData.toJson());
     act.startActivityForResult(intent,code);
  }
  
  public  void callBack(int resultCode,Intent data){
      if(!this.started){
        return;
      }
      // Only the fixed code 654687498 that PaymentActivity sets is handled; any other code, or a
      // null intent, fires no listener.
      if(data != null && resultCode == 654687498){
          Bundle bun = data.getExtras();
        if(bun != null){
          String status = bun.getString("status","");
          // An empty or missing status is reported as a cancel, as is any value other than
          // "success".
          if(status.isEmpty()){
             if(listener != null){
               listener.onCancelled();
            }
          }else{
            if(status.equals("success")){
               if(listener != null){
                listener.onSuccess(paymentData);
              }
            }else{
              if(listener != null){
                listener.onCancelled();
              }
            }
          }
        }
      }
    }


}
