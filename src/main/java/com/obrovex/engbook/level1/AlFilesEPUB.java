/*
 * Finds the OPF path in the parent's container.xml, then unpacks that entry from the archive above
 * the parent.
 */
package com.obrovex.engbook.level1;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// The package document (OPF) of an EPUB. The parent layer is the archive's
// META-INF/container.xml, which names the OPF in its rootfile's full-path.
public class AlFilesEPUB extends AlFiles {
	private static final Pattern rootFile = Pattern.compile("<(?:\\w+:)?rootfile\\s[^>]*full-path\\s*=\\s*[\"']([^\"']+)[\"']");

	@Override
	public int initState(String file, AlFiles myParent, ArrayList<AlFileZipEntry> list) {
		super.initState(file, myParent, list);
		if (myParent.getSize() == 0)
			return -1;
		Matcher m = rootFile.matcher(new String(myParent.getBytes(0, myParent.getSize()), StandardCharsets.UTF_8));
		if (!m.find())
			return -1;

		AlFilesZIP opf = new AlFilesZIP();
		// The path is taken from the archive root: full-path "OEBPS/content.opf" is looked up as
		// "/OEBPS/content.opf" in list, the archive's entries.
		if (opf.initState("/" + m.group(1), myParent.parent, list) != 0)
			return -1;
		// Takes over the unpacked bytes without copying them.
		data = opf.data;
		size = opf.size;
		return 0;
	}
}
