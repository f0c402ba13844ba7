// Stand-in for the cocos2d-android engine: a node of the scene graph with children, a transform,
// timers and actions. Timers and actions run only while the node is in the running scene.
package org.cocos2d.nodes;

import android.view.MotionEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private CCNode parent;
	private int zOrder;
	private int tag = -1;
	private CGPoint position = CGPoint.ccp(0, 0);
	private CGPoint anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	private CGSize contentSize = CGSize.make(0, 0);
	private float scaleX = 1, scaleY = 1, rotation;
	private boolean visible = true;
	/** Whether the position names the anchor point (sprites) rather than the lower-left corner (layers, scenes). */
	protected boolean isRelativeAnchorPoint = true;
	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();
	private final Map<String, Timer> timers = new LinkedHashMap<String, Timer>();

	private static class Timer {
		final Method method;
		final float interval;
		float elapsed;

		Timer(Method method, float interval) {
			this.method = method;
			this.interval = interval;
		}
	}

	// children

	public CCNode addChild(CCNode child) {
		return addChild(child, child.zOrder, child.tag);
	}

	public CCNode addChild(CCNode child, int z) {
		return addChild(child, z, child.tag);
	}

	public CCNode addChild(CCNode child, int z, int tag) {
		// A node that already has a parent is moved here, unlike cocos2d-android, which asserts it
		// has none.
		if (child.parent != null)
			child.parent.children.remove(child);
		child.zOrder = z;
		child.tag = tag;
		child.parent = this;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		children.add(i, child);
		return this;
	}

	/** Moves a child to another z-order; a node that is not yet a child is taken in. */
	public void reorderChild(CCNode child, int z) {
		addChild(child, z, child.tag);
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || child.parent != this)
			return;
		children.remove(child);
		child.parent = null;
		if (cleanup)
			child.cleanup();
	}

	public void removeChildByTag(int tag, boolean cleanup) {
		removeChild(getChildByTag(tag), cleanup);
	}

	public CCNode getChildByTag(int tag) {
		for (CCNode child : children)
			if (child.tag == tag)
				return child;
		return null;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	/** Stops the actions and timers of this node and of all below it. */
	public void cleanup() {
		stopAllActions();
		timers.clear();
		for (CCNode child : children)
			child.cleanup();
	}

	// properties

	public void setPosition(CGPoint p) {
		position = CGPoint.ccp(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setScale(float s) {
		scaleX = s;
		scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	public void setAnchorPoint(CGPoint p) {
		anchorPoint = CGPoint.ccp(p.x, p.y);
	}

	public CGPoint getAnchorPoint() {
		return CGPoint.ccp(anchorPoint.x, anchorPoint.y);
	}

	public void setContentSize(CGSize s) {
		contentSize = CGSize.make(s.width, s.height);
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	public void setTag(int t) {
		tag = t;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	// coordinates

	/** Turns a point of the scene into this node's own space (its lower-left corner at the origin). */
	public CGPoint convertToNodeSpace(CGPoint world) {
		CGPoint p = parent == null ? world : parent.convertToNodeSpace(world);
		float x = p.x - position.x, y = p.y - position.y;
		double a = Math.toRadians(rotation);
		float rx = (float) (x * Math.cos(a) - y * Math.sin(a));
		float ry = (float) (x * Math.sin(a) + y * Math.cos(a));
		x = rx / scaleX;
		y = ry / scaleY;
		if (isRelativeAnchorPoint) {
			x += anchorPoint.x * contentSize.width;
			y += anchorPoint.y * contentSize.height;
		}
		return CGPoint.ccp(x, y);
	}

	/** The touch point in this node's own space, measured from its anchor point. */
	public CGPoint convertTouchToNodeSpaceAR(MotionEvent event) {
		CGPoint p = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY())));
		return CGPoint.ccp(p.x - anchorPoint.x * contentSize.width, p.y - anchorPoint.y * contentSize.height);
	}

	/** Whether the node hangs in the scene that runs now. */
	public boolean isRunning() {
		CCNode n = this;
		while (n.parent != null)
			n = n.parent;
		return n == CCDirector.sharedDirector().runningScene();
	}

	// actions

	public CCAction runAction(CCAction action) {
		action.start(this);
		actions.add(action);
		return action;
	}

	public void stopAllActions() {
		actions.clear();
	}

	void stepActions(float dt) {
		for (CCAction action : new ArrayList<CCAction>(actions))
			if (actions.contains(action) && action.step(dt) >= 0)
				actions.remove(action);
	}

	// timers

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	/** Calls the public method selector(float dt) every interval seconds (every frame for 0) until unscheduled. */
	public void schedule(String selector, float interval) {
		timers.put(selector, new Timer(Selector.find(this, selector, float.class), interval));
	}

	public void unschedule(String selector) {
		timers.remove(selector);
	}

	void stepTimers(float dt) {
		for (Map.Entry<String, Timer> e : new ArrayList<Map.Entry<String, Timer>>(timers.entrySet())) {
			Timer t = e.getValue();
			if (timers.get(e.getKey()) != t)
				continue;
			t.elapsed += dt;
			if (t.elapsed >= t.interval) {
				float elapsed = t.elapsed;
				t.elapsed = 0;
				Selector.call(t.method, this, elapsed);
			}
		}
	}

	/** Adds this node and every node below it, in drawing order, to the list. */
	void collect(List<CCNode> out) {
		out.add(this);
		for (CCNode child : new ArrayList<CCNode>(children))
			child.collect(out);
	}
}
