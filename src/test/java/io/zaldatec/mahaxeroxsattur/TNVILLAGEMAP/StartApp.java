/*
 * Starts the app through its launcher and prints the screen's class and title. It then walks the
 * content view depth first and prints the class and text of each text view.
 */
package io.zaldatec.mahaxeroxsattur.TNVILLAGEMAP;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does and prints what its screen shows (README: mvn test -Dtest=StartApp). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		SUSPENDED screen = SUSPENDEDTest.open();
		System.out.println("Screen " + screen.getClass().getSimpleName() + ", title: " + screen.getTitle());
		print(screen.findViewById(android.R.id.content));
	}

	/**
	 * Recurses into view groups in child order; a Button is a TextView, so it prints as Button
	 * with its text, and views of neither kind print nothing.
	 */
	static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
