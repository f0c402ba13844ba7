// Stand-in for the cocos2d-android engine: a bar that shows a percentage of its texture.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;

/**
 * This stub draws nothing and only keeps the type, whereas cocos2d shows the set share of the
 * texture.
 */
public class CCProgressTimer extends CCNode {
	private int type;
	private float percentage;

	private CCProgressTimer(CCTexture2D texture) {
		setContentSize(texture.getContentSize());
	}

	public static CCProgressTimer progress(CCTexture2D texture) {
		return new CCProgressTimer(texture);
	}

	public void setType(int type) {
		this.type = type;
	}

	/** Held within 0 to 100. */
	public void setPercentage(float percentage) {
		this.percentage = Math.max(0, Math.min(100, percentage));
	}

	public float getPercentage() {
		return percentage;
	}
}
