/*
 * getpop creates a focusable popup with parent as its content and a transparent background. It
 * shows the popup below child: flush when index is 1, 22 pixels lower when index is 2, and not at
 * all for any other value.
 */
package com.example.util;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class MyPopup {
	public static PopupWindow getpop(View parent,int width,int hight,View child,int index){
		@SuppressWarnings("deprecation")
		PopupWindow popupWindow = new PopupWindow(parent,width,hight);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setFocusable(true);
		if(index==1){
			popupWindow.showAsDropDown(child, 0, 0);
		}else if(index==2){
			popupWindow.showAsDropDown(child, 0, 22);
		}
		return popupWindow;
	}
}
