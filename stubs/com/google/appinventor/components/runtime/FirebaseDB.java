// Plain stand-in for App Inventor's FirebaseDB: Firebase is a cloud server that can't be had here,
// so the values live in memory. GetValue answers with the GotValue event, as the real one does.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDB extends AndroidNonvisibleComponent {
	private final Map<String, Object> store = new HashMap<>();

	public FirebaseDB(ComponentContainer container) {
		super(container.$form());
	}

	public void StoreValue(String tag, Object valueToStore) {
		store.put(tag, valueToStore);
	}

	public void GetValue(String tag, Object valueIfTagNotThere) {
		EventDispatcher.dispatchEvent(this, "GotValue", tag, store.getOrDefault(tag, valueIfTagNotThere));
	}
}
