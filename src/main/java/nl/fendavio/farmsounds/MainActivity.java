/*
 * Plays an animal sound when a view is tapped, and shows a banner ad. onCreate creates the one
 * MediaPlayer that sounds reuses for every tap, and onDestroy releases it. Each call to sounds
 * resets that player, maps the tapped view's id to a raw audio resource, then loads and plays it.
 */
package nl.fendavio.farmsounds;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;

public class MainActivity extends Activity {
	/**
	 * Shared by every tap; it exists only between onCreate and onDestroy, so sounds relies on that
	 * window.
	 */
	MediaPlayer mp;
	Resources resources;
	String mediastring;
	int media;
	AssetFileDescriptor afd;

	
	protected AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		resources = getResources();
		initialize();
		
		
		adView=findViewById(R.id.ad);			//ad
		adView.loadAd(new AdRequest());
	}

	private void initialize() {
		mp = new MediaPlayer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp.release();
	}

	public void sounds(View view) {
		// Resetting puts the player back in its idle state, which stops any sound still playing
		// and lets setDataSource be called again.
		mp.reset();
		media = 0;

		switch (view.getId()) {
		case (R.id.bHorse):
			media = R.raw.horse;
			break;
		case (R.id.bCow):
			media = R.raw.cow;
			break;
		case (R.id.bTurkey):
			media = R.raw.turkey;
			break;
		case (R.id.bDuck):
			media = R.raw.duck;
			break;
		case (R.id.bGoat):
			media = R.raw.goat;
			break;
		case (R.id.bSheep):
			media = R.raw.sheep;
			break;
		case (R.id.bChicken):
			media = R.raw.chicken;
			break;
		case (R.id.bRooster):
			media = R.raw.rooster;
			break;
		case (R.id.bDonkey):
			media = R.raw.donkey;
			break;
		case (R.id.bCat):
			media = R.raw.cat;
			break;
		case (R.id.bPeacock):
			media = R.raw.peacock;
			break;
		case (R.id.bPig):
			media = R.raw.pig;
			break;
		case (R.id.bDog):
			media = R.raw.dog;
			break;
		}
		
    	afd = resources.openRawResourceFd(media); //create Assetfiledescriptor and open resourcefiledescription


        try {
            // The start offset and length pick this clip's bytes out of the descriptor, since a
            // raw resource sits inside the packaged file.
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()); //link bestand to mediaplayer
            afd.close();
            // prepare blocks until the clip can play; any failure here is only logged, so that tap
            // stays silent.
            mp.prepare();
			mp.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
}
