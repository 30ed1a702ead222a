/*
 * Parses a yyyy-MM-dd date as midnight in the default time zone and moves it back by a number of
 * days.
 */
package com.example.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GetTimeBefor10Day {

	/** 取日期date（yyyy-MM-dd）往前days天的日期，如出发前10天截止报名 */
	public static Date getDate(String date, int days) throws ParseException {
		Calendar c = Calendar.getInstance();
		c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
		// Calendar.add rolls over month and year boundaries as needed; a negative days moves the
		// date forward instead.
		c.add(Calendar.DAY_OF_MONTH, -days);
		return c.getTime();
	}
}
