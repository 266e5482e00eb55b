package yt.deephost.upipayment.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import yt.deephost.upipayment.libs.PaymentData;

public class PaymentActivity extends Activity {
  
  private PaymentData paymentData;
  
  private boolean awaitingResult = false;
 
  /**
   * Parses the first list entry as &-separated key=value pairs. For example, "a=1&Status=SUCCESS"
   * gives the status "success", while "Status=FAILURE" gives a plain cancel. The value "nothing",
   * or a null reply that becomes "discard", has no "=", so it counts as cancelled by the user and
   * also returns the amount. A success status wins even when some part lacks "=".
   */
  private void finishWithResult(List res) {
 
    String response = !res.isEmpty() ? (String)res.get(0) : null;
    response = response == null ? "discard" : response;
    String[] responseArray = response.split("&");
    String payStatus = "";
    String cancelMessage = "";
    for (String d : responseArray) {
      String[] equalStr = d.split("=");
      if (equalStr.length >= 2) {
        if (equalStr[0].equalsIgnoreCase("Status")) {
          payStatus = equalStr[1].toLowerCase();
        }
      }
      else {
        cancelMessage = "Payment cancelled by user.";
      }
    }
    if (payStatus.equals("success")) {
      setResult(654687498,
      new Intent().putExtra("status",
      "success"));
      finish();
    }
    else if ("Payment cancelled by user.".equals(cancelMessage)) {
      setResult(654687498,
      new Intent().putExtra("status",
      "cancel").putExtra("amount",paymentData.amount));
      finish();
    }
    else {
      setResult(654687498,
      new Intent().putExtra("status",
      "cancel"));
      finish();
    }
  }
  
  
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Ignores results unless a payment launch is pending; the flag is set just before launching
    // and cleared after the result is handled.
    if(!awaitingResult){
      return;
    }
    List outPut = null;
    // RESULT_OK or code 11 with an intent passes on its "response" extra, which may be null.
    if (Activity.RESULT_OK == resultCode || resultCode == 11) {
      if (data != null) {
        String str = data.getStringExtra("response");
        outPut = new ArrayList<String>();
        outPut.add(str);
      }
      else {
        outPut = new ArrayList<String>();
      outPut.add("nothing");
      }
    }
    else {
      //any other result code is treated as a response without data
      outPut = new ArrayList<String>();
      outPut.add("nothing");
    }
    finishWithResult(outPut);
    awaitingResult = false;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    Bundle bundle = getIntent().getExtras();
    if(bundle == null){
      return;
    }
    // A missing "data" extra becomes an empty JSON object, which leaves every payment field empty.
    String data = bundle.getString("data", new JSONObject().toString());
    paymentData = new PaymentData(data);
    Uri uri = new Uri.Builder().scheme("upi").authority("pay")
    .appendQueryParameter("pa",paymentData.payeeAddress)
    .appendQueryParameter("pn",paymentData.payeeName)
    .appendQueryParameter("tid",paymentData.transactionId)
    .appendQueryParameter("mc",paymentData.merchantCode)
    .appendQueryParameter("tr",paymentData.transactionRef)
    .appendQueryParameter("tn",paymentData.description)
    .appendQueryParameter("am", paymentData.amount)
    .appendQueryParameter("cu","INR").build();
    Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
    intent.setPackage(paymentData.packageName);

    try {
      intent = Intent.createChooser(intent, "Pay using");
      awaitingResult = true;
      startActivityForResult(intent, 35465465);
    }
    catch (ActivityNotFoundException e) {
      
      setResult(654687498,
      new Intent().putExtra("status",
      "cancel"));
      finish();
     
    }
  }

}
