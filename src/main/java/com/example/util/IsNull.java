/*
 * getNull returns true for null, for the empty string, and for any string containing "null", such
 * as "nullable".
 */
package com.example.util;

import android.content.Context;

public class IsNull {

    public static boolean getNull(String str,Context context){
        if(str==null||"".equals(str)||str.contains("null")){
            return true;
        }else{
            return false;
        }
    }
	
}
