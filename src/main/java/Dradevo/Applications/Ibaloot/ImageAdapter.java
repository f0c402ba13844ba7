package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * SelectPlayGround's gallery: the three backgrounds in the order it stores them (position 0
 * start2, 1 start1, 2 start3).
 */
public class ImageAdapter extends BaseAdapter {

	Context _cocos2dContext;
	/**
	 * Gallery positions follow this array order, so reordering it changes which background each
	 * position shows.
	 */
	int[] images = { R.drawable.start2, R.drawable.start1, R.drawable.start3 };

	public ImageAdapter(Context c) {
		_cocos2dContext = c;
	}

	public int getCount() {
		return images.length;
	}

	public Object getItem(int position) {
		// Item and id are both the position, since the adapter holds nothing but resource ids.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(_cocos2dContext);
		image.setImageResource(images[position]);
		// Sized from the display height like the other screens; 3:2 like the backgrounds.
		Display display = ((WindowManager) _cocos2dContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// On a 480-high display each image is 360 by 240, whatever the display width.
		image.setLayoutParams(new Gallery.LayoutParams(display.getHeight() * 3 / 4,
				display.getHeight() / 2));
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		return image;
	}
}
