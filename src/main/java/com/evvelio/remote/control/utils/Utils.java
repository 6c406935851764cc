/*
 * Static helpers with no state of their own. The Pronto converter turns hex words into the
 * comma-separated frequency-and-cycles form that the senders take. The file reader loads a
 * remote's JSON, trying bundled assets before the external storage folder, and needs
 * SamsungRemote's context to be set. Errors are passed to callers, never handled here.
 */
package com.evvelio.remote.control.utils;

import android.os.Environment;

import com.evvelio.remote.control.SamsungRemote;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Code conversion and remote loading shared by the remote screens.
 */
public class Utils {

	/**
	 * Pronto hex "0000 FFFF N1 N2 d d ..." (any case) to "frequency,d1,d2,...". FFFF is the
	 * carrier divisor, N1 and N2 the burst pairs of the once and the repeat sequence; the
	 * durations stay in carrier cycles, once-sequence first. A code too short for its pair counts
	 * or a word that is not hex throws.
	 */
	public static String convertProntoHexStringToIntString(String pronto) {
		String[] words = pronto.trim().split("\\s+");
		// Each divisor unit is 0.241246 microseconds, and the result is truncated. For example,
		// 0x6D = 109 gives 1000000 / 26.2958, about 38028.9, so 38028; 0x46 = 70 gives 59216.
		int frequency = (int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246));
		// Each pair is two words, which gives the loop bound of 4 + 2 * pairs. Extra trailing
		// words are ignored, and too few throw ArrayIndexOutOfBoundsException.
		int pairs = Integer.parseInt(words[2], 16) + Integer.parseInt(words[3], 16);
		StringBuilder code = new StringBuilder(String.valueOf(frequency));
		for (int i = 4; i < 4 + 2 * pairs; i++) {
			// Each word is parsed as base 16 and written in decimal, so "0030" becomes 48.
			code.append(',').append(Integer.parseInt(words[i], 16));
		}
		return code.toString();
	}

	/**
	 * The JSON of remote name, from the file of that name with spaces as "_": first the app's
	 * assets codes/, else the remotes folder of the external storage.
	 */
	public static JSONObject getJSONObjectFromFile(String name) throws IOException, JSONException {
		// A remote named "My Box" is read from the file "My_Box", and its JSON is still keyed by
		// the spaced name.
		String file = name.replace(" ", "_");
		InputStream in;
		// Any IOException from assets falls through to storage; if the storage file is missing
		// too, that FileNotFoundException leaves the method.
		try {
			in = SamsungRemote.getContext().getAssets().open("codes/" + file);
		} catch (IOException e) {
			in = new FileInputStream(new File(Environment.getExternalStorageDirectory(), "remotes/" + file));
		}
		try {
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				text.write(buffer, 0, n);
			}
			// The bytes are decoded only after all reads finish, so a multibyte UTF-8 character
			// split between two buffers still decodes correctly.
			return new JSONObject(text.toString("UTF-8"));
		} finally {
			// This closes whichever stream was opened, even when reading or JSON parsing throws.
			in.close();
		}
	}
}
