/*
 * Converts a pair of hex code words plus microsecond timings into a comma-separated IR pulse
 * string, and sends that string through the device's IR emitter. onCreate fills the form from the
 * "samsungremote" preferences and decides whether pulse counts must be scaled. NEC_Convert_Save
 * reads the form, turns each hex word into 16 binary digits through HexToBinary1 and HexToBinary2,
 * builds the string into IR_NEC, and saves the string and the form values. SendNEC transmits
 * IR_NEC either through ConsumerIrManager or by reflection on the "irda" system service. IR_NEC is
 * the state the two button handlers share, so a send after a conversion uses the new string
 * without reloading preferences.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.math.BigInteger;

public class Lirc_IR_Converter extends Activity {

    // NEC TV IR code
    EditText editNECtext1;
    EditText editNECtext2;
    EditText editNECout;
    EditText editFreq;
    EditText editHeaderOn;
    EditText editHeaderOff;
    EditText editBit1On;
    EditText editBit1Off;
    EditText editBit0On;
    EditText editBit0Off;

    /**
     * Set in onCreate for Android 4.4.3, 4.4.4 and Lollipop or later; SendNEC then turns each
     * cycle count into microseconds before transmitting.
     */
    boolean needsTimeScaling = false;
    String releaseVersion;
    int currentapiVersion;
    public String HEX1;
    public String HEX2;
    /**
     * Parsed copies of the form values: the header and bit values are microseconds, and intFreq is
     * the carrier in hertz.
     */
    public int intFreq;
    public int intHeaderOn;
    public int intHeaderOff;
    public int intBit1On;
    public int intBit1Off;
    public int intBit0On;
    public int intBit0Off;

    /**
     * Assigned only on KitKat or later; below that it stays null and SendNEC takes the reflection
     * path instead.
     */
    ConsumerIrManager IR;


        public String Bin2fr = "";
        public String Bin2fr2 = "";
        /**
         * Sixteen-character strings of '0' and '1' built from HEX1 and HEX2 by the two hex
         * converters; empty until the first conversion.
         */
        public String Bin2 = "";
        public String Bin2m = "";


        /**
         * Holds the frequency followed by on/off durations in carrier cycles; replaced from
         * preferences in onCreate and rebuilt on each conversion.
         */
        public String IR_NEC = "38000,346,173";
        public String Freq = "38000";
        public String HeaderOn = "346";
        public String HeaderOff = "173";
        public String Bit0On = "22";
        public String Bit0Off = "22";
        public String Bit1On = "22";
        public String Bit1Off = "61";

        /**
         * Timings as typed, in microseconds; these, not the cycle counts above, are what gets
         * saved to preferences.
         */
        public String StrHeaderOn = "9000";
        public String StrHeaderOff = "4500";
        public String StrBit0On = "600";
        public String StrBit0Off = "600";
        public String StrBit1On = "600";
        public String StrBit1Off = "1600";

        public boolean IRb = false;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.act_sam_ir_lirc);
            this.setTitle("LIRC IR DATABASE CONVERTER TOOL");


            // Get the data in the EditText NEC
            editNECtext1 = (EditText) findViewById(R.id.editText2);
            editNECtext2 = (EditText) findViewById(R.id.editText3);
            editNECout = (EditText) findViewById(R.id.editTextNECout);
            editFreq = (EditText) findViewById(R.id.editTextFreq);

            editHeaderOn = (EditText) findViewById(R.id.editTextHeaderOn);
            editHeaderOff = (EditText) findViewById(R.id.editTextHeaderOff);
            editBit1On = (EditText) findViewById(R.id.editTextbit1On);
            editBit1Off = (EditText) findViewById(R.id.editTextbit1Off);
            editBit0On = (EditText) findViewById(R.id.editTextbit0On);
            editBit0Off = (EditText) findViewById(R.id.editTextbit0Off);

            SharedPreferences pref =
                    getSharedPreferences("samsungremote", MODE_PRIVATE);

            String strLircOut = pref.getString("PulsesLirc", "38000,346,173");
            IR_NEC = strLircOut;

            // The Lirc* keys hold the microsecond values the user typed, so after this HeaderOn
            // through Bit0Off hold microseconds until a conversion overwrites them with cycle
            // counts.
            Freq = pref.getString("LircFreq", "38000");
            HeaderOn = pref.getString("LircHeaderOn", "9000");
            HeaderOff = pref.getString("LircHeaderOff", "4500");
            Bit1On = pref.getString("LircBit1On", "600");
            Bit1Off = pref.getString("LircBit1Off", "1600");
            Bit0On = pref.getString("LircBit0On", "600");
            Bit0Off = pref.getString("LircBit0Off", "600");
            HEX1 = pref.getString("LircHEX1", "02fd");
            HEX2 = pref.getString("LircHEX2", "48b7");


            editNECout.setText(strLircOut);
            editFreq.setText(Freq);
            editHeaderOn.setText(HeaderOn);
            editHeaderOff.setText(HeaderOff);
            editBit1On.setText(Bit1On);
            editBit1Off.setText(Bit1Off);
            editBit0On.setText(Bit0On);
            editBit0Off.setText(Bit0Off);
            editNECtext1.setText(HEX1);
            editNECtext2.setText(HEX2);

            currentapiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                // Both checks are needed: the service can be absent, or present without an
                // emitter.
                IRb = IR != null && IR.hasIrEmitter();
            }

            releaseVersion = android.os.Build.VERSION.RELEASE;
            if (releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                needsTimeScaling = true;
            }
        }

    public void SendNEC(View view){

        SharedPreferences pref =
                getSharedPreferences("samsungremote", MODE_PRIVATE);
        // The stored string is only displayed; what is transmitted is the IR_NEC field.
        String strpulses2= pref.getString("PulsesLirc", "38000,346,173");
        editNECout.setText(strpulses2);

        if (currentapiVersion >= Build.VERSION_CODES.KITKAT && IRb ){

            try {
                // Sends IR_NEC: the stored pulse string shown above, read in onCreate, or the last
                // conversion.
                String[] IR_parts = IR_NEC.split(",");
                int frequency = Integer.parseInt(IR_parts[0]);

                // Everything after the frequency is the on/off pattern; a blank or non-numeric
                // part throws NumberFormatException and lands in the catch below.
                int[] frame = new int[IR_parts.length - 1];
                for (int i = 0; i < IR_parts.length - 1; i++) {
                    frame[i] = Integer.parseInt(IR_parts[i+1]);
                }

                // convert carrier-cycle counts to microseconds
                if (needsTimeScaling) {
                    int length = frame.length;
                    for (int i = 0; i < length; i++) {
                        // Example at 38000 Hz: a 346-cycle header pulse becomes 346 * 1000000 /
                        // 38000 = 9105.26, truncated to 9105 microseconds.
                        frame[i] = (int) (((float) frame[i] * 1000000) / frequency);
                    }
                }
                IR.transmit(frequency, frame);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ","Error transmitting.");
                Toast.makeText(getApplicationContext(), "Error transmitting.", Toast.LENGTH_LONG).show();
            }
        } else {
            // Fallback: Samsung's hidden "irda" service, called via reflection
            try {
                // If the service is missing, irService is null and getClass throws, which the
                // catch turns into the error toast. The whole IR_NEC string, frequency included,
                // is passed unchanged.
                Object irService = getSystemService("irda");
                Class<? extends Object> irClass = irService.getClass();
                Method sendIR = irClass.getMethod("write_irsend", String.class);

                sendIR.invoke(irService, IR_NEC);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Samsung IR ","Error transmitting...");
                Toast.makeText(getApplicationContext(), "Error transmitting...Do you have Samsung with IR blaster?", Toast.LENGTH_LONG).show();

            }
        }

    }


    public void NEC_Convert_Save(View view) {
        try {
            HEX1 = editNECtext1.getText().toString().trim();
            HEX2 = editNECtext2.getText().toString().trim();
            // An empty or non-hex field makes BigInteger throw; the outer catch handles it and
            // shows "Not insert data!", not the format message below.
            HexToBinary1(HEX1);
            HexToBinary2(HEX2);
            Freq = editFreq.getText().toString().trim();
            StrHeaderOn = editHeaderOn.getText().toString().trim();
            StrHeaderOff = editHeaderOff.getText().toString().trim();
            StrBit1On= editBit1On.getText().toString().trim();
            StrBit1Off= editBit1Off.getText().toString().trim();
            StrBit0On= editBit0On.getText().toString().trim();
            StrBit0Off= editBit0Off.getText().toString().trim();

            // This catch covers only the seven parseInt calls; an error there returns before
            // IR_NEC or the preferences change.
            try {
                intFreq = (Integer.parseInt(Freq));
                intHeaderOn = (Integer.parseInt(StrHeaderOn));
                intHeaderOff = (Integer.parseInt(StrHeaderOff));
                intBit1On = (Integer.parseInt(StrBit1On));
                intBit1Off = (Integer.parseInt(StrBit1Off));
                intBit0On = (Integer.parseInt(StrBit0On));
                intBit0Off = (Integer.parseInt(StrBit0Off));
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), "Error converting...check the format.", Toast.LENGTH_LONG).show();
                return;
            }

            // microseconds to carrier-cycle counts
            int devfreq = Math.round(1000000/intFreq);
            // Each duration is divided by the cycle length and truncated: 9000 / 26 = 346, 4500 /
            // 26 = 173, 600 / 26 = 23, 1600 / 26 = 61.
            HeaderOn = String.valueOf(intHeaderOn/devfreq);
            HeaderOff = String.valueOf(intHeaderOff/devfreq);
            Bit1On = String.valueOf(intBit1On/devfreq);
            Bit1Off = String.valueOf(intBit1Off/devfreq);
            Bit0On= String.valueOf(intBit0On/devfreq);
            Bit0Off = String.valueOf(intBit0Off/devfreq);

            // NEC pulses conversion
            String sNECheader = ","+HeaderOn+","+HeaderOff+",";
            String sNECbit1 = Bit1On+","+Bit1Off+",";
            String sNECbit0 = Bit0On+","+Bit0Off+",";
            // Ones go in last, through "b", so a one's count with a 0 digit is not replaced again.
            String NECpulses1 = Bin2.replace("1","b").replace("0", sNECbit0).replace("b", sNECbit1);
            String NECpulses2 = Bin2m.replace("1","b").replace("0", sNECbit0).replace("b", sNECbit1);
            // The result is the frequency, the header pair, 32 bit pairs (the 16 digits of HEX1,
            // then the 16 of HEX2), then a closing Bit1On pulse and 2500. For 4-digit hex words
            // that gives 68 durations after the frequency.
            IR_NEC = Freq+sNECheader+NECpulses1+NECpulses2+Bit1On+",2500";
            editNECout.setText(IR_NEC);
            // Save NEC pulses and the manual configuration to shared preferences
            SharedPreferences pref =
                    getSharedPreferences("samsungremote", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("PulsesLirc", IR_NEC);
            editor.putString("LircFreq", Freq);
            editor.putString("LircHeaderOn", StrHeaderOn);
            editor.putString("LircHeaderOff", StrHeaderOff);
            editor.putString("LircBit1On", StrBit1On);
            editor.putString("LircBit1Off", StrBit1Off);
            editor.putString("LircBit0On", StrBit0On);
            editor.putString("LircBit0Off", StrBit0Off);
            editor.putString("LircHEX1", HEX1);
            editor.putString("LircHEX2", HEX2);
            // commit writes synchronously, so the saved string is stored before this handler
            // returns.
            editor.commit();

        } catch (Exception e) {
            Toast.makeText(getBaseContext(), "Not insert data!",
                    Toast.LENGTH_SHORT).show();
        }
    }


    // Convert HEX to a 16-digit binary string
    void HexToBinary1(String Hex) {

        // BigInteger gives binary digits without leading zeros, for example "02fd" becomes
        // 1011111101.
        String bin = new BigInteger(Hex,16).toString(2);
        // The binary digits are read as a decimal number only so that %016d can pad them:
        // 1011111101 becomes 0000001011111101. Longer inputs keep more than 16 digits, and beyond
        // 19 digits parseLong throws.
        long inb = Long.parseLong (bin);
        bin = String.format("%016d",inb); // fixing leading zeros
        Bin2 = bin;
    }

    void HexToBinary2(String Hex2) {

        // Same steps as HexToBinary1, storing into Bin2m, which forms the second half of the pulse
        // pattern.
        String bin2 = new BigInteger(Hex2,16).toString(2);
        long inb2 = Long.parseLong (bin2);
        bin2 = String.format("%016d",inb2); // fixing leading zeros
        Bin2m = bin2;
    }

    }
