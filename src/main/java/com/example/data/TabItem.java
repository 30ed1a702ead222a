/*
 * Holds a tab's position, title and image view in public fields, with no accessors.
 */
package com.example.data;

import android.widget.ImageView;

import java.io.Serializable;

public class TabItem implements Serializable {

	
	public int position;
	public String title;
	
	public ImageView img;
}
