package Dradevo.Applications.Ibaloot;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The four cocos2d activities differ only in the scene they run: each gives the director a fresh
 * CCGLSurfaceView as its content view and runs its scene there.
 */
public abstract class CocosActivity extends Activity {

	/**
	 * Called once per onCreate, after the director is attached to the new view, so it should build
	 * a new scene each time.
	 */
	abstract CCScene scene();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);

		// The director must hold this activity before the scene is built, because the layers read
		// CCDirector.sharedDirector().getActivity() as they are made.
		CCDirector.sharedDirector().attachInView(view);
		CCDirector.sharedDirector().runWithScene(scene());
	}
}
