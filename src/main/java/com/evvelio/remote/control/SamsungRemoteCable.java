/*
 * Shows a remote-control screen with a bottom banner ad, feedback-email and website buttons, and
 * many button handlers that each hand one fixed IR code string to SendIR. onCreate chooses the
 * transmit route once and records it in fields. A manufacturer of "HTC" starts
 * ConsumerIrManagerCompat. Otherwise the IRlge preference selects the LG IRBlaster, and failing
 * that, API 19 and later get ConsumerIrManager, with IRb and scaleFrames recording emitter
 * presence and whether patterns need converting to microseconds. SendIR reads those fields, so it
 * depends on onCreate having run first. It turns a code into a frequency and an int pattern,
 * converting space-separated hex codes first, then sends through the first route that applies,
 * ending with a reflective call on the "irda" system service.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evvelio.remote.control.utils.Utils;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

/**
 * The fields below are filled in by onCreate and read by SendIR on every button press, so the
 * handlers rely on onCreate having completed.
 */
public class SamsungRemoteCable extends Activity {

    /**
     * True only when onCreate, on API 19 or later and outside the HTC and IRlge branches, obtained
     * a ConsumerIrManager that reports an emitter; SendIR uses it to choose that route over the
     * reflective fallback.
     */
    public boolean IRb = false;
    ConsumerIrManager IR;
    /**
     * Set only when the manufacturer is "HTC"; it stays null if createInstance itself throws, and
     * then SendIR's transmit call throws inside its try and shows the HTC error toast.
     */
    ConsumerIrManagerCompat mCIR;
    /**
     * Release string, compared literally against "4.4.3" and "4.4.4" when onCreate decides
     * scaleFrames.
     */
    String androidVersion;
    int currentapiVersion;
    /**
     * Manufacturer string; onCreate matches it against "HTC" exactly, while SendIR matches "lge"
     * ignoring case.
     */
    String androidman;
    SharedPreferences preferences;
    /**
     * When true, SendIR rewrites each pattern value from carrier cycles to microseconds before
     * ConsumerIrManager.transmit; only onCreate's non-HTC, non-IRlge branch can set it.
     */
    boolean scaleFrames = false;
    /**
     * Copied from the "IRlge" preference; SendIR takes the IRBlaster route only when this is true
     * and the manufacturer is "lge".
     */
    boolean IRlge = false;
    boolean mIR_ready = false;
    
    /* IR blaster API */
    private IRBlaster mIR;

    /**
     * Activity reference used by Supweb to start the browser intent.
     */
    final Context context = this;

