package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the AdMob SDK's banner, an outside service: an empty box that keeps its request. */
public class AdView extends View {
	public AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
