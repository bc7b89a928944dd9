/*
 * Carries one file or archive entry into a scan and its result back to the listener. Nested
 * archives are chained through initFrom.
 */
package com.obrovex.engbook.forpublic;

public class AlScanerInputData {
	// the file on disk; for an entry, the whole path of the archive that holds it
	public String realPath = null;
	// lower case, with the dot
	public String ext = null;
	// the entry's name inside an archive, null for the file itself
	public String fileName = null;
	public long realSize = 0;
	public long realDate = 0;
	public AlBookOptions bookOptions = null;
	public AlBookProperties scanResult = new AlBookProperties();
	public String format = null;
	public AlScanerListener listener = null;

	// a new input for an entry of the archive src stands for, the entry's name still to set;
	// the result is its own
	public void initFrom(AlScanerInputData src) {
		// Takes the full name of src, so an entry inside an entry keeps the whole chain.
		// scanResult, format and fileName keep their fresh values.
		realPath = src.getRealFileName();
		ext = src.ext;
		realSize = src.realSize;
		realDate = src.realDate;
		bookOptions = src.bookOptions;
		listener = src.listener;
	}

	public String getRealFileName() {
		// realPath "/b/a.zip" with fileName "x/Tale.fb2" gives "/b/a.zip/x/Tale.fb2".
		return fileName == null ? realPath : realPath + '/' + fileName;
	}

	// the name without folder and extension, null when nothing is left
	public String getTitleByFileName() {
		String s = fileName == null ? realPath : fileName;
		// That example gives "Tale"; a name of ".fb2" leaves nothing, so the method returns null.
		s = s.substring(s.lastIndexOf('/') + 1);
		int i = s.lastIndexOf('.');
		if (i != -1)
			s = s.substring(0, i);
		return s.length() == 0 ? null : s;
	}
}
