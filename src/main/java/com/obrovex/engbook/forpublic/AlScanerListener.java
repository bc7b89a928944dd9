/*
 * The callback a scan calls once for each file it finishes.
 */
package com.obrovex.engbook.forpublic;

public interface AlScanerListener {
	// one book scanned: its metadata is in it.scanResult; error is null when the scan succeeded
	void report(String error, AlScanerInputData it);
}
