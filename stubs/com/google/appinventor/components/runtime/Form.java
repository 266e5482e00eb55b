// Stand-in for App Inventor's Form, written from the screens' and the extension's calls: a screen
// is an Activity that builds its components ($define), then fires Initialize.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class Form extends Activity implements Component, ComponentContainer {
	/** The intent extra that holds the start value another screen passes. */
	public static final String ARGUMENT_NAME = "APP_INVENTOR_START";
	public static Form activeForm;
	private final Map<Integer, ActivityResultListener> resultListeners = new HashMap<>();
	private LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activeForm = this;
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		$define();
		EventDispatcher.dispatchEvent(this, "Initialize");
	}

	public void $define() {
	}

	/** A screen runs its handler of the event when component is the one it calls componentName. */
	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
		return false;
	}

	@Override
	public void onBackPressed() {
		if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
			super.onBackPressed();
		}
	}

	public int registerForActivityResult(ActivityResultListener listener) {
		int requestCode = resultListeners.size() + 1;
		resultListeners.put(requestCode, listener);
		return requestCode;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ActivityResultListener listener = resultListeners.get(requestCode);
		if (listener != null) {
			listener.resultReturned(requestCode, resultCode, data);
		}
	}

	@Override
	public Activity $context() {
		return this;
	}

	@Override
	public Form $form() {
		return this;
	}

	void $add(View view) {
		layout.addView(view);
	}

	public void Title(String title) {
		setTitle(title);
	}

	public void BackgroundColor(int argb) {
		layout.setBackgroundColor(argb);
	}
}
