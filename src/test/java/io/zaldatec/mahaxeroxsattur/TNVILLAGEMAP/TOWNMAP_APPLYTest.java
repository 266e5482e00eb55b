/*
 * Tests TOWNMAP_APPLY and its UPI payment component under Robolectric. open starts the screen with
 * a district as start value, types a town and clicks APPLY. pay then plays the steps that follow:
 * the screen's request for a result goes to the library's PaymentActivity, that activity opens a
 * chooser around a upi intent, the UPI app answers, and the activity's result goes back to the
 * screen. The tests check the fields of the upi URI, the titles set by the payment events, the
 * licence dialog, the companion form, the package names and the row matching.
 */
package io.zaldatec.mahaxeroxsattur.TNVILLAGEMAP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ReplForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import yt.deephost.upipayment.UpiPayment;
import yt.deephost.upipayment.activity.PaymentActivity;

@RunWith(RobolectricTestRunner.class)
public class TOWNMAP_APPLYTest {
	static TOWNMAP_APPLY open(String district, String town) {
		// Form.ARGUMENT_NAME carries the district as the screen's start value, which Button1$Click
		// compares with each row's first item.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TOWNMAP_APPLY.class).putExtra(Form.ARGUMENT_NAME, district);
		TOWNMAP_APPLY screen = Robolectric.buildActivity(TOWNMAP_APPLY.class, intent).setup().get();
		screen.TextBox1.Text(town);
		// The click runs the row search at once, so a matching row has already asked for payment
		// when open returns.
		screen.Button1.getView().performClick();
		return screen;
	}

	/** Runs PaymentActivity on the screen's request, answers its chooser as the UPI app, hands its result back; returns the upi URI. */
	static Uri pay(TOWNMAP_APPLY screen, int upiResultCode, Intent upiAnswer) {
		// getNextStartedActivityForResult takes the request off the queue, so pay handles one
		// request per click.
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(PaymentActivity.class.getName(), request.intent.getComponent().getClassName());
		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get();
		ShadowActivity.IntentForResult chooser = shadowOf(payment).getNextStartedActivityForResult();
		// The chooser wraps the actual upi intent in EXTRA_INTENT; that intent's package is the
		// GOOGLE_PAY value the screen asked for.
		Intent upi = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.google.android.apps.nbu.paisa.user", upi.getPackage());
		// Answers the chooser as the UPI app would, which makes PaymentActivity set its result and
		// finish.
		shadowOf(payment).receiveResult(chooser.intent, upiResultCode, upiAnswer);
		assertTrue(payment.isFinishing());
		// Forwards PaymentActivity's result code and data to the screen under the original
		// request, which fires onPaymentSuccessful or onPaymentCanceled.
		shadowOf(screen).receiveResult(request.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
		return upi.getData();
	}

	@Test
	public void feeOfTheMatchingRowIsPaidByUpi() {
		// Virudhunagar and Sattur match the first row, so its fee of 50 becomes the am parameter.
		TOWNMAP_APPLY screen = open("Virudhunagar", "Sattur");
		Uri upi = pay(screen, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=1&Status=SUCCESS&responseCode=00"));
		assertEquals("upi", upi.getScheme());
		assertEquals("mahaxerox@upi", upi.getQueryParameter("pa"));
		assertEquals("50", upi.getQueryParameter("am"));
		assertEquals("INR", upi.getQueryParameter("cu"));
		// onPaymentSuccessful writes the amount and the payee name into the title.
		assertEquals("Paid Rs 50 to MAHA XEROX", screen.getTitle().toString());
	}

	@Test
	public void failedOrCancelledPaymentIsReportedCanceled() {
		TOWNMAP_APPLY screen = open("Madurai", "Melur");
		// A FAILURE status is reported as cancelled even with RESULT_OK, and so is RESULT_CANCELED
		// with no data.
		pay(screen, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=1&Status=FAILURE"));
		assertEquals("Payment cancelled", screen.getTitle().toString());
		screen = open("Madurai", "Melur");
		pay(screen, Activity.RESULT_CANCELED, null);
		assertEquals("Payment cancelled", screen.getTitle().toString());
	}

	@Test
	public void licenceDialogShowsAndItsOkFinishesTheScreen() {
		// Opening the screen and clicking shows the library's licence dialog, which can't be
		// cancelled; its negative button finishes the screen once the main looper runs.
		TOWNMAP_APPLY screen = open("Virudhunagar", "Sattur");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Extension Licence", shadowOf(dialog).getTitle().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void companionStartsNothingAndShowsNoDialog() {
		// On a ReplForm the same request starts no activity and shows no dialog.
		ReplForm form = Robolectric.buildActivity(ReplForm.class).setup().get();
		UpiPayment payment = new UpiPayment(form);
		payment.requestPayment(payment.GOOGLE_PAY(), "mahaxerox@upi", "", "MAHA XEROX", "TOWN MAP", "50");
		assertNull(shadowOf(form).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void upiAppNames() {
		UpiPayment payment = new UpiPayment(Robolectric.buildActivity(ReplForm.class).setup().get());
		// Each app constant is that app's Android package name.
		assertEquals("com.google.android.apps.nbu.paisa.user", payment.GOOGLE_PAY());
		assertEquals("in.amazon.mShop.android.shopping", payment.AMAZON_PAY());
		assertEquals("in.org.npci.upiapp", payment.BHIM_UPI());
		assertEquals("net.one97.paytm", payment.PAYTM());
		assertEquals("com.phonepe.app", payment.PHONE_PE());
	}

	@Test
	public void noMatchingRowRequestsNothing() {
		// An empty town matches no row, and Sattur is listed under Virudhunagar, not Madurai, so
		// neither click starts anything.
		assertNull(shadowOf(open("Virudhunagar", "")).getNextStartedActivity());
		assertNull(shadowOf(open("Madurai", "Sattur")).getNextStartedActivity());
	}

	@Test
	public void rowChecksSignalRuntimeErrors() {
		// frame0 evaluates one row's checks in lambda$Fn149, using each value set below as the row
		// it sees.
		open("Virudhunagar", "");
		TOWNMAP_APPLY$frame0 frame0 = new TOWNMAP_APPLY$frame0();
		// A value that is neither a list nor a string signals Unbound Variable, a string signals
		// Bad arguments to select list item, a two-item list passes, and an empty list signals
		// Invalid list operation.
		frame0.$value = TOWNMAP_APPLY.class.getPackage();
		assertSignals(frame0, "Unbound Variable");
		frame0.$value = "Sattur";
		assertSignals(frame0, "Bad arguments to select list item");
		frame0.$value = gnu.lists.LList.list2("Virudhunagar", "Sattur");
		frame0.lambda$Fn149.apply0();
		frame0.$value = gnu.lists.LList.Empty;
		assertSignals(frame0, "Invalid list operation");
	}

	/**
	 * Passes only when the check throws a RuntimeException whose message begins with the given
	 * error type; a normal return fails.
	 */
	static void assertSignals(TOWNMAP_APPLY$frame0 frame0, String errorType) {
		try {
			frame0.lambda$Fn149.apply0();
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(errorType));
		}
	}
}
