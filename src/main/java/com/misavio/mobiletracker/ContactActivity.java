/*
 * Stores one mobile number in the app's private preferences and then opens the options screen. A
 * click on the save button reads the field, trims it and either marks the field with an error or
 * writes the number under Mobno1 in the "onexmobile" file, the same file LoginActivity reads its
 * password from.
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

public class ContactActivity extends ActionBarActivity {
	EditText mob1;
	Button savemob1;
	SharedPreferences sharedpreferences;
	SharedPreferences.Editor editor;
	public static final String MyPREFERENCES = "onexmobile" ;
	public static final String Mobno1 = "mob1Key";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);
		mob1=findViewById(R.id.mob1);
		savemob1=findViewById(R.id.savemob1);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#53ab3a")));
		sharedpreferences=getApplicationContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		// One editor is made here and reused by every click, so repeated saves overwrite the same
		// key.
		editor=sharedpreferences.edit();
		savemob1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String number=mob1.getText().toString().trim();
				// Because the text is trimmed first, a field holding only spaces counts as empty
				// and starts nothing.
				if(number.equals(""))
				{
					mob1.setError("Please enter mobile number");
				}
				else
				{
					editor.putString(Mobno1, number);
					// commit() writes before returning, so the number is already stored when
					// OptionsActivity starts.
					editor.commit();
					Intent i=new Intent(getApplicationContext(),OptionsActivity.class);
					startActivity(i);
				}
			}
		});
	}
}
