/*
 * Plain holder pairing a tile's frame number with its background color string, both exposed
 * through getters and setters.
 */
package com.sydetec.nxlauncher;

public class FrameInfo {

	String frameno;
	String backgroundcolor;

	public String getFrameno() {
		return frameno;
	}

	public void setFrameno(String frameno) {
		this.frameno = frameno;
	}

	public String getBackgroundcolor() {
		return backgroundcolor;
	}

	public void setBackgroundcolor(String backgroundcolor) {
		this.backgroundcolor = backgroundcolor;
	}

}
