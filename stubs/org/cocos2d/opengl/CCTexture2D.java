// Stand-in for the cocos2d-android engine: a texture that keeps only the size of its image.
package org.cocos2d.opengl;

import android.graphics.Bitmap;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
	private float width, height;

	public void initWithImage(Bitmap image) {
		width = image.getWidth();
		height = image.getHeight();
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public CGSize getContentSize() {
		return CGSize.make(width, height);
	}

	/**
	 * Empty here; cocos2d-android sets nearest-pixel filtering.
	 */
	public void setAliasTexParameters() {
	}
}
