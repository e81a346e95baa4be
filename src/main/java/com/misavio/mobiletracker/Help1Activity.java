/*
 * Shows the first help screen, whose next button starts NewuserActivity; nothing is read or stored
 * here.
 */
package com.misavio.mobiletracker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

public class Help1Activity extends ActionBarActivity {
	Button next1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help1);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#53ab3a")));
		next1=findViewById(R.id.next1);
		next1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click starts a new NewuserActivity and leaves this screen where it is, so
				// going back returns to this help page.
				Intent i=new Intent(getApplicationContext(),NewuserActivity.class);
				startActivity(i);
			}
		});
	}
}
