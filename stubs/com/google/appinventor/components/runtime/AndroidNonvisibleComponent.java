// Stand-in for App Inventor's AndroidNonvisibleComponent: a component that shows nothing on its screen.
package com.google.appinventor.components.runtime;

public abstract class AndroidNonvisibleComponent implements Component {
	protected AndroidNonvisibleComponent(Form form) {
	}
}
