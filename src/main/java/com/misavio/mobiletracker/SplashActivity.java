/*
 * Routes at startup by whether a password has been stored under "getpwd" in the shared
 * preferences, sending the user to Help1Activity or to LoginActivity.
 */
package com.misavio.mobiletracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class SplashActivity extends Activity{
	 EditText savedpwd,loginpwd;
	   Button forgothome1,loginhome1,sim;
	   Context cntx;
	   String m11,storedSimSerial;
	   String passwd4,value;
	   String passwd6;
	 TextView textView1,textView2,textView3;
	 SharedPreferences sharedpreferences;
	 SharedPreferences.Editor editor;
	 public static final String MyPREFERENCES = "onexmobile" ;
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.splash);
			cntx=getApplicationContext();
			sharedpreferences=cntx.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		      // Null until NewuserActivity saves a password; PasswordChangeActivity later replaces
		      // it.
		      passwd6=sharedpreferences.getString("getpwd", null);
	 // No stored password yet: first run goes to the help screens
	 if(passwd6==null)
	 {
		 Intent i= new Intent(getApplicationContext(), Help1Activity.class);
			startActivity(i);
	 }
	 else
	 {
		 // This activity is not finished after starting the next screen, so it stays on the back
		 // stack.
		 Intent i= new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(i); 
	 }
	 }
}
