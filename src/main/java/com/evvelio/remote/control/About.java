/*
 * Shows the about layout and fills its version field with this app's own versionName, read from
 * the package manager.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The about screen: the app's name, version and support address.
 */
public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		setTitle("About");
		try {
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.version)).setText("Version " + version);
		} catch (PackageManager.NameNotFoundException e) {
			// Only reached if the app's own package can't be found, in which case the version
			// field keeps its layout text.
			e.printStackTrace();
		}
	}
}
