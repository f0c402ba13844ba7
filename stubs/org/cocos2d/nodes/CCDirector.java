// Stand-in for the cocos2d-android engine: the one director. It keeps the stack of scenes, moves
// time in frames posted to the main Looper, and hands the view's touches to the running scene.
// Nothing is drawn.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector director = new CCDirector();
	private static final long FRAME_MILLIS = 16;

	private Activity activity;
	private Handler handler;
	private long lastFrame;
	private boolean paused;
	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private CCMenu touchedMenu;

	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastFrame) / 1000f;
			lastFrame = now;
			handler.postDelayed(this, FRAME_MILLIS);
			if (!paused)
				tick(dt);
		}
	};

	public static CCDirector sharedDirector() {
		return director;
	}

	/** Takes the view (a CCGLSurfaceView) that shows the scenes, and its activity, and starts the frames. */
	public void attachInView(View view) {
		activity = (Activity) view.getContext();
		if (handler != null)
			handler.removeCallbacks(frame);
		handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		paused = false;
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Display metrics here, zero before attachInView; the engine gives its GL surface's size.
	 */
	public CGSize winSize() {
		if (activity == null)
			return CGSize.make(0, 0);
		DisplayMetrics m = activity.getResources().getDisplayMetrics();
		return CGSize.make(m.widthPixels, m.heightPixels);
	}

	public CGSize displaySize() {
		return winSize();
	}

	/**
	 * Does nothing here; the engine turns the device orientation to landscape.
	 */
	public void setLandscape(boolean landscape) {
	}

	/**
	 * Ignored here; the engine sets its 2D or 3D GL projection.
	 */
	public void setProjection(int projection) {
	}

	/** Turns a touch point (y down) into the scene's (y up). */
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, winSize().height - p.y);
	}

	// scenes

	public void runWithScene(CCScene scene) {
		scenes.clear();
		scenes.add(scene);
	}

	public void replaceScene(CCScene scene) {
		if (!scenes.isEmpty())
			scenes.remove(scenes.size() - 1);
		scenes.add(scene);
	}

	public void pushScene(CCScene scene) {
		scenes.add(scene);
	}

	public void popScene() {
		if (!scenes.isEmpty())
			scenes.remove(scenes.size() - 1);
	}

	public CCScene runningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	// time

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	private void tick(float dt) {
		CCScene scene = runningScene();
		if (scene == null)
			return;
		List<CCNode> nodes = new ArrayList<CCNode>();
		((CCNode) scene).collect(nodes);
		for (CCNode node : nodes)
			if (node.isRunning())
				node.stepTimers(dt);
		for (CCNode node : nodes)
			if (node.isRunning())
				node.stepActions(dt);
	}

	// touches

	/** Gives a touch to the menus of the running scene, top first, and else to its touch-enabled layers. */
	public boolean onTouchEvent(MotionEvent event) {
		CCScene scene = runningScene();
		if (scene == null)
			return false;
		int action = event.getActionMasked();
		CGPoint p = convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		List<CCNode> nodes = new ArrayList<CCNode>();
		collectVisible(scene, nodes);
		Collections.reverse(nodes);
		if (action == MotionEvent.ACTION_DOWN) {
			touchedMenu = null;
			for (CCNode node : nodes)
				if (node instanceof CCMenu && ((CCMenu) node).touchBegan(p)) {
					touchedMenu = (CCMenu) node;
					break;
				}
		}
		if (touchedMenu != null) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				touchedMenu.touchEnded(p, action == MotionEvent.ACTION_UP);
				touchedMenu = null;
			}
			return true;
		}
		for (CCNode node : nodes) {
			if (!(node instanceof CCLayer) || node instanceof CCMenu || !((CCLayer) node).isTouchEnabled())
				continue;
			CCLayer layer = (CCLayer) node;
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				layer.ccTouchesBegan(event);
				break;
			case MotionEvent.ACTION_MOVE:
				layer.ccTouchesMoved(event);
				break;
			case MotionEvent.ACTION_UP:
				layer.ccTouchesEnded(event);
				break;
			case MotionEvent.ACTION_CANCEL:
				layer.ccTouchesCancelled(event);
				break;
			}
		}
		return true;
	}

	private static void collectVisible(CCNode node, List<CCNode> out) {
		if (!node.getVisible())
			return;
		out.add(node);
		for (CCNode child : new ArrayList<CCNode>(node.getChildren()))
			collectVisible(child, out);
	}
}
