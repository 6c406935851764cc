/*
 * Steps through a fixed list of air-conditioner IR codes, one per tap or alarm tick, and sends
 * each through whichever IR interface the device offers. onCreate restores the saved carrier
 * frequency and code index from the "samsungremote" preferences, places the ad banner, wires the
 * alarm receiver and picks a backend: the HTC compat manager, the LG IRBlaster when the "IRlge"
 * preference is set, or ConsumerIrManager on KitKat and later. Each handler moves the shared
 * counter, clamps it, prefixes the frequency re-read from preferences and calls SendIR. Automatic
 * scanning fires a repeating broadcast that advances the counter; onDestroy cancels it.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

public class AC_Scanner2 extends Activity {

    /**
     * Manufacturer string, set in onCreate; SendIR compares it case-insensitively with "lge", so
     * it must be set before any send.
     */
    String androidman;

    private AdView adView;

    /**
     * LG backend; stays null unless the IRlge preference is set and the LG SDK reports support.
     */
    private IRBlaster mIR;

    ConsumerIrManager IR;

    /**
     * HTC backend, created and started only when the manufacturer is exactly "HTC".
     */
    ConsumerIrManagerCompat mCIR;

    /**
     * Index into IR_AC_Scanner2 of the code last sent; the handlers keep it in 0..length-1, but
     * the value restored from "count" is shown unclamped until a handler runs.
     */
    public int counter = 0;

    /**
     * Kept as text because it is prepended to a code string, forming "frequency,n1,n2,...".
     */
    public String freq = "38000";

    /**
     * The codes scanned, without frequency: "Power on, Cool" of the A/Cs the app knows (the A/C 1
     * default and RGBLED_scanner's IR_ACNew). Subclasses scan their own lists.
     */
    String[] IR_AC_Scanner2 = {
            "346,173,22,65,22,22,22,22,22,22,22,65,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,65,22,22,22,65,22,22,22,22,22,65,22,22,22,22,22,65,22,65,22,65,22,22,22,1730",
            "130,57,87,35,56,35,119,35,25,35,119,35,25,35,432,35,244,35,181,35,25,35,25,35,25,35,25,35,25,35,119,35,275,35,25,35,87,35,213,35,25,35,1279,35,25,35,25,35,87,35,56,2500",
            "130,56,87,35,56,35,119,35,25,35,118,35,25,35,432,35,244,35,119,35,56,35,25,35,25,35,25,35,25,35,25,35,25,35,87,35,275,35,25,35,87,35,212,35,25,35,1279,35,24,35,24,35,87,35,56,2500",
            "130,57,87,35,56,35,118,35,25,35,118,35,25,35,432,36,243,36,117,35,56,35,25,35,25,35,25,35,25,35,25,35,25,35,87,35,275,36,23,35,87,36,211,35,25,36,1277,35,25,35,25,35,87,35,56,2500",
            "130,57,87,35,56,35,118,36,23,35,118,35,25,35,432,35,244,35,118,35,56,35,24,35,24,35,25,35,24,35,25,35,25,35,87,35,275,35,25,35,87,35,213,35,25,35,1530,35,25,35,25,35,87,35,56,2500",
    };

    TextView TextCounter;

    EditText editfreq;

    /**
     * Read from preferences in onCreate and never written here; when true and the device is not
     * HTC, the LG SDK path is tried.
     */
    boolean IRlge = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ac_scanner2);
        RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.layoutacsc2);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        layout1.addView(adView);
        // The cast holds because addView without explicit params gives the banner the parent's
        // RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(params);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        TextCounter = (TextView) findViewById(R.id.textcounter);

        // The same file holds "frequency", "count" and "IRlge"; the handlers and Save use it too.
        SharedPreferences samsData = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);

        //restore values
        freq = samsData.getString("frequency", "38000");
        counter = samsData.getInt("count", 0);
        TextCounter.setText("    Code: " + String.valueOf(counter));
        editfreq = (EditText) findViewById(R.id.editfreq);
        editfreq.setText(freq);

        setup();
        setTitle("A/C IR Scanner 2");
        androidman = Build.MANUFACTURER;
        IRlge = samsData.getBoolean("IRlge", false);

        // The comparison is case-sensitive, while SendIR's LG check ignores case.
        if ("HTC".equals(androidman)) {
            try {
                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(),"Error HTC IR...Your HTC has IR blaster ?" + "\n" +"Visit the website www.remote-app.example" +" about this application.",Toast.LENGTH_LONG).show();
                }
        } else {
            if (IRlge) {

                mIR = null;
                if (IRBlaster.isSdkSupported(this)) {
                    mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
                }

                // With no blaster mIR stays null; a later LG send then throws inside SendIR's try
                // and shows the LG error toast.
                if (mIR == null) {
                    Log.e("IR", "No IR Blaster in this device");
                }

            } else {
                // Only this branch sets currentapiVersion, so on HTC or IRlge devices it stays 0
                // and SendIR cannot pick the ConsumerIrManager path.
                currentapiVersion = android.os.Build.VERSION.SDK_INT;
                if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
                    IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE); //IR
                    // IRb is true only when the service exists and reports an emitter; otherwise
                    // SendIR falls through to the irda path.
                    IRb = IR != null && IR.hasIrEmitter();  // IR
                }

                osRelease = Build.VERSION.RELEASE;
                // Marks the releases whose ConsumerIrManager expects microseconds rather than
                // carrier cycles, as SendIR's comment explains.
                if (osRelease.equals("4.4.3") || osRelease.equals("4.4.4")) {
                    scaleTiming = true;
                } else {
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        scaleTiming = true;
                    }

                }


                }
            }
    }

    // IR BLASTER =====
    public boolean IRb = false;// IR
    boolean scaleTiming = false;// IR API SETS
    int currentapiVersion;  // IR
    String osRelease; // IR
    /**
     * Expects "frequency,n1,n2,..." with plain decimal integers; a non-numeric entry, such as a
     * saved frequency that is empty, gives an error toast and nothing is sent.
     */
    public void SendIR(String ir_code) {

        // For "38000,346,173,..." this gives freq 38000 and a pattern of every entry after the
        // first, in order.
        String[] strArray = ir_code.split(",");
        // This int shadows the string field freq and is used only within this call.
        int freq;
        int[] pattern;
        try {
        freq = Integer.parseInt(strArray[0]);
        pattern = new int[strArray.length - 1];
        // the first entry is the carrier frequency, the rest is the pattern
        for (int i = 0; i < strArray.length - 1; i++) {
            pattern[i] = Integer.parseInt(strArray[i + 1]);
        }
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(),"Error IR transmitting...check the frequency and the code.",Toast.LENGTH_SHORT).show();
            return;
        }

        // Read from Build directly rather than androidman; if mCIR failed to start, the null
        // dereference lands in the catch and shows the toast.
        if ("HTC".equals(Build.MANUFACTURER)) {
            try {
                mCIR.transmit(freq, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error HTC IR transmitting.");
                Toast.makeText(getApplicationContext(),"Error HTC IR transmitting." + "Your HTC has IR blaster ?",Toast.LENGTH_SHORT).show();
            }
        } else  if (androidman.equalsIgnoreCase("lge") && IRlge) {
            try {
                // convert carrier cycles to microseconds
                for (int i = 0, len = pattern.length; i < len; i++) {
                    // The LG path always converts, whatever scaleTiming says: with 38000 Hz, 22
                    // cycles becomes 22 * 1000000 / 38000 = 578.9, truncated to 578 µs.
                    pattern[i] = (int) ((pattern[i] * 1000000F / freq));
                }
                mIR.sendIRPattern(freq, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error LGE IR transmitting.");
                Toast.makeText(getApplicationContext(),"Error LG IR transmitting." + "Only the LG G3 allowed from LG.",Toast.LENGTH_SHORT).show();}
        } else

        if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT && IRb) {
            try {
                // scaleTiming is set only for Android 4.4.3, 4.4.4 and Lollipop or later, where
                // ConsumerIrManager.transmit takes durations in microseconds; on earlier 4.4
                // releases the pattern is passed unconverted, in carrier cycles.
                if (scaleTiming) {
                    // convert carrier cycles to microseconds
                    for (int i = 0, len = pattern.length; i < len; i++) {
                        pattern[i] = (int) ((pattern[i] * 1000000F / freq));
                    }
                }
                // Example with scaleTiming set: 346 cycles at 38000 Hz becomes 9105 µs before
                // transmit.
                IR.transmit(freq, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error IR transmitting.");
                Toast.makeText(getApplicationContext(),"Error IR transmitting." + " Visit my website for support.",Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                // Fallback for devices with neither backend: the whole unconverted string,
                // frequency first and durations in cycles, goes by reflection to the "irda"
                // service's write_irsend. If no such service exists, the null result throws inside
                // the try and the Samsung toast appears.
                Object irdaService = getSystemService("irda");
                Method writeIrsend = irdaService.getClass().getMethod("write_irsend", new Class[]{String.class});
                writeIrsend.invoke(irdaService, ir_code);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Samsung IR ", "Error transmitting...");
                Toast.makeText(getApplicationContext(),"Error IR transmitting."+"\n"+"Do you have Samsung with IR blaster?"+" Visit my website for support.",Toast.LENGTH_SHORT).show();
            }
        }
    }

    // async callback object
    boolean mIR_ready = false;

    /**
     * Runs when the LG SDK finishes initialising and sets mIR_ready; the other two callbacks do
     * nothing.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
         }

        public void learnIRCompleted(int status) {
        }

        public void newDeviceId(int deviceId) {
        }
    };

        /**
         * Advances one code and sends it, wrapping to 0 past the end; with 5 codes, counter 4
         * becomes 5 and is reset to 0. The frequency is re-read from preferences, so an edited
         * frequency box takes effect only after Save.
         */
        public void ACScanner2(View v) {
        counter = counter + 1;
        if (counter >= IR_AC_Scanner2.length) {
            counter = 0;
        }
        if (counter <= 0) {
            counter = 0;
        }
        if (counter < IR_AC_Scanner2.length) {
            SharedPreferences samsData = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
            //restore values
            freq = samsData.getString("frequency", "38000");
            String btn_test = freq + "," + IR_AC_Scanner2[counter];
            SendIR(btn_test);
            TextCounter.setText("    Code: " + String.valueOf(counter));
        }
    }
    /**
     * Jumps ten codes; any result past the end becomes 0 rather than wrapping modulo, so from 2
     * with 5 codes it goes to 12 and then to 0.
     */
    public void ACScanner2P10(View v) {
        counter = counter  + 10;
        if (counter >= IR_AC_Scanner2.length) {
            counter = 0;
        }
        if (counter <= 0) {
            counter = 0;
        }
        if (counter < IR_AC_Scanner2.length) {
            SharedPreferences samsData = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
            //restore values
            freq = samsData.getString("frequency", "38000");
            String btn_test = freq + "," + IR_AC_Scanner2[counter];
            SendIR(btn_test);
            TextCounter.setText("    Code: " + String.valueOf(counter));
        }
    }
    /**
     * Steps back ten codes; a negative result is clamped to 0, so from 3 it goes to -7 and then to
     * 0 rather than wrapping to the end.
     */
    public void ACScanner2M10(View v) {
        counter = counter - 10;
        if (counter >= IR_AC_Scanner2.length) {
            counter = 0;
        }
        if (counter <= 0) {
            counter = 0;
        }
        if (counter < IR_AC_Scanner2.length) {
            SharedPreferences samsData = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
            //restore values
            freq = samsData.getString("frequency", "38000");
            String btn_test = freq + "," + IR_AC_Scanner2[counter];
            SendIR(btn_test);
            TextCounter.setText("    Code: " + String.valueOf(counter));
        }
    }

    /**
     * Steps back one code; from 0 it goes to -1 and is clamped to 0, so it never wraps to the last
     * code.
     */
    public void ACScanner2Minus(View v) {
        counter = counter - 1;
        if (counter >= IR_AC_Scanner2.length) {
            counter = 0;
        }
        if (counter <= 0) {
            counter = 0;
        }
        if (counter < IR_AC_Scanner2.length) {
            SharedPreferences samsData = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
            //restore values
            freq = samsData.getString("frequency", "38000");
            String btn_test = freq + "," + IR_AC_Scanner2[counter];
            SendIR(btn_test);
            TextCounter.setText("    Code: " + String.valueOf(counter));
        }
    }

    /**
     * Same as ACScanner2 but with no View argument, because the alarm broadcast receiver calls it
     * once per tick.
     */
    public void ACScanner2Auto() {
        counter = counter + 1;
        if (counter >= IR_AC_Scanner2.length) {
            counter = 0;
        }
        if (counter <= 0) {
            counter = 0;
        }
        if (counter < IR_AC_Scanner2.length) {
            SharedPreferences samsData = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
            //restore values
            freq = samsData.getString("frequency", "38000");
            String btn_test = freq + "," + IR_AC_Scanner2[counter];

            SendIR(btn_test);
            TextCounter.setText("    Code: " + String.valueOf(counter));
        }

    }


    /**
     * Resends the current code without moving; a restored out-of-range index is first reset to 0.
     */
    public void ACScanner2Current(View v) {

        if (counter >= IR_AC_Scanner2.length) {
            counter = 0;
        }
        if (counter <= 0) {
            counter = 0;
        }
        if (counter < IR_AC_Scanner2.length) {

            SharedPreferences samsData = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
            //restore values
            freq = samsData.getString("frequency", "38000");
            String btn_test = freq + "," + IR_AC_Scanner2[counter];
            SendIR(btn_test);

            TextCounter.setText("    Code: " + String.valueOf(counter));
            Toast.makeText(getApplicationContext(),"Transmit command Power On Cool mode current code: " + String.valueOf(counter),Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Only resets and shows the index; it sends nothing and does not persist it until Save.
     */
    public void ACScanner2Reset(View v) {
        counter = 0 ;
        TextCounter.setText("    Code: " + String.valueOf(counter));
    }


    BroadcastReceiver br;
    AlarmManager am;
    PendingIntent pi;

    private void setup() {

        // Each "remote.control.samsung" broadcast, including each alarm tick, advances the scan by
        // one code.
        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ACScanner2Auto();
            }
        };
        registerReceiver(br, new IntentFilter("remote.control.samsung"));
        // Request code 0 and a fixed action, so every call to AutoScanner, AutoScannerF and
        // AutoScannerStop refers to this same PendingIntent.
        pi = PendingIntent.getBroadcast(this, 0, new Intent("remote.control.samsung"), 0);
        am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }

    public void AutoScanner (View v) {
        // The first tick fires at once, then every 1500 ms; scheduling the same PendingIntent
        // again replaces the earlier alarm, so switching speeds does not stack alarms.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 1500L, pi);
    }
    public void AutoScannerF (View v) {
        // Faster variant, one code every 750 ms.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 750L, pi);
    }

    public void AutoScannerStop (View v) {
        // Stops the repeating alarm; the current counter stays where the scan stopped.
        am.cancel(pi);
    }

    public void Save(View v) {
        SharedPreferences samsData = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
        SharedPreferences.Editor editdata = samsData.edit();  // OPEN SHARED PREFERENCE FOR EDIT DATA
        editfreq = (EditText) findViewById(R.id.editfreq);
        // Saved as typed with no validation; a non-numeric or empty value makes every later SendIR
        // show its parse error toast and send nothing.
        String strfreq = editfreq.getText().toString();
        editdata.putString("frequency", strfreq);
        editdata.putInt("count", counter);
        // commit writes synchronously, so the next handler's preference read sees the new
        // frequency.
        editdata.commit();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before unregistering stops ticks that would otherwise keep broadcasting after
        // the receiver is gone.
        am.cancel(pi);
        unregisterReceiver(br);
        super.onDestroy();
    }
}
