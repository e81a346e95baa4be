/*
 * Sends the stored password by SMS to the stored phone number. onCreate reads the password
 * ("getpwd") and the number ("mob1Key") from the shared preferences and shows the number's last
 * four characters in the on-screen note. Tapping the button opens a confirmation dialog. OK sends
 * the text when both values exist and then shows a success dialog; otherwise it shows a "no
 * contacts" dialog. Either dialog's OK opens LoginActivity, and Cancel only dismisses.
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
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class RecoverypwdActivity extends ActionBarActivity {
    Context cntx;
    TextView tv;
    String value;
    String m11;
    String last4="";
    String phone_Num1;
    String passwd3;
	 Button sms;
	 public static final String MyPREFERENCES = "onexmobile" ;
	  
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.recoverypwd);
        cntx=getApplicationContext();
        sms=findViewById(R.id.smssend);
        tv=findViewById(R.id.textView2);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#53ab3a")));
        SharedPreferences prefs=cntx.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
	       value=prefs.getString("recoverypwd", "444");
	       passwd3=prefs.getString("getpwd", null);
	       // Null when no number has been saved under this key.
	       phone_Num1=prefs.getString("mob1Key", null);
	       try {
	       // Keeps the last four characters, e.g. "9876543210" gives "3210". A null number or one
	       // shorter than four characters throws, the exception is ignored, and last4 stays "", so
	       // the messages show only the mask.
	       last4=phone_Num1.substring(phone_Num1.length() - 4, phone_Num1.length());
	       }catch(Exception e)
	       {
	    	   
	       }
	      tv.setText("Note: This application will send the SMS for password recovery. Password will send to XXXXXX"+last4+"  Standard SMS Charges apply as per your network plan.");
	      sms.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) { 
					
					// The user confirms first because sending costs a standard SMS.
					AlertDialog al3=new AlertDialog.Builder(RecoverypwdActivity.this).create();
					al3.setTitle("Send SMS");
					al3.setMessage("Password will send to XXXXXX"+last4+"  Standard SMS Charges apply as per your network plan.");
					al3.setButton("OK", new DialogInterface.OnClickListener() {
						 
					@Override
                  public void onClick(DialogInterface dialog, int which) {
                	  SmsManager smsManager = SmsManager.getDefault();
                	    // Both the number and the password are needed; if either is missing, the
                	    // "no contacts" dialog appears instead of sending.
                	    if(phone_Num1!=null&&passwd3!=null)
                	    {
	                		 try{
		    					 // With null sent and delivery intents no delivery result comes
		    					 // back, so the success dialog means only that this call did not
		    					 // throw.
		    					 smsManager.sendTextMessage(phone_Num1, null,"Your password for Mobile Tracker : " +passwd3, null, null);
		    		          }
		                		catch(Exception e)
		                		{
		                			Toast.makeText(getApplicationContext(), "Sorry, the SMS could not be sent.", Toast.LENGTH_LONG).show();
		                			// Returning skips the success dialog and leaves the user on
		                			// this screen.
		                			return;
		                		}
	                		 AlertDialog al=new AlertDialog.Builder(RecoverypwdActivity.this).create();
									al.setTitle("Success");
									al.setMessage("Your Password has been sent successfully.please log into your account.");
									al.setButton("OK", new DialogInterface.OnClickListener() {
										
										@Override
					                    public void onClick(DialogInterface dialog, int which) {
					                		Intent i=new Intent(getApplicationContext(),LoginActivity.class);
					    	    	         startActivity(i);
					                    }
					                });
					                al.show();
							}		     
	                    else
	                    {
	                    	// This local hides the outer al3 inside the OK handler; it is a
	                    	// separate dialog shown after the confirmation closes.
	                    	AlertDialog al3=new AlertDialog.Builder(RecoverypwdActivity.this).create();
							al3.setMessage("Sorry, No contacts found in your account.");
							al3.setButton("OK", new DialogInterface.OnClickListener() {
								
								@Override
			                    public void onClick(DialogInterface dialog, int which) {
			                		Intent i=new Intent(getApplicationContext(),LoginActivity.class);
			    	    	         startActivity(i);
			                    }
			                });
			                al3.show();
	                    }
                }
            });
					// Negative button; it only dismisses, so nothing is sent and the screen stays.
					al3.setButton2("Cancel", new DialogInterface.OnClickListener() {
						
			                    @Override
			                    public void onClick(DialogInterface dialog, int which) {
			                        dialog.dismiss();
			                    }
			                });
			                al3.show();
 
				}
				});
	}
	@Override
	public void onBackPressed() {
		// The default back action finishes this activity before LoginActivity is started.
		super.onBackPressed();
         
    	Intent i= new Intent(getApplicationContext(), LoginActivity.class);
   	 startActivity(i);
	}

	
}
