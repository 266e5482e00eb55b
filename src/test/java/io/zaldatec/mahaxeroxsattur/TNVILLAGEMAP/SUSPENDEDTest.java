/*
 * Drives the SUSPENDED screen under Robolectric. Each test starts it through the app's launcher
 * intent and then checks one part: the designer properties, the OK check behind Initialize and
 * RETRY, the back button, or the ModuleMethod procedures applied as a Scheme caller would apply
 * them. Values reach GotValue by storing them with SUSPENDEDOK under the tag SUSPENDED and then
 * firing Initialize or a click, with assertions made right after.
 */
package io.zaldatec.mahaxeroxsattur.TNVILLAGEMAP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SUSPENDEDTest {
	/** Starts the manifest's launcher, as Android does. */
	static SUSPENDED open() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The cast fails with ClassCastException unless the manifest's launcher is SUSPENDED;
		// setup takes the activity through create, start and resume.
		return (SUSPENDED) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
	}

	@Test
	public void launcherOpensTheScreenWithItsDesignerProperties() throws Exception {
		SUSPENDED screen = open();
		assertEquals("SUSPENDED", screen.getTitle().toString());
		assertEquals("RETRY", screen.Button1.Text());
		assertEquals("This app is suspended", screen.Label1.Text());
		// The label's view reports the font size 20 set by its creation thunk.
		assertEquals(20f, ((TextView) screen.Label1.getView()).getTextSize(), 0.01f);
		assertFalse(screen.isFinishing());
	}

	@Test
	public void gotValueOkClosesTheScreenAndOtherValuesLeaveIt() throws Exception {
		SUSPENDED screen = open();
		// With NO stored, the click runs GetValue and then GotValue, which leaves the screen open.
		screen.SUSPENDEDOK.StoreValue("SUSPENDED", "NO");
		screen.Button1.getView().performClick();
		assertFalse(screen.isFinishing());
		screen.SUSPENDEDOK.StoreValue("SUSPENDED", "OK");
		// The screen registered Initialize under its own name, so EventDispatcher routes the event
		// back to SUSPENDED$Initialize, which now reads OK.
		assertTrue(EventDispatcher.dispatchEvent(screen, "Initialize"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backPressedClosesTheApplication() throws Exception {
		SUSPENDED screen = open();
		assertTrue(EventDispatcher.dispatchEvent(screen, "BackPressed"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void formEnvironmentProcedures() throws Exception {
		SUSPENDED screen = open();
		Symbol name = Symbol.valueOf("colour");
		// is-bound answers the boxed FALSE for a name that was never added.
		assertEquals(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(name));
		// The two-argument lookup returns the given default for an unbound name.
		assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.applyN(name, "none"));
		screen.add$Mnto$Mnform$Mnenvironment.apply2(name, "red");
		assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(name));
		assertEquals("red", screen.lookup$Mnin$Mnform$Mnenvironment.applyN(name));
		screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(name, 5);
		assertEquals(5, screen.global$Mnvar$Mnenvironment.get(name));
		// lookup-handler returns the same ModuleMethod that $define bound.
		assertSame(screen.Button1$Click, screen.lookup$Mnhandler.apply2("Button1", "Click"));
		assertEquals("Button", screen.get$Mnsimple$Mnname.applyN(screen.Button1));
	}

	@Test
	public void eventProceduresRouteToTheirHandlers() throws Exception {
		SUSPENDED screen = open();
		// Binds the generic handler key to add-to-events, whose two arguments line up with
		// component and notAlreadyHandled when no event arguments follow, so the call shows up as
		// the last queued event pair.
		screen.add$Mnto$Mnform$Mnenvironment.apply2(Symbol.valueOf("any$Button$Click"), screen.add$Mnto$Mnevents);
		screen.dispatchGenericEvent.applyN(screen.Button1, "Click", Boolean.TRUE, new Object[0]);
		Object[] event = screen.events$Mnto$Mnregister.get(screen.events$Mnto$Mnregister.size() - 1);
		assertSame(screen.Button1, event[0]);
		assertEquals(Boolean.TRUE, event[1]);
		screen.SUSPENDEDOK.StoreValue("SUSPENDED", "OK");
		// Applied as a procedure, dispatchEvent answers TRUE and runs Button1$Click, which reads
		// OK and closes the screen.
		assertEquals(Boolean.TRUE, screen.dispatchEvent.applyN(screen.Button1, "Button1", "Click", new Object[0]));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void errorsAreShownAndWrongTypesRefused() throws Exception {
		SUSPENDED screen = open();
		screen.process$Mnexception.applyN(new RuntimeException("boom"));
		assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		screen.send$Mnerror.applyN("failed");
		assertEquals("failed", ShadowToast.getTextOfLatestToast());
		try {
			// A string in place of the argument array is refused by the procedure itself with
			// WrongType, naming argument 4 and dispatchEvent.
			screen.dispatchEvent.applyN(screen.Button1, "Button1", "Click", "no array");
			fail();
		} catch (WrongType e) {
			assertTrue(e.getMessage(), e.getMessage().contains("#4") && e.getMessage().contains("'dispatchEvent'"));
		}
	}
}
