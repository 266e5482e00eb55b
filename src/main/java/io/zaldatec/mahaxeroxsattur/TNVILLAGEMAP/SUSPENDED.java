/*
 * Shows a screen saying the app is suspended, and closes it once the value stored under the tag
 * SUSPENDED reads OK. $define queues the handlers, components and property thunks, then builds the
 * components by reflection and registers their events. When an event fires, dispatchEvent finds
 * its handler under the name Component$Event in the form environment that $define filled.
 * Initialize and the RETRY click both ask SUSPENDEDOK for that tag, and the answer comes back
 * through SUSPENDEDOK$GotValue, which closes the screen only for OK, while back closes the whole
 * application. The ModuleMethod fields offer the same members as procedures applied through frame.
 */
package io.zaldatec.mahaxeroxsattur.TNVILLAGEMAP;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;

import kawa.lib.strings;

/**
 * The SUSPENDED screen. Its module procedures are ModuleMethods that SUSPENDED$frame routes by
 * selector to the members below; event handlers are bound in the form environment as
 * Component$Event and reached through lookupHandler.
 */
public class SUSPENDED extends Form {
	/**
	 * Symbols for the screen and component names, the property names, and the type names text,
	 * number and boolean that the property thunks coerce their values to.
	 */
	static final Symbol Lit0 = Symbol.valueOf("SUSPENDED");
	static final Symbol Lit1 = Symbol.valueOf("Label1");
	static final Symbol Lit2 = Symbol.valueOf("Button1");
	static final Symbol Lit3 = Symbol.valueOf("SUSPENDEDOK");
	static final Symbol Lit4 = Symbol.valueOf("text");
	static final Symbol Lit5 = Symbol.valueOf("number");
	static final Symbol Lit6 = Symbol.valueOf("boolean");
	static final Symbol Lit7 = Symbol.valueOf("Title");
	static final Symbol Lit8 = Symbol.valueOf("BackgroundColor");
	static final Symbol Lit9 = Symbol.valueOf("Text");
	static final Symbol Lit10 = Symbol.valueOf("TextColor");
	static final Symbol Lit11 = Symbol.valueOf("FontSize");
	static final Symbol Lit12 = Symbol.valueOf("FontBold");
	static final Symbol Lit13 = Symbol.valueOf("TextAlignment");
	static final Symbol Lit14 = Symbol.valueOf("Width");
	static final Symbol Lit15 = Symbol.valueOf("Height");
	/**
	 * Argument types any and any, passed with the = primitive in SUSPENDEDOK$GotValue.
	 */
	static final LList Lit16 = LList.list2(Symbol.valueOf("any"), Symbol.valueOf("any"));

	/**
	 * $define sets these by reflection, using the component symbols as field names, so each field
	 * must stay public and its name must equal its component's name.
	 */
	public Label Label1;
	public Button Button1;
	public FirebaseDB SUSPENDEDOK;

	/**
	 * Maps each component name to its component, the screen's own name to the screen, and each
	 * Component$Event name to its handler; dispatchEvent and lookupHandler read it.
	 */
	final HashMap<Symbol, Object> form$Mnenvironment = new HashMap<>();
	/**
	 * Holds global variable values, filled by $define from global$Mnvars$Mnto$Mncreate or written
	 * directly by add-to-global-var-environment.
	 */
	final HashMap<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
	/**
	 * These queues are filled in the first half of $define and drained in its second half: event
	 * pairs, component rows of {container, class name, name, creation thunk or FALSE}, variable
	 * rows of {name, value thunk}, and property thunks.
	 */
	final ArrayList<Object[]> events$Mnto$Mnregister = new ArrayList<>();
	final ArrayList<Object[]> components$Mnto$Mncreate = new ArrayList<>();
	final ArrayList<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
	final ArrayList<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

