// Stand-in for the cocos2d-android engine: a menu item shown by one sprite, and by another while pressed.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
	private final CCSprite normalImage, selectedImage;

	private CCMenuItemImage(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(target, selector);
		normalImage = normal;
		selectedImage = selected;
		setContentSize(normal.getContentSize());
		for (CCSprite image : new CCSprite[] { selected, normal }) {
			image.setPosition(getContentSize().width / 2, getContentSize().height / 2);
			addChild(image);
		}
		selected.setVisible(false);
	}

	public static CCMenuItemImage item(CCSprite normal, CCSprite selected) {
		return new CCMenuItemImage(normal, selected, null, null);
	}

	public static CCMenuItemImage item(CCSprite normal, CCSprite selected, Object target, String selector) {
		return new CCMenuItemImage(normal, selected, target, selector);
	}

	@Override
	public void selected() {
		normalImage.setVisible(false);
		selectedImage.setVisible(true);
	}

	@Override
	public void unselected() {
		normalImage.setVisible(true);
		selectedImage.setVisible(false);
	}
}
