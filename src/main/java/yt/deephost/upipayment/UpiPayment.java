/*
 * App Inventor component that starts a UPI payment and raises events for its outcome.
 * requestPayment registers PaymentResultListener once, builds PaymentData and hands it to a new
 * UpiMerchant. The listener forwards results to that merchant, and its PaymentCallback calls back
 * into onPaymentSuccessful or onPaymentCanceled. The upper-case string methods return fixed app
 * package names for use as the app argument.
 */
package yt.deephost.upipayment;

import android.app.Activity;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;

import yt.deephost.upipayment.libs.LicenceChecker;
import yt.deephost.upipayment.libs.PaymentCallback;
import yt.deephost.upipayment.libs.PaymentData;
import yt.deephost.upipayment.libs.PaymentResultListener;

public class UpiPayment extends AndroidNonvisibleComponent{
  
  private ComponentContainer container;
  private Activity activity;
  /**
   * Set when the form is the REPL form; in that case no payment activity is launched and
   * LicenceChecker skips its check.
   */
  private boolean isReplForm = false;
  /**
   * Replaced on each request and read by PaymentResultListener, so results only reach the latest
   * request.
   */
  public UpiMerchant merchant;
  private int requestCode;

    public UpiPayment(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.activity = container.$context();
      if (container.$form() instanceof ReplForm) {
            isReplForm = true;
        }
    }
  
  //=================//
  //COMPONENT BLOCKS//
  //================//
  /**
   * FUNCTIONS
   */
  public void requestPayment(String app,String vpa,String merchantCode,String name,String desc,String amount){
     // The field starts at 0, so registration happens on the first call and later calls reuse the
     // returned code.
     if (requestCode == 0) {
       requestCode = container.$form().registerForActivityResult(new PaymentResultListener(this));
     }
      // The arguments are reordered here because the PaymentData constructor takes name before
      // merchantCode.
      PaymentData payData = new PaymentData(app,vpa,name,merchantCode,desc,amount);
    merchant = new UpiMerchant(activity,payData,new PaymentCallback(this));
    if (!isReplForm) {
      merchant.requestPayment(container.$form(),requestCode);
    }
    if(activity != null){
      new LicenceChecker("UPI Payment",activity,isReplForm);
    }
  }
  
  public void onPaymentSuccessful(String payeeName, String description, String amount){
     EventDispatcher.dispatchEvent(this, "onPaymentSuccessful",payeeName,description,amount);
  }
  
  public void onPaymentCanceled(){
     EventDispatcher.dispatchEvent(this, "onPaymentCanceled");
  }
 
  
    public String GOOGLE_PAY() {
        return "com.google.android.apps.nbu.paisa.user";
    }

    public String AMAZON_PAY() {
        return "in.amazon.mShop.android.shopping";
    }
   
    public String BHIM_UPI() {
        return "in.org.npci.upiapp";
    }
  
    public String PAYTM() {
        return "net.one97.paytm";
    }
 
    public String PHONE_PE() {
        return "com.phonepe.app";
    }
 
}
