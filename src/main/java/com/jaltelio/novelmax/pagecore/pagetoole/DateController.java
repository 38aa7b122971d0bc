/*
 * Time helpers that format dates with SimpleDateFormat patterns, turn millisecond durations into
 * display strings, and compare two date-time strings.
 */
package com.jaltelio.novelmax.pagecore.pagetoole;

import android.text.TextUtils;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateController {

	public static final String FORMAT_DATE = "yyyy-MM-dd";

	/** 时间格式 */
	public static final String FORMAT_TIME = "ahh:mm";

	/** 时间格式 */
	public static final String FORMAT_DAY_TIME = "dd";

	/** 时间格式 */
	public static final String FORMAT_MARK_TIME = "yyyy-MM-dd HH:mm";

	/** 日期时间格式 */
	public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat dayFromat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * The durations below are in milliseconds; for example, DAY is 86,400,000.
	 */
	private static final long MINUTE = 60 * 1000;// 1分钟
	public static final long HOUR = 60 * MINUTE;// 1小时
	public static final long HOURHALF = 30 * MINUTE;
	public static final long NINTY_MINUTE = 90 * MINUTE;
	public static final long TWO_HOUR = 2 * HOUR;
	public static final long DAY_THREE = 3 * 24 * HOUR;
	public static final long FIFMINUTE = 15 * MINUTE;
	public static final long DAY = 24 * HOUR;
	/**
	 * 根据输入格式化输出字符串
	 */
	public static String dateFormat(long time, String format) {
		Date now = new Date(time);
		SimpleDateFormat formatDate = new SimpleDateFormat(format);
		return formatDate.format(now);
	}

	/**
	 * Splits a millisecond duration into a number and a unit string taken from app resources.
	 * Under an hour it gives whole minutes, raised to at least 1, so 30,000 ms gives 1. From an
	 * hour on it gives whole hours, and above 24 only the remainder, so 26 hours gives 2 while 24
	 * stays 24.
	 */
	public static String[] getReadTime(long time) {
		String[] strings = new String[2];
		long timeHours = time / HOUR;
		if (timeHours <= 0) {
			long timeMinute = time / MINUTE;
			if (timeMinute < 1) {
				timeMinute = 1;
			}
			strings[0] = String.valueOf(timeMinute);
			strings[1] = QiDianApp.getAppString(R.string.min_qd);
		} else {
			if (timeHours > 24) {
				timeHours = timeHours % 24;
			}
			strings[0] = String.valueOf(timeHours);
			strings[1] = QiDianApp.getAppString(R.string.hour_qd);
		}

		return strings;
	}

	/**
	 * Formats milliseconds as mm:ss with zero padding, so 125,000 ms becomes 125 s and gives
	 * 02:05; minutes are not capped, so 3,700,000 ms gives 61:40.
	 */
	public static String getSecondTwo(long time) {
		time = time / 1000;
		long min = time / 60;
		String minStr = String.valueOf(min);
		if (min < 10) {
			minStr = "0" + minStr;
		}
		long second = time % 60;
		String secondStr = String.valueOf(second);
		if (second < 10) {
			secondStr = "0" + secondStr;
		}
		return minStr + ":" + secondStr;
	}

	/**
	 * 获取当前日期
	 */
	public static String getTimeDate() {
		Calendar now = Calendar.getInstance();
		Date date = now.getTime();
		return dayFromat.format(date);
	}

	/**
	 * True only when both strings are non-empty, both parse with the shared yyyy-MM-dd HH:mm:ss
	 * format, and now is strictly later than last; a parse failure is swallowed and gives false.
	 */
	public static boolean isTimeUpdate(String last, String now) {

		try {
			if (TextUtils.isEmpty(now)) {
				return false;
			}
			if (TextUtils.isEmpty(last)) {
				return false;
			}
			Long oneDate = sdf.parse(last).getTime();
			Long twoDate = sdf.parse(now).getTime();
			if (twoDate - oneDate > 0) {
				return true;
			}
		} catch (Exception exception) {
		}
		return false;
	}
	/**
	 * 获取当前日期
	 */
	public static String loadDate(String format) {

		// 使用独立的格式对象，避免改动 isTimeUpdate 所用的 sdf
		if (format != null && !format.trim().equals("")) {
			return new SimpleDateFormat(format).format(new Date());
		}
		// A null or blank format falls back to yyyy-MM-dd.
		return new SimpleDateFormat(FORMAT_DATE).format(new Date());
	}
}