    private AdView adView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Passed to IRBlaster.getIRBlaster in onCreate; only the ready notification has a body, while
     * the device-id and learning notifications do nothing.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }

        public void newDeviceId(int id) {
        }

        public void learnIRCompleted(int retCode) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_samsung_remote_cable);

        setTitle("Quick Cable Box Remote Control");

        RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.layoutcable);
        // Create the adView
        adView = new AdView(this);

        // SMART_BANNER lets the ad size itself to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        layout1.addView(adView);
        // The params are read after addView because RelativeLayout.addView attaches default
        // RelativeLayout.LayoutParams to the child; before that getLayoutParams returns null and
        // the cast and addRule would fail.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView
                .getLayoutParams();

        // Pins the banner to the bottom edge of the parent layout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adView.setLayoutParams(params);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // Device facts are captured once here; SendIR reuses currentapiVersion and androidman
        // instead of reading Build for them again.
        androidVersion = android.os.Build.VERSION.RELEASE;
        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        androidman = android.os.Build.MANUFACTURER;
        // The keys "IRst" and "IRlge" default to false and are not written anywhere in this class.
        preferences = getSharedPreferences("samsungremote", MODE_PRIVATE);

        // Exactly one of three setups runs: ConsumerIrManagerCompat for "HTC", the LG IRBlaster
        // when IRlge is set, or ConsumerIrManager. Only the last can make IRb or scaleFrames true.
        if ("HTC".equals(androidman)) {
            try {
                // Config for HTC --------------------
                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                // A failure in createInstance or start is caught so the activity still opens, and
                // the toast tells the user the device may lack an emitter.
                mCIR.start();
                // -----------------------------------
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster ?\nVisit the website www.appsite.example about this application.", Toast.LENGTH_LONG).show();
            }

        } else {

            // When IRst is true it suppresses scaleFrames below. IRlge is stored in the field
            // because SendIR tests it again on each press.
            boolean IRst = preferences.getBoolean("IRst", false);
            IRlge = preferences.getBoolean("IRlge", false);

            if (IRlge) {
                /* For LGE G3 */
                mIR = null;
                // getIRBlaster is called only when the SDK reports support; otherwise mIR stays
                // null, and SendIR's sendIRPattern call throws inside its try and ends in the LG
                // error toast.
                if (IRBlaster.isSdkSupported(this)) {
                    mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
                }

                if (mIR == null) {
                    Log.e("IR", "No IR Blaster in this device");
                }
            } else {
                // CONSUMER_IR_SERVICE and ConsumerIrManager exist only from API 19 (KITKAT), so
                // older devices leave IR null and IRb false, and SendIR falls through to the
                // reflective route.
                if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                    IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                    // A null service or one without an emitter leaves IRb false, which also routes
                    // SendIR to the reflective path.
                    IRb = IR != null && IR.hasIrEmitter();

                }

                // Example: release "4.4.4" with IRst unset gives scaleFrames true; release "4.4.2"
                // on API 19 gives false, so patterns go out unchanged; any API 21 or later device
                // gives true unless IRst is set.
                if ((androidVersion.equals("4.4.3") || androidVersion.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) && !IRst) {
                    // pulses are sent as microseconds instead of carrier cycles
                    scaleFrames = true;

                }

            }
        }
    }


    /**
     * Opens a chooser for an email whose subject carries the app's versionName and whose body
     * describes the device and asks which remote works.
     */
    public void FeedbackEmail(View v) {
        PackageInfo lpi = null;
        try {
            lpi = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The device line joins manufacturer, brand, device and model with commas, then puts the
        // API level and release on the next line.
        String strdev = "Device: "
                + android.os.Build.MANUFACTURER + ", "
                + android.os.Build.BRAND + ", "
                + android.os.Build.DEVICE + ", "
                + android.os.Build.MODEL
                + "\nAndroid version: API "
                + android.os.Build.VERSION.SDK_INT + ", "
                + android.os.Build.VERSION.RELEASE;
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type steers the chooser toward email apps.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Power IR - Remote Control Pro V." + lpi.versionName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, strdev
                + "\n\nWorking remote \n Brand (e.g. Dish Net): \n Model (e.g. VIP622):  ");
        startActivity(Intent.createChooser(emailIntent, "Send feedback using"));
    }

    /**
     * Opens the website in whatever app handles ACTION_VIEW for the URI; when none exists, the
     * ActivityNotFoundException is logged instead of crashing the activity.
     */
    public void Supweb(View v) {

        Uri uri = Uri.parse("http://www.appinfo.example");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Log.e(" Web ", "Error connect.");
        }
    }

    // Samsung Remote Cable functions
    //-----------------------------------------------------

    public void MotoPower(View v) {
        // Each button handler takes a View so it matches the signature an XML android:onClick
        // attribute requires, ignores that argument, and passes a fixed code to SendIR. This group
        // uses the comma form: the first item becomes the frequency f and the rest become the
        // frame.
        String MotoPower = "38000,340,160,24,75,24,158,23,76,23,158,24,75,24,75,24,75,24,75,24,75,24,75,24,75,24,75,24,75,24,158,24,158,24,75,24,1091,336,75,24,5000";
        SendIR(MotoPower);
    }

    public void MotoChUp(View v) {
        String MotoChUp = "38000,340,160,23,159,23,159,23,76,23,159,23,76,23,76,23,76,23,76,23,76,23,76,23,76,23,76,23,159,23,76,23,159,23,76,23,1093,334,76,23,5000";
        SendIR(MotoChUp);
    }

    public void MotoChDown(View v) {
        String MotoChDown = "38000,340,160,21,78,19,80,23,159,21,161,22,76,23,77,23,76,22,77,21,78,23,76,23,76,23,76,23,76,23,77,22,160,22,77,23,1093,334,76,23,5000";
        SendIR(MotoChDown);
    }

    // ATT Uverse Samsung cable mode
    public void ATTUPower(View v) {
        // These codes use the space-separated hex form. The leading "0000 " makes SendIR convert
        // them with Utils before the comma parse, and on the reflective route the converted
        // string, not this one, is what gets sent.
        String ATTUPower = "0000 0070 0000 0024 000F 000B 0006 000B 0006 0017 0006 000B 0006 001D 0006 0011 0006 000B 0006 000B 0006 000B 0006 000B 0006 0017 0006 0011 0006 0017 0006 000B 0006 000B 0006 001D 0006 000B 0006 0CC4 000F 000B 0006 000B 0006 0017 0006 000B 0006 001D 0006 0011 0006 000B 0006 000B 0006 000B 0006 000B 0006 0017 0006 0011 0006 0017 0006 000B 0006 000B 0006 001D 0006 000B 0006 0C98";
        SendIR(ATTUPower);
    }

    public void ATTUChUp(View v) {
        String ATTUChUp = "0000 0075 0000 0024 000F 000A 0006 000A 0006 0016 0006 000A 0006 001C 0006 0010 0006 000A 0006 000A 0006 000A 0006 0016 0006 0016 0006 0010 0006 0016 0006 000A 0006 0016 0006 000A 0006 000A 0006 0C0A 000F 000A 0006 000A 0006 0016 0006 000A 0006 001C 0006 0010 0006 000A 0006 000A 0006 000A 0006 0016 0006 0016 0006 0010 0006 0016 0006 000A 0006 0016 0006 000A 0006 000A 0006 0C05";
        SendIR(ATTUChUp);
    }

    public void ATTUChDown(View v) {
        String ATTUChDown = "0000 0073 0000 0024 000F 000A 0006 000B 0006 0017 0006 000B 0006 001D 0006 0011 0006 000B 0006 000B 0006 000B 0006 000B 0006 0017 0006 0011 0006 0017 0006 000B 0006 0017 0006 000B 0006 0011 0006 0C64 000F 000A 0006 000B 0006 0017 0006 000B 0006 001D 0006 0011 0006 000B 0006 000B 0006 000B 0006 000B 0006 0017 0006 0011 0006 0017 0006 000B 0006 0017 0006 000B 0006 0011 0006 0C4A";
        SendIR(ATTUChDown);
    }

    //Coship Samsung mode cable
    public void CoshipPower(View v) {
        // Back to the comma form, which SendIR parses directly without conversion.
        String CoshipPower = "38000,346,173,27,16,26,14,27,56,27,15,27,15,26,14,27,15,27,14,27,14,27,56,27,16,26,56,27,56,27,56,27,14,27,56,27,15,26,16,26,56,27,56,27,56,27,15,26,15,27,15,26,57,27,56,27,14,27,15,27,14,27,56,27,56,27,56,27,1637,343,77,26,5000";
        SendIR(CoshipPower);
    }

    public void CoshipChUp(View v) {
        String CoshipChUp = "38000,346,173,24,17,24,17,24,60,24,17,24,17,24,17,24,17,24,17,24,17,24,60,24,17,24,60,24,59,24,59,24,17,24,60,24,59,24,59,24,17,24,17,24,18,24,17,24,17,24,17,24,17,24,17,24,59,24,60,24,60,24,60,24,59,24,60,24,1640,341,80,24,5000";
        SendIR(CoshipChUp);
    }

    public void CoshipChDown(View v) {
        String CoshipChDown = "38000,346,173,25,16,25,16,25,58,25,16,25,16,25,16,25,16,25,16,25,16,25,58,25,16,25,58,25,58,25,58,25,16,25,59,25,16,25,58,25,16,25,16,25,16,25,16,25,16,25,16,25,59,25,16,25,58,25,58,25,59,25,58,25,58,25,58,25,1639,341,79,25,5000";
        SendIR(CoshipChDown);
    }

    // DIRECTV SAMSUNG MODE 0
    public void Dir33Power(View v) {
        // SendIR builds a new frame array on each call, so its in-place scaling never changes
        // these stored strings and repeated presses send the same pattern.
        String Dir33Power = "38000,231,37,51,38,28,15,28,15,28,38,28,15,28,15,29,37,29,37,29,1115,118,37,51,37,29,15,29,15,28,38,28,15,28,15,29,37,29,38,28,5000";
        SendIR(Dir33Power);
    }

    public void Dir33ChUp(View v) {
        String Dir33ChUp = "38000,231,38,51,37,29,15,28,15,28,15,50,38,28,38,51,15,51,15,28,1115,118,37,51,38,28,16,28,15,28,15,50,38,28,38,50,16,51,15,28,5000";
        SendIR(Dir33ChUp);
    }

    public void Dir33ChDown(View v) {
        String Dir33ChDown = "38000,231,37,51,38,29,15,28,16,28,15,51,37,51,17,49,16,50,38,28,1115,118,38,51,37,28,17,28,15,28,16,50,38,51,15,51,17,50,37,29,5000";
        SendIR(Dir33ChDown);
    }

    //Huawei h40 Samsung mode
    public void H40Power(View v) {
        String H40P = "38000,346,173,26,57,26,15,26,15,26,15,26,15,26,16,25,15,26,15,26,57,26,16,25,57,27,56,27,57,26,57,26,57,26,57,27,16,25,15,26,57,26,57,26,57,26,15,27,56,26,57,26,57,26,57,27,16,25,15,27,14,27,56,27,16,25,16,26,5000";
        SendIR(H40P);
    }

    public void H40ChUp(View v) {
        String H40Up = "38000,346,173,27,56,27,15,26,15,26,14,27,14,27,14,28,15,26,14,27,56,27,14,27,56,27,56,28,56,27,56,27,56,27,56,27,15,26,15,26,15,26,14,27,14,27,14,27,14,27,56,28,56,27,56,27,56,28,56,27,56,27,56,27,56,28,14,27,5000";
        SendIR(H40Up);
    }

    public void H40ChDown(View v) {
        String H40CDown = "38000,343,172,26,57,26,15,26,15,26,16,25,15,26,15,26,15,26,15,26,57,26,15,26,57,26,57,26,57,26,57,26,57,26,57,26,57,26,15,26,15,26,15,26,15,26,15,26,15,26,57,26,15,26,57,26,57,26,57,26,57,26,57,26,58,26,15,26,5000";
        SendIR(H40CDown);
    }

    //Huawei H42 Samsung mode
    public void H42Power(View v) {
        String H42P = "38000,342,173,26,58,26,16,25,16,26,16,25,16,25,16,26,16,25,15,26,16,26,58,26,58,26,58,25,58,26,58,26,58,26,58,25,16,26,16,25,16,26,15,26,15,26,16,25,16,26,15,26,58,25,58,26,58,26,58,26,58,25,58,26,58,26,58,26,1638,342,79,25,5000";
        SendIR(H42P);
    }

    public void H42ChUp(View v) {
        String H42U = "38000,344,171,28,56,27,14,27,14,27,15,26,15,26,15,26,14,27,15,26,14,27,56,27,56,27,56,27,56,27,56,27,56,27,56,27,56,27,56,27,15,26,14,27,56,27,15,26,15,26,14,27,15,26,15,26,56,28,56,27,15,26,56,27,56,27,56,28,1636,344,76,27,5000";
        SendIR(H42U);
    }

    public void H42ChDown(View v) {
        String H42D = "38000,344,171,27,56,27,14,27,15,26,15,26,14,27,15,26,15,26,14,27,14,27,56,28,56,28,56,27,56,27,56,27,56,28,56,27,56,27,15,26,15,26,15,26,56,28,15,26,15,26,15,26,14,27,56,27,56,27,56,28,14,27,56,27,56,27,56,27,1637,344,77,27,5000";
        SendIR(H42D);
    }

    // Dish Net A1(All Dish models) samsung mode
    public void DishNetA1Power(View v) {
        // Hex form again; SendIR converts it because the string starts with "0000 ".
        String DishNetA1Power = "0000 0048 0001 0011 0016 0160 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 0060 0016 00a1 0016 0060 0016 0060 0016 0060 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 0160";
        SendIR(DishNetA1Power);
    }

    public void DishNetA1ChUp(View v) {
        String DishNetA1ChUp = "0000 0048 0001 0011 0016 0160 0016 00a1 0016 0060 0016 0060 0016 00a1 0016 0060 0016 00a1 0016 0060 0016 0060 0016 0060 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 0160";
        SendIR(DishNetA1ChUp);
    }

    public void DishNetA1ChDown(View v) {
        String DishNetA1ChDown = "0000 0048 0001 0011 0016 0160 0016 00a1 0016 0060 0016 0060 0016 0060 0016 0060 0016 00a1 0016 0060 0016 0060 0016 0060 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 00a1 0016 0160";
        SendIR(DishNetA1ChDown);
    }

    //Dish net VIP622 samsung mode 0
    public void DishNetVIP622Power(View v) {
        String DishNetVIP622Power = "0000 004a 0033 0000 0016 015c 0016 009f 0016 009f 0016 009f 0016 009f 0016 0060 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 015c 0016 009f 0016 009f 0016 009f 0016 009f 0016 0060 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 015c 0016 009f 0016 009f 0016 009f 0016 009f 0016 0060 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 0900";
        SendIR(DishNetVIP622Power);
    }

    public void DishNetVIP622ChUp(View v) {
        String DishNetVIP622ChUp = "0000 004a 0033 0000 0016 015c 0016 009f 0016 0060 0016 0060 0016 009f 0016 0060 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 015b 0016 009f 0016 005f 0016 0060 0016 009f 0016 0060 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 015c 0016 009f 0016 0060 0016 0060 0016 009f 0016 0060 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 0900";
        SendIR(DishNetVIP622ChUp);
    }

    public void DishNetVIP622ChDown(View v) {
        String DishNetVIP622ChDown = "0000 004a 0033 0000 0016 015b 0016 009f 0016 0060 0016 0060 0016 005f 0016 0060 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 015b 0016 009f 0016 005f 0016 0060 0016 0060 0016 0060 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 015c 0016 009f 0016 0060 0016 0060 0016 0060 0016 005f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 009f 0016 0900";
        SendIR(DishNetVIP622ChDown);
    }

    //Cisco 1 CableBox Samsung mode 0
    public void Cisco1Power(View v) {
        String Cisco1Power = "0000 0046 0000 0018 00c7 00c7 0030 0096 0030 0096 0030 0030 0030 0096 0030 0096 0030 0096 0030 0096 0030 0096 0030 0030 0030 0030 0030 0030 0030 0030 0030 0030 0030 0096 0030 0030 0030 0030 0030 0030 0030 0030 0030 0030 0030 0096 0030 0096 0030 0096 0030 08a5";
        SendIR(Cisco1Power);
    }

    public void Cisco1ChUp(View v) {
        String Cisco1ChUp = "0000 0048 0000 0018 00bf 00bf 002e 008d 002e 008d 002e 002e 002e 008d 002e 008d 002e 008d 002e 002e 002e 008d 002e 008d 002e 008d 002e 002e 002e 002e 002e 002e 002e 008d 002e 002e 002e 002e 002e 002e 002e 008d 002e 002e 002e 002e 002e 002e 002e 008d 002e 0866";
        SendIR(Cisco1ChUp);

    }

    public void Cisco1ChDown(View v) {
        String Cisco1ChDown = "0000 0048 0000 0018 00bf 00bf 002e 008d 002e 008d 002e 002e 002e 008d 002e 008d 002e 002e 002e 008d 002e 008d 002e 008d 002e 008d 002e 002e 002e 002e 002e 002e 002e 008d 002e 002e 002e 002e 002e 008d 002e 002e 002e 002e 002e 002e 002e 002e 002e 008d 002e 0866";
        SendIR(Cisco1ChDown);
    }

    //Cisco 2 Samsung mode 0
    public void Cisco2Power(View v) {
        String Cisco2P = "0000 006c 0012 0002 0156 00ac 0012 0055 0012 00ac 0012 0055 0012 00ac 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 00ac 0012 00ac 0012 0055 0012 04ec 0156 0055 0012 0900";
        SendIR(Cisco2P);
    }

    public void Cisco2ChUp(View v) {
        String Cisco2U = "0000 006c 0012 0002 0156 00ac 0012 00ac 0012 00ac 0012 0055 0012 00ac 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 00ac 0012 0055 0012 00ac 0012 0055 0012 0496 0156 0055 0012 0900";
        SendIR(Cisco2U);
    }

    public void Cisco2ChDown(View v) {
        String Cisco2D = "0000 006c 0012 0002 0156 00ac 0012 0055 0012 0055 0012 00ac 0012 00ac 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 0055 0012 00ac 0012 0055 0012 0542 0156 0055 0012 0900";
        SendIR(Cisco2D);
    }

    //Cisco 3 Samsung mode 0
    public void Cisco3Power(View v) {
        String Cisco3P = "0000 0073 0000 0012 0010 000a 0006 000a 0006 0016 0006 000a 0006 001c 0006 0010 0006 000a 0006 000a 0006 000a 0006 000a 0006 0016 0006 0010 0006 0016 0006 000a 0006 000a 0006 001c 0006 000a 0006 0900";
        SendIR(Cisco3P);
    }

    public void Cisco3ChUp(View v) {
        String Cisco3U = "0000 0073 0000 0012 0010 000a 0005 000a 0005 0016 0005 000a 0005 001c 0005 0010 0005 000a 0005 000a 0005 000a 0005 0016 0005 0016 0005 0010 0005 0016 0005 000a 0005 0016 0005 000a 0005 000a 0005 0900";
        SendIR(Cisco3U);
    }

    public void Cisco3ChDown(View v) {
        String Cisco3D = "0000 0073 0000 0012 0010 000a 0005 000a 0005 0016 0005 000a 0005 001c 0005 0010 0005 000a 0005 000a 0005 000a 0005 000a 0005 0016 0005 0010 0005 0016 0005 000a 0005 0016 0005 000a 0005 0010 0005 0900";
        SendIR(Cisco3D);
    }

    //Huawei h74 DCB samsung mode 0
    public void H74Power(View v) {
        // Comma form, sent unconverted; only the LG route and the scaled ConsumerIrManager route
        // divide its values by f.
        String H74P = "38000,340,170,25,15,26,15,26,15,25,15,25,15,25,16,25,16,25,15,25,15,25,15,26,15,26,15,25,57,25,15,25,16,25,16,25,15,25,16,25,16,25,15,25,15,25,15,26,15,25,16,25,57,25,57,25,57,25,57,25,57,25,57,25,58,25,58,25,5000";
        SendIR(H74P);
    }

    public void H74ChUp(View v) {
        String H74U = "38000,340,170,27,15,26,14,27,14,27,14,27,15,26,15,26,15,26,15,26,14,27,14,27,14,27,14,27,56,27,15,26,15,26,14,27,14,27,15,26,15,26,15,26,15,26,14,27,56,27,15,26,56,27,56,27,56,27,56,27,56,27,56,27,13,28,55,28,5000";
        SendIR(H74U);
    }

    public void H74ChDown(View v) {
        String H74D = "38000,340,170,27,14,27,15,26,14,27,14,27,14,27,14,27,14,27,14,27,14,27,15,26,14,27,14,27,56,27,14,27,14,27,14,27,56,27,55,27,56,27,56,27,56,27,14,27,14,27,14,27,14,27,15,26,15,26,15,26,15,26,56,27,56,27,55,27,5000";
        SendIR(H74D);
    }

    //Pace Samsung DCRA 0
    public void PaceDCRAPower(View v) {
        String PaceDCRAPower = "0000 0073 0000 0012 0010 000a 0006 000a 0006 0016 0006 000a 0006 000a 0006 001c 0006 000a 0006 000a 0006 000a 0006 000a 0006 0016 0006 0010 0006 0016 0006 000a 0006 001c 0006 0016 0006 000a 0006 0900";
        SendIR(PaceDCRAPower);
    }

    public void PaceDCRAChUp(View v) {
        String PaceDCRAChUp = "0000 0073 0000 0012 0010 000a 0006 000a 0006 0016 0006 000a 0006 000a 0006 001c 0006 000a 0006 000a 0006 000a 0006 000a 0006 0016 0006 0010 0006 0016 0006 000a 0006 0016 0006 000a 0006 000a 0006 0900";
        SendIR(PaceDCRAChUp);
    }

    public void PaceDCRAChDown(View v) {
        String PaceDCRAChDown = "0000 0073 0000 0012 0010 000a 0006 000a 0006 0016 0006 000a 0006 000a 0006 001c 0006 000a 0006 000a 0006 000a 0006 000a 0006 0016 0006 0010 0006 0016 0006 000a 0006 0016 0006 000a 0006 0010 0006 0900";
        SendIR(PaceDCRAChDown);
    }

    /*
     * Sky TV/Cable Box codes
     * Samsung mode 0
     */
    public void SkyCable16Power(View v) {
        String SkyCable16Power = "38000,346,173,21,20,21,20,21,61,21,20,21,20,21,20,21,20,21,61,21,20,21,20,21,61,21,61,21,61,21,61,21,20,21,20,21,61,21,20,21,20,21,20,21,20,21,61,21,20,21,20,21,20,21,61,21,61,21,61,21,61,21,20,21,61,21,61,21,1618,346,76,21,5000";
        SendIR(SkyCable16Power);
    }

    public void SkyCable16ChUp(View v) {
        String SkyCable16U = "38000,346,173,21,20,21,20,21,61,21,20,21,20,21,20,21,20,21,61,21,12,21,20,21,61,21,61,21,61,21,61,21,20,21,20,21,61,21,20,21,61,21,20,21,61,21,61,21,20,21,20,21,20,21,61,21,20,21,61,21,20,21,20,21,61,21,61,21,1618,346,76,21,5000";
        SendIR(SkyCable16U);
    }

    public void SkyCable16ChDown(View v) {
        String SkyCable16D = "38000,346,173,21,20,21,20,21,61,21,20,21,20,21,20,21,20,21,61,21,20,21,20,21,61,21,61,21,61,21,61,21,20,21,20,21,61,21,61,21,61,21,20,21,61,21,61,21,20,21,20,21,20,21,12,21,20,21,61,21,20,21,11,29,61,21,61,21,1618,346,76,21,5000";
        SendIR(SkyCable16D);
    }

    //TIVO 1  samsung mode  0
    public void Tivo1Power(View v) {
        String Tivo1Power = "38000,341,171,22,64,22,21,22,64,22,21,22,21,22,21,22,21,22,64,22,21,22,21,22,21,22,21,22,64,22,64,22,21,22,21,22,64,22,21,22,64,22,21,22,64,22,64,22,21,22,21,22,64,22,21,22,21,22,21,22,64,22,21,22,64,22,64,22,1643,341,85,22,3669";
        SendIR(Tivo1Power);
    }

    public void Tivo1ChUp(View v) {
        String Tivo1U = "38000,341,171,22,64,22,21,22,64,22,21,22,21,22,21,22,21,22,64,22,21,22,21,22,21,22,21,22,64,22,64,22,21,22,21,22,21,22,64,22,64,22,64,22,64,22,21,22,21,22,21,22,64,22,21,22,21,22,21,22,21,22,64,22,64,22,64,22,1643,341,85,22,3669";
        SendIR(Tivo1U);
    }

    public void Tivo1ChDown(View v) {
        String Tivo1D = "38000,341,171,22,64,22,21,22,64,22,21,22,21,22,21,22,21,22,64,22,21,22,21,22,21,22,21,22,64,22,64,22,21,22,21,22,64,22,64,22,64,22,64,22,64,22,21,22,21,22,21,22,64,22,21,22,21,22,21,22,21,22,64,22,64,22,64,22,1600,341,85,22,3669";
        SendIR(Tivo1D);
    }

    //scientific ATM 1  samsung mode  0
    public void Scientific1Power(View v) {
        // Every comma code carries its own first item, and SendIR divides by that per-code f when
        // scaling, so codes with different frequencies convert independently.
        String Scientific1Power = "59000,199,199,49,150,49,150,49,49,49,150,49,150,49,150,49,150,49,150,49,49,49,49,49,49,49,49,49,49,49,150,49,49,49,49,49,49,49,49,49,49,49,150,49,150,49,150,49,2213";
        SendIR(Scientific1Power);
    }

    public void Scientific1ChUp(View v) {
        String Scientific1U = "58000,191,191,46,141,46,141,46,46,46,141,46,141,46,141,46,46,46,141,46,141,46,141,46,46,46,46,46,46,46,141,46,46,46,46,46,46,46,141,46,46,46,46,46,46,46,141,46,2150";
        SendIR(Scientific1U);
    }

    public void Scientific1ChDown(View v) {
        String Scientific1D = "58000,191,191,46,141,46,141,46,46,46,141,46,141,46,46,46,141,46,141,46,141,46,141,46,46,46,46,46,46,46,141,46,46,46,46,46,141,46,46,46,46,46,46,46,46,46,141,46,2150";
        SendIR(Scientific1D);
    }

    public void Power(View v) {
        String Power = "";
        SendIR(Power);
    }


    public void ChUp(View v) {
        String ChUp = "";
        SendIR(ChUp);
    }


    public void ChDown(View v) {
        String ChDown = "";
        SendIR(ChDown);
    }


    public void ConvIR(String IRstr) {
        String[] IR_parts = IRstr.split(",");
        int f = Integer.parseInt(IR_parts[0]);

        int[] frame = new int[IR_parts.length - 1];

        for (int i = 0; i < IR_parts.length - 1; i++) {
            frame[i] = Integer.parseInt(IR_parts[i + 1]);

        }
    }


    /**
     * Parses one code and transmits it. Only a null or empty code (Power, ChUp and ChDown have
     * none) is skipped. Every transmit failure is caught, logged, and shown as a toast, so a
     * button press never crashes the activity.
     */
    public void SendIR(String IR1) {
        // Parsing happens before any try block, so the catches below guard only the transmit
        // calls.
        if (IR1 != null && !IR1.isEmpty()) {

            // Only a string starting with "0000" followed by a space is converted; a comma string
            // beginning "0000," is parsed as it is, giving f = 0.
            if (IR1.startsWith("0000 ")) {
                IR1 = Utils.convertProntoHexStringToIntString(IR1);
            }
            // Example: "40000,10,20" splits into f = 40000 and frame = {10, 20}; a string with a
            // single item yields an empty frame.
            String[] IR_parts = IR1.split(",");
            int f = Integer.parseInt(IR_parts[0]);

            int[] frame = new int[IR_parts.length - 1];

            for (int i = 0; i < IR_parts.length - 1; i++) {
                frame[i] = Integer.parseInt(IR_parts[i + 1]);

            }
            // Build.MANUFACTURER is read again with the same exact "HTC" test as onCreate, so this
            // branch is the one where mCIR was created; the frame is sent unscaled here.
            if ("HTC".equals(android.os.Build.MANUFACTURER)) {
                // Config for HTC --------------------
                try {
                    mCIR.transmit(f, frame);
                    // ---------------------
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }
            } else {

                /* For LGE G3 */
                if (androidman.equalsIgnoreCase("lge") && IRlge) {
                    // Requires both the "lge" manufacturer, in any case, and IRlge. A device with
                    // IRlge set but another manufacturer skipped ConsumerIrManager setup in
                    // onCreate, so its IRb is false and it ends on the reflective route.
                    try {
                        // The LG route always converts to microseconds, whatever scaleFrames or
                        // IRst say. Example: f = 40000 and value 20 give 1,000,000 × 20 / 40000 =
                        // 500.
                        for (int i = 0, len = frame.length; i < len; i++) {
                            // carrier cycles to microseconds
                            frame[i] = (int) ((1000000f * frame[i]) / f);
                        }
                        // A null mIR, left by onCreate when the SDK was unsupported, makes this
                        // call throw, and the catch turns that into the LG toast.
                        mIR.sendIRPattern(f, frame);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(" IR ", "Error LGE IR transmitting.");
                        Toast.makeText(getApplicationContext(), "Error LG IR transmitting.Only LG G3 support.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // IRb can only be true on API 19 or later, since onCreate sets it only there.
                    // The API test also keeps ConsumerIrManager from being touched on older
                    // devices.
                    if (currentapiVersion >= Build.VERSION_CODES.KITKAT && IRb) {

                        try {
                            if (scaleFrames) {
                                // The float product stops large values from overflowing int before
                                // the division. The cast then truncates, for example f = 36000 and
                                // value 10 give 277.77… and become 277.
                                for (int i = 0, len = frame.length; i < len; i++) {
                                    // carrier cycles to microseconds
                                    frame[i] = (int) ((1000000f * frame[i]) / f);
                                }
                            }

                            // ConsumerIrManager.transmit takes the carrier frequency in hertz and
                            // a pattern of alternating on and off durations in microseconds, which
                            // is why scaleFrames converts the values first.
                            IR.transmit(f, frame);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(" IR ", "Error transmitting.");
                            Toast.makeText(getApplicationContext(), "Error IR transmitting.", Toast.LENGTH_LONG).show();

                        }

                    } else {

                        // Samsung IR service, reached by reflection
                        try {
                            // Fallback for every device that matched none of the routes above. It
                            // looks up the "irda" system service and invokes its
                            // write_irsend(String) method by reflection with the whole code
                            // string, after any hex conversion, rather than the parsed frame. A
                            // null service or a missing method throws and ends in the long toast.
                            Object irService = getSystemService("irda");
                            Class irClass = irService.getClass();
                            Method sendMethod = irClass.getMethod("write_irsend", String.class);
                            sendMethod.invoke(irService, IR1);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Samsung IR ", "Error transmitting...");
                            Toast.makeText(getApplicationContext(), "Error transmitting IR signal.Sorry but your Samsung or other phone, tablet does not has built in IR blaster, emitter.Read the description about supported devices.", Toast.LENGTH_LONG).show();

                        }

                    }
                }
            }
        }
    }
}
