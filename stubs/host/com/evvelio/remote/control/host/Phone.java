// Host stand-in for the phone that runs the app (the host, not rebuilt; Robolectric is the Android
// here): it installs the IR device stand-ins, starts the launcher activity named in the manifest,
// plays a user's steps on the screen on top, opens the app's own started activities as the phone
// would, and reports what the user would see and what the IR devices received.
package com.evvelio.remote.control.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

public final class Phone {

	/** Intents the app sent out of itself (web pages, e-mail), in order. */
	public final List<Intent> leaving = new ArrayList<>();
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final PrintStream out;
	private int transmitsSeen, irdaSeen, toastsSeen, leavingSeen;
	private Dialog dialogSeen;
	private Activity screenSeen;

	private Phone(PrintStream out) {
		this.out = out;
	}

	/** Starts the app with the IR device stand-ins; out gets a report after each step, or null. */
	public static Phone start(PrintStream out) {
		Phone phone = new Phone(out);
		IrDevice.install(phone.app);
		phone.open(phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName()));
		phone.report("start");
		return phone;
	}

	public static Phone start() {
		return start(null);
	}

	/** Sets Build.MANUFACTURER, before start. */
	public static void manufacturer(String name) {
		org.robolectric.shadows.ShadowBuild.setManufacturer(name);
	}

	/** The activity on top. */
	public Activity screen() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Plays the steps, separated by ";". */
	public Phone play(String steps) {
		for (String step : steps.split(";")) {
			if (!step.trim().isEmpty()) {
				step(step.trim());
			}
		}
		return this;
	}

	public Phone step(String step) {
		String arg = step.substring(step.indexOf(':') + 1);
		if (step.startsWith("long:")) {
			find(arg).performLongClick();
		} else if (step.startsWith("menu:")) {
			menu(arg);
		} else if (step.startsWith("type:")) {
			String[] idValue = arg.split("=", 2);
			int id = screen().getResources().getIdentifier(idValue[0], "id", app.getPackageName());
			((TextView) screen().findViewById(id)).setText(idValue[1]);
		} else if (step.startsWith("dialogtype:")) {
			((TextView) first(dialog().getWindow().getDecorView(), v -> v instanceof EditText)).setText(arg);
		} else if (step.startsWith("dialog:")) {
			dialogButton(arg);
		} else if (step.startsWith("say:")) {
			Bundle results = new Bundle();
			results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(arg)));
			shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
		} else if (step.equals("alarm")) {
			ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
			if (alarms.getScheduledAlarms().isEmpty()) {
				throw new IllegalStateException("no alarm is scheduled");
			}
			// The first listed alarm fires at once, whatever time it was set for, whereas a phone
			// waits for that time.
			alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
		} else if (step.startsWith("broadcast:")) {
			broadcast(arg);
		} else if (step.equals("back") && dialog() != null) {
			// This cancels even a dialog that is set not cancelable, whereas a phone's back key
			// leaves such a dialog showing.
			dialog().cancel();
		} else if (step.equals("back")) {
			screen().onBackPressed();
		} else if (step.startsWith("shot:")) {
			shot(arg);
		} else {
			find(step).performClick();
		}
		settle();
		report(step);
		return this;
	}

	private void menu(String title) {
		Activity activity = screen();
		// A new menu is created and prepared for every menu step, whereas a phone creates the
		// options menu once, unless it is invalidated, and only prepares it again before showing
		// it.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		MenuItem item = item(menu, title);
		if (item == null) {
			throw new IllegalArgumentException("no menu item " + title);
		}
		activity.onOptionsItemSelected(item);
	}

	private static MenuItem item(Menu menu, String title) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.equals(String.valueOf(item.getTitle()))) {
				return item;
			}
			MenuItem inSub = item.hasSubMenu() ? item(item.getSubMenu(), title) : null;
			if (inSub != null) {
				return inSub;
			}
		}
		return null;
	}

	private void dialogButton(String label) {
		Dialog dialog = dialog();
		if (dialog instanceof AlertDialog) {
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
				Button button = ((AlertDialog) dialog).getButton(which);
				if (button != null && label.equals(String.valueOf(button.getText()))) {
					button.performClick();
					return;
				}
			}
		}
		View view = withText(dialog.getWindow().getDecorView(), label);
		if (view == null) {
			throw new IllegalArgumentException("no dialog button " + label);
		}
		view.performClick();
	}

	private void broadcast(String receiver) {
		Intent intent = new Intent().setClassName(app, receiver.contains(".") ? receiver : app.getPackageName() + "." + receiver);
		List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(intent, 0);
		if (found.isEmpty()) {
			throw new IllegalArgumentException("no receiver " + receiver + " in the manifest");
		}
		try {
			((BroadcastReceiver) Class.forName(found.get(0).activityInfo.name).getDeclaredConstructor().newInstance())
					.onReceive(app, intent);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void shot(String file) {
		View root = screen().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream png = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The dialog on top that is still showing, or null. */
	public Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		return null;
	}

	/** The view showing text, in the dialog on top, else on the screen. */
	public View find(String text) {
		Dialog dialog = dialog();
		View view = dialog == null ? null : withText(dialog.getWindow().getDecorView(), text);
		if (view == null) {
			view = withText(screen().getWindow().getDecorView(), text);
		}
		if (view == null) {
			throw new IllegalArgumentException("nothing shows \"" + text + "\" on " + screen().getClass().getSimpleName());
		}
		return view;
	}

	private static View withText(View view, String text) {
		return first(view, v -> v instanceof TextView && !(v instanceof EditText) && text.equals(String.valueOf(((TextView) v).getText())));
	}

	/** The first view in the tree, depth first, that matches. */
	private static View first(View view, Predicate<View> matches) {
		if (matches.test(view)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = first(((ViewGroup) view).getChildAt(i), matches);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Runs the main looper, closes finished screens and opens the ones the app started. */
	private void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).get().isFinishing()) {
				ActivityController<? extends Activity> closing = stack.remove(i);
				closing.pause().stop().destroy();
				if (i == stack.size() && !stack.isEmpty()) {
					stack.get(i - 1).restart().start().resume();
				}
			}
		}
		for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null;) {
			open(intent);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void open(Intent intent) {
		if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
			// Intents for other apps are only recorded, never started, and a chooser is replaced
			// by the intent it wraps, whereas a phone would show the chooser and open the chosen
			// app.
			leaving.add(Intent.ACTION_CHOOSER.equals(intent.getAction()) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent);
			return;
		}
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
			if (below != null) {
				below.pause();
			}
			stack.add(Robolectric.buildActivity(type, intent).setup());
			if (below != null) {
				below.stop();
			}
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private void report(String step) {
		if (out == null) {
			return;
		}
		out.println("> " + step);
		Activity activity = screen();
		if (activity == null) {
			out.println("  the app is closed");
		} else {
			out.println("  screen: " + activity.getTitle() + " (" + activity.getClass().getSimpleName() + ")");
			List<String> views = new ArrayList<>();
			describe(activity.findViewById(android.R.id.content), views);
			if (activity == screenSeen) {
				views.removeIf(view -> view.startsWith("["));
			}
			out.println("  " + String.join(" | ", views));
		}
		screenSeen = activity;
		Dialog dialog = dialog();
		if (dialog != null && dialog != dialogSeen) {
			List<String> views = new ArrayList<>();
			describe(dialog.getWindow().getDecorView(), views);
			out.println("  dialog: " + String.join(" | ", views));
		}
		dialogSeen = dialog;
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		for (Intent intent : leaving.subList(Math.min(leaving.size(), leavingSeen), leaving.size())) {
			out.println("  leaves the app: " + intent.getAction() + " " + (intent.getData() != null ? intent.getData()
					: Arrays.toString(intent.getStringArrayExtra(Intent.EXTRA_EMAIL)) + " " + intent.getStringExtra(Intent.EXTRA_SUBJECT)));
		}
		leavingSeen = leaving.size();
		for (; transmitsSeen < IrDevice.transmits.size(); transmitsSeen++) {
			out.println("  " + IrDevice.describe(IrDevice.transmits.get(transmitsSeen)) + " (ConsumerIrManager, " + Build.MANUFACTURER + ")");
		}
		for (; irdaSeen < IrDevice.irdaWrites.size(); irdaSeen++) {
			out.println("  irda write_irsend: " + IrDevice.irdaWrites.get(irdaSeen));
		}
	}

	private static void describe(View view, List<String> views) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof CheckBox) {
			views.add((((CheckBox) view).isChecked() ? "[x] " : "[ ] ") + ((CheckBox) view).getText());
		} else if (view instanceof EditText) {
			String id = view.getId() == View.NO_ID ? "field" : view.getResources().getResourceEntryName(view.getId());
			views.add(id + "=\"" + ((EditText) view).getText() + "\"");
		} else if (view instanceof Button) {
			views.add("[" + ((Button) view).getText() + "]");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			views.add(String.valueOf(((TextView) view).getText()));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			describe(((ViewGroup) view).getChildAt(i), views);
		}
	}
}
