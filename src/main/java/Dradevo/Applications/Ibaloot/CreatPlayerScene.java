/*
 * Lets the user name four players and open an avatar picker for each one, then move on to choosing
 * a playground. Names and avatar choices live in the private "Ibaloot" preferences.
 * SaveControlsData writes the four names, and GetControlsData fills the fields and avatar buttons
 * from them, using built-in defaults when a key is absent. Every button path saves first, then
 * starts the next activity and finishes this one, so typed names survive the screen closing. The
 * static ButtonID records which avatar slot was tapped.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

public class CreatPlayerScene extends Activity{

	TableLayout tlayout;

	EditText txtPlayer1Name;
	EditText txtPlayer2Name;
	EditText txtPlayer3Name;
	EditText txtPlayer4Name;
	ImageButton btnPlayer1Avatar;
	ImageButton btnPlayer2Avatar;
	ImageButton btnPlayer3Avatar;
	ImageButton btnPlayer4Avatar;
	ImageButton btnContinue;
 
	Context _cocos2dContext;
	
	/**
	 * Static, so its value outlives this activity instance after finish; it holds the view id name
	 * of the tapped avatar button.
	 */
	public static String ButtonID;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the soft keyboard hidden when the window first shows.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
		setContentView(R.layout.names);
		Display display = getWindowManager().getDefaultDisplay(); 
		
		_cocos2dContext = this;
		
		btnPlayer1Avatar = (ImageButton) findViewById(R.id.Player1Im);
		btnPlayer2Avatar = (ImageButton) findViewById(R.id.Player2Im);
		btnPlayer3Avatar = (ImageButton) findViewById(R.id.Player3Im);
		btnPlayer4Avatar = (ImageButton) findViewById(R.id.Player4Im);
		txtPlayer1Name=(EditText) findViewById(R.id.txtPlayer1);
		txtPlayer2Name=(EditText) findViewById(R.id.txtPlayer2);
		txtPlayer3Name=(EditText) findViewById(R.id.txtPlayer3);
		txtPlayer4Name=(EditText) findViewById(R.id.txtPlayer4);
		btnContinue = (ImageButton) findViewById(R.id.btnContinue);
		
		// All sizes are fractions of the display height, so the layout scales with the screen; on
		// a 480-pixel-high display the continue button is 80×40 with a 24-pixel top margin.
		TableRow.LayoutParams Continue1Params = new TableRow.LayoutParams(display.getHeight()/6, display.getHeight()/12);
		Continue1Params.setMargins(0, display.getHeight()/20, 0, 0);
		btnContinue.setLayoutParams(Continue1Params);                
		
		TableRow.LayoutParams textPlayer1Params = new TableRow.LayoutParams(display.getHeight()/4, display.getHeight()/15);
		// Players 1 and 3 share a top margin but differ in right margin. At 480 pixels the fields
		// are 120×32, the top margin is 137, and the right margins are 160 and 68.
		textPlayer1Params.setMargins(0, (int) (display.getHeight()/3.5), display.getHeight()/3, 0);
		txtPlayer1Name.setLayoutParams(textPlayer1Params); 
		
		TableRow.LayoutParams textPlayer3Params = new TableRow.LayoutParams(display.getHeight()/4, display.getHeight()/15);
		textPlayer3Params.setMargins(0, (int) (display.getHeight()/3.5), display.getHeight()/7, 0);
		txtPlayer3Name.setLayoutParams(textPlayer3Params);
		
		TableRow.LayoutParams textPlayer2Params = new TableRow.LayoutParams(display.getHeight()/4, display.getHeight()/15);
		textPlayer2Params.setMargins(0, display.getHeight()/6, display.getHeight()/3, 0);
		txtPlayer2Name.setLayoutParams(textPlayer2Params);
		
		TableRow.LayoutParams textPlayer4Params = new TableRow.LayoutParams(display.getHeight()/4, display.getHeight()/15);
		textPlayer4Params.setMargins(0, display.getHeight()/6, display.getHeight()/7, 0);
		txtPlayer4Name.setLayoutParams(textPlayer4Params);
		
		TableRow.LayoutParams Imageplayer1Params = new TableRow.LayoutParams(display.getHeight()/6, display.getHeight()/6);
		Imageplayer1Params.setMargins(0, (int) (display.getHeight()/4.5), display.getHeight()/13, 0);
		btnPlayer1Avatar.setLayoutParams(Imageplayer1Params);
		// One LayoutParams object serves two buttons, so both get the same size and margins: 80×80
		// with a 106 top margin and a 36 right margin at 480 pixels.
		btnPlayer3Avatar.setLayoutParams(Imageplayer1Params);
		
		TableRow.LayoutParams Imageplayer2Params = new TableRow.LayoutParams(display.getHeight()/6, display.getHeight()/6);
		Imageplayer2Params.setMargins(0, display.getHeight()/8, display.getHeight()/13, 0);
		btnPlayer2Avatar.setLayoutParams(Imageplayer2Params);
		btnPlayer4Avatar.setLayoutParams(Imageplayer2Params);
		
		tlayout=(TableLayout)findViewById(R.id.tableLayout1);
		tlayout.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				// Tapping the table background pulls focus from the name fields and hides the
				// keyboard.
				tlayout.requestFocus();
				InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			}



		});
		txtPlayer1Name.setOnKeyListener(new KeyListner());
		txtPlayer1Name.setOnFocusChangeListener(new FocusChange());
		txtPlayer2Name.setOnKeyListener(new KeyListner());
		txtPlayer2Name.setOnFocusChangeListener(new FocusChange());
		txtPlayer3Name.setOnKeyListener(new KeyListner());
		txtPlayer3Name.setOnFocusChangeListener(new FocusChange());
		txtPlayer4Name.setOnKeyListener(new KeyListner());
		txtPlayer4Name.setOnFocusChangeListener(new FocusChange());

		// Starting focus on the first avatar button keeps it off the name fields.
		btnPlayer1Avatar.requestFocus();

		btnPlayer1Avatar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				// Names are saved before leaving because finish destroys this activity along with
				// any unsaved field contents.
				SaveControlsData();
				// ButtonID is set to the view id name of this button so the slot being edited is
				// known after this activity ends.
				ButtonID = "Player1Im";
				Intent myIntent = new Intent(_cocos2dContext, SelectAvatar.class);
				startActivity(myIntent);
				finish();
				
			}
		});
		
		btnPlayer2Avatar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				SaveControlsData();
				ButtonID = "Player2Im";
				Intent myIntent = new Intent(_cocos2dContext, SelectAvatar.class);
				startActivity(myIntent);
				finish();
				
			}
		});
		
		btnPlayer3Avatar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				SaveControlsData();
				ButtonID = "Player3Im";
				Intent myIntent = new Intent(_cocos2dContext, SelectAvatar.class);
				startActivity(myIntent);
				finish();
				
			}
		});
		
		btnPlayer4Avatar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				SaveControlsData();
				ButtonID = "Player4Im";
				Intent myIntent = new Intent(_cocos2dContext, SelectAvatar.class);
				startActivity(myIntent);
				finish();
				
			}
		});
		
		btnContinue.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				SaveControlsData();

				// Continue saves the same way but leaves ButtonID unchanged.
				Intent myIntent = new Intent(_cocos2dContext, 	SelectPlayGround.class);
				startActivity(myIntent);

				finish();
			}
		});

		// Loaded last, once every view reference has been looked up.
		GetControlsData();
		
	}
	void SaveControlsData(){

		SharedPreferences myPrefs ;
		
		myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot",MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit(); 
		// An empty field is stored as null, which GetControlsData treats as missing and replaces
		// with the default name.
		if (txtPlayer1Name.length() == 0)
			prefsEditor.putString("player1", null);	
		else
			prefsEditor.putString("player1", "" + txtPlayer1Name.getText());

		if (txtPlayer2Name.length() == 0)
			prefsEditor.putString("player2", null);	
		else
			prefsEditor.putString("player2", "" + txtPlayer2Name.getText());

		if (txtPlayer3Name.length() == 0)
			prefsEditor.putString("player3", null);	
		else
			prefsEditor.putString("player3", "" + txtPlayer3Name.getText());

		if (txtPlayer4Name.length() == 0)
			prefsEditor.putString("player4", null);	
		else
			prefsEditor.putString("player4", ""+txtPlayer4Name.getText());


		// commit writes synchronously, so the names are stored before the next activity starts.
		prefsEditor.commit();

	}
	void GetControlsData(){
		
		SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot",MODE_PRIVATE);
		int resID;

		String P1 = myPrefs.getString("player1" ,null);
		// A missing name falls back to a fixed default for that seat.
		if (P1 == null)
			txtPlayer1Name.setText("انا");


		else
			txtPlayer1Name.setText(P1);

		String P2= myPrefs.getString("player2" ,null);
		if (P2 == null)
			txtPlayer2Name.setText("وليد");


		else
			txtPlayer2Name.setText(P2);

		String P3= myPrefs.getString("player3" ,null);
		if (P3 == null)
			txtPlayer3Name.setText("سعود");


		else
			txtPlayer3Name.setText(P3);

		String P4= myPrefs.getString("player4" ,null);
		if (P4 == null)
			txtPlayer4Name.setText("بدر");


		else
			txtPlayer4Name.setText(P4);
		
		// Avatar choices are read from p1Im to p4Im as drawable resource names and are never
		// written in this class; absent keys fall back to avatar01 to avatar04.
		String P1Im = myPrefs.getString("p1Im" ,null);
		if (P1Im == null)
			btnPlayer1Avatar.setImageResource(R.drawable.avatar01);
		else
		{
		ImageView defaultim = new ImageView(_cocos2dContext);
		// The stored name is resolved at run time to a drawable id within the app package.
		resID = defaultim.getResources().getIdentifier(P1Im, "drawable", "Dradevo.Applications.Ibaloot");
		btnPlayer1Avatar.setImageResource(resID);
		}
		
		String P2Im = myPrefs.getString("p2Im" ,null);
		if (P2Im == null)
			btnPlayer2Avatar.setImageResource(R.drawable.avatar02);
		else
		{
			ImageView defaultim = new ImageView(_cocos2dContext);
			resID = defaultim.getResources().getIdentifier(P2Im, "drawable", "Dradevo.Applications.Ibaloot");
			btnPlayer2Avatar.setImageResource(resID);	
		}
		
		String P3Im = myPrefs.getString("p3Im" ,null);
		if (P3Im == null)
			btnPlayer3Avatar.setImageResource(R.drawable.avatar03);
		else
		{
			ImageView defaultim = new ImageView(_cocos2dContext);
			resID = defaultim.getResources().getIdentifier(P3Im, "drawable", "Dradevo.Applications.Ibaloot");
			btnPlayer3Avatar.setImageResource(resID);
		}
		
		
		String P4Im = myPrefs.getString("p4Im" ,null);
		if (P4Im == null)
			btnPlayer4Avatar.setImageResource(R.drawable.avatar04);
		else
		{
			ImageView defaultim = new ImageView(_cocos2dContext);
			resID = defaultim.getResources().getIdentifier(P4Im, "drawable", "Dradevo.Applications.Ibaloot");
			btnPlayer4Avatar.setImageResource(resID);
		}

	}
	
	/**
	 * Back leads to GoToMenuScene instead of the previous activity, and does not save the typed
	 * names.
	 */
	public void onBackPressed(){
		
		Intent myIntent = new Intent(_cocos2dContext, 	GoToMenuScene.class);
		startActivity(myIntent);
		finish();
		
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}
	@Override
	public void onPause()
	{
		super.onPause();
		
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
	}
	@Override
	public void onStop()
	{
		super.onStop();
		
	}
	protected void onDestroy(){
		// Runs pending finalizers before the activity is torn down.
		System.runFinalization();
		super.onDestroy();
	}
}
