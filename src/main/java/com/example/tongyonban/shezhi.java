/*
 * Settings screen that changes the floating button's size, transparency and color. Two seek bars
 * and a radio group write to static fields on MainActivity and to the layout params on servi, then
 * push each change to the window manager or force a redraw. The servi views and params are
 * dereferenced directly, so they must already exist before any listener fires.
 */
package com.example.tongyonban;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

public class shezhi extends Activity{
	RadioGroup group;
	  RadioButton checkRadioButton;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi);
		group=this.findViewById(R.id.radioGroup1);   
		group.setOnCheckedChangeListener(new YanseListener());
		SeekBar daxiao=findViewById(R.id.seekdaxiao);
		daxiao.setMax(100);                               
		daxiao.setProgress(50);
		daxiao.setOnSeekBarChangeListener(new DaxiaoListener()); 
		SeekBar toumingdu=findViewById(R.id.seektoumingdu);
		toumingdu.setMax(100);                               
		toumingdu.setProgress(50);
		toumingdu.setOnSeekBarChangeListener(new ToumingduListener()); 
		
	}
	/**
	 * Back opens MainActivity on top of this screen and consumes the key, without finishing this
	 * activity; other keys use the default handling.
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
	private class DaxiaoListener implements
			OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Progress 0..100 becomes a scale of 0..2, so the default 50 gives 1.0. For example,
			// with width 1080 and progress 75, the scale is 1.5 and the main window side is
			// (int)(0.14*1080*1.5) = 226.
			double xx=seekBar.getProgress()*0.02;
			MainActivity.daxiao=xx;
				servi.wmParams.width=(int)(0.14*MainActivity.with*xx);
				servi.wmParams.height=(int)(0.14*MainActivity.with*xx);
				servi.wm.updateViewLayout(servi.mm, servi.wmParams);
				// The second window keeps the same scale but uses a smaller base of 0.05 of the
				// width.
				servi.wmParams2.width=(int)(0.05*MainActivity.with*xx);
				servi.wmParams2.height=(int)(0.05*MainActivity.with*xx);
				servi.wm2.updateViewLayout(servi.zheng, servi.wmParams2);
			}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
	private class ToumingduListener implements
	OnSeekBarChangeListener {
@Override
public void onProgressChanged(SeekBar seekBar, int progress,
		boolean fromUser) {
	// Progress maps to an alpha of 0..1, with 0.5 as the default; only the main window's alpha
	// changes.
	double xx=seekBar.getProgress()*0.01;
		servi.wmParams.alpha=(float)xx;
		servi.wm.updateViewLayout(servi.mm, servi.wmParams);
	}
@Override
public void onStartTrackingTouch(SeekBar seekBar) {
}
@Override
public void onStopTrackingTouch(SeekBar seekBar) {
}
}
	private class YanseListener implements
	OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The label of the checked button picks the color; text matching none of the seven
			// labels leaves MainActivity.c as it was.
			checkRadioButton=group.findViewById(group.getCheckedRadioButtonId());
			
			String tv =""+checkRadioButton.getText(); 
			if("黑色".equals(tv)){
				MainActivity.c=Color.BLACK;
			}
			if("蓝色".equals(tv)){
				MainActivity.c=Color.BLUE;
			}
			if("青色".equals(tv)){
				MainActivity.c=Color.CYAN;
			}
			if("灰色".equals(tv)){
				MainActivity.c=Color.GRAY;
			}
			if("绿色".equals(tv)){
				MainActivity.c=Color.GREEN;
			}
			if("红色".equals(tv)){
				MainActivity.c=Color.RED;
			}
			if("黄色".equals(tv)){
				MainActivity.c=Color.YELLOW;
			}
			// The views are redrawn so their onDraw reads the new MainActivity.c.
			servi.mm.invalidate();
			servi.zheng.invalidate();
			
		}
	}
}
