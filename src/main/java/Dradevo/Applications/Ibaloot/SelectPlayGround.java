/*
 * Shows a gallery of play-ground images. When one is tapped, it stores the matching background
 * name in the "Ibaloot" preferences and opens LoadingActivity. The back key returns to
 * CreatPlayerScene instead.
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
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;

import org.cocos2d.nodes.CCDirector;

public class SelectPlayGround extends Activity {
	
	ImageButton btnPlayer1Avatar,btnContinue ,btnPlayer2Avatar,btnPlayer3Avatar,btnPlayer4Avatar ; 
	Context _cocos2dContext = null; 
	
	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	       
	        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	        setContentView(R.layout.select_play_ground);
	        
	       
	        _cocos2dContext = this; 
	        
	        Gallery gallery = (Gallery) findViewById(R.id.gallery);
	        
	        // The display comes from the activity held by the cocos2d director, not from this one,
	        // so the director must already hold an activity. Spacing is the height divided by 4.5:
	        // 160 pixels at a height of 720.
	        Display display = CCDirector.sharedDirector().getActivity().getWindowManager().getDefaultDisplay(); 
	        gallery.setSpacing((int) (display.getHeight()/4.5));
	        gallery.setAdapter(new ImageAdapter(this));
	       
	        
	        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	
					
					SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", 0); 
		        	   // Retrieve an editor to modify the shared preferences.
		        	SharedPreferences.Editor prefsEditor = myPrefs.edit();
	        	   
	        	    
	        	    // Gallery positions do not map in order: 0 stores start2, 1 stores start1 and
	        	    // 2 stores start3. Any other position writes nothing, but the commit and the
	        	    // move to LoadingActivity still happen.
	        	    if (position == 1) {
	        	    	prefsEditor.putString("backgroundScene", "start1");
					} else if (position == 0) {
		               prefsEditor.putString("backgroundScene", "start2");
					} else if (position == 2) {
		               prefsEditor.putString("backgroundScene", "start3");
					}
	        	   
	        	   
	        	   prefsEditor.commit();
	        	   Intent myIntent = new Intent(_cocos2dContext,LoadingActivity.class);
	        	   startActivity(myIntent);
				   finish(); 
 	  
	            }
	        });
	        
	    }
	 
	void SaveControlsData()
    {
	   	
    }
	 /**
	  * Starts CreatPlayerScene and closes this screen without storing a background.
	  */
	 @Override
	    public void onBackPressed() {
		 Intent myIntent = new Intent(_cocos2dContext,CreatPlayerScene.class);
    	 startActivity(myIntent); 
    	 finish();   // To close the opened activity
	        return;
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
		
		@Override
	    protected void onDestroy() {
	            System.runFinalization();
	            super.onDestroy();
	    }
 }
