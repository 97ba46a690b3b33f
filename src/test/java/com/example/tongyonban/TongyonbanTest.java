/*
 * Robolectric tests run the app end to end: setup starts MainActivity, then creates servi from the
 * intent it sent, and the tests check the static window params and views that servi exposes.
 * Touches go straight to the button, and the main looper is idled so the gesture detector's timers
 * fire; commands that reached su are read back from its log file. Statics persist between tests,
 * so setup resets daxiao and xuanzhuang first.
 */
package com.example.tongyonban;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class TongyonbanTest {
	MainActivity main;
	int w;

	// The app's start as Android runs it: MainActivity, then the service it started.
	@Before
	public void qidong() {
		MainActivity.daxiao=1.0;
		MainActivity.xuanzhuang=0;
		main=Robolectric.setupActivity(MainActivity.class);
		// Robolectric only records startService, so the service is built and created by hand from
		// that intent.
		Intent i=shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(servi.class, i).create();
		w=MainActivity.with;
	}

	static String kaiqi(Activity a) {
		// Pops the next intent that a started and gives the class name of its target component.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void qidongXianshiAnniuHeYuanquan() {
		assertTrue(w>0);
		assertNotNull(servi.mm.getParent());
		assertNotNull(servi.zheng.getParent());
		assertEquals((int)(0.14*w), servi.wmParams.width);
		assertEquals((int)(0.8*w), servi.wmParams.x);
		assertEquals(MainActivity.suodingdeweizhi, servi.wmParams.y);
		assertEquals(0.5f, servi.wmParams.alpha, 1e-6);
		assertEquals((int)(0.05*w), servi.wmParams2.height);
		main.findViewById(R.id.shezhi).performClick();
		assertEquals(shezhi.class.getName(), kaiqi(main));
		main.findViewById(R.id.shuoming).performClick();
		assertEquals(shuoming.class.getName(), kaiqi(main));
		main.findViewById(R.id.xuanzhuang).performClick();
		assertEquals(1, MainActivity.xuanzhuang);
	}

	@Test
	public void shezhiGaibianAnniuHeYuanquan() {
		shezhi s=Robolectric.setupActivity(shezhi.class);
		((SeekBar)s.findViewById(R.id.seekdaxiao)).setProgress(100);
		assertEquals(2.0, MainActivity.daxiao, 1e-9);
		assertEquals((int)(0.14*w*2.0), servi.wmParams.width);
		assertEquals((int)(0.05*w*2.0), servi.wmParams2.width);
		((SeekBar)s.findViewById(R.id.seektoumingdu)).setProgress(80);
		assertEquals(0.8f, servi.wmParams.alpha, 1e-6);
		RadioGroup g=s.findViewById(R.id.radioGroup1);
		g.check(g.getChildAt(5).getId());
		assertEquals(Color.RED, MainActivity.c);
		Bitmap b=Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// Layout gives the view a size, so onDraw has a non-zero radius and the centre pixel takes
		// the disc's colour.
		servi.mm.layout(0, 0, 100, 100);
		servi.mm.draw(new Canvas(b));
		assertEquals(Color.RED, b.getPixel(50, 50));
		assertTrue(s.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertEquals(MainActivity.class.getName(), kaiqi(s));
	}

	@Test
	public void shuomingXianshiWenzi() {
		shuoming u=Robolectric.setupActivity(shuoming.class);
		assertTrue(((TextView)u.findViewById(R.id.texta)).getText().toString().contains("双击悬浮按钮将模拟锁屏"));
		assertTrue(u.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertEquals(MainActivity.class.getName(), kaiqi(u));
	}

	static void chumo(int action, float x, float y) {
		long t=SystemClock.uptimeMillis();
		servi.mm.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	static void dianji(float x, float y, long ms) {
		chumo(MotionEvent.ACTION_DOWN, x, y);
		chumo(MotionEvent.ACTION_UP, x, y);
		// Idling advances the clock: 400 ms passes the 300 ms double-tap timeout, so a lone tap
		// confirms as single, while 60 ms keeps the next tap inside it.
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	static void tuodong(float x, float y, float dx, float dy) {
		chumo(MotionEvent.ACTION_DOWN, x, y);
		chumo(MotionEvent.ACTION_MOVE, x+dx, y+dy);
		// A single move with no idle between events: the circle's centre lands at three times the
		// offset from the down point.
		chumo(MotionEvent.ACTION_UP, x+dx, y+dy);
	}

	// Waits until stubs/su has logged n commands, then gives them all.
	static List<String> su(File log, int n) throws Exception {
		// Polls up to 100 times, 50 ms apart, about five seconds, because exec runs the command in
		// another process and returns at once.
		for(int i=0; i<100&&(!log.exists()||Files.readAllLines(log.toPath()).size()<n); i++) {
			Thread.sleep(50);
		}
		return Files.readAllLines(log.toPath());
	}

	@Test
	public void shoushiZhuruMingling() throws Exception {
		File log=new File("stubs/su.log");
		log.delete();
		float x=servi.wmParams.x+10, y=servi.wmParams.y+10;
		dianji(x, y, 400);
		assertEquals(List.of("input keyevent 3"), su(log, 1));
		dianji(x, y, 60);
		dianji(x, y, 400);
		assertEquals("input keyevent 26", su(log, 2).get(1));
		chumo(MotionEvent.ACTION_DOWN, x, y);
		chumo(MotionEvent.ACTION_MOVE, x-30, y-40);
		assertEquals(View.VISIBLE, servi.zheng.getVisibility());
		chumo(MotionEvent.ACTION_UP, x-30, y-40);
		assertEquals(View.INVISIBLE, servi.zheng.getVisibility());
		// A move of (-30,-40) puts the centre at three times that offset: x-90, y-120.
		assertEquals("input tap "+(int)(x-90)+" "+(int)(y-120), su(log, 3).get(2));
		// A drag of one full width to the left puts the circle past the left edge, which gives
		// Back.
		tuodong(x, y, -w, 0);
		assertEquals("input keyevent 4", su(log, 4).get(3));
		// Past the right edge nothing is logged, as the final list confirms.
		tuodong(x, y, w, 0);
		// Moving by (10-y)/3 puts the centre at y=10, inside the status bar.
		tuodong(x, y, 0, (10-y)/3);
		assertEquals(List.of("input keyevent 3", "input keyevent 26", "input tap "+(int)(x-90)+" "+(int)(y-120),
				"input keyevent 4", "service call statusbar 1"), su(log, 5));
	}

	static void zhuan(String fangxiang) {
		// Switches the orientation qualifier, broadcasts the change, then idles so the receiver
		// runs on the main looper.
		RuntimeEnvironment.setQualifiers(fangxiang);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void xuanzhuanYidongAnniu() {
		SensorManager sm=(SensorManager)main.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// First pass with the checkbox off; the click at the end turns it on for the second pass.
		for(int xuanzhuang=0; xuanzhuang<2; xuanzhuang++) {
			zhuan("+land");
			// Another change while turned, such as the language or the font size.
			zhuan("+land");
			assertEquals(1, shadowOf(sm).getListeners().size());
			assertEquals(1, MainActivity.xuanzhuan);
			// With xuanzhuang 0 the button is taken off the screen in landscape.
			assertEquals(xuanzhuang==0, servi.mm.getParent()==null);
			// In landscape the portrait height serves as the width: x at 0.9 of hight, y at 0.45
			// of w.
			assertEquals((int)(0.9*MainActivity.hight), servi.wmParams.x);
			assertEquals((int)(0.45*w), servi.wmParams.y);
			zhuan("+port");
			zhuan("+port");
			assertEquals(0, shadowOf(sm).getListeners().size());
			assertEquals(0, MainActivity.xuanzhuan);
			assertNotNull(servi.mm.getParent());
			assertEquals((int)(0.8*w), servi.wmParams.x);
			assertEquals(MainActivity.suodingdeweizhi, servi.wmParams.y);
			main.findViewById(R.id.xuanzhuang).performClick();
		}
	}
}
