/*
 * Lets the user pick one of eleven avatar images for a player slot and records the choice in the
 * "Ibaloot" shared preferences. onCreate sizes the buttons from the display height and gives each
 * one a click handler. A handler stores its avatar id in Avatarname and then calls
 * SaveControlsData, which writes that id under a key chosen by CreatPlayerScene.ButtonID, starts
 * CreatPlayerScene and finishes this activity. The back button and the back key also return to
 * CreatPlayerScene, but they save nothing.
 */
package Dradevo.Applications.Ibaloot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TableRow;

public class SelectAvatar extends Activity{
	
	/**
	 * The eleven avatar buttons are each bound to one avatar id in onCreate; btnBack leaves the
	 * screen without saving.
	 */
	ImageButton pIm1, pIm2,pIm3, pIm4, pIm5, pIm6, pIm7, pIm8, pIm9, pIm10, pIm11, btnBack;
	/**
	 * Set to this activity in onCreate and used as the Context for preferences and intents, so it
	 * is null until onCreate runs.
	 */
	Context _cocos2dContext; 
	/**
	 * A click handler writes this just before SaveControlsData reads it, so the assignment must
	 * come before the call.
	 */
	String Avatarname; 
	
	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			setContentView(R.layout.select_avatar);
			
			_cocos2dContext = this; 
			Display display = getWindowManager().getDefaultDisplay(); 

			pIm1 = (ImageButton) findViewById(R.id.pIm1); 
			pIm2 = (ImageButton) findViewById(R.id.pIm2); 
			pIm3 = (ImageButton) findViewById(R.id.pIm3); 
			pIm4 = (ImageButton) findViewById(R.id.pIm4); 
			pIm5 = (ImageButton) findViewById(R.id.pIm5); 
			pIm6 = (ImageButton) findViewById(R.id.pIm6); 
			pIm7 = (ImageButton) findViewById(R.id.pIm7); 
			pIm8 = (ImageButton) findViewById(R.id.pIm8); 
			pIm9 = (ImageButton) findViewById(R.id.pIm9);
			pIm10 = (ImageButton) findViewById(R.id.pIm10); 
			pIm11 = (ImageButton) findViewById(R.id.pIm11); 
			btnBack = (ImageButton) findViewById(R.id.btnBack); 
			
			// All sizes scale with the display height. At a height of 720 the back button is 120
			// by 60, with a top margin of 36 and a bottom margin of 60.
			TableRow.LayoutParams  backButton = new  TableRow.LayoutParams(display.getHeight()/6, display.getHeight()/12);
			 backButton.setMargins(0, display.getHeight()/20, 0, display.getHeight()/12);
			btnBack.setLayoutParams(backButton);
			
			// One params object is shared by pIm1, pIm5 and pIm9, so they get the same size: 120
			// by 120 at height 720, with no margins.
			TableRow.LayoutParams  rowParams1 = new  TableRow.LayoutParams(display.getHeight()/6, display.getHeight()/6);
			rowParams1.setMargins(0, 0, 0, 0);
			pIm1.setLayoutParams(rowParams1); 
			pIm5.setLayoutParams(rowParams1);
			pIm9.setLayoutParams(rowParams1);
			
			// Shared by the other eight buttons. At height 720 each one is 120 square, with a left
			// margin of 144 and a bottom margin of 80.
			TableRow.LayoutParams  rowParams2 = new  TableRow.LayoutParams(display.getHeight()/6, display.getHeight()/6);
			rowParams2.setMargins(display.getHeight()/5, 0, 0, display.getHeight()/9);
			pIm2.setLayoutParams(rowParams2); 
			pIm3.setLayoutParams(rowParams2);
			pIm4.setLayoutParams(rowParams2);
			pIm6.setLayoutParams(rowParams2); 
			pIm7.setLayoutParams(rowParams2);
			pIm8.setLayoutParams(rowParams2);
			pIm10.setLayoutParams(rowParams2); 
			pIm11.setLayoutParams(rowParams2);
			
			// Gives the first avatar the initial focus, so key navigation starts there.
			pIm1.requestFocus(); 
			
			// Every handler below follows the same order: set Avatarname, then call
			// SaveControlsData, which saves the choice and closes the screen.
			pIm1.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar01" ; 
                	SaveControlsData();
                }
            });
			pIm2.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar02" ; 
                	SaveControlsData();
                }
            });
			pIm3.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar03" ; 
                	SaveControlsData();
                }
            });
			pIm4.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar04" ; 
                	SaveControlsData();
                }
            });
			pIm5.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar05" ; 
                	SaveControlsData();
                }
            });
			pIm6.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar06" ; 
                	SaveControlsData();
                }
            });
			pIm7.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar07" ; 
                	SaveControlsData();
                }
            });
			pIm8.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar08" ; 
                	SaveControlsData();
                }
            });
			pIm9.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar09" ; 
                	SaveControlsData();
                }
            });
			pIm10.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar10" ; 
                	SaveControlsData();
                }
            });
			pIm11.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	Avatarname = "avatar11" ; 
                	SaveControlsData();
                }
            });
			
			btnBack.setOnClickListener(new View.OnClickListener() {
				
                @Override
                public void onClick(View arg0) {
                	// Returns to player creation without touching the preferences. finish does not
                	// end this method, so startActivity still runs after it.
                	Intent myIntent = new Intent(_cocos2dContext,CreatPlayerScene.class);
                	finish();
                	startActivity(myIntent); 
                }
            });
			
		}
	/**
	 * Writes Avatarname under p1Im, p2Im or p3Im when CreatPlayerScene.ButtonID is, under ==, the
	 * literal Player1Im, Player2Im or Player3Im. Any other value goes to p4Im. commit stores the
	 * value before CreatPlayerScene is started.
	 */
	void SaveControlsData()
    {
    	SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", 0); 
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		if (CreatPlayerScene.ButtonID == "Player1Im") {
			prefsEditor.putString("p1Im", Avatarname);
		} else if (CreatPlayerScene.ButtonID == "Player2Im") {
			prefsEditor.putString("p2Im", Avatarname);
		} else if (CreatPlayerScene.ButtonID == "Player3Im") {
			prefsEditor.putString("p3Im", Avatarname);
		} else {
			prefsEditor.putString("p4Im", Avatarname);
		}
    	prefsEditor.commit();
    	
    	Intent myIntent = new Intent(_cocos2dContext,CreatPlayerScene.class);
    	startActivity(myIntent); 
    	finish(); 	   	
    }
	/**
	 * Replaces the default back handling with an explicit start of CreatPlayerScene followed by
	 * finish, the same as the back button.
	 */
	@Override
    public void onBackPressed() {
		Intent myIntent = new Intent(_cocos2dContext,CreatPlayerScene.class);
    	startActivity(myIntent); 
    	finish();   // To close the opened activity
	    return;
    } 
	@Override
	public void onStart(){
		super.onStart(); 
	}
	/**
	 * Asks the runtime to run pending finalizers before the normal teardown.
	 */
	@Override
    protected void onDestroy() {
            System.runFinalization();
            super.onDestroy();
    }
	
	@Override
	public void onPause(){
		super.onPause(); 
		
	}
	@Override
	public void onResume(){
		super.onResume(); 
	
	}
	@Override
	public void onStop(){
		super.onStop(); 
	}
	
}
