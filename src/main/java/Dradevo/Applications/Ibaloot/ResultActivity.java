package Dradevo.Applications.Ibaloot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows what GameScene.totalScoring stored for the blue team (pids 1 and 3) and the red team (2
 * and 4), then goes on to the next game, or to the launcher once the match is over.
 */
public class ResultActivity extends Activity {

	Context _cocos2dContext;
	Button btnNext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		_cocos2dContext = this;

		SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", MODE_PRIVATE);
		// Each view's id is the key it shows.
		int[] ids = { R.id.blueSummary, R.id.redSummary, R.id.BlueProject, R.id.RedProject,
				R.id.BlueGround, R.id.RedGround, R.id.totalBlue, R.id.totalRed,
				R.id.gameSceneStateblue, R.id.gameSceneState };
		// keys[i] fills the view ids[i], so both arrays must keep the same length and order; a key
		// never saved shows "0".
		String[] keys = { "blueSummary", "redSummary", "BlueProject", "RedProject",
				"BlueGround", "RedGround", "totalBlue", "totalRed",
				"gameSceneStateblue", "gameSceneState" };
		for (int i = 0; i < ids.length; i++) {
			((TextView) findViewById(ids[i])).setText(myPrefs.getString(keys[i], "0"));
		}

		btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				SharedPreferences myPrefs = _cocos2dContext.getSharedPreferences("Ibaloot", MODE_PRIVATE);
				// A missing score reads as 0, so a fresh install always goes on to
				// LoadingActivity.
				int blueGross = Integer.parseInt(myPrefs.getString("gameSceneStateblue", "0"));
				int redGross = Integer.parseInt(myPrefs.getString("gameSceneState", "0"));
				Intent myIntent;
				// 152 ends the match: the launcher's splash (Intro) zeroes the totals.
				if (blueGross >= 152 || redGross >= 152)
					myIntent = new Intent(_cocos2dContext, IbalootActivity.class);
				else
					myIntent = new Intent(_cocos2dContext, LoadingActivity.class);
				// Finishing after the start keeps these results off the back stack.
				startActivity(myIntent);
				finish();
			}
		});
	}
}
