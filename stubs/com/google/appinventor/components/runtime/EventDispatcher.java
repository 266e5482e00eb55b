// Stand-in for App Inventor's EventDispatcher: a form registers the events of its named components,
// and an event of a component goes to each form that registered one of that name.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher {
	private static final List<Object[]> registrations = new ArrayList<>();

	private EventDispatcher() {
	}

	public static void registerEventForDelegation(Form form, String componentName, String eventName) {
		registrations.add(new Object[] {form, componentName, eventName});
	}

	/** True when a form had a handler for the event. */
	public static boolean dispatchEvent(Component component, String eventName, Object... args) {
		boolean handled = false;
		for (Object[] registration : registrations) {
			if (registration[2].equals(eventName)) {
				handled |= ((Form) registration[0]).dispatchEvent(component, (String) registration[1], eventName, args);
			}
		}
		return handled;
	}
}
