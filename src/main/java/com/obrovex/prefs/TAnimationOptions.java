/*
 * Serializable record of page-turn animation settings and their defaults.
 */
package com.obrovex.prefs;

import java.io.Serializable;

/**
 * How a page turn is animated.
 */
public class TAnimationOptions implements Serializable {
	public int always = 0;						// settings_common_animation_alwaysint
	public int type = 1;						// bits 0-2: settings_common_animation_typeint
	public int time = 300;						// ms
}
