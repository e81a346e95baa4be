/*
 * Replaces the stored password. onCreate reads the current value from "getpwd" once into passwd6.
 * Each tap on the set button first compares the old entry with that copy. It then checks the new
 * and confirmation entries for emptiness, a length of 3 to 8 and equality, and rejects a new
 * password equal to the current one. On success the new value is written to preferences and to
 * passwd6, and the dialog's OK opens OptionsActivity. All three fields are cleared after every
 * tap, whatever the outcome.
 */
package com.misavio.mobiletracker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PasswordChangeActivity extends ActionBarActivity {
	private EditText mOldPasswordEditText;
	private EditText mNewPasswordEditText;
	private EditText mConfirmNewPasswordEditText;
	private Button set;
    String m13,m21;
	TextView textView1,textView2,textView3;
	EditText editText1,editText2;
	AdView adView;
	String passwd6;
	Context cntx;
	SharedPreferences sharedpreferences;
	SharedPreferences.Editor editor;
	/**
	 * Same preferences file as the other activities, which all read the password under "getpwd".
	 */
	public static final String MyPREFERENCES = "onexmobile" ;
	public static final String Mobno1 = "oldpwdKey1";
	public static final String Mobno2 = "oldpwdKey2";
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);
        cntx=getApplicationContext();
        try
        {
        // Banner load errors are swallowed so the form still works without an ad.
        adView = this.findViewById(R.id.adView);
		  AdRequest adRequest = new AdRequest.Builder().build();
		  adView.loadAd(adRequest);
        }
        catch(Exception e)
        {
        	
        }
        mOldPasswordEditText = findViewById(R.id.edit1);
        mNewPasswordEditText =findViewById(R.id.edit2);
        mConfirmNewPasswordEditText =findViewById(R.id.edit3);
        set = findViewById(R.id.setbuttonchangepwd);
        
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#53ab3a")));
        sharedpreferences=cntx.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
	      editor=sharedpreferences.edit();
	      // Cached copy of the current password. It is updated after a save, so a second change
	      // made on this screen is checked against the new value.
	      passwd6=sharedpreferences.getString("getpwd", null);
	      set.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	String passwd3 = mOldPasswordEditText.getText()
	            			.toString().trim();
				String passwd4 = 
						mNewPasswordEditText.getText().toString().trim();
				String passwd5 = 
						mConfirmNewPasswordEditText.getText().toString().trim();
		// The old entry is compared first, so a wrong or empty old password shows this error
		// before any emptiness or length message. Every branch below runs only when the old entry
		// matches.
		if(!passwd6.equals((passwd3)))
		{
		    mOldPasswordEditText.setError("Please enter correct old password");
		}
		else
		{
		if (passwd3.equals("")) {
			mOldPasswordEditText.setError("Please enter old password");
		} else if (passwd3.length()<3) {
			mOldPasswordEditText.setError("Please enter minimum 3 letters password");
		} else if(passwd3.length()>8){
						mOldPasswordEditText.setError("Enter only 8 letters");
			} else if (passwd3 != null && !passwd6.equals(passwd3)) {
			Toast.makeText(getApplicationContext(), "enter correct old password", Toast.LENGTH_LONG).show();
		}else if (passwd4.equals("")) {
			mNewPasswordEditText.setError("please enter new password");
		} else if (passwd4.length()<3) {
			mNewPasswordEditText.setError("please enter minimum 3 letters password");
		}else if(passwd4.length()>8){
			mNewPasswordEditText.setError("Enter only 8 letters");
} else if (passwd5.equals("")) {
			mConfirmNewPasswordEditText.setError("please enter confirmation password");
		} 
		else if (passwd5.length()<3) {
						mConfirmNewPasswordEditText.setError("please enter minimum 3 letters password");
					}
		else if(passwd5.length()>8)
				{
					mConfirmNewPasswordEditText.setError("Enter only 8 letters");
				}
			 else if (passwd3 != null && !passwd4.equals(passwd5)) {
					Toast.makeText(getApplicationContext(), "new&confirm password doesnt matched", 
					Toast.LENGTH_LONG).show();
				}
			  else if ((passwd3 != null && passwd6.equals(passwd3))
							&& !passwd4.equals(passwd5)) {
				Toast.makeText(getApplicationContext(), "new&confirm passwords doesnt match", 
				Toast.LENGTH_LONG).show();
			}
			  
			  else if (passwd6.equals(passwd4)) {
					mNewPasswordEditText.setError("Old & new  passwords are matched.");
				}
		
			else {
				// Persists first, then updates the cached copy so later checks on this screen
				// match what is stored.
				editor.putString("getpwd", passwd4);
				editor.commit(); 
				passwd6=passwd4;
						         AlertDialog a=new AlertDialog.Builder(PasswordChangeActivity.this).create();
						         a.setTitle("Notification");
						         a.setMessage("Password Changed Successfully");
						         a.setButton("Ok", new DialogInterface.OnClickListener() {
					  @Override
	            	public void onClick(DialogInterface dialog, int which) {
	            		Intent i=new Intent(getApplicationContext(),OptionsActivity.class);
	  			        startActivity(i);
						         }
	            });
	           a.show();
			}
		}
			// Runs after every tap, so the user must retype all three entries even after a
			// validation error.
			mOldPasswordEditText.setText("");
            mNewPasswordEditText.setText("");
            mConfirmNewPasswordEditText.setText("");
	    }
		  
	});
	  
	}
	@Override
	public void onBackPressed()
	{
	// The default back action finishes this activity; OptionsActivity is then started on top.
	super.onBackPressed();
       Intent i= new Intent(getApplicationContext(), OptionsActivity.class);
    	 startActivity(i);
	}
}
