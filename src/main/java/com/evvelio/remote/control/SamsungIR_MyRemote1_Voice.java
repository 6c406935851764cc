/*
 * Builds one SpeechRecognizer and one recognition intent in onCreate, adds Start and Stop buttons
 * to buttonlayout2, and acts as the recognizer's listener. Heard phrases are compared with the
 * inherited Btn names and sent through SendIRG. The recognizer is released in onDestroy.
 */
package com.evvelio.remote.control;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Voice control of My Remote 1: a heard phrase equal to a button's name sends that button's
 * code. It listens as SamsungIR_AC1_Voice does, again after each result, no match or timeout.
 */
public class SamsungIR_MyRemote1_Voice extends SamsungIR_edit implements RecognitionListener {

	private SpeechRecognizer mSpeechRecognizer;
	/**
	 * Built once and reused for every startListening call, including the automatic restarts.
	 */
	private Intent mSpeechRecognizerIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// title is the inherited field, so My Remote 2's initializer yields "My Remote 2 - Voice
		// control". This replaces the title SamsungIR_edit set.
		setTitle(title + " - Voice control");
		mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.getBaseContext());
		mSpeechRecognizer.setRecognitionListener(this);
		mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());

		// buttonlayout2 must be in the layout the superclass set; otherwise ll is null and addView
		// fails.
		LinearLayout ll = (LinearLayout) findViewById(R.id.buttonlayout2);
		Button start = new Button(this);
		start.setText("Start listening");
		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
			}
		});
		Button stop = new Button(this);
		stop.setText("Stop listening");
		stop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mSpeechRecognizer.stopListening();
			}
		});
		// Indices 0 and 1 put Start and then Stop ahead of the views already in the layout.
		ll.addView(start, 0);
		ll.addView(stop, 1);
	}

	public void onResults(Bundle results) {
		ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
		// Every button is compared with every candidate, so duplicates send more than once. For
		// example, candidates "Power" and "power" against a button named "POWER" call SendIRG for
		// it twice, and two buttons with the same name both fire.
		for (int i = 0; Btn != null && i < Btn.length; i++) {
			for (String heard : matches) {
				if (heard.equalsIgnoreCase(Btn[i])) {
					SendIRG(i);
				}
			}
		}
		// Restarts whether or not anything matched, so one Start covers many commands.
		mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
	}

	public void onError(int error) {
		// Any other error leaves the recognizer idle until Start is tapped again.
		if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT)
			mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
	}

	public void onReadyForSpeech(Bundle params) {
	}

	public void onBeginningOfSpeech() {
	}

	public void onRmsChanged(float rmsdB) {
	}

	public void onBufferReceived(byte[] buffer) {
	}

	public void onEndOfSpeech() {
	}

	public void onPartialResults(Bundle partialResults) {
	}

	public void onEvent(int eventType, Bundle params) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Released after super.onDestroy, since the recognizer holds this activity as its
		// listener.
		mSpeechRecognizer.destroy();
	}
}
