package com.evvelio.remote.control;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evvelio.remote.control.utils.Utils;

import java.lang.reflect.Method;

/**
 * SamsungIR_MyGeneralRemote2<br>
 * This activity is a simple interface with only buttons.<br>
 * You import your IR code from other remote...and save the code you want<br>
 * for every button.<br>
 * No Layout designer is needed...You make every remote control you want<br>
 * and save the IRCode or the name of button as you like.<br>
 */
public class SamsungIR_MyGeneralRemote2 extends Activity {

	String osRelease, androidman;
	ConsumerIrManager IR;
	public boolean IRb = false;
	int currentapiVersion; 
	public String IR_code1, IR_code2, Btn1, Btn2;
	EditText input, input2;
	Button btn1, btn2;
	public String[] Btn;
	SharedPreferences preferences;
	boolean scaleFrames = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sam_ir_mygeneralremote2);
		setTitle(" General Remote Control ");

		// The button count, names and codes all live in this one preferences file.
		preferences = getSharedPreferences("samsungremote", MODE_PRIVATE);

		//Inflate the layout with the buttons
		LinearLayout ll = (LinearLayout) findViewById(R.id.buttonlayout2);
		// One LayoutParams instance is shared by every generated button.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.WRAP_CONTENT);
		lp.bottomMargin = 10;
		lp.setMargins(0, 0, 0, 10);
		//Get the number of buttons it has been set from the user with the ActionBar.
		String Numbtn = preferences.getString("numbtn", "0");
		int oNumber;
		// The stored count is clamped to 0..10. Text that is not an int shows a toast and returns
		// early, so no buttons are built and the IR detection below is skipped.
		try {
			oNumber = Integer.parseInt(Numbtn);	
			if( oNumber>10 ){
				oNumber = 10 ;
			}
			if( oNumber<0 ){
				oNumber = 0 ;
			}
		} catch (Exception e) {
			Log.e("int", "Error value...");
			Toast.makeText(getApplicationContext(), "Error...You must insert a number 0 - 10.", Toast.LENGTH_LONG)
			.show();	
			return;
		}
		Button[] btn = new Button[oNumber];
		Btn = new String[oNumber];


		// Get the text..if not set text default
		for (int i = 0; i < oNumber; i++) {
			Btn[i] = preferences.getString("btn"+String.valueOf(i), "Button"+String.valueOf(i));
			btn[i] = new Button(this);
			btn[i].setText(Btn[i]);
			btn[i].setTextColor(Color.RED);
			btn[i].setLayoutParams(lp);
			// The index is kept as the tag, boxed to Integer, so the listeners can cast it back
			// and use it as the preferences key suffix.
			btn[i].setTag(i);
			ll.addView(btn[i]);		
		}

		// Listeners...single click
		for (int i = 0; i < btn.length; i++) {
			btn[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Integer index = (Integer) v.getTag();
					SendIRG(index);
				}
			});
		}
		// and long click
		for (int i = 0; i <btn.length; i++) {
			btn[i].setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					Integer index = (Integer) v.getTag();
					Dialog(index);
					return true;
				}
			});								
		}							
		//Check API and IR component on phone
		currentapiVersion = Build.VERSION.SDK_INT;
		androidman = Build.MANUFACTURER;

		// On HTC below API 19, IR stays null and IRb false, so SendIR always takes the reflection
		// path.
		if (androidman.contains("HTC") && currentapiVersion < Build.VERSION_CODES.KITKAT) {
			Toast.makeText(getApplicationContext(),
					"Your phone is HTC. API < 19.", Toast.LENGTH_LONG)
					.show();
		} else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
			IR = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
			IRb = IR != null && IR.hasIrEmitter();
		}
		osRelease = Build.VERSION.RELEASE;
		// Release strings are compared exactly, so any other 4.4.x below API 21 sends its values
		// unscaled.
		if (osRelease.equals("4.4.3") || osRelease.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
			scaleFrames = true ;
		}
	}//onCreate


	public void SendIRG(Integer index){

		// Keys are "IRG" plus the button index. An unset key sends this built-in code.
		String IR_code = preferences.getString("IRG"+index,
				"38000,173,100,22,65,22,65,22,65,22,22,22,22,22,22,22,22,22,22,22,65,22,65,22,65,22,22,22,22,22,22,22,22,22,22,22,22,22,65,22,22,22,22,22,22,22,22,22,22,22,22,22,65,22,22,22,65,22,65,22,65,22,65,22,65,22,65,22,2000");
		SendIR(IR_code);

	}	

	/**
	 * Dialog is for saving the ir code for the button and also for the
	 * name of button.Restart is needed for showing the new button name.
	 * @param index is the number of the button pressed or long pressed(The number of button)
	 */
	public void Dialog(final Integer index) {
		//Here is for the IR code
		AlertDialog.Builder alert1 = new AlertDialog.Builder(this);

		// Two dialogs are shown back to back, the name dialog over the code dialog, and each Save
		// commits only its own key. A new name shows only after onCreate rebuilds the buttons.
		alert1.setTitle( "Button" +index+": "+Btn[index]);
		alert1.setMessage("Insert the IR code.");
		// Set an EditText view to get user input 
		final EditText input = new EditText(this);
		IR_code1 = preferences.getString("IRG"+index, "38000,173,173,22,65,22,5000");			
		input.setText(IR_code1);

		alert1.setView(input);

		alert1.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String IR1 = input.getText().toString();
				SharedPreferences.Editor editor= preferences.edit();
				editor.putString("IRG"+String.valueOf(index), IR1);						
				editor.commit();
			}
		});

		alert1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
			}													
		});
		alert1.show();

		//Here is for the name of the buttons
		AlertDialog.Builder alert1b = new AlertDialog.Builder(this);

		alert1b.setTitle("Button" +index+":"+Btn[index]);
		alert1b.setMessage("Change the name of button and restart the activity.");
		// Set an EditText view to get user input 
		final EditText input2 = new EditText(this);
		// Replaces Btn[index] with the stored name, so the array no longer matches what onCreate
		// put there.
		Btn[index] = preferences.getString("btn"+index, "Button");
		input2.setText(Btn[index]);				

		alert1b.setView(input2);

		alert1b.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String btnVal = input2.getText().toString();
				SharedPreferences.Editor editor= preferences.edit();
				editor.putString("btn"+String.valueOf(index), btnVal);						
				editor.commit();
			}
		});

		alert1b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
			}													
		});
		alert1b.show();
	}//Dialog


	public void SendIR(String IR1) {

		if (IR1 != null) {

			// Pronto hex text starting with "0000 " is first turned into the same comma form, so
			// both send paths below only ever see that form.
			if (IR1.startsWith("0000 ")) {

				IR1 = Utils
						.convertProntoHexStringToIntString(IR1);
			}
			if (currentapiVersion >= Build.VERSION_CODES.KITKAT && IRb) {
				try {							
					// Expected form is "frequency,d1,d2,...". A non-number, an empty string or an
					// empty field makes parseInt throw, and the catch below reports it as a
					// transmit error. A code holding only the frequency gives an empty pattern.
					String[] IR_parts = IR1.split(",");

					int frequency = Integer.parseInt(IR_parts[0]);
					int[] frame = new int[IR_parts.length-1];
					for(int i = 0 ; i < IR_parts.length-1 ; i++){
						frame[i] = Integer.parseInt(IR_parts[i+1]);
					}

					// When scaleFrames is set, each value is read as a count of carrier cycles and
					// turned into microseconds, the unit transmit takes: count * 1000000 /
					// frequency. At 38000 Hz, 22 cycles give 578 (578.9 cut by the int cast).
					if(scaleFrames){		
						int len = frame.length;
						for (int i = 0; i < len; i++) {
							frame[i] = (int) (1000000f * frame[i] / frequency);
						}
					}	
					IR.transmit(frequency, frame); 
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ","Error transmitting.");
					Toast.makeText(getApplicationContext(),
							"Error transmitting.",
							Toast.LENGTH_LONG).show();

				}
			} else {
				// Used when the API is below 19 or no emitter was found. The "irda" service is
				// looked up by name and its write_irsend(String) is called by reflection with the
				// comma string. A missing service or method ends in the catch and a toast.
				try {
					Object irService = getSystemService("irda");
					Class SerClass = irService.getClass();
					Method sendIR = SerClass.getMethod("write_irsend", String.class);


					sendIR.invoke(irService, IR1);

				} catch (Exception e) {
					e.printStackTrace();
					Log.e("Samsung IR ", "Error transmitting...");
					Toast.makeText(
							getApplicationContext(),
							"Error transmitting IR signal."
									+ "Do you have Samsung with built in IR blaster?Look my website for other ways.",
									Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Stores strIR1 under the key IRg. commit writes before returning.
	 */
	public void Save(String strIR1, String IRg) {
		SharedPreferences.Editor editor= preferences.edit();
		editor.putString(IRg, strIR1);
		editor.commit();
	}


	/**
	 * For pressing and holding for IR_code change
	 */
	private View.OnLongClickListener btnG1 = new View.OnLongClickListener() {
		// "IRG1" and "btn1" are the same keys the generated button with index 1 reads, so both
		// places edit one stored code and name.
		public boolean onLongClick(View v) {			

			// IR Code.
			AlertDialog.Builder alert1 = new AlertDialog.Builder(SamsungIR_MyGeneralRemote2.this);

			alert1.setTitle("Button1: " + Btn1);
			alert1.setMessage("Insert the IR code.");
			// Set an EditText view to get user input 
			final EditText input = new EditText(SamsungIR_MyGeneralRemote2.this);
			IR_code1 = preferences.getString("IRG1", "38000,173,173,22,65,22,5000");

			input.setText(IR_code1);

			alert1.setView(input);

			alert1.setPositiveButton("Save", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					String IR1 = input.getText().toString();
					SharedPreferences.Editor editor= preferences.edit();
					editor.putString("IRG1", IR1);
					editor.commit();
				}
			});

			alert1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Canceled.
				}													
			});
			alert1.show();
			//here starts the dialog for the name of button..this need restarting the activity
			AlertDialog.Builder alert1b = new AlertDialog.Builder(SamsungIR_MyGeneralRemote2.this);


			alert1b.setTitle("Button1: " + Btn1);
			alert1b.setMessage("Change the name of button and restart the activity.");
			// Set an EditText view to get user input 
			final EditText input2 = new EditText(SamsungIR_MyGeneralRemote2.this);
			Btn1 = preferences.getString("btn1", "Button1");
			input2.setText(Btn1);				

			alert1b.setView(input2);

			alert1b.setPositiveButton("Save", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					String btn1 = input2.getText().toString();
					SharedPreferences.Editor editor= preferences.edit();
					editor.putString("btn1", btn1);						
					editor.commit();
				}
			});

			alert1b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Canceled.
				}													
			});
			alert1b.show();
			return true;
		} 
	};

	private View.OnLongClickListener btnG2 = new View.OnLongClickListener() {
		public boolean onLongClick(View v) {
			// IR Code.    
			AlertDialog.Builder alert = new AlertDialog.Builder(SamsungIR_MyGeneralRemote2.this);

			alert.setTitle("Button2");
			alert.setMessage("Insert IR code...");
			// Set an EditText view to get user input 
			final EditText input = new EditText(SamsungIR_MyGeneralRemote2.this);
			// "IRG2" and "btn2" are the same keys the generated button with index 2 reads.
			IR_code1 = preferences.getString("IRG2", "38000,173,173,22,65,22,5000");

			input.setText(IR_code1);

			alert.setView(input);

			alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					String IR2 = input.getText().toString();
					SharedPreferences.Editor editor= preferences.edit();
					editor.putString("IRG2", IR2);
					editor.commit();
				}
			});

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Canceled.
				}													
			});
			alert.show();

			// Starting here...the name of the button.
			// button name
			AlertDialog.Builder alert2b = new AlertDialog.Builder(SamsungIR_MyGeneralRemote2.this);

			alert2b.setTitle("Button2: " + Btn2);
			alert2b.setMessage("Change the name of button and restart the activity.");
			// Set an EditText view to get user input 
			final EditText input2 = new EditText(SamsungIR_MyGeneralRemote2.this);
			Btn2 = preferences.getString("btn2", "Button2");
			input2.setText(Btn2);				

			alert2b.setView(input2);

			alert2b.setPositiveButton("Save", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					String btn2 = input2.getText().toString();
					SharedPreferences.Editor editor= preferences.edit();
					editor.putString("btn2", btn2);						
					editor.commit();
				}
			});

			alert2b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Canceled.
				}													
			});
			alert2b.show();
			return true;
		}
	};


	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_setupMyRemote:

			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("Add extra buttons...");
			alert.setMessage("Insert the number...max 10 and restart this activity to show the buttons." +
					"Pro paid version limit is 100.");
			// Set an EditText view to get user input 
			final EditText input = new EditText(this);
			String Numbtn = preferences.getString("numbtn", "8");				

			input.setText(Numbtn);
			alert.setView(input);

			alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// The raw text is stored unchecked. onCreate parses and clamps it on the next
					// start, and non-numeric text leaves the screen without buttons.
					String Val = input.getText().toString();
					SharedPreferences.Editor editor= preferences.edit();
					editor.putString("numbtn", Val);						

					editor.commit();
				}
			});

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Canceled.
				}													
			});
			alert.show();

			break;

		default:
			break;
		}
		return true;		
	}
}
