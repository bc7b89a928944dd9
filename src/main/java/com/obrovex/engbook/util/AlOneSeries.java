/*
 * One series entry of a book, built by the scanners through addSeries.
 */
package com.obrovex.engbook.util;

public class AlOneSeries {
	public String name = null;
	// -1 when the book has no number in the series
	public int num = -1;

	public static AlOneSeries addSeries(String name, int num) {
		AlOneSeries s = new AlOneSeries();
		s.name = name;
		s.num = num;
		return s;
	}
}
