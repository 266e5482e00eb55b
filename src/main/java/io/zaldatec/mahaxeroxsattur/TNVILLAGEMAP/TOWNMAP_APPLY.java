package io.zaldatec.mahaxeroxsattur.TNVILLAGEMAP;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.TextBox;

import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import yt.deephost.upipayment.UpiPayment;

/**
 * The TOWNMAP_APPLY screen, opened with a district as its start value. APPLY takes the first row
 * (district, town, fee) of that district and the town typed in TextBox1, and asks for its fee by UPI.
 */
public class TOWNMAP_APPLY extends Form {
	static final Integer Lit92 = 2;
	static final Symbol Lit110 = Symbol.valueOf("Text");
	static final Integer Lit116 = 1;
	static final Symbol Lit134 = Symbol.valueOf("TextBox1");
	static final Symbol Lit464 = Symbol.valueOf("row");
	static final LList Lit479 = LList.list2(Symbol.valueOf("list"), Symbol.valueOf("number"));
	static final LList Lit480 = LList.list2(Symbol.valueOf("any"), Symbol.valueOf("any"));
	static final LList Lit481 = LList.list2(Symbol.valueOf("list"), Symbol.valueOf("number"));
	static final LList Lit482 = LList.list2(Symbol.valueOf("any"), Symbol.valueOf("any"));
	/** The towns that a map can be applied for, with its fee in rupees. */
	static final LList rows = LList.list3(LList.list3("Virudhunagar", "Sattur", "50"),
			LList.list3("Virudhunagar", "Sivakasi", "50"), LList.list3("Madurai", "Melur", "40"));

	public TextBox TextBox1;
	public Button Button1;
	public UpiPayment UpiPayment1;

	@Override
	public void $define() {
		TextBox1 = new TextBox(this);
		Button1 = new Button(this);
		Button1.Text("APPLY");
		UpiPayment1 = new UpiPayment(this);
		Title("TOWNMAP_APPLY");
		EventDispatcher.registerEventForDelegation(this, "Button1", "Click");
		EventDispatcher.registerEventForDelegation(this, "UpiPayment1", "onPaymentSuccessful");
		EventDispatcher.registerEventForDelegation(this, "UpiPayment1", "onPaymentCanceled");
	}

	@Override
	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
		if (component == Button1 && eventName.equals("Click")) {
			Button1$Click();
		} else if (component == UpiPayment1 && eventName.equals("onPaymentSuccessful")) {
			UpiPayment1$onPaymentSuccessful(args[0], args[1], args[2]);
		} else if (component == UpiPayment1 && eventName.equals("onPaymentCanceled")) {
			UpiPayment1$onPaymentCanceled();
		} else {
			return false;
		}
		return true;
	}

	/** Pays the fee of the first row whose district is the start value and whose town is TextBox1's. */
	public Object Button1$Click() {
		for (Object row : rows) {
			TOWNMAP_APPLY$frame0 frame0 = new TOWNMAP_APPLY$frame0();
			frame0.$value = row;
			if (frame0.lambda$Fn149.apply0() != Boolean.FALSE && frame0.lambda$Fn150.apply0() != Boolean.FALSE) {
				UpiPayment1.requestPayment(UpiPayment1.GOOGLE_PAY(), "mahaxerox@upi", "", "MAHA XEROX",
						"TOWN MAP " + TextBox1.Text(), ((LList) row).get(2).toString());
				break;
			}
		}
		return Values.empty;
	}

	public Object UpiPayment1$onPaymentSuccessful(Object payeeName, Object description, Object amount) {
		Title("Paid Rs " + amount + " to " + payeeName);
		return Values.empty;
	}

	public Object UpiPayment1$onPaymentCanceled() {
		Title("Payment cancelled");
		return Values.empty;
	}
}
