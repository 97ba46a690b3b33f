/*
 * Entry screen: on its first creation it stores the screen size and a starting height in static
 * fields, starts servi, and ties the checkbox to the static xuanzhuang. The statics outlive
 * recreated activities, and servi and the tests read them directly.
 */
package com.example.tongyonban;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

public class MainActivity extends Activity{
	public static int with,hight,suodingdeweizhi;
	public static int c=Color.BLUE;
	public static double daxiao=1.0;
	// xuanzhuan: 1 in landscape, 0 in portrait. xuanzhuang: 0 hides the button in landscape.
	public static int xuanzhuan=0,xuanzhuang=0;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Read once, in portrait at the app's start: tongzhi swaps the axes itself in landscape.
		if(with==0){
			DisplayMetrics dm=getResources().getDisplayMetrics();
			with=dm.widthPixels;
			hight=dm.heightPixels;
			// Example: 1920 pixels high gives 960, the button's starting y in servi.
			suodingdeweizhi=(int)(0.5*hight);
		}
		startService(new Intent(this, servi.class));
		CheckBox cb=findViewById(R.id.xuanzhuang);
		cb.setChecked(xuanzhuang!=0);
		cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton b, boolean isChecked) {
				xuanzhuang=isChecked?1:0;
			}
		});
	}
	public void dakai(View v){
		// The shezhi button opens shezhi; any other view that calls dakai opens shuoming.
		startActivity(new Intent(this, v.getId()==R.id.shezhi?shezhi.class:shuoming.class));
	}
}
