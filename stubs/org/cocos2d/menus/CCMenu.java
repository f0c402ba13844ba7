// Stand-in for the cocos2d-android engine: a layer of items that answers touches. Its position is
// where an item at (0, 0) sits; it starts at the window's centre.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCLayer {
	private CCMenuItem selectedItem;

	private CCMenu(CCMenuItem[] items) {
		setIsTouchEnabled(true);
		CGSize s = CCDirector.sharedDirector().winSize();
		setPosition(s.width / 2, s.height / 2);
		for (CCMenuItem item : items)
			addChild(item);
	}

	public static CCMenu menu(CCMenuItem... items) {
		return new CCMenu(items);
	}

	public void alignItemsVertically(float padding) {
		float height = -padding;
		for (CCNode item : getChildren())
			height += item.getContentSize().height * item.getScaleY() + padding;
		float y = height / 2;
		for (CCNode item : getChildren()) {
			float h = item.getContentSize().height * item.getScaleY();
			item.setPosition(0, y - h / 2);
			y -= h + padding;
		}
	}

	public void alignItemsHorizontally(float padding) {
		float width = -padding;
		for (CCNode item : getChildren())
			width += item.getContentSize().width * item.getScaleX() + padding;
		float x = -width / 2;
		for (CCNode item : getChildren()) {
			float w = item.getContentSize().width * item.getScaleX();
			item.setPosition(x + w / 2, 0);
			x += w + padding;
		}
	}

	/** The visible item under a point of the scene, hit-tested by its position, content size and scale. */
	private CCMenuItem itemAt(CGPoint p) {
		for (int i = getChildren().size() - 1; i >= 0; i--) {
			CCNode item = getChildren().get(i);
			CGPoint local = item.convertToNodeSpace(p);
			if (item.getVisible() && local.x >= 0 && local.y >= 0 && local.x <= item.getContentSize().width
					&& local.y <= item.getContentSize().height)
				return (CCMenuItem) item;
		}
		return null;
	}

	/** Keeps the touch when it starts on an item. */
	public boolean touchBegan(CGPoint p) {
		// The kept item stays selected while the touch moves, unlike cocos2d-android, which
		// reselects whichever item is under it.
		selectedItem = itemAt(p);
		if (selectedItem == null)
			return false;
		selectedItem.selected();
		return true;
	}

	/** Activates the kept item when the touch ends on it. */
	public void touchEnded(CGPoint p, boolean lifted) {
		CCMenuItem item = selectedItem;
		selectedItem = null;
		item.unselected();
		if (lifted && itemAt(p) == item)
			item.activate();
	}
}
