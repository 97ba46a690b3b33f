/*
 * Keeps one LayoutParams per floating window for the whole process, so all components edit the
 * same instances.
 */
package com.example.tongyonban;

import android.app.Application;
import android.view.WindowManager.LayoutParams;

public class manage extends Application{
	// 1: the floating button's window, 2: the circle's; servi and tongzhi share these objects.
	private LayoutParams wmParams=new LayoutParams(),wmParams2=new LayoutParams();
	public LayoutParams getMywmParams(int i){
		return i==1?wmParams:wmParams2;
	}
}
