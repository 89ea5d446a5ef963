/*
 * Plays a semicolon-separated script of steps against one built activity, in order, handing each
 * step's words to the matching Device helper. After every step it prints only the "game" log lines
 * added since the previous step.
 */
package com.dalrobex.zombierushfull;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command: runs the game's activity on Robolectric, which stands in for the device,
 * and plays the steps of -Dsteps on it (see README), printing the game's log lines. Surefire
 * skips it in the test run: it is not named *Test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play{
	@Test
	public void play() throws Exception{
		if (System.getProperty("screen") != null) {
			// Qualifiers must be set before the activity is built below, or the screen setting
			// would not apply to it.
			RuntimeEnvironment.setQualifiers(System.getProperty("screen"));
		}
		// Gives every media source a 200 ms length and no preparation delay, so the game's players
		// can be prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		gxtkActivity activity = Robolectric.buildActivity(gxtkActivity.class).setup().get();
		int printed = 0;
		// With no steps set, the game just runs 60 frames. For example, "tap 100 200; wait 30"
		// gives two steps.
		for (String step : System.getProperty("steps", "wait 60").split(";")){
			String[] word = step.trim().split("\\s+");
			switch (word[0]){
				case "wait": Device.frames(Integer.parseInt(word[1])); break;
				case "tap": Device.touch(activity, Float.parseFloat(word[1]), Float.parseFloat(word[2]), 1); break;
				case "hold": Device.touch(activity, Float.parseFloat(word[1]), Float.parseFloat(word[2]), Integer.parseInt(word[3])); break;
				// A name such as BACK becomes KEYCODE_BACK.
				case "key": Device.key(activity, KeyEvent.keyCodeFromString("KEYCODE_" + word[1]), Integer.parseInt(word[2])); break;
				case "shot":
					// The target directory must already exist.
					try (FileOutputStream out = new FileOutputStream("target/" + word[1] + ".png")) {
						Device.screen(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
					}
					System.out.println("shot: target/" + word[1] + ".png");
					break;
				default: throw new IllegalArgumentException("unknown step: " + step);
			}
			List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("game");
			// printed carries over between steps, so each log line is printed once.
			for (; printed < log.size(); printed++){
				System.out.println("game: " + log.get(printed).msg);
			}
		}
		if (activity.isFinishing()) {
			System.out.println("The game has finished.");
		}
	}
}
