package com.example.tongyonban;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		Intent i=shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(servi.class, i).create();
		w=MainActivity.with;
	}

	static String kaiqi(Activity a) {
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
		RadioGroup g=(RadioGroup)s.findViewById(R.id.radioGroup1);
		g.check(g.getChildAt(5).getId());
		assertEquals(Color.RED, MainActivity.c);
		Bitmap b=Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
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
}
