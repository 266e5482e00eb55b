// Stand-in for App Inventor's visible components (Button, Label, TextBox): a text view on the
// screen, with the designer properties that the screens set.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class AndroidViewComponent implements Component {
	private final TextView view;

	protected AndroidViewComponent(ComponentContainer container, TextView view) {
		this.view = view;
		container.$form().$add(view);
	}

	public View getView() {
		return view;
	}

	public String Text() {
		return view.getText().toString();
	}

	public void Text(String text) {
		view.setText(text);
	}

	public void TextColor(int argb) {
		view.setTextColor(argb);
	}

	public void BackgroundColor(int argb) {
		view.setBackgroundColor(argb);
	}

	public void FontSize(float size) {
		view.setTextSize(size);
	}

	public void FontBold(boolean bold) {
		view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
	}

	/** 0 left, 1 center, 2 right. */
	public void TextAlignment(int alignment) {
		view.setGravity(new int[] {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END}[alignment]);
	}

	public void Width(int pixels) {
		view.setWidth(pixels);
	}

	public void Height(int pixels) {
		view.setHeight(pixels);
	}
}
