package com.sydetec.nxlauncher;

/**
 * The theme Launcher sets before it creates its views.
 */
public class SampleList {

	public static int THEME = R.style.Theme_Sherlock;

}
