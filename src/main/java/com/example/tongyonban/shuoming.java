/*
 * Help screen that shows fixed usage text describing the floating button's gestures and its need
 * for root access.
 */
package com.example.tongyonban;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

public class shuoming extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout);
		TextView tv=findViewById(R.id.texta);
		String st="使用说明\n\n 本软件使用需要root权限，具有一定风险，请自行负责\n\n"
				+ "1 移动悬浮按钮后放开将模拟点击小圆圈所在位置\n\n"
				+ "2 移动悬浮按钮向左直到小圆圈消失将模拟back按键\n\n"
				+ "3 移动悬浮按钮向右直到小圆圈消失将取消动作\n "
				+ "\n4 点击悬浮按钮将模拟点击home按键\n\n5 双击悬浮按钮将模拟锁屏\n\n5 将小圆圈移至通知栏将下拉通知栏"
				;
		tv.setText(st);
	}
	/**
	 * Back opens MainActivity and consumes the key instead of finishing this screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent a=new Intent(this.getApplicationContext(), MainActivity.class);
			startActivity(a);
			returnValue = true;
		}else{
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}
}
