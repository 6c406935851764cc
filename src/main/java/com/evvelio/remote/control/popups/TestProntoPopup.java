/*
 * Builds a small dialog in code: an EditText above a Send button, stacked in a vertical
 * LinearLayout. Each press passes the trimmed text to SamsungRemote.sendIRCode. Any exception from
 * that call, such as a parse error on a malformed Pronto string, becomes a long toast, and the
 * dialog stays open for another try.
 */
package com.evvelio.remote.control.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evvelio.remote.control.SamsungRemote;

/**
 * Dialog that sends one Pronto code typed by the user through SamsungRemote.sendIRCode.
 */
public class TestProntoPopup extends Dialog {

	public TestProntoPopup(final Context context) {
		super(context);
		setTitle("Test Pronto");
		final EditText code = new EditText(context);
		code.setHint("0000 006D 0022 0002 ...");
		Button send = new Button(context);
		send.setText("Send");
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Trim removes surrounding whitespace from pasted codes; the spacing between
					// words is left to the converter.
					SamsungRemote.sendIRCode(code.getText().toString().trim());
				} catch (Exception e) {
					// For example, "0000 006D 0000 0005 0010" declares five pairs but has only one
					// duration word, so the lookup runs off the end and this toast is shown.
					Toast.makeText(context, "Malformed Pronto code.", Toast.LENGTH_LONG).show();
				}
			}
		});
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(code);
		layout.addView(send);
		setContentView(layout);
	}
}
