/*
 * Checks a typed password against the one kept under "getpwd" in the "onexmobile" preferences, and
 * opens OptionsActivity on a match. A second button starts RecoverypwdActivity without any check.
 */
package com.misavio.mobiletracker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class LoginActivity extends ActionBarActivity {
	EditText loginpwd;
	Button loginhome1,forgothome1;
	String passwd6;
	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "onexmobile" ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		loginpwd=findViewById(R.id.loginpwd);
		loginhome1=findViewById(R.id.loginhome1);
		forgothome1=findViewById(R.id.forgothome1);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#53ab3a")));
		sharedpreferences=getApplicationContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		// The stored password is read once, at creation, so a change saved while this screen
		// exists is not seen until it is created again; with no stored password this is null, and
		// no non-empty entry can match it.
		passwd6=sharedpreferences.getString("getpwd", null);
		loginhome1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String passwd1=loginpwd.getText().toString().trim();
				if(passwd1.equals(""))
				{
					loginpwd.setError("Please enter password");
				}
				else if(!passwd1.equals(passwd6))
				{
					loginpwd.setError("Please enter correct password");
				}
				else
				{
					Intent i=new Intent(getApplicationContext(),OptionsActivity.class);
					startActivity(i);
				}
			}
		});
		forgothome1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getApplicationContext(),RecoverypwdActivity.class);
				startActivity(i);
			}
		});
	}
}
