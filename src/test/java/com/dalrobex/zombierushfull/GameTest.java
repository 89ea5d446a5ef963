/*
 * Boots the real activity under Robolectric, taps and presses through Device, and checks the
 * results in bb_variables' globals, in bb_audio's channels and players, and in rendered pixels.
 * Each test starts one frame after setup, with the title screen showing.
 */
package com.dalrobex.zombierushfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * The jobs of the game through its running activity (a 320x470 screen unless a test says
 * otherwise), and the rules of the framework they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest{
	gxtkActivity activity;
	
	@Before
	public void start(){
		// Gives every asset 60 seconds of media info, so ShadowMediaPlayer can prepare and start
		// the music.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		activity = Robolectric.buildActivity(gxtkActivity.class).setup().get();
		// Runs the first posted frame: m_OnCreate, then one update.
		Device.frames(1);
	}
	
	void play(){
		// One frame of touch at the centre; from the title it enters play, state 2.
		Device.touch(activity, 160, 200, 1);
	}
	
	int pixel(int x, int y){
		return Device.screen(activity).getPixel(x, y);
	}
	
	/** What the game's SoundPool played: samples load as 0 here, so a test sets its own ids. */
	List<ShadowSoundPool.Playback> played(){
		// playedSounds is a private field of Robolectric's ShadowSoundPool, so it is read by
		// reflection.
		return ReflectionHelpers.getField(Shadows.shadowOf(bb_audio.bb_audio_pool), "playedSounds");
	}
	
	bb_people_Player player(){
		return bb_variables.bb_variables_player1;
	}
	
	@Test
	public void startShowsTheTitleScreen(){
		// The default test screen gives a 320x470 virtual screen.
		assertEquals(320, bb_variables.bb_variables_width);
		assertEquals(470, bb_variables.bb_variables_height);
		assertEquals(Color.rgb(120, 30, 30), pixel(300, 400));
		// "DALROBEX" at width/2 - 36, y 100, in the font's white glyphs
		assertEquals(Color.WHITE, pixel(125, 104));
		assertEquals(Color.rgb(120, 30, 30), pixel(122, 104));
	}
	
	@Test
	public void escapeOnTheTitleExits(){
		Device.key(activity, KeyEvent.KEYCODE_ESCAPE, 1);
		// The log line and isFinishing show that the game's exit path ran.
		assertEquals("Exiting..", ShadowLog.getLogsForTag("game").get(0).msg);
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void backIsTheGamesEscapeAndDoesNotCloseThePlayScreen(){
		play();
		// Back maps to 27 and is consumed, so the activity keeps running and the state stays 2.
		Device.key(activity, KeyEvent.KEYCODE_BACK, 1);
		assertEquals(2, bb_variables.bb_variables_gameState);
		assertFalse(activity.isFinishing());
	}
	
	@Test
	public void aTapStartsPlayAndTheMusicWhichANewRoundKeeps(){
		play();
		assertEquals(2, bb_variables.bb_variables_gameState);
		assertEquals(Color.rgb(60, 60, 60), pixel(300, 200));
		assertEquals(1, bb_audio.bb_audio_MusicState());
		Object music = bb_audio.bb_audio_music;
		// O ends the round, as the round-end test shows; the two taps then go through the title
		// and back into play.
		Device.key(activity, KeyEvent.KEYCODE_O, 1);
		play();
		play();
		assertEquals(2, bb_variables.bb_variables_gameState);
		// The same player object means starting the new round did not replace the music.
		assertSame(music, bb_audio.bb_audio_music);
	}
	
	@Test
	public void arrowKeysAndTheTouchStripMoveThePlayerInsideTheScreen(){
		play();
		float x = player().f_x, y = player().f_y;
		Device.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT, 3);
		// Holding the key for three frames moves the player 8 pixels.
		assertEquals(x + 8, player().f_x, 0.01f);
		Device.key(activity, KeyEvent.KEYCODE_DPAD_UP, 3);
		assertEquals(y - 8, player().f_y, 0.01f);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		Device.frames(1);
		// The walking frame changes after one update and returns to 0 two updates later.
		assertEquals(1, player().f_anim);
		Device.frames(2);
		assertEquals(0, player().f_anim);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
		// A short touch in the strip left of the centre brings the player back the same 8 pixels.
		Device.touch(activity, 20, 460, 3);
		assertEquals(x, player().f_x, 0.01f);
		// Held long enough, the player stops at the width minus 32, which is 288.
		Device.touch(activity, 300, 460, 200);
		assertEquals(320 - 32, player().f_x, 0.01f);
	}
	
	@Test
	public void aSecondFingerInTheStripMovesThePlayerUntilItLifts(){
		play();
		float x = player().f_x;
		activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 1));
		// POINTER_DOWN with action index 1 in the shifted bits adds finger 1, which lands in the
		// strip.
		activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2));
		Device.frames(3);
		assertEquals(x - 8, player().f_x, 0.01f);
		// With no index bits the action index is 0: finger 0 lifts and finger 1 keeps moving the
		// player 8 pixels more.
		activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, 2));
		Device.frames(3);
		assertEquals(x - 16, player().f_x, 0.01f);
		// CANCEL releases every pointer, so the player stops.
		activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_CANCEL, 2));
		Device.frames(3);
		assertEquals(x - 16, player().f_x, 0.01f);
	}
	
	/** Finger 0 on the play field, finger 1 in the strip left of the centre. */
	MotionEvent fingers(int action, int count){
		MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		ids[0].id = 0;
		ids[1].id = 1;
		at[0].x = 160; at[0].y = 100; at[1].x = 20; at[1].y = 460;
		// With count 1, only the first pointer, the one on the play field, is in the event.
		return MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}
	
	@Test
	public void spaceFiresABulletUpwardsWithTheGun(){
		bb_variables.bb_variables_androidControls = false;
		play();
		List<ShadowSoundPool.Playback> played = played();
		// The id is set after the round starts and just before the shot, so the playback with id 7
		// must come from the shot.
		bb_variables.bb_variables_sndGun = new bb_audio_Sound().g_new(7);
		Device.key(activity, KeyEvent.KEYCODE_SPACE, 1);
		assertEquals(1, active().size());
		assertTrue(active().get(0).f_y < player().f_y + 16);
		assertEquals(7, played.get(0).soundId);
		// Channel 2 holds the shot's stream.
		assertEquals(1, bb_audio.bb_audio_channels[2].state);
	}
	
	@Test
	public void weaponsFireTheirBulletsSpendAmmoAndFallBack(){
		bb_variables.bb_variables_androidControls = false;
		play();
		List<ShadowSoundPool.Playback> played = played();
		bb_variables.bb_variables_sndLaser = new bb_audio_Sound().g_new(9);
		player().f_weapon = 3;
		bb_variables.bb_variables_weaponBullets = 6;
		Device.key(activity, KeyEvent.KEYCODE_SPACE, 1);
		// Weapon 3 with 6 rounds fires 5 bullets and spends 5, leaving 1.
		assertEquals(5, active().size());
		assertEquals(9, played.get(played.size() - 1).soundId);
		assertEquals(1, bb_variables.bb_variables_weaponBullets);
		Device.frames(3);
		bb_weapon_Bullet bullet = active().get(0);
		// After 3 frames, the pixel just below the first bullet shows its cyan.
		assertEquals(Color.CYAN, pixel((int)bullet.f_x, (int)bullet.f_y + 2));
		Device.frames(80);
		// The reload is zeroed so that the next Space press fires without waiting.
		player().f_reload = 0;
		player().f_weapon = 2;
		Device.key(activity, KeyEvent.KEYCODE_SPACE, 1);
		// Weapon 2 with 1 round left still fires 3 bullets, then falls back to weapon 0 with no
		// ammo.
		assertEquals(3, active().size());
		assertEquals(0, player().f_weapon);
		assertEquals(0, bb_variables.bb_variables_weaponBullets);
	}
	
	List<bb_weapon_Bullet> active(){
		List<bb_weapon_Bullet> active = new java.util.ArrayList<>();
		for (bb_weapon_Bullet bullet : bb_variables.bb_variables_bullets){
			if (bullet.f_active) { active.add(bullet); }
		}
		return active;
	}
	
	@Test
	public void bulletsKillZombiesAndEscapesAndBitesCost(){
		play();
		bb_people_Zombie[] zombies = bb_variables.bb_variables_zombies;
		// Zombie 0 is 80 pixels above the player, zombie 1 sits just above y 470 at the bottom,
		// and zombie 2 is on the player.
		zombies[0].m_Reset2(player().f_x, player().f_y - 80, 0.0f, 0);
		zombies[1].m_Reset2(10, 470 - 0.1f, 0.2f, 5);
		zombies[2].m_Reset2(player().f_x, player().f_y, 0.0f, 0);
		Device.frames(1);
		// After one frame, zombie 1 past the bottom takes 3 of the city's 50, and zombie 2 bites
		// the player from 5 to 4 health and dies.
		assertEquals(47, bb_variables.bb_variables_resistance);
		assertEquals(1, bb_audio.bb_audio_channels[6].state);
		assertEquals(4, player().f_health);
		assertFalse(zombies[2].f_alive);
		Device.frames(30);
		// Within 30 more frames, zombie 0 is killed and the score is 1.
		assertFalse(zombies[0].f_alive);
		assertEquals(1, bb_variables.bb_variables_score);
	}
	
	@Test
	public void zTogglesTheRushAndACalmEndsInOne(){
		play();
		// a held key's repeats are no new hits
		activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 0));
		Device.frames(1);
		activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1));
		Device.frames(2);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_Z));
		assertTrue(bb_variables.bb_variables_zombieRush);
		assertEquals(40, bb_variables.bb_variables_numZombies);
		int yellow = pixel(160 - 49, 28);
		// The rush shows yellow at (111, 28).
		assertEquals(Color.YELLOW, yellow);
		Device.key(activity, KeyEvent.KEYCODE_Z, 1);
		assertFalse(bb_variables.bb_variables_zombieRush);
		bb_variables.bb_variables_score = 61;
		bb_variables.bb_variables_zombieRushTimer = 0;
		// With score 61 and the timer at 0, the calm lasts 1199 frames, and the 1200th, 20 seconds
		// at 60 a second, starts the rush and lowers regenInterlude from 8 to 3.
		Device.frames(1199);
		assertFalse(bb_variables.bb_variables_zombieRush);
		Device.frames(1);
		assertTrue(bb_variables.bb_variables_zombieRush);
		assertEquals(3, bb_variables.bb_variables_regenInterlude);
	}
	
	@Test
	public void aSupplyAppearsAndWalkingOntoItGivesItsWeapon(){
		play();
		// A timer of 2000 makes a supply appear on the next frame; it is logged by its type and
		// sounded on channel 4.
		bb_variables.bb_variables_suppliesTimer = 2000.0f;
		Device.frames(1);
		bb_weapon_Supply supply = bb_variables.bb_variables_gunSupply;
		assertTrue(supply.f_active);
		assertEquals(String.valueOf(supply.f_type), ShadowLog.getLogsForTag("game").get(0).msg);
		assertEquals(1, bb_audio.bb_audio_channels[4].state);
		int towards = supply.f_x < player().f_x ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
		// Steps of one frame each until the supply is picked up, bounded at 200 so a miss fails
		// instead of looping.
		for (int i=0; i<200 && supply.f_active; i++){
			Device.key(activity, towards, 1);
		}
		assertFalse(supply.f_active);
		assertEquals(supply.f_type, player().f_weapon);
		// The ammo each type gives: type 1 gives 120, type 2 gives 100 and type 3 gives 150.
		assertEquals(new int[]{0, 120, 100, 150}[supply.f_type], bb_variables.bb_variables_weaponBullets);
	}
	
	@Test
	public void theHudBarsFollowCityAndLife(){
		play();
		bb_variables.bb_variables_resistance = 25;
		player().f_health = 2;
		Bitmap screen = Device.screen(activity);
		// The city bar at y 10 is blue at x 45 and neutral at x 60; the life bar at y 35 is red at
		// x 18 and neutral at x 30.
		assertTrue(Color.blue(screen.getPixel(45, 10)) > Color.red(screen.getPixel(45, 10)) + 100);
		assertEquals(Color.red(screen.getPixel(60, 10)), Color.blue(screen.getPixel(60, 10)));
		assertTrue(Color.red(screen.getPixel(18, 35)) > Color.blue(screen.getPixel(18, 35)) + 100);
		assertEquals(Color.red(screen.getPixel(30, 35)), Color.blue(screen.getPixel(30, 35)));
		// the black strip of the on-screen controls, with the left button at width/2 - 120
		assertTrue(Color.red(screen.getPixel(20, 460)) < 30);
		assertTrue(Color.red(screen.getPixel(60, 460)) > 120);
	}
	
	@Test
	public void noLifeOrNoCityEndsTheRoundAndATapGoesBackToTheTitle(){
		play();
		Device.key(activity, KeyEvent.KEYCODE_O, 1);
		// O ends the round in state 3, with white text at (120, 66).
		assertEquals(3, bb_variables.bb_variables_gameState);
		assertEquals(Color.WHITE, pixel(160 - 40, 66));
		play();
		assertEquals(0, bb_variables.bb_variables_gameState);
		// Back on the title, the player's health is 5 again.
		assertEquals(5, player().f_health);
		play();
		bb_variables.bb_variables_resistance = 0;
		// A city at 0 ends the round within one frame; Escape from there returns to the title with
		// the city reset to 50.
		Device.frames(1);
		assertEquals(3, bb_variables.bb_variables_gameState);
		Device.key(activity, KeyEvent.KEYCODE_ESCAPE, 1);
		assertEquals(0, bb_variables.bb_variables_gameState);
		assertEquals(50, bb_variables.bb_variables_resistance);
	}
	
	@Test
	public void aZombieDrawnAtMinusOneGrabsTheBackground(){
		play();
		bb_variables.bb_variables_zombies[0].m_Reset2(100, -1, 0.0f, 0);
		// Only a screen draw happens here, so the grab comes from m_OnRender: afterwards a
		// 320-wide background image exists and the zombie has moved to y -150.
		Device.screen(activity);
		assertNotNull(bb_variables.bb_variables_imgBG2);
		assertEquals(320, bb_variables.bb_variables_imgBG2.m_Width());
		assertEquals(-150.0f, bb_variables.bb_variables_zombies[0].f_y, 0.0f);
	}
	
	@Test
	@Config(qualifiers = "w1280dp-h768dp")
	public void aWideScreenPlaysAtACentredVirtual800x600(){
		assertEquals(800, bb_variables.bb_variables_width);
		assertEquals(600, bb_variables.bb_variables_height);
		// 1.28 device pixels a virtual one: 128 black pixels on each side
		assertEquals(Color.BLACK, pixel(120, 384));
		assertEquals(Color.rgb(120, 30, 30), pixel(136, 384));
		// Device point (384, 384) maps to virtual (200, 300).
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 128 + 256, 384, 0));
		assertEquals(200, bb_autofit.bb_autofit_VMouseX(true), 0.01f);
		assertEquals(300, bb_autofit.bb_autofit_VMouseY(true), 0.01f);
		// A move to x 10, left of the border, clamps to 0 when limited and stays negative
		// otherwise.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 384, 0));
		assertEquals(0, bb_autofit.bb_autofit_VMouseX(true), 0.0f);
		assertTrue(bb_autofit.bb_autofit_VMouseX(false) < 0);
	}
	
	@Test
	public void drawTextPlacesGlyphCMinusFirstCharAndAligns(){
		// A 6x2 sheet of three 2x2 frames: frame 0 red, frame 1 green, frame 2 red.
		Bitmap glyphs = Bitmap.createBitmap(6, 2, Bitmap.Config.ARGB_8888);
		glyphs.eraseColor(Color.RED);
		glyphs.setPixel(2, 0, Color.GREEN);
		glyphs.setPixel(3, 0, Color.GREEN);
		glyphs.setPixel(2, 1, Color.GREEN);
		glyphs.setPixel(3, 1, Color.GREEN);
		Bitmap to = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
		bb_graphics.bb_graphics_BeginRender(new Canvas(to));
		bb_graphics.bb_graphics_SetFont(new bb_graphics_Image().g_new(glyphs, 2, 2, 3), 'A');
		// x is 4 - 0.5 * 2 * 2 = 2 and y is 2 - 1 * 2 = 0, so 'B', frame 1, lands at (2, 0) and
		// 'A', frame 0, at (4, 0).
		bb_graphics.bb_graphics_DrawText("BA", 4, 2, 0.5f, 1.0f);
		assertEquals(Color.GREEN, to.getPixel(2, 0));
		assertEquals(Color.RED, to.getPixel(4, 1));
		// Nothing is drawn below row 1, so the target stays transparent there.
		assertEquals(0, to.getPixel(2, 2));
	}
}
