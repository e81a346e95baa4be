/*
 * Creates the app password on the sign-up screen and stores it for the other screens to read.
 * onCreate loads a banner ad and an interstitial that shows itself once loaded, then wires the set
 * button. On each tap the two trimmed entries must both be non-empty, 3 to 8 characters long and
 * equal. The password is then written under "getpwd" in the "onexmobile" preferences, and the
 * confirmation dialog's OK opens ContactActivity. PasswordChangeActivity, RecoverypwdActivity and
 * SplashActivity read the same file and key.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class NewuserActivity extends ActionBarActivity{
	
	AdView adView;
	Context cntx;
	EditText editText1,editText2;
	Button button1,button2;
	TextView textView1,textView2,textView3,textView4;
	private InterstitialAd interstitial;
	SharedPreferences sharedpreferences;
	SharedPreferences.Editor editor;
	/**
	 * Preferences file name; every activity in this document opens the same file, so a value
	 * written here is what the others read back.
	 */
	public static final String MyPREFERENCES = "onexmobile" ;
	public static final String Mobno11 = "oldpwdKey1";
	String value;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  setContentView(R.layout.newuser);
		  try
		  {
		  // Ad failures are caught and ignored, so a missing view or a failed load leaves the form
		  // usable.
		  adView = this.findViewById(R.id.adView);
		  AdRequest adRequest = new AdRequest.Builder().build();
		  adView.loadAd(adRequest);
		  }
		  catch(Exception e)
		  {
			  
		  }
		    try {
				// The interstitial is built and its load starts here; if this throws, interstitial
				// stays null and the listener step below fails into its own empty catch.
				interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
				
				// Create ad request.
				AdRequest adRequest1 = new AdRequest.Builder().build();	
				interstitial.loadAd(adRequest1);
				
			} catch(Exception e) {
				 
			 }
			try {
				interstitial.setAdListener(new AdListener() {
				    @Override
				    public void onAdLoaded() {
				        // Shows the interstitial as soon as it loads, which can be while the user
				        // is still typing.
				        displayInterstitial();
				    }
				});
			}catch(Exception e) {
				
			}
		  
		cntx=getApplicationContext();
		button1=findViewById(R.id.setbtn1);
		
		// These locals hide the fields of the same name; the click listener reads only these.
		final EditText editText1 = findViewById(R.id.enterpwd);
		final EditText editText2 = findViewById(R.id.reenterpwd);
	     getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#53ab3a")));
	     sharedpreferences=cntx.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
	      editor=sharedpreferences.edit();
	      value=sharedpreferences.getString("getpwd", null);
		button1.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                  // Entries are trimmed, so surrounding spaces neither count toward the length
                  // limits nor get stored.
                  String passwd1 = editText1.getText().toString().trim();
                  String passwd2 = editText2.getText().toString().trim();
            	     	    // Only the first failing check sets an error. Both fields are tested
            	     	    // for emptiness before any length test. For example, "ab" with an
            	     	    // empty second field reports "Please enter password" on the second
            	     	    // field, not the length error on the first.
            	     	    if(passwd1.equals(""))
                         {        	
                       	  editText1.setError("Please enter password");
                       	  }
                         else if(passwd2.equals(""))
                         {
                       	  editText2.setError("Please enter password");  
                         }
                         else if(passwd1.length()<3)
                         {
                       	  editText1.setError("Enter minimum 3 letters");
                       	  }
                         else if(passwd2.length()<3)
                         {
                       	  editText2.setError("Enter minimum 3 letters");
                         }
                         else if(passwd1.length()>8)
                         {
                       	  editText1.setError("Enter only 8 letters");
                         }
                         else if(passwd2.length()>8)
                         {
                       	  editText2.setError("Enter only 8 letters");
                      	  }
                         else if(!passwd1.equals(passwd2))
                         {
                       	  editText2.setError("Please enter same password");
                         }
                         else
                         {
                       	  // Any earlier password is overwritten. commit() writes synchronously, so
                       	  // the key exists before the dialog appears, and SplashActivity uses it
                       	  // to choose the login screen on later starts.
                       	  editor.putString("getpwd", passwd1);
                       	  editor.commit();
                       	  AlertDialog al=new AlertDialog.Builder(NewuserActivity.this).create();
                             al.setTitle("Signup Completed");
                             al.setMessage("User Created successfully");
                             al.setButton("OK", new DialogInterface.OnClickListener() {
                                 
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     // Navigation waits for OK. This activity is not finished, so
                                     // it stays under ContactActivity.
                                     Intent i=new Intent(getApplicationContext(),ContactActivity.class);
                                     startActivity(i);
                                 }
                             });
                             al.show();
                     	  }
                         
                     }
		
            	});
			}

	  @Override
		public void onBackPressed()
		{
			finish();
		}
	  public void displayInterstitial() {
		  // Guard so show() is called only when the ad has finished loading.
		  if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
		}

}
