package com.sydetec.nxlauncher;

import android.graphics.drawable.Drawable;

/**
 * One installed application in the app lists: its label, package, version and icon.
 */
public class FileListInfo {

	String appname;
	String pname;
	String versionName;
	int versionCode;
	Drawable icon;

	public FileListInfo(String appname, String pname, String versionName,
			int versionCode, Drawable icon) {
		this.appname = appname;
		this.pname = pname;
		this.versionName = versionName;
		this.versionCode = versionCode;
		this.icon = icon;
	}

	public String getAppname() {
		return appname;
	}

	public Drawable getIcon() {
		return icon;
	}

}
