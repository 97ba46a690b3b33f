package com.example.tongyonban;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

public class tongzhi extends BroadcastReceiver{
	int hengping2=0;
	int jieshu=0;
	OrientationEventListener mScreenOrientationEventListener;
	@SuppressWarnings("unused")
	@Override
	public void onReceive(Context ct, Intent it) {
		int with=MainActivity.with;
		int hight=MainActivity.hight;
		WindowManager wm = (WindowManager) ct.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		LayoutParams param =  ((manage)ct.getApplicationContext()).getMywmParams(1);
		// Stores the latest sensor angle in hengping2 for the polling thread to read; portrait
		// and each later broadcast turn it off.
		if(mScreenOrientationEventListener!=null) mScreenOrientationEventListener.disable();
		mScreenOrientationEventListener = new OrientationEventListener (ct.getApplicationContext())
		 {
		      @Override
		        public void onOrientationChanged(int jiaodu) {
		    	  hengping2=jiaodu;
		        }
		    };
		    mScreenOrientationEventListener.enable();
		if(ct.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			// The polling loop runs until jieshu on this instance becomes 1, which the portrait branch
			// sets. The loop checks it once per 300 ms pass.
			jieshu=0;
				// Polls the sensor angle to tell which way the device is turned while in landscape
				new Thread(new Runnable() {
	        		@Override
	        		public void run() {
	        			while(true){
	        				try {
	        					Thread.sleep(300);
	        					// Angles from 225 to 315 set heng to 1, and 45 to 135 set it to 2.
	        					// Any other angle keeps the previous value.
	        					if((225<hengping2&& hengping2<315)){
        							servi.heng=1;
        						}
	        					if( 45<hengping2&&hengping2<135){
        							servi.heng=2;
        						}
	        					Log.i("5555",""+servi.heng);
							} catch (InterruptedException e) {
								e.printStackTrace();
								continue;
							}
	        				if(jieshu==1){
	        					break;
	        				}
	        			}
	        		}
	        	}).start();
				// Landscape swaps the axes, so x comes from hight and y from with.
				param.x=(int)(0.9*hight);
				param.y=(int)(0.45*with);
				MainActivity.xuanzhuan=1;
				// With xuanzhuang at 0, the view is removed in landscape and added back in
				// portrait.
				if(MainActivity.xuanzhuang==0){
					if(servi.mm.getParent()!=null) wm.removeView(servi.mm);
				}else{
					wm.updateViewLayout(servi.mm, param);
				}
	  }
		 if(ct.getResources().getConfiguration().orientation ==Configuration.ORIENTATION_PORTRAIT){
			servi.heng=0;
			jieshu=1;
			mScreenOrientationEventListener.disable();
			// Portrait restores the stored vertical position.
			param.y=MainActivity.suodingdeweizhi;
			param.x=(int)(0.8*with);
			MainActivity.xuanzhuan=0;
			if(servi.mm.getParent()==null){
				wm.addView(servi.mm,param);
			}else{
				wm.updateViewLayout(servi.mm, param);
			}
		 }
	}
}
