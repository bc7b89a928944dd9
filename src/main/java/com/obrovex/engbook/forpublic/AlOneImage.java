/*
 * An empty class with no fields and no methods.
 */
package com.obrovex.engbook.forpublic;

public class AlOneImage {
}
