/*
 * Shows a menu of two buttons that start PasswordChangeActivity and ContactActivity. Both start a
 * new screen and leave this one where it is, and neither passes any data.
 */
package com.misavio.mobiletracker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

public class OptionsActivity extends ActionBarActivity {
	Button changepwd,changecontact;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#53ab3a")));
		changepwd=findViewById(R.id.changepwd);
		changecontact=findViewById(R.id.changecontact);
		changepwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click makes a fresh intent, so the password screen starts anew every time
				// it is chosen.
				startActivity(new Intent(getApplicationContext(),PasswordChangeActivity.class));
			}
		});
		changecontact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),ContactActivity.class));
			}
		});
	}
}