	final SUSPENDED$frame frame = new SUSPENDED$frame();
	{
		// This block runs before the ModuleMethod fields below are built, so frame already knows
		// its screen when any of them is applied.
		frame.$main = this;
	}
	/**
	 * Each ModuleMethod takes frame, the selector frame switches on, a procedure name and an
	 * argument count; the tests show that a wrong argument type raises WrongType naming the
	 * procedure and the argument.
	 */
	public final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name", 1);
	public final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(frame, 2, "android-log-form", 1);
	public final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "add-to-form-environment", 2);
	/** Takes one argument, or two with the default value. */
	public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "lookup-in-form-environment", 2);
	public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, "is-bound-in-form-environment", 1);
	public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, "add-to-global-var-environment", 2);
	public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 8, "add-to-events", 2);
	public final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 9, "add-to-components", 4);
	public final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, "add-to-global-vars", 2);
	public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, "add-to-form-do-after-creation", 1);
	public final ModuleMethod send$Mnerror = new ModuleMethod(frame, 12, "send-error", 1);
	public final ModuleMethod process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 1);
	public final ModuleMethod dispatchEvent = new ModuleMethod(frame, 14, "dispatchEvent", 4);
	public final ModuleMethod dispatchGenericEvent = new ModuleMethod(frame, 15, "dispatchGenericEvent", 4);
	public final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 16, "lookup-handler", 2);
	/**
	 * These unnamed thunks take no arguments; $define runs lambda$Fn4 and lambda$Fn12 when their
	 * components are created and queues the other sixteen.
	 */
	final ModuleMethod lambda$Fn2 = new ModuleMethod(frame, 17, null, 0);
	public final ModuleMethod $define = new ModuleMethod(frame, 18, "$define", 0);
	final ModuleMethod lambda$Fn3 = new ModuleMethod(frame, 19, null, 0);
	public final ModuleMethod SUSPENDED$Initialize = new ModuleMethod(frame, 20, "SUSPENDED$Initialize", 0);
	public final ModuleMethod SUSPENDED$BackPressed = new ModuleMethod(frame, 21, "SUSPENDED$BackPressed", 0);
	final ModuleMethod lambda$Fn4 = new ModuleMethod(frame, 22, null, 0);
	final ModuleMethod lambda$Fn5 = new ModuleMethod(frame, 23, null, 0);
	final ModuleMethod lambda$Fn6 = new ModuleMethod(frame, 24, null, 0);
	final ModuleMethod lambda$Fn7 = new ModuleMethod(frame, 25, null, 0);
	final ModuleMethod lambda$Fn8 = new ModuleMethod(frame, 26, null, 0);
	final ModuleMethod lambda$Fn9 = new ModuleMethod(frame, 27, null, 0);
	final ModuleMethod lambda$Fn10 = new ModuleMethod(frame, 28, null, 0);
	final ModuleMethod lambda$Fn11 = new ModuleMethod(frame, 29, null, 0);
	final ModuleMethod lambda$Fn12 = new ModuleMethod(frame, 30, null, 0);
	final ModuleMethod lambda$Fn13 = new ModuleMethod(frame, 31, null, 0);
	final ModuleMethod lambda$Fn14 = new ModuleMethod(frame, 32, null, 0);
	final ModuleMethod lambda$Fn15 = new ModuleMethod(frame, 33, null, 0);
	public final ModuleMethod Button1$Click = new ModuleMethod(frame, 34, "Button1$Click", 0);
	final ModuleMethod lambda$Fn16 = new ModuleMethod(frame, 35, null, 0);
	final ModuleMethod lambda$Fn17 = new ModuleMethod(frame, 36, null, 0);
	public final ModuleMethod SUSPENDEDOK$GotValue = new ModuleMethod(frame, 37, "SUSPENDEDOK$GotValue", 2);
	final ModuleMethod lambda$Fn18 = new ModuleMethod(frame, 38, null, 0);
	final ModuleMethod lambda$Fn19 = new ModuleMethod(frame, 39, null, 0);

	/**
	 * Queues the components, handlers and designer properties, then creates the components (each
	 * with its first property), registers the events, sets the global variables and runs the
	 * remaining property initializers.
	 */
	@Override
	public void $define() {
		try {
			// Binding the screen under its own name lets an event fired by the screen itself pass
			// the identity check in dispatchEvent.
			addToFormEnvironment(Lit0, this);
			// Each handler name splits at $ into component and event, e.g. SUSPENDEDOK$GotValue
			// gives SUSPENDEDOK and GotValue; a name without $ would throw at event[1] and end
			// $define in the catch.
			for (ModuleMethod handler : new ModuleMethod[] {SUSPENDED$Initialize, SUSPENDED$BackPressed, Button1$Click, SUSPENDEDOK$GotValue}) {
				String[] event = handler.name.toString().split("\\$");
				// lookupHandler later rebuilds this full name from the component and event names.
				addToFormEnvironment(Symbol.valueOf(handler.name.toString()), handler);
				addToEvents(Symbol.valueOf(event[0]), Symbol.valueOf(event[1]));
			}
			// Label1 and Button1 get a thunk that runs right after creation; SUSPENDEDOK gets
			// FALSE, so the creation loop runs nothing for it.
			addToComponents(Lit0, Symbol.valueOf(Label.class.getName()), Lit1, lambda$Fn4);
			addToComponents(Lit0, Symbol.valueOf(Button.class.getName()), Lit2, lambda$Fn12);
			addToComponents(Lit0, Symbol.valueOf(FirebaseDB.class.getName()), Lit3, Boolean.FALSE);
			// lambda$Fn4 and lambda$Fn12 are absent here because they already ran at creation.
			for (ModuleMethod init : new ModuleMethod[] {lambda$Fn2, lambda$Fn3, lambda$Fn5, lambda$Fn6, lambda$Fn7, lambda$Fn8, lambda$Fn9,
					lambda$Fn10, lambda$Fn11, lambda$Fn13, lambda$Fn14, lambda$Fn15, lambda$Fn16, lambda$Fn17, lambda$Fn18, lambda$Fn19}) {
				addToFormDoAfterCreation(init);
			}
			for (Object[] c : components$Mnto$Mncreate) {
				// Builds the component from its class name through its ComponentContainer
				// constructor, with the screen as container; a missing class or constructor throws
				// and skips every later step.
				Object component = Class.forName(c[1].toString()).getConstructor(ComponentContainer.class).newInstance(this);
				addToFormEnvironment((Symbol) c[2], component);
				// The component's name picks the field, e.g. Button1 sets the public field
				// Button1.
				getClass().getField(c[2].toString()).set(this, component);
				// The creation thunk runs only after the component is bound in the environment and
				// stored in its field.
				if (c[3] instanceof ModuleMethod) {
					((ModuleMethod) c[3]).apply0();
				}
			}
			// Registration comes after creation, so no event is delegated before its component
			// exists.
			for (Object[] e : events$Mnto$Mnregister) {
				EventDispatcher.registerEventForDelegation(this, e[0].toString(), e[1].toString());
			}
			// Each value thunk is applied once, and its result is bound under the variable's name.
			for (Object[] v : global$Mnvars$Mnto$Mncreate) {
				addToGlobalVarEnvironment((Symbol) v[0], ((ModuleMethod) v[1]).apply0());
			}
			// Property thunks run last, after all components exist and their events are
			// registered.
			for (Object init : form$Mndo$Mnafter$Mncreation) {
				((ModuleMethod) init).apply0();
			}
		} catch (Throwable e) {
			// Any Throwable stops the remaining steps; its message is logged and then shown in an
			// error dialog.
			androidLogForm(e.getMessage());
			processException(e);
		}
	}

	/**
	 * Returns the class's simple name, e.g. Button for Button1, which dispatchGenericEvent uses to
	 * build its handler key; a null object throws NullPointerException.
	 */
	public Object getSimpleName(Object object) {
		return object.getClass().getSimpleName();
	}

	/**
	 * Logs at info level under the tag SUSPENDED, and String.valueOf turns a null message into the
	 * text null.
	 */
	public void androidLogForm(Object message) {
		Log.i("SUSPENDED", String.valueOf(message));
	}

	/**
	 * put replaces any earlier binding of the same name.
	 */
	public void addToFormEnvironment(Symbol name, Object object) {
		form$Mnenvironment.put(name, object);
	}

	/**
	 * In this one-argument form an unbound name yields FALSE, which can only be told apart from a
	 * name bound to FALSE with isBoundInFormEnvironment.
	 */
	public Object lookupInFormEnvironment(Symbol name) {
		return lookupInFormEnvironment(name, Boolean.FALSE);
	}

	/**
	 * Uses containsKey rather than the result of get, so a name bound to null returns null, not
	 * the default.
	 */
	public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
		return isBoundInFormEnvironment(name) ? form$Mnenvironment.get(name) : defaultValue;
	}

	public boolean isBoundInFormEnvironment(Symbol name) {
		return form$Mnenvironment.containsKey(name);
	}

	public void addToGlobalVarEnvironment(Symbol name, Object object) {
		global$Mnvar$Mnenvironment.put(name, object);
	}

	/**
	 * Only queues the pair; EventDispatcher hears of it when $define drains the queue.
	 */
	public void addToEvents(Object componentName, Object eventName) {
		events$Mnto$Mnregister.add(new Object[] {componentName, eventName});
	}

	/**
	 * initThunk is a ModuleMethod to run right after creation; any other value, such as FALSE,
	 * means none.
	 */
	public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
		components$Mnto$Mncreate.add(new Object[] {containerName, componentType, componentName, initThunk});
	}

	public void addToGlobalVars(Object var, Object valueThunk) {
		global$Mnvars$Mnto$Mncreate.add(new Object[] {var, valueThunk});
	}

	public void addToFormDoAfterCreation(Object thunk) {
		form$Mndo$Mnafter$Mncreation.add(thunk);
	}

	/**
	 * Shows the error text in a long toast.
	 */
	public void sendError(Object error) {
		Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
	}

	/**
	 * A Throwable shows its message and any other object shows its own text, in a dialog titled
	 * Error whose OK button only dismisses it.
	 */
	public void processException(Object exception) {
		Object message = exception instanceof Throwable ? ((Throwable) exception).getMessage() : exception;
		new AlertDialog.Builder(this).setTitle("Error").setMessage(String.valueOf(message)).setPositiveButton("OK", null).show();
	}

	/** Runs the handler of componentName's event when component is the one bound to that name. */
	@Override
	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
		// The handler is looked up first but runs only when this screen's binding for
		// componentName is this very component, so a same-named component on another screen that
		// registered the event is refused.
		Object handler = lookupHandler(componentName, eventName);
		if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || !(handler instanceof ModuleMethod)) {
			return false;
		}
		// A RuntimeException from the handler is shown in a dialog and the event still counts as
		// handled; other Throwables pass to the caller.
		try {
			((ModuleMethod) handler).applyN(args);
		} catch (RuntimeException e) {
			processException(e);
		}
		return true;
	}

	/** Runs the any$Type$Event handler, if bound, with the component and notAlreadyHandled first. */
	public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
		// For a Button and Click the key is any$Button$Click.
		Object handler = lookupInFormEnvironment(Symbol.valueOf(strings.stringAppend("any$", getSimpleName(component), "$", eventName)));
		if (handler instanceof ModuleMethod) {
			// With two event arguments the array has four slots: component, notAlreadyHandled,
			// then the two arguments.
			Object[] all = new Object[args.length + 2];
			all[0] = component;
			all[1] = notAlreadyHandled;
			System.arraycopy(args, 0, all, 2, args.length);
			// As in dispatchEvent, a RuntimeException is shown here, not rethrown.
			try {
				((ModuleMethod) handler).applyN(all);
			} catch (RuntimeException e) {
				processException(e);
			}
		}
	}

	/**
	 * Button1 and Click give Button1$Click, the key under which $define bound the handler; unbound
	 * names yield FALSE.
	 */
	public Object lookupHandler(Object componentName, Object eventName) {
		return lookupInFormEnvironment(Symbol.valueOf(strings.stringAppend(componentName, "$", eventName)));
	}

	/**
	 * Asks SUSPENDEDOK for the tag SUSPENDED with an empty default; the answer arrives later in
	 * SUSPENDEDOK$GotValue, not here.
	 */
	public Object SUSPENDED$Initialize() {
		SUSPENDEDOK.GetValue("SUSPENDED", "");
		return Values.empty;
	}

	/**
	 * Closes the whole application rather than only this screen.
	 */
	public Object SUSPENDED$BackPressed() {
		return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
	}

	/**
	 * RETRY repeats the Initialize request, so a value changed to OK since the screen opened
	 * closes it.
	 */
	public Object Button1$Click() {
		SUSPENDEDOK.GetValue("SUSPENDED", "");
		return Values.empty;
	}

	/** The value OK closes the screen; any other value leaves it open. */
	public Object SUSPENDEDOK$GotValue(Object tag, Object value) {
		// The yail = primitive compares value with OK, and any result other than FALSE counts as
		// equal; for example OK closes the screen and NO returns Values.empty.
		return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(value, "OK"), Lit16, "=") != Boolean.FALSE
				? runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen") : Values.empty;
	}

	/**
	 * Each thunk sets one designer property through the runtime, giving the component, the
	 * property, the value and the type to coerce it to; this one sets the screen's Title.
	 */
	static Object lambda2() {
		return runtime.setAndCoerceProperty$Ex(Lit0, Lit7, "SUSPENDED", Lit4);
	}

	static Object lambda3() {
		return runtime.setAndCoerceProperty$Ex(Lit0, Lit8, -1, Lit5);
	}

	/**
	 * Label1's text is set at component creation, not in the queued batch.
	 */
	static Object lambda4() {
		return runtime.setAndCoerceProperty$Ex(Lit1, Lit9, "This app is suspended", Lit4);
	}

	static Object lambda5() {
		return runtime.setAndCoerceProperty$Ex(Lit1, Lit10, -4194304, Lit5);
	}

	static Object lambda6() {
		// The test reads this size back as 20 from the label's view.
		return runtime.setAndCoerceProperty$Ex(Lit1, Lit11, 20, Lit5);
	}

	static Object lambda7() {
		return runtime.setAndCoerceProperty$Ex(Lit1, Lit12, Boolean.TRUE, Lit6);
	}

	static Object lambda8() {
		return runtime.setAndCoerceProperty$Ex(Lit1, Lit13, 1, Lit5);
	}

	static Object lambda9() {
		return runtime.setAndCoerceProperty$Ex(Lit1, Lit8, -1, Lit5);
	}

	static Object lambda10() {
		return runtime.setAndCoerceProperty$Ex(Lit1, Lit14, 600, Lit5);
	}

	static Object lambda11() {
		return runtime.setAndCoerceProperty$Ex(Lit1, Lit15, 200, Lit5);
	}

	/**
	 * Button1's text RETRY is also set at creation.
	 */
	static Object lambda12() {
		return runtime.setAndCoerceProperty$Ex(Lit2, Lit9, "RETRY", Lit4);
	}

	static Object lambda13() {
		return runtime.setAndCoerceProperty$Ex(Lit2, Lit10, -1, Lit5);
	}

	static Object lambda14() {
		return runtime.setAndCoerceProperty$Ex(Lit2, Lit8, -4194304, Lit5);
	}

	static Object lambda15() {
		return runtime.setAndCoerceProperty$Ex(Lit2, Lit11, 16, Lit5);
	}

	static Object lambda16() {
		return runtime.setAndCoerceProperty$Ex(Lit2, Lit12, Boolean.TRUE, Lit6);
	}

	static Object lambda17() {
		return runtime.setAndCoerceProperty$Ex(Lit2, Lit13, 1, Lit5);
	}

	static Object lambda18() {
		return runtime.setAndCoerceProperty$Ex(Lit2, Lit14, 300, Lit5);
	}

	static Object lambda19() {
		return runtime.setAndCoerceProperty$Ex(Lit2, Lit15, 120, Lit5);
	}
}
