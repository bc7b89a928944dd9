/*
 * Holds one book's metadata, contents, images and capability flags in public fields that callers
 * read and write directly. clear() returns every field to its declared default, so one instance
 * can be reused between books.
 */
package com.obrovex.engbook.forpublic;

import com.obrovex.engbook.util.AlOneSeries;

import java.util.ArrayList;

public class AlBookProperties {
	public String title = null;
	/**
	 * The list fields start as null rather than empty, so readers must check for null before
	 * iterating.
	 */
	public ArrayList<String> authors = null;
	public ArrayList<AlOneSeries> series = null;
	public ArrayList<String> genres = null;
	public String lang = null;
	public String year = null;
	public String annotation = null;
	public ArrayList<AlOneImage> imageList = null;
	public int internalImageSizes = 0;
	public ArrayList<AlOneContent> content = null;
	public boolean isTextFormat = true;

	//	supportXXX
	public boolean supportSource = false;
	public boolean supportEdit = false;
	public boolean supportChangeCP = false;

	public String openedProp = null;
	public String mimeType = null;
	public int textsize = 0;
	public long filesize = 0;

	public byte[] coverImageData = null;

	public String fullPath = null;
	public String favorPath = null;
	public String crc = null;
	public String description = null;
	public int isArchiveScanResult = 0;
	public String formatIdent = null;

	/**
	 * Each field is reset to its initializer value; a newly added field must be added here too, or
	 * its value will leak from the previous book.
	 */
	public void clear() {

		formatIdent = null;
		content = null;
		filesize = 0;
		textsize = 0;
		// Resets to true rather than false, matching the initializer.
		isTextFormat = true;
		title = null;
		authors = null;
		genres = null;
		series = null;
		crc = null;
		lang = null;
		year = null;
		internalImageSizes = 0;
		description = null;
		supportChangeCP = false;
		supportEdit = false;
		supportSource = false;
		imageList = null;
		openedProp = null;
		mimeType = null;
		annotation = null;
		favorPath = null;
		isArchiveScanResult = 0;
		coverImageData = null;
		fullPath = null;
	}
}
