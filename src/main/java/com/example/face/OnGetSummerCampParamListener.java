/*
 * Callback interface through which a caller receives one SummerCampParamData object.
 */
package com.example.face;

import com.example.data.SummerCampParamData;

public interface OnGetSummerCampParamListener {

	public void getSummerCampParam(SummerCampParamData summercampparamdata);
}
