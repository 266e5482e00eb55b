/*
 * Holds one payment's fields and converts them to and from JSON, so they can travel in an intent
 * extra from UpiMerchant to PaymentActivity. The JSON uses the keys app, vpa, name,
 * payeeMerchantCode, description and amount. The transaction id and reference are not included, so
 * each instance makes its own from the current time.
 */
package yt.deephost.upipayment.libs;

import org.json.JSONObject;

public class PaymentData {
 
  public String packageName ="com.google.android.apps.nbu.paisa.user";
  public String payeeAddress ="";
  public String payeeName ="";
  public String merchantCode ="";
  public String transactionId = "";
  public String transactionRef = "";
  public String description = "";
  public String amount = "";
  
  public PaymentData(String app,String vpa,String name,String payeeMerchantCode,String description,String amt){
      // Both are "T" plus the current milliseconds, read twice, so the two values can differ by
      // one tick.
      transactionId = "T" +System.currentTimeMillis();
      transactionRef = "T" +System.currentTimeMillis();
       this.packageName = app;
       this.payeeAddress = vpa;
       this.payeeName = name;
       this.merchantCode = payeeMerchantCode;
       this.description = description;
       this.amount = amt;
     
  }
  
  public PaymentData(String data){
    transactionId = "T" +System.currentTimeMillis();
      transactionRef = "T" +System.currentTimeMillis();
    try{
       JSONObject dataObject = new JSONObject(data);
      // A missing key gives an empty string, while JSON that can't be parsed leaves the initial
      // values, including the default package name.
      this.packageName = (dataObject.has("app") ? dataObject.getString("app"): "");
       this.payeeAddress = (dataObject.has("vpa") ? dataObject.getString("vpa"): "");
       this.payeeName = (dataObject.has("name") ? dataObject.getString("name"): "");
       this.merchantCode = (dataObject.has("payeeMerchantCode") ? dataObject.getString("payeeMerchantCode"): "");
       this.description = (dataObject.has("description") ? dataObject.getString("description"): "");
       this.amount = (dataObject.has("amount") ? dataObject.getString("amount"): "");
      
     }catch(Exception e){
        //invalid data leaves the remaining fields at their defaults
     }
  }
  
  public final String toJson(){
    JSONObject dataObject = new JSONObject();
    try{
      // A null field is dropped by put and so reads back as an empty string.
      dataObject.put("app",this.packageName);
       dataObject.put("vpa",this.payeeAddress);
       dataObject.put("name",this.payeeName);
       dataObject.put("payeeMerchantCode",this.merchantCode);
       dataObject.put("description",this.description);
       dataObject.put("amount",this.amount);
    }catch(Exception e){
        //ignored
     }
   return dataObject.toString();
  }
}
