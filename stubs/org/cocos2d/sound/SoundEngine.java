// Stand-in for the cocos2d-android engine: the sound engine. Music goes to Android's MediaPlayer,
// effects to Android's SoundPool, each at the volume set here.
package org.cocos2d.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundEngine {
	private static final SoundEngine engine = new SoundEngine();
	private float soundsVolume = 1, effectsVolume = 1;
	private MediaPlayer music;
	private SoundPool effects;
	private final SparseIntArray effectIds = new SparseIntArray();

	public static SoundEngine sharedEngine() {
		return engine;
	}

	public synchronized void setSoundVolume(float volume) {
		soundsVolume = volume;
		if (music != null)
			music.setVolume(volume, volume);
	}

	public float getSoundsVolume() {
		return soundsVolume;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public float getEffectsVolume() {
		return effectsVolume;
	}

	/** Plays a music resource in place of the one playing. */
	public synchronized void playSound(Context context, int resId, boolean loop) {
		if (music != null)
			music.release();
		music = null;
		music = MediaPlayer.create(context, resId);
		if (music == null)
			return;
		music.setLooping(loop);
		music.setVolume(soundsVolume, soundsVolume);
		music.start();
	}

	public synchronized void pauseSound() {
		if (music != null && music.isPlaying())
			music.pause();
	}

	public synchronized void resumeSound() {
		if (music != null)
			music.start();
	}

	/** Plays an effect resource once; its first play waits until the pool has loaded it. */
	public synchronized void playEffect(Context context, final int resId) {
		if (effects == null) {
			effects = new SoundPool.Builder().setMaxStreams(4).build();
			effects.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				public void onLoadComplete(SoundPool pool, int sampleId, int status) {
					if (status == 0)
						pool.play(sampleId, effectsVolume, effectsVolume, 1, 0, 1);
				}
			});
		}
		int id = effectIds.get(resId);
		if (id == 0)
			effectIds.put(resId, effects.load(context, resId, 1));
		else
			effects.play(id, effectsVolume, effectsVolume, 1, 0, 1);
	}
}
