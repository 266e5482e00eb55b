// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime), written from the two
// screens' calls: the primitives they call, with YAIL's coercion of arguments to their types.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.lang.reflect.Method;
import java.util.List;

public class runtime extends ModuleBody {
	static final runtime $instance = new runtime();
	public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, "yail-equal?", 2);
	public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 2, "yail-list-get-item", 2);
	public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod($instance, 3, "get-start-value", 0);
	public static final ModuleMethod get$Mnproperty = new ModuleMethod($instance, 4, "get-property", 2);
	public static final ModuleMethod close$Mnscreen = new ModuleMethod($instance, 5, "close-screen", 0);
	public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, 6, "close-application", 0);

	public static Object signalRuntimeError(Object message, Object errorType) {
		// Throws a plain RuntimeException carrying errorType and message, where App Inventor's
		// runtime throws its YailRuntimeError.
		throw new RuntimeException(errorType + ": " + message);
	}

	public static String getDisplayRepresentation(Object value) {
		return String.valueOf(value);
	}

	/** Coerces each argument to its type (any, number, text, boolean, list), then applies proc. */
	public static Object callYailPrimitive(Object proc, Object args, Object types, Object opName) {
		LList argList = (LList) args;
		Object[] coerced = new Object[argList.size()];
		for (int i = 0; i < coerced.length; i++) {
			coerced[i] = coerce(argList.get(i), ((LList) types).get(i), opName);
		}
		return ((ModuleMethod) proc).applyN(coerced);
	}

	public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
		invoke(component(component), property.toString(), coerce(value, type, property));
		return Values.empty;
	}

	static Object coerce(Object value, Object type, Object opName) {
		Object result;
		switch (type.toString()) {
			case "number":
				result = value instanceof Number ? value : number(value);
				break;
			case "text":
				result = getDisplayRepresentation(value);
				break;
			case "boolean":
				result = value instanceof Boolean ? value : null;
				break;
			case "list":
				result = value instanceof List ? value : null;
				break;
			default:
				result = value;
		}
		return result != null ? result : signalRuntimeError("The operation " + opName + " cannot accept the argument "
				+ getDisplayRepresentation(value), "Bad arguments to " + opName);
	}

	/** The number that a Number or a text holds, or null. */
	static Double number(Object value) {
		try {
			return Double.valueOf(String.valueOf(value));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** A component named by a symbol is the current screen itself or its public field of that name. */
	static Object component(Object component) {
		Form form = Form.activeForm;
		try {
			return !(component instanceof Symbol) ? component
					: component.toString().equals(form.getClass().getSimpleName()) ? form
					: form.getClass().getField(component.toString()).get(form);
		} catch (ReflectiveOperationException e) {
			return signalRuntimeError("No component " + component + " on " + form.getClass().getSimpleName(), "Invalid component");
		}
	}

	/** Calls the component's public method of that name and argument count; numbers fit int or float. */
	static Object invoke(Object component, String name, Object... args) {
		for (Method method : component.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				if (args.length == 1 && args[0] instanceof Number) {
					Number n = (Number) args[0];
					args[0] = method.getParameterTypes()[0] == float.class ? (Object) n.floatValue() : (Object) n.intValue();
				}
				try {
					return method.invoke(component, args);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return signalRuntimeError("No property " + name + " on " + component.getClass().getSimpleName(), "Invalid property");
	}

	@Override
	public Object apply0(ModuleMethod proc) throws Throwable {
		switch (proc.selector) {
			case 3:
				// The start value comes back as the raw text of the intent extra, or "" when there
				// is none; App Inventor's runtime decodes the start value from JSON before
				// returning it.
				String start = Form.activeForm.getIntent().getStringExtra(Form.ARGUMENT_NAME);
				return start == null ? "" : start;
			case 5:
				Form.activeForm.finish();
				return Values.empty;
			case 6:
				Form.activeForm.finishAffinity();
				return Values.empty;
			default:
				return super.apply0(proc);
		}
	}

	@Override
	public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
		switch (proc.selector) {
			case 1: {
				Double x = number(arg1), y = number(arg2);
				return x != null && y != null ? x.doubleValue() == y.doubleValue()
						: getDisplayRepresentation(arg1).equals(getDisplayRepresentation(arg2));
			}
			case 2: {
				List<?> list = (List<?>) arg1;
				int index = ((Number) arg2).intValue();
				return index >= 1 && index <= list.size() ? list.get(index - 1) : signalRuntimeError("Select list item: Attempt to get item number "
						+ index + " of a list of length " + list.size(), "Invalid list operation");
			}
			case 4:
				return invoke(component(arg1), arg2.toString());
			default:
				return super.apply2(proc, arg1, arg2);
		}
	}

	@Override
	public int match0(ModuleMethod proc, CallContext ctx) {
		return proc.numArgs == 0 ? 0 : super.match0(proc, ctx);
	}

	@Override
	public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
		// Accepts any two-argument procedure by its count alone and leaves ctx unfilled, whereas
		// Kawa's generated match methods store the arguments and procedure in the CallContext
		// before returning 0.
		return proc.numArgs == 2 ? 0 : super.match2(proc, arg1, arg2, ctx);
	}
}
